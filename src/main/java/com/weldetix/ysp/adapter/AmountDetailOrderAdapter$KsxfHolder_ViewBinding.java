/*
 * Fills a KsxfHolder's text view fields from its row view and later clears them. The constructor
 * looks up each view by id in source and assigns it to the matching holder field. unbind nulls
 * those fields and its own reference, and may run only once.
 */
package com.weldetix.ysp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class AmountDetailOrderAdapter$KsxfHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound; null after unbind.
     */
    private AmountDetailOrderAdapter.KsxfHolder target;

    /**
     * findRequiredViewAsType throws if an id is absent from the layout or the view is not a
     * TextView; the quoted field name goes into that error message.
     */
    public AmountDetailOrderAdapter$KsxfHolder_ViewBinding(AmountDetailOrderAdapter.KsxfHolder target, View source) {
        this.target = target;

        target.ordercode = Utils.findRequiredViewAsType(source, R.id.ordercode, "field 'ordercode'", TextView.class);
        target.ordertime = Utils.findRequiredViewAsType(source, R.id.ordertime, "field 'ordertime'", TextView.class);
        target.vipName = Utils.findRequiredViewAsType(source, R.id.vip_name, "field 'vipName'", TextView.class);
        target.vipCard = Utils.findRequiredViewAsType(source, R.id.vip_card, "field 'vipCard'", TextView.class);
        target.amountType = Utils.findRequiredViewAsType(source, R.id.amount_type, "field 'amountType'", TextView.class);
        target.ysMonery = Utils.findRequiredViewAsType(source, R.id.ys_monery, "field 'ysMonery'", TextView.class);
        target.payInfo = Utils.findRequiredViewAsType(source, R.id.pay_info, "field 'payInfo'", TextView.class);
        target.payDetail = Utils.findRequiredViewAsType(source, R.id.pay_detail, "field 'payDetail'", TextView.class);
        target.payBeforeBlance = Utils.findRequiredViewAsType(source, R.id.pay_before_blance, "field 'payBeforeBlance'", TextView.class);
        target.changeBlance = Utils.findRequiredViewAsType(source, R.id.change_blance, "field 'changeBlance'", TextView.class);
        target.payAfterBlance = Utils.findRequiredViewAsType(source, R.id.pay_after_blance, "field 'payAfterBlance'", TextView.class);
        target.createName = Utils.findRequiredViewAsType(source, R.id.create_name, "field 'createName'", TextView.class);
        target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    }

    @Override
    public void unbind() {
        AmountDetailOrderAdapter.KsxfHolder target = this.target;
        // A null target means unbind already ran, so a second call fails instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ordercode = null;
        target.ordertime = null;
        target.vipName = null;
        target.vipCard = null;
        target.amountType = null;
        target.ysMonery = null;
        target.payInfo = null;
        target.payDetail = null;
        target.payBeforeBlance = null;
        target.changeBlance = null;
        target.payAfterBlance = null;
        target.createName = null;
        target.shopName = null;

        // Dropping the target reference is what makes a repeated unbind detectable above.
        this.target = null;
    }
}
