// Stand-in for the RichString library (RichStringBuilder.RichString): written from its callers in this project.
package anywheresoftware.b4a.agraham.richstring;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;

import anywheresoftware.b4a.AbsObjectWrapper;

public class RichStringBuilder {
    /** Text with spans; getObject() is the CharSequence to show. */
    public static class RichString extends AbsObjectWrapper<CharSequence> {
        public void Initialize(CharSequence text) { setObject(new SpannableStringBuilder(text)); }

        public int getLength() { return getObject().length(); }

        /** Strikes through the characters start..end, both included. */
        public void Strikethrough(int start, int end) {
            ((SpannableStringBuilder) getObject()).setSpan(new StrikethroughSpan(), start,
                    Math.min(end + 1, getLength()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
