/*
 * Passes number formatting on to Decima2KeeplUtil, checks decimal places with a regular expression
 * and shortens text with an ellipsis.
 */
package com.weldetix.ysp.tools;

public class StringUtil {

    // 固定两位小数, 不是数字为"0.00"
    public static String twoNum(String value) {
        return Decima2KeeplUtil.stringToDecimal(value);
    }

    public static String twoNum(double value) {
        return Decima2KeeplUtil.format2(value);
    }

    // 最多两位小数, 去掉末尾的0: 1.50 -> "1.5"
    public static String onlyTwoNum(String value) {
        try {
            return Decima2KeeplUtil.doubleTrans(Double.parseDouble(value));
        } catch (RuntimeException e) {
            return value;
        }
    }

    public static String converDoubleToString(double value) {
        return Decima2KeeplUtil.convertDoubleToString(value);
    }

    public static String converDoubleToString(String value) {
        return Decima2KeeplUtil.convertDoubleToString(value);
    }

    // 最多一位小数
    public static boolean isOnePoint(String value) {
        return maxDecimals(value, 1);
    }

    // 最多两位小数
    public static boolean isTwoPoint(String value) {
        return maxDecimals(value, 2);
    }

    // 最多三位小数
    public static boolean isThreePoint(String value) {
        return maxDecimals(value, 3);
    }

    private static boolean maxDecimals(String value, int count) {
        // Digits, then an optional point with up to count digits: with count 2, "12.34", "12." and
        // ".5" match, while "12.345", "-1" and "1e3" do not.
        return value != null && value.matches("\\d*(\\.\\d{0," + count + "})?");
    }

    // 超过max个字截断并加"..."
    public static String subabstrackString(String prefix, String text, int max) {
        // A null text leaves only the prefix.
        return prefix + subabstrackString(text, max);
    }

    public static String subabstrackString(String text, int max) {
        if (text == null) return "";
        // Example: ("abcdef", 4) gives "abcd...", which is 7 characters long; text of max
        // characters or fewer comes back unchanged.
        return text.length() > max ? text.substring(0, max) + "..." : text;
    }
}
