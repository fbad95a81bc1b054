/*
 * Binds MemberDelayDialog's views to its fields and sends clicks on six of them to the dialog's
 * onViewClicked. Each clickable view is found by id, cast into the dialog's field, remembered in a
 * private field here, and given a debouncing listener that passes the clicked view on. The
 * editable fields and plain text views are typed lookups only. unbind clears the dialog's eleven
 * fields, then detaches and forgets the six listeners, and a second call throws.
 */
package com.weldetix.ysp.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class MemberDelayDialog_ViewBinding implements Unbinder {
  private MemberDelayDialog target;

  /**
   * Each of these six fields keeps the same view the dialog holds. unbind can then remove the
   * listener after the dialog's own field is already null.
   */
  private View ivCloseView;

  private View tvCancelView;

  private View tvSureView;

  private View selectOverTimeView;

  private View selectTimeTypeView;

  private View tvSelYgView;

  /**
   * Binds against the dialog's decor view, so this works only once the dialog's content view has
   * been set.
   */
  public MemberDelayDialog_ViewBinding(MemberDelayDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups are required: a missing id or a view of the wrong class throws IllegalStateException.
   * The quoted text only names the field and method in that message.
   */
  public MemberDelayDialog_ViewBinding(final MemberDelayDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // The debounced listener ignores a click that arrives before the main thread re-enables
    // clicks. All six clickable views go to the same onViewClicked, which must branch on the id of
    // p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three inputs are bound as EditText, so the layout must use EditText or a subclass for
    // these ids.
    target.etYanqiTime = Utils.findRequiredViewAsType(source, R.id.et_yanqi_time, "field 'etYanqiTime'", EditText.class);
    target.remarkInput = Utils.findRequiredViewAsType(source, R.id.remark_input, "field 'remarkInput'", EditText.class);
    target.tvReachDate = Utils.findRequiredViewAsType(source, R.id.tv_reach_date, "field 'tvReachDate'", TextView.class);
    target.etYanqiMonery = Utils.findRequiredViewAsType(source, R.id.et_yanqi_monery, "field 'etYanqiMonery'", EditText.class);
    view = Utils.findRequiredView(source, R.id.select_over_time, "field 'selectOverTime' and method 'onViewClicked'");
    target.selectOverTime = Utils.castView(view, R.id.select_over_time, "field 'selectOverTime'", TextView.class);
    selectOverTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_time_type, "field 'selectTimeType' and method 'onViewClicked'");
    target.selectTimeType = Utils.castView(view, R.id.select_time_type, "field 'selectTimeType'", TextView.class);
    selectTimeTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The dialog field is named tv_sel_yg; the quoted text repeats that name so an error message
    // points at the right field.
    view = Utils.findRequiredView(source, R.id.tv_sel_yg, "field 'tv_sel_yg' and method 'onViewClicked'");
    target.tv_sel_yg = Utils.castView(view, R.id.tv_sel_yg, "field 'tv_sel_yg'", TextView.class);
    tvSelYgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as TextView, so an editable subclass in the layout would also be accepted here.
    target.et_tc_yg = Utils.findRequiredViewAsType(source, R.id.et_tc_yg, "field 'et_tc_yg'", TextView.class);
  }

  @Override
  public void unbind() {
    // A local copy keeps the dialog for the nulling below; clearing this.target first makes any
    // repeat call throw.
    MemberDelayDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvCancel = null;
    target.tvSure = null;
    target.etYanqiTime = null;
    target.remarkInput = null;
    target.tvReachDate = null;
    target.etYanqiMonery = null;
    target.selectOverTime = null;
    target.selectTimeType = null;
    target.tv_sel_yg = null;
    target.et_tc_yg = null;

    // Listeners are removed before each stored view is dropped, so none of the views keeps a
    // listener that points back at the dialog.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    selectOverTimeView.setOnClickListener(null);
    selectOverTimeView = null;
    selectTimeTypeView.setOnClickListener(null);
    selectTimeTypeView = null;
    tvSelYgView.setOnClickListener(null);
    tvSelYgView = null;
  }
}
