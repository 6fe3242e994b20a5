package ir.synedex.app;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs the app from main under Robolectric against the server stand-in and reads commands on standard input:
 * show | tap NAME [INDEX] | type NAME TEXT | answer N | back | quit. Run with JUnit's own runner (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void run() throws Exception {
        Host h = new Host();
        h.echo = true;
        h.start();
        System.out.print(h.screen());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = in.readLine()) != null; ) {
            String[] w = line.trim().split("\\s+", 3);
            try {
                switch (w[0]) {
                    case "quit": return;
                    case "tap": h.tap(w[1], w.length > 2 ? Integer.parseInt(w[2]) : 0); break;
                    case "type": h.type(w[1], w.length > 2 ? w[2] : ""); break;
                    case "answer": h.answer(Integer.parseInt(w[1])); break;
                    case "back": h.back(); break;
                    case "show": h.settle(); break;
                    default: System.out.println("commands: show | tap NAME [INDEX] | type NAME TEXT | answer N | back | quit"); continue;
                }
            } catch (Throwable e) {
                System.out.println("!! " + e);
            }
            System.out.print(h.screen());
        }
    }
}
