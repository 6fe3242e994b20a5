// Stand-in for the NotificationBuilder library: written from its callers in this project.
package barxdroid.NotificationBuilder;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/** Builds an android Notification (the pre-channel way, for SDK below 26). */
public class NotificationBuilder extends AbsObjectWrapper<Notification.Builder> {
    private Context context;
    private int defaults;

    @SuppressWarnings("deprecation")
    public void Initialize(BA ba) {
        context = ba.context;
        setObject(new Notification.Builder(context));
    }

    /** A drawable resource of the app by name. */
    public void setSmallIcon(String resName) {
        getObject().setSmallIcon(context.getResources().getIdentifier(resName, "drawable", context.getPackageName()));
    }

    public void setDefaultLight(boolean on) { flag(Notification.DEFAULT_LIGHTS, on); }
    public void setDefaultVibrate(boolean on) { flag(Notification.DEFAULT_VIBRATE, on); }
    public void setDefaultSound(boolean on) { flag(Notification.DEFAULT_SOUND, on); }

    @SuppressWarnings("deprecation")
    private void flag(int f, boolean on) {
        defaults = on ? defaults | f : defaults & ~f;
        getObject().setDefaults(defaults);
    }

    public void setContentInfo(String info) { getObject().setContentInfo(info); }
    public void setAutoCancel(boolean autoCancel) { getObject().setAutoCancel(autoCancel); }

    /** Tapping the notification opens this activity class. */
    public void setActivity(BA ba, Object activityClass) {
        Intent i = new Intent(context, (Class<?>) activityClass).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getObject().setContentIntent(PendingIntent.getActivity(context, 0, i,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
    }

    public void SetStyle(Object style) { getObject().setStyle((Notification.Style) style); }

    public void Notify(BA ba, int id) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(id, getObject().build());
    }
}
