/*
 * Binds the dialog's views to its fields and routes the close, cancel and confirm clicks to
 * onViewClicked. The one-argument constructor searches the dialog's decor view; the two-argument
 * form takes any root. unbind clears the fields, detaches the click listeners and drops the
 * target, and it can run only once.
 */
package com.weldetix.ysp.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.weldetix.ysp.R;

/**
 * Stores the three clickable views so unbind can remove their listeners.
 */
public class ChessCardChangeDialog_ViewBinding implements Unbinder {
  private ChessCardChangeDialog target;

  private View ivCloseView;
  private View btnCancelView;
  private View btnConfirmView;

  public ChessCardChangeDialog_ViewBinding(ChessCardChangeDialog target) {
    // Uses the window's decor view, so it must run after the dialog's content view is set, as in
    // onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public ChessCardChangeDialog_ViewBinding(final ChessCardChangeDialog target, View source) {
    this.target = target;

    View view;
    // A missing view fails at once with an error naming the field and method, instead of leaving a
    // null field.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // Debounced listener: a click is ignored if another bound click has already been accepted and
    // the next frame has not yet passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These views get no click handling, so only their fields are set.
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'onViewClicked'");
    target.btn_cancel = Utils.castView(view, R.id.btn_cancel, "field 'btn_cancel'", TextView.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'onViewClicked'");
    target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", TextView.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.room_empty = Utils.findRequiredViewAsType(source, R.id.room_empty, "field 'room_empty'", TextView.class);
  }

  @Override
  public void unbind() {
    ChessCardChangeDialog target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tab_layout = null;
    target.recycler_view = null;
    target.btn_cancel = null;
    target.btn_confirm = null;
    target.room_empty = null;

    // Detaching the listeners stops the views from calling onViewClicked on the dialog after
    // unbinding.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
