/*
 * Connects the password dialog's title, close icon, input field, SMS-verify text, confirm button
 * and frame layout to the dialog's fields. Taps on the close icon and the confirm button go to the
 * dialog's shared onViewClicked. unbind releases everything in a single call by nulling each field
 * and removing both listeners. A required view that is missing or has the wrong type aborts the
 * constructor with an exception.
 */
package com.weldetix.ysp.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;
import com.weldetix.ysp.widget.BgTextView;

public class PasswordDialog_ViewBinding implements Unbinder {
  private PasswordDialog target;

  private View view2131297431;

  private View view2131297928;

  public PasswordDialog_ViewBinding(PasswordDialog target) {
    // The lookups run against the window's decor view, so the dialog's content view must be in
    // place before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  public PasswordDialog_ViewBinding(final PasswordDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Both listeners pass the tapped view itself, which lets one onViewClicked serve both the
    // close icon and the confirm button.
    view = Utils.findRequiredView(source, R.id.iv_chose, "field 'ivChose' and method 'onViewClicked'");
    target.ivChose = Utils.castView(view, R.id.iv_chose, "field 'ivChose'", ImageView.class);
    view2131297431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lzEditView = Utils.findRequiredViewAsType(source, R.id.lz_edit_view, "field 'lzEditView'", EditText.class);
    target.getVipSmsVerify = Utils.findRequiredViewAsType(source, R.id.get_vip_sms_verify, "field 'getVipSmsVerify'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_yz_ok, "field 'lyYzOk' and method 'onViewClicked'");
    target.lyYzOk = Utils.castView(view, R.id.ly_yz_ok, "field 'lyYzOk'", BgTextView.class);
    view2131297928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Here lzLayout is a FrameLayout, while the other password binding expects a LinearLayout
    // under the same id, so each binding fits only its own layout.
    target.lzLayout = Utils.findRequiredViewAsType(source, R.id.lz_layout, "field 'lzLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    PasswordDialog target = this.target;
    // A second unbind throws here instead of dereferencing the view fields, which are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivChose = null;
    target.lzEditView = null;
    target.getVipSmsVerify = null;
    target.lyYzOk = null;
    target.lzLayout = null;

    view2131297431.setOnClickListener(null);
    view2131297431 = null;
    view2131297928.setOnClickListener(null);
    view2131297928 = null;
  }
}
