// Stand-in for the B4A runtime's Gravity keyword: written from its callers in this project.
package anywheresoftware.b4a.keywords.constants;

/** Android gravity values. */
public class Gravity {
    /**
     * B4A also defines TOP, BOTTOM and NO_GRAVITY.
     */
    public static final int CENTER = android.view.Gravity.CENTER, CENTER_HORIZONTAL = android.view.Gravity.CENTER_HORIZONTAL,
            CENTER_VERTICAL = android.view.Gravity.CENTER_VERTICAL, FILL = android.view.Gravity.FILL,
            LEFT = android.view.Gravity.LEFT, RIGHT = android.view.Gravity.RIGHT;
}
