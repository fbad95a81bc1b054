/*
 * Shows the details of one goods consumption order in a dialog covering 90% of the screen, fills
 * its labels from the order bean, and lists the order's goods through the nested adapter. From the
 * dialog the user can cancel the order, behind an optional password step, or edit its remark. Each
 * action posts to the server while the shared loading dialog is shown, then reports back through
 * the caller's InterfaceBack with a ReturnMsg of type 1 for a cancel or type 2 for a remark. The
 * order bean and the loading dialog are static, so they hold the values of the most recently built
 * instance. Views are looked up in onCreate, which super.show() triggers before show() attaches
 * the adapter.
 */
package com.weldetix.ysp.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.CcOrderReportBean;
import com.weldetix.ysp.bean.GoodsOrderDetailBeanNew;
import com.weldetix.ysp.bean.ReturnMsg;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.tools.CommonService;
import com.weldetix.ysp.tools.CommonUtils;
import com.weldetix.ysp.tools.Decima2KeeplUtil;
import com.weldetix.ysp.tools.NullUtils;
import com.weldetix.ysp.tools.SystemUIUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HYccOrderDetailDialogNew extends Dialog {

    private Activity mContext;
    /**
     * Static, so each new dialog replaces the order seen by every instance and by the static
     * updateStaff.
     */
    private static GoodsOrderDetailBeanNew.DataBean.DataListBean mBean;
    /**
     * Loading indicator created in initView and shown around each server request; static and
     * shared like mBean.
     */
    public static Dialog dialog;
    TextView orderCode;
    TextView memberInfo;
    TextView operator;
    TextView device;
    TextView orderTime;
    TextView orderState;
    TextView payTime;
    RecyclerView goodsList;
    TextView orderMonery;
    TextView orderIntegral;
    TextView orderDisMonery;
    TextView orderPayWay;
    TextView orderYsMonery;
    TextView orderRemark;
    ImageView closeImg;
    TextView allReturn;
    TextView orderShop;
    TextView updateRemark;
    TextView cardNumber;

    /**
     * Caller's callback; receives a ReturnMsg after a cancel or remark edit, and an empty string
     * when the goods adapter's callback fires.
     */
    private InterfaceBack mBack;
    /**
     * Password prompt shown before cancelling when MyApplication.IS_CANCEL_ORDER is set.
     */
    private PasswordDialog pwdDialog;

    /**
     * Only stores its arguments; the views and listeners are set up in onCreate and show.
     */
    public HYccOrderDetailDialogNew(final Activity context, GoodsOrderDetailBeanNew.DataBean.DataListBean mBean, final InterfaceBack back) {
        super(context, R.style.ActionSheetDialogStyle);
        this.mContext = context;
        this.mBean = mBean;
        this.mBack = back;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_hycc_detail_new);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // The window is sized to 90% of the default display in each direction, for example 1728 by
        // 972 pixels on a 1920 by 1080 screen; the int cast drops any fraction.
        Display display = mContext.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = (int) (display.getWidth() * 0.9);
        lp.height = (int) (display.getHeight() * 0.9);
        getWindow().setAttributes(lp);
        // Keeps the soft keyboard hidden when the dialog window gets focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        orderCode = findViewById(R.id.order_code);
        memberInfo = findViewById(R.id.member_info);
        operator = findViewById(R.id.operator);
        device = findViewById(R.id.device);
        orderTime = findViewById(R.id.order_time);
        orderState = findViewById(R.id.order_state);
        payTime = findViewById(R.id.pay_time);
        goodsList = findViewById(R.id.goods_list);
        orderMonery = findViewById(R.id.order_monery);
        orderIntegral = findViewById(R.id.order_integral);
        orderDisMonery = findViewById(R.id.order_dis_monery);
        orderPayWay = findViewById(R.id.order_pay_way);
        orderYsMonery = findViewById(R.id.order_ys_monery);
        orderRemark = findViewById(R.id.order_remark);
        closeImg = findViewById(R.id.iv_close);
        allReturn = findViewById(R.id.all_return);
        orderShop = findViewById(R.id.order_shop);
        updateRemark = findViewById(R.id.update_remark);
        cardNumber = findViewById(R.id.card_number);
        // initView must run after every view above is found, since it sets text and click
        // listeners on them.
        initView();
    }

    /**
     * Consumes Enter presses. On any Enter action other than ACTION_UP it hides the keyboard for
     * the focused view and returns true. The Enter key-up and all other keys go to the default
     * dispatch.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_ENTER:
                if (event.getAction() != KeyEvent.ACTION_UP) {
                    InputMethodManager manager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    View focus = getCurrentFocus();
                    if (manager.isActive() && focus != null) {
                        manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
                    }
                    return true;
                }
                break;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Attaches the goods adapter each time the dialog is shown; super.show() runs onCreate on the
     * first display, so goodsList is already found here.
     */
    @Override
    public void show() {
        super.show();
        // Immersive mode is applied to the decor view after super.show() has put the window on
        // screen.
        SystemUIUtils.fullScreenImmersive(getWindow().getDecorView());
        // A new vertical layout manager and a new adapter are built on every show, from mBean's
        // current goods list.
        LinearLayoutManager manager = new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false);
        goodsList.setLayoutManager(manager);
        // When the adapter's callback fires, the caller is told with an empty string and this
        // dialog closes.
        HyccDetailAdapter adapter = new HyccDetailAdapter(mContext, mBean.getGoodsList(), new InterfaceBack() {
            @Override
            public void onResponse(Object response) {
                mBack.onResponse("");
                dismiss();
            }
        });
        goodsList.setAdapter(adapter);
    }

    /**
     * Fills every label once from mBean, each with a grey HTML caption, and wires the close,
     * cancel-order and remark buttons.
     */
    private void initView() {
        // Created before any button is wired, so the request methods those buttons trigger find it
        // already set.
        dialog = LoadingDialog.loadingDialog(mContext, 1);
        orderCode.setText(NullUtils.noNullHandle(mBean.getOrderNo()).toString());
        memberInfo.setText(Html.fromHtml("<font color=\"#666666\">会员姓名:</font>" + NullUtils.noNullHandle(mBean.getVIP_Name())));
        cardNumber.setText(Html.fromHtml("<font color=\"#666666\">会员卡号:</font> " + NullUtils.noNullHandle(mBean.getVIP_Card())));
        operator.setText(Html.fromHtml("<font color=\"#666666\">操作员:</font> " + NullUtils.noNullHandle(mBean.getCreator())));
        // The device code is turned into a display name by CommonService rather than shown raw.
        String deviceName = CommonService.getDeviceName(mBean.getDevice());
        device.setText(Html.fromHtml("<font color=\"#666666\">操作设备:</font> " + deviceName));
        orderTime.setText(Html.fromHtml("<font color=\"#666666\">下单时间:</font> " + NullUtils.noNullHandle(mBean.getOrderTime()).toString()));
        // getState maps the state value to a label; any value other than 1 or 99 leaves only the
        // caption.
        orderState.setText(Html.fromHtml("<font color=\"#666666\">订单状态:</font> " + NullUtils.noNullHandle(getState(mBean.getStateValue())).toString()));
        payTime.setText(Html.fromHtml("<font color=\"#666666\">支付时间:</font> " + NullUtils.noNullHandle(mBean.getPayTime()).toString()));
        orderMonery.setText(Html.fromHtml("<font color=\"#666666\">订单金额:</font> ￥" + NullUtils.noNullHandle(mBean.getMC_Amount()).toString() + "</font>"));
        orderIntegral.setText(Html.fromHtml("<font color=\"#666666\">获得积分:</font> " + NullUtils.noNullHandle(mBean.getMC_Integral()).toString()));
        // When a discount detail is present, it is appended in brackets after the discount amount;
        // otherwise only the amount is shown.
        if (!TextUtils.isEmpty(NullUtils.noNullHandle(mBean.getMC_DisAmountDetail()).toString())) {
            orderDisMonery.setText(Html.fromHtml("<font color=\"#666666\">优惠金额:</font> ￥" + NullUtils.noNullHandle(mBean.getMC_DisAmount()).toString() + "("
                    + NullUtils.noNullHandle(mBean.getMC_DisAmountDetail()) + ")" + "</font>"));
        } else {
            orderDisMonery.setText(Html.fromHtml("<font color=\"#666666\">优惠金额:</font> ￥" + NullUtils.noNullHandle(mBean.getMC_DisAmount()).toString() + "</font>"));
        }
        orderPayWay.setText(Html.fromHtml("<font color=\"#666666\">支付信息:</font> " + NullUtils.noNullHandle(mBean.getPayName()).toString()));
        orderYsMonery.setText(Html.fromHtml("<font color=\"#666666\">应收金额:</font> ￥" + NullUtils.noNullHandle(mBean.getMC_AmountDis()).toString() + "</font>"));
        orderRemark.setText(Html.fromHtml("<font color=\"#666666\">备注信息:</font> " + NullUtils.noNullHandle(mBean.getRemark()).toString()));
        orderShop.setText(Html.fromHtml("<font color=\"#666666\">消费门店:</font> " + NullUtils.noNullHandle(mBean.getSM_Name()).toString()));

        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        allReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the cancel dialog for this order number. It reports the chosen refund type
                // as a String, and a null response leaves the order untouched.
                CcReturnDialogNew.CcReturnDialogNew(mContext, "撤单", NullUtils.noNullHandle(mBean.getOrderNo()).toString(), 1, new InterfaceBack() {
                    @Override
                    public void onResponse(Object response) {
                        if (response != null) {
                            String refundType = (String) response;
                            // With the cancel-password setting on, the request is sent only after
                            // the password dialog calls back; otherwise it is sent at once.
                            if (MyApplication.IS_CANCEL_ORDER) {
                                pwdDialog = new PasswordDialog(mContext, 1, new InterfaceBack() {
                                    @Override
                                    public void onResponse(Object response) {
                                        undoHyczOrder(refundType);
                                    }
                                });
                                pwdDialog.show();
                            } else {
                                undoHyczOrder(refundType);
                            }
                        }
                    }
                });
            }
        });

        updateRemark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The remark dialog starts from the current remark. An empty response sends
                // nothing, and the text "null" is sent as an empty remark, which clears it.
                AddRemarkDialog.addRemarkDialog(mContext, "商品消费订单备注", mBean.getRemark(), "取消", new InterfaceBack() {
                    @Override
                    public void onResponse(Object response) {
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
        });
    }

    /**
     * Posts the new remark for this order with edit type 13. On success it stores the remark in
     * mBean, reports a type 2 ReturnMsg to the caller and shows the remark in orderRemark.
     */
    private void submitRemark(final String mark) {
        // The loading dialog is shown only if it is not already visible, and it is hidden again on
        // both success and error.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
        RequestParams params = new RequestParams();
        params.put("Oder_GID", mBean.getGID());
        params.put("EditType", 13);
        params.put("Remark", mark);
        HttpAPI.API();
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.EDITREMARK, params, new CallBack() {
            @Override
            public void onResponse(BaseRes response) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                ToastUtils.showLong("修改备注成功");
                mBean.setRemark(mark);
                ReturnMsg msg = new ReturnMsg();
                msg.setType(2);
                msg.setRemark(mBean.getRemark());
                mBack.onResponse(msg);


                orderRemark.setText(Html.fromHtml("<font color=\"#666666\">备注信息</font>&emsp &emsp " + NullUtils.noNullHandle(mBean.getRemark())));

            }

            // On error the base handler runs and the loading dialog is closed; mBean and the
            // displayed remark keep their old values.
            @Override
            public void onErrorResponse(Object error) {
                super.onErrorResponse(error);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    private static void updateStaff(final List<CcOrderReportBean.DataBean.DataListBean.ServiceListBean> goodsList,
                                    final CcOrderReportBean.DataBean.DataListBean.ServiceListBean bean,
                                    final List<String> empId, final List<String> empContribution, final String tcName, final String tcgid, final InterfaceBack back) {
        RequestParams params = new RequestParams();
        params.put("Order_GID", mBean.getGID());
        params.put("Staff_Type", 30);
        for (int i = 0; i < goodsList.size(); i++) {
            params.put("OrderDetails[" + i + "][PM_GID]", goodsList.get(i).getPM_GID());
            params.put("OrderDetails[" + i + "][PM_Name]", goodsList.get(i).getPM_Name());
            params.put("OrderDetails[" + i + "][GOD_GID]", goodsList.get(i).getGID());
            params.put("OrderDetails[" + i + "][PM_IsService]", goodsList.get(i).getPM_IsService());
            // The line whose GID matches bean gets the new employee ids and proportions, but only
            // when both lists have the same size. Every other line resends its stored values.
            if (goodsList.get(i).getGID().equals(bean.getGID())) {

                if (empId.size() == empContribution.size()) {
                    params.put("OrderDetails[" + i + "][EM_GID]", empId);
                    params.put("OrderDetails[" + i + "][Proportion]", empContribution);
                }

            } else {
                if (!TextUtils.isEmpty(goodsList.get(i).getGOD_EMGID().toString())) {
                    // Stored values are comma-separated, so "a,b" is sent as the list [a, b], and
                    // an empty value becomes an empty list.
                    String[] ss = goodsList.get(i).getGOD_EMGID().toString().split(",");
                    params.put("OrderDetails[" + i + "][EM_GID]", Arrays.asList(ss));
                } else {
                    params.put("OrderDetails[" + i + "][EM_GID]", new ArrayList<>());
                }

                if (!TextUtils.isEmpty(goodsList.get(i).getGOD_Proportion().toString())) {
                    String[] ss = goodsList.get(i).getGOD_Proportion().toString().split(",");
                    params.put("OrderDetails[" + i + "][Proportion]", Arrays.asList(ss));
                } else {
                    params.put("OrderDetails[" + i + "][Proportion]", new ArrayList<String>());
                }
            }
        }
        params.put("IsGoods", true);
        HttpAPI.API();
        dialog.show();
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.EDIT_STAFF, params, new CallBack() {
            @Override
            public void onResponse(BaseRes response) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                ToastUtils.showLong("修改提成员工成功");
                // On success the edited line's staff name and ids are updated locally before the
                // callback runs.
                bean.setGOD_EMName(tcName);
                bean.setGOD_EMGID(tcgid);
                back.onResponse("");
            }

            @Override
            public void onErrorResponse(Object error) {
                super.onErrorResponse(error);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Cancels the order on the server with the chosen refund type; an empty or null type is sent
     * as "YLTH".
     */
    private void undoHyczOrder(String refundType) {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
        RequestParams params = new RequestParams();
        params.put("GID", mBean.getGID());
        params.put("RefundType", TextUtils.isEmpty(refundType) ? "YLTH" : refundType);
        HttpAPI.API();
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.CC_UNDO_ORDER, params, new CallBack() {
            @Override
            public void onResponse(BaseRes response) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                ToastUtils.showLong("撤单成功");
                // An empty remark is replaced with the cancelled label, so the caller's type 1
                // ReturnMsg carries a non-empty remark; the dialog then closes.
                if (TextUtils.isEmpty(mBean.getRemark())) {
                    mBean.setRemark("已撤单");
                }
                ReturnMsg msg = new ReturnMsg();
                msg.setType(1);
                msg.setRemark(mBean.getRemark());
                mBack.onResponse(msg);
                dismiss();
            }

            @Override
            public void onErrorResponse(Object error) {
                super.onErrorResponse(error);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Example: 99 gives the completed label, 1 gives the cancelled label, and 5 gives "".
     */
    private String getState(int stateValue) {
        String state = "";
        switch (stateValue) {
            case 1:
                state = "已撤单";
                break;
            case 99:
                state = "已完成";
                break;
        }
        return state;
    }

    /**
     * Shows one row per goods line of the order, inflated from item_hycc_order_child_new and
     * filled in onBindViewHolder.
     */
    public static class HyccDetailAdapter extends RecyclerView.Adapter {
        private Activity context;
        private InterfaceBack back;
        private List<GoodsOrderDetailBeanNew.DataBean.DataListBean.GoodsListBean> list = new ArrayList<GoodsOrderDetailBeanNew.DataBean.DataListBean.GoodsListBean>();

        /**
         * Copies the given list into its own, so later changes to the caller's list do not change
         * the rows; a null list makes addAll throw.
         */
        public HyccDetailAdapter(Activity context, List<GoodsOrderDetailBeanNew.DataBean.DataListBean.GoodsListBean> list, InterfaceBack back) {
            this.list.addAll(list);
            this.context = context;
            this.back = back;
        }

        /**
         * list is created at its declaration and only ever filled, so the count is the number of
         * copied goods lines.
         */
        @Override
        public int getItemCount() {
            return list == null ? 0 : list.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_hycc_order_child_new, parent, false);
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            GoodsOrderDetailBeanNew.DataBean.DataListBean.GoodsListBean bean = list.get(position);
            Holder mHolder = (Holder) holder;
            mHolder.goodsName.setText(NullUtils.noNullHandle(bean.getPM_Name()).toString());
            mHolder.goodsCode.setText(NullUtils.noNullHandle(bean.getPM_Code()).toString());
            // Shown as unit price over original price, for example ￥15/￥20.
            mHolder.goodsOriginalPrice.setText(NullUtils.noNullHandle("￥" + bean.getPM_UnitPrice()).toString() + "/" + NullUtils.noNullHandle("￥" + bean.getPM_OriginalPrice()).toString());
            mHolder.goodsNum.setText(NullUtils.noNullHandle(bean.getPM_Number()).toString());
            mHolder.goodsMonery.setText(NullUtils.noNullHandle("￥" + bean.getPM_OriginalPrice()).toString());
            // The line total is quantity times unit price through CommonUtils.mul, formatted by
            // Decima2KeeplUtil.doubleTrans; for example, 3 at 12.5 gives 37.5 before formatting.
            mHolder.goodsCount.setText(NullUtils.noNullHandle("￥" + Decima2KeeplUtil.doubleTrans(CommonUtils.mul(bean.getPM_Number(), bean.getPM_UnitPrice()))).toString());
            // The discount is original price minus unit price; for example, an original price of
            // 20 and a unit price of 15 give 5.
            mHolder.goodsDisMonery.setText(NullUtils.noNullHandle("￥" + (bean.getPM_OriginalPrice() - bean.getPM_UnitPrice())).toString());
            // An empty staff name shows a prompt to change the staff member in place of a name.
            if (TextUtils.isEmpty(bean.getEMName())) {
                mHolder.goodsStaff.setText("点击修改员工");
            } else {
                mHolder.goodsStaff.setText(NullUtils.noNullHandle(bean.getEMName()).toString());
            }
            mHolder.goodsRule.setText(NullUtils.noNullHandle(bean.getRuleName()).toString());
            // An empty end time is shown as a permanent-validity label.
            if (TextUtils.isEmpty(NullUtils.noNullHandle(bean.getEndTime()).toString())) {
                mHolder.dueTime.setText("永久有效");
            } else {
                mHolder.dueTime.setText(NullUtils.noNullHandle(bean.getEndTime()).toString());
            }
        }

        class Holder extends RecyclerView.ViewHolder {
            @BindView(R.id.goods_name)
            TextView goodsName;
            @BindView(R.id.goods_code)
            TextView goodsCode;
            @BindView(R.id.goods_original_price)
            TextView goodsOriginalPrice;
            @BindView(R.id.goods_num)
            TextView goodsNum;
            @BindView(R.id.goods_monery)
            TextView goodsMonery;
            @BindView(R.id.goods_dis_monery)
            TextView goodsDisMonery;
            @BindView(R.id.goods_count)
            TextView goodsCount;
            @BindView(R.id.goods_staff)
            TextView goodsStaff;
            @BindView(R.id.due_time)
            TextView dueTime;
            @BindView(R.id.goods_rule)
            TextView goodsRule;
            @BindView(R.id.goods_status)
            TextView goodsStatus;

            /**
             * Binding in the constructor means each holder's TextViews are set before
             * onBindViewHolder writes to them.
             */
            public Holder(View rootView) {
                super(rootView);
                ButterKnife.bind(this, rootView);
            }
        }
    }
}
