// Stand-in for the PersianDate library: written from its callers in this project.
package anywheresoftware.b4a.student;

import java.time.LocalDate;
import java.util.Locale;

/** Gregorian to Persian (Jalali) dates by day counting from 1 Farvardin 1403 = 2024-03-20. */
public class PersianDate {
    private static final long FARVARDIN_1_1403 = LocalDate.of(2024, 3, 20).toEpochDay();

    /** The year is leap when its place in the 33-year cycle is one of these. */
    private static int yearLength(int y) {
        int r = Math.floorMod(y, 33);
        return r == 1 || r == 5 || r == 9 || r == 13 || r == 17 || r == 22 || r == 26 || r == 30 ? 366 : 365;
    }

    /** "yyyy/mm/dd" (with the given separator) of the Gregorian date. */
    public String getDate(int gYear, int gMonth, int gDay, String sep) {
        long days = LocalDate.of(gYear, gMonth, gDay).toEpochDay() - FARVARDIN_1_1403;
        int y = 1403;
        while (days < 0) days += yearLength(--y);
        while (days >= yearLength(y)) days -= yearLength(y++);
        int m = 1;
        for (int len; days >= (len = m <= 6 ? 31 : 30); m++) days -= len;
        return String.format(Locale.ROOT, "%04d%s%02d%s%02d", y, sep, m, sep, days + 1);
    }
}
