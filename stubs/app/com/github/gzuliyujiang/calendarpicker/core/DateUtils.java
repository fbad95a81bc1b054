// Stand-in for AndroidPicker's CalendarPicker (com.github.gzuliyujiang.calendarpicker), not served
// by a registry here: calendar helpers.
package com.github.gzuliyujiang.calendarpicker.core;

import java.util.Calendar;
import java.util.Date;

public class DateUtils {
    public static Calendar calendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    public static int maxDaysOfMonth(Date date) {
        return calendar(date).getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
