/*
 * Connects the return dialog's fields to the views in its layout and sends clicks on four of those
 * views to the dialog's onViewClicked method. The constructor finds each view by id and stores it
 * in the dialog's field. For the views that take clicks, it also keeps its own reference so that
 * unbind can later detach the listener. Unbind is meant to run once: it clears the dialog's fields
 * and every listener, and a second call throws.
 */
package com.weldetix.ysp.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class RoomOrderReturnDialog_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  private RoomOrderReturnDialog target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View ivCloseView;

  private View returnPayWayView;

  private View returnBtnView;

  private View returnCloseView;

  public RoomOrderReturnDialog_ViewBinding(RoomOrderReturnDialog target) {
    // Searches the dialog window's decor view, so the dialog must already have its content view
    // set or the lookups will fail.
    this(target, target.getWindow().getDecorView());
  }

  public RoomOrderReturnDialog_ViewBinding(final RoomOrderReturnDialog target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the id is missing or the view is not a TextView; the quoted text
    // names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // This view is both a field and a click source, so it is looked up once and then cast, rather
    // than found twice.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // Each listener passes along the view that was clicked, so one onViewClicked can tell the
    // buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.return_pay_way, "field 'returnPayWay' and method 'onViewClicked'");
    target.returnPayWay = Utils.castView(view, R.id.return_pay_way, "field 'returnPayWay'", TextView.class);
    returnPayWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.return_btn, "field 'returnBtn' and method 'onViewClicked'");
    target.returnBtn = Utils.castView(view, R.id.return_btn, "field 'returnBtn'", TextView.class);
    returnBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.return_close, "field 'returnClose' and method 'onViewClicked'");
    target.returnClose = Utils.castView(view, R.id.return_close, "field 'returnClose'", TextView.class);
    returnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.return_code_no = Utils.findRequiredViewAsType(source, R.id.return_code_no, "field 'return_code_no'", TextView.class);
    // The amount field is the only EditText here; the lookup fails if the layout gives this id
    // another widget type.
    target.etReturnMoney = Utils.findRequiredViewAsType(source, R.id.return_money, "field 'etReturnMoney'", EditText.class);
    target.tvReturnTips = Utils.findRequiredViewAsType(source, R.id.tv_return_tips, "field 'tvReturnTips'", TextView.class);
  }

  @Override
  public void unbind() {
    RoomOrderReturnDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    target.tvTitle = null;
    target.ivClose = null;
    target.returnPayWay = null;
    target.returnBtn = null;
    target.returnClose = null;
    target.return_code_no = null;
    target.etReturnMoney = null;
    target.tvReturnTips = null;

    // Removing the listeners stops these views from holding listeners that reference the dialog
    // after unbind.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    returnPayWayView.setOnClickListener(null);
    returnPayWayView = null;
    returnBtnView.setOnClickListener(null);
    returnBtnView = null;
    returnCloseView.setOnClickListener(null);
    returnCloseView = null;
  }
}
