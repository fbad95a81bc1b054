/*
 * Connects ConsignFragment's seven view fields to its layout and sends taps on member_bg_layout to
 * the fragment's onClick. unbind may run once: it nulls the fields and detaches the single
 * listener.
 */
package com.weldetix.ysp.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;
import com.weldetix.ysp.widget.BgTextView;
import com.weldetix.ysp.widget.views.ClearEditText;

public class ConsignFragment_ViewBinding implements Unbinder {
  private ConsignFragment target;

  /**
   * The only view given a listener, kept so unbind can remove it.
   */
  private View memberBgLayoutView;

  public ConsignFragment_ViewBinding(final ConsignFragment target, View source) {
    this.target = target;

    View view;
    // If any id is missing or the view has another type, the lookup throws IllegalStateException
    // with the quoted field name.
    target.mEtOrderCode = Utils.findRequiredViewAsType(source, R.id.et_order_code, "field 'mEtOrderCode'", ClearEditText.class);
    target.mRecyclerviewShoplist = Utils.findRequiredViewAsType(source, R.id.recyclerview_shoplist, "field 'mRecyclerviewShoplist'", RecyclerView.class);
    target.tvNumTotal = Utils.findRequiredViewAsType(source, R.id.tv_num_total, "field 'tvNumTotal'", TextView.class);
    // member_bg_layout is both stored in a field and made clickable. The debouncing listener drops
    // a repeat tap that arrives before the previous one is handled.
    view = Utils.findRequiredView(source, R.id.member_bg_layout, "field 'memberBgLayout' and method 'onClick'");
    target.memberBgLayout = Utils.castView(view, R.id.member_bg_layout, "field 'memberBgLayout'", BgTextView.class);
    memberBgLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvShoukuan = Utils.findRequiredViewAsType(source, R.id.tv_shoukuan, "field 'tvShoukuan'", BgTextView.class);
    // The field smsCheckBox is bound to the cb_small_ticket view.
    target.smsCheckBox = Utils.findRequiredViewAsType(source, R.id.cb_small_ticket, "field 'smsCheckBox'", CheckBox.class);
    target.vipNameLayout = Utils.findRequiredViewAsType(source, R.id.vip_name_layout, "field 'vipNameLayout'", BgTextView.class);
  }

  @Override
  public void unbind() {
    ConsignFragment target = this.target;
    // A second unbind throws, because target is set to null here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtOrderCode = null;
    target.mRecyclerviewShoplist = null;
    target.tvNumTotal = null;
    target.memberBgLayout = null;
    target.tvShoukuan = null;
    target.smsCheckBox = null;
    target.vipNameLayout = null;

    // Removing the listener stops the view from calling into the fragment after unbind.
    memberBgLayoutView.setOnClickListener(null);
    memberBgLayoutView = null;
  }
}
