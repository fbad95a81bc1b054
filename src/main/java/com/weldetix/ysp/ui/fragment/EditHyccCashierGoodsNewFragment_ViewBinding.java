/*
 * Binds views from an inflated layout onto fields of an EditHyccCashierGoodsNewFragment and routes
 * clicks to three of its handlers: onViewClickedBn, onViewClickedEditBn and onViewClicked. The
 * constructor looks up each view by resource id inside source and casts it wherever a typed field
 * needs it. It keeps the fifteen clickable views in this object's own fields so their listeners
 * can be removed later. unbind may be called once after construction; it nulls the target's view
 * fields, detaches every listener and drops the stored views, so neither side keeps a reference
 * into the discarded view tree.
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

public class EditHyccCashierGoodsNewFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind runs; unbind sets it back to null, and that null is how a
   * second unbind call is detected.
   */
  private EditHyccCashierGoodsNewFragment target;

  /**
   * Each of these fields keeps a raw clickable view apart from the target's typed fields, because
   * unbind must clear its listener even when the target has no field for it (info_goods_layout,
   * iv_clone, ll_back, edit_confirm).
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

  private View infoGoodsLayoutView;

  private View ivCloneView;

  private View llBackView;

  private View editConfirmView;

  /**
   * Every id looked up here must exist in source, and each typed field must match its view's
   * class; otherwise the Butterknife lookup or cast throws, and the exception message carries the
   * quoted description.
   */
  public EditHyccCashierGoodsNewFragment_ViewBinding(EditHyccCashierGoodsNewFragment target,
      View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: it is found untyped, cast for the target
    // field, stored, and then given its listener.
    View view;
    target.infoGoodsName = Utils.findRequiredViewAsType(source, R.id.info_goods_name, "field 'infoGoodsName'", TextView.class);
    target.goodsCode = Utils.findRequiredViewAsType(source, R.id.goods_code, "field 'goodsCode'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvWrName = Utils.findRequiredViewAsType(source, R.id.tv_wr_name, "field 'tvWrName'", TextView.class);
    target.bn_update = Utils.findRequiredViewAsType(source, R.id.bn_update, "field 'bn_update'", BgTextView.class);
    // The quoted text only feeds the error message when the id is missing; it names both the field
    // and the handler this view is wired to.
    view = Utils.findRequiredView(source, R.id.bn_edit_give, "field 'bnEditGive' and method 'onViewClickedBn'");
    target.bnEditGive = Utils.castView(view, R.id.bn_edit_give, "field 'bnEditGive'", BgTextView.class);
    bnEditGiveView = view;
    // A DebouncingOnClickListener ignores further clicks on any debounced view until the main
    // thread runs a posted reset, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through because onViewClickedBn is shared by five buttons,
        // and this argument is what tells it which one fired.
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
    // Display-only views like this one get no listener, so nothing about them is stored on this
    // object.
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
    // Bound as a plain View with no cast, so any view class in the layout satisfies this field.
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
    // orderDay and editDayConfirm go to onViewClickedEditBn rather than onViewClickedBn, which
    // puts them in the same handler group as edit_confirm further down.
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
    target.editDayLayout = Utils.findRequiredViewAsType(source, R.id.edit_day_layout, "field 'editDayLayout'", LinearLayout.class);
    // The four ll_ rows (price, number, zhekou, total) all call onViewClicked. The same handler
    // also receives info_goods_layout, iv_clone and ll_back, so it must handle all seven ids.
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
    // From here to the staff views, lookups only fill target fields; none of these views gets a
    // listener, so unbind simply nulls them.
    target.ll_keyboard = Utils.findRequiredViewAsType(source, R.id.ll_keyboard, "field 'll_keyboard'", LinearLayout.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", NumInputView.class);
    target.tv_danjia = Utils.findRequiredViewAsType(source, R.id.tv_danjia, "field 'tv_danjia'", NumInputView.class);
    target.tv_zhekou = Utils.findRequiredViewAsType(source, R.id.tv_zhekou, "field 'tv_zhekou'", NumInputView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", NumInputView.class);
    target.rlPrice = Utils.findRequiredViewAsType(source, R.id.rl_price, "field 'rlPrice'", RelativeLayout.class);
    target.rlNumber = Utils.findRequiredViewAsType(source, R.id.rl_number, "field 'rlNumber'", RelativeLayout.class);
    target.rlZhekou = Utils.findRequiredViewAsType(source, R.id.rl_zhekou, "field 'rlZhekou'", RelativeLayout.class);
    target.rlTotal = Utils.findRequiredViewAsType(source, R.id.rl_total, "field 'rlTotal'", RelativeLayout.class);
    target.iv_shop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'iv_shop'", ImageView.class);
    target.iv_state = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'iv_state'", TextView.class);
    target.staffRecyclerView = Utils.findRequiredViewAsType(source, R.id.staff_view, "field 'staffRecyclerView'", RecyclerView.class);
    target.staffLayout = Utils.findRequiredViewAsType(source, R.id.staff_layout, "field 'staffLayout'", LinearLayout.class);
    target.tvStaff = Utils.findRequiredViewAsType(source, R.id.tv_staff, "field 'tvStaff'", TextView.class);
    // info_goods_layout, iv_clone, ll_back and edit_confirm have a handler but no target field, so
    // the View stored here is the only reference unbind has to detach them.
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
    // edit_confirm shares onViewClickedEditBn with order_day and edit_day_confirm.
    view = Utils.findRequiredView(source, R.id.edit_confirm, "method 'onViewClickedEditBn'");
    editConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedEditBn(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditHyccCashierGoodsNewFragment target = this.target;
    // The target is copied to a local and the field is cleared before any other work. A repeated
    // unbind therefore throws here instead of calling setOnClickListener on view fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block, fragment code that reads any of these fields gets null, so it must not
    // touch them once the binding is released.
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

    // Removing the listeners matters because each anonymous listener captures the fragment;
    // without this step the old views would still reach the target after unbind.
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
    infoGoodsLayoutView.setOnClickListener(null);
    infoGoodsLayoutView = null;
    ivCloneView.setOnClickListener(null);
    ivCloneView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    // The last listener is cleared and its view reference dropped, which leaves this binding
    // holding nothing.
    editConfirmView.setOnClickListener(null);
    editConfirmView = null;
  }
}
