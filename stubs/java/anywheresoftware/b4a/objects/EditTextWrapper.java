// Stand-in for the B4A runtime's EditTextWrapper: written from its callers in this project.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

/** An EditText. */
public class EditTextWrapper extends TextViewWrapper<EditText> {
    public static final int INPUT_TYPE_NUMBERS = InputType.TYPE_CLASS_NUMBER;

    @Override
    protected EditText newView(Context context) {
        return new EditText(context);
    }

    public void setHint(String hint) {
        getObject().setHint(hint);
    }

    public void setPasswordMode(boolean passwordMode) {
        getObject().setTransformationMethod(passwordMode ? PasswordTransformationMethod.getInstance() : null);
    }
}
