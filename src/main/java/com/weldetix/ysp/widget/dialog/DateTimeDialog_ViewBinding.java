/*
 * Binds DateTimeDialog's checkbox, its three text views and the close icon for ButterKnife. Each
 * of the four clickable views gets a DebouncingOnClickListener that forwards to onViewClicked.
 * unbind may run only once: it clears the dialog's fields and detaches each listener.
 */
package com.weldetix.ysp.widget.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class DateTimeDialog_ViewBinding implements Unbinder {
  /**
   * Dialog being bound. It becomes null after unbind.
   */
  private DateTimeDialog target;

  private View view2131299019;

  private View view2131299549;

  private View view2131297434;

  private View view2131299017;

  /**
   * Views are looked up in the dialog's decor view, so setContentView must come first, as it does
   * in DateTimeDialog.onCreate.
   */
  public DateTimeDialog_ViewBinding(DateTimeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public DateTimeDialog_ViewBinding(final DateTimeDialog target, View source) {
    this.target = target;

    View view;
    // cbStatus gets no click listener here. Its checked-change listener is set in initView
    // instead.
    target.cbStatus = Utils.findRequiredViewAsType(source, R.id.cb_status, "field 'cbStatus'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view2131299019 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_sure, "field 'tvConfirm'", TextView.class);
    view2131299549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_calender, "field 'tvCalender' and method 'onViewClicked'");
    target.tvCalender = Utils.castView(view, R.id.tv_calender, "field 'tvCalender'", TextView.class);
    view2131299017 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_close has no field in the dialog. Only its click is forwarded.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view2131297434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DateTimeDialog target = this.target;
    // A second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbStatus = null;
    target.tvCancel = null;
    target.tvConfirm = null;
    target.tvCalender = null;

    // Each stored view loses its listener and is then dropped.
    view2131299019.setOnClickListener(null);
    view2131299019 = null;
    view2131299549.setOnClickListener(null);
    view2131299549 = null;
    view2131299017.setOnClickListener(null);
    view2131299017 = null;
    view2131297434.setOnClickListener(null);
    view2131297434 = null;
  }
}
