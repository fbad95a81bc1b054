/*
 * Ties each of the eleven TextView fields of a ConsginHolder to the view with the matching id
 * under the row's root, and clears them again on unbind. The constructor must get a view that
 * holds every listed id. unbind works once per instance.
 */
package com.weldetix.ysp.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class ConsignAccountOrderAdapter$ConsginHolder_ViewBinding implements Unbinder {
  private ConsignAccountOrderAdapter.ConsginHolder target;

  @UiThread
  public ConsignAccountOrderAdapter$ConsginHolder_ViewBinding(
      ConsignAccountOrderAdapter.ConsginHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has the wrong type, and the
    // message names the field, for example "field 'vipName'".
    target.vipName = Utils.findRequiredViewAsType(source, R.id.vip_name, "field 'vipName'", TextView.class);
    target.vipCard = Utils.findRequiredViewAsType(source, R.id.vip_card, "field 'vipCard'", TextView.class);
    target.goodsGroup = Utils.findRequiredViewAsType(source, R.id.goods_group, "field 'goodsGroup'", TextView.class);
    target.goodsTitle = Utils.findRequiredViewAsType(source, R.id.goods_title, "field 'goodsTitle'", TextView.class);
    target.goodsModel = Utils.findRequiredViewAsType(source, R.id.goods_model, "field 'goodsModel'", TextView.class);
    target.totalNumber = Utils.findRequiredViewAsType(source, R.id.total_number, "field 'totalNumber'", TextView.class);
    target.getNumber = Utils.findRequiredViewAsType(source, R.id.get_number, "field 'getNumber'", TextView.class);
    target.surplusNumber = Utils.findRequiredViewAsType(source, R.id.surplus_number, "field 'surplusNumber'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    target.toGet = Utils.findRequiredViewAsType(source, R.id.to_get, "field 'toGet'", TextView.class);
    target.orderDetails = Utils.findRequiredViewAsType(source, R.id.order_details, "field 'orderDetails'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field set to null first, so a second unbind call
    // hits the IllegalStateException.
    ConsignAccountOrderAdapter.ConsginHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the holder's references to the row views.
    target.vipName = null;
    target.vipCard = null;
    target.goodsGroup = null;
    target.goodsTitle = null;
    target.goodsModel = null;
    target.totalNumber = null;
    target.getNumber = null;
    target.surplusNumber = null;
    target.remark = null;
    target.toGet = null;
    target.orderDetails = null;
  }
}
