/*
 * Connects KeyboardInputDialog's bound fields to views found under a source view, by default the
 * dialog window's decor view. It also attaches a debounced click listener on iv_chose that calls
 * the dialog's onViewClicked. unbind reverses this by nulling the fields and the listener, and it
 * may run only once per binding.
 */
package com.weldetix.ysp.widget.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;
import com.weldetix.ysp.widget.NumInputView;

public class KeyboardInputDialog_ViewBinding implements Unbinder {
  private KeyboardInputDialog target;

  private View view7f090497;

  /**
   * Requires the dialog's window to already have its content, since the lookups run against the
   * decor view immediately.
   */
  public KeyboardInputDialog_ViewBinding(KeyboardInputDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public KeyboardInputDialog_ViewBinding(final KeyboardInputDialog target, View source) {
    this.target = target;

    // Each required lookup fails with an error naming the field if the layout lacks the id or the
    // view has the wrong type.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.base_view, "field 'rootView'", LinearLayout.class);
    target.tvInput = Utils.findRequiredViewAsType(source, R.id.tv_input, "field 'tvInput'", NumInputView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Kept in a field so unbind can detach the listener from the same view.
    view7f090497 = Utils.findRequiredView(source, R.id.iv_chose, "method 'onViewClicked'");
    view7f090497.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    KeyboardInputDialog target = this.target;
    // Clearing target first makes a second unbind throw instead of running against fields already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.tvInput = null;
    target.tvTitle = null;

    view7f090497.setOnClickListener(null);
    view7f090497 = null;
  }
}
