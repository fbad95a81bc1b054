/*
 * Connects ModifyStaffDialog's five view fields to layout views by id, and clears them again on
 * unbind.
 */
package com.weldetix.ysp.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class ModifyStaffDialog_ViewBinding implements Unbinder {
  private ModifyStaffDialog target;

  public ModifyStaffDialog_ViewBinding(ModifyStaffDialog target) {
    // Searches the dialog window's decor view, so the dialog's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyStaffDialog_ViewBinding(ModifyStaffDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or its view has another type, so a layout that drops
    // one of these ids fails at bind time.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.staffRecyclerView = Utils.findRequiredViewAsType(source, R.id.staff_content, "field 'staffRecyclerView'", RecyclerView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ModifyStaffDialog target = this.target;
    // unbind can run only once: target is cleared before the fields, so a second call throws
    // instead of nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.staffRecyclerView = null;
    target.tvCancel = null;
    target.tvConfirm = null;
    target.rootView = null;
  }
}
