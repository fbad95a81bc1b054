/*
 * Binds RoomGoodsFragment's four view fields from an inflated layout and clears them on unbind.
 * Each lookup is by resource id and type, and unbind may run only once for a binding.
 */
package com.weldetix.ysp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class RoomGoodsFragment_ViewBinding implements Unbinder {
  private RoomGoodsFragment target;

  @UiThread
  public RoomGoodsFragment_ViewBinding(RoomGoodsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view is not of
    // the given class; the quoted name is used in that error.
    target.goodRecyclerView = Utils.findRequiredViewAsType(source, R.id.good_recycler_view, "field 'goodRecyclerView'", RecyclerView.class);
    target.tvRoomGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_room_good_num, "field 'tvRoomGoodsNum'", TextView.class);
    target.tvRoomGoodsXj = Utils.findRequiredViewAsType(source, R.id.tv_room_good_xj, "field 'tvRoomGoodsXj'", TextView.class);
    target.tvRoomGoodEmpty = Utils.findRequiredViewAsType(source, R.id.room_good_empty, "field 'tvRoomGoodEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomGoodsFragment target = this.target;
    // A second unbind throws because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views of the destroyed layout.
    target.goodRecyclerView = null;
    target.tvRoomGoodsNum = null;
    target.tvRoomGoodsXj = null;
    target.tvRoomGoodEmpty = null;
  }
}
