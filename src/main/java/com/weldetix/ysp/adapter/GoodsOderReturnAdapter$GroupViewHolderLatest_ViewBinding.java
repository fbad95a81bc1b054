/*
 * Connects the view fields of GoodsOderReturnAdapter.GroupViewHolderLatest to the views of one
 * inflated row, and later releases them. The constructor runs once per holder, fills all 22 fields
 * from the source view and keeps the holder in target. unbind reverses this by nulling the same
 * fields. target is the only state and acts as a flag: while it is non-null the bindings are live,
 * and once unbind clears it this object cannot be used again.
 */
package com.weldetix.ysp.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class GoodsOderReturnAdapter$GroupViewHolderLatest_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. It becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  private GoodsOderReturnAdapter.GroupViewHolderLatest target;

  /**
   * Each lookup searches the source row by id and must find a view of the given class. Otherwise
   * Utils.findRequiredViewAsType throws and names the quoted field in its message, so a layout
   * missing any of these ids fails here at bind time, not later with a null field.
   */
  public GoodsOderReturnAdapter$GroupViewHolderLatest_ViewBinding(
      GoodsOderReturnAdapter.GroupViewHolderLatest target, View source) {
    this.target = target;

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
    target.tvOrderRemark = Utils.findRequiredViewAsType(source, R.id.order_remark, "field 'tvOrderRemark'", TextView.class);
    // This field is looked up as a RecyclerView, not a TextView, so the order_info id must point
    // at a RecyclerView in the layout.
    target.orderInfo = Utils.findRequiredViewAsType(source, R.id.order_info, "field 'orderInfo'", RecyclerView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvExpand = Utils.findRequiredViewAsType(source, R.id.tv_expand, "field 'tvExpand'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodsNumber = Utils.findRequiredViewAsType(source, R.id.tv_goods_number, "field 'tvGoodsNumber'", TextView.class);
    target.tvGoodsModule = Utils.findRequiredViewAsType(source, R.id.tv_goods_module, "field 'tvGoodsModule'", TextView.class);
    target.tvOriginOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_origin_order_code, "field 'tvOriginOrderCode'", TextView.class);
  }

  /**
   * Call this at most once per binding object.
   */
  @Override
  public void unbind() {
    GoodsOderReturnAdapter.GroupViewHolderLatest target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the object counts as unbound from this point on.
    this.target = null;

    // Nulls exactly the 22 fields the constructor set, so the holder keeps no views from its row.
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
    target.orderInfo = null;
    target.tvGoodsName = null;
    target.tvExpand = null;
    target.tvGoodsPrice = null;
    target.tvGoodsNumber = null;
    target.tvGoodsModule = null;
    target.tvOriginOrderCode = null;
  }
}
