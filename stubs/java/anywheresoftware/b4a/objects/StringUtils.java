// Stand-in for the B4A runtime's StringUtils: written from its callers in this project.
package anywheresoftware.b4a.objects;

import android.text.Layout;
import android.text.StaticLayout;
import android.widget.TextView;

/** Text measuring. */
public class StringUtils {
    /** Height in pixels of {@code text} wrapped to the TextView's width with its paint. */
    public int MeasureMultilineTextHeight(TextView textView, CharSequence text) {
        int w = ViewWrapper.sizeOf(textView, true) - textView.getPaddingLeft() - textView.getPaddingRight();
        return StaticLayout.Builder.obtain(text, 0, text.length(), textView.getPaint(), Math.max(1, w))
                .setAlignment(Layout.Alignment.ALIGN_NORMAL).setIncludePad(false).build().getHeight();
    }
}
