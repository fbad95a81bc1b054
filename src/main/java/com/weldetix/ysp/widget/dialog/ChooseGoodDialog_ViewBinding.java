/*
 * Connects a ChooseGoodDialog to its layout: the four view fields are filled from a source view,
 * and the close, search and confirm views get click listeners that forward to the dialog's
 * onViewClicked. unbind clears the dialog's fields and those listeners, and a second unbind
 * throws.
 */
package com.weldetix.ysp.widget.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class ChooseGoodDialog_ViewBinding implements Unbinder {
    private ChooseGoodDialog target;

    /**
     * Held only so unbind can detach the listener; the same holds for seachBtnView and
     * btnChooseView.
     */
    private View ivCloseView;

    private View seachBtnView;

    private View btnChooseView;

    public ChooseGoodDialog_ViewBinding(ChooseGoodDialog target) {
        // Searches the dialog window's decor view, so the content view must already be set;
        // onCreate sets it before binding.
        this(target, target.getWindow().getDecorView());
    }

    public ChooseGoodDialog_ViewBinding(final ChooseGoodDialog target, View source) {
        this.target = target;
        View view;
        // Throws at bind time if an id is missing or its view has another type.
        target.lvClass = Utils.findRequiredViewAsType(source, R.id.lv_class, "field 'lvClass'", ListView.class);
        target.seachEdt = Utils.findRequiredViewAsType(source, R.id.seach_edt, "field 'seachEdt'", EditText.class);
        target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
        target.cbAll = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'cbAll'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        ivCloseView = view;
        // Debounced, so a rapid second tap may be dropped; onViewClicked tells the three views
        // apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.seach_btn, "method 'onViewClicked'");
        seachBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_choose, "method 'onViewClicked'");
        btnChooseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChooseGoodDialog target = this.target;
        // Guards against a double unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.lvClass = null;
        target.seachEdt = null;
        target.rvGoods = null;
        target.cbAll = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        seachBtnView.setOnClickListener(null);
        seachBtnView = null;
        btnChooseView.setOnClickListener(null);
        btnChooseView = null;
    }
}
