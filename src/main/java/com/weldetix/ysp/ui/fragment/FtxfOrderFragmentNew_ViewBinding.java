/*
 * Binds the views of FtxfOrderFragmentNew's layout to its fields by id, and sends clicks on nine
 * of them to target.onViewClicked. Each clickable view is also kept here, so that unbind can
 * detach its listener. The constructor does all the lookups at once and fails if any id is missing
 * or of the wrong type. unbind then clears the fields and the listeners, and a second call throws.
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

public class FtxfOrderFragmentNew_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here means the bindings have already been cleared.
   */
  private FtxfOrderFragmentNew target;

  /**
   * Kept only so that unbind can remove the click listeners later.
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

  public FtxfOrderFragmentNew_ViewBinding(FtxfOrderFragmentNew target, View source) {
    this.target = target;

    // A reused slot holding each clickable view between the lookup, the cast and the listener
    // setup.
    View view;
    // findRequiredView throws when the id is absent, using the description string in its message;
    // castView then checks that the view is the expected type.
    view = Utils.findRequiredView(source, R.id.select_data, "field 'selectData' and method 'onViewClicked'");
    target.selectData = Utils.castView(view, R.id.select_data, "field 'selectData'", TextView.class);
    selectDataView = view;
    // The debouncing listener drops rapid repeat taps before it passes the click on to the
    // fragment's single handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views with no click handler use the combined lookup-and-cast call, so no view reference is
    // kept for them.
    target.selectOrderLayout = Utils.findRequiredViewAsType(source, R.id.select_order_layout, "field 'selectOrderLayout'", LinearLayout.class);
    target.spxfOrderSeachEdt = Utils.findRequiredViewAsType(source, R.id.spxf_order_seach_edt, "field 'spxfOrderSeachEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.spxf_order_seach_btn, "field 'spxfOrderSeachBtn' and method 'onViewClicked'");
    target.spxfOrderSeachBtn = Utils.castView(view, R.id.spxf_order_seach_btn, "field 'spxfOrderSeachBtn'", BgLLayout.class);
    spxfOrderSeachBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.topSearchLayout = Utils.findRequiredViewAsType(source, R.id.top_search_layout, "field 'topSearchLayout'", LinearLayout.class);
    target.middleTitleLayout = Utils.findRequiredViewAsType(source, R.id.middle_title_layout, "field 'middleTitleLayout'", LinearLayout.class);
    target.spxfOrderList = Utils.findRequiredViewAsType(source, R.id.spxf_order_list, "field 'spxfOrderList'", XRecyclerView.class);
    target.emptyStateLayout = Utils.findRequiredViewAsType(source, R.id.empty_state_layout, "field 'emptyStateLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.select_btn, "field 'selectBtn' and method 'onViewClicked'");
    target.selectBtn = Utils.castView(view, R.id.select_btn, "field 'selectBtn'", TextView.class);
    selectBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.searchLt = Utils.findRequiredViewAsType(source, R.id.search_lt, "field 'searchLt'", EditText.class);
    target.searchGt = Utils.findRequiredViewAsType(source, R.id.search_gt, "field 'searchGt'", EditText.class);
    target.searchGoods = Utils.findRequiredViewAsType(source, R.id.search_goods, "field 'searchGoods'", EditText.class);
    view = Utils.findRequiredView(source, R.id.select_clear, "field 'selectClear' and method 'onViewClicked'");
    target.selectClear = Utils.castView(view, R.id.select_clear, "field 'selectClear'", Button.class);
    selectClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.searchCriteriaLayout = Utils.findRequiredViewAsType(source, R.id.search_criteria_layout, "field 'searchCriteriaLayout'", LinearLayout.class);
    // searchOrderCode is bound as a TextView, so its field must accept a TextView.
    target.searchOrderCode = Utils.findRequiredViewAsType(source, R.id.search_order_code, "field 'searchOrderCode'", TextView.class);
    target.tvSearchOrderName = Utils.findRequiredViewAsType(source, R.id.search_order_name, "field 'tvSearchOrderName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_room_name, "field 'tvSearchRoomName' and method 'onViewClicked'");
    target.tvSearchRoomName = Utils.castView(view, R.id.search_room_name, "field 'tvSearchRoomName'", TextView.class);
    searchRoomNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The field searchDevice is bound to the search_room_device id, so renaming that id in the
    // layout breaks this lookup.
    view = Utils.findRequiredView(source, R.id.search_room_device, "field 'searchDevice' and method 'onViewClicked'");
    target.searchDevice = Utils.castView(view, R.id.search_room_device, "field 'searchDevice'", TextView.class);
    searchRoomDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // searchCreater is bound as a clickable TextView here, not as an input field.
    view = Utils.findRequiredView(source, R.id.search_room_creator, "field 'searchCreater' and method 'onViewClicked'");
    target.searchCreater = Utils.castView(view, R.id.search_room_creator, "field 'searchCreater'", TextView.class);
    searchRoomCreatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_room_operator, "field 'tvSearchRoomOperator' and method 'onViewClicked'");
    target.tvSearchRoomOperator = Utils.castView(view, R.id.search_room_operator, "field 'tvSearchRoomOperator'", TextView.class);
    searchRoomOperatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This is the last clickable binding; its view is kept for unbind like the eight before it.
    view = Utils.findRequiredView(source, R.id.search_room_payway, "field 'tvSearchRoomPayWay' and method 'onViewClicked'");
    target.tvSearchRoomPayWay = Utils.castView(view, R.id.search_room_payway, "field 'tvSearchRoomPayWay'", TextView.class);
    searchRoomPayWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The remark field is bound without a click listener.
    target.etSearchRoomRemark = Utils.findRequiredViewAsType(source, R.id.search_room_remark, "field 'etSearchRoomRemark'", EditText.class);
  }

  @Override
  public void unbind() {
    FtxfOrderFragmentNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the fragment's view references keeps it from holding the old layout once it is
    // unbound.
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

    // Each listener captures target, so detaching them stops the views from keeping the fragment
    // reachable.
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
