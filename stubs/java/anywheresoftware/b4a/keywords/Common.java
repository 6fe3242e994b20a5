// Stand-in for the B4A runtime's Common keywords: written from its callers in this project.
package anywheresoftware.b4a.keywords;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

/** The B4A keywords: static helpers and the static objects (Colors, File, ...) reached through it. */
public class Common {
    public static final B4AApplication Application = new B4AApplication();
    public static final Colors Colors = new Colors();
    public static final DateTime DateTime = new DateTime();
    public static final DialogResponse DialogResponse = new DialogResponse();
    public static final Gravity Gravity = new Gravity();
    public static final TypefaceWrapper Typeface = new TypefaceWrapper();
    public static final File File = null;
    public static final String CRLF = "\n";
    public static final boolean True = true, False = false;
    public static final Object Null = null;
    /** Display density (dip to pixels); set by BALayout.setDeviceScale. */
    public static float Density = Resources.getSystem().getDisplayMetrics().density;
    private static ProgressDialog progress;

    /** A library custom view created by the layout loader: {@code _initialize} then DesignerCreateView. */
    public interface DesignerCustomView {
        void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props);

        void _initialize(BA ba, Object activityClass, String EventName);
    }

    public static int DipToCurrent(int length) {
        return (int) (length * Density);
    }

    public static int PerXToCurrent(float percentage, BA ba) {
        return (int) (percentage / 100 * layoutSize(ba, true));
    }

    public static int PerYToCurrent(float percentage, BA ba) {
        return (int) (percentage / 100 * layoutSize(ba, false));
    }

    private static int layoutSize(BA ba, boolean width) {
        BA a = ba.vg != null ? ba : ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
        int s = a == null ? 0 : ViewWrapper.sizeOf(a.vg, width);
        DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
        return s > 0 ? s : width ? dm.widthPixels : dm.heightPixels;
    }

    /** The running activity of the module of {@code ba}, or null. */
    private static Activity liveActivity(BA ba) {
        if (ba.activity != null && !ba.activity.isFinishing())
            return ba.activity;
        BA a = ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
        return a == null || a.activity == null || a.activity.isFinishing() ? null : a.activity;
    }

    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        return new LayoutValues(BA.applicationContext.getResources().getDisplayMetrics());
    }

    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    public static B4AException LastException(BA ba) {
        B4AException e = new B4AException();
        e.setObject(ba.sharedProcessBA.lastException);
        return e;
    }

    public static char Chr(int unicodeValue) {
        return (char) unicodeValue;
    }

    public static String GetType(Object object) {
        return object.getClass().getName();
    }

    public static void LogImpl(String id, String message, int color) {
        // The id and colour are dropped here; B4A uses the colour for the line in the IDE log.
        BA.Log(message);
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static List ArrayToList(Object[] array) {
        List l = new List();
        // The array is copied into a new ArrayList, so this list can grow and no longer shares the
        // array; B4A's ArrayToList gives a fixed-size list backed by the array.
        l.setObject(new ArrayList<>(Arrays.asList(array)));
        return l;
    }

    /** {k1, v1, k2, v2, ...} to an initialized Map. */
    public static Map createMap(Object[] data) {
        Map m = new Map();
        m.Initialize();
        for (int i = 0; i + 1 < data.length; i += 2)
            m.Put(data[i], data[i + 1]);
        return m;
    }

    public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
        return NumberFormat2(number, minimumIntegers, maximumFractions, 0, true);
    }

    /** Formats with ASCII digits whatever the device locale. */
    public static String NumberFormat2(double number, int minimumIntegers, int maximumFractions, int minimumFractions,
            boolean groupingUsed) {
        DecimalFormat f = new DecimalFormat("", DecimalFormatSymbols.getInstance(BA.cul));
        f.setMinimumIntegerDigits(minimumIntegers);
        f.setMaximumFractionDigits(maximumFractions);
        f.setMinimumFractionDigits(minimumFractions);
        f.setGroupingUsed(groupingUsed);
        f.setGroupingSize(3);
        return f.format(number);
    }

    /** Smart-string number format "minIntegers.maxFractions", e.g. "2.0" zero-pads to two digits. */
    public static String SmartStringFormatter(String format, Object value) {
        if (format.isEmpty())
            return BA.ObjectToString(value);
        // Only number formats are handled; a format such as "date", "time", "datetime" or "xml",
        // which B4A smart strings accept, throws NumberFormatException here.
        String[] p = format.split("\\.");
        return NumberFormat2(BA.ObjectToNumber(value), Integer.parseInt(p[0]), p.length > 1 ? Integer.parseInt(p[1]) : 0, 0, false);
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) {
        CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
        try {
            b.Initialize(dir, fileName);
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
        return b;
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmapResize(String dir, String fileName, int width, int height,
            boolean keepAspectRatio) {
        CanvasWrapper.BitmapWrapper b = LoadBitmap(dir, fileName);
        Bitmap bmp = b.getObject();
        float sx = (float) width / bmp.getWidth(), sy = (float) height / bmp.getHeight();
        if (keepAspectRatio)
            sx = sy = Math.min(sx, sy);
        b.setObject(Bitmap.createScaledBitmap(bmp, Math.max(1, Math.round(bmp.getWidth() * sx)), Math.max(1, Math.round(bmp.getHeight() * sy)), true));
        return b;
    }

    /** Starts an activity module (its Class) or an Intent, from the live activity or as a new task. */
    public static void StartActivity(BA ba, Object activity) {
        Activity live = liveActivity(ba);
        Context ctx = live != null ? live : BA.applicationContext;
        Intent in = activity instanceof Intent ? (Intent) activity : new Intent(ctx, (Class<?>) activity);
        if (live == null)
            in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(in);
    }

    /** Calls the sub after the current one returns; an activity that is not running is started first. */
    public static void CallSubDelayed(BA ba, Object component, String sub) {
        String name = sub.toLowerCase(BA.cul);
        BA.handler.post(() -> {
            BA target = moduleBA(component);
            Class<?> cls = (Class<?>) component;
            if (target == null || target.isActivityPaused()) {
                BA.delayedSubs.computeIfAbsent(cls.getName(), k -> new ArrayList<>()).add(name);
                StartActivity(ba, cls);
            } else
                target.raiseEvent(null, name);
        });
    }

    /** Calls the sub now; no effect when the target activity is not running. */
    public static Object CallSubNew(BA ba, Object component, String sub) {
        BA target = moduleBA(component);
        return target == null ? null : target.raiseEvent(null, sub.toLowerCase(BA.cul));
    }

    private static BA moduleBA(Object component) {
        try {
            return (BA) ((Class<?>) component).getField("processBA").get(null);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** Resumes {@code rs} after {@code milliseconds} on the main looper (never inline). */
    public static void Sleep(BA ba, BA.ResumableSub rs, int milliseconds) {
        BA.handler.postDelayed(() -> BA.resumeSafely(rs, ba, null), Math.max(0, milliseconds));
    }

    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object senderFilter) {
        // senderFilter is ignored here, whereas in B4A a Wait For with a sender filter resumes
        // only for events raised by that sender.
        ba.waitFor(event, rs);
    }

    /** Shows a dialog on the live activity; the button pressed is raised later as msgbox_result(DialogResponse). */
    public static Object Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel, String negative,
            CanvasWrapper.BitmapWrapper icon, BA ba, boolean cancelable) {
        Activity a = liveActivity(ba);
        if (a == null) {
            BA.LogError("Msgbox: no running activity");
            return null;
        }
        DialogInterface.OnClickListener click = (d, which) -> ba.raiseEvent(d, "msgbox_result", which);
        // The cancel text and the icon are ignored, and the positive button is added even when its
        // text is empty; B4A shows a button only when its text is not empty and puts the icon on
        // the dialog.
        AlertDialog.Builder b = new AlertDialog.Builder(a).setMessage(message).setTitle(title).setCancelable(cancelable)
                .setOnCancelListener(d -> ba.raiseEvent(d, "msgbox_result", DialogResponse.CANCEL)).setPositiveButton(positive, click);
        if (!negative.isEmpty())
            b.setNegativeButton(negative, click);
        AlertDialog d = b.create();
        Msgbox.show(d);
        return d;
    }

    public static Object MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
        return Msgbox2Async(message, title, "OK", "", "", null, ba, true);
    }

    public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
        ProgressDialogHide();
        Activity a = liveActivity(ba);
        if (a == null)
            return;
        progress = new ProgressDialog(a);
        progress.setMessage(text);
        progress.setCancelable(cancelable);
        Msgbox.show(progress);
    }

    public static void ProgressDialogHide() {
        if (progress != null)
            progress.dismiss();
        progress = null;
    }
}
