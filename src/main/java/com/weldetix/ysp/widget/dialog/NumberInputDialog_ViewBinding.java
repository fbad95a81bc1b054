/*
 * Connects NumberInputDialog's fields to the views of its layout, routes the keypad clicks to
 * onViewClicked, and undoes all of this in unbind. The constructor looks up each view by id under
 * a root view, casts it to the field's type and assigns it directly into the dialog's
 * package-visible fields. The thirteen keypad views also get a click listener, and their
 * references are kept here so unbind can detach exactly those listeners. The close, confirm and
 * display views are bound as fields only, since the dialog sets their listeners itself.
 */
package com.weldetix.ysp.widget.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

/**
 * Instances are created by ButterKnife.bind(dialog), which the dialog calls after setContentView
 * so the views exist.
 */
public class NumberInputDialog_ViewBinding implements Unbinder {
  /**
   * The dialog being bound; unbind sets it to null, which also marks the binding as released.
   */
  private NumberInputDialog target;

  /**
   * Keypad views that hold a listener installed here; they are kept so unbind can clear each
   * listener without another lookup.
   */
  private View numKeyboard7Click;
  private View numKeyboard8Click;
  private View numKeyboard9Click;
  private View numKeyboard4Click;
  private View numKeyboard5Click;
  private View numKeyboard6Click;
  private View numKeyboard1Click;
  private View numKeyboard2Click;
  private View numKeyboard3Click;
  private View numKeyboard0Click;
  private View numKeyboardDotClick;
  private View numKeyboardDeleteClick;
  private View numKeyboardClearClick;

  /**
   * Uses the dialog window's decor view as the search root, which contains the content view set in
   * onCreate.
   */
  public NumberInputDialog_ViewBinding(NumberInputDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id, or a view of another type, makes the required-view helpers throw with the quoted
   * description, so the layout must define every id used here with the matching type.
   */
  public NumberInputDialog_ViewBinding(final NumberInputDialog target, View source) {
    this.target = target;

    View view;
    target.ivChose = Utils.findRequiredViewAsType(source, R.id.iv_chose, "field 'ivChose'", ImageView.class);
    // The description names both the field and the method because this view feeds both of them.
    view = Utils.findRequiredView(source, R.id.num_keyboard_7, "field 'numKeyboard7' and method 'onViewClicked'");
    target.numKeyboard7 = Utils.castView(view, R.id.num_keyboard_7, "field 'numKeyboard7'", TextView.class);
    numKeyboard7Click = view;
    // DebouncingOnClickListener drops a click that comes too soon after the previous one before
    // calling doClick, so a fast double tap on a digit does not append it twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.num_keyboard_8, "field 'numKeyboard8' and method 'onViewClicked'");
    target.numKeyboard8 = Utils.castView(view, R.id.num_keyboard_8, "field 'numKeyboard8'", TextView.class);
    numKeyboard8Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.num_keyboard_9, "field 'numKeyboard9' and method 'onViewClicked'");
    target.numKeyboard9 = Utils.castView(view, R.id.num_keyboard_9, "field 'numKeyboard9'", TextView.class);
    numKeyboard9Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.num_keyboard_4, "field 'numKeyboard4' and method 'onViewClicked'");
    target.numKeyboard4 = Utils.castView(view, R.id.num_keyboard_4, "field 'numKeyboard4'", TextView.class);
    numKeyboard4Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.num_keyboard_5, "field 'numKeyboard5' and method 'onViewClicked'");
    target.numKeyboard5 = Utils.castView(view, R.id.num_keyboard_5, "field 'numKeyboard5'", TextView.class);
    numKeyboard5Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.num_keyboard_6, "field 'numKeyboard6' and method 'onViewClicked'");
    target.numKeyboard6 = Utils.castView(view, R.id.num_keyboard_6, "field 'numKeyboard6'", TextView.class);
    numKeyboard6Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.num_keyboard_1, "field 'numKeyboard1' and method 'onViewClicked'");
    target.numKeyboard1 = Utils.castView(view, R.id.num_keyboard_1, "field 'numKeyboard1'", TextView.class);
    numKeyboard1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.num_keyboard_2, "field 'numKeyboard2' and method 'onViewClicked'");
    target.numKeyboard2 = Utils.castView(view, R.id.num_keyboard_2, "field 'numKeyboard2'", TextView.class);
    numKeyboard2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.num_keyboard_3, "field 'numKeyboard3' and method 'onViewClicked'");
    target.numKeyboard3 = Utils.castView(view, R.id.num_keyboard_3, "field 'numKeyboard3'", TextView.class);
    numKeyboard3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.num_keyboard_0, "field 'numKeyboard0' and method 'onViewClicked'");
    target.numKeyboard0 = Utils.castView(view, R.id.num_keyboard_0, "field 'numKeyboard0'", TextView.class);
    numKeyboard0Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.num_keyboard_dot, "field 'numKeyboardDot' and method 'onViewClicked'");
    target.numKeyboardDot = Utils.castView(view, R.id.num_keyboard_dot, "field 'numKeyboardDot'", TextView.class);
    numKeyboardDotClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The delete key is a FrameLayout rather than a TextView, so it is cast to that type. Its
    // clicks still go to onViewClicked, which calls popBack for this id.
    view = Utils.findRequiredView(source, R.id.num_keyboard_delete, "field 'numKeyboardDelete' and method 'onViewClicked'");
    target.numKeyboardDelete = Utils.castView(view, R.id.num_keyboard_delete, "field 'numKeyboardDelete'", FrameLayout.class);
    numKeyboardDeleteClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The clear key's field keeps its snake-case name, and the description string quotes it as
    // written so error messages name the real field.
    view = Utils.findRequiredView(source, R.id.num_keyboard_clear, "field 'num_keyboard_clear' and method 'onViewClicked'");
    target.num_keyboard_clear = Utils.castView(view, R.id.num_keyboard_clear, "field 'num_keyboard_clear'", TextView.class);
    numKeyboardClearClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound without a listener, because the dialog attaches its own NoDoubleClickListener to this
    // button in initView.
    target.liJiesuan = Utils.findRequiredViewAsType(source, R.id.li_jiesuan, "field 'liJiesuan'", TextView.class);
    target.tv_input = Utils.findRequiredViewAsType(source, R.id.tv_input, "field 'tv_input'", TextView.class);
  }

  /**
   * Releases the binding once: the target fields are set to null, then each stored keypad view
   * loses its listener and its reference.
   */
  @Override
  public void unbind() {
    NumberInputDialog target = this.target;
    // A second unbind throws here instead of failing later on the click fields, which are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the steps below, so any later call is caught by the check above even if those
    // steps throw.
    this.target = null;

    target.ivChose = null;
    target.numKeyboard7 = null;
    target.numKeyboard8 = null;
    target.numKeyboard9 = null;
    target.numKeyboard4 = null;
    target.numKeyboard5 = null;
    target.numKeyboard6 = null;
    target.numKeyboard1 = null;
    target.numKeyboard2 = null;
    target.numKeyboard3 = null;
    target.numKeyboard0 = null;
    target.numKeyboardDot = null;
    target.numKeyboardDelete = null;
    target.num_keyboard_clear = null;
    target.liJiesuan = null;
    target.tv_input = null;

    // Removing the listener breaks the link from the view back to the dialog, which the anonymous
    // listener holds through target.
    numKeyboard7Click.setOnClickListener(null);
    numKeyboard7Click = null;
    numKeyboard8Click.setOnClickListener(null);
    numKeyboard8Click = null;
    numKeyboard9Click.setOnClickListener(null);
    numKeyboard9Click = null;
    numKeyboard4Click.setOnClickListener(null);
    numKeyboard4Click = null;
    numKeyboard5Click.setOnClickListener(null);
    numKeyboard5Click = null;
    numKeyboard6Click.setOnClickListener(null);
    numKeyboard6Click = null;
    numKeyboard1Click.setOnClickListener(null);
    numKeyboard1Click = null;
    numKeyboard2Click.setOnClickListener(null);
    numKeyboard2Click = null;
    numKeyboard3Click.setOnClickListener(null);
    numKeyboard3Click = null;
    numKeyboard0Click.setOnClickListener(null);
    numKeyboard0Click = null;
    numKeyboardDotClick.setOnClickListener(null);
    numKeyboardDotClick = null;
    numKeyboardDeleteClick.setOnClickListener(null);
    numKeyboardDeleteClick = null;
    numKeyboardClearClick.setOnClickListener(null);
    numKeyboardClearClick = null;
  }
}
