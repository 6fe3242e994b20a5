// Stand-in for the ImageZoomHelper library: written from its callers in this project.
package com.sylavio.zoom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;
import android.widget.ImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Pinch-to-zoom for views marked zoomable inside a root view group: while two fingers are down a
 * snapshot of the view is scaled and moved over a darkened root; on release it animates back.
 */
public class ImageZoomHelper {

    public interface OnZoomListener {
        void onImageZoomStarted(View view);
        void onImageZoomEnded(View view);
    }

    private static final java.util.List<WeakReference<ImageZoomHelper>> helpers = new ArrayList<>();
    private static final Set<View> zoomables = Collections.newSetFromMap(new WeakHashMap<>());
    private static final Map<View, Object> tags = new WeakHashMap<>();

    int alphaFactory = 4;
    float minScale = 1f, maxScale = 3f;
    int darkColor = 0xCC000000;
    View zoomableView;
    ViewGroup parentOfZoomableView;
    boolean zooming, enabled = true, isAnimatingDismiss;
    long dismissDuration = 200;
    int pivotY2;
    int dialogTheme;

    private final ViewGroup root;
    private OnZoomListener listener;
    private ImageView image;
    private View dim;
    private float startDistance, startX, startY;

    public ImageZoomHelper(ViewGroup root) {
        this.root = root;
        helpers.add(new WeakReference<>(this));
    }

    public void setOnZoomListener(OnZoomListener listener) {
        this.listener = listener;
    }

    public static void setViewZoomable(View view, boolean zoomable) {
        if (zoomable) zoomables.add(view);
        else zoomables.remove(view);
    }

    public static void setViewTag(View view, Object tag) {
        tags.put(view, tag);
    }

    public static Object getViewTag(View view) {
        return tags.get(view);
    }

    /** Hands the event to every live helper; true when one of them consumed it. */
    public static boolean touchAll(MotionEvent ev) {
        boolean consumed = false;
        for (WeakReference<ImageZoomHelper> ref : new ArrayList<>(helpers)) {
            ImageZoomHelper h = ref.get();
            if (h == null) helpers.remove(ref);
            else consumed |= h.onDispatchTouchEvent(ev);
        }
        return consumed;
    }

    public boolean onDispatchTouchEvent(MotionEvent ev) {
        if (!enabled || isAnimatingDismiss) return zooming;
        int action = ev.getActionMasked();
        if (zooming) {
            if (action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) dismiss();
            else if (ev.getPointerCount() >= 2) move(ev);
            return true;
        }
        if (ev.getPointerCount() < 2) return false;
        View v = find(root, ev.getRawX(0), ev.getRawY(0));
        if (v == null) return false;
        start(v, ev);
        return true;
    }

    private static View find(ViewGroup group, float x, float y) {
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View c = group.getChildAt(i);
            if (c.getVisibility() != View.VISIBLE) continue;
            int[] p = new int[2];
            c.getLocationOnScreen(p);
            if (x < p[0] || y < p[1] || x >= p[0] + c.getWidth() || y >= p[1] + c.getHeight()) continue;
            if (zoomables.contains(c)) return c;
            if (c instanceof ViewGroup) {
                View found = find((ViewGroup) c, x, y);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void start(View v, MotionEvent ev) {
        zooming = true;
        zoomableView = v;
        parentOfZoomableView = (ViewGroup) v.getParent();
        Bitmap snapshot = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(snapshot));
        int[] r = new int[2], p = new int[2];
        root.getLocationOnScreen(r);
        v.getLocationOnScreen(p);
        dim = new View(root.getContext());
        dim.setBackgroundColor(darkColor);
        dim.setAlpha(0);
        dim.layout(0, 0, root.getWidth(), root.getHeight());
        image = new ImageView(root.getContext());
        image.setImageBitmap(snapshot);
        image.layout(p[0] - r[0], p[1] - r[1], p[0] - r[0] + v.getWidth(), p[1] - r[1] + v.getHeight());
        if (pivotY2 > 0) image.setPivotY(pivotY2);
        ViewGroupOverlay overlay = root.getOverlay();
        overlay.add(dim);
        overlay.add(image);
        v.setVisibility(View.INVISIBLE);
        startDistance = distance(ev);
        startX = (ev.getRawX(0) + ev.getRawX(1)) / 2;
        startY = (ev.getRawY(0) + ev.getRawY(1)) / 2;
        if (listener != null) listener.onImageZoomStarted(v);
    }

    private static float distance(MotionEvent ev) {
        return Math.max(1f, (float) Math.hypot(ev.getX(0) - ev.getX(1), ev.getY(0) - ev.getY(1)));
    }

    private void move(MotionEvent ev) {
        float scale = Math.max(minScale, Math.min(maxScale, distance(ev) / startDistance));
        image.setScaleX(scale);
        image.setScaleY(scale);
        image.setTranslationX((ev.getRawX(0) + ev.getRawX(1)) / 2 - startX);
        image.setTranslationY((ev.getRawY(0) + ev.getRawY(1)) / 2 - startY);
        dim.setAlpha(Math.max(0f, Math.min(1f, (scale - 1f) * alphaFactory)));
    }

    private void dismiss() {
        isAnimatingDismiss = true;
        dim.animate().alpha(0).setDuration(dismissDuration);
        image.animate().scaleX(1).scaleY(1).translationX(0).translationY(0).setDuration(dismissDuration).withEndAction(() -> {
            root.getOverlay().remove(image);
            root.getOverlay().remove(dim);
            View v = zoomableView;
            v.setVisibility(View.VISIBLE);
            zoomableView = null;
            parentOfZoomableView = null;
            zooming = false;
            isAnimatingDismiss = false;
            if (listener != null) listener.onImageZoomEnded(v);
        });
    }
}
