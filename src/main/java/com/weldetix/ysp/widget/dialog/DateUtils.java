/*
 * Formats a Date with the given SimpleDateFormat pattern in the default locale, building a fresh
 * formatter on each call.
 */
package com.weldetix.ysp.widget.dialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static String formatData(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
