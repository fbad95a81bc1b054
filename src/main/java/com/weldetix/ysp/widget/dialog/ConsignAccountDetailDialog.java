/*
 * Shows one consignment record in a dialog and lets the user delete it on the server. The
 * constructor keeps the activity, the record and a callback. onCreate binds the views, sizes the
 * window and calls initView, which fills the text views from the record and wires the buttons.
 * Delete asks for confirmation through NoticeDialog, then delOrder posts the record's GID while a
 * loading dialog is shown. On success, delOrder notifies the callback and closes. mBean and dialog
 * are static, so every instance shares the record and loading dialog set most recently.
 */
package com.weldetix.ysp.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.ConsignAccountListBean;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.tools.CommonUtils;
import com.weldetix.ysp.tools.NullUtils;
import com.weldetix.ysp.tools.SystemUIUtils;

public class ConsignAccountDetailDialog extends Dialog {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.member_info)
    TextView memberInfo;
    @BindView(R.id.member_phone)
    TextView memberPhone;
    @BindView(R.id.vip_card)
    TextView vipCard;
    @BindView(R.id.vip_face_card)
    TextView vipFaceCard;
    @BindView(R.id.consgin_shop)
    TextView consginShop;
    @BindView(R.id.good_name)
    TextView goodName;
    @BindView(R.id.good_group)
    TextView goodGroup;
    @BindView(R.id.good_model)
    TextView goodModel;
    @BindView(R.id.total_number)
    TextView totalNumber;
    @BindView(R.id.fetch_number)
    TextView fetchNumber;
    @BindView(R.id.surplus_number)
    TextView surplusNumber;
    @BindView(R.id.get_time)
    TextView getTime;
    @BindView(R.id.order_remark)
    TextView orderRemark;
    @BindView(R.id.btn_del)
    TextView btnDel;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;
    private Activity mContext;
    /**
     * Static but written through the constructor, so constructing a second dialog replaces the
     * record that an earlier open dialog would display or delete.
     */
    private static ConsignAccountListBean.DataBean.DataListBean mBean;

    private InterfaceBack mBack;
    /**
     * Static loading dialog; each initView replaces it, and delOrder shows and hides whichever one
     * was created last.
     */
    public static Dialog dialog;

    public ConsignAccountDetailDialog(Activity mContext, ConsignAccountListBean.DataBean.DataListBean bean, InterfaceBack back) {
        super(mContext, R.style.ActionSheetDialogStyle);
        this.mContext = mContext;
        this.mBean = bean;
        this.mBack = back;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_consign_account_detail);
        ButterKnife.bind(this);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Display d = mContext.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // The dialog takes 80% of the screen width and 90% of the height; on a 1080 by 1920
        // display the window becomes 864 by 1728, with the cast truncating any fraction.
        p.width = (int) (d.getWidth() * 0.8);
        p.height = (int) (d.getHeight() * 0.9);
        getWindow().setAttributes(p);
        initView();
    }

    @Override
    public void show() {
        super.show();
        // Reapplied on every show, after the dialog is already displayed.
        SystemUIUtils.fullScreenImmersive(getWindow().getDecorView());
    }

    private void initView() {
        // Created here but only shown while a delete request is running.
        dialog = LoadingDialog.loadingDialog(mContext, 1);
        // Each labelled row puts a grey label and two em spaces in front of the record's value,
        // parsed as HTML.
        memberInfo.setText(Html.fromHtml("<font color=\"#666666\">会员信息</font>&emsp &emsp " + NullUtils.noNullHandle(mBean.getVIP_Name()).toString()));
        // The phone number goes through CommonUtils.getHidePhone before it is displayed.
        memberPhone.setText(Html.fromHtml("<font color=\"#666666\">手机号码</font>&emsp &emsp " + CommonUtils.getHidePhone(NullUtils.noNullHandle(mBean.getVIP_Phone()).toString())));
        vipCard.setText(Html.fromHtml("<font color=\"#666666\">会员卡号</font>&emsp &emsp " + NullUtils.noNullHandle(mBean.getVIP_Card()).toString()));
        vipFaceCard.setText(Html.fromHtml("<font color=\"#666666\">卡面号码</font>&emsp &emsp " + NullUtils.noNullHandle(mBean.getVIP_FaceNumber()).toString()));
        consginShop.setText(Html.fromHtml("<font color=\"#666666\">寄存店铺</font>&emsp &emsp " + NullUtils.noNullHandle(mBean.getSM_Name()).toString()));
        // The product and count rows set the bare value with no label markup.
        goodName.setText(NullUtils.noNullHandle(mBean.getPM_Name()).toString());
        goodGroup.setText(NullUtils.noNullHandle(mBean.getPT_Name()).toString());
        goodModel.setText(NullUtils.noNullHandle(mBean.getPM_Modle()).toString());
        totalNumber.setText(NullUtils.noNullHandle(mBean.getCA_TotalNumber()).toString());
        fetchNumber.setText(NullUtils.noNullHandle(mBean.getCA_FetchedNumber()).toString());
        surplusNumber.setText(NullUtils.noNullHandle(mBean.getCA_SurplusNumber()).toString());
        getTime.setText(Html.fromHtml("<font color=\"#666666\">下次领取</font>&emsp &emsp " + NullUtils.noNullHandle(mBean.getCA_NextFetchTime()).toString()));
        orderRemark.setText(Html.fromHtml("<font color=\"#666666\">备注信息</font>&emsp &emsp " + NullUtils.noNullHandle(mBean.getCA_Remark()).toString()));

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Deleting is two steps: this click only opens the confirmation, and delOrder runs from
        // that dialog's callback.
        btnDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NoticeDialog.noticeDialog(mContext, "提示", "删除后将无法恢复，确认删除吗?", 1, new InterfaceBack() {
                    @Override
                    public void onResponse(Object response) {
                        delOrder();
                    }
                });
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void delOrder() {
        // Shown only when it is not already visible, so a repeated delete does not show it twice.
        if (null != dialog && !dialog.isShowing()) {
            dialog.show();
        }
        RequestParams params = new RequestParams();
        // The record's GID is the only request parameter.
        params.put("GID", mBean.getGID());
        HttpAPI.API();
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.DEL_CONSIGN_ACCOUNT, params, new CallBack() {
            @Override
            public void onResponse(BaseRes response) {
                if (null != dialog && dialog.isShowing()) {
                    dialog.dismiss();
                }
                ToastUtils.showLong("删除成功");
                mBack.onResponse("");
                // The qualified this makes the outer detail dialog the one that closes.
                ConsignAccountDetailDialog.this.dismiss();
            }

            @Override
            public void onErrorResponse(Object response) {
                // On error only the loader is hidden; this dialog stays open and the callback is
                // not called.
                super.onErrorResponse(response);
                if (null != dialog && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }
}
