/*
 * Finds each widget of the dialog's layout by id, casts it to the expected widget class and stores
 * it in the dialog's package-visible field, so the dialog can use its views as soon as binding
 * returns. Seven of these views also get a click listener that forwards to the dialog's single
 * onViewClicked method, which receives the tapped view. Those seven are kept in this object so
 * that unbind can detach their listeners later. unbind also nulls every field that was set here,
 * and it may run only once.
 */
package com.weldetix.ysp.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldetix.ysp.R;
import com.weldetix.ysp.widget.BgLLayout;

public class ChooseRkGoodDialog_ViewBinding implements Unbinder {
    /**
     * The dialog whose fields are filled in. It is set in the constructor and cleared by unbind,
     * which uses the null value to detect a second call.
     */
    private ChooseRkGoodDialog target;

    /**
     * One field for each view bound to onViewClicked, in lookup order, held only so unbind can
     * remove its listener.
     */
    private View view;
    private View view2;
    private View view3;
    private View view4;
    private View view5;
    private View view6;
    private View view7;

    /**
     * Searches the window's whole decor view, so the dialog's content view must already be set or
     * the first required lookup fails.
     */
    public ChooseRkGoodDialog_ViewBinding(ChooseRkGoodDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup here is required: a missing id throws an IllegalStateException that names the
     * quoted field, so a layout lacking any of these ids fails at bind time rather than with a
     * later null access.
     */
    public ChooseRkGoodDialog_ViewBinding(final ChooseRkGoodDialog target, View source) {
        this.target = target;

        target.noticeTitle = Utils.findRequiredViewAsType(source, R.id.notice_title, "field 'noticeTitle'", TextView.class);
        // A clickable view is first fetched as a plain View and then cast, so the same object can
        // fill the field and carry the listener.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        this.view = view;
        // The debouncing listener drops a click that arrives before the previous click's re-enable
        // step has run on the main thread, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
        // Stored without a cast because the field takes any View.
        target.splitLine = Utils.findRequiredView(source, R.id.split_line, "field 'splitLine'");
        view2 = Utils.findRequiredView(source, R.id.select_btn, "field 'selectBtn' and method 'onViewClicked'");
        target.selectBtn = Utils.castView(view2, R.id.select_btn, "field 'selectBtn'", TextView.class);
        this.view2 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.seachEdt = Utils.findRequiredViewAsType(source, R.id.seach_edt, "field 'seachEdt'", EditText.class);
        // The element with this id must be a BgLLayout or a subclass of it, or castView throws.
        target.seachBtn = Utils.findRequiredViewAsType(source, R.id.seach_btn, "field 'seachBtn'", BgLLayout.class);
        view3 = Utils.findRequiredView(source, R.id.btn_choose, "field 'btnChoose' and method 'onViewClicked'");
        target.btnChoose = Utils.castView(view3, R.id.btn_choose, "field 'btnChoose'", TextView.class);
        this.view3 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.topSearchLayout = Utils.findRequiredViewAsType(source, R.id.top_search_layout, "field 'topSearchLayout'", LinearLayout.class);
        // Like the other clickable views, this one reaches the same onViewClicked, which must tell
        // the views apart from the View argument.
        view4 = Utils.findRequiredView(source, R.id.search_good_type, "field 'searchGoodType' and method 'onViewClicked'");
        target.searchGoodType = Utils.castView(view4, R.id.search_good_type, "field 'searchGoodType'", TextView.class);
        this.view4 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These four text inputs are bound as fields only and get no listener here.
        target.searchJjStart = Utils.findRequiredViewAsType(source, R.id.search_jj_start, "field 'searchJjStart'", EditText.class);
        target.searchJjEnd = Utils.findRequiredViewAsType(source, R.id.search_jj_end, "field 'searchJjEnd'", EditText.class);
        target.searchKcStart = Utils.findRequiredViewAsType(source, R.id.search_kc_start, "field 'searchKcStart'", EditText.class);
        target.searchKcEnd = Utils.findRequiredViewAsType(source, R.id.search_kc_end, "field 'searchKcEnd'", EditText.class);
        view5 = Utils.findRequiredView(source, R.id.search_good_sort, "field 'searchGoodSort' and method 'onViewClicked'");
        target.searchGoodSort = Utils.castView(view5, R.id.search_good_sort, "field 'searchGoodSort'", TextView.class);
        this.view5 = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The next two clickable views must be Buttons in the layout, while the earlier ones are
        // cast to TextView or ImageView.
        view6 = Utils.findRequiredView(source, R.id.select_clear, "field 'selectClear' and method 'onViewClicked'");
        target.selectClear = Utils.castView(view6, R.id.select_clear, "field 'selectClear'", Button.class);
        this.view6 = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view7 = Utils.findRequiredView(source, R.id.select_put_away, "field 'selectPutAway' and method 'onViewClicked'");
        target.selectPutAway = Utils.castView(view7, R.id.select_put_away, "field 'selectPutAway'", Button.class);
        this.view7 = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // None of the remaining views gets a click listener from this class.
        target.searchCriteriaLayout = Utils.findRequiredViewAsType(source, R.id.search_criteria_layout, "field 'searchCriteriaLayout'", LinearLayout.class);
        target.cbAll = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'cbAll'", CheckBox.class);
        target.middleTitleLayout = Utils.findRequiredViewAsType(source, R.id.middle_title_layout, "field 'middleTitleLayout'", LinearLayout.class);
        target.xrList = Utils.findRequiredViewAsType(source, R.id.xr_list, "field 'xrList'", XRecyclerView.class);
        target.emptyStateLayout = Utils.findRequiredViewAsType(source, R.id.empty_state_layout, "field 'emptyStateLayout'", LinearLayout.class);
        target.tvItemParent = Utils.findRequiredViewAsType(source, R.id.tv_item_parent, "field 'tvItemParent'", TextView.class);
        target.lvChoiceGoodsLeft = Utils.findRequiredViewAsType(source, R.id.lv_choice_goods_left, "field 'lvChoiceGoodsLeft'", ExpandableListView.class);
    }

    @Override
    public void unbind() {
        ChooseRkGoodDialog target = this.target;
        // A second unbind throws instead of silently doing nothing, because target was already
        // nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on, dialog code that touches these fields sees null.
        target.noticeTitle = null;
        target.ivClose = null;
        target.rlHead = null;
        target.splitLine = null;
        target.selectBtn = null;
        target.seachEdt = null;
        target.seachBtn = null;
        target.btnChoose = null;
        target.topSearchLayout = null;
        target.searchGoodType = null;
        target.searchJjStart = null;
        target.searchJjEnd = null;
        target.searchKcStart = null;
        target.searchKcEnd = null;
        target.searchGoodSort = null;
        target.selectClear = null;
        target.selectPutAway = null;
        target.searchCriteriaLayout = null;
        target.cbAll = null;
        target.middleTitleLayout = null;
        target.xrList = null;
        target.emptyStateLayout = null;
        target.tvItemParent = null;
        target.lvChoiceGoodsLeft = null;

        // Listeners are removed before the references are dropped, so these views no longer hold
        // listeners that call back into the dialog.
        view.setOnClickListener(null);
        view = null;
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
        view4.setOnClickListener(null);
        view4 = null;
        view5.setOnClickListener(null);
        view5 = null;
        view6.setOnClickListener(null);
        view6 = null;
        view7.setOnClickListener(null);
        view7 = null;
    }
}
