/*
 * Binds the six text views of a stock change row to the holder's fields by resource id and
 * releases them on unbind. ButterKnife.bind in the holder constructor creates it. A missing or
 * mistyped view throws during construction, and a repeated unbind throws.
 */
package com.weldetix.ysp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class StockChangeAdapter$GroupViewHolder_ViewBinding implements Unbinder {
    private StockChangeAdapter.GroupViewHolder target;

    public StockChangeAdapter$GroupViewHolder_ViewBinding(StockChangeAdapter.GroupViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the row or the view is not a TextView.
        target.stockChangeTime = Utils.findRequiredViewAsType(source, R.id.stock_change_time, "field 'stockChangeTime'", TextView.class);
        target.orderCode = Utils.findRequiredViewAsType(source, R.id.order_code, "field 'orderCode'", TextView.class);
        target.stockChangeType = Utils.findRequiredViewAsType(source, R.id.stock_change_type, "field 'stockChangeType'", TextView.class);
        target.stockChangeNumber = Utils.findRequiredViewAsType(source, R.id.stock_change_number, "field 'stockChangeNumber'", TextView.class);
        target.stockChangeAfterNumber = Utils.findRequiredViewAsType(source, R.id.stock_change_after_number, "field 'stockChangeAfterNumber'", TextView.class);
        target.stockChangeShop = Utils.findRequiredViewAsType(source, R.id.stock_change_shop, "field 'stockChangeShop'", TextView.class);
    }

    @Override
    public void unbind() {
        StockChangeAdapter.GroupViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a second unbind fails on the null check above.
        this.target = null;

        target.stockChangeTime = null;
        target.orderCode = null;
        target.stockChangeType = null;
        target.stockChangeNumber = null;
        target.stockChangeAfterNumber = null;
        target.stockChangeShop = null;
    }
}
