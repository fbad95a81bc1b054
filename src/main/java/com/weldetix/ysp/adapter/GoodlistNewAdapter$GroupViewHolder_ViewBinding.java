/*
 * Copies the row views of one goods-list item into the fields of a
 * GoodlistNewAdapter.GroupViewHolder, and later clears them again. The constructor looks up each
 * view by its resource id under the given root, and unbind() sets the same fields back to null.
 * The binding remembers its holder until unbind() runs, so unbind() can run only once.
 */
package com.weldetix.ysp.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class GoodlistNewAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; it is nulled by unbind() so that a second unbind() call can be
   * detected.
   */
  private GoodlistNewAdapter.GroupViewHolder target;

  /**
   * Each lookup is a required lookup of the given type, so a layout missing one of these ids, or
   * holding a view of another type there, fails here instead of leaving a null field.
   */
  public GoodlistNewAdapter$GroupViewHolder_ViewBinding(GoodlistNewAdapter.GroupViewHolder target,
      View source) {
    this.target = target;

    target.cbSingle = Utils.findRequiredViewAsType(source, R.id.cb_single, "field 'cbSingle'", CheckBox.class);
    target.goodPic = Utils.findRequiredViewAsType(source, R.id.good_pic, "field 'goodPic'", ImageView.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
    target.goodCode = Utils.findRequiredViewAsType(source, R.id.good_code, "field 'goodCode'", TextView.class);
    target.goodName = Utils.findRequiredViewAsType(source, R.id.good_name, "field 'goodName'", TextView.class);
    target.goodModel = Utils.findRequiredViewAsType(source, R.id.good_model, "field 'goodModel'", TextView.class);
    target.goodGroup = Utils.findRequiredViewAsType(source, R.id.good_group, "field 'goodGroup'", TextView.class);
    target.goodJm = Utils.findRequiredViewAsType(source, R.id.good_jm, "field 'goodJm'", TextView.class);
    target.goodPrice = Utils.findRequiredViewAsType(source, R.id.good_price, "field 'goodPrice'", TextView.class);
    target.goodVipPrice = Utils.findRequiredViewAsType(source, R.id.good_vip_price, "field 'goodVipPrice'", TextView.class);
    target.goodSpecialOffer = Utils.findRequiredViewAsType(source, R.id.good_special_offer, "field 'goodSpecialOffer'", TextView.class);
    target.goodStock = Utils.findRequiredViewAsType(source, R.id.good_stock, "field 'goodStock'", TextView.class);
    target.goodPurchasePrice = Utils.findRequiredViewAsType(source, R.id.good_purchase_price, "field 'goodPurchasePrice'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local first because the field is cleared before the views are
    // released.
    GoodlistNewAdapter.GroupViewHolder target = this.target;
    // A second unbind() finds the target already null and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled in the same order they were bound, so the holder keeps no references
    // to the item views.
    target.cbSingle = null;
    target.goodPic = null;
    target.tvService = null;
    target.goodCode = null;
    target.goodName = null;
    target.goodModel = null;
    target.goodGroup = null;
    target.goodJm = null;
    target.goodPrice = null;
    target.goodVipPrice = null;
    target.goodSpecialOffer = null;
    target.goodStock = null;
    target.goodPurchasePrice = null;
  }
}
