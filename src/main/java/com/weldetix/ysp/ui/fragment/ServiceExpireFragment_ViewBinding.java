/*
 * Binds ServiceExpireFragment's views into its fields and connects the three tab views, the search
 * button and the mark-read view to its onViewClicked, following ButterKnife's Unbinder contract.
 * The constructor fills the fields and keeps each clickable view in a field of its own. unbind
 * uses those kept views to detach their listeners after the target's fields are cleared. Each
 * construction pairs with at most one unbind; a second unbind throws.
 */
package com.weldetix.ysp.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldetix.ysp.R;
import com.weldetix.ysp.widget.BgLLayout;

public class ServiceExpireFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; this null is how a repeated unbind is detected.
     */
    private ServiceExpireFragment target;

    /**
     * The kept click views let unbind reach these views after the target's fields have been
     * nulled.
     */
    private View todayExpireClickView;

    private View weekExpireClickView;

    private View monthExpireClickView;

    private View seachBtnClickView;

    private View flagReadClickView;

    public ServiceExpireFragment_ViewBinding(final ServiceExpireFragment target, View source) {
        this.target = target;

        View view;
        // These lookups are required. ButterKnife's Utils throws an IllegalStateException naming
        // the quoted field if the id is missing from source or the view has another type, so
        // removing or retyping one of these layout ids fails when the binding is made.
        view = Utils.findRequiredView(source, R.id.today_expire, "field 'todayExpire' and method 'onViewClicked'");
        target.todayExpire = Utils.castView(view, R.id.today_expire, "field 'todayExpire'", TextView.class);
        todayExpireClickView = view;
        // The debouncing listener drops any click that arrives before clicks are re-enabled on the
        // main thread after the previous one. A double tap on a tab therefore runs onViewClicked,
        // and so loadData, only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.week_expire, "field 'weekExpire' and method 'onViewClicked'");
        target.weekExpire = Utils.castView(view, R.id.week_expire, "field 'weekExpire'", TextView.class);
        weekExpireClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.month_expire, "field 'monthExpire' and method 'onViewClicked'");
        target.monthExpire = Utils.castView(view, R.id.month_expire, "field 'monthExpire'", TextView.class);
        monthExpireClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.seachEdt = Utils.findRequiredViewAsType(source, R.id.seach_edt, "field 'seachEdt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.seach_btn, "field 'seachBtn' and method 'onViewClicked'");
        // seachBtn is cast to BgLLayout, so the layout must use that widget type for this id or
        // the cast fails here.
        target.seachBtn = Utils.castView(view, R.id.seach_btn, "field 'seachBtn'", BgLLayout.class);
        seachBtnClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.flag_read, "field 'flagRead' and method 'onViewClicked'");
        target.flagRead = Utils.castView(view, R.id.flag_read, "field 'flagRead'", TextView.class);
        flagReadClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", LinearLayout.class);
        // cbAll gets no click listener here; the fragment attaches its checked-change listener
        // itself.
        target.cbAll = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'cbAll'", CheckBox.class);
        target.middleTitleLayout = Utils.findRequiredViewAsType(source, R.id.middle_title_layout, "field 'middleTitleLayout'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
        target.emptyStateLayout = Utils.findRequiredViewAsType(source, R.id.empty_state_layout, "field 'emptyStateLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        ServiceExpireFragment target = this.target;
        // this.target is nulled right after this check, so any further call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.todayExpire = null;
        target.weekExpire = null;
        target.monthExpire = null;
        target.seachEdt = null;
        target.seachBtn = null;
        target.flagRead = null;
        target.topView = null;
        target.cbAll = null;
        target.middleTitleLayout = null;
        target.recyclerView = null;
        target.emptyStateLayout = null;

        // Each listener captures the fragment, so removing it means these views no longer hold the
        // fragment after unbind.
        todayExpireClickView.setOnClickListener(null);
        todayExpireClickView = null;
        weekExpireClickView.setOnClickListener(null);
        weekExpireClickView = null;
        monthExpireClickView.setOnClickListener(null);
        monthExpireClickView = null;
        seachBtnClickView.setOnClickListener(null);
        seachBtnClickView = null;
        flagReadClickView.setOnClickListener(null);
        flagReadClickView = null;
    }
}
