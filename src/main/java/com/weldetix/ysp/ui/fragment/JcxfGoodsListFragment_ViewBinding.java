/*
 * Binds a fragment's view fields to views in its inflated layout and later clears them. The
 * constructor looks up five views by resource id through Butter Knife's Utils and assigns them to
 * the target. unbind() sets those fields back to null so the fragment no longer refers to the
 * views, and it may run only once per binding.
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

public class JcxfGoodsListFragment_ViewBinding implements Unbinder {
    private JcxfGoodsListFragment target;

    public JcxfGoodsListFragment_ViewBinding(JcxfGoodsListFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source, and the quoted field name appears in
        // that error.
        target.goodsList = Utils.findRequiredViewAsType(source, R.id.goods_list,
                "field 'goodsList'", XRecyclerView.class);
        target.emptyStateLayout = Utils.findRequiredViewAsType(source, R.id.empty_state_layout,
                "field 'emptyStateLayout'", FrameLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout,
                "field 'tabLayout'", TabLayout.class);
        target.tabAll = Utils.findRequiredViewAsType(source, R.id.tab_all,
                "field 'tabAll'", TextView.class);
        // The untyped lookup leaves tabAllIndicator as a plain View with no cast.
        target.tabAllIndicator = Utils.findRequiredView(source, R.id.tab_all_indicator,
                "field 'tabAllIndicator'");
    }

    @Override
    public void unbind() {
        JcxfGoodsListFragment target = this.target;
        // The first unbind() clears target, so any later call on the same binding throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.goodsList = null;
        target.emptyStateLayout = null;
        target.tabLayout = null;
        target.tabAll = null;
        target.tabAllIndicator = null;
    }
}
