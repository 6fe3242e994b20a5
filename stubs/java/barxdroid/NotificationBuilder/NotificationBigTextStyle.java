// Stand-in for the NotificationBuilder library's big text style: written from its callers in this project.
package barxdroid.NotificationBuilder;

import android.app.Notification;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class NotificationBigTextStyle extends AbsObjectWrapper<Notification.BigTextStyle> {
    public void Initialize(BA ba) { setObject(new Notification.BigTextStyle()); }

    public void setBigText(String text) { getObject().bigText(text); }
}
