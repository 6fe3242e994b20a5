// Stand-in for the MaterialDialogBuilderWrapper B4A library wrapper: written from its callers in this project.
package de.amberhome.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;

/**
 * Builds and shows an android AlertDialog. Events: {@code <ev>_customviewready(dialog, panel)} once
 * the custom panel is shown (the code loads its layout into it), {@code <ev>_buttonpressed(dialog,
 * action)} with action "POSITIVE" or "NEGATIVE", and {@code <ev>_singlechoiceitemselected(dialog,
 * index, text)} when a list item is picked (that closes the dialog).
 */
public class MaterialDialogBuilderWrapper {
    public static final int GRAVITY_END = Gravity.END;
    private BA ba;
    private String ev;
    private CharSequence title, positive, negative;
    private CharSequence[] items;
    private int titleGravity, itemsGravity, selected, customHeight;

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        ev = eventName.toLowerCase(BA.cul);
        title = positive = negative = null;
        items = null;
        titleGravity = itemsGravity = Gravity.START;
        selected = customHeight = -1;
    }

    public MaterialDialogBuilderWrapper PositiveText(CharSequence text) {
        positive = text;
        return this;
    }

    public MaterialDialogBuilderWrapper NegativeText(CharSequence text) {
        negative = text;
        return this;
    }

    /** A custom panel of the given height in pixels (the list of the dialog is not scrolled). */
    public void CustomView(boolean wrapInScrollView, int height) { customHeight = height; }

    public void Title(CharSequence text) { title = text; }

    public void TitleGravity(int gravity) { titleGravity = gravity; }

    public void ItemsGravity(int gravity) { itemsGravity = gravity; }

    public void Items(CharSequence[] items) { this.items = items; }

    /** Shows the items as a single-choice list with this index checked. */
    public void ItemsCallbackSingleChoice(int selectedIndex) { selected = selectedIndex; }

    public void Show() {
        Context context = ba.context;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        MaterialDialogWrapper dialog = new MaterialDialogWrapper();
        if (title != null) builder.setTitle(title);
        if (items != null) {
            CharSequence[] list = items;
            ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(context,
                    android.R.layout.simple_list_item_single_choice, list) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    TextView row = (TextView) super.getView(position, convertView, parent);
                    row.setGravity(itemsGravity | Gravity.CENTER_VERTICAL);
                    return row;
                }
            };
            builder.setSingleChoiceItems(adapter, selected, (d, which) -> {
                d.dismiss();
                ba.raiseEvent(dialog, ev + "_singlechoiceitemselected", dialog, which, list[which].toString());
            });
        }
        PanelWrapper panel = null;
        // The wrapInScrollView argument of CustomView is ignored, so the panel is never put inside
        // a ScrollView; Material Dialogs wraps the custom view in one when that flag is true.
        if (customHeight >= 0) {
            // The dialog stretches its custom view; the frame keeps the panel at the asked height.
            BALayout layout = new BALayout(context);
            FrameLayout frame = new FrameLayout(context);
            frame.addView(layout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, customHeight));
            builder.setView(frame);
            panel = new PanelWrapper();
            panel.setObject(layout);
        }
        if (positive != null)
            builder.setPositiveButton(positive, (d, w) -> ba.raiseEvent(dialog, ev + "_buttonpressed", dialog, "POSITIVE"));
        if (negative != null)
            builder.setNegativeButton(negative, (d, w) -> ba.raiseEvent(dialog, ev + "_buttonpressed", dialog, "NEGATIVE"));
        AlertDialog shown = builder.create();
        dialog.setObject(shown);
        shown.show();
        int titleId = context.getResources().getIdentifier("alertTitle", "id", "android");
        TextView titleView = titleId == 0 ? null : shown.findViewById(titleId);
        if (titleView != null) titleView.setGravity(titleGravity | Gravity.CENTER_VERTICAL);
        if (panel != null) ba.raiseEvent(dialog, ev + "_customviewready", dialog, panel);
    }
}
