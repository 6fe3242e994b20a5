package ir.synedex.app;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {
    static String get(String url) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        c.setInstanceFollowRedirects(false);
        c.getResponseCode();
        String loc = c.getHeaderField("Location");
        return loc != null ? loc : new String(c.getInputStream().readAllBytes(), "UTF-8");
    }

    Host checkout(String user) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("username", user).commit();
        Host h = new Host();
        h.start();
        h.until(() -> h.top() instanceof firspage);
        long now = System.currentTimeMillis();
        CartTest.add("شیر کم چرب", 2, 12000, "فروشگاه مهر", "mehr", 15000, now + 6 * 3600000L, 20, 1);
        CartTest.add("گوجه فرنگی", 3, 18000, "میوه سرا", "miveh", 0, now + 6 * 3600000L, 3, 6);
        h.tap("button3");
        h.until(() -> h.top() instanceof cart);
        h.tap("lblnext");
        h.tap("accept");
        h.until(() -> h.top() instanceof prepayment1);
        return h;
    }

    @Test
    public void home() throws Exception {
        Host h = checkout("ali");
        System.out.println(h.screen());
        h.tap("homep");
        h.tap("takmilpardakht");
        System.out.println(h.screen());
        h.answer(-1);
        System.out.println(h.screen());
        System.out.println(Host.server.fcmMessages());
    }

    @Test
    public void online() throws Exception {
        Host h = checkout("ali");
        h.tap("zarpay");
        h.tap("takmilpardakht");
        System.out.println(h.screen());
        System.out.println(h.outside);
        System.out.println("cart rows " + cod._count(firspage.processBA));
        String page = get(h.outside.get(0).getDataString());
        System.out.println(page);
        String link = get(h.outside.get(0).getDataString().replace("/gateway?", "/gateway/return?") + "&status=ok");
        System.out.println(link);
        RuntimeEnvironment.getApplication().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        h.settle();
        System.out.println(h.screen());
        h.answer(-1);
        System.out.println(h.screen());
        System.out.println(Host.server.fcmMessages());
    }
}
