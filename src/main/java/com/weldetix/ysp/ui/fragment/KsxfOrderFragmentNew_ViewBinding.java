/*
 * Wires KsxfOrderFragmentNew to its layout. The constructor finds twenty-five views in source by
 * id and stores them in the fragment's fields, and ten of them also get a debounced click listener
 * that forwards the clicked view to target.onViewClicked. The binding keeps a private reference to
 * each of those ten views, because unbind nulls the fragment's fields before it detaches the
 * listeners. The constructor runs once per inflated view, and unbind may run only once; a second
 * call throws.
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
import com.weldetix.ysp.widget.BgLLayout;

public class KsxfOrderFragmentNew_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null here marks the bindings as already cleared.
   */
  private KsxfOrderFragmentNew target;

  /**
   * The ten View fields hold the clickable views only for listener removal in unbind.
   * Non-clickable views get no such field.
   */
  private View searchPayWayView;

  private View selectBtnView;

  private View selectClearView;

  private View searchOrderStatsView;

  private View ksxfOrderSeachBtnView;

  private View searchDeviceView;

  private View searchShopView;

  private View selectDataView;

  private View selectPutAwayView;

  private View tvShowView;

  /**
   * All lookups are required. A missing id throws IllegalStateException carrying the quoted
   * description, so the layout must provide all twenty-five ids, each of the class it is cast to.
   */
  public KsxfOrderFragmentNew_ViewBinding(final KsxfOrderFragmentNew target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View and then cast, so one object serves the field, the stored
    // reference and the listener.
    view = Utils.findRequiredView(source, R.id.select_data, "field 'selectData' and method 'onViewClicked'");
    target.selectData = Utils.castView(view, R.id.select_data, "field 'selectData'", TextView.class);
    selectDataView = view;
    // The debounced listener ignores a click that arrives before the re-enable posted after the
    // previous debounced click has run, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderMoneryTotal = Utils.findRequiredViewAsType(source, R.id.order_monery_total, "field 'orderMoneryTotal'", TextView.class);
    target.orderYsTotal = Utils.findRequiredViewAsType(source, R.id.order_ys_total, "field 'orderYsTotal'", TextView.class);
    target.topSearchLayout = Utils.findRequiredViewAsType(source, R.id.top_search_layout, "field 'topSearchLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.select_put_away, "field 'selectPutaway' and method 'onViewClicked'");
    target.selectPutaway = Utils.castView(view, R.id.select_put_away, "field 'selectPutaway'", Button.class);
    selectPutAwayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // search_order_code is bound to searchOrderCode as an EditText. searchCreater is also an
    // EditText here, so it takes typed input and gets no click listener.
    target.searchOrderCode = Utils.findRequiredViewAsType(source, R.id.search_order_code, "field 'searchOrderCode'", EditText.class);
    target.searchCreater = Utils.findRequiredViewAsType(source, R.id.search_creater, "field 'searchCreater'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_pay_way, "field 'searchPayWay' and method 'onViewClicked'");
    target.searchPayWay = Utils.castView(view, R.id.search_pay_way, "field 'searchPayWay'", TextView.class);
    searchPayWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_order_stats, "field 'searchOrderStats' and method 'onViewClicked'");
    target.searchOrderStats = Utils.castView(view, R.id.search_order_stats, "field 'searchOrderStats'", TextView.class);
    searchOrderStatsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // searchGt and searchLt are bound without a listener, like every other EditText in this
    // binding.
    target.searchGt = Utils.findRequiredViewAsType(source, R.id.search_gt, "field 'searchGt'", EditText.class);
    target.searchLt = Utils.findRequiredViewAsType(source, R.id.search_lt, "field 'searchLt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.select_clear, "field 'selectClear' and method 'onViewClicked'");
    target.selectClear = Utils.castView(view, R.id.select_clear, "field 'selectClear'", Button.class);
    selectClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_btn, "field 'selectBtn' and method 'onViewClicked'");
    target.selectBtn = Utils.castView(view, R.id.select_btn, "field 'selectBtn'", TextView.class);
    selectBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.selectOrderLayout = Utils.findRequiredViewAsType(source, R.id.select_order_layout, "field 'selectOrderLayout'", LinearLayout.class);
    // ksxfOrderList is an XRecyclerView from the com.jcodecraeer library, and the cast requires
    // that class or a subclass in the layout.
    target.ksxfOrderList = Utils.findRequiredViewAsType(source, R.id.ksxf_order_list, "field 'ksxfOrderList'", XRecyclerView.class);
    target.ksxfOrderSeachEdt = Utils.findRequiredViewAsType(source, R.id.ksxf_order_seach_edt, "field 'ksxfOrderSeachEdt'", EditText.class);
    // ksxfOrderSeachBtn is cast to the project's BgLLayout, so the view under this id must be that
    // layout class, not a Button.
    view = Utils.findRequiredView(source, R.id.ksxf_order_seach_btn, "field 'ksxfOrderSeachBtn' and method 'onViewClicked'");
    target.ksxfOrderSeachBtn = Utils.castView(view, R.id.ksxf_order_seach_btn, "field 'ksxfOrderSeachBtn'", BgLLayout.class);
    ksxfOrderSeachBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchCriteriaLayout = Utils.findRequiredViewAsType(source, R.id.search_criteria_layout, "field 'searchCriteriaLayout'", LinearLayout.class);
    target.middleTitleLayout = Utils.findRequiredViewAsType(source, R.id.middle_title_layout, "field 'middleTitleLayout'", LinearLayout.class);
    target.emptyStateLayout = Utils.findRequiredViewAsType(source, R.id.empty_state_layout, "field 'emptyStateLayout'", FrameLayout.class);
    target.searchRemark = Utils.findRequiredViewAsType(source, R.id.search_remark, "field 'searchRemark'", EditText.class);
    // searchStaff is an EditText with no listener. searchDevice and searchShop below are TextViews
    // that act as click targets.
    target.searchStaff = Utils.findRequiredViewAsType(source, R.id.search_staff, "field 'searchStaff'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_device, "field 'searchDevice' and method 'onViewClicked'");
    target.searchDevice = Utils.castView(view, R.id.search_device, "field 'searchDevice'", TextView.class);
    searchDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_shop, "field 'searchShop' and method 'onViewClicked'");
    target.searchShop = Utils.castView(view, R.id.search_shop, "field 'searchShop'", TextView.class);
    searchShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvShow is clickable in this binding and is the last of the ten views given a listener.
    view = Utils.findRequiredView(source, R.id.tv_show, "field 'tvShow' and method 'onViewClicked'");
    target.tvShow = Utils.castView(view, R.id.tv_show, "field 'tvShow'", TextView.class);
    tvShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field before any other work means a repeated call
    // fails fast on the check below.
    KsxfOrderFragmentNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing all twenty-five fields releases the fragment's view references, so fragment code
    // running after unbind sees null for them.
    target.selectData = null;
    target.orderMoneryTotal = null;
    target.orderYsTotal = null;
    target.topSearchLayout = null;
    target.selectPutaway = null;
    target.searchOrderCode = null;
    target.searchCreater = null;
    target.searchPayWay = null;
    target.searchOrderStats = null;
    target.searchGt = null;
    target.searchLt = null;
    target.selectClear = null;
    target.selectBtn = null;
    target.selectOrderLayout = null;
    target.ksxfOrderList = null;
    target.ksxfOrderSeachEdt = null;
    target.ksxfOrderSeachBtn = null;
    target.searchCriteriaLayout = null;
    target.middleTitleLayout = null;
    target.emptyStateLayout = null;
    target.searchRemark = null;
    target.searchStaff = null;
    target.searchDevice = null;
    target.searchShop = null;
    target.tvShow = null;

    // Listeners are removed through the stored View fields, since target's fields are already
    // null. Setting null also frees the anonymous listeners, each of which holds target.
    searchPayWayView.setOnClickListener(null);
    searchPayWayView = null;
    selectBtnView.setOnClickListener(null);
    selectBtnView = null;
    selectClearView.setOnClickListener(null);
    selectClearView = null;
    searchOrderStatsView.setOnClickListener(null);
    searchOrderStatsView = null;
    ksxfOrderSeachBtnView.setOnClickListener(null);
    ksxfOrderSeachBtnView = null;
    searchDeviceView.setOnClickListener(null);
    searchDeviceView = null;
    searchShopView.setOnClickListener(null);
    searchShopView = null;
    selectDataView.setOnClickListener(null);
    selectDataView = null;
    selectPutAwayView.setOnClickListener(null);
    selectPutAwayView = null;
    tvShowView.setOnClickListener(null);
    tvShowView = null;
  }
}
