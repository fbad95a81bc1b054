/*
 * Connects a CcOrderFragment to the views of its inflated layout. The constructor finds each
 * required view under the source view by resource id, checks its class and stores it in the
 * fragment's matching field. For ten of these views it also installs a debounced click listener,
 * and every one of those listeners forwards to the fragment's single onViewClicked(View) method.
 * The ten clickable views are also kept in private fields here, because unbind() nulls all of the
 * fragment's fields first and still needs those references to detach the listeners. The
 * constructor runs once, and unbind() may be called at most once per instance.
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

public class CcOrderFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are written. It is set in the constructor and nulled by unbind(),
   * which uses that null to reject a second call.
   */
  private CcOrderFragment target;

  /**
   * This and the following nine view fields belong to the binding itself. They let unbind() remove
   * the click listeners after the fragment's own fields have been cleared, and each one is written
   * once in the constructor.
   */
  private View selectBtnClickView;

  private View selectDataClickView;

  private View orderSeachBtnClickView;

  private View searchPayWayClickView;

  private View searchDeviceClickView;

  private View searchOrderStatsClickView;

  private View searchShopClickView;

  private View selectClearClickView;

  private View selectPutAwayClickView;

  private View tvShowClickView;

  /**
   * Runs every lookup in order against source. If an id is missing from the layout, or a view is
   * not of the requested class, ButterKnife's Utils throws IllegalStateException with the quoted
   * description, and the fields bound before that point stay set. target is final so that the
   * anonymous listeners can capture it.
   */
  public CcOrderFragment_ViewBinding(final CcOrderFragment target, View source) {
    this.target = target;

    // Reused scratch variable for each view that needs both a field assignment and a click
    // listener.
    View view;
    // The description names both the field and the method, so a missing view reports both bindings
    // it would have served.
    view = Utils.findRequiredView(source, R.id.select_btn, "field 'selectBtn' and method 'onViewClicked'");
    // castView checks the found view against TextView and throws IllegalStateException on a
    // mismatch, so a wrong type fails here rather than with a ClassCastException later.
    target.selectBtn = Utils.castView(view, R.id.select_btn, "field 'selectBtn'", TextView.class);
    selectBtnClickView = view;
    // DebouncingOnClickListener ignores any click, on this or any other debounced view, that
    // arrives before the runnable posted by the previous click has run on the main thread. A rapid
    // double tap therefore reaches onViewClicked once. That method receives the clicked view
    // itself, which is what lets it tell the ten sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_data, "field 'selectData' and method 'onViewClicked'");
    target.selectData = Utils.castView(view, R.id.select_data, "field 'selectData'", TextView.class);
    selectDataClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType combines the lookup and the type check, for views that need only a
    // field and no listener.
    target.selectOrderLayout = Utils.findRequiredViewAsType(source, R.id.select_order_layout, "field 'selectOrderLayout'", LinearLayout.class);
    target.orderSeachEdt = Utils.findRequiredViewAsType(source, R.id.order_seach_edt, "field 'orderSeachEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.order_seach_btn, "field 'orderSeachBtn' and method 'onViewClicked'");
    // This field is typed as the project's BgLLayout widget, so the layout must declare that
    // class, or a subclass of it, at order_seach_btn, otherwise the cast check throws.
    target.orderSeachBtn = Utils.castView(view, R.id.order_seach_btn, "field 'orderSeachBtn'", BgLLayout.class);
    orderSeachBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.topSearchLayout = Utils.findRequiredViewAsType(source, R.id.top_search_layout, "field 'topSearchLayout'", LinearLayout.class);
    target.searchOrderCode = Utils.findRequiredViewAsType(source, R.id.search_order_code, "field 'searchOrderCode'", EditText.class);
    target.searchLt = Utils.findRequiredViewAsType(source, R.id.search_lt, "field 'searchLt'", EditText.class);
    target.searchGt = Utils.findRequiredViewAsType(source, R.id.search_gt, "field 'searchGt'", EditText.class);
    target.searchGoods = Utils.findRequiredViewAsType(source, R.id.search_goods, "field 'searchGoods'", EditText.class);
    target.searchPriceStart = Utils.findRequiredViewAsType(source, R.id.search_price_start, "field 'searchPriceStart'", EditText.class);
    target.searchPriceEnd = Utils.findRequiredViewAsType(source, R.id.search_price_end, "field 'searchPriceEnd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_pay_way, "field 'searchPayWay' and method 'onViewClicked'");
    target.searchPayWay = Utils.castView(view, R.id.search_pay_way, "field 'searchPayWay'", TextView.class);
    searchPayWayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_device, "field 'searchDevice' and method 'onViewClicked'");
    target.searchDevice = Utils.castView(view, R.id.search_device, "field 'searchDevice'", TextView.class);
    searchDeviceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.searchCreater = Utils.findRequiredViewAsType(source, R.id.search_creater, "field 'searchCreater'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_order_stats, "field 'searchOrderStats' and method 'onViewClicked'");
    target.searchOrderStats = Utils.castView(view, R.id.search_order_stats, "field 'searchOrderStats'", TextView.class);
    searchOrderStatsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_shop, "field 'searchShop' and method 'onViewClicked'");
    target.searchShop = Utils.castView(view, R.id.search_shop, "field 'searchShop'", TextView.class);
    searchShopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.searchRemark = Utils.findRequiredViewAsType(source, R.id.search_remark, "field 'searchRemark'", EditText.class);
    target.searchStaff = Utils.findRequiredViewAsType(source, R.id.search_staff, "field 'searchStaff'", EditText.class);
    view = Utils.findRequiredView(source, R.id.select_clear, "field 'selectClear' and method 'onViewClicked'");
    target.selectClear = Utils.castView(view, R.id.select_clear, "field 'selectClear'", Button.class);
    selectClearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_put_away, "field 'selectPutAway' and method 'onViewClicked'");
    target.selectPutAway = Utils.castView(view, R.id.select_put_away, "field 'selectPutAway'", Button.class);
    selectPutAwayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.searchCriteriaLayout = Utils.findRequiredViewAsType(source, R.id.search_criteria_layout, "field 'searchCriteriaLayout'", LinearLayout.class);
    target.middleTitleLayout = Utils.findRequiredViewAsType(source, R.id.middle_title_layout, "field 'middleTitleLayout'", LinearLayout.class);
    // Only the XRecyclerView reference is stored; no adapter or listener is attached in this
    // class.
    target.ccOrderList = Utils.findRequiredViewAsType(source, R.id.cc_order_list, "field 'ccOrderList'", XRecyclerView.class);
    target.emptyStateLayout = Utils.findRequiredViewAsType(source, R.id.empty_state_layout, "field 'emptyStateLayout'", FrameLayout.class);
    target.orderCcMoneryTotal = Utils.findRequiredViewAsType(source, R.id.order_cc_monery_total, "field 'orderCcMoneryTotal'", TextView.class);
    target.orderYsTotal = Utils.findRequiredViewAsType(source, R.id.order_ys_total, "field 'orderYsTotal'", TextView.class);
    target.orderCcNumTotal = Utils.findRequiredViewAsType(source, R.id.order_cc_num_total, "field 'orderCcNumTotal'", TextView.class);
    // tvShow is the last clickable view to be bound, and like the other nine it routes to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_show, "field 'tvShow' and method 'onViewClicked'");
    target.tvShow = Utils.castView(view, R.id.tv_show, "field 'tvShow'", TextView.class);
    tvShowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Reverses the constructor: it clears this binding's target, then all 29 fragment fields, then
   * the ten click listeners. After it returns, the fragment's view fields are null, so any code
   * that reads them must run earlier or check for null.
   */
  @Override
  public void unbind() {
    CcOrderFragment target = this.target;
    // A second unbind() finds target already null and throws, so each binding instance can be
    // unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before anything else; this is what makes the check above reject any later call.
    this.target = null;

    // Nulls each field the constructor set, so the fragment no longer references the view
    // hierarchy it was bound to.
    target.selectBtn = null;
    target.selectData = null;
    target.selectOrderLayout = null;
    target.orderSeachEdt = null;
    target.orderSeachBtn = null;
    target.topSearchLayout = null;
    target.searchOrderCode = null;
    target.searchLt = null;
    target.searchGt = null;
    target.searchGoods = null;
    target.searchPriceStart = null;
    target.searchPriceEnd = null;
    target.searchPayWay = null;
    target.searchDevice = null;
    target.searchCreater = null;
    target.searchOrderStats = null;
    target.searchShop = null;
    target.searchRemark = null;
    target.searchStaff = null;
    target.selectClear = null;
    target.selectPutAway = null;
    target.searchCriteriaLayout = null;
    target.middleTitleLayout = null;
    target.ccOrderList = null;
    target.emptyStateLayout = null;
    target.orderCcMoneryTotal = null;
    target.orderYsTotal = null;
    target.orderCcNumTotal = null;
    target.tvShow = null;

    // Removing each listener drops the anonymous DebouncingOnClickListener, which captures the
    // fragment, so a view that outlives the fragment no longer keeps it reachable. These
    // references are the binding's own, so they are still available here even though the
    // fragment's fields were cleared above.
    selectBtnClickView.setOnClickListener(null);
    selectBtnClickView = null;
    selectDataClickView.setOnClickListener(null);
    selectDataClickView = null;
    orderSeachBtnClickView.setOnClickListener(null);
    orderSeachBtnClickView = null;
    searchPayWayClickView.setOnClickListener(null);
    searchPayWayClickView = null;
    searchDeviceClickView.setOnClickListener(null);
    searchDeviceClickView = null;
    searchOrderStatsClickView.setOnClickListener(null);
    searchOrderStatsClickView = null;
    searchShopClickView.setOnClickListener(null);
    searchShopClickView = null;
    selectClearClickView.setOnClickListener(null);
    selectClearClickView = null;
    selectPutAwayClickView.setOnClickListener(null);
    selectPutAwayClickView = null;
    tvShowClickView.setOnClickListener(null);
    tvShowClickView = null;
  }
}
