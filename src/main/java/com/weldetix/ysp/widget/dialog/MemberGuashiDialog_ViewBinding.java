/*
 * Binds MemberGuashiDialog's three text fields and connects its close, cancel and confirm views to
 * onViewClicked. Unlike the dialog's other fields, the three clickable views are not stored in the
 * dialog; only this binder keeps them, so unbind can detach their debouncing listeners. unbind
 * nulls the fields, removes the listeners and throws if called again.
 */
package com.weldetix.ysp.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class MemberGuashiDialog_ViewBinding implements Unbinder {
    private MemberGuashiDialog target;

    /**
     * These three fields are the only references to the clickable views, so unbind depends on them
     * being set by the constructor.
     */
    private View ivCloseView;

    private View tvCancelView;

    private View tvSureView;

    public MemberGuashiDialog_ViewBinding(MemberGuashiDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public MemberGuashiDialog_ViewBinding(final MemberGuashiDialog target, View source) {
        this.target = target;
        View view;
        target.noticeTitle = Utils.findRequiredViewAsType(source, R.id.notice_title, "field 'noticeTitle'", TextView.class);
        target.tvMemberInfo = Utils.findRequiredViewAsType(source, R.id.tv_member_info, "field 'tvMemberInfo'", TextView.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
        // A required lookup with no cast, since no dialog field receives this view. A missing id
        // throws IllegalStateException naming the method.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        ivCloseView = view;
        // Clicks arriving before the main thread re-enables debounced clicks are dropped, so a
        // fast double tap on confirm calls onViewClicked once.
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
        // The local copy keeps the dialog for the nulling; clearing this.target makes a second
        // call throw.
        MemberGuashiDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.noticeTitle = null;
        target.tvMemberInfo = null;
        target.etRemark = null;
        // Removing each listener before dropping the view stops the view from keeping the dialog
        // alive through the anonymous listener.
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvSureView.setOnClickListener(null);
        tvSureView = null;
    }
}
