/*
 * Loads one table order from the server by its GID and shows it in a dialog: order header fields,
 * table-time rows, coach rows, pause records and goods rows with their commission staff. The
 * constructor stores the GID and callback and builds a loading dialog. The first show() runs
 * onCreate, which sizes the window, binds every view and calls initData; show() then gives each
 * list a layout manager and wires the two tab headers. When the response arrives, initData stores
 * the order in the static mBean and calls initView, which builds the adapters and fills the text.
 * mGid, mBean and the loading dialog are static, so submitRemark and updateStaff read whatever the
 * latest instance stored.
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
 * Dialog that implements its own click listener for the two tab headers, room consumption and
 * pause records. It reaches the server through AsyncHttpUtils callbacks.
 */
public class FtxfOrderDetailDialogNew extends Dialog implements View.OnClickListener {

    private static FtxfReturnDialog returnDialog;
    private Activity mContext;
    /**
     * Loading indicator shared across the class because it is static. Each constructor call
     * replaces it, and initData, submitRemark and updateStaff all dismiss it in their callbacks.
     */
    public static Dialog dialog;

    private RoomListInfoAdapter roomListInfoAdapter;

    TextView ft_detail_staff_title;
    TextView tv_staff_titel;
    TextView spxfOrderCode, operator, device, orderState,
            payTime, orderMonery, orderIntegral, orderDisMonery, orderPayWay,
            orderYsMonery, orderRemark, orderShop;

    TextView room_name_titel, room_rule_titel, tv_time_title, member_name_title, tv_card_title, tv_house_money,
            tv_goods_money, tv_coach_money;
    ImageView closeImg;
    View lineRoom, lineStop;
    LinearLayout llCoachInfo, llRoomContent, llStopContent;
    RecyclerView rv_goods, rv_table, rv_coach, rv_time_stop;
    LinearLayout llStopRecord, llRoomConsume;

    /**
     * Receives a ReturnMsg after a remark is saved, so the caller can update its own copy of the
     * order.
     */
    private InterfaceBack mBack;
    /**
     * Order GID sent by initData, submitRemark and updateStaff. It is static, so a newer dialog
     * instance overwrites it for all of them.
     */
    private static String mGid = "";
    /**
     * Parsed order from the detail request. It is null until the initData response arrives, so
     * initView and submitRemark must only run after that.
     */
    private static ChessOrderInfoBean.DataBean mBean;

    private SpxfDetailAdapter spxfDetailAdapter;

    private CoachListInfoAdapter coachListInfoAdapter;
    private ChessStopListInfoAdapter chessStopListInfoAdapter;

    /**
     * Stores the target order and callback and builds the loading dialog. No request is sent here;
     * the fetch starts from onCreate on the first show().
     */
    public FtxfOrderDetailDialogNew(@NonNull Activity context, String gid, InterfaceBack back) {
        super(context, R.style.ActionSheetDialogStyleNew);
        mContext = context;
        mGid = gid;
        mBack = back;
        dialog = LoadingDialog.loadingDialog(context, 1);
    }

    /**
     * Dialog.show() calls onCreate on first display, so every view field is bound before show()
     * goes on to set layout managers. initData is called last so the views exist before its
     * response can run initView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ftxf_detail_new);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // The window takes 80% of the display width and 90% of its height. For example, a
        // 1920×1080 display gives a 1536×972 dialog, with each value truncated by the int cast.
        Display defaultDisplay = mContext.getWindowManager().getDefaultDisplay();
        android.view.WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = (int) (defaultDisplay.getWidth() * 0.8);
        layoutParams.height = (int) (defaultDisplay.getHeight() * 0.9);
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
        // The request is sent only once the content view and all fields are bound, because the
        // response handler fills them in through initView.
        initData();
    }

    /**
     * Runs super.show() first so the views from onCreate exist. Immersive mode hides the system
     * bars over the dialog.
     */
    @Override
    public void show() {
        super.show();
        SystemUIUtils.fullScreenImmersive(getWindow().getDecorView());
        // All four lists scroll vertically. Their adapters are attached later in initView, after
        // the order data arrives.
        rv_goods.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rv_table.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rv_coach.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rv_time_stop.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Both tab headers go to onClick in this class, which swaps the visible section.
        llRoomConsume.setOnClickListener(this);
        llStopRecord.setOnClickListener(this);
    }

    /**
     * Builds one adapter per list from the order in mBean and writes every header field. It
     * expects mBean to be non-null, which initData ensures by calling it only from the success
     * callback.
     */
    private void initView() {

        // An empty string and the literal "[]" both count as no money rows. The same test drives
        // isNotTime below, which hides the staff column in the goods list.
        if (TextUtils.isEmpty(mBean.getTC_MoneyList()) || "[]".equals(mBean.getTC_MoneyList())) {
            ft_detail_staff_title.setVisibility(View.GONE);
        } else {
            ft_detail_staff_title.setVisibility(View.VISIBLE);
        }

        // Only state "2" uses the server's per-period money list. Every other state gets a single
        // row built from the order itself.
        if (TextUtils.equals(mBean.getTC_StateKey(), "2")) {
            if (TextUtils.isEmpty(mBean.getTC_MoneyList()) || TextUtils.equals(mBean.getTC_MoneyList(), "[]")) {
                // If a finished order has no money rows, the list shows the tip_not_data empty
                // view instead of an empty area.
                roomListInfoAdapter = new RoomListInfoAdapter(new ArrayList<>());
                roomListInfoAdapter.isUseEmpty(true);
                roomListInfoAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.tip_not_data, null, false));
            } else {
                Type listType = new TypeToken<List<RoomListInfoBean>>() {
                }.getType();
                // TC_MoneyList holds a JSON array as text; Gson turns it into RoomListInfoBean
                // rows using the TypeToken above.
                List<RoomListInfoBean> mlist = new Gson().fromJson(mBean.getTC_MoneyList(), listType);
                roomListInfoAdapter = new RoomListInfoAdapter(mlist);
                roomListInfoAdapter.isUseEmpty(false);
            }

        } else {
            // Orders that are not finished show a single row built from the order itself
            List<RoomListInfoBean> mlist = new ArrayList<>();
            RoomListInfoBean orderRow = new RoomListInfoBean();
            orderRow.setName(mBean.getTM_Name());
            orderRow.setST(mBean.getOrderTime());
            orderRow.setET(mBean.getTC_ExpireTime());
            orderRow.setSTN(mBean.getTC_TimeNumber());
            orderRow.setMoney(mBean.getTableMoney());
            // State 0 is not 5, so RoomListInfoAdapter keeps the over-time marker hidden for this
            // row, and NM starts at zero.
            orderRow.setState(0);
            orderRow.setNM(0.0);
            mlist.add(orderRow);
            roomListInfoAdapter = new RoomListInfoAdapter(mlist);
            roomListInfoAdapter.isUseEmpty(false);
        }
        rv_table.setAdapter(roomListInfoAdapter);

        // Coach rows follow the same rule: an empty string or "[]" gives an empty view, and
        // anything else is parsed as a JSON array of CoachDetailBean.
        if (TextUtils.isEmpty(mBean.getTC_CoachList()) || TextUtils.equals(mBean.getTC_CoachList(), "[]")) {
            coachListInfoAdapter = new CoachListInfoAdapter(new ArrayList<>());
            coachListInfoAdapter.isUseEmpty(true);
            coachListInfoAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.tip_not_data, null, false));
        } else {
            Type listType = new TypeToken<List<CoachDetailBean>>() {
            }.getType();
            List<CoachDetailBean> mlist = new Gson().fromJson(mBean.getTC_CoachList(), listType);
            coachListInfoAdapter = new CoachListInfoAdapter(mlist);
            coachListInfoAdapter.isUseEmpty(false);
        }
        rv_coach.setAdapter(coachListInfoAdapter);

        // Pause records are also JSON text; each RoomPauseTimeBean becomes one row in the pause
        // tab.
        if (TextUtils.isEmpty(mBean.getTC_PauseTime()) || TextUtils.equals(mBean.getTC_PauseTime(), "[]")) {
            chessStopListInfoAdapter = new ChessStopListInfoAdapter(new ArrayList<>());
            chessStopListInfoAdapter.isUseEmpty(true);
            chessStopListInfoAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.tip_not_data, null, false));
        } else {
            Type listType = new TypeToken<List<RoomPauseTimeBean>>() {
            }.getType();
            List<RoomPauseTimeBean> mlist = new Gson().fromJson(mBean.getTC_PauseTime(), listType);
            chessStopListInfoAdapter = new ChessStopListInfoAdapter(mlist);
            chessStopListInfoAdapter.isUseEmpty(false);
        }
        rv_time_stop.setAdapter(chessStopListInfoAdapter);
        // True when the order has no money rows. SpxfDetailAdapter then hides the staff cell in
        // each goods row, matching the hidden staff column header set at the top of this method.
        boolean isNotTime;
        if (TextUtils.isEmpty(mBean.getTC_MoneyList()) || "[]".equals(mBean.getTC_MoneyList())) {
            isNotTime = true;
        } else {
            isNotTime = false;
        }

        // Unlike the other lists, goods arrive already parsed as a list. Both null and an empty
        // list show the empty view.
        if (mBean.getTC_GoodsList() == null || mBean.getTC_GoodsList().isEmpty()) {
            spxfDetailAdapter = new SpxfDetailAdapter(new ArrayList<>(), isNotTime);
            spxfDetailAdapter.isUseEmpty(true);
            spxfDetailAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.tip_not_data, null, false));
        } else {
            spxfDetailAdapter = new SpxfDetailAdapter(mBean.getTC_GoodsList(), isNotTime);
            spxfDetailAdapter.isUseEmpty(false);
        }

        rv_goods.setAdapter(spxfDetailAdapter);
        // Concatenating with an empty string turns the numeric value into text for
        // stringToDecimal. The result is shown in brackets with a yuan sign, for example
        // "(￥12.50)".
        tv_house_money.setText("(￥" + Decima2KeeplUtil.stringToDecimal("" + mBean.getTC_HousesDisMoney()) + ")");
        tv_goods_money.setText("(￥" + Decima2KeeplUtil.stringToDecimal("" + mBean.getTC_GoodsDisMoney()) + ")");
        tv_coach_money.setText("(￥" + Decima2KeeplUtil.stringToDecimal("" + mBean.getTC_CoachMoney()) + ")");
        spxfOrderCode.setText(NullUtils.noNullHandle(mBean.getTC_OrderCode()).toString());
        // Each info line shows a grey label followed by its value, rendered through Html.fromHtml.
        // NullUtils.noNullHandle keeps a missing value from breaking the string.
        operator.setText(Html.fromHtml("<font color=\"#666666\">操作人员</font>" + "&emsp " + NullUtils.noNullHandle(mBean.getTC_Creator()).toString()));
        String deviceName = CommonService.getDeviceName(mBean.getDevice());
        device.setText(Html.fromHtml("<font color=\"#666666\">操作设备</font>" + "&emsp " + deviceName));
        // State keys map to labels: "7" cancelled, "2" completed, "90" waiting to open, "91" table
        // open. Any other key leaves the state text blank.
        String stateName = "";
        if (TextUtils.equals(mBean.getTC_StateKey(), "7")) {
            stateName = "已撤单";
        } else if (TextUtils.equals(mBean.getTC_StateKey(), "2")) {
            stateName = "已完成";
        } else if (TextUtils.equals(mBean.getTC_StateKey(), "90")) {
            stateName = "待开台";
        } else if (TextUtils.equals(mBean.getTC_StateKey(), "91")) {
            stateName = "开台中";
        }
        orderState.setText(Html.fromHtml("<font color=\"#666666\">订单状态</font>" + "&emsp " + stateName));
        payTime.setText(Html.fromHtml("<font color=\"#666666\">支付时间</font>" + "&emsp " + NullUtils.noNullHandle(mBean.getTC_PayTime()).toString()));
        orderMonery.setText(Html.fromHtml("<font color=\"#666666\">订单金额</font>" + "&emsp <font color=\"#666666\">￥" + Decima2KeeplUtil.doubleTrans(mBean.getTC_Monetary()) + "</font>"));
        orderIntegral.setText(Html.fromHtml("<font color=\"#666666\">获得积分</font>" + "&emsp " + Decima2KeeplUtil.doubleTrans(mBean.getTC_Integral())));
        // The discount breakdown is added in brackets after the discount amount, but only when it
        // is not empty.
        String discountStr = "";
        if (!TextUtils.isEmpty(mBean.getTC_DisAmountDetail())) {
            discountStr = "(" + NullUtils.noNullHandle(mBean.getTC_DisAmountDetail()).toString() + ")";
        }
        orderDisMonery.setText(Html.fromHtml("<font color=\"#666666\">优惠金额</font>" + "&emsp <font color=\"#666666\">￥"
                + NullUtils.noNullHandle(Decima2KeeplUtil.doubleTrans(mBean.getTC_DisAmount()))
                + discountStr
                + "</font>"));
        orderPayWay.setText(Html.fromHtml("<font color=\"#666666\">支付信息</font>" + "&emsp " + NullUtils.noNullHandle(mBean.getTC_ConsumeWay()).toString()));
        orderYsMonery.setText(Html.fromHtml("<font color=\"#666666\">应收金额</font>" + "&emsp <font color=\"#666666\">￥" + Decima2KeeplUtil.doubleTrans(mBean.getTC_TotalPrice()) + "</font>"));
        // An empty remark shows "-". submitRemark reuses the same format after a successful edit.
        orderRemark.setText(Html.fromHtml("<font color=\"#666666\">备注信息</font>" + "&emsp " + (TextUtils.isEmpty(mBean.getTC_Remark()) ? "-" : mBean.getTC_Remark())));
        orderShop.setText(Html.fromHtml("<font color=\"#666666\">消费门店</font>" + "&emsp " + NullUtils.noNullHandle(mBean.getSM_Name()).toString()));
        room_name_titel.setText(Html.fromHtml("<font color=\"#666666\">桌台名称</font>" + "&emsp " + NullUtils.noNullHandle(mBean.getTM_Name()).toString()));
        room_rule_titel.setText(Html.fromHtml("<font color=\"#666666\">计费规则</font>" + "&emsp " + NullUtils.noNullHandle(mBean.getTR_Name()).toString()));
        // TC_ExpectDuration is read as whole minutes and converted into days, hours and minutes.
        // It must be an integer string, or Integer.parseInt throws NumberFormatException; an empty
        // value shows "-".
        tv_time_title.setText(Html.fromHtml("<font color=\"#666666\">定时时长</font>" + "&emsp " + (TextUtils.isEmpty(mBean.getTC_ExpectDuration()) ? "-" : DateTimeUtil.minConvertDayHourMin(Integer.parseInt(mBean.getTC_ExpectDuration())))));
        tv_staff_titel.setText(Html.fromHtml("<font color=\"#666666\">开单员工</font>" + "&emsp " + (TextUtils.isEmpty(mBean.getTC_EMName()) ? "-" : mBean.getTC_EMName())));
        member_name_title.setText(Html.fromHtml("<font color=\"#666666\">会员姓名</font>" + "&emsp " + (TextUtils.isEmpty(mBean.getVIP_Name()) ? "-" : mBean.getVIP_Name())));
        tv_card_title.setText(Html.fromHtml("<font color=\"#666666\">会员卡号</font>" + "&emsp " + (!TextUtils.isEmpty(mBean.getVIP_Card()) ? mBean.getVIP_Card() : "-")));

        // The close icon is wired here rather than in show(), so it only works once the order data
        // has been loaded.
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Switches between the room-consumption tab and the pause-record tab. The content panes use
     * GONE so the hidden one takes no space, while the underlines use INVISIBLE so the header
     * layout does not shift.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_room_consume) {
            llRoomContent.setVisibility(View.VISIBLE);
            llStopContent.setVisibility(View.GONE);
            lineRoom.setVisibility(View.VISIBLE);
            lineStop.setVisibility(View.INVISIBLE);
        } else if (v.getId() == R.id.ll_stop_record) {
            llRoomContent.setVisibility(View.GONE);
            llStopContent.setVisibility(View.VISIBLE);
            lineRoom.setVisibility(View.INVISIBLE);
            lineStop.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Saves a new remark for the current order. It shows the loading dialog unless it is already
     * visible, then posts the GID, edit type 26 and the remark text.
     */
    private void submitRemark(final String remarks) {
        if (dialog != null) {
            if (!dialog.isShowing())
                dialog.show();
        }
        RequestParams params = new RequestParams();
        params.put("Oder_GID", mGid);
        params.put("EditType", 26);
        params.put("Remark", remarks);
        HttpAPI.API();
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.EDITREMARK, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                ToastUtils.showLong("修改备注成功");
                // The local order and its remark line change only after the server accepts the
                // edit. On error, only the loading dialog is closed and the old remark stays.
                mBean.setTC_Remark(remarks);
                ReturnMsg msg = new ReturnMsg();
                msg.setType(2);
                msg.setRemark(mBean.getTC_Remark());
                // Message type 2 carries the new remark back to the caller through the
                // InterfaceBack passed to the constructor.
                mBack.onResponse(msg);
                orderRemark.setText(Html.fromHtml("<font color=\"#666666\">备注信息</font>" + "&emsp " + (TextUtils.isEmpty(mBean.getTC_Remark()) ? "-" : mBean.getTC_Remark())));
            }

            @Override
            public void onErrorResponse(Object res) {
                super.onErrorResponse(res);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Static adapter for goods rows. The isNotTime flag is fixed at construction, so every row
     * shows or hides its staff cell the same way.
     */
    public static class SpxfDetailAdapter extends BaseQuickAdapter<ChessOrderInfoBean.DataBean.TCGoodsListBean, BaseViewHolder> {
        private boolean mIsNotTime;

        public SpxfDetailAdapter(@Nullable List<ChessOrderInfoBean.DataBean.TCGoodsListBean> data, boolean isNotTime) {
            super(R.layout.item_room_order_child, data);
            mIsNotTime = isNotTime;
        }

        @Override
        protected void convert(BaseViewHolder holder, ChessOrderInfoBean.DataBean.TCGoodsListBean listBean) {
            // Names are null-checked before formatting. Prices and planned money get a yuan
            // prefix, and numbers go through doubleTrans.
            holder.setText(R.id.goods_name, NullUtils.noNullHandle(listBean.getPM_Name() == null ? "" : listBean.getPM_Name()).toString());

            holder.setText(R.id.goods_code, NullUtils.noNullHandle(listBean.getPM_Code()).toString());
            holder.setText(R.id.goods_num, Decima2KeeplUtil.doubleTrans(listBean.getPM_Number()));
            holder.setText(R.id.goods_price, NullUtils.noNullHandle("￥" + Decima2KeeplUtil.doubleTrans(listBean.getPM_OriginalPrice())).toString());
            holder.setText(R.id.goods_discount, Decima2KeeplUtil.doubleTrans(listBean.getPM_Discount()));
            holder.setText(R.id.goods_dis_monery, NullUtils.noNullHandle("￥" + Decima2KeeplUtil.doubleTrans(listBean.getPlanMoney())).toString());
            holder.setText(R.id.goods_staff, NullUtils.noNullHandle(listBean.getGOD_EMName()).toString());
            // The staff cell is shown only when the order has money rows, matching the column
            // header set in initView.
            holder.setVisible(R.id.goods_staff, !mIsNotTime);
        }
    }

    /**
     * Binds table-time rows: name, start, end, duration and money. Rows come either from
     * TC_MoneyList or from the single row initView builds for an unfinished order.
     */
    public class RoomListInfoAdapter extends BaseQuickAdapter<RoomListInfoBean, BaseViewHolder> {

        public RoomListInfoAdapter(@Nullable List<RoomListInfoBean> data) {
            super(R.layout.item_room_detail_js, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, RoomListInfoBean roomListInfoBean) {
            holder.setText(R.id.room_name, roomListInfoBean.getName());
            holder.setText(R.id.room_start_time, roomListInfoBean.getST());
            holder.setText(R.id.room_end_time, roomListInfoBean.getET());
            holder.setText(R.id.room_total_time, roomListInfoBean.getSTN());
            holder.setText(R.id.room_money, "" + Decima2KeeplUtil.doubleTrans(roomListInfoBean.getMoney()));
            // Only state 5 shows the over-time marker. Every other state, including the 0 given to
            // the built row, keeps it hidden.
            if (roomListInfoBean.getState() == 5) {
                holder.getView(R.id.room_over_time).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.room_over_time).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Binds coach rows. Discounted price and duration are doubles formatted through
     * convertDoubleToString.
     */
    public class CoachListInfoAdapter extends BaseQuickAdapter<CoachDetailBean, BaseViewHolder> {

        public CoachListInfoAdapter(@Nullable List<CoachDetailBean> data) {
            super(R.layout.item_coach_detail_js, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, CoachDetailBean coach) {
            holder.setText(R.id.tv_coach_name, coach.getCM_Name());
            holder.setText(R.id.tv_coach_total_price, Decima2KeeplUtil.convertDoubleToString(coach.getTC_DiscountMoney()));
            holder.setText(R.id.tv_coach_duration, Decima2KeeplUtil.convertDoubleToString(coach.getTC_Duration()));
            holder.setText(R.id.tv_coach_start_time, coach.getTC_StartTime());
            holder.setText(R.id.tv_coach_end_time, coach.getTC_EndTime());
        }
    }


    /**
     * Binds pause records: start and end time, the users who paused and resumed, and the pause
     * duration text.
     */
    public class ChessStopListInfoAdapter extends BaseQuickAdapter<RoomPauseTimeBean, BaseViewHolder> {

        public ChessStopListInfoAdapter(@Nullable List<RoomPauseTimeBean> data) {
            super(R.layout.item_room_stop_detail_js, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, RoomPauseTimeBean pause) {
            holder.setText(R.id.room_start_time, pause.getST());
            holder.setText(R.id.room_end_time, pause.getET());
            holder.setText(R.id.room_stop_operator, pause.getSUName());
            holder.setText(R.id.room_resume_operator, pause.getEUName());
            holder.setText(R.id.room_duration, pause.getSTime());
        }
    }

    /**
     * Posts the full commission-staff assignment for every goods detail of the order in mGid; only
     * the row whose GID matches listBean gets the new staff. On success it copies houseStaffName
     * and houseStaffGid into listBean and calls back with an empty string.
     */
    private static void updateStaff(List<GoodsOrderReportBean.DataBean.DataListBean.ViewGoodsDetailBean> data, GoodsOrderReportBean.DataBean.DataListBean.ViewGoodsDetailBean listBean, List<String> staffGidList, List<String> proportionList, String houseStaffName, String houseStaffGid, InterfaceBack back) {
        RequestParams params = new RequestParams();
        params.put("Order_GID", mGid);
        params.put("Staff_Type", 50);
        // Each detail is sent as indexed form keys, such as OrderDetails[0][PM_GID], so the server
        // receives one entry per row in list order.
        for (int i = 0; i < data.size(); i++) {
            params.put("OrderDetails[" + i + "][PM_GID]", data.get(i).getPM_GID());
            params.put("OrderDetails[" + i + "][PM_Name]", data.get(i).getPM_Name());
            params.put("OrderDetails[" + i + "][GOD_GID]", data.get(i).getGID());
            params.put("OrderDetails[" + i + "][PM_IsService]", data.get(i).getPM_IsService());
            // The edited row takes the new staff GIDs and proportions, but only when both lists
            // are the same length. If they differ, this row is sent with no EM_GID or Proportion
            // keys.
            if (data.get(i).getGID().equals(listBean.getGID())) {
                if (staffGidList.size() == proportionList.size()) {
                    params.put("OrderDetails[" + i + "][EM_GID]", staffGidList);
                    params.put("OrderDetails[" + i + "][Proportion]", proportionList);
                }
            } else {
                // Rows that are not edited resend their current staff. For example, a stored
                // GOD_EMGID of "a,b" becomes the list ["a","b"], and an empty value becomes an
                // empty list.
                if (!TextUtils.isEmpty(data.get(i).getGOD_EMGID().toString())) {
                    String[] gids = data.get(i).getGOD_EMGID().toString().split(",");
                    params.put("OrderDetails[" + i + "][EM_GID]", Arrays.asList(gids));
                } else {
                    params.put("OrderDetails[" + i + "][EM_GID]", new ArrayList<>());
                }

                if (!TextUtils.isEmpty(data.get(i).getGOD_Proportion().toString())) {
                    String[] proportions = data.get(i).getGOD_Proportion().toString().split(",");
                    params.put("OrderDetails[" + i + "][Proportion]", Arrays.asList(proportions));
                } else {
                    params.put("OrderDetails[" + i + "][Proportion]", new ArrayList<>());
                }
            }
        }
        // Staff type 50 with IsGoods false is the fixed pairing this request sends for every call.
        params.put("IsGoods", false);
        HttpAPI.API();
        String url = HttpAPI.HttpAPIOfficial.EDIT_STAFF;
        // The loading dialog is shown without a null or showing check, so this method relies on a
        // constructor having already built it.
        dialog.show();
        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                ToastUtils.showLong("修改提成员工成功");
                // The local row is updated only after the server accepts the change. On error, the
                // row keeps its old staff.
                listBean.setGOD_EMName(houseStaffName);
                listBean.setGOD_EMGID(houseStaffGid);
                back.onResponse("");
            }

            @Override
            public void onErrorResponse(Object res) {
                super.onErrorResponse(res);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Fetches the order details by GID with order type "FTDD". A successful response stores the
     * order and fills the dialog; an error only closes the loading dialog.
     */
    private void initData() {
        RequestParams params = new RequestParams();
        params.put("GID", mGid);
        params.put("OrderType", "FTDD");
        HttpAPI.API();
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.CHESS_RECORD_INFO, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // The response payload is converted straight into ChessOrderInfoBean.DataBean.
                // initView runs only after this assignment, because every binding reads mBean.
                mBean = res.getData(new TypeToken<ChessOrderInfoBean.DataBean>() {
                }.getType());
                initView();
            }

            @Override
            public void onErrorResponse(Object res) {
                super.onErrorResponse(res);
                // On failure no view is filled, so the dialog keeps its layout defaults and the
                // close icon stays unwired.
                dialog.dismiss();
            }
        });
    }
}
