/*
 * Binds VipMemberRemainDialog's list field and its close-icon click to views under a source view,
 * which is the dialog window's decor view by default. Unbind clears the field and the listener,
 * and it throws if it is called twice.
 */
package com.weldetix.ysp.widget.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class VipMemberRemainDialog_ViewBinding implements Unbinder {
  private VipMemberRemainDialog target;

  private View view7f09049a;

  public VipMemberRemainDialog_ViewBinding(VipMemberRemainDialog target) {
    // The decor view holds the dialog's views only after setContentView, so this must run after
    // the content is set.
    this(target, target.getWindow().getDecorView());
  }

  public VipMemberRemainDialog_ViewBinding(final VipMemberRemainDialog target, View source) {
    this.target = target;

    View view;
    target.vipMemberRemain = Utils.findRequiredViewAsType(source, R.id.vip_member_remain, "field 'vipMemberRemain'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view7f09049a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VipMemberRemainDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vipMemberRemain = null;

    // Detaching the listener drops the close view's reference to the dialog.
    view7f09049a.setOnClickListener(null);
    view7f09049a = null;
  }
}
