/*
 * Shows the gifts that can be redeemed for points in a four-column grid, with a row of category
 * tabs above it. Categories come from the local database; when it has none, they come from the
 * server and are then stored locally. Choosing a tab reads that category's gifts from the local
 * gift table and pages through them in memory, and it falls back to server paging when the table
 * returns nothing. Once a server page arrives, the whole gift list is fetched again and written to
 * the table so later loads can stay local. Paging and search state live in fields shared by the
 * tab, refresh, load-more and search paths, and the static cacheList is shared across instances.
 */
package com.weldetix.ysp.ui.fragment;

import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.ClassMsg;
import com.weldetix.ysp.bean.GiftManagerBean;
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.bean.VipInfoMsg;
import com.weldetix.ysp.db.AllShopDB;
import com.weldetix.ysp.db.HelperSQLite;
import com.weldetix.ysp.db.JfdhGoodsDB;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BasePageRes;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HandlerCallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.ImgUrlTools;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.model.ImpAllShop;
import com.weldetix.ysp.tools.CommonUtils;
import com.weldetix.ysp.tools.EventBusUpdateShopCount;
import com.weldetix.ysp.tools.NullUtils;
import com.weldetix.ysp.tools.ThreadPool;
import com.weldetix.ysp.widget.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JfdhGoodsListFragment extends BaseFragment {
    public Dialog dialog;
    private Adapter adapter;
    /**
     * One-based page number used by load-more. It is reset to 1 whenever the list is rebuilt, and
     * moved back by one when a later server page fails.
     */
    private int PageIndex = 1;
    /**
     * Backing list of the adapter. Every path that fills the grid clears or appends to this one
     * list, and handleEvent edits its items in place.
     */
    private List<GiftManagerBean.DataListBean> mShopMsgList = new ArrayList<>();
    private List<ClassMsg> mClassMsgList = new ArrayList<>();
    /**
     * GID of the selected category tab. An empty value means the 全部 tab; the value is sent as
     * GT_GID and is also the filter for the local gift table.
     */
    private String PT_GID = "";
    private MyTask mTask;
    private HandlerCallBack<GiftManagerBean.DataListBean> interfaceBack;
    public VipInfoMsg mVipMsg;
    private InterfaceBack back;
    /**
     * Search term for the next load. The server path clears it once a response or error arrives,
     * while onRefresh and refreshData clear it before loading.
     */
    private String searchText;

    /**
     * Static, so the full gift list loaded by one instance is seen by every instance. While it
     * holds items, searches and load-more page through it instead of calling the server.
     */
    public static List<GiftManagerBean.DataListBean> cacheList = new ArrayList<>();

    /**
     * interfaceBack must be non-null, because every tap on a gift calls isVipSelected on it.
     */
    public JfdhGoodsListFragment(VipInfoMsg mVipMsg, InterfaceBack back, HandlerCallBack<GiftManagerBean.DataListBean> interfaceBack) {
        this.mVipMsg = mVipMsg;
        this.back = back;
        this.interfaceBack = interfaceBack;
    }

    /**
     * Starts a new search from page 1 with 24 items per page and autoClick true, so a search that
     * leaves exactly one gift taps it at once. It uses the local cache when that holds anything;
     * otherwise it asks the server and shows the loading dialog.
     */
    public void setSearchText(String searchText) {
        this.searchText = searchText;
        PageIndex = 1;
        if (cacheList.size() > 0) {
            getShopCacheList(this.searchText, 1, 24, true);
        } else {
            getGoodsData(1, 24, true, true);
        }
    }

    private void getClassMsg() {
        // Skipped in offline login. Otherwise a background thread checks the local shop table and,
        // when it is empty, posts message 1 so mHandler starts the shop-list load on the handler's
        // thread.
        if (!MyApplication.offineLogin) {
            //先从数据库中读取,若不存在则存入数据库
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    List<ShopMsg> list = AllShopDB.queryAllShop(getContext(), MyApplication.currentAccount);
                    if (list == null || list.size() <= 0) {
                        mHandler.sendEmptyMessage(1);
                    }
                }
            }.start();
        }

        // Tabs load whether or not the login is offline.
        myTabTask = new MyTabTask();
        myTabTask.execute();
    }

    private MyTabTask myTabTask;

    //更新Tab
    private class MyTabTask extends AsyncTask<String, Integer, List<ClassMsg>> {

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected List<ClassMsg> doInBackground(String... params) {
            // Runs off the main thread and reads the stored category groups for the current
            // account.
            return HelperSQLite.getInstance(getContext()).queryGoodsGroup(MyApplication.currentAccount);
        }

        @Override
        protected void onProgressUpdate(Integer... values) {

        }

        /**
         * Runs on the main thread. A non-empty stored list becomes the tab source and is shared
         * through MyApplication.mClassMsgList; an empty list triggers the server request, which
         * also refills the table.
         */
        @Override
        protected void onPostExecute(List<ClassMsg> goodsList) {
            //展示数据库中的数据
            if (goodsList.size() > 0) {
                mClassMsgList.clear();
                mClassMsgList.addAll(goodsList);
                MyApplication.mClassMsgList = mClassMsgList;
                initTab();
            } else {
                obtainShopClass();
            }

        }
    }

    /**
     * Loads the selected category's gifts from the local gift table. PT_GID is read when
     * doInBackground runs, so the result follows the tab that is current at that moment.
     */
    private class MyTask extends AsyncTask<String, Integer, List<GiftManagerBean.DataListBean>> {
        @Override
        protected void onPreExecute() {

        }

        @Override
        protected List<GiftManagerBean.DataListBean> doInBackground(String... params) {
            return JfdhGoodsDB.queryJfdhGoodsByGid(getContext(), MyApplication.currentAccount, PT_GID);
        }

        @Override
        protected void onProgressUpdate(Integer... values) {

        }

        /**
         * Rows found are copied into cacheList and paged locally with no search text and autoClick
         * off. With no rows, cacheList becomes a new empty list, which sends search and load-more
         * to the server too, and page 1 is requested with the loading dialog.
         */
        @Override
        protected void onPostExecute(List<GiftManagerBean.DataListBean> goodsList) {
            //展示数据库中的数据
            if (goodsList != null && goodsList.size() > 0 && cacheList != null) {
                cacheList.clear();
                cacheList.addAll(goodsList);
                getShopCacheList("", 1, 24, false);
            } else {
                cacheList = new ArrayList<>();
                getGoodsData(1, 24, true, false);
            }

        }
    }

    //查询商品类别
    private void obtainShopClass() {
        // Clears the stored groups first, so that afterwards the table holds only this response
        // plus the two added tabs.
        HelperSQLite.getInstance(getContext()).clearGoodsGroupTable(getContext(), MyApplication.currentAccount);
        HttpAPI.API();
        String requestUrl = HttpAPI.HttpAPIOfficial.PRODUCTTYPE;
        RequestParams params = new RequestParams();
        params.put("SortType", 0);
        AsyncHttpUtils.postHttp(requestUrl, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                List<ClassMsg> msglist = res.getData(new TypeToken<List<ClassMsg>>() {
                }.getType());
                mClassMsgList.clear();
                mClassMsgList.addAll(msglist);
                // Puts two fixed tabs in front: 全部 with an empty GID at index 0, marked chosen,
                // and 套餐 with GID "combo" at index 1. Both are stored with the rest, so later
                // loads from the table already contain them.
                ClassMsg classMsg = new ClassMsg();
                classMsg.setChose(true);
                classMsg.setPT_Name("全部");
                classMsg.setGID("");
                mClassMsgList.add(0, classMsg);
                ClassMsg combo = new ClassMsg();
                combo.setChose(false);
                combo.setPT_Name("套餐");
                combo.setGID("combo");
                mClassMsgList.add(1, combo);
                // Every group, including the two added ones, is stored for the current account.
                for (ClassMsg item : mClassMsgList) {
                    HelperSQLite.getInstance(getContext()).insertGoodsGroupData(item, MyApplication.currentAccount);
                }
                MyApplication.mClassMsgList = mClassMsgList;
                initTab();
            }
        });
    }

    private void initTab() {
        // The combo tab is taken out of the list when MyApplication.isTypeTC is false, before any
        // tab is built.
        if (!MyApplication.isTypeTC) {
            for (int i = 0; i < mClassMsgList.size(); i++) {
                if (mClassMsgList.get(i).getGID().equals("combo")) {
                    mClassMsgList.remove(i);
                }
            }
        }
        // Rebuilds the tabs from scratch. Each tab keeps its GID as its tag, which onTabSelected
        // reads back into PT_GID. The first tab added to the empty TabLayout becomes selected,
        // which fires onTabSelected and starts the first gift load.
        tabLayout.removeAllTabs();

        for (ClassMsg item : mClassMsgList) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.view.setBackgroundResource(R.color.transparent);
            tab.setText(item.getPT_Name());
            tab.setTag(item.getGID());
            tabLayout.addTab(tab);
        }
        // Shows the separate 全部 label and hides its indicator once the tabs exist.
        tabAll.setVisibility(View.VISIBLE);
        tabAllIndicator.setVisibility(View.GONE);
    }

    //商品分类添加Tab
    public void addTab(ClassMsg item) {
        // Inserts at index 2, just after 全部 and 套餐. At least two tabs must already exist, or the
        // position is out of range.
        TabLayout.Tab tab = tabLayout.newTab();
        tab.view.setBackgroundResource(R.color.transparent);
        tab.setText(item.getPT_Name());
        tab.setTag(item.getGID());
        tabLayout.addTab(tab, 2); //在索引2处插入
    }

    @BindView(R.id.goods_list)
    XRecyclerView goodsList;

    @BindView(R.id.empty_state_layout)
    FrameLayout emptyStateLayout;
    @BindView(R.id.empty_txt_1)
    TextView emptyTxt1;
    @BindView(R.id.empty_txt_2)
    TextView emptyTxt2;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.tab_all)
    TextView tabAll;
    @BindView(R.id.tab_all_indicator)
    View tabAllIndicator;


    @Override
    public int getContentView() {
        return R.layout.fragment_jfdh_goods_list;
    }

    /**
     * initView must run first, because it creates the adapter, dialog and tab listener that the
     * tab load from getClassMsg relies on. The EventBus registration here is paired with the
     * unregistration in onDestroy.
     */
    @Override
    public void onCreated() {
        initView();
        getClassMsg();

        EventBus.getDefault().register(this);
    }

    /**
     * 刷新页面数据
     */
    @Override
    protected void updateData() {
        super.updateData();
    }

    //TabLayout刷新数据
    private void updateGiftData() {
        // Called on tab selection. Unlike refreshData, it keeps the current searchText.
        PageIndex = 1;
        mTask = new MyTask();
        mTask.execute();
    }

    /**
     * 刷新数据
     */
    public void refreshData() {
        // Reloads the current tab from the local table and drops any search text.
        PageIndex = 1;
        searchText = "";
        mTask = new MyTask();
        mTask.execute();
    }

    private void initView() {
        // Created once here. getGoodsData shows it, and both of that method's callbacks dismiss
        // it.
        dialog = LoadingDialog.loadingDialog(getContext(), 1);
        emptyTxt1.setText("还没有礼品，去");
        emptyTxt2.setText("添加礼品");

        // Four gift cells per grid row.
        final GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        goodsList.setLayoutManager(manager);

        adapter = new Adapter();
        goodsList.setAdapter(adapter);
        // Pull-to-refresh reloads from the local table, the same way refreshData does. Load-more
        // moves PageIndex on first, then pages the cache with the current search text, or asks the
        // server without the dialog when the cache is empty.
        goodsList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                PageIndex = 1;
                searchText = "";
                mTask = new MyTask();
                mTask.execute();
            }

            @Override
            public void onLoadMore() {
                PageIndex++;
                if (cacheList.size() > 0) {
                    getShopCacheList(searchText, PageIndex, 24, false);
                } else {
                    getGoodsData(PageIndex, 24, false, false);
                }
            }
        });

        // Glide image requests pause while the list is dragged or flinging and resume when it
        // stops. The context check skips the call once the fragment is detached, and exceptions
        // are only printed.
        goodsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // 停止滚动
                        try {
                            if (getContext() != null)
                                Glide.with(getContext()).resumeRequests();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        // 用手拖动
                        try {
                            if (getContext() != null)
                                Glide.with(getContext()).pauseRequests();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        // 惯性滑动
                        try {
                            if (getContext() != null)
                                Glide.with(getContext()).pauseRequests();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        });

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.e("zxxx", "onTabSelected--------");
                // Reads the tag that initTab or addTab set to the group's GID, so every tab needs
                // a tag here.
                PT_GID = tab.getTag().toString();
                updateGiftData();
                // Selecting any tab after the first greys out the separate 全部 label. Styling for
                // index 0 is left to the tabAll click handler.
                if (tab.getPosition() > 0) {
                    tabAll.setTextColor(getContext().getResources().getColor(R.color.text66));
                    tabAll.setBackground(getContext().getResources().getDrawable(R.drawable.good_all_tab_nocheck));
                    tabAllIndicator.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Log.e("zxxx", "onTabReselected--------");
                // Reselecting any tab except the first reloads its gifts; reselecting 全部 does
                // nothing.
                if (tab.getPosition() != 0) {
                    updateGiftData();
                }
            }
        });

        tabAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("zxxx", "tabAll......onClick");
                // Selecting the first tab sends the load through onTabSelected. If that tab is
                // already selected, the call goes to onTabReselected instead, which ignores index
                // 0.
                tabLayout.getTabAt(0).select();
                tabAll.setTextColor(getContext().getResources().getColor(R.color.white));
                tabAll.setBackground(getContext().getResources().getDrawable(R.drawable.good_all_tab_check));
                tabAllIndicator.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Message 1, posted by getClassMsg, starts the shop-list load through ImpAllShop; other codes
     * are ignored.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                ImpAllShop all = new ImpAllShop();
                all.shoplist(getContext());
            }
        }
    };

    class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Set by notifyChanged to arm the single-result auto-click for the next bind pass.
         */
        boolean onClick = false;
        boolean dontShowWeightDialog = false;
        int spanCount = 12;

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(getContext()).inflate(R.layout.item_home_right_gift_latest, parent, false);
            return new Holder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder creates only Holder instances.
            onBindViewHolder(((Holder) holder), mShopMsgList.get(position));
        }

        private void onBindViewHolder(Holder holder, GiftManagerBean.DataListBean item) {
            // A null name or model is replaced through NullUtils before display, and stock and
            // points are formatted from numbers to text.
            holder.mTvName.setText(NullUtils.noNullHandle(item.getGM_Name()).toString());
            ImgUrlTools.loadImage(item.getGM_PictureUrl(), holder.mIvShop);//加载商品图片
            holder.mTvXinghao.setText(NullUtils.noNullHandle(item.getGM_Modle()).toString());
            holder.mTvKunum.setText(CommonUtils.convertDoubleToString(item.getGM_Acount()));
            holder.mTvSanprice.setText(CommonUtils.convertDoubleToString(item.getGM_Integral()));
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap passes the gift on with true only when the callback reports that a
                    // member is selected. Otherwise it shows a toast and passes nothing on.
                    if (interfaceBack.isVipSelected()) {
                        interfaceBack.onResponse(item, true);
                        dontShowWeightDialog = false;
                    } else {
                        ToastUtils.showLong("请先选择会员!");
                    }
                }
            });
            // After a notify with autoClick true, a lone result is clicked automatically, which adds it
            // at once when a member is selected. The flag is cleared on the first bind, so only
            // one click fires.
            if (onClick && mShopMsgList.size() == 1) {
                holder.rootView.performClick();
            }
            onClick = false;
        }

        public List<GiftManagerBean.DataListBean> getShopMsgList() {
            return mShopMsgList;
        }

        /**
         * Appends the given list to the current contents. Null or empty input
         * leaves the current items untouched.
         */
        public void addShopMsgList(List<GiftManagerBean.DataListBean> addShopMsgList) {
            if (mShopMsgList != null && addShopMsgList != null && !addShopMsgList.isEmpty()) {
                mShopMsgList.addAll(addShopMsgList);
            }
        }

        @Override
        public int getItemCount() {
            return mShopMsgList == null ? 0 : mShopMsgList.size();
        }

        /**
         * Sets the auto-click flag for the coming bind pass, then redraws every row.
         */
        public void notifyChanged(boolean autoClick) {
            onClick = autoClick;
            notifyDataSetChanged();
        }
    }

    /**
     * Wraps a view whose children are rows of cells and makes a Holder for each cell. init hides
     * the rows with GONE but only makes the cells INVISIBLE, so cells keep their space if their
     * row is shown again.
     */
    class RootHolder extends RecyclerView.ViewHolder {
        List<View> rowViews = new ArrayList<>();
        List<Holder> itemViews = new ArrayList<>();

        public RootHolder(@NonNull View view) {
            super(view);
            ViewGroup root = (ViewGroup) view;
            int rowCount = root.getChildCount();
            for (int row = 0; row < rowCount; row++) {
                ViewGroup v = (ViewGroup) root.getChildAt(row);
                rowViews.add(v);
                for (int col = 0; col < v.getChildCount(); col++) {
                    Holder rowView = new Holder(v.getChildAt(col));
                    itemViews.add(rowView);
                }
            }
        }

        public void init() {
            for (View view : this.rowViews) {
                view.setVisibility(View.GONE);
            }
            for (Holder view : this.itemViews) {
                view.rootView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Its fields are filled by ButterKnife.bind through the binding class, which throws if an id
     * is missing. rootView is the whole cell and gets the tap listener.
     */
    class Holder extends RecyclerView.ViewHolder {
        View rootView;
        @BindView(R.id.iv_shop)
        ImageView mIvShop;
        @BindView(R.id.iv_state)
        TextView mIvState;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_xinghao)
        TextView mTvXinghao;
        @BindView(R.id.tv_sanprice)
        TextView mTvSanprice;
        @BindView(R.id.iv_ku)
        TextView mIvKu;
        @BindView(R.id.tv_kunum)
        TextView mTvKunum;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            rootView = view;
        }
    }

    /**
     * Pages through cacheList locally instead of the server, filtering by name or code when
     * searchText is non-empty. autoClick is passed on to allow the single-result auto-click.
     */
    public void getShopCacheList(String searchText, final int pageIndex, int pageSize, final boolean autoClick) {
        BasePageRes pageRes = new BasePageRes();
        List<GiftManagerBean.DataListBean> shopList = new ArrayList<>();
        // With no search text the cache itself is paged, without being copied.
        if (TextUtils.isEmpty(searchText)) {
            shopList = cacheList;
        } else {
            // Matching is a case-sensitive substring test on name or code, and the contains check
            // keeps an item from being added twice.
            for (GiftManagerBean.DataListBean itemGoods : cacheList) {
                if (!TextUtils.isEmpty(searchText) && (itemGoods.getGM_Name().contains(searchText) || itemGoods.getGM_Code().contains(searchText)) && !shopList.contains(itemGoods)) {
                    shopList.add(itemGoods);
                }
            }
        }
        pageRes.setDataCount(shopList.size());
        // Example: page 2 with 24 per page starts at index 24 and ends at 48; with 30 matches, end
        // is clamped to 30, giving 6 items. A start beyond the size only ends the spinners and
        // returns without touching the list.
        int start = (pageIndex - 1) * pageSize;
        int end = pageIndex * pageSize;
        if (start > shopList.size()) {
            goodsList.refreshComplete();
            goodsList.loadMoreComplete();
            return;
        }
        if (end > shopList.size()) {
            end = shopList.size();
        }

        List<GiftManagerBean.DataListBean> pageList = shopList.subList(start, end);
        // The empty state shows only when page 1 has nothing.
        if (pageList.size() <= 0 && pageIndex == 1) {
            emptyStateLayout.setVisibility(View.VISIBLE);
        } else {
            emptyStateLayout.setVisibility(View.GONE);
        }
        // Page 1 replaces the adapter list, and later pages append to it.
        if (pageIndex == 1) {
            adapter.getShopMsgList().clear();
        }
        adapter.addShopMsgList(pageList);
        adapter.notifyChanged(autoClick);
        // Load-more stays on while the adapter holds fewer items than matched. For example, 30
        // matches with 24 shown keeps it on, and 30 shown turns it off.
        if (pageRes.getDataCount() <= adapter.getShopMsgList().size()) {
            goodsList.setLoadingMoreEnabled(false);
        } else {
            goodsList.setLoadingMoreEnabled(true);
        }
        goodsList.loadMoreComplete();
        goodsList.refreshComplete();
    }

    /**
     * 获取列表数据
     *
     * @param pageIndex
     * @param pageSize
     * @param showLoading
     */
    private void getGoodsData(final int pageIndex, int pageSize, boolean showLoading, final boolean autoClick) {
        // autoClick enables the single-result auto-click once this page is bound.
        if (showLoading) {
            dialog.show();
        }

        // On page 1 the grid is cleared at once, with autoClick off, before the request is sent.
        if (pageIndex == 1 && adapter != null) {
            adapter.getShopMsgList().clear();
            adapter.notifyChanged(false);
        }
        RequestParams params = new RequestParams();
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);
        params.put("GT_GID", PT_GID);
        params.put("SortType", 0);
        params.put("GM_CodeOrName", searchText);
        HttpAPI.API();
        String requestUrl = HttpAPI.HttpAPIOfficial.QUERY_GIFT_BY_TAB;
        AsyncHttpUtils.postHttp(requestUrl, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                // Clearing searchText here means later pages load without the search term.
                searchText = "";
                dialog.dismiss();
                BasePageRes pageRes = res.getData(new TypeToken<BasePageRes>() {
                }.getType());
                List<GiftManagerBean.DataListBean> shopList = pageRes.getData(new TypeToken<List<GiftManagerBean.DataListBean>>() {
                }.getType());
                // Pages are always appended here; page 1 relies on the clear made before the
                // request.
                adapter.addShopMsgList(shopList);
                adapter.notifyChanged(autoClick);
                // Tests the PageIndex field rather than the pageIndex argument, so the empty state
                // follows the latest page number.
                if (shopList.size() <= 0 && PageIndex == 1) {
                    emptyStateLayout.setVisibility(View.VISIBLE);
                } else {
                    emptyStateLayout.setVisibility(View.GONE);
                }
                // Same load-more rule as the cache path, using the server's total count.
                if (pageRes.getDataCount() <= adapter.getShopMsgList().size()) {
                    goodsList.setLoadingMoreEnabled(false);
                } else {
                    goodsList.setLoadingMoreEnabled(true);
                }
                goodsList.loadMoreComplete();
                goodsList.refreshComplete();
                // Any non-empty page starts a full reload into the local table and, on the 全部 tab,
                // into cacheList.
                if (shopList.size() > 0) {
                    shopCacheList();
                }
            }

            @Override
            public void onErrorResponse(Object error) {
                super.onErrorResponse(error);
                // Moves PageIndex back only when no newer load-more has changed it, so the next
                // load-more retries the same page.
                if (pageIndex > 1 && PageIndex == pageIndex) {
                    PageIndex = pageIndex - 1;
                }
                searchText = "";
                dialog.dismiss();
                if (goodsList != null) {
                    goodsList.loadMoreComplete();
                    goodsList.refreshComplete();
                }
            }
        });
    }

    /**
     * Fills the local gift table, and cacheList while the 全部 tab is selected, with the full list
     * in two requests: a count probe, then a fetch of that many rows.
     */
    public void shopCacheList() {
        // The first request asks for one row across all categories, only to read the total count.
        RequestParams params = new RequestParams();
        params.put("PageIndex", 1);
        params.put("PageSize", 1);
        params.put("GT_GID", "");
        params.put("SortType", 0);
        params.put("GM_CodeOrName", searchText);
        HttpAPI.API();
        String requestUrl = HttpAPI.HttpAPIOfficial.QUERY_GIFT_BY_TAB;
        AsyncHttpUtils.postHttp(requestUrl, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                BasePageRes pageRes = res.getData(new TypeToken<BasePageRes>() {
                }.getType());

                // Reuses the same params with PageSize set to that count, so the second request
                // returns every row as one page.
                params.put("PageSize", pageRes.getDataCount());
                AsyncHttpUtils.postHttp(requestUrl, params, new CallBack() {
                    @Override
                    public void onResponse(BaseRes res) {
                        searchText = "";
                        BasePageRes pageRes = res.getData(new TypeToken<BasePageRes>() {
                        }.getType());
                        // While the 全部 tab is selected, this replaces the shared static list with
                        // a new object rather than refilling it. Anything still holding the old
                        // reference keeps the old contents.
                        List<GiftManagerBean.DataListBean> allList = pageRes.getData(new TypeToken<List<GiftManagerBean.DataListBean>>() {
                        }.getType());
                        // With a category tab selected, the fetched rows are only written to the
                        // table, and cacheList keeps its current contents.
                        if (TextUtils.isEmpty(PT_GID)) {
                            cacheList = allList;
                        }
                        if (allList != null && allList.size() > 0) {
                            // The rows are copied and inserted by a serial task on the shared
                            // pool, which keeps the inserts off this callback and in order with
                            // other serial tasks.
                            final List<GiftManagerBean.DataListBean> rows = new ArrayList<>(allList);
                            ThreadPool.getInstantiation().addSerialTask(() -> {
                                for (GiftManagerBean.DataListBean item : rows) {
                                    JfdhGoodsDB.insertJfdhGoodsData(getContext(), item, MyApplication.currentAccount);
                                }
                            });
                        }
                    }

                    @Override
                    public void onErrorResponse(Object error) {
                        super.onErrorResponse(error);
                        searchText = "";
                    }
                });
            }

            @Override
            public void onErrorResponse(Object error) {
                super.onErrorResponse(error);
            }
        });
    }

    // 在方法上添加注解指定处理消息的线程
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBusUpdateShopCount info) {
        // Adjusts the stock shown for the gift whose GID matches the event: type 1 subtracts the
        // count, any other type adds it, and the result is cut to an int. Example: stock 10, type
        // 1 and count 3 give 7. If several gifts match, the last one wins.
        String shopId = info.getShopId();
        Double shopCount = info.getShopCount();
        int type = info.getType();
        int shop_index = -1;
        if (!TextUtils.isEmpty(shopId)) {
            for (int i = 0; i < mShopMsgList.size(); i++) {
                if (shopId.equals(mShopMsgList.get(i).getGID())) {
                    shop_index = i;
                }
            }
        }

        // Events for gifts not in the current list are ignored.
        if (shop_index == -1) {
            return;
        }
        double count = mShopMsgList.get(shop_index).getGM_Acount();
        if (type == 1) {
            mShopMsgList.get(shop_index).setGM_Acount((int) (count - shopCount));
        } else {
            mShopMsgList.get(shop_index).setGM_Acount((int) (count + shopCount));
        }

        adapter.notifyChanged(false);

    }


    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreated.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
