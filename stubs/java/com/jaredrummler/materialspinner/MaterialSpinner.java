// Stand-in for MaterialSpinner (the served 1.3.1 lacks setTypeFaceFont): written from its callers in this project.
package com.jaredrummler.materialspinner;

import android.content.Context;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** A text view showing the selected item; a tap drops the item list down below it. */
@SuppressWarnings({"rawtypes", "unchecked"})
public class MaterialSpinner extends TextView {

    public interface OnItemSelectedListener<T> {
        void onItemSelected(MaterialSpinner view, int position, long id, T item);
    }

    public interface OnNothingSelectedListener {
        void onNothingSelected(MaterialSpinner spinner);
    }

    private final ListPopupWindow popup;
    private final ShapeDrawable arrow;
    private List items = new ArrayList();
    private int selectedIndex, dropdownHeight, dropdownMaxHeight;
    private boolean picked;
    private Typeface font;
    private OnItemSelectedListener onItemSelectedListener;
    private OnNothingSelectedListener onNothingSelectedListener;

    public MaterialSpinner(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        Path path = new Path();
        path.moveTo(0, 0);
        path.lineTo(2, 0);
        path.lineTo(1, 1);
        path.close();
        arrow = new ShapeDrawable(new PathShape(path, 2, 1));
        float d = getResources().getDisplayMetrics().density;
        arrow.setIntrinsicWidth((int) (12 * d));
        arrow.setIntrinsicHeight((int) (6 * d));
        arrow.getPaint().setColor(getCurrentTextColor());
        setCompoundDrawablesWithIntrinsicBounds(null, null, arrow, null);
        popup = new ListPopupWindow(context);
        popup.setModal(true);
        popup.setOnItemClickListener((parent, view, position, id) -> {
            picked = true;
            setSelectedIndex(position);
            collapse();
            if (onItemSelectedListener != null)
                onItemSelectedListener.onItemSelected(this, position, id, items.get(position));
        });
        popup.setOnDismissListener(() -> {
            if (!picked && onNothingSelectedListener != null) onNothingSelectedListener.onNothingSelected(this);
        });
        // Opening and closing depend on the view's own click listener, so a later
        // setOnClickListener call replaces them; the library toggles the dropdown from
        // onTouchEvent instead.
        setOnClickListener(v -> {
            if (popup.isShowing()) collapse();
            else expand();
        });
    }

    public <T> void setItems(List<T> list) {
        items = new ArrayList(list);
        popup.setAdapter(new ArrayAdapter(getContext(), android.R.layout.simple_list_item_1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView tv = (TextView) super.getView(position, convertView, parent);
                if (font != null) tv.setTypeface(font);
                return tv;
            }
        });
        setSelectedIndex(0);
    }

    public void expand() {
        if (items.isEmpty()) return;
        picked = false;
        int itemHeight = (int) (48 * getResources().getDisplayMetrics().density);
        popup.setHeight(dropdownHeight > 0 ? dropdownHeight
                : dropdownMaxHeight > 0 && items.size() * itemHeight > dropdownMaxHeight ? dropdownMaxHeight
                : ListPopupWindow.WRAP_CONTENT);
        popup.setAnchorView(this);
        popup.show();
    }

    public void collapse() {
        popup.dismiss();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int index) {
        // An index out of range is silently ignored here, whereas the library's setSelectedIndex
        // throws IllegalArgumentException.
        if (index < 0 || index >= items.size()) return;
        selectedIndex = index;
        setText(String.valueOf(items.get(index)));
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public void setOnNothingSelectedListener(OnNothingSelectedListener listener) {
        onNothingSelectedListener = listener;
    }

    public void setArrowColor(int color) {
        arrow.getPaint().setColor(color);
        arrow.invalidateSelf();
    }

    public void setDropdownHeight(int height) {
        dropdownHeight = height;
    }

    public void setDropdownMaxHeight(int height) {
        dropdownMaxHeight = height;
    }

    public void setTypeFaceFont(Typeface typeface) {
        font = typeface;
        setTypeface(typeface);
    }
}
