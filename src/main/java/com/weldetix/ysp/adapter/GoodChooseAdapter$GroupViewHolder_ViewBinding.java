/*
 * Binds the ten view fields of a goods row holder by finding each id in the row view and casting
 * it to its widget type, then clears them again on unbind. The constructor fills the holder's
 * fields at once. unbind can succeed only once, because it nulls its own target first.
 */
package com.weldetix.ysp.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class GoodChooseAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder whose fields it filled, so unbind can clear the same object later.
   */
  private GoodChooseAdapter.GroupViewHolder target;

  public GoodChooseAdapter$GroupViewHolder_ViewBinding(GoodChooseAdapter.GroupViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing from the row layout or
    // has another widget type.
    target.cbSingle = Utils.findRequiredViewAsType(source, R.id.cb_single, "field 'cbSingle'", CheckBox.class);
    target.goodPic = Utils.findRequiredViewAsType(source, R.id.good_pic, "field 'goodPic'", ImageView.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
    target.goodName = Utils.findRequiredViewAsType(source, R.id.good_name, "field 'goodName'", TextView.class);
    target.goodCode = Utils.findRequiredViewAsType(source, R.id.good_code, "field 'goodCode'", TextView.class);
    target.goodGroup = Utils.findRequiredViewAsType(source, R.id.good_group, "field 'goodGroup'", TextView.class);
    target.goodJm = Utils.findRequiredViewAsType(source, R.id.good_jm, "field 'goodJm'", TextView.class);
    target.goodModel = Utils.findRequiredViewAsType(source, R.id.good_model, "field 'goodModel'", TextView.class);
    target.goodPurchasePrice = Utils.findRequiredViewAsType(source, R.id.good_purchase_price, "field 'goodPurchasePrice'", TextView.class);
    target.goodStock = Utils.findRequiredViewAsType(source, R.id.good_stock, "field 'goodStock'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodChooseAdapter.GroupViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than clearing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbSingle = null;
    target.goodPic = null;
    target.tvService = null;
    target.goodName = null;
    target.goodCode = null;
    target.goodGroup = null;
    target.goodJm = null;
    target.goodModel = null;
    target.goodPurchasePrice = null;
    target.goodStock = null;
  }
}
