/*
 * Shows a product list filtered by category tabs, optional sub-category chips and a search
 * keyword, plus a second panel listing what a member's card already holds, and forwards taps on
 * products to a HandlerCallBack. Categories come from a SQLite cache or the server. A probe of the
 * "combo" group then decides whether that tab stays before the tabs are built, and selecting a tab
 * or chip sets PT_GID and reloads page one. Product pages come from the network or, through
 * refreshData, from the static cacheList that shopCacheList fills and mirrors to HyccGoodsDB.
 * mShopMsgList is the flat product list shared by both fetch paths, the stock event handler and
 * Adapter, which draws it twelve products per RecyclerView row.
 */
package com.weldetix.ysp.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.weldetix.ysp.adapter.CommonAdapter;
import com.weldetix.ysp.adapter.CommonViewHolder;
import com.weldetix.ysp.adapter.HorizontalAdapter;
import com.weldetix.ysp.bean.ClassMsg;
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.bean.VipInfoMsg;
import com.weldetix.ysp.db.HelperSQLite;
import com.weldetix.ysp.db.HyccGoodsDB;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BasePageRes;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HandlerCallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.HttpUtils;
import com.weldetix.ysp.http.ImgUrlTools;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.model.BasicSwitchPresenter;
import com.weldetix.ysp.tools.CommonUtils;
import com.weldetix.ysp.tools.DateTimeUtil;
import com.weldetix.ysp.tools.EventBusUpdateShopCount;
import com.weldetix.ysp.tools.MyOnEditorActionListener;
import com.weldetix.ysp.tools.NullUtils;
import com.weldetix.ysp.tools.StringUtil;
import com.weldetix.ysp.tools.ThreadPool;
import com.weldetix.ysp.widget.BaseHorizontalScrollView;
import com.weldetix.ysp.widget.BgLLayout;
import com.weldetix.ysp.widget.BgTextView;
import com.weldetix.ysp.widget.dialog.LoadingDialog;
import com.weldetix.ysp.widget.views.ClearEditText;
import com.weldetix.ysp.widget.views.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HyccGoodsListFragmentNew extends BaseFragment {
    @BindView(R.id.base_line)
    View line;
    @BindView(R.id.bottom_line)
    View bottomLine;
    @BindView(R.id.scroll_content)
    BaseHorizontalScrollView secondType;
    @BindView(R.id.goods_exists_list)
    RecyclerView goodsExistList;
    @BindView(R.id.rl_jcxf)
    RelativeLayout rlJcxf;
    @BindView(R.id.rl_exist_jcxf)
    RelativeLayout rlExistJcxf;
    @BindView(R.id.tv_jcxf)
    TextView tvJcxf;
    @BindView(R.id.tv_exist_jcxf)
    TextView tvExistJcxf;
    @BindView(R.id.account_bg_layout_hycc)
    BgLLayout blAccountLayout;
    @BindView(R.id.et_login_account_hycc)
    ClearEditText mEtLoginAccount;
    @BindView(R.id.bt_goods_search)
    BgTextView bgGoodsSearch;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    @BindView(R.id.tab_all)
    TextView tabAll;

    @BindView(R.id.tab_all_indicator)
    View tabAllIndicator;

    @BindView(R.id.goods_list)
    XRecyclerView goodsList;

    @BindView(R.id.empty_state_layout)
    FrameLayout emptyStateLayout;

    @BindView(R.id.empty_exist_state_layout)
    FrameLayout emptyExistLayout;

    /**
     * Page last requested by the goods list. onLoadMore increments it, a failed load-more rolls it
     * back, and any page-one request resets it to 1.
     */
    private int PageIndex = 1;
    private int PageSize = 25;
    /**
     * GID of the category whose goods are loaded. The empty string, held by the "全部" entry,
     * requests every category. Tab selection and the sub-category chips both set it.
     */
    public String PT_GID = "";

    private final boolean mIsSearch = false;//是否是搜索
    private String searchText;

    /**
     * Flat product list behind Adapter. Adapter.getShopMsgList returns this same object, so
     * clearing it there clears it here.
     */
    private final List<ShopMsg> mShopMsgList = new ArrayList<>();
    private Adapter adapter;
    private final List<ClassMsg> mClassMsgList = new ArrayList<>();
    private final InterfaceBack back;
    /**
     * Receives each tapped product once isVipSelected reports that a member is chosen.
     */
    private final HandlerCallBack<ShopMsg> handlerCallBack;
    public VipInfoMsg mVipMsg;
    private final int mType;
    private GoodsExistAdapter goodsExistAdapter;

    /**
     * mVipMsg may be null; the card list is then not queried until updateMemberInfo supplies a
     * member.
     */
    public HyccGoodsListFragmentNew(VipInfoMsg mVipMsg, InterfaceBack back, HandlerCallBack<ShopMsg> handlerCallBack, int type) {
        this.mVipMsg = mVipMsg;
        this.back = back;
        this.handlerCallBack = handlerCallBack;
        this.mType = type;
    }

    /**
     * Loads page one for the keyword within the current PT_GID and shows the loading dialog.
     * click=true makes the adapter tap the product automatically when the result holds exactly one
     * item.
     */
    public void setSearchText(String searchText){
        this.searchText  = searchText;
        Log.e("zxxx","setSearchText getGoodsData------");
        getGoodsData(1, 24, true, true);
    }

    private HorizontalAdapter horizontalAdapter;

    /**
     * Builds the chip row used for the sub-categories of the selected tab. When the adapter binds
     * position 0, updateUi calls onItemClick on it, so showing a new set of chips selects the
     * first chip and loads its goods.
     */
    private void initSecondAdapter() {
        horizontalAdapter = new HorizontalAdapter<ClassMsg>(homeActivity, new ArrayList<ClassMsg>()) {
            // The chip currently styled as selected. onItemClick restores its unselected look
            // before highlighting the new one.
            private View lastClickView;

            @Override
            public void updateUi(View view, int position) {
                TextView contentTv = view.findViewById(R.id.tv_content);
                contentTv.setText(getItem(position).getPT_Name());
                //默认选中第一个
                if (position == 0) {
                    onItemClick(view, position);
                }
            }

            @Override
            public void onItemClick(View v, int position) {
                if (lastClickView != null) {
                    lastClickView.setBackgroundResource(R.drawable.bg_5_green_stroke);
                    TextView contentTv = lastClickView.findViewById(R.id.tv_content);
                    contentTv.setBackgroundResource(R.color.white);
                    contentTv.setTextColor(homeActivity.getResources().getColor(R.color.color_main_text_black));
                }
                v.setBackgroundResource(R.drawable.bg_green_24);
                TextView contentViewTv = v.findViewById(R.id.tv_content);
                contentViewTv.setBackgroundResource(R.drawable.bg_green_24);
                contentViewTv.setTextColor(homeActivity.getResources().getColor(R.color.white));
                lastClickView = v;
                // The chip's GID replaces the tab's, so goods are narrowed to this sub-category.
                // click=false avoids auto-tapping a single result.
                PT_GID = getItem(position).getGID();
                getGoodsData(1, 24, true, false);
            }

            @Override
            public int getLayoutId() {
                return R.layout.jcxf_fast_item;
            }
        };
        secondType.setHorizontalAdapter(horizontalAdapter);
    }

    public Dialog upDowndialog;
    public Dialog dialog;

    /**
     * Decides whether the selected tab has sub-categories. Children are the classes whose
     * PT_Parent equals the tab's GID. An empty tab GID matches nothing, so the "全部" tab always
     * takes the no-children branch and loads goods for PT_GID directly. With children, the chip
     * row is shown and loading is left to the first chip's automatic selection.
     */
    private void updateSecondType(TabLayout.Tab tab) {
        // The dialog is dismissed first; the branch below may show it again through getGoodsData.
        if (dialog != null) {
            dialog.dismiss();
        }
        if (mClassMsgList.isEmpty()) {
            secondType.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            bottomLine.setVisibility(View.GONE);
        } else {
            List<ClassMsg> childClassMsg = new ArrayList<>();
            for (ClassMsg classMsg : mClassMsgList) {
                if (!TextUtils.isEmpty(((ClassMsg)tab.getTag()).getGID()) && TextUtils.equals(classMsg.getPT_Parent(), ((ClassMsg)tab.getTag()).getGID())) {
                    childClassMsg.add(classMsg);
                }
            }

            if (childClassMsg.isEmpty()) {
                secondType.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
                bottomLine.setVisibility(View.GONE);

                getGoodsData(1, 24, true, false);
                // Applies the same unselected styling as onTabSelected, keeping the separate "全部"
                // view unchecked once a later tab is active.
                if (tab.getPosition() > 0) {
                    tabAll.setTextColor(getContext().getResources().getColor(R.color.text66));
                    tabAll.setBackground(getContext().getResources().getDrawable(R.drawable.good_all_tab_nocheck));
                    tabAllIndicator.setVisibility(View.GONE);
                }
            } else {
                secondType.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
                horizontalAdapter.updateCommonList(childClassMsg);
                secondType.addHorizontalLayout();
                bottomLine.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Wires the two panel headers and the three search triggers. Each search trigger ignores empty
     * input and clears the field after starting the search, so the keyword lives on only in
     * searchText.
     */
    private void setListener() {
        tvJcxf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HyccGoodsListFragmentNew.this.rlJcxf.setVisibility(View.VISIBLE);
                rlExistJcxf.setVisibility(View.GONE);
                blAccountLayout.setVisibility(View.VISIBLE);
                // setCompoundDrawables uses the drawable's existing bounds, so the underline's
                // bounds are set to its minimum size before it is attached under the active
                // header.
                Drawable drawable = getResources().getDrawable(R.drawable.background_line_bg);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvJcxf.setCompoundDrawables(null, null, null, drawable);
                tvJcxf.setTextColor(getResources().getColor(
                        R.color.account_center_txt));
                tvExistJcxf.setCompoundDrawables(null, null, null, null);
                tvExistJcxf.setTextColor(getResources().getColor(
                        R.color.title_color));
            }
        });

        tvExistJcxf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rlJcxf.setVisibility(View.GONE);
                rlExistJcxf.setVisibility(View.VISIBLE);
                blAccountLayout.setVisibility(View.GONE);
                Drawable drawable = getResources().getDrawable(R.drawable.background_line_bg);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvJcxf.setCompoundDrawables(null, null, null, null);
                tvJcxf.setTextColor(getResources().getColor(
                        R.color.title_color));
                tvExistJcxf.setTextColor(getResources().getColor(
                        R.color.account_center_txt));
                tvExistJcxf.setCompoundDrawables(null, null, null, drawable);
                // 如果mVipMsg不为空则开始查询
                if (mVipMsg != null) {
                    queryAccountList();
                }
            }

        });

        bgGoodsSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(mEtLoginAccount.getText().toString())) {
                    setSearchText(mEtLoginAccount.getText().toString());
                    mEtLoginAccount.setText("");
                }
            }
        });

        mEtLoginAccount.setOnEditorActionListener(new MyOnEditorActionListener(getActivity()) {
            @Override
            public void onEditorAction(String v) {
                if (!TextUtils.isEmpty(mEtLoginAccount.getText().toString())) {
                    setSearchText(v);
                    mEtLoginAccount.setText("");
                }
            }
        });

        // Enter and numpad Enter are consumed even when the field is empty, so the key does not
        // reach the view's default handling. Other keys pass through.
        mEtLoginAccount.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
                if (!TextUtils.isEmpty(mEtLoginAccount.getText().toString())) {
                    setSearchText(mEtLoginAccount.getText().toString());
                    mEtLoginAccount.setText("");
                }
                return true;
            }
            return false;
        });
    }

    /**
     * initView must run first because it creates dialog, adapter and goodsExistAdapter, which
     * getGoodsData and queryAccountList dereference. horizontalAdapter is created last;
     * updateSecondType reaches it only later, from callbacks of the category load that getClassMsg
     * starts.
     */
    @Override
    public void onCreated() {
        initView();
        getClassMsg();
        // Pairs with the unregister in onDestroy; handleEvent then receives stock updates on the
        // main thread.
        EventBus.getDefault().register(this);
        setListener();
        // 如果会员信息不为空则查询会员卡参与的计次消费明细
        if (mVipMsg != null) {
            queryAccountList();
        }
        initSecondAdapter();
    }

    /**
     * 查询会员卡的计次消费明细并显示
     */
    private void queryAccountList() {
        // Posts the member's card number and shows the returned entries in the exist grid. Callers
        // check mVipMsg for null first, since its card number is read unguarded. Entries whose
        // MCA_HowMany compares equal to 0 through Double.compare are dropped, so 0.0 is removed
        // while -0.0 is kept.
        Log.d("xxx", "queryAccountList start!");
        RequestParams params = new RequestParams();
        params.put("Card", mVipMsg.getVCH_Card());
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.QUERY_ACCOUNT_LIST, params, new CallBack() {
            @Override
            public void onResponse(BaseRes baseRes) {
                Log.d("xxx", "response start!");
                // 拿到返回的值转成对应类型
                List<ShopMsg> shopMsgList = baseRes.getData(new TypeToken<List<ShopMsg>>() {
                }.getType());
                if (shopMsgList != null && !shopMsgList.isEmpty()) {
                    emptyExistLayout.setVisibility(View.GONE);

                    Iterator<ShopMsg> iterator = shopMsgList.iterator();
                    while (iterator.hasNext()) {
                        if (Double.compare(iterator.next().getMCA_HowMany(), 0) == 0) {
                            iterator.remove();
                        }
                    }
                    if (goodsExistAdapter != null) {
                        goodsExistAdapter.setUpdateData(shopMsgList);
                        goodsExistAdapter.notifyDataSetChanged();
                    }
                } else {
                    emptyExistLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Resets to page one with no keyword, then lets ObtainDataTask choose between the HyccGoodsDB
     * copy for PT_GID and a network load.
     */
    public void refreshData() {
        PageIndex = 1;
        searchText = "";
        Log.e("zxxx","refreshData getGoodsData------");
        obtainDataTask = new ObtainDataTask();
        obtainDataTask.execute();
    }

    /**
     * 初始化布局
     */
    private void initView() {
        if (MyApplication.IS_SUNMI_POS_DEVICE) {//商米pos
            PageSize = 25;
        } else {
            PageSize = 32;
        }

        // Created once here and reused: getGoodsData shows and dismisses this same dialog.
        dialog = LoadingDialog.loadingDialog(getContext(), 1);
        // The exist grid uses four columns with a 10-unit gap from SpaceItemDecoration. goodsList
        // is a single column because each of its rows packs twelve products itself.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        goodsExistList.setLayoutManager(gridLayoutManager);
        goodsExistList.addItemDecoration(new SpaceItemDecoration(10, 4));
        goodsExistAdapter = new GoodsExistAdapter(new ArrayList<>(), getActivity());
        goodsExistList.setAdapter(goodsExistAdapter);

        goodsList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new Adapter();
        goodsList.setAdapter(adapter);
        goodsList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh drops the keyword and reloads page one without the dialog or the
                // single-result auto tap.
                PageIndex = 1;
                searchText = "";
                getGoodsData(1, 24, false, false);
            }

            @Override
            public void onLoadMore() {
                // PageIndex is advanced before the request, and getGoodsData's error path steps it
                // back if this page fails.
                PageIndex = PageIndex + 1;
                getGoodsData(PageIndex, 24, false, false);
            }
        });
        goodsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Glide requests are paused while the list is dragged or settling and resumed when
                // it stops. getContext() can return null when the fragment has no host, so each
                // call is guarded, and exceptions from Glide.with are caught and logged.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        try {
                            if (getContext() != null) {
                                Glide.with(getContext()).resumeRequests();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        try {
                            if (getContext() != null) {
                                Glide.with(getContext()).pauseRequests();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        try {
                            if (getContext() != null) {
                                Glide.with(getContext()).pauseRequests();
                            }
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
                // The tab's tag is the ClassMsg set in initTab or addTab. Its GID becomes the
                // filter before updateSecondType decides whether to load goods or show chips.
                PT_GID = ((ClassMsg) tab.getTag()).getGID();
                Log.e("zxxx","onTabSelected-------:"+tab.getText()+",PT_GID:"+PT_GID);
                updateSecondType(tab);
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
                Log.e("zxxx","onTabReselected--------");
                // Reselecting any tab except the first reloads through refreshData, which clears
                // the keyword and may serve goods from HyccGoodsDB.
                if(tab.getPosition()!=0) {
                    refreshData();
                }
            }
        });
        tabAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("zxxx","tabAll......onClick");
                // Selecting tab 0 runs onTabSelected with the "全部" entry, whose empty GID loads
                // every category. If tab 0 is already selected, onTabReselected runs instead and
                // does nothing for position 0.
                tabLayout.getTabAt(0).select();
                tabAll.setTextColor(getContext().getResources().getColor(R.color.white));
                tabAll.setBackground(getContext().getResources().getDrawable(R.drawable.good_all_tab_check));
                tabAllIndicator.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 按当前分类和搜索关键词分页查询商品
     */
    private void getGoodsData(int pageIndex, int pageSize, boolean isShow, final boolean click) {
        // isShow shows the shared dialog; both the response path and the error path dismiss it.
        if (isShow && !dialog.isShowing()) {
            dialog.show();
        }
        // Page one clears the products already shown, so new results replace the old ones; later
        // pages append.
        if (pageIndex == 1) {
            PageIndex = 1;
            if (adapter != null) {
                adapter.getShopMsgList().clear();
                adapter.notifyDataSetChanged();
            }
        }
        RequestParams requestParams = new RequestParams();
        // 转入查询参数
        requestParams.put("PageIndex", pageIndex);
        requestParams.put("PageSize", pageSize);
        // PT_GID and searchText are read at send time, so a tab or chip change afterwards does not
        // alter this request.
        requestParams.put("PT_GID", PT_GID);
        requestParams.put("DataType", 10);
        requestParams.put("showGroupPro", 1);
        requestParams.put("SortType", 0);
        requestParams.put("PM_CodeOrNameOrSimpleCode", searchText);
        HttpUtils.httpDownload(HttpAPI.HttpAPIOfficial.COMBOGOODS, requestParams, new CallBack() {
            @Override
            public void onResponse(BaseRes baseRes) {
                Log.d("zxxx", "onResponse start!");
                dialog.dismiss();
                // The page wrapper is parsed first, then its data as a ShopMsg list. setPdDiscount
                // runs on that list before it reaches the adapter.
                BasePageRes<ShopMsg> result = baseRes.getData(new TypeToken<BasePageRes>() {
                }.getType());
                List<ShopMsg> shopMsgList = result.getData(new TypeToken<List<ShopMsg>>() {
                }.getType());
                CommonUtils.setPdDiscount(shopMsgList);
                adapter.addShopMsgList(shopMsgList);
                // click is passed through so that a page with a single product taps it
                // automatically.
                adapter.notifyChanged(click);
                // The empty state appears only when the first page is empty; an empty later page
                // leaves it hidden.
                if (shopMsgList.isEmpty() && PageIndex == 1) {
                    emptyStateLayout.setVisibility(View.VISIBLE);
                } else {
                    emptyStateLayout.setVisibility(View.GONE);
                }
                // Load-more stays enabled while the server's total exceeds the loaded count. With
                // DataCount 60 and 48 loaded it stays on. Once the third page adds the last 12, 60
                // is not above 60 and it turns off.
                if (result.getDataCount() > adapter.getShopMsgList().size()) {
                    goodsList.setLoadingMoreEnabled(true);
                } else {
                    goodsList.setLoadingMoreEnabled(false);
                }
                goodsList.loadMoreComplete();
                goodsList.refreshComplete();
                // A non-empty page triggers a full refresh of cacheList and its HyccGoodsDB copy
                // through shopCacheList.
                if (!shopMsgList.isEmpty()) {
                    shopCacheList();
                }
            }

            @Override
            public void onErrorResponse(Object error) {
                super.onErrorResponse(error);
                // A failed page is undone only if PageIndex still names it. After load-more raises
                // PageIndex to 3 and page 3 fails, it returns to 2, so the next load-more asks for
                // 3 again. Page one is never rolled back.
                if (pageIndex > 1 && PageIndex == pageIndex) {
                    PageIndex = pageIndex - 1;
                }
                dialog.dismiss();
                goodsList.loadMoreComplete();
                goodsList.refreshComplete();
            }

            @Override
            public void onWorkResponse(Object workResponse) {
                super.onWorkResponse(workResponse);
                Log.d("zxxx", workResponse + "");
            }
        });
    }

    /**
     * Only classes with an empty PT_Parent become tabs, each tagged with its ClassMsg. TabLayout
     * selects the first tab added to an empty layout, so rebuilding here selects the first
     * top-level class, the "全部" entry placed at index 0, and fires onTabSelected, which starts the
     * first goods load.
     */
    private void initTab() {
        tabLayout.removeAllTabs();
        for (ClassMsg classMsg : mClassMsgList) {
            if (TextUtils.isEmpty(classMsg.getPT_Parent())) {
                TabLayout.Tab tab = tabLayout.newTab();
                tab.view.setBackgroundResource(R.color.transparent);
                tab.setText(classMsg.getPT_Name());
                tab.setTag(classMsg);
                tabLayout.addTab(tab);
            }
        }
        tabAll.setVisibility(View.VISIBLE);
        tabAllIndicator.setVisibility(View.GONE);
    }

    /**
     * Fetches one page of a single group, used with "combo" to decide whether that tab survives;
     * the products are not shown. initTab runs only from here, after updateTcStatus has pruned
     * mClassMsgList, so the tabs are built only after this request succeeds.
     */
    private void getGoodsData(String pt_gid, int pageIndex, int pageSize, boolean isShow, final boolean click) {
        RequestParams requestParams = new RequestParams();
        // 转入查询参数
        requestParams.put("PageIndex", pageIndex);
        requestParams.put("PageSize", pageSize);
        requestParams.put("PT_GID", pt_gid);
        requestParams.put("DataType", 10);
        requestParams.put("showGroupPro", 1);
        requestParams.put("SortType", 0);
        requestParams.put("PM_CodeOrNameOrSimpleCode", searchText);
        HttpUtils.httpDownload(HttpAPI.HttpAPIOfficial.COMBOGOODS, requestParams, new CallBack() {
            @Override
            public void onResponse(BaseRes baseRes) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                BasePageRes<ShopMsg> result = baseRes.getData(new TypeToken<BasePageRes>() {
                }.getType());
                List<ShopMsg> shopMsgList = result.getData(new TypeToken<List<ShopMsg>>() {
                }.getType());
                CommonUtils.setPdDiscount(shopMsgList);
                updateTcStatus(shopMsgList, pt_gid);
                initTab();
            }

            @Override
            public void onErrorResponse(Object error) {
                super.onErrorResponse(error);
                goodsList.loadMoreComplete();
                goodsList.refreshComplete();
            }
        });
    }

    /**
     * Maps mShopMsgList onto rows of spanCount (12) products: row position covers items
     * 12*position up to 12*position+11. With 25 products getItemCount gives 25/12+1 = 3 rows, and
     * the last row binds 25-24 = 1 product.
     */
    class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Set by notifyChanged for the next bind pass. The first product bound clears it, so the
         * auto tap happens at most once per notify.
         */
        boolean onClick = false;
        int spanCount = 12;
        /**
         * Passed to handlerCallBack with the next tap and reset to false right after it.
         */
        boolean dontShowWeightDialog = false;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RootHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_home_rightshop_root, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            RootHolder rootHolder = (RootHolder) holder;
            // init hides every row and cell first, so rows and cells not reached below stay hidden
            // when a holder is reused for a shorter row.
            rootHolder.init();
            // Full rows bind spanCount products and only the last row binds the remainder. The
            // holder's layout must supply at least spanCount cells, since itemViews is indexed up
            // to spanCount-1.
            int length = position < getItemCount() - 1 ? spanCount : mShopMsgList.size() - (spanCount * position);
            for (int i = 0; i < length; i++) {
                onBindViewHolder(rootHolder.itemViews.get(i), mShopMsgList.get(spanCount * position + i));
            }
        }

        private void onBindViewHolder(final Holder myHolder, final ShopMsg shop) {
            // Making the cell visible also shows its enclosing row, undoing init's GONE for rows
            // that have products.
            myHolder.rootView.setVisibility(View.VISIBLE);
            ((View) myHolder.rootView.getParent()).setVisibility(View.VISIBLE);
            // init() is called on the product before PM_IsServiceText, StateTextColor,
            // KuVisibility and the price fields are read below.
            shop.init();
            myHolder.mTvName.setText(NullUtils.noNullHandle(shop.getPM_Name()).toString());//商品名称
            ImgUrlTools.loadImage(shop.getPM_BigImg(), myHolder.mIvShop);

            myHolder.mTvXinghao.setText(NullUtils.noNullHandle(
                    shop.getPM_Modle()).toString());//规格
            // Stock above 99 shows as ">99"; otherwise it is truncated to an int, so 5.6 shows as
            // 5.
            myHolder.mTvKunum.setText((shop.getStock_Number() > 99 ? ">99" : (int) (shop.getStock_Number())) + "");
            myHolder.mIvState.setText(shop.PM_IsServiceText);
            myHolder.mIvState.setTextColor(HyccGoodsListFragmentNew.this.getContext().getResources().getColor(shop.StateTextColor));

            myHolder.mIvKu.setVisibility(shop.KuVisibility);
            myHolder.mTvKunum.setVisibility(shop.KuVisibility);
            myHolder.mTvVipprice.setText(shop.TvVippriceText);
            myHolder.mTvSanprice.getPaint().setFlags(shop.TvSanpriceFlags);
            myHolder.mTvSanprice.setTextColor(HyccGoodsListFragmentNew.this.getContext().getResources().getColor(shop.TvSanpriceTextColor));
            myHolder.mTvSanprice.setText("售:" + StringUtil.twoNum(
                    NullUtils.noNullHandle(
                            shop.getPM_UnitPrice()).toString()
            ));
            myHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps are forwarded only when the callback reports a member selected.
                    // Otherwise a toast asks for one and the stock is left untouched.
                    if (handlerCallBack.isVipSelected()) {
                        handlerCallBack.onResponse(shop, dontShowWeightDialog);
                        dontShowWeightDialog = false;
                        int count = (int) shop.getStock_Number();
                        // Stock drops by one unless it is already at or below 0 while
                        // BasicSwitchPresenter.isZeroStock is set. The fraction is lost first,
                        // so 2.7 becomes 1.
                        if (shop.getStock_Number() > 0 || !BasicSwitchPresenter.isZeroStock) {
                            shop.setStock_Number(count - 1);
                        } else {
                            shop.setStock_Number(count);
                        }
                        int newCount = (int) shop.getStock_Number();
                        // Only this cell's text is updated; no notify is issued for the changed
                        // stock.
                        myHolder.mTvKunum.setText(newCount + "");

                    } else {
                        ToastUtils.showLong("请选择充次会员!");
                    }
                }
            });
            // With click set and exactly one product loaded, the cell is clicked for the user,
            // which hands that sole match to handlerCallBack at once if a member is selected.
            if (onClick && mShopMsgList.size() == 1) {
                myHolder.rootView.performClick();
            }
            onClick = false;
        }

        public List<ShopMsg> getShopMsgList() {
            return mShopMsgList;
        }

        /**
         * Appends rather than replaces; callers clear the list first for page one.
         */
        public void addShopMsgList(List<ShopMsg> shopMsgList) {
            if (mShopMsgList != null && shopMsgList != null) {
                mShopMsgList.addAll(shopMsgList);
            }
        }

        @Override
        public int getItemCount() {
            // Ceiling division: an empty list gives 0 rows, 24 products give 2 rows and 25 give 3.
            return mShopMsgList.size() % spanCount == 0 ? mShopMsgList.size() / spanCount : mShopMsgList.size() / spanCount + 1;
        }

        public void notifyChanged(boolean click) {
            this.onClick = click;
            notifyDataSetChanged();
        }

        public void setDontShowWeightDialog(boolean dontShowWeightDialog) {
            this.dontShowWeightDialog = dontShowWeightDialog;
            notifyDataSetChanged();
        }
    }

    /**
     * Treats each child of the root view as a row and each child of a row as one product cell. The
     * cells are flattened in layout order, so itemViews index i is the i-th product of this
     * adapter row.
     */
    class RootHolder extends RecyclerView.ViewHolder {
        List<View> rowViews = new ArrayList<>();
        List<Holder> itemViews = new ArrayList<>();

        public RootHolder(View itemView) {
            super(itemView);
            ViewGroup rootView = (ViewGroup) itemView;
            int rowCount = rootView.getChildCount();
            for (int i = 0; i < rowCount; i++) {
                ViewGroup rowView = (ViewGroup) rootView.getChildAt(i);
                rowViews.add(rowView);
                int itemCount = rowView.getChildCount();
                for (int j = 0; j < itemCount; j++) {
                    itemViews.add(new Holder(rowView.getChildAt(j)));
                }
            }
        }

        public void init() {
            for (View view : rowViews) {
                view.setVisibility(View.GONE);
            }
            for (Holder holder : itemViews) {
                holder.rootView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * One product cell. ButterKnife.bind fills the annotated fields from the cell view through the
     * matching binding class.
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
        @BindView(R.id.tv_vipprice)
        TextView mTvVipprice;
        @BindView(R.id.iv_ku)
        TextView mIvKu;
        @BindView(R.id.tv_kunum)
        TextView mTvKunum;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.rootView = itemView;
        }
    }

    /**
     * Adjusts the shown stock of a product after an EventBus stock update. The loop does not stop
     * at the first match, so with duplicate GIDs the last one is changed. Type 1 subtracts
     * shopCount and any other type adds it: stock 10 with count 2 becomes 8 for type 1 and 12
     * otherwise. An empty shopId or an unknown GID changes nothing and skips the redraw.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBusUpdateShopCount bean) {
        String shopId = bean.getShopId();
        Double shopCount = bean.getShopCount();
        int type = bean.getType();
        int position = -1;
        if (!TextUtils.isEmpty(shopId)) {
            for (int i = 0; i < mShopMsgList.size(); i++) {
                String pmId = mShopMsgList.get(i).getGID();
                if (shopId.equals(pmId)) {
                    position = i;
                }
            }
        }
        if (position != -1) {
            double stock = mShopMsgList.get(position).getStock_Number();
            if (type == 1) {
                mShopMsgList.get(position).setStock_Number(stock - shopCount);
            } else {
                mShopMsgList.get(position).setStock_Number(stock + shopCount);
            }
            // notifyChanged(false) redraws without arming the single-product auto tap.
            adapter.notifyChanged(false);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_hycc_goods_list;
    }

    /**
     * 获取商品分类
     */
    private void obtainShopClass() {
        // The cached category table for the current account is cleared before the request, so it
        // stays empty if the request fails.
        HelperSQLite.getInstance(getContext()).clearGoodsGroupTable(getContext(), MyApplication.currentAccount);//删除分类缓存
        String url = HttpAPI.HttpAPIOfficial.PRODUCTTYPE;
        RequestParams requestParams = new RequestParams();
        requestParams.put("SortType", 0);
        AsyncHttpUtils.postHttp(url, requestParams, new CallBack() {
            @Override
            public void onResponse(BaseRes baseRes) {
                List<ClassMsg> classMsgList = baseRes.getData(new TypeToken<List<ClassMsg>>() {
                }.getType());//商品分类
                // mClassMsgList is cleared and refilled in place, since it is final and shared
                // with updateSecondType and initTab.
                mClassMsgList.clear();
                mClassMsgList.addAll(classMsgList);

                //添加“全部”假数据
                ClassMsg allClass = new ClassMsg();
                allClass.setChose(true);
                allClass.setPT_Name("全部");
                allClass.setGID("");
                // "全部" goes to index 0 with an empty GID, which loads every category and has no
                // sub-categories. "套餐" then goes to index 1 with GID "combo", which the probe may
                // remove again.
                mClassMsgList.add(0, allClass);

                //添加虚拟套餐分类
                ClassMsg classMsg = new ClassMsg();
                classMsg.setChose(false);
                classMsg.setPT_Name("套餐");
                classMsg.setGID("combo");
                mClassMsgList.add(1, classMsg);

                //缓存数据-方便下次直接显示
                for (ClassMsg group : mClassMsgList) {
                    // The two added entries are cached too, so IndicatorTask later restores the
                    // full list, including "全部" and "套餐", without adding them again.
                    HelperSQLite.getInstance(getContext()).insertGoodsGroupData(group, MyApplication.currentAccount);
                }

                //赋值给APP
                MyApplication.mClassMsgList = mClassMsgList;
                // MyApplication now holds this same list object, so the "combo" removal made after
                // the probe is visible through it too.
                updateTcIsDisplay();
            }
        });
    }

    /**
     * Probes page one of the "combo" group, 24 items, before the tabs are built.
     */
    private void updateTcIsDisplay() {
        getGoodsData("combo", 1, 24, false, true);
    }

    /**
     * Removes every "combo" class when that group's probe returned no products. For other GIDs, or
     * a non-empty result, the list is left unchanged.
     */
    private void updateTcStatus(List<ShopMsg> result, String gid) {
        if (TextUtils.equals(gid, "combo")) {
            if (result == null || result.isEmpty()) {
                Iterator<ClassMsg> iterator = mClassMsgList.iterator();
                while (iterator.hasNext()) {
                    ClassMsg group = iterator.next();
                    if (TextUtils.equals(group.getGID(), "combo")) {
                        iterator.remove();
                    }
                }
            }
        }
    }

    /**
     * Appends one tab tagged with classMsg, styled like those from initTab. Adding it to an empty
     * layout also selects it.
     */
    public void addTab(ClassMsg classMsg) {
        TabLayout.Tab tab = tabLayout.newTab();
        tab.view.setBackgroundResource(R.color.transparent);
        tab.setText(classMsg.getPT_Name());
        tab.setTag(classMsg);
        tabLayout.addTab(tab);
    }

    private IndicatorTask mTask;

    /**
     * Reads the cached category list for the current account off the main thread. A non-empty
     * cache replaces mClassMsgList and goes straight to the combo probe. An empty one falls back
     * to obtainShopClass, which refills both the cache and the list.
     */
    private class IndicatorTask extends AsyncTask<String, Integer, List<ClassMsg>> {

        @Override
        protected List<ClassMsg> doInBackground(String... params) {
            return HelperSQLite.getInstance(getContext()).queryGoodsGroup(MyApplication.currentAccount);
        }

        @Override
        protected void onPostExecute(List<ClassMsg> result) {
            if (!result.isEmpty()) {
                mClassMsgList.clear();
                mClassMsgList.addAll(result);
                updateTcIsDisplay();
            } else {    //没有缓存分类
                obtainShopClass();
            }
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
        }
    }

    private void getClassMsg() {
        mTask = new IndicatorTask();
        mTask.execute();
    }

    /**
     * A null member clears the exist grid and shows its empty state; otherwise the card list is
     * reloaded.
     */
    public void updateMemberInfo(VipInfoMsg vipMsg) {
        mVipMsg = vipMsg;
        if (mVipMsg != null) {
            queryAccountList();
        } else {
            emptyExistLayout.setVisibility(View.VISIBLE);
            goodsExistAdapter.setUpdateData(new ArrayList<>());
            goodsExistAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Renders the member card's entries with name, image, expiry and remaining count.
     */
    private class GoodsExistAdapter extends CommonAdapter<ShopMsg> {

        public GoodsExistAdapter(List<ShopMsg> list, Context context) {
            super(list, context);
        }

        @Override
        protected void updateUi(CommonViewHolder holder, int position) {
            ShopMsg shop = getItem(position);
            // PM_IsService is set to 1 before init() and before PM_IsServiceText and
            // StateTextColor are read.
            shop.setPM_IsService(1);
            shop.init();
            TextView name = holder.getItemView(R.id.tv_name);
            ImageView image = holder.getItemView(R.id.iv_shop);
            name.setText(NullUtils.noNullHandle(shop.getSG_Name()).toString());
            ImgUrlTools.loadImage(shop.getPM_BigImg(), image);

            TextView textView = holder.getItemView(R.id.iv_state);
            textView.setText(shop.PM_IsServiceText);
            textView.setTextColor(HyccGoodsListFragmentNew.this.getContext().getResources().getColor(shop.StateTextColor));

            TextView tv_xinghao = holder.getItemView(R.id.tv_xinghao);
            tv_xinghao.setText(NullUtils.noNullHandle(shop.getPM_Modle()).toString());//规格
            // The model text is set but INVISIBLE, so the view keeps its layout space.
            tv_xinghao.setVisibility(View.INVISIBLE);

            TextView tv_date = holder.getItemView(R.id.tv_vip_time);
            // An empty MCA_OverTime shows "永久有效". A longer value is cut to its first 10
            // characters, and a shorter one is shown whole.
            if (TextUtils.isEmpty(shop.getMCA_OverTime())) {
                tv_date.setText("永久有效");
                tv_date.setTextColor(HyccGoodsListFragmentNew.this.getResources().getColor(R.color.account_center_txt));
            } else {
                if (shop.getMCA_OverTime().length() >= 10) {
                    tv_date.setText(shop.getMCA_OverTime().substring(0, 10));
                } else {
                    tv_date.setText(shop.getMCA_OverTime());
                }
                tv_date.setTextColor(HyccGoodsListFragmentNew.this.getResources().getColor(R.color.title_color));
            }

            TextView tv_count = holder.getItemView(R.id.tv_vip_count);
            // A RegularResiduals value of 999999999 or more shows "不限". Below that, MCA_HowMany is
            // shown in the #333333 font through Html.fromHtml, so the threshold is checked on
            // RegularResiduals while the figure printed is MCA_HowMany.
            if (Double.compare(shop.getRegularResiduals(), 999999999) < 0) {
                StringBuilder builder = new StringBuilder();
                builder.append("剩余:");
                builder.append("<font color=\"#333333\">");
                builder.append(CommonUtils.convertDoubleToString(shop.getMCA_HowMany()));
                builder.append("</font>");

                tv_count.setText(Html.fromHtml(builder.toString()));
            } else {
                StringBuilder builder = new StringBuilder();
                builder.append("剩余:");
                builder.append("<font color=\"#333333\">");
                builder.append("不限");
                builder.append("</font>");

                tv_count.setText(Html.fromHtml(builder.toString()));
            }
            View rootView = holder.getContentView();

            ImageView ivOutDate = holder.getItemView(R.id.iv_out_date);
            // An empty MCA_OverTime, or one for which DateTimeUtil.isOverTime returns true, gets
            // the normal background with iv_out_date hidden. Any other value gets
            // hycc_background_disable and shows iv_out_date.
            if (TextUtils.isEmpty(shop.getMCA_OverTime()) || DateTimeUtil.isOverTime(shop.getMCA_OverTime())) {
                ivOutDate.setVisibility(View.GONE);
                rootView.setBackgroundResource(R.drawable.bg_5_green_stroke);
            } else {
                rootView.setBackgroundResource(R.drawable.hycc_background_disable);
                ivOutDate.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected int getLayoutId(int position) {
            return R.layout.item_goods_exist;
        }
    }

    private ObtainDataTask obtainDataTask;

    /**
     * Loads goods for the current PT_GID from HyccGoodsDB off the main thread. A non-empty result
     * replaces the contents of cacheList and is paged from memory; otherwise page one is fetched
     * from the server with the dialog.
     */
    private class ObtainDataTask extends AsyncTask<String, Integer, List<ShopMsg>> {

        @Override
        protected List<ShopMsg> doInBackground(String... params) {
            return HyccGoodsDB.queryHyccGoods(getContext(), MyApplication.currentAccount, PT_GID);
        }

        @Override
        protected void onPostExecute(List<ShopMsg> result) {
            // cacheList is cleared and refilled in place, so the static list object itself is
            // kept.
            if (result != null && !result.isEmpty() && cacheList != null) {
                cacheList.clear();
                cacheList.addAll(result);
                Log.d("zxxxx", "======onPostExecute");
                getShopCacheList("", 1, 24, false);
            } else {
                Log.d("zxxxx", "------onPostExecute");
                getGoodsData(1, 24, true, false);
            }
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
        }
    }

    /**
     * Serves one page of cacheList, filtered by keyword, the same way getGoodsData serves a server
     * page. An empty keyword uses cacheList itself. Otherwise a product matches when its PM_Code
     * or PM_Name contains the keyword case-sensitively, or its PM_SimpleCode contains it ignoring
     * case, and matches already collected are skipped.
     */
    public void getShopCacheList(String keyword, int pageIndex, int pageSize, boolean clearHotPoint) {//关键词
        BasePageRes baseRes = new BasePageRes();
        List<ShopMsg> shopMsgList = new ArrayList<>();
        if (TextUtils.isEmpty(keyword)) {
            shopMsgList = cacheList;
        } else {
            for (ShopMsg shopMsg : cacheList) {
                if (!TextUtils.isEmpty(keyword)) {
                    if (shopMsg.getPM_Code().contains(keyword) || shopMsg.getPM_Name().contains(keyword) ||
                            (shopMsg.getPM_SimpleCode() != null && shopMsg.getPM_SimpleCode().toLowerCase().contains(keyword.toLowerCase()))) {
                        if (!shopMsgList.contains(shopMsg)) {
                            shopMsgList.add(shopMsg);
                        }
                    }
                }
            }
        }
        // The match count takes the place of the server's DataCount for the load-more check below.
        baseRes.setDataCount(shopMsgList.size());
        // With 50 matches and pageSize 24, page 3 gives start 48 and end 72, clamped to 50, so two
        // products. Page 4 starts at 72 and returns early after ending the refresh and load-more
        // spinners.
        int startIndex = (pageIndex - 1) * pageSize;
        int endIndex = pageIndex * pageSize;

        //页码超出数据范围
        if (startIndex > shopMsgList.size()) {
            goodsList.refreshComplete();
            goodsList.loadMoreComplete();
            return;
        }

        // subList is a view of shopMsgList, and addShopMsgList copies its items into mShopMsgList.
        // When start equals the size, as on page 3 of 48 matches, the view is empty and nothing is
        // added.
        List<ShopMsg> page_shop_list = shopMsgList.subList(startIndex, endIndex > shopMsgList.size() ? shopMsgList.size() : endIndex);

        if (page_shop_list.isEmpty() && pageIndex == 1) {
            emptyStateLayout.setVisibility(View.VISIBLE);
        } else {
            emptyStateLayout.setVisibility(View.GONE);
        }
        // Page one replaces the shown products; later pages append to them.
        if (pageIndex == 1) {    //第一页清除数据
            adapter.getShopMsgList().clear();
        }
        adapter.addShopMsgList(page_shop_list);
        // clearHotPoint is used as the adapter's click flag, so true auto-taps a single-product
        // page.
        adapter.notifyChanged(clearHotPoint);

        if (baseRes.getDataCount() > adapter.getShopMsgList().size()) {
            goodsList.setLoadingMoreEnabled(true);
        } else {
            goodsList.setLoadingMoreEnabled(false);
        }

        goodsList.loadMoreComplete();
        goodsList.refreshComplete();
    }

    /**
     * Refreshes cacheList with every product matching searchText across all categories (PT_GID "")
     * in two requests. The first asks for one item only to learn DataCount. The second reuses the
     * same params with PageSize set to that count, so 240 products come back as one page of 240.
     */
    public void shopCacheList() {
        final RequestParams params = new RequestParams();
        params.put("PageIndex", 1);
        params.put("PageSize", 1);
        params.put("PT_GID", "");
        params.put("DataType", 10);
        params.put("showGroupPro", 1);
        params.put("SortType", 0);
        params.put("PM_CodeOrNameOrSimpleCode", searchText);
        final String url = HttpAPI.HttpAPIOfficial.COMBOGOODS;
        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes baseRes) {
                BasePageRes<ShopMsg> result = baseRes.getData(new TypeToken<BasePageRes>() {
                }.getType());
                int allCount = result.getDataCount();
                // Reusing params keeps every other field, searchText included, identical between
                // the two requests.
                params.put("PageSize", allCount);
                AsyncHttpUtils.postHttp(url, params, new CallBack() {
                    @Override
                    public void onResponse(BaseRes baseRes) {
                        BasePageRes<ShopMsg> result = baseRes.getData(new TypeToken<BasePageRes>() {
                        }.getType());
                        // This replaces the shared list object itself. The serial database task
                        // writes from a copy of the list assigned here.
                        cacheList = result.getData(new TypeToken<List<ShopMsg>>() {
                        }.getType());
                        if (cacheList != null && !cacheList.isEmpty()) {
                            CommonUtils.setPdDiscount(cacheList);
                            //缓存至数据表
                            final List<ShopMsg> toStore = new ArrayList<>(cacheList);
                            ThreadPool.getInstantiation().addSerialTask(() -> {
                                for (ShopMsg shopMsg : toStore) {
                                    HyccGoodsDB.insertHyccGoodsData(getContext(), shopMsg, MyApplication.currentAccount);
                                }
                            });
                        }
                    }

                    @Override
                    public void onErrorResponse(Object error) {
                        super.onErrorResponse(error);
                    }
                });
            }

            @Override
            public void onErrorResponse(Object error) {
                super.onErrorResponse(error);
            }
        });
    }


    /**
     * Static, so the cached goods outlive this fragment instance and are shared by every instance.
     * ObtainDataTask refills it in place, while shopCacheList assigns a new list.
     */
    public static List<ShopMsg> cacheList = new ArrayList<>();
}
