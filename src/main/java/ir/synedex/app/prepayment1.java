package ir.synedex.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Implements B4AActivity so the B4A runtime can drive it, for example by adding menu items through
 * addMenuItem; all user logic sits in the static underscore methods further down.
 */
public class prepayment1 extends AppCompatActivity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is set; WaitForLayout,
	 * ResumeMessage and every static handler read it, so they act only on the instance that is
	 * current at that moment.
	 */
	public static prepayment1 mostCurrent;
	/**
	 * Static flag that onCreate resets for each new instance; once WaitForLayout has handled the
	 * first layout it stays true, so later polls return at once.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process has been raised; that value is
	 * passed as the FirstTime argument and then cleared in afterFirstLayout.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created once per process by the first onCreate and shared by every later instance; all
	 * events, hooks and sub lookups go through it.
	 */
	public static BA processBA;
    /**
     * Stays null until afterFirstLayout builds it, which is how onResume tells the first create
     * apart from a later resume.
     */
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it
     * so only one instance of this screen stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but neither marks processBA paused nor clears
     * mostCurrent.
     */
    public static boolean dontPause;
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The first instance in the process builds processBA, loads the event subs of this class
		// and records the display density that dip-based sizing relies on.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "ir.synedex.app", "ir.synedex.app.prepayment1");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
				BA.LogInfo("Killing previous instance (prepayment1).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout clears the flag just before it
        // raises activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		
        // Drops the previous instance's activity BA so nothing reaches it; afterFirstLayout
        // installs the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so that WaitForLayout runs again for this new instance instead of returning at
		// once.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout wait is scheduled here, 5 ms later, only when StarterHelper.startFromActivity
        // returns true; the same wl object is also handed to that helper.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width, then copies the measured size
	 * into its layout params and calls afterFirstLayout exactly once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// mostCurrent is null after a real pause, so polling stops instead of touching a
			// paused instance.
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured height and width into the layout params, so the root layout
			// keeps those pixel sizes before any child views are added.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity BA and wrapper, runs the global initialisers and raises activity_create
	 * and then activity_resume; every view built by the static handlers depends on this order.
	 */
	private void afterFirstLayout() {
        // While the layout wait was pending, a newer instance may have become current; only that
        // one goes on.
        if (this != mostCurrent)
			return;
  
		activityBA = new BA(this, layout, processBA, "ir.synedex.app", "ir.synedex.app.prepayment1");
       
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view id numbering at 0 for the views that this instance's create handler will
        // add.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Shell-mode branch: raises SHELL on the first run and CREATE with the runtime objects,
        // then reinitialises the activity wrapper for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
		    processBA.raiseEvent2(null, true, "CREATE", true, "ir.synedex.app.prepayment1", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals (reached through main) and then _globals must run before
        // activity_create, because _activity_create calls methods on the wrappers that _globals
        // creates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (prepayment1) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The create handler may have finished this activity or started another one that became
		// current; in that case resume is not raised here.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (prepayment1) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Calls invalidateOptionsMenu through reflection, so that menu items added during
        // activity_create are shown by a fresh onCreateOptionsMenu.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	/**
	 * Collects menu items lazily; they appear only when onCreateOptionsMenu runs, which the
	 * invalidate call in afterFirstLayout triggers.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	 public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The action-bar home button is enabled through reflection, and only when an
            // activity_actionbarhomeclick handler exists; a failure is printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        // A hook returning true takes over the menu completely, and none of the collected items is
        // added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        // With no collected items the method returns false, so no menu is shown.
        if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
			            // Passes 1, the platform's show-if-room action flag, for items marked
			            // addToBar.
			            Class.forName("android.view.MenuItem").getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with BA.cul so that it matches the sub names; a tap
			// raises <name>_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
    }   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // The action-bar home item is turned into activity_actionbarhomeclick; any other item goes to
    // the default handling.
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
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
	/**
	 * Raises <eventName>_click from the UI thread, with the item's title as the sender, and always
	 * reports the click as consumed.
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
     * Returns the class object, so callers can refer to this activity without needing an instance.
     */
    public static Class<?> getObject() {
		return prepayment1.class;
	}
    /**
     * Cached results of subExists: null means not checked yet, so each lookup runs at most once
     * per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On API 18 and later the back key is handled in a later handler message instead of
            // inside onKeyDown, and onKeyDown always reports it as consumed; HandleKeyDelayed then
            // finishes the activity if activity_keypress returns false.
            if (keyCode == KeyEvent.KEYCODE_BACK &&
				android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hkd = new HandleKeyDelayed();
                hkd.kc = keyCode;
                BA.handler.post(hkd);
                return true;
            }
            else {
				// Other keys are handled at once; if the handler does not consume the key, it
				// falls through to the default processing.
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
            // A handler that returns nothing yields null, which counts as consumed; only an
            // explicit False on the back key finishes the activity, and on any other key it
            // returns false.
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
		    if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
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
        // Same pattern for activity_keyup: a null or true result consumes the key, and false
        // passes it on to the default handling.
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
		// Stores the new intent so that later getIntent calls see it rather than the launch
		// intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null when afterFirstLayout never ran for this instance, so there is nothing
        // to pause.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Closes any open message box before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (prepayment1) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (prepayment1) Pause event (activity is not paused). **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Only a real pause marks the runtime paused and clears mostCurrent; with dontPause set,
        // the static handlers keep working against this instance.
        if (!dontPause) {
            processBA.setActivityPaused(true);
		    mostCurrent = null;
        }
        // An instance that pauses without finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared so that no destroyed activity stays referenced for the next onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Posting the resume message defers activity_resume until after onResume has returned.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume for the activity it was posted for, and only if that activity is
     * still current when the message runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            prepayment1 mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
	        BA.LogInfo("** Activity (prepayment1) Resume **");
	        if (mc != mostCurrent)
	                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		// Results are forwarded to processBA first; the hook then receives only the request and
		// result codes, not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raising "globals" runs _globals, which replaces every view wrapper on mostCurrent with a new
	 * object.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one activity_permissionresult event per permission; a grant code of 0 (the platform's
     * granted value) becomes true, and the permissions and grantResults arrays are read pairwise
     * by index.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    /**
     * Calls initializeProcessGlobals of the <package>.main class through reflection; any failure
     * is rethrown unchecked, which aborts the activity creation in progress.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // keep the layout independent of the system font size
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.fontScale = 1.0F;
        applyOverrideConfiguration(configuration);
    }

/**
 * Instance fields that hold the screen's view wrappers, helpers and references to other modules;
 * _globals recreates most of them for each instance, and the static handlers reach them through
 * mostCurrent.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _toolbar = null;
public anywheresoftware.b4a.objects.LabelWrapper _back = null;
public anywheresoftware.b4a.objects.LabelWrapper _carticon = null;
public ir.synedex.app.badger _badge = null;
public anywheresoftware.b4a.objects.LabelWrapper _bil = null;
public anywheresoftware.b4a.objects.LabelWrapper _kolpricel = null;
public anywheresoftware.b4a.objects.LabelWrapper _kolprice = null;
public anywheresoftware.b4a.objects.LabelWrapper _finalpricel = null;
public anywheresoftware.b4a.objects.LabelWrapper _finalprice = null;
public anywheresoftware.b4a.objects.PanelWrapper _bilp = null;
public anywheresoftware.b4a.objects.PanelWrapper _finalp = null;
public anywheresoftware.b4a.objects.LabelWrapper _payl = null;
public anywheresoftware.b4a.objects.LabelWrapper _homepayico = null;
public anywheresoftware.b4a.objects.LabelWrapper _homepay = null;
public anywheresoftware.b4a.objects.PanelWrapper _homep = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _zarinpalico = null;
public anywheresoftware.b4a.objects.LabelWrapper _zarinpal = null;
public anywheresoftware.b4a.objects.PanelWrapper _zarpay = null;
/**
 * Discount records in the order the takhfif reply lists them: _discount_click uses index 0 for any
 * typed code and index 1 only when the text equals a fixed code literal.
 */
public anywheresoftware.b4a.objects.collections.List _takhfiflist = null;
public anywheresoftware.b4a.objects.ButtonWrapper _takmilpardakht = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _kol = null;
/**
 * Both gradients use a single color: _bgg marks the chosen payment panel and backs the bill and
 * discount button, while the white _bg is the normal card background.
 */
public anywheresoftware.b4a.objects.drawable.GradientDrawable _bgg = null;
public anywheresoftware.b4a.objects.drawable.GradientDrawable _bg = null;
/**
 * One client carries every request; the Sender value set before each Post is how _retrofit_onnext
 * tells the replies apart.
 */
public sylavio.retrofit.Retrofit _retrofit = null;
public anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
/**
 * The stored username is read from here and sent along with both discount requests.
 */
public anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager _profileset = null;
public anywheresoftware.b4a.objects.LabelWrapper _peikl = null;
public anywheresoftware.b4a.objects.LabelWrapper _peik = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnldiscount = null;
public de.donmanfred.IconButtonWrapper _btndiscount = null;
public anywheresoftware.b4a.objects.EditTextWrapper _discount = null;
public anywheresoftware.b4a.objects.LabelWrapper _discountl = null;
public anywheresoftware.b4a.objects.LabelWrapper _disprice = null;
public anywheresoftware.b4a.objects.LabelWrapper _disprice1 = null;
public ir.synedex.app.anotherprogressbar _anotherprogressbar1 = null;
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
public ir.synedex.app.regester _regester = null;
public ir.synedex.app.rules _rules = null;
public ir.synedex.app.salesmans _salesmans = null;
public ir.synedex.app.showbycatagory _showbycatagory = null;
public ir.synedex.app.showkala _showkala = null;
public ir.synedex.app.starter _starter = null;
/**
 * Cart total shared across instances; it sets the shown product total, is compared against the
 * delivery thresholds and discount minimums, and is reset to 0 by _process_globals.
 */
public static int _cartprice = 0;
/**
 * Gate for the index-1 code: at 0 the code can be applied, at 1 the user is told it was already
 * used, and any other value does nothing.
 */
public static int _firsdis = 0;
/**
 * Same gate for the index-0 code, checked before its expiry and name.
 */
public static int _disc = 0;
/**
 * Delivery zone 1 to 4 that selects the threshold and fee in the peik reply; any other value
 * leaves the fee and the final price untouched.
 */
public static int _disctrict = 0;
/**
 * One discount record: name is the code the user types, timer is the expiry time compared against
 * DateTime.Now, shart is the cart total that must be strictly exceeded, and mizan is the amount as
 * text, parsed only when it is applied.
 */
public static class _takhfif{
public boolean IsInitialized;
public int id;
public long timer;
public int shart;
public String name;
public String mizan;
/**
 * Puts every field at its default and marks the record initialised.
 */
public void Initialize() {
IsInitialized = true;
id = 0;
timer = 0L;
shart = 0;
name = "";
mizan = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Builds the whole screen in code after loading one layout file, fires the takhfif and peik
 * requests, and finally sets fonts and the discount field's border; the replies fill in prices
 * later.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
int _i = 0;
mostCurrent._activity.LoadLayout("b4xprogressbar",mostCurrent.activityBA);
// Logs the admin column of every row in the cart table; with zero rows the limit is -1, so the
// loop body never runs.
_cursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._firspage._sql.ExecQuery("SELECT admin FROM cart"))));
{
final int limit5 = (int) (_cursor.getRowCount()-1);
for (_i = 0; _i <= limit5; _i++) {
_cursor.setPosition(_i);
anywheresoftware.b4a.keywords.Common.LogImpl("346530567",_cursor.GetString("admin"),0);
}
};
_cursor.Close();
// The progress bar shows 67 on this screen, and _takmil_click raises it to 101 just before
// leaving.
mostCurrent._anotherprogressbar1._setvalue(67);
// The list must be initialised here, before the takhfif reply arrives and adds records to it.
mostCurrent._takhfiflist.Initialize();
mostCurrent._pnldiscount.Initialize(mostCurrent.activityBA,"");
// Initialised with the event name "discount", so a tap on it raises _discount_click.
mostCurrent._btndiscount.Initialize(processBA,"discount");
mostCurrent._discount.Initialize(mostCurrent.activityBA,"");
mostCurrent._discountl.Initialize(mostCurrent.activityBA,"");
mostCurrent._disprice.Initialize(mostCurrent.activityBA,"");
mostCurrent._disprice1.Initialize(mostCurrent.activityBA,"");
mostCurrent._discountl.setText(BA.ObjectToCharSequence("کد تخفیف دارید؟"));
// The button icon is a Material Icons glyph that cod._text_tobitmap renders to a green bitmap of
// size 30.
mostCurrent._btndiscount.setIcon(true,mostCurrent._cod._text_tobitmap(mostCurrent.activityBA,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(59500)),(float) (30),anywheresoftware.b4a.keywords.Common.Colors.RGB(76,175,80),(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS()))).getObject());
// The panel's children are placed in percentages of the activity size: the caption fills the top
// 5%y, and the input field and button sit side by side at 6%y, each 8%y tall.
mostCurrent._pnldiscount.AddView((android.view.View)(mostCurrent._discountl.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),0,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._pnldiscount.AddView((android.view.View)(mostCurrent._discount.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._pnldiscount.AddView((android.view.View)(mostCurrent._btndiscount.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(238,238,238));
mostCurrent._toolbar.Initialize(mostCurrent.activityBA,"Toolbar");
// Both gradient stops are the same color, so the drawable is a solid fill with 4dip rounded
// corners.
int[] _color = {anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (249),(int) (255),(int) (237)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (249),(int) (255),(int) (237))};
mostCurrent._bgg.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_color);
mostCurrent._bgg.setCornerRadius((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
mostCurrent._back.Initialize(mostCurrent.activityBA,"back");
// The back label is pinned to the right edge: left = 100%x - 56dip. For example, 1080 px wide at
// density 3 gives 56dip = 168 px, so left = 912 px.
mostCurrent._toolbar.AddView((android.view.View)(mostCurrent._back.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56))),0,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)));
anywheresoftware.b4a.objects.LabelWrapper _l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.Initialize(mostCurrent.activityBA,"");
// The title takes the rest of the toolbar width (100%x minus the back label's 56dip); a height of
// -1 is the platform's match-parent value.
mostCurrent._toolbar.AddView((android.view.View)(_l.getObject()),(int) (0),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._back.getWidth()),(int) (-1));
_l.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_l.setTextSize((float) (20));
_l.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_l.setText(BA.ObjectToCharSequence("تکمیل و ثبت سفارش"));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._toolbar.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._cod._toolbarheight(mostCurrent.activityBA));
mostCurrent._back.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._back.setTextSize((float) (24));
mostCurrent._back.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(58824)));
mostCurrent._back.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// The client is built with the base URL taken from cod._basulr, TLS compatibility and a connect
// timeout of 2000.
sylavio.retrofit.Builder _builder = new sylavio.retrofit.Builder();
_builder.Initialize(processBA).baseUrl(mostCurrent._cod._basulr).OkHttpTLSCompat().connectTimeout(2000);
mostCurrent._retrofit.Initialize(processBA,_builder);
mostCurrent._toolbar.setColor(0xFF4871FF);
// Shop type 2 means no payment method has been picked yet; _takmil_click refuses to continue until
// a panel tap sets it to 0 or 1.
mostCurrent._payments._shoptype = (int) (2);
// Sender is set just before each Post, so the reply handler can route "takhfif" to the discount
// list and "peik" to the delivery fee.
mostCurrent._retrofit.Sender = "takhfif";
mostCurrent._retrofit.Post("retrofit","usersmessages.php",(java.util.Map)mostCurrent.__c.createMap(new Object[] {(Object)("type"),(Object)("takhfif")}).getObject());
mostCurrent._retrofit.Sender = "peik";
mostCurrent._retrofit.Post("retrofit","usersmessages.php",(java.util.Map)mostCurrent.__c.createMap(new Object[] {(Object)("type"),(Object)("peik")}).getObject());
// Event prefix "cartico"; the label shows a Material Icons glyph that _activity_resume decorates
// with the cart-count badge.
mostCurrent._carticon.Initialize(mostCurrent.activityBA,"cartico");
mostCurrent._carticon.Initialize(mostCurrent.activityBA,"cartico");
mostCurrent._toolbar.AddView((android.view.View)(mostCurrent._carticon.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)));
mostCurrent._carticon.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(59596)));
mostCurrent._carticon.setTextSize((float) (25));
mostCurrent._carticon.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._carticon.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._back.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// The badge is initialised once here and updated on each resume.
mostCurrent._badge._initialize(mostCurrent.activityBA);
// 1000 is only a starting inner height; the real content height is set once all panels are placed.
mostCurrent._kol.Initialize(mostCurrent.activityBA,(int) (1000));
// The scroll view starts 50dip below the toolbar and is 90%y tall.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._kol.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))+mostCurrent._cod._toolbarheight(mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),mostCurrent.activityBA));
// Reuses the color array so that _bg gets a plain white fill with the same 4dip corners.
_color = new int[] {anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (255),(int) (255)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (255),(int) (255))};
mostCurrent._bg.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_color);
mostCurrent._bg.setCornerRadius((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
mostCurrent._discount.setSingleLine(true);
mostCurrent._bil.Initialize(mostCurrent.activityBA,"");
mostCurrent._bil.setText(BA.ObjectToCharSequence("صورت حساب شما"));
mostCurrent._finalpricel.Initialize(mostCurrent.activityBA,"");
mostCurrent._finalpricel.setText(BA.ObjectToCharSequence("قیمت نهایی"));
mostCurrent._kolpricel.Initialize(mostCurrent.activityBA,"");
mostCurrent._kolpricel.setText(BA.ObjectToCharSequence("قیمت کل محصولات"));
mostCurrent._kolprice.Initialize(mostCurrent.activityBA,"");
mostCurrent._finalprice.Initialize(mostCurrent.activityBA,"");
mostCurrent._bilp.Initialize(mostCurrent.activityBA,"");
mostCurrent._finalp.Initialize(mostCurrent.activityBA,"");
mostCurrent._peik.Initialize(mostCurrent.activityBA,"");
mostCurrent._peikl.Initialize(mostCurrent.activityBA,"");
mostCurrent._bil.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (60),(int) (60),(int) (60)));
mostCurrent._finalpricel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (92),(int) (184),(int) (92)));
mostCurrent._kolpricel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (60),(int) (60),(int) (60)));
mostCurrent._kolprice.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (60),(int) (60),(int) (60)));
mostCurrent._finalprice.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (92),(int) (184),(int) (92)));
mostCurrent._peik.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (60),(int) (60),(int) (60)));
mostCurrent._peikl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (60),(int) (60),(int) (60)));
mostCurrent._bil.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._kolprice.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._kolpricel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._peikl.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._finalprice.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._peik.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._finalpricel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._discount.setHint("کد تخفیف خود را وارد کنید");
mostCurrent._peikl.setText(BA.ObjectToCharSequence("هزینه پیک"));
anywheresoftware.b4a.keywords.Common.LogImpl("346530700",BA.NumberToString(prepayment1._disctrict),0);
mostCurrent._disprice.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (239),(int) (83),(int) (80)));
// Each bill row puts the amount on the left half (from 2%x) and its caption on the right half
// (from 50%x); the second row starts at the first row's top plus its height, that is 6%y down.
mostCurrent._bilp.AddView((android.view.View)(mostCurrent._kolprice.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (48),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._bilp.AddView((android.view.View)(mostCurrent._kolpricel.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (48),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._bilp.AddView((android.view.View)(mostCurrent._peik.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (mostCurrent._kolprice.getTop()+mostCurrent._kolprice.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (48),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._bilp.AddView((android.view.View)(mostCurrent._peikl.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),(int) (mostCurrent._kolprice.getTop()+mostCurrent._kolprice.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (48),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
// The final-price panel stacks the discount row above the final-price row, using the same left and
// right split.
mostCurrent._finalp.AddView((android.view.View)(mostCurrent._disprice.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (48),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._finalp.AddView((android.view.View)(mostCurrent._disprice1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (48),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._finalp.AddView((android.view.View)(mostCurrent._finalprice.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (mostCurrent._disprice.getTop()+mostCurrent._disprice.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (48),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._finalp.AddView((android.view.View)(mostCurrent._finalpricel.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),(int) (mostCurrent._disprice.getTop()+mostCurrent._disprice.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (48),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._disprice1.setText(BA.ObjectToCharSequence("مبلغ تخفیف :"));
mostCurrent._disprice1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
// NumberFormat with 0 and 0 prints the total as a whole number with digit grouping, for example
// 125000 as "125,000", followed by the currency word.
mostCurrent._kolprice.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat((double) (prepayment1._cartprice),(int) (0),(int) (0))+" تومان "));
mostCurrent._bil.setBackground((android.graphics.drawable.Drawable)(mostCurrent._bg.getObject()));
mostCurrent._bilp.setBackground((android.graphics.drawable.Drawable)(mostCurrent._bgg.getObject()));
// A white background with a 4dip corner radius for the final-price panel.
anywheresoftware.b4a.objects.drawable.ColorDrawable _cc = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cc.Initialize(anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)));
mostCurrent._finalp.setBackground((android.graphics.drawable.Drawable)(_cc.getObject()));
mostCurrent._payl.Initialize(mostCurrent.activityBA,"");
mostCurrent._payl.setText(BA.ObjectToCharSequence("شیوه پرداخت"));
mostCurrent._payl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (60),(int) (60),(int) (60)));
mostCurrent._payl.setBackground((android.graphics.drawable.Drawable)(mostCurrent._bg.getObject()));
mostCurrent._payl.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._disprice.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
// The event names "homep" and "zarpay" route taps on the two payment panels to _homep_click and
// _zarpay_click.
mostCurrent._homep.Initialize(mostCurrent.activityBA,"homep");
mostCurrent._zarpay.Initialize(mostCurrent.activityBA,"zarpay");
mostCurrent._homepay.Initialize(mostCurrent.activityBA,"");
mostCurrent._homepayico.Initialize(mostCurrent.activityBA,"");
mostCurrent._homepay.setText(BA.ObjectToCharSequence("پرداخت در محل"));
mostCurrent._homepay.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (60),(int) (60),(int) (60)));
mostCurrent._homepayico.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(59553)));
mostCurrent._homepayico.setTextSize((float) (25));
mostCurrent._homep.AddView((android.view.View)(mostCurrent._homepay.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (85),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._homep.AddView((android.view.View)(mostCurrent._homepayico.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (88),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._homep.setBackground((android.graphics.drawable.Drawable)(mostCurrent._bg.getObject()));
mostCurrent._zarinpalico.Initialize(mostCurrent.activityBA,"");
mostCurrent._zarinpal.Initialize(mostCurrent.activityBA,"");
mostCurrent._zarinpal.setText(BA.ObjectToCharSequence("پرداخت از درگاه های امن زرین پال"));
mostCurrent._zarinpal.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (60),(int) (60),(int) (60)));
// The payment badge image is loaded from the assets folder by file name.
mostCurrent._zarinpalico.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"zarinpal-badge.png").getObject()));
mostCurrent._zarinpalico.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._zarpay.AddView((android.view.View)(mostCurrent._zarinpal.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (85),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._zarpay.AddView((android.view.View)(mostCurrent._zarinpalico.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (88),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._zarpay.setBackground((android.graphics.drawable.Drawable)(mostCurrent._bg.getObject()));
anywheresoftware.b4a.objects.drawable.ColorDrawable _c = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_c.Initialize(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (255),(int) (255)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)));
mostCurrent._pnldiscount.setBackground((android.graphics.drawable.Drawable)(_c.getObject()));
mostCurrent._btndiscount.setBackground((android.graphics.drawable.Drawable)(mostCurrent._bgg.getObject()));
// Event name "takmil" sends taps on the bottom button to _takmil_click.
mostCurrent._takmilpardakht.Initialize(mostCurrent.activityBA,"takmil");
mostCurrent._takmilpardakht.setText(BA.ObjectToCharSequence("پرداخت و تکمیل خرید"));
mostCurrent._takmilpardakht.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._takmilpardakht.setTextSize((float) (16));
mostCurrent._takmilpardakht.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (92),(int) (184),(int) (92)));
mostCurrent._discountl.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._btndiscount.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// Scroll content is stacked top-down, each panel reading the previous panel's top plus height: the
// discount panel at 2%y, the bill title 2%y below it, then the bill, final price, method title
// (2%y gap) and the two method panels, separated by 1dip gaps.
mostCurrent._kol.getPanel().AddView((android.view.View)(mostCurrent._pnldiscount.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (98),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (18),mostCurrent.activityBA));
mostCurrent._kol.getPanel().AddView((android.view.View)(mostCurrent._bil.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),(int) (mostCurrent._pnldiscount.getTop()+mostCurrent._pnldiscount.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (98),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._kol.getPanel().AddView((android.view.View)(mostCurrent._bilp.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),(int) (mostCurrent._bil.getTop()+mostCurrent._bil.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (98),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12),mostCurrent.activityBA));
mostCurrent._kol.getPanel().AddView((android.view.View)(mostCurrent._finalp.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),(int) (mostCurrent._bilp.getTop()+mostCurrent._bilp.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (98),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (13),mostCurrent.activityBA));
mostCurrent._kol.getPanel().AddView((android.view.View)(mostCurrent._payl.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),(int) (mostCurrent._finalp.getTop()+mostCurrent._finalp.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (98),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._kol.getPanel().AddView((android.view.View)(mostCurrent._homep.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),(int) (mostCurrent._payl.getTop()+mostCurrent._payl.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (98),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._kol.getPanel().AddView((android.view.View)(mostCurrent._zarpay.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),(int) (mostCurrent._homep.getTop()+mostCurrent._homep.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (98),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
// The content height ends 9%y below the last panel, so that it can scroll clear of the bottom
// button, which covers the lowest 8%y.
mostCurrent._kol.getPanel().setHeight((int) (mostCurrent._zarpay.getTop()+mostCurrent._zarpay.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (9),mostCurrent.activityBA)));
// The button sits on the activity itself, not inside the scroll view, so it stays pinned to the
// bottom 8%y.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._takmilpardakht.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
// Applies cod._font to every TextView in the tree, which also matches Button and EditText because
// they extend TextView.
BA.IterableList _lwv = mostCurrent._activity.GetAllViewsRecursive();
{
final int size32 = _lwv.getSize();
for (_i = 0; _i < size32; _i++) {
_v = (anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lwv.Get(_i))));
if (_v.getObjectOrNull() instanceof android.widget.TextView) { 
anywheresoftware.b4a.objects.LabelWrapper _t1 = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_v.getObject())));
_t1.setTypeface(mostCurrent._cod._font.getObject());
}
}
};
// The icon labels get their icon font back only after the font loop; moving these lines above the
// loop would let cod._font overwrite them.
mostCurrent._carticon.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS());
mostCurrent._homepayico.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS());
mostCurrent._back.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS());
// Gives the discount field a white fill with a blue border, a corner radius of 20, a 2dip stroke
// and 2dip padding; _setborderdrawable also resizes it to 80%x by 8%y, the same size it was given
// in the discount panel.
_setborderdrawable((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._discount.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (255),(int) (255)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (58),(int) (129),(int) (224)),20,20,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Refreshes the badge on the cart icon with cod._count every time the screen resumes.
 */
public static String  _activity_resume() throws Exception{
mostCurrent._badge._setbadge((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(mostCurrent._carticon.getObject()))),mostCurrent._cod._count(mostCurrent.activityBA));
return "";
}
public static String  _back_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Applies one discount code to the final price after several checks: network, empty input, a
 * per-code used flag, expiry (for the index-0 code only), name match and minimum cart total.
 */
public static String  _discount_click() throws Exception{
ir.synedex.app.prepayment1._takhfif _t = null;
if (mostCurrent._cod._checknetwork(mostCurrent.activityBA)) { 
// the shop-wide first purchase code uses the second entry of the discount list
int _index = 0;
// A fixed code literal selects the index-1 record; any other text is checked against the index-0
// record.
if ((mostCurrent._discount.getText().equals("آنی شاپ"))) { 
_index = 1;
}else {
_index = 0;
};
// Requires the list to hold at least index+1 records, which happens only after the takhfif reply
// has been parsed; this lookup runs even when the field is empty.
_t = (ir.synedex.app.prepayment1._takhfif)(mostCurrent._takhfiflist.Get(_index));
// Time left before expiry; for example, with timer = now + 3600000 the result is 3600000, which is
// positive, so the code is still valid, while any negative value means it has expired.
long _end = _t.timer-anywheresoftware.b4a.keywords.DateTime.getNow();
if ((mostCurrent._discount.getText().length()<1)) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(" کد تخفیف را وارد کنید"),anywheresoftware.b4a.keywords.Common.False);
}else if((_index==0)) { 
if ((prepayment1._disc==0)) { 
if ((_end<0)) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("تاریخ این کد تخفیف منقضی گردیده است"),anywheresoftware.b4a.keywords.Common.False);
}else if((_t.name).equals(mostCurrent._discount.getText())) { 
// The comparison is strict: with shart = 50000, a cart of exactly 50000 is refused and 50001
// passes.
if ((prepayment1._cartprice>_t.shart)) { 
// The server is told about the use under the Sender "discount"; its reply is only logged in
// _retrofit_onnext.
mostCurrent._retrofit.Sender = "discount";
mostCurrent._retrofit.Post("retrofit","Profile.php",(java.util.Map)mostCurrent.__c.createMap(new Object[] {(Object)("type"),(Object)("discount"),(Object)("username"),(Object)(mostCurrent._profileset.GetString("username"))}).getObject());
// The discount is subtracted from the payable total that the peik reply set; for example, 90000
// minus mizan "15000" shows 75000, and _payments._finalpricep becomes 75000.
mostCurrent._disprice.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(_t.mizan),(int) (0),(int) (0))+"تومان "));
mostCurrent._finalprice.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(mostCurrent._payments._finalpricep-Double.parseDouble(_t.mizan),(int) (0),(int) (0))+" تومان "));
mostCurrent._payments._finalpricep = (long) (mostCurrent._payments._finalpricep-Double.parseDouble(_t.mizan));
// Disabling the button stops a second tap from subtracting the same amount again on this screen.
mostCurrent._btndiscount.setEnabled(anywheresoftware.b4a.keywords.Common.False);
}else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("حداقل میزان خرید شما برای استفاده از این تخفیف باید "+anywheresoftware.b4a.keywords.Common.NumberFormat((double) (_t.shart),(int) (0),(int) (0))+" تومان  باید باشد "),anywheresoftware.b4a.keywords.Common.False);
};
}else if((_t.name).equals(mostCurrent._discount.getText()) == false) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("کدی با این نام وجود ندارد"),anywheresoftware.b4a.keywords.Common.False);
}else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("  کد تخفیف مورد نظر وجود ندارد"),anywheresoftware.b4a.keywords.Common.False);
};
}else if((prepayment1._disc==1)) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("شما قبلا از کد تخفیف خود استفاده کرده اید"),anywheresoftware.b4a.keywords.Common.False);
};
}else if((_index==1)) { 
// The index-1 code skips the expiry check but otherwise follows the same name and minimum-total
// rules.
if ((prepayment1._firsdis==0)) { 
if ((_t.name).equals(mostCurrent._discount.getText())) { 
if ((prepayment1._cartprice>_t.shart)) { 
mostCurrent._retrofit.Sender = "firstdis";
mostCurrent._retrofit.Post("retrofit","Profile.php",(java.util.Map)mostCurrent.__c.createMap(new Object[] {(Object)("type"),(Object)("firstdis"),(Object)("username"),(Object)(mostCurrent._profileset.GetString("username"))}).getObject());
mostCurrent._disprice.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(_t.mizan),(int) (0),(int) (0))+"تومان "));
mostCurrent._finalprice.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(mostCurrent._payments._finalpricep-Double.parseDouble(_t.mizan),(int) (0),(int) (0))+" تومان "));
// Only this branch copies the discount amount text into _payments._discount.
mostCurrent._payments._discount = _t.mizan;
mostCurrent._payments._finalpricep = (long) (mostCurrent._payments._finalpricep-Double.parseDouble(_t.mizan));
mostCurrent._btndiscount.setEnabled(anywheresoftware.b4a.keywords.Common.False);
}else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("حداقل میزان خرید شما برای استفاده از این تخفیف باید "+anywheresoftware.b4a.keywords.Common.NumberFormat((double) (_t.shart),(int) (0),(int) (0))+" تومان  باید باشد "),anywheresoftware.b4a.keywords.Common.False);
};
}else if((_t.name).equals(mostCurrent._discount.getText()) == false) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("کدی با این نام وجود ندارد"),anywheresoftware.b4a.keywords.Common.False);
}else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("  کد تخفیف مورد نظر وجود ندارد"),anywheresoftware.b4a.keywords.Common.False);
};
}else if((prepayment1._firsdis==1)) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("شما قبلا از کد تخفیف خود استفاده کرده اید"),anywheresoftware.b4a.keywords.Common.False);
};
};
}else {
// Without a network connection, nothing is checked or changed.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("لطفا تنظیمات اینترنت خود را چک کنید"),anywheresoftware.b4a.keywords.Common.False);
};
return "";
}
/**
 * Replaces each view wrapper with a new, uninitialised object; it runs before activity_create on
 * every new instance, so no view carries over from an older instance.
 */
public static String  _globals() throws Exception{
mostCurrent._toolbar = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._back = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._carticon = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._badge = new ir.synedex.app.badger();
mostCurrent._bil = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._kolpricel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._kolprice = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._finalpricel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._finalprice = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._bilp = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._finalp = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._payl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._homepayico = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._homepay = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._homep = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._zarinpalico = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._zarinpal = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._zarpay = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._takhfiflist = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._takmilpardakht = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._kol = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._bgg = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
mostCurrent._bg = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
mostCurrent._retrofit = new sylavio.retrofit.Retrofit();
mostCurrent._parser = new anywheresoftware.b4a.objects.collections.JSONParser();
mostCurrent._profileset = new anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager();
mostCurrent._peikl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._peik = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnldiscount = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btndiscount = new de.donmanfred.IconButtonWrapper();
mostCurrent._discount = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._discountl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._disprice = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._disprice1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._anotherprogressbar1 = new ir.synedex.app.anotherprogressbar();
return "";
}
/**
 * Marks the first payment panel as chosen and sets shop type 0, which _takmil_click acts on.
 */
public static String  _homep_click() throws Exception{
mostCurrent._homep.setBackground((android.graphics.drawable.Drawable)(mostCurrent._bgg.getObject()));
mostCurrent._zarpay.setBackground((android.graphics.drawable.Drawable)(mostCurrent._bg.getObject()));
mostCurrent._payments._shoptype = (int) (0);
return "";
}
/**
 * Resets the shared cart and discount statics to 0 each time the process globals are initialised.
 */
public static String  _process_globals() throws Exception{
_cartprice = 0;
_firsdis = 0;
_disc = 0;
_disctrict = 0;
return "";
}
public static String  _retrofit_oncompleted() throws Exception{
return "";
}
/**
 * An error is only logged; if the peik request fails, _finalprice stays empty and _takmil_click
 * sends the user back to the cart.
 */
public static String  _retrofit_onerror(String _error,int _code) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("346792705",_error,0);
return "";
}
/**
 * Routes each reply by the Sender that was set before its Post, and hides any progress dialog
 * first, whatever the reply.
 */
public static String  _retrofit_onnext(sylavio.retrofit.Amir_ResponseBody _body) throws Exception{
String _sender = "";
anywheresoftware.b4a.objects.collections.List _hg = null;
anywheresoftware.b4a.objects.collections.Map _tempmap = null;
String _district1 = "";
String _district2 = "";
String _shahraksanati = "";
String _otherdisctrict = "";
String _district1p = "";
String _district2p = "";
String _shahrakprice = "";
String _otherdisprice = "";
int _i = 0;
ir.synedex.app.prepayment1._takhfif _t = null;
_sender = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA));
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// switchObjectToInt gives the position in this list: updatemessage 0 (no case, ignored), peik 1,
// takhfif 2, firstdis 3, discount 4.
switch (BA.switchObjectToInt(_sender,"updatemessage","peik","takhfif","firstdis","discount")) {
case 1:
// The peik reply is parsed as a JSON array of objects, each holding the free-delivery thresholds
// and fees per zone as text.
mostCurrent._parser.Initialize(_body.getString());
_hg = mostCurrent._parser.NextArray();
_tempmap = new anywheresoftware.b4a.objects.collections.Map();
{
final int step19 = 1;
final int limit19 = (int) (_hg.getSize()-1);
_i = (int) (0) ;
// Each pass overwrites the same strings, so the thresholds and fees used below come from the last
// element of the array.
for (;_i <= limit19 ;_i = _i + step19 ) {
_tempmap.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_hg.Get(_i)));
_district2 = BA.ObjectToString(_tempmap.Get((Object)("District2")));
_district1 = BA.ObjectToString(_tempmap.Get((Object)("District1")));
_shahraksanati = BA.ObjectToString(_tempmap.Get((Object)("shahraksanati")));
_otherdisctrict = BA.ObjectToString(_tempmap.Get((Object)("otherdisctrict")));
_district1p = BA.ObjectToString(_tempmap.Get((Object)("district1p")));
_district2p = BA.ObjectToString(_tempmap.Get((Object)("district2p")));
_shahrakprice = BA.ObjectToString(_tempmap.Get((Object)("shahrakprice")));
_otherdisprice = BA.ObjectToString(_tempmap.Get((Object)("otherdisprice")));
 }
};
// In zone 1, if the cart reaches the threshold, delivery is free and the total equals the cart;
// otherwise the fee is added. With a threshold of 100000 and a fee of 10000, a cart of 80000 shows
// 10,000 and a total of 90000.
if (_disctrict==1) { 
anywheresoftware.b4a.keywords.Common.LogImpl("346858272","ناحیه 1",0);
if (_cartprice>= (double)(Double.parseDouble(_district1))) { 
mostCurrent._peik.setText(BA.ObjectToCharSequence("رایگان"));
mostCurrent._finalprice.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(_cartprice,(int) (0),(int) (0))+" تومان "));
// The payable total is stored as a long in _payments, and any later discount is subtracted from
// it.
mostCurrent._payments._finalpricep = (long) (_cartprice);
 }else if(_cartprice< (double)(Double.parseDouble(_district1))) { 
mostCurrent._peik.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(_district1p),(int) (0),(int) (0))+" تومان "));
mostCurrent._finalprice.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(_cartprice+Double.parseDouble(_district1p),(int) (0),(int) (0))+" تومان "));
mostCurrent._payments._finalpricep = (long) (_cartprice+Double.parseDouble(_district1p));
 };
 }else if(_disctrict==2) { 
anywheresoftware.b4a.keywords.Common.LogImpl("346858283","ناحیه 2",0);
if (_cartprice>= (double)(Double.parseDouble(_district2))) { 
mostCurrent._peik.setText(BA.ObjectToCharSequence("رایگان"));
mostCurrent._finalprice.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(_cartprice,(int) (0),(int) (0))+" تومان "));
mostCurrent._payments._finalpricep = (long) (_cartprice);
 }else if(_cartprice< (double)(Double.parseDouble(_district2))) { 
mostCurrent._peik.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(_district2p),(int) (0),(int) (0))+" تومان "));
mostCurrent._finalprice.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(_cartprice+Double.parseDouble(_district2p),(int) (0),(int) (0))+" تومان "));
mostCurrent._payments._finalpricep = (long) (_cartprice+Double.parseDouble(_district2p));
 };
 }else if(_disctrict==3) { 
anywheresoftware.b4a.keywords.Common.LogImpl("346858294","شهرک های دیگه",0);
if (_cartprice>= (double)(Double.parseDouble(_shahraksanati))) { 
mostCurrent._peik.setText(BA.ObjectToCharSequence("رایگان"));
mostCurrent._finalprice.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(_cartprice,(int) (0),(int) (0))+" تومان "));
mostCurrent._payments._finalpricep = (long) (_cartprice);
 }else if(_cartprice< (double)(Double.parseDouble(_shahraksanati))) { 
mostCurrent._peik.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(_shahrakprice),(int) (0),(int) (0))+" تومان "));
mostCurrent._finalprice.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(_cartprice+Double.parseDouble(_shahrakprice),(int) (0),(int) (0))+" تومان "));
mostCurrent._payments._finalpricep = (long) (_cartprice+Double.parseDouble(_shahrakprice));
 };
 }else if(_disctrict==4) { 
anywheresoftware.b4a.keywords.Common.LogImpl("346858305","شهرک های دیگر",0);
if (_cartprice>= (double)(Double.parseDouble(_otherdisctrict))) { 
mostCurrent._peik.setText(BA.ObjectToCharSequence("رایگان"));
mostCurrent._finalprice.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(_cartprice,(int) (0),(int) (0))+" تومان "));
mostCurrent._payments._finalpricep = (long) (_cartprice);
 }else if(_cartprice< (double)(Double.parseDouble(_otherdisctrict))) { 
mostCurrent._peik.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(_otherdisprice),(int) (0),(int) (0))+" تومان "));
mostCurrent._finalprice.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(_cartprice+Double.parseDouble(_otherdisprice),(int) (0),(int) (0))+" تومان "));
mostCurrent._payments._finalpricep = (long) (Double.parseDouble(_otherdisprice)+_cartprice);
 };
 };
 break;
case 2:
// Each object in the takhfif reply becomes one _takhfif record appended in reply order, so the
// server's order decides which code sits at index 0 and which at index 1.
mostCurrent._parser.Initialize(_body.getString());
_hg = mostCurrent._parser.NextArray();
_tempmap = new anywheresoftware.b4a.objects.collections.Map();
{
final int step86 = 1;
final int limit86 = (int) (_hg.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit86 ;_i = _i + step86 ) {
_tempmap.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_hg.Get(_i)));
_t = new ir.synedex.app.prepayment1._takhfif();
_t.id = (int) (BA.ObjectToNumber(_tempmap.Get((Object)("id"))));
_t.name = BA.ObjectToString(_tempmap.Get((Object)("name")));
_t.timer = BA.ObjectToLongNumber(_tempmap.Get((Object)("timer")));
_t.mizan = BA.ObjectToString(_tempmap.Get((Object)("mizan")));
_t.shart = (int) (BA.ObjectToNumber(_tempmap.Get((Object)("shart"))));
mostCurrent._takhfiflist.Add((Object)(_t));
 }
};
 break;
case 3:
// Replies to the firstdis and discount requests are only logged; the price changes were already
// made locally in _discount_click.
anywheresoftware.b4a.keywords.Common.LogImpl("346858332",_body.getString(),0);
 break;
case 4:
anywheresoftware.b4a.keywords.Common.LogImpl("346858334",_body.getString(),0);
 break;
}
;
return "";
}
// Draws a filled rounded rectangle with a border and uses it as the view's background.
public static String  _setborderdrawable(anywheresoftware.b4a.objects.ConcreteViewWrapper _paneltoset,int _fillcolor,int _bordercolor,float _radx,float _rady,float _strokewidth,int _padding) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bd = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _canvas = null;
float _w = 0f;
float _h = 0f;
anywheresoftware.b4j.object.JavaObject _rec = null;
anywheresoftware.b4j.object.JavaObject _style = null;
anywheresoftware.b4j.object.JavaObject _paint = null;
anywheresoftware.b4j.object.JavaObject _paintf = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4j.object.JavaObject _jo2 = null;
_b = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_canvas = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
// The view is first forced to 8%y by 80%x, so the bitmap, and with it the border, always has that
// size whatever the caller passed.
_paneltoset.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_paneltoset.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA));
// A mutable bitmap of the view's exact size, wrapped in a canvas that the rounded rectangles are
// drawn onto.
_b.InitializeMutable(_paneltoset.getWidth(),_paneltoset.getHeight());
_canvas.Initialize2((android.graphics.Bitmap)(_b.getObject()));
_w = _paneltoset.getWidth();
_h = _paneltoset.getHeight();
_rec = new anywheresoftware.b4j.object.JavaObject();
// The rectangle covers the whole bitmap, from (0,0) to (width,height).
_rec.InitializeNewInstance("android.graphics.RectF",new Object[]{(Object)(0f),(Object)(0f),(Object)(_w),(Object)(_h)});
_style = new anywheresoftware.b4j.object.JavaObject();
_style.InitializeStatic("android.graphics.Paint.Style");
_paint = new anywheresoftware.b4j.object.JavaObject();
_paintf = new anywheresoftware.b4j.object.JavaObject();
// One paint draws the border stroke in _bordercolor and a second fills with _fillcolor, both
// anti-aliased.
_paint.InitializeNewInstance("android.graphics.Paint",(Object[]) anywheresoftware.b4a.keywords.Common.Null);
_paint.RunMethod("setStrokeWidth",new Object[]{(Object)(_strokewidth)});
_paint.RunMethod("setColor",new Object[]{(Object)(_bordercolor)});
_paint.RunMethod("setStyle",new Object[]{(Object)(_style.GetField("STROKE"))});
_paint.RunMethod("setAntiAlias",new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.True)});
_paintf.InitializeNewInstance("android.graphics.Paint",(Object[]) anywheresoftware.b4a.keywords.Common.Null);
_paintf.RunMethod("setColor",new Object[]{(Object)(_fillcolor)});
_paintf.RunMethod("setAntiAlias",new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.True)});
_paintf.RunMethod("setStyle",new Object[]{(Object)(_style.GetField("FILL"))});
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _canvas);
// Reaches the platform Canvas held in the wrapper's "canvas" field, so drawRoundRect can be called
// with a RectF and a Paint.
_jo2 = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _jo.GetField("canvas"));
// The fill is drawn before the stroke, so the border lands on top of it.
_jo2.RunMethod("drawRoundRect",new Object[]{(Object)(_rec.getObject()),(Object)(_radx),(Object)(_rady),(Object)(_paintf.getObject())});
_jo2.RunMethod("drawRoundRect",new Object[]{(Object)(_rec.getObject()),(Object)(_radx),(Object)(_rady),(Object)(_paint.getObject())});
_bd.Initialize((android.graphics.Bitmap)(_b.getObject()));
// Padding is applied only when it is not -1 and the view's class name is exactly
// android.widget.TextView; subclasses, such as an EditText, do not match the string.
if (_padding!=-1 && (anywheresoftware.b4a.keywords.Common.GetType(_paneltoset.getObject())).equals("android.widget.TextView")) { 
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _paneltoset.getObject());
_jo.RunMethod("setPadding",new Object[]{(Object)(_padding),(Object)(_padding),(Object)(_padding),(Object)(_padding)});
 };
_paneltoset.setBackground((android.graphics.drawable.Drawable)(_bd.getObject()));
return "";
}
/**
 * Starts the checkout sequence as a resumable sub with a null parent; resume runs until the
 * sequence ends or reaches its first Sleep.
 */
public static void  _takmil_click() throws Exception{
ResumableSub_takmil_Click rsub = new ResumableSub_takmil_Click(null);
rsub.resume(processBA, null);
}
/**
 * A state machine for the checkout: it checks the network, checks that a final price exists,
 * dispatches on the chosen payment type and sleeps 500 ms before moving on to the payments
 * activity.
 */
public static class ResumableSub_takmil_Click extends BA.ResumableSub {
public ResumableSub_takmil_Click(ir.synedex.app.prepayment1 parent) {
this.parent = parent;
}
ir.synedex.app.prepayment1 parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{
// Each pass runs one state and sets the next; -1 ends the sequence, and a Sleep leaves the method
// to be re-entered later in the saved state.
while (this.state != -1) {
switch (state) {
case 0:
this.state = 1;
break;

case 1:
// mostCurrent is a static field, so reading it through the null parent does not throw.
if (parent.mostCurrent._cod._checknetwork(parent.mostCurrent.activityBA)) { 
this.state = 3;
}else {
this.state = 19;
}
break;

case 3:
this.state = 4;
break;

case 4:
// An empty final price means neither the peik reply nor a discount has set it; the user sees an
// error, this screen closes and the cart activity starts.
if ((parent.mostCurrent._finalprice.getText()).equals("")) { 
this.state = 6;
}else {
this.state = 8;
}
break;

case 6:
this.state = 17;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("مشکلی رخ داده هست دوباره تلاش کنید"),anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(prepayment1.processBA,(Object)(parent.mostCurrent._cart.getObject()));
break;

case 8:
this.state = 9;
break;

case 9:
this.state = 16;
// Shop type 2 asks the user to pick a method; 0 and 1 proceed, and any other value ends the
// sequence silently.
if (parent.mostCurrent._payments._shoptype==2) { 
this.state = 11;
}else if(parent.mostCurrent._payments._shoptype==0) { 
this.state = 13;
}else if(parent.mostCurrent._payments._shoptype==1) { 
this.state = 15;
}
break;

case 11:
this.state = 16;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("لطفا یکی از شیوه های پرداخت رو انتخاب کنید"),anywheresoftware.b4a.keywords.Common.False);
break;

case 13:
// The progress bar is filled, and then Sleep returns control; the runtime calls resume again with
// state 21 after 500 ms.
parent.mostCurrent._anotherprogressbar1._setvalue((int) (101));
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (500));
this.state = 21;
return;
case 21:
this.state = 16;
// The chosen value is swapped before the payments activity starts: shop type 0 from the first
// panel becomes 1 here, and the other path turns 1 into 0.
parent.mostCurrent._payments._shoptype = (int) (1);
parent.mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(prepayment1.processBA,(Object)(parent.mostCurrent._payments.getObject()));
break;

case 15:
parent.mostCurrent._anotherprogressbar1._setvalue((int) (101));
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (500));
this.state = 22;
return;
case 22:
this.state = 16;
parent.mostCurrent._payments._shoptype = (int) (0);
parent.mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(prepayment1.processBA,(Object)(parent.mostCurrent._payments.getObject()));
break;

case 16:
this.state = 17;
break;

case 17:
this.state = 20;
break;

// Without a network connection, the user only gets a toast and the sequence ends.
case 19:
this.state = 20;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("لطفا تنظیمات اینترنت خود را چک کنید"),anywheresoftware.b4a.keywords.Common.False);
break;

case 20:
this.state = -1;
break;

default: break;
}
}}
}
/**
 * Marks the second payment panel as chosen, resets the first to the plain background and sets shop
 * type 1.
 */
public static String  _zarpay_click() throws Exception{
mostCurrent._zarpay.setBackground((android.graphics.drawable.Drawable)(mostCurrent._bgg.getObject()));
mostCurrent._homep.setBackground((android.graphics.drawable.Drawable)(mostCurrent._bg.getObject()));
mostCurrent._payments._shoptype = (int) (1);
return "";
}
}
