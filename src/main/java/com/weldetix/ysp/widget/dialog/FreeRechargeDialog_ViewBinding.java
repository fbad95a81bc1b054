/*
 * Wires FreeRechargeDialog's views: it assigns the amount field and routes clicks on close, cancel
 * and confirm to the dialog's onViewClicked. Each clicked view is kept so unbind can detach its
 * listener. unbind clears the target and every reference, and a second call throws.
 */
package com.weldetix.ysp.widget.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class FreeRechargeDialog_ViewBinding implements Unbinder {
    private FreeRechargeDialog target;

    private View ivCloseView;

    private View tvCancelView;

    private View tvSureView;

    public FreeRechargeDialog_ViewBinding(FreeRechargeDialog target) {
        // Views are looked up under the dialog's window decor view, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public FreeRechargeDialog_ViewBinding(final FreeRechargeDialog target, View source) {
        this.target = target;
        View view;
        // findRequiredViewAsType throws when the id is missing or the view is not an EditText,
        // naming the field in its message.
        target.etRechargeMoney = Utils.findRequiredViewAsType(source, R.id.et_recharge_money, "field 'etRechargeMoney'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        ivCloseView = view;
        // Each listener is ButterKnife's DebouncingOnClickListener, which ignores rapid repeat
        // clicks before forwarding the view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
        tvSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FreeRechargeDialog target = this.target;
        // Clearing target first makes a repeated unbind fail fast here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.etRechargeMoney = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvSureView.setOnClickListener(null);
        tvSureView = null;
    }
}
