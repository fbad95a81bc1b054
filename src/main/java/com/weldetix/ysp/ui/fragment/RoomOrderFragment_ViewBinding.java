/*
 * Looks up the RoomOrderFragment's views inside a given root view, stores them into the fragment's
 * fields, and routes clicks on five views to the fragment's single onViewClicked method. The
 * constructor does all lookups and listener wiring at once. A later unbind call clears the
 * fragment fields and detaches the listeners through the view references kept here, and it may
 * succeed only once.
 */
package com.weldetix.ysp.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class RoomOrderFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs, then set to null; a null value is how a second unbind call is
   * detected.
   */
  private RoomOrderFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; the other view fields below serve
   * the same purpose for their views.
   */
  private View view7f090c83;

  private View view7f090bbf;

  private View view7f090cca;

  private View view7f090acb;

  private View view7f090ae9;

  /**
   * Each required lookup fails with an exception naming the field or method when the id is absent
   * from source or has the wrong view type, so a layout mismatch surfaces here rather than later.
   */
  public RoomOrderFragment_ViewBinding(final RoomOrderFragment target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // tv_room_time is both a fragment field and clickable, so it is found once and then cast,
    // rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.tv_room_time, "field 'tvRoomTime' and method 'onViewClicked'");
    target.tvRoomTime = Utils.castView(view, R.id.tv_room_time, "field 'tvRoomTime'", TextView.class);
    view7f090c83 = view;
    // All five listeners pass the clicked view to the same onViewClicked, which must tell them
    // apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.edit_remark, "field 'etRemark'", EditText.class);
    target.tvRoomRemarkCount = Utils.findRequiredViewAsType(source, R.id.room_remark_count, "field 'tvRoomRemarkCount'", TextView.class);
    // tv_member, tv_sk, tv_cancel and tv_confirm are only wired for clicks and get no field on the
    // fragment.
    view = Utils.findRequiredView(source, R.id.tv_member, "method 'onViewClicked'");
    view7f090bbf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sk, "method 'onViewClicked'");
    view7f090cca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view7f090acb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    view7f090ae9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling the field first makes any later unbind call throw instead of
    // clearing twice.
    RoomOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etPhone = null;
    target.tvRoomTime = null;
    target.etRemark = null;
    target.tvRoomRemarkCount = null;

    // Removing each listener drops the anonymous listener objects, which hold a reference to the
    // fragment.
    view7f090c83.setOnClickListener(null);
    view7f090c83 = null;
    view7f090bbf.setOnClickListener(null);
    view7f090bbf = null;
    view7f090cca.setOnClickListener(null);
    view7f090cca = null;
    view7f090acb.setOnClickListener(null);
    view7f090acb = null;
    view7f090ae9.setOnClickListener(null);
    view7f090ae9 = null;
  }
}
