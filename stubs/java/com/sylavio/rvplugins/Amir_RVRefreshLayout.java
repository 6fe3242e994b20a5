// Stand-in for the Amir_RVRefreshLayout B4A library wrapper: written from its callers in this project.
package com.sylavio.rvplugins;

import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import anywheresoftware.b4a.BA;

/**
 * Pull-to-refresh around a list already placed in its parent: an androidx SwipeRefreshLayout takes
 * the list's place and bounds. Events: {@code <ev>_onrefreshstart} when the user pulls,
 * {@code <ev>_onrefreshcomplete} when the code ends the refresh.
 */
public class Amir_RVRefreshLayout {
    private SwipeRefreshLayout layout;
    private BA ba;
    private String ev;

    public Amir_RVRefreshLayout Initializer(BA ba, String eventName, View target) {
        this.ba = ba;
        ev = eventName.toLowerCase(BA.cul);
        layout = new SwipeRefreshLayout(target.getContext());
        ViewGroup parent = (ViewGroup) target.getParent();
        ViewGroup.LayoutParams params = target.getLayoutParams();
        int index = parent.indexOfChild(target);
        parent.removeView(target);
        // The list keeps its own layout params object (SwipeRefreshLayout sizes its child to itself
        // whatever they say), so the list wrapper's geometry getters and setters still act on the
        // bounds the refresh layout now occupies.
        layout.addView(target, params);
        parent.addView(layout, index, params);
        layout.setOnRefreshListener(() -> ba.raiseEvent(layout, ev + "_onrefreshstart"));
        return this;
    }

    public DefaultViewBuilder DefaultRefreshView() { return new DefaultViewBuilder(); }

    /** 0 = the default spinner size, otherwise the large one. */
    public void setStyle(int style) {
        layout.setSize(style == 0 ? SwipeRefreshLayout.DEFAULT : SwipeRefreshLayout.LARGE);
    }

    public void setRefreshing(boolean refreshing) {
        if (layout == null) return; // a reply that comes before the list is placed (a loopback server answers at once)
        boolean was = layout.isRefreshing();
        layout.setRefreshing(refreshing);
        if (was && !refreshing) ba.raiseEvent(layout, ev + "_onrefreshcomplete");
    }

    public class DefaultViewBuilder {
        private int[] colors = new int[0];

        public DefaultViewBuilder Color(int color) {
            colors = new int[] {color};
            return this;
        }

        public void Build() {
            if (colors.length > 0) layout.setColorSchemeColors(colors);
        }
    }
}
