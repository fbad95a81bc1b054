/*
 * Binds the dialog's annotated view fields to views found by id under a root view, and clears them
 * again on unbind. The dialog calls ButterKnife.bind(this) after setContentView, which leads to
 * the one-argument constructor using the window's decor view as root. The target reference is the
 * only state, and unbind may be called just once.
 */
package com.weldetix.ysp.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class ChessCardInfoUpdateDialog_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can null the same dialog's fields; unbind sets it to null to mark that the
   * bindings are gone.
   */
  private ChessCardInfoUpdateDialog target;

  public ChessCardInfoUpdateDialog_ViewBinding(ChessCardInfoUpdateDialog target) {
    // Uses the dialog window's decor view as the root, so the content view must already be set or
    // the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public ChessCardInfoUpdateDialog_ViewBinding(ChessCardInfoUpdateDialog target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong class throws an exception
    // naming the field, so layout and field types must stay in step.
    target.ivChose = Utils.findRequiredViewAsType(source, R.id.iv_chose, "field 'ivChose'", ImageView.class);
    target.tv_room_type = Utils.findRequiredViewAsType(source, R.id.tv_room_type, "field 'tv_room_type'", TextView.class);
    target.tv_room_name = Utils.findRequiredViewAsType(source, R.id.tv_room_name, "field 'tv_room_name'", TextView.class);
    target.tv_room_rule = Utils.findRequiredViewAsType(source, R.id.tv_room_rule, "field 'tv_room_rule'", TextView.class);
    target.tv_room_time = Utils.findRequiredViewAsType(source, R.id.tv_room_time, "field 'tv_room_time'", TextView.class);
    target.ll_room_table_info = Utils.findRequiredViewAsType(source, R.id.ll_room_table_info, "field 'll_room_table_info'", LinearLayout.class);
    target.ll_open_staff = Utils.findRequiredViewAsType(source, R.id.ll_open_staff, "field 'll_open_staff'", LinearLayout.class);
    target.tv_staff = Utils.findRequiredViewAsType(source, R.id.tv_staff, "field 'tv_staff'", TextView.class);
    target.remark_input = Utils.findRequiredViewAsType(source, R.id.remark_input, "field 'remark_input'", EditText.class);
    target.btn_cancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btn_cancel'", TextView.class);
    target.btn_sure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btn_sure'", TextView.class);
    target.rl_rule = Utils.findRequiredViewAsType(source, R.id.rl_rule, "field 'rl_rule'", RelativeLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChessCardInfoUpdateDialog target = this.target;
    // A second unbind throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference lets the views be released while the dialog object lives on.
    target.ivChose = null;
    target.tv_room_type = null;
    target.tv_room_name = null;
    target.tv_room_rule = null;
    target.tv_room_time = null;
    target.ll_room_table_info = null;
    target.ll_open_staff = null;
    target.tv_staff = null;
    target.remark_input = null;
    target.btn_cancel = null;
    target.btn_sure = null;
    target.rl_rule = null;
    target.rootView = null;
  }
}
