/*
 * Binds the older recharge record fragment's title row, record list, empty-state view and three
 * column headers into its fields by id, and nulls them all on unbind. The fragment's initView
 * writes the time header and sets up the list through these fields, so they must be bound before
 * it runs. Calling unbind a second time throws.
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

public class HyccVipOrderFragment_ViewBinding implements Unbinder {
  private HyccVipOrderFragment target;

  public HyccVipOrderFragment_ViewBinding(HyccVipOrderFragment target, View source) {
    this.target = target;

    target.mMiddleTitleLayout = Utils.findRequiredViewAsType(source, R.id.middle_title_layout, "field 'mMiddleTitleLayout'", LinearLayout.class);
    target.mJcxfOrderList = Utils.findRequiredViewAsType(source, R.id.jcxf_order_list, "field 'mJcxfOrderList'", XRecyclerView.class);
    target.mEmptyStateLayout = Utils.findRequiredViewAsType(source, R.id.empty_state_layout, "field 'mEmptyStateLayout'", FrameLayout.class);
    // The fragment's initView overwrites this header's text; the other two headers are not written
    // by any code in these two classes.
    target.mOrderTimeTitle = Utils.findRequiredViewAsType(source, R.id.order_time_title, "field 'mOrderTimeTitle'", TextView.class);
    target.mOrderMoneyTitle = Utils.findRequiredViewAsType(source, R.id.order_money_title, "field 'mOrderMoneyTitle'", TextView.class);
    target.mOrderDismoneyTitle = Utils.findRequiredViewAsType(source, R.id.order_dismoney_title, "field 'mOrderDismoneyTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    HyccVipOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMiddleTitleLayout = null;
    target.mJcxfOrderList = null;
    target.mEmptyStateLayout = null;
    target.mOrderTimeTitle = null;
    target.mOrderMoneyTitle = null;
    target.mOrderDismoneyTitle = null;
  }
}
