/*
 * Binds OpenRoomDialog to its view. The constructor finds the tab layout, pager and title by id,
 * throwing if one is missing or of the wrong type, and sends close clicks to onViewClicked through
 * a debouncing listener. unbind clears those fields and the listener, and may run only once.
 */
package com.weldetix.ysp.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.weldetix.ysp.R;

public class OpenRoomDialog_ViewBinding implements Unbinder {
    private OpenRoomDialog target;

    /**
     * Held so unbind can detach the close listener.
     */
    private View view7f09049a;

    @UiThread
    public OpenRoomDialog_ViewBinding(OpenRoomDialog target, View source) {
        this.target = target;

        View view;
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.tvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.notice_title, "field 'tvNoticeTitle'", TextView.class);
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
        OpenRoomDialog target = this.target;
        // A null target means unbind already ran, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
        target.tvNoticeTitle = null;

        view7f09049a.setOnClickListener(null);
        view7f09049a = null;
    }
}
