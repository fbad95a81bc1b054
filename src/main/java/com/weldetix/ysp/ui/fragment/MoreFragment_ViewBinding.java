/*
 * Binds MoreFragment's four view fields to views found by id in the inflated layout, failing
 * through Utils.findRequiredViewAsType when one is missing or has the wrong type. unbind sets
 * those fields back to null.
 */
package com.weldetix.ysp.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class MoreFragment_ViewBinding implements Unbinder {
    private MoreFragment target;

    public MoreFragment_ViewBinding(MoreFragment target, View source) {
        this.target = target;

        target.layoutAll = Utils.findRequiredViewAsType(source, R.id.layout_all, "field 'layoutAll'", LinearLayout.class);
        target.moreLayout = Utils.findRequiredViewAsType(source, R.id.fragment_more_content, "field 'moreLayout'", FrameLayout.class);
        target.menuConfig = Utils.findRequiredViewAsType(source, R.id.menu_config, "field 'menuConfig'", RecyclerView.class);
        target.contentConfig = Utils.findRequiredViewAsType(source, R.id.content_config, "field 'contentConfig'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MoreFragment target = this.target;
        // The target is cleared before the fields, so a second unbind call throws here instead of
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutAll = null;
        target.moreLayout = null;
        target.menuConfig = null;
        target.contentConfig = null;
    }
}
