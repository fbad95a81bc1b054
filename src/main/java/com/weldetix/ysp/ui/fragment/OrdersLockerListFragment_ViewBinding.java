/*
 * Binds the fragment's order list and empty-state layout from its inflated view, and clears both
 * again on unbind. Each lookup fails the bind if the id is missing or the view has another type,
 * and a second unbind throws because target is already null.
 */
package com.weldetix.ysp.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldetix.ysp.R;

public class OrdersLockerListFragment_ViewBinding implements Unbinder {
    private OrdersLockerListFragment target;

    public OrdersLockerListFragment_ViewBinding(OrdersLockerListFragment target, View source) {
        this.target = target;

        target.orderList = Utils.findRequiredViewAsType(source, R.id.order_list, "field 'orderList'", XRecyclerView.class);
        target.emptyStateLayout = Utils.findRequiredViewAsType(source, R.id.empty_state_layout, "field 'emptyStateLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        OrdersLockerListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.orderList = null;
        target.emptyStateLayout = null;
    }
}
