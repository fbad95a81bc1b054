/*
 * Shows one return order in a dialog sized to 80% of the screen width and 90% of its height. The
 * constructor only stores the order, callback and activity. onCreate looks up the header views,
 * registers the grid's children with saveViews and then runs initView, which fills the labelled
 * text rows from mBean, creates the shared loading dialog and, when the order has an OP_GID,
 * queries the linked glasses order. show() makes the window immersive and attaches a fresh
 * goods-line adapter. submitRemark and updateStaff post edits to the server, toggle the shared
 * static loading dialog and report success through a callback.
 */
package com.weldetix.ysp.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.GlassesInfo;
import com.weldetix.ysp.bean.GoodsOrderDetailBeanNew;
import com.weldetix.ysp.bean.GoodsOrderReportBean;
import com.weldetix.ysp.bean.ReturnMsg;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.tools.CommonService;
import com.weldetix.ysp.tools.CommonUtils;
import com.weldetix.ysp.tools.NoDoubleClickListener;
import com.weldetix.ysp.tools.NullUtils;
import com.weldetix.ysp.tools.SystemUIUtils;
import com.weldetix.ysp.widget.views.AutoGridLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GoodsOrderDetailReturnDialog extends Dialog {

    private final Activity mContext;
    /**
     * Receives "" when the goods adapter calls back, and a ReturnMsg of type 2 carrying the new
     * remark after submitRemark succeeds.
     */
    private final InterfaceBack mBack;
    /**
     * The order of this dialog, which its views, requests and updateStaff read.
     */
    private GoodsOrderDetailBeanNew.DataBean.DataListBean mBean;
    private static SpxfReturnDialog returnDialog;

    /**
     * Stays null until loadGlassesData gets a non-null result, and is then passed to
     * GuanLianOrderDetailDialog when the linked-order row is clicked.
     */
    private GlassesInfo.DataBean mGlassBean;

    /**
     * Only stores its arguments; no view exists until onCreate runs on the first show().
     */
    public GoodsOrderDetailReturnDialog(Activity context, GoodsOrderDetailBeanNew.DataBean.DataListBean bean, InterfaceBack back) {
        super(context, R.style.ActionSheetDialogStyle);
        mContext = context;
        mBean = bean;
        mBack = back;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_goods_return_detail);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // The window size is a fraction of the default display, truncated by the int cast; a
        // 1920×1080 display gives 1536 wide and 972 high.
        Display d = mContext.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = (int) (d.getWidth() * 0.8);
        p.height = (int) (d.getHeight() * 0.9);
        getWindow().setAttributes(p);
        // Keeps the soft keyboard hidden whenever the dialog window gets focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        spxfOrderCode = findViewById(R.id.spxf_order_code);
        member_card = findViewById(R.id.member_card);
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
        orderShop = findViewById(R.id.order_shop);
        guanlian_order = findViewById(R.id.guanlian_order);

        glayout = findViewById(R.id.glayout);

        title_1 = findViewById(R.id.title_1);
        title_2 = findViewById(R.id.title_2);
        title_3 = findViewById(R.id.title_3);
        title_4 = findViewById(R.id.title_4);
        title_5 = findViewById(R.id.title_5);
        title_6 = findViewById(R.id.title_6);
        title_7 = findViewById(R.id.title_7);
        title_8 = findViewById(R.id.title_8);
        title_9 = findViewById(R.id.title_9);
        title_10 = findViewById(R.id.title_10);

        value_1 = findViewById(R.id.value_1);
        value_2 = findViewById(R.id.value_2);
        value_3 = findViewById(R.id.value_3);
        value_4 = findViewById(R.id.value_4);
        value_5 = findViewById(R.id.value_5);
        value_6 = findViewById(R.id.value_6);
        value_7 = findViewById(R.id.value_7);
        value_8 = findViewById(R.id.value_8);
        value_9 = findViewById(R.id.value_9);
        value_10 = findViewById(R.id.value_10);

        // Runs after all grid children are found and before initView, so the grid has its views
        // registered before the first hideView or showView call on guanlian_order.
        glayout.saveViews();

        // initView reads every field assigned above, so it must come last in onCreate.
        initView();
    }

    @Override
    public void show() {
        // super.show() comes first because, on a dialog's first show, it is Dialog.show that
        // triggers onCreate; goodsList is still null before that.
        super.show();
        SystemUIUtils.fullScreenImmersive(getWindow().getDecorView());


        LinearLayoutManager llm = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        goodsList.setLayoutManager(llm);

        // A new adapter is built on every show() call. It copies mBean.getGoodsList(), which must
        // not be null. If the adapter invokes its callback, mBack gets "" and this dialog closes.
        GoodsReturnDetailAdapter goodsAdapter = new GoodsReturnDetailAdapter(mContext, mBean.getGoodsList(), new InterfaceBack() {
            @Override
            public void onResponse(Object response) {
                mBack.onResponse("");
                GoodsOrderDetailReturnDialog.this.dismiss();
            }
        });
        goodsList.setAdapter(goodsAdapter);
    }

    TextView spxfOrderCode;
    TextView member_card;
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
    TextView orderShop;
    TextView guanlian_order;

    AutoGridLayout glayout;

    TextView title_1;
    TextView title_2;
    TextView title_3;
    TextView title_4;
    TextView title_5;
    TextView title_6;
    TextView title_7;
    TextView title_8;
    TextView title_9;
    TextView title_10;

    TextView value_1;
    TextView value_2;
    TextView value_3;
    TextView value_4;
    TextView value_5;
    TextView value_6;
    TextView value_7;
    TextView value_8;
    TextView value_9;
    TextView value_10;

    /**
     * Static, so every instance of this dialog shares one loading dialog. initView reassigns it on
     * each create, and submitRemark, updateStaff and loadGlassesData's error path all read it.
     */
    public static Dialog dialog;

    private void initView() {
        // With no OP_GID the linked-order row is hidden at once. Otherwise it stays as laid out
        // until loadGlassesData's response shows or hides it.
        if (TextUtils.isEmpty(mBean.getOP_GID())) {
            glayout.hideView(guanlian_order);
        } else {
            loadGlassesData(mBean.getOP_GID());
        }

        // Assigned right after the glasses request is started; that request's error callback
        // dismisses this dialog without a null check.
        dialog = LoadingDialog.loadingDialog(mContext, 1);

        // Each row below is a grey (#666666) label followed by the order value, rendered through
        // Html.fromHtml.
        spxfOrderCode.setText(NullUtils.noNullHandle(mBean.getOrderNo()).toString());
        member_card.setText(Html.fromHtml("<font color=\"#666666\">会员卡号:</font> " + NullUtils.noNullHandle(mBean.getVIP_Card()).toString()));
        memberInfo.setText(Html.fromHtml("<font color=\"#666666\">会员姓名:</font> " + NullUtils.noNullHandle(mBean.getVIP_Name()).toString()));
        operator.setText(Html.fromHtml("<font color=\"#666666\">操作员:</font> " + NullUtils.noNullHandle(mBean.getCreator()).toString()));
        String deviceName = CommonService.getDeviceName(mBean.getDevice());
        device.setText(Html.fromHtml("<font color=\"#666666\">操作设备:</font> " + deviceName));
        orderTime.setText(Html.fromHtml("<font color=\"#666666\">退货时间:</font> " + NullUtils.noNullHandle(mBean.getOrderTime()).toString()));
        orderState.setText(Html.fromHtml("<font color=\"#666666\">订单状态:</font> " + NullUtils.noNullHandle(mBean.getStateName()).toString()));
        payTime.setText(Html.fromHtml("<font color=\"#666666\">支付时间:</font> " + NullUtils.noNullHandle(mBean.getPayTime()).toString()));
        // The amount goes through String.format without noNullHandle, so a null RO_Monetary
        // renders as the text null, in red.
        orderMonery.setText(Html.fromHtml("<font color=\"#666666\">退货金额:</font> " +
                String.format("<font color=\"#FF0000\">￥%s</font>", mBean.getRO_Monetary())));
        orderIntegral.setText(Html.fromHtml("<font color=\"#666666\">获得积分:</font> " + NullUtils.noNullHandle(mBean.getCO_Integral()).toString()));

        // The discount detail is added in parentheses only when it is non-empty: amount 5 with
        // detail "vip" reads "￥5(vip)", and with an empty detail just "￥5".
        orderDisMonery.setText(Html.fromHtml("<font color=\"#666666\">优惠金额:</font> ￥" + NullUtils.noNullHandle(mBean.getCO_DisAmount()).toString() +
                (TextUtils.isEmpty(mBean.getCO_DisAmountDetail()) ? "" : ("(" + NullUtils.noNullHandle(mBean.getCO_DisAmountDetail()).toString()) + ")")));

        orderPayWay.setText(Html.fromHtml("<font color=\"#666666\">支付信息:</font> " + NullUtils.noNullHandle(mBean.getPayName()).toString()));
        orderYsMonery.setText(Html.fromHtml("<font color=\"#666666\">应收金额:</font> ￥" + NullUtils.noNullHandle(mBean.getCO_TotalPrice()).toString()));
        orderRemark.setText(Html.fromHtml("<font color=\"#666666\">备注信息:</font> " + NullUtils.noNullHandle(mBean.getRemark()).toString()));

        orderShop.setText(Html.fromHtml("<font color=\"#666666\">消费门店:</font> " + NullUtils.noNullHandle(mBean.getSM_Name()).toString()));
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsOrderDetailReturnDialog.this.dismiss();
            }
        });


        // Opens the linked glasses order with whatever mGlassBean holds at click time.
        guanlian_order.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                new GuanLianOrderDetailDialog(mContext, mGlassBean).show();
            }
        });


    }

    /**
     * Renders each returned goods line of the order as one item_goods_return_detail row. The list
     * is copied into the adapter's own ArrayList, so later changes to the caller's list do not add
     * or remove rows, though the line objects themselves are shared.
     */
    public static class GoodsReturnDetailAdapter extends RecyclerView.Adapter {
        private final List<GoodsOrderDetailBeanNew.DataBean.DataListBean.GoodsListBean> list = new ArrayList<>();
        private final Activity context;
        private final InterfaceBack back;

        public GoodsReturnDetailAdapter(Activity context, List<GoodsOrderDetailBeanNew.DataBean.DataListBean.GoodsListBean> list, InterfaceBack back) {
            // addAll throws NullPointerException when the given list is null, so callers must pass
            // an empty list rather than null.
            this.list.addAll(list);
            this.context = context;
            this.back = back;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_goods_return_detail, parent, false);
            return new GoodsReturnDetailAdapter.Holder(view);
        }

        class Holder extends RecyclerView.ViewHolder {

            @BindView(R.id.goods_name)
            TextView goodsName;
            @BindView(R.id.goods_code)
            TextView goodsCode;
            @BindView(R.id.goods_specification)
            TextView goodsSpecification;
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
            @BindView(R.id.goods_price)
            TextView goodsPrice;

            public Holder(@NonNull View itemView) {
                super(itemView);
                // ButterKnife.bind fills the @BindView fields through Holder_ViewBinding; the
                // returned Unbinder is not kept, so these bindings are never cleared.
                ButterKnife.bind(this, itemView);
            }
        }

        @Override
        public long getItemId(int position) {
            // The item id is just the row position, so it carries no identity of the goods line.
            return position;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            GoodsOrderDetailBeanNew.DataBean.DataListBean.GoodsListBean bean = list.get(position);
            Holder viewHolder = (Holder) holder;
            // A null name is turned into "" before noNullHandle is applied.
            viewHolder.goodsName.setText(NullUtils.noNullHandle(bean.getPM_Name() == null ? "" : bean.getPM_Name()).toString());
            // Colors are set again on each bind, so a recycled holder always ends up with the same
            // title and grey text colors.
            viewHolder.goodsName.setTextColor(context.getResources().getColor(R.color.title_color));
            viewHolder.goodsCode.setTextColor(context.getResources().getColor(R.color.text66));
            viewHolder.goodsNum.setTextColor(context.getResources().getColor(R.color.text66));
            viewHolder.goodsSpecification.setTextColor(context.getResources().getColor(R.color.text66));
            viewHolder.goodsMonery.setTextColor(context.getResources().getColor(R.color.text66));
            viewHolder.goodsCount.setTextColor(context.getResources().getColor(R.color.text66));
            viewHolder.goodsDisMonery.setTextColor(context.getResources().getColor(R.color.text66));
            viewHolder.goodsStaff.setTextColor(context.getResources().getColor(R.color.text66));
            // The goodsStaff view shows the line's return money.
            viewHolder.goodsStaff.setText(NullUtils.noNullHandle(bean.getReturnMoney()).toString());

            viewHolder.goodsCode.setText(NullUtils.noNullHandle(bean.getPM_Code()).toString());
            viewHolder.goodsNum.setText(NullUtils.noNullHandle(bean.getPM_Number()).toString());
            viewHolder.goodsSpecification.setText(NullUtils.noNullHandle(bean.getPM_Modle()).toString());
            // Product computed with CommonUtils.multiply, as for goodsCount.
            // PM_OriginalPrice and PM_Number must be non-null.
            viewHolder.goodsMonery.setText(NullUtils.noNullHandle("￥" + CommonUtils.multiply(bean.getPM_OriginalPrice().doubleValue(), bean.getPM_Number().doubleValue())).toString());
            // Line total at the selling price: unit price 12.5 and number 2 give 25. PM_UnitPrice
            // must also be non-null here, or doubleValue() throws.
            viewHolder.goodsCount.setText(NullUtils.noNullHandle("￥" + CommonUtils.multiply(bean.getPM_UnitPrice().doubleValue(), bean.getPM_Number().doubleValue())).toString());
            // Discount is (original − unit) × number.
            viewHolder.goodsDisMonery.setText(NullUtils.noNullHandle("￥" + CommonUtils.multiply(CommonUtils.del(bean.getPM_OriginalPrice().doubleValue(), bean.getPM_UnitPrice().doubleValue()), bean.getPM_Number().doubleValue())).toString());
            // Shows unit price then original price, e.g. "￥12.5/￥15".
            viewHolder.goodsPrice.setText(String.format("￥%s/￥%s", NullUtils.noNullHandle(bean.getPM_UnitPrice()), NullUtils.noNullHandle(bean.getPM_OriginalPrice())));
        }

        @Override
        public int getItemCount() {
            return list == null ? 0 : list.size();
        }
    }

    /**
     * Posts a remark edit for this order with EditType 1. On success it updates mBean, notifies
     * mBack and rewrites the remark row. On failure only the loading dialog is closed, so mBean
     * and the view keep the old remark.
     */
    private void submitRemark(final String remarkStr) {
        // Skipped when initView has not yet created the loading dialog, or when it is already
        // showing.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
        RequestParams params = new RequestParams();
        params.put("Oder_GID", mBean.getGID());
        params.put("EditType", 1);
        params.put("Remark", remarkStr);
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.EDITREMARK, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                ToastUtils.showLong("修改备注成功");
                // mBean is updated before the message is built, because msg.setRemark reads the
                // remark back from mBean.
                mBean.setRemark(remarkStr);
                ReturnMsg msg = new ReturnMsg();
                msg.setType(2);
                msg.setRemark(mBean.getRemark());
                mBack.onResponse(msg);
                orderRemark.setText(Html.fromHtml("<font color=\"#666666\">备注信息</font>&emsp &emsp " + NullUtils.noNullHandle(mBean.getRemark()).toString()));
            }

            @Override
            public void onErrorResponse(Object msg) {
                super.onErrorResponse(msg);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }


    /**
     * Sends the staff assignment for every detail line of the order, keyed by index i, so the
     * server receives lines in dataList order. Reads the GID from this dialog's mBean and shows the
     * static loading dialog, so initView must have run first or dialog is null at the show() call
     * below.
     */
    private void updateStaff(List<GoodsOrderReportBean.DataBean.DataListBean.ViewGoodsDetailBean> dataList, GoodsOrderReportBean.DataBean.DataListBean.ViewGoodsDetailBean goodsBean, List<String> staffGidList, List<String> proportionList, String tcName, String emGID, InterfaceBack back) {
        // Every line of dataList is sent, not just the edited one, under OrderDetails[i] keys with
        // i from 0, so each request carries the full staff assignment of the order.
        RequestParams params = new RequestParams();
        params.put("Order_GID", mBean.getGID());
        params.put("Staff_Type", 50);

        for (int i = 0; i < dataList.size(); i++) {
            params.put("OrderDetails[" + i + "][PM_GID]", dataList.get(i).getPM_GID());
            params.put("OrderDetails[" + i + "][PM_Name]", dataList.get(i).getPM_Name());
            params.put("OrderDetails[" + i + "][GOD_GID]", dataList.get(i).getGID());
            params.put("OrderDetails[" + i + "][PM_IsService]", dataList.get(i).getPM_IsService());

            // Only the edited line takes the new staffGidList and proportionList. When their sizes
            // differ, this line is sent with no EM_GID or Proportion at all.
            if (dataList.get(i).getGID().equals(goodsBean.getGID())) {
                if (staffGidList.size() == proportionList.size()) {
                    params.put("OrderDetails[" + i + "][EM_GID]", staffGidList);
                    params.put("OrderDetails[" + i + "][Proportion]", proportionList);
                }
            } else {
                // Other lines resend their stored comma-separated staff GIDs as a list, so "a,b"
                // becomes ["a","b"]. A null or empty value sends an empty list.
                if (!TextUtils.isEmpty(dataList.get(i).getGOD_EMGID())) {
                    String[] emTempString = dataList.get(i).getGOD_EMGID().split(",");
                    params.put("OrderDetails[" + i + "][EM_GID]", Arrays.asList(emTempString));
                } else {
                    params.put("OrderDetails[" + i + "][EM_GID]", new ArrayList<>());
                }

                // Proportions are split the same way and are not checked against the staff list's
                // length for these lines.
                if (!TextUtils.isEmpty(dataList.get(i).getGOD_Proportion())) {
                    String[] pTempString = dataList.get(i).getGOD_Proportion().split(",");
                    params.put("OrderDetails[" + i + "][Proportion]", Arrays.asList(pTempString));
                } else {
                    params.put("OrderDetails[" + i + "][Proportion]", new ArrayList<>());
                }
            }

        }

        params.put("IsGoods", Boolean.valueOf(false));

        String url = HttpAPI.HttpAPIOfficial.EDIT_STAFF;
        dialog.show();
        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                ToastUtils.showLong("修改提成员工成功");
                // Only after success is the edited line's local bean changed to the new staff name
                // and GID string; on failure it keeps its old values.
                goodsBean.setGOD_EMName(tcName);
                goodsBean.setGOD_EMGID(emGID);

                back.onResponse("");
            }

            @Override
            public void onErrorResponse(Object msg) {
                super.onErrorResponse(msg);

                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Queries the glasses order by GID and decides whether the linked-order row is visible. Gson
     * parses the response data into GlassesInfo.DataBean through the TypeToken's captured type. A
     * non-null result is stored in mGlassBean and shows the row with its OP_OrderNO; a null result
     * hides the row.
     */
    private void loadGlassesData(String glassesGid) {
        RequestParams params = new RequestParams();
        params.put("GID", glassesGid);
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.QUERY_GLASSES_INFO, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                GlassesInfo.DataBean bean = res.getData(new TypeToken<GlassesInfo.DataBean>() {
                }.getType());
                if (bean != null) {
                    mGlassBean = bean;
                    glayout.showView(guanlian_order);
                    guanlian_order.setText(Html.fromHtml("<font color=\"#666666\">关联配镜</font>&emsp &emsp " + NullUtils.noNullHandle(bean.getOP_OrderNO()).toString()));
                } else {
                    glayout.hideView(guanlian_order);
                }
            }

            @Override
            public void onErrorResponse(Object msg) {
                super.onErrorResponse(msg);
                // On failure the shared loading dialog is dismissed and the linked row hidden,
                // leaving mGlassBean unchanged.
                dialog.dismiss();
                glayout.hideView(guanlian_order);
            }
        });
    }

}
