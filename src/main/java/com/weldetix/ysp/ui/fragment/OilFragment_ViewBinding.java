/*
 * Connects the refuel-sale layout to OilFragment. Each view id is looked up in the source view,
 * cast to the type declared for the matching fragment field and stored there. Nine views also get
 * click listeners that all forward to OilFragment.onClick. Six of those clickable views fill a
 * field as well, while im_clear, jc_xf and btn_hycc are kept only in this class. The constructor
 * does all binding at once, and unbind reverses it a single time by nulling the fragment's fields
 * and detaching every listener.
 */
package com.weldetix.ysp.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;
import com.weldetix.ysp.widget.BgLLayout;
import com.weldetix.ysp.widget.BgTextView;
import com.weldetix.ysp.widget.views.ExtendedEditText;
import com.weldetix.ysp.widget.views.GtEditText;
import com.weldetix.ysp.widget.views.ShapedImageView;

public class OilFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private OilFragment target;

  /**
   * Each of these nine private fields keeps a clickable view only so unbind can detach its
   * listener; the fragment never reads them.
   */
  private View imClearView;

  private View tvSelYgView;

  private View tvMemberCzView;

  private View jcXfView;

  private View btnHyccView;

  private View liSearchView;

  private View tvMemberClearView;

  private View addMemberView;

  private View inputRemarkView;

  /**
   * source must hold every id below, or findRequiredView throws. Because that happens partway
   * through the constructor, fields assigned before it stay set on the fragment, and no Unbinder
   * is returned to clear them.
   */
  public OilFragment_ViewBinding(final OilFragment target, View source) {
    this.target = target;

    View view;
    // Display-only views use findRequiredViewAsType, which performs the lookup and the type check
    // in one call.
    target.account_layout = Utils.findRequiredViewAsType(source, R.id.account_layout, "field 'account_layout'", LinearLayout.class);
    target.js_oil_unit = Utils.findRequiredViewAsType(source, R.id.js_oil_unit, "field 'js_oil_unit'", TextView.class);
    target.tv_car_no = Utils.findRequiredViewAsType(source, R.id.tv_car_no, "field 'tv_car_no'", TextView.class);
    target.tv_heji = Utils.findRequiredViewAsType(source, R.id.tv_heji, "field 'tv_heji'", TextView.class);
    target.tv_num_total = Utils.findRequiredViewAsType(source, R.id.tv_num_total, "field 'tv_num_total'", TextView.class);
    target.tv_oil_unit = Utils.findRequiredViewAsType(source, R.id.tv_oil_unit, "field 'tv_oil_unit'", TextView.class);
    target.iv_left_yq = Utils.findRequiredViewAsType(source, R.id.iv_left_yq, "field 'iv_left_yq'", ImageView.class);
    target.tv_oil_yq = Utils.findRequiredViewAsType(source, R.id.tv_oil_yq, "field 'tv_oil_yq'", TextView.class);
    target.tv_oil_yp = Utils.findRequiredViewAsType(source, R.id.tv_oil_yp, "field 'tv_oil_yp'", TextView.class);
    // The description names both the field and the method, so a missing-view error reports every
    // binding that needed the id.
    view = Utils.findRequiredView(source, R.id.tv_sel_yg, "field 'tv_sel_yg' and method 'onClick'");
    target.tv_sel_yg = Utils.castView(view, R.id.tv_sel_yg, "field 'tv_sel_yg'", TextView.class);
    tvSelYgView = view;
    // The listener captures the final target parameter; ButterKnife's debouncing base class
    // filters rapid repeat taps before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click in this class reaches the same onClick, so OilFragment has to branch on the
        // view's id.
        target.onClick(p0);
      }
    });
    // et_tc_yg is bound as a TextView, so any TextView subclass placed at this id passes the cast.
    target.et_tc_yg = Utils.findRequiredViewAsType(source, R.id.et_tc_yg, "field 'et_tc_yg'", TextView.class);
    // The two input fields must be ExtendedEditText or a subclass in the layout; otherwise
    // castView throws when the fragment is bound.
    target.et_add_oil_number = Utils.findRequiredViewAsType(source, R.id.et_add_oil_number, "field 'et_add_oil_number'", ExtendedEditText.class);
    target.et_add_oil_money = Utils.findRequiredViewAsType(source, R.id.et_add_oil_money, "field 'et_add_oil_money'", ExtendedEditText.class);
    target.tv_open_zk = Utils.findRequiredViewAsType(source, R.id.tv_open_zk, "field 'tv_open_zk'", TextView.class);
    target.ll_cz_clear = Utils.findRequiredViewAsType(source, R.id.ll_cz_clear, "field 'll_cz_clear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_member_clear, "field 'tv_member_clear' and method 'onClick'");
    target.tv_member_clear = Utils.castView(view, R.id.tv_member_clear, "field 'tv_member_clear'", TextView.class);
    tvMemberClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_level = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'iv_level'", ImageView.class);
    target.tv_member_son = Utils.findRequiredViewAsType(source, R.id.tv_member_son, "field 'tv_member_son'", TextView.class);
    target.tv_member_name = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tv_member_name'", TextView.class);
    target.tv_member_level = Utils.findRequiredViewAsType(source, R.id.tv_member_level, "field 'tv_member_level'", TextView.class);
    target.tv_member_phone = Utils.findRequiredViewAsType(source, R.id.tv_member_phone, "field 'tv_member_phone'", TextView.class);
    target.ll_can_use = Utils.findRequiredViewAsType(source, R.id.ll_can_use, "field 'll_can_use'", LinearLayout.class);
    target.tv_can_use = Utils.findRequiredViewAsType(source, R.id.tv_can_use, "field 'tv_can_use'", TextView.class);
    target.ll_use_limit = Utils.findRequiredViewAsType(source, R.id.ll_use_limit, "field 'll_use_limit'", LinearLayout.class);
    target.tv_use_limit = Utils.findRequiredViewAsType(source, R.id.tv_use_limit, "field 'tv_use_limit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_member_cz, "field 'tv_member_cz' and method 'onClick'");
    target.tv_member_cz = Utils.castView(view, R.id.tv_member_cz, "field 'tv_member_cz'", TextView.class);
    tvMemberCzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_balance = Utils.findRequiredViewAsType(source, R.id.ll_balance, "field 'll_balance'", LinearLayout.class);
    target.tv_member_blance = Utils.findRequiredViewAsType(source, R.id.tv_member_blance, "field 'tv_member_blance'", TextView.class);
    target.ll_integral = Utils.findRequiredViewAsType(source, R.id.ll_integral, "field 'll_integral'", LinearLayout.class);
    target.ll_member_info = Utils.findRequiredViewAsType(source, R.id.ll_member_info, "field 'll_member_info'", LinearLayout.class);
    target.tv_member_integral = Utils.findRequiredViewAsType(source, R.id.tv_member_integral, "field 'tv_member_integral'", TextView.class);
    target.ll_sel_oil_info = Utils.findRequiredViewAsType(source, R.id.ll_sel_oil_info, "field 'll_sel_oil_info'", LinearLayout.class);
    // The discount fields are plain EditText, unlike the two ExtendedEditText inputs above.
    target.et_dis_price = Utils.findRequiredViewAsType(source, R.id.et_dis_price, "field 'et_dis_price'", EditText.class);
    target.et_dis_total = Utils.findRequiredViewAsType(source, R.id.et_dis_total, "field 'et_dis_total'", EditText.class);
    // et_get_integral is bound as a TextView, like et_tc_yg.
    target.et_get_integral = Utils.findRequiredViewAsType(source, R.id.et_get_integral, "field 'et_get_integral'", TextView.class);
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    // add_member is both a field and a click target, so it is also kept in addMemberView for
    // unbind.
    view = Utils.findRequiredView(source, R.id.add_member, "field 'add_member' and method 'onClick'");
    target.add_member = Utils.castView(view, R.id.add_member, "field 'add_member'", TextView.class);
    addMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // edit_text_layout must be a GtEditText, a widget from this project's widget package, for the
    // cast to succeed.
    target.edit_text_layout = Utils.findRequiredViewAsType(source, R.id.edit_text_layout, "field 'edit_text_layout'", GtEditText.class);
    view = Utils.findRequiredView(source, R.id.li_search, "field 'li_search' and method 'onClick'");
    // li_search is a BgLLayout both as a field and as a click target.
    target.li_search = Utils.castView(view, R.id.li_search, "field 'li_search'", BgLLayout.class);
    liSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rootView is typed NestedScrollView; changing root_view in the layout to another container
    // breaks this cast.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", NestedScrollView.class);
    // btt_hung_order and tvShoukuan get no listener from this class.
    target.btt_hung_order = Utils.findRequiredViewAsType(source, R.id.btt_hung_order, "field 'btt_hung_order'", BgTextView.class);
    target.tvShoukuan = Utils.findRequiredViewAsType(source, R.id.tv_shoukuan, "field 'tvShoukuan'", BgTextView.class);
    target.ll_choose = Utils.findRequiredViewAsType(source, R.id.ll_choose, "field 'll_choose'", LinearLayout.class);
    target.iv_member_img = Utils.findRequiredViewAsType(source, R.id.iv_member_img, "field 'iv_member_img'", ShapedImageView.class);
    // inputRemark is both a field and a click target.
    view = Utils.findRequiredView(source, R.id.input_remark, "field 'inputRemark' and method 'onClick'");
    target.inputRemark = Utils.castView(view, R.id.input_remark, "field 'inputRemark'", TextView.class);
    inputRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // im_clear, jc_xf and btn_hycc bind a click only, so the fragment reaches these views only as
    // the argument passed to onClick.
    view = Utils.findRequiredView(source, R.id.im_clear, "method 'onClick'");
    imClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jc_xf, "method 'onClick'");
    jcXfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_hycc, "method 'onClick'");
    btnHyccView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OilFragment target = this.target;
    // A second unbind finds target null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeat call throws above instead of running the
    // body again.
    this.target = null;

    // After this block every field bound above is null on the fragment, so fragment code that runs
    // later must not read them.
    target.account_layout = null;
    target.js_oil_unit = null;
    target.tv_car_no = null;
    target.tv_heji = null;
    target.tv_num_total = null;
    target.tv_oil_unit = null;
    target.iv_left_yq = null;
    target.tv_oil_yq = null;
    target.tv_oil_yp = null;
    target.tv_sel_yg = null;
    target.et_tc_yg = null;
    target.et_add_oil_number = null;
    target.et_add_oil_money = null;
    target.tv_open_zk = null;
    target.ll_cz_clear = null;
    target.tv_member_clear = null;
    target.iv_level = null;
    target.tv_member_son = null;
    target.tv_member_name = null;
    target.tv_member_level = null;
    target.tv_member_phone = null;
    target.ll_can_use = null;
    target.tv_can_use = null;
    target.ll_use_limit = null;
    target.tv_use_limit = null;
    target.tv_member_cz = null;
    target.ll_balance = null;
    target.tv_member_blance = null;
    target.ll_integral = null;
    target.ll_member_info = null;
    target.tv_member_integral = null;
    target.ll_sel_oil_info = null;
    target.et_dis_price = null;
    target.et_dis_total = null;
    target.et_get_integral = null;
    target.rl_bottom = null;
    target.add_member = null;
    target.edit_text_layout = null;
    target.li_search = null;
    target.rootView = null;
    target.btt_hung_order = null;
    target.tvShoukuan = null;
    target.ll_choose = null;
    target.iv_member_img = null;
    target.inputRemark = null;

    // Each listener holds the fragment through its anonymous class, and detaching it and dropping
    // the view reference removes that link. The order differs from binding, which is harmless
    // because each pair of calls is independent.
    imClearView.setOnClickListener(null);
    imClearView = null;
    tvSelYgView.setOnClickListener(null);
    tvSelYgView = null;
    tvMemberCzView.setOnClickListener(null);
    tvMemberCzView = null;
    jcXfView.setOnClickListener(null);
    jcXfView = null;
    btnHyccView.setOnClickListener(null);
    btnHyccView = null;
    liSearchView.setOnClickListener(null);
    liSearchView = null;
    tvMemberClearView.setOnClickListener(null);
    tvMemberClearView = null;
    addMemberView.setOnClickListener(null);
    addMemberView = null;
    inputRemarkView.setOnClickListener(null);
    inputRemarkView = null;
  }
}
