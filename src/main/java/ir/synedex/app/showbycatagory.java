/*
 * Shows the products of one category in a pull-to-refresh list and lets the user add a product to
 * a local cart after stock and opening-hour checks. Android callbacks create a BA runtime, wait
 * for the first layout, and then raise named events that reach the static underscore methods
 * below. _globals builds the wrappers, _activity_create builds the toolbar, list and HTTP client
 * and calls _downlaod_al, and _retrofit_onnext turns each JSON reply into _bycatagorydata rows in
 * _itemlist. The list callbacks build and bind cells from _itemlist, tagging each cell and shop
 * button with string lists that the click handlers read back by index. _btnshop_click copies the
 * tapped product into static fields, and the "add" dialog handlers read those fields to show a
 * total and insert a cart row.
 */
package ir.synedex.app;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.preferenceactivity;

import sylavio.retrofit.Retrofit;

import b4a.example.dateutils;

import com.sylavio.rv.Amir_RecyclerView;
import com.sylavio.rvplugins.Amir_RVRefreshLayout;

import de.amberhome.materialdialogs.MaterialDialogBuilderWrapper;

import ir.sylavio.retrofitglide.Amir_Glide;

import java.lang.ref.WeakReference;

/**
 * Event methods are static and reach the live screen only through mostCurrent, so they assume an
 * instance is current when they run. Fields are either static, shared by all instances and
 * readable from other modules, or instance fields read through mostCurrent.
 */
public class showbycatagory extends AppCompatActivity implements B4AActivity{
	/**
	 * Set by onCreate and onResume, and cleared by onPause unless dontPause is set. Every static
	 * event method dereferences it, so an event handled while it is null throws
	 * NullPointerException.
	 */
	public static showbycatagory mostCurrent;
	/**
	 * True once WaitForLayout has seen a nonzero width for the current layout; onCreate resets it
	 * so each new instance waits again.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process; it is passed as the FirstTime argument
	 * and then set false, so later recreations receive false.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created once per process in onCreate and reused by every later instance, while activityBA is
	 * rebuilt per instance in afterFirstLayout.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing, so the next onCreate can finish
     * it; being weak, it does not keep that activity alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the process marked active and
     * keeps mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Filled lazily on the first key event, so subExists runs once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    /**
     * _typename becomes the toolbar title in _activity_create, and _id is sent as Catagoryid by
     * every request in _downlaod_al; both are read at the moment of use.
     */
    public static String _typename = "";
    public static int _id = 0;
    /**
     * Together with the statics down to _count, this holds the product chosen by the last
     * shop-button tap: _btnshop_click writes them, and the "add" dialog handlers read them. _token
     * is filled from the admins table in _add_buttonpressed.
     */
    public static String _prices = "";
    public static int _postidd = 0;
    public static String _tittle = "";
    public static String _img = "";
    public static String _sal = "";
    public static int _actives = 0;
    public static String _admin = "";
    public static int _oldprice = 0;
    public static String _token = "";
    public static int _count = 0;
    /**
     * Instance fields from here down are replaced with fresh objects by _globals each time an
     * instance is created.
     */
    public Common __c = null;
    public PanelWrapper _toolbar = null;
    public Amir_RecyclerView _lv = null;
    /**
     * Holds _bycatagorydata in the order the server sent them; its size is the list's item count
     * and bind reads it by position.
     */
    public List _itemlist = null;
    /**
     * Its Sender field labels each request so _retrofit_onnext can choose a branch.
     */
    public Retrofit _retrofit = null;
    public Amir_Glide _glide = null;
    public JSONParser _parser = null;
    public LabelWrapper _carticon = null;
    public LabelWrapper _searchic = null;
    /**
     * _downlaod_al reads four boolean keys from it to pick the sort order.
     */
    public preferenceactivity.PreferenceManager _chkbx = null;
    public materialdrawer _md = null;
    public MaterialDialogBuilderWrapper _bask = null;
    /**
     * Quantity and total labels of the "add" dialog, created in _globals and filled in
     * _add_customviewready and the +/- handlers.
     */
    public LabelWrapper _et_count = null;
    public LabelWrapper _lbl_price = null;
    public badger _badge = null;
    public Amir_RVRefreshLayout _refresh = null;
    public LabelWrapper _meno = null;
    public LabelWrapper _lbl = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public search _search = null;
    public firspage _firspage = null;
    public profile _profile = null;
    public allpost _allpost = null;
    public cart _cart = null;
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
    public showkala _showkala = null;
    public starter _starter = null;
    
/**
 * On the first launch of the process, this creates processBA, loads this class's subs, and scales
 * BALayout by screen density. A later launch instead finishes any other instance held in
 * previousOne, so only one copy stays open. The activity stays marked paused until
 * afterFirstLayout. BALayout becomes the content view, and WaitForLayout is posted after 5 ms only
 * when startFromActivity returns true.
 */
@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "ir.synedex.app", "ir.synedex.app.showbycatagory");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (showbycatagory).");
				previous.finish();
			}
		}
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		
        // Drops the link to the previous instance's activity BA, so nothing uses it before
        // afterFirstLayout stores the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so WaitForLayout polls for this instance's layout, not the one an earlier instance
		// finished.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until mostCurrent's root layout has a nonzero width, then copies the
	 * measured width and height into its layout params and calls afterFirstLayout once. It stops
	 * quietly if layout already completed or no instance is current.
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
     * Builds activityBA and the ActivityWrapper, resets the view id counter, runs the process
     * globals and then _globals, and raises activity_create with isFirst. If this instance is
     * still current, it unpauses and raises activity_resume, then refreshes the options menu.
     * _globals must run before activity_create, because _activity_create calls Initialize on the
     * wrappers _globals creates.
     */
    private void afterFirstLayout() {
        // An instance that lost its place to a newer one before layout finished does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ir.synedex.app", "ir.synedex.app.showbycatagory");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering so ids for this instance begin at 0.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Shell mode only: raises SHELL on the first run and CREATE with the new objects, then
        // rebinds _activity.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "ir.synedex.app.showbycatagory", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (showbycatagory) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may start another activity or finish this one, which changes
		// mostCurrent; resume is raised only if this instance is still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (showbycatagory) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Called by reflection so onCreateOptionsMenu runs again and picks up items added during
        // activity_create; any failure is printed and ignored.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	/**
	 * The list is created on first use, and onCreateOptionsMenu reads the items in insertion
	 * order.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Enables the action-bar home button only when an activity_actionbarhomeclick sub exists. A
	 * hook that returns true takes over the whole menu, and with no items the method returns false
	 * so no menu is shown. Each item gets a listener that raises its lowercased event name plus
	 * "_click".
	 */
	@Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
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
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);			
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so flagged items sit on the bar
				        // when space allows.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 /**
  * The home button raises activity_actionbarhomeclick and is consumed; any other item goes to the
  * superclass.
  */
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
/**
 * Always returns true so the menu is shown; hooks may edit it first.
 */
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 /**
  * onStart and onStop only forward to hooks.
  */
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}

@Override 			      
public void onWindowFocusChanged(boolean hasFocus) { 	 
	   super.onWindowFocusChanged(hasFocus);
       // The event is raised only when a matching sub exists, so the focus change is otherwise
       // ignored.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
	}
	/**
	 * Passes the item title as the event sender and always reports the click as handled.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns the class object used to start this activity; this file starts other screens the
     * same way through _showkala.getObject() and _search.getObject().
     */
    public static Class<?> getObject() {
		return showbycatagory.class;
	}
	/**
	 * Hooks get the first chance to handle the key. With an activity_keypress sub, Back on API 18
	 * and above is posted to the handler and consumed at once, while other keys run synchronously
	 * and are consumed only when runDirectly says so. Without the sub, keys go to the superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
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
	 * runDirectly raises activity_keypress: a null or true result consumes the key, and a false
	 * result for Back finishes the activity. For example, a sub returning False for Back leads to
	 * finish(), while False for any other key returns false to the caller.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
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
    /**
     * Same pattern as onKeyDown for activity_keyup, without special handling of Back.
     */
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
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
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls return it.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Ignored for an instance that has not finished layout or is no longer current. Otherwise it
     * dismisses message boxes and raises activity_pause with UserClosed taken from isFinishing.
     * Unless dontPause is set, it marks the process paused and clears mostCurrent. An instance
     * that is not finishing is stored in previousOne so the next onCreate can finish it.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null || this != mostCurrent)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (showbycatagory) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (showbycatagory) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared even if it held a different instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * Makes this instance current. When activityBA already exists, activity_resume is posted
     * through ResumeMessage; on a first create, afterFirstLayout raises it instead.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly and raises activity_resume only if that activity is still current
     * when the message runs, so a pause that lands between post and run drops the event.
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
            BA.LogInfo("** Activity (showbycatagory) Resume **");
            if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
        // The BA receives the full result, while the hook gets only the request and result codes,
        // not the data intent.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises "globals", which reaches _globals below.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one activity_permissionresult per permission with a granted flag, since
     * PackageManager.PERMISSION_GRANTED is 0. For example, two permissions with the second denied
     * give two events, (first, true) then (second, false). It relies on grantResults being at
     * least as long as permissions.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] args = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, args);
        }
            
    }

/**
 * Looks up the main module by package name through reflection and calls its static
 * initializeProcessGlobals; any exception is wrapped in RuntimeException, so a failure stops the
 * activity's creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);          
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       }
/**
 * Resets the category title and id, which _activity_create and _downlaod_al later read as statics.
 */
public static String _process_globals() throws Exception{
mostCurrent._typename = "";
_id = 0;
return "";
}
/**
 * Builds the toolbar with its title and menu label, sets up the HTTP client and image loader, and
 * calls _downlaod_al. It then creates the list, adapter, drawer, cart and search icons, badge and
 * refresh layout. _downlaod_al runs before _lv and its adapter exist; _retrofit_onnext, which uses
 * the adapter, runs only when the reply event arrives.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
sylavio.retrofit.Builder _builder = null;
com.sylavio.rv.Amir_RVAdapter _adapter = null;
mostCurrent._toolbar.Initialize(mostCurrent.activityBA,"Toolbar");
mostCurrent._meno.Initialize(mostCurrent.activityBA,"meno");
mostCurrent._lbl.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lbl.setTextSize((float) (20));
mostCurrent._lbl.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._lbl.setText(BA.ObjectToCharSequence(mostCurrent._typename));
mostCurrent._meno.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._meno.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS());
mostCurrent._meno.setTextSize((float) (24));
mostCurrent._meno.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe5d2))));
mostCurrent._meno.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// The menu label is a 56dip square at the right edge, x = 100%x − 56dip; on a 1080 px wide screen
// at density 3 that is 1080 − 168 = 912.
mostCurrent._toolbar.AddView((android.view.View)(mostCurrent._meno.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56))),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)));
// Width −1 is MATCH_PARENT, so the toolbar spans the screen, with its height taken from
// cod._toolbarheight.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._toolbar.getObject()),(int) (0),(int) (0),(int) (-1),mostCurrent._cod._toolbarheight(mostCurrent.activityBA));
// The title fills the toolbar height and the width left of the menu label.
mostCurrent._toolbar.AddView((android.view.View)(mostCurrent._lbl.getObject()),(int) (0),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._meno.getWidth()),(int) (-1));
_builder = new sylavio.retrofit.Builder();
// The base URL comes from cod._basulr, and the connect timeout of 2000 is passed to the builder.
_builder.Initialize(processBA).baseUrl(mostCurrent._cod._basulr);
_builder.OkHttpTLSCompat().connectTimeout(2000);
mostCurrent._retrofit.Initialize(processBA,_builder);
// The image loader reuses the same Retrofit instance as the data requests.
mostCurrent._glide.Initializer(processBA).Retrofit(mostCurrent._retrofit,(int) (1));
_downlaod_al();
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (238),(int) (238),(int) (238)));
mostCurrent._itemlist.Initialize();
// Built under the event name "lv", which routes its callbacks to the _lv_ methods below.
mostCurrent._lv.Initializer(mostCurrent.activityBA,"lv").ListView().Build();
// Placed under the toolbar, filling the rest: y is the toolbar height and the height is 100%y
// minus that.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lv.getObject()),(int) (0),mostCurrent._toolbar.getHeight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._toolbar.getHeight()));
mostCurrent._lv.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (238),(int) (238),(int) (238)));
_adapter = new com.sylavio.rv.Amir_RVAdapter();
_adapter.Initialize(processBA,"Lv",_adapter.LOOP_NEVER);
mostCurrent._lv.setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter)(_adapter.getObject()));
mostCurrent._md._initialize(mostCurrent.activityBA);
mostCurrent._carticon.Initialize(mostCurrent.activityBA,"cartico");
// The cart icon is a 32dip square at (12dip, 12dip); the search icon follows at x = left + width =
// 12 + 32 = 44dip.
mostCurrent._toolbar.AddView((android.view.View)(mostCurrent._carticon.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)));
mostCurrent._carticon.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS());
mostCurrent._carticon.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe8cc))));
mostCurrent._carticon.setTextSize((float) (25));
mostCurrent._carticon.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._carticon.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._searchic.Initialize(mostCurrent.activityBA,"searchic");
mostCurrent._toolbar.AddView((android.view.View)(mostCurrent._searchic.getObject()),(int) (mostCurrent._carticon.getWidth()+mostCurrent._carticon.getLeft()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)));
mostCurrent._searchic.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS());
mostCurrent._searchic.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe8b6))));
mostCurrent._searchic.setTextSize((float) (25));
mostCurrent._searchic.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._searchic.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._badge._initialize(mostCurrent.activityBA);
// Wraps _lv under the event name "LV", so a pull raises _lv_onrefreshstart.
mostCurrent._refresh.Initializer(processBA,"LV",mostCurrent._lv.getObject()).DefaultRefreshView().Color(anywheresoftware.b4a.keywords.Common.Colors.Red).Build();
mostCurrent._refresh.setStyle(0);
mostCurrent._toolbar.setColor((int) (0xff4871ff));
mostCurrent._searchic.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._carticon.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Runs on every resume, so a cart count changed on another screen appears on the cart icon when
 * the user returns.
 */
public static String  _activity_resume() throws Exception{
mostCurrent._badge._setbadge((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(mostCurrent._carticon.getObject()))),mostCurrent._cod._count(mostCurrent.activityBA));
return "";
}
/**
 * Must match _itemlist after each NotifyDataSetChanged, since bind reads _itemlist by the same
 * index.
 */
public static int  _lv_getitemcount() throws Exception{
return mostCurrent._itemlist.getSize();
}
/**
 * Fills one recycled cell from _itemlist at the given index. The cell's child 0 is the panel from
 * _lv_oncreateviewholder, whose children in AddView order are price (0), title (1), icon (2), old
 * price (3) and shop button (4); the casts below depend on that order. It also sets the two tags
 * the click handlers read.
 */
public static String  _lv_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _item,int _index) throws Exception{
ir.sylavio.retrofitglide.Amir_GlideTransformation _op = null;
anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString _strcm = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _ct = null;
anywheresoftware.b4a.objects.collections.List _nowpost = null;
anywheresoftware.b4a.objects.collections.List _cls = null;
int _active = 0;
String _price4 = "";
_bycatagorydata _data = new showbycatagory._bycatagorydata();
_data = (showbycatagory._bycatagorydata)(mostCurrent._itemlist.Get(_index));
anywheresoftware.b4a.objects.PanelWrapper _fnp = new anywheresoftware.b4a.objects.PanelWrapper();
_fnp = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_item.GetView((int) (0)).getObject()));
anywheresoftware.b4a.objects.LabelWrapper _price = new anywheresoftware.b4a.objects.LabelWrapper();
_price = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_fnp.GetView((int) (0)).getObject()));
// NumberFormat with 0 and 0 gives no fraction digits and grouped thousands, so 125000 shows as
// "125,000" followed directly by the currency word.
_price.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(_data.newprice,(int) (0),(int) (0))+"تومان"));
_price.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
_price.setTextSize((float) (12));
anywheresoftware.b4a.objects.LabelWrapper _title = new anywheresoftware.b4a.objects.LabelWrapper();
_title = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_fnp.GetView((int) (1)).getObject()));
_title.setText(BA.ObjectToCharSequence(_data.title));
_title.setTextSize((float) (12));
anywheresoftware.b4a.objects.ImageViewWrapper _icon = new anywheresoftware.b4a.objects.ImageViewWrapper();
_icon = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_fnp.GetView((int) (2)).getObject()));
_ct = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_title.setTypeface((android.graphics.Typeface)(mostCurrent._cod._font.getObject()));
_ct.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"preload.png").getObject()));
_ct.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_op = new ir.sylavio.retrofitglide.Amir_GlideTransformation();
_op.RoundedCorners(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
// The icon loads with 10dip rounded corners, and preload.png from assets is shown until it
// arrives.
mostCurrent._glide.Load(_data.icon).Apply(mostCurrent._glide.getRO().Transform(_op)).Apply(mostCurrent._glide.getRO().Placeholder((android.graphics.drawable.Drawable)(_ct.getObject()))).Into((android.widget.ImageView)(_icon.getObject()));
anywheresoftware.b4a.objects.ButtonWrapper _btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(_fnp.GetView((int) (4)).getObject()));
_nowpost = new anywheresoftware.b4a.objects.collections.List();
_nowpost.Initialize();
// The tag list read by _btnshop_click, by index: 0 Id, 1 icon, 2 newprice, 3 title, 4 sal, 5
// active, 6 admin, 7 oldprice, 8 faal, 9 start1, 10 start2, 11 End1, 12 End2, 13 faaliat, 14
// count. Adding or moving an entry means changing both places.
_nowpost.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{BA.NumberToString(_data.Id),_data.icon,BA.NumberToString(_data.newprice),_data.title,_data.sal,BA.NumberToString(_data.active),_data.admin,BA.NumberToString(_data.oldprice),BA.NumberToString(_data.faal),_data.start1,_data.start2,_data.End1,_data.End2,BA.NumberToString(_data.faaliat),BA.NumberToString(_data.count)}));
_btn.setTag((java.lang.Object)(_nowpost.getObject()));
// An extra_f above 0 hides the button and exactly 0 shows it; a negative value leaves whatever
// visibility the recycled cell last had.
if (_data.extra_f>0) { 
_btn.setVisible(anywheresoftware.b4a.keywords.Common.False);};
if (_data.extra_f==0) { 
_btn.setVisible(anywheresoftware.b4a.keywords.Common.True);};
_active = _data.active;
anywheresoftware.b4a.objects.LabelWrapper _oldprice = new anywheresoftware.b4a.objects.LabelWrapper();
_oldprice = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_fnp.GetView((int) (3)).getObject()));
// When active is 1, the old price is shown struck through if it is nonzero and cleared otherwise;
// any other value shows the out-of-stock text in red and clears the old price. Clearing matters
// because recycled cells keep text from earlier rows.
if (_active==1) { 
_price4 = BA.NumberToString(_data.oldprice);
_price.setTypeface((android.graphics.Typeface)(mostCurrent._cod._font.getObject()));
_price.setTextSize((float) (12));
if (_data.oldprice!=0) { 
_oldprice.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(_data.oldprice,(int) (0),(int) (0))+"تومان"));
_strcm = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
_strcm.Initialize(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat((double)(Double.parseDouble(_price4)),(int) (0),(int) (0))+"تومان"));
_strcm.Strikethrough((int) (0),(int) (_strcm.getLength()-1));
_oldprice.setText(BA.ObjectToCharSequence(_strcm.getObject()));
_oldprice.setTextSize((float) (10));
 }else {
_oldprice.setText(BA.ObjectToCharSequence(""));
 };
_oldprice.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (198),(int) (40),(int) (40)));
_oldprice.setTypeface((android.graphics.Typeface)(mostCurrent._cod._font.getObject()));
_oldprice.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
 }else {
_price.setText(BA.ObjectToCharSequence("ناموجود"));
_price.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (198),(int) (40),(int) (40)));
_price.setTextSize((float) (12));
_oldprice.setText(BA.ObjectToCharSequence(""));
 };
// Set after the branch so a recycled cell that was bound red as out of stock turns green again.
if (_active==1) { 
_price.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (67),(int) (160),(int) (71)));};
_cls = new anywheresoftware.b4a.objects.collections.List();
_cls.Initialize();
// The cell tag, by index: 0 Id, 1 title, 2 active, 3 extra_f, as read by _lv_onitemclick.
_cls.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{BA.NumberToString(_data.Id),_data.title,BA.NumberToString(_data.active),BA.NumberToString(_data.extra_f)}));
_item.setTag((java.lang.Object)(_cls.getObject()));
// The row is the panel height plus 1%y; with the panel at 18%y on a 2000 px tall screen, that is
// 360 + 20 = 380.
_item.setHeight((int) (_fnp.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)));
return "";
}
/**
 * Builds one empty cell: a white rounded, elevated panel holding the price, title, icon, old-price
 * label and shop button, all sized in percent of the activity. Bind finds these children by index,
 * so their AddView order is fixed.
 */
public static String  _lv_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _parent,int _viewtype) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnlbg = null;
anywheresoftware.b4a.objects.LabelWrapper _price1 = null;
anywheresoftware.b4a.objects.LabelWrapper _title1 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _ic = null;
anywheresoftware.b4a.objects.LabelWrapper _oldprice1 = null;
de.donmanfred.IconButtonWrapper _btnshop = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _btnshopcl = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
_ic = new anywheresoftware.b4a.objects.ImageViewWrapper();
_title1 = new anywheresoftware.b4a.objects.LabelWrapper();
_pnlbg = new anywheresoftware.b4a.objects.PanelWrapper();
_price1 = new anywheresoftware.b4a.objects.LabelWrapper();
_oldprice1 = new anywheresoftware.b4a.objects.LabelWrapper();
_ic.Initialize(mostCurrent.activityBA,"icon");
_title1.Initialize(mostCurrent.activityBA,"Title");
_pnlbg.Initialize(mostCurrent.activityBA,"PnlBg");
_price1.Initialize(mostCurrent.activityBA,"price");
_oldprice1.Initialize(mostCurrent.activityBA,"");
_price1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (67),(int) (160),(int) (71)));
_oldprice1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (239),(int) (83),(int) (80)));
_btnshopcl = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_btnshopcl.Initialize(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (76),(int) (175),(int) (80)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)));
_btnshop = new de.donmanfred.IconButtonWrapper();
// Raised as "btnshop", so a tap reaches _btnshop_click with this button as Sender and the tag set
// by bind.
_btnshop.Initialize(processBA,"btnshop");
_btnshop.setIcon(anywheresoftware.b4a.keywords.Common.True,mostCurrent._cod._text_tobitmap(mostCurrent.activityBA,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe854))),(float) (15),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)),(anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getMATERIALICONS())).getObject());
_btnshop.setBackground((android.graphics.drawable.Drawable)(_btnshopcl.getObject()));
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.White});
_gd.setCornerRadius((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
_pnlbg.setBackground((android.graphics.drawable.Drawable)(_gd.getObject()));
_pnlbg.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
// At x = 1%x and 98%x wide, the panel leaves a 1%x margin on each side and is 18%y tall.
_parent.AddView((android.view.View)(_pnlbg.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (98),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (18),mostCurrent.activityBA));
// Vertical layout inside the panel: title from 2%y to 16%y, old price 11–15%y and price 14–18%y on
// the left, icon 71–98%x at 1–17%y, and the button at 59–68.5%x and 12–17%y.
_pnlbg.AddView((android.view.View)(_price1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA));
_pnlbg.AddView((android.view.View)(_title1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (67),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14),mostCurrent.activityBA));
_pnlbg.AddView((android.view.View)(_ic.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (71),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (27),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (16),mostCurrent.activityBA));
_pnlbg.AddView((android.view.View)(_oldprice1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (11),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA));
_pnlbg.AddView((android.view.View)(_btnshop.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (59),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
return "";
}
/**
 * Reads the cell tag rather than _itemlist, so it uses the values bound to that cell. With a
 * network, it sets the showkala fields before calling StartActivity; without one, it shows a short
 * toast and stays.
 */
public static String  _lv_onitemclick(anywheresoftware.b4a.objects.PanelWrapper _item,int _index) throws Exception{
anywheresoftware.b4a.objects.collections.List _cc = null;
_cc = new anywheresoftware.b4a.objects.collections.List();
_cc = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_item.getTag()));
if (mostCurrent._cod._checknetwork(mostCurrent.activityBA)) { 
mostCurrent._showkala._postid = (int) (BA.ObjectToNumber(_cc.Get((int) (0))));
mostCurrent._showkala._title = BA.ObjectToString(_cc.Get((int) (1)));
mostCurrent._showkala._actives = (int) (BA.ObjectToNumber(_cc.Get((int) (2))));
mostCurrent._showkala._extra_f = (int) (BA.ObjectToNumber(_cc.Get((int) (3))));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._showkala.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("لطفا تنظیمات اینترنت خود را چک کنید"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Nothing is done when refreshing ends.
 */
public static String  _lv_onrefreshcomplete() throws Exception{
return "";
}
/**
 * Clears before downloading so the reply replaces the rows instead of adding to them;
 * _retrofit_onnext refills the list, and after an error it stays empty.
 */
public static String  _lv_onrefreshstart() throws Exception{
mostCurrent._itemlist.Clear();
_downlaod_al();
return "";
}
/**
 * Logs, stops the refresh spinner and shows a long toast; _itemlist is left as it is.
 */
public static String  _retrofit_onerror(String _tag,int _statuscode) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("351773441","Error",0);
anywheresoftware.b4a.keywords.Common.LogImpl("351773442",_tag,0);
mostCurrent._refresh.setRefreshing(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("دوباره تلاش کنید"),anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Opens the search screen only when cod._checknetwork reports a connection.
 */
public static String  _searchic_click() throws Exception{
if (mostCurrent._cod._checknetwork(mostCurrent.activityBA)) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._search.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("لطفا تنظیمات اینترنت خود را چک کنید"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Tests the preference keys in a fixed order, rdnew, rd_old, rd_arzoon, rd_geroon, and the first
 * one true wins: it posts to sort.php with that type and Catagoryid = _id. When none is true, it
 * posts only Catagoryid to ShowBycatagory.php. Sender gets the same label that _retrofit_onnext
 * switches on. For example, with rd_old and rd_geroon both true, Sender is "old". Replies arrive
 * later in _retrofit_onnext or _retrofit_onerror.
 */
public static String  _downlaod_al() throws Exception{
anywheresoftware.b4a.objects.collections.Map _newparams = null;
anywheresoftware.b4a.objects.collections.Map _oldparams = null;
anywheresoftware.b4a.objects.collections.Map _arzoonparams = null;
anywheresoftware.b4a.objects.collections.Map _geroonparams = null;
if (mostCurrent._chkbx.GetBoolean("rdnew")==anywheresoftware.b4a.keywords.Common.True) {
mostCurrent._retrofit.Sender = "new";
_newparams = new anywheresoftware.b4a.objects.collections.Map();
_newparams = anywheresoftware.b4a.keywords.Common.createMap(new Object[]{"type","new","Catagoryid",_id});
mostCurrent._retrofit.Post("retrofit","sort.php",(java.util.Map)(_newparams.getObject()));
 }else if(mostCurrent._chkbx.GetBoolean("rd_old")==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._retrofit.Sender = "old";
_oldparams = new anywheresoftware.b4a.objects.collections.Map();
_oldparams = anywheresoftware.b4a.keywords.Common.createMap(new Object[]{"type","old","Catagoryid",_id});
mostCurrent._retrofit.Post("retrofit","sort.php",(java.util.Map)(_oldparams.getObject()));
 }else if(mostCurrent._chkbx.GetBoolean("rd_arzoon")==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._retrofit.Sender = "arzoon";
_arzoonparams = new anywheresoftware.b4a.objects.collections.Map();
_arzoonparams = anywheresoftware.b4a.keywords.Common.createMap(new Object[]{"type","arzoon","Catagoryid",_id});
mostCurrent._retrofit.Post("retrofit","sort.php",(java.util.Map)(_arzoonparams.getObject()));
 }else if(mostCurrent._chkbx.GetBoolean("rd_geroon")==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._retrofit.Sender = "geroon";
_geroonparams = new anywheresoftware.b4a.objects.collections.Map();
_geroonparams = anywheresoftware.b4a.keywords.Common.createMap(new Object[]{"type","geroon","Catagoryid",_id});
mostCurrent._retrofit.Post("retrofit","sort.php",(java.util.Map)(_geroonparams.getObject()));
 }else {
mostCurrent._retrofit.Sender = "Catagoryid";
mostCurrent._retrofit.Post("retrofit","ShowBycatagory.php",(java.util.Map)(anywheresoftware.b4a.keywords.Common.createMap(new Object[]{"Catagoryid",_id}).getObject()));
 };
return "";
}
public static String  _retrofit_onnext(sylavio.retrofit.Amir_ResponseBody _response) throws Exception{
String _sender = "";
anywheresoftware.b4a.objects.collections.List _rows = null;
anywheresoftware.b4a.objects.collections.Map _row = null;
showbycatagory._bycatagorydata _data = null;
anywheresoftware.b4a.objects.ImageViewWrapper _emptyimage = null;
anywheresoftware.b4a.objects.ButtonWrapper _backbtn = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_sender = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA));
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// The "Catagoryid" reply and the sorted replies (senders new, old, arzoon and geroon) fill the
// list in the order the server sends. Any other sender value only hides the progress dialog and
// leaves the list and the refresh spinner as they were.
switch (BA.switchObjectToInt(_sender,"Catagoryid","new","old","arzoon","geroon")) {
case 0: case 1: case 2: case 3: case 4: {
// The reply is read as a top-level JSON array with one object per product.
mostCurrent._parser.Initialize(_response.getString());
_rows = new anywheresoftware.b4a.objects.collections.List();
_rows = mostCurrent._parser.NextArray();
{
final int limit1 = (int) (_rows.getSize()-1);
for (int _index = 0 ; _index <= limit1; _index++) {
_row = new anywheresoftware.b4a.objects.collections.Map();
_row = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_rows.Get(_index)));
_data = new showbycatagory._bycatagorydata();
// Server key names differ from field names: images → icon, name → title, foroshgah → sal, ex_f →
// extra_f, end1/end2 → End1/End2.
_data.icon = BA.ObjectToString(_row.Get((Object)("images")));
_data.title = BA.ObjectToString(_row.Get((Object)("name")));
_data.newprice = (int) (BA.ObjectToNumber(_row.Get((Object)("newprice"))));
_data.Id = (int) (BA.ObjectToNumber(_row.Get((Object)("id"))));
_data.oldprice = (int) (BA.ObjectToNumber(_row.Get((Object)("oldprice"))));
_data.active = (int) (BA.ObjectToNumber(_row.Get((Object)("active"))));
_data.sal = BA.ObjectToString(_row.Get((Object)("foroshgah")));
_data.admin = BA.ObjectToString(_row.Get((Object)("admin")));
_data.faal = (int) (BA.ObjectToNumber(_row.Get((Object)("faal"))));
_data.showCount = (int) (BA.ObjectToNumber(_row.Get((Object)("showCount"))));
_data.extra_f = (int) (BA.ObjectToNumber(_row.Get((Object)("ex_f"))));
_data.count = (int) (BA.ObjectToNumber(_row.Get((Object)("count"))));
_data.start1 = BA.ObjectToString(_row.Get((Object)("start1")));
_data.start2 = BA.ObjectToString(_row.Get((Object)("start2")));
_data.End1 = BA.ObjectToString(_row.Get((Object)("end1")));
_data.End2 = BA.ObjectToString(_row.Get((Object)("end2")));
_data.faaliat = (int) (BA.ObjectToNumber(_row.Get((Object)("faaliat"))));
_data.showCount = (int) (BA.ObjectToNumber(_row.Get((Object)("showCount"))));
// Rows are appended, so they add to any already present; _lv_onrefreshstart clears first.
mostCurrent._itemlist.Add((Object)(_data));
 }
};
// Redraws the whole list and stops the refresh spinner, for an empty reply as well.
mostCurrent._lv.getAdapter2().NotifyDataSetChanged();
mostCurrent._refresh.setRefreshing(anywheresoftware.b4a.keywords.Common.False);
// The empty-state image and back button are built on every reply but added only when the list is
// empty.
_emptyimage = new anywheresoftware.b4a.objects.ImageViewWrapper();
_emptyimage.Initialize(mostCurrent.activityBA,"");
_emptyimage.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_emptyimage.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"mahsool.jpeg").getObject()));
_backbtn = new anywheresoftware.b4a.objects.ButtonWrapper();
_backbtn.Initialize(mostCurrent.activityBA,"back");
_backbtn.setText(BA.ObjectToCharSequence("بازگشت"));
_backbtn.setTypeface((android.graphics.Typeface)(mostCurrent._cod._font.getObject()));
_backbtn.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (60),(int) (60),(int) (60)));
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (135),(int) (245),(int) (150)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_backbtn.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
// With no rows, it hides the list, whitens the background, and adds the image 2%y below the
// toolbar at 50%y tall, then the back button 2%y below the image. The button spans 40%x to 60%x,
// so it is centered.
if (mostCurrent._itemlist.getSize()<1) { 
mostCurrent._lv.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (255),(int) (255)));
mostCurrent._activity.AddView((android.view.View)(_emptyimage.getObject()),(int) (0),(int) (mostCurrent._toolbar.getHeight()+mostCurrent._toolbar.getTop()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)),(int) (-1),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),mostCurrent.activityBA)));
// Named "back", so a tap reaches _back_click.
mostCurrent._activity.AddView((android.view.View)(_backbtn.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA)),(int) (_emptyimage.getTop()+_emptyimage.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
 };
 break; }
}
;
return "";
}
public static String  _meno_click() throws Exception{
// Opens the drawer held by the materialdrawer wrapper set up in _activity_create.
mostCurrent._md._md.OpenDrawer();
return "";
}
/**
 * Finishes the activity; used by the empty-state back button.
 */
public static String  _back_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}

/**
 * Gives mostCurrent new wrappers and resets the selection fields on each creation, so a recreated
 * screen starts with no chosen product; it runs from initializeGlobals before activity_create.
 */
public static String _globals() throws Exception{
showbycatagory.mostCurrent._chkbx = new anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager();
showbycatagory.mostCurrent._md = new materialdrawer();
showbycatagory.mostCurrent._bask = new de.amberhome.materialdialogs.MaterialDialogBuilderWrapper();
showbycatagory.mostCurrent._et_count = new anywheresoftware.b4a.objects.LabelWrapper();
showbycatagory.mostCurrent._lbl_price = new anywheresoftware.b4a.objects.LabelWrapper();
showbycatagory.mostCurrent._prices = "";
showbycatagory.mostCurrent._img = "";
showbycatagory.mostCurrent._tittle = "";
showbycatagory.mostCurrent._sal = "";
showbycatagory.mostCurrent._admin = "";
showbycatagory.mostCurrent._token = "";
showbycatagory.mostCurrent._postidd = 0;
showbycatagory.mostCurrent._actives = 0;
showbycatagory.mostCurrent._oldprice = 0;
showbycatagory.mostCurrent._count = 0;
showbycatagory.mostCurrent._toolbar = new anywheresoftware.b4a.objects.PanelWrapper();
showbycatagory.mostCurrent._lv = new com.sylavio.rv.Amir_RecyclerView();
showbycatagory.mostCurrent._itemlist = new anywheresoftware.b4a.objects.collections.List();
showbycatagory.mostCurrent._retrofit = new sylavio.retrofit.Retrofit();
showbycatagory.mostCurrent._glide = new ir.sylavio.retrofitglide.Amir_Glide();
showbycatagory.mostCurrent._parser = new anywheresoftware.b4a.objects.collections.JSONParser();
showbycatagory.mostCurrent._carticon = new anywheresoftware.b4a.objects.LabelWrapper();
showbycatagory.mostCurrent._searchic = new anywheresoftware.b4a.objects.LabelWrapper();
showbycatagory.mostCurrent._badge = new badger();
showbycatagory.mostCurrent._refresh = new com.sylavio.rvplugins.Amir_RVRefreshLayout();
showbycatagory.mostCurrent._meno = new anywheresoftware.b4a.objects.LabelWrapper();
showbycatagory.mostCurrent._lbl = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}

/**
 * One product row parsed from the server in _retrofit_onnext. That method sets the fields directly
 * without calling Initialize, so IsInitialized stays false on those rows.
 */
public static class _bycatagorydata{
public boolean IsInitialized;
public int Id;
public String title;
public int newprice;
public int count;
public String admin;
public int showCount;
public int extra_f;
public int oldprice;
public String icon;
public int faal;
public int active;
public String sal;
public String start1;
public String start2;
public String End1;
public String End2;
public int faaliat;
public void Initialize() {
this.IsInitialized = true;
Id = 0;
title = "";
newprice = 0;
count = 0;
admin = "";
showCount = 0;
extra_f = 0;
oldprice = 0;
icon = "";
faal = 0;
active = 0;
sal = "";
start1 = "";
start2 = "";
End1 = "";
End2 = "";
faaliat = 0;
}
/**
 * Delegates to BA.TypeToString, which formats the fields as text.
 */
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}
/**
 * Reads the 15-entry tag of the tapped button into the statics, then gates the purchase. With faal
 * 1 and faaliat 24, only stock is checked; otherwise the current time must fall inside a shift.
 * When allowed and active is 1, the "add" dialog is built and shown; active 0 gives a short toast,
 * and any other active value does nothing.
 */
public static String  _btnshop_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _cc = null;
anywheresoftware.b4a.objects.collections.List _nowpost = null;
String _start1 = "";
String _start2 = "";
String _end1 = "";
String _end2 = "";
String _shift1 = "";
String _shift2 = "";
int _faal = 0;
int _faaliat = 0;
int _nowmin = 0;
int _nowhour = 0;
int _start1min = 0;
int _start2min = 0;
int _end1min = 0;
int _end2min = 0;
_cc = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
// Sender is the tapped shop button, whose tag was set in _lv_onbindviewholder.
_cc = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_nowpost = new anywheresoftware.b4a.objects.collections.List();
_nowpost = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_cc.getTag()));
_postidd = (int) (BA.ObjectToNumber(_nowpost.Get((int) (0))));
_img = BA.ObjectToString(_nowpost.Get((int) (1)));
_prices = BA.ObjectToString(_nowpost.Get((int) (2)));
_tittle = BA.ObjectToString(_nowpost.Get((int) (3)));
_sal = BA.ObjectToString(_nowpost.Get((int) (4)));
_actives = (int) (BA.ObjectToNumber(_nowpost.Get((int) (5))));
_admin = BA.ObjectToString(_nowpost.Get((int) (6)));
_oldprice = (int) (BA.ObjectToNumber(_nowpost.Get((int) (7))));
_faal = (int) (BA.ObjectToNumber(_nowpost.Get((int) (8))));
_start1 = BA.ObjectToString(_nowpost.Get((int) (9)));
_start2 = BA.ObjectToString(_nowpost.Get((int) (10)));
_end1 = BA.ObjectToString(_nowpost.Get((int) (11)));
_end2 = BA.ObjectToString(_nowpost.Get((int) (12)));
_faaliat = (int) (BA.ObjectToNumber(_nowpost.Get((int) (13))));
_count = (int) (BA.ObjectToNumber(_nowpost.Get((int) (14))));
// _shift1 joins start1 and End1 as "HH:MM_HH:MM", for example "08:00_13:00". Characters 0-2 hold
// the opening hour and 6-8 the closing hour, which the hour checks below read. _shift2 does the
// same with start2 and End2.
_shift1 = _start1+"_"+_end1;
_shift2 = _start2+"_"+_end2;
// Only a _faal of exactly 1 leads on to the stock and hour checks; any other value shows the final
// message.
if (_faal==1) { 
if (_faaliat==24) { 
if (_actives==1) { 
mostCurrent._bask.Initialize(mostCurrent.activityBA,"add");
mostCurrent._bask.PositiveText(BA.ObjectToCharSequence("ثبت")).NegativeText(BA.ObjectToCharSequence("بیخیال"));
mostCurrent._bask.CustomView(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._bask.Show();
 }else if(_actives==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("این محصول موجود نمیباشد"),anywheresoftware.b4a.keywords.Common.False);
 };
 }else {
// firspage.nowtime is "HH:MM" or "H:MM"
if (mostCurrent._firspage._nowtime.length()==5) { 
// Worked example: "14:30" gives _nowmin = 14*60+30 = 870 and _nowhour = 14.
_nowmin = (int) (Double.parseDouble(mostCurrent._firspage._nowtime.substring((int) (0),(int) (2)))*60+Double.parseDouble(mostCurrent._firspage._nowtime.substring((int) (3),(int) (5))));
_nowhour = (int) (Double.parseDouble(mostCurrent._firspage._nowtime.substring((int) (0),(int) (2))));
 }else {
// Single-digit hour form: "9:05" gives _nowmin = 9*60+5 = 545 and _nowhour = 9.
_nowmin = (int) (Double.parseDouble(mostCurrent._firspage._nowtime.substring((int) (0),(int) (1)))*60+Double.parseDouble(mostCurrent._firspage._nowtime.substring((int) (2),(int) (4))));
_nowhour = (int) (Double.parseDouble(mostCurrent._firspage._nowtime.substring((int) (0),(int) (1))));
 };
// start1, start2, End1 and End2 must be two-digit "HH:MM", since fixed substrings are parsed; a
// shorter string makes substring throw. "08:30" gives 8×60 + 30 = 510.
_start1min = (int) (Double.parseDouble(_start1.substring((int) (0),(int) (2)))*60+Double.parseDouble(_start1.substring((int) (3),(int) (5))));
_start2min = (int) (Double.parseDouble(_start2.substring((int) (0),(int) (2)))*60+Double.parseDouble(_start2.substring((int) (3),(int) (5))));
_end1min = (int) (Double.parseDouble(_end1.substring((int) (0),(int) (2)))*60+Double.parseDouble(_end1.substring((int) (3),(int) (5))));
_end2min = (int) (Double.parseDouble(_end2.substring((int) (0),(int) (2)))*60+Double.parseDouble(_end2.substring((int) (3),(int) (5))));
// The second range (start2 to End2) is tested first. For integer hours, "> h1-1 && < h2+1" means
// h1 <= _nowhour <= h2. With "16:00_21:00" and _nowhour 18, 15 < 18 < 22 passes. If both ranges
// cover the hour, the first range is never tested.
if (_nowhour>Double.parseDouble(_shift2.substring((int) (0),(int) (2)))-1 && _nowhour<Double.parseDouble(_shift2.substring((int) (6),(int) (8)))+1) { 
// Inside means strictly between start and end, or exactly equal to both. For the shift 16:00–21:00
// (960–1260), 18:15 = 1095 passes, but 21:00 = 1260 fails and shows the closed toast, even though
// the hour test let it through.
if (_start2min<_nowmin && _end2min>_nowmin || _start2min==_nowmin && _end2min==_nowmin) { 
if (_actives==1) { 
mostCurrent._bask.Initialize(mostCurrent.activityBA,"add");
mostCurrent._bask.PositiveText(BA.ObjectToCharSequence("ثبت")).NegativeText(BA.ObjectToCharSequence("بیخیال"));
mostCurrent._bask.CustomView(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._bask.Show();
 }else if(_actives==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("این محصول موجود نمیباشد"),anywheresoftware.b4a.keywords.Common.False);
 };
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("در حال حاضر این فروشگاه تعطیل میباشد. ساعات کاری این فروشگاه از ساعت "+_shift1+" تا "+_shift2+" میباشد "),anywheresoftware.b4a.keywords.Common.True);
 };
 }else if(_nowhour>Double.parseDouble(_shift1.substring((int) (0),(int) (2)))-1 && _nowhour<Double.parseDouble(_shift1.substring((int) (6),(int) (8)))+1) { 
if (_start1min<_nowmin && _end1min>_nowmin || _start1min==_nowmin && _end1min==_nowmin) { 
if (_actives==1) { 
mostCurrent._bask.Initialize(mostCurrent.activityBA,"add");
mostCurrent._bask.PositiveText(BA.ObjectToCharSequence("ثبت")).NegativeText(BA.ObjectToCharSequence("بیخیال"));
mostCurrent._bask.CustomView(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._bask.Show();
 }else if(_actives==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("این محصول موجود نمیباشد"),anywheresoftware.b4a.keywords.Common.False);
 };
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("در حال حاضر این فروشگاه تعطیل میباشد. ساعات کاری این فروشگاه از ساعت "+_shift1+" تا "+_shift2+" میباشد "),anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
// An hour inside neither shift shows the closed toast, which lists both shifts.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("در حال حاضر این فروشگاه تعطیل میباشد. ساعات کاری این فروشگاه از ساعت "+_shift1+" تا "+_shift2+" میباشد "),anywheresoftware.b4a.keywords.Common.True);
 };
 };
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u062d\u0627\u0636\u0631 \u0627\u0645\u06a9\u0627\u0646 \u062e\u0631\u06cc\u062f \u0627\u0632 \u0627\u06cc\u0646 \u0641\u0631\u0648\u0634\u06af\u0627\u0647 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}

public static String  _cartico_click() throws Exception{
// With a network, it hands over to cod._cart; otherwise it shows a short toast.
if (mostCurrent._cod._checknetwork(mostCurrent.activityBA)) { 
mostCurrent._cod._cart(mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("لطفا تنظیمات اینترنت خود را چک کنید"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}

/**
 * Runs for every dialog button. The timer is now plus 6 hours in DateTime ticks. The admin's token
 * is looked up first: with several rows the last one wins, and with none _token keeps its old
 * value. Only POSITIVE inserts, and only when no cart row has idd = _postidd; a duplicate gets a
 * toast instead. The badge is refreshed for any button.
 */
public static String  _add_buttonpressed(de.amberhome.materialdialogs.MaterialDialogWrapper _dialog,String _action) throws Exception{
b4a.example.dateutils._period _period = null;
long _timer = 0L;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
anywheresoftware.b4a.objects.collections.List _args = null;
_period = new b4a.example.dateutils._period();
_period.Initialize();
_period.Hours = (int) (6);
_timer = b4a.example.dateutils._addperiod(mostCurrent.activityBA,anywheresoftware.b4a.keywords.DateTime.getNow(),_period);
_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._firspage._sql.ExecQuery2("SELECT token FROM admins WHERE username=?",new String[]{_admin}));
{
final int limit1 = (int) (_cursor.getRowCount()-1);
for (int _row = 0 ; _row <= limit1; _row++) {
_cursor.setPosition(_row);
_token = _cursor.GetString("token");
 }
};
_cursor.Close();
if (_action.equals("POSITIVE")) { 
// The count comes back as text and is parsed; 0 means this product is not yet in the cart.
if ((int) (Double.parseDouble(mostCurrent._firspage._sql.ExecQuerySingleResult("SELECT count(*) FROM cart WHERE idd="+BA.NumberToString(_postidd))))<1) { 
_args = new anywheresoftware.b4a.objects.collections.List();
_args.Initialize();
// Values follow the INSERT column order: name←_tittle, count←dialog quantity, img,
// kalaprice←_prices, salesman←_sal, admin, token, oldprice, active, timer, countall←_count,
// idd←_postidd.
_args.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_tittle,mostCurrent._et_count.getText(),_img,_prices,_sal,_admin,_token,BA.NumberToString(_oldprice),BA.NumberToString(_actives),BA.NumberToString(_timer),BA.NumberToString(_count),BA.NumberToString(_postidd)}));
mostCurrent._firspage._sql.ExecNonQuery2("INSERT INTO cart (name,count,img,kalaprice,salesman,admin,token,oldprice,active,timer,countall,idd) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)",_args);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u06a9\u0627\u0644\u0627\u06cc \u0634\u0645\u0627 \u0628\u0647 \u0633\u0628\u062f \u062e\u0631\u06cc\u062f \u0627\u0636\u0627\u0641\u0647 \u06af\u0631\u062f\u06cc\u062f"),anywheresoftware.b4a.keywords.Common.False);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u06cc\u0646 \u06a9\u0627\u0644\u0627 \u062f\u0631 \u0633\u0628\u062f \u062e\u0631\u06cc\u062f \u0634\u0645\u0627 \u0648\u062c\u0648\u062f \u062f\u0627\u0631\u062f"),anywheresoftware.b4a.keywords.Common.False);
 };
 };
mostCurrent._badge._setbadge((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(mostCurrent._carticon.getObject()))),mostCurrent._cod._count(mostCurrent.activityBA));
return "";
}
/**
 * Loads the "add" layout into the dialog's custom panel, then starts the quantity at 1 with the
 * total equal to the unit price. For example, _prices "125000" shows as "125,000" followed by the
 * currency word.
 */
public static String  _add_customviewready(de.amberhome.materialdialogs.MaterialDialogWrapper _dialog,anywheresoftware.b4a.objects.PanelWrapper _customview) throws Exception{
_customview.LoadLayout("add",mostCurrent.activityBA);
mostCurrent._et_count.setTextSize((float) (14));
mostCurrent._et_count.setText(BA.ObjectToCharSequence(1));
mostCurrent._lbl_price.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(mostCurrent._prices),(int) (0),(int) (0))+" تومان "));
mostCurrent._lbl_price.setTypeface((android.graphics.Typeface)(mostCurrent._cod._font.getObject()));
mostCurrent._et_count.setTypeface((android.graphics.Typeface)(mostCurrent._cod._font.getObject()));
return "";
}
/**
 * Adds one, recomputes the total, and when the new count exceeds _count − 1 shows the stock toast
 * and sets the count to _count. With _count 3, going from 2 to 3 already triggers the toast and
 * keeps 3; the next tap goes 3 → 4, then is set back to 3.
 */
public static String  _btn_add_click() throws Exception{
mostCurrent._et_count.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(mostCurrent._et_count.getText())+1,(int) (0),(int) (0))));
mostCurrent._lbl_price.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(mostCurrent._et_count.getText())*Double.parseDouble(mostCurrent._prices),(int) (0),(int) (0))+" تومان "));
if (Double.parseDouble(mostCurrent._et_count.getText())>mostCurrent._count-1) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("تنها  "+BA.NumberToString(_count)+" عدد در انبار موجود می باشد"),anywheresoftware.b4a.keywords.Common.False);
 };
if (Double.parseDouble(mostCurrent._et_count.getText())>mostCurrent._count-1) { 
mostCurrent._et_count.setText(BA.ObjectToCharSequence(mostCurrent._count));
mostCurrent._lbl_price.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(mostCurrent._et_count.getText())*Double.parseDouble(mostCurrent._prices),(int) (0),(int) (0))+"تومان"));
 };
return "";
}
/**
 * Counts below 2 return at once, so the quantity never drops under 1; otherwise 3 becomes 2 and
 * the total becomes 2 × unit price.
 */
public static String  _btn_min_click() throws Exception{
if (Double.parseDouble(mostCurrent._et_count.getText())<2) { 
return "";};
mostCurrent._et_count.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(mostCurrent._et_count.getText())-1,(int) (0),(int) (0))));
mostCurrent._lbl_price.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(mostCurrent._et_count.getText())*Double.parseDouble(mostCurrent._prices),(int) (0),(int) (0))+" تومان "));
return "";
}

// Ignore the system font scale.
@Override
protected void attachBaseContext(Context context) {
    super.attachBaseContext(context);
    // A copy of the configuration with fontScale forced to 1.0 is applied before onCreate, since
    // attachBaseContext runs first. Text sizes set in this activity therefore stay the same
    // whatever the system font setting is.
    Configuration configuration = new Configuration(context.getResources().getConfiguration());
    configuration.fontScale = 1.0F;
    applyOverrideConfiguration(configuration);
}
}
