/*
 * Connects RoomGoodReturnDialog to its layout: each of its five required views is found in the
 * given root, by default the dialog's decor view, checked against its expected type and stored in
 * the dialog's field. No listeners are set here, since the dialog wires its own buttons in
 * initView. unbind nulls the fields once and throws if called again.
 */
package com.weldetix.ysp.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class RoomGoodReturnDialog_ViewBinding implements Unbinder {
  private RoomGoodReturnDialog target;

  public RoomGoodReturnDialog_ViewBinding(RoomGoodReturnDialog target) {
    // Requires the dialog's content view to be set first, since views are searched from its
    // window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RoomGoodReturnDialog_ViewBinding(RoomGoodReturnDialog target, View source) {
    this.target = target;

    target.ivChose = Utils.findRequiredViewAsType(source, R.id.iv_chose, "field 'ivChose'", ImageView.class);
    target.tv_good_name = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tv_good_name'", TextView.class);
    target.tv_input = Utils.findRequiredViewAsType(source, R.id.tv_input, "field 'tv_input'", EditText.class);
    target.btn_cancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btn_cancel'", TextView.class);
    target.btn_sure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btn_sure'", TextView.class);
  }

  @Override
  public void unbind() {
    RoomGoodReturnDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivChose = null;
    target.tv_good_name = null;
    target.tv_input = null;
    target.btn_cancel = null;
    target.btn_sure = null;
  }
}
