/*
 * Wraps Notification.Builder for notifications posted on a channel. _initialize registers the
 * channel with the given importance and creates the builder. Each setter changes that one builder
 * and returns the same nb6, so calls can be chained. _build adds the title, the text and a tap
 * intent, and returns a NotificationWrapper whose Notify posts it. _initialize must come first,
 * because every setter uses _nbuilder, which is null until then; a later build carries every
 * property set so far.
 */
package ir.synedex.app;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Icon;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

/**
 * Notification builder for API 26 and later (a notification channel is required there): each call sets one
 * property and returns this builder; _build gives a notification whose Notify(id) posts it.
 */
public class nb6 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances: the first one to initialize loads the sub table, and later ones
     * reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "ir.synedex.app.nb6");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // class_globals runs on every _initialize and sets _nbuilder back to null just before a
        // new builder is made.
        ba.raiseEvent2(null, true, "class_globals", false);
    }
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        // No sub is served by name: every call records the sender and then reports SubNotFound.
        return BA.SubDelegator.SubNotFound;
    }

public Notification.Builder _nbuilder = null;
public Context _ctx = null;

/**
 * The built notification, posted with Notify(id).
 */
public static class NotificationWrapper extends AbsObjectWrapper<Notification> {
    public void Notify(int id) {
        ((NotificationManager) BA.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE)).notify(id, getObject());
    }
}

public String  _class_globals() throws Exception{
_nbuilder = null;
return "";
}
public nb6  _initialize(BA _ba,String _channelid,String _channelname,String _importance) throws Exception{
NotificationChannel _channel = null;
int _imp = 0;
innerInitialize(_ba);
_ctx = BA.applicationContext;
// The importance string picks an index: "MIN" gives 0, "LOW" 1 and "HIGH" 3; "DEFAULT" (index 2)
// and any other string take the default branch.
switch (BA.switchObjectToInt(_importance,"MIN","LOW","DEFAULT","HIGH")) {
case 0: { _imp = NotificationManager.IMPORTANCE_MIN; break; }
case 1: { _imp = NotificationManager.IMPORTANCE_LOW; break; }
case 3: { _imp = NotificationManager.IMPORTANCE_HIGH; break; }
default: { _imp = NotificationManager.IMPORTANCE_DEFAULT; break; }
}
_channel = new NotificationChannel(_channelid,_channelname,_imp);
((NotificationManager) _ctx.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(_channel);
_nbuilder = new Notification.Builder(_ctx,_channelid);
return this;
}
public nb6  _autocancel(boolean _b) throws Exception{
_nbuilder.setAutoCancel(_b);
return this;
}
public nb6  _badgeicontype(String _type) throws Exception{
// A type other than these three names leaves the badge setting unchanged.
switch (BA.switchObjectToInt(_type,"NONE","SMALL","LARGE")) {
case 0: { _nbuilder.setBadgeIconType(Notification.BADGE_ICON_NONE); break; }
case 1: { _nbuilder.setBadgeIconType(Notification.BADGE_ICON_SMALL); break; }
case 2: { _nbuilder.setBadgeIconType(Notification.BADGE_ICON_LARGE); break; }
}
return this;
}
public nb6  _bigtextstyle(String _title,Object _summary,String _text) throws Exception{
_nbuilder.setStyle(new Notification.BigTextStyle().setBigContentTitle(_title).setSummaryText(BA.ObjectToCharSequence(_summary)).bigText(_text));
return this;
}
/**
 * Sets title and text; a tap opens the given activity module with the tag as extra "Notification_Tag".
 */
public NotificationWrapper  _build(String _title,String _content,String _tag,Object _activity) throws Exception{
Intent _in = null;
NotificationWrapper _n = null;
// _activity must be a Class, such as the value returned by a module's getObject().
_in = new Intent(_ctx,(Class<?>) _activity);
_in.putExtra("Notification_Tag",_tag);
_in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
_nbuilder.setContentTitle(_title).setContentText(_content);
// Request code 0 with FLAG_UPDATE_CURRENT makes Android reuse a pending intent that already
// targets the same activity and replace its extras, so that intent's Notification_Tag becomes this
// tag.
_nbuilder.setContentIntent(PendingIntent.getActivity(_ctx,0,_in,PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE));
_n = new NotificationWrapper();
_n.setObject(_nbuilder.build());
return _n;
}
public nb6  _color(int _clr) throws Exception{
_nbuilder.setColor(_clr);
return this;
}
public nb6  _largeicon(CanvasWrapper.BitmapWrapper _bmp) throws Exception{
_nbuilder.setLargeIcon(_bmp.getObject());
return this;
}
public nb6  _number(int _n) throws Exception{
_nbuilder.setNumber(_n);
return this;
}
public nb6  _showwhen(long _time) throws Exception{
// _time is in milliseconds since the epoch, as setWhen expects.
_nbuilder.setShowWhen(true).setWhen(_time);
return this;
}
public nb6  _smallicon(CanvasWrapper.BitmapWrapper _bmp) throws Exception{
// The bitmap is wrapped in an Icon because the small icon is supplied here as a bitmap rather than
// as a resource.
_nbuilder.setSmallIcon(Icon.createWithBitmap(_bmp.getObject()));
return this;
}
}
