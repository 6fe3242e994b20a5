/*
 * Exercises showkala, the product screen, reached either from a home list through open() or by
 * setting showkala._postid and launching it directly. loaded() counts the screen ready once its
 * price label has text, since the fields fill from the server's reply. Buying goes through btnbuy
 * and a dialog answered with h.answer. Afterwards the cart table in firspage._sql and the screen's
 * badge are checked. Whether the dialog appears at all rests on the shop being open, its hours
 * (set through firspage._nowtime) and the stock.
 */
package ir.synedex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** showkala: the product from the server, its stock, its colour or size, and buying it as the lists do. */
@RunWith(RobolectricTestRunner.class)
public class ProductTest {
    /** Opens a list from home and taps its row; waits for the product. */
    static void open(Host h, String list, int row) {
        while (!(h.top() instanceof firspage)) h.back();
        // Backing out to firspage first lets open() be called from any screen, as the
        // colour-and-size test does twice.
        h.tap(list);
        // The rows load after a reply, so the list must hold at least row children before that row
        // is tapped.
        h.until(() -> ((ViewGroup) h.find("lv", 0)).getChildCount() >= row);
        h.tap("lv", row);
        loaded(h);
    }

    static void loaded(Host h) {
        // Any price text, including the out-of-stock word, means the reply has been shown.
        h.until(() -> h.top() instanceof showkala && showkala.mostCurrent._lblprice.getText().length() > 0);
    }

    static boolean buyShown() {
        // The test reads the view's own visibility: an unavailable product hides the buy button.
        return ((View) showkala.mostCurrent._btnbuy.getObject()).getVisibility() == View.VISIBLE;
    }

    /** The colour of the swatch beside a row's "رنگ: ..." label (child 4 of the row, in cart and invoice alike). */
    static int swatch(Host h, String text) {
        // The row is reached through its label's parent; child 4 must carry a ColorDrawable
        // background or the cast fails.
        return ((ColorDrawable) ((ViewGroup) h.find(text, 0).getParent()).getChildAt(4).getBackground()).getColor();
    }

    @Test
    public void plainProductShowsPriceShopStockAndIsAddedOnce() {
        Host h = BrowseTest.home();
        open(h, "لبنیات", 1);
        String s = h.screen();
        assertTrue(s, s.contains("lblname \"شیر کم چرب\"") && s.contains("lblprice \"12,000 تومان\"") && s.contains("\"15,000 تومان\"")
                && s.contains("lblshop \"فروشنده: فروشگاه مهر\"") && s.contains("lblcount \"موجودی: 20 عدد\""));
        // btnbuy opens the count dialog, + raises the count to two, and answer(-1) presses the
        // positive button.
        h.tap("btnbuy");
        h.tap("+");
        h.answer(-1);
        assertEquals(AddToCartTest.ADDED, h.toast());
        // count, price, seller, token, stock, extra fields and colour joined by '|'; the empty
        // colour and zero extras mark a plain product.
        assertEquals("2|12000|فروشگاه مهر|fcm-mehr|20||0|0", AddToCartTest.cart("count||'|'||kalaprice||'|'||salesman||'|'||token||'|'||countall||'|'||ex_f||'|'||ex_ftyp||'|'||color", 1));
        assertEquals("1", showkala.mostCurrent._badge._lblbadge.getText());
        // A second buy of the same product is refused with the already-in-cart toast, leaving one
        // row.
        h.tap("btnbuy");
        h.answer(-1);
        assertEquals(AddToCartTest.THERE, h.toast());
        assertEquals("1", firspage._sql.ExecQuerySingleResult("SELECT count(*) FROM cart"));
    }

    @Test
    public void outOfStockShowsNotAvailableWithoutBuy() {
        Host h = BrowseTest.home();
        open(h, "لبنیات", 3); // پنیر سفید, stock 0
        assertEquals("ناموجود", showkala.mostCurrent._lblprice.getText());
        assertFalse(buyShown());
    }

    @Test
    public void colourAndSizeArePickedThenShowInCartAndInvoice() throws Exception {
        Host h = CartTest.home("ali");
        open(h, "پوشاک", 1); // تی شرت نخی: colours
        h.tap("btnbuy");
        // A coloured product cannot be bought before a colour is chosen: there is a prompt and no
        // dialog.
        assertEquals("لطفا رنگ مورد نظر را انتخاب کنید", h.toast());
        assertFalse(AddToCartTest.dialog());
        h.tap("آبی");
        assertEquals("رنگ: آبی", showkala.mostCurrent._lblchoice.getText());
        h.tap("btnbuy");
        h.answer(-1);
        open(h, "میوه و سبزی", 2); // موز: sizes, its shop open 08:00-13:00
        // The time is set after the screen opens, so the hours check uses 12:00, inside the
        // morning shift.
        firspage._nowtime = "12:00";
        h.tap("ریز");
        h.tap("btnbuy");
        h.answer(-1);
        assertEquals("2", showkala.mostCurrent._badge._lblbadge.getText());
        h.tap("carticon");
        h.until(() -> h.top() instanceof cart && !cart._stt.isEmpty());
        assertTrue(h.screen(), h.screen().contains("\"سایز: ریز\""));
        // 0xff0000ff is opaque blue in ARGB, the swatch for the chosen colour, checked again on
        // the invoice below.
        assertEquals(0xff0000ff, swatch(h, "رنگ: آبی"));
        h.tap("lblnext");
        h.tap("accept");
        h.until(() -> h.top() instanceof prepayment1 && !prepayment1.mostCurrent._finalprice.getText().isEmpty());
        h.tap("homep");
        h.tap("takmilpardakht");
        h.answer(-1);
        // The invoice is ready once its item list holds both products.
        h.until(() -> h.top() instanceof factordetail && factordetail.mostCurrent._itemlist.getSize() == 2);
        assertTrue(h.screen(), h.screen().contains("\"سایز: ریز\""));
        assertEquals(0xff0000ff, swatch(h, "رنگ: آبی"));
    }

    /** The lists' rules: a shop that is not faal sells nothing; an hours-bound shop sells strictly within a shift. */
    @Test
    public void shutOrClosedShopRefusesTheDialog() {
        Host h = BrowseTest.home();
        showkala._postid = 8; // شلوار جین: پوشاک نو, faal 0
        h.launch(new Intent(RuntimeEnvironment.getApplication(), showkala.class));
        loaded(h);
        h.tap("btnbuy");
        assertEquals("در حال حاضر امکان خرید از این فروشگاه وجود ندارد", h.toast());
        h.back();
        open(h, "میوه و سبزی", 1); // سیب قرمز: 08:00-13:00 and 17:00-21:00
        // Only 9:30 and 18:30 lie strictly inside a shift; 8:00 and 13:00 sit on a bound, 15:00 is
        // between shifts and 21:30 is past the last, so those get the closed toast.
        for (String t : new String[] {"9:30", "18:30", "8:00", "13:00", "15:00", "21:30"}) {
            firspage._nowtime = t;
            h.tap("btnbuy");
            assertEquals(t, t.equals("9:30") || t.equals("18:30"), AddToCartTest.dialog());
            // answer(-2) cancels, so no row is added, which the final count of 0 confirms.
            if (AddToCartTest.dialog()) h.answer(-2);
            else assertTrue(h.toast(), h.toast().startsWith("در حال حاضر این فروشگاه تعطیل میباشد"));
        }
        assertEquals("0", firspage._sql.ExecQuerySingleResult("SELECT count(*) FROM cart"));
    }
}
