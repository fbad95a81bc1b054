/*
 * Binds the views of the HyczDetailDialogNew layout to the dialog's fields and clears them again
 * when unbound. The constructor looks up seventeen ids under a root view and stores each typed
 * view in the matching dialog field. No click listeners are attached, so unbind only has to drop
 * the binder's own reference and null the fields.
 */
package com.weldetix.ysp.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class HyczDetailDialogNew_ViewBinding implements Unbinder {
  /**
   * Dialog being bound; set in the constructor and nulled by unbind, which uses it to tell whether
   * bindings are still live.
   */
  private HyczDetailDialogNew target;

  /**
   * Uses the dialog window's decor view as the search root, so it has to run after the dialog's
   * content view is set or the lookups below find nothing and throw.
   */
  public HyczDetailDialogNew_ViewBinding(HyczDetailDialogNew target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup below uses ButterKnife's required-view helper, which throws when the id is absent
   * or the view has another type; the quoted text names the field in that error.
   */
  public HyczDetailDialogNew_ViewBinding(HyczDetailDialogNew target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.memberCard = Utils.findRequiredViewAsType(source, R.id.member_card, "field 'memberCard'", TextView.class);
    target.memberName = Utils.findRequiredViewAsType(source, R.id.member_name, "field 'memberName'", TextView.class);
    target.rechargeMoney = Utils.findRequiredViewAsType(source, R.id.recharge_money, "field 'rechargeMoney'", TextView.class);
    target.giveMoney = Utils.findRequiredViewAsType(source, R.id.give_money, "field 'giveMoney'", TextView.class);
    target.totalMoney = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'totalMoney'", TextView.class);
    target.obtainScore = Utils.findRequiredViewAsType(source, R.id.obtain_score, "field 'obtainScore'", TextView.class);
    target.amountLeft = Utils.findRequiredViewAsType(source, R.id.amount_left, "field 'amountLeft'", TextView.class);
    target.orderStaff = Utils.findRequiredViewAsType(source, R.id.order_staff, "field 'orderStaff'", TextView.class);
    target.operator = Utils.findRequiredViewAsType(source, R.id.operator, "field 'operator'", TextView.class);
    target.device = Utils.findRequiredViewAsType(source, R.id.device, "field 'device'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    target.orderState = Utils.findRequiredViewAsType(source, R.id.order_state, "field 'orderState'", TextView.class);
    target.payTime = Utils.findRequiredViewAsType(source, R.id.pay_time, "field 'payTime'", TextView.class);
    target.orderPayWay = Utils.findRequiredViewAsType(source, R.id.order_pay_way, "field 'orderPayWay'", TextView.class);
    target.orderShop = Utils.findRequiredViewAsType(source, R.id.order_shop, "field 'orderShop'", TextView.class);
    target.orderRemark = Utils.findRequiredViewAsType(source, R.id.order_remark, "field 'orderRemark'", TextView.class);
  }

  @Override
  public void unbind() {
    // Takes the target into a local and nulls the field before clearing, so a second unbind fails
    // fast instead of clearing the dialog twice.
    HyczDetailDialogNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the dialog stop holding its views once the binder is
    // released.
    target.ivClose = null;
    target.memberCard = null;
    target.memberName = null;
    target.rechargeMoney = null;
    target.giveMoney = null;
    target.totalMoney = null;
    target.obtainScore = null;
    target.amountLeft = null;
    target.orderStaff = null;
    target.operator = null;
    target.device = null;
    target.orderTime = null;
    target.orderState = null;
    target.payTime = null;
    target.orderPayWay = null;
    target.orderShop = null;
    target.orderRemark = null;
  }
}
