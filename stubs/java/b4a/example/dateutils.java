// Stand-in for the DateUtils B4X code module: written from its callers in this project.
package b4a.example;

import anywheresoftware.b4a.BA;

public class dateutils {
    /** A period of time (the callers set only hours); Initialize() zeroes it. */
    public static class _period {
        /**
         * Only Hours exists here; the DateUtils Period type also has Years, Months, Days, Minutes
         * and Seconds, and AddPeriod adds those too.
         */
        public int Hours;

        public void Initialize() { Hours = 0; }
    }

    /** ticks plus the period. */
    public static long _addperiod(BA ba, long ticks, _period p) {
        return ticks + p.Hours * 3600000L;
    }
}
