/*
 * Binds twelve TextViews of a CcOrderAdapter.GroupViewHolder by id from the source view, and sets
 * each of them back to null on unbind.
 */
package com.weldetix.ysp.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class CcOrderAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private CcOrderAdapter.GroupViewHolder target;

  @UiThread
  public CcOrderAdapter$GroupViewHolder_ViewBinding(CcOrderAdapter.GroupViewHolder target,
      View source) {
    // The holder is kept so that unbind can clear the same fields it filled.
    this.target = target;

    // findRequiredViewAsType throws if an id is absent from the inflated layout or the view is not
    // a TextView. The quoted field name is included in that error.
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
  public void unbind() {
    CcOrderAdapter.GroupViewHolder target = this.target;
    // A second call to unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is cleared here, so the holder no longer references
    // the views.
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
