/*
 * An Android screen that downloads a product list from a server, shows it in a recycler list with
 * a pull-to-refresh control and a sort dialog, and adds a chosen product to a local SQL cart table
 * through a quantity dialog. onCreate builds the process BA and polls with WaitForLayout until the
 * layout has a size; afterFirstLayout then raises "globals", "activity_create" and
 * "activity_resume", which B4A dispatches to the matching underscore methods below by name. Every
 * static handler works on the instance held in mostCurrent and on shared static fields. Data flows
 * from _download_oo (request chosen by _typename) to _retrofit_onnext (JSON parsed into _hame
 * items in _itemlist), then to the lv_ adapter callbacks. Tapping a card's button copies that
 * product into statics through _btnshop_click for the add dialog handlers.
 */
package ir.synedex.app;

import sylavio.retrofit.Amir_ResponseBody;
import sylavio.retrofit.Builder;
import sylavio.retrofit.Retrofit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import anywheresoftware.b4a.agraham.richstring.RichStringBuilder;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4a.objects.preferenceactivity;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

import com.sylavio.rv.Amir_RVAdapter;
import com.sylavio.rv.Amir_RecyclerView;
import com.sylavio.rvplugins.Amir_RVRefreshLayout;

import de.amberhome.materialdialogs.MaterialDialogBuilderWrapper;
import de.amberhome.materialdialogs.MaterialDialogWrapper;
import de.donmanfred.IconButtonWrapper;

import ir.sylavio.retrofitglide.Amir_Glide;
import ir.sylavio.retrofitglide.Amir_GlideTransformation;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Map;

public class allpost extends AppCompatActivity implements B4AActivity {
    /**
     * Set by WaitForLayout once the layout has a nonzero width. Each onCreate resets it to false
     * so the wait runs again for the new instance.
     */
    static boolean afterFirstLayout;
    /**
     * When true, onPause still raises activity_pause but leaves processBA unpaused and keeps
     * mostCurrent set.
     */
    public static boolean dontPause;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = true;
    /**
     * The instance every static handler acts on. onCreate and onResume set it, and onPause clears
     * it unless dontPause is set.
     */
    public static allpost mostCurrent;
    /**
     * Weak reference to an instance that was paused without finishing. A later onCreate finishes
     * it if processBA already exists, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Created only once per process, in the first onCreate, and shared by all later instances. It
     * holds the sub lookup and raises every event.
     */
    public static BA processBA;
    /**
     * True only for the first activity_create in the process. afterFirstLayout passes it as the
     * firsttime flag and then clears it.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
    /**
     * Selects both the initial toolbar title and the list request that _download_oo sends. Only
     * _process_globals resets it; _globals leaves it alone.
     */
    public static String _typename = "";
    /**
     * _prices through _count describe the product whose shop button was last tapped.
     * _btnshop_click fills them from the button tag, and the add dialog handlers and the cart
     * insert read them.
     */
    public static String _prices = "";
    public static int _postidd = 0;
    public static String _tittle = "";
    public static String _img = "";
    public static String _salesman = "";
    public static int _actives = 0;
    public static String _admin = "";
    /**
     * Filled from the admins table in _add_buttonpressed. If no row matches, the previous value
     * stays.
     */
    public static String _token = "";
    public static int _oldprice = 0;
    /**
     * Stock count of the selected product. _btn_add_click uses it as the cap on the quantity shown
     * in _et_count.
     */
    public static int _count = 0;
    /**
     * 0, 1, 2 or 3 records which of the four list requests was last sent.
     */
    public static int _nn = 0;
    /**
     * Created in afterFirstLayout, so it is null until the first layout; onPause returns early
     * while it is null.
     */
    ActivityWrapper _activity;
    BA activityBA;
    BALayout layout;
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Caches whether an activity_keypress sub exists. It stays null until the first key press and
     * is looked up only once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
    public PanelWrapper _toolbar = null;
    public Amir_RecyclerView _lv = null;
    /**
     * Backing list for the adapter; _lv_getitemcount returns its size. It is cleared before each
     * reload and filled in _retrofit_onnext.
     */
    public List _itemlist = null;
    /**
     * Its Sender is set to "allofit" before each post, and _retrofit_onnext only handles responses
     * with that sender.
     */
    public Retrofit _rerofit = null;
    public badger _badge = null;
    public Amir_RVRefreshLayout _refresh = null;
    public Amir_Glide _glide = null;
    public materialdrawer _md = null;
    public LabelWrapper _carticon = null;
    public LabelWrapper _sort = null;
    public LabelWrapper _et_count = null;
    public LabelWrapper _lbl_price = null;
    public MaterialDialogBuilderWrapper _bask = null;
    /**
     * Preferences holding two keys. "Sort" selects the ordering in _retrofit_onnext. "typesort" is
     * "pishfarz" after a pause and "dasti" after a manual sort choice, and _activity_create resets
     * "Sort" only while it is "pishfarz".
     */
    public preferenceactivity.PreferenceManager _sorting = null;
    public MaterialDialogBuilderWrapper _sortha = null;
    public LabelWrapper _meno = null;
    public LabelWrapper _lbl = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public search _search = null;
    public firspage _firspage = null;
    public profile _profile = null;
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
    public showbycatagory _showbycatagory = null;
    public showkala _showkala = null;
    public starter _starter = null;

    /**
     * Creates the process-wide BA on first use and installs an empty BALayout as the content view.
     * Building the real views waits until WaitForLayout sees that layout measured.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // processBA and the device scale are set up only once per process. Later instances reuse
        // them and instead finish any earlier instance that was paused without finishing.
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "ir.synedex.app",
                    "ir.synedex.app.allpost");
            processBA.loadHtSubs(getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        } else if (previousOne != null) {
            Activity previous = previousOne.get();
            if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (allpost).");
                previous.finish();
            }
        }
        // Stays paused until afterFirstLayout raises resume, so events do not reach a screen that
        // is not built yet.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Drops the old activity BA reference so nothing uses the previous instance's BA before
        // afterFirstLayout stores a new one.
        processBA.sharedProcessBA.activityBA = null;
        this.layout = new BALayout(this);
        setContentView(this.layout);
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // The layout wait is handed to the starter helper. This method posts it only when the call
        // returns true, to run 5 ms later.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
            BA.handler.postDelayed(waitForLayout, 5L);
        }
    }

    /**
     * Runs once the layout has a size. It builds the activity BA, resets globals, then raises
     * activity_create and activity_resume in that order.
     */
    private void afterFirstLayout() {
        // A newer instance may already have replaced this one while the wait was pending; a stale
        // instance builds nothing.
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "ir.synedex.app", "ir.synedex.app.allpost");
        // Held weakly so the shared process BA does not keep this activity alive.
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this instance creates.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "ir.synedex.app.allpost", processBA, activityBA,
                    _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come first, then "globals", which runs _globals and creates the wrappers
        // that _activity_create initializes. Swapping these or skipping them leaves the wrappers
        // null in activity_create.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (allpost) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // onPause can clear mostCurrent while activity_create runs; in that case resume is not
        // raised and the process stays paused.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (allpost) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Called through reflection so the options menu is rebuilt with any items added during
        // activity_create.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Collects items during activity_create. The list is created lazily, and onCreateOptionsMenu
     * turns each entry into a Menu entry.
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
            // The action bar home button is enabled, through reflection, only when an
            // activity_actionbarhomeclick sub exists. Failures are only printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                        getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over menu creation. With no collected items the method
        // returns false and no menu is shown.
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
                        // Value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so items marked addToBar go
                        // on the action bar when there is space.
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The event name is lowercased with BA's locale to match sub lookup. A click raises
            // that name plus "_click".
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button raises activity_actionbarhomeclick and is treated as consumed. Other
        // items go to the default handling.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        } else
            return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Always returns true, so the menu stays visible whatever the hook does.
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

    /**
     * Returns the class that Common.StartActivity uses to launch this screen.
     */
    public static Class<?> getObject() {
        return allpost.class;
    }

    /**
     * A hook may consume the key first. Otherwise, when activity_keypress exists, that sub
     * decides; if it returns false for a non-Back key, the key falls through to the default
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // On API 18 and later Back is handled on a later handler turn and
            // always reported as consumed. The posted handler finishes the activity when
            // activity_keypress returns false.
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed delayed = new HandleKeyDelayed();
                delayed.kc = keyCode;
                BA.handler.post(delayed);
                return true;
            }
            // Keys other than Back, and Back on API levels below 18, are raised synchronously.
            // runDirectly returns true when the sub handled the key or Back finished the activity.
            if (new HandleKeyDelayed().runDirectly(keyCode))
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Same scheme for key release: a null result from activity_keyup counts as handled, and only
     * an explicit false falls through to the default.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            Boolean handled = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (handled == null || handled)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls see it instead of the one that first
        // started the activity.
        this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }

    /**
     * Raises activity_pause with isFinishing as UserClosed. Unless dontPause is set, it also
     * pauses processBA and clears mostCurrent.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Before afterFirstLayout has run there is nothing to pause.
        if (_activity == null)
            return;
        if (this != mostCurrent)
            return;
        // Dismisses any open Msgbox before the pause event runs.
        Msgbox.dismiss(true);
        if (!dontPause) {
            BA.LogInfo("** Activity (allpost) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        }
        else
            BA.LogInfo("** Activity (allpost) Pause event (activity is not paused). **");
        // Reaches _activity_pause, which resets "typesort" to "pishfarz".
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that is not finishing is remembered, so the next onCreate can finish it.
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
     * Makes this instance current again. When the activity BA already exists, activity_resume is
     * posted to the handler instead of raised here.
     */
    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
            // ResumeMessage runs on a later handler turn and raises resume only if this instance
            // is still mostCurrent by then.
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result goes to processBA first. The hook then receives only the request and result
        // codes, not the data intent.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }

    /**
     * Raises "globals", which B4A dispatches to _globals.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    /**
     * Raises one activity_permissionresult per permission. The grant flag is true when the result
     * equals PackageManager.PERMISSION_GRANTED (0). It indexes grantResults by the permissions
     * index, so both arrays are used at the same length.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
        }
    }

    /**
     * Calls the static initializeProcessGlobals of the package's main class through reflection.
     * Any failure is rethrown unchecked, which aborts afterFirstLayout.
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
     * Builds the toolbar (title, _meno, cart and sort labels), the Retrofit client, the list with
     * its adapter and refresh layout, and chooses the default "Sort". It also sends the first list
     * request.
     */
    public static String _activity_create(boolean _firsttime) throws Exception {
        mostCurrent._toolbar.Initialize(mostCurrent.activityBA, "Toolbar");
        mostCurrent._meno.Initialize(mostCurrent.activityBA, "meno");
        // _meno sits at the right edge as a 56x56 dip square. On a 360 dip wide screen at density
        // 2, its left is 720 - 112 = 608 px.
        mostCurrent._toolbar.AddView(mostCurrent._meno.getObject(),
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - Common.DipToCurrent(56), 0,
                Common.DipToCurrent(56), Common.DipToCurrent(56));
        mostCurrent._meno.setTextColor(Colors.White);
        mostCurrent._meno.setTypeface(TypefaceWrapper.getMATERIALICONS());
        mostCurrent._meno.setTextSize(24.0F);
        mostCurrent._meno.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(0xe5d2))));
        mostCurrent._meno.setGravity(Gravity.CENTER);
        mostCurrent._lbl.Initialize(mostCurrent.activityBA, "");
        // The title fills the width left of _meno (100%x minus _meno's 56 dip width, set just
        // above) at full toolbar height (-1). It must be added after _meno, whose width it reads.
        mostCurrent._toolbar.AddView(mostCurrent._lbl.getObject(), 0, 0,
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - mostCurrent._meno.getWidth(), -1);
        mostCurrent._lbl.setTextColor(Colors.White);
        mostCurrent._lbl.setTextSize(20.0F);
        mostCurrent._lbl.setGravity(Gravity.CENTER_VERTICAL);
        mostCurrent._lbl.setText(BA.ObjectToCharSequence(_typename));
        // Toolbar height comes from cod._toolbarheight; the list below is placed using this
        // height.
        mostCurrent._activity.AddView(mostCurrent._toolbar.getObject(), 0, 0,
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA), cod._toolbarheight(mostCurrent.activityBA));
        mostCurrent._md._initialize(mostCurrent.activityBA);
        mostCurrent._lbl.setSingleLine(true);
        mostCurrent._lbl.setEllipsize("END");
        mostCurrent._carticon.Initialize(mostCurrent.activityBA, "cartico");
        // The cart label sits 12 dip in from the left and top and is 32 dip square.
        mostCurrent._toolbar.AddView(mostCurrent._carticon.getObject(), Common.DipToCurrent(12),
                Common.DipToCurrent(12), Common.DipToCurrent(32), Common.DipToCurrent(32));
        mostCurrent._carticon.setTypeface(TypefaceWrapper.getMATERIALICONS());
        mostCurrent._carticon.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(0xe8cc))));
        mostCurrent._carticon.setTextSize(25.0F);
        mostCurrent._carticon.setTextColor(Colors.White);
        mostCurrent._carticon.setColor(Colors.Transparent);
        mostCurrent._sort.Initialize(mostCurrent.activityBA, "sort");
        // _sort starts where the cart label ends: 12 + 32 = 44 dip from the left.
        mostCurrent._toolbar.AddView(mostCurrent._sort.getObject(),
                mostCurrent._carticon.getWidth() + mostCurrent._carticon.getLeft(), 0, Common.DipToCurrent(56),
                Common.DipToCurrent(56));
        mostCurrent._sort.setTypeface(TypefaceWrapper.getMATERIALICONS());
        mostCurrent._sort.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(0xe164))));
        mostCurrent._sort.setTextSize(25.0F);
        mostCurrent._sort.setTextColor(Colors.White);
        mostCurrent._sort.setColor(Colors.Transparent);
        // The list must exist before any response arrives, because _retrofit_onnext adds to it.
        mostCurrent._itemlist.Initialize();
        Builder _builder = new Builder();
        // All posts go to paths under cod._basulr, with a connect timeout of 2000 passed to the
        // builder.
        _builder.Initialize(processBA).baseUrl(cod._basulr);
        _builder.OkHttpTLSCompat().connectTimeout(2000);
        mostCurrent._rerofit.Initialize(processBA, _builder);
        _download_oo();
        // The list fills the screen below the toolbar: its height is 100%y minus the toolbar
        // height.
        mostCurrent._lv.Initializer(mostCurrent.activityBA, "lv").ListView().Build();
        mostCurrent._activity.AddView(mostCurrent._lv.getObject(), 0, mostCurrent._toolbar.getHeight(),
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(100.0F, mostCurrent.activityBA) - mostCurrent._toolbar.getHeight());
        mostCurrent._lv.setColor(Colors.RGB(238, 238, 238));
        // Event prefix "lv" routes item count, create and bind calls to the _lv_ methods.
        // LOOP_NEVER is passed as the loop mode.
        Amir_RVAdapter _adapter = new Amir_RVAdapter();
        _adapter.Initialize(processBA, "lv", _adapter.LOOP_NEVER);
        mostCurrent._lv.setAdapter((RecyclerView.Adapter) _adapter.getObject());
        Common.LogImpl("310813495", mostCurrent._sorting.GetString("typesort"), 0);
        Common.LogImpl("310813496", mostCurrent._sorting.GetString("Sort"), 0);
        // Only while "typesort" is "pishfarz" is "Sort" reset from _typename. The title in the
        // first comparison gets "porbazdid", and every other title, including the second one
        // tested, gets "jadid".
        if (mostCurrent._sorting.GetString("typesort").equals("pishfarz")) {
            if (_typename.equals("\u067e\u0631 \u0628\u0627\u0632\u062f\u06cc\u062f \u062a\u0631\u06cc\u0646 \u0647\u0627")) {
                mostCurrent._sorting.SetString("Sort", "porbazdid");
            } else if (_typename.equals("\u067e\u06cc\u0634\u0646\u0647\u0627\u062f \u0648\u06cc\u0698\u0647 \u0622\u0646\u06cc \u0634\u0627\u067e")) {
                mostCurrent._sorting.SetString("Sort", "jadid");
            } else {
                mostCurrent._sorting.SetString("Sort", "jadid");
            }
        }
        mostCurrent._badge._initialize(mostCurrent.activityBA);
        // Event prefix "LV" sends refresh events to _lv_onrefreshstart and _lv_onrefreshcomplete.
        mostCurrent._refresh.Initializer(processBA, "LV", mostCurrent._lv.getObject()).DefaultRefreshView()
                .Color(Colors.Red).Build();
        mostCurrent._refresh.setStyle(0);
        mostCurrent._toolbar.setColor(Colors.RGB(72, 113, 255));
        mostCurrent._sort.setGravity(Gravity.CENTER_HORIZONTAL + Gravity.CENTER_VERTICAL);
        mostCurrent._carticon.setGravity(Gravity.CENTER_HORIZONTAL + Gravity.CENTER_VERTICAL);
        return "";
    }

    /**
     * Resetting "typesort" to "pishfarz" lets the next _activity_create choose "Sort" from
     * _typename again.
     */
    public static String _activity_pause(boolean _userclosed) throws Exception {
        mostCurrent._sorting.SetString("typesort", "pishfarz");
        return "";
    }

    /**
     * Refreshes the cart badge from cod._count on each resume, so changes made on other screens
     * appear here.
     */
    public static String _activity_resume() throws Exception {
        mostCurrent._badge._setbadge((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                mostCurrent._carticon.getObject()), cod._count(mostCurrent.activityBA));
        return "";
    }

    /**
     * Handles the buttons of the "add" dialog. Only "POSITIVE" can insert a cart row; any action
     * refreshes the badge.
     */
    public static String _add_buttonpressed(MaterialDialogWrapper _dialog, String _action) throws Exception {
        // _kl is the time six hours from now, as ticks from dateutils._addperiod. It is stored in
        // the cart row's timer column.
        dateutils._period _tarikh = new dateutils._period();
        _tarikh.Initialize();
        _tarikh.Hours = 6;
        long _kl = dateutils._addperiod(mostCurrent.activityBA, DateTime.getNow(), _tarikh);
        SQL.CursorWrapper _cr = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                firspage._sql.ExecQuery2("SELECT token FROM admins WHERE username=?", new String[] {_admin}));
        // When several admin rows match, the token of the last row wins. With no rows, _token
        // keeps its previous value (empty after _globals).
        for (int _j = 0; _j <= _cr.getRowCount() - 1; _j++) {
            _cr.setPosition(_j);
            _token = _cr.GetString("token");
        }
        _cr.Close();
        if (_action.equals("POSITIVE")) {
            // A product already in the cart, matched on idd, is not inserted again; the user gets
            // the second toast instead.
            if ((int) Double.parseDouble(firspage._sql.ExecQuerySingleResult("SELECT count(*) FROM cart WHERE idd="
                    + BA.NumberToString(_postidd))) < 1) {
                // The count column takes the text currently shown in _et_count, and the numeric
                // statics are stored as strings.
                firspage._sql.ExecNonQuery2("INSERT INTO cart (name,count,img,kalaprice,salesman,admin,token,oldprice,active,timer,countall,idd) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)",
                        Common.ArrayToList(new Object[] {_tittle, mostCurrent._et_count.getText(), _img, _prices,
                                _salesman, _admin, _token, BA.NumberToString(_oldprice), BA.NumberToString(_actives),
                                BA.NumberToString(_kl), BA.NumberToString(_count), BA.NumberToString(_postidd)}));
                Common.ToastMessageShow(BA.ObjectToCharSequence("\u06a9\u0627\u0644\u0627\u06cc \u0634\u0645\u0627 \u0628\u0647 \u0633\u0628\u062f \u062e\u0631\u06cc\u062f \u0627\u0636\u0627\u0641\u0647 \u06af\u0631\u062f\u06cc\u062f"),
                        false);
            } else {
                Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u06cc\u0646 \u06a9\u0627\u0644\u0627 \u062f\u0631 \u0633\u0628\u062f \u062e\u0631\u06cc\u062f \u0634\u0645\u0627 \u0648\u062c\u0648\u062f \u062f\u0627\u0631\u062f"),
                        false);
            }
        }
        mostCurrent._badge._setbadge((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                mostCurrent._carticon.getObject()), cod._count(mostCurrent.activityBA));
        return "";
    }

    /**
     * Loads the "add" layout into the dialog, which binds _et_count and _lbl_price. The quantity
     * starts at 1 and the price label at one unit. Example: _prices "25000" shows 25,000 followed
     * by the currency text. A non-numeric _prices throws here.
     */
    public static String _add_customviewready(MaterialDialogWrapper _dialog, PanelWrapper _view) throws Exception {
        _view.LoadLayout("add", mostCurrent.activityBA);
        mostCurrent._et_count.setTextSize(14.0F);
        mostCurrent._et_count.setText(BA.ObjectToCharSequence(Integer.valueOf(1)));
        mostCurrent._lbl_price.setText(BA.ObjectToCharSequence(Common.NumberFormat(Double.parseDouble(_prices), 0, 0)
                + " \u062a\u0648\u0645\u0627\u0646 "));
        mostCurrent._lbl_price.setTypeface(cod._font.getObject());
        mostCurrent._et_count.setTypeface(cod._font.getObject());
        return "";
    }

    /**
     * Increments the quantity and reprices it. When the new count passes _count - 1, it shows a
     * stock toast and sets the count to _count. Example: _count 5 and text "5" goes to 6, then
     * back to 5 with the toast; text "3" goes to 4 with no toast.
     */
    public static String _btn_add_click() throws Exception {
        mostCurrent._et_count.setText(BA.ObjectToCharSequence(Common.NumberFormat(Double.parseDouble(mostCurrent._et_count.getText())
                + 1.0, 0, 0)));
        mostCurrent._lbl_price.setText(BA.ObjectToCharSequence(Common.NumberFormat(Double.parseDouble(mostCurrent._et_count.getText())
                * Double.parseDouble(_prices), 0, 0) + " \u062a\u0648\u0645\u0627\u0646 "));
        if (Double.parseDouble(mostCurrent._et_count.getText()) > _count - 1) {
            Common.ToastMessageShow(BA.ObjectToCharSequence("\u062a\u0646\u0647\u0627  " + BA.NumberToString(_count)
                    + " \u0639\u062f\u062f \u062f\u0631 \u0627\u0646\u0628\u0627\u0631 \u0645\u0648\u062c\u0648\u062f \u0645\u06cc \u0628\u0627\u0634\u062f"),
                    false);
        }
        if (Double.parseDouble(mostCurrent._et_count.getText()) > _count - 1) {
            mostCurrent._et_count.setText(BA.ObjectToCharSequence(Integer.valueOf(_count)));
            mostCurrent._lbl_price.setText(BA.ObjectToCharSequence(Common.NumberFormat(Double.parseDouble(mostCurrent._et_count.getText())
                    * Double.parseDouble(_prices), 0, 0) + "\u062a\u0648\u0645\u0627\u0646"));
        }
        return "";
    }

    /**
     * Counts below 2 are left alone, so the quantity never drops under 1. Example: "3" becomes
     * "2", and the price becomes 2 times _prices.
     */
    public static String _btn_min_click() throws Exception {
        if (!(Double.parseDouble(mostCurrent._et_count.getText()) < 2.0)) {
            mostCurrent._et_count.setText(BA.ObjectToCharSequence(Common.NumberFormat(Double.parseDouble(mostCurrent._et_count.getText())
                    - 1.0, 0, 0)));
            mostCurrent._lbl_price.setText(BA.ObjectToCharSequence(Common.NumberFormat(Double.parseDouble(mostCurrent._et_count.getText())
                    * Double.parseDouble(_prices), 0, 0) + " \u062a\u0648\u0645\u0627\u0646 "));
        }
        return "";
    }

    /**
     * The tapped button's tag is the 15-item list built in _lv_onbindviewholder. Indices 0 to 14
     * are read in that order, so both lists must change together.
     */
    public static String _btnshop_click() throws Exception {
        ConcreteViewWrapper _b = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) Common.Sender(mostCurrent.activityBA));
        List _dd = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _b.getTag());
        _postidd = (int) BA.ObjectToNumber(_dd.Get(0));
        _img = BA.ObjectToString(_dd.Get(1));
        _prices = BA.ObjectToString(_dd.Get(2));
        _tittle = BA.ObjectToString(_dd.Get(3));
        _salesman = BA.ObjectToString(_dd.Get(4));
        _actives = (int) BA.ObjectToNumber(_dd.Get(5));
        _admin = BA.ObjectToString(_dd.Get(6));
        _oldprice = (int) BA.ObjectToNumber(_dd.Get(7));
        int _faal = (int) BA.ObjectToNumber(_dd.Get(8));
        String _start1 = BA.ObjectToString(_dd.Get(9));
        String _start2 = BA.ObjectToString(_dd.Get(10));
        String _end1 = BA.ObjectToString(_dd.Get(11));
        String _end2 = BA.ObjectToString(_dd.Get(12));
        int _faaliat = (int) BA.ObjectToNumber(_dd.Get(13));
        _count = (int) BA.ObjectToNumber(_dd.Get(14));
        // Working hours of each shift as "HH:MM_HH:MM"
        String _shift1 = _start1 + "_" + _end1;
        String _shift2 = _start2 + "_" + _end2;
        // faal not equal to 1 blocks buying with the last toast. faaliat 24 skips the hour check
        // and goes straight to the _actives test.
        if (_faal == 1) {
            if (_faaliat != 24) {
                int _nowmin;
                int _nowhour;
                // Current time is "HH:MM" or "H:MM"; convert it to minutes since midnight
                if (firspage._nowtime.length() == 5) {
                    _nowmin = (int) (Double.parseDouble(firspage._nowtime.substring(0, 2)) * 60.0
                            + Double.parseDouble(firspage._nowtime.substring(3, 5)));
                    _nowhour = (int) Double.parseDouble(firspage._nowtime.substring(0, 2));
                } else {
                    _nowmin = (int) (Double.parseDouble(firspage._nowtime.substring(0, 1)) * 60.0
                            + Double.parseDouble(firspage._nowtime.substring(2, 4)));
                    _nowhour = (int) Double.parseDouble(firspage._nowtime.substring(0, 1));
                }
                // Each shift bound must be "HH:MM" with a two-digit hour. Example: "08:30" gives
                // 8*60 + 30 = 510 minutes.
                int _start1min = (int) (Double.parseDouble(_start1.substring(0, 2)) * 60.0 + Double.parseDouble(_start1.substring(3, 5)));
                int _start2min = (int) (Double.parseDouble(_start2.substring(0, 2)) * 60.0 + Double.parseDouble(_start2.substring(3, 5)));
                int _end1min = (int) (Double.parseDouble(_end1.substring(0, 2)) * 60.0 + Double.parseDouble(_end1.substring(3, 5)));
                int _end2min = (int) (Double.parseDouble(_end2.substring(0, 2)) * 60.0 + Double.parseDouble(_end2.substring(3, 5)));
                // The hour window is the shift's start hour (chars 0-2) to end hour (chars 6-8 of
                // "HH:MM_HH:MM"), widened by one on each side. For "14:00_22:00", hours 14 through
                // 22 pass. The second shift is tested first, so once its hours match, the first
                // shift is never tried.
                if (_nowhour > Double.parseDouble(_shift2.substring(0, 2)) - 1.0
                        && _nowhour < Double.parseDouble(_shift2.substring(6, 8)) + 1.0) {
                    // Within the window, now must lie strictly between start and end. Example:
                    // start 840, end 1320, now 840 counts as closed, because the equality case
                    // needs all three values equal.
                    if (_start2min < _nowmin && _end2min > _nowmin || _start2min == _nowmin && _end2min == _nowmin) {
                        // _actives 1 opens the "add" dialog with a 50 dip custom view, and 0 shows
                        // the unavailable toast. Any other value does nothing.
                        if (_actives == 1) {
                            mostCurrent._bask.Initialize(mostCurrent.activityBA, "add");
                            mostCurrent._bask.PositiveText(BA.ObjectToCharSequence("\u062b\u0628\u062a"))
                                    .NegativeText(BA.ObjectToCharSequence("\u0628\u06cc\u062e\u06cc\u0627\u0644"));
                            mostCurrent._bask.CustomView(false, Common.DipToCurrent(50));
                            mostCurrent._bask.Show();
                        } else if (_actives == 0) {
                            Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u06cc\u0646 \u0645\u062d\u0635\u0648\u0644 \u0645\u0648\u062c\u0648\u062f \u0646\u0645\u06cc\u0628\u0627\u0634\u062f"),
                                    false);
                        }
                    } else {
                        Common.ToastMessageShow(BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u062d\u0627\u0636\u0631 \u0627\u06cc\u0646 \u0641\u0631\u0648\u0634\u06af\u0627\u0647 \u062a\u0639\u0637\u06cc\u0644 \u0645\u06cc\u0628\u0627\u0634\u062f. \u0633\u0627\u0639\u0627\u062a \u06a9\u0627\u0631\u06cc \u0627\u06cc\u0646 \u0641\u0631\u0648\u0634\u06af\u0627\u0647 \u0627\u0632 \u0633\u0627\u0639\u062a "
                                + _shift1 + " \u062a\u0627 " + _shift2 + " \u0645\u06cc\u0628\u0627\u0634\u062f "), true);
                    }
                } else if (_nowhour > Double.parseDouble(_shift1.substring(0, 2)) - 1.0
                        && _nowhour < Double.parseDouble(_shift1.substring(6, 8)) + 1.0) {
                    if (_start1min < _nowmin && _end1min > _nowmin || _start1min == _nowmin && _end1min == _nowmin) {
                        if (_actives == 1) {
                            mostCurrent._bask.Initialize(mostCurrent.activityBA, "add");
                            mostCurrent._bask.PositiveText(BA.ObjectToCharSequence("\u062b\u0628\u062a"))
                                    .NegativeText(BA.ObjectToCharSequence("\u0628\u06cc\u062e\u06cc\u0627\u0644"));
                            mostCurrent._bask.CustomView(false, Common.DipToCurrent(50));
                            mostCurrent._bask.Show();
                        } else if (_actives == 0) {
                            Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u06cc\u0646 \u0645\u062d\u0635\u0648\u0644 \u0645\u0648\u062c\u0648\u062f \u0646\u0645\u06cc\u0628\u0627\u0634\u062f"),
                                    false);
                        }
                    } else {
                        Common.ToastMessageShow(BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u062d\u0627\u0636\u0631 \u0627\u06cc\u0646 \u0641\u0631\u0648\u0634\u06af\u0627\u0647 \u062a\u0639\u0637\u06cc\u0644 \u0645\u06cc\u0628\u0627\u0634\u062f. \u0633\u0627\u0639\u0627\u062a \u06a9\u0627\u0631\u06cc \u0627\u06cc\u0646 \u0641\u0631\u0648\u0634\u06af\u0627\u0647 \u0627\u0632 \u0633\u0627\u0639\u062a "
                                + _shift1 + " \u062a\u0627 " + _shift2 + " \u0645\u06cc\u0628\u0627\u0634\u062f "), true);
                    }
                } else {
                    Common.ToastMessageShow(BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u062d\u0627\u0636\u0631 \u0627\u06cc\u0646 \u0641\u0631\u0648\u0634\u06af\u0627\u0647 \u062a\u0639\u0637\u06cc\u0644 \u0645\u06cc\u0628\u0627\u0634\u062f. \u0633\u0627\u0639\u0627\u062a \u06a9\u0627\u0631\u06cc \u0627\u06cc\u0646 \u0641\u0631\u0648\u0634\u06af\u0627\u0647 \u0627\u0632 \u0633\u0627\u0639\u062a "
                            + _shift1 + " \u062a\u0627 " + _shift2 + " \u0645\u06cc\u0628\u0627\u0634\u062f "), true);
                }
            } else if (_actives == 1) {
                mostCurrent._bask.Initialize(mostCurrent.activityBA, "add");
                mostCurrent._bask.PositiveText(BA.ObjectToCharSequence("\u062b\u0628\u062a"))
                        .NegativeText(BA.ObjectToCharSequence("\u0628\u06cc\u062e\u06cc\u0627\u0644"));
                mostCurrent._bask.CustomView(false, Common.DipToCurrent(50));
                mostCurrent._bask.Show();
            } else if (_actives == 0) {
                Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u06cc\u0646 \u0645\u062d\u0635\u0648\u0644 \u0645\u0648\u062c\u0648\u062f \u0646\u0645\u06cc\u0628\u0627\u0634\u062f"),
                        false);
            }
        } else {
            Common.ToastMessageShow(BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u062d\u0627\u0636\u0631 \u0627\u0645\u06a9\u0627\u0646 \u062e\u0631\u06cc\u062f \u0627\u0632 \u0627\u06cc\u0646 \u0641\u0631\u0648\u0634\u06af\u0627\u0647 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f"),
                    false);
        }
        return "";
    }

    public static String _cartico_click() throws Exception {
        // Delegates to cod._cart with this activity's BA.
        cod._cart(mostCurrent.activityBA);
        return "";
    }

    public static String _download_oo() throws Exception {
        // "allofit" is the only sender _retrofit_onnext handles, so it must be set before each
        // post.
        mostCurrent._rerofit.Sender = "allofit";
        // _nn records which request was sent so the toolbar title can be set on response. A title
        // matching none of the four sends no request and leaves _nn unchanged.
        if (_typename.equals("\u062a\u0627\u0632\u0647 \u0647\u0627")) {
            _nn = 0;
            mostCurrent._rerofit.Post("retrofit", "AllPost.php",
                    (Map) Common.createMap(new Object[] {"type", "new"}).getObject());
        } else if (_typename.equals("\u067e\u0631 \u0628\u0627\u0632\u062f\u06cc\u062f \u062a\u0631\u06cc\u0646 \u0647\u0627")) {
            _nn = 1;
            mostCurrent._rerofit.Post("retrofit", "AllPost.php",
                    (Map) Common.createMap(new Object[] {"type", "top"}).getObject());
        } else if (_typename.equals("\u067e\u06cc\u0634\u0646\u0647\u0627\u062f \u0648\u06cc\u0698\u0647 \u0622\u0646\u06cc \u0634\u0627\u067e")) {
            Common.LogImpl("311075593", "here", 0);
            _nn = 2;
            mostCurrent._rerofit.Post("retrofit", "AllPost.php",
                    (Map) Common.createMap(new Object[] {"type", "vip"}).getObject());
        } else if (_typename.equals("\u067e\u0631\u0641\u0631\u0648\u0634\u062a\u0631\u06cc\u0646 \u0647\u0627")) {
            // Best sellers: no title branch in _retrofit_onnext matches 3, so the title set from
            // _typename in _activity_create stays.
            _nn = 3;
            mostCurrent._rerofit.Post("retrofit", "AllPost.php",
                    (Map) Common.createMap(new Object[] {"type", "sell"}).getObject());
        }
        return "";
    }

    public static String _finishactivity() throws Exception {
        // Finishes the activity through its wrapper.
        mostCurrent._activity.Finish();
        return "";
    }

    /**
     * Runs through initializeGlobals before activity_create. It gives each view field a fresh
     * wrapper and resets the selected-product statics and _nn; _typename is left unchanged.
     */
    public static String _globals() throws Exception {
        mostCurrent._toolbar = new PanelWrapper();
        mostCurrent._lv = new Amir_RecyclerView();
        mostCurrent._itemlist = new List();
        mostCurrent._rerofit = new Retrofit();
        mostCurrent._badge = new badger();
        mostCurrent._refresh = new Amir_RVRefreshLayout();
        mostCurrent._glide = new Amir_Glide();
        mostCurrent._md = new materialdrawer();
        mostCurrent._carticon = new LabelWrapper();
        mostCurrent._sort = new LabelWrapper();
        mostCurrent._et_count = new LabelWrapper();
        mostCurrent._lbl_price = new LabelWrapper();
        mostCurrent._bask = new MaterialDialogBuilderWrapper();
        mostCurrent._et_count = new LabelWrapper();
        mostCurrent._lbl_price = new LabelWrapper();
        _prices = "";
        _postidd = 0;
        _tittle = "";
        _img = "";
        _salesman = "";
        _actives = 0;
        _admin = "";
        _token = "";
        _oldprice = 0;
        mostCurrent._sorting = new preferenceactivity.PreferenceManager();
        mostCurrent._sortha = new MaterialDialogBuilderWrapper();
        _count = 0;
        mostCurrent._meno = new LabelWrapper();
        mostCurrent._lbl = new LabelWrapper();
        _nn = 0;
        return "";
    }

    public static int _lv_getitemcount() throws Exception {
        // The adapter asks for the item count here, so the list shows exactly the entries in
        // _itemlist.
        return mostCurrent._itemlist.getSize();
    }

    /**
     * Fills a recycled card from _itemlist at the given position. Child indices 0 to 4 (price,
     * title, icon, old price, button) follow the AddView order in _lv_oncreateviewholder.
     */
    public static String _lv_onbindviewholder(PanelWrapper _viewholder, int _position) throws Exception {
        _hame _item = (_hame) mostCurrent._itemlist.Get(_position);
        int _active = _item.active;
        PanelWrapper _card = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                (ViewGroup) _viewholder.GetView(0).getObject());
        LabelWrapper _price = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) _card.GetView(0).getObject());
        _price.setText(BA.ObjectToCharSequence(Common.NumberFormat(_item.PriceNew, 0, 0)
                + "\u062a\u0648\u0645\u0627\u0646"));
        _price.setGravity(Gravity.LEFT);
        _price.setTextSize(12.0F);
        LabelWrapper _title = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) _card.GetView(1).getObject());
        _title.setText(BA.ObjectToCharSequence(_item.title));
        _title.setTextSize(12.0F);
        ImageViewWrapper _icon = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                (ImageView) _card.GetView(2).getObject());
        BitmapDrawable _placeholder = new BitmapDrawable();
        _title.setTypeface(cod._font.getObject());
        // The placeholder is reloaded from assets on every bind. Glide shows it until _item.icon
        // loads, cropped with 10 dip rounded corners.
        _placeholder.Initialize(Common.LoadBitmap(File.getDirAssets(), "preload.png").getObject());
        _placeholder.setGravity(Gravity.FILL);
        Amir_GlideTransformation _rounded = new Amir_GlideTransformation();
        _rounded.RoundedCorners(Common.DipToCurrent(10), Common.DipToCurrent(2));
        mostCurrent._glide.Load(_item.icon).Apply(mostCurrent._glide.getRO().Transform(_rounded))
                .Apply(mostCurrent._glide.getRO().Placeholder(_placeholder.getObject())).Into(_icon.getObject());
        ButtonWrapper _btaddtobasket = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
                (Button) _card.GetView(4).getObject());
        // The button is hidden when extra_f is above zero and shown when it is zero. A negative
        // value leaves whatever visibility the recycled holder had.
        if (_item.extra_f > 0) {
            _btaddtobasket.setVisible(false);
        } else if (_item.extra_f == 0) {
            _btaddtobasket.setVisible(true);
        }
        // Field order here defines the indices read by _btnshop_click (0 id, 1 icon, 2 price, and
        // so on up to 14 count).
        List _buttontag = new List();
        _buttontag.Initialize();
        _buttontag.AddAll(Common.ArrayToList(new String[] {BA.NumberToString(_item.id), _item.icon,
                BA.NumberToString(_item.PriceNew), _item.title, _item.sal, BA.NumberToString(_item.active),
                _item.admin, BA.NumberToString(_item.oldprice), BA.NumberToString(_item.faal), _item.start1,
                _item.start2, _item.End1, _item.End2, BA.NumberToString(_item.faaliat),
                BA.NumberToString(_item.count)}));
        _btaddtobasket.setTag(_buttontag.getObject());
        LabelWrapper _oldprice = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) _card.GetView(3).getObject());
        // For active items, the old price is struck through when nonzero and blank when zero.
        // Inactive items show the unavailable text in red and no old price.
        if (_active == 1) {
            String _oldpricetext = BA.NumberToString(_item.oldprice);
            _price.setTypeface(cod._font.getObject());
            _price.setTextSize(12.0F);
            if (_item.oldprice != 0) {
                _oldprice.setText(BA.ObjectToCharSequence(Common.NumberFormat(_item.oldprice, 0, 0)
                        + "\u062a\u0648\u0645\u0627\u0646"));
                RichStringBuilder.RichString _strike = new RichStringBuilder.RichString();
                _strike.Initialize(BA.ObjectToCharSequence(Common.NumberFormat(Double.parseDouble(_oldpricetext), 0, 0)
                        + "\u062a\u0648\u0645\u0627\u0646"));
                _strike.Strikethrough(0, _strike.getLength() - 1);
                _oldprice.setText(BA.ObjectToCharSequence(_strike.getObject()));
                _oldprice.setTextSize(10.0F);
            } else {
                _oldprice.setText(BA.ObjectToCharSequence(""));
            }
            _oldprice.setTextColor(Colors.RGB(198, 40, 40));
            _oldprice.setTypeface(cod._font.getObject());
            _oldprice.setGravity(Gravity.LEFT);
        } else {
            _price.setText(BA.ObjectToCharSequence("\u0646\u0627\u0645\u0648\u062c\u0648\u062f"));
            _price.setTextColor(Colors.RGB(198, 40, 40));
            _price.setTextSize(12.0F);
            _oldprice.setText(BA.ObjectToCharSequence(""));
        }
        if (_active == 1) {
            _price.setTextColor(Colors.RGB(67, 160, 71));
        }
        // These four values (id, title, active, extra_f) are what _lv_onitemclick reads back.
        List _tags = new List();
        _tags.Initialize();
        _tags.AddAll(Common.ArrayToList(new String[] {BA.NumberToString(_item.id), _item.title,
                BA.NumberToString(_item.active), BA.NumberToString(_item.extra_f)}));
        _viewholder.setTag(_tags.getObject());
        // The holder is 1%y taller than the card, leaving a gap. With the card at 18%y, each row
        // takes 19%y.
        _viewholder.setHeight(_card.getHeight() + Common.PerYToCurrent(1.0F, mostCurrent.activityBA));
        return "";
    }

    /**
     * Builds one card. The order of AddView calls fixes the child indices used in binding: price
     * 0, title 1, icon 2, old price 3, button 4.
     */
    public static String _lv_oncreateviewholder(PanelWrapper _viewholder, int _viewtype) throws Exception {
        PanelWrapper _pnlbg = new PanelWrapper();
        LabelWrapper _price = new LabelWrapper();
        LabelWrapper _title = new LabelWrapper();
        ImageViewWrapper _icon = new ImageViewWrapper();
        LabelWrapper _oldprice = new LabelWrapper();
        _icon.Initialize(mostCurrent.activityBA, "icon");
        _title.Initialize(mostCurrent.activityBA, "Title");
        _pnlbg.Initialize(mostCurrent.activityBA, "PnlBg");
        _price.Initialize(mostCurrent.activityBA, "price");
        _oldprice.Initialize(mostCurrent.activityBA, "");
        _price.setTextColor(Colors.RGB(67, 160, 71));
        _oldprice.setTextColor(Colors.RGB(239, 83, 80));
        ColorDrawable _p = new ColorDrawable();
        _p.Initialize(Colors.RGB(76, 175, 80), Common.DipToCurrent(8));
        IconButtonWrapper _ib = new IconButtonWrapper();
        // Event name "btnshop" routes the button's clicks to _btnshop_click.
        _ib.Initialize(processBA, "btnshop");
        _ib.setIcon(true,
                cod._text_tobitmap(mostCurrent.activityBA, BA.ObjectToString(Common.Chr(0xe854)), 15.0F,
                        Colors.RGB(250, 250, 250),
                        (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),
                                TypefaceWrapper.getMATERIALICONS()))
                        .getObject());
        _ib.setBackground(_p.getObject());
        GradientDrawable _gd = new GradientDrawable();
        _gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,
                "TOP_BOTTOM"), new int[] {Colors.White, Colors.White});
        _gd.setCornerRadius(Common.DipToCurrent(4));
        _pnlbg.setBackground(_gd.getObject());
        _pnlbg.setElevation(Common.DipToCurrent(4));
        // The card is inset 1%x on the left and 98%x wide, so 1%x is left on each side. It is 18%y
        // tall.
        _viewholder.AddView(_pnlbg.getObject(), Common.PerXToCurrent(1.0F, mostCurrent.activityBA), 0,
                Common.PerXToCurrent(98.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(18.0F, mostCurrent.activityBA));
        _pnlbg.AddView(_price.getObject(), Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(14.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(40.0F, mostCurrent.activityBA), Common.PerYToCurrent(4.0F, mostCurrent.activityBA));
        _pnlbg.AddView(_title.getObject(), Common.PerXToCurrent(1.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(2.0F, mostCurrent.activityBA), Common.PerXToCurrent(67.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(14.0F, mostCurrent.activityBA));
        _pnlbg.AddView(_icon.getObject(), Common.PerXToCurrent(71.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(1.0F, mostCurrent.activityBA), Common.PerXToCurrent(27.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(16.0F, mostCurrent.activityBA));
        _pnlbg.AddView(_oldprice.getObject(), Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(11.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(40.0F, mostCurrent.activityBA), Common.PerYToCurrent(4.0F, mostCurrent.activityBA));
        _pnlbg.AddView(_ib.getObject(), Common.PerXToCurrent(59.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(12.0F, mostCurrent.activityBA), Common.PerXToCurrent(9.5F, mostCurrent.activityBA),
                Common.PerYToCurrent(5.0F, mostCurrent.activityBA));
        return "";
    }

    /**
     * With a network connection, copies the holder's tag values into showkala's statics and starts
     * that screen. Otherwise it only shows a toast.
     */
    public static String _lv_onitemclick(PanelWrapper _viewholder, int _position) throws Exception {
        List _tags = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _viewholder.getTag());
        if (cod._checknetwork(mostCurrent.activityBA)) {
            showkala._postid = (int) BA.ObjectToNumber(_tags.Get(0));
            showkala._title = BA.ObjectToString(_tags.Get(1));
            showkala._actives = (int) BA.ObjectToNumber(_tags.Get(2));
            showkala._extra_f = (int) BA.ObjectToNumber(_tags.Get(3));
            Common.StartActivity(processBA, showkala.getObject());
        } else {
            Common.ToastMessageShow(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u062a\u0646\u0638\u06cc\u0645\u0627\u062a \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u062e\u0648\u062f \u0631\u0627 \u0686\u06a9 \u06a9\u0646\u06cc\u062f"),
                    false);
        }
        return "";
    }

    public static String _lv_onrefreshcomplete() throws Exception {
        return "";
    }

    /**
     * Clears the items and sends the same request again. The list is not notified here, so the old
     * rows stay until _retrofit_onnext notifies the adapter.
     */
    public static String _lv_onrefreshstart() throws Exception {
        mostCurrent._itemlist.Clear();
        _download_oo();
        return "";
    }

    public static String _meno_click() throws Exception {
        // Opens the drawer created by _md._initialize in _activity_create.
        mostCurrent._md._md.OpenDrawer();
        return "";
    }

    public static String _process_globals() throws Exception {
        // Runs once per process, so _typename is empty until another screen sets it.
        _typename = "";
        return "";
    }

    /**
     * Stops the refresh spinner so a failed reload does not leave it running, logs the response
     * and asks the user to try again.
     */
    public static String _retrofit_onerror(String _response, int _errorcode) throws Exception {
        Common.LogImpl("311141121", "Error", 0);
        Common.LogImpl("311141122", _response, 0);
        mostCurrent._refresh.setRefreshing(false);
        Common.ToastMessageShow(BA.ObjectToCharSequence("\u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f"), true);
        return "";
    }

    /**
     * Handles only responses whose sender is "allofit". The body must be a top-level JSON array;
     * each object becomes a _hame item, and the toolbar title follows _nn.
     */
    public static String _retrofit_onnext(Amir_ResponseBody _response) throws Exception {
        String _s = BA.ObjectToString(Common.Sender(mostCurrent.activityBA));
        Common.ProgressDialogHide();
        switch (BA.switchObjectToInt(_s, "allofit")) {
            case 0: {
                JSONParser _parser = new JSONParser();
                _parser.Initialize(_response.getString());
                List _mainlist = _parser.NextArray();
                // Each item is added and the whole list is re-sorted after every addition. When
                // "Sort" holds none of the five known values, no item is added and the list stays
                // empty.
                for (int _i = 0; _i <= _mainlist.getSize() - 1; _i++) {
                    anywheresoftware.b4a.objects.collections.Map _map = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(),
                            (anywheresoftware.b4a.objects.collections.Map.MyMap) _mainlist.Get(_i));
                    _hame _item = new _hame();
                    _item.icon = BA.ObjectToString(_map.Get("images"));
                    _item.title = BA.ObjectToString(_map.Get("name"));
                    _item.PriceNew = (int) BA.ObjectToNumber(_map.Get("newprice"));
                    _item.oldprice = (int) BA.ObjectToNumber(_map.Get("oldprice"));
                    _item.id = (int) BA.ObjectToNumber(_map.Get("id"));
                    _item.active = (int) BA.ObjectToNumber(_map.Get("active"));
                    _item.sal = BA.ObjectToString(_map.Get("foroshgah"));
                    _item.admin = BA.ObjectToString(_map.Get("admin"));
                    _item.faal = (int) BA.ObjectToNumber(_map.Get("faal"));
                    _item.start1 = BA.ObjectToString(_map.Get("start1"));
                    _item.start2 = BA.ObjectToString(_map.Get("start2"));
                    _item.End1 = BA.ObjectToString(_map.Get("end1"));
                    _item.End2 = BA.ObjectToString(_map.Get("end2"));
                    _item.faaliat = (int) BA.ObjectToNumber(_map.Get("faaliat"));
                    _item.count = (int) BA.ObjectToNumber(_map.Get("count"));
                    _item.showCount = (int) BA.ObjectToNumber(_map.Get("showCount"));
                    _item.extra_f = (int) BA.ObjectToNumber(_map.Get("ex_f"));
                    if (mostCurrent._sorting.GetString("Sort").equals("jadid")) {
                        mostCurrent._itemlist.Add(_item);
                        // The second SortType argument is ascending: "jadid" gives highest id
                        // first and "qadim" lowest first. "geran" and "arzan" sort PriceNew
                        // descending and ascending, and "porbazdid" sorts showCount descending.
                        mostCurrent._itemlist.SortType("id", false);
                    } else if (mostCurrent._sorting.GetString("Sort").equals("qadim")) {
                        mostCurrent._itemlist.Add(_item);
                        mostCurrent._itemlist.SortType("id", true);
                    } else if (mostCurrent._sorting.GetString("Sort").equals("geran")) {
                        mostCurrent._itemlist.Add(_item);
                        mostCurrent._itemlist.SortType("PriceNew", false);
                    } else if (mostCurrent._sorting.GetString("Sort").equals("arzan")) {
                        mostCurrent._itemlist.Add(_item);
                        mostCurrent._itemlist.SortType("PriceNew", true);
                    } else if (mostCurrent._sorting.GetString("Sort").equals("porbazdid")) {
                        mostCurrent._itemlist.Add(_item);
                        mostCurrent._itemlist.SortType("showCount", false);
                    }
                }
                if (_nn == 0) {
                    mostCurrent._lbl.setText(BA.ObjectToCharSequence("\u062a\u0627\u0632\u0647 \u0647\u0627"));
                } else if (_nn == 1) {
                    mostCurrent._lbl.setText(BA.ObjectToCharSequence("\u067e\u0631 \u0628\u0627\u0632\u062f\u06cc\u062f \u062a\u0631\u06cc\u0646 \u0647\u0627"));
                } else if (_nn == 2) {
                    mostCurrent._lbl.setText(BA.ObjectToCharSequence("\u067e\u06cc\u0634\u0646\u0647\u0627\u062f \u0648\u06cc\u0698\u0647 \u0622\u0646\u06cc \u0634\u0627\u067e"));
                }
                // The adapter is notified only after all items are added, and the refresh
                // indicator is then turned off.
                mostCurrent._lv.getAdapter2().NotifyDataSetChanged();
                mostCurrent._refresh.setRefreshing(false);
                break;
            }
            default:
                break;
        }
        return "";
    }

    /**
     * Shows the five sort choices, preselecting the one matching "Sort". Choice indices 0 to 4 map
     * to porbazdid, jadid, qadim, arzan and geran, the same mapping
     * _sortha_singlechoiceitemselected uses. An unknown "Sort" preselects nothing.
     */
    public static String _sort_click() throws Exception {
        mostCurrent._sortha.Initialize(mostCurrent.activityBA, "sortha");
        mostCurrent._sortha.Title(BA.ObjectToCharSequence("\u0645\u0631\u062a\u0628 \u0633\u0627\u0632\u06cc :"));
        mostCurrent._sortha.TitleGravity(MaterialDialogBuilderWrapper.GRAVITY_END);
        mostCurrent._sortha.Items((CharSequence[]) new String[] {"\u067e\u0631 \u0628\u0627\u0632\u062f\u06cc\u062f \u062a\u0631\u06cc\u0646 \u0647\u0627",
                "\u062a\u0627\u0632\u0647 \u062a\u0631\u06cc\u0646 \u0647\u0627",
                "\u0642\u062f\u06cc\u0645\u06cc \u062a\u0631\u06cc\u0646 \u0647\u0627",
                "\u0627\u0631\u0632\u0627\u0646 \u062a\u0631\u06cc\u0646 \u0647\u0627",
                "\u06af\u0631\u0627\u0646 \u062a\u0631\u06cc\u0646 \u0647\u0627"});
        mostCurrent._sortha.ItemsGravity(MaterialDialogBuilderWrapper.GRAVITY_END);
        if (mostCurrent._sorting.GetString("Sort").equals("porbazdid")) {
            mostCurrent._sortha.ItemsCallbackSingleChoice(0);
        } else if (mostCurrent._sorting.GetString("Sort").equals("jadid")) {
            mostCurrent._sortha.ItemsCallbackSingleChoice(1);
        } else if (mostCurrent._sorting.GetString("Sort").equals("qadim")) {
            mostCurrent._sortha.ItemsCallbackSingleChoice(2);
        } else if (mostCurrent._sorting.GetString("Sort").equals("arzan")) {
            mostCurrent._sortha.ItemsCallbackSingleChoice(3);
        } else if (mostCurrent._sorting.GetString("Sort").equals("geran")) {
            mostCurrent._sortha.ItemsCallbackSingleChoice(4);
        }
        mostCurrent._sortha.Show();
        return "";
    }

    /**
     * Stores the chosen "Sort", clears the list, sends a new request and notifies the adapter, so
     * the list is empty until the response arrives. It then marks "typesort" as "dasti". Indices
     * outside 0 to 4 change nothing.
     */
    public static String _sortha_singlechoiceitemselected(MaterialDialogWrapper _dialog, int _item, String _text)
            throws Exception {
        if (_item == 0) {
            mostCurrent._sorting.SetString("Sort", "porbazdid");
            mostCurrent._itemlist.Clear();
            _download_oo();
            mostCurrent._lv.getAdapter2().NotifyDataSetChanged();
            mostCurrent._sorting.SetString("typesort", "dasti");
        } else if (_item == 1) {
            mostCurrent._sorting.SetString("Sort", "jadid");
            mostCurrent._itemlist.Clear();
            _download_oo();
            mostCurrent._lv.getAdapter2().NotifyDataSetChanged();
            mostCurrent._sorting.SetString("typesort", "dasti");
        } else if (_item == 2) {
            mostCurrent._sorting.SetString("Sort", "qadim");
            mostCurrent._itemlist.Clear();
            _download_oo();
            mostCurrent._lv.getAdapter2().NotifyDataSetChanged();
            mostCurrent._sorting.SetString("typesort", "dasti");
        } else if (_item == 3) {
            mostCurrent._sorting.SetString("Sort", "arzan");
            mostCurrent._itemlist.Clear();
            _download_oo();
            mostCurrent._lv.getAdapter2().NotifyDataSetChanged();
            mostCurrent._sorting.SetString("typesort", "dasti");
        } else if (_item == 4) {
            mostCurrent._sorting.SetString("Sort", "geran");
            mostCurrent._itemlist.Clear();
            _download_oo();
            mostCurrent._lv.getAdapter2().NotifyDataSetChanged();
            mostCurrent._sorting.SetString("typesort", "dasti");
        }
        return "";
    }

    /**
     * Forces fontScale to 1.0, so the system font size setting does not change the fixed text
     * sizes used throughout this screen.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        Configuration override_Configuration = new Configuration(base.getResources().getConfiguration());
        override_Configuration.fontScale = 1.0F;
        applyOverrideConfiguration(override_Configuration);
    }

    /**
     * One product row as parsed in _retrofit_onnext. _retrofit_onnext fills the fields from JSON
     * keys (for example "ex_f" into extra_f and "foroshgah" into sal) and does not call
     * Initialize.
     */
    public static class _hame {
        public boolean IsInitialized;
        public int id;
        public String title;
        public int showCount;
        public int active;
        public int PriceNew;
        public int extra_f;
        public int count;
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

        public void Initialize() {
            IsInitialized = true;
            id = 0;
            title = "";
            showCount = 0;
            active = 0;
            PriceNew = 0;
            extra_f = 0;
            count = 0;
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

        @Override
        public String toString() {
            // Formats the fields through BA.TypeToString.
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Posted by onResume. The weak reference does not keep a replaced activity alive.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }

        @Override
        public void run() {
            allpost current = mostCurrent;
            // Returns without action when the instance that posted this is no longer mostCurrent,
            // for example when it was paused again before the post ran.
            if (current == null || current != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (allpost) Resume **");
            if (current == mostCurrent)
                processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
        }
    }

    /**
     * Raises activity_keypress. A null or true result counts as handled. A false result for Back
     * finishes the activity, and false for any other key lets the caller fall back to default
     * handling.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            Boolean handled = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (handled == null || handled)
                return true;
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    }

    /**
     * Turns a menu click into a "<eventname>_click" event, passing the item's title as the sender.
     * It always reports the click as consumed.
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

    /**
     * Re-posts itself every 5 ms until the layout has a nonzero width. It then fixes the layout
     * params to the measured size and calls afterFirstLayout once, with the flag blocking any
     * second run.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;

            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            // Pinning the measured size means later percentage layouts in activity_create use
            // these dimensions.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }
}
