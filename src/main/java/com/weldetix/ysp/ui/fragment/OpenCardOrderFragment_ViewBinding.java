/*
 * Binds views from an inflated layout to fields of an OpenCardOrderFragment and routes their
 * clicks back to it. The constructor looks up each required view under the given source view by
 * resource id, casts it to the field's declared type and assigns it to the target. Nine of those
 * views also get a debounced click listener that forwards to target.onViewClicked, and each of
 * them is kept in a field of this binder. unbind() reverses all of this by nulling the target's
 * eighteen view fields, detaching the nine listeners and dropping the kept views, and it may run
 * only once per binder.
 */
package com.weldetix.ysp.ui.fragment;

import android.view.View;
import android.widget.Button;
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

public class OpenCardOrderFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first thing in unbind(), so null here means the bindings
     * are already gone.
     */
    private OpenCardOrderFragment target;

    // Views that carry click listeners, kept so unbind() can detach them
    private View selectBtnView;
    private View selectDataView;
    private View orderSeachBtnView;
    private View searchStaffView;
    private View searchOpenCardTypeView;
    private View searchShopView;
    private View selectClearView;
    private View selectPutAwayView;
    private View tvShowView;

    /**
     * source is the root searched for every id. Any missing id, or a view of the wrong class,
     * throws IllegalStateException whose message includes the description string. Fields assigned
     * before the failure stay set, and listeners attached before it stay attached.
     */
    public OpenCardOrderFragment_ViewBinding(final OpenCardOrderFragment target, View source) {
        this.target = target;

        View view;
        // A view that needs both a field and a listener is looked up once and then cast, so the
        // listener goes on the very instance stored in the fragment.
        view = Utils.findRequiredView(source, R.id.select_btn, "field 'selectBtn' and method 'onViewClicked'");
        target.selectBtn = Utils.castView(view, R.id.select_btn, "field 'selectBtn'", TextView.class);
        // Kept here so unbind() can still reach the view to remove its listener after
        // target.selectBtn has been nulled.
        selectBtnView = view;
        // All DebouncingOnClickListener instances share one enabled flag, so a second tap on any
        // bound view before the main thread runs again is ignored. onViewClicked receives the
        // clicked view itself, so all nine handlers share one method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.select_data, "field 'selectData' and method 'onViewClicked'");
        target.selectData = Utils.castView(view, R.id.select_data, "field 'selectData'", TextView.class);
        selectDataView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // Views without a listener use the combined lookup-and-cast and are not kept in this
        // binder, since unbind() has nothing to detach from them.
        target.selectOrderLayout = Utils.findRequiredViewAsType(source, R.id.select_order_layout, "field 'selectOrderLayout'", LinearLayout.class);
        target.orderSeachEdt = Utils.findRequiredViewAsType(source, R.id.order_seach_edt, "field 'orderSeachEdt'", EditText.class);

        view = Utils.findRequiredView(source, R.id.order_seach_btn, "field 'orderSeachBtn' and method 'onViewClicked'");
        // The layout must give order_seach_btn a BgLLayout, or a subclass of it, not a Button; any
        // other class makes castView throw.
        target.orderSeachBtn = Utils.castView(view, R.id.order_seach_btn, "field 'orderSeachBtn'", BgLLayout.class);
        orderSeachBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.topSearchLayout = Utils.findRequiredViewAsType(source, R.id.top_search_layout, "field 'topSearchLayout'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.search_staff, "field 'searchStaff' and method 'onViewClicked'");
        target.searchStaff = Utils.castView(view, R.id.search_staff, "field 'searchStaff'", TextView.class);
        searchStaffView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.search_open_card_type, "field 'searchOpenCardType' and method 'onViewClicked'");
        target.searchOpenCardType = Utils.castView(view, R.id.search_open_card_type, "field 'searchOpenCardType'", TextView.class);
        searchOpenCardTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.search_shop, "field 'searchShop' and method 'onViewClicked'");
        target.searchShop = Utils.castView(view, R.id.search_shop, "field 'searchShop'", TextView.class);
        searchShopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.select_clear, "field 'selectClear' and method 'onViewClicked'");
        target.selectClear = Utils.castView(view, R.id.select_clear, "field 'selectClear'", Button.class);
        selectClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.select_put_away, "field 'selectPutAway' and method 'onViewClicked'");
        target.selectPutAway = Utils.castView(view, R.id.select_put_away, "field 'selectPutAway'", Button.class);
        selectPutAwayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.searchCriteriaLayout = Utils.findRequiredViewAsType(source, R.id.search_criteria_layout, "field 'searchCriteriaLayout'", LinearLayout.class);
        target.middleTitleLayout = Utils.findRequiredViewAsType(source, R.id.middle_title_layout, "field 'middleTitleLayout'", LinearLayout.class);
        // The list is bound only as a field here, and none of its item or refresh callbacks are
        // wired by this binder.
        target.orderList = Utils.findRequiredViewAsType(source, R.id.order_list, "field 'orderList'", XRecyclerView.class);
        target.emptyStateLayout = Utils.findRequiredViewAsType(source, R.id.empty_state_layout, "field 'emptyStateLayout'", FrameLayout.class);
        target.orderCsMoneryTotal = Utils.findRequiredViewAsType(source, R.id.order_cs_monery_total, "field 'orderCsMoneryTotal'", TextView.class);
        target.orderCsIntegralTotal = Utils.findRequiredViewAsType(source, R.id.order_cs_integral_total, "field 'orderCsIntegralTotal'", TextView.class);

        // tv_show is bound last, so a layout lacking it fails only after every other field and
        // listener above is in place.
        view = Utils.findRequiredView(source, R.id.tv_show, "field 'tvShow' and method 'onViewClicked'");
        target.tvShow = Utils.castView(view, R.id.tv_show, "field 'tvShow'", TextView.class);
        tvShowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying to a local and clearing the field before any other work makes a second unbind()
        // hit the check below rather than repeat the teardown.
        OpenCardOrderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any use of these fragment fields sees null, so code that touches them must
        // run only while bound.
        target.selectBtn = null;
        target.selectData = null;
        target.selectOrderLayout = null;
        target.orderSeachEdt = null;
        target.orderSeachBtn = null;
        target.topSearchLayout = null;
        target.searchStaff = null;
        target.searchOpenCardType = null;
        target.searchShop = null;
        target.selectClear = null;
        target.selectPutAway = null;
        target.searchCriteriaLayout = null;
        target.middleTitleLayout = null;
        target.orderList = null;
        target.emptyStateLayout = null;
        target.orderCsMoneryTotal = null;
        target.orderCsIntegralTotal = null;
        target.tvShow = null;

        // Each listener is an anonymous class that captures target, so leaving it on the view
        // would keep the fragment reachable from the view tree.
        selectBtnView.setOnClickListener(null);
        selectBtnView = null;
        selectDataView.setOnClickListener(null);
        selectDataView = null;
        orderSeachBtnView.setOnClickListener(null);
        orderSeachBtnView = null;
        searchStaffView.setOnClickListener(null);
        searchStaffView = null;
        searchOpenCardTypeView.setOnClickListener(null);
        searchOpenCardTypeView = null;
        searchShopView.setOnClickListener(null);
        searchShopView = null;
        selectClearView.setOnClickListener(null);
        selectClearView = null;
        selectPutAwayView.setOnClickListener(null);
        selectPutAwayView = null;
        tvShowView.setOnClickListener(null);
        tvShowView = null;
    }
}
