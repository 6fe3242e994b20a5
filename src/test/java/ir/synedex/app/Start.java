/*
 * Drives the app by hand: a Host is started and its first screen printed, then each line of
 * standard input is split into words, sent to the matching Host call and followed by a fresh print
 * of the screen. Any Throwable from a command is printed and the loop goes on, so a bad command
 * never ends the session. Only quit or the end of input ends the test, and the server command and
 * unknown commands use continue, which skips the reprint.
 */
package ir.synedex.app;

import android.app.Notification;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs the app from main under Robolectric against the server stand-in and reads commands on standard input:
 * show | tap NAME [INDEX] | type NAME TEXT | answer N | back | push FROM TITLE BODY | notification | key | pull NAME | open LINK |
 * server down|up | quit.
 * Run with JUnit's own runner (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void run() throws Exception {
        Host h = new Host();
        h.echo = true;
        h.start();
        // The first screen is printed before any command is read.
        System.out.print(h.screen());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = in.readLine()) != null; ) {
            // The limit of 3 keeps the spaces of a last argument, so "type search red apple" gives
            // ["type", "search", "red apple"]; an empty line gives [""], which falls to the
            // default help text.
            String[] w = line.trim().split("\\s+", 3);
            try {
                switch (w[0]) {
                    case "quit": return;
                    case "tap": { // the name may have spaces; a last word of digits is the index
                        // substring(3) drops "tap", so "tap Add to cart 2" leaves "Add to cart 2",
                        // whose last word of digits makes tap("Add to cart", 2); "tap 5" has no
                        // space (k is -1) and taps a view named "5".
                        String n = line.trim().substring(3).trim();
                        int k = n.lastIndexOf(' ');
                        if (k > 0 && n.substring(k + 1).matches("\\d+")) h.tap(n.substring(0, k), Integer.parseInt(n.substring(k + 1)));
                        else h.tap(n);
                        break;
                    }
                    // A missing NAME throws ArrayIndexOutOfBoundsException, which is caught below
                    // and printed like any other error.
                    case "type": h.type(w[1], w.length > 2 ? w[2] : ""); break;
                    case "answer": h.answer(Integer.parseInt(w[1])); break;
                    case "back": h.back(); break;
                    case "show": h.settle(); break;
                    case "push": { // a message as Firebase delivers it
                        // The first word of the rest is the title and what follows is the body; a
                        // missing part is passed as null.
                        String[] tb = w.length > 2 ? w[2].split("\\s+", 2) : new String[0];
                        Notification n = h.push(w[1], tb.length > 0 ? tb[0] : null, tb.length > 1 ? tb[1] : null);
                        // A line is printed only when push hands back a Notification.
                        if (n != null) System.out.println("-- notification: " + n.extras.get(Notification.EXTRA_TITLE) + ": " + n.extras.get(Notification.EXTRA_TEXT));
                        break;
                    }
                    case "notification": Host.latest().contentIntent.send(); h.settle(); break; // a tap on the latest one
                    case "key": h.key(); break;
                    case "pull": h.pull(w[1]); break;
                    // Nothing is printed when open gives an empty page.
                    case "open": { String page = h.open(w[1]); if (!page.isEmpty()) System.out.println(page); break; }
                    // Any word but "down" brings the server up, and continue skips the screen
                    // print because the app itself was not touched.
                    case "server": Host.server.down = w[1].equals("down"); continue; // down: the server answers each call with an error
                    default: System.out.println("commands: show | tap NAME [INDEX] | type NAME TEXT | answer N | back | push FROM TITLE BODY | notification | key | pull NAME | open LINK | server down|up | quit"); continue;
                }
            } catch (Throwable e) {
                // The error is shown after "!!", and the screen is still printed below so the
                // state after a failed step can be seen.
                System.out.println("!! " + e);
            }
            System.out.print(h.screen());
        }
    }
}
