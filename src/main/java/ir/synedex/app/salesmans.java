/*
 * Lists one store's products, picked by the store name saved under "sal", in a recycler view with
 * a parallax logo header, a toolbar with back and cart icons, and pull-to-refresh. Android
 * lifecycle calls go through a process-wide processBA, which raises named events into the static
 * _-prefixed handlers; afterFirstLayout runs _globals, then _activity_create, whose request fills
 * _itemlist in _retrofit_onnext. Each card's shop button carries its item in its tag.
 * _btnshop_click copies that item into static fields, checks the store's hours and opens a
 * quantity dialog whose handler inserts a cart row into firspage's SQL database.
 */
package ir.synedex.app;

import sylavio.retrofit.Amir_ResponseBody;
import sylavio.retrofit.Builder;
import sylavio.retrofit.Retrofit;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

import androidx.recyclerview.widget.RecyclerView;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.agraham.richstring.RichStringBuilder;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.preferenceactivity;

import com.sylavio.rv.Amir_RecyclerView;
import com.sylavio.rvplugins.Amir_RVHeader;
import com.sylavio.rvplugins.Amir_RVHeaderParallax;
import com.sylavio.rvplugins.Amir_RVRefreshLayout;

import de.amberhome.materialdialogs.MaterialDialogBuilderWrapper;
import de.donmanfred.IconButtonWrapper;

import ir.sylavio.retrofitglide.Amir_Glide;

import java.lang.ref.WeakReference;

/**
 * One instance is tracked at a time through mostCurrent, and the static handlers below reach views
 * and wrappers only through it, so they assume an instance has been created and laid out.
 */
public class salesmans extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume, and cleared in onPause unless dontPause is set; onPause,
	 * afterFirstLayout and ResumeMessage compare against it, so callbacks of a replaced instance
	 * do nothing.
	 */
	public static salesmans mostCurrent;
	/**
	 * False until WaitForLayout sees a nonzero layout width; onCreate resets it, so each new
	 * instance waits for its own first layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only for the first activity_create in this process; afterFirstLayout passes it to the
	 * create event and then clears it.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created once per process by the first onCreate and kept across instances; it raises the
	 * named events and runs the hooks.
	 */
	public static BA processBA;
	/**
	 * Per-instance context, null until afterFirstLayout; onResume relies on that null to skip
	 * posting a resume event while creation is still waiting for layout.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing, so that a later onCreate can
     * finish it; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves processBA unpaused and mostCurrent
     * set.
     */
    public static boolean dontPause;

/**
 * One product from the server reply, filled field by field in _retrofit_onnext and read by the
 * bind, click and shop handlers; the field names id, PriceNew and showCount are passed by name to
 * SortType, so renaming them breaks sorting.
 */
public static class _salesmanclass {
public boolean IsInitialized;
public int id;
public String title;
public int active;
public int PriceNew;
public int count;
public int showCount;
public int extra_f;
public int oldprice;
public String icon;
public String sal;
  
public int faal;
public String admin;
public String start1;
public String start2;
public String End1;
public String End2;
public int faaliat;

/**
 * Sets IsInitialized and puts every other field back to zero or an empty string.
 */
public void Initialize() {
this.IsInitialized = true;
id = 0;
title = "";
active = 0;
PriceNew = 0;
count = 0;
showCount = 0;
extra_f = 0;
oldprice = 0;
icon = "";
sal = "";
faal = 0;
admin = "";
start1 = "";
start2 = "";
End1 = "";
End2 = "";
faaliat = 0;
}
/**
 * Delegates to BA.TypeToString so that logging an item prints its fields.
 */
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public Common __c = null;
public Amir_RVHeaderParallax _headerparallax = null;
public Amir_RecyclerView _recycler = null;
public Amir_RVHeader _headeradapter = null;
public PanelWrapper _toolbar = null;
public PanelWrapper _header = null;
public preferenceactivity.PreferenceManager _profileset = null;
/**
 * Holds _salesmanclass items in display order; the item count, bind and click handlers all index
 * into it by position, so every change to it has to be followed by NotifyDataSetChanged.
 */
public List _itemlist = null;
/**
 * Its Sender string tags each request, and _retrofit_onnext switches on that tag.
 */
public Retrofit _retrofit = null;
public Amir_Glide _glide = null;
public JSONParser _parser = null;
public Amir_RVRefreshLayout _refresh = null;
/**
 * Preference store for two keys: Sort picks the order applied in _retrofit_onnext, and typesort is
 * "dasti" after a choice in the sort dialog and "pishfarz" after a pause, which makes the next
 * create reset Sort.
 */
public preferenceactivity.PreferenceManager _sorting = null;
public MaterialDialogBuilderWrapper _sortha = null;
public badger _badge = null;
/**
 * _et_count and _lbl_price are bound by the "add" layout loaded in _add_customviewready; the
 * quantity lives only as label text and is parsed back to a number on every change.
 */
public anywheresoftware.b4a.objects.LabelWrapper _et_count = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_price = null;
public MaterialDialogBuilderWrapper _bask = null;
/**
 * Toolbar icon label that anchors the cart badge in _activity_resume and _add_buttonpressed.
 */
public anywheresoftware.b4a.objects.LabelWrapper _searchlabel = null;
public b4a.example.dateutils _dateutils = null;
public ir.synedex.app.main _main = null;
public ir.synedex.app.search _search = null;
public ir.synedex.app.firspage _firspage = null;
public ir.synedex.app.profile _profile = null;
public ir.synedex.app.allpost _allpost = null;
public ir.synedex.app.cart _cart = null;
public ir.synedex.app.editprofile _editprofile = null;
public ir.synedex.app.aboute _aboute = null;
public ir.synedex.app.cod _cod = null;
public ir.synedex.app.factordetail _factordetail = null;
public ir.synedex.app.fav _fav = null;
public ir.synedex.app.firebasemessaging _firebasemessaging = null;
public ir.synedex.app.payments _payments = null;
public ir.synedex.app.prepayment1 _prepayment1 = null;
public ir.synedex.app.regester _regester = null;
public ir.synedex.app.rules _rules = null;
public ir.synedex.app.showbycatagory _showbycatagory = null;
public ir.synedex.app.showkala _showkala = null;
public ir.synedex.app.starter _starter = null;
/**
 * The static fields from here down hold the product picked by the last shop-button tap;
 * _btnshop_click sets them, and the quantity dialog handlers read them to price the quantity and
 * build the cart row.
 */
public static String _prices = "";
public static int _postidd = 0;
public static String _tittle = "";
public static String _imgl = "";
public static String _salesman = "";
public static int _actives = 0;
public static String _admin = "";
public static String _token = "";
public static int _oldprice = 0;
/**
 * Stock count of the picked product; _btn_add_click caps the quantity at it.
 */
public static int _count = 0;

 /**
  * Collects items that onCreateOptionsMenu later adds to the Android menu; the list is created on
  * the first add.
  */
 public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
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
        // A hook that returns true owns the menu, so the collected items are not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
	    // With no collected items, false tells Android not to show a menu.
	    if (menuItems == null)
		    return false;
	    for (B4AMenuItem bmi : menuItems) {
		    android.view.MenuItem mi = menu.add(bmi.title);
		    if (bmi.drawable != null)
			    mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
			    try {
                    if (bmi.addToBar) {
			            // Value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM; the reflective call is only
			            // reached on API 11 and above.
			            android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
		    // The event name is lowercased with BA.cul, so the click raises <name>_click however
		    // the item's event name was cased.
		    mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
	    }
		return true;
	}
	 @Override
	public boolean onOptionsItemSelected(android.view.MenuItem item) {
		 // The home button becomes the activity_actionbarhomeclick event and is consumed; other
		 // items go to default handling, since the collected ones already have their own
		 // listeners.
		 if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
		 else
			 return super.onOptionsItemSelected(item); 
	}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // The hook's result is ignored, and the method always returns true so the menu is shown.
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
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when a handler exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises <eventName>_click with the item's title as the sender and always consumes the click.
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
     * Returns the class so other screens can start this activity through StartActivity.
     */
    public static Class<?> getObject() {
		return salesmans.class;
	}
    /**
     * Cache whether the key handlers exist; null means not yet looked up, so each instance does
     * the lookup once, on its first key event.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook can consume the key first. With an activity_keypress handler, Back on API 18 and
        // above is consumed at once and the handler runs later from the message queue, while other
        // keys run the handler directly and fall through to default handling only when it returns
        // false.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == android.view.KeyEvent.KEYCODE_BACK &&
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
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// A null result counts as true, so the key is consumed unless the handler returns
			// false.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
            }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replacing the stored intent lets later getIntent calls see the new one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Does nothing before afterFirstLayout has built _activity, or for an instance that is no
        // longer mostCurrent, so an old instance's pause cannot pause its successor.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Closes any open message box before the pause event runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (salesmans) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (salesmans) Pause event (activity is not paused). **");
        // activity_pause receives isFinishing as its UserClosed argument; _activity_pause resets
        // typesort without looking at it.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered, so the onCreate of a later
        // instance can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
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
        // Becomes mostCurrent at once; the resume event itself is posted and runs after this
        // method returns.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     /**
      * Holds the activity weakly and, when run, unpauses processBA and raises activity_resume only
      * if that activity is still mostCurrent, so a pause or a newer instance in between turns it
      * into a no-op.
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
            BA.LogInfo("** Activity (salesmans) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// processBA dispatches the result with its data; the hook gets only the request and result
		// codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the "globals" event, which runs _globals and gives every per-instance wrapper a new
	 * uninitialized object.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // A grant result of 0 is PackageManager.PERMISSION_GRANTED; each permission raises its own
        // activity_permissionresult event with its name and a true or false flag.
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
 * Looks up the main class by package name through reflection and calls its
 * initializeProcessGlobals; any failure is rethrown as a RuntimeException, which stops creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }

@Override
	public void onCreate(android.os.Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// processBA is built only for the first instance in the process; a later instance instead
		// finishes a remembered earlier one that is still alive.
		mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "ir.synedex.app", "ir.synedex.app.salesmans");
			processBA.loadHtSubs(this.getClass());
			// The display density scales every dip-based size in BALayout.
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (salesmans).");
				p.finish();
			}
		}
        // Events stay paused until afterFirstLayout or ResumeMessage unpauses them, so no handler
        // runs against an unfinished layout.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		
        // Clears the shared activity context; afterFirstLayout points it at this instance's new
        // BA.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout wait is posted here only when startFromActivity returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a nonzero width, then copies the measured size into
	 * its layout params and calls afterFirstLayout once; if mostCurrent has become null, polling
	 * stops.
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
	 * Order matters here: the activity context and _activity must exist before globals run,
	 * _globals must create the wrappers before activity_create uses them, and resume is raised
	 * last and only if this instance is still current after create.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ir.synedex.app", "ir.synedex.app.salesmans");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
		// View ids restart from 0 for the views this instance creates.
		anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, the extra SHELL and CREATE events hand the contexts to the runtime and
        // _activity is rebuilt for it.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "ir.synedex.app.salesmans", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();		
        initializeGlobals();
		
        BA.LogInfo("** Activity (salesmans) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// From here on, every create in this process reports firstTime as false.
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (salesmans) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				// invalidateOptionsMenu is called by reflection so that menu items added during
				// create are shown; below API 11 it is skipped.
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		Configuration config = new Configuration(base.getResources().getConfiguration());
		config.fontScale = 1.0f;
		applyOverrideConfiguration(config);
	}
/**
 * Runs activity_keypress with the key code. A null or true result consumes the key; false on Back
 * finishes the activity, because onKeyDown has already consumed that press, and false on any other
 * key lets default handling go on.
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
            else if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
		
	}

/**
 * Builds the whole screen in code: a full-screen recycler, a toolbar over it, the network clients,
 * the product request, the toolbar labels, the header and adapters, and the refresh control. The
 * header must be laid out before SetAllHeadersSize reads its image height, and the header adapter
 * wraps the list adapter before the recycler gets it. _firsttime is not used.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lb_title = null;
anywheresoftware.b4a.objects.LabelWrapper _gobackico = null;
com.sylavio.rv.Amir_RVAdapter _listadp = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmapwrapper1 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _limg = null;
anywheresoftware.b4a.objects.LabelWrapper _lb_title_header = null;
Builder _builder = null;
// The event prefix "Amir", shared with the list adapter and the parallax header, routes their
// callbacks to the _amir_* handlers below.
mostCurrent._recycler.Initializer(mostCurrent.activityBA,"Amir").ListView().Build();
mostCurrent._activity.AddView((android.view.View)(mostCurrent._recycler.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._toolbar.Initialize(mostCurrent.activityBA,"");
// Toolbar height comes from cod; a width of -1 is MATCH_PARENT.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._toolbar.getObject()),(int) (0),(int) (0),(int) (-1),mostCurrent._cod._toolbarheight(mostCurrent.activityBA));
mostCurrent._toolbar.setColor(((int)0xff4871ff));
_builder = new Builder();
// All requests go to cod's base URL, and _downlaod_al adds the script name.
_builder.Initialize(processBA).baseUrl(mostCurrent._cod._basulr);
mostCurrent._retrofit.Initialize(processBA,_builder);
mostCurrent._glide.Initializer(processBA).Retrofit(mostCurrent._retrofit,(int) (1));
// The product request is posted before _itemlist is initialized; items are added only when the
// reply reaches _retrofit_onnext.
_downlaod_al();
mostCurrent._itemlist.Initialize();
_lb_title = new anywheresoftware.b4a.objects.LabelWrapper();
_lb_title.Initialize(mostCurrent.activityBA,"");
// Must stay the toolbar's first child, because _amir_onparallaxscroll finds it with GetView(0); it
// starts hidden and appears once the header scrolls under the toolbar.
mostCurrent._toolbar.AddView((android.view.View)(_lb_title.getObject()),(int) (0),(int) (0),(int) (-1),(int) (-1));
_lb_title.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lb_title.setTextSize((float) (20));
_lb_title.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// The title is the store name saved under "sal", the same value _downlaod_al sends as stor_name.
_lb_title.setText(BA.ObjectToCharSequence(mostCurrent._profileset.GetString("sal")));
_lb_title.setVisible(anywheresoftware.b4a.keywords.Common.False);
_gobackico = new anywheresoftware.b4a.objects.LabelWrapper();
// Event name "goback" ties taps on this icon to _goback_click.
_gobackico.Initialize(mostCurrent.activityBA,"goback");
mostCurrent._toolbar.AddView((android.view.View)(_gobackico.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)));
_gobackico.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_gobackico.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS());
_gobackico.setTextSize((float) (24));
_gobackico.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe5c4))));
_gobackico.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._searchlabel.Initialize(mostCurrent.activityBA,"cartico");
// The cart icon (field searchlabel) is pinned to the right edge at 100%x minus 56dip. The cart badge
// is attached to it, and a tap opens the cart.
mostCurrent._toolbar.AddView((android.view.View)(mostCurrent._searchlabel.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56))),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)));
mostCurrent._searchlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._searchlabel.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS());
mostCurrent._searchlabel.setTextSize((float) (24));
mostCurrent._searchlabel.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe8cc))));
mostCurrent._searchlabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_listadp = new com.sylavio.rv.Amir_RVAdapter();
_listadp.Initialize(processBA,"Amir",_listadp.LOOP_NEVER);
mostCurrent._headeradapter.Initialize((RecyclerView.Adapter)(_listadp.getObject()));
mostCurrent._header.Initialize(mostCurrent.activityBA,"");
_bitmapwrapper1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bitmapwrapper1 = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Logo.png");
_limg = new anywheresoftware.b4a.objects.ImageViewWrapper();
_limg.Initialize(mostCurrent.activityBA,"");
// The logo is scaled to full width at its own aspect ratio: a 1000 by 400 bitmap on a 1080 px wide
// screen gets 400 * 1080 / 1000 = 432 px.
mostCurrent._header.AddView((android.view.View)(_limg.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (((_bitmapwrapper1.getHeight()*anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA))/(double)_bitmapwrapper1.getWidth())));
_limg.SetBackgroundImageNew((android.graphics.Bitmap)(_bitmapwrapper1.getObject()));
_lb_title_header = new anywheresoftware.b4a.objects.LabelWrapper();
_lb_title_header.Initialize(mostCurrent.activityBA,"");
// Centers the title strip vertically on the image: a 432 px image and a 168 px toolbar give a top
// of 216 - 84 = 132. It must stay the header's second child, because _amir_onparallaxscroll reads
// it with GetView(1).
mostCurrent._header.AddView((android.view.View)(_lb_title_header.getObject()),(int) (0),(int) (_limg.getHeight()/(double)2-mostCurrent._toolbar.getHeight()/(double)2),_limg.getWidth(),mostCurrent._toolbar.getHeight());
_lb_title_header.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lb_title_header.setTextSize((float) (20));
_lb_title_header.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lb_title_header.setText(BA.ObjectToCharSequence(mostCurrent._profileset.GetString("sal")));
// ARGB(140,0,0,0) is a translucent black band behind the white title.
_lb_title_header.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (140),(int) (0),(int) (0),(int) (0)));
mostCurrent._headerparallax.Initialize(processBA,"Amir",(android.view.View)(mostCurrent._recycler.getObject()),(android.view.View)(mostCurrent._header.getObject()),anywheresoftware.b4a.keywords.Common.True);
// Offset 0 starts the toolbar fully transparent over the header; the scroll handler sets it to 1
// once the header is gone.
mostCurrent._headerparallax.TransparentToolbarEffect((android.view.View)(mostCurrent._toolbar.getObject()),(float) (0));
// The header row takes the logo view's height, so it matches the image height computed above.
mostCurrent._headeradapter.SetAllHeadersSize((int) (-1),mostCurrent._header.GetView((int) (0)).getHeight());
mostCurrent._headeradapter.AddHeader(mostCurrent._headerparallax.getHeader());
mostCurrent._recycler.setAdapter((RecyclerView.Adapter)(mostCurrent._headeradapter.getObject()));
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (240),(int) (240),(int) (240)));
// Event prefix "LV" routes pull-to-refresh to _lv_onrefreshstart.
mostCurrent._refresh.Initializer(processBA,"LV",(android.view.View)(mostCurrent._recycler.getObject())).DefaultRefreshView().Color(anywheresoftware.b4a.keywords.Common.Colors.Red).Build();
mostCurrent._refresh.setStyle((int) (0));
mostCurrent._badge._initialize(mostCurrent.activityBA);
// Resets the order to "jadid", newest id first, when typesort is "pishfarz". Because
// _activity_pause writes "pishfarz" on every pause, a choice made in the sort dialog lasts only
// until the next pause; this runs before the reply, so the reply is sorted with the reset value.
if (mostCurrent._sorting.GetString("typesort").equals("pishfarz")) { 
mostCurrent._sorting.SetString("Sort","jadid");
 };
return "";
}
/**
 * Marks the sort as default on every pause, whatever _userclosed is, so the next create resets
 * Sort to "jadid".
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
mostCurrent._sorting.SetString("typesort","pishfarz");
return "";
}
/**
 * Redraws the cart badge on the cart icon with cod's current count each time the screen resumes.
 */
public static String  _activity_resume() throws Exception{
mostCurrent._badge._setbadge((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(mostCurrent._searchlabel.getObject()))),mostCurrent._cod._count(mostCurrent.activityBA));
return "";
}
/**
 * Handles the "add" dialog closing. The admin's token is looked up first: when several rows match,
 * the last one read wins, and when none do, _token keeps its old value. Only POSITIVE inserts, and
 * only when no cart row has the same idd, so this path never adds a second row for one product;
 * the badge is redrawn either way.
 */
public static String  _add_buttonpressed(de.amberhome.materialdialogs.MaterialDialogWrapper _dialog,String _which) throws Exception{
b4a.example.dateutils._period _add_time = null;
long _timer = 0L;
anywheresoftware.b4a.sql.SQL.CursorWrapper _tk = null;
int _i = 0;
_add_time = new b4a.example.dateutils._period();
_add_time.Initialize();
// timer is now plus 6 hours, in ticks, and is stored with the cart row.
_add_time.Hours = (int) (6);
_timer = mostCurrent._dateutils._addperiod(mostCurrent.activityBA,DateTime.getNow(),_add_time);
_tk = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_tk.setObject((android.database.Cursor)(mostCurrent._firspage._sql.ExecQuery2("SELECT token FROM admins WHERE username=?",new String[]{_admin})));
{
final int _limit = (int) (_tk.getRowCount()-1);
for (_i = (int) (0) ; _i <= _limit; _i++) {
_tk.setPosition(_i);
mostCurrent._token = _tk.GetString("token");
 }
};
_tk.Close();
if (_which.equals("POSITIVE")) { 
// count(*) comes back as a string and is parsed; 0 means the product is not in the cart yet.
if ((int)(Double.parseDouble(mostCurrent._firspage._sql.ExecQuerySingleResult("SELECT count(*) FROM cart WHERE idd="+BA.NumberToString(_postidd))))<1) { 
// Every value comes from the static fields set by _btnshop_click, except count, which is the
// dialog's quantity text, and timer, computed above; countall stores the product's stock count.
mostCurrent._firspage._sql.ExecNonQuery2("INSERT INTO cart (name,count,img,kalaprice,salesman,admin,token,oldprice,active,timer,countall,idd) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{mostCurrent._tittle,mostCurrent._et_count.getText(),mostCurrent._imgl,mostCurrent._prices,mostCurrent._salesman,mostCurrent._admin,mostCurrent._token,BA.NumberToString(_oldprice),BA.NumberToString(_actives),BA.NumberToString(_timer),BA.NumberToString(_count),BA.NumberToString(_postidd)}));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("کالای شما به سبد خرید اضافه گردید"),anywheresoftware.b4a.keywords.Common.False);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("این کالا در سبد خرید شما وجود دارد"),anywheresoftware.b4a.keywords.Common.False);
 };
 };
mostCurrent._badge._setbadge((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(mostCurrent._searchlabel.getObject()))),mostCurrent._cod._count(mostCurrent.activityBA));
return "";
}
/**
 * Loads the "add" layout into the dialog, which binds _et_count and _lbl_price. The quantity
 * starts at 1 and the price line at one unit, so _prices "125000" shows as 125,000 followed by the
 * currency suffix.
 */
public static String  _add_customviewready(de.amberhome.materialdialogs.MaterialDialogWrapper _dialog,anywheresoftware.b4a.objects.PanelWrapper _panelcv) throws Exception{
_panelcv.LoadLayout("add",mostCurrent.activityBA);
mostCurrent._et_count.setTextSize((float) (14));
mostCurrent._et_count.setText(BA.ObjectToCharSequence(1));
mostCurrent._lbl_price.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(_prices),(int) (0),(int) (0))+" تومان "));
mostCurrent._lbl_price.setTypeface((android.graphics.Typeface)(mostCurrent._cod._font.getObject()));
mostCurrent._et_count.setTypeface((android.graphics.Typeface)(mostCurrent._cod._font.getObject()));
return "";
}
/**
 * The recycler reads this count to know how many product rows to bind.
 */
public static int  _amir_getitemcount() throws Exception{
return mostCurrent._itemlist.getSize();
}
/**
 * Fills a card built in _amir_oncreateviewholder with the item at this position. The card's
 * children are found by index in the order they were added there (0 price, 1 title, 2 icon, 3
 * old-price label, 4 shop button), so reordering those AddView calls breaks binding.
 */
public static String  _amir_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _holderview,int _position) throws Exception{
_salesmanclass _dd = null;
anywheresoftware.b4a.objects.PanelWrapper _pn_hol = null;
anywheresoftware.b4a.objects.LabelWrapper _price = null;
anywheresoftware.b4a.objects.LabelWrapper _title = null;
anywheresoftware.b4a.objects.ImageViewWrapper _icon = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bitmap12 = null;
ir.sylavio.retrofitglide.Amir_GlideTransformation _ro = null;
anywheresoftware.b4a.objects.ButtonWrapper _btnshop = null;
anywheresoftware.b4a.objects.collections.List _itemdate = null;
int _active = 0;
anywheresoftware.b4a.objects.LabelWrapper _lb_noprice = null;
String _oldpricestr = "";
RichStringBuilder.RichString _rich = null;
_dd = (_salesmanclass)(mostCurrent._itemlist.Get(_position));
_pn_hol = new anywheresoftware.b4a.objects.PanelWrapper();
_pn_hol = (anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_holderview.GetView((int) (0)).getObject())));
_price = new anywheresoftware.b4a.objects.LabelWrapper();
_price.setObject((android.widget.TextView)(_pn_hol.GetView((int) (0)).getObject()));
// NumberFormat with 0 minimum integer digits and 0 fraction digits gives a grouped whole number,
// so 125000 becomes 125,000.
_price.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(_dd.PriceNew,(int) (0),(int) (0))+"تومان"));
_price.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
_price.setTextSize((float) (12));
_title = new anywheresoftware.b4a.objects.LabelWrapper();
_title.setObject((android.widget.TextView)(_pn_hol.GetView((int) (1)).getObject()));
_title.setText(BA.ObjectToCharSequence(_dd.title));
_title.setTextSize((float) (12));
_icon = new anywheresoftware.b4a.objects.ImageViewWrapper();
_icon.setObject((android.widget.ImageView)(_pn_hol.GetView((int) (2)).getObject()));
_bitmap12 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_title.setTypeface((android.graphics.Typeface)(mostCurrent._cod._font.getObject()));
_bitmap12.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"preload.png").getObject()));
_bitmap12.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_ro = new ir.sylavio.retrofitglide.Amir_GlideTransformation();
_ro.RoundedCorners(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
// Glide loads the icon URL with rounded corners and shows the preload.png asset until the image
// arrives.
mostCurrent._glide.Load(_dd.icon).Apply(mostCurrent._glide.getRO().Transform(_ro)).Apply(mostCurrent._glide.getRO().Placeholder(_bitmap12.getObject())).Into((android.widget.ImageView)(_icon.getObject()));
_btnshop = new anywheresoftware.b4a.objects.ButtonWrapper();
_btnshop.setObject((android.widget.Button)(_pn_hol.GetView((int) (4)).getObject()));
// extra_f above 0 hides the shop button and 0 shows it; a negative value leaves whatever
// visibility the recycled card already had.
if (_dd.extra_f>0) { 
_btnshop.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else if(_dd.extra_f==0) { 
_btnshop.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
_itemdate = new anywheresoftware.b4a.objects.collections.List();
_itemdate.Initialize();
// The tag carries the item's fields as strings in a fixed order that _btnshop_click reads back by
// index: 0 id, 1 icon, 2 PriceNew, 3 title, 4 sal, 5 active, 6 admin, 7 oldprice, 8 faal, 9
// start1, 10 start2, 11 End1, 12 End2, 13 faaliat, 14 count. Both sides must change together.
_itemdate.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{BA.NumberToString(_dd.id),_dd.icon,BA.NumberToString(_dd.PriceNew),_dd.title,_dd.sal,BA.NumberToString(_dd.active),_dd.admin,BA.NumberToString(_dd.oldprice),BA.NumberToString(_dd.faal),_dd.start1,_dd.start2,_dd.End1,_dd.End2,BA.NumberToString(_dd.faaliat),BA.NumberToString(_dd.count)}));
_btnshop.setTag((Object)(_itemdate.getObject()));
_active = _dd.active;
_lb_noprice = new anywheresoftware.b4a.objects.LabelWrapper();
_lb_noprice.setObject((android.widget.TextView)(_pn_hol.GetView((int) (3)).getObject()));
// active 1 keeps the price and, when oldprice is nonzero, shows the old price struck through in
// red; active 0 replaces the price with a fixed red message and blanks the old price. Any other
// value changes neither label, so a recycled card keeps its earlier text.
if (_active==1) { 
_oldpricestr = BA.NumberToString(_dd.oldprice);
_price.setTypeface((android.graphics.Typeface)(mostCurrent._cod._font.getObject()));
_price.setTextSize((float) (12));
if (_dd.oldprice!=0) { 
_lb_noprice.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(_dd.oldprice,(int) (0),(int) (0))+"تومان"));
_lb_noprice.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (239),(int) (83),(int) (80)));
_lb_noprice.setTypeface((android.graphics.Typeface)(mostCurrent._cod._font.getObject()));
_lb_noprice.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
_rich = new RichStringBuilder.RichString();
// The whole formatted old-price text is wrapped in a RichString and struck through.
_rich.Initialize(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(_oldpricestr),(int) (0),(int) (0))+"تومان"));
_rich.Strikethrough((int) (0),(int) (_rich.getLength()-1));
_lb_noprice.setText(BA.ObjectToCharSequence(_rich.getObject()));
_lb_noprice.setTextSize((float) (10));
 };
 }else if(_active==0) { 
_price.setText(BA.ObjectToCharSequence("ناموجود"));
_price.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (198),(int) (40),(int) (40)));
_price.setTextSize((float) (12));
_lb_noprice.setText(BA.ObjectToCharSequence(""));
 };
// The holder is 1%y taller than its card, which leaves a gap below each card.
_holderview.setHeight((int) (_pn_hol.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)));
return "";
}
/**
 * Builds one card per holder; the recycler reuses these views, and _amir_onbindviewholder only
 * fills them. The card is 98%x wide and 18%y tall with a 1%x left margin, the icon on the right,
 * the title to its left, and the price labels and shop button along the bottom.
 */
public static String  _amir_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _holderview,int _viewtype) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl_bg = null;
anywheresoftware.b4a.objects.LabelWrapper _price = null;
anywheresoftware.b4a.objects.LabelWrapper _title = null;
anywheresoftware.b4a.objects.ImageViewWrapper _icon = null;
anywheresoftware.b4a.objects.LabelWrapper _lblmore = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _btnshopcl = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gradient = null;
IconButtonWrapper _btnshop = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _mycv = null;
anywheresoftware.b4a.objects.LabelWrapper _mytext = null;
BA.IterableList _views = null;
_pnl_bg = new anywheresoftware.b4a.objects.PanelWrapper();
_price = new anywheresoftware.b4a.objects.LabelWrapper();
_title = new anywheresoftware.b4a.objects.LabelWrapper();
_icon = new anywheresoftware.b4a.objects.ImageViewWrapper();
_lblmore = new anywheresoftware.b4a.objects.LabelWrapper();
_icon.Initialize(mostCurrent.activityBA,"icon");
_title.Initialize(mostCurrent.activityBA,"Title");
_pnl_bg.Initialize(mostCurrent.activityBA,"PnlBg");
_price.Initialize(mostCurrent.activityBA,"price");
_lblmore.Initialize(mostCurrent.activityBA,"");
_price.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (67),(int) (160),(int) (71)));
_lblmore.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (239),(int) (83),(int) (80)));
_btnshopcl = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_btnshopcl.Initialize(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (76),(int) (175),(int) (80)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)));
_btnshop = new IconButtonWrapper();
// Event name "btnshop" routes button taps to _btnshop_click, which finds the item through the
// button's tag.
_btnshop.Initialize(processBA,"btnshop");
_btnshop.setIcon(anywheresoftware.b4a.keywords.Common.True,mostCurrent._cod._text_tobitmap(mostCurrent.activityBA,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe854))),(float) (15),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)),(TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.getMATERIALICONS()))).getObject());
_btnshop.setBackground((android.graphics.drawable.Drawable)(_btnshopcl.getObject()));
_gradient = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
// Both gradient colors are white, so it works as a plain white background with 4 dip corners.
_gradient.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.White});
_gradient.setCornerRadius((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
_pnl_bg.setBackground((android.graphics.drawable.Drawable)(_gradient.getObject()));
_pnl_bg.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
_holderview.AddView((android.view.View)(_pnl_bg.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (98),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (18),mostCurrent.activityBA));
_pnl_bg.AddView((android.view.View)(_price.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA));
_pnl_bg.AddView((android.view.View)(_title.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (67),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14),mostCurrent.activityBA));
_pnl_bg.AddView((android.view.View)(_icon.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (71),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (27),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (16),mostCurrent.activityBA));
_pnl_bg.AddView((android.view.View)(_lblmore.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (11),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA));
_pnl_bg.AddView((android.view.View)(_btnshop.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (59),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_mycv = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
// Every TextView in the card gets the shared font and RGB(60,60,60); this loop runs last, so it
// replaces the green and red colors set on price and lblmore above.
_views = _holderview.GetAllViewsRecursive();
final int _viewcount = _views.getSize();
for(int _viewindex = 0;_viewindex < _viewcount;_viewindex++) {
_mycv = (anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_views.Get(_viewindex))));
if (_mycv.getObjectOrNull() instanceof android.widget.TextView) { 
_mytext = new anywheresoftware.b4a.objects.LabelWrapper();
_mytext.setObject((android.widget.TextView)(_mycv.getObject()));
_mytext.setTypeface((android.graphics.Typeface)(mostCurrent._cod._font.getObject()));
_mytext.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (60),(int) (60),(int) (60)));
 };
 }
;
return "";
}
/**
 * Opens the product screen by writing id, title, active and extra_f into showkala's static fields
 * before StartActivity, so they are set before that screen starts; without a network only a toast
 * is shown.
 */
public static String  _amir_onitemclick(anywheresoftware.b4a.objects.PanelWrapper _holderview,int _position) throws Exception{
_salesmanclass _dd = null;
_dd = (_salesmanclass)(mostCurrent._itemlist.Get(_position));
if (mostCurrent._cod._checknetwork(mostCurrent.activityBA)) { 
mostCurrent._showkala._postid = _dd.id;
mostCurrent._showkala._title = _dd.title;
mostCurrent._showkala._actives = _dd.active;
mostCurrent._showkala._extra_f = _dd.extra_f;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._showkala.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("لطفا تنظیمات اینترنت خود را چک کنید"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Swaps the title between toolbar and header. While the header is the first visible row, toolbar
 * opacity follows _offset and the toolbar title appears once _y reaches the image height minus the
 * toolbar height, e.g. 432 - 168 = 264 px; otherwise the toolbar is opaque and its title shows.
 */
public static String  _amir_onparallaxscroll(float _offset,float _y) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lb_title = null;
anywheresoftware.b4a.objects.LabelWrapper _lb_title_header = null;
_lb_title = new anywheresoftware.b4a.objects.LabelWrapper();
_lb_title.setObject((android.widget.TextView)(mostCurrent._toolbar.GetView((int) (0)).getObject()));
_lb_title_header = new anywheresoftware.b4a.objects.LabelWrapper();
_lb_title_header.setObject((android.widget.TextView)(mostCurrent._header.GetView((int) (1)).getObject()));
if (mostCurrent._recycler.GetVisibleItemPosition(anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False)==0) { 
mostCurrent._headerparallax.TransparentToolbarEffect((android.view.View)(mostCurrent._toolbar.getObject()),_offset);
if (_y>=mostCurrent._header.GetView((int) (0)).getHeight()-mostCurrent._toolbar.getHeight()) { 
_lb_title.setVisible(anywheresoftware.b4a.keywords.Common.True);
_lb_title_header.setText(BA.ObjectToCharSequence(""));
 }else {
_lb_title.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Copying the toolbar title back restores the header text that the other branch cleared.
_lb_title_header.setText(BA.ObjectToCharSequence(_lb_title.getText()));
 };
 }else {
mostCurrent._headerparallax.TransparentToolbarEffect((android.view.View)(mostCurrent._toolbar.getObject()),(float) (1));
_lb_title.setVisible(anywheresoftware.b4a.keywords.Common.True);
_lb_title_header.setText(BA.ObjectToCharSequence(""));
 };
return "";
}
/**
 * Adds one, reprices, and caps the quantity at stock. With _count 3 and a quantity of 2, the new 3
 * is above 3 - 1, so a toast reports the stock and the quantity is set to 3. _prices is a string
 * and is parsed again on every change.
 */
public static String  _btn_add_click() throws Exception{
mostCurrent._et_count.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat((Double.parseDouble(mostCurrent._et_count.getText())+1),(int) (0),(int) (0))));
mostCurrent._lbl_price.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat((Double.parseDouble(mostCurrent._et_count.getText())*Double.parseDouble(_prices)),(int) (0),(int) (0))+" تومان "));
if (Double.parseDouble(mostCurrent._et_count.getText())>_count-1) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("تنها  "+BA.NumberToString(_count)+" عدد در انبار موجود می باشد"),anywheresoftware.b4a.keywords.Common.False);
 };
if (Double.parseDouble(mostCurrent._et_count.getText())>_count-1) { 
mostCurrent._et_count.setText(BA.ObjectToCharSequence(_count));
mostCurrent._lbl_price.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat((Double.parseDouble(mostCurrent._et_count.getText())*Double.parseDouble(_prices)),(int) (0),(int) (0))+"تومان"));
 };
return "";
}
/**
 * The quantity never drops below 1: at 1 the test fails and nothing changes, and at 3 it becomes 2
 * and the price shows 2 times _prices.
 */
public static String  _btn_min_click() throws Exception{
if (!(Double.parseDouble(mostCurrent._et_count.getText())<2)) { 
mostCurrent._et_count.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat((Double.parseDouble(mostCurrent._et_count.getText())-1),(int) (0),(int) (0))));
mostCurrent._lbl_price.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat((Double.parseDouble(mostCurrent._et_count.getText())*Double.parseDouble(_prices)),(int) (0),(int) (0))+" تومان "));
 };
return "";
}
/**
 * Copies the tapped button's tag into the static fields, then decides whether the quantity dialog
 * may open. faal other than 1 blocks buying, faaliat 24 skips the hours check, and otherwise the
 * time must fall in the second window or, when its hour range does not match, in the first. active
 * 1 opens the dialog and active 0 shows a toast.
 */
public static String  _btnshop_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _cv = null;
anywheresoftware.b4a.objects.collections.List _a = null;
int _faal = 0;
String _start1 = "";
String _start2 = "";
String _end1 = "";
String _end2 = "";
int _faaliat = 0;
String _time1 = "";
String _time2 = "";
int _hour = 0;
int _nowmin = 0;
int _start1min = 0;
int _start2min = 0;
int _end1min = 0;
int _end2min = 0;
_cv = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
// Sender is the button that raised the click, so its tag identifies the item.
_cv.setObject((android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_a = new anywheresoftware.b4a.objects.collections.List();
_a.setObject((java.util.List)(_cv.getTag()));
_postidd = (int)(BA.ObjectToNumber(_a.Get((int) (0))));
mostCurrent._imgl = BA.ObjectToString(_a.Get((int) (1)));
mostCurrent._prices = BA.ObjectToString(_a.Get((int) (2)));
mostCurrent._tittle = BA.ObjectToString(_a.Get((int) (3)));
mostCurrent._salesman = BA.ObjectToString(_a.Get((int) (4)));
_actives = (int)(BA.ObjectToNumber(_a.Get((int) (5))));
mostCurrent._admin = BA.ObjectToString(_a.Get((int) (6)));
_oldprice = (int)(BA.ObjectToNumber(_a.Get((int) (7))));
_faal = (int)(BA.ObjectToNumber(_a.Get((int) (8))));
// _time1 is "start1_End1" (the first window) and _time2 is "start2_End2" (the second window).
_start1 = BA.ObjectToString(_a.Get((int) (9)));
_start2 = BA.ObjectToString(_a.Get((int) (10)));
_end1 = BA.ObjectToString(_a.Get((int) (11)));
_end2 = BA.ObjectToString(_a.Get((int) (12)));
_faaliat = (int)(BA.ObjectToNumber(_a.Get((int) (13))));
_count = (int)(BA.ObjectToNumber(_a.Get((int) (14))));
_time1 = _start1+"_"+_end1;
_time2 = _start2+"_"+_end2;
if (_faal==1) { 
if (_faaliat!=24) { 
// current time in minutes since midnight, and the current hour
if (mostCurrent._firspage._nowtime.length()==5) { 
// A 5-character time is read as HH:MM and any other length as H:MM, so "09:30" and "9:30" both
// give 570 minutes and hour 9.
_nowmin = (int)(Double.parseDouble(mostCurrent._firspage._nowtime.substring((int) (0),(int) (2)))*60+Double.parseDouble(mostCurrent._firspage._nowtime.substring((int) (3),(int) (5))));
_hour = (int)(Double.parseDouble(mostCurrent._firspage._nowtime.substring((int) (0),(int) (2))));
 }else {
_nowmin = (int)(Double.parseDouble(mostCurrent._firspage._nowtime.substring((int) (0),(int) (1)))*60+Double.parseDouble(mostCurrent._firspage._nowtime.substring((int) (2),(int) (4))));
_hour = (int)(Double.parseDouble(mostCurrent._firspage._nowtime.substring((int) (0),(int) (1))));
 };
// Window bounds are read as HH:MM with two-digit hours, so "14:00" gives 840 minutes.
_start1min = (int)(Double.parseDouble(_start1.substring((int) (0),(int) (2)))*60+Double.parseDouble(_start1.substring((int) (3),(int) (5))));
_start2min = (int)(Double.parseDouble(_start2.substring((int) (0),(int) (2)))*60+Double.parseDouble(_start2.substring((int) (3),(int) (5))));
_end1min = (int)(Double.parseDouble(_end1.substring((int) (0),(int) (2)))*60+Double.parseDouble(_end1.substring((int) (3),(int) (5))));
_end2min = (int)(Double.parseDouble(_end2.substring((int) (0),(int) (2)))*60+Double.parseDouble(_end2.substring((int) (3),(int) (5))));
// The hour test means start hour <= hour <= end hour, read from characters 0-1 and 6-7 of
// "HH:MM_HH:MM". The first window is tried only when this test fails; if the hour passes here but
// the minutes do not, the store is reported closed without trying the first window.
if (_hour>Double.parseDouble(_time2.substring((int) (0),(int) (2)))-1 && _hour<Double.parseDouble(_time2.substring((int) (6),(int) (8)))+1) { 
// Minutes must lie strictly between start and end, or all three must be equal: start2 "14:00",
// end2 "22:00" and a time of "15:30" give 840 < 930 < 1320, so the dialog can open.
if (_start2min<_nowmin && _end2min>_nowmin || ( _start2min==_nowmin && _end2min==_nowmin)) { 
if (_actives==1) { 
// The dialog's "add" event prefix sends its callbacks to _add_customviewready and
// _add_buttonpressed.
mostCurrent._bask.Initialize(mostCurrent.activityBA,"add");
mostCurrent._bask.PositiveText(BA.ObjectToCharSequence("ثبت")).NegativeText(BA.ObjectToCharSequence("بیخیال"));
mostCurrent._bask.CustomView(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._bask.Show();
 }else if(_actives==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("این محصول موجود نمیباشد"),anywheresoftware.b4a.keywords.Common.False);
 };
 }else {
// The closed-store toast lists both windows and uses the long duration.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("در حال حاضر این فروشگاه تعطیل میباشد. ساعات کاری این فروشگاه از ساعت "+_time1+" تا "+_time2+" میباشد "),anywheresoftware.b4a.keywords.Common.True);
 };
 }else if(_hour>Double.parseDouble(_time1.substring((int) (0),(int) (2)))-1 && _hour<Double.parseDouble(_time1.substring((int) (6),(int) (8)))+1) { 
if (_start1min<_nowmin && _end1min>_nowmin || ( _start1min==_nowmin && _end1min==_nowmin)) { 
if (_actives==1) { 
mostCurrent._bask.Initialize(mostCurrent.activityBA,"add");
mostCurrent._bask.PositiveText(BA.ObjectToCharSequence("ثبت")).NegativeText(BA.ObjectToCharSequence("بیخیال"));
mostCurrent._bask.CustomView(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._bask.Show();
 }else if(_actives==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("این محصول موجود نمیباشد"),anywheresoftware.b4a.keywords.Common.False);
 };
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("در حال حاضر این فروشگاه تعطیل میباشد. ساعات کاری این فروشگاه از ساعت "+_time1+" تا "+_time2+" میباشد "),anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("در حال حاضر این فروشگاه تعطیل میباشد. ساعات کاری این فروشگاه از ساعت "+_time1+" تا "+_time2+" میباشد "),anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
// faaliat 24 gets here with no time check at all.
if (_actives==1) { 
mostCurrent._bask.Initialize(mostCurrent.activityBA,"add");
mostCurrent._bask.PositiveText(BA.ObjectToCharSequence("ثبت")).NegativeText(BA.ObjectToCharSequence("بیخیال"));
mostCurrent._bask.CustomView(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._bask.Show();
 }else if(_actives==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("این محصول موجود نمیباشد"),anywheresoftware.b4a.keywords.Common.False);
 };
 };
 }else {
// Reached when faal is anything other than 1.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("در حال حاضر امکان خرید از این فروشگاه وجود ندارد"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Opening the cart is left to cod._cart with this activity's context.
 */
public static String  _cartico_click() throws Exception{
mostCurrent._cod._cart(mostCurrent.activityBA);
return "";
}
/**
 * Posts type showbyadmin and the saved store name to Mahsoolat.php. The Sender tag "salesman" is
 * the one _retrofit_onnext matches; replies under any other tag are ignored there.
 */
public static String  _downlaod_al() throws Exception{
mostCurrent._retrofit.Sender = "salesman";
mostCurrent._retrofit.Post("retrofit","Mahsoolat.php",(java.util.Map)(anywheresoftware.b4a.keywords.Common.createMap(new Object[]{"type","showbyadmin","stor_name",mostCurrent._profileset.GetString("sal")}).getObject()));
return "";
}
/**
 * Gives every per-instance wrapper a new object and resets the picked-product statics; it runs
 * from afterFirstLayout before _activity_create, which relies on these wrappers existing.
 */
public static String  _globals() throws Exception{
mostCurrent._headerparallax = new Amir_RVHeaderParallax();
mostCurrent._recycler = new Amir_RecyclerView();
mostCurrent._headeradapter = new Amir_RVHeader();
mostCurrent._toolbar = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._header = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._profileset = new anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager();
mostCurrent._itemlist = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._retrofit = new sylavio.retrofit.Retrofit();
mostCurrent._glide = new ir.sylavio.retrofitglide.Amir_Glide();
mostCurrent._parser = new anywheresoftware.b4a.objects.collections.JSONParser();
mostCurrent._refresh = new Amir_RVRefreshLayout();
mostCurrent._sorting = new anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager();
mostCurrent._sortha = new de.amberhome.materialdialogs.MaterialDialogBuilderWrapper();
mostCurrent._badge = new ir.synedex.app.badger();
mostCurrent._et_count = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_price = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._bask = new de.amberhome.materialdialogs.MaterialDialogBuilderWrapper();
mostCurrent._et_count = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_price = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._prices = "";
_postidd = 0;
mostCurrent._tittle = "";
mostCurrent._imgl = "";
mostCurrent._salesman = "";
_actives = 0;
mostCurrent._admin = "";
mostCurrent._token = "";
_oldprice = 0;
mostCurrent._searchlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_count = 0;
return "";
}
/**
 * Finishing the activity leads to the pause, which resets typesort.
 */
public static String  _goback_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Clearing before the request makes the reply's items replace the old ones instead of adding to
 * them; the recycler is notified only when the reply arrives.
 */
public static String  _lv_onrefreshstart() throws Exception{
mostCurrent._itemlist.Clear();
_downlaod_al();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Logs the tag, stops the refresh spinner and shows a long retry toast; _itemlist stays as it was,
 * which is empty after a refresh or a sort change.
 */
public static String  _retrofit_onerror(String _tag,int _t) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("350790401","Error",0);
anywheresoftware.b4a.keywords.Common.LogImpl("350790402",_tag,0);
mostCurrent._refresh.setRefreshing(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("دوباره تلاش کنید"),anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Hides any progress dialog, then handles only replies tagged "salesman", whose body must be a
 * JSON array of objects with keys that map onto the _salesmanclass fields.
 */
public static String  _retrofit_onnext(Amir_ResponseBody _response) throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.collections.List _lst = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
_salesmanclass _u = null;
String _tag = "";
_tag = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA));
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// switchObjectToInt gives 0 for "salesman"; any other tag falls through to the default branch.
switch (BA.switchObjectToInt(_tag,"salesman")) {
case 0: {
mostCurrent._parser.Initialize(_response.getString());
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst = mostCurrent._parser.NextArray();
{
final int _limit = (int) (_lst.getSize()-1);
for (_i = (int) (0) ;_i <= _limit ;_i++ ) {
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_lst.Get(_i)));
_u = new _salesmanclass();
_u.icon = BA.ObjectToString(_m.Get((Object)("images")));
_u.title = BA.ObjectToString(_m.Get((Object)("name")));
_u.PriceNew = (int)(BA.ObjectToNumber(_m.Get((Object)("newprice"))));
_u.oldprice = (int)(BA.ObjectToNumber(_m.Get((Object)("oldprice"))));
_u.id = (int)(BA.ObjectToNumber(_m.Get((Object)("id"))));
_u.active = (int)(BA.ObjectToNumber(_m.Get((Object)("active"))));
_u.sal = BA.ObjectToString(_m.Get((Object)("foroshgah")));
_u.admin = BA.ObjectToString(_m.Get((Object)("admin")));
_u.faal = (int)(BA.ObjectToNumber(_m.Get((Object)("faal"))));
_u.start1 = BA.ObjectToString(_m.Get((Object)("start1")));
_u.start2 = BA.ObjectToString(_m.Get((Object)("start2")));
_u.End1 = BA.ObjectToString(_m.Get((Object)("end1")));
_u.End2 = BA.ObjectToString(_m.Get((Object)("end2")));
_u.faaliat = (int)(BA.ObjectToNumber(_m.Get((Object)("faaliat"))));
_u.showCount = (int)(BA.ObjectToNumber(_m.Get((Object)("showCount"))));
_u.extra_f = (int)(BA.ObjectToNumber(_m.Get((Object)("ex_f"))));
_u.count = (int)(BA.ObjectToNumber(_m.Get((Object)("count"))));
// Each item is added and the whole list is resorted by the current Sort value: jadid by id
// descending, qadim by id ascending, geran by PriceNew descending, arzan by PriceNew ascending,
// porbazdid by showCount descending. A Sort value that matches none of these adds no item.
if (mostCurrent._sorting.GetString("Sort").equals("jadid")) { 
mostCurrent._itemlist.Add((Object)(_u));
mostCurrent._itemlist.SortType("id",anywheresoftware.b4a.keywords.Common.False);
 }else if(mostCurrent._sorting.GetString("Sort").equals("qadim")) { 
mostCurrent._itemlist.Add((Object)(_u));
mostCurrent._itemlist.SortType("id",anywheresoftware.b4a.keywords.Common.True);
 }else if(mostCurrent._sorting.GetString("Sort").equals("geran")) { 
mostCurrent._itemlist.Add((Object)(_u));
mostCurrent._itemlist.SortType("PriceNew",anywheresoftware.b4a.keywords.Common.False);
 }else if(mostCurrent._sorting.GetString("Sort").equals("arzan")) { 
mostCurrent._itemlist.Add((Object)(_u));
mostCurrent._itemlist.SortType("PriceNew",anywheresoftware.b4a.keywords.Common.True);
 }else if(mostCurrent._sorting.GetString("Sort").equals("porbazdid")) { 
mostCurrent._itemlist.Add((Object)(_u));
mostCurrent._itemlist.SortType("showCount",anywheresoftware.b4a.keywords.Common.False);
 };
 }
};
// Refreshing stops after a parsed "salesman" response here, or after a failed request in
// _retrofit_onerror.
mostCurrent._recycler.getAdapter2().NotifyDataSetChanged();
mostCurrent._refresh.setRefreshing(anywheresoftware.b4a.keywords.Common.False);
 break; }
default:
 break;
}
;
return "";
}
/**
 * Opens the single-choice sort dialog with the current Sort preselected. The index order 0
 * porbazdid, 1 jadid, 2 qadim, 3 arzan, 4 geran must match _sortha_singlechoiceitemselected, which
 * the "sortha" prefix routes the choice to.
 */
public static String  _sort_click() throws Exception{
mostCurrent._sortha.Initialize(mostCurrent.activityBA,"sortha");
mostCurrent._sortha.Title(BA.ObjectToCharSequence("مرتب سازی :"));
mostCurrent._sortha.TitleGravity(mostCurrent._sortha.GRAVITY_END);
mostCurrent._sortha.Items((CharSequence[])(new String[]{"پر بازدید ترین ها","تازه ترین ها","قدیمی ترین ها","ارزان ترین ها","گران ترین ها"}));
mostCurrent._sortha.ItemsGravity(mostCurrent._sortha.GRAVITY_END);
if (mostCurrent._sorting.GetString("Sort").equals("porbazdid")) { 
mostCurrent._sortha.ItemsCallbackSingleChoice((int) (0));
 }else if(mostCurrent._sorting.GetString("Sort").equals("jadid")) { 
mostCurrent._sortha.ItemsCallbackSingleChoice((int) (1));
 }else if(mostCurrent._sorting.GetString("Sort").equals("qadim")) { 
mostCurrent._sortha.ItemsCallbackSingleChoice((int) (2));
 }else if(mostCurrent._sorting.GetString("Sort").equals("arzan")) { 
mostCurrent._sortha.ItemsCallbackSingleChoice((int) (3));
 }else if(mostCurrent._sorting.GetString("Sort").equals("geran")) { 
mostCurrent._sortha.ItemsCallbackSingleChoice((int) (4));
 };
mostCurrent._sortha.Show();
return "";
}
/**
 * Saves the chosen Sort, clears the list and requests it again, then sets typesort to "dasti" so
 * the choice lasts until the next pause. NotifyDataSetChanged here shows the empty list, and the
 * sorted items appear when the reply arrives.
 */
public static String  _sortha_singlechoiceitemselected(de.amberhome.materialdialogs.MaterialDialogWrapper _dialog,int _index,String _item) throws Exception{
if (_index==0) { 
mostCurrent._sorting.SetString("Sort","porbazdid");
mostCurrent._itemlist.Clear();
_downlaod_al();
mostCurrent._recycler.getAdapter2().NotifyDataSetChanged();
mostCurrent._sorting.SetString("typesort","dasti");
 }else if(_index==1) { 
mostCurrent._sorting.SetString("Sort","jadid");
mostCurrent._itemlist.Clear();
_downlaod_al();
mostCurrent._recycler.getAdapter2().NotifyDataSetChanged();
mostCurrent._sorting.SetString("typesort","dasti");
 }else if(_index==2) { 
mostCurrent._sorting.SetString("Sort","qadim");
mostCurrent._itemlist.Clear();
_downlaod_al();
mostCurrent._recycler.getAdapter2().NotifyDataSetChanged();
mostCurrent._sorting.SetString("typesort","dasti");
 }else if(_index==3) { 
mostCurrent._sorting.SetString("Sort","arzan");
mostCurrent._itemlist.Clear();
_downlaod_al();
mostCurrent._recycler.getAdapter2().NotifyDataSetChanged();
mostCurrent._sorting.SetString("typesort","dasti");
 }else if(_index==4) { 
mostCurrent._sorting.SetString("Sort","geran");
mostCurrent._itemlist.Clear();
_downlaod_al();
mostCurrent._recycler.getAdapter2().NotifyDataSetChanged();
mostCurrent._sorting.SetString("typesort","dasti");
 };
return "";
}
}
