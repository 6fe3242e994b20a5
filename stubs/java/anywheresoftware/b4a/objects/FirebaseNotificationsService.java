// Stand-in for the B4A FirebaseNotifications library (Firebase messaging is not rebuilt): written from its callers in this project.
package anywheresoftware.b4a.objects;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * A message arrives as the start intent of the app's firebasemessaging service: extra "from"
 * ("/topics/name"), optional long "google.sent_time", every other extra is a data key.
 */
public class FirebaseNotificationsService {
    private static SharedPreferences store() {
        return BA.applicationContext.getSharedPreferences("firebase_stand_in", 0);
    }

    public static class FirebaseMessageWrapper {
        private BA ba;
        private String eventName;

        /** Makes the token on first use and then raises event_tokenrefresh(token). */
        public void Initialize(BA ba, String eventName) {
            this.ba = ba;
            this.eventName = eventName.toLowerCase(BA.cul);
            if (!store().contains("token")) {
                // The token is a random UUID kept in local preferences, not a Firebase
                // registration token, so no server can address this device with it; the real
                // library gets its token from Firebase messaging.
                String token = UUID.randomUUID().toString();
                store().edit().putString("token", token).commit();
                BA.handler.post(() -> ba.raiseEvent(null, this.eventName + "_tokenrefresh", token));
            }
        }

        public String getToken() { return store().getString("token", ""); }

        /** Raises event_messagearrived when the intent carries a message; returns whether it did. */
        public boolean HandleIntent(Intent intent) {
            if (intent == null || !intent.hasExtra("from")) return false;
            Bundle b = new Bundle(intent.getExtras());
            // With no sent time in the intent, the stub uses the time the intent is handled, while
            // a real Firebase message carries the time it was sent.
            if (!b.containsKey("google.sent_time")) b.putLong("google.sent_time", System.currentTimeMillis());
            RemoteMessageWrapper m = new RemoteMessageWrapper();
            m.setObject(b);
            ba.raiseEvent(null, eventName + "_messagearrived", m);
            return true;
        }

        /** Records the topic (kept in the stand-in's own preferences). */
        public void SubscribeToTopic(String topic) {
            Set<String> topics = new HashSet<>(store().getStringSet("topics", new HashSet<>()));
            topics.add(topic);
            // No subscription is made with Firebase, so messages sent to the topic never arrive
            // through this call; the real library subscribes the device with Firebase messaging.
            store().edit().putStringSet("topics", topics).commit();
        }
    }

    /** Wraps the message Bundle. */
    public static class RemoteMessageWrapper extends AbsObjectWrapper<Object> {
        private Bundle bundle() { return (Bundle) getObject(); }

        public String getFrom() { return bundle().getString("from"); }

        public long getSentTime() {
            Object t = bundle().get("google.sent_time");
            return t instanceof Number ? ((Number) t).longValue() : Long.parseLong(String.valueOf(t));
        }

        /** The data keys (all extras but "from" and "google.*"), values as strings. */
        public Map GetData() {
            Map m = new Map();
            m.Initialize();
            for (String k : bundle().keySet())
                if (!k.equals("from") && !k.startsWith("google.")) m.Put(k, String.valueOf(bundle().get(k)));
            return m;
        }
    }
}
