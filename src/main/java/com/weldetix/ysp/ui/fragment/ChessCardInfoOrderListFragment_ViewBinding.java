/*
 * Connects ChessCardInfoOrderListFragment's roomOrderView field to the RecyclerView with id
 * room_order_recycler_view in the inflated layout, and clears it again on unbind.
 */
package com.weldetix.ysp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class ChessCardInfoOrderListFragment_ViewBinding implements Unbinder {
  private ChessCardInfoOrderListFragment target;

  @UiThread
  public ChessCardInfoOrderListFragment_ViewBinding(ChessCardInfoOrderListFragment target,
      View source) {
    this.target = target;

    // Fails with an exception if the layout lacks this id or the view is not a RecyclerView.
    target.roomOrderView = Utils.findRequiredViewAsType(source, R.id.room_order_recycler_view, "field 'roomOrderView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChessCardInfoOrderListFragment target = this.target;
    // A second unbind throws, since target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.roomOrderView = null;
  }
}
