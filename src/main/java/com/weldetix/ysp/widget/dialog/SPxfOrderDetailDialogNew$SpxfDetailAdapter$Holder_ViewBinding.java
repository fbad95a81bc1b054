/*
 * Connects the goods-row holder's nine TextView fields to views in the row layout and releases
 * them again. The constructor looks up each field's id under the source view and keeps the holder;
 * unbind clears the kept holder first, then sets every one of the nine fields back to null.
 */
package com.weldetix.ysp.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class SPxfOrderDetailDialogNew$SpxfDetailAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private SPxfOrderDetailDialogNew.SpxfDetailAdapter.Holder target;

  @UiThread
  public SPxfOrderDetailDialogNew$SpxfDetailAdapter$Holder_ViewBinding(
      SPxfOrderDetailDialogNew.SpxfDetailAdapter.Holder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent under source or the view is not a
    // TextView; the quoted text names the field in that error message.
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
  @CallSuper
  public void unbind() {
    SPxfOrderDetailDialogNew.SpxfDetailAdapter.Holder target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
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
