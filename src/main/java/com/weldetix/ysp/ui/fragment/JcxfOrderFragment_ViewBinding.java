/*
 * Binds the order-list fragment's views with Butter Knife. The constructor finds twenty-five views
 * in the inflated layout by resource id and assigns each one to the fragment field of the same
 * name. Ten of those views also get a debounced click listener, and all ten forward to
 * target.onViewClicked, which must branch on the clicked view to decide what each one does. The
 * ten clickable views are kept in this class so unbind can detach their listeners after it nulls
 * every fragment field. unbind may run only once.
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

public class JcxfOrderFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private JcxfOrderFragment target;

  /**
   * Held only so unbind can take the click listener off this view; the other nine view fields
   * follow the same pattern.
   */
  private View view7f09094b;

  private View view7f09094d;

  private View view7f090765;

  private View view7f09051b;

  private View view7f0908fe;

  private View view7f090928;

  private View view7f09091a;

  private View view7f09094c;

  private View view7f09095b;

  private View view7f090cc6;

  public JcxfOrderFragment_ViewBinding(final JcxfOrderFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException quoting the description when the id is
    // missing from source, so a stale layout fails at bind time.
    view = Utils.findRequiredView(source, R.id.select_btn, "field 'selectBtn' and method 'onViewClicked'");
    // castView throws if the found view is not a TextView; the untyped view is kept separately
    // because it is the one that carries the listener.
    target.selectBtn = Utils.castView(view, R.id.select_btn, "field 'selectBtn'", TextView.class);
    view7f09094b = view;
    // The debounced listener ignores clicks on any debounced view until a runnable it posts to the
    // main thread enables them again, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_data, "field 'selectData' and method 'onViewClicked'");
    target.selectData = Utils.castView(view, R.id.select_data, "field 'selectData'", TextView.class);
    view7f09094d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.selectOrderLayout = Utils.findRequiredViewAsType(source, R.id.select_order_layout, "field 'selectOrderLayout'", LinearLayout.class);
    // This EditText also gets a click listener, so a tap on the search field reaches onViewClicked
    // in addition to ordinary text entry.
    view = Utils.findRequiredView(source, R.id.order_seach_edt, "field 'orderSeachEdt' and method 'onViewClicked'");
    target.orderSeachEdt = Utils.castView(view, R.id.order_seach_edt, "field 'orderSeachEdt'", EditText.class);
    view7f090765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ksxf_order_seach_btn, "field 'ksxfOrderSeachBtn' and method 'onViewClicked'");
    // The search button is cast to the project's BgLLayout, not to a Button; the layout must
    // declare that class at this id or the cast throws.
    target.ksxfOrderSeachBtn = Utils.castView(view, R.id.ksxf_order_seach_btn, "field 'ksxfOrderSeachBtn'", BgLLayout.class);
    view7f09051b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topSearchLayout = Utils.findRequiredViewAsType(source, R.id.top_search_layout, "field 'topSearchLayout'", LinearLayout.class);
    target.searchOrderCode = Utils.findRequiredViewAsType(source, R.id.search_order_code, "field 'searchOrderCode'", EditText.class);
    target.searchPhone = Utils.findRequiredViewAsType(source, R.id.search_phone, "field 'searchPhone'", EditText.class);
    // searchCreater is bound here as an EditText with no listener, unlike searchDevice, searchShop
    // and searchOrderStats below, which are clickable TextViews.
    target.searchCreater = Utils.findRequiredViewAsType(source, R.id.search_creater, "field 'searchCreater'", EditText.class);
    target.searchGoodsInfo = Utils.findRequiredViewAsType(source, R.id.search_goods_info, "field 'searchGoodsInfo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_device, "field 'searchDevice' and method 'onViewClicked'");
    target.searchDevice = Utils.castView(view, R.id.search_device, "field 'searchDevice'", TextView.class);
    view7f0908fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_shop, "field 'searchShop' and method 'onViewClicked'");
    target.searchShop = Utils.castView(view, R.id.search_shop, "field 'searchShop'", TextView.class);
    view7f090928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_order_stats, "field 'searchOrderStats' and method 'onViewClicked'");
    target.searchOrderStats = Utils.castView(view, R.id.search_order_stats, "field 'searchOrderStats'", TextView.class);
    view7f09091a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchRemark = Utils.findRequiredViewAsType(source, R.id.search_remark, "field 'searchRemark'", EditText.class);
    target.searchStaff = Utils.findRequiredViewAsType(source, R.id.search_staff, "field 'searchStaff'", EditText.class);
    // selectClear and selectPutAway must be Buttons in the layout, or castView throws.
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
    // The containers, the list, the empty-state frame and the two total labels are plain bindings
    // with no listener.
    target.searchCriteriaLayout = Utils.findRequiredViewAsType(source, R.id.search_criteria_layout, "field 'searchCriteriaLayout'", LinearLayout.class);
    target.middleTitleLayout = Utils.findRequiredViewAsType(source, R.id.middle_title_layout, "field 'middleTitleLayout'", LinearLayout.class);
    target.jcxfOrderList = Utils.findRequiredViewAsType(source, R.id.jcxf_order_list, "field 'jcxfOrderList'", XRecyclerView.class);
    target.emptyStateLayout = Utils.findRequiredViewAsType(source, R.id.empty_state_layout, "field 'emptyStateLayout'", FrameLayout.class);
    target.orderNumTotal = Utils.findRequiredViewAsType(source, R.id.order_num_total, "field 'orderNumTotal'", TextView.class);
    target.orderMoneryTotal = Utils.findRequiredViewAsType(source, R.id.order_monery_total, "field 'orderMoneryTotal'", TextView.class);
    // tvShow is the only view in the totals area with a click handler; orderNumTotal,
    // orderMoneryTotal and llStatics have none.
    view = Utils.findRequiredView(source, R.id.tv_show, "field 'tvShow' and method 'onViewClicked'");
    target.tvShow = Utils.castView(view, R.id.tv_show, "field 'tvShow'", TextView.class);
    view7f090cc6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llStatics = Utils.findRequiredViewAsType(source, R.id.ll_statics, "field 'llStatics'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    JcxfOrderFragment target = this.target;
    // A repeat unbind throws instead of doing the work twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard above trips on any later call.
    this.target = null;

    // After these assignments, every bound field the fragment reads yields null, so the fragment
    // no longer holds the view tree.
    target.selectBtn = null;
    target.selectData = null;
    target.selectOrderLayout = null;
    target.orderSeachEdt = null;
    target.ksxfOrderSeachBtn = null;
    target.topSearchLayout = null;
    target.searchOrderCode = null;
    target.searchPhone = null;
    target.searchCreater = null;
    target.searchGoodsInfo = null;
    target.searchDevice = null;
    target.searchShop = null;
    target.searchOrderStats = null;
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

    // Detaching the listeners drops the anonymous classes that capture target, so the views stop
    // referencing the fragment; each field is then nulled.
    view7f09094b.setOnClickListener(null);
    view7f09094b = null;
    view7f09094d.setOnClickListener(null);
    view7f09094d = null;
    view7f090765.setOnClickListener(null);
    view7f090765 = null;
    view7f09051b.setOnClickListener(null);
    view7f09051b = null;
    view7f0908fe.setOnClickListener(null);
    view7f0908fe = null;
    view7f090928.setOnClickListener(null);
    view7f090928 = null;
    view7f09091a.setOnClickListener(null);
    view7f09091a = null;
    view7f09094c.setOnClickListener(null);
    view7f09094c = null;
    view7f09095b.setOnClickListener(null);
    view7f09095b = null;
    view7f090cc6.setOnClickListener(null);
    view7f090cc6 = null;
  }
}
