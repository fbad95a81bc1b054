/*
 * Connects ConsumePasswordDialogNew to its layout. The two-argument constructor finds each
 * required view by id, casts it to the field's type and assigns it. It also hooks the close,
 * get-code and confirm views to the dialog's onViewClicked. unbind undoes all of this, clearing
 * the fields and listeners, and can succeed only once.
 */
package com.weldetix.ysp.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;
import com.weldetix.ysp.widget.BgTextView;

public class ConsumePasswordDialogNew_ViewBinding implements Unbinder {
  private ConsumePasswordDialogNew target;

  private View ivCloseView;

  private View getVipSmsVerifyView;

  private View lyYzOkView;

  /**
   * Searches the dialog window's decor view, so it must run after setContentView has filled the
   * window.
   */
  public ConsumePasswordDialogNew_ViewBinding(ConsumePasswordDialogNew target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Utils.findRequiredView throws when an id is missing from source. A layout lacking any of these
   * ids therefore fails here, not later with a null field.
   */
  public ConsumePasswordDialogNew_ViewBinding(final ConsumePasswordDialogNew target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.notice_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivChose' and method 'onViewClicked'");
    target.ivChose = Utils.castView(view, R.id.iv_close, "field 'ivChose'", ImageView.class);
    ivCloseView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding the view to
    // onViewClicked, which tells the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lzEditView = Utils.findRequiredViewAsType(source, R.id.lz_edit_view, "field 'lzEditView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_vip_sms_verify, "field 'getVipSmsVerify' and method 'onViewClicked'");
    target.getVipSmsVerify = Utils.castView(view, R.id.get_vip_sms_verify, "field 'getVipSmsVerify'", TextView.class);
    getVipSmsVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_yz_ok, "field 'lyYzOk' and method 'onViewClicked'");
    target.lyYzOk = Utils.castView(view, R.id.ly_yz_ok, "field 'lyYzOk'", BgTextView.class);
    lyYzOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lzLayout = Utils.findRequiredViewAsType(source, R.id.lz_layout, "field 'lzLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ConsumePasswordDialogNew target = this.target;
    // target acts as the bound flag, so a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivChose = null;
    target.lzEditView = null;
    target.getVipSmsVerify = null;
    target.lyYzOk = null;
    target.lzLayout = null;

    // The kept views lose their listeners so they stop referring to the dialog.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    getVipSmsVerifyView.setOnClickListener(null);
    getVipSmsVerifyView = null;
    lyYzOkView.setOnClickListener(null);
    lyYzOkView = null;
  }
}
