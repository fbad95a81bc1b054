package com.weldetix.ysp.widget.calendarselecter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date ranges for order queries, as "yyyy-MM-dd HH:mm:ss" text.
 */
public class DateUtil {

    /** {the start of the day one year ago, the end of today}. */
    public static String[] getLastYear() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        String today = format.format(calendar.getTime());
        calendar.add(Calendar.YEAR, -1);
        return new String[]{format.format(calendar.getTime()) + " 00:00:00", today + " 23:59:59"};
    }
}
