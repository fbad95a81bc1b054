/*
 * Compares the decor view's visible window height with the last recorded height on every global
 * layout. A drop of more than 200 px is reported as the keyboard shown and a rise of more than 200
 * px as hidden, with the difference as the height. The recorded height moves only when one of
 * these is reported.
 */
package com.weldetix.ysp.tools;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * 软键盘显示/隐藏: the visible height of the window shrinks by more than 200 px while the
 * keyboard is up.
 */
public class SoftKeyBoardListener {
    private int visibleHeight;

    private SoftKeyBoardListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        View rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect rect = new Rect();
            rootView.getWindowVisibleDisplayFrame(rect);
            int height = rect.height();
            // The first layout only records a baseline. Example: baseline 1080, then 680 gives
            // keyBoardShow(400) and 680 becomes the new baseline; a later 1080 gives
            // keyBoardHide(400).
            if (visibleHeight == 0) {
                visibleHeight = height;
            } else if (visibleHeight - height > 200) {
                listener.keyBoardShow(visibleHeight - height);
                visibleHeight = height;
            } else if (height - visibleHeight > 200) {
                listener.keyBoardHide(height - visibleHeight);
                visibleHeight = height;
            }
        });
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        // The instance is kept alive by the layout listener it registers, so the caller needs no
        // reference to it.
        new SoftKeyBoardListener(activity, listener);
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}
