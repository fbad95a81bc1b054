/*
 * Binds the coach dialog's list, header check view, empty text and content container by id into
 * the dialog's fields. It routes clicks on the header check view and on three more views to the
 * dialog's onViewClicked, which switches on the view id. unbind nulls those fields and detaches
 * all four listeners, and it may run only once.
 */
package com.weldetix.ysp.widget.dialog;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;

public class CoachSelectDialog_ViewBinding implements Unbinder {
    private CoachSelectDialog target;

    /**
     * Kept so unbind can detach the listeners. Only the first of these also fills a dialog field;
     * the other three are bound for clicks alone.
     */
    private View view;
    private View view2;
    private View view3;
    private View view4;

    public CoachSelectDialog_ViewBinding(CoachSelectDialog target) {
        // Searches the decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public CoachSelectDialog_ViewBinding(final CoachSelectDialog target, View source) {
        this.target = target;

        target.recyclerViewCoach = Utils.findRequiredViewAsType(source, R.id.recycler_coach, "field 'recyclerViewCoach'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_base_choose, "field 'ivBaseChoose' and method 'onViewClicked'");
        target.ivBaseChoose = Utils.castView(view, R.id.iv_base_choose, "field 'ivBaseChoose'", CheckedTextView.class);
        this.view = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvEmptyCoach = Utils.findRequiredViewAsType(source, R.id.tv_empty_coach, "field 'tvEmptyCoach'", TextView.class);
        target.rlMainContent = Utils.findRequiredViewAsType(source, R.id.rl_main_content, "field 'rlMainContent'", RelativeLayout.class);
        // A listener-only lookup still throws if the id is missing, naming the method in the
        // message.
        view2 = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view3 = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view4 = Utils.findRequiredView(source, R.id.rl_cancel_new, "method 'onViewClicked'");
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CoachSelectDialog target = this.target;
        // A second call throws because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewCoach = null;
        target.ivBaseChoose = null;
        target.tvEmptyCoach = null;
        target.rlMainContent = null;

        // Detaching all four listeners stops later clicks from calling onViewClicked on the
        // unbound dialog.
        view.setOnClickListener(null);
        view = null;
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
        view4.setOnClickListener(null);
        view4 = null;
    }
}
