/*
 * Binds the twelve TextViews of a quick-consumption order row holder to the views with matching
 * ids in the row view, and clears them on unbind. The constructor must complete before any holder
 * field is read. Unbind can run only once, because a second call finds the target cleared and
 * throws.
 */
package com.weldetix.ysp.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class KsxfOrderAdapter$KsxfHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; null once unbind has run.
   */
  private KsxfOrderAdapter.KsxfHolder target;

  @UiThread
  public KsxfOrderAdapter$KsxfHolder_ViewBinding(KsxfOrderAdapter.KsxfHolder target, View source) {
    this.target = target;

    // A missing id or a non-TextView view makes findRequiredViewAsType fail with the field name in
    // its message, so a layout mismatch shows up when the holder is created.
    target.ordercode = Utils.findRequiredViewAsType(source, R.id.ordercode, "field 'ordercode'", TextView.class);
    target.ordertime = Utils.findRequiredViewAsType(source, R.id.ordertime, "field 'ordertime'", TextView.class);
    target.vipName = Utils.findRequiredViewAsType(source, R.id.vip_name, "field 'vipName'", TextView.class);
    target.vipCard = Utils.findRequiredViewAsType(source, R.id.vip_card, "field 'vipCard'", TextView.class);
    target.orderMonery = Utils.findRequiredViewAsType(source, R.id.order_monery, "field 'orderMonery'", TextView.class);
    target.dismonery = Utils.findRequiredViewAsType(source, R.id.dismonery, "field 'dismonery'", TextView.class);
    target.ysmonery = Utils.findRequiredViewAsType(source, R.id.ysmonery, "field 'ysmonery'", TextView.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);
    target.device = Utils.findRequiredViewAsType(source, R.id.device, "field 'device'", TextView.class);
    target.print = Utils.findRequiredViewAsType(source, R.id.print, "field 'print'", TextView.class);
    target.orderDetails = Utils.findRequiredViewAsType(source, R.id.order_details, "field 'orderDetails'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
  }

  @Override
  public void unbind() {
    KsxfOrderAdapter.KsxfHolder target = this.target;
    // The target is read and nulled before the fields, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view reference, so any holder field read after unbind is null.
    target.ordercode = null;
    target.ordertime = null;
    target.vipName = null;
    target.vipCard = null;
    target.orderMonery = null;
    target.dismonery = null;
    target.ysmonery = null;
    target.orderStatus = null;
    target.device = null;
    target.print = null;
    target.orderDetails = null;
    target.remark = null;
  }
}
