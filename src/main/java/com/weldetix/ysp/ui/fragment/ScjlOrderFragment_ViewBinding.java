/*
 * Binds the views of ScjlOrderFragment's layout into the fragment's fields and wires seven of them
 * to its onViewClicked method, following ButterKnife's Unbinder contract. The constructor looks up
 * each id under the given source view and stores the result directly in the target. For each
 * clickable view it also keeps the raw view in a field of this class. unbind later uses those kept
 * views to detach the listeners and clears every field the constructor set, so the constructor
 * runs before unbind, and unbind may run only once.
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

public class ScjlOrderFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being filled in. unbind sets it to null, and that null is how a second unbind
     * call is detected.
     */
    private ScjlOrderFragment target;

    /**
     * Each ...ClickView field holds a view that got a listener. It is kept so unbind can remove
     * that listener without going through the target's fields, which unbind has already nulled by
     * then.
     */
    private View searchDeviceClickView;

    private View searchCreaterClickView;

    private View searchStaffClickView;

    private View searchCashTypeClickView;

    private View selectClearClickView;

    private View selectPutawayClickView;

    private View tvShowClickView;

    /**
     * Every lookup is required. ButterKnife's Utils throws an IllegalStateException naming the
     * quoted field when the id is missing from source or the view is not of the given class. A
     * layout change that drops or retypes one of these ids therefore fails here, at bind time,
     * rather than later as a null field.
     */
    public ScjlOrderFragment_ViewBinding(final ScjlOrderFragment target, View source) {
        this.target = target;

        View view;
        target.middleTitleLayout = Utils.findRequiredViewAsType(source, R.id.middle_title_layout, "field 'middleTitleLayout'", LinearLayout.class);
        target.scjlOrderList = Utils.findRequiredViewAsType(source, R.id.scjl_order_list, "field 'scjlOrderList'", XRecyclerView.class);
        target.orderMoneryTotal = Utils.findRequiredViewAsType(source, R.id.order_monery_total, "field 'orderMoneryTotal'", TextView.class);
        target.orderYsTotal = Utils.findRequiredViewAsType(source, R.id.order_ys_total, "field 'orderYsTotal'", TextView.class);
        target.orderReturnTotal = Utils.findRequiredViewAsType(source, R.id.order_return_total, "field 'orderReturnTotal'", TextView.class);
        target.orderYhTotal = Utils.findRequiredViewAsType(source, R.id.order_yh_total, "field 'orderYhTotal'", TextView.class);
        target.emptyStateLayout = Utils.findRequiredViewAsType(source, R.id.empty_state_layout, "field 'emptyStateLayout'", FrameLayout.class);
        target.searchOrderCode = Utils.findRequiredViewAsType(source, R.id.search_order_code, "field 'searchOrderCode'", EditText.class);
        target.searchGoods = Utils.findRequiredViewAsType(source, R.id.search_goods, "field 'searchGoods'", EditText.class);
        // For clickable views, findRequiredView and castView are separate calls so the same View
        // object can be cast into the typed field and also kept for listener removal.
        view = Utils.findRequiredView(source, R.id.search_device, "field 'searchDevice' and method 'onViewClicked'");
        target.searchDevice = Utils.castView(view, R.id.search_device, "field 'searchDevice'", TextView.class);
        searchDeviceClickView = view;
        // A DebouncingOnClickListener drops any click that arrives before the main thread has
        // re-enabled clicks after the previous one. A quick double tap therefore reaches
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All seven clickable views call the same onViewClicked and pass the clicked view,
                // so the fragment tells them apart by that argument.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_creater, "field 'searchCreater' and method 'onViewClicked'");
        target.searchCreater = Utils.castView(view, R.id.search_creater, "field 'searchCreater'", TextView.class);
        searchCreaterClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // searchRemark, like searchOrderCode and searchGoods, is an EditText bound with no
        // listener.
        target.searchRemark = Utils.findRequiredViewAsType(source, R.id.search_remark, "field 'searchRemark'", EditText.class);
        view = Utils.findRequiredView(source, R.id.search_staff, "field 'searchStaff' and method 'onViewClicked'");
        target.searchStaff = Utils.castView(view, R.id.search_staff, "field 'searchStaff'", TextView.class);
        searchStaffClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_cash_type, "field 'searchCashType' and method 'onViewClicked'");
        target.searchCashType = Utils.castView(view, R.id.search_cash_type, "field 'searchCashType'", TextView.class);
        searchCashTypeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_clear, "field 'selectClear' and method 'onViewClicked'");
        target.selectClear = Utils.castView(view, R.id.select_clear, "field 'selectClear'", Button.class);
        selectClearClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_put_away, "field 'selectPutaway' and method 'onViewClicked'");
        target.selectPutaway = Utils.castView(view, R.id.select_put_away, "field 'selectPutaway'", Button.class);
        selectPutawayClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_show, "field 'tvShow' and method 'onViewClicked'");
        target.tvShow = Utils.castView(view, R.id.tv_show, "field 'tvShow'", TextView.class);
        tvShowClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.searchCriteriaLayout = Utils.findRequiredViewAsType(source, R.id.search_criteria_layout, "field 'searchCriteriaLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ScjlOrderFragment target = this.target;
        // Guards against a second call. target is nulled right after this check, so every later
        // call also throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields means the fragment keeps no references to the bound views once
        // unbound.
        target.middleTitleLayout = null;
        target.scjlOrderList = null;
        target.orderMoneryTotal = null;
        target.orderYsTotal = null;
        target.orderReturnTotal = null;
        target.orderYhTotal = null;
        target.emptyStateLayout = null;
        target.searchOrderCode = null;
        target.searchGoods = null;
        target.searchDevice = null;
        target.searchCreater = null;
        target.searchRemark = null;
        target.searchStaff = null;
        target.searchCashType = null;
        target.selectClear = null;
        target.selectPutaway = null;
        target.tvShow = null;
        target.searchCriteriaLayout = null;

        // Each listener captures the target fragment, so removing it stops the view from holding
        // the fragment. The kept views are used here because the target's fields were cleared just
        // above.
        searchDeviceClickView.setOnClickListener(null);
        searchDeviceClickView = null;
        searchCreaterClickView.setOnClickListener(null);
        searchCreaterClickView = null;
        searchStaffClickView.setOnClickListener(null);
        searchStaffClickView = null;
        searchCashTypeClickView.setOnClickListener(null);
        searchCashTypeClickView = null;
        selectClearClickView.setOnClickListener(null);
        selectClearClickView = null;
        selectPutawayClickView.setOnClickListener(null);
        selectPutawayClickView = null;
        tvShowClickView.setOnClickListener(null);
        tvShowClickView = null;
    }
}
