// Stand-in for the B4A PreferenceActivity library (its PreferenceManager): written from its callers in this project.
package anywheresoftware.b4a.objects;

import android.content.SharedPreferences;

import anywheresoftware.b4a.BA;

public class preferenceactivity {
    /** The app's default SharedPreferences; a missing string reads as "". */
    public static class PreferenceManager {
        private static SharedPreferences prefs() {
            return android.preference.PreferenceManager.getDefaultSharedPreferences(BA.applicationContext);
        }

        public String GetString(String key) { return prefs().getString(key, ""); }
        public void SetString(String key, String value) { prefs().edit().putString(key, value).commit(); }
        public boolean GetBoolean(String key) { return prefs().getBoolean(key, false); }
        public void SetBoolean(String key, boolean value) { prefs().edit().putBoolean(key, value).commit(); }
        public void ClearAll() { prefs().edit().clear().commit(); }
    }
}
