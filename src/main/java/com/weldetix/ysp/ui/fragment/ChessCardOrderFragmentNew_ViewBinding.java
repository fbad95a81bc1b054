/*
 * Connects the fields and click handler of ChessCardOrderFragmentNew to the views of an already
 * inflated layout. The constructor looks up each view by id in source, fails if it is absent or of
 * the wrong type, and assigns it to target; for nine clickable views it also keeps the view and
 * attaches a debouncing listener that forwards to target.onViewClicked. unbind reverses this once:
 * it nulls each bound field, removes the nine listeners and drops its own references, and it
 * throws if called a second time.
 */
package com.weldetix.ysp.ui.fragment;

import android.view.View;
import android.widget.Button;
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

public class ChessCardOrderFragmentNew_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private ChessCardOrderFragmentNew target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners; the fragment's own
   * fields are nulled separately.
   */
  private View selectDataView;

  private View spxfOrderSeachBtnView;

  private View selectBtnView;

  private View selectClearView;

  private View searchRoomNameView;

  private View searchRoomDeviceView;

  private View searchRoomCreatorView;

  private View searchRoomOperatorView;

  private View searchRoomPayWayView;

  /**
   * source must be the inflated root holding every id below, because each lookup is required and
   * throws when the view is missing.
   */
  public ChessCardOrderFragmentNew_ViewBinding(final ChessCardOrderFragmentNew target,
      View source) {
    this.target = target;

    // Reused as a temporary: each clickable lookup assigns it inside the castView call, so the
    // following line can store that same view in its own field.
    View view;
    // The description string names the field and method and appears in the exception if the id is
    // missing or the view cannot be cast to TextView.
    target.selectData = Utils.castView(view = Utils.findRequiredView(source, R.id.select_data, "field 'selectData' and method 'onViewClicked'"), R.id.select_data, "field 'selectData'", TextView.class);
    selectDataView = view;
    // ButterKnife's debouncing listener ignores repeat clicks that arrive before the first one has
    // been handled, so onViewClicked is not run twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a handler use findRequiredViewAsType, which finds and casts in one step and
    // keeps no view reference here.
    target.selectOrderLayout = Utils.findRequiredViewAsType(source, R.id.select_order_layout, "field 'selectOrderLayout'", LinearLayout.class);
    target.spxfOrderSeachEdt = Utils.findRequiredViewAsType(source, R.id.spxf_order_seach_edt, "field 'spxfOrderSeachEdt'", EditText.class);
    target.spxfOrderSeachBtn = Utils.castView(view = Utils.findRequiredView(source, R.id.spxf_order_seach_btn, "field 'spxfOrderSeachBtn' and method 'onViewClicked'"), R.id.spxf_order_seach_btn, "field 'spxfOrderSeachBtn'", BgLLayout.class);
    spxfOrderSeachBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topSearchLayout = Utils.findRequiredViewAsType(source, R.id.top_search_layout, "field 'topSearchLayout'", LinearLayout.class);
    target.middleTitleLayout = Utils.findRequiredViewAsType(source, R.id.middle_title_layout, "field 'middleTitleLayout'", LinearLayout.class);
    target.spxfOrderList = Utils.findRequiredViewAsType(source, R.id.spxf_order_list, "field 'spxfOrderList'", XRecyclerView.class);
    target.emptyStateLayout = Utils.findRequiredViewAsType(source, R.id.empty_state_layout, "field 'emptyStateLayout'", FrameLayout.class);
    target.selectBtn = Utils.castView(view = Utils.findRequiredView(source, R.id.select_btn, "field 'selectBtn' and method 'onViewClicked'"), R.id.select_btn, "field 'selectBtn'", TextView.class);
    selectBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchLt = Utils.findRequiredViewAsType(source, R.id.search_lt, "field 'searchLt'", EditText.class);
    target.searchGt = Utils.findRequiredViewAsType(source, R.id.search_gt, "field 'searchGt'", EditText.class);
    target.searchGoods = Utils.findRequiredViewAsType(source, R.id.search_goods, "field 'searchGoods'", EditText.class);
    target.selectClear = Utils.castView(view = Utils.findRequiredView(source, R.id.select_clear, "field 'selectClear' and method 'onViewClicked'"), R.id.select_clear, "field 'selectClear'", Button.class);
    selectClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchCriteriaLayout = Utils.findRequiredViewAsType(source, R.id.search_criteria_layout, "field 'searchCriteriaLayout'", LinearLayout.class);
    // search_order_code is looked up as a TextView, so the target field must be declared as
    // TextView or a supertype of it.
    target.searchOrderCode = Utils.findRequiredViewAsType(source, R.id.search_order_code, "field 'searchOrderCode'", TextView.class);
    target.tvSearchOrderName = Utils.findRequiredViewAsType(source, R.id.search_order_name, "field 'tvSearchOrderName'", TextView.class);
    target.tvSearchRoomName = Utils.castView(view = Utils.findRequiredView(source, R.id.search_room_name, "field 'tvSearchRoomName' and method 'onViewClicked'"), R.id.search_room_name, "field 'tvSearchRoomName'", TextView.class);
    searchRoomNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field searchDevice is bound to the id search_room_device, and searchCreater below to
    // search_room_creator; renaming those ids in the layout breaks these bindings even though the
    // field names stay the same.
    target.searchDevice = Utils.castView(view = Utils.findRequiredView(source, R.id.search_room_device, "field 'searchDevice' and method 'onViewClicked'"), R.id.search_room_device, "field 'searchDevice'", TextView.class);
    searchRoomDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchCreater = Utils.castView(view = Utils.findRequiredView(source, R.id.search_room_creator, "field 'searchCreater' and method 'onViewClicked'"), R.id.search_room_creator, "field 'searchCreater'", TextView.class);
    searchRoomCreatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSearchRoomOperator = Utils.castView(view = Utils.findRequiredView(source, R.id.search_room_operator, "field 'tvSearchRoomOperator' and method 'onViewClicked'"), R.id.search_room_operator, "field 'tvSearchRoomOperator'", TextView.class);
    searchRoomOperatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSearchRoomPayWay = Utils.castView(view = Utils.findRequiredView(source, R.id.search_room_payway, "field 'tvSearchRoomPayWay' and method 'onViewClicked'"), R.id.search_room_payway, "field 'tvSearchRoomPayWay'", TextView.class);
    searchRoomPayWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last lookup; like the others it throws when search_room_remark is missing from source.
    target.etSearchRoomRemark = Utils.findRequiredViewAsType(source, R.id.search_room_remark, "field 'etSearchRoomRemark'", EditText.class);
  }

  /**
   * Nulls the fragment's view fields first and then detaches the listeners, so after this call
   * nothing here keeps a reference to the layout.
   */
  @Override
  public void unbind() {
    ChessCardOrderFragmentNew target = this.target;
    // Clearing target before any other work makes a second call fail here instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectData = null;
    target.selectOrderLayout = null;
    target.spxfOrderSeachEdt = null;
    target.spxfOrderSeachBtn = null;
    target.topSearchLayout = null;
    target.middleTitleLayout = null;
    target.spxfOrderList = null;
    target.emptyStateLayout = null;
    target.selectBtn = null;
    target.searchLt = null;
    target.searchGt = null;
    target.searchGoods = null;
    target.selectClear = null;
    target.searchCriteriaLayout = null;
    target.searchOrderCode = null;
    target.tvSearchOrderName = null;
    target.tvSearchRoomName = null;
    target.searchDevice = null;
    target.searchCreater = null;
    target.tvSearchRoomOperator = null;
    target.tvSearchRoomPayWay = null;
    target.etSearchRoomRemark = null;

    // Each stored view has its listener set to null before the reference is dropped, so a late
    // click can no longer reach the fragment.
    selectDataView.setOnClickListener(null);
    selectDataView = null;
    spxfOrderSeachBtnView.setOnClickListener(null);
    spxfOrderSeachBtnView = null;
    selectBtnView.setOnClickListener(null);
    selectBtnView = null;
    selectClearView.setOnClickListener(null);
    selectClearView = null;
    searchRoomNameView.setOnClickListener(null);
    searchRoomNameView = null;
    searchRoomDeviceView.setOnClickListener(null);
    searchRoomDeviceView = null;
    searchRoomCreatorView.setOnClickListener(null);
    searchRoomCreatorView = null;
    searchRoomOperatorView.setOnClickListener(null);
    searchRoomOperatorView = null;
    searchRoomPayWayView.setOnClickListener(null);
    searchRoomPayWayView = null;
  }
}
