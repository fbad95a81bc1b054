/*
 * Connects PopOrderDateSelect's view fields to views found under a layout root, using
 * ButterKnife's Utils, and sends taps on twelve views to its single onViewClicked. Those twelve
 * are the quick-range choices (today, yesterday, the day before, this week, last month, this
 * month, seven days, thirty days), cancel, submit, and the start and end date fields. The
 * constructor binds everything in one pass. unbind nulls all sixteen fields, removes the twelve
 * listeners, and may run only once per binding.
 */
package com.weldetix.ysp.ui.popwin;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class PopOrderDateSelect_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind detects that null and throws.
   */
  private PopOrderDateSelect target;

  /**
   * Each private View field below holds one clickable view, so unbind can remove its listener
   * after the popup's own fields are nulled. They are declared in a different order from the
   * binding order, which makes no difference.
   */
  private View cancelView;

  private View submitView;

  private View todayView;

  private View yesterdayView;

  private View beforeYesterdayView;

  private View sevenDaysView;

  private View thirtyDayView;

  private View thisWeekView;

  private View lastMonthView;

  private View thisMonthView;

  private View startDateView;

  private View endDateView;

  public PopOrderDateSelect_ViewBinding(final PopOrderDateSelect target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException when the id is absent or the view is not a
    // TextView. The quoted description names the field and method in that message.
    view = Utils.findRequiredView(source, R.id.today, "field 'today' and method 'onViewClicked'");
    target.today = Utils.castView(view, R.id.today, "field 'today'", TextView.class);
    todayView = view;
    // DebouncingOnClickListener ignores taps that come before it re-enables clicks on the main
    // thread, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Every clickable view follows the same steps: find it once, cast it into the popup field,
    // keep it here for unbind, then attach a debouncing listener that passes the tapped view on.
    view = Utils.findRequiredView(source, R.id.yesterday, "field 'yesterday' and method 'onViewClicked'");
    target.yesterday = Utils.castView(view, R.id.yesterday, "field 'yesterday'", TextView.class);
    yesterdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.before_yesterday, "field 'beforeYesterday' and method 'onViewClicked'");
    target.beforeYesterday = Utils.castView(view, R.id.before_yesterday, "field 'beforeYesterday'", TextView.class);
    beforeYesterdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.this_week, "field 'thisWeek' and method 'onViewClicked'");
    target.thisWeek = Utils.castView(view, R.id.this_week, "field 'thisWeek'", TextView.class);
    thisWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.last_month, "field 'lastMonth' and method 'onViewClicked'");
    target.lastMonth = Utils.castView(view, R.id.last_month, "field 'lastMonth'", TextView.class);
    lastMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.this_month, "field 'thisMonth' and method 'onViewClicked'");
    target.thisMonth = Utils.castView(view, R.id.this_month, "field 'thisMonth'", TextView.class);
    thisMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // oneLayout is only stored and gets no listener, so taps on the container itself do not reach
    // onViewClicked.
    target.oneLayout = Utils.findRequiredViewAsType(source, R.id.one_layout, "field 'oneLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.seven_days, "field 'sevenDays' and method 'onViewClicked'");
    target.sevenDays = Utils.castView(view, R.id.seven_days, "field 'sevenDays'", TextView.class);
    sevenDaysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.thirty_day, "field 'thirtyDay' and method 'onViewClicked'");
    target.thirtyDay = Utils.castView(view, R.id.thirty_day, "field 'thirtyDay'", TextView.class);
    thirtyDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two date layouts and twoLayout are stored without listeners. Taps reach onViewClicked
    // only through the startDate and endDate text views bound below.
    target.startDateLayout = Utils.findRequiredViewAsType(source, R.id.start_date_layout, "field 'startDateLayout'", LinearLayout.class);
    target.endDateLayout = Utils.findRequiredViewAsType(source, R.id.end_date_layout, "field 'endDateLayout'", LinearLayout.class);
    target.twoLayout = Utils.findRequiredViewAsType(source, R.id.two_layout, "field 'twoLayout'", LinearLayout.class);
    // cancel and submit share onViewClicked with the range choices, so the popup must tell them
    // apart from the view it receives.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // startDate and endDate are bound last; they sit inside the layouts bound above.
    view = Utils.findRequiredView(source, R.id.start_date, "field 'startDate' and method 'onViewClicked'");
    target.startDate = Utils.castView(view, R.id.start_date, "field 'startDate'", TextView.class);
    startDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_date, "field 'endDate' and method 'onViewClicked'");
    target.endDate = Utils.castView(view, R.id.end_date, "field 'endDate'", TextView.class);
    endDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PopOrderDateSelect target = this.target;
    // target was cleared by an earlier call, so the bindings are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all sixteen fields, including the four layouts, stops the popup from holding views
    // after they are unbound.
    target.today = null;
    target.yesterday = null;
    target.beforeYesterday = null;
    target.thisWeek = null;
    target.lastMonth = null;
    target.thisMonth = null;
    target.oneLayout = null;
    target.sevenDays = null;
    target.thirtyDay = null;
    target.startDateLayout = null;
    target.endDateLayout = null;
    target.twoLayout = null;
    target.cancel = null;
    target.submit = null;
    target.startDate = null;
    target.endDate = null;

    // Removing a listener drops its reference to the popup, so the twelve views no longer route
    // taps to onViewClicked.
    cancelView.setOnClickListener(null);
    cancelView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    todayView.setOnClickListener(null);
    todayView = null;
    yesterdayView.setOnClickListener(null);
    yesterdayView = null;
    beforeYesterdayView.setOnClickListener(null);
    beforeYesterdayView = null;
    sevenDaysView.setOnClickListener(null);
    sevenDaysView = null;
    thirtyDayView.setOnClickListener(null);
    thirtyDayView = null;
    thisWeekView.setOnClickListener(null);
    thisWeekView = null;
    lastMonthView.setOnClickListener(null);
    lastMonthView = null;
    thisMonthView.setOnClickListener(null);
    thisMonthView = null;
    startDateView.setOnClickListener(null);
    startDateView = null;
    endDateView.setOnClickListener(null);
    endDateView = null;
  }
}
