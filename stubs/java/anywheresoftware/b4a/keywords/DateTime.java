// Stand-in for the B4A runtime's DateTime keyword: written from its callers in this project.
package anywheresoftware.b4a.keywords;

import java.text.SimpleDateFormat;
import java.util.Date;

import anywheresoftware.b4a.BA;

/** Times as ticks (milliseconds since 1970). */
public class DateTime {
    public static long getNow() {
        return System.currentTimeMillis();
    }

    /** The time part of {@code ticks} in the default time format HH:mm:ss. */
    public static String Time(long ticks) {
        // Fixed format here; B4A uses the settable DateTime.TimeFormat.
        return new SimpleDateFormat("HH:mm:ss", BA.cul).format(new Date(ticks));
    }
}
