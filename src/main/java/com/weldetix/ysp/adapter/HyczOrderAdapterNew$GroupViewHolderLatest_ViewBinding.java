/*
 * Connects the TextViews of the display-only order row holder to views in that row's inflated
 * layout, and clears them again. The constructor looks up each id in the source view and writes
 * the result into the holder's package-private fields. unbind sets the same fields back to null
 * and may run only once for each binding.
 */
package com.weldetix.ysp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class HyczOrderAdapterNew$GroupViewHolderLatest_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, which is how a second call to unbind is detected.
   */
  private HyczOrderAdapterNew.GroupViewHolderLatest target;

  public HyczOrderAdapterNew$GroupViewHolderLatest_ViewBinding(
      HyczOrderAdapterNew.GroupViewHolderLatest target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, when the id is missing from the layout
    // or is not a TextView. So every id used here must exist in the inflated row layout.
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'tvOrderStatus'", TextView.class);
    target.ttOrderCode = Utils.findRequiredViewAsType(source, R.id.order_code, "field 'ttOrderCode'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.order_money, "field 'tvOrderMoney'", TextView.class);
    target.tvOrderDiscount = Utils.findRequiredViewAsType(source, R.id.order_discount, "field 'tvOrderDiscount'", TextView.class);
    target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.order_amount, "field 'tvOrderAmount'", TextView.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.order_type, "field 'tvOrderType'", TextView.class);
    target.tvOrderPayTime = Utils.findRequiredViewAsType(source, R.id.order_pay_time, "field 'tvOrderPayTime'", TextView.class);
    target.tvOrderCard = Utils.findRequiredViewAsType(source, R.id.order_card, "field 'tvOrderCard'", TextView.class);
    target.tvOrderAccount = Utils.findRequiredViewAsType(source, R.id.order_account, "field 'tvOrderAccount'", TextView.class);
    target.tvOrderAccountPhone = Utils.findRequiredViewAsType(source, R.id.order_account_phone, "field 'tvOrderAccountPhone'", TextView.class);
    target.tvOrderStaffName = Utils.findRequiredViewAsType(source, R.id.order_staff_name, "field 'tvOrderStaffName'", TextView.class);
    target.tvOrderMachine = Utils.findRequiredViewAsType(source, R.id.order_machine, "field 'tvOrderMachine'", TextView.class);
    target.tvOrderShopName = Utils.findRequiredViewAsType(source, R.id.order_shop_name, "field 'tvOrderShopName'", TextView.class);
    // The remark view uses tv_remark here, not order_remark as in the other holder's binding. This
    // matches the BindView id on GroupViewHolderLatest, so the two must change together.
    target.tvOrderRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvOrderRemark'", TextView.class);
  }

  /**
   * Called when the holder's views are to be released, and must be called at most once.
   */
  @Override
  public void unbind() {
    HyczOrderAdapterNew.GroupViewHolderLatest target = this.target;
    // A second call throws instead of doing nothing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is dropped first, so a later call fails at the check above, and only
    // then are the view fields cleared.
    this.target = null;

    target.tvOrderStatus = null;
    target.ttOrderCode = null;
    target.tvOrderTime = null;
    target.tvOrderMoney = null;
    target.tvOrderDiscount = null;
    target.tvOrderAmount = null;
    target.tvOrderType = null;
    target.tvOrderPayTime = null;
    target.tvOrderCard = null;
    target.tvOrderAccount = null;
    target.tvOrderAccountPhone = null;
    target.tvOrderStaffName = null;
    target.tvOrderMachine = null;
    target.tvOrderShopName = null;
    target.tvOrderRemark = null;
  }
}
