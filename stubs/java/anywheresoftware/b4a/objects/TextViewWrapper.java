// Stand-in for the B4A runtime's TextViewWrapper: written from its callers in this project.
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.TextView;

/** Text members shared by Label, Button, EditText and CheckBox. */
public class TextViewWrapper<T extends TextView> extends ViewWrapper<T> {
    public String getText() {
        return getObject().getText().toString();
    }

    public void setText(CharSequence text) {
        getObject().setText(text);
    }

    public void setTextColor(int color) {
        getObject().setTextColor(color);
    }

    /** Size in sp. */
    public void setTextSize(float size) {
        getObject().setTextSize(size);
    }

    public float getTextSize() {
        return getObject().getTextSize() / getObject().getResources().getDisplayMetrics().scaledDensity;
    }

    public void setTypeface(Typeface typeface) {
        getObject().setTypeface(typeface);
    }

    public void setGravity(int gravity) {
        getObject().setGravity(gravity);
    }

    public void setSingleLine(boolean singleLine) {
        getObject().setSingleLine(singleLine);
    }

    /** "END", "START", "MIDDLE", "MARQUEE" or "NONE". */
    public void setEllipsize(String truncateAt) {
        getObject().setEllipsize("NONE".equals(truncateAt) ? null : TextUtils.TruncateAt.valueOf(truncateAt));
    }
}
