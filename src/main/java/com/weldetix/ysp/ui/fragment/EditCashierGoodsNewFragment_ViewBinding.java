/*
 * Connects an EditCashierGoodsNewFragment to the views of an inflated layout, storing each
 * looked-up view in a fragment field and routing clicks on sixteen views to one of three fragment
 * handlers: onViewClickedBn, onViewClickedEditBn or onViewClicked. The constructor does all
 * lookups and listener wiring in one pass over the source view, and unbind reverses it. This
 * object and the fragment share state: the fragment's view fields are valid only between
 * construction and unbind. unbind may be called once; a second call throws.
 */
package com.weldetix.ysp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;
import com.weldetix.ysp.widget.BgTextView;
import com.weldetix.ysp.widget.NumInputView;
import com.weldetix.ysp.widget.views.EtNumberInputView;

public class EditCashierGoodsNewFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound, captured by every click listener below. unbind sets it to null, and
   * that null is what marks the bindings as cleared.
   */
  private EditCashierGoodsNewFragment target;

  /**
   * Each clickable view is kept here as well as in the fragment, so unbind can remove its listener
   * even after the fragment's own fields are nulled.
   */
  private View bnEditGiveView;
  private View bnEditGzView;
  private View bnEditDelView;
  private View bnEditRoyaltyView;
  private View bnEditTimeView;
  private View orderDayView;
  private View editDayConfirmView;
  private View llPriceView;
  private View llNumberView;
  private View llZhekouView;
  private View llTotalView;
  private View tvDiscountTypeView;
  private View infoGoodsLayoutView;
  private View ivCloneView;
  private View llBackView;
  private View editConfirmView;

  /**
   * Every id must resolve to a descendant of source, or source itself, with the expected class.
   * Otherwise the ButterKnife Utils lookup throws IllegalStateException, and the quoted
   * description such as "field 'tvPrice'" appears in the message. The layout must therefore be
   * fully inflated before this runs.
   */
  public EditCashierGoodsNewFragment_ViewBinding(final EditCashierGoodsNewFragment target,
      View source) {
    this.target = target;

    // Reused for each clickable view, so the raw view can be cast into a field, saved for unbind
    // and given a listener.
    View view;
    // Views that only need a field use findRequiredViewAsType, which finds and casts in one call.
    target.infoGoodsName = Utils.findRequiredViewAsType(source, R.id.info_goods_name, "field 'infoGoodsName'", TextView.class);
    target.goodsCode = Utils.findRequiredViewAsType(source, R.id.goods_code, "field 'goodsCode'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvWrName = Utils.findRequiredViewAsType(source, R.id.tv_wr_name, "field 'tvWrName'", TextView.class);
    target.bn_update = Utils.findRequiredViewAsType(source, R.id.bn_update, "field 'bn_update'", BgTextView.class);
    // Clickable views with a field are looked up untyped first and then cast with castView. That
    // way the same View object gets the listener and is kept in bnEditGiveView.
    view = Utils.findRequiredView(source, R.id.bn_edit_give, "field 'bnEditGive' and method 'onViewClickedBn'");
    target.bnEditGive = Utils.castView(view, R.id.bn_edit_give, "field 'bnEditGive'", BgTextView.class);
    bnEditGiveView = view;
    // DebouncingOnClickListener drops further clicks that arrive before its posted re-enable runs.
    // A fast double tap on bn_edit_give therefore reaches onViewClickedBn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler receives the clicked view, so one method serves several buttons; bn_edit_gz,
        // bn_edit_del, bn_edit_royalty and bn_edit_time below all pass through this same method.
        target.onViewClickedBn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bn_edit_gz, "field 'bnEditGz' and method 'onViewClickedBn'");
    target.bnEditGz = Utils.castView(view, R.id.bn_edit_gz, "field 'bnEditGz'", BgTextView.class);
    bnEditGzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedBn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bn_edit_del, "field 'bn_edit_del' and method 'onViewClickedBn'");
    target.bn_edit_del = Utils.castView(view, R.id.bn_edit_del, "field 'bn_edit_del'", BgTextView.class);
    bnEditDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedBn(p0);
      }
    });
    target.discountUnit = Utils.findRequiredViewAsType(source, R.id.discount_unit, "field 'discountUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bn_edit_royalty, "field 'bnEditRoyalty' and method 'onViewClickedBn'");
    target.bnEditRoyalty = Utils.castView(view, R.id.bn_edit_royalty, "field 'bnEditRoyalty'", BgTextView.class);
    bnEditRoyaltyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedBn(p0);
      }
    });
    target.tvEditTitleView = Utils.findRequiredViewAsType(source, R.id.tv_edit_title_view, "field 'tvEditTitleView'", TextView.class);
    target.editLayout = Utils.findRequiredViewAsType(source, R.id.edit_layout, "field 'editLayout'", LinearLayout.class);
    // keyboardLayout uses findRequiredView with no class, so it is stored as a plain View and no
    // type check is made.
    target.keyboardLayout = Utils.findRequiredView(source, R.id.keyboard_layout, "field 'keyboardLayout'");
    target.editTextLayout = Utils.findRequiredViewAsType(source, R.id.edit_text_layout, "field 'editTextLayout'", NumInputView.class);
    view = Utils.findRequiredView(source, R.id.bn_edit_time, "field 'bnEditTime' and method 'onViewClickedBn'");
    target.bnEditTime = Utils.castView(view, R.id.bn_edit_time, "field 'bnEditTime'", BgTextView.class);
    bnEditTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedBn(p0);
      }
    });
    // order_day and edit_day_confirm go to onViewClickedEditBn, not onViewClickedBn. edit_confirm
    // further down joins them.
    view = Utils.findRequiredView(source, R.id.order_day, "field 'orderDay' and method 'onViewClickedEditBn'");
    target.orderDay = Utils.castView(view, R.id.order_day, "field 'orderDay'", TextView.class);
    orderDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedEditBn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_day_confirm, "field 'editDayConfirm' and method 'onViewClickedEditBn'");
    target.editDayConfirm = Utils.castView(view, R.id.edit_day_confirm, "field 'editDayConfirm'", BgTextView.class);
    editDayConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedEditBn(p0);
      }
    });
    // editDayLayout only gets a field. Clicks inside it reach the fragment through orderDay and
    // editDayConfirm.
    target.editDayLayout = Utils.findRequiredViewAsType(source, R.id.edit_day_layout, "field 'editDayLayout'", LinearLayout.class);
    // The four row layouts ll_price, ll_number, ll_zhekou and ll_total all call onViewClicked with
    // the row that was tapped.
    view = Utils.findRequiredView(source, R.id.ll_price, "field 'll_price' and method 'onViewClicked'");
    target.ll_price = Utils.castView(view, R.id.ll_price, "field 'll_price'", LinearLayout.class);
    llPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_number, "field 'll_number' and method 'onViewClicked'");
    target.ll_number = Utils.castView(view, R.id.ll_number, "field 'll_number'", LinearLayout.class);
    llNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhekou, "field 'll_zhekou' and method 'onViewClicked'");
    target.ll_zhekou = Utils.castView(view, R.id.ll_zhekou, "field 'll_zhekou'", LinearLayout.class);
    llZhekouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_total, "field 'll_total' and method 'onViewClicked'");
    target.ll_total = Utils.castView(view, R.id.ll_total, "field 'll_total'", LinearLayout.class);
    llTotalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_keyboard = Utils.findRequiredViewAsType(source, R.id.ll_keyboard, "field 'll_keyboard'", LinearLayout.class);
    // These four EtNumberInputView fields are bound without listeners. Any input handling on them
    // is left to the fragment.
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", EtNumberInputView.class);
    target.tv_danjia = Utils.findRequiredViewAsType(source, R.id.tv_danjia, "field 'tv_danjia'", EtNumberInputView.class);
    target.tv_zhekou = Utils.findRequiredViewAsType(source, R.id.tv_zhekou, "field 'tv_zhekou'", EtNumberInputView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", EtNumberInputView.class);
    // The rl_ containers are bound for field access only. Taps on the price, number, zhekou and
    // total rows are caught by the ll_ layouts above.
    target.rlPrice = Utils.findRequiredViewAsType(source, R.id.rl_price, "field 'rlPrice'", RelativeLayout.class);
    target.rlNumber = Utils.findRequiredViewAsType(source, R.id.rl_number, "field 'rlNumber'", RelativeLayout.class);
    target.rlZhekou = Utils.findRequiredViewAsType(source, R.id.rl_zhekou, "field 'rlZhekou'", RelativeLayout.class);
    target.rlTotal = Utils.findRequiredViewAsType(source, R.id.rl_total, "field 'rlTotal'", RelativeLayout.class);
    target.iv_shop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'iv_shop'", ImageView.class);
    target.iv_state = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'iv_state'", TextView.class);
    target.staffRecyclerView = Utils.findRequiredViewAsType(source, R.id.staff_view, "field 'staffRecyclerView'", RecyclerView.class);
    target.staffLayout = Utils.findRequiredViewAsType(source, R.id.staff_layout, "field 'staffLayout'", LinearLayout.class);
    target.tvStaff = Utils.findRequiredViewAsType(source, R.id.tv_staff, "field 'tvStaff'", TextView.class);
    // tvDiscountType is both a field and a click source, sharing onViewClicked with the row
    // layouts.
    view = Utils.findRequiredView(source, R.id.tv_discount_type, "field 'tvDiscountType' and method 'onViewClicked'");
    target.tvDiscountType = Utils.castView(view, R.id.tv_discount_type, "field 'tvDiscountType'", TextView.class);
    tvDiscountTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvUnit is filled from the R.id.tv_type view. A layout edit that renames tv_type must update
    // this line too.
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvUnit'", TextView.class);
    // info_goods_layout, iv_clone, ll_back and edit_confirm get listeners but no fragment field.
    // Their descriptions mention only the method, and they are reachable afterwards only through
    // the saved View fields here.
    view = Utils.findRequiredView(source, R.id.info_goods_layout, "method 'onViewClicked'");
    infoGoodsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clone, "method 'onViewClicked'");
    ivCloneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // edit_confirm is the last view wired. Every lookup must succeed before the constructor
    // returns, so a missing view leaves no half-usable binding behind.
    view = Utils.findRequiredView(source, R.id.edit_confirm, "method 'onViewClickedEditBn'");
    editConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedEditBn(p0);
      }
    });
  }

  /**
   * Must run at most once, after the constructor. It detaches the fragment from its views so the
   * views no longer hold the fragment through the listeners, and the fragment no longer holds the
   * views.
   */
  @Override
  public void unbind() {
    // A local copy is taken so the field can be cleared before the fragment's fields are nulled.
    EditCashierGoodsNewFragment target = this.target;
    // A second call finds target null and throws here, so a duplicate unbind fails loudly rather
    // than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the already-cleared check holds from this point on.
    this.target = null;

    // Each of the 38 fragment fields assigned in the constructor is nulled, including the
    // clickable ones such as bnEditGive and tvDiscountType. Any fragment code that touches these
    // fields after unbind will see null.
    target.infoGoodsName = null;
    target.goodsCode = null;
    target.tvPrice = null;
    target.tvWrName = null;
    target.bn_update = null;
    target.bnEditGive = null;
    target.bnEditGz = null;
    target.bn_edit_del = null;
    target.discountUnit = null;
    target.bnEditRoyalty = null;
    target.tvEditTitleView = null;
    target.editLayout = null;
    target.keyboardLayout = null;
    target.editTextLayout = null;
    target.bnEditTime = null;
    target.orderDay = null;
    target.editDayConfirm = null;
    target.editDayLayout = null;
    target.ll_price = null;
    target.ll_number = null;
    target.ll_zhekou = null;
    target.ll_total = null;
    target.ll_keyboard = null;
    target.tv_number = null;
    target.tv_danjia = null;
    target.tv_zhekou = null;
    target.tv_total = null;
    target.rlPrice = null;
    target.rlNumber = null;
    target.rlZhekou = null;
    target.rlTotal = null;
    target.iv_shop = null;
    target.iv_state = null;
    target.staffRecyclerView = null;
    target.staffLayout = null;
    target.tvStaff = null;
    target.tvDiscountType = null;
    target.tvUnit = null;

    // Removing the listeners drops each anonymous listener and its captured target. Views that
    // outlive the fragment then no longer reference it. All sixteen saved views are handled,
    // including the four that have no fragment field.
    bnEditGiveView.setOnClickListener(null);
    bnEditGiveView = null;
    bnEditGzView.setOnClickListener(null);
    bnEditGzView = null;
    bnEditDelView.setOnClickListener(null);
    bnEditDelView = null;
    bnEditRoyaltyView.setOnClickListener(null);
    bnEditRoyaltyView = null;
    bnEditTimeView.setOnClickListener(null);
    bnEditTimeView = null;
    orderDayView.setOnClickListener(null);
    orderDayView = null;
    editDayConfirmView.setOnClickListener(null);
    editDayConfirmView = null;
    llPriceView.setOnClickListener(null);
    llPriceView = null;
    llNumberView.setOnClickListener(null);
    llNumberView = null;
    llZhekouView.setOnClickListener(null);
    llZhekouView = null;
    llTotalView.setOnClickListener(null);
    llTotalView = null;
    tvDiscountTypeView.setOnClickListener(null);
    tvDiscountTypeView = null;
    infoGoodsLayoutView.setOnClickListener(null);
    infoGoodsLayoutView = null;
    ivCloneView.setOnClickListener(null);
    ivCloneView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    editConfirmView.setOnClickListener(null);
    editConfirmView = null;
  }
}
