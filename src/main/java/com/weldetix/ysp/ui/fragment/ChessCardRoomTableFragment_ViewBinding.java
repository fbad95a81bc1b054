/*
 * Binds ChessCardRoomTableFragment's room list and subtotal views by id, throwing if either is
 * missing or has another type, and clears both in unbind; no click listeners are attached, so
 * nothing else needs releasing.
 */
package com.weldetix.ysp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class ChessCardRoomTableFragment_ViewBinding implements Unbinder {
    private ChessCardRoomTableFragment target;

    public ChessCardRoomTableFragment_ViewBinding(ChessCardRoomTableFragment target, View source) {
        this.target = target;

        target.roomInfoRecyclerView = Utils.findRequiredViewAsType(source, R.id.room_info_recycler_view, "field 'roomInfoRecyclerView'", RecyclerView.class);
        target.tvRoomXj = Utils.findRequiredViewAsType(source, R.id.tv_room_xj, "field 'tvRoomXj'", TextView.class);
    }

    @Override
    public void unbind() {
        ChessCardRoomTableFragment target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.roomInfoRecyclerView = null;
        target.tvRoomXj = null;
    }
}
