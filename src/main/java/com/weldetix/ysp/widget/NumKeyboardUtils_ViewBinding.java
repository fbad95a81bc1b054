/*
 * Hooks touch handling onto twelve keypad keys of a NumKeyboardUtils (the ten digits, dot and
 * delete) and removes it on unbind. The constructor looks up each key in source and sets a
 * listener that forwards every touch event to target.onViewTouchKeyboard. That method is
 * overridable, so a subclass such as NumKeyboardNewUtils receives these touches in its own
 * override. The class implements ButterKnife's Unbinder. NumKeyboardNewUtils_ViewBinding extends
 * it, running this constructor first and this unbind last.
 */
package com.weldetix.ysp.widget;

import android.view.MotionEvent;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class NumKeyboardUtils_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value is how unbind detects a repeated
   * call. A subclass binding keeps a separate target field, so clearing one does not clear the
   * other.
   */
  private NumKeyboardUtils target;

  /**
   * Holds the looked-up key only so that unbind can reach it; unbind clears it.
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

  /**
   * Nothing here checks target or source for null. source must contain all twelve keys, or a
   * lookup below throws after the earlier keys are already hooked.
   */
  public NumKeyboardUtils_ViewBinding(NumKeyboardUtils target, View source) {
    this.target = target;

    View view;
    // The lookup order (7, 8, 9, 4, 5, 6, 1, 2, 3, 0, dot, delete) only decides which missing key
    // is reported first; each key gets its own listener.
    view = Utils.findRequiredView(source, R.id.num_keyboard_7, "method 'onViewTouchKeyboard'");
    view7f0906f4 = view;
    // The listener returns whatever onViewTouchKeyboard returns, so that method decides whether
    // the view's own touch handling still runs.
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
    // Delete is the last key bound here. There is no confirm key in this list, so a confirm view
    // gets no touch listener from this class.
    view = Utils.findRequiredView(source, R.id.num_keyboard_delete, "method 'onViewTouchKeyboard'");
    view7f0906fa = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.onViewTouchKeyboard(touched, event);
      }
    });
  }

  @Override
  public void unbind() {
    // Guards against a second call, which would otherwise dereference view fields that are already
    // null.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listener is what cuts the link from the key back to target. Nulling the field
    // only releases this binding's own hold on the view.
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
  }
}
