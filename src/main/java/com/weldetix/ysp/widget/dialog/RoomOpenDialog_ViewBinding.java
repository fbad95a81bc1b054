/*
 * Connects a RoomOpenDialog to its views: it finds each required view under a root view, assigns
 * it to the matching dialog field, and sends every clickable view's clicks to the dialog's single
 * onViewClicked method. The constructor must run after the dialog's content view exists, because
 * any missing or wrongly typed view throws at once. The binder keeps the target dialog and every
 * view that got a listener until unbind is called. unbind clears all of these, and a second call
 * throws.
 */
package com.weldetix.ysp.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;
import com.weldetix.ysp.widget.BgLLayout;
import com.weldetix.ysp.widget.views.GtEditText;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding stays live from the constructor until unbind. The dialog reaches the bound views only
 * through its own fields, and it handles clicks in onViewClicked, which tells the sources apart by
 * the View argument.
 */
public class RoomOpenDialog_ViewBinding implements Unbinder {
    /**
     * Stays non-null until unbind runs; unbind uses null here to detect a second call.
     */
    private RoomOpenDialog target;

    /**
     * Each of these eleven fields holds one view that received a click listener, so unbind can
     * detach exactly those listeners. The names are used as they stand.
     */
    private View view7f09049a;
    private View view7f09055c;
    private View view7f090ccb;
    private View view7f090c7f;
    private View view7f090302;
    private View view7f0902fc;
    private View view7f090c80;
    private View view7f0900fa;
    private View view7f0900f3;
    private View view7f090116;
    private View view7f090121;

    /**
     * Uses the dialog window's decor view as the lookup root. The dialog must already have set its
     * content view, or the first required lookup throws.
     */
    public RoomOpenDialog_ViewBinding(RoomOpenDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * For each clickable view the steps run in the same order: look up, cast, assign to the
     * dialog, remember in a view7f field, then attach the listener. Views that only need a field
     * skip the last two steps.
     */
    public RoomOpenDialog_ViewBinding(final RoomOpenDialog target, View source) {
        this.target = target;

        View view;
        // Butter Knife's findRequiredView throws IllegalStateException if no view with this id
        // exists under source, and the quoted text names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        // Throws if the found view is not an ImageView, so a layout change of view type fails here
        // rather than later in the dialog.
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        view7f09049a = view;
        // Every listener forwards the clicked view to target.onViewClicked. Butter Knife's
        // debouncing listener ignores a click that arrives while an earlier debounced click is
        // still being dispatched, so a fast double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Lookup and cast in one call for a view with no click handler; nothing is remembered for
        // unbind besides the dialog field.
        target.mEditTextLayout = Utils.findRequiredViewAsType(source, R.id.edit_text_layout, "field 'mEditTextLayout'", GtEditText.class);
        view = Utils.findRequiredView(source, R.id.li_search, "field 'li_search' and method 'onViewClicked'");
        target.li_search = Utils.castView(view, R.id.li_search, "field 'li_search'", BgLLayout.class);
        view7f09055c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sk_member, "field 'tv_sk_member' and method 'onViewClicked'");
        target.tv_sk_member = Utils.castView(view, R.id.tv_sk_member, "field 'tv_sk_member'", TextView.class);
        view7f090ccb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The member avatar is typed as the hdodenhof CircleImageView, so the layout must declare
        // that exact class or the cast fails.
        target.iv_member_img = Utils.findRequiredViewAsType(source, R.id.iv_member_img, "field 'iv_member_img'", CircleImageView.class);
        target.tv_vip_name = Utils.findRequiredViewAsType(source, R.id.tv_vip_name, "field 'tv_vip_name'", TextView.class);
        target.tv_level_name = Utils.findRequiredViewAsType(source, R.id.tv_level_name, "field 'tv_level_name'", TextView.class);
        target.tv_vip_phone = Utils.findRequiredViewAsType(source, R.id.tv_vip_phone, "field 'tv_vip_phone'", TextView.class);
        target.tv_vip_balance = Utils.findRequiredViewAsType(source, R.id.tv_vip_balance, "field 'tv_vip_balance'", TextView.class);
        target.tv_vip_integral = Utils.findRequiredViewAsType(source, R.id.tv_vip_integral, "field 'tv_vip_integral'", TextView.class);
        target.tv_room_type = Utils.findRequiredViewAsType(source, R.id.tv_room_type, "field 'tv_room_type'", TextView.class);
        target.tv_room_name = Utils.findRequiredViewAsType(source, R.id.tv_room_name, "field 'tv_room_name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_room_rule, "field 'tv_room_rule' and method 'onViewClicked'");
        target.tv_room_rule = Utils.castView(view, R.id.tv_room_rule, "field 'tv_room_rule'", TextView.class);
        view7f090c7f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound as a TextView that reacts to clicks, so the dialog can use only TextView methods
        // on it through this field.
        view = Utils.findRequiredView(source, R.id.et_use_num, "field 'et_use_num' and method 'onViewClicked'");
        target.et_use_num = Utils.castView(view, R.id.et_use_num, "field 'et_use_num'", TextView.class);
        view7f090302 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_timer_num, "field 'et_timer_num' and method 'onViewClicked'");
        target.et_timer_num = Utils.castView(view, R.id.et_timer_num, "field 'et_timer_num'", TextView.class);
        view7f0902fc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_room_staff, "field 'tv_room_staff' and method 'onViewClicked'");
        target.tv_room_staff = Utils.castView(view, R.id.tv_room_staff, "field 'tv_room_staff'", TextView.class);
        view7f090c80 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The only field typed as EditText; it gets no listener.
        target.remark_input = Utils.findRequiredViewAsType(source, R.id.remark_input, "field 'remark_input'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'onViewClicked'");
        target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", TextView.class);
        view7f0900fa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'onViewClicked'");
        target.btn_cancel = Utils.castView(view, R.id.btn_cancel, "field 'btn_cancel'", TextView.class);
        view7f0900f3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_maintain, "field 'btn_maintain' and method 'onViewClicked'");
        target.btn_maintain = Utils.castView(view, R.id.btn_maintain, "field 'btn_maintain'", TextView.class);
        view7f090116 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This view gets a listener but no dialog field, so the dialog can reach it only through
        // the View passed to onViewClicked.
        view = Utils.findRequiredView(source, R.id.btn_open_and_consume, "method 'onViewClicked'");
        view7f090121 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Throws IllegalStateException if called twice. It clears the dialog fields first and then the
     * listeners.
     */
    @Override
    public void unbind() {
        RoomOpenDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target before any clearing makes a repeated call fail at the check above
        // instead of touching views a second time.
        this.target = null;

        // Clears all twenty view fields on the dialog, so any code that uses them after unbinding
        // sees null.
        target.ivClose = null;
        target.mEditTextLayout = null;
        target.li_search = null;
        target.tv_sk_member = null;
        target.iv_member_img = null;
        target.tv_vip_name = null;
        target.tv_level_name = null;
        target.tv_vip_phone = null;
        target.tv_vip_balance = null;
        target.tv_vip_integral = null;
        target.tv_room_type = null;
        target.tv_room_name = null;
        target.tv_room_rule = null;
        target.et_use_num = null;
        target.et_timer_num = null;
        target.tv_room_staff = null;
        target.remark_input = null;
        target.btn_confirm = null;
        target.btn_cancel = null;
        target.btn_maintain = null;

        // Each listener captures target, so detaching it removes the views' reference back to the
        // dialog; the field is then dropped as well.
        view7f09049a.setOnClickListener(null);
        view7f09049a = null;
        view7f09055c.setOnClickListener(null);
        view7f09055c = null;
        view7f090ccb.setOnClickListener(null);
        view7f090ccb = null;
        view7f090c7f.setOnClickListener(null);
        view7f090c7f = null;
        view7f090302.setOnClickListener(null);
        view7f090302 = null;
        view7f0902fc.setOnClickListener(null);
        view7f0902fc = null;
        view7f090c80.setOnClickListener(null);
        view7f090c80 = null;
        view7f0900fa.setOnClickListener(null);
        view7f0900fa = null;
        view7f0900f3.setOnClickListener(null);
        view7f0900f3 = null;
        view7f090116.setOnClickListener(null);
        view7f090116 = null;
        view7f090121.setOnClickListener(null);
        view7f090121 = null;
    }
}
