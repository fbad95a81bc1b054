/*
 * Fills the view fields of a ServiceExpireAdapter.GroupViewHolder by finding each child view by id
 * in the inflated row and casting it to the field's type, and clears them again on unbind.
 * ButterKnife.bind in the holder's constructor creates one instance per holder. That instance
 * remembers its target so unbind can null the same fields later. unbind may run only once per
 * instance.
 */
package com.weldetix.ysp.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class ServiceExpireAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields were filled; set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private ServiceExpireAdapter.GroupViewHolder target;

  public ServiceExpireAdapter$GroupViewHolder_ViewBinding(ServiceExpireAdapter.GroupViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is absent from the row layout
    // or the view has another type; the quoted field name goes into that message, so the layout
    // must contain every id used here.
    target.cbSingle = Utils.findRequiredViewAsType(source, R.id.cb_single, "field 'cbSingle'", CheckBox.class);
    target.vipName = Utils.findRequiredViewAsType(source, R.id.vip_name, "field 'vipName'", TextView.class);
    target.vipCard = Utils.findRequiredViewAsType(source, R.id.vip_card, "field 'vipCard'", TextView.class);
    target.vipFaceCard = Utils.findRequiredViewAsType(source, R.id.vip_face_card, "field 'vipFaceCard'", TextView.class);
    target.vipLv = Utils.findRequiredViewAsType(source, R.id.vip_lv, "field 'vipLv'", TextView.class);
    target.vipPhone = Utils.findRequiredViewAsType(source, R.id.vip_phone, "field 'vipPhone'", TextView.class);
    target.vipYue = Utils.findRequiredViewAsType(source, R.id.vip_yue, "field 'vipYue'", TextView.class);
    target.vipIntegral = Utils.findRequiredViewAsType(source, R.id.vip_integral, "field 'vipIntegral'", TextView.class);
    target.vipHowMany = Utils.findRequiredViewAsType(source, R.id.vip_how_many, "field 'vipHowMany'", TextView.class);
    target.serviceName = Utils.findRequiredViewAsType(source, R.id.service_name, "field 'serviceName'", TextView.class);
    target.overTime = Utils.findRequiredViewAsType(source, R.id.over_time, "field 'overTime'", TextView.class);
    target.vipState = Utils.findRequiredViewAsType(source, R.id.vip_state, "field 'vipState'", TextView.class);
  }

  @Override
  public void unbind() {
    ServiceExpireAdapter.GroupViewHolder target = this.target;
    // A repeated unbind fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so this binding no longer holds the
    // holder.
    this.target = null;

    target.cbSingle = null;
    target.vipName = null;
    target.vipCard = null;
    target.vipFaceCard = null;
    target.vipLv = null;
    target.vipPhone = null;
    target.vipYue = null;
    target.vipIntegral = null;
    target.vipHowMany = null;
    target.serviceName = null;
    target.overTime = null;
    target.vipState = null;
  }
}
