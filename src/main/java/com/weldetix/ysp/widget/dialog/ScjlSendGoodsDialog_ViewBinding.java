/*
 * Binds the send-goods dialog's views to its fields, sends clicks on four views to its
 * onViewClicked method, and undoes both in unbind. Each lookup is made under the given root view
 * and throws if an id is missing or of the wrong type. unbind may run only once.
 */
package com.weldetix.ysp.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class ScjlSendGoodsDialog_ViewBinding implements Unbinder {
  private ScjlSendGoodsDialog target;

  /**
   * The four views given click listeners, kept so unbind can detach them.
   */
  private View view7f090acb;

  private View view7f090ae9;

  private View view7f0902aa;

  private View view7f09049a;

  /**
   * Uses the window decor view as the root for the lookups, so the dialog's content view must
   * already be set.
   */
  public ScjlSendGoodsDialog_ViewBinding(ScjlSendGoodsDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScjlSendGoodsDialog_ViewBinding(final ScjlSendGoodsDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view7f090acb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view7f090ae9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.notice_title, "field 'tvNoticeTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_order_status, "field 'tvOrderStatus' and method 'onViewClicked'");
    target.tvOrderStatus = Utils.castView(view, R.id.et_order_status, "field 'tvOrderStatus'", TextView.class);
    view7f0902aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etOrderCode = Utils.findRequiredViewAsType(source, R.id.et_order_code, "field 'etOrderCode'", EditText.class);
    // iv_close has no field in the dialog, so this view is looked up only to attach the listener
    // and is kept only in this binding.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view7f09049a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScjlSendGoodsDialog target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvConfirm = null;
    target.tvNoticeTitle = null;
    target.tvOrderStatus = null;
    target.etOrderCode = null;

    // Detaching the listeners drops the anonymous classes that point back to the dialog, and it
    // stops clicks from reaching the dialog.
    view7f090acb.setOnClickListener(null);
    view7f090acb = null;
    view7f090ae9.setOnClickListener(null);
    view7f090ae9 = null;
    view7f0902aa.setOnClickListener(null);
    view7f0902aa = null;
    view7f09049a.setOnClickListener(null);
    view7f09049a = null;
  }
}
