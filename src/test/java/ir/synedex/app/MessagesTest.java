/*
 * Checks how the signed-in user's messages reach the profile screen, and the unread count that
 * cart, search and the drawer show as badges. userTab signs in through CartTest.home, opens the
 * drawer's profile image and waits for the orders list to fill. Pushes are delivered through
 * PushTest.push. The results are then read back from profile's static _mesc and its messages
 * panel. rows() flattens that panel's text views into one string, each followed by '|', which is
 * compared with NEWEST_FIRST.
 */
package ir.synedex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The user's messages on profile: a push for the user, the count the badges show, the tabs the drawer asks for. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    /**
     * Each message and its date are one row's text, newest row first, each followed by '|' exactly
     * as rows() builds it.
     */
    static final String NEWEST_FIRST = "سفارش 23456 در انتظار پرداخت است\n1403/01/20|کد تخفیف OFF10 برای خرید بعدی شما\n1403/01/15|"
            + "سفارش 12345 شما ارسال شد\n1403/01/10|";

    /** Signed in as ali (three messages on the server), on profile from the drawer's profile image. */
    static Host userTab() {
        Host h = CartTest.home("ali");
        h.tap("meno");
        h.tap("profile image");
        h.until(() -> h.top() instanceof profile && ((ViewGroup) profile.mostCurrent._orders.getPanel().getObject()).getChildCount() >= 2); // other tests add orders too
        return h;
    }

    static String rows() {
        StringBuilder sb = new StringBuilder();
        ViewGroup g = (ViewGroup) profile.mostCurrent._messages.getPanel().getObject();
        // Every child is cast to TextView, so the panel must hold only text rows.
        for (int i = 0; i < g.getChildCount(); i++) sb.append(((TextView) g.getChildAt(i)).getText()).append('|');
        return sb.toString();
    }

    /** The badge beside the drawer's "پیام ها" ("" when it has none). */
    static String drawerBadge(Host h) {
        // The drawer is opened first so the label can be found.
        h.tap("meno");
        ViewGroup row = (ViewGroup) h.find("پیام ها", 0).getParent();
        // The badge is the third child of the label's row; with two children or fewer the row has
        // none and "" is returned.
        return row.getChildCount() > 2 ? ((TextView) row.getChildAt(2)).getText().toString() : "";
    }

    @Test
    public void profileImageShowsUserAndOrdersAndAPushCountsTheMessagesForTheBadges() throws Exception {
        Host h = userTab();
        assertTrue(h.screen(), h.screen().contains("lbluser \"ali - علی احمدی\"") && h.screen().contains("فاکتور : 12345"));
        assertFalse(profile.mostCurrent._messages.getVisible());
        PushTest.push(h, "/topics/generalanishop", "پیام", "سفارش شما ارسال شد");
        assertTrue(h.top() instanceof profile && profile.mostCurrent._orders.getVisible()); // the shown tab stays
        h.back();
        CartTest.open(h);
        // The push raised the count to 3, and each screen opened afterwards shows it on its badge.
        assertEquals("3", ((TextView) cart.mostCurrent._badgemes._lblbadge.getObject()).getText().toString());
        h.back();
        h.tap("button2");
        assertEquals("3", search.mostCurrent._badgemes._lblbadge.getText());
        h.back();
        BrowseTest.drawer(h, BrowseTest.NEWEST); // a screen opened after the push builds its drawer with the count
        assertEquals("3", drawerBadge(h));
    }

    @Test
    public void openingTheNotificationListsNewestFirstAndClearsTheCount() throws Exception {
        Host h = userTab();
        PushTest push = new PushTest();
        Notification n = PushTest.push(h, "/topics/generalanishop", "پیام", "سفارش شما ارسال شد");
        h.back();
        // tap follows the notification's content intent; landing on profile lists the messages and
        // clears the count.
        assertEquals(profile.class, push.tap(h, n));
        assertEquals(NEWEST_FIRST, rows());
        assertFalse(profile.mostCurrent._orders.getVisible());
        // _mesc is kept as a string, so a cleared count reads "0".
        assertEquals("0", profile._mesc);
        h.back();
        CartTest.open(h);
        // With the count at zero the cart's message badge is hidden rather than showing 0.
        assertFalse(cart.mostCurrent._badgemes._lblbadge.getVisible());
    }

    /** The drawer sets the tab just after StartActivity: the messages follow the profile image's tab 2. */
    @Test
    public void drawerMessagesAfterProfileImageShowsTheMessages() {
        Host h = userTab();
        h.back();
        BrowseTest.drawer(h, "پیام ها");
        // The rows come from the server, so the wait needs a non-empty list as well as profile on
        // top.
        h.until(() -> h.top() instanceof profile && !rows().isEmpty());
        assertTrue(profile.mostCurrent._messages.getVisible() && !profile.mostCurrent._orders.getVisible());
    }

    /** A push while another screen is in front brings profile up on the messages, so none is left unlisted. */
    @Test
    public void pushFromHomeListsTheMessagesAndLeavesNoCount() {
        Host h = CartTest.home("ali");
        PushTest.push(h, "/topics/generalanishop", "پیام", "سفارش شما ارسال شد");
        assertTrue(h.screen(), h.top() instanceof profile);
        assertEquals(NEWEST_FIRST, rows());
        assertEquals("0", profile._mesc);
    }
}
