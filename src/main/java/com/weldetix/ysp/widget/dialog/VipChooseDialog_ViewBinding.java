/*
 * Connects a VipChooseDialog to its layout. The constructor looks up twenty views by id in the
 * dialog's window and stores each one in a field of the dialog. Fourteen of those views also get a
 * click listener that forwards to the dialog's single onViewClicked handler. Those fourteen views
 * are kept in this object's own fields so that unbind can detach their listeners later. A binding
 * is meant to be used once: construct it after the dialog's layout is in its window, then call
 * unbind once when the dialog is done, because a second unbind throws.
 */
package com.weldetix.ysp.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldetix.ysp.R;
import com.weldetix.ysp.widget.BgLLayout;
import com.weldetix.ysp.widget.BgTextView;

public class VipChooseDialog_ViewBinding implements Unbinder {
  /**
   * The dialog being bound. Unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private VipChooseDialog target;

  /**
   * Each of these View fields holds a view that got a click listener, kept only so unbind can
   * remove that listener. Views bound without a listener are not kept in this object.
   */
  private View btnVipRechargeView;

  private View ivCloseView;

  private View selectBtnView;

  private View rlConfirmView;

  private View searchVipStateView;

  private View searchVipLvView;

  private View searchVipLabelView;

  private View searchShopView;

  private View searchVipOpenTimeView;

  private View searchVipBirthdayView;

  private View searchVipDurTimeView;

  private View searchVipConsumeTimeView;

  private View selectClearView;

  private View selectPutAwayView;

  public VipChooseDialog_ViewBinding(VipChooseDialog target) {
    // Searches the dialog window's decor view, so the dialog's content must already be set there;
    // otherwise the required-view lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public VipChooseDialog_ViewBinding(final VipChooseDialog target, View source) {
    this.target = target;

    // Each findRequired call throws IllegalStateException, naming the field from the description
    // string, when the id is absent or the view has the wrong type. A layout missing any of these
    // twenty ids therefore fails at bind time rather than with a null later.
    target.nullStateLayout = Utils.findRequiredViewAsType(source, R.id.null_state_layout, "field 'nullStateLayout'", LinearLayout.class);
    // Scratch holder reused for each clickable view: it is found once, cast into the dialog field,
    // kept in this object's field, then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_vip_recharge, "field 'btnVipRecharge' and method 'onViewClicked'");
    target.btnVipRecharge = Utils.castView(view, R.id.btn_vip_recharge, "field 'btnVipRecharge'", TextView.class);
    btnVipRechargeView = view;
    // ButterKnife's debouncing listener drops a click that follows another too quickly, so a
    // double tap yields one onViewClicked call. All fourteen listeners call that same method,
    // which has to tell the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound only as fields, like this list, get no listener and no field in this object, so
    // unbind clears just the dialog's reference to them.
    target.searchList = Utils.findRequiredViewAsType(source, R.id.search_list, "field 'searchList'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_btn, "field 'selectBtn' and method 'onViewClicked'");
    target.selectBtn = Utils.castView(view, R.id.select_btn, "field 'selectBtn'", TextView.class);
    selectBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editTextLayout = Utils.findRequiredViewAsType(source, R.id.edit_text_layout, "field 'editTextLayout'", EditText.class);
    target.liSearch = Utils.findRequiredViewAsType(source, R.id.li_search, "field 'liSearch'", BgLLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_confirm, "field 'rlConfirm' and method 'onViewClicked'");
    target.rlConfirm = Utils.castView(view, R.id.rl_confirm, "field 'rlConfirm'", BgTextView.class);
    rlConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_vip_state, "field 'searchVipState' and method 'onViewClicked'");
    target.searchVipState = Utils.castView(view, R.id.search_vip_state, "field 'searchVipState'", TextView.class);
    searchVipStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_vip_lv, "field 'searchVipLv' and method 'onViewClicked'");
    target.searchVipLv = Utils.castView(view, R.id.search_vip_lv, "field 'searchVipLv'", TextView.class);
    searchVipLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_vip_label, "field 'searchVipLabel' and method 'onViewClicked'");
    target.searchVipLabel = Utils.castView(view, R.id.search_vip_label, "field 'searchVipLabel'", TextView.class);
    searchVipLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_shop, "field 'searchShop' and method 'onViewClicked'");
    target.searchShop = Utils.castView(view, R.id.search_shop, "field 'searchShop'", TextView.class);
    searchShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as an EditText with no click handler, unlike the clickable views bound around it,
    // which forward their clicks.
    target.searchVipCreate = Utils.findRequiredViewAsType(source, R.id.search_vip_create, "field 'searchVipCreate'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_vip_open_time, "field 'searchVipOpenTime' and method 'onViewClicked'");
    target.searchVipOpenTime = Utils.castView(view, R.id.search_vip_open_time, "field 'searchVipOpenTime'", TextView.class);
    searchVipOpenTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_vip_birthday, "field 'searchVipBirthday' and method 'onViewClicked'");
    target.searchVipBirthday = Utils.castView(view, R.id.search_vip_birthday, "field 'searchVipBirthday'", TextView.class);
    searchVipBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_vip_dur_time, "field 'searchVipDurTime' and method 'onViewClicked'");
    target.searchVipDurTime = Utils.castView(view, R.id.search_vip_dur_time, "field 'searchVipDurTime'", TextView.class);
    searchVipDurTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_vip_consume_time, "field 'searchVipConsumeTime' and method 'onViewClicked'");
    target.searchVipConsumeTime = Utils.castView(view, R.id.search_vip_consume_time, "field 'searchVipConsumeTime'", TextView.class);
    searchVipConsumeTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_clear, "field 'selectClear' and method 'onViewClicked'");
    // The two buttons are cast to Button, while the other clickable views are cast to TextView,
    // ImageView or BgTextView. The layout type must match, or castView throws.
    target.selectClear = Utils.castView(view, R.id.select_clear, "field 'selectClear'", Button.class);
    selectClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_put_away, "field 'selectPutAway' and method 'onViewClicked'");
    target.selectPutAway = Utils.castView(view, R.id.select_put_away, "field 'selectPutAway'", Button.class);
    selectPutAwayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound last. The lookup order matters only for which missing id is reported first, since the
    // first failing lookup throws.
    target.searchCriteriaLayout = Utils.findRequiredViewAsType(source, R.id.search_criteria_layout, "field 'searchCriteriaLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VipChooseDialog target = this.target;
    // Guards against a double unbind. After the first call target is null, so a second call throws
    // here instead of failing on the already-null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every one of the dialog's twenty bound fields, so dialog code that touches them after
    // unbind sees null.
    target.nullStateLayout = null;
    target.btnVipRecharge = null;
    target.searchList = null;
    target.ivClose = null;
    target.selectBtn = null;
    target.editTextLayout = null;
    target.liSearch = null;
    target.rlConfirm = null;
    target.searchVipState = null;
    target.searchVipLv = null;
    target.searchVipLabel = null;
    target.searchShop = null;
    target.searchVipCreate = null;
    target.searchVipOpenTime = null;
    target.searchVipBirthday = null;
    target.searchVipDurTime = null;
    target.searchVipConsumeTime = null;
    target.selectClear = null;
    target.selectPutAway = null;
    target.searchCriteriaLayout = null;

    // Each listener is an anonymous class holding the dialog. Removing it stops the views from
    // keeping the dialog reachable, and stops late clicks from reaching onViewClicked after
    // unbind.
    btnVipRechargeView.setOnClickListener(null);
    btnVipRechargeView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    selectBtnView.setOnClickListener(null);
    selectBtnView = null;
    rlConfirmView.setOnClickListener(null);
    rlConfirmView = null;
    searchVipStateView.setOnClickListener(null);
    searchVipStateView = null;
    searchVipLvView.setOnClickListener(null);
    searchVipLvView = null;
    searchVipLabelView.setOnClickListener(null);
    searchVipLabelView = null;
    searchShopView.setOnClickListener(null);
    searchShopView = null;
    searchVipOpenTimeView.setOnClickListener(null);
    searchVipOpenTimeView = null;
    searchVipBirthdayView.setOnClickListener(null);
    searchVipBirthdayView = null;
    searchVipDurTimeView.setOnClickListener(null);
    searchVipDurTimeView = null;
    searchVipConsumeTimeView.setOnClickListener(null);
    searchVipConsumeTimeView = null;
    selectClearView.setOnClickListener(null);
    selectClearView = null;
    selectPutAwayView.setOnClickListener(null);
    selectPutAwayView = null;
  }
}
