/*
 * Connects ChessCardMergeDialog to its layout. The constructor looks up the tab layout, the pager
 * and the title by id, and gives three buttons click listeners that forward to onViewClicked.
 * unbind clears the fields and listeners and can be called only once.
 */
package com.weldetix.ysp.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.weldetix.ysp.R;

public class ChessCardMergeDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call finds null and throws.
   */
  private ChessCardMergeDialog target;

  private View iv_close;

  private View merge_cancel;

  private View merge_confirm;

  @UiThread
  public ChessCardMergeDialog_ViewBinding(final ChessCardMergeDialog target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookups throw if the id is missing from the layout or the view has
    // the wrong type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.notice_title, "field 'tvNoticeTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    iv_close = view;
    // Butter Knife's debouncing listener ignores further clicks until the current one has been
    // handled, so a quick double tap on confirm opens only one notice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.merge_cancel, "method 'onViewClicked'");
    merge_cancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.merge_confirm, "method 'onViewClicked'");
    merge_confirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChessCardMergeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.tvNoticeTitle = null;

    // Removing the listeners and dropping the references stops the views from keeping the dialog
    // alive.
    iv_close.setOnClickListener(null);
    iv_close = null;
    merge_cancel.setOnClickListener(null);
    merge_cancel = null;
    merge_confirm.setOnClickListener(null);
    merge_confirm = null;
  }
}
