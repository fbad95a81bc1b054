/*
 * Connects a MemberDeductionDialog to the views in its layout and sends clicks on five of those
 * views to the dialog's onViewClicked. The constructor looks up each view by resource id through
 * ButterKnife's Utils and stores it in the dialog's matching field. For each clickable view, it
 * also keeps the view in a private field here and attaches a DebouncingOnClickListener. unbind
 * reverses all of this by clearing the dialog's fields and removing the listeners. unbind may run
 * only once: a second call finds target null and throws.
 */
package com.weldetix.ysp.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

/**
 * Implements Unbinder, so the dialog's owner can release every view reference set here with a
 * single unbind call.
 */
public class MemberDeductionDialog_ViewBinding implements Unbinder {
    /**
     * The dialog being bound. It is set in the constructor, and unbind sets it to null, so a null
     * value marks the binding as already released.
     */
    private MemberDeductionDialog target;

    /**
     * These five clickable views are stored here only so that unbind can remove their listeners
     * after the dialog's own fields have been cleared.
     */
    private View ivCloseView;
    private View tvCancelView;
    private View tvSureView;
    private View selectPayWayView;
    private View tvSearchView;

    /**
     * Searches from the dialog window's decor view, so the dialog's content view must already be
     * set before this runs. Otherwise the required lookups below find nothing and throw.
     */
    public MemberDeductionDialog_ViewBinding(MemberDeductionDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required. If the layout lacks an id, Utils throws with the quoted text
     * naming the field, so the layout must contain all of these ids.
     */
    public MemberDeductionDialog_ViewBinding(final MemberDeductionDialog target, View source) {
        this.target = target;

        target.noticeTitle = Utils.findRequiredViewAsType(source, R.id.notice_title, "field 'noticeTitle'", TextView.class);
        // The view is fetched as a plain View first so that one reference can be cast for the
        // field, saved for unbind and given a listener. The description names both the field and
        // the method.
        View view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseView = view;
        // DebouncingOnClickListener drops repeated clicks that arrive before it re-enables itself,
        // so a quick double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five listeners call the same method, and the dialog tells them apart by the
                // id of p0.
                target.onViewClicked(p0);
            }
        });
        target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
        // splitLint is bound as a plain View without a cast, so any view type with this id is
        // accepted.
        target.splitLint = Utils.findRequiredView(source, R.id.split_lint, "field 'splitLint'");
        target.etDeduction = Utils.findRequiredViewAsType(source, R.id.et_deduction, "field 'etDeduction'", EditText.class);
        target.kk_remark = Utils.findRequiredViewAsType(source, R.id.kk_remark, "field 'kk_remark'", EditText.class);
        target.middleLayout = Utils.findRequiredViewAsType(source, R.id.middle_layout, "field 'middleLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
        target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
        tvSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.radio_change = Utils.findRequiredViewAsType(source, R.id.radio_change, "field 'radio_change'", RadioGroup.class);
        target.rb_koukuan = Utils.findRequiredViewAsType(source, R.id.rb_koukuan, "field 'rb_koukuan'", RadioButton.class);
        target.rb_ye_tx = Utils.findRequiredViewAsType(source, R.id.rb_ye_tx, "field 'rb_ye_tx'", RadioButton.class);
        target.rb_ye_zz = Utils.findRequiredViewAsType(source, R.id.rb_ye_zz, "field 'rb_ye_zz'", RadioButton.class);
        target.in_koukuan = Utils.findRequiredViewAsType(source, R.id.in_koukuan, "field 'in_koukuan'", LinearLayout.class);
        target.in_tixian = Utils.findRequiredViewAsType(source, R.id.in_tixian, "field 'in_tixian'", LinearLayout.class);
        target.in_zhuanzhang = Utils.findRequiredViewAsType(source, R.id.in_zhuanzhang, "field 'in_zhuanzhang'", LinearLayout.class);
        target.send_sms_switch = Utils.findRequiredViewAsType(source, R.id.send_sms_switch, "field 'send_sms_switch'", Switch.class);
        target.send_print_switch = Utils.findRequiredViewAsType(source, R.id.send_print_switch, "field 'send_print_switch'", Switch.class);
        target.tx_order_code = Utils.findRequiredViewAsType(source, R.id.tx_order_code, "field 'tx_order_code'", TextView.class);
        target.et_tx_money = Utils.findRequiredViewAsType(source, R.id.et_tx_money, "field 'et_tx_money'", EditText.class);
        // select_pay_way is bound the same way as the other clickable views: the view is kept for
        // unbind and its clicks go to onViewClicked.
        view = Utils.findRequiredView(source, R.id.select_pay_way, "field 'select_pay_way' and method 'onViewClicked'");
        target.select_pay_way = Utils.castView(view, R.id.select_pay_way, "field 'select_pay_way'", TextView.class);
        selectPayWayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tx_remark = Utils.findRequiredViewAsType(source, R.id.tx_remark, "field 'tx_remark'", TextView.class);
        target.zz_order_code = Utils.findRequiredViewAsType(source, R.id.zz_order_code, "field 'zz_order_code'", TextView.class);
        target.zc_card = Utils.findRequiredViewAsType(source, R.id.zc_card, "field 'zc_card'", TextView.class);
        target.et_zc_money = Utils.findRequiredViewAsType(source, R.id.et_zc_money, "field 'et_zc_money'", EditText.class);
        target.et_zr_card = Utils.findRequiredViewAsType(source, R.id.et_zr_card, "field 'et_zr_card'", EditText.class);
        target.member_name = Utils.findRequiredViewAsType(source, R.id.member_name, "field 'member_name'", TextView.class);
        target.member_phone = Utils.findRequiredViewAsType(source, R.id.member_phone, "field 'member_phone'", TextView.class);
        target.member_level = Utils.findRequiredViewAsType(source, R.id.member_level, "field 'member_level'", TextView.class);
        target.member_blance = Utils.findRequiredViewAsType(source, R.id.member_blance, "field 'member_blance'", TextView.class);
        target.member_integral = Utils.findRequiredViewAsType(source, R.id.member_integral, "field 'member_integral'", TextView.class);
        target.member_create_time = Utils.findRequiredViewAsType(source, R.id.member_create_time, "field 'member_create_time'", TextView.class);
        target.member_shop = Utils.findRequiredViewAsType(source, R.id.member_shop, "field 'member_shop'", TextView.class);
        // tv_search is the last of the five clickable views, and its listener is removed last in
        // unbind.
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onViewClicked'");
        target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
        tvSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.zz_remark = Utils.findRequiredViewAsType(source, R.id.zz_remark, "field 'zz_remark'", EditText.class);
    }

    @Override
    public void unbind() {
        // target is copied to a local so the field can be set to null at once, while the dialog's
        // fields are still cleared through the local.
        MemberDeductionDialog target = this.target;
        // A repeated unbind call stops here with an exception instead of clearing fields a second
        // time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting every bound field to null releases the dialog's references to the views found in
        // the constructor.
        target.noticeTitle = null;
        target.ivClose = null;
        target.rlHead = null;
        target.splitLint = null;
        target.etDeduction = null;
        target.kk_remark = null;
        target.middleLayout = null;
        target.tvCancel = null;
        target.tvSure = null;
        target.radio_change = null;
        target.rb_koukuan = null;
        target.rb_ye_tx = null;
        target.rb_ye_zz = null;
        target.in_koukuan = null;
        target.in_tixian = null;
        target.in_zhuanzhang = null;
        target.send_sms_switch = null;
        target.send_print_switch = null;
        target.tx_order_code = null;
        target.et_tx_money = null;
        target.select_pay_way = null;
        target.tx_remark = null;
        target.zz_order_code = null;
        target.zc_card = null;
        target.et_zc_money = null;
        target.et_zr_card = null;
        target.member_name = null;
        target.member_phone = null;
        target.member_level = null;
        target.member_blance = null;
        target.member_integral = null;
        target.member_create_time = null;
        target.member_shop = null;
        target.tv_search = null;
        target.zz_remark = null;

        // The listeners hold the dialog through their anonymous classes. Detaching them before
        // nulling the saved views releases the dialog from those views as well.
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvSureView.setOnClickListener(null);
        tvSureView = null;
        selectPayWayView.setOnClickListener(null);
        selectPayWayView = null;
        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
    }
}
