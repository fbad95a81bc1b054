/*
 * Turns taps on a numeric keypad into string tokens and hands them to a listener supplied by the
 * caller. The companion binding class attaches touch listeners that call onViewTouchKeyboard. On
 * each finger release, that method maps the key to "0"–"9", "dot", "del" or "ok" and passes the
 * token, with the inherited numInputView, to the ClickListener. setOnClickListener must be called
 * before the first key is released.
 */
package com.weldetix.ysp.widget;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import butterknife.OnTouch;

import com.weldetix.ysp.R;

public class NumKeyboardNewUtils extends NumKeyboardUtils {

    /**
     * Receives every released key. It is null until setOnClickListener runs, and it is
     * dereferenced without a check on each release.
     */
    private ClickListener onClickListener;
    private boolean mIsClick = true;

    public void setOnClickListener(ClickListener click) {
        onClickListener = click;
    }

    /**
     * The token arrives as a plain String, so receivers compare against the literal values, such
     * as "del" or "ok", rather than a key code.
     */
    public interface ClickListener {
        void onNumberClickListener(String text, NumInputView numInputView);
    }

    public NumKeyboardNewUtils(Activity activity, View rootView, NumInputView numInputView, boolean isfloat) {
        super(activity, rootView, numInputView, isfloat);
    }

    @Override
    @OnTouch({R.id.num_keyboard_7, R.id.num_keyboard_8, R.id.num_keyboard_9,
            R.id.num_keyboard_4, R.id.num_keyboard_5, R.id.num_keyboard_6,
            R.id.num_keyboard_1, R.id.num_keyboard_2, R.id.num_keyboard_3,
            R.id.num_keyboard_0, R.id.num_keyboard_dot, R.id.num_keyboard_delete,
            R.id.num_keyboard_confirm})
    public boolean onViewTouchKeyboard(View view, MotionEvent event) {
        // Only the release counts as a press, so one tap gives one callback even though DOWN and
        // MOVE events for the same tap also arrive here.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            switch (view.getId()) {
                case R.id.num_keyboard_1:
                    onClickListener.onNumberClickListener("1", numInputView);
                    break;
                case R.id.num_keyboard_2:
                    onClickListener.onNumberClickListener("2", numInputView);
                    break;
                case R.id.num_keyboard_3:
                    onClickListener.onNumberClickListener("3", numInputView);
                    break;
                case R.id.num_keyboard_4:
                    onClickListener.onNumberClickListener("4", numInputView);
                    break;
                case R.id.num_keyboard_5:
                    onClickListener.onNumberClickListener("5", numInputView);
                    break;
                case R.id.num_keyboard_6:
                    onClickListener.onNumberClickListener("6", numInputView);
                    break;
                case R.id.num_keyboard_7:
                    onClickListener.onNumberClickListener("7", numInputView);
                    break;
                case R.id.num_keyboard_8:
                    onClickListener.onNumberClickListener("8", numInputView);
                    break;
                case R.id.num_keyboard_9:
                    onClickListener.onNumberClickListener("9", numInputView);
                    break;
                case R.id.num_keyboard_0:
                    onClickListener.onNumberClickListener("0", numInputView);
                    break;
                case R.id.num_keyboard_dot:
                    onClickListener.onNumberClickListener("dot", numInputView);
                    break;
                case R.id.num_keyboard_delete:
                    onClickListener.onNumberClickListener("del", numInputView);
                    break;
                case R.id.num_keyboard_confirm:
                    onClickListener.onNumberClickListener("ok", numInputView);
                    break;
            }
        }
        // Returns true for every action, not just ACTION_UP, so the whole gesture is consumed and
        // the view's own onTouchEvent never runs for these keys.
        return true;
    }

    /**
     * Hands out the inherited keyboardViewLayout field rather than a view of its own.
     */
    public View getRootView() {
        return keyboardViewLayout;
    }
}
