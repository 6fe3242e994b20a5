/*
 * Runs the app's activities and services on Robolectric as the system would and gives tests a text
 * view of the screen. A test makes a Host, which resets every module's statics and starts the shop
 * server once. launch() then starts activities, and step() runs the main looper, launches what the
 * app started, creates started services and retires finished activities. settle() and until()
 * repeat step() until the app is quiet or a condition holds, and every tap, type, answer and back
 * settles before returning. Views are found by the module's field name or by their visible text.
 * screen() dumps everything as text, including intents other apps took and the latest toast.
 */
package ir.synedex.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import anywheresoftware.b4a.objects.ViewWrapper;
import shopserver.ShopServer;

/** The host's part under Robolectric: starts the server stand-in, launches what the app starts, and shows the screen. */
public class Host {
    /**
     * Started on the first Host and kept for all later ones, so orders and messages from earlier
     * tests stay on it.
     */
    static ShopServer server;
    /**
     * One controller per running activity in launch order; the last is the top.
     */
    final List<ActivityController<?>> stack = new ArrayList<>();
    /**
     * The toast last printed by screen(), so an old toast is not printed again.
     */
    String lastToast;
    /**
     * Time of the last step that found work; finished activities are removed only 100 ms after it.
     */
    long lastBusy;
    /** Prints each screen that another one replaces (the start shows them all). */
    boolean echo;
    /** Intents that no activity of the app takes (e.g. a web page for the browser), in the order started. */
    public final List<Intent> outside = new ArrayList<>();
    /**
     * How many entries of outside screen() has already printed.
     */
    int outsideShown;
    /** The text box last typed into, for the keyboard's action key. */
    EditText typed;
    /** Set when an activity calls finishAffinity (robolectric.properties names the shadow). */
    static boolean affinity;

    /** finishAffinity as the system does it: Robolectric finishes the caller alone, the host then finishes those below. */
    @Implements(Activity.class)
    public static class AffinityShadow extends ShadowActivity {
        /**
         * Robolectric's own finishAffinity finishes only the caller; the flag makes the next
         * step() finish the rest of the stack.
         */
        @Implementation
        protected void finishAffinity() {
            super.finishAffinity();
            affinity = true;
        }
    }

    public Host() {
        // Reset first, so the server start and the app see statics as at a fresh start.
        reset();
        if (server == null) {
            try {
                // Port 0 lets the system pick a free port; the address is published as shop.server
                // for tests that build server links.
                server = ShopServer.start(0);
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
            System.setProperty("shop.server", server.url());
        }
        // A test that left the server down must not fail the next one.
        server.down = false;
    }

    /** A new process for each test: the modules' and the runtime's statics as they are before the app first starts. */
    static void reset() {
        try {
            // Works only when the classes sit in a directory: the folder of main.class is listed
            // to find every module.
            java.io.File dir = new java.io.File(Host.class.getResource("/ir/synedex/app/main.class").toURI()).getParentFile();
            for (String f : dir.list()) {
                // Only top-level classes; inner classes have "$" in their file names.
                if (!f.endsWith(".class") || f.contains("$")) continue;
                Class<?> c = Class.forName("ir.synedex.app." + f.substring(0, f.length() - 6));
                // isFirst becomes true, afterFirstLayout and processGlobalsRun false, and
                // processBA, mostCurrent and previousOne null, as in a new process.
                for (String n : new String[] {"processBA", "mostCurrent", "previousOne", "isFirst", "afterFirstLayout", "processGlobalsRun"})
                    set(c, n, n.equals("isFirst") ? (Object) true : n.startsWith("after") || n.startsWith("processG") ? (Object) false : null);
            }
            set(anywheresoftware.b4a.BA.class, "applicationContext", null);
            // Delayed calls and the starter service's state would otherwise carry over from the
            // previous test.
            anywheresoftware.b4a.BA.delayedSubs.clear();
            Class<?> sh = anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.class;
            set(sh, "starterCreated", false);
            set(sh, "starterRequested", false);
            // The list of those waiting for the starter service is emptied in place.
            java.lang.reflect.Field w = sh.getDeclaredField("waiting");
            w.setAccessible(true);
            ((List<?>) w.get(null)).clear();
        } catch (ReflectiveOperationException | java.net.URISyntaxException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Sets a static field by reflection and does nothing when the class has no field of that name.
     */
    static void set(Class<?> c, String name, Object value) throws IllegalAccessException {
        try {
            Field f = c.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, value);
        } catch (NoSuchFieldException e) {
            // this module has no such field
        }
    }

    /** Starts the app as the launcher does. */
    public Activity start() {
        // Launches main with an explicit intent.
        return launch(new Intent(RuntimeEnvironment.getApplication(), main.class));
    }

    public Activity launch(Intent intent) {
        try {
            // An implicit intent goes to the app only when one of its own filters takes it;
            // anything else is recorded in outside and the top activity stays.
            if (intent.getComponent() == null) { // an implicit intent: the app's own filters, else another app
                android.content.pm.ResolveInfo r = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
                if (r == null || !r.activityInfo.packageName.equals(RuntimeEnvironment.getApplication().getPackageName())) {
                    outside.add(intent);
                    return top();
                }
                intent.setClassName(r.activityInfo.packageName, r.activityInfo.name);
            }
            Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // The current top is paused before the new activity is set up, as when one screen
            // covers another.
            if (!stack.isEmpty()) stack.get(stack.size() - 1).pause();
            // setup() takes the activity through create, start and resume, and its layout is then
            // drawn.
            ActivityController<?> ac = Robolectric.buildActivity(c, intent).setup();
            stack.add(ac);
            // Settling lets the new activity's first posts and any activity it starts at once run
            // before returning.
            settle();
            return top();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    public Activity top() {
        // Null when nothing has been launched or every activity has been removed.
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Runs the main loop until nothing has happened for a while: posts, started activities and services, finishes. */
    public void settle() {
        long quiet = System.currentTimeMillis();
        // The loop ends only after 400 ms with no work, so every call takes at least that long.
        while (System.currentTimeMillis() - quiet < 400) {
            boolean busy = step();
            // Each busy step restarts the quiet period.
            if (busy) quiet = System.currentTimeMillis();
            else sleep(15);
        }
    }

    /** Runs the main loop until the condition holds (10 s at most). */
    public void until(BooleanSupplier cond) {
        // Fails after 10 s with the screen in the message, so a stuck wait shows where the app
        // stopped.
        long end = System.currentTimeMillis() + 10000;
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out; screen:\n" + screen());
            if (!step()) sleep(15);
        }
        // Settles afterwards so work set off by the change the condition saw is finished too.
        settle();
    }

    boolean step() {
        // Busy means the main looper has tasks queued or the app's HTTP calls have not finished.
        boolean busy = !shadowOf(Looper.getMainLooper()).isIdle() || httpCalls() > 0;
        if (busy) lastBusy = System.currentTimeMillis();
        // Moves the looper's clock on by 50 ms and runs every task due in that time, including
        // delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (i != null) {
            if (echo && top() != null) System.out.print(screen());
            // One started activity per step; more are taken in later steps.
            launch(i);
            return true;
        }
        Intent s = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        if (s != null) {
            try {
                Class<? extends Service> c = Class.forName(s.getComponent().getClassName()).asSubclass(Service.class);
                // A started service is created and given one start command, with flags 0 and start
                // id 1.
                Robolectric.buildService(c, s).create().startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
            return true;
        }
        if (affinity) { // the activities of the task, all of the app's
            affinity = false;
            // Every activity in the stack is finished, which is what the flag asks for.
            for (ActivityController<?> c : stack) c.get().finish();
        }
        // as on a device, a finished activity pauses a moment later, here once the replies it awaits have come in
        for (int k = stack.size() - 1; k >= 0 && System.currentTimeMillis() - lastBusy > 100; k--) {
            // The search runs from the top down and removes one finished activity per step.
            if (stack.get(k).get().isFinishing()) {
                boolean wasTop = k == stack.size() - 1;
                // The removed activity is taken through pause, stop and destroy, as the system
                // does once it is gone.
                stack.remove(k).pause().stop().destroy();
                // The activity now on top is resumed only if the top was removed and the new top
                // is not finishing too.
                if (wasTop && !stack.isEmpty() && !top().isFinishing()) stack.get(stack.size() - 1).resume();
                return true;
            }
        }
        // True when the looper or HTTP had work, so settle() keeps going.
        return busy;
    }

    /** The app's HTTP calls still on their way (the HTTP stand-in's shared dispatcher). */
    static int httpCalls() {
        try {
            // The count comes from the static DISPATCHER of sylavio.retrofit.Builder, the okhttp
            // Dispatcher the app's calls go through.
            Field f = sylavio.retrofit.Builder.class.getDeclaredField("DISPATCHER");
            f.setAccessible(true);
            return ((okhttp3.Dispatcher) f.get(null)).runningCallsCount();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** The views of the top activity that its module holds in fields, by field name without the leading "_". */
    public Map<View, String> names() {
        // Identity map, since views are told apart by instance, not by equals.
        Map<View, String> m = new IdentityHashMap<>();
        Activity a = top();
        if (a == null) return m;
        for (Field f : a.getClass().getDeclaredFields()) {
            // Only fields whose names start with "_" are considered.
            if (!f.getName().startsWith("_")) continue;
            try {
                f.setAccessible(true);
                // Static fields are read without an instance and instance fields from the
                // activity.
                Object o = f.get(Modifier.isStatic(f.getModifiers()) ? null : a);
                View v = o instanceof ViewWrapper ? view((ViewWrapper<?>) o) : null;
                // When two fields hold the same view, the first name found is kept.
                if (v != null) m.putIfAbsent(v, f.getName().substring(1));
            } catch (ReflectiveOperationException | RuntimeException e) {
                // not a view the module holds
            }
        }
        return m;
    }

    static View view(ViewWrapper<?> w) {
        // An uninitialized wrapper, or one holding something other than a View, gives null.
        return w.IsInitialized() && w.getObject() instanceof View ? (View) w.getObject() : null;
    }

    /** The view the module holds under this name, else the index-th visible view whose text is this. */
    public View find(String name, int index) {
        for (Map.Entry<View, String> e : names().entrySet())
            if (e.getValue().equalsIgnoreCase(name)) {
                View v = e.getKey();
                if (index > 0 && v instanceof ViewGroup) {
                    ViewGroup g = (ViewGroup) v;
                    return g.getChildAt(index - 1);
                }
                return v;
            }
        List<View> hits = new ArrayList<>();
        // Searches the showing dialog if there is one, otherwise the top activity's window.
        collect(root(), name, hits);
        // Index 0 and 1 both take the first match, and 2 takes the second.
        if (hits.size() > Math.max(0, index - 1)) return hits.get(Math.max(0, index - 1));
        throw new AssertionError("no view " + name + "; screen:\n" + screen());
    }

    View root() {
        Dialog d = ShadowDialog.getLatestDialog();
        // A dialog that is showing takes precedence over the activity under it.
        if (d != null && d.isShowing()) return d.getWindow().getDecorView();
        return top().getWindow().getDecorView();
    }

    void collect(View v, String text, List<View> hits) {
        // An invisible view and everything inside it are skipped.
        if (v.getVisibility() != View.VISIBLE) return;
        // A view matches by its text if it is a TextView, or by its content description.
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText())) || text.equals(String.valueOf(v.getContentDescription()))) hits.add(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), text, hits);
    }

    public void tap(String name) {
        tap(name, 0);
    }

    public void tap(String name, int index) {
        View v = find(name, index);
        // performClick returns false when the view has no listener; the click then goes to the
        // nearest ancestor that has one, as a tap on a row's label reaches the row.
        if (!v.performClick()) {
            for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null)
                if (p.hasOnClickListeners()) {
                    p.performClick();
                    break;
                }
        }
        settle();
    }

    public void type(String name, String text) {
        View v = find(name, 0);
        // A named container stands for the first text box inside it, searched depth-first.
        if (!(v instanceof EditText) && v instanceof ViewGroup) v = firstEdit((ViewGroup) v);
        v.requestFocus();
        ((TextView) v).setText(text);
        // Remembered for key(), which acts on the last box typed into.
        if (v instanceof EditText) typed = (EditText) v;
        settle();
    }

    /** The keyboard's action key (search, done, ...) on the box last typed into. */
    public void key() {
        // The box's action key from its IME options; when none is set (0), done is sent.
        int action = typed.getImeOptions() & EditorInfo.IME_MASK_ACTION;
        typed.onEditorAction(action == 0 ? EditorInfo.IME_ACTION_DONE : action);
        settle();
    }

    /** The pull to refresh around the list NAME. */
    public SwipeRefreshLayout refresh(String name) {
        View v = find(name, 0);
        while (v != null && !(v instanceof SwipeRefreshLayout)) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        if (v == null) throw new AssertionError(name + " has no pull to refresh");
        return (SwipeRefreshLayout) v;
    }

    /** A pull on the list NAME, as its SwipeRefreshLayout reports it. */
    public void pull(String name) throws ReflectiveOperationException {
        SwipeRefreshLayout v = refresh(name);
        // setRefreshing does not call the listener, so the listener is read from the private
        // mListener field and called directly.
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        // The spinner is shown first, as a real pull would show it, so tests can check that the
        // app stops it.
        v.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(v)).onRefresh();
        settle();
    }

    /** Delivers a Firebase message as the system does: the service's start intent with "from" and the data keys. */
    public Notification push(String from, String title, String body) {
        // Extras are added only for non-null title and body, so a missing key stays absent, not
        // empty.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), firebasemessaging.class).putExtra("from", from);
        if (title != null) i.putExtra("title", title);
        if (body != null) i.putExtra("body", body);
        // Robolectric only records the start; settle() then has step() create the service and
        // deliver the intent.
        RuntimeEnvironment.getApplication().startService(i);
        settle();
        // If the message posts nothing, this is the notification posted before it, or null.
        return latest();
    }

    /** The latest notification that the app has posted, or null. */
    public static Notification latest() {
        List<Notification> all = shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // Null when the app has posted nothing.
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    /** Follows a link as the browser does: a page comes back as its text and links, a redirect is followed, and a link
     *  that is not the web's is handed to the system, which starts the app where its filters take it. */
    public String open(String link) throws IOException {
        // A non-web link is started as a view intent; step() then resolves it with launch(), so
        // the app's filters decide where it goes.
        if (!link.startsWith("http")) {
            RuntimeEnvironment.getApplication().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            settle();
            return "";
        }
        HttpURLConnection c = (HttpURLConnection) new URL(link).openConnection();
        // Redirects are followed here instead of by the connection, so a redirect to an app link
        // also reaches the system.
        c.setInstanceFollowRedirects(false);
        // A 3xx response resolves Location against the current link and opens that instead.
        if (c.getResponseCode() / 100 == 3) return open(URI.create(link).resolve(c.getHeaderField("Location")).toString());
        String page = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // Tags become spaces and runs of whitespace one space, leaving the page's words on one
        // line.
        StringBuilder sb = new StringBuilder(page.replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim());
        Matcher m = Pattern.compile("href=\"([^\"]*)\"").matcher(page);
        while (m.find()) sb.append("\n   link: ").append(URI.create(link).resolve(m.group(1)));
        return sb.toString();
    }

    /**
     * Depth-first search for the first EditText; null when there is none.
     */
    static View firstEdit(ViewGroup g) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = g.getChildAt(i);
            if (c instanceof EditText) return c;
            if (c instanceof ViewGroup && firstEdit((ViewGroup) c) != null) return firstEdit((ViewGroup) c);
        }
        return null;
    }

    /** Presses a dialog's button (-1 positive, -2 negative, -3 neutral) or, for 0 and up, picks that list item. */
    public void answer(int which) {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) throw new AssertionError("no dialog is showing");
        // Picks list item which; the dialog must be an AlertDialog.
        if (which >= 0) shadowOf((AlertDialog) d).clickOnItem(which);
        else ((AlertDialog) d).getButton(which).performClick();
        settle();
    }

    public void back() {
        // A finished activity is removed later, by step() during the settle.
        top().onBackPressed();
        settle();
    }

    public String toast() {
        // Null when no toast has been shown.
        return ShadowToast.getTextOfLatestToast();
    }

    /** The screen as text: the activity, its visible views with their names and texts, the dialog and the last toast. */
    public String screen() {
        StringBuilder sb = new StringBuilder("== " + (top() == null ? "(none)" : top().getClass().getSimpleName()) + "\n");
        // The activity's views are listed by field name and text, flat, in layout order.
        if (top() != null) dump(top().getWindow().getDecorView(), names(), "", sb);
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) {
            sb.append("-- dialog: ").append(shadowOf(d).getTitle()).append('\n');
            if (d instanceof AlertDialog) {
                AlertDialog ad = (AlertDialog) d;
                if (shadowOf(ad).getMessage() != null) sb.append("   ").append(shadowOf(ad).getMessage()).append('\n');
                // Items are listed only for a dialog that has a list view.
                CharSequence[] items = ad.getListView() == null ? null : shadowOf(ad).getItems();
                if (items != null) for (int i = 0; i < items.length; i++) sb.append("   item ").append(i).append(": ").append(items[i]).append('\n');
                // Buttons -1 to -3, each printed only when visible and labelled.
                for (int b = -1; b >= -3; b--)
                    if (ad.getButton(b) != null && ad.getButton(b).getVisibility() == View.VISIBLE && ad.getButton(b).getText().length() > 0)
                        sb.append("   button ").append(b).append(": ").append(ad.getButton(b).getText()).append('\n');
            }
            dump(d.getWindow().getDecorView(), names(), "   ", sb);
        }
        // Each intent another app took is printed once, the first time screen() runs after it.
        for (; outsideShown < outside.size(); outsideShown++) // what the app handed to another app, e.g. the browser
            sb.append("-- outside: ").append(outside.get(outsideShown).getAction()).append(' ').append(outside.get(outsideShown).getDataString()).append('\n');
        String t = toast();
        // The toast is printed only when it changed since the last call; screen() therefore
        // changes state, including when it is used as an assertion message.
        if (t != null && !t.equals(lastToast)) sb.append("-- toast: ").append(t).append('\n');
        lastToast = t;
        return sb.toString();
    }

    static void dump(View v, Map<View, String> names, String indent, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        String name = names.get(v);
        // A TextView shows its text; any other view shows its content description in brackets, or
        // nothing.
        String text = v instanceof TextView ? String.valueOf(((TextView) v).getText()) : v.getContentDescription() != null ? "[" + v.getContentDescription() + "]" : "";
        // A view is printed only if it has a field name or some text; newlines in the text become
        // spaces so each view stays on one line.
        if (name != null || text.length() > 0)
            sb.append(indent).append(name == null ? "" : name).append(text.isEmpty() ? "" : " \"" + text.replace('\n', ' ') + "\"").append('\n');
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), names, indent, sb);
    }
}
