/*
 * Looks up the order-entry screen's views under a layout root, stores them in the fragment's
 * fields, and sends taps on thirteen of them to the fragment's single onClick(View). The
 * constructor does all the lookups and listener wiring in one pass. unbind() undoes that work: it
 * clears the fragment's view fields, then detaches and drops each listener view kept here. The
 * binding is usable once; after unbind the instance is spent.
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
 * One instance is created per bind of a JfdhFragment view. It holds the fragment and the clickable
 * views only so that unbind can reverse what the constructor set up.
 */
public class JfdhFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind sets it to null, and a second unbind call
     * uses that null to detect that the bindings are already cleared.
     */
    private JfdhFragment target;
    /**
     * Each of these thirteen view fields is kept only so unbind can remove its click listener.
     * Three of them (im_clear, member_bg_layout and btn_jfdh) have no matching fragment field.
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
     * source must be a root whose subtree contains every id used below. The ButterKnife Utils
     * lookups throw IllegalStateException, carrying the quoted description, if an id is absent.
     * The cast helpers also throw it if the view is not of the requested class. In either case the
     * fragment is left partly bound.
     */
    public JfdhFragment_ViewBinding(final JfdhFragment target, View source) {
        this.target = target;
        // The description string is used only to build the error message when the lookup or cast
        // fails.
        View view = Utils.findRequiredView(source, R.id.tv_ordernum_jfdh, "field 'tv_ordernum' and method 'onClick'");
        // castView returns the same object that was found, so the fragment field and
        // tvOrdernumView point to one view.
        target.tv_ordernum = Utils.castView(view, R.id.tv_ordernum_jfdh, "field 'tv_ordernum'", TextView.class);
        this.tvOrdernumView = view;
        // ButterKnife's DebouncingOnClickListener keeps one shared enabled flag for all its
        // instances and re-enables it via a post to the main thread. Two quick taps on any bound
        // views therefore deliver only the first one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                // Every clickable view calls the same handler, so the view passed in is the only
                // way the fragment can tell which control was tapped.
                target.onClick(p0);
            }
        });
        // findRequiredViewAsType does the lookup and cast in one step. Views bound this way get no
        // listener, so no reference to them is kept in this class.
        target.tv_ordertime = Utils.findRequiredViewAsType(source, R.id.tv_ordertime_jfdh, "field 'tv_ordertime'", TextView.class);
        target.vipNameLayout = Utils.findRequiredViewAsType(source, R.id.vip_name_layout_jfdh, "field 'vipNameLayout'", BgTextView.class);
        target.mEtLoginAccount = Utils.findRequiredViewAsType(source, R.id.et_login_account_jfdh, "field 'mEtLoginAccount'", ClearEditText.class);
        target.mRecyclerviewShoplist = Utils.findRequiredViewAsType(source, R.id.recyclerview_shoplist_jfdh, "field 'mRecyclerviewShoplist'", RecyclerView.class);
        target.tvNumTotal = Utils.findRequiredViewAsType(source, R.id.tv_num_total_jfdh, "field 'tvNumTotal'", TextView.class);
        target.mTvHeji = Utils.findRequiredViewAsType(source, R.id.tv_heji_jfdh, "field 'mTvHeji'", TextView.class);
        // The field bttGetOrder is bound to the id btt_hung_order_jfdh. Here and elsewhere the
        // field names do not follow the ids, so search by id when changing the layout.
        target.bttGetOrder = Utils.findRequiredViewAsType(source, R.id.btt_hung_order_jfdh, "field 'bttGetOrder'", BgTextView.class);
        target.orderCountLayout = Utils.findRequiredViewAsType(source, R.id.order_count_layout_jfdh, "field 'orderCountLayout'", BgTextView.class);
        target.tvShoukuan = Utils.findRequiredViewAsType(source, R.id.tv_shoukuan_jfdh, "field 'tvShoukuan'", BgTextView.class);
        target.bttHungMoney = Utils.findRequiredViewAsType(source, R.id.btt_hung_money_jfdh, "field 'bttHungMoney'", Button.class);
        target.bttRetureGoods = Utils.findRequiredViewAsType(source, R.id.btt_reture_goods_jfdh, "field 'bttRetureGoods'", Button.class);
        target.bttRecharge = Utils.findRequiredViewAsType(source, R.id.btt_recharge_jfdh, "field 'bttRecharge'", Button.class);
        target.bttVipMember = Utils.findRequiredViewAsType(source, R.id.btt_vip_member_jfdh, "field 'bttVipMember'", Button.class);
        target.bttBusiness = Utils.findRequiredViewAsType(source, R.id.btt_business_jfdh, "field 'bttBusiness'", Button.class);
        View view2 = Utils.findRequiredView(source, R.id.jc_xf_jfdh, "field 'jcxf' and method 'onClick'");
        target.jcxf = Utils.castView(view2, R.id.jc_xf_jfdh, "field 'jcxf'", TextView.class);
        this.jcXfView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.last_order_jfdh, "field 'lastOrder' and method 'onClick'");
        target.lastOrder = Utils.castView(view3, R.id.last_order_jfdh, "field 'lastOrder'", TextView.class);
        this.lastOrderView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.orderRemark = Utils.findRequiredViewAsType(source, R.id.order_remark_jfdh, "field 'orderRemark'", TextView.class);
        View view4 = Utils.findRequiredView(source, R.id.btn_hycc_jfdh, "field 'btnHycc' and method 'onClick'");
        target.btnHycc = Utils.castView(view4, R.id.btn_hycc_jfdh, "field 'btnHycc'", TextView.class);
        this.btnHyccView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvHejiUnit = Utils.findRequiredViewAsType(source, R.id.tv_heji_unit_jfdh, "field 'tvHejiUnit'", TextView.class);
        target.tvGoodUnit = Utils.findRequiredViewAsType(source, R.id.tv_good_unit_jfdh, "field 'tvGoodUnit'", TextView.class);
        target.inputRemark = Utils.findRequiredViewAsType(source, R.id.input_remark_jfdh, "field 'inputRemark'", TextView.class);
        target.mInputAllTc = Utils.findRequiredViewAsType(source, R.id.input_all_tc_jfdh, "field 'mInputAllTc'", TextView.class);
        View view5 = Utils.findRequiredView(source, R.id.rl_all_tc_jfdh, "field 'mRlAllTc' and method 'onClick'");
        // This cast requires ConstraintLayout. If the layout wraps this id in a different
        // container class, binding fails at runtime, not at compile time.
        target.mRlAllTc = Utils.castView(view5, R.id.rl_all_tc_jfdh, "field 'mRlAllTc'", ConstraintLayout.class);
        this.rlAllTcView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mInputAllDiscount = Utils.findRequiredViewAsType(source, R.id.input_all_discount_jfdh, "field 'mInputAllDiscount'", TextView.class);
        View view6 = Utils.findRequiredView(source, R.id.rl_all_discount_jfdh, "field 'mRlAllDiscount' and method 'onClick'");
        target.mRlAllDiscount = Utils.castView(view6, R.id.rl_all_discount_jfdh, "field 'mRlAllDiscount'", ConstraintLayout.class);
        this.rlAllDiscountView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view7 = Utils.findRequiredView(source, R.id.rl_remark_jfdh, "field 'rl_remark' and method 'onClick'");
        target.rl_remark = Utils.castView(view7, R.id.rl_remark_jfdh, "field 'rl_remark'", ConstraintLayout.class);
        this.rlRemarkView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvDisCount = Utils.findRequiredViewAsType(source, R.id.tv_discount_jfdh, "field 'tvDisCount'", BgTextView.class);
        target.tvCommission = Utils.findRequiredViewAsType(source, R.id.tv_commission_jfdh, "field 'tvCommission'", BgTextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark_jfdh, "field 'tvRemark'", BgTextView.class);
        // Unlike most ids here, base_view has no _jfdh suffix, so this lookup depends on an id the
        // layout may share with other screens.
        target.rootView = Utils.findRequiredViewAsType(source, R.id.base_view, "field 'rootView'", LinearLayout.class);
        target.ll_choose = Utils.findRequiredViewAsType(source, R.id.ll_choose_jfdh, "field 'll_choose'", RelativeLayout.class);
        target.ll_member_info = Utils.findRequiredViewAsType(source, R.id.ll_member_info_jfdh, "field 'll_member_info'", LinearLayout.class);
        target.iv_member_img = Utils.findRequiredViewAsType(source, R.id.iv_member_img_jfdh, "field 'iv_member_img'", ShapedImageView.class);
        target.tv_member_name = Utils.findRequiredViewAsType(source, R.id.tv_member_name_jfdh, "field 'tv_member_name'", TextView.class);
        target.tv_member_level = Utils.findRequiredViewAsType(source, R.id.tv_member_level_jfdh, "field 'tv_member_level'", TextView.class);
        target.tv_member_phone = Utils.findRequiredViewAsType(source, R.id.tv_member_phone_jfdh, "field 'tv_member_phone'", TextView.class);
        View view8 = Utils.findRequiredView(source, R.id.tv_member_cz_jfdh, "field 'tv_member_cz' and method 'onClick'");
        target.tv_member_cz = Utils.castView(view8, R.id.tv_member_cz_jfdh, "field 'tv_member_cz'", TextView.class);
        this.tvMemberCzView = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view9 = Utils.findRequiredView(source, R.id.tv_member_clear_jfdh, "field 'tv_member_clear' and method 'onClick'");
        target.tv_member_clear = Utils.castView(view9, R.id.tv_member_clear_jfdh, "field 'tv_member_clear'", TextView.class);
        this.tvMemberClearView = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_member_blance = Utils.findRequiredViewAsType(source, R.id.tv_member_blance_jfdh, "field 'tv_member_blance'", TextView.class);
        target.tv_member_integral = Utils.findRequiredViewAsType(source, R.id.tv_member_integral_jfdh, "field 'tv_member_integral'", TextView.class);
        View view10 = Utils.findRequiredView(source, R.id.add_member_jfdh, "field 'add_member' and method 'onClick'");
        target.add_member = Utils.castView(view10, R.id.add_member_jfdh, "field 'add_member'", TextView.class);
        this.addMemberView = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_zero = Utils.findRequiredViewAsType(source, R.id.tv_zero_jfdh, "field 'tv_zero'", TextView.class);
        target.tv_qupi = Utils.findRequiredViewAsType(source, R.id.tv_qupi_jfdh, "field 'tv_qupi'", TextView.class);
        target.rl_reload = Utils.findRequiredViewAsType(source, R.id.rl_reload_jfdh, "field 'rl_reload'", RelativeLayout.class);
        target.tv_scale_weight = Utils.findRequiredViewAsType(source, R.id.tv_scale_weight_jfdh, "field 'tv_scale_weight'", TextView.class);
        target.tv_scale_money = Utils.findRequiredViewAsType(source, R.id.tv_scale_money_jfdh, "field 'tv_scale_money'", TextView.class);
        target.tv_wd_flag = Utils.findRequiredViewAsType(source, R.id.tv_wd_flag_jfdh, "field 'tv_wd_flag'", ImageView.class);
        target.tv_jz_flag = Utils.findRequiredViewAsType(source, R.id.tv_jz_flag_jfdh, "field 'tv_jz_flag'", ImageView.class);
        target.tv_zero_flag = Utils.findRequiredViewAsType(source, R.id.tv_zero_flag_jfdh, "field 'tv_zero_flag'", ImageView.class);
        target.ll_scale_cashier = Utils.findRequiredViewAsType(source, R.id.ll_scale_cashier_jfdh, "field 'll_scale_cashier'", LinearLayout.class);
        target.ll_qupi_zero = Utils.findRequiredViewAsType(source, R.id.ll_qupi_zero_jfdh, "field 'll_qupi_zero'", LinearLayout.class);
        target.layoutNoGoods = Utils.findRequiredViewAsType(source, R.id.layout_no_goods_jfdh, "field 'layoutNoGoods'", LinearLayout.class);
        target.backJfdh = Utils.findRequiredViewAsType(source, R.id.back_jfdh, "field 'backJfdh'", RelativeLayout.class);
        // cb_print and cb_message are also unsuffixed ids. Both are bound as CheckBox without a
        // listener, so the fragment must read their checked state itself.
        target.cbPrint = Utils.findRequiredViewAsType(source, R.id.cb_print, "field 'cbPrint'", CheckBox.class);
        target.cbMessage = Utils.findRequiredViewAsType(source, R.id.cb_message, "field 'cbMessage'", CheckBox.class);
        // The last three views are bound for the click only. No fragment field is set, so the
        // fragment sees them only as the argument to onClick.
        View view11 = Utils.findRequiredView(source, R.id.im_clear_jfdh, "method 'onClick'");
        this.imClearView = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view12 = Utils.findRequiredView(source, R.id.member_bg_layout_jfdh, "method 'onClick'");
        this.memberBgLayoutView = view12;
        view12.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view13 = Utils.findRequiredView(source, R.id.btn_jfdh_jfdh, "method 'onClick'");
        this.btnJfdhView = view13;
        view13.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Must be called at most once per binding. It is meant to run when the fragment's views go
     * away, so the fragment stops pointing at a dead view hierarchy.
     */
    @Override // butterknife.Unbinder
    public void unbind() {
        // A local copy is needed because this.target is cleared before the fragment's fields are.
        // Clearing it first marks the binding spent even if a later step throws.
        JfdhFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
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
        target.backJfdh = null;
        target.cbPrint = null;
        target.cbMessage = null;
        // The anonymous listeners capture target. Detaching them breaks the path from each view
        // back to the fragment, and the stored reference is then dropped as well. If the
        // constructor failed partway, some of these fields are null and this call would throw
        // NullPointerException.
        this.tvOrdernumView.setOnClickListener(null);
        this.tvOrdernumView = null;
        this.jcXfView.setOnClickListener(null);
        this.jcXfView = null;
        this.lastOrderView.setOnClickListener(null);
        this.lastOrderView = null;
        this.btnHyccView.setOnClickListener(null);
        this.btnHyccView = null;
        this.rlAllTcView.setOnClickListener(null);
        this.rlAllTcView = null;
        this.rlAllDiscountView.setOnClickListener(null);
        this.rlAllDiscountView = null;
        this.rlRemarkView.setOnClickListener(null);
        this.rlRemarkView = null;
        this.tvMemberCzView.setOnClickListener(null);
        this.tvMemberCzView = null;
        this.tvMemberClearView.setOnClickListener(null);
        this.tvMemberClearView = null;
        this.addMemberView.setOnClickListener(null);
        this.addMemberView = null;
        this.imClearView.setOnClickListener(null);
        this.imClearView = null;
        this.memberBgLayoutView.setOnClickListener(null);
        this.memberBgLayoutView = null;
        this.btnJfdhView.setOnClickListener(null);
        this.btnJfdhView = null;
    }
}
