/*
 * Binds the HyczDetailDialog layout to the dialog's fields and routes clicks on four of those
 * views to the dialog's onViewClicked. Plain views are found and typed in one call; the clickable
 * ones are found, cast and then given a debouncing listener, and each of those views is also kept
 * in a field of this binder. unbind reverses both steps: it nulls the dialog's fields and then
 * detaches each stored listener, which is why the four view fields must stay set until then.
 */
package com.weldetix.ysp.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class HyczDetailDialog_ViewBinding implements Unbinder {
  private HyczDetailDialog target;

  /**
   * This and the next three fields keep the clickable views so unbind can remove their listeners;
   * the names are used as they stand.
   */
  private View view7f09049a;

  private View view7f09076b;

  private View view7f090755;

  private View view7f090d48;

  /**
   * Searches from the dialog window's decor view, so the content view must already be set.
   */
  public HyczDetailDialog_ViewBinding(HyczDetailDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target is final because the anonymous click listeners below capture it.
   */
  public HyczDetailDialog_ViewBinding(final HyczDetailDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Bound as a plain View, so no type check is applied beyond the id being present.
    target.splitLine = Utils.findRequiredView(source, R.id.split_line, "field 'splitLine'");
    target.spxfOrderCode = Utils.findRequiredViewAsType(source, R.id.spxf_order_code, "field 'spxfOrderCode'", TextView.class);
    // The view is found once and then cast, so the same reference serves the field, the stored
    // view and the listener; the error text names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view7f09049a = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.memberInfo = Utils.findRequiredViewAsType(source, R.id.member_info, "field 'memberInfo'", TextView.class);
    target.operator = Utils.findRequiredViewAsType(source, R.id.operator, "field 'operator'", TextView.class);
    target.device = Utils.findRequiredViewAsType(source, R.id.device, "field 'device'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    target.orderState = Utils.findRequiredViewAsType(source, R.id.order_state, "field 'orderState'", TextView.class);
    target.payTime = Utils.findRequiredViewAsType(source, R.id.pay_time, "field 'payTime'", TextView.class);
    target.orderMonery = Utils.findRequiredViewAsType(source, R.id.order_monery, "field 'orderMonery'", TextView.class);
    target.orderDismonery = Utils.findRequiredViewAsType(source, R.id.order_dismonery, "field 'orderDismonery'", TextView.class);
    target.orderYsmonery = Utils.findRequiredViewAsType(source, R.id.order_ysmonery, "field 'orderYsmonery'", TextView.class);
    target.getIntegral = Utils.findRequiredViewAsType(source, R.id.get_integral, "field 'getIntegral'", TextView.class);
    target.accountBalance = Utils.findRequiredViewAsType(source, R.id.account_balance, "field 'accountBalance'", TextView.class);
    // Same find, cast, store and listen sequence as the close icon; onViewClicked receives the
    // clicked view and can tell the sources apart by it.
    view = Utils.findRequiredView(source, R.id.order_staff, "field 'orderStaff' and method 'onViewClicked'");
    target.orderStaff = Utils.castView(view, R.id.order_staff, "field 'orderStaff'", TextView.class);
    view7f09076b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Clicks on the return entry also go to onViewClicked.
    view = Utils.findRequiredView(source, R.id.order_return, "field 'orderReturn' and method 'onViewClicked'");
    target.orderReturn = Utils.castView(view, R.id.order_return, "field 'orderReturn'", TextView.class);
    view7f090755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderPayWay = Utils.findRequiredViewAsType(source, R.id.order_pay_way, "field 'orderPayWay'", TextView.class);
    target.orderShop = Utils.findRequiredViewAsType(source, R.id.order_shop, "field 'orderShop'", TextView.class);
    target.orderRemark = Utils.findRequiredViewAsType(source, R.id.order_remark, "field 'orderRemark'", TextView.class);
    // The field name updateReamrk is kept exactly as the dialog declares it, since the assignment
    // depends on it.
    view = Utils.findRequiredView(source, R.id.update_remark, "field 'updateReamrk' and method 'onViewClicked'");
    target.updateReamrk = Utils.castView(view, R.id.update_remark, "field 'updateReamrk'", TextView.class);
    view7f090d48 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HyczDetailDialog target = this.target;
    // Clearing the reference first makes a repeat unbind throw instead of touching already nulled
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.splitLine = null;
    target.spxfOrderCode = null;
    target.ivClose = null;
    target.memberInfo = null;
    target.operator = null;
    target.device = null;
    target.orderTime = null;
    target.orderState = null;
    target.payTime = null;
    target.orderMonery = null;
    target.orderDismonery = null;
    target.orderYsmonery = null;
    target.getIntegral = null;
    target.accountBalance = null;
    target.orderStaff = null;
    target.orderReturn = null;
    target.orderPayWay = null;
    target.orderShop = null;
    target.orderRemark = null;
    target.updateReamrk = null;

    // Removing each listener breaks the link from the view back to the dialog captured in the
    // anonymous class, then the stored view is dropped.
    view7f09049a.setOnClickListener(null);
    view7f09049a = null;
    view7f09076b.setOnClickListener(null);
    view7f09076b = null;
    view7f090755.setOnClickListener(null);
    view7f090755 = null;
    view7f090d48.setOnClickListener(null);
    view7f090d48 = null;
  }
}
