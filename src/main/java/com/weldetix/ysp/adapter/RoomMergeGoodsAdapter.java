/*
 * Binds one goods line of a merged order into a row of the item_room_merge_good layout.
 * RoomExpandableListAdapter uses it as the nested goods list of each group, and the PM_Money shown
 * here is the same value that adapter adds into the group total. Price, quantity, discount and
 * money are doubles formatted through CommonUtils.convertDoubleToString. Name, model and order
 * time are shown as the bean gives them.
 */
package com.weldetix.ysp.adapter;

import android.content.Context;
import android.widget.TextView;

import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.MergeOrderBean;
import com.weldetix.ysp.tools.CommonUtils;

import java.util.List;

public class RoomMergeGoodsAdapter extends CommonAdapter<MergeOrderBean.GoodsBean> {
    public RoomMergeGoodsAdapter(List<MergeOrderBean.GoodsBean> list, Context context) {
        super(list, context);
    }

    @Override
    protected void updateUi(CommonViewHolder holder, int position) {
        // The goods bean is taken by row position from the list passed to the constructor or set
        // later through setUpdateData.
        MergeOrderBean.GoodsBean goodsBean = getItem(position);
        //商品名称
        TextView tvGoodsName = holder.getItemView(R.id.item_room_good_name);
        //规格
        TextView tvGoodsModel = holder.getItemView(R.id.item_room_good_model);
        //备注
        TextView tvGoodsRemark = holder.getItemView(R.id.item_room_good_remark);
        //单价
        TextView tvGoodsPrice = holder.getItemView(R.id.item_room_good_price);
        //数量
        TextView tvGoodsNum = holder.getItemView(R.id.item_room_good_num);
        //折扣率
        TextView tvGoodsZhekou = holder.getItemView(R.id.item_room_good_discount);
        //金额
        TextView tvGoodsMoney = holder.getItemView(R.id.item_room_good_money);
        //点菜时间
        TextView tvGoodsTime = holder.getItemView(R.id.item_room_good_time);


        tvGoodsName.setText(goodsBean.getPM_Name());
        tvGoodsModel.setText(goodsBean.getPM_Modle());
        // The remark is always set to empty rather than read from the bean, so a reused row never
        // shows earlier text.
        tvGoodsRemark.setText("");
        // All four numeric fields go through the same formatter, so they display consistently with
        // the group total.
        tvGoodsPrice.setText(CommonUtils.convertDoubleToString(goodsBean.getPM_Price()));
        tvGoodsNum.setText(CommonUtils.convertDoubleToString(goodsBean.getPM_Number()));
        tvGoodsZhekou.setText(CommonUtils.convertDoubleToString(goodsBean.getPM_Discount()));
        tvGoodsMoney.setText(CommonUtils.convertDoubleToString(goodsBean.getPM_Money()));
        tvGoodsTime.setText(goodsBean.getOTime());

    }

    @Override
    protected int getLayoutId(int position) {
        return R.layout.item_room_merge_good;
    }
}
