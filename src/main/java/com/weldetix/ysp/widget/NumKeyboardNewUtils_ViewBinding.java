/*
 * Attaches touch handling to the thirteen keypad keys of a NumKeyboardNewUtils and removes it
 * again. The constructor first runs the parent binding, which hooks up twelve of the keys. It then
 * looks up all thirteen keys in source and gives each a listener that forwards to
 * target.onViewTouchKeyboard. A view keeps only one touch listener, so these replace the parent's
 * listeners on the shared twelve keys, and the confirm key is hooked only here. unbind clears this
 * class's listeners and fields, then calls the parent's unbind for its own references.
 */
package com.weldetix.ysp.widget;

import android.view.MotionEvent;
import android.view.View;

import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class NumKeyboardNewUtils_ViewBinding extends NumKeyboardUtils_ViewBinding {
  /**
   * Serves as the bound flag: it is non-null from construction until unbind, and unbind refuses to
   * run when it is null.
   */
  private NumKeyboardNewUtils target;

  /**
   * Each view field keeps a key found in the constructor so that unbind can detach its listener
   * without another lookup. The parent binding also holds the same views in its own fields.
   */
  private View view7f0906f4;

  private View view7f0906f5;

  private View view7f0906f6;

  private View view7f0906f1;

  private View view7f0906f2;

  private View view7f0906f3;

  private View view7f0906ee;

  private View view7f0906ef;

  private View view7f0906f0;

  private View view7f0906ec;

  private View view7f0906fb;

  private View view7f0906fa;

  private View view7f0906f9;

  public NumKeyboardNewUtils_ViewBinding(NumKeyboardNewUtils target, View source) {
    // The parent must run first, because it sets listeners on twelve of the same keys and the
    // calls below overwrite them. Reversed, the parent's listeners would remain. Both forward to
    // the same overridable method, so the override in NumKeyboardNewUtils runs either way.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id, so a layout missing any key
    // fails here. The string names the handler in that error message.
    view = Utils.findRequiredView(source, R.id.num_keyboard_7, "method 'onViewTouchKeyboard'");
    view7f0906f4 = view;
    // The anonymous listener captures the constructor parameter target, not the field. Clearing
    // the field in unbind therefore does not stop it; only removing the listener does.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.onViewTouchKeyboard(touched, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.num_keyboard_8, "method 'onViewTouchKeyboard'");
    view7f0906f5 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.onViewTouchKeyboard(touched, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.num_keyboard_9, "method 'onViewTouchKeyboard'");
    view7f0906f6 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.onViewTouchKeyboard(touched, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.num_keyboard_4, "method 'onViewTouchKeyboard'");
    view7f0906f1 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.onViewTouchKeyboard(touched, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.num_keyboard_5, "method 'onViewTouchKeyboard'");
    view7f0906f2 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.onViewTouchKeyboard(touched, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.num_keyboard_6, "method 'onViewTouchKeyboard'");
    view7f0906f3 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.onViewTouchKeyboard(touched, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.num_keyboard_1, "method 'onViewTouchKeyboard'");
    view7f0906ee = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.onViewTouchKeyboard(touched, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.num_keyboard_2, "method 'onViewTouchKeyboard'");
    view7f0906ef = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.onViewTouchKeyboard(touched, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.num_keyboard_3, "method 'onViewTouchKeyboard'");
    view7f0906f0 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.onViewTouchKeyboard(touched, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.num_keyboard_0, "method 'onViewTouchKeyboard'");
    view7f0906ec = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.onViewTouchKeyboard(touched, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.num_keyboard_dot, "method 'onViewTouchKeyboard'");
    view7f0906fb = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.onViewTouchKeyboard(touched, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.num_keyboard_delete, "method 'onViewTouchKeyboard'");
    view7f0906fa = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.onViewTouchKeyboard(touched, event);
      }
    });
    // This is the only key the parent binding lacks; without this block, "ok" would never reach
    // the listener.
    view = Utils.findRequiredView(source, R.id.num_keyboard_confirm, "method 'onViewTouchKeyboard'");
    view7f0906f9 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.onViewTouchKeyboard(touched, event);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws here, before any view field is touched, since all of them are already
    // null by then.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting a null touch listener stops the key from calling back into the keyboard object.
    // Nulling the field drops this binding's reference to the view.
    view7f0906f4.setOnTouchListener(null);
    view7f0906f4 = null;
    view7f0906f5.setOnTouchListener(null);
    view7f0906f5 = null;
    view7f0906f6.setOnTouchListener(null);
    view7f0906f6 = null;
    view7f0906f1.setOnTouchListener(null);
    view7f0906f1 = null;
    view7f0906f2.setOnTouchListener(null);
    view7f0906f2 = null;
    view7f0906f3.setOnTouchListener(null);
    view7f0906f3 = null;
    view7f0906ee.setOnTouchListener(null);
    view7f0906ee = null;
    view7f0906ef.setOnTouchListener(null);
    view7f0906ef = null;
    view7f0906f0.setOnTouchListener(null);
    view7f0906f0 = null;
    view7f0906ec.setOnTouchListener(null);
    view7f0906ec = null;
    view7f0906fb.setOnTouchListener(null);
    view7f0906fb = null;
    view7f0906fa.setOnTouchListener(null);
    view7f0906fa = null;
    view7f0906f9.setOnTouchListener(null);
    view7f0906f9 = null;

    // The parent keeps its own target and view fields, so its unbind still passes its own null
    // check. It then clears listeners on the same twelve views again, which leaves them null.
    super.unbind();
  }
}
