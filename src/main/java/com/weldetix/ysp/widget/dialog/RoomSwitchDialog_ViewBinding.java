/*
 * Connects RoomSwitchDialog to its layout. It assigns the three FrameLayout selectors and their
 * three TextView labels to the dialog's fields. It gives six views, the selectors plus close,
 * cancel and confirm, listeners that forward clicks to onViewClicked. Each of those views is kept
 * in a field of this class so that unbind can detach its listener after clearing the dialog's
 * fields, and unbind can succeed only once.
 */
package com.weldetix.ysp.widget.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class RoomSwitchDialog_ViewBinding implements Unbinder {
  private RoomSwitchDialog target;

  private View view7f09049a;

  private View view7f090acb;

  private View view7f090cdd;

  private View view7f090348;

  private View view7f09087e;

  private View view7f090349;

  /**
   * The dialog's content must be set before this, since the lookups run against its window's decor
   * view.
   */
  public RoomSwitchDialog_ViewBinding(RoomSwitchDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public RoomSwitchDialog_ViewBinding(final RoomSwitchDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fl_room_class, "field 'flRoomClass' and method 'onViewClicked'");
    target.flRoomClass = Utils.castView(view, R.id.fl_room_class, "field 'flRoomClass'", FrameLayout.class);
    view7f090348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRoomClass = Utils.findRequiredViewAsType(source, R.id.tv_room_class, "field 'tvRoomClass'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_room_info, "field 'flRoomInfo' and method 'onViewClicked'");
    target.flRoomInfo = Utils.castView(view, R.id.fl_room_info, "field 'flRoomInfo'", FrameLayout.class);
    view7f090349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRoomInfo = Utils.findRequiredViewAsType(source, R.id.tv_room_info, "field 'tvRoomInfo'", TextView.class);
    // The rl_room_rule view is stored in flRoomRule, so it must be a FrameLayout or the cast
    // throws.
    view = Utils.findRequiredView(source, R.id.rl_room_rule, "field 'flRoomRule' and method 'onViewClicked'");
    target.flRoomRule = Utils.castView(view, R.id.rl_room_rule, "field 'flRoomRule'", FrameLayout.class);
    view7f09087e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRoomRule = Utils.findRequiredViewAsType(source, R.id.tv_room_rule, "field 'tvRoomRule'", TextView.class);
    // Close, cancel and confirm have no dialog fields; only their listener is attached, and the
    // view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view7f09049a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view7f090acb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    view7f090cdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RoomSwitchDialog target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flRoomClass = null;
    target.tvRoomClass = null;
    target.flRoomInfo = null;
    target.tvRoomInfo = null;
    target.flRoomRule = null;
    target.tvRoomRule = null;

    // Each kept view is non-null once the constructor has completed, so detaching needs no null
    // checks.
    view7f090348.setOnClickListener(null);
    view7f090348 = null;
    view7f090349.setOnClickListener(null);
    view7f090349 = null;
    view7f09087e.setOnClickListener(null);
    view7f09087e = null;
    view7f09049a.setOnClickListener(null);
    view7f09049a = null;
    view7f090acb.setOnClickListener(null);
    view7f090acb = null;
    view7f090cdd.setOnClickListener(null);
    view7f090cdd = null;
  }
}
