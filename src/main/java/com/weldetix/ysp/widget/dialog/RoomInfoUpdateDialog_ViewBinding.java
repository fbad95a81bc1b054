/*
 * Connects each view field of RoomInfoUpdateDialog to the view with the matching id, and can later
 * clear them. The one-argument constructor searches the dialog window's decor view, so the content
 * layout must already be set. Each lookup fails at once if a view is missing or has the wrong
 * type. unbind nulls every field and may run only once.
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

public class RoomInfoUpdateDialog_ViewBinding implements Unbinder {
  private RoomInfoUpdateDialog target;

  public RoomInfoUpdateDialog_ViewBinding(RoomInfoUpdateDialog target) {
    // Searching the decor view lets any id in the dialog's whole window be found.
    this(target, target.getWindow().getDecorView());
  }

  public RoomInfoUpdateDialog_ViewBinding(RoomInfoUpdateDialog target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the id is absent or the view
    // is not of the given class.
    target.ivChose = Utils.findRequiredViewAsType(source, R.id.iv_chose, "field 'ivChose'", ImageView.class);
    target.tv_room_type = Utils.findRequiredViewAsType(source, R.id.tv_room_type, "field 'tv_room_type'", TextView.class);
    target.tv_room_name = Utils.findRequiredViewAsType(source, R.id.tv_room_name, "field 'tv_room_name'", TextView.class);
    target.tv_room_rule = Utils.findRequiredViewAsType(source, R.id.tv_room_rule, "field 'tv_room_rule'", TextView.class);
    target.tv_room_time = Utils.findRequiredViewAsType(source, R.id.tv_room_time, "field 'tv_room_time'", TextView.class);
    target.ll_room_table_info = Utils.findRequiredViewAsType(source, R.id.ll_room_table_info, "field 'll_room_table_info'", LinearLayout.class);
    target.ll_open_staff = Utils.findRequiredViewAsType(source, R.id.ll_open_staff, "field 'll_open_staff'", LinearLayout.class);
    target.et_people_num = Utils.findRequiredViewAsType(source, R.id.et_people_num, "field 'et_people_num'", TextView.class);
    target.tv_staff = Utils.findRequiredViewAsType(source, R.id.tv_staff, "field 'tv_staff'", TextView.class);
    target.remark_input = Utils.findRequiredViewAsType(source, R.id.remark_input, "field 'remark_input'", EditText.class);
    target.btn_cancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btn_cancel'", TextView.class);
    target.btn_sure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btn_sure'", TextView.class);
    target.rl_rule = Utils.findRequiredViewAsType(source, R.id.rl_rule, "field 'rl_rule'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RoomInfoUpdateDialog target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivChose = null;
    target.tv_room_type = null;
    target.tv_room_name = null;
    target.tv_room_rule = null;
    target.tv_room_time = null;
    target.ll_room_table_info = null;
    target.ll_open_staff = null;
    target.et_people_num = null;
    target.tv_staff = null;
    target.remark_input = null;
    target.btn_cancel = null;
    target.btn_sure = null;
    target.rl_rule = null;
  }
}
