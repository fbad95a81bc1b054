/*
 * Binds the three views of an item holder in the shop item adapter (a plain divider view and two
 * texts) and nulls them on unbind. A missing id or a view of the wrong type makes the constructor
 * throw.
 */
package com.weldetix.ysp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class GlassesFragment$ShopItemAdapter$ItemHolder_ViewBinding implements Unbinder {
  private GlassesFragment.ShopItemAdapter.ItemHolder target;

  public GlassesFragment$ShopItemAdapter$ItemHolder_ViewBinding(final GlassesFragment.ShopItemAdapter.ItemHolder target, View source) {
    this.target = target;

    target.viewLine = Utils.findRequiredViewAsType(source, R.id.view_line, "field 'viewLine'", View.class);
    target.tcGoodName = Utils.findRequiredViewAsType(source, R.id.tc_good_name, "field 'tcGoodName'", TextView.class);
    target.selStaff = Utils.findRequiredViewAsType(source, R.id.sel_staff, "field 'selStaff'", TextView.class);
  }

  @Override
  public void unbind() {
    GlassesFragment.ShopItemAdapter.ItemHolder target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewLine = null;
    target.tcGoodName = null;
    target.selStaff = null;
  }
}
