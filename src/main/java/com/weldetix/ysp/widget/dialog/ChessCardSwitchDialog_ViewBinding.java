/*
 * Connects a ChessCardSwitchDialog to its views. It looks up each required view by id in a source
 * view, stores it in the dialog's fields, and routes clicks from the tappable ones to the dialog's
 * single onViewClicked handler. Clickable views are also kept in this object's own fields so
 * unbind can remove their listeners. After unbind the dialog's bound fields are null.
 */
package com.weldetix.ysp.widget.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class ChessCardSwitchDialog_ViewBinding implements Unbinder {
  /**
   * Set for the binding's lifetime; null after unbind, which is how a second unbind is detected.
   */
  private ChessCardSwitchDialog target;

  /**
   * Held only so unbind can detach the click listener; the same holds for the other fields ending
   * in View.
   */
  private View flRoomClassView;

  private View flRoomInfoView;

  private View tvCancelView;

  private View ivCloseView;

  private View rlRoomRuleView;

  private View tvBubbleViewView;

  private View tvSureView;

  public ChessCardSwitchDialog_ViewBinding(ChessCardSwitchDialog target) {
    // Uses the dialog window's decor view as the search root, so every id must be in the dialog's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public ChessCardSwitchDialog_ViewBinding(final ChessCardSwitchDialog target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing or the view has another type, so a layout change
    // fails here at bind time.
    target.radioButtonUseNew = Utils.findRequiredViewAsType(source, R.id.rb_use_new_ruler, "field 'radioButtonUseNew'", RadioButton.class);
    target.radioButtonUseOld = Utils.findRequiredViewAsType(source, R.id.rb_use_old_ruler, "field 'radioButtonUseOld'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.tv_bubble_view, "field 'tvBubbleView' and method 'onViewClicked'");
    target.tvBubbleView = Utils.castView(view, R.id.tv_bubble_view, "field 'tvBubbleView'", TextView.class);
    tvBubbleViewView = view;
    // The debouncing listener drops rapid repeat clicks; every clickable view shares
    // onViewClicked, which must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_room_class, "field 'flRoomClass' and method 'onViewClicked'");
    target.flRoomClass = Utils.castView(view, R.id.fl_room_class, "field 'flRoomClass'", FrameLayout.class);
    flRoomClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRoomClass = Utils.findRequiredViewAsType(source, R.id.tv_room_class, "field 'tvRoomClass'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_room_info, "field 'flRoomInfo' and method 'onViewClicked'");
    target.flRoomInfo = Utils.castView(view, R.id.fl_room_info, "field 'flRoomInfo'", FrameLayout.class);
    flRoomInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRoomInfo = Utils.findRequiredViewAsType(source, R.id.tv_room_info, "field 'tvRoomInfo'", TextView.class);
    // The rl_room_rule view is stored in flRoomRule and must be a FrameLayout, or binding fails.
    view = Utils.findRequiredView(source, R.id.rl_room_rule, "field 'flRoomRule' and method 'onViewClicked'");
    target.flRoomRule = Utils.castView(view, R.id.rl_room_rule, "field 'flRoomRule'", FrameLayout.class);
    rlRoomRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRoomRule = Utils.findRequiredViewAsType(source, R.id.tv_room_rule, "field 'tvRoomRule'", TextView.class);
    // The cancel, close and confirm views get only a click listener, with no field in the dialog.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChessCardSwitchDialog target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The dialog's fields are nulled before the listeners are removed; after this the dialog must
    // not use them.
    target.radioButtonUseNew = null;
    target.radioButtonUseOld = null;
    target.tvBubbleView = null;
    target.flRoomClass = null;
    target.tvRoomClass = null;
    target.flRoomInfo = null;
    target.tvRoomInfo = null;
    target.flRoomRule = null;
    target.tvRoomRule = null;

    flRoomClassView.setOnClickListener(null);
    flRoomClassView = null;
    flRoomInfoView.setOnClickListener(null);
    flRoomInfoView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    rlRoomRuleView.setOnClickListener(null);
    rlRoomRuleView = null;
    tvBubbleViewView.setOnClickListener(null);
    tvBubbleViewView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
