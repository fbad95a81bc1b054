/*
 * Binds the search inputs, result list and totals views of CcOrderFragmentNew from a layout root
 * by id and type, and throws IllegalStateException if any view is missing or mistyped. Six of
 * them, four search pickers plus the clear and put-away buttons, send debounced clicks to the
 * fragment's onSearchViewClicked. unbind may run once; it nulls each bound field and removes those
 * six listeners through the view references kept here.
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

public class CcOrderFragmentNew_ViewBinding implements Unbinder {
  private CcOrderFragmentNew target;

  /**
   * Kept only so unbind can detach the click listener, because by then the fragment's own field
   * for the same view has already been nulled.
   */
  private View searchDeviceView;

  private View searchCreaterView;

  private View searchStaffView;

  private View selectClearView;

  private View selectPutAwayView;

  private View searchCashTypeView;

  /**
   * Any lookup failure throws out of the constructor partway through, leaving the fields assigned
   * before it set.
   */
  public CcOrderFragmentNew_ViewBinding(final CcOrderFragmentNew target, View source) {
    this.target = target;

    View view;
    target.searchOrderCode = Utils.findRequiredViewAsType(source, R.id.search_order_code, "field 'searchOrderCode'", EditText.class);
    target.searchGoods = Utils.findRequiredViewAsType(source, R.id.search_goods, "field 'searchGoods'", EditText.class);
    // Unlike the EditText fields above, searchDevice is bound as a clickable TextView.
    view = Utils.findRequiredView(source, R.id.search_device, "field 'searchDevice' and method 'onSearchViewClicked'");
    target.searchDevice = Utils.castView(view, R.id.search_device, "field 'searchDevice'", TextView.class);
    searchDeviceView = view;
    // All six listeners share onSearchViewClicked and pass the tapped view. The debounce flag
    // shared by all DebouncingOnClickListener instances lets only one of several near-simultaneous
    // taps through across all of them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSearchViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_creater, "field 'searchCreater' and method 'onSearchViewClicked'");
    target.searchCreater = Utils.castView(view, R.id.search_creater, "field 'searchCreater'", TextView.class);
    searchCreaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSearchViewClicked(clickedView);
      }
    });
    target.searchRemark = Utils.findRequiredViewAsType(source, R.id.search_remark, "field 'searchRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_staff, "field 'searchStaff' and method 'onSearchViewClicked'");
    target.searchStaff = Utils.castView(view, R.id.search_staff, "field 'searchStaff'", TextView.class);
    searchStaffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSearchViewClicked(clickedView);
      }
    });
    // The two Buttons use the same handler as the search fields, so onSearchViewClicked also has
    // to recognise them from its argument.
    view = Utils.findRequiredView(source, R.id.select_clear, "field 'selectClear' and method 'onSearchViewClicked'");
    target.selectClear = Utils.castView(view, R.id.select_clear, "field 'selectClear'", Button.class);
    selectClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSearchViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_put_away, "field 'selectPutAway' and method 'onSearchViewClicked'");
    target.selectPutAway = Utils.castView(view, R.id.select_put_away, "field 'selectPutAway'", Button.class);
    selectPutAwayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSearchViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_cash_type, "field 'searchCashType' and method 'onSearchViewClicked'");
    target.searchCashType = Utils.castView(view, R.id.search_cash_type, "field 'searchCashType'", TextView.class);
    searchCashTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSearchViewClicked(clickedView);
      }
    });
    target.searchCriteriaLayout = Utils.findRequiredViewAsType(source, R.id.search_criteria_layout, "field 'searchCriteriaLayout'", LinearLayout.class);
    target.middleTitleLayout = Utils.findRequiredViewAsType(source, R.id.middle_title_layout, "field 'middleTitleLayout'", LinearLayout.class);
    // The field is named ccOrderList but the id is spxf_order_list. The id is what must exist in
    // the layout, and the view found there must be an XRecyclerView.
    target.ccOrderList = Utils.findRequiredViewAsType(source, R.id.spxf_order_list, "field 'ccOrderList'", XRecyclerView.class);
    target.emptyStateLayout = Utils.findRequiredViewAsType(source, R.id.empty_state_layout, "field 'emptyStateLayout'", FrameLayout.class);
    target.orderCcMoneryTotal = Utils.findRequiredViewAsType(source, R.id.order_cc_monery_total, "field 'orderCcMoneryTotal'", TextView.class);
    target.orderYsTotal = Utils.findRequiredViewAsType(source, R.id.order_ys_total, "field 'orderYsTotal'", TextView.class);
    target.orderCcNumTotal = Utils.findRequiredViewAsType(source, R.id.order_cc_num_total, "field 'orderCcNumTotal'", TextView.class);
    target.tvShow = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tvShow'", TextView.class);
  }

  /**
   * this.target is nulled before anything else, which is why a second call fails at the check
   * below.
   */
  @Override
  public void unbind() {
    CcOrderFragmentNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchOrderCode = null;
    target.searchGoods = null;
    target.searchDevice = null;
    target.searchCreater = null;
    target.searchRemark = null;
    target.searchStaff = null;
    target.selectClear = null;
    target.selectPutAway = null;
    target.searchCashType = null;
    target.searchCriteriaLayout = null;
    target.middleTitleLayout = null;
    target.ccOrderList = null;
    target.emptyStateLayout = null;
    target.orderCcMoneryTotal = null;
    target.orderYsTotal = null;
    target.orderCcNumTotal = null;
    target.tvShow = null;

    // Removing each listener drops the reference to the fragment it holds through the captured
    // target.
    searchDeviceView.setOnClickListener(null);
    searchDeviceView = null;
    searchCreaterView.setOnClickListener(null);
    searchCreaterView = null;
    searchStaffView.setOnClickListener(null);
    searchStaffView = null;
    selectClearView.setOnClickListener(null);
    selectClearView = null;
    selectPutAwayView.setOnClickListener(null);
    selectPutAwayView = null;
    searchCashTypeView.setOnClickListener(null);
    searchCashTypeView = null;
  }
}
