// Stand-in for the B4A runtime's Typeface object: written from its callers in this project.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/** Wraps a Typeface; the icon fonts are loaded once from the assets. */
public class TypefaceWrapper extends AbsObjectWrapper<Typeface> {
    private static Typeface materialIcons, fontAwesome;

    public static Typeface getMATERIALICONS() {
        if (materialIcons == null)
            materialIcons = LoadFromAssets("materialicons.ttf");
        return materialIcons;
    }

    public static Typeface getFONTAWESOME() {
        if (fontAwesome == null)
            fontAwesome = LoadFromAssets("fontawesome.ttf");
        return fontAwesome;
    }

    public static Typeface LoadFromAssets(String fileName) {
        return Typeface.createFromAsset(BA.applicationContext.getAssets(), fileName);
    }
}
