/*
 * Builds, shows and returns a dialog with the signed-in shop name and account, placed at the top,
 * centre or bottom of the screen. Tapping outside it or on the close icon dismisses it.
 */
package com.weldetix.ysp.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.tools.SystemUIUtils;

/**
 * 客服: shows the shop and account the device is signed in with.
 */
public class ServiceDialog {

    /**
     * @param gravity 0 顶部 1 中间 2 底部
     */
    public static Dialog serviceDialog(Activity activity, int gravity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_service, null);
        TextView tvShop = view.findViewById(R.id.tv_service_shop);
        TextView tvAccount = view.findViewById(R.id.tv_service_account);
        // Without login data, the two text views keep whatever text the layout gives them.
        if (MyApplication.loginBean != null) {
            tvShop.setText("门店：" + MyApplication.loginBean.getSM_Name());
            tvAccount.setText("账号：" + MyApplication.loginBean.getUM_Name());
        }
        Dialog dialog = new Dialog(activity, R.style.ActionSheetDialogStyleNew);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        SystemUIUtils.fullScreenImmersive(dialog.getWindow().getDecorView());
        // Any value other than 0 or 2 centres the dialog, so 1 and 5 both give Gravity.CENTER.
        dialog.getWindow().setGravity(gravity == 0 ? Gravity.TOP : gravity == 2 ? Gravity.BOTTOM : Gravity.CENTER);
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dialog.dismiss());
        // The dialog is shown before it is returned, so callers get an open dialog they can
        // dismiss later.
        dialog.show();
        return dialog;
    }
}
