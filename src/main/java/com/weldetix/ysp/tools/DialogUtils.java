/*
 * Shows a confirm dialog for an order notice and passes the shown text to a callback when
 * confirmed.
 */
package com.weldetix.ysp.tools;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.weldetix.ysp.bean.OrderAddGoodBean;
import com.weldetix.ysp.http.InterfaceBack;

public class DialogUtils {

    /**
     * RFID下单提示: shows the bean's message (or content) and hands it back on 确定.
     */
    public static void showRFIDFragment(Context context, String title, String content, OrderAddGoodBean bean,
                                        DialogInterface.OnCancelListener cancelListener, InterfaceBack<String> back) {
        // When content is empty the bean's message is used, so bean must then be non-null.
        String message = TextUtils.isEmpty(content) ? bean.getMessage() : content;
        // The cancel listener runs when the dialog is cancelled rather than confirmed. 确定 passes
        // the same message text to back.
        new AlertDialog.Builder(context)
                .setTitle(TextUtils.isEmpty(title) ? "提示" : title)
                .setMessage(message)
                .setOnCancelListener(cancelListener)
                .setPositiveButton("确定", (dialog, which) -> back.onResponse(message))
                .show();
    }
}
