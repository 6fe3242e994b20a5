// Stand-in for the B4A Phone library (Phone, PhoneIntents): written from its callers in this project.
package anywheresoftware.b4a.phone;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import anywheresoftware.b4a.BA;

public class Phone {
    /** A Settings.Secure value such as "android_id"; "" when unset. */
    public static String GetSettings(String setting) {
        String s = Settings.Secure.getString(BA.applicationContext.getContentResolver(), setting);
        return s == null ? "" : s;
    }

    public static class PhoneIntents {
        public Intent OpenBrowser(String uri) { return new Intent(Intent.ACTION_VIEW, Uri.parse(uri)); }
    }
}
