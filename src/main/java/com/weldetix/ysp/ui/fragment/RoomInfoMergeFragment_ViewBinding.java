/*
 * Assigns the fragment's roomExpanded and tvMergeXj fields from views found by id and type in the
 * inflated layout; unbind clears both fields.
 */
package com.weldetix.ysp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class RoomInfoMergeFragment_ViewBinding implements Unbinder {
  private RoomInfoMergeFragment target;

  public RoomInfoMergeFragment_ViewBinding(RoomInfoMergeFragment target, View source) {
    this.target = target;

    target.roomExpanded = Utils.findRequiredViewAsType(source, R.id.room_expanded, "field 'roomExpanded'", RecyclerView.class);
    target.tvMergeXj = Utils.findRequiredViewAsType(source, R.id.tv_merge_xj, "field 'tvMergeXj'", TextView.class);
  }

  @Override
  public void unbind() {
    RoomInfoMergeFragment target = this.target;
    // target is set to null on the first unbind, so any later call fails this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.roomExpanded = null;
    target.tvMergeXj = null;
  }
}
