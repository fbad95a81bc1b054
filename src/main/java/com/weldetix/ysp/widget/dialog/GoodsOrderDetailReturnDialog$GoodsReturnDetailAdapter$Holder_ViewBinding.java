/*
 * Binds the nine TextViews of one returned-goods row holder to views looked up by id under a
 * source view, and clears them again. The constructor fills every field at once, and unbind
 * releases them so the holder no longer references the row's views.
 */
package com.weldetix.ysp.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class GoodsOrderDetailReturnDialog$GoodsReturnDetailAdapter$Holder_ViewBinding implements Unbinder {
  private GoodsOrderDetailReturnDialog.GoodsReturnDetailAdapter.Holder target;

  /**
   * Each lookup uses findRequiredViewAsType, which fails with an exception naming the field when
   * the id is absent under source, so a layout missing any of the nine ids cannot produce a
   * half-bound holder.
   */
  public GoodsOrderDetailReturnDialog$GoodsReturnDetailAdapter$Holder_ViewBinding(
      GoodsOrderDetailReturnDialog.GoodsReturnDetailAdapter.Holder target, View source) {
    this.target = target;

    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.goodsCode = Utils.findRequiredViewAsType(source, R.id.goods_code, "field 'goodsCode'", TextView.class);
    target.goodsSpecification = Utils.findRequiredViewAsType(source, R.id.goods_specification, "field 'goodsSpecification'", TextView.class);
    target.goodsNum = Utils.findRequiredViewAsType(source, R.id.goods_num, "field 'goodsNum'", TextView.class);
    target.goodsMonery = Utils.findRequiredViewAsType(source, R.id.goods_monery, "field 'goodsMonery'", TextView.class);
    target.goodsDisMonery = Utils.findRequiredViewAsType(source, R.id.goods_dis_monery, "field 'goodsDisMonery'", TextView.class);
    target.goodsCount = Utils.findRequiredViewAsType(source, R.id.goods_count, "field 'goodsCount'", TextView.class);
    target.goodsStaff = Utils.findRequiredViewAsType(source, R.id.goods_staff, "field 'goodsStaff'", TextView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsOrderDetailReturnDialog.GoodsReturnDetailAdapter.Holder target = this.target;
    // The target is cleared before the fields, so a second unbind call finds it null and throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsName = null;
    target.goodsCode = null;
    target.goodsSpecification = null;
    target.goodsNum = null;
    target.goodsMonery = null;
    target.goodsDisMonery = null;
    target.goodsCount = null;
    target.goodsStaff = null;
    target.goodsPrice = null;
  }
}
