/*
 * Binds the password dialog's title, input field, SMS-verify text, confirm button and layout from
 * a source view into the dialog's own fields, and sends confirm and close taps to the dialog's
 * onViewClicked through debounced listeners. unbind reverses this exactly once by nulling those
 * fields and detaching both listeners.
 */
package com.weldetix.ysp.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;
import com.weldetix.ysp.widget.BgTextView;

public class PasswordDialogNew_ViewBinding implements Unbinder {
  private PasswordDialogNew target;

  /**
   * Kept only so unbind can detach the confirm button's listener; view2131297434 does the same for
   * the close icon.
   */
  private View view2131297928;

  private View view2131297434;

  public PasswordDialogNew_ViewBinding(PasswordDialogNew target) {
    // The one-argument form searches the dialog window's decor view, so the content must already
    // be set there or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public PasswordDialogNew_ViewBinding(final PasswordDialogNew target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.notice_title, "field 'tvTitle'", TextView.class);
    target.lzEditView = Utils.findRequiredViewAsType(source, R.id.lz_edit_view, "field 'lzEditView'", EditText.class);
    target.getVipSmsVerify = Utils.findRequiredViewAsType(source, R.id.get_vip_sms_verify, "field 'getVipSmsVerify'", TextView.class);
    // The view is looked up once and serves as both field and click source; the cast fails if the
    // layout declares anything other than a BgTextView.
    view = Utils.findRequiredView(source, R.id.ly_yz_ok, "field 'lyYzOk' and method 'onViewClicked'");
    target.lyYzOk = Utils.castView(view, R.id.ly_yz_ok, "field 'lyYzOk'", BgTextView.class);
    view2131297928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lzLayout = Utils.findRequiredViewAsType(source, R.id.lz_layout, "field 'lzLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view2131297434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PasswordDialogNew target = this.target;
    // Clearing target first makes unbind one-shot, so a repeat call fails here before touching any
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.lzEditView = null;
    target.getVipSmsVerify = null;
    target.lyYzOk = null;
    target.lzLayout = null;

    view2131297928.setOnClickListener(null);
    view2131297928 = null;
    view2131297434.setOnClickListener(null);
    view2131297434 = null;
  }
}
