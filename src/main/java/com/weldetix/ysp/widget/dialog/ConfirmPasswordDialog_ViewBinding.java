/*
 * Connects ConfirmPasswordDialog's annotated fields and its click method to views found under a
 * source view, and undoes that in unbind. The passw_confirm_btn view both fills btnPasswdConfirm
 * and gets a listener, while iv_chose, confirm and cancel get only listeners. Each listener
 * forwards to onViewClicked. Each clicked view is kept in a field so that unbind can detach its
 * listener later.
 */
package com.weldetix.ysp.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class ConfirmPasswordDialog_ViewBinding implements Unbinder {
  private ConfirmPasswordDialog target;

  private View view7f090792;

  private View view7f090162;

  private View view7f0901b4;

  private View view7f090497;

  public ConfirmPasswordDialog_ViewBinding(ConfirmPasswordDialog target) {
    // Uses the dialog window's decor view as the lookup root, so it only finds views once the
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmPasswordDialog_ViewBinding(final ConfirmPasswordDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not an EditText, and the
    // quoted text names the field in that error.
    target.lzEditView = Utils.findRequiredViewAsType(source, R.id.lz_edit_view, "field 'lzEditView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.passw_confirm_btn, "field 'btnPasswdConfirm' and method 'onViewClicked'");
    // The same view found above is cast for the field, so one lookup serves both the field and the
    // click handler.
    target.btnPasswdConfirm = Utils.castView(view, R.id.passw_confirm_btn, "field 'btnPasswdConfirm'", ImageView.class);
    view7f090792 = view;
    // ButterKnife's debouncing listener drops further clicks until the current one has been
    // handled, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_chose, "method 'onViewClicked'");
    view7f090497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
    view7f0901b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
    view7f090162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmPasswordDialog target = this.target;
    // A second unbind fails here instead of detaching listeners from views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lzEditView = null;
    target.btnPasswdConfirm = null;

    // Clearing the listeners stops the views from holding references to the dialog after
    // unbinding.
    view7f090792.setOnClickListener(null);
    view7f090792 = null;
    view7f090497.setOnClickListener(null);
    view7f090497 = null;
    view7f0901b4.setOnClickListener(null);
    view7f0901b4 = null;
    view7f090162.setOnClickListener(null);
    view7f090162 = null;
  }
}
