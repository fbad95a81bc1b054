/*
 * Shows an online order's number and member, takes a pickup code typed by staff, and posts it with
 * the order's GID to the shop pickup endpoint. Close and cancel only dismiss the dialog. Confirm
 * checks the code first. When the request's onResponse fires, the dialog shows a success toast,
 * closes itself and then passes the response to the caller's InterfaceBack.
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
import com.weldetix.ysp.bean.GoodsOrderDetailBeanNew;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.tools.NullUtils;
import com.weldetix.ysp.tools.SystemUIUtils;

/**
 * 商城订单取货: hands an online-shop order over to the customer against its pickup code. The
 * callback gets the server's answer, as the send-goods dialog does.
 */
public class ScjlFechGoodsDialog extends Dialog {

    @BindView(R.id.tv_order_info)
    TextView tvOrderInfo;
    @BindView(R.id.et_pickup_code)
    EditText etPickupCode;

    /**
     * Order row the dialog works on: its GID is sent as MO_GID, and its number, member name and
     * phone fill the header.
     */
    private final GoodsOrderDetailBeanNew.DataBean.DataListBean mBean;
    private final InterfaceBack mBack;

    public ScjlFechGoodsDialog(Activity context, GoodsOrderDetailBeanNew.DataBean.DataListBean bean, InterfaceBack back) {
        super(context, R.style.ActionSheetDialogStyleNew);
        this.mBean = bean;
        this.mBack = back;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_scjl_fetch_goods);
        // Binding has to come after setContentView, because the views it looks up only exist once
        // the layout is set.
        ButterKnife.bind(this);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        SystemUIUtils.fullScreenImmersive(getWindow().getDecorView());
        tvOrderInfo.setText("单号：" + NullUtils.noNullHandle(mBean.getOrderNo()) + "\n会员："
                + NullUtils.noNullHandle(mBean.getVIP_Name()) + "  " + NullUtils.noNullHandle(mBean.getVIP_Phone()));
    }

    @OnClick({R.id.iv_close, R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        // Close and cancel share this handler with confirm, so every id other than tv_sure just
        // closes the dialog.
        if (view.getId() != R.id.tv_sure) {
            dismiss();
            return;
        }
        // The code is trimmed first, so one made only of spaces counts as empty and is rejected
        // without a request.
        String code = etPickupCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showLong("请输入取货码");
            return;
        }
        RequestParams params = new RequestParams();
        params.put("MO_GID", mBean.getGID());
        params.put("PickupCode", code);
        // Until onResponse fires, the dialog stays open and the typed code stays in the field.
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.SHOP_ORDER_PICKUP, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                ToastUtils.showLong("取货成功");
                // The dialog is dismissed before the caller hears back, so the caller's handler
                // runs after it has closed.
                dismiss();
                mBack.onResponse(res);
            }
        });
    }
}
