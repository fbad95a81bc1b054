/*
 * Connects ConsumePasswordNewDialog's annotated fields to views in its window and sends clicks on
 * four of them to onViewClicked. Each lookup throws an exception naming the field if the id is
 * missing or the view has another type. unbind clears every field and listener and may run only
 * once.
 */
package com.weldetix.ysp.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;
import com.weldetix.ysp.widget.BgTextView;

public class ConsumePasswordNewDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which lets a second unbind be detected.
   */
  private ConsumePasswordNewDialog target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners.
   */
  private View ivChoseView;

  private View getVipSmsVerifyView;

  private View lyYzOkView;

  private View tvCloseView;

  @UiThread
  public ConsumePasswordNewDialog_ViewBinding(ConsumePasswordNewDialog target) {
    // Searches the dialog window's decor view, so it only succeeds after setContentView has
    // inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsumePasswordNewDialog_ViewBinding(final ConsumePasswordNewDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The view is fetched once, then cast for the field and given a click listener, because it
    // serves both a field and the click method.
    view = Utils.findRequiredView(source, R.id.iv_chose, "field 'ivChose' and method 'onViewClicked'");
    target.ivChose = Utils.castView(view, R.id.iv_chose, "field 'ivChose'", ImageView.class);
    ivChoseView = view;
    // DebouncingOnClickListener filters rapid repeat taps before forwarding to onViewClicked,
    // which matters on buttons that start network requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are not clickable are only assigned to their fields.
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
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tv_close' and method 'onViewClicked'");
    target.tv_close = Utils.castView(view, R.id.tv_close, "field 'tv_close'", TextView.class);
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.input_password = Utils.findRequiredViewAsType(source, R.id.input_password, "field 'input_password'", LinearLayout.class);
    target.ll_close = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'll_close'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsumePasswordNewDialog target = this.target;
    // Guards against a double unbind: the first call clears target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivChose = null;
    target.lzEditView = null;
    target.getVipSmsVerify = null;
    target.lyYzOk = null;
    target.lzLayout = null;
    target.tv_close = null;
    target.input_password = null;
    target.ll_close = null;

    // Listeners are detached so the views no longer reference the dialog through the anonymous
    // click handlers.
    ivChoseView.setOnClickListener(null);
    ivChoseView = null;
    getVipSmsVerifyView.setOnClickListener(null);
    getVipSmsVerifyView = null;
    lyYzOkView.setOnClickListener(null);
    lyYzOkView = null;
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
  }
}
