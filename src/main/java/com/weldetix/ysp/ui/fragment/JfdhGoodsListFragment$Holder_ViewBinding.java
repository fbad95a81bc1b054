/*
 * Looks up each view a gift row needs inside the inflated row and stores it in the matching holder
 * field, then clears those fields on unbind. The constructor stops at the first id that is missing
 * or has the wrong view type, because findRequiredViewAsType throws and names the quoted field.
 */
package com.weldetix.ysp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class JfdhGoodsListFragment$Holder_ViewBinding implements Unbinder {
  private JfdhGoodsListFragment.Holder target;

  @UiThread
  public JfdhGoodsListFragment$Holder_ViewBinding(JfdhGoodsListFragment.Holder target,
      View source) {
    this.target = target;

    target.mIvShop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'mIvShop'", ImageView.class);
    target.mIvState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'mIvState'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvXinghao = Utils.findRequiredViewAsType(source, R.id.tv_xinghao, "field 'mTvXinghao'", TextView.class);
    target.mTvSanprice = Utils.findRequiredViewAsType(source, R.id.tv_sanprice, "field 'mTvSanprice'", TextView.class);
    target.mIvKu = Utils.findRequiredViewAsType(source, R.id.iv_ku, "field 'mIvKu'", TextView.class);
    target.mTvKunum = Utils.findRequiredViewAsType(source, R.id.tv_kunum, "field 'mTvKunum'", TextView.class);
  }

  @Override
  public void unbind() {
    JfdhGoodsListFragment.Holder target = this.target;
    // unbind works only once per binding: the first call nulls target, so any later call throws
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvShop = null;
    target.mIvState = null;
    target.mTvName = null;
    target.mTvXinghao = null;
    target.mTvSanprice = null;
    target.mIvKu = null;
    target.mTvKunum = null;
  }
}
