/*
 * Dialog subclass that asks for a free-form recharge amount. Once the amount parses as a number
 * above zero, it dismisses and passes the trimmed text to the callback. Its views and clicks are
 * wired by ButterKnife in onCreate, and close and cancel just dismiss.
 */
package com.weldetix.ysp.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.weldetix.ysp.R;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.tools.SystemUIUtils;

/**
 * 自由充值: asks for a recharge amount of the cashier's choosing and hands it back as text.
 */
public class FreeRechargeDialog extends Dialog {

    /**
     * Package-private so the binding class can assign it.
     */
    @BindView(R.id.et_recharge_money)
    EditText etRechargeMoney;

    private final InterfaceBack mBack;

    public FreeRechargeDialog(Activity context, InterfaceBack back) {
        super(context, R.style.ActionSheetDialogStyleNew);
        this.mBack = back;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_free_recharge);
        // Must follow setContentView, because binding looks the ids up in the inflated layout and
        // fails when they are absent.
        ButterKnife.bind(this);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        SystemUIUtils.fullScreenImmersive(getWindow().getDecorView());
    }

    @OnClick({R.id.iv_close, R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        // Close and cancel share this handler, so any id other than confirm simply dismisses.
        if (view.getId() != R.id.tv_sure) {
            dismiss();
            return;
        }
        // Same rule as the quick-cash prompt: "" or "abc" gets the enter-amount toast, "0" gets
        // the must-exceed-zero toast, and "50" is passed on as text.
        String money = etRechargeMoney.getText().toString().trim();
        try {
            if (Double.parseDouble(money) <= 0) {
                ToastUtils.showLong("充值金额必须大于0");
                return;
            }
        } catch (NumberFormatException e) {
            ToastUtils.showLong("请输入充值金额");
            return;
        }
        dismiss();
        mBack.onResponse(money);
    }
}
