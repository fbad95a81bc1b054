/*
 * Connects HyczVipOrderFragment's title row, order list, empty state and three column titles to
 * views found by id in the given root view. The constructor fills every field, and unbind sets
 * them back to null.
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

public class HyczVipOrderFragment_ViewBinding implements Unbinder {
  private HyczVipOrderFragment target;

  public HyczVipOrderFragment_ViewBinding(HyczVipOrderFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view is not of the named
    // class, and the quoted field name goes into that error message.
    target.mMiddleTitleLayout = Utils.findRequiredViewAsType(source, R.id.middle_title_layout, "field 'mMiddleTitleLayout'", LinearLayout.class);
    target.mJcxfOrderList = Utils.findRequiredViewAsType(source, R.id.jcxf_order_list, "field 'mJcxfOrderList'", XRecyclerView.class);
    target.mEmptyStateLayout = Utils.findRequiredViewAsType(source, R.id.empty_state_layout, "field 'mEmptyStateLayout'", FrameLayout.class);
    target.mOrderTimeTitle = Utils.findRequiredViewAsType(source, R.id.order_time_title, "field 'mOrderTimeTitle'", TextView.class);
    target.mOrderMoneyTitle = Utils.findRequiredViewAsType(source, R.id.order_money_title, "field 'mOrderMoneyTitle'", TextView.class);
    target.mOrderDismoneyTitle = Utils.findRequiredViewAsType(source, R.id.order_dismoney_title, "field 'mOrderDismoneyTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    HyczVipOrderFragment target = this.target;
    // The target reference is cleared first, so a second unbind throws here and does not null the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree; they stay null
    // until a new binding is made.
    target.mMiddleTitleLayout = null;
    target.mJcxfOrderList = null;
    target.mEmptyStateLayout = null;
    target.mOrderTimeTitle = null;
    target.mOrderMoneyTitle = null;
    target.mOrderDismoneyTitle = null;
  }
}
