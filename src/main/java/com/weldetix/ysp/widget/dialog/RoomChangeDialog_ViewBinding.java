/*
 * Connects RoomChangeDialog to its layout: each required view is found in the given root, by
 * default the dialog's decor view, then cast and stored in the dialog's field. The close, cancel
 * and confirm views get debounced click listeners that all call onViewClicked, and those three
 * views are kept so unbind can detach them. unbind nulls every bound field and listener, and a
 * second call throws IllegalStateException.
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

public class RoomChangeDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks bindings already released.
   */
  private RoomChangeDialog target;

  /**
   * Held only so unbind can remove this view's click listener; the two fields below serve the same
   * purpose.
   */
  private View view2131297434;

  private View view2131296499;

  private View view2131296506;

  public RoomChangeDialog_ViewBinding(RoomChangeDialog target) {
    // Views are searched from the window's decor view, so the dialog's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public RoomChangeDialog_ViewBinding(final RoomChangeDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method if the id is missing,
    // instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view2131297434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'onViewClicked'");
    target.btn_cancel = Utils.castView(view, R.id.btn_cancel, "field 'btn_cancel'", TextView.class);
    view2131296499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'onViewClicked'");
    target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", TextView.class);
    view2131296506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.room_empty = Utils.findRequiredViewAsType(source, R.id.room_empty, "field 'room_empty'", TextView.class);
  }

  @Override
  public void unbind() {
    RoomChangeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tab_layout = null;
    target.recycler_view = null;
    target.btn_cancel = null;
    target.btn_confirm = null;
    target.room_empty = null;

    view2131297434.setOnClickListener(null);
    view2131297434 = null;
    view2131296499.setOnClickListener(null);
    view2131296499 = null;
    view2131296506.setOnClickListener(null);
    view2131296506 = null;
  }
}
