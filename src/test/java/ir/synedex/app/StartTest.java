/*
 * Checks startup through Host. One test waits for the splash to hand over to firspage and then
 * checks the database, the home text and a stored token. The other starts with the shop.server
 * property pointing at an address it expects to get no answer from, checks that the splash stays
 * on main with its no-connection views, then restores the address and taps retry.
 */
package ir.synedex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startShowsSplashThenHome() throws Exception {
        Host h = new Host();
        h.start();
        h.until(() -> h.top() instanceof firspage);
        assertTrue(firspage._sql.IsInitialized());
        assertEquals(0, cod._count(firspage.processBA));
        h.until(() -> h.screen().contains("میوه سرا"));
        assertEquals("fcm-miveh", firspage._sql.ExecQuerySingleResult("SELECT token FROM admins WHERE username = 'miveh'"));
    }

    @Test
    public void offlineSplashShowsNoWifiAndRetryReachesHome() throws Exception {
        Host h = new Host();
        String url = System.getProperty("shop.server");
        // Set before start so the splash's first request already goes to this address.
        System.setProperty("shop.server", "http://127.0.0.1:1");
        h.start();
        String splash = h.screen();
        assertTrue(splash, h.top() instanceof main && splash.contains("no_wifil") && splash.contains("iconbutton1"));
        // Restored before the tap, so the retry goes to the original server and can reach
        // firspage.
        System.setProperty("shop.server", url);
        h.tap("iconbutton1");
        h.until(() -> h.top() instanceof firspage);
    }
}
