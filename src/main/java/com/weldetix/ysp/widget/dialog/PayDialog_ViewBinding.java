/*
 * Wires the payment dialog. It looks up amount and coupon text views, checkboxes, member info
 * views, two RecyclerViews, scroll and root containers, and the tappable rows for payment methods,
 * coupons, fixed amounts, promotion, settlement and close. Each of the nineteen tappable views
 * gets a debounced listener that forwards the tapped view to the dialog's single onViewClicked.
 * unbind nulls every bound field of the dialog, then detaches and forgets each stored listener
 * view, and it may run only once.
 */
package com.weldetix.ysp.widget.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;
import com.weldetix.ysp.widget.BgLLayout;
import com.weldetix.ysp.widget.BgTextView;
import com.weldetix.ysp.widget.NumInputView;

import de.hdodenhof.circleimageview.CircleImageView;

public class PayDialog_ViewBinding implements Unbinder {
  private PayDialog target;

  /**
   * These nineteen View fields exist only so unbind can reach and detach each click listener; the
   * dialog never sees them.
   */
  private View view2131297547;

  private View view2131297632;

  private View view2131297635;

  private View view2131297627;

  private View view2131297614;

  private View view2131297631;

  private View view2131297634;

  private View view2131297622;

  private View view2131297626;

  private View view2131297619;

  private View view2131297620;

  private View view2131297618;

  private View view2131297610;

  private View view2131297612;

  private View view2131297613;

  private View view2131297611;

  private View view2131297633;

  private View view2131297625;

  /**
   * Holds the close icon, the last listener set up in the constructor.
   */
  private View view2131297434;

  public PayDialog_ViewBinding(PayDialog target) {
    // The one-argument form binds against the dialog window's decor view, so the dialog's content
    // must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PayDialog_ViewBinding(final PayDialog target, View source) {
    this.target = target;

    View view;
    // Each plain lookup assigns straight into a dialog field and throws if the id is absent from
    // the inflated layout or the view's class does not match, so the layout and these types must
    // change together.
    target.cbConsign = Utils.findRequiredViewAsType(source, R.id.cb_consign, "field 'cbConsign'", CheckBox.class);
    target.mEtYsMoney = Utils.findRequiredViewAsType(source, R.id.et_ys_money, "field 'mEtYsMoney'", TextView.class);
    target.tvAllCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_coupon_money, "field 'tvAllCouponMoney'", TextView.class);
    target.tvCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_coupon_money, "field 'tvCouponMoney'", TextView.class);
    target.tvPromotion = Utils.findRequiredViewAsType(source, R.id.tv_promotion, "field 'tvPromotion'", TextView.class);
    target.tv_zhaoling = Utils.findRequiredViewAsType(source, R.id.tv_zhaoling, "field 'tv_zhaoling'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.cbSmallTicket = Utils.findRequiredViewAsType(source, R.id.cb_small_ticket, "field 'cbSmallTicket'", CheckBox.class);
    target.cbMessage = Utils.findRequiredViewAsType(source, R.id.cb_short_message, "field 'cbMessage'", CheckBox.class);
    // For a view that is both a field and a click source, findRequiredView returns a plain View
    // once and castView narrows it for the field. The same instance is then kept for unbind. The
    // description string names both uses, so a lookup failure points at both.
    view = Utils.findRequiredView(source, R.id.jiesuan_layout, "field 'jiesuanLayout' and method 'onViewClicked'");
    target.jiesuanLayout = Utils.castView(view, R.id.jiesuan_layout, "field 'jiesuanLayout'", BgLLayout.class);
    view2131297547 = view;
    // DebouncingOnClickListener drops a tap that arrives before the previous tap's handling has
    // finished its main-thread turn, which keeps rapid double taps from reaching onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // et_moling is bound as the project's NumInputView rather than an EditText, so the layout must
    // declare that exact class.
    target.et_moling = Utils.findRequiredViewAsType(source, R.id.et_moling, "field 'et_moling'", NumInputView.class);
    target.tv_moling = Utils.findRequiredViewAsType(source, R.id.tv_moling, "field 'tv_moling'", TextView.class);
    // The rows from li_xianjin through li_qita follow one pattern: look the view up, cast it to
    // LinearLayout, keep it for unbind, and attach the forwarding listener.
    view = Utils.findRequiredView(source, R.id.li_xianjin, "field 'mLiXianjin' and method 'onViewClicked'");
    target.mLiXianjin = Utils.castView(view, R.id.li_xianjin, "field 'mLiXianjin'", LinearLayout.class);
    view2131297632 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_yue, "field 'mLiYue' and method 'onViewClicked'");
    target.mLiYue = Utils.castView(view, R.id.li_yue, "field 'mLiYue'", LinearLayout.class);
    view2131297635 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_saoma, "field 'mLiSaoma' and method 'onViewClicked'");
    target.mLiSaoma = Utils.castView(view, R.id.li_saoma, "field 'mLiSaoma'", LinearLayout.class);
    view2131297627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_ali, "field 'mLiAli' and method 'onViewClicked'");
    target.mLiAli = Utils.castView(view, R.id.li_ali, "field 'mLiAli'", LinearLayout.class);
    view2131297614 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_wx, "field 'mLiWx' and method 'onViewClicked'");
    target.mLiWx = Utils.castView(view, R.id.li_wx, "field 'mLiWx'", LinearLayout.class);
    view2131297631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_yinlian, "field 'mLiYinlian' and method 'onViewClicked'");
    target.mLiYinlian = Utils.castView(view, R.id.li_yinlian, "field 'mLiYinlian'", LinearLayout.class);
    view2131297634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_jifen, "field 'mLiJifen' and method 'onViewClicked'");
    target.mLiJifen = Utils.castView(view, R.id.li_jifen, "field 'mLiJifen'", LinearLayout.class);
    view2131297622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_qita, "field 'li_qita' and method 'onViewClicked'");
    target.li_qita = Utils.castView(view, R.id.li_qita, "field 'li_qita'", LinearLayout.class);
    view2131297626 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Three coupon rows use the same pattern. R.id.li_coupon_meituan is bound to the field
    // li_coupon_meitun, so renaming either the id or the field must be mirrored here and in
    // unbind.
    view = Utils.findRequiredView(source, R.id.li_coupon_dazhong, "field 'li_coupon_dazhong' and method 'onViewClicked'");
    target.li_coupon_dazhong = Utils.castView(view, R.id.li_coupon_dazhong, "field 'li_coupon_dazhong'", LinearLayout.class);
    view2131297619 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_coupon_meituan, "field 'li_coupon_meitun' and method 'onViewClicked'");
    target.li_coupon_meitun = Utils.castView(view, R.id.li_coupon_meituan, "field 'li_coupon_meitun'", LinearLayout.class);
    view2131297620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_coupon_daijin, "field 'li_coupon_daijin' and method 'onViewClicked'");
    target.li_coupon_daijin = Utils.castView(view, R.id.li_coupon_daijin, "field 'li_coupon_daijin'", LinearLayout.class);
    view2131297618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The member info views, the bill count and li_jiesuan are display-only lookups with no
    // listener attached.
    target.mIvViptx = Utils.findRequiredViewAsType(source, R.id.iv_viptx, "field 'mIvViptx'", CircleImageView.class);
    target.mTvVipname = Utils.findRequiredViewAsType(source, R.id.tv_vipname, "field 'mTvVipname'", TextView.class);
    target.tvBlance = Utils.findRequiredViewAsType(source, R.id.tv_blance, "field 'tvBlance'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.tvBillCount = Utils.findRequiredViewAsType(source, R.id.tv_bill_count, "field 'tvBillCount'", TextView.class);
    target.li_jiesuan = Utils.findRequiredViewAsType(source, R.id.li_jiesuan, "field 'li_jiesuan'", BgTextView.class);
    // liClose is taken as a plain View with no cast and no listener; the tappable close control is
    // iv_close further down.
    target.liClose = Utils.findRequiredView(source, R.id.li_close, "field 'liClose'");
    // payModeListView and payWayRecyclerView are separate RecyclerViews under different ids, and
    // nothing here sets their adapters or layout managers.
    target.payModeListView = Utils.findRequiredViewAsType(source, R.id.pay_mode_list, "field 'payModeListView'", RecyclerView.class);
    target.lzLayout = Utils.findRequiredViewAsType(source, R.id.lz_layout, "field 'lzLayout'", FrameLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", FrameLayout.class);
    target.payWayRecyclerView = Utils.findRequiredViewAsType(source, R.id.pay_way_info, "field 'payWayRecyclerView'", RecyclerView.class);
    target.tvYueStatus = Utils.findRequiredViewAsType(source, R.id.tv_yue_status, "field 'tvYueStatus'", TextView.class);
    target.llRoomDiscount = Utils.findRequiredViewAsType(source, R.id.ll_room_discount, "field 'llRoomDiscount'", LinearLayout.class);
    target.tvRoomDiscount = Utils.findRequiredViewAsType(source, R.id.tv_room_discount, "field 'tvRoomDiscount'", TextView.class);
    // li_10, li_20, li_50, li_100, li_yhq, li_promotion and iv_close are click-only. The dialog
    // has no field for them, so the stored View is the binding's only reference to each one.
    view = Utils.findRequiredView(source, R.id.li_10, "method 'onViewClicked'");
    view2131297610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_20, "method 'onViewClicked'");
    view2131297612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_50, "method 'onViewClicked'");
    view2131297613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_100, "method 'onViewClicked'");
    view2131297611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_yhq, "method 'onViewClicked'");
    view2131297633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_promotion, "method 'onViewClicked'");
    view2131297625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_close is the last listener attached; if its lookup throws, all the earlier listeners
    // remain attached, because the constructor has no rollback.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view2131297434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayDialog target = this.target;
    // A repeat unbind fails here, before any view field, by then null, is dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, including those that carry
    // listeners, so any binding added above needs a matching null here.
    target.cbConsign = null;
    target.mEtYsMoney = null;
    target.tvAllCouponMoney = null;
    target.tvCouponMoney = null;
    target.tvPromotion = null;
    target.tv_zhaoling = null;
    target.tvDiscount = null;
    target.cbSmallTicket = null;
    target.cbMessage = null;
    target.jiesuanLayout = null;
    target.et_moling = null;
    target.tv_moling = null;
    target.mLiXianjin = null;
    target.mLiYue = null;
    target.mLiSaoma = null;
    target.mLiAli = null;
    target.mLiWx = null;
    target.mLiYinlian = null;
    target.mLiJifen = null;
    target.li_qita = null;
    target.li_coupon_dazhong = null;
    target.li_coupon_meitun = null;
    target.li_coupon_daijin = null;
    target.mIvViptx = null;
    target.mTvVipname = null;
    target.tvBlance = null;
    target.tvIntegral = null;
    target.tvBillCount = null;
    target.li_jiesuan = null;
    target.liClose = null;
    target.payModeListView = null;
    target.lzLayout = null;
    target.nestedScrollView = null;
    target.rootView = null;
    target.payWayRecyclerView = null;
    target.tvYueStatus = null;
    target.llRoomDiscount = null;
    target.tvRoomDiscount = null;

    // Listeners are removed through the stored views rather than the dialog's fields, because
    // those fields were just nulled and seven click sources never had a dialog field.
    view2131297547.setOnClickListener(null);
    view2131297547 = null;
    view2131297632.setOnClickListener(null);
    view2131297632 = null;
    view2131297635.setOnClickListener(null);
    view2131297635 = null;
    view2131297627.setOnClickListener(null);
    view2131297627 = null;
    view2131297614.setOnClickListener(null);
    view2131297614 = null;
    view2131297631.setOnClickListener(null);
    view2131297631 = null;
    view2131297634.setOnClickListener(null);
    view2131297634 = null;
    view2131297622.setOnClickListener(null);
    view2131297622 = null;
    view2131297626.setOnClickListener(null);
    view2131297626 = null;
    view2131297619.setOnClickListener(null);
    view2131297619 = null;
    view2131297620.setOnClickListener(null);
    view2131297620 = null;
    view2131297618.setOnClickListener(null);
    view2131297618 = null;
    view2131297610.setOnClickListener(null);
    view2131297610 = null;
    view2131297612.setOnClickListener(null);
    view2131297612 = null;
    view2131297613.setOnClickListener(null);
    view2131297613 = null;
    view2131297611.setOnClickListener(null);
    view2131297611 = null;
    view2131297633.setOnClickListener(null);
    view2131297633 = null;
    view2131297625.setOnClickListener(null);
    view2131297625 = null;
    view2131297434.setOnClickListener(null);
    view2131297434 = null;
  }
}
