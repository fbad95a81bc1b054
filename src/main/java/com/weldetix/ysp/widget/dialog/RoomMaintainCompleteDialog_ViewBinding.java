/*
 * Connects RoomMaintainCompleteDialog's layout to its fields and click handler. The constructor
 * looks up six views by id, assigns them to the dialog's fields, and gives the close, cancel and
 * sure views debounced listeners that all forward to onViewClicked. unbind reverses this and may
 * run only once.
 */
package com.weldetix.ysp.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class RoomMaintainCompleteDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what marks the bindings as cleared.
   */
  private RoomMaintainCompleteDialog target;

  /**
   * The three clickable views are kept here so unbind can detach their listeners.
   */
  private View ivCloseView;
  private View tvCancelView;
  private View tvSureView;

  /**
   * The window's decor view is the lookup root, so the dialog's content view must already be set,
   * or the required lookups fail.
   */
  public RoomMaintainCompleteDialog_ViewBinding(RoomMaintainCompleteDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public RoomMaintainCompleteDialog_ViewBinding(final RoomMaintainCompleteDialog target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and the method in that error.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // DebouncingOnClickListener drops repeated clicks in quick succession, so a fast double tap on
    // sure sends one clear request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These text views take no clicks, so one call both finds each view and casts it.
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_maintain_time = Utils.findRequiredViewAsType(source, R.id.tv_maintain_time, "field 'tv_maintain_time'", TextView.class);
    target.tv_maintain_remark = Utils.findRequiredViewAsType(source, R.id.tv_maintain_remark, "field 'tv_maintain_remark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RoomMaintainCompleteDialog target = this.target;
    // Clearing target first makes a second unbind throw this clear error instead of failing on
    // already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tv_start_time = null;
    target.tv_maintain_time = null;
    target.tv_maintain_remark = null;
    target.tvCancel = null;
    target.tvSure = null;

    // Listeners are removed before the references are dropped, so clicks after unbind no longer
    // reach the dialog.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
