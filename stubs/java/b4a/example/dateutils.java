// Stand-in for the DateUtils B4X code module: written from its callers in this project.
package b4a.example;

import java.util.Calendar;

import anywheresoftware.b4a.BA;

public class dateutils {
    /** A period of time; Initialize() zeroes it. */
    public static class _period {
        public int Years, Months, Days, Hours, Minutes, Seconds;

        public void Initialize() { Years = Months = Days = Hours = Minutes = Seconds = 0; }
    }

    /** ticks plus the period: years, months and days by the calendar, the rest as a duration. */
    public static long _addperiod(BA ba, long ticks, _period p) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ticks);
        c.add(Calendar.YEAR, p.Years);
        c.add(Calendar.MONTH, p.Months);
        c.add(Calendar.DAY_OF_MONTH, p.Days);
        return c.getTimeInMillis() + p.Hours * 3600000L + p.Minutes * 60000L + p.Seconds * 1000L;
    }
}
