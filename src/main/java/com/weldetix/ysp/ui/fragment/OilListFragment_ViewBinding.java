/*
 * Binds the list fragment's tab strip, its "all" tab label and indicator, the oil list and the
 * empty-state frame from an inflated view onto the fragment's fields. Calling unbind clears them
 * again.
 */
package com.weldetix.ysp.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.weldetix.ysp.R;

public class OilListFragment_ViewBinding implements Unbinder {
  private OilListFragment target;

  /**
   * Each lookup is by id and is required, so a layout missing one of these ids, or holding the
   * wrong view type, fails here rather than later.
   */
  public OilListFragment_ViewBinding(OilListFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.tabAll = Utils.findRequiredViewAsType(source, R.id.tab_all, "field 'tabAll'", TextView.class);
    target.tabAllIndicator = Utils.findRequiredView(source, R.id.tab_all_indicator, "field 'tabAllIndicator'");
    target.oil_list = Utils.findRequiredViewAsType(source, R.id.oil_list, "field 'oil_list'", RecyclerView.class);
    target.emptyStateLayout = Utils.findRequiredViewAsType(source, R.id.empty_state_layout, "field 'emptyStateLayout'", FrameLayout.class);
  }

  /**
   * Works only once, because the target reference is nulled first. A second call throws, which
   * exposes a double release.
   */
  @Override
  public void unbind() {
    OilListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.tabAll = null;
    target.tabAllIndicator = null;
    target.oil_list = null;
    target.emptyStateLayout = null;
  }
}
