/*
 * Binds the newer recharge record fragment's record list and empty-state view into its fields by
 * id, and nulls both on unbind. Calling unbind after the bindings were cleared throws.
 */
package com.weldetix.ysp.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldetix.ysp.R;

public class HyccVipOrderFragmentNew_ViewBinding implements Unbinder {
  private HyccVipOrderFragmentNew target;

  public HyccVipOrderFragmentNew_ViewBinding(HyccVipOrderFragmentNew target, View source) {
    this.target = target;

    // Both lookups are required, so a layout without either id fails when the binding is created.
    target.spxfOrderList = Utils.findRequiredViewAsType(source, R.id.spxf_order_list, "field 'spxfOrderList'", XRecyclerView.class);
    target.emptyStateLayout = Utils.findRequiredViewAsType(source, R.id.empty_state_layout, "field 'emptyStateLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    HyccVipOrderFragmentNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spxfOrderList = null;
    target.emptyStateLayout = null;
  }
}
