/*
 * Shows one product and adds it to the local cart table. activity_create lays out a toolbar with a
 * cart icon and badge, the image, the info rows, a choices panel and a hidden buy button, then
 * posts id=_postid to ShowKala.php. _retrofit_onnext overwrites the caller's statics with the
 * reply, fills the views and builds one tappable label per choice. _btnbuy_click and _isopen
 * decide whether the add dialog may open. _add_buttonpressed then inserts the row using the
 * statics from the reply and the choice tapped in _choice_click, so the reply must arrive before a
 * purchase can happen.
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
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.agraham.richstring.RichStringBuilder;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.sql.SQL;
import b4a.example.dateutils;
import de.amberhome.materialdialogs.MaterialDialogBuilderWrapper;
import de.amberhome.materialdialogs.MaterialDialogWrapper;
import ir.sylavio.retrofitglide.Amir_Glide;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Product screen. The list screens and the cart set _postid, _title, _actives and _extra_f before they start it; it
 * loads the product from ShowKala.php, shows it and buys it as the lists do, with a colour or size for a product
 * with extra features (whose buy button the lists hide).
 */
public class showkala extends AppCompatActivity implements B4AActivity {
    /**
     * Same lifecycle fields as in rules: mostCurrent is the instance in front, and processBA is
     * kept for the whole process.
     */
    public static showkala mostCurrent;
    static boolean afterFirstLayout;
    static boolean isFirst = true;
    BALayout layout;
    public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
    public static WeakReference<Activity> previousOne;

    /**
     * Fails with a RuntimeException when main's initializeProcessGlobals cannot be reached, which
     * ends the create sequence early.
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
        // Paused until afterFirstLayout has raised activity_create.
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

    /**
     * Waits in 5 ms steps for a nonzero width, so PerXToCurrent and PerYToCurrent in
     * _activity_create see the real size.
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
     * The order is fixed: globals create the wrappers, activity_create initializes them and posts
     * the request, and activity_resume then draws the badge.
     */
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

    /**
     * mostCurrent is null after this, so a reply handled while the screen is paused would find no
     * instance to draw on.
     */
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

    /**
     * Resume reaches _activity_resume through ResumeMessage, so the badge also refreshes on return
     * from the cart.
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

/**
 * _postid, _title, _actives and _extra_f arrive from the caller. The reply overwrites the last
 * three and fills the product, shop and hours fields below.
 */
public static int _postid = 0;
public static String _title = "";
public static int _actives = 0;
public static int _extra_f = 0;
public static String _imgurl = "";
public static int _newprice = 0;
public static int _oldprice = 0;
public static int _count = 0;
public static String _salesman = "";
public static String _admin = "";
public static String _token = "";
/**
 * _faal and _faaliat gate buying in _btnbuy_click; _faaliat 24 skips the hours test.
 */
public static int _faal = 0;
public static int _faaliat = 0;
/**
 * Shift bounds used by _isopen, which reads each as "HH:MM" at fixed positions 0–2 and 3–5.
 */
public static String _start1 = "";
public static String _end1 = "";
public static String _start2 = "";
public static String _end2 = "";
public static String _kind = "";
/**
 * Index into _choices of the tapped choice; -1 means none, as _retrofit_onnext sets it.
 */
public static int _choice = 0;
public PanelWrapper _toolbar = null;
public LabelWrapper _back = null;
public LabelWrapper _lbl = null;
public LabelWrapper _carticon = null;
public ir.synedex.app.badger _badge = null;
public ImageViewWrapper _img = null;
public LabelWrapper _lblname = null;
public LabelWrapper _lblprice = null;
public LabelWrapper _lbloldprice = null;
public LabelWrapper _lblshop = null;
public LabelWrapper _lblcount = null;
public LabelWrapper _lblchoice = null;
public PanelWrapper _pnlchoices = null;
public LabelWrapper _btnbuy = null;
public List _choices = null;
public MaterialDialogBuilderWrapper _bask = null;
public LabelWrapper _et_count = null;
public LabelWrapper _lbl_price = null;
public Retrofit _retrofit = null;
public Amir_Glide _glide = null;

/**
 * The title is 100%x−112 dip wide starting at 56 dip, which leaves 56 dip for the cart icon on the
 * left and for back on the right. The image is centred, 50%x wide and 22%y tall, below the
 * toolbar. The event names "cartico", "btnbuy" and "retrofit" select the handlers of the same
 * prefix.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
LabelWrapper[] _labels = null;
int _i = 0;
Builder _builder = null;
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
mostCurrent._toolbar.AddView((android.view.View) (mostCurrent._lbl.getObject()), Common.DipToCurrent((int) (56)), (int) (0), (int) (Common.PerXToCurrent((float) (100), mostCurrent.activityBA) - Common.DipToCurrent((int) (112))), (int) (-1));
mostCurrent._lbl.setTextColor(Colors.White);
mostCurrent._lbl.setTextSize((float) (20));
mostCurrent._lbl.setGravity(Gravity.CENTER_VERTICAL);
mostCurrent._lbl.setTypeface(cod._font.getObject());
mostCurrent._lbl.setText(BA.ObjectToCharSequence(_title));
mostCurrent._carticon.Initialize(mostCurrent.activityBA, "cartico");
mostCurrent._toolbar.AddView((android.view.View) (mostCurrent._carticon.getObject()), Common.DipToCurrent((int) (12)), Common.DipToCurrent((int) (12)), Common.DipToCurrent((int) (32)), Common.DipToCurrent((int) (32)));
mostCurrent._carticon.setTypeface(TypefaceWrapper.getMATERIALICONS());
mostCurrent._carticon.setText(BA.ObjectToCharSequence(Common.Chr((int) (0xe8cc))));
mostCurrent._carticon.setTextSize((float) (25));
mostCurrent._carticon.setTextColor(Colors.White);
mostCurrent._carticon.setGravity(Gravity.CENTER);
mostCurrent._badge._initialize(mostCurrent.activityBA);
mostCurrent._img.Initialize(mostCurrent.activityBA, "");
mostCurrent._activity.AddView((android.view.View) (mostCurrent._img.getObject()), Common.PerXToCurrent((float) (25), mostCurrent.activityBA), (int) (mostCurrent._toolbar.getHeight() + Common.DipToCurrent((int) (8))), Common.PerXToCurrent((float) (50), mostCurrent.activityBA), Common.PerYToCurrent((float) (22), mostCurrent.activityBA));
// name, prices, shop, stock and the choices' heading, one under the other; the old price sits beside the price.
_labels = new LabelWrapper[]{mostCurrent._lblname,mostCurrent._lblprice,mostCurrent._lblshop,mostCurrent._lblcount,mostCurrent._lblchoice};
// Row i starts 4 dip + 34 dip·i below the image. Example: _lblcount, i=3, starts at 106 dip.
for (_i = 0; _i <= 4; _i++) {
_labels[_i].Initialize(mostCurrent.activityBA, "");
mostCurrent._activity.AddView((android.view.View) (_labels[_i].getObject()), Common.PerXToCurrent((float) (5), mostCurrent.activityBA), (int) (mostCurrent._img.getTop() + mostCurrent._img.getHeight() + Common.DipToCurrent((int) (4)) + _i * Common.DipToCurrent((int) (34))), Common.PerXToCurrent((float) (90), mostCurrent.activityBA), Common.DipToCurrent((int) (34)));
_labels[_i].setTypeface(cod._font.getObject());
_labels[_i].setTextSize((float) (14));
_labels[_i].setGravity(Gravity.RIGHT + Gravity.CENTER_VERTICAL);
}
mostCurrent._lblname.setTextSize((float) (17));
mostCurrent._lblname.setText(BA.ObjectToCharSequence(_title));
mostCurrent._lbloldprice.Initialize(mostCurrent.activityBA, "");
// Shares the price row but covers only its left 40%x and is left-aligned, while the price is
// right-aligned, so the two texts sit at opposite ends.
mostCurrent._activity.AddView((android.view.View) (mostCurrent._lbloldprice.getObject()), Common.PerXToCurrent((float) (5), mostCurrent.activityBA), mostCurrent._lblprice.getTop(), Common.PerXToCurrent((float) (40), mostCurrent.activityBA), mostCurrent._lblprice.getHeight());
mostCurrent._lbloldprice.setTypeface(cod._font.getObject());
mostCurrent._lbloldprice.setTextColor(Colors.RGB((int) (198),(int) (40),(int) (40)));
mostCurrent._lbloldprice.setGravity(Gravity.LEFT + Gravity.CENTER_VERTICAL);
mostCurrent._pnlchoices.Initialize(mostCurrent.activityBA, "");
// 88 dip tall, which holds two rows of the 44 dip choice grid.
mostCurrent._activity.AddView((android.view.View) (mostCurrent._pnlchoices.getObject()), Common.PerXToCurrent((float) (5), mostCurrent.activityBA), (int) (mostCurrent._lblchoice.getTop() + mostCurrent._lblchoice.getHeight()), Common.PerXToCurrent((float) (90), mostCurrent.activityBA), Common.DipToCurrent((int) (88)));
mostCurrent._btnbuy.Initialize(mostCurrent.activityBA, "btnbuy");
mostCurrent._activity.AddView((android.view.View) (mostCurrent._btnbuy.getObject()), Common.PerXToCurrent((float) (10), mostCurrent.activityBA), (int) (Common.PerYToCurrent((float) (100), mostCurrent.activityBA) - Common.DipToCurrent((int) (56))), Common.PerXToCurrent((float) (80), mostCurrent.activityBA), Common.DipToCurrent((int) (48)));
mostCurrent._btnbuy.setColor(Colors.RGB((int) (76),(int) (175),(int) (80)));
mostCurrent._btnbuy.setTextColor(Colors.White);
mostCurrent._btnbuy.setGravity(Gravity.CENTER);
mostCurrent._btnbuy.setTypeface(cod._font.getObject());
mostCurrent._btnbuy.setText(BA.ObjectToCharSequence("افزودن به سبد خرید"));
// The buy button shows once the product has come and is in stock.
mostCurrent._btnbuy.setVisible(Common.False);
_builder = new Builder();
// Uses cod._basulr as the base with a 2000 ms connect timeout; Glide loads images through this
// same Retrofit.
_builder.Initialize(processBA).baseUrl(cod._basulr);
_builder.OkHttpTLSCompat().connectTimeout((int) (2000));
mostCurrent._retrofit.Initialize(processBA,_builder);
mostCurrent._glide.Initializer(processBA).Retrofit(mostCurrent._retrofit,(int) (1));
mostCurrent._retrofit.Sender = "kala";
// The posted body holds only id=_postid, and the answer arrives at _retrofit_onnext or
// _retrofit_onerror.
mostCurrent._retrofit.Post("retrofit","ShowKala.php",(java.util.Map)(Common.createMap(new Object[] {(Object)("id"),(Object)(_postid)}).getObject()));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// Draws on the cart icon the count that cod._count returns, each time the screen resumes.
mostCurrent._badge._setbadge((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (android.view.View)(mostCurrent._carticon.getObject())),cod._count(mostCurrent.activityBA));
return "";
}
public static String  _back_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _cartico_click() throws Exception{
cod._cart(mostCurrent.activityBA);
return "";
}
/**
 * The product as ShowKala.php answers it: the fields of the lists' rows, the shop's token and the choices
 * (ex_f 1: name and colour; above 1: name).
 */
public static String  _retrofit_onnext(Amir_ResponseBody _response) throws Exception{
// Only the first element of the returned array is used. An empty array returns at once, which
// leaves the caller's title showing and the buy button hidden.
JSONParser _parser = null;
List _list = null;
Map _mp = null;
Map _c = null;
LabelWrapper _l = null;
LabelWrapper _sw = null;
RichStringBuilder.RichString _strike = null;
int _i = 0;
_parser = new JSONParser();
_parser.Initialize(_response.getString());
_list = _parser.NextArray();
if (_list.getSize()==0) { 
return "";
 };
_mp = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_list.Get((int) (0))));
_title = BA.ObjectToString(_mp.Get((Object)("name")));
_imgurl = BA.ObjectToString(_mp.Get((Object)("images")));
_newprice = (int)(BA.ObjectToNumber(_mp.Get((Object)("newprice"))));
_oldprice = (int)(BA.ObjectToNumber(_mp.Get((Object)("oldprice"))));
_actives = (int)(BA.ObjectToNumber(_mp.Get((Object)("active"))));
_count = (int)(BA.ObjectToNumber(_mp.Get((Object)("count"))));
_extra_f = (int)(BA.ObjectToNumber(_mp.Get((Object)("ex_f"))));
_salesman = BA.ObjectToString(_mp.Get((Object)("foroshgah")));
_admin = BA.ObjectToString(_mp.Get((Object)("admin")));
_token = BA.ObjectToString(_mp.Get((Object)("token")));
_faal = (int)(BA.ObjectToNumber(_mp.Get((Object)("faal"))));
_faaliat = (int)(BA.ObjectToNumber(_mp.Get((Object)("faaliat"))));
_start1 = BA.ObjectToString(_mp.Get((Object)("start1")));
_end1 = BA.ObjectToString(_mp.Get((Object)("end1")));
_start2 = BA.ObjectToString(_mp.Get((Object)("start2")));
_end2 = BA.ObjectToString(_mp.Get((Object)("end2")));
// Each entry of choices is read below as a map with "name" and, for ex_f 1, a numeric "color".
mostCurrent._choices = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(_mp.Get((Object)("choices"))));
mostCurrent._lbl.setText(BA.ObjectToCharSequence(_title));
mostCurrent._lblname.setText(BA.ObjectToCharSequence(_title));
mostCurrent._glide.Load(_imgurl).Into(mostCurrent._img.getObject());
mostCurrent._lblshop.setText(BA.ObjectToCharSequence("فروشنده: "+_salesman));
mostCurrent._lblcount.setText(BA.ObjectToCharSequence("موجودی: "+BA.NumberToString(_count)+" عدد"));
// Only active 1 shows a price and the buy button. Any other value shows the red out-of-stock text
// and leaves the button hidden. NumberFormat with 0 and 0 gives a whole number with grouping, e.g.
// 125000 → "125,000".
if (_actives==1) { 
mostCurrent._lblprice.setText(BA.ObjectToCharSequence(Common.NumberFormat(_newprice,(int) (0),(int) (0))+" تومان"));
mostCurrent._lblprice.setTextColor(Colors.RGB((int) (67),(int) (160),(int) (71)));
// An old price of 0 leaves the old-price label blank.
if (_oldprice!=0) { 
_strike = new RichStringBuilder.RichString();
_strike.Initialize(BA.ObjectToCharSequence(Common.NumberFormat(_oldprice,(int) (0),(int) (0))+" تومان"));
_strike.Strikethrough((int) (0),(int) (_strike.getLength()-1));
mostCurrent._lbloldprice.setText(BA.ObjectToCharSequence(_strike.getObject()));
 };
mostCurrent._btnbuy.setVisible(Common.True);
 }else {
mostCurrent._lblprice.setText(BA.ObjectToCharSequence("ناموجود"));
mostCurrent._lblprice.setTextColor(Colors.RGB((int) (198),(int) (40),(int) (40)));
 };
// Resetting to -1 on every reply makes the buyer pick again.
_choice = (int) (-1);
// ex_f 1 sets the colour heading and any value above 1 the size heading; 0 or less builds no
// choices.
if (_extra_f>0) { 
if (_extra_f==1) { 
_kind = "رنگ";
 }else {
_kind = "سایز";
 };
mostCurrent._lblchoice.setText(BA.ObjectToCharSequence(_kind+" را انتخاب کنید:"));
// three choices a row; each name's tag is its index in _choices, a colour's swatch sits at the name's left.
for (_i = 0; _i <= (int) (mostCurrent._choices.getSize()-1); _i++) {
_c = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(mostCurrent._choices.Get(_i)));
_l = new LabelWrapper();
_l.Initialize(mostCurrent.activityBA, "choice");
_l.setTag((Object)(_i));
_l.setText(BA.ObjectToCharSequence(_c.Get((Object)("name"))));
_l.setTypeface(cod._font.getObject());
_l.setGravity(Gravity.CENTER);
_l.setTextColor(Colors.Black);
// Column i%3 steps by 30%x and row i/3 steps by 44 dip. Example: i=4 sits at 30%x across and 44
// dip down.
mostCurrent._pnlchoices.AddView((android.view.View) (_l.getObject()), (int) ((_i % 3) * Common.PerXToCurrent((float) (30), mostCurrent.activityBA)), (int) ((int) (_i / (double) 3) * Common.DipToCurrent((int) (44))), Common.PerXToCurrent((float) (28), mostCurrent.activityBA), Common.DipToCurrent((int) (40)));
if (_extra_f==1) { 
_sw = new LabelWrapper();
_sw.Initialize(mostCurrent.activityBA, "");
_sw.setColor((int)(BA.ObjectToNumber(_c.Get((Object)("color")))));
// A 16 dip square at the name's left, 12 dip from its top, so it is centred in the 40 dip label
// (12+16+12).
mostCurrent._pnlchoices.AddView((android.view.View) (_sw.getObject()), (int) (_l.getLeft() + Common.DipToCurrent((int) (4))), (int) (_l.getTop() + Common.DipToCurrent((int) (12))), Common.DipToCurrent((int) (16)), Common.DipToCurrent((int) (16)));
 };
}
 };
return "";
}
public static String  _retrofit_onerror(String _message,int _responsecode) throws Exception{
// Only logs the message; the buy button stays hidden and there is no retry.
Common.LogImpl("0",_message,0);
return "";
}
public static String  _choice_click() throws Exception{
LabelWrapper _l = null;
int _i = 0;
// Sender is the tapped label, and its tag holds the index set in _retrofit_onnext.
_l = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (android.widget.TextView)(Common.Sender(mostCurrent.activityBA)));
_choice = (int)(BA.ObjectToNumber(_l.getTag()));
// the picked name is marked; the swatches have no tag.
for (_i = 0; _i <= (int) (mostCurrent._pnlchoices.getSize()-1); _i++) {
if (mostCurrent._pnlchoices.GetView(_i).getTag()!=null) { 
mostCurrent._pnlchoices.GetView(_i).setColor(Colors.Transparent);
 };
}
_l.setColor(Colors.RGB((int) (200),(int) (215),(int) (255)));
// The heading then shows the kind followed by the picked name instead of the prompt.
mostCurrent._lblchoice.setText(BA.ObjectToCharSequence(_kind+": "+_l.getText()));
return "";
}
/**
 * The lists' rules before the add dialog: the shop must be faal, open now unless it works 24 hours, and the
 * product active. A product with choices needs one picked first.
 */
public static String  _btnbuy_click() throws Exception{
// Checked before the shop tests, so a missing pick gets its own message whatever the shop state.
if (_extra_f>0 && _choice<0) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("لطفا "+_kind+" مورد نظر را انتخاب کنید"),Common.False);
return "";
 };
if (_faal==1) { 
if (_faaliat==24 || _isopen()) { 
if (_actives==1) { 
// The event prefix "add" routes the dialog to _add_customviewready and _add_buttonpressed.
mostCurrent._bask.Initialize(mostCurrent.activityBA,"add");
mostCurrent._bask.PositiveText(BA.ObjectToCharSequence("ثبت")).NegativeText(BA.ObjectToCharSequence("بیخیال"));
mostCurrent._bask.CustomView(Common.False,Common.DipToCurrent((int) (50)));
mostCurrent._bask.Show();
 }else if(_actives==0) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("این محصول موجود نمیباشد"),Common.False);
 };
 }else {
// The closed message names both shifts' bounds as they came in the reply.
Common.ToastMessageShow(BA.ObjectToCharSequence("در حال حاضر این فروشگاه تعطیل میباشد. ساعات کاری این فروشگاه از ساعت "+_start1+"_"+_end1+" تا "+_start2+"_"+_end2+" میباشد "),Common.True);
 };
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence("در حال حاضر امکان خرید از این فروشگاه وجود ندارد"),Common.False);
 };
return "";
}
/**
 * The lists' hours test on firspage._nowtime ("H:MM" or "HH:MM"): shift 2 decides when the hour lies within its
 * start and end hours, else shift 1 does; within a shift the minutes must lie strictly between its bounds.
 */
public static boolean  _isopen() throws Exception{
int _nowmin = 0;
int _nowhour = 0;
int _s1 = 0;
int _e1 = 0;
int _s2 = 0;
int _e2 = 0;
// The hour is everything before the last three characters and the minutes are the last two.
// Example: "9:30" gives hour 9 and nowmin 570.
_nowhour = (int)(Double.parseDouble(firspage._nowtime.substring((int) (0),(int) (firspage._nowtime.length()-3))));
_nowmin = (int) (_nowhour*60+Double.parseDouble(firspage._nowtime.substring((int) (firspage._nowtime.length()-2))));
_s1 = (int)(Double.parseDouble(_start1.substring((int) (0),(int) (2)))*60+Double.parseDouble(_start1.substring((int) (3),(int) (5))));
_e1 = (int)(Double.parseDouble(_end1.substring((int) (0),(int) (2)))*60+Double.parseDouble(_end1.substring((int) (3),(int) (5))));
_s2 = (int)(Double.parseDouble(_start2.substring((int) (0),(int) (2)))*60+Double.parseDouble(_start2.substring((int) (3),(int) (5))));
_e2 = (int)(Double.parseDouble(_end2.substring((int) (0),(int) (2)))*60+Double.parseDouble(_end2.substring((int) (3),(int) (5))));
// Shift 2 is tested first; an hour window of start−1 < h < end+1 means start ≤ h ≤ end for whole
// hours. Example: bounds 08:00–13:00 and 16:00–21:00 at "9:30". Hour 9 is outside 16–21 but inside
// 8–13, and 480<570<780 gives true. At "13:30" hour 13 still selects shift 1, but 810 is not below
// 780, so the result is false.
if (_nowhour>Double.parseDouble(_start2.substring((int) (0),(int) (2)))-1 && _nowhour<Double.parseDouble(_end2.substring((int) (0),(int) (2)))+1) { 
// The equality half holds only when start, end and now are the same minute.
return _s2<_nowmin && _e2>_nowmin || _s2==_nowmin && _e2==_nowmin;
 }else if(_nowhour>Double.parseDouble(_start1.substring((int) (0),(int) (2)))-1 && _nowhour<Double.parseDouble(_end1.substring((int) (0),(int) (2)))+1) { 
return _s1<_nowmin && _e1>_nowmin || _s1==_nowmin && _e1==_nowmin;
 };
// Reached when the hour falls in neither shift.
return Common.False;
}
/**
 * Fills the dialog panel from layout "add"; the count starts at 1 and the price at one unit.
 */
public static String  _add_customviewready(MaterialDialogWrapper _dialog,PanelWrapper _view) throws Exception{
_view.LoadLayout("add",mostCurrent.activityBA);
mostCurrent._et_count.setTextSize((float) (14));
mostCurrent._et_count.setText(BA.ObjectToCharSequence(1));
mostCurrent._lbl_price.setText(BA.ObjectToCharSequence(Common.NumberFormat(_newprice,(int) (0),(int) (0))+" تومان "));
mostCurrent._lbl_price.setTypeface(cod._font.getObject());
mostCurrent._et_count.setTypeface(cod._font.getObject());
return "";
}
public static String  _btn_add_click() throws Exception{
// The count is increased first and then checked. Example: with stock 5 and text "4", 5 > 4 shows
// the message and sets 5, so the message comes on reaching the stock.
mostCurrent._et_count.setText(BA.ObjectToCharSequence(Common.NumberFormat(Double.parseDouble(mostCurrent._et_count.getText())+1,(int) (0),(int) (0))));
// as on the lists: the count stops at the stock, with a word when it gets there
if (Double.parseDouble(mostCurrent._et_count.getText())>_count-1) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("تنها  "+BA.NumberToString(_count)+" عدد در انبار موجود می باشد"),Common.False);
mostCurrent._et_count.setText(BA.ObjectToCharSequence(_count));
 };
// The shown total is count × _newprice, e.g. 3 × 40000 → "120,000".
mostCurrent._lbl_price.setText(BA.ObjectToCharSequence(Common.NumberFormat(Double.parseDouble(mostCurrent._et_count.getText())*_newprice,(int) (0),(int) (0))+" تومان "));
return "";
}
public static String  _btn_min_click() throws Exception{
// Never goes below 1, and the total changes only when the count does.
if (Double.parseDouble(mostCurrent._et_count.getText())>1) { 
mostCurrent._et_count.setText(BA.ObjectToCharSequence(Common.NumberFormat(Double.parseDouble(mostCurrent._et_count.getText())-1,(int) (0),(int) (0))));
mostCurrent._lbl_price.setText(BA.ObjectToCharSequence(Common.NumberFormat(Double.parseDouble(mostCurrent._et_count.getText())*_newprice,(int) (0),(int) (0))+" تومان "));
 };
return "";
}
/**
 * As the lists: one cart row per product (idd), due in six hours; here also with the picked choice (ex_f its
 * name, ex_ftyp the product's ex_f, color its colour for ex_f 1, else 0).
 */
public static String  _add_buttonpressed(MaterialDialogWrapper _dialog,String _action) throws Exception{
dateutils._period _period = null;
long _timer = 0L;
SQL.CursorWrapper _cr = null;
String _exf = "";
int _color = 0;
Map _c = null;
// Only the positive button writes; any button, negative included, still refreshes the badge below.
if ((_action).equals("POSITIVE")) { 
// A product already in the cart is not inserted again, even when a different choice is picked.
_cr = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), firspage._sql.ExecQuery2("SELECT id FROM cart WHERE idd=?",new String[]{BA.NumberToString(_postid)}));
if (_cr.getRowCount()<1) { 
_period = new dateutils._period();
_period.Initialize();
_period.Hours = (int) (6);
// The deadline stored in timer is now plus six hours, in the tick form DateTime.getNow uses.
_timer = dateutils._addperiod(mostCurrent.activityBA,DateTime.getNow(),_period);
if (_extra_f>0) { 
// _choice is at least 0 here, because _btnbuy_click does not open the dialog for a product with
// choices until one is picked.
_c = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(mostCurrent._choices.Get(_choice)));
_exf = BA.ObjectToString(_c.Get((Object)("name")));
if (_extra_f==1) { 
_color = (int)(BA.ObjectToNumber(_c.Get((Object)("color"))));
 };
 };
// count is the dialog label's text as shown, and the numeric fields are stored as strings; _exf
// and _color stay "" and 0 when there is no choice.
firspage._sql.ExecNonQuery2("INSERT INTO cart (name,count,img,kalaprice,salesman,admin,token,oldprice,active,timer,countall,idd,ex_f,ex_ftyp,color) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",Common.ArrayToList(new Object[]{(Object)(_title),(Object)(mostCurrent._et_count.getText()),(Object)(_imgurl),(Object)(BA.NumberToString(_newprice)),(Object)(_salesman),(Object)(_admin),(Object)(_token),(Object)(BA.NumberToString(_oldprice)),(Object)(BA.NumberToString(_actives)),(Object)(BA.NumberToString(_timer)),(Object)(BA.NumberToString(_count)),(Object)(BA.NumberToString(_postid)),(Object)(_exf),(Object)(BA.NumberToString(_extra_f)),(Object)(BA.NumberToString(_color))}));
Common.ToastMessageShow(BA.ObjectToCharSequence("کالای شما به سبد خرید اضافه گردید"),Common.False);
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence("این کالا در سبد خرید شما وجود دارد"),Common.False);
 };
 };
mostCurrent._badge._setbadge((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (android.view.View)(mostCurrent._carticon.getObject())),cod._count(mostCurrent.activityBA));
return "";
}
/**
 * Runs before activity_create on every create, so each instance gets new views, a new dialog
 * builder and a new Retrofit.
 */
public static String  _globals() throws Exception{
mostCurrent._toolbar = new PanelWrapper();
mostCurrent._back = new LabelWrapper();
mostCurrent._lbl = new LabelWrapper();
mostCurrent._carticon = new LabelWrapper();
mostCurrent._badge = new ir.synedex.app.badger();
mostCurrent._img = new ImageViewWrapper();
mostCurrent._lblname = new LabelWrapper();
mostCurrent._lblprice = new LabelWrapper();
mostCurrent._lbloldprice = new LabelWrapper();
mostCurrent._lblshop = new LabelWrapper();
mostCurrent._lblcount = new LabelWrapper();
mostCurrent._lblchoice = new LabelWrapper();
mostCurrent._pnlchoices = new PanelWrapper();
mostCurrent._btnbuy = new LabelWrapper();
mostCurrent._choices = new List();
mostCurrent._bask = new MaterialDialogBuilderWrapper();
mostCurrent._et_count = new LabelWrapper();
mostCurrent._lbl_price = new LabelWrapper();
mostCurrent._retrofit = new Retrofit();
mostCurrent._glide = new Amir_Glide();
return "";
}
/**
 * Resets the statics; _choice starts at 0 here, and _retrofit_onnext sets it to -1 before buying
 * is possible.
 */
public static String  _process_globals() throws Exception{
_postid = 0;
_title = "";
_actives = 0;
_extra_f = 0;
_imgurl = "";
_newprice = 0;
_oldprice = 0;
_count = 0;
_salesman = "";
_admin = "";
_token = "";
_faal = 0;
_faaliat = 0;
_start1 = "";
_end1 = "";
_start2 = "";
_end2 = "";
_kind = "";
_choice = 0;
return "";
}
}
