/*
 * Connects the views in JbDetailDialog's layout to the dialog's fields, and later releases them.
 * The constructor finds each view by its resource id under a root view, checks its class and
 * stores it straight into a field of the dialog. unbind later sets every one of those fields back
 * to null. Binding has to happen after the dialog's content view exists, and each binder can be
 * unbound only once. No click listeners are attached here, so the dialog reference is the only
 * state this binder holds.
 */
package com.weldetix.ysp.widget.dialog;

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

public class JbDetailDialog_ViewBinding implements Unbinder {
  /**
   * The dialog being filled in. unbind sets it to null, and that null is how a second unbind call
   * is detected.
   */
  private JbDetailDialog target;

  /**
   * Searches the whole dialog window from its decor view down. The dialog's layout must already be
   * set as its content view, or every required lookup below fails.
   */
  public JbDetailDialog_ViewBinding(JbDetailDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: if the id is absent under source, or the view found is not of
   * the given class, the library throws IllegalStateException. The quoted field text only feeds
   * that message. Fields are assigned one after another, so a failure part way through leaves the
   * earlier fields set and the later ones untouched.
   */
  public JbDetailDialog_ViewBinding(final JbDetailDialog target, View source) {
    this.target = target;

    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvShop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'mIvShop'", ImageView.class);
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
    target.mLlJbYg = Utils.findRequiredViewAsType(source, R.id.ll_jb_yg, "field 'mLlJbYg'", LinearLayout.class);
    target.mTvJbYg = Utils.findRequiredViewAsType(source, R.id.tv_jb_yg, "field 'mTvJbYg'", TextView.class);
    target.mLlJbTime = Utils.findRequiredViewAsType(source, R.id.ll_jb_time, "field 'mLlJbTime'", LinearLayout.class);
    target.mTvJbStart = Utils.findRequiredViewAsType(source, R.id.tv_jb_start, "field 'mTvJbStart'", TextView.class);
    target.mTvJbEnd = Utils.findRequiredViewAsType(source, R.id.tv_jb_end, "field 'mTvJbEnd'", TextView.class);
    // Only the RecyclerView reference is stored; no adapter or layout manager is attached at this
    // point.
    target.mJbRecycleView = Utils.findRequiredViewAsType(source, R.id.jb_recycle_view, "field 'mJbRecycleView'", RecyclerView.class);
    target.mReserveAmountTxt = Utils.findRequiredViewAsType(source, R.id.reserve_amount_txt, "field 'mReserveAmountTxt'", TextView.class);
    target.mRlPayConfirmEmployee = Utils.findRequiredViewAsType(source, R.id.rl_pay_confirm_employee, "field 'mRlPayConfirmEmployee'", RelativeLayout.class);
    target.mTvPayConfirmEmployee = Utils.findRequiredViewAsType(source, R.id.tv_pay_confirm_employee, "field 'mTvPayConfirmEmployee'", TextView.class);
    // This id is bound as GtEditText, so the matching field in JbDetailDialog must be declared
    // with a type that a GtEditText can be assigned to, whatever its name suggests.
    target.mTvPayConfirmOrder = Utils.findRequiredViewAsType(source, R.id.tv_pay_confirm_order, "field 'mTvPayConfirmOrder'", GtEditText.class);
    target.mEtPayConfirmDiscountMoney = Utils.findRequiredViewAsType(source, R.id.et_pay_confirm_discount_money, "field 'mEtPayConfirmDiscountMoney'", GtEditText.class);
    target.mEtPayConfirmDiscount = Utils.findRequiredViewAsType(source, R.id.et_pay_confirm_discount, "field 'mEtPayConfirmDiscount'", GtEditText.class);
    // These four ids are bound as plain TextView. The cast accepts any TextView subclass in the
    // layout, but the dialog sees them only through the TextView API.
    target.mEtHandInStart = Utils.findRequiredViewAsType(source, R.id.et_hand_in_start, "field 'mEtHandInStart'", TextView.class);
    target.mEtHandInName = Utils.findRequiredViewAsType(source, R.id.et_hand_in_name, "field 'mEtHandInName'", TextView.class);
    target.mEtHandOutStart = Utils.findRequiredViewAsType(source, R.id.et_hand_out_start, "field 'mEtHandOutStart'", TextView.class);
    target.mEtHandOutName = Utils.findRequiredViewAsType(source, R.id.et_hand_out_name, "field 'mEtHandOutName'", TextView.class);
    target.mIvSaleHint = Utils.findRequiredViewAsType(source, R.id.iv_sale_hint, "field 'mIvSaleHint'", ImageView.class);
    target.mIvReturnHint = Utils.findRequiredViewAsType(source, R.id.iv_return_hint, "field 'mIvReturnHint'", ImageView.class);
    target.mIvMoneyHint = Utils.findRequiredViewAsType(source, R.id.iv_money_hint, "field 'mIvMoneyHint'", ImageView.class);
    target.mIvCashHint = Utils.findRequiredViewAsType(source, R.id.iv_cash_hint, "field 'mIvCashHint'", ImageView.class);
    // Each summary row below is bound as a label TextView, an ImageView and a number TextView,
    // each found separately by id. Moving them around in the layout needs no change here as long
    // as the ids and classes stay the same.
    target.mTvAddNumber = Utils.findRequiredViewAsType(source, R.id.tv_add_number, "field 'mTvAddNumber'", TextView.class);
    target.mIvAddMember = Utils.findRequiredViewAsType(source, R.id.iv_add_member, "field 'mIvAddMember'", ImageView.class);
    target.mTvAddNumberNum = Utils.findRequiredViewAsType(source, R.id.tv_add_number_num, "field 'mTvAddNumberNum'", TextView.class);
    target.mTvAllSale = Utils.findRequiredViewAsType(source, R.id.tv_all_sale, "field 'mTvAllSale'", TextView.class);
    target.mIvAllSale = Utils.findRequiredViewAsType(source, R.id.iv_all_sale, "field 'mIvAllSale'", ImageView.class);
    target.mTvAllSaleNum = Utils.findRequiredViewAsType(source, R.id.tv_all_sale_num, "field 'mTvAllSaleNum'", TextView.class);
    target.mTvReturnMonry = Utils.findRequiredViewAsType(source, R.id.tv_return_monry, "field 'mTvReturnMonry'", TextView.class);
    target.mIvReturnMoney = Utils.findRequiredViewAsType(source, R.id.iv_return_money, "field 'mIvReturnMoney'", ImageView.class);
    target.mTvReturnNum = Utils.findRequiredViewAsType(source, R.id.tv_return_num, "field 'mTvReturnNum'", TextView.class);
    target.mTvAllMonry = Utils.findRequiredViewAsType(source, R.id.tv_all_monry, "field 'mTvAllMonry'", TextView.class);
    target.mIvAllMoney = Utils.findRequiredViewAsType(source, R.id.iv_all_money, "field 'mIvAllMoney'", ImageView.class);
    target.mTvAllMoneyNum = Utils.findRequiredViewAsType(source, R.id.tv_all_money_num, "field 'mTvAllMoneyNum'", TextView.class);
    target.mTvCashMonry = Utils.findRequiredViewAsType(source, R.id.tv_cash_monry, "field 'mTvCashMonry'", TextView.class);
    target.mIvCashMoney = Utils.findRequiredViewAsType(source, R.id.iv_cash_money, "field 'mIvCashMoney'", ImageView.class);
    target.mTvCashMoneyNum = Utils.findRequiredViewAsType(source, R.id.tv_cash_money_num, "field 'mTvCashMoneyNum'", TextView.class);
    target.mRLayoutOrder = Utils.findRequiredViewAsType(source, R.id.r_layout_order, "field 'mRLayoutOrder'", RelativeLayout.class);
    target.mRLayoutRemark = Utils.findRequiredViewAsType(source, R.id.r_layout_remark, "field 'mRLayoutRemark'", RelativeLayout.class);
    target.mEmGoods = Utils.findRequiredViewAsType(source, R.id.em_goods, "field 'mEmGoods'", TextView.class);
    target.mRemarkTxt = Utils.findRequiredViewAsType(source, R.id.remark_txt, "field 'mRemarkTxt'", TextView.class);
    target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", GtEditText.class);
    target.mLlBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'mLlBtn'", LinearLayout.class);
    target.mMonery = Utils.findRequiredViewAsType(source, R.id.monery, "field 'mMonery'", RelativeLayout.class);
    // The CheckBox is only stored; its checked state is neither read nor set here.
    target.mCbSmallTicket = Utils.findRequiredViewAsType(source, R.id.cb_small_ticket, "field 'mCbSmallTicket'", CheckBox.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local before clearing the field. The nulling below still reaches
    // the dialog, while any later call sees null and throws.
    JbDetailDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the view tree be collected even if the dialog object
    // stays reachable. From here on, the dialog reads null from each of these fields.
    target.mTvCancel = null;
    target.mTvConfirm = null;
    target.mIvClose = null;
    target.mTvTitle = null;
    target.mIvShop = null;
    target.mTvShopName = null;
    target.mLlJbYg = null;
    target.mTvJbYg = null;
    target.mLlJbTime = null;
    target.mTvJbStart = null;
    target.mTvJbEnd = null;
    target.mJbRecycleView = null;
    target.mReserveAmountTxt = null;
    target.mRlPayConfirmEmployee = null;
    target.mTvPayConfirmEmployee = null;
    target.mTvPayConfirmOrder = null;
    target.mEtPayConfirmDiscountMoney = null;
    target.mEtPayConfirmDiscount = null;
    target.mEtHandInStart = null;
    target.mEtHandInName = null;
    target.mEtHandOutStart = null;
    target.mEtHandOutName = null;
    target.mIvSaleHint = null;
    target.mIvReturnHint = null;
    target.mIvMoneyHint = null;
    target.mIvCashHint = null;
    target.mTvAddNumber = null;
    target.mIvAddMember = null;
    target.mTvAddNumberNum = null;
    target.mTvAllSale = null;
    target.mIvAllSale = null;
    target.mTvAllSaleNum = null;
    target.mTvReturnMonry = null;
    target.mIvReturnMoney = null;
    target.mTvReturnNum = null;
    target.mTvAllMonry = null;
    target.mIvAllMoney = null;
    target.mTvAllMoneyNum = null;
    target.mTvCashMonry = null;
    target.mIvCashMoney = null;
    target.mTvCashMoneyNum = null;
    target.mRLayoutOrder = null;
    target.mRLayoutRemark = null;
    target.mEmGoods = null;
    target.mRemarkTxt = null;
    target.mEtRemark = null;
    target.mLlBtn = null;
    target.mMonery = null;
    target.mCbSmallTicket = null;
  }
}
