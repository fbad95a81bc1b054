/*
 * Looks up ModifyRoomCoachSettingDialog's views by id, fills its bound fields, and sends clicks on
 * four views to its onViewClicked, which branches on the view id. The one-argument constructor
 * searches the dialog window's decor view, so the content view must already be set, as onCreate
 * does before ButterKnife.bind. The end-time view is both a bound field and a click source, so a
 * single lookup serves both. unbind reverses every step and may run only once.
 */
package com.weldetix.ysp.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class ModifyRoomCoachSettingDialog_ViewBinding implements Unbinder {
  private ModifyRoomCoachSettingDialog target;

  /**
   * These views are kept only so that unbind can detach their click listeners.
   */
  private View etDiscountMoneyView;

  private View btnCancel;

  private View btnConfirm;

  private View ivClose;

  @UiThread
  public ModifyRoomCoachSettingDialog_ViewBinding(ModifyRoomCoachSettingDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyRoomCoachSettingDialog_ViewBinding(final ModifyRoomCoachSettingDialog target,
      View source) {
    this.target = target;

    target.tvOriginMoney = Utils.findRequiredViewAsType(source, R.id.tv_origin_money, "field 'tvOriginMoney'", TextView.class);
    // findRequiredView fails with the quoted description when the layout lacks this id.
    View view = Utils.findRequiredView(source, R.id.et_discount_money, "field 'etDiscountMoney' and method 'onViewClicked'");
    target.etDiscountMoney = Utils.castView(view, R.id.et_discount_money, "field 'etDiscountMoney'", TextView.class);
    etDiscountMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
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
    ModifyRoomCoachSettingDialog target = this.target;
    // target is cleared before the rest, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOriginMoney = null;
    target.etDiscountMoney = null;
    target.recyclerView = null;

    // Removing the listeners drops the views' references back to the dialog.
    etDiscountMoneyView.setOnClickListener(null);
    etDiscountMoneyView = null;
    btnCancel.setOnClickListener(null);
    btnCancel = null;
    btnConfirm.setOnClickListener(null);
    btnConfirm = null;
    ivClose.setOnClickListener(null);
    ivClose = null;
  }
}
