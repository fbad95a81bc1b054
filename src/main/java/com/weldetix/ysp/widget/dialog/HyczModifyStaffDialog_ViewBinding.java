/*
 * Binds the views of the HyczModifyStaffDialog layout to the dialog's fields and nulls them on
 * unbind. No listeners are set here, since the dialog attaches its own click handlers after
 * binding.
 */
package com.weldetix.ysp.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class HyczModifyStaffDialog_ViewBinding implements Unbinder {
  private HyczModifyStaffDialog target;

  /**
   * Uses the dialog's decor view as the search root, so the content view must already be set.
   */
  public HyczModifyStaffDialog_ViewBinding(HyczModifyStaffDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public HyczModifyStaffDialog_ViewBinding(HyczModifyStaffDialog target, View source) {
    this.target = target;

    // The iv_close ImageView is bound to the field named ivClose; a missing id or wrong type
    // throws with that name.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    // Each remaining lookup follows the same rule and throws with its own field name.
    target.tvStaffContent = Utils.findRequiredViewAsType(source, R.id.tv_staff_content, "field 'tvStaffContent'", TextView.class);
    target.tvStaff = Utils.findRequiredViewAsType(source, R.id.tv_staff, "field 'tvStaff'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is cleared before the fields, so calling unbind a second time throws instead of
    // running again.
    HyczModifyStaffDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvStaffContent = null;
    target.tvStaff = null;
    target.tvCancel = null;
    target.tvConfirm = null;
    target.rootView = null;
  }
}
