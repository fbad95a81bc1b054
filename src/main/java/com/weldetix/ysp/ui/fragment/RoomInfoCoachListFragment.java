/*
 * Shows the coaches attached to a room order in a vertical list, with an empty label when there
 * are none, and lets the user change a row's discount price, set its end time, end its billing or
 * delete it. Each row action first writes any new value into that row's CoachDetailBean, then
 * editOrderCoach posts it with an operate code and the room order's GID. The server replies with
 * the room's whole coach list, which replaces the adapter data and drives the empty-label toggle.
 * Sums of TC_DiscountMoney go to the host through RoomCoachCallBack, both after each edit and when
 * the last row is bound.
 */
package com.weldetix.ysp.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.R;
import com.weldetix.ysp.abs.HandleTitleMoneyCallBack;
import com.weldetix.ysp.adapter.CommonAdapter;
import com.weldetix.ysp.adapter.CommonViewHolder;
import com.weldetix.ysp.bean.CoachDetailBean;
import com.weldetix.ysp.bean.RoomInfoBean;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.tools.CommonUtils;
import com.weldetix.ysp.tools.Decima2KeeplUtil;
import com.weldetix.ysp.widget.dialog.ModifyRoomCoachPriceDialog;
import com.weldetix.ysp.widget.dialog.ModifyRoomCoachSettingDialog;
import com.weldetix.ysp.widget.dialog.NoticeDialog;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class RoomInfoCoachListFragment extends Fragment {

    @BindView(R.id.coach_recycler_view)
    RecyclerView coachRecyclerView;
    @BindView(R.id.room_coach_empty)
    TextView roomCoachEmpty;
    /**
     * Rows for the first display; must not be null, since onViewCreated calls isEmpty on it.
     */
    private List<CoachDetailBean> coachDetailBeanList;
    private CoachCommonAdapter coachCommonAdapter;
    /**
     * Receives title-money updates and, after a price change, the summed discount and coach money;
     * every call site checks it for null, so it may be left out.
     */
    private RoomCoachCallBack roomCoachCallBack;
    /**
     * The room order; only its GID is read, and it is sent as TM_GID with every coach edit.
     */
    private RoomInfoBean.DataBean dataBean;
    /**
     * Kept in fields but rebuilt on every click of the matching row action.
     */
    private ModifyRoomCoachPriceDialog modifyRoomCoachPriceDialog;
    private ModifyRoomCoachSettingDialog modifyRoomCoachSettingDialog;

    public interface RoomCoachCallBack extends HandleTitleMoneyCallBack {

        /**
         * Called after a price change with sums over the server's returned list: disMoney of
         * TC_DiscountMoney and coachMoney of TC_CoachMoney.
         */
        void handleRoomModifyCallBack(double disMoney, double coachMoney);

    }

    /**
     * Takes the initial rows, the room order and an optional callback; none of them is used until
     * the view exists.
     */
    public RoomInfoCoachListFragment(List<CoachDetailBean> coachDetailBeanList, RoomInfoBean.DataBean dataBean, RoomInfoCoachListFragment.RoomCoachCallBack roomCoachCallBack) {
        this.coachDetailBeanList = coachDetailBeanList;
        this.roomCoachCallBack = roomCoachCallBack;
        this.dataBean = dataBean;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.include_room_coach_layout, container, false);
        // Binding assigns coachRecyclerView and roomCoachEmpty, which onViewCreated and every
        // request reply use.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is built only here, after binding, so coachCommonAdapter is null before the
        // view exists; the request callbacks check for that.
        coachCommonAdapter = new CoachCommonAdapter(coachDetailBeanList, getContext());
        coachRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        coachRecyclerView.setAdapter(coachCommonAdapter);

        // Exactly one of the empty label and the list is visible; editOrderCoach repeats this
        // toggle with each server reply.
        if (coachDetailBeanList.isEmpty()) {
            roomCoachEmpty.setVisibility(View.VISIBLE);
            coachRecyclerView.setVisibility(View.GONE);
        } else {
            roomCoachEmpty.setVisibility(View.GONE);
            coachRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Binds each CoachDetailBean to a row, routes the row's four action views through one
     * listener, and sums discount money for the room title.
     */
    private class CoachCommonAdapter extends CommonAdapter<CoachDetailBean> {
        public CoachCommonAdapter(List<CoachDetailBean> list, Context context) {
            super(list, context);
        }

        @Override
        protected int getLayoutId(int itemViewType) {
            return R.layout.item_coach_list;
        }

        @Override
        protected void updateUi(CommonViewHolder holder, final int position) {
            final CoachDetailBean coachDetailBean = getItem(position);
            TextView tvCoachName = holder.getItemView(R.id.tv_coach_name);
            TextView tvCoachStartTime = holder.getItemView(R.id.tv_coach_start_time);
            TextView tvCoachDuration = holder.getItemView(R.id.tv_coach_duration);
            TextView tvCoachTotalMoney = holder.getItemView(R.id.tv_coach_total_money);
            TextView tvCoachState = holder.getItemView(R.id.tv_coach_state);
            TextView tvRoomCoachEnd = holder.getItemView(R.id.item_room_coach_end);
            TextView tvRoomCoachSetting = holder.getItemView(R.id.item_room_coach_setting);
            TextView tvRoomCoachDel = holder.getItemView(R.id.item_room_coach_del);
            LinearLayout llStateGoing = holder.getItemView(R.id.ll_state_going);
            TextView tvRoomCoachModify = holder.getItemView(R.id.item_room_coach_modify);

            tvCoachName.setText(coachDetailBean.getCM_Name());
            tvCoachStartTime.setText(coachDetailBean.getTC_StartTime());
            // TC_Duration is shown split into days, hours and minutes by convertTimeToCommon.
            tvCoachDuration.setText(convertTimeToCommon(coachDetailBean));
            // The amount shown is the discount money, not the coach money.
            tvCoachTotalMoney.setText(Decima2KeeplUtil.doubleTrans(coachDetailBean.getTC_DiscountMoney()));

            // State 0 counts as in progress: the action group is shown and the price change
            // hidden; any other state shows only the price change.
            if (coachDetailBean.getTC_CoachState() == 0) {
                tvCoachState.setText("进行中");
                tvCoachState.setTextColor(getResources().getColor(R.color.sunmi_green));
                llStateGoing.setVisibility(View.VISIBLE);
                tvRoomCoachModify.setVisibility(View.GONE);
            } else {
                tvCoachState.setText("已完成");
                llStateGoing.setVisibility(View.GONE);
                tvRoomCoachModify.setVisibility(View.VISIBLE);
                tvCoachState.setTextColor(getResources().getColor(R.color.text66));
            }

            // One listener serves all four action views and picks the action from the clicked
            // view's id; it keeps this row's bean and position for its replies.
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (view.getId() == R.id.item_room_coach_modify) {
                        // The dialog opens from the coach money; the value it returns is taken as
                        // the new discount money.
                        modifyRoomCoachPriceDialog = new ModifyRoomCoachPriceDialog(getActivity(), coachDetailBean.getTC_CoachMoney(), coachDetailBean.getTC_CoachMoney(), new InterfaceBack<Double>() {
                            @Override
                            public void onResponse(Double discountMoney) {
                                // The discount goes into the bean first because editOrderCoach
                                // reads DiscountMoney from the bean when operate is 2.
                                coachDetailBean.setTC_DiscountMoney(discountMoney);
                                editOrderCoach(coachDetailBean, 2, new InterfaceBack<List<CoachDetailBean>>() {
                                    @Override
                                    public void onResponse(List<CoachDetailBean> object) {
                                        // Both sums run over the full returned list, e.g.
                                        // discounts 30 and 45.5 with coach money 40 and 50 give
                                        // disMoney 75.5 and coachMoney 90.
                                        double sumDisCountMoney = 0;
                                        double sumCoachDetailMoney = 0;
                                        for (CoachDetailBean coachDetailBean : object) {
                                            sumDisCountMoney = CommonUtils.add(sumDisCountMoney, coachDetailBean.getTC_DiscountMoney());
                                            sumCoachDetailMoney = CommonUtils.add(sumCoachDetailMoney, coachDetailBean.getTC_CoachMoney());
                                        }

                                        if (roomCoachCallBack != null) {
                                            roomCoachCallBack.handleRoomModifyCallBack(sumDisCountMoney, sumCoachDetailMoney);
                                            roomCoachCallBack.updateRoomTitleMoney(Decima2KeeplUtil.convertDoubleToString(calculateTotalMoney(object)));
                                        }
                                        // The adapter takes the server's list, then only the
                                        // edited row is redrawn.
                                        if (coachCommonAdapter!=null){
                                            coachCommonAdapter.setUpdateData(object);
                                            coachCommonAdapter.notifyItemChanged(position);
                                        }
                                    }
                                });
                            }
                        });
                        modifyRoomCoachPriceDialog.show();
                    } else if (view.getId() == R.id.item_room_coach_del) {
                        // Deletion is sent, as operate 4, only after the notice dialog confirms
                        // it.
                        NoticeDialog.noticeDialog(getActivity(), "删除助教提示", "确认删除该助教吗？", 1, new InterfaceBack<String>() {
                            @Override
                            public void onResponse(String obj) {
                                editOrderCoach(coachDetailBean, 4, new InterfaceBack<List<CoachDetailBean>>() {
                                    @Override
                                    public void onResponse(List<CoachDetailBean> object) {
                                        if (roomCoachCallBack != null) {
                                            roomCoachCallBack.updateRoomTitleMoney(Decima2KeeplUtil.convertDoubleToString(calculateTotalMoney(object)));
                                        }
                                        if (coachCommonAdapter!=null){
                                            // Deletion changes the row count and shifts later
                                            // positions, so a single-item refresh would not be
                                            // enough here.
                                            coachCommonAdapter.setUpdateData(object);
                                            // The rows are redrawn from the server's list.
                                            coachCommonAdapter.notifyDataSetChanged();
                                        }
                                    }
                                });
                            }
                        }).show();
                    } else if (view.getId() == R.id.item_room_coach_setting) {
                        modifyRoomCoachSettingDialog = new ModifyRoomCoachSettingDialog(getActivity(), coachDetailBean, new InterfaceBack<String>() {
                            @Override
                            public void onResponse(final String endTime) {
                                // The chosen end time goes into the bean before the request, since
                                // operate 1 sends EndTime from it.
                                coachDetailBean.setTC_EndTime(endTime);
                                editOrderCoach(coachDetailBean, 1, new InterfaceBack<List<CoachDetailBean>>() {
                                    @Override
                                    public void onResponse(List<CoachDetailBean> object) {
                                        if (roomCoachCallBack != null) {
                                            roomCoachCallBack.updateRoomTitleMoney(Decima2KeeplUtil.convertDoubleToString(calculateTotalMoney(object)));
                                        }
                                        if (coachCommonAdapter!=null){
                                            coachCommonAdapter.setUpdateData(object);
                                            coachCommonAdapter.notifyItemChanged(position);
                                        }

                                    }
                                });
                            }
                        });
                        modifyRoomCoachSettingDialog.show();
                    } else if (view.getId() == R.id.item_room_coach_end) {
                        // Ending billing also waits for confirmation, then sends operate 3 with no
                        // extra field.
                        NoticeDialog.noticeDialog(getActivity(), "助教结束计费提示", "确认结束该助教的计费吗？", 1, new InterfaceBack<String>() {
                            @Override
                            public void onResponse(String obj) {
                                editOrderCoach(coachDetailBean, 3, new InterfaceBack<List<CoachDetailBean>>() {
                                    @Override
                                    public void onResponse(List<CoachDetailBean> object) {
                                        if (roomCoachCallBack != null) {
                                            roomCoachCallBack.updateRoomTitleMoney(Decima2KeeplUtil.convertDoubleToString(calculateTotalMoney(object)));
                                        }
                                        if (coachCommonAdapter!=null){
                                            coachCommonAdapter.setUpdateData(object);
                                            coachCommonAdapter.notifyItemChanged(position);
                                        }
                                    }
                                });
                            }
                        }).show();
                    }

                    // After the built-in handling, every click is also passed to any listener
                    // registered on the adapter.
                    if (CoachCommonAdapter.this.onClickListener != null) {
                        CoachCommonAdapter.this.onClickListener.onItemClickListenerCallBack(coachDetailBean, view);
                    }
                }
            };
            tvRoomCoachEnd.setOnClickListener(onClickListener);
            tvRoomCoachSetting.setOnClickListener(onClickListener);
            tvRoomCoachDel.setOnClickListener(onClickListener);
            tvRoomCoachModify.setOnClickListener(onClickListener);

            // Binding the last row recomputes the title from the whole current list, so the title
            // is set when the list first appears; with no rows nothing is bound and this does not
            // run.
            if (roomCoachCallBack != null && position == (currentData.size() - 1)) {
                roomCoachCallBack.updateRoomTitleMoney(Decima2KeeplUtil.convertDoubleToString(calculateTotalMoney(currentData)));
            }
        }

        /**
         * Sums TC_DiscountMoney, not TC_CoachMoney, with CommonUtils.add; an empty list gives 0.
         */
        public double calculateTotalMoney(final List<CoachDetailBean> object) {
            double sumCoachDetailMoney = 0;
            for (CoachDetailBean coachDetailBean : object) {
                sumCoachDetailMoney = CommonUtils.add(sumCoachDetailMoney, coachDetailBean.getTC_DiscountMoney());
            }
            return sumCoachDetailMoney;
        }

        /**
         * Splits TC_Duration, read as minutes, by 1440 per day and 60 per hour, rounding down:
         * 1530 gives 1 day with 90 left, then 1 hour with 30 left, so 1天1小时30分钟.
         */
        private String convertTimeToCommon(CoachDetailBean coachDetailBean) {

            BigDecimal minuteCount = BigDecimal.valueOf(1).multiply(BigDecimal.valueOf(60));
            BigDecimal dayCount = minuteCount.multiply(BigDecimal.valueOf(24));
            BigDecimal everyTime = BigDecimal.valueOf(coachDetailBean.getTC_Duration());
            //int 除不尽，按小的值赋值给新的值
            BigDecimal dayTime = everyTime.divide(dayCount, 0, RoundingMode.DOWN);

            // Only the remainder carries on to the hour step, so whole days are not counted again
            // as hours.
            everyTime = everyTime.remainder(dayCount);

            //int 除不尽，按小的值赋值给新的值
            BigDecimal hourTime = everyTime.divide(minuteCount, 0, RoundingMode.DOWN);
            everyTime = everyTime.remainder(minuteCount);
            BigDecimal minuteTime = everyTime;
            StringBuilder builder = new StringBuilder();
            if (dayTime.compareTo(BigDecimal.ZERO) > 0) {
                builder.append(dayTime);
                builder.append("天");
            }

            if (hourTime.compareTo(BigDecimal.ZERO) > 0) {
                builder.append(hourTime);
                builder.append("小时");
            }

            // Days and hours appear only when above zero, but minutes are added even at zero, so
            // 60 gives 1小时0分钟 and 0 gives 0分钟.
            if (minuteTime.compareTo(BigDecimal.ZERO) >= 0) {
                builder.append(minuteTime);
                builder.append("分钟");
            }
            return builder.toString();
        }
    }

    //编辑开台订单助教单
    private void editOrderCoach(final CoachDetailBean coachDetailBean, final int operate, final InterfaceBack<List<CoachDetailBean>> interfaceBack) {
        // Posts one coach edit: GID names the coach row, Operate picks the action and TM_GID the
        // room order.
        String url = HttpAPI.HttpAPIOfficial.EDIT_COACH_ORDER;
        RequestParams params = new RequestParams();
        params.put("GID", coachDetailBean.getGID());
        params.put("Operate", operate);

        // Only operate 2 adds DiscountMoney and only operate 1 adds EndTime; operates 3 and 4 send
        // the IDs alone.
        if (operate == 2) {
            params.put("DiscountMoney", coachDetailBean.getTC_DiscountMoney());
        } else if (operate == 1) {
            params.put("EndTime", coachDetailBean.getTC_EndTime());
        }
        params.put("TM_GID", dataBean.getGID());

        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                // The reply's data is parsed as the room's full coach list after the edit.
                List<CoachDetailBean> coachDetailBeans = res.getData(new TypeToken<List<CoachDetailBean>>() {
                }.getType());

                // Both branches pass the list to the caller; they differ only in which of the
                // empty label and the list is shown.
                if (coachDetailBeans.isEmpty()) {
                    roomCoachEmpty.setVisibility(View.VISIBLE);
                    coachRecyclerView.setVisibility(View.GONE);

                    if (interfaceBack != null) {
                        interfaceBack.onResponse(coachDetailBeans);
                    }
                } else {
                    roomCoachEmpty.setVisibility(View.GONE);
                    coachRecyclerView.setVisibility(View.VISIBLE);

                    if (interfaceBack != null) {
                        interfaceBack.onResponse(coachDetailBeans);
                    }
                }
            }

            @Override
            public void onErrorResponse(Object obj) {
                // On error nothing is passed to the caller, so the adapter rows and the title are
                // not updated.
                super.onErrorResponse(obj);
            }
        });
    }
}
