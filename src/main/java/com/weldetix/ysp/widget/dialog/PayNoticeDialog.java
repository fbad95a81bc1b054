/*
 * Builds, shows and returns a notice dialog inflated from dialog_pay_notice. Neither the back key
 * nor a tap outside cancels it, and Enter presses are swallowed, so the caller must keep the
 * returned Dialog and dismiss it. dip2px is a separate dp-to-pixel helper.
 */
package com.weldetix.ysp.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.weldetix.ysp.R;
import com.weldetix.ysp.tools.SystemUIUtils;

public class PayNoticeDialog {

    public static Dialog payNoticeDialog(Activity activity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_pay_notice, null);
        Dialog dialog = new Dialog(activity, R.style.ActionSheetDialogStyle) {
            @Override
            public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
                // Returning true marks both Enter keys as handled, so the superclass never
                // processes them; every other key takes the default path.
                if (pKeyCode == KeyEvent.KEYCODE_ENTER || pKeyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) { //监听 回车 与 小键盘回车
                    return true;
                }
                return super.onKeyDown(pKeyCode, pEvent);
            }
        };
        // With both flags off, the returned Dialog's dismiss is the way to close it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // 获取默认屏幕尺寸
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        int w = display.getWidth();
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // Immersive mode is applied to the window's decor view before show, so the dialog opens
        // with it already set.
        SystemUIUtils.fullScreenImmersive(window.getDecorView()); // 设置沉浸式
        dialog.show();// 显示对话框
        // Gravity is set after show and applies to the window that is already displayed.
        window.setGravity(Gravity.CENTER);
        return dialog;
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 3 dp at
        // density 1.5 gives 4.5 + 0.5 = 5.0, so 5 px. For negative values the cast truncates
        // toward zero, so -3 dp gives -4.5 + 0.5 = -4 px.
        return (int) (dpValue * scale + 0.5f);
    }
}
