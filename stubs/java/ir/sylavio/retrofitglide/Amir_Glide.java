// Stand-in for the Amir_Glide B4A library wrapper: written from its callers in this project.
package ir.sylavio.retrofitglide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import anywheresoftware.b4a.BA;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * Loads an image URL into an ImageView: the placeholder at once, then an OkHttp GET on a worker
 * thread, plain BitmapFactory decoding (sampled down towards the view's size), the optional
 * transformation, and the bitmap set on the main thread. A later load into the same view replaces
 * an earlier one (recycled list rows).
 */
public class Amir_Glide {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final ExecutorService WORKERS = Executors.newFixedThreadPool(4);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Only this in-memory cache of 48 entries is kept, so images are fetched again after the
     * process ends; Glide also keeps a disk cache by default.
     */
    private static final LruCache<String, Bitmap> CACHE = new LruCache<>(48);
    private static final Map<ImageView, Builder> PENDING = new WeakHashMap<>();

    public Setup Initializer(BA ba) { return new Setup(); }

    public Builder Load(String url) { return new Builder(url); }

    public Options getRO() { return new Options(); }

    public static class Setup {
        /** Images are fetched with this class's own OkHttp client; their URLs are rebased like Retrofit's. */
        public void Retrofit(sylavio.retrofit.Retrofit retrofit, int mode) {}
    }

    public static class Options {
        Amir_GlideTransformation transformation;
        Drawable placeholder;

        public Options Transform(Amir_GlideTransformation transformation) {
            this.transformation = transformation;
            return this;
        }

        public Options Placeholder(Drawable placeholder) {
            this.placeholder = placeholder;
            return this;
        }
    }

    public static class Builder {
        private final String url;
        private Amir_GlideTransformation transformation;
        private Drawable placeholder;

        Builder(String url) { this.url = url; }

        public Builder Apply(Options options) {
            if (options.transformation != null) transformation = options.transformation;
            if (options.placeholder != null) placeholder = options.placeholder;
            return this;
        }

        public void Into(ImageView view) {
            String key = url + "|" + (transformation == null ? "" : transformation.key());
            Bitmap cached = CACHE.get(key);
            if (cached != null) {
                PENDING.remove(view);
                view.setImageBitmap(cached);
                return;
            }
            view.setImageDrawable(placeholder);
            if (url == null || url.isEmpty()) {
                PENDING.remove(view);
                return;
            }
            PENDING.put(view, this);
            int width = Math.max(view.getWidth(), view.getLayoutParams() == null ? 0 : view.getLayoutParams().width);
            WORKERS.execute(() -> {
                Bitmap bitmap = fetch(width);
                MAIN.post(() -> {
                    if (bitmap != null) CACHE.put(key, bitmap);
                    if (PENDING.get(view) != this) return;
                    PENDING.remove(view);
                    if (bitmap != null) view.setImageBitmap(bitmap);
                });
            });
        }

        private Bitmap fetch(int width) {
            okhttp3.Request request = new okhttp3.Request.Builder().url(sylavio.retrofit.Retrofit.rebase(url)).build();
            try (Response response = CLIENT.newCall(request).execute()) {
                if (!response.isSuccessful() || response.body() == null) return null;
                byte[] data = response.body().bytes();
                BitmapFactory.Options o = new BitmapFactory.Options();
                o.inJustDecodeBounds = true;
                BitmapFactory.decodeByteArray(data, 0, data.length, o);
                o.inJustDecodeBounds = false;
                o.inSampleSize = 1;
                while (width > 0 && o.outWidth / (o.inSampleSize * 2) >= width) o.inSampleSize *= 2;
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, o);
                return bitmap == null || transformation == null ? bitmap : transformation.apply(bitmap, width);
            } catch (Exception e) {
                BA.LogInfo("image " + url + ": " + e);
                return null;
            }
        }
    }
}
