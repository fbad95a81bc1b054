/*
 * Attaches CouponsRemainDialog's RecyclerView field and routes clicks on the close icon to
 * onViewClicked; the icon has no field of its own. A missing id or a wrong view type throws, and
 * unbind clears the field and listener, throwing if it is called twice.
 */
package com.weldetix.ysp.widget.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class CouponsRemainDialog_ViewBinding implements Unbinder {
  private CouponsRemainDialog target;

  private View ivCloseView;

  @UiThread
  public CouponsRemainDialog_ViewBinding(CouponsRemainDialog target) {
    // Looks up views in the dialog window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponsRemainDialog_ViewBinding(final CouponsRemainDialog target, View source) {
    this.target = target;

    View view;
    target.vipCouponRemain = Utils.findRequiredViewAsType(source, R.id.vip_coupon_remain, "field 'vipCouponRemain'", RecyclerView.class);
    // Only the close view itself is stored, so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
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
    CouponsRemainDialog target = this.target;
    // target is cleared on the first call, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vipCouponRemain = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
