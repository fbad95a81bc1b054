/*
 * Connects a GroupViewHolder, the card built for adapter type 0, to the views of
 * item_scjl_order_group and releases them again. ButterKnife.bind(this, itemView) in the holder's
 * constructor finds this class by its name and calls the constructor. The constructor fetches each
 * required view under source and writes it into the holder field of the same name. unbind checks
 * and clears the stored target, then nulls every field, so each binding is released only once.
 */
package com.weldetix.ysp.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;
import com.weldetix.ysp.widget.GoodsExpandableListView;

public class ScjlOrderAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  /**
   * Reference to the bound holder. unbind sets it to null, which turns any later unbind call into
   * an IllegalStateException.
   */
  private ScjlOrderAdapter.GroupViewHolder target;

  /**
   * source is the holder's itemView, the root of the inflated type 0 row; every id below must
   * exist somewhere under it.
   */
  public ScjlOrderAdapter$GroupViewHolder_ViewBinding(ScjlOrderAdapter.GroupViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if its id is absent or the view has another class.
    // The quoted field name goes into that message, so a layout change that drops a view fails as
    // soon as a holder is created.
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
    target.tvOrderDetails = Utils.findRequiredViewAsType(source, R.id.order_details, "field 'tvOrderDetails'", TextView.class);
    // Print, return, staff and goods-switch are looked up only by this binding, not by the type 1
    // binding. onBindViewHolder attaches the dialog-opening click handlers to them and sets their
    // enabled state from the order state.
    target.tvOrderPrint = Utils.findRequiredViewAsType(source, R.id.order_print, "field 'tvOrderPrint'", TextView.class);
    target.tvOrderGoodsReturn = Utils.findRequiredViewAsType(source, R.id.order_goods_return, "field 'tvOrderGoodsReturn'", TextView.class);
    target.tvOrderStaff = Utils.findRequiredViewAsType(source, R.id.order_staff, "field 'tvOrderStaff'", TextView.class);
    target.tvOrderRemark = Utils.findRequiredViewAsType(source, R.id.order_remark, "field 'tvOrderRemark'", TextView.class);
    target.tvOrderGoodsSwitch = Utils.findRequiredViewAsType(source, R.id.order_goods_switch, "field 'tvOrderGoodsSwitch'", TextView.class);
    target.orderInfo = Utils.findRequiredViewAsType(source, R.id.order_info, "field 'orderInfo'", RecyclerView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvExpand = Utils.findRequiredViewAsType(source, R.id.tv_expand, "field 'tvExpand'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodsNumber = Utils.findRequiredViewAsType(source, R.id.tv_goods_number, "field 'tvGoodsNumber'", TextView.class);
    target.tvGoodsModule = Utils.findRequiredViewAsType(source, R.id.tv_goods_module, "field 'tvGoodsModule'", TextView.class);
    // expended_list must be a GoodsExpandableListView, because onBindViewHolder sets a
    // BaseOrderExpandedAdapter on it and calls expandGroup and collapseGroup on it.
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expended_list, "field 'expandableListView'", GoodsExpandableListView.class);
    target.tvOrderOne = Utils.findRequiredViewAsType(source, R.id.order_one, "field 'tvOrderOne'", TextView.class);
    target.tvOrderTwo = Utils.findRequiredViewAsType(source, R.id.order_two, "field 'tvOrderTwo'", TextView.class);
    target.tvOrderThree = Utils.findRequiredViewAsType(source, R.id.order_three, "field 'tvOrderThree'", TextView.class);
    target.tvOrderFour = Utils.findRequiredViewAsType(source, R.id.order_four, "field 'tvOrderFour'", TextView.class);
    target.tvOrderFive = Utils.findRequiredViewAsType(source, R.id.order_five, "field 'tvOrderFive'", TextView.class);
    target.tvBaseOrderRemark = Utils.findRequiredViewAsType(source, R.id.tv_order_remark, "field 'tvBaseOrderRemark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and clearing target before touching the fields lets a repeated call throw before any
    // field is changed.
    ScjlOrderAdapter.GroupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fields assigned in the constructor are nulled in the same set. Add or remove a line here
    // whenever the holder's @BindView fields change.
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
    target.tvOrderDetails = null;
    target.tvOrderPrint = null;
    target.tvOrderGoodsReturn = null;
    target.tvOrderStaff = null;
    target.tvOrderRemark = null;
    target.tvOrderGoodsSwitch = null;
    target.orderInfo = null;
    target.tvGoodsName = null;
    target.tvExpand = null;
    target.tvGoodsPrice = null;
    target.tvGoodsNumber = null;
    target.tvGoodsModule = null;
    target.expandableListView = null;
    target.tvOrderOne = null;
    target.tvOrderTwo = null;
    target.tvOrderThree = null;
    target.tvOrderFour = null;
    target.tvOrderFive = null;
    target.tvBaseOrderRemark = null;
  }
}
