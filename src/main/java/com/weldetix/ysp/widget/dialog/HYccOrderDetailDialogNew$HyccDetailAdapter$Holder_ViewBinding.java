/*
 * Wires the view fields of the order-detail adapter's Holder to the views of one item layout, and
 * releases them later. The constructor looks up each of the eleven TextViews under the given
 * source view and stores it on the holder; unbind() nulls the same fields and forgets the holder,
 * so the bindings can be cleared only once.
 */
package com.weldetix.ysp.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class HYccOrderDetailDialogNew$HyccDetailAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; unbind() sets it to null, which is how a second unbind
   * call is detected.
   */
  private HYccOrderDetailDialogNew.HyccDetailAdapter.Holder target;

  public HYccOrderDetailDialogNew$HyccDetailAdapter$Holder_ViewBinding(
      HYccOrderDetailDialogNew.HyccDetailAdapter.Holder target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is missing from the source view or
    // the view is not a TextView, so the layout and this field list must stay in step.
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.goodsCode = Utils.findRequiredViewAsType(source, R.id.goods_code, "field 'goodsCode'", TextView.class);
    target.goodsOriginalPrice = Utils.findRequiredViewAsType(source, R.id.goods_original_price, "field 'goodsOriginalPrice'", TextView.class);
    target.goodsNum = Utils.findRequiredViewAsType(source, R.id.goods_num, "field 'goodsNum'", TextView.class);
    target.goodsMonery = Utils.findRequiredViewAsType(source, R.id.goods_monery, "field 'goodsMonery'", TextView.class);
    target.goodsDisMonery = Utils.findRequiredViewAsType(source, R.id.goods_dis_monery, "field 'goodsDisMonery'", TextView.class);
    target.goodsCount = Utils.findRequiredViewAsType(source, R.id.goods_count, "field 'goodsCount'", TextView.class);
    target.goodsStaff = Utils.findRequiredViewAsType(source, R.id.goods_staff, "field 'goodsStaff'", TextView.class);
    target.dueTime = Utils.findRequiredViewAsType(source, R.id.due_time, "field 'dueTime'", TextView.class);
    target.goodsRule = Utils.findRequiredViewAsType(source, R.id.goods_rule, "field 'goodsRule'", TextView.class);
    target.goodsStatus = Utils.findRequiredViewAsType(source, R.id.goods_status, "field 'goodsStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    HYccOrderDetailDialogNew.HyccDetailAdapter.Holder target = this.target;
    // Reading and clearing target before the fields are nulled makes a repeated unbind throw
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsName = null;
    target.goodsCode = null;
    target.goodsOriginalPrice = null;
    target.goodsNum = null;
    target.goodsMonery = null;
    target.goodsDisMonery = null;
    target.goodsCount = null;
    target.goodsStaff = null;
    target.dueTime = null;
    target.goodsRule = null;
    target.goodsStatus = null;
  }
}
