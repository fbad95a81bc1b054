/*
 * Wires a weighing dialog's views into its fields and routes their clicks to one handler. The
 * constructor looks up each view by id in a source view tree, checks its widget type and stores it
 * in the target's fields. Fifteen of the views also get a debounced click listener, and each
 * listener calls target.onViewClicked with the tapped view. The same fifteen views are kept in
 * this object's own fields so that unbind can later detach their listeners. unbind clears every
 * target field and listener, and it may run only once per binding.
 */
package com.weldetix.ysp.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class WhetherToWeighNewDialog_ViewBinding implements Unbinder {
  /**
   * The dialog whose fields are filled. unbind sets it to null, and a null value is what tells
   * unbind that the bindings were already cleared.
   */
  private WhetherToWeighNewDialog target;

  /**
   * These fifteen fields each hold one clickable view, kept only so unbind can remove its
   * listener. The names stay as they stand, and their numbers are not otherwise used.
   */
  private View view2131298277;

  private View view2131298275;

  private View view2131298276;

  private View view2131298278;

  private View view2131298261;

  private View view2131298262;

  private View view2131298263;

  private View view2131298256;

  private View view2131298257;

  private View view2131298258;

  private View view2131298281;

  private View view2131298268;

  private View view2131298274;

  private View view2131298280;

  private View view2131298166;

  /**
   * Searches the whole window tree of the dialog, so the dialog's content must already be in
   * place. Otherwise the first lookup throws IllegalStateException.
   */
  public WhetherToWeighNewDialog_ViewBinding(WhetherToWeighNewDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in this fixed order. If an id is missing or its view has the wrong type, the
   * library throws IllegalStateException with the quoted description in its message. Fields and
   * listeners set before that point stay set.
   */
  public WhetherToWeighNewDialog_ViewBinding(WhetherToWeighNewDialog target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the typed field and the listener: castView checks that the same found
    // view is an ImageView before it is stored.
    view = Utils.findRequiredView(source, R.id.iv_chose, "field 'ivChose' and method 'onViewClicked'");
    target.ivChose = Utils.castView(view, R.id.iv_chose, "field 'ivChose'", ImageView.class);
    view2131298277 = view;
    // The debouncing listener ignores a tap that arrives before the library re-enables clicks
    // after the previous tap. Every listener captures target and passes the tapped view, so
    // onViewClicked has to tell the buttons apart itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These six views get no click handling, so each one is found and type-checked in a single
    // call. goodsWeigh must be an EditText and the other five TextViews, or the call throws.
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'goodsPrice'", TextView.class);
    target.tv_good_mem_price = Utils.findRequiredViewAsType(source, R.id.tv_good_mem_price, "field 'tv_good_mem_price'", TextView.class);
    target.goodsWeigh = Utils.findRequiredViewAsType(source, R.id.goods_weigh, "field 'goodsWeigh'", EditText.class);
    target.goodsMetering = Utils.findRequiredViewAsType(source, R.id.goods_metering, "field 'goodsMetering'", TextView.class);
    target.goodsPriceCountNum = Utils.findRequiredViewAsType(source, R.id.goods_price_count_num, "field 'goodsPriceCountNum'", TextView.class);
    // The digit keys are bound in keypad row order: 7-9, then 4-6, then 1-3, then 0. All of them
    // share the one handler.
    view = Utils.findRequiredView(source, R.id.num_keyboard_7, "field 'numKeyboard7' and method 'onViewClicked'");
    target.numKeyboard7 = Utils.castView(view, R.id.num_keyboard_7, "field 'numKeyboard7'", TextView.class);
    view2131298275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.num_keyboard_8, "field 'numKeyboard8' and method 'onViewClicked'");
    target.numKeyboard8 = Utils.castView(view, R.id.num_keyboard_8, "field 'numKeyboard8'", TextView.class);
    view2131298276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.num_keyboard_9, "field 'numKeyboard9' and method 'onViewClicked'");
    target.numKeyboard9 = Utils.castView(view, R.id.num_keyboard_9, "field 'numKeyboard9'", TextView.class);
    view2131298278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.num_keyboard_4, "field 'numKeyboard4' and method 'onViewClicked'");
    target.numKeyboard4 = Utils.castView(view, R.id.num_keyboard_4, "field 'numKeyboard4'", TextView.class);
    view2131298261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.num_keyboard_5, "field 'numKeyboard5' and method 'onViewClicked'");
    target.numKeyboard5 = Utils.castView(view, R.id.num_keyboard_5, "field 'numKeyboard5'", TextView.class);
    view2131298262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.num_keyboard_6, "field 'numKeyboard6' and method 'onViewClicked'");
    target.numKeyboard6 = Utils.castView(view, R.id.num_keyboard_6, "field 'numKeyboard6'", TextView.class);
    view2131298263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.num_keyboard_1, "field 'numKeyboard1' and method 'onViewClicked'");
    target.numKeyboard1 = Utils.castView(view, R.id.num_keyboard_1, "field 'numKeyboard1'", TextView.class);
    view2131298256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.num_keyboard_2, "field 'numKeyboard2' and method 'onViewClicked'");
    target.numKeyboard2 = Utils.castView(view, R.id.num_keyboard_2, "field 'numKeyboard2'", TextView.class);
    view2131298257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.num_keyboard_3, "field 'numKeyboard3' and method 'onViewClicked'");
    target.numKeyboard3 = Utils.castView(view, R.id.num_keyboard_3, "field 'numKeyboard3'", TextView.class);
    view2131298258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.num_keyboard_0, "field 'numKeyboard0' and method 'onViewClicked'");
    target.numKeyboard0 = Utils.castView(view, R.id.num_keyboard_0, "field 'numKeyboard0'", TextView.class);
    view2131298274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The decimal-point key follows the same find, cast, store and listen steps as the digit keys.
    view = Utils.findRequiredView(source, R.id.num_keyboard_dot, "field 'numKeyboardDot' and method 'onViewClicked'");
    target.numKeyboardDot = Utils.castView(view, R.id.num_keyboard_dot, "field 'numKeyboardDot'", TextView.class);
    view2131298281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The delete key is cast to FrameLayout rather than TextView, so the layout must use that
    // container type for this id.
    view = Utils.findRequiredView(source, R.id.num_keyboard_delete, "field 'numKeyboardDelete' and method 'onViewClicked'");
    target.numKeyboardDelete = Utils.castView(view, R.id.num_keyboard_delete, "field 'numKeyboardDelete'", FrameLayout.class);
    view2131298268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The clear key keeps its underscore field name on the target, and it is bound the same way as
    // the other keys.
    view = Utils.findRequiredView(source, R.id.num_keyboard_clear, "field 'num_keyboard_clear' and method 'onViewClicked'");
    target.num_keyboard_clear = Utils.castView(view, R.id.num_keyboard_clear, "field 'num_keyboard_clear'", TextView.class);
    view2131298280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // keyboardLayout is looked up only as a LinearLayout field; no listener is attached to it.
    target.keyboardLayout = Utils.findRequiredViewAsType(source, R.id.keyboard_layout, "field 'keyboardLayout'", LinearLayout.class);
    // This view is bound last among the clickable ones, and its taps reach the same onViewClicked
    // as the keypad.
    view = Utils.findRequiredView(source, R.id.li_jiesuan, "field 'liJiesuan' and method 'onViewClicked'");
    target.liJiesuan = Utils.castView(view, R.id.li_jiesuan, "field 'liJiesuan'", TextView.class);
    view2131298166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // lzLayout is looked up last. If it is missing, the throw happens after all fifteen listeners
    // are already attached.
    target.lzLayout = Utils.findRequiredViewAsType(source, R.id.lz_layout, "field 'lzLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    WhetherToWeighNewDialog target = this.target;
    // A second call finds target already null and throws, so each binding can be undone only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields below, so any later call fails at the check above.
    this.target = null;

    // Nulls all twenty-three view fields the constructor set on the dialog, including the ones
    // that had no listener.
    target.ivChose = null;
    target.goodsName = null;
    target.goodsPrice = null;
    target.tv_good_mem_price = null;
    target.goodsWeigh = null;
    target.goodsMetering = null;
    target.goodsPriceCountNum = null;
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
    target.keyboardLayout = null;
    target.liJiesuan = null;
    target.lzLayout = null;

    // Each anonymous listener holds the dialog through its captured target. Setting the listener
    // to null drops that link from the view, and nulling the field drops this object's hold on the
    // view.
    view2131298277.setOnClickListener(null);
    view2131298277 = null;
    view2131298275.setOnClickListener(null);
    view2131298275 = null;
    view2131298276.setOnClickListener(null);
    view2131298276 = null;
    view2131298278.setOnClickListener(null);
    view2131298278 = null;
    view2131298261.setOnClickListener(null);
    view2131298261 = null;
    view2131298262.setOnClickListener(null);
    view2131298262 = null;
    view2131298263.setOnClickListener(null);
    view2131298263 = null;
    view2131298256.setOnClickListener(null);
    view2131298256 = null;
    view2131298257.setOnClickListener(null);
    view2131298257 = null;
    view2131298258.setOnClickListener(null);
    view2131298258 = null;
    view2131298274.setOnClickListener(null);
    view2131298274 = null;
    view2131298281.setOnClickListener(null);
    view2131298281 = null;
    view2131298268.setOnClickListener(null);
    view2131298268 = null;
    view2131298280.setOnClickListener(null);
    view2131298280 = null;
    view2131298166.setOnClickListener(null);
    view2131298166 = null;
  }
}
