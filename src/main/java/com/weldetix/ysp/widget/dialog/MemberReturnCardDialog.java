/*
 * Dialog for returning a member's card. It shows the member's name, card and available balance,
 * and fills the refund field with the whole balance. It lets the user pick one of four refund
 * methods through SelectCommonDialog. Confirming checks the refund against the balance and posts
 * it. On success it closes and calls the caller's callback with an empty string. Close and cancel
 * only dismiss.
 */
package com.weldetix.ysp.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.VipInfoMsg;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.tools.SystemUIUtils;
import com.weldetix.ysp.bean.SelectValueKeyValue;
import com.weldetix.ysp.tools.NullUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 退卡: closes the member's card and pays back the refund in the chosen way.
 */
public class MemberReturnCardDialog extends Dialog {

    @BindView(R.id.tv_member_info)
    TextView tvMemberInfo;
    @BindView(R.id.et_refund_money)
    EditText etRefundMoney;
    @BindView(R.id.select_pay_way)
    TextView selectPayWay;
    @BindView(R.id.et_remark)
    EditText etRemark;

    private final Activity mContext;
    private final VipInfoMsg mVipInfoMsg;
    private final InterfaceBack mBack;
    /**
     * This code must stay in step with the label "现金" set in onCreate, because a user who never
     * opens the selector sends this default.
     */
    private String payCode = "XJZF";

    public MemberReturnCardDialog(Activity context, VipInfoMsg vipInfoMsg, InterfaceBack back) {
        super(context, R.style.ActionSheetDialogStyleNew);
        this.mContext = context;
        this.mVipInfoMsg = vipInfoMsg;
        this.mBack = back;
    }

    /**
     * Parses the balance again on every call. Text that is null-handled but not a number gives 0,
     * so the dialog still opens and any positive refund is rejected.
     */
    private double balance() {
        try {
            return Double.parseDouble(NullUtils.noNullHandle(mVipInfoMsg.getMA_AvailableBalance()).toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_member_return_card);
        // Binding must follow setContentView, because the bindings search the window's decor view.
        ButterKnife.bind(this);
        setCancelable(true);
        // The back key still cancels the dialog, but a tap outside does not.
        setCanceledOnTouchOutside(false);
        SystemUIUtils.fullScreenImmersive(getWindow().getDecorView());
        // The balance is shown as a double's string, e.g. a balance of "100" shows as 100.0.
        tvMemberInfo.setText(mVipInfoMsg.getVIP_Name() + "  卡号：" + mVipInfoMsg.getVCH_Card() + "  余额：" + balance());
        // Pre-fills the full balance, so confirming without edits refunds everything.
        etRefundMoney.setText(String.valueOf(balance()));
        selectPayWay.setText("现金");
    }

    @OnClick({R.id.iv_close, R.id.tv_cancel, R.id.tv_sure, R.id.select_pay_way})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_pay_way:
                List<SelectValueKeyValue> ways = new ArrayList<>();
                // Each pair is a pay code and its label; the code goes into payCode and is sent to
                // the server, and the label is shown.
                String[][] all = {{"XJZF", "现金"}, {"YLZF", "银联"}, {"WX_JZ", "微信"}, {"ZFB_JZ", "支付宝"}};
                for (String[] w : all) {
                    SelectValueKeyValue v = new SelectValueKeyValue();
                    v.setKey(w[0]);
                    v.setValue(w[1]);
                    ways.add(v);
                }
                // The current label is passed to the selector, and a null pick leaves both payCode
                // and the label as they were.
                new SelectCommonDialog(mContext, "退款方式", selectPayWay.getText().toString(), ways, new InterfaceBack() {
                    @Override
                    public void onResponse(Object response) {
                        SelectValueKeyValue item = (SelectValueKeyValue) response;
                        if (item != null) {
                            payCode = item.getKey();
                            selectPayWay.setText(item.getValue());
                        }
                    }
                }).show();
                break;
            case R.id.tv_sure:
                double refund;
                try {
                    // An empty or non-numeric field throws here and becomes -1, so the same toast
                    // covers blank and bad input; 0 passes.
                    refund = Double.parseDouble(etRefundMoney.getText().toString());
                } catch (NumberFormatException e) {
                    refund = -1;
                }
                if (refund < 0) {
                    ToastUtils.showLong("请输入退款金额");
                    return;
                }
                // Example: balance 100.0 and refund 120 gives this toast and no request is sent; a
                // refund of exactly 100 is allowed.
                if (refund > balance()) {
                    ToastUtils.showLong("退款金额不能大于会员余额");
                    return;
                }
                RequestParams params = new RequestParams();
                params.put("VIP_Card", mVipInfoMsg.getVCH_Card());
                // Sends the field text as typed, not the parsed double.
                params.put("RefundMoney", etRefundMoney.getText().toString());
                params.put("PayCode", payCode);
                params.put("Remark", etRemark.getText().toString());
                // The callback runs only on success responses delivered by CallBack, and only then
                // does the dialog close and tell the caller.
                AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.VIP_RETURN_CARD, params, new CallBack() {
                    @Override
                    public void onResponse(BaseRes response) {
                        ToastUtils.showLong("退卡成功");
                        dismiss();
                        mBack.onResponse("");
                    }
                });
                break;
            // Close and cancel both land here.
            default:
                dismiss();
                break;
        }
    }
}
