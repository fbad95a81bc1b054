/*
 * Wires HyczOrderFragmentNew to its layout. The constructor looks up fifteen views in source by id
 * and assigns them to the fragment's fields. Six of those views also get a debounced click
 * listener that passes the clicked view to target.onViewClicked. The binding keeps its own
 * reference to each clickable view, so unbind can detach those listeners after the fragment's
 * fields are cleared. Build one binding per inflated view; unbind may run only once.
 */
package com.weldetix.ysp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import com.weldetix.ysp.R;

public class HyczOrderFragmentNew_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in. Unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private HyczOrderFragmentNew target;

  /**
   * Kept only so unbind can remove the click listener, and the same holds for the five View fields
   * below. Views without a listener get no such field.
   */
  private View searchCashTypeView;

  private View searchCreaterView;

  private View searchDeviceView;

  private View searchStaffView;

  private View selectClearView;

  private View selectPutAwayView;

  /**
   * Every lookup is required. A missing id throws IllegalStateException whose message includes the
   * quoted description, and a view of the wrong class fails in castView the same way, so the
   * layout must hold all fifteen ids with matching classes.
   */
  public HyczOrderFragmentNew_ViewBinding(final HyczOrderFragmentNew target, View source) {
    this.target = target;

    View view;
    target.hyczOrderList = Utils.findRequiredViewAsType(source, R.id.hycz_order_list, "field 'hyczOrderList'", XRecyclerView.class);
    target.searchRemark = Utils.findRequiredViewAsType(source, R.id.search_remark, "field 'searchRemark'", EditText.class);
    // Found as a plain View first, so the same object can be cast for the field, stored for unbind
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.select_clear, "field 'selectClear' and method 'onViewClicked'");
    target.selectClear = Utils.castView(view, R.id.select_clear, "field 'selectClear'", Button.class);
    selectClearView = view;
    // DebouncingOnClickListener drops a click that comes before the main thread has run the
    // re-enable posted after the previous debounced click, so a rapid double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_put_away, "field 'selectPutaway' and method 'onViewClicked'");
    target.selectPutaway = Utils.castView(view, R.id.select_put_away, "field 'selectPutaway'", Button.class);
    selectPutAwayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.emptyStateLayout = Utils.findRequiredViewAsType(source, R.id.empty_state_layout, "field 'emptyStateLayout'", FrameLayout.class);
    target.middleTitleLayout = Utils.findRequiredViewAsType(source, R.id.middle_title_layout, "field 'middleTitleLayout'", LinearLayout.class);
    target.searchCriteriaLayout = Utils.findRequiredViewAsType(source, R.id.search_criteria_layout, "field 'searchCriteriaLayout'", LinearLayout.class);
    target.searchOrderNo = Utils.findRequiredViewAsType(source, R.id.search_order_code, "field 'searchOrderNo'", EditText.class);
    // searchDevice, searchCreater, searchCashType and searchStaff are TextViews used as click
    // targets, and all six clickable views share the one handler.
    view = Utils.findRequiredView(source, R.id.search_device, "field 'searchDevice' and method 'onViewClicked'");
    target.searchDevice = Utils.castView(view, R.id.search_device, "field 'searchDevice'", TextView.class);
    searchDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_creater, "field 'searchCreater' and method 'onViewClicked'");
    target.searchCreater = Utils.castView(view, R.id.search_creater, "field 'searchCreater'", TextView.class);
    searchCreaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_cash_type, "field 'searchCashType' and method 'onViewClicked'");
    target.searchCashType = Utils.castView(view, R.id.search_cash_type, "field 'searchCashType'", TextView.class);
    searchCashTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_staff, "field 'searchStaff' and method 'onViewClicked'");
    target.searchStaff = Utils.castView(view, R.id.search_staff, "field 'searchStaff'", TextView.class);
    searchStaffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShow = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tvShow'", TextView.class);
    target.orderCzMoneryTotal = Utils.findRequiredViewAsType(source, R.id.order_cz_monery_total, "field 'orderCzMoneryTotal'", TextView.class);
    target.orderGiveTotal = Utils.findRequiredViewAsType(source, R.id.order_give_total, "field 'orderGiveTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local and cleared first, so a repeated call fails on the check
    // instead of touching views again.
    HyczOrderFragmentNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its view references, so fragment code that runs after
    // unbind sees null.
    target.hyczOrderList = null;
    target.searchRemark = null;
    target.selectClear = null;
    target.selectPutaway = null;
    target.emptyStateLayout = null;
    target.middleTitleLayout = null;
    target.searchCriteriaLayout = null;
    target.searchOrderNo = null;
    target.searchDevice = null;
    target.searchCreater = null;
    target.searchCashType = null;
    target.searchStaff = null;
    target.tvShow = null;
    target.orderCzMoneryTotal = null;
    target.orderGiveTotal = null;

    // Listeners are removed through the binding's own View fields because the fragment's fields
    // were just cleared. Removal also drops the anonymous listener, which holds target.
    searchCashTypeView.setOnClickListener(null);
    searchCashTypeView = null;
    searchCreaterView.setOnClickListener(null);
    searchCreaterView = null;
    searchDeviceView.setOnClickListener(null);
    searchDeviceView = null;
    searchStaffView.setOnClickListener(null);
    searchStaffView = null;
    selectClearView.setOnClickListener(null);
    selectClearView = null;
    selectPutAwayView.setOnClickListener(null);
    selectPutAwayView = null;
  }
}
