// Stand-in for the B4A runtime's B4AMenuItem: written from its callers in this project.
package anywheresoftware.b4a;

import android.graphics.drawable.Drawable;

/** One options-menu item of an activity; a click raises {@code <eventName>_click}. */
public class B4AMenuItem {
    public CharSequence title;
    public Drawable drawable;
    public String eventName;
    public boolean addToBar;
}
