/*
 * Binds the five TextViews of one staff row holder from an inflated item view and clears them
 * again on unbind. The constructor looks up each field by id as a required TextView, and unbind
 * may run only once per binding.
 */
package com.weldetix.ysp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class EditCashierGoodsNewFragment$StaffHolder_ViewBinding implements Unbinder {
  private EditCashierGoodsNewFragment.StaffHolder target;

  @UiThread
  public EditCashierGoodsNewFragment$StaffHolder_ViewBinding(
      EditCashierGoodsNewFragment.StaffHolder target, View source) {
    // The holder is kept so that unbind can later null the fields of the same holder.
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    target.tvCashier = Utils.findRequiredViewAsType(source, R.id.tv_cashier, "field 'tvCashier'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  public void unbind() {
    EditCashierGoodsNewFragment.StaffHolder target = this.target;
    // A second unbind finds the target already null and throws, so the holder's fields are cleared
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvCode = null;
    target.tvDepartment = null;
    target.tvCashier = null;
    target.tvDelete = null;
  }
}
