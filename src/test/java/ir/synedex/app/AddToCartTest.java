/*
 * Robolectric tests that press the buy button on the list rows of allpost, showbycatagory and
 * salesmans, then check the add dialog, the toasts, the cart table and the badge. buy finds the
 * row's card and clicks it, dialog reads Robolectric's latest dialog, and cart reads the cart
 * table through firspage._sql. The tests set firspage._nowtime directly to choose the time of day
 * that the shop-hours check sees. answer(-1) and answer(-2) match Android's BUTTON_POSITIVE and
 * BUTTON_NEGATIVE, so -2 closes a dialog without adding to the cart. BrowseTest reuses open.
 */
package ir.synedex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The buy button of allpost, showbycatagory and salesmans: shop hours, stock, the add dialog, the cart row, the badge. */
@RunWith(RobolectricTestRunner.class)
public class AddToCartTest {
    /**
     * ADDED is the toast after a successful add; THERE is the toast when the product's idd already
     * has a cart row.
     */
    static final String ADDED = "کالای شما به سبد خرید اضافه گردید", THERE = "این کالا در سبد خرید شما وجود دارد";

    /** Taps the buy button of the list's row (1-based child of the list; salesmans' first child is its header). */
    static void buy(Host h, String list, int row) {
        // Child 0 of the row is its card, and child 4 of the card is the buy button. settle lets
        // the dialog or toast appear before the caller checks it.
        ViewGroup card = (ViewGroup) ((ViewGroup) h.find(list, row)).getChildAt(0);
        card.getChildAt(4).performClick();
        h.settle();
    }

    /**
     * Returns false both when no dialog has been created yet and when the latest one was closed by
     * answer.
     */
    static boolean dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing();
    }

    static String text(Host h, String name) {
        return String.valueOf(((android.widget.TextView) h.find(name, 0)).getText());
    }

    static String cart(String column, int idd) {
        // column is pasted into the SQL, so callers can pass expressions such as
        // count||'|'||kalaprice; idd is bound as a parameter. Returns null when the product has no
        // cart row.
        try (android.database.Cursor c = firspage._sql.ExecQuery2("SELECT " + column + " FROM cart WHERE idd=?", new String[] {"" + idd})) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    /** Opens allpost (newest), a category or a shop from home. */
    static void open(Host h, String where, String list) {
        // Steps back only once, so it expects to be at most one screen above home.
        if (!(h.top() instanceof firspage)) h.back();
        if (where == null) {
            h.tap("meno");
            h.tap("جدیدترین ها");
        } else h.tap(where);
        // Waits for more than one child, so at least the first rows have loaded.
        h.until(() -> ((ViewGroup) h.find(list, 0)).getChildCount() > 1);
    }

    @Test
    public void addFromEveryListWithCountThenAlreadyInCartAndBadge() {
        Host h = BrowseTest.home();
        open(h, null, "lv"); // allpost: row 1 is کره حیوانی (150,000, stock 12, shop open all day)
        buy(h, "lv", 1);
        assertEquals("1", text(h, "et_count"));
        h.tap("+");
        assertEquals("2", text(h, "et_count"));
        // Two units at 150,000 each gives 300,000.
        assertTrue(text(h, "lbl_price").contains("300,000"));
        h.answer(-1);
        assertEquals(ADDED, h.toast());
        // One row for idd 9: count 2, unit price 150000, shop name and admin, with countall
        // holding the stock of 12.
        assertEquals("2|150000|فروشگاه مهر|mehr|12", cart("count||'|'||kalaprice||'|'||salesman||'|'||admin||'|'||countall", 9));
        assertEquals("1", allpost.mostCurrent._badge._lblbadge.getText());
        // Buying the same product again ends in THERE and adds no second row, so the table still
        // holds one row.
        buy(h, "lv", 1);
        h.answer(-1);
        assertEquals(THERE, h.toast());
        assertEquals("1", firspage._sql.ExecQuerySingleResult("SELECT count(*) FROM cart"));
        open(h, "لبنیات", "lv"); // row 1: شیر کم چرب
        buy(h, "lv", 1);
        h.answer(-1);
        assertEquals("1", cart("count", 1));
        assertEquals("2", showbycatagory.mostCurrent._badge._lblbadge.getText());
        open(h, "میوه سرا", "recycler"); // row 2, after the header: گوجه فرنگی
        // Set after open, because home resets the time when it resumes; 12:00 falls inside
        // 08:00-13:00.
        firspage._nowtime = "12:00"; // home set the clock's time on resume
        buy(h, "recycler", 2);
        h.answer(-1);
        assertEquals("1", cart("count", 6));
        // The badge counts cart rows: one product from each of the three lists gives 3.
        assertEquals("3", salesmans.mostCurrent._badge._lblbadge.getText());
        h.tap("searchlabel");
        assertTrue(h.top() instanceof cart);
    }

    /** Shop میوه سرا works 08:00-13:00 and 17:00-21:00 (minute bounds strict); each list checks the hours and faal itself. */
    @Test
    public void openingHoursOnEveryList() {
        Host h = BrowseTest.home();
        // Each entry holds the drawer or home item to tap (null means newest), the list's view
        // name and the 1-based row of a product from میوه سرا.
        String[][] lists = {{null, "lv", "4"}, {"میوه و سبزی", "lv", "1"}, {"میوه سرا", "recycler", "2"}};
        for (String[] l : lists) {
            open(h, l[0], l[1]);
            for (String t : new String[] {"9:30", "18:30", "12:59"}) {
                firspage._nowtime = t;
                buy(h, l[1], Integer.parseInt(l[2]));
                assertTrue(l[1] + " " + t, dialog());
                h.answer(-2);
            }
            // 8:00 and 13:00 are rejected because the bounds are strict, 15:00 falls in the midday
            // gap, and 7:59 and 21:30 fall outside both spans.
            for (String t : new String[] {"7:59", "8:00", "13:00", "15:00", "21:30"}) {
                firspage._nowtime = t;
                buy(h, l[1], Integer.parseInt(l[2]));
                assertFalse(l[1] + " " + t, dialog());
                assertTrue(h.toast(), h.toast().contains("تعطیل"));
            }
        }
        open(h, null, "lv"); // a shop open all day (faaliat 24) sells at night
        firspage._nowtime = "3:00";
        buy(h, "lv", 1);
        assertTrue(dialog());
        h.answer(-2);
        // A shop with faal 0 is refused with this message, which differs from the closed-hours
        // message.
        String shut = "در حال حاضر امکان خرید از این فروشگاه وجود ندارد"; // پوشاک نو: faal 0
        buy(h, "lv", 2);
        assertEquals(shut, h.toast());
        open(h, "پوشاک", "lv");
        buy(h, "lv", 2);
        assertFalse(dialog());
        assertEquals(shut, h.toast());
        // Every dialog above was closed with -2 and every other buy was refused, so the cart must
        // still be empty.
        assertEquals("0", firspage._sql.ExecQuerySingleResult("SELECT count(*) FROM cart"));
    }

    /** Out of stock: no dialog. In stock: the count stays within 1..stock on every list. */
    @Test
    public void stockRulesOnEveryList() {
        Host h = BrowseTest.home();
        open(h, "لبنیات", "lv"); // row 3: پنیر سفید, stock 0
        buy(h, "lv", 3);
        assertFalse(dialog());
        assertEquals("این محصول موجود نمیباشد", h.toast());
        String[][] lists = {{null, "lv", "4"}, {"میوه و سبزی", "lv", "3"}, {"میوه سرا", "recycler", "2"}}; // گوجه فرنگی, stock 3
        for (String[] l : lists) {
            open(h, l[0], l[1]);
            firspage._nowtime = "12:00";
            buy(h, l[1], Integer.parseInt(l[2]));
            // Four + taps from 1 stop at the stock of 3, so the price is 3 × 18,000 = 54,000 and
            // the stock toast appears.
            for (int i = 0; i < 4; i++) h.tap("+");
            assertEquals(l[1], "3", text(h, "et_count"));
            assertTrue(text(h, "lbl_price").contains("54,000"));
            assertEquals("تنها  3 عدد در انبار موجود می باشد", h.toast());
            // Four - taps from 3 stop at 1, leaving 18,000.
            for (int i = 0; i < 4; i++) h.tap("-");
            assertEquals("1", text(h, "et_count"));
            assertTrue(text(h, "lbl_price").contains("18,000"));
            h.answer(-2);
        }
    }
}
