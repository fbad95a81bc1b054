/*
 * Looks up the five TextViews of one staff row by id in the given source view and stores them on a
 * JcxfCashierGoodsNewFragment.StaffHolder, and unbind clears them again. Each lookup throws when
 * the id is missing from the row or the view is not a TextView.
 */
package com.weldetix.ysp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class JcxfCashierGoodsNewFragment$StaffHolder_ViewBinding implements Unbinder {
  private JcxfCashierGoodsNewFragment.StaffHolder target;

  public JcxfCashierGoodsNewFragment$StaffHolder_ViewBinding(
      JcxfCashierGoodsNewFragment.StaffHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    target.tvCashier = Utils.findRequiredViewAsType(source, R.id.tv_cashier, "field 'tvCashier'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  public void unbind() {
    JcxfCashierGoodsNewFragment.StaffHolder target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvCode = null;
    target.tvDepartment = null;
    target.tvCashier = null;
    target.tvDelete = null;
  }
}
