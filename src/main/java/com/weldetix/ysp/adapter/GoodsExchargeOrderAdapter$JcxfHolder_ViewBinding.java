/*
 * Finds the twenty-two views of a JcxfHolder row, which is the order layout that carries action
 * buttons, and assigns each one to its holder field. unbind later sets every one of those fields
 * back to null. All lookups run in the constructor, so the holder is ready as soon as the
 * constructor returns. unbind may be called only once; the second call finds the stored holder
 * cleared and throws.
 */
package com.weldetix.ysp.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class GoodsExchargeOrderAdapter$JcxfHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind nulls it, which marks the binding as cleared.
   */
  private GoodsExchargeOrderAdapter.JcxfHolder target;

  @UiThread
  public GoodsExchargeOrderAdapter$JcxfHolder_ViewBinding(GoodsExchargeOrderAdapter.JcxfHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType searches source for the id and casts the result. If the layout lacks
    // the id or holds a view of another type, it throws and names the quoted field. The adapter
    // inflates item_dhjl_order_group for this holder, so that layout must hold all these ids.
    target.tvOrderCard = Utils.findRequiredViewAsType(source, R.id.order_card, "field 'tvOrderCard'", TextView.class);
    target.tvOrderAccount = Utils.findRequiredViewAsType(source, R.id.order_account, "field 'tvOrderAccount'", TextView.class);
    target.tvOrderAccountPhone = Utils.findRequiredViewAsType(source, R.id.order_account_phone, "field 'tvOrderAccountPhone'", TextView.class);
    target.tvOrderStaffName = Utils.findRequiredViewAsType(source, R.id.order_staff_name, "field 'tvOrderStaffName'", TextView.class);
    target.tvOrderMachine = Utils.findRequiredViewAsType(source, R.id.order_machine, "field 'tvOrderMachine'", TextView.class);
    target.tvOrderShopName = Utils.findRequiredViewAsType(source, R.id.order_shop_name, "field 'tvOrderShopName'", TextView.class);
    // The six views from details through the goods switch are bound only here. The Latest binding
    // has none of them.
    target.tvOrderDetails = Utils.findRequiredViewAsType(source, R.id.order_details, "field 'tvOrderDetails'", TextView.class);
    target.tvOrderPrint = Utils.findRequiredViewAsType(source, R.id.order_print, "field 'tvOrderPrint'", TextView.class);
    target.tvOrderGoodsReturn = Utils.findRequiredViewAsType(source, R.id.order_goods_return, "field 'tvOrderGoodsReturn'", TextView.class);
    target.tvOrderStaff = Utils.findRequiredViewAsType(source, R.id.order_staff, "field 'tvOrderStaff'", TextView.class);
    // Remark is bound from order_remark. The adapter uses this view as a button that opens the
    // remark editor rather than as text.
    target.tvOrderRemark = Utils.findRequiredViewAsType(source, R.id.order_remark, "field 'tvOrderRemark'", TextView.class);
    target.tvOrderGoodsSwitch = Utils.findRequiredViewAsType(source, R.id.order_goods_switch, "field 'tvOrderGoodsSwitch'", TextView.class);
    target.tvOrderShopConsume = Utils.findRequiredViewAsType(source, R.id.order_shop_consume, "field 'tvOrderShopConsume'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.order_code, "field 'tvOrderCode'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'tvOrderTime'", TextView.class);
    // The nested list that the adapter fills with every goods item after the first when the row is
    // expanded.
    target.orderInfo = Utils.findRequiredViewAsType(source, R.id.order_info, "field 'orderInfo'", RecyclerView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvExpand = Utils.findRequiredViewAsType(source, R.id.tv_expand, "field 'tvExpand'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodsNumber = Utils.findRequiredViewAsType(source, R.id.tv_goods_number, "field 'tvGoodsNumber'", TextView.class);
    target.tvOrderShopRemainder = Utils.findRequiredViewAsType(source, R.id.order_shop_remainder, "field 'tvOrderShopRemainder'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsExchargeOrderAdapter.JcxfHolder target = this.target;
    // A null target means unbind already ran, so a repeated call fails immediately instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference keeps the holder from holding the row's views after unbinding.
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
    target.tvOrderShopConsume = null;
    target.tvOrderStatus = null;
    target.tvOrderCode = null;
    target.tvOrderTime = null;
    target.orderInfo = null;
    target.tvGoodsName = null;
    target.tvExpand = null;
    target.tvGoodsPrice = null;
    target.tvGoodsNumber = null;
    target.tvOrderShopRemainder = null;
  }
}
