/*
 * Connects the card-change dialog to its layout by filling three dialog fields. It routes clicks
 * on close, cancel and sure to onViewClicked, and unbind clears fields and listeners and can run
 * only once.
 */
package com.weldetix.ysp.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class MemberhuankaDialog_ViewBinding implements Unbinder {
    private MemberhuankaDialog target;

    private View ivCloseView;

    private View tvCancelView;

    private View tvSureView;

    public MemberhuankaDialog_ViewBinding(MemberhuankaDialog target) {
        // The decor view is the search root, so this must run after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public MemberhuankaDialog_ViewBinding(final MemberhuankaDialog target, View source) {
        this.target = target;
        View view;
        target.tvMemberInfo = Utils.findRequiredViewAsType(source, R.id.tv_member_info, "field 'tvMemberInfo'", TextView.class);
        target.etNewCard = Utils.findRequiredViewAsType(source, R.id.et_new_card, "field 'etNewCard'", EditText.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
        // Close, cancel and sure all call the same onViewClicked, which tells them apart by view
        // id.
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
        MemberhuankaDialog target = this.target;
        // target being null means the binding was already cleared, so this throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvMemberInfo = null;
        target.etNewCard = null;
        target.etRemark = null;
        // Each listener holds the dialog, so removing them lets the views drop that reference.
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvSureView.setOnClickListener(null);
        tvSureView = null;
    }
}
