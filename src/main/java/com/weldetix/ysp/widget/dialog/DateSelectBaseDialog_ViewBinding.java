/*
 * Connects DateSelectBaseDialog's layout to its fields and click handler for ButterKnife. The
 * constructor looks up each required view and casts it into the matching field. For clickable
 * views it also keeps a reference and installs a DebouncingOnClickListener that forwards to
 * onViewClicked. unbind reverses this once: it nulls the dialog's fields, removes each listener it
 * set and drops the stored views.
 */
package com.weldetix.ysp.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class DateSelectBaseDialog_ViewBinding implements Unbinder {
  /**
   * Dialog being bound. unbind sets it to null, which marks the bindings as cleared.
   */
  private DateSelectBaseDialog target;

  /**
   * Each of these fields keeps one clicked view so that unbind can detach its listener.
   */
  private View view2131299495;

  private View view2131299507;

  private View view2131297434;

  private View view2131299498;

  private View view2131299501;

  private View view2131299497;

  private View view2131299069;

  private View view2131299074;

  private View view2131297798;

  /**
   * Views are searched in the dialog window's decor view, so the content must already be set.
   * DateSelectBaseDialog.onCreate binds right after setContentView.
   */
  public DateSelectBaseDialog_ViewBinding(DateSelectBaseDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public DateSelectBaseDialog_ViewBinding(final DateSelectBaseDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is missing from the layout, and
    // the description string is used in that message.
    view = Utils.findRequiredView(source, R.id.tv_select_date, "field 'tvSelectDate' and method 'onViewClicked'");
    target.tvSelectDate = Utils.castView(view, R.id.tv_select_date, "field 'tvSelectDate'", TextView.class);
    view2131299495 = view;
    // DebouncingOnClickListener shares one enabled flag across all its listeners. A second click
    // on any bound view is ignored until the main thread enables the flag again, so a double tap
    // runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_month, "field 'tvSelectMonth' and method 'onViewClicked'");
    target.tvSelectMonth = Utils.castView(view, R.id.tv_select_month, "field 'tvSelectMonth'", TextView.class);
    view2131299501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_year, "field 'tvSelectYear' and method 'onViewClicked'");
    target.tvSelectYear = Utils.castView(view, R.id.tv_select_year, "field 'tvSelectYear'", TextView.class);
    view2131299507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_forever, "field 'tvSelectForever' and method 'onViewClicked'");
    target.tvSelectForever = Utils.castView(view, R.id.tv_select_forever, "field 'tvSelectForever'", TextView.class);
    view2131299498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_fix, "field 'tvSelectFix' and method 'onViewClicked'");
    target.tvSelectFix = Utils.castView(view, R.id.tv_select_fix, "field 'tvSelectFix'", TextView.class);
    view2131299497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etDateTime, tvSelectBaseDate and llRootView are bound only as fields and get no click
    // listener.
    target.etDateTime = Utils.findRequiredViewAsType(source, R.id.et_date_time, "field 'etDateTime'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_select_date, "field 'llSelectDate' and method 'onViewClicked'");
    target.llSelectDate = Utils.castView(view, R.id.ll_select_date, "field 'llSelectDate'", LinearLayout.class);
    view2131297798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSelectBaseDate = Utils.findRequiredViewAsType(source, R.id.tv_select_base_date, "field 'tvSelectBaseDate'", TextView.class);
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
    // iv_close, tv_create_cancel and tv_create_confirm have no field in the dialog. Only their
    // clicks are forwarded.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view2131297434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_create_cancel, "method 'onViewClicked'");
    view2131299069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_create_confirm, "method 'onViewClicked'");
    view2131299074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DateSelectBaseDialog target = this.target;
    // A second call to unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the dialog no longer holds the views.
    target.tvSelectDate = null;
    target.tvSelectMonth = null;
    target.tvSelectYear = null;
    target.tvSelectForever = null;
    target.tvSelectFix = null;
    target.etDateTime = null;
    target.llSelectDate = null;
    target.tvSelectBaseDate = null;
    target.llRootView = null;

    // Each listener is removed so the view no longer refers to the dialog through the forwarding
    // listener.
    view2131299495.setOnClickListener(null);
    view2131299495 = null;
    view2131299501.setOnClickListener(null);
    view2131299501 = null;
    view2131299507.setOnClickListener(null);
    view2131299507 = null;
    view2131299498.setOnClickListener(null);
    view2131299498 = null;
    view2131299497.setOnClickListener(null);
    view2131299497 = null;
    view2131297798.setOnClickListener(null);
    view2131297798 = null;
    view2131297434.setOnClickListener(null);
    view2131297434 = null;
    view2131299069.setOnClickListener(null);
    view2131299069 = null;
    view2131299074.setOnClickListener(null);
    view2131299074 = null;
  }
}
