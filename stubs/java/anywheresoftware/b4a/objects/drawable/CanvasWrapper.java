// Stand-in for the B4A runtime's Canvas object (CanvasWrapper, BitmapWrapper): written from its callers in this project.
package anywheresoftware.b4a.objects.drawable;

import java.io.IOException;
import java.io.InputStream;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

public class CanvasWrapper {
    /** Read by name through JavaObject.GetField("canvas"). */
    public Canvas canvas;

    public void Initialize2(Bitmap bitmap) { canvas = new Canvas(bitmap); }

    /** Text size is in the same scaled units as a label's text size. */
    public void DrawText(BA ba, String text, float x, float y, Typeface typeface, float textSize, int color, Paint.Align align) {
        Paint p = paint(typeface, textSize);
        p.setColor(color);
        p.setTextAlign(align);
        canvas.drawText(text, x, y, p);
    }

    public float MeasureStringHeight(String text, Typeface typeface, float textSize) {
        Rect r = new Rect();
        paint(typeface, textSize).getTextBounds(text, 0, text.length(), r);
        return r.height();
    }

    private static Paint paint(Typeface typeface, float textSize) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setTypeface(typeface);
        p.setTextSize(textSize * BA.applicationContext.getResources().getDisplayMetrics().density);
        return p;
    }

    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
        /** dir may be File.getDirAssets(). */
        public void Initialize(String dir, String fileName) throws IOException {
            try (InputStream in = File.OpenInput(dir, fileName)) {
                Bitmap b = BitmapFactory.decodeStream(in);
                if (b == null) throw new IOException("Cannot decode " + fileName);
                setObject(b);
            }
        }

        public void InitializeMutable(int width, int height) {
            setObject(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
        }

        public int getWidth() { return getObject().getWidth(); }
        public int getHeight() { return getObject().getHeight(); }
    }
}
