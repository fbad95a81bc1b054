/*
 * Binds CalendarPopupWindow's annotated fields and click handler to views found under a source
 * view, and undoes the binding in unbind. The constructor looks up each required view by id and
 * casts it to its field type. For the two buttons it also installs click listeners that forward to
 * onViewClicked, keeping those views in fields so unbind can detach the listeners later.
 */
package com.weldetix.ysp.widget.calendarselecter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;
import com.weldetix.ysp.widget.dialog.CalendarView;

public class CalendarPopupWindow_ViewBinding implements Unbinder {
  private CalendarPopupWindow target;

  private View view2131296612;

  private View view2131296693;

  public CalendarPopupWindow_ViewBinding(CalendarPopupWindow target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the message names both the field and the
    // method that needed it.
    target.cancelButton = Utils.castView(view = Utils.findRequiredView(source, R.id.cancel_button, "field 'cancelButton' and method 'onViewClicked'"), R.id.cancel_button, "field 'cancelButton'", TextView.class);
    view2131296612 = view;
    // A debouncing listener ignores rapid repeat clicks, so a double tap reaches onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.confirmButton = Utils.castView(view = Utils.findRequiredView(source, R.id.confirm_button, "field 'confirmButton' and method 'onViewClicked'"), R.id.confirm_button, "field 'confirmButton'", TextView.class);
    view2131296693 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.calendarview = Utils.findRequiredViewAsType(source, R.id.calendarview, "field 'calendarview'", CalendarView.class);
    target.tvSelectTime = Utils.findRequiredViewAsType(source, R.id.tv_select_time, "field 'tvSelectTime'", TextView.class);
  }

  @Override
  public void unbind() {
    CalendarPopupWindow target = this.target;
    // target is nulled on the first call, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelButton = null;
    target.confirmButton = null;
    target.calendarview = null;
    target.tvSelectTime = null;

    // Removing the listeners stops the button views from keeping the popup reachable after
    // unbinding.
    view2131296612.setOnClickListener(null);
    view2131296612 = null;
    view2131296693.setOnClickListener(null);
    view2131296693 = null;
  }
}
