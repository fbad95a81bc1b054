/*
 * Binds the views of one goods row holder in the glasses goods adapter to the holder's fields, and
 * clears them again. The constructor looks up each view in the row view by id and casts it to the
 * field's type. unbind nulls the same fields, so the holder no longer refers to the row views. The
 * constructor must run before unbind, and unbind may run only once.
 */
package com.weldetix.ysp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class GlassesFragment$GoodsAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets this to null, which is how a second unbind call is detected.
   */
  private GlassesFragment.GoodsAdapter.Holder target;

  /**
   * Every lookup here is required. Utils.findRequiredViewAsType throws when the id is absent from
   * source or the view has another type, and the quoted field description goes into the message. A
   * layout change that drops or retypes one of these ids therefore fails while the row is bound,
   * not later when the field is used.
   */
  public GlassesFragment$GoodsAdapter$Holder_ViewBinding(final GlassesFragment.GoodsAdapter.Holder target, View source) {
    this.target = target;

    target.good_code = Utils.findRequiredViewAsType(source, R.id.good_code, "field 'good_code'", TextView.class);
    target.goods_img = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goods_img'", ImageView.class);
    target.good_name = Utils.findRequiredViewAsType(source, R.id.good_name, "field 'good_name'", TextView.class);
    target.good_model = Utils.findRequiredViewAsType(source, R.id.good_model, "field 'good_model'", TextView.class);
    target.ll_open = Utils.findRequiredViewAsType(source, R.id.ll_open, "field 'll_open'", LinearLayout.class);
    target.iv_open = Utils.findRequiredViewAsType(source, R.id.iv_open, "field 'iv_open'", ImageView.class);
    target.tv_zeng = Utils.findRequiredViewAsType(source, R.id.tv_zeng, "field 'tv_zeng'", TextView.class);
    target.tv_open = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tv_open'", TextView.class);
    target.good_price = Utils.findRequiredViewAsType(source, R.id.good_price, "field 'good_price'", TextView.class);
    target.good_del = Utils.findRequiredViewAsType(source, R.id.good_del, "field 'good_del'", TextView.class);
    target.good_num = Utils.findRequiredViewAsType(source, R.id.good_num, "field 'good_num'", TextView.class);
    target.combo_list = Utils.findRequiredViewAsType(source, R.id.combo_list, "field 'combo_list'", RecyclerView.class);
    target.good_give = Utils.findRequiredViewAsType(source, R.id.good_give, "field 'good_give'", TextView.class);
    target.good_discount = Utils.findRequiredViewAsType(source, R.id.good_discount, "field 'good_discount'", TextView.class);
    target.good_integral = Utils.findRequiredViewAsType(source, R.id.good_integral, "field 'good_integral'", TextView.class);
    target.good_total_money = Utils.findRequiredViewAsType(source, R.id.good_total_money, "field 'good_total_money'", TextView.class);
    target.good_staff = Utils.findRequiredViewAsType(source, R.id.good_staff, "field 'good_staff'", TextView.class);
  }

  @Override
  public void unbind() {
    GlassesFragment.GoodsAdapter.Holder target = this.target;
    // The target is copied to a local and the field cleared before the views are released, so a
    // repeated call throws IllegalStateException instead of nulling twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list must match the constructor: a field bound there and not nulled here keeps its row
    // view alive after unbind.
    target.good_code = null;
    target.goods_img = null;
    target.good_name = null;
    target.good_model = null;
    target.ll_open = null;
    target.iv_open = null;
    target.tv_zeng = null;
    target.tv_open = null;
    target.good_price = null;
    target.good_del = null;
    target.good_num = null;
    target.combo_list = null;
    target.good_give = null;
    target.good_discount = null;
    target.good_integral = null;
    target.good_total_money = null;
    target.good_staff = null;
  }
}
