/*
 * Looks up the eight views of a goods row by resource id and stores them in the holder: the name,
 * date and staff texts, the minus and plus icons, the quantity text, the delete frame and the
 * background layout. unbind clears them again and may run only once per instance.
 */
package com.weldetix.ysp.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class JcxfShopLeftAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; null after unbind, which makes a later unbind throw.
   */
  private JcxfShopLeftAdapter.ViewHolder target;

  public JcxfShopLeftAdapter$ViewHolder_ViewBinding(JcxfShopLeftAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view is not of the given type; the quoted field
    // name goes into that error.
    target.tvJfName = Utils.findRequiredViewAsType(source, R.id.tv_jf_name, "field 'tvJfName'", TextView.class);
    target.tvJfScore = Utils.findRequiredViewAsType(source, R.id.tv_jf_score, "field 'tvJfScore'", TextView.class);
    target.tvJfStaff = Utils.findRequiredViewAsType(source, R.id.tv_staff, "field 'tvJfStaff'", TextView.class);
    target.ivJfReduce = Utils.findRequiredViewAsType(source, R.id.iv_jf_reduce, "field 'ivJfReduce'", ImageView.class);
    target.tvJfNum = Utils.findRequiredViewAsType(source, R.id.tv_jf_num, "field 'tvJfNum'", TextView.class);
    target.ivJfPlus = Utils.findRequiredViewAsType(source, R.id.iv_jf_plus, "field 'ivJfPlus'", ImageView.class);
    // The delete control is a FrameLayout and the background a RelativeLayout, so the holder's
    // field types must match these classes.
    target.btnDel = Utils.findRequiredViewAsType(source, R.id.btn_del, "field 'btnDel'", FrameLayout.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is cleared before its fields, so a second unbind stops at the null check.
    JcxfShopLeftAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.tvJfName = null;
    target.tvJfScore = null;
    target.tvJfStaff = null;
    target.ivJfReduce = null;
    target.tvJfNum = null;
    target.ivJfPlus = null;
    target.btnDel = null;
    target.rlBg = null;
  }
}
