/*
 * Turns touches on an on-screen number pad into key presses on whichever EtNumberInputView is set
 * as the target. The constructor binds the touch handler to the pad buttons under the parent view,
 * and setCurrentTarget chooses the receiving field. Until a target is set, every touch is
 * swallowed. After each key is sent, subclasses are told through onKeyClicked, or through
 * onKeyConfirm for the confirm button.
 */
package com.weldetix.ysp.widget;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnTouch;

import com.weldetix.ysp.R;
import com.weldetix.ysp.widget.views.EtNumberInputView;

public abstract class KeyboardEventImpl {
  /**
   * Receives the key presses; it stays null until setCurrentTarget is called and can be swapped at
   * any time to move input to another field.
   */
  private EtNumberInputView numInputView;

  protected abstract void onKeyConfirm(final EtNumberInputView editText);
  /**
   * Runs after any digit, dot or delete key has been sent to the target.
   */
  protected abstract void onKeyClicked(final EtNumberInputView editText);

  public KeyboardEventImpl(View parent) {
    // Binding here wires the handler as soon as a subclass is built, so the parent must hold every
    // button view listed in the handler's annotation.
    ButterKnife.bind(this, parent);
  }

  public void setCurrentTarget(EtNumberInputView target){
    numInputView = target;
  }

  @OnTouch({
          R.id.num_keyboard_7,
          R.id.num_keyboard_8,
          R.id.num_keyboard_9,
          R.id.num_keyboard_4,
          R.id.num_keyboard_5,
          R.id.num_keyboard_6,
          R.id.num_keyboard_1,
          R.id.num_keyboard_2,
          R.id.num_keyboard_3,
          R.id.num_keyboard_0,
          R.id.num_keyboard_dot,
          R.id.num_keyboard_delete,
          R.id.num_keyboard_confirm})
  public boolean onViewTouchKeyboard(View v, MotionEvent event) {
    if(numInputView == null) {
      // With no target, touches are still consumed but nothing else happens.
      return true;
    }
    // Only the press acts, so each key fires once per touch. Returning true for the other events
    // keeps the rest of the gesture coming to this handler.
    if(event.getAction() != MotionEvent.ACTION_DOWN) {
      return true;
    }
    int id = v.getId();
    if(id == R.id.num_keyboard_7){
      // The KeyEvent takes the touch's action, which is always ACTION_DOWN here and has the same
      // value as KeyEvent.ACTION_DOWN.
      numInputView.onKeyDown(KeyEvent.KEYCODE_7, new KeyEvent(event.getAction(), KeyEvent.KEYCODE_7));
      onKeyClicked(numInputView);
    } else if(id == R.id.num_keyboard_8){
      numInputView.onKeyDown(KeyEvent.KEYCODE_8, new KeyEvent(event.getAction(), KeyEvent.KEYCODE_8));
      onKeyClicked(numInputView);
    } else if(id == R.id.num_keyboard_9){
      numInputView.onKeyDown(KeyEvent.KEYCODE_9, new KeyEvent(event.getAction(), KeyEvent.KEYCODE_9));
      onKeyClicked(numInputView);
    } else if(id == R.id.num_keyboard_4){
      numInputView.onKeyDown(KeyEvent.KEYCODE_4, new KeyEvent(event.getAction(), KeyEvent.KEYCODE_4));
      onKeyClicked(numInputView);
    } else if(id == R.id.num_keyboard_5){
      numInputView.onKeyDown(KeyEvent.KEYCODE_5, new KeyEvent(event.getAction(), KeyEvent.KEYCODE_5));
      onKeyClicked(numInputView);
    } else if(id == R.id.num_keyboard_6){
      numInputView.onKeyDown(KeyEvent.KEYCODE_6, new KeyEvent(event.getAction(), KeyEvent.KEYCODE_6));
      onKeyClicked(numInputView);
    } else if(id == R.id.num_keyboard_1){
      numInputView.onKeyDown(KeyEvent.KEYCODE_1, new KeyEvent(event.getAction(), KeyEvent.KEYCODE_1));
      onKeyClicked(numInputView);
    } else if(id == R.id.num_keyboard_2){
      numInputView.onKeyDown(KeyEvent.KEYCODE_2, new KeyEvent(event.getAction(), KeyEvent.KEYCODE_2));
      onKeyClicked(numInputView);
    } else if(id == R.id.num_keyboard_3){
      numInputView.onKeyDown(KeyEvent.KEYCODE_3, new KeyEvent(event.getAction(), KeyEvent.KEYCODE_3));
      onKeyClicked(numInputView);
    } else if(id == R.id.num_keyboard_0){
      numInputView.onKeyDown(KeyEvent.KEYCODE_0, new KeyEvent(event.getAction(), KeyEvent.KEYCODE_0));
      onKeyClicked(numInputView);
    } else if(id == R.id.num_keyboard_dot){
      numInputView.onKeyDown(KeyEvent.KEYCODE_PERIOD, new KeyEvent(event.getAction(), KeyEvent.KEYCODE_PERIOD));
      onKeyClicked(numInputView);
    } else if(id == R.id.num_keyboard_delete){
      numInputView.onKeyDown(KeyEvent.KEYCODE_DEL, new KeyEvent(event.getAction(), KeyEvent.KEYCODE_DEL));
      onKeyClicked(numInputView);
    } else if(id == R.id.num_keyboard_confirm){
      // Confirm is sent as Enter before the subclass hook runs.
      numInputView.onKeyDown(KeyEvent.KEYCODE_ENTER, new KeyEvent(event.getAction(), KeyEvent.KEYCODE_ENTER));
      onKeyConfirm(numInputView);
    }

    return true;
  }
}
