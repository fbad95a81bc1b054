/*
 * Fills ConsignAccountDetailDialog's 17 annotated view fields from a source view and clears them
 * again in unbind. Unlike the password dialog's binding, it attaches no click listeners: the
 * dialog wires its own buttons in initView. The one-argument constructor uses the dialog window's
 * decor view as the source. It therefore only works after the dialog has set its content view.
 * Binding is a single pass of required lookups, and unbinding a single pass of null assignments,
 * after which the target reference is dropped.
 */
package com.weldetix.ysp.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class ConsignAccountDetailDialog_ViewBinding implements Unbinder {
  private ConsignAccountDetailDialog target;

  /**
   * Delegates with the window's decor view, so views are searched in the dialog's own content.
   */
  public ConsignAccountDetailDialog_ViewBinding(ConsignAccountDetailDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConsignAccountDetailDialog_ViewBinding(ConsignAccountDetailDialog target, View source) {
    this.target = target;

    // Each required lookup throws if its id is missing from the layout or the view has the wrong
    // class, and the quoted text names the field in the error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.memberInfo = Utils.findRequiredViewAsType(source, R.id.member_info, "field 'memberInfo'", TextView.class);
    target.memberPhone = Utils.findRequiredViewAsType(source, R.id.member_phone, "field 'memberPhone'", TextView.class);
    target.vipCard = Utils.findRequiredViewAsType(source, R.id.vip_card, "field 'vipCard'", TextView.class);
    target.vipFaceCard = Utils.findRequiredViewAsType(source, R.id.vip_face_card, "field 'vipFaceCard'", TextView.class);
    target.consginShop = Utils.findRequiredViewAsType(source, R.id.consgin_shop, "field 'consginShop'", TextView.class);
    target.goodName = Utils.findRequiredViewAsType(source, R.id.good_name, "field 'goodName'", TextView.class);
    target.goodGroup = Utils.findRequiredViewAsType(source, R.id.good_group, "field 'goodGroup'", TextView.class);
    target.goodModel = Utils.findRequiredViewAsType(source, R.id.good_model, "field 'goodModel'", TextView.class);
    target.totalNumber = Utils.findRequiredViewAsType(source, R.id.total_number, "field 'totalNumber'", TextView.class);
    target.fetchNumber = Utils.findRequiredViewAsType(source, R.id.fetch_number, "field 'fetchNumber'", TextView.class);
    target.surplusNumber = Utils.findRequiredViewAsType(source, R.id.surplus_number, "field 'surplusNumber'", TextView.class);
    target.getTime = Utils.findRequiredViewAsType(source, R.id.get_time, "field 'getTime'", TextView.class);
    target.orderRemark = Utils.findRequiredViewAsType(source, R.id.order_remark, "field 'orderRemark'", TextView.class);
    // btnDel and btnConfirm are bound only as TextViews. Their click handling comes from initView,
    // which sets it after binding.
    target.btnDel = Utils.findRequiredViewAsType(source, R.id.btn_del, "field 'btnDel'", TextView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    ConsignAccountDetailDialog target = this.target;
    // A second unbind throws here, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset to null, so the dialog keeps no references to
    // the released views.
    target.tvTitle = null;
    target.ivClose = null;
    target.memberInfo = null;
    target.memberPhone = null;
    target.vipCard = null;
    target.vipFaceCard = null;
    target.consginShop = null;
    target.goodName = null;
    target.goodGroup = null;
    target.goodModel = null;
    target.totalNumber = null;
    target.fetchNumber = null;
    target.surplusNumber = null;
    target.getTime = null;
    target.orderRemark = null;
    target.btnDel = null;
    target.btnConfirm = null;
  }
}
