/*
 * Binds one room charge line of a merged order into a row of the item_room_merge_consume layout.
 * RoomExpandableListAdapter uses it as the nested room list of each group. It shows room name,
 * rate, start time and duration text as given. Only the money total is a number, formatted by
 * CommonUtils.convertDoubleToString.
 */
package com.weldetix.ysp.adapter;

import android.content.Context;
import android.widget.TextView;

import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.MergeOrderBean;
import com.weldetix.ysp.tools.CommonUtils;

import java.util.List;

public class RoomMergeRoomAdapter extends CommonAdapter<MergeOrderBean.MoneyBean> {
    public RoomMergeRoomAdapter(List<MergeOrderBean.MoneyBean> list, Context context) {
        super(list, context);
    }

    @Override
    protected void updateUi(CommonViewHolder holder, int position) {
        MergeOrderBean.MoneyBean moneyBean = getItem(position);
        //房间名称
        TextView tvRoomName = holder.getItemView(R.id.tv_in_room_name);
        //费率
        TextView tvRate = holder.getItemView(R.id.tv_in_room_ruler);
        //开始时间
        TextView tvStarTime = holder.getItemView(R.id.tv_in_room_start_time);
        //消费时间
        TextView tvConsumeTime = holder.getItemView(R.id.tv_in_room_time);
        //金额
        TextView tvConsumeMoney = holder.getItemView(R.id.tv_in_room_money);
        tvRoomName.setText(moneyBean.getName());
        tvRate.setText(moneyBean.getTRName());
        tvStarTime.setText(moneyBean.getST());
        tvConsumeTime.setText(moneyBean.getTN());
        // This MoneyTotal is the same value RoomExpandableListAdapter adds into the group's
        // displayed total.
        tvConsumeMoney.setText(CommonUtils.convertDoubleToString(moneyBean.getMoneyTotal()));

    }

    @Override
    protected int getLayoutId(int position) {
        return R.layout.item_room_merge_consume;
    }
}
