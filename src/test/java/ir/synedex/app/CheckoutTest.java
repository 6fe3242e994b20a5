/*
 * Drives checkout under Robolectric through Host: it signs in, fills the cart, and walks the bill,
 * the payment choice, the gateway pages and the invoice. Each step checks labels, the statics that
 * prepayment1 and payments hand on, toasts, and the messages the shop server records. checkout()
 * reaches prepayment1 through cart and rules as a user does, while bill() sets prepayment1's
 * statics and opens it directly. The server keeps orders and messages from earlier tests, so
 * counts are read before the step under test and compared afterwards.
 */
package ir.synedex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Checkout after the cart: rules, the bill and its codes, paying on delivery or online, the invoice and the small screens. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {
    /** Signed in as ali (district 1), two rows in the cart (78,000), through cart and rules to prepayment1. */
    static Host checkout() throws Exception {
        // The two rows below come to 2 × 12,000 + 3 × 18,000 = 78,000, the cart total every
        // checkout() test starts from.
        Host h = CartTest.home("ali");
        CartTest.add("شیر کم چرب", 2, 12000, "فروشگاه مهر", "mehr", CartTest.LATER, 20, 1);
        CartTest.add("گوجه فرنگی", 3, 18000, "میوه سرا", "miveh", CartTest.LATER, 3, 6);
        // button3 opens the cart, and the wait lasts until cart has filled _stt; tapping lblnext
        // earlier would find nothing to check out.
        h.tap("button3");
        h.until(() -> h.top() instanceof cart && !cart._stt.isEmpty());
        h.tap("lblnext");
        h.tap("accept");
        // An empty _finalprice means the delivery fee has not been worked out yet, so the wait
        // holds until the bill shows a total.
        h.until(() -> h.top() instanceof prepayment1 && !prepayment1.mostCurrent._finalprice.getText().isEmpty());
        return h;
    }

    /** Opens prepayment1 as rules does, for this district and cart total, and returns it once the fee is in. */
    static Host bill(Host h, int district, int total) {
        prepayment1._disctrict = district;
        prepayment1._cartprice = total;
        h.launch(new Intent(RuntimeEnvironment.getApplication(), prepayment1.class));
        // Two rows in _takhfiflist means both discount codes have come from the server; for
        // district 0 no total is ever shown, so that case waits for the codes alone.
        h.until(() -> prepayment1.mostCurrent._takhfiflist.getSize() == 2 && (district == 0 || !prepayment1.mostCurrent._finalprice.getText().isEmpty()));
        return h;
    }

    /**
     * Joins the delivery label, the total label and payments._finalpricep with "|", so one
     * assertEquals checks what the screen shows and the number handed to payment together.
     */
    static String fee(Host h) {
        return prepayment1.mostCurrent._peik.getText() + "|" + prepayment1.mostCurrent._finalprice.getText() + "|" + payments._finalpricep;
    }

    @Test
    public void payOnDeliveryOrdersNotifiesShopsAndShowsInvoice() throws Exception {
        Host h = checkout();
        // 78,000 for the cart plus a 15,000 fee in district 1 gives 93,000; the labels end in a
        // space after the currency word.
        assertEquals("15,000 تومان |93,000 تومان |93000", fee(h));
        h.tap("takmilpardakht");
        // Paying with no method chosen is refused with a toast asking to pick one.
        assertEquals("لطفا یکی از شیوه های پرداخت رو انتخاب کنید", h.toast());
        // Later, only the messages sent after this count are examined.
        int sent = Host.server.fcmMessages().size();
        // homep chooses paying on delivery.
        h.tap("homep");
        Host.server.down = true;
        h.tap("takmilpardakht");
        // With the server down the order fails with a "try again" toast, and the loading text must
        // not stay on screen.
        assertEquals("دوباره تلاش کنید", h.toast());
        assertFalse(h.screen(), h.screen().contains("در حال دریافت اطلاعات"));
        Host.server.down = false;
        h.back(); // home; the bill again, with a second row of the first shop
        CartTest.add("کره حیوانی", 1, 150000, "فروشگاه مهر", "mehr", CartTest.LATER, 12, 9);
        // 78,000 + 150,000 = 228,000 for the three rows, opened for district 1.
        bill(h, 1, 228000).tap("homep");
        h.tap("takmilpardakht");
        assertTrue(h.screen(), h.screen().contains("سفارش شما ثبت شد"));
        // Each shop appears once, in cart order and followed by "-", even though the first shop
        // has two rows.
        assertEquals("فروشگاه مهر-میوه سرا-|mehr-miveh-", payments._sss + "|" + payments._adm);
        // Pressing the positive button of the order dialog opens the invoice for this order.
        h.answer(-1);
        h.until(() -> h.top() instanceof factordetail && factordetail.mostCurrent._itemlist.getSize() == 3);
        // The invoice shown is the one for the token the order got.
        assertEquals(payments._token, factordetail._factor);
        assertEquals("228,000 تومان ", factordetail.mostCurrent._facp.getText());
        // The cart is empty once the order is placed.
        assertEquals(0, cod._count(factordetail.processBA));
        List<String> fcm = Host.server.fcmMessages().subList(sent, Host.server.fcmMessages().size());
        // One message per shop, not per row: two shops give two messages for three rows.
        assertEquals(2, fcm.size());
        assertTrue(fcm.get(0), fcm.get(0).contains("\"to\":\"fcm-mehr\"") && fcm.get(0).contains("شما یک سفارش پرداخت در درب منزل دارید"));
    }

    @Test
    public void onlinePaymentOpensGatewayAndReturnNotifiesShopsAndReloadsInvoice() throws Exception {
        Host h = checkout();
        // zarpay chooses paying online.
        h.tap("zarpay");
        h.tap("takmilpardakht");
        // The app hands the gateway address to another app, which Host records in outside, and it
        // empties the cart table as it does so.
        h.until(() -> !h.outside.isEmpty() && firspage._sql.ExecQuerySingleResult("SELECT count(*) FROM cart").equals("0"));
        String gateway = h.outside.get(0).getDataString();
        assertEquals(Intent.ACTION_VIEW, h.outside.get(0).getAction());
        String page = h.open(gateway);
        // 93,000 is the 78,000 cart plus the 15,000 district-1 fee.
        assertTrue(page, page.startsWith("Payment gateway Order " + payments._token + " Amount 93000 toman Pay Cancel"));
        int sent = Host.server.fcmMessages().size();
        // The first link is pay; it is followed by a newline and indent from Host.open, hence
        // trim.
        h.open(page.split("link: ")[1].trim()); // pay
        // Paying leads back into the app by a redirect to a link Host hands to the system, which
        // opens the invoice with a success dialog.
        assertTrue(h.screen(), h.top() instanceof factordetail && h.screen().contains("پرداخت شما با موفقیت انجام شد"));
        h.answer(-1);
        h.until(() -> factordetail.mostCurrent._itemlist.getSize() == 2);
        // The invoice total is the rows alone, 78,000, without the delivery fee.
        assertEquals("78,000 تومان ", factordetail.mostCurrent._facp.getText());
        List<String> fcm = Host.server.fcmMessages().subList(sent, Host.server.fcmMessages().size());
        assertEquals(2, fcm.size());
        // The second message goes to the second shop and reports a paid order, unlike the
        // pay-on-delivery text.
        assertTrue(fcm.get(1), fcm.get(1).contains("\"to\":\"fcm-miveh\"") && fcm.get(1).contains("شما یک سفارش پرداخت شده دارید"));
        h.launch(new Intent(RuntimeEnvironment.getApplication(), aboute.class));
        h.back(); // the invoice resumes: the link is not handled again
        assertFalse(h.screen(), h.screen().contains("پرداخت شما با موفقیت انجام شد"));
        // Resuming sent no further messages.
        assertEquals(sent + 2, Host.server.fcmMessages().size());
        // The cancel link is the last one, so nothing follows it and no trim is needed.
        h.open(page.split("link: ")[2]); // cancel
        assertTrue(h.screen(), h.screen().contains("پرداخت لغو شد"));
        h.answer(-1);
        // Answering the cancel dialog leaves the invoice screen.
        assertFalse(h.top() instanceof factordetail);
    }

    @Test
    public void unpaidOrderFromProfileShowsLinesAndPaysThroughGateway() throws Exception {
        Host h = CartTest.home("ali");
        // button1 opens the profile, whose order list is filled from the server.
        h.tap("button1");
        h.until(() -> h.top() instanceof profile && profile.mostCurrent._orders.getPanel().getSize() >= 2); // other tests add orders too
        h.until(() -> h.screen().contains("ali - علی احمدی"));
        // The screen text puts each label in quotes, so the row is matched with its quotes.
        assertTrue(h.screen(), h.screen().contains("\"فاکتور : 12345 - 274,000 تومان\""));
        // The unpaid order is tapped by its row text, listed at 112,000.
        h.tap("فاکتور : 23456 - 112,000 تومان - در انتظار پرداخت");
        h.until(() -> h.top() instanceof factordetail && factordetail.mostCurrent._itemlist.getSize() == 2);
        assertTrue(h.screen(), h.screen().contains("ناموجود") && h.screen().contains("در انتظار پرداخت") && h.screen().contains("35,000 تومان "));
        assertEquals("70,000 تومان ", factordetail.mostCurrent._facp.getText()); // as the rows show: 2 × 35,000 and nothing for the unavailable one
        Host.server.down = true;
        // While the server is down, both the pay button and a pull on the list must fail with a
        // "try again" toast.
        h.tap("btnpay");
        h.pull("lv");
        assertEquals("دوباره تلاش کنید", h.toast());
        // Neither the loading text nor the pull-to-refresh spinner may remain after the failure.
        assertFalse(h.screen(), h.screen().contains("در حال دریافت اطلاعات") || h.refresh("lv").isRefreshing());
        Host.server.down = false;
        h.tap("btnpay");
        h.until(() -> !h.outside.isEmpty());
        String page = h.open(h.outside.get(0).getDataString());
        // The gateway is asked for 70,000, the total the invoice shows, not the 112,000 listed in
        // the profile.
        assertTrue(page, page.contains("Order 23456 Amount 70000 toman"));
        h.open(page.split("link: ")[1].trim()); // pay: the invoice shown before is loaded again
        h.answer(-1);
        h.until(() -> factordetail.mostCurrent._itemlist.getSize() == 2);
        assertEquals("70,000 تومان ", factordetail.mostCurrent._facp.getText());
    }

    @Test
    public void deliveryFeeFollowsTheDistrictThresholds() throws Exception {
        Host h = CartTest.home("ali");
        // Pairs of district and cart total; the expected fee for each pair is at the same index of
        // want.
        int[][] cases = {{1, 78000}, {1, 150000}, {2, 150000}, {2, 200000}, {3, 100000}, {4, 600000}};
        String[] want = {"15,000 تومان |93,000 تومان |93000", "رایگان|150,000 تومان |150000",
                "10,000 تومان |160,000 تومان |160000", "رایگان|200,000 تومان |200000",
                "20,000 تومان |120,000 تومان |120000", "رایگان|600,000 تومان |600000"};
        for (int i = 0; i < cases.length; i++) {
            bill(h, cases[i][0], cases[i][1]);
            assertEquals("district " + cases[i][0], want[i], fee(h));
            // Closing prepayment1 before the next case means each bill() starts a fresh screen.
            h.back();
        }
        bill(h, 0, 78000);
        // District 0 gets no fee and no total at all.
        assertEquals("", prepayment1.mostCurrent._finalprice.getText());
    }

    static String discounted() {
        // Like fee(), but with the discount label first, so one comparison covers the discount,
        // the shown total and the total sent on.
        return prepayment1.mostCurrent._disprice.getText() + "|" + prepayment1.mostCurrent._finalprice.getText() + "|" + payments._finalpricep;
    }

    /**
     * Types a code into the discount box and applies it, showing any toast the check produces.
     */
    void code(Host h, String text) {
        h.type("discount", text);
        h.tap("btndiscount");
    }

    @Test
    public void discountCodesCheckEmptyNameMinimumUseAndExpiry() throws Exception {
        // Bill for district 1 with a 40,000 cart, so the 15,000 fee applies.
        Host h = bill(CartTest.home("ali"), 1, 40000);
        code(h, "");
        assertEquals(" کد تخفیف را وارد کنید", h.toast());
        code(h, "XYZ");
        assertEquals("کدی با این نام وجود ندارد", h.toast());
        code(h, "OFF10");
        // OFF10 needs a purchase of at least 50,000, and 40,000 falls short.
        assertTrue(h.toast(), h.toast().startsWith("حداقل میزان خرید شما برای استفاده از این تخفیف باید 50,000"));
        code(h, "آنی شاپ");
        // 40,000 + 15,000 − 5,000 = 50,000; the discount label has no space before the currency
        // word.
        assertEquals("5,000تومان |50,000 تومان |50000", discounted()); // the cart and the fee, less the code
        // The discount is handed to payments as text.
        assertEquals("5000", payments._discount);
        // Once a code is taken, its button is disabled, so a second code cannot be applied on this
        // bill.
        assertFalse(((android.view.View) prepayment1.mostCurrent._btndiscount.getObject()).isEnabled());
        h.back();
        bill(h, 1, 160000); // free delivery: the code comes off the cart alone
        code(h, "OFF10");
        // 160,000 with no fee, less OFF10's 10,000, gives 150,000.
        assertEquals("10,000تومان |150,000 تومان |150000", discounted());
        h.back();
        // With _firsdis and _disc both 1, prepayment1 treats the code as already used.
        prepayment1._firsdis = 1;
        prepayment1._disc = 1;
        bill(h, 1, 60000);
        code(h, "آنی شاپ");
        assertEquals("شما قبلا از کد تخفیف خود استفاده کرده اید", h.toast());
        h.back();
        // Clearing _disc alone lets the next check reach the expiry rule.
        prepayment1._disc = 0;
        bill(h, 1, 60000);
        ((prepayment1._takhfif) prepayment1.mostCurrent._takhfiflist.Get(0)).timer = 1; // the code has run out
        // With the first loaded code's timer set to 1, OFF10 is refused as expired.
        code(h, "OFF10");
        assertEquals("تاریخ این کد تخفیف منقضی گردیده است", h.toast());
    }

    @Test
    public void favouritesOpenFromHomeSignedIn() throws Exception {
        Host h = CartTest.home("ali");
        // Signed in, button4 opens the favourites, and its back button returns to the home screen.
        h.tap("button4");
        assertTrue(h.screen(), h.top() instanceof fav);
        h.tap("back");
        assertTrue(h.screen(), h.top() instanceof firspage);
    }
}
