package com.weldetix.ysp.ui.fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.weldetix.ysp.R;
import com.weldetix.ysp.adapter.CommonAdapter;
import com.weldetix.ysp.bean.GoodsModelBean;
import com.weldetix.ysp.bean.MergeOrderBean;
import com.weldetix.ysp.bean.RoomBean;
import com.weldetix.ysp.bean.RoomBuildBean;
import com.weldetix.ysp.bean.RoomEmlBean;
import com.weldetix.ysp.bean.RoomGoodBean;
import com.weldetix.ysp.bean.RoomInfoBean;
import com.weldetix.ysp.bean.RoomListInfoBean;
import com.weldetix.ysp.bean.RoomOrderListBean;
import com.weldetix.ysp.bean.RoomPauseTimeBean;
import com.weldetix.ysp.bean.VipInfoMsg;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.model.ImpOnlyVipMsg;
import com.weldetix.ysp.tools.CommonUtils;
import com.weldetix.ysp.tools.Decima2KeeplUtil;
import com.weldetix.ysp.tools.NoDoubleClickListener;
import com.weldetix.ysp.tools.NullUtils;
import com.weldetix.ysp.widget.dialog.ModifyRoomConsumePriceDialog;
import com.weldetix.ysp.widget.dialog.NoticeDialog;
import com.weldetix.ysp.widget.dialog.OpenRoomDialog;
import com.weldetix.ysp.widget.dialog.PayDialog;
import com.weldetix.ysp.widget.dialog.RoomChangeDialog;
import com.weldetix.ysp.widget.dialog.RoomGoodReturnDialog;
import com.weldetix.ysp.widget.dialog.RoomInfoUpdateDialog;
import com.weldetix.ysp.widget.dialog.RoomMergeDialog;
import com.weldetix.ysp.widget.dialog.RoomPauseDialog;
import com.weldetix.ysp.widget.dialog.RoomSwitchDialog;
import com.weldetix.ysp.widget.dialog.SelectMemberDialog;
import com.weldetix.ysp.widget.dialog.UpdateRoomGoodByInfoDialog;
import com.weldetix.ysp.widget.views.AutoGridLayout;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Room screen fragment. Money fields such as roomTotalMoneyBase and the discount totals hold -1.0
 * to mean "not computed yet", and the code below tests for that value.
 */
public class RoomFragment extends BaseFragment {

    @BindView(R.id.room_drawer_layout)
    public DrawerLayout mDrawerLayout;
    @BindView(R.id.glayout)
    AutoGridLayout glayout;
    @BindView(R.id.room_info_name)
    TextView room_info_name;
    @BindView(R.id.room_info_num)
    TextView room_info_num;
    @BindView(R.id.room_info_staff)
    TextView room_info_staff;
    @BindView(R.id.ll_open_staff)
    LinearLayout ll_open_staff;
    @BindView(R.id.room_info_open_time)
    TextView room_info_open_time;
    @BindView(R.id.room_info_total_time)
    TextView room_info_total_time;
    @BindView(R.id.room_info_people_num)
    TextView room_info_people_num;
    @BindView(R.id.room_info_rule)
    TextView room_info_rule;
    @BindView(R.id.ll_rule)
    LinearLayout ll_rule;
    @BindView(R.id.room_info_timing)
    TextView room_info_timing;
    @BindView(R.id.ll_timing)
    LinearLayout ll_timing;
    @BindView(R.id.iv_pause_time)
    ImageView iv_pause_time;
    @BindView(R.id.room_info_remark)
    TextView room_info_remark;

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

    @BindView(R.id.room_info_recycler_view)
    RecyclerView room_info_recycler_view;
    @BindView(R.id.good_recycler_view)
    RecyclerView good_recycler_view;
    @BindView(R.id.tv_info_total_money)
    TextView tv_info_total_money;

    @BindView(R.id.tv_good_tab)
    TextView tv_good_tab;
    @BindView(R.id.tv_good_tab_money)
    TextView tv_good_tab_money;
    @BindView(R.id.good_tab_line)
    View good_tab_line;
    @BindView(R.id.rl_good_tab)
    RelativeLayout rl_good_tab;

    @BindView(R.id.rl_room_tab)
    RelativeLayout rl_room_tab;
    @BindView(R.id.room_tab_line)
    View room_tab_line;
    @BindView(R.id.rl_order_tab)
    RelativeLayout rlOrderTab;
    private RoomOrderAdapter roomOrderListAdapter;
    private RoomExpandableListAdapter roomBaseExpandableListAdapter;
    private RoomPauseTimeOrderAdapter roomPauseTimeOrderAdapter;
    private RoomGoodReturnDialog returnDialog;


    @BindView(R.id.rl_good_merge_tab)
    RelativeLayout goodMergeTab;

    @BindView(R.id.good_tab_merge_line)
    View tvGoodTabMergeLine;

    @BindView(R.id.in_goods_layout)
    RelativeLayout in_goods_layout;
    @BindView(R.id.room_good_empty)
    TextView room_good_empty;

    @BindView(R.id.in_room_layout)
    RelativeLayout in_room_layout;
    @BindView(R.id.in_room_merge_layout)
    RelativeLayout roomMergeLayout;

    @BindView(R.id.ll_pause_time)
    LinearLayout ll_pause_time;
    @BindView(R.id.ll_light_info)
    LinearLayout ll_light_info;
    @BindView(R.id.iv_light_info)
    ImageView iv_light_info;

    @BindView(R.id.ll_pause_info)
    LinearLayout ll_pause_info;
    @BindView(R.id.ll_edit_info)
    LinearLayout ll_edit_info;
    @BindView(R.id.ll_add_good)
    LinearLayout ll_add_good;
    @BindView(R.id.ll_open_light)
    LinearLayout ll_open_light;
    @BindView(R.id.ll_to_pay)
    LinearLayout ll_to_pay;

    @BindView(R.id.ll_clear_room)
    LinearLayout ll_clear_room;
    @BindView(R.id.ll_merge_room)
    LinearLayout mergeRoom;
    @BindView(R.id.ll_replace_room)
    LinearLayout ll_replace_room;

    @BindView(R.id.room_pause_layout)
    LinearLayout roomPauseLayout;
    @BindView(R.id.tv_good_merge_tab)
    TextView tvGoodMergeTab;
    @BindView(R.id.tv_good_tab_merge_money)
    TextView tvGoodTabMergeMoney;

    @BindView(R.id.tv_merge_xj)
    TextView tvMergeXj;

    private List<RoomBean> roomBeanList;
    private RoomListInfoAdapter roomListInfoAdapter;
    private GoodsAdapter mGoodsAdapter;

    private List<GoodsModelBean> ModelList;

    private int outMoney = 0;
    private VipInfoMsg mVipDetail;

    private ModifyRoomConsumePriceDialog modifyRoomConsumePriceDialog;

    private SectionAdapter adapter;

    // Fills the room detail panel (info, member, tabs, totals) and wires its click handlers.
    private void loadInfoData(RoomBean roomBean, RoomInfoBean.DataBean dataBean, int imageViewType) {
        // Reset on every load, so nothing from the previously shown room carries over.
        outMoney = 0;
        good_recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        room_info_recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        roomOrderListAdapter.registerClickListener(new CommonAdapter.OnItemClickListener<RoomOrderListBean>() {
            @Override
            public void onItemClickListenerCallBack(RoomOrderListBean itemBean, View v) {
                String tip = String.format("\u786e\u5b9a\u53d6\u6d88\u5ba2\u6237 %s,%s\u7684\u9884\u5b9a\u5417?", itemBean.getTB_Name(), itemBean.getTB_Phone());
                NoticeDialog.noticeDialog(getActivity(), "\u63d0\u793a", tip,
                        1, new InterfaceBack() {
                            @Override
                            public void onResponse(Object response) {
                                cancelBookInfo(itemBean, roomBean);
                            }
                        }).show();
            }
        });
        roomBaseExpandableListAdapter.registerClickListener(new CommonAdapter.OnItemClickListener<MergeOrderBean>() {

            @Override
            public void onItemClickListenerCallBack(MergeOrderBean itemBean, View v) {
                NoticeDialog.noticeDialog(getActivity(), "\u63d0\u793a", "\u786e\u8ba4\u53d6\u6d88\u5408\u5e76\u5417?",
                        1, new InterfaceBack() {
                            @Override
                            public void onResponse(Object response) {
                                cancelRoomMerge(dataBean, itemBean);
                            }
                        }).show();
            }
        });
        obtainBookList(roomBean);

        // Both maps are keyed by each merge order's index in the parsed list. They are cleared
        // first so entries from an earlier load never remain, and they are refilled only when
        // TM_MergeOrder is non-empty.
        goodsBeanList.clear();
        moneyBeanList.clear();
        if (!TextUtils.isEmpty(dataBean.gettM_MergeOrder())) {
            Type type = new TypeToken<List<MergeOrderBean>>() {
            }.getType();
            List<MergeOrderBean> mergeOrderBeans = new Gson().fromJson(dataBean.gettM_MergeOrder(), type);
            for (int i = 0; i < mergeOrderBeans.size(); i++) {
                MergeOrderBean mergeOrderBean = mergeOrderBeans.get(i);
                Type goodType = new TypeToken<List<MergeOrderBean.GoodsBean>>() {
                }.getType();
                Type moneyType = new TypeToken<List<MergeOrderBean.MoneyBean>>() {
                }.getType();
                // Gson returns null for a null JSON string, so a merge order without a goods or
                // money list stores null under its index.
                List<MergeOrderBean.GoodsBean> goodsBeans = new Gson().fromJson(mergeOrderBean.getTM_GoodsList(), goodType);
                List<MergeOrderBean.MoneyBean> moneyBeans = new Gson().fromJson(mergeOrderBean.getTM_MoneyList(), moneyType);
                goodsBeanList.put(i, goodsBeans);
                moneyBeanList.put(i, moneyBeans);
            }
            tvGoodTabMergeMoney.setText(String.format("(%s)", CommonUtils.convertDoubleToString(calculateMergeMoney())));
            tvMergeXj.setText(CommonUtils.convertDoubleToString(calculateMergeMoney()));
            roomBaseExpandableListAdapter.setUpdateDate(mergeOrderBeans);
            roomBaseExpandableListAdapter.notifyDataSetChanged();
        }
        ll_add_good.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawerLayout.openDrawer(Gravity.START);
                loadGoodsLayout(roomBean, 1);
            }
        });
        ll_edit_info.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                new RoomInfoUpdateDialog(getActivity(), dataBean, roomBean, new InterfaceBack() {
                    @Override
                    public void onResponse(Object response) {
                        showRoomInfo(roomBean, dataBean.getGID(), 0);
                    }
                }).show();
            }
        });

        ll_clear_room.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NoticeDialog.noticeDialog(getActivity(), "\u63d0\u793a", "\u53d6\u6d88\u540e\u5c06\u65e0\u6cd5\u6062\u590d\uff0c\u786e\u8ba4\u53d6\u6d88\uff1f",
                        1, new InterfaceBack() {
                            @Override
                            public void onResponse(Object response) {
                                clearTable(dataBean.getGID());
                            }

                            @Override
                            public void onErrorResponse(Object msg) {

                            }
                        });
            }
        });


        mergeRoom.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                new RoomMergeDialog(homeActivity, dataBean, mTypes, roomBeanList, new OpenRoomDialog.HandlerCallBack<List<RoomBuildBean>>() {
                    @Override
                    public void handleCallBackEvent(int type, List<RoomBuildBean> roomTypes) {
                        mDrawerLayout.closeDrawer(Gravity.END);
                        mDrawerLayout.closeDrawer(Gravity.START);

                    }
                }).show(getFragmentManager(), "base");
            }
        });
        ll_replace_room.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Untimed rooms use RoomChangeDialog, which closes both drawers and reloads the
                // room list on success. Timed rooms use RoomSwitchDialog, whose callback does
                // nothing here.
                if (dataBean.gettM_IsTime() == 0) {
                    new RoomChangeDialog(getActivity(), mdeaultType, dataBean, new InterfaceBack() {
                        @Override
                        public void onResponse(Object response) {
                            mDrawerLayout.closeDrawer(Gravity.END);
                            mDrawerLayout.closeDrawer(Gravity.START);
                            loadRoomByType();
                        }
                    }).show();
                } else {
                    new RoomSwitchDialog(getActivity(), mdeaultType, dataBean, new InterfaceBack() {
                        @Override
                        public void onResponse(Object response) {
                        }
                    }).show();
                }
            }
        });
        ll_open_light.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (roomBean != null) {
                    // A match on either of the two relays counts. If either channel's state is
                    // "1", 0 is sent; otherwise 1 is sent. The icon and label set further down use
                    // the same test, so the two must change together.
                    if ("\u5728\u7ebf".equals(roomBean.getTL_RelayState()) || "\u5728\u7ebf".equals(roomBean.getTL_RelayState2())) {
                        if ("1".equals(roomBean.getTL_State()) || "1".equals(roomBean.getTL_State2())) {
                            switchLight(0, roomBean.getGID());
                        } else {
                            switchLight(1, roomBean.getGID());
                        }
                    } else {
                        ToastUtils.showLong("\u672a\u7ed1\u5b9a\u706f\u63a7\u8bbe\u5907\u6216\u706f\u63a7\u8bbe\u5907\u4e0d\u5728\u7ebf");
                    }
                } else {
                    ToastUtils.showLong("\u672a\u7ed1\u5b9a\u706f\u63a7\u8bbe\u5907\u6216\u706f\u63a7\u8bbe\u5907\u4e0d\u5728\u7ebf");
                }
            }
        });

        ll_to_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A total still at -1.0 is sent as 0. The totals are read when the button is
                // clicked, so price edits made after loading are included.
                toJieSuan(dataBean.getGID(),dataBean.gettC_GID() , totalRoomDiscountMoney == -1.0 ? 0 : totalRoomDiscountMoney,
                        totalRoomDiscount == -1.0 ? 0 : totalRoomDiscount, totalGoodsDiscount == -1.0 ? 0 : totalGoodsDiscount,
                        PayDialog.OrderType.FTXF);
            }
        });

        // Untimed rooms (tM_IsTime 0) hide the rule, staff and timer cells plus the light and
        // pause controls. Timed rooms show them all.
        if (dataBean.gettM_IsTime() == 0) {
            glayout.hideView(ll_rule);
            glayout.hideView(ll_open_staff);
            glayout.hideView(ll_timing);
            ll_light_info.setVisibility(View.GONE);
            ll_pause_info.setVisibility(View.GONE);
            tv_title_staff.setVisibility(View.GONE);
        } else {
            glayout.showView(ll_rule);
            glayout.showView(ll_open_staff);
            glayout.showView(ll_timing);
            ll_light_info.setVisibility(View.VISIBLE);
            ll_pause_info.setVisibility(View.VISIBLE);
            tv_title_staff.setVisibility(View.VISIBLE);
        }
        String roomName = NullUtils.noNullHandle(dataBean.getTM_Name()).toString();
        String roomPeopleNum = "";
        if (dataBean.getTM_People() != null) {
            roomPeopleNum = roomPeopleNum + dataBean.getTM_People();
        }

        room_info_name.setText(roomName);
        room_info_num.setText(TextUtils.isEmpty(roomPeopleNum) ? "" : ("(" + roomPeopleNum + "\u4eba)"));

        int vipType = 0;
        // An empty VIP_GID or the card "00000" takes the non-member branch. vipType stays 0 and
        // mVipDetail is cleared, so the member button then opens member selection instead of the
        // switch-back confirmation.
        if (TextUtils.isEmpty(dataBean.getVIP_GID()) || TextUtils.equals(dataBean.getVIP_Card(), "00000")) {
            info_vip_name.setText("\u6563\u5ba2");
            info_vip_level.setText("-");
            info_vip_balance.setText("-");
            info_vip_integral.setText("-");
            info_vip_button.setText("\u4f1a\u5458");
            mVipDetail = null;
        } else {
            vipType = 1;
            info_vip_button.setText("\u6563\u5ba2");
            info_vip_name.setText(NullUtils.noNullHandle(dataBean.getVIP_Name()).toString());
            info_vip_balance.setText(NullUtils.noNullHandle(dataBean.getVIP_Balance()).toString());
            info_vip_integral.setText(NullUtils.noNullHandle(dataBean.getVIP_Integral()).toString());
            if (!TextUtils.isEmpty(dataBean.getVIP_Card())) {
                // The lookup answers asynchronously. mVipDetail and the level label change only on
                // a non-null response, and errors are ignored.
                new ImpOnlyVipMsg().vipMsgSelect(dataBean.getVIP_Card(), new InterfaceBack<VipInfoMsg>() {
                    @Override
                    public void onResponse(VipInfoMsg response) {
                        if (response != null) {
                            mVipDetail = response;
                            info_vip_level.setText(NullUtils.noNullHandle(response.getVG_Name()).toString());
                        }
                    }

                    @Override
                    public void onErrorResponse(Object msg) {

                    }
                });
            }
        }

        room_info_open_time.setText(NullUtils.noNullHandle(dataBean.getTM_StartTime()).toString());
        room_info_total_time.setText(NullUtils.noNullHandle(convertTimeToCommon(dataBean)).toString());


        // Shown as actual/planned people; null or 0 on either side shows "-", e.g. 3 and 0 give
        // "3/-".
        String pickPeoplePeopleNum = (dataBean.getTM_ActualPeople() == null || dataBean.getTM_ActualPeople() == 0) ? "-" : dataBean.getTM_ActualPeople() + "";
        String hiddenPeopleNum = (dataBean.getTM_People() == null || dataBean.getTM_People() == 0) ? "-" : dataBean.getTM_People() + "";
        room_info_people_num.setText(pickPeoplePeopleNum + "/" + hiddenPeopleNum);

        room_info_rule.setText(NullUtils.noNullHandle(dataBean.getTM_TRName()).toString());

        room_info_timing.setText(dataBean.getTM_RemindNumber() == null ? "-" : dataBean.getTM_RemindNumber() + "\u5206\u949f");
        room_info_remark.setText((TextUtils.isEmpty(dataBean.getTM_Remark())) ? "-" : dataBean.getTM_Remark());


        // Runs after the timed/untimed block above and overrides the ll_pause_info visibility set
        // there. State 2 always shows it. State 1 shows it only for timed rooms that are neither
        // reserved nor tM_Device 8. Any other state hides it.
        if (dataBean.getTM_State() == 1) {
            iv_pause_time.setImageResource(R.drawable.iv_pause_time);
            tv_pause_time.setText("\u6682\u505c");
            if (dataBean.gettM_IsReserved() == 1 || dataBean.gettM_Device() == 8) {
                ll_pause_info.setVisibility(View.GONE);
            } else {
                if (dataBean.gettM_IsTime() == 1) {
                    ll_pause_info.setVisibility(View.VISIBLE);
                } else {
                    ll_pause_info.setVisibility(View.GONE);
                }
            }
        } else if (dataBean.getTM_State() == 2) {
            iv_pause_time.setImageResource(R.drawable.iv_restart_time);
            tv_pause_time.setText("\u6062\u590d");
            ll_pause_info.setVisibility(View.VISIBLE);
        } else {
            iv_pause_time.setImageResource(R.drawable.iv_restart_time);
            tv_pause_time.setText("\u6062\u590d");
            ll_pause_info.setVisibility(View.GONE);
        }
        // Mirrors the test in the light button handler; keep both in step.
        if ("\u5728\u7ebf".equals(roomBean.getTL_RelayState()) || "\u5728\u7ebf".equals(roomBean.getTL_RelayState2())) {
            if ("1".equals(roomBean.getTL_State()) || "1".equals(roomBean.getTL_State2())) {
                iv_light_info.setImageDrawable(getResources().getDrawable(R.drawable.iv_open_light));
                tv_light_info.setText("\u5173\u706f");
            } else {
                iv_light_info.setImageDrawable(getResources().getDrawable(R.drawable.iv_close_light));
                tv_light_info.setText("\u5f00\u706f");
            }
        } else {
            iv_light_info.setImageDrawable(getResources().getDrawable(R.drawable.iv_close_light));
            tv_light_info.setText("\u5f00\u706f");
        }
        ll_pause_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // State 1 asks through RoomPauseDialog and passes 1 or 0 from its Boolean answer.
                // Any other state asks for confirmation and always passes 0.
                if (dataBean.getTM_State() == 1) {
                    new RoomPauseDialog(getActivity(), new InterfaceBack<Boolean>() {
                        @Override
                        public void onResponse(Boolean response) {
                            stopOrRun(dataBean.getGID(), response ? 1 : 0);
                        }
                    }).show();
                } else {
                    String tip = (dataBean.getTM_State() == 1) ? "\u786e\u8ba4\u6682\u505c\u8ba1\u8d39\uff1f" : "\u786e\u8ba4\u6062\u590d\u8ba1\u8d39\uff1f";
                    NoticeDialog.noticeDialog(getActivity(), "\u6062\u590d", tip,
                            1, new InterfaceBack() {
                                @Override
                                public void onResponse(Object response) {
                                    stopOrRun(dataBean.getGID(), 0);
                                }

                                @Override
                                public void onErrorResponse(Object msg) {

                                }
                            });
                }
            }
        });
        // A null, empty or "[]" value means no staff. tM_Device 8 then gets its own label instead
        // of "-".
        if (TextUtils.isEmpty(dataBean.getTM_EMInfo()) || TextUtils.equals(dataBean.getTM_EMInfo(), "[]")) {
            if (dataBean.gettM_Device() == 8) {
                room_info_staff.setText("\u81ea\u52a9");
            } else {
                room_info_staff.setText("-");
            }
        } else {
            Type type = new TypeToken<List<RoomEmlBean>>() {
            }.getType();
            List<RoomEmlBean> eml = new Gson().fromJson(dataBean.getTM_EMInfo(), type);
            // Names are joined with commas and no trailing comma, so ["A","B"] becomes "A,B". A
            // list that parses to null or to nothing shows "-".
            StringBuilder sb = new StringBuilder();
            if (eml != null) {
                for (int i = 0; i < eml.size(); i++) {
                    if (i == eml.size() - 1) {
                        sb.append(eml.get(i).getEM_Name());
                    } else {
                        sb.append(eml.get(i).getEM_Name() + ",");
                    }
                }
            }
            room_info_staff.setText(TextUtils.isEmpty(sb.toString()) ? "-" : sb.toString());
        }
        // roomTotalMoneyBase stays -1.0 until a room price is edited by hand. After that, the
        // edited sum replaces TM_MoneyTable in every room amount shown here.
        double roomMoney = roomTotalMoneyBase != -1.0 ? roomTotalMoneyBase : dataBean.getTM_MoneyTable();
        double goodsMoney = dataBean.getTM_MoneyGoods();
        double totalMoney = CommonUtils.add(goodsMoney, roomMoney);
        tv_info_total_money.setText(Decima2KeeplUtil.stringToDecimal(totalMoney + ""));
        // vipType is reassigned above, so the anonymous listener needs this effectively final
        // copy.
        int finalVipType = vipType;
        info_vip_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finalVipType == 0) {
                    selectMemberDialog = new SelectMemberDialog(getActivity(), "", new SelectMemberDialog.HandlerMemberCallback() {
                        @Override
                        public void handlerCallBackMessage(VipInfoMsg vipInfoMsg) {
                            mVipDetail = vipInfoMsg;
                            editRoomInfo(roomBean, dataBean, mVipDetail);
                        }
                    });
                    selectMemberDialog.show(getChildFragmentManager(), "selectMember");
                } else {
                    NoticeDialog.noticeDialog(getActivity(), "\u63d0\u793a", "\u786e\u8ba4\u5207\u6362\u4e3a\u6563\u5ba2\uff1f", 1,
                            new InterfaceBack() {
                                @Override
                                public void onResponse(Object response) {
                                    mVipDetail = null;
                                    editRoomInfo(roomBean, dataBean, mVipDetail);
                                }

                                @Override
                                public void onErrorResponse(Object msg) {
                                }
                            });
                }
            }
        });


        // Read from roomBean, not dataBean, unlike the other flags in this method.
        if (roomBean.gettM_IsReserved() == 1) {
            rlOrderTab.setVisibility(View.VISIBLE);
        } else {
            rlOrderTab.setVisibility(View.GONE);
        }

        // An empty pause list clears the adapter, so pauses from a previously shown room are not
        // kept.
        if (!TextUtils.isEmpty(dataBean.gettM_StopTime2())) {
            roomPauseLayout.setVisibility(View.VISIBLE);
            Type type = new TypeToken<List<RoomPauseTimeBean>>() {
            }.getType();
            List<RoomPauseTimeBean> roomPauseTimeBeans = new Gson().fromJson(dataBean.gettM_StopTime2(), type);
            roomPauseTimeOrderAdapter.setUpdateDate(roomPauseTimeBeans);
            roomPauseTimeOrderAdapter.notifyDataSetChanged();
        } else {
            roomPauseLayout.setVisibility(View.GONE);
            roomPauseTimeOrderAdapter.setUpdateDate(new ArrayList<>());
            roomPauseTimeOrderAdapter.notifyDataSetChanged();
        }

        // The merge tab is hidden for a null, empty or "[]" value. roomMergeLayout is only ever
        // hidden by this method, never shown.
        if (TextUtils.isEmpty(dataBean.gettM_MergeOrder()) || TextUtils.equals(dataBean.gettM_MergeOrder(), "[]")) {
            goodMergeTab.setVisibility(View.GONE);
            roomMergeLayout.setVisibility(View.GONE);
            tvGoodMergeTab.setTextColor(getResources().getColor(R.color.black));
            tvGoodTabMergeMoney.setTextColor(getResources().getColor(R.color.black));
            tvGoodTabMergeLine.setVisibility(View.GONE);
        } else {
            goodMergeTab.setVisibility(View.VISIBLE);
            tvGoodMergeTab.setTextColor(getResources().getColor(R.color.black));
            tvGoodTabMergeMoney.setTextColor(getResources().getColor(R.color.black));
            tvGoodTabMergeLine.setVisibility(View.GONE);
        }


        // A null, empty or "[]" money list hides the room tab; otherwise the room tab starts out
        // selected.
        if (TextUtils.isEmpty(dataBean.gettM_MoneyList()) || "[]".equals(dataBean.gettM_MoneyList())) {
            rl_room_tab.setVisibility(View.GONE);
            in_room_layout.setVisibility(View.GONE);
        } else {
            rl_room_tab.setVisibility(View.VISIBLE);

            tv_room_tab_money.setText("(" + Decima2KeeplUtil.stringToDecimal(roomMoney + "") + ")");
            tv_room_xj.setText(Decima2KeeplUtil.stringToDecimal(NullUtils.noNullHandle(roomMoney).toString()));
            in_room_layout.setVisibility(View.VISIBLE);
            tv_room_tab.setTextColor(getResources().getColor(R.color.green));
            tv_room_tab_money.setTextColor(getResources().getColor(R.color.green));
            room_tab_line.setVisibility(View.VISIBLE);

            // The adapter and its edit listener are built only while roomTotalMoneyBase is still
            // -1.0. Once the edit handler below has stored an edited sum, later loads keep the
            // existing adapter and its edited rows instead of rebuilding them from TM_MoneyList.
            if (roomTotalMoneyBase == -1.0) {
                Type type = new TypeToken<List<RoomListInfoBean>>() {
                }.getType();
                List<RoomListInfoBean> roomListInfoBeans = new Gson().fromJson(dataBean.gettM_MoneyList(), type);
                // The room discount already contained in the loaded data is the table total minus
                // the charged table amount, e.g. 120 − 100 = 20.
                totalRoomDiscountMoney =dataBean.getTM_MoneyTableTotal()-dataBean.getTM_MoneyTable();
                roomListInfoAdapter = new RoomListInfoAdapter(R.layout.item_room_info, roomListInfoBeans, roomMoney, totalMoney);
                room_info_recycler_view.setAdapter(roomListInfoAdapter);
                roomListInfoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    // Keyed by row position and filled only the first time a row is edited. Every
                    // later edit therefore measures its discount from the loaded price, not from
                    // the previous edit. Example: 100 edited to 80 gives a discount of 20; editing
                    // again to 70 gives 30, not 10.
                    private final HashMap<Integer, Double> originMoney = new HashMap<>();

                    @Override
                    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, final int position) {
                        if (view.getId() == R.id.tv_room_modify_price) {
                            final RoomListInfoBean roomGoodBean = roomListInfoBeans.get(position);
                            if (originMoney.get(position) == null) {
                                originMoney.put(position, roomGoodBean.getMoney());
                            }
                            double newMoney = roomGoodBean.getMoney();
                            modifyRoomConsumePriceDialog = new ModifyRoomConsumePriceDialog(getActivity(), originMoney.get(position),
                                    newMoney, new InterfaceBack() {
                                @Override
                                public void onResponse(Object response) {
                                    // The dialog answers with the new price as a String;
                                    // parseDouble throws on text that isn't a number.
                                    roomGoodBean.setMoney(Double.parseDouble((String) response));
                                    // The row discount is the remembered original price minus the
                                    // new price, e.g. 100 − 80 = 20.
                                    roomGoodBean.setRoomDiscountMoney(CommonUtils.del(originMoney.get(position), Double.parseDouble((String) response)));
                                    double discountMoney = 0;
                                    double everyMoney = 0;
                                    for (RoomListInfoBean roomListInfoBean : roomListInfoBeans) {
                                        discountMoney = CommonUtils.add(roomListInfoBean.getRoomDiscountMoney(), discountMoney);
                                        everyMoney = CommonUtils.add(roomListInfoBean.getMoney(), everyMoney);
                                    }
                                    // Both sums are recomputed over all rows, so totalRoomDiscount
                                    // and the room subtotal always cover every edited row, not
                                    // just this one.
                                    totalRoomDiscount = discountMoney;
                                    tv_room_xj.setText(CommonUtils.convertDoubleToString(everyMoney));
                                    tv_room_tab_money.setText(String.format("(%s)", CommonUtils.convertDoubleToString(everyMoney)));
                                    // The three tab amounts are read back from their labels, which
                                    // must keep the "(amount)" form. The first and last characters
                                    // are cut before parsing, so "(12.50)" gives 12.50; any other
                                    // text makes parseDouble throw.
                                    double goodMoney = Double.parseDouble(tv_good_tab_money.getText().toString().substring(1, tv_good_tab_money.getText().toString().length() - 1));
                                    double roomTotalMoney = Double.parseDouble(tv_room_tab_money.getText().toString().substring(1, tv_room_tab_money.getText().toString().length() - 1));
                                    double mergeMoney = Double.parseDouble(tvGoodTabMergeMoney.getText().toString().substring(1, tvGoodTabMergeMoney.getText().toString().length() - 1));
                                    tv_info_total_money.setText(CommonUtils.convertDoubleToString(CommonUtils.add(CommonUtils.add(goodMoney, roomTotalMoney), mergeMoney)));
                                    // Storing the edited sum makes later loads show it instead of
                                    // TM_MoneyTable and skip rebuilding this adapter.
                                    roomTotalMoneyBase = everyMoney;
                                    roomListInfoAdapter.notifyDataSetChanged();

                                }
                            });
                            modifyRoomConsumePriceDialog.show();

                        }
                    }
                });
            }
        }

        double goodsTotalMoney = 0;
        if (TextUtils.isEmpty(dataBean.getTM_GoodsList()) || "[]".equals(dataBean.getTM_GoodsList())) {
            rl_good_tab.setVisibility(View.GONE);
            in_goods_layout.setVisibility(View.GONE);
            // Untimed rooms always show the goods tab, even with no goods, selected and showing
            // the charged goods amount.
            if (dataBean.gettM_IsTime() == 0) {
                rl_good_tab.setVisibility(View.VISIBLE);

                tv_good_tab_money.setText("(" + Decima2KeeplUtil.stringToDecimal(goodsMoney + "") + ")");
                tv_room_good_xj.setText(Decima2KeeplUtil.stringToDecimal(goodsMoney + ""));
                in_goods_layout.setVisibility(View.VISIBLE);
                tv_good_tab.setTextColor(getResources().getColor(R.color.green));
                tv_good_tab_money.setTextColor(getResources().getColor(R.color.green));
                good_tab_line.setVisibility(View.VISIBLE);
            }
        } else {
            rl_good_tab.setVisibility(View.VISIBLE);
            tv_good_tab_money.setText("(" + Decima2KeeplUtil.stringToDecimal(goodsMoney + "") + ")");
            tv_room_good_xj.setText(Decima2KeeplUtil.stringToDecimal(goodsMoney + ""));

            // When both tabs are present, imageViewType picks the selected one: 0 leaves the room
            // tab selected, and any other value selects goods.
            if ((rl_room_tab.getVisibility() == View.VISIBLE)) {
                if (imageViewType == 0) {
                    in_goods_layout.setVisibility(View.GONE);
                    tv_good_tab.setTextColor(getResources().getColor(R.color.black));
                    tv_good_tab_money.setTextColor(getResources().getColor(R.color.black));
                    good_tab_line.setVisibility(View.GONE);
                } else {
                    in_room_layout.setVisibility(View.GONE);

                    tv_room_tab.setTextColor(getResources().getColor(R.color.black));
                    tv_room_tab_money.setTextColor(getResources().getColor(R.color.black));
                    room_tab_line.setVisibility(View.GONE);

                    in_goods_layout.setVisibility(View.VISIBLE);
                    tv_good_tab.setTextColor(getResources().getColor(R.color.green));
                    tv_good_tab_money.setTextColor(getResources().getColor(R.color.green));
                    good_tab_line.setVisibility(View.VISIBLE);
                }

            } else {
                in_goods_layout.setVisibility(View.VISIBLE);
                tv_good_tab.setTextColor(getResources().getColor(R.color.green));
                tv_good_tab_money.setTextColor(getResources().getColor(R.color.green));
                good_tab_line.setVisibility(View.VISIBLE);
            }

            room_good_empty.setVisibility(View.GONE);
            Type type = new TypeToken<List<RoomGoodBean>>() {
            }.getType();
            final List<RoomGoodBean> roomGoodBeans = new Gson().fromJson(dataBean.getTM_GoodsList(), type);
            mGoodsAdapter = new GoodsAdapter(R.layout.item_room_good, roomGoodBeans, dataBean, roomBean);
            good_recycler_view.setAdapter(mGoodsAdapter);
            // sl totals the quantity across rows and may be fractional, e.g. 1.5 + 2 = 3.5.
            double sl = 0;
            for (RoomGoodBean roomGoodBean : roomGoodBeans) {
                sl += roomGoodBean.getPM_Number();
            }
            tv_room_good_num.setText(Decima2KeeplUtil.stringToDecimalNew(sl + ""));
            for (RoomGoodBean roomGoodBean : roomGoodBeans) {
                double add = CommonUtils.mul(roomGoodBean.getPM_Number(), roomGoodBean.getPM_Price());
                goodsTotalMoney = CommonUtils.add(add, goodsTotalMoney);
            }
            // The goods discount is list value minus charged value. Example: 2 × 15 + 1 × 10 = 40
            // listed and TM_MoneyGoods 35, so the discount is 5.
            totalGoodsDiscount = CommonUtils.del(goodsTotalMoney, goodsMoney);
            mGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, final int position) {
                    switch (view.getId()) {
                        case R.id.item_room_good_del:
                            RoomGoodBean item = roomGoodBeans.get(position);
                            returnDialog = new RoomGoodReturnDialog(getActivity(), dataBean.getGID(), item, new InterfaceBack() {
                                @Override
                                public void onResponse(Object response) {
                                    // The dialog answers with the remaining quantity as a Double.
                                    // A quantity of 0 or less removes the row; otherwise the
                                    // quantity is updated. In both cases the goods list is then
                                    // saved again through editRoomGoods1.
                                    double item2 = (double) response;
                                    if (Double.compare(item2, 0) <= 0) {
                                        mGoodsAdapter.remove(position);
                                    } else {
                                        item.setPM_Number(item2);
                                    }
                                    editRoomGoods1(roomBean, dataBean.getGID(), 1);
                                }
                            });
                            returnDialog.show();
                            break;
                        case R.id.item_room_good_update:
                            RoomGoodBean gItem = roomGoodBeans.get(position);
                            updateRoomGoodByInfoDialog = new UpdateRoomGoodByInfoDialog(getActivity(), gItem, ModelList, new InterfaceBack() {
                                @Override
                                public void onResponse(Object response) {
                                    RoomGoodBean item = (RoomGoodBean) response;
                                    // The edited item replaces the row before the list is saved.
                                    mGoodsAdapter.setData(position, item);
                                    editRoomGoods1(roomBean, dataBean.getGID(), 1);
                                }
                            });
                            updateRoomGoodByInfoDialog.show();
                            break;
                    }
                }
            });
        }

        // Same "(amount)" parsing as in the price-edit handler. Each of the three labels must
        // already hold that form, set by this load or an earlier one.
        double goodMoney = Double.parseDouble(tv_good_tab_money.getText().toString().substring(1, tv_good_tab_money.getText().toString().length() - 1));
        double roomTotalMoney = Double.parseDouble(tv_room_tab_money.getText().toString().substring(1, tv_room_tab_money.getText().toString().length() - 1));
        double mergeMoney = Double.parseDouble(tvGoodTabMergeMoney.getText().toString().substring(1, tvGoodTabMergeMoney.getText().toString().length() - 1));

        // totalAllMoney is built from list values before discounts: quantity × unit price for
        // goods, and TM_MoneyTableTotal for the room. The displayed total below uses the charged
        // amounts instead.
        totalAllMoney = CommonUtils.add(mergeMoney, CommonUtils.add(goodsTotalMoney, dataBean.getTM_MoneyTableTotal()));

        tv_info_total_money.setText(CommonUtils.convertDoubleToString(CommonUtils.add(CommonUtils.add(goodMoney, roomTotalMoney), mergeMoney)));
    }

}
