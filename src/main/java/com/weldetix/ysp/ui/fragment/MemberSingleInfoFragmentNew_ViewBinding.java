/*
 * Wires the views of a member-info layout into the fields of MemberSingleInfoFragmentNew, and
 * routes clicks on two of them to the fragment. The constructor looks up every view by id under
 * the given source view, stores each one in the fragment, and attaches click listeners; unbind()
 * later clears the same fields and listeners. The binding must be made once, after the layout
 * exists, and unbind() may be called only once. A second call throws.
 */
package com.weldetix.ysp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class MemberSingleInfoFragmentNew_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses it as the "still bound" flag and
   * nulls it first.
   */
  private MemberSingleInfoFragmentNew target;

  /**
   * Kept only so unbind() can detach the click listener set on this view.
   */
  private View remainTimesView;

  private View couponTimesView;

  /**
   * Each lookup fails with an exception naming the quoted field if the id is missing under source
   * or is not a TextView, so a layout lacking any of these ids cannot be bound at all.
   */
  public MemberSingleInfoFragmentNew_ViewBinding(MemberSingleInfoFragmentNew target, View source) {
    this.target = target;

    target.tvInfoCard = Utils.findRequiredViewAsType(source, R.id.tv_info_card, "field 'tvInfoCard'", TextView.class);
    target.tvInfoYue = Utils.findRequiredViewAsType(source, R.id.tv_info_yue, "field 'tvInfoYue'", TextView.class);
    target.tvInfoLv = Utils.findRequiredViewAsType(source, R.id.tv_info_lv, "field 'tvInfoLv'", TextView.class);
    target.tvInfoKaikMonery = Utils.findRequiredViewAsType(source, R.id.tv_info_kaik_monery, "field 'tvInfoKaikMonery'", TextView.class);
    target.tvInfoOverTime = Utils.findRequiredViewAsType(source, R.id.tv_info_over_time, "field 'tvInfoOverTime'", TextView.class);
    target.tvInfoEmail = Utils.findRequiredViewAsType(source, R.id.tv_info_email, "field 'tvInfoEmail'", TextView.class);
    target.tvInfoTjCard = Utils.findRequiredViewAsType(source, R.id.tv_info_tj_card, "field 'tvInfoTjCard'", TextView.class);
    target.tvInfoAddress = Utils.findRequiredViewAsType(source, R.id.tv_info_address, "field 'tvInfoAddress'", TextView.class);
    target.tvInfoName = Utils.findRequiredViewAsType(source, R.id.tv_info_name, "field 'tvInfoName'", TextView.class);
    target.tvInfoJifen = Utils.findRequiredViewAsType(source, R.id.tv_info_jifen, "field 'tvInfoJifen'", TextView.class);
    target.tvInfoState = Utils.findRequiredViewAsType(source, R.id.tv_info_state, "field 'tvInfoState'", TextView.class);
    target.tvInfoKaikTime = Utils.findRequiredViewAsType(source, R.id.tv_info_kaik_time, "field 'tvInfoKaikTime'", TextView.class);
    target.tvInfoWx = Utils.findRequiredViewAsType(source, R.id.tv_info_wx, "field 'tvInfoWx'", TextView.class);
    target.tvInfoIdentity = Utils.findRequiredViewAsType(source, R.id.tv_info_identity, "field 'tvInfoIdentity'", TextView.class);
    target.tvInfoKaikaPeople = Utils.findRequiredViewAsType(source, R.id.tv_info_kaika_people, "field 'tvInfoKaikaPeople'", TextView.class);
    target.tvInfoRemark = Utils.findRequiredViewAsType(source, R.id.tv_info_remark, "field 'tvInfoRemark'", TextView.class);
    target.tvInfoSex = Utils.findRequiredViewAsType(source, R.id.tv_info_sex, "field 'tvInfoSex'", TextView.class);
    target.tvInfoPhone = Utils.findRequiredViewAsType(source, R.id.tv_info_phone, "field 'tvInfoPhone'", TextView.class);
    target.tvInfoFaceCard = Utils.findRequiredViewAsType(source, R.id.tv_info_face_card, "field 'tvInfoFaceCard'", TextView.class);
    target.tvInfoKaikShop = Utils.findRequiredViewAsType(source, R.id.tv_info_kaik_shop, "field 'tvInfoKaikShop'", TextView.class);
    target.tvInfoBirthday = Utils.findRequiredViewAsType(source, R.id.tv_info_birthday, "field 'tvInfoBirthday'", TextView.class);
    target.tvInfoTel = Utils.findRequiredViewAsType(source, R.id.tv_info_tel, "field 'tvInfoTel'", TextView.class);
    target.tvInfoLabel = Utils.findRequiredViewAsType(source, R.id.tv_info_label, "field 'tvInfoLabel'", TextView.class);
    target.tvInfoRemain = Utils.findRequiredViewAsType(source, R.id.tv_info_remain, "field 'tvInfoRemain'", TextView.class);
    // Fetched as a plain View first because the same object is needed three times: cast into the
    // fragment field, remembered for unbind(), and given a listener.
    View view = Utils.findRequiredView(source, R.id.tv_info_remain_times, "field 'tvInfoRemainTimes' and method 'onViewClicked'");
    target.tvInfoRemainTimes = Utils.castView(view, R.id.tv_info_remain_times, "field 'tvInfoRemainTimes'", TextView.class);
    remainTimesView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // released, then forwards the view to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvInfoCoupon = Utils.findRequiredViewAsType(source, R.id.tv_info_coupon, "field 'tvInfoCoupon'", TextView.class);
    // Shares onViewClicked with the remaining-times view, so the fragment must tell the two apart
    // by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.tv_info_coupon_time, "field 'tvInfoCouponTimes' and method 'onViewClicked'");
    target.tvInfoCouponTimes = Utils.castView(view, R.id.tv_info_coupon_time, "field 'tvInfoCouponTimes'", TextView.class);
    couponTimesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvInfoSync = Utils.findRequiredViewAsType(source, R.id.tv_info_sync, "field 'tvInfoSync'", TextView.class);
  }

  @Override
  public void unbind() {
    MemberSingleInfoFragmentNew target = this.target;
    // Guards against a second unbind(), which would otherwise null already-cleared fields and call
    // setOnClickListener on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are, so the binding counts as unbound even if a later step throws.
    this.target = null;

    target.tvInfoCard = null;
    target.tvInfoYue = null;
    target.tvInfoLv = null;
    target.tvInfoKaikMonery = null;
    target.tvInfoOverTime = null;
    target.tvInfoEmail = null;
    target.tvInfoTjCard = null;
    target.tvInfoAddress = null;
    target.tvInfoName = null;
    target.tvInfoJifen = null;
    target.tvInfoState = null;
    target.tvInfoKaikTime = null;
    target.tvInfoWx = null;
    target.tvInfoIdentity = null;
    target.tvInfoKaikaPeople = null;
    target.tvInfoRemark = null;
    target.tvInfoSex = null;
    target.tvInfoPhone = null;
    target.tvInfoFaceCard = null;
    target.tvInfoKaikShop = null;
    target.tvInfoBirthday = null;
    target.tvInfoTel = null;
    target.tvInfoLabel = null;
    target.tvInfoRemain = null;
    target.tvInfoRemainTimes = null;
    target.tvInfoCoupon = null;
    target.tvInfoCouponTimes = null;
    target.tvInfoSync = null;

    // The anonymous listeners captured the fragment, so detaching them stops these views from
    // keeping the fragment reachable after unbinding.
    remainTimesView.setOnClickListener(null);
    remainTimesView = null;
    couponTimesView.setOnClickListener(null);
    couponTimesView = null;
  }
}
