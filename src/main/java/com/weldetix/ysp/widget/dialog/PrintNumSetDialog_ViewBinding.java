/*
 * ButterKnife binding for PrintNumSetDialog that assigns its ten EditText fields by view id and
 * routes clicks on the close, confirm and cancel views to onViewClicked. The one-argument
 * constructor binds against the dialog's decor view, so it only works after setContentView.
 * unbind() nulls the fields, detaches the listeners, and may be called once.
 */
package com.weldetix.ysp.widget.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class PrintNumSetDialog_ViewBinding implements Unbinder {
    /**
     * Nulling this in unbind is what marks the bindings as cleared.
     */
    private PrintNumSetDialog target;

    /**
     * Kept only so unbind can remove the click listeners again.
     */
    private View ivCloseView;
    private View tvSureView;
    private View tvCancelView;

    public PrintNumSetDialog_ViewBinding(PrintNumSetDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public PrintNumSetDialog_ViewBinding(final PrintNumSetDialog target, View source) {
        this.target = target;

        // Throws if the id is missing from the layout or the view is not an EditText. The quoted
        // text names the field in that error.
        target.spxfNum = Utils.findRequiredViewAsType(source, R.id.spxf_num, "field 'spxfNum'", EditText.class);
        target.ksxfNum = Utils.findRequiredViewAsType(source, R.id.ksxf_num, "field 'ksxfNum'", EditText.class);
        target.hyccNum = Utils.findRequiredViewAsType(source, R.id.hycc_num, "field 'hyccNum'", EditText.class);
        target.hyczNum = Utils.findRequiredViewAsType(source, R.id.hycz_num, "field 'hyczNum'", EditText.class);
        target.jfdhNum = Utils.findRequiredViewAsType(source, R.id.jfdh_num, "field 'jfdhNum'", EditText.class);
        target.jbNum = Utils.findRequiredViewAsType(source, R.id.jb_num, "field 'jbNum'", EditText.class);
        target.jcxfNum = Utils.findRequiredViewAsType(source, R.id.jcxf_num, "field 'jcxfNum'", EditText.class);
        target.hyyqNum = Utils.findRequiredViewAsType(source, R.id.hyyq_num, "field 'hyyqNum'", EditText.class);
        target.sprkNum = Utils.findRequiredViewAsType(source, R.id.sprk_num, "field 'sprkNum'", EditText.class);
        target.spckNum = Utils.findRequiredViewAsType(source, R.id.spck_num, "field 'spckNum'", EditText.class);

        View rootView = source;
        ivCloseView = Utils.findRequiredView(rootView, R.id.iv_close, "method 'onViewClicked'");
        // The debouncing listener collapses rapid repeated taps, so, for instance, the confirm
        // path is not run twice in quick succession.
        ivCloseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        tvSureView = Utils.findRequiredView(rootView, R.id.tv_sure, "method 'onViewClicked'");
        tvSureView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        tvCancelView = Utils.findRequiredView(rootView, R.id.tv_cancel, "method 'onViewClicked'");
        tvCancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        PrintNumSetDialog target = this.target;
        // A second call to unbind fails here, because the first call already cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.spxfNum = null;
        target.ksxfNum = null;
        target.hyccNum = null;
        target.hyczNum = null;
        target.jfdhNum = null;
        target.jbNum = null;
        target.jcxfNum = null;
        target.hyyqNum = null;
        target.sprkNum = null;
        target.spckNum = null;

        // The anonymous listeners hold the dialog, so removing them drops those references to the
        // dialog.
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        tvSureView.setOnClickListener(null);
        tvSureView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
    }
}
