/*
 * Binds the fields of a GoodsLockerListFragment.Holder to the views inside one inflated list item,
 * and releases them again. The constructor looks up each view by id in the given item view and
 * assigns it to the holder. unbind clears those fields and may be called only once.
 */
package com.weldetix.ysp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class GoodsLockerListFragment$Holder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in. unbind sets it to null, which marks this binding as
   * released.
   */
  private GoodsLockerListFragment.Holder target;

  @UiThread
  public GoodsLockerListFragment$Holder_ViewBinding(GoodsLockerListFragment.Holder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the item view or the view is not of the
    // requested class, so the layout must hold all eight ids. mIvState and mIvKu are bound as
    // TextView.
    target.mIvShop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'mIvShop'", ImageView.class);
    target.mIvState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'mIvState'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvXinghao = Utils.findRequiredViewAsType(source, R.id.tv_xinghao, "field 'mTvXinghao'", TextView.class);
    target.mTvSanprice = Utils.findRequiredViewAsType(source, R.id.tv_sanprice, "field 'mTvSanprice'", TextView.class);
    target.mTvVipprice = Utils.findRequiredViewAsType(source, R.id.tv_vipprice, "field 'mTvVipprice'", TextView.class);
    target.mIvKu = Utils.findRequiredViewAsType(source, R.id.iv_ku, "field 'mIvKu'", TextView.class);
    target.mTvKunum = Utils.findRequiredViewAsType(source, R.id.tv_kunum, "field 'mTvKunum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsLockerListFragment.Holder target = this.target;
    // A second unbind call throws here because the target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvShop = null;
    target.mIvState = null;
    target.mTvName = null;
    target.mTvXinghao = null;
    target.mTvSanprice = null;
    target.mTvVipprice = null;
    target.mIvKu = null;
    target.mTvKunum = null;
  }
}
