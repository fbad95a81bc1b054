/*
 * Looks up the ten text views of an order row by resource id and stores them in the matching
 * fields of the row holder, then clears those fields again on unbind. All lookups happen at once
 * in the constructor, and unbind may run only once per instance, because the second call finds the
 * target already cleared.
 */
package com.weldetix.ysp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class JcxfOrderAdapter$JcxfHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set to null by unbind, which is how a repeated unbind is detected.
   */
  private JcxfOrderAdapter.JcxfHolder target;

  public JcxfOrderAdapter$JcxfHolder_ViewBinding(JcxfOrderAdapter.JcxfHolder target, View source) {
    this.target = target;

    // A required lookup fails here if the id is absent from the row view or the view is not a
    // TextView; the quoted field name goes into that error message.
    target.ordercode = Utils.findRequiredViewAsType(source, R.id.ordercode, "field 'ordercode'", TextView.class);
    target.ordertime = Utils.findRequiredViewAsType(source, R.id.ordertime, "field 'ordertime'", TextView.class);
    target.vipName = Utils.findRequiredViewAsType(source, R.id.vip_name, "field 'vipName'", TextView.class);
    target.vipCard = Utils.findRequiredViewAsType(source, R.id.vip_card, "field 'vipCard'", TextView.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    target.device = Utils.findRequiredViewAsType(source, R.id.device, "field 'device'", TextView.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    target.print = Utils.findRequiredViewAsType(source, R.id.print, "field 'print'", TextView.class);
    target.orderDetails = Utils.findRequiredViewAsType(source, R.id.order_details, "field 'orderDetails'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is read into a local and then nulled before the holder is cleared, so a second
    // call throws instead of clearing twice.
    JcxfOrderAdapter.JcxfHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the holder stop keeping the row's views alive.
    target.ordercode = null;
    target.ordertime = null;
    target.vipName = null;
    target.vipCard = null;
    target.balance = null;
    target.device = null;
    target.orderStatus = null;
    target.remark = null;
    target.print = null;
    target.orderDetails = null;
  }
}
