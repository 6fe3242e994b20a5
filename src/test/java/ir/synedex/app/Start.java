package ir.synedex.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: runs the app from main under Robolectric against the server stand-in and reads commands on standard input:
 * show | tap NAME [INDEX] | type NAME TEXT | answer N | back | push FROM TITLE BODY | notification | quit.
 * Run with JUnit's own runner (see README).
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
                    case "tap": { // the name may have spaces; a last word of digits is the index
                        String n = line.trim().substring(3).trim();
                        int k = n.lastIndexOf(' ');
                        if (k > 0 && n.substring(k + 1).matches("\\d+")) h.tap(n.substring(0, k), Integer.parseInt(n.substring(k + 1)));
                        else h.tap(n);
                        break;
                    }
                    case "type": h.type(w[1], w.length > 2 ? w[2] : ""); break;
                    case "answer": h.answer(Integer.parseInt(w[1])); break;
                    case "back": h.back(); break;
                    case "show": h.settle(); break;
                    case "push": { // a message as Firebase delivers it: the service's start intent
                        String[] tb = w.length > 2 ? w[2].split("\\s+", 2) : new String[0];
                        Intent i = new Intent(RuntimeEnvironment.getApplication(), firebasemessaging.class).putExtra("from", w[1]);
                        if (tb.length > 0) i.putExtra("title", tb[0]);
                        if (tb.length > 1) i.putExtra("body", tb[1]);
                        RuntimeEnvironment.getApplication().startService(i);
                        h.settle();
                        Notification n = latest();
                        if (n != null) System.out.println("-- notification: " + n.extras.get(Notification.EXTRA_TITLE) + ": " + n.extras.get(Notification.EXTRA_TEXT));
                        break;
                    }
                    case "notification": latest().contentIntent.send(); h.settle(); break; // a tap on the latest one
                    default: System.out.println("commands: show | tap NAME [INDEX] | type NAME TEXT | answer N | back | push FROM TITLE BODY | notification | quit"); continue;
                }
            } catch (Throwable e) {
                System.out.println("!! " + e);
            }
            System.out.print(h.screen());
        }
    }

    static Notification latest() {
        List<Notification> all = shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }
}
