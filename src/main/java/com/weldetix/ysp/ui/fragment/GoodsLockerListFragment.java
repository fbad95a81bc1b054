/*
 * Shows goods as a four-column paged grid with category tabs and a search hook, and passes a
 * tapped item to the owning LockerFragment. On creation it sets up the list and requests page 1 of
 * goods. It then reads categories from the local database on a background task, falling back to
 * the server when that read is empty; both paths end in initTab, which builds the tabs. Tab
 * selection, pull-to-refresh, load-more, getGood and setSearchText all go through getGoodsData,
 * which posts the page request and appends the results to the list the adapter reads. A request
 * counter lets only the newest request's successful response change the list.
 */
package com.weldetix.ysp.ui.fragment;

import android.app.Dialog;
import android.os.AsyncTask;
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

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.ClassMsg;
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.db.HelperSQLite;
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
import com.weldetix.ysp.widget.views.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class GoodsLockerListFragment extends BaseFragment {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.goods_list)
    XRecyclerView goodsList;
    @BindView(R.id.empty_state_layout)
    FrameLayout emptyStateLayout;
    @BindView(R.id.tab_all)
    TextView tabAll;
    @BindView(R.id.tab_all_indicator)
    View tabAllIndicator;



    /**
     * Loading dialog created in initView. getGoodsData shows it only when asked to, and dismisses
     * it on a response or an error.
     */
    public Dialog dialog;

    /**
     * Category entries that back the tabs, in tab order. MyApplication.mClassMsgList is set to
     * this same list object.
     */
    private final List<ClassMsg> mClassMsgList = new ArrayList<>();//商品分类
    /**
     * Next page to request. It is reset to 1 for a new query, advanced by load-more, and stepped
     * back when a load-more request fails.
     */
    private int PageIndex = 1;
    /**
     * Page size. initView sets it to 25 or 28, depending on MyApplication.IS_SUNMI_POS_DEVICE,
     * before the first request.
     */
    private int PageSize = 28;
    /**
     * Category GID sent with every goods request. It starts empty, matching the GID of the first
     * local entry, and is replaced by the tag of the selected tab.
     */
    public String PT_GID = "";

    /**
     * Search term sent with each request. setSearchText sets it; refresh and getGood clear it.
     */
    private String searchText;

    /**
     * Incremented for every goods request. A response whose captured number differs is dropped, so
     * a slow older response cannot append to a newer list.
     */
    private int mRequestSeq;


    /**
     * Goods shown in the grid. The adapter reads and appends to this same list, and page-1
     * requests clear it.
     */
    private final List<ShopMsg> mShopMsgList=new ArrayList<>();
    private GridLayoutManager gridLayoutManager;

    private Adapter adapter;

    private final int mType;
    /**
     * Owning fragment that receives each tapped item through addCashierList.
     */
    private final LockerFragment mfg;

    public GoodsLockerListFragment(LockerFragment fragment) {
        mType = 1;
        this.mfg = fragment;
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_goods_locker_list;
    }

    @Override
    public void onCreated() {
        // initView must run first because it fixes PageSize and creates the dialog and adapter
        // that getGoodsData uses.
        initView();
        getGoodsData(1, PageSize, false, false);
        getClassMsg();
    }


    private void initView() {
        dialog = LoadingDialog.loadingDialog(getContext(), 1);
        if (MyApplication.IS_SUNMI_POS_DEVICE) {
            PageSize = 25;
        } else
            PageSize = 28;
        gridLayoutManager = new GridLayoutManager(getContext(), 4);
        goodsList.setLayoutManager(gridLayoutManager);
        goodsList.addItemDecoration(new SpaceItemDecoration(0, 4));
        adapter = new Adapter();
        goodsList.setAdapter(adapter);
        goodsList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts from page 1 and drops any search term.
                PageIndex = 1;
                searchText = "";
                getGoodsData(PageIndex, PageSize, false, false);
            }

            @Override
            public void onLoadMore() {
                // Advances the page before the request. If this page fails, onErrorResponse steps
                // it back so the next load-more retries it.
                PageIndex = PageIndex + 1;
                getGoodsData(PageIndex, PageSize, false, false);
            }
        });
        goodsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Image loading is paused while the list is dragged or settling and resumed when
                // it comes to rest, so cells scrolled past quickly start no loads. A null context
                // is skipped, and any exception is only printed.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING: //正在拖动
                        try {
                            if (getContext() != null) {
                                Glide.with(getContext()).pauseRequests();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING://自动滚动
                        try {
                            if (getContext() != null) {
                                Glide.with(getContext()).pauseRequests();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:  //停止滚动
                        try {
                            if (getContext() != null) {
                                Glide.with(getContext()).resumeRequests();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        });

    }

    MyTask mTask;

    private void getClassMsg() {
        // Reads the categories from the database off the UI thread. MyTask.onPostExecute then
        // either builds the tabs or calls obtainShopClass.
        mTask = new MyTask();
        mTask.execute();
    }

    /**
     * 服务器获取
     * 网络请求
     * 请求商品分类
     */
    private void obtainShopClass() {
        //清空数据库中的商品分类后从服务器重新请求
        HelperSQLite.getInstance(getContext()).clearGoodsGroupTable(getContext(), MyApplication.currentAccount);
        String url = HttpAPI.HttpAPIOfficial.PRODUCTTYPE;
        RequestParams params = new RequestParams();
        params.put("SortType", 0);
        // On success, the server list replaces mClassMsgList. Two local entries are then inserted:
        // at index 0 one with an empty GID, marked chosen, and at index 1 one with GID combo.
        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                ClassMsg allClass;
                ClassMsg comboClass;
                List<ClassMsg> classMsgs = res.getData(new TypeToken<List<ClassMsg>>() {
                }.getType());
                mClassMsgList.clear();
                mClassMsgList.addAll(classMsgs);
                allClass = new ClassMsg();
                allClass.setChose(true);
                allClass.setPT_Name("全部");
                allClass.setGID("");
                mClassMsgList.add(0, allClass);

                comboClass = new ClassMsg();
                comboClass.setChose(false);
                comboClass.setPT_Name("套餐");
                comboClass.setGID("combo");
                mClassMsgList.add(1, comboClass);

                // Every entry, including the two local ones, is inserted into the database for the
                // current account before the tabs are built.
                for (ClassMsg classMsg : mClassMsgList) {
                    HelperSQLite.getInstance(getContext()).insertGoodsGroupData(classMsg, MyApplication.currentAccount);
                }
                MyApplication.mClassMsgList = mClassMsgList;
                initTab();
            }
        });
    }


    private void initTab() {
        // Drops the combo entry, so it is stored but gets no tab. On the server path, the
        // empty-GID entry becomes tab 0.
        for (int i = 0; i < mClassMsgList.size(); i++) {
            if (mClassMsgList.get(i).getGID().equals("combo")){
                mClassMsgList.remove(i);
            }
        }

        for (ClassMsg classMsg : mClassMsgList) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.view.setBackgroundResource(R.color.transparent);
            tab.setText(classMsg.getPT_Name());
            tab.setTag(classMsg.getGID());
            tabLayout.addTab(tab);
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab tag holds the category GID, so selecting a tab reloads page 1 of that
                // category without the loading dialog.
                PT_GID = tab.getTag().toString();
                getGoodsData(1, PageSize, false, false);
                // Selecting any tab after the first gives the separate all label its unchecked
                // look.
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
                // Tapping the current tab again reloads page 1.
                getGoodsData(1, PageSize, false, false);
            }
        });


        // tabAll is a label outside the TabLayout. Clicking it selects tab 0, which runs the same
        // reload through the listener, and then gives the label its checked look.
        tabAll.setVisibility(View.VISIBLE);
        tabAllIndicator.setVisibility(View.GONE);
        tabAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tabLayout.getTabAt(0).select();
                tabAll.setTextColor(getContext().getResources().getColor(R.color.white));
                tabAll.setBackground(getContext().getResources().getDrawable(R.drawable.good_all_tab_check));
                tabAllIndicator.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Inserts a tab for a new category at position 2. mClassMsgList is left unchanged.
     */
    public void addTab(ClassMsg classMsg) {
        TabLayout.Tab tab = tabLayout.newTab();
        tab.view.setBackgroundResource(R.color.transparent);
        tab.setText(classMsg.getPT_Name());
        tab.setTag(classMsg.getGID());
        tabLayout.addTab(tab, 2);
    }


    /**
     * Ends any pending refresh or load-more animation, clears the search and reloads page 1
     * without the dialog.
     */
    public void getGood() {
        if (goodsList != null) {
            goodsList.loadMoreComplete();
            goodsList.refreshComplete();
        }
        searchText = "";
        getGoodsData(1, PageSize, false, false);
    }

    /**
     * A search shows the loading dialog and arms the auto-click. A search that returns exactly one
     * item therefore hands that item to the owning fragment at once.
     */
    public void setSearchText(String text) {
        searchText = text;
        getGoodsData(1, PageSize, true, true);
    }

    /**
     * showLoading shows the loading dialog. clicked arms the one-shot auto-click in the adapter. Page 1
     * clears the held items before the request is sent.
     */
    private void getGoodsData(final int pageIndex, final int pageSize, boolean showLoading, final boolean clicked) {
        if (showLoading) dialog.show();
        // A page-1 request also resets PageIndex, so the next load-more continues from page 2.
        if (pageIndex == 1) PageIndex = 1;
        // Captured for this request and compared in onResponse with the latest value.
        final int seq = ++mRequestSeq;
        // Page 1 clears the grid before sending, so the grid stays empty until the response
        // arrives.
        if (pageIndex == 1 && adapter != null) {
            adapter.getShopMsgList().clear();
            adapter.notifyDataSetChanged();
        }
        com.loopj.android.http.RequestParams params = new RequestParams();
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);
        params.put("PT_GID", PT_GID);
        params.put("DataType", 6);
        params.put("showGroupPro", 1);
        params.put("SortType", 0);
        params.put("PM_CodeOrNameOrSimpleCode", searchText);

        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.COMBOGOODS, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                // A stale response returns before it touches the dialog or the list.
                if (seq != mRequestSeq) return;
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
                BasePageRes pageRes = res.getData(new TypeToken<BasePageRes>() {
                }.getType());
                List<ShopMsg> shopMsgs = pageRes.getData(new TypeToken<List<ShopMsg>>() {
                }.getType());
                CommonUtils.setPdDiscount(shopMsgs);
                adapter.addShopMsgList(shopMsgs);
                adapter.notifyChanged(clicked);
                // The empty state appears only when the first page returns nothing. An empty later
                // page leaves the list as it is.
                if (shopMsgs.size() <= 0 && PageIndex == 1) {
                    emptyStateLayout.setVisibility(View.VISIBLE);
                } else {
                    emptyStateLayout.setVisibility(View.GONE);
                }
                // Load-more stays enabled while the server's total count exceeds the items held.
                // Example: with DataCount 60 and PageSize 28, the list holds 28 after page 1 and
                // 56 after page 2, so load-more stays enabled; after page 3 it holds 60, so
                // load-more is disabled.
                goodsList.setLoadingMoreEnabled(pageRes.getDataCount() > adapter.getShopMsgList().size());
                goodsList.loadMoreComplete();
                goodsList.refreshComplete();

            }

            @Override
            public void onErrorResponse(Object o) {
                super.onErrorResponse(o);
                // Rolls PageIndex back only if no newer request has moved it. Example: a load-more
                // to page 3 fails while PageIndex is 3, so PageIndex becomes 2 and the next
                // load-more asks for page 3 again. A page-1 failure changes nothing here.
                if (pageIndex > 1 && PageIndex == pageIndex) {
                    PageIndex = pageIndex - 1;
                }
                dialog.dismiss();
                goodsList.loadMoreComplete();
                goodsList.refreshComplete();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private class MyTask extends AsyncTask<String, Integer, List<ClassMsg>> {

        // 执行前的预备工作
        @Override
        protected void onPreExecute() {
        }

        //在子线程中执行
        @Override
        protected List<ClassMsg> doInBackground(String... strings) {
            // Runs on a background thread and reads the stored categories for the current account.
            return HelperSQLite.getInstance(getContext()).queryGoodsGroup(MyApplication.currentAccount);
        }

        // 更新进度
        @Override
        protected void onProgressUpdate(Integer... values) {
        }

        @Override
        protected void onPostExecute(List<ClassMsg> s) {
            // 数据库中没有分类时从服务器请求
            if (s.size() > 0) {
                // Stored categories are appended as read, with no local entries inserted, and the
                // tabs are built from them. An empty result leads to the server request, which
                // first clears the table.
                mClassMsgList.addAll(s);
                MyApplication.mClassMsgList = mClassMsgList;
                initTab();
            } else {
                obtainShopClass();
            }
        }

    }

    class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * One-shot auto-click flag. notifyChanged sets it, and it is reset after the next item is
         * bound.
         */
        boolean onClick = false;

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_rightshop, parent, false);
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Each position indexes straight into mShopMsgList, the same list that getItemCount
            // counts.
            onBindViewHolder(((Holder) holder), mShopMsgList.get(position));
        }

        private void onBindViewHolder(Holder holder, final ShopMsg shopMsg) {


            // init is called before the display fields the item carries (KuVisibility,
            // TvVippriceText, TvSanpriceFlags, StateTextColor and others) are read below.
            shopMsg.init();
            holder.mTvName.setText(NullUtils.noNullHandle(shopMsg.getPM_Name()).toString());
            ImgUrlTools.loadImage(shopMsg.getPM_BigImg(), holder.mIvShop);


            holder.mTvXinghao.setText(NullUtils.noNullHandle(shopMsg.getPM_Modle()).toString());
            // Stock above 99 shows as >99; otherwise the count is cut to an int. Example: 150
            // shows >99, and 7.0 shows 7.
            holder.mTvKunum.setText(shopMsg.getStock_Number() > 99 ? ">99" + "" : (int) shopMsg.getStock_Number() + "");
            // A PM_IsServiceText equal to the given marker is replaced by a fixed label in
            // textblue. Any other value is shown as is, in the color given by StateTextColor.
            if ("重".equals(shopMsg.PM_IsServiceText)) {
                holder.mIvState.setText("普");
                holder.mIvState.setTextColor(getContext().getResources().getColor(R.color.textblue));
            } else {
                holder.mIvState.setText(shopMsg.PM_IsServiceText);
                holder.mIvState.setTextColor(getContext().getResources().getColor(shopMsg.StateTextColor));
            }
            holder.mIvState.setBackgroundColor(getContext().getResources().getColor(R.color.texteb));
            holder.mIvKu.setVisibility(shopMsg.KuVisibility);
            holder.mTvKunum.setVisibility(shopMsg.KuVisibility);
            holder.mTvVipprice.setText(shopMsg.TvVippriceText);
            holder.mTvSanprice.getPaint().setFlags(shopMsg.TvSanpriceFlags);
            holder.mTvSanprice.setTextColor(getContext().getResources().getColor(shopMsg.TvSanpriceTextColor));
            holder.mTvSanprice.setText("售:" + StringUtil.twoNum(NullUtils.noNullHandle(shopMsg.getPM_UnitPrice()).toString()));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping a cell hands the item to the owning fragment, with false as the
                    // second argument.
                    mfg.addCashierList(shopMsg, false);

                }
            });
            // The auto-click fires only when a search armed it and the list holds exactly one
            // item. Clearing the flag right after keeps later binds from clicking again.
            if (onClick && mShopMsgList.size() == 1) {
                holder.itemView.performClick();
            }
            onClick = false;
        }

        public List<ShopMsg> getShopMsgList() {
            return mShopMsgList;
        }

        public void addShopMsgList(List<ShopMsg> shopMsgList) {
            // Null input is ignored. Items are appended, so a new query relies on getGoodsData
            // having cleared the list for page 1.
            if (mShopMsgList != null && shopMsgList != null)
                mShopMsgList.addAll(shopMsgList);

        }

        @Override
        public int getItemViewType(int position) {
            return super.getItemViewType(position);
        }

        @Override
        public int getItemCount() {
            return mShopMsgList.size();
        }


        /**
         * Arms or disarms the auto-click, then rebinds every row.
         */
        public void notifyChanged(boolean finalClicked) {
            onClick = finalClicked;
            notifyDataSetChanged();
        }

    }

    /**
     * Grid cell holder whose view fields ButterKnife.bind fills in the constructor.
     */
    class Holder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.tv_vipprice)
        TextView mTvVipprice;
        @BindView(R.id.iv_ku)
        TextView mIvKu;
        @BindView(R.id.tv_kunum)
        TextView mTvKunum;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
