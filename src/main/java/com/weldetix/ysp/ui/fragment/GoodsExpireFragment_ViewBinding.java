/*
 * Binds a GoodsExpireFragment to views found under a source view and routes their clicks back to
 * it. The constructor looks up eleven required views by resource id, casts each to its declared
 * type and stores it in the fragment's fields. Seven of them are hooked to the fragment's single
 * onViewClicked handler through debouncing click listeners. Those seven are also kept here so that
 * unbind, which may run only once after construction, can clear the fragment's fields and detach
 * the listeners.
 */
package com.weldetix.ysp.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldetix.ysp.R;
import com.weldetix.ysp.widget.BgLLayout;

public class GoodsExpireFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bindings; unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  private GoodsExpireFragment target;

  /**
   * Keeps the tx_expire view so unbind can remove its click listener; the six view fields below do
   * the same for the other clickable views.
   */
  private View view7f090d3b;

  private View view7f090a7e;

  private View view7f090dac;

  private View view7f0906ba;

  private View view7f09009d;

  private View view7f0908ef;

  private View view7f090df3;

  /**
   * Any id missing from source, or a view of the wrong type, makes the Utils lookup fail; the
   * quoted strings name the field and method for that error message.
   */
  public GoodsExpireFragment_ViewBinding(final GoodsExpireFragment target, View source) {
    this.target = target;

    View view;
    // Found and cast in two steps because the same view is also needed as a plain View for the
    // listener and its field here.
    view = Utils.findRequiredView(source, R.id.tx_expire, "field 'txExpire' and method 'onViewClicked'");
    target.txExpire = Utils.castView(view, R.id.tx_expire, "field 'txExpire'", TextView.class);
    view7f090d3b = view;
    // The debouncing listener passes the clicked view to onViewClicked, so the one handler shared
    // by all seven views can tell which was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.today_expire, "field 'todayExpire' and method 'onViewClicked'");
    target.todayExpire = Utils.castView(view, R.id.today_expire, "field 'todayExpire'", TextView.class);
    view7f090a7e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.week_expire, "field 'weekExpire' and method 'onViewClicked'");
    target.weekExpire = Utils.castView(view, R.id.week_expire, "field 'weekExpire'", TextView.class);
    view7f090dac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.month_expire, "field 'monthExpire' and method 'onViewClicked'");
    target.monthExpire = Utils.castView(view, R.id.month_expire, "field 'monthExpire'", TextView.class);
    view7f0906ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.already_expire, "field 'alreadyExpire' and method 'onViewClicked'");
    target.alreadyExpire = Utils.castView(view, R.id.already_expire, "field 'alreadyExpire'", TextView.class);
    view7f09009d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The search field has no click handling, so it is found and typed in one call and no
    // reference is kept here.
    target.seachEdt = Utils.findRequiredViewAsType(source, R.id.seach_edt, "field 'seachEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.seach_btn, "field 'seachBtn' and method 'onViewClicked'");
    target.seachBtn = Utils.castView(view, R.id.seach_btn, "field 'seachBtn'", BgLLayout.class);
    view7f0908ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.yj_ck, "field 'yjCk' and method 'onViewClicked'");
    target.yjCk = Utils.castView(view, R.id.yj_ck, "field 'yjCk'", TextView.class);
    view7f090df3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These three views are bound as fields only, so unbind just nulls them on the fragment.
    target.cbAll = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'cbAll'", CheckBox.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
    target.emptyStateLayout = Utils.findRequiredViewAsType(source, R.id.empty_state_layout, "field 'emptyStateLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is nulled so the rest of the method can still reach the
    // fragment.
    GoodsExpireFragment target = this.target;
    // A second call finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txExpire = null;
    target.todayExpire = null;
    target.weekExpire = null;
    target.monthExpire = null;
    target.alreadyExpire = null;
    target.seachEdt = null;
    target.seachBtn = null;
    target.yjCk = null;
    target.cbAll = null;
    target.recyclerView = null;
    target.emptyStateLayout = null;

    // Removing each listener drops the view's link to the anonymous listener, which holds the
    // fragment; nulling the field then releases the view itself.
    view7f090d3b.setOnClickListener(null);
    view7f090d3b = null;
    view7f090a7e.setOnClickListener(null);
    view7f090a7e = null;
    view7f090dac.setOnClickListener(null);
    view7f090dac = null;
    view7f0906ba.setOnClickListener(null);
    view7f0906ba = null;
    view7f09009d.setOnClickListener(null);
    view7f09009d = null;
    view7f0908ef.setOnClickListener(null);
    view7f0908ef = null;
    view7f090df3.setOnClickListener(null);
    view7f090df3 = null;
  }
}
