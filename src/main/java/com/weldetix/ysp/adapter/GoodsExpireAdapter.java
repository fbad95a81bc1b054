/*
 * Binds a list of expiring goods, appended page by page, to item_goods_expire rows. The checked
 * state lives on each item, not on the view. setAllChecked changes every loaded item and redraws.
 * updateUi copies the name, code and expiry date into the row, turning nulls into text through
 * NullUtils.noNullHandle.
 */
package com.weldetix.ysp.adapter;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.TextView;

import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.GoodsExpireListBean;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.tools.NullUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Goods near or past expiry, each with a check box that marks it for stock-out.
 */
public class GoodsExpireAdapter extends CommonAdapter<GoodsExpireListBean.DataBean.DataListBean> {

    public GoodsExpireAdapter(Activity activity, InterfaceBack back) {
        // Begins with a fresh empty list that setParams fills.
        super(new ArrayList<>(), activity);
    }

    /**
     * Returns the live list, not a copy, so a caller that clears it also empties the rows.
     */
    public List<GoodsExpireListBean.DataBean.DataListBean> getList() {
        return currentData;
    }

    /** Appends a page without notifying; the caller clears the list for page 1. */
    public void setParams(List<GoodsExpireListBean.DataBean.DataListBean> list) {
        currentData.addAll(list);
    }

    /**
     * Only items already loaded are changed; a page appended later keeps its own flags.
     */
    public void setAllChecked(boolean checked) {
        for (GoodsExpireListBean.DataBean.DataListBean item : currentData) {
            item.setCheck(checked);
        }
        notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId(int itemType) {
        return R.layout.item_goods_expire;
    }

    @Override
    protected void updateUi(CommonViewHolder holder, int position) {
        GoodsExpireListBean.DataBean.DataListBean item = getItem(position);
        CheckBox check = holder.getItemView(R.id.cb_check);
        // The old listener is cleared before setChecked, because a recycled row's listener would
        // otherwise write this item's state into the item it last showed.
        check.setOnCheckedChangeListener(null);
        check.setChecked(item.isCheck());
        check.setOnCheckedChangeListener((button, isChecked) -> item.setCheck(isChecked));
        ((TextView) holder.getItemView(R.id.tv_name)).setText(NullUtils.noNullHandle(item.getPM_Name()).toString());
        ((TextView) holder.getItemView(R.id.tv_code)).setText(NullUtils.noNullHandle(item.getPM_Code()).toString());
        ((TextView) holder.getItemView(R.id.tv_expire)).setText(NullUtils.noNullHandle(item.getSPD_ExpireDate()).toString());
    }
}
