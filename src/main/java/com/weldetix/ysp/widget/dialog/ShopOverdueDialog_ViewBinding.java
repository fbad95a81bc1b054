/*
 * Binds the expiry dialog. The message view is stored in the dialog's field, and the exit view
 * forwards clicks to the dialog's onViewClicked through a debouncing listener. unbind clears both
 * once.
 */
package com.weldetix.ysp.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class ShopOverdueDialog_ViewBinding implements Unbinder {
    private ShopOverdueDialog target;

    private View tvExitView;

    /**
     * Searches the dialog window's decor view, so it only finds the views once the dialog's
     * content has been set.
     */
    public ShopOverdueDialog_ViewBinding(ShopOverdueDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public ShopOverdueDialog_ViewBinding(final ShopOverdueDialog target, View source) {
        this.target = target;
        target.tvOverdueMsg = Utils.findRequiredViewAsType(source, R.id.tv_overdue_msg, "field 'tvOverdueMsg'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.tv_exit, "method 'onViewClicked'");
        tvExitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShopOverdueDialog target = this.target;
        // A second call throws, because target is set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvOverdueMsg = null;
        tvExitView.setOnClickListener(null);
        tvExitView = null;
    }
}
