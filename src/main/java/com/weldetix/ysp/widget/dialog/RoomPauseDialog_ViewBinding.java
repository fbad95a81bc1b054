/*
 * Binds the pause dialog's checkbox and tip text to its fields and sends clicks on the tip text
 * and on the close, cancel and sure buttons to onViewClicked. The checkbox and the three buttons
 * are found once; the tip text is both a field and a click source. Unbind clears both fields and
 * all four listeners, and throws if called again.
 */
package com.weldetix.ysp.widget.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class RoomPauseDialog_ViewBinding implements Unbinder {
  private RoomPauseDialog target;

  private View tvTipsView;

  private View ivCloseView;

  private View tvCancelView;

  private View tvSureView;

  public RoomPauseDialog_ViewBinding(RoomPauseDialog target) {
    // The lookup root is the dialog window's decor view, which needs the content view set first.
    this(target, target.getWindow().getDecorView());
  }

  public RoomPauseDialog_ViewBinding(final RoomPauseDialog target, View source) {
    this.target = target;

    View view;
    // The checkbox is bound without a listener here, because the dialog's constructor attaches its
    // own change listener.
    target.cbPause = Utils.findRequiredViewAsType(source, R.id.cb_pause, "field 'cbPause'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_tips, "field 'tvTips' and method 'onViewClicked'");
    target.tvTips = Utils.castView(view, R.id.tv_tips, "field 'tvTips'", TextView.class);
    tvTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These three views get no field; the quoted text names only the method, for the error thrown
    // if the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RoomPauseDialog target = this.target;
    // Unbind works once; target is nulled right after this check, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbPause = null;
    target.tvTips = null;

    // Only the four click sources are kept, so the checkbox keeps the change listener the dialog
    // set.
    tvTipsView.setOnClickListener(null);
    tvTipsView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
