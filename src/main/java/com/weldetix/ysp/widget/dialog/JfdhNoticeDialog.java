package com.weldetix.ysp.widget.dialog;

import android.app.Activity;
import android.app.Dialog;

import com.weldetix.ysp.http.InterfaceBack;

/**
 * 消费确认 of the points-exchange and count-consumption screens; same as ConsumeNoticeDialog.
 */
public class JfdhNoticeDialog {

    public static Dialog consumeNoticeDialog(Activity activity, String title, String msg, int gravity, InterfaceBack back) {
        return ConsumeNoticeDialog.consumeNoticeDialog(activity, title, msg, gravity, back);
    }
}
