/*
 * Rounds and formats money values with BigDecimal built from each double's decimal string, so
 * rounding acts on the digits as written. Most text helpers first round to two places with HALF_UP
 * through twoDouble, then strip trailing zeros or pad to two places. The string variants fall back
 * to the input, or to "0.00", when it does not parse.
 */
package com.weldetix.ysp.tools;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 金额保留两位小数.
 */
public class Decima2KeeplUtil {

    public static double add(double v1, double v2) {
        return big(v1).add(big(v2)).doubleValue();
    }

    public static double mul(double v1, double v2) {
        return big(v1).multiply(big(v2)).doubleValue();
    }

    public static double multiply(double v1, double v2) {
        return mul(v1, v2);
    }

    public static double div(double v1, double v2, int scale) {
        return big(v1).divide(big(v2), scale, RoundingMode.HALF_UP).doubleValue();
    }

    // 四舍五入保留两位: 2.345 -> 2.35
    public static double twoDouble(double value) {
        // The decimal string is what makes 2.345 round up. new BigDecimal(2.345) holds a value
        // just below it and would give 2.34.
        return big(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    // 两位小数去掉末尾的0: 8.0 -> "8", 13.256 -> "13.26"
    public static String doubleTrans(double value) {
        return big(twoDouble(value)).stripTrailingZeros().toPlainString();
    }

    public static String formatDouble(double value) {
        return doubleTrans(value);
    }

    // 固定两位小数: 5 -> "5.00"
    public static String format2(double value) {
        return new DecimalFormat("0.00").format(twoDouble(value));
    }

    // 不保留多余的0: 15.0 -> "15", 42.50 -> "42.5"
    public static String convertDoubleToString(double value) {
        // Unlike doubleTrans this does not round, so 13.256 stays "13.256". toPlainString keeps
        // 100 from coming out as "1E+2".
        return big(value).stripTrailingZeros().toPlainString();
    }

    public static String convertDoubleToString(String value) {
        try {
            return convertDoubleToString(Double.parseDouble(value));
        } catch (RuntimeException e) {
            // Null or non-numeric text is returned unchanged.
            return value;
        }
    }

    // 字符串金额转两位小数, 空或非数字为"0.00"
    public static String stringToDecimal(String value) {
        try {
            return format2(Double.parseDouble(value));
        } catch (RuntimeException e) {
            return "0.00";
        }
    }

    // 数字去掉多余的0, 不是数字时原样返回: "3.0" -> "3"
    public static String stringToDecimalNew(String value) {
        try {
            // The trimmed text goes straight into BigDecimal without passing through a double, so
            // "1.230" gives "1.23".
            return new BigDecimal(value.trim()).stripTrailingZeros().toPlainString();
        } catch (RuntimeException e) {
            return value;
        }
    }

    // 空串、整数、小数(可以.开头或结尾)都算数字, 单独的"."不算
    public static boolean isNumber(String value) {
        // The whole pattern is optional, so "" matches. "5." and ".5" match, while "-1" does not.
        return value != null && value.matches("(\\d+\\.?\\d*|\\.\\d+)?");
    }

    private static BigDecimal big(double value) {
        return new BigDecimal(Double.toString(value));
    }
}
