package ir.synedex.app;

import static org.junit.Assert.*;

import android.app.Application;
import android.preference.PreferenceManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CartTest {
    static void add(String name, int count, int price, String shop, String admin, int oldprice, long timer, int stock, int postid) throws Exception {
        firspage._sql.ExecNonQuery2("INSERT INTO cart (name,count,img,kalaprice,salesman,admin,token,oldprice,active,timer,countall,idd) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)",
            anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {name, "" + count, "http://127.0.0.1/x.png", "" + price, shop, admin, "fcm-" + admin, "" + oldprice, "1", "" + timer, "" + stock, "" + postid}));
    }

    @Test
    public void viaSearch() throws Exception {
        Host h = new Host();
        h.start();
        h.until(() -> h.top() instanceof firspage);
        h.tap("button2");
        h.until(() -> h.top() instanceof search);
        android.widget.EditText e = h.top().findViewById(com.telvirix.floatingsearchview.R.id.search_bar_text);
        e.requestFocus();
        e.setText("شیر");
        e.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        h.settle();
        System.out.println(h.screen());
        ((android.view.ViewGroup) ((android.view.ViewGroup) h.find("lv", 1)).getChildAt(0)).getChildAt(4).performClick();
        h.settle();
        System.out.println(h.screen());
        h.tap("+");
        h.answer(-1);
        System.out.println(h.screen());
        h.tap("button3");
        h.until(() -> h.top() instanceof cart);
        System.out.println(h.screen());
    }

    @Test
    public void explore() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("username", "ali").commit();
        Host h = new Host();
        h.start();
        h.until(() -> h.top() instanceof firspage);
        long now = System.currentTimeMillis();
        add("شیر کم چرب", 2, 12000, "فروشگاه مهر", "mehr", 15000, now + 6 * 3600000L, 20, 1);
        add("موز", 1, 60000, "میوه سرا", "miveh", 65000, now - 1000, 30, 5);
        add("گوجه فرنگی", 3, 18000, "میوه سرا", "miveh", 0, now + 6 * 3600000L, 3, 6);
        h.tap("carticon");
        h.until(() -> h.top() instanceof cart);
        System.out.println(h.screen());
        System.out.println("stt=" + cart._stt + " std=" + cart._std + " cp=" + prepayment1._cartprice);
        h.tap("lblnext");
        System.out.println(h.screen());
        h.tap("accept");
        System.out.println(h.screen());
        System.out.println("district=" + prepayment1._disctrict);
    }
}
