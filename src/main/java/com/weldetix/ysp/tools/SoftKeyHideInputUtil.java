/*
 * Watches global layout changes of a target view and compares the window's visible frame with the
 * view's height. When the visible part falls below 75% of that height, the view is padded so its
 * content stays inside the visible frame; otherwise immersive flags are reapplied and the padding
 * is cleared. onCreate registers the listener and must precede onDestroy, which needs the observer
 * stored there.
 */
package com.weldetix.ysp.tools;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

/**
 * 软键盘弹出时调整目标视图的内边距，收起时恢复沉浸式全屏
 */


public class SoftKeyHideInputUtil {
    private View mTargetView;
    private Activity mActivity;

    public SoftKeyHideInputUtil(Activity activity, View targetView) {
        mTargetView = targetView;
        mActivity = activity;
    }

    /**
     * Set in onCreate and kept so that onDestroy removes the listener from the same observer it
     * was added to.
     */
    private ViewTreeObserver mTargetViewViewTreeObserver = null;
    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // Example: with a view 1000 high and a visible frame 600 high, 600 < 750, so the
            // keyboard branch runs.
            if (mTargetView != null) {
                Rect rect = new Rect();
                // 获取目标视图的窗口可视区域
                mTargetView.getWindowVisibleDisplayFrame(rect);

                // 获取目标视图的高度
                int screenHeight = mTargetView.getHeight();
                // 说明软键盘弹出
                if (rect.height() < (screenHeight * 0.75f)) {
                    // Example: a view 1000 high with a visible bottom at 600 gets 400 of bottom
                    // padding.
                    int bottomPadding = screenHeight - rect.bottom;

                    // 重新设置Padding参数
                    mTargetView.setPadding(rect.left, rect.top, mTargetView.getWidth() - rect.right,
                            bottomPadding);
                } else {
                    // 隐藏状态栏
                    enterImmersiveSticky(mActivity.getWindow());
                    mTargetView.setPadding(0, 0, 0, 0);
                }
            }
        }
    };


    /**
     * 隐藏底部栏,状态底部栏
     *
     * @param window
     */
    private void enterImmersiveSticky(Window window) {
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION /* 隐藏底部导航栏，即主页下方的栏 */
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE // 内容布局保持稳定，防止内容调整大小。
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_FULLSCREEN /* 隐藏所有窗口装饰（状态栏），这意味着该应用程序完全掌控整个屏幕 */
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);//滑动出现，隐藏
    }
    /**
     * 调用这个方法监听全局布局变化
     */
    public void onCreate() {
        // Pan mode keeps the window from resizing, so the padding set in the listener is the only
        // layout adjustment.
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mTargetViewViewTreeObserver = mTargetView.getViewTreeObserver();
        // 添加监听者，用于监听全局如软键盘弹出等事件处理
        mTargetViewViewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    /**
     * 调用这个方法释放监听（防止内存泄露）
     */
    public void onDestroy() {
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        // Removing a listener from an observer that is no longer alive throws, so the check guards
        // the removal.
        if (mTargetViewViewTreeObserver.isAlive()) {
            // 释放监听者
            mTargetViewViewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener);
        }
    }
}
