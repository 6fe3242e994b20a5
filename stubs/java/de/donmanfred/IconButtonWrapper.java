// Stand-in for the IconButtonWrapper B4A library wrapper: written from its callers in this project.
package de.donmanfred;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.widget.Button;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * A Button showing an icon beside its text, both centred. A click raises {@code <ev>_click} with the
 * button as Sender. Also a designer custom view (takes the designer label's text and looks).
 */
public class IconButtonWrapper extends ViewWrapper<Button> implements Common.DesignerCustomView {
    private Drawable icon;
    private boolean iconFirst;
    private int iconPadding;
    private CharSequence text = "";

    public void Initialize(BA ba, String eventName) { _initialize(ba, null, eventName); }

    @Override
    public void _initialize(BA ba, Object target, String eventName) {
        Button button = new Button(ba.context);
        button.setGravity(Gravity.CENTER);
        button.setAllCaps(false);
        String ev = eventName.toLowerCase(BA.cul) + "_click";
        button.setOnClickListener(v -> ba.raiseEvent(v, ev));
        setObject(button);
    }

    @Override
    public void DesignerCreateView(PanelWrapper base, LabelWrapper label, Map props) {
        TextView designed = label.getObject();
        getObject().setTextSize(0, designed.getTextSize());
        getObject().setTextColor(designed.getTextColors());
        getObject().setTypeface(designed.getTypeface());
        setText(String.valueOf(designed.getText()));
        CustomViewWrapper.replaceBaseWithView2(base, getObject());
    }

    /** The icon (a Drawable or a Bitmap) before the text when first is true, else after it. */
    public void setIcon(boolean first, Object icon) {
        this.icon = icon instanceof Bitmap ? new BitmapDrawable(getObject().getResources(), (Bitmap) icon) : (Drawable) icon;
        iconFirst = first;
        show();
    }

    public void setIconPadding(int padding) {
        iconPadding = padding;
        show();
    }

    public void setText(String text) {
        this.text = text;
        show();
    }

    public void setTextColor(int color) { getObject().setTextColor(color); }

    private void show() {
        SpannableStringBuilder sb = new SpannableStringBuilder(text);
        if (icon != null) {
            int gap = text.length() == 0 ? 0 : iconPadding;
            Drawable d = new InsetDrawable(icon, iconFirst ? 0 : gap, 0, iconFirst ? gap : 0, 0);
            d.setBounds(0, 0, icon.getIntrinsicWidth() + gap, Math.max(icon.getIntrinsicHeight(), 0));
            int at = iconFirst ? 0 : sb.length();
            sb.insert(at, "\u00a0");
            sb.setSpan(new ImageSpan(d, ImageSpan.ALIGN_CENTER), at, at + 1, 0);
        }
        getObject().setText(sb);
    }
}
