/*
 * Copies the views of one inflated order row into the fields of a
 * JcxfOrderAdapterNew.JcxfHolderLatest, and later clears them. The constructor looks up each view
 * by id under the given root and stores it on the holder, so the holder's fields are usable once
 * construction returns. unbind nulls the same fields and drops the holder, after which a second
 * unbind fails.
 */
package com.weldetix.ysp.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

/**
 * Keeps the holder until unbind; a null target marks the bindings as cleared.
 */
public class JcxfOrderAdapterNew$JcxfHolderLatest_ViewBinding implements Unbinder {
  private JcxfOrderAdapterNew.JcxfHolderLatest target;

  /**
   * Each lookup goes through ButterKnife's Utils.findRequiredViewAsType. It throws an exception
   * whose message includes the quoted field name if the id is absent under source or the view is
   * not of the requested class. The remark field here comes from R.id.tv_remark, not from
   * R.id.order_remark as in the other holder's binding.
   */
  public JcxfOrderAdapterNew$JcxfHolderLatest_ViewBinding(JcxfOrderAdapterNew.JcxfHolderLatest target,
      View source) {
    this.target = target;

    target.tvOrderCard = Utils.findRequiredViewAsType(source, R.id.order_card, "field 'tvOrderCard'", TextView.class);
    target.tvOrderAccount = Utils.findRequiredViewAsType(source, R.id.order_account, "field 'tvOrderAccount'", TextView.class);
    target.tvOrderAccountPhone = Utils.findRequiredViewAsType(source, R.id.order_account_phone, "field 'tvOrderAccountPhone'", TextView.class);
    target.tvOrderStaffName = Utils.findRequiredViewAsType(source, R.id.order_staff_name, "field 'tvOrderStaffName'", TextView.class);
    target.tvOrderMachine = Utils.findRequiredViewAsType(source, R.id.order_machine, "field 'tvOrderMachine'", TextView.class);
    target.tvOrderShopName = Utils.findRequiredViewAsType(source, R.id.order_shop_name, "field 'tvOrderShopName'", TextView.class);
    target.tvOrderShopAccount = Utils.findRequiredViewAsType(source, R.id.order_shop_account, "field 'tvOrderShopAccount'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.order_code, "field 'tvOrderCode'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvOrderRemark'", TextView.class);
    target.orderInfo = Utils.findRequiredViewAsType(source, R.id.order_info, "field 'orderInfo'", RecyclerView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvExpand = Utils.findRequiredViewAsType(source, R.id.tv_expand, "field 'tvExpand'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodsNumber = Utils.findRequiredViewAsType(source, R.id.tv_goods_number, "field 'tvGoodsNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    JcxfOrderAdapterNew.JcxfHolderLatest target = this.target;
    // target is cleared before the fields, so a repeated call reaches this check and throws
    // instead of running the clearing a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every view set in the constructor, one for one, so the holder no longer references
    // the row's views.
    target.tvOrderCard = null;
    target.tvOrderAccount = null;
    target.tvOrderAccountPhone = null;
    target.tvOrderStaffName = null;
    target.tvOrderMachine = null;
    target.tvOrderShopName = null;
    target.tvOrderShopAccount = null;
    target.tvOrderStatus = null;
    target.tvOrderCode = null;
    target.tvOrderTime = null;
    target.tvOrderRemark = null;
    target.orderInfo = null;
    target.tvGoodsName = null;
    target.tvExpand = null;
    target.tvGoodsPrice = null;
    target.tvGoodsNumber = null;
  }
}
