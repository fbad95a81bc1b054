package com.weldetix.ysp.ui.fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.CoachDetailBean;
import com.weldetix.ysp.bean.GoodsModelBean;
import com.weldetix.ysp.bean.MergeOrderBean;
import com.weldetix.ysp.bean.RoomBean;
import com.weldetix.ysp.bean.RoomEmlBean;
import com.weldetix.ysp.bean.RoomGoodBean;
import com.weldetix.ysp.bean.RoomInfoBean;
import com.weldetix.ysp.bean.RoomInfoContentBean;
import com.weldetix.ysp.bean.RoomListInfoBean;
import com.weldetix.ysp.bean.RoomOrderListBean;
import com.weldetix.ysp.bean.RoomPauseTimeBean;
import com.weldetix.ysp.bean.VipInfoMsg;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.model.ChessCardParamSetting;
import com.weldetix.ysp.model.ImpOnlyVipMsg;
import com.weldetix.ysp.tools.CommonUtils;
import com.weldetix.ysp.tools.Decima2KeeplUtil;
import com.weldetix.ysp.tools.NoDoubleClickListener;
import com.weldetix.ysp.tools.NullUtils;
import com.weldetix.ysp.widget.dialog.NoticeDialog;
import com.weldetix.ysp.widget.dialog.SelectMemberDialog;
import com.weldetix.ysp.widget.views.AutoGridLayout;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChessCardFragment extends BaseFragment {
    @BindView(R.id.room_info_name)
    TextView room_info_name;
    @BindView(R.id.room_info_num)
    TextView room_info_num;
    @BindView(R.id.room_info_staff)
    TextView room_info_staff;
    @BindView(R.id.room_info_rule)
    TextView room_info_rule;
    @BindView(R.id.room_info_timing)
    TextView room_info_timing;
    @BindView(R.id.room_info_remark)
    TextView room_info_remark;
    @BindView(R.id.glayout)
    AutoGridLayout glayout;
    @BindView(R.id.room_info_total_time)
    TextView room_info_total_time;
    @BindView(R.id.ll_edit_info)
    LinearLayout ll_edit_info;
    @BindView(R.id.room_drawer_layout)
    public DrawerLayout mDrawerLayout;
    @BindView(R.id.ll_rule)
    LinearLayout ll_rule;
    @BindView(R.id.ll_open_staff)
    LinearLayout ll_open_staff;
    @BindView(R.id.ll_timing)
    LinearLayout ll_timing;
    @BindView(R.id.room_info_open_time)
    TextView room_info_open_time;

    @BindView(R.id.info_vip_name)
    TextView info_vip_name;
    @BindView(R.id.info_vip_level)
    TextView info_vip_level;
    @BindView(R.id.info_vip_balance)
    TextView info_vip_balance;
    @BindView(R.id.info_vip_integral)
    TextView info_vip_integral;
    @BindView(R.id.info_vip_button)
    TextView info_vip_button;

    @BindView(R.id.room_pause_layout)
    LinearLayout roomPauseLayout;
    private RoomPauseTimeOrderAdapter roomPauseTimeOrderAdapter;

    private RoomInfoContentBean roomTableInfoBean;
    private RoomInfoContentBean roomGoodsInfoBean;
    private RoomInfoContentBean roomCoachInfoBean;
    private RoomInfoContentBean roomMergeInfoBean;

    private VipInfoMsg mVipDetail;

    private int outMoney = 0;
    /**
     * -1 means no value has come back from the table fragment yet; loadInfoData then falls back to
     * the server's TM_MoneyTable.
     */
    private double roomTotalMoneyBase = -1;//当前房台消费金额
    private double totalRoomDiscount = -1;
    private double totalRoomDiscountMoney = -1;//总的折扣金额

    private double totalGoodsDiscount = -1;//总的商品折扣金额
    private double totalAllMoney = -1;

    private final HashMap<Integer, List<MergeOrderBean.GoodsBean>> goodsBeanList = new HashMap<>();
    private final HashMap<Integer, List<MergeOrderBean.MoneyBean>> moneyBeanList = new HashMap<>();
    private final List<RoomInfoContentBean> fragmentList = new ArrayList<>();
    private List<GoodsModelBean> ModelList;

    /**
     * Clears the table with TM_Type fixed at 1. On success it closes both drawers and reloads the
     * room list, so the cleared table is no longer shown.
     */
    private void clearTable(String TM_GID) {
        String url = HttpAPI.HttpAPIOfficial.CLEAR_TABLE;

        RequestParams params = new RequestParams();
        params.put("TM_GID", TM_GID);
        params.put("TM_Type", 1);

        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                mDrawerLayout.closeDrawer(GravityCompat.END);
                mDrawerLayout.closeDrawer(GravityCompat.START);

                ToastUtils.showLong("操作成功");
                loadRoomByType();
            }
        });
    }

    /**
     * type is sent as IsPowerOut. On success both drawers close and the room list reloads, just as
     * after clearing a table.
     */
    private void stopOrRun(String TM_GID, int type) {
        String url = HttpAPI.HttpAPIOfficial.STOP_RUN_ROOM;

        RequestParams params = new RequestParams();
        params.put("TM_GID", TM_GID);
        params.put("IsPowerOut", type);

        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                mDrawerLayout.closeDrawer(GravityCompat.END);
                mDrawerLayout.closeDrawer(GravityCompat.START);

                ToastUtils.showLong("操作成功");
                loadRoomByType();
            }
        });
    }

    /**
     * Splits gettM_TimeInt(), which is in minutes, into days, hours and minutes; "minute" holds 60
     * (minutes per hour) and "hour" holds 1440 (minutes per day). For example, 1500 gives 1 day
     * and 60 left over, which is 1 hour and 0 minutes, so the result is "1天1小时". Zero parts are
     * left out, so 0 returns an empty string.
     */
    private String convertTimeToCommon(RoomInfoBean.DataBean roomInfo) {

        BigDecimal minute = BigDecimal.valueOf(1).multiply(BigDecimal.valueOf(60));
        BigDecimal hour = minute.multiply(BigDecimal.valueOf(24));

        BigDecimal tM_Time = BigDecimal.valueOf(roomInfo.gettM_TimeInt());

        BigDecimal day = tM_Time.divide(hour, 0, RoundingMode.DOWN);
        BigDecimal dayHand = tM_Time.remainder(hour);
        BigDecimal hoursHand = dayHand.divide(minute, 0, RoundingMode.DOWN);
        BigDecimal minutesHand = dayHand.remainder(minute);

        StringBuilder builder = new StringBuilder();
        if (day.compareTo(BigDecimal.ZERO) > 0) {
            builder.append(day);
            builder.append("天");
        }
        if (hoursHand.compareTo(BigDecimal.ZERO) > 0) {
            builder.append(hoursHand);
            builder.append("小时");
        }
        if (minutesHand.compareTo(BigDecimal.ZERO) > 0) {
            builder.append(minutesHand);
            builder.append("分钟");
        }

        return builder.toString();
    }

    /**
     * Rebuilds the whole room detail panel from one room record: header fields, member block,
     * pause list and the tab list. State from the previous room is cleared first so nothing
     * carries over into this one.
     */
    private void loadInfoData(RoomBean roomInfoBean, RoomInfoBean.DataBean roomInfo, int vipType) {

        // Reset before rebuilding; the merge maps are refilled only when merged orders exist.
        fragmentList.clear();
        outMoney = 0;
        goodsBeanList.clear();
        moneyBeanList.clear();

        // An empty string or a literal "[]" both mean no merged orders. The merge tab still gets a
        // fragment, with empty lists and a null callback.
        if (TextUtils.isEmpty(roomInfo.gettM_MergeOrder()) || TextUtils.equals(roomInfo.gettM_MergeOrder(), "[]")) {

            ArrayList<MergeOrderBean> orderMergeList = new ArrayList<>();
            HashMap<Integer, List<MergeOrderBean.GoodsBean>> goodsBeanListInfo = new HashMap<>();
            HashMap<Integer, List<MergeOrderBean.MoneyBean>> moneyBeanListInfo = new HashMap<>();

            RoomInfoMergeFragment mergeFragment = new RoomInfoMergeFragment(orderMergeList, roomInfo, goodsBeanListInfo, moneyBeanListInfo, null);
            roomMergeInfoBean = new RoomInfoContentBean("合并账单", mergeFragment);

        } else {

            //合并账单
            Type typeOrder = new TypeToken<List<MergeOrderBean>>() {
            }.getType();

            List<MergeOrderBean> orderList = new Gson().fromJson(roomInfo.gettM_MergeOrder(), typeOrder);
            for (int i = 0; i < orderList.size(); i++) {

                MergeOrderBean orderBean = orderList.get(i);

                Type typeGoods = new TypeToken<List<MergeOrderBean.GoodsBean>>() {
                }.getType();
                Type typeMoney = new TypeToken<List<MergeOrderBean.MoneyBean>>() {
                }.getType();

                List<MergeOrderBean.GoodsBean> goodsBeans = new Gson().fromJson(orderBean.getTM_GoodsList(), typeGoods);
                List<MergeOrderBean.MoneyBean> moneyBean = new Gson().fromJson(orderBean.getTM_MoneyList(), typeMoney);

                // Goods and money lists are keyed by the order's index in orderList, so the two
                // maps and orderList must stay in the same order.
                goodsBeanList.put(i, goodsBeans);
                moneyBeanList.put(i, moneyBean);
            }
            RoomInfoMergeFragment mergeFragment = new RoomInfoMergeFragment(orderList, roomInfo,
                    goodsBeanList, moneyBeanList, new RoomInfoMergeFragment.CancelRoomCallBack() {
                @Override
                public void handlerCancelRoomMerge(RoomInfoBean.DataBean roomInfo, MergeOrderBean mergeBean) {
                    cancelRoomMerge(roomInfo, mergeBean);
                }

                @Override
                public void updateRoomTitleMoney(String totalMoney) {
                    // Title strings passed to updateTitleContent are the same as the tab titles
                    // below; change both together.
                    updateTitleContent("合并账单", totalMoney);
                }
            });
            roomMergeInfoBean = new RoomInfoContentBean("合并账单", mergeFragment);
        }

        // Replaced on every load so editing always targets the room currently shown;
        // NoDoubleClickListener drops repeated taps.
        ll_edit_info.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                editRoomInfo(roomInfoBean);
            }
        });

        // Untimed rooms (flag 0) hide the billing rule, opening staff and reminder rows.
        if (roomInfo.gettM_IsTime() == 0) {
            glayout.hideView(ll_rule);
            glayout.hideView(ll_open_staff);
            glayout.hideView(ll_timing);

        } else {
            glayout.showView(ll_rule);
            glayout.showView(ll_open_staff);
            glayout.showView(ll_timing);
        }

        String tM_Name = NullUtils.noNullHandle(roomInfo.getTM_Name()).toString();
        // A null head count leaves the count label empty instead of showing "(null人)".
        String number = roomInfo.getTM_People() == null ? "" : roomInfo.getTM_People() + "";

        room_info_name.setText(tM_Name);
        room_info_num.setText(TextUtils.isEmpty(number) ? "" : "(" + number + "人)");

        int temVipType = 0;

        // No VIP_GID, or the card "00000", is shown as a walk-in guest and clears mVipDetail.
        if (TextUtils.isEmpty(roomInfo.getVIP_GID()) || TextUtils.equals(roomInfo.getVIP_Card(), "00000") ) {

            info_vip_name.setText("散客");
            info_vip_level.setText("-");
            info_vip_balance.setText("-");
            info_vip_integral.setText("-");
            info_vip_button.setText("会员");
            mVipDetail = null;

        } else {
            temVipType = 1;
            info_vip_button.setText("散客");

            info_vip_name.setText(NullUtils.noNullHandle(roomInfo.getVIP_Name()).toString());
            info_vip_balance.setText(NullUtils.noNullHandle(roomInfo.getVIP_Balance()).toString());
            info_vip_integral.setText(NullUtils.noNullHandle(roomInfo.getVIP_Integral()).toString());

            if (!TextUtils.isEmpty(roomInfo.getVIP_Card())) {
                // The member level arrives asynchronously. mVipDetail and the level text change
                // only on a non-null response; an error leaves the level row as it was.
                new ImpOnlyVipMsg().vipMsgSelect(roomInfo.getVIP_Card(), new InterfaceBack<VipInfoMsg>() {
                    @Override
                    public void onResponse(VipInfoMsg response) {
                        if (response != null) {
                            mVipDetail = response;
                            info_vip_level.setText(NullUtils.noNullHandle(response.getVG_Name()).toString());
                        }
                    }

                    @Override
                    public void onErrorResponse(Object error) {

                    }
                });
            }
        }
        room_info_open_time.setText(NullUtils.noNullHandle(roomInfo.getTM_StartTime()).toString());

        room_info_total_time.setText(NullUtils.noNullHandle(convertTimeToCommon(roomInfo)).toString());

        room_info_rule.setText(NullUtils.noNullHandle(roomInfo.getTM_TRName()).toString());

        // A null reminder shows "-"; otherwise the value is shown in minutes.
        room_info_timing.setText(roomInfo.getTM_RemindNumber() == null ? "-" : roomInfo.getTM_RemindNumber() + "分钟");
        room_info_remark.setText(TextUtils.isEmpty(roomInfo.getTM_Remark()) ? "-" : roomInfo.getTM_Remark());

        // With no staff recorded, device code 8 is labelled self-service and anything else shows
        // "-".
        if (TextUtils.isEmpty(roomInfo.getTM_EMInfo()) || TextUtils.equals(roomInfo.getTM_EMInfo(), "[]")) {
            if (roomInfo.gettM_Device() == 8) {
                room_info_staff.setText("自助");
            } else {
                room_info_staff.setText("-");
            }
        } else {
            Type typeStaff = new TypeToken<List<RoomEmlBean>>() {
            }.getType();
            List<RoomEmlBean> staffList = new Gson().fromJson(roomInfo.getTM_EMInfo(), typeStaff);

            List<String> integers = new ArrayList<>();
            for (int i = 0; i < staffList.size(); i++) {
                integers.add(staffList.get(i).getEM_Name());
            }
            // Names are joined in list order. An empty result, such as an empty array, falls back
            // to "-".
            String roomStaff = String.join(",", integers);
            room_info_staff.setText(TextUtils.isEmpty(roomStaff) ? "-" : roomStaff);
        }

        // A total reported through handleRoomModifyCallBack replaces the server amount. Nothing in
        // loadInfoData resets it to -1, so it carries over to later loads.
        double roomTableMoney = roomTotalMoneyBase == -1 ? roomInfo.getTM_MoneyTable() : roomTotalMoneyBase;
        double goodsMoney = roomInfo.getTM_MoneyGoods();

        double mergeMoney = calculateMergeMoney();

        // Grand total is merge plus goods plus table money. calculateMergeMoney runs only after
        // the merge maps above have been rebuilt for this room.
        totalAllMoney = CommonUtils.add(mergeMoney, CommonUtils.add(goodsMoney, roomTableMoney));


        // Copied into a final local so the click listener keeps the mode of this load. Mode 0
        // opens the member picker; mode 1 asks before switching to walk-in.
        final int finalVipType = temVipType;
        info_vip_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (finalVipType == 0) {
                    selectMemberDialog = new SelectMemberDialog(getActivity(), "", new SelectMemberDialog.HandlerMemberCallback() {
                        @Override
                        public void handlerCallBackMessage(VipInfoMsg vipInfoMsg) {
                            mVipDetail = vipInfoMsg;
                            editRoomInfo(roomInfoBean, roomInfo, mVipDetail);
                        }
                    });
                    selectMemberDialog.show(getChildFragmentManager(), "selectMember");

                } else {
                    NoticeDialog.noticeDialog(getActivity(), "提示", "确认切换为散客？", 1, new InterfaceBack() {
                        @Override
                        public void onResponse(Object response) {
                            mVipDetail = null;
                            editRoomInfo(roomInfoBean, roomInfo, mVipDetail);
                        }

                        @Override
                        public void onErrorResponse(Object error) {

                        }
                    });
                }
            }
        });

        // The adapter is also handed an empty list when there are no pauses, so entries from a
        // previous room are not left behind while the layout is hidden.
        if (!TextUtils.isEmpty(roomInfo.gettM_StopTime2())) {
            roomPauseLayout.setVisibility(View.VISIBLE);

            Type typePause = new TypeToken<List<RoomPauseTimeBean>>() {
            }.getType();
            List<RoomPauseTimeBean> pauseList = new Gson().fromJson(roomInfo.gettM_StopTime2(), typePause);

            roomPauseTimeOrderAdapter.setUpdateDate(pauseList);
            roomPauseTimeOrderAdapter.notifyDataSetChanged();

        } else {
            roomPauseLayout.setVisibility(View.GONE);
            roomPauseTimeOrderAdapter.setUpdateDate(new ArrayList<>());
            roomPauseTimeOrderAdapter.notifyDataSetChanged();
        }

        if (TextUtils.isEmpty(roomInfo.gettM_MoneyList()) || "[]".equals(roomInfo.gettM_MoneyList())) {

            List<RoomListInfoBean> roomTableList = new ArrayList<>();
            RoomTableFragment tableFragment = new RoomTableFragment(roomTableList, 0.0, null);

            roomTableInfoBean = new RoomInfoContentBean("桌台费用", tableFragment);

        } else {

            Type typeRoomList = new TypeToken<List<RoomListInfoBean>>() {
            }.getType();
            List<RoomListInfoBean> roomTableList = new Gson().fromJson(roomInfo.gettM_MoneyList(), typeRoomList);
            // Table discount is the pre-discount total minus the billed table money, e.g. 100 - 80
            // = 20.
            totalRoomDiscountMoney = roomInfo.getTM_MoneyTableTotal() - roomInfo.getTM_MoneyTable();

            ChessCardRoomTableFragment tableFragment = new ChessCardRoomTableFragment(roomTableList, roomTableMoney,
                    new ChessCardRoomTableFragment.RoomTableHandlerCallBack() {
                        @Override
                        public void handleRoomModifyCallBack(double discount, double total) {
                            totalRoomDiscount = discount;
                            roomTotalMoneyBase = total;
                        }

                        @Override
                        public void updateRoomTitleMoney(String totalMoney) {
                            updateTitleContent("桌台费用", totalMoney);
                        }
                    });

            roomTableInfoBean = new RoomInfoContentBean("桌台费用", tableFragment);
        }

        if (TextUtils.isEmpty(roomInfo.getTM_GoodsList()) || "[]".equals(roomInfo.getTM_GoodsList())) {
            List<GoodsModelBean> goodsDetailList = new ArrayList<>();
            List<RoomGoodBean> goodsList = new ArrayList<>();

            RoomGoodsFragment goodsFragment = new RoomGoodsFragment(goodsDetailList, goodsList, roomInfoBean, roomInfo, null);
            roomGoodsInfoBean = new RoomInfoContentBean("商品费用", goodsFragment);

        } else {

            Type goodsType = new TypeToken<List<RoomGoodBean>>() {
            }.getType();
            List<RoomGoodBean> goodsListInfo = new Gson().fromJson(roomInfo.getTM_GoodsList(), goodsType);
            // The goods fragment gets whatever ModelList holds at this moment; the empty-goods
            // branch above gets a fresh empty list instead.
            List<GoodsModelBean> finalGoodsDetail = ModelList;

            RoomGoodsFragment goodsFragment = new RoomGoodsFragment(finalGoodsDetail, goodsListInfo, roomInfoBean, roomInfo, new RoomGoodsFragment.RoomInfoCallBack() {
                @Override
                public void showRoomInformation(RoomBean bean, String mTMGid, int roomSwitchType) {
                    showRoomInfo(bean, mTMGid, roomSwitchType);
                }

                @Override
                public void updateRoomTitleMoney(String totalMoney) {
                    updateTitleContent("商品费用", totalMoney);
                }
            });
            roomGoodsInfoBean = new RoomInfoContentBean("商品费用", goodsFragment);

            // Goods discount is the list price total minus the billed goods money. For example, 2
            // × 15 + 1 × 20 = 50 against TM_MoneyGoods 45 gives 5.
            double totalPrice = 0;
            for (RoomGoodBean goodBean : goodsListInfo) {
                double itemPrice = CommonUtils.mul(goodBean.getPM_Number(), goodBean.getPM_Price());
                totalPrice = CommonUtils.add(itemPrice, totalPrice);
            }
            totalGoodsDiscount = CommonUtils.del(totalPrice, goodsMoney);
        }

        // The coach tab is built only when the assistant setting is on. It is added only for
        // tT_Type 2 and a built coach bean.
        if (ChessCardParamSetting.getInstance().isTSAssistantEnable()) {

            // Only a null or empty string counts as no coaches here, unlike the "[]" checks used
            // for the other lists.
            if (TextUtils.isEmpty(roomInfo.getTM_CoachList())) {

                List<CoachDetailBean> coachList = new ArrayList<>();

                RoomInfoCoachListFragment coachListFragment = new RoomInfoCoachListFragment(coachList, roomInfo,
                        null);
                roomCoachInfoBean = new RoomInfoContentBean("助教费用", coachListFragment);

            } else {

                Type typeCoach = new TypeToken<List<CoachDetailBean>>() {
                }.getType();
                List<CoachDetailBean> coachList = new Gson().fromJson(roomInfo.getTM_CoachList(), typeCoach);

                RoomInfoCoachListFragment coachListFragment = new RoomInfoCoachListFragment(coachList, roomInfo,
                        new RoomInfoCoachListFragment.RoomCoachCallBack() {
                            @Override
                            public void handleRoomModifyCallBack(double discount, double total) {
                                updateTitleContent("助教费用", Decima2KeeplUtil.convertDoubleToString(discount));
                            }

                            @Override
                            public void updateRoomTitleMoney(String totalMoney) {
                                updateTitleContent("助教费用", totalMoney);
                            }
                        });
                roomCoachInfoBean = new RoomInfoContentBean("助教费用", coachListFragment);
            }
        }

        // Tab order is fixed: table, goods, merge, optional coach, then bookings.
        fragmentList.add(roomTableInfoBean);
        fragmentList.add(roomGoodsInfoBean);
        fragmentList.add(roomMergeInfoBean);

        if (roomInfo.gettT_Type() == 2 && roomCoachInfoBean != null) {
            fragmentList.add(roomCoachInfoBean);
        }
        // The booking tab starts with an empty list; obtainBookList runs after the pager adapter
        // has been set.
        fragmentList.add(new RoomInfoContentBean("预订列表", new ChessCardInfoOrderListFragment(roomInfoBean, new ArrayList<RoomOrderListBean>(), null)));

        initPagerAdapter(fragmentList);

        obtainBookList(roomInfoBean);
        initSettingAdapter(roomInfoBean, roomInfo);
        initSettingFunctionAdapter(roomInfoBean, roomInfo);
    }
}
