/*
 * Looks up seven views of JcxfVipOrderFragment by resource id and stores each one in the fragment
 * field of the same role, then sets all seven to null in unbind. Each lookup uses
 * findRequiredViewAsType, which throws an exception naming the field when the id is absent from
 * the layout or the view has a different type.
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

public class JcxfVipOrderFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as already cleared.
   */
  private JcxfVipOrderFragment target;

  public JcxfVipOrderFragment_ViewBinding(JcxfVipOrderFragment target, View source) {
    this.target = target;

    // The views are found in the source view passed in, so that view must already hold the
    // inflated fragment layout.
    target.mMiddleTitleLayout = Utils.findRequiredViewAsType(source, R.id.middle_title_layout, "field 'mMiddleTitleLayout'", LinearLayout.class);
    target.mJcxfOrderList = Utils.findRequiredViewAsType(source, R.id.jcxf_order_list, "field 'mJcxfOrderList'", XRecyclerView.class);
    target.mEmptyStateLayout = Utils.findRequiredViewAsType(source, R.id.empty_state_layout, "field 'mEmptyStateLayout'", FrameLayout.class);
    target.mOrderTimeTitle = Utils.findRequiredViewAsType(source, R.id.order_time_title, "field 'mOrderTimeTitle'", TextView.class);
    target.mOrderMoneyTitle = Utils.findRequiredViewAsType(source, R.id.order_money_title, "field 'mOrderMoneyTitle'", TextView.class);
    target.mOrderDismoneyTitle = Utils.findRequiredViewAsType(source, R.id.order_dismoney_title, "field 'mOrderDismoneyTitle'", TextView.class);
    target.mTvPayInfo = Utils.findRequiredViewAsType(source, R.id.tv_pay_info, "field 'mTvPayInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    JcxfVipOrderFragment target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind fails at the check above.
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
