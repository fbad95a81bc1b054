/*
 * Loads the shop's pumps from OIL_LIST, adds one tab per distinct oil name next to a separate all
 * tab, and shows the matching pumps in a three-column grid. oils holds every pump, while shown
 * holds the filtered ones in grid order, so adapter positions index shown. A tap marks that pump
 * as the only chosen one and passes it to mfg.oilFragment.addOil; clearChoose drops the mark.
 */
package com.weldetix.ysp.ui.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.OilListBean;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.tools.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 油枪列表: the shop's pumps with their oil and price, filtered by oil type. A tap picks the pump
 * for the refuel sale on OilFragment.
 */
public class OilListFragment extends BaseFragment {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.tab_all)
    TextView tabAll;
    @BindView(R.id.tab_all_indicator)
    View tabAllIndicator;
    @BindView(R.id.oil_list)
    RecyclerView oil_list;
    @BindView(R.id.empty_state_layout)
    FrameLayout emptyStateLayout;

    /**
     * Kept to reach oilFragment when a pump is tapped.
     */
    private final ShopFagment mfg;
    private final List<OilListBean.DataBean> oils = new ArrayList<>();
    /**
     * Rebuilt together with the grid rows, so row i always shows shown.get(i).
     */
    private final List<OilListBean.DataBean> shown = new ArrayList<>();
    private TextListAdapter adapter;
    /**
     * Empty means no oil filter, which is the all tab.
     */
    private String oilName = "";

    public OilListFragment(ShopFagment mfg) {
        this.mfg = mfg;
        setFragment(mfg);
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_oil_list;
    }

    @Override
    public void onCreated() {
        adapter = new TextListAdapter(position -> {
            // Clears the flag on every pump, not only the visible ones, so at most one pump is
            // chosen across all filters.
            for (OilListBean.DataBean oil : oils) oil.setChoose(false);
            shown.get(position).setChoose(true);
            mfg.oilFragment.addOil(shown.get(position));
        });
        oil_list.setLayoutManager(new GridLayoutManager(getContext(), 3));
        oil_list.setAdapter(adapter);
        tabAll.setOnClickListener(v -> selectOil(""));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectOil(String.valueOf(tab.getText()));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            // After the all tab is used, the previous tab stays selected in TabLayout, so tapping
            // it again arrives as a reselect and must filter too.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                selectOil(String.valueOf(tab.getText()));
            }
        });
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.OIL_LIST, new RequestParams(), new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                List<OilListBean.DataBean> list = res.getData(new TypeToken<List<OilListBean.DataBean>>() {
                }.getType());
                oils.clear();
                if (list != null) oils.addAll(list);
                List<String> names = new ArrayList<>();
                for (OilListBean.DataBean oil : oils) {
                    // Tabs follow first appearance: pumps with oil names A, B, A give tabs A then
                    // B.
                    if (!names.contains(oil.getOM_Name())) {
                        names.add(oil.getOM_Name());
                        // false adds the tab unselected, so building the tabs triggers no filter;
                        // selectOil below then shows all pumps.
                        tabLayout.addTab(tabLayout.newTab().setText(oil.getOM_Name()), false);
                    }
                }
                selectOil("");
            }
        });
    }

    /**
     * 按油品筛选，空为全部
     */
    private void selectOil(String name) {
        oilName = name;
        // Only the all tab's colour and indicator are handled here; the TabLayout keeps its own
        // selection state.
        tabAll.setTextColor(name.isEmpty() ? Color.parseColor("#149F4A") : Color.parseColor("#999999"));
        tabAllIndicator.setVisibility(name.isEmpty() ? View.VISIBLE : View.INVISIBLE);
        showOils();
    }

    private void showOils() {
        shown.clear();
        List<String> rows = new ArrayList<>();
        int selected = -1;
        for (OilListBean.DataBean oil : oils) {
            if (oilName.isEmpty() || oilName.equals(oil.getOM_Name())) {
                // selected is the chosen pump's position in shown, or -1 when none is chosen or
                // the chosen one is filtered out.
                if (oil.isChoose()) selected = shown.size();
                shown.add(oil);
                rows.add(oil.getOGM_Name() + "\n" + oil.getOM_Name() + "  ￥" + StringUtil.twoNum(oil.getOM_Price() + "") + "/" + oil.getOM_Unit());
            }
        }
        adapter.selected = selected;
        adapter.setRows(rows);
        emptyStateLayout.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * 取消选中的油枪
     */
    public void clearChoose() {
        for (OilListBean.DataBean oil : oils) oil.setChoose(false);
        // Before onCreated the adapter is null, so only the flags are reset; the first showOils
        // picks them up.
        if (adapter != null) showOils();
    }
}
