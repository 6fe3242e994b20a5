/*
 * Edits the signed-in user's profile and posts it to Profile.php. activity_create builds the
 * toolbar, four labelled text boxes, a district picker and a save button, then requests the
 * current profile for the username kept in preferences. Both requests go through one Retrofit
 * object whose Sender tells _retrofit_onnext which reply arrived: a "profile" reply fills the
 * fields, and an "edit" reply stores the name and closes the screen. The static _dis holds the
 * chosen district as a 1-based number string, with "0" meaning none; the picker, the loader and
 * the save check all share it.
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
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.preferenceactivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/** Profile editing screen; cart sets _check to 1 when it sends the user here to complete the profile. */
public class editprofile extends AppCompatActivity implements B4AActivity {
    /**
     * The instance that receives events; it is null while no instance is in the foreground.
     */
    public static editprofile mostCurrent;
    static boolean afterFirstLayout;
    static boolean isFirst = true;
    BALayout layout;
    public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
    /**
     * A paused, non-finishing instance; the next create finishes it.
     */
    public static WeakReference<Activity> previousOne;

    public static void initializeProcessGlobals() {
        try {
            // Runs the main module's process globals by reflection, and rethrows any failure
            // unchecked.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // Built once per process and reused whenever the activity is recreated.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "ir.synedex.app", "ir.synedex.app.editprofile");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (editprofile).");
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
        // wl is handed to the starter helper, and only when that call returns true is the poll
        // also posted here, 5 ms later.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }

    static class WaitForLayout implements Runnable {
        public void run() {
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
            // Polls every 5 ms until the layout has been measured.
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
        // Skips the create if a newer instance took over during the poll.
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "ir.synedex.app", "ir.synedex.app.editprofile");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        initializeProcessGlobals();
        // _globals must run first, because it allocates the wrappers that _activity_create
        // initializes.
        initializeGlobals();
        BA.LogInfo("** Activity (editprofile) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // activity_create may change mostCurrent, so resume is raised only if this is still the
        // current instance.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (editprofile) Resume **");
        processBA.raiseEvent(null, "activity_resume");
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }

    public static Class<?> getObject() {
        return editprofile.class;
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
        // No events are raised before the first layout, while _activity is still null.
        if (_activity == null)
            return;
        if (this != mostCurrent)
            return;
        Msgbox.dismiss(true);
        BA.LogInfo("** Activity (editprofile) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        // Stops queued resume messages from firing for this instance.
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
            // ResumeMessage drops the event if another instance has become current before it runs.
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
            BA.LogInfo("** Activity (editprofile) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the request and result codes reach the hook; the data goes to processBA.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }

    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

/**
 * 1 when cart opened this screen; a successful save then goes on to the rules screen instead of
 * just closing.
 */
public static int _check = 0;
/**
 * The chosen district as a 1-based number string, where "0" means none has been chosen.
 */
public static String _dis = "";
/**
 * The picker labels, where item i is district i + 1, so valid _dis values are "1" to "4".
 */
public static String[] _districtnames = null;
public PanelWrapper _toolbar = null;
public LabelWrapper _back = null;
public LabelWrapper _lbl = null;
public com.example.hitex_textfieldboxes.Hitex_TextFieldBoxes _name = null;
public com.example.hitex_textfieldboxes.Hitex_TextFieldBoxes _phone = null;
public com.example.hitex_textfieldboxes.Hitex_TextFieldBoxes _mail = null;
public com.example.hitex_textfieldboxes.Hitex_TextFieldBoxes _adress = null;
public LabelWrapper _district = null;
public LabelWrapper _save = null;
public de.amberhome.materialdialogs.MaterialDialogBuilderWrapper _districts = null;
public preferenceactivity.PreferenceManager _profileset = null;
public Retrofit _retrofit = null;
public JSONParser _parser = null;

public static String  _activity_create(boolean _firsttime) throws Exception{
com.example.hitex_textfieldboxes.Hitex_TextFieldBoxes[] _fields = null;
String[] _labels = null;
int _i = 0;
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
mostCurrent._lbl.setText(BA.ObjectToCharSequence("ویرایش پروفایل"));
// The array holds the same wrappers as the fields, so initializing through it initializes _name,
// _phone, _mail and _adress.
_fields = new com.example.hitex_textfieldboxes.Hitex_TextFieldBoxes[]{mostCurrent._name,mostCurrent._phone,mostCurrent._mail,mostCurrent._adress};
_labels = new String[]{"نام و نام خانوادگی:","شماره تماس:","ایمیل:","آدرس:"};
// The four boxes are stacked at 12%y each under the toolbar. Box i sits at toolbar height + i *
// 12%y, so _adress (i = 3) starts at toolbar + 36%y.
for (_i = 0; _i <= 3; _i++) {
_fields[_i].Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View) (_fields[_i].getObject()), Common.PerXToCurrent((float) (5), mostCurrent.activityBA), (int) (mostCurrent._toolbar.getHeight() + _i * Common.PerYToCurrent((float) (12), mostCurrent.activityBA)), Common.PerXToCurrent((float) (90), mostCurrent.activityBA), Common.PerYToCurrent((float) (12), mostCurrent.activityBA));
_fields[_i].setLabelText(_labels[_i]);
_fields[_i].getExtendedEditText().setTypeface(cod._font.getObject());
}
mostCurrent._district.Initialize(mostCurrent.activityBA, "district");
// Placed directly under _adress, at its top plus its height, and 48dip tall.
mostCurrent._activity.AddView((android.view.View) (mostCurrent._district.getObject()), Common.PerXToCurrent((float) (5), mostCurrent.activityBA), (int) (mostCurrent._adress.getTop() + mostCurrent._adress.getHeight()), Common.PerXToCurrent((float) (90), mostCurrent.activityBA), Common.DipToCurrent((int) (48)));
mostCurrent._district.setTypeface(cod._font.getObject());
mostCurrent._district.setTextSize((float) (16));
mostCurrent._district.setGravity(Gravity.CENTER);
mostCurrent._district.setText(BA.ObjectToCharSequence("منطقه را انتخاب کنید"));
mostCurrent._save.Initialize(mostCurrent.activityBA, "save");
// Pinned 64dip above the bottom edge and 48dip tall, so 16dip stays free below it.
mostCurrent._activity.AddView((android.view.View) (mostCurrent._save.getObject()), Common.PerXToCurrent((float) (10), mostCurrent.activityBA), (int) (Common.PerYToCurrent((float) (100), mostCurrent.activityBA) - Common.DipToCurrent((int) (64))), Common.PerXToCurrent((float) (80), mostCurrent.activityBA), Common.DipToCurrent((int) (48)));
mostCurrent._save.setColor(((int) 0xff4871ff));
mostCurrent._save.setTextColor(Colors.White);
mostCurrent._save.setGravity(Gravity.CENTER);
mostCurrent._save.setTypeface(cod._font.getObject());
mostCurrent._save.setText(BA.ObjectToCharSequence("ذخیره"));
// Stays "0" until a district is picked or loaded, so save is refused until then.
_dis = "0";
Builder _builder = new Builder();
// Requests are made against cod._basulr, so "Profile.php" is resolved relative to it.
_builder.Initialize(processBA).baseUrl(cod._basulr);
_builder.OkHttpTLSCompat().connectTimeout((int) (1500));
mostCurrent._retrofit.Initialize(processBA,_builder);
// Tags the request so that _retrofit_onnext can tell this load reply from a save reply.
mostCurrent._retrofit.Sender = "profile";
// Asks for the profile of the username stored in preferences; _retrofit_onnext fills the fields
// from the reply.
mostCurrent._retrofit.Post("retrofit","Profile.php",(java.util.Map)(Common.createMap(new Object[] {(Object)("type"),(Object)("profile"),(Object)("username"),(Object)(mostCurrent._profileset.GetString("username"))}).getObject()));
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
/**
 * The districts as prepayment1 prices them: item i is district i + 1.
 */
public static String  _district_click() throws Exception{
// Rebuilt on every click, so the dialog always preselects the current _dis.
mostCurrent._districts.Initialize(mostCurrent.activityBA,"districts");
mostCurrent._districts.Title(BA.ObjectToCharSequence("منطقه :"));
mostCurrent._districts.Items((CharSequence[])(_districtnames));
mostCurrent._districts.ItemsGravity(mostCurrent._districts.GRAVITY_END);
// Preselects the current district: "3" gives index 2, and "0" gives -1.
mostCurrent._districts.ItemsCallbackSingleChoice((int) (Double.parseDouble(_dis) - 1));
mostCurrent._districts.Show();
return "";
}
public static String  _districts_singlechoiceitemselected(de.amberhome.materialdialogs.MaterialDialogWrapper _dialog,int _index,String _item) throws Exception{
// Stores the 1-based number; for example, the third item (index 2) gives "3".
_dis = BA.NumberToString(_index + 1);
mostCurrent._district.setText(BA.ObjectToCharSequence(_item));
return "";
}
public static String  _globals() throws Exception{
mostCurrent._toolbar = new PanelWrapper();
mostCurrent._back = new LabelWrapper();
mostCurrent._lbl = new LabelWrapper();
mostCurrent._name = new com.example.hitex_textfieldboxes.Hitex_TextFieldBoxes();
mostCurrent._phone = new com.example.hitex_textfieldboxes.Hitex_TextFieldBoxes();
mostCurrent._mail = new com.example.hitex_textfieldboxes.Hitex_TextFieldBoxes();
mostCurrent._adress = new com.example.hitex_textfieldboxes.Hitex_TextFieldBoxes();
mostCurrent._district = new LabelWrapper();
mostCurrent._save = new LabelWrapper();
mostCurrent._districts = new de.amberhome.materialdialogs.MaterialDialogBuilderWrapper();
mostCurrent._profileset = new preferenceactivity.PreferenceManager();
mostCurrent._retrofit = new Retrofit();
mostCurrent._parser = new JSONParser();
return "";
}
public static String  _process_globals() throws Exception{
_check = 0;
_dis = "";
// Reset on each process start; these labels fix the mapping between picker index and district
// number.
_districtnames = new String[]{"ناحیه 1","ناحیه 2","شهرک صنعتی","شهرک های دیگر"};
return "";
}
/**
 * The gate in cart refuses an empty name and district "0", so nothing is saved then.
 */
public static String  _save_click() throws Exception{
// Phone, mail and address are not checked. The name counts only after trimming, so a name of
// spaces alone is refused.
if ((mostCurrent._name.getExtendedEditText().getText().trim()).equals("") || (_dis).equals("0")) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("لطفا نام و منطقه خود را وارد کنید"),Common.False);
return "";
 };
// Sender is switched to "edit" so that the reply takes the save branch of _retrofit_onnext.
mostCurrent._retrofit.Sender = "edit";
// Only the name is trimmed; the other fields are sent as typed, with _dis as the district number.
mostCurrent._retrofit.Post("retrofit","Profile.php",(java.util.Map)(Common.createMap(new Object[] {(Object)("type"),(Object)("edit"),(Object)("username"),(Object)(mostCurrent._profileset.GetString("username")),(Object)("name"),(Object)(mostCurrent._name.getExtendedEditText().getText().trim()),(Object)("phone"),(Object)(mostCurrent._phone.getExtendedEditText().getText()),(Object)("mail"),(Object)(mostCurrent._mail.getExtendedEditText().getText()),(Object)("adress"),(Object)(mostCurrent._adress.getExtendedEditText().getText()),(Object)("district"),(Object)(_dis)}).getObject()));
return "";
}
public static String  _retrofit_onerror(String _message,int _responsecode) throws Exception{
// Failures are only logged; the screen stays open and the user sees no message.
Common.LogImpl("0",_message,0);
return "";
}
public static String  _retrofit_onnext(Amir_ResponseBody _response) throws Exception{
List _list = null;
Map _mp = null;
// Common.Sender returns the Sender set on the request; the body of an "edit" reply is never
// parsed.
if ((BA.ObjectToString(Common.Sender(mostCurrent.activityBA))).equals("edit")) { 
// The name is stored under "names" only after the server has replied.
mostCurrent._profileset.SetString("names",mostCurrent._name.getExtendedEditText().getText().trim());
// With _check = 1 this goes on as cart's gate does for a complete profile.
if (_check==1) { 
// Copies the name and district into cart's statics before leaving, then opens rules. Finish does
// not stop the rest of this sub from running.
cart._stt = mostCurrent._name.getExtendedEditText().getText().trim();
cart._std = _dis;
mostCurrent._activity.Finish();
Common.StartActivity(processBA,(Object)(rules.getObject()));
 }else {
// Without _check the screen simply closes after a save.
mostCurrent._activity.Finish();
 };
return "";
 };
// Any other reply is the profile: a JSON array whose first object holds the fields.
mostCurrent._parser.Initialize(_response.getString());
_list = mostCurrent._parser.NextArray();
// An empty array leaves the fields empty and _dis at "0".
if (_list.getSize()>0) { 
_mp = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_list.Get(0)));
mostCurrent._name.getExtendedEditText().setText(BA.ObjectToCharSequence(_mp.Get((Object)("name"))));
mostCurrent._phone.getExtendedEditText().setText(BA.ObjectToCharSequence(_mp.Get((Object)("phone"))));
mostCurrent._mail.getExtendedEditText().setText(BA.ObjectToCharSequence(_mp.Get((Object)("mail"))));
mostCurrent._adress.getExtendedEditText().setText(BA.ObjectToCharSequence(_mp.Get((Object)("adress"))));
// The server value replaces _dis, so a value of "0" keeps the prompt text and the save check still
// refuses.
_dis = BA.ObjectToString(_mp.Get((Object)("district")));
if ((_dis).equals("0") == false) { 
// For example, "2" parses to 2.0, and subtracting 1 gives index 1, the second name.
mostCurrent._district.setText(BA.ObjectToCharSequence(_districtnames[(int) (Double.parseDouble(_dis) - 1)]));
 };
 };
return "";
}
}
