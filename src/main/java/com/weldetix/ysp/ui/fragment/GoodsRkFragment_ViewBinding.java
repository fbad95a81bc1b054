/*
 * Connects a GoodsRkFragment to its layout. The constructor resolves twenty-one views from source
 * by id into the fragment's fields. It attaches a debouncing click listener to six of them, each
 * forwarding the tapped view to the fragment's onViewClicked. The six clickable views are also
 * kept here, so that unbind(), which may run once after construction, can remove their listeners
 * after nulling every fragment field.
 */
package com.weldetix.ysp.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;
import com.weldetix.ysp.widget.BgTextView;

public class GoodsRkFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind(); the null check in unbind() relies on this.
   */
  private GoodsRkFragment target;

  /**
   * Holders for the six clickable views, needed only by unbind() to detach their listeners.
   */
  private View tvGysView;
  private View selGysView;
  private View selGoodView;
  private View selectPayWayView;
  private View flCancelView;
  private View flSubmitView;

  /**
   * Any id absent from source, or holding a view of another class, makes the library throw
   * IllegalStateException naming the quoted field, so no partly bound instance is ever returned.
   */
  public GoodsRkFragment_ViewBinding(final GoodsRkFragment target, View source) {
    this.target = target;

    View view;
    // Both tvGys and selGys are clickable and go to the same onViewClicked, which gets the tapped
    // view as its argument.
    view = Utils.findRequiredView(source, R.id.tv_gys, "field 'tvGys' and method 'onViewClicked'");
    target.tvGys = Utils.castView(view, R.id.tv_gys, "field 'tvGys'", TextView.class);
    tvGysView = view;
    // The debouncing listener ignores a repeat click that arrives before the main thread
    // re-enables clicks, so a double tap triggers one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sel_gys, "field 'selGys' and method 'onViewClicked'");
    target.selGys = Utils.castView(view, R.id.sel_gys, "field 'selGys'", TextView.class);
    selGysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sel_good, "field 'selGood' and method 'onViewClicked'");
    target.selGood = Utils.castView(view, R.id.sel_good, "field 'selGood'", TextView.class);
    selGoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tvOrderCode'", TextView.class);
    target.etCreateName = Utils.findRequiredViewAsType(source, R.id.et_create_name, "field 'etCreateName'", EditText.class);
    target.llTitleLayout = Utils.findRequiredViewAsType(source, R.id.ll_title_layout, "field 'llTitleLayout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The split lines are bound as plain View with no cast, so any view type at these ids is
    // accepted.
    target.splitLine1 = Utils.findRequiredView(source, R.id.split_line_1, "field 'splitLine1'");
    target.totalMonery = Utils.findRequiredViewAsType(source, R.id.total_monery, "field 'totalMonery'", TextView.class);
    target.otherMonery = Utils.findRequiredViewAsType(source, R.id.other_monery, "field 'otherMonery'", TextView.class);
    target.countMonery = Utils.findRequiredViewAsType(source, R.id.count_monery, "field 'countMonery'", TextView.class);
    target.countNumber = Utils.findRequiredViewAsType(source, R.id.count_number, "field 'countNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_pay_way, "field 'selectPayWay' and method 'onViewClicked'");
    target.selectPayWay = Utils.castView(view, R.id.select_pay_way, "field 'selectPayWay'", TextView.class);
    selectPayWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.otherInfo = Utils.findRequiredViewAsType(source, R.id.other_info, "field 'otherInfo'", LinearLayout.class);
    target.splitLine2 = Utils.findRequiredView(source, R.id.split_line_2, "field 'splitLine2'");
    view = Utils.findRequiredView(source, R.id.fl_cancel, "field 'flCancel' and method 'onViewClicked'");
    // Both bottom actions are cast to BgTextView, so the layout must place that widget at these
    // ids or binding fails.
    target.flCancel = Utils.castView(view, R.id.fl_cancel, "field 'flCancel'", BgTextView.class);
    flCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_submit, "field 'flSubmit' and method 'onViewClicked'");
    target.flSubmit = Utils.castView(view, R.id.fl_submit, "field 'flSubmit'", BgTextView.class);
    flSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
    // cbPrint gets no listener here, so any reaction to its checked state is left to the fragment.
    target.cbPrint = Utils.findRequiredViewAsType(source, R.id.cb_print, "field 'cbPrint'", CheckBox.class);
  }

  @Override
  public void unbind() {
    GoodsRkFragment target = this.target;
    // Calling unbind() a second time throws rather than repeating the clears.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, including the plain-View split lines.
    target.tvGys = null;
    target.selGys = null;
    target.etCode = null;
    target.selGood = null;
    target.tvOrderCode = null;
    target.etCreateName = null;
    target.llTitleLayout = null;
    target.recyclerView = null;
    target.splitLine1 = null;
    target.totalMonery = null;
    target.otherMonery = null;
    target.countMonery = null;
    target.countNumber = null;
    target.selectPayWay = null;
    target.etRemark = null;
    target.otherInfo = null;
    target.splitLine2 = null;
    target.flCancel = null;
    target.flSubmit = null;
    target.bottomLayout = null;
    target.cbPrint = null;

    // Each holder is non-null here because the constructor either set all six or threw. Clearing
    // the listener drops the anonymous object that captured target.
    tvGysView.setOnClickListener(null);
    tvGysView = null;
    selGysView.setOnClickListener(null);
    selGysView = null;
    selGoodView.setOnClickListener(null);
    selGoodView = null;
    selectPayWayView.setOnClickListener(null);
    selectPayWayView = null;
    flCancelView.setOnClickListener(null);
    flCancelView = null;
    flSubmitView.setOnClickListener(null);
    flSubmitView = null;
  }
}
