/*
 * Lists the goods of a sale order so lines can be picked into ConsignFragment's deposit list. It
 * keeps its own copy of the goods, renders each one as a text row in a TextListAdapter, and maps a
 * tapped row position back to the same index in that copy. 返回 hides the page and then tells the
 * caller through the InterfaceBack.
 */
package com.weldetix.ysp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.GoodsOrderReportBean;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.tools.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 寄存: the goods of the sale order entered on ConsignFragment. A tap moves a line into the
 * deposit list; 返回 goes back to the goods list.
 */
public class ConsignGoodsListFragment extends BaseFragment {

    private final ShopFagment mfg;
    private final InterfaceBack back;
    /**
     * The list object is owned here: the constructor and setData copy the incoming list into it,
     * so later changes to the caller's list do not reach it. Row positions match its indices.
     */
    private final List<GoodsOrderReportBean.DataBean.DataListBean.ViewGoodsDetailBean> goods = new ArrayList<>();
    private TextListAdapter adapter;

    public ConsignGoodsListFragment(ShopFagment mfg, List<GoodsOrderReportBean.DataBean.DataListBean.ViewGoodsDetailBean> goods,
                                    InterfaceBack back) {
        this.mfg = mfg;
        this.back = back;
        setFragment(mfg);
        // A null list leaves the page empty, and the empty state shows it.
        if (goods != null) this.goods.addAll(goods);
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_simple_list;
    }

    @Override
    public void onCreated() {
        ((TextView) rootView.findViewById(R.id.tv_title)).setText("订单商品");
        // The page is hidden before the callback runs, and the callback always receives "".
        rootView.findViewById(R.id.tv_back).setOnClickListener(v -> {
            hide();
            back.onResponse("");
        });
        // A tap adds that line to ConsignFragment and leaves this list unchanged, so the same line
        // can be tapped again.
        adapter = new TextListAdapter(position -> mfg.consignFragment.addCashierList(goods.get(position)));
        RecyclerView listView = rootView.findViewById(R.id.list_view);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        listView.setAdapter(adapter);
        showGoods();
    }

    /**
     * Replaces the contents. Before onCreated the adapter is null, so only the data is stored and
     * onCreated renders it.
     */
    public void setData(List<GoodsOrderReportBean.DataBean.DataListBean.ViewGoodsDetailBean> list) {
        goods.clear();
        if (list != null) goods.addAll(list);
        if (adapter != null) showGoods();
    }

    private void showGoods() {
        List<String> rows = new ArrayList<>();
        for (GoodsOrderReportBean.DataBean.DataListBean.ViewGoodsDetailBean bean : goods) {
            // Each row shows the name, two spaces and the code, then on a new line 数量: and 单价:,
            // each formatted by StringUtil.
            rows.add(bean.getPM_Name() + "  " + bean.getPM_Code() + "\n数量:" + StringUtil.onlyTwoNum(bean.getPM_Number() + "")
                    + "  单价:" + StringUtil.twoNum(bean.getPM_UnitPrice() + ""));
        }
        // The selection is cleared because the old position may point at a different line, or past
        // the end, in the new rows.
        adapter.selected = -1;
        adapter.setRows(rows);
        rootView.findViewById(R.id.empty_state_layout).setVisibility(goods.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
