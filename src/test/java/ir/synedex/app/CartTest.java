/*
 * Robolectric tests of the cart screen that first write rows straight into the cart table with
 * add, start the app with a chosen username, then open the cart from home. Each row's card is read
 * by child index: 1 the name, 5 the quantity, 6 plus, 7 minus, 14 the row price and 15 remove. The
 * total is checked in _lblkol, the row count through cod._count, and prepayment1._cartprice, which
 * must match the shown total after every change. A row whose timer is in the past is removed when
 * the cart opens.
 */
package ir.synedex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import anywheresoftware.b4a.keywords.Common;

/** The cart: its rows and total, quantities, removal, refresh, checkout gates and the bottom bar. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {
    /**
     * A timer six hours ahead, so rows seeded with it are not removed as expired when the cart
     * opens.
     */
    static final long LATER = System.currentTimeMillis() + 6 * 3600000L;

    /** A cart row as the list screens insert it (setup only). */
    static void add(String name, int count, int price, String shop, String admin, long timer, int stock, int postid) throws Exception {
        // All values are stored as strings; token is built from admin, oldprice is 0 and active is
        // 1.
        firspage._sql.ExecNonQuery2("INSERT INTO cart (name,count,img,kalaprice,salesman,admin,token,oldprice,active,timer,countall,idd) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)",
                Common.ArrayToList(new Object[] {name, "" + count, "", "" + price, shop, admin, "fcm-" + admin, "0", "1", "" + timer, "" + stock, "" + postid}));
    }

    /** The app started with this user signed in ("" for none), at the home screen. */
    static Host home(String user) {
        // commit writes the user synchronously, so it is in place before Host starts the app and
        // the app reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("username", user).commit();
        Host h = new Host();
        h.start();
        h.until(() -> h.top() instanceof firspage);
        return h;
    }

    /** Taps the home screen's cart icon and waits for the rows. */
    static Host open(Host h) {
        h.tap("carticon");
        // Waits until the loading view is hidden, which means the rows are in place.
        h.until(() -> h.top() instanceof cart && !cart.mostCurrent._loading.getVisible());
        return h;
    }

    static Host cart(String user) {
        return open(home(user));
    }

    static void press(Host h, int row, int child) {
        cell(h, row, child).performClick();
        h.settle();
    }

    static View cell(Host h, int row, int child) {
        return ((ViewGroup) ((ViewGroup) h.find("lv", row)).getChildAt(0)).getChildAt(child);
    }

    static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    @Test
    public void addedFromSearchShowsInCartWithTotalAndExpiredRowsGo() throws Exception {
        Host h = home("");
        // The timer is one second in the past, so this موز row expires and must be gone once the
        // cart opens.
        add("موز", 1, 60000, "میوه سرا", "miveh", System.currentTimeMillis() - 1000, 30, 5);
        h.tap("button2");
        h.until(() -> h.top() instanceof search);
        SearchTest.search(h, "شیر");
        // The quick buy from search followed by one + adds شیر کم چرب with count 2, so 2 × 12,000
        // = 24,000.
        press(h, 1, 4); // the row's quick-buy button
        h.tap("+");
        h.answer(-1);
        h.tap("button3");
        h.until(() -> h.top() instanceof cart && !cart.mostCurrent._loading.getVisible());
        // Only the new row is left, both in the list and in the table.
        assertEquals(1, cart.mostCurrent._listcart.getSize()); // the expired row is gone from list and table
        assertEquals(1, cod._count(cart.processBA));
        assertEquals("شیر کم چرب", text(cell(h, 1, 1)));
        // Prices are shown with a thousands separator, then تومان and a trailing space.
        assertEquals("24,000 تومان ", text(cell(h, 1, 14)));
        assertEquals("24,000 تومان ", cart.mostCurrent._lblkol.getText());
        assertEquals(24000, prepayment1._cartprice);
    }

    @Test
    public void quantityStaysWithinStockAndOneToTwentyAndIsSaved() throws Exception {
        Host h = home("");
        add("گوجه فرنگی", 2, 18000, "میوه سرا", "miveh", LATER, 3, 6);
        add("سیب قرمز", 20, 35000, "میوه سرا", "miveh", LATER, 50, 4);
        open(h);
        // Count 2 with stock 3: the first plus reaches 3, and the second is refused with the stock
        // toast.
        press(h, 1, 6);
        press(h, 1, 6);
        assertEquals("تنها  3 عدد در انبار موجود می باشد", h.toast());
        assertEquals("3", text(cell(h, 1, 5)));
        // The count of 20 is not raised even though the stock is 50, because 20 is the upper
        // limit.
        press(h, 2, 6);
        assertEquals("20", text(cell(h, 2, 5)));
        // 3 × 18,000 + 20 × 35,000 = 54,000 + 700,000 = 754,000.
        assertEquals("754,000 تومان ", cart.mostCurrent._lblkol.getText());
        // Three minus taps from 3 stop at 1, and the new count is written to the table; the total
        // becomes 18,000 + 700,000 = 718,000.
        for (int i = 0; i < 3; i++) press(h, 1, 7);
        assertEquals("1", text(cell(h, 1, 5)));
        assertEquals("1", firspage._sql.ExecQuerySingleResult("SELECT count FROM cart WHERE idd=6"));
        assertEquals(718000, prepayment1._cartprice);
    }

    @Test
    public void removeAsksFirstLastRemovalZeroesTotalAndRefreshRereadsTable() throws Exception {
        Host h = home("");
        add("شیر کم چرب", 2, 12000, "فروشگاه مهر", "mehr", LATER, 20, 1);
        add("گوجه فرنگی", 3, 18000, "میوه سرا", "miveh", LATER, 3, 6);
        open(h);
        // Remove asks for confirmation first; answering -2 keeps both rows.
        press(h, 1, 15);
        assertTrue(h.screen(), h.screen().contains("آیا مایل به حذف این محصول از سبد خرید هستید؟"));
        h.answer(-2);
        assertEquals(2, cod._count(cart.processBA));
        press(h, 1, 15);
        h.answer(-1);
        // With شیر کم چرب removed, 3 × 18,000 = 54,000 is left.
        assertEquals("54,000 تومان ", cart.mostCurrent._lblkol.getText());
        // A pull reads the table again, which now has the single remaining row.
        h.pull("lv");
        assertEquals(1, cart.mostCurrent._listcart.getSize());
        assertEquals("گوجه فرنگی", text(cell(h, 1, 1)));
        press(h, 1, 15);
        h.answer(-1);
        // Removing the last row sets the total and the checkout price to zero and hides the list
        // and the total panel.
        assertEquals(0, cod._count(cart.processBA));
        assertEquals("0 تومان ", cart.mostCurrent._lblkol.getText());
        assertEquals(0, prepayment1._cartprice);
        assertFalse(cart.mostCurrent._lv.getVisible());
        assertFalse(cart.mostCurrent._pnllblkol.getVisible());
    }

    @Test
    public void checkoutGoesByProfileToRulesEditprofileOrRegester() throws Exception {
        // With user ali signed in, the mobile number has already loaded into payments when the
        // cart opens; checkout then goes through rules to prepayment1, which gets district 1.
        Host h = cart("ali");
        assertEquals("09120000001", payments._mobile);
        h.tap("lblnext");
        h.until(() -> h.top() instanceof rules);
        h.tap("accept");
        h.until(() -> h.top() instanceof prepayment1);
        assertEquals(1, prepayment1._disctrict);
        // User reza is sent to editprofile with _check set to 1, and an empty user is sent to
        // regester.
        Host noName = cart("reza");
        noName.tap("lblnext");
        assertTrue(noName.screen(), noName.top() instanceof editprofile);
        assertEquals(1, editprofile._check);
        Host out = cart("");
        out.tap("lblnext");
        assertTrue(out.screen(), out.top() instanceof regester);
        Host down = home("ali");
        Host.server.down = true; // the profile request fails: its dialog goes and the user is told
        open(down);
        assertEquals("دوباره تلاش کنید", down.toast());
        assertFalse(down.screen(), down.screen().contains("در حال دریافت اطلاعات"));
    }

    @Test
    public void rowOpensProductAndBottomBarNavigatesWithBadges() throws Exception {
        Host h = home("ali");
        profile._mesc = "4"; // four unread messages
        add("شیر کم چرب", 2, 12000, "فروشگاه مهر", "mehr", LATER, 20, 1);
        open(h);
        assertEquals("4", ((TextView) cart.mostCurrent._badgemes._lblbadge.getObject()).getText().toString());
        // The cart badge shows the number of cart rows, here 1.
        assertEquals("1", ((TextView) cart.mostCurrent._badge._lblbadge.getObject()).getText().toString());
        h.tap("lv", 1);
        assertTrue(h.screen(), h.top() instanceof showkala);
        assertEquals(1, showkala._postid);
        assertEquals("شیر کم چرب", showkala._title);
        h.back();
        String[][] bar = {{"button1", "profile"}, {"button2", "search"}, {"button4", "fav"}, {"button5", "firspage"}};
        for (String[] b : bar) {
            while (!(h.top() instanceof cart || h.top() instanceof firspage)) h.back();
            if (h.top() instanceof firspage) open(h);
            h.tap(b[0]);
            assertEquals(h.screen(), b[1], h.top().getClass().getSimpleName());
        }
    }
}
