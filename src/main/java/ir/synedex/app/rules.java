/*
 * Shows a fixed rules text under a toolbar that has a back control, with an accept button at the
 * bottom. The lifecycle code creates one process-wide BA, waits for the first real layout and then
 * raises activity_create and activity_resume into the static handlers further down. Those handlers
 * reach the views only through mostCurrent, whose fields _globals creates just before
 * _activity_create places them. Back only finishes the screen. Accept copies cart._std into
 * prepayment1._disctrict, finishes this screen and starts prepayment1, so pressing back from
 * prepayment1 does not return here.
 */
package ir.synedex.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/** Checkout step after the cart: shows the rules; accepting hands the district to prepayment1 and opens it. */
public class rules extends AppCompatActivity implements B4AActivity {
    /**
     * The instance the static handlers act on. onCreate and onResume set it and onPause clears it,
     * so a handler that reads it must run while this screen is in front.
     */
    public static rules mostCurrent;
    /**
     * Keeps WaitForLayout from running the create sequence twice for one onCreate. isFirst stays
     * true only until the first create in the process and reaches _activity_create as _firsttime.
     */
    static boolean afterFirstLayout;
    static boolean isFirst = true;
    BALayout layout;
    /**
     * Created once per process and kept across instances, so a later onCreate reuses the handler
     * table loaded the first time.
     */
    public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Set by a pause that is not finishing. The next onCreate finishes that older instance, so two
     * copies of the screen never stay open together.
     */
    public static WeakReference<Activity> previousOne;

    /**
     * Looks up main's initializeProcessGlobals by package name through reflection. Any failure is
     * rethrown as RuntimeException, which stops afterFirstLayout before the globals or the create
     * event run.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // First creation in this process: build the BA, load this class's handlers and record the
        // display density that DipToCurrent scales by.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "ir.synedex.app", "ir.synedex.app.rules");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (rules).");
                p.finish();
            }
        }
        // Stays paused until afterFirstLayout clears the flag after it has raised the create
        // event.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        // The layout poll is posted 5 ms later only when startFromActivity returns true; otherwise
        // this method does not post wl.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }

    /**
     * Polls every 5 ms until the layout has a nonzero width. Example: the first run sees width 0
     * and reposts itself, and a later run sees a real width and height. It then pins the layout
     * params to that measured size, so the percentage sizes in _activity_create are taken against
     * the real screen.
     */
    static class WaitForLayout implements Runnable {
        public void run() {
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

    /**
     * Builds the activity BA, runs process globals and then activity globals, and raises
     * activity_create followed by resume. The second mostCurrent check skips the resume when a
     * pause has cleared mostCurrent while the create handler ran.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "ir.synedex.app", "ir.synedex.app.rules");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (rules) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (rules) Resume **");
        processBA.raiseEvent(null, "activity_resume");
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }

    public static Class<?> getObject() {
        return rules.class;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }

    /**
     * Returns early when the create never ran (_activity is null) or when another instance is
     * current. Otherwise it passes isFinishing as UserClosed, so a finishing exit reports true.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
            return;
        Msgbox.dismiss(true);
        BA.LogInfo("** Activity (rules) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    /**
     * The resume event is posted rather than raised here, and ResumeMessage checks mostCurrent
     * again when it runs, so a pause that arrives first drops the event.
     */
    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { // null while the create waits for the first layout
            BA.handler.post(new ResumeMessage(mostCurrent));
        }
        processBA.runHook("onresume", this, null);
    }

    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;
        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }
        public void run() {
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (rules) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }

    /**
     * Raises "globals", which reaches _globals. It must run before activity_create, because that
     * handler calls Initialize on the fields _globals creates.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

public PanelWrapper _toolbar = null;
public LabelWrapper _back = null;
public LabelWrapper _lbl = null;
public LabelWrapper _lblrules = null;
public LabelWrapper _accept = null;

/**
 * Layout example on a 360×640 dip screen with a 56 dip toolbar. Back is a 56 dip square at the
 * right end. The title starts at 8 dip and is 296 dip wide. The rules text starts at 64 dip and is
 * 328×504 dip (640−56−80). Accept is 288 dip wide starting at 36 dip and is 48 dip tall from 576
 * dip. The event names "back" and "accept" select _back_click and _accept_click.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._toolbar.Initialize(mostCurrent.activityBA, "Toolbar");
mostCurrent._toolbar.setColor(((int) 0xff4871ff));
mostCurrent._activity.AddView((android.view.View) (mostCurrent._toolbar.getObject()), (int) (0), (int) (0), (int) (-1), cod._toolbarheight(mostCurrent.activityBA));
mostCurrent._back.Initialize(mostCurrent.activityBA, "back");
mostCurrent._toolbar.AddView((android.view.View) (mostCurrent._back.getObject()), (int) (Common.PerXToCurrent((float) (100), mostCurrent.activityBA) - Common.DipToCurrent((int) (56))), (int) (0), Common.DipToCurrent((int) (56)), Common.DipToCurrent((int) (56)));
mostCurrent._back.setTextColor(Colors.White);
mostCurrent._back.setTypeface(TypefaceWrapper.getMATERIALICONS());
mostCurrent._back.setTextSize((float) (24));
mostCurrent._back.setText(BA.ObjectToCharSequence(Common.Chr((int) (58829))));
mostCurrent._back.setGravity(Gravity.CENTER);
mostCurrent._lbl.Initialize(mostCurrent.activityBA, "");
mostCurrent._toolbar.AddView((android.view.View) (mostCurrent._lbl.getObject()), Common.DipToCurrent((int) (8)), (int) (0), (int) (Common.PerXToCurrent((float) (100), mostCurrent.activityBA) - Common.DipToCurrent((int) (64))), (int) (-1));
mostCurrent._lbl.setTextColor(Colors.White);
mostCurrent._lbl.setTextSize((float) (20));
mostCurrent._lbl.setGravity(Gravity.CENTER_VERTICAL);
mostCurrent._lbl.setTypeface(cod._font.getObject());
mostCurrent._lbl.setText(BA.ObjectToCharSequence("قوانین و مقررات"));
mostCurrent._lblrules.Initialize(mostCurrent.activityBA, "");
// Reads the toolbar height set just above, so the text starts 8 dip below the toolbar whatever
// cod._toolbarheight returns.
mostCurrent._activity.AddView((android.view.View) (mostCurrent._lblrules.getObject()), Common.DipToCurrent((int) (16)), (int) (mostCurrent._toolbar.getHeight() + Common.DipToCurrent((int) (8))), (int) (Common.PerXToCurrent((float) (100), mostCurrent.activityBA) - Common.DipToCurrent((int) (32))), (int) (Common.PerYToCurrent((float) (100), mostCurrent.activityBA) - mostCurrent._toolbar.getHeight() - Common.DipToCurrent((int) (80))));
mostCurrent._lblrules.setTypeface(cod._font.getObject());
mostCurrent._lblrules.setTextSize((float) (14));
mostCurrent._lblrules.setText(BA.ObjectToCharSequence("با ثبت سفارش، قیمت و موجودی کالاها هنگام پرداخت نهایی می شود. هزینه ارسال بر اساس منطقه شما محاسبه می گردد. سفارش پرداخت شده تا پیش از ارسال قابل لغو است."));
mostCurrent._accept.Initialize(mostCurrent.activityBA, "accept");
mostCurrent._activity.AddView((android.view.View) (mostCurrent._accept.getObject()), Common.PerXToCurrent((float) (10), mostCurrent.activityBA), (int) (Common.PerYToCurrent((float) (100), mostCurrent.activityBA) - Common.DipToCurrent((int) (64))), Common.PerXToCurrent((float) (80), mostCurrent.activityBA), Common.DipToCurrent((int) (48)));
mostCurrent._accept.setColor(((int) 0xff4871ff));
mostCurrent._accept.setTextColor(Colors.White);
mostCurrent._accept.setGravity(Gravity.CENTER);
mostCurrent._accept.setTypeface(cod._font.getObject());
mostCurrent._accept.setText(BA.ObjectToCharSequence("قوانین را می پذیرم"));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Leaves prepayment1._disctrict unchanged.
 */
public static String  _back_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Each create gets new wrappers, so a new instance never reuses the views of an earlier one.
 */
public static String  _globals() throws Exception{
mostCurrent._toolbar = new PanelWrapper();
mostCurrent._back = new LabelWrapper();
mostCurrent._lbl = new LabelWrapper();
mostCurrent._lblrules = new LabelWrapper();
mostCurrent._accept = new LabelWrapper();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * The district comes from the profile reply that cart read (cart._std); prepayment1 prices delivery by it.
 */
public static String  _accept_click() throws Exception{
// The district is stored before prepayment1 starts, so its create can read it; finishing first
// keeps this screen out of the back stack.
prepayment1._disctrict = (int) (BA.ObjectToNumber(cart._std));
mostCurrent._activity.Finish();
Common.StartActivity(processBA,(Object)(prepayment1.getObject()));
return "";
}
}
