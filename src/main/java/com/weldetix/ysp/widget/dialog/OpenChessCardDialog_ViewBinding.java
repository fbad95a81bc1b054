/*
 * Connects OpenChessCardDialog to its inflated view. The constructor finds the tab layout, pager,
 * title and root view by id, throwing if one is missing or of the wrong type, and stores them in
 * the dialog's fields. Clicks on the close view reach onViewClicked through a
 * DebouncingOnClickListener. unbind reverses this by nulling the fields and the listener, and a
 * second call throws.
 */
package com.weldetix.ysp.widget.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.weldetix.ysp.R;

public class OpenChessCardDialog_ViewBinding implements Unbinder {
    private OpenChessCardDialog target;

    /**
     * Kept so unbind can remove the click listener set on it.
     */
    private View view7f09049a;

    @UiThread
    public OpenChessCardDialog_ViewBinding(OpenChessCardDialog target, View source) {
        this.target = target;

        View view;
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.tvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.notice_title, "field 'tvNoticeTitle'", TextView.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        view7f09049a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OpenChessCardDialog target = this.target;
        // A null target marks the binding as already cleared, so unbind can run only once per
        // binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
        target.tvNoticeTitle = null;
        target.rootView = null;

        view7f09049a.setOnClickListener(null);
        view7f09049a = null;
    }
}
