/*
 * Connects SaleNewFragment's view fields to views found under a layout root, using ButterKnife's
 * Utils, and sends taps on six of those views to the fragment's onBindClick. The constructor does
 * all the binding in one pass. unbind undoes it by clearing the fragment's fields and the six
 * listeners, and it may run only once per binding.
 */
package com.weldetix.ysp.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;
import com.weldetix.ysp.widget.BgLLayout;

public class SaleNewFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind detects that null and throws.
   */
  private SaleNewFragment target;

  /**
   * These six private View fields keep the clickable views, so unbind can still reach them to
   * remove listeners after the fragment's fields are nulled.
   */
  private View selectDataView;

  private View searchSaleTypeView;

  private View searchShopView;

  private View selectBtnView;

  private View orderClearBtnView;

  private View orderSeachBtnView;

  public SaleNewFragment_ViewBinding(final SaleNewFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException when the id is absent or the view has a
    // different type. The quoted description names the field and method in that message.
    target.mFlSaleFragment = Utils.findRequiredViewAsType(source, R.id.fl_sale_fragment, "field 'mFlSaleFragment'", FrameLayout.class);
    // Each clickable view follows the same steps: find it once, cast it into the fragment field,
    // keep it here for unbind, then attach a debouncing listener.
    view = Utils.findRequiredView(source, R.id.search_sale_type, "field 'mSearchSaleType' and method 'onBindClick'");
    target.mSearchSaleType = Utils.castView(view, R.id.search_sale_type, "field 'mSearchSaleType'", TextView.class);
    searchSaleTypeView = view;
    // DebouncingOnClickListener ignores taps that come before it re-enables clicks on the main
    // thread, so a quick double tap calls onBindClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_data, "field 'mSelectData' and method 'onBindClick'");
    target.mSelectData = Utils.castView(view, R.id.select_data, "field 'mSelectData'", TextView.class);
    selectDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_shop, "field 'mSearchShop' and method 'onBindClick'");
    target.mSearchShop = Utils.castView(view, R.id.search_shop, "field 'mSearchShop'", TextView.class);
    searchShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_btn, "field 'mSelectBtn' and method 'onBindClick'");
    target.mSelectBtn = Utils.castView(view, R.id.select_btn, "field 'mSelectBtn'", TextView.class);
    selectBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // These three lookups only fill fields, as mFlSaleFragment did; none of these views gets a
    // listener.
    target.mTopSearchLayout = Utils.findRequiredViewAsType(source, R.id.top_search_layout, "field 'mTopSearchLayout'", LinearLayout.class);
    target.mSelectOrderLayout = Utils.findRequiredViewAsType(source, R.id.select_order_layout, "field 'mSelectOrderLayout'", LinearLayout.class);
    target.mOrderSeachEdt = Utils.findRequiredViewAsType(source, R.id.order_seach_edt, "field 'mOrderSeachEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.order_clear_btn, "field 'mOrderClearBtn' and method 'onBindClick'");
    target.mOrderClearBtn = Utils.castView(view, R.id.order_clear_btn, "field 'mOrderClearBtn'", TextView.class);
    orderClearBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_seach_btn, "field 'mOrderSeachBtn' and method 'onBindClick'");
    // The view at order_seach_btn must be a BgLLayout or a subclass of it, or the cast fails.
    target.mOrderSeachBtn = Utils.castView(view, R.id.order_seach_btn, "field 'mOrderSeachBtn'", BgLLayout.class);
    orderSeachBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SaleNewFragment target = this.target;
    // target was cleared by an earlier call, so the bindings are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after they are unbound.
    target.mFlSaleFragment = null;
    target.mSearchSaleType = null;
    target.mSelectData = null;
    target.mSearchShop = null;
    target.mSelectBtn = null;
    target.mTopSearchLayout = null;
    target.mSelectOrderLayout = null;
    target.mOrderSeachEdt = null;
    target.mOrderClearBtn = null;
    target.mOrderSeachBtn = null;

    // Removing a listener drops its reference to the fragment, so the views no longer route taps
    // to it.
    selectDataView.setOnClickListener(null);
    selectDataView = null;
    searchSaleTypeView.setOnClickListener(null);
    searchSaleTypeView = null;
    searchShopView.setOnClickListener(null);
    searchShopView = null;
    selectBtnView.setOnClickListener(null);
    selectBtnView = null;
    orderClearBtnView.setOnClickListener(null);
    orderClearBtnView = null;
    orderSeachBtnView.setOnClickListener(null);
    orderSeachBtnView = null;
  }
}
