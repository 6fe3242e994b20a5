// Stand-in for the B4A runtime's IntentWrapper: written from its callers in this project.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;

/** Wraps an Intent. */
public class IntentWrapper extends AbsObjectWrapper<Intent> {
    public static final String ACTION_VIEW = Intent.ACTION_VIEW;

    public void Initialize(String action, String uri) {
        setObject(new Intent(action, uri == null || uri.isEmpty() ? null : Uri.parse(uri)));
    }

    /** The intent's data URI as text. */
    public String GetData() {
        return getObject().getDataString();
    }
}
