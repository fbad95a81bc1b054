/*
 * Connects the twenty TextViews of the full order row holder, which includes the action buttons,
 * to views in its inflated layout, and clears them on unbind. Construction fills the holder's
 * package-private fields from the source view one id at a time. unbind takes the holder out of
 * this object first and then sets each field back to null. The fields and ids here mirror the
 * BindView annotations on GroupViewHolder, so a field added there needs both a lookup line and a
 * clearing line here.
 */
package com.weldetix.ysp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class HyczOrderAdapterNew$GroupViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It is null once unbind has run.
   */
  private HyczOrderAdapterNew.GroupViewHolder target;

  public HyczOrderAdapterNew$GroupViewHolder_ViewBinding(HyczOrderAdapterNew.GroupViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from the row
    // layout or is not a TextView. A wrong id therefore shows up as a crash when the holder is
    // created, not later as a null field during binding.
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
    // The lookups from here on find the clickable action views: details, print, return, staff,
    // remark and switch. The adapter attaches its listeners to these.
    target.tvOrderDetails = Utils.findRequiredViewAsType(source, R.id.order_details, "field 'tvOrderDetails'", TextView.class);
    target.tvOrderPrint = Utils.findRequiredViewAsType(source, R.id.order_print, "field 'tvOrderPrint'", TextView.class);
    target.tvOrderGoodsReturn = Utils.findRequiredViewAsType(source, R.id.order_goods_return, "field 'tvOrderGoodsReturn'", TextView.class);
    target.tvOrderStaff = Utils.findRequiredViewAsType(source, R.id.order_staff, "field 'tvOrderStaff'", TextView.class);
    // The remark view here uses order_remark, while the display-only holder's binding uses
    // tv_remark.
    target.tvOrderRemark = Utils.findRequiredViewAsType(source, R.id.order_remark, "field 'tvOrderRemark'", TextView.class);
    target.tvOrderGoodsSwitch = Utils.findRequiredViewAsType(source, R.id.order_goods_switch, "field 'tvOrderGoodsSwitch'", TextView.class);
  }

  /**
   * Releases the views held by the holder. Calling it a second time throws.
   */
  @Override
  public void unbind() {
    HyczOrderAdapterNew.GroupViewHolder target = this.target;
    // A binding that has already been cleared throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding forgets the holder before the fields are cleared, so the state check above
    // catches any second call.
    this.target = null;

    // Each field set in the constructor is cleared here. The two lists must stay in step, or a
    // view reference stays behind on the holder.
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
    target.tvOrderDetails = null;
    target.tvOrderPrint = null;
    target.tvOrderGoodsReturn = null;
    target.tvOrderStaff = null;
    target.tvOrderRemark = null;
    target.tvOrderGoodsSwitch = null;
  }
}
