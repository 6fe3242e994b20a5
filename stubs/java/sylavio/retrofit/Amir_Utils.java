// Stand-in for sylavio.retrofit.Amir_Utils (network checks of the B4A Retrofit wrapper): written from its callers in this project.
package sylavio.retrofit;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import anywheresoftware.b4a.BA;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.FutureTask;
import okhttp3.HttpUrl;

public class Amir_Utils {
    /** Whether the device has a connected network, as ConnectivityManager reports it. */
    public static boolean IsNetworkAvailable(BA ba) {
        ConnectivityManager cm = (ConnectivityManager) ba.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo n = cm == null ? null : cm.getActiveNetworkInfo();
        return n != null && n.isConnected();
    }

    /** Whether the configured server (SHOP_SERVER / shop.server) accepts a connection; false when none is set. */
    public boolean CheckNetwork() throws Exception {
        String s = Retrofit.server();
        HttpUrl u = s == null ? null : HttpUrl.parse(s);
        if (u == null) return false;
        // off the calling (main) thread, where Android forbids network access
        FutureTask<Boolean> t = new FutureTask<>(() -> {
            try (Socket so = new Socket()) {
                so.connect(new InetSocketAddress(u.host(), u.port()), 1500);
                return true;
            } catch (IOException e) {
                return false;
            }
        });
        new Thread(t, "CheckNetwork").start();
        return t.get();
    }
}
