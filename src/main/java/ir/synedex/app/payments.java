/*
 * Checkout screen built as a B4A-style Android activity, where Android callbacks are forwarded as
 * named events through processBA and activityBA. On creation it reads the local cart table and
 * groups rows by salesman into _shopm. It then posts one order request, chosen by _shoptype, plus
 * one "insertshoplist" request per cart row. Every response arrives in _retrofit_onnext, which
 * routes on the request's Sender tag: a URL reply is opened, a home-pay "ok" notifies each shop
 * over FCM and opens factordetail, and an item "ok" empties the cart. The static request fields
 * are sent with whatever values they hold at creation.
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
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.FirebaseNotificationsService;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.preferenceactivity;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

import com.b4a.manamsoftware.PersianDate.ManamPersianDate;

import java.lang.ref.WeakReference;
import java.security.SecureRandom;
import java.util.ArrayList;

public class payments extends Activity implements B4AActivity{
	/**
	 * The live instance. The static event subs reach views, the cursor and retrofit through it.
	 * onPause clears it unless dontPause is set, and onCreate and onResume set it again.
	 */
	public static payments mostCurrent;
	/**
	 * Set once WaitForLayout has seen a non-zero width. It stops further polling and guards
	 * against running afterFirstLayout twice.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its first-time flag, then cleared there. It is static, so it
	 * stays false for the rest of the process.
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
     * Remembered by onPause when the activity is not finishing. A later onCreate in the same
     * process finishes it so only one instance stays alive.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    /**
     * Cached on the first key press so subExists is asked only once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

// Continues after the order dialog result and after each Sleep between notifications.
public static class ResumableSub_retrofit_onNext extends BA.ResumableSub {
public ResumableSub_retrofit_onNext(ir.synedex.app.payments parent,Amir_ResponseBody _responsebody) {
this.parent = parent;
this._responsebody = _responsebody;
}
ir.synedex.app.payments parent;
Amir_ResponseBody _responsebody;
String _tag = "";
IntentWrapper _i = null;
/**
 * Holds the dialog's response code once the WaitFor resumes at state 33.
 */
int _result = 0;
int _index = 0;
/**
 * The loop counters are fields rather than locals because the loop is split across Sleep returns.
 * Each resume must continue with the same index and limit.
 */
int step24;
int limit24;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state and breaks back into this loop. Returning with state unchanged
    // is how the sub waits for WaitFor or Sleep, and state -1 ends it.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Sender must be read before any await, because it reflects the request whose response is being
// handled now.
_tag = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Sender(payments.mostCurrent.activityBA));
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (true) break;

case 1:
this.state = 32;
// Tags map to 0, 1 and 2. Any other tag, such as "amirfcm" from the FCM posts, leaves state 32 and
// ends the sub without action.
switch (BA.switchObjectToInt(_tag,"retpay","payplace","insertshoplist")) {
case 0: {
this.state = 3;
;
break; }
case 1: {
this.state = 11;
;
break; }
case 2: {
this.state = 25;
;
break; }
}
;
if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.LogImpl("345416455","pay: "+_responsebody.getString(),0);
if (true) break;

case 4:
this.state = 9;
// Any body containing "http" is treated as an address to open. Anything else, including an empty
// body, gives the error toast.
if (_responsebody.getString().contains("http")) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
_i = new IntentWrapper();
// ACTION_VIEW with the raw body lets the system choose an app for the address.
_i.Initialize(_i.ACTION_VIEW,_responsebody.getString());
anywheresoftware.b4a.keywords.Common.StartActivity(ir.synedex.app.payments.processBA,(Object)(_i.getObject()));
 if (true) break;

case 8:
this.state = 9;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("با خطا مواجه شد"),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 9:
this.state = 32;
;
 if (true) break;

case 11:
this.state = 12;
anywheresoftware.b4a.keywords.Common.LogImpl("345416465",_responsebody.getString(),0);
if (true) break;

case 12:
this.state = 23;
// Only an exact "ok" shows the dialog. Any other body skips to state 23 and does nothing.
if (_responsebody.getString().equals("ok")) { 
this.state = 14;
;}if (true) break;

case 14:
this.state = 15;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("سفارش شما ثبت شد"),BA.ObjectToCharSequence("سفارش جدید"),"باشه","","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(anywheresoftware.b4a.keywords.Common.Null)),processBA,anywheresoftware.b4a.keywords.Common.False);
// Suspends the sub until the message box closes. The resumed call arrives at state 33 with the
// button code in result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 33;
return;
case 33:
this.state = 15;
_result = (Integer) result[0];
;
if (true) break;

case 15:
this.state = 22;
// Only the positive button sends notifications and opens factordetail. Closing the box any other
// way ends the sub with the activity still open.
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 17;
}if (true) break;

case 17:
this.state = 18;
if (true) break;

case 18:
this.state = 21;
step24 = 1;
// parent is null for this sub, but _shopm is static, so the field is reached without dereferencing
// it. An empty map gives limit -1, and the loop body never runs.
limit24 = (int) (parent._shopm.getSize()-1);
_index = (int) (0) ;
this.state = 34;
if (true) break;

case 34:
this.state = 21;
// With step 1 this is index <= limit. For 3 shops, indexes 0, 1 and 2 each get a message.
if ((step24 > 0 && _index <= limit24) || (step24 < 0 && _index >= limit24)) this.state = 20;
if (true) break;

case 20:
this.state = 35;
// The map value at each index is the token stored per salesman in _activity_create, so each shop
// is addressed once even if it had several cart rows.
_sendfcmmessageusers("generalmanager",BA.ObjectToString(parent._shopm.GetValueAt(_index)),anywheresoftware.b4a.keywords.Common.createMap(new Object[] {(Object)("title"),(Object)("سفارش جدید"),(Object)("body"),(Object)("شما یک سفارش پرداخت در درب منزل دارید")}));
// Waits 100 between sends, then resumes at state 36 and advances the index at state 35.
anywheresoftware.b4a.keywords.Common.Sleep(payments.mostCurrent.activityBA,this,(int) (100));
this.state = 36;
return;
case 36:
this.state = 35;
;
 if (true) break;

case 35:
this.state = 34;
_index = ((int)(0 + _index + step24)) ;
if (true) break;

case 21:
this.state = 22;
// The activity is finished before factordetail starts. factordetail receives this order's _token
// and _gotod 1 through its static fields.
payments.mostCurrent._activity.Finish();
factordetail._gotod = (int) (1);
factordetail._factor = ir.synedex.app.payments._token;
anywheresoftware.b4a.keywords.Common.StartActivity(ir.synedex.app.payments.processBA,(Object)(factordetail.getObject()));
 if (true) break;

case 22:
this.state = 23;
;
 if (true) break;

case 23:
this.state = 32;
;
 if (true) break;

case 25:
this.state = 26;
anywheresoftware.b4a.keywords.Common.LogImpl("345416483",_responsebody.getString(),0);
if (true) break;

case 26:
this.state = 31;
if (_responsebody.getString().equals("ok")) { 
this.state = 28;
}else {
this.state = 30;
}if (true) break;

case 28:
this.state = 31;
// Runs for every "ok" reply to an item request, so with several rows the first reply empties the
// table and later deletes find it already empty.
firspage._sql.ExecNonQuery("DELETE FROM cart");
 if (true) break;

case 30:
this.state = 31;
 if (true) break;

case 31:
this.state = 32;
;
 if (true) break;

case 32:
this.state = -1;
;
if (true) break;

            }
        }
    }
}

@Override
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
	mostCurrent = this;
    // processBA is static and built only on the first create in the process. Later creates reuse
    // it and instead finish any stale instance left in previousOne.
    if (processBA == null) {
		processBA = new BA(this.getApplicationContext(), null, null, "ir.synedex.app", "ir.synedex.app.payments");
        processBA.loadHtSubs(this.getClass());
        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
        BALayout.setDeviceScale(deviceScale);
        
    }
    else if (previousOne != null) {
		Activity p = previousOne.get();
		if (p != null && p != this) {
            BA.LogInfo("Killing previous instance (payments).");
			p.finish();
		}
    }
    // Marked paused until the first layout pass completes and afterFirstLayout unpauses it.
    processBA.setActivityPaused(true);
    processBA.runHook("oncreate", this, null);
    // Drops the link to the previous activity's BA until afterFirstLayout installs a new one.
    processBA.sharedProcessBA.activityBA = null;
    layout = new BALayout(this);
    setContentView(layout);
    afterFirstLayout = false;
    WaitForLayout wl = new WaitForLayout();
    // Only when the starter helper returns true is the layout wait posted from here, polling after
    // 5.
    if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
        BA.handler.postDelayed(wl, 5);
}

static class WaitForLayout implements Runnable {
    public void run() {
        if (afterFirstLayout)
            return;
        if (mostCurrent == null)
            return;
        // A zero width means layout has not happened yet, so it re-posts itself every 5 until the
        // view is measured.
        if (mostCurrent.layout.getWidth() == 0) {
            BA.handler.postDelayed(this, 5);
            return;
        }
        // Pins the measured size into the layout params so later views are sized against fixed
        // dimensions.
        mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
        mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
        afterFirstLayout = true;
        mostCurrent.afterFirstLayout();
    }
}

private void afterFirstLayout() {
    // Another instance may have been created while waiting for layout. Only the current one builds
    // its BA.
    if (this != mostCurrent)
		return;
    activityBA = new BA(this, layout, processBA, "ir.synedex.app", "ir.synedex.app.payments");
    processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
    // Resets view id numbering for the views this activity will create.
    ViewWrapper.lastId = 0;
    _activity = new ActivityWrapper(activityBA, "activity");
    Msgbox.isDismissing = false;
    if (BA.isShellModeRuntimeCheck(processBA)) {
		if (isFirst)
			processBA.raiseEvent2(null, true, "SHELL", false);
		processBA.raiseEvent2(null, true, "CREATE", true, "ir.synedex.app.payments", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
		_activity.reinitializeForShell(activityBA, "activity");
	}
    // Order matters: process globals, then activity globals (_globals creates retrofit, the cursor
    // and _token), then activity_create, which uses them.
    initializeProcessGlobals();		
    initializeGlobals();
    
    BA.LogInfo("** Activity (payments) Create, isFirst = " + isFirst + " **");
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
	isFirst = false;
	// activity_create can start or finish activities. Resume is raised only if this instance is
	// still the current one.
	if (this != mostCurrent)
		return;
	processBA.setActivityPaused(false);
    BA.LogInfo("** Activity (payments) Resume **");
    processBA.raiseEvent(null, "activity_resume");
    // Called by reflection so that menu items added during activity_create are rebuilt into the
    // options menu.
    if (android.os.Build.VERSION.SDK_INT >= 11) {
		try {
			Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
/**
 * Items are only collected here. They become real menu entries in onCreateOptionsMenu.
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
        // Enables the action bar home button only when a handler for its click exists, calling
        // through reflection.
        if (processBA.subExists("activity_actionbarhomeclick")) {
            Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                getClass().getMethod("getActionBar").invoke(this), true);
        }
    } catch (Exception e) {
        e.printStackTrace();
    }
    // A hook returning true takes over menu creation entirely.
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
			        // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so the item shows on the action bar
			        // when space allows.
			        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                }
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
        // Event names are lowercased to match the lowercased sub names, and "_click" is appended
        // on click.
        mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
    }
    return true;
}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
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
@Override
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
@Override
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
@Override
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
	private final String eventName;
	public B4AMenuItemsClickListener(String eventName) {
		this.eventName = eventName;
	}
	public boolean onMenuItemClick(android.view.MenuItem item) {
		// The item's title is passed as the event sender.
		processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
		return true;
	}
}
public static Class<?> getObject() {
    return payments.class;
}
@Override
		public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
            if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
                return true;
            if (onKeySubExist == null)
                onKeySubExist = processBA.subExists("activity_keypress");
            if (onKeySubExist) {
            	// On API 18 and up, back is consumed at once and the keypress event is raised
            	// later on the handler. The activity_keypress sub then runs outside the key
            	// dispatch.
            	if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
            			android.os.Build.VERSION.SDK_INT >= 18) {
            		HandleKeyDelayed hkd = new HandleKeyDelayed();
            		hkd.kc = keyCode;
            		BA.handler.post(hkd);
            		return true;
            	}
            	else
					if (new HandleKeyDelayed().runDirectly(keyCode))
						return true;
			}

			return super.onKeyDown(keyCode, event);
		}
		private class HandleKeyDelayed implements Runnable {
			int kc;
			public void run() {
				runDirectly(kc);
			}
			public boolean runDirectly(int keyCode) {
				boolean res;
				res = true;
				// A null or true reply consumes the key. False on back finishes the activity.
				// False on any other key returns false, so onKeyDown passes the key to super.
				Boolean  r = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (r == null || r == true) {
						;
			} else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
						finish();
			} else {
						res = false;
			}

				return res;
			}
		}
		@Override
		public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
			if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
                return true;
            if (onKeyUpSubExist == null)
                onKeyUpSubExist = processBA.subExists("activity_keyup");
            if (onKeyUpSubExist) {
				// A null or true reply consumes the key; false falls through to the default
				// handling.
				Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
				if (res == null || res == true)
					return true;
			}
		return super.onKeyUp(keyCode, event);
		}
		@Override
		public void onNewIntent(android.content.Intent intent) {
			super.onNewIntent(intent);
			// Stores the new intent so later getIntent calls see it instead of the launch intent.
			this.setIntent(intent);
            processBA.runHook("onnewintent", this, new Object[] {intent});
		}
		@Override 
		public void onPause() {
			super.onPause();
            // _activity is null until afterFirstLayout, so a pause before the first layout skips
            // the event.
            if (_activity == null)
                return;
            if (this != mostCurrent)
				return;
		    Msgbox.dismiss(true);
            // With dontPause set, the pause event is still raised, but the activity stays marked
            // running and mostCurrent is kept.
            if (!dontPause)
                BA.LogInfo("** Activity (payments) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
            else
                BA.LogInfo("** Activity (payments) Pause event (activity is not paused). **");
            if (mostCurrent != null)
                processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
            if (!dontPause) {
                processBA.setActivityPaused(true);
                mostCurrent = null;
            }

            // A non-finishing pause is remembered so the next onCreate in this process can finish
            // this instance.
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
        	    // The resume event is posted rather than raised here, and ResumeMessage drops it
        	    // if another instance became current first.
        	    ResumeMessage rm = new ResumeMessage(mostCurrent);
        		BA.handler.post(rm);
            }
            processBA.runHook("onresume", this, null);
		}
         private static class ResumeMessage implements Runnable {
        	private final WeakReference<Activity> activity;
        	public ResumeMessage(Activity activity) {
        		this.activity = new WeakReference<Activity>(activity);
        	}
			public void run() {
				// Drops a stale resume when another instance has become current or this one has
				// been collected.
				if (mostCurrent == null || mostCurrent != activity.get())
					return;
		        processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (payments) Resume **");
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
			}
        }
        @Override
		protected void onActivityResult(int requestCode, int resultCode,
		    android.content.Intent data) {
			// The result goes to processBA first, then the hook receives only the two codes.
			processBA.onActivityResult(requestCode, resultCode, data);
            processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
		}
		private static void initializeGlobals() {
		    // Raises the "globals" event, which runs _globals to set up per-activity fields.
		    processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
		}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            // 0 is PackageManager.PERMISSION_GRANTED. One activity_permissionresult event is
            // raised per permission with a granted flag.
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }
    public static void initializeProcessGlobals() {
        try {
            // Calls the main class's initializeProcessGlobals by reflection; any failure becomes a
            // RuntimeException.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
public static String _mobile = "";
public static String _mail = "";
public static String _addres = "";
public static String _discount = "";
/**
 * The price as a long, sent unchanged in both order requests.
 */
public static long _finalpricep = 0L;
public static String _api_key = "";
public static int _shoptype = 0;
/**
 * Salesman name to that shop's token, in insertion order. GetKeyAt and GetValueAt index it in the
 * order salesmen first appeared in the cart.
 */
public static Map _shopm = null;
public static String _date = "";
/**
 * Shop names joined with a trailing "-" each. For salesmen A, A, B in cart order it becomes
 * "A-B-".
 */
public static String _sss = "";
/**
 * One admin per newly seen shop, taken from that shop's first cart row, each followed by "-".
 */
public static String _adm = "";
/**
 * Number of distinct salesmen in the cart.
 */
public static int _adminc = 0;
/**
 * Order id from _globals, reused as "shs" in every request and handed to factordetail.
 */
public static String _token = "";
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Reassigned by _sendfcmmessageusers, so after notifications it points at the FCM client rather
 * than the one built in create.
 */
public Retrofit _retrofit = null;
public ManamPersianDate _per = null;
public preferenceactivity.PreferenceManager _profileset = null;
public SQL.CursorWrapper _cur = null;
public dateutils _dateutils = null;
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
public ir.synedex.app.prepayment1 _prepayment1 = null;
public ir.synedex.app.regester _regester = null;
public ir.synedex.app.rules _rules = null;
public ir.synedex.app.salesmans _salesmans = null;
public ir.synedex.app.showbycatagory _showbycatagory = null;
public ir.synedex.app.showkala _showkala = null;
public ir.synedex.app.starter _starter = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
Common.LogImpl("345088779",_discount,0);
// Clears the process-wide map so shops from an earlier visit are not counted again.
_shopm.Initialize();
_date = firspage._date;
// An empty date taken from firspage falls back to today's Persian short date.
if ((_date).equals("")) { 
_date = mostCurrent._per.getPersianShortDate();
 };
Common.LogImpl("345088789",_addres,0);
// Saves this order's _token to preferences under "token".
mostCurrent._profileset.SetString("token",_token);
Builder _builder = new Builder();
// Requests go to cod._basulr over the TLS-compat client with a connect timeout of 2000.
_builder.Initialize(processBA).baseUrl(cod._basulr);
_builder.OkHttpTLSCompat().connectTimeout((int) (2000));
mostCurrent._retrofit.Initialize(processBA,_builder);
// Reads every cart row. The cursor stays open through both request loops and is closed at the end.
mostCurrent._cur = (SQL.CursorWrapper) (AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), firspage._sql.ExecQuery("SELECT * FROM cart")));
int _index;
{
final int step12 = 1;
final int limit12 = (int) (mostCurrent._cur.getRowCount()-1);
_index = (int) (0) ;
for (;(step12 > 0 && _index <= limit12) || (step12 < 0 && _index >= limit12) ;_index = ((int)(0 + _index + step12)) ) {
mostCurrent._cur.setPosition(_index);
// Map size before the Put: if the Put adds a new salesman the size grows by one; otherwise it is
// unchanged.
int _shopc = _shopm.getSize();
// A repeated salesman overwrites its token with the later row's value but keeps its first
// position.
_shopm.Put(mostCurrent._cur.GetString("salesman"),(Object)(mostCurrent._cur.GetString("token")));
{
final int step13 = 1;
final int limit13 = (int) (_shopm.getSize()-1);
// only a shop that this row adds to the map: its name and this row's admin, once
int _index2 = (int) (_shopc) ;
for (;(step13 > 0 && _index2 <= limit13) || (step13 < 0 && _index2 >= limit13) ;_index2 = ((int)(0 + _index2 + step13)) ) {
_sss = _sss+BA.ObjectToString(_shopm.GetKeyAt(_index2))+"-";
_adm = _adm+mostCurrent._cur.GetString("admin")+"-";
 };
 }
};
 }
// These logs read the cursor where the loop left it, on the last cart row.
Common.LogImpl("345088811",BA.NumberToString(mostCurrent._cur.GetInt("ex_ftyp")),0);
_adminc = _shopm.getSize();
Common.LogImpl("345088813",mostCurrent._cur.GetString("ex_f"),0);
// Provides the device's FCM token, which the server receives in the "token" field.
FirebaseNotificationsService.FirebaseMessageWrapper _fc = new FirebaseNotificationsService.FirebaseMessageWrapper();
_fc.Initialize(processBA,"");
// 0 sends the "retpay" order and 1 sends the "payplace" order. Any other value sends nothing, and
// the cursor is only closed.
switch (BA.switchObjectToInt(_shoptype,(int) (0),(int) (1))) {
case 0: {
new Phone();
try {
// The tag set before each Post is what the response handlers read through Sender to choose their
// branch.
mostCurrent._retrofit.Sender = "retpay";
// "timer" is now plus 2*3600*1000 = 7,200,000 ms, two hours ahead. "admin" here is the last cart
// row's admin, while the payplace request sends the joined _adm.
mostCurrent._retrofit.Post("retrofit","paymant.php",(java.util.Map) anywheresoftware.b4a.keywords.Common.createMap(new Object[] {(Object)("ac"),(Object)("1"),(Object)("pkgname"),(Object)(anywheresoftware.b4a.keywords.Common.Application.getPackageName()),(Object)("shs"),(Object)(_token),(Object)("serilphone"),(Object)(Phone.GetSettings("android_id")),(Object)("fullname"),(Object)(mostCurrent._profileset.GetString("names")),(Object)("admincount"),(Object)(_adminc),(Object)("username"),(Object)(mostCurrent._profileset.GetString("username")),(Object)("timer"),(Object)(anywheresoftware.b4a.keywords.Common.DateTime.getNow()+2*3600*1000),(Object)("finalprice"),(Object)(_finalpricep),(Object)("store_name"),(Object)(_sss),(Object)("admin"),(Object)(mostCurrent._cur.GetString("admin")),(Object)("fulldate"),(Object)(_date),(Object)("shoptype"),(Object)(_shoptype),(Object)("mobile"),(Object)(_mobile),(Object)("mail"),(Object)(_mail),(Object)("address"),(Object)(_addres),(Object)("token"),(Object)(_fc.getToken()),(Object)("takhfif"),(Object)(_discount)}).getObject());
// Non-cancelable progress dialog. The response, completion and error handlers hide it.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("در حال دریافت اطلاعات"),anywheresoftware.b4a.keywords.Common.False);
{
final int step30 = 1;
final int limit30 = (int) (mostCurrent._cur.getRowCount()-1);
_index = (int) (0) ;
// One request per cart row, each tagged "insertshoplist". All maps are built from the cursor
// before it is closed.
for (;(step30 > 0 && _index <= limit30) || (step30 < 0 && _index >= limit30) ;_index = ((int)(0 + _index + step30)) ) {
mostCurrent._cur.setPosition(_index);
mostCurrent._retrofit.Sender = "insertshoplist";
mostCurrent._retrofit.Post("retrofit","payment.php",(java.util.Map) anywheresoftware.b4a.keywords.Common.createMap(new Object[] {(Object)("type"),(Object)("insertshoplist"),(Object)("shs"),(Object)(_token),(Object)("name"),(Object)(mostCurrent._cur.GetString("name")),(Object)("img"),(Object)(mostCurrent._cur.GetString("img")),(Object)("admin"),(Object)(mostCurrent._cur.GetString("admin")),(Object)("price"),(Object)(mostCurrent._cur.GetString("kalaprice")),(Object)("color"),(Object)(mostCurrent._cur.GetString("color")),(Object)("count"),(Object)(mostCurrent._cur.GetString("count")),(Object)("postid"),(Object)(mostCurrent._cur.GetString("idd")),(Object)("username"),(Object)(mostCurrent._profileset.GetString("username")),(Object)("store_name"),(Object)(_sss),(Object)("ex_f"),(Object)(mostCurrent._cur.GetString("ex_f")),(Object)("ex_ftyp"),(Object)(mostCurrent._cur.GetInt("ex_ftyp"))}).getObject());
 }
};
} catch (Exception e) {
// A failure part-way stops the remaining row requests. It is only logged, so the progress dialog
// shown earlier stays until a handler hides it.
processBA.setLastException(e);
Common.LogImpl("345088840",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
}
 break; }
case 1: {
try {
mostCurrent._retrofit.Sender = "payplace";
// Same fields as the case 0 request but typed "homepay", with every shop's admin joined in _adm.
mostCurrent._retrofit.Post("retrofit","payment.php",(java.util.Map) anywheresoftware.b4a.keywords.Common.createMap(new Object[] {(Object)("type"),(Object)("homepay"),(Object)("pkgname"),(Object)(anywheresoftware.b4a.keywords.Common.Application.getPackageName()),(Object)("shs"),(Object)(_token),(Object)("serilphone"),(Object)(Phone.GetSettings("android_id")),(Object)("fullname"),(Object)(mostCurrent._profileset.GetString("names")),(Object)("takhfif"),(Object)(_discount),(Object)("username"),(Object)(mostCurrent._profileset.GetString("username")),(Object)("timer"),(Object)(anywheresoftware.b4a.keywords.Common.DateTime.getNow()+2*3600*1000),(Object)("finalprice"),(Object)(_finalpricep),(Object)("store_name"),(Object)(_sss),(Object)("admin"),(Object)(_adm),(Object)("admincount"),(Object)(_adminc),(Object)("fulldate"),(Object)(_date),(Object)("shoptype"),(Object)(_shoptype),(Object)("mobile"),(Object)(_mobile),(Object)("mail"),(Object)(_mail),(Object)("address"),(Object)(_addres),(Object)("token"),(Object)(_fc.getToken())}).getObject());
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("در حال دریافت اطلاعات"),anywheresoftware.b4a.keywords.Common.False);
{
final int step46 = 1;
final int limit46 = (int) (mostCurrent._cur.getRowCount()-1);
_index = (int) (0) ;
for (;(step46 > 0 && _index <= limit46) || (step46 < 0 && _index >= limit46) ;_index = ((int)(0 + _index + step46)) ) {
mostCurrent._cur.setPosition(_index);
mostCurrent._retrofit.Sender = "insertshoplist";
mostCurrent._retrofit.Post("retrofit","payment.php",(java.util.Map) anywheresoftware.b4a.keywords.Common.createMap(new Object[] {(Object)("type"),(Object)("insertshoplist"),(Object)("shs"),(Object)(_token),(Object)("name"),(Object)(mostCurrent._cur.GetString("name")),(Object)("img"),(Object)(mostCurrent._cur.GetString("img")),(Object)("admin"),(Object)(mostCurrent._cur.GetString("admin")),(Object)("price"),(Object)(mostCurrent._cur.GetString("kalaprice")),(Object)("color"),(Object)(mostCurrent._cur.GetString("color")),(Object)("count"),(Object)(mostCurrent._cur.GetString("count")),(Object)("postid"),(Object)(mostCurrent._cur.GetString("idd")),(Object)("username"),(Object)(mostCurrent._profileset.GetString("username")),(Object)("store_name"),(Object)(_sss),(Object)("ex_f"),(Object)(mostCurrent._cur.GetString("ex_f")),(Object)("ex_ftyp"),(Object)(mostCurrent._cur.GetInt("ex_ftyp"))}).getObject());
 }
};
} catch (Exception e) {
processBA.setLastException(e);
Common.LogImpl("345088858",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
}
 break; }
}
;
// Closed after both loops, once every request map has already read its values from the cursor.
mostCurrent._cur.Close();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _globals() throws Exception{
mostCurrent._retrofit = new Retrofit();
mostCurrent._per = new ManamPersianDate();
_date = "";
mostCurrent._profileset = new preferenceactivity.PreferenceManager();
_sss = "";
mostCurrent._cur = new SQL.CursorWrapper();
_adm = "";
_adminc = 0;
// nextInt(99999 - 11111) gives 0 to 88887, so the order id is a decimal string from 11111 to
// 99998.
_token = BA.NumberToString((int) (11111) + new SecureRandom().nextInt((int) (99999) - (int) (11111)));
return "";
}
public static String  _process_globals() throws Exception{
_mobile = "";
_mail = "";
_addres = "";
_discount = "";
_finalpricep = 0L;
// Sent after "key=" as the Authorization header on FCM posts.
_api_key = "YOUR_FCM_SERVER_KEY";
_shoptype = 0;
// Replaced with a fresh Map once per process. _activity_create still clears it on each visit.
_shopm = new Map();
return "";
}

/**
 * The body is empty; the dialog's result is taken by the WaitFor in the resumable sub.
 */
public static void  _msgbox_result(int _result) throws Exception{
}
public static String  _retpay_onerror(String _error,int _errorcode) throws Exception{
Common.ProgressDialogHide();
Common.LogImpl("345481986",_error,0);
Common.ToastMessageShow(BA.ObjectToCharSequence("دوباره تلاش کنید"),anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Only a completed "retpay" request finishes the activity. Other tags just hide the progress
 * dialog.
 */
public static String  _retrofit_oncompleted() throws Exception{
String _tag = "";
_tag = BA.ObjectToString(Common.Sender(mostCurrent.activityBA));
Common.ProgressDialogHide();
switch (BA.switchObjectToInt(_tag,"retpay","payplace")) {
case 0: {
mostCurrent._activity.Finish();
 break; }
}
;
return "";
}
/**
 * Hides the dialog, logs the message and code, and asks the user to retry. No request is resent.
 */
public static String  _retrofit_onerror(String _error,int _errorcode) throws Exception{
Common.ProgressDialogHide();
Common.LogImpl("345350913",_error,0);
Common.LogImpl("345350914",BA.NumberToString(_errorcode),0);
Common.ToastMessageShow(BA.ObjectToCharSequence("دوباره تلاش کنید"),anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static void  _retrofit_onnext(Amir_ResponseBody _responsebody) throws Exception{
// Each response gets its own resumable sub, so a waiting dialog or notification loop from an
// earlier response keeps its own state.
ResumableSub_retrofit_onNext rsub = new ResumableSub_retrofit_onNext(null,_responsebody);
rsub.resume(processBA, null);
}
/**
 * Sends one data message to the given device token and returns what retrofit.Json returns. Its
 * reply arrives tagged "amirfcm", which the onNext router ignores.
 */
public static Object  _sendfcmmessageusers(String _shop,String _token,Map _msg) throws Exception{
Map _fcmmap = null;
// Builds a new client for each message, pointed at the FCM host with the key header, and replaces
// the shared _retrofit.
mostCurrent._retrofit = new Retrofit();
Builder _builder = new Builder();
_builder.Initialize(processBA).baseUrl("https://fcm.googleapis.com");
_builder.addHeader((java.util.Map) anywheresoftware.b4a.keywords.Common.createMap(new Object[] {(Object)("Authorization"),(Object)("key="+_api_key)}).getObject());
mostCurrent._retrofit.Initialize(processBA,_builder);
_fcmmap = new Map();
// content_available true asks for background delivery. The caller's title and body travel under
// "data".
_fcmmap = anywheresoftware.b4a.keywords.Common.createMap(new Object[] {(Object)("to"),(Object)(_token),(Object)("content_available"),(Object)(anywheresoftware.b4a.keywords.Common.True)});
_fcmmap.Put((Object)("data"),(Object)(_msg.getObject()));
return mostCurrent._retrofit.Json("amirfcm","/fcm/send",mostCurrent._retrofit.toJson((Object)(_fcmmap.getObject())));
}
@Override
	protected void attachBaseContext(android.content.Context base) {
		super.attachBaseContext(base);
		android.content.res.Configuration config = new android.content.res.Configuration(base.getResources().getConfiguration());
		// Forces a font scale of 1.0, so layouts ignore the system font-size setting.
		config.fontScale = 1.0f;
		applyOverrideConfiguration(config);
	}
}
