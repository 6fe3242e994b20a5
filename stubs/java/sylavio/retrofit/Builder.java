// Stand-in for sylavio.retrofit.Builder (client settings of the B4A Retrofit wrapper): written from its callers in this project.
package sylavio.retrofit;

import anywheresoftware.b4a.BA;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Collects the base URL and the OkHttp settings that {@link Retrofit#Initialize} builds its client from. */
public class Builder {
    String baseUrl;
    /** One dispatcher (and thread pool) for the calls of every client, as an app shares it. */
    static final Dispatcher DISPATCHER = new Dispatcher();
    final OkHttpClient.Builder client = new OkHttpClient.Builder().dispatcher(DISPATCHER);

    public Builder Initialize(BA ba) {
        return this;
    }

    public Builder baseUrl(String url) {
        baseUrl = url;
        return this;
    }

    /** TLS 1.2 compatibility switch: TLS 1.2 is already on by default on every SDK this build targets. */
    public Builder OkHttpTLSCompat() {
        return this;
    }

    public Builder connectTimeout(int ms) {
        client.connectTimeout(ms, TimeUnit.MILLISECONDS);
        return this;
    }

    /** Adds these headers to every request of the client. */
    public Builder addHeader(Map<?, ?> headers) {
        Map<Object, Object> h = new LinkedHashMap<>(headers);
        client.addInterceptor(chain -> {
            Request.Builder r = chain.request().newBuilder();
            for (Map.Entry<Object, Object> e : h.entrySet()) r.header(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
            return chain.proceed(r.build());
        });
        return this;
    }
}
