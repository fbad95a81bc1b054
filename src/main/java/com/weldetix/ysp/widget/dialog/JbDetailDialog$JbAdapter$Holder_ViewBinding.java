/*
 * Binds the eight view fields of JbDetailDialog.JbAdapter.Holder to views looked up by id in one
 * list item, and nulls them again on unbind. The constructor fills every field at once. Each
 * lookup passes a quoted field name, which Butterknife puts in the error it raises when a required
 * id is absent. The four typed lookups also check the view's class.
 */
package com.weldetix.ysp.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class JbDetailDialog$JbAdapter$Holder_ViewBinding implements Unbinder {
  private JbDetailDialog.JbAdapter.Holder target;

  public JbDetailDialog$JbAdapter$Holder_ViewBinding(JbDetailDialog.JbAdapter.Holder target,
      View source) {
    this.target = target;

    target.mVLine = Utils.findRequiredView(source, R.id.v_line, "field 'mVLine'");
    target.mVLineTwo = Utils.findRequiredView(source, R.id.v_line_two, "field 'mVLineTwo'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mMoneyInfo = Utils.findRequiredViewAsType(source, R.id.money_info, "field 'mMoneyInfo'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    JbDetailDialog.JbAdapter.Holder target = this.target;
    // Because target is nulled first, a second unbind reaches this check and throws instead of
    // touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVLine = null;
    target.mVLineTwo = null;
    target.mTvTitle = null;
    target.mTvMoney = null;
    target.mRlTitle = null;
    target.mMoneyInfo = null;
    target.mEmptyView = null;
    target.mIvArrow = null;
  }
}
