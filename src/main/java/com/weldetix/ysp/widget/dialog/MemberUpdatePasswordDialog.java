/*
 * Dialog that sets a new password for a member. It shows the member's name and card, checks that
 * the password is not empty and that both entries match, and posts the card and password. On
 * success it closes and calls the caller with an empty string.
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

/**
 * 改密码: sets the member's consume password.
 */
public class MemberUpdatePasswordDialog extends Dialog {

    @BindView(R.id.tv_member_info)
    TextView tvMemberInfo;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_password_again)
    EditText etPasswordAgain;

    private final VipInfoMsg mVipInfoMsg;
    private final InterfaceBack mBack;

    public MemberUpdatePasswordDialog(Activity context, VipInfoMsg vipInfoMsg, InterfaceBack back) {
        super(context, R.style.ActionSheetDialogStyleNew);
        this.mVipInfoMsg = vipInfoMsg;
        this.mBack = back;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_member_update_password);
        ButterKnife.bind(this);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        SystemUIUtils.fullScreenImmersive(getWindow().getDecorView());
        tvMemberInfo.setText(mVipInfoMsg.getVIP_Name() + "  卡号：" + mVipInfoMsg.getVCH_Card());
    }

    @OnClick({R.id.iv_close, R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        // Close and cancel share this handler; any id other than sure only dismisses.
        if (view.getId() != R.id.tv_sure) {
            dismiss();
            return;
        }
        String password = etPassword.getText().toString();
        // Only emptiness is checked; spaces count, because the text is not trimmed.
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showLong("请输入新密码");
            return;
        }
        // An exact string compare, so "abc" and "abc " do not match and the request is not sent.
        if (!password.equals(etPasswordAgain.getText().toString())) {
            ToastUtils.showLong("两次输入的密码不一致");
            return;
        }
        RequestParams params = new RequestParams();
        params.put("VIP_Card", mVipInfoMsg.getVCH_Card());
        // The password field's text is posted as it was entered.
        params.put("VIP_Password", password);
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.VIP_UPDATE_PASSWORD, params, new CallBack() {
            @Override
            public void onResponse(BaseRes response) {
                ToastUtils.showLong("密码修改成功");
                dismiss();
                // The caller is told only after a success response, and after the dialog has been
                // dismissed.
                mBack.onResponse("");
            }
        });
    }
}
