/*
 * Connects the layout views of a WhetherToWeighDialog to its fields with ButterKnife, and routes
 * taps on the close icon, the twelve keypad keys and the li_jiesuan view to the dialog's single
 * onViewClicked(View). The constructor looks up each id under a root view and throws at once if a
 * required view is missing or has the wrong type. For every clickable view it also keeps its own
 * reference. That lets unbind() first null the dialog's fields and still reach each view to detach
 * its listener. unbind() may run once; a second call throws.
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

public class WhetherToWeighDialog_ViewBinding implements Unbinder {
  /**
   * The dialog being bound. unbind() sets it to null and checks it first, which marks the bindings
   * as already cleared.
   */
  private WhetherToWeighDialog target;

  /**
   * This and the following View fields hold each clickable view apart from the dialog's fields,
   * because unbind() nulls those fields before it removes the click listeners.
   */
  private View ivChoseView;

  private View numKeyboard7View;

  private View numKeyboard8View;

  private View numKeyboard9View;

  private View numKeyboard4View;

  private View numKeyboard5View;

  private View numKeyboard6View;

  private View numKeyboard1View;

  private View numKeyboard2View;

  private View numKeyboard3View;

  private View numKeyboard0View;

  private View numKeyboardDotView;

  private View numKeyboardDeleteView;

  private View liJiesuanView;

  /**
   * Searches from the dialog window's decor view, so the dialog's content view must already be set
   * when this runs or every required lookup throws.
   */
  public WhetherToWeighDialog_ViewBinding(WhetherToWeighDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public WhetherToWeighDialog_ViewBinding(final WhetherToWeighDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView; the quoted
    // text is used only in that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // Clickable views are found and cast in two steps so the untyped view can be kept for
    // unbind(). The description names both the field and the click method for the error message.
    view = Utils.findRequiredView(source, R.id.iv_chose, "field 'ivChose' and method 'onViewClicked'");
    target.ivChose = Utils.castView(view, R.id.iv_chose, "field 'ivChose'", ImageView.class);
    ivChoseView = view;
    // ButterKnife's debouncing listener drops a click that comes before its posted reset has run,
    // so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All fourteen clickable views call this same method with the tapped view, so the dialog
        // has to tell them apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.goodsMetering = Utils.findRequiredViewAsType(source, R.id.goods_metering, "field 'goodsMetering'", TextView.class);
    target.goodsWeigh = Utils.findRequiredViewAsType(source, R.id.goods_weigh, "field 'goodsWeigh'", EditText.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPrice'", TextView.class);
    target.goodsPriceNum = Utils.findRequiredViewAsType(source, R.id.goods_price_num, "field 'goodsPriceNum'", TextView.class);
    target.goodsPriceCount = Utils.findRequiredViewAsType(source, R.id.goods_price_count, "field 'goodsPriceCount'", TextView.class);
    target.goodsPriceCountNum = Utils.findRequiredViewAsType(source, R.id.goods_price_count_num, "field 'goodsPriceCountNum'", TextView.class);
    // Each keypad key repeats the same four steps: find the view, cast it to the field's type,
    // keep the raw view, then attach the forwarding listener.
    view = Utils.findRequiredView(source, R.id.num_keyboard_7, "field 'numKeyboard7' and method 'onViewClicked'");
    target.numKeyboard7 = Utils.castView(view, R.id.num_keyboard_7, "field 'numKeyboard7'", TextView.class);
    numKeyboard7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.num_keyboard_8, "field 'numKeyboard8' and method 'onViewClicked'");
    target.numKeyboard8 = Utils.castView(view, R.id.num_keyboard_8, "field 'numKeyboard8'", TextView.class);
    numKeyboard8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.num_keyboard_9, "field 'numKeyboard9' and method 'onViewClicked'");
    target.numKeyboard9 = Utils.castView(view, R.id.num_keyboard_9, "field 'numKeyboard9'", TextView.class);
    numKeyboard9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.num_keyboard_4, "field 'numKeyboard4' and method 'onViewClicked'");
    target.numKeyboard4 = Utils.castView(view, R.id.num_keyboard_4, "field 'numKeyboard4'", TextView.class);
    numKeyboard4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.num_keyboard_5, "field 'numKeyboard5' and method 'onViewClicked'");
    target.numKeyboard5 = Utils.castView(view, R.id.num_keyboard_5, "field 'numKeyboard5'", TextView.class);
    numKeyboard5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.num_keyboard_6, "field 'numKeyboard6' and method 'onViewClicked'");
    target.numKeyboard6 = Utils.castView(view, R.id.num_keyboard_6, "field 'numKeyboard6'", TextView.class);
    numKeyboard6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.num_keyboard_1, "field 'numKeyboard1' and method 'onViewClicked'");
    target.numKeyboard1 = Utils.castView(view, R.id.num_keyboard_1, "field 'numKeyboard1'", TextView.class);
    numKeyboard1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.num_keyboard_2, "field 'numKeyboard2' and method 'onViewClicked'");
    target.numKeyboard2 = Utils.castView(view, R.id.num_keyboard_2, "field 'numKeyboard2'", TextView.class);
    numKeyboard2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.num_keyboard_3, "field 'numKeyboard3' and method 'onViewClicked'");
    target.numKeyboard3 = Utils.castView(view, R.id.num_keyboard_3, "field 'numKeyboard3'", TextView.class);
    numKeyboard3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.num_keyboard_0, "field 'numKeyboard0' and method 'onViewClicked'");
    target.numKeyboard0 = Utils.castView(view, R.id.num_keyboard_0, "field 'numKeyboard0'", TextView.class);
    numKeyboard0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.num_keyboard_dot, "field 'numKeyboardDot' and method 'onViewClicked'");
    target.numKeyboardDot = Utils.castView(view, R.id.num_keyboard_dot, "field 'numKeyboardDot'", TextView.class);
    numKeyboardDotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.num_keyboard_delete, "field 'numKeyboardDelete' and method 'onViewClicked'");
    // The delete key is cast to FrameLayout, not TextView; castView throws if the layout uses
    // another view type for this id.
    target.numKeyboardDelete = Utils.castView(view, R.id.num_keyboard_delete, "field 'numKeyboardDelete'", FrameLayout.class);
    numKeyboardDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The keypad container is bound only as a field and gets no click listener.
    target.keyboardLayout = Utils.findRequiredViewAsType(source, R.id.keyboard_layout, "field 'keyboardLayout'", LinearLayout.class);
    // li_jiesuan is bound as a LinearLayout here and, like the keys, forwards its taps to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.li_jiesuan, "field 'liJiesuan' and method 'onViewClicked'");
    target.liJiesuan = Utils.castView(view, R.id.li_jiesuan, "field 'liJiesuan'", LinearLayout.class);
    liJiesuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lzLayout = Utils.findRequiredViewAsType(source, R.id.lz_layout, "field 'lzLayout'", FrameLayout.class);
  }

  /**
   * Clears the dialog's bound fields and removes every click listener this binding added, so the
   * views no longer call back into the dialog.
   */
  @Override
  public void unbind() {
    WhetherToWeighDialog target = this.target;
    // A second unbind() stops here with an exception instead of calling setOnClickListener on View
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes the check above fire on every later call.
    this.target = null;

    // Nulling the fields drops the dialog's references to the views, including the non-clickable
    // ones bound without a saved View field.
    target.tvTitle = null;
    target.ivChose = null;
    target.goodsName = null;
    target.goodsMetering = null;
    target.goodsWeigh = null;
    target.goodsPrice = null;
    target.goodsPriceNum = null;
    target.goodsPriceCount = null;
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
    target.keyboardLayout = null;
    target.liJiesuan = null;
    target.lzLayout = null;

    // Listeners are removed through the saved View fields, because the dialog's own fields were
    // nulled just above.
    ivChoseView.setOnClickListener(null);
    ivChoseView = null;
    numKeyboard7View.setOnClickListener(null);
    numKeyboard7View = null;
    numKeyboard8View.setOnClickListener(null);
    numKeyboard8View = null;
    numKeyboard9View.setOnClickListener(null);
    numKeyboard9View = null;
    numKeyboard4View.setOnClickListener(null);
    numKeyboard4View = null;
    numKeyboard5View.setOnClickListener(null);
    numKeyboard5View = null;
    numKeyboard6View.setOnClickListener(null);
    numKeyboard6View = null;
    numKeyboard1View.setOnClickListener(null);
    numKeyboard1View = null;
    numKeyboard2View.setOnClickListener(null);
    numKeyboard2View = null;
    numKeyboard3View.setOnClickListener(null);
    numKeyboard3View = null;
    numKeyboard0View.setOnClickListener(null);
    numKeyboard0View = null;
    numKeyboardDotView.setOnClickListener(null);
    numKeyboardDotView = null;
    numKeyboardDeleteView.setOnClickListener(null);
    numKeyboardDeleteView = null;
    liJiesuanView.setOnClickListener(null);
    liJiesuanView = null;
  }
}
