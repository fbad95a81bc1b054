/*
 * Shows one room-table consumption order in a dialog that covers most of the screen. Each show()
 * fetches the order by GID and stores the result in mBean. initView() then renders it: it picks an
 * order-only or a timed-billing layout from TC_MoneyList, fills the text rows, and wires the
 * close, cancel-order and edit-remark buttons. Cancels and remark edits report back through the
 * InterfaceBack given to the constructor. A static loading dialog, created in initView, is shown
 * and dismissed around the requests. Two adapters list the order's goods and its billing periods.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.GoodsOrderReportBean;
import com.weldetix.ysp.bean.ReturnMsg;
import com.weldetix.ysp.bean.RoomListInfoBean;
import com.weldetix.ysp.bean.RoomOrderInfoBean;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.tools.CommonService;
import com.weldetix.ysp.tools.DateTimeUtil;
import com.weldetix.ysp.tools.Decima2KeeplUtil;
import com.weldetix.ysp.tools.NullUtils;
import com.weldetix.ysp.tools.SystemUIUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The context must be an Activity, because onCreate reads its WindowManager to size the window.
 */
public class FtxfOrderDetailDialog extends Dialog {

	/**
	 * Loading dialog shared by all instances. Each initView replaces it, and every request
	 * callback checks it for null before dismissing it.
	 */
	public static Dialog dialog;
    ImageView closeImg;
    private Activity mContext;
    /**
     * Receives "" just before this dialog closes after a cancel or a goods-adapter callback.
     * Receives a ReturnMsg of type 2 after a remark is saved.
     */
    private InterfaceBack mBack;
    // 订单号
    TextView spxfOrderCode;
    // 操作人员
    TextView operator;
    // 操作设备
    TextView device;
    // 订单状态
    TextView orderState;
    // 支付时间
    TextView payTime;
    // 退单
    TextView allReturn;
    // 所属店铺
    TextView orderShop;

    TextView orderMonery;
    TextView orderIntegral;
    TextView orderDisMonery;
    TextView orderPayWay;
    TextView orderYsMonery;
    TextView orderRemark;
    TextView updateRemark;
    /**
     * Goods rows. Its adapter is set in initData's callback, not in initView.
     */
    RecyclerView goodsList;
    /**
     * GID of the order this dialog shows. Every request here, including updateStaff, sends it.
     */
    private String mGid = "";

    /**
     * Billing-period list, filled only in the timed layout.
     */
    RecyclerView rv_table;

    /**
     * Room and goods discount totals, each shown in parentheses after a ￥ sign.
     */
    TextView tv_house_money;
    TextView tv_goods_money;
    //房台信息
    TextView room_name_titel;
    TextView room_rule_titel;
    TextView tv_time_title;
    TextView tv_staff_titel;
    TextView tv_people_titel;

    //会员信息
    TextView member_name_title;
    TextView tv_card_title;
    //点餐
    LinearLayout goods_info;

    /**
     * Sections that initView toggles. ll_diancan shows alone for order-only orders; ll_jishi and
     * ll_room_info show for timed ones.
     */
    LinearLayout ll_room_info;
    LinearLayout ll_diancan;
    LinearLayout ll_jishi;
    private RoomListInfoAdapter roomListInfoAdapter;

    /**
     * Order data of this dialog that initView(), the click handlers and submitRemark all read. A
     * later fetch for this dialog replaces it.
     */
    private RoomOrderInfoBean.DataBean mBean;
    /**
     * Static, so it holds the most recently opened cancel dialog of any instance.
     */
    private static FtxfReturnDialog returnDialog;

    TextView room_dc_open_time;
    TextView room_dc_end_time;
    TextView room_dc_total_time;

    /**
     * Staff heading, visible only in the timed layout.
     */
    TextView ft_detail_staff_title;

    /**
     * Nothing is fetched or inflated here. The request waits for show(), and the views wait for
     * onCreate.
     */
    public FtxfOrderDetailDialog(Activity context, String gid, InterfaceBack back) {
        super(context, R.style.ActionSheetDialogStyleNew);
        this.mContext = context;
        this.mGid = gid;
        this.mBack = back;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ftxf_detail);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // Sizes the window to 80% of the display width and 90% of its height. For example, a
        // 1920x1080 display gives 1536x972 pixels.
        Display display = mContext.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = (int) (display.getWidth() * 0.8);
        lp.height = (int) (display.getHeight() * 0.9);
        getWindow().setAttributes(lp);


        // Views are looked up by hand here, unlike the ButterKnife-bound goods rows. Every field
        // below stays null until onCreate runs.
        spxfOrderCode = findViewById(R.id.spxf_order_code);
        operator = findViewById(R.id.operator);
        device = findViewById(R.id.device);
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
        room_name_titel = findViewById(R.id.room_name_titel);
        tv_people_titel = findViewById(R.id.tv_people_titel);
        room_rule_titel = findViewById(R.id.room_rule_titel);
        tv_time_title = findViewById(R.id.tv_time_title);
        tv_staff_titel = findViewById(R.id.tv_staff_titel);

        member_name_title = findViewById(R.id.member_name_title);
        tv_card_title = findViewById(R.id.tv_card_title);

        goods_info = findViewById(R.id.goods_info);


        ll_room_info = findViewById(R.id.ll_room_info);
        ll_diancan = findViewById(R.id.ll_diancan);
        ll_jishi = findViewById(R.id.ll_jishi);

        room_dc_open_time = findViewById(R.id.room_dc_open_time);
        room_dc_end_time = findViewById(R.id.room_dc_end_time);
        room_dc_total_time = findViewById(R.id.room_dc_total_time);
        tv_house_money = findViewById(R.id.tv_house_money);
        rv_table = findViewById(R.id.rv_table);
        tv_goods_money = findViewById(R.id.tv_goods_money);
        ft_detail_staff_title = findViewById(R.id.ft_detail_staff_title);

    }

    @Override
    public void show() {
        // super.show() must come first: on the first show it runs onCreate, which fills the view
        // fields used below.
        super.show();
        SystemUIUtils.fullScreenImmersive(getWindow().getDecorView());
        // Layout managers are set before initData, so the adapters assigned in its callbacks can
        // lay out their rows.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        goodsList.setLayoutManager(layoutManager);

        LinearLayoutManager tableLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        rv_table.setLayoutManager(tableLayoutManager);

        // Every show() triggers a fresh request and a full re-render, including new listeners and
        // adapters.
        initData();

    }

    private void initData(){
        RequestParams params = new RequestParams();
        params.put("GID", mGid);

        HttpAPI.API();

        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.TABLE_RECORD_INFO, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                // On the first fetch the static field may be null or hold a loading dialog from an
                // earlier render, since initView creates a new one only after this point.
                if (null != dialog && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // initView reads mBean, so it must follow this assignment.
                mBean = res.getData(new TypeToken<RoomOrderInfoBean.DataBean>() {
                }.getType());
                initView();
                if(mBean.getTC_GoodsList()!=null){
                    // Same test as initView: an empty or "[]" TC_MoneyList means no timed billing.
                    // The adapter then hides each row's staff column.
                    boolean isNotTime = TextUtils.isEmpty(mBean.getTC_MoneyList()) || "[]".equals(mBean.getTC_MoneyList());

                    // The adapter copies the goods into its own list. Its callback notifies mBack
                    // with "" and closes this dialog.
                    SpxfDetailAdapter adapter = new SpxfDetailAdapter(mContext,isNotTime, mBean.getTC_GoodsList(), new InterfaceBack() {
                        @Override
                        public void onResponse(Object response) {
                            mBack.onResponse("");
                            FtxfOrderDetailDialog.this.dismiss();
                        }
                    });
                    goodsList.setAdapter(adapter);
                }


            }

            @Override
            public void onErrorResponse(Object code) {
                super.onErrorResponse(code);
                // Unlike the success path, this dismisses without checking isShowing.
                if (null != dialog) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Renders mBean into the views and wires the buttons. It needs the views from onCreate and a
     * non-null mBean. Each call replaces the previous click listeners and the loading dialog.
     */
    private void initView() {
        // Chooses the layout. An empty or "[]" TC_MoneyList shows the ordering section only. Any
        // other value shows the timed and room sections and is parsed as a JSON list of billing
        // periods.
        if(TextUtils.isEmpty(mBean.getTC_MoneyList())||"[]".equals(mBean.getTC_MoneyList())){
            ll_diancan.setVisibility(View.VISIBLE);
            ll_jishi.setVisibility(View.GONE);
            ll_room_info.setVisibility(View.GONE);
            ft_detail_staff_title.setVisibility(View.GONE);

        }else{
            ll_diancan.setVisibility(View.GONE);
            ll_jishi.setVisibility(View.VISIBLE);
            ll_room_info.setVisibility(View.VISIBLE);
            ft_detail_staff_title.setVisibility(View.VISIBLE);
            Type listType = new TypeToken<List<RoomListInfoBean>>() {
            }.getType();
            // Gson decodes the whole string at once, so malformed JSON throws JsonSyntaxException
            // here.
            List<RoomListInfoBean> roomList = new Gson().fromJson(mBean.getTC_MoneyList(), listType);
            roomListInfoAdapter = new RoomListInfoAdapter(roomList);
            // The empty view is shown when the parsed list has no items.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.tip_not_data, null, false);
            roomListInfoAdapter.setEmptyView(view);
            rv_table.setAdapter(roomListInfoAdapter);
        }


        // The goods block is hidden when the goods list is null or empty.
        if(mBean.getTC_GoodsList()!=null&& mBean.getTC_GoodsList().size()>0){
            goods_info.setVisibility(View.VISIBLE);
        }else{
            goods_info.setVisibility(View.GONE);
        }

        // A new loading dialog is created on every render and stored in the static field that the
        // requests use.
        dialog = LoadingDialog.loadingDialog(mContext, 1);
        // Each amount is concatenated with "" so it reaches stringToDecimal as a string.
        tv_house_money.setText("(￥"+Decima2KeeplUtil.stringToDecimal(mBean.getTC_HousesDisMoney()+"")+")");
        tv_goods_money.setText("(￥"+Decima2KeeplUtil.stringToDecimal(mBean.getTC_GoodsDisMoney()+"")+")");

        spxfOrderCode.setText(NullUtils.noNullHandle(mBean.getTC_OrderCode()).toString());
        operator.setText(Html.fromHtml("<font color=\"#666666\">操作人员</font>&emsp " + NullUtils.noNullHandle(mBean.getTC_Creator()).toString()));
        String deviceName = CommonService.getDeviceName(mBean.getTC_Device());
        device.setText(Html.fromHtml("<font color=\"#666666\">操作设备</font>&emsp " + deviceName));
        //7.已撤单
        String stateName = "";
        // Only state key 7 gets the cancelled label. Every other value, including unknown ones, is
        // shown as completed.
        if (mBean.getTC_StateKey() == 7) {
            stateName = "已撤单";
        } else {
            stateName = "已完成";
        }
        orderState.setText(Html.fromHtml("<font color=\"#666666\">订单状态</font>&emsp " + stateName));
        payTime.setText(Html.fromHtml("<font color=\"#666666\">支付时间</font>&emsp " + NullUtils.noNullHandle(mBean.getTC_PayTime()).toString()));
        orderMonery.setText(Html.fromHtml("<font color=\"#666666\">订单金额</font>&emsp <font color=\"#ff0c07\">￥" + Decima2KeeplUtil.doubleTrans(mBean.getTC_Monetary()) + "</font>"));
        orderIntegral.setText(Html.fromHtml("<font color=\"#666666\">获得积分</font>&emsp " + Decima2KeeplUtil.doubleTrans(mBean.getTC_Integral())));
        // The discount detail is appended in parentheses only when it is non-empty.
        orderDisMonery.setText(Html.fromHtml("<font color=\"#666666\">优惠金额</font>&emsp <font color=\"#ff0c07\">￥"+ NullUtils.noNullHandle(Decima2KeeplUtil.doubleTrans(mBean.getTC_DisAmount())) +(TextUtils.isEmpty(mBean.getTC_DisAmountDetail())?"":"("+NullUtils.noNullHandle(mBean.getTC_DisAmountDetail()).toString()+")")+"</font>"));
        orderPayWay.setText(Html.fromHtml("<font color=\"#666666\">支付信息</font>&emsp " + NullUtils.noNullHandle(mBean.getTC_ConsumeWay()).toString()));
        orderYsMonery.setText(Html.fromHtml("<font color=\"#666666\">应收金额</font>&emsp <font color=\"#ff0c07\">￥" + Decima2KeeplUtil.doubleTrans(mBean.getTC_TotalPrice()) + "</font>"));
        orderRemark.setText(Html.fromHtml("<font color=\"#666666\">备注信息</font>&emsp " +(TextUtils.isEmpty(mBean.getTC_Remark())?"-":mBean.getTC_Remark())));
        orderShop.setText(Html.fromHtml("<font color=\"#666666\">所属店铺</font>&emsp " + NullUtils.noNullHandle(mBean.getSM_Name()).toString()));


        //房台信息
        room_name_titel.setText(Html.fromHtml("<font color=\"#666666\">房台名称</font>&emsp "+ NullUtils.noNullHandle(mBean.getTM_Name()).toString()));
        // Both a null and a zero customer count are shown as "-".
        tv_people_titel.setText(Html.fromHtml("<font color=\"#666666\">顾客人数</font>&emsp "+(mBean.getTC_UseNumber()!=null&&mBean.getTC_UseNumber()!=0?mBean.getTC_UseNumber()+"":"-")));
        room_rule_titel.setText(Html.fromHtml("<font color=\"#666666\">计费规则</font>&emsp "+ NullUtils.noNullHandle(mBean.getTR_Name()).toString()));
        // An empty TC_ExpectDuration shows "-". Otherwise it is parsed as an int for
        // minConvertDayHourMin, and non-numeric text throws NumberFormatException.
        tv_time_title.setText(Html.fromHtml("<font color=\"#666666\">定时时长</font>&emsp "+(TextUtils.isEmpty(mBean.getTC_ExpectDuration())?"-": DateTimeUtil.minConvertDayHourMin(Integer.parseInt(mBean.getTC_ExpectDuration())))));

        tv_staff_titel.setText(Html.fromHtml("<font color=\"#666666\">开单员工</font>&emsp "+(TextUtils.isEmpty(mBean.getTC_EMName())?"-":mBean.getTC_EMName())));
        member_name_title.setText(Html.fromHtml("<font color=\"#666666\">会员姓名</font>&emsp "+(TextUtils.isEmpty(mBean.getVIP_Name())?"-":mBean.getVIP_Name())));

        tv_card_title.setText(Html.fromHtml("<font color=\"#666666\">会员卡号</font>&emsp "+(TextUtils.isEmpty(mBean.getVIP_Card())?"-":mBean.getVIP_Card())));


        room_dc_open_time.setText(Html.fromHtml("<font color=\"#666666\">开台时间</font>&emsp "+(TextUtils.isEmpty(mBean.getTC_UpdateTime())?"-":mBean.getTC_UpdateTime())));
        room_dc_end_time.setText(Html.fromHtml("<font color=\"#666666\">结束时间</font>&emsp "+(TextUtils.isEmpty(mBean.getTC_ExpireTime())?"-":mBean.getTC_ExpireTime())));
        // The open duration is always shown as "-", whatever the order holds.
        room_dc_total_time.setText(Html.fromHtml("<font color=\"#666666\">开台时长</font>&emsp -"));



        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        allReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks a second cancel of an order already in state 7.
                if (mBean.getTC_StateKey() == 7) {
                    ToastUtils.showLong("已撤单，不能重复撤单");
                } else {
                    // The cancel dialog gets the order code, payment info, VIP card and GID. When
                    // it reports back, mBack gets "" and this dialog closes.
                    returnDialog = new FtxfReturnDialog(mContext,mBean.getTC_OrderCode(), mBean.getTC_ConsumeWay(),mBean.getVIP_Card(), mGid, new InterfaceBack() {
                        @Override
                        public void onResponse(Object response) {
                            mBack.onResponse("");
                            FtxfOrderDetailDialog.this.dismiss();
                        }
                    });
                    returnDialog.show();
                }
            }
        });

        updateRemark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current remark is passed in as the starting text. On confirm, an empty
                // response changes nothing, the literal text "null" clears the remark, and
                // anything else becomes the new remark.
                AddRemarkDialog.addRemarkDialog(mContext, "房台消费订单备注", mBean.getTC_Remark(), "取消", new InterfaceBack() {
                    @Override
                    public void onResponse(Object response) {
                        if (!TextUtils.isEmpty(response.toString())) {
                            if("null".equals(response.toString())){
                                submitRemark("");
                            }else{
                                submitRemark(response.toString());
                            }

                        }
                    }
                });
            }
        });
    }

    /**
     * Saves the remark for this order with edit type 26 and mirrors it locally on success. If the
     * request fails, mBean and the screen stay unchanged.
     */
    private void submitRemark(String remark) {
        // Shows the loading dialog only when one exists and is not already visible.
        if (null != dialog && !dialog.isShowing()) {
            dialog.show();
        }
        RequestParams params = new RequestParams();
        params.put("Oder_GID", mGid);
        params.put("EditType", 26);
        params.put("Remark", remark);
        HttpAPI.API();
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.EDITREMARK, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                if (null != dialog && dialog.isShowing()) {
                    dialog.dismiss();
                }
                ToastUtils.showLong("修改备注成功");
                // mBean is updated first, so the ReturnMsg and the redrawn remark row read the
                // saved text.
                mBean.setTC_Remark(remark);
                ReturnMsg returnMsg = new ReturnMsg();
                returnMsg.setType(2);
                returnMsg.setRemark(mBean.getTC_Remark());
                // The caller gets a ReturnMsg of type 2 with the new remark, so it can update its
                // own copy of the order.
                mBack.onResponse(returnMsg);
                orderRemark.setText(Html.fromHtml("<font color=\"#666666\">备注信息</font>&emsp " +(TextUtils.isEmpty(mBean.getTC_Remark())?"-":mBean.getTC_Remark())));
            }

            @Override
            public void onErrorResponse(Object code) {
                super.onErrorResponse(code);
                if (null != dialog && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    // 修改提成员工：选中的商品使用新的员工与比例，其余商品沿用原有数据
    private void updateStaff(List<GoodsOrderReportBean.DataBean.DataListBean.ViewGoodsDetailBean> list,
            GoodsOrderReportBean.DataBean.DataListBean.ViewGoodsDetailBean goods, List<String> emGids,
            List<String> proportions, String tcName, String tcgid, InterfaceBack back) {
        // Sends every detail row of the order, not just the edited one. Rows are indexed from 0 in
        // list order.
        RequestParams params = new RequestParams();
        params.put("Order_GID", mGid);
        params.put("Staff_Type", 50);
        for (int i = 0; i < list.size(); i++) {
            params.put("OrderDetails[" + i + "][PM_GID]", list.get(i).getPM_GID());
            params.put("OrderDetails[" + i + "][PM_Name]", list.get(i).getPM_Name());
            params.put("OrderDetails[" + i + "][GOD_GID]", list.get(i).getGID());
            params.put("OrderDetails[" + i + "][PM_IsService]", list.get(i).getPM_IsService());
            // The row whose GID matches goods gets the new emGids and proportions, paired by
            // index. This happens only when both lists are the same size; otherwise that row is
            // sent with no staff keys at all.
            if (list.get(i).getGID().equals(goods.getGID())) {
                if (emGids.size() == proportions.size()) {
                    params.put("OrderDetails[" + i + "][EM_GID]", emGids);
                    params.put("OrderDetails[" + i + "][Proportion]", proportions);
                }
            } else {
                // Other rows resend their stored staff. Comma-separated GIDs and proportions are
                // split into lists, so "a,b" becomes [a, b], and empty text becomes an empty list.
                if (!TextUtils.isEmpty(list.get(i).getGOD_EMGID().toString())) {
                    String[] gids = list.get(i).getGOD_EMGID().toString().split(",");
                    params.put("OrderDetails[" + i + "][EM_GID]", Arrays.asList(gids));
                } else {
                    params.put("OrderDetails[" + i + "][EM_GID]", new ArrayList());
                }
                if (!TextUtils.isEmpty(list.get(i).getGOD_Proportion().toString())) {
                    String[] props = list.get(i).getGOD_Proportion().toString().split(",");
                    params.put("OrderDetails[" + i + "][Proportion]", Arrays.asList(props));
                } else {
                    params.put("OrderDetails[" + i + "][Proportion]", new ArrayList());
                }
            }
        }
        params.put("IsGoods", Boolean.valueOf(false));
        HttpAPI.API();
        String url = HttpAPI.HttpAPIOfficial.EDIT_STAFF;
        // Relies on initView having created the loading dialog before this runs.
        dialog.show();
        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                if (null != dialog && dialog.isShowing()) {
                    dialog.dismiss();
                }
                ToastUtils.showLong("修改提成员工成功");
                // Only the edited goods object is updated locally, with the caller's name and GID
                // strings. Its proportion field is left as it was.
                goods.setGOD_EMName(tcName);
                goods.setGOD_EMGID(tcgid);
                back.onResponse("");
            }

            @Override
            public void onErrorResponse(Object code) {
                super.onErrorResponse(code);
                if (null != dialog && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Static adapter for the order's goods rows. It keeps its own copy of the list, so later
     * changes to the source list do not appear.
     */
    public static class SpxfDetailAdapter extends RecyclerView.Adapter {
        private List<RoomOrderInfoBean.DataBean.TCGoodsListBean> list = new ArrayList<>();
        private Activity context;
        private InterfaceBack back;
        private boolean mIsNotTime;

        public SpxfDetailAdapter(Activity context, boolean isNotTime,List<RoomOrderInfoBean.DataBean.TCGoodsListBean> list, InterfaceBack back) {
            // addAll fails on a null list. initData builds the adapter only when the goods list is
            // non-null.
            this.list.addAll(list);
            this.context = context;
            this.back = back;
            mIsNotTime = isNotTime;
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_room_order_child, parent, false);
            return new SpxfDetailAdapter.Holder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            RoomOrderInfoBean.DataBean.TCGoodsListBean bean = list.get(position);
            Holder h = (Holder) holder;

            //订单商品的名称
            h.goodsName.setText(NullUtils.noNullHandle(bean.getPM_Name() == null ? "" : bean.getPM_Name()).toString());
            //商品型号
            h.goodsCode.setText(NullUtils.noNullHandle(bean.getPM_Modle()).toString());
            //商品的数量
            h.goodsNum.setText(Decima2KeeplUtil.doubleTrans(bean.getPM_Number()));
            //订单商品的价格
            h.goods_price.setText(NullUtils.noNullHandle("￥" + Decima2KeeplUtil.doubleTrans(bean.getPM_OriginalPrice())).toString());
            //折扣
            h.goods_discount.setText(Decima2KeeplUtil.doubleTrans(bean.getPM_Discount()));
            //订单商品的金额
            h.goodsDisMonery.setText(NullUtils.noNullHandle("￥" + Decima2KeeplUtil.doubleTrans(bean.getDiscountPrice())).toString());

            // Staff names are filled for every row but shown only for timed orders. Setting
            // visibility in both branches resets recycled rows.
            h.goodsStaff.setText(NullUtils.noNullHandle(bean.getGOD_EMName()).toString());
            if(mIsNotTime){
                h.goodsStaff.setVisibility(View.GONE);
            }else{
                h.goodsStaff.setVisibility(View.VISIBLE);
            }


        }

        @Override
        public int getItemCount() {
            // The list field is created at construction and never reassigned, so this returns its
            // size.
            return list == null ? 0 : list.size();
        }

        @Override
        public long getItemId(int position) {
            // Item ids are simply row positions.
            return position;
        }

        /**
         * A non-static inner class, so each holder keeps a reference to its adapter.
         */
        class Holder extends RecyclerView.ViewHolder {
            @BindView(R.id.goods_name)
            TextView goodsName;
            @BindView(R.id.goods_code)
            TextView goodsCode;
            @BindView(R.id.goods_price)
            TextView goods_price;
            @BindView(R.id.goods_num)
            TextView goodsNum;
            @BindView(R.id.goods_discount)
            TextView goods_discount;
            @BindView(R.id.goods_dis_monery)
            TextView goodsDisMonery;
            @BindView(R.id.goods_staff)
            TextView goodsStaff;

            public Holder(View itemView) {
                super(itemView);
                // ButterKnife.bind fills the annotated fields from the row view through the
                // matching binding class.
                ButterKnife.bind(this, itemView);
            }
        }

    }

    /**
     * Inner adapter for billing periods, used only in the timed layout. It takes the parsed list
     * directly, with no copy.
     */
    public class RoomListInfoAdapter extends BaseQuickAdapter<RoomListInfoBean, BaseViewHolder> {

        public RoomListInfoAdapter(List<RoomListInfoBean> data) {
            super(R.layout.item_room_detail_js, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, RoomListInfoBean bean) {
            helper.setText(R.id.room_name, bean.getName());
            helper.setText(R.id.room_start_time, bean.getST());
            helper.setText(R.id.room_end_time, bean.getET());
            helper.setText(R.id.room_total_time, bean.getTN());
            // The amount goes through Double.valueOf and doubleTrans, then "" turns the result
            // into text for setText.
            helper.setText(R.id.room_money, Decima2KeeplUtil.doubleTrans(Double.valueOf(bean.getMoney()))+"");

            // Only a state of exactly 1 shows the room_over_time marker. Any other value hides it,
            // which also resets recycled rows.
            if(bean.getState()==1){
                helper.getView(R.id.room_over_time).setVisibility(View.VISIBLE);
            }else {
                helper.getView(R.id.room_over_time).setVisibility(View.GONE);
            }

            // Same rule for NM: only 1 shows the room_is_billing marker.
            if(bean.getNM()==1){
                helper.getView(R.id.room_is_billing).setVisibility(View.VISIBLE);
            }else {
                helper.getView(R.id.room_is_billing).setVisibility(View.GONE);
            }

        }
    }



}
