/*
 * Fills the seven TextView fields of a LastTimesOrderAdapter.TimesHolder from a row's root view,
 * and clears them again on unbind. The ButterKnife.bind call in the holder constructor creates
 * this binding. Unbind is valid only once, because it drops the stored holder before clearing the
 * fields.
 */
package com.weldetix.ysp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class LastTimesOrderAdapter$TimesHolder_ViewBinding implements Unbinder {
  private LastTimesOrderAdapter.TimesHolder target;

  public LastTimesOrderAdapter$TimesHolder_ViewBinding(LastTimesOrderAdapter.TimesHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view is not a TextView,
    // so any layout change must keep these ids and types.
    target.ptCode = Utils.findRequiredViewAsType(source, R.id.pt_code, "field 'ptCode'", TextView.class);
    target.pmName = Utils.findRequiredViewAsType(source, R.id.pm_name, "field 'pmName'", TextView.class);
    target.overTime = Utils.findRequiredViewAsType(source, R.id.over_time, "field 'overTime'", TextView.class);
    target.consumeRule = Utils.findRequiredViewAsType(source, R.id.consume_rule, "field 'consumeRule'", TextView.class);
    target.availableNum = Utils.findRequiredViewAsType(source, R.id.available_num, "field 'availableNum'", TextView.class);
    target.totalNum = Utils.findRequiredViewAsType(source, R.id.total_num, "field 'totalNum'", TextView.class);
    target.mShopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'mShopName'", TextView.class);
  }

  @Override
  public void unbind() {
    LastTimesOrderAdapter.TimesHolder target = this.target;
    // A second unbind finds target null and throws here rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ptCode = null;
    target.pmName = null;
    target.overTime = null;
    target.consumeRule = null;
    target.availableNum = null;
    target.totalNum = null;
    target.mShopName = null;
  }
}
