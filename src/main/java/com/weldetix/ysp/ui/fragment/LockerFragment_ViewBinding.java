/*
 * ButterKnife binder for LockerFragment. It looks up its views by id and assigns them to the
 * fragment's fields. For rl_remark, tv_member_clear, im_clear and member_bg_layout it installs
 * click listeners that forward to target.onClick. Those four views are kept in fields so that
 * unbind can remove their listeners after clearing the fragment's fields.
 */
package com.weldetix.ysp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.weldetix.ysp.R;
import com.weldetix.ysp.widget.views.ClearEditText;
import com.weldetix.ysp.widget.views.ShapedImageView;

public class LockerFragment_ViewBinding implements Unbinder {
  private LockerFragment target;

  /**
   * References to the views with click listeners, kept only so unbind can detach them.
   */
  private View mRlRemarkView;

  private View mTvMemberClearView;

  private View mImClearView;

  private View mMemberBgLayoutView;

  public LockerFragment_ViewBinding(final LockerFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found as a plain View so a listener can be attached,
    // and then cast for the field when one exists.
    View view;
    target.mEtLoginAccount = Utils.findRequiredViewAsType(source, R.id.et_login_account, "field 'mEtLoginAccount'", ClearEditText.class);
    target.mRecyclerviewShoplist = Utils.findRequiredViewAsType(source, R.id.recyclerview_shoplist, "field 'mRecyclerviewShoplist'", RecyclerView.class);
    target.tvNumTotal = Utils.findRequiredViewAsType(source, R.id.tv_num_total, "field 'tvNumTotal'", TextView.class);
    target.tv_locker = Utils.findRequiredViewAsType(source, R.id.tv_locker, "field 'tv_locker'", Button.class);
    target.inputRemark = Utils.findRequiredViewAsType(source, R.id.input_remark, "field 'inputRemark'", TextView.class);
    // The description names both the field and the onClick method, so a missing view reports both
    // in the exception.
    view = Utils.findRequiredView(source, R.id.rl_remark, "field 'rl_remark' and method 'onClick'");
    target.rl_remark = Utils.castView(view, R.id.rl_remark, "field 'rl_remark'", ConstraintLayout.class);
    mRlRemarkView = view;
    // The debouncing listener ignores further clicks until the first one has been handled, so a
    // quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
    target.ll_member_info = Utils.findRequiredViewAsType(source, R.id.ll_member_info, "field 'll_member_info'", LinearLayout.class);
    target.iv_member_img = Utils.findRequiredViewAsType(source, R.id.iv_member_img, "field 'iv_member_img'", ShapedImageView.class);
    target.tv_member_name = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tv_member_name'", TextView.class);
    target.tv_member_level = Utils.findRequiredViewAsType(source, R.id.tv_member_level, "field 'tv_member_level'", TextView.class);
    target.tv_member_phone = Utils.findRequiredViewAsType(source, R.id.tv_member_phone, "field 'tv_member_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_member_clear, "field 'tv_member_clear' and method 'onClick'");
    target.tv_member_clear = Utils.castView(view, R.id.tv_member_clear, "field 'tv_member_clear'", TextView.class);
    mTvMemberClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_member_blance = Utils.findRequiredViewAsType(source, R.id.tv_member_blance, "field 'tv_member_blance'", TextView.class);
    target.tv_member_integral = Utils.findRequiredViewAsType(source, R.id.tv_member_integral, "field 'tv_member_integral'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.ll_empty_view = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'll_empty_view'", LinearLayout.class);
    target.tv_no_input_goods = Utils.findRequiredViewAsType(source, R.id.tv_no_input_goods, "field 'tv_no_input_goods'", TextView.class);
    target.cbSmallTicket = Utils.findRequiredViewAsType(source, R.id.cb_small_ticket, "field 'cbSmallTicket'", CheckBox.class);
    target.cbMessage = Utils.findRequiredViewAsType(source, R.id.cb_short_message, "field 'cbMessage'", CheckBox.class);
    target.ll_choose = Utils.findRequiredViewAsType(source, R.id.ll_choose, "field 'll_choose'", RelativeLayout.class);
    // This view has a click handler but no field in the fragment, so it is found without a cast.
    view = Utils.findRequiredView(source, R.id.im_clear, "method 'onClick'");
    mImClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Like im_clear, this view is only wired to onClick and not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.member_bg_layout, "method 'onClick'");
    mMemberBgLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LockerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind throws before any field is touched.
    this.target = null;

    target.mEtLoginAccount = null;
    target.mRecyclerviewShoplist = null;
    target.tvNumTotal = null;
    target.tv_locker = null;
    target.inputRemark = null;
    target.rl_remark = null;
    target.rootView = null;
    target.ll_member_info = null;
    target.iv_member_img = null;
    target.tv_member_name = null;
    target.tv_member_level = null;
    target.tv_member_phone = null;
    target.tv_member_clear = null;
    target.tv_member_blance = null;
    target.tv_member_integral = null;
    target.tabLayout = null;
    target.ll_empty_view = null;
    target.tv_no_input_goods = null;
    target.cbSmallTicket = null;
    target.cbMessage = null;
    target.ll_choose = null;

    // Removing the listeners stops the views from holding the fragment through the forwarding
    // callbacks. The view references are then dropped.
    mRlRemarkView.setOnClickListener(null);
    mRlRemarkView = null;
    mTvMemberClearView.setOnClickListener(null);
    mTvMemberClearView = null;
    mImClearView.setOnClickListener(null);
    mImClearView = null;
    mMemberBgLayoutView.setOnClickListener(null);
    mMemberBgLayoutView = null;
  }
}
