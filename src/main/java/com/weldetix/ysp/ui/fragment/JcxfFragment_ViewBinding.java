/*
 * Binds a JcxfFragment to the views of its inflated layout and routes its clicks. The constructor
 * looks up each required view by ID and casts it into the fragment's fields, including the
 * library's own BgTextView, ClearEditText and ShapedImageView widgets. It attaches a debounced
 * listener to 13 views, and every one of those listeners calls the same onClick(View) on the
 * fragment. The binding keeps its own reference to each of those 13 views so that unbind can
 * remove the listeners after the fragment's fields are nulled. unbind may run once; a second call
 * throws.
 */
package com.weldetix.ysp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;
import com.weldetix.ysp.widget.BgTextView;
import com.weldetix.ysp.widget.views.ClearEditText;
import com.weldetix.ysp.widget.views.ShapedImageView;

/**
 * Unbinder implementation: the constructor performs all lookups eagerly, and unbind reverses them.
 */
public class JcxfFragment_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind and used as the marker that the bindings were already released.
   */
  private JcxfFragment target;

  /**
   * This and the other twelve View fields are kept only so that unbind can remove click listeners.
   * Three of them (imClear, memberBgLayout, btnJfdh) have no matching fragment field at all.
   */
  private View tvOrdernumJcxfView;

  private View jcXfJcxfView;

  private View lastOrderJcxfView;

  private View btnHyccJcxfView;

  private View rlAllTcJcxfView;

  private View rlAllDiscountJcxfView;

  private View rlRemarkJcxfView;

  private View tvMemberCzJcxfView;

  private View tvMemberClearJcxfView;

  private View addMemberJcxfView;

  private View imClearJcxfView;

  private View memberBgLayoutJcxfView;

  private View btnJfdhJcxfView;

  /**
   * Each ID must be present in source with a compatible type, or ButterKnife's Utils throws an
   * IllegalStateException that names the quoted field or method. Because that check happens
   * eagerly, a layout that lacks even one of these IDs fails here and not at first use.
   */
  public JcxfFragment_ViewBinding(final JcxfFragment target, View source) {
    this.target = target;

    View view;
    // For a view that is both a field and a click target, the lookup is untyped; the result is
    // then cast into the field and kept in a local for unbind.
    view = Utils.findRequiredView(source, R.id.tv_ordernum_jcxf, "field 'tv_ordernum' and method 'onClick'");
    target.tv_ordernum = Utils.castView(view, R.id.tv_ordernum_jcxf, "field 'tv_ordernum'", TextView.class);
    tvOrdernumJcxfView = view;
    // The debouncing listener drops a click that arrives before it re-enables itself. Each of the
    // 13 listeners passes the clicked view, and that view is the only thing that tells them apart
    // inside onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_ordertime = Utils.findRequiredViewAsType(source, R.id.tv_ordertime_jcxf, "field 'tv_ordertime'", TextView.class);
    // The field is declared as the library's ClearEditText, so the view with this ID must be that
    // class or a subclass, or the cast check throws.
    target.mEtLoginAccount = Utils.findRequiredViewAsType(source, R.id.et_login_account_jcxf, "field 'mEtLoginAccount'", ClearEditText.class);
    target.mRecyclerviewShoplist = Utils.findRequiredViewAsType(source, R.id.recyclerview_shoplist_jcxf, "field 'mRecyclerviewShoplist'", RecyclerView.class);
    target.tvNumTotal = Utils.findRequiredViewAsType(source, R.id.tv_num_total_jcxf, "field 'tvNumTotal'", TextView.class);
    target.mTvHeji = Utils.findRequiredViewAsType(source, R.id.tv_heji_jcxf, "field 'mTvHeji'", TextView.class);
    // These three fields and tvDisCount, tvCommission and tvRemark below are typed as BgTextView,
    // not plain TextView, so the layout has to declare that widget for each ID.
    target.bttGetOrder = Utils.findRequiredViewAsType(source, R.id.btt_hung_order_jcxf, "field 'bttGetOrder'", BgTextView.class);
    target.orderCountLayout = Utils.findRequiredViewAsType(source, R.id.order_count_layout_jcxf, "field 'orderCountLayout'", BgTextView.class);
    target.tvShoukuan = Utils.findRequiredViewAsType(source, R.id.tv_shoukuan_jcxf, "field 'tvShoukuan'", BgTextView.class);
    target.bttHungMoney = Utils.findRequiredViewAsType(source, R.id.btt_hung_money_jcxf, "field 'bttHungMoney'", Button.class);
    target.bttRetureGoods = Utils.findRequiredViewAsType(source, R.id.btt_reture_goods_jcxf, "field 'bttRetureGoods'", Button.class);
    target.bttRecharge = Utils.findRequiredViewAsType(source, R.id.btt_recharge_jcxf, "field 'bttRecharge'", Button.class);
    target.bttVipMember = Utils.findRequiredViewAsType(source, R.id.btt_vip_member_jcxf, "field 'bttVipMember'", Button.class);
    target.bttBusiness = Utils.findRequiredViewAsType(source, R.id.btt_business_jcxf, "field 'bttBusiness'", Button.class);
    // The field name jcxf and the ID jc_xf_jcxf differ in spelling; the binding ties them by ID
    // alone.
    view = Utils.findRequiredView(source, R.id.jc_xf_jcxf, "field 'jcxf' and method 'onClick'");
    target.jcxf = Utils.castView(view, R.id.jc_xf_jcxf, "field 'jcxf'", TextView.class);
    jcXfJcxfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.last_order_jcxf, "field 'lastOrder' and method 'onClick'");
    target.lastOrder = Utils.castView(view, R.id.last_order_jcxf, "field 'lastOrder'", TextView.class);
    lastOrderJcxfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.orderRemark = Utils.findRequiredViewAsType(source, R.id.order_remark_jcxf, "field 'orderRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_hycc_jcxf, "field 'btnHycc' and method 'onClick'");
    target.btnHycc = Utils.castView(view, R.id.btn_hycc_jcxf, "field 'btnHycc'", TextView.class);
    btnHyccJcxfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHejiUnit = Utils.findRequiredViewAsType(source, R.id.tv_heji_unit_jcxf, "field 'tvHejiUnit'", TextView.class);
    target.tvGoodUnit = Utils.findRequiredViewAsType(source, R.id.tv_good_unit_jcxf, "field 'tvGoodUnit'", TextView.class);
    target.inputRemark = Utils.findRequiredViewAsType(source, R.id.input_remark_jcxf, "field 'inputRemark'", TextView.class);
    target.mInputAllTc = Utils.findRequiredViewAsType(source, R.id.input_all_tc_jcxf, "field 'mInputAllTc'", TextView.class);
    // mRlAllTc, mRlAllDiscount and rl_remark are ConstraintLayout containers made clickable as a
    // whole, so a tap anywhere inside reaches onClick unless a child consumes it.
    view = Utils.findRequiredView(source, R.id.rl_all_tc_jcxf, "field 'mRlAllTc' and method 'onClick'");
    target.mRlAllTc = Utils.castView(view, R.id.rl_all_tc_jcxf, "field 'mRlAllTc'", ConstraintLayout.class);
    rlAllTcJcxfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mInputAllDiscount = Utils.findRequiredViewAsType(source, R.id.input_all_discount_jcxf, "field 'mInputAllDiscount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_all_discount_jcxf, "field 'mRlAllDiscount' and method 'onClick'");
    target.mRlAllDiscount = Utils.castView(view, R.id.rl_all_discount_jcxf, "field 'mRlAllDiscount'", ConstraintLayout.class);
    rlAllDiscountJcxfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_remark_jcxf, "field 'rl_remark' and method 'onClick'");
    target.rl_remark = Utils.castView(view, R.id.rl_remark_jcxf, "field 'rl_remark'", ConstraintLayout.class);
    rlRemarkJcxfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDisCount = Utils.findRequiredViewAsType(source, R.id.tv_discount_jcxf, "field 'tvDisCount'", BgTextView.class);
    target.tvCommission = Utils.findRequiredViewAsType(source, R.id.tv_commission_jcxf, "field 'tvCommission'", BgTextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark_jcxf, "field 'tvRemark'", BgTextView.class);
    // Unlike most IDs here, base_view has no _jcxf suffix.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.base_view, "field 'rootView'", LinearLayout.class);
    target.ll_choose = Utils.findRequiredViewAsType(source, R.id.ll_choose_jcxf, "field 'll_choose'", RelativeLayout.class);
    target.ll_member_info = Utils.findRequiredViewAsType(source, R.id.ll_member_info_jcxf, "field 'll_member_info'", LinearLayout.class);
    // Typed as the library's ShapedImageView rather than ImageView, so the layout must use that
    // widget for this ID.
    target.iv_member_img = Utils.findRequiredViewAsType(source, R.id.iv_member_img_jcxf, "field 'iv_member_img'", ShapedImageView.class);
    target.tv_member_name = Utils.findRequiredViewAsType(source, R.id.tv_member_name_jcxf, "field 'tv_member_name'", TextView.class);
    target.tv_member_level = Utils.findRequiredViewAsType(source, R.id.tv_member_level_jcxf, "field 'tv_member_level'", TextView.class);
    target.tv_member_phone = Utils.findRequiredViewAsType(source, R.id.tv_member_phone_jcxf, "field 'tv_member_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_member_cz_jcxf, "field 'tv_member_cz' and method 'onClick'");
    target.tv_member_cz = Utils.castView(view, R.id.tv_member_cz_jcxf, "field 'tv_member_cz'", TextView.class);
    tvMemberCzJcxfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_member_clear_jcxf, "field 'tv_member_clear' and method 'onClick'");
    target.tv_member_clear = Utils.castView(view, R.id.tv_member_clear_jcxf, "field 'tv_member_clear'", TextView.class);
    tvMemberClearJcxfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_member_blance = Utils.findRequiredViewAsType(source, R.id.tv_member_blance_jcxf, "field 'tv_member_blance'", TextView.class);
    target.tv_member_integral = Utils.findRequiredViewAsType(source, R.id.tv_member_integral_jcxf, "field 'tv_member_integral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_member_jcxf, "field 'add_member' and method 'onClick'");
    target.add_member = Utils.castView(view, R.id.add_member_jcxf, "field 'add_member'", TextView.class);
    addMemberJcxfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_zero = Utils.findRequiredViewAsType(source, R.id.tv_zero_jcxf, "field 'tv_zero'", TextView.class);
    target.tv_qupi = Utils.findRequiredViewAsType(source, R.id.tv_qupi_jcxf, "field 'tv_qupi'", TextView.class);
    target.rl_reload = Utils.findRequiredViewAsType(source, R.id.rl_reload_jcxf, "field 'rl_reload'", RelativeLayout.class);
    target.tv_scale_weight = Utils.findRequiredViewAsType(source, R.id.tv_scale_weight_jcxf, "field 'tv_scale_weight'", TextView.class);
    target.tv_scale_money = Utils.findRequiredViewAsType(source, R.id.tv_scale_money_jcxf, "field 'tv_scale_money'", TextView.class);
    // Despite their tv_ prefix, these three fields are bound as ImageView, and the layout's views
    // must match that type.
    target.tv_wd_flag = Utils.findRequiredViewAsType(source, R.id.tv_wd_flag_jcxf, "field 'tv_wd_flag'", ImageView.class);
    target.tv_jz_flag = Utils.findRequiredViewAsType(source, R.id.tv_jz_flag_jcxf, "field 'tv_jz_flag'", ImageView.class);
    target.tv_zero_flag = Utils.findRequiredViewAsType(source, R.id.tv_zero_flag_jcxf, "field 'tv_zero_flag'", ImageView.class);
    target.ll_scale_cashier = Utils.findRequiredViewAsType(source, R.id.ll_scale_cashier_jcxf, "field 'll_scale_cashier'", LinearLayout.class);
    target.ll_qupi_zero = Utils.findRequiredViewAsType(source, R.id.ll_qupi_zero_jcxf, "field 'll_qupi_zero'", LinearLayout.class);
    target.layoutNoGoods = Utils.findRequiredViewAsType(source, R.id.layout_no_goods_jcxf, "field 'layoutNoGoods'", LinearLayout.class);
    target.backJcxf = Utils.findRequiredViewAsType(source, R.id.back_jcxf, "field 'backJcxf'", RelativeLayout.class);
    // cb_message and cb_print carry no _jcxf suffix and are the same IDs that
    // JcxfFragmentFast_ViewBinding binds, so each fragment's own source view decides which
    // checkbox it gets.
    target.cbMessage = Utils.findRequiredViewAsType(source, R.id.cb_message, "field 'cbMessage'", CheckBox.class);
    target.cbPrint = Utils.findRequiredViewAsType(source, R.id.cb_print, "field 'cbPrint'", CheckBox.class);
    // Listener-only binding: the view gets no fragment field, so it is reachable later only
    // through imClearJcxfView, and the description string names just the method.
    view = Utils.findRequiredView(source, R.id.im_clear_jcxf, "method 'onClick'");
    imClearJcxfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same listener-only pattern as above; the fragment never holds this view directly.
    view = Utils.findRequiredView(source, R.id.member_bg_layout_jcxf, "method 'onClick'");
    memberBgLayoutJcxfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last of the three listener-only views; like the others, it calls onClick with itself as
    // the argument.
    view = Utils.findRequiredView(source, R.id.btn_jfdh_jcxf, "method 'onClick'");
    btnJfdhJcxfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases everything the constructor bound: fragment fields first, then listeners.
   */
  @Override
  public void unbind() {
    JcxfFragment target = this.target;
    // A second call throws here, because the first call already set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other work, so a repeated call stops at the check above and
    // does not touch views that are already released.
    this.target = null;

    // Nulls all 55 view fields that the constructor filled. The 3 listener-only views have no
    // field here and are handled only through the binding's references below.
    target.tv_ordernum = null;
    target.tv_ordertime = null;
    target.mEtLoginAccount = null;
    target.mRecyclerviewShoplist = null;
    target.tvNumTotal = null;
    target.mTvHeji = null;
    target.bttGetOrder = null;
    target.orderCountLayout = null;
    target.tvShoukuan = null;
    target.bttHungMoney = null;
    target.bttRetureGoods = null;
    target.bttRecharge = null;
    target.bttVipMember = null;
    target.bttBusiness = null;
    target.jcxf = null;
    target.lastOrder = null;
    target.orderRemark = null;
    target.btnHycc = null;
    target.tvHejiUnit = null;
    target.tvGoodUnit = null;
    target.inputRemark = null;
    target.mInputAllTc = null;
    target.mRlAllTc = null;
    target.mInputAllDiscount = null;
    target.mRlAllDiscount = null;
    target.rl_remark = null;
    target.tvDisCount = null;
    target.tvCommission = null;
    target.tvRemark = null;
    target.rootView = null;
    target.ll_choose = null;
    target.ll_member_info = null;
    target.iv_member_img = null;
    target.tv_member_name = null;
    target.tv_member_level = null;
    target.tv_member_phone = null;
    target.tv_member_cz = null;
    target.tv_member_clear = null;
    target.tv_member_blance = null;
    target.tv_member_integral = null;
    target.add_member = null;
    target.tv_zero = null;
    target.tv_qupi = null;
    target.rl_reload = null;
    target.tv_scale_weight = null;
    target.tv_scale_money = null;
    target.tv_wd_flag = null;
    target.tv_jz_flag = null;
    target.tv_zero_flag = null;
    target.ll_scale_cashier = null;
    target.ll_qupi_zero = null;
    target.layoutNoGoods = null;
    target.backJcxf = null;
    target.cbMessage = null;
    target.cbPrint = null;

    // Removing each listener drops the anonymous DebouncingOnClickListener, which captures target,
    // so the views no longer hold the fragment alive.
    tvOrdernumJcxfView.setOnClickListener(null);
    tvOrdernumJcxfView = null;
    jcXfJcxfView.setOnClickListener(null);
    jcXfJcxfView = null;
    lastOrderJcxfView.setOnClickListener(null);
    lastOrderJcxfView = null;
    btnHyccJcxfView.setOnClickListener(null);
    btnHyccJcxfView = null;
    rlAllTcJcxfView.setOnClickListener(null);
    rlAllTcJcxfView = null;
    rlAllDiscountJcxfView.setOnClickListener(null);
    rlAllDiscountJcxfView = null;
    rlRemarkJcxfView.setOnClickListener(null);
    rlRemarkJcxfView = null;
    tvMemberCzJcxfView.setOnClickListener(null);
    tvMemberCzJcxfView = null;
    tvMemberClearJcxfView.setOnClickListener(null);
    tvMemberClearJcxfView = null;
    addMemberJcxfView.setOnClickListener(null);
    addMemberJcxfView = null;
    imClearJcxfView.setOnClickListener(null);
    imClearJcxfView = null;
    memberBgLayoutJcxfView.setOnClickListener(null);
    memberBgLayoutJcxfView = null;
    // After this the binding holds no view or fragment reference.
    btnJfdhJcxfView.setOnClickListener(null);
    btnJfdhJcxfView = null;
  }
}
