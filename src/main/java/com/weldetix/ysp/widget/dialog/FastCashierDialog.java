/*
 * Shows an amount prompt for a quick cash sale and passes the caller the trimmed amount text once
 * it parses as a number above zero. The confirm button and the keyboard's action key run the same
 * check. An outside tap or the back key closes it with no callback.
 */
package com.weldetix.ysp.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.weldetix.ysp.R;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.tools.SystemUIUtils;

/**
 * 快速收银: asks for the amount to take; the callback gets it as text.
 */
public class FastCashierDialog {

    public static Dialog noticeDialog(Activity activity, InterfaceBack back) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_pay_input, null);
        ((TextView) view.findViewById(R.id.notice_title)).setText("快速收银");
        EditText etMoney = view.findViewById(R.id.et_pay_input);
        etMoney.setHint("收款金额");
        // Limits the soft keyboard to digits and a decimal point.
        etMoney.setInputType(android.text.InputType.TYPE_CLASS_NUMBER | android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL);
        Dialog dialog = new Dialog(activity, R.style.ActionSheetDialogStyleNew);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        SystemUIUtils.fullScreenImmersive(dialog.getWindow().getDecorView());
        // Empty or non-numeric text throws NumberFormatException and gets the enter-an-amount
        // toast; "0" or "0.00" parses to 0 and gets the must-be-above-zero toast; "12.5" passes
        // and is handed back as the string "12.5", not as a number.
        View.OnClickListener sure = v -> {
            String money = etMoney.getText().toString().trim();
            try {
                if (Double.parseDouble(money) <= 0) {
                    ToastUtils.showLong("收款金额必须大于0");
                    return;
                }
            } catch (NumberFormatException e) {
                ToastUtils.showLong("请输入收款金额");
                return;
            }
            dialog.dismiss();
            back.onResponse(money);
        };
        view.findViewById(R.id.tv_sure).setOnClickListener(sure);
        // Returning true consumes the editor action so the keyboard's own handling does not
        // follow; the view passed in as v is ignored by the check.
        etMoney.setOnEditorActionListener((v, actionId, event) -> {
            sure.onClick(v);
            return true;
        });
        dialog.show();
        return dialog;
    }
}
