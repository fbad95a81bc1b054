/*
 * Binds the views of QudanFragment and routes three text views' clicks to its onViewClicked. Three
 * views (listview, ivClose, recyclerView) are only stored into the fragment. tvGetGuadan,
 * tvRemarkGuadan and tvDelGuadan are stored and also given debounced click listeners, and those
 * views are kept here so unbind can detach the listeners. unbind clears every fragment field, then
 * the listeners, and throws if it is called again.
 */
package com.weldetix.ysp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldetix.ysp.R;

public class QudanFragment_ViewBinding implements Unbinder {
    private QudanFragment target;

    /**
     * Kept only so unbind can remove the click listener; the fragment holds its own typed
     * reference to each of these views.
     */
    private View tvGetGuadanView;
    private View tvRemarkGuadanView;
    private View tvDelGuadanView;

    public QudanFragment_ViewBinding(final QudanFragment target, View source) {
        this.target = target;

        View view;
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", XRecyclerView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        // The view is first found as a plain View for the listener, then castView checks that it
        // is a TextView before storing it, failing the bind with the field name if it is not.
        view = Utils.findRequiredView(source, R.id.tv_get_guadan, "field 'tvGetGuadan' and method 'onViewClicked'");
        target.tvGetGuadan = Utils.castView(view, R.id.tv_get_guadan, "field 'tvGetGuadan'", TextView.class);
        tvGetGuadanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The three views share one handler, which gets the clicked view and must choose
                // the action by its id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_remark_guadan, "field 'tvRemarkGuadan' and method 'onViewClicked'");
        target.tvRemarkGuadan = Utils.castView(view, R.id.tv_remark_guadan, "field 'tvRemarkGuadan'", TextView.class);
        tvRemarkGuadanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_del_guadan, "field 'tvDelGuadan' and method 'onViewClicked'");
        target.tvDelGuadan = Utils.castView(view, R.id.tv_del_guadan, "field 'tvDelGuadan'", TextView.class);
        tvDelGuadanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        QudanFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment fields are cleared before the listeners are removed, so the views'
        // references kept here must still be valid when that second step runs.
        target.listview = null;
        target.ivClose = null;
        target.recyclerView = null;
        target.tvGetGuadan = null;
        target.tvRemarkGuadan = null;
        target.tvDelGuadan = null;

        // Removing each listener drops the reference to the fragment that it captured.
        tvGetGuadanView.setOnClickListener(null);
        tvGetGuadanView = null;
        tvRemarkGuadanView.setOnClickListener(null);
        tvRemarkGuadanView = null;
        tvDelGuadanView.setOnClickListener(null);
        tvDelGuadanView = null;

    }
}
