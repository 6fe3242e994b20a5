// Stand-in for the B4A runtime's Msgbox: written from its callers in this project.
package anywheresoftware.b4a;

import java.util.ArrayList;

import android.app.Dialog;

/** Keeps the open dialogs (message boxes, progress dialog) so that a pausing activity can close them. */
public class Msgbox {
    public static boolean isDismissing;
    private static final ArrayList<Dialog> open = new ArrayList<>();

    /** Shows {@code d} and keeps it until it is dismissed. */
    public static void show(Dialog d) {
        open.add(d);
        d.setOnDismissListener(x -> open.remove(d));
        d.show();
    }

    public static void dismiss(boolean onlyWhenNotModal) {
        for (Dialog d : new ArrayList<>(open))
            d.dismiss();
        open.clear();
    }
}
