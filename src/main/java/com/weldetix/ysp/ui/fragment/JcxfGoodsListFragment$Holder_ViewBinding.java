/*
 * Binds the seven view fields of one grid-cell holder to views found by resource id under the
 * given root view, using Butter Knife's helpers, and unbind() nulls those fields again. The
 * constructor fails at once if any id is missing or if the view is not of the expected type.
 * unbind() may be called only once per binding.
 */
package com.weldetix.ysp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;
import com.weldetix.ysp.widget.views.CornerLabelView;

public class JcxfGoodsListFragment$Holder_ViewBinding implements Unbinder {
  /**
   * Kept until unbind(); setting it to null is how a repeated unbind() is detected.
   */
  private JcxfGoodsListFragment.Holder target;

  public JcxfGoodsListFragment$Holder_ViewBinding(JcxfGoodsListFragment.Holder target,
      View source) {
    this.target = target;

    target.mIvShop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'mIvShop'", ImageView.class);
    // mIvState is looked up as a TextView, so the iv_state view in the item layout must be a
    // TextView or the lookup throws.
    target.mIvState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'mIvState'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mOverTime = Utils.findRequiredViewAsType(source, R.id.over_time, "field 'mOverTime'", TextView.class);
    target.mResidueDegree = Utils.findRequiredViewAsType(source, R.id.residue_degree, "field 'mResidueDegree'", TextView.class);
    target.mRule = Utils.findRequiredViewAsType(source, R.id.rule, "field 'mRule'", TextView.class);
    target.labelView = Utils.findRequiredViewAsType(source, R.id.label_view, "field 'labelView'", CornerLabelView.class);
  }

  @Override
  public void unbind() {
    JcxfGoodsListFragment.Holder target = this.target;
    // A second unbind() on the same binding throws here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvShop = null;
    target.mIvState = null;
    target.mTvName = null;
    target.mOverTime = null;
    target.mResidueDegree = null;
    target.mRule = null;
    target.labelView = null;
  }
}
