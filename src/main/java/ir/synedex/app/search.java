/*
 * Runs a product search screen: it posts the query, a stock flag and a price range to a server,
 * turns the returned JSON array into _searchpostdata rows, sorts them by a stored sort choice and
 * shows them in a recycler list with a buy button on each card. Android lifecycle callbacks reach
 * the B4A event subs through processBA, which is built once per process, while activityBA is
 * rebuilt for each instance after its first layout. Most state is static and shared. The filter
 * fields _mins, _maxs, _mojoodi and _typ feed every request, and the product fields copied from a
 * tapped card feed the cart dialog and its database insert. The preferences Sort, Search, typesort
 * and mjdchk carry choices between requests and restarts. A purchase runs btnshop_click, which
 * checks the opening hours and the stock flag, and then the dialog events add_customviewready,
 * btn_add_click or btn_min_click, and add_buttonpressed.
 */
package ir.synedex.app;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class search extends AppCompatActivity implements B4AActivity{
	public static final boolean includeTitle = true;
	 /**
	  * Set by WaitForLayout once the root layout has a non-zero width. Each onCreate resets it, so
	  * every new instance waits for its own layout before afterFirstLayout runs.
	  */
	 static boolean afterFirstLayout;
    /**
     * True only until the first activity_create of the process has been raised, and passed to that
     * sub as its first-time flag. Later instances in the same process receive false.
     */
    static boolean isFirst = true;
    /**
     * When true, onPause still raises activity_pause but leaves processBA unpaused and mostCurrent
     * set, so the instance stays current.
     */
    public static boolean dontPause;
    /**
     * The instance whose wrappers the static event subs use. onCreate and onResume set it, and
     * onPause clears it unless dontPause is set. afterFirstLayout and ResumeMessage compare
     * against it to drop work for replaced instances.
     */
    public static search mostCurrent;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it
     * if it is still alive and is not the new instance, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
	private static boolean processGlobalsRun = false;
	ActivityWrapper _activity;
	/**
	 * Built by the first onCreate of the process and reused by later instances. It raises the
	 * event subs, runs hooks and tracks the paused state across instances.
	 */
	public static BA processBA;
	BALayout layout;
	/**
	 * Per-instance context that stays null until afterFirstLayout creates it. onResume uses that
	 * null to tell a first start, still waiting for layout, from a later resume.
	 */
	BA activityBA;
    /**
     * Filled by addMenuItem and turned into real menu entries in onCreateOptionsMenu. It stays
     * null when no item was added, and the menu then reports nothing to show.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	/**
	 * _prices, _postidd, _tittle, _img and _salesman, together with _actives, _admin, _oldprice
	 * and _count, hold the card last tapped in btnshop_click. The dialog subs and
	 * add_buttonpressed read them later, so they describe a single product at a time.
	 */
	public static String _prices = "";
	public static int _postidd = 0;
	public static String _tittle = "";
	public static String _img = "";
	public static String _salesman = "";
	/**
	 * Tab colours for the bottom labels, copied from cod in _globals and applied by
	 * _setactivebuttoncolor.
	 */
	public static int _active_color = 0;
	public static int _inactive_color = 0;
	/**
	 * Filled by add_buttonpressed from the admins table and written into the cart row.
	 */
	public static String _token = "";
	public static int _actives = 0;
	public static String _admin = "";
	public static int _oldprice = 0;
	/**
	 * Price range sent as min and max. activity_create sets 0 and 200000, and
	 * _rangebar_onrangebarchange replaces both when a pin moves.
	 */
	public static int _mins = 0;
	public static int _maxs = 0;
	/**
	 * _mojoodi (1 or 0) and _typ (mojood or all) always change together from the mjdchk
	 * preference, and both are sent with each request.
	 */
	public static int _mojoodi = 0;
	public static String _typ = "";
	/**
	 * Stock of the tapped card. btn_add_click caps the dialog count at this value, and it is also
	 * stored in the cart row.
	 */
	public static int _count = 0;
    /**
     * Cached result of subExists for activity_keypress, looked up on the first key press. Null
     * means it has not been checked yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	public main _main;
	public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui;
	public ir.sylavio.retrofitglide.Amir_Glide _glide;
	public de.donmanfred.IconButtonWrapper _btnfilter;
	public de.donmanfred.IconButtonWrapper _btnsort;
	public anywheresoftware.b4a.objects.PanelWrapper _pnlsorting;
	/**
	 * Preference store holding Sort, typesort, Search and mjdchk. It is read on each request and
	 * each create, so its values outlive this screen.
	 */
	public anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager _sorting;
	/**
	 * Dialog builder for the sort choice. Its events use the sortha prefix and land in
	 * _sortha_singlechoiceitemselected.
	 */
	public de.amberhome.materialdialogs.MaterialDialogBuilderWrapper _sortha;
	/**
	 * Price range bar inside the filter panel. It is configured in activity_create and reports
	 * through _rangebar_onrangebarchange.
	 */
	public de.donmanfred.RangeBarWrapper _rb;
	public anywheresoftware.b4a.objects.PanelWrapper _pnlfilter;
	public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _mojood;
	public anywheresoftware.b4a.objects.LabelWrapper _az;
	public anywheresoftware.b4a.objects.LabelWrapper _ta;
	public com.sylavio.rv.Amir_RecyclerView _lv;
	/**
	 * Backing list of _searchpostdata rows for the recycler adapter. The item count and the
	 * binding both index into it by position, so it is cleared before each new request.
	 */
	public anywheresoftware.b4a.objects.collections.List _itemlist;
	public sylavio.retrofit.Retrofit _retrofit;
	public anywheresoftware.b4a.objects.LabelWrapper _button1;
	public anywheresoftware.b4a.objects.LabelWrapper _button2;
	public anywheresoftware.b4a.objects.LabelWrapper _button3;
	public anywheresoftware.b4a.objects.LabelWrapper _button4;
	public anywheresoftware.b4a.objects.LabelWrapper _button5;
	public com.telvirix.floatingsearchview.Wrapper _fsv;
	/**
	 * Scratch wrapper that _createlabel overwrites for each label it styles.
	 */
	public anywheresoftware.b4a.objects.B4XViewWrapper _xlbl;
	public b4a.example.dateutils _dateutils;
	public firspage _firspage;
	public profile _profile;
	public anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager _profileset;
	public payments _payments;
	public cod _cod;
	public fav _fav;
	/**
	 * Builder for the add-to-cart dialog. Its events use the add prefix, which routes them to
	 * add_customviewready and add_buttonpressed.
	 */
	public de.amberhome.materialdialogs.MaterialDialogBuilderWrapper _bask;
	/**
	 * Count and total labels loaded from the add layout into the dialog. They exist only while
	 * that dialog's custom view is loaded.
	 */
	public anywheresoftware.b4a.objects.LabelWrapper _et_count;
	public anywheresoftware.b4a.objects.LabelWrapper _lbl_price;
	public editprofile _editprofile;
	public allpost _allpost;
	public cart _cart;
	public aboute _aboute;
	public badger _badgemes;
	public badger _badge;
	public factordetail _factordetail;
	public firebasemessaging _firebasemessaging;
	public prepayment1 _prepayment1;
	public regester _regester;
	public rules _rules;
	public salesmans _salesmans;
	public showbycatagory _showbycatagory;
	public showkala _showkala;
	public starter _starter;
	/**
	 * This holds one search result. Fields are filled from the JSON keys in retrofit_onnext.
	 * The new price is a number, so that the list sorts by it. The old price and opening hours stay as strings.
	 */
	public static class _searchpostdata{
		/**
		 * Set by Initialize. retrofit_onnext calls Initialize on every row before filling it.
		 */
		public boolean IsInitialized;
		public int id;
		public String title;
		/**
		 * Sort key for the arzan and geran orders in retrofit_onnext, and the number shown as the
		 * price.
		 */
		public int newprice;
		public String icon;
		/**
		 * Sort key for the porbazdid order, read from the showCount JSON key.
		 */
		public int showCount;
		/**
		 * Read from ex_f. A value above zero hides the card's button in _lv_onbindviewholder, and
		 * zero shows it.
		 */
		public int extra_f;
		public int count;
		/**
		 * 1 shows green prices and the struck-through old price. Any other value shows the red
		 * unavailable text in place of the price.
		 */
		public int active;
		public String oldprice;
		/**
		 * 1 sends btnshop_click into its shop checks. Any other value blocks adding to the cart
		 * with a toast.
		 */
		public int faal;
		public String sal;
		public String admin;
		/**
		 * start1, start2, End1 and End2 are two opening windows. btnshop_click reads characters
		 * 0-1 as the hour and 3-4 as the minutes, so they must be zero-padded HH:MM strings.
		 */
		public String start1;
		public String start2;
		public String End1;
		public String End2;
		/**
		 * 24 makes btnshop_click skip the opening-hours check and decide on the stock flag alone.
		 */
		public int faaliat;
		/**
		 * Resets every field to zero or an empty string and marks the row initialized.
		 */
		public void Initialize() {
			IsInitialized = true;
			id = 0;
			title = "";
			newprice = 0;
			icon = "";
			showCount = 0;
			extra_f = 0;
			count = 0;
			active = 0;
			oldprice = "";
			faal = 0;
			sal = "";
			admin = "";
			start1 = "";
			start2 = "";
			End1 = "";
			End2 = "";
			faaliat = 0;
		}
		@Override
		public String toString() {
			// Delegates to BA.TypeToString, which builds a text form of the fields.
			return BA.TypeToString(this, false);
		}
	}
	/**
	 * Looks up the initializeProcessGlobals method of the main class under the app package and
	 * calls it statically. Any lookup or invocation failure is rethrown unchecked, so it surfaces
	 * from afterFirstLayout, which calls this method.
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
        // Set before any other step so WaitForLayout and afterFirstLayout can tell that this
        // instance is the current one.
        mostCurrent = this;
        // Only the first instance of the process builds processBA, loads its table of event subs
        // and records the device scale. Later instances reuse them and instead finish an earlier
        // instance that is still alive.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "ir.synedex.app", "ir.synedex.app.search");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (search).");
				p.finish();
			}
		}
        // Kept paused until afterFirstLayout has run activity_create and unpauses it.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Drops the activity context of an older instance until afterFirstLayout publishes the new
        // one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Cleared so that WaitForLayout runs afterFirstLayout again for this instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is posted only when the starter helper returns true. Otherwise this
        // method does not post it.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout reports a width, then copies the measured size into
	 * its layout params and runs afterFirstLayout once. It stops without action when layout has
	 * already been handled or no instance is current.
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
			// Pins the layout params to the measured height and width before any child views are
			// added.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Returns when a newer instance replaced this one during the layout wait.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		// The activity context is bound to this layout and to the shared processBA. Only a weak
		// reference to it is published on processBA.
		activityBA = new BA(this, layout, processBA, "ir.synedex.app", "ir.synedex.app.search");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the view id counter before this instance creates its views.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        
        // In shell mode the create event is also raised for the shell runtime, and the wrapper is
        // then reinitialized for it.
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "ir.synedex.app.search", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run first, then _globals, then activity_create. The order matters
        // because activity_create initializes wrappers that _globals has just allocated.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (search) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Flipped after the first create, so every later instance passes false.
		isFirst = false;
		// When running activity_create replaced mostCurrent, this stale instance skips the resume
		// step.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (search) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Asks the framework through reflection to rebuild the options menu, so items added during
        // activity_create are shown. Failures are only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	 public void addMenuItem(B4AMenuItem item) {
		// The list is created lazily, and items keep their insertion order as the menu order.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled on the action bar only when an
            // activity_actionbarhomeclick sub exists. Reflection failures are printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over menu creation completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        if (menuItems == null)
			return false;
        // Each entry's click raises the lower-cased event name plus _click. The 1 passed to
        // setShowAsAction is MenuItem.SHOW_AS_ACTION_IF_ROOM, used only for items marked addToBar.
        for (B4AMenuItem bmi : menuItems) {
            android.view.MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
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
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
	 // The action bar home button raises activity_actionbarhomeclick and consumes the click. Other
	 // items fall through to the default handling.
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
    // The hook can change the menu, and returning true keeps the menu visible.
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
       // The focus event is raised only when its sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName; 
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// Raises the event with the item title as the sender and always reports the click as
			// handled.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return search.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
	    // A hook may consume the key first. With an activity_keypress sub, back on API 18 and
	    // above is consumed at once and handled on a later handler pass, while other keys are
	    // handled inline. The default handling runs only when no sub exists or the sub returns
	    // false for a key other than back.
	    if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
	        return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            if (keyCode == android.view.KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hkd = new HandleKeyDelayed();
                hkd.kc = keyCode;
                BA.handler.post(hkd);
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
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// A null or true result means the sub consumed the key. A false result finishes the
			// activity for back, and for any other key it lets the default handling run.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
				return true;
			else if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {	        
        // Same rule as key down for activity_keyup, but without the deferred path for back.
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
		// Stores the new intent so that later getIntent calls see it.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Before afterFirstLayout there is no activity wrapper, so nothing is raised.
        if (_activity == null)
            return;
        // An instance that has already been replaced does nothing when it pauses late.
        if (this != mostCurrent)
			return;
		// Closes any open message box before the pause event.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (search) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (search) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Only a real pause clears mostCurrent and marks processBA paused. With dontPause the
        // instance stays current.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A paused instance that is not finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared so that no later onCreate tries to finish a destroyed instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // Becomes current again before the posted resume message checks it.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the instance weakly and raises activity_resume only if that instance is still current
     * when the message runs. A pause or a replacement before the post runs drops the event.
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
            BA.LogInfo("** Activity (search) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// Passes the result to processBA for any waiting callback. The hook receives only the two
		// codes, not the intent data.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals sub, which allocates this screen's wrappers and resets its static fields.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult event per permission, pairing it with true when its
        // grant result is 0, the value of PackageManager.PERMISSION_GRANTED. grantResults is read
        // at the same index as permissions.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }
	// keeps text size independent of the system font scale
	@Override
	protected void attachBaseContext(Context context) {
		super.attachBaseContext(context);
		Configuration configuration = new Configuration(context.getResources().getConfiguration());
		configuration.fontScale = 1.0f;
		applyOverrideConfiguration(configuration);
	}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Builds the whole screen in code after loading the search layout: a hidden full-screen filter
 * panel, a bottom bar of five icon labels, the sort and filter bar, the recycler list and the HTTP
 * client. It sends no request, so the list stays empty until the user searches, confirms a filter
 * or picks a sort.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _panel99 = null;
anywheresoftware.b4a.objects.LabelWrapper _filterhint = null;
anywheresoftware.b4a.objects.LabelWrapper _pricelbl = null;
anywheresoftware.b4a.objects.ButtonWrapper _confirm = null;
sylavio.retrofit.Builder _builder = null;
com.sylavio.rv.Amir_RVAdapter _rv = null;
mostCurrent._activity.LoadLayout("search",mostCurrent.activityBA);
mostCurrent._pnlsorting.Initialize(mostCurrent.activityBA,"");
_panel99 = new anywheresoftware.b4a.objects.PanelWrapper();
_panel99.Initialize(mostCurrent.activityBA,"");
_panel99.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._pnlfilter.Initialize(mostCurrent.activityBA,"");
_filterhint = new anywheresoftware.b4a.objects.LabelWrapper();
_pricelbl = new anywheresoftware.b4a.objects.LabelWrapper();
_confirm = new anywheresoftware.b4a.objects.ButtonWrapper();
// The checkbox starts from the stored mjdchk flag, and its events use the mj prefix, so changes
// reach _mj_checkedchange.
mostCurrent._mojood.Initialize(mostCurrent.activityBA,"mj");
mostCurrent._mojood.setChecked(mostCurrent._sorting.GetBoolean("mjdchk"));
_pricelbl.Initialize(mostCurrent.activityBA,"");
_pricelbl.Initialize(mostCurrent.activityBA,"");
_filterhint.Initialize(mostCurrent.activityBA,"");
_confirm.Initialize(mostCurrent.activityBA,"confirm");
mostCurrent._az.Initialize(mostCurrent.activityBA,"");
mostCurrent._ta.Initialize(mostCurrent.activityBA,"");
mostCurrent._az.setTypeface((android.graphics.Typeface)(mostCurrent._cod._font.getObject()));
mostCurrent._ta.setTypeface((android.graphics.Typeface)(mostCurrent._cod._font.getObject()));
// The initial range is 0 to 200000 with a tick every 10000, which gives 21 tick positions. Both
// pins start at the ends, so requests sent before any drag cover the whole range.
_mins = (int) (0);
_maxs = (int) (200000);
// Range bar events use the rangebar prefix and arrive in _rangebar_onrangebarchange.
mostCurrent._rb.Initialize(processBA,"rangebar");
mostCurrent._rb.setBarColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._rb.setConnectingLineColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent._rb.setTickColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._rb.setTickStart((float) (_mins));
mostCurrent._rb.setTickEnd((float) (_maxs));
mostCurrent._rb.setTickInterval((float) (10000));
mostCurrent._rb.setPinRadius((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))));
mostCurrent._rb.setTickHeight((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
mostCurrent._rb.setSelectorColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
mostCurrent._rb.setPinColor(anywheresoftware.b4a.keywords.Common.Colors.Magenta);
mostCurrent._rb.setRangePinsByValue((float) (0),(float) (200000));
mostCurrent._az.setText(BA.ObjectToCharSequence(" از "+BA.NumberToString(_mins)+" تومان "));
mostCurrent._ta.setText(BA.ObjectToCharSequence(" تا "+anywheresoftware.b4a.keywords.Common.NumberFormat(_maxs,(int) (0),(int) (0))+" تومان "));
_confirm.setText(BA.ObjectToCharSequence("اعمال فیلتر ها"));
_pricelbl.setText(BA.ObjectToCharSequence("فیلتر قیمت"));
mostCurrent._mojood.setText(BA.ObjectToCharSequence("نمایش کالاهای موجود"));
_filterhint.setText(BA.ObjectToCharSequence("فیلتر های خود را انتخاب کنید"));
_filterhint.setTextSize((float) (18));
_filterhint.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_pricelbl.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._az.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._ta.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_filterhint.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (60),(int) (60),(int) (60)));
_pricelbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (60),(int) (60),(int) (60)));
mostCurrent._az.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (60),(int) (60),(int) (60)));
mostCurrent._ta.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (60),(int) (60),(int) (60)));
// _mojoodi and _typ are set from the same stored flag that the checkbox shows, so the first
// request matches what the panel displays.
if (mostCurrent._sorting.GetBoolean("mjdchk")==anywheresoftware.b4a.keywords.Common.True) { 
_mojoodi = (int) (1);
_typ = "mojood";
 }else {
_mojoodi = (int) (0);
_typ = "all";
 };
// Filter rows stack downward. The checkbox starts at the bottom of the hint, and every later row
// adds a 1% gap. With 7% heights the tops are hint 2%, checkbox 9%, price label 17%, from and to
// labels 25%, range bar 33% and confirm 41% of the screen height.
mostCurrent._pnlfilter.AddView((android.view.View)(_filterhint.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (96),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._pnlfilter.AddView((android.view.View)(mostCurrent._mojood.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),(int) (_filterhint.getTop()+_filterhint.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (96),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._pnlfilter.AddView((android.view.View)(_pricelbl.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),(int) (mostCurrent._mojood.getTop()+mostCurrent._mojood.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (96),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
// The from and to labels share one row, at 1% and 49% of the width, each 47% wide.
mostCurrent._pnlfilter.AddView((android.view.View)(mostCurrent._az.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),(int) (_pricelbl.getTop()+_pricelbl.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (47),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._pnlfilter.AddView((android.view.View)(mostCurrent._ta.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (49),mostCurrent.activityBA),(int) (_pricelbl.getTop()+_pricelbl.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (47),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._pnlfilter.AddView((android.view.View)(mostCurrent._rb.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),(int) (mostCurrent._ta.getTop()+mostCurrent._ta.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (96),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._pnlfilter.AddView((android.view.View)(_confirm.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),(int) (mostCurrent._rb.getTop()+mostCurrent._rb.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (96),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
// The filter panel covers the whole screen. It is hidden further down and brought to the front, so
// btnfilter_click can toggle it over every other view.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlfilter.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._button1.Initialize(mostCurrent.activityBA,"Button1");
// Bottom labels are 10% wide, the first at 8%, each next one 8.5% after the previous right edge:
// lefts at 8%, 26.5%, 45%, 63.5% and 82% of the width. Each label reads the previous one's left
// and width, so this order matters.
_panel99.AddView((android.view.View)(mostCurrent._button1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._button2.Initialize(mostCurrent.activityBA,"Button2");
_panel99.AddView((android.view.View)(mostCurrent._button2.getObject()),(int) (mostCurrent._button1.getLeft()+mostCurrent._button1.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8.5),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._button3.Initialize(mostCurrent.activityBA,"Button3");
_panel99.AddView((android.view.View)(mostCurrent._button3.getObject()),(int) (mostCurrent._button2.getLeft()+mostCurrent._button2.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8.5),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._button4.Initialize(mostCurrent.activityBA,"Button4");
_panel99.AddView((android.view.View)(mostCurrent._button4.getObject()),(int) (mostCurrent._button3.getLeft()+mostCurrent._button3.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8.5),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._button5.Initialize(mostCurrent.activityBA,"Button5");
_panel99.AddView((android.view.View)(mostCurrent._button5.getObject()),(int) (mostCurrent._button4.getLeft()+mostCurrent._button4.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8.5),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
// The bottom bar is 56 dip tall and placed at the bottom edge of the screen.
mostCurrent._activity.AddView((android.view.View)(_panel99.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)));
// Each label gets a Material Icons glyph with an empty caption through _createlabel.
_createlabel(mostCurrent._button1,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe7fd))),"");
_createlabel(mostCurrent._button2,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe8b6))),"");
_createlabel(mostCurrent._button3,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe8cc))),"");
_createlabel(mostCurrent._button4,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe87e))),"");
_createlabel(mostCurrent._button5,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe88a))),"");
// Highlights button2, which stands for this screen.
_button2_click();
mostCurrent._fsv.setQueryTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._fsv.setHintTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
mostCurrent._fsv.setRightActionMode(1);
mostCurrent._fsv.setShowVoiceInput(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._fsv.setVoiceHint("نام کالا را صدا بزنید");
mostCurrent._fsv.setSearchHint("محصول خود را جستوجو کنید...");
mostCurrent._fsv.setTypeFace((android.graphics.Typeface)(mostCurrent._cod._font.getObject()));
// typesort equal to pishfarz means no sort was chosen since the last pause, so Sort is reset to
// jadid, which retrofit_onnext orders by id descending.
if ((mostCurrent._sorting.GetString("typesort")).equals("pishfarz")) { 
mostCurrent._sorting.SetString("Sort","jadid");
 };
// Requests go to search.php relative to cod._basulr, with the connect timeout set here.
_builder = new sylavio.retrofit.Builder();
_builder.Initialize(processBA).baseUrl(mostCurrent._cod._basulr);
_builder.OkHttpTLSCompat().connectTimeout(2000);
mostCurrent._retrofit.Initialize(processBA,_builder);
// The two bar buttons route their clicks to _btnfilter_click and _btnsort_click.
mostCurrent._btnfilter.Initialize(processBA,"btnfilter");
mostCurrent._btnsort.Initialize(processBA,"btnsort");
// The sort and filter bar sits 56 dip below the top and is 56 dip tall, with the sort button at
// 30% and the filter button at 66% of the width.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlsorting.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (98),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)));
mostCurrent._pnlsorting.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._pnlsorting.AddView((android.view.View)(mostCurrent._btnsort.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)));
mostCurrent._pnlsorting.AddView((android.view.View)(mostCurrent._btnfilter.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (66),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)));
mostCurrent._btnfilter.setText("فیلتر ها");
mostCurrent._btnsort.setText("ترتیب بندی");
mostCurrent._btnsort.setIcon(anywheresoftware.b4a.keywords.Common.False,(android.graphics.drawable.Drawable)(mostCurrent._cod._text_tobitmap(mostCurrent.activityBA,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf161))),(float) (20),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (60),(int) (60),(int) (60)),(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getFONTAWESOME()))).getObject()));
mostCurrent._btnfilter.setIcon(anywheresoftware.b4a.keywords.Common.False,(android.graphics.drawable.Drawable)(mostCurrent._cod._text_tobitmap(mostCurrent.activityBA,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf1de))),(float) (25),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (60),(int) (60),(int) (60)),(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getFONTAWESOME()))).getObject()));
mostCurrent._btnsort.setIconPadding(((int)0x0a));
mostCurrent._btnfilter.setIconPadding(((int)0x0a));
mostCurrent._btnsort.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (60),(int) (60),(int) (60)));
mostCurrent._btnfilter.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (60),(int) (60),(int) (60)));
mostCurrent._btnsort.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._btnfilter.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._itemlist.Initialize();
mostCurrent._lv.Initializer(mostCurrent.activityBA,"lv").ListView().Build();
// The list starts 108 dip from the top and is 165 dip shorter than the screen, which leaves room
// for the bars above and the 56 dip bottom bar.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lv.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (108)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (165))));
mostCurrent._lv.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (235),(int) (235),(int) (235)));
_rv = new com.sylavio.rv.Amir_RVAdapter();
// Adapter events use the Lv prefix, so the lv_getitemcount, lv_oncreateviewholder,
// lv_onbindviewholder and lv_onitemclick subs supply the rows.
_rv.Initialize(processBA,"Lv",_rv.LOOP_NEVER);
mostCurrent._lv.setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter)(_rv.getObject()));
mostCurrent._pnlfilter.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._pnlfilter.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The calls to BringToFront run in this order so the filter panel ends above the bottom bar.
_panel99.BringToFront();
mostCurrent._pnlfilter.BringToFront();
// Both badge helpers need the activity context before _activity_resume sets their counts.
mostCurrent._badgemes._initialize(mostCurrent.activityBA);
mostCurrent._badge._initialize(mostCurrent.activityBA);
return "";
}
/**
 * Stores pishfarz on every pause. A sort picked in the dialog stores dasti, so it lasts through
 * resumes, but the next activity_create after a pause resets Sort to jadid.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
mostCurrent._sorting.SetString("typesort","pishfarz");
return "";
}
public static String  _activity_resume() throws Exception{
// Highlights this screen's tab again after returning from another screen.
_button2_click();
try { 
// The cart badge on button3 shows cod._count. The message badge on button1 is set only for a
// stored username, from profile._mesc. Any exception, such as a non-numeric _mesc, is logged and
// skipped so the resume still completes.
mostCurrent._badge._setbadge((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(mostCurrent._button3.getObject()))),mostCurrent._cod._count(mostCurrent.activityBA));
if ((mostCurrent._profileset.GetString("username")).equals("") == false) { 
mostCurrent._badgemes._setbadge((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(mostCurrent._button1.getObject()))),(int) (Double.parseDouble(mostCurrent._profile._mesc)));
 };
 } 
       catch (Exception e14) {
			processBA.setLastException(e14);
anywheresoftware.b4a.keywords.Common.LogImpl("31441802",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),(int) (0));
 };
return "";
}
/**
 * Runs when a button of the add dialog is pressed. The token lookup runs for every button, but
 * only POSITIVE writes to the cart, and the cart badge is refreshed in every case.
 */
public static String  _add_buttonpressed(de.amberhome.materialdialogs.MaterialDialogWrapper _dialog,String _action) throws Exception{
b4a.example.dateutils._period _p = null;
long _time = 0L;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cs = null;
_p = new b4a.example.dateutils._period();
_p.Initialize();
// The timer is the current time plus 6 hours. A press at 10:00 stores the tick count for 16:00 the
// same day.
_p.Hours = (int) (6);
_time = mostCurrent._dateutils._addperiod(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DateTime.getNow(),_p);
_cs = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Looks up the seller token by _admin. The loop keeps the last matching row, and with no match
// _token keeps the value it already held.
_cs = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._firspage._sql.ExecQuery2("SELECT token FROM admins WHERE username=?",new String[]{_admin})));
{
final int step6 = 1;
final int limit6 = (int) (_cs.getRowCount()-1);
for (int _i = (int) (0) ; (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6)) ) {
_cs.setPosition(_i);
_token = _cs.GetString("token");
 }
};
_cs.Close();
if ((_action).equals("POSITIVE")) { 
// Duplicate guard: an existing cart row with the same idd blocks the insert and shows a toast
// instead.
if ((int)(Double.parseDouble(mostCurrent._firspage._sql.ExecQuerySingleResult("SELECT count(*) FROM cart WHERE idd="+BA.NumberToString(_postidd))))<1) { 
// The twelve values follow the column list in order. The count comes from the dialog label, while
// oldprice, active, timer, countall and idd are stored as number strings.
mostCurrent._firspage._sql.ExecNonQuery2("INSERT INTO cart (name,count,img,kalaprice,salesman,admin,token,oldprice,active,timer,countall,idd) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_tittle,mostCurrent._et_count.getText(),_img,_prices,_salesman,_admin,_token,BA.NumberToString(_oldprice),BA.NumberToString(_actives),BA.NumberToString(_time),BA.NumberToString(_count),BA.NumberToString(_postidd)}));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("کالای شما به سبد خرید اضافه گردید"),anywheresoftware.b4a.keywords.Common.False);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("این کالا در سبد خرید شما وجود دارد"),anywheresoftware.b4a.keywords.Common.False);
 };
 };
mostCurrent._badge._setbadge((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(mostCurrent._button3.getObject()))),mostCurrent._cod._count(mostCurrent.activityBA));
return "";
}
public static String  _add_customviewready(de.amberhome.materialdialogs.MaterialDialogWrapper _dialog,anywheresoftware.b4a.objects.PanelWrapper _customview) throws Exception{
// The add layout binds _et_count and _lbl_price. The count restarts at 1, and the price label
// shows one unit's price, so _prices must parse as a number.
_customview.LoadLayout("add",mostCurrent.activityBA);
mostCurrent._et_count.setTextSize((float) (14));
mostCurrent._et_count.setText(BA.ObjectToCharSequence(1));
mostCurrent._lbl_price.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(_prices),(int) (0),(int) (0))+" تومان "));
mostCurrent._lbl_price.setTypeface((android.graphics.Typeface)(mostCurrent._cod._font.getObject()));
mostCurrent._et_count.setTypeface((android.graphics.Typeface)(mostCurrent._cod._font.getObject()));
return "";
}
/**
 * Raises the count by one and recomputes the total as count times _prices. Once the count reaches
 * _count, a toast is shown and the count is pinned to _count. With _count 3 and a price of 50000,
 * going from 2 to 3 shows the toast, and going from 3 to 4 shows it and resets the count to 3 with
 * a total of 150000.
 */
public static String  _btn_add_click() throws Exception{
mostCurrent._et_count.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat((double) (Double.parseDouble(mostCurrent._et_count.getText())+1),(int) (0),(int) (0))));
mostCurrent._lbl_price.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat((double) (Double.parseDouble(mostCurrent._et_count.getText())*Double.parseDouble(_prices)),(int) (0),(int) (0))+" تومان "));
if (Double.parseDouble(mostCurrent._et_count.getText())>_count-1) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("تنها  "+BA.NumberToString(_count)+" عدد در انبار موجود می باشد"),anywheresoftware.b4a.keywords.Common.False);
 };
if (Double.parseDouble(mostCurrent._et_count.getText())>_count-1) { 
mostCurrent._et_count.setText(BA.ObjectToCharSequence(_count));
mostCurrent._lbl_price.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat((double) (Double.parseDouble(mostCurrent._et_count.getText())*Double.parseDouble(_prices)),(int) (0),(int) (0))+"تومان"));
 };
return "";
}
public static String  _btn_min_click() throws Exception{
// The count never drops below 1, because values under 2 return without any change.
if (Double.parseDouble(mostCurrent._et_count.getText())<2) { 
if (true) return "";};
mostCurrent._et_count.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat((double) (Double.parseDouble(mostCurrent._et_count.getText())-1),(int) (0),(int) (0))));
mostCurrent._lbl_price.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat((double) (Double.parseDouble(mostCurrent._et_count.getText())*Double.parseDouble(_prices)),(int) (0),(int) (0))+" تومان "));
return "";
}
/**
 * Toggles the full-screen filter panel. The panel hides again when the confirm button is pressed.
 */
public static String  _btnfilter_click() throws Exception{
if (mostCurrent._pnlfilter.getVisible()) { 
mostCurrent._pnlfilter.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._pnlfilter.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Copies the tapped button's tag list, written by _lv_onbindviewholder, into the shared static
 * product fields, then decides whether the add dialog may open, using faal, faaliat, the opening
 * windows, the current time from firspage._nowtime and the stock flag.
 */
public static String  _btnshop_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _bt = null;
anywheresoftware.b4a.objects.collections.List _l = null;
int _faal = 0;
String _start1 = "";
String _start2 = "";
String _end1 = "";
String _end2 = "";
int _faaliat = 0;
String _s1 = "";
String _s2 = "";
int _nowtimein = 0;
int _nowtime = 0;
int _start22 = 0;
int _start11 = 0;
int _end11 = 0;
int _end22 = 0;
_bt = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_bt = (anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))));
_l = new anywheresoftware.b4a.objects.collections.List();
_l = (anywheresoftware.b4a.objects.collections.List)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_bt.getTag())));
// Tag indexes: 0 id, 1 icon, 2 newprice, 3 title, 4 sal, 5 active, 6 admin, 7 oldprice, 8 faal, 9
// to 12 start1, start2, End1, End2, 13 faaliat, 14 count. An order change in the binding needs the
// same change here.
_postidd = (int)(BA.ObjectToNumber(_l.Get((int) (0))));
_img = BA.ObjectToString(_l.Get((int) (1)));
_prices = BA.ObjectToString(_l.Get((int) (2)));
_tittle = BA.ObjectToString(_l.Get((int) (3)));
_salesman = BA.ObjectToString(_l.Get((int) (4)));
_actives = (int)(BA.ObjectToNumber(_l.Get((int) (5))));
_admin = BA.ObjectToString(_l.Get((int) (6)));
_oldprice = (int)(BA.ObjectToNumber(_l.Get((int) (7))));
_faal = (int)(BA.ObjectToNumber(_l.Get((int) (8))));
_start1 = BA.ObjectToString(_l.Get((int) (9)));
_start2 = BA.ObjectToString(_l.Get((int) (10)));
_end1 = BA.ObjectToString(_l.Get((int) (11)));
_end2 = BA.ObjectToString(_l.Get((int) (12)));
_faaliat = (int)(BA.ObjectToNumber(_l.Get((int) (13))));
_count = (int)(BA.ObjectToNumber(_l.Get((int) (14))));
// _s1 and _s2 join a start and an end, as in 08:00_12:00, so characters 0-1 hold the start hour
// and 6-7 the end hour. They also form the hours text of the closed-shop toast.
_s1 = _start1+"_"+_end1;
_s2 = _start2+"_"+_end2;
// faal other than 1 blocks the purchase, and faaliat 24 skips the hour check and goes straight to
// the stock test.
if (_faal==1) { 
if (_faaliat!=24) { 
 // current time and opening hours as minutes since midnight
if (mostCurrent._firspage._nowtime.length()==5) { 
_nowtimein = (int) ((Double.parseDouble(mostCurrent._firspage._nowtime.substring((int) (0),(int) (2)))*60)+Double.parseDouble(mostCurrent._firspage._nowtime.substring((int) (3),(int) (5))));
_nowtime = (int) (Double.parseDouble(mostCurrent._firspage._nowtime.substring((int) (0),(int) (2))));
 }else {
_nowtimein = (int) ((Double.parseDouble(mostCurrent._firspage._nowtime.substring((int) (0),(int) (1)))*60)+Double.parseDouble(mostCurrent._firspage._nowtime.substring((int) (2),(int) (4))));
_nowtime = (int) (Double.parseDouble(mostCurrent._firspage._nowtime.substring((int) (0),(int) (1))));
 };
// Each window bound becomes minutes since midnight. For example, 14:30 gives 14*60+30 = 870.
_start11 = (int) ((Double.parseDouble(_start1.substring((int) (0),(int) (2)))*60)+Double.parseDouble(_start1.substring((int) (3),(int) (5))));
_start22 = (int) ((Double.parseDouble(_start2.substring((int) (0),(int) (2)))*60)+Double.parseDouble(_start2.substring((int) (3),(int) (5))));
_end11 = (int) ((Double.parseDouble(_end1.substring((int) (0),(int) (2)))*60)+Double.parseDouble(_end1.substring((int) (3),(int) (5))));
_end22 = (int) ((Double.parseDouble(_end2.substring((int) (0),(int) (2)))*60)+Double.parseDouble(_end2.substring((int) (3),(int) (5))));
// The second window is tried first, by whole hour. Hour 15 against 14:00_20:00 passes, since 15 >
// 13 and 15 < 21. When the hour passes, the minute test alone decides, and the first window is not
// consulted.
if (_nowtime>Double.parseDouble(_s2.substring((int) (0),(int) (2)))-1 && _nowtime<Double.parseDouble(_s2.substring((int) (6),(int) (8)))+1) { 
// Now must lie strictly inside the window, or start, end and now must all be equal. For example,
// 15:10 is 910, which lies inside 840 to 1200.
if ((_start22<_nowtimein && _end22>_nowtimein) || (_start22==_nowtimein && _end22==_nowtimein)) { 
// Active 1 opens the add dialog, whose custom view is loaded in add_customviewready. Active 0
// shows a toast, and any other value does nothing.
if (_actives==1) { 
mostCurrent._bask.Initialize(mostCurrent.activityBA,"add");
mostCurrent._bask.PositiveText(BA.ObjectToCharSequence("ثبت")).NegativeText(BA.ObjectToCharSequence("بیخیال"));
mostCurrent._bask.CustomView(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._bask.Show();
 }else if(_actives==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("این محصول موجود نمیباشد"),anywheresoftware.b4a.keywords.Common.False);
 };
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("در حال حاضر این فروشگاه تعطیل میباشد. ساعات کاری این فروشگاه از ساعت "+_s1+" تا "+_s2+" میباشد "),anywheresoftware.b4a.keywords.Common.True);
 };
 }else if(_nowtime>Double.parseDouble(_s1.substring((int) (0),(int) (2)))-1 && _nowtime<Double.parseDouble(_s1.substring((int) (6),(int) (8)))+1) { 
if ((_start11<_nowtimein && _end11>_nowtimein) || (_start11==_nowtimein && _end11==_nowtimein)) { 
if (_actives==1) { 
mostCurrent._bask.Initialize(mostCurrent.activityBA,"add");
mostCurrent._bask.PositiveText(BA.ObjectToCharSequence("ثبت")).NegativeText(BA.ObjectToCharSequence("بیخیال"));
mostCurrent._bask.CustomView(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._bask.Show();
 }else if(_actives==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("این محصول موجود نمیباشد"),anywheresoftware.b4a.keywords.Common.False);
 };
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("در حال حاضر این فروشگاه تعطیل میباشد. ساعات کاری این فروشگاه از ساعت "+_s1+" تا "+_s2+" میباشد "),anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
// An hour in neither window shows the closed toast, which lists both windows.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("در حال حاضر این فروشگاه تعطیل میباشد. ساعات کاری این فروشگاه از ساعت "+_s1+" تا "+_s2+" میباشد "),anywheresoftware.b4a.keywords.Common.True);
 };
 }else if(_actives==1) { 
mostCurrent._bask.Initialize(mostCurrent.activityBA,"add");
mostCurrent._bask.PositiveText(BA.ObjectToCharSequence("ثبت")).NegativeText(BA.ObjectToCharSequence("بیخیال"));
mostCurrent._bask.CustomView(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._bask.Show();
 }else if(_actives==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("این محصول موجود نمیباشد"),anywheresoftware.b4a.keywords.Common.False);
 };
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("در حال حاضر امکان خرید از این فروشگاه وجود ندارد"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Preselects the dialog item that matches the stored Sort, and an unknown value leaves none
 * selected. The item order 0 to 4 must match the indexes that _sortha_singlechoiceitemselected
 * maps back to porbazdid, jadid, qadim, arzan and geran.
 */
public static String  _btnsort_click() throws Exception{
mostCurrent._sortha.Initialize(mostCurrent.activityBA,"sortha");
mostCurrent._sortha.Title(BA.ObjectToCharSequence("مرتب سازی :"));
mostCurrent._sortha.TitleGravity(mostCurrent._sortha.GRAVITY_END);
mostCurrent._sortha.Items((CharSequence[])(new String[]{"پر بازدید ترین ها","تازه ترین ها","قدیمی ترین ها","ارزان ترین ها","گران ترین ها"}));
mostCurrent._sortha.ItemsGravity(mostCurrent._sortha.GRAVITY_END);
if ((mostCurrent._sorting.GetString("Sort")).equals("porbazdid")) { 
mostCurrent._sortha.ItemsCallbackSingleChoice((int) (0));
 }else if((mostCurrent._sorting.GetString("Sort")).equals("jadid")) { 
mostCurrent._sortha.ItemsCallbackSingleChoice((int) (1));
 }else if((mostCurrent._sorting.GetString("Sort")).equals("qadim")) { 
mostCurrent._sortha.ItemsCallbackSingleChoice((int) (2));
 }else if((mostCurrent._sorting.GetString("Sort")).equals("arzan")) { 
mostCurrent._sortha.ItemsCallbackSingleChoice((int) (3));
 }else if((mostCurrent._sorting.GetString("Sort")).equals("geran")) { 
mostCurrent._sortha.ItemsCallbackSingleChoice((int) (4));
 };
mostCurrent._sortha.Show();
return "";
}
/**
 * A stored username leads to profile, but only with network. Without a username the screen goes to
 * regester with no network check. Both paths finish this screen before starting the next one.
 */
public static String  _button1_click() throws Exception{
_setactivebuttoncolor(mostCurrent._button1);
if ((mostCurrent._profileset.GetString("username")).equals("") == false) { 
if (mostCurrent._cod._checknetwork(mostCurrent.activityBA)) { 
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._profile.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("لطفا تنظیمات اینترنت خود را چک کنید"),anywheresoftware.b4a.keywords.Common.False);
 };
 }else {
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._regester.getObject()));
 };
return "";
}
/**
 * Only highlights this screen's own tab, so there is nothing to open.
 */
public static String  _button2_click() throws Exception{
_setactivebuttoncolor(mostCurrent._button2);
return "";
}
/**
 * Needs network, then finishes this screen and calls cod._cart. Without network only a toast is
 * shown.
 */
public static String  _button3_click() throws Exception{
_setactivebuttoncolor(mostCurrent._button3);
if (mostCurrent._cod._checknetwork(mostCurrent.activityBA)) { 
mostCurrent._activity.Finish();
mostCurrent._cod._cart(mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("لطفا تنظیمات اینترنت خود را چک کنید"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Without a stored username a toast is shown and the screen goes to regester. With one, fav opens
 * only when there is network.
 */
public static String  _button4_click() throws Exception{
_setactivebuttoncolor(mostCurrent._button4);
if ((mostCurrent._profileset.GetString("username")).equals("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("برای استفاده از این ویژگی باید ثبت نام کنید و یا با نام کابری خود وارد شوید"),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._regester.getObject()));
 }else {
if (mostCurrent._cod._checknetwork(mostCurrent.activityBA)) { 
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._fav.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("لطفا تنظیمات اینترنت خود را چک کنید"),anywheresoftware.b4a.keywords.Common.False);
 };
 };
return "";
}
/**
 * Needs network, then finishes this screen and starts firspage.
 */
public static String  _button5_click() throws Exception{
_setactivebuttoncolor(mostCurrent._button5);
if (mostCurrent._cod._checknetwork(mostCurrent.activityBA)) { 
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._firspage.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("لطفا تنظیمات اینترنت خود را چک کنید"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Applies the filter panel. It clears the list, resends the last submitted query from the Search
 * preference with the current _typ, price range and _mojoodi, then hides the panel. Unlike
 * _fsv_onsearchtextsubmit it neither checks the network nor shows the progress spinner.
 */
public static String  _confirm_click() throws Exception{
mostCurrent._itemlist.Clear();
_download_oo();
mostCurrent._lv.getAdapter2().NotifyDataSetChanged();
mostCurrent._pnlfilter.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._sorting.GetBoolean("mjdchk")==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.LogImpl("32293768","on",(int) (0));
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("32293770","off",(int) (0));
 };
return "";
}
/**
 * Builds a two-line centred text: the icon glyph in Material Icons at size 26, then _text at size
 * 14 on the next line. PopAll closes the styles left open. The shared _xlbl is replaced on every
 * call.
 */
public static String  _createlabel(anywheresoftware.b4a.objects.LabelWrapper _lbl,String _icon,String _text) throws Exception{
anywheresoftware.b4a.objects.CSBuilder _csb = null;
_csb = new anywheresoftware.b4a.objects.CSBuilder();
_csb.Initialize().Typeface(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getMATERIALICONS()).Size((int) (26)).Append(BA.ObjectToCharSequence(_icon)).Pop().Append(BA.ObjectToCharSequence("\n")).Size((int) (14)).Append(BA.ObjectToCharSequence(_text)).Alignment(BA.getEnumFromString(android.text.Layout.Alignment.class,"ALIGN_CENTER")).PopAll();
mostCurrent._xlbl = (anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(_lbl.getObject())));
mostCurrent._xlbl.setText(BA.ObjectToCharSequence(_csb.getObject()));
mostCurrent._xlbl.setTextColor(mostCurrent._xui.Color_RGB((int) (105),(int) (105),(int) (105)));
return "";
}
/**
 * Posts to search.php with the stored Search string, not the current text of the search box. The
 * Catagory sender value routes the reply through _retrofit_onnext.
 */
public static String  _download_oo() throws Exception{
mostCurrent._retrofit.Sender = "Catagory";
mostCurrent._retrofit.Post("retrofit","search.php",(java.util.Map)(anywheresoftware.b4a.keywords.Common.createMap(new Object[]{"type",_typ,"search",mostCurrent._sorting.GetString("Search"),"min",_mins,"max",_maxs,"mojood",_mojoodi}).getObject()));
return "";
}
public static String  _fsv_onsearchtextsubmit(String _query) throws Exception{
// The list is cleared even when there is no network.
mostCurrent._itemlist.Clear();
mostCurrent._lv.getAdapter2().NotifyDataSetChanged();
if (mostCurrent._cod._checknetwork(mostCurrent.activityBA)) { 
mostCurrent._retrofit.Sender = "Catagory";
mostCurrent._retrofit.Post("retrofit","search.php",(java.util.Map)(anywheresoftware.b4a.keywords.Common.createMap(new Object[]{"type",_typ,"search",_query,"min",_mins,"max",_maxs,"mojood",_mojoodi}).getObject()));
// Saves the query as Search, so later filter and sort requests repeat it.
mostCurrent._sorting.SetString("Search",_query);
// The spinner is hidden again in _retrofit_onnext or _retrofit_onerror.
mostCurrent._fsv.showProgress();
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("لطفا تنظیمات اینترنت خود را چک کنید"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * No live suggestions: only a submitted query sends a request.
 */
public static String  _fsv_querychanged(String _s) throws Exception{
return "";
}
/**
 * Allocates fresh wrappers and resets the shared static fields for each new instance.
 * afterFirstLayout raises it before activity_create, which then initializes these wrappers.
 */
public static String  _globals() throws Exception{
mostCurrent._lv = new com.sylavio.rv.Amir_RecyclerView();
mostCurrent._itemlist = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._retrofit = new sylavio.retrofit.Retrofit();
mostCurrent._glide = new ir.sylavio.retrofitglide.Amir_Glide();
mostCurrent._fsv = new com.telvirix.floatingsearchview.Wrapper();
mostCurrent._et_count = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_price = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._bask = new de.amberhome.materialdialogs.MaterialDialogBuilderWrapper();
mostCurrent._et_count = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_price = new anywheresoftware.b4a.objects.LabelWrapper();
_prices = "";
_postidd = 0;
_tittle = "";
_img = "";
_salesman = "";
mostCurrent._xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
mostCurrent._xlbl = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._button1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._button2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._button3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._button4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._button5 = new anywheresoftware.b4a.objects.LabelWrapper();
// Tab colours are copied from cod here, so a later change to cod's colours shows only after the
// next create.
_active_color = mostCurrent._cod._ac;
_inactive_color = mostCurrent._cod._inac;
mostCurrent._profileset = new anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager();
_token = "";
_actives = 0;
_admin = "";
_oldprice = 0;
mostCurrent._btnfilter = new de.donmanfred.IconButtonWrapper();
mostCurrent._btnsort = new de.donmanfred.IconButtonWrapper();
mostCurrent._pnlsorting = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._sorting = new anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager();
mostCurrent._sortha = new de.amberhome.materialdialogs.MaterialDialogBuilderWrapper();
mostCurrent._rb = new de.donmanfred.RangeBarWrapper();
mostCurrent._pnlfilter = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._mojood = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_mins = 0;
_maxs = 0;
mostCurrent._az = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._ta = new anywheresoftware.b4a.objects.LabelWrapper();
_mojoodi = 0;
_typ = "";
_count = 0;
mostCurrent._badgemes = new badger();
mostCurrent._badge = new badger();
return "";
}
/**
 * Returns the list size, so every change to _itemlist must be followed by NotifyDataSetChanged to
 * keep the adapter in step.
 */
public static int  _lv_getitemcount() throws Exception{
if (true) return mostCurrent._itemlist.getSize();
return 0;
}
public static String  _lv_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _holder,int _position) throws Exception{
_searchpostdata _item = null;
int _numacti = 0;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.LabelWrapper _pricelabel = null;
anywheresoftware.b4a.objects.LabelWrapper _tittle = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgs = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _b = null;
ir.sylavio.retrofitglide.Amir_GlideTransformation _gt = null;
anywheresoftware.b4a.objects.ButtonWrapper _bt = null;
anywheresoftware.b4a.objects.collections.List _l = null;
anywheresoftware.b4a.objects.LabelWrapper _oldprices = null;
String _oldprice = "";
anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString _rs = null;
// The position indexes _itemlist directly, and each element is a _searchpostdata added by
// _retrofit_onnext.
_item = (_searchpostdata)mostCurrent._itemlist.Get(_position);
_numacti = _item.active;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
// Child indexes follow the AddView order in _lv_oncreateviewholder: 0 price, 1 title, 2 image, 3
// old price, 4 button.
_pnl = (anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_holder.GetView((int) (0)).getObject())));
_pricelabel = new anywheresoftware.b4a.objects.LabelWrapper();
_pricelabel = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_pnl.GetView((int) (0)).getObject())));
_pricelabel.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(_item.newprice,(int) (0),(int) (0))+"تومان"));
mostCurrent._cod._fittolabelsize(mostCurrent.activityBA,_pricelabel);
_pricelabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
_pricelabel.setTextSize((float) (12));
_tittle = new anywheresoftware.b4a.objects.LabelWrapper();
_tittle = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_pnl.GetView((int) (1)).getObject())));
anywheresoftware.b4a.keywords.Common.LogImpl("3917515",_item.admin,(int) (0));
_tittle.setTextSize((float) (12));
_tittle.setText(BA.ObjectToCharSequence(_item.title));
_tittle.setTypeface((android.graphics.Typeface)(mostCurrent._cod._font.getObject()));
_imgs = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgs = (anywheresoftware.b4a.objects.ImageViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_pnl.GetView((int) (2)).getObject())));
_b = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
// preload.png from the assets is shown as the placeholder while Glide loads the icon URL with
// rounded corners of 10 dip.
_b.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"preload.png").getObject());
_b.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_gt = new ir.sylavio.retrofitglide.Amir_GlideTransformation();
_gt.RoundedCorners(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
mostCurrent._glide.Load(_item.icon).Apply(mostCurrent._glide.getRO().Transform(_gt)).Apply(mostCurrent._glide.getRO().Placeholder(_b.getObject())).Into(_imgs.getObject());
_bt = new anywheresoftware.b4a.objects.ButtonWrapper();
_bt = (anywheresoftware.b4a.objects.ButtonWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(_pnl.GetView((int) (4)).getObject())));
// extra_f above 0 hides the button and 0 shows it. A negative value leaves the visibility the
// recycled view already had.
if (_item.extra_f>0) { 
_bt.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else if(_item.extra_f==0) { 
_bt.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
 // the buy button carries the item fields read back in btnshop_Click
_l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize();
_l.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{BA.NumberToString(_item.id),_item.icon,BA.NumberToString(_item.newprice),_item.title,_item.sal,BA.NumberToString(_item.active),_item.admin,_item.oldprice,BA.NumberToString(_item.faal),_item.start1,_item.start2,_item.End1,_item.End2,BA.NumberToString(_item.faaliat),BA.NumberToString(_item.count)}));
_bt.setTag((Object)(_l.getObject()));
_oldprices = new anywheresoftware.b4a.objects.LabelWrapper();
_oldprices = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_pnl.GetView((int) (3)).getObject())));
// Active rows get a green price and, when oldprice is non-zero, a red struck-through old price at
// size 10. oldprice must be numeric, or parseDouble throws. Other rows replace the price with red
// text and clear the old price.
if (_numacti==1) { 
_oldprice = _item.oldprice;
_pricelabel.setTypeface((android.graphics.Typeface)(mostCurrent._cod._font.getObject()));
_pricelabel.setTextSize((float) (12));
if ((int)(Double.parseDouble(_item.oldprice))!=0) { 
_oldprices.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(_item.oldprice),(int) (0),(int) (0))+"تومان"));
_rs = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
_rs.Initialize(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(_oldprice),(int) (0),(int) (0))+"تومان"));
_rs.Strikethrough((int) (0),(int) (_rs.getLength()-1));
_oldprices.setText(BA.ObjectToCharSequence(_rs.getObject()));
_oldprices.setTextSize((float) (10));
 }else {
_oldprices.setText(BA.ObjectToCharSequence(""));
 };
_oldprices.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (198),(int) (40),(int) (40)));
_oldprices.setTypeface((android.graphics.Typeface)(mostCurrent._cod._font.getObject()));
_oldprices.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
 }else {
_pricelabel.setText(BA.ObjectToCharSequence("ناموجود"));
_pricelabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (198),(int) (40),(int) (40)));
_pricelabel.setTextSize((float) (12));
_oldprices.setText(BA.ObjectToCharSequence(""));
 };
if (_numacti==1) { 
_pricelabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (67),(int) (160),(int) (71)));
 };
// The holder tag carries id, title, active and extra_f for _lv_onitemclick, separate from the
// longer tag on the button.
_l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize();
_l.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{BA.NumberToString(_item.id),_item.title,BA.NumberToString(_item.active),BA.NumberToString(_item.extra_f)}));
_holder.setTag((Object)(_l.getObject()));
// The row height is the card height of 18% of the screen height plus 1% as spacing.
_holder.setHeight((int) (_pnl.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)));
return "";
}
/**
 * Builds one empty card per view holder, which the binding then fills. The card is 98% wide and
 * 18% of the screen height. The image sits on the right at 70% of the width, the title to its
 * left, the old price above the price on the left, and the button at 59%.
 */
public static String  _lv_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _holder,int _viewtype) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.LabelWrapper _pricelabel = null;
anywheresoftware.b4a.objects.LabelWrapper _tittle = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgs = null;
anywheresoftware.b4a.objects.LabelWrapper _oldprice = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _clr = null;
de.donmanfred.IconButtonWrapper _bt = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pricelabel = new anywheresoftware.b4a.objects.LabelWrapper();
_tittle = new anywheresoftware.b4a.objects.LabelWrapper();
_imgs = new anywheresoftware.b4a.objects.ImageViewWrapper();
_oldprice = new anywheresoftware.b4a.objects.LabelWrapper();
_imgs.Initialize(mostCurrent.activityBA,"icon");
_tittle.Initialize(mostCurrent.activityBA,"Title");
_pnl.Initialize(mostCurrent.activityBA,"PnlBg");
_pricelabel.Initialize(mostCurrent.activityBA,"price");
_oldprice.Initialize(mostCurrent.activityBA,"");
_pricelabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (67),(int) (160),(int) (71)));
_oldprice.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (239),(int) (83),(int) (80)));
_clr = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_clr.Initialize(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (76),(int) (175),(int) (80)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)));
_bt = new de.donmanfred.IconButtonWrapper();
// Button events use the btnshop prefix, so taps reach btnshop_click carrying the tag set during
// binding.
_bt.Initialize(processBA,"btnshop");
_bt.setIcon(anywheresoftware.b4a.keywords.Common.True,(android.graphics.drawable.Drawable)(mostCurrent._cod._text_tobitmap(mostCurrent.activityBA,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe854))),(float) (15),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)),(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getMATERIALICONS()))).getObject()));
_bt.setBackground((android.graphics.drawable.Drawable)(_clr.getObject()));
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.White});
_gd.setCornerRadius(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)));
_pnl.setBackground((android.graphics.drawable.Drawable)(_gd.getObject()));
_pnl.setElevation(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)));
_holder.AddView((android.view.View)(_pnl.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (98),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (18),mostCurrent.activityBA));
_pnl.AddView((android.view.View)(_pricelabel.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA));
_pnl.AddView((android.view.View)(_tittle.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (67),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14),mostCurrent.activityBA));
_pnl.AddView((android.view.View)(_imgs.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (27),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (16),mostCurrent.activityBA));
_pnl.AddView((android.view.View)(_oldprice.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (11),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA));
_pnl.AddView((android.view.View)(_bt.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (59),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
return "";
}
/**
 * Copies the holder tag into showkala's fields before starting that screen. Without network only a
 * toast is shown, and showkala is not started.
 */
public static String  _lv_onitemclick(anywheresoftware.b4a.objects.PanelWrapper _holder,int _position) throws Exception{
anywheresoftware.b4a.objects.collections.List _s = null;
_s = new anywheresoftware.b4a.objects.collections.List();
_s = (anywheresoftware.b4a.objects.collections.List)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_holder.getTag())));
if (mostCurrent._cod._checknetwork(mostCurrent.activityBA)) { 
mostCurrent._showkala._postid = (int)(BA.ObjectToNumber(_s.Get((int) (0))));
mostCurrent._showkala._title = BA.ObjectToString(_s.Get((int) (1)));
mostCurrent._showkala._actives = (int)(BA.ObjectToNumber(_s.Get((int) (2))));
mostCurrent._showkala._extra_f = (int)(BA.ObjectToNumber(_s.Get((int) (3))));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._showkala.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("لطفا تنظیمات اینترنت خود را چک کنید"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Runs when the filter checkbox changes. The new values take effect on the next request, not on
 * the list already shown.
 */
public static String  _mj_checkedchange(boolean _checked) throws Exception{
// The stored flag, _typ and _mojoodi change together, so both stock fields of the next request
// agree.
if (_checked==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._sorting.SetBoolean("mjdchk",_checked);
_mojoodi = (int) (1);
_typ = "mojood";
 }else {
mostCurrent._sorting.SetBoolean("mjdchk",_checked);
_mojoodi = (int) (0);
_typ = "all";
 };
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Pin values arrive as strings and are truncated to int. The labels update at once, but _mins and
 * _maxs reach the server only with the next request.
 */
public static String  _rangebar_onrangebarchange(Object _sender,int _leftpinindex,int _rightpinindex,String _leftvalue,String _rightvalue) throws Exception{
_mins = (int)(Double.parseDouble(_leftvalue));
_maxs = (int)(Double.parseDouble(_rightvalue));
mostCurrent._az.setText(BA.ObjectToCharSequence(" از "+anywheresoftware.b4a.keywords.Common.NumberFormat(_mins,(int) (0),(int) (0))+" تومان "));
mostCurrent._ta.setText(BA.ObjectToCharSequence(" تا "+anywheresoftware.b4a.keywords.Common.NumberFormat(_maxs,(int) (0),(int) (0))+" تومان "));
return "";
}
public static String  _retrofit_onerror(String _errormessage,int _errorcode) throws Exception{
// Logs the failure and shows a toast asking to try again. The list stays as it was, so a failed
// request after a clear leaves it empty.
anywheresoftware.b4a.keywords.Common.LogImpl("3720897","Error",(int) (0));
anywheresoftware.b4a.keywords.Common.LogImpl("3720898",_errormessage,(int) (0));
// This hides the spinner started in fsv_onsearchtextsubmit, as _retrofit_onnext does.
mostCurrent._fsv.hideProgress();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("دوباره تلاش کنید"),anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _retrofit_onnext(sylavio.retrofit.Amir_ResponseBody _response) throws Exception{
String _sender = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _data = null;
anywheresoftware.b4a.objects.collections.Map _rz = null;
_searchpostdata _item = null;
_sender = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA));
// Hides any progress dialog before parsing.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// Only the Catagory sender, which both request sites assign, is handled. Replies with any other
// sender are ignored.
switch (BA.switchObjectToInt(_sender,"Catagory")) {
case 0: {
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_response.getString());
_data = new anywheresoftware.b4a.objects.collections.List();
// The reply must be a top-level JSON array of objects, and each object becomes one _searchpostdata
// row.
_data = _parser.NextArray();
{
final int step8 = 1;
final int limit8 = (int) (_data.getSize()-1);
for (int _i = (int) (0) ; (step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8); _i = ((int)(0 + _i + step8)) ) {
_rz = new anywheresoftware.b4a.objects.collections.Map();
_rz = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_data.Get(_i))));
_item = new _searchpostdata();
_item.Initialize();
// JSON keys map to fields as follows: images to icon, name to title, foroshgah to sal, ex_f to
// extra_f, and end1 and end2 to End1 and End2.
_item.icon = BA.ObjectToString(_rz.Get((Object)("images")));
_item.title = BA.ObjectToString(_rz.Get((Object)("name")));
_item.newprice = (int)(BA.ObjectToNumber(_rz.Get((Object)("newprice"))));
_item.oldprice = BA.ObjectToString(_rz.Get((Object)("oldprice")));
_item.id = (int)(BA.ObjectToNumber(_rz.Get((Object)("id"))));
_item.active = (int)(BA.ObjectToNumber(_rz.Get((Object)("active"))));
_item.sal = BA.ObjectToString(_rz.Get((Object)("foroshgah")));
_item.admin = BA.ObjectToString(_rz.Get((Object)("admin")));
_item.faal = (int)(BA.ObjectToNumber(_rz.Get((Object)("faal"))));
_item.start1 = BA.ObjectToString(_rz.Get((Object)("start1")));
_item.start2 = BA.ObjectToString(_rz.Get((Object)("start2")));
_item.End1 = BA.ObjectToString(_rz.Get((Object)("end1")));
_item.End2 = BA.ObjectToString(_rz.Get((Object)("end2")));
_item.faaliat = (int)(BA.ObjectToNumber(_rz.Get((Object)("faaliat"))));
_item.showCount = (int)(BA.ObjectToNumber(_rz.Get((Object)("showCount"))));
_item.extra_f = (int)(BA.ObjectToNumber(_rz.Get((Object)("ex_f"))));
_item.count = (int)(BA.ObjectToNumber(_rz.Get((Object)("count"))));
// The list is sorted again after every add, by the stored Sort: jadid by id descending, qadim by
// id ascending, geran by newprice descending, arzan by newprice ascending, porbazdid by showCount
// descending. A Sort value outside these five adds no rows at all.
if ((mostCurrent._sorting.GetString("Sort")).equals("jadid")) { 
mostCurrent._itemlist.Add((Object)(_item));
mostCurrent._itemlist.SortType("id",anywheresoftware.b4a.keywords.Common.False);
 }else if((mostCurrent._sorting.GetString("Sort")).equals("qadim")) { 
mostCurrent._itemlist.Add((Object)(_item));
mostCurrent._itemlist.SortType("id",anywheresoftware.b4a.keywords.Common.True);
 }else if((mostCurrent._sorting.GetString("Sort")).equals("geran")) { 
mostCurrent._itemlist.Add((Object)(_item));
mostCurrent._itemlist.SortType("newprice",anywheresoftware.b4a.keywords.Common.False);
 }else if((mostCurrent._sorting.GetString("Sort")).equals("arzan")) { 
mostCurrent._itemlist.Add((Object)(_item));
mostCurrent._itemlist.SortType("newprice",anywheresoftware.b4a.keywords.Common.True);
 }else if((mostCurrent._sorting.GetString("Sort")).equals("porbazdid")) { 
mostCurrent._itemlist.Add((Object)(_item));
mostCurrent._itemlist.SortType("showCount",anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._lv.getAdapter2().NotifyDataSetChanged();
 }
};
mostCurrent._fsv.hideProgress();
// A body shorter than 3 characters, such as [] for no matches, opens a not-found message box over
// the empty list.
if (_response.getString().length()<3) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("چیزی با این عنوان پیدا نشد"),BA.ObjectToCharSequence(""),processBA);
 };
 break; }
default: {
 break; }
}
;
return "";
}
/**
 * Gives the selected label _active_color and the other four _inactive_color. The selected one is
 * found with equals on the wrappers.
 */
public static String  _setactivebuttoncolor(anywheresoftware.b4a.objects.LabelWrapper _slctd) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper[] _btns = null;
int _i = 0;
_btns = new anywheresoftware.b4a.objects.LabelWrapper[]{mostCurrent._button1,mostCurrent._button2,mostCurrent._button3,mostCurrent._button4,mostCurrent._button5};
{
final int step2 = 1;
final int limit2 = (int) (_btns.length-1);
_i = (int) (0) ;
for (;(step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2);_i = ((int)(0 + _i + step2))  ) {
if ((_btns[_i]).equals(_slctd)) { 
_btns[_i].setTextColor(_active_color);
 }else {
_btns[_i].setTextColor(_inactive_color);
 };
 }
};
return "";
}
/**
 * Each choice stores its Sort key, clears the list, requests again with the stored Search and sets
 * typesort to dasti, which keeps the choice past activity_create until the next pause. The reply
 * is ordered by the new key in _retrofit_onnext. Indexes 0 to 4 map to porbazdid, jadid, qadim,
 * arzan and geran.
 */
public static String  _sortha_singlechoiceitemselected(de.amberhome.materialdialogs.MaterialDialogWrapper _dialog,int _which,String _text) throws Exception{
if (_which==0) { 
mostCurrent._sorting.SetString("Sort","porbazdid");
mostCurrent._itemlist.Clear();
_download_oo();
mostCurrent._lv.getAdapter2().NotifyDataSetChanged();
mostCurrent._sorting.SetString("typesort","dasti");
 }else if(_which==1) { 
mostCurrent._sorting.SetString("Sort","jadid");
mostCurrent._itemlist.Clear();
_download_oo();
mostCurrent._lv.getAdapter2().NotifyDataSetChanged();
mostCurrent._sorting.SetString("typesort","dasti");
 }else if(_which==2) { 
mostCurrent._sorting.SetString("Sort","qadim");
mostCurrent._itemlist.Clear();
_download_oo();
mostCurrent._lv.getAdapter2().NotifyDataSetChanged();
mostCurrent._sorting.SetString("typesort","dasti");
 }else if(_which==3) { 
mostCurrent._sorting.SetString("Sort","arzan");
mostCurrent._itemlist.Clear();
_download_oo();
mostCurrent._lv.getAdapter2().NotifyDataSetChanged();
mostCurrent._sorting.SetString("typesort","dasti");
 }else if(_which==4) { 
mostCurrent._sorting.SetString("Sort","geran");
mostCurrent._itemlist.Clear();
_download_oo();
mostCurrent._lv.getAdapter2().NotifyDataSetChanged();
mostCurrent._sorting.SetString("typesort","dasti");
 };
return "";
}
}
