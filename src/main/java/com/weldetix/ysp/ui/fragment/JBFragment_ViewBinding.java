/*
 * Assigns JBFragment's header, totals, payment-entry, employee, bottom-bar, list and remark views
 * from the root view passed to the constructor, looking each one up by its id. Every field set in
 * the constructor is set back to null in unbind, in the same order. The binding keeps the target
 * only until unbind, and calling unbind again throws. A layout missing any of these ids, or
 * holding one with the wrong class, makes construction fail, so the layout and the fields must
 * change together.
 */
package com.weldetix.ysp.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;
import com.weldetix.ysp.widget.views.GtEditText;

public class JBFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null on unbind; that null is how a repeated unbind is detected.
   */
  private JBFragment target;

  /**
   * Runs after the layout is inflated; source is its root, where each id is searched.
   */
  public JBFragment_ViewBinding(JBFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType checks the found view against the given class and throws, naming the
    // quoted field, if the id is missing or the class does not match.
    target.headText = Utils.findRequiredViewAsType(source, R.id.head_text, "field 'headText'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    // divider is looked up without a class, so any View type at this id is accepted.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", RelativeLayout.class);
    target.llTjData = Utils.findRequiredViewAsType(source, R.id.ll_tj_data, "field 'llTjData'", LinearLayout.class);
    // Like divider, both line views are bound as plain View, so their layout type can change
    // without touching this code.
    target.viewLine1 = Utils.findRequiredView(source, R.id.view_line_1, "field 'viewLine1'");
    target.llTableTitle = Utils.findRequiredViewAsType(source, R.id.ll_table_title, "field 'llTableTitle'", LinearLayout.class);
    target.viewLine2 = Utils.findRequiredView(source, R.id.view_line_2, "field 'viewLine2'");
    target.reserveAmountTxt = Utils.findRequiredViewAsType(source, R.id.reserve_amount_txt, "field 'reserveAmountTxt'", TextView.class);
    // These entry fields are bound as the app's GtEditText, so the layout must use that class at
    // these ids; a plain EditText makes the cast check fail.
    target.tvPayConfirmOrder = Utils.findRequiredViewAsType(source, R.id.tv_pay_confirm_order, "field 'tvPayConfirmOrder'", GtEditText.class);
    target.rLayoutOrder = Utils.findRequiredViewAsType(source, R.id.r_layout_order, "field 'rLayoutOrder'", RelativeLayout.class);
    target.cashCountTxt = Utils.findRequiredViewAsType(source, R.id.cash_count_txt, "field 'cashCountTxt'", TextView.class);
    target.tvPayConfirmReceivable = Utils.findRequiredViewAsType(source, R.id.tv_pay_confirm_receivable, "field 'tvPayConfirmReceivable'", GtEditText.class);
    target.lOderMoenty = Utils.findRequiredViewAsType(source, R.id.l_oder_moenty, "field 'lOderMoenty'", RelativeLayout.class);
    // The name and start fields are bound as TextView, so any TextView subclass in the layout is
    // accepted.
    target.etHandInName = Utils.findRequiredViewAsType(source, R.id.et_hand_in_name, "field 'etHandInName'", TextView.class);
    target.etHandInStart = Utils.findRequiredViewAsType(source, R.id.et_hand_in_start, "field 'etHandInStart'", TextView.class);
    target.etPayConfirmDiscountMoney = Utils.findRequiredViewAsType(source, R.id.et_pay_confirm_discount_money, "field 'etPayConfirmDiscountMoney'", GtEditText.class);
    target.monery = Utils.findRequiredViewAsType(source, R.id.monery, "field 'monery'", RelativeLayout.class);
    target.etHandOutName = Utils.findRequiredViewAsType(source, R.id.et_hand_out_name, "field 'etHandOutName'", TextView.class);
    target.etHandOutStart = Utils.findRequiredViewAsType(source, R.id.et_hand_out_start, "field 'etHandOutStart'", TextView.class);
    target.etPayConfirmDiscount = Utils.findRequiredViewAsType(source, R.id.et_pay_confirm_discount, "field 'etPayConfirmDiscount'", GtEditText.class);
    target.xiafaMonery = Utils.findRequiredViewAsType(source, R.id.xiafa_monery, "field 'xiafaMonery'", RelativeLayout.class);
    target.emGoods = Utils.findRequiredViewAsType(source, R.id.em_goods, "field 'emGoods'", TextView.class);
    target.tvPayConfirmEmployee = Utils.findRequiredViewAsType(source, R.id.tv_pay_confirm_employee, "field 'tvPayConfirmEmployee'", TextView.class);
    target.rlPayConfirmEmployee = Utils.findRequiredViewAsType(source, R.id.rl_pay_confirm_employee, "field 'rlPayConfirmEmployee'", RelativeLayout.class);
    target.btnPayConfirmSubmit = Utils.findRequiredViewAsType(source, R.id.btn_pay_confirm_submit, "field 'btnPayConfirmSubmit'", TextView.class);
    // A CheckBox is required here; another compound button at this id fails the class check.
    target.cbSmallTicket = Utils.findRequiredViewAsType(source, R.id.cb_small_ticket, "field 'cbSmallTicket'", CheckBox.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.rlPayWay = Utils.findRequiredViewAsType(source, R.id.rl_pay_way, "field 'rlPayWay'", RelativeLayout.class);
    // The field name and the id differ: tvMemberCount is filled from tv_hand_member_count, so
    // renaming that id means changing this line.
    target.tvMemberCount = Utils.findRequiredViewAsType(source, R.id.tv_hand_member_count, "field 'tvMemberCount'", TextView.class);
    target.tvSaleCount = Utils.findRequiredViewAsType(source, R.id.tv_sale_count, "field 'tvSaleCount'", TextView.class);
    target.tvOtherCount = Utils.findRequiredViewAsType(source, R.id.tv_other_count, "field 'tvOtherCount'", TextView.class);
    target.tvTotalIncome = Utils.findRequiredViewAsType(source, R.id.tv_total_income, "field 'tvTotalIncome'", TextView.class);
    // A RecyclerView or any subclass at this id is accepted.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    // Last lookup; if any earlier one throws, the constructor stops there and this binding never
    // exists, so it never needs unbinding.
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", GtEditText.class);
  }

  @Override
  public void unbind() {
    JBFragment target = this.target;
    // Guards against a double unbind, which would otherwise run against a target that has already
    // been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so even if later lines failed, another unbind call would still be
    // refused.
    this.target = null;

    // The fields are nulled so the fragment no longer refers to views from the destroyed layout;
    // any use of them afterwards sees null until a new binding is made.
    target.headText = null;
    target.ivClose = null;
    target.divider = null;
    target.headView = null;
    target.llTjData = null;
    target.viewLine1 = null;
    target.llTableTitle = null;
    target.viewLine2 = null;
    target.reserveAmountTxt = null;
    target.tvPayConfirmOrder = null;
    target.rLayoutOrder = null;
    target.cashCountTxt = null;
    target.tvPayConfirmReceivable = null;
    target.lOderMoenty = null;
    target.etHandInName = null;
    target.etHandInStart = null;
    target.etPayConfirmDiscountMoney = null;
    target.monery = null;
    target.etHandOutName = null;
    target.etHandOutStart = null;
    target.etPayConfirmDiscount = null;
    target.xiafaMonery = null;
    target.emGoods = null;
    target.tvPayConfirmEmployee = null;
    target.rlPayConfirmEmployee = null;
    target.btnPayConfirmSubmit = null;
    target.cbSmallTicket = null;
    target.bottomLayout = null;
    target.rlBottom = null;
    target.rlPayWay = null;
    target.tvMemberCount = null;
    target.tvSaleCount = null;
    target.tvOtherCount = null;
    target.tvTotalIncome = null;
    target.recyclerView = null;
    target.rlBack = null;
    // Last field cleared; unbind touches no views, it only drops references.
    target.etRemark = null;
  }
}
