/*
 * Shows a paged list of return orders (order type THJL) inside a parent order screen, with a
 * collapsible filter panel and an optional totals row. Every query is built the same way:
 * getSelectValue reads the panel's widgets, then updateSearchStatus copies the time range, shop,
 * status and VIP text from the parent fragment when no member is set, and the result is posted
 * with AsyncHttpUtils. The parent pushes filter changes through the HandlerFilterCallBack methods,
 * and each of these reloads page one. With a member set, the list is limited to that member's GID
 * over a 180-day window and no loading dialog is shown. Page position lives in PageIndex, which
 * load-more, refresh and the response and error callbacks all read and write.
 */
package com.weldetix.ysp.ui.fragment;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.Log;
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
import com.weldetix.ysp.adapter.GoodsOderReturnAdapter;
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

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the parent's filter callbacks so that the parent can change time, shop, status or
 * search text and have this list reload from page one.
 */
public class GoodsReturnOrderFragment extends BaseFragment implements OrderDetailNewFragment.HandlerFilterCallBack {
    @BindView(R.id.empty_state_layout)
    FrameLayout emptyStateLayout;
    @BindView(R.id.middle_title_layout)
    LinearLayout middleTitleLayout;
    @BindView(R.id.goods_return_order_list)
    XRecyclerView spxfOrderList;
    /**
     * Holds only the page most recently returned by the server; the rows accumulated for display
     * live in the adapter's own list.
     */
    private List<GoodsOrderDetailBeanNew.DataBean.DataListBean> mGoodsOrderBean = new ArrayList<>();
    public GoodsOderReturnAdapter mAdapter;
    /**
     * One-based page counter shared by load-more, refresh and both request callbacks; a value of 1
     * tells the response handler to replace the list rather than add to it.
     */
    private int PageIndex = 1;
    /**
     * Filter values read from the panel just before each request; panel hint texts are stored as
     * empty strings so the server sees no filter.
     */
    private String mStartTime, mEndTime, mOrder, mGoodsInfo, mOperat, mRemark, mCOEMName, mSearchGoodsOrderId;
    private String mDevice;
    private ShopListBean mShopListBean;
    private LoginBean mLoginBean;
    /**
     * Status code derived from the parent's status text by getIdentifyingState. The list request
     * sends it as PayCode when the panel has no payment method chosen, and the statistics request
     * sends it as Status.
     */
    private String mIdentifyingState;
    private String mPayWayCode;
    private String mSmGid;
    /**
     * Set from the parent in initView, but each query takes the VIP text from searchContent
     * instead.
     */
    private String mVipCondition;
    @BindView(R.id.search_creater)
    TextView searchCreater;
    @BindView(R.id.search_remark)
    EditText searchRemark;
    @BindView(R.id.search_goods)
    EditText searchGoods;
    @BindView(R.id.search_order_code)
    EditText searchOrderCode;
    @BindView(R.id.search_goods_order_id)
    EditText searchOrderOrderId;
    @BindView(R.id.search_staff)
    TextView searchStaff;
    @BindView(R.id.search_criteria_layout)
    LinearLayout searchCriteriaLayout;
    @BindView(R.id.search_cash_type)
    TextView searchCashType;//支付方式选择
    @BindView(R.id.search_device)
    TextView searchDevice;

    @BindView(R.id.select_clear)
    Button selectClear;
    @BindView(R.id.select_put_away)
    Button selectPutaway;

    //统计
    @BindView(R.id.order_monery_total)
    TextView orderMoneryTotal;//营业总额(应收金额总和
    @BindView(R.id.order_ys_total)
    TextView orderYsTotal;//应收
    @BindView(R.id.order_return_total)
    TextView orderReturnTotal;//退款总额
    @BindView(R.id.order_yh_total)
    TextView orderYhTotal;//优惠（直接优惠总和
    @BindView(R.id.tv_show)
    TextView tvShow;

    /**
     * Server page-count field; paging here is decided from the response's DataCount instead.
     */
    private int mPageTotal;
    /**
     * The most recently created dropdown; item clicks dismiss whatever window this field refers to
     * at that moment.
     */
    private PopupWindow popupWindow;
    private PopupWindowSelectAdapter popAdapter;
    private String searchCashTypeContent;
    private String searchContent;
    public Dialog dialog;

    private final String[] PayWayCodeName = new String[]{"全部", "现金支付", "余额支付", "银联支付", "积分支付", "扫码支付", "其他支付", "微信记账", "支付宝记账", "优惠券"};
    /**
     * Labels offered in the payment-method dropdown. The first entry is the hint text, which
     * getPayCode maps to an empty code, and each other label is turned into a server code by
     * getPayCode when a query runs.
     */
    private static final String[] payWayCode = new String[]{"请选择支付方式", "现金支付", "余额支付", "微信支付", "支付宝支付",
            "扫码支付", "其他支付", "美团券支付", "大众券支付", "抖音支付"};
    /**
     * Name-to-GID maps built by getShopList and searched by getShopGID.
     */
    private List<Map<String, String>> mStoreList = new ArrayList<>();
    /**
     * Dropdown entries filled asynchronously by queryOperator and getAllEmplList; a dropdown
     * opened before the response arrives shows whatever the list holds at that time.
     */
    private final List<String> operatorContents = new ArrayList<>();
    private final List<String> staffContents = new ArrayList<>();
    /**
     * Member whose returns are shown; when non-null the request adds VIP_GID and uses a fixed
     * 180-day window.
     */
    private VipInfoMsg infoMsg;
    /**
     * Parent fragment that supplies time range, shop, status and VIP text whenever infoMsg is
     * null.
     */
    private OrderDetailNewFragment mfg;

    /**
     * Leaves both infoMsg and mfg null; initView then reads mfg on the no-member path.
     */
    public GoodsReturnOrderFragment() {
    }

    /**
     * With a member set, mfg is read only in queryOperator, which accepts null and falls back to
     * all shops, so this constructor works without a parent.
     */
    public GoodsReturnOrderFragment(VipInfoMsg infoMsg) {
        this.infoMsg = infoMsg;
    }

    /**
     * Used when embedded in the parent order screen; mfg must be non-null whenever infoMsg is
     * null.
     */
    public GoodsReturnOrderFragment(OrderDetailNewFragment mfg, VipInfoMsg infoMsg) {
        this.infoMsg = infoMsg;
        this.mfg = mfg;
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_order_goods_return;
    }

    @Override
    public void onCreated() {
        super.onCreated();
        // The operator and staff lists load in the background, so their dropdowns fill in only
        // after these requests return.
        queryOperator();
        getAllEmplList();
        initView();
    }

    /**
     * Empties the rows already shown so that a new member's orders do not appear under the old
     * ones before the superclass call runs.
     */
    public void setData(VipInfoMsg infoMsg) {
        this.infoMsg = infoMsg;
        if (mAdapter != null) {
            if (mAdapter.getList() != null) {
                mAdapter.getList().clear();
                mAdapter.notifyDataSetChanged();
            }
        }
        super.setData();
    }

    private void initView() {
        dialog = LoadingDialog.loadingDialog(getContext(), 1);
        // Without a member, the time range follows the parent fragment. For a member, the range
        // runs from 00:00:00 one hundred eighty days back to 23:59:59 today. mfg is read only
        // without a member, so the no-argument constructor leaves the fragment unusable.
        if (infoMsg == null) {
            mStartTime = mfg.getStartTime();
            mEndTime = mfg.getEndTime();
            mSmGid = mfg.getShopGid();
            mVipCondition = mfg.getVipInfo();
        } else {
            mStartTime = DateTimeUtil.getPastDate(180) + " 00:00:00";
            mEndTime = DateTimeUtil.getNowDate() + " 23:59:59";
        }
        spxfOrderList.setLayoutManager(new LinearLayoutManager(getContext()));
        setListener();
        initAdapter();
    }

    /**
     * Runs at the start of both the list and statistics requests, so both always use the panel's
     * current widget contents.
     */
    private void getSelectValue() {
        mOrder = searchOrderCode.getText().toString();//订单号
        mGoodsInfo = searchGoods.getText().toString();
        mSearchGoodsOrderId = searchOrderOrderId.getText().toString();
        // The hint text stands for no operator chosen; for example, leaving the field at "请选择操作员"
        // sends an empty Creator.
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
        // Turns the shown label into a server code, e.g. "现金支付" becomes "XJZF"; the hint text and
        // unknown labels become "".
        searchCashTypeContent = getPayCode(searchCashType.getText().toString());//支付类型
        updateSearchStatus();
    }

    /**
     * Puts each widget back to its hint text, which getSelectValue then reads as no filter;
     * nothing is reloaded here, so the list keeps its current rows until the next query.
     */
    public void clearSelectValue() {
        searchOrderCode.setText("");//订单号
        searchGoods.setText("");//商品条码
        searchCreater.setText("请选择操作员");//制单人
        searchRemark.setText("");//备注
        searchStaff.setText("请选择员工");//员工
        searchDevice.setText("全部设备");
        mPayWayCode = "";
        mDevice = "";
        mOrder = "";
        mGoodsInfo = "";
        mOperat = "";
        mRemark = "";
        mCOEMName = "";
        searchCashType.setText("请选择支付方式");
        searchCashTypeContent = "";//支付类型
        mSearchGoodsOrderId = "";
    }

    /**
     * Recomputes the time range before reloading page one with the dialog. Without a member,
     * getSelectValue copies the parent's range again anyway.
     */
    @Override
    protected void updateData() {
        super.updateData();
        if (infoMsg == null) {
            mStartTime = mfg.getStartTime();
            mEndTime = mfg.getEndTime();
        } else {
            mStartTime = DateTimeUtil.getPastDate(180) + " 00:00:00";
            mEndTime = DateTimeUtil.getNowDate() + " 23:59:59";
        }
        getGoodsConsumeOrderData(1, 20, true);
    }

    /**
     * Public entry for the parent to reload page one with the loading dialog.
     */
    public void topLoadData() {
        getGoodsConsumeOrderData(1, 20, true);
    }

    /**
     * Clears every panel value first, then hides the panel only if its view is bound.
     */
    public void hideFilterView() {
        clearSelectValue();
        if (searchCriteriaLayout != null) {
            searchCriteriaLayout.setVisibility(View.GONE);
        }
    }

    /*
     * 获取退货订单列表数据
     * */
    private void getGoodsConsumeOrderData(int pageIndex, int pageSize, boolean isLoading) {
        // The dialog is shown only when the activity is alive, it is not already up, no member is
        // set, and the caller asked for it; pull-refresh and load-more pass false and rely on the
        // list's own indicator.
        if (!getActivity().isFinishing()) {
            if (!dialog.isShowing()) {
                if (infoMsg == null) {
                    if (isLoading) {
                        dialog.show();
                    }
                }
            }
        }
        // Only a first-page request resets the counter; load-more has already advanced it before
        // calling.
        if (pageIndex == 1) {
            PageIndex = 1;
        }
        // This reads the filter panel and then, through updateSearchStatus, copies shop, status,
        // VIP text and the time range from mfg when no member is set. For a member the 180-day
        // window is kept.
        getSelectValue();
        RequestParams params = new RequestParams();
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);
        params.put("OrderNo", mOrder);//单号
        params.put("StarTime", mStartTime);
        params.put("EndTime", mEndTime);
        // An empty shop id is sent as "全部店铺" rather than left blank. queryOperator and
        // calculateOrderStatistics do the same.
        params.put("SM_GID", TextUtils.isEmpty(mSmGid) ? "全部店铺" : mSmGid);
        // Falls back to the parent-derived status code when no payment method is chosen in the
        // panel. For example, with the panel at its hint and the parent status "微信退款", PayCode is
        // "WX_JZ".
        params.put("PayCode", TextUtils.isEmpty(searchCashTypeContent) ? mIdentifyingState : searchCashTypeContent);//支付方式-支付类型
        params.put("VIPInfo", searchContent);
        params.put("Device", mDevice);
        params.put("OrderNoOrg", mSearchGoodsOrderId);//原单号
        params.put("GoodsInfo", mGoodsInfo);//商品id或商品名称或商品条码
        params.put("Creator", mOperat);
        params.put("Remark", mRemark);
        params.put("EMName", mCOEMName);//员工名称
        params.put("loading",true);
        // Fixed order type that selects return records from the shared user-record endpoint.
        params.put("OrderType", "THJL");
        if (infoMsg != null) {
            params.put("VIP_GID", infoMsg.getGID());
        }
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.QUERY_USER_RECORD, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Unwraps the paged envelope first, then reads its data as a list of return-order
                // rows.
                BasePageRes page = res.getData(new TypeToken<BasePageRes>() {
                }.getType());
                Type type = new TypeToken<List<GoodsOrderDetailBeanNew.DataBean.DataListBean>>() {
                }.getType();
                mGoodsOrderBean = page.getData(type);
                // Checks the shared counter, not the requested page, so a refresh that reset
                // PageIndex to 1 clears the rows before the new ones are added.
                if (PageIndex == 1) {
                    mAdapter.getList().clear();
                }
                mAdapter.setParams(mGoodsOrderBean);
                mAdapter.notifyDataSetChanged();
                // The empty view appears only when the first page has no rows; an empty later page
                // keeps the rows already shown.
                if (mGoodsOrderBean.isEmpty() && PageIndex == 1) {
                    emptyStateLayout.setVisibility(View.VISIBLE);
                } else {
                    emptyStateLayout.setVisibility(View.GONE);
                }
                // Keeps load-more on while the server's total exceeds the rows the adapter holds;
                // with a DataCount of 45 and 20 rows held it stays on, and at 45 rows it turns
                // off.
                spxfOrderList.setLoadingMoreEnabled(page.getDataCount() > mAdapter.getList().size() ? true : false);
                spxfOrderList.loadMoreComplete();
                spxfOrderList.refreshComplete();
                // When the totals are visible, they are fetched again with the same filters.
                // PageIndex is saved and restored around that call so the list's page position is
                // left unchanged.
                if (TextUtils.equals("隐藏", tvShow.getText().toString())) {
                    int loadedPage = PageIndex;
                    calculateOrderStatistics(1, 20);
                    PageIndex = loadedPage;
                }
            }

            @Override
            public void onErrorResponse(Object error) {
                super.onErrorResponse(error);
                // Rolls back a failed load-more, e.g. a failed page 3 returns the counter to 2.
                // The equality check leaves the counter alone if a refresh has already reset it.
                if (pageIndex > 1 && PageIndex == pageIndex) {
                    PageIndex = pageIndex - 1;
                }
                dialog.dismiss();
                spxfOrderList.loadMoreComplete();
                spxfOrderList.refreshComplete();
            }
        });
    }

    private void initAdapter() {
        // The adapter's callback reloads page one with the dialog, so any change it reports is
        // followed by a full refresh.
        mAdapter = new GoodsOderReturnAdapter(getActivity(), new InterfaceBack() {
            @Override
            public void onResponse(Object response) {
                getGoodsConsumeOrderData(1, 20, true);
            }
        }, 0);
        spxfOrderList.setAdapter(mAdapter);
    }

    private void setListener() {
        // Pull-refresh reloads page one without the dialog and also refetches the totals when they
        // are visible.
        spxfOrderList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                PageIndex = 1;
                getGoodsConsumeOrderData(1, 20, false);
                if (TextUtils.equals("隐藏", tvShow.getText().toString())) {
                    calculateOrderStatistics(1, 20);
                }
            }

            @Override
            public void onLoadMore() {
                // The counter moves forward before the request. A failed page is rolled back, so
                // the next load-more asks for it again.
                PageIndex++;
                getGoodsConsumeOrderData(PageIndex, 20, false);
            }
        });
        // Routes the totals toggle through NoDoubleClickListener into the shared click handler.
        tvShow.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                onViewClicked(view);
            }
        });
    }

    /**
     * Toggles the filter panel between visible and gone; the parent can also call this through
     * handlerShowSearchLayout.
     */
    public void showSearchLayout() {
        if (searchCriteriaLayout.getVisibility() == View.VISIBLE) {
            searchCriteriaLayout.setVisibility(View.GONE);
        } else {
            searchCriteriaLayout.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.search_device, R.id.search_creater, R.id.select_clear, R.id.select_put_away, R.id.search_staff, R.id.search_cash_type, R.id.tv_show})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_show:
                // The toggle's text shows the action to take: "显示" means the totals are masked and
                // should be fetched, any other text masks them with "***" and switches back to
                // "显示".
                if (TextUtils.equals("显示", tvShow.getText().toString())) {
                    calculateOrderStatistics(1, 20);
                } else {
                    orderMoneryTotal.setText("***");
                    orderYsTotal.setText("***");
                    orderReturnTotal.setText("***");
                    orderYhTotal.setText("***");
                    tvShow.setText("显示");
                }
                break;
            // The number passed to showPopupSelect picks what an item click updates: 1 is device,
            // 4 is operator, 5 is staff and 6 is payment method.
            case R.id.search_cash_type:
                List<String> cashTypeContent = Arrays.asList(payWayCode);
                showPopupSelect(searchCashType, cashTypeContent, 6);
                break;
            case R.id.search_creater:
                showPopupSelect(searchCreater, operatorContents, 4);
                break;
            case R.id.search_staff:
                showPopupSelect(searchStaff, staffContents, 5);
                break;
            case R.id.search_device:
                // Offers the device names from CommonService; choosing one stores its device type
                // code, not the name.
                List<String> deviceContent = Arrays.asList(CommonService.getDevice());
                showPopupSelect(searchDevice, deviceContent, 1);
                break;
            case R.id.select_clear:
                clearSelectValue();
                break;
            case R.id.select_put_away:
                showSearchLayout();
                break;
            default:
                break;
        }
    }

    /**
     * Fetches the summary totals for the same filters as the list and shows them, switching the
     * toggle to "隐藏".
     */
    private void calculateOrderStatistics(int pageIndex, int pageSize) {
        // Reads the same panel and parent values as the list request, so the totals match the rows
        // on screen.
        getSelectValue();
        RequestParams params = new RequestParams();
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);
        params.put("StarTime", mStartTime);
        params.put("EndTime", mEndTime);
        params.put("SM_GID", TextUtils.isEmpty(mSmGid) ? "全部店铺" : mSmGid);
        // Unlike the list request, this sends the status code as Status and only the filter
        // panel's payment code as PayCode.
        params.put("Status", mIdentifyingState);
        // The tvShow label is switched to "隐藏" only on success; after a failure the totals and
        // toggle text are left as they were.
        params.put("VIPInfo", searchContent);
        params.put("OrderNo", mOrder);
        params.put("Device", mDevice);
        params.put("GoodsInfo", mGoodsInfo);
        params.put("Creator", mOperat);
        params.put("Remark", mRemark);
        params.put("EMName", mCOEMName);
        params.put("loading",true);
        params.put("OrderType", "THJL");
        params.put("PayCode",searchCashTypeContent);
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.ORDER_STATIC_ORDER, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                OrderStaticsBean.DataBean data = res.getData(new TypeToken<OrderStaticsBean.DataBean>() {
                }.getType());
                tvShow.setText("隐藏");
                orderMoneryTotal.setText(Decima2KeeplUtil.stringToDecimal(NullUtils.noNullHandle(data.getOrderMoney()).toString()));
                orderYsTotal.setText(Decima2KeeplUtil.stringToDecimal(NullUtils.noNullHandle(data.getPlanMoney()).toString()));//应收
                orderYhTotal.setText(Decima2KeeplUtil.stringToDecimal(NullUtils.noNullHandle(data.getDisMoney()).toString()));
                orderReturnTotal.setText(Decima2KeeplUtil.stringToDecimal(NullUtils.noNullHandle(data.getRefundMoney()).toString()));
            }

            @Override
            public void onErrorResponse(Object error) {
                super.onErrorResponse(error);

            }
        });
    }

    /*弹出下拉选择列表
     * */
    private void showPopupSelect(View selectType, final List<String> list, final int flag) {
        // Builds a new list and popup each time it is called and anchors the popup under the
        // tapped view, with the same width as that view.
        ListView listView = new ListView(getContext());
        listView.setDividerHeight(1);
        listView.setBackgroundResource(R.drawable.bg_edt_sale);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Flags 4 to 6 only change the shown text, which getSelectValue turns into filter
                // values when the next query runs; flag 1 also stores the device code at once.
                switch (flag) {
                    case 0:
                        mPayWayCode = getPayCode(list.get(position));
                        break;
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
                    case 6:
                        searchCashType.setText(list.get(position));
                        break;
                }
                popupWindow.dismiss();
            }
        });
        popAdapter = new PopupWindowSelectAdapter(list);
        listView.setAdapter(popAdapter);
        // A width taken from the anchor keeps the dropdown aligned with the field; the height
        // wraps the list.
        popupWindow = new PopupWindow(listView, selectType.getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true); // 设置点击其他地方窗口消失。
        popupWindow.setBackgroundDrawable(new BitmapDrawable());//这行代码才能避免弹窗外点击无效，才能监听到
        // Focusable together with the background set above lets a tap outside close the dropdown.
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(selectType, 0, 0);
    }

    /**
     * Maps a payment label to its server code. Empty or unknown labels, and the "全部" and hint
     * labels, all give "". The WeChat and Alipay payment and bookkeeping labels share a code.
     */
    private String getPayCode(String payWay) {
        if (TextUtils.isEmpty(payWay)) {
            return "";
        }
        String code = "";
        switch (payWay) {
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
            case "微信支付":
            case "微信记账":
                code = "WX_JZ";
                break;
            case "支付宝支付":
            case "支付宝记账":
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
            case "全部":
                code = "";
                break;
            case "请选择支付方式":
                code = "";
                break;
        }
        return code;
    }

    /**
     * 获取支付方式的编号
     */
    private String getIdentifyingState(String refundWay) {
        // Refund labels map to the same server codes as payment labels, e.g. "现金退款" and "现金支付"
        // both give "XJZF". Labels not listed give "".
        if (TextUtils.isEmpty(refundWay)) {
            return "";
        }
        String code = "";
        switch (refundWay) {
            case "现金退款":
                code = "XJZF";
                break;
            case "余额退款":
                code = "YEZF";
                break;
            case "银联退款":
                code = "YLZF";
                break;
            case "积分退款":
                code = "JFZF";
                break;
            case "扫码退款":
                code = "SMZF";
                break;
            case "其他退款":
                code = "QTZF";
                break;
            case "微信退款":
            case "微信支付":
                code = "WX_JZ";
                break;
            case "支付宝退款":
            case "支付宝支付":
                code = "ZFB_JZ";
                break;
            case "美团券退款":
                code = "MTJ_JZ";
                break;
            case "大众券退款":
                code = "DZJ_JZ";
                break;
            case "抖音退款":
                code = "DYZF";
                break;
            case "优惠券退款":
                code = "YHJZF";
                break;
            case "全部退款方式":
                code = "";
                break;
            case "请选择支付方式":
                code = "";
                break;
        }
        return code;
    }

    /**
     * Rebuilds mStoreList, starting with an "全部" entry mapped to an empty GID. It also overwrites
     * mSmGid with the stored store GID, and adds nothing beyond that first entry unless both a
     * login and cached shops exist.
     */
    private List<Map<String, String>> getShopList() {
        mSmGid = PreferenceHelper.readString(getContext(), "yunshangpu", "StoreGid", "");
        mStoreList = new ArrayList<>();
        Map<String, String> storeMap = new HashMap<>();
        storeMap.put("全部", "");
        mStoreList.add(storeMap);
        mLoginBean = MyApplication.loginBean;
        if (mLoginBean != null) {
            mShopListBean = (ShopListBean) CacheData.restoreObject("shop");
            if (mShopListBean != null) {
                //当是总部的时候需要把所有的店铺都查出来；
                if (mLoginBean.getUM_IsAmin() == 1) {
                    for (int i = 0; i < mShopListBean.getData().size(); i++) {
                        HashMap<String, String> map = new HashMap<>();
                        storeMap.put(mShopListBean.getData().get(i).getSM_Name(), mShopListBean.getData().get(i).getGID());
                        mStoreList.add(map);
                    }
                } else {
                    //当不是总部的时候，并且有分配的门店。
                    if (!TextUtils.isEmpty(mLoginBean.getUM_OtherShopPower())) {
                        //其他店铺里面包含全部店铺,
                        if (mLoginBean.getUM_OtherShopPower().contains("全部店铺")) {
                            for (int i = 0; i < mShopListBean.getData().size(); i++) {
                                HashMap<String, String> map = new HashMap<>();
                                storeMap.put(mShopListBean.getData().get(i).getSM_Name(), mShopListBean.getData().get(i).getGID());
                                mStoreList.add(map);
                            }
                        } else {
                            // The power string is a comma-separated list of shop GIDs, and only
                            // cached shops whose GID appears in it are taken.
                            List<String> shopIds = Arrays.asList(mLoginBean.getUM_OtherShopPower().split(","));
                            for (int a = 0; a < mShopListBean.getData().size(); a++) {
                                for (int b = 0; b < shopIds.size(); b++) {
                                    if (shopIds.get(b).equals(mShopListBean.getData().get(a).getGID())) {
                                        HashMap<String, String> map = new HashMap<>();
                                        storeMap.put(mShopListBean.getData().get(a).getSM_Name(), mShopListBean.getData().get(a).getGID());
                                        mStoreList.add(map);
                                    }
                                }
                            }
                        }
                    } else {
                        // With no extra shop power, only the shop whose GID matches the stored
                        // StoreGid is taken.
                        if (!TextUtils.isEmpty(mSmGid)) {
                            for (int i = 0; i < mShopListBean.getData().size(); i++) {
                                if (mSmGid.equals(mShopListBean.getData().get(i).getGID())) {
                                    HashMap<String, String> map = new HashMap<>();
                                    storeMap.put(mShopListBean.getData().get(i).getSM_Name(), mShopListBean.getData().get(i).getGID());
                                    mStoreList.add(map);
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
     * Scans every map and key, so the last match wins. A name that is not found, or an empty name,
     * gives "".
     */
    private String getShopGID(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        String gid = "";
        for (Map<String, String> map : mStoreList) {
            for (String key : map.keySet()) {
                if (name.equals(key)) {
                    gid = map.get(key);
                }
            }
        }
        return gid;
    }

    /**
     * Without a member, each query copies the time range back from the parent in
     * updateSearchStatus, so the request carries what mfg reports; with a member these arguments
     * are used until updateData resets the window.
     */
    @Override
    public void handlerTimeChange(String startTime, String endTime) {
        mStartTime = startTime;
        mEndTime = endTime;
        getGoodsConsumeOrderData(1, 20, true);
    }

    /**
     * As with time, when no member is set the shop sent is the one mfg reports, since the query
     * reads it again from the parent.
     */
    @Override
    public void handlerShop(String gid) {
        mSmGid = gid;
        getGoodsConsumeOrderData(1, 20, true);
    }

    /**
     * The code is recomputed from mfg's status during the query when no member is set; this value
     * is what is used in member mode.
     */
    @Override
    public void handlerStatus(String status) {
        mIdentifyingState = getIdentifyingState(status);
        Log.d("xxxx", status + ",mIdentifyingState:" + mIdentifyingState);
        getGoodsConsumeOrderData(1, 20, true);
    }

    /**
     * Without a member, the VIP text sent is re-read from mfg.getVipInfo during the query.
     */
    @Override
    public void handlerSearchContent(String content) {
        searchContent = content;
        getGoodsConsumeOrderData(1, 20, true);
    }

    @Override
    public void handlerShowSearchLayout() {
        showSearchLayout();
    }

    /**
     * Uses its own AsyncHttpClient with a PersistentCookieStore, so the stored session cookies go
     * with the request instead of going through AsyncHttpUtils.
     */
    private void queryOperator() {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("RM_GID", "");
        // mfg can be null here, since this runs from onCreated before any member check; a null
        // parent or empty shop asks for all shops.
        params.put("SM_GID", mfg == null || TextUtils.isEmpty(mfg.getShopGid()) ? "全部店铺" : mfg.getShopGid());
        PersistentCookieStore myCookieStore = new PersistentCookieStore(getContext());
        client.setCookieStore(myCookieStore);
        client.post(HttpAPI.HttpAPIOfficial.USER_MANAGER_LIST, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                // The reply is decoded as UTF-8 JSON. The list is rebuilt with the hint text
                // first, and that hint means no operator.
                QueryUser queryUser = CommonFun.JsonToObj(new String(bytes, StandardCharsets.UTF_8), QueryUser.class);
                operatorContents.clear();
                operatorContents.add("请选择操作员");
                if (queryUser != null && queryUser.getData() != null) {
                    for (QueryUser.DataBean data : queryUser.getData()) {
                        operatorContents.add(data.getUM_Name());
                    }
                }
            }

            // A failure leaves operatorContents as it was, which is empty if no earlier request
            // succeeded.
            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {

            }
        });
    }

    /**
     * Fills the staff dropdown for the login's own shop rather than the parent's chosen shop. It
     * reads MyApplication.loginBean without a null check, so a login must already be stored.
     */
    private void getAllEmplList() {
        RequestParams params = new RequestParams();
        params.put("PageIndex", 1);
        // A page size of 10000 fetches the whole staff list in one request.
        params.put("PageSize", 10000);
        params.put("SM_GID", MyApplication.loginBean.getShopID());
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.GET_EMPLLIST, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                Type type = new TypeToken<List<EmplMsg>>() {
                }.getType();
                BasePageRes pageRes = res.getData(BasePageRes.class);
                List<EmplMsg> msgs = pageRes.getData(type);
                staffContents.clear();
                // The hint entry comes first so that choosing it leaves the staff filter empty in
                // getSelectValue.
                staffContents.add("请选择员工");
                if (msgs != null) {
                    for (EmplMsg msg : msgs) {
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

    /**
     * Clears and hides the filter panel, then pulls the current values from the parent; no reload
     * is started here.
     */
    @Override
    public void reset() {
        super.reset();
        hideFilterView();
        updateSearchStatus();
    }

    /**
     * Syncs the time range, VIP text, shop and status from the parent fragment when no member is
     * set. Every query runs this through getSelectValue, so the parent's values always win there.
     */
    private void updateSearchStatus() {
        // Only runs when no member is set; in member mode the fields keep the 180-day window and
        // the values set by the handler methods.
        if (infoMsg == null) {
            mStartTime = mfg.getStartTime();
            mEndTime = mfg.getEndTime();
            searchContent = mfg.getVipInfo();
            mSmGid = mfg.getShopGid();
            mIdentifyingState = getIdentifyingState(mfg.getSearchStatus());
        }
    }
}
