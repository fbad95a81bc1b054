/*
 * Collects the characters of key-down events in a buffer and, on Enter or numpad Enter, hands the
 * buffered text to the single registered listener and clears the buffer. Key-up events and keys
 * that map to no character are ignored.
 */
package com.weldetix.ysp.tools;

import android.view.KeyEvent;

/**
 * 扫码枪输入: a scanner types the code as key presses and ends it with Enter.
 */
public class ScanKeyManager {
    private final StringBuilder buffer = new StringBuilder();
    private OnScanValueListener listener;

    public void analysisKeyEvent(KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN) return;
        int keyCode = event.getKeyCode();
        if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
            String value = buffer.toString();
            buffer.setLength(0);
            // The buffer is emptied even when no listener is set, and an Enter with nothing
            // buffered calls no one.
            if (listener != null && !value.isEmpty()) listener.onScanValue(value);
            return;
        }
        int c = event.getUnicodeChar(event.getMetaState());
        if (c > 0) buffer.append((char) c);
    }

    public void registerOnScanValueListener(OnScanValueListener listener) {
        this.listener = listener;
    }

    public void unRegisterOnScanValueListener(OnScanValueListener listener) {
        // The listener is cleared only when the same one is passed, so a newer registration
        // survives the unregister of an old one.
        if (this.listener == listener) this.listener = null;
    }

    public interface OnScanValueListener {
        void onScanValue(String value);
    }
}
