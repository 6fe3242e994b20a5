/*
 * Runs the search screen against the host's server: a query is typed into fsv and the keyboard key
 * is pressed, then the lv rows are read. Filter panel, sort dialog and buy dialog are checked too,
 * the last writing to the cart table in firspage._sql. The shop-hours test moves the device clock
 * by changing the default time zone, and restoreClock puts it back after every test. drag sends a
 * touch sequence to the range bar to set the price filter. go taps a control and waits for a given
 * screen class to be on top.
 */
package ir.synedex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The search screen, reached from the home bottom bar (Button2) or the category screen's search icon. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * Captured with each test instance, before any clock() call changes it.
     */
    final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreClock() {
        TimeZone.setDefault(zone);
    }

    /** The device clock shows hh:mm (by its time zone). */
    static void clock(int hh, int mm) {
        // d is the minutes, 0 to 1439, to add to the UTC time of day to reach hh:mm; the second
        // modulo keeps it non-negative. At 07:10 UTC, clock(15, 0) gives 470 and clock(5, 0) gives
        // 1310.
        long d = ((hh * 60 + mm - System.currentTimeMillis() / 60000) % 1440 + 1440) % 1440;
        // Values of 720 or more become negative, so 1310 turns into -130 minutes and the offset
        // stays within twelve hours either side.
        TimeZone.setDefault(TimeZone.getTimeZone(java.time.ZoneOffset.ofTotalSeconds((int) (d < 720 ? d : d - 1440) * 60)));
    }

    static void go(Host h, String tap, Class<?> screen) {
        h.tap(tap);
        // isInstance lets one helper wait for any screen class.
        h.until(() -> screen.isInstance(h.top()));
    }

    static Host open() {
        Host h = new Host();
        h.start();
        h.until(() -> h.top() instanceof firspage);
        go(h, "button2", search.class);
        return h;
    }

    /** Types the query and presses the keyboard's search key; waits for the reply. */
    static void search(Host h, String text) {
        h.type("fsv", text);
        h.key();
    }

    /** The visible rows as "title price". */
    static List<String> rows(Host h) {
        List<String> out = new ArrayList<>();
        ViewGroup lv = (ViewGroup) h.find("lv", 0);
        for (int i = 0; i < lv.getChildCount(); i++) {
            // Each list child wraps a card whose child 1 is the title and child 0 the price, so a
            // row reads title then price.
            ViewGroup card = (ViewGroup) ((ViewGroup) lv.getChildAt(i)).getChildAt(0);
            out.add(((TextView) card.getChildAt(1)).getText() + " " + ((TextView) card.getChildAt(0)).getText());
        }
        return out;
    }

    /**
     * Clicks child 4 of the given row's card, the buy control; settle lets the dialog or toast
     * appear before callers read it.
     */
    static void buy(Host h, int row) {
        ((ViewGroup) ((ViewGroup) h.find("lv", row)).getChildAt(0)).getChildAt(4).performClick();
        h.settle();
    }

    static String cart(String col) {
        // group_concat joins all cart rows with commas and gives null on an empty cart, which the
        // cancel test relies on.
        return firspage._sql.ExecQuerySingleResult("SELECT group_concat(" + col + ") FROM cart");
    }

    /** Drags a range-bar thumb from one tick to another (ticks 0..20 of 10000 toman). */
    static void drag(Host h, int from, int to) {
        View bar = h.find("rb", 0);
        // r, ten density-independent pixels, is left at each end, and the rest is cut into 20
        // ticks, so tick k sits at r + (width - 2r) * k / 20; width 420 and r 10 put tick 5 at
        // 110.
        float r = 10 * bar.getResources().getDisplayMetrics().density, y = bar.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        int[] act = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        // Down at the from tick, then move and up at the to tick, all stamped with the same time.
        for (int k = 0; k < 3; k++)
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t, act[k], r + (bar.getWidth() - 2 * r) * (k == 0 ? from : to) / 20f, y, 0));
        h.settle();
    }

    @Test
    public void searchByTextListsMatchesAndSaysNothingFound() {
        Host h = open();
        search(h, "ماست");
        assertEquals(List.of("ماست پرچرب 25,000تومان"), rows(h));
        search(h, "پنیر");
        assertEquals(List.of("پنیر سفید ناموجود"), rows(h));
        search(h, "xyz");
        assertTrue(h.screen(), h.screen().contains("چیزی با این عنوان پیدا نشد"));
        assertEquals(List.of(), rows(h));
        Host.server.down = true; // a failed search: the bar's spinner stops and the user is told to try again
        search(h, "ماست");
        assertEquals("دوباره تلاش کنید", h.toast());
        // The search bar's own progress view must be GONE after a failure.
        assertEquals(View.GONE, h.top().findViewById(R.id.search_bar_search_progress).getVisibility());
    }

    @Test
    public void filterPanelNarrowsByPriceAndStockForThisVisit() {
        Host h = open();
        search(h, "ر");
        // A one-letter query matches six products, leaving room for both filters to remove some.
        assertEquals(6, search.mostCurrent._itemlist.getSize());
        h.tap("btnfilter");
        h.tap("mojood");
        // Top thumb from 20 to 5 and bottom from 0 to 2 give 50,000 and 20,000 at 10,000 per tick.
        drag(h, 20, 5);
        drag(h, 0, 2);
        assertEquals(" از 20,000 تومان ", ((TextView) h.find("az", 0)).getText().toString());
        assertEquals(" تا 50,000 تومان ", ((TextView) h.find("ta", 0)).getText().toString());
        h.tap("اعمال فیلتر ها");
        assertFalse(h.find("pnlfilter", 0).isShown());
        // Only in-stock products priced between 20,000 and 50,000 remain.
        assertEquals(List.of("سیب قرمز 35,000تومان", "ماست پرچرب 25,000تومان"), rows(h));
        go(h, "button5", firspage.class); // next visit: the stock choice is kept, the price range starts over
        go(h, "button2", search.class);
        assertTrue(((CheckBox) h.find("mojood", 0)).isChecked());
        assertEquals(" تا 200,000 تومان ", ((TextView) h.find("ta", 0)).getText().toString());
        search(h, "ر");
        // The range has reset, but out-of-stock items are still left out, so five of the six
        // return.
        assertEquals(5, search.mostCurrent._itemlist.getSize());
    }

    @Test
    public void sortDialogReordersResults() {
        Host h = open();
        search(h, "ر");
        h.tap("btnsort");
        assertTrue(h.screen(), h.screen().contains("item 3: ارزان ترین ها"));
        // answer(3) picks the cheapest-first item the dialog listed as item 3.
        h.answer(3);
        assertEquals(List.of("شیر کم چرب 12,000تومان", "گوجه فرنگی 18,000تومان", "ماست پرچرب 25,000تومان", "سیب قرمز 35,000تومان"),
                rows(h)); // by number: کره حیوانی's 150,000 is last, not second
        h.tap("btnsort");
        // Item 4 sorts the dearest first.
        h.answer(4);
        assertEquals("کره حیوانی 150,000تومان", rows(h).get(0));
        h.tap("btnsort");
        h.answer(0);
        assertTrue(rows(h).get(0), rows(h).get(0).startsWith("سیب قرمز"));
    }

    @Test
    public void addResultToCartWithCappedQuantity() {
        Host h = open();
        search(h, "ماست");
        buy(h, 1);
        // Nine taps on + from 1 would reach 10, but stock is 8, so the count stops at 8 with a
        // toast.
        for (int i = 0; i < 9; i++) h.tap("+");
        assertEquals("تنها  8 عدد در انبار موجود می باشد", h.toast());
        assertEquals("8", ((TextView) h.find("et_count", 0)).getText().toString());
        h.tap("-");
        // After - the count is 7, and the label shows 7 × 25,000 = 175,000.
        assertEquals("175,000 تومان ", ((TextView) h.find("lbl_price", 0)).getText().toString());
        h.answer(-1);
        assertEquals("کالای شما به سبد خرید اضافه گردید", h.toast());
        assertEquals("ماست پرچرب", cart("name"));
        // The row records count 7 against a stock of 8.
        assertEquals("7|25000|فروشگاه مهر|mehr|8|2", cart("count||'|'||kalaprice||'|'||salesman||'|'||admin||'|'||countall||'|'||idd"));
        assertEquals("1", search.mostCurrent._badge._lblbadge.getText());
        buy(h, 1);
        h.answer(-1);
        assertEquals("این کالا در سبد خرید شما وجود دارد", h.toast());
        assertEquals("7", cart("count"));
    }

    @Test
    public void openResultFromCategorySearchIcon() {
        Host h = new Host();
        h.start();
        h.until(() -> h.top() instanceof firspage);
        go(h, "لبنیات", showbycatagory.class);
        go(h, "searchic", search.class);
        search(h, "کره");
        h.tap("lv", 1);
        h.until(() -> h.top() instanceof showkala);
        assertEquals(9, showkala._postid);
        assertEquals("کره حیوانی", showkala._title);
    }

    @Test
    public void bottomBarAndCartBadge() {
        Host h = new Host();
        h.start();
        h.until(() -> h.top() instanceof firspage);
        // A row inserted straight into the table makes the search badge read 1 without going
        // through a buy dialog.
        firspage._sql.ExecNonQuery("INSERT INTO cart (name,count,kalaprice,timer,countall,idd) VALUES ('x',1,1000,4102444800000,1,1)");
        go(h, "button2", search.class);
        assertEquals("1", search.mostCurrent._badge._lblbadge.getText());
        h.tap("button4");
        assertEquals("برای استفاده از این ویژگی باید ثبت نام کنید و یا با نام کابری خود وارد شوید", h.toast());
        h.until(() -> h.top() instanceof regester);
        h.back();
        go(h, "button2", search.class);
        go(h, "button3", cart.class);
        h.back();
        go(h, "button2", search.class);
        go(h, "button5", firspage.class);
        // Going home from search leaves no search screen on the stack.
        assertTrue(h.stack.stream().noneMatch(c -> c.get() instanceof search));
    }

    /** Buying rests on the shop's hours (unless open 24 h) and the product's stock; cancel adds nothing. */
    @Test
    public void shopHoursAndStockGateTheBuyDialog() {
        // 15:00 falls between the two shifts, so the shop selling the apples is closed.
        clock(15, 0);
        Host h = open();
        search(h, "سیب");
        buy(h, 1);
        assertEquals("در حال حاضر این فروشگاه تعطیل میباشد. ساعات کاری این فروشگاه از ساعت 08:00_13:00 تا 17:00_21:00 میباشد ", h.toast());
        search(h, "پنیر");
        buy(h, 1);
        assertEquals("این محصول موجود نمیباشد", h.toast());
        // 10:30 is inside the morning shift; going home and back opens search afresh before the
        // next buy.
        clock(10, 30);
        go(h, "button5", firspage.class);
        go(h, "button2", search.class);
        search(h, "سیب");
        buy(h, 1);
        assertEquals("1", ((TextView) h.find("et_count", 0)).getText().toString());
        h.answer(-2);
        // Cancel adds nothing, so group_concat finds no row and gives null.
        assertEquals(null, cart("name"));
    }
}
