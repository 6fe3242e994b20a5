package ir.synedex.app;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @Test
    public void explore() throws Exception {
        Host h = new Host();
        h.start();
        h.until(() -> h.top() instanceof firspage);
        h.tap("button2");
        h.until(() -> h.top() instanceof search);
        System.out.println(h.screen());
    }
}
