/*
 * Connects CalendarDialog's view fields and click handling to the views of its content layout, and
 * undoes that link. The constructor looks up each view by id, stores it in the dialog's fields,
 * and routes clicks on the close icon, date label, cancel and confirm views to the dialog's
 * onViewClicked. unbind clears the fields and listeners and may run only once.
 */
package com.weldetix.ysp.widget.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class CalendarDialog_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private CalendarDialog target;

  /**
   * Views given click listeners are kept so unbind can detach those listeners.
   */
  private View tvCalenderView;
  private View tvCancelView;
  private View tvSureView;
  private View ivCloseView;

  public CalendarDialog_ViewBinding(CalendarDialog target) {
    // Uses the window's decor view as the lookup root, so it must run after setContentView;
    // CalendarDialog.onCreate binds right after setting its layout.
    this(target, target.getWindow().getDecorView());
  }

  public CalendarDialog_ViewBinding(final CalendarDialog target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field when the layout lacks the id or
    // the view has a different type.
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.ivGoods, "field 'ivGoods'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvEndtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_calender, "field 'tvCalender' and method 'onViewClicked'");
    target.tvCalender = Utils.castView(view, R.id.tv_calender, "field 'tvCalender'", TextView.class);
    tvCalenderView = view;
    // A click that arrives before the main thread has finished handling the previous one is
    // ignored, so a double tap does not open the picker or send the request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.cbStatus = Utils.findRequiredViewAsType(source, R.id.cb_status, "field 'cbStatus'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_sure, "field 'tvConfirm'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etMark = Utils.findRequiredViewAsType(source, R.id.et_mark, "field 'etMark'", EditText.class);
    target.rlCalender = Utils.findRequiredViewAsType(source, R.id.rl_calender, "field 'rlCalender'", RelativeLayout.class);
    target.tvSelectTimeType = Utils.findRequiredViewAsType(source, R.id.select_time_type, "field 'tvSelectTimeType'", TextView.class);
    target.etYanqiTime = Utils.findRequiredViewAsType(source, R.id.et_yanqi_time, "field 'etYanqiTime'", EditText.class);
    target.flSelectDateUnit = Utils.findRequiredViewAsType(source, R.id.fl_select_date_unit, "field 'flSelectDateUnit'", FrameLayout.class);
    // The close icon has no field; only its click is bound, and the view is kept so unbind can
    // detach it.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CalendarDialog target = this.target;
    // A second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoods = null;
    target.tvGoodsName = null;
    target.tvEndtime = null;
    target.tvCalender = null;
    target.cbStatus = null;
    target.tvCancel = null;
    target.tvConfirm = null;
    target.etMark = null;
    target.rlCalender = null;
    target.tvSelectTimeType = null;
    target.etYanqiTime = null;
    target.flSelectDateUnit = null;

    // Listeners are removed so the views no longer hold references back to the dialog.
    tvCalenderView.setOnClickListener(null);
    tvCalenderView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
