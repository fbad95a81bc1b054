/*
 * Connects ChessCardAddTimeDialog's room-name and minutes views to its fields, and routes taps on
 * the close, cancel and confirm views to its onViewClicked. Each of those three views is kept in a
 * field so that unbind can remove its listener. After unbind the dialog's fields are null, and a
 * second unbind throws.
 */
package com.weldetix.ysp.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class ChessCardAddTimeDialog_ViewBinding implements Unbinder {
  private ChessCardAddTimeDialog target;

  private View view7f09049a;

  private View view7f0900f3;

  private View view7f0900fa;

  public ChessCardAddTimeDialog_ViewBinding(ChessCardAddTimeDialog target) {
    // The window's decor view is used as the root, so the content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ChessCardAddTimeDialog_ViewBinding(final ChessCardAddTimeDialog target, View source) {
    this.target = target;

    View view;
    // Required lookups fail if the id is not in the layout, rather than leaving a field null.
    target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_room_name, "field 'tvRoomName'", TextView.class);
    target.etAddTime = Utils.findRequiredViewAsType(source, R.id.et_add_time, "field 'etAddTime'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view7f09049a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    view7f0900f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    view7f0900fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ChessCardAddTimeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRoomName = null;
    target.etAddTime = null;

    // Removing the listeners means taps after unbind no longer call into the dialog.
    view7f09049a.setOnClickListener(null);
    view7f09049a = null;
    view7f0900f3.setOnClickListener(null);
    view7f0900f3 = null;
    view7f0900fa.setOnClickListener(null);
    view7f0900fa = null;
  }
}
