/*
 * Launcher activity on the B4A runtime. onCreate builds the process-wide BA once, sets an empty
 * BALayout and polls every 5 ms until that layout has a size. Then afterFirstLayout creates the
 * activity BA, runs every module's process globals and this instance's globals, and raises
 * activity_create followed by activity_resume. The static subs below reach the live instance only
 * through mostCurrent. activity_resume and the retry button both call _check, which either moves
 * on to firspage and finishes this screen or reveals the offline views.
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
import anywheresoftware.b4a.objects.LabelWrapper;

import de.donmanfred.IconButtonWrapper;

import spinkitwrapper.spinKitWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The launcher. It runs every module's process globals, shows the splash layout and opens firspage when the
 * network is up.
 */
public class main extends AppCompatActivity implements B4AActivity {
    /**
     * The instance the static subs act on: set in onCreate and onResume and cleared in onPause, so
     * a sub running between a pause and the next resume sees null.
     */
    public static main mostCurrent;
    static boolean afterFirstLayout;
    /**
     * True only until the process raises its first activity_create, which receives it as
     * _firsttime.
     */
    static boolean isFirst = true;
    /**
     * Makes every module's process globals run once per process, whichever activity asks first.
     */
    private static boolean processGlobalsRun = false;
    BALayout layout;
    public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
    /**
     * An instance that paused without finishing; the next onCreate finishes it if it is still
     * alive and is not the new instance.
     */
    public static WeakReference<Activity> previousOne;

    public static void initializeProcessGlobals() {
        // Runs every module's process globals once per process, as B4A's main module does.
        if (main.processGlobalsRun == false) {
            // The flag is set before the calls, so if one of them throws, the remaining modules
            // are not retried on a later call; the error surfaces wrapped in a RuntimeException.
            main.processGlobalsRun = true;
            try {
                main._process_globals();
                cod._process_globals();
                starter._process_globals();
                firspage._process_globals();
                allpost._process_globals();
                cart._process_globals();
                factordetail._process_globals();
                firebasemessaging._process_globals();
                payments._process_globals();
                prepayment1._process_globals();
                regester._process_globals();
                salesmans._process_globals();
                search._process_globals();
                showbycatagory._process_globals();
                showkala._process_globals();
                profile._process_globals();
                fav._process_globals();
                aboute._process_globals();
                editprofile._process_globals();
                rules._process_globals();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // processBA is static, so it is null only for the first instance in this process; later
        // instances reuse it and the subs it has loaded.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "ir.synedex.app", "ir.synedex.app.main");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
                p.finish();
            }
        }
        // Events stay paused until afterFirstLayout, and the shared activityBA is cleared until
        // this instance's own BA exists.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is also handed to startFromActivity; only when that call returns true is the first
        // poll posted here, 5 ms later.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }

    static class WaitForLayout implements Runnable {
        public void run() {
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
            // A width of 0 means the layout has not been measured yet, so the check repeats every
            // 5 ms until it has been.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // The layout params are pinned to the first measured size before any view is added to
            // the layout.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

    private void afterFirstLayout() {
        // Another instance may have become current while the layout wait was pending; if so, this
        // one sets nothing up.
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "ir.synedex.app", "ir.synedex.app.main");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Globals run after the process globals and before activity_create, so the view wrappers
        // exist when the splash layout is loaded into them.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // Checked again because activity_create may have let another instance become current; in
        // that case no resume is raised here.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }

    public static Class<?> getObject() {
        return main.class;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // _activity is null when creation never got past the layout wait, so there is no
        // activity_pause to raise.
        if (_activity == null)
            return;
        if (this != mostCurrent)
            return;
        Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so that a later onCreate can
        // finish it.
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
            // The resume is dropped if this instance was paused or replaced between onResume and
            // the time this post runs.
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }

    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

public static String _appversion = "";
public spinKitWrapper _spinkitview1 = null;
public LabelWrapper _label1 = null;
public LabelWrapper _no_wifil = null;
public IconButtonWrapper _iconbutton1 = null;

public static String  _activity_create(boolean _firsttime) throws Exception{
// The splash layout fills _spinkitview1, _label1, _no_wifil and _iconbutton1, which _globals must
// already have created.
mostCurrent._activity.LoadLayout("splash",mostCurrent.activityBA);
_appversion = BA.applicationContext.getPackageManager().getPackageInfo(BA.applicationContext.getPackageName(),0).versionName;
// The offline label and the retry button start hidden; only _check reveals them.
mostCurrent._no_wifil.setVisible(Common.False);
mostCurrent._iconbutton1.setVisible(Common.False);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
_check();
return "";
}
/**
 * Online: opens the home screen and closes the splash. Offline: shows no_wifil and the retry button.
 */
public static String  _check() throws Exception{
if (cod._checknetwork(mostCurrent.activityBA)) { 
Common.StartActivity(processBA,(Object)(firspage.getObject()));
// Finishing the splash means that going back from firspage does not return here.
mostCurrent._activity.Finish();
 }else {
// Offline: the spinner and the loading label give way to the offline label and the retry button,
// whose click runs this check again.
mostCurrent._spinkitview1.setVisible(Common.False);
mostCurrent._label1.setVisible(Common.False);
mostCurrent._no_wifil.setVisible(Common.True);
mostCurrent._iconbutton1.setVisible(Common.True);
 };
return "";
}
public static String  _globals() throws Exception{
// New wrappers are made for every activity instance, because these fields belong to the instance
// rather than to the process.
mostCurrent._spinkitview1 = new spinKitWrapper();
mostCurrent._label1 = new LabelWrapper();
mostCurrent._no_wifil = new LabelWrapper();
mostCurrent._iconbutton1 = new IconButtonWrapper();
return "";
}
public static String  _iconbutton1_click() throws Exception{
_check();
return "";
}
public static String  _process_globals() throws Exception{
// _appversion is empty at process start; _activity_create then fills it from the package's
// versionName.
_appversion = "";
return "";
}
}
