/*
 * Binds the views of a SpxfReturnDialog by resource id into the dialog's fields. Clicks on eight
 * of them, including three CheckBoxes, are routed to the dialog's onViewClicked method. All
 * lookups happen in the constructor, and a missing id or a view of the wrong class makes
 * ButterKnife's Utils throw. The clickable views are kept here so that unbind can detach their
 * listeners. After that, unbind nulls every dialog field, and a second call is rejected.
 */
package com.weldetix.ysp.widget.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class SpxfReturnDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which then treats the null as proof that the bindings were already
     * cleared.
     */
    private SpxfReturnDialog target;

    /**
     * These are the eight views that received a click listener. They are held only so unbind can
     * clear those listeners.
     */
    private View ivCloseView;
    private View returnTimeView;
    private View returnPayWayView;
    private View returnRkView;
    private View returnCancelCommissionView;
    private View returnPrintView;
    private View returnBtnView;
    private View returnCloseView;

    /**
     * Looks up views under the window's decor view, so the dialog's content must already be set.
     * Otherwise the lookups throw.
     */
    public SpxfReturnDialog_ViewBinding(SpxfReturnDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root for every lookup. The message strings only name the field or method when
     * a required view is absent or has the wrong type.
     */
    public SpxfReturnDialog_ViewBinding(final SpxfReturnDialog target, View source) {
        this.target = target;

        View view;
        // The title is bound without a listener, so it has no matching View field for unbind.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseView = view;
        // All listeners call the same onViewClicked, which has to tell the controls apart by the
        // view it receives. Repeat clicks within the debounce window are dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.goodsNum = Utils.findRequiredViewAsType(source, R.id.goods_num, "field 'goodsNum'", EditText.class);
        target.returnMonery = Utils.findRequiredViewAsType(source, R.id.return_monery, "field 'returnMonery'", EditText.class);
        target.returnIntegral = Utils.findRequiredViewAsType(source, R.id.return_integral, "field 'returnIntegral'", EditText.class);
        view = Utils.findRequiredView(source, R.id.return_time, "field 'returnTime' and method 'onViewClicked'");
        target.returnTime = Utils.castView(view, R.id.return_time, "field 'returnTime'", TextView.class);
        returnTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.return_pay_way, "field 'returnPayWay' and method 'onViewClicked'");
        target.returnPayWay = Utils.castView(view, R.id.return_pay_way, "field 'returnPayWay'", TextView.class);
        returnPayWayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.returnRemark = Utils.findRequiredViewAsType(source, R.id.return_remark, "field 'returnRemark'", EditText.class);
        // A CheckBox toggles its own checked state during the click before this listener runs. So
        // onViewClicked sees the new state. If the debounce drops a click, the box still toggles
        // but the handler is not called.
        view = Utils.findRequiredView(source, R.id.return_rk, "field 'returnRk' and method 'onViewClicked'");
        target.returnRk = Utils.castView(view, R.id.return_rk, "field 'returnRk'", CheckBox.class);
        returnRkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.return_cancel_commission, "field 'returnCancelCommission' and method 'onViewClicked'");
        target.returnCancelCommission = Utils.castView(view, R.id.return_cancel_commission, "field 'returnCancelCommission'", CheckBox.class);
        returnCancelCommissionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.return_print, "field 'returnPrint' and method 'onViewClicked'");
        target.returnPrint = Utils.castView(view, R.id.return_print, "field 'returnPrint'", CheckBox.class);
        returnPrintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.return_btn, "field 'returnBtn' and method 'onViewClicked'");
        target.returnBtn = Utils.castView(view, R.id.return_btn, "field 'returnBtn'", TextView.class);
        returnBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.return_close, "field 'returnClose' and method 'onViewClicked'");
        target.returnClose = Utils.castView(view, R.id.return_close, "field 'returnClose'", TextView.class);
        returnCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound last and without a listener, so unbind only nulls its field.
        target.returnNumLayout = Utils.findRequiredViewAsType(source, R.id.return_num_layout, "field 'returnNumLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SpxfReturnDialog target = this.target;
        // Only the first call gets past this check, because the next line sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivClose = null;
        target.goodsNum = null;
        target.returnMonery = null;
        target.returnIntegral = null;
        target.returnTime = null;
        target.returnPayWay = null;
        target.returnRemark = null;
        target.returnRk = null;
        target.returnCancelCommission = null;
        target.returnPrint = null;
        target.returnBtn = null;
        target.returnClose = null;
        target.returnNumLayout = null;

        // The removed listeners captured the dialog. Detaching them stops these views from holding
        // a reference to it.
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        returnTimeView.setOnClickListener(null);
        returnTimeView = null;
        returnPayWayView.setOnClickListener(null);
        returnPayWayView = null;
        returnRkView.setOnClickListener(null);
        returnRkView = null;
        returnCancelCommissionView.setOnClickListener(null);
        returnCancelCommissionView = null;
        returnPrintView.setOnClickListener(null);
        returnPrintView = null;
        returnBtnView.setOnClickListener(null);
        returnBtnView = null;
        returnCloseView.setOnClickListener(null);
        returnCloseView = null;
    }
}
