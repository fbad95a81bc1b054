/*
 * Finds the views of a SpxfReturnDialogNew by resource id, stores them in the dialog's fields, and
 * sends clicks on seven of them to the dialog's OnViewClicked method. The constructor does every
 * lookup in one pass. If an id is missing or a view has another class, ButterKnife's Utils throws
 * and construction stops. The seven clickable views are also kept in this object's own fields so
 * that unbind can later take their listeners off. unbind may run only once, and it clears both the
 * dialog's fields and those listeners.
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

public class SpxfReturnDialogNew_ViewBinding implements Unbinder {
    /**
     * The dialog being filled. unbind sets it to null and later uses that null to tell that the
     * bindings were already released.
     */
    private SpxfReturnDialogNew target;

    /**
     * Only the clickable views are kept here, because unbind needs them to remove their listeners.
     * Views bound without a listener need no copy.
     */
    private View ivCloseView;
    private View etReturnTimeView;
    private View flPayWayView;
    private View rlReturnPrintView;
    private View tvCancelView;
    private View tvConfirmView;
    private View llReturnStoreView;

    /**
     * Searches under the window's decor view, so it only works after the dialog has set its
     * content view. Before that, the first required lookup throws.
     */
    public SpxfReturnDialogNew_ViewBinding(SpxfReturnDialogNew target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every id is looked up under source. The string passed with each lookup is used only in the
     * error message, to name the field or method when the view is absent or has the wrong class.
     */
    public SpxfReturnDialogNew_ViewBinding(final SpxfReturnDialogNew target, View source) {
        this.target = target;

        View view;
        // A view that also needs a click listener is found as a plain View and then cast, so the
        // untyped reference can be kept and wired. Other views use findRequiredViewAsType.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'OnViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseView = view;
        // Every listener here passes the clicked view to the same OnViewClicked method, which must
        // tell the controls apart by that view. The debouncing listener ignores repeat clicks that
        // arrive before it enables itself again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
        target.etReturnMoney = Utils.findRequiredViewAsType(source, R.id.et_return_money, "field 'etReturnMoney'", EditText.class);
        view = Utils.findRequiredView(source, R.id.et_return_time, "field 'etReturnTime' and method 'OnViewClicked'");
        target.etReturnTime = Utils.castView(view, R.id.et_return_time, "field 'etReturnTime'", TextView.class);
        etReturnTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
        target.etReturnScore = Utils.findRequiredViewAsType(source, R.id.et_return_score, "field 'etReturnScore'", EditText.class);
        view = Utils.findRequiredView(source, R.id.fl_pay_way, "field 'flPayWay' and method 'OnViewClicked'");
        target.flPayWay = Utils.castView(view, R.id.fl_pay_way, "field 'flPayWay'", FrameLayout.class);
        flPayWayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
        target.etReturnRemark = Utils.findRequiredViewAsType(source, R.id.et_return_remark, "field 'etReturnRemark'", EditText.class);
        view = Utils.findRequiredView(source, R.id.rl_return_print, "field 'rlReturnPrint' and method 'OnViewClicked'");
        target.rlReturnPrint = Utils.castView(view, R.id.rl_return_print, "field 'rlReturnPrint'", RelativeLayout.class);
        rlReturnPrintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'OnViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'OnViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        tvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_return_store, "field 'llReturnStore' and method 'OnViewClicked'");
        target.llReturnStore = Utils.castView(view, R.id.ll_return_store, "field 'llReturnStore'", LinearLayout.class);
        llReturnStoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
        // These views get no click handling, so unbind only sets their fields to null.
        target.rcReturnGoods = Utils.findRequiredViewAsType(source, R.id.rc_return_goods, "field 'rcReturnGoods'", RecyclerView.class);
        // The field name and the id differ. The view comes from return_pay_way and must be a
        // TextView, or the cast throws.
        target.tvReturnPayWay = Utils.findRequiredViewAsType(source, R.id.return_pay_way, "field 'tvReturnPayWay'", TextView.class);
        target.tvAutoStore = Utils.findRequiredViewAsType(source, R.id.tv_auto_store, "field 'tvAutoStore'", TextView.class);
        target.ivAutoStore = Utils.findRequiredViewAsType(source, R.id.iv_auto_store, "field 'ivAutoStore'", CheckBox.class);
        target.ivPrint = Utils.findRequiredViewAsType(source, R.id.iv_print, "field 'ivPrint'", CheckBox.class);
        target.tvPrint = Utils.findRequiredViewAsType(source, R.id.tv_print, "field 'tvPrint'", TextView.class);
        target.cbSelect = Utils.findRequiredViewAsType(source, R.id.cb_single, "field 'cbSelect'", CheckBox.class);
    }

    @Override
    public void unbind() {
        SpxfReturnDialogNew target = this.target;
        // A second call finds target already null and throws, so each binding must be unbound
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so that any later call sees the released state.
        this.target = null;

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

        // Each anonymous listener holds the dialog through the captured target. Removing the
        // listeners stops these views from keeping the dialog reachable.
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        etReturnTimeView.setOnClickListener(null);
        etReturnTimeView = null;
        flPayWayView.setOnClickListener(null);
        flPayWayView = null;
        rlReturnPrintView.setOnClickListener(null);
        rlReturnPrintView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
        llReturnStoreView.setOnClickListener(null);
        llReturnStoreView = null;
    }
}
