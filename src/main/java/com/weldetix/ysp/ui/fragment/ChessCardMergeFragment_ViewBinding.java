/*
 * Binds ChessCardMergeFragment's rcyList to the view with id rcy_list and nulls it on unbind,
 * failing at once if the id is missing or is not a RecyclerView.
 */
package com.weldetix.ysp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class ChessCardMergeFragment_ViewBinding implements Unbinder {
  private ChessCardMergeFragment target;

  @UiThread
  public ChessCardMergeFragment_ViewBinding(ChessCardMergeFragment target, View source) {
    this.target = target;

    target.rcyList = Utils.findRequiredViewAsType(source, R.id.rcy_list, "field 'rcyList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChessCardMergeFragment target = this.target;
    // Unbinding twice throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyList = null;
  }
}
