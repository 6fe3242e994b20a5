// Stand-in for the B4A runtime's SpinnerWrapper: written from its callers in this project.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.Spinner;

/** A Spinner; its text size applies to the items it shows. */
public class SpinnerWrapper extends ViewWrapper<SpinnerWrapper.B4ASpinner> {
    public float getTextSize() {
        return getObject().textSize;
    }

    public void setTextSize(float size) {
        getObject().textSize = size;
        getObject().requestLayout();
    }

    /** The native spinner, keeping the item text size. */
    public static class B4ASpinner extends Spinner {
        public float textSize = 16;

        public B4ASpinner(Context context) {
            super(context);
        }
    }
}
