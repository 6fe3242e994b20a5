// Stand-in for the B4A runtime's XmlLayoutBuilder: written from its callers in this project.
package anywheresoftware.b4a.object;

import anywheresoftware.b4a.BA;

/** Looks up the app's resources by name. */
public class XmlLayoutBuilder {
    public int GetResourceId(String type, String name) {
        return BA.applicationContext.getResources().getIdentifier(name, type, BA.packageName);
    }

    public Object GetDrawable(String name) {
        return BA.applicationContext.getDrawable(GetResourceId("drawable", name));
    }
}
