/*
 * Binds the fragment's tab strip, the separate all-tab label with its indicator, the goods list
 * and the empty-state frame to views in its content layout, and clears them on unbind. The
 * constructor must run before the fragment touches these fields.
 */
package com.weldetix.ysp.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldetix.ysp.R;

public class GoodsLockerListFragment_ViewBinding implements Unbinder {
  private GoodsLockerListFragment target;

  @UiThread
  public GoodsLockerListFragment_ViewBinding(GoodsLockerListFragment target, View source) {
    this.target = target;

    // Each field is required, so a missing id or a wrong view class throws during construction.
    // tabAllIndicator is taken as a plain View with no cast.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.tabAll = Utils.findRequiredViewAsType(source, R.id.tab_all, "field 'tabAll'", TextView.class);
    target.tabAllIndicator = Utils.findRequiredView(source, R.id.tab_all_indicator, "field 'tabAllIndicator'");
    target.goodsList = Utils.findRequiredViewAsType(source, R.id.goods_list, "field 'goodsList'", XRecyclerView.class);
    target.emptyStateLayout = Utils.findRequiredViewAsType(source, R.id.empty_state_layout, "field 'emptyStateLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsLockerListFragment target = this.target;
    // Guards against a second unbind. Once it has run, the fragment's five view fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.tabAll = null;
    target.tabAllIndicator = null;
    target.goodsList = null;
    target.emptyStateLayout = null;
  }
}
