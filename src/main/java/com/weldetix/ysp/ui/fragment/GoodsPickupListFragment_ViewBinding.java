/*
 * Connects a GoodsPickupListFragment to its inflated layout. The constructor looks up the list
 * view and the empty-state view in source by id and stores them in the fragment's fields. unbind()
 * nulls both fields again, so the fragment no longer refers to those views.
 */
package com.weldetix.ysp.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldetix.ysp.R;

public class GoodsPickupListFragment_ViewBinding implements Unbinder {
  private GoodsPickupListFragment target;

  public GoodsPickupListFragment_ViewBinding(GoodsPickupListFragment target, View source) {
    this.target = target;

    target.goodsList = Utils.findRequiredViewAsType(source, R.id.order_list, "field 'goodsList'", XRecyclerView.class);
    target.emptyStateLayout = Utils.findRequiredViewAsType(source, R.id.empty_state_layout, "field 'emptyStateLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    GoodsPickupListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsList = null;
    target.emptyStateLayout = null;
  }
}
