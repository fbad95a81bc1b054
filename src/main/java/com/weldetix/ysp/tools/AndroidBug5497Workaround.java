/*
 * Watches how much of the window the content view can use and reports soft-keyboard show and hide
 * to one listener. That listener may then call updateKeyBoardLayout to set the content height. The
 * constructor hooks a global-layout listener on the first child of the activity's content frame.
 * Each layout pass compares the visible bottom edge with the last reported one. Each getInstance
 * call makes a new tracker.
 */
package com.weldetix.ysp.tools;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 全屏模式下adjustResize不起作用: watches the visible height of the content and lets a listener
 * resize it while the soft keyboard is up.
 */
public class AndroidBug5497Workaround {
    private final View childOfContent;
    private int usableHeightPrevious;
    private OnKeyboardChangeListener listener;

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        childOfContent = content.getChildAt(0);
        if (childOfContent != null) {
            childOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
        }
    }

    public static AndroidBug5497Workaround getInstance(Activity activity) {
        return new AndroidBug5497Workaround(activity);
    }

    public void registerKeyBoardListener(OnKeyboardChangeListener listener) {
        this.listener = listener;
    }

    private void possiblyResizeChildOfContent() {
        Rect rect = new Rect();
        childOfContent.getWindowVisibleDisplayFrame(rect);
        int usableHeightNow = rect.bottom;
        // Nothing is reported until a listener is registered, and an unchanged height is skipped.
        // usableHeightPrevious changes only after a report.
        if (usableHeightNow == usableHeightPrevious || listener == null) return;
        int fullHeight = childOfContent.getRootView().getHeight();
        // More than a quarter hidden counts as keyboard shown. With root height 1920 and visible
        // bottom 1100, 820 > 480, so onKeyBoardShow(1100) is called. Hide passes the full root
        // height.
        if (fullHeight - usableHeightNow > fullHeight / 4) {
            listener.onKeyBoardShow(usableHeightNow);
        } else {
            listener.onKeyBoardHide(fullHeight);
        }
        usableHeightPrevious = usableHeightNow;
    }

    // 设置内容区高度
    public void updateKeyBoardLayout(int height) {
        ViewGroup.LayoutParams params = childOfContent.getLayoutParams();
        params.height = height;
        childOfContent.requestLayout();
    }

    public interface OnKeyboardChangeListener {
        void onKeyBoardShow(int height);

        void onKeyBoardHide(int height);
    }
}
