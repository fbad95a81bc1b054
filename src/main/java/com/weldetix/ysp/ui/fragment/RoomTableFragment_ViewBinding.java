/*
 * Finds the list view and the subtotal view by id in the source view and assigns them to the
 * RoomTableFragment fields roomInfoRecyclerView and tvRoomXj, each cast to its field type. unbind
 * nulls both fields and the target, and a second call throws IllegalStateException.
 */
package com.weldetix.ysp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class RoomTableFragment_ViewBinding implements Unbinder {
  private RoomTableFragment target;

  public RoomTableFragment_ViewBinding(RoomTableFragment target, View source) {
    this.target = target;

    target.roomInfoRecyclerView = Utils.findRequiredViewAsType(source, R.id.room_info_recycler_view, "field 'roomInfoRecyclerView'", RecyclerView.class);
    target.tvRoomXj = Utils.findRequiredViewAsType(source, R.id.tv_room_xj, "field 'tvRoomXj'", TextView.class);
  }

  @Override
  public void unbind() {
    RoomTableFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.roomInfoRecyclerView = null;
    target.tvRoomXj = null;
  }
}
