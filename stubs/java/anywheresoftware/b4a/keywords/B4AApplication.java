// Stand-in for the B4A runtime's Application keyword: written from its callers in this project.
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.BA;

/** Facts about the application. */
public class B4AApplication {
    public static String getLabelName() {
        return BA.applicationContext.getApplicationInfo().loadLabel(BA.applicationContext.getPackageManager()).toString();
    }

    public static String getPackageName() {
        return BA.applicationContext.getPackageName();
    }
}
