// Stand-in for the B4A runtime's B4XCanvas: written from its callers in this project.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/** Draws on a bitmap the size of a view. */
public class B4XCanvas {
    private Bitmap bitmap;
    private Canvas canvas;
    private B4XRect target;

    /** A float rectangle. */
    public static class B4XRect {
        public float left, top, right, bottom;

        public float getCenterX() {
            return (left + right) / 2;
        }

        public float getCenterY() {
            return (top + bottom) / 2;
        }

        public float getHeight() {
            return bottom - top;
        }

        public float getTop() {
            return top;
        }
    }

    /** Sized from the view's layout size (set before any layout pass). */
    public void Initialize(B4XViewWrapper view) {
        View v = (View) view.getObject();
        int w = Math.max(1, ViewWrapper.sizeOf(v, true)), h = Math.max(1, ViewWrapper.sizeOf(v, false));
        // The stub draws only into this private bitmap, so nothing drawn shows on the view and
        // only CreateBitmap hands it out, unlike B4A's B4XCanvas, which draws on the view itself.
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        target = new B4XRect();
        target.right = w;
        target.bottom = h;
    }

    public B4XRect getTargetRect() {
        return target;
    }

    private static Paint paint(B4XViewWrapper.B4XFont font) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setTypeface(font.typeface);
        p.setTextSize(font.size * Common.Density);
        return p;
    }

    /** Bounds of the text relative to its baseline (top is negative). */
    public B4XRect MeasureText(String text, B4XViewWrapper.B4XFont font) {
        Rect r = new Rect();
        paint(font).getTextBounds(text, 0, text.length(), r);
        B4XRect b = new B4XRect();
        b.left = r.left;
        b.top = r.top;
        b.right = r.right;
        b.bottom = r.bottom;
        return b;
    }

    /** Draws text with its baseline at y, aligned to x. */
    public void DrawText(BA ba, String text, float x, float y, B4XViewWrapper.B4XFont font, int color, Paint.Align alignment) {
        Paint p = paint(font);
        p.setColor(color);
        p.setTextAlign(alignment);
        canvas.drawText(text, x, y, p);
    }

    /** A copy of what was drawn so far. */
    public B4XViewWrapper.B4XBitmapWrapper CreateBitmap() {
        B4XViewWrapper.B4XBitmapWrapper b = new B4XViewWrapper.B4XBitmapWrapper();
        b.setObject(bitmap.copy(Bitmap.Config.ARGB_8888, false));
        return b;
    }

    public void Release() {
        canvas = null;
        bitmap = null;
    }
}
