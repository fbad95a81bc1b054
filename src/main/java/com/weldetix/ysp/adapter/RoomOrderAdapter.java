/*
 * Binds room order beans into rows of the item_room_order_info layout, showing name, phone, start
 * time and remark as plain text. The modify-price view gets a NoDoubleClickListener that passes
 * the row's bean and the clicked view to the listener registered on the adapter. The bean is
 * captured when the row is bound, and the listener is replaced on each rebind.
 */
package com.weldetix.ysp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.RoomOrderListBean;
import com.weldetix.ysp.tools.NoDoubleClickListener;

import java.util.List;

public class RoomOrderAdapter extends CommonAdapter<RoomOrderListBean> {
    public RoomOrderAdapter(List<RoomOrderListBean> list, Context context) {
        super(list, context);
    }

    @Override
    protected void updateUi(CommonViewHolder holder, int position) {
        RoomOrderListBean roomOrderListBean = getItem(position);
        TextView tvRoomName = holder.getItemView(R.id.tv_in_room_name);
        TextView tvRoomStartTime = holder.getItemView(R.id.tv_in_room_start_time);
        TextView tvRoomPhone = holder.getItemView(R.id.tv_in_room_phone);
        TextView tvRoomRemark = holder.getItemView(R.id.tv_in_room_remark);
        TextView tvRoomModifyPrice = holder.getItemView(R.id.tv_room_modify_price);

        // Fields are copied straight from the bean with no formatting, so any value the bean
        // returns is shown as it is.
        tvRoomName.setText(roomOrderListBean.getTB_Name());
        tvRoomPhone.setText(roomOrderListBean.getTB_Phone());
        tvRoomStartTime.setText(roomOrderListBean.getTB_STime());
        tvRoomRemark.setText(roomOrderListBean.getTB_Remark());

        // Each bind installs a new listener, so a recycled view always reports the bean it
        // currently shows.
        tvRoomModifyPrice.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Without a registered listener the tap is silently ignored.
                if (onClickListener != null) {
                    onClickListener.onItemClickListenerCallBack(roomOrderListBean, v);
                }
            }
        });

    }

    /**
     * One layout serves every row, so the position argument is unused.
     */
    @Override
    protected int getLayoutId(int position) {
        return R.layout.item_room_order_info;
    }
}
