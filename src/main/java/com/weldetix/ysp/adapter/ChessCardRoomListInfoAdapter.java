/*
 * Fills one list row per room record: name, start time and rule text are always set, then the tag,
 * time, amount and modify-price button depend on the record's state code. States 3, 2 and 1 each
 * show a tag with its own text. State 0 hides the tag and branches again on the paid flag from
 * getPS. Any other state uses the untagged layout with the button shown. Taps on the modify-price
 * view go to BaseQuickAdapter's child-click listener, which the host registers.
 */
package com.weldetix.ysp.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.RoomListInfoBean;
import com.weldetix.ysp.tools.Decima2KeeplUtil;

import java.util.List;
import java.util.Locale;

public class ChessCardRoomListInfoAdapter extends BaseQuickAdapter<RoomListInfoBean, BaseViewHolder> {

    /**
     * The layout id and list are passed straight to BaseQuickAdapter, which inflates that layout
     * for every row and reads items from that list.
     */
    public ChessCardRoomListInfoAdapter(int layoutResId, List<RoomListInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomListInfoBean item) {
        // Registering the child view here, on each bind, lets the host tell which row's price
        // button was tapped through the adapter's child-click callback.
        helper.addOnClickListener(R.id.tv_room_modify_price);
        helper.setText(R.id.tv_in_room_name, item.getName());
        helper.setText(R.id.tv_in_room_start_time, item.getST());
        helper.setText(R.id.tv_in_room_ruler, item.gettRname());
        // Each branch sets tag visibility, tag text, button visibility, time and amount together,
        // because a recycled holder keeps whatever the previous row left in those views.
        if (item.getState().intValue() == 3) {
            helper.getView(R.id.tv_table_tips).setVisibility(View.VISIBLE);
            // State 3 shows the "换台" tag, hides the price button and puts "-" in the time and
            // amount cells.
            helper.setText(R.id.tv_table_tips, "换台");
            helper.setBackgroundRes(R.id.tv_table_tips,R.drawable.background_room_tab);
            helper.setVisible(R.id.tv_room_modify_price,false);
            helper.setText(R.id.tv_in_room_time, "-");
            helper.setText(R.id.tv_in_room_money, "-");
        } else if (item.getState().intValue() == 2) { // 加时
            helper.getView(R.id.tv_table_tips).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_table_tips, "加时");
            helper.setBackgroundRes(R.id.tv_table_tips,R.drawable.background_room_tab);
            helper.setVisible(R.id.tv_room_modify_price,true);
            helper.setText(R.id.tv_in_room_time, item.getTN());
            // The amount goes through Double.valueOf and then Decima2KeeplUtil.doubleTrans before
            // display.
            helper.setText(R.id.tv_in_room_money, Decima2KeeplUtil.doubleTrans(Double.valueOf(item.getMoney())));
        } else if (item.getState().intValue() == 1) { //超时
            helper.getView(R.id.tv_table_tips).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_table_tips, "超时");
            // Same as state 2 apart from the "超时" text and the dark red tag background.
            helper.setBackgroundRes(R.id.tv_table_tips,R.drawable.btt_dark_red);
            helper.setVisible(R.id.tv_room_modify_price,true);
            helper.setText(R.id.tv_in_room_time, item.getTN());
            helper.setText(R.id.tv_in_room_money, Decima2KeeplUtil.doubleTrans(Double.valueOf(item.getMoney())));
        } else if (item.getState().intValue() == 0) {
            // With PS 0 the amount stays editable. With PS 1 the button is hidden and the amount
            // gets a suffix, so a formatted amount X reads "X-已付".
            if (item.getPS() == 0) { // 未结账 显示金额还可以修改
                // GONE removes the tag's space from the row instead of leaving a blank gap.
                helper.getView(R.id.tv_table_tips).setVisibility(View.GONE);
                helper.setText(R.id.tv_table_tips, "");
                helper.setVisible(R.id.tv_room_modify_price,true);
                helper.setText(R.id.tv_in_room_time, item.getTN());
                helper.setText(R.id.tv_in_room_money, Decima2KeeplUtil.doubleTrans(Double.valueOf(item.getMoney())));
            } else if (item.getPS() == 1) {
                helper.getView(R.id.tv_table_tips).setVisibility(View.GONE);
                helper.setText(R.id.tv_table_tips, "");
                helper.setVisible(R.id.tv_room_modify_price,false);
                helper.setText(R.id.tv_in_room_time, item.getTN());
                helper.setText(R.id.tv_in_room_money, String.format(Locale.CHINA,"%s-已付", Decima2KeeplUtil.doubleTrans(Double.valueOf(item.getMoney()))));
            }
        } else {
            // Any unlisted state code gets the same layout as state 0 with PS 0.
            helper.getView(R.id.tv_table_tips).setVisibility(View.GONE);
            helper.setText(R.id.tv_table_tips, "");
            helper.setVisible(R.id.tv_room_modify_price,true);
            helper.setText(R.id.tv_in_room_time, item.getTN());
            helper.setText(R.id.tv_in_room_money, Decima2KeeplUtil.doubleTrans(Double.valueOf(item.getMoney())));
        }
    }
}
