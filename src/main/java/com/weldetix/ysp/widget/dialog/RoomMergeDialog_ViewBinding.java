/*
 * Connects RoomMergeDialog's inflated layout to its fields and click handler. The constructor
 * assigns the tab layout, pager and title, and gives the close, cancel and confirm views debounced
 * listeners that forward to onViewClicked. Those three views have no fields in the fragment and
 * are kept here only so unbind can detach them.
 */
package com.weldetix.ysp.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.weldetix.ysp.R;

public class RoomMergeDialog_ViewBinding implements Unbinder {
  private RoomMergeDialog target;

  private View closeView;
  private View mergeCancelView;
  private View mergeConfirmView;

  /**
   * source is the view inflated in onCreateView; each required lookup throws if its id is missing
   * from that layout.
   */
  public RoomMergeDialog_ViewBinding(final RoomMergeDialog target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.notice_title, "field 'tvNoticeTitle'", TextView.class);
    // The description names only the method because this view has no matching field.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.merge_cancel, "method 'onViewClicked'");
    mergeCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.merge_confirm, "method 'onViewClicked'");
    mergeConfirmView = view;
    // Debouncing keeps a fast double tap on confirm from opening two confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RoomMergeDialog target = this.target;
    // Clearing target first makes a second unbind throw instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.tvNoticeTitle = null;

    // Listeners are detached so clicks after unbind no longer call into the fragment.
    closeView.setOnClickListener(null);
    closeView = null;
    mergeCancelView.setOnClickListener(null);
    mergeCancelView = null;
    mergeConfirmView.setOnClickListener(null);
    mergeConfirmView = null;
  }
}
