/*
 * Finds five TextViews of a sale-history row by id and stores them in a
 * SaleHistoryAdapter.GroupViewHolder. unbind clears those fields, and a second unbind throws.
 */
package com.weldetix.ysp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class SaleHistoryAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private SaleHistoryAdapter.GroupViewHolder target;

  /**
   * A missing id or a view of another class fails at that lookup, with a message naming the field.
   */
  public SaleHistoryAdapter$GroupViewHolder_ViewBinding(SaleHistoryAdapter.GroupViewHolder target,
      View source) {
    this.target = target;

    target.saleTime = Utils.findRequiredViewAsType(source, R.id.sale_time, "field 'saleTime'", TextView.class);
    target.orderCode = Utils.findRequiredViewAsType(source, R.id.order_code, "field 'orderCode'", TextView.class);
    target.vipInfo = Utils.findRequiredViewAsType(source, R.id.vip_info, "field 'vipInfo'", TextView.class);
    target.saleNumber = Utils.findRequiredViewAsType(source, R.id.sale_number, "field 'saleNumber'", TextView.class);
    target.saleShop = Utils.findRequiredViewAsType(source, R.id.sale_shop, "field 'saleShop'", TextView.class);
  }

  @Override
  public void unbind() {
    SaleHistoryAdapter.GroupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.saleTime = null;
    target.orderCode = null;
    target.vipInfo = null;
    target.saleNumber = null;
    target.saleShop = null;
  }
}
