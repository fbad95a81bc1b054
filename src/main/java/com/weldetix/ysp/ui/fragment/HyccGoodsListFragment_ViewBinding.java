/*
 * Binds the older goods list fragment's views by id into its fields and connects the back control
 * to the fragment's onViewClicked through a debounced click listener. The constructor keeps the
 * clicked view in a field so that unbind can detach the listener after nulling the fragment's
 * fields. Calling unbind a second time throws.
 */
package com.weldetix.ysp.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldetix.ysp.R;

public class HyccGoodsListFragment_ViewBinding implements Unbinder {
  private HyccGoodsListFragment target;

  /**
   * Holds the back view only so that unbind can remove its click listener later.
   */
  private View view7f0900b5;

  public HyccGoodsListFragment_ViewBinding(final HyccGoodsListFragment target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_goodlist, "field 'backGoodList' and method 'onViewClicked'");
    target.backGoodList = Utils.castView(view, R.id.back_goodlist, "field 'backGoodList'", RelativeLayout.class);
    view7f0900b5 = view;
    // Butterknife's DebouncingOnClickListener ignores rapid repeat clicks, so a fast double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.emptyTxt1 = Utils.findRequiredViewAsType(source, R.id.empty_txt_1, "field 'emptyTxt1'", TextView.class);
    target.emptyTxt2 = Utils.findRequiredViewAsType(source, R.id.empty_txt_2, "field 'emptyTxt2'", TextView.class);
    target.goodsList = Utils.findRequiredViewAsType(source, R.id.goods_list, "field 'goodsList'", XRecyclerView.class);
    target.emptyStateLayout = Utils.findRequiredViewAsType(source, R.id.empty_state_layout, "field 'emptyStateLayout'", FrameLayout.class);
    target.btnEdit = Utils.findRequiredViewAsType(source, R.id.btn_edit, "field 'btnEdit'", TextView.class);
  }

  @Override
  public void unbind() {
    HyccGoodsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.backGoodList = null;
    target.emptyTxt1 = null;
    target.emptyTxt2 = null;
    target.goodsList = null;
    target.emptyStateLayout = null;
    target.btnEdit = null;

    // The anonymous listener holds the fragment, so detaching it stops the view from keeping the
    // fragment reachable after unbind.
    view7f0900b5.setOnClickListener(null);
    view7f0900b5 = null;
  }
}
