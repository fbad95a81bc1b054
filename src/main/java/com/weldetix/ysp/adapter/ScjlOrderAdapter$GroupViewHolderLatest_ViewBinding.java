/*
 * Connects a GroupViewHolderLatest to the views of its item layout and releases them again.
 * ButterKnife.bind(this, itemView) in the holder's constructor finds this class by its name and
 * runs the constructor. The constructor looks up each id under source with
 * Utils.findRequiredViewAsType and stores the result in the matching holder field. unbind nulls
 * those same fields and the stored target, so each binding can be released only once.
 */
package com.weldetix.ysp.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class ScjlOrderAdapter$GroupViewHolderLatest_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the holder. unbind sets it to null, and that null is what makes a
   * second unbind call fail.
   */
  private ScjlOrderAdapter.GroupViewHolderLatest target;

  /**
   * source is the root of the inflated item_scjl_order_group_new row, which the holder passes on
   * as its itemView; every lookup below searches under it.
   */
  public ScjlOrderAdapter$GroupViewHolderLatest_ViewBinding(
      ScjlOrderAdapter.GroupViewHolderLatest target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when an id is not found under source or
    // the view is not of the given class. The quoted field name goes into that message. A broken
    // layout therefore fails when the holder is built, not later in onBindViewHolder.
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
    target.tvOrderRemark = Utils.findRequiredViewAsType(source, R.id.order_remark, "field 'tvOrderRemark'", TextView.class);
    // This is the only lookup that is not a TextView. order_info must be a RecyclerView, because
    // the adapter gives it a layout manager and an adapter on every bind.
    target.orderInfo = Utils.findRequiredViewAsType(source, R.id.order_info, "field 'orderInfo'", RecyclerView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvOrderDetails = Utils.findRequiredViewAsType(source, R.id.order_details, "field 'tvOrderDetails'", TextView.class);
    target.tvExpand = Utils.findRequiredViewAsType(source, R.id.tv_expand, "field 'tvExpand'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodsNumber = Utils.findRequiredViewAsType(source, R.id.tv_goods_number, "field 'tvGoodsNumber'", TextView.class);
    target.tvGoodsModule = Utils.findRequiredViewAsType(source, R.id.tv_goods_module, "field 'tvGoodsModule'", TextView.class);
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
    // The field is copied to a local and cleared first, so a second call throws at once instead of
    // nulling fields of a holder that was already released.
    ScjlOrderAdapter.GroupViewHolderLatest target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here. This list must change together with
    // the lookups above whenever a @BindView field is added to or removed from the holder.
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
    target.tvOrderRemark = null;
    target.orderInfo = null;
    target.tvGoodsName = null;
    target.tvOrderDetails = null;
    target.tvExpand = null;
    target.tvGoodsPrice = null;
    target.tvGoodsNumber = null;
    target.tvGoodsModule = null;
    target.tvOrderOne = null;
    target.tvOrderTwo = null;
    target.tvOrderThree = null;
    target.tvOrderFour = null;
    target.tvOrderFive = null;
    target.tvBaseOrderRemark = null;
  }
}
