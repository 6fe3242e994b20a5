// Stand-in for the TextFieldBoxes library's FixedTextFieldBoxes: written from its callers in this project.
package studio.carbonylgroup.textfieldboxes;

import android.content.Context;
import android.widget.FrameLayout;

/** A frame holding one TextFieldBoxes that fills it. */
public class FixedTextFieldBoxes extends FrameLayout {
    private final TextFieldBoxes box;

    public FixedTextFieldBoxes(Context context) {
        super(context);
        box = new TextFieldBoxes(context);
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public TextFieldBoxes getTextFieldBoxes() {
        return box;
    }

    public ExtendedEditText getExtendedEditText() {
        return box.getEditText();
    }
}
