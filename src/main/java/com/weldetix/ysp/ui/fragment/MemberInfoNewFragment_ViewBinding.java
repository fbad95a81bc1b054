/*
 * Connects the member-info layout to MemberInfoNewFragment. Each view id is looked up in the
 * source view, cast to the type of the matching fragment field and stored there. Five views also
 * get click listeners that forward to the fragment's onViewClicked. The constructor does all
 * binding at once, and unbind reverses it by nulling the fragment's fields and detaching the
 * listeners. unbind works once per instance, and the fragment's bound fields stay null after it,
 * so fragment code must not touch them past that point.
 */
package com.weldetix.ysp.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import de.hdodenhof.circleimageview.CircleImageView;

import com.weldetix.ysp.R;
import com.weldetix.ysp.widget.BgTextView;

public class MemberInfoNewFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; it becomes null in unbind, which is how a second unbind call is detected.
   */
  private MemberInfoNewFragment target;

  /**
   * This and the four other *View fields keep a clickable view only so unbind can remove its
   * listener later; tvVipJcView has no fragment field of its own.
   */
  private View llLeftBackView;

  private View tvGoCcView;

  private View tvVipRechargeView;

  private View tvVipJcView;

  private View llJcBackView;

  /**
   * source must contain every id used below, or findRequiredView throws. Because that happens
   * partway through the constructor, fields set before it stay assigned on the fragment, and no
   * binding is returned to undo them.
   */
  public MemberInfoNewFragment_ViewBinding(final MemberInfoNewFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so the error for a missing view says
    // which bindings depended on it.
    view = Utils.findRequiredView(source, R.id.ll_left_back, "field 'mLlLeftBack' and method 'onViewClicked'");
    target.mLlLeftBack = Utils.castView(view, R.id.ll_left_back, "field 'mLlLeftBack'", LinearLayout.class);
    llLeftBackView = view;
    // ButterKnife's debouncing listener filters rapid repeated taps before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five click listeners call the same onViewClicked, which has to tell the views apart
        // by their id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_cc, "field 'mTvGoCc' and method 'onViewClicked'");
    target.mTvGoCc = Utils.castView(view, R.id.tv_go_cc, "field 'mTvGoCc'", TextView.class);
    tvGoCcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vip_recharge, "field 'mTvVipRecharge' and method 'onViewClicked'");
    target.mTvVipRecharge = Utils.castView(view, R.id.tv_vip_recharge, "field 'mTvVipRecharge'", TextView.class);
    tvVipRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one call.
    target.mTvInfoName = Utils.findRequiredViewAsType(source, R.id.tv_info_name, "field 'mTvInfoName'", TextView.class);
    // The two vg-name views are BgTextView; if the layout uses a different class the cast throws
    // here.
    target.mTvInfoVgName = Utils.findRequiredViewAsType(source, R.id.tv_info_vg_Name, "field 'mTvInfoVgName'", BgTextView.class);
    target.mTvInfoCard = Utils.findRequiredViewAsType(source, R.id.tv_info_card, "field 'mTvInfoCard'", TextView.class);
    target.mTvInfoPhone = Utils.findRequiredViewAsType(source, R.id.tv_info_phone, "field 'mTvInfoPhone'", TextView.class);
    target.mTvInfoYue = Utils.findRequiredViewAsType(source, R.id.tv_info_yue, "field 'mTvInfoYue'", TextView.class);
    target.mTvInfoJifen = Utils.findRequiredViewAsType(source, R.id.tv_info_jifen, "field 'mTvInfoJifen'", TextView.class);
    target.mTvInfoJcNum = Utils.findRequiredViewAsType(source, R.id.tv_info_jc_num, "field 'mTvInfoJcNum'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.mIvInfoHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_info_head_img, "field 'mIvInfoHeadImg'", CircleImageView.class);
    target.mMemberHeadInfoLayout = Utils.findRequiredViewAsType(source, R.id.member_head_info_layout, "field 'mMemberHeadInfoLayout'", RelativeLayout.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mIvYcHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_yc_head_img, "field 'mIvYcHeadImg'", CircleImageView.class);
    target.mTvYcName = Utils.findRequiredViewAsType(source, R.id.tv_yc_name, "field 'mTvYcName'", TextView.class);
    target.mTvYcVgName = Utils.findRequiredViewAsType(source, R.id.tv_yc_vg_Name, "field 'mTvYcVgName'", BgTextView.class);
    target.mTvYcCard = Utils.findRequiredViewAsType(source, R.id.tv_yc_card, "field 'mTvYcCard'", TextView.class);
    target.mTvYcPhone = Utils.findRequiredViewAsType(source, R.id.tv_yc_phone, "field 'mTvYcPhone'", TextView.class);
    target.mTvInfoYuc = Utils.findRequiredViewAsType(source, R.id.tv_info_yuc, "field 'mTvInfoYuc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_jc_back, "field 'mLlJcBack' and method 'onViewClicked'");
    target.mLlJcBack = Utils.castView(view, R.id.ll_jc_back, "field 'mLlJcBack'", LinearLayout.class);
    llJcBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mYcOrderList = Utils.findRequiredViewAsType(source, R.id.yc_order_list, "field 'mYcOrderList'", XRecyclerView.class);
    target.mEmptyYcLayout = Utils.findRequiredViewAsType(source, R.id.empty_yc_layout, "field 'mEmptyYcLayout'", FrameLayout.class);
    // tv_vip_jc binds a click only, so the fragment has no field for it and sees it only as the
    // argument of onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_vip_jc, "method 'onViewClicked'");
    tvVipJcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MemberInfoNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeat call hits the exception above instead of
    // running the body again.
    this.target = null;

    target.mLlLeftBack = null;
    target.mTvGoCc = null;
    target.mTvVipRecharge = null;
    target.mTvInfoName = null;
    target.mTvInfoVgName = null;
    target.mTvInfoCard = null;
    target.mTvInfoPhone = null;
    target.mTvInfoYue = null;
    target.mTvInfoJifen = null;
    target.mTvInfoJcNum = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.mIvInfoHeadImg = null;
    target.mMemberHeadInfoLayout = null;
    target.mDrawerLayout = null;
    target.mIvYcHeadImg = null;
    target.mTvYcName = null;
    target.mTvYcVgName = null;
    target.mTvYcCard = null;
    target.mTvYcPhone = null;
    target.mTvInfoYuc = null;
    target.mLlJcBack = null;
    target.mYcOrderList = null;
    target.mEmptyYcLayout = null;

    // Each listener holds the fragment through its anonymous class, so detaching it and dropping
    // the view means neither side keeps the other alive through this binding.
    llLeftBackView.setOnClickListener(null);
    llLeftBackView = null;
    tvGoCcView.setOnClickListener(null);
    tvGoCcView = null;
    tvVipRechargeView.setOnClickListener(null);
    tvVipRechargeView = null;
    tvVipJcView.setOnClickListener(null);
    tvVipJcView = null;
    llJcBackView.setOnClickListener(null);
    llJcBackView = null;
  }
}
