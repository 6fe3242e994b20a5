// Stand-in for the B4A runtime's LayoutValues: written from its callers in this project.
package anywheresoftware.b4a.keywords;

import android.util.DisplayMetrics;

/** The device's screen size. */
public class LayoutValues {
    private final DisplayMetrics dm;

    LayoutValues(DisplayMetrics dm) {
        this.dm = dm;
    }

    /** Screen diagonal in inches. */
    public double getApproximateScreenSize() {
        return Math.hypot(dm.widthPixels, dm.heightPixels) / (160 * dm.density);
    }
}
