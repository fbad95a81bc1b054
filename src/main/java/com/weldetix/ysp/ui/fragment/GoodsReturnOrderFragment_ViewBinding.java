/*
 * Connects a GoodsReturnOrderFragment to its layout views and their click handling. The
 * constructor resolves nineteen views from source by id into the fragment's fields. Seven of them
 * also get a debouncing click listener that forwards to the fragment's onViewClicked, and those
 * seven are kept in this object's own fields. unbind() may run once, after construction, and
 * undoes both steps, so the listeners no longer reference the fragment and the fragment no longer
 * references the views.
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

public class GoodsReturnOrderFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(). A null value marks the binding as released,
   * which is what the second-call check tests.
   */
  private GoodsReturnOrderFragment target;

  /**
   * Clickable views are held here only so unbind() can detach their listeners; the fragment's own
   * fields are nulled separately.
   */
  private View searchDeviceView;
  private View searchCreaterView;
  private View searchStaffView;
  private View searchCashTypeView;
  private View selectClearView;
  private View selectPutawayView;
  private View tvShowView;

  /**
   * target is final because each anonymous listener captures it. Every lookup is required: a
   * missing id, or a view of another class, makes the library throw IllegalStateException with the
   * quoted description, so the layout and this class must change together.
   */
  public GoodsReturnOrderFragment_ViewBinding(final GoodsReturnOrderFragment target,
      View source) {
    this.target = target;

    // Reused for each clickable view: the found view is cast into the fragment field, remembered
    // in a holder field and given a listener.
    View view;
    target.middleTitleLayout = Utils.findRequiredViewAsType(source, R.id.middle_title_layout, "field 'middleTitleLayout'", LinearLayout.class);
    // The field name and the id differ here; only the id decides which view is found, and the
    // quoted text only appears in error messages.
    target.spxfOrderList = Utils.findRequiredViewAsType(source, R.id.goods_return_order_list, "field 'spxfOrderList'", XRecyclerView.class);
    target.emptyStateLayout = Utils.findRequiredViewAsType(source, R.id.empty_state_layout, "field 'emptyStateLayout'", FrameLayout.class);
    target.searchOrderCode = Utils.findRequiredViewAsType(source, R.id.search_order_code, "field 'searchOrderCode'", EditText.class);
    target.searchGoods = Utils.findRequiredViewAsType(source, R.id.search_goods, "field 'searchGoods'", EditText.class);
    // Clickable views are first found untyped so the same reference can take the listener;
    // castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.search_device, "field 'searchDevice' and method 'onViewClicked'");
    target.searchDevice = Utils.castView(view, R.id.search_device, "field 'searchDevice'", TextView.class);
    searchDeviceView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread re-enables
    // clicks after the previous one, so a fast double tap runs onViewClicked once. All seven
    // listeners call the same method, which gets the tapped view as p0.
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
    // searchRemark is a plain EditText with no listener, unlike the clickable search fields around
    // it.
    target.searchRemark = Utils.findRequiredViewAsType(source, R.id.search_remark, "field 'searchRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_staff, "field 'searchStaff' and method 'onViewClicked'");
    target.searchStaff = Utils.castView(view, R.id.search_staff, "field 'searchStaff'", TextView.class);
    searchStaffView = view;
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
    // These two are cast to Button rather than TextView, so the layout must hold a Button or a
    // subclass at these ids.
    view = Utils.findRequiredView(source, R.id.select_clear, "field 'selectClear' and method 'onViewClicked'");
    target.selectClear = Utils.castView(view, R.id.select_clear, "field 'selectClear'", Button.class);
    selectClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_put_away, "field 'selectPutaway' and method 'onViewClicked'");
    target.selectPutaway = Utils.castView(view, R.id.select_put_away, "field 'selectPutaway'", Button.class);
    selectPutawayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchCriteriaLayout = Utils.findRequiredViewAsType(source, R.id.search_criteria_layout, "field 'searchCriteriaLayout'", LinearLayout.class);
    // The total views are display-only: they get no listener and so need no holder field.
    target.orderMoneryTotal = Utils.findRequiredViewAsType(source, R.id.order_monery_total, "field 'orderMoneryTotal'", TextView.class);
    target.orderYsTotal = Utils.findRequiredViewAsType(source, R.id.order_ys_total, "field 'orderYsTotal'", TextView.class);
    target.orderReturnTotal = Utils.findRequiredViewAsType(source, R.id.order_return_total, "field 'orderReturnTotal'", TextView.class);
    target.orderYhTotal = Utils.findRequiredViewAsType(source, R.id.order_yh_total, "field 'orderYhTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_show, "field 'tvShow' and method 'onViewClicked'");
    target.tvShow = Utils.castView(view, R.id.tv_show, "field 'tvShow'", TextView.class);
    tvShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id and field name differ here as well; the lookup is still required and fails binding if
    // the id is absent.
    target.searchOrderOrderId = Utils.findRequiredViewAsType(source, R.id.search_goods_order_id, "field 'searchOrderOrderId'", EditText.class);
  }

  @Override
  public void unbind() {
    GoodsReturnOrderFragment target = this.target;
    // A second unbind() call fails fast here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the instance is already marked released whatever happens in
    // the lines below.
    this.target = null;

    // Every field assigned in the constructor is nulled, so the fragment keeps no view references
    // after unbinding.
    target.middleTitleLayout = null;
    target.spxfOrderList = null;
    target.emptyStateLayout = null;
    target.searchOrderCode = null;
    target.searchGoods = null;
    target.searchDevice = null;
    target.searchCreater = null;
    target.searchRemark = null;
    target.searchStaff = null;
    target.searchCashType = null;
    target.selectClear = null;
    target.selectPutaway = null;
    target.searchCriteriaLayout = null;
    target.orderMoneryTotal = null;
    target.orderYsTotal = null;
    target.orderReturnTotal = null;
    target.orderYhTotal = null;
    target.tvShow = null;
    target.searchOrderOrderId = null;

    // Removing each listener drops the anonymous object that captured target, so these views no
    // longer reference the fragment; the holder fields are then nulled too.
    searchDeviceView.setOnClickListener(null);
    searchDeviceView = null;
    searchCreaterView.setOnClickListener(null);
    searchCreaterView = null;
    searchStaffView.setOnClickListener(null);
    searchStaffView = null;
    searchCashTypeView.setOnClickListener(null);
    searchCashTypeView = null;
    selectClearView.setOnClickListener(null);
    selectClearView = null;
    selectPutawayView.setOnClickListener(null);
    selectPutawayView = null;
    tvShowView.setOnClickListener(null);
    tvShowView = null;
  }
}
