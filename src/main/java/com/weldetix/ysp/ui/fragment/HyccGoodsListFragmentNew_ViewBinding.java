/*
 * Looks up each view of the newer goods list fragment's layout by id and stores it in the matching
 * fragment field, then clears every field again on unbind. The constructor searches the given
 * source view, so it needs the inflated layout. Butterknife's required lookups throw if an id is
 * missing or, for typed lookups, if the view has another class. The binder keeps the target so
 * that unbind can detect a second call. No listeners are set here, so unbind only has to null the
 * fields.
 */
package com.weldetix.ysp.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldetix.ysp.R;
import com.weldetix.ysp.widget.BaseHorizontalScrollView;
import com.weldetix.ysp.widget.BgLLayout;
import com.weldetix.ysp.widget.BgTextView;
import com.weldetix.ysp.widget.views.ClearEditText;

public class HyccGoodsListFragmentNew_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; a null value means the bindings were already
   * cleared.
   */
  private HyccGoodsListFragmentNew target;

  public HyccGoodsListFragmentNew_ViewBinding(HyccGoodsListFragmentNew target, View source) {
    this.target = target;

    // Views fetched with findRequiredView, such as this indicator and the two lines, keep the
    // plain View type. The others are cast to the class given as the last argument, so changing a
    // widget's class in the layout fails here, when the binding is created, not later.
    target.tabAllIndicator = Utils.findRequiredView(source, R.id.tab_all_indicator, "field 'tabAllIndicator'");
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.tabAll = Utils.findRequiredViewAsType(source, R.id.tab_all, "field 'tabAll'", TextView.class);
    target.goodsList = Utils.findRequiredViewAsType(source, R.id.goods_list, "field 'goodsList'", XRecyclerView.class);
    target.emptyStateLayout = Utils.findRequiredViewAsType(source, R.id.empty_state_layout, "field 'emptyStateLayout'", FrameLayout.class);
    target.mEtLoginAccount = Utils.findRequiredViewAsType(source, R.id.et_login_account_hycc, "field 'mEtLoginAccount'", ClearEditText.class);
    target.bgGoodsSearch = Utils.findRequiredViewAsType(source, R.id.bt_goods_search, "field 'bgGoodsSearch'", BgTextView.class);
    target.tvJcxf = Utils.findRequiredViewAsType(source, R.id.tv_jcxf, "field 'tvJcxf'", TextView.class);
    target.tvExistJcxf = Utils.findRequiredViewAsType(source, R.id.tv_exist_jcxf, "field 'tvExistJcxf'", TextView.class);
    target.rlJcxf = Utils.findRequiredViewAsType(source, R.id.rl_jcxf, "field 'rlJcxf'", RelativeLayout.class);
    target.blAccountLayout = Utils.findRequiredViewAsType(source, R.id.account_bg_layout_hycc, "field 'blAccountLayout'", BgLLayout.class);
    target.rlExistJcxf = Utils.findRequiredViewAsType(source, R.id.rl_exist_jcxf, "field 'rlExistJcxf'", RelativeLayout.class);
    target.goodsExistList = Utils.findRequiredViewAsType(source, R.id.goods_exists_list, "field 'goodsExistList'", RecyclerView.class);
    target.emptyExistLayout = Utils.findRequiredViewAsType(source, R.id.empty_exist_state_layout, "field 'emptyExistLayout'", FrameLayout.class);
    target.secondType = Utils.findRequiredViewAsType(source, R.id.scroll_content, "field 'secondType'", BaseHorizontalScrollView.class);
    target.line = Utils.findRequiredView(source, R.id.base_line, "field 'line'");
    target.bottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
  }

  @Override
  public void unbind() {
    HyccGoodsListFragmentNew target = this.target;
    // A second unbind call throws instead of doing nothing, so each binding object is cleared at
    // most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binder drops the fragment through a local copy, which it still uses below to null the
    // fragment's fields.
    this.target = null;

    target.tabAllIndicator = null;
    target.tabLayout = null;
    target.tabAll = null;
    target.goodsList = null;
    target.emptyStateLayout = null;
    target.mEtLoginAccount = null;
    target.bgGoodsSearch = null;
    target.tvJcxf = null;
    target.tvExistJcxf = null;
    target.rlJcxf = null;
    target.blAccountLayout = null;
    target.rlExistJcxf = null;
    target.goodsExistList = null;
    target.emptyExistLayout = null;
    target.secondType = null;
    target.line = null;
    target.bottomLine = null;
  }
}
