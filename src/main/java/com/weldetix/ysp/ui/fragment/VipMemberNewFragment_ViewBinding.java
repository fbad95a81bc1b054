/*
 * Connects VipMemberNewFragment's view fields to views found under a layout root, using
 * ButterKnife's Utils. It sends taps on ten views to the fragment's single onBindClick, which gets
 * the tapped view and must tell the sources apart from it. The constructor binds everything in one
 * pass. unbind nulls the fragment's fields, removes the ten listeners, and may run only once per
 * binding.
 */
package com.weldetix.ysp.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import com.weldetix.ysp.R;
import com.weldetix.ysp.widget.BgLLayout;
import com.weldetix.ysp.widget.views.GtEditText;

public class VipMemberNewFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind detects that null and throws.
   */
  private VipMemberNewFragment target;

  /**
   * The ten private View fields keep every clickable view so that unbind can remove its listener.
   * For eight of them, these fields are the only reference kept.
   */
  private View ivAddMemberView;

  private View liSearchView;

  private View lyVipRechargeView;

  private View lyVipKoukuanView;

  private View lyClearBlanceView;

  private View lyHuankaView;

  private View lyUpdatePasswardView;

  private View lyGuashiView;

  private View lyTuikaView;

  private View lyDelayView;

  public VipMemberNewFragment_ViewBinding(final VipMemberNewFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException when the id is absent or the view has a
    // different type. The quoted description names the field or method in that message.
    target.mEditTextLayout = Utils.findRequiredViewAsType(source, R.id.edit_text_layout, "field 'mEditTextLayout'", GtEditText.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // A clickable view that also has a field is found once, cast into the fragment field, kept
    // here for unbind, then given a debouncing listener.
    view = Utils.findRequiredView(source, R.id.li_search, "field 'mLiSearch' and method 'onBindClick'");
    target.mLiSearch = Utils.castView(view, R.id.li_search, "field 'mLiSearch'", BgLLayout.class);
    liSearchView = view;
    // DebouncingOnClickListener ignores taps that come before it re-enables clicks on the main
    // thread, so a quick double tap calls onBindClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_member, "field 'mIvAddMember' and method 'onBindClick'");
    target.mIvAddMember = Utils.castView(view, R.id.iv_add_member, "field 'mIvAddMember'", TextView.class);
    ivAddMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // These lookups, down to tv_info_phone, only fill fields; none of these views gets a listener,
    // so tapping them does not reach onBindClick.
    target.mIvShuaka = Utils.findRequiredViewAsType(source, R.id.iv_shuaka, "field 'mIvShuaka'", ImageView.class);
    target.mFragmentVipContent = Utils.findRequiredViewAsType(source, R.id.fragment_vip_content, "field 'mFragmentVipContent'", FrameLayout.class);
    target.ll_member_info = Utils.findRequiredViewAsType(source, R.id.ll_member_info, "field 'll_member_info'", LinearLayout.class);
    target.tv_info_name = Utils.findRequiredViewAsType(source, R.id.tv_info_name, "field 'tv_info_name'", TextView.class);
    target.tv_info_vg_Name = Utils.findRequiredViewAsType(source, R.id.tv_info_vg_Name, "field 'tv_info_vg_Name'", TextView.class);
    target.tv_info_card = Utils.findRequiredViewAsType(source, R.id.tv_info_card, "field 'tv_info_card'", TextView.class);
    target.tv_info_phone = Utils.findRequiredViewAsType(source, R.id.tv_info_phone, "field 'tv_info_phone'", TextView.class);
    // From here on, views are bound only for taps, with no fragment field to receive them. A
    // missing id still throws, and the description names only the method.
    view = Utils.findRequiredView(source, R.id.ly_vip_recharge, "method 'onBindClick'");
    lyVipRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_vip_koukuan, "method 'onBindClick'");
    lyVipKoukuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_clear_blance, "method 'onBindClick'");
    lyClearBlanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_huanka, "method 'onBindClick'");
    lyHuankaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_update_passward, "method 'onBindClick'");
    lyUpdatePasswardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_guashi, "method 'onBindClick'");
    lyGuashiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_tuika, "method 'onBindClick'");
    lyTuikaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_delay, "method 'onBindClick'");
    lyDelayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes any later call find null and throw, instead of clearing twice.
    VipMemberNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after they are unbound.
    target.mEditTextLayout = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.mLiSearch = null;
    target.mIvAddMember = null;
    target.mIvShuaka = null;
    target.mFragmentVipContent = null;
    target.ll_member_info = null;
    target.tv_info_name = null;
    target.tv_info_vg_Name = null;
    target.tv_info_card = null;
    target.tv_info_phone = null;

    // Removing a listener drops its reference to the fragment, so these views no longer route taps
    // to it.
    ivAddMemberView.setOnClickListener(null);
    ivAddMemberView = null;
    liSearchView.setOnClickListener(null);
    liSearchView = null;
    lyVipRechargeView.setOnClickListener(null);
    lyVipRechargeView = null;
    lyVipKoukuanView.setOnClickListener(null);
    lyVipKoukuanView = null;
    lyClearBlanceView.setOnClickListener(null);
    lyClearBlanceView = null;
    lyHuankaView.setOnClickListener(null);
    lyHuankaView = null;
    lyUpdatePasswardView.setOnClickListener(null);
    lyUpdatePasswardView = null;
    lyGuashiView.setOnClickListener(null);
    lyGuashiView = null;
    lyTuikaView.setOnClickListener(null);
    lyTuikaView = null;
    lyDelayView.setOnClickListener(null);
    lyDelayView = null;
  }
}
