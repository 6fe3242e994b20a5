/*
 * Robolectric tests that start the app through Host and move through the home lists, the drawer
 * and the list screens, checking which activity is on top, the stored preferences and the order of
 * the loaded rows. home waits for the home screen's shop list before any test starts, and h.until
 * polls because the lists load after the screens open. titles turns a list into a string of row
 * titles joined by '|', so the tests can check order with startsWith, contains or equals.
 * Host.server.down lets a test make the server requests fail. AddToCartTest and CartTest reuse
 * home, open and the same card layout.
 */
package ir.synedex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager;

/** Browsing: the home lists, the drawer, allpost, showbycatagory, salesmans and showkala, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
    /**
     * Drawer item labels; allpost also shows some of them as its screen title.
     */
    static final String NEWEST = "جدیدترین ها", MOST_VISITED = "پربازدید ترین ها", VIP = "پیشنهاد ویژه آنی شاپ";

    static Host home() {
        Host h = new Host();
        h.start();
        // The shop name appears only after the home lists have loaded, so waiting for it means the
        // home data is on screen.
        h.until(() -> h.top() instanceof firspage && h.screen().contains("فروشگاه مهر"));
        return h;
    }

    static void drawer(Host h, String item) {
        h.tap("meno");
        h.tap(item);
    }

    /** The title texts of the list's rows, top to bottom (a row's card: 0 price, 1 title, ...). */
    static String titles(Host h, String list) {
        StringBuilder sb = new StringBuilder();
        ViewGroup g = (ViewGroup) h.find(list, 0);
        // A row whose first child is not a group with a TextView at index 1 adds nothing, so such
        // rows do not show up in the result.
        for (int i = 0; i < g.getChildCount(); i++) {
            View card = ((ViewGroup) g.getChildAt(i)).getChildAt(0);
            if (card instanceof ViewGroup && ((ViewGroup) card).getChildAt(1) instanceof TextView)
                sb.append(((TextView) ((ViewGroup) card).getChildAt(1)).getText()).append('|');
        }
        return sb.toString();
    }

    @Test
    public void homeListsOpenCategoryAndShopAndBottomBar() {
        Host h = home();
        // On a fresh start the stored sort type is pishfarz.
        assertEquals("pishfarz", new PreferenceManager().GetString("typesort"));
        h.tap("لبنیات");
        assertTrue(h.top() instanceof showbycatagory);
        assertEquals(1, showbycatagory._id);
        h.until(() -> titles(h, "lv").startsWith("شیر کم چرب|"));
        assertTrue(h.screen(), h.screen().contains("lbl \"لبنیات\""));
        h.back();
        h.tap("میوه سرا");
        assertTrue(h.top() instanceof salesmans);
        assertEquals("میوه سرا", new PreferenceManager().GetString("sal"));
        h.until(() -> titles(h, "recycler").contains("گوجه فرنگی|موز|"));
        h.back();
        // Set before the tap, so the category screen that opens next reads the flag and returns
        // the four dairy items from the dearest down.
        new PreferenceManager().SetBoolean("rd_geroon", true); // a sort flag: the category comes from sort.php, dearest first
        h.tap("لبنیات");
        h.until(() -> titles(h, "lv").equals("کره حیوانی|پنیر سفید|ماست پرچرب|شیر کم چرب|"));
        h.back();
        h.tap("button3");
        assertTrue(h.top() instanceof cart);
    }

    @Test
    public void drawerOpensFromEachScreenAndNavigates() {
        Host h = home();
        drawer(h, VIP);
        h.until(() -> titles(h, "lv").equals("کره حیوانی|تی شرت نخی|سیب قرمز|شیر کم چرب|"));
        assertTrue(h.screen().contains("lbl \"" + VIP + "\""));
        drawer(h, MOST_VISITED);
        h.until(() -> titles(h, "lv").startsWith("سیب قرمز|موز|شیر کم چرب|"));
        // Moving between drawer items from allpost leaves exactly one allpost on the stack instead
        // of stacking a new one each time.
        assertEquals(1, h.stack.stream().filter(c -> c.get() instanceof allpost).count());
        drawer(h, "پرفروشترین ها"); // the products that orders hold (the seed's: 1, 3, 4, 7), not the most visited
        h.until(() -> titles(h, "lv").contains("پنیر سفید|") && !titles(h, "lv").contains("ماست پرچرب"));
        assertTrue(h.screen().contains("lbl \"پرفروشترین ها\""));
        drawer(h, "خانه");
        assertTrue(h.top() instanceof firspage);
        h.tap("لبنیات");
        drawer(h, "درباره ما");
        assertTrue(h.screen(), h.top() instanceof aboute && h.screen().contains("نسخه " + main._appversion));
        h.tap("back");
        drawer(h, "پیام ها");
        assertTrue(h.top() instanceof regester);
        h.back();
        h.tap("meno");
        ((ViewGroup) h.find("نام کاربری شما", 0).getParent().getParent()).getChildAt(0).performClick(); // the profile image
        h.settle();
        assertTrue(h.top() instanceof regester);
        // The user is stored while regester is on top; the drawer seen next shows log out only
        // because a new screen opens after this.
        new PreferenceManager().SetString("username", "ali");
        h.back();
        drawer(h, NEWEST); // the drawer is built when a screen opens: log out shows for a user signed in by then
        drawer(h, "خارج شدن از پروفایل");
        assertEquals("", new PreferenceManager().GetString("username"));
        assertTrue(h.screen(), h.stack.isEmpty()); // finishAffinity closes the whole task
    }

    @Test
    public void allpostListSortRefreshAndCart() throws Exception {
        Host h = home();
        drawer(h, NEWEST);
        h.until(() -> titles(h, "lv").startsWith("کره حیوانی|شلوار جین|تی شرت نخی|"));
        assertTrue(h.screen().contains("lbl \"تازه ها\""));
        h.tap("sort");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Choosing the cheapest sort also stores the sort type as dasti.
        h.answer(3); // cheapest first
        h.until(() -> titles(h, "lv").startsWith("گوجه فرنگی|سیب قرمز|موز|"));
        assertEquals("dasti", new PreferenceManager().GetString("typesort"));
        // A pull to refresh keeps the chosen order and leaves six items in allpost's list.
        h.pull("lv");
        assertTrue(titles(h, "lv").startsWith("گوجه فرنگی|سیب قرمز|موز|"));
        assertEquals(6, allpost.mostCurrent._itemlist.getSize());
        h.tap("carticon");
        assertTrue(h.top() instanceof cart);
    }

    /** A pull while the server fails: the spinner stops and the user is told to try again, on each list. */
    @Test
    public void failedPullStopsTheSpinnerAndSaysTryAgain() throws Exception {
        Host h = home();
        for (String[] l : new String[][] {{null, "lv"}, {"لبنیات", "lv"}, {"میوه سرا", "recycler"}}) {
            // The server works while the list opens and fails only for the pull; the toast reset
            // stops a toast from an earlier list from matching.
            Host.server.down = false;
            AddToCartTest.open(h, l[0], l[1]);
            Host.server.down = true;
            ShadowToast.reset();
            h.pull(l[1]);
            assertEquals(l[1], "دوباره تلاش کنید", h.toast());
            // The pull failed, but the refresh spinner must have stopped.
            assertFalse(h.refresh(l[1]).isRefreshing());
        }
    }

    @Test
    public void emptyCategoryShowsImageAndBackReturnsHome() {
        Host h = home();
        h.tap("لوازم خانگی");
        // An empty category shows a back button, and its list is hidden.
        h.until(() -> h.screen().contains("\"بازگشت\""));
        assertTrue(h.find("lv", 0).getVisibility() != View.VISIBLE);
        h.tap("بازگشت");
        assertTrue(h.top() instanceof firspage);
    }

    @Test
    public void shopHeaderAndParallaxToolbar() {
        Host h = home();
        h.tap("فروشگاه مهر");
        h.until(() -> titles(h, "recycler").contains("کره حیوانی|"));
        TextView headerTitle = (TextView) ((ViewGroup) salesmans.mostCurrent._header.getObject()).getChildAt(1);
        assertEquals("فروشگاه مهر", headerTitle.getText().toString());
        android.graphics.drawable.Drawable bar = h.find("toolbar", 0).getBackground();
        // The toolbar background starts fully transparent at the top of the shop; a 150 pixel
        // scroll makes it partly opaque while the header title stays the same.
        assertEquals(0, bar.getAlpha());
        ((androidx.recyclerview.widget.RecyclerView) h.find("recycler", 0)).scrollBy(0, 150);
        h.settle();
        assertTrue(bar.getAlpha() > 80 && bar.getAlpha() < 255);
        assertEquals("فروشگاه مهر", headerTitle.getText().toString());
        h.tap(String.valueOf((char) 0xe5c4)); // the back arrow
        assertTrue(h.top() instanceof firspage);
    }

    @Test
    public void productOpensShowkalaWithItsTitle() {
        Host h = home();
        h.tap("میوه و سبزی");
        h.until(() -> titles(h, "lv").startsWith("سیب قرمز|"));
        h.tap("lv", 1);
        assertTrue(h.top() instanceof showkala);
        // Row 1 of میوه و سبزی opens showkala with post id 4 and _actives set to 1.
        assertEquals(4, showkala._postid);
        assertEquals(1, showkala._actives);
        assertTrue(h.screen().contains("lbl \"سیب قرمز\""));
        h.tap("back");
        assertTrue(h.top() instanceof showbycatagory);
    }
}
