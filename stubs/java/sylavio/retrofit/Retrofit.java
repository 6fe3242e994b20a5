// Stand-in for sylavio.retrofit.Retrofit (the B4A Retrofit wrapper): written from its callers in this project.
package sylavio.retrofit;

import anywheresoftware.b4a.BA;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Posts through Retrofit/OkHttp and raises {@code <prefix>_onnext(Amir_ResponseBody)} then {@code <prefix>_oncompleted},
 * or {@code <prefix>_onerror(message, code)}, on the main thread of the BA given to Initialize, with the Sender that was
 * set when the request was made.
 */
public class Retrofit {
    /** Set before each Post/Json; that request's events carry it as their Sender. */
    public Object Sender;
    private BA ba;
    private Api api;

    interface Api {
        @FormUrlEncoded
        @POST
        Call<ResponseBody> post(@Url String url, @FieldMap Map<String, String> fields);

        @POST
        Call<ResponseBody> json(@Url String url, @Body RequestBody body);
    }

    public void Initialize(BA ba, Builder b) {
        this.ba = ba;
        api = new retrofit2.Retrofit.Builder().baseUrl(rebase(b.baseUrl)).client(b.client.build()).build().create(Api.class);
    }

    /** Form-encoded POST of the map's entries (values as text, null as empty) to path under the base URL. */
    public void Post(String prefix, String path, Map<?, ?> fields) {
        Map<String, String> f = new LinkedHashMap<>();
        for (Map.Entry<?, ?> e : fields.entrySet())
            f.put(String.valueOf(e.getKey()), e.getValue() == null ? "" : String.valueOf(e.getValue()));
        send(prefix, api.post(path, f));
    }

    /** POST of a JSON text to path under the base URL; returns the call. */
    public Object Json(String prefix, String path, String json) {
        Call<ResponseBody> c = api.json(path, RequestBody.create(MediaType.get("application/json; charset=utf-8"), json));
        send(prefix, c);
        return c;
    }

    public String toJson(Object map) {
        return new JSONObject((Map<?, ?>) map).toString();
    }

    private void send(String prefix, Call<ResponseBody> call) {
        final Object sender = Sender;
        final String ev = prefix.toLowerCase(Locale.ROOT);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> c, Response<ResponseBody> r) {
                if (!r.isSuccessful()) {
                    raise(sender, ev + "_onerror", r.message(), r.code());
                    return;
                }
                String text;
                try (ResponseBody b = r.body()) {
                    text = b == null ? "" : b.string();
                } catch (IOException e) {
                    onFailure(c, e);
                    return;
                }
                raise(sender, ev + "_onnext", new Amir_ResponseBody(text));
                raise(sender, ev + "_oncompleted");
            }

            @Override
            public void onFailure(Call<ResponseBody> c, Throwable t) {
                raise(sender, ev + "_onerror", String.valueOf(t.getMessage()), 0);
            }
        });
    }

    private void raise(Object sender, String event, Object... params) {
        ba.raiseEventFromDifferentThread(sender, null, 0, event, false, params);
    }

    /** The url with scheme, host and port replaced by those of the SHOP_SERVER / shop.server setting, if set. */
    public static String rebase(String url) {
        String s = server();
        HttpUrl u = url == null ? null : HttpUrl.parse(url), t = s == null ? null : HttpUrl.parse(s);
        if (u == null || t == null) return url;
        return u.newBuilder().scheme(t.scheme()).host(t.host()).port(t.port()).build().toString();
    }

    static String server() {
        String s = System.getProperty("shop.server");
        if (s == null || s.isEmpty()) s = System.getenv("SHOP_SERVER");
        return s == null || s.isEmpty() ? null : s;
    }
}
