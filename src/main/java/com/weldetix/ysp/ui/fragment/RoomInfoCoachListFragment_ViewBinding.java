/*
 * Assigns the fragment's list and empty-label fields from views found by id in the inflated
 * layout, and clears them again on unbind.
 */
package com.weldetix.ysp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class RoomInfoCoachListFragment_ViewBinding implements Unbinder {
  private RoomInfoCoachListFragment target;

  public RoomInfoCoachListFragment_ViewBinding(RoomInfoCoachListFragment target, View source) {
    this.target = target;

    // Each lookup is required and typed, so a missing or wrongly typed view fails here at binding
    // time.
    target.coachRecyclerView = Utils.findRequiredViewAsType(source, R.id.coach_recycler_view, "field 'coachRecyclerView'", RecyclerView.class);
    target.roomCoachEmpty = Utils.findRequiredViewAsType(source, R.id.room_coach_empty, "field 'roomCoachEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    RoomInfoCoachListFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coachRecyclerView = null;
    target.roomCoachEmpty = null;
  }
}
