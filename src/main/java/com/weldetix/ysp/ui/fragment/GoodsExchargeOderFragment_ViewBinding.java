/*
 * Connects a GoodsExchargeOderFragment to the views of its inflated layout. The constructor looks
 * up each required view by id and stores it in the fragment's fields. It also gives five of those
 * views a debouncing click listener that forwards to the fragment's onViewClicked. unbind reverses
 * this by clearing the fragment's view fields and detaching the listeners, and it may succeed only
 * once per binding. The five clickable views are also kept in this object's own fields, so unbind
 * can still reach them after the fragment's fields are nulled.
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

public class GoodsExchargeOderFragment_ViewBinding implements Unbinder {

    /**
     * Held until unbind; a null value marks the binding as already cleared, which is how unbind
     * rejects a second call.
     */
    private GoodsExchargeOderFragment target;

    /**
     * Kept apart from target.searchCreater so that unbind can still remove the listener; the next
     * four fields serve the same purpose for their views.
     */
    private View viewSearchCreater;

    private View viewSearchDevice;

    private View viewSearchStaff;

    private View viewSelectClear;

    private View viewSelectPutAway;

    /**
     * The description strings passed to each lookup name the field, and the method where there is
     * one. They appear in the exception thrown when source lacks the id or the view is of another
     * type.
     */
    public GoodsExchargeOderFragment_ViewBinding(GoodsExchargeOderFragment target, View source) {
        this.target = target;

        target.searchOrderCode = Utils.findRequiredViewAsType(source, R.id.search_order_code, "field 'searchOrderCode'", EditText.class);
        // A single lookup serves both the field and the click handler, and the same reference is
        // then cast, remembered and given a listener.
        View view = Utils.findRequiredView(source, R.id.search_creater, "field 'searchCreater' and method 'onViewClicked'");
        target.searchCreater = Utils.castView(view, R.id.search_creater, "field 'searchCreater'", TextView.class);
        viewSearchCreater = view;
        // The debouncing listener drops a tap that arrives before the previous one has been
        // posted, so a quick double tap reaches onViewClicked once. All five listeners call the
        // same method, which must branch on the id of the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.searchGoodsInfo = Utils.findRequiredViewAsType(source, R.id.search_goods, "field 'searchGoodsInfo'", EditText.class);
        // view is reused for each clickable id; the previous value is already saved in its own
        // field.
        view = Utils.findRequiredView(source, R.id.search_device, "field 'searchDevice' and method 'onViewClicked'");
        target.searchDevice = Utils.castView(view, R.id.search_device, "field 'searchDevice'", TextView.class);
        viewSearchDevice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.searchRemark = Utils.findRequiredViewAsType(source, R.id.search_remark, "field 'searchRemark'", EditText.class);
        view = Utils.findRequiredView(source, R.id.search_staff, "field 'searchStaff' and method 'onViewClicked'");
        target.searchStaff = Utils.castView(view, R.id.search_staff, "field 'searchStaff'", TextView.class);
        viewSearchStaff = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_clear, "field 'selectClear' and method 'onViewClicked'");
        target.selectClear = Utils.castView(view, R.id.select_clear, "field 'selectClear'", Button.class);
        viewSelectClear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_put_away, "field 'selectPutAway' and method 'onViewClicked'");
        target.selectPutAway = Utils.castView(view, R.id.select_put_away, "field 'selectPutAway'", Button.class);
        viewSelectPutAway = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.searchCriteriaLayout = Utils.findRequiredViewAsType(source, R.id.search_criteria_layout, "field 'searchCriteriaLayout'", LinearLayout.class);
        target.middleTitleLayout = Utils.findRequiredViewAsType(source, R.id.middle_title_layout, "field 'middleTitleLayout'", LinearLayout.class);
        // The field jcxfOrderList is bound to id dhjl_order_list; the two names differ, so search
        // by the id when tracing this view in layouts.
        target.jcxfOrderList = Utils.findRequiredViewAsType(source, R.id.dhjl_order_list, "field 'jcxfOrderList'", XRecyclerView.class);
        target.emptyStateLayout = Utils.findRequiredViewAsType(source, R.id.empty_state_layout, "field 'emptyStateLayout'", FrameLayout.class);
        target.orderNumTotal = Utils.findRequiredViewAsType(source, R.id.order_num_total, "field 'orderNumTotal'", TextView.class);
        target.orderMoneryTotal = Utils.findRequiredViewAsType(source, R.id.order_monery_total, "field 'orderMoneryTotal'", TextView.class);
        target.tvShow = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tvShow'", TextView.class);
        target.llStatics = Utils.findRequiredViewAsType(source, R.id.ll_statics, "field 'llStatics'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        GoodsExchargeOderFragment target = this.target;
        // A second call throws, because the first call left target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so that even a call which fails partway still counts as unbinding.
        this.target = null;

        target.searchOrderCode = null;
        target.searchCreater = null;
        target.searchGoodsInfo = null;
        target.searchDevice = null;
        target.searchRemark = null;
        target.searchStaff = null;
        target.selectClear = null;
        target.selectPutAway = null;
        target.searchCriteriaLayout = null;
        target.middleTitleLayout = null;
        target.jcxfOrderList = null;
        target.emptyStateLayout = null;
        target.orderNumTotal = null;
        target.orderMoneryTotal = null;
        target.tvShow = null;
        target.llStatics = null;

        // The listeners are removed through this object's copies because the fragment's fields
        // were nulled just above; afterwards the views no longer hold listeners that reference the
        // fragment.
        viewSearchCreater.setOnClickListener(null);
        viewSearchCreater = null;
        viewSearchDevice.setOnClickListener(null);
        viewSearchDevice = null;
        viewSearchStaff.setOnClickListener(null);
        viewSearchStaff = null;
        viewSelectClear.setOnClickListener(null);
        viewSelectClear = null;
        viewSelectPutAway.setOnClickListener(null);
        viewSelectPutAway = null;
    }
}
