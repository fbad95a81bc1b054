/*
 * Binds the twelve TextViews of one recharge-order row to the fields of a
 * HyczOrderAdapter.KsxfHolder at construction, and clears all twelve on unbind.
 */
package com.weldetix.ysp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class HyczOrderAdapter$KsxfHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It becomes null after the first unbind, which is what makes a repeated
   * unbind detectable.
   */
  private HyczOrderAdapter.KsxfHolder target;

  /**
   * Every view is required. A missing id or a view that is not a TextView makes construction fail,
   * and the exception text includes the quoted field description.
   */
  public HyczOrderAdapter$KsxfHolder_ViewBinding(HyczOrderAdapter.KsxfHolder target,
      View source) {
    this.target = target;

    target.ordercode = Utils.findRequiredViewAsType(source, R.id.ordercode, "field 'ordercode'", TextView.class);
    target.ordertime = Utils.findRequiredViewAsType(source, R.id.ordertime, "field 'ordertime'", TextView.class);
    target.vipName = Utils.findRequiredViewAsType(source, R.id.vip_name, "field 'vipName'", TextView.class);
    target.vipCard = Utils.findRequiredViewAsType(source, R.id.vip_card, "field 'vipCard'", TextView.class);
    target.czMonery = Utils.findRequiredViewAsType(source, R.id.cz_monery, "field 'czMonery'", TextView.class);
    target.giveMonery = Utils.findRequiredViewAsType(source, R.id.give_monery, "field 'giveMonery'", TextView.class);
    target.czCount = Utils.findRequiredViewAsType(source, R.id.cz_count, "field 'czCount'", TextView.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);
    target.device = Utils.findRequiredViewAsType(source, R.id.device, "field 'device'", TextView.class);
    target.print = Utils.findRequiredViewAsType(source, R.id.print, "field 'print'", TextView.class);
    target.orderDetails = Utils.findRequiredViewAsType(source, R.id.order_details, "field 'orderDetails'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
  }

  @Override
  public void unbind() {
    HyczOrderAdapter.KsxfHolder target = this.target;
    // A second call to unbind throws rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is dropped before its fields are nulled, so this binding object no
    // longer keeps the holder alive.
    this.target = null;

    target.ordercode = null;
    target.ordertime = null;
    target.vipName = null;
    target.vipCard = null;
    target.czMonery = null;
    target.giveMonery = null;
    target.czCount = null;
    target.orderStatus = null;
    target.device = null;
    target.print = null;
    target.orderDetails = null;
    target.remark = null;
  }
}
