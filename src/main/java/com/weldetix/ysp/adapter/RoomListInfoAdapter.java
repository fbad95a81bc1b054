/*
 * Binds room list info beans into BaseQuickAdapter rows. Each row shows name, start time, rate
 * name, duration and formatted money. The modify-price view is registered as a clickable child, so
 * its taps reach the adapter's child-click listener. The bean's state only decides whether the
 * overtime label appears.
 */
package com.weldetix.ysp.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.RoomListInfoBean;
import com.weldetix.ysp.tools.Decima2KeeplUtil;

import java.util.List;

public class RoomListInfoAdapter extends BaseQuickAdapter<RoomListInfoBean, BaseViewHolder> {

    public RoomListInfoAdapter(int layoutResId, List<RoomListInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomListInfoBean item) {
        helper.addOnClickListener(R.id.tv_room_modify_price);
        helper.setText(R.id.tv_in_room_name, item.getName());
        helper.setText(R.id.tv_in_room_start_time, item.getST());
        helper.setText(R.id.tv_in_room_ruler, item.gettRname());
        helper.setText(R.id.tv_in_room_time, item.getTN());
        // The money value is converted to a Double and formatted by Decima2KeeplUtil.doubleTrans
        // before display.
        helper.setText(R.id.tv_in_room_money, Decima2KeeplUtil.doubleTrans(Double.valueOf(item.getMoney())));
        // The charging switch is hidden in both branches, so only a state of 1 makes a visible
        // difference, and that difference is the overtime label.
        if (item.getState() == 1) {
            helper.getView(R.id.sw_is_charging).setVisibility(View.GONE);
            helper.getView(R.id.tv_in_room_overtime).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.sw_is_charging).setVisibility(View.GONE);
            helper.getView(R.id.tv_in_room_overtime).setVisibility(View.GONE);
        }
    }
}
