/*
 * Connects the views of EditJcGoodDialog's layout to its fields and click handler, as
 * ButterKnife.bind in that dialog expects. The constructor looks up each view in the dialog
 * window's decor view and stores it in the target's field. For the five clickable views it also
 * keeps a private reference and installs a debouncing listener that forwards to onViewClicked.
 * unbind reverses this: it clears the target's fields, removes those listeners and drops the
 * references, and it may run only once.
 */
package com.weldetix.ysp.widget.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class EditJcGoodDialog_ViewBinding implements Unbinder {
  /**
   * The dialog being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private EditJcGoodDialog target;

  /**
   * Holds the close button so unbind can remove its click listener; the four fields below do the
   * same for the delete link, the date field, cancel and confirm.
   */
  private View view2131297434;

  private View view2131296754;

  private View view2131298184;

  private View view2131299019;

  private View view2131299549;

  public EditJcGoodDialog_ViewBinding(EditJcGoodDialog target) {
    // Uses the window's decor view as the search root, so the content view must already be set, as
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public EditJcGoodDialog_ViewBinding(final EditJcGoodDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout; the description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view2131297434 = view;
    // Each click-bound view gets its own debouncing listener that passes the tapped view to
    // onViewClicked, where the view's id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are found and cast in one step with findRequiredViewAsType and get no
    // listener.
    target.ivShop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'ivShop'", ImageView.class);
    target.goodName = Utils.findRequiredViewAsType(source, R.id.good_name, "field 'goodName'", TextView.class);
    target.jcOverTime = Utils.findRequiredViewAsType(source, R.id.jc_over_time, "field 'jcOverTime'", TextView.class);
    target.jcRule = Utils.findRequiredViewAsType(source, R.id.jc_rule, "field 'jcRule'", TextView.class);
    view = Utils.findRequiredView(source, R.id.del_jc_good, "field 'delJcGood' and method 'onViewClicked'");
    target.delJcGood = Utils.castView(view, R.id.del_jc_good, "field 'delJcGood'", TextView.class);
    view2131296754 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.over_time, "field 'overTime' and method 'onViewClicked'");
    target.overTime = Utils.castView(view, R.id.over_time, "field 'overTime'", TextView.class);
    view2131298184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view2131299019 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    view2131299549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbForever = Utils.findRequiredViewAsType(source, R.id.cb_forever, "field 'cbForever'", CheckBox.class);
    target.remarkInput = Utils.findRequiredViewAsType(source, R.id.remark_input, "field 'remarkInput'", EditText.class);
    target.llEditLayout = Utils.findRequiredViewAsType(source, R.id.ll_edit_layout, "field 'llEditLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EditJcGoodDialog target = this.target;
    // A second call throws here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.ivShop = null;
    target.goodName = null;
    target.jcOverTime = null;
    target.jcRule = null;
    target.delJcGood = null;
    target.overTime = null;
    target.tvCancel = null;
    target.tvSure = null;
    target.cbForever = null;
    target.remarkInput = null;
    target.llEditLayout = null;

    // Listeners are removed from the stored views so they no longer reference the dialog after
    // unbinding.
    view2131297434.setOnClickListener(null);
    view2131297434 = null;
    view2131296754.setOnClickListener(null);
    view2131296754 = null;
    view2131298184.setOnClickListener(null);
    view2131298184 = null;
    view2131299019.setOnClickListener(null);
    view2131299019 = null;
    view2131299549.setOnClickListener(null);
    view2131299549 = null;
  }
}
