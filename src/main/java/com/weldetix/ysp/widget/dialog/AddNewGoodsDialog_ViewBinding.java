/*
 * Connects AddNewGoodsDialog's @BindView fields to views found under a root view, and routes
 * clicks on seven views to the dialog's onViewClicked. Three of those views are also bound fields,
 * and four are click-only. The views that get listeners are kept so unbind can detach them and
 * clear every bound field. ButterKnife.bind in onCreate runs after setContentView, so the views
 * already exist when they are looked up.
 */
package com.weldetix.ysp.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class AddNewGoodsDialog_ViewBinding implements Unbinder {
    private AddNewGoodsDialog target;

    /**
     * Views that received click listeners, kept only so unbind can remove those listeners.
     */
    private View etCreateCodeClick;
    private View etCreateSignalCodeClick;
    private View ivContentClick;
    private View ivCloseClick;
    private View tvCreateCodeClick;
    private View tvCreateCancelClick;
    private View tvCreateConfirmClick;

    /**
     * Uses the dialog window's decor view as the root for all lookups.
     */
    public AddNewGoodsDialog_ViewBinding(AddNewGoodsDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddNewGoodsDialog_ViewBinding(final AddNewGoodsDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not in the layout, naming the field and method in
        // its message; castView checks that the view is an EditText.
        view = Utils.findRequiredView(source, R.id.et_create_code, "field 'etCreateCode' and method 'onViewClicked'");
        target.etCreateCode = Utils.castView(view, R.id.et_create_code, "field 'etCreateCode'", EditText.class);
        etCreateCodeClick = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap on, for
        // example, confirm calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.etCreateName = Utils.findRequiredViewAsType(source, R.id.et_create_name, "field 'etCreateName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.et_create_signal_code, "field 'etCreateSignalCode' and method 'onViewClicked'");
        target.etCreateSignalCode = Utils.castView(view, R.id.et_create_signal_code, "field 'etCreateSignalCode'", EditText.class);
        etCreateSignalCodeClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.etCreatePrice = Utils.findRequiredViewAsType(source, R.id.et_create_price, "field 'etCreatePrice'", EditText.class);
        target.llCreateCode = Utils.findRequiredViewAsType(source, R.id.ll_input_create_code, "field 'llCreateCode'", LinearLayout.class);
        target.llCreateName = Utils.findRequiredViewAsType(source, R.id.ll_input_create_name, "field 'llCreateName'", LinearLayout.class);
        target.llCreateSignalCode = Utils.findRequiredViewAsType(source, R.id.ll_input_create_signal_code, "field 'llCreateSignalCode'", LinearLayout.class);
        target.llCreatePrice = Utils.findRequiredViewAsType(source, R.id.ll_input_create_price, "field 'llCreatePrice'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_content, "field 'ivContent' and method 'onViewClicked'");
        target.ivContent = Utils.castView(view, R.id.iv_content, "field 'ivContent'", ImageView.class);
        ivContentClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ivCreateCodeImage = Utils.findRequiredViewAsType(source, R.id.tv_create_code_image, "field 'ivCreateCodeImage'", ImageView.class);
        // The close, generate-code, cancel and confirm views have no field in the dialog and are
        // bound for clicks only.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        ivCloseClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_create_code, "method 'onViewClicked'");
        tvCreateCodeClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_create_cancel, "method 'onViewClicked'");
        tvCreateCancelClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_create_confirm, "method 'onViewClicked'");
        tvCreateConfirmClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * A second call throws because target is already null. Otherwise every bound field is set to
     * null and every click listener is removed, so the views no longer call back into the dialog.
     */
    @Override
    public void unbind() {
        AddNewGoodsDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etCreateCode = null;
        target.etCreateName = null;
        target.etCreateSignalCode = null;
        target.etCreatePrice = null;
        target.llCreateCode = null;
        target.llCreateName = null;
        target.llCreateSignalCode = null;
        target.llCreatePrice = null;
        target.ivContent = null;
        target.ivCreateCodeImage = null;

        etCreateCodeClick.setOnClickListener(null);
        etCreateCodeClick = null;
        etCreateSignalCodeClick.setOnClickListener(null);
        etCreateSignalCodeClick = null;
        ivContentClick.setOnClickListener(null);
        ivContentClick = null;
        ivCloseClick.setOnClickListener(null);
        ivCloseClick = null;
        tvCreateCodeClick.setOnClickListener(null);
        tvCreateCodeClick = null;
        tvCreateCancelClick.setOnClickListener(null);
        tvCreateCancelClick = null;
        tvCreateConfirmClick.setOnClickListener(null);
        tvCreateConfirmClick = null;
    }
}
