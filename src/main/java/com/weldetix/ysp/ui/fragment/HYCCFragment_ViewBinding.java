/*
 * Connects HYCCFragment's layout to its view fields and click handling through ButterKnife. The
 * constructor looks up each view by id in the given root, checks it against the declared widget
 * class and stores it on the fragment; unbind() reverses that. Thirteen views get a debouncing
 * click listener that forwards to the fragment's single onClick(View), so that method must tell
 * them apart by the view it receives. Binding happens once per instance: the constructor needs an
 * inflated root containing every listed id, and unbind() may be called only once, after which the
 * fragment's bound fields are null.
 */
package com.weldetix.ysp.ui.fragment;

import android.view.View;
import android.widget.Button;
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

public class HYCCFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled here; unbind() sets it to null and relies on that null to
   * reject a second call.
   */
  private HYCCFragment target;

  /**
   * Each of these thirteen fields keeps a view that received a click listener, so unbind() can
   * detach that listener later; nothing else reads them.
   */
  private View tvOrdernumHyccView;

  private View jcxfHyccView;

  private View lastOrderHyccView;

  private View btnHyccView;

  private View mRlAllTcHyccView;

  private View mRlAllDiscountHyccView;

  private View rlRemarkHyccView;

  private View tvMemberCzHyccView;

  private View tvMemberClearHyccView;

  private View addMemberHyccView;

  /**
   * This view and the next two are looked up only to attach a click listener, so unlike the rest
   * they have no matching field on the fragment.
   */
  private View imClearHyccView;

  private View memberBgLayoutHyccView;

  private View btnJfdhHyccView;

  /**
   * findRequiredView throws an IllegalStateException when an id is absent from source, and the
   * quoted description names the field or method in the message; castView and
   * findRequiredViewAsType fail the same way when the view has the wrong class. A layout that
   * drops or retypes any listed id therefore fails here at binding time instead of leaving a null
   * field behind.
   */
  public HYCCFragment_ViewBinding(final HYCCFragment target, View source) {
    this.target = target;

    View view;
    // view is assigned inside the call, so the same raw View is cast into the fragment field and
    // also kept for the listener and for unbind().
    target.tv_ordernum = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_ordernum_hycc, "field 'tv_ordernum' and method 'onClick'"), R.id.tv_ordernum_hycc, "field 'tv_ordernum'", TextView.class);
    tvOrdernumHyccView = view;
    // ButterKnife's DebouncingOnClickListener uses one shared flag and re-enables it by posting to
    // the main thread, so a second tap that comes before that post runs is dropped, even when it
    // lands on another bound view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures target, so the view keeps the fragment reachable until
        // unbind() removes the listener.
        target.onClick(p0);
      }
    });
    // Views bound without "and method 'onClick'" in their description only fill a field and get no
    // listener.
    target.tv_ordertime = Utils.findRequiredViewAsType(source, R.id.tv_ordertime_hycc, "field 'tv_ordertime'", TextView.class);
    target.vipNameLayout = Utils.findRequiredViewAsType(source, R.id.vip_name_layout_hycc, "field 'vipNameLayout'", BgTextView.class);
    target.mEtLoginAccount = Utils.findRequiredViewAsType(source, R.id.et_login_account_hycc, "field 'mEtLoginAccount'", ClearEditText.class);
    target.mRecyclerviewShoplist = Utils.findRequiredViewAsType(source, R.id.recyclerview_shoplist_hycc, "field 'mRecyclerviewShoplist'", RecyclerView.class);
    target.tvNumTotal = Utils.findRequiredViewAsType(source, R.id.tv_num_total_hycc, "field 'tvNumTotal'", TextView.class);
    target.mTvHeji = Utils.findRequiredViewAsType(source, R.id.tv_heji_hycc, "field 'mTvHeji'", TextView.class);
    target.tvShoukuan = Utils.findRequiredViewAsType(source, R.id.tv_shoukuan_hycc, "field 'tvShoukuan'", BgTextView.class);
    target.bttHungMoney = Utils.findRequiredViewAsType(source, R.id.btt_hung_money_hycc, "field 'bttHungMoney'", Button.class);
    target.bttRetureGoods = Utils.findRequiredViewAsType(source, R.id.btt_reture_goods_hycc, "field 'bttRetureGoods'", Button.class);
    target.bttRecharge = Utils.findRequiredViewAsType(source, R.id.btt_recharge_hycc, "field 'bttRecharge'", Button.class);
    target.bttVipMember = Utils.findRequiredViewAsType(source, R.id.btt_vip_member_hycc, "field 'bttVipMember'", Button.class);
    target.bttBusiness = Utils.findRequiredViewAsType(source, R.id.btt_business_hycc, "field 'bttBusiness'", Button.class);
    target.jcxf = Utils.castView(view = Utils.findRequiredView(source, R.id.jc_xf_hycc, "field 'jcxf' and method 'onClick'"), R.id.jc_xf_hycc, "field 'jcxf'", TextView.class);
    jcxfHyccView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lastOrder = Utils.castView(view = Utils.findRequiredView(source, R.id.last_order_hycc, "field 'lastOrder' and method 'onClick'"), R.id.last_order_hycc, "field 'lastOrder'", TextView.class);
    lastOrderHyccView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.orderRemark = Utils.findRequiredViewAsType(source, R.id.order_remark_hycc, "field 'orderRemark'", TextView.class);
    target.btnHycc = Utils.castView(view = Utils.findRequiredView(source, R.id.btn_hycc_hycc, "field 'btnHycc' and method 'onClick'"), R.id.btn_hycc_hycc, "field 'btnHycc'", TextView.class);
    btnHyccView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHejiUnit = Utils.findRequiredViewAsType(source, R.id.tv_heji_unit_hycc, "field 'tvHejiUnit'", TextView.class);
    target.tvGoodUnit = Utils.findRequiredViewAsType(source, R.id.tv_good_unit_hycc, "field 'tvGoodUnit'", TextView.class);
    target.inputRemark = Utils.findRequiredViewAsType(source, R.id.input_remark_hycc, "field 'inputRemark'", TextView.class);
    target.mInputAllTc = Utils.findRequiredViewAsType(source, R.id.input_all_tc_hycc, "field 'mInputAllTc'", TextView.class);
    // The listener sits on the whole ConstraintLayout row, so onClick receives the row view, not a
    // TextView inside it.
    target.mRlAllTc = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_all_tc_hycc, "field 'mRlAllTc' and method 'onClick'"), R.id.rl_all_tc_hycc, "field 'mRlAllTc'", ConstraintLayout.class);
    mRlAllTcHyccView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mInputAllDiscount = Utils.findRequiredViewAsType(source, R.id.input_all_discount_hycc, "field 'mInputAllDiscount'", TextView.class);
    target.mRlAllDiscount = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_all_discount_hycc, "field 'mRlAllDiscount' and method 'onClick'"), R.id.rl_all_discount_hycc, "field 'mRlAllDiscount'", ConstraintLayout.class);
    mRlAllDiscountHyccView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_remark = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_remark_hycc, "field 'rl_remark' and method 'onClick'"), R.id.rl_remark_hycc, "field 'rl_remark'", ConstraintLayout.class);
    rlRemarkHyccView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDisCount = Utils.findRequiredViewAsType(source, R.id.tv_discount_hycc, "field 'tvDisCount'", BgTextView.class);
    target.tvCommission = Utils.findRequiredViewAsType(source, R.id.tv_commission_hycc, "field 'tvCommission'", BgTextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark_hycc, "field 'tvRemark'", BgTextView.class);
    // rootView is the only binding whose id has no _hycc suffix, so the layout must still define
    // base_view for binding to succeed.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.base_view, "field 'rootView'", LinearLayout.class);
    target.ll_choose = Utils.findRequiredViewAsType(source, R.id.ll_choose_hycc, "field 'll_choose'", RelativeLayout.class);
    target.ll_member_info = Utils.findRequiredViewAsType(source, R.id.ll_member_info_hycc, "field 'll_member_info'", LinearLayout.class);
    target.iv_member_img = Utils.findRequiredViewAsType(source, R.id.iv_member_img_hycc, "field 'iv_member_img'", ShapedImageView.class);
    target.tv_member_name = Utils.findRequiredViewAsType(source, R.id.tv_member_name_hycc, "field 'tv_member_name'", TextView.class);
    target.tv_member_level = Utils.findRequiredViewAsType(source, R.id.tv_member_level_hycc, "field 'tv_member_level'", TextView.class);
    target.tv_member_phone = Utils.findRequiredViewAsType(source, R.id.tv_member_phone_hycc, "field 'tv_member_phone'", TextView.class);
    // tv_member_cz and tv_member_clear reach the same onClick as every other bound view; only the
    // view passed in separates them.
    target.tv_member_cz = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_member_cz_hycc, "field 'tv_member_cz' and method 'onClick'"), R.id.tv_member_cz_hycc, "field 'tv_member_cz'", TextView.class);
    tvMemberCzHyccView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_member_clear = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_member_clear_hycc, "field 'tv_member_clear' and method 'onClick'"), R.id.tv_member_clear_hycc, "field 'tv_member_clear'", TextView.class);
    tvMemberClearHyccView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_member_blance = Utils.findRequiredViewAsType(source, R.id.tv_member_blance_hycc, "field 'tv_member_blance'", TextView.class);
    target.tv_member_integral = Utils.findRequiredViewAsType(source, R.id.tv_member_integral_hycc, "field 'tv_member_integral'", TextView.class);
    target.add_member = Utils.castView(view = Utils.findRequiredView(source, R.id.add_member_hycc, "field 'add_member' and method 'onClick'"), R.id.add_member_hycc, "field 'add_member'", TextView.class);
    addMemberHyccView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_zero = Utils.findRequiredViewAsType(source, R.id.tv_zero_hycc, "field 'tv_zero'", TextView.class);
    target.tv_qupi = Utils.findRequiredViewAsType(source, R.id.tv_qupi_hycc, "field 'tv_qupi'", TextView.class);
    target.rl_reload = Utils.findRequiredViewAsType(source, R.id.rl_reload_hycc, "field 'rl_reload'", RelativeLayout.class);
    target.tv_scale_weight = Utils.findRequiredViewAsType(source, R.id.tv_scale_weight_hycc, "field 'tv_scale_weight'", TextView.class);
    target.tv_scale_money = Utils.findRequiredViewAsType(source, R.id.tv_scale_money_hycc, "field 'tv_scale_money'", TextView.class);
    target.tv_wd_flag = Utils.findRequiredViewAsType(source, R.id.tv_wd_flag_hycc, "field 'tv_wd_flag'", ImageView.class);
    target.tv_jz_flag = Utils.findRequiredViewAsType(source, R.id.tv_jz_flag_hycc, "field 'tv_jz_flag'", ImageView.class);
    target.tv_zero_flag = Utils.findRequiredViewAsType(source, R.id.tv_zero_flag_hycc, "field 'tv_zero_flag'", ImageView.class);
    target.ll_scale_cashier = Utils.findRequiredViewAsType(source, R.id.ll_scale_cashier_hycc, "field 'll_scale_cashier'", LinearLayout.class);
    target.ll_qupi_zero = Utils.findRequiredViewAsType(source, R.id.ll_qupi_zero_hycc, "field 'll_qupi_zero'", LinearLayout.class);
    target.layoutNoGoods = Utils.findRequiredViewAsType(source, R.id.layout_no_goods_hycc, "field 'layoutNoGoods'", LinearLayout.class);
    target.backLayout = Utils.findRequiredViewAsType(source, R.id.back_hycc, "field 'backLayout'", RelativeLayout.class);
    // No castView here, because setOnClickListener is a plain View method and no typed field is
    // filled.
    view = Utils.findRequiredView(source, R.id.im_clear_hycc, "method 'onClick'");
    imClearHyccView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.member_bg_layout_hycc, "method 'onClick'");
    memberBgLayoutHyccView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_jfdh_hycc, "method 'onClick'");
    btnJfdhHyccView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied into a local and the field is cleared first, so a repeated call sees
    // null and throws instead of clearing twice; the local is then used for the clearing below.
    HYCCFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field lets the views be garbage collected even if the fragment instance
    // is kept; fragment code that uses these fields after unbind() gets null.
    target.tv_ordernum = null;
    target.tv_ordertime = null;
    target.vipNameLayout = null;
    target.mEtLoginAccount = null;
    target.mRecyclerviewShoplist = null;
    target.tvNumTotal = null;
    target.mTvHeji = null;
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
    target.backLayout = null;

    // Removing each listener breaks the view-to-fragment link held by the captured target; these
    // fields are only set by the constructor, so unbind() assumes it completed.
    tvOrdernumHyccView.setOnClickListener(null);
    tvOrdernumHyccView = null;
    jcxfHyccView.setOnClickListener(null);
    jcxfHyccView = null;
    lastOrderHyccView.setOnClickListener(null);
    lastOrderHyccView = null;
    btnHyccView.setOnClickListener(null);
    btnHyccView = null;
    mRlAllTcHyccView.setOnClickListener(null);
    mRlAllTcHyccView = null;
    mRlAllDiscountHyccView.setOnClickListener(null);
    mRlAllDiscountHyccView = null;
    rlRemarkHyccView.setOnClickListener(null);
    rlRemarkHyccView = null;
    tvMemberCzHyccView.setOnClickListener(null);
    tvMemberCzHyccView = null;
    tvMemberClearHyccView.setOnClickListener(null);
    tvMemberClearHyccView = null;
    addMemberHyccView.setOnClickListener(null);
    addMemberHyccView = null;
    imClearHyccView.setOnClickListener(null);
    imClearHyccView = null;
    memberBgLayoutHyccView.setOnClickListener(null);
    memberBgLayoutHyccView = null;
    // Once the last listener is gone, the binding holds no reference to the fragment or to any of
    // its views.
    btnJfdhHyccView.setOnClickListener(null);
    btnJfdhHyccView = null;
  }
}
