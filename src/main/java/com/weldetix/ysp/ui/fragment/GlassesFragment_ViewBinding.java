/*
 * Connects a GlassesFragment to the views of an already inflated layout. The constructor looks up
 * each view by resource id under a root view and stores it in a field of the fragment. For twenty
 * of those views it also attaches a debounced click listener that calls the fragment's
 * onViewClicked with the view that was clicked. Those clickable views are also kept in fields
 * here, so unbind can remove the listeners later. unbind must be called at most once: it nulls the
 * fragment's view fields, drops the fragment reference and detaches every listener.
 */
package com.weldetix.ysp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetix.ysp.R;
import com.weldetix.ysp.widget.BgLLayout;
import com.weldetix.ysp.widget.BgTextView;
import com.weldetix.ysp.widget.views.GtEditText;

/**
 * Implements Unbinder, so the owner can keep it and call unbind() when the views go away, without
 * knowing which fields were bound.
 */
public class GlassesFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in. It stays non-null from construction until unbind(), and
   * unbind() relies on that to detect a second call.
   */
  private GlassesFragment target;

  /**
   * This field and the View fields below it each hold one view that got a click listener in the
   * constructor. They exist only so unbind() can call setOnClickListener(null) on exactly those
   * views. Views bound without a listener are not kept here.
   */
  private View liSearchView;

  private View ivAddMemberView;

  private View selectServicerView;

  private View selectYgTimeView;

  private View tvYgJlView;

  private View selectRightPtQjView;

  private View selectRightPtZjView;

  private View selectLeftPtQjView;

  private View selectLeftPtZjView;

  private View tvPtClearView;

  private View tvPtSaveView;

  private View selectRightYxPjdsView;

  private View selectRightYxYgdsView;

  private View selectLeftYxPjdsView;

  private View selectLeftYxYgdsView;

  private View tvYxClearView;

  private View tvYxSaveView;

  private View tvSelectGoodsView;

  private View flSubmitView;

  private View delMemberView;

  /**
   * Must be called with a source view that already contains every id used below, typically the
   * inflated root of the fragment's layout. Lookups run in order. If one fails, an exception stops
   * construction, and the fields assigned before it stay set on the fragment.
   */
  public GlassesFragment_ViewBinding(final GlassesFragment target, View source) {
    this.target = target;

    // Reused for every view that needs both a typed field and a click listener. It keeps the
    // uncast reference so the listener and the stored field do not depend on the cast result.
    View view;
    // Finds the view by id and casts it in one step. Butter Knife's Utils throws
    // IllegalStateException if the id is absent or the view is not a GtEditText, and the quoted
    // description appears in that message.
    target.edit_text_layout = Utils.findRequiredViewAsType(source, R.id.edit_text_layout, "field 'edit_text_layout'", GtEditText.class);
    // The description names both the field and the handler method, so a missing view is reported
    // with both bindings it would have served.
    view = Utils.findRequiredView(source, R.id.li_search, "field 'li_search' and method 'onViewClicked'");
    // A separate cast after the lookup fails with an IllegalStateException naming only the field
    // if the view is not a BgLLayout.
    target.li_search = Utils.castView(view, R.id.li_search, "field 'li_search'", BgLLayout.class);
    // Saved before the listener is set, so unbind() can later detach the listener from this exact
    // view.
    liSearchView = view;
    // Butter Knife's DebouncingOnClickListener drops a click that arrives while an earlier
    // debounced click is still pending, as tracked by a shared enabled flag that a posted runnable
    // resets. This stops a fast double tap from calling the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view in this class forwards to this same method and passes the clicked
        // view, not a fixed id. The listener captures the final constructor parameter, so it keeps
        // a reference to the fragment until it is removed in unbind().
        target.onViewClicked(clicked);
      }
    });
    // Same lookup, cast, store and listen sequence as above, only with TextView as the expected
    // type.
    view = Utils.findRequiredView(source, R.id.iv_add_member, "field 'iv_add_member' and method 'onViewClicked'");
    target.iv_add_member = Utils.castView(view, R.id.iv_add_member, "field 'iv_add_member'", TextView.class);
    ivAddMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_servicer, "field 'select_servicer' and method 'onViewClicked'");
    target.select_servicer = Utils.castView(view, R.id.select_servicer, "field 'select_servicer'", TextView.class);
    selectServicerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_yg_time, "field 'select_yg_time' and method 'onViewClicked'");
    target.select_yg_time = Utils.castView(view, R.id.select_yg_time, "field 'select_yg_time'", TextView.class);
    selectYgTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These four display views are bound with no listener, so clicks on them never reach
    // onViewClicked through this binding.
    target.vip_name = Utils.findRequiredViewAsType(source, R.id.vip_name, "field 'vip_name'", TextView.class);
    target.vip_phone = Utils.findRequiredViewAsType(source, R.id.vip_phone, "field 'vip_phone'", TextView.class);
    target.vip_age = Utils.findRequiredViewAsType(source, R.id.vip_age, "field 'vip_age'", TextView.class);
    target.tv_yg_order = Utils.findRequiredViewAsType(source, R.id.tv_yg_order, "field 'tv_yg_order'", TextView.class);
    // Clickable TextView. Its view is kept in tvYgJlView for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_yg_jl, "field 'tv_yg_jl' and method 'onViewClicked'");
    target.tv_yg_jl = Utils.castView(view, R.id.tv_yg_jl, "field 'tv_yg_jl'", TextView.class);
    tvYgJlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Right-side "pt" selectors. They follow the same pattern, each forwarding to onViewClicked.
    view = Utils.findRequiredView(source, R.id.select_right_pt_qj, "field 'select_right_pt_qj' and method 'onViewClicked'");
    target.select_right_pt_qj = Utils.castView(view, R.id.select_right_pt_qj, "field 'select_right_pt_qj'", TextView.class);
    selectRightPtQjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_right_pt_zj, "field 'select_right_pt_zj' and method 'onViewClicked'");
    target.select_right_pt_zj = Utils.castView(view, R.id.select_right_pt_zj, "field 'select_right_pt_zj'", TextView.class);
    selectRightPtZjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Right-side "pt" input fields, each required to be a GtEditText. They are bound without
    // listeners, so edits are observed only by whatever the fragment itself attaches.
    target.et_pt_right_zx = Utils.findRequiredViewAsType(source, R.id.et_pt_right_zx, "field 'et_pt_right_zx'", GtEditText.class);
    target.et_pt_right_lj = Utils.findRequiredViewAsType(source, R.id.et_pt_right_lj, "field 'et_pt_right_lj'", GtEditText.class);
    target.et_pt_right_jd = Utils.findRequiredViewAsType(source, R.id.et_pt_right_jd, "field 'et_pt_right_jd'", GtEditText.class);
    target.et_pt_right_rysl = Utils.findRequiredViewAsType(source, R.id.et_pt_right_rysl, "field 'et_pt_right_rysl'", GtEditText.class);
    target.et_pt_right_sljz = Utils.findRequiredViewAsType(source, R.id.et_pt_right_sljz, "field 'et_pt_right_sljz'", GtEditText.class);
    target.et_pt_right_xjg = Utils.findRequiredViewAsType(source, R.id.et_pt_right_xjg, "field 'et_pt_right_xjg'", GtEditText.class);
    target.et_pt_right_tj = Utils.findRequiredViewAsType(source, R.id.et_pt_right_tj, "field 'et_pt_right_tj'", GtEditText.class);
    // Left-side "pt" selectors, mirroring the right-side pair above with their own stored views.
    view = Utils.findRequiredView(source, R.id.select_left_pt_qj, "field 'select_left_pt_qj' and method 'onViewClicked'");
    target.select_left_pt_qj = Utils.castView(view, R.id.select_left_pt_qj, "field 'select_left_pt_qj'", TextView.class);
    selectLeftPtQjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_left_pt_zj, "field 'select_left_pt_zj' and method 'onViewClicked'");
    target.select_left_pt_zj = Utils.castView(view, R.id.select_left_pt_zj, "field 'select_left_pt_zj'", TextView.class);
    selectLeftPtZjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Left-side "pt" inputs, mirroring the seven right-side ones field for field.
    target.et_pt_left_zx = Utils.findRequiredViewAsType(source, R.id.et_pt_left_zx, "field 'et_pt_left_zx'", GtEditText.class);
    target.et_pt_left_lj = Utils.findRequiredViewAsType(source, R.id.et_pt_left_lj, "field 'et_pt_left_lj'", GtEditText.class);
    target.et_pt_left_jd = Utils.findRequiredViewAsType(source, R.id.et_pt_left_jd, "field 'et_pt_left_jd'", GtEditText.class);
    target.et_pt_left_rysl = Utils.findRequiredViewAsType(source, R.id.et_pt_left_rysl, "field 'et_pt_left_rysl'", GtEditText.class);
    target.et_pt_left_sljz = Utils.findRequiredViewAsType(source, R.id.et_pt_left_sljz, "field 'et_pt_left_sljz'", GtEditText.class);
    target.et_pt_left_xjg = Utils.findRequiredViewAsType(source, R.id.et_pt_left_xjg, "field 'et_pt_left_xjg'", GtEditText.class);
    target.et_pt_left_tj = Utils.findRequiredViewAsType(source, R.id.et_pt_left_tj, "field 'et_pt_left_tj'", GtEditText.class);
    // Two more "pt" inputs that have no left or right counterpart. They are still required: a
    // layout without them fails construction.
    target.et_pt_jytj = Utils.findRequiredViewAsType(source, R.id.et_pt_jytj, "field 'et_pt_jytj'", GtEditText.class);
    target.et_pt_yytj = Utils.findRequiredViewAsType(source, R.id.et_pt_yytj, "field 'et_pt_yytj'", GtEditText.class);
    // Clear and save actions for the "pt" section. Both go to the shared onViewClicked, which
    // receives the clicked view to tell them apart.
    view = Utils.findRequiredView(source, R.id.tv_pt_clear, "field 'tv_pt_clear' and method 'onViewClicked'");
    target.tv_pt_clear = Utils.castView(view, R.id.tv_pt_clear, "field 'tv_pt_clear'", TextView.class);
    tvPtClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pt_save, "field 'tv_pt_save' and method 'onViewClicked'");
    target.tv_pt_save = Utils.castView(view, R.id.tv_pt_save, "field 'tv_pt_save'", TextView.class);
    tvPtSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Right-side "yx" selectors. Like the "pt" ones, each is stored and given a debounced
    // listener.
    view = Utils.findRequiredView(source, R.id.select_right_yx_pjds, "field 'select_right_yx_pjds' and method 'onViewClicked'");
    target.select_right_yx_pjds = Utils.castView(view, R.id.select_right_yx_pjds, "field 'select_right_yx_pjds'", TextView.class);
    selectRightYxPjdsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_right_yx_ygds, "field 'select_right_yx_ygds' and method 'onViewClicked'");
    target.select_right_yx_ygds = Utils.castView(view, R.id.select_right_yx_ygds, "field 'select_right_yx_ygds'", TextView.class);
    selectRightYxYgdsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Right-side "yx" inputs, eight GtEditText fields bound without listeners.
    target.et_yx_right_jf = Utils.findRequiredViewAsType(source, R.id.et_yx_right_jf, "field 'et_yx_right_jf'", GtEditText.class);
    target.et_yx_right_jpjf = Utils.findRequiredViewAsType(source, R.id.et_yx_right_jpjf, "field 'et_yx_right_jpjf'", GtEditText.class);
    target.et_yx_right_spds = Utils.findRequiredViewAsType(source, R.id.et_yx_right_spds, "field 'et_yx_right_spds'", GtEditText.class);
    target.et_yx_right_spjf = Utils.findRequiredViewAsType(source, R.id.et_yx_right_spjf, "field 'et_yx_right_spjf'", GtEditText.class);
    target.et_yx_right_sljz = Utils.findRequiredViewAsType(source, R.id.et_yx_right_sljz, "field 'et_yx_right_sljz'", GtEditText.class);
    target.et_yx_right_zj = Utils.findRequiredViewAsType(source, R.id.et_yx_right_zj, "field 'et_yx_right_zj'", GtEditText.class);
    target.et_yx_right_zjds = Utils.findRequiredViewAsType(source, R.id.et_yx_right_zjds, "field 'et_yx_right_zjds'", GtEditText.class);
    target.et_yx_right_tg = Utils.findRequiredViewAsType(source, R.id.et_yx_right_tg, "field 'et_yx_right_tg'", GtEditText.class);
    // Left-side "yx" selectors, mirroring the right-side pair.
    view = Utils.findRequiredView(source, R.id.select_left_yx_pjds, "field 'select_left_yx_pjds' and method 'onViewClicked'");
    target.select_left_yx_pjds = Utils.castView(view, R.id.select_left_yx_pjds, "field 'select_left_yx_pjds'", TextView.class);
    selectLeftYxPjdsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_left_yx_ygds, "field 'select_left_yx_ygds' and method 'onViewClicked'");
    target.select_left_yx_ygds = Utils.castView(view, R.id.select_left_yx_ygds, "field 'select_left_yx_ygds'", TextView.class);
    selectLeftYxYgdsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Left-side "yx" inputs, matching the eight right-side fields one for one. After them comes a
    // single shared field with no side.
    target.et_yx_left_jf = Utils.findRequiredViewAsType(source, R.id.et_yx_left_jf, "field 'et_yx_left_jf'", GtEditText.class);
    target.et_yx_left_jpjf = Utils.findRequiredViewAsType(source, R.id.et_yx_left_jpjf, "field 'et_yx_left_jpjf'", GtEditText.class);
    target.et_yx_left_spds = Utils.findRequiredViewAsType(source, R.id.et_yx_left_spds, "field 'et_yx_left_spds'", GtEditText.class);
    target.et_yx_left_spjf = Utils.findRequiredViewAsType(source, R.id.et_yx_left_spjf, "field 'et_yx_left_spjf'", GtEditText.class);
    target.et_yx_left_sljz = Utils.findRequiredViewAsType(source, R.id.et_yx_left_sljz, "field 'et_yx_left_sljz'", GtEditText.class);
    target.et_yx_left_zj = Utils.findRequiredViewAsType(source, R.id.et_yx_left_zj, "field 'et_yx_left_zj'", GtEditText.class);
    target.et_yx_left_zjds = Utils.findRequiredViewAsType(source, R.id.et_yx_left_zjds, "field 'et_yx_left_zjds'", GtEditText.class);
    target.et_yx_left_tg = Utils.findRequiredViewAsType(source, R.id.et_yx_left_tg, "field 'et_yx_left_tg'", GtEditText.class);
    target.et_yx_ztj = Utils.findRequiredViewAsType(source, R.id.et_yx_ztj, "field 'et_yx_ztj'", GtEditText.class);
    // Clear and save actions for the "yx" section, stored separately from the "pt" ones so each
    // listener can be removed on its own.
    view = Utils.findRequiredView(source, R.id.tv_yx_clear, "field 'tv_yx_clear' and method 'onViewClicked'");
    target.tv_yx_clear = Utils.castView(view, R.id.tv_yx_clear, "field 'tv_yx_clear'", TextView.class);
    tvYxClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yx_save, "field 'tv_yx_save' and method 'onViewClicked'");
    target.tv_yx_save = Utils.castView(view, R.id.tv_yx_save, "field 'tv_yx_save'", TextView.class);
    tvYxSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Goods selection action, routed like the others to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_select_goods, "field 'tv_select_goods' and method 'onViewClicked'");
    target.tv_select_goods = Utils.castView(view, R.id.tv_select_goods, "field 'tv_select_goods'", TextView.class);
    tvSelectGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // From here, the layout-level containers and order summary views are plain lookups with no
    // listeners.
    target.ll_title_layout = Utils.findRequiredViewAsType(source, R.id.ll_title_layout, "field 'll_title_layout'", LinearLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.split_line_1 = Utils.findRequiredView(source, R.id.split_line_1, "field 'split_line_1'");
    // Order summary text views. They are only stored here, and nothing in this class writes to
    // them.
    target.order_monery = Utils.findRequiredViewAsType(source, R.id.order_monery, "field 'order_monery'", TextView.class);
    target.order_dis_monery = Utils.findRequiredViewAsType(source, R.id.order_dis_monery, "field 'order_dis_monery'", TextView.class);
    target.order_goods_num = Utils.findRequiredViewAsType(source, R.id.order_goods_num, "field 'order_goods_num'", TextView.class);
    target.order_integral = Utils.findRequiredViewAsType(source, R.id.order_integral, "field 'order_integral'", TextView.class);
    target.et_order_remark = Utils.findRequiredViewAsType(source, R.id.et_order_remark, "field 'et_order_remark'", GtEditText.class);
    // Submit action. The expected type is BgTextView, so the layout must use that widget for this
    // id or castView throws.
    view = Utils.findRequiredView(source, R.id.fl_submit, "field 'fl_submit' and method 'onViewClicked'");
    target.fl_submit = Utils.castView(view, R.id.fl_submit, "field 'fl_submit'", BgTextView.class);
    flSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Containers bound as RelativeLayout and LinearLayout. A layout that changes their widget
    // class would fail the cast at bind time.
    target.other_info = Utils.findRequiredViewAsType(source, R.id.other_info, "field 'other_info'", RelativeLayout.class);
    target.in_pt_glasses = Utils.findRequiredViewAsType(source, R.id.in_pt_glasses, "field 'in_pt_glasses'", LinearLayout.class);
    target.in_yx_glasses = Utils.findRequiredViewAsType(source, R.id.in_yx_glasses, "field 'in_yx_glasses'", LinearLayout.class);
    // Delete action, cast to ImageView. It is the last view given a click listener in this
    // constructor.
    view = Utils.findRequiredView(source, R.id.del_member, "field 'del_member' and method 'onViewClicked'");
    target.del_member = Utils.castView(view, R.id.del_member, "field 'del_member'", ImageView.class);
    delMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The radio groups and buttons are bound without any checked-change listener, so selection
    // changes are not forwarded by this binding.
    target.rg_yj_type = Utils.findRequiredViewAsType(source, R.id.rg_yj_type, "field 'rg_yj_type'", RadioGroup.class);
    target.rb_pt_yj = Utils.findRequiredViewAsType(source, R.id.rb_pt_yj, "field 'rb_pt_yj'", RadioButton.class);
    target.rb_yx_yj = Utils.findRequiredViewAsType(source, R.id.rb_yx_yj, "field 'rb_yx_yj'", RadioButton.class);
    target.rg_yj_source = Utils.findRequiredViewAsType(source, R.id.rg_yj_source, "field 'rg_yj_source'", RadioGroup.class);
    target.rb_source_yg = Utils.findRequiredViewAsType(source, R.id.rb_source_yg, "field 'rb_source_yg'", RadioButton.class);
    target.rb_source_lf = Utils.findRequiredViewAsType(source, R.id.rb_source_lf, "field 'rb_source_lf'", RadioButton.class);
    target.rb_source_yc = Utils.findRequiredViewAsType(source, R.id.rb_source_yc, "field 'rb_source_yc'", RadioButton.class);
    // Two remark fields, one per section, both required GtEditText views.
    target.et_pj_yg_remark = Utils.findRequiredViewAsType(source, R.id.et_pj_yg_remark, "field 'et_pj_yg_remark'", GtEditText.class);
    target.et_yx_yg_remark = Utils.findRequiredViewAsType(source, R.id.et_yx_yg_remark, "field 'et_yx_yg_remark'", GtEditText.class);
    // These three views get no listener here, fl_guadan included. So unlike fl_submit, a tap on
    // them is not forwarded to onViewClicked by this class.
    target.tv_select_staff = Utils.findRequiredViewAsType(source, R.id.tv_select_staff, "field 'tv_select_staff'", TextView.class);
    target.input_all_tc = Utils.findRequiredViewAsType(source, R.id.input_all_tc, "field 'input_all_tc'", TextView.class);
    target.fl_guadan = Utils.findRequiredViewAsType(source, R.id.fl_guadan, "field 'fl_guadan'", BgTextView.class);
  }

  /**
   * Releases the bindings. After it returns, the fragment's bound fields are null and none of the
   * stored views hold a listener that refers back to the fragment.
   */
  @Override
  public void unbind() {
    // Copied into a local because the field is cleared before the fragment's views are nulled.
    GlassesFragment target = this.target;
    // A second call sees the null left by the first and throws, so double release is reported
    // instead of silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so even if a later step threw, a repeated call would still be rejected.
    this.target = null;

    // Nulls every fragment field the constructor assigned, in the same order, so any fragment code
    // that touches a view after unbind sees null.
    target.edit_text_layout = null;
    target.li_search = null;
    target.iv_add_member = null;
    target.select_servicer = null;
    target.select_yg_time = null;
    target.vip_name = null;
    target.vip_phone = null;
    target.vip_age = null;
    target.tv_yg_order = null;
    target.tv_yg_jl = null;
    target.select_right_pt_qj = null;
    target.select_right_pt_zj = null;
    target.et_pt_right_zx = null;
    target.et_pt_right_lj = null;
    target.et_pt_right_jd = null;
    target.et_pt_right_rysl = null;
    target.et_pt_right_sljz = null;
    target.et_pt_right_xjg = null;
    target.et_pt_right_tj = null;
    target.select_left_pt_qj = null;
    target.select_left_pt_zj = null;
    target.et_pt_left_zx = null;
    target.et_pt_left_lj = null;
    target.et_pt_left_jd = null;
    target.et_pt_left_rysl = null;
    target.et_pt_left_sljz = null;
    target.et_pt_left_xjg = null;
    target.et_pt_left_tj = null;
    target.et_pt_jytj = null;
    target.et_pt_yytj = null;
    target.tv_pt_clear = null;
    target.tv_pt_save = null;
    target.select_right_yx_pjds = null;
    target.select_right_yx_ygds = null;
    target.et_yx_right_jf = null;
    target.et_yx_right_jpjf = null;
    target.et_yx_right_spds = null;
    target.et_yx_right_spjf = null;
    target.et_yx_right_sljz = null;
    target.et_yx_right_zj = null;
    target.et_yx_right_zjds = null;
    target.et_yx_right_tg = null;
    target.select_left_yx_pjds = null;
    target.select_left_yx_ygds = null;
    target.et_yx_left_jf = null;
    target.et_yx_left_jpjf = null;
    target.et_yx_left_spds = null;
    target.et_yx_left_spjf = null;
    target.et_yx_left_sljz = null;
    target.et_yx_left_zj = null;
    target.et_yx_left_zjds = null;
    target.et_yx_left_tg = null;
    target.et_yx_ztj = null;
    target.tv_yx_clear = null;
    target.tv_yx_save = null;
    target.tv_select_goods = null;
    target.ll_title_layout = null;
    target.recycler_view = null;
    target.split_line_1 = null;
    target.order_monery = null;
    target.order_dis_monery = null;
    target.order_goods_num = null;
    target.order_integral = null;
    target.et_order_remark = null;
    target.fl_submit = null;
    target.other_info = null;
    target.in_pt_glasses = null;
    target.in_yx_glasses = null;
    target.del_member = null;
    target.rg_yj_type = null;
    target.rb_pt_yj = null;
    target.rb_yx_yj = null;
    target.rg_yj_source = null;
    target.rb_source_yg = null;
    target.rb_source_lf = null;
    target.rb_source_yc = null;
    target.et_pj_yg_remark = null;
    target.et_yx_yg_remark = null;
    target.tv_select_staff = null;
    target.input_all_tc = null;
    target.fl_guadan = null;

    // Each listener holds the fragment through its captured reference. Removing the listeners
    // stops the views from keeping the fragment reachable. The view fields are nulled next so this
    // binding holds no views either.
    liSearchView.setOnClickListener(null);
    liSearchView = null;
    ivAddMemberView.setOnClickListener(null);
    ivAddMemberView = null;
    selectServicerView.setOnClickListener(null);
    selectServicerView = null;
    selectYgTimeView.setOnClickListener(null);
    selectYgTimeView = null;
    tvYgJlView.setOnClickListener(null);
    tvYgJlView = null;
    selectRightPtQjView.setOnClickListener(null);
    selectRightPtQjView = null;
    selectRightPtZjView.setOnClickListener(null);
    selectRightPtZjView = null;
    selectLeftPtQjView.setOnClickListener(null);
    selectLeftPtQjView = null;
    selectLeftPtZjView.setOnClickListener(null);
    selectLeftPtZjView = null;
    tvPtClearView.setOnClickListener(null);
    tvPtClearView = null;
    tvPtSaveView.setOnClickListener(null);
    tvPtSaveView = null;
    selectRightYxPjdsView.setOnClickListener(null);
    selectRightYxPjdsView = null;
    selectRightYxYgdsView.setOnClickListener(null);
    selectRightYxYgdsView = null;
    selectLeftYxPjdsView.setOnClickListener(null);
    selectLeftYxPjdsView = null;
    selectLeftYxYgdsView.setOnClickListener(null);
    selectLeftYxYgdsView = null;
    tvYxClearView.setOnClickListener(null);
    tvYxClearView = null;
    tvYxSaveView.setOnClickListener(null);
    tvYxSaveView = null;
    tvSelectGoodsView.setOnClickListener(null);
    tvSelectGoodsView = null;
    // Detaches the submit listener, so a tap that arrives after unbind cannot call onViewClicked
    // on a fragment whose fields are now null.
    flSubmitView.setOnClickListener(null);
    flSubmitView = null;
    // Last of the stored clickable views. After this line, every View field of this class is null
    // along with target.
    delMemberView.setOnClickListener(null);
    delMemberView = null;
  }
}
