// Stand-in for the B4A runtime's ViewWrapper (base of the view objects): written from its callers in this project.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/**
 * Base of the view wrappers. Position and size live in the view's layout params, so the getters return
 * what was set before any layout pass.
 */
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    /** Reset by each new activity; no view ids are given out here. */
    public static int lastId;

    /** Creates the native view with {@code ba.context}; {@code <event>_click} is raised only if that sub exists. */
    public void Initialize(BA ba, String EventName) {
        setObject(newView(ba.context));
        innerInitialize(ba, EventName.toLowerCase(BA.cul));
    }

    /** The native view of this wrapper kind. */
    protected T newView(Context context) {
        throw new UnsupportedOperationException(getClass().getName());
    }

    protected void innerInitialize(BA ba, String event) {
        // Only a click listener is set, so no long-click event is ever raised, unlike B4A's
        // ViewWrapper, which also raises <event>_longclick when that sub exists.
        if (!event.isEmpty() && ba.subExists(event + "_click"))
            getObject().setOnClickListener(v -> ba.raiseEvent(v, event + "_click"));
    }

    /** Laid-out size: the layout-param size, else the measured one, else (fill parent) the parent's. */
    public static int sizeOf(View v, boolean width) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        int s = lp == null ? ViewGroup.LayoutParams.WRAP_CONTENT : width ? lp.width : lp.height;
        if (s >= 0)
            return s;
        int m = width ? v.getWidth() : v.getHeight();
        ViewParent p = v.getParent();
        if (m > 0 || s != ViewGroup.LayoutParams.MATCH_PARENT || !(p instanceof View))
            return m;
        return sizeOf((View) p, width) - pos(v, width);
    }

    private static int pos(View v, boolean left) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        if (lp instanceof BALayout.LayoutParams)
            return left ? ((BALayout.LayoutParams) lp).left : ((BALayout.LayoutParams) lp).top;
        if (lp instanceof ViewGroup.MarginLayoutParams)
            return left ? ((ViewGroup.MarginLayoutParams) lp).leftMargin : ((ViewGroup.MarginLayoutParams) lp).topMargin;
        return left ? v.getLeft() : v.getTop();
    }

    private ViewGroup.LayoutParams params() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        if (lp == null)
            getObject().setLayoutParams(lp = new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        return lp;
    }

    private void setPos(int value, boolean left) {
        ViewGroup.LayoutParams lp = params();
        if (lp instanceof BALayout.LayoutParams) {
            if (left)
                ((BALayout.LayoutParams) lp).left = value;
            else
                ((BALayout.LayoutParams) lp).top = value;
        } else if (lp instanceof ViewGroup.MarginLayoutParams) {
            if (left)
                ((ViewGroup.MarginLayoutParams) lp).leftMargin = value;
            else
                ((ViewGroup.MarginLayoutParams) lp).topMargin = value;
        }
        getObject().setLayoutParams(lp);
    }

    public int getLeft() {
        return pos(getObject(), true);
    }

    public int getTop() {
        return pos(getObject(), false);
    }

    public int getWidth() {
        return sizeOf(getObject(), true);
    }

    public int getHeight() {
        return sizeOf(getObject(), false);
    }

    public void setLeft(int left) {
        setPos(left, true);
    }

    public void setTop(int top) {
        setPos(top, false);
    }

    public void setWidth(int width) {
        ViewGroup.LayoutParams lp = params();
        lp.width = width;
        getObject().setLayoutParams(lp);
    }

    public void setHeight(int height) {
        ViewGroup.LayoutParams lp = params();
        lp.height = height;
        getObject().setLayoutParams(lp);
    }

    /** Moves and resizes at once (no animation here); also records the size of a parentless view. */
    public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
        setLeft(left);
        setTop(top);
        setWidth(width);
        setHeight(height);
    }

    public void setColor(int color) {
        getObject().setBackgroundColor(color);
    }

    public void setBackground(Drawable drawable) {
        getObject().setBackground(drawable);
    }

    public Drawable getBackground() {
        return getObject().getBackground();
    }

    public void setEnabled(boolean enabled) {
        getObject().setEnabled(enabled);
    }

    public void setElevation(float elevation) {
        getObject().setElevation(elevation);
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public boolean getVisible() {
        return getObject().getVisibility() == View.VISIBLE;
    }

    public void setTag(Object tag) {
        getObject().setTag(tag);
    }

    public Object getTag() {
        return getObject().getTag();
    }

    public void BringToFront() {
        getObject().bringToFront();
    }

    public void RemoveView() {
        ViewParent p = getObject().getParent();
        if (p instanceof ViewGroup)
            ((ViewGroup) p).removeView(getObject());
    }

    public void Invalidate() {
        getObject().invalidate();
    }

    public boolean RequestFocus() {
        return getObject().requestFocus();
    }
}
