/*
 * Lists member count-card recharge records in item_order_report rows. For each record, updateUi
 * hands the order code, update time, member name, total price and state flag to
 * YjjyOrderAdapter.showRow, the row filler the order report adapters share.
 */
package com.weldetix.ysp.adapter;

import android.app.Activity;

import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.VipCCJLOrderReportBean;

import java.util.List;

/**
 * Rows of the member count-card recharge records: order code, time, member, amount and state.
 */
public class VipCCJLOrderAdapter extends CommonAdapter<VipCCJLOrderReportBean.DataBean> {

    public VipCCJLOrderAdapter(List<VipCCJLOrderReportBean.DataBean> list, Activity activity) {
        super(list, activity);
    }

    /**
     * Returns the list the adapter draws from, so clearing it before a first page also empties the
     * rows.
     */
    public List<VipCCJLOrderReportBean.DataBean> getList() {
        return currentData;
    }

    /** Appends a page without notifying. */
    public void setParams(List<VipCCJLOrderReportBean.DataBean> list) {
        // New rows appear only after the caller notifies the adapter.
        currentData.addAll(list);
    }

    @Override
    protected int getLayoutId(int itemType) {
        return R.layout.item_order_report;
    }

    @Override
    protected void updateUi(CommonViewHolder holder, int position) {
        VipCCJLOrderReportBean.DataBean item = getItem(position);
        // showRow prints a null value as NullUtils.noNullHandle's result and puts ￥ in front of
        // the amount.
        YjjyOrderAdapter.showRow(holder, item.getCO_OrderCode(), item.getCO_UpdateTime(), item.getVIP_Name(),
                item.getCO_TotalPrice(), item.getCO_Identifying());
    }
}
