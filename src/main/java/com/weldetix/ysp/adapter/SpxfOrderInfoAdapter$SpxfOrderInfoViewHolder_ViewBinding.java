/*
 * Connects the goods row holder to its layout. The constructor finds five TextViews by id in the
 * given root and stores them in the holder. unbind nulls them, and a second call throws
 * IllegalStateException because target has already been cleared.
 */
package com.weldetix.ysp.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class SpxfOrderInfoAdapter$SpxfOrderInfoViewHolder_ViewBinding implements Unbinder {
    private SpxfOrderInfoAdapter.SpxfOrderInfoViewHolder target;

    /**
     * A missing id makes ButterKnife's required-view lookup throw with the quoted field name, so
     * the layout must contain all five views.
     */
    public SpxfOrderInfoAdapter$SpxfOrderInfoViewHolder_ViewBinding(
            SpxfOrderInfoAdapter.SpxfOrderInfoViewHolder target, View source) {
        this.target = target;

        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.tvExpand = Utils.findRequiredViewAsType(source, R.id.tv_expand, "field 'tvExpand'", TextView.class);
        target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
        target.tvGoodsNumber = Utils.findRequiredViewAsType(source, R.id.tv_goods_number, "field 'tvGoodsNumber'", TextView.class);
        target.tvGoodsModule = Utils.findRequiredViewAsType(source, R.id.tv_goods_module, "field 'tvGoodsModule'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SpxfOrderInfoAdapter.SpxfOrderInfoViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvGoodsName = null;
        target.tvExpand = null;
        target.tvGoodsPrice = null;
        target.tvGoodsNumber = null;
        target.tvGoodsModule = null;
    }
}
