/*
 * Shows the goods of one category in a paged list, with category tabs and a keyword search, and
 * opens the detail and stock-in pages inside goods_group_content. onCreated wires the views and
 * calls loadClass. Filling the tabs selects the first tab, and that tab's listener sets ptGid and
 * calls loadGoods(1). loadGoods posts the category, page and search text. A response is applied
 * only when it belongs to the latest request, tracked by loadSeq. The goods list is shared by the
 * adapter and the response handler: it is cleared for page 1 and appended to for later pages.
 */
package com.weldetix.ysp.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.ClassMsg;
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BasePageRes;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.tools.Decima2KeeplUtil;
import com.weldetix.ysp.tools.NullUtils;
import com.weldetix.ysp.tools.StringUtil;
import com.weldetix.ysp.widget.dialog.AddNewGoodsDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品: goods by category with search. A row opens the goods detail tabs (GoodsListInfoFragment);
 * goods are added with AddNewGoodsDialog and stocked in with GoodsRkFragment.
 */
public class GoodsGroupFragment extends BaseFragment {

    /**
     * Passed to each detail page together with its resource and GID lists.
     */
    private final ShopFagment mfg;
    private final List<ShopMsg> goods = new ArrayList<>();
    private TabLayout tabLayout;
    private EditText etSearch;
    private XRecyclerView goodsList;
    private View emptyStateLayout;
    private RecyclerView.Adapter<GoodsHolder> adapter;
    /**
     * An empty value asks for all categories; it is the GID of the “全部” tab.
     */
    private String ptGid = "";
    /**
     * Last page applied to the list; load more asks for the next one.
     */
    private int pageIndex = 1;
    /**
     * Raised by every request. A response whose captured number differs is dropped, so a slow
     * earlier tab or search cannot overwrite a newer one.
     */
    private int loadSeq;
    private GoodsListInfoFragment infoFragment;
    private GoodsRkFragment goodsRkFragment;

    public GoodsGroupFragment(ShopFagment mfg) {
        this.mfg = mfg;
        setFragment(mfg);
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_goods_group;
    }

    @Override
    public void onCreated() {
        tabLayout = rootView.findViewById(R.id.tab_layout);
        etSearch = rootView.findViewById(R.id.et_goods_search);
        goodsList = rootView.findViewById(R.id.goods_list);
        emptyStateLayout = rootView.findViewById(R.id.empty_state_layout);
        // Searching always restarts from page 1 with the current text.
        rootView.findViewById(R.id.tv_search).setOnClickListener(v -> loadGoods(1));
        rootView.findViewById(R.id.tv_add_goods).setOnClickListener(v ->
                new AddNewGoodsDialog(homeActivity, null, () -> loadGoods(1)).show());
        rootView.findViewById(R.id.tv_stock_in).setOnClickListener(v -> {
            // A new stock-in page is made on each tap; the reference is kept so reset can hide it.
            goodsRkFragment = new GoodsRkFragment();
            goodsRkFragment.show(this, R.id.goods_group_content);
        });
        goodsList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RecyclerView.Adapter<GoodsHolder>() {
            @NonNull
            @Override
            public GoodsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new GoodsHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_goods_group, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull GoodsHolder holder, int position) {
                ShopMsg msg = goods.get(position);
                holder.name.setText(NullUtils.noNullHandle(msg.getPM_Name()).toString());
                holder.code.setText(NullUtils.noNullHandle(msg.getPM_Code()).toString());
                holder.price.setText(StringUtil.twoNum(msg.getPM_UnitPrice() + ""));
                holder.stock.setText(Decima2KeeplUtil.stringToDecimalNew(String.valueOf(msg.getStock_Number())));
                // The listener is set on every bind because holders are reused, so the captured
                // msg is always the one at this position.
                holder.itemView.setOnClickListener(v -> showInfo(msg));
            }

            @Override
            public int getItemCount() {
                return goods.size();
            }
        };
        goodsList.setAdapter(adapter);
        goodsList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadGoods(1);
            }

            @Override
            public void onLoadMore() {
                // Asks for the page after the last one applied.
                loadGoods(pageIndex + 1);
            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tag is the ClassMsg attached in loadClass.
                ptGid = ((ClassMsg) tab.getTag()).getGID();
                loadGoods(1);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        loadClass();
    }

    /**
     * 每次打开时回到商品列表
     */
    @Override
    public void reset() {
        // Each sub page is hidden only if it was created and is showing.
        if (infoFragment != null && infoFragment.isShow()) infoFragment.hide();
        if (goodsRkFragment != null && goodsRkFragment.isShow()) goodsRkFragment.hide();
    }

    private void showInfo(ShopMsg msg) {
        // Only one detail page is kept: the previous one is hidden before a new one replaces it.
        if (infoFragment != null) infoFragment.hide();
        // The callback reloads page 1, so changes made in the detail page reach the list.
        infoFragment = new GoodsListInfoFragment(mfg, msg, mfg.getmResourceList(), mfg.getGidList(), new InterfaceBack() {
            @Override
            public void onResponse(Object response) {
                loadGoods(1);
            }
        });
        infoFragment.show(this, R.id.goods_group_content);
    }

    private void loadClass() {
        RequestParams params = new RequestParams();
        params.put("SortType", 0);
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.PRODUCTTYPE, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                List<ClassMsg> list = res.getData(new TypeToken<List<ClassMsg>>() {
                }.getType());
                ClassMsg all = new ClassMsg();
                all.setPT_Name("全部");
                all.setGID("");
                // “全部” goes to index 0 so it becomes the first tab. Adding the first tab to an
                // empty TabLayout selects it, and that selection triggers the first goods load
                // with an empty GID.
                list.add(0, all);
                // Old tabs are removed so a repeated load does not duplicate them.
                tabLayout.removeAllTabs();
                for (ClassMsg msg : list) {
                    tabLayout.addTab(tabLayout.newTab().setText(msg.getPT_Name()).setTag(msg));
                }
            }
        });
    }

    private void loadGoods(int page) {
        // The sequence number is captured at send time and compared in both handlers.
        final int seq = ++loadSeq;
        RequestParams params = new RequestParams();
        params.put("PageIndex", page);
        // For example, with DataCount 45, pages of 20 give 20, 40 and then 45 goods. Load more
        // stays enabled after the first two pages and is turned off after the third.
        params.put("PageSize", 20);
        params.put("PT_GID", ptGid);
        params.put("DataType", 2);
        params.put("showGroupPro", 1);
        params.put("SortType", 0);
        params.put("PM_CodeOrNameOrSimpleCode", etSearch.getText().toString().trim());
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.COMBOGOODS, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                BasePageRes pageRes = res.getData(new TypeToken<BasePageRes>() {
                }.getType());
                List<ShopMsg> list = pageRes.getData(new TypeToken<List<ShopMsg>>() {
                }.getType());
                // The check runs before any state changes, so a stale response alters neither
                // pageIndex nor the list.
                if (seq != loadSeq) return;
                // pageIndex moves only on success, so a failed load more asks for the same page
                // next time.
                pageIndex = page;
                if (pageIndex == 1) goods.clear();
                if (list != null) goods.addAll(list);
                adapter.notifyDataSetChanged();
                emptyStateLayout.setVisibility(goods.isEmpty() ? View.VISIBLE : View.GONE);
                goodsList.setLoadingMoreEnabled(pageRes.getDataCount() > goods.size());
                // Both are called so that whichever spinner started the request, refresh or load
                // more, stops.
                goodsList.loadMoreComplete();
                goodsList.refreshComplete();
            }

            @Override
            public void onErrorResponse(Object error) {
                super.onErrorResponse(error);
                // A stale error leaves the spinners alone; the newer request's handler stops them.
                if (seq != loadSeq) return;
                goodsList.loadMoreComplete();
                goodsList.refreshComplete();
            }
        });
    }

    /**
     * Caches the four text views of a row so binding does not search the row view again.
     */
    static class GoodsHolder extends RecyclerView.ViewHolder {
        final TextView name, code, price, stock;

        GoodsHolder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_name);
            code = view.findViewById(R.id.tv_code);
            price = view.findViewById(R.id.tv_price);
            stock = view.findViewById(R.id.tv_stock);
        }
    }
}
