/*
 * Confirms reporting a member's card lost, or lifting that report when the member's state is 2,
 * and posts the choice to the server. The VipInfoMsg passed in decides the title, the message and
 * the request Type. Only the confirm button sends; close and cancel just dismiss. When the
 * request's onResponse runs, it shows a toast, dismisses and calls back with an empty string.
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
 * 挂失: reports the member's card lost, or, for a card already reported lost, lifts the report.
 * A lost card (VIP_State 2) is refused wherever a member is picked.
 */
public class MemberGuashiDialog extends Dialog {

    @BindView(R.id.notice_title)
    TextView noticeTitle;
    @BindView(R.id.tv_member_info)
    TextView tvMemberInfo;
    @BindView(R.id.et_remark)
    EditText etRemark;

    private final VipInfoMsg mVipInfoMsg;
    private final InterfaceBack mBack;

    public MemberGuashiDialog(Activity context, VipInfoMsg vipInfoMsg, InterfaceBack back) {
        super(context, R.style.ActionSheetDialogStyleNew);
        this.mVipInfoMsg = vipInfoMsg;
        this.mBack = back;
    }

    /**
     * The callback below calls this again after the request. As long as mVipInfoMsg is not changed
     * in the meantime, it gives the same answer it gave when Type was chosen, so the toast matches
     * what was sent.
     */
    private boolean isLost() {
        return mVipInfoMsg.getVIP_State() == 2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_member_guashi);
        // Must follow setContentView because it looks up the ids in the layout just set. It also
        // connects the three @OnClick ids to onViewClicked.
        ButterKnife.bind(this);
        setCancelable(true);
        // The back key dismisses the dialog; a tap outside does not.
        setCanceledOnTouchOutside(false);
        SystemUIUtils.fullScreenImmersive(getWindow().getDecorView());
        noticeTitle.setText(isLost() ? "解除挂失" : "会员挂失");
        tvMemberInfo.setText(mVipInfoMsg.getVIP_Name() + "  卡号：" + mVipInfoMsg.getVCH_Card()
                + (isLost() ? "  该卡已挂失，确定后解除挂失" : "  确定后该卡将不能使用"));
    }

    @OnClick({R.id.iv_close, R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        // Close, cancel and any other id sent here only dismiss.
        if (view.getId() != R.id.tv_sure) {
            dismiss();
            return;
        }
        RequestParams params = new RequestParams();
        params.put("VIP_Card", mVipInfoMsg.getVCH_Card());
        // 1 reports the card lost, 0 lifts the report.
        params.put("Type", isLost() ? 0 : 1);
        // The remark is sent exactly as typed, including when it is empty.
        params.put("Remark", etRemark.getText().toString());
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.VIP_REPORT_LOSS, params, new CallBack() {
            @Override
            public void onResponse(BaseRes response) {
                ToastUtils.showLong(isLost() ? "解除挂失成功" : "挂失成功");
                dismiss();
                mBack.onResponse("");
            }
        });
    }
}
