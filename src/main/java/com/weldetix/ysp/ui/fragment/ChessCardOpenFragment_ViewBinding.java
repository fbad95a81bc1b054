/*
 * Wires ChessCardOpenFragment to its layout: it fills 24 of the fragment's view fields by id and
 * routes taps on eleven views to the fragment's single onViewClicked(View) method. The constructor
 * does every lookup and listener install in one pass on the UI thread. unbind reverses this, first
 * nulling the fields and then detaching each listener through the view references kept here.
 * Because one handler serves every clickable view, adding a clickable id means adding a lookup, a
 * kept reference and a listener here, plus the matching cleanup in unbind.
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

public class ChessCardOpenFragment_ViewBinding implements Unbinder {
  /**
   * Cleared on the first unbind; a null here is how a second unbind is detected.
   */
  private ChessCardOpenFragment target;

  /**
   * Clickable views are kept only so unbind can remove their listeners. Three of them
   * (btn_confirm, tv_open_order_list, btn_open_and_consume) have no field on the fragment, so
   * these are the only references to them.
   */
  private View liSearchViewRef;
  private View tvSkMemberViewRef;
  private View tvRoomTimeViewRef;
  private View tvRoomRuleViewRef;
  private View tvTimerNumViewRef;
  private View tvUseNumViewRef;
  private View tvRoomStaffViewRef;
  private View tvRoomCoachViewRef;
  private View btnConfirmViewRef;
  private View tvOpenOrderListViewRef;
  private View btnOpenAndConsumeViewRef;

  /**
   * target is final because each anonymous listener captures it, and those listeners then hold the
   * fragment until unbind removes them. A missing id, or a view of the wrong class, makes the
   * lookup throw here, so the layout must contain every id below.
   */
  @UiThread
  public ChessCardOpenFragment_ViewBinding(final ChessCardOpenFragment target, View source) {
    this.target = target;

    // Reused for each clickable lookup: the same View is cast into the field, stored as a
    // reference and given the listener.
    View view;
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.gtEditText = Utils.findRequiredViewAsType(source, R.id.edit_text_layout, "field 'gtEditText'", GtEditText.class);
    // The description string only feeds the exception message when li_search is absent.
    view = Utils.findRequiredView(source, R.id.li_search, "field 'bgLLayout' and method 'onViewClicked'");
    // castView checks that the view already found is a BgLLayout; findRequiredView alone does not
    // check the class.
    target.bgLLayout = Utils.castView(view, R.id.li_search, "field 'bgLLayout'", BgLLayout.class);
    liSearchViewRef = view;
    // DebouncingOnClickListener drops a click that comes before its shared flag is reset on the
    // main thread. A fast double tap, or taps on two of these views at once, therefore reach
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls the same method with itself as the argument, so the fragment
        // must tell them apart from v.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sk_member, "field 'tvSkMember' and method 'onViewClicked'");
    target.tvSkMember = Utils.castView(view, R.id.tv_sk_member, "field 'tvSkMember'", TextView.class);
    tvSkMemberViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views looked up with findRequiredViewAsType get no listener; only those found through
    // findRequiredView and kept in a ViewRef react to taps here.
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
    tvRoomTimeViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_room_rule, "field 'tvRoomRule' and method 'onViewClicked'");
    target.tvRoomRule = Utils.castView(view, R.id.tv_room_rule, "field 'tvRoomRule'", TextView.class);
    tvRoomRuleViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound and typed as TextView even though the id starts with et_; castView accepts any
    // TextView subclass, including EditText.
    view = Utils.findRequiredView(source, R.id.et_timer_num, "field 'tvTimerNum' and method 'onViewClicked'");
    target.tvTimerNum = Utils.castView(view, R.id.et_timer_num, "field 'tvTimerNum'", TextView.class);
    tvTimerNumViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.et_use_num, "field 'tvUseNum' and method 'onViewClicked'");
    target.tvUseNum = Utils.castView(view, R.id.et_use_num, "field 'tvUseNum'", TextView.class);
    tvUseNumViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_room_staff, "field 'tvRoomStaff' and method 'onViewClicked'");
    target.tvRoomStaff = Utils.castView(view, R.id.tv_room_staff, "field 'tvRoomStaff'", TextView.class);
    tvRoomStaffViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etRemarkInput = Utils.findRequiredViewAsType(source, R.id.edit_remark, "field 'etRemarkInput'", GtEditText.class);
    target.tvRoomRemarkCount = Utils.findRequiredViewAsType(source, R.id.room_remark_count, "field 'tvRoomRemarkCount'", TextView.class);
    target.tvUnitTime = Utils.findRequiredViewAsType(source, R.id.tv_unit_time, "field 'tvUnitTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_room_coach, "field 'tvRoomCoach' and method 'onViewClicked'");
    target.tvRoomCoach = Utils.castView(view, R.id.tv_room_coach, "field 'tvRoomCoach'", TextView.class);
    tvRoomCoachViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
    target.llCoachLayout = Utils.findRequiredViewAsType(source, R.id.ll_coach_layout, "field 'llCoachLayout'", LinearLayout.class);
    // There is no fragment field for btn_confirm, so the description names only the method;
    // afterwards the view is reachable only through btnConfirmViewRef.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    btnConfirmViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open_order_list, "method 'onViewClicked'");
    tvOpenOrderListViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_open_and_consume, "method 'onViewClicked'");
    btnOpenAndConsumeViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local lets the field be nulled first, so a repeated call fails at the
    // check below instead of clearing twice.
    ChessCardOpenFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, 24 in all, so the fragment holds no views once
    // unbound.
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
    target.tvRoomCoach = null;
    target.rootView = null;
    target.llCoachLayout = null;

    // Removing each listener breaks the link from the view to the fragment that the captured
    // target forms, and then the reference itself is dropped. A view that stays alive after unbind
    // no longer calls into the fragment.
    liSearchViewRef.setOnClickListener(null);
    liSearchViewRef = null;
    tvSkMemberViewRef.setOnClickListener(null);
    tvSkMemberViewRef = null;
    tvRoomTimeViewRef.setOnClickListener(null);
    tvRoomTimeViewRef = null;
    tvRoomRuleViewRef.setOnClickListener(null);
    tvRoomRuleViewRef = null;
    tvTimerNumViewRef.setOnClickListener(null);
    tvTimerNumViewRef = null;
    tvUseNumViewRef.setOnClickListener(null);
    tvUseNumViewRef = null;
    tvRoomStaffViewRef.setOnClickListener(null);
    tvRoomStaffViewRef = null;
    tvRoomCoachViewRef.setOnClickListener(null);
    tvRoomCoachViewRef = null;
    btnConfirmViewRef.setOnClickListener(null);
    btnConfirmViewRef = null;
    tvOpenOrderListViewRef.setOnClickListener(null);
    tvOpenOrderListViewRef = null;
    btnOpenAndConsumeViewRef.setOnClickListener(null);
    btnOpenAndConsumeViewRef = null;
  }
}
