/*
 * Loads one chess-and-card room order by its id and order type and shows its details in a dialog
 * sized to 80% of the display width and 90% of its height. The constructor stores the id, type and
 * callback and creates a loading dialog. Android runs onCreate during the first show(), which
 * binds the views and then calls initData; its success callback stores the parsed order in a
 * static bean and calls initView to fill four lists (table fee segments, coaches, pauses, goods)
 * and the labelled header fields. The order id, bean and loading dialog are static, so every
 * instance and the static updateStaff share whichever values were stored last. Remark and staff
 * edits post to their own endpoints and report back through InterfaceBack callbacks.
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
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.ChessOrderInfoBean;
import com.weldetix.ysp.bean.CoachDetailBean;
import com.weldetix.ysp.bean.GoodsOrderReportBean;
import com.weldetix.ysp.bean.ReturnMsg;
import com.weldetix.ysp.bean.RoomListInfoBean;
import com.weldetix.ysp.bean.RoomPauseTimeBean;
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
 * Read-only order detail dialog; it handles its own clicks to switch between the table-fee tab and
 * the pause-record tab.
 */
public class ChessCardOrderDetailDialogNew extends Dialog implements View.OnClickListener {
    /**
     * Loading dialog is static and is replaced by each new instance; submitRemark, updateStaff and
     * the initData callbacks all show or dismiss this shared reference.
     */
    public static Dialog dialog;
    private Activity mContext;
    TextView spxfOrderCode;
    TextView operator;
    TextView device;
    TextView orderState;
    TextView payTime;
    RecyclerView rv_goods;
    RecyclerView rv_table;
    RecyclerView rv_coach;
    RecyclerView rv_time_stop;
    TextView orderMonery;
    TextView orderIntegral;
    TextView orderDisMonery;
    TextView orderPayWay;
    TextView orderYsMonery;
    TextView orderRemark;
    ImageView closeImg;
    TextView orderShop;
    TextView room_name_titel;
    TextView room_rule_titel;
    TextView tv_time_title; //定时时长
    TextView tv_staff_titel; //开单员工
    TextView member_name_title; //会员姓名
    TextView tv_card_title; //会员卡号
    TextView tv_house_money;
    TextView tv_goods_money; //商品优惠
    TextView tv_coach_money;
    TextView ft_detail_staff_title;
    LinearLayout llRoomConsume;
    LinearLayout llStopRecord;
    LinearLayout llRoomContent; //台费内容
    LinearLayout llStopContent; //暂停内容
    LinearLayout llCoachInfo; //教练内容
    View lineRoom; //台费下面的线条
    View lineStop; //暂停下面的线条
    private ChessCardDetailAdapter spxfDetailAdapter;
    private RoomListInfoAdapter roomListInfoAdapter;
    private CoachListInfoAdapter coachListInfoAdapter;
    private ChessStopListInfoAdapter chessStopListInfoAdapter;
    /**
     * Sent as OrderType with the id in initData to select which kind of order record the server
     * returns.
     */
    private String type = "";

    /**
     * Static, although the constructor writes it through this; every request, including the static
     * updateStaff, uses the id from the instance constructed last.
     */
    private static String mGid = "";

    /**
     * Receives a ReturnMsg of type 2 carrying the new remark after submitRemark succeeds.
     */
    private InterfaceBack mBack;
    /**
     * Static order data; stays null until the initData response arrives, and initView and
     * submitRemark both read and modify it.
     */
    private static ChessOrderInfoBean.DataBean mBean;


    /**
     * The loading dialog is created here but not shown; initData only dismisses it, while
     * submitRemark and updateStaff show it before posting.
     */
    public ChessCardOrderDetailDialogNew(@NonNull Activity context, String gid, String type, InterfaceBack back) {
        super(context, R.style.ActionSheetDialogStyleNew);
        this.mContext = context;
        this.mGid = gid;
        this.type = type;
        this.mBack = back;
        dialog = LoadingDialog.loadingDialog(mContext, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before any findViewById call below, otherwise each lookup
        // returns null.
        setContentView(R.layout.dialog_ftxf_detail_new);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // Window size comes from the activity's display; on a 1920x1080 display the int casts give
        // a width of 1536 and a height of 972 pixels.
        Display display = mContext.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = (int) (display.getWidth() * 0.8);
        layoutParams.height = (int) (display.getHeight() * 0.9);
        getWindow().setAttributes(layoutParams);
        spxfOrderCode = findViewById(R.id.spxf_order_code);
        operator = findViewById(R.id.operator);
        device = findViewById(R.id.device);
        orderState = findViewById(R.id.order_state);
        payTime = findViewById(R.id.pay_time);
        rv_goods = findViewById(R.id.rv_goods);
        orderMonery = findViewById(R.id.order_monery);
        orderIntegral = findViewById(R.id.order_integral);
        orderDisMonery = findViewById(R.id.order_dis_monery);
        orderPayWay = findViewById(R.id.order_pay_way);
        orderYsMonery = findViewById(R.id.order_ys_monery);
        orderRemark = findViewById(R.id.order_remark);
        closeImg = findViewById(R.id.iv_close);
        orderShop = findViewById(R.id.order_shop);
        room_name_titel = findViewById(R.id.room_name_titel);
        room_rule_titel = findViewById(R.id.room_rule_titel);
        tv_time_title = findViewById(R.id.tv_time_title);
        tv_staff_titel = findViewById(R.id.tv_staff_titel);
        member_name_title = findViewById(R.id.member_name_title);
        tv_card_title = findViewById(R.id.tv_card_title);
        tv_house_money = findViewById(R.id.tv_house_money);
        rv_table = findViewById(R.id.rv_table);
        rv_coach = findViewById(R.id.rv_coach);
        rv_time_stop = findViewById(R.id.rv_time_stop);
        tv_goods_money = findViewById(R.id.tv_goods_money);
        tv_coach_money = findViewById(R.id.tv_coach_money);
        llRoomConsume = findViewById(R.id.ll_room_consume);
        llStopRecord = findViewById(R.id.ll_stop_record);
        llRoomContent = findViewById(R.id.ll_room_content);
        llStopContent = findViewById(R.id.ll_stop_content);
        llCoachInfo = findViewById(R.id.ll_coach_info);
        lineRoom = findViewById(R.id.line_room);
        lineStop = findViewById(R.id.line_stop);
        ft_detail_staff_title = findViewById(R.id.ft_detail_staff_title);
        // Runs last because its response callback calls initView, which writes to every view bound
        // above.
        initData();
    }

    @Override
    public void show() {
        // super.show() triggers onCreate on the first display, so the RecyclerViews are already
        // bound when their layout managers are set below; each later show() call replaces the
        // managers and listeners again.
        super.show();
        // Immersive mode is applied after the window is shown, when the decor view is attached.
        SystemUIUtils.fullScreenImmersive(getWindow().getDecorView());
        rv_goods.setLayoutManager(new LinearLayoutManager(mContext,
                RecyclerView.VERTICAL, false));
        rv_table.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        rv_coach.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        rv_time_stop.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // Both tab headers route to this dialog's onClick, which decides by view id.
        llRoomConsume.setOnClickListener(this);
        llStopRecord.setOnClickListener(this);
    }

    /**
     * Called only from the initData success callback, so it works from the freshly parsed mBean;
     * it assumes the response data parsed into a non-null bean.
     */
    private void initView() {
        // The staff column title is shown only when the table-fee list holds at least one entry;
        // an empty string and the JSON text "[]" both count as empty.
        if (!TextUtils.isEmpty(mBean.getTC_MoneyList()) && !"[]".equals(mBean.getTC_MoneyList())) {
            ft_detail_staff_title.setVisibility(View.VISIBLE);
        } else {
            ft_detail_staff_title.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mBean.getTC_MoneyList()) && !TextUtils.equals(mBean.getTC_MoneyList(), "[]")) {
            // The fee list arrives as a JSON string, so Gson parses it; the anonymous TypeToken
            // keeps the generic List<RoomListInfoBean> type that erasure would otherwise lose.
            Type type = new TypeToken<List<RoomListInfoBean>>() {

            }.getType();
            List<RoomListInfoBean> beans = new Gson().fromJson(mBean.getTC_MoneyList(), type);
            roomListInfoAdapter = new RoomListInfoAdapter(beans);
            // With data present the empty view is switched off; the else branch binds an empty
            // list and shows the tip_not_data layout instead.
            roomListInfoAdapter.isUseEmpty(false);
        } else {
            roomListInfoAdapter = new RoomListInfoAdapter(new ArrayList<>());
            roomListInfoAdapter.isUseEmpty(true);
            roomListInfoAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.tip_not_data, null, false));
        }
        rv_table.setAdapter(roomListInfoAdapter);

        // Coach section appears only for TT_Type 2 or 0, otherwise it is hidden and rv_coach gets
        // no adapter; a non-empty TT_Type must be integer text because Integer.parseInt is applied
        // to it.
        if (!TextUtils.isEmpty(mBean.getTT_Type()) && (Integer.parseInt(mBean.getTT_Type()) == 2 || Integer.parseInt(mBean.getTT_Type()) == 0)) {
            llCoachInfo.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(mBean.getTC_CoachList()) && !TextUtils.equals(mBean.getTC_CoachList(), "[]")) {
                Type type = new TypeToken<List<CoachDetailBean>>() {

                }.getType();
                List<CoachDetailBean> beans = new Gson().fromJson(mBean.getTC_CoachList(), type);
                coachListInfoAdapter = new CoachListInfoAdapter(beans);
                coachListInfoAdapter.isUseEmpty(false);
            } else {
                coachListInfoAdapter = new CoachListInfoAdapter(new ArrayList<>());
                coachListInfoAdapter.isUseEmpty(true);
                coachListInfoAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.tip_not_data, null, false));
            }
            rv_coach.setAdapter(coachListInfoAdapter);
        } else {
            llCoachInfo.setVisibility(View.GONE);
        }

        // Pause records follow the same rule as the fee list: a JSON string parsed with Gson, and
        // an empty value or "[]" produces the empty tip view.
        if (!TextUtils.isEmpty(mBean.getTC_PauseTime()) && !TextUtils.equals(mBean.getTC_PauseTime(), "[]")) {
            Type type = new TypeToken<List<RoomPauseTimeBean>>() {

            }.getType();
            List<RoomPauseTimeBean> beans = new Gson().fromJson(mBean.getTC_PauseTime(), type);
            chessStopListInfoAdapter = new ChessStopListInfoAdapter(beans);
            chessStopListInfoAdapter.isUseEmpty(false);
        } else {
            chessStopListInfoAdapter = new ChessStopListInfoAdapter(new ArrayList<>());
            chessStopListInfoAdapter.isUseEmpty(true);
            chessStopListInfoAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.tip_not_data, null, false));
        }
        rv_time_stop.setAdapter(chessStopListInfoAdapter);

        // isNotTime is true when the order has no table-fee segments; for example, TC_MoneyList
        // equal to "[]" makes it true and the goods adapter then hides each row's staff column.
        boolean isNotTime = false;
        if (!TextUtils.isEmpty(mBean.getTC_MoneyList()) && !"[]".equals(mBean.getTC_MoneyList())) {
            isNotTime = false;
        } else {
            isNotTime = true;
        }
        // Goods already arrive as a typed list on the bean, so there is no Gson step; either null
        // or an empty list gives the empty tip view.
        if (mBean.getTC_GoodsList() != null && !mBean.getTC_GoodsList().isEmpty()) {

            spxfDetailAdapter = new ChessCardDetailAdapter(mBean.getTC_GoodsList(), isNotTime);
            spxfDetailAdapter.isUseEmpty(false);
        } else {
            spxfDetailAdapter = new ChessCardDetailAdapter(new ArrayList<>(), isNotTime);
            spxfDetailAdapter.isUseEmpty(true);
            spxfDetailAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.tip_not_data, null, false));
        }
        rv_goods.setAdapter(spxfDetailAdapter);


        // Appending "" turns each discount or coach value into text before Decima2KeeplUtil
        // formats it; the result is wrapped as (￥amount) beside its section title.
        tv_house_money.setText("(￥" + Decima2KeeplUtil.stringToDecimal(String.valueOf(mBean.getTC_HousesDisMoney()) + "") + ")");
        tv_goods_money.setText("(￥" + Decima2KeeplUtil.stringToDecimal(mBean.getTC_GoodsDisMoney() + "") + ")");
        tv_coach_money.setText("(￥" + Decima2KeeplUtil.stringToDecimal(mBean.getTC_CoachMoney() + "") + ")");
        spxfOrderCode.setText(NullUtils.noNullHandle(mBean.getTC_OrderCode()).toString());
        // Each header row renders through Html.fromHtml as a grey #666666 label, an em-space
        // entity, and then the value.
        operator.setText(Html.fromHtml("<font color=\"#666666\">操作人员:</font>&emsp " + NullUtils.noNullHandle(mBean.getTC_Creator())));
        String deviceName = CommonService.getDeviceName(mBean.getDevice());
        device.setText(Html.fromHtml("<font color=\"#666666\">操作设备:</font>&emsp " + deviceName));
        String state = "";
        // State keys map as "7" revoked, "2" completed, "90" waiting to open, "91" table open and
        // "4" awaiting settlement; any other key leaves the label with no value after it.
        if (TextUtils.equals(mBean.getTC_StateKey(), "7")) {
            state = "已撤单";
        } else if (TextUtils.equals(mBean.getTC_StateKey(), "2")) {
            state = "已完成";
        } else if (TextUtils.equals(mBean.getTC_StateKey(), "90")) {

            state = "待开台";
        } else if (TextUtils.equals(mBean.getTC_StateKey(), "91")) {
            state = "开台中";
        } else if (TextUtils.equals(mBean.getTC_StateKey(), "4")) {
            state = "待结算";
        }
        orderState.setText(Html.fromHtml("<font color=\"#666666\">订单状态:</font>&emsp " + state));
        payTime.setText(Html.fromHtml("<font color=\"#666666\">支付时间:</font>&emsp " + NullUtils.noNullHandle(mBean.getTC_PayTime())));
        orderMonery.setText(Html.fromHtml("<font color=\"#666666\">订单金额:</font>&emsp <font color=\"#666666\">￥" + Decima2KeeplUtil.doubleTrans(mBean.getTC_Monetary()) + "</font>"));
        orderIntegral.setText(Html.fromHtml("<font color=\"#666666\">获得积分:</font>&emsp " + Decima2KeeplUtil.doubleTrans(mBean.getTC_Integral())));
        // The discount detail is appended in parentheses only when it is non-empty, for example
        // ￥5(detail text).
        orderDisMonery.setText(Html.fromHtml("<font color=\"#666666\">优惠金额:</font>&emsp <font color=\"#666666\">￥" + NullUtils.noNullHandle(Decima2KeeplUtil.doubleTrans(mBean.getTC_DisAmount())) + (!TextUtils.isEmpty(mBean.getTC_DisAmountDetail()) ? "(" + NullUtils.noNullHandle(mBean.getTC_DisAmountDetail()) + ")" : "") + "</font>"));
        orderPayWay.setText(Html.fromHtml("<font color=\"#666666\">支付信息:</font>&emsp " + NullUtils.noNullHandle(mBean.getTC_ConsumeWay())));
        orderYsMonery.setText(Html.fromHtml("<font color=\"#666666\">应收金额:</font>&emsp <font color=\"#666666\">￥" + Decima2KeeplUtil.doubleTrans(mBean.getTC_TotalPrice()) + "</font>"));
        orderRemark.setText(Html.fromHtml("<font color=\"#666666\">备注信息:</font>&emsp " + (TextUtils.isEmpty(mBean.getTC_Remark()) ? "-" : mBean.getTC_Remark())));
        orderShop.setText(Html.fromHtml("<font color=\"#666666\">消费门店:</font>&emsp " + NullUtils.noNullHandle(mBean.getSM_Name())));
        room_name_titel.setText(Html.fromHtml("<font color=\"#666666\">桌台名称:</font>&emsp " + NullUtils.noNullHandle(mBean.getTM_Name())));
        //计费规则
        room_rule_titel.setText(Html.fromHtml("<font color=\"#666666\">计费规则:</font>&emsp " + NullUtils.noNullHandle(mBean.getTR_Name())));
        // Expected duration is minute text converted by minConvertDayHourMin for display; an empty
        // value shows "-", and a non-empty value must be integer text for parseInt.
        tv_time_title.setText(Html.fromHtml("<font color=\"#666666\">定时时长:</font>&emsp " + (TextUtils.isEmpty(mBean.getTC_ExpectDuration()) ? "-" :
                DateTimeUtil.minConvertDayHourMin(Integer.valueOf(Integer.parseInt(mBean.getTC_ExpectDuration()))))
        ));
        tv_staff_titel.setText(Html.fromHtml("<font color=\"#666666\">开单员工:</font>&emsp " + (TextUtils.isEmpty(mBean.getTC_EMName()) ? "-" : mBean.getTC_EMName())));
        member_name_title.setText(Html.fromHtml("<font color=\"#666666\">会员姓名:</font>&emsp " + (TextUtils.isEmpty(mBean.getVIP_Name()) ? "-" : mBean.getVIP_Name())));
        tv_card_title.setText(Html.fromHtml("<font color=\"#666666\">会员卡号:</font>&emsp " + (!TextUtils.isEmpty(mBean.getVIP_Card()) ? mBean.getVIP_Card() : "-")));

        // The close icon gets its listener only here, after the order data has loaded, so it does
        // nothing while the request is still pending.
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Inner, non-static adapter so rows can read this dialog's context for tip colours; it binds
     * one row for each table-fee segment.
     */
    public class RoomListInfoAdapter extends BaseQuickAdapter<RoomListInfoBean, BaseViewHolder> {
        public RoomListInfoAdapter(@Nullable List<RoomListInfoBean> data) {
            super(R.layout.item_chess_card_detail_js, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, RoomListInfoBean item) {
            helper.setText(R.id.room_name, item.getName());
            helper.setText(R.id.room_start_time, item.getST());
            helper.setText(R.id.room_end_time, item.getET());
            helper.setText(R.id.room_total_time, item.getSTN());
            // The segment amount is boxed through Double.valueOf before being formatted for the
            // row.
            helper.setText(R.id.room_money, Decima2KeeplUtil.doubleTrans(Double.valueOf(item.getMoney())));

            // Segment state picks the tip: 3 marks a table change and 2 added time, both in the
            // selected colour, while 1 marks overtime in red; state 0 and any other value hide the
            // tip. Each branch sets visibility explicitly because recycled rows keep the previous
            // row's tip.
            if (item.getState() == 3) {
                //换台
                helper.getView(R.id.tv_table_tips).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_table_tips, "换台");
                helper.setTextColor(R.id.tv_table_tips, ContextCompat.getColor(ChessCardOrderDetailDialogNew.this.getContext(), R.color.background_selected));
            } else if (item.getState() == 2) {
                helper.getView(R.id.tv_table_tips).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_table_tips, "加时");
                helper.setTextColor(R.id.tv_table_tips, ContextCompat.getColor(ChessCardOrderDetailDialogNew.this.getContext(), R.color.background_selected));
            } else if (item.getState() == 1) {
                helper.getView(R.id.tv_table_tips).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_table_tips, "超时");
                helper.setTextColor(R.id.tv_table_tips, ContextCompat.getColor(ChessCardOrderDetailDialogNew.this.getContext(), R.color.red_botton));
            } else if (item.getState() == 0) {
                // With state 0, PS values 0 and 1 both clear and hide the tip.
                if (item.getPS() == 0) {
                    helper.getView(R.id.tv_table_tips).setVisibility(View.GONE);
                    helper.setText(R.id.tv_table_tips, "");
                } else if (item.getPS() == 1) {
                    helper.getView(R.id.tv_table_tips).setVisibility(View.GONE);
                    helper.setText(R.id.tv_table_tips, "");
                }
            } else {
                helper.getView(R.id.tv_table_tips).setVisibility(View.GONE);
                helper.setText(R.id.tv_table_tips, "");
            }
        }
    }

    /**
     * Binds one row for each coach: name, discounted total, duration, start time and end time; the
     * two numeric values are converted to text by convertDoubleToString.
     */
    public class CoachListInfoAdapter extends BaseQuickAdapter<CoachDetailBean, BaseViewHolder> {
        public CoachListInfoAdapter(@Nullable List<CoachDetailBean> data) {
            super(R.layout.item_coach_detail_js, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, CoachDetailBean item) {
            helper.setText(R.id.tv_coach_name, item.getCM_Name());
            helper.setText(R.id.tv_coach_total_price, Decima2KeeplUtil.convertDoubleToString(item.getTC_DiscountMoney()));
            helper.setText(R.id.tv_coach_duration, Decima2KeeplUtil.convertDoubleToString(item.getTC_Duration()));
            helper.setText(R.id.tv_coach_start_time, item.getTC_StartTime());
            helper.setText(R.id.tv_coach_end_time, item.getTC_EndTime());
        }
    }

    /**
     * Binds one row for each pause: start and end time, the operator who paused, the operator who
     * resumed, and the duration text.
     */
    public class ChessStopListInfoAdapter extends BaseQuickAdapter<RoomPauseTimeBean, BaseViewHolder> {
        public ChessStopListInfoAdapter(@Nullable List<RoomPauseTimeBean> data) {
            super(R.layout.item_room_stop_detail_js, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, RoomPauseTimeBean item) {
            helper.setText(R.id.room_start_time, item.getST());
            helper.setText(R.id.room_end_time, item.getET());
            helper.setText(R.id.room_stop_operator, item.getSUName());
            helper.setText(R.id.room_resume_operator, item.getEUName());
            helper.setText(R.id.room_duration, item.getSTime());
        }
    }

    /**
     * Tab switch shows one content block and hides the other; the inactive underline is INVISIBLE
     * rather than GONE, so it keeps its space and the header does not shift.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ll_room_consume) {
            llRoomContent.setVisibility(View.VISIBLE);
            llStopContent.setVisibility(View.GONE);
            lineRoom.setVisibility(View.VISIBLE);
            lineStop.setVisibility(View.INVISIBLE);
        } else if (view.getId() == R.id.ll_stop_record) {
            llRoomContent.setVisibility(View.GONE);
            llStopContent.setVisibility(View.VISIBLE);
            lineRoom.setVisibility(View.INVISIBLE);
            lineStop.setVisibility(View.VISIBLE);
        }
    }

    private void submitRemark(String mark) {
        // The loading dialog is shown only if it is not already showing, so repeated calls do not
        // stack it.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }

        RequestParams params = new RequestParams();
        // The server expects the key exactly as spelled here, and EditType 26 selects the remark
        // edit.
        params.put("Oder_GID", mGid);
        params.put("EditType", 26);
        params.put("Remark", mark);
        // HttpAPI.API() is called before each endpoint constant is read, the same way in all three
        // requests.
        HttpAPI.API();
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.EDITREMARK, params, new CallBack() {
            @Override
            public void onResponse(BaseRes response) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                ToastUtils.showLong("修改备注成功");
                // On success the static bean is updated first, so the callback message and the
                // redrawn label below both read the saved remark.
                mBean.setTC_Remark(mark);
                ReturnMsg msg = new ReturnMsg();
                msg.setType(2);
                msg.setRemark(mBean.getTC_Remark());
                // The caller is told through a ReturnMsg of type 2 with the new remark, then the
                // label is redrawn with the same "-" fallback that initView uses.
                mBack.onResponse(msg);

                orderRemark.setText(Html.fromHtml("<font color=\"#666666\">备注信息:</font>&emsp " + (TextUtils.isEmpty(mBean.getTC_Remark()) ? "-" : mBean.getTC_Remark())));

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
     * Static because it reads only static state. It resends the staff split for every goods line
     * as indexed form keys such as OrderDetails[0][EM_GID]. The line whose GID matches item gets
     * the new staff ids and proportions, but only when both lists have the same length; otherwise
     * that line carries no EM_GID or Proportion keys. Other lines resend their current values.
     */
    private static void updateStaff(List<GoodsOrderReportBean.DataBean.DataListBean.ViewGoodsDetailBean> goods, GoodsOrderReportBean.DataBean.DataListBean.ViewGoodsDetailBean item, List<String> staffGids, List<String> staffProportions, String tcName, String tcGid, InterfaceBack back) {
        RequestParams params = new RequestParams();
        params.put("Order_GID", mGid);
        params.put("Staff_Type", 50);
        for (int i = 0; i < goods.size(); i++) {
            params.put("OrderDetails" + "[" + i + "]" + "[PM_GID]", goods.get(i).getPM_GID());
            params.put("OrderDetails" + "[" + i + "]" + "[PM_Name]", goods.get(i).getPM_Name());

            params.put("OrderDetails" + "[" + i + "]" + "[GOD_GID]", goods.get(i).getGID());
            params.put("OrderDetails" + "[" + i + "]" + "[PM_IsService]", goods.get(i).getPM_IsService());
            //剩余的不修改
            if (goods.get(i).getGID().equals(item.getGID())) {
                if (staffGids.size() == staffProportions.size()) {
                    params.put("OrderDetails" + "[" + i + "]" + "[EM_GID]", staffGids);
                    params.put("OrderDetails" + "[" + i + "]" + "[Proportion]", staffProportions);
                }
            } else {
                // Existing comma-separated staff ids are split into a list, so "a,b" becomes
                // ["a","b"]; an empty value sends an empty list. Both fields must be non-null
                // because toString is called on them.
                if (!TextUtils.isEmpty(goods.get(i).getGOD_EMGID().toString())) {
                    String[] staff = goods.get(i).getGOD_EMGID().toString().split(",");
                    List<String> mList = Arrays.asList(staff);
                    params.put("OrderDetails" + "[" + i + "]" + "[EM_GID]", mList);
                } else {
                    List<String> emGids = new ArrayList<>();
                    params.put("OrderDetails" + "[" + i + "]" + "[EM_GID]", emGids);
                }

                if (!TextUtils.isEmpty(goods.get(i).getGOD_Proportion().toString())) {
                    String[] staff = goods.get(i).getGOD_Proportion().toString().split(",");
                    List<String> mList = Arrays.asList(staff);
                    params.put("OrderDetails" + "[" + i + "]" + "[Proportion]", mList);
                } else {
                    List<String> Proportions = new ArrayList<>();
                    params.put("OrderDetails" + "[" + i + "]" + "[Proportion]", Proportions);
                }
            }
        }
        // IsGoods false and Staff_Type 50 go with the edit-staff endpoint for this order kind.
        params.put("IsGoods", false);

        HttpAPI.API();
        String url = HttpAPI.HttpAPIOfficial.EDIT_STAFF;
        // Shown without a null check, so a dialog instance must already have been constructed to
        // set the static loading dialog.
        dialog.show();
        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes response) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                ToastUtils.showLong("修改提成员工成功");
                // After the server accepts the change the edited item is updated locally with the
                // new staff name and ids, and back is called with an empty string so the caller
                // can refresh.
                item.setGOD_EMName(tcName);
                item.setGOD_EMGID(tcGid);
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
     * Posts the order id and type; a success response is parsed into the detail bean and drives
     * initView, while a failure only dismisses the loading dialog and leaves the views empty.
     */
    private void initData() {
        RequestParams params = new RequestParams();
        params.put("GID", mGid);
        params.put("OrderType", type);
        HttpAPI.API();
        String url = HttpAPI.HttpAPIOfficial.CHESS_RECORD_INFO;
        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes response) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // The anonymous TypeToken lets BaseRes.getData build a ChessOrderInfoBean.DataBean
                // from the response data.
                mBean = response.getData(new TypeToken<ChessOrderInfoBean.DataBean>() {
                }.getType());
                initView();
            }

            @Override
            public void onErrorResponse(Object error) {
                super.onErrorResponse(error);
                // No null check here: the constructor assigned the loading dialog before onCreate
                // could start this request.
                dialog.dismiss();
            }
        });
    }

    /**
     * Static goods adapter; mIsNotTime is fixed at construction and controls whether each row
     * shows its commission staff.
     */
    public static class ChessCardDetailAdapter extends BaseQuickAdapter<ChessOrderInfoBean.DataBean.TCGoodsListBean, BaseViewHolder> {
        private boolean mIsNotTime = false;

        public ChessCardDetailAdapter(@Nullable List<ChessOrderInfoBean.DataBean.TCGoodsListBean> data, boolean isNotTime) {
            super(R.layout.item_room_order_child, data);
            mIsNotTime = isNotTime;
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, ChessOrderInfoBean.DataBean.TCGoodsListBean item) {
            // A null name is replaced with "" before noNullHandle, so the row shows an empty name.
            helper.setText(R.id.goods_name, NullUtils.noNullHandle(item.getPM_Name() == null ? "" : item.getPM_Name()).toString());
            helper.setText(R.id.goods_code, NullUtils.noNullHandle(item.getPM_Code()).toString());
            helper.setText(R.id.goods_num, Decima2KeeplUtil.doubleTrans(item.getPM_Number()));
            // The ￥ sign is added before noNullHandle, so the price field is never null when it
            // reaches the text view.
            helper.setText(R.id.goods_price, NullUtils.noNullHandle("￥" + Decima2KeeplUtil.doubleTrans(item.getPM_OriginalPrice())).toString());
            helper.setText(R.id.goods_discount, Decima2KeeplUtil.doubleTrans(item.getPM_Discount()));
            helper.setText(R.id.goods_dis_monery, NullUtils.noNullHandle("￥" + Decima2KeeplUtil.doubleTrans(item.getPlanMoney())).toString());
            helper.setText(R.id.goods_staff, NullUtils.noNullHandle(item.getGOD_EMName()).toString());
            // Staff is shown only for orders that have table-fee segments, as decided by isNotTime
            // in initView.
            helper.setVisible(R.id.goods_staff, !mIsNotTime);
        }
    }


}
