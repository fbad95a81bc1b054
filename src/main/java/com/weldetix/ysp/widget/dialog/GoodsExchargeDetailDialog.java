/*
 * Shows the details of one goods exchange order in a dialog sized to 90% of the screen, with the
 * order's header fields as labelled text and its goods lines in a vertical list. initView reads
 * the order bean passed in and wires the close, cancel-order and edit-remark buttons. Cancelling
 * and remark edits post to the server behind a shared loading dialog. On success the bean is
 * updated and a ReturnMsg goes to the host callback: type 1 for a cancelled order, type 2 for a
 * changed remark. Views are looked up in onCreate, and show fills the goods list afterwards.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.GoodsOrderDetailBeanNew;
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

//商品兑换详情对话框
public class GoodsExchargeDetailDialog extends Dialog {
    /**
     * Host activity, used for the display size, the input method service, the child dialogs and
     * the list adapter.
     */
    private final Activity mContext;
    RecyclerView goodsList;
    ImageView closeImg;
    TextView orderState;
    TextView orderCode;
    TextView memberInfo;
    TextView cardNumber;
    TextView operator;
    TextView device;
    TextView orderShop;
    TextView orderCard;
    TextView orderRemark;
    TextView allReturn;
    TextView updateRemark;
    /**
     * Static, so one loading dialog is shared by every instance of this class; each initView
     * replaces it, and both requests show it before posting and dismiss it in either callback.
     */
    public static Dialog dialog;
    /**
     * The order being shown. submitRemark and undoHyczOrder change its remark in place, so the
     * host's own bean object sees the change.
     */
    private GoodsOrderDetailBeanNew.DataBean.DataListBean mBean;
    /**
     * Receives a ReturnMsg after a successful cancel or remark change, and an empty string when
     * the goods adapter calls back.
     */
    private final InterfaceBack mBack;

    public GoodsExchargeDetailDialog(Activity context, GoodsOrderDetailBeanNew.DataBean.DataListBean billListBean, InterfaceBack back) {
        super(context, R.style.ActionSheetDialogStyle);
        this.mContext = context;
        mBean = billListBean;
        this.mBack = back;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_dhjl_detail);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Width and height are each 90% of the display, cast down to int: a 1080 x 1920 display
        // gives a 972 x 1728 window.
        Display d = mContext.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = getWindow().getAttributes(); // 获取对话框当前的参数值
        lp.width = (int) (d.getWidth() * 0.9); // 宽度设置为屏幕的0.9
        lp.height = (int) (d.getHeight() * 0.9);
        getWindow().setAttributes(lp);
        // Keeps the keyboard hidden when the dialog window takes focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // These lookups must come before initView, which writes into every one of them; an id
        // missing from dialog_dhjl_detail leaves its field null.
        orderState = this.findViewById(R.id.order_state);
        orderCode = this.findViewById(R.id.order_code);
        memberInfo = this.findViewById(R.id.member_info);
        cardNumber = this.findViewById(R.id.goods_card);
        operator = this.findViewById(R.id.operator);
        device = this.findViewById(R.id.device);
        orderShop = this.findViewById(R.id.order_shop);
        orderCard = this.findViewById(R.id.order_card);
        orderRemark = this.findViewById(R.id.order_remark);
        allReturn = this.findViewById(R.id.all_return);
        goodsList = this.findViewById(R.id.goods_list);
        updateRemark = this.findViewById(R.id.update_remark);
        closeImg = this.findViewById(R.id.iv_close);
        initView();
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Any Enter event that is not a key-up is swallowed here. The keyboard is hidden if the
        // input method is active, and returning true keeps the key from reaching the views. Enter
        // key-up and all other keys get the default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() != KeyEvent.ACTION_UP) {
            InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager.isActive()) {
                inputManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }


    @Override
    public void show() {
        // On the first show, super.show() runs onCreate, which finds goodsList, so this call must
        // come before the list setup below. Each call builds a new layout manager and adapter from
        // the bean's current goods list.
        super.show();
        SystemUIUtils.fullScreenImmersive(getWindow().getDecorView());
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        goodsList.setLayoutManager(layoutManager);
        // If the adapter invokes this callback, the host gets an empty string and the dialog
        // closes.
        JcxfDetailAdapter adapter = new JcxfDetailAdapter(mContext, mBean.getGoodsList(), new InterfaceBack() {
            @Override
            public void onResponse(Object data) {
                mBack.onResponse("");
                dismiss();
            }
        });
        goodsList.setAdapter(adapter);
    }

    private void initView() {
        // Rebuilt each time a detail dialog is created, replacing the loading dialog held by any
        // earlier instance.
        dialog = LoadingDialog.loadingDialog(mContext, 1);
        orderCode.setText(NullUtils.noNullHandle(mBean.getOrderNo()).toString());
        memberInfo.setText(Html.fromHtml("<font color=\"#666666\">会员姓名:</font>" + NullUtils.noNullHandle(mBean.getVIP_Name())));
        cardNumber.setText(Html.fromHtml("<font color=\"#666666\">会员卡号:</font> " + NullUtils.noNullHandle(mBean.getVIP_Card())));
        operator.setText(Html.fromHtml("<font color=\"#666666\">操作员:</font> " + NullUtils.noNullHandle(mBean.getCreator())));
        String deviceName = CommonService.getDeviceName(mBean.getDevice());
        device.setText(Html.fromHtml("<font color=\"#666666\">操作设备:</font> " + deviceName));
        // getState maps the numeric state to a label; an unknown state leaves only the prefix.
        orderState.setText(Html.fromHtml("<font color=\"#666666\">订单状态:</font> " + NullUtils.noNullHandle(getState(mBean.getStateValue())).toString()));
        orderCard.setText(Html.fromHtml("<font color=\"#666666\">兑换时间:</font> " + NullUtils.noNullHandle(mBean.getOrderTime()).toString()));
        orderRemark.setText(Html.fromHtml("<font color=\"#666666\">备注信息:</font> " + NullUtils.noNullHandle(mBean.getRemark()).toString()));
        orderShop.setText(Html.fromHtml("<font color=\"#666666\">消费门店:</font> " + NullUtils.noNullHandle(mBean.getSM_Name()).toString()));

        // Closing sends nothing to the host callback.
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        allReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the cancel dialog for this order number. A null result is ignored; a
                // non-null result is cast to the refund type string.
                CcReturnDialogNew.CcReturnDialogNew(mContext, "撤单", NullUtils.noNullHandle(mBean.getOrderNo()).toString(), 1, new InterfaceBack() {
                    @Override
                    public void onResponse(Object data) {
                        if (data != null) {
                            final String refundType = (String) data;
                            // When the app-wide IS_CANCEL_ORDER flag is set, the password dialog
                            // must call back before the order is cancelled; otherwise the cancel
                            // request goes out at once. The refund type is held in a final local
                            // so both paths can use it.
                            if (MyApplication.IS_CANCEL_ORDER) {
                                pwdDialog = new PasswordDialog(mContext, 1, new InterfaceBack() {
                                    @Override
                                    public void onResponse(Object pwd) {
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
            public void onClick(View view) {
                // The remark dialog opens with the current remark. An empty result is ignored. The
                // literal text "null" is sent as an empty remark, which clears the remark on the
                // server. Any other text is sent unchanged.
                AddRemarkDialog.addRemarkDialog(mContext, "商品消费订单备注", mBean.getRemark(), "取消", new InterfaceBack() {
                    @Override
                    public void onResponse(Object data) {
                        if (!TextUtils.isEmpty(data.toString())) {
                            if ("null".equals(data.toString())) {
                                submitRemark("");
                            } else {
                                submitRemark(data.toString());
                            }
                        }
                    }
                });
            }
        });
    }

    private void submitRemark(final String mark) {
        // The loading dialog is shown only when it is not already visible; both callbacks below
        // dismiss it.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
        RequestParams params = new RequestParams();
        // Posts the order GID, edit type 13 and the new remark to the edit-remark endpoint.
        params.put("Oder_GID", mBean.getGID());
        params.put("EditType", 13);
        params.put("Remark", mark);
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.EDITREMARK, params, new CallBack() {
            @Override
            public void onResponse(BaseRes response) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                ToastUtils.showLong("修改备注成功");
                // The bean changes only after a successful reply, so a failed request leaves the
                // old remark in the bean and on screen.
                mBean.setRemark(mark);
                ReturnMsg msg = new ReturnMsg();
                // Type 2 tells the host that the remark changed and carries the new remark. The
                // dialog stays open, and its remark line is refreshed below.
                msg.setType(2);
                msg.setRemark(mBean.getRemark());
                mBack.onResponse(msg);
                orderRemark.setText(Html.fromHtml("<font color=\"#666666\">备注信息</font>&emsp &emsp " + NullUtils.noNullHandle(mBean.getRemark())));
            }

            @Override
            public void onErrorResponse(Object o) {
                super.onErrorResponse(o);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Set in the cancel flow only when a password is required.
     */
    private PasswordDialog pwdDialog;

    //撤单
    private void undoHyczOrder(final String refundType) {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
        RequestParams params = new RequestParams();
        params.put("GID", mBean.getGID());
        // An empty refund type falls back to the fixed code YLTH; otherwise the type chosen in the
        // cancel dialog is sent unchanged.
        params.put("RefundType", TextUtils.isEmpty(refundType) ? "YLTH" : refundType);

        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.CC_UNDO_ORDER, params, new CallBack() {
            @Override
            public void onResponse(BaseRes response) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                ToastUtils.showLong("撤单成功");
                // A blank remark is replaced with the cancelled label, so the type-1 message sent
                // to the host always carries a remark. An existing remark is kept as it is.
                if (TextUtils.isEmpty(mBean.getRemark())) {
                    mBean.setRemark("已撤单");
                }
                ReturnMsg msg = new ReturnMsg();
                msg.setType(1);
                msg.setRemark(mBean.getRemark());
                mBack.onResponse(msg);
                // A remark edit leaves the dialog open, but a successful cancel closes it after
                // the host is notified.
                dismiss();
            }

            @Override
            public void onErrorResponse(Object o) {
                super.onErrorResponse(o);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Maps the state code to a label: 0 gives the completed label, 1 the cancelled label, and any
     * other value, such as 2 or -1, an empty string.
     */
    private String getState(int value) {
        String state = "";
        switch (value) {
            case 0:
                state = "已完成";
                break;
            case 1:
                state = "已撤单";
                break;
        }
        return state;
    }

    /**
     * Lists the order's goods lines. Each row shows PM_Name, PM_Code, PT_Name, PM_UnitPrice,
     * PM_Number and PlanMoney from one goods bean.
     */
    public static class JcxfDetailAdapter extends RecyclerView.Adapter {
        private final List<GoodsOrderDetailBeanNew.DataBean.DataListBean.GoodsListBean> list = new ArrayList<>();
        private final Activity context;
        private final InterfaceBack back;

        public JcxfDetailAdapter(Activity context, List<GoodsOrderDetailBeanNew.DataBean.DataListBean.GoodsListBean> list, InterfaceBack back) {
            // The entries are copied into the adapter's own list, so later adds or removes on the
            // caller's list do not reach the adapter. A null list makes addAll throw.
            this.list.addAll(list);
            this.context = context;
            this.back = back;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_dhjl_order_child, parent, false);
            // Every row is a Holder built from the same item_dhjl_order_child layout, so the cast
            // in onBindViewHolder cannot fail.
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            GoodsOrderDetailBeanNew.DataBean.DataListBean.GoodsListBean bean = list.get(position);
            Holder myHolder = (Holder) holder;
            myHolder.goodsName.setText(NullUtils.noNullHandle(bean.getPM_Name()).toString());
            myHolder.goodsCode.setText(NullUtils.noNullHandle(bean.getPM_Code()).toString());
            myHolder.goodsType.setText(NullUtils.noNullHandle(bean.getPT_Name()).toString());
            myHolder.goodsScore.setText(NullUtils.noNullHandle(bean.getPM_UnitPrice()).toString());
            myHolder.goodsNumbers.setText(NullUtils.noNullHandle(bean.getPM_Number()).toString());
            myHolder.goodsConsumeScore.setText(NullUtils.noNullHandle(bean.getPlanMoney()).toString());
        }

        @Override
        public int getItemCount() {
            return list == null ? 0 : list.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        class Holder extends RecyclerView.ViewHolder {
            @BindView(R.id.goods_name)
            TextView goodsName;
            @BindView(R.id.goods_code)
            TextView goodsCode;
            @BindView(R.id.goods_type)
            TextView goodsType;
            @BindView(R.id.goods_score)
            TextView goodsScore;
            @BindView(R.id.goods_numbers)
            TextView goodsNumbers;
            @BindView(R.id.goods_consume_score)
            TextView goodsConsumeScore;

            public Holder(View inflate) {
                super(inflate);
                // Binding runs in the constructor, so all six fields are set before
                // onBindViewHolder reads them.
                ButterKnife.bind(this, inflate);
            }
        }
    }
}
