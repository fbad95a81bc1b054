/*
 * Wires a RoomBusyFragment to its layout. It looks up the remark box and its counter as required
 * views, and sends taps on confirm and cancel, which have no fields of their own, through
 * debounced listeners to onViewClicked. Those two views are held only so that unbind can detach
 * their listeners. unbind may run once; a second call throws IllegalStateException.
 */
package com.weldetix.ysp.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class RoomBusyFragment_ViewBinding implements Unbinder {
    private RoomBusyFragment target;

    private View view7f090ae9;
    private View view7f090acb;

    public RoomBusyFragment_ViewBinding(final RoomBusyFragment target, View source) {
        this.target = target;

        View view;
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.edit_remark, "field 'etRemark'", EditText.class);
        target.tvRoomRemarkCount = Utils.findRequiredViewAsType(source, R.id.room_remark_count, "field 'tvRoomRemarkCount'", TextView.class);
        // The description names only the method because no fragment field holds this view; if the
        // id is missing, the exception message says which method needed it.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
        view7f090ae9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        view7f090acb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        RoomBusyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etRemark = null;
        target.tvRoomRemarkCount = null;

        // Detaching the listeners removes their hold on target, so the cleared fragment can no
        // longer be reached from these views.
        view7f090ae9.setOnClickListener(null);
        view7f090ae9 = null;
        view7f090acb.setOnClickListener(null);
        view7f090acb = null;
    }
}
