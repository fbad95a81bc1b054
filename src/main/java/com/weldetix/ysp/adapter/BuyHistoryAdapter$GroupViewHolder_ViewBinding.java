/*
 * Binds the five TextViews of a BuyHistoryAdapter.GroupViewHolder by id from the source view, and
 * clears them again on unbind.
 */
package com.weldetix.ysp.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class BuyHistoryAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private BuyHistoryAdapter.GroupViewHolder target;

  @UiThread
  public BuyHistoryAdapter$GroupViewHolder_ViewBinding(BuyHistoryAdapter.GroupViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView. The quoted
    // field name appears in that error message.
    target.buyTime = Utils.findRequiredViewAsType(source, R.id.buy_time, "field 'buyTime'", TextView.class);
    target.orderCode = Utils.findRequiredViewAsType(source, R.id.order_code, "field 'orderCode'", TextView.class);
    target.provider = Utils.findRequiredViewAsType(source, R.id.provider, "field 'provider'", TextView.class);
    target.buyNumber = Utils.findRequiredViewAsType(source, R.id.buy_number, "field 'buyNumber'", TextView.class);
    target.buyShop = Utils.findRequiredViewAsType(source, R.id.buy_shop, "field 'buyShop'", TextView.class);
  }

  @Override
  public void unbind() {
    BuyHistoryAdapter.GroupViewHolder target = this.target;
    // unbind works only once. Because target is cleared here, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buyTime = null;
    target.orderCode = null;
    target.provider = null;
    target.buyNumber = null;
    target.buyShop = null;
  }
}
