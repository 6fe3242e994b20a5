/*
 * Runs the home screen, which uses the same lifecycle plumbing as fav, with a drawer, a toolbar, a
 * bottom bar of five icons, and a scroll view of category and shop rows. activity_create builds
 * the views and posts two Home.php requests. Each reply returns through _retrofit_onnext, which
 * uses _fill to add label rows for it. For shops it also uses _syncadmins to write their admins
 * into the database. _arrange then stacks both sections again. _process_globals sets the
 * process-wide database handle, date and time, and every resume refreshes the time, the
 * highlighted icon and the cart badge.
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
import android.text.Layout;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.preferenceactivity;
import anywheresoftware.b4a.sql.SQL;

import com.b4a.manamsoftware.PersianDate.ManamPersianDate;

import sylavio.retrofit.Amir_ResponseBody;
import sylavio.retrofit.Builder;
import sylavio.retrofit.Retrofit;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The home screen: the drawer, the bottom bar, and the categories and shops that Home.php lists. Its process
 * globals hold the cart database and the date and time the other screens read.
 */
public class firspage extends AppCompatActivity implements B4AActivity {
    /**
     * Current instance for the static subs; null between onPause and the next onResume or
     * onCreate.
     */
    public static firspage mostCurrent;
    static boolean afterFirstLayout;
    static boolean isFirst = true;
    BALayout layout;
    /**
     * Created by the first onCreate in the process and shared by every later instance.
     */
    public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
    /**
     * A paused, unfinished instance that the next onCreate finishes, so only one home screen stays
     * alive.
     */
    public static WeakReference<Activity> previousOne;

    public static void initializeProcessGlobals() {
        try {
            // Calls main's initializeProcessGlobals by reflection and rethrows any failure as a
            // RuntimeException.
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
            processBA = new BA(this.getApplicationContext(), null, null, "ir.synedex.app", "ir.synedex.app.firspage");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (firspage).");
                p.finish();
            }
        }
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Drops the previous instance's activity BA until afterFirstLayout installs this one's.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // Posts the layout poll after 5 ms when the helper returns true; otherwise the helper is
        // given wl.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }

    /**
     * Polls every 5 ms until the root has a width, then freezes its size and runs afterFirstLayout
     * once.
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

    private void afterFirstLayout() {
        // Does nothing if a newer instance became current while the poll was waiting.
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "ir.synedex.app", "ir.synedex.app.firspage");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (firspage) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // Resume is raised only if activity_create left this instance current.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (firspage) Resume **");
        processBA.raiseEvent(null, "activity_resume");
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }

    public static Class<?> getObject() {
        return firspage.class;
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
        // A pause before the first layout completed raises no activity_pause.
        if (_activity == null)
            return;
        if (this != mostCurrent)
            return;
        Msgbox.dismiss(true);
        BA.LogInfo("** Activity (firspage) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Kept only when not finishing, so a later onCreate can finish it.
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
        // Resume is posted, and it is raised only if this instance is still current when the
        // message runs.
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
            // Skips the event if a different instance became current, or none is, by the time the
            // message runs.
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (firspage) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result goes to processBA first; the hook receives only the two codes.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }

    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

/**
 * Process-wide database handle, opened once in _process_globals through cod._in_sql and used by
 * _syncadmins.
 */
public static SQL _sql = null;
public static String _date = "";
/**
 * The time of day as "HH:MM", refreshed by _settime on every resume.
 */
public static String _nowtime = "";
/**
 * Copied from cod._ac and cod._inac in _globals; _setactivebuttoncolor paints the icons with these
 * two values.
 */
public static int _active_color = 0;
public static int _inactive_color = 0;
public PanelWrapper _toolbar = null;
public LabelWrapper _meno = null;
public LabelWrapper _lbl = null;
public LabelWrapper _carticon = null;
/**
 * The drawer object; _activity_create initializes it and meno_click opens it.
 */
public materialdrawer _md = null;
public Retrofit _retrofit = null;
public JSONParser _parser = null;
public preferenceactivity.PreferenceManager _profileset = null;
public ScrollViewWrapper _scv = null;
public LabelWrapper _lblcat = null;
public PanelWrapper _pnlcat = null;
public LabelWrapper _lblshop = null;
public PanelWrapper _pnlshop = null;
public LabelWrapper _button1 = null;
public LabelWrapper _button2 = null;
public LabelWrapper _button3 = null;
public LabelWrapper _button4 = null;
public LabelWrapper _button5 = null;
public B4XViewWrapper _xlbl = null;
/**
 * Draws the cart count on button3 on every resume.
 */
public badger _badge = null;

public static String  _activity_create(boolean _firsttime) throws Exception{
Builder _builder = null;
PanelWrapper _panel1 = null;
// allpost, salesmans and search fill their lists only once "typesort" has a value.
if ((mostCurrent._profileset.GetString("typesort")).equals("")) { 
mostCurrent._profileset.SetString("typesort","pishfarz");};
mostCurrent._toolbar.Initialize(mostCurrent.activityBA,"Toolbar");
mostCurrent._toolbar.setColor(((int)0xff4871ff));
mostCurrent._activity.AddView((View)(mostCurrent._toolbar.getObject()),(int) (0),(int) (0),(int) (-1),cod._toolbarheight(mostCurrent.activityBA));
mostCurrent._meno.Initialize(mostCurrent.activityBA,"meno");
// The menu icon is a 56dip square at the right edge of the toolbar.
mostCurrent._toolbar.AddView((View)(mostCurrent._meno.getObject()),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (56))),(int) (0),Common.DipToCurrent((int) (56)),Common.DipToCurrent((int) (56)));
mostCurrent._meno.setTextColor(Colors.White);
mostCurrent._meno.setTypeface(TypefaceWrapper.getMATERIALICONS());
mostCurrent._meno.setTextSize((float) (24));
mostCurrent._meno.setText(BA.ObjectToCharSequence(Common.Chr((int) (0xe5d2))));
mostCurrent._meno.setGravity(Gravity.CENTER);
mostCurrent._lbl.Initialize(mostCurrent.activityBA,"");
// The title runs from 56dip to 100%x − 56dip, between the cart icon on the left and the menu icon
// on the right; on a 360dip-wide screen it is 248dip wide.
mostCurrent._toolbar.AddView((View)(mostCurrent._lbl.getObject()),Common.DipToCurrent((int) (56)),(int) (0),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (112))),(int) (-1));
mostCurrent._lbl.setTextColor(Colors.White);
mostCurrent._lbl.setTextSize((float) (20));
mostCurrent._lbl.setGravity(Gravity.CENTER);
mostCurrent._lbl.setTypeface(cod._font.getObject());
mostCurrent._lbl.setText(BA.ObjectToCharSequence(Common.Application.getLabelName()));
mostCurrent._carticon.Initialize(mostCurrent.activityBA,"cartico");
// The cart icon is a 32dip square inset 12dip from the toolbar's left and top edges, and it raises
// cartico_click.
mostCurrent._toolbar.AddView((View)(mostCurrent._carticon.getObject()),Common.DipToCurrent((int) (12)),Common.DipToCurrent((int) (12)),Common.DipToCurrent((int) (32)),Common.DipToCurrent((int) (32)));
mostCurrent._carticon.setTypeface(TypefaceWrapper.getMATERIALICONS());
mostCurrent._carticon.setText(BA.ObjectToCharSequence(Common.Chr((int) (0xe8cc))));
mostCurrent._carticon.setTextSize((float) (25));
mostCurrent._carticon.setTextColor(Colors.White);
mostCurrent._md._initialize(mostCurrent.activityBA);
// Categories and shops: a header label and a panel of rows each, in one scroll view between the toolbar and the
// bottom bar. _arrange stacks them once the rows are in.
mostCurrent._scv.Initialize(mostCurrent.activityBA,(int) (0));
// The scroll view starts under the toolbar and stops 56dip above the bottom, where the bar is
// placed. With a 640dip-tall screen and a 56dip toolbar it is 528dip high.
mostCurrent._activity.AddView((View)(mostCurrent._scv.getObject()),(int) (0),mostCurrent._toolbar.getHeight(),(int) (-1),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._toolbar.getHeight()-Common.DipToCurrent((int) (56))));
mostCurrent._lblcat.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblcat.setText(BA.ObjectToCharSequence("دسته بندی ها"));
mostCurrent._pnlcat.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblshop.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblshop.setText(BA.ObjectToCharSequence("فروشگاه ها"));
mostCurrent._pnlshop.Initialize(mostCurrent.activityBA,"");
mostCurrent._scv.getPanel().AddView((View)(mostCurrent._lblcat.getObject()),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (0),Common.PerXToCurrent((float) (96),mostCurrent.activityBA),Common.DipToCurrent((int) (40)));
// Both row panels start with height 0, so until the replies arrive the shop header sits at 40dip,
// directly under the category header. _arrange moves everything later.
mostCurrent._scv.getPanel().AddView((View)(mostCurrent._pnlcat.getObject()),(int) (0),Common.DipToCurrent((int) (40)),(int) (-1),(int) (0));
mostCurrent._scv.getPanel().AddView((View)(mostCurrent._lblshop.getObject()),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),Common.DipToCurrent((int) (40)),Common.PerXToCurrent((float) (96),mostCurrent.activityBA),Common.DipToCurrent((int) (40)));
mostCurrent._scv.getPanel().AddView((View)(mostCurrent._pnlshop.getObject()),(int) (0),Common.DipToCurrent((int) (80)),(int) (-1),(int) (0));
mostCurrent._lblcat.setTypeface(cod._font.getObject());
mostCurrent._lblshop.setTypeface(cod._font.getObject());
mostCurrent._lblcat.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
mostCurrent._lblshop.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
_panel1 = new PanelWrapper();
_panel1.Initialize(mostCurrent.activityBA,"");
_panel1.setColor(Colors.White);
// The bottom bar as cart builds it: five 10%x icons, 8.5%x apart.
mostCurrent._button1.Initialize(mostCurrent.activityBA,"Button1");
// Each icon's left edge is the previous icon's left edge plus its width plus 8.5%x. That puts the
// icons at 8, 26.5, 45, 63.5 and 82 %x, and the last one ends at 92%x. Every icon is 7%y tall and
// 14dip from the top of the bar.
_panel1.AddView((View)(mostCurrent._button1.getObject()),Common.PerXToCurrent((float) (8),mostCurrent.activityBA),Common.DipToCurrent((int) (14)),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._button2.Initialize(mostCurrent.activityBA,"Button2");
_panel1.AddView((View)(mostCurrent._button2.getObject()),(int) (mostCurrent._button1.getLeft()+mostCurrent._button1.getWidth()+Common.PerXToCurrent((float) (8.5),mostCurrent.activityBA)),Common.DipToCurrent((int) (14)),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._button3.Initialize(mostCurrent.activityBA,"Button3");
_panel1.AddView((View)(mostCurrent._button3.getObject()),(int) (mostCurrent._button2.getLeft()+mostCurrent._button2.getWidth()+Common.PerXToCurrent((float) (8.5),mostCurrent.activityBA)),Common.DipToCurrent((int) (14)),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._button4.Initialize(mostCurrent.activityBA,"Button4");
_panel1.AddView((View)(mostCurrent._button4.getObject()),(int) (mostCurrent._button3.getLeft()+mostCurrent._button3.getWidth()+Common.PerXToCurrent((float) (8.5),mostCurrent.activityBA)),Common.DipToCurrent((int) (14)),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._button5.Initialize(mostCurrent.activityBA,"Button5");
_panel1.AddView((View)(mostCurrent._button5.getObject()),(int) (mostCurrent._button4.getLeft()+mostCurrent._button4.getWidth()+Common.PerXToCurrent((float) (8.5),mostCurrent.activityBA)),Common.DipToCurrent((int) (14)),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
// The bar is full width and 56dip tall, placed at 100%y − 56dip, which is the strip the scroll
// view leaves free.
mostCurrent._activity.AddView((View)(_panel1.getObject()),(int) (0),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (56))),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (56)));
// The text argument is empty, so each bottom-bar label shows only its icon glyph above an empty
// line.
_createlabel(mostCurrent._button1,BA.ObjectToString(Common.Chr((int) (59389))),"");
_createlabel(mostCurrent._button2,BA.ObjectToString(Common.Chr((int) (59574))),"");
_createlabel(mostCurrent._button3,BA.ObjectToString(Common.Chr((int) (59596))),"");
_createlabel(mostCurrent._button4,BA.ObjectToString(Common.Chr((int) (59518))),"");
_createlabel(mostCurrent._button5,BA.ObjectToString(Common.Chr((int) (59530))),"");
mostCurrent._badge._initialize(mostCurrent.activityBA);
_builder = new Builder();
// Requests go to cod._basulr with a 2000 ms connect timeout.
_builder.Initialize(processBA).baseUrl(cod._basulr);
_builder.OkHttpTLSCompat().connectTimeout((int) (2000));
mostCurrent._retrofit.Initialize(processBA,_builder);
// The Sender value set before each Post is what _retrofit_onnext reads back, and it tells the two
// replies apart.
mostCurrent._retrofit.Sender = "catagory";
// Posts the form field type=catagory to Home.php; the "retrofit" prefix routes the reply to
// _retrofit_onnext or _retrofit_onerror.
mostCurrent._retrofit.Post("retrofit","Home.php",(java.util.Map)(Common.createMap(new Object[] {(Object)("type"),(Object)("catagory")}).getObject()));
mostCurrent._retrofit.Sender = "shops";
mostCurrent._retrofit.Post("retrofit","Home.php",(java.util.Map)(Common.createMap(new Object[] {(Object)("type"),(Object)("shops")}).getObject()));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// Runs on every return to this screen. It refreshes _nowtime, highlights the home icon and redraws
// the badge from cod._count, so cart changes made on other screens show up here.
_settime();
_button5_click();
mostCurrent._badge._setbadge((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), mostCurrent._button3.getObject())),cod._count(mostCurrent.activityBA));
return "";
}
/**
 * Stacks the category header and rows, then the shop header and rows, and sizes the scroll panel to them.
 */
public static String  _arrange() throws Exception{
// Each element's top is the previous element's top plus its height. For example, with 3 categories
// pnlcat is 156dip tall at top 40, so lblshop goes to 196 and pnlshop to 236. The result is the
// same whichever reply arrives first.
mostCurrent._pnlcat.setTop((int) (mostCurrent._lblcat.getTop()+mostCurrent._lblcat.getHeight()));
mostCurrent._lblshop.setTop((int) (mostCurrent._pnlcat.getTop()+mostCurrent._pnlcat.getHeight()));
mostCurrent._pnlshop.setTop((int) (mostCurrent._lblshop.getTop()+mostCurrent._lblshop.getHeight()));
mostCurrent._scv.getPanel().setHeight((int) (mostCurrent._pnlshop.getTop()+mostCurrent._pnlshop.getHeight()));
return "";
}
public static String  _button1_click() throws Exception{
_setactivebuttoncolor(mostCurrent._button1);
// Without a stored username the tap goes to regester. With one, the profile opens only if
// cod._checknetwork passes; otherwise a toast is shown.
if ((mostCurrent._profileset.GetString("username")).equals("") == false) { 
if (cod._checknetwork(mostCurrent.activityBA)) { 
Common.StartActivity(processBA,(Object)(profile.getObject()));
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence("لطفا تنظیمات اینترنت خود را چک کنید"),Common.False);
 };
 }else {
Common.StartActivity(processBA,(Object)(regester.getObject()));
 };
return "";
}
public static String  _button2_click() throws Exception{
_setactivebuttoncolor(mostCurrent._button2);
if (cod._checknetwork(mostCurrent.activityBA)) { 
Common.StartActivity(processBA,(Object)(search.getObject()));
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence("لطفا تنظیمات اینترنت خود را چک کنید"),Common.False);
 };
return "";
}
public static String  _button3_click() throws Exception{
_setactivebuttoncolor(mostCurrent._button3);
// Opens the cart through cod._cart with no network check, just like the toolbar's cart icon.
cod._cart(mostCurrent.activityBA);
return "";
}
public static String  _button4_click() throws Exception{
_setactivebuttoncolor(mostCurrent._button4);
if ((mostCurrent._profileset.GetString("username")).equals("") == false) { 
if (cod._checknetwork(mostCurrent.activityBA)) { 
Common.StartActivity(processBA,(Object)(fav.getObject()));
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence("لطفا تنظیمات اینترنت خود را چک کنید"),Common.False);
 };
 }else {
// A long toast comes before the switch to regester, because favourites need a signed-in user.
Common.ToastMessageShow(BA.ObjectToCharSequence("برای استفاده از این ویژگی باید ثبت نام کنید و یا با نام کابری خود وارد شوید"),Common.True);
Common.StartActivity(processBA,(Object)(regester.getObject()));
 };
return "";
}
/**
 * The home icon only changes highlight, because this screen is home.
 */
public static String  _button5_click() throws Exception{
_setactivebuttoncolor(mostCurrent._button5);
return "";
}
public static String  _cartico_click() throws Exception{
cod._cart(mostCurrent.activityBA);
return "";
}
/**
 * A category row carries its Home.php record as tag; showbycatagory lists the products of that id.
 */
public static String  _catagory_click() throws Exception{
LabelWrapper _l = null;
Map _m = null;
// The sender is the tapped row's TextView, and its tag is the Map.MyMap that _fill attached to it.
_l = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(Common.Sender(mostCurrent.activityBA)));
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_l.getTag()));
if (cod._checknetwork(mostCurrent.activityBA)) { 
// The id and name are passed through static fields of showbycatagory, so they must be set before
// StartActivity.
showbycatagory._id = (int) (BA.ObjectToNumber(_m.Get((Object)("id"))));
showbycatagory._typename = BA.ObjectToString(_m.Get((Object)("name")));
Common.StartActivity(processBA,(Object)(showbycatagory.getObject()));
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence("لطفا تنظیمات اینترنت خود را چک کنید"),Common.False);
 };
return "";
}
/**
 * Builds a two-line centred label: the icon in Material Icons at size 26, a line break, then the
 * text at size 14. The grey set here lasts only until _setactivebuttoncolor repaints the label.
 */
public static String  _createlabel(LabelWrapper _lbl1,String _icon,String _text) throws Exception{
CSBuilder _sb1 = null;
_sb1 = new CSBuilder();
_sb1.Initialize().Typeface(TypefaceWrapper.getMATERIALICONS()).Size((int) (26)).Append(BA.ObjectToCharSequence(_icon)).Pop().Append(BA.ObjectToCharSequence("\n")).Size((int) (14)).Append(BA.ObjectToCharSequence(_text)).Alignment(BA.getEnumFromString(Layout.Alignment.class,"ALIGN_CENTER")).PopAll();
// _xlbl is a shared field that each call overwrites, so it always points at the last label passed
// in.
mostCurrent._xlbl = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _lbl1.getObject());
mostCurrent._xlbl.setText(BA.ObjectToCharSequence(_sb1.getObject()));
mostCurrent._xlbl.setTextColor(B4XViewWrapper.XUI.Color_RGB((int) (105),(int) (105),(int) (105)));
return "";
}
/**
 * One row per record of the reply: a label with the record's name, raising <ev>_click, with the record as tag.
 * Returns the records.
 */
public static List  _fill(PanelWrapper _pnl,String _body,String _ev) throws Exception{
List _items = null;
Map _m = null;
LabelWrapper _row = null;
int _i = 0;
// The reply must be a JSON array whose elements are objects; each row shows an element's "name".
mostCurrent._parser.Initialize(_body);
_items = mostCurrent._parser.NextArray();
{
final int limit4 = (int) (_items.getSize()-1);
for (_i = 0 ; _i <= limit4 ; _i++ ) {
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_items.Get(_i)));
_row = new LabelWrapper();
_row.Initialize(mostCurrent.activityBA,_ev);
_row.setTag(_m.getObject());
_row.setText(BA.ObjectToCharSequence(_m.Get((Object)("name"))));
_row.setTypeface(cod._font.getObject());
_row.setTextSize((float) (16));
_row.setTextColor(Colors.RGB((int) (60),(int) (60),(int) (60)));
_row.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
_row.setColor(Colors.White);
// Rows are 48dip tall at a 52dip pitch, which leaves a 4dip gap; for example, row index 2 has its
// top at 104dip.
_pnl.AddView((View)(_row.getObject()),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (_i*Common.DipToCurrent((int) (52))),Common.PerXToCurrent((float) (96),mostCurrent.activityBA),Common.DipToCurrent((int) (48)));
 }
};
// The panel height is the item count times 52dip. An empty array gives height 0, and _arrange then
// places the next header directly below.
_pnl.setHeight((int) (_items.getSize()*Common.DipToCurrent((int) (52))));
return _items;
}
/**
 * Each shop's admin and FCM token go to table admins, where the lists find the token of a product's shop.
 */
public static String  _syncadmins(List _items) throws Exception{
Map _m = null;
int _i = 0;
{
final int limit3 = (int) (_items.getSize()-1);
for (_i = 0 ; _i <= limit3 ; _i++ ) {
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_items.Get(_i)));
// Deleting and then inserting leaves a single row per admin username with the newest token; if an
// admin appears twice in one reply, the later record wins.
_sql.ExecNonQuery2("DELETE FROM admins WHERE username = ?",Common.ArrayToList(new Object[]{_m.Get((Object)("admin"))}));
_sql.ExecNonQuery2("INSERT INTO admins (username, token) VALUES (?, ?)",Common.ArrayToList(new Object[]{_m.Get((Object)("admin")),_m.Get((Object)("token"))}));
 }
};
return "";
}
public static String  _globals() throws Exception{
mostCurrent._toolbar = new PanelWrapper();
mostCurrent._meno = new LabelWrapper();
mostCurrent._lbl = new LabelWrapper();
mostCurrent._carticon = new LabelWrapper();
mostCurrent._md = new materialdrawer();
mostCurrent._retrofit = new Retrofit();
mostCurrent._parser = new JSONParser();
mostCurrent._profileset = new preferenceactivity.PreferenceManager();
mostCurrent._scv = new ScrollViewWrapper();
mostCurrent._lblcat = new LabelWrapper();
mostCurrent._pnlcat = new PanelWrapper();
mostCurrent._lblshop = new LabelWrapper();
mostCurrent._pnlshop = new PanelWrapper();
mostCurrent._button1 = new LabelWrapper();
mostCurrent._button2 = new LabelWrapper();
mostCurrent._button3 = new LabelWrapper();
mostCurrent._button4 = new LabelWrapper();
mostCurrent._button5 = new LabelWrapper();
mostCurrent._xlbl = new B4XViewWrapper();
mostCurrent._badge = new badger();
// These copies must exist before _activity_resume calls _setactivebuttoncolor.
_active_color = cod._ac;
_inactive_color = cod._inac;
return "";
}
public static String  _meno_click() throws Exception{
mostCurrent._md._md.OpenDrawer();
return "";
}
/**
 * The cart database (sad2.db, copied from the asset anishop.db), today's Persian date and the time of day the
 * shop-hours checks read.
 */
public static String  _process_globals() throws Exception{
// Sets the process-wide values: the database handle opened by cod._in_sql, the Persian short date,
// and the first _nowtime.
_sql = new SQL();
cod._in_sql(processBA,_sql);
_date = new ManamPersianDate().getPersianShortDate();
_settime();
return "";
}
public static String  _retrofit_onerror(String _message,int _code) throws Exception{
// Failures are only logged, so the affected section stays at height 0 and shows no rows.
Common.LogImpl("3firspage1",_message,0);
return "";
}
public static String  _retrofit_onnext(Amir_ResponseBody _response) throws Exception{
// "catagory" maps to case 0 and "shops" to case 1; any other sender matches no case, and only
// _arrange runs.
switch (BA.switchObjectToInt(BA.ObjectToString(Common.Sender(mostCurrent.activityBA)),"catagory","shops")) {
case 0: {
_fill(mostCurrent._pnlcat,_response.getString(),"catagory");
 break; }
case 1: {
// Shop rows raise shop_click, and the parsed records that _fill returns go on to _syncadmins.
_syncadmins(_fill(mostCurrent._pnlshop,_response.getString(),"shop"));
 break; }
}
;
_arrange();
return "";
}
public static String  _setactivebuttoncolor(LabelWrapper _activebutton) throws Exception{
LabelWrapper[] _buttons = null;
// Each icon is compared with the chosen one through equals; the match gets _active_color and the
// other four get _inactive_color.
_buttons = new LabelWrapper[]{mostCurrent._button1,mostCurrent._button2,mostCurrent._button3,mostCurrent._button4,mostCurrent._button5};
for (LabelWrapper _btn : _buttons) {
if ((_btn.equals((Object)(_activebutton)))) { 
_btn.setTextColor(_active_color);
 }else {
_btn.setTextColor(_inactive_color);
 };
 }
return "";
}
/**
 * The time of day as "HH:MM" (DateTime.Time cut after the minutes), as the shop-hours checks parse it.
 */
public static String  _settime() throws Exception{
String _t = "";
// The string is cut two characters past the first colon. For example, "14:35:07" has its colon at
// index 2, so the end is 5 and the result is "14:35".
_t = DateTime.Time(DateTime.getNow());
_nowtime = _t.substring((int) (0),(int) (_t.indexOf(":")+3));
return "";
}
/**
 * A shop row: salesmans lists the products of the shop named by pref "sal".
 */
public static String  _shop_click() throws Exception{
LabelWrapper _l = null;
Map _m = null;
_l = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(Common.Sender(mostCurrent.activityBA)));
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_l.getTag()));
if (cod._checknetwork(mostCurrent.activityBA)) { 
// The shop name is stored in the preference "sal", not in a static field, and salesmans reads it
// from there.
mostCurrent._profileset.SetString("sal",BA.ObjectToString(_m.Get((Object)("name"))));
Common.StartActivity(processBA,(Object)(salesmans.getObject()));
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence("لطفا تنظیمات اینترنت خود را چک کنید"),Common.False);
 };
return "";
}
}
