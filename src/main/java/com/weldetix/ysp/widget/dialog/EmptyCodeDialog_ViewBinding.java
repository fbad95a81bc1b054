/*
 * Links EmptyCodeDialog's five fields to views found in the dialog window's decor view, and unbind
 * clears them again, throwing if run twice. No click listeners are set here; that dialog installs
 * its own in onCreate.
 */
package com.weldetix.ysp.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;
import com.weldetix.ysp.widget.NumInputView;

public class EmptyCodeDialog_ViewBinding implements Unbinder {
  private EmptyCodeDialog target;

  public EmptyCodeDialog_ViewBinding(EmptyCodeDialog target) {
    // The search root is the decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public EmptyCodeDialog_ViewBinding(EmptyCodeDialog target, View source) {
    this.target = target;

    target.tvSummer = Utils.findRequiredViewAsType(source, R.id.tv_summer, "field 'tvSummer'", TextView.class);
    target.niPrice = Utils.findRequiredViewAsType(source, R.id.edit_price, "field 'niPrice'", NumInputView.class);
    target.niNumber = Utils.findRequiredViewAsType(source, R.id.edit_number, "field 'niNumber'", NumInputView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.empty_root_view, "field 'rootView'", LinearLayout.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    EmptyCodeDialog target = this.target;
    // target is null after the first unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSummer = null;
    target.niPrice = null;
    target.niNumber = null;
    target.rootView = null;
    target.ivClose = null;
  }
}
