/*
 * Binds the nine views of one ChessCardFragment.Holder item to the holder's fields by resource id.
 * ButterKnife's Utils checks each view for presence and type and throws IllegalStateException if a
 * view is missing or of the wrong class. No click listeners are set, and unbind() nulls the same
 * nine fields and may run only once.
 */
package com.weldetix.ysp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class ChessCardFragment$Holder_ViewBinding implements Unbinder {
  private ChessCardFragment.Holder target;

  /**
   * source is the item's root view. mIvState and mIvKu are bound as TextView, so the layout must
   * place a TextView, or a subclass of it, at iv_state and iv_ku.
   */
  public ChessCardFragment$Holder_ViewBinding(ChessCardFragment.Holder target, View source) {
    this.target = target;

    target.mIvShop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'mIvShop'", ImageView.class);
    target.mIvState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'mIvState'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvXinghao = Utils.findRequiredViewAsType(source, R.id.tv_xinghao, "field 'mTvXinghao'", TextView.class);
    target.mTvSanprice = Utils.findRequiredViewAsType(source, R.id.tv_sanprice, "field 'mTvSanprice'", TextView.class);
    target.mTvVipprice = Utils.findRequiredViewAsType(source, R.id.tv_vipprice, "field 'mTvVipprice'", TextView.class);
    target.mIvKu = Utils.findRequiredViewAsType(source, R.id.iv_ku, "field 'mIvKu'", TextView.class);
    target.mTvKunum = Utils.findRequiredViewAsType(source, R.id.tv_kunum, "field 'mTvKunum'", TextView.class);
    target.ll_kucun = Utils.findRequiredViewAsType(source, R.id.ll_kucun, "field 'll_kucun'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChessCardFragment.Holder target = this.target;
    // Rejects a repeated unbind(), because the first call nulls target before resetting the nine
    // fields.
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
    target.ll_kucun = null;
  }
}
