package com.weldetix.ysp.widget.dialog;

import android.app.Activity;
import android.app.Dialog;

import com.weldetix.ysp.http.InterfaceBack;

/**
 * 添加备注, as used by the room, table and order-detail screens; same editor as AddRemarkDialogNew.
 */
public class AddRemarkDialog {

    public static Dialog addRemarkDialog(Activity activity, String title, String remark, String cancelText, InterfaceBack back) {
        return AddRemarkDialogNew.addRemarkDialog(activity, title, remark, cancelText, back);
    }
}
