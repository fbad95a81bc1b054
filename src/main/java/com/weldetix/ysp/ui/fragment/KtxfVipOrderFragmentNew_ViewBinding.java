/*
 * ButterKnife binder that assigns the list and empty-state views to the fragment's fields, and
 * clears them again on unbind.
 */
package com.weldetix.ysp.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldetix.ysp.R;

public class KtxfVipOrderFragmentNew_ViewBinding implements Unbinder {
  private KtxfVipOrderFragmentNew target;

  public KtxfVipOrderFragmentNew_ViewBinding(KtxfVipOrderFragmentNew target, View source) {
    this.target = target;

    target.ftxfOrderList = Utils.findRequiredViewAsType(source, R.id.ftxf_order_list, "field 'ftxfOrderList'", XRecyclerView.class);
    target.mEmptyStateLayout = Utils.findRequiredViewAsType(source, R.id.empty_state_layout, "field 'mEmptyStateLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    KtxfVipOrderFragmentNew target = this.target;
    // A second unbind throws, because the first one has already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ftxfOrderList = null;
    target.mEmptyStateLayout = null;
  }
}
