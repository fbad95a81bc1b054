/*
 * Wires a SpxfOrderFragmentNew's views to its fields, sends clicks on seven of them to its single
 * onViewClicked handler, and undoes that on unbind. The constructor finds each view by id under
 * source, casts it to the field's declared type and assigns it. The seven clickable views are also
 * kept here, so unbind can detach their listeners. Construction happens once on the inflated
 * layout, and unbind at most once after it.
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

public class SpxfOrderFragmentNew_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null here marks the binding as already cleared.
   */
  private SpxfOrderFragmentNew target;

  /**
   * Kept only for unbind, which needs each of these views to remove the listener attached in the
   * constructor.
   */
  private View searchDeviceView;
  private View searchCreaterView;
  private View searchStaffView;
  private View searchCashTypeView;
  private View selectClearView;
  private View selectPutawayView;
  private View tvShowView;

  /**
   * A missing id or a wrong view type raises an IllegalStateException naming the field, such as
   * "field 'spxfOrderList'". So spxf_order_list must be an XRecyclerView and empty_state_layout a
   * FrameLayout in the layout.
   */
  public SpxfOrderFragmentNew_ViewBinding(final SpxfOrderFragmentNew target, View source) {
    this.target = target;

    target.middleTitleLayout = Utils.findRequiredViewAsType(source, R.id.middle_title_layout, "field 'middleTitleLayout'", LinearLayout.class);
    target.spxfOrderList = Utils.findRequiredViewAsType(source, R.id.spxf_order_list, "field 'spxfOrderList'", XRecyclerView.class);
    target.emptyStateLayout = Utils.findRequiredViewAsType(source, R.id.empty_state_layout, "field 'emptyStateLayout'", FrameLayout.class);
    target.searchOrderCode = Utils.findRequiredViewAsType(source, R.id.search_order_code, "field 'searchOrderCode'", EditText.class);
    target.searchGoods = Utils.findRequiredViewAsType(source, R.id.search_goods, "field 'searchGoods'", EditText.class);
    View view;
    // The four search text views, the two select buttons and tvShow all share onViewClicked. That
    // handler can only tell them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.search_device, "field 'searchDevice' and method 'onViewClicked'");
    target.searchDevice = Utils.castView(view, R.id.search_device, "field 'searchDevice'", TextView.class);
    searchDeviceView = view;
    // A second click on any debounced view is ignored until the re-enable posted by the first
    // click runs on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_creater, "field 'searchCreater' and method 'onViewClicked'");
    target.searchCreater = Utils.castView(view, R.id.search_creater, "field 'searchCreater'", TextView.class);
    searchCreaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // searchRemark, like searchOrderCode and searchGoods, is an EditText bound without a listener;
    // only its field is set.
    target.searchRemark = Utils.findRequiredViewAsType(source, R.id.search_remark, "field 'searchRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_staff, "field 'searchStaff' and method 'onViewClicked'");
    target.searchStaff = Utils.castView(view, R.id.search_staff, "field 'searchStaff'", TextView.class);
    searchStaffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_cash_type, "field 'searchCashType' and method 'onViewClicked'");
    target.searchCashType = Utils.castView(view, R.id.search_cash_type, "field 'searchCashType'", TextView.class);
    searchCashTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_clear, "field 'selectClear' and method 'onViewClicked'");
    target.selectClear = Utils.castView(view, R.id.select_clear, "field 'selectClear'", Button.class);
    selectClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The id is select_put_away while the field is selectPutaway. The quoted strings name the
    // field only for error messages.
    view = Utils.findRequiredView(source, R.id.select_put_away, "field 'selectPutaway' and method 'onViewClicked'");
    target.selectPutaway = Utils.castView(view, R.id.select_put_away, "field 'selectPutaway'", Button.class);
    selectPutawayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The layout and the four total text views below are bound as fields only. tvShow after them
    // is the last clickable view.
    target.searchCriteriaLayout = Utils.findRequiredViewAsType(source, R.id.search_criteria_layout, "field 'searchCriteriaLayout'", LinearLayout.class);
    target.orderMoneryTotal = Utils.findRequiredViewAsType(source, R.id.order_monery_total, "field 'orderMoneryTotal'", TextView.class);
    target.orderYsTotal = Utils.findRequiredViewAsType(source, R.id.order_ys_total, "field 'orderYsTotal'", TextView.class);
    target.orderReturnTotal = Utils.findRequiredViewAsType(source, R.id.order_return_total, "field 'orderReturnTotal'", TextView.class);
    target.orderYhTotal = Utils.findRequiredViewAsType(source, R.id.order_yh_total, "field 'orderYhTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_show, "field 'tvShow' and method 'onViewClicked'");
    target.tvShow = Utils.castView(view, R.id.tv_show, "field 'tvShow'", TextView.class);
    tvShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SpxfOrderFragmentNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to this layout's views so they can be collected once the
    // layout is discarded.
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

    // Each listener captured the fragment. Clearing it stops a view that is still referenced from
    // keeping the fragment reachable.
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
