/*
 * Activity with the same B4A lifecycle as main: it waits for the first layout, then raises
 * activity_create and activity_resume. Process globals run through main, so they are set up even
 * when this screen opens first. activity_create builds the toolbar, the user label and two
 * overlapping scroll views; activity_resume shows one or the other according to _tabt. Every
 * server call goes through one Retrofit object: each request sets Sender, and retrofit_onnext
 * parses the reply as a JSON array and branches on that name. Each order row carries its map for
 * _order_click.
 */
package ir.synedex.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import sylavio.retrofit.Amir_ResponseBody;
import sylavio.retrofit.Builder;
import sylavio.retrofit.Retrofit;

import anywheresoftware.b4a.AbsObjectWrapper;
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
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.preferenceactivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Profile screen: tab 1 lists the signed-in user's messages (usersmessages.php type message), newest first; tab 2
 * shows the username (pref "username") and that user's orders (payment.php type userorders), where tapping one
 * opens it in factordetail. _mesc is the count of the user's messages not yet listed on tab 1 (the badges read it),
 * _tabt the tab the drawer and firebasemessaging ask for.
 */
public class profile extends AppCompatActivity implements B4AActivity {
    /**
     * Set in onCreate and onResume and cleared in onPause; the static subs reach views, prefs and
     * the Retrofit object only through it.
     */
    public static profile mostCurrent;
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
            // main is looked up by package name so that its run-once guard decides; any failure,
            // including a missing class, ends in a RuntimeException.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // Null only for the first profile instance in the process; later instances reuse the subs
        // it has loaded.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "ir.synedex.app", "ir.synedex.app.profile");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (profile).");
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
        // Another instance may have become current during the layout wait; if so, this one sets
        // nothing up.
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "ir.synedex.app", "ir.synedex.app.profile");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (profile) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // activity_create may have let another instance become current; in that case no resume is
        // raised here.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (profile) Resume **");
        processBA.raiseEvent(null, "activity_resume");
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }

    public static Class<?> getObject() {
        return profile.class;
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
        // Null when creation never got past the layout wait, so there is no activity_pause to
        // raise.
        if (_activity == null)
            return;
        if (this != mostCurrent)
            return;
        Msgbox.dismiss(true);
        BA.LogInfo("** Activity (profile) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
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
            BA.LogInfo("** Activity (profile) Resume **");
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

/**
 * Holds the count as a number in string form, such as "3"; _process_globals starts it at "0".
 */
public static String _mesc = "";
/**
 * 1 selects the messages tab in _activity_resume; any other value, including the starting 0,
 * selects the profile tab.
 */
public static int _tabt = 0;
public PanelWrapper _toolbar = null;
public LabelWrapper _back = null;
public LabelWrapper _lbl = null;
public LabelWrapper _lbluser = null;
/**
 * Prefs used here: username (empty when no one is signed in), names and mesread; retrofit_onnext
 * writes names and mesread.
 */
public preferenceactivity.PreferenceManager _profileset = null;
public ScrollViewWrapper _orders = null;
public ScrollViewWrapper _messages = null;
public Retrofit _retrofit = null;
public JSONParser _parser = null;

public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._toolbar.Initialize(mostCurrent.activityBA, "Toolbar");
mostCurrent._toolbar.setColor(((int) 0xff4871ff));
// Width -1 fills the parent. The height comes from cod._toolbarheight, and the views placed below
// read it back through _toolbar.getHeight().
mostCurrent._activity.AddView((android.view.View) (mostCurrent._toolbar.getObject()), (int) (0), (int) (0), (int) (-1), cod._toolbarheight(mostCurrent.activityBA));
mostCurrent._back.Initialize(mostCurrent.activityBA, "back");
// The back icon sits in a 56dip square at the right edge: x = 100%x − 56dip, for example 304dip on
// a screen 360dip wide.
mostCurrent._toolbar.AddView((android.view.View) (mostCurrent._back.getObject()), (int) (Common.PerXToCurrent((float) (100), mostCurrent.activityBA) - Common.DipToCurrent((int) (56))), (int) (0), Common.DipToCurrent((int) (56)), Common.DipToCurrent((int) (56)));
mostCurrent._back.setTextColor(Colors.White);
mostCurrent._back.setTypeface(TypefaceWrapper.getMATERIALICONS());
mostCurrent._back.setTextSize((float) (24));
mostCurrent._back.setText(BA.ObjectToCharSequence(Common.Chr((int) (58829))));
mostCurrent._back.setGravity(Gravity.CENTER);
mostCurrent._lbl.Initialize(mostCurrent.activityBA, "");
// The width is 100%x − 64dip, so with the 8dip start the title ends 56dip before the right edge,
// where the back icon begins.
mostCurrent._toolbar.AddView((android.view.View) (mostCurrent._lbl.getObject()), Common.DipToCurrent((int) (8)), (int) (0), (int) (Common.PerXToCurrent((float) (100), mostCurrent.activityBA) - Common.DipToCurrent((int) (64))), (int) (-1));
mostCurrent._lbl.setTextColor(Colors.White);
mostCurrent._lbl.setTextSize((float) (20));
mostCurrent._lbl.setGravity(Gravity.CENTER_VERTICAL);
mostCurrent._lbl.setTypeface(cod._font.getObject());
mostCurrent._lbl.setText(BA.ObjectToCharSequence("پروفایل"));
mostCurrent._lbluser.Initialize(mostCurrent.activityBA, "");
// Placed 16dip below the toolbar and 16dip in from each side.
mostCurrent._activity.AddView((android.view.View) (mostCurrent._lbluser.getObject()), Common.DipToCurrent((int) (16)), (int) (mostCurrent._toolbar.getHeight() + Common.DipToCurrent((int) (16))), (int) (Common.PerXToCurrent((float) (100), mostCurrent.activityBA) - Common.DipToCurrent((int) (32))), Common.DipToCurrent((int) (40)));
mostCurrent._lbluser.setTypeface(cod._font.getObject());
mostCurrent._lbluser.setTextSize((float) (16));
mostCurrent._lbluser.setText(BA.ObjectToCharSequence(mostCurrent._profileset.GetString("username")));
mostCurrent._orders.Initialize(mostCurrent.activityBA,(int) (0));
// The orders list starts 8dip under the user label and the messages list 8dip under the toolbar;
// both fill to the bottom, so they overlap and only one is shown at a time.
mostCurrent._activity.AddView((android.view.View) (mostCurrent._orders.getObject()), (int) (0), (int) (mostCurrent._lbluser.getTop() + mostCurrent._lbluser.getHeight() + Common.DipToCurrent((int) (8))), (int) (-1), (int) (-1));
mostCurrent._messages.Initialize(mostCurrent.activityBA,(int) (0));
mostCurrent._activity.AddView((android.view.View) (mostCurrent._messages.getObject()), (int) (0), (int) (mostCurrent._toolbar.getHeight() + Common.DipToCurrent((int) (8))), (int) (-1), (int) (-1));
Builder _builder = new Builder();
_builder.Initialize(processBA).baseUrl(cod._basulr);
_builder.OkHttpTLSCompat().connectTimeout((int) (1500));
mostCurrent._retrofit.Initialize(processBA,_builder);
// With no username saved, nothing is requested and the user label stays empty.
if ((mostCurrent._profileset.GetString("username")).equals("") == false) { 
_userprofile();
_usershop();
 };
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * The tab is applied here: the drawer sets _tabt just after StartActivity, and a push sets it while this screen may
 * be running. Tab 1 shows the messages, any other the user and the orders.
 */
public static String  _activity_resume() throws Exception{
if (_tabt==1) { 
mostCurrent._lbl.setText(BA.ObjectToCharSequence("پیام ها"));
mostCurrent._lbluser.setVisible(Common.False);
mostCurrent._orders.setVisible(Common.False);
mostCurrent._messages.setVisible(Common.True);
// Messages are fetched on every resume while tab 1 is shown, so the list and _mesc are refreshed
// each time the tab opens.
if ((mostCurrent._profileset.GetString("username")).equals("") == false) { 
_user_message();
 };
 }else {
mostCurrent._lbl.setText(BA.ObjectToCharSequence("پروفایل"));
mostCurrent._lbluser.setVisible(Common.True);
mostCurrent._orders.setVisible(Common.True);
// On this tab, user_message is not requested, so mesread is left as it was.
mostCurrent._messages.setVisible(Common.False);
 };
return "";
}
public static String  _back_click() throws Exception{
// Finishing returns to whichever screen started this one.
mostCurrent._activity.Finish();
return "";
}
public static String  _globals() throws Exception{
mostCurrent._toolbar = new PanelWrapper();
mostCurrent._back = new LabelWrapper();
mostCurrent._lbl = new LabelWrapper();
mostCurrent._lbluser = new LabelWrapper();
mostCurrent._profileset = new preferenceactivity.PreferenceManager();
mostCurrent._orders = new ScrollViewWrapper();
mostCurrent._messages = new ScrollViewWrapper();
mostCurrent._retrofit = new Retrofit();
mostCurrent._parser = new JSONParser();
return "";
}
public static String  _process_globals() throws Exception{
// A new process starts on the profile tab with a message count of "0".
_mesc = "0";
_tabt = 0;
return "";
}
/**
 * firebasemessaging queues the next three subs (CallSubDelayed) when a message for the user arrives. The count
 * comes with the messages: the reply to user_message sets _mesc (see retrofit_onnext).
 */
public static String  _mes_count() throws Exception{
_user_message();
return "";
}
public static String  _user_message() throws Exception{
// Sender must be set before Post so that the reply takes the messages branch of retrofit_onnext.
mostCurrent._retrofit.Sender = "user_message";
mostCurrent._retrofit.Post("retrofit","usersmessages.php",(java.util.Map)(Common.createMap(new Object[] {(Object)("type"),(Object)("message"),(Object)("username"),(Object)(mostCurrent._profileset.GetString("username"))}).getObject()));
return "";
}
public static String  _usershop() throws Exception{
// The reply takes the last branch of retrofit_onnext, which handles any sender other than profile
// and user_message.
mostCurrent._retrofit.Sender = "usershop";
mostCurrent._retrofit.Post("retrofit","payment.php",(java.util.Map)(Common.createMap(new Object[] {(Object)("type"),(Object)("userorders"),(Object)("username"),(Object)(mostCurrent._profileset.GetString("username"))}).getObject()));
return "";
}
/**
 * The signed-in user's profile: the name is kept as pref "names", which the drawer header and the orders read.
 */
public static String  _userprofile() throws Exception{
mostCurrent._retrofit.Sender = "profile";
// The reply takes the first branch of retrofit_onnext, which saves the name and updates the user
// label.
mostCurrent._retrofit.Post("retrofit","Profile.php",(java.util.Map)(Common.createMap(new Object[] {(Object)("type"),(Object)("profile"),(Object)("username"),(Object)(mostCurrent._profileset.GetString("username"))}).getObject()));
return "";
}
public static String  _retrofit_onnext(Amir_ResponseBody _response) throws Exception{
List _list = null;
Map _mp = null;
LabelWrapper _row = null;
int _i = 0;
int _listed = 0;
// Every reply is parsed as a JSON array before the sender is checked, so a reply that is not an
// array throws here, whichever request it answers.
mostCurrent._parser.Initialize(_response.getString());
_list = mostCurrent._parser.NextArray();
if ((BA.ObjectToString(Common.Sender(mostCurrent.activityBA))).equals("profile")) { 
// An empty array leaves names and the label as they were.
if (_list.getSize()>0) { 
_mp = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_list.Get(0)));
mostCurrent._profileset.SetString("names",BA.ObjectToString(_mp.Get((Object)("name"))));
// The label becomes the saved username, a dash, then the name just saved.
mostCurrent._lbluser.setText(BA.ObjectToCharSequence(mostCurrent._profileset.GetString("username")+" - "+mostCurrent._profileset.GetString("names")));
 };
return "";
 };
// The user's messages, oldest first as the server keeps them, are listed newest first. Those that arrive while tab
// 1 is shown count as listed (pref mesread keeps how many); _mesc is the number not yet listed.
if ((BA.ObjectToString(Common.Sender(mostCurrent.activityBA))).equals("user_message")) { 
// Old rows are removed first, so each reply rebuilds the list rather than appending to it.
mostCurrent._messages.getPanel().RemoveAllViews();
for (_i = 0; _i <= _list.getSize() - 1; _i++) {
// Rows are read from the end: with 3 items, row 0 shows item 2 and row 2 shows item 0.
_mp = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_list.Get(_list.getSize() - 1 - _i)));
_row = new LabelWrapper();
_row.Initialize(mostCurrent.activityBA,"");
_row.setTypeface(cod._font.getObject());
_row.setTextSize((float) (14));
_row.setGravity(Gravity.CENTER_VERTICAL);
_row.setText(BA.ObjectToCharSequence(BA.ObjectToString(_mp.Get((Object)("text")))+Common.CRLF+BA.ObjectToString(_mp.Get((Object)("date")))));
// Each row is 72dip tall at y = i × 72dip, so 3 messages give the 216dip panel height set below.
mostCurrent._messages.getPanel().AddView((android.view.View) (_row.getObject()), Common.DipToCurrent((int) (16)), (int) (_i * Common.DipToCurrent((int) (72))), (int) (Common.PerXToCurrent((float) (100), mostCurrent.activityBA) - Common.DipToCurrent((int) (32))), Common.DipToCurrent((int) (72)));
}
mostCurrent._messages.getPanel().setHeight((int) (_list.getSize() * Common.DipToCurrent((int) (72))));
// The current messages are counted as listed only when the messages view is showing.
if (mostCurrent._messages.getVisible()) { 
mostCurrent._profileset.SetString("mesread",BA.NumberToString(_list.getSize()));
 };
if ((mostCurrent._profileset.GetString("mesread")).equals("") == false) { 
// mesread is stored as a number string and read back through Double.parseDouble; an empty value
// counts as 0 listed.
_listed = (int) (Double.parseDouble(mostCurrent._profileset.GetString("mesread")));
 };
// For example, 10 messages with mesread "7" give _mesc "3"; with the messages tab showing, mesread
// becomes "10" first, so _mesc is "0".
_mesc = BA.NumberToString(_list.getSize() - _listed);
return "";
 };
// Any other sender is treated as the orders reply; its rows are rebuilt from scratch in the order
// the server sent them.
mostCurrent._orders.getPanel().RemoveAllViews();
for (_i = 0; _i <= _list.getSize() - 1; _i++) {
_mp = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_list.Get(_i)));
_row = new LabelWrapper();
_row.Initialize(mostCurrent.activityBA,"order");
// The order map is stored as the row's tag, and _order_click reads shs, pays and timer back from
// it.
_row.setTag(_mp.getObject());
_row.setTypeface(cod._font.getObject());
_row.setTextSize((float) (16));
_row.setGravity(Gravity.CENTER_VERTICAL);
// The row shows the invoice number (shs) and finalprice, formatted with no decimals, followed by
// the currency word.
_row.setText(BA.ObjectToCharSequence("فاکتور : "+BA.ObjectToString(_mp.Get((Object)("shs")))+" - "+Common.NumberFormat(BA.ObjectToNumber(_mp.Get((Object)("finalprice"))),(int) (0),(int) (0))+" تومان"));
// A pays value of 0 adds a pending-payment note to the row.
if (BA.ObjectToNumber(_mp.Get((Object)("pays")))==0) { 
_row.setText(BA.ObjectToCharSequence(_row.getText()+" - در انتظار پرداخت"));
 };
// Rows are 48dip tall at y = i × 48dip, so the fourth order sits at 144dip; the panel height set
// below matches the row count.
mostCurrent._orders.getPanel().AddView((android.view.View) (_row.getObject()), Common.DipToCurrent((int) (16)), (int) (_i * Common.DipToCurrent((int) (48))), (int) (Common.PerXToCurrent((float) (100), mostCurrent.activityBA) - Common.DipToCurrent((int) (32))), Common.DipToCurrent((int) (48)));
}
mostCurrent._orders.getPanel().setHeight((int) (_list.getSize() * Common.DipToCurrent((int) (48))));
return "";
}
public static String  _order_click() throws Exception{
LabelWrapper _row = null;
Map _mp = null;
// The sender is the tapped order label, created with the event name "order".
_row = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (android.widget.TextView)(Common.Sender(mostCurrent.activityBA)));
_mp = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_row.getTag()));
factordetail._factor = BA.ObjectToString(_mp.Get((Object)("shs")));
factordetail._pays = (int) (BA.ObjectToNumber(_mp.Get((Object)("pays"))));
// timer is compared with DateTime.Now in milliseconds: a value still in the future sets _tim to 1,
// otherwise it is 0.
if (BA.ObjectToNumber(_mp.Get((Object)("timer")))>Common.DateTime.getNow()) { 
factordetail._tim = (int) (1);
 }else {
factordetail._tim = (int) (0);
 };
// All of factordetail's statics are set before StartActivity opens that screen.
factordetail._gotod = (int) (0);
Common.StartActivity(processBA,(Object)(factordetail.getObject()));
return "";
}
}
