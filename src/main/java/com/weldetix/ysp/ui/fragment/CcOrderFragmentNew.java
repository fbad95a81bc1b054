/*
 * Shows a paged list of orders of type CCJL, filtered by the host OrderDetailNewFragment's time
 * range, shop, member text and status, plus this panel's own order number, goods, operator, staff,
 * remark, device and payment inputs. Each order or statistics request first runs getSelectValue,
 * which reads the panel and pulls the host's current values, and then posts the filters. The list
 * response clears or extends the adapter, toggles the empty view and load-more, and, while totals
 * are shown, triggers calculateOrderStatistics with the same filters. Pull-to-refresh, load-more,
 * the adapter's callback and the host's filter handlers all reload through getGoodsOrderData. The
 * operator and staff pick lists are filled by two lookups started in onCreated; popup choices are
 * written into the fields that the next request reads.
 */
package com.weldetix.ysp.ui.fragment;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
import com.weldetix.ysp.adapter.CcOrderAdapterNew;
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
import com.weldetix.ysp.http.InterfaceBack;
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

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Receives filter changes from the host through HandlerFilterCallBack; each filter handler reloads
 * page 1.
 */
public class CcOrderFragmentNew extends BaseFragment implements OrderDetailNewFragment.HandlerFilterCallBack {
    @BindView(R.id.spxf_order_list)
    XRecyclerView ccOrderList;
    @BindView(R.id.search_order_code)
    EditText searchOrderCode;
    @BindView(R.id.search_staff)
    TextView searchStaff;
    @BindView(R.id.search_goods)
    EditText searchGoods;
    @BindView(R.id.search_creater)
    TextView searchCreater;
    @BindView(R.id.search_remark)
    EditText searchRemark;
    @BindView(R.id.search_cash_type)
    TextView searchCashType;
    @BindView(R.id.empty_state_layout)
    FrameLayout emptyStateLayout;
    @BindView(R.id.search_device)
    TextView searchDevice;
    @BindView(R.id.select_clear)
    Button selectClear;
    @BindView(R.id.select_put_away)
    Button selectPutAway;
    @BindView(R.id.middle_title_layout)
    LinearLayout middleTitleLayout;
    @BindView(R.id.search_criteria_layout)
    LinearLayout searchCriteriaLayout;
    public Dialog dialog;

    public CcOrderAdapterNew mAdapter;
    private PopupWindowSelectAdapter popAdapter;
    private PopupWindow popupWindow;
    private VipInfoMsg infoMsg;
    /**
     * Last page requested. Refresh and any page-1 request reset it to 1, load-more raises it, and
     * a failed later page rolls it back.
     */
    private int PageIndex = 1;
    private int mPageTotal;
    private String[] PayWayCodeName = {"全部", "现金支付", "余额支付",
            "银联支付", "积分支付", "扫码支付",
            "其他支付", "微信记账", "支付宝记账", "优惠券"};
    /**
     * Labels for the payment pick list. Index 0 is the placeholder, which getPayCode maps to an
     * empty code, meaning no payment filter.
     */
    private static final String[] payWayCode = {"请选择支付方式", "现金支付", "余额支付",
            "微信支付", "支付宝支付", "扫码支付",
            "其他支付", "美团券支付", "大众券支付","抖音支付"};

    /**
     * Rows of the most recent page only; the adapter holds the accumulated list.
     */
    private List<GoodsOrderDetailBeanNew.DataBean.DataListBean> mGoodsOrderBean = new ArrayList<>();
    private OrderDetailNewFragment mfg;
    private String mStartTime;
    private String mEndTime;
    private String mPayWayCode;
    private String mIdentifyingState;
    private String mSmGid;
    private String mDevice;
    private String mVipCondition;
    private String mOrder;
    private String mGoodsInfo;
    private String mOperat;
    private String mRemark;
    private String mCOEMName;
    /**
     * Code sent as PayCode. It is set by the payment popup and emptied by clearSelectValue.
     */
    private String searchCashTypeContent;
    /**
     * Member search text sent as VIPInfo; updateSearchStatus refreshes it from the host before
     * each request.
     */
    private String searchContent;
    private List<Map<String, String>> mStoreList = new ArrayList<>();
    private ShopListBean mShopListBean;
    private LoginBean mLoginBean;
    //订单统计
    @BindView(R.id.order_ys_total)
    TextView orderYsTotal;
    @BindView(R.id.order_cc_num_total)
    TextView orderCcNumTotal;
    @BindView(R.id.order_cc_monery_total)
    TextView orderCcMoneryTotal;
    @BindView(R.id.tv_show)
    TextView tvShow;

    private String moneyTotal;
    private String timesNumTotal;
    private String disMoney;

    /**
     * Pick-list contents filled by queryOperator and getAllEmplList. Index 0 is the placeholder,
     * and each list stays empty until its response arrives.
     */
    private List<String> operatorContents = new ArrayList<>();
    private List<String> staffContents = new ArrayList<>();

    public CcOrderFragmentNew() {
    }

    public CcOrderFragmentNew(VipInfoMsg infoMsg) {
        this.infoMsg = infoMsg;
    }

    /**
     * With infoMsg null the host's time range is used; otherwise the range is the last 180 days.
     */
    public CcOrderFragmentNew(OrderDetailNewFragment mfg, VipInfoMsg infoMsg) {
        this.mfg = mfg;
        this.infoMsg = infoMsg;
    }

    public void setData(VipInfoMsg infoMsg) {
        this.infoMsg = infoMsg;
        // Empties the shown rows at once so the previous member's orders are not displayed while
        // the next load is pending.
        if (mAdapter != null && mAdapter.getList() != null) {
            mAdapter.getList().clear();
            mAdapter.notifyDataSetChanged();
        }
        super.setData();
    }

    @Override
    public void onCreated() {
        // Both lookups are asynchronous and only fill pick lists, so they can start before the
        // views are set up in initView.
        super.onCreated();
        queryOperator();
        getAllEmplList();
        initView();
    }


    private void initView() {
        // This dialog is shown only when a load asks for it and no member is set, and it is
        // dismissed when the response or error arrives.
        dialog = LoadingDialog.loadingDialog(getContext(), 1);
        // Without a member the host's range applies; with one, for example, the range runs from
        // the date 180 days back at 00:00:00 to today at 23:59:59.
        if (infoMsg == null) {
            mStartTime = mfg.getStartTime();
            mEndTime = mfg.getEndTime();
        } else {
            mStartTime = DateTimeUtil.getPastDate(180) + " 00:00:00";
            mEndTime = DateTimeUtil.getNowDate() + " 23:59:59";
        }
        mSmGid = mfg.getShopGid();
        ccOrderList.setLayoutManager(new LinearLayoutManager(getContext()));
        setListener();
        initAdapter();
    }

    /**
     * Reads the filter inputs into fields; the placeholder texts in the two selector views count
     * as no filter. updateSearchStatus then replaces shop, search text, status and, without a
     * member, time with the host's current values.
     */
    private void getSelectValue() {
        mOrder = searchOrderCode.getText().toString();
        mGoodsInfo = searchGoods.getText().toString();
        if (!TextUtils.equals(searchCreater.getText().toString(), "请选择操作员")) {
            mOperat = searchCreater.getText().toString();
        } else {
            mOperat = "";
        }
        mRemark = searchRemark.getText().toString();
        if (!TextUtils.equals(searchStaff.getText().toString(), "请选择员工")) {
            mCOEMName = searchStaff.getText().toString();
        } else {
            mCOEMName = "";
        }
        updateSearchStatus();
    }

    /**
     * Puts every panel input back to its placeholder and empties the matching fields. Time, shop,
     * status and member text are left to the host, and nothing is reloaded here.
     */
    public void clearSelectValue() {
        searchOrderCode.setText("");
        searchGoods.setText("");
        searchCreater.setText("请选择操作员");
        searchRemark.setText("");
        searchStaff.setText("请选择员工");
        searchDevice.setText("全部设备");
        mPayWayCode = "";
        mDevice = "";
        mVipCondition = "";
        mOrder = "";
        mGoodsInfo = "";
        mOperat = "";
        mRemark = "";
        mCOEMName = "";
        searchCashType.setText("请选择支付方式");
        searchCashTypeContent = "";
    }

    @Override
    protected void updateData() {
        super.updateData();
        // Recomputes the time range the same way initView does, then reloads page 1 with the
        // loading dialog allowed.
        if (infoMsg == null) {
            mStartTime = mfg.getStartTime();
            mEndTime = mfg.getEndTime();
        } else {
            mStartTime = DateTimeUtil.getPastDate(180) + " 00:00:00";
            mEndTime = DateTimeUtil.getNowDate() + " 23:59:59";
        }
        getGoodsOrderData(1, 20, true);

    }

    /**
     * Reloads from page 1; the dialog appears only when no member is set.
     */
    public void topLoadData() {
        getGoodsOrderData(1, 20, true);
    }

    public void hideFilterView() {
        clearSelectValue();
        // The null check lets this run when the layout view is not bound.
        if (searchCriteriaLayout != null) {
            searchCriteriaLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Posts the same filters as the list request to the statistics endpoint and writes the three
     * totals into the summary views.
     */
    private void calculateOrderStatistics(int page, int pageSize) {
        getSelectValue();
        RequestParams params = new RequestParams();
        params.put("PageIndex", page);
        params.put("PageSize", pageSize);         // 每页显示几条
        params.put("StarTime", mStartTime);
        params.put("EndTime", mEndTime);
        // An empty shop id is sent as the literal all-shops label rather than as an empty value.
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
        params.put("OrderType", "CCJL");
        params.put("PayCode", searchCashTypeContent);
        HttpAPI.API();
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.ORDER_STATIC_ORDER, params, new CallBack() {

            @Override
            public void onResponse(BaseRes response) {
                Type type = new TypeToken<OrderStaticsBean.DataBean>() {
                }.getType();
                OrderStaticsBean.DataBean orderStaticsBean = response.getData(type);
                // "隐藏" on tvShow marks the totals as visible, and other code tests this label to
                // decide whether to refresh them.
                tvShow.setText("隐藏");
                Double orderMoney = orderStaticsBean.getOrderMoney();
                // A missing amount goes through NullUtils.noNullHandle before it is formatted by
                // Decima2KeeplUtil.stringToDecimal.
                orderCcMoneryTotal.setText(Decima2KeeplUtil.stringToDecimal(NullUtils.noNullHandle(orderMoney).toString()));
                Double planMoney = orderStaticsBean.getPlanMoney();
                orderYsTotal.setText(Decima2KeeplUtil.stringToDecimal(NullUtils.noNullHandle(planMoney).toString()));
                Double timesNum = orderStaticsBean.getTimesNum();
                orderCcNumTotal.setText(Decima2KeeplUtil.stringToDecimal(NullUtils.noNullHandle(timesNum).toString()));
            }

            @Override
            public void onErrorResponse(Object error) {
                super.onErrorResponse(error);
            }
        });

    }

    /**
     * Central loader. page is the page to fetch, and loading allows the dialog; refresh and
     * load-more pass false because the list shows its own indicator.
     */
    private void getGoodsOrderData(int page, int pageSize, boolean loading) {
        if (loading && infoMsg == null) {
            dialog.show();
        }
        // Keeps PageIndex consistent for callers that request page 1 directly, so the response
        // clears the old rows.
        if (page == 1) {
            PageIndex = 1;
        }
        getSelectValue();
        RequestParams params = new RequestParams();
        params.put("PageIndex", page);
        params.put("PageSize", pageSize);         // 每页显示几条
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
        params.put("OrderType", "CCJL");
        params.put("PayCode", searchCashTypeContent);
        HttpAPI.API();
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.QUERY_USER_RECORD, params, new CallBack() {

            @Override
            public void onResponse(BaseRes response) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // The same response is read twice: once as BasePageRes for the total count, and
                // once as the order bean for the rows.
                Type pageType = new TypeToken<BasePageRes>() {
                }.getType();
                BasePageRes pageRes = response.getData(pageType);
                Type dataType = new TypeToken<GoodsOrderDetailBeanNew.DataBean>() {
                }.getType();
                GoodsOrderDetailBeanNew.DataBean goodsOrderDetailBean = response.getData(dataType);
                mGoodsOrderBean = goodsOrderDetailBean.getDataList();
                goodsOrderDetailBean.getStatisticsInfo();
                // Only the first page clears the adapter list before setParams receives the new
                // rows.
                if (PageIndex == 1) {
                    mAdapter.getList().clear();
                }
                mAdapter.setParams(mGoodsOrderBean);
                mAdapter.notifyDataSetChanged();
                // The empty view appears only when page 1 has no rows; an empty later page keeps
                // the list visible.
                if (mGoodsOrderBean.size() <= 0 && PageIndex == 1) {
                    emptyStateLayout.setVisibility(View.VISIBLE);
                } else {
                    emptyStateLayout.setVisibility(View.GONE);
                }
                // For example, with DataCount 45 and 45 rows held after three pages of 15,
                // load-more is disabled; with 30 rows held it stays on.
                if (pageRes.getDataCount() <= mAdapter.getList().size()) {
                    ccOrderList.setLoadingMoreEnabled(false);
                } else {
                    ccOrderList.setLoadingMoreEnabled(true);
                }
                // Both are called because the same response ends either a refresh or a load-more.
                ccOrderList.loadMoreComplete();
                ccOrderList.refreshComplete();
                // While totals are visible they are refreshed after each list load so that they
                // match the current filters.
                if (TextUtils.equals("隐藏", tvShow.getText().toString())) {
                    calculateOrderStatistics(1, 20);
                }
            }

            @Override
            public void onErrorResponse(Object error) {
                super.onErrorResponse(error);
                // For example, if load-more moves PageIndex from 2 to 3 and page 3 fails,
                // PageIndex returns to 2, so the next load-more asks for page 3 again.
                if (page > 1 && PageIndex == page) {
                    PageIndex = page - 1;
                }
                // Dismissed without the isShowing check used on success.
                dialog.dismiss();
                ccOrderList.loadMoreComplete();
                ccOrderList.refreshComplete();
            }
        });

    }


    private void initAdapter() {
        // Any callback from the adapter reloads the list from page 1 with the dialog allowed.
        mAdapter = new CcOrderAdapterNew(getActivity(), new InterfaceBack() {
            @Override
            public void onResponse(Object response) {
                getGoodsOrderData(1, 20, true);
            }
        }, 0);
        ccOrderList.setAdapter(mAdapter);
    }

    private void setListener() {
        ccOrderList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Reset before the call so the response takes the clear-and-replace path.
                PageIndex = 1;
                getGoodsOrderData(1, 20, false);
                // The list response also requests statistics while "隐藏" is shown, so a refresh can
                // issue two statistics calls.
                if (TextUtils.equals("隐藏", tvShow.getText().toString())) {
                    calculateOrderStatistics(1, 20);
                }
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request; onErrorResponse undoes this if the page fails.
                PageIndex++;
                getGoodsOrderData(PageIndex, 20, false);
            }
        });
        // tv_show is not in the @OnClick list, so its clicks are routed here into
        // onSearchViewClicked's tv_show case.
        tvShow.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                onSearchViewClicked(view);
            }
        });
    }

    /**
     * Toggles the filter panel between shown and gone.
     */
    public void showSearchLayout() {
        if (searchCriteriaLayout.getVisibility() == View.VISIBLE) {
            searchCriteriaLayout.setVisibility(View.GONE);
        } else {
            searchCriteriaLayout.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.search_device, R.id.search_creater, R.id.search_staff, R.id.search_cash_type, R.id.select_clear, R.id.select_put_away})
    public void onSearchViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_device://设备
                // Device labels come from CommonService; the popup maps the chosen label back to a
                // device type.
                String[] strings = CommonService.getDevice();
                List<String> stringList = Arrays.asList(strings);
                showPopupSelect(searchDevice, stringList, 1);
                break;
            case R.id.search_creater://操作员
                // If the operator lookup has not answered yet, this list is empty and the popup
                // shows nothing.
                showPopupSelect(searchCreater, operatorContents, 4);
                break;
            case R.id.search_staff://员工
                showPopupSelect(searchStaff, staffContents, 5);
                break;
            case R.id.search_cash_type://支付方式
                showPopupSelect(searchCashType, Arrays.asList(payWayCode), 6);
                break;
            case R.id.select_clear://清空
                clearSelectValue();
                break;
            case R.id.select_put_away://收起
                showSearchLayout();
                break;
            // Reached only through the listener set in setListener.
            case R.id.tv_show:
                // "显示" means the totals are masked; showing them issues a new statistics request,
                // which sets the label back to "隐藏".
                if (TextUtils.equals("显示", tvShow.getText().toString())) {
                    calculateOrderStatistics(1, 20);
                } else {
                    // Hiding replaces the figures with asterisks locally without a request.
                    orderCcMoneryTotal.setText("***");
                    orderYsTotal.setText("***");
                    orderCcNumTotal.setText("***");
                    tvShow.setText("显示");
                }
                break;
        }
    }

    /**
     * 点击下拉框
     */
    private void showPopupSelect(View parentView, List<String> list, int flag) {
        // Builds a new ListView and PopupWindow on every call, anchored below parentView at its
        // width. The flag decides which field receives the chosen label; onSearchViewClicked uses
        // flags 1, 4, 5 and 6.
        ListView listView = new ListView(getContext());
        listView.setDividerHeight(1);
        listView.setBackgroundResource(R.drawable.bg_edt_sale);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Flags 4 and 5 only set the view text; getSelectValue reads it back later and
                // treats the placeholder as no filter.
                switch (flag) {
                    case 0:
                        mPayWayCode = getPayCode(list.get(position));
                        break;
                    case 1:
                        searchDevice.setText(list.get(position));
                        // The label is shown to the user, while the mapped device type is what is
                        // sent as Device.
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
                    case 6:
                        searchCashType.setText(list.get(position));
                        // For example, choosing "抖音支付" shows that label and stores DYZF for
                        // PayCode.
                        searchCashTypeContent = getPayCode(list.get(position));
                        break;
                }
                // Dismisses the popup created by the latest call, which is the one whose list was
                // clicked.
                popupWindow.dismiss();
            }
        });
        popAdapter = new PopupWindowSelectAdapter(list);
        listView.setAdapter(popAdapter);

        // Matching the anchor's width makes the list line up under the selector view.
        popupWindow = new PopupWindow(listView, parentView.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        //点击外部popueWindow消失
        popupWindow.setOutsideTouchable(true);

        // A background drawable is set so that outside touches can dismiss the window on older
        // platform versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        //设置pop获取焦点
        popupWindow.setFocusable(true);

        popupWindow.showAsDropDown(parentView, 0, 0);

    }

    /**
     * Maps a payment label from either label array to its request code. Empty, placeholder, "全部"
     * and unknown labels all yield "".
     */
    private String getPayCode(String payWay) {
        if (TextUtils.isEmpty(payWay)) {
            return "";
        }
        String code = "";
        switch (payWay) {
            case "全部":
            case "请选择支付方式":
                code = "";
                break;
            case "现金支付":
                code = "XJZF";
                break;
            case "余额支付":
                code = "YEZF";
                break;
            case "银联支付":
                code = "YLZF";
                break;
            case "积分支付":
                code = "JFZF";
                break;
            case "扫码支付":
                code = "SMZF";
                break;
            case "其他支付":
                code = "QTZF";
                break;
            // The pick list's "微信支付" and the accounting label "微信记账" share one code, as do the two
            // Alipay labels below.
            case "微信支付":
            case "微信记账":
                code = "WX_JZ";
                break;
            case "支付宝记账":
            case "支付宝支付":
                code = "ZFB_JZ";
                break;
            case "美团券支付":
                code = "MTJ_JZ";
                break;
            case "大众券支付":
                code = "DZJ_JZ";
                break;
            case "代金券支付":
                code = "DJJ_JZ";
                break;
            case "抖音支付":
                code = "DYZF";
                break;
            case "优惠券":
                code = "YHJZF";
                break;
        }
        return code;
    }

    /**
     * Maps a host status label to the Status value: "正常" gives 99, "撤单" gives 1, and anything else
     * gives "", which means no filter.
     */
    private String getIdentifyingState(String state) {
        if (TextUtils.isEmpty(state)) {
            return "";
        }
        String stateCode = "";
        switch (state) {
            case "全部状态":
                stateCode = "";//全部状态
                break;
            case "正常":
                stateCode = "99";//正常
                break;
            case "撤单":
                stateCode = "1";//撤单
                break;
        }
        return stateCode;
    }

    //店铺列表
    private List<Map<String, String>> getShopList() {
        // Overwrites mSmGid with the stored shop id and rebuilds mStoreList, whose first entry
        // maps "全部" to "".
        mSmGid = PreferenceHelper.readString(getContext(), "yunshangpu", "StoreGid", "");
        mStoreList = new ArrayList<>();
        Map<String, String> storeMap = new HashMap<>();
        storeMap.put("全部", "");
        mStoreList.add(storeMap);
        if ((mLoginBean = MyApplication.loginBean) != null) {
            if ((mShopListBean = (ShopListBean) CacheData.restoreObject("shop")) != null) {
                // Access rules: an admin (UM_IsAmin 1) or a user whose shop power contains the
                // all-shops label gets every cached shop; a user with other shop power gets the
                // comma-separated ids listed there; a user with no shop power gets only the stored
                // shop.
                if (mLoginBean.getUM_IsAmin() == 1) {   //Admin就查询全部
                    for (int i = 0; i < mShopListBean.getData().size(); i++) {
                        HashMap<String, String> smallMap = new HashMap<String, String>();
                        // Each name-to-GID pair is put into storeMap, the first list entry, while
                        // a separate empty map is appended for each shop.
                        storeMap.put(mShopListBean.getData().get(i).getSM_Name(), mShopListBean.getData().get(i).getGID());
                        mStoreList.add(smallMap);
                    }
                } else {//否则查询拥有的店铺权限
                    if (!TextUtils.isEmpty(mLoginBean.getUM_OtherShopPower())) {      //不为空 就判断
                        if (mLoginBean.getUM_OtherShopPower().contains("全部店铺")) {
                            for (int i = 0; i < mShopListBean.getData().size(); i++) {
                                HashMap<String, String> smallMap = new HashMap<String, String>();
                                storeMap.put(mShopListBean.getData().get(i).getSM_Name(), mShopListBean.getData().get(i).getGID());
                                mStoreList.add(smallMap);
                            }
                        } else {
                            // For example, a power string "a,b" keeps only the cached shops whose
                            // GID is a or b.
                            List<String> shopIdList = Arrays.asList(mLoginBean.getUM_OtherShopPower().split(","));
                            for (int i = 0; i < mShopListBean.getData().size(); i++) {
                                for (int k = 0; k < shopIdList.size(); k++) {
                                    if (shopIdList.get(k).toString().equals(mShopListBean.getData().get(i).getGID())) {
                                        HashMap<String, String> smallMap = new HashMap<String, String>();
                                        storeMap.put(mShopListBean.getData().get(i).getSM_Name(), mShopListBean.getData().get(i).getGID());
                                        mStoreList.add(smallMap);
                                    }
                                }
                            }
                        }
                    } else {        //为空  就是单个店的权限  按照传进来的店铺id来
                        if (!TextUtils.isEmpty(mSmGid)) {
                            for (int i = 0; i < mShopListBean.getData().size(); i++) {   //查询店铺名称
                                if (mSmGid.equals(mShopListBean.getData().get(i).getGID())) {
                                    HashMap<String, String> smallMap = new HashMap<String, String>();
                                    storeMap.put(mShopListBean.getData().get(i).getSM_Name(), mShopListBean.getData().get(i).getGID());
                                    mStoreList.add(smallMap);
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
     * Scans every map's keys and returns the GID of the last key equal to name; an unknown or
     * empty name gives "".
     */
    private String getShopGID(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        String shopCode = "";
        for (Map<String, String> map : mStoreList) {
            for (String key : map.keySet()) {
                if (name.equals(key))
                    shopCode = map.get(key);
            }
        }
        return shopCode;
    }

    private void queryOperator() {
        // Uses its own client with the persisted cookie store so that the stored session cookies
        // go with the request.
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("RM_GID", "");//角色主键
        params.put("SM_GID", TextUtils.isEmpty(mfg.getShopGid()) ? "全部店铺" : mfg.getShopGid());//门店主键
        // Cookies are loaded from storage through the fragment's context.
        client.setCookieStore(new PersistentCookieStore(getContext()));
        HttpAPI.API();
        client.post(HttpAPI.HttpAPIOfficial.USER_MANAGER_LIST, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    // The body is decoded as UTF-8 before JSON parsing; a null parse result leaves
                    // only the placeholder in the list.
                    String s = new String(responseBody, "UTF-8");
                    QueryUser msg = CommonFun.JsonToObj(s, QueryUser.class);
                    // The list is rebuilt rather than appended, so repeated calls do not duplicate
                    // operators.
                    operatorContents.clear();
                    operatorContents.add("请选择操作员");
                    if (msg != null && msg.getData() != null) {
                        for (QueryUser.DataBean bean : msg.getData()) {
                            operatorContents.add(bean.getUM_Name());
                        }
                    }

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            // Failures are ignored, so the operator list keeps its previous contents or stays
            // empty.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            }
        });
    }

    /**
     * 查询员工列表
     */
    private void getAllEmplList() {
        // Fetches the employees of the logged-in user's shop to fill the staff pick list.
        RequestParams params = new RequestParams();
        params.put("PageIndex", 1);     //页码
        // One large page is requested so that the whole staff list arrives in a single call.
        params.put("PageSize", 10000);       //页大小
        params.put("SM_GID", MyApplication.loginBean.getShopID());   //门店主键
        HttpAPI.API();
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.GET_EMPLLIST, params, new CallBack() {
            @Override
            public void onResponse(BaseRes response) {
                // The page wrapper is read first, and its data field is then parsed as the
                // employee list.
                BasePageRes pageRes = response.getData(BasePageRes.class);

                Type listType = new TypeToken<List<EmplMsg>>() {
                }.getType();
                List<EmplMsg> emplMsgs = pageRes.getData(listType);
                // The list is rebuilt with the placeholder first, matching the text that
                // getSelectValue treats as no staff filter.
                staffContents.clear();
                staffContents.add("请选择员工");
                if (emplMsgs != null) {
                    for (EmplMsg msg : emplMsgs) {
                        staffContents.add(msg.getEM_Name());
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
    public int getContentView() {
        return R.layout.fragment_cc_layout_new;
    }

    @Override
    public void handlerTimeChange(String startTime, String endTime) {
        // Stored and then reloaded; updateSearchStatus still replaces these times with the host's
        // when no member is set.
        mStartTime = startTime;
        mEndTime = endTime;
        getGoodsOrderData(1, 20, true);
    }

    @Override
    public void handlerShop(String shopGid) {
        // The reload re-reads the host's shop through updateSearchStatus.
        mSmGid = shopGid;
        getGoodsOrderData(1, 20, true);
    }

    @Override
    public void handlerStatus(String state) {
        // The status label is converted here, and updateSearchStatus converts the host's status
        // again before the request.
        mIdentifyingState = getIdentifyingState(state);
        getGoodsOrderData(1, 20, true);
    }

    @Override
    public void handlerSearchContent(String searchContent) {
        // The reload asks the host for its member text again through updateSearchStatus.
        this.searchContent = searchContent;
        getGoodsOrderData(1, 20, true);
    }

    @Override
    public void handlerShowSearchLayout() {
        showSearchLayout();
    }

    @Override
    public void reset() {
        // Clears and hides the filter panel, then pulls the host's values without starting a load.
        super.reset();
        hideFilterView();
        updateSearchStatus();
    }


    /**
     * Called from getSelectValue before every request. Values stored here earlier by initView or
     * the handlers are replaced by mfg's current ones; the member period is kept when infoMsg is set.
     */
    private void updateSearchStatus() {
        if (infoMsg == null) {
            mStartTime = mfg.getStartTime();
            mEndTime = mfg.getEndTime();
        }
        searchContent = mfg.getVipInfo();
        mSmGid = mfg.getShopGid();
        // The host supplies a status label, so it is mapped to its request code here.
        mIdentifyingState = getIdentifyingState(mfg.getSearchStatus());
    }
}
