/*
 * Turns key releases on the keypad under rootView into edits on one current NumInputView. Hardware
 * keys and keyboardDel reach the same handler through touchKey, which synthesizes a MotionEvent.
 * setEditView both registers this keypad with an input and makes that input the target.
 * addEditView only registers it, and the input becomes the target when it gains focus. Key presses
 * are consumed but do nothing; the dot key types only when isfloat.
 */
package com.weldetix.ysp.widget;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnTouch;

import com.weldetix.ysp.R;
import com.weldetix.ysp.abs.HandlerKeyBoardUtils;

/**
 * On-screen number keypad found under rootView. Released keys type into the current
 * NumInputView; the dot key only when isfloat. addEditView and setEditView bind further inputs,
 * and an input that gains focus becomes the target.
 */
public class NumKeyboardUtils implements HandlerKeyBoardUtils {
    /**
     * Indexed by digit, so NUMBER_KEYS[d] is the key that types d; the loop in onViewTouchKeyboard
     * and NumInputView's hardware mapping both rely on this order.
     */
    static final int[] NUMBER_KEYS = {R.id.num_keyboard_0, R.id.num_keyboard_1, R.id.num_keyboard_2,
            R.id.num_keyboard_3, R.id.num_keyboard_4, R.id.num_keyboard_5, R.id.num_keyboard_6,
            R.id.num_keyboard_7, R.id.num_keyboard_8, R.id.num_keyboard_9};

    protected View keyboardViewLayout;
    protected NumInputView numInputView;
    private final boolean isfloat;

    public NumKeyboardUtils(Activity activity, View rootView, NumInputView numInputView, boolean isfloat) {
        this.keyboardViewLayout = rootView;
        this.isfloat = isfloat;
        // setEditView dereferences its argument, so a null input makes the constructor throw.
        setEditView(numInputView);
        ButterKnife.bind(this, rootView);
    }

    public void addEditView(NumInputView editView) {
        // The current target does not change here, only when this input gains focus or setEditView
        // is called.
        editView.setNumKeyboardUtils(this);
    }

    @Override
    public void setEditView(NumInputView editView) {
        editView.setNumKeyboardUtils(this);
        numInputView = editView;
    }

    /** Plays one touch action (MotionEvent.ACTION_DOWN or ACTION_UP) on the delete key. */
    @Override
    public void keyboardDel(int type) {
        touchKey(R.id.num_keyboard_delete, type);
    }

    void touchKey(int keyId, int action) {
        // Only the action is read by the handler, so time, position and meta state are left at
        // zero. The event is recycled after the call because nothing keeps it.
        MotionEvent event = MotionEvent.obtain(0, 0, action, 0, 0, 0);
        onViewTouchKeyboard(keyboardViewLayout.findViewById(keyId), event);
        event.recycle();
    }

    @OnTouch({R.id.num_keyboard_7, R.id.num_keyboard_8, R.id.num_keyboard_9,
            R.id.num_keyboard_4, R.id.num_keyboard_5, R.id.num_keyboard_6,
            R.id.num_keyboard_1, R.id.num_keyboard_2, R.id.num_keyboard_3,
            R.id.num_keyboard_0, R.id.num_keyboard_dot, R.id.num_keyboard_delete})
    public boolean onViewTouchKeyboard(View view, MotionEvent event) {
        // Only the release edits, so one press and release types exactly once; with no target
        // every touch is ignored.
        if (event.getAction() == MotionEvent.ACTION_UP && numInputView != null) {
            int id = view.getId();
            if (id == R.id.num_keyboard_delete) {
                numInputView.popBack();
            } else if (id == R.id.num_keyboard_dot) {
                if (isfloat) numInputView.addText(".");
            } else {
                for (int i = 0; i < NUMBER_KEYS.length; i++) {
                    // For example, the id num_keyboard_7 matches at i = 7 and types "7".
                    if (NUMBER_KEYS[i] == id) numInputView.addText(String.valueOf(i));
                }
            }
        }
        // Every touch is consumed, including ACTION_DOWN, which is what lets the key receive the
        // rest of the gesture up to ACTION_UP.
        return true;
    }
}
