/*
 * Binds ModifyRoomConsumePriceDialog's two text views by id and routes clicks on cancel, confirm
 * and close to its onViewClicked through DebouncingOnClickListener. The one-argument constructor
 * searches the dialog window's decor view, so the content view must be set first, as onCreate does
 * before ButterKnife.bind. unbind clears the fields and detaches the listeners, and may run only
 * once.
 */
package com.weldetix.ysp.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class ModifyRoomConsumePriceDialog_ViewBinding implements Unbinder {
  private ModifyRoomConsumePriceDialog target;

  private View btnCancel;

  private View btnConfirm;

  private View ivClose;

  @UiThread
  public ModifyRoomConsumePriceDialog_ViewBinding(ModifyRoomConsumePriceDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyRoomConsumePriceDialog_ViewBinding(final ModifyRoomConsumePriceDialog target,
      View source) {
    this.target = target;

    target.tvOriginMoney = Utils.findRequiredViewAsType(source, R.id.tv_origin_money, "field 'tvOriginMoney'", TextView.class);
    // The price field is bound only as a field and gets no click listener, so no view is kept for
    // it.
    target.etDiscountMoney = Utils.findRequiredViewAsType(source, R.id.et_discount_money, "field 'etDiscountMoney'", EditText.class);
    View view;
    // findRequiredView fails with the quoted description when the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    btnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    btnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyRoomConsumePriceDialog target = this.target;
    // target is cleared first, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOriginMoney = null;
    target.etDiscountMoney = null;

    // Removing each listener drops the view's reference back to the dialog.
    btnCancel.setOnClickListener(null);
    btnCancel = null;
    btnConfirm.setOnClickListener(null);
    btnConfirm = null;
    ivClose.setOnClickListener(null);
    ivClose = null;
  }
}
