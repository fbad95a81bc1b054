/*
 * Fills the seven views of an item row holder by id from the row view, and clears them on unbind.
 * The seven are the name and points TextViews, a quantity TextView, two ImageView step buttons, a
 * FrameLayout delete area and a RelativeLayout background. Unbind works once; a second call
 * throws.
 */
package com.weldetix.ysp.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class JfdhShopLeftAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  private JfdhShopLeftAdapter.ViewHolder target;

  @UiThread
  public JfdhShopLeftAdapter$ViewHolder_ViewBinding(JfdhShopLeftAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvJfName = Utils.findRequiredViewAsType(source, R.id.tv_jf_name, "field 'tvJfName'", TextView.class);
    target.tvJfScore = Utils.findRequiredViewAsType(source, R.id.tv_jf_score, "field 'tvJfScore'", TextView.class);
    // Each lookup checks the view's type as well as its presence. If iv_jf_reduce were not an
    // ImageView in the layout, creating the holder would throw.
    target.ivJfReduce = Utils.findRequiredViewAsType(source, R.id.iv_jf_reduce, "field 'ivJfReduce'", ImageView.class);
    target.tvJfNum = Utils.findRequiredViewAsType(source, R.id.tv_jf_num, "field 'tvJfNum'", TextView.class);
    target.ivJfPlus = Utils.findRequiredViewAsType(source, R.id.iv_jf_plus, "field 'ivJfPlus'", ImageView.class);
    target.btnDel = Utils.findRequiredViewAsType(source, R.id.btn_del, "field 'btnDel'", FrameLayout.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    JfdhShopLeftAdapter.ViewHolder target = this.target;
    // Clears the target before the fields, so a repeated unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each of the seven view references held by the holder.
    target.tvJfName = null;
    target.tvJfScore = null;
    target.ivJfReduce = null;
    target.tvJfNum = null;
    target.ivJfPlus = null;
    target.btnDel = null;
    target.rlBg = null;
  }
}
