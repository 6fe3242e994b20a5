// Stand-in for the B4A runtime's BA (per-module event dispatcher and helpers): written from its callers in this project.
package anywheresoftware.b4a;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * One BA per module context: a process BA (application or service context), an activity BA (the
 * activity and its BALayout) and class BAs (a class instance). Subs are the module's methods
 * {@code _name}, found by the lower-cased name without the underscore.
 */
public class BA {
    public static Application applicationContext;
    public static String packageName;
    public static final Locale cul = Locale.US;
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<>();
    /** Subs queued by CallSubDelayed for activity modules that are not running, by module class name. */
    public static final HashMap<String, ArrayList<String>> delayedSubs = new HashMap<>();

    public final Context context;
    public final Activity activity;
    public final BALayout vg;
    /** Null for a process BA, else the process BA of the module. */
    public final BA processBA;
    public final SharedProcessBA sharedProcessBA;
    public final Object eventsTarget;
    public final String className;
    public HashMap<String, Method> htSubs;
    public Service service;
    private final HashMap<String, ArrayList<ResumableSub>> waiting = new HashMap<>();

    public BA(Context context, BALayout vg, BA sharedProcessBA, String notUsed, String className) {
        initStatics(context);
        this.context = context;
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.vg = vg;
        this.processBA = sharedProcessBA;
        this.sharedProcessBA = sharedProcessBA == null ? new SharedProcessBA() : sharedProcessBA.sharedProcessBA;
        this.htSubs = sharedProcessBA == null ? null : sharedProcessBA.htSubs;
        this.eventsTarget = null;
        this.className = className;
    }

    /** Class-module BA: events go to {@code eventsTarget}'s instance subs. */
    public BA(BA ba, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
        this.context = ba.context;
        this.activity = ba.activity;
        this.vg = ba.vg;
        this.processBA = ba.processBA != null ? ba.processBA : ba;
        this.sharedProcessBA = ba.sharedProcessBA;
        this.eventsTarget = eventsTarget;
        this.htSubs = htSubs;
        this.className = className;
    }

    private static void initStatics(Context context) {
        if (applicationContext == null) {
            applicationContext = (Application) context.getApplicationContext();
            packageName = context.getPackageName();
        }
    }

    /** State shared by a process BA and its activity/class BAs. */
    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
        public boolean isActivityPaused = true;
        public Exception lastException;
    }

    public void loadHtSubs(Class<?> cls) {
        if (htSubs == null)
            htSubs = new HashMap<>();
        for (Method m : cls.getDeclaredMethods()) {
            if (m.getName().startsWith("_")) {
                m.setAccessible(true);
                htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
            }
        }
    }

    public boolean subExists(String sub) {
        return htSubs != null && htSubs.containsKey(sub);
    }

    public boolean isActivityPaused() {
        return sharedProcessBA.isActivityPaused;
    }

    public void setActivityPaused(boolean value) {
        sharedProcessBA.isActivityPaused = value;
        ArrayList<String> subs = value ? null : delayedSubs.remove(className);
        if (subs != null)
            for (String sub : subs)
                handler.post(() -> raiseEvent(null, sub));
    }

    /**
     * Always false in this stub. The B4A runtime answers whether the app runs in its debug shell.
     */
    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    /**
     * Always false in this stub, and no hook sub is ever called. The B4A runtime calls the
     * module's matching hook sub when one exists.
     */
    public boolean runHook(String hook, Object target, Object[] args) {
        return false;
    }

    /**
     * Empty in this stub, so activity results reach no callback. The B4A runtime passes them to
     * the callback registered with the request.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }

    public void setLastException(Exception e) {
        sharedProcessBA.lastException = e;
    }

    /** Registers a resumable sub to be resumed by the next raise of {@code event} on this BA. */
    public void waitFor(String event, ResumableSub rs) {
        waiting.computeIfAbsent(event, k -> new ArrayList<>()).add(rs);
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    public void raiseEventFromUI(Object sender, String event, Object... params) {
        handler.post(() -> raiseEvent2(sender, false, event, false, params));
    }

    public void raiseEventFromDifferentThread(Object sender, Object container, int TaskId, String event,
            boolean throwErrorIfMissingSub, Object[] params) {
        handler.post(() -> raiseEvent2(sender, false, event, throwErrorIfMissingSub, params));
    }

    /** Calls the sub {@code _<event>} (Wait For registrations first); dropped while the module is paused. */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub,
            Object... params) {
        Object prev = senderHolder.get();
        senderHolder.set(sender);
        try {
            ArrayList<ResumableSub> waiters = waiting.remove(event);
            if (waiters != null) {
                for (ResumableSub rs : waiters)
                    resumeSafely(rs, this, params);
                return null;
            }
            if (!allowDuringPause && isActivityPaused()) {
                LogInfo("ignoring event: " + event + " (paused)");
                return null;
            }
            if (eventsTarget instanceof SubDelegator) {
                Object r = ((SubDelegator) eventsTarget).callSub(event, sender, params);
                if (r != SubDelegator.SubNotFound)
                    return r;
            }
            Method m = htSubs == null ? null : htSubs.get(event);
            if (m == null) {
                if (throwErrorIfMissingSub)
                    LogError("Sub " + event + " was not found.");
                return null;
            }
            return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : eventsTarget, args(m.getParameterTypes(), params));
        } catch (InvocationTargetException e) {
            throw unchecked(e.getCause());
        } catch (Exception e) {
            throw unchecked(e);
        } finally {
            senderHolder.set(prev);
        }
    }

    /** {@code t} itself when unchecked, else wrapped (rethrows what a reflective call threw). */
    public static RuntimeException unchecked(Throwable t) {
        return t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
    }

    /** Runs a resumable sub's next step; its exceptions are logged (nothing above it can catch them). */
    public static void resumeSafely(ResumableSub rs, BA ba, Object[] result) {
        try {
            rs.resume(ba, result);
        } catch (Exception e) {
            Log.e("B4A", "Error in resumable sub " + rs.getClass().getName(), e);
        }
    }

    private static Object[] args(Class<?>[] types, Object[] params) {
        Object[] a = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            Object p = params != null && i < params.length ? params[i] : null;
            a[i] = types[i].isPrimitive() ? primitive(types[i], p) : p;
        }
        return a;
    }

    private static Object primitive(Class<?> t, Object p) {
        if (t == boolean.class)
            return p != null && (Boolean) p;
        if (t == char.class)
            return p == null ? '\0' : p;
        Number n = p == null ? Integer.valueOf(0) : p instanceof Number ? (Number) p : ObjectToNumber(p);
        if (t == int.class) return n.intValue();
        if (t == long.class) return n.longValue();
        if (t == float.class) return n.floatValue();
        if (t == double.class) return n.doubleValue();
        if (t == short.class) return n.shortValue();
        return n.byteValue();
    }

    public static void Log(String message) {
        Log.i("B4A", message);
    }

    public static void LogInfo(String message) {
        Log.i("B4A", message);
    }

    public static void LogError(String message) {
        Log.e("B4A", message);
    }

    public static String NumberToString(long value) {
        return Long.toString(value);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
    }

    public static String ObjectToString(Object o) {
        return String.valueOf(o);
    }

    public static double ObjectToNumber(Object o) {
        return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o).trim());
    }

    public static long ObjectToLongNumber(Object o) {
        return o instanceof Number ? ((Number) o).longValue() : new BigDecimal(String.valueOf(o).trim()).longValue();
    }

    /** Index of the first value equal to {@code test} (numbers compared by value), else -1. */
    public static int switchObjectToInt(Object test, Object... values) {
        for (int i = 0; i < values.length; i++) {
            Object v = values[i];
            if (test instanceof Number && v instanceof Number ? ((Number) test).doubleValue() == ((Number) v).doubleValue()
                    : Objects.equals(test, v))
                return i;
        }
        return -1;
    }

    public static <T> T getEnumFromString(Class<T> cls, String name) {
        for (T c : cls.getEnumConstants())
            if (((Enum<?>) c).name().equals(name))
                return c;
        throw new IllegalArgumentException(name);
    }

    /** Text of a custom type: its instance fields as [name=value, ...]. */
    public static String TypeToString(Object type, boolean clazz) {
        StringBuilder sb = new StringBuilder("[");
        for (Field f : type.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic())
                continue;
            try {
                f.setAccessible(true);
                sb.append(sb.length() > 1 ? ", " : "").append(f.getName()).append('=').append(f.get(type));
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return sb.append(']').toString();
    }

    /** A sub that can stop at Sleep / Wait For and be re-entered later. */
    public abstract static class ResumableSub {
        public int state;
        public int catchState;

        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    /** Implemented by class modules: may handle a sub itself, else returns {@link #SubNotFound}. */
    public interface SubDelegator {
        Object SubNotFound = new Object();

        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    /** Views returned by GetAllViewsRecursive. */
    public interface IterableList {
        Object Get(int index);

        int getSize();
    }

    public @interface ActivityObject {
    }

    public @interface Author {
        String value();
    }

    public @interface Hide {
    }

    public @interface Pixel {
    }

    public @interface ShortName {
        String value();
    }

    public @interface Version {
        float value();
    }
}
