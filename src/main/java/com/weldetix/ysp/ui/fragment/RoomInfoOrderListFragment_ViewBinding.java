/*
 * Assigns RoomInfoOrderListFragment's RecyclerView field from the view with id
 * room_order_recycler_view, and clears it again in unbind.
 */
package com.weldetix.ysp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class RoomInfoOrderListFragment_ViewBinding implements Unbinder {
  private RoomInfoOrderListFragment target;

  @UiThread
  public RoomInfoOrderListFragment_ViewBinding(RoomInfoOrderListFragment target, View source) {
    this.target = target;

    // The Required lookup throws if the id is missing or the view is not a RecyclerView, so the
    // field is never left null after binding.
    target.roomOrderView = Utils.findRequiredViewAsType(source, R.id.room_order_recycler_view, "field 'roomOrderView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomInfoOrderListFragment target = this.target;
    // unbind works only once: target is cleared first, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.roomOrderView = null;
  }
}
