/*
 * Binds RoomOpenFragment's views by id when constructed and undoes the binding in unbind. Every
 * lookup uses a Required variant, so a missing id or a view of the wrong class fails at bind time
 * instead of leaving a null field. Nine views get a click listener that forwards to the single
 * target.onViewClicked(View): seven that also fill a field, plus btn_confirm and
 * btn_open_and_consume. Each of those nine is kept in a field here so unbind can detach its
 * listener.
 */
package com.weldetix.ysp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;
import com.weldetix.ysp.widget.BgLLayout;
import com.weldetix.ysp.widget.views.GtEditText;

import de.hdodenhof.circleimageview.CircleImageView;

public class RoomOpenFragment_ViewBinding implements Unbinder {
  private RoomOpenFragment target;

  /**
   * These nine fields are read only in unbind, where their click listeners are removed.
   */
  private View liSearchView;

  private View tvSkMemberView;

  private View tvRoomTimeView;

  private View tvRoomRuleView;

  private View tvTimerNumView;

  private View tvUseNumView;

  private View tvRoomStaffView;

  private View btnConfirmView;

  private View btnOpenAndConsumeView;

  @UiThread
  public RoomOpenFragment_ViewBinding(final RoomOpenFragment target, View source) {
    this.target = target;

    // view is reused for each clickable id. It is found once, cast into the target's field, stored
    // here, and then given the listener.
    View view;
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.gtEditText = Utils.findRequiredViewAsType(source, R.id.edit_text_layout, "field 'gtEditText'", GtEditText.class);
    // The description names both the field and the method, and it appears in the exception message
    // if li_search is missing.
    view = Utils.findRequiredView(source, R.id.li_search, "field 'bgLLayout' and method 'onViewClicked'");
    // castView throws unless the view found is a BgLLayout.
    target.bgLLayout = Utils.castView(view, R.id.li_search, "field 'bgLLayout'", BgLLayout.class);
    liSearchView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives too soon after the
    // previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so onViewClicked can use its id to tell the nine sources apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sk_member, "field 'tvSkMember' and method 'onViewClicked'");
    target.tvSkMember = Utils.castView(view, R.id.tv_sk_member, "field 'tvSkMember'", TextView.class);
    tvSkMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The member-info views are only for display, so they are assigned with no listener.
    target.llVipInfo = Utils.findRequiredViewAsType(source, R.id.ll_vip_info, "field 'llVipInfo'", LinearLayout.class);
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.iv_member_img, "field 'circleImageView'", CircleImageView.class);
    target.tvVipName = Utils.findRequiredViewAsType(source, R.id.tv_vip_name, "field 'tvVipName'", TextView.class);
    target.tvLevelName = Utils.findRequiredViewAsType(source, R.id.tv_level_name, "field 'tvLevelName'", TextView.class);
    target.tvVipPhone = Utils.findRequiredViewAsType(source, R.id.tv_vip_phone, "field 'tvVipPhone'", TextView.class);
    target.tvVipBalance = Utils.findRequiredViewAsType(source, R.id.tv_vip_balance, "field 'tvVipBalance'", TextView.class);
    target.tvVipIntegral = Utils.findRequiredViewAsType(source, R.id.tv_vip_integral, "field 'tvVipIntegral'", TextView.class);
    target.llRoomInfo = Utils.findRequiredViewAsType(source, R.id.ll_room_info, "field 'llRoomInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_room_time, "field 'tvRoomTime' and method 'onViewClicked'");
    target.tvRoomTime = Utils.castView(view, R.id.tv_room_time, "field 'tvRoomTime'", TextView.class);
    tvRoomTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_room_rule, "field 'tvRoomRule' and method 'onViewClicked'");
    target.tvRoomRule = Utils.castView(view, R.id.tv_room_rule, "field 'tvRoomRule'", TextView.class);
    tvRoomRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // et_timer_num is cast only to TextView, so tvTimerNum offers just TextView methods.
    view = Utils.findRequiredView(source, R.id.et_timer_num, "field 'tvTimerNum' and method 'onViewClicked'");
    target.tvTimerNum = Utils.castView(view, R.id.et_timer_num, "field 'tvTimerNum'", TextView.class);
    tvTimerNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.et_use_num, "field 'tvUseNum' and method 'onViewClicked'");
    target.tvUseNum = Utils.castView(view, R.id.et_use_num, "field 'tvUseNum'", TextView.class);
    tvUseNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_room_staff, "field 'tvRoomStaff' and method 'onViewClicked'");
    target.tvRoomStaff = Utils.castView(view, R.id.tv_room_staff, "field 'tvRoomStaff'", TextView.class);
    tvRoomStaffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // edit_remark has the same GtEditText class as gtEditText above.
    target.etRemarkInput = Utils.findRequiredViewAsType(source, R.id.edit_remark, "field 'etRemarkInput'", GtEditText.class);
    target.tvRoomRemarkCount = Utils.findRequiredViewAsType(source, R.id.room_remark_count, "field 'tvRoomRemarkCount'", TextView.class);
    target.tvUnitTime = Utils.findRequiredViewAsType(source, R.id.tv_unit_time, "field 'tvUnitTime'", TextView.class);
    // These two buttons have no field on the target. They are looked up only to attach the click
    // forwarder, which is why the description names just the method.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_open_and_consume, "method 'onViewClicked'");
    btnOpenAndConsumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking a local copy and then clearing target means a repeat call finds null and throws.
    RoomOpenFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields means it holds no view references after unbinding.
    target.llSearch = null;
    target.gtEditText = null;
    target.bgLLayout = null;
    target.tvSkMember = null;
    target.llVipInfo = null;
    target.circleImageView = null;
    target.tvVipName = null;
    target.tvLevelName = null;
    target.tvVipPhone = null;
    target.tvVipBalance = null;
    target.tvVipIntegral = null;
    target.llRoomInfo = null;
    target.tvRoomTime = null;
    target.tvRoomRule = null;
    target.tvTimerNum = null;
    target.recyclerView = null;
    target.tvUseNum = null;
    target.tvRoomStaff = null;
    target.etRemarkInput = null;
    target.tvRoomRemarkCount = null;
    target.tvUnitTime = null;

    // Each forwarder captures the fragment, so listeners are removed as well; otherwise a view
    // that outlives the binding would still call onViewClicked.
    liSearchView.setOnClickListener(null);
    liSearchView = null;
    tvSkMemberView.setOnClickListener(null);
    tvSkMemberView = null;
    tvRoomTimeView.setOnClickListener(null);
    tvRoomTimeView = null;
    tvRoomRuleView.setOnClickListener(null);
    tvRoomRuleView = null;
    tvTimerNumView.setOnClickListener(null);
    tvTimerNumView = null;
    tvUseNumView.setOnClickListener(null);
    tvUseNumView = null;
    tvRoomStaffView.setOnClickListener(null);
    tvRoomStaffView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    btnOpenAndConsumeView.setOnClickListener(null);
    btnOpenAndConsumeView = null;
  }
}
