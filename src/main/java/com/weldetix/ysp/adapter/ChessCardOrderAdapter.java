/*
 * Shows each RoomOrderListBean as an item_room_order_info row with its name, phone, start time and
 * remark. A tap on the modify-price view is passed to the inherited onClickListener together with
 * that row's bean and the tapped view.
 */
package com.weldetix.ysp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.RoomOrderListBean;
import com.weldetix.ysp.tools.NoDoubleClickListener;

import java.util.List;

public class ChessCardOrderAdapter extends CommonAdapter<RoomOrderListBean> {
    public ChessCardOrderAdapter(List<RoomOrderListBean> dataList, Context mContext) {
        super(dataList, mContext);
    }

    @Override
    protected void updateUi(CommonViewHolder holder, int position) {

        // Final so that the click callback reports the bean bound to this row.
        final RoomOrderListBean roomOrderListBean = getItem(position);

        TextView tvName = holder.getItemView(R.id.tv_in_room_name);
        TextView tvTime = holder.getItemView(R.id.tv_in_room_start_time);

        TextView tvPhone = holder.getItemView(R.id.tv_in_room_phone);
        TextView tvRemark = holder.getItemView(R.id.tv_in_room_remark);

        TextView tvModifyPrice = holder.getItemView(R.id.tv_room_modify_price);
        tvName.setText(roomOrderListBean.getTB_Name());
        tvPhone.setText(roomOrderListBean.getTB_Phone());
        tvTime.setText(roomOrderListBean.getTB_STime());
        tvRemark.setText(roomOrderListBean.getTB_Remark());
        // Only the modify-price view gets a listener. The rest of the row's views only display
        // text.
        tvModifyPrice.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // The tap is dropped when no listener has been set.
                if (null != onClickListener) {
                    onClickListener.onItemClickListenerCallBack(roomOrderListBean,view );
                }
            }
        });

    }

    @Override
    protected int getLayoutId(int position) {
        return R.layout.item_room_order_info;
    }
}
