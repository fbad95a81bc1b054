/*
 * Builds a loading dialog from the dialog_loading layout that cannot be cancelled and runs
 * full-screen immersive. It places the window by a position code and returns the dialog without
 * showing it. Its show() catches and prints any exception, so a failed show leaves the dialog
 * hidden instead of throwing to the caller.
 */
package com.weldetix.ysp.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.weldetix.ysp.R;
import com.weldetix.ysp.tools.SystemUIUtils;

/**
 * 加载中
 */
public class LoadingDialog {

    /**
     * Builds the loading dialog without showing it; callers show and dismiss it around a request.
     *
     * @param position 位置 0 顶部 1 中间 2 底部 3 右上
     */
    public static Dialog loadingDialog(Context context, int position) {
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        Dialog loadingDialog = new Dialog(context, R.style.DialogUpDown) {
            @Override
            public void show() {
                try {
                    super.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // Neither the back key nor a tap outside dismisses it, so the caller has to call dismiss.
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setContentView(v);
        Window window = loadingDialog.getWindow();
        SystemUIUtils.fullScreenImmersive(window.getDecorView());
        // Any code other than 0, 2 or 3 falls to the default and centres the window; for example
        // both 1 and 5 are centred.
        switch (position) {
            case 0:
                window.setGravity(Gravity.TOP);
                break;
            case 2:
                window.setGravity(Gravity.BOTTOM);
                break;
            case 3:
                WindowManager.LayoutParams wl = window.getAttributes();
                wl.gravity = Gravity.TOP | Gravity.END;
                // Code 3 sets gravity to the top end corner and offsets the window 45 dp down,
                // converted to pixels for the screen density.
                wl.y = DownAndUploadLoadingDialog.dip2px(context, 45);
                window.setAttributes(wl);
                break;
            default:
                window.setGravity(Gravity.CENTER);
                break;
        }
        return loadingDialog;
    }
}
