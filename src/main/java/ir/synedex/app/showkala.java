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

/**
 * Product screen. The list screens and the cart set _postid, _title, _actives and _extra_f before they start it;
 * it shows the product's title with a back button.
 */
public class showkala extends AppCompatActivity implements B4AActivity {
    public static showkala mostCurrent;
    static boolean afterFirstLayout;
    static boolean isFirst = true;
    BALayout layout;
    public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
    public static WeakReference<Activity> previousOne;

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
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "ir.synedex.app", "ir.synedex.app.showkala");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (showkala).");
                p.finish();
            }
        }
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }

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

    private void afterFirstLayout() {
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "ir.synedex.app", "ir.synedex.app.showkala");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (showkala) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (showkala) Resume **");
        processBA.raiseEvent(null, "activity_resume");
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }

    public static Class<?> getObject() {
        return showkala.class;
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
        if (_activity == null)
            return;
        if (this != mostCurrent)
            return;
        Msgbox.dismiss(true);
        BA.LogInfo("** Activity (showkala) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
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
            BA.LogInfo("** Activity (showkala) Resume **");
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

public static int _postid = 0;
public static String _title = "";
public static int _actives = 0;
public static int _extra_f = 0;
public PanelWrapper _toolbar = null;
public LabelWrapper _back = null;
public LabelWrapper _lbl = null;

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
mostCurrent._lbl.setText(BA.ObjectToCharSequence(_title));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _back_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _globals() throws Exception{
mostCurrent._toolbar = new PanelWrapper();
mostCurrent._back = new LabelWrapper();
mostCurrent._lbl = new LabelWrapper();
return "";
}
public static String  _process_globals() throws Exception{
_postid = 0;
_title = "";
_actives = 0;
_extra_f = 0;
return "";
}
}
