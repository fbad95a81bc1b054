package com.weldetix.ysp.widget;

import android.content.Context;
import android.graphics.Rect;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.TextView;

import com.weldetix.ysp.R;

/**
 * Number field typed by a NumKeyboardUtils keypad instead of the soft keyboard. selectAll marks
 * the whole text, and the next typed text replaces it. With checkNum (the default) only numbers
 * with at most two decimals are accepted. Hardware keys go to the KeyEventCallback first, then
 * through the keypad, so they take the same path as its keys.
 */
public class NumInputView extends TextView {
    private NumKeyboardUtils numKeyboardUtils;
    private KeyEventCallback keyEventCallback;
    private boolean checkNum = true;
    private boolean selectAll;

    public NumInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public interface KeyEventCallback {
        boolean onKeyDown(int keyCode, KeyEvent event);
    }

    public void setKeyEventCallback(KeyEventCallback keyEventCallback) {
        this.keyEventCallback = keyEventCallback;
    }

    public void setCheckNum(boolean checkNum) {
        this.checkNum = checkNum;
    }

    public NumKeyboardUtils getNumKeyboardUtils() {
        return numKeyboardUtils;
    }

    void setNumKeyboardUtils(NumKeyboardUtils numKeyboardUtils) {
        this.numKeyboardUtils = numKeyboardUtils;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        selectAll = false;
    }

    public void selectAll() {
        SpannableString text = new SpannableString(getText().toString());
        text.setSpan(new BackgroundColorSpan(0x663E90FB), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(text);
        selectAll = true;
    }

    public boolean isSelectAll() {
        return selectAll;
    }

    /** Appends, or replaces the selected text. A dot that would lead the text becomes "0.". */
    public void addText(String value) {
        String text = (selectAll ? "" : getText().toString()) + value;
        if (text.equals(".")) text = "0.";
        if (checkNum && !text.matches("\\d*(\\.\\d{0,2})?")) return;
        setText(text);
    }

    /** Removes the last character, or all of a selected text, and returns what was removed. */
    public String popBack() {
        String text = getText().toString();
        if (text.isEmpty()) return "";
        String removed = selectAll ? text : text.substring(text.length() - 1);
        setText(text.substring(0, text.length() - removed.length()));
        return removed;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused && numKeyboardUtils != null) numKeyboardUtils.setEditView(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return onGtKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    public boolean onGtKeyDown(int keyCode, KeyEvent event) {
        if (keyEventCallback != null && keyEventCallback.onKeyDown(keyCode, event)) return true;
        int digit = keyCode >= KeyEvent.KEYCODE_NUMPAD_0 && keyCode <= KeyEvent.KEYCODE_NUMPAD_9 ? keyCode - KeyEvent.KEYCODE_NUMPAD_0
                : keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9 ? keyCode - KeyEvent.KEYCODE_0 : -1;
        boolean dot = keyCode == KeyEvent.KEYCODE_PERIOD || keyCode == KeyEvent.KEYCODE_NUMPAD_DOT;
        boolean del = keyCode == KeyEvent.KEYCODE_DEL;
        if (digit < 0 && !dot && !del) return false;
        if (numKeyboardUtils != null) {
            int keyId = del ? R.id.num_keyboard_delete : dot ? R.id.num_keyboard_dot : NumKeyboardUtils.NUMBER_KEYS[digit];
            numKeyboardUtils.setEditView(this);
            numKeyboardUtils.touchKey(keyId, MotionEvent.ACTION_DOWN);
            numKeyboardUtils.touchKey(keyId, MotionEvent.ACTION_UP);
        } else if (del) {
            popBack();
        } else {
            addText(dot ? "." : String.valueOf(digit));
        }
        return true;
    }
}
