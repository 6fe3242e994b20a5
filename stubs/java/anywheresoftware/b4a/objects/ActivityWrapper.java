// Stand-in for the B4A runtime's ActivityWrapper: written from its callers in this project.
package anywheresoftware.b4a.objects;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/** The activity: wraps its BALayout (the content view); its events are raised by the activity module. */
public class ActivityWrapper extends ViewWrapper<BALayout> {
    private final BA ba;

    public ActivityWrapper(BA ba, String eventName) {
        this.ba = ba;
        setObject(ba.vg);
    }

    private PanelWrapper panel() {
        PanelWrapper p = new PanelWrapper();
        p.setObject(getObject());
        return p;
    }

    public void AddView(View view, int left, int top, int width, int height) {
        panel().AddView(view, left, top, width, height);
    }

    public BA.IterableList GetAllViewsRecursive() {
        return panel().GetAllViewsRecursive();
    }

    public Object LoadLayout(String layoutFile, BA ba) {
        return panel().LoadLayout(layoutFile, ba);
    }

    public void Finish() {
        ba.activity.finish();
    }

    public IntentWrapper GetStartingIntent() {
        IntentWrapper i = new IntentWrapper();
        i.setObject(ba.activity.getIntent());
        return i;
    }

    /** Only used in B4A's shell (debug) mode, which never runs here. */
    public void reinitializeForShell(BA activityBA, String eventName) {
    }
}
