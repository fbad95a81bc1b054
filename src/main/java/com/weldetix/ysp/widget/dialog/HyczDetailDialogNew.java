/*
 * Read-only detail dialog for one GoodsOrderDetailBeanNew order record. onCreate sizes it to 80%
 * of the display width, keeps the soft keyboard hidden, and fills every row from the bean as a
 * grey "label:" followed by the value. The numeric order state is turned into text by getState,
 * and the close icon dismisses the dialog; no network requests are made.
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

import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.GoodsOrderDetailBeanNew;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.tools.CommonService;
import com.weldetix.ysp.tools.NullUtils;
import com.weldetix.ysp.tools.SystemUIUtils;

public class HyczDetailDialogNew extends Dialog {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.order_time)
    TextView orderTime;
    @BindView(R.id.operator)
    TextView operator;
    @BindView(R.id.order_state)
    TextView orderState;
    @BindView(R.id.order_shop)
    TextView orderShop;
    @BindView(R.id.member_card)
    TextView memberCard;
    @BindView(R.id.member_name)
    TextView memberName;
    @BindView(R.id.recharge_money)
    TextView rechargeMoney;
    @BindView(R.id.give_money)
    TextView giveMoney;
    @BindView(R.id.total_money)
    TextView totalMoney;
    @BindView(R.id.obtain_score)
    TextView obtainScore;
    @BindView(R.id.amount_left)
    TextView amountLeft;
    @BindView(R.id.order_staff)
    TextView orderStaff;
    @BindView(R.id.device)
    TextView device;
    @BindView(R.id.order_pay_way)
    TextView orderPayWay;
    @BindView(R.id.pay_time)
    TextView payTime;
    @BindView(R.id.order_remark)
    TextView orderRemark;

    private Activity mContext;
    /**
     * Static, so it is shared by every instance; each construction replaces it and initView reads
     * whichever bean was set last.
     */
    private static GoodsOrderDetailBeanNew.DataBean.DataListBean mBean;
    private InterfaceBack mBack;
    public Dialog dialog;

    public HyczDetailDialogNew(Activity context, GoodsOrderDetailBeanNew.DataBean.DataListBean bean) {
        super(context, R.style.ActionSheetDialogStyle);
        mContext = context;
        mBean = bean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_hycz_detail_new);
        ButterKnife.bind(this);

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        Display display = mContext.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // 80% of display width, truncated: a 720 px wide display gives 576 px.
        p.width = (int) (display.getWidth() * 0.8);
        getWindow().setAttributes(p);

        // Keeps the soft keyboard from opening when the dialog gains focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        dialog = LoadingDialog.loadingDialog(mContext, 1);

        initView();
    }

    @Override
    public void show() {
        super.show();
        SystemUIUtils.fullScreenImmersive(getWindow().getDecorView());
    }

    private void initView() {
        // A null bean leaves every row with its layout text, but the close listener below is still
        // installed.
        if (mBean != null) {
            orderTime.setText(Html.fromHtml("<font color=\"#666666\">下单时间:</font> " + NullUtils.noNullHandle(mBean.getOrderTime()).toString()));
            operator.setText(Html.fromHtml("<font color=\"#666666\">操作员:</font> " + NullUtils.noNullHandle(mBean.getCreator()).toString()));
            // States other than 1 and 99 display an empty value after the label.
            orderState.setText(Html.fromHtml("<font color=\"#666666\">订单状态:</font> " + NullUtils.noNullHandle(getState(mBean.getStateValue())).toString()));
            orderShop.setText(Html.fromHtml("<font color=\"#666666\">所属店铺:</font> " + NullUtils.noNullHandle(mBean.getSM_Name()).toString()));
            memberCard.setText(Html.fromHtml("<font color=\"#666666\">会员卡号:</font> " + NullUtils.noNullHandle(mBean.getVIP_Card()).toString()));
            memberName.setText(Html.fromHtml("<font color=\"#666666\">会员姓名:</font> " + NullUtils.noNullHandle(mBean.getVIP_Name()).toString()));
            // Money rows prefix the value with ￥; the value is shown as noNullHandle returns it,
            // with no formatting.
            rechargeMoney.setText(Html.fromHtml("<font color=\"#666666\">充值金额:</font> ￥" + NullUtils.noNullHandle(mBean.getMR_Amount()).toString()));
            giveMoney.setText(Html.fromHtml("<font color=\"#666666\">赠送金额:</font> ￥" + NullUtils.noNullHandle(mBean.getMR_GivenAmount()).toString()));
            totalMoney.setText(Html.fromHtml("<font color=\"#666666\">合计金额:</font> ￥" + NullUtils.noNullHandle(mBean.getMR_Total()).toString()));
            obtainScore.setText(Html.fromHtml("<font color=\"#666666\">获得积分:</font> " + NullUtils.noNullHandle(mBean.getMR_Integral()).toString()));
            amountLeft.setText(Html.fromHtml("<font color=\"#666666\">账户余额:</font> ￥" + NullUtils.noNullHandle(mBean.getMA_ArBalance()).toString()));
            orderStaff.setText(Html.fromHtml("<font color=\"#666666\">提成员工:</font> " + NullUtils.noNullHandle(mBean.getEMName()).toString()));
            // The device name comes from CommonService and is not passed through noNullHandle like
            // the other fields.
            String deviceStr = CommonService.getDeviceName(mBean.getDevice());
            device.setText(Html.fromHtml("<font color=\"#666666\">操作设备:</font> " + deviceStr));
            orderPayWay.setText(Html.fromHtml("<font color=\"#666666\">支付信息:</font> " + NullUtils.noNullHandle(mBean.getPayName()).toString()));
            payTime.setText(Html.fromHtml("<font color=\"#666666\">支付时间:</font>" + NullUtils.noNullHandle(mBean.getPayTime()).toString()));
            orderRemark.setText(Html.fromHtml("<font color=\"#666666\">备注信息:</font> " + NullUtils.noNullHandle(mBean.getRemark()).toString()));
        }

        // Set by hand because this class binds views with ButterKnife but no click handlers.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Maps 1 to 已撤单 and 99 to 已完成; any other value, e.g. 5, returns "".
     */
    private String getState(int status) {
        String state = "";
        switch (status) {
            case 1:
                state = "已撤单";
                break;
            case 99:
                state = "已完成";
                break;
        }
        return state;
    }
}
