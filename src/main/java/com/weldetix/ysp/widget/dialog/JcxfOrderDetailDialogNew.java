/*
 * Shows one goods order's details in a dialog sized to 90% of the screen, lists its goods lines,
 * and lets the user cancel the order or edit its remark. The constructor stores the bean and
 * callback. onCreate finds the views and calls initView, which fills the header texts and installs
 * the click handlers. show then attaches a fresh goods adapter. Cancel runs through a reason
 * dialog and, when MyApplication.IS_CANCEL_ORDER is set, a password dialog before posting. Both
 * server calls report success to mBack with a ReturnMsg and update mBean, which this instance's
 * views, adapter and callbacks all read.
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

/**
 * Uses the ActionSheetDialogStyle theme. Every view field stays null until onCreate runs.
 */
public class JcxfOrderDetailDialogNew extends Dialog {

    TextView orderCode, memberInfo, operator, device, orderState, orderCard, orderRemark, allReturn, orderShop, updateRemark, cardNumber;
    ImageView closeImg;
    RecyclerView goodsList;

    private Activity mContext;
    /**
     * Receives a ReturnMsg of type 2 after a remark edit and type 1 after a cancel. It receives an
     * empty string when the adapter's callback fires.
     */
    private InterfaceBack mBack;
    /**
     * Per instance: the bean that this dialog's views, adapter and request callbacks read.
     */
    private GoodsOrderDetailBeanNew.DataBean.DataListBean mBean;
    /**
     * Created anew on each cancel that needs a password; undoHyczOrder runs only once it calls
     * back.
     */
    private PasswordDialog pwdDialog;
    /**
     * Static, so one loading dialog is shared by all instances. Each initView replaces it with one
     * built on that dialog's activity.
     */
    public static Dialog dialog;

    /**
     * The bean must be non-null: initView and show dereference it without checks.
     */
    public JcxfOrderDetailDialogNew(Activity mContext, GoodsOrderDetailBeanNew.DataBean.DataListBean bean, InterfaceBack mBack) {
        super(mContext, R.style.ActionSheetDialogStyle);
        this.mContext = mContext;
        mBean = bean;
        this.mBack = mBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_jcxf_detail_new);
        setCancelable(true); // 点击屏幕空白处，能否关闭dialog
        setCanceledOnTouchOutside(true); // 点击外部空白处，能否关闭dialog
        // The window is sized to 90% of the display in each direction, with the cast truncating.
        // For example, a 1280x800 display gives a window of 1152x720.
        Display d = mContext.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = (int) (d.getWidth() * 0.9);
        p.height = (int) (d.getHeight() * 0.9);
        getWindow().setAttributes(p);
        //默认隐藏软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        orderCode = findViewById(R.id.order_code);
        memberInfo = findViewById(R.id.member_info);
        operator = findViewById(R.id.operator);
        device = findViewById(R.id.device);
        orderState = findViewById(R.id.order_state);
        orderCard = findViewById(R.id.order_card);
        goodsList = findViewById(R.id.goods_list);
        orderRemark = findViewById(R.id.order_remark);
        closeImg = findViewById(R.id.iv_close);
        allReturn = findViewById(R.id.all_return);
        orderShop = findViewById(R.id.order_shop);
        updateRemark = findViewById(R.id.update_remark);
        cardNumber = findViewById(R.id.goods_card);
        // Runs only after all findViewById calls, because initView sets text and listeners on
        // those views.
        initView();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Any Enter event other than key-up is consumed here after hiding the keyboard, so it
        // never reaches the focused view. Key-up and all other keys go to the normal dispatch.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() != KeyEvent.ACTION_UP) {
            //先隐藏键盘
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The focus check matters because getCurrentFocus can be null, and getWindowToken
            // would then fail.
            if (imm.isActive() && getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    @Override
    public void show() {
        // super.show runs first because on the first show it triggers onCreate, which assigns
        // goodsList before it is configured below.
        super.show();
        //设置全屏展示
        SystemUIUtils.fullScreenImmersive(getWindow().getDecorView());
        //******************************************设置子商品detail列表******************************************
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        goodsList.setLayoutManager(layoutManager);
        // A new adapter is built on every show from the bean's current goods list. Its callback
        // forwards an empty string to mBack and closes this dialog.
        JcxfDetailAdapter adapter = new JcxfDetailAdapter(mContext, mBean.getGoodsList(), new InterfaceBack() {
            @Override
            public void onResponse(Object response) {
                mBack.onResponse("");
                dismiss();
            }
        });
        goodsList.setAdapter(adapter);
    }

    private void initView() {
        // Each dialog instance overwrites the shared static loading dialog here.
        dialog = LoadingDialog.loadingDialog(mContext, 1);
        orderCode.setText(NullUtils.noNullHandle(mBean.getOrderNo()).toString());
        // Each header line is a grey label followed by the bean value, rendered through
        // Html.fromHtml.
        memberInfo.setText(Html.fromHtml("<font color=\"#666666\">" + "会员姓名:" + "</font>" + NullUtils.noNullHandle(mBean.getVIP_Name())));
        cardNumber.setText(Html.fromHtml("<font color=\"#666666\">" + "会员卡号:" + "</font>" + " " + NullUtils.noNullHandle(mBean.getVIP_Card())));
        operator.setText(Html.fromHtml("<font color=\"#666666\">" + "操作员:" + "</font>" + " " + NullUtils.noNullHandle(mBean.getCreator())));
        String deviceName = CommonService.getDeviceName(mBean.getDevice());//根据设备编号获取设备名称
        device.setText(Html.fromHtml("<font color=\"#666666\">" + "操作设备:" + "</font>" + " " + deviceName));
        // getState maps 0 and 1 to text, and any other state value shows an empty status.
        orderState.setText(Html.fromHtml("<font color=\"#666666\">" + "订单状态:" + "</font>" + " " + NullUtils.noNullHandle(getState(mBean.getStateValue())).toString()));
        orderCard.setText(Html.fromHtml("<font color=\"#666666\">" + "下单时间:" + "</font>" + " " + NullUtils.noNullHandle(mBean.getOrderTime()).toString()));
        orderRemark.setText(Html.fromHtml("<font color=\"#666666\">" + "备注信息:" + "</font>" + " " + NullUtils.noNullHandle(mBean.getRemark()).toString()));
        orderShop.setText(Html.fromHtml("<font color=\"#666666\">" + "消费门店:" + "</font>" + " " + NullUtils.noNullHandle(mBean.getSM_Name()).toString()));
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        allReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //撤单确认框
                CcReturnDialogNew.CcReturnDialogNew(mContext, "撤单", NullUtils.noNullHandle(mBean.getOrderNo()).toString(), 1, new InterfaceBack() {
                    @Override
                    public void onResponse(Object response) {
                        if (response != null) {
                            String refundType = (String) response;
                            //判断是否需要密码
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
                // The remark editor opens prefilled with the bean's current remark.
                AddRemarkDialog.addRemarkDialog(mContext, "商品消费订单备注", mBean.getRemark(), "取消", new InterfaceBack() {
                    @Override
                    public void onResponse(Object response) {
                        // An empty reply closes the editor without a request. The literal text
                        // "null" is submitted as an empty remark, which clears it on the server.
                        if (TextUtils.isEmpty(response.toString())) {
                            //备注为空点确定时只关闭弹窗
                        } else {
                            //有备注内容--修改备注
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

    private void submitRemark(final String remark) {
        // The loading dialog is shown only if it is not already visible, so overlapping requests
        // do not show it twice.
        if (dialog != null && !dialog.isShowing()) dialog.show();
        RequestParams params = new RequestParams();
        params.put("Oder_GID", mBean.getGID());
        params.put("EditType", 13);//写死13：商品备注编辑
        params.put("Remark", remark);//修改的备注内容
        HttpAPI.API();
        // The remark is posted against the order's GID with a fixed edit type.
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.EDITREMARK, params, new CallBack() {
            @Override
            public void onResponse(BaseRes response) {
                // On success the remark is stored in mBean before the ReturnMsg is built. This
                // means the callback and the redrawn remark line both carry the new text.
                if (dialog != null && dialog.isShowing()) dialog.dismiss();
                ToastUtils.showLong("修改备注成功");
                mBean.setRemark(remark);
                ReturnMsg msg = new ReturnMsg();
                msg.setType(2);//类型（type=2:修改备注,type=1:撤单）
                msg.setRemark(mBean.getRemark());
                mBack.onResponse(msg);
                orderRemark.setText(Html.fromHtml("<font color=\"#666666\">" + "备注信息" + "</font>" + "&emsp &emsp " + NullUtils.noNullHandle(mBean.getRemark())));
            }

            @Override
            public void onErrorResponse(Object error) {
                super.onErrorResponse(error);
                // On error only the loading dialog is closed, after the base CallBack handling.
                // mBean and the views keep their old remark.
                if (dialog != null && dialog.isShowing()) dialog.dismiss();
            }
        });
    }

    /**
     * 撤单
     *
     * @param refundType 撤单原因
     */
    private void undoHyczOrder(String refundType) {
        // Uses the same shared loading dialog guard as submitRemark.
        if (dialog != null && !dialog.isShowing()) dialog.show();
        RequestParams params = new RequestParams();
        params.put("GID", mBean.getGID());//订单编号
        // An empty or null refund type falls back to "YLTH".
        params.put("RefundType", TextUtils.isEmpty(refundType)?"YLTH":refundType);//退货类型：营利退货 YLTH=
        HttpAPI.API();
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.CC_UNDO_ORDER, params, new CallBack() {

            @Override
            public void onResponse(BaseRes response) {
                if (dialog != null && dialog.isShowing()) dialog.dismiss();
                ToastUtils.showLong("撤单成功");
                // An existing remark is kept and reported unchanged. Only an empty one is replaced
                // with the cancelled marker text.
                if (TextUtils.isEmpty(mBean.getRemark())) mBean.setRemark("已撤单");
                ReturnMsg msg = new ReturnMsg();
                msg.setType(1);//类型（type=2:修改备注,type=1:撤单）
                msg.setRemark(mBean.getRemark());
                mBack.onResponse(msg);
                // The dialog closes only after mBack has received the type-1 message.
                dismiss();
            }

            @Override
            public void onErrorResponse(Object error) {
                super.onErrorResponse(error);
                if (dialog != null && dialog.isShowing()) dialog.dismiss();
            }
        });
    }

    /**
     * 状态（0=已完成,1=已撤单）
     */
    private String getState(int stateValue) {
        // Unknown state values return an empty string rather than null.
        switch (stateValue) {
            case 0:
                return "已完成";
            case 1:
                return "已撤单";
            default:
                return "";
        }
    }

    //   *******************************销售单子商品列表adapter**************************************************
    public static class JcxfDetailAdapter extends RecyclerView.Adapter {
        /**
         * The adapter keeps its own list. addAll copies the element references, so later changes
         * to the bean's list object do not appear here.
         */
        private List<GoodsOrderDetailBeanNew.DataBean.DataListBean.GoodsListBean> list = new ArrayList<>();
        private Activity context;
        private InterfaceBack back;

        public JcxfDetailAdapter(Activity context, List<GoodsOrderDetailBeanNew.DataBean.DataListBean.GoodsListBean> list, InterfaceBack back) {
            this.list.addAll(list);
            this.context = context;
            this.back = back;
        }

        /**
         * A non-static inner class; ButterKnife.bind fills the annotated fields through the
         * matching _ViewBinding class.
         */
        class Holder extends RecyclerView.ViewHolder {
            //商品明细
            @BindView(R.id.goods_name)
            TextView goodsName;//商品名称
            @BindView(R.id.goods_code)
            TextView goodsCode;//商品码
            @BindView(R.id.goods_original_price)
            TextView goodsOriginalPrice;//原价
            @BindView(R.id.goods_num)
            TextView goodsNum;//数量
            @BindView(R.id.goods_remain_numbers)
            TextView goodsRemainNumbers;//剩余次数
            @BindView(R.id.goods_rule)
            TextView goodsRule;//消费规则
            @BindView(R.id.due_time)
            TextView dueTime;//截至时间（为空则为永久有效）
            @BindView(R.id.goods_staff)
            TextView goodsStaff;//提成员工

            public Holder(View view) {
                super(view);
                // Binding throws if any annotated id is missing from the row layout.
                ButterKnife.bind(this, view);
            }
        }

        @Override
        public int getItemCount() {
            // The list field is initialised at declaration, so the null branch only matters if it
            // is reassigned.
            return list == null ? 0 : list.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false, so the RecyclerView itself adds the row to the parent.
            View view = LayoutInflater.from(context).inflate(R.layout.item_jcxf_order_child_new, parent, false);
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The price column shows the unit price, then the original price, each prefixed with ￥
            // and separated by "/".
            GoodsOrderDetailBeanNew.DataBean.DataListBean.GoodsListBean bean = list.get(position);
            ((Holder) holder).goodsName.setText(NullUtils.noNullHandle(bean.getPM_Name()).toString());
            ((Holder) holder).goodsCode.setText(NullUtils.noNullHandle(bean.getPM_Code()).toString());
            ((Holder) holder).goodsOriginalPrice.setText( NullUtils.noNullHandle("￥" + bean.getPM_UnitPrice()).toString() + "/" + NullUtils.noNullHandle("￥" + bean.getPM_OriginalPrice()).toString());
            ((Holder) holder).goodsNum.setText(NullUtils.noNullHandle(bean.getPM_Number()).toString());
            // A missing or empty staff name is shown as "-".
            if (TextUtils.isEmpty(bean.getEMName())) {
                ((Holder) holder).goodsStaff.setText("-");
            } else {
                ((Holder) holder).goodsStaff.setText(NullUtils.noNullHandle(bean.getEMName()).toString());
            }
            ((Holder) holder).goodsRemainNumbers.setText(NullUtils.noNullHandle(bean.getRemainNum()).toString());
            ((Holder) holder).goodsRule.setText(NullUtils.noNullHandle(bean.getRuleName()).toString());
            // An empty end time is shown as permanently valid; otherwise the raw end-time text is
            // displayed.
            if (TextUtils.isEmpty(NullUtils.noNullHandle(bean.getEndTime()).toString())) {
                ((Holder) holder).dueTime.setText("永久有效");
            } else {
                ((Holder) holder).dueTime.setText(NullUtils.noNullHandle(bean.getEndTime()).toString());
            }
        }

        @Override
        public long getItemId(int position) {
            // Item ids are just adapter positions, so an id follows the row slot rather than a
            // particular goods line.
            return position;
        }
    }
}
