package com.weldetix.ysp.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

/**
 * Binds edRechargeMoney for a free-amount tile. A missing ed_RechargeMoney view or one of the wrong
 * type throws at bind time.
 */
public class MemberRechargeDialog$MemberAddHolder_ViewBinding implements Unbinder {
  private MemberRechargeDialog.MemberAddHolder target;

  public MemberRechargeDialog$MemberAddHolder_ViewBinding(MemberRechargeDialog.MemberAddHolder target, View source) {
    this.target = target;

    target.edRechargeMoney = Utils.findRequiredViewAsType(source, R.id.ed_RechargeMoney, "field 'edRechargeMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    MemberRechargeDialog.MemberAddHolder target = this.target;
    // Unbinding twice throws, so each binder may be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edRechargeMoney = null;
  }
}
