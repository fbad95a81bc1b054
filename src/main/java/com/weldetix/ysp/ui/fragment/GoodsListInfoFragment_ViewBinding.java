/*
 * Binds the views under the source view into GoodsListInfoFragment's fields and wires their
 * clicks, following the Butter Knife Unbinder contract. The constructor looks up each view by id,
 * casts it to the field's type and stores it on the fragment. Eight of the views also get a
 * DebouncingOnClickListener that forwards to target.onViewClicked, and those eight are kept in
 * this object's own fields. unbind must be called once, after the constructor, to null every
 * fragment field and detach the eight listeners.
 */
package com.weldetix.ysp.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class GoodsListInfoFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is what marks the bindings as
   * already released.
   */
  private GoodsListInfoFragment target;

  /**
   * Kept only so unbind can remove the click listener from this view; the other View fields below
   * serve the same purpose for their layouts.
   */
  private View goodsInfoView;

  private View llSaleHistoryView;

  private View llBuyHistoryView;

  private View llCheckRecordView;

  private View llRkRecordView;

  private View llCkRecordView;

  private View llStockChangeView;

  private View llBackView;

  public GoodsListInfoFragment_ViewBinding(final GoodsListInfoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming this field and method when the id is not in the
    // layout, so a layout change shows up at bind time rather than later as a null field.
    view = Utils.findRequiredView(source, R.id.goods_info, "field 'goodsInfo' and method 'onViewClicked'");
    target.goodsInfo = Utils.castView(view, R.id.goods_info, "field 'goodsInfo'", TextView.class);
    goodsInfoView = view;
    // All eight listeners call the same onViewClicked, which must tell the views apart by the View
    // passed in; the debouncing base drops clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These seven views get no click listener, so unbind has nothing to detach for them and only
    // nulls their fields.
    target.saleHistory = Utils.findRequiredViewAsType(source, R.id.sale_history, "field 'saleHistory'", TextView.class);
    target.buyHistory = Utils.findRequiredViewAsType(source, R.id.buy_history, "field 'buyHistory'", TextView.class);
    target.checkRecord = Utils.findRequiredViewAsType(source, R.id.check_record, "field 'checkRecord'", TextView.class);
    target.rkRecord = Utils.findRequiredViewAsType(source, R.id.rk_record, "field 'rkRecord'", TextView.class);
    target.ckRecord = Utils.findRequiredViewAsType(source, R.id.ck_record, "field 'ckRecord'", TextView.class);
    target.stockChange = Utils.findRequiredViewAsType(source, R.id.stock_change, "field 'stockChange'", TextView.class);
    target.goodsInfoFragmentContent = Utils.findRequiredViewAsType(source, R.id.goods_info_fragment_content, "field 'goodsInfoFragmentContent'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_sale_history, "field 'llSaleHistory' and method 'onViewClicked'");
    target.llSaleHistory = Utils.castView(view, R.id.ll_sale_history, "field 'llSaleHistory'", LinearLayout.class);
    llSaleHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_buy_history, "field 'llBuyHistory' and method 'onViewClicked'");
    target.llBuyHistory = Utils.castView(view, R.id.ll_buy_history, "field 'llBuyHistory'", LinearLayout.class);
    llBuyHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_check_record, "field 'llCheckRecord' and method 'onViewClicked'");
    target.llCheckRecord = Utils.castView(view, R.id.ll_check_record, "field 'llCheckRecord'", LinearLayout.class);
    llCheckRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rk_record, "field 'llRkRecord' and method 'onViewClicked'");
    target.llRkRecord = Utils.castView(view, R.id.ll_rk_record, "field 'llRkRecord'", LinearLayout.class);
    llRkRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ck_record, "field 'llCkRecord' and method 'onViewClicked'");
    target.llCkRecord = Utils.castView(view, R.id.ll_ck_record, "field 'llCkRecord'", LinearLayout.class);
    llCkRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_stock_change, "field 'llStockChange' and method 'onViewClicked'");
    target.llStockChange = Utils.castView(view, R.id.ll_stock_change, "field 'llStockChange'", LinearLayout.class);
    llStockChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsListInfoFragment target = this.target;
    // A second call throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsInfo = null;
    target.saleHistory = null;
    target.buyHistory = null;
    target.checkRecord = null;
    target.rkRecord = null;
    target.ckRecord = null;
    target.stockChange = null;
    target.goodsInfoFragmentContent = null;
    target.llSaleHistory = null;
    target.llBuyHistory = null;
    target.llCheckRecord = null;
    target.llRkRecord = null;
    target.llCkRecord = null;
    target.llStockChange = null;
    target.llBack = null;
    target.tvTitle = null;

    // Each anonymous listener captures the fragment, so detaching it stops these views from
    // keeping the fragment reachable.
    goodsInfoView.setOnClickListener(null);
    goodsInfoView = null;
    llSaleHistoryView.setOnClickListener(null);
    llSaleHistoryView = null;
    llBuyHistoryView.setOnClickListener(null);
    llBuyHistoryView = null;
    llCheckRecordView.setOnClickListener(null);
    llCheckRecordView = null;
    llRkRecordView.setOnClickListener(null);
    llRkRecordView = null;
    llCkRecordView.setOnClickListener(null);
    llCkRecordView = null;
    llStockChangeView.setOnClickListener(null);
    llStockChangeView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
