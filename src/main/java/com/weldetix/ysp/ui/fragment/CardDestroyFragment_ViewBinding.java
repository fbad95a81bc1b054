/*
 * Connects the fragment's fields and button handlers to the views under a given root, and
 * disconnects them again. The constructor looks up each id, casts it to the field's type and
 * stores it on the fragment; a missing required view throws rather than leaving a null field. The
 * three buttons call onViewClicked through ButterKnife's debouncing listener, which ignores rapid
 * repeat taps. unbind clears every field and listener, and it may run only once.
 */
package com.weldetix.ysp.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class CardDestroyFragment_ViewBinding implements Unbinder {
  private CardDestroyFragment target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View viewSelectCard;

  private View viewSearchCard;

  private View viewCardConfirm;

  public CardDestroyFragment_ViewBinding(final CardDestroyFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_select_card, "field 'tvSelectCard' and method 'onViewClicked'");
    target.tvSelectCard = Utils.castView(view, R.id.tv_select_card, "field 'tvSelectCard'", TextView.class);
    viewSelectCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etInputCard = Utils.findRequiredViewAsType(source, R.id.et_input_card, "field 'etInputCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search_card, "field 'tvSearchCard' and method 'onViewClicked'");
    target.tvSearchCard = Utils.castView(view, R.id.tv_search_card, "field 'tvSearchCard'", TextView.class);
    viewSearchCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvContentSearch = Utils.findRequiredViewAsType(source, R.id.tv_content_search, "field 'tvContentSearch'", TextView.class);
    target.rlCenterContent = Utils.findRequiredViewAsType(source, R.id.rl_center_content, "field 'rlCenterContent'", RelativeLayout.class);
    target.rlCouponEmpty = Utils.findRequiredViewAsType(source, R.id.rl_coupon_empty, "field 'rlCouponEmpty'", RelativeLayout.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.couponRecyclerView = Utils.findRequiredViewAsType(source, R.id.coupon_list, "field 'couponRecyclerView'", RecyclerView.class);
    target.rlCardBaseContent = Utils.findRequiredViewAsType(source, R.id.rl_card_base_content, "field 'rlCardBaseContent'", RelativeLayout.class);
    // card_confirm has only a click handler, with no field on the fragment.
    view = Utils.findRequiredView(source, R.id.card_confirm, "method 'onViewClicked'");
    viewCardConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CardDestroyFragment target = this.target;
    // A second unbind throws, because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectCard = null;
    target.etInputCard = null;
    target.tvSearchCard = null;
    target.tvContentSearch = null;
    target.rlCenterContent = null;
    target.rlCouponEmpty = null;
    target.flContent = null;
    target.couponRecyclerView = null;
    target.rlCardBaseContent = null;

    // Removing the listeners drops the listeners' references to the fragment from views that may
    // outlive it.
    viewSelectCard.setOnClickListener(null);
    viewSelectCard = null;
    viewSearchCard.setOnClickListener(null);
    viewSearchCard = null;
    viewCardConfirm.setOnClickListener(null);
    viewCardConfirm = null;
  }
}
