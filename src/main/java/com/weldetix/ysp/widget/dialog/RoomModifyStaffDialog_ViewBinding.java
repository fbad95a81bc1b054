/*
 * Connects the dialog's annotated view fields to views found by id, and clears them again on
 * unbind. Each lookup requires the view to exist with the expected type, and the quoted field name
 * is used to describe any failure.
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

public class RoomModifyStaffDialog_ViewBinding implements Unbinder {
  private RoomModifyStaffDialog target;

  public RoomModifyStaffDialog_ViewBinding(RoomModifyStaffDialog target) {
    // Uses the dialog window's decor view as the root, so the content view must already be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  public RoomModifyStaffDialog_ViewBinding(RoomModifyStaffDialog target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.staffRecyclerView = Utils.findRequiredViewAsType(source, R.id.staff_content, "field 'staffRecyclerView'", RecyclerView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RoomModifyStaffDialog target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind call is rejected.
    this.target = null;

    target.ivClose = null;
    target.staffRecyclerView = null;
    target.tvCancel = null;
    target.tvConfirm = null;
    target.rootView = null;
  }
}
