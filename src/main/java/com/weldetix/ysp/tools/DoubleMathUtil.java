/*
 * Multiplies and rounds doubles through BigDecimal built from their decimal text.
 */
package com.weldetix.ysp.tools;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class DoubleMathUtil {

    // 精确乘法
    public static double mul(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).multiply(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    // 四舍五入到scale位小数
    public static double round(double v, int scale) {
        // round(1.005, 2) gives 1.01 because the decimal text is rounded.
        return new BigDecimal(Double.toString(v)).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }
}
