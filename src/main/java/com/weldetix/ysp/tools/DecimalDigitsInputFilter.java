/*
 * Drops an edit to a text field when the text it would produce is not digits with at most the
 * given number of decimals.
 */
package com.weldetix.ysp.tools;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 限制小数位数: an input that would give more than the given decimals is dropped.
 */
public class DecimalDigitsInputFilter implements InputFilter {
    private final int decimalDigits;

    public DecimalDigitsInputFilter(int decimalDigits) {
        this.decimalDigits = decimalDigits;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        // null keeps the edit and "" drops it. With 2 digits, "12." is kept and "12.345" is
        // dropped.
        return result.matches("\\d*(\\.\\d{0," + decimalDigits + "})?") ? null : "";
    }
}
