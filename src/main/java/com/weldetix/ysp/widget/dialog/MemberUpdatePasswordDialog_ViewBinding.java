/*
 * Connects the password dialog to its layout by filling three dialog fields. It sends clicks on
 * close, cancel and sure to onViewClicked, and unbind undoes both steps once.
 */
package com.weldetix.ysp.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class MemberUpdatePasswordDialog_ViewBinding implements Unbinder {
    private MemberUpdatePasswordDialog target;

    private View ivCloseView;

    private View tvCancelView;

    private View tvSureView;

    public MemberUpdatePasswordDialog_ViewBinding(MemberUpdatePasswordDialog target) {
        // Searches the decor view, so the dialog's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public MemberUpdatePasswordDialog_ViewBinding(final MemberUpdatePasswordDialog target, View source) {
        this.target = target;
        View view;
        target.tvMemberInfo = Utils.findRequiredViewAsType(source, R.id.tv_member_info, "field 'tvMemberInfo'", TextView.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        target.etPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_password_again, "field 'etPasswordAgain'", EditText.class);
        // These click-only views are not dialog fields; they are kept here just so unbind can
        // remove their listeners.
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
        MemberUpdatePasswordDialog target = this.target;
        // A repeated unbind throws, because target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvMemberInfo = null;
        target.etPassword = null;
        target.etPasswordAgain = null;
        // Detaching the listeners releases the dialog that each anonymous listener captured.
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvSureView.setOnClickListener(null);
        tvSureView = null;
    }
}
