/*
 * Connects a ChessCardRegisteredFragment to its inflated layout. The constructor looks up each
 * view by id, stores it in the matching fragment field, and attaches debouncing click listeners to
 * the eight clickable views, each of which calls the fragment's single onViewClicked. The views
 * that carry listeners are also kept in this object's own fields so that unbind can detach them
 * later. unbind reverses the constructor: it clears the fragment's view fields, removes every
 * listener and may be called only once.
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

/**
 * Each instance binds one fragment to one view tree, so it must be built after the layout exists,
 * because every lookup is required and fails if an id is absent.
 */
public class ChessCardRegisteredFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value marks bindings already released,
     * which unbind uses to reject a second call.
     */
    private ChessCardRegisteredFragment target;

    /**
     * Held only so unbind can remove the click listeners; these five views are also stored on the
     * fragment under their own field names.
     */
    private View view7f09094d;
    private View view7f090923;
    private View view7f090922;
    private View view7f090921;
    private View view7f090924;

    /**
     * Clickable views with no fragment field; apart from the view tree, the only references to
     * them are here.
     */
    private View view7f09094b;
    private View view7f0909cc;
    private View view7f09094c;

    public ChessCardRegisteredFragment_ViewBinding(final ChessCardRegisteredFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType both looks up and casts; ButterKnife throws IllegalStateException
        // naming the quoted field if the id is missing or the view has another type.
        target.registeredRecyclerView = Utils.findRequiredViewAsType(source, R.id.registered_order_list, "field 'registeredRecyclerView'", XRecyclerView.class);
        target.emptyStateLayout = Utils.findRequiredViewAsType(source, R.id.empty_state_layout, "field 'emptyStateLayout'", FrameLayout.class);
        // Looked up as a plain View first because the same view is needed twice: cast into
        // tvSelectData and registered for clicks.
        View selectDataView = Utils.findRequiredView(source, R.id.select_data, "field 'tvSelectData' and method 'onViewClicked'");
        target.tvSelectData = Utils.castView(selectDataView, R.id.select_data, "field 'tvSelectData'", TextView.class);
        view7f09094d = selectDataView;
        // DebouncingOnClickListener drops a click that follows another too quickly, so a fast
        // double tap runs onViewClicked only once.
        view7f09094d.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener here calls the same onViewClicked, so that method has to tell the
                // views apart by v.getId().
                target.onViewClicked(v);
            }
        });
        target.topSearchLayout = Utils.findRequiredViewAsType(source, R.id.top_search_layout, "field 'topSearchLayout'", LinearLayout.class);
        target.tvSearchOrderName = Utils.findRequiredViewAsType(source, R.id.search_order_name, "field 'tvSearchOrderName'", TextView.class);
        target.searchCriteriaLayout = Utils.findRequiredViewAsType(source, R.id.search_criteria_layout, "field 'searchCriteriaLayout'", LinearLayout.class);
        // searchLt and searchGt are plain inputs with no listener, so they are not kept here and
        // unbind only clears them on the fragment.
        target.searchLt = Utils.findRequiredViewAsType(source, R.id.search_lt, "field 'searchLt'", EditText.class);
        target.searchGt = Utils.findRequiredViewAsType(source, R.id.search_gt, "field 'searchGt'", EditText.class);
        target.searchOrderCode = Utils.findRequiredViewAsType(source, R.id.search_order_code, "field 'searchOrderCode'", TextView.class);
        View roomNameView = Utils.findRequiredView(source, R.id.search_room_name, "field 'tvSearchRoomName' and method 'onViewClicked'");
        target.tvSearchRoomName = Utils.castView(roomNameView, R.id.search_room_name, "field 'tvSearchRoomName'", TextView.class);
        view7f090923 = roomNameView;
        view7f090923.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View roomDeviceView = Utils.findRequiredView(source, R.id.search_room_device, "field 'searchDevice' and method 'onViewClicked'");
        target.searchDevice = Utils.castView(roomDeviceView, R.id.search_room_device, "field 'searchDevice'", TextView.class);
        view7f090922 = roomDeviceView;
        view7f090922.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View roomCreatorView = Utils.findRequiredView(source, R.id.search_room_creator, "field 'searchCreater' and method 'onViewClicked'");
        target.searchCreater = Utils.castView(roomCreatorView, R.id.search_room_creator, "field 'searchCreater'", TextView.class);
        view7f090921 = roomCreatorView;
        view7f090921.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View roomOperatorView = Utils.findRequiredView(source, R.id.search_room_operator, "field 'tvSearchRoomOperator' and method 'onViewClicked'");
        target.tvSearchRoomOperator = Utils.castView(roomOperatorView, R.id.search_room_operator, "field 'tvSearchRoomOperator'", TextView.class);
        view7f090924 = roomOperatorView;
        view7f090924.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etSearchRoomRemark = Utils.findRequiredViewAsType(source, R.id.search_room_remark, "field 'etSearchRoomRemark'", EditText.class);
        target.searchGoods = Utils.findRequiredViewAsType(source, R.id.search_goods, "field 'searchGoods'", EditText.class);

        // select_btn, spxf_order_seach_btn and select_clear are bound for clicks only; the
        // description names just the method because no fragment field receives them.
        view7f09094b = Utils.findRequiredView(source, R.id.select_btn, "method 'onViewClicked'");
        view7f09094b.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view7f0909cc = Utils.findRequiredView(source, R.id.spxf_order_seach_btn, "method 'onViewClicked'");
        view7f0909cc.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view7f09094c = Utils.findRequiredView(source, R.id.select_clear, "method 'onViewClicked'");
        view7f09094c.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so the field can be nulled first while the fragment is still cleared
        // through the local.
        ChessCardRegisteredFragment target = this.target;
        // A second call fails here instead of touching fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references keeps the old view tree from staying reachable through the
        // fragment once its view is gone.
        target.registeredRecyclerView = null;
        target.emptyStateLayout = null;
        target.tvSelectData = null;
        target.topSearchLayout = null;
        target.tvSearchOrderName = null;
        target.searchCriteriaLayout = null;
        target.searchLt = null;
        target.searchGt = null;
        target.searchOrderCode = null;
        target.tvSearchRoomName = null;
        target.searchDevice = null;
        target.searchCreater = null;
        target.tvSearchRoomOperator = null;
        target.etSearchRoomRemark = null;
        target.searchGoods = null;

        // Each listener captured target, so removing it stops these views from keeping the
        // fragment reachable; the field is nulled only after its listener is removed, because
        // setOnClickListener needs the reference.
        view7f09094d.setOnClickListener(null);
        view7f09094d = null;
        view7f090923.setOnClickListener(null);
        view7f090923 = null;
        view7f090922.setOnClickListener(null);
        view7f090922 = null;
        view7f090921.setOnClickListener(null);
        view7f090921 = null;
        view7f090924.setOnClickListener(null);
        view7f090924 = null;
        view7f09094b.setOnClickListener(null);
        view7f09094b = null;
        view7f0909cc.setOnClickListener(null);
        view7f0909cc = null;
        view7f09094c.setOnClickListener(null);
        view7f09094c = null;
    }
}
