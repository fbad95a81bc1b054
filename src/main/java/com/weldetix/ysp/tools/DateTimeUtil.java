/*
 * Formats and parses date text in three patterns and does calendar arithmetic around the current
 * day. All parsing goes through one private parse that normalises separators and tries the
 * patterns from longest to shortest. When it fails, public helpers either fall back to the input
 * text, today, 0 or false, or pass the ParseException on. Shifts and period bounds are computed
 * with Calendar and returned as date-only text.
 */
package com.weldetix.ysp.tools;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DateTimeUtil {
    private static final String DATE = "yyyy-MM-dd";
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String DATE_MINUTE = "yyyy-MM-dd HH:mm";

    private static String format(String pattern, Date date) {
        // A new SimpleDateFormat is made for each call because instances are not thread-safe.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    private static String format(String pattern, Calendar calendar) {
        return format(pattern, calendar.getTime());
    }

    /**
     * 解析 "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm" 或 "yyyy-MM-dd" (也接受 '/' 和 'T' 分隔).
     */
    private static Date parse(String time) throws ParseException {
        if (time == null) throw new ParseException("null", 0);
        String text = time.trim().replace('/', '-').replace('T', ' ');
        // SimpleDateFormat.parse ignores trailing text, so the date-only pattern would accept a
        // full date-time and drop its time. Trying the longest pattern first prevents that.
        for (String pattern : new String[]{DATE_TIME, DATE_MINUTE, DATE}) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
                // Non-lenient parsing rejects out-of-range fields such as month 13 instead of
                // rolling them over.
                format.setLenient(false);
                return format.parse(text);
            } catch (ParseException ignored) {
            }
        }
        // The exception carries the original text, not the normalised one.
        throw new ParseException(time, 0);
    }

    /**
     * Midnight at the start of the current day in the default time zone.
     */
    private static Calendar today() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    private static String shift(Date date, int field, int amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.add carries into larger fields and clamps month ends, so adding a month to the
        // 31st lands on the last day of a shorter month.
        calendar.add(field, amount);
        return format(DATE, calendar);
    }

    /**
     * Parses in the default time zone and returns epoch milliseconds; convertDateToMillis does the
     * same. Failures are passed on to the caller.
     */
    public static long convertDateToStamp(String time) throws ParseException {
        return parse(time).getTime();
    }

    public static long convertDateToMillis(String time) throws ParseException {
        return parse(time).getTime();
    }

    public static String formatDateTimeToString() {
        return formatDateTimeToString(System.currentTimeMillis());
    }

    public static String formatDateTimeToString(long millis) {
        return format(DATE_TIME, new Date(millis));
    }

    public static String getDateToStringAll(long millis) {
        return formatDateTimeToString(millis);
    }

    public static String formatDateTimeMinuteToString(long millis) {
        return format(DATE_MINUTE, new Date(millis));
    }

    public static String formatDateToString(long millis) {
        return format(DATE, new Date(millis));
    }

    // "2024-05-01 12:30:00" -> "2024-05-01"
    public static String formatTime(String time) {
        try {
            return format(DATE, parse(time));
        } catch (ParseException e) {
            // Null or unparseable text is returned as given.
            return time;
        }
    }

    // "2024-05-01 12:30:00" -> "05-01 12:30:00"
    public static String getDateByMMddHHmmss(String time) {
        try {
            return format("MM-dd HH:mm:ss", parse(time));
        } catch (ParseException e) {
            return time;
        }
    }

    public static String getNowDate() {
        return format(DATE, new Date());
    }

    public static String getCurrentDate() {
        return getNowDate();
    }

    public static String getReallyTimeNow() {
        return format(DATE_TIME, new Date());
    }

    public static String getReallyHHMMTimeNow() {
        return format("HH:mm", new Date());
    }

    public static String getPastDate(int days) {
        return shift(new Date(), Calendar.DATE, -days);
    }

    public static String getLastDate() {
        return getPastDate(1);
    }

    public static String getbeforeLastDate() {
        return getPastDate(2);
    }

    public static String getFutureDate(int days) {
        return getFutureDate(new Date(), days);
    }

    public static String getFutureDate(Date date, int days) {
        return shift(date, Calendar.DATE, days);
    }

    public static String getFutureDateMonth(int months) {
        return getFutureDateMonth(new Date(), months);
    }

    public static String getFutureDateMonth(Date date, int months) {
        return shift(date, Calendar.MONTH, months);
    }

    public static String getFutureDateYear(int years) {
        return getFutureDateYear(new Date(), years);
    }

    public static String getFutureDateYear(Date date, int years) {
        return shift(date, Calendar.YEAR, years);
    }

    // 解析失败时为今天
    public static Date getStringToDate(String date) {
        try {
            return parse(date);
        } catch (ParseException e) {
            // Falls back to today's midnight, so callers get a date rather than an exception.
            return today().getTime();
        }
    }

    // 本周(周一至周日)
    public static String getNowWeekFirstDate() {
        Calendar calendar = today();
        // DAY_OF_WEEK runs from Sunday 1 to Saturday 7, and (d + 5) % 7 counts days since Monday.
        // Monday 2 gives 0 and Sunday 1 gives 6, so Sunday belongs to the week that began six days
        // earlier.
        calendar.add(Calendar.DATE, -((calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        return format(DATE, calendar);
    }

    public static String getNowWeekFinalDate() {
        // Parses the Monday text back and adds six days to reach Sunday.
        return getFutureDate(getStringToDate(getNowWeekFirstDate()), 6);
    }

    public static String getNowMothFirstDate() {
        Calendar calendar = today();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return format(DATE, calendar);
    }

    public static String getLastMothFirstDate() {
        return getFutureDateMonth(getStringToDate(getNowMothFirstDate()), -1);
    }

    public static String getLastMothFinalDate() {
        // The day before this month's first, which is the last day of the previous month.
        return getFutureDate(getStringToDate(getNowMothFirstDate()), -1);
    }

    // 两个日期相差的天数 (end - start)
    public static int getDateDays(String start, String end) {
        long diff = getStringToDate(end).getTime() - getStringToDate(start).getTime();
        // Rounding to whole days absorbs a one-hour daylight-saving shift: 23 hours is 0.96 days,
        // which rounds to 1. Each unparseable side counts as today on its own.
        return (int) Math.round(diff / (24 * 60 * 60 * 1000.0));
    }

    // 周岁, 生日解析不了为0
    public static int getUserAge(String birthday) {
        try {
            Calendar birth = Calendar.getInstance();
            birth.setTime(parse(birthday));
            Calendar now = Calendar.getInstance();
            int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
            if (now.get(Calendar.DAY_OF_YEAR) < birth.get(Calendar.DAY_OF_YEAR)) age--;
            return Math.max(age, 0);
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * 时间还没到(晚于现在)为true; 已过或解析不了为false.
     */
    public static boolean isOverTime(String time) {
        try {
            return parse(time).getTime() > System.currentTimeMillis();
        } catch (ParseException e) {
            return false;
        }
    }

    // 日期晚于今天
    public static boolean isOverNowTime(String date) {
        try {
            return parse(date).getTime() > today().getTimeInMillis();
        } catch (ParseException e) {
            return false;
        }
    }

    // 日期不早于今天
    public static boolean isCurTime(Context context, String date) {
        try {
            return parse(date).getTime() >= today().getTimeInMillis();
        } catch (ParseException e) {
            return false;
        }
    }

    // 现在(精确到秒)是否在 start 与 end 之间, 含两端
    public static boolean belongDate(String start, String end) {
        try {
            // Drops the milliseconds. At 12:00:00.700, now becomes 12:00:00.000, which still
            // equals an end of 12:00:00.
            long now = System.currentTimeMillis() / 1000 * 1000;
            return parse(start).getTime() <= now && now <= parse(end).getTime();
        } catch (ParseException e) {
            return false;
        }
    }

    public static boolean belongDateNew(String start, String end) {
        return belongDate(start, end);
    }

    // 1565 -> "1天2小时5分钟", 0的部分省略, 0 -> "0分钟"
    public static String minConvertDayHourMin(int minutes) {
        StringBuilder builder = new StringBuilder();
        if (minutes / 1440 > 0) builder.append(minutes / 1440).append("天");
        if (minutes % 1440 / 60 > 0) builder.append(minutes % 1440 / 60).append("小时");
        // Minutes are written when non-zero or when nothing else was written, so 60 gives "1小时".
        if (minutes % 60 > 0 || builder.length() == 0) builder.append(minutes % 60).append("分钟");
        return builder.toString();
    }

    // "1天2小时5分钟" -> 1565
    public static int stringConvertMin(String time) {
        int minutes = 0;
        if (time == null) return 0;
        // Each number followed by a unit is added. "分钟" matches through its first character, and
        // numbers without a unit are ignored, so "2小时30分钟" gives 150.
        Matcher matcher = Pattern.compile("(\\d+)(天|小时|分)").matcher(time);
        while (matcher.find()) {
            int value = Integer.parseInt(matcher.group(1));
            minutes += "天".equals(matcher.group(2)) ? value * 1440 : "小时".equals(matcher.group(2)) ? value * 60 : value;
        }
        return minutes;
    }
}
