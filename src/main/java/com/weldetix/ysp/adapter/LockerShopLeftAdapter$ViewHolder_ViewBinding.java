/*
 * Binds the seven views of a LockerShopLeftAdapter.ViewHolder from its row view and clears them on
 * unbind; the holder's ButterKnife.bind call creates it. The delete button and the divider are
 * fetched as plain Views, and the others are cast to TextView, ImageView or RelativeLayout. Any
 * missing id or wrong type throws during the lookup.
 */
package com.weldetix.ysp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class LockerShopLeftAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LockerShopLeftAdapter.ViewHolder target;

  public LockerShopLeftAdapter$ViewHolder_ViewBinding(LockerShopLeftAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.iv_add = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'iv_add'", ImageView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.iv_subtract = Utils.findRequiredViewAsType(source, R.id.iv_subtract, "field 'iv_subtract'", ImageView.class);
    target.btnDel = Utils.findRequiredView(source, R.id.btn_del, "field 'btnDel'");
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mRlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'mRlBg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LockerShopLeftAdapter.ViewHolder target = this.target;
    // Unbind works only once: it nulls the stored holder first, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.iv_add = null;
    target.mTvNum = null;
    target.iv_subtract = null;
    target.btnDel = null;
    target.mViewLine = null;
    target.mRlBg = null;
  }
}
