/*
 * Finds the view with id rcy_list in the source view and assigns it, as a RecyclerView, to the
 * target fragment's rcyList. unbind clears that field and drops the target, and a second unbind
 * throws IllegalStateException.
 */
package com.weldetix.ysp.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class RoomOrderListFragment_ViewBinding implements Unbinder {
  private RoomOrderListFragment target;

  public RoomOrderListFragment_ViewBinding(RoomOrderListFragment target, View source) {
    this.target = target;

    target.rcyList = Utils.findRequiredViewAsType(source, R.id.rcy_list, "field 'rcyList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RoomOrderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyList = null;
  }
}
