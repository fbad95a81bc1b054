/*
 * Binds the five text views of a staff row holder to views found in an inflated item view, and
 * clears them again on unbind. The constructor fills the fields in one pass. After that, unbind
 * may run once.
 */
package com.weldetix.ysp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class EditHyccCashierGoodsNewFragment$StaffHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind. Null here marks that the bindings were already cleared.
   */
  private EditHyccCashierGoodsNewFragment.StaffHolder target;

  public EditHyccCashierGoodsNewFragment$StaffHolder_ViewBinding(
      EditHyccCashierGoodsNewFragment.StaffHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent from the source view or has another type.
    // The quoted field name is used in that failure's message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    target.tvCashier = Utils.findRequiredViewAsType(source, R.id.tv_cashier, "field 'tvCashier'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  public void unbind() {
    EditHyccCashierGoodsNewFragment.StaffHolder target = this.target;
    // A second unbind throws, because the first unbind set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvCode = null;
    target.tvDepartment = null;
    target.tvCashier = null;
    target.tvDelete = null;
  }
}
