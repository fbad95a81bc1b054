/*
 * Connects a SwitchDestinationHolder to the views of one destination row. The constructor looks up
 * each required view inside the row by id, casts it to the field's type and stores it on the
 * holder. Later, unbind sets the same fields and the stored target back to null. A binding can be
 * unbound only once.
 */
package com.weldetix.ysp.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;
import com.weldetix.ysp.widget.views.ExtendedEditText;
import com.weldetix.ysp.widget.views.GtEditText;

public class SwitchGoodsDialog$SwitchDestinationHolder_ViewBinding implements Unbinder {
  private SwitchGoodsDialog.SwitchDestinationHolder target;

  @UiThread
  public SwitchGoodsDialog$SwitchDestinationHolder_ViewBinding(
      SwitchGoodsDialog.SwitchDestinationHolder target, View source) {
    // Kept so unbind can clear the same holder; a null value afterwards marks the binding as used
    // up.
    this.target = target;

    // Each lookup fails at bind time if the row lacks the id or the view has a different type; the
    // quoted text names the field in that error.
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsCode = Utils.findRequiredViewAsType(source, R.id.tv_goods_code, "field 'tvGoodsCode'", TextView.class);
    target.tvGoodsInfo = Utils.findRequiredViewAsType(source, R.id.tv_goods_info, "field 'tvGoodsInfo'", TextView.class);
    target.tvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'tvOriginPrice'", TextView.class);
    target.etSalePrice = Utils.findRequiredViewAsType(source, R.id.et_sale_price, "field 'etSalePrice'", GtEditText.class);
    // The quantity binds as ExtendedEditText and the amount as a plain EditText, matching the
    // holder's declared types, so the row layout must use those classes for these ids.
    target.tvGoodsNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvGoodsNumber'", ExtendedEditText.class);
    target.tvGoodsAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvGoodsAmount'", EditText.class);
    target.tvDel = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'tvDel'", TextView.class);
    target.addNumber = Utils.findRequiredViewAsType(source, R.id.add_number, "field 'addNumber'", TextView.class);
    target.subtractNumber = Utils.findRequiredViewAsType(source, R.id.subtract_number, "field 'subtractNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwitchGoodsDialog.SwitchDestinationHolder target = this.target;
    // A second unbind throws instead of nulling an already-cleared holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoodsName = null;
    target.tvGoodsCode = null;
    target.tvGoodsInfo = null;
    target.tvOriginPrice = null;
    target.etSalePrice = null;
    target.tvGoodsNumber = null;
    target.tvGoodsAmount = null;
    target.tvDel = null;
    target.addNumber = null;
    target.subtractNumber = null;
  }
}
