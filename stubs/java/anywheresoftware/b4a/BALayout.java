// Stand-in for the B4A runtime's BALayout: written from its callers in this project.
package anywheresoftware.b4a;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.keywords.Common;

/** ViewGroup placing each child at the absolute left/top/width/height of its LayoutParams (-1 = parent size). */
public class BALayout extends ViewGroup {
    public BALayout(Context context) {
        super(context);
    }

    /** The display density used by DipToCurrent. */
    public static void setDeviceScale(float scale) {
        Common.Density = scale;
    }

    public static class LayoutParams extends ViewGroup.LayoutParams {
        public int left, top;

        public LayoutParams(int left, int top, int width, int height) {
            super(width, height);
            this.left = left;
            this.top = top;
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int w = MeasureSpec.getSize(widthSpec), h = MeasureSpec.getSize(heightSpec), maxW = 0, maxH = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c.getVisibility() == GONE)
                continue;
            ViewGroup.LayoutParams lp = c.getLayoutParams();
            c.measure(spec(lp.width, w), spec(lp.height, h));
            maxW = Math.max(maxW, pos(lp, true) + c.getMeasuredWidth());
            maxH = Math.max(maxH, pos(lp, false) + c.getMeasuredHeight());
        }
        ViewGroup.LayoutParams own = getLayoutParams();
        setMeasuredDimension(own != null && own.width >= 0 && MeasureSpec.getMode(widthSpec) == MeasureSpec.UNSPECIFIED ? own.width : resolveSize(maxW, widthSpec),
                own != null && own.height >= 0 && MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED ? own.height : resolveSize(maxH, heightSpec));
    }

    private static int pos(ViewGroup.LayoutParams lp, boolean left) {
        return lp instanceof LayoutParams ? left ? ((LayoutParams) lp).left : ((LayoutParams) lp).top : 0;
    }

    private static int spec(int size, int parent) {
        if (size >= 0)
            return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        if (size == LayoutParams.MATCH_PARENT)
            return MeasureSpec.makeMeasureSpec(parent, MeasureSpec.EXACTLY);
        return MeasureSpec.makeMeasureSpec(parent, parent > 0 ? MeasureSpec.AT_MOST : MeasureSpec.UNSPECIFIED);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            int x = pos(c.getLayoutParams(), true), y = pos(c.getLayoutParams(), false);
            c.layout(x, y, x + c.getMeasuredWidth(), y + c.getMeasuredHeight());
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(0, 0, p.width, p.height);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(0, 0, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }
}
