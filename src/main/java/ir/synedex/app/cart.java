/*
 * Shows the rows of the local SQL table cart as a recycler list, lets the user raise or lower a
 * row's count or delete a row, and keeps a running total in lblkol that is also copied into
 * prepayment1._cartprice. The Android lifecycle methods forward each callback to the BA runtime in
 * processBA, which raises named events such as globals, activity_create and activity_resume that
 * run the static underscore methods of the same names. activity_create builds the screen in a
 * resumable state machine, opens a cursor on the table, may post a profile request, and after a
 * 500 ms sleep calls load. load fills listcart and qkol side by side, so index i in both lists
 * always means the same row, and lv_OnCreateViewHolder and lv_OnBindViewHolder draw those rows
 * from listcart. The profile reply sets stt, std and fields in payments and prepayment1, and
 * lblnext_click reads stt and std to choose the next screen.
 */
package ir.synedex.app;

import sylavio.retrofit.Amir_ResponseBody;
import sylavio.retrofit.Builder;
import sylavio.retrofit.Retrofit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.Layout;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4a.objects.preferenceactivity;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

import com.sylavio.rv.Amir_RVAdapter;
import com.sylavio.rv.Amir_RecyclerView;
import com.sylavio.rvplugins.Amir_RVRefreshLayout;

import ir.sylavio.retrofitglide.Amir_Glide;
import ir.sylavio.retrofitglide.Amir_GlideTransformation;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import spinkitwrapper.spinKitWrapper;

/**
 * The event handlers further down are static and reach every view through mostCurrent, so
 * whichever instance is current owns the widgets they touch.
 */
public class cart extends AppCompatActivity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is set. WaitForLayout,
	 * afterFirstLayout and ResumeMessage all compare against it to drop work that belongs to an
	 * instance that is no longer current.
	 */
	public static cart mostCurrent; 
	/**
	 * Reset to false by each onCreate and set to true by WaitForLayout, so afterFirstLayout runs
	 * once per creation even though the poll is posted again every 5 ms.
	 */
	static boolean afterFirstLayout; 
	/**
	 * True only until the first activity_create in this process has been raised. The value is
	 * passed to activity_create as firstTime and cleared straight after.
	 */
	static boolean isFirst = true; 
    private static boolean processGlobalsRun = false; 
    BALayout layout; 
	public static BA processBA; 
	BA activityBA; 
    ActivityWrapper _activity; 
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false; 
    public static final boolean includeTitle = true; 
    /**
     * A weak reference to an instance that paused without finishing. The next onCreate finishes it
     * so that only one instance stays alive, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause; 
    /**
     * Caches the result of subExists for activity_keypress. null means the lookup has not run yet,
     * so the name lookup happens at most once per instance.
     */
    private Boolean onKeySubExist = null; 
    private Boolean onKeyUpSubExist = null; 
    /**
     * Calls initializeProcessGlobals on the package's main class through reflection, so this class
     * needs no compile-time link to it; any failure is rethrown unchecked and aborts the layout
     * step.
     */
    public static void initializeProcessGlobals() { 
             try { Class.forName(BA.applicationContext.getPackageName() +".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null); 
            } catch (Exception e) { throw new RuntimeException(e); }; 
	
    } 
     
    /**
     * One cart row as read by load. idd holds the table's id column, which UPDATE and DELETE use
     * as the key, while postid comes from the column named idd. color is an int stored as decimal
     * text, and timer is an absolute time compared against DateTime.getNow.
     */
    public static class _cart{ 
 public boolean IsInitialized; 
 public String name; 
 public int count; 
 public int idd; 
 public String ex_f; 
 public int countall; 
 public int ex_ftyp; 
 public String color; 
 public long timer; 
 public int price; 
 public int postid; 
 public String img; 
 public String salesman; 
 public int oldprice; 
 public int active; 
/**
 * load builds rows with new _cart() and never calls this method, so rows in listcart keep
 * IsInitialized false and the Java defaults rather than these empty strings.
 */
public void Initialize() { 
this.IsInitialized = true; 
name = ""; 
count = 0; 
idd = 0; 
ex_f = ""; 
countall = 0; 
ex_ftyp = 0; 
color = ""; 
timer = 0L; 
price = 0; 
postid = 0; 
img = ""; 
salesman = ""; 
oldprice = 0; 
active = 0; 
}
@Override
		public String toString() {
			// Renders the record's fields as text through the runtime, which helps when a row is
			// logged.
			return BA.TypeToString(this, false);
		}} 
public Common __c = null;
public Amir_RecyclerView _lv = null;
/**
 * The cart sum computed by jamkol. btnadd_click and btnmin_click declare a local of the same name
 * that holds only one row's total.
 */
public static int _kol = 0;
/**
 * stt and std are filled from the name and district fields of the profile reply. lblnext_click
 * goes to rules only when stt is not empty and std is not "0".
 */
public static String _stt = "";
public static String _std = "";
/**
 * Parallel to qkol: entry i here is the _cart whose count*price sits at entry i of qkol. Any add
 * or remove must touch both lists, or the totals stop matching the rows.
 */
public List _listcart = null;
public PanelWrapper _toolbar = null;
public Amir_Glide _glide = null;
public LabelWrapper _lblkol = null;
public LabelWrapper _lblnext = null;
/**
 * Each entry is a row total as an int. jamkol sums these entries rather than reading listcart.
 */
public List _qkol = null;
public PanelWrapper _pnllblkol = null;
public LabelWrapper _lblkoln = null;
public badger _badge = null;
public Retrofit _retrofit = null;
public JSONParser _parser = null;
/**
 * Both colours are copied from cod in globals and applied by setactivebuttoncolor.
 */
public static int _active_color = 0;
public static int _inactive_color = 0;
public B4XViewWrapper.XUI _xui = null;
public B4XViewWrapper _xlbl = null;
public LabelWrapper _button1 = null;
public LabelWrapper _button2 = null;
public LabelWrapper _button3 = null;
public LabelWrapper _button4 = null;
public LabelWrapper _button5 = null;
public preferenceactivity.PreferenceManager _profileset = null;
public ImageViewWrapper _imgd = null;
public spinKitWrapper _loading = null;
/**
 * activity_create opens this cursor, and lv_onrefreshstart opens it again before a refresh. load
 * reads it, closes it, opens it again on the same table and closes it at the end.
 */
public SQL.CursorWrapper _cursor = null;
public Amir_RVRefreshLayout _refresh = null;
public badger _badgemes = null;
public dateutils _dateutils = null;
public main _main = null;
public search _search = null;
public firspage _firspage = null;
public profile _profile = null;
public allpost _allpost = null;
public editprofile _editprofile = null;
public aboute _aboute = null;
public cod _cod = null;
public factordetail _factordetail = null;
public fav _fav = null;
public firebasemessaging _firebasemessaging = null;
public payments _payments = null;
public prepayment1 _prepayment1 = null;
public regester _regester = null;
public rules _rules = null;
public salesmans _salesmans = null;
public showbycatagory _showbycatagory = null;
public showkala _showkala = null;
public starter _starter = null;
		
    /**
     * Pinning fontScale to 1.0 makes text ignore the system font size setting, so labels keep
     * fitting inside views that are sized as percentages of the screen.
     */
    @Override
	 protected void attachBaseContext(Context base) {
	        super.attachBaseContext(base);
					Configuration configuration = new Configuration(base.getResources().getConfiguration());
					configuration.fontScale = 1.0f;
					applyOverrideConfiguration(configuration);
	    }

@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "ir.synedex.app", "ir.synedex.app.cart");
			processBA.loadHtSubs(this.getClass());
            // Screen density is handed to BALayout so that dip values convert to pixels for this
            // device.
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (cart).");
				p.finish();
			}
		}
        // Events stay paused until afterFirstLayout has raised activity_create and clears this
        // flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// The weak reference to the previous activity-level BA is dropped until afterFirstLayout
		// creates a new one for this instance.
		processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        // The layout has no size until Android measures it, so WaitForLayout polls for that. It is
        // posted with a 5 ms delay only when startFromActivity returns true.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width, then pins its layout params to
	 * the measured pixel size and runs afterFirstLayout once. It stops early if creation already
	 * finished or no instance is current.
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
			// Percent-based placement through PerXToCurrent and PerYToCurrent needs these fixed
			// pixel sizes before any view is added.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Order matters here: the activity BA and wrapper come first, then process globals, then
	 * globals, which creates the view wrappers, then activity_create, which uses them, and finally
	 * resume.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ir.synedex.app", "ir.synedex.app.cart");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resets the view id counter, so ids handed out to views start again for this instance.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the SHELL and CREATE events are raised before the normal flow, and the
        // activity wrapper is then rebuilt for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "ir.synedex.app.cart", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // globals must run before activity_create, because activity_create calls Initialize on
        // wrappers that _globals creates; those fields are null until then.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (cart) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If onPause ran while activity_create was executing, mostCurrent no longer points here,
		// and the resume step is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (cart) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called through reflection so that menu items added during
        // activity_create are built into the options menu.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
                

    }
    /**
     * Collects items added before Android asks for the menu. onCreateOptionsMenu turns them into
     * real menu entries.
     */
    @Override
	 public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	 public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;        
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
			            // Calls setShowAsAction with 1, which is MenuItem.SHOW_AS_ACTION_IF_ROOM,
			            // for items flagged addToBar, so they appear on the action bar when it has
			            // space.
			            MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // The action bar home button is reported as activity_actionbarhomeclick and consumed; every
    // other item goes to the framework.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }    
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    /**
     * The focus change is raised only when activity_windowfocuschanged exists, which saves an
     * event dispatch on every focus change.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Carries the event name chosen when the item was built. The click is raised with the item's
	 * title as sender and is always reported as handled.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Other modules pass this class to StartActivity, the same way this file passes
     * profile.getObject() and the other screens' classes.
     */
    public static Class<?> getObject() {
		return cart.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
				Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.keyCode = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
    			boolean res = new HandleKeyDelayed().runDirectly(keyCode);
                if (res)
                    return true;
            }
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * runDirectly treats a null or true result from activity_keypress as handled. A false result
	 * for back finishes the activity; a false result for any other key returns false.
	 */
	private class HandleKeyDelayed implements Runnable {
        int keyCode;
		public void run() {
            runDirectly(keyCode);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
		public boolean onKeyUp(int keyCode, KeyEvent event) {
            if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
                return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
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
        if (!dontPause)
            BA.LogInfo("** Activity (cart) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (cart) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance paused without finishing is remembered, so the next onCreate can finish it.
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
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     /**
      * Holds the instance weakly. When the post runs it drops the event if no instance is current
      * or a different one has become current.
      */
     private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (cart) Resume **");
            if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }
    /**
     * Raises globals, which runs _globals and replaces the instance's wrapper fields with fresh
     * objects.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }

/**
 * A grantResults value of 0 is PackageManager.PERMISSION_GRANTED. One activity_permissionresult
 * event is raised per permission, with its name and a granted flag.
 */
public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    for (int i = 0;i < permissions.length;i++) {
        Object[] o;
        if (grantResults[i] == 0)
            o = new Object[] {permissions[i], true};
        else
            o = new Object[] {permissions[i], false};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
            
    }

}

/**
 * parent is passed as null. parent.mostCurrent still works because it compiles to a read of the
 * static field, so no null is dereferenced.
 */
public static void _activity_create(boolean _firsttime) throws Exception{
new ResumableSub_Activity_Create(null,_firsttime).resume(processBA, null);
}
/**
 * A state machine. Each case sets the next state and breaks back into the loop. Returning from
 * resume suspends it during Sleep or WaitFor, and the runtime calls resume again at the saved
 * state. catchState names the case that handles an exception; 0 rethrows it.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(cart parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
cart parent;
boolean _firsttime;
Builder _builder = null;
LabelWrapper _lbl = null;
PanelWrapper _panel1 = null;
LabelWrapper _back = null;
Amir_RVAdapter _newadapter = null;
ColorDrawable _color = null;
ColorDrawable _colornext = null;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        try {
        switch (state) {
            case -1:
return;

// Sets up retrofit with the base URL held in cod and a connect timeout of 1500. It opens the
// cursor that load reads after the sleep and adds the toolbar at full width with the height cod
// computes.
case 0:
this.state = 1;
_builder = new Builder();
_builder.Initialize(processBA).baseUrl(parent.mostCurrent._cod._basulr);
_builder.OkHttpTLSCompat().connectTimeout((int) (1500));
parent.mostCurrent._retrofit.Initialize(processBA,_builder);
parent.mostCurrent._cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), parent.mostCurrent._firspage._sql.ExecQuery("SELECT * FROM cart"));
parent.mostCurrent._listcart.Initialize();
parent.mostCurrent._qkol.Initialize();
parent.mostCurrent._pnllblkol.Initialize(mostCurrent.activityBA,"");
parent.mostCurrent._toolbar.Initialize(mostCurrent.activityBA,"Toolbar");
// A width of -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the toolbar spans the screen.
parent.mostCurrent._activity.AddView((View)(parent.mostCurrent._toolbar.getObject()),(int) (0),(int) (0),(int) (-1),parent.mostCurrent._cod._toolbarheight(mostCurrent.activityBA));
_lbl = new LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"");
_lbl.setTextColor(Colors.White);
_lbl.setTextSize((float) (20));
_lbl.setGravity(Gravity.CENTER_VERTICAL);
_lbl.setText(BA.ObjectToCharSequence("سبد خرید"));
_panel1 = new PanelWrapper();
parent.mostCurrent._lv.Initializer(mostCurrent.activityBA,"LV").ListView().Build();
parent.mostCurrent._imgd.Initialize(mostCurrent.activityBA,"");
parent.mostCurrent._imgd.setGravity(Gravity.FILL);
parent.mostCurrent._imgd.setBitmap(Common.LoadBitmap(File.getDirAssets(),"sabad.jpeg").getObject());
parent.mostCurrent._loading.Initialize(processBA,"loading");
parent.mostCurrent._loading.setSpinKitColor(Colors.RGB((int) (237),(int) (20),(int) (91)));
parent.mostCurrent._loading.setSpinKitType(parent.mostCurrent._loading.CUBE_GRID);
parent.mostCurrent._loading.goForIt();
// The spinner sits at 45 % of width and 45 % of height and is 10 % wide, so its centre is at 45 +
// 10 / 2 = 50 % of the width.
parent.mostCurrent._activity.AddView((View)(parent.mostCurrent._loading.getObject()),Common.PerXToCurrent((float) (45),mostCurrent.activityBA),Common.PerYToCurrent((float) (45),mostCurrent.activityBA),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
_panel1.Initialize(mostCurrent.activityBA,"");
if (true) break;

// An empty cart, with cod._count at 0, detours through case 3, which shows the empty-cart picture
// before the rest of the screen is built.
case 1:
this.state = 4;
if (parent.mostCurrent._cod._count(mostCurrent.activityBA)==0) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent.mostCurrent._pnllblkol.setVisible(Common.False);
parent.mostCurrent._activity.setColor(Colors.White);
parent.mostCurrent._lv.setColor(Colors.White);
// The picture starts 2 % of screen height below the toolbar's bottom and fills the width and half
// the height.
parent.mostCurrent._activity.AddView((View)(parent.mostCurrent._imgd.getObject()),(int) (0),(int) (parent.mostCurrent._toolbar.getHeight()+parent.mostCurrent._toolbar.getTop()+Common.PerYToCurrent((float) (2),mostCurrent.activityBA)),(int) (-1),Common.PerYToCurrent((float) (50),mostCurrent.activityBA));
 if (true) break;

// Opens a try region whose handler is case 12. A failure while posting the profile request is only
// logged, and the build continues at case 13.
case 4:
this.state = 13;
this.catchState = 12;
this.state = 6;
if (true) break;

case 6:
this.state = 7;
this.catchState = 12;
if (true) break;

case 7:
this.state = 10;
// The request is sent only when a username is stored in the preferences.
if ((parent.mostCurrent._profileset.GetString("username")).equals("") == false) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
// Sender is set to profile because retrofit_onnext switches on that name to parse the reply. The
// progress dialog shown next is hidden by retrofit_oncompleted or retrofit_onerror.
parent.mostCurrent._retrofit.Sender = "profile";
parent.mostCurrent._retrofit.Post("retrofit","Profile.php",(java.util.Map)(Common.createMap(new Object[] {(Object)("type"),(Object)("profile"),(Object)("username"),(Object)(parent.mostCurrent._profileset.GetString("username"))}).getObject()));
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("در حال دریافت اطلاعات"),Common.False);
 if (true) break;

case 10:
this.state = 13;
 if (true) break;

case 12:
this.state = 13;
this.catchState = 0;
Common.LogImpl("312714041",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 if (true) break;

// Builds the total bar, the back label, the list and the bottom row of five buttons, then sleeps
// before loading the rows.
case 13:
this.state = -1;
this.catchState = 0;
parent.mostCurrent._lblkol.Initialize(mostCurrent.activityBA,"");
parent.mostCurrent._lblkoln.Initialize(mostCurrent.activityBA,"");
parent.mostCurrent._lblnext.Initialize(mostCurrent.activityBA,"lblnext");
parent.mostCurrent._lblkol.setTextColor(Colors.RGB((int) (60),(int) (60),(int) (60)));
parent.mostCurrent._lblnext.setTextColor(Colors.RGB((int) (153),(int) (0),(int) (18)));
parent.mostCurrent._lblkol.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
parent.mostCurrent._lblnext.setGravity(Gravity.CENTER+Gravity.CENTER_VERTICAL);
parent.mostCurrent._lblkol.setText(BA.ObjectToCharSequence(0));
parent.mostCurrent._lblnext.setText(BA.ObjectToCharSequence("تکمیل خرید"));
parent.mostCurrent._lblnext.setTypeface(parent.mostCurrent._cod._font.getObject());
_back = new LabelWrapper();
_back.Initialize(mostCurrent.activityBA,"back");
// The back label is a 56 dip square at the right edge. On a 1080 px screen at density 3, 56 dip is
// 168 px, so it starts at 1080 - 168 = 912, and the title label gets the remaining 912 px.
parent.mostCurrent._toolbar.AddView((View)(_back.getObject()),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (56))),(int) (0),Common.DipToCurrent((int) (56)),Common.DipToCurrent((int) (56)));
parent.mostCurrent._toolbar.AddView((View)(_lbl.getObject()),(int) (0),(int) (0),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_back.getWidth()),(int) (-1));
_back.setTextColor(Colors.White);
_back.setTypeface(TypefaceWrapper.getMATERIALICONS());
_back.setTextSize((float) (24));
_back.setText(BA.ObjectToCharSequence(Common.Chr((int) (58829))));
_back.setGravity(Gravity.CENTER);
// The list runs from the toolbar's bottom down to 84 % of the screen height, which is where
// pnllblkol is placed below.
parent.mostCurrent._activity.AddView((View)(parent.mostCurrent._lv.getObject()),(int) (0),(int) ((parent.mostCurrent._toolbar.getTop()+parent.mostCurrent._toolbar.getHeight())),(int) (-1),(int) (Common.PerYToCurrent((float) (84),mostCurrent.activityBA)-parent.mostCurrent._toolbar.getHeight()));
_newadapter = new Amir_RVAdapter();
// The adapter's event prefix Lv routes item count, view creation, binding and clicks to the lv_
// methods below.
_newadapter.Initialize(processBA,"Lv",_newadapter.LOOP_NEVER);
parent.mostCurrent._lv.setAdapter((RecyclerView.Adapter)(_newadapter.getObject()));
// The refresh layout wraps the list and uses the prefix LV, so a pull gesture runs
// lv_onrefreshstart.
parent.mostCurrent._refresh.Initializer(processBA,"LV",parent.mostCurrent._lv.getObject()).DefaultRefreshView().Color(Colors.Red).Build();
parent.mostCurrent._refresh.setStyle(0);
_panel1.setColor(Colors.White);
parent.mostCurrent._button1.Initialize(mostCurrent.activityBA,"Button1");
// The buttons are each 10 % wide, with the first at 8 % and each next one 8.5 % past the previous
// right edge. Their lefts fall at 8, 26.5, 45, 63.5 and 82 %, and the last ends at 92 %.
_panel1.AddView((View)(parent.mostCurrent._button1.getObject()),Common.PerXToCurrent((float) (8),mostCurrent.activityBA),Common.DipToCurrent((int) (14)),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
parent.mostCurrent._button2.Initialize(mostCurrent.activityBA,"Button2");
_panel1.AddView((View)(parent.mostCurrent._button2.getObject()),(int) (parent.mostCurrent._button1.getLeft()+parent.mostCurrent._button1.getWidth()+Common.PerXToCurrent((float) (8.5),mostCurrent.activityBA)),Common.DipToCurrent((int) (14)),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
parent.mostCurrent._button3.Initialize(mostCurrent.activityBA,"Button3");
_panel1.AddView((View)(parent.mostCurrent._button3.getObject()),(int) (parent.mostCurrent._button2.getLeft()+parent.mostCurrent._button2.getWidth()+Common.PerXToCurrent((float) (8.5),mostCurrent.activityBA)),Common.DipToCurrent((int) (14)),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
parent.mostCurrent._button4.Initialize(mostCurrent.activityBA,"Button4");
_panel1.AddView((View)(parent.mostCurrent._button4.getObject()),(int) (parent.mostCurrent._button3.getLeft()+parent.mostCurrent._button3.getWidth()+Common.PerXToCurrent((float) (8.5),mostCurrent.activityBA)),Common.DipToCurrent((int) (14)),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
parent.mostCurrent._button5.Initialize(mostCurrent.activityBA,"Button5");
_panel1.AddView((View)(parent.mostCurrent._button5.getObject()),(int) (parent.mostCurrent._button4.getLeft()+parent.mostCurrent._button4.getWidth()+Common.PerXToCurrent((float) (8.5),mostCurrent.activityBA)),Common.DipToCurrent((int) (14)),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
// The button panel is 56 dip tall and sits flush with the bottom of the screen.
parent.mostCurrent._activity.AddView((View)(_panel1.getObject()),(int) (0),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (56))),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (56)));
// Each button shows one Material Icons character above an empty text line, built by createlabel.
_createlabel(parent.mostCurrent._button1,BA.ObjectToString(Common.Chr((int) (59389))),"");
_createlabel(parent.mostCurrent._button2,BA.ObjectToString(Common.Chr((int) (59574))),"");
_createlabel(parent.mostCurrent._button3,BA.ObjectToString(Common.Chr((int) (59596))),"");
_createlabel(parent.mostCurrent._button4,BA.ObjectToString(Common.Chr((int) (59518))),"");
_createlabel(parent.mostCurrent._button5,BA.ObjectToString(Common.Chr((int) (59530))),"");
// Marks button3 in the active colour as the button for this screen.
_button3_click();
_color = new ColorDrawable();
// The second argument is the corner radius, so the total bar background has square corners.
_color.Initialize(Colors.RGB((int) (33),(int) (59),(int) (42)),(int) (0));
parent.mostCurrent._pnllblkol.setBackground(_color.getObject());
_colornext = new ColorDrawable();
_colornext.Initialize(Colors.RGB((int) (252),(int) (247),(int) (244)),(int) (0));
parent.mostCurrent._lblnext.setBackground(_colornext.getObject());
parent.mostCurrent._lblkol.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
parent.mostCurrent._lblnext.setGravity(Gravity.CENTER+Gravity.CENTER_VERTICAL);
parent.mostCurrent._lblkoln.setGravity(Gravity.CENTER_VERTICAL);
parent.mostCurrent._lblkoln.setTypeface(parent.mostCurrent._cod._font.getObject());
parent.mostCurrent._lblkoln.setText(BA.ObjectToCharSequence("قیمت نهایی :"));
parent.mostCurrent._lblkoln.setTextSize((float) (14));
parent.mostCurrent._lblkol.setTypeface(parent.mostCurrent._cod._font.getObject());
parent.mostCurrent._lblkoln.setTextColor(Colors.RGB((int) (255),(int) (255),(int) (255)));
parent.mostCurrent._lblkol.setTextColor(Colors.RGB((int) (255),(int) (255),(int) (255)));
parent.mostCurrent._pnllblkol.AddView((View)(parent.mostCurrent._lblkol.getObject()),Common.PerXToCurrent((float) (27),mostCurrent.activityBA),Common.PerYToCurrent((float) (1),mostCurrent.activityBA),Common.PerXToCurrent((float) (50),mostCurrent.activityBA),Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
parent.mostCurrent._pnllblkol.AddView((View)(parent.mostCurrent._lblkoln.getObject()),Common.PerXToCurrent((float) (74),mostCurrent.activityBA),Common.PerYToCurrent((float) (1),mostCurrent.activityBA),Common.PerXToCurrent((float) (25),mostCurrent.activityBA),Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
parent.mostCurrent._pnllblkol.AddView((View)(parent.mostCurrent._lblnext.getObject()),Common.PerXToCurrent((float) (1),mostCurrent.activityBA),Common.PerYToCurrent((float) (1),mostCurrent.activityBA),Common.PerXToCurrent((float) (25),mostCurrent.activityBA),Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
parent.mostCurrent._activity.AddView((View)(parent.mostCurrent._pnllblkol.getObject()),(int) (0),Common.PerYToCurrent((float) (84),mostCurrent.activityBA),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (9),mostCurrent.activityBA));
// Passes 10 dip for all eight radius values, which rounds each corner of lblnext equally.
parent.mostCurrent._cod._setcornerradii(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(parent.mostCurrent._lblnext.getObject()))),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (10)));
// The spinner was added before the list and the total bar, so it is raised to stay visible above
// them.
parent.mostCurrent._loading.BringToFront();
parent.mostCurrent._toolbar.setColor(((int)0xff4871ff));
parent.mostCurrent._badge._initialize(mostCurrent.activityBA);
parent.mostCurrent._badgemes._initialize(mostCurrent.activityBA);
// Suspends for 500 ms while the spinner shows. The runtime then calls resume at case 14.
Common.Sleep(mostCurrent.activityBA,this,(int) (500));
this.state = 14;
return;
case 14:
this.state = -1;
parent.mostCurrent._loading.setVisible(Common.False);
// load reads the cursor opened in case 0, fills both lists and sets the total.
_load();
parent.mostCurrent._lblnext.BringToFront();
_panel1.BringToFront();
// imgd is raised last, so when the empty picture was added it covers the list area.
parent.mostCurrent._imgd.BringToFront();
if (true) break;

            }
        } catch (Exception e) {
            // With catchState 0 the exception leaves the state machine. Otherwise control jumps to
            // the handler case, and LastException holds the error for it to log.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
    }
}
}
/**
 * Handles the delete label in a row. Its tag holds the row position set in lv_OnBindViewHolder,
 * and the row is fetched before the dialog so that its idd is known after the wait.
 */
public static class ResumableSub_delete_Click extends BA.ResumableSub {
public ResumableSub_delete_Click(cart parent) {
this.parent = parent;
}
cart parent;
ConcreteViewWrapper _delete = null;
int _position = 0;
_cart _item = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
try {
switch (state) {
case -1:
return;
case 0:
this.state = 1;
_delete = new ConcreteViewWrapper();
_delete = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(Common.Sender(mostCurrent.activityBA)));
_position = (int) (BA.ObjectToNumber(_delete.getTag()));
_item = (_cart)(parent.mostCurrent._listcart.Get(_position));
// Shows a yes/no dialog. WaitFor suspends this sub until msgbox_result fires, and the runtime
// resumes it at case 17 with the response in result[0].
Common.Msgbox2Async(BA.ObjectToCharSequence("آیا مایل به حذف این محصول از سبد خرید هستید؟"),BA.ObjectToCharSequence("هشدار"),"بله","","خیر",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(Common.Null)),processBA,false);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 17;
return;
case 17:
this.state = 1;
_result = (Integer) result[0];
if (true) break;

case 1:
this.state = 13;
// Any answer other than POSITIVE skips straight to the empty-cart check at case 13, leaving the
// cart unchanged.
if (_result==DialogResponse.POSITIVE) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// Deletes by idd, which holds the table's id column.
parent.mostCurrent._firspage._sql.ExecNonQuery2("DELETE FROM cart WHERE id= (?)",Common.ArrayToList(new Object[]{(Object)(_item.idd)}));
 if (true) break;

// Opens a try region around the list removal. A failure there is logged by case 8, and the flow
// still reaches case 9.
case 4:
this.state = 9;
this.catchState = 8;
this.state = 6;
if (true) break;

case 6:
this.state = 9;
this.catchState = 8;
parent.mostCurrent._listcart.RemoveAt(_position);
 if (true) break;

case 8:
this.state = 9;
this.catchState = 0;
Common.LogImpl("313893645",Common.LastException(mostCurrent.activityBA).getMessage(),0);
 if (true) break;

case 9:
this.state = 12;
this.catchState = 0;
// The qkol entry is removed only when qkol is not empty.
if (parent.mostCurrent._qkol.getSize()>0) { 
this.state = 11;
}if (true) break;

case 11:
this.state = 12;
parent.mostCurrent._qkol.RemoveAt(_position);
 if (true) break;

case 12:
this.state = 13;
// A full data-set refresh, rather than an item-level one, rebinds every row, so each tag gets its
// new position after the entries above it shift down by one.
parent.mostCurrent._lv.getAdapter2().NotifyDataSetChanged();
_jamkol();
// The badge on button3 shows cod._count after the delete, and jamkol has already recomputed the
// total.
parent.mostCurrent._badge._setbadge((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), parent.mostCurrent._button3.getObject())),parent.mostCurrent._cod._count(mostCurrent.activityBA));
if (true) break;

case 13:
this.state = 16;
// When no rows remain, the list and the total bar are hidden and the empty picture is added at the
// same place as in case 3.
if (parent.mostCurrent._cod._count(mostCurrent.activityBA)<1) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
parent.mostCurrent._badge._setbadge((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), parent.mostCurrent._button3.getObject())),(int) (0));
parent.mostCurrent._lv.setVisible(Common.False);
parent.mostCurrent._activity.setColor(Colors.RGB((int) (255),(int) (255),(int) (255)));
parent.mostCurrent._activity.AddView((View)(parent.mostCurrent._imgd.getObject()),(int) (0),(int) (parent.mostCurrent._toolbar.getHeight()+parent.mostCurrent._toolbar.getTop()+Common.PerYToCurrent((float) (2),mostCurrent.activityBA)),(int) (-1),Common.PerYToCurrent((float) (50),mostCurrent.activityBA));
parent.mostCurrent._pnllblkol.setVisible(Common.False);
 if (true) break;

case 16:
this.state = -1;
if (true) break;

            }
        } catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
    }
}
}
/**
 * Pausing needs no cleanup here, so the handler only returns.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Each resume re-marks button3 and refreshes the cart badge. With a stored username, the message
 * badge shows profile._mesc parsed as a number. A parse failure or any other exception is logged
 * rather than stopping the resume.
 */
public static String  _activity_resume() throws Exception{
try {
_button3_click();
mostCurrent._badge._setbadge((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), mostCurrent._button3.getObject())),mostCurrent._cod._count(mostCurrent.activityBA));
if ((mostCurrent._profileset.GetString("username")).equals("") == false) { 
mostCurrent._badgemes._setbadge((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), mostCurrent._button1.getObject())),(int) (Double.parseDouble(mostCurrent._profile._mesc)));
 };
 } 
       catch (Exception e12) {
			processBA.setLastException(e12);
Common.LogImpl("314090249",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Finishes this activity, returning to whatever screen is beneath it.
 */
public static String  _back_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * The tag holds the position and the count at the time of binding. The count is clamped to
 * countall - 1 before the increment, so it never exceeds countall, and the c <= 19 test caps it at
 * 20.
 */
public static String  _btnadd_click() throws Exception{
ImageViewWrapper _btnadd = null;
Object[] _o = null;
int _position = 0;
int _c = 0;
_cart _item = null;
int _kol = 0;

_btnadd = new ImageViewWrapper();
_btnadd = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(Common.Sender(mostCurrent.activityBA)));
_o = (Object[])(_btnadd.getTag());
_position = (int) (BA.ObjectToNumber(_o[(int) (0)]));
_c = (int) (BA.ObjectToNumber(_o[(int) (1)]));
_item = (_cart)(mostCurrent._listcart.Get(_position));
// Example: with countall 5 and a bound count of 5, the toast shows 5, c is clamped to 4, and the
// increment writes 5 again. With countall 5 and count 3, no toast appears and count becomes 4.
if (_c>_item.countall-1) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("تنها  "+BA.NumberToString(_c)+" عدد در انبار موجود می باشد"),Common.False);
 };
if (_c>_item.countall-1) { 
_c = (int) (_item.countall-1);};
if (_c<=19) { 
_c = (int) (_c+1);
_item.count = _c;
mostCurrent._firspage._sql.ExecNonQuery2("UPDATE cart SET count =? WHERE id=?",Common.ArrayToList(new Object[]{(Object)(_item.count),(Object)(_item.idd)}));
mostCurrent._listcart.Set(_position,(Object)(_item));
// This local holds only this row's total. It replaces the row's qkol entry, and jamkol then sums
// every entry into the static total.
_kol = (int) (_item.count*_item.price);
mostCurrent._qkol.Set(_position,(Object)(_kol));
// Rebinding this row refreshes both the labels and the count stored in the button tags, which the
// next click reads.
mostCurrent._lv.getAdapter2().NotifyDataItemChanged(_position);
_jamkol();
 };
return "";
}
/**
 * Decrements only while the count is 2 or more, so a row cannot go below 1; removing a row is left
 * to the delete label.
 */
public static String  _btnmin_click() throws Exception{
ImageViewWrapper _btnmin = null;
Object[] _o = null;
int _position = 0;
int _c = 0;
_cart _item = null;
int _kol = 0;

_btnmin = new ImageViewWrapper();
_btnmin = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(Common.Sender(mostCurrent.activityBA)));
_o = (Object[])(_btnmin.getTag());
_position = (int) (BA.ObjectToNumber(_o[(int) (0)]));
_c = (int) (BA.ObjectToNumber(_o[(int) (1)]));
_item = (_cart)(mostCurrent._listcart.Get(_position));
if (_c>=2) { 
_c = (int) (_c-1);
_item.count = _c;
mostCurrent._firspage._sql.ExecNonQuery2("UPDATE cart SET count =? WHERE id=?",Common.ArrayToList(new Object[]{(Object)(_item.count),(Object)(_item.idd)}));
mostCurrent._listcart.Set(_position,(Object)(_item));
_kol = (int) (_item.count*_item.price);
mostCurrent._qkol.Set(_position,(Object)(_kol));
mostCurrent._lv.getAdapter2().NotifyDataItemChanged(_position);
_jamkol();
 };
return "";
}
/**
 * A stored username with a working network opens profile; with no username, it opens regester.
 * Each path finishes this activity before starting the next one.
 */
public static String  _button1_click() throws Exception{
_setactivebuttoncolor(mostCurrent._button1);
if ((mostCurrent._profileset.GetString("username")).equals("") == false) { 
if (mostCurrent._cod._checknetwork(mostCurrent.activityBA)) { 
mostCurrent._activity.Finish();
Common.StartActivity(processBA,(Object)(mostCurrent._profile.getObject()));
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence("لطفا تنظیمات اینترنت خود را چک کنید"),Common.False);
 };
 }else {
mostCurrent._activity.Finish();
Common.StartActivity(processBA,(Object)(mostCurrent._regester.getObject()));
 };
return "";
}
/**
 * Opens search only when cod reports a network connection; otherwise a toast is shown and the cart
 * stays open.
 */
public static String  _button2_click() throws Exception{
_setactivebuttoncolor(mostCurrent._button2);
if (mostCurrent._cod._checknetwork(mostCurrent.activityBA)) { 
mostCurrent._activity.Finish();
Common.StartActivity(processBA,(Object)(mostCurrent._search.getObject()));
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence("لطفا تنظیمات اینترنت خود را چک کنید"),Common.False);
 };
return "";
}
/**
 * button3 stands for this screen, so the click only re-highlights it.
 */
public static String  _button3_click() throws Exception{
_setactivebuttoncolor(mostCurrent._button3);
return "";
}
/**
 * Without a stored username a long toast is shown and regester opens instead. With one, fav opens
 * if cod reports a network connection.
 */
public static String  _button4_click() throws Exception{
_setactivebuttoncolor(mostCurrent._button4);
if ((mostCurrent._profileset.GetString("username")).equals("") == false) { 
if (mostCurrent._cod._checknetwork(mostCurrent.activityBA)) { 
mostCurrent._activity.Finish();
Common.StartActivity(processBA,(Object)(mostCurrent._fav.getObject()));
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence("لطفا تنظیمات اینترنت خود را چک کنید"),Common.False);
 };
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence("برای استفاده از این ویژگی باید ثبت نام کنید و یا با نام کابری خود وارد شوید"),Common.True);
mostCurrent._activity.Finish();
Common.StartActivity(processBA,(Object)(mostCurrent._regester.getObject()));
 };
return "";
}
/**
 * Opens firspage when cod reports a network connection, finishing this activity first.
 */
public static String  _button5_click() throws Exception{
_setactivebuttoncolor(mostCurrent._button5);
if (mostCurrent._cod._checknetwork(mostCurrent.activityBA)) { 
mostCurrent._activity.Finish();
Common.StartActivity(processBA,(Object)(mostCurrent._firspage.getObject()));
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence("لطفا تنظیمات اینترنت خود را چک کنید"),Common.False);
 };
return "";
}
/**
 * Builds two lines: the icon in Material Icons at size 26, then, after Pop restores the default
 * typeface, the text at size 14, all centred. The result is set through the shared xlbl wrapper,
 * which ends up pointing at the last label passed in.
 */
public static String  _createlabel(LabelWrapper _lbl1,String _icon,String _text) throws Exception{
CSBuilder _sb1 = null;
_sb1 = new CSBuilder();
_sb1.Initialize().Typeface(TypefaceWrapper.getMATERIALICONS()).Size((int) (26)).Append(BA.ObjectToCharSequence(_icon)).Pop().Append(BA.ObjectToCharSequence("\n")).Size((int) (14)).Append(BA.ObjectToCharSequence(_text)).Alignment(BA.getEnumFromString(Layout.Alignment.class,"ALIGN_CENTER")).PopAll();
mostCurrent._xlbl = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _lbl1.getObject());
mostCurrent._xlbl.setText(BA.ObjectToCharSequence(_sb1.getObject()));
mostCurrent._xlbl.setTextColor(B4XViewWrapper.XUI.Color_RGB((int) (105),(int) (105),(int) (105)));
return "";
}
public static void  _delete_click() throws Exception{
new ResumableSub_delete_Click(null).resume(processBA, null);
}
/**
 * The body is empty. The dialog result reaches delete_Click through its WaitFor on this event
 * name.
 */
public static void  _msgbox_result(int _result) throws Exception{
}
/**
 * Runs once per instance, before activity_create. It replaces every wrapper with a fresh object
 * that activity_create must then Initialize, and resets kol, stt and std.
 */
public static String  _globals() throws Exception{
mostCurrent._lv = new Amir_RecyclerView();
mostCurrent._listcart = new List();
mostCurrent._toolbar = new PanelWrapper();
mostCurrent._glide = new Amir_Glide();
mostCurrent._lblkol = new LabelWrapper();
mostCurrent._lblnext = new LabelWrapper();
_kol = 0;
mostCurrent._qkol = new List();
mostCurrent._pnllblkol = new PanelWrapper();
mostCurrent._lblkoln = new LabelWrapper();
mostCurrent._badge = new badger();
mostCurrent._retrofit = new Retrofit();
mostCurrent._parser = new JSONParser();
_stt = "";
_std = "";
mostCurrent._xui = new B4XViewWrapper.XUI();
mostCurrent._xlbl = new B4XViewWrapper();
mostCurrent._button1 = new LabelWrapper();
mostCurrent._button2 = new LabelWrapper();
mostCurrent._button3 = new LabelWrapper();
mostCurrent._button4 = new LabelWrapper();
mostCurrent._button5 = new LabelWrapper();
_active_color = mostCurrent._cod._ac;
_inactive_color = mostCurrent._cod._inac;
mostCurrent._profileset = new preferenceactivity.PreferenceManager();
mostCurrent._imgd = new ImageViewWrapper();
mostCurrent._loading = new spinKitWrapper();
mostCurrent._cursor = new SQL.CursorWrapper();
mostCurrent._refresh = new Amir_RVRefreshLayout();
mostCurrent._badgemes = new badger();
return "";
}
/**
 * Sums qkol into the static kol and shows it with no decimals. An empty qkol gives a limit of -1,
 * so the loop is skipped and the total is 0. Example: entries 30000 and 45000 give 75000, which is
 * also written to prepayment1._cartprice.
 */
public static String  _jamkol() throws Exception{
int _i = 0;
_kol = (int) (0);
{
final int step3 = 1;
final int limit3 = (int) (mostCurrent._qkol.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_kol = (int) (BA.ObjectToNumber(mostCurrent._qkol.Get(_i))+_kol);
 }
};
mostCurrent._lblkol.setText(BA.ObjectToCharSequence(Common.NumberFormat(_kol,(int) (0),(int) (0))+" تومان "));
mostCurrent._prepayment1._cartprice = _kol;
return "";
}
/**
 * With no network, only a toast is shown. stt and std change only when a profile reply arrives, so
 * without one they stay empty, and the user is sent to editprofile with check set to 1, or to
 * regester when no username is stored.
 */
public static String  _lblnext_click() throws Exception{
if (mostCurrent._cod._checknetwork(mostCurrent.activityBA)) { 
if (_stt.equals("") == false && _std.equals("0") == false) { 
mostCurrent._activity.Finish();
Common.StartActivity(processBA,(Object)(mostCurrent._rules.getObject()));
 }else {
try {
if ((mostCurrent._profileset.GetString("username")).equals("") == false) { 
mostCurrent._editprofile._check = (int) (1);
Common.StartActivity(processBA,(Object)(mostCurrent._editprofile.getObject()));
 }else {
Common.StartActivity(processBA,(Object)(mostCurrent._regester.getObject()));
 };
 } 
       catch (Exception e20) {
			processBA.setLastException(e20);
Common.LogImpl("313959179",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
 };
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence("لطفا تنظیمات اینترنت خود را چک کنید"),Common.False);
 };
return "";
}
/**
 * Two passes. The first deletes table rows whose timer has passed; the cursor is then read anew, so
 * the second appends only the rows left in the table to listcart and qkol (also on refresh).
 */
public static String  _load() throws Exception{
int _rr = 0;
_cart _boh = null;
int _i = 0;
_rr = 0;
{
final int step4 = 1;
final int limit4 = (int) (mostCurrent._cursor.getRowCount()-1);
_rr = (int) (0) ;
for (;_rr <= limit4 ;_rr = _rr + step4 ) {
mostCurrent._cursor.setPosition(_rr);
// Logs the time left on each row, as cod formats the difference between timer and now in
// milliseconds.
Common.LogImpl("312910595",mostCurrent._cod._convertmillisecondstostring(mostCurrent.activityBA,mostCurrent._cursor.GetLong("timer")-DateTime.getNow()),0);
// rows whose timer has expired are removed from the cart table
if (mostCurrent._cursor.GetLong("timer")-DateTime.getNow()<1) { 
// The id is read as text from the cursor and bound as the parameter.
mostCurrent._firspage._sql.ExecNonQuery2("DELETE FROM cart WHERE id= (?)",Common.ArrayToList(new Object[]{(Object)(mostCurrent._cursor.GetString("id"))}));
Common.LogImpl("312910598","Done",0);
 };
 }
};
mostCurrent._cursor.Close();
// The first cursor was read before the deletions, so a fresh query is needed for the second pass
// to see only the remaining rows.
mostCurrent._cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._firspage._sql.ExecQuery("SELECT * FROM cart"));
{
final int step12 = 1;
final int limit12 = (int) (mostCurrent._cursor.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit12 ;_i = _i + step12 ) {
mostCurrent._cursor.setPosition(_i);
_boh = new _cart();
// postid is read as text and parsed as a double, so a numeric string such as 42 becomes 42.
_boh.postid = (int) (Double.parseDouble(mostCurrent._cursor.GetString("idd")));
_boh.name = mostCurrent._cursor.GetString("name");
_boh.price = mostCurrent._cursor.GetInt("kalaprice");
_boh.count = mostCurrent._cursor.GetInt("count");
_boh.img = mostCurrent._cursor.GetString("img");
_boh.salesman = mostCurrent._cursor.GetString("salesman");
_boh.oldprice = mostCurrent._cursor.GetInt("oldprice");
_boh.active = mostCurrent._cursor.GetInt("active");
_boh.timer = mostCurrent._cursor.GetLong("timer");
_boh.ex_f = mostCurrent._cursor.GetString("ex_f");
_boh.ex_ftyp = mostCurrent._cursor.GetInt("ex_ftyp");
_boh.countall = mostCurrent._cursor.GetInt("countall");
// idd holds the id column, which later UPDATE and DELETE statements use as the key.
_boh.idd = mostCurrent._cursor.GetInt("id");
// The colour int is kept as decimal text. lv_OnBindViewHolder parses it back with
// Double.parseDouble.
_boh.color = BA.NumberToString(mostCurrent._cursor.GetInt("color"));
mostCurrent._listcart.Add((Object)(_boh));
// The row total comes from the cursor columns, not from _boh. For example, kalaprice 25000 with
// count 3 gives 75000.
mostCurrent._qkol.Add((Object)(mostCurrent._cursor.GetInt("kalaprice")*mostCurrent._cursor.GetInt("count")));
// The adapter refresh and jamkol run once per row, so the total shown grows as rows are added and
// ends at the full sum.
mostCurrent._lv.getAdapter2().NotifyDataSetChanged();
_jamkol();
 }
};
mostCurrent._cursor.Close();
// Ends the pull-to-refresh indicator, whether load was started by a refresh or by activity_create.
mostCurrent._refresh.setRefreshing(Common.False);
// A non-empty cart gets a grey list background, so the white row panels stand out against it.
if (mostCurrent._cod._count(mostCurrent.activityBA)>0) { 
mostCurrent._lv.setColor(Colors.RGB((int) (238),(int) (238),(int) (238)));
 };
return "";
}
/**
 * The list shows exactly as many rows as listcart holds.
 */
public static int  _lv_getitemcount() throws Exception{
if (true) return mostCurrent._listcart.getSize();
return 0;
}
/**
 * Reads the children of the panel built in lv_OnCreateViewHolder by index. Index 3 is the label
 * named lblkalapkpb there, 4 is the view named li there, 9 is lblprice and 14 is lblkalapkp.
 * Indexes 8, 11, 12 and 13 are not read.
 */
public static String  _lv_onbindviewholder(PanelWrapper _itemview,int _position) throws Exception{
_cart _item = null;
PanelWrapper _root = null;
ImageViewWrapper _img = null;
LabelWrapper _title = null;
LabelWrapper _salesman = null;
LabelWrapper _exdprice = null;
LabelWrapper _color = null;
LabelWrapper _count = null;
ImageViewWrapper _btnadd = null;
ImageViewWrapper _btnmin = null;
LabelWrapper _li = null;
LabelWrapper _lbldiscount = null;
LabelWrapper _lbltotal = null;
LabelWrapper _delete = null;
BitmapDrawable _bd = null;
Amir_GlideTransformation _cuho = null;

_item = (_cart)(mostCurrent._listcart.Get(_position));
_root = new PanelWrapper();
// Child 0 of the item view is the white card panel. Every other view hangs off that panel.
_root = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_itemview.GetView((int) (0)).getObject()));
_img = new ImageViewWrapper();
_img = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_root.GetView((int) (0)).getObject()));
_title = new LabelWrapper();
_title = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_root.GetView((int) (1)).getObject()));
_salesman = new LabelWrapper();
_salesman = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_root.GetView((int) (2)).getObject()));
_exdprice = new LabelWrapper();
_exdprice = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_root.GetView((int) (3)).getObject()));
_color = new LabelWrapper();
_color = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_root.GetView((int) (4)).getObject()));
_count = new LabelWrapper();
_count = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_root.GetView((int) (5)).getObject()));
_btnadd = new ImageViewWrapper();
_btnadd = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_root.GetView((int) (6)).getObject()));
_btnmin = new ImageViewWrapper();
_btnmin = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_root.GetView((int) (7)).getObject()));
_li = new LabelWrapper();
_li = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_root.GetView((int) (9)).getObject()));
_lbldiscount = new LabelWrapper();
_lbldiscount = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_root.GetView((int) (10)).getObject()));
_lbltotal = new LabelWrapper();
_lbltotal = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_root.GetView((int) (14)).getObject()));
_delete = new LabelWrapper();
_delete = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_root.GetView((int) (15)).getObject()));
// The delete label's tag is set to this position, which delete_Click reads back to find the row.
_delete.setTag((Object)(_position));
_count.setText(BA.ObjectToCharSequence(_item.count));
// An ex_ftyp of 1 gets one prefix before ex_f, values above 1 get another prefix and a width of 53
// % of the screen, and 0 or less clears the label.
if (_item.ex_ftyp==1) { 
_exdprice.setText(BA.ObjectToCharSequence("رنگ: "+_item.ex_f));
 }else if(_item.ex_ftyp>1) { 
_exdprice.setText(BA.ObjectToCharSequence("سایز: "+_item.ex_f));
_exdprice.setWidth(Common.PerXToCurrent((float) (53),mostCurrent.activityBA));
 }else {
_exdprice.setText(BA.ObjectToCharSequence(""));
 };
// The view at index 4 is filled with the row's stored colour.
_color.setColor((int)(Double.parseDouble(_item.color)));
if (_item.oldprice==0) { 
_lbldiscount.setText(BA.ObjectToCharSequence(""));
 }else {
// The saving is oldprice minus price. For example, 120000 and 100000 show as 20,000 followed by
// the currency text. Rows with oldprice 0 show nothing.
_lbldiscount.setText(BA.ObjectToCharSequence(Common.NumberFormat((_item.oldprice-_item.price),(int) (0),(int) (0))+"تومان تخفیف"));
 };
_lbldiscount.setTextColor(Colors.RGB((int) (198),(int) (40),(int) (40)));
// Both buttons carry the position and the count as bound. The click handlers read these values, so
// every count change must rebind the row.
_btnadd.setTag(new Object[]{(Object)(_position),(Object)(_item.count)});
_btnmin.setTag(new Object[]{(Object)(_position),(Object)(_item.count)});
_bd = new BitmapDrawable();
_bd.Initialize(Common.LoadBitmap(File.getDirAssets(),"preload.png").getObject());
_bd.setGravity(Gravity.FILL);
_cuho = new Amir_GlideTransformation();
_cuho.RoundedCorners(Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (2)));
// The image loads from the row's img address with rounded corners, and preload.png is shown until
// it arrives.
mostCurrent._glide.Load(_item.img).Apply(mostCurrent._glide.getRO().Transform(_cuho)).Apply(mostCurrent._glide.getRO().Placeholder(_bd.getObject())).Into(_img.getObject());
_title.setText(BA.ObjectToCharSequence(_item.name));
_salesman.setText(BA.ObjectToCharSequence(_item.salesman));
_li.setText(BA.ObjectToCharSequence(Common.NumberFormat(_item.price,(int) (0),(int) (0))+" تومان "));
// The row total, count times price, is the same value that qkol holds for this position.
_lbltotal.setText(BA.ObjectToCharSequence(Common.NumberFormat((_item.count*_item.price),(int) (0),(int) (0))+" تومان "));
// The row height ends 1 % of screen height below the delete label, so the whole card is visible.
_itemview.setHeight((int) (_delete.getTop()+_delete.getHeight()+Common.PerYToCurrent((float) (1),mostCurrent.activityBA)));
return "";
}
/**
 * Builds a card 98 % wide and 45 % of the screen tall, with children added in a fixed order. The
 * event names img, title, count, delete, btnmin and btnadd route clicks on those views to the
 * matching handlers, such as delete_Click, btnadd_click and btnmin_click.
 */
public static String  _lv_oncreateviewholder(PanelWrapper _itemview,int _viewtype) throws Exception{
PanelWrapper _panel = null;
ImageViewWrapper _img = null;
LabelWrapper _title = null;
LabelWrapper _count = null;
LabelWrapper _lblkalap = null;
LabelWrapper _delete = null;
LabelWrapper _lblkakaok = null;
LabelWrapper _lblkalapkp = null;
LabelWrapper _lblkalapkpb = null;
ImageViewWrapper _btnmin = null;
ImageViewWrapper _btnadd = null;
LabelWrapper _li = null;
LabelWrapper _lblprice = null;
LabelWrapper _lbldiscount = null;
PanelWrapper _band2 = null;
PanelWrapper _band1 = null;
LabelWrapper _lblsalesman = null;
ColorDrawable _co = null;
GradientDrawable _cd = null;
int[] _color = null;

_panel = new PanelWrapper();
_panel.Initialize(mostCurrent.activityBA,"");
_img = new ImageViewWrapper();
_img.Initialize(mostCurrent.activityBA,"img");
_title = new LabelWrapper();
_title.Initialize(mostCurrent.activityBA,"title");
_count = new LabelWrapper();
_count.Initialize(mostCurrent.activityBA,"count");
_lblkalap = new LabelWrapper();
_lblkalap.Initialize(mostCurrent.activityBA,"lblkalap");
_delete = new LabelWrapper();
_delete.Initialize(mostCurrent.activityBA,"delete");
_lblkakaok = new LabelWrapper();
_lblkakaok.Initialize(mostCurrent.activityBA,"lblkakaok");
_lblkalapkp = new LabelWrapper();
_lblkalapkp.Initialize(mostCurrent.activityBA,"lblkalapkp");
_lblkalapkpb = new LabelWrapper();
_lblkalapkpb.Initialize(mostCurrent.activityBA,"lblkalapkp");
_btnmin = new ImageViewWrapper();
_btnmin.Initialize(mostCurrent.activityBA,"btnmin");
_btnadd = new ImageViewWrapper();
_btnadd.Initialize(mostCurrent.activityBA,"btnadd");
_li = new LabelWrapper();
_li.Initialize(mostCurrent.activityBA,"");
_lblprice = new LabelWrapper();
_lbldiscount = new LabelWrapper();
_lblprice.Initialize(mostCurrent.activityBA,"");
_lbldiscount.Initialize(mostCurrent.activityBA,"");
_band2 = new PanelWrapper();
_band1 = new PanelWrapper();
_band2.Initialize(mostCurrent.activityBA,"");
_band1.Initialize(mostCurrent.activityBA,"");
_lblsalesman = new LabelWrapper();
_lblsalesman.Initialize(mostCurrent.activityBA,"");
_co = new ColorDrawable();
// The small view is 25 dip square and gets a transparent background with a 50 dip corner radius.
_co.Initialize(Colors.Transparent,Common.DipToCurrent((int) (50)));
_li.setBackground(_co.getObject());
_title.setTextColor(Colors.RGB((int) (0),(int) (0),(int) (0)));
_title.setTextSize((float) (14));
_btnadd.setBitmap(Common.LoadBitmap(File.getDirAssets(),"shop-caret_0001_+.png").getObject());
_btnmin.setBitmap(Common.LoadBitmap(File.getDirAssets(),"shop-caret_0002_-.png").getObject());
_btnadd.setGravity(Gravity.FILL);
_btnmin.setGravity(Gravity.FILL);
_delete.setTypeface(mostCurrent._cod._font.getObject());
_lblkalap.setTypeface(mostCurrent._cod._font.getObject());
_lblkakaok.setTypeface(mostCurrent._cod._font.getObject());
_count.setTypeface(mostCurrent._cod._font.getObject());
_title.setTypeface(mostCurrent._cod._font.getObject());
_lblprice.setTypeface(mostCurrent._cod._font.getObject());
_lbldiscount.setTypeface(mostCurrent._cod._font.getObject());
_lblkalapkp.setTypeface(mostCurrent._cod._font.getObject());
_delete.setText(BA.ObjectToCharSequence("حذف"));
_delete.setGravity(Gravity.LEFT);
_delete.setTextColor(Colors.RGB((int) (239),(int) (83),(int) (80)));
_lblkalap.setText(BA.ObjectToCharSequence("قیمت کالا :"));
_lblkakaok.setText(BA.ObjectToCharSequence("قیمت کل :"));
_count.setGravity(Gravity.CENTER);
_count.setTextColor(Colors.RGB((int) (60),(int) (60),(int) (60)));
_lblsalesman.setTextColor(Colors.RGB((int) (60),(int) (60),(int) (60)));
_lblkalapkpb.setTextColor(Colors.RGB((int) (60),(int) (60),(int) (60)));
_cd = new GradientDrawable();
_color = new int[]{Colors.White,Colors.White};
_cd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_color);
_cd.setCornerRadius(Common.DipToCurrent((int) (8)));
_panel.setBackground(_cd.getObject());
_band2.setColor(Colors.RGB((int) (238),(int) (238),(int) (238)));
_band1.setColor(Colors.RGB((int) (238),(int) (238),(int) (238)));
// The card is inset 1 % from the left and top edges of the item view.
_itemview.AddView((View)(_panel.getObject()),Common.PerXToCurrent((float) (1),mostCurrent.activityBA),Common.PerYToCurrent((float) (1),mostCurrent.activityBA),Common.PerXToCurrent((float) (98),mostCurrent.activityBA),Common.PerYToCurrent((float) (45),mostCurrent.activityBA));
// the child order below is the index order read back in lv_OnBindViewHolder
_panel.AddView((View)(_img.getObject()),Common.PerXToCurrent((float) (55),mostCurrent.activityBA),Common.PerYToCurrent((float) (1),mostCurrent.activityBA),Common.PerXToCurrent((float) (40),mostCurrent.activityBA),Common.PerYToCurrent((float) (19),mostCurrent.activityBA));
_panel.AddView((View)(_title.getObject()),Common.PerXToCurrent((float) (1),mostCurrent.activityBA),Common.PerYToCurrent((float) (2),mostCurrent.activityBA),Common.PerXToCurrent((float) (53),mostCurrent.activityBA),Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
// Positions below are chained from the view above, using getTop and getHeight read straight after
// AddView has set them.
_panel.AddView((View)(_lblsalesman.getObject()),Common.PerXToCurrent((float) (1),mostCurrent.activityBA),_title.getTop()+_title.getHeight(),Common.PerXToCurrent((float) (53),mostCurrent.activityBA),Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_panel.AddView((View)(_lblkalapkpb.getObject()),Common.PerXToCurrent((float) (1),mostCurrent.activityBA),_lblsalesman.getTop()+_lblsalesman.getHeight(),Common.PerXToCurrent((float) (47),mostCurrent.activityBA),Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_panel.AddView((View)(_li.getObject()),Common.PerXToCurrent((float) (49),mostCurrent.activityBA),_lblsalesman.getTop()+_lblsalesman.getHeight()+Common.PerYToCurrent((float) (1),mostCurrent.activityBA),Common.DipToCurrent((int) (25)),Common.DipToCurrent((int) (25)));
_panel.AddView((View)(_count.getObject()),Common.PerXToCurrent((float) (11),mostCurrent.activityBA),Common.PerYToCurrent((float) (21),mostCurrent.activityBA),Common.PerXToCurrent((float) (7),mostCurrent.activityBA),Common.PerYToCurrent((float) (4),mostCurrent.activityBA));
_panel.AddView((View)(_btnadd.getObject()),Common.PerXToCurrent((float) (21),mostCurrent.activityBA),Common.PerYToCurrent((float) (21),mostCurrent.activityBA),Common.PerXToCurrent((float) (6.5),mostCurrent.activityBA),Common.PerYToCurrent((float) (4),mostCurrent.activityBA));
_panel.AddView((View)(_btnmin.getObject()),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),Common.PerYToCurrent((float) (21),mostCurrent.activityBA),Common.PerXToCurrent((float) (6.5),mostCurrent.activityBA),Common.PerYToCurrent((float) (4),mostCurrent.activityBA));
// The two grey bands sit under the image, 5 % of screen height below it. The price and total
// labels are placed over them.
_panel.AddView((View)(_band1.getObject()),(int) (0),(int) (_img.getTop()+_img.getHeight()+Common.PerYToCurrent((float) (5),mostCurrent.activityBA)),(int) (-1),Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
_panel.AddView((View)(_lblprice.getObject()),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (_img.getTop()+_img.getHeight()+Common.PerYToCurrent((float) (5),mostCurrent.activityBA)),Common.PerXToCurrent((float) (30),mostCurrent.activityBA),Common.PerYToCurrent((float) (4),mostCurrent.activityBA));
_panel.AddView((View)(_lbldiscount.getObject()),Common.PerXToCurrent((float) (33),mostCurrent.activityBA),(int) (_img.getTop()+_img.getHeight()+Common.PerYToCurrent((float) (5),mostCurrent.activityBA)),Common.PerXToCurrent((float) (30),mostCurrent.activityBA),Common.PerYToCurrent((float) (4),mostCurrent.activityBA));
_panel.AddView((View)(_lblkalap.getObject()),Common.PerXToCurrent((float) (66),mostCurrent.activityBA),(int) (_img.getTop()+_img.getHeight()+Common.PerYToCurrent((float) (5),mostCurrent.activityBA)),Common.PerXToCurrent((float) (30),mostCurrent.activityBA),Common.PerYToCurrent((float) (4),mostCurrent.activityBA));
_panel.AddView((View)(_band2.getObject()),(int) (0),(int) (_band1.getTop()+_band1.getHeight()+Common.PerYToCurrent((float) (0.1),mostCurrent.activityBA)),(int) (-1),Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
_panel.AddView((View)(_lblkakaok.getObject()),Common.PerXToCurrent((float) (66),mostCurrent.activityBA),(int) (_lblkalap.getTop()+_lblkalap.getHeight()+Common.PerYToCurrent((float) (3),mostCurrent.activityBA)),Common.PerXToCurrent((float) (30),mostCurrent.activityBA),Common.PerYToCurrent((float) (4),mostCurrent.activityBA));
_panel.AddView((View)(_lblkalapkp.getObject()),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (_lblkalap.getTop()+_lblkalap.getHeight()+Common.PerYToCurrent((float) (3),mostCurrent.activityBA)),Common.PerXToCurrent((float) (50),mostCurrent.activityBA),Common.PerYToCurrent((float) (4),mostCurrent.activityBA));
_panel.AddView((View)(_delete.getObject()),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (_lblkalapkp.getTop()+_lblkalapkp.getHeight()+Common.PerYToCurrent((float) (2),mostCurrent.activityBA)),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.PerYToCurrent((float) (4),mostCurrent.activityBA));
_lblsalesman.setGravity(Gravity.CENTER_VERTICAL);
_lblkalapkpb.setGravity(Gravity.CENTER_VERTICAL);
_title.setGravity(Gravity.CENTER_VERTICAL);
_lblprice.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
_lbldiscount.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
_lblkalap.setGravity(Gravity.CENTER_VERTICAL);
_lblkakaok.setGravity(Gravity.CENTER_VERTICAL);
_lblkalapkp.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
// The elevation gives the card a shadow of 8 dip.
_panel.setElevation(Common.DipToCurrent((int) (8)));
return "";
}
/**
 * Without a network, only a toast is shown. Otherwise the row's postid, name, active and ex_ftyp
 * are handed to showkala's static fields before it starts, and this activity stays open beneath
 * it.
 */
public static String  _lv_onitemclick(PanelWrapper _itemview,int _position) throws Exception{
_cart _item = null;
_item = (_cart)(mostCurrent._listcart.Get(_position));
if (mostCurrent._cod._checknetwork(mostCurrent.activityBA)) { 
mostCurrent._showkala._postid = _item.postid;
mostCurrent._showkala._title = _item.name;
mostCurrent._showkala._actives = _item.active;
mostCurrent._showkala._extra_f = _item.ex_ftyp;
Common.StartActivity(processBA,(Object)(mostCurrent._showkala.getObject()));
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence("لطفا تنظیمات اینترنت خود را چک کنید"),Common.False);
 };
return "";
}
/**
 * Refresh completion needs no action here; load ends the indicator itself.
 */
public static String  _lv_onrefreshcomplete() throws Exception{
return "";
}
/**
 * Both lists are cleared first because load only appends. Without this, every refresh would
 * duplicate the rows. load closes the cursors it reads, so the table is queried anew for its first pass.
 */
public static String  _lv_onrefreshstart() throws Exception{
mostCurrent._listcart.Clear();
mostCurrent._qkol.Clear();
mostCurrent._cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._firspage._sql.ExecQuery("SELECT * FROM cart"));
_load();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Hides the progress dialog that activity_create showed before posting the profile request.
 */
public static String  _retrofit_oncompleted() throws Exception{
Common.ProgressDialogHide();
return "";
}
/**
 * Hides the dialog, logs the message and shows a long toast. stt and std keep their previous
 * values.
 */
public static String  _retrofit_onerror(String _message,int _responsecode) throws Exception{
Common.ProgressDialogHide();
Common.LogImpl("314286849",_message,0);
Common.ToastMessageShow(BA.ObjectToCharSequence("دوباره تلاش کنید"),Common.True);
return "";
}
/**
 * Only replies whose sender is profile are parsed; any other sender matches no case and is
 * ignored. The reply must be a JSON array. Each element overwrites the same fields, so with
 * several elements the last one wins.
 */
public static String  _retrofit_onnext(Amir_ResponseBody _response) throws Exception{
List _user = null;
Map _mp = null;
int _i = 0;
switch (BA.switchObjectToInt(BA.ObjectToString(Common.Sender(mostCurrent.activityBA)),"profile")) {
case 0: {
mostCurrent._parser.Initialize(_response.getString());
_user = new List();
_user = mostCurrent._parser.NextArray();
{
final int step4 = 1;
final int limit4 = (int) (_user.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_mp = new Map();
_mp = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_user.Get(_i)));
_stt = BA.ObjectToString(_mp.Get((Object)("name")));
_std = BA.ObjectToString(_mp.Get((Object)("district")));
mostCurrent._payments._mobile = BA.ObjectToString(_mp.Get((Object)("phone")));
mostCurrent._payments._mail = BA.ObjectToString(_mp.Get((Object)("mail")));
mostCurrent._payments._addres = BA.ObjectToString(_mp.Get((Object)("adress")));
// The discount values are converted to numbers and cast to int before being stored in prepayment1.
mostCurrent._prepayment1._disc = (int) (BA.ObjectToNumber(_mp.Get((Object)("discount"))));
mostCurrent._prepayment1._firsdis = (int) (BA.ObjectToNumber(_mp.Get((Object)("firstdis"))));
 }
};
 break; }
}
;
return "";
}
/**
 * The button equal to the one passed in gets the active colour and the other four get the inactive
 * colour, so exactly one stays highlighted when the argument is one of the five.
 */
public static String  _setactivebuttoncolor(LabelWrapper _activebutton) throws Exception{
LabelWrapper[] _buttons = null;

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
 * Finishes this activity when the toolbar's navigation item is clicked, as back_click does.
 */
public static String  _toolbar_navigationitemclick() throws Exception{
mostCurrent._activity.Finish();
return "";
}
}
