/*
 * Refuses edits that would leave a number outside the given bounds or with more than dot_num
 * digits after the point; returning null keeps the input and returning an empty string drops it.
 */
package com.weldetix.ysp.widget;

import android.text.InputFilter;
import android.text.Spanned;

public class InputFilterMinMax implements InputFilter {
    private float min, max;
    private int dot_num;
    public InputFilterMinMax(float min, float max,int dot_num) {
        this.min = min;
        this.max = max;
        this.dot_num=dot_num;
    }
    public InputFilterMinMax(String min, String max) {
        this.min = Float.valueOf(min);
        this.max = Float.valueOf(max);
        // With -1, decimal digits are not limited.
        this.dot_num = -1;
    }
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                               int dstart, int dend) {
        try {
            // A lone dot typed into an empty field becomes "0." and is accepted without the range
            // check.
            if (source.equals(".") && dest.toString().length() == 0) {
                return "0.";
            }
            // The text as it would read with the input put in at the cursor or over the selection.
            String text = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                    + dest.subSequence(dend, dest.length());
            if (text.contains(".")) {
                int index = text.indexOf(".");
                String decimalPart = text.substring(index);
                // With dot_num 2, "3.145" gives ".145" (length 4), so the input is refused.
                if (dot_num >= 0 && decimalPart.length() > dot_num + 1) {
                    return "";
                }
            }
            // Text that does not parse, such as an empty field after deleting the last digit, ends
            // in the catch and the edit is refused.
            float input = Float.valueOf(text);
            if (isInRange(min, max, input)) {
                return null;
            }
        } catch (Exception nfe) {
        }
        return "";
    }
    private boolean isInRange(float a, float b, float value) {
        // Bounds may be given in either order, and both ends count as in range.
        return b > a ? value >= a && value <= b : value >= b && value <= a;
    }
}
