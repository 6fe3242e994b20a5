/*
 * Shows one order's items in a recycler list with their total, and a pay button for an unpaid
 * order. The items come from payment.php for the id in _factor, and the pay button asks
 * paymant.php for a payment gateway URL. The Android lifecycle methods hand off to the B4A runtime
 * through processBA, which calls the underscore-named subs as events: _globals and then
 * _activity_create build the views and start the download. _activity_resume then reads the link
 * the activity was started with. Retrofit replies arrive in _retrofit_onnext, routed by the Sender
 * tag. They fill _itemlist and the matching per-row totals in _qkol, which _jamkol adds into _kol.
 * Every static sub reads views through mostCurrent, so they assume a created, unpaused activity.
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
import anywheresoftware.b4a.agraham.byteconverter.ByteConverter;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.FirebaseNotificationsService;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4a.objects.preferenceactivity;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.dateutils;

import com.sylavio.rv.Amir_RVAdapter;
import com.sylavio.rv.Amir_RecyclerView;
import com.sylavio.rvplugins.Amir_RVRefreshLayout;

import ir.sylavio.retrofitglide.Amir_Glide;
import ir.sylavio.retrofitglide.Amir_GlideTransformation;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Map;

/**
 * One activity whose Java lifecycle only relays to processBA hooks and events; all screen
 * behaviour lives in the static underscore subs and the two resumable-sub classes.
 */
public class factordetail extends AppCompatActivity implements B4AActivity {
    /**
     * The instance the static subs work on; set in onCreate and onResume, set to null in onPause
     * unless dontPause is true, so a sub running while paused sees null.
     */
    public static factordetail mostCurrent;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = true;
    /**
     * Weak handle to an instance that paused without finishing; a later onCreate finishes that
     * instance so at most one stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps processBA unpaused and leaves
     * mostCurrent set.
     */
    public static boolean dontPause;
    /**
     * Process-wide runtime shared by every instance; created once in the first onCreate and reused
     * afterwards, so its event subs are looked up only once.
     */
    public static BA processBA;
    /**
     * Per-instance runtime bound to the current layout; null until afterFirstLayout runs, which
     * onResume uses to tell creation apart from a real resume.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Menu entries queued by addMenuItem before the options menu exists; null means no entries and
     * no menu.
     */
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Order id sent as "shs" to both server scripts and shown in the toolbar title; in this class
     * it is cleared by _process_globals and replaced by the stored token after a successful
     * payment.
     */
    public static String _factor = "";
    /**
     * Selects how rows are priced: 0 uses newprice and shows an unavailable mark for inactive
     * items, 1 uses the stored price and the per-item progress text.
     */
    public static int _pays = 0;
    public static String _api_key = "";
    /**
     * Together with _pays == 0, a value of 1 makes _activity_create add the pay button and shrink
     * the list to fit it.
     */
    public static int _tim = 0;
    /**
     * When 1, the back label opens firspage before closing this screen.
     */
    public static int _gotod = 0;
    /**
     * Recipient token for _sendfcmmessageusers; it must be set before each call because the
     * message reads it directly.
     */
    public static String _tokenuser = "";
    /**
     * Sum of _qkol as computed by _jamkol; sent to the server as "price" by _pay_click.
     */
    public static int _kol = 0;
    public Common __c = null;
    public Retrofit _retrofit = null;
    public Amir_Glide _glide = null;
    public Amir_RecyclerView _lv = null;
    /**
     * Rows of type _detail backing the recycler adapter, indexed by adapter position.
     */
    public List _itemlist = null;
    public PanelWrapper _toolbar = null;
    public JSONParser _parser = null;
    public Amir_RVRefreshLayout _refresh = null;
    public ButtonWrapper _btnpay = null;
    public preferenceactivity.PreferenceManager _profileset = null;
    public LabelWrapper _back = null;
    public PanelWrapper _pnlfac = null;
    public LabelWrapper _facl = null;
    public LabelWrapper _facp = null;
    /**
     * One line total per entry of _itemlist, in the same order; cleared together with _itemlist
     * before every reload so the total is not counted twice.
     */
    public List _qkol = null;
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
     * One invoice row as parsed in _retrofit_onnext; rows built there are filled field by field
     * and never call Initialize.
     */
    public static class _detail {
        public boolean IsInitialized;
        public int id;
        public String img;
        /**
         * Current unit price, used when _pays is 0 and the item is active.
         */
        public int newprice;
        public String colorhex;
        /**
         * Row variant read from "ex_ftyp": 1 paints the swatch from colorhex, above 1 widens the
         * extra-field label, 0 or below leaves it blank.
         */
        public int ex_f;
        public String extraf;
        /**
         * 1 means available; when _pays is 0 an inactive row is charged 0 and shows a red notice
         * instead of a price.
         */
        public int active;
        public String name;
        public int price;
        public int count;
        public int postid;
        /**
         * Progress code from "onprogress"; 1, 2 and 3 select their own status text, and any other
         * value the default text.
         */
        public int onprog;
        /**
         * Quantity style: 1 shows the count with a unit suffix, 2 shows the bare count, any other
         * value leaves quantity and price unset.
         */
        public int typp;

        /**
         * Resets every field to zero or an empty string and marks the record initialized.
         */
        public void Initialize() {
            IsInitialized = true;
            id = 0;
            img = "";
            newprice = 0;
            colorhex = "";
            ex_f = 0;
            extraf = "";
            active = 0;
            name = "";
            price = 0;
            count = 0;
            postid = 0;
            onprog = 0;
            typp = 0;
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Cached result of looking up activity_keypress and activity_keyup; null until the first key
     * event, so the lookup runs once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

    /**
     * Pins the font scale to 1.0 before any view is built, so the user's system text-size setting
     * does not enlarge text inside the percentage-sized boxes used throughout this screen.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.fontScale = 1.0f;
        applyOverrideConfiguration(configuration);
    }

    /**
     * Makes this instance current and shows an empty BALayout. The actual UI is built later, once
     * WaitForLayout sees the layout measured.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // Only the first creation in a process builds processBA, loads its event subs and records
        // the display density used by DipToCurrent.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "ir.synedex.app", "ir.synedex.app.factordetail");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(this.getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (factordetail).");
                p.finish();
            }
        }
        // Marked paused until afterFirstLayout has raised activity_create, so events are not
        // delivered to a half-built screen.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // The shared activity runtime is cleared here and set again in afterFirstLayout once the
        // new activity BA exists.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        // Cleared so that WaitForLayout, which stops once the flag is set, runs again for this
        // instance.
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout wait is scheduled only when the starter helper returns true; otherwise the
        // helper is handed wl itself.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }

    /**
     * Static, so it is shared by all instances; onCreate resets it and WaitForLayout sets it once
     * the size is known.
     */
    static boolean afterFirstLayout;
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
    BALayout layout;

    /**
     * Polls every 5 ms until the current layout has a non-zero width, then builds the screen once.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (afterFirstLayout || mostCurrent == null)
                return;
            // Width 0 means the view has not been measured yet; the runnable re-posts itself
            // instead of building views with zero percentages.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // Freezes the measured size into the layout params so later percentage calculations
            // use a fixed size.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

    /**
     * Creates the activity runtime, runs the global initializers, then raises activity_create and
     * activity_resume in that order.
     */
    private void afterFirstLayout() {
        // A newer instance may have become current while the wait was pending; the stale one then
        // builds nothing.
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "ir.synedex.app", "ir.synedex.app.factordetail");
        // Stored as a weak reference so the process runtime does not keep a finished activity
        // alive.
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Shell mode is a separate run path in which SHELL (only on the first creation) and CREATE
        // events are raised and the activity wrapper is reinitialized before the normal
        // initializers run.
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "ir.synedex.app.factordetail", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come before activity globals, and both before activity_create, because
        // _activity_create calls Initialize on objects that _globals creates.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (factordetail) Create, isFirst = " + isFirst + " **");
        // The flag passed here is true only for the first creation in the process; it is cleared
        // right after.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // activity_create can start another activity or finish this one; if this instance is no
        // longer current, resume is skipped.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (factordetail) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API level 11 and above the options menu is invalidated through reflection so entries
        // added during create show up; a failure is only printed.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Queues a menu entry; the list is created lazily and read by onCreateOptionsMenu.
     */
    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }

    /**
     * Enables the action bar home button when an activity_actionbarhomeclick sub exists, then
     * fills the menu from menuItems unless a hook takes over.
     */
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
        // A hook returning true means it built the menu itself, so the queued entries are not
        // added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        // With no queued entries, returning false shows no menu at all.
        if (menuItems == null)
            return false;
        for (B4AMenuItem bmi : menuItems) {
            MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    if (bmi.addToBar) {
                        // The value 1 passed to setShowAsAction puts the item on the action bar if
                        // there is room.
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Event names are lower-cased with BA.cul so the click raises "<name>_click" matching
            // the runtime's sub lookup.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button is consumed here and turned into activity_actionbarhomeclick; other
        // items go to the platform handler.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        } else
            return super.onOptionsItemSelected(item);
    }

    /**
     * Always returns true so the menu is shown; the hook only gets a chance to change it.
     */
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
        // Raised only when a matching sub exists, passing whether the window gained focus.
        if (processBA.subExists("activity_windowfocuschanged"))
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }

    /**
     * Raises "<event>_click" with the item title as sender and always reports the click handled.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    public static Class<?> getObject() {
        return factordetail.class;
    }

    /**
     * Hooks get first say. The keypress sub is asked next, and only unhandled keys reach the
     * platform default.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        // The sub lookup is cached after the first key so later keys skip it.
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // On API level 18 and above the back key is posted as a separate message and reported
            // handled at once; the keypress event then runs after onKeyDown has returned.
            if (keyCode == KeyEvent.KEYCODE_BACK &&
                Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            } else {
                boolean res = new HandleKeyDelayed().runDirectly(keyCode);
                if (res)
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Raises activity_keypress either directly or later from the handler, and turns its answer
     * into a handled flag.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // A null or true result means the sub consumed the key.
            if (res == null || res == true) {
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    }

    /**
     * Same pattern as onKeyDown without any posting: a null or true answer from activity_keyup
     * consumes the key.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the starting intent, so GetStartingIntent in _activity_resume reads the link
        // carried by this new intent.
        this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }

    /**
     * Raises activity_pause and, unless dontPause is set, marks processBA paused and drops
     * mostCurrent.
     */
    @Override
    public void onPause() {
        super.onPause();
        // If the screen was never built (still waiting for layout), there is nothing to pause.
        if (_activity == null)
            return;
        // A newer instance has already taken over; this one must not pause the shared runtime.
        if (this != mostCurrent)
            return;
        // Closes any open message box so it does not outlive the paused screen.
        Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (factordetail) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (factordetail) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        // Clearing mostCurrent here is what makes ResumeMessage and the static subs skip work
        // until onResume sets it again.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that may come back is remembered, so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    /**
     * Forgets the remembered instance so a later onCreate does not try to finish a destroyed one.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set before the check below so the posted ResumeMessage and any hook see this instance.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
    }

    /**
     * Delivers activity_resume from the message queue, only if the activity it was made for is
     * still the current one.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }

        @Override
        public void run() {
            factordetail current = mostCurrent;
            // Skips the event if the activity paused again or was replaced before the message ran.
            if (current == null || current != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (factordetail) Resume **");
            if (current == mostCurrent)
                processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
        }
    }

    /**
     * Results go to processBA first, which routes them to whatever started the request, and then
     * to the hook.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }

    /**
     * Runs the "globals" sub, which is _globals, creating fresh view and helper objects for this
     * instance.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    /**
     * Raises one activity_permissionresult per permission; a grant result of 0 is
     * PackageManager.PERMISSION_GRANTED, so the boolean is true only for granted permissions.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            Object[] o = {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
        }
    }

    /**
     * Runs the process globals of the main module by reflection; any failure is rethrown unchecked
     * and stops creation.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Starts the create sub from state 0; it returns at its first Sleep and is resumed by the
     * runtime afterwards.
     */
    public static void _activity_create(boolean _firsttime) throws Exception {
        ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null, _firsttime);
        rsub.resume(processBA, null);
    }

    /**
     * Builds the whole screen as a state machine: the runtime calls resume again after each Sleep,
     * with state telling where to continue.
     */
    public static class ResumableSub_Activity_Create extends BA.ResumableSub {
        public ResumableSub_Activity_Create(factordetail parent, boolean _firsttime) {
            this.parent = parent;
            this._firsttime = _firsttime;
        }

        factordetail parent;
        boolean _firsttime;
        LabelWrapper _lbl = null;
        Builder _builder = null;
        Amir_RVAdapter _newadapter = null;
        ConcreteViewWrapper _v = null;
        LabelWrapper _lb = null;
        BA.IterableList group;
        int index;
        int groupLen;

        /**
         * Each pass runs states until one sets a wait and breaks; the return after the switch then
         * hands control back to the runtime.
         */
        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        break;

                    // Creates the total panel, toolbar, back label and recycler list, sets up
                    // Retrofit and starts the download before the list is even placed, since the
                    // reply arrives later as an event.
                    case 0: {
                        state = 1;
                        mostCurrent._activity.setColor(Colors.RGB(235, 235, 235));
                        mostCurrent._qkol.Initialize();
                        mostCurrent._pnlfac.Initialize(mostCurrent.activityBA, "");
                        mostCurrent._facl.Initialize(mostCurrent.activityBA, "");
                        mostCurrent._facp.Initialize(mostCurrent.activityBA, "");
                        mostCurrent._facl.setText(BA.ObjectToCharSequence("\u0642\u06cc\u0645\u062a \u0641\u0627\u06a9\u062a\u0648\u0631:"));
                        mostCurrent._facl.setTextColor(Colors.RGB(255, 255, 255));
                        mostCurrent._facp.setTextColor(Colors.RGB(255, 255, 255));
                        mostCurrent._pnlfac.AddView(mostCurrent._facp.getObject(),
                                Common.PerXToCurrent(1.0F, mostCurrent.activityBA),
                                Common.PerYToCurrent(1.0F, mostCurrent.activityBA),
                                Common.PerXToCurrent(55.0F, mostCurrent.activityBA),
                                Common.PerYToCurrent(7.0F, mostCurrent.activityBA));
                        mostCurrent._pnlfac.AddView(mostCurrent._facl.getObject(),
                                Common.PerXToCurrent(56.0F, mostCurrent.activityBA),
                                Common.PerYToCurrent(1.0F, mostCurrent.activityBA),
                                Common.PerXToCurrent(40.0F, mostCurrent.activityBA),
                                Common.PerYToCurrent(7.0F, mostCurrent.activityBA));
                        mostCurrent._pnlfac.setColor(Colors.RGB(105, 131, 170));
                        // The shop map in payments is initialized on first use so the resume sub
                        // can loop over it.
                        if (!payments._shopm.IsInitialized()) payments._shopm.Initialize();
                        mostCurrent._itemlist.Initialize();
                        // The event prefix "Toolbar" ties the panel to Toolbar_* subs; the height
                        // comes from cod._toolbarheight so the list below can start at its bottom.
                        mostCurrent._toolbar.Initialize(mostCurrent.activityBA, "Toolbar");
                        mostCurrent._toolbar.setColor(-12029441);
                        mostCurrent._activity.AddView(mostCurrent._toolbar.getObject(), 0, 0,
                                Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                                cod._toolbarheight(mostCurrent.activityBA));
                        _lbl = new LabelWrapper();
                        _lbl.Initialize(mostCurrent.activityBA, "");
                        mostCurrent._toolbar.AddView(_lbl.getObject(), 0, 0,
                                Common.PerXToCurrent(100.0F, mostCurrent.activityBA), -1);
                        _lbl.setTextColor(Colors.White);
                        _lbl.setTextSize(20.0F);
                        _lbl.setGravity(Gravity.CENTER_VERTICAL);
                        // The toolbar title is a fixed prefix followed by the order id in _factor.
                        _lbl.setText(BA.ObjectToCharSequence("\u0641\u0627\u06a9\u062a\u0648\u0631 : " + _factor));
                        mostCurrent._back.Initialize(mostCurrent.activityBA, "back");
                        mostCurrent._back.setText(BA.ObjectToCharSequence(Common.Chr(58820)));
                        mostCurrent._back.setTextColor(Colors.White);
                        mostCurrent._back.setGravity(33);
                        mostCurrent._back.setTextSize(25.0F);
                        mostCurrent._activity.AddView(mostCurrent._back.getObject(),
                                Common.PerXToCurrent(1.0F, mostCurrent.activityBA),
                                Common.PerYToCurrent(2.0F, mostCurrent.activityBA),
                                Common.DipToCurrent(20), Common.DipToCurrent(20));
                        _builder = new Builder();
                        // Every request of this activity goes to the base URL in cod._basulr, with
                        // a connect timeout of 2000.
                        _builder.Initialize(processBA).baseUrl(cod._basulr);
                        _builder.OkHttpTLSCompat().connectTimeout(2000);
                        mostCurrent._retrofit.Initialize(processBA, _builder);
                        // Glide is bound to the same Retrofit client, which is the loader used for
                        // row images in _lv_onbindviewholder.
                        mostCurrent._glide.Initializer(processBA).Retrofit(mostCurrent._retrofit, 1);
                        // Sent before the adapter exists; rows are added in _retrofit_onnext and
                        // shown through NotifyDataSetChanged.
                        _download_oo();
                        mostCurrent._lv.Initializer(mostCurrent.activityBA, "LV").ListView().Build();
                        _newadapter = new Amir_RVAdapter();
                        // The "Lv" prefix routes the adapter callbacks to the _lv_* subs of this
                        // class; LOOP_NEVER is passed as the adapter's loop mode.
                        _newadapter.Initialize(processBA, "Lv", _newadapter.LOOP_NEVER);
                        mostCurrent._lv.setAdapter((RecyclerView.Adapter) _newadapter.getObject());
                        mostCurrent._btnpay.Initialize(mostCurrent.activityBA, "pay");
                        // Returns control to the message loop for 20 ms; the runtime resumes in
                        // state 14, which leads to state 1.
                        Common.Sleep(mostCurrent.activityBA, this, 20);
                        state = 14;
                        break;
                    }

                    case 1:
                        state = 6;
                        // Example: _pays 0 and _tim 1 give the pay layout in state 3; _pays 1, or
                        // _tim 0, give the plain layout in state 5.
                        if (_pays == 0 && _tim == 1) {
                            state = 3;
                        } else {
                            state = 5;
                        }
                        continue;

                    case 3:
                        // unpaid invoice: list, total and pay button
                        state = 6;
                        mostCurrent._activity.AddView(mostCurrent._lv.getObject(), 0,
                                mostCurrent._toolbar.getTop() + mostCurrent._toolbar.getHeight(),
                                Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                                Common.PerYToCurrent(77.0F, mostCurrent.activityBA));
                        mostCurrent._btnpay.setText(BA.ObjectToCharSequence("\u067e\u0631\u062f\u0627\u062e\u062a \u0641\u0627\u06a9\u062a\u0648\u0631"));
                        mostCurrent._btnpay.setTextColor(Colors.White);
                        mostCurrent._btnpay.setTextSize(16.0F);
                        mostCurrent._btnpay.setColor(Colors.RGB(92, 184, 92));
                        // The total panel starts where the list ends (toolbar bottom plus 77% of
                        // the height), and the pay button starts where the panel ends, leaving 77
                        // + 9 + 8 percent below the toolbar.
                        mostCurrent._activity.AddView(mostCurrent._pnlfac.getObject(), 0,
                                mostCurrent._lv.getTop() + mostCurrent._lv.getHeight(),
                                Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                                Common.PerYToCurrent(9.0F, mostCurrent.activityBA));
                        mostCurrent._activity.AddView(mostCurrent._btnpay.getObject(), 0,
                                mostCurrent._pnlfac.getTop() + mostCurrent._pnlfac.getHeight(),
                                Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                                Common.PerYToCurrent(8.0F, mostCurrent.activityBA));
                        continue;

                    // Without the pay button the list takes 84% and the total panel 10% of the
                    // height below the toolbar.
                    case 5:
                        state = 6;
                        mostCurrent._activity.AddView(mostCurrent._lv.getObject(), 0,
                                mostCurrent._toolbar.getTop() + mostCurrent._toolbar.getHeight(),
                                Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                                Common.PerYToCurrent(84.0F, mostCurrent.activityBA));
                        mostCurrent._activity.AddView(mostCurrent._pnlfac.getObject(), 0,
                                mostCurrent._lv.getTop() + mostCurrent._lv.getHeight(),
                                Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                                Common.PerYToCurrent(10.0F, mostCurrent.activityBA));
                        continue;

                    // Starts a loop over every view in the activity, including those inside
                    // panels; states 15, 8, 9, 11, 12 and 16 form one iteration.
                    case 6:
                        state = 13;
                        _v = new ConcreteViewWrapper();
                        group = mostCurrent._activity.GetAllViewsRecursive();
                        index = 0;
                        groupLen = group.getSize();
                        state = 15;
                        continue;

                    case 8:
                        state = 9;
                        continue;

                    case 9:
                        state = 12;
                        // Only text views are restyled; buttons are text views too, so the pay
                        // button also gets the font.
                        if (_v.getObjectOrNull() instanceof TextView) {
                            state = 11;
                        }
                        continue;

                    case 11:
                        state = 12;
                        _lb = new LabelWrapper();
                        // The text view is wrapped as a label so it takes cod._font and vertical
                        // centring.
                        _lb = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _v.getObject());
                        _lb.setTypeface(cod._font.getObject());
                        _lb.setGravity(Gravity.CENTER_VERTICAL);
                        continue;

                    case 12:
                        state = 16;
                        continue;

                    // Runs after the loop because the loop just gave every label cod._font and
                    // vertical centring.
                    case 13: {
                        state = -1;
                        // The back label shows an icon glyph, so it needs the Material icons
                        // typeface back.
                        mostCurrent._back.setTypeface(TypefaceWrapper.getMATERIALICONS());
                        // The loop reset the total and the pay button to vertical centring only;
                        // these two lines give them their own alignment again.
                        mostCurrent._facp.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
                        mostCurrent._btnpay.setGravity(Gravity.CENTER);
                        // The refresh layout wraps the list and raises events under the "LV"
                        // prefix, ending in _lv_onrefreshstart.
                        mostCurrent._refresh.Initializer(processBA, "LV", mostCurrent._lv.getObject()).DefaultRefreshView().Color(Colors.Red).Build();
                        mostCurrent._refresh.setStyle(0);
                        continue;
                    }

                    // Target of the Sleep in state 0; it goes straight on to the layout choice.
                    case 14:
                        state = 1;
                        continue;

                    // Loop test: while index is below the number of views, the next view is
                    // wrapped and checked; otherwise the loop ends in state 13.
                    case 15:
                        state = 13;
                        if (index < groupLen) {
                            state = 8;
                            _v = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) group.Get(index));
                        }
                        continue;

                    // Advances to the next view and returns to the loop test.
                    case 16:
                        state = 15;
                        index++;
                        continue;

                    default:
                        continue;
                }
                return;
            }
        }
    }

    /**
     * No work is done on pause; the text views and lists stay as they are for the next resume.
     */
    public static String _activity_pause(boolean _userclosed) throws Exception {
        return "";
    }

    /**
     * Starts the resume sub, which handles a payment return link if the activity was opened with
     * one.
     */
    public static void _activity_resume() throws Exception {
        ResumableSub_Activity_Resume rsub = new ResumableSub_Activity_Resume(null);
        rsub.resume(processBA, null);
    }

    /**
     * Reacts to the link the activity was started with: a "break" suffix shows a failure dialog,
     * any other suffix notifies each shop, shows a success dialog and reloads.
     */
    public static class ResumableSub_Activity_Resume extends BA.ResumableSub {
        public ResumableSub_Activity_Resume(factordetail parent) {
            this.parent = parent;
        }

        factordetail parent;
        String _data = "";
        String _d2 = "";
        int _result = 0;
        preferenceactivity.PreferenceManager _pref = null;
        int step5;
        int limit5;
        String _token = "";
        int _h = 0;

        /**
         * The inner loop runs states; an exception leaves it, jumps to catchState when that is
         * non-zero, and the outer loop carries on from there.
         */
        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                break;

                            case 0:
                                state = 1;
                                continue;

                            case 1:
                                state = 29;
                                // From here until state 28 or 29 clears it, any exception sends
                                // the flow to state 28.
                                catchState = 28;
                                state = 3;
                                continue;

                            case 3:
                                // the part of the starting URI after the package name tells the payment outcome
                                state = 4;
                                catchState = 28;
                                _data = mostCurrent._activity.GetStartingIntent().GetData();
                                _d2 = _data.substring(_data.indexOf(B4AApplication.getPackageName())
                                        + B4AApplication.getPackageName().length() + 1);
                                // the link is handled once; a later resume finds no data
                                ((Intent) mostCurrent._activity.GetStartingIntent().getObject()).setData(null);
                                continue;

                            case 4:
                                state = 26;
                                // Only the exact suffix "break" counts as a cancelled payment; any
                                // other suffix is handled as success.
                                if (_d2.equals("break")) {
                                    state = 6;
                                    continue;
                                }
                                state = 12;
                                continue;

                            case 6:
                                state = 7;
                                // Shows a dialog with one positive button; WaitFor suspends the
                                // sub until msgbox_result arrives, resuming in state 30.
                                Common.Msgbox2Async(BA.ObjectToCharSequence("\u067e\u0631\u062f\u0627\u062e\u062a \u0644\u063a\u0648 \u0634\u062f"),
                                        BA.ObjectToCharSequence("\u0646\u0627\u0645\u0648\u0641\u0642"),
                                        "\u0628\u0627\u0634\u0647", "", "",
                                        (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                                                (Bitmap) Common.Null), processBA, false);
                                Common.WaitFor("msgbox_result", processBA, this, null);
                                state = 30;
                                break;

                            case 7:
                                state = 10;
                                // Only the positive button closes the screen; a dialog dismissed
                                // any other way leaves it open.
                                if (_result == DialogResponse.POSITIVE) {
                                    state = 9;
                                }
                                continue;

                            case 9:
                                state = 10;
                                mostCurrent._activity.Finish();
                                continue;

                            case 10:
                                state = 26;
                                continue;

                            case 12:
                                state = 13;
                                _pref = new preferenceactivity.PreferenceManager();
                                // The stored "token" is read here, before the dialogs, and used in
                                // state 20 to replace _factor.
                                _token = _pref.GetString("token");
                                continue;

                            case 13:
                                state = 16;
                                step5 = 1;
                                // A loop over the shop map: _h runs from 0 to size - 1 in steps of
                                // 1; with an empty map the limit is -1 and no message is sent.
                                limit5 = payments._shopm.getSize() - 1;
                                _h = 0;
                                state = 31;
                                continue;

                            case 15:
                                // notify each shop of the paid order
                                state = 32;
                                // Each value of the shop map is logged and then used as the FCM
                                // recipient for one message.
                                Common.LogImpl("340501271", BA.ObjectToString(payments._shopm.GetValueAt(_h)), 0);
                                _tokenuser = BA.ObjectToString(payments._shopm.GetValueAt(_h));
                                // _tokenuser must be set on the line above because
                                // _sendfcmmessageusers reads it rather than taking the token as an
                                // argument.
                                _sendfcmmessageusers("generalmanager",
                                        Common.createMap(new Object[] {"title",
                                                "\u0634\u0645\u0627 \u06cc\u06a9 \u0633\u0641\u0627\u0631\u0634 \u067e\u0631\u062f\u0627\u062e\u062a \u0634\u062f\u0647 \u062f\u0627\u0631\u06cc\u062f",
                                                "body", "\u0633\u0641\u0627\u0631\u0634 \u062c\u062f\u06cc\u062f"}));
                                // Waits 100 ms between messages; the sub resumes in state 33 and
                                // then advances _h.
                                Common.Sleep(mostCurrent.activityBA, this, 100);
                                state = 33;
                                break;

                            // Reached after the last shop; shows the success dialog and waits for
                            // msgbox_result, resuming in state 34.
                            case 16:
                                state = 17;
                                Common.Msgbox2Async(BA.ObjectToCharSequence("\u067e\u0631\u062f\u0627\u062e\u062a \u0634\u0645\u0627 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0646\u062c\u0627\u0645 \u0634\u062f"),
                                        BA.ObjectToCharSequence("\u0645\u0648\u0641\u0642"),
                                        "\u0628\u0627\u0634\u0647", "", "",
                                        (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                                                (Bitmap) Common.Null), processBA, false);
                                Common.WaitFor("msgbox_result", processBA, this, null);
                                state = 34;
                                break;

                            case 17:
                                state = 20;
                                if (_result == DialogResponse.POSITIVE) {
                                    state = 19;
                                }
                                continue;

                            case 19:
                                state = 20;
                                // A zero-length sleep just yields once to the message loop before
                                // the lists are cleared in state 35.
                                Common.Sleep(mostCurrent.activityBA, this, 0);
                                state = 35;
                                break;

                            case 20:
                                state = 25;
                                // An empty stored token is replaced by the text "null" and _factor
                                // is left as it was; any other token becomes the new _factor.
                                if (_token.equals("")) {
                                    state = 22;
                                    continue;
                                }
                                state = 24;
                                continue;

                            case 22:
                                state = 25;
                                _token = "null";
                                continue;

                            case 24:
                                state = 25;
                                // This assignment runs before the Download_oo call queued in state
                                // 35, so that reload already sends the new _factor.
                                _factor = _token;
                                continue;

                            case 25:
                                state = 26;
                                continue;

                            case 26:
                                state = 29;
                                continue;

                            // Catch target: logs the last exception, then ends the sub through
                            // state 29 with catching turned off.
                            case 28:
                                state = 29;
                                catchState = 0;
                                Common.LogImpl("340501293", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
                                continue;

                            case 29:
                                state = -1;
                                catchState = 0;
                                continue;

                            case 30:
                                state = 7;
                                // The first event argument is the dialog result, compared with
                                // DialogResponse.POSITIVE in state 7.
                                _result = (Integer) result[0];
                                continue;

                            case 31:
                                state = 16;
                                // Loop test for the shop loop; step5 is always 1 here, so only the
                                // first condition applies.
                                if ((step5 > 0 && _h <= limit5) || (step5 < 0 && _h >= limit5))
                                    state = 15;
                                continue;

                            case 32:
                                state = 31;
                                _h = _h + step5;
                                continue;

                            case 33:
                                state = 32;
                                continue;

                            case 34:
                                state = 17;
                                _result = (Integer) result[0];
                                continue;

                            // Both lists are cleared before the reload so _jamkol restarts from
                            // zero; CallSubDelayed queues Download_oo to run after this sub
                            // yields.
                            case 35:
                                state = 20;
                                mostCurrent._itemlist.Clear();
                                mostCurrent._qkol.Clear();
                                Common.CallSubDelayed(processBA, factordetail.getObject(), "Download_oo");
                                continue;

                            default:
                                continue;
                        }
                        return;
                    }
                } catch (Exception e) {
                    // With catchState 0 no handler is active and the exception leaves resume;
                    // otherwise it is stored for LastException and state 28 runs.
                    if (catchState == 0)
                        throw e;
                    state = catchState;
                    processBA.setLastException(e);
                }
            }
        }
    }

    /**
     * The waits in the resume sub receive msgbox_result themselves; this sub has no body.
     */
    public static void _msgbox_result(int _result) throws Exception {
    }

    /**
     * Back label click: with _gotod 1 it opens firspage first; either way this activity closes.
     */
    public static String _back_click() throws Exception {
        if (_gotod == 1) {
            Common.StartActivity(processBA, firspage.getObject());
            mostCurrent._activity.Finish();
        } else {
            mostCurrent._activity.Finish();
        }
        return "";
    }

    /**
     * Asks payment.php for the rows of order _factor and shows a progress dialog that the user
     * cannot cancel; _retrofit_oncompleted or _retrofit_onerror hides it.
     */
    public static String _download_oo() throws Exception {
        // The Sender tag is what _retrofit_onnext switches on; it must be set before each Post.
        mostCurrent._retrofit.Sender = "detail";
        mostCurrent._retrofit.Post("retrofit", "payment.php",
                (Map) Common.createMap(new Object[] {"type", "detail", "shs", _factor}).getObject());
        Common.ProgressDialogShow2(mostCurrent.activityBA,
                BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a"),
                false);
        return "";
    }

    /**
     * Creates a fresh wrapper for every view and helper, so each activity instance starts empty;
     * _activity_create must call Initialize on them before use.
     */
    public static String _globals() throws Exception {
        mostCurrent._retrofit = new Retrofit();
        mostCurrent._glide = new Amir_Glide();
        mostCurrent._lv = new Amir_RecyclerView();
        mostCurrent._itemlist = new List();
        mostCurrent._toolbar = new PanelWrapper();
        mostCurrent._parser = new JSONParser();
        mostCurrent._refresh = new Amir_RVRefreshLayout();
        mostCurrent._btnpay = new ButtonWrapper();
        mostCurrent._profileset = new preferenceactivity.PreferenceManager();
        _tokenuser = "";
        mostCurrent._back = new LabelWrapper();
        mostCurrent._pnlfac = new PanelWrapper();
        mostCurrent._facl = new LabelWrapper();
        mostCurrent._facp = new LabelWrapper();
        mostCurrent._qkol = new List();
        // The total starts at zero; _jamkol recomputes it from _qkol.
        _kol = 0;
        return "";
    }

    /**
     * The adapter's item count is simply the number of parsed rows.
     */
    public static int _lv_getitemcount() throws Exception {
        return mostCurrent._itemlist.getSize();
    }

    public static String _lv_itemclick(PanelWrapper _item, int _position) throws Exception {
        return "";
    }

    /**
     * Fills a recycled row card built by _lv_oncreateviewholder, finding each view by its child
     * index.
     */
    public static String _lv_onbindviewholder(PanelWrapper _holder, int _position) throws Exception {
        _detail _item = (_detail) mostCurrent._itemlist.Get(_position);
        // Holder child 0 is the card; card child 0 is the status strip, whose child 0 is the
        // status text.
        PanelWrapper _p1 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _holder.GetView(0).getObject());
        PanelWrapper _p2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _p1.GetView(0).getObject());
        LabelWrapper _postf = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _p2.GetView(0).getObject());
        int _onp = _item.onprog;
        // Card children by index: 1 image, 2 title, 3 extra field, 4 swatch, 5 price panel, 6
        // quantity panel.
        ImageViewWrapper _img = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView) _p1.GetView(1).getObject());
        BitmapDrawable _preloaddrawable = new BitmapDrawable();
        // The placeholder bitmap is loaded from the assets on every bind and shown while Glide
        // fetches _item.img.
        _preloaddrawable.Initialize(Common.LoadBitmap(File.getDirAssets(), "preload.png").getObject());
        _preloaddrawable.setGravity(Gravity.FILL);
        Amir_GlideTransformation _roundedtransformation = new Amir_GlideTransformation();
        // Rounded corners are built with a 10 dip radius and a 2 dip margin before being applied
        // to the image request.
        _roundedtransformation.RoundedCorners(Common.DipToCurrent(10), Common.DipToCurrent(2));
        mostCurrent._glide.Load(_item.img).Apply(mostCurrent._glide.getRO().Transform(_roundedtransformation))
                .Apply(mostCurrent._glide.getRO().Placeholder(_preloaddrawable.getObject())).Into(_img.getObject());
        LabelWrapper _title = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _p1.GetView(2).getObject());
        _title.setText(BA.ObjectToCharSequence(_item.name));
        PanelWrapper _p3 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _p1.GetView(6).getObject());
        LabelWrapper _quan = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _p3.GetView(0).getObject());
        PanelWrapper _p4 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _p1.GetView(5).getObject());
        LabelWrapper _pric = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _p4.GetView(0).getObject());
        LabelWrapper _extrafs = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _p1.GetView(3).getObject());
        LabelWrapper _colors = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _p1.GetView(4).getObject());
        // ex_f 1 and ex_f above 1 get different prefixes, and only the latter widens the label to
        // 60% of the width; 0 or below clears the text so a recycled card shows nothing.
        if (_item.ex_f == 1) {
            _extrafs.setText(BA.ObjectToCharSequence("\u0631\u0646\u06af: " + _item.extraf));
        } else if (_item.ex_f > 1) {
            _extrafs.setText(BA.ObjectToCharSequence("\u0633\u0627\u06cc\u0632: " + _item.extraf));
            _extrafs.setWidth(Common.PerXToCurrent(60.0F, mostCurrent.activityBA));
        } else {
            _extrafs.setText(BA.ObjectToCharSequence(""));
        }
        // Only ex_f 1 paints the swatch, using _hextocolor on colorhex.
        if (_item.ex_f == 1) {
            _colors.setColor(_hextocolor(_item.colorhex));
        }
        // Unpaid order: active rows show the current unit price, inactive rows show a red notice
        // instead, and the status line gets one fixed text.
        if (_pays == 0) {
            if (_item.active == 1) {
                // Example: typp 1 with count 3 and newprice 45000 shows "3" plus the unit suffix
                // and "45,000" plus the currency suffix.
                if (_item.typp == 1) { // kilo
                    _quan.setText(BA.ObjectToCharSequence(BA.NumberToString(_item.count) + " \u06a9\u06cc\u0644\u0648 "));
                    _pric.setText(BA.ObjectToCharSequence(Common.NumberFormat(_item.newprice, 0, 0) + " \u062a\u0648\u0645\u0627\u0646 "));
                } else if (_item.typp == 2) {
                    _quan.setText(BA.ObjectToCharSequence(_item.count));
                    _pric.setText(BA.ObjectToCharSequence(Common.NumberFormat(_item.newprice, 0, 0) + " \u062a\u0648\u0645\u0627\u0646 "));
                }
            } else if (_item.active == 0) {
                _pric.setText(BA.ObjectToCharSequence("\u0646\u0627\u0645\u0648\u062c\u0648\u062f"));
                _pric.setTextColor(Colors.RGB(198, 40, 40));
            }
            _postf.setText(BA.ObjectToCharSequence("\u062f\u0631 \u0627\u0646\u062a\u0638\u0627\u0631 \u067e\u0631\u062f\u0627\u062e\u062a"));
        } else if (_pays == 1) {
            if (_item.typp == 1) { // kilo
                _quan.setText(BA.ObjectToCharSequence(BA.NumberToString(_item.count) + " \u06a9\u06cc\u0644\u0648 "));
                _pric.setText(BA.ObjectToCharSequence(Common.NumberFormat(_item.price, 0, 0) + " \u062a\u0648\u0645\u0627\u0646 "));
            } else if (_item.typp == 2) {
                _quan.setText(BA.ObjectToCharSequence(_item.count));
                _pric.setText(BA.ObjectToCharSequence(Common.NumberFormat(_item.price, 0, 0) + " \u062a\u0648\u0645\u0627\u0646 "));
            }
            if (_onp == 1) {
                _postf.setText(BA.ObjectToCharSequence("\u0633\u0641\u0627\u0631\u0634 \u062a\u0623\u06cc\u06cc\u062f \u0648 \u062f\u0631 \u062d\u0627\u0644 \u067e\u0631\u062f\u0627\u0632\u0634 \u0645\u06cc \u0628\u0627\u0634\u062f"));
            } else if (_onp == 2) {
                _postf.setText(BA.ObjectToCharSequence("\u0633\u0641\u0627\u0631\u0634 \u0627\u0646\u062c\u0627\u0645 \u0634\u062f\u0647"));
            } else if (_onp == 3) {
                _postf.setText(BA.ObjectToCharSequence("\u0633\u0641\u0627\u0631\u0634 \u0644\u063a\u0648 \u0634\u062f\u0647"));
            } else {
                _postf.setText(BA.ObjectToCharSequence("\u062f\u0631 \u0627\u0646\u062a\u0638\u0627\u0631 \u062a\u0623\u06cc\u06cc\u062f \u0648 \u067e\u0631\u062f\u0627\u0632\u0634"));
            }
        }
        _postf.setTextSize(12.0F);
        // The row is made 1% of the screen height taller than the card, which gives the gap
        // between cards.
        _holder.setHeight(_p1.getHeight() + Common.PerYToCurrent(1.0F, mostCurrent.activityBA));
        List _data = new List();
        _data.Initialize();
        // The tag holds the id, name and active flag as strings.
        _data.AddAll(Common.ArrayToList(new String[] {BA.NumberToString(_item.id), _item.name, BA.NumberToString(_item.active)}));
        _holder.setTag(_data.getObject());
        return "";
    }

    /**
     * Builds one empty row card; children are added to the card in a fixed order because
     * _lv_onbindviewholder reads them back by index.
     */
    public static String _lv_oncreateviewholder(PanelWrapper _holder, int _viewtype) throws Exception {
        PanelWrapper _p1 = new PanelWrapper();
        _p1.Initialize(mostCurrent.activityBA, "");
        GradientDrawable _gd = new GradientDrawable();
        int[] _gradientcolors = new int[2];
        _gradientcolors[0] = Colors.White;
        _gradientcolors[1] = Colors.White;
        // Both gradient colours are white, so the card is plain white with 4 dip corners and a 4
        // dip shadow.
        _gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class, "TOP_BOTTOM"), _gradientcolors);
        _gd.setCornerRadius(Common.DipToCurrent(4));
        _p1.setBackground(_gd.getObject());
        _p1.setElevation(Common.DipToCurrent(4));
        PanelWrapper _p2 = new PanelWrapper();
        LabelWrapper _postt = new LabelWrapper();
        LabelWrapper _postf = new LabelWrapper();
        _p2.Initialize(mostCurrent.activityBA, "");
        _postf.Initialize(mostCurrent.activityBA, "");
        _postt.Initialize(mostCurrent.activityBA, "");
        _postt.setText(BA.ObjectToCharSequence("\u0648\u0636\u0639\u06cc\u062a \u0633\u0641\u0627\u0631\u0634 : "));
        _postt.setTypeface(cod._font.getObject());
        _postf.setTypeface(cod._font.getObject());
        _postt.setGravity(Gravity.CENTER_VERTICAL);
        _postf.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
        _postt.setTextColor(Colors.RGB(60, 60, 60));
        _postf.setTextColor(Colors.RGB(60, 60, 60));
        // Within the status strip the status text takes the left 58% and its fixed caption the
        // part from 60% to 95%.
        _p2.AddView(_postf.getObject(), Common.PerXToCurrent(1.0F, mostCurrent.activityBA), 0,
                Common.PerXToCurrent(58.0F, mostCurrent.activityBA), Common.PerYToCurrent(6.0F, mostCurrent.activityBA));
        _p2.AddView(_postt.getObject(), Common.PerXToCurrent(60.0F, mostCurrent.activityBA), 0,
                Common.PerXToCurrent(35.0F, mostCurrent.activityBA), Common.PerYToCurrent(6.0F, mostCurrent.activityBA));
        GradientDrawable _gd2 = new GradientDrawable();
        int[] _gradientcolors2 = new int[2];
        _gradientcolors2[0] = Colors.RGB(207, 117, 0);
        _gradientcolors2[1] = Colors.RGB(240, 165, 0);
        // The status strip uses an orange gradient from top-right to bottom-left.
        _gd2.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class, "TR_BL"), _gradientcolors2);
        _gd2.setCornerRadius(Common.DipToCurrent(4));
        _p2.setBackground(_gd2.getObject());
        ImageViewWrapper _img = new ImageViewWrapper();
        LabelWrapper _title = new LabelWrapper();
        PanelWrapper _p4 = new PanelWrapper();
        LabelWrapper _kelo = new LabelWrapper();
        LabelWrapper _quan = new LabelWrapper();
        PanelWrapper _p5 = new PanelWrapper();
        LabelWrapper _tamn2 = new LabelWrapper();
        LabelWrapper _pric = new LabelWrapper();
        _img.Initialize(mostCurrent.activityBA, "");
        _title.Initialize(mostCurrent.activityBA, "");
        _quan.Initialize(mostCurrent.activityBA, "");
        _kelo.Initialize(mostCurrent.activityBA, "");
        _p4.Initialize(mostCurrent.activityBA, "");
        _pric.Initialize(mostCurrent.activityBA, "");
        _p5.Initialize(mostCurrent.activityBA, "");
        _tamn2.Initialize(mostCurrent.activityBA, "");
        _kelo.setText(BA.ObjectToCharSequence("\u062a\u0639\u062f\u0627\u062f : "));
        _tamn2.setText(BA.ObjectToCharSequence("\u0642\u06cc\u0645\u062a \u06a9\u0627\u0644\u0627 : "));
        // The quantity panel holds the value on the left and its caption from 29% of the width.
        _p4.AddView(_quan.getObject(), Common.PerXToCurrent(2.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(1.0F, mostCurrent.activityBA), Common.PerXToCurrent(15.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(6.0F, mostCurrent.activityBA));
        _p4.AddView(_kelo.getObject(), Common.PerXToCurrent(29.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(1.0F, mostCurrent.activityBA), Common.PerXToCurrent(30.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(6.0F, mostCurrent.activityBA));
        LabelWrapper _colors = new LabelWrapper();
        _colors.Initialize(mostCurrent.activityBA, "");
        ColorDrawable _clrz = new ColorDrawable();
        // The swatch starts transparent with 50 dip corner radius; binding replaces its colour for
        // ex_f 1 rows.
        _clrz.Initialize(Colors.Transparent, Common.DipToCurrent(50));
        _colors.setBackground(_clrz.getObject());
        LabelWrapper _extrafs = new LabelWrapper();
        _extrafs.Initialize(mostCurrent.activityBA, "");
        _p5.AddView(_pric.getObject(), Common.PerXToCurrent(2.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(1.0F, mostCurrent.activityBA), Common.PerXToCurrent(30.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(6.0F, mostCurrent.activityBA));
        _p5.AddView(_tamn2.getObject(), Common.PerXToCurrent(29.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(1.0F, mostCurrent.activityBA), Common.PerXToCurrent(30.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(6.0F, mostCurrent.activityBA));
        // The card is 27% of the screen height, which _lv_onbindviewholder adds 1% to for the row.
        _holder.AddView(_p1.getObject(), Common.PerXToCurrent(1.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(1.0F, mostCurrent.activityBA), Common.PerXToCurrent(98.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(27.0F, mostCurrent.activityBA));
        // child order of p1 is read back by index in LV_OnBindViewHolder
        _p1.AddView(_p2.getObject(), Common.PerXToCurrent(1.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(0.5F, mostCurrent.activityBA), Common.PerXToCurrent(95.5F, mostCurrent.activityBA),
                Common.PerYToCurrent(6.0F, mostCurrent.activityBA));
        _p1.AddView(_img.getObject(), Common.PerXToCurrent(66.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(6.0F, mostCurrent.activityBA), Common.PerXToCurrent(30.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(20.0F, mostCurrent.activityBA));
        _p1.AddView(_title.getObject(), Common.PerXToCurrent(2.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(6.0F, mostCurrent.activityBA), Common.PerXToCurrent(60.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(7.0F, mostCurrent.activityBA));
        // Positions chain from the title: example on a 1000 px tall screen, title top 60 plus
        // height 70 puts the extra field at 130, the price panel at 130 plus 10 dip and the
        // quantity panel 70 px below that.
        _p1.AddView(_extrafs.getObject(), Common.PerXToCurrent(1.0F, mostCurrent.activityBA),
                _title.getTop() + _title.getHeight(), Common.PerXToCurrent(57.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(5.0F, mostCurrent.activityBA));
        _p1.AddView(_colors.getObject(), Common.PerXToCurrent(59.0F, mostCurrent.activityBA),
                _title.getTop() + _title.getHeight() + Common.PerYToCurrent(1.0F, mostCurrent.activityBA),
                Common.DipToCurrent(25), Common.DipToCurrent(25));
        _p1.AddView(_p5.getObject(), Common.PerXToCurrent(2.0F, mostCurrent.activityBA),
                _title.getTop() + _title.getHeight() + Common.DipToCurrent(10),
                Common.PerXToCurrent(60.0F, mostCurrent.activityBA), Common.PerYToCurrent(7.0F, mostCurrent.activityBA));
        _p1.AddView(_p4.getObject(), Common.PerXToCurrent(2.0F, mostCurrent.activityBA),
                _p5.getTop() + _p5.getHeight(), Common.PerXToCurrent(60.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(7.0F, mostCurrent.activityBA));
        // Every label in the card gets cod._font, vertical centring and dark grey text.
        BA.IterableList _views = _holder.GetAllViewsRecursive();
        int _count = _views.getSize();
        for (int _i = 0; _i < _count; _i++) {
            ConcreteViewWrapper _v = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _views.Get(_i));
            if (_v.getObjectOrNull() instanceof TextView) {
                LabelWrapper _lb = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _v.getObject());
                _lb.setTypeface(cod._font.getObject());
                _lb.setGravity(Gravity.CENTER_VERTICAL);
                _lb.setTextColor(Colors.RGB(60, 60, 60));
            }
        }
        // These run after the loop so the status texts stay white on the orange strip.
        _postf.setTextColor(Colors.RGB(255, 255, 255));
        _postt.setTextColor(Colors.RGB(255, 255, 255));
        // Status, quantity and price values get left alignment back after the loop set vertical
        // centring only.
        _postf.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
        _quan.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
        _pric.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
        return "";
    }

    public static String _lv_onrefreshcomplete() throws Exception {
        return "";
    }

    /**
     * Pull-to-refresh: clears both lists before downloading again, otherwise _qkol would keep old
     * totals and _kol would double.
     */
    public static String _lv_onrefreshstart() throws Exception {
        mostCurrent._itemlist.Clear();
        mostCurrent._qkol.Clear();
        _download_oo();
        return "";
    }

    /**
     * Sends the order, the total _kol, the stored username, a date and time string and this
     * device's FCM token to paymant.php; the reply is handled under Sender "retpay".
     */
    public static String _pay_click() throws Exception {
        FirebaseNotificationsService.FirebaseMessageWrapper _firemsg = new FirebaseNotificationsService.FirebaseMessageWrapper();
        _firemsg.Initialize(processBA, "");
        mostCurrent._retrofit.Sender = "retpay";
        // "fulldate" joins firspage._date and the current time with an underscore.
        mostCurrent._retrofit.Post("retrofit", "paymant.php", (Map) Common.createMap(new Object[] {
                "ac", "2",
                "pkgname", B4AApplication.getPackageName(),
                "shs", _factor,
                "price", _kol,
                "username", mostCurrent._profileset.GetString("username"),
                "fulldate", firspage._date + "_" + DateTime.Time(DateTime.getNow()),
                "token", _firemsg.getToken()}).getObject());
        // Same non-cancelable progress dialog as the download; the "retpay" branch of
        // _retrofit_onnext hides it.
        Common.ProgressDialogShow2(mostCurrent.activityBA,
                BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a"),
                false);
        return "";
    }

    /**
     * Resets the static state of this module, including the key that _sendfcmmessageusers puts in
     * its Authorization header.
     */
    public static String _process_globals() throws Exception {
        _factor = "";
        _pays = 0;
        _api_key = "YOUR_FCM_SERVER_KEY";
        _tim = 0;
        _gotod = 0;
        return "";
    }

    /**
     * Hides the progress dialog once a request finishes.
     */
    public static String _retrofit_oncompleted() throws Exception {
        Common.ProgressDialogHide();
        BA.switchObjectToInt(BA.ObjectToString(Common.Sender(mostCurrent.activityBA)));
        return "";
    }

    /**
     * Any failed request hides the dialog, logs the error, stops the pull-to-refresh spinner and
     * shows a long toast.
     */
    public static String _retrofit_onerror(String _error, int _code) throws Exception {
        Common.ProgressDialogHide();
        Common.LogImpl("340239105", _error, 0);
        mostCurrent._refresh.setRefreshing(false);
        Common.ToastMessageShow(BA.ObjectToCharSequence("\u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f"), true);
        return "";
    }

    /**
     * Routes a reply by the Sender tag set before Post: index 0 for "detail", 1 for "retpay", -1
     * for anything else.
     */
    public static String _retrofit_onnext(Amir_ResponseBody _body) throws Exception {
        switch (BA.switchObjectToInt(BA.ObjectToString(Common.Sender(mostCurrent.activityBA)), "detail", "retpay")) {
            case 0: {
                // The body must be a JSON array of row objects; NextArray returns it as a list of
                // maps.
                mostCurrent._parser.Initialize(_body.getString());
                List _rows = mostCurrent._parser.NextArray();
                int _last = _rows.getSize() - 1;
                for (int _i = 0; _i <= _last; _i++) {
                    anywheresoftware.b4a.objects.collections.Map _row = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(
                            new anywheresoftware.b4a.objects.collections.Map(),
                            (anywheresoftware.b4a.objects.collections.Map.MyMap) _rows.Get(_i));
                    _detail _item = new _detail();
                    _item.postid = (int) BA.ObjectToNumber(_row.Get("postid"));
                    _item.price = (int) BA.ObjectToNumber(_row.Get("price"));
                    _item.img = BA.ObjectToString(_row.Get("img"));
                    _item.count = (int) BA.ObjectToNumber(_row.Get("count"));
                    _item.id = (int) BA.ObjectToNumber(_row.Get("id"));
                    _item.name = BA.ObjectToString(_row.Get("name"));
                    _item.onprog = (int) BA.ObjectToNumber(_row.Get("onprogress"));
                    _item.typp = (int) BA.ObjectToNumber(_row.Get("type"));
                    _item.newprice = (int) BA.ObjectToNumber(_row.Get("newprice"));
                    _item.active = (int) BA.ObjectToNumber(_row.Get("active"));
                    _item.ex_f = (int) BA.ObjectToNumber(_row.Get("ex_ftyp"));
                    _item.extraf = BA.ObjectToString(_row.Get("ex_f"));
                    _item.colorhex = BA.ObjectToString(_row.Get("color"));
                    // an unpaid invoice is charged as its rows show: the current price, nothing for an unavailable item
                    mostCurrent._qkol.Add((_pays == 0 ? (_item.active == 1 ? _item.newprice : 0) : _item.price) * _item.count);
                    // The total label is recomputed after every row, so once the loop ends it
                    // shows the sum of all rows.
                    _jamkol();
                    // The row is added after its total, keeping _itemlist and _qkol at the same
                    // indexes.
                    mostCurrent._itemlist.Add(_item);
                }
                // The list is redrawn once all rows are in, and any refresh spinner is stopped.
                mostCurrent._lv.getAdapter2().NotifyDataSetChanged();
                mostCurrent._refresh.setRefreshing(false);
                break;
            }
            case 1:
                // the server answers with the payment gateway URL on success
                Common.ProgressDialogHide();
                Common.LogImpl("340304674", "pay: " + _body.getString(), 0);
                // A body containing "http" is opened as a URL with ACTION_VIEW; any other body
                // counts as a failure and shows a toast.
                if (_body.getString().contains("http")) {
                    IntentWrapper _intent = new IntentWrapper();
                    _intent.Initialize("android.intent.action.VIEW", _body.getString());
                    Common.StartActivity(processBA, _intent.getObject());
                    break;
                }
                Common.ToastMessageShow(BA.ObjectToCharSequence("\u0628\u0627 \u062e\u0637\u0627 \u0645\u0648\u0627\u062c\u0647 \u0634\u062f"), true);
                break;
            default:
                break;
        }
        return "";
    }

    /**
     * Sends one FCM message to _tokenuser through a fresh Retrofit client that is built for each
     * call; the reply is raised under the "amirfcm" prefix.
     */
    public static Object _sendfcmmessageusers(String _name, anywheresoftware.b4a.objects.collections.Map _data) throws Exception {
        Retrofit _retrofit = new Retrofit();
        Builder _builder = new Builder();
        _builder.Initialize(processBA).baseUrl("https://fcm.googleapis.com");
        // The Authorization header has the form "key=" followed by _api_key.
        _builder.addHeader((Map) Common.createMap(new Object[] {"Authorization", "key=" + _api_key}).getObject());
        _retrofit.Initialize(processBA, _builder);
        // content_available is set to true and the caller's map is put under "data".
        anywheresoftware.b4a.objects.collections.Map _message = Common.createMap(new Object[] {
                "to", _tokenuser,
                "content_available", true});
        _message.Put("data", _data.getObject());
        return _retrofit.Json("amirfcm", "/fcm/send", _retrofit.toJson(_message.getObject()));
    }

    /**
     * Turns a hex colour string into an int after removing a leading "#" or "0x"; example
     * "#FF336699" becomes "FF336699", the bytes FF 33 66 99, whose first int is the colour.
     */
    public static int _hextocolor(String _s) throws Exception {
        ByteConverter _bc = new ByteConverter();
        if (_s.startsWith("#")) {
            _s = _s.substring(1);
        } else if (_s.startsWith("0x")) {
            _s = _s.substring(2);
        }
        return _bc.IntsFromBytes(_bc.HexToBytes(_s))[0];
    }

    /**
     * Rebuilds _kol from zero as the sum of _qkol and writes it with thousand separators into the
     * total label.
     */
    public static String _jamkol() throws Exception {
        _kol = 0;
        int _last = mostCurrent._qkol.getSize() - 1;
        for (int _i = 0; _i <= _last; _i++) {
            // Example: totals 15000, 0 and 20000 give 35000, shown as "35,000" plus the currency
            // suffix; a sum beyond the int range is capped at Integer.MAX_VALUE by the cast.
            _kol = (int) (BA.ObjectToNumber(mostCurrent._qkol.Get(_i)) + _kol);
        }
        mostCurrent._facp.setText(BA.ObjectToCharSequence(Common.NumberFormat(_kol, 0, 0) + " \u062a\u0648\u0645\u0627\u0646 "));
        return "";
    }
}
