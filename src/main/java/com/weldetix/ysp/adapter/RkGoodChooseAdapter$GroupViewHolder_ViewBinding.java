/*
 * Binds the thirteen view fields of a RkGoodChooseAdapter.GroupViewHolder to the child views of
 * one inflated list item, and later clears them. The constructor looks up each id inside the item
 * view and casts the result to the field's type. unbind sets the same fields back to null so the
 * holder stops referencing the views. The two methods form a one-way lifecycle: unbind may run
 * only once after construction.
 */
package com.weldetix.ysp.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class RkGoodChooseAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null so that a second unbind call can be detected.
   */
  private RkGoodChooseAdapter.GroupViewHolder target;

  public RkGoodChooseAdapter$GroupViewHolder_ViewBinding(RkGoodChooseAdapter.GroupViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with the quoted field description when the id is absent from the item
    // layout or the view there has a different type, so a mismatched layout fails as soon as the
    // holder is built.
    target.cbSingle = Utils.findRequiredViewAsType(source, R.id.cb_single, "field 'cbSingle'", CheckBox.class);
    target.goodPic = Utils.findRequiredViewAsType(source, R.id.good_pic, "field 'goodPic'", ImageView.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
    target.goodName = Utils.findRequiredViewAsType(source, R.id.good_name, "field 'goodName'", TextView.class);
    target.goodCode = Utils.findRequiredViewAsType(source, R.id.good_code, "field 'goodCode'", TextView.class);
    target.goodGroup = Utils.findRequiredViewAsType(source, R.id.good_group, "field 'goodGroup'", TextView.class);
    target.goodJm = Utils.findRequiredViewAsType(source, R.id.good_jm, "field 'goodJm'", TextView.class);
    target.goodModel = Utils.findRequiredViewAsType(source, R.id.good_model, "field 'goodModel'", TextView.class);
    target.goodDiscount = Utils.findRequiredViewAsType(source, R.id.good_discount, "field 'goodDiscount'", TextView.class);
    target.goodPrice = Utils.findRequiredViewAsType(source, R.id.good_price, "field 'goodPrice'", TextView.class);
    target.goodMakeTime = Utils.findRequiredViewAsType(source, R.id.good_make_time, "field 'goodMakeTime'", TextView.class);
    target.goodShelfLife = Utils.findRequiredViewAsType(source, R.id.good_shelf_life, "field 'goodShelfLife'", TextView.class);
    target.goodStock = Utils.findRequiredViewAsType(source, R.id.good_stock, "field 'goodStock'", TextView.class);
  }

  @Override
  public void unbind() {
    RkGoodChooseAdapter.GroupViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields assigned in the constructor are cleared; the holder's rootView is not
    // touched here.
    target.cbSingle = null;
    target.goodPic = null;
    target.tvService = null;
    target.goodName = null;
    target.goodCode = null;
    target.goodGroup = null;
    target.goodJm = null;
    target.goodModel = null;
    target.goodDiscount = null;
    target.goodPrice = null;
    target.goodMakeTime = null;
    target.goodShelfLife = null;
    target.goodStock = null;
  }
}
