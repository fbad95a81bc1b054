/*
 * Builds, shows and returns a notice dialog with a title, a message and close, cancel and confirm
 * controls, placed on screen by a small gravity code. Only the confirm control reports back,
 * through InterfaceBack with an empty string. Every control that ends the dialog dismisses it. An
 * Enter key pressed in the dialog, or on the focused close icon, acts as a confirm tap.
 */
package com.weldetix.ysp.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldetix.ysp.R;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.tools.NoDoubleClickListener;
import com.weldetix.ysp.tools.SystemUIUtils;

/**
 * @Description: 提示框
 */
public class NoticeDialog {

    /**
     * gravity takes 0 for top, 1 for centre, 2 for bottom and 3 for a top-left anchored spot near
     * the right edge; any other value centres the dialog. The returned dialog is already showing,
     * so callers need not call show() again.
     */
    public static Dialog noticeDialog(Activity activity, String title, String message, int gravity, InterfaceBack back) {
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_notice, null);
        TextView tv_title = dialogView.findViewById(R.id.notice_title);
        TextView notice_msg = dialogView.findViewById(R.id.tv_notice_msg);
        ImageView iv_close = dialogView.findViewById(R.id.iv_close);
        TextView tv_cancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tv_confirm = dialogView.findViewById(R.id.tv_sure);
        tv_title.setText(title);
        notice_msg.setText(message);
        // The anonymous subclass turns both Enter keys into a confirm click, so a hardware key
        // confirms the notice the same way a tap does. Other keys keep the default handling, such
        // as Back cancelling the dialog.
        Dialog dialog = new Dialog(activity, R.style.ActionSheetDialogStyleNew) {
            @Override
            public boolean onKeyDown(int keyCode, KeyEvent event) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_NUMPAD_ENTER:

                    case KeyEvent.KEYCODE_ENTER:
                        tv_confirm.performClick();
                        return true;
                }
                return super.onKeyDown(keyCode, event);
            }
        };
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // 定义Dialog布局和参数
        Display defaultDisplay = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // Full display width in pixels, used only by the gravity 3 case to offset the dialog from
        // the right edge.
        int width = defaultDisplay.getWidth();
        dialog.setContentView(dialogView);
        // 获取Dialog所在的窗体
        Window dialogWindow = dialog.getWindow();
        //隐藏虚拟按键
        SystemUIUtils.fullScreenImmersive(dialogWindow.getDecorView());
        // Placement below is set on the window of the already visible dialog.
        dialog.show();
        switch (gravity) {
            case 0:
                dialogWindow.setGravity(Gravity.TOP);
                break;
            case 1:
                dialogWindow.setGravity(Gravity.CENTER);
                break;
            case 2:
                dialogWindow.setGravity(Gravity.BOTTOM);
                break;
            // Example: on a 1080 px wide screen at density 3, x = 1080 − 300 = 780 and y = 135,
            // both measured from the top-left corner because the gravity is TOP|LEFT.
            case 3:
                WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
                dialog.onWindowAttributesChanged(layoutParams);
                layoutParams.x = width - dip2px(activity, 100);
                layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
                layoutParams.y = dip2px(activity, 45);
                Log.d("xx", "" + layoutParams.y);
                dialogWindow.setGravity(Gravity.TOP | Gravity.LEFT);
                dialogWindow.setAttributes(layoutParams);
                break;
            default:
                dialogWindow.setGravity(Gravity.CENTER);
                break;
        }

        iv_close.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                dialog.dismiss();
            }
        });
        // When the close icon has focus, Enter confirms rather than closes, matching the
        // dialog-level key handling.
        iv_close.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_NUMPAD_ENTER:
                    case KeyEvent.KEYCODE_ENTER:
                        tv_confirm.performClick();
                        return true;
                }
                return false;
            }
        });
        tv_cancel.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                dialog.dismiss();
            }
        });
        tv_confirm.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The callback runs before dismiss, so the caller sees the confirm while the
                // dialog is still open.
                back.onResponse("");
                dialog.dismiss();
            }
        });

        return dialog;
    }

    /**
     * Converts density-independent pixels to pixels, rounding to the nearest pixel by adding 0.5
     * before the int cast; for example, 45 dp at density 1.5 gives 67.5 + 0.5 = 68.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
