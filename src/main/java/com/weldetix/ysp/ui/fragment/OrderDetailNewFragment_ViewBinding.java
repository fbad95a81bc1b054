/*
 * Binds views from an inflated layout to fields of an OrderDetailNewFragment and routes their
 * clicks to target.onBindClick. The constructor resolves each required view by id under the source
 * view, casts it to the field's type and assigns it to the target. For eight of those views it
 * also attaches a debounced click listener and remembers the view in a field of this binder.
 * unbind() must be called at most once; it nulls the thirteen fragment fields, removes the eight
 * listeners and drops the remembered views.
 */
package com.weldetix.ysp.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.weldetix.ysp.R;
import com.weldetix.ysp.widget.BgLLayout;

public class OrderDetailNewFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); the null check in unbind() uses it to reject a
     * second call.
     */
    private OrderDetailNewFragment target;

    // Views that carry click listeners, kept so unbind() can detach them
    private View selectBtnView;
    private View selectDataView;
    private View orderSeachEdtView;
    private View searchSaleTypeView;
    private View searchShopView;
    private View orderClearBtnView;
    private View orderSeachBtnView;
    private View shopStatusView;

    /**
     * A missing id or a view of an unexpected class throws IllegalStateException naming the field
     * from the description string. Bindings made before that point are left in place.
     */
    public OrderDetailNewFragment_ViewBinding(final OrderDetailNewFragment target, View source) {
        this.target = target;

        View view;
        // Field names do not always match ids; here select_btn fills mSelectBtn, and later
        // shop_status fills tvShopStatus.
        view = Utils.findRequiredView(source, R.id.select_btn, "field 'mSelectBtn' and method 'onBindClick'");
        target.mSelectBtn = Utils.castView(view, R.id.select_btn, "field 'mSelectBtn'", TextView.class);
        selectBtnView = view;
        // The shared debounce flag of DebouncingOnClickListener drops a tap that arrives before
        // the main thread has run again after the previous one. The clicked view is passed through
        // unchanged.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBindClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.select_data, "field 'mSelectData' and method 'onBindClick'");
        target.mSelectData = Utils.castView(view, R.id.select_data, "field 'mSelectData'", TextView.class);
        selectDataView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBindClick(v);
            }
        });

        target.mSelectOrderLayout = Utils.findRequiredViewAsType(source, R.id.select_order_layout, "field 'mSelectOrderLayout'", LinearLayout.class);

        // The search text field also gets a click listener, so a tap on it reaches onBindClick as
        // well as giving it focus.
        view = Utils.findRequiredView(source, R.id.order_seach_edt, "field 'mOrderSeachEdt' and method 'onBindClick'");
        target.mOrderSeachEdt = Utils.castView(view, R.id.order_seach_edt, "field 'mOrderSeachEdt'", EditText.class);
        orderSeachEdtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBindClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.search_sale_type, "field 'mSearchSaleType' and method 'onBindClick'");
        target.mSearchSaleType = Utils.castView(view, R.id.search_sale_type, "field 'mSearchSaleType'", TextView.class);
        searchSaleTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBindClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.search_shop, "field 'mSearchShop' and method 'onBindClick'");
        target.mSearchShop = Utils.castView(view, R.id.search_shop, "field 'mSearchShop'", TextView.class);
        searchShopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBindClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.order_clear_btn, "field 'mOrderClearBtn' and method 'onBindClick'");
        target.mOrderClearBtn = Utils.castView(view, R.id.order_clear_btn, "field 'mOrderClearBtn'", TextView.class);
        orderClearBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBindClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.order_seach_btn, "field 'mOrderSeachBtn' and method 'onBindClick'");
        // order_seach_btn must be a BgLLayout or a subclass of it; castView throws for any other
        // class.
        target.mOrderSeachBtn = Utils.castView(view, R.id.order_seach_btn, "field 'mOrderSeachBtn'", BgLLayout.class);
        orderSeachBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBindClick(v);
            }
        });

        target.mTopSearchLayout = Utils.findRequiredViewAsType(source, R.id.top_search_layout, "field 'mTopSearchLayout'", LinearLayout.class);
        target.mFlSaleFragment = Utils.findRequiredViewAsType(source, R.id.fl_sale_fragment, "field 'mFlSaleFragment'", FrameLayout.class);
        // The field is named orderTabLayout but the id is order_tab. Only the view is bound here,
        // and no tab listener is attached.
        target.orderTabLayout = Utils.findRequiredViewAsType(source, R.id.order_tab, "field 'orderTabLayout'", TabLayout.class);

        view = Utils.findRequiredView(source, R.id.shop_status, "field 'tvShopStatus' and method 'onBindClick'");
        target.tvShopStatus = Utils.castView(view, R.id.shop_status, "field 'tvShopStatus'", TextView.class);
        shopStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBindClick(v);
            }
        });

        // flStatusLayout has no listener, so unlike tvShopStatus it is not kept for unbind().
        target.flStatusLayout = Utils.findRequiredViewAsType(source, R.id.fl_status_layout, "field 'flStatusLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        // The local copy lets the field be cleared at once, so a repeated call fails on the check
        // below instead of repeating the teardown.
        OrderDetailNewFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any use of these fragment fields sees null.
        target.mSelectBtn = null;
        target.mSelectData = null;
        target.mSelectOrderLayout = null;
        target.mOrderSeachEdt = null;
        target.mSearchSaleType = null;
        target.mSearchShop = null;
        target.mOrderClearBtn = null;
        target.mOrderSeachBtn = null;
        target.mTopSearchLayout = null;
        target.mFlSaleFragment = null;
        target.orderTabLayout = null;
        target.tvShopStatus = null;
        target.flStatusLayout = null;

        // The anonymous listeners hold target, so they are removed to stop the views keeping the
        // fragment reachable.
        selectBtnView.setOnClickListener(null);
        selectBtnView = null;
        selectDataView.setOnClickListener(null);
        selectDataView = null;
        orderSeachEdtView.setOnClickListener(null);
        orderSeachEdtView = null;
        searchSaleTypeView.setOnClickListener(null);
        searchSaleTypeView = null;
        searchShopView.setOnClickListener(null);
        searchShopView = null;
        orderClearBtnView.setOnClickListener(null);
        orderClearBtnView = null;
        orderSeachBtnView.setOnClickListener(null);
        orderSeachBtnView = null;
        shopStatusView.setOnClickListener(null);
        shopStatusView = null;
    }
}
