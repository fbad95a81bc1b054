/*
 * ButterKnife binder that finds the fragment's three views by id and assigns them to its public
 * fields. unbind clears those fields and releases the fragment.
 */
package com.weldetix.ysp.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldetix.ysp.R;

public class KsxfVipOrderFragment_ViewBinding implements Unbinder {
  private KsxfVipOrderFragment target;

  public KsxfVipOrderFragment_ViewBinding(KsxfVipOrderFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The quoted field name appears in that error message.
    target.mMiddleTitleLayout = Utils.findRequiredViewAsType(source, R.id.middle_title_layout, "field 'mMiddleTitleLayout'", LinearLayout.class);
    target.mJcxfOrderList = Utils.findRequiredViewAsType(source, R.id.jcxf_order_list, "field 'mJcxfOrderList'", XRecyclerView.class);
    target.mEmptyStateLayout = Utils.findRequiredViewAsType(source, R.id.empty_state_layout, "field 'mEmptyStateLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    KsxfVipOrderFragment target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMiddleTitleLayout = null;
    target.mJcxfOrderList = null;
    target.mEmptyStateLayout = null;
  }
}
