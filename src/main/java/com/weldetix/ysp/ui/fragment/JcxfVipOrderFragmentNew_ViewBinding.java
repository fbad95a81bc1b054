/*
 * Copies the two views of JcxfVipOrderFragmentNew from the inflated layout into its fields by
 * resource id, and sets them to null again in unbind.
 */
package com.weldetix.ysp.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldetix.ysp.R;

public class JcxfVipOrderFragmentNew_ViewBinding implements Unbinder {
  private JcxfVipOrderFragmentNew target;

  public JcxfVipOrderFragmentNew_ViewBinding(JcxfVipOrderFragmentNew target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing or the view is of
    // another type.
    target.spxfOrderList = Utils.findRequiredViewAsType(source, R.id.jcxf_order_list, "field 'spxfOrderList'", XRecyclerView.class);
    target.emptyStateLayout = Utils.findRequiredViewAsType(source, R.id.empty_state_layout, "field 'emptyStateLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    JcxfVipOrderFragmentNew target = this.target;
    // A second unbind fails, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spxfOrderList = null;
    target.emptyStateLayout = null;
  }
}
