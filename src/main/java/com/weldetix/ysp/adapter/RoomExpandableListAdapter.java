/*
 * Renders each merged order group as a collapsible card whose header shows the group name, a
 * cancel-merge button and a red total, and whose body holds two nested lists: goods and room
 * charges. Both nested lists are looked up in the two maps by the row's adapter position, so each
 * map key must equal the index of its group in the list. A fresh goods adapter and room adapter
 * are built on every bind, and the total is computed by summing the same items those lists show.
 * Clicking the header shows or hides the body.
 */
package com.weldetix.ysp.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.MergeOrderBean;
import com.weldetix.ysp.tools.CommonUtils;
import com.weldetix.ysp.tools.NoDoubleClickListener;

import java.util.HashMap;
import java.util.List;

public class RoomExpandableListAdapter extends CommonAdapter<MergeOrderBean> {
    /**
     * Goods lines per group, keyed by adapter position; stays null when the two-argument
     * constructor is used.
     */
    private HashMap<Integer, List<MergeOrderBean.GoodsBean>> goodsMap;
    /**
     * Room charge lines per group, keyed the same way as goodsMap.
     */
    private HashMap<Integer, List<MergeOrderBean.MoneyBean>> moneyMap;

    /**
     * With this constructor both maps are null, so neither nested list gets an adapter and every
     * total shows 0.
     */
    public RoomExpandableListAdapter(List<MergeOrderBean> list, Context context) {
        super(list, context);
    }

    public RoomExpandableListAdapter(HashMap<Integer, List<MergeOrderBean.GoodsBean>> goodsMap, HashMap<Integer, List<MergeOrderBean.MoneyBean>> moneyMap, List<MergeOrderBean> list, Context context) {
        super(list, context);
        this.goodsMap = goodsMap;
        this.moneyMap = moneyMap;
    }

    @Override
    protected void updateUi(CommonViewHolder holder, int position) {
        LinearLayout rlHeader = holder.getItemView(R.id.rl_header);
        LinearLayout llContent = holder.getItemView(R.id.ll_content);
        TextView tvGroupName = holder.getItemView(R.id.tv_group_name);
        TextView tvTotalMoney = holder.getItemView(R.id.tv_total_money);
        TextView tvCancelMerge = holder.getItemView(R.id.tv_cancel_merge);
        MergeOrderBean mergeOrderBean = getItem(position);
        tvGroupName.setText(mergeOrderBean.getTM_Name());
        // The row's bean and the clicked view go to the listener registered on the adapter;
        // nothing happens if none is set.
        tvCancelMerge.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onItemClickListenerCallBack(mergeOrderBean, v);
                }
            }
        });

        RecyclerView rcyGoods = holder.getItemView(R.id.rcy_goods_list);
        RecyclerView rcyRoom = holder.getItemView(R.id.rcy_room_list);
        LinearLayout llRoomTable = holder.getItemView(R.id.room_title_layout);
        LinearLayout llGoodsTable = holder.getItemView(R.id.good_title_layout);
        rcyGoods.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rcyRoom.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // A missing key gives the nested adapter a null list; it is only attached below when the
        // list has items.
        RoomMergeGoodsAdapter goodsAdapter = new RoomMergeGoodsAdapter(goodsMap != null ? goodsMap.get(position) : null, context);
        RoomMergeRoomAdapter roomAdapter = new RoomMergeRoomAdapter(moneyMap != null ? moneyMap.get(position) : null, context);

        // When the map has entries but none for this position, the goods list is detached and its
        // table header hidden. When the map is null or empty, this block is skipped entirely.
        if (goodsMap != null && !goodsMap.isEmpty()) {
            List<MergeOrderBean.GoodsBean> goodsList = goodsMap.get(position);
            if (goodsList != null && !goodsList.isEmpty()) {
                goodsAdapter.setUpdateData(goodsList);
                rcyGoods.setAdapter(goodsAdapter);
                llGoodsTable.setVisibility(View.VISIBLE);
            } else {
                rcyGoods.setAdapter(null);
                llGoodsTable.setVisibility(View.GONE);
            }
        }
        if (moneyMap != null && !moneyMap.isEmpty()) {
            List<MergeOrderBean.MoneyBean> moneyList = moneyMap.get(position);
            if (moneyList != null && !moneyList.isEmpty()) {
                roomAdapter.setUpdateData(moneyList);
                rcyRoom.setAdapter(roomAdapter);
                llRoomTable.setVisibility(View.VISIBLE);
            } else {
                rcyRoom.setAdapter(null);
                llRoomTable.setVisibility(View.GONE);
            }
        }


        // Example: goods PM_Money values 12.5 and 7.5 plus one room MoneyTotal of 30 give 50,
        // which the next line shows in red.
        double totalMoney = 0;
        if (goodsMap != null && !goodsMap.isEmpty()) {
            List<MergeOrderBean.GoodsBean> goodsList = goodsMap.get(position);
            if (goodsList != null && !goodsList.isEmpty()) {
                for (MergeOrderBean.GoodsBean bean : goodsList) {
                    totalMoney = CommonUtils.add(totalMoney, bean.getPM_Money());
                }
            }
        }
        if (moneyMap != null && !moneyMap.isEmpty()) {
            List<MergeOrderBean.MoneyBean> moneyList = moneyMap.get(position);
            if (moneyList != null && !moneyList.isEmpty()) {
                for (MergeOrderBean.MoneyBean bean : moneyList) {
                    totalMoney = CommonUtils.add(totalMoney, bean.getMoneyTotal());
                }
            }
        }

        tvTotalMoney.setText(Html.fromHtml(String.format("总计<font color=#FF0000>%s</font>元", CommonUtils.convertDoubleToString(totalMoney))));
        // Whether the card is expanded lives only in the body's visibility, not in the bean, and
        // the listener is set again on every bind.
        rlHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (llContent.getVisibility() == View.VISIBLE) {
                    llContent.setVisibility(View.GONE);
                } else {
                    llContent.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Every group row uses the same layout, whatever its position.
     */
    @Override
    protected int getLayoutId(int position) {
        return R.layout.item_room_expaned;
    }
}
