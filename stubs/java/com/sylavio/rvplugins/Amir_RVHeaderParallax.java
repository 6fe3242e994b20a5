// Stand-in for the Amir_RVHeaderParallax B4A library wrapper: written from its callers in this project.
package com.sylavio.rvplugins;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import anywheresoftware.b4a.BA;

/**
 * A list header that scrolls with a parallax effect. On every scroll of the list it raises
 * {@code <ev>_onparallaxscroll(offset, y)}: y = pixels of the header scrolled away, offset = y as a
 * fraction (0..1) of the header height.
 */
public class Amir_RVHeaderParallax {
    private FrameLayout header;

    public void Initialize(BA ba, String eventName, View recyclerView, View headerPanel, boolean parallax) {
        String ev = eventName.toLowerCase(BA.cul) + "_onparallaxscroll";
        header = new FrameLayout(headerPanel.getContext());
        header.addView(headerPanel, new FrameLayout.LayoutParams(-1, -1));
        ((RecyclerView) recyclerView).addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView list, int dx, int dy) {
                int height = header.getHeight();
                int top = 0;
                View v = header;
                while (v != list) {
                    top += v.getTop();
                    ViewParent p = v.getParent();
                    if (!(p instanceof View)) break;
                    v = (View) p;
                }
                // A header no longer in the list has been scrolled away completely.
                float y = v == list ? Math.min(height, Math.max(0, -top)) : height;
                if (parallax) headerPanel.setTranslationY(y / 2);
                ba.raiseEvent(list, ev, height == 0 ? 0f : y / height, y);
            }
        });
    }

    /** Sets the toolbar background's opacity: 0 = transparent, 1 = opaque. */
    public void TransparentToolbarEffect(View toolbar, float alpha) {
        Drawable background = toolbar.getBackground();
        if (background != null) background.mutate().setAlpha(Math.round(Math.max(0, Math.min(1, alpha)) * 255));
    }

    public View getHeader() { return header; }
}
