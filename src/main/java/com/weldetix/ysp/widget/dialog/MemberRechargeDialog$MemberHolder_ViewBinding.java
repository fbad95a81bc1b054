/*
 * Binds the four TextView fields of a preset recharge tile's holder from its item view, and clears
 * them on unbind. Each lookup throws at bind time if the id is missing or is not a TextView.
 * unbind can run only once: it drops the target before nulling the fields, so a second call throws
 * IllegalStateException.
 */
package com.weldetix.ysp.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class MemberRechargeDialog$MemberHolder_ViewBinding implements Unbinder {
  private MemberRechargeDialog.MemberHolder target;

  public MemberRechargeDialog$MemberHolder_ViewBinding(MemberRechargeDialog.MemberHolder target, View source) {
    this.target = target;

    target.tvRechargeMoney = Utils.findRequiredViewAsType(source, R.id.tv_RechargeMoney, "field 'tvRechargeMoney'", TextView.class);
    target.tvRPGiveMoney = Utils.findRequiredViewAsType(source, R.id.tv_RP_GiveMoney, "field 'tvRPGiveMoney'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
  }

  @Override
  public void unbind() {
    MemberRechargeDialog.MemberHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRechargeMoney = null;
    target.tvRPGiveMoney = null;
    target.tv1 = null;
    target.tv2 = null;
  }
}
