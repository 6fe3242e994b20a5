// Stand-in for the B4A runtime's CustomViewWrapper: written from its callers in this project.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

/** Helpers of designer custom views. */
public class CustomViewWrapper {
    /** Puts {@code view} in place of the designer's base panel (same parent, index and layout params). */
    public static void replaceBaseWithView2(PanelWrapper base, View view) {
        ViewGroup b = base.getObject(), parent = (ViewGroup) b.getParent();
        int index = parent.indexOfChild(b);
        parent.removeView(b);
        parent.addView(view, index, b.getLayoutParams());
    }
}
