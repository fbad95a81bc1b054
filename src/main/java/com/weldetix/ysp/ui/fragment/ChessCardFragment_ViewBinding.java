/*
 * Connects a ChessCardFragment to its inflated layout. The constructor finds each required view
 * under source by id, checks its class and writes it into one of the fragment's 56 view fields. It
 * then attaches a debounced click listener to room_info_close that forwards to the fragment's
 * onViewClicked(View). That close view has no field on the fragment, so the binding's own private
 * reference is the only way unbind() can reach it. unbind() nulls the binding's target, all 56
 * fields and the listener, and may be called only once.
 */
package com.weldetix.ysp.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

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

public class ChessCardFragment_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor and null after unbind(), which is how a repeated unbind() is
   * detected.
   */
  private ChessCardFragment target;

  /**
   * Held here because the fragment has no field for room_info_close, yet unbind() still has to
   * clear that view's listener.
   */
  private View roomInfoCloseClickView;

  /**
   * Lookups run in order and stop at the first failure. A missing id or a wrong class throws
   * IllegalStateException naming the field, and the fields bound before it stay set. target is
   * final so that the listener below can capture it.
   */
  public ChessCardFragment_ViewBinding(final ChessCardFragment target, View source) {
    this.target = target;

    // Used only for the room_info_close lookup at the end.
    View view;
    // The field is mDrawerLayout but the id is room_drawer_layout. The quoted description follows
    // the field name while the id follows the layout, so the two can differ.
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.room_drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.ref_room = Utils.findRequiredViewAsType(source, R.id.ref_room, "field 'ref_room'", TextView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.ll_edit_info = Utils.findRequiredViewAsType(source, R.id.ll_edit_info, "field 'll_edit_info'", LinearLayout.class);
    target.recyclerFilter = Utils.findRequiredViewAsType(source, R.id.recycler_filter, "field 'recyclerFilter'", RecyclerView.class);
    // tab_layout and tabLayout are two separate TabLayout fields, found at the ids tab_layout and
    // tabLayout, and both views must exist in the layout.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    // Only the ViewPager2 reference is stored; no adapter is set here.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager2.class);
    target.recyclerViewSetting = Utils.findRequiredViewAsType(source, R.id.recycler_setting, "field 'recyclerViewSetting'", RecyclerView.class);
    target.recyclerSettingFucntion = Utils.findRequiredViewAsType(source, R.id.recy_setting_function, "field 'recyclerSettingFucntion'", RecyclerView.class);
    target.room_info_name = Utils.findRequiredViewAsType(source, R.id.room_info_name, "field 'room_info_name'", TextView.class);
    target.room_info_num = Utils.findRequiredViewAsType(source, R.id.room_info_num, "field 'room_info_num'", TextView.class);
    target.info_vip_name = Utils.findRequiredViewAsType(source, R.id.info_vip_name, "field 'info_vip_name'", TextView.class);
    target.info_vip_level = Utils.findRequiredViewAsType(source, R.id.info_vip_level, "field 'info_vip_level'", TextView.class);
    target.info_vip_balance = Utils.findRequiredViewAsType(source, R.id.info_vip_balance, "field 'info_vip_balance'", TextView.class);
    target.info_vip_integral = Utils.findRequiredViewAsType(source, R.id.info_vip_integral, "field 'info_vip_integral'", TextView.class);
    target.info_vip_button = Utils.findRequiredViewAsType(source, R.id.info_vip_button, "field 'info_vip_button'", TextView.class);
    target.room_info_open_time = Utils.findRequiredViewAsType(source, R.id.room_info_open_time, "field 'room_info_open_time'", TextView.class);
    target.room_info_total_time = Utils.findRequiredViewAsType(source, R.id.room_info_total_time, "field 'room_info_total_time'", TextView.class);
    target.room_info_timing = Utils.findRequiredViewAsType(source, R.id.room_info_timing, "field 'room_info_timing'", TextView.class);
    target.room_info_remark = Utils.findRequiredViewAsType(source, R.id.room_info_remark, "field 'room_info_remark'", TextView.class);
    target.room_info_rule = Utils.findRequiredViewAsType(source, R.id.room_info_rule, "field 'room_info_rule'", TextView.class);
    target.room_info_staff = Utils.findRequiredViewAsType(source, R.id.room_info_staff, "field 'room_info_staff'", TextView.class);
    target.tv_info_total_money = Utils.findRequiredViewAsType(source, R.id.tv_info_total_money, "field 'tv_info_total_money'", TextView.class);
    // AutoGridLayout is a project widget, so the layout must declare that class at glayout for the
    // type check to pass.
    target.glayout = Utils.findRequiredViewAsType(source, R.id.glayout, "field 'glayout'", AutoGridLayout.class);
    target.ll_rule = Utils.findRequiredViewAsType(source, R.id.ll_rule, "field 'll_rule'", LinearLayout.class);
    target.ll_open_staff = Utils.findRequiredViewAsType(source, R.id.ll_open_staff, "field 'll_open_staff'", LinearLayout.class);
    target.ll_timing = Utils.findRequiredViewAsType(source, R.id.ll_timing, "field 'll_timing'", LinearLayout.class);
    // Another place where the field and the id differ: pauseTimeView is found at
    // room_pause_time_recycler_view.
    target.pauseTimeView = Utils.findRequiredViewAsType(source, R.id.room_pause_time_recycler_view, "field 'pauseTimeView'", RecyclerView.class);
    target.roomPauseLayout = Utils.findRequiredViewAsType(source, R.id.room_pause_layout, "field 'roomPauseLayout'", LinearLayout.class);
    target.ll_add_back = Utils.findRequiredViewAsType(source, R.id.ll_add_back, "field 'll_add_back'", LinearLayout.class);
    target.tv_room_add_name = Utils.findRequiredViewAsType(source, R.id.tv_room_add_name, "field 'tv_room_add_name'", TextView.class);
    target.rl_remark = Utils.findRequiredViewAsType(source, R.id.rl_remark, "field 'rl_remark'", ConstraintLayout.class);
    target.inputRemark = Utils.findRequiredViewAsType(source, R.id.input_remark, "field 'inputRemark'", TextView.class);
    target.im_clear = Utils.findRequiredViewAsType(source, R.id.im_clear, "field 'im_clear'", FrameLayout.class);
    target.tvNumTotal = Utils.findRequiredViewAsType(source, R.id.tv_num_total, "field 'tvNumTotal'", TextView.class);
    target.mTvHeji = Utils.findRequiredViewAsType(source, R.id.tv_heji, "field 'mTvHeji'", TextView.class);
    target.goodTabLayout = Utils.findRequiredViewAsType(source, R.id.good_tab_layout, "field 'goodTabLayout'", TabLayout.class);
    target.tabAll = Utils.findRequiredViewAsType(source, R.id.tab_all, "field 'tabAll'", TextView.class);
    // Uses findRequiredView without a type, so tabAllIndicator is stored as a plain View and any
    // view class is accepted at tab_all_indicator.
    target.tabAllIndicator = Utils.findRequiredView(source, R.id.tab_all_indicator, "field 'tabAllIndicator'");
    target.goodsList = Utils.findRequiredViewAsType(source, R.id.goods_list, "field 'goodsList'", XRecyclerView.class);
    target.mRecyclerviewShoplist = Utils.findRequiredViewAsType(source, R.id.recyclerview_shoplist, "field 'mRecyclerviewShoplist'", RecyclerView.class);
    // member_bg_layout and tv_save_order are bound as the project's BgTextView, so a plain
    // TextView at either id would fail the cast check.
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
    // The layout must supply the project's ClearEditText at et_login_account, or the type check
    // throws.
    target.mEtLoginAccount = Utils.findRequiredViewAsType(source, R.id.et_login_account, "field 'mEtLoginAccount'", ClearEditText.class);
    // The description names only the method, since no field receives this view. The view is still
    // required, so a layout without room_info_close throws here.
    view = Utils.findRequiredView(source, R.id.room_info_close, "method 'onViewClicked'");
    roomInfoCloseClickView = view;
    // Ignores clicks that arrive before the previous debounced click's posted re-enable has run on
    // the main thread. A rapid double tap therefore calls onViewClicked once, with this view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Undoes the constructor. Afterwards every view field on the fragment is null, so code that
   * reads them must run before this call or check for null.
   */
  @Override
  public void unbind() {
    ChessCardFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resets the 56 fields in the same order they were bound, releasing the fragment's references
    // to the view tree.
    target.mDrawerLayout = null;
    target.tab_layout = null;
    target.ref_room = null;
    target.recycler_view = null;
    target.ll_edit_info = null;
    target.recyclerFilter = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.recyclerViewSetting = null;
    target.recyclerSettingFucntion = null;
    target.room_info_name = null;
    target.room_info_num = null;
    target.info_vip_name = null;
    target.info_vip_level = null;
    target.info_vip_balance = null;
    target.info_vip_integral = null;
    target.info_vip_button = null;
    target.room_info_open_time = null;
    target.room_info_total_time = null;
    target.room_info_timing = null;
    target.room_info_remark = null;
    target.room_info_rule = null;
    target.room_info_staff = null;
    target.tv_info_total_money = null;
    target.glayout = null;
    target.ll_rule = null;
    target.ll_open_staff = null;
    target.ll_timing = null;
    target.pauseTimeView = null;
    target.roomPauseLayout = null;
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

    // Detaching the listener drops the anonymous object that captures the fragment, so the close
    // view can no longer keep the fragment reachable or call into it.
    roomInfoCloseClickView.setOnClickListener(null);
    roomInfoCloseClickView = null;
  }
}
