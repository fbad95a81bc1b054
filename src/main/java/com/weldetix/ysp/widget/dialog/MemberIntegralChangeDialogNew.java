/*
 * Adds points to a member or takes points away, then posts the change to the server. onCreate
 * shows the member's name, card and available points and preselects adding. On confirm it parses
 * the amount entered and refuses anything not above zero. For a deduction it also refuses an
 * amount larger than the available points before sending. When onResponse runs, it shows a toast,
 * dismisses and calls back with an empty string.
 */
package com.weldetix.ysp.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.VipInfoMsg;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.tools.NullUtils;
import com.weldetix.ysp.tools.SystemUIUtils;

/**
 * 积分变动: adds points to or takes points from the member.
 */
public class MemberIntegralChangeDialogNew extends Dialog {

    @BindView(R.id.tv_member_info)
    TextView tvMemberInfo;
    @BindView(R.id.rb_add)
    RadioButton rbAdd;
    @BindView(R.id.et_integral)
    EditText etIntegral;
    @BindView(R.id.et_remark)
    EditText etRemark;

    private final VipInfoMsg mVipInfoMsg;
    private final InterfaceBack mBack;

    public MemberIntegralChangeDialogNew(Activity context, VipInfoMsg vipInfoMsg, InterfaceBack back) {
        super(context, R.style.ActionSheetDialogStyleNew);
        this.mVipInfoMsg = vipInfoMsg;
        this.mBack = back;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_member_integral_change);
        // Has to come after setContentView so the bound ids exist. This call also connects close,
        // cancel and confirm to onViewClicked.
        ButterKnife.bind(this);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        SystemUIUtils.fullScreenImmersive(getWindow().getDecorView());
        // Shows the available points through NullUtils.noNullHandle, the same call whose result
        // the deduction check parses below.
        tvMemberInfo.setText(mVipInfoMsg.getVIP_Name() + "  " + mVipInfoMsg.getVCH_Card() + "  当前积分："
                + NullUtils.noNullHandle(mVipInfoMsg.getMA_AvailableIntegral()));
        // Adding is the default, so the balance check applies only after the user picks the other
        // option.
        rbAdd.setChecked(true);
    }

    @OnClick({R.id.iv_close, R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        // Close, cancel and any other id sent here only dismiss.
        if (view.getId() != R.id.tv_sure) {
            dismiss();
            return;
        }
        double integral;
        try {
            // Text that does not parse, including an empty field, becomes 0 and is then refused by
            // the check below; for example, "abc" gives 0 and shows the prompt.
            integral = Double.parseDouble(etIntegral.getText().toString());
        } catch (NumberFormatException e) {
            integral = 0;
        }
        if (integral <= 0) {
            ToastUtils.showLong("请输入变动积分");
            return;
        }
        double available;
        try {
            // The available points are parsed from the string form of noNullHandle's result. If
            // that string does not parse, the balance counts as 0 and any deduction is refused.
            available = Double.parseDouble(NullUtils.noNullHandle(mVipInfoMsg.getMA_AvailableIntegral()).toString());
        } catch (NumberFormatException e) {
            available = 0;
        }
        // Example: with 120 available, deducting 150 is refused and deducting 120 is allowed,
        // while adding 150 passes no matter what the balance is.
        if (!rbAdd.isChecked() && integral > available) {
            ToastUtils.showLong("扣除积分不能大于当前积分");
            return;
        }
        RequestParams params = new RequestParams();
        params.put("VIP_Card", mVipInfoMsg.getVCH_Card());
        // 1 adds, 2 takes away.
        params.put("ChangeType", rbAdd.isChecked() ? 1 : 2);
        // Sends the raw text rather than the parsed double, so "10.0" goes to the server exactly
        // as typed.
        params.put("Integral", etIntegral.getText().toString());
        params.put("Remark", etRemark.getText().toString());
        // Takes the app-wide MyApplication.shortMessage value as it is at the moment of sending.
        params.put("IS_Sms", MyApplication.shortMessage);
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.VIP_INTEGRAL_CHANGE, params, new CallBack() {
            @Override
            public void onResponse(BaseRes response) {
                ToastUtils.showLong("积分变动成功");
                dismiss();
                mBack.onResponse("");
            }
        });
    }
}
