/*
 * Binds KsxfDetailDialog's views to its fields and sends clicks on four of them to the dialog's
 * onViewClicked. Each clickable view is found once, cast for the dialog's field, kept in a private
 * field of this binder, and given a debouncing listener that passes on the clicked view. The other
 * views are plain typed lookups. unbind nulls the dialog's fields, then detaches and drops the
 * four listeners, and it can run only once per binder.
 */
package com.weldetix.ysp.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class KsxfDetailDialog_ViewBinding implements Unbinder {
  private KsxfDetailDialog target;

  /**
   * Holds the same view as the dialog's ivClose. unbind can then remove the listener even after
   * the dialog's field has been set to null. The next three fields play the same role for their
   * views.
   */
  private View ivCloseView;

  private View orderReturnView;

  private View orderStaffView;

  private View updateRemarkView;

  public KsxfDetailDialog_ViewBinding(KsxfDetailDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong class throws IllegalStateException. For clickable views
   * the message text names both the field and the method.
   */
  public KsxfDetailDialog_ViewBinding(final KsxfDetailDialog target, View source) {
    this.target = target;

    View view;
    // Uses an untyped lookup followed by castView rather than one typed lookup, so the same View
    // object can be kept in ivCloseView for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread re-enables
    // clicks, so a fast double tap reaches onViewClicked once. All four views share one handler,
    // so the dialog has to tell them apart by the id of p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_return, "field 'orderReturn' and method 'onViewClicked'");
    target.orderReturn = Utils.castView(view, R.id.order_return, "field 'orderReturn'", TextView.class);
    orderReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View, so any view class in the layout is accepted for this id.
    target.splitLine = Utils.findRequiredViewAsType(source, R.id.split_line, "field 'splitLine'", View.class);
    target.spxfOrderCode = Utils.findRequiredViewAsType(source, R.id.spxf_order_code, "field 'spxfOrderCode'", TextView.class);
    target.memberInfo = Utils.findRequiredViewAsType(source, R.id.member_info, "field 'memberInfo'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    target.orderState = Utils.findRequiredViewAsType(source, R.id.order_state, "field 'orderState'", TextView.class);
    target.payTime = Utils.findRequiredViewAsType(source, R.id.pay_time, "field 'payTime'", TextView.class);
    target.orderPayWay = Utils.findRequiredViewAsType(source, R.id.order_pay_way, "field 'orderPayWay'", TextView.class);
    target.orderShop = Utils.findRequiredViewAsType(source, R.id.order_shop, "field 'orderShop'", TextView.class);
    target.orderRemark = Utils.findRequiredViewAsType(source, R.id.order_remark, "field 'orderRemark'", TextView.class);
    target.orderMonery = Utils.findRequiredViewAsType(source, R.id.order_monery, "field 'orderMonery'", TextView.class);
    target.orderDismonery = Utils.findRequiredViewAsType(source, R.id.order_dismonery, "field 'orderDismonery'", TextView.class);
    target.orderYsmonery = Utils.findRequiredViewAsType(source, R.id.order_ysmonery, "field 'orderYsmonery'", TextView.class);
    target.getIntegral = Utils.findRequiredViewAsType(source, R.id.get_integral, "field 'getIntegral'", TextView.class);
    target.accountBalance = Utils.findRequiredViewAsType(source, R.id.account_balance, "field 'accountBalance'", TextView.class);
    // Third clickable view; it uses the same find, cast, store and listener pattern as iv_close.
    view = Utils.findRequiredView(source, R.id.order_staff, "field 'orderStaff' and method 'onViewClicked'");
    target.orderStaff = Utils.castView(view, R.id.order_staff, "field 'orderStaff'", TextView.class);
    orderStaffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The lookup goes by the id alone; the quoted field and method text is used only in the
    // exception message.
    view = Utils.findRequiredView(source, R.id.update_remark, "field 'updateReamrk' and method 'onViewClicked'");
    target.updateReamrk = Utils.castView(view, R.id.update_remark, "field 'updateReamrk'", TextView.class);
    updateRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.operator = Utils.findRequiredViewAsType(source, R.id.operator, "field 'operator'", TextView.class);
    target.device = Utils.findRequiredViewAsType(source, R.id.device, "field 'device'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the dialog reachable for the nulling below, and clearing this.target
    // makes a repeat call throw.
    KsxfDetailDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvTitle = null;
    target.orderReturn = null;
    target.splitLine = null;
    target.spxfOrderCode = null;
    target.memberInfo = null;
    target.orderTime = null;
    target.orderState = null;
    target.payTime = null;
    target.orderPayWay = null;
    target.orderShop = null;
    target.orderRemark = null;
    target.orderMonery = null;
    target.orderDismonery = null;
    target.orderYsmonery = null;
    target.getIntegral = null;
    target.accountBalance = null;
    target.orderStaff = null;
    target.updateReamrk = null;
    target.operator = null;
    target.device = null;

    // Each listener is removed before its stored view is dropped, so the views stop holding
    // anonymous listeners that reference the dialog.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    orderReturnView.setOnClickListener(null);
    orderReturnView = null;
    orderStaffView.setOnClickListener(null);
    orderStaffView = null;
    updateRemarkView.setOnClickListener(null);
    updateRemarkView = null;
  }
}
