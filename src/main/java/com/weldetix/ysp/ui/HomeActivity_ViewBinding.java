/*
 * Connects HomeActivity's view fields and click handling to the views under a source view, and
 * undoes this on unbind. The constructor looks up each required view by id, casts it to the
 * field's type and sets nine click listeners that all forward to target.onClick. The btn_theme
 * view serves both as a field and as a click source. unbind clears the activity's fields and every
 * listener, and it may run only once.
 */
package com.weldetix.ysp.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import com.weldetix.ysp.R;
import com.weldetix.ysp.widget.views.AccountLinearlayout;
import com.weldetix.ysp.widget.views.NoScrollViewPager;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind; null afterwards marks the binding as released.
   */
  private HomeActivity target;

  /**
   * Views that only carry click listeners are kept so that unbind can take the listeners off them
   * again.
   */
  private View btnExitView;

  private View btnLockScreenView;

  private View btnUpdateWebView;

  private View btnMessageView;

  private View btnCashBoxView;

  private View btnOnlineLayoutView;

  private View btnThemeView;

  private View btnServiceView;

  private View btnJbView;

  public HomeActivity_ViewBinding(HomeActivity target) {
    // With only the activity, views are looked up under its window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another class; the quoted
    // text names the field in that error.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NoScrollViewPager.class);
    target.messageCountLayout = Utils.findRequiredViewAsType(source, R.id.message_count_layout, "field 'messageCountLayout'", TextView.class);
    target.btn_online = Utils.findRequiredViewAsType(source, R.id.btn_online, "field 'btn_online'", ImageView.class);
    target.layoutAccount = Utils.findRequiredViewAsType(source, R.id.btn_account, "field 'layoutAccount'", AccountLinearlayout.class);
    // Fetched once and used twice: cast into layoutApperence and also given the click listener, so
    // btnThemeView and layoutApperence are the same view.
    view = Utils.findRequiredView(source, R.id.btn_theme, "field 'layoutApperence' and method 'onClick'");
    target.layoutApperence = Utils.castView(view, R.id.btn_theme, "field 'layoutApperence'", AccountLinearlayout.class);
    btnThemeView = view;
    // ButterKnife's DebouncingOnClickListener lets one click through and blocks the rest until a
    // reset posted to the main thread runs, and this gate is shared by all its instances.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each listener passes the clicked view, so onClick has to tell the buttons apart by that
        // view, for example by its id.
        target.onClick(p0);
      }
    });
    target.tv_version_name = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tv_version_name'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.homeLayout = Utils.findRequiredViewAsType(source, R.id.homeLayout, "field 'homeLayout'", RelativeLayout.class);
    // The lookup message names only the method, since this view has no field of its own.
    view = Utils.findRequiredView(source, R.id.btn_exit, "method 'onClick'");
    btnExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_lock_screen, "method 'onClick'");
    btnLockScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_update_web, "method 'onClick'");
    btnUpdateWebView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_message, "method 'onClick'");
    btnMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cash_box, "method 'onClick'");
    btnCashBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_online_layout, "method 'onClick'");
    btnOnlineLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_service, "method 'onClick'");
    btnServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_jb, "method 'onClick'");
    btnJbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the check above fails on any later call.
    this.target = null;

    // The activity's view fields become null, so code that reads them after unbind sees null.
    target.mTabLayout = null;
    target.mViewPager = null;
    target.messageCountLayout = null;
    target.btn_online = null;
    target.layoutAccount = null;
    target.layoutApperence = null;
    target.tv_version_name = null;
    target.tvAccount = null;
    target.homeLayout = null;

    // Each listener is removed from its view before the reference is dropped.
    btnExitView.setOnClickListener(null);
    btnExitView = null;
    btnLockScreenView.setOnClickListener(null);
    btnLockScreenView = null;
    btnUpdateWebView.setOnClickListener(null);
    btnUpdateWebView = null;
    btnMessageView.setOnClickListener(null);
    btnMessageView = null;
    btnCashBoxView.setOnClickListener(null);
    btnCashBoxView = null;
    btnOnlineLayoutView.setOnClickListener(null);
    btnOnlineLayoutView = null;
    btnThemeView.setOnClickListener(null);
    btnThemeView = null;
    btnServiceView.setOnClickListener(null);
    btnServiceView = null;
    btnJbView.setOnClickListener(null);
    btnJbView = null;
  }
}
