/*
 * Binds the views of a RoomSelGoodEditDialog layout to that dialog's fields, and sends clicks on
 * the close, cancel and confirm views to the dialog's onViewClicked. The constructor finds each
 * view by resource id under the source view and casts it to the field's type. It keeps the three
 * clickable views in its own fields so that unbind can later detach their listeners. unbind clears
 * every bound field on the dialog and then those listeners, and it can succeed only once.
 */
package com.weldetix.ysp.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;
import com.weldetix.ysp.widget.flowlayout.TagFlowLayout;
import com.weldetix.ysp.widget.views.ExtendedEditText;

public class RoomSelGoodEditDialog_ViewBinding implements Unbinder {
  private RoomSelGoodEditDialog target;

  private View view7f09049a;

  private View view7f090acb;

  private View view7f090cdd;

  /**
   * The lookup root is the dialog window's decor view, so the dialog's layout must already be set
   * before this runs, or the required lookups fail.
   */
  public RoomSelGoodEditDialog_ViewBinding(RoomSelGoodEditDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public RoomSelGoodEditDialog_ViewBinding(final RoomSelGoodEditDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source; the description string is used only
    // in that error message.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onViewClicked'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    view7f09049a = view;
    // The debouncing listener ignores further clicks until its reset has been posted back to the
    // main thread, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv_shop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'iv_shop'", ImageView.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.et_price = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", ExtendedEditText.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.et_discount = Utils.findRequiredViewAsType(source, R.id.et_discount, "field 'et_discount'", ExtendedEditText.class);
    target.et_total = Utils.findRequiredViewAsType(source, R.id.et_total, "field 'et_total'", ExtendedEditText.class);
    target.rv_model = Utils.findRequiredViewAsType(source, R.id.rv_model, "field 'rv_model'", RecyclerView.class);
    target.ll_remark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'll_remark'", LinearLayout.class);
    target.flow_layout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flow_layout'", TagFlowLayout.class);
    target.remark_input = Utils.findRequiredViewAsType(source, R.id.remark_input, "field 'remark_input'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onViewClicked'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    view7f090acb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'onViewClicked'");
    target.tv_sure = Utils.castView(view, R.id.tv_sure, "field 'tv_sure'", TextView.class);
    view7f090cdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The layout view behind iv_state must be a TextView, or the typed lookup throws.
    target.iv_state = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'iv_state'", TextView.class);
  }

  @Override
  public void unbind() {
    RoomSelGoodEditDialog target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_close = null;
    target.iv_shop = null;
    target.tv_shop_name = null;
    target.et_price = null;
    target.tv_num = null;
    target.et_discount = null;
    target.et_total = null;
    target.rv_model = null;
    target.ll_remark = null;
    target.flow_layout = null;
    target.remark_input = null;
    target.tv_cancel = null;
    target.tv_sure = null;
    target.iv_state = null;

    // Listeners are removed through the views kept in this class, because the dialog's own fields
    // were already nulled above.
    view7f09049a.setOnClickListener(null);
    view7f09049a = null;
    view7f090acb.setOnClickListener(null);
    view7f090acb = null;
    view7f090cdd.setOnClickListener(null);
    view7f090cdd = null;
  }
}
