/*
 * Connects the SwitchGoodsChooseDialog's view fields to views in its layout and routes clicks to
 * it. The constructor looks up each view by resource id, casts it to the field's declared type and
 * assigns it on the target. Eight of those views also get a debouncing click listener that
 * forwards to target.onViewClicked, and each of those eight is kept in its own field. unbind
 * reverses this: it nulls the target's view fields, detaches the eight listeners and drops the
 * stored views. It may be called only once per binding.
 */
package com.weldetix.ysp.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldetix.ysp.R;
import com.weldetix.ysp.widget.BgLLayout;

/**
 * Binds one dialog instance and holds that dialog in target until unbind clears it, so this object
 * must be kept to release the views later.
 */
public class SwitchGoodsChooseDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call and
   * throw.
   */
  private SwitchGoodsChooseDialog target;

  /**
   * Holds the view found for R.id.iv_close so unbind can remove its click listener; each view
   * field below does the same for one other clickable view.
   */
  private View view7f09049a;

  private View view7f09094b;

  private View view7f0908ef;

  private View view7f0900f7;

  private View view7f090903;

  private View view7f090902;

  private View view7f09094c;

  private View view7f09095b;

  /**
   * Binds against the dialog's window decor view, so the dialog's content view must already be set
   * or the required lookups fail.
   */
  public SwitchGoodsChooseDialog_ViewBinding(SwitchGoodsChooseDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: a missing id or a view of another type throws instead of leaving the
   * field null, so the layout must contain every id listed here.
   */
  public SwitchGoodsChooseDialog_ViewBinding(final SwitchGoodsChooseDialog target, View source) {
    this.target = target;

    View view;
    target.noticeTitle = Utils.findRequiredViewAsType(source, R.id.notice_title, "field 'noticeTitle'", TextView.class);
    // Views that also take a listener are found once as plain Views and then cast for the field,
    // so one object serves as field value, listener host and stored reference.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view7f09049a = view;
    // A debouncing listener drops a click that arrives before its posted re-enable has run, so a
    // fast double tap produces one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    // splitLine is kept as a plain View, so no cast or type check is done.
    target.splitLine = Utils.findRequiredView(source, R.id.split_line, "field 'splitLine'");
    view = Utils.findRequiredView(source, R.id.select_btn, "field 'selectBtn' and method 'onViewClicked'");
    target.selectBtn = Utils.castView(view, R.id.select_btn, "field 'selectBtn'", TextView.class);
    view7f09094b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.seachEdt = Utils.findRequiredViewAsType(source, R.id.seach_edt, "field 'seachEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.seach_btn, "field 'seachBtn' and method 'onViewClicked'");
    // The search trigger is bound as a BgLLayout container rather than a button; it still receives
    // clicks through setOnClickListener.
    target.seachBtn = Utils.castView(view, R.id.seach_btn, "field 'seachBtn'", BgLLayout.class);
    view7f0908ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_choose, "field 'btnChoose' and method 'onViewClicked'");
    target.btnChoose = Utils.castView(view, R.id.btn_choose, "field 'btnChoose'", TextView.class);
    view7f0900f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.topSearchLayout = Utils.findRequiredViewAsType(source, R.id.top_search_layout, "field 'topSearchLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.search_good_type, "field 'searchGoodType' and method 'onViewClicked'");
    target.searchGoodType = Utils.castView(view, R.id.search_good_type, "field 'searchGoodType'", TextView.class);
    view7f090903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etPriceGt = Utils.findRequiredViewAsType(source, R.id.et_price_gt, "field 'etPriceGt'", EditText.class);
    target.etPriceLe = Utils.findRequiredViewAsType(source, R.id.et_price_le, "field 'etPriceLe'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_good_sort, "field 'searchGoodSort' and method 'onViewClicked'");
    target.searchGoodSort = Utils.castView(view, R.id.search_good_sort, "field 'searchGoodSort'", TextView.class);
    view7f090902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_clear, "field 'selectClear' and method 'onViewClicked'");
    target.selectClear = Utils.castView(view, R.id.select_clear, "field 'selectClear'", Button.class);
    view7f09094c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_put_away, "field 'selectPutAway' and method 'onViewClicked'");
    target.selectPutAway = Utils.castView(view, R.id.select_put_away, "field 'selectPutAway'", Button.class);
    view7f09095b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining views are bound as fields only and get no listener, so they have no entry in
    // unbind's listener cleanup.
    target.searchCriteriaLayout = Utils.findRequiredViewAsType(source, R.id.search_criteria_layout, "field 'searchCriteriaLayout'", LinearLayout.class);
    target.cbAll = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'cbAll'", CheckBox.class);
    target.middleTitleLayout = Utils.findRequiredViewAsType(source, R.id.middle_title_layout, "field 'middleTitleLayout'", LinearLayout.class);
    target.xrList = Utils.findRequiredViewAsType(source, R.id.xr_list, "field 'xrList'", XRecyclerView.class);
    target.lvChoiceGoodsLeft = Utils.findRequiredViewAsType(source, R.id.lv_choice_goods_left, "field 'lvChoiceGoodsLeft'", ExpandableListView.class);
    target.emptyStateLayout = Utils.findRequiredViewAsType(source, R.id.empty_state_layout, "field 'emptyStateLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing the field, so the field resets below still work
    // after this.target is null.
    SwitchGoodsChooseDialog target = this.target;
    // A second unbind call throws here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the dialog drop its references to the layout's views.
    target.noticeTitle = null;
    target.ivClose = null;
    target.rlHead = null;
    target.splitLine = null;
    target.selectBtn = null;
    target.seachEdt = null;
    target.seachBtn = null;
    target.btnChoose = null;
    target.topSearchLayout = null;
    target.searchGoodType = null;
    target.etPriceGt = null;
    target.etPriceLe = null;
    target.searchGoodSort = null;
    target.selectClear = null;
    target.selectPutAway = null;
    target.searchCriteriaLayout = null;
    target.cbAll = null;
    target.middleTitleLayout = null;
    target.xrList = null;
    target.lvChoiceGoodsLeft = null;
    target.emptyStateLayout = null;

    // Each anonymous listener captures target, so leaving the listeners set would keep the dialog
    // reachable from its views.
    view7f09049a.setOnClickListener(null);
    view7f09049a = null;
    view7f09094b.setOnClickListener(null);
    view7f09094b = null;
    view7f0908ef.setOnClickListener(null);
    view7f0908ef = null;
    view7f0900f7.setOnClickListener(null);
    view7f0900f7 = null;
    view7f090903.setOnClickListener(null);
    view7f090903 = null;
    view7f090902.setOnClickListener(null);
    view7f090902 = null;
    view7f09094c.setOnClickListener(null);
    view7f09094c = null;
    view7f09095b.setOnClickListener(null);
    view7f09095b = null;
  }
}
