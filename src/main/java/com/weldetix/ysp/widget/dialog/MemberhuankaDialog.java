/*
 * Dialog for moving a member to a new card. It shows the name and current card, trims the new
 * number, and rejects it if it is empty or the same as the current one. It then posts the old
 * card, new card and remark. On success it closes and passes the new card number to the caller.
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
 * 换卡: moves the member to a new card number; the callback gets the new card.
 */
public class MemberhuankaDialog extends Dialog {

    @BindView(R.id.tv_member_info)
    TextView tvMemberInfo;
    @BindView(R.id.et_new_card)
    EditText etNewCard;
    @BindView(R.id.et_remark)
    EditText etRemark;

    private final VipInfoMsg mVipInfoMsg;
    private final InterfaceBack mBack;

    public MemberhuankaDialog(Activity context, VipInfoMsg vipInfoMsg, InterfaceBack back) {
        super(context, R.style.ActionSheetDialogStyleNew);
        this.mVipInfoMsg = vipInfoMsg;
        this.mBack = back;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_member_huanka);
        ButterKnife.bind(this);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        SystemUIUtils.fullScreenImmersive(getWindow().getDecorView());
        tvMemberInfo.setText(mVipInfoMsg.getVIP_Name() + "  原卡号：" + mVipInfoMsg.getVCH_Card());
    }

    @OnClick({R.id.iv_close, R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        if (view.getId() != R.id.tv_sure) {
            dismiss();
            return;
        }
        // Trimming means input of only spaces counts as empty, and " 123 " is compared and sent as
        // "123".
        String newCard = etNewCard.getText().toString().trim();
        if (TextUtils.isEmpty(newCard)) {
            ToastUtils.showLong("请输入新卡号");
            return;
        }
        // The comparison is exact, so a number that differs from the old card only in letter case
        // still passes.
        if (newCard.equals(mVipInfoMsg.getVCH_Card())) {
            ToastUtils.showLong("新卡号不能与原卡号相同");
            return;
        }
        RequestParams params = new RequestParams();
        params.put("VIP_Card", mVipInfoMsg.getVCH_Card());
        params.put("NewCard", newCard);
        params.put("Remark", etRemark.getText().toString());
        // The remark is sent untrimmed, as typed.
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.VIP_CHANGE_CARD, params, new CallBack() {
            @Override
            public void onResponse(BaseRes response) {
                ToastUtils.showLong("换卡成功");
                dismiss();
                // The caller gets the trimmed new card number, which it can use in place of the
                // old card.
                mBack.onResponse(newCard);
            }
        });
    }
}
