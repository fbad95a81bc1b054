/*
 * Binds the order-search fragment's views with Butter Knife. The constructor looks up sixteen
 * views in the inflated layout by resource id and stores each one in the matching field of the
 * fragment. It also attaches a debounced click listener to five of those views. Every listener
 * calls the same target.onViewClicked, so that method has to tell the buttons apart by the clicked
 * view. unbind reverses the work: it nulls every field on the fragment and detaches the five
 * listeners, and it may run only once per binding.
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

public class JcxfOrderFragmentNew_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; unbind sets this to null, and that null also marks the
   * binding as already unbound.
   */
  private JcxfOrderFragmentNew target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the four view fields below
   * follow the same pattern.
   */
  private View view7f0908fc;

  private View view7f0908fe;

  private View view7f09092b;

  private View view7f09094c;

  private View view7f09095b;

  public JcxfOrderFragmentNew_ViewBinding(final JcxfOrderFragmentNew target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the quoted field when the id
    // is absent from source or the view has another type, so a layout mismatch fails here at bind
    // time instead of showing up later as a null.
    target.searchOrderCode = Utils.findRequiredViewAsType(source, R.id.search_order_code, "field 'searchOrderCode'", EditText.class);
    // A clickable view is fetched untyped first and then cast, because the untyped view is also
    // the one that gets the listener and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.search_creater, "field 'searchCreater' and method 'onViewClicked'");
    target.searchCreater = Utils.castView(view, R.id.search_creater, "field 'searchCreater'", TextView.class);
    view7f0908fc = view;
    // The debouncing listener ignores further clicks on any debounced view until a runnable it
    // posts to the main thread enables them again, so a quick double tap reaches onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchGoodsInfo = Utils.findRequiredViewAsType(source, R.id.search_goods, "field 'searchGoodsInfo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_device, "field 'searchDevice' and method 'onViewClicked'");
    target.searchDevice = Utils.castView(view, R.id.search_device, "field 'searchDevice'", TextView.class);
    view7f0908fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchRemark = Utils.findRequiredViewAsType(source, R.id.search_remark, "field 'searchRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_staff, "field 'searchStaff' and method 'onViewClicked'");
    target.searchStaff = Utils.castView(view, R.id.search_staff, "field 'searchStaff'", TextView.class);
    view7f09092b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Clear and put-away must be Buttons in the layout; any other widget class at these ids fails
    // the cast with an exception.
    view = Utils.findRequiredView(source, R.id.select_clear, "field 'selectClear' and method 'onViewClicked'");
    target.selectClear = Utils.castView(view, R.id.select_clear, "field 'selectClear'", Button.class);
    view7f09094c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_put_away, "field 'selectPutAway' and method 'onViewClicked'");
    target.selectPutAway = Utils.castView(view, R.id.select_put_away, "field 'selectPutAway'", Button.class);
    view7f09095b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are only bound, with no listener, so they need no view field here for
    // unbind.
    target.searchCriteriaLayout = Utils.findRequiredViewAsType(source, R.id.search_criteria_layout, "field 'searchCriteriaLayout'", LinearLayout.class);
    target.middleTitleLayout = Utils.findRequiredViewAsType(source, R.id.middle_title_layout, "field 'middleTitleLayout'", LinearLayout.class);
    target.jcxfOrderList = Utils.findRequiredViewAsType(source, R.id.jcxf_order_list, "field 'jcxfOrderList'", XRecyclerView.class);
    target.emptyStateLayout = Utils.findRequiredViewAsType(source, R.id.empty_state_layout, "field 'emptyStateLayout'", FrameLayout.class);
    target.orderNumTotal = Utils.findRequiredViewAsType(source, R.id.order_num_total, "field 'orderNumTotal'", TextView.class);
    target.orderMoneryTotal = Utils.findRequiredViewAsType(source, R.id.order_monery_total, "field 'orderMoneryTotal'", TextView.class);
    target.tvShow = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tvShow'", TextView.class);
    target.llStatics = Utils.findRequiredViewAsType(source, R.id.ll_statics, "field 'llStatics'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    JcxfOrderFragmentNew target = this.target;
    // A second unbind call fails fast instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above trips on any later call.
    this.target = null;

    target.searchOrderCode = null;
    target.searchCreater = null;
    target.searchGoodsInfo = null;
    target.searchDevice = null;
    target.searchRemark = null;
    target.searchStaff = null;
    target.selectClear = null;
    target.selectPutAway = null;
    target.searchCriteriaLayout = null;
    target.middleTitleLayout = null;
    target.jcxfOrderList = null;
    target.emptyStateLayout = null;
    target.orderNumTotal = null;
    target.orderMoneryTotal = null;
    target.tvShow = null;
    target.llStatics = null;

    // Removing the listeners drops the anonymous classes that capture the fragment, so views that
    // outlive this binding stop referencing it.
    view7f0908fc.setOnClickListener(null);
    view7f0908fc = null;
    view7f0908fe.setOnClickListener(null);
    view7f0908fe = null;
    view7f09092b.setOnClickListener(null);
    view7f09092b = null;
    view7f09094c.setOnClickListener(null);
    view7f09094c = null;
    view7f09095b.setOnClickListener(null);
    view7f09095b = null;
  }
}
