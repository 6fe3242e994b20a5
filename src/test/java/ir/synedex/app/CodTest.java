/*
 * Calls cod's helpers directly, with a null BA, and checks their results on fixed inputs. It
 * covers duration text, reading a time and a date out of long strings whose layout shifts by one
 * character, currency grouping, corner radii on a plain colour background, and the cart count.
 * Only the count test needs app state, so it resets Host's statics and builds a BA and SQL before
 * its query.
 */
package ir.synedex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.sql.SQL;

/** cod's own rules: durations, the two date-string layouts, currency, corner radii and the cart count. */
@RunWith(RobolectricTestRunner.class)
public class CodTest {
    /**
     * Builds a string of "x" of the given length with s written over it from pos, e.g. at(6, 1,
     * "ab") is "xabxxx".
     */
    static String at(int length, int pos, String s) {
        StringBuilder b = new StringBuilder("x".repeat(length));
        b.replace(pos, pos + s.length(), s);
        return b.toString();
    }

    @Test
    public void millisecondsBecomeHoursMinutesSeconds() throws Exception {
        // 3,725,000 ms is 1 h, 2 min and 5 s; minutes and seconds get two digits and hours do not.
        assertEquals("1:02:05", cod._convertmillisecondstostring(null, 3725000L));
        // Hours do not wrap at 24, so 25 hours stay "25".
        assertEquals("25:00:00", cod._convertmillisecondstostring(null, 25 * 3600000L));
    }

    @Test
    public void timeAndDateFieldsMoveByOneIn51CharacterStrings() throws Exception {
        assertEquals("14:35", cod._hourssandmins(null, at(51, 9, "14:35")));
        // A one-digit hour makes the string one character shorter, 50 instead of 51, with the time
        // still starting at 9.
        assertEquals("9:05", cod._hourssandmins(null, at(50, 9, "9:05")));
        // The first five characters hold month and day; the year sits at 31 in 51-character
        // strings and at 30 in 50-character ones, and the result is the Persian calendar date.
        assertEquals("1357/11/22", cod._persiandate(null, at(51, 31, "1979").replaceFirst("^.....", "02/11")));
        assertEquals("1403/01/01", cod._persiandate(null, at(50, 30, "2024").replaceFirst("^.....", "03/20")));
    }

    @Test
    public void currencyGroupsThousandsAndCommasTheFraction() throws Exception {
        assertEquals("1,500", cod._tocurrencyformat(null, 1500));
        // Thousands get commas, and so does the fraction: 1,234,567.5 becomes "1,234,567,5".
        assertEquals("1,234,567,5", cod._tocurrencyformat(null, 1234567.5));
    }

    @Test
    public void cornerRadiiLeaveAColourBackgroundAsItIs() throws Exception {
        View v = new View(RuntimeEnvironment.getApplication());
        v.setBackgroundColor(Color.RED);
        Drawable bg = v.getBackground();
        cod._setcornerradii(null, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), v), 1, 1, 1, 1, 1, 1, 1, 1);
        // A colour background is left as the same drawable object, not swapped for a rounded one.
        assertSame(bg, v.getBackground());
    }

    @Test
    public void countIsTheNumberOfCartRows() throws Exception {
        Host.reset();
        // The BA made here gives cod a context for the database before any query.
        new BA(RuntimeEnvironment.getApplication(), null, null, "ir.synedex.app", "ir.synedex.app.main");
        firspage._sql = new SQL();
        cod._in_sql(null, firspage._sql);
        // A fresh database starts with no cart rows.
        assertEquals(0, cod._count(null));
        firspage._sql.ExecNonQuery("INSERT INTO cart (name, count) VALUES ('a', 1)");
        firspage._sql.ExecNonQuery("INSERT INTO cart (name, count) VALUES ('b', 2)");
        // Counts rows, not the count column: two rows holding 1 and 2 give 2, not 3.
        assertEquals(2, cod._count(null));
    }
}
