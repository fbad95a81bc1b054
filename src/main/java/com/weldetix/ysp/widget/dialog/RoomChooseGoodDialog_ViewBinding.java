/*
 * Connects RoomChooseGoodDialog to its layout by finding each required view in the given root, by
 * default the dialog's decor view, casting it and storing it in the dialog's field. Only the close
 * view and the order-time view get debounced click listeners, both calling onViewClicked, and
 * those two views are kept so unbind can detach them. The dialog's mRecyclerviewShoplist field is
 * bound to the view with id recycler_view. unbind clears every field and listener once and throws
 * IllegalStateException if called again.
 */
package com.weldetix.ysp.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldetix.ysp.R;
import com.weldetix.ysp.widget.BgLLayout;
import com.weldetix.ysp.widget.views.GtEditText;

public class RoomChooseGoodDialog_ViewBinding implements Unbinder {
  /**
   * Dialog being bound; nulled by unbind so a repeat call can be detected.
   */
  private RoomChooseGoodDialog target;

  /**
   * Held so unbind can remove the close view's listener; the next field does the same for the
   * order-time view.
   */
  private View view2131297434;

  private View view2131298648;

  public RoomChooseGoodDialog_ViewBinding(RoomChooseGoodDialog target) {
    // Views are searched from the window's decor view, so the dialog's content must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public RoomChooseGoodDialog_ViewBinding(final RoomChooseGoodDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view2131297434 = view;
    // Debounced so rapid repeat taps do not reach onViewClicked several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_order_code = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tv_order_code'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_order_time, "field 'select_order_time' and method 'onViewClicked'");
    target.select_order_time = Utils.castView(view, R.id.select_order_time, "field 'select_order_time'", TextView.class);
    view2131298648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerviewShoplist = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerviewShoplist'", RecyclerView.class);
    target.all_discount_money = Utils.findRequiredViewAsType(source, R.id.all_discount_money, "field 'all_discount_money'", TextView.class);
    target.all_number = Utils.findRequiredViewAsType(source, R.id.all_number, "field 'all_number'", TextView.class);
    target.all_integral = Utils.findRequiredViewAsType(source, R.id.all_integral, "field 'all_integral'", TextView.class);
    target.tv_save_good = Utils.findRequiredViewAsType(source, R.id.tv_save_good, "field 'tv_save_good'", TextView.class);
    target.et_goods_search = Utils.findRequiredViewAsType(source, R.id.et_goods_search, "field 'et_goods_search'", GtEditText.class);
    target.li_search = Utils.findRequiredViewAsType(source, R.id.li_search, "field 'li_search'", BgLLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.tabAll = Utils.findRequiredViewAsType(source, R.id.tab_all, "field 'tabAll'", TextView.class);
    // Bound as a plain View with no cast, unlike the typed lookups around it.
    target.tabAllIndicator = Utils.findRequiredView(source, R.id.tab_all_indicator, "field 'tabAllIndicator'");
    // goods_list is an XRecyclerView, separate from the recycler_view bound to
    // mRecyclerviewShoplist.
    target.goodsList = Utils.findRequiredViewAsType(source, R.id.goods_list, "field 'goodsList'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    RoomChooseGoodDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tv_order_code = null;
    target.select_order_time = null;
    target.mRecyclerviewShoplist = null;
    target.all_discount_money = null;
    target.all_number = null;
    target.all_integral = null;
    target.tv_save_good = null;
    target.et_goods_search = null;
    target.li_search = null;
    target.tabLayout = null;
    target.tabAll = null;
    target.tabAllIndicator = null;
    target.goodsList = null;

    // Listeners are detached from the held views so those views no longer reference the dialog
    // through them.
    view2131297434.setOnClickListener(null);
    view2131297434 = null;
    view2131298648.setOnClickListener(null);
    view2131298648 = null;
  }
}
