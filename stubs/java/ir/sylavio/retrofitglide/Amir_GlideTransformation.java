// Stand-in for the Amir_GlideTransformation B4A library wrapper: written from its callers in this project.
package ir.sylavio.retrofitglide;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

/** Rounded corners with a transparent margin, in pixels of the view the image is shown in. */
public class Amir_GlideTransformation {
    private int radius, margin;

    public void RoundedCorners(int radius, int margin) {
        this.radius = radius;
        this.margin = margin;
    }

    String key() { return radius + "," + margin; }

    Bitmap apply(Bitmap source, int viewWidth) {
        float scale = viewWidth > 0 ? source.getWidth() / (float) viewWidth : 1;
        Bitmap out = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float m = margin * scale, r = radius * scale;
        new Canvas(out).drawRoundRect(new RectF(m, m, out.getWidth() - m, out.getHeight() - m), r, r, paint);
        return out;
    }
}
