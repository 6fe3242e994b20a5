/*
 * Drives the signed-out login and registration screen through a Host. Each test starts from
 * open(), which waits for the home screen, taps its button4 and waits for regester to be on top.
 * The tests type into named fields and tap named buttons. They then read back the toast, the
 * helper label a Hitex_TextFieldBoxes shows under a field, or the username kept in preferences.
 * regester.mostCurrent gives the live screen's widgets, so those reads only hold once open() has
 * returned. Server calls go to Host.server, whose down flag makes them fail.
 */
package ir.synedex.app;

import static org.junit.Assert.*;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager;
import com.example.hitex_textfieldboxes.Hitex_TextFieldBoxes;

/** The login and registration screen, opened signed out from the home screen's favourites button. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * One message serves every field's length check, so each test reads it from the particular box
     * it expects to be at fault.
     */
    static final String BAD_LENGTH = "تعداد کاراکتر های وارد شده صحیح نیست";

    /**
     * Both waits matter: the first keeps the tap from landing before the home screen is up, the
     * second lets callers read regester.mostCurrent at once.
     */
    static Host open() {
        Host h = new Host();
        h.start();
        h.until(() -> h.top() instanceof firspage);
        h.tap("button4");
        h.until(() -> h.top() instanceof regester);
        return h;
    }

    /**
     * The message sits in the helper label of the TextFieldBoxes inside the wrapper, so it reads
     * whatever the screen last set there for that field.
     */
    static String error(Hitex_TextFieldBoxes box) {
        return box.getObject().getTextFieldBoxes().getHelperLabel().getText().toString();
    }

    /**
     * The tests expect an empty string here whenever nobody has signed in.
     */
    static String pref() {
        return new PreferenceManager().GetString("username");
    }

    @Test
    public void loginStoresTheUsernameAndCloses() throws Exception {
        Host h = open();
        h.type("loginusername", "ali");
        h.type("loginpass", "ali12345");
        // A successful login closes the screen and leaves firspage on top, so waiting for that
        // also waits for the server's reply.
        h.tap("loginsend");
        h.until(() -> h.top() instanceof firspage);
        assertEquals("با موفقیت وارد شدید", h.toast());
        assertEquals("ali", pref());
    }

    @Test
    public void loginChecksLengthsThenRejectsAWrongPassword() throws Exception {
        Host h = open();
        // A two-letter name fails before the password is looked at, so the error lands on the
        // username box.
        h.type("loginusername", "al");
        h.type("loginpass", "ali12345");
        h.tap("loginsend");
        assertEquals(BAD_LENGTH, error(regester.mostCurrent._loginusername));
        h.type("loginusername", "ali");
        // With a valid name, a five-character password is the next field to fail, and the screen
        // stays open.
        h.type("loginpass", "ali12");
        h.tap("loginsend");
        assertEquals(BAD_LENGTH, error(regester.mostCurrent._loginpass));
        assertTrue(h.top() instanceof regester);
        // Lengths now pass, so the server is asked and refuses; the toast comes after the reply,
        // hence a wait rather than a direct assert.
        h.type("loginpass", "wrong123");
        h.tap("loginsend");
        h.until(() -> "نام کاربری یا پسورد اشتباه است".equals(h.toast()));
        assertTrue(h.top() instanceof regester);
        // A refused login stores nothing, so the preference is still at its empty default.
        assertEquals("", pref());
    }

    /** Registers a new user (phone 09121234567, password secret1) on the registration screen; returns its name. */
    static String register(Host h) {
        // loginnouser switches to the registration form before its fields are typed into.
        h.tap("loginnouser");
        // Taking nanoTime modulo 1000000 gives at most six digits after u, so repeated runs
        // against one server rarely hit a taken name; nanoTime 123456789012 gives u789012.
        String name = "u" + System.nanoTime() % 1000000;
        h.type("regusername", name);
        h.type("regtel", "09121234567");
        h.type("regpass", "secret1");
        h.tap("regsend");
        // Registration also closes the screen on success, so this return means the server accepted
        // the user.
        h.until(() -> h.top() instanceof firspage);
        return name;
    }

    @Test
    public void registerStoresTheUserPostsItsDateAndCloses() throws Exception {
        Host h = open();
        String name = register(h);
        assertEquals("ثبت نام با موفقیت انجام شد", h.toast());
        assertEquals(name, pref());
        // The account is checked from outside the app: the login endpoint at the shop.server
        // address must answer OK for the name and password just registered.
        assertEquals("OK", h.open(System.getProperty("shop.server") + "/store/login.php?username=" + name + "&password=secret1"));
    }

    @Test
    public void registerChecksLengthsInOrderThenRefusesATakenName() throws Exception {
        Host h = open();
        h.tap("loginnouser");
        // Every field is wrong here, but only the first one checked reports; the steps below fix
        // username, then phone, then password, in that order.
        h.type("regusername", "al");
        h.type("regtel", "0912123456");
        h.type("regpass", "12345");
        h.tap("regsend");
        assertEquals(BAD_LENGTH, error(regester.mostCurrent._regusername));
        h.type("regusername", "ali");
        h.tap("regsend");
        assertEquals(BAD_LENGTH, error(regester.mostCurrent._regtel));
        // Twelve digits fail just as ten did, so the phone must be exactly eleven characters long.
        h.type("regtel", "091212345678");
        h.tap("regsend");
        assertEquals(BAD_LENGTH, error(regester.mostCurrent._regtel));
        h.type("regtel", "09121234567");
        h.tap("regsend");
        assertEquals(BAD_LENGTH, error(regester.mostCurrent._regpass));
        // Five characters fail and six pass, so six is the shortest password accepted.
        h.type("regpass", "123456");
        h.tap("regsend");
        // This name already exists on the server, so the reply is a duplicate-name refusal and the
        // screen stays.
        h.until(() -> "نام کاربری تکراری است".equals(h.toast()));
        assertTrue(h.top() instanceof regester);
        assertEquals("", pref());
        Host.server.down = true; // a failed call: the progress dialog goes and the user is told to try again
        // A new name, so the only failure left is the server being down.
        h.type("regusername", "alinew");
        h.tap("regsend");
        h.until(() -> "دوباره تلاش کنید".equals(h.toast()));
        // After the failed call no dialog may still be showing.
        assertFalse(AddToCartTest.dialog());
    }

    @Test
    public void theTwoFormsSwitch() throws Exception {
        Host h = open();
        // The two panels are taken once; the switch only changes their visibility, so these
        // references stay valid across both taps.
        View login = regester.mostCurrent._loginpanel.getObject(), reg = regester.mostCurrent._regpanel.getObject();
        h.tap("loginnouser");
        // Both visibilities are compared as one string so a failure shows the pair.
        assertEquals(View.GONE + "/" + View.VISIBLE, login.getVisibility() + "/" + reg.getVisibility());
        h.tap("loginin");
        assertEquals(View.VISIBLE + "/" + View.GONE, login.getVisibility() + "/" + reg.getVisibility());
    }

    /**
     * Masked means the inner edit text uses PasswordTransformationMethod; any other method, or
     * none, counts as shown.
     */
    static boolean masked(Hitex_TextFieldBoxes box) {
        return box.getObject().getExtendedEditText().getTransformationMethod() instanceof PasswordTransformationMethod;
    }

    @Test
    public void theEyeShowsAndHidesEachPasswordOnlyOnline() throws Exception {
        Host h = open();
        for (Hitex_TextFieldBoxes box : new Hitex_TextFieldBoxes[] {regester.mostCurrent._loginpass, regester.mostCurrent._regpass}) {
            // The end icon button is the eye; the loop runs the same show-and-hide cycle on the
            // login and the registration password.
            View eye = box.getEndIconImageButton();
            assertTrue(masked(box));
            Object icon = box.getEndIconImageButton().getDrawable();
            eye.performClick();
            assertFalse(masked(box));
            // assertNotSame requires a different drawable object after the click, so the icon must
            // be swapped.
            assertNotSame(icon, box.getEndIconImageButton().getDrawable());
            eye.performClick();
            assertTrue(masked(box));
        }
        String url = System.getProperty("shop.server");
        // Port 1 on localhost makes the app's connection check fail; the property is put back
        // right after the click, and the box must stay masked with a warning toast.
        System.setProperty("shop.server", "http://127.0.0.1:1");
        regester.mostCurrent._loginpass.getEndIconImageButton().performClick();
        System.setProperty("shop.server", url);
        assertTrue(masked(regester.mostCurrent._loginpass));
        assertEquals("لطفا تنظیمات اینترنت خود را چک کنید", h.toast());
    }

    @Test
    public void theFormsShrinkAboveTheKeyboard() throws Exception {
        Host h = open();
        // The content view is laid out 500 pixels tall, as when a keyboard covers the rest, and
        // pnlkol must fill what is left below the toolbar; with a toolbar of 56 it is 444.
        View content = h.top().findViewById(android.R.id.content);
        int toolbar = regester.mostCurrent._toolbar.getHeight();
        content.layout(content.getLeft(), content.getTop(), content.getRight(), content.getTop() + 500);
        assertEquals(500 - toolbar, regester.mostCurrent._pnlkol.getHeight());
    }

    /**
     * The text colour a bottom-bar label shows, which the screen sets to _active_color or
     * _inactive_color.
     */
    static int color(anywheresoftware.b4a.objects.LabelWrapper b) {
        return b.getObject().getCurrentTextColor();
    }

    @Test
    public void theBottomBarLeadsOnAndStays() throws Exception {
        Host h = open();
        // Earlier toasts are cleared so the one read next comes from this tap.
        ShadowToast.reset();
        // On regester already, button4 only repeats the sign-in prompt and stays put.
        h.tap("button4");
        assertEquals("برای استفاده از این ویژگی باید ثبت نام کنید و یا با نام کابری خود وارد شوید", h.toast());
        assertTrue(h.top() instanceof regester);
        assertEquals(regester._active_color, color(regester.mostCurrent._button4));
        // button1 keeps the screen but moves the highlight from button4 to itself.
        h.tap("button1");
        assertTrue(h.top() instanceof regester);
        assertEquals(regester._active_color, color(regester.mostCurrent._button1));
        assertEquals(regester._inactive_color, color(regester.mostCurrent._button4));
        h.tap("button2");
        assertTrue(h.top() instanceof search);
        h.back();
        assertTrue(h.top() instanceof regester);
        h.tap("button3");
        assertTrue(h.top() instanceof cart);
        h.back();
        // button5 goes home, yet regester must remain on the stack beneath it.
        h.tap("button5");
        assertTrue(h.top() instanceof firspage);
        assertTrue(h.stack.stream().anyMatch(c -> c.get() instanceof regester));
    }
}
