/*
 * Lists member fuel orders in item_order_report rows. For each order, updateUi passes the code,
 * update time, member name, total price and state to YjjyOrderAdapter.showRow, the row filler
 * shared with the other order reports.
 */
package com.weldetix.ysp.adapter;

import android.app.Activity;

import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.VipYjjyOrderReportBean;

import java.util.List;

/**
 * Rows of the member fuel orders: order code, time, member, amount and state.
 */
public class VipYjjyOrderAdapter extends CommonAdapter<VipYjjyOrderReportBean.DataBean> {

    public VipYjjyOrderAdapter(List<VipYjjyOrderReportBean.DataBean> list, Activity activity) {
        super(list, activity);
    }

    /**
     * Returns the live list, so clearing it before a first page also clears what is shown.
     */
    public List<VipYjjyOrderReportBean.DataBean> getList() {
        return currentData;
    }

    /** Appends a page without notifying. */
    public void setParams(List<VipYjjyOrderReportBean.DataBean> list) {
        // Appended rows show only once the caller notifies the adapter.
        currentData.addAll(list);
    }

    @Override
    protected int getLayoutId(int itemType) {
        return R.layout.item_order_report;
    }

    @Override
    protected void updateUi(CommonViewHolder holder, int position) {
        VipYjjyOrderReportBean.DataBean item = getItem(position);
        // showRow puts NullUtils.noNullHandle's text in place of null fields and writes ￥ before
        // the amount.
        YjjyOrderAdapter.showRow(holder, item.getCO_OrderCode(), item.getCO_UpdateTime(), item.getVIP_Name(),
                item.getCO_TotalPrice(), item.getCO_Identifying());
    }
}
