/*
 * Lists member count top-up items (the DataType 10 query of the combo goods API) in a paged,
 * pull-to-refresh list, and hands a tapped item to the owning ShopFagment's cashier. Each list row
 * holds a block of up to twelve product cells. getGoodsData loads pages into mShopMsgList, which
 * the Adapter reads directly. After each non-empty page, shopCacheList downloads the whole
 * catalogue into the static cacheList and the local database, and getShopCacheList can filter and
 * page that cache without the network. EventBus stock events adjust the stock shown; the
 * subscription starts in onCreated and ends in onDestroy.
 */
package com.weldetix.ysp.ui.fragment;

import android.app.Dialog;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.bean.VipInfoMsg;
import com.weldetix.ysp.db.HyccGoodsDB;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BasePageRes;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.ImgUrlTools;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.model.BasicSwitchPresenter;
import com.weldetix.ysp.tools.CommonUtils;
import com.weldetix.ysp.tools.EventBusUpdateShopCount;
import com.weldetix.ysp.tools.NullUtils;
import com.weldetix.ysp.tools.StringUtil;
import com.weldetix.ysp.tools.ThreadPool;
import com.weldetix.ysp.widget.dialog.LoadingDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HyccGoodsListFragment extends BaseFragment {
    //返回键
    @BindView(R.id.back_goodlist)
    RelativeLayout backGoodList;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.btn_edit)
    TextView btnEdit;

    //商品列表
    @BindView(R.id.goods_list)
    XRecyclerView goodsList;

    @BindView(R.id.empty_state_layout)
    FrameLayout emptyStateLayout;

    @BindView(R.id.empty_txt_1)
    TextView emptyTxt1;

    @BindView(R.id.empty_txt_2)
    TextView emptyTxt2;

    /**
     * Sent as PM_CodeOrNameOrSimpleCode; refreshData and pull-to-refresh reset it to an empty
     * string.
     */
    private String searchText;
    /**
     * Page of the most recent load-more; a failed load-more rolls it back so that the same page is
     * requested again next time.
     */
    private int PageIndex = 1;
    private Adapter adapter;
    /**
     * Backing list the Adapter reads by index; it is cleared when page 1 is requested and grows
     * page by page.
     */
    private final List<ShopMsg> mShopMsgList = new ArrayList<>();
    private final ShopFagment mfg;
    public Dialog dialog;
    public VipInfoMsg   mVipMsg;//vip信息
    private final InterfaceBack back;

    /**
     * Whole item catalogue shared by every instance; shopCacheList replaces it with a new list,
     * while MyTask refills the existing one from the database.
     */
    public static List<ShopMsg> cacheList = new ArrayList<>();
    private MyTask mTask;

    /**
     * fg supplies the cashier that taps add to; back is called with an empty string when the back
     * button is pressed.
     */
    public HyccGoodsListFragment(ShopFagment fg, VipInfoMsg mVipMsg, InterfaceBack back) {
        this.mVipMsg = mVipMsg;
        this.back = back;
        mfg = fg;
    }

    @Override
    public void onCreated() {
        // initView runs first because it creates the dialog and adapter that the load paths and
        // handleEvent use.
        initView();
        EventBus.getDefault().register(this);
    }

    /**
     * Starts a new search from page 1 with the loading dialog; onClick true lets a result of
     * exactly one item go to the cashier automatically.
     */
    public void setSearchText(String text) {
        this.searchText = text;
        PageIndex = 1;
        Log.e("zxxx", "setSearchText getGoodsData------");
        getGoodsData(1, 24, true, true);
    }

    @Override
    protected void updateData() {
        // Reloads page 1 while keeping the current searchText and without resetting PageIndex.
        super.updateData();
        Log.e("zxxx", "updateData getGoodsData------");
        getGoodsData(1, 24, true, false);
    }

    public void refreshData() {
        PageIndex = 1;
        searchText="";
        Log.e("zxxx", "refreshData getGoodsData------");
        getGoodsData(1, 24, true, false);
    }

    private void initView() {
        btnEdit.setVisibility(View.GONE);
        // getGoodsData shows and dismisses this dialog, so it must exist before any load.
        dialog = LoadingDialog.loadingDialog(getContext(), 1);
        title.setText("会员充次");
        emptyTxt1.setText("还没有充次项目，去");
        emptyTxt2.setText("添加充次项目");


        goodsList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new Adapter();
        goodsList.setAdapter(adapter);
        goodsList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh drops any search and reloads page 1 without the modal dialog.
                PageIndex = 1;
                searchText="";
                getGoodsData(1, 24, false, false);
            }

            @Override
            public void onLoadMore() {
                // The field is advanced before the request so that the failure handler can compare
                // it against the requested page.
                PageIndex++;
                getGoodsData(PageIndex, 24, false, false);
            }
        });


        // Pauses image loading while the list moves and resumes it when the list stops. getContext
        // is checked because it is null once the fragment is detached.
        goodsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING: //用户正在拖动屏幕
                        try {
                            if (getContext() != null)
                                Glide.with(getContext()).pauseRequests();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING: //自动滚动时
                        try {
                            if (getContext() != null)
                                Glide.with(getContext()).pauseRequests();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE: //停止滚动时
                        try {
                            if (getContext() != null)
                                Glide.with(getContext()).resumeRequests();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        });

    }

    /**
     * Requests one page and appends it to the list. A pageIndex of 1 clears the list first, so a
     * refresh replaces the rows instead of adding to them. isShow controls the modal dialog, and
     * onClick is passed on to the adapter.
     */
    private void getGoodsData(final int pageIndex, int pageSize, boolean isShow, final boolean onClick) {
        if (isShow) dialog.show();

        if (pageIndex == 1 && adapter != null) {
            adapter.getShopMsgList().clear();
            adapter.notifyDataSetChanged();
        }

        RequestParams params = new RequestParams();
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);
        params.put("PT_GID", "");
        params.put("DataType", 10); //查询会员充次项目 的字段

        params.put("showGroupPro", 1);  //0 不能看到组合商品   1能看到组合商品
        params.put("SortType", 0); //0中  销量排序
        params.put("PM_CodeOrNameOrSimpleCode", searchText); //查询参数
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.COMBOGOODS, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                dialog.dismiss();
                Type pageType = new TypeToken<BasePageRes>() {
                }.getType();
                BasePageRes pageRes = res.getData(pageType);
                Type type = new TypeToken<List<ShopMsg>>() {
                }.getType();
                List<ShopMsg> list = pageRes.getData(type);

                CommonUtils.setPdDiscount(list);

                adapter.addShopMsgList(list);
                adapter.notifyChanged(onClick);

                // The empty state depends on the PageIndex field, so an empty load-more page keeps
                // the existing rows visible.
                if (list.size() <= 0 && PageIndex == 1) {
                    emptyStateLayout.setVisibility(View.VISIBLE);
                } else {
                    emptyStateLayout.setVisibility(View.GONE);
                }

                // Load-more stays on while the server total exceeds the rows held. For example, a
                // DataCount of 30 with 24 loaded enables it, and once page 2 brings the count to
                // 30 it turns off.
                goodsList.setLoadingMoreEnabled(pageRes.getDataCount() > adapter.getShopMsgList().size());
                goodsList.loadMoreComplete();
                goodsList.refreshComplete();

                // Every non-empty page triggers a full refresh of the catalogue cache.
                if (list.size()>0){
                    shopCacheList();
                }
            }

            @Override
            public void onErrorResponse(Object msg) {
                super.onErrorResponse(msg);
                // Only a failed load-more is rolled back, and only if no newer load has moved
                // PageIndex. For example, page 3 failing while PageIndex is still 3 sets it back
                // to 2.
                if (pageIndex > 1 && PageIndex == pageIndex) {
                    PageIndex = pageIndex - 1;
                }
                dialog.dismiss();
                goodsList.loadMoreComplete();
                goodsList.refreshComplete();
            }
        });

    }

    /*
     * desc   : 会员充次缓存数据
     */
    public void getShopCacheList(String text, int pageIndex, int pageSize, boolean onClick) {

        // Serves one page from cacheList without the network, with the same empty-state and
        // load-more handling as getGoodsData.
        BasePageRes pageRes = new BasePageRes();

        List<ShopMsg> shopMsgList = new ArrayList<>();
        if (TextUtils.isEmpty(text)) {
            // An empty text uses cacheList itself, unfiltered.
            shopMsgList = cacheList;
        } else {

            for (ShopMsg shopMsg : cacheList) {
                if (!TextUtils.isEmpty(text)) {
                    // Code and name match case-sensitively, while the simple code, when present,
                    // matches ignoring case. The contains check below keeps an item from being
                    // added twice.
                    if (shopMsg.getPM_Code().contains(text) || shopMsg.getPM_Name().contains(text) ||
                            (shopMsg.getPM_SimpleCode() != null && shopMsg.getPM_SimpleCode().toLowerCase().contains(text.toLowerCase()))) {
                        if (!shopMsgList.contains(shopMsg))
                            shopMsgList.add(shopMsg);
                    }
                }
            }
        }

        pageRes.setDataCount(shopMsgList.size());
        // Example: 30 matches with pageIndex 2 and pageSize 24 give indices 24 to 48; 48 is
        // clamped to 30, so six items are shown.
        int startIndex = (pageIndex - 1) * pageSize;
        int endIndex = pageIndex * pageSize;
        // A page that starts past the end only stops the refresh and load-more indicators and
        // leaves the rows unchanged.
        if (startIndex > shopMsgList.size()) {
            goodsList.refreshComplete();
            goodsList.loadMoreComplete();
            return;
        }
        if (endIndex > shopMsgList.size()) {
            endIndex = shopMsgList.size();
        }
        shopMsgList = shopMsgList.subList(startIndex, endIndex);

        if (shopMsgList.size() <= 0 && pageIndex == 1) {
            emptyStateLayout.setVisibility(View.VISIBLE);
        } else {
            emptyStateLayout.setVisibility(View.GONE);
        }
        // Unlike getGoodsData, this method clears the rows only after the page has been computed.
        if (pageIndex == 1) adapter.getShopMsgList().clear();
        adapter.addShopMsgList(shopMsgList);
        adapter.notifyChanged(onClick);
        goodsList.setLoadingMoreEnabled(pageRes.getDataCount() > adapter.getShopMsgList().size());
        goodsList.loadMoreComplete();
        goodsList.refreshComplete();
    }


    /**
     * Fetches every item in two requests. The first asks for a page of one item only to learn
     * DataCount. The second sends the same params with PageSize set to that total, so the whole
     * catalogue arrives as a single page.
     */
    public void shopCacheList() {
        RequestParams params = new RequestParams();
        params.put("PageIndex", 1);
        params.put("PageSize", 1);
        params.put("PT_GID", "");
        params.put("DataType", 10); //查询会员充次项目 的字段

        params.put("showGroupPro", 1);  //0 不能看到组合商品   1能看到组合商品
        params.put("SortType", 0); //0中  销量排序
        params.put("PM_CodeOrNameOrSimpleCode", ""); //查询参数

        String url = HttpAPI.HttpAPIOfficial.COMBOGOODS;
        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                Type pageType = new TypeToken<BasePageRes>() {
                }.getType();
                BasePageRes pageRes = res.getData(pageType);

                // params is the same object the outer call sent, so only PageSize changes between
                // the two requests.
                params.put("PageSize", pageRes.getDataCount());
                AsyncHttpUtils.postHttp(url, params, new CallBack() {
                    @Override
                    public void onResponse(BaseRes res) {
                        Type pageType = new TypeToken<BasePageRes>() {
                        }.getType();
                        BasePageRes data = res.getData(pageType);
                        Type type = new TypeToken<List<ShopMsg>>() {
                        }.getType();
                        // cacheList is reassigned rather than refilled, so a list obtained from it
                        // earlier keeps the old items.
                        cacheList = data.getData(type);
                        if (cacheList == null || cacheList.size() <= 0) return;
                        CommonUtils.setPdDiscount(cacheList);
                        // The database inserts are queued together as one serial task on
                        // ThreadPool, each stored under MyApplication.currentAccount.
                        ThreadPool.getInstantiation().addSerialTask(() -> {
                            for (ShopMsg mShopMsg : cacheList) {
                                HyccGoodsDB.insertHyccGoodsData(getContext(), mShopMsg, MyApplication.currentAccount);
                            }
                        });
                    }

                    @Override
                    public void onErrorResponse(Object msg) {
                        super.onErrorResponse(msg);
                    }
                });

            }

            @Override
            public void onErrorResponse(Object msg) {
                super.onErrorResponse(msg);
            }
        });

    }

    /**
     * Reads the current account's cached items from HyccGoodsDB in the background. If any exist,
     * they replace cacheList's contents and the first page is served from cache. Otherwise the
     * first page is fetched from the server with the dialog.
     */
    private class MyTask extends AsyncTask<String, Integer, List<ShopMsg>> {

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected List<ShopMsg> doInBackground(String... strings) {

            return HyccGoodsDB.queryHyccGoods(getContext(), MyApplication.currentAccount);
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
        }

        @Override
        protected void onPostExecute(List<ShopMsg> s) {

            if (s != null && s.size() > 0 && cacheList != null) {
                cacheList.clear();
                cacheList.addAll(s);
                getShopCacheList("", 1, 24, false);
            } else {
                getGoodsData(1, 24, true, false);
            }
        }
    }

    /**
     * One list row inflated from item_home_rightshop_root: its children are rows and each row's
     * children are product cells. Every cell gets a Holder in itemViews in row-major order, so
     * cell i shows product i of the block.
     */
    class RootHolder extends RecyclerView.ViewHolder {

        List<View> rowViews = new ArrayList<>();
        List<Holder> itemViews = new ArrayList<>();

        public RootHolder(View itemView) {
            super(itemView);
            ViewGroup rootView = (ViewGroup) itemView;
            int viewCount = rootView.getChildCount();
            for (int i = 0; i < viewCount; i++) {
                ViewGroup rowView = (ViewGroup) rootView.getChildAt(i);
                rowViews.add(rowView);
                int itemViewCount = rowView.getChildCount();
                for (int j = 0; j < itemViewCount; j++) {
                    View rowItem = rowView.getChildAt(j);
                    itemViews.add(new Holder(rowItem));
                }
            }
        }

        /**
         * Clears a reused holder before binding: rows use GONE so that empty rows take no space,
         * while cells use INVISIBLE so that they keep their place in a partly filled row.
         */
        public void init() {
            for (View vg : rowViews) vg.setVisibility(View.GONE);
            for (Holder myHolder : itemViews) {
                myHolder.rootView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Views of one product cell, bound by ButterKnife; rootView is the cell itself.
     */
    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_shop)
        ImageView   mIvShop;
        @BindView(R.id.iv_state)
        TextView    mIvState;
        @BindView(R.id.tv_name)
        TextView    mTvName;
        @BindView(R.id.tv_xinghao)
        TextView    mTvXinghao;
        @BindView(R.id.tv_sanprice)
        TextView    mTvSanprice;
        @BindView(R.id.tv_vipprice)
        TextView    mTvVipprice;
        @BindView(R.id.iv_ku)
        TextView    mIvKu;
        @BindView(R.id.tv_kunum)
        TextView    mTvKunum;

        View rootView;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView;
        }

    }

    /**
     * Each adapter position stands for a block of spanCount products rather than a single product.
     */
    class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        boolean onClick = false;
        /**
         * Passed to addCashierList on every tap and reset to false straight after.
         */
        boolean dontShowWeightDialog = false;
        int spanCount = 12;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_home_rightshop_root, parent, false);
            return new RootHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            RootHolder rootHolder = (RootHolder) holder;
            rootHolder.init();
            // Every block except the last is full, and the last holds the remainder. For example,
            // 25 items give 3 positions, and position 2 binds 25 - 24 = 1 cell.
            int max = position < getItemCount() - 1 ? spanCount : mShopMsgList.size() - position * spanCount;
            for (int i = 0; i < max; i++) {

                ShopMsg shop = mShopMsgList.get(position * spanCount + i);
                Holder myHolder = rootHolder.itemViews.get(i);
                onBindViewHolder(myHolder, shop);
            }
        }

        private void onBindViewHolder(final Holder myHolder, final ShopMsg shop) {
            myHolder.rootView.setVisibility(View.VISIBLE);
            ((View)myHolder.rootView.getParent()).setVisibility(View.VISIBLE);
            shop.init();
            myHolder.mTvName.setText(NullUtils.noNullHandle(shop.getPM_Name()).toString());
            //图片
            ImgUrlTools.loadImage(shop.getPM_BigImg(), myHolder.mIvShop);
            //型号
            myHolder.mTvXinghao.setText(NullUtils.noNullHandle(shop.getPM_Modle()).toString());
            //库存数量
            myHolder.mTvKunum.setText(String.valueOf(shop.getStock_Number()));

            myHolder.mIvState.setText(shop.PM_IsServiceText);
            myHolder.mIvState.setTextColor(getContext().getResources().getColor(shop.StateTextColor));

            //是否显示库存
            myHolder.mIvKu.setVisibility(shop.KuVisibility);
            myHolder.mTvKunum.setVisibility(shop.KuVisibility);

            //会员价
            myHolder.mTvVipprice.setText(shop.TvVippriceText);
            //吊牌价 设置中划线
            myHolder.mTvSanprice.getPaint().setFlags(shop.TvSanpriceFlags);
            myHolder.mTvSanprice.setTextColor(getContext().getResources().getColor(shop.TvSanpriceTextColor));
            myHolder.mTvSanprice.setText("售:" + StringUtil.twoNum(NullUtils.noNullHandle(shop.getPM_UnitPrice()).toString()));

            //点击
            myHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mfg.cashierFragment.addCashierList(shop, dontShowWeightDialog);
                    dontShowWeightDialog = false;
                    int stock = (int) shop.getStock_Number();
                    // When stock is at or below zero and BasicSwitchPresenter.isZeroStock is set,
                    // stock keeps its int-truncated value. Otherwise it drops by one after
                    // truncation, so 2.5 becomes 1.
                    if (shop.getStock_Number() <= 0 && BasicSwitchPresenter.isZeroStock) {
                        shop.setStock_Number(stock);
                    } else
                        shop.setStock_Number(stock - 1);
                    myHolder.mTvKunum.setText((shop.getStock_Number() > 99 ? ">99" : ((int) shop.getStock_Number() + "")) + "");
                }
            });
            // The automatic tap fires only after notifyChanged(true) and only when exactly one
            // item is listed. The flag is cleared after the first bound cell, so it fires at most
            // once per notify.
            if (onClick && mShopMsgList.size() == 1) {
                myHolder.rootView.performClick();
            }
            onClick = false;

        }


        public List<ShopMsg> getShopMsgList() {
            return mShopMsgList;
        }

        public void addShopMsgList(List<ShopMsg> shopMsgList) {
            if (mShopMsgList != null && shopMsgList != null) {
                mShopMsgList.addAll(shopMsgList);
            }
        }

        @Override
        public int getItemCount() {
            // Ceiling of size divided by spanCount: 24 items give 2 positions, 25 give 3, and 0
            // give 0.
            return mShopMsgList.size() % spanCount == 0 ? mShopMsgList.size() / spanCount : mShopMsgList.size() / spanCount + 1;
        }

        public void notifyChanged(boolean onClick) {
            // The flag is stored before the redraw so that the next bind can see it.
            this.onClick = onClick;
            notifyDataSetChanged();
        }
    }


    @OnClick(R.id.back_goodlist)
    public void onViewClicked() {
        // The fragment hides itself before telling the caller, which receives an empty string.
        hide();
        back.onResponse("");
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_jcxf_goods_list;
    }

    //------------更新库存数量------

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBusUpdateShopCount message) {
        // Looks for the item with the event's GID, taking the last one if several match. Type 1
        // subtracts the amount from its stock and any other type adds it, then the list is redrawn
        // without an automatic tap. An empty GID or no match changes nothing.
        String gid = message.getShopId();
        Double amount = message.getShopCount();
        int type = message.getType();
        int position = -1;
        if (!TextUtils.isEmpty(gid)) {
            for (int i = 0; i < mShopMsgList.size(); i++) {
                if (gid.equals(mShopMsgList.get(i).getGID())) {
                    position = i;
                }
            }
        }
        if (position != -1) {
            double num = mShopMsgList.get(position).getStock_Number();
            if (type == 1) {
                mShopMsgList.get(position).setStock_Number(num - amount);
            } else {
                mShopMsgList.get(position).setStock_Number(num + amount);
            }
            adapter.notifyChanged(false);
        }
    }

    @Override
    public void onDestroy() {
        // Ends the EventBus subscription started in onCreated.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
