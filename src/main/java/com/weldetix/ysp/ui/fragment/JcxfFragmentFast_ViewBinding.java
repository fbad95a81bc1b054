/*
 * Binds a JcxfFragmentFast to the views of its inflated layout. The constructor looks up each
 * required view by resource ID and stores it in the fragment's fields. Three of those views also
 * get debounced click listeners, and all three forward to the fragment's single onViewClicked
 * method. The binding keeps its own references to those three clickable views so that unbind can
 * detach their listeners. Call unbind exactly once: afterwards the fragment's view fields are null
 * and the binding holds nothing.
 */
package com.weldetix.ysp.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;
import com.weldetix.ysp.widget.BaseHorizontalScrollView;

/**
 * Implements ButterKnife's Unbinder so the fragment can release every view reference and click
 * listener through one unbind call when its view goes away.
 */
public class JcxfFragmentFast_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind; null here means the bindings were
   * already released.
   */
  private JcxfFragmentFast target;

  /**
   * Stored separately from target.tvSelectProject because unbind nulls the fragment's fields first
   * and still needs this view to remove its listener.
   */
  private View tvSelectProjectView;

  private View tvSearchView;

  private View tvSelectStaffView;

  /**
   * Every ID looked up below must exist in source with a compatible type. Otherwise ButterKnife's
   * Utils throws an IllegalStateException whose message includes the quoted description, such as
   * "field 'cbPrint'".
   */
  public JcxfFragmentFast_ViewBinding(
      final JcxfFragmentFast target,
      View source) {
    this.target = target;

    View view;
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_content, "field 'scrollView'", BaseHorizontalScrollView.class);
    // This view is both a field and a click target, so it is fetched untyped once, kept for
    // unbind, and then cast into the field.
    view = Utils.findRequiredView(source, R.id.tv_select_project, "field 'tvSelectProject' and method 'onViewClicked'");
    target.tvSelectProject = Utils.castView(view, R.id.tv_select_project, "field 'tvSelectProject'", TextView.class);
    tvSelectProjectView = view;
    // DebouncingOnClickListener drops a further click that arrives before it re-enables itself, so
    // a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbPrint = Utils.findRequiredViewAsType(source, R.id.cb_print, "field 'cbPrint'", CheckBox.class);
    target.cbMessage = Utils.findRequiredViewAsType(source, R.id.cb_message, "field 'cbMessage'", CheckBox.class);
    target.etInputCard = Utils.findRequiredViewAsType(source, R.id.et_input_card, "field 'etInputCard'", EditText.class);
    // The search view follows the same lookup, cast and listener pattern, and it also reaches
    // onViewClicked. The handler can only tell the three clickable views apart by the View it
    // receives.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etTimerNum = Utils.findRequiredViewAsType(source, R.id.et_timer_num, "field 'etTimerNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_select_staff, "field 'tvSelectStaff' and method 'onViewClicked'");
    target.tvSelectStaff = Utils.castView(view, R.id.tv_select_staff, "field 'tvSelectStaff'", TextView.class);
    tvSelectStaffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStaffContent = Utils.findRequiredViewAsType(source, R.id.tv_staff_content, "field 'tvStaffContent'", TextView.class);
    target.ivInfoHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_info_head_img, "field 'ivInfoHeadImg'", ImageView.class);
    target.tvMemberName = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tvMemberName'", TextView.class);
    target.tvMemberGrade = Utils.findRequiredViewAsType(source, R.id.tv_member_grade, "field 'tvMemberGrade'", TextView.class);
    target.tvYue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tvYue'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvMemberCard = Utils.findRequiredViewAsType(source, R.id.tv_member_card, "field 'tvMemberCard'", TextView.class);
    target.tvExpireDate = Utils.findRequiredViewAsType(source, R.id.tv_expire_date, "field 'tvExpireDate'", TextView.class);
    target.tvCreateCardTime = Utils.findRequiredViewAsType(source, R.id.tv_create_card_time, "field 'tvCreateCardTime'", TextView.class);
    target.tvCardStatus = Utils.findRequiredViewAsType(source, R.id.tv_card_status, "field 'tvCardStatus'", TextView.class);
    target.tvCreateCardShop = Utils.findRequiredViewAsType(source, R.id.tv_create_card_shop, "field 'tvCreateCardShop'", TextView.class);
    target.tvMemberRemark = Utils.findRequiredViewAsType(source, R.id.tv_member_remark, "field 'tvMemberRemark'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.rcMemberInfo = Utils.findRequiredViewAsType(source, R.id.rc_member_info, "field 'rcMemberInfo'", RecyclerView.class);
  }

  /**
   * Throws IllegalStateException if called a second time.
   */
  @Override
  public void unbind() {
    JcxfFragmentFast target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling anything makes a repeated call fail at the check above
    // instead of running on half-released state.
    this.target = null;

    target.scrollView = null;
    target.tvSelectProject = null;
    target.cbPrint = null;
    target.cbMessage = null;
    target.etInputCard = null;
    target.tvSearch = null;
    target.etTimerNum = null;
    target.tvSelectStaff = null;
    target.tvStaffContent = null;
    target.ivInfoHeadImg = null;
    target.tvMemberName = null;
    target.tvMemberGrade = null;
    target.tvYue = null;
    target.tvScore = null;
    target.tvMemberCard = null;
    target.tvExpireDate = null;
    target.tvCreateCardTime = null;
    target.tvCardStatus = null;
    target.tvCreateCardShop = null;
    target.tvMemberRemark = null;
    target.llContainer = null;
    target.rcMemberInfo = null;

    // Listeners are detached through the binding's own references because the fragment fields were
    // nulled above. Removing them drops the anonymous listeners that capture target.
    tvSelectProjectView.setOnClickListener(null);
    tvSelectProjectView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvSelectStaffView.setOnClickListener(null);
    tvSelectStaffView = null;
  }
}
