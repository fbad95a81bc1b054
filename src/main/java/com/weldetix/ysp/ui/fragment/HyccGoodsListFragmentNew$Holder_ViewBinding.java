/*
 * Binds the eight view fields of HyccGoodsListFragmentNew.Holder to children of a given item view
 * by resource id, and clears them on unbind. The constructor must run before the holder's fields
 * are read, and unbind may run once per binding.
 */
package com.weldetix.ysp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class HyccGoodsListFragmentNew$Holder_ViewBinding implements Unbinder {
  private HyccGoodsListFragmentNew.Holder target;

  public HyccGoodsListFragmentNew$Holder_ViewBinding(HyccGoodsListFragmentNew.Holder target,
      View source) {
    this.target = target;

    // Each lookup uses ButterKnife's Utils.findRequiredViewAsType, which throws if the id is
    // absent from source or the view cannot be cast to the requested class. The quoted string
    // names the field in that error.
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
  public void unbind() {
    HyccGoodsListFragmentNew.Holder target = this.target;
    // The target reference is nulled before the fields, so a second unbind hits this check and
    // throws instead of clearing twice.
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
