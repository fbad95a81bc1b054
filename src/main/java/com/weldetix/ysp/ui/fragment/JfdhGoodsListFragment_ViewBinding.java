/*
 * Finds seven views under a layout root and assigns them to the goods-list fragment's fields. No
 * listeners are attached, and unbind only clears the fields and marks the binding spent.
 */
package com.weldetix.ysp.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldetix.ysp.R;

public class JfdhGoodsListFragment_ViewBinding implements Unbinder {
    private JfdhGoodsListFragment target;

    public JfdhGoodsListFragment_ViewBinding(JfdhGoodsListFragment target, View source) {
        this.target = target;

        target.emptyTxt1 = Utils.findRequiredViewAsType(source, R.id.empty_txt_1, "field 'emptyTxt1'", TextView.class);
        target.emptyTxt2 = Utils.findRequiredViewAsType(source, R.id.empty_txt_2, "field 'emptyTxt2'", TextView.class);
        target.goodsList = Utils.findRequiredViewAsType(source, R.id.goods_list, "field 'goodsList'", XRecyclerView.class);
        target.emptyStateLayout = Utils.findRequiredViewAsType(source, R.id.empty_state_layout, "field 'emptyStateLayout'", FrameLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.tabAll = Utils.findRequiredViewAsType(source, R.id.tab_all, "field 'tabAll'", TextView.class);
        // tabAllIndicator is bound as a plain View with no cast, so any view class is accepted for
        // this id.
        target.tabAllIndicator = Utils.findRequiredView(source, R.id.tab_all_indicator, "field 'tabAllIndicator'");
    }

    /**
     * A second call throws IllegalStateException because target was set to null by the first call.
     */
    @Override
    public void unbind() {
        JfdhGoodsListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.emptyTxt1 = null;
        target.emptyTxt2 = null;
        target.goodsList = null;
        target.emptyStateLayout = null;
        target.tabLayout = null;
        target.tabAll = null;
        target.tabAllIndicator = null;
    }
}
