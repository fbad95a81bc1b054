package com.weldetix.ysp.tools;

import android.view.View;

/**
 * 沉浸式全屏: hides the status and navigation bars on a window's decor view.
 */
public class SystemUIUtils {
    private static final int IMMERSIVE = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    public static void fullScreenImmersive(View decorView) {
        decorView.setSystemUiVisibility(IMMERSIVE);
    }

    // 对话框: the bars stay hidden while the dialog has focus
    public static void fullDialogScreenImmersive(View decorView) {
        fullScreenImmersive(decorView);
        decorView.setOnSystemUiVisibilityChangeListener(visibility -> fullScreenImmersive(decorView));
    }
}
