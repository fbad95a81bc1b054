/*
 * Connects a SpxfOrderFragment to its inflated layout. The constructor looks up each required view
 * under the source view, casts it to the field's type and stores it on the fragment. For ten of
 * those views it also keeps the raw view and attaches a click listener that forwards every click
 * to the fragment's single onViewClicked handler. The fragment's fields are valid only between
 * construction and unbind, which nulls them, detaches those ten listeners and may run only once.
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

public class SpxfOrderFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled here; unbind sets this to null, and that null is how a
   * second unbind call is detected.
   */
  private SpxfOrderFragment target;

  /**
   * Kept apart from the fragment's selectData field so unbind can still reach the view to remove
   * its listener after that field has been nulled; the other bound*View fields below serve the
   * same purpose for their views.
   */
  private View boundSelectDataView;

  private View boundSpxfOrderSeachBtnView;

  private View boundSelectBtnView;

  private View boundSearchPayWayView;

  private View boundSearchDeviceView;

  private View boundSearchOrderStatsView;

  private View boundSearchShopView;

  private View boundSelectClearView;

  private View boundSelectPutawayView;

  private View boundTvShowView;

  public SpxfOrderFragment_ViewBinding(final SpxfOrderFragment target, View source) {
    this.target = target;

    View view;
    // Fetches the view as a plain View first because the listener code needs it untyped; if no
    // view with this id exists under source, ButterKnife throws, and the quoted text names the
    // field and method in the message.
    view = Utils.findRequiredView(source, R.id.select_data, "field 'selectData' and method 'onViewClicked'");
    // castView checks the view against TextView and throws with the field description if the
    // layout declares a different type, so swapping the widget type in the layout fails here at
    // bind time rather than on first use.
    target.selectData = Utils.castView(view, R.id.select_data, "field 'selectData'", TextView.class);
    boundSelectDataView = view;
    // ButterKnife's debouncing listener drops clicks that arrive while a previous debounced click
    // is still being handled, so a double tap yields one onViewClicked call; since all ten
    // clickable views share one handler, the fragment tells them apart by the View passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in one step and are not remembered here,
    // so unbind only needs to null the fragment's field for them.
    target.selectOrderLayout = Utils.findRequiredViewAsType(source, R.id.select_order_layout, "field 'selectOrderLayout'", LinearLayout.class);
    target.spxfOrderSeachEdt = Utils.findRequiredViewAsType(source, R.id.spxf_order_seach_edt, "field 'spxfOrderSeachEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.spxf_order_seach_btn, "field 'spxfOrderSeachBtn' and method 'onViewClicked'");
    // The search button is bound as a BgLLayout rather than a Button; any View accepts an
    // OnClickListener, so the same forwarding works.
    target.spxfOrderSeachBtn = Utils.castView(view, R.id.spxf_order_seach_btn, "field 'spxfOrderSeachBtn'", BgLLayout.class);
    boundSpxfOrderSeachBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topSearchLayout = Utils.findRequiredViewAsType(source, R.id.top_search_layout, "field 'topSearchLayout'", LinearLayout.class);
    target.middleTitleLayout = Utils.findRequiredViewAsType(source, R.id.middle_title_layout, "field 'middleTitleLayout'", LinearLayout.class);
    target.spxfOrderList = Utils.findRequiredViewAsType(source, R.id.spxf_order_list, "field 'spxfOrderList'", XRecyclerView.class);
    target.emptyStateLayout = Utils.findRequiredViewAsType(source, R.id.empty_state_layout, "field 'emptyStateLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.select_btn, "field 'selectBtn' and method 'onViewClicked'");
    target.selectBtn = Utils.castView(view, R.id.select_btn, "field 'selectBtn'", TextView.class);
    boundSelectBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchOrderCode = Utils.findRequiredViewAsType(source, R.id.search_order_code, "field 'searchOrderCode'", EditText.class);
    target.searchLt = Utils.findRequiredViewAsType(source, R.id.search_lt, "field 'searchLt'", EditText.class);
    target.searchGt = Utils.findRequiredViewAsType(source, R.id.search_gt, "field 'searchGt'", EditText.class);
    target.searchGoods = Utils.findRequiredViewAsType(source, R.id.search_goods, "field 'searchGoods'", EditText.class);
    target.searchPriceStart = Utils.findRequiredViewAsType(source, R.id.search_price_start, "field 'searchPriceStart'", EditText.class);
    target.searchPriceEnd = Utils.findRequiredViewAsType(source, R.id.search_price_end, "field 'searchPriceEnd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_pay_way, "field 'searchPayWay' and method 'onViewClicked'");
    target.searchPayWay = Utils.castView(view, R.id.search_pay_way, "field 'searchPayWay'", TextView.class);
    boundSearchPayWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_device, "field 'searchDevice' and method 'onViewClicked'");
    target.searchDevice = Utils.castView(view, R.id.search_device, "field 'searchDevice'", TextView.class);
    boundSearchDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchCreater = Utils.findRequiredViewAsType(source, R.id.search_creater, "field 'searchCreater'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_order_stats, "field 'searchOrderStats' and method 'onViewClicked'");
    target.searchOrderStats = Utils.castView(view, R.id.search_order_stats, "field 'searchOrderStats'", TextView.class);
    boundSearchOrderStatsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_shop, "field 'searchShop' and method 'onViewClicked'");
    target.searchShop = Utils.castView(view, R.id.search_shop, "field 'searchShop'", TextView.class);
    boundSearchShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchRemark = Utils.findRequiredViewAsType(source, R.id.search_remark, "field 'searchRemark'", EditText.class);
    target.searchStaff = Utils.findRequiredViewAsType(source, R.id.search_staff, "field 'searchStaff'", EditText.class);
    view = Utils.findRequiredView(source, R.id.select_clear, "field 'selectClear' and method 'onViewClicked'");
    target.selectClear = Utils.castView(view, R.id.select_clear, "field 'selectClear'", Button.class);
    boundSelectClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_put_away, "field 'selectPutaway' and method 'onViewClicked'");
    target.selectPutaway = Utils.castView(view, R.id.select_put_away, "field 'selectPutaway'", Button.class);
    boundSelectPutawayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchCriteriaLayout = Utils.findRequiredViewAsType(source, R.id.search_criteria_layout, "field 'searchCriteriaLayout'", LinearLayout.class);
    target.orderMoneryTotal = Utils.findRequiredViewAsType(source, R.id.order_monery_total, "field 'orderMoneryTotal'", TextView.class);
    target.orderYsTotal = Utils.findRequiredViewAsType(source, R.id.order_ys_total, "field 'orderYsTotal'", TextView.class);
    target.orderReturnTotal = Utils.findRequiredViewAsType(source, R.id.order_return_total, "field 'orderReturnTotal'", TextView.class);
    // tvShow is the last clickable view bound; adding another clickable view means adding a
    // bound*View field, a listener here and matching cleanup lines in unbind.
    view = Utils.findRequiredView(source, R.id.tv_show, "field 'tvShow' and method 'onViewClicked'");
    target.tvShow = Utils.castView(view, R.id.tv_show, "field 'tvShow'", TextView.class);
    boundTvShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target into a local before clearing the field, so the rest of unbind can still
    // reach the fragment while any later call sees null.
    SpxfOrderFragment target = this.target;
    // Calling unbind twice on the same binding throws IllegalStateException instead of quietly
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view references lets the view tree be collected while the fragment
    // object lives on; after this, fragment code that touches these fields gets null.
    target.selectData = null;
    target.selectOrderLayout = null;
    target.spxfOrderSeachEdt = null;
    target.spxfOrderSeachBtn = null;
    target.topSearchLayout = null;
    target.middleTitleLayout = null;
    target.spxfOrderList = null;
    target.emptyStateLayout = null;
    target.selectBtn = null;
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
    target.selectPutaway = null;
    target.searchCriteriaLayout = null;
    target.orderMoneryTotal = null;
    target.orderYsTotal = null;
    target.orderReturnTotal = null;
    target.tvShow = null;

    // Removing each listener breaks the path from the view back to the fragment through the
    // listener's captured target; this must go through the bound*View copies because the
    // fragment's own fields were nulled above.
    boundSelectDataView.setOnClickListener(null);
    boundSelectDataView = null;
    boundSpxfOrderSeachBtnView.setOnClickListener(null);
    boundSpxfOrderSeachBtnView = null;
    boundSelectBtnView.setOnClickListener(null);
    boundSelectBtnView = null;
    boundSearchPayWayView.setOnClickListener(null);
    boundSearchPayWayView = null;
    boundSearchDeviceView.setOnClickListener(null);
    boundSearchDeviceView = null;
    boundSearchOrderStatsView.setOnClickListener(null);
    boundSearchOrderStatsView = null;
    boundSearchShopView.setOnClickListener(null);
    boundSearchShopView = null;
    boundSelectClearView.setOnClickListener(null);
    boundSelectClearView = null;
    boundSelectPutawayView.setOnClickListener(null);
    boundSelectPutawayView = null;
    boundTvShowView.setOnClickListener(null);
    boundTvShowView = null;
  }
}
