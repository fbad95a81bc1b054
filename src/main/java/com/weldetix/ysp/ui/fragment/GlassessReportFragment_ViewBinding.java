/*
 * Binds the report fragment's list, empty layout, search box, date and shop fields, and routes
 * clicks on five of them to the fragment's single onClick. Each clickable view is looked up once
 * as a plain View, cast to its field type, kept in a private field and given a debouncing
 * listener. unbind first nulls the target's fields, then removes those five listeners through the
 * kept views.
 */
package com.weldetix.ysp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import com.weldetix.ysp.R;
import com.weldetix.ysp.widget.BgLLayout;
import com.weldetix.ysp.widget.views.GtEditText;

public class GlassessReportFragment_ViewBinding implements Unbinder {
  private GlassessReportFragment target;

  /**
   * These five views are kept only so unbind can remove their click listeners after the target's
   * own fields have already been nulled.
   */
  private View tvTitleView;

  private View searchShopView;

  private View liSearchView;

  private View ygStartTimeView;

  private View ygEndTimeView;

  public GlassessReportFragment_ViewBinding(final GlassessReportFragment target, View source) {
    this.target = target;

    // Reused for each clickable lookup before it is cast and stored.
    View view;
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'xRecyclerView'", XRecyclerView.class);
    target.ll_empty_view = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'll_empty_view'", LinearLayout.class);
    // The description names both the field and onClick, so a failure message shows which binding
    // needed the view.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title' and method 'onClick'");
    target.tv_title = Utils.castView(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    tvTitleView = view;
    // The debouncing listener forwards to doClick but drops taps that arrive before it re-enables,
    // so a fast double tap reaches onClick once. The fragment's onClick must tell the five views
    // apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // edit_text_layout and iv_clear_time are bound as fields only, with no click handler set here.
    target.edit_text_layout = Utils.findRequiredViewAsType(source, R.id.edit_text_layout, "field 'edit_text_layout'", GtEditText.class);
    view = Utils.findRequiredView(source, R.id.yg_start_time, "field 'yg_start_time' and method 'onClick'");
    target.yg_start_time = Utils.castView(view, R.id.yg_start_time, "field 'yg_start_time'", TextView.class);
    ygStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yg_end_time, "field 'yg_end_time' and method 'onClick'");
    target.yg_end_time = Utils.castView(view, R.id.yg_end_time, "field 'yg_end_time'", TextView.class);
    ygEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_shop, "field 'search_shop' and method 'onClick'");
    target.search_shop = Utils.castView(view, R.id.search_shop, "field 'search_shop'", TextView.class);
    searchShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_clear_time = Utils.findRequiredViewAsType(source, R.id.iv_clear_time, "field 'iv_clear_time'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.li_search, "field 'li_search' and method 'onClick'");
    target.li_search = Utils.castView(view, R.id.li_search, "field 'li_search'", BgLLayout.class);
    liSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GlassessReportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView = null;
    target.ll_empty_view = null;
    target.tv_title = null;
    target.edit_text_layout = null;
    target.yg_start_time = null;
    target.yg_end_time = null;
    target.search_shop = null;
    target.iv_clear_time = null;
    target.li_search = null;

    // The anonymous listeners capture target, so clearing them keeps the views from holding the
    // fragment after unbind.
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    searchShopView.setOnClickListener(null);
    searchShopView = null;
    liSearchView.setOnClickListener(null);
    liSearchView = null;
    ygStartTimeView.setOnClickListener(null);
    ygStartTimeView = null;
    ygEndTimeView.setOnClickListener(null);
    ygEndTimeView = null;
  }
}
