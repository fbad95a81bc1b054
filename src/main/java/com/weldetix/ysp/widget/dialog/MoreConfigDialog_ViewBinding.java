/*
 * Connects MoreConfigDialog's six view fields to layout views by id, and clears them again on
 * unbind.
 */
package com.weldetix.ysp.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class MoreConfigDialog_ViewBinding implements Unbinder {
  private MoreConfigDialog target;

  public MoreConfigDialog_ViewBinding(MoreConfigDialog target) {
    // Searches the dialog window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MoreConfigDialog_ViewBinding(MoreConfigDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type, so a layout
    // mismatch surfaces at bind time.
    target.allTitleView = Utils.findRequiredViewAsType(source, R.id.all_title_view, "field 'allTitleView'", RecyclerView.class);
    target.selectTitleView = Utils.findRequiredViewAsType(source, R.id.select_title_view, "field 'selectTitleView'", RecyclerView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    // The tvConfirm field is bound to the view whose id is tv_sure.
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvConfirm'", TextView.class);
    target.cbSelectAllView = Utils.findRequiredViewAsType(source, R.id.cb_select_all_view, "field 'cbSelectAllView'", ImageView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    MoreConfigDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw instead of running again.
    this.target = null;

    target.allTitleView = null;
    target.selectTitleView = null;
    target.tvCancel = null;
    target.tvConfirm = null;
    target.cbSelectAllView = null;
    target.ivClose = null;
  }
}
