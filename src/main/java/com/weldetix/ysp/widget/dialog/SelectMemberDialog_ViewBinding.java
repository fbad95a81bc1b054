/*
 * Binds the member-search dialog. The card field, result list, empty-state layout and three
 * clickable views are found by id and written into the dialog's fields. The search-type, confirm
 * and close views all forward clicks to the dialog's onViewClicked. There is no constructor that
 * takes only the target, so the caller must pass the root view. unbind clears every bound field
 * and listener once.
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
import com.weldetix.ysp.widget.BgTextView;

public class SelectMemberDialog_ViewBinding implements Unbinder {
  private SelectMemberDialog target;

  private View tvSearchTypeView;

  private View rlConfirmView;

  private View ivCloseView;

  /**
   * Every lookup is required: a view missing from source fails with the quoted description naming
   * the field or method.
   */
  public SelectMemberDialog_ViewBinding(final SelectMemberDialog target, View source) {
    this.target = target;

    View view;
    target.etMemberCard = Utils.findRequiredViewAsType(source, R.id.et_membercard, "field 'etMemberCard'", EditText.class);
    // The search-type, confirm and close views are both stored on the dialog and wired for clicks.
    // Each is looked up once as a plain View, then cast to its field type.
    view = Utils.findRequiredView(source, R.id.tv_search_type, "field 'tvSearchType' and method 'onViewClicked'");
    target.tvSearchType = Utils.castView(view, R.id.tv_search_type, "field 'tvSearchType'", TextView.class);
    tvSearchTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchList = Utils.findRequiredViewAsType(source, R.id.search_list, "field 'searchList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_confirm, "field 'rlConfirm' and method 'onViewClicked'");
    target.rlConfirm = Utils.castView(view, R.id.rl_confirm, "field 'rlConfirm'", BgTextView.class);
    rlConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field rlEmptyLayout is bound to the id null_state_layout; the two names differ.
    target.rlEmptyLayout = Utils.findRequiredViewAsType(source, R.id.null_state_layout, "field 'rlEmptyLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectMemberDialog target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMemberCard = null;
    target.tvSearchType = null;
    target.searchList = null;
    target.rlConfirm = null;
    target.ivClose = null;
    target.rlEmptyLayout = null;

    // Listeners are detached through the kept view references, since the dialog's own fields were
    // just set to null.
    tvSearchTypeView.setOnClickListener(null);
    tvSearchTypeView = null;
    rlConfirmView.setOnClickListener(null);
    rlConfirmView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
