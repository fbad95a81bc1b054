/*
 * Binds the list and empty-state views of HyczVipOrderFragmentNew by id from the inflated layout.
 * Each lookup throws if its view is missing or has another type. unbind nulls both fields, and a
 * second unbind throws.
 */
package com.weldetix.ysp.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldetix.ysp.R;

public class HyczVipOrderFragmentNew_ViewBinding implements Unbinder {
  private HyczVipOrderFragmentNew target;

  public HyczVipOrderFragmentNew_ViewBinding(HyczVipOrderFragmentNew target, View source) {
    this.target = target;

    target.spxfOrderList = Utils.findRequiredViewAsType(source, R.id.hycz_order_list, "field 'spxfOrderList'", XRecyclerView.class);
    target.emptyStateLayout = Utils.findRequiredViewAsType(source, R.id.empty_state_layout, "field 'emptyStateLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    HyczVipOrderFragmentNew target = this.target;
    // The cleared target marks the binding as used, so unbinding twice fails instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spxfOrderList = null;
    target.emptyStateLayout = null;
  }
}
