/*
 * Binds the order list and its empty-state layout of the glasses order fragment by id, and nulls
 * both on unbind. Both lookups are required, so a layout without recycler_view or ll_empty_view
 * fails at bind time, and a second unbind throws IllegalStateException.
 */
package com.weldetix.ysp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import com.weldetix.ysp.R;

public class GlassessOrderFragment_ViewBinding implements Unbinder {
  private GlassessOrderFragment target;

  public GlassessOrderFragment_ViewBinding(final GlassessOrderFragment target, View source) {
    this.target = target;

    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'xRecyclerView'", XRecyclerView.class);
    target.ll_empty_view = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'll_empty_view'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GlassessOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView = null;
    target.ll_empty_view = null;
  }
}
