/*
 * Shows a paged list of goods-exchange orders (OrderType "DHJL") loaded from the server, with a
 * collapsible filter panel and optional order totals. With no VipInfoMsg it works inside the
 * parent mfg, takes the time range, shop, VIP text and status from it, and shows the statistics
 * bar; with a VipInfoMsg it queries a fixed window from 180 days ago to today and hides the bar.
 * onCreated starts async loads of the operator and staff dropdown lists, then initView;
 * updateData, the handler callbacks, pull-to-refresh and load-more all end in getGoodsOrderData,
 * which re-reads the filters and mfg state and posts the query. Each response goes to initAdapter.
 * Totals are fetched by calculateOrderStatistics whenever tvShow reads "隐藏", meaning the totals
 * are on display.
 */
package com.weldetix.ysp.ui.fragment;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.adapter.GoodsExchargeOrderAdapter;
import com.weldetix.ysp.adapter.PopupWindowSelectAdapter;
import com.weldetix.ysp.bean.EmplMsg;
import com.weldetix.ysp.bean.GoodsOrderDetailBeanNew;
import com.weldetix.ysp.bean.LoginBean;
import com.weldetix.ysp.bean.OrderStaticsBean;
import com.weldetix.ysp.bean.QueryUser;
import com.weldetix.ysp.bean.ShopListBean;
import com.weldetix.ysp.bean.VipInfoMsg;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BasePageRes;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.tools.CacheData;
import com.weldetix.ysp.tools.CommonFun;
import com.weldetix.ysp.tools.CommonService;
import com.weldetix.ysp.tools.DateTimeUtil;
import com.weldetix.ysp.tools.Decima2KeeplUtil;
import com.weldetix.ysp.tools.NoDoubleClickListener;
import com.weldetix.ysp.tools.NullUtils;
import com.weldetix.ysp.tools.PreferenceHelper;
import com.weldetix.ysp.widget.dialog.LoadingDialog;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 功能描述 :商品兑换
 */
public class GoodsExchargeOderFragment extends BaseFragment implements OrderDetailNewFragment.HandlerFilterCallBack {
    @BindView(R.id.middle_title_layout)
    LinearLayout middleTitleLayout;
    @BindView(R.id.search_order_code)
    EditText searchOrderCode;
    @BindView(R.id.search_creater)
    TextView searchCreater;
    @BindView(R.id.search_remark)
    EditText searchRemark;
    @BindView(R.id.search_goods)
    EditText searchGoodsInfo;
    @BindView(R.id.search_staff)
    TextView searchStaff;
    @BindView(R.id.search_device)
    TextView searchDevice;
    @BindView(R.id.select_put_away)
    Button selectPutAway;
    @BindView(R.id.select_clear)
    Button selectClear;
    @BindView(R.id.search_criteria_layout)
    LinearLayout searchCriteriaLayout;
    @BindView(R.id.dhjl_order_list)
    XRecyclerView jcxfOrderList;
    /**
     * Holds only the page from the latest response; it is replaced on each success and handed to
     * initAdapter with that page's index.
     */
    private List<GoodsOrderDetailBeanNew.DataBean.DataListBean> mJcxfOrderBean = new ArrayList<>();

    private String mVipCondition;
    private String mIdentifyingState;/*开单状态*/
    private String mStartTime;
    private String mEndTime;
    private LoginBean mLoginBean;
    private ShopListBean mShopListBean;
    private String mSmGid;
    private String mDevice;
    private String mOrder;
    private String mOperat;
    private String mRemark;
    private String mCOEMName;
    private String searchContent;
    /**
     * 1-based number of the last page requested. onLoadMore raises it before sending, a failed
     * later page lowers it again, and any page-1 request resets it to 1.
     */
    private int PageIndex = 1;
    /**
     * Name-to-GID maps read by getShopGID; the list stays empty until getShopList builds it.
     */
    private List<Map<String, String>> mStoreList = new ArrayList<>();
    private PopupWindowSelectAdapter popAdapter;
    private PopupWindow popupWindow;
    /**
     * Operator names for the creator dropdown, refilled by queryOperator with the placeholder
     * "请选择操作员" first; getSelectValue treats that placeholder as no filter.
     */
    private final List<String> operatorContents = new ArrayList<>();
    /**
     * Staff names for the staff dropdown, refilled by getAllEmplList with the placeholder "请选择员工"
     * first, which getSelectValue maps to an empty filter.
     */
    private final List<String> staffContents = new ArrayList<>();
    private String mGoodsInfo;
    /**
     * Loading dialog created in initView; list queries show it only when isLoad is true and
     * infoMsg is null.
     */
    public Dialog dialog;

    @BindView(R.id.empty_state_layout)
    FrameLayout emptyStateLayout;
    @BindView(R.id.tv_show)
    TextView tvShow;
    @BindView(R.id.ll_statics)
    LinearLayout llStatics;
    @BindView(R.id.order_num_total)
    TextView orderNumTotal;
    @BindView(R.id.order_monery_total)
    TextView orderMoneryTotal;
    private VipInfoMsg infoMsg;//他头部实现传递的个VIP信息会导致这个界面复用 需要较正数据
    private OrderDetailNewFragment mfg;//父容器

    public GoodsExchargeOderFragment() {
    }

    /**
     * Leaves mfg null, yet initView, queryOperator and updateSearchStatus read mfg, so those paths
     * need the two-argument constructor.
     */
    public GoodsExchargeOderFragment(VipInfoMsg infoMsg) {
        this.infoMsg = infoMsg;
    }

    public GoodsExchargeOderFragment(OrderDetailNewFragment mfg, VipInfoMsg infoMsg) {
        this.mfg = mfg;
        this.infoMsg = infoMsg;
    }

    /**
     * Empties the adapter's rows and calls setCanClick(false) before super.setData(), so orders of
     * the previous VIP are not left on screen while data for the new infoMsg is fetched.
     */
    public void setData(VipInfoMsg infoMsg) {
        this.infoMsg = infoMsg;
        if (mAdapter != null) {
            if (mAdapter.getList() != null) {
                mAdapter.getList().clear();
                mAdapter.setCanClick(false);
                mAdapter.notifyDataSetChanged();
            }
        }
        super.setData();
    }

    @Override
    public void onCreated() {
        // queryOperator and getAllEmplList only start requests, and their lists fill later, so a
        // dropdown opened early can be empty or show only its placeholder.
        super.onCreated();
        queryOperator();
        getAllEmplList();
        initView();
    }

    private void initView() {
        dialog = LoadingDialog.loadingDialog(getContext(), 1);
        // In order-list mode the range and shop come from mfg. In VIP mode getPastDate(180) + "
        // 00:00:00" and getNowDate() + " 23:59:59" cover whole days, from the start of the day 180
        // days back to the end of today.
        if (infoMsg == null) {
            mStartTime = mfg.getStartTime();
            mEndTime = mfg.getEndTime();
            mSmGid = mfg.getShopGid();
        } else {
            mStartTime = DateTimeUtil.getPastDate(180) + " 00:00:00";//近半年
            mEndTime = DateTimeUtil.getNowDate() + " 23:59:59";
        }
        jcxfOrderList.setLayoutManager(new LinearLayoutManager(getContext()));
        setListener();
    }

    @Override
    protected void updateData() {
        // Sets the range and bar visibility for the current mode, then loads page 1 with the
        // dialog; the statistics bar is visible only when infoMsg is null.
        super.updateData();
        if (infoMsg == null) {
            mStartTime = mfg.getStartTime();
            mEndTime = mfg.getEndTime();
            llStatics.setVisibility(View.VISIBLE);
        } else {
            mStartTime = DateTimeUtil.getPastDate(180) + " 00:00:00";//近半年
            mEndTime = DateTimeUtil.getNowDate() + " 23:59:59";//当前时间
            llStatics.setVisibility(View.GONE);
        }
        getGoodsOrderData(1, 20, true);
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_dhjl_layout;
    }

    /**
     * Clears the panel inputs first, so the reload sends no order number, goods, creator, staff,
     * remark or device filter.
     */
    public void topLoadData() {
        clearSelectValue();
        getGoodsOrderData(1, 20, true);
    }

    /**
     * A request for index 1 resets PageIndex and empties the adapter at once, so old rows are gone
     * before the reply arrives. The dialog appears only for loading queries in order-list mode.
     */
    private void getGoodsOrderData(int index, int size, boolean isLoad) {
        if (isLoad && infoMsg == null) dialog.show();
        if (index == 1) {
            PageIndex = 1;
            if (mAdapter != null) {
                mAdapter.getList().clear();
                mAdapter.notifyDataSetChanged();
            }
        }

        // Besides reading the filter widgets, this also calls updateSearchStatus, so the shop, VIP
        // text and status sent below, and the time range in the order-list mode, are those the
        // parent mfg returns at send time.
        getSelectValue();

        RequestParams params = new RequestParams();
        params.put("PageIndex", index);
        params.put("PageSize", size);
        params.put("StarTime", mStartTime);
        params.put("EndTime", mEndTime);
        // An empty shop id is sent as the literal "全部店铺" rather than as an empty value.
        params.put("SM_GID", TextUtils.isEmpty(mSmGid) ? "全部店铺" : mSmGid);
        params.put("Status", mIdentifyingState);
        params.put("VIPInfo", searchContent);
        params.put("OrderNo", mOrder);
        params.put("Device", mDevice);
        params.put("GoodsInfo", mGoodsInfo);
        params.put("Creator", mOperat);
        params.put("Remark", mRemark);
        params.put("EMName", mCOEMName);
        params.put("loading", true);
        params.put("OrderType", "DHJL");
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.QUERY_USER_RECORD, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                // Closes the loading dialog before parsing, so it does not stay open if parsing
                // fails.
                if (dialog != null && dialog.isShowing()) dialog.dismiss();
                BasePageRes basePageRes = res.getData(new TypeToken<BasePageRes>() {
                }.getType());
                Type type = new TypeToken<List<GoodsOrderDetailBeanNew.DataBean.DataListBean>>() {
                }.getType();
                mJcxfOrderBean = basePageRes.getData(type);
                // The empty-state view is shown only when page 1 comes back empty; an empty later
                // page keeps the rows already shown.
                if (mJcxfOrderBean.size() <= 0 && PageIndex == 1) {
                    emptyStateLayout.setVisibility(View.VISIBLE);
                } else {
                    emptyStateLayout.setVisibility(View.GONE);
                }
                initAdapter(mJcxfOrderBean, index);
                // Load-more stays enabled while the adapter holds fewer rows than the server's
                // DataCount. Example: with DataCount 45, 40 rows keep it on and 45 rows turn it
                // off.
                jcxfOrderList.setLoadingMoreEnabled(basePageRes.getDataCount() > mAdapter.getList().size());
                jcxfOrderList.loadMoreComplete();
                jcxfOrderList.refreshComplete();
                // Totals are refetched only while they are on display, so a shown total follows
                // the new filters.
                if (TextUtils.equals("隐藏", tvShow.getText().toString())) {
                    calculateOrderStatistics(1, 20);
                }
            }

            @Override
            public void onErrorResponse(Object error) {
                super.onErrorResponse(error);
                // Undoes the increment from onLoadMore. Example: PageIndex goes from 2 to 3, page
                // 3 fails, and PageIndex returns to 2, so the next load-more asks for page 3
                // again. The PageIndex == index check leaves the counter alone if a newer request
                // has already changed it.
                if (index > 1 && PageIndex == index) {
                    PageIndex = index - 1;
                }
                // Dismissed on every error, including refresh and load-more calls that never
                // showed it.
                dialog.dismiss();
                jcxfOrderList.loadMoreComplete();
                jcxfOrderList.refreshComplete();
            }
        });
    }

    private GoodsExchargeOrderAdapter mAdapter;

    /**
     * Builds a new adapter for the first page or the first use, and passes it the mode flag
     * (infoMsg == null). Its callback reloads page 1 with the dialog. Later pages go through
     * setParams on the existing adapter.
     */
    private void initAdapter(List<GoodsOrderDetailBeanNew.DataBean.DataListBean> list, int index) {
        if (mAdapter == null || index == 1) {
            mAdapter = new GoodsExchargeOrderAdapter(list, infoMsg == null, getActivity(), new CallBack() {
                @Override
                public void onResponse(BaseRes res) {
                    getGoodsOrderData(1, 20, true);
                }

            }, 0);
            jcxfOrderList.setAdapter(mAdapter);
        } else {
            mAdapter.setParams(list);
            mAdapter.notifyDataSetChanged();
        }
    }

    private void setListener() {
        jcxfOrderList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads page 1 without the loading dialog.
                PageIndex = 1;
                getGoodsOrderData(1, 20, false);
                if (TextUtils.equals("隐藏", tvShow.getText().toString())) {
                    calculateOrderStatistics(1, 20);
                }
            }

            @Override
            public void onLoadMore() {
                // The counter is raised before the request, and onErrorResponse undoes that when
                // the page fails.
                PageIndex += 1;
                getGoodsOrderData(PageIndex, 20, false);
            }
        });
        tvShow.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                onViewClicked(v);
            }
        });
    }

    /**
     * Reads the text inputs and the creator and staff labels. mDevice is not read here, because
     * the device popup sets it directly.
     */
    private void getSelectValue() {
        mOrder = searchOrderCode.getText().toString();/* 订单号*/
        mGoodsInfo = searchGoodsInfo.getText().toString();/*商品信息*/
        if (!TextUtils.equals(searchCreater.getText().toString(), "请选择操作员")) {
            mOperat = searchCreater.getText().toString();
        } else {
            mOperat = "";
        }
        if (!TextUtils.equals(searchStaff.getText().toString(), "请选择员工")) {
            mCOEMName = searchStaff.getText().toString();
        } else {
            mCOEMName = "";
        }
        mRemark = searchRemark.getText().toString();/*备注*/
        // This overwrites searchContent, mSmGid and mIdentifyingState from mfg, and mStartTime and
        // mEndTime too when infoMsg is null. Any value set just before a query, by updateData or a
        // handler method, reaches the request only if mfg returns the same value.
        updateSearchStatus();
    }

    /**
     * Puts back the placeholder labels that getSelectValue reads as empty, and resets the device
     * to "全部设备" with an empty mDevice. The shop, status and VIP text are left alone, since they
     * come from mfg, and no query is sent.
     */
    public void clearSelectValue() {
        searchOrderCode.setText("");/* 订单号*/
        searchCreater.setText("请选择操作员");
        searchRemark.setText("");
        searchStaff.setText("请选择员工");
        searchGoodsInfo.setText("");
        searchDevice.setText("全部设备");
        mDevice = "";
        mVipCondition = "";
        mOrder = "";
        mOperat = "";
        mRemark = "";
        mCOEMName = "";
        mGoodsInfo = "";
    }

    /**
     * Toggles the filter panel between VISIBLE and GONE; mfg reaches it through
     * handlerShowSearchLayout.
     */
    public void showSearchLayout() {
        if (searchCriteriaLayout.getVisibility() == View.VISIBLE) {
            searchCriteriaLayout.setVisibility(View.GONE);
        } else {
            searchCriteriaLayout.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.search_creater, R.id.search_device, R.id.search_staff, R.id.select_put_away, R.id.select_clear})
    public void onViewClicked(View view) {
        // Choosing a dropdown value only sets the filter, and the next query picks it up. The
        // flags passed to showPopupSelect select the field: 1 device, 4 creator, 5 staff.
        switch (view.getId()) {
            case R.id.search_creater:
                showPopupSelect(searchCreater, operatorContents, 4);
                break;
            case R.id.search_device:
                // Device labels come from CommonService.getDevice, and a choice is turned into the
                // device value sent to the server by getDeviceType.
                List<String> device = Arrays.asList(CommonService.getDevice());
                showPopupSelect(searchDevice, device, 1);
                break;
            case R.id.search_staff:
                showPopupSelect(searchStaff, staffContents, 5);
                break;
            case R.id.select_btn:
            case R.id.select_put_away:
                if (searchCriteriaLayout.getVisibility() == View.VISIBLE) {
                    searchCriteriaLayout.setVisibility(View.GONE);
                } else {
                    searchCriteriaLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.select_clear:
                clearSelectValue();
                break;
            case R.id.tv_show:
                // When the label reads "显示", totals are requested and the success handler switches
                // the label to "隐藏". Otherwise the totals are masked with "***" and the label goes
                // back to "显示", so a failed request leaves the label unchanged.
                if (TextUtils.equals("显示", tvShow.getText().toString())) {
                    calculateOrderStatistics(1, 20);
                } else {
                    orderNumTotal.setText("***");
                    orderMoneryTotal.setText("***");
                    tvShow.setText("显示");
                }
                break;
        }
    }

    /**
     * Sends the same filter parameters as the list query to ORDER_STATIC_ORDER. Calling it with
     * index 1 also resets the list's PageIndex.
     */
    private void calculateOrderStatistics(int index, int size) {
        if (index == 1) {
            PageIndex = 1;
        }
        getSelectValue();
        RequestParams params = new RequestParams();
        params.put("PageIndex", index);
        params.put("PageSize", size);
        params.put("StarTime", mStartTime);
        params.put("EndTime", mEndTime);
        params.put("SM_GID", TextUtils.isEmpty(mSmGid) ? "全部店铺" : mSmGid);
        params.put("Status", mIdentifyingState);
        params.put("VIPInfo", searchContent);
        params.put("OrderNo", mOrder);
        params.put("Device", mDevice);
        params.put("GoodsInfo", mGoodsInfo);
        params.put("Creator", mOperat);
        params.put("Remark", mRemark);
        params.put("EMName", mCOEMName);
        params.put("loading", true);
        params.put("OrderType", "DHJL");
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.ORDER_STATIC_ORDER, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                OrderStaticsBean.DataBean dataBean = res.getData(new TypeToken<OrderStaticsBean.DataBean>() {
                }.getType());
                // The label becomes "隐藏" only after a successful reply, and that state is what
                // makes later list loads and refreshes fetch the totals again.
                tvShow.setText("隐藏");
                orderMoneryTotal.setText(Decima2KeeplUtil.stringToDecimal(NullUtils.noNullHandle(dataBean.getOrderMoney()).toString()));
                orderNumTotal.setText(Decima2KeeplUtil.stringToDecimal(NullUtils.noNullHandle(dataBean.getIEG_Number()).toString()));
            }

            @Override
            public void onErrorResponse(Object error) {
                super.onErrorResponse(error);
            }
        });
    }

    /**
     * Builds a dropdown ListView as wide as the anchor view and shows it just below it. The
     * selection handler writes the field chosen by flag and closes the popup through the
     * popupWindow field, which always holds the latest popup.
     */
    private void showPopupSelect(View v, List<String> list, int flag) {
        final ListView listView = new ListView(getContext());
        listView.setDividerHeight(1);
        listView.setBackgroundResource(R.drawable.bg_edt_sale);
        // 利用点击事件，获取点击的item的值
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (flag) {
                    case 1:
                        searchDevice.setText(list.get(position));
                        mDevice = CommonService.getDeviceType(list.get(position));
                        break;
                    case 2:
                        mIdentifyingState = getIdentifyingState(list.get(position));
                        break;
                    case 3:
                        mSmGid = getShopGID(list.get(position));
                        break;
                    case 4:
                        searchCreater.setText(list.get(position));
                        break;
                    case 5:
                        searchStaff.setText(list.get(position));
                        break;
                }
                popupWindow.dismiss();
            }
        });
        popAdapter = new PopupWindowSelectAdapter(list);
        listView.setAdapter(popAdapter);

        popupWindow = new PopupWindow(listView, v.getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);
        // Setting a background drawable together with outside-touchable and focusable lets a tap
        // outside, or the back key, close the popup.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(v, 0, 0);
    }

    /**
     * Maps a status label to the server code: "正常" gives "0" and "撤单" gives "1", while "全部状态", an
     * empty value or any other text gives "".
     */
    private String getIdentifyingState(String status) {
        String state = "";
        if (TextUtils.isEmpty(status)) return "";
        switch (status) {
            case "全部状态":
                state = "";
                break;
            case "正常":
                state = "0";
                break;
            case "撤单":
                state = "1";
                break;
        }
        return state;
    }

    /**
     * Builds mStoreList starting with a map "全部" → "". Each permitted shop's name and GID go into
     * that first map, and one empty map is added per shop, so getShopGID finds every name in the
     * first map. mSmGid is overwritten from the stored StoreGid. If the login or the cached "shop"
     * object is null, only the "全部" entry is returned.
     */
    private List<Map<String, String>> getShopList() {
        mSmGid = PreferenceHelper.readString(getContext(), "yunshangpu", "StoreGid", "");
        mStoreList = new ArrayList<>();
        Map<String, String> allMap = new HashMap<>();
        allMap.put("全部", "");
        mStoreList.add(allMap);
        if ((mLoginBean = MyApplication.loginBean) != null) {
            if ((mShopListBean = (ShopListBean) CacheData.restoreObject("shop")) != null) {
                // Admins (UM_IsAmin == 1) get every cached shop; other users go by
                // UM_OtherShopPower.
                if (mLoginBean.getUM_IsAmin() == 1) { //判断店铺的使用权限
                    // 获取全部的商铺
                    for (int i = 0; i < mShopListBean.getData().size(); i++) {
                        HashMap<String, String> sm = new HashMap<>();
                        allMap.put(mShopListBean.getData().get(i).getSM_Name(), mShopListBean.getData().get(i).getGID());
                        mStoreList.add(sm);
                    }
                } else {
                    if (!TextUtils.isEmpty(mLoginBean.getUM_OtherShopPower())) { //判断是否有全部门店的权限
                        if (mLoginBean.getUM_OtherShopPower().contains("全部店铺")) {
                            for (int i = 0; i < mShopListBean.getData().size(); i++) {
                                HashMap<String, String> sm = new HashMap<>();
                                allMap.put(mShopListBean.getData().get(i).getSM_Name(), mShopListBean.getData().get(i).getGID());
                                mStoreList.add(sm);
                            }
                        } else {
                            // UM_OtherShopPower is read as comma-separated GIDs. Example: "g1,g3"
                            // keeps only the cached shops whose GID is g1 or g3.
                            List<String> split = Arrays.asList(mLoginBean.getUM_OtherShopPower().split(","));
                            for (int i = 0; i < mShopListBean.getData().size(); i++) {
                                for (int j = 0; j < split.size(); j++) {/*判断是几家门店中的其中一家*/
                                    if (split.get(j).equals(mShopListBean.getData().get(i).getGID())) {
                                        HashMap<String, String> sm = new HashMap<>();
                                        allMap.put(mShopListBean.getData().get(i).getSM_Name(), mShopListBean.getData().get(i).getGID());
                                        mStoreList.add(sm);
                                    }
                                }
                            }
                        }
                    } else { /*判断是值得那一个店铺*/
                        // With no UM_OtherShopPower, only the shop whose GID matches the stored
                        // StoreGid is added; an empty StoreGid adds none.
                        if (!TextUtils.isEmpty(mSmGid)) {
                            for (int i = 0; i < mShopListBean.getData().size(); i++) {
                                if (mSmGid.equals(mShopListBean.getData().get(i).getGID())) {
                                    HashMap<String, String> sm = new HashMap<>();
                                    allMap.put(mShopListBean.getData().get(i).getSM_Name(), mShopListBean.getData().get(i).getGID());
                                    mStoreList.add(sm);
                                }
                            }
                        }
                    }
                }
            }
        }
        return mStoreList;
    }

    /**
     * Scans every key of every map, so if a name appears more than once the last match wins. An
     * empty name or no match returns "".
     */
    private String getShopGID(String shopName) {
        String gid = "";
        if (TextUtils.isEmpty(shopName)) return "";
        for (Map<String, String> map : mStoreList) {
            Set<String> set = map.keySet();
            for (String s : set) {
                if (shopName.equals(s)) {
                    gid = map.get(s);
                }
            }
        }
        return gid;
    }

    /**
     * Sends its own AsyncHttpClient request with a PersistentCookieStore, so the request carries
     * the cookies saved on the device. The reply is decoded as UTF-8 and rebuilds
     * operatorContents. On failure the list is left as it was, which is empty if no earlier load
     * succeeded.
     */
    private void queryOperator() {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("RM_GID", "");
        // The shop comes from mfg when this runs during onCreated, so later shop changes do not
        // reload the operator list.
        params.put("SM_GID", TextUtils.isEmpty(mfg.getShopGid()) ? "全部店铺" : mfg.getShopGid());
        client.setCookieStore(new PersistentCookieStore(getContext()));
        client.post(HttpAPI.HttpAPIOfficial.USER_MANAGER_LIST, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String jsonStr = new String(responseBody, StandardCharsets.UTF_8);
                QueryUser queryUser = CommonFun.JsonToObj(jsonStr, QueryUser.class);
                operatorContents.clear();
                operatorContents.add("请选择操作员");
                if (queryUser != null && queryUser.getData() != null) {
                    for (QueryUser.DataBean bean : queryUser.getData()) {
                        operatorContents.add(bean.getUM_Name());
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

            }
        });
    }

    private void getAllEmplList() {
        RequestParams params = new RequestParams();
        params.put("PageIndex", 1);
        // Asks for one page of up to 10000 staff from the login's shop, so the dropdown gets the
        // whole staff list in a single reply.
        params.put("PageSize", 10000);
        params.put("SM_GID", MyApplication.loginBean.getShopID());
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.GET_EMPLLIST, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                Type type = new TypeToken<List<EmplMsg>>() {
                }.getType();
                List<EmplMsg> data = res.getData(BasePageRes.class).getData(type);
                staffContents.clear();
                staffContents.add("请选择员工");
                // The placeholder is always added, so with null data the dropdown shows only
                // "请选择员工".
                if (data != null) {
                    for (EmplMsg datum : data) {
                        staffContents.add(datum.getEM_Name());
                    }
                }
            }

            @Override
            public void onErrorResponse(Object error) {
                super.onErrorResponse(error);
            }
        });
    }

    @Override
    public void handlerTimeChange(String startTime, String endTime) {
        // In VIP mode these times survive the next query, because updateSearchStatus replaces the
        // times only when infoMsg is null.
        mStartTime = startTime;
        mEndTime = endTime;
        getGoodsOrderData(1, 20, true);
    }

    @Override
    public void handlerShop(String gid) {
        mSmGid = gid;
        getGoodsOrderData(1, 20, true);
    }

    @Override
    public void handlerStatus(String status) {
        // The status label is turned into its server code here, just as updateSearchStatus does
        // with the label from mfg.
        mIdentifyingState = getIdentifyingState(status);
        getGoodsOrderData(1, 20, true);
    }

    @Override
    public void handlerSearchContent(String content) {
        searchContent = content;
        getGoodsOrderData(1, 20, true);
    }

    @Override
    public void handlerShowSearchLayout() {
        showSearchLayout();
    }

    /**
     * Clears all inputs and collapses the panel without reloading, and the panel is touched only
     * when it is bound.
     */
    public void hideFilterView() {
        clearSelectValue();
        if (searchCriteriaLayout != null) {
            searchCriteriaLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void reset() {
        // Clears and collapses the filters, then re-reads the range, shop, VIP text and status
        // from mfg; no query is sent.
        super.reset();
        hideFilterView();
        updateSearchStatus();
    }

    /**
     * Brings the fields that mfg controls in line with it. In VIP mode the time range is kept,
     * whether it is the 180-day window or a range from handlerTimeChange, and the mfg status label
     * is turned into a code by getIdentifyingState.
     */
    private void updateSearchStatus() {
        if (infoMsg == null) {
            mStartTime = mfg.getStartTime();
            mEndTime = mfg.getEndTime();
        }
        searchContent = mfg.getVipInfo();
        mSmGid = mfg.getShopGid();
        mIdentifyingState = getIdentifyingState(mfg.getSearchStatus());
    }
}
