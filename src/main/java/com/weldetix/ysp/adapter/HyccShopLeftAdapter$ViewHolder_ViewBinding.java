/*
 * Binds the thirteen views of one row layout to the matching fields of a
 * HyccShopLeftAdapter.ViewHolder when it is constructed, and sets those fields back to null when
 * unbind is called.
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

public class HyccShopLeftAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled. It is set to null on the first unbind, and that is how a
   * second unbind is detected.
   */
  private HyccShopLeftAdapter.ViewHolder target;

  /**
   * Each lookup searches source for the id and casts the view to the given class. If the view is
   * missing, the call fails with an exception whose message carries the quoted field description.
   */
  public HyccShopLeftAdapter$ViewHolder_ViewBinding(HyccShopLeftAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvJfName = Utils.findRequiredViewAsType(source, R.id.tv_jf_name, "field 'tvJfName'", TextView.class);
    target.tvJfScore = Utils.findRequiredViewAsType(source, R.id.tv_jf_score, "field 'tvJfScore'", TextView.class);
    // The field and id names do not follow the same pattern here: tvJfStaff is bound to
    // R.id.tv_staff.
    target.tvJfStaff = Utils.findRequiredViewAsType(source, R.id.tv_staff, "field 'tvJfStaff'", TextView.class);
    target.ivJfReduce = Utils.findRequiredViewAsType(source, R.id.iv_jf_reduce, "field 'ivJfReduce'", ImageView.class);
    target.tvJfNum = Utils.findRequiredViewAsType(source, R.id.tv_jf_num, "field 'tvJfNum'", TextView.class);
    target.ivJfPlus = Utils.findRequiredViewAsType(source, R.id.iv_jf_plus, "field 'ivJfPlus'", ImageView.class);
    target.btnDel = Utils.findRequiredViewAsType(source, R.id.btn_del, "field 'btnDel'", FrameLayout.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    target.tvCurrentPrice = Utils.findRequiredViewAsType(source, R.id.tv_current_price, "field 'tvCurrentPrice'", TextView.class);
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tvDiscountPrice'", TextView.class);
    target.tvZhekou = Utils.findRequiredViewAsType(source, R.id.tv_zhekou, "field 'tvZhekou'", TextView.class);
    target.tvJcRuler = Utils.findRequiredViewAsType(source, R.id.tv_jc_ruler, "field 'tvJcRuler'", TextView.class);
    // A TextView is bound to the id iv_state even though the id name starts with iv.
    target.tvIvState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'tvIvState'", TextView.class);
  }

  @Override
  public void unbind() {
    HyccShopLeftAdapter.ViewHolder target = this.target;
    // Unbinding a second time throws instead of doing nothing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so this binding cannot touch the holder again even if
    // clearing a field were to fail.
    this.target = null;

    target.tvJfName = null;
    target.tvJfScore = null;
    target.tvJfStaff = null;
    target.ivJfReduce = null;
    target.tvJfNum = null;
    target.ivJfPlus = null;
    target.btnDel = null;
    target.rlBg = null;
    target.tvCurrentPrice = null;
    target.tvDiscountPrice = null;
    target.tvZhekou = null;
    target.tvJcRuler = null;
    target.tvIvState = null;
  }
}
