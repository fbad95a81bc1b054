/*
 * Connects each of the eight row TextViews of the goods-detail adapter's Holder to its view inside
 * one inflated row, and clears those references again on unbind. The holder is kept in target from
 * construction until the single allowed unbind call.
 */
package com.weldetix.ysp.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class JcxfOrderDetailDialogNew$JcxfDetailAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private JcxfOrderDetailDialogNew.JcxfDetailAdapter.Holder target;

  public JcxfOrderDetailDialogNew$JcxfDetailAdapter$Holder_ViewBinding(
      JcxfOrderDetailDialogNew.JcxfDetailAdapter.Holder target, View source) {
    this.target = target;

    // findRequiredViewAsType searches under source and throws if the id is absent or the view is
    // not a TextView; the quoted text names the field in that error.
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.goodsCode = Utils.findRequiredViewAsType(source, R.id.goods_code, "field 'goodsCode'", TextView.class);
    target.goodsOriginalPrice = Utils.findRequiredViewAsType(source, R.id.goods_original_price, "field 'goodsOriginalPrice'", TextView.class);
    target.goodsNum = Utils.findRequiredViewAsType(source, R.id.goods_num, "field 'goodsNum'", TextView.class);
    target.goodsRemainNumbers = Utils.findRequiredViewAsType(source, R.id.goods_remain_numbers, "field 'goodsRemainNumbers'", TextView.class);
    target.goodsRule = Utils.findRequiredViewAsType(source, R.id.goods_rule, "field 'goodsRule'", TextView.class);
    target.dueTime = Utils.findRequiredViewAsType(source, R.id.due_time, "field 'dueTime'", TextView.class);
    target.goodsStaff = Utils.findRequiredViewAsType(source, R.id.goods_staff, "field 'goodsStaff'", TextView.class);
  }

  @Override
  public void unbind() {
    JcxfOrderDetailDialogNew.JcxfDetailAdapter.Holder target = this.target;
    // A second unbind throws instead of silently doing nothing, so a double release shows up at
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the row views be collected even if the holder object itself is
    // still referenced.
    target.goodsName = null;
    target.goodsCode = null;
    target.goodsOriginalPrice = null;
    target.goodsNum = null;
    target.goodsRemainNumbers = null;
    target.goodsRule = null;
    target.dueTime = null;
    target.goodsStaff = null;
  }
}
