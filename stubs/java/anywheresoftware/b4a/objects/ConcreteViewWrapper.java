// Stand-in for the B4A runtime's ConcreteViewWrapper: written from its callers in this project.
package anywheresoftware.b4a.objects;

import android.view.View;

/** Wraps any existing View. */
public class ConcreteViewWrapper extends ViewWrapper<View> {
}
