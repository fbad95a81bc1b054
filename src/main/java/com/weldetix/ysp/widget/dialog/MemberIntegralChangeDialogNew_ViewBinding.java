/*
 * Connects the integral-change dialog to its layout. The constructor finds four views in the
 * source view and stores them in the dialog's fields. It sends clicks on the close, cancel and
 * sure views to the dialog's single onViewClicked handler. unbind reverses all of this and may run
 * only once per binding.
 */
package com.weldetix.ysp.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class MemberIntegralChangeDialogNew_ViewBinding implements Unbinder {
    /**
     * Holds the dialog being bound; unbind sets it to null, and the null later marks this binding
     * as used up.
     */
    private MemberIntegralChangeDialogNew target;

    private View ivCloseView;

    private View tvCancelView;

    private View tvSureView;

    public MemberIntegralChangeDialogNew_ViewBinding(MemberIntegralChangeDialogNew target) {
        // Looks views up from the window's decor view, so the dialog must have set its content
        // view before this runs, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public MemberIntegralChangeDialogNew_ViewBinding(final MemberIntegralChangeDialogNew target, View source) {
        this.target = target;
        View view;
        // Each findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, so a layout change fails at bind time and not on first use.
        target.tvMemberInfo = Utils.findRequiredViewAsType(source, R.id.tv_member_info, "field 'tvMemberInfo'", TextView.class);
        target.rbAdd = Utils.findRequiredViewAsType(source, R.id.rb_add, "field 'rbAdd'", RadioButton.class);
        target.etIntegral = Utils.findRequiredViewAsType(source, R.id.et_integral, "field 'etIntegral'", EditText.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
        // These three views only take a click listener and are not stored on the dialog; the local
        // fields keep them so unbind can detach the listeners.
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
    }

    @Override
    public void unbind() {
        MemberIntegralChangeDialogNew target = this.target;
        // A second unbind throws here instead of clearing views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvMemberInfo = null;
        target.rbAdd = null;
        target.etIntegral = null;
        target.etRemark = null;
        // Removing the listeners breaks the link from each view back to the dialog, which the
        // anonymous listeners capture.
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvSureView.setOnClickListener(null);
        tvSureView = null;
    }
}
