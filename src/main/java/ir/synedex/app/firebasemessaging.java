/*
 * Runs a background Android service that receives push messages and shows them as notifications,
 * on top of the BA runtime. onCreate builds the process-wide BA context once and then raises
 * service_create, whose resumable sub initializes the message client, copies a bundled database
 * into internal storage, and sets up SQL and Retrofit. Start intents, including those forwarded by
 * the nested broadcast receiver, reach handleStart, which raises service_start so the message
 * client can process the intent. Incoming messages land in _fm_messagearrived, which picks a
 * notification builder by API level and a target screen by sender topic and saved username. Every
 * handler shares the static processBA and mostCurrent, and onDestroy clears mostCurrent.
 */
package ir.synedex.app;

import android.app.Service;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class firebasemessaging extends Service {
    /**
     * Set in onCreate and nulled in onDestroy. The static handlers reach the module fields such as
     * _firspage, _profile and _regester through it, so they rely on the service being alive.
     */
    static firebasemessaging mostCurrent;
	/**
	 * One BA context shared by the whole process. It is created only on the first onCreate and
	 * kept across service restarts.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return firebasemessaging.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
        mostCurrent = this;
        // The null check means reflection setup, loading the sub table and ServiceHelper.init all
        // run once per process, even if the service is destroyed and created again.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "ir.synedex.app", "ir.synedex.app.firebasemessaging");
            
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // Runs the main module's initializeProcessGlobals through reflection so process
                // globals exist before any event here fires. Any failure is rethrown unchecked,
                // which aborts onCreate.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Builds the name-to-method table (htSubs) that handleStart later searches for
            // "service_start".
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "ir.synedex.app.firebasemessaging", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        
        // When this returns false, nothing is raised here. In that case the else branch of
        // onStartCommand raises service_create later, once the starter is ready.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false) == false) {
				
		}
		else {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (firebasemessaging) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
	}
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// The legacy callback forwards to onStartCommand with flags and startId of 0, so both
		// entry points share one start path.
		onStartCommand(intent, 0, 0);
   }
   public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
        // When the starter helper accepts the runnable, handleStart is left to it. The empty
        // statement after the if is intentional, and only the else branch does work.
        if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
            ;
        else {
            // The starter service is not ready yet; create and start once it is
            ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
            public void run() {
                processBA.setActivityPaused(false);
                BA.LogInfo("** Service (firebasemessaging) Create **");
                processBA.raiseEvent(null, "service_create");
                handleStart(intent);
                ServiceHelper.StarterHelper.removeWaitForLayout();
            }
        });
        }
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY tells Android not to recreate the service on its own after it is
		// killed.
		return android.app.Service.START_NOT_STICKY;
    }
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    /**
     * Looks up "service_start" in the sub table and checks its parameter count. If the sub takes
     * an argument, the raw intent is first wrapped through the starter helper. If no such sub
     * exists, nothing is raised.
     */
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (firebasemessaging) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	
	@Override
	public void onDestroy() {
        super.onDestroy();
        // Raises service_destroy before clearing processBA.service and mostCurrent, so the handler
        // can still reach them. The context is then marked paused.
        BA.LogInfo("** Service (firebasemessaging) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public static anywheresoftware.b4a.objects.FirebaseNotificationsService.FirebaseMessageWrapper _fm = null;
public static anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager _profileset = null;
public static sylavio.retrofit.Retrofit _retrofit = null;
public static anywheresoftware.b4a.objects.collections.List _lk = null;
public static anywheresoftware.b4a.sql.SQL _sql = null;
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
public ir.synedex.app.payments _payments = null;
public ir.synedex.app.prepayment1 _prepayment1 = null;
public ir.synedex.app.regester _regester = null;
public ir.synedex.app.rules _rules = null;
public ir.synedex.app.salesmans _salesmans = null;
public ir.synedex.app.showbycatagory _showbycatagory = null;
public ir.synedex.app.showkala _showkala = null;
public ir.synedex.app.starter _starter = null;
public static String  _fm_messagearrived(anywheresoftware.b4a.objects.FirebaseNotificationsService.RemoteMessageWrapper _message) throws Exception{
String _s = "";
String _ss = "";
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _ico = null;
anywheresoftware.b4j.object.JavaObject _i = null;
int _version = 0;
 anywheresoftware.b4a.keywords.Common.LogImpl("342663937",_message.getFrom(),0);
anywheresoftware.b4a.keywords.Common.LogImpl("342663938","time="+BA.NumberToString(_message.getSentTime()),0);
_s = BA.ObjectToString(_message.GetData().Get((Object)("title")));
_ss = BA.ObjectToString(_message.GetData().Get((Object)("body")));
if ((_s.toLowerCase()).equals("null")) { 
_s = anywheresoftware.b4a.keywords.Common.Application.getLabelName();};
_ico = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_ico.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ico.png");
_i = new anywheresoftware.b4j.object.JavaObject();
_i.InitializeStatic("android.os.Build$VERSION");
// Reads Build.VERSION.SDK_INT through reflection. The result chooses between the pre-channel
// builder and nb6.
_version = (int)(BA.ObjectToNumber(_i.GetField("SDK_INT")));
if ((_ss.toLowerCase()).equals("null")) { 
_ss = "یک اعلان جدید";};
// The topic name follows the "/topics/" prefix of the sender
if ((_message.getFrom().substring((int) (8),_message.getFrom().length())).equals("generala")) { 
// Android versions before notification channels (API 26)
if (_version<26) { 
barxdroid.NotificationBuilder.NotificationBuilder _nb = new barxdroid.NotificationBuilder.NotificationBuilder();
barxdroid.NotificationBuilder.NotificationBigTextStyle _bs = new barxdroid.NotificationBuilder.NotificationBigTextStyle();
if (_bs.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_bs.Initialize(processBA);};
if (_nb.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_nb.Initialize(processBA);};
_bs.setBigText((_s+anywheresoftware.b4a.keywords.Common.CRLF+_ss));
_nb.setSmallIcon("icon");
_nb.setDefaultLight(anywheresoftware.b4a.keywords.Common.True);
_nb.setDefaultVibrate(anywheresoftware.b4a.keywords.Common.True);
_nb.setDefaultSound(anywheresoftware.b4a.keywords.Common.True);
_nb.setContentInfo("");
_nb.setAutoCancel(anywheresoftware.b4a.keywords.Common.True);
// For the "generala" topic, tapping the notification opens the firspage screen whatever the login
// state.
_nb.setActivity(firebasemessaging.processBA,mostCurrent._firspage.getObject());
_nb.SetStyle(_bs.getObject());
// The notification id is the current time in milliseconds narrowed to int, so each post gets an id
// taken from the moment it was built.
_nb.Notify(processBA,(int) (anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
 }else {
ir.synedex.app.nb6 _nb = new ir.synedex.app.nb6();
// The chained call sets the channel id "default", named after the app label, with "HIGH"
// importance, auto-cancel and the bitmap loaded from assets ico.png as small icon.
_nb._initialize(processBA,"default",anywheresoftware.b4a.keywords.Common.Application.getLabelName(),"HIGH")._autocancel(anywheresoftware.b4a.keywords.Common.True)._smallicon(_ico);
_nb._bigtextstyle(_s,new anywheresoftware.b4a.objects.CSBuilder().Initialize().BackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow).PopAll().getObject(),_ss);
new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// The large icon is ico.png from assets, scaled to fit 250×250 dip. The final True keeps its
// aspect ratio.
_nb._largeicon(anywheresoftware.b4a.keywords.Common.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ico.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (250)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (250)),anywheresoftware.b4a.keywords.Common.True));
_nb._color(anywheresoftware.b4a.keywords.Common.Colors.Blue);
_nb._badgeicontype("SMALL")._number(1);
_nb._showwhen(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
// The title and body from the message are passed to _build together with the target screen, and
// the result is shown under the time-based id.
_nb._build(_s,_ss,"tag",mostCurrent._firspage.getObject()).Notify((int) (anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
 };
 }else {
// Android versions before notification channels (API 26)
if (_version<26) { 
barxdroid.NotificationBuilder.NotificationBuilder _nb = new barxdroid.NotificationBuilder.NotificationBuilder();
barxdroid.NotificationBuilder.NotificationBigTextStyle _bs = new barxdroid.NotificationBuilder.NotificationBigTextStyle();
if (_bs.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_bs.Initialize(processBA);};
if (_nb.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_nb.Initialize(processBA);};
_bs.setBigText((_s+anywheresoftware.b4a.keywords.Common.CRLF+_ss));
_nb.setSmallIcon("icon");
_nb.setDefaultLight(anywheresoftware.b4a.keywords.Common.True);
_nb.setDefaultVibrate(anywheresoftware.b4a.keywords.Common.True);
_nb.setDefaultSound(anywheresoftware.b4a.keywords.Common.True);
_nb.setContentInfo("");
_nb.setAutoCancel(anywheresoftware.b4a.keywords.Common.True);
// Logged-in users open their profile, others the registration screen
if ((_profileset.GetString("username")).equals("") == false) { 
_nb.setActivity(firebasemessaging.processBA,mostCurrent._profile.getObject());
 }else {
_nb.setActivity(firebasemessaging.processBA,mostCurrent._regester.getObject());
 };
_nb.SetStyle(_bs.getObject());
_nb.Notify(processBA,(int) (anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
 }else {
ir.synedex.app.nb6 _nb = new ir.synedex.app.nb6();
_nb._initialize(processBA,"default",anywheresoftware.b4a.keywords.Common.Application.getLabelName(),"HIGH")._autocancel(anywheresoftware.b4a.keywords.Common.True)._smallicon(_ico);
_nb._bigtextstyle(_s,new anywheresoftware.b4a.objects.CSBuilder().Initialize().BackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow).PopAll().getObject(),_ss);
new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_nb._largeicon(anywheresoftware.b4a.keywords.Common.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ico.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (250)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (250)),anywheresoftware.b4a.keywords.Common.True));
_nb._color(anywheresoftware.b4a.keywords.Common.Colors.Blue);
_nb._badgeicontype("SMALL")._number(1);
_nb._showwhen(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
// Logged-in users open their profile, others the registration screen
if ((_profileset.GetString("username")).equals("") == false) { 
_nb._build(_s,_ss,"tag",mostCurrent._profile.getObject()).Notify((int) (anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
 }else {
_nb._build(_s,_ss,"tag",mostCurrent._regester.getObject()).Notify((int) (anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
 };
 };
// Runs only for topics other than "generala". It sets the profile's _tabt to 1 and queues three
// profile subs instead of calling them directly, so they run in the profile's own context.
mostCurrent._profile._tabt = (int) (1);
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,mostCurrent._profile.getObject(),"user_message");
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,mostCurrent._profile.getObject(),"usershop");
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,mostCurrent._profile.getObject(),"mes_count");
 };
return "";
}
/**
 * Only logs the refreshed token. Nothing here stores it or sends it anywhere.
 */
public static String  _fm_tokenrefresh(String _token) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("342729474","Token is :"+_token,0);
return "";
}
/**
 * Creates the static wrappers only. They stay uninitialized until service_create sets up _fm,
 * _sql, _lk and _retrofit.
 */
public static String  _process_globals() throws Exception{
_fm = new anywheresoftware.b4a.objects.FirebaseNotificationsService.FirebaseMessageWrapper();
_profileset = new anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager();
_retrofit = new sylavio.retrofit.Retrofit();
_lk = new anywheresoftware.b4a.objects.collections.List();
_sql = new anywheresoftware.b4a.sql.SQL();
return "";
}
public static String  _retrofit_oncompleted() throws Exception{
return "";
}
public static String  _retrofit_onerror(String _message,int _code) throws Exception{
return "";
}
public static String  _retrofit_onnext(sylavio.retrofit.Amir_ResponseBody _responsebody) throws Exception{
// The sender name is matched against "token" (0) and "gettopic" (1). Only "token" logs the
// response body, while "gettopic" and any other sender do nothing.
switch (BA.switchObjectToInt(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Sender(processBA)),"token","gettopic")) {
case 0: {
anywheresoftware.b4a.keywords.Common.LogImpl("342991621",_responsebody.getString(),0);
 break; }
}
;
return "";
}
public static void  _service_create() throws Exception{
ResumableSub_Service_Create rsub = new ResumableSub_Service_Create(null);
rsub.resume(processBA, null);
}
/**
 * A state machine standing in for a sub that awaits. Each resume runs cases until the state is -1
 * or a Sleep returns control. On the return it picks up at the stored state.
 */
public static class ResumableSub_Service_Create extends BA.ResumableSub {
public ResumableSub_Service_Create(ir.synedex.app.firebasemessaging parent) {
this.parent = parent;
}
ir.synedex.app.firebasemessaging parent;
sylavio.retrofit.Builder _builder = null;

public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent._fm.Initialize(processBA,"fm");
// Sleep(0) yields once. State 8 is stored before returning, so the next resume goes 8 → 1 and the
// database steps run after the message client has been initialized.
anywheresoftware.b4a.keywords.Common.Sleep(processBA,this,(int) (0));
this.state = 8;
return;
case 1:
this.state = 4;
// Copy the bundled database on first run
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"databb.db")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"anishop.db",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"databb.db");
 if (true) break;

case 4:
this.state = 7;
// An already open connection from an earlier create in the same process is reused rather than
// opened again.
if (parent._sql.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent._sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"databb.db",anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 7:
this.state = -1;
parent._lk.Initialize();
_builder = new sylavio.retrofit.Builder();
// The base URL comes from the cod module's _basulr field through mostCurrent, so the cod module
// must already be loaded. The connect timeout is 2000.
_builder.Initialize(processBA).baseUrl(parent.mostCurrent._cod._basulr).OkHttpTLSCompat().connectTimeout(2000);
parent._retrofit.Initialize(processBA,_builder);
 if (true) break;

case 8:
this.state = 1;
 if (true) break;
            }
        }
    }
}
public static String  _service_destroy() throws Exception{
return "";
}
public static void  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
ResumableSub_Service_Start rsub = new ResumableSub_Service_Start(null,_startingintent);
rsub.resume(processBA, null);
}
/**
 * Passes the start intent to the message client if one was given. After one Sleep(0), it stops the
 * automatic foreground mode that the service helper may have turned on.
 */
public static class ResumableSub_Service_Start extends BA.ResumableSub {
public ResumableSub_Service_Start(ir.synedex.app.firebasemessaging parent,anywheresoftware.b4a.objects.IntentWrapper _startingintent) {
this.parent = parent;
this._startingintent = _startingintent;
}
ir.synedex.app.firebasemessaging parent;
anywheresoftware.b4a.objects.IntentWrapper _startingintent;

public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 6;
// An uninitialized wrapper (no start intent) skips HandleIntent and goes straight to state 6.
if (_startingintent.IsInitialized()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
parent._fm.HandleIntent(_startingintent.getObject());
 if (true) break;

case 6:
this.state = -1;
// The -1 set just above is overwritten with 7 before returning, so the resume after the sleep runs
// case 7.
anywheresoftware.b4a.keywords.Common.Sleep(processBA,this,(int) (0));
this.state = 7;
return;
case 7:
this.state = -1;
parent.mostCurrent._service.StopAutomaticForeground();
if (true) break;

            }
        }
    }
}
public static String  _subscribetotopics() throws Exception{
// Only messages from "generala" use the firspage branch of _fm_messagearrived. A message from
// "generalanishop" takes the profile/registration branch.
_fm.SubscribeToTopic("generalanishop");
_fm.SubscribeToTopic("generala");
return "";
}
/**
 * Forwards every broadcast to the service. A non-null incoming intent rides along as the
 * "b4a_internal_intent" extra, and a null one starts the service without that extra.
 */
public static class firebasemessaging_BR extends android.content.BroadcastReceiver {

    @Override
    public void onReceive(android.content.Context context, android.content.Intent intent) {
        BA.LogInfo("** Receiver (firebasemessaging) OnReceive **");
        android.content.Intent in = new android.content.Intent(context, firebasemessaging.class);
        if (intent != null)
            in.putExtra("b4a_internal_intent", intent);
        ServiceHelper.StarterHelper.startServiceFromReceiver(context, in, false, BA.class);
    }
}
}
