/*
 * Connects the five TextViews of a ModifyStaffAdapterNew.StaffViewHolder to their ids in the row
 * view and clears them on unbind. ButterKnife.bind in the holder constructor builds it, and each
 * lookup throws on a missing id or a non-TextView. Unbind may run only once, because it nulls the
 * stored holder before resetting the fields.
 */
package com.weldetix.ysp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class ModifyStaffAdapterNew$StaffViewHolder_ViewBinding implements Unbinder {
  private ModifyStaffAdapterNew.StaffViewHolder target;

  public ModifyStaffAdapterNew$StaffViewHolder_ViewBinding(
      ModifyStaffAdapterNew.StaffViewHolder target, View source) {
    this.target = target;

    target.tvGoodsInfo = Utils.findRequiredViewAsType(source, R.id.tv_goods_info, "field 'tvGoodsInfo'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodsNumbber = Utils.findRequiredViewAsType(source, R.id.tv_goods_number, "field 'tvGoodsNumbber'", TextView.class);
    target.tvGoodsTotal = Utils.findRequiredViewAsType(source, R.id.tv_goods_total, "field 'tvGoodsTotal'", TextView.class);
    target.tvGoodsStaff = Utils.findRequiredViewAsType(source, R.id.tv_goods_staff, "field 'tvGoodsStaff'", TextView.class);
  }

  @Override
  public void unbind() {
    ModifyStaffAdapterNew.StaffViewHolder target = this.target;
    // A second call finds no holder and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoodsInfo = null;
    target.tvGoodsPrice = null;
    target.tvGoodsNumbber = null;
    target.tvGoodsTotal = null;
    target.tvGoodsStaff = null;
  }
}
