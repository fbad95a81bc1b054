/*
 * Looks up the member-info text views of a layout and stores them in the fields of
 * MemberSingleInfoFragment, with no click handling. The constructor fills the fields once from a
 * source view. unbind() nulls them again, and it may run only once per binding.
 */
package com.weldetix.ysp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class MemberSingleInfoFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind(). A null value means the fields were already cleared.
   */
  private MemberSingleInfoFragment target;

  /**
   * Every view is required. If an id is absent under source, or a view is not a TextView,
   * construction throws an exception whose message contains the quoted field name. None of the
   * fields is left half-bound for the caller to check.
   */
  public MemberSingleInfoFragment_ViewBinding(MemberSingleInfoFragment target, View source) {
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
  }

  @Override
  public void unbind() {
    MemberSingleInfoFragment target = this.target;
    // A repeated unbind() is rejected here rather than silently repeating the field clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before clearing the fields, so this binding no longer refers to the fragment once
    // unbind() starts.
    this.target = null;

    // Nulling each field lets the inflated views be released even while the fragment object itself
    // lives on.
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
  }
}
