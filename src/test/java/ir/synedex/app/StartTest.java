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
        System.out.println(h.screen());
    }

    @Test
    public void secondStartAlsoReachesHome() throws Exception {
        Host h = new Host();
        h.start();
        h.until(() -> h.top() instanceof firspage);
        assertTrue(h.screen().contains("pnlshop"));
    }
}
