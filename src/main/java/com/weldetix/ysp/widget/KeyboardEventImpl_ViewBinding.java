/*
 * Finds every keypad key under source and forwards each touch on it to the target's
 * onViewTouchKeyboard, whose return value decides whether the touch is consumed. unbind detaches
 * all listeners and may run only once.
 */
package com.weldetix.ysp.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

/**
 * Butter Knife binding that routes touches on the thirteen keypad keys to
 * KeyboardEventImpl.onViewTouchKeyboard and detaches them on unbind.
 */
public class KeyboardEventImpl_ViewBinding implements Unbinder {
  /**
   * The order here only has to match views index for index; it includes the confirm key as the
   * thirteenth entry.
   */
  private static final int[] KEYS = {R.id.num_keyboard_7, R.id.num_keyboard_8, R.id.num_keyboard_9,
      R.id.num_keyboard_4, R.id.num_keyboard_5, R.id.num_keyboard_6, R.id.num_keyboard_1,
      R.id.num_keyboard_2, R.id.num_keyboard_3, R.id.num_keyboard_0, R.id.num_keyboard_dot,
      R.id.num_keyboard_delete, R.id.num_keyboard_confirm};

  private KeyboardEventImpl target;

  private final View[] views = new View[KEYS.length];

  public KeyboardEventImpl_ViewBinding(final KeyboardEventImpl target, View source) {
    this.target = target;
    for (int i = 0; i < KEYS.length; i++) {
      // Throws if a key id is missing under source, and the description names the handler in that
      // error.
      views[i] = Utils.findRequiredView(source, KEYS[i], "method 'onViewTouchKeyboard'");
      views[i].setOnTouchListener((touched, event) -> target.onViewTouchKeyboard(touched, event));
    }
  }

  @Override
  public void unbind() {
    // A second unbind throws instead of silently doing nothing.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    for (int i = 0; i < views.length; i++) {
      views[i].setOnTouchListener(null);
      views[i] = null;
    }
  }
}
