/*
 * Shows goods as a grid with category tabs and paged loading, for the cashier (type 0) or the
 * deposit page, and reports taps through HandlerCallback. Online, loadGoods posts the category,
 * keyword and page and passes the result through CommonUtils.setPdDiscount. Offline
 * (MyApplication.offineLogin), it filters the goods saved for the current account and pages them
 * in memory. Both paths end in showGoods, which clears the list on page 1, appends, and may hand a
 * single result straight to the host. Tabs come from loadClass, and selecting one reloads page 1
 * unless keepKeyword is set while showClass runs.
 */
package com.weldetix.ysp.ui.fragment;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.ClassMsg;
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.db.AllShopDB;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BasePageRes;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.ImgUrlTools;
import com.weldetix.ysp.tools.CommonUtils;
import com.weldetix.ysp.tools.NullUtils;
import com.weldetix.ysp.tools.StringUtil;
import com.weldetix.ysp.widget.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Goods grid of the cashier and the deposit page: categories as tabs, keyword or scanned code,
 * with or without images. Offline it reads the goods saved on this device. A tap hands the goods
 * to the host; 无码商品 and 新增商品 ask the host to open its dialogs.
 */
public class GoodsListFragment extends BaseFragment {

    /**
     * Host side of the grid: add goods to the cart with or without the combination flag, open the
     * no-code dialog, open the add-goods page, and clear the input field.
     */
    public interface HandlerCallback {
        void addCashierList(ShopMsg shopMsg);

        void addCashierList(ShopMsg shopMsg, boolean isCombination);

        void showEmptyCodeDialog(ShopMsg shopMsg);

        void showAddGoodsFragment();

        void clearInputContent();
    }

    /**
     * Used both as the request size and as the slice size of the offline paging.
     */
    private static final int PAGE_SIZE = 30;
    /** 0 收银, 1 商品寄存 */
    private final int type;
    private final HandlerCallback callback;
    private final List<ShopMsg> goods = new ArrayList<>();
    private TabLayout tabLayout;
    private XRecyclerView goodsList;
    private View emptyStateLayout;
    private GridLayoutManager layoutManager;
    private RecyclerView.Adapter<Holder> adapter;
    private Dialog dialog;
    /**
     * Empty values mean all categories and no keyword filter.
     */
    private String ptGid = "";
    private String keyword = "";
    /**
     * Set before each request and rolled back when the request fails.
     */
    private int pageIndex = 1;
    /**
     * True hides the images and uses 6 columns instead of 5.
     */
    private boolean emptyImage;
    /**
     * True only while showClass adds the “全部” tab. It tells the tab listener to keep the keyword
     * and skip its own load.
     */
    private boolean keepKeyword;

    public GoodsListFragment(ShopFagment mfg, int type, HandlerCallback callback) {
        setFragment(mfg);
        this.type = type;
        this.callback = callback;
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_goods_list;
    }

    @Override
    public void onCreated() {
        // Created once. It is shown only for loads that ask for it and dismissed by both handlers.
        dialog = LoadingDialog.loadingDialog(getContext(), 1);
        tabLayout = rootView.findViewById(R.id.tab_layout);
        goodsList = rootView.findViewById(R.id.goods_list);
        emptyStateLayout = rootView.findViewById(R.id.empty_state_layout);
        View noCode = rootView.findViewById(R.id.tv_no_code);
        View addGoods = rootView.findViewById(R.id.tv_add_goods);
        // The no-code and add-goods buttons exist only for type 0.
        noCode.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        addGoods.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        noCode.setOnClickListener(v -> {
            // 无码商品没有GID: 单独一行时按快速消费结算
            ShopMsg msg = new ShopMsg();
            msg.setGID("");
            msg.setGroupCount("1");
            callback.showEmptyCodeDialog(msg);
        });
        addGoods.setOnClickListener(v -> callback.showAddGoodsFragment());
        // The span count is read here, so a setEmptyImageStatus call made before onCreated still
        // takes effect.
        layoutManager = new GridLayoutManager(getContext(), emptyImage ? 6 : 5);
        goodsList.setLayoutManager(layoutManager);
        adapter = new RecyclerView.Adapter<Holder>() {
            @NonNull
            @Override
            public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new Holder(LayoutInflater.from(getContext()).inflate(R.layout.item_goods_grid, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull Holder holder, int position) {
                holder.bind(goods.get(position));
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
                loadGoods(1, false, false);
            }

            @Override
            public void onLoadMore() {
                loadGoods(pageIndex + 1, false, false);
            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ptGid = ((ClassMsg) tab.getTag()).getGID();
                // When showClass selects “全部” with keepKeyword set, only ptGid is updated; the
                // caller's own loadGoods performs the load.
                if (keepKeyword) return;
                // Any other tab switch drops the search keyword.
                keyword = "";
                loadGoods(1, false, false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        loadClass(false);
    }

    /**
     * 结算界面添加新的分组
     */
    public void addTab(ClassMsg classMsg) {
        // The tab is added without selecting it, so no reload happens. Before onCreated the call
        // does nothing.
        if (tabLayout != null) {
            tabLayout.addTab(tabLayout.newTab().setText(classMsg.getPT_Name()).setTag(classMsg), false);
        }
    }

    /**
     * 有图/无图模式
     */
    public void setEmptyImageStatus(boolean emptyImage) {
        this.emptyImage = emptyImage;
        if (adapter != null) {
            // A non-null adapter means onCreated has run, so layoutManager exists too.
            layoutManager.setSpanCount(emptyImage ? 6 : 5);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 刷新当前分类的商品，refreshData时同时刷新分类
     */
    public void obtainHomeShop(boolean showDialog, boolean refreshData) {
        // Both entry points do nothing until onCreated has set up the tabs.
        if (tabLayout == null) return;
        keyword = "";
        // With refreshData, loadClass selects “全部”, and the listener loads page 1 without the
        // dialog, so showDialog has no effect on this path.
        if (refreshData) {
            loadClass(false);
        } else {
            loadGoods(1, showDialog, false);
        }
    }

    /**
     * 按关键字或条码查询商品；autoAdd时只查到一个商品就直接加入购物车
     */
    public void obtainHomeShop(String keyword, int pageIndex, boolean isLoadMore, boolean showDialog, boolean refreshClass,
                               boolean clearInput, boolean autoAdd) {
        if (tabLayout == null) return;
        // The keyword is kept, so later load-more calls from the list keep filtering by it.
        this.keyword = keyword;
        // The category is reset to all, and loadClass(true) rebuilds the tabs without a second
        // load. Online, the tabs are rebuilt when that response arrives, after the search below
        // has been sent.
        if (refreshClass) {
            ptGid = "";
            loadClass(true);
        }
        // With isLoadMore, the pageIndex argument is ignored and the next page after the current
        // one is requested.
        loadGoods(isLoadMore ? this.pageIndex + 1 : pageIndex, showDialog, autoAdd);
        if (clearInput) callback.clearInputContent();
    }

    private void loadClass(boolean keepSearch) {
        ClassMsg all = new ClassMsg();
        all.setPT_Name("全部");
        all.setGID("");
        // Offline, no categories are fetched, so only the “全部” tab is shown.
        if (MyApplication.offineLogin) {
            showClass(new ArrayList<>(), all, keepSearch);
            return;
        }
        RequestParams params = new RequestParams();
        params.put("SortType", 0);
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.PRODUCTTYPE, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                List<ClassMsg> list = res.getData(new TypeToken<List<ClassMsg>>() {
                }.getType());
                // The fetched categories are also stored in MyApplication.mClassMsgList.
                MyApplication.mClassMsgList = list;
                showClass(list, all, keepSearch);
            }
        });
    }

    private void showClass(List<ClassMsg> list, ClassMsg all, boolean keepSearch) {
        tabLayout.removeAllTabs();
        for (ClassMsg msg : list) {
            addTab(msg);
        }
        // 选中“全部”时加载商品（保留搜索时不重新加载）
        keepKeyword = keepSearch;
        // Added at index 0 and selected, which fires onTabSelected with keepKeyword still holding
        // keepSearch.
        tabLayout.addTab(tabLayout.newTab().setText(all.getPT_Name()).setTag(all), 0, true);
        // Cleared at once, so later tab taps reload normally.
        keepKeyword = false;
    }

    private void loadGoods(int page, boolean showDialog, boolean autoAdd) {
        // Saved so that a failed request can restore the page that was last shown.
        final int previousPage = pageIndex;
        // Set before loading, so that showGoods can see from it whether to clear the list.
        pageIndex = page;
        if (MyApplication.offineLogin) {
            List<ShopMsg> list = new ArrayList<>();
            for (ShopMsg msg : AllShopDB.queryAllShop(getContext(), MyApplication.currentAccount)) {
                // The category matches by PT_ID. The keyword matches code or name
                // case-sensitively, and the simple code ignoring case.
                boolean inClass = TextUtils.isEmpty(ptGid) || ptGid.equals(msg.getPT_ID());
                boolean matched = TextUtils.isEmpty(keyword) || NullUtils.noNullHandle(msg.getPM_Code()).toString().contains(keyword)
                        || NullUtils.noNullHandle(msg.getPM_Name()).toString().contains(keyword)
                        || NullUtils.noNullHandle(msg.getPM_SimpleCode()).toString().toLowerCase().contains(keyword.toLowerCase());
                if (inClass && matched) list.add(msg);
            }
            // For example, with 65 matches, page 3 gives from 60 and to 65, so 5 goods are shown.
            // Page 4 gives 65 and 65, an empty slice rather than an out-of-range subList.
            int from = Math.min((page - 1) * PAGE_SIZE, list.size());
            showGoods(list.subList(from, Math.min(page * PAGE_SIZE, list.size())), list.size(), autoAdd);
            return;
        }
        if (showDialog) dialog.show();
        RequestParams params = new RequestParams();
        params.put("PageIndex", page);
        params.put("PageSize", PAGE_SIZE);
        params.put("PT_GID", ptGid);
        params.put("DataType", 2);
        params.put("showGroupPro", 1);
        params.put("SortType", 0);
        params.put("PM_CodeOrNameOrSimpleCode", keyword);
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.COMBOGOODS, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                dialog.dismiss();
                BasePageRes pageRes = res.getData(new TypeToken<BasePageRes>() {
                }.getType());
                List<ShopMsg> list = pageRes.getData(new TypeToken<List<ShopMsg>>() {
                }.getType());
                CommonUtils.setPdDiscount(list);
                showGoods(list, pageRes.getDataCount(), autoAdd);
            }

            @Override
            public void onErrorResponse(Object error) {
                super.onErrorResponse(error);
                // The page is restored only if no later loadGoods has changed pageIndex since. For
                // example, a failed load of page 3 sets it back to 2.
                if (pageIndex == page) pageIndex = previousPage;
                dialog.dismiss();
                goodsList.loadMoreComplete();
                goodsList.refreshComplete();
            }
        });
    }

    private void showGoods(List<ShopMsg> list, int dataCount, boolean autoAdd) {
        // Page 1 replaces the list; any other page appends to it.
        if (pageIndex == 1) goods.clear();
        goods.addAll(list);
        adapter.notifyDataSetChanged();
        emptyStateLayout.setVisibility(goods.isEmpty() ? View.VISIBLE : View.GONE);
        // For example, with a dataCount of 65 and pages of 30, the list holds 60 goods after page
        // 2, so load more stays on. After page 3 it holds 65, and load more is turned off.
        goodsList.setLoadingMoreEnabled(dataCount > goods.size());
        goodsList.loadMoreComplete();
        goodsList.refreshComplete();
        // A goods is auto-added only when the whole list holds exactly one, as after a page-1
        // search that found one match. It is added with isCombination false.
        if (autoAdd && goods.size() == 1) {
            callback.addCashierList(goods.get(0), false);
        }
    }

    /**
     * Not static, because bind reads emptyImage and callback from the fragment.
     */
    class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name, price, stock;

        Holder(View view) {
            super(view);
            image = view.findViewById(R.id.iv_goods);
            name = view.findViewById(R.id.tv_name);
            price = view.findViewById(R.id.tv_price);
            stock = view.findViewById(R.id.tv_stock);
        }

        void bind(ShopMsg msg) {
            name.setText(NullUtils.noNullHandle(msg.getPM_Name()).toString());
            price.setText("¥" + StringUtil.twoNum(msg.getPM_UnitPrice() + ""));
            // Stock is shown only when getPM_IsService() is 0; otherwise the field is blank.
            stock.setText(msg.getPM_IsService() == 0 ? "库存:" + StringUtil.onlyTwoNum(msg.getStock_Number() + "") : "");
            image.setVisibility(emptyImage ? View.GONE : View.VISIBLE);
            // Images are loaded only in image mode, so text-only mode makes no image requests.
            if (!emptyImage) ImgUrlTools.loadImage(msg.getPM_BigImg(), image);
            // A tap uses the one-argument addCashierList, unlike the auto-add path.
            itemView.setOnClickListener(v -> callback.addCashierList(msg));
        }
    }
}
