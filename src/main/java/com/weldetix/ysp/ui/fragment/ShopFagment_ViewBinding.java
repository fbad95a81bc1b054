/*
 * Wires a ShopFagment's views to its fields and click handlers, and undoes that wiring. The
 * constructor looks up each view by id under source, casts it to the field's declared type and
 * assigns it to the target. Eleven taskbar views send their clicks to onTaskbarClick, and two more
 * send theirs to onClick. Each clickable view is also kept in a private field here, so unbind can
 * detach its listener even when the fragment has no field for that view. The constructor runs once
 * on an inflated layout, and unbind may be called only once after it.
 */
package com.weldetix.ysp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShopFagment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private ShopFagment target;

  /**
   * Each of these holds a view that was given a click listener, so unbind can clear it.
   * subsidiaryFragmentView and rlOutView have no matching field on the target.
   */
  private View btnCashierView;
  private View btnHomeSetView;
  private View btnMemberView;
  private View btnGoodsView;
  private View btnSaleView;
  private View btnConsignView;
  private View btnGlassesView;
  private View btnRoomView;
  private View btnPreOrderView;
  private View btnOilView;
  private View rlMoreView;
  private View subsidiaryFragmentView;
  private View rlOutView;

  /**
   * Every lookup is required. If an id is missing from source, Butterknife throws an
   * IllegalStateException whose message includes the quoted description, such as "field
   * 'tvStoreName'". A layout change therefore fails here rather than as a later null. A view of
   * the wrong type fails the same way in the cast.
   */
  public ShopFagment_ViewBinding(final ShopFagment target, View source) {
    this.target = target;

    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.imgPaySuccess = Utils.findRequiredViewAsType(source, R.id.img_pay_success, "field 'imgPaySuccess'", ImageView.class);
    target.imgHedimg = Utils.findRequiredViewAsType(source, R.id.img_hedimg, "field 'imgHedimg'", CircleImageView.class);
    target.shopTypeName = Utils.findRequiredViewAsType(source, R.id.shop_type_name, "field 'shopTypeName'", TextView.class);
    target.ll_refresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'll_refresh'", LinearLayout.class);
    // Reused for each clickable view. It is first found as a plain View so the listener can be
    // attached, then cast to the field's type.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_cashier, "field 'btn_cashier' and method 'onTaskbarClick'");
    target.btn_cashier = Utils.castView(view, R.id.btn_cashier, "field 'btn_cashier'", ImageView.class);
    btnCashierView = view;
    // DebouncingOnClickListener ignores a click that arrives before the re-enable posted by the
    // previous click has run on the main thread. That flag is shared by all such listeners, so two
    // taskbar taps in the same frame deliver only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eleven taskbar views share this handler, so the view passed in is the only way
        // onTaskbarClick can tell which one was tapped.
        target.onTaskbarClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_home_set, "field 'btn_home_set' and method 'onTaskbarClick'");
    target.btn_home_set = Utils.castView(view, R.id.btn_home_set, "field 'btn_home_set'", ImageView.class);
    btnHomeSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTaskbarClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_member, "field 'btn_member' and method 'onTaskbarClick'");
    target.btn_member = Utils.castView(view, R.id.btn_member, "field 'btn_member'", ImageView.class);
    btnMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTaskbarClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_goods, "field 'btn_goods' and method 'onTaskbarClick'");
    target.btn_goods = Utils.castView(view, R.id.btn_goods, "field 'btn_goods'", ImageView.class);
    btnGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTaskbarClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sale, "field 'btn_sale' and method 'onTaskbarClick'");
    target.btn_sale = Utils.castView(view, R.id.btn_sale, "field 'btn_sale'", ImageView.class);
    btnSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTaskbarClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_consign, "field 'btn_consign' and method 'onTaskbarClick'");
    target.btn_consign = Utils.castView(view, R.id.btn_consign, "field 'btn_consign'", ImageView.class);
    btnConsignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTaskbarClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_glasses, "field 'btn_glasses' and method 'onTaskbarClick'");
    target.btn_glasses = Utils.castView(view, R.id.btn_glasses, "field 'btn_glasses'", ImageView.class);
    btnGlassesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTaskbarClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_room, "field 'btn_room' and method 'onTaskbarClick'");
    target.btn_room = Utils.castView(view, R.id.btn_room, "field 'btn_room'", ImageView.class);
    btnRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTaskbarClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pre_order, "field 'btn_pre_order' and method 'onTaskbarClick'");
    target.btn_pre_order = Utils.castView(view, R.id.btn_pre_order, "field 'btn_pre_order'", ImageView.class);
    btnPreOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTaskbarClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_oil, "field 'btn_oil' and method 'onTaskbarClick'");
    target.btn_oil = Utils.castView(view, R.id.btn_oil, "field 'btn_oil'", ImageView.class);
    btnOilView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTaskbarClick(v);
      }
    });
    // These six image buttons are stored on the fragment but get no click listener from this
    // binding.
    target.btn_jcxf = Utils.findRequiredViewAsType(source, R.id.btn_jcxf, "field 'btn_jcxf'", ImageView.class);
    target.btn_hycc = Utils.findRequiredViewAsType(source, R.id.btn_hycc, "field 'btn_hycc'", ImageView.class);
    target.btn_exchange = Utils.findRequiredViewAsType(source, R.id.btn_exchange, "field 'btn_exchange'", ImageView.class);
    target.btn_store = Utils.findRequiredViewAsType(source, R.id.btn_store, "field 'btn_store'", ImageView.class);
    target.btn_ksjc = Utils.findRequiredViewAsType(source, R.id.btn_ksjc, "field 'btn_ksjc'", ImageView.class);
    target.btn_card_destory = Utils.findRequiredViewAsType(source, R.id.btn_card_destory, "field 'btn_card_destory'", ImageView.class);
    // rl_more is cast to a RelativeLayout rather than an ImageView, yet its clicks go to the same
    // taskbar handler.
    view = Utils.findRequiredView(source, R.id.rl_more, "field 'rl_more' and method 'onTaskbarClick'");
    target.rl_more = Utils.castView(view, R.id.rl_more, "field 'rl_more'", RelativeLayout.class);
    rlMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTaskbarClick(v);
      }
    });
    // mainMenuView is only assigned; this binding attaches no listener to it.
    target.mainMenuView = Utils.findRequiredViewAsType(source, R.id.main_menu_view, "field 'mainMenuView'", RecyclerView.class);
    // subsidiary_fragment and rl_out have no target field, so only the local View fields keep
    // them. Their clicks go to onClick rather than onTaskbarClick.
    view = Utils.findRequiredView(source, R.id.subsidiary_fragment, "method 'onClick'");
    subsidiaryFragmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_out, "method 'onClick'");
    rlOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShopFagment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields lets the view hierarchy be garbage collected while the
    // fragment object outlives it.
    target.tvStoreName = null;
    target.imgPaySuccess = null;
    target.imgHedimg = null;
    target.shopTypeName = null;
    target.ll_refresh = null;
    target.btn_cashier = null;
    target.btn_home_set = null;
    target.btn_member = null;
    target.btn_goods = null;
    target.btn_sale = null;
    target.btn_consign = null;
    target.btn_glasses = null;
    target.btn_room = null;
    target.btn_pre_order = null;
    target.btn_oil = null;
    target.btn_jcxf = null;
    target.btn_hycc = null;
    target.btn_exchange = null;
    target.btn_store = null;
    target.btn_ksjc = null;
    target.btn_card_destory = null;
    target.rl_more = null;
    target.mainMenuView = null;

    // Each anonymous listener captured the fragment. Removing it keeps a view that is still
    // referenced from holding the fragment alive.
    btnCashierView.setOnClickListener(null);
    btnCashierView = null;
    btnHomeSetView.setOnClickListener(null);
    btnHomeSetView = null;
    btnMemberView.setOnClickListener(null);
    btnMemberView = null;
    btnGoodsView.setOnClickListener(null);
    btnGoodsView = null;
    btnSaleView.setOnClickListener(null);
    btnSaleView = null;
    btnConsignView.setOnClickListener(null);
    btnConsignView = null;
    btnGlassesView.setOnClickListener(null);
    btnGlassesView = null;
    btnRoomView.setOnClickListener(null);
    btnRoomView = null;
    btnPreOrderView.setOnClickListener(null);
    btnPreOrderView = null;
    btnOilView.setOnClickListener(null);
    btnOilView = null;
    rlMoreView.setOnClickListener(null);
    rlMoreView = null;
    subsidiaryFragmentView.setOnClickListener(null);
    subsidiaryFragmentView = null;
    rlOutView.setOnClickListener(null);
    rlOutView = null;
  }
}
