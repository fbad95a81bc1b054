/*
 * Wires OilGuaDanDialog's views and clicks to a layout found under a root view, and undoes that
 * wiring on unbind. The constructor looks up the order list and the empty-state view as required
 * fields. It then sends clicks on the close and pay views, through debouncing listeners, to the
 * dialog's onViewClicked along with the clicked view. It keeps its own references to those two
 * views so that unbind can detach their listeners, and unbind clears every field the constructor
 * set.
 */
package com.weldetix.ysp.widget.dialog;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class OilGuaDanDialog_ViewBinding implements Unbinder {
    private OilGuaDanDialog target;

    private View ivCloseView;

    private View tvPayView;

    public OilGuaDanDialog_ViewBinding(OilGuaDanDialog target) {
        // The required views are searched for under the dialog window's decor view, so the
        // dialog's content must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public OilGuaDanDialog_ViewBinding(final OilGuaDanDialog target, View source) {
        this.target = target;
        View view;
        target.rvOrders = Utils.findRequiredViewAsType(source, R.id.rv_orders, "field 'rvOrders'", RecyclerView.class);
        target.nullStateLayout = Utils.findRequiredView(source, R.id.null_state_layout, "field 'nullStateLayout'");
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        ivCloseView = view;
        // Both listeners call the same onViewClicked, which tells the two views apart by the view
        // passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onViewClicked'");
        tvPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OilGuaDanDialog target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rvOrders = null;
        target.nullStateLayout = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        tvPayView.setOnClickListener(null);
        tvPayView = null;
    }
}
