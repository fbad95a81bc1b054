/*
 * Wires HeaderSelectDialog's views: it assigns the ivSelect image field and sends clicks on
 * sixteen views to the dialog's single onViewClicked, passing the tapped view. The sixteen are
 * head_cancel, head_confirm, head_editor, iv_close, and iv_one to iv_twelve. Each clicked view is
 * kept in a field so unbind can detach its listener. unbind nulls ivSelect and every kept view,
 * and a second call throws.
 */
package com.weldetix.ysp.widget.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class HeaderSelectDialog_ViewBinding implements Unbinder {
  /**
   * The dialog the bindings write to; it is null after unbind, which is how a repeated unbind is
   * caught.
   */
  private HeaderSelectDialog target;

  /**
   * Kept only so unbind can remove its listener; the same holds for every View field below.
   */
  private View headCancelView;

  private View headConfirmView;

  private View headEditorView;

  private View ivCloseView;

  /**
   * The twelve numbered image views all route to the same handler, which receives the tapped view
   * and can tell them apart by id.
   */
  private View ivOneView;

  private View ivTwoView;

  private View ivThreeView;

  private View ivFourView;

  private View ivFiveView;

  private View ivSixView;

  private View ivSevenView;

  private View ivEightView;

  private View ivNineView;

  private View ivTenView;

  private View ivElevenView;

  private View ivTwelveView;

  public HeaderSelectDialog_ViewBinding(HeaderSelectDialog target) {
    // Uses the dialog's window decor view as the search root, so the dialog's content must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public HeaderSelectDialog_ViewBinding(final HeaderSelectDialog target, View source) {
    this.target = target;

    View view;
    // ivSelect is the only field assigned, and the other views are click targets only; this throws
    // when the id is missing or the view is not an ImageView.
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.head_cancel, "method 'onViewClicked'");
    headCancelView = view;
    // Every listener here is ButterKnife's DebouncingOnClickListener, which ignores rapid repeat
    // clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_confirm, "method 'onViewClicked'");
    headConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_editor, "method 'onViewClicked'");
    headEditorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_close goes to the same handler as the header buttons and the numbered images.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The numbered images start here; each block finds its view (throwing if the layout lacks it),
    // keeps it and forwards its clicks.
    view = Utils.findRequiredView(source, R.id.iv_one, "method 'onViewClicked'");
    ivOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_two, "method 'onViewClicked'");
    ivTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_three, "method 'onViewClicked'");
    ivThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_four, "method 'onViewClicked'");
    ivFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_five, "method 'onViewClicked'");
    ivFiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_six, "method 'onViewClicked'");
    ivSixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_seven, "method 'onViewClicked'");
    ivSevenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_eight, "method 'onViewClicked'");
    ivEightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_nine, "method 'onViewClicked'");
    ivNineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ten, "method 'onViewClicked'");
    ivTenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_eleven, "method 'onViewClicked'");
    ivElevenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last numbered image; a layout without iv_twelve fails binding at this point.
    view = Utils.findRequiredView(source, R.id.iv_twelve, "method 'onViewClicked'");
    ivTwelveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HeaderSelectDialog target = this.target;
    // The target is cleared before anything else, so a second call throws at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only ivSelect is nulled on the dialog, because the click views are held by this binding, not
    // by the dialog.
    target.ivSelect = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the dialog.
    headCancelView.setOnClickListener(null);
    headCancelView = null;
    headConfirmView.setOnClickListener(null);
    headConfirmView = null;
    headEditorView.setOnClickListener(null);
    headEditorView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivOneView.setOnClickListener(null);
    ivOneView = null;
    ivTwoView.setOnClickListener(null);
    ivTwoView = null;
    ivThreeView.setOnClickListener(null);
    ivThreeView = null;
    ivFourView.setOnClickListener(null);
    ivFourView = null;
    ivFiveView.setOnClickListener(null);
    ivFiveView = null;
    ivSixView.setOnClickListener(null);
    ivSixView = null;
    ivSevenView.setOnClickListener(null);
    ivSevenView = null;
    ivEightView.setOnClickListener(null);
    ivEightView = null;
    ivNineView.setOnClickListener(null);
    ivNineView = null;
    ivTenView.setOnClickListener(null);
    ivTenView = null;
    ivElevenView.setOnClickListener(null);
    ivElevenView = null;
    // After this last view, the binding holds no references.
    ivTwelveView.setOnClickListener(null);
    ivTwelveView = null;
  }
}
