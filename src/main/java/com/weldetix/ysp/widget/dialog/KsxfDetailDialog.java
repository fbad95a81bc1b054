/*
 * Shows the details of one quick-consume order bean and lets the user withdraw the order, edit its
 * remark, or change its commission staff. onCreate binds the views, sizes the window, creates a
 * loading dialog and fills every field from the bean. Each action posts to the server while the
 * loading dialog is up. On success the bean is updated in place. Withdrawal and remark edits
 * report a ReturnMsg through the InterfaceBack; staff edits only refresh this dialog's own text.
 * Errors just hide the loading dialog and leave the bean unchanged.
 */
package com.weldetix.ysp.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.EmplMsg;
import com.weldetix.ysp.bean.GoodsOrderReportBean;
import com.weldetix.ysp.bean.ReturnMsg;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.tools.CommonService;
import com.weldetix.ysp.tools.NullUtils;
import com.weldetix.ysp.tools.SystemUIUtils;

import java.util.ArrayList;
import java.util.List;

public class KsxfDetailDialog extends Dialog {

    private Activity mContext;
    /**
     * Static, so constructing another KsxfDetailDialog replaces the bean that every existing
     * instance reads and writes.
     */
    private static GoodsOrderReportBean.DataBean.DataListBean mBean;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.order_return)
    TextView orderReturn;
    @BindView(R.id.split_line)
    View splitLine;
    @BindView(R.id.spxf_order_code)
    TextView spxfOrderCode;
    @BindView(R.id.member_info)
    TextView memberInfo;
    @BindView(R.id.order_time)
    TextView orderTime;
    @BindView(R.id.order_state)
    TextView orderState;
    @BindView(R.id.pay_time)
    TextView payTime;
    @BindView(R.id.order_pay_way)
    TextView orderPayWay;
    @BindView(R.id.order_shop)
    TextView orderShop;
    @BindView(R.id.order_remark)
    TextView orderRemark;
    @BindView(R.id.order_monery)
    TextView orderMonery;
    @BindView(R.id.order_dismonery)
    TextView orderDismonery;
    @BindView(R.id.order_ysmonery)
    TextView orderYsmonery;
    @BindView(R.id.get_integral)
    TextView getIntegral;
    @BindView(R.id.account_balance)
    TextView accountBalance;
    @BindView(R.id.order_staff)
    TextView orderStaff;
    @BindView(R.id.update_remark)
    TextView updateReamrk;

    /**
     * Called without a null check after withdrawal and remark edits, so callers must pass a
     * non-null callback.
     */
    private InterfaceBack mBack;
    @BindView(R.id.operator)
    TextView operator;
    @BindView(R.id.device)
    TextView device;

    /**
     * Loading indicator created in onCreate, shown before each request and dismissed in both
     * success and error callbacks.
     */
    public Dialog dialog;

    /**
     * Only stores its arguments; the views are filled in onCreate on first show.
     */
    public KsxfDetailDialog(Activity context, GoodsOrderReportBean.DataBean.DataListBean bean, InterfaceBack back) {
        super(context, R.style.ActionSheetDialogStyle);
        this.mContext = context;
        mBean = bean;
        mBack = back;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ksxf_detail);
        ButterKnife.bind(this);

        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Display display = mContext.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Width becomes 80 percent of the display, so a 1920-wide display gives 1536; the height
        // keeps its layout value.
        layoutParams.width = (int) ((display.getWidth()) * 0.8);
        getWindow().setAttributes(layoutParams);
        // Must exist before any action runs; postEditStaff shows it without a null check.
        dialog = LoadingDialog.loadingDialog(mContext, 1);
        initView();
    }

    @Override
    public void show() {
        super.show();
        // Immersive mode is applied after super.show, on every show rather than once in onCreate.
        SystemUIUtils.fullScreenImmersive(getWindow().getDecorView());
    }

    /**
     * With a null bean, every view keeps its layout text. Otherwise each label is a grey caption
     * followed by em-space padding and the value, with NullUtils.noNullHandle applied to the
     * bean's fields first.
     */
    private void initView() {

        if (null != mBean) {
            spxfOrderCode.setText(NullUtils.noNullHandle(mBean.getCO_OrderCode()).toString());
            //会员信息
            memberInfo.setText(Html.fromHtml("<font color=\"#666666\">会员信息</font>" + "&emsp &emsp " + NullUtils.noNullHandle(mBean.getVIP_Name()).toString() + "-" + NullUtils.noNullHandle(mBean.getVIP_Card()).toString()));
            //操作员
            operator.setText(Html.fromHtml("<font color=\"#666666\">操作员</font>" + "&emsp &emsp &emsp " +NullUtils.noNullHandle(mBean.getCO_Creator()).toString() ));
            //操作设备
            String deviceName = CommonService.getDeviceName(mBean.getCO_Device());
            device.setText(Html.fromHtml("<font color=\"#666666\">操作设备</font>" + "&emsp &emsp " + deviceName ));
            //下单时间
            orderTime.setText(Html.fromHtml("<font color=\"#666666\">下单时间</font>" + "&emsp &emsp " + NullUtils.noNullHandle(mBean.getCO_CreateTime()).toString()));
            //订单状态
            orderState.setText(Html.fromHtml("<font color=\"#666666\">订单状态</font>" + "&emsp &emsp " + NullUtils.noNullHandle(mBean.getCO_Identifying()).toString()));
            //支付时间
            payTime.setText(Html.fromHtml("<font color=\"#666666\">支付时间</font>" + "&emsp &emsp " + NullUtils.noNullHandle(mBean.getCO_PayTime()).toString()));
            //支付信息
            orderPayWay.setText(Html.fromHtml("<font color=\"#666666\">支付信息</font>" + "&emsp &emsp " + NullUtils.noNullHandle(mBean.getCO_ConsumeWay()).toString() ));
            //所属店铺
            orderShop.setText(Html.fromHtml("<font color=\"#666666\">所属店铺</font>" + "&emsp &emsp " + NullUtils.noNullHandle(mBean.getSM_Name()).toString()));
            //备注信息
            orderRemark.setText(Html.fromHtml("<font color=\"#666666\">备注信息</font>" + "&emsp &emsp " + NullUtils.noNullHandle(mBean.getCO_Remark()).toString()));

            orderMonery.setText(NullUtils.noNullHandle(mBean.getCO_Monetary()).toString());
            orderDismonery.setText(NullUtils.noNullHandle(mBean.getCO_DisAmount()).toString());
            orderYsmonery.setText(NullUtils.noNullHandle(mBean.getCO_TotalPrice()).toString());

            getIntegral.setText(NullUtils.noNullHandle(mBean.getCO_Integral()).toString());
            accountBalance.setText(NullUtils.noNullHandle(mBean.getCO_BalanceCard()).toString());

            // An empty staff name shows a prompt instead, hinting that the row can be tapped to
            // pick staff.
            if (TextUtils.isEmpty(mBean.getCO_EMName())) {
                orderStaff.setText("点击修改员工");
            } else {
                orderStaff.setText(NullUtils.noNullHandle(mBean.getCO_EMName()).toString());
            }

            // State 7 marks a withdrawn order. This runs after ButterKnife.bind has set the click
            // listener, so setClickable(false) here is what actually stops further withdraw taps.
            if (7 == mBean.getCO_IdentifyingState()) {
                orderReturn.setText("已撤单");
                orderReturn.setTextColor(mContext.getResources().getColor(R.color.title_color));
                orderReturn.setClickable(false);
            } else {
                orderReturn.setText("撤单");
                orderReturn.setTextColor(mContext.getResources().getColor(R.color.red_botton));
                orderReturn.setClickable(true);
            }
        }

    }

    @OnClick({R.id.iv_close, R.id.order_return, R.id.order_staff, R.id.update_remark})
    public void onViewClicked(View view) {
        // Staff editing is blocked for withdrawn orders, while remark editing stays available in
        // every state.
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.order_return:
                returnOrder();
                break;
            case R.id.order_staff:
                if (7 != mBean.getCO_IdentifyingState()) {
                    updateStaff();
                }
                break;
            case R.id.update_remark:
                updateRemark();
                break;
        }
    }

    //撤单
    private void returnOrder() {
        // Withdrawal needs a confirmation first. When MyApplication.IS_CANCEL_ORDER is set, the
        // password dialog's callback must also run before undoFastOrder is reached.
        NoticeDialog.noticeDialog(mContext, "撤单提示", "是否撤除此订单数据?", 1, new InterfaceBack() {
            @Override
            public void onResponse(Object response) {
                if (MyApplication.IS_CANCEL_ORDER) {
                    pwdDialog = new PasswordDialog(mContext, 1, new InterfaceBack() {
                        @Override
                        public void onResponse(Object response) {
                            undoFastOrder();
                        }
                    });
                    pwdDialog.show();
                } else {
                    undoFastOrder();
                }
            }
        });

    }

    /**
     * Held in a field so the password dialog is referenced while it is showing.
     */
    private PasswordDialog pwdDialog;

    private void undoFastOrder() {
        if (null != dialog && !dialog.isShowing()) {
            dialog.show();
        }
        RequestParams params = new RequestParams();
        // The order is identified only by the bean's GID.
        params.put("GID", mBean.getGID());
        HttpAPI.API();
        String url = HttpAPI.HttpAPIOfficial.UNDO_FAST_ORDER;
        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes response) {
                if (null != dialog && dialog.isShowing()) {
                    dialog.dismiss();
                }
                ToastUtils.showLong("撤单成功");
                // An existing remark is kept; only an empty one is replaced with the withdrawn
                // label, and that final remark is what the caller receives.
                if (TextUtils.isEmpty(mBean.getCO_Remark())) {
                    mBean.setCO_Remark("已撤单");
                }
                // Withdrawal clears the commission staff locally, both name and ids.
                mBean.setCO_EMName("");
                mBean.setCO_EMGID("");

                ReturnMsg msg = new ReturnMsg();
                // Type 1 tells the caller this message is a withdrawal; submitRemark uses type 2
                // for a remark change.
                msg.setType(1);
                msg.setRemark(mBean.getCO_Remark());
                mBack.onResponse(msg);

                // The dialog closes after a withdrawal, unlike after remark or staff edits, which
                // refresh the open dialog.
                dismiss();

            }

            @Override
            public void onErrorResponse(Object error) {
                super.onErrorResponse(error);
                if (null != dialog && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    private void updateRemark() {
        AddRemarkDialog.addRemarkDialog(mContext, "快速消费订单备注", mBean.getCO_Remark(), "取消", new InterfaceBack() {
            @Override
            public void onResponse(Object response) {
                // An empty response does nothing. The literal text "null" is sent as an empty
                // remark, which clears it. Any other text is submitted as given.
                if (!TextUtils.isEmpty(response.toString())) {
                    if ("null".equals(response.toString())) {
                        submitRemark("");
                    } else {
                        submitRemark(response.toString());
                    }
                }
            }
        });
    }

    private void submitRemark(String remark) {
        if (null != dialog && !dialog.isShowing()) {
            dialog.show();
        }
        RequestParams params = new RequestParams();
        params.put("Oder_GID", mBean.getGID());
        // EditType 2 is sent with the order's GID to select this kind of remark edit.
        params.put("EditType", 2);
        params.put("Remark", remark);
        HttpAPI.API();
        String url = HttpAPI.HttpAPIOfficial.EDITREMARK;
        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes response) {
                if (null != dialog && dialog.isShowing()) {
                    dialog.dismiss();
                }
                ToastUtils.showLong("修改备注成功");
                // The bean is updated only after the server accepts the change; the label is then
                // redrawn in place with the same grey-caption format as initView.
                mBean.setCO_Remark(remark);

                ReturnMsg msg = new ReturnMsg();
                msg.setType(2);
                msg.setRemark(mBean.getCO_Remark());
                mBack.onResponse(msg);

                orderRemark.setText(Html.fromHtml("<font color=\"#666666\">备注信息</font>" + "&emsp &emsp " + NullUtils.noNullHandle(mBean.getCO_Remark()).toString()));

            }

            @Override
            public void onErrorResponse(Object error) {
                super.onErrorResponse(error);
                if (null != dialog && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    private void updateStaff() {
        // Preselects the current staff by splitting the stored comma-separated ids, so "a,b" gives
        // ["a","b"]; an empty value gives an empty list.
        List<String> currentIds = new ArrayList();
        if (!TextUtils.isEmpty(mBean.getCO_EMGID())) {
            String[] gids = mBean.getCO_EMGID().split(",");
            for (String data : gids) {
                currentIds.add(data);
            }
        }

        // The 40 passed here matches the Staff_Type that postEditStaff sends.
        new StaffChooseNewDialog(mContext, null, null, "", currentIds, MyApplication.loginBean.getShopID(), 40, new InterfaceBack() {
            @Override
            public void onResponse(Object response) {
                // The response is expected to be a List of EmplMsg.
                List<EmplMsg> msgs = (List<EmplMsg>) response;
                StringBuilder sb = new StringBuilder("");
                StringBuilder idBuilder = new StringBuilder("");
                List<String> ids = new ArrayList();
                List<String> bls = new ArrayList();
                // Only entries marked as chosen are kept. ids and bls grow together, so index i in
                // one matches index i in the other, and the names and ids are also joined with
                // commas for local display. With nothing chosen, empty lists are posted.
                for (int i = 0; i < msgs.size(); i++) {
                    if (msgs.get(i).isIschose()) {
                        ids.add(msgs.get(i).getGID());
                        bls.add(msgs.get(i).getStaffProportion());
                        if (i == msgs.size() - 1) {
                            sb.append(msgs.get(i).getEM_Name());
                            idBuilder.append(msgs.get(i).getGID());
                        } else {
                            sb.append(msgs.get(i).getEM_Name() + ",");
                            idBuilder.append(msgs.get(i).getGID() + ",");
                        }
                    }
                }

                postEditStaff(ids, bls, sb.toString(), idBuilder.toString());
            }

            @Override
            public void onErrorResponse(Object error) {

            }
        }).show();
    }

    private void postEditStaff(List<String> ids, List<String> bls, String tcName, String tcgid) {
        RequestParams params = new RequestParams();
        params.put("Order_GID", mBean.getGID());
        params.put("Staff_Type", 40);
        // Staff fields are added only when the two lists line up. For two staff this sends
        // EM_GID[0], EM_GID[1], OrderDetails[0][Proportion][0] and OrderDetails[0][Proportion][1].
        if (ids.size() == bls.size()) {
            for (int i = 0; i < ids.size(); i++) {
                params.put("EM_GID[" + i + "]", ids.get(i));
                params.put("OrderDetails[" + 0 + "][Proportion][" + i + "]", bls.get(i));
            }
        }
        HttpAPI.API();
        String url = HttpAPI.HttpAPIOfficial.EDIT_STAFF;
        dialog.show();
        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes response) {
                if (null != dialog && dialog.isShowing()) {
                    dialog.dismiss();
                }
                ToastUtils.showLong("修改提成员工成功");
                // The joined name and id strings from updateStaff become the bean's new values; no
                // ReturnMsg is sent for this change.
                mBean.setCO_EMName(tcName);
                mBean.setCO_EMGID(tcgid);
                orderStaff.setText(NullUtils.noNullHandle(mBean.getCO_EMName()).toString());
            }

            @Override
            public void onErrorResponse(Object error) {
                super.onErrorResponse(error);
                if (null != dialog && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

}
