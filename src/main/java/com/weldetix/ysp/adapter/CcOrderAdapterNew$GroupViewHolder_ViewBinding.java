/*
 * Connects the 25 views of a CcOrderAdapterNew.GroupViewHolder to its fields and releases them
 * later. ButterKnife.bind, called from the holder's constructor, finds this class from the
 * holder's binary name plus _ViewBinding, so the class name has to keep that form. The constructor
 * fills the fields from the row that onCreateViewHolder inflates for view type 0. unbind nulls
 * them and marks the binding as cleared, and a second unbind throws.
 */
package com.weldetix.ysp.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class CcOrderAdapterNew$GroupViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder from construction until unbind. A null value marks the bindings as
   * already released.
   */
  private CcOrderAdapterNew.GroupViewHolder target;

  public CcOrderAdapterNew$GroupViewHolder_ViewBinding(CcOrderAdapterNew.GroupViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an IllegalStateException naming the quoted field when the id is
    // absent from source or the view cannot be cast to the class given. Every id here must
    // therefore exist in the type-0 row layout, or creating the holder fails.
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
    // The views from order_details through order_goods_switch have no counterpart in the type-1
    // holder. The one partial overlap is tvOrderRemark, which that holder binds to tv_remark
    // instead of order_remark.
    target.tvOrderDetails = Utils.findRequiredViewAsType(source, R.id.order_details, "field 'tvOrderDetails'", TextView.class);
    target.tvOrderPrint = Utils.findRequiredViewAsType(source, R.id.order_print, "field 'tvOrderPrint'", TextView.class);
    target.tvOrderGoodsReturn = Utils.findRequiredViewAsType(source, R.id.order_goods_return, "field 'tvOrderGoodsReturn'", TextView.class);
    target.tvOrderStaff = Utils.findRequiredViewAsType(source, R.id.order_staff, "field 'tvOrderStaff'", TextView.class);
    target.tvOrderRemark = Utils.findRequiredViewAsType(source, R.id.order_remark, "field 'tvOrderRemark'", TextView.class);
    target.tvOrderGoodsSwitch = Utils.findRequiredViewAsType(source, R.id.order_goods_switch, "field 'tvOrderGoodsSwitch'", TextView.class);
    // orderInfo is the nested list for the goods entries after the first. It stays empty until the
    // row's expand toggle is used.
    target.orderInfo = Utils.findRequiredViewAsType(source, R.id.order_info, "field 'orderInfo'", RecyclerView.class);
    // The next four views show the order's first goods entry and the expand toggle that reveals
    // the rest.
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvExpand = Utils.findRequiredViewAsType(source, R.id.tv_expand, "field 'tvExpand'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodsNumber = Utils.findRequiredViewAsType(source, R.id.tv_goods_number, "field 'tvGoodsNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read and then cleared before the fields are touched. A repeated call therefore
    // throws IllegalStateException instead of silently nulling the fields twice.
    CcOrderAdapterNew.GroupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so the holder holds no reference to
    // the row's views once unbind returns.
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
    target.orderInfo = null;
    target.tvGoodsName = null;
    target.tvExpand = null;
    target.tvGoodsPrice = null;
    target.tvGoodsNumber = null;
  }
}
