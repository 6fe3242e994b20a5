// Stand-in for the B4A runtime's Colors keyword: written from its callers in this project.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Color;

/** ARGB colour constants and builders. */
public class Colors {
    /**
     * B4A's Colors also has Cyan, DarkGray and LightGray.
     */
    public static final int Black = Color.BLACK, Blue = Color.BLUE, Gray = Color.GRAY, Green = Color.GREEN,
            Magenta = Color.MAGENTA, Red = Color.RED, Transparent = Color.TRANSPARENT, White = Color.WHITE,
            Yellow = Color.YELLOW;

    public static int RGB(int r, int g, int b) {
        return Color.rgb(r, g, b);
    }

    public static int ARGB(int a, int r, int g, int b) {
        return Color.argb(a, r, g, b);
    }
}
