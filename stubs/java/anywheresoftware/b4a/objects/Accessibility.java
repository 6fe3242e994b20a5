// Stand-in for the B4A runtime's Accessibility library: written from its callers in this project.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

/** Accessibility settings. */
public class Accessibility {
    /** The user's settings. */
    public static class Accessibility2 {
        /** The system font scale chosen by the user. */
        public static float GetUserFontScale() {
            return BA.applicationContext.getResources().getConfiguration().fontScale;
        }
    }
}
