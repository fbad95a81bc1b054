/*
 * Looks up the seventeen views of a JcxfHolderLatest row in an inflated item view and stores each
 * one in the matching holder field. unbind later clears all of them. Every lookup happens in the
 * constructor, so the holder is usable as soon as the constructor returns. unbind may run only
 * once, because a second call finds the stored holder already gone and throws.
 */
package com.weldetix.ysp.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class GoodsExchargeOrderAdapter$JcxfHolderLatest_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this object fills. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private GoodsExchargeOrderAdapter.JcxfHolderLatest target;

  @UiThread
  public GoodsExchargeOrderAdapter$JcxfHolderLatest_ViewBinding(
      GoodsExchargeOrderAdapter.JcxfHolderLatest target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given type. A missing id or
    // a view of another type fails here with the quoted field name in the message, so
    // item_dhjl_order_group_latest must contain every id below.
    target.tvOrderCard = Utils.findRequiredViewAsType(source, R.id.order_card, "field 'tvOrderCard'", TextView.class);
    target.tvOrderAccount = Utils.findRequiredViewAsType(source, R.id.order_account, "field 'tvOrderAccount'", TextView.class);
    target.tvOrderAccountPhone = Utils.findRequiredViewAsType(source, R.id.order_account_phone, "field 'tvOrderAccountPhone'", TextView.class);
    target.tvOrderStaffName = Utils.findRequiredViewAsType(source, R.id.order_staff_name, "field 'tvOrderStaffName'", TextView.class);
    target.tvOrderMachine = Utils.findRequiredViewAsType(source, R.id.order_machine, "field 'tvOrderMachine'", TextView.class);
    target.tvOrderShopName = Utils.findRequiredViewAsType(source, R.id.order_shop_name, "field 'tvOrderShopName'", TextView.class);
    target.tvOrderShopConsume = Utils.findRequiredViewAsType(source, R.id.order_shop_consume, "field 'tvOrderShopConsume'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.order_code, "field 'tvOrderCode'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'tvOrderTime'", TextView.class);
    // The remark view here comes from tv_remark, which the plain holder does not bind. That holder
    // uses order_remark instead.
    target.tvOrderRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvOrderRemark'", TextView.class);
    // This is the only view bound that is not a TextView. It is the nested list the adapter fills
    // with the goods after the first one.
    target.orderInfo = Utils.findRequiredViewAsType(source, R.id.order_info, "field 'orderInfo'", RecyclerView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvExpand = Utils.findRequiredViewAsType(source, R.id.tv_expand, "field 'tvExpand'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodsNumber = Utils.findRequiredViewAsType(source, R.id.tv_goods_number, "field 'tvGoodsNumber'", TextView.class);
    target.tvOrderShopRemainder = Utils.findRequiredViewAsType(source, R.id.order_shop_remainder, "field 'tvOrderShopRemainder'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsExchargeOrderAdapter.JcxfHolderLatest target = this.target;
    // The field is copied into a local and nulled before the views are cleared, which is what
    // makes the guard work: a second call sees null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the holder from keeping the row's views reachable after unbind.
    target.tvOrderCard = null;
    target.tvOrderAccount = null;
    target.tvOrderAccountPhone = null;
    target.tvOrderStaffName = null;
    target.tvOrderMachine = null;
    target.tvOrderShopName = null;
    target.tvOrderShopConsume = null;
    target.tvOrderStatus = null;
    target.tvOrderCode = null;
    target.tvOrderTime = null;
    target.tvOrderRemark = null;
    target.orderInfo = null;
    target.tvGoodsName = null;
    target.tvExpand = null;
    target.tvGoodsPrice = null;
    target.tvGoodsNumber = null;
    target.tvOrderShopRemainder = null;
  }
}
