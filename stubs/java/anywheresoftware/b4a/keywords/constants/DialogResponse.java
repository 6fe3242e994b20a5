// Stand-in for the B4A runtime's DialogResponse keyword: written from its callers in this project.
package anywheresoftware.b4a.keywords.constants;

import android.content.DialogInterface;

/** Results of message boxes (the dialog button ids). */
public class DialogResponse {
    /**
     * B4A also defines NEGATIVE.
     */
    public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE, CANCEL = DialogInterface.BUTTON_NEUTRAL;
}
