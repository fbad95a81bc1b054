package com.weldetix.ysp.tools;

import android.text.InputFilter;
import android.text.Spanned;

import com.blankj.utilcode.util.ToastUtils;

/**
 * 金额输入: digits with at most two decimals and at most maxLength characters; an input that
 * would break this is dropped, with the message shown when toast is on.
 */
public class MoneyInputFilter implements InputFilter {
    private final int maxLength;
    private final boolean toast;
    private String message;

    public MoneyInputFilter(int maxLength, boolean toast, String message) {
        this.maxLength = maxLength;
        this.toast = toast;
        this.message = message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        if (!result.matches("\\d*(\\.\\d{0,2})?")) return "";
        if (result.length() > maxLength) {
            if (toast) ToastUtils.showShort(message);
            return "";
        }
        return null;
    }
}
