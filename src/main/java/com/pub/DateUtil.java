package com.pub;

import java.util.Calendar;
import java.util.Date;

public class DateUtil {

    /**
     * Now plus the given number of days.
     */
    public static Date add(int days) {
        Calendar calendar = Calendar.getInstance();
        // Negative days go back, and Calendar carries across months and years: add(-1) on the
        // first of March gives the last of February.
        calendar.add(Calendar.DATE, days);
        return calendar.getTime();
    }
}
