/*
 * Ties each of the twelve TextView fields of a ConsignDetailHolder to the view with the matching
 * id under the row's root, and clears them on unbind. Every listed id must exist in the view given
 * to the constructor. unbind can run once per instance.
 */
package com.weldetix.ysp.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class ConsignDetailOrderAdapter$ConsignDetailHolder_ViewBinding implements Unbinder {
  private ConsignDetailOrderAdapter.ConsignDetailHolder target;

  @UiThread
  public ConsignDetailOrderAdapter$ConsignDetailHolder_ViewBinding(
      ConsignDetailOrderAdapter.ConsignDetailHolder target, View source) {
    this.target = target;

    // Any missing id, or a view that is not a TextView, throws during construction, with the field
    // named in the message such as "field 'createTime'".
    target.createTime = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'createTime'", TextView.class);
    target.vipName = Utils.findRequiredViewAsType(source, R.id.vip_name, "field 'vipName'", TextView.class);
    target.vipCard = Utils.findRequiredViewAsType(source, R.id.vip_card, "field 'vipCard'", TextView.class);
    target.goodName = Utils.findRequiredViewAsType(source, R.id.good_name, "field 'goodName'", TextView.class);
    target.goodCode = Utils.findRequiredViewAsType(source, R.id.good_code, "field 'goodCode'", TextView.class);
    target.goodModel = Utils.findRequiredViewAsType(source, R.id.good_model, "field 'goodModel'", TextView.class);
    target.consignType = Utils.findRequiredViewAsType(source, R.id.consign_type, "field 'consignType'", TextView.class);
    target.consignNum = Utils.findRequiredViewAsType(source, R.id.consign_num, "field 'consignNum'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    target.device = Utils.findRequiredViewAsType(source, R.id.device, "field 'device'", TextView.class);
    target.operator = Utils.findRequiredViewAsType(source, R.id.operator, "field 'operator'", TextView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field cleared before the views are nulled, so a
    // repeated unbind throws "Bindings already cleared."
    ConsignDetailOrderAdapter.ConsignDetailHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the row views be released once the holder no longer needs them.
    target.createTime = null;
    target.vipName = null;
    target.vipCard = null;
    target.goodName = null;
    target.goodCode = null;
    target.goodModel = null;
    target.consignType = null;
    target.consignNum = null;
    target.remark = null;
    target.device = null;
    target.operator = null;
    target.shopName = null;
  }
}
