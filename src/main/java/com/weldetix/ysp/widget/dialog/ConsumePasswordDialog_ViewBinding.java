/*
 * Wires ConsumePasswordDialog to its layout. The two-argument constructor looks up each required
 * id, casts the view to the field's type and stores it in the dialog. It attaches click listeners
 * on the close, get-code and confirm views that all forward to onViewClicked. unbind reverses
 * every assignment and listener, and calling it twice throws.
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

public class ConsumePasswordDialog_ViewBinding implements Unbinder {
  private ConsumePasswordDialog target;

  private View ivChoseView;

  private View getVipSmsVerifyView;

  private View lyYzOkView;

  public ConsumePasswordDialog_ViewBinding(ConsumePasswordDialog target) {
    // Uses the dialog window's decor view as the search root, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id absent from source makes Utils.findRequiredView throw, so layout mismatches surface at
   * bind time.
   */
  public ConsumePasswordDialog_ViewBinding(final ConsumePasswordDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_chose, "field 'ivChose' and method 'onViewClicked'");
    target.ivChose = Utils.castView(view, R.id.iv_chose, "field 'ivChose'", ImageView.class);
    ivChoseView = view;
    // Rapid repeat clicks are filtered by DebouncingOnClickListener. Each of the three views
    // forwards to the same onViewClicked, which switches on the view id.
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
    target.lzLayout = Utils.findRequiredViewAsType(source, R.id.lz_layout, "field 'lzLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ConsumePasswordDialog target = this.target;
    // Nulling target on the first call marks the binding as cleared, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivChose = null;
    target.lzEditView = null;
    target.getVipSmsVerify = null;
    target.lyYzOk = null;
    target.lzLayout = null;

    // Listeners are removed and the views released so none of them keeps a reference to the
    // dialog.
    ivChoseView.setOnClickListener(null);
    ivChoseView = null;
    getVipSmsVerifyView.setOnClickListener(null);
    getVipSmsVerifyView = null;
    lyYzOkView.setOnClickListener(null);
    lyYzOkView = null;
  }
}
