/*
 * Binds the seven views of a BuyHistoryFragment from its root view and routes clicks on the date
 * label and the search button to onViewClicked. unbind clears every field, detaches both listeners
 * and leaves the binding unusable.
 */
package com.weldetix.ysp.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldetix.ysp.R;
import com.weldetix.ysp.widget.BgLLayout;

public class BuyHistoryFragment_ViewBinding implements Unbinder {
  private BuyHistoryFragment target;

  /**
   * Kept so that unbind can detach the click listener; seachBtnClickView serves the same purpose
   * for the search button.
   */
  private View selectDataClickView;

  private View seachBtnClickView;

  public BuyHistoryFragment_ViewBinding(final BuyHistoryFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener, and castView then checks the view
    // type.
    view = Utils.findRequiredView(source, R.id.select_data, "field 'selectData' and method 'onViewClicked'");
    target.selectData = Utils.castView(view, R.id.select_data, "field 'selectData'", TextView.class);
    selectDataClickView = view;
    // The debouncing listener drops a repeat click until the main looper runs again, so a double
    // tap cannot open two date pickers or send two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.seachEdt = Utils.findRequiredViewAsType(source, R.id.seach_edt, "field 'seachEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.seach_btn, "field 'seachBtn' and method 'onViewClicked'");
    target.seachBtn = Utils.castView(view, R.id.seach_btn, "field 'seachBtn'", BgLLayout.class);
    seachBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", LinearLayout.class);
    target.middleTitleLayout = Utils.findRequiredViewAsType(source, R.id.middle_title_layout, "field 'middleTitleLayout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
    target.emptyStateLayout = Utils.findRequiredViewAsType(source, R.id.empty_state_layout, "field 'emptyStateLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    BuyHistoryFragment target = this.target;
    // A second unbind throws, so the binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectData = null;
    target.seachEdt = null;
    target.seachBtn = null;
    target.topView = null;
    target.middleTitleLayout = null;
    target.recyclerView = null;
    target.emptyStateLayout = null;

    // Listeners are removed before the views are dropped, so a later click on a retained view
    // cannot reach the cleared fragment.
    selectDataClickView.setOnClickListener(null);
    selectDataClickView = null;
    seachBtnClickView.setOnClickListener(null);
    seachBtnClickView = null;
  }
}
