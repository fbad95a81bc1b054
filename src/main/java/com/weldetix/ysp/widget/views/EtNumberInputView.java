package com.weldetix.ysp.widget.views;

import android.content.Context;
import android.text.Editable;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

import com.weldetix.ysp.widget.NumInputView;

/**
 * Number EditText typed through key events (KeyboardEventImpl's keypad or a hardware keyboard)
 * rather than the soft keyboard. A KeyEventCallback sees each key first and may consume it.
 */
public class EtNumberInputView extends EditText {
    private NumInputView.KeyEventCallback keyEventCallback;

    public EtNumberInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setKeyListener(DigitsKeyListener.getInstance("0123456789."));
        setShowSoftInputOnFocus(false);
    }

    public void setKeyEventCallback(NumInputView.KeyEventCallback keyEventCallback) {
        this.keyEventCallback = keyEventCallback;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyEventCallback != null && keyEventCallback.onKeyDown(keyCode, event)) return true;
        return super.onKeyDown(keyCode, event);
    }

    /** Removes the last character. */
    public void popBack() {
        Editable text = getText();
        if (text.length() > 0) text.delete(text.length() - 1, text.length());
    }
}
