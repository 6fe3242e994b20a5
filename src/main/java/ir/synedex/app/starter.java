/*
 * Runs an Android service that, on its first creation in a process, builds the shared static
 * processBA, runs main's initializeProcessGlobals by reflection and prepares the helper, then
 * forwards its lifecycle to the static _service_* methods as the events service_create,
 * service_start and service_destroy. processBA is created once and kept for the life of the
 * process, so onStartCommand and onDestroy rely on onCreate having run first. When onCreate does
 * not raise service_create, onStartCommand raises it later, just before the start event. Of the
 * handlers, only _service_create does work: it subscribes to the Firebase messaging topics.
 */
package ir.synedex.app;

import android.app.Service;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

/**
 * The B4A starter service: created before any other module runs; it has the notification topics subscribed.
 */
public class starter extends Service {
    /**
     * Set in onCreate and cleared in onDestroy, so it is null whenever no instance of this service
     * is alive.
     */
    static starter mostCurrent;
	/**
	 * Static and created only while null, so a service that is destroyed and created again reuses
	 * the same processBA and its loaded state.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return starter.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
        mostCurrent = this;
        // The one-time setup sits inside this check, so the reflective init and the helper init
        // run once per process and not on every creation.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "ir.synedex.app", "ir.synedex.app.starter");
            try {
                // Finds main through the application's package name at run time; any failure is
                // rethrown unchecked, which aborts onCreate.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        // When this returns false, service_create is not raised here; the else branch of
        // onStartCommand raises it later, together with the start.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, true) == false) {
				
		}
		else {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (starter) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
	}
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// The legacy start callback forwards to onStartCommand with flags and startId set to zero.
		onStartCommand(intent, 0, 0);
   }
   public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
        if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
            ;
        else {
            ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
            public void run() {
                processBA.setActivityPaused(false);
                BA.LogInfo("** Service (starter) Create **");
                processBA.raiseEvent(null, "service_create");
                handleStart(intent);
                ServiceHelper.StarterHelper.removeWaitForLayout();
            }
        });
        }
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY tells Android not to recreate this service after its process is killed
		// unless a new start intent arrives.
		return android.app.Service.START_NOT_STICKY;
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (starter) Start **");
    	processBA.raiseEvent(null, "service_start");
    }
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (starter) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
        // service_destroy is raised above while processBA.service still points at this instance;
        // it is cleared only afterwards.
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}
@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _service_create() throws Exception{
firebasemessaging._subscribetotopics();
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start() throws Exception{
return "";
}
}
