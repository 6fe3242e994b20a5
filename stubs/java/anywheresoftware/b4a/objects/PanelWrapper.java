// Stand-in for the B4A runtime's PanelWrapper: written from its callers in this project.
package anywheresoftware.b4a.objects;

import java.util.ArrayList;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

/** A Panel: a BALayout holding views at absolute positions. */
public class PanelWrapper extends ViewWrapper<ViewGroup> {
    @Override
    protected ViewGroup newView(Context context) {
        return new BALayout(context);
    }

    /** Adds {@code view} at (left, top) with the given size; -1 fills the panel. */
    public void AddView(View view, int left, int top, int width, int height) {
        getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
    }

    public void RemoveAllViews() {
        getObject().removeAllViews();
    }

    public int getSize() {
        return getObject().getChildCount();
    }

    public Object Get(int index) {
        return getObject().getChildAt(index);
    }

    public ConcreteViewWrapper GetView(int index) {
        ConcreteViewWrapper w = new ConcreteViewWrapper();
        w.setObject(getObject().getChildAt(index));
        return w;
    }

    public BA.IterableList GetAllViewsRecursive() {
        ArrayList<View> all = new ArrayList<>();
        addAll(getObject(), all);
        return new BA.IterableList() {
            public Object Get(int index) {
                return all.get(index);
            }

            public int getSize() {
                return all.size();
            }
        };
    }

    private static void addAll(ViewGroup g, ArrayList<View> all) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View v = g.getChildAt(i);
            all.add(v);
            if (v instanceof ViewGroup)
                addAll((ViewGroup) v, all);
        }
    }

    /** Loads assets/&lt;layoutFile&gt;.bal into this panel. */
    public Object LoadLayout(String layoutFile, BA ba) {
        return LayoutBuilder.loadLayout(layoutFile, ba, getObject());
    }
}
