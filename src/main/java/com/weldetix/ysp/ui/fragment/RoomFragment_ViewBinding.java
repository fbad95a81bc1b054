/*
 * Binds the views of a room screen layout into a RoomFragment. Each view is found by resource id,
 * checked against a class and stored in a field of the fragment. Five of them, four filter buttons
 * and one close control, are also wired to the fragment's onViewClicked through debouncing click
 * listeners. The constructor does every lookup in one pass against a single source view, so all
 * fields are set before it returns. unbind reverses that work by nulling each field and detaching
 * each listener, and it can succeed only once per binding instance.
 */
package com.weldetix.ysp.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldetix.ysp.R;
import com.weldetix.ysp.widget.BgTextView;
import com.weldetix.ysp.widget.views.AutoGridLayout;
import com.weldetix.ysp.widget.views.ClearEditText;
import com.weldetix.ysp.widget.views.ShapedImageView;

/**
 * Holds two kinds of state: the fragment it writes into, and the five clickable views it attached
 * listeners to. It keeps those views itself because room_info_close has no field on the fragment,
 * and because unbind detaches the listeners after the fragment's button fields are already null.
 */
public class RoomFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by the first unbind; a null value here is what marks this
   * binding as spent.
   */
  private RoomFragment target;

  /**
   * Each of these five references is set at the moment its click listener is attached. They are
   * private and read only by unbind, which uses them to remove those listeners.
   */
  private View btnAllView;
  private View btnIdleView;
  private View btnUseView;
  private View btnNotPayView;
  private View roomInfoCloseView;

  /**
   * target is final because the anonymous listeners capture it and call target.onViewClicked
   * directly rather than going through this.target. source must contain a view for every id looked
   * up below, or construction throws partway through.
   */
  public RoomFragment_ViewBinding(final RoomFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is not found under source or
    // the view is not an instance of the given class, and the quoted string names the field in
    // that message. Binding stops at the first failing view, so the fragment keeps only the fields
    // assigned before it.
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.room_drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.ref_room = Utils.findRequiredViewAsType(source, R.id.ref_room, "field 'ref_room'", TextView.class);
    // view is reused as a scratch variable for each clickable view, so each one is copied into its
    // own field right after lookup; after the last reassignment it holds only the close control.
    View view;
    // The untyped View is fetched first because the listener is attached to it. castView then
    // produces the typed TextView for the fragment field, and both refer to the same object.
    view = Utils.findRequiredView(source, R.id.btn_all, "field 'btn_all' and method 'onViewClicked'");
    target.btn_all = Utils.castView(view, R.id.btn_all, "field 'btn_all'", TextView.class);
    btnAllView = view;
    // DebouncingOnClickListener drops a click that arrives while clicks are still disabled after
    // an earlier one, until the main thread re-enables them. A fast double tap therefore reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All five listeners call the same onViewClicked and pass the clicked view, so the handler
        // has only that view to tell which control fired.
        target.onViewClicked(clickedView);
      }
    });
    // This button goes through the same find, cast, keep and listen steps as btn_all. The stored
    // btnIdleView is what unbind later uses to detach the listener.
    view = Utils.findRequiredView(source, R.id.btn_idle, "field 'btn_idle' and method 'onViewClicked'");
    target.btn_idle = Utils.castView(view, R.id.btn_idle, "field 'btn_idle'", TextView.class);
    btnIdleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_use, "field 'btn_use' and method 'onViewClicked'");
    target.btn_use = Utils.castView(view, R.id.btn_use, "field 'btn_use'", TextView.class);
    btnUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // This is the fourth filter button, and all four share one handler. Adding another clickable
    // view means repeating these steps, adding a private view field, and detaching it in unbind.
    view = Utils.findRequiredView(source, R.id.btn_not_pay, "field 'btn_not_pay' and method 'onViewClicked'");
    target.btn_not_pay = Utils.castView(view, R.id.btn_not_pay, "field 'btn_not_pay'", TextView.class);
    btnNotPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // From here on, views are only bound to fields without listeners, so unbind needs nothing but
    // a null assignment for each of them.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.iv_light_info = Utils.findRequiredViewAsType(source, R.id.iv_light_info, "field 'iv_light_info'", ImageView.class);
    target.tv_light_info = Utils.findRequiredViewAsType(source, R.id.tv_light_info, "field 'tv_light_info'", TextView.class);
    target.ll_edit_info = Utils.findRequiredViewAsType(source, R.id.ll_edit_info, "field 'll_edit_info'", LinearLayout.class);
    target.room_info_name = Utils.findRequiredViewAsType(source, R.id.room_info_name, "field 'room_info_name'", TextView.class);
    target.room_info_num = Utils.findRequiredViewAsType(source, R.id.room_info_num, "field 'room_info_num'", TextView.class);
    target.info_vip_name = Utils.findRequiredViewAsType(source, R.id.info_vip_name, "field 'info_vip_name'", TextView.class);
    target.info_vip_level = Utils.findRequiredViewAsType(source, R.id.info_vip_level, "field 'info_vip_level'", TextView.class);
    target.info_vip_balance = Utils.findRequiredViewAsType(source, R.id.info_vip_balance, "field 'info_vip_balance'", TextView.class);
    target.info_vip_integral = Utils.findRequiredViewAsType(source, R.id.info_vip_integral, "field 'info_vip_integral'", TextView.class);
    target.info_vip_button = Utils.findRequiredViewAsType(source, R.id.info_vip_button, "field 'info_vip_button'", TextView.class);
    target.room_info_open_time = Utils.findRequiredViewAsType(source, R.id.room_info_open_time, "field 'room_info_open_time'", TextView.class);
    target.rlOrderTab = Utils.findRequiredViewAsType(source, R.id.rl_order_tab, "field 'rlOrderTab'", RelativeLayout.class);
    target.room_info_total_time = Utils.findRequiredViewAsType(source, R.id.room_info_total_time, "field 'room_info_total_time'", TextView.class);
    target.room_info_people_num = Utils.findRequiredViewAsType(source, R.id.room_info_people_num, "field 'room_info_people_num'", TextView.class);
    target.room_info_timing = Utils.findRequiredViewAsType(source, R.id.room_info_timing, "field 'room_info_timing'", TextView.class);
    target.room_info_remark = Utils.findRequiredViewAsType(source, R.id.room_info_remark, "field 'room_info_remark'", TextView.class);
    target.room_info_rule = Utils.findRequiredViewAsType(source, R.id.room_info_rule, "field 'room_info_rule'", TextView.class);
    target.room_info_staff = Utils.findRequiredViewAsType(source, R.id.room_info_staff, "field 'room_info_staff'", TextView.class);
    target.tv_info_total_money = Utils.findRequiredViewAsType(source, R.id.tv_info_total_money, "field 'tv_info_total_money'", TextView.class);
    target.ll_add_good = Utils.findRequiredViewAsType(source, R.id.ll_add_good, "field 'll_add_good'", LinearLayout.class);
    target.ll_to_pay = Utils.findRequiredViewAsType(source, R.id.ll_to_pay, "field 'll_to_pay'", LinearLayout.class);
    target.ll_replace_room = Utils.findRequiredViewAsType(source, R.id.ll_replace_room, "field 'll_replace_room'", LinearLayout.class);
    target.ll_clear_room = Utils.findRequiredViewAsType(source, R.id.ll_clear_room, "field 'll_clear_room'", LinearLayout.class);
    target.ll_pause_time = Utils.findRequiredViewAsType(source, R.id.ll_pause_time, "field 'll_pause_time'", LinearLayout.class);
    target.ll_open_light = Utils.findRequiredViewAsType(source, R.id.ll_open_light, "field 'll_open_light'", LinearLayout.class);
    target.rl_good_tab = Utils.findRequiredViewAsType(source, R.id.rl_good_tab, "field 'rl_good_tab'", RelativeLayout.class);
    target.tv_good_tab = Utils.findRequiredViewAsType(source, R.id.tv_good_tab, "field 'tv_good_tab'", TextView.class);
    target.tv_good_tab_money = Utils.findRequiredViewAsType(source, R.id.tv_good_tab_money, "field 'tv_good_tab_money'", TextView.class);
    // No class is passed for good_tab_line, so the field receives whatever View is found and any
    // view type at this id is accepted. The same holds for room_tab_line, orderTabLine,
    // tvGoodTabMergeLine and tabAllIndicator below.
    target.good_tab_line = Utils.findRequiredView(source, R.id.good_tab_line, "field 'good_tab_line'");
    target.rl_room_tab = Utils.findRequiredViewAsType(source, R.id.rl_room_tab, "field 'rl_room_tab'", RelativeLayout.class);
    target.tv_room_tab = Utils.findRequiredViewAsType(source, R.id.tv_room_tab, "field 'tv_room_tab'", TextView.class);
    target.tv_room_tab_money = Utils.findRequiredViewAsType(source, R.id.tv_room_tab_money, "field 'tv_room_tab_money'", TextView.class);
    target.room_tab_line = Utils.findRequiredView(source, R.id.room_tab_line, "field 'room_tab_line'");
    target.tv_title_staff = Utils.findRequiredViewAsType(source, R.id.tv_title_staff, "field 'tv_title_staff'", TextView.class);
    target.in_goods_layout = Utils.findRequiredViewAsType(source, R.id.in_goods_layout, "field 'in_goods_layout'", RelativeLayout.class);
    target.in_room_layout = Utils.findRequiredViewAsType(source, R.id.in_room_layout, "field 'in_room_layout'", RelativeLayout.class);
    target.room_info_recycler_view = Utils.findRequiredViewAsType(source, R.id.room_info_recycler_view, "field 'room_info_recycler_view'", RecyclerView.class);
    target.tv_room_xj = Utils.findRequiredViewAsType(source, R.id.tv_room_xj, "field 'tv_room_xj'", TextView.class);
    target.good_recycler_view = Utils.findRequiredViewAsType(source, R.id.good_recycler_view, "field 'good_recycler_view'", RecyclerView.class);
    target.room_good_empty = Utils.findRequiredViewAsType(source, R.id.room_good_empty, "field 'room_good_empty'", TextView.class);
    target.tv_room_good_num = Utils.findRequiredViewAsType(source, R.id.tv_room_good_num, "field 'tv_room_good_num'", TextView.class);
    target.tv_room_good_xj = Utils.findRequiredViewAsType(source, R.id.tv_room_good_xj, "field 'tv_room_good_xj'", TextView.class);
    target.iv_pause_time = Utils.findRequiredViewAsType(source, R.id.iv_pause_time, "field 'iv_pause_time'", ImageView.class);
    target.tv_pause_time = Utils.findRequiredViewAsType(source, R.id.tv_pause_time, "field 'tv_pause_time'", TextView.class);
    // The view at glayout must be an AutoGridLayout or a subclass of it; any other layout at this
    // id fails the class check.
    target.glayout = Utils.findRequiredViewAsType(source, R.id.glayout, "field 'glayout'", AutoGridLayout.class);
    target.ll_rule = Utils.findRequiredViewAsType(source, R.id.ll_rule, "field 'll_rule'", LinearLayout.class);
    target.ll_open_staff = Utils.findRequiredViewAsType(source, R.id.ll_open_staff, "field 'll_open_staff'", LinearLayout.class);
    target.ll_timing = Utils.findRequiredViewAsType(source, R.id.ll_timing, "field 'll_timing'", LinearLayout.class);
    target.ll_light_info = Utils.findRequiredViewAsType(source, R.id.ll_light_info, "field 'll_light_info'", LinearLayout.class);
    target.ll_pause_info = Utils.findRequiredViewAsType(source, R.id.ll_pause_info, "field 'll_pause_info'", LinearLayout.class);
    target.inOrderLayout = Utils.findRequiredViewAsType(source, R.id.in_order_layout, "field 'inOrderLayout'", LinearLayout.class);
    target.roomOrderView = Utils.findRequiredViewAsType(source, R.id.room_order_recycler_view, "field 'roomOrderView'", RecyclerView.class);
    target.tvOrderTab = Utils.findRequiredViewAsType(source, R.id.tv_order_tab, "field 'tvOrderTab'", TextView.class);
    target.orderTabLine = Utils.findRequiredView(source, R.id.order_tab_line, "field 'orderTabLine'");
    target.pauseTimeView = Utils.findRequiredViewAsType(source, R.id.room_pause_time_recycler_view, "field 'pauseTimeView'", RecyclerView.class);
    target.roomPauseLayout = Utils.findRequiredViewAsType(source, R.id.room_pause_layout, "field 'roomPauseLayout'", LinearLayout.class);
    target.mergeRoom = Utils.findRequiredViewAsType(source, R.id.ll_merge_room, "field 'mergeRoom'", LinearLayout.class);
    target.roomExpanded = Utils.findRequiredViewAsType(source, R.id.room_expanded, "field 'roomExpanded'", RecyclerView.class);
    target.goodMergeTab = Utils.findRequiredViewAsType(source, R.id.rl_good_merge_tab, "field 'goodMergeTab'", RelativeLayout.class);
    target.tvGoodTabMergeMoney = Utils.findRequiredViewAsType(source, R.id.tv_good_tab_merge_money, "field 'tvGoodTabMergeMoney'", TextView.class);
    target.tvGoodMergeTab = Utils.findRequiredViewAsType(source, R.id.tv_good_merge_tab, "field 'tvGoodMergeTab'", TextView.class);
    target.tvGoodTabMergeLine = Utils.findRequiredView(source, R.id.good_tab_merge_line, "field 'tvGoodTabMergeLine'");
    target.roomMergeLayout = Utils.findRequiredViewAsType(source, R.id.in_room_merge_layout, "field 'roomMergeLayout'", RelativeLayout.class);
    target.tvMergeXj = Utils.findRequiredViewAsType(source, R.id.tv_merge_xj, "field 'tvMergeXj'", TextView.class);
    target.ll_add_back = Utils.findRequiredViewAsType(source, R.id.ll_add_back, "field 'll_add_back'", LinearLayout.class);
    target.tv_room_add_name = Utils.findRequiredViewAsType(source, R.id.tv_room_add_name, "field 'tv_room_add_name'", TextView.class);
    // The cast only needs the view at rl_remark to be a ConstraintLayout or a subclass. im_clear
    // two lines below likewise only needs a FrameLayout, so changing either tag in the layout
    // means changing the class here as well.
    target.rl_remark = Utils.findRequiredViewAsType(source, R.id.rl_remark, "field 'rl_remark'", ConstraintLayout.class);
    target.inputRemark = Utils.findRequiredViewAsType(source, R.id.input_remark, "field 'inputRemark'", TextView.class);
    target.im_clear = Utils.findRequiredViewAsType(source, R.id.im_clear, "field 'im_clear'", FrameLayout.class);
    target.tvNumTotal = Utils.findRequiredViewAsType(source, R.id.tv_num_total, "field 'tvNumTotal'", TextView.class);
    target.mTvHeji = Utils.findRequiredViewAsType(source, R.id.tv_heji, "field 'mTvHeji'", TextView.class);
    target.goodTabLayout = Utils.findRequiredViewAsType(source, R.id.good_tab_layout, "field 'goodTabLayout'", TabLayout.class);
    target.tabAll = Utils.findRequiredViewAsType(source, R.id.tab_all, "field 'tabAll'", TextView.class);
    target.tabAllIndicator = Utils.findRequiredView(source, R.id.tab_all_indicator, "field 'tabAllIndicator'");
    // goodsList requires the XRecyclerView type at this id, while the other list fields here
    // accept any RecyclerView.
    target.goodsList = Utils.findRequiredViewAsType(source, R.id.goods_list, "field 'goodsList'", XRecyclerView.class);
    target.mRecyclerviewShoplist = Utils.findRequiredViewAsType(source, R.id.recyclerview_shoplist, "field 'mRecyclerviewShoplist'", RecyclerView.class);
    // member_bg_layout and tv_save_order below both require the BgTextView type at their ids, so a
    // plain TextView there fails the check.
    target.member_bg_layout = Utils.findRequiredViewAsType(source, R.id.member_bg_layout, "field 'member_bg_layout'", BgTextView.class);
    target.tvGoodUnit = Utils.findRequiredViewAsType(source, R.id.tv_good_unit, "field 'tvGoodUnit'", TextView.class);
    target.tvHejiUnit = Utils.findRequiredViewAsType(source, R.id.tv_heji_unit, "field 'tvHejiUnit'", TextView.class);
    target.ll_member_info = Utils.findRequiredViewAsType(source, R.id.ll_member_info, "field 'll_member_info'", LinearLayout.class);
    target.iv_member_img = Utils.findRequiredViewAsType(source, R.id.iv_member_img, "field 'iv_member_img'", ShapedImageView.class);
    target.tv_member_name = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tv_member_name'", TextView.class);
    target.tv_member_level = Utils.findRequiredViewAsType(source, R.id.tv_member_level, "field 'tv_member_level'", TextView.class);
    target.tv_member_phone = Utils.findRequiredViewAsType(source, R.id.tv_member_phone, "field 'tv_member_phone'", TextView.class);
    target.tv_member_cz = Utils.findRequiredViewAsType(source, R.id.tv_member_cz, "field 'tv_member_cz'", TextView.class);
    target.tv_member_clear = Utils.findRequiredViewAsType(source, R.id.tv_member_clear, "field 'tv_member_clear'", TextView.class);
    target.tv_member_blance = Utils.findRequiredViewAsType(source, R.id.tv_member_blance, "field 'tv_member_blance'", TextView.class);
    target.tv_member_integral = Utils.findRequiredViewAsType(source, R.id.tv_member_integral, "field 'tv_member_integral'", TextView.class);
    target.tv_save_order = Utils.findRequiredViewAsType(source, R.id.tv_save_order, "field 'tv_save_order'", BgTextView.class);
    // The account field must be a ClearEditText, just as iv_member_img above must be a
    // ShapedImageView.
    target.mEtLoginAccount = Utils.findRequiredViewAsType(source, R.id.et_login_account, "field 'mEtLoginAccount'", ClearEditText.class);
    // room_info_close is looked up only to attach a click listener, and no fragment field is set
    // for it. That is why the error message names the method alone and roomInfoCloseView is the
    // only reference kept.
    view = Utils.findRequiredView(source, R.id.room_info_close, "method 'onViewClicked'");
    roomInfoCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    RoomFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before any view field is touched, and the rest of the method works on
    // the local copy.
    this.target = null;

    // After this, any read of these fields in the fragment gets null, so fragment code that can
    // run after unbind must not rely on them.
    target.mDrawerLayout = null;
    target.tab_layout = null;
    target.ref_room = null;
    // Nulling the button fields does not detach their listeners. Detaching goes through the
    // private btn view references further down, so the order of the two blocks does not matter.
    target.btn_all = null;
    target.btn_idle = null;
    target.btn_use = null;
    target.btn_not_pay = null;
    target.recycler_view = null;
    target.iv_light_info = null;
    target.tv_light_info = null;
    target.ll_edit_info = null;
    target.room_info_name = null;
    target.room_info_num = null;
    target.info_vip_name = null;
    target.info_vip_level = null;
    target.info_vip_balance = null;
    target.info_vip_integral = null;
    target.info_vip_button = null;
    target.room_info_open_time = null;
    target.rlOrderTab = null;
    target.room_info_total_time = null;
    target.room_info_people_num = null;
    target.room_info_timing = null;
    target.room_info_remark = null;
    target.room_info_rule = null;
    target.room_info_staff = null;
    target.tv_info_total_money = null;
    target.ll_add_good = null;
    target.ll_to_pay = null;
    target.ll_replace_room = null;
    target.ll_clear_room = null;
    target.ll_pause_time = null;
    target.ll_open_light = null;
    target.rl_good_tab = null;
    target.tv_good_tab = null;
    target.tv_good_tab_money = null;
    target.good_tab_line = null;
    target.rl_room_tab = null;
    target.tv_room_tab = null;
    target.tv_room_tab_money = null;
    target.room_tab_line = null;
    target.tv_title_staff = null;
    target.in_goods_layout = null;
    target.in_room_layout = null;
    target.room_info_recycler_view = null;
    target.tv_room_xj = null;
    target.good_recycler_view = null;
    target.room_good_empty = null;
    target.tv_room_good_num = null;
    target.tv_room_good_xj = null;
    target.iv_pause_time = null;
    target.tv_pause_time = null;
    target.glayout = null;
    target.ll_rule = null;
    target.ll_open_staff = null;
    target.ll_timing = null;
    target.ll_light_info = null;
    target.ll_pause_info = null;
    target.inOrderLayout = null;
    target.roomOrderView = null;
    target.tvOrderTab = null;
    target.orderTabLine = null;
    target.pauseTimeView = null;
    target.roomPauseLayout = null;
    target.mergeRoom = null;
    target.roomExpanded = null;
    target.goodMergeTab = null;
    target.tvGoodTabMergeMoney = null;
    target.tvGoodMergeTab = null;
    target.tvGoodTabMergeLine = null;
    target.roomMergeLayout = null;
    target.tvMergeXj = null;
    target.ll_add_back = null;
    target.tv_room_add_name = null;
    target.rl_remark = null;
    target.inputRemark = null;
    target.im_clear = null;
    target.tvNumTotal = null;
    target.mTvHeji = null;
    target.goodTabLayout = null;
    target.tabAll = null;
    target.tabAllIndicator = null;
    target.goodsList = null;
    target.mRecyclerviewShoplist = null;
    target.member_bg_layout = null;
    target.tvGoodUnit = null;
    target.tvHejiUnit = null;
    target.ll_member_info = null;
    target.iv_member_img = null;
    target.tv_member_name = null;
    target.tv_member_level = null;
    target.tv_member_phone = null;
    target.tv_member_cz = null;
    target.tv_member_clear = null;
    target.tv_member_blance = null;
    target.tv_member_integral = null;
    target.tv_save_order = null;
    target.mEtLoginAccount = null;

    // setOnClickListener(null) drops each view's reference to a listener that captures the
    // fragment, so no click can reach onViewClicked after unbind.
    btnAllView.setOnClickListener(null);
    btnAllView = null;
    btnIdleView.setOnClickListener(null);
    btnIdleView = null;
    btnUseView.setOnClickListener(null);
    btnUseView = null;
    btnNotPayView.setOnClickListener(null);
    btnNotPayView = null;
    // This is the only place the close control's listener is removed, because no fragment field
    // points at that view.
    roomInfoCloseView.setOnClickListener(null);
    roomInfoCloseView = null;
  }
}
