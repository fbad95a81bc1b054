/*
 * Assigns RoomMergeFragment's rcyList field from the view with id rcy_list, and nulls it in
 * unbind.
 */
package com.weldetix.ysp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class RoomMergeFragment_ViewBinding implements Unbinder {
  private RoomMergeFragment target;

  @UiThread
  public RoomMergeFragment_ViewBinding(RoomMergeFragment target, View source) {
    this.target = target;

    // This throws if rcy_list is absent or is not a RecyclerView.
    target.rcyList = Utils.findRequiredViewAsType(source, R.id.rcy_list, "field 'rcyList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomMergeFragment target = this.target;
    // target is cleared before the fields, so calling unbind a second time throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyList = null;
  }
}
