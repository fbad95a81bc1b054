/*
 * Binds the nine view fields of a RoomAddGoodsLeftAdapter.ViewHolder to the child views of one
 * inflated row, and later clears them. The constructor looks up each id in the row and casts it to
 * the field's type. unbind nulls the same fields and may be called only once after construction.
 */
package com.weldetix.ysp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class RoomAddGoodsLeftAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set to null by unbind so a repeated call can be detected.
   */
  private RoomAddGoodsLeftAdapter.ViewHolder target;

  public RoomAddGoodsLeftAdapter$ViewHolder_ViewBinding(RoomAddGoodsLeftAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing from the row layout or the
    // view has a different type.
    target.mRlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'mRlBg'", RelativeLayout.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.tv_shop_modle = Utils.findRequiredViewAsType(source, R.id.tv_shop_modle, "field 'tv_shop_modle'", TextView.class);
    target.tv_shop_remark = Utils.findRequiredViewAsType(source, R.id.tv_shop_remark, "field 'tv_shop_remark'", TextView.class);
    target.tv_shop_discount_money = Utils.findRequiredViewAsType(source, R.id.tv_shop_discount_money, "field 'tv_shop_discount_money'", TextView.class);
    target.tv_shop_money = Utils.findRequiredViewAsType(source, R.id.tv_shop_money, "field 'tv_shop_money'", TextView.class);
    target.iv_add = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'iv_add'", ImageView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.iv_subtract = Utils.findRequiredViewAsType(source, R.id.iv_subtract, "field 'iv_subtract'", ImageView.class);
  }

  @Override
  public void unbind() {
    RoomAddGoodsLeftAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlBg = null;
    target.tv_shop_name = null;
    target.tv_shop_modle = null;
    target.tv_shop_remark = null;
    target.tv_shop_discount_money = null;
    target.tv_shop_money = null;
    target.iv_add = null;
    target.mTvNum = null;
    target.iv_subtract = null;
  }
}
