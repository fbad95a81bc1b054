/*
 * Connects the compact order row holder to its inflated layout, and later detaches it. The
 * constructor finds each view ID under the given root and stores that view in the matching holder
 * field. unbind later drops all of those references. The calls must run in that order, and only
 * once each: a second unbind, or any unbind after the target is cleared, throws.
 */
package com.weldetix.ysp.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

/**
 * ButterKnife.bind in the holder constructor finds this class by the holder's binary class name
 * plus the _ViewBinding suffix. Renaming or moving the holder therefore needs this name to follow.
 */
public class SpxfOrderAdapterNew$GroupViewHolderLatest_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind. Once it is null, that null is the only sign that
   * unbinding has already happened.
   */
  private SpxfOrderAdapterNew.GroupViewHolderLatest target;

  /**
   * source must be the holder's item root. Each lookup throws, naming the field, if the ID is
   * missing from the layout or the view is of another class. So a layout that lacks any of these
   * twenty-one IDs cannot build the holder.
   */
  public SpxfOrderAdapterNew$GroupViewHolderLatest_ViewBinding(
      SpxfOrderAdapterNew.GroupViewHolderLatest target, View source) {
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
    // order_info is the only lookup typed as a RecyclerView; all the others are TextViews.
    target.orderInfo = Utils.findRequiredViewAsType(source, R.id.order_info, "field 'orderInfo'", RecyclerView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvExpand = Utils.findRequiredViewAsType(source, R.id.tv_expand, "field 'tvExpand'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodsNumber = Utils.findRequiredViewAsType(source, R.id.tv_goods_number, "field 'tvGoodsNumber'", TextView.class);
    target.tvGoodsModule = Utils.findRequiredViewAsType(source, R.id.tv_goods_module, "field 'tvGoodsModule'", TextView.class);
  }

  @Override
  public void unbind() {
    SpxfOrderAdapterNew.GroupViewHolderLatest target = this.target;
    // this.target is cleared before the field wipes below. A repeated call therefore fails fast
    // here instead of nulling the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the holder stops keeping those views
    // alive. A new binding must be added both here and in the constructor.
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
  }
}
