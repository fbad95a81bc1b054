/*
 * Binds the row views of the employee adapter's ViewHolder. The constructor looks up each required
 * view in the inflated row by id and stores it in the holder's field. unbind clears those fields
 * and drops the holder reference. unbind works once per binding; a second call throws because the
 * target is already null.
 */
package com.weldetix.ysp.widget.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class StaffChooseNewDialog$YuangongAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StaffChooseNewDialog.YuangongAdapter.ViewHolder target;

  public StaffChooseNewDialog$YuangongAdapter$ViewHolder_ViewBinding(
      StaffChooseNewDialog.YuangongAdapter.ViewHolder target, View source) {
    this.target = target;

    // The holder field ll_choose is bound to the layout id choose, so the field name and the id
    // differ.
    target.ll_choose = Utils.findRequiredViewAsType(source, R.id.choose, "field 'll_choose'", LinearLayout.class);
    target.tv_ygname = Utils.findRequiredViewAsType(source, R.id.tv_ygname, "field 'tv_ygname'", TextView.class);
    target.tv_ygcode = Utils.findRequiredViewAsType(source, R.id.tv_ygcode, "field 'tv_ygcode'", TextView.class);
    target.tv_ygsex = Utils.findRequiredViewAsType(source, R.id.tv_ygsex, "field 'tv_ygsex'", TextView.class);
    target.iv_chose = Utils.findRequiredViewAsType(source, R.id.iv_chose, "field 'iv_chose'", CheckBox.class);
    target.numInputView = Utils.findRequiredViewAsType(source, R.id.ni_staff, "field 'numInputView'", EditText.class);
  }

  @Override
  public void unbind() {
    StaffChooseNewDialog.YuangongAdapter.ViewHolder target = this.target;
    // The target is cleared first, so a repeated unbind fails here instead of writing null into
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_choose = null;
    target.tv_ygname = null;
    target.tv_ygcode = null;
    target.tv_ygsex = null;
    target.iv_chose = null;
    target.numInputView = null;
  }
}
