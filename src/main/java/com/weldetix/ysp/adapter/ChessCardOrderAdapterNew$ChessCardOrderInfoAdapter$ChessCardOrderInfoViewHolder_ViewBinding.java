/*
 * Generated view binding for the goods-line view holder: the constructor finds each required
 * TextView by id in the row's root view, and unbind() clears those fields and its own reference to
 * the holder.
 */
package com.weldetix.ysp.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class ChessCardOrderAdapterNew$ChessCardOrderInfoAdapter$ChessCardOrderInfoViewHolder_ViewBinding implements Unbinder {
  private ChessCardOrderAdapterNew.ChessCardOrderInfoAdapter.ChessCardOrderInfoViewHolder target;

  @UiThread
  public ChessCardOrderAdapterNew$ChessCardOrderInfoAdapter$ChessCardOrderInfoViewHolder_ViewBinding(ChessCardOrderAdapterNew.ChessCardOrderInfoAdapter.ChessCardOrderInfoViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or is not a TextView, so a layout change
    // shows up when the holder is built rather than later as a null field.
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvExpand = Utils.findRequiredViewAsType(source, R.id.tv_expand, "field 'tvExpand'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodsNumber = Utils.findRequiredViewAsType(source, R.id.tv_goods_number, "field 'tvGoodsNumber'", TextView.class);
    target.tvGoodsModule = Utils.findRequiredViewAsType(source, R.id.tv_goods_module, "field 'tvGoodsModule'", TextView.class);
  }

  @Override
  public void unbind() {
    ChessCardOrderAdapterNew.ChessCardOrderInfoAdapter.ChessCardOrderInfoViewHolder target = this.target;
    // The target is nulled after the first unbind, so a second unbind fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoodsName = null;
    target.tvExpand = null;
    target.tvGoodsPrice = null;
    target.tvGoodsNumber = null;
    target.tvGoodsModule = null;
  }
}
