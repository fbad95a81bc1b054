/*
 * Connects the return-card dialog to its layout. It fills four dialog fields and sends clicks on
 * close, cancel, sure and the pay-way view to onViewClicked, where the view's id picks the branch.
 * unbind clears the fields and listeners and fails if it is called twice.
 */
package com.weldetix.ysp.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class MemberReturnCardDialog_ViewBinding implements Unbinder {
    private MemberReturnCardDialog target;

    private View ivCloseView;

    private View tvCancelView;

    private View tvSureView;

    /**
     * The pay-way view is both a field on the dialog and a click target, so it is kept here as
     * well for detaching in unbind.
     */
    private View selectPayWayView;

    public MemberReturnCardDialog_ViewBinding(MemberReturnCardDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public MemberReturnCardDialog_ViewBinding(final MemberReturnCardDialog target, View source) {
        this.target = target;
        View view;
        // A missing id or wrong widget type throws during binding, naming the field in the
        // message.
        target.tvMemberInfo = Utils.findRequiredViewAsType(source, R.id.tv_member_info, "field 'tvMemberInfo'", TextView.class);
        target.etRefundMoney = Utils.findRequiredViewAsType(source, R.id.et_refund_money, "field 'etRefundMoney'", EditText.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        ivCloseView = view;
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
        // It is found once, cast into the dialog's selectPayWay, and given the listener, so the
        // dialog can read its text and receive its clicks from the same view.
        view = Utils.findRequiredView(source, R.id.select_pay_way, "field 'selectPayWay' and method 'onViewClicked'");
        target.selectPayWay = Utils.castView(view, R.id.select_pay_way, "field 'selectPayWay'", TextView.class);
        selectPayWayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MemberReturnCardDialog target = this.target;
        // target is the marker of a live binding; once it is null, any further unbind is an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvMemberInfo = null;
        target.etRefundMoney = null;
        target.selectPayWay = null;
        target.etRemark = null;
        // Listeners are removed so the views no longer hold the dialog through the anonymous
        // listeners.
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvSureView.setOnClickListener(null);
        tvSureView = null;
        selectPayWayView.setOnClickListener(null);
        selectPayWayView = null;
    }
}
