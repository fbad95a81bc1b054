/*
 * Connects a VipMemberInfoFragment's fields to views found by resource id in source, wires click
 * handling, and releases all of it on unbind. The constructor looks up each required view, casts
 * it to the field's type, and routes clicks on the search row and the add-member view to the
 * fragment's onBindClick. It keeps the target and both clicked views so that unbind can null the
 * fragment's fields and detach both listeners. unbind may succeed only once per binding.
 */
package com.weldetix.ysp.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.weldetix.ysp.R;
import com.weldetix.ysp.widget.BgLLayout;
import com.weldetix.ysp.widget.views.GtEditText;

public class VipMemberInfoFragment_ViewBinding implements Unbinder {
  private VipMemberInfoFragment target;

  /**
   * Held only so that unbind can remove the listener set on this view.
   */
  private View liSearchClick;

  private View ivAddMemberClick;

  public VipMemberInfoFragment_ViewBinding(final VipMemberInfoFragment target, View source) {
    this.target = target;

    View view;
    target.mEditTextLayout = Utils.findRequiredViewAsType(source, R.id.edit_text_layout, "field 'mEditTextLayout'", GtEditText.class);
    // findRequiredView throws if source has no view with this id, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.li_search, "field 'mLiSearch' and method 'onBindClick'");
    target.mLiSearch = Utils.castView(view, R.id.li_search, "field 'mLiSearch'", BgLLayout.class);
    liSearchClick = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before passing one on to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBindClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_member, "field 'mIvAddMember' and method 'onBindClick'");
    target.mIvAddMember = Utils.castView(view, R.id.iv_add_member, "field 'mIvAddMember'", TextView.class);
    ivAddMemberClick = view;
    // Both views call the same onBindClick, so the fragment must tell them apart by the clicked
    // view, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBindClick(clickedView);
      }
    });
    target.mFragmentVipContent = Utils.findRequiredViewAsType(source, R.id.fragment_vip_content, "field 'mFragmentVipContent'", FrameLayout.class);
    target.ll_member_info = Utils.findRequiredViewAsType(source, R.id.ll_member_info, "field 'll_member_info'", LinearLayout.class);
    target.tv_info_name = Utils.findRequiredViewAsType(source, R.id.tv_info_name, "field 'tv_info_name'", TextView.class);
    target.tv_info_vg_Name = Utils.findRequiredViewAsType(source, R.id.tv_info_vg_Name, "field 'tv_info_vg_Name'", TextView.class);
    target.tv_info_card = Utils.findRequiredViewAsType(source, R.id.tv_info_card, "field 'tv_info_card'", TextView.class);
    target.tv_info_phone = Utils.findRequiredViewAsType(source, R.id.tv_info_phone, "field 'tv_info_phone'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.recyFucntionList = Utils.findRequiredViewAsType(source, R.id.recy_function_list, "field 'recyFucntionList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VipMemberInfoFragment target = this.target;
    // A second call fails here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditTextLayout = null;
    target.mLiSearch = null;
    target.mIvAddMember = null;
    target.mFragmentVipContent = null;
    target.ll_member_info = null;
    target.tv_info_name = null;
    target.tv_info_vg_Name = null;
    target.tv_info_card = null;
    target.tv_info_phone = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.recyFucntionList = null;

    // Clearing the listeners drops their captured reference to the fragment, which would otherwise
    // stay reachable through these views after unbind.
    liSearchClick.setOnClickListener(null);
    liSearchClick = null;
    ivAddMemberClick.setOnClickListener(null);
    ivAddMemberClick = null;
  }
}
