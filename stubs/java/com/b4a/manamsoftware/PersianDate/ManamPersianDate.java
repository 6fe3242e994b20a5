// Stand-in for the ManamPersianDate library: written from its callers in this project.
package com.b4a.manamsoftware.PersianDate;

import java.time.LocalDate;

import anywheresoftware.b4a.student.PersianDate;

public class ManamPersianDate {
    /** Today's Persian date as "yyyy/mm/dd". */
    public String getPersianShortDate() {
        LocalDate d = LocalDate.now();
        return new PersianDate().getDate(d.getYear(), d.getMonthValue(), d.getDayOfMonth(), "/");
    }
}
