/*
 * Wires the 21 views of one order row layout into a JcxfOrderAdapterNew.JcxfHolder and releases
 * them again. The constructor finds each view by id under the row root and assigns it to the
 * holder field of the same name. These cover the order details, the action labels for details,
 * print, goods return, staff and remark, and the goods summary with its nested list. unbind nulls
 * that same set of fields and drops the holder, and the binding can be cleared only once.
 */
package com.weldetix.ysp.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class JcxfOrderAdapterNew$JcxfHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which sets it to null.
   */
  private JcxfOrderAdapterNew.JcxfHolder target;

  /**
   * Lookups go through Utils.findRequiredViewAsType, which throws with the quoted field name in
   * its message if the id is absent from source or the view has another class. A layout lacking
   * any of these ids therefore fails when the holder is created, not later at bind time.
   */
  public JcxfOrderAdapterNew$JcxfHolder_ViewBinding(JcxfOrderAdapterNew.JcxfHolder target, View source) {
    this.target = target;

    target.tvOrderCard = Utils.findRequiredViewAsType(source, R.id.order_card, "field 'tvOrderCard'", TextView.class);
    target.tvOrderAccount = Utils.findRequiredViewAsType(source, R.id.order_account, "field 'tvOrderAccount'", TextView.class);
    target.tvOrderAccountPhone = Utils.findRequiredViewAsType(source, R.id.order_account_phone, "field 'tvOrderAccountPhone'", TextView.class);
    target.tvOrderStaffName = Utils.findRequiredViewAsType(source, R.id.order_staff_name, "field 'tvOrderStaffName'", TextView.class);
    target.tvOrderMachine = Utils.findRequiredViewAsType(source, R.id.order_machine, "field 'tvOrderMachine'", TextView.class);
    target.tvOrderShopName = Utils.findRequiredViewAsType(source, R.id.order_shop_name, "field 'tvOrderShopName'", TextView.class);
    target.tvOrderDetails = Utils.findRequiredViewAsType(source, R.id.order_details, "field 'tvOrderDetails'", TextView.class);
    target.tvOrderPrint = Utils.findRequiredViewAsType(source, R.id.order_print, "field 'tvOrderPrint'", TextView.class);
    target.tvOrderGoodsReturn = Utils.findRequiredViewAsType(source, R.id.order_goods_return, "field 'tvOrderGoodsReturn'", TextView.class);
    target.tvOrderStaff = Utils.findRequiredViewAsType(source, R.id.order_staff, "field 'tvOrderStaff'", TextView.class);
    // This holder takes its remark view from R.id.order_remark, while the Latest holder's binding
    // uses R.id.tv_remark.
    target.tvOrderRemark = Utils.findRequiredViewAsType(source, R.id.order_remark, "field 'tvOrderRemark'", TextView.class);
    target.tvOrderGoodsSwitch = Utils.findRequiredViewAsType(source, R.id.order_goods_switch, "field 'tvOrderGoodsSwitch'", TextView.class);
    target.tvOrderShopAccount = Utils.findRequiredViewAsType(source, R.id.order_shop_account, "field 'tvOrderShopAccount'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.order_code, "field 'tvOrderCode'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'tvOrderTime'", TextView.class);
    // The only lookup that is not a TextView; the adapter later installs a layout manager and a
    // nested adapter on it.
    target.orderInfo = Utils.findRequiredViewAsType(source, R.id.order_info, "field 'orderInfo'", RecyclerView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvExpand = Utils.findRequiredViewAsType(source, R.id.tv_expand, "field 'tvExpand'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodsNumber = Utils.findRequiredViewAsType(source, R.id.tv_goods_number, "field 'tvGoodsNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    JcxfOrderAdapterNew.JcxfHolder target = this.target;
    // target is cleared before the fields so that a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field the constructor assigned, in the same order.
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
    target.tvOrderShopAccount = null;
    target.tvOrderStatus = null;
    target.tvOrderCode = null;
    target.tvOrderTime = null;
    target.orderInfo = null;
    target.tvGoodsName = null;
    target.tvExpand = null;
    target.tvGoodsPrice = null;
    target.tvGoodsNumber = null;
  }
}
