/*
 * Fills a VipInfoDialog's view fields from views found under a source view, and routes clicks on
 * the recharge text and the close icon to the dialog's onViewClicked. The constructor keeps both
 * clickable views so that unbind can detach their listeners after the target's fields are nulled.
 * Unbind may run only once; the nulled target marks the bindings as released.
 */
package com.weldetix.ysp.widget.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.weldetix.ysp.R;
import com.weldetix.ysp.widget.BgTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class VipInfoDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings were already cleared.
   */
  private VipInfoDialog target;

  /**
   * Kept apart from target.mTvVipRecharge so unbind can still reach the view after nulling that
   * field.
   */
  private View view7f090d0b;

  private View view7f09049a;

  public VipInfoDialog_ViewBinding(final VipInfoDialog target, View source) {
    this.target = target;

    View view;
    target.mIvInfoHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_info_head_img, "field 'mIvInfoHeadImg'", CircleImageView.class);
    target.mTvInfoName = Utils.findRequiredViewAsType(source, R.id.tv_info_name, "field 'mTvInfoName'", TextView.class);
    target.mTvInfoVgName = Utils.findRequiredViewAsType(source, R.id.tv_info_vg_Name, "field 'mTvInfoVgName'", BgTextView.class);
    target.mTvInfoCard = Utils.findRequiredViewAsType(source, R.id.tv_info_card, "field 'mTvInfoCard'", TextView.class);
    target.mTvInfoPhone = Utils.findRequiredViewAsType(source, R.id.tv_info_phone, "field 'mTvInfoPhone'", TextView.class);
    target.mTvInfoYue = Utils.findRequiredViewAsType(source, R.id.tv_info_yue, "field 'mTvInfoYue'", TextView.class);
    // The view is fetched untyped first because it backs both a field and a click handler, and it
    // is cast afterwards. Any id missing from source makes the required lookup throw, so a layout
    // without one of these ids fails in this constructor.
    view = Utils.findRequiredView(source, R.id.tv_vip_recharge, "field 'mTvVipRecharge' and method 'onViewClicked'");
    target.mTvVipRecharge = Utils.castView(view, R.id.tv_vip_recharge, "field 'mTvVipRecharge'", TextView.class);
    view7f090d0b = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before doClick forwards the view
    // to the dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvInfoJcNum = Utils.findRequiredViewAsType(source, R.id.tv_info_jc_num, "field 'mTvInfoJcNum'", TextView.class);
    target.mTvInfoJifen = Utils.findRequiredViewAsType(source, R.id.tv_info_jifen, "field 'mTvInfoJifen'", TextView.class);
    target.mMemberHeadInfoLayout = Utils.findRequiredViewAsType(source, R.id.member_head_info_layout, "field 'mMemberHeadInfoLayout'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // The close icon has no field and is bound only for clicks, so onViewClicked must tell it from
    // the recharge view by id.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view7f09049a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VipInfoDialog target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvInfoHeadImg = null;
    target.mTvInfoName = null;
    target.mTvInfoVgName = null;
    target.mTvInfoCard = null;
    target.mTvInfoPhone = null;
    target.mTvInfoYue = null;
    target.mTvVipRecharge = null;
    target.mTvInfoJcNum = null;
    target.mTvInfoJifen = null;
    target.mMemberHeadInfoLayout = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the target.
    view7f090d0b.setOnClickListener(null);
    view7f090d0b = null;
    view7f09049a.setOnClickListener(null);
    view7f09049a = null;
  }
}
