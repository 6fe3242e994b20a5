/*
 * Wraps an ImageZoomHelper for use from B4A code. Initialize builds the helper over a view group
 * and, when a handler named after the event prefix plus "_onzoomstatechanged" exists, reports each
 * zoom start and end to it with the view and a true or false flag. Most instance members read or
 * write fields of the helper created by Initialize. The static members need no instance: they
 * forward to ImageZoomHelper's static methods, set window layout flags, or install a click and
 * double-click listener on a view.
 */
package com.sylavio.zoom;

import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;

@BA.ShortName("Amir_ZoomHelper")
@BA.Author("ExampleAuthor")
@BA.Version(1.00f)
@BA.ActivityObject
public class Amir_ZoomHelper extends AbsObjectWrapper<ImageZoomHelper> {


    public void Initialize(final BA ba, final String EventName, ViewGroup viewGroup) {
        // With a null view group no helper is created and no listener is set.
        if (viewGroup != null) {
            setObject(new ImageZoomHelper(viewGroup));
            // The prefix is lower-cased once and reused for both the existence check and the
            // raised events, so "Zoom" gives "zoom_onzoomstatechanged".
            final String ev = EventName.toLowerCase(BA.cul);

            // The listener is attached only if the handler exists at initialization time.
            if (ba.subExists(ev + "_onzoomstatechanged"))
                getObject().setOnZoomListener(new ImageZoomHelper.OnZoomListener() {
                    @Override
                    public void onImageZoomStarted(View view) {
                        if (view != null) {
                            ConcreteViewWrapper viewWrapper = new ConcreteViewWrapper();
                            viewWrapper.setObject(view);
                            // The helper is the event sender and the view is wrapped; true marks
                            // the start of a zoom.
                            ba.raiseEvent(Amir_ZoomHelper.this.getObject(), ev + "_onzoomstatechanged", viewWrapper, true);
                        }
                    }

                    @Override
                    public void onImageZoomEnded(View view) {
                        if (view != null) {
                            ConcreteViewWrapper viewWrapper = new ConcreteViewWrapper();
                            viewWrapper.setObject(view);
                            // False marks the end; a null view raises nothing in either callback.
                            ba.raiseEvent(Amir_ZoomHelper.this.getObject(), ev + "_onzoomstatechanged", viewWrapper, false);
                        }
                    }
                });


        }
    }

    public int getAlphaFactory() {
        return getObject().alphaFactory;
    }

    public void setAlphaFactory(int alphaFactory) {
        getObject().alphaFactory = alphaFactory;
    }

    public float getMinScale() {
        return getObject().minScale;
    }

    public void setMinScale(float minScale) {
        getObject().minScale = minScale;
    }

    public float getMaxScale() {
        return getObject().maxScale;
    }

    public void setMaxScale(float maxScale) {
        getObject().maxScale = maxScale;
    }

    public boolean DispatchTouchEvent(MotionEvent ev) {
        return getObject().onDispatchTouchEvent(ev);
    }

    @BA.Hide
    public static boolean onDispatchTouchEvent(MotionEvent ev) {
        return ImageZoomHelper.touchAll(ev);
    }

    public static void SetViewZoomable(View view, boolean zoomable) {
        ImageZoomHelper.setViewZoomable(view, zoomable);
    }

    public static void SetViewTag(View view, Object tag) {
        ImageZoomHelper.setViewTag(view, tag);
    }

    public static Object GetViewTag(View view) {
        return ImageZoomHelper.getViewTag(view);
    }

    public int getShadowColor() {
        return getObject().darkColor;
    }

    public void setShadowColor(int color) {
        getObject().darkColor = color;
    }

    public View getZoomableView() {
        return getObject().zoomableView;
    }

    public ViewGroup getZoomableViewParent() {
        return getObject().parentOfZoomableView;
    }

    public boolean getIsZooming() {
        return getObject().zooming;
    }


    public boolean getEnabled() {
        return getObject().enabled;
    }

    public void setEnabled(boolean newEnabled) {
        getObject().enabled = newEnabled;
    }

    public long getDismissDuration() {
        return getObject().dismissDuration;
    }

    public void setDismissDuration(long newDuration) {
        getObject().dismissDuration = newDuration;
    }

    public boolean getIsAnimatingDismiss() {
        return getObject().isAnimatingDismiss;
    }

    public static void FullScreenSupport(BA ba) {
        // Runs only on API 16 and later, where these flags exist; on older versions the window is
        // left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            View decorView = ba.activity.getWindow().getDecorView();
            // Stable and fullscreen layout let the content lay out beneath the status bar without
            // hiding it.
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    public void setPivotY(int pivotY) {
        getObject().pivotY2 = pivotY;
    }

    public int getPivotY() {
        return getObject().pivotY2;
    }

    public static String getAbout() {
        return "ExampleAuthor";
    }

    public int getDialogTheme() {
        return getObject().dialogTheme;
    }

    public void setDialogTheme(int themeResId) {
        getObject().dialogTheme = themeResId;
    }

    public void setDialogThemeName(String name) {
        // getIdentifier returns 0 when no style of that name exists in the app package, and that 0
        // is stored as the theme.
        getObject().dialogTheme = BA.applicationContext.getResources().getIdentifier(name, "style", BA.packageName);
    }

    public static void SetDoubleClickListener(final BA ba, final String EventName, final View view, long duration) {
        // Replaces any click listener already on the view; both events use the view itself as
        // sender.
        view.setOnClickListener(new DoubleClickListener(duration) {

            @Override
            public void onDoubleClick() {
                if (ba.subExists(EventName.toLowerCase(BA.cul) + "_doubleclick")) {
                    ba.raiseEvent(view, EventName.toLowerCase(BA.cul) + "_doubleclick");
                }
            }

            @Override
            public void onClick() {
                // The click event fires on every tap, including the second tap of a double click.
                if (ba.subExists(EventName.toLowerCase(BA.cul) + "_click")) {
                    ba.raiseEvent(view, EventName.toLowerCase(BA.cul) + "_click");
                }
            }
        });

    }




}
