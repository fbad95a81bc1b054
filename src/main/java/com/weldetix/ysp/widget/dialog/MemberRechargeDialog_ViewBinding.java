/*
 * Connects the recharge dialog's fields to views in its layout and sends clicks on the staff
 * selector, cancel, confirm and close views to the dialog's one onViewClicked handler. The
 * constructor fills eleven dialog fields. It keeps the four clickable views in its own fields so
 * that unbind can detach their listeners after it has nulled the dialog's references.
 */
package com.weldetix.ysp.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;
import com.weldetix.ysp.widget.views.GtEditText;

public class MemberRechargeDialog_ViewBinding implements Unbinder {
  private MemberRechargeDialog target;

  private View btnCancelView;

  private View btnConfirmView;

  private View tvSelYgView;

  private View ivCloseView;

  public MemberRechargeDialog_ViewBinding(MemberRechargeDialog target) {
    // Uses the window's decor view as the search root, so this works only once the dialog's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public MemberRechargeDialog_ViewBinding(final MemberRechargeDialog target, View source) {
    this.target = target;

    View view;
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.et_give_money = Utils.findRequiredViewAsType(source, R.id.et_give_money, "field 'et_give_money'", GtEditText.class);
    target.et_total_money = Utils.findRequiredViewAsType(source, R.id.et_total_money, "field 'et_total_money'", TextView.class);
    // For a view that is both a field and a click target, it is found once as a plain View, then
    // cast for the field, and then given the listener. One lookup serves both uses.
    view = Utils.findRequiredView(source, R.id.tv_sel_yg, "field 'tv_sel_yg' and method 'onViewClicked'");
    // castView throws if the layout puts a different widget type under this id. The description
    // string names the field in that error.
    target.tv_sel_yg = Utils.castView(view, R.id.tv_sel_yg, "field 'tv_sel_yg'", TextView.class);
    tvSelYgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // et_tc_yg and et_total_money are bound as TextView, not as an edit type, so the dialog can
    // only treat them as TextViews.
    target.et_tc_yg = Utils.findRequiredViewAsType(source, R.id.et_tc_yg, "field 'et_tc_yg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'onViewClicked'");
    target.btn_cancel = Utils.castView(view, R.id.btn_cancel, "field 'btn_cancel'", TextView.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'onViewClicked'");
    target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", TextView.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", GtEditText.class);
    target.et_give_integral = Utils.findRequiredViewAsType(source, R.id.et_give_integral, "field 'et_give_integral'", TextView.class);
    // The root layout is bound as a RelativeLayout; changing its type in the layout makes binding
    // fail here.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MemberRechargeDialog target = this.target;
    // Clearing target before anything else makes a second call throw instead of working on nulled
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.et_give_money = null;
    target.et_total_money = null;
    target.tv_sel_yg = null;
    target.et_tc_yg = null;
    target.btn_cancel = null;
    target.btn_confirm = null;
    target.et_remark = null;
    target.et_give_integral = null;
    target.rootView = null;
    target.ivClose = null;

    // Listeners are detached from the kept View references, not from the dialog's fields, because
    // those fields were set to null just above.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    tvSelYgView.setOnClickListener(null);
    tvSelYgView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
