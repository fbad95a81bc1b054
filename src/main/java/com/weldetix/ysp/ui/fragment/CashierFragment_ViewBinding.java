/*
 * Looks up each view the layout must contain by resource id, checks it against the declared widget
 * class and stores it in a field of CashierFragment. If a view is missing or has the wrong type,
 * it fails at once with an IllegalStateException. Thirteen of the views also get a debouncing
 * click listener that forwards to the fragment's single onClick method. The constructor and unbind
 * form a pair: unbind may run only once after construction, and it nulls every field the
 * constructor set and detaches every listener it attached, using the view references kept in this
 * class.
 */
package com.weldetix.ysp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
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
 * Implements Unbinder so that one unbind call can release both the fragment's view fields and the
 * click listeners set up here.
 */
public class CashierFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind; unbind uses a null value here to
   * detect a second call.
   */
  private CashierFragment target;

  /**
   * Each View field below keeps one view that got a click listener, so unbind can still detach it
   * after the matching fragment field has been nulled. memberBgLayoutView and btnJfdhView are the
   * only record of their views, because the fragment has no field for them.
   */
  private View tvOrdernumView;

  private View jcXfView;

  private View lastOrderView;

  private View btnHyccView;

  private View rlAllTcView;

  private View rlAllDiscountView;

  private View rlRemarkView;

  private View tvMemberCzView;

  private View tvMemberClearView;

  private View addMemberView;

  private View imClearView;

  private View memberBgLayoutView;

  private View btnJfdhView;

  /**
   * source is the root that is searched, so every id used below must exist under it. The first
   * missing or mistyped view throws out of the constructor, leaving the fields assigned so far in
   * place and no binding object to call unbind on.
   */
  public CashierFragment_ViewBinding(final CashierFragment target, View source) {
    this.target = target;

    // Reused for each click-bound lookup so the same reference can be cast into the fragment
    // field, remembered in this class and given a listener.
    View view;
    // The description string only feeds the error message Utils raises when the id is absent. It
    // names both the field and the method, so the message points at both bindings.
    view = Utils.findRequiredView(source, R.id.tv_ordernum, "field 'tv_ordernum' and method 'onClick'");
    // castView checks the found view against TextView and throws IllegalStateException on a
    // mismatch. A change of widget type in the layout therefore shows up here, not as a later
    // ClassCastException in the fragment.
    target.tv_ordernum = Utils.castView(view, R.id.tv_ordernum, "field 'tv_ordernum'", TextView.class);
    tvOrdernumView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending.
    // Its enabled flag is shared by all instances and is re-enabled through a post to the view, so
    // a fast double tap on this or any other bound view reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All thirteen listeners call the same onClick with the clicked view, so the fragment has
        // to tell them apart by that argument.
        target.onClick(clickedView);
      }
    });
    // A view with no click binding needs only findRequiredViewAsType, which does the lookup and
    // the type check in one call.
    target.tv_ordertime = Utils.findRequiredViewAsType(source, R.id.tv_ordertime, "field 'tv_ordertime'", TextView.class);
    target.vipNameLayout = Utils.findRequiredViewAsType(source, R.id.vip_name_layout, "field 'vipNameLayout'", BgTextView.class);
    target.mEtLoginAccount = Utils.findRequiredViewAsType(source, R.id.et_login_account, "field 'mEtLoginAccount'", ClearEditText.class);
    target.mRecyclerviewShoplist = Utils.findRequiredViewAsType(source, R.id.recyclerview_shoplist, "field 'mRecyclerviewShoplist'", RecyclerView.class);
    target.tvNumTotal = Utils.findRequiredViewAsType(source, R.id.tv_num_total, "field 'tvNumTotal'", TextView.class);
    target.mTvHeji = Utils.findRequiredViewAsType(source, R.id.tv_heji, "field 'mTvHeji'", TextView.class);
    // The field name and the id differ here (bttGetOrder and btt_hung_order). The id is what must
    // exist in the layout, while the error message names the Java field.
    target.bttGetOrder = Utils.findRequiredViewAsType(source, R.id.btt_hung_order, "field 'bttGetOrder'", BgTextView.class);
    target.orderCountLayout = Utils.findRequiredViewAsType(source, R.id.order_count_layout, "field 'orderCountLayout'", BgTextView.class);
    target.tvShoukuan = Utils.findRequiredViewAsType(source, R.id.tv_shoukuan, "field 'tvShoukuan'", BgTextView.class);
    target.bttHungMoney = Utils.findRequiredViewAsType(source, R.id.btt_hung_money, "field 'bttHungMoney'", Button.class);
    target.bttRetureGoods = Utils.findRequiredViewAsType(source, R.id.btt_reture_goods, "field 'bttRetureGoods'", Button.class);
    target.bttRecharge = Utils.findRequiredViewAsType(source, R.id.btt_recharge, "field 'bttRecharge'", Button.class);
    target.bttVipMember = Utils.findRequiredViewAsType(source, R.id.btt_vip_member, "field 'bttVipMember'", Button.class);
    target.bttBusiness = Utils.findRequiredViewAsType(source, R.id.btt_business, "field 'bttBusiness'", Button.class);
    // Click-bound and plain lookups alternate from here on, and each click-bound one repeats the
    // four steps used for tv_ordernum.
    view = Utils.findRequiredView(source, R.id.jc_xf, "field 'jcxf' and method 'onClick'");
    target.jcxf = Utils.castView(view, R.id.jc_xf, "field 'jcxf'", TextView.class);
    jcXfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.last_order, "field 'lastOrder' and method 'onClick'");
    target.lastOrder = Utils.castView(view, R.id.last_order, "field 'lastOrder'", TextView.class);
    lastOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.orderRemark = Utils.findRequiredViewAsType(source, R.id.order_remark, "field 'orderRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_hycc, "field 'btnHycc' and method 'onClick'");
    target.btnHycc = Utils.castView(view, R.id.btn_hycc, "field 'btnHycc'", TextView.class);
    btnHyccView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvHejiUnit = Utils.findRequiredViewAsType(source, R.id.tv_heji_unit, "field 'tvHejiUnit'", TextView.class);
    target.tvGoodUnit = Utils.findRequiredViewAsType(source, R.id.tv_good_unit, "field 'tvGoodUnit'", TextView.class);
    target.inputRemark = Utils.findRequiredViewAsType(source, R.id.input_remark, "field 'inputRemark'", TextView.class);
    target.mInputAllTc = Utils.findRequiredViewAsType(source, R.id.input_all_tc, "field 'mInputAllTc'", TextView.class);
    // The listener is set on the ConstraintLayout itself, so a tap anywhere in that row reaches
    // onClick unless a clickable child consumes it.
    view = Utils.findRequiredView(source, R.id.rl_all_tc, "field 'mRlAllTc' and method 'onClick'");
    target.mRlAllTc = Utils.castView(view, R.id.rl_all_tc, "field 'mRlAllTc'", ConstraintLayout.class);
    rlAllTcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mInputAllDiscount = Utils.findRequiredViewAsType(source, R.id.input_all_discount, "field 'mInputAllDiscount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_all_discount, "field 'mRlAllDiscount' and method 'onClick'");
    target.mRlAllDiscount = Utils.castView(view, R.id.rl_all_discount, "field 'mRlAllDiscount'", ConstraintLayout.class);
    rlAllDiscountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_remark, "field 'rl_remark' and method 'onClick'");
    target.rl_remark = Utils.castView(view, R.id.rl_remark, "field 'rl_remark'", ConstraintLayout.class);
    rlRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvDisCount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDisCount'", BgTextView.class);
    target.tvCommission = Utils.findRequiredViewAsType(source, R.id.tv_commission, "field 'tvCommission'", BgTextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", BgTextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
    target.ll_choose = Utils.findRequiredViewAsType(source, R.id.ll_choose, "field 'll_choose'", RelativeLayout.class);
    target.ll_member_info = Utils.findRequiredViewAsType(source, R.id.ll_member_info, "field 'll_member_info'", LinearLayout.class);
    // The layout must use the app's ShapedImageView here; a plain ImageView would fail the type
    // check.
    target.iv_member_img = Utils.findRequiredViewAsType(source, R.id.iv_member_img, "field 'iv_member_img'", ShapedImageView.class);
    target.tv_member_name = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tv_member_name'", TextView.class);
    target.tv_member_level = Utils.findRequiredViewAsType(source, R.id.tv_member_level, "field 'tv_member_level'", TextView.class);
    target.tv_member_phone = Utils.findRequiredViewAsType(source, R.id.tv_member_phone, "field 'tv_member_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_member_cz, "field 'tv_member_cz' and method 'onClick'");
    target.tv_member_cz = Utils.castView(view, R.id.tv_member_cz, "field 'tv_member_cz'", TextView.class);
    tvMemberCzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_member_clear, "field 'tv_member_clear' and method 'onClick'");
    target.tv_member_clear = Utils.castView(view, R.id.tv_member_clear, "field 'tv_member_clear'", TextView.class);
    tvMemberClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tv_member_blance = Utils.findRequiredViewAsType(source, R.id.tv_member_blance, "field 'tv_member_blance'", TextView.class);
    target.tv_member_integral = Utils.findRequiredViewAsType(source, R.id.tv_member_integral, "field 'tv_member_integral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_member, "field 'add_member' and method 'onClick'");
    target.add_member = Utils.castView(view, R.id.add_member, "field 'add_member'", TextView.class);
    addMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tv_zero = Utils.findRequiredViewAsType(source, R.id.tv_zero, "field 'tv_zero'", TextView.class);
    target.tv_qupi = Utils.findRequiredViewAsType(source, R.id.tv_qupi, "field 'tv_qupi'", TextView.class);
    target.rl_reload = Utils.findRequiredViewAsType(source, R.id.rl_reload, "field 'rl_reload'", RelativeLayout.class);
    target.tv_scale_weight = Utils.findRequiredViewAsType(source, R.id.tv_scale_weight, "field 'tv_scale_weight'", TextView.class);
    target.tv_scale_money = Utils.findRequiredViewAsType(source, R.id.tv_scale_money, "field 'tv_scale_money'", TextView.class);
    // These three flags are bound as ImageView despite their tv_ prefix, because the type check
    // follows the class argument, not the name.
    target.tv_wd_flag = Utils.findRequiredViewAsType(source, R.id.tv_wd_flag, "field 'tv_wd_flag'", ImageView.class);
    target.tv_jz_flag = Utils.findRequiredViewAsType(source, R.id.tv_jz_flag, "field 'tv_jz_flag'", ImageView.class);
    target.tv_zero_flag = Utils.findRequiredViewAsType(source, R.id.tv_zero_flag, "field 'tv_zero_flag'", ImageView.class);
    target.ll_scale_cashier = Utils.findRequiredViewAsType(source, R.id.ll_scale_cashier, "field 'll_scale_cashier'", LinearLayout.class);
    target.ll_qupi_zero = Utils.findRequiredViewAsType(source, R.id.ll_qupi_zero, "field 'll_qupi_zero'", LinearLayout.class);
    target.layoutNoGoods = Utils.findRequiredViewAsType(source, R.id.layout_no_goods, "field 'layoutNoGoods'", LinearLayout.class);
    // imClear is cast to FrameLayout, so the clickable element is that container and not any child
    // inside it.
    view = Utils.findRequiredView(source, R.id.im_clear, "field 'imClear' and method 'onClick'");
    target.imClear = Utils.castView(view, R.id.im_clear, "field 'imClear'", FrameLayout.class);
    imClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Only the click is bound for this view, with no fragment field. The description therefore
    // names just the method, and the view is kept only in memberBgLayoutView.
    view = Utils.findRequiredView(source, R.id.member_bg_layout, "method 'onClick'");
    memberBgLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // This is a click-only binding like member_bg_layout, and btnJfdhView is the only reference
    // unbind has to detach it.
    view = Utils.findRequiredView(source, R.id.btn_jfdh, "method 'onClick'");
    btnJfdhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * May be called at most once per binding. Afterwards every fragment field set in the constructor
   * is null, so fragment code that reads them later gets null.
   */
  @Override
  public void unbind() {
    // The local copy lets this.target be cleared before the fields are reset, so any later call
    // fails at the null check without redoing any of the work.
    CashierFragment target = this.target;
    // A second call ends here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resetting every field assigned in the constructor means the fragment object no longer
    // references the view tree.
    target.tv_ordernum = null;
    target.tv_ordertime = null;
    target.vipNameLayout = null;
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
    target.imClear = null;

    // Each anonymous listener captures target, so a listener left on a view would keep the
    // fragment reachable from that view. The two click-only views are detached here as well, which
    // is why their references were kept.
    tvOrdernumView.setOnClickListener(null);
    tvOrdernumView = null;
    jcXfView.setOnClickListener(null);
    jcXfView = null;
    lastOrderView.setOnClickListener(null);
    lastOrderView = null;
    btnHyccView.setOnClickListener(null);
    btnHyccView = null;
    rlAllTcView.setOnClickListener(null);
    rlAllTcView = null;
    rlAllDiscountView.setOnClickListener(null);
    rlAllDiscountView = null;
    rlRemarkView.setOnClickListener(null);
    rlRemarkView = null;
    tvMemberCzView.setOnClickListener(null);
    tvMemberCzView = null;
    tvMemberClearView.setOnClickListener(null);
    tvMemberClearView = null;
    addMemberView.setOnClickListener(null);
    addMemberView = null;
    imClearView.setOnClickListener(null);
    imClearView = null;
    memberBgLayoutView.setOnClickListener(null);
    memberBgLayoutView = null;
    btnJfdhView.setOnClickListener(null);
    btnJfdhView = null;
  }
}
