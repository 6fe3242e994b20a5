/*
 * An Android screen that offers a login form and a registration form in one scroll view, under a
 * title bar and above a five-label bottom navigation bar. The lifecycle methods create one
 * process-wide BA object, wait until the root layout has been measured, then build a per-activity
 * BA, run _globals and raise activity_create and activity_resume, which reach the
 * underscore-prefixed static methods below. Those static methods reach every view through the
 * shared mostCurrent instance. Login and signup post form maps through the retrofit wrapper after
 * first setting its Sender string, and _retrofit_onnext and _retrofit_oncompleted branch on that
 * string.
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
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4j.object.JavaObject;

import java.lang.ref.WeakReference;

/**
 * Each visible instance registers itself in mostCurrent, and the static event methods act on
 * whichever instance that field holds at the time.
 */
public class regester extends AppCompatActivity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is set; the static subs
	 * dereference it without a null check, so they may only run while an instance is current.
	 */
	public static regester mostCurrent;
	/**
	 * Reset to false on every onCreate and set to true by WaitForLayout once the layout has a
	 * width; while it is true, queued WaitForLayout runs return at once.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; afterFirstLayout passes
	 * it as the firsttime argument and then clears it.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created by the first onCreate of the process and kept across activity recreation, so
	 * event-sub lookups and the device scale are set up only once.
	 */
	public static BA processBA;
    /**
     * Built in afterFirstLayout, so it is null between onCreate and the first measured layout;
     * onResume uses that null to skip posting a resume message before create has finished.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created lazily by addMenuItem; stays null when the create event adds no items, and
     * onCreateOptionsMenu then returns false.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to the last instance that paused without finishing; the next onCreate
     * finishes that instance if it is still alive and is a different object.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
	public Common __c = null;
	/**
	 * Sent as the token field with both the login and the signup request; _process_globals sets it
	 * to empty, and nothing in this file assigns any other value.
	 */
	public static String _token = "";
	/**
	 * Filled from cod in _globals and applied by _setactivebuttoncolor to the selected navigation
	 * label; _inactive_color is used for the other four.
	 */
	public static int _active_color = 0;
	public static int _inactive_color = 0;
	public anywheresoftware.b4a.objects.PanelWrapper _toolbar = null;
	public anywheresoftware.b4a.objects.PanelWrapper _loginpanel = null;
	public anywheresoftware.b4a.objects.PanelWrapper _regpanel = null;
	public anywheresoftware.b4a.objects.ScrollViewWrapper _pnlkol = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _regsend = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _loginin = null;
	public anywheresoftware.b4a.objects.IME _ime = null;
	public com.example.hitex_textfieldboxes.Hitex_TextFieldBoxes _regtel = null;
	public com.example.hitex_textfieldboxes.Hitex_ExtendedEditText _eregtel = null;
	public com.example.hitex_textfieldboxes.Hitex_TextFieldBoxes _regusername = null;
	public com.example.hitex_textfieldboxes.Hitex_ExtendedEditText _eregusername = null;
	public com.example.hitex_textfieldboxes.Hitex_TextFieldBoxes _regpass = null;
	public com.example.hitex_textfieldboxes.Hitex_ExtendedEditText _eregpass = null;
	public com.example.hitex_textfieldboxes.Hitex_TextFieldBoxes _loginusername = null;
	public com.example.hitex_textfieldboxes.Hitex_ExtendedEditText _eet = null;
	public com.example.hitex_textfieldboxes.Hitex_TextFieldBoxes _loginpass = null;
	public com.example.hitex_textfieldboxes.Hitex_ExtendedEditText _eetp = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _loginsend = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _loginnouser = null;
	public anywheresoftware.b4a.objects.LabelWrapper _resetpass = null;
	public sylavio.retrofit.Retrofit _retrofit = null;
	public anywheresoftware.b4a.object.XmlLayoutBuilder _xml = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _xlbl = null;
	/**
	 * True while the login password is masked; _loginpass_endiconclick flips it together with the
	 * password mode and the end icon, so the three stay in step.
	 */
	public static boolean _puser = false;
	/**
	 * The same flag for the registration password field, flipped by _regpass_endiconclick.
	 */
	public static boolean _preg = false;
	public anywheresoftware.b4a.objects.LabelWrapper _button1 = null;
	public anywheresoftware.b4a.objects.LabelWrapper _button2 = null;
	public anywheresoftware.b4a.objects.LabelWrapper _button3 = null;
	public anywheresoftware.b4a.objects.LabelWrapper _button4 = null;
	public anywheresoftware.b4a.objects.LabelWrapper _button5 = null;
	/**
	 * The stored username preference stands for the signed-in state: an empty value blocks
	 * _button4_click, and a successful login or signup writes it.
	 */
	public anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager _profileset = null;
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
	public ir.synedex.app.rules _rules = null;
	public ir.synedex.app.salesmans _salesmans = null;
	public ir.synedex.app.showbycatagory _showbycatagory = null;
	public ir.synedex.app.showkala _showkala = null;
	public ir.synedex.app.starter _starter = null;

	/**
	 * Looks up the main class by package name and invokes its static initializeProcessGlobals by
	 * reflection, with a null receiver because the method is static. Any reflection failure is
	 * rethrown unchecked, so a missing class or method stops activity creation instead of being
	 * skipped.
	 */
	public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
	}

/**
 * Stores the new intent so that later getIntent calls see it instead of the one that first started
 * the activity, then passes it to any registered hook.
 */
@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}

    /**
     * Sets up only what can be done before the views are measured. Building the views and raising
     * the create and resume events are left to afterFirstLayout, which WaitForLayout triggers.
     */
    @Override 
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first creation in a process builds processBA, loads the event subs of this
		// class and records the screen density that BALayout uses for scaling.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "ir.synedex.app", "ir.synedex.app.regester");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (regester).");
				previous.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout has raised activity_create and
        // marks it resumed.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Drops the weak reference to the previous instance's activity BA; afterFirstLayout stores
		// a new one for this instance.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// When startFromActivity returns true the layout poll starts 5 ms later; when it returns
		// false the runnable is not posted from here.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls the root layout until it has been measured, then starts the real activity setup. If
	 * the activity was replaced, or setup already happened, the run does nothing.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            // the layout is not measured yet, try again shortly
            if (mostCurrent.layout.getWidth() == 0) {
                // Width 0 means no layout pass has happened yet, so the same runnable is posted
                // again 5 ms later; the loop ends only once a width is reported.
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Pins the layout parameters to the measured size, so the percentage-based positions
			// used in _activity_create have fixed dimensions.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Runs once per instance after the first measurement. The order matters: the activity BA must
	 * exist before the ActivityWrapper, and _globals must run before activity_create. The fields
	 * start as null, so _activity_create calling _toolbar.Initialize without _globals having
	 * created the wrapper would throw a NullPointerException.
	 */
	private void afterFirstLayout() {
        // A newer instance may have become current while the poll was waiting; the stale one then
        // does no setup.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ir.synedex.app", "ir.synedex.app.regester");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this instance is about to create.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the same create data is also sent as SHELL and CREATE events, and the
        // activity wrapper is reinitialized for the shell before the normal event flow continues.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "ir.synedex.app.regester", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (regester) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Checked again because activity_create may have started or replaced another activity, in
		// which case this instance must not mark itself resumed.
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (regester) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Asks Android to rebuild the options menu through reflection, so items added during
        // activity_create appear; a failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
    }
	/**
	 * Called by the runtime while the activity is being created; the items are turned into real
	 * menu entries later, in onCreateOptionsMenu.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * A hook that returns true takes over menu creation completely. Otherwise each stored item
	 * becomes a menu entry with its icon, and returning false when there are no items tells
	 * Android to show no menu. The action-bar home button is enabled only when an
	 * activity_actionbarhomeclick sub exists.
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
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
			           // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so the item moves to the
			           // action bar only when there is space.
			           android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The event name is lower-cased with the runtime's fixed locale to match the
			// lower-case sub names that the lookup uses.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}
    /**
     * A tap on the home or up button raises activity_actionbarhomeclick and consumes the
     * selection; every other item goes to the default handling, since regular items use their own
     * click listeners.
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
     * Always returns true so the menu is shown; the hook may change the menu before that.
     */
    @Override
    public boolean onPrepareOptionsMenu(android.view.Menu menu) {
        super.onPrepareOptionsMenu(menu);
	    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
	    return true;
	    
    }
	/**
	 * Raises eventName_click with the item title as the sender and always reports the click as
	 * handled.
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
     * Returns the activity class; other code passes what getObject returns to StartActivity, as
     * this file does with search, fav and firspage.
     */
    public static Class<?> getObject() {
		return regester.class;
	}
    /**
     * Cached results of the sub lookups: null means not checked yet, and after the first key event
     * the lookup is not repeated.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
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
	 * Raises activity_keypress and turns its result into a decision. A null or true result
	 * consumes the key. False on the back key finishes the activity, so a sub that returns False
	 * for back closes the screen. False on any other key returns false to the caller.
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
     * Works like onKeyDown for key release, through an activity_keyup sub, but with no deferral
     * and no special back-key case.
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
	/**
	 * Only forwards the start to a registered hook; no event sub is raised.
	 */
	@Override
	protected void onStart() {
		super.onStart();
        processBA.runHook("onstart", this, null);
	}
	/**
	 * Only forwards the stop to a registered hook; no event sub is raised.
	 */
	@Override
	protected void onStop() {
		super.onStop();
        processBA.runHook("onstop", this, null);
    }
	/**
	 * The focus event is raised only when the matching sub exists, which avoids an event dispatch
	 * on every focus change.
	 */
	@Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Skips all work if setup never completed or a newer instance is current. Open message boxes
	 * are dismissed, and the pause event reports whether the activity is finishing as its
	 * UserClosed argument. Unless dontPause is set, the process is marked paused and mostCurrent
	 * is cleared, so the static subs must not run until the next resume.
	 */
	@Override
	public void onPause() {
		super.onPause();
        if (_activity == null || this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (regester) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (regester) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // Only an instance that is not finishing is remembered, so the next onCreate can close it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	/**
	 * Clears the remembered instance so that a later onCreate has nothing to finish.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * Makes this instance current again. The resume event is posted only when the activity BA
     * exists; on the first start afterFirstLayout raises activity_resume itself.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) {
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds only a weak reference, so a queued message does not keep a destroyed activity alive.
     * When it runs it does nothing if another instance became current in the meantime, and it
     * checks again after marking the process resumed before raising activity_resume.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            regester current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (regester) Resume **");
            if (current != mostCurrent)
                return;
		    processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * Forwards the result to the runtime's result handling first and then to the hook; the hook
	 * receives the request and result codes but not the data intent.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
        }
	/**
	 * Raises the globals event, which reaches _globals and gives this instance fresh view wrappers
	 * before activity_create uses them.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one activity_permissionresult event for each requested permission, with a Boolean
     * that is true when the result equals 0, the value of PackageManager.PERMISSION_GRANTED.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// keep text sizes independent of the system font scale
		Configuration config = new Configuration(base.getResources().getConfiguration());
		config.fontScale = 1.0f;
		applyOverrideConfiguration(config);
	}

/**
 * Builds the whole screen in code. Every vertical position is the previous view's top plus its
 * height, so views must be added in this order. For example, with rows of 14%y the login username
 * field sits at 2%y, the password field at 16%y, the reset label at 30%y, and the buttons at 38%y.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _title = null;
sylavio.retrofit.Builder _builder = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cs = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _csorange = null;
anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
anywheresoftware.b4a.objects.EditTextWrapper _et = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
mostCurrent._toolbar.Initialize(mostCurrent.activityBA,"Toolbar");
// A width of -1 is MATCH_PARENT, so the title bar spans the screen; its height comes from cod.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._toolbar.getObject()),(int) (0),(int) (0),(int) (-1),mostCurrent._cod._toolbarheight(mostCurrent.activityBA));
_title = new anywheresoftware.b4a.objects.LabelWrapper();
_title.Initialize(mostCurrent.activityBA,"");
mostCurrent._toolbar.AddView((android.view.View)(_title.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (-1));
_title.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_title.setTextSize((float) (20));
_title.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_title.setText(BA.ObjectToCharSequence("عضویت و ورود"));
// The inner panel of the scroll view starts 10000 pixels tall and is cut down to the registration
// content later in this method.
mostCurrent._pnlkol.Initialize(mostCurrent.activityBA,(int) (10000));
mostCurrent._loginpanel.Initialize(mostCurrent.activityBA,"");
mostCurrent._regpanel.Initialize(mostCurrent.activityBA,"");
// The scroll view starts 1%y below the title bar and is 100%y minus the bar height tall.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlkol.getObject()),(int) (0),(int) (mostCurrent._toolbar.getTop()+mostCurrent._toolbar.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)),(int) (-1),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._toolbar.getHeight()));
// Both form panels take the same place inside the scroll view; only the login panel is visible at
// first, and the NoUser and LoginIn clicks swap them.
mostCurrent._pnlkol.getPanel().AddView((android.view.View)(mostCurrent._loginpanel.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._pnlkol.getPanel().AddView((android.view.View)(mostCurrent._regpanel.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._regpanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
_builder = new sylavio.retrofit.Builder();
// The base URL comes from cod, and a connect timeout of 2000 is set; later Post calls use relative
// paths such as login.php against this base.
_builder.Initialize(processBA).baseUrl(mostCurrent._cod._basulr);
_builder.OkHttpTLSCompat().connectTimeout(2000);
mostCurrent._retrofit.Initialize(processBA,_builder);
// The event prefixes given here pick the handlers: LoginPass leads to _loginpass_endiconclick,
// LoginSend to _loginsend_click, reset to _reset_click and NoUser to _nouser_click.
mostCurrent._loginusername.Initialize(mostCurrent.activityBA,"user");
mostCurrent._loginpass.Initialize(mostCurrent.activityBA,"LoginPass");
mostCurrent._loginsend.Initialize(mostCurrent.activityBA,"LoginSend");
mostCurrent._resetpass.Initialize(mostCurrent.activityBA,"reset");
mostCurrent._loginnouser.Initialize(mostCurrent.activityBA,"NoUser");
// The reset label is hidden but still added with an 8%y height, so the two buttons below it still
// leave that gap.
mostCurrent._resetpass.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._resetpass.setText(BA.ObjectToCharSequence("رمز عبور خود را فراموش کرده ام!"));
mostCurrent._resetpass.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._loginpanel.AddView((android.view.View)(mostCurrent._loginusername.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14),mostCurrent.activityBA));
mostCurrent._loginpanel.AddView((android.view.View)(mostCurrent._loginpass.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (mostCurrent._loginusername.getTop()+mostCurrent._loginusername.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14),mostCurrent.activityBA));
mostCurrent._loginpanel.AddView((android.view.View)(mostCurrent._resetpass.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (mostCurrent._loginpass.getTop()+mostCurrent._loginpass.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._loginpanel.AddView((android.view.View)(mostCurrent._loginsend.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (mostCurrent._resetpass.getTop()+mostCurrent._resetpass.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (44),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
// Placed 1%x right of the login button: 5%x plus 44%x plus 1%x puts it at 50%x, so the pair ends
// at 94%x.
mostCurrent._loginpanel.AddView((android.view.View)(mostCurrent._loginnouser.getObject()),(int) (mostCurrent._loginsend.getLeft()+mostCurrent._loginsend.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)),(int) (mostCurrent._resetpass.getTop()+mostCurrent._resetpass.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (44),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_cs = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// Both backgrounds are solid color drawables with 4 dip rounded corners; the green one is reused
// for LoginIn and the orange one for RegSend later on.
_cs.Initialize(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (46),(int) (125),(int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)));
mostCurrent._loginsend.setBackground((android.graphics.drawable.Drawable)(_cs.getObject()));
mostCurrent._loginnouser.setText(BA.ObjectToCharSequence("عضو نیستم"));
_csorange = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_csorange.Initialize(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (245),(int) (124),(int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)));
mostCurrent._loginnouser.setBackground((android.graphics.drawable.Drawable)(_csorange.getObject()));
// bottom navigation bar
_panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
_panel1.Initialize(mostCurrent.activityBA,"");
_panel1.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._button1.Initialize(mostCurrent.activityBA,"Button1");
// Each label is 10%x wide with 8.5%x gaps, giving lefts of 8, 26.5, 45, 63.5 and 82%x; the last
// label ends at 92%x.
_panel1.AddView((android.view.View)(mostCurrent._button1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._button2.Initialize(mostCurrent.activityBA,"Button2");
_panel1.AddView((android.view.View)(mostCurrent._button2.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8.5),mostCurrent.activityBA)+mostCurrent._button1.getLeft()+mostCurrent._button1.getWidth()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._button3.Initialize(mostCurrent.activityBA,"Button3");
_panel1.AddView((android.view.View)(mostCurrent._button3.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8.5),mostCurrent.activityBA)+mostCurrent._button2.getLeft()+mostCurrent._button2.getWidth()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._button4.Initialize(mostCurrent.activityBA,"Button4");
_panel1.AddView((android.view.View)(mostCurrent._button4.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8.5),mostCurrent.activityBA)+mostCurrent._button3.getLeft()+mostCurrent._button3.getWidth()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._button5.Initialize(mostCurrent.activityBA,"Button5");
_panel1.AddView((android.view.View)(mostCurrent._button5.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8.5),mostCurrent.activityBA)+mostCurrent._button4.getLeft()+mostCurrent._button4.getWidth()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
// The bar is pinned to the bottom, 56 dip tall at 100%y minus 56 dip, and is added after the
// scroll view so it is drawn over it.
mostCurrent._activity.AddView((android.view.View)(_panel1.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)));
// Each navigation label receives an icon glyph by character code and an empty title, so only the
// icon line shows.
_createlabel(mostCurrent._button1,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe7fd))),"");
_createlabel(mostCurrent._button2,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe8b6))),"");
_createlabel(mostCurrent._button3,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe8cc))),"");
_createlabel(mostCurrent._button4,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe87e))),"");
_createlabel(mostCurrent._button5,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe88a))),"");
// Highlights the first label; this also replaces the gray text color that _createlabel just set on
// all five labels.
_button1_click();
mostCurrent._regsend.Initialize(mostCurrent.activityBA,"RegSend");
mostCurrent._loginin.Initialize(mostCurrent.activityBA,"LoginIn");
mostCurrent._regtel.Initialize(mostCurrent.activityBA,"RegTel");
mostCurrent._regusername.Initialize(mostCurrent.activityBA,"RegUserName");
mostCurrent._regpass.Initialize(mostCurrent.activityBA,"RegPass");
// The IME prefix routes keyboard height changes to _ime_heightchanged, which resizes the scroll
// view.
mostCurrent._ime.Initialize("IME");
mostCurrent._ime.AddHeightChangedEvent(mostCurrent.activityBA);
// The registration rows start at 1%y and are 14%y each: username at 1%y, phone at 15%y, password
// at 29%y, and the buttons at 43%y.
mostCurrent._regpanel.AddView((android.view.View)(mostCurrent._regusername.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14),mostCurrent.activityBA));
mostCurrent._regpanel.AddView((android.view.View)(mostCurrent._regtel.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (mostCurrent._regusername.getTop()+mostCurrent._regusername.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14),mostCurrent.activityBA));
mostCurrent._regpanel.AddView((android.view.View)(mostCurrent._regpass.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (mostCurrent._regtel.getTop()+mostCurrent._regtel.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14),mostCurrent.activityBA));
mostCurrent._regpanel.AddView((android.view.View)(mostCurrent._regsend.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (mostCurrent._regpass.getTop()+mostCurrent._regpass.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (44),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._regpanel.AddView((android.view.View)(mostCurrent._loginin.getObject()),(int) (mostCurrent._regsend.getLeft()+mostCurrent._regsend.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)),(int) (mostCurrent._regpass.getTop()+mostCurrent._regpass.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (44),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
// Cuts the scroll content down to the bottom of the registration buttons plus 15%y, which is 43
// plus 8 plus 15, or 66%y.
mostCurrent._pnlkol.getPanel().setHeight((int) (mostCurrent._regsend.getTop()+mostCurrent._regsend.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15),mostCurrent.activityBA)));
mostCurrent._eregpass = mostCurrent._regpass.getExtendedEditText();
mostCurrent._eregtel = mostCurrent._regtel.getExtendedEditText();
// The phone field accepts only the ten digits, with a numeric input type.
mostCurrent._ime.SetCustomFilter((android.widget.EditText)(mostCurrent._eregtel.getObject()),mostCurrent._eregtel.INPUT_TYPE_NUMBERS,"0123456789");
mostCurrent._eregusername = mostCurrent._regusername.getExtendedEditText();
mostCurrent._regsend.setText(BA.ObjectToCharSequence("عضویت"));
mostCurrent._regsend.setBackground((android.graphics.drawable.Drawable)(_csorange.getObject()));
mostCurrent._loginin.setText(BA.ObjectToCharSequence("قبلا عضو شده ام"));
mostCurrent._loginin.setBackground((android.graphics.drawable.Drawable)(_cs.getObject()));
mostCurrent._eet = mostCurrent._loginusername.getExtendedEditText();
// Sets the hint text and a text size of 12 for both login inputs.
mostCurrent._eet.setHint("username");
mostCurrent._eet.setTextSize((float) (12));
mostCurrent._eetp = mostCurrent._loginpass.getExtendedEditText();
mostCurrent._eetp.setHint("54s8g+h*kjktr");
mostCurrent._eetp.setTextSize((float) (12));
mostCurrent._loginsend.setText(BA.ObjectToCharSequence("ورود"));
// apply the app font to every text field and button
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_et = new anywheresoftware.b4a.objects.EditTextWrapper();
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
{
// Walks every view under the activity, including nested ones. Each EditText gets the app font,
// centered text and single-line mode, and each Button gets the font. The wrappers created just
// before the loop are replaced on each pass.
final anywheresoftware.b4a.BA.IterableList group43 = mostCurrent._activity.GetAllViewsRecursive();
final int groupLen43 = group43.getSize()
;int index43 = 0;
;
for (; index43 < groupLen43;index43++){
_v = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(group43.Get(index43)));
if (_v.getObjectOrNull() instanceof android.widget.EditText) { 
_et = (anywheresoftware.b4a.objects.EditTextWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.EditTextWrapper(), (android.widget.EditText)(_v.getObject()));
_et.setTypeface((android.graphics.Typeface)(mostCurrent._cod._font.getObject()));
_et.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_et.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
 }else if(_v.getObjectOrNull() instanceof android.widget.Button) { 
_btn = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(_v.getObject()));
_btn.setTypeface((android.graphics.Typeface)(mostCurrent._cod._font.getObject()));
 };
 }
};
// Each field icon is drawn into a bitmap by cod from a glyph of an icon font, at size 25 in red.
mostCurrent._loginusername.setIconSignifier(mostCurrent._cod._text_tobitmap(mostCurrent.activityBA,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf007))),(float) (25),anywheresoftware.b4a.keywords.Common.Colors.Red,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME()))).getObject());
// The 3 to 64 character bounds match the length check in _loginsend_click, which rejects usernames
// shorter than 3.
mostCurrent._loginusername.setMaxCharacters((int) (64));
mostCurrent._loginusername.setHelperText("تعداد کاراکتر های مجاز");
mostCurrent._loginusername.setErrorColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (198),(int) (40),(int) (40)));
mostCurrent._loginusername.setLabelText("نام کاربری:");
mostCurrent._loginusername.setMinCharacters((int) (3));
mostCurrent._loginusername.setHasClearButton(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._loginpass.setIconSignifier(mostCurrent._cod._text_tobitmap(mostCurrent.activityBA,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe898))),(float) (25),anywheresoftware.b4a.keywords.Common.Colors.Red,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS()))).getObject());
mostCurrent._loginpass.setEndIcon(mostCurrent._cod._text_tobitmap(mostCurrent.activityBA,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf06e))),(float) (25),anywheresoftware.b4a.keywords.Common.Colors.Red,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME()))).getObject());
mostCurrent._loginpass.setMaxCharacters((int) (64));
mostCurrent._loginpass.setHelperText("تعداد کاراکتر های مجاز");
mostCurrent._loginpass.setErrorColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (198),(int) (40),(int) (40)));
mostCurrent._loginpass.setLabelText("رمز عبور:");
// A minimum of 6 matches the password check in both _loginsend_click and _regsend_click.
mostCurrent._loginpass.setMinCharacters((int) (6));
mostCurrent._loginpass.setHasClearButton(anywheresoftware.b4a.keywords.Common.True);
// Marks the login password as masked, which matches the setPasswordMode call near the end of this
// method and the eye icon set above.
_puser = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._regpass.setIconSignifier(mostCurrent._cod._text_tobitmap(mostCurrent.activityBA,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe898))),(float) (25),anywheresoftware.b4a.keywords.Common.Colors.Red,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS()))).getObject());
mostCurrent._regpass.setEndIcon(mostCurrent._cod._text_tobitmap(mostCurrent.activityBA,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf06e))),(float) (25),anywheresoftware.b4a.keywords.Common.Colors.Red,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME()))).getObject());
mostCurrent._regpass.setMaxCharacters((int) (64));
mostCurrent._regpass.setHelperText("تعداد کاراکتر های مجاز");
mostCurrent._regpass.setErrorColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (198),(int) (40),(int) (40)));
mostCurrent._regpass.setLabelText("رمز عبور:");
mostCurrent._regpass.setMinCharacters((int) (6));
mostCurrent._regpass.setHasClearButton(anywheresoftware.b4a.keywords.Common.True);
_preg = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._regtel.setIconSignifier(mostCurrent._cod._text_tobitmap(mostCurrent.activityBA,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe0cd))),(float) (25),anywheresoftware.b4a.keywords.Common.Colors.Red,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS()))).getObject());
// Minimum and maximum are both 11, which matches the exact-length check in _regsend_click.
mostCurrent._regtel.setMaxCharacters((int) (11));
mostCurrent._regtel.setHelperText("تعداد کاراکتر های مجاز");
mostCurrent._regtel.setErrorColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (198),(int) (40),(int) (40)));
mostCurrent._regtel.setLabelText("شماره تماس:");
mostCurrent._regtel.setMinCharacters((int) (11));
mostCurrent._regtel.setHasClearButton(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._regusername.setIconSignifier(mostCurrent._cod._text_tobitmap(mostCurrent.activityBA,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf007))),(float) (25),anywheresoftware.b4a.keywords.Common.Colors.Red,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME()))).getObject());
mostCurrent._regusername.setMaxCharacters((int) (64));
mostCurrent._regusername.setHelperText("تعداد کاراکتر های مجاز");
mostCurrent._regusername.setErrorColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (198),(int) (40),(int) (40)));
mostCurrent._regusername.setLabelText("نام کاربری:");
mostCurrent._regusername.setMinCharacters((int) (3));
mostCurrent._regusername.setHasClearButton(anywheresoftware.b4a.keywords.Common.True);
// A second walk over all views passes every text-field-box container to _ico, which replaces the
// icon of its clear button.
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
{
final anywheresoftware.b4a.BA.IterableList group82 = mostCurrent._activity.GetAllViewsRecursive();
final int groupLen82 = group82.getSize()
;int index82 = 0;
;
for (; index82 < groupLen82;index82++){
_v = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(group82.Get(index82)));
if (_v.getObjectOrNull() instanceof studio.carbonylgroup.textfieldboxes.FixedTextFieldBoxes) { 
_ico((com.example.hitex_textfieldboxes.Hitex_TextFieldBoxes) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new com.example.hitex_textfieldboxes.Hitex_TextFieldBoxes(), (studio.carbonylgroup.textfieldboxes.FixedTextFieldBoxes)(_v.getObject())));
 };
 }
};
// Both password inputs start masked, to match the true values set in _puser and _preg.
mostCurrent._eetp.setPasswordMode(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._eregpass.setPasswordMode(anywheresoftware.b4a.keywords.Common.True);
// Keeps the navigation bar above the scroll view, since views were added to the activity after the
// bar.
_panel1.BringToFront();
return "";
}
/**
 * Does nothing on pause; form contents and flags stay as they are.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Selects the first navigation label on each resume, so coming back to this screen always shows
 * that label as active.
 */
public static String  _activity_resume() throws Exception{
_button1_click();
return "";
}
/**
 * Only moves the highlight; this label starts no other screen.
 */
public static String  _button1_click() throws Exception{
_setactivebuttoncolor(mostCurrent._button1);
return "";
}
/**
 * Highlights the label, then opens the search activity when cod reports a working network;
 * otherwise it shows a short toast and stays on this screen.
 */
public static String  _button2_click() throws Exception{
_setactivebuttoncolor(mostCurrent._button2);
if (mostCurrent._cod._checknetwork(mostCurrent.activityBA)) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._search.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("لطفا تنظیمات اینترنت خود را چک کنید"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * The same network check as the other labels, but the action is delegated to cod._cart instead of
 * starting an activity directly.
 */
public static String  _button3_click() throws Exception{
_setactivebuttoncolor(mostCurrent._button3);
if (mostCurrent._cod._checknetwork(mostCurrent.activityBA)) { 
mostCurrent._cod._cart(mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("لطفا تنظیمات اینترنت خود را چک کنید"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Needs a stored username first; an empty preference shows a long toast and skips the network
 * check. With a username and a network, the fav activity is opened.
 */
public static String  _button4_click() throws Exception{
_setactivebuttoncolor(mostCurrent._button4);
if ((mostCurrent._profileset.GetString("username")).equals("") == false) { 
if (mostCurrent._cod._checknetwork(mostCurrent.activityBA)) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._fav.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("لطفا تنظیمات اینترنت خود را چک کنید"),anywheresoftware.b4a.keywords.Common.False);
 };
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("برای استفاده از این ویژگی باید ثبت نام کنید و یا با نام کابری خود وارد شوید"),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * The same network check, opening the firspage activity.
 */
public static String  _button5_click() throws Exception{
_setactivebuttoncolor(mostCurrent._button5);
if (mostCurrent._cod._checknetwork(mostCurrent.activityBA)) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._firspage.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("لطفا تنظیمات اینترنت خود را چک کنید"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Builds two lines of styled text: the icon at size 26 in the material icons font, a line break,
 * then the title at size 14, with the whole text centered. The label is wrapped in the shared
 * _xlbl field, so that wrapper always refers to the last label passed in.
 */
public static String  _createlabel(anywheresoftware.b4a.objects.LabelWrapper _lbl,String _icon,String _title1) throws Exception{
anywheresoftware.b4a.objects.CSBuilder _cs = null;
// icon on top, title below, both centered
_cs = new anywheresoftware.b4a.objects.CSBuilder();
_cs.Initialize().Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS()).Size((int) (26)).Append(BA.ObjectToCharSequence(_icon)).Pop().Append(BA.ObjectToCharSequence("\n")).Size((int) (14)).Append(BA.ObjectToCharSequence(_title1)).Alignment(BA.getEnumFromString(android.text.Layout.Alignment.class,"ALIGN_CENTER")).PopAll();
mostCurrent._xlbl = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _lbl.getObject());
mostCurrent._xlbl.setText(BA.ObjectToCharSequence(_cs.getObject()));
// Sets a neutral gray; _setactivebuttoncolor overrides it as soon as any label is selected.
mostCurrent._xlbl.setTextColor(mostCurrent._xui.Color_RGB((int) (105),(int) (105),(int) (105)));
return "";
}
/**
 * Runs once for each activity instance through initializeGlobals. It creates new, uninitialized
 * wrappers for every view field, resets both password flags, and copies the two navigation colors
 * from cod, so those cod values must be set before this screen is created.
 */
public static String  _globals() throws Exception{
mostCurrent._toolbar = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._loginpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._regpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlkol = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._regsend = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._loginin = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._ime = new anywheresoftware.b4a.objects.IME();
mostCurrent._regtel = new com.example.hitex_textfieldboxes.Hitex_TextFieldBoxes();
mostCurrent._eregtel = new com.example.hitex_textfieldboxes.Hitex_ExtendedEditText();
mostCurrent._regusername = new com.example.hitex_textfieldboxes.Hitex_TextFieldBoxes();
mostCurrent._eregusername = new com.example.hitex_textfieldboxes.Hitex_ExtendedEditText();
mostCurrent._regpass = new com.example.hitex_textfieldboxes.Hitex_TextFieldBoxes();
mostCurrent._eregpass = new com.example.hitex_textfieldboxes.Hitex_ExtendedEditText();
mostCurrent._loginusername = new com.example.hitex_textfieldboxes.Hitex_TextFieldBoxes();
mostCurrent._eet = new com.example.hitex_textfieldboxes.Hitex_ExtendedEditText();
mostCurrent._loginpass = new com.example.hitex_textfieldboxes.Hitex_TextFieldBoxes();
mostCurrent._eetp = new com.example.hitex_textfieldboxes.Hitex_ExtendedEditText();
mostCurrent._loginsend = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._loginnouser = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._resetpass = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._retrofit = new sylavio.retrofit.Retrofit();
mostCurrent._xml = new anywheresoftware.b4a.object.XmlLayoutBuilder();
mostCurrent._xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
mostCurrent._xlbl = new anywheresoftware.b4a.objects.B4XViewWrapper();
_puser = false;
_preg = false;
mostCurrent._button1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._button2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._button3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._button4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._button5 = new anywheresoftware.b4a.objects.LabelWrapper();
_active_color = mostCurrent._cod._ac;
_inactive_color = mostCurrent._cod._inac;
mostCurrent._profileset = new anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager();
return "";
}
/**
 * Looks up both resource ids by name at run time and calls findViewById and setImageResource by
 * reflection on the field's underlying view.
 */
public static String  _ico(com.example.hitex_textfieldboxes.Hitex_TextFieldBoxes _tf) throws Exception{
JavaObject _jo = null;
// replaces the icon of the field's clear button
_jo = (JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _tf.getObject());
_jo.RunMethodJO("findViewById",new Object[]{(Object)(mostCurrent._xml.GetResourceId("id","text_field_boxes_clear_button"))}).RunMethod("setImageResource",new Object[]{(Object)(mostCurrent._xml.GetResourceId("drawable","ic_clear_circle_black_24dp"))});
return "";
}
/**
 * Makes the scroll view as tall as the new visible height minus the title bar. For example, a new
 * height of 1200 with a 150-pixel bar gives 1050.
 */
public static String  _ime_heightchanged(int _newheight,int _oldheight) throws Exception{
mostCurrent._pnlkol.setHeight((int) (_newheight-mostCurrent._toolbar.getHeight()));
return "";
}
/**
 * Shows the login form and hides the registration form; _nouser_click does the reverse.
 */
public static String  _loginin_click() throws Exception{
mostCurrent._loginpanel.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._regpanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _loginpass_endiconclick() throws Exception{
// toggles showing the login password
if (mostCurrent._cod._checknetwork(mostCurrent.activityBA)) { 
// While masked, the password is shown and the slashed-eye glyph is set; otherwise it is masked
// again with the open-eye glyph. The flag changes in both branches.
if (_puser) { 
mostCurrent._eetp.setPasswordMode(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._loginpass.setEndIcon(mostCurrent._cod._text_tobitmap(mostCurrent.activityBA,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf070))),(float) (25),anywheresoftware.b4a.keywords.Common.Colors.Red,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME()))).getObject());
_puser = anywheresoftware.b4a.keywords.Common.False;
 }else {
_puser = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._eetp.setPasswordMode(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._loginpass.setEndIcon(mostCurrent._cod._text_tobitmap(mostCurrent.activityBA,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf06e))),(float) (25),anywheresoftware.b4a.keywords.Common.Colors.Red,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME()))).getObject());
 };
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("لطفا تنظیمات اینترنت خود را چک کنید"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Checks the fields in a fixed order and stops at the first one that fails, marking that field
 * with an error. Only when both pass is the request sent. No progress dialog is opened here,
 * unlike in _regsend_click.
 */
public static String  _loginsend_click() throws Exception{
if (mostCurrent._cod._checknetwork(mostCurrent.activityBA)) { 
if (mostCurrent._eet.getText().length()<3) { 
mostCurrent._loginusername.SetError("تعداد کاراکتر های وارد شده صحیح نیست",anywheresoftware.b4a.keywords.Common.True);
 }else if(mostCurrent._eetp.getText().length()<6) { 
mostCurrent._loginpass.SetError("تعداد کاراکتر های وارد شده صحیح نیست",anywheresoftware.b4a.keywords.Common.True);
 }else {
// The Sender value is read back in _retrofit_onnext to pick the login branch, so it has to be set
// before Post.
mostCurrent._retrofit.Sender = "Login";
mostCurrent._retrofit.Post("Retrofit","login.php",(java.util.Map)(anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("username"),(Object)(mostCurrent._eet.getText()),(Object)("password"),(Object)(mostCurrent._eetp.getText()),(Object)("token"),(Object)(_token)}).getObject()));
 };
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("لطفا تنظیمات اینترنت خود را چک کنید"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Shows the registration form in place of the login form.
 */
public static String  _nouser_click() throws Exception{
mostCurrent._loginpanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._regpanel.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Resets the token when the process globals are set up.
 */
public static String  _process_globals() throws Exception{
_token = "";
return "";
}
public static String  _regpass_endiconclick() throws Exception{
// toggles showing the registration password
if (mostCurrent._cod._checknetwork(mostCurrent.activityBA)) { 
// Mirrors _loginpass_endiconclick for the registration password, using _preg as the masked flag.
if (_preg) { 
mostCurrent._eregpass.setPasswordMode(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._regpass.setEndIcon(mostCurrent._cod._text_tobitmap(mostCurrent.activityBA,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf070))),(float) (25),anywheresoftware.b4a.keywords.Common.Colors.Red,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME()))).getObject());
_preg = anywheresoftware.b4a.keywords.Common.False;
 }else {
_preg = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._eregpass.setPasswordMode(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._regpass.setEndIcon(mostCurrent._cod._text_tobitmap(mostCurrent.activityBA,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf06e))),(float) (25),anywheresoftware.b4a.keywords.Common.Colors.Red,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME()))).getObject());
 };
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("لطفا تنظیمات اینترنت خود را چک کنید"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Checks username length, then the exact phone length, then password length, and reports only the
 * first failing field. A 10-digit phone entry, for example, passes the username check but stops at
 * the phone check.
 */
public static String  _regsend_click() throws Exception{
if (mostCurrent._cod._checknetwork(mostCurrent.activityBA)) { 
if (mostCurrent._eregusername.getText().length()<3) { 
mostCurrent._regusername.SetError("تعداد کاراکتر های وارد شده صحیح نیست",anywheresoftware.b4a.keywords.Common.True);
 }else if(mostCurrent._eregtel.getText().length()!=11) { 
mostCurrent._regtel.SetError("تعداد کاراکتر های وارد شده صحیح نیست",anywheresoftware.b4a.keywords.Common.True);
 }else if(mostCurrent._eregpass.getText().length()<6) { 
mostCurrent._regpass.SetError("تعداد کاراکتر های وارد شده صحیح نیست",anywheresoftware.b4a.keywords.Common.True);
 }else {
// The map carries username, phone, token and password; with the Sender set to Reg, the reply is
// handled in case 1 of _retrofit_onnext.
mostCurrent._retrofit.Sender = "Reg";
mostCurrent._retrofit.Post("Retrofit","signup.php",(java.util.Map)(anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("username"),(Object)(mostCurrent._eregusername.getText()),(Object)("phone"),(Object)(mostCurrent._eregtel.getText()),(Object)("token"),(Object)(_token),(Object)("password"),(Object)(mostCurrent._eregpass.getText())}).getObject()));
// The dialog is shown after the request is queued and is hidden in _retrofit_onnext,
// _retrofit_oncompleted or _retrofit_onerror.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("در حال دریافت اطلاعات"),anywheresoftware.b4a.keywords.Common.False);
 };
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("لطفا تنظیمات اینترنت خود را چک کنید"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Does nothing, and the reset label it belongs to is hidden in _activity_create.
 */
public static String  _reset_click() throws Exception{
return "";
}
/**
 * Closes the progress dialog for any sender. switchObjectToInt gives the index of the first match,
 * or -1 when nothing matches, so only the createdu request finishes the activity here.
 */
public static String  _retrofit_oncompleted() throws Exception{
String _sender = "";
_sender = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA));
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
switch (BA.switchObjectToInt(_sender,"createdu")) {
case 0:
mostCurrent._activity.Finish();
 break;
}
;
return "";
}
/**
 * Hides the progress dialog, logs a fixed line and the error text and asks the user to try again;
 * _response is not used.
 */
public static String  _retrofit_onerror(String _error,int _response) throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.LogImpl("348103425","Error",(int) (0));
anywheresoftware.b4a.keywords.Common.LogImpl("348103426",_error,(int) (0));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("دوباره تلاش کنید"),anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Closes the dialog and then branches on the sender index: 0 is Login, 1 is Reg, 2 is
 * ResetPassword and 3 is createdu. Replies are compared as exact, case-sensitive strings, and any
 * reply other than the listed ones shows the unknown-error toast. No method in this file sets the
 * sender to ResetPassword.
 */
public static String  _retrofit_onnext(sylavio.retrofit.Amir_ResponseBody _body) throws Exception{
String _sender = "";
_sender = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA));
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
switch (BA.switchObjectToInt(_sender,"Login","Reg","ResetPassword","createdu")) {
case 0:
anywheresoftware.b4a.keywords.Common.LogImpl("348168965",_body.getString(),(int) (0));
// On OK the keyboard is hidden, the username is stored as the signed-in user, and the screen
// closes; WRONG only shows a toast and leaves the form in place.
if ((_body.getString()).equals("OK")) { 
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("با موفقیت وارد شدید"),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._profileset.SetString("username",mostCurrent._eet.getText());
mostCurrent._activity.Finish();
 }else if(_body.getString().equals("WRONG")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("نام کاربری یا پسورد اشتباه است"),anywheresoftware.b4a.keywords.Common.False);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("خطای ناشناخته"),anywheresoftware.b4a.keywords.Common.False);
 };
 break;
case 1:
// On OK the new username is stored and a second request is sent at once; OLD means the username is
// taken.
if ((_body.getString()).equals("OK")) { 
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("ثبت نام با موفقیت انجام شد"),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._profileset.SetString("username",mostCurrent._eregusername.getText());
// records the creation date of the new user
mostCurrent._retrofit.Sender = "createdu";
mostCurrent._retrofit.Post("Retrofit","Home.php",(java.util.Map)(anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("username"),(Object)(mostCurrent._profileset.GetString("username")),(Object)("created"),(Object)(mostCurrent._firspage._date),(Object)("type"),(Object)("createdu")}).getObject()));
// A new dialog replaces the one closed at the start of this method; it stays open until the
// createdu request completes or fails.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("در حال بروز رسانی اطلاعات ... "),anywheresoftware.b4a.keywords.Common.False);
 }else if(_body.getString().equals("OLD")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("نام کاربری تکراری است"),anywheresoftware.b4a.keywords.Common.False);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("خطای ناشناخته"),anywheresoftware.b4a.keywords.Common.False);
 };
 break;
case 2:
// Shows a confirmation toast and logs the body, without looking at the body's content.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("لینک بازیابی رمز عبور به آدرس ایمیل شما ارسال گردید"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.LogImpl("348168996",_body.getString(),(int) (0));
 break;
case 3:
anywheresoftware.b4a.keywords.Common.LogImpl("348168998",_body.getString(),(int) (0));
 break;
}
;
return "";
}
/**
 * Compares each of the five labels with the given one through the wrapper's equals and colors it
 * active or inactive. For example, passing _button3 colors the third label with _active_color and
 * the other four with _inactive_color.
 */
public static String  _setactivebuttoncolor(anywheresoftware.b4a.objects.LabelWrapper _activebutton) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _btn = null;
{
final anywheresoftware.b4a.objects.LabelWrapper[] group5 = new anywheresoftware.b4a.objects.LabelWrapper[]{mostCurrent._button1,mostCurrent._button2,mostCurrent._button3,mostCurrent._button4,mostCurrent._button5};
final int groupLen5 = group5.length
;int index5 = 0;
;
for (; index5 < groupLen5;index5++){
_btn = group5[index5];
if (_btn.equals(_activebutton)) { 
_btn.setTextColor(_active_color);
 }else {
_btn.setTextColor(_inactive_color);
 };
 }
};
return "";
}
}
