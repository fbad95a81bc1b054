/*
 * Connects a QudanNewFragment to the views inside an inflated layout and later disconnects it. The
 * constructor looks up each view by id under the given root, casts it to the type of the matching
 * fragment field and assigns it. For eleven of those views it also installs a debounced click
 * listener that passes the clicked view to the fragment's onViewClicked. Those eleven views are
 * kept in fields of their own, so that unbind can strip their listeners after it clears every
 * fragment field. The constructor runs once after the layout exists, and unbind may run only once
 * after that.
 */
package com.weldetix.ysp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldetix.ysp.R;
import com.weldetix.ysp.widget.BgLLayout;

public class QudanNewFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields get filled; unbind sets it to null, which is how a second unbind call
     * is detected.
     */
    private QudanNewFragment target;

    /**
     * Each of these fields holds one clickable view so that unbind can remove its listener; they
     * are set in the constructor and nulled in unbind.
     */
    private View view7f09049a;
    private View view7f09094b;
    private View view7f09094d;
    private View view7f090764;
    private View view7f090928;
    private View view7f090c52;
    private View view7f0900fc;
    private View view7f090c44;
    private View view7f0908fe;
    private View view7f09095b;
    private View view7f09094c;

    /**
     * Every lookup is required: if source lacks an id, or the view found is not of the field's
     * type, the library throws an IllegalStateException whose message includes the quoted
     * description, so binding stops at the first mismatch and later fields stay unset.
     */
    public QudanNewFragment_ViewBinding(final QudanNewFragment target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // A view that is both a field and a click target is found once as a plain View and then
        // cast for the field, so the same instance also receives the listener.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        // Kept so unbind can detach this listener; otherwise the listener, which captures target,
        // would stay attached to the view.
        view7f09049a = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier click is still
        // being handled, so a double tap does not reach onViewClicked twice. Every button here
        // calls the same method, which receives the view so it can tell the buttons apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_btn, "field 'selectBtn' and method 'onViewClicked'");
        target.selectBtn = Utils.castView(view, R.id.select_btn, "field 'selectBtn'", TextView.class);
        view7f09094b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_data, "field 'selectData' and method 'onViewClicked'");
        target.selectData = Utils.castView(view, R.id.select_data, "field 'selectData'", TextView.class);
        view7f09094d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without click handling are only looked up and cast, and apart from this line only
        // unbind refers to them here.
        target.selectOrderLayout = Utils.findRequiredViewAsType(source, R.id.select_order_layout, "field 'selectOrderLayout'", LinearLayout.class);
        target.orderSeachEdt = Utils.findRequiredViewAsType(source, R.id.order_seach_edt, "field 'orderSeachEdt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.order_seach_btn, "field 'orderSeachBtn' and method 'onViewClicked'");
        // The search trigger is bound as the custom BgLLayout container rather than a Button or
        // TextView, so the layout must declare that type at order_seach_btn or castView throws.
        target.orderSeachBtn = Utils.castView(view, R.id.order_seach_btn, "field 'orderSeachBtn'", BgLLayout.class);
        view7f090764 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.topSearchLayout = Utils.findRequiredViewAsType(source, R.id.top_search_layout, "field 'topSearchLayout'", LinearLayout.class);
        // The order list is an XRecyclerView, while recycler_view below is a plain RecyclerView;
        // each must match the type declared in the layout.
        target.orderList = Utils.findRequiredViewAsType(source, R.id.order_list, "field 'orderList'", XRecyclerView.class);
        target.vipHeadImg = Utils.findRequiredViewAsType(source, R.id.vip_head_img, "field 'vipHeadImg'", ImageView.class);
        target.vipName = Utils.findRequiredViewAsType(source, R.id.vip_name, "field 'vipName'", TextView.class);
        target.vipPhone = Utils.findRequiredViewAsType(source, R.id.vip_phone, "field 'vipPhone'", TextView.class);
        target.vipCardNumber = Utils.findRequiredViewAsType(source, R.id.vip_card_number, "field 'vipCardNumber'", TextView.class);
        target.vipFaceCard = Utils.findRequiredViewAsType(source, R.id.vip_face_card, "field 'vipFaceCard'", TextView.class);
        target.vipBalance = Utils.findRequiredViewAsType(source, R.id.vip_balance, "field 'vipBalance'", TextView.class);
        target.vipInfoLayout = Utils.findRequiredViewAsType(source, R.id.vip_info_layout, "field 'vipInfoLayout'", RelativeLayout.class);
        target.middleTitleLayout = Utils.findRequiredViewAsType(source, R.id.middle_title_layout, "field 'middleTitleLayout'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.tvCzInfo = Utils.findRequiredViewAsType(source, R.id.tv_cz_info, "field 'tvCzInfo'", TextView.class);
        target.tvCzInfoValue = Utils.findRequiredViewAsType(source, R.id.tv_cz_info_value, "field 'tvCzInfoValue'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        target.tvRemarkValue = Utils.findRequiredViewAsType(source, R.id.tv_remark_value, "field 'tvRemarkValue'", TextView.class);
        target.bottomInfo = Utils.findRequiredViewAsType(source, R.id.bottom_info, "field 'bottomInfo'", RelativeLayout.class);
        // The bottom actions tv_qudan, tv_print and btn_del follow the same steps as the top
        // buttons: find, cast, remember, then listen.
        view = Utils.findRequiredView(source, R.id.tv_qudan, "field 'tvQudan' and method 'onViewClicked'");
        target.tvQudan = Utils.castView(view, R.id.tv_qudan, "field 'tvQudan'", TextView.class);
        view7f090c52 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_print, "field 'tvPrint' and method 'onViewClicked'");
        target.tvPrint = Utils.castView(view, R.id.tv_print, "field 'tvPrint'", TextView.class);
        view7f090c44 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_del, "field 'btnDel' and method 'onViewClicked'");
        target.btnDel = Utils.castView(view, R.id.btn_del, "field 'btnDel'", TextView.class);
        view7f0900fc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
        target.llRootLayout = Utils.findRequiredViewAsType(source, R.id.ll_root_layout, "field 'llRootLayout'", LinearLayout.class);
        target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", RelativeLayout.class);
        target.llOrder = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
        target.emptyStateLayout = Utils.findRequiredViewAsType(source, R.id.empty_state_layout, "field 'emptyStateLayout'", FrameLayout.class);
        target.searchOrderCode = Utils.findRequiredViewAsType(source, R.id.search_order_code, "field 'searchOrderCode'", EditText.class);
        target.searchLt = Utils.findRequiredViewAsType(source, R.id.search_lt, "field 'searchLt'", EditText.class);
        target.searchGt = Utils.findRequiredViewAsType(source, R.id.search_gt, "field 'searchGt'", EditText.class);
        target.searchGoods = Utils.findRequiredViewAsType(source, R.id.search_goods, "field 'searchGoods'", EditText.class);
        // Unlike the neighbouring EditText criteria, search_device and search_shop are TextViews
        // that also pass taps on to onViewClicked.
        view = Utils.findRequiredView(source, R.id.search_device, "field 'searchDevice' and method 'onViewClicked'");
        target.searchDevice = Utils.castView(view, R.id.search_device, "field 'searchDevice'", TextView.class);
        view7f0908fe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_shop, "field 'searchShop' and method 'onViewClicked'");
        target.searchShop = Utils.castView(view, R.id.search_shop, "field 'searchShop'", TextView.class);
        view7f090928 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.searchCreater = Utils.findRequiredViewAsType(source, R.id.search_creater, "field 'searchCreater'", EditText.class);
        view = Utils.findRequiredView(source, R.id.select_clear, "field 'selectClear' and method 'onViewClicked'");
        // select_clear and select_put_away are cast to Button, so any other widget type at these
        // ids makes binding fail here.
        target.selectClear = Utils.castView(view, R.id.select_clear, "field 'selectClear'", Button.class);
        view7f09094c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_put_away, "field 'selectPutAway' and method 'onViewClicked'");
        target.selectPutAway = Utils.castView(view, R.id.select_put_away, "field 'selectPutAway'", Button.class);
        view7f09095b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Last lookup; if any required view above were missing, the constructor would already have
        // thrown before this point.
        target.searchCriteriaLayout = Utils.findRequiredViewAsType(source, R.id.search_criteria_layout, "field 'searchCriteriaLayout'", LinearLayout.class);
    }

    /**
     * Clears everything the constructor set; a second call throws IllegalStateException because
     * the first call nulls target.
     */
    @Override
    public void unbind() {
        // Copied to a local so this.target can be cleared first while the fields are still reached
        // through the local.
        QudanNewFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references lets the destroyed view hierarchy be collected even if the
        // fragment object lives on; after unbind, each of these fields reads null.
        target.tvTitle = null;
        target.ivClose = null;
        target.selectBtn = null;
        target.selectData = null;
        target.selectOrderLayout = null;
        target.orderSeachEdt = null;
        target.orderSeachBtn = null;
        target.topSearchLayout = null;
        target.orderList = null;
        target.vipHeadImg = null;
        target.vipName = null;
        target.vipPhone = null;
        target.vipCardNumber = null;
        target.vipFaceCard = null;
        target.vipBalance = null;
        target.vipInfoLayout = null;
        target.middleTitleLayout = null;
        target.recyclerView = null;
        target.tvCzInfo = null;
        target.tvCzInfoValue = null;
        target.tvRemark = null;
        target.tvRemarkValue = null;
        target.bottomInfo = null;
        target.tvQudan = null;
        target.tvPrint = null;
        target.btnDel = null;
        target.bottomLayout = null;
        target.llRootLayout = null;
        target.llRight = null;
        target.llOrder = null;
        target.emptyStateLayout = null;
        target.searchOrderCode = null;
        target.searchLt = null;
        target.searchGt = null;
        target.searchGoods = null;
        target.searchDevice = null;
        target.searchShop = null;
        target.searchCreater = null;
        target.selectClear = null;
        target.selectPutAway = null;
        target.searchCriteriaLayout = null;

        // Listeners are removed before the stored views are released because each anonymous
        // listener holds target; after this, a late tap on these views no longer reaches
        // onViewClicked.
        view7f09049a.setOnClickListener(null);
        view7f09049a = null;
        view7f09094b.setOnClickListener(null);
        view7f09094b = null;
        view7f09094d.setOnClickListener(null);
        view7f09094d = null;
        view7f090764.setOnClickListener(null);
        view7f090764 = null;
        view7f090c52.setOnClickListener(null);
        view7f090c52 = null;
        view7f090c44.setOnClickListener(null);
        view7f090c44 = null;
        view7f0900fc.setOnClickListener(null);
        view7f0900fc = null;
        view7f0908fe.setOnClickListener(null);
        view7f0908fe = null;
        view7f090928.setOnClickListener(null);
        view7f090928 = null;
        view7f09094c.setOnClickListener(null);
        view7f09094c = null;
        view7f09095b.setOnClickListener(null);
        view7f09095b = null;
    }
}
