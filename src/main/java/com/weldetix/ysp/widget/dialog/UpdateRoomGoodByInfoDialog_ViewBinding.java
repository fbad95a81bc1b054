/*
 * Binds the views of the UpdateRoomGoodByInfoDialog layout to that dialog's fields, and routes
 * clicks on the close, cancel and confirm views to its onViewClicked method. The constructor looks
 * up each view by id inside a source view and fails if a required one is absent. It keeps the
 * three clickable views so that unbind can later remove their listeners. unbind may run only once:
 * it clears the dialog's view fields and those listeners, and drops the reference to the dialog.
 */
package com.weldetix.ysp.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;
import com.weldetix.ysp.widget.flowlayout.TagFlowLayout;
import com.weldetix.ysp.widget.views.ExtendedEditText;

public class UpdateRoomGoodByInfoDialog_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and nulled by unbind. A null value is how unbind detects a second
     * call.
     */
    private UpdateRoomGoodByInfoDialog target;
    /**
     * The three clickable views are kept only so that unbind can detach the listeners set on them.
     */
    private View     closeView;
    private View     cancelView;
    private View     sureView;

    public UpdateRoomGoodByInfoDialog_ViewBinding(UpdateRoomGoodByInfoDialog target) {
        // Binds against the dialog window's decor view, so lookups cover all content set on the
        // dialog. The window must already exist when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public UpdateRoomGoodByInfoDialog_ViewBinding(final UpdateRoomGoodByInfoDialog target, View source) {

        this.target = target;


        View view;
        // Butterknife's lookup throws if the id is not found. The description string names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onViewClicked'");
        target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
        closeView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before calling doClick. All three
        // clickable views forward to the same onViewClicked, which receives the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Views without click handlers are found and cast in one step.
        target.iv_shop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'iv_shop'", ImageView.class);
        target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
        target.et_price = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", ExtendedEditText.class);
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        target.et_discount = Utils.findRequiredViewAsType(source, R.id.et_discount, "field 'et_discount'", ExtendedEditText.class);
        target.et_total = Utils.findRequiredViewAsType(source, R.id.et_total, "field 'et_total'", ExtendedEditText.class);
        target.rv_model = Utils.findRequiredViewAsType(source, R.id.rv_model, "field 'rv_model'", RecyclerView.class);
        target.ll_remark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'll_remark'", LinearLayout.class);
        target.flow_layout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flow_layout'", TagFlowLayout.class);
        target.remark_input = Utils.findRequiredViewAsType(source, R.id.remark_input, "field 'remark_input'", EditText.class);

        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onViewClicked'");
        target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'onViewClicked'");
        target.tv_sure = Utils.castView(view, R.id.tv_sure, "field 'tv_sure'", TextView.class);
        sureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // iv_state is cast to TextView, so the dialog's field of that name must accept a TextView.
        target.iv_state = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'iv_state'", TextView.class);

    }

    @Override
    public void unbind() {
        UpdateRoomGoodByInfoDialog target = this.target;
        // A second call throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;


        target.iv_close = null;
        target.iv_shop = null;
        target.tv_shop_name = null;
        target.et_price = null;
        target.tv_num = null;
        target.et_discount = null;
        target.et_total = null;
        target.rv_model = null;
        target.ll_remark = null;
        target.flow_layout = null;
        target.remark_input = null;
        target.tv_cancel = null;
        target.tv_sure = null;
        target.iv_state = null;

        // Removing the listeners drops the references that the anonymous listener classes hold to
        // the dialog from the views.
        closeView.setOnClickListener(null);
        closeView = null;

        cancelView.setOnClickListener(null);
        cancelView = null;

        sureView.setOnClickListener(null);
        sureView = null;

    }
}
