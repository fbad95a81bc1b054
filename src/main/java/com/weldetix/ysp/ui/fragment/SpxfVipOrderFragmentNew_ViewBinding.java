/*
 * Attaches a SpxfVipOrderFragmentNew's list and empty-state views from its inflated layout,
 * throwing at bind time if either id is missing or has the wrong type; unbind nulls both fields
 * and may run only once.
 */
package com.weldetix.ysp.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldetix.ysp.R;

public class SpxfVipOrderFragmentNew_ViewBinding implements Unbinder {
  private SpxfVipOrderFragmentNew target;

  public SpxfVipOrderFragmentNew_ViewBinding(SpxfVipOrderFragmentNew target, View source) {
    this.target = target;

    target.spxfOrderList = Utils.findRequiredViewAsType(source, R.id.spxf_order_list, "field 'spxfOrderList'", XRecyclerView.class);
    target.emptyStateLayout = Utils.findRequiredViewAsType(source, R.id.empty_state_layout, "field 'emptyStateLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SpxfVipOrderFragmentNew target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spxfOrderList = null;
    target.emptyStateLayout = null;
  }
}
