/*
 * Binds all 28 view fields of GoodsOderReturnAdapter.GroupViewHolder to views in one inflated row,
 * and releases them again in unbind. Besides TextViews, it finds a RecyclerView under order_info
 * and a GoodsExpandableListView under expended_list. The adapter later gives that list the grouped
 * goods of an order. The stored target is the only state: the constructor sets it once, and unbind
 * clears it before nulling the same 28 fields. So each binding object serves exactly one bind and
 * one unbind.
 */
package com.weldetix.ysp.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;
import com.weldetix.ysp.widget.GoodsExpandableListView;

public class GoodsOderReturnAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder that receives the views. It becomes null after unbind and is checked to reject a
   * second call.
   */
  private GoodsOderReturnAdapter.GroupViewHolder target;

  /**
   * Each call looks up one id under source and casts it to the stated class. A missing id, or a
   * view of another class, makes Utils.findRequiredViewAsType throw with the quoted field name.
   * Any layout inflated for this holder must therefore contain all 28 ids.
   */
  public GoodsOderReturnAdapter$GroupViewHolder_ViewBinding(GoodsOderReturnAdapter.GroupViewHolder target,
      View source) {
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
    // These four views, together with order_remark and order_goods_switch below, are the ones the
    // adapter attaches click listeners to, so each must be a real view in the layout.
    target.tvOrderDetails = Utils.findRequiredViewAsType(source, R.id.order_details, "field 'tvOrderDetails'", TextView.class);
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
    // The id is expended_list while the field is expandableListView. The adapter sets its grouped
    // goods adapter on this view at every bind.
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expended_list, "field 'expandableListView'", GoodsExpandableListView.class);
    target.tvOriginOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_origin_order_code, "field 'tvOriginOrderCode'", TextView.class);
  }

  /**
   * Call this at most once. The binding cannot be reused after it.
   */
  @Override
  public void unbind() {
    GoodsOderReturnAdapter.GroupViewHolder target = this.target;
    // A second unbind finds target already cleared and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same 28 fields the constructor filled, in the same order, so no field keeps a view
    // from the released row.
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
    target.tvGoodsModule = null;
    target.expandableListView = null;
    target.tvOriginOrderCode = null;
  }
}
