/*
 * Finds each view of a goods row layout by id inside the source view and stores it in the matching
 * field of a RoomShopLeftAdapter.ViewHolder, and unbind later sets those fields back to null. The
 * constructor must run before any holder field is read, and each binding object can be unbound
 * only once.
 */
package com.weldetix.ysp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class RoomShopLeftAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RoomShopLeftAdapter.ViewHolder target;

  /**
   * Each lookup uses findRequiredViewAsType, which fails with a message naming the field when the
   * id is absent from source or the view is not of the given class. A layout that lacks any of the
   * twelve ids therefore stops binding at that lookup.
   */
  public RoomShopLeftAdapter$ViewHolder_ViewBinding(RoomShopLeftAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.goodImg = Utils.findRequiredViewAsType(source, R.id.iv_good_img, "field 'goodImg'", ImageView.class);
    target.mTvZeng = Utils.findRequiredViewAsType(source, R.id.tv_zeng, "field 'mTvZeng'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvSt = Utils.findRequiredViewAsType(source, R.id.tv_st, "field 'mTvSt'", TextView.class);
    target.mTvVipprice = Utils.findRequiredViewAsType(source, R.id.tv_vipprice, "field 'mTvVipprice'", TextView.class);
    target.mTvTeprice = Utils.findRequiredViewAsType(source, R.id.tv_teprice, "field 'mTvTeprice'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.tvStaff = Utils.findRequiredViewAsType(source, R.id.tv_staff, "field 'tvStaff'", TextView.class);
    // The three buttons are bound as TextView, so their views in the layout must be a TextView or
    // a subclass of it.
    target.btnUpdate = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'btnUpdate'", TextView.class);
    target.btnZeng = Utils.findRequiredViewAsType(source, R.id.btn_zeng, "field 'btnZeng'", TextView.class);
    target.btnDel = Utils.findRequiredViewAsType(source, R.id.btn_del, "field 'btnDel'", TextView.class);
  }

  @Override
  public void unbind() {
    RoomShopLeftAdapter.ViewHolder target = this.target;
    // A second call finds the target already cleared and throws. The target reference is dropped
    // before the fields are cleared, so this object no longer holds the holder afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodImg = null;
    target.mTvZeng = null;
    target.mTvName = null;
    target.mTvSt = null;
    target.mTvVipprice = null;
    target.mTvTeprice = null;
    target.mTvPrice = null;
    target.mTvNum = null;
    target.tvStaff = null;
    target.btnUpdate = null;
    target.btnZeng = null;
    target.btnDel = null;
  }
}
