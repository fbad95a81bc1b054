/*
 * Turns the Enter key and the keyboard's done, search, go and send actions into one call of the
 * abstract onEditorAction(String) with the field's text. When an activity was given, the soft
 * keyboard is hidden first. For Enter, the key-up event is consumed without a call, so each press
 * hands the text on once.
 */
package com.weldetix.ysp.tools;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;

/**
 * 回车或软键盘的完成键: hands the field's text on once per press and hides the keyboard.
 */
public abstract class MyOnEditorActionListener implements TextView.OnEditorActionListener {
    private final Activity activity;

    public MyOnEditorActionListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
        if (enter && event.getAction() != KeyEvent.ACTION_DOWN) return true;
        if (enter || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH
                || actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_SEND) {
            // A null activity skips the hiding but still hands on the text.
            if (activity != null) KeyboardUtils.hideSoftInput(activity);
            onEditorAction(v.getText().toString());
            return true;
        }
        return false;
    }

    public abstract void onEditorAction(String text);
}
