/*
 * Butter Knife binding that fills seven view fields of SwitchGoodsDetailDialog from its layout and
 * sends clicks on the close, cancel and confirm views to the dialog's single onViewClicked(View),
 * which tells them apart by the view passed in. The three click views are kept in private fields
 * only so unbind() can detach their listeners. unbind() clears the dialog's fields as well and
 * works once per binding.
 */
package com.weldetix.ysp.widget.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class SwitchGoodsDetailDialog_ViewBinding implements Unbinder {
  private SwitchGoodsDetailDialog target;

  private View ivCloseView;

  private View switchCancelView;

  private View switchConfirmView;

  /**
   * Looks the views up in the dialog window's decor view, so the dialog's content must already be
   * set or the required lookups below fail.
   */
  public SwitchGoodsDetailDialog_ViewBinding(SwitchGoodsDetailDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public SwitchGoodsDetailDialog_ViewBinding(final SwitchGoodsDetailDialog target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an IllegalStateException naming the field when the id is absent or
    // the view has another type, so a layout change shows up at bind time rather than as a later
    // null field.
    target.tvSwitchSource = Utils.findRequiredViewAsType(source, R.id.tv_switch_source_goods, "field 'tvSwitchSource'", TextView.class);
    target.tvSwitchDest = Utils.findRequiredViewAsType(source, R.id.tv_switch_dest_goods, "field 'tvSwitchDest'", TextView.class);
    target.tvSwitchStatus = Utils.findRequiredViewAsType(source, R.id.tv_switch_status, "field 'tvSwitchStatus'", TextView.class);
    target.tvSwitchPrice = Utils.findRequiredViewAsType(source, R.id.tv_switch_price, "field 'tvSwitchPrice'", TextView.class);
    target.tvReturnPayWay = Utils.findRequiredViewAsType(source, R.id.return_pay_way, "field 'tvReturnPayWay'", TextView.class);
    target.payWayLayout = Utils.findRequiredViewAsType(source, R.id.fl_pay_way, "field 'payWayLayout'", FrameLayout.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_cancel, "method 'onViewClicked'");
    switchCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_confirm, "method 'onViewClicked'");
    switchConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SwitchGoodsDetailDialog target = this.target;
    // A second unbind() fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSwitchSource = null;
    target.tvSwitchDest = null;
    target.tvSwitchStatus = null;
    target.tvSwitchPrice = null;
    target.tvReturnPayWay = null;
    target.payWayLayout = null;
    target.tvPayType = null;

    // Removing the listener drops the anonymous listener's reference to the dialog, so the view no
    // longer keeps the dialog reachable.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    switchCancelView.setOnClickListener(null);
    switchCancelView = null;
    switchConfirmView.setOnClickListener(null);
    switchConfirmView = null;
  }
}
