/*
 * Wires the return dialog's layout views into the fields of ScjlReturnDialog and routes clicks on
 * seven of those views to its OnViewClicked method. The constructor looks up each view by id under
 * the given root and casts it to the field's widget type. For each clickable view, it also keeps
 * the view in a private field and attaches a debouncing listener. unbind reverses this: it nulls
 * every bound field on the dialog and detaches the seven listeners, and it may be called only
 * once.
 */
package com.weldetix.ysp.widget.dialog;

import android.view.View;
import android.widget.CheckBox;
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

import com.weldetix.ysp.R;

public class ScjlReturnDialog_ViewBinding implements Unbinder {
    /**
     * Dialog whose fields are filled. unbind sets this to null, and that null is how a second
     * unbind call is detected.
     */
    private ScjlReturnDialog target;

    /**
     * Each of these holds a view that was given a click listener, so unbind can remove that
     * listener later. The seven match the seven clickable ids in the constructor.
     */
    private View view7f09049a;
    private View view7f0902df;
    private View view7f090346;
    private View view7f09087d;
    private View view7f090acb;
    private View view7f090ae9;
    private View view7f0905ed;

    /**
     * Uses the dialog window's decor view as the root, so it must run after the dialog's content
     * view is set; otherwise the required lookups find nothing and throw.
     */
    public ScjlReturnDialog_ViewBinding(ScjlReturnDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public ScjlReturnDialog_ViewBinding(final ScjlReturnDialog target, View source) {
        this.target = target;

        // Reused for each clickable view so it can be both cast into the dialog field and stored
        // in a view field here.
        View view;
        // findRequiredView throws IllegalStateException, quoting the field and method description,
        // when the id is not found under source; castView throws likewise when the view is not an
        // ImageView.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'OnViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        view7f09049a = view;
        // Every listener forwards to the same OnViewClicked, which must tell the views apart by
        // the clicked view's id. The debouncing base class drops clicks that arrive in quick
        // succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
        // Input views such as this one are bound without a listener, so they need no field here
        // and nothing to detach in unbind.
        target.etReturnMoney = Utils.findRequiredViewAsType(source, R.id.et_return_money, "field 'etReturnMoney'", EditText.class);
        // et_return_time is bound as a TextView and given a click listener, so it receives clicks
        // like the button-style views.
        view = Utils.findRequiredView(source, R.id.et_return_time, "field 'etReturnTime' and method 'OnViewClicked'");
        target.etReturnTime = Utils.castView(view, R.id.et_return_time, "field 'etReturnTime'", TextView.class);
        view7f0902df = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
        target.etReturnScore = Utils.findRequiredViewAsType(source, R.id.et_return_score, "field 'etReturnScore'", EditText.class);
        view = Utils.findRequiredView(source, R.id.fl_pay_way, "field 'flPayWay' and method 'OnViewClicked'");
        target.flPayWay = Utils.castView(view, R.id.fl_pay_way, "field 'flPayWay'", FrameLayout.class);
        view7f090346 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
        target.etReturnRemark = Utils.findRequiredViewAsType(source, R.id.et_return_remark, "field 'etReturnRemark'", EditText.class);
        view = Utils.findRequiredView(source, R.id.rl_return_print, "field 'rlReturnPrint' and method 'OnViewClicked'");
        target.rlReturnPrint = Utils.castView(view, R.id.rl_return_print, "field 'rlReturnPrint'", RelativeLayout.class);
        view7f09087d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'OnViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        view7f090acb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'OnViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        view7f090ae9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_return_store, "field 'llReturnStore' and method 'OnViewClicked'");
        target.llReturnStore = Utils.castView(view, R.id.ll_return_store, "field 'llReturnStore'", LinearLayout.class);
        view7f0905ed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
        // These remaining views are plain fields with no listeners.
        target.rcReturnGoods = Utils.findRequiredViewAsType(source, R.id.rc_return_goods, "field 'rcReturnGoods'", RecyclerView.class);
        target.tvReturnPayWay = Utils.findRequiredViewAsType(source, R.id.return_pay_way, "field 'tvReturnPayWay'", TextView.class);
        target.tvAutoStore = Utils.findRequiredViewAsType(source, R.id.tv_auto_store, "field 'tvAutoStore'", TextView.class);
        // ivAutoStore and ivPrint are bound as CheckBox, so the dialog can read and set their
        // checked state.
        target.ivAutoStore = Utils.findRequiredViewAsType(source, R.id.iv_auto_store, "field 'ivAutoStore'", CheckBox.class);
        target.ivPrint = Utils.findRequiredViewAsType(source, R.id.iv_print, "field 'ivPrint'", CheckBox.class);
        target.tvPrint = Utils.findRequiredViewAsType(source, R.id.tv_print, "field 'tvPrint'", TextView.class);
        // The field cbSelect is filled from the id cb_single; the field name and the id differ.
        target.cbSelect = Utils.findRequiredViewAsType(source, R.id.cb_single, "field 'cbSelect'", CheckBox.class);
        target.etReturnFreight = Utils.findRequiredViewAsType(source, R.id.et_return_freight, "field 'etReturnFreight'", EditText.class);
    }

    @Override
    public void unbind() {
        // Takes the target and clears the stored one first, so a repeated call throws instead of
        // touching the dialog again.
        ScjlReturnDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields keeps the dialog object from holding on to the view tree after
        // unbinding.
        target.ivClose = null;
        target.etReturnMoney = null;
        target.etReturnTime = null;
        target.etReturnScore = null;
        target.flPayWay = null;
        target.etReturnRemark = null;
        target.rlReturnPrint = null;
        target.tvCancel = null;
        target.tvConfirm = null;
        target.llReturnStore = null;
        target.rcReturnGoods = null;
        target.tvReturnPayWay = null;
        target.tvAutoStore = null;
        target.ivAutoStore = null;
        target.ivPrint = null;
        target.tvPrint = null;
        target.cbSelect = null;
        target.etReturnFreight = null;

        // The listeners are anonymous classes that reference the dialog. Removing them cuts the
        // link from the views back to the dialog and stops clicks after unbinding.
        view7f09049a.setOnClickListener(null);
        view7f09049a = null;
        view7f0902df.setOnClickListener(null);
        view7f0902df = null;
        view7f090346.setOnClickListener(null);
        view7f090346 = null;
        view7f09087d.setOnClickListener(null);
        view7f09087d = null;
        view7f090acb.setOnClickListener(null);
        view7f090acb = null;
        view7f090ae9.setOnClickListener(null);
        view7f090ae9 = null;
        view7f0905ed.setOnClickListener(null);
        view7f0905ed = null;
    }
}
