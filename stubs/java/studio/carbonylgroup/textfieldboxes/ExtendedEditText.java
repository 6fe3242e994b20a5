// Stand-in for the TextFieldBoxes library's ExtendedEditText: written from its callers in this project.
package studio.carbonylgroup.textfieldboxes;

import android.content.Context;
import android.widget.EditText;

public class ExtendedEditText extends EditText {
    public ExtendedEditText(Context context) {
        super(context);
    }
}
