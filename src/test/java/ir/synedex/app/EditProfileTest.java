/*
 * Checks editprofile in its two uses: as the gate that cart's next step sends a user through when
 * no name or district is set, and opened on its own to edit the profile. The first test goes
 * register, add to cart, editprofile, rules, prepayment1, and reads the stored profile back from
 * the server by HTTP after each save to see what was sent. The second sets editprofile._check to 0
 * before launching it, and then save only closes the screen.
 */
package ir.synedex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager;

/** editprofile: where cart's checkout gate sends a user with no name or district. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {
    static String profile(Host h, String user) throws Exception {
        // Fetches the profile record from the shop server; Host sets the shop.server property to
        // the server's address when it starts it.
        return h.open(System.getProperty("shop.server") + "/store/Profile.php?type=profile&username=" + user);
    }

    @Test
    public void newUserCompletesTheProfileAndGoesOnToPay() throws Exception {
        Host h = LoginTest.open();
        String name = LoginTest.register(h);
        CartTest.add("شیر کم چرب", 2, 12000, "فروشگاه مهر", "mehr", CartTest.LATER, 20, 1);
        h.tap("button3");
        h.until(() -> h.top() instanceof cart);
        h.tap("lblnext");
        // The phone field is filled from the number just registered before any input.
        h.until(() -> h.top() instanceof editprofile && editprofile.mostCurrent._phone.getExtendedEditText().getText().equals("09121234567"));
        h.tap("save");
        // An empty form is refused with a toast asking for name and district.
        assertEquals("لطفا نام و منطقه خود را وارد کنید", h.toast());
        h.type("name", "مینا");
        h.type("adress", "خیابان سوم");
        h.tap("save");
        // A name and address without a district still keep the user on this screen.
        assertTrue(h.top() instanceof editprofile);
        // Nothing reaches the server yet: the stored name is empty and the district is 0.
        assertTrue(profile(h, name), profile(h, name).contains("\"name\":\"\",\"district\":\"0\""));
        h.tap("district");
        // The second list item is district 2.
        h.answer(1);
        assertEquals("ناحیه 2", editprofile.mostCurrent._district.getText());
        h.tap("save");
        h.until(() -> h.top() instanceof rules);
        // After a successful save the name is kept in preferences under "names".
        assertEquals("مینا", new PreferenceManager().GetString("names"));
        h.tap("accept");
        h.until(() -> h.top() instanceof prepayment1 && !prepayment1.mostCurrent._finalprice.getText().isEmpty());
        // One row of 2 × 12,000 = 24,000 plus the 10,000 district-2 fee gives 34,000.
        assertEquals("10,000 تومان |34,000 تومان |34000", CheckoutTest.fee(h));
        assertTrue(profile(h, name), profile(h, name).contains("\"name\":\"مینا\",\"district\":\"2\",\"phone\":\"09121234567\",\"mail\":\"\",\"adress\":\"خیابان سوم\""));
        h.launch(new Intent(RuntimeEnvironment.getApplication(), cart.class));
        // The cart now sees district 2 for this user.
        h.until(() -> cart._std.equals("2"));
        h.tap("lblnext");
        // With the profile complete, the gate goes straight on to rules.
        assertTrue(h.screen(), h.top() instanceof rules);
    }

    @Test
    public void openedWithoutTheGateShowsTheUserAndSaveOnlyCloses() throws Exception {
        Host h = CartTest.home("sara");
        // With _check 0, editprofile behaves as opened from outside the checkout gate.
        editprofile._check = 0;
        h.launch(new Intent(RuntimeEnvironment.getApplication(), editprofile.class));
        // The district label is set once the profile has loaded, so the name and mail fields are
        // filled by then.
        h.until(() -> editprofile.mostCurrent._district.getText().equals("ناحیه 2"));
        assertEquals("سارا محمدی", editprofile.mostCurrent._name.getExtendedEditText().getText());
        assertEquals("sara@example.com", editprofile.mostCurrent._mail.getExtendedEditText().getText());
        h.tap("save");
        // Save returns to the home screen instead of going on to rules.
        assertTrue(h.screen(), h.top() instanceof firspage);
        assertEquals("سارا محمدی", new PreferenceManager().GetString("names"));
    }
}
