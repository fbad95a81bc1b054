/*
 * Lists member quick-consumption orders in item_order_report rows. updateUi sends each order's
 * code, update time, member name, total price and state to YjjyOrderAdapter.showRow, as the other
 * order report adapters do.
 */
package com.weldetix.ysp.adapter;

import android.app.Activity;

import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.VipOrderReportBean;

import java.util.List;

/**
 * Rows of the member quick-consumption orders: order code, time, member, amount and state.
 */
public class XfjlOrderAdapter extends CommonAdapter<VipOrderReportBean.DataBean> {

    public XfjlOrderAdapter(List<VipOrderReportBean.DataBean> list, Activity activity) {
        super(list, activity);
    }

    /**
     * Live list, not a copy, so a caller can clear it before reloading from the first page.
     */
    public List<VipOrderReportBean.DataBean> getList() {
        return currentData;
    }

    /** Appends a page without notifying. */
    public void setParams(List<VipOrderReportBean.DataBean> list) {
        // The caller must notify the adapter for appended rows to be drawn.
        currentData.addAll(list);
    }

    @Override
    protected int getLayoutId(int itemType) {
        return R.layout.item_order_report;
    }

    @Override
    protected void updateUi(CommonViewHolder holder, int position) {
        VipOrderReportBean.DataBean item = getItem(position);
        // Null fields are shown as NullUtils.noNullHandle's text, and the amount is prefixed with
        // ￥.
        YjjyOrderAdapter.showRow(holder, item.getCO_OrderCode(), item.getCO_UpdateTime(), item.getVIP_Name(),
                item.getCO_TotalPrice(), item.getCO_Identifying());
    }
}
