/*
 * Fills the Holder's tv_item from the row's item view and clears it again in unbind, which throws
 * if called a second time.
 */
package com.weldetix.ysp.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class SelectCommonDialog$Holder_ViewBinding implements Unbinder {
    private SelectCommonDialog.Holder target;

    public SelectCommonDialog$Holder_ViewBinding(SelectCommonDialog.Holder target, View source) {
        this.target = target;

        // Throws IllegalStateException if the row layout has no tv_item view, or if that view is
        // not a TextView.
        target.tv_item = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tv_item'", TextView.class);
    }

    @Override
    public void unbind() {
        SelectCommonDialog.Holder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_item = null;
    }
}
