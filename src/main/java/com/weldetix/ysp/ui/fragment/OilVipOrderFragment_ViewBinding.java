/*
 * Attaches the order fragment's seven views, the title row, the order list, the empty-state frame
 * and four header texts, from an inflated layout to its public fields. Calling unbind releases
 * them all again.
 */
package com.weldetix.ysp.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldetix.ysp.R;

public class OilVipOrderFragment_ViewBinding implements Unbinder {
  private OilVipOrderFragment target;

  /**
   * Each view must exist under its id with the expected type. A missing or mismatched view stops
   * the binding here, before the fragment uses any field.
   */
  public OilVipOrderFragment_ViewBinding(OilVipOrderFragment target, View source) {
    this.target = target;

    target.mMiddleTitleLayout = Utils.findRequiredViewAsType(source, R.id.middle_title_layout, "field 'mMiddleTitleLayout'", LinearLayout.class);
    target.mJcxfOrderList = Utils.findRequiredViewAsType(source, R.id.jcxf_order_list, "field 'mJcxfOrderList'", XRecyclerView.class);
    target.mEmptyStateLayout = Utils.findRequiredViewAsType(source, R.id.empty_state_layout, "field 'mEmptyStateLayout'", FrameLayout.class);
    target.mOrderTimeTitle = Utils.findRequiredViewAsType(source, R.id.order_time_title, "field 'mOrderTimeTitle'", TextView.class);
    target.mOrderMoneyTitle = Utils.findRequiredViewAsType(source, R.id.order_money_title, "field 'mOrderMoneyTitle'", TextView.class);
    target.mOrderDismoneyTitle = Utils.findRequiredViewAsType(source, R.id.order_dismoney_title, "field 'mOrderDismoneyTitle'", TextView.class);
    target.mTvPayInfo = Utils.findRequiredViewAsType(source, R.id.tv_pay_info, "field 'mTvPayInfo'", TextView.class);
  }

  /**
   * The target is nulled before the fields are cleared, so only the first call succeeds. Any later
   * call throws IllegalStateException, and the fragment's view fields are null afterwards.
   */
  @Override
  public void unbind() {
    OilVipOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMiddleTitleLayout = null;
    target.mJcxfOrderList = null;
    target.mEmptyStateLayout = null;
    target.mOrderTimeTitle = null;
    target.mOrderMoneyTitle = null;
    target.mOrderDismoneyTitle = null;
    target.mTvPayInfo = null;
  }
}
