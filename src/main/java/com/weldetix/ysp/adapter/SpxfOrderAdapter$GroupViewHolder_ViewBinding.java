/*
 * Connects the order row holder to its layout. The constructor looks up twelve TextViews by
 * resource id in the given root and stores each in the matching holder field. unbind sets all of
 * them back to null and drops the holder, so a binding can be cleared only once.
 */
package com.weldetix.ysp.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class SpxfOrderAdapter$GroupViewHolder_ViewBinding implements Unbinder {
    private SpxfOrderAdapter.GroupViewHolder target;

    /**
     * Each lookup uses ButterKnife's required-view helper, which throws with the quoted field name
     * in its message when the id is absent from source. A layout missing any of these ids
     * therefore fails when the holder is created, not when a field is first used.
     */
    public SpxfOrderAdapter$GroupViewHolder_ViewBinding(SpxfOrderAdapter.GroupViewHolder target,
            View source) {
        this.target = target;

        target.ordercode = Utils.findRequiredViewAsType(source, R.id.ordercode, "field 'ordercode'", TextView.class);
        target.orderMonery = Utils.findRequiredViewAsType(source, R.id.order_monery, "field 'orderMonery'", TextView.class);
        target.dismonery = Utils.findRequiredViewAsType(source, R.id.dismonery, "field 'dismonery'", TextView.class);
        target.ysmonery = Utils.findRequiredViewAsType(source, R.id.ysmonery, "field 'ysmonery'", TextView.class);
        target.vipName = Utils.findRequiredViewAsType(source, R.id.vip_name, "field 'vipName'", TextView.class);
        target.vipCard = Utils.findRequiredViewAsType(source, R.id.vip_card, "field 'vipCard'", TextView.class);
        target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);
        target.device = Utils.findRequiredViewAsType(source, R.id.device, "field 'device'", TextView.class);
        target.print = Utils.findRequiredViewAsType(source, R.id.print, "field 'print'", TextView.class);
        target.orderDetails = Utils.findRequiredViewAsType(source, R.id.order_details, "field 'orderDetails'", TextView.class);
        target.ordertime = Utils.findRequiredViewAsType(source, R.id.ordertime, "field 'ordertime'", TextView.class);
        target.orderRemark = Utils.findRequiredViewAsType(source, R.id.order_remark, "field 'orderRemark'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The holder is read into a local and the field is cleared before the views are nulled, so
        // a second unbind call hits the null check and throws.
        SpxfOrderAdapter.GroupViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ordercode = null;
        target.orderMonery = null;
        target.dismonery = null;
        target.ysmonery = null;
        target.vipName = null;
        target.vipCard = null;
        target.orderStatus = null;
        target.device = null;
        target.print = null;
        target.orderDetails = null;
        target.ordertime = null;
        target.orderRemark = null;
    }
}
