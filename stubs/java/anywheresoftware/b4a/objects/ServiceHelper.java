// Stand-in for the B4A runtime's ServiceHelper / StarterHelper: written from its callers in this project.
package anywheresoftware.b4a.objects;

import java.util.ArrayList;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

/** Service support: the modules wait for the Starter service (module "starter") before their first events. */
public class ServiceHelper {
    private final Service service;

    public ServiceHelper(Service service) {
        this.service = service;
    }

    /** Once per process; nothing to prepare here. */
    public static void init() {
    }

    public void StopAutomaticForeground() {
        service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
    }

    /**
     * The Starter service runs its create event before any other module. A module that starts first waits
     * (its runnable is queued) until the starter has been created; with no starter module nothing waits.
     */
    public static class StarterHelper {
        private static boolean starterCreated, starterRequested;
        private static final ArrayList<Runnable> waiting = new ArrayList<>();

        private static Class<?> starter() {
            try {
                return Class.forName(BA.packageName + ".starter");
            } catch (ClassNotFoundException e) {
                return null;
            }
        }

        private static boolean ready(Context context) {
            Class<?> s = starter();
            if (starterCreated || s == null)
                return true;
            if (!starterRequested) {
                starterRequested = true;
                context.startService(new Intent(context, s));
            }
            return false;
        }

        /** True: the activity goes on (posts its layout wait); false: it runs once the starter is created. */
        public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout, boolean isService) {
            if (ready(activity))
                return true;
            waiting.add(waitForLayout);
            return false;
        }

        /** True: raise service_create now. The starter itself always goes on and then releases the waiting modules. */
        public static boolean startFromServiceCreate(BA processBA, boolean isStarter) {
            if (isStarter) {
                starterCreated = true;
                for (Runnable r : waiting)
                    BA.handler.post(r);
                waiting.clear();
                return true;
            }
            return ready(processBA.context);
        }

        /** Runs the service start now when the service is created; false: the caller queues create + start. */
        public static boolean onStartCommand(BA processBA, Runnable handleStart) {
            if (!ready(processBA.context) || processBA.isActivityPaused())
                return false;
            handleStart.run();
            return true;
        }

        public static void addWaitForLayout(Runnable r) {
            if (starterCreated || starter() == null)
                BA.handler.post(r);
            else
                waiting.add(r);
        }

        /** The queued runnable has run; nothing stays queued for it. */
        public static void removeWaitForLayout() {
        }

        /** The service's starting intent (the intent the receiver got, when started from one). */
        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA processBA) {
            IntentWrapper w = new IntentWrapper();
            if (intent != null)
                w.setObject(intent.hasExtra("b4a_internal_intent") ? intent.getParcelableExtra("b4a_internal_intent", Intent.class) : intent);
            return w;
        }

        public static void startServiceFromReceiver(Context context, Intent intent, boolean foreground, Class<?> baClass) {
            // The foreground flag and baClass are ignored and a plain startService is always made,
            // while B4A's helper starts a foreground service when foreground is true on newer
            // Android versions.
            context.startService(intent);
        }
    }
}
