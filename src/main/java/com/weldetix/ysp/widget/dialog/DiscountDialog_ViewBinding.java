/*
 * Fills DiscountDialog's view fields by looking up each id in a root view and casting it to the
 * field's type, and clears them again in unbind. The one-argument constructor uses the dialog
 * window's decor view as that root, so the content view must already be set. unbind works once; a
 * second call throws.
 */
package com.weldetix.ysp.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;
import com.weldetix.ysp.widget.NumInputView;

public class DiscountDialog_ViewBinding implements Unbinder {
  private DiscountDialog target;

  public DiscountDialog_ViewBinding(DiscountDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public DiscountDialog_ViewBinding(DiscountDialog target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, if the id is absent or the view has
    // another type.
    target.tvRealMoney = Utils.findRequiredViewAsType(source, R.id.tv_real_money, "field 'tvRealMoney'", TextView.class);
    target.tvDiscountUnit = Utils.findRequiredViewAsType(source, R.id.tv_discount_unit, "field 'tvDiscountUnit'", TextView.class);
    target.ivIndicator = Utils.findRequiredViewAsType(source, R.id.iv_indicator, "field 'ivIndicator'", ImageView.class);
    target.etDiscount = Utils.findRequiredViewAsType(source, R.id.et_discount, "field 'etDiscount'", NumInputView.class);
    target.etDiscountMoney = Utils.findRequiredViewAsType(source, R.id.et_discount_money, "field 'etDiscountMoney'", NumInputView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.lLDiscount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'lLDiscount'", LinearLayout.class);
    target.tvDiscountType = Utils.findRequiredViewAsType(source, R.id.discount_type, "field 'tvDiscountType'", TextView.class);
  }

  @Override
  public void unbind() {
    DiscountDialog target = this.target;
    // Clearing target first makes any later unbind fail at once instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRealMoney = null;
    target.tvDiscountUnit = null;
    target.ivIndicator = null;
    target.etDiscount = null;
    target.etDiscountMoney = null;
    target.rootView = null;
    target.ivClose = null;
    target.lLDiscount = null;
    target.tvDiscountType = null;
  }
}
