/*
 * Connects the TextView fields of an FtxfOrderInfoViewHolder to their views in an inflated goods
 * row, and later releases those references. The constructor looks up five views by id under the
 * source view, casts each to TextView and stores it in the holder; unbind clears them again.
 */
package com.weldetix.ysp.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class FtxfOrderAdapterNew$FtxfOrderInfoAdapter$FtxfOrderInfoViewHolder_ViewBinding implements Unbinder {
  private FtxfOrderAdapterNew.FtxfOrderInfoAdapter.FtxfOrderInfoViewHolder target;

  @UiThread
  public FtxfOrderAdapterNew$FtxfOrderInfoAdapter$FtxfOrderInfoViewHolder_ViewBinding(FtxfOrderAdapterNew.FtxfOrderInfoAdapter.FtxfOrderInfoViewHolder target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType fails when an id is missing or is not a TextView, and its error
    // names the field given as the third argument, so the layout must contain all five ids.
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvExpand = Utils.findRequiredViewAsType(source, R.id.tv_expand, "field 'tvExpand'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodsNumber = Utils.findRequiredViewAsType(source, R.id.tv_goods_number, "field 'tvGoodsNumber'", TextView.class);
    target.tvGoodsModule = Utils.findRequiredViewAsType(source, R.id.tv_goods_module, "field 'tvGoodsModule'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FtxfOrderAdapterNew.FtxfOrderInfoAdapter.FtxfOrderInfoViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoodsName = null;
    target.tvExpand = null;
    target.tvGoodsPrice = null;
    target.tvGoodsNumber = null;
    target.tvGoodsModule = null;
  }
}
