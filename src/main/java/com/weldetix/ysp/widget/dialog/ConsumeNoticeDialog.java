/*
 * Builds and shows a confirm dialog for a consumption and, on confirm, passes the caller a
 * PrintMessageBean holding the print-receipt and send-SMS checkbox states. The checkboxes start
 * from the global GetPrintSet.PRINT_IS_OPEN and MyApplication.shortMessage flags, but ticking them
 * changes only the bean, not those flags. The close icon, cancel and the back key all dismiss
 * without calling back.
 */
package com.weldetix.ysp.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.PrintMessageBean;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.printutil.GetPrintSet;
import com.weldetix.ysp.tools.NoDoubleClickListener;
import com.weldetix.ysp.tools.SystemUIUtils;

/**
 * 消费确认: asks before a count consumption or a points exchange and hands back a
 * PrintMessageBean with the print and SMS choices. Cancel and close hand back nothing.
 */
public class ConsumeNoticeDialog {

    /**
     * @param gravity 0 顶部 1 中间 2 底部
     */
    public static Dialog consumeNoticeDialog(Activity activity, String title, String msg, int gravity, InterfaceBack back) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_consume_notice, null);
        ((TextView) view.findViewById(R.id.notice_title)).setText(title);
        ((TextView) view.findViewById(R.id.tv_notice_msg)).setText(msg);
        CheckBox cbPrint = view.findViewById(R.id.cb_small_ticket);
        CheckBox cbMessage = view.findViewById(R.id.cb_short_message);
        // Defaults are read once when the dialog opens, so later changes to these flags do not
        // reach a dialog already showing.
        cbPrint.setChecked(GetPrintSet.PRINT_IS_OPEN);
        cbMessage.setChecked(MyApplication.shortMessage);
        Dialog dialog = new Dialog(activity, R.style.ActionSheetDialogStyleNew);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        // The back key still dismisses (with no callback); a tap outside the window does not.
        dialog.setCanceledOnTouchOutside(false);
        SystemUIUtils.fullScreenImmersive(dialog.getWindow().getDecorView());
        // Any value other than 0 or 2 falls to centre, so 1, -1 or 5 all give Gravity.CENTER.
        dialog.getWindow().setGravity(gravity == 0 ? Gravity.TOP : gravity == 2 ? Gravity.BOTTOM : Gravity.CENTER);
        View.OnClickListener close = v -> dialog.dismiss();
        view.findViewById(R.id.iv_close).setOnClickListener(close);
        view.findViewById(R.id.tv_cancel).setOnClickListener(close);
        view.findViewById(R.id.tv_sure).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The checkboxes are read at click time, so the bean reflects what the user left
                // ticked, not the defaults.
                PrintMessageBean bean = new PrintMessageBean();
                bean.setPrint(cbPrint.isChecked());
                bean.setSendMessage(cbMessage.isChecked());
                // Dismissing first means the callback always runs with this dialog already closed.
                dialog.dismiss();
                back.onResponse(bean);
            }
        });
        dialog.show();
        return dialog;
    }
}
