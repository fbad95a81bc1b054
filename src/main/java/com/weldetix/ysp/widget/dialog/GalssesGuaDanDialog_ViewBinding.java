/*
 * Binds fourteen view fields of GalssesGuaDanDialog to views found by id under one root view, and
 * clears them again on unbind. The one-argument constructor uses the dialog window's decor view as
 * that root. Each lookup is required, so a missing id or a view of the wrong type makes
 * construction throw instead of leaving a field null. unbind can run once: it drops the target
 * reference first and then nulls every bound field, so the dialog stops holding its views.
 */
package com.weldetix.ysp.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;
import com.weldetix.ysp.widget.BgLLayout;
import com.weldetix.ysp.widget.views.GtEditText;

import de.hdodenhof.circleimageview.CircleImageView;

public class GalssesGuaDanDialog_ViewBinding implements Unbinder {
  /**
   * Holds the bound dialog until unbind; a null value afterwards marks the bindings as already
   * cleared.
   */
  private GalssesGuaDanDialog target;

  public GalssesGuaDanDialog_ViewBinding(GalssesGuaDanDialog target) {
    // The decor view contains the dialog's content only once its content view has been set, so
    // this constructor must run after that or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public GalssesGuaDanDialog_ViewBinding(GalssesGuaDanDialog target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tv_search_type = Utils.findRequiredViewAsType(source, R.id.tv_search_type, "field 'tv_search_type'", TextView.class);
    target.et_search_txt = Utils.findRequiredViewAsType(source, R.id.et_search_txt, "field 'et_search_txt'", GtEditText.class);
    target.seach_btn = Utils.findRequiredViewAsType(source, R.id.seach_btn, "field 'seach_btn'", BgLLayout.class);
    target.orders_list = Utils.findRequiredViewAsType(source, R.id.orders_list, "field 'orders_list'", RecyclerView.class);
    target.iv_vip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'iv_vip'", CircleImageView.class);
    target.tv_vip_name = Utils.findRequiredViewAsType(source, R.id.tv_vip_name, "field 'tv_vip_name'", TextView.class);
    target.tv_vip_card = Utils.findRequiredViewAsType(source, R.id.tv_vip_card, "field 'tv_vip_card'", TextView.class);
    target.tv_vip_phone = Utils.findRequiredViewAsType(source, R.id.tv_vip_phone, "field 'tv_vip_phone'", TextView.class);
    target.tv_del = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'tv_del'", TextView.class);
    target.tv_print = Utils.findRequiredViewAsType(source, R.id.tv_print, "field 'tv_print'", TextView.class);
    target.tv_jiegua = Utils.findRequiredViewAsType(source, R.id.tv_jiegua, "field 'tv_jiegua'", TextView.class);
    target.goods_list = Utils.findRequiredViewAsType(source, R.id.goods_list, "field 'goods_list'", RecyclerView.class);
    target.order_remark = Utils.findRequiredViewAsType(source, R.id.order_remark, "field 'order_remark'", TextView.class);
  }

  @Override
  public void unbind() {
    GalssesGuaDanDialog target = this.target;
    // A second unbind throws rather than silently doing nothing, because the first call nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tv_search_type = null;
    target.et_search_txt = null;
    target.seach_btn = null;
    target.orders_list = null;
    target.iv_vip = null;
    target.tv_vip_name = null;
    target.tv_vip_card = null;
    target.tv_vip_phone = null;
    target.tv_del = null;
    target.tv_print = null;
    target.tv_jiegua = null;
    target.goods_list = null;
    target.order_remark = null;
  }
}
