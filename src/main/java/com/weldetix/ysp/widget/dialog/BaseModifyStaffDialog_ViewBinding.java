/*
 * Fills BaseModifyStaffDialog's six bound view fields by looking each one up by ID in a source
 * view, and clears them again in unbind. ButterKnife.bind(this) in the dialog's onCreate creates
 * this binding with the dialog's decor view as the source, so setContentView must run before it.
 */
package com.weldetix.ysp.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class BaseModifyStaffDialog_ViewBinding implements Unbinder {
    private BaseModifyStaffDialog target;

    public BaseModifyStaffDialog_ViewBinding(BaseModifyStaffDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public BaseModifyStaffDialog_ViewBinding(BaseModifyStaffDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the ID is missing or the view
        // has another type, so a layout without these IDs fails at bind time.
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.tvStaffContent = Utils.findRequiredViewAsType(source, R.id.tv_staff_content, "field 'tvStaffContent'", TextView.class);
        target.tvStaff = Utils.findRequiredViewAsType(source, R.id.tv_staff, "field 'tvStaff'", TextView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BaseModifyStaffDialog target = this.target;
        // Unbinding works once; a second call throws because target was already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields stops the dialog from keeping its views reachable.
        target.ivClose = null;
        target.tvStaffContent = null;
        target.tvStaff = null;
        target.tvCancel = null;
        target.tvConfirm = null;
        target.rootView = null;
    }
}
