/*
 * Connects a SwitchSourceHolder to the views of one order-line row. The constructor finds each
 * required view by id, casts it and assigns it to the holder's package-visible fields. Unbind
 * clears those fields and the target, so the holder no longer references the row's views. A
 * binding can be unbound only once.
 */
package com.weldetix.ysp.widget.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;
import com.weldetix.ysp.widget.views.GtEditText;

public class SwitchGoodsDialog$SwitchSourceHolder_ViewBinding implements Unbinder {
  private SwitchGoodsDialog.SwitchSourceHolder target;

  @UiThread
  public SwitchGoodsDialog$SwitchSourceHolder_ViewBinding(SwitchGoodsDialog.SwitchSourceHolder target,
      View source) {
    this.target = target;

    target.switchMainLayout = Utils.findRequiredViewAsType(source, R.id.switch_main_layout, "field 'switchMainLayout'", LinearLayout.class);
    // The checkbox field comes from the cb_single id and the description field from
    // tv_goods_module, so the ids and field names differ here.
    target.ivChoose = Utils.findRequiredViewAsType(source, R.id.cb_single, "field 'ivChoose'", CheckBox.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsCode = Utils.findRequiredViewAsType(source, R.id.tv_goods_code, "field 'tvGoodsCode'", TextView.class);
    target.tvGoodsDescription = Utils.findRequiredViewAsType(source, R.id.tv_goods_module, "field 'tvGoodsDescription'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvGoodsPrice'", TextView.class);
    // The quantity binds as GtEditText here, while the destination row binds the same tv_number id
    // as ExtendedEditText.
    target.tvGoodsNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvGoodsNumber'", GtEditText.class);
    target.tvGoodsAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvGoodsAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwitchGoodsDialog.SwitchSourceHolder target = this.target;
    // Throws if unbind already ran, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchMainLayout = null;
    target.ivChoose = null;
    target.tvGoodsName = null;
    target.tvGoodsCode = null;
    target.tvGoodsDescription = null;
    target.tvGoodsPrice = null;
    target.tvGoodsNumber = null;
    target.tvGoodsAmount = null;
  }
}
