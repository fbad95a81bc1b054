/*
 * Binds the cashier goods-editing fragment's views with Butter Knife. The constructor looks up
 * each required view in the inflated layout and stores it in the fragment's fields. It also wires
 * fifteen clickable views to one of three fragment handlers (onViewClickedBn, onViewClickedEditBn,
 * onViewClicked) through debouncing listeners. Each clickable view is also kept in a private field
 * of this binder so unbind() can detach its listener. The binding is single-use: unbind() clears
 * every field and listener it set, and a second unbind() call throws.
 */
package com.weldetix.ysp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;
import com.weldetix.ysp.widget.BgTextView;
import com.weldetix.ysp.widget.NumInputView;

public class JcxfCashierGoodsNewFragment_ViewBinding implements Unbinder {
    /**
     * Fragment receiving the bindings; unbind() nulls it and uses that null as the sign that
     * bindings were already cleared.
     */
    private JcxfCashierGoodsNewFragment target;
    /**
     * Each view7f... field holds one view that was given a click listener, so unbind() can remove
     * it. This includes four views with no fragment field: info_goods_layout, iv_clone, ll_back
     * and edit_confirm.
     */
    private View view7f0900d2;
    private View view7f0900d3;
    private View view7f0900d0;
    private View view7f0900d7;
    private View view7f0900d9;
    private View view7f090733;
    private View view7f090228;
    private View view7f0905dc;
    private View view7f0905cb;
    private View view7f090622;
    private View view7f090619;
    private View view7f090453;
    private View view7f090499;
    private View view7f09057e;
    private View view7f090227;

    /**
     * The source must be the fragment's inflated root. A missing id makes the Utils lookup throw
     * with the quoted description, so the layout and the fragment fields must stay in step. The
     * class passed to findRequiredViewAsType or castView must match the layout's actual widget, or
     * the cast fails.
     */
    public JcxfCashierGoodsNewFragment_ViewBinding(JcxfCashierGoodsNewFragment target, View source) {
        this.target = target;
        target.infoGoodsName = Utils.findRequiredViewAsType(source, R.id.info_goods_name, "field 'infoGoodsName'", TextView.class);
        target.goodsCode = Utils.findRequiredViewAsType(source, R.id.goods_code, "field 'goodsCode'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvWrName = Utils.findRequiredViewAsType(source, R.id.tv_wr_name, "field 'tvWrName'", TextView.class);
        target.bn_update = Utils.findRequiredViewAsType(source, R.id.bn_update, "field 'bn_update'", BgTextView.class);
        // A view that is both a field and a click target is fetched once as a plain View, cast
        // into the field, remembered in the binder, then given its listener. The same local
        // variable is reused for every such view below.
        View view = Utils.findRequiredView(source, R.id.bn_edit_give, "field 'bnEditGive' and method 'onViewClickedBn'");
        target.bnEditGive = Utils.castView(view, R.id.bn_edit_give, "field 'bnEditGive'", BgTextView.class);
        this.view7f0900d2 = view;
        // The listener calls target, the constructor parameter, not this.target, so it keeps the
        // fragment reachable until unbind() removes it. DebouncingOnClickListener drops clicks
        // that arrive before the main thread runs the re-enable step posted by the previous click.
        // This holds across all debounced views, so a rapid double tap reaches a handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClickedBn(v);
            }
        });
        // bnEditGive, bnEditGz, bn_edit_del, bnEditRoyalty and bnEditTime all route to
        // onViewClickedBn, which has to tell them apart by the clicked view's id.
        view = Utils.findRequiredView(source, R.id.bn_edit_gz, "field 'bnEditGz' and method 'onViewClickedBn'");
        target.bnEditGz = Utils.castView(view, R.id.bn_edit_gz, "field 'bnEditGz'", BgTextView.class);
        this.view7f0900d3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClickedBn(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bn_edit_del, "field 'bn_edit_del' and method 'onViewClickedBn'");
        target.bn_edit_del = Utils.castView(view, R.id.bn_edit_del, "field 'bn_edit_del'", BgTextView.class);
        this.view7f0900d0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClickedBn(v);
            }
        });
        target.discountUnit = Utils.findRequiredViewAsType(source, R.id.discount_unit, "field 'discountUnit'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bn_edit_royalty, "field 'bnEditRoyalty' and method 'onViewClickedBn'");
        target.bnEditRoyalty = Utils.castView(view, R.id.bn_edit_royalty, "field 'bnEditRoyalty'", BgTextView.class);
        this.view7f0900d7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClickedBn(v);
            }
        });
        target.tvEditTitleView = Utils.findRequiredViewAsType(source, R.id.tv_edit_title_view, "field 'tvEditTitleView'", TextView.class);
        target.editLayout = Utils.findRequiredViewAsType(source, R.id.edit_layout, "field 'editLayout'", LinearLayout.class);
        // keyboardLayout is bound as a plain View with no cast, so any widget type under
        // keyboard_layout is accepted.
        target.keyboardLayout = Utils.findRequiredView(source, R.id.keyboard_layout, "field 'keyboardLayout'");
        target.editTextLayout = Utils.findRequiredViewAsType(source, R.id.edit_text_layout, "field 'editTextLayout'", NumInputView.class);
        view = Utils.findRequiredView(source, R.id.bn_edit_time, "field 'bnEditTime' and method 'onViewClickedBn'");
        target.bnEditTime = Utils.castView(view, R.id.bn_edit_time, "field 'bnEditTime'", BgTextView.class);
        this.view7f0900d9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClickedBn(v);
            }
        });
        // orderDay, editDayConfirm and, further down, edit_confirm share onViewClickedEditBn.
        view = Utils.findRequiredView(source, R.id.order_day, "field 'orderDay' and method 'onViewClickedEditBn'");
        target.orderDay = Utils.castView(view, R.id.order_day, "field 'orderDay'", TextView.class);
        this.view7f090733 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClickedEditBn(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_day_confirm, "field 'editDayConfirm' and method 'onViewClickedEditBn'");
        target.editDayConfirm = Utils.castView(view, R.id.edit_day_confirm, "field 'editDayConfirm'", BgTextView.class);
        this.view7f090228 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClickedEditBn(v);
            }
        });
        target.editDayLayout = Utils.findRequiredViewAsType(source, R.id.edit_day_layout, "field 'editDayLayout'", LinearLayout.class);
        // ll_price, ll_number, ll_zhekou and ll_total, plus info_goods_layout, iv_clone and
        // ll_back further down, all go to onViewClicked.
        view = Utils.findRequiredView(source, R.id.ll_price, "field 'll_price' and method 'onViewClicked'");
        target.ll_price = Utils.castView(view, R.id.ll_price, "field 'll_price'", LinearLayout.class);
        this.view7f0905dc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_number, "field 'll_number' and method 'onViewClicked'");
        target.ll_number = Utils.castView(view, R.id.ll_number, "field 'll_number'", LinearLayout.class);
        this.view7f0905cb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_zhekou, "field 'll_zhekou' and method 'onViewClicked'");
        target.ll_zhekou = Utils.castView(view, R.id.ll_zhekou, "field 'll_zhekou'", LinearLayout.class);
        this.view7f090622 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_total, "field 'll_total' and method 'onViewClicked'");
        target.ll_total = Utils.castView(view, R.id.ll_total, "field 'll_total'", LinearLayout.class);
        this.view7f090619 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llKeyboard = Utils.findRequiredViewAsType(source, R.id.ll_keyboard, "field 'll_keyboard'", LinearLayout.class);
        target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", NumInputView.class);
        target.tv_danjia = Utils.findRequiredViewAsType(source, R.id.tv_danjia, "field 'tv_danjia'", NumInputView.class);
        target.tv_zhekou = Utils.findRequiredViewAsType(source, R.id.tv_zhekou, "field 'tv_zhekou'", NumInputView.class);
        target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", NumInputView.class);
        target.iv_shop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'iv_shop'", ImageView.class);
        target.iv_state = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'iv_state'", TextView.class);
        target.staffRecyclerView = Utils.findRequiredViewAsType(source, R.id.staff_view, "field 'staffRecyclerView'", RecyclerView.class);
        target.staffLayout = Utils.findRequiredViewAsType(source, R.id.staff_layout, "field 'staffLayout'", LinearLayout.class);
        target.tvStaff = Utils.findRequiredViewAsType(source, R.id.tv_staff, "field 'tvStaff'", TextView.class);
        target.tvModifyCount = Utils.findRequiredViewAsType(source, R.id.tv_modify_count, "field 'tvModifyCount'", NumInputView.class);
        target.rlModifyCount = Utils.findRequiredViewAsType(source, R.id.rl_modify_count, "field 'rlModifyCount'", RelativeLayout.class);
        // From here on the views have no fragment field. The binder field is their only reference
        // here, and it exists only so unbind() can clear the listener.
        view = Utils.findRequiredView(source, R.id.info_goods_layout, "method 'onViewClicked'");
        this.view7f090453 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_clone, "method 'onViewClicked'");
        this.view7f090499 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        this.view7f09057e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_confirm, "method 'onViewClickedEditBn'");
        this.view7f090227 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClickedEditBn(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The field is copied to a local before it is nulled, so the fragment's fields can still
        // be cleared afterwards. A null field means unbind() already ran, and the call throws
        // IllegalStateException instead of touching the views again.
        JcxfCashierGoodsNewFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling every fragment field drops the fragment's references to the old view tree.
        // Fragment code that reads these fields after unbind() sees null.
        target.infoGoodsName = null;
        target.goodsCode = null;
        target.tvPrice = null;
        target.tvWrName = null;
        target.bn_update = null;
        target.bnEditGive = null;
        target.bnEditGz = null;
        target.bn_edit_del = null;
        target.discountUnit = null;
        target.bnEditRoyalty = null;
        target.tvEditTitleView = null;
        target.editLayout = null;
        target.keyboardLayout = null;
        target.editTextLayout = null;
        target.bnEditTime = null;
        target.orderDay = null;
        target.editDayConfirm = null;
        target.editDayLayout = null;
        target.ll_price = null;
        target.ll_number = null;
        target.ll_zhekou = null;
        target.ll_total = null;
        target.llKeyboard = null;
        target.tv_number = null;
        target.tv_danjia = null;
        target.tv_zhekou = null;
        target.tv_total = null;
        target.iv_shop = null;
        target.iv_state = null;
        target.staffRecyclerView = null;
        target.staffLayout = null;
        target.tvStaff = null;
        target.tvModifyCount = null;
        target.rlModifyCount = null;
        // Each listener is removed before its view reference is dropped, because every listener
        // holds the fragment; a listener left attached would keep the fragment reachable from that
        // view.
        this.view7f0900d2.setOnClickListener(null);
        this.view7f0900d2 = null;
        this.view7f0900d3.setOnClickListener(null);
        this.view7f0900d3 = null;
        this.view7f0900d0.setOnClickListener(null);
        this.view7f0900d0 = null;
        this.view7f0900d7.setOnClickListener(null);
        this.view7f0900d7 = null;
        this.view7f0900d9.setOnClickListener(null);
        this.view7f0900d9 = null;
        this.view7f090733.setOnClickListener(null);
        this.view7f090733 = null;
        this.view7f090228.setOnClickListener(null);
        this.view7f090228 = null;
        this.view7f0905dc.setOnClickListener(null);
        this.view7f0905dc = null;
        this.view7f0905cb.setOnClickListener(null);
        this.view7f0905cb = null;
        this.view7f090622.setOnClickListener(null);
        this.view7f090622 = null;
        this.view7f090619.setOnClickListener(null);
        this.view7f090619 = null;
        this.view7f090453.setOnClickListener(null);
        this.view7f090453 = null;
        this.view7f090499.setOnClickListener(null);
        this.view7f090499 = null;
        this.view7f09057e.setOnClickListener(null);
        this.view7f09057e = null;
        this.view7f090227.setOnClickListener(null);
        this.view7f090227 = null;
    }
}
