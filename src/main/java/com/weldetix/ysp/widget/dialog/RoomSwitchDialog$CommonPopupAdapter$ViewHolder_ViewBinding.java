/*
 * Fills the pupText and layout fields of a popup row's holder from its row view, looking each up
 * by id and throwing if one is absent, and nulls both fields on unbind, which throws if called
 * twice.
 */
package com.weldetix.ysp.widget.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class RoomSwitchDialog$CommonPopupAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RoomSwitchDialog.CommonPopupAdapter.ViewHolder target;

  /**
   * No click handling is wired here, so unbind has only the two fields to clear.
   */
  public RoomSwitchDialog$CommonPopupAdapter$ViewHolder_ViewBinding(
      RoomSwitchDialog.CommonPopupAdapter.ViewHolder target, View source) {
    this.target = target;

    target.pupText = Utils.findRequiredViewAsType(source, R.id.pup_text, "field 'pupText'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RoomSwitchDialog.CommonPopupAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pupText = null;
    target.layout = null;
  }
}
