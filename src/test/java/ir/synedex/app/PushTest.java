/*
 * Tests the firebasemessaging service by having Host deliver a message and then reading the
 * Notification it posts. push() fails at once if nothing was posted. tap() first reads which
 * activity the notification's content intent targets, then fires it, settles the host and checks
 * that activity is on top. Title, text, channel, importance and the auto-cancel flag are read from
 * the notification itself. The token and topic subscriptions are read from the firebase_stand_in
 * shared preferences and from the log.
 */
package ir.synedex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Push messages: the system starts the firebasemessaging service with the message as its intent. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * Taken from Robolectric's runtime, so the preferences, services and notification manager read
     * here are the app's own.
     */
    Application app = RuntimeEnvironment.getApplication();

    /** Delivers a message as Firebase does: starts the service with "from" and the data keys as extras. */
    static Notification push(Host h, String from, String title, String body) {
        Notification n = h.push(from, title, body);
        assertNotNull("no notification posted", n);
        return n;
    }

    /** Taps the notification: sends its content intent and returns the activity class it opens. */
    Class<?> tap(Host h, Notification n) throws Exception {
        // The target class is read from the pending intent before it is sent, so the check
        // compares with what the notification itself names.
        String target = shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName();
        n.contentIntent.send();
        // settle lets the started activity come up before the top of the stack is read.
        h.settle();
        assertEquals(target, h.top().getClass().getName());
        return h.top().getClass();
    }

    @Test
    public void generalaMessageNotifiesAndOpensFirstPage() throws Exception {
        Host h = new Host();
        h.start();
        h.until(() -> h.top() instanceof firspage);
        Notification n = push(h, "/topics/generala", "حراج", "تخفیف ویژه");
        assertEquals("حراج", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("تخفیف ویژه", n.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("default", n.getChannelId());
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel must exist, and the manager must report it at high importance.
        assertEquals(NotificationManager.IMPORTANCE_HIGH, nm.getNotificationChannel("default").getImportance());
        // Auto-cancel is one bit of flags, so it is masked out rather than compared.
        assertTrue((n.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        assertEquals(firspage.class, tap(h, n));
    }

    /** The app not running: the service waits for the starter; a missing title and body fall back. */
    @Test
    public void coldProcessMessageFallsBackAndNotifies() throws Exception {
        Host h = new Host();
        // No start() here, so no activity is running, and a null title and body are passed.
        Notification n = push(h, "/topics/generala", null, null);
        // The fallback title is the app's label as the package manager reports it.
        assertEquals(app.getApplicationInfo().loadLabel(app.getPackageManager()).toString(), n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("یک اعلان جدید", n.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void otherSenderSignedInOpensProfile() throws Exception {
        // Writing the username before start() makes the app begin signed in.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("username", "09120000000").commit();
        Host h = new Host();
        h.start();
        h.until(() -> h.top() instanceof firspage);
        Notification n = push(h, "/topics/generalanishop", "پیام", "سفارش شما ارسال شد");
        assertTrue(h.screen(), h.top() instanceof profile);
        // _tabt must be 1, the tab profile was set to open for the pushed message.
        assertEquals(1, profile._tabt);
        assertEquals(profile.class, tap(h, n));
    }

    @Test
    public void otherSenderSignedOutOpensRegister() throws Exception {
        Host h = new Host();
        h.start();
        h.until(() -> h.top() instanceof firspage);
        Notification n = push(h, "/topics/generalanishop", "پیام", "سلام");
        assertEquals(regester.class, tap(h, n));
    }

    @Test
    public void tokenIsMadeOnceAndReportedOnRefresh() throws Exception {
        Host h = new Host();
        h.start();
        // Afterwards the token must be saved in preferences, non-empty, and logged exactly once
        // with the "Token is :" prefix.
        app.startService(new Intent(app, firebasemessaging.class)); // a start with no message, as for a new token
        h.settle();
        String token = app.getSharedPreferences("firebase_stand_in", 0).getString("token", "");
        assertFalse(token.isEmpty());
        assertEquals(1, refreshLogs().size());
        assertEquals("Token is :" + token, refreshLogs().get(0));
        // A later message must not log a new token, so the count stays at 1.
        push(h, "/topics/generala", "a", "b");
        assertEquals(1, refreshLogs().size());
    }

    static List<String> refreshLogs() {
        // Only log messages with the prefix are kept, in the order they were logged.
        return ShadowLog.getLogs().stream().map(l -> l.msg).filter(m -> m.startsWith("Token is :")).collect(Collectors.toList());
    }

    @Test
    public void startSubscribesBothTopics() {
        Host h = new Host();
        h.start();
        // Starting the app alone subscribes both topics, saved as a string set; null would mean
        // nothing was saved.
        assertEquals(java.util.Set.of("generala", "generalanishop"),
                app.getSharedPreferences("firebase_stand_in", 0).getStringSet("topics", null));
    }
}
