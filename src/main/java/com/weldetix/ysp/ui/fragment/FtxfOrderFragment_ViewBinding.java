/*
 * Connects FtxfOrderFragment's fields to its layout and sends clicks from seven of them to the
 * fragment's onViewClicked. The constructor looks up each id, checks its type and attaches a
 * debouncing listener where needed. unbind may run only once: it nulls every bound field, then
 * detaches and forgets each listener.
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

/**
 * target is kept until unbind so the fields can be cleared, and each clickable view is stored
 * beside it.
 */
public class FtxfOrderFragment_ViewBinding implements Unbinder {
  private FtxfOrderFragment target;

  /**
   * These seven views are kept only for unbind, which removes their listeners. They are
   * select_data, select_put_away, select_clear, spxf_order_seach_btn, select_btn, search_device
   * and search_state.
   */
  private View selectDataView;

  private View selectPutAwayView;

  private View selectClearView;

  private View spxfOrderSeachBtnView;

  private View selectBtnView;

  private View searchDeviceView;

  private View searchStateView;

  /**
   * A missing id or a view of the wrong class throws IllegalStateException here, with the quoted
   * field name. A layout error therefore fails when the view is bound, not when the field is first
   * used.
   */
  public FtxfOrderFragment_ViewBinding(final FtxfOrderFragment target, View source) {
    this.target = target;

    View view;
    target.emptyStateLayout = Utils.findRequiredViewAsType(source, R.id.empty_state_layout, "field 'emptyStateLayout'", FrameLayout.class);
    target.spxfOrderSeachEdt = Utils.findRequiredViewAsType(source, R.id.spxf_order_seach_edt, "field 'spxfOrderSeachEdt'", EditText.class);
    // A clickable view is looked up once, then used as the typed field, the stored view and the
    // view given a listener.
    view = Utils.findRequiredView(source, R.id.spxf_order_seach_btn, "field 'spxfOrderSeachBtn' and method 'onViewClicked'");
    target.spxfOrderSeachBtn = Utils.castView(view, R.id.spxf_order_seach_btn, "field 'spxfOrderSeachBtn'", BgLLayout.class);
    spxfOrderSeachBtnView = view;
    // The debouncing listener ignores a click that arrives before the previous one is handled.
    // Every listener here calls the single onViewClicked, which must switch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topSearchLayout = Utils.findRequiredViewAsType(source, R.id.top_search_layout, "field 'topSearchLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.select_data, "field 'selectData' and method 'onViewClicked'");
    target.selectData = Utils.castView(view, R.id.select_data, "field 'selectData'", TextView.class);
    selectDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.selectOrderLayout = Utils.findRequiredViewAsType(source, R.id.select_order_layout, "field 'selectOrderLayout'", LinearLayout.class);
    target.middleTitleLayout = Utils.findRequiredViewAsType(source, R.id.middle_title_layout, "field 'middleTitleLayout'", LinearLayout.class);
    // The order list is an XRecyclerView.
    target.spxfOrderList = Utils.findRequiredViewAsType(source, R.id.spxf_order_list, "field 'spxfOrderList'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.select_btn, "field 'selectBtn' and method 'onViewClicked'");
    target.selectBtn = Utils.castView(view, R.id.select_btn, "field 'selectBtn'", TextView.class);
    selectBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search inputs are only bound; the fragment reads their text.
    target.searchLt = Utils.findRequiredViewAsType(source, R.id.search_lt, "field 'searchLt'", EditText.class);
    target.searchGt = Utils.findRequiredViewAsType(source, R.id.search_gt, "field 'searchGt'", EditText.class);
    target.searchGoods = Utils.findRequiredViewAsType(source, R.id.search_goods, "field 'searchGoods'", EditText.class);
    target.searchCreater = Utils.findRequiredViewAsType(source, R.id.search_creater, "field 'searchCreater'", EditText.class);
    view = Utils.findRequiredView(source, R.id.select_clear, "field 'selectClear' and method 'onViewClicked'");
    target.selectClear = Utils.castView(view, R.id.select_clear, "field 'selectClear'", Button.class);
    selectClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // select_put_away is clickable in this binding and reaches onViewClicked like the other
    // buttons.
    view = Utils.findRequiredView(source, R.id.select_put_away, "field 'selectPutaway' and method 'onViewClicked'");
    target.selectPutaway = Utils.castView(view, R.id.select_put_away, "field 'selectPutaway'", Button.class);
    selectPutAwayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchCriteriaLayout = Utils.findRequiredViewAsType(source, R.id.search_criteria_layout, "field 'searchCriteriaLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.search_device, "field 'searchDevice' and method 'onViewClicked'");
    target.searchDevice = Utils.castView(view, R.id.search_device, "field 'searchDevice'", TextView.class);
    searchDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchOrderCode = Utils.findRequiredViewAsType(source, R.id.search_order_code, "field 'searchOrderCode'", EditText.class);
    // The field search_state keeps its underscore name as written.
    view = Utils.findRequiredView(source, R.id.search_state, "field 'search_state' and method 'onViewClicked'");
    target.search_state = Utils.castView(view, R.id.search_state, "field 'search_state'", TextView.class);
    searchStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Once target is nulled, a second unbind throws IllegalStateException.
   */
  @Override
  public void unbind() {
    FtxfOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any fragment code that reads these fields gets null.
    target.emptyStateLayout = null;
    target.spxfOrderSeachEdt = null;
    target.spxfOrderSeachBtn = null;
    target.topSearchLayout = null;
    target.selectData = null;
    target.selectOrderLayout = null;
    target.middleTitleLayout = null;
    target.spxfOrderList = null;
    target.selectBtn = null;
    target.searchLt = null;
    target.searchGt = null;
    target.searchGoods = null;
    target.searchCreater = null;
    target.selectClear = null;
    target.selectPutaway = null;
    target.searchCriteriaLayout = null;
    target.searchDevice = null;
    target.searchOrderCode = null;
    target.search_state = null;

    // Listeners are detached through the stored views so the views no longer reach the fragment,
    // and the stored views are then dropped.
    selectDataView.setOnClickListener(null);
    selectDataView = null;
    selectPutAwayView.setOnClickListener(null);
    selectPutAwayView = null;
    selectClearView.setOnClickListener(null);
    selectClearView = null;
    spxfOrderSeachBtnView.setOnClickListener(null);
    spxfOrderSeachBtnView = null;
    selectBtnView.setOnClickListener(null);
    selectBtnView = null;
    searchDeviceView.setOnClickListener(null);
    searchDeviceView = null;
    searchStateView.setOnClickListener(null);
    searchStateView = null;
  }
}
