/*
 * Binds fuel orders, appended page by page, to item_order_report rows. It also provides showRow,
 * the static row filler that the member order report adapters call as well. updateUi takes each
 * order's code, update time, member name, total price and state and hands them to showRow.
 */
package com.weldetix.ysp.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.YjjyOrderBean;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.tools.NullUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the fuel orders: order code, time, member, amount and state.
 */
public class YjjyOrderAdapter extends CommonAdapter<YjjyOrderBean.DataBean.DataListBean> {

    public YjjyOrderAdapter(Activity activity, InterfaceBack back) {
        // Starts from a fresh empty list that setParams grows page by page.
        super(new ArrayList<>(), activity);
    }

    /**
     * Returns the live list, so a caller that clears it also empties the rows.
     */
    public List<YjjyOrderBean.DataBean.DataListBean> getList() {
        return currentData;
    }

    /** Appends a page without notifying; the caller clears the list for page 1. */
    public void setParams(List<YjjyOrderBean.DataBean.DataListBean> list) {
        currentData.addAll(list);
    }

    @Override
    protected int getLayoutId(int itemType) {
        return R.layout.item_order_report;
    }

    @Override
    protected void updateUi(CommonViewHolder holder, int position) {
        YjjyOrderBean.DataBean.DataListBean item = getItem(position);
        // showRow takes every field as Object, so any bean's getters fit. Each null becomes
        // NullUtils.noNullHandle's value, and the amount is joined to ￥ by string concatenation,
        // so e.g. a price of 12.5 reads ￥12.5.
        showRow(holder, item.getCO_OrderCode(), item.getCO_UpdateTime(), item.getVIP_Name(),
                item.getCO_TotalPrice(), item.getCO_Identifying());
    }

    /** Fills an item_order_report row; the order report adapters share it. */
    static void showRow(CommonViewHolder holder, Object code, Object time, Object member, Object money, Object state) {
        ((TextView) holder.getItemView(R.id.tv_order_code)).setText(NullUtils.noNullHandle(code).toString());
        ((TextView) holder.getItemView(R.id.tv_order_time)).setText(NullUtils.noNullHandle(time).toString());
        ((TextView) holder.getItemView(R.id.tv_order_member)).setText(NullUtils.noNullHandle(member).toString());
        ((TextView) holder.getItemView(R.id.tv_order_money)).setText("￥" + NullUtils.noNullHandle(money));
        ((TextView) holder.getItemView(R.id.tv_order_state)).setText(NullUtils.noNullHandle(state).toString());
    }
}
