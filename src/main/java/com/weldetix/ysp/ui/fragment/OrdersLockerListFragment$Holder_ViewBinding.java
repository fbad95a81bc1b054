/*
 * Binds the three text views of one order row into an OrdersLockerListFragment.Holder and releases
 * them again. The constructor looks up each view by id in the row view, and ButterKnife fails the
 * bind if a view is missing or has another type; unbind clears the holder's fields.
 */
package com.weldetix.ysp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class OrdersLockerListFragment$Holder_ViewBinding implements Unbinder {
    private OrdersLockerListFragment.Holder target;

    public OrdersLockerListFragment$Holder_ViewBinding(OrdersLockerListFragment.Holder target, View source) {
        this.target = target;

        target.mTvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'mTvOrderNo'", TextView.class);
        target.mTvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'mTvOrderTime'", TextView.class);
        target.mTvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'mTvOrderMoney'", TextView.class);
    }

    @Override
    public void unbind() {
        OrdersLockerListFragment.Holder target = this.target;
        // Binding and unbinding are one-shot: the first unbind sets target to null, so a second
        // call throws here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvOrderNo = null;
        target.mTvOrderTime = null;
        target.mTvOrderMoney = null;
    }
}
