/*
 * Shows a paged, filterable list of goods-consumption orders ("SYDD") inside a parent
 * OrderDetailNewFragment and can show their money totals. On creation it loads the operator and
 * staff names for the filter pop-ups, then sets up the list, its loading listener and its adapter.
 * Every list or totals request first reads the filter widgets and then the parent's time, shop,
 * VIP text and status through getSelectValue, so both requests send the same filters. The parent
 * pushes changes through the HandlerFilterCallBack methods, and each of these resets the list to
 * page 1. The class-level PageIndex tracks the last page asked for, and both the success and error
 * callbacks of the list request check it.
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
import com.weldetix.ysp.adapter.PopupWindowSelectAdapter;
import com.weldetix.ysp.adapter.SpxfOrderAdapterNew;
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
 * Receives filter changes from OrderDetailNewFragment through HandlerFilterCallBack, and reads the
 * parent's current filters back through mfg on each request, so mfg must be set before any request
 * runs.
 */
public class SpxfOrderFragmentNew extends BaseFragment implements OrderDetailNewFragment.HandlerFilterCallBack {

    @BindView(R.id.spxf_order_list)
    XRecyclerView spxfOrderList;
    @BindView(R.id.tv_show)
    TextView tvShow;
    @BindView(R.id.empty_state_layout)
    FrameLayout emptyStateLayout;
    @BindView(R.id.order_monery_total)
    TextView orderMoneryTotal;
    @BindView(R.id.order_ys_total)
    TextView orderYsTotal;
    @BindView(R.id.order_return_total)
    TextView orderReturnTotal;
    @BindView(R.id.order_yh_total)
    TextView orderYhTotal;
    @BindView(R.id.select_put_away)
    Button selectPutaway;
    @BindView(R.id.select_clear)
    Button selectClear;
    @BindView(R.id.middle_title_layout)
    LinearLayout middleTitleLayout;

    @BindView(R.id.search_order_code)
    EditText searchOrderCode;
    @BindView(R.id.search_device)
    TextView searchDevice;
    @BindView(R.id.search_goods)
    EditText searchGoods;
    @BindView(R.id.search_creater)
    TextView searchCreater;
    @BindView(R.id.search_remark)
    EditText searchRemark;
    @BindView(R.id.search_staff)
    TextView searchStaff;
    @BindView(R.id.search_cash_type)
    TextView searchCashType;
    @BindView(R.id.search_criteria_layout)
    LinearLayout searchCriteriaLayout;

    /**
     * Owns the rows shown in spxfOrderList; the response handler clears its list on page 1 and
     * then passes it each new page.
     */
    public SpxfOrderAdapterNew mAdapter;
    /**
     * Start and end of the time window sent as StarTime and EndTime, as "date time" strings such
     * as a date followed by " 00:00:00".
     */
    private String mStartTime;
    private String mEndTime;
    /**
     * Shop id sent as SM_GID; an empty value is sent as "全部店铺".
     */
    private String mSmGid;
    /**
     * Status code built by getIdentifyingState, for example "99" for "已完成"; an empty value adds no
     * status filter.
     */
    private String mIdentifyingState;
    /**
     * VIP search text taken from the parent and sent as VIPInfo.
     */
    private String searchContent;
    /**
     * Loading dialog created in initView; getGoodsConsumeOrderData uses it, so initView must run
     * before any request.
     */
    public Dialog dialog;
    private String mOrder;
    private String mDevice;
    private String mGoodsInfo;
    private String mOperat;
    private String mRemark;
    private String mCOEMName;
    private PopupWindowSelectAdapter popAdapter;
    private PopupWindow popupWindow;
    private String mPayWayCode;//支付方式编码
    private LoginBean mLoginBean;
    private ShopListBean mShopListBean;

    private String mVipCondition;

    /**
     * Holds the last page of rows returned by the server; it is replaced on every successful
     * response, not added to.
     */
    private List<GoodsOrderDetailBeanNew.DataBean.DataListBean> mGoodsOrderBean = new ArrayList<>();
    /**
     * Last page number asked for: 1 after a refresh or filter change, raised by load-more and
     * lowered again by a failed load-more.
     */
    private int PageIndex = 1;//当前页码
    private int mPageTotal;
    private final String[] PayWayCodeName = {"全部", "现金支付", "余额支付", "银联支付", "积分支付", "扫码支付", "其他支付", "微信记账", "支付宝记账", "优惠券"};
    /**
     * Choices for the payment-type pop-up; getPayCode turns the picked label into a server code,
     * and the first entry turns into "".
     */
    private final static String[] payWayCode = {"请选择支付方式", "现金支付", "余额支付", "微信支付", "支付宝支付", "扫码支付", "其他支付", "美团券支付", "大众券支付", "抖音支付"};

    private String searchCashTypeContent;
    /**
     * Label-to-GID maps built by getShopList and searched by getShopGID, with a first entry "全部"
     * mapped to "".
     */
    private List<Map<String, String>> mStoreList = new ArrayList<>();
    private VipInfoMsg infoMsg;
    /**
     * Operator names for the creator pop-up, with the placeholder "请选择操作员" first; getSelectValue
     * sends that placeholder as an empty Creator.
     */
    private final List<String> operatorContents = new ArrayList<>();
    /**
     * Staff names for the staff pop-up, with the placeholder "请选择员工" first; it is filled in the
     * same way as operatorContents.
     */
    private final List<String> staffContents = new ArrayList<>();
    private OrderDetailNewFragment mfg;

    public SpxfOrderFragmentNew() {
    }

    /**
     * Keeps mfg null; initView and queryOperator call mfg directly, so this instance needs mfg
     * before onCreated runs.
     */
    public SpxfOrderFragmentNew(VipInfoMsg infoMsg) {
        this.infoMsg = infoMsg;
    }

    public SpxfOrderFragmentNew(OrderDetailNewFragment mfg, VipInfoMsg infoMsg) {
        this.infoMsg = infoMsg;
        this.mfg = mfg;
    }

    @Override
    public void onCreated() {
        // Starts the operator and staff-name requests first, then builds the view; the pop-ups
        // stay empty until those asynchronous responses arrive.
        super.onCreated();
        queryOperator();
        getAllEmplList();
        initView();
    }

    /**
     * Swaps the VIP context and empties the shown rows before the base class reloads, so rows from
     * the old VIP do not linger.
     */
    public void setData(VipInfoMsg infoMsg) {
        this.infoMsg = infoMsg;
        if (mAdapter != null && mAdapter.getList() != null) {
            mAdapter.getList().clear();
            mAdapter.notifyDataSetChanged();
        }
        super.setData();
    }


    @OnClick({R.id.search_device, R.id.search_creater, R.id.search_staff, R.id.tv_show, R.id.select_clear, R.id.select_put_away, R.id.search_cash_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_show:
                // When the label reads "显示", this fetches the totals, and the success handler
                // changes the label to "隐藏"; otherwise it masks all four totals with "***" and
                // sets the label back to "显示".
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
            case R.id.search_device:
                // Device labels come from CommonService; the pop-up item handler stores both the
                // label and its device type from CommonService.getDeviceType.
                final List<String> deviceList = Arrays.asList(CommonService.getDevice());
                showPopupSelect(searchDevice, deviceList, 1);
                break;
            case R.id.select_put_away:
                showSearchLayout();
                break;
            case R.id.select_clear:
                clearSelectValue();
                break;
            case R.id.search_cash_type:
                // Flag 6 only sets the label text; the code is worked out later by getSelectValue
                // through getPayCode.
                showPopupSelect(searchCashType, Arrays.asList(payWayCode), 6);
                break;
            case R.id.search_creater:
                showPopupSelect(searchCreater, operatorContents, 4);
                break;
            case R.id.search_staff:
                showPopupSelect(searchStaff, staffContents, 5);
                break;
        }
    }

    private void initView() {
        // Creates the loading dialog before anything else, because getGoodsConsumeOrderData uses
        // it on the first load.
        dialog = LoadingDialog.loadingDialog(getContext(), 1);
        // Without a VIP the time window comes from the parent; with one it spans the last 180
        // days, from the start of the first day to the end of today.
        if (infoMsg == null) {
            mStartTime = mfg.getStartTime();
            mEndTime = mfg.getEndTime();
        } else {
            mStartTime = DateTimeUtil.getPastDate(180) + " 00:00:00";
            mEndTime = DateTimeUtil.getNowDate() + " 23:59:59";
        }
        mSmGid = mfg.getShopGid();
        mVipCondition = mfg.getVipInfo();
        spxfOrderList.setLayoutManager(new LinearLayoutManager(getContext()));
        setListener();
        initAdapter();
    }

    //获取下拉的值
    private void getSelectValue() {
        mOrder = searchOrderCode.getText().toString();
        mGoodsInfo = searchGoods.getText().toString();
        mOperat = TextUtils.equals(searchCreater.getText().toString(), "请选择操作员") ? "" : searchCreater.getText().toString();
        mRemark = searchRemark.getText().toString();
        mCOEMName = TextUtils.equals(searchStaff.getText().toString(), "请选择员工") ? "" : searchStaff.getText().toString();
        updateSearchStatus();
        searchCashTypeContent = getPayCode(searchCashType.getText().toString());
    }

    /**
     * Puts each widget back to the placeholder text that getSelectValue treats as empty, and
     * clears the matching fields, so the next request carries no widget filters.
     */
    public void clearSelectValue() {
        //重置所有下拉选项
        searchOrderCode.setText("");
        searchGoods.setText("");
        searchCreater.setText("请选择操作员");
        searchRemark.setText("");
        searchStaff.setText("请选择员工");
        searchDevice.setText("全部设备");

        //全部清空
        mPayWayCode = "";
        mDevice = "";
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
        // Sets the same time window as initView before reloading page 1 with the loading dialog.
        if (infoMsg == null) {
            mStartTime = mfg.getStartTime();
            mEndTime = mfg.getEndTime();
        } else {
            mStartTime = DateTimeUtil.getPastDate(180) + " 00:00:00";
            mEndTime = DateTimeUtil.getNowDate() + " 23:59:59";
        }
        getGoodsConsumeOrderData(1, 20, true);
    }

    public void topLoadData() {
        getGoodsConsumeOrderData(1, 20, true);
    }

    /**
     * The null check covers calls made before the views are bound.
     */
    public void hideFilterView() {
        clearSelectValue();
        if (searchCriteriaLayout != null)
            searchCriteriaLayout.setVisibility(View.GONE);
    }

    /**
     * 获取商品消费订单数据
     *
     * @param pageIndex
     * @param pageSize
     */
    private void getGoodsConsumeOrderData(int pageIndex, int pageSize, boolean isLoading) {
        // The dialog is shown only for a loading call (isLoading true) in the list's own context
        // (infoMsg null), while the activity is alive and the dialog is not already up;
        // pull-to-refresh and load-more pass false and rely on the list's own indicator.
        if (!getActivity().isFinishing() && !dialog.isShowing() && infoMsg == null && isLoading) {
            dialog.show();
        }
        // A page-1 request also resets PageIndex, so a filter change made after several load-mores
        // starts over at the first page.
        if (pageIndex == 1) {
            PageIndex = 1;
        }
        // Must run before the params are built, because it fills every filter field sent below.
        getSelectValue();
        RequestParams params = new RequestParams();
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);
        params.put("OrderNo", mOrder);
        params.put("StarTime", mStartTime);
        params.put("EndTime", mEndTime);
        // An empty shop id is sent as the literal "全部店铺", which stands for all shops.
        // calculateOrderStatistics and queryOperator use the same value.
        params.put("SM_GID", TextUtils.isEmpty(mSmGid) ? "全部店铺" : mSmGid);
        params.put("Status", mIdentifyingState);
        params.put("VIPInfo", searchContent);
        params.put("Device", mDevice);
        params.put("GoodsInfo", mGoodsInfo);
        params.put("Creator", mOperat);
        params.put("Remark", mRemark);
        params.put("EMName", mCOEMName);
        params.put("loading", true);
        params.put("OrderType", "SYDD");
        params.put("PayCode", searchCashTypeContent);
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.QUERY_USER_RECORD, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Reads the paged wrapper first, then its inner list as order rows; DataCount in
                // the wrapper is the server's total row count.
                BasePageRes data = res.getData(new TypeToken<BasePageRes>() {
                }.getType());
                Type type = new TypeToken<List<GoodsOrderDetailBeanNew.DataBean.DataListBean>>() {
                }.getType();
                mGoodsOrderBean = data.getData(type);
                // Only a first-page response replaces the rows; for later pages the new rows go to
                // the adapter without clearing.
                if (PageIndex == 1) {
                    mAdapter.getList().clear();
                }
                mAdapter.setParams(mGoodsOrderBean);
                mAdapter.notifyDataSetChanged();
                //显示空取
                if (mGoodsOrderBean.isEmpty()) {
                    if (PageIndex == 1) {
                        emptyStateLayout.setVisibility(View.VISIBLE);
                    } else {
                        emptyStateLayout.setVisibility(View.GONE);
                    }
                } else {
                    emptyStateLayout.setVisibility(View.GONE);
                }
                // Load-more stays on while the server total exceeds the rows held; for example,
                // with 45 total and 40 loaded, another page can be asked for.
                spxfOrderList.setLoadingMoreEnabled(data.getDataCount() > mAdapter.getList().size());
                //刷新完成
                spxfOrderList.loadMoreComplete();
                spxfOrderList.refreshComplete();

                //如果进行了账务统计，要更新
                if (TextUtils.equals("隐藏", tvShow.getText().toString())) {
                    calculateOrderStatistics(1, 20);
                }
            }

            @Override
            public void onErrorResponse(Object res) {
                super.onErrorResponse(res);
                // Undoes the load-more increment only when this failed call is still the latest
                // page; for example, if PageIndex went from 2 to 3 and page 3 fails, it drops back
                // to 2 so the next load-more asks for page 3 again.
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
        mAdapter = new SpxfOrderAdapterNew(getActivity(), new InterfaceBack() {
            @Override
            public void onResponse(Object response) {
                // The adapter callback reloads page 1, so any row action it reports refreshes the
                // whole list.
                getGoodsConsumeOrderData(1, 20, true);
            }
        }, 0);
        spxfOrderList.setAdapter(mAdapter);
    }

    private void setListener() {
        spxfOrderList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh resets the page and reloads page 1 without the dialog.
                PageIndex = 1;
                getGoodsConsumeOrderData(1, 20, false);
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request; a failed load-more steps it back.
                PageIndex++;
                getGoodsConsumeOrderData(PageIndex, 20, false);
            }
        });

        // Routes the show/hide tap through NoDoubleClickListener before onViewClicked, so rapid
        // repeat taps do not start overlapping totals requests.
        tvShow.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                SpxfOrderFragmentNew.this.onViewClicked(v);
            }
        });
    }

    public void showSearchLayout() {
        // Toggles the filter panel between VISIBLE and GONE.
        if (searchCriteriaLayout.getVisibility() == View.VISIBLE) {
            searchCriteriaLayout.setVisibility(View.GONE);
        } else {
            searchCriteriaLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends the same filters as the list query so the totals match the rows.
     */
    private void calculateOrderStatistics(int pageIndex, int pageSize) {
        getSelectValue();
        RequestParams params = new RequestParams();
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);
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
        params.put("OrderType", "SYDD");
        params.put("PayCode", searchCashTypeContent);
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.ORDER_STATIC_ORDER, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                OrderStaticsBean.DataBean data = res.getData(new TypeToken<OrderStaticsBean.DataBean>() {
                }.getType());
                tvShow.setText("隐藏");
                // Each total is passed through NullUtils.noNullHandle, then formatted by
                // Decima2KeeplUtil before display.
                orderMoneryTotal.setText(Decima2KeeplUtil.stringToDecimal(NullUtils.noNullHandle(data.getOrderMoney()).toString()));
                orderYsTotal.setText(Decima2KeeplUtil.stringToDecimal(NullUtils.noNullHandle(data.getPlanMoney()).toString()));
                orderYhTotal.setText(Decima2KeeplUtil.stringToDecimal(NullUtils.noNullHandle(data.getDisMoney()).toString()));
                orderReturnTotal.setText(Decima2KeeplUtil.stringToDecimal(NullUtils.noNullHandle(data.getRefundMoney()).toString()));
            }

            @Override
            public void onErrorResponse(Object res) {
                super.onErrorResponse(res);
            }
        });
    }

    /**
     * 显示下拉框
     *
     * @param view
     * @param list
     */
    private void showPopupSelect(View view, List<String> list, int flag) {
        // Builds a new ListView and PopupWindow on each call, as wide as the anchor view and
        // dropped below it.
        ListView popupList = new ListView(getContext());
        popupList.setDividerHeight(1);
        popupList.setBackgroundResource(R.drawable.bg_edt_sale);
        popupList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The flag picks which field or label the chosen item updates; flags 4, 5 and 6
                // only change text, which getSelectValue reads on the next request.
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
                    default:
                        break;
                }
                // Closes the pop-up after any pick, including flags that change nothing.
                popupWindow.dismiss();
            }
        });
        popAdapter = new PopupWindowSelectAdapter(list);
        popupList.setAdapter(popAdapter);
        popupWindow = new PopupWindow(popupList, view.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside touches, a background drawable and focus let a tap outside or the back key close
        // the pop-up.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(view, 0, 0);
    }


    /**
     * Turns a payment label into the server's PayCode. Labels with no case, such as the
     * placeholder "请选择支付方式", return "", and so do empty ones. Pairs share a code, for example
     * "微信记账" and "微信支付" both give "WX_JZ".
     */
    private String getPayCode(String Content) {
        String payCode = "";
        if (TextUtils.isEmpty(Content)) return "";
        switch (Content) {
            case "现金支付":
                payCode = "XJZF";
                break;
            case "余额支付":
                payCode = "YEZF";
                break;
            case "银联支付":
                payCode = "YLZF";
                break;
            case "积分支付":
                payCode = "JFZF";
                break;
            case "扫码支付":
                payCode = "SMZF";
                break;
            case "其他支付":
                payCode = "QTZF";
                break;
            case "微信记账":
            case "微信支付":
                payCode = "WX_JZ";
                break;
            case "支付宝记账":
            case "支付宝支付":
                payCode = "ZFB_JZ";
                break;
            case "代金券支付":
                payCode = "DJJ_JZ";
                break;
            case "大众券支付":
                payCode = "DZJ_JZ";
                break;
            case "美团券支付":
                payCode = "MTJ_JZ";
                break;
            case "抖音支付":
                payCode = "DYZF";
                break;
            case "优惠券":
                payCode = "YHJZF";
                break;
        }
        return payCode;
    }

    /**
     * Turns a status label into the server's status code; "全部", any unknown label and an empty
     * label all give "", for example "部分退货" gives "11" and "全部退货" gives "12".
     */
    private String getIdentifyingState(String Content) {
        String identifyingState = "";
        if (TextUtils.isEmpty(Content)) return "";
        switch (Content) {
            case "全部":
                identifyingState = "";
                break;
            case "已完成-挂账":
                identifyingState = "9";
                break;
            case "已完成":
                identifyingState = "99";
                break;
            case "部分退货":
                identifyingState = "11";
                break;
            case "全部退货":
                identifyingState = "12";
                break;
        }
        return identifyingState;
    }

    /**
     * Rebuilds mStoreList starting with "全部" mapped to "", and sets mSmGid to the stored StoreGid.
     * Which cached shops count depends on the user: admins, and users whose shop power contains
     * "全部店铺", get every shop. Other users with shop power get only the shops whose GID is in that
     * comma-separated list. Users without shop power get only the stored shop.
     */
    private List<Map<String, String>> getShopList() {
        mSmGid = PreferenceHelper.readString(getContext(), "yunshangpu", "StoreGid", "");
        mStoreList = new ArrayList<>();
        Map<String, String> map = new HashMap<>();
        map.put("全部", "");
        mStoreList.add(map);
        mLoginBean = MyApplication.loginBean;
        if (mLoginBean != null) {
            mShopListBean = (ShopListBean) CacheData.restoreObject("shop");
            if (mShopListBean != null) {
                //是否是管理员  如果是管理员  默认全部店铺
                if (mLoginBean.getUM_IsAmin() == 1) {
                    for (int i = 0; i < mShopListBean.getData().size(); i++) {
                        Map<String, String> map1 = new HashMap<>();
                        map.put(mShopListBean.getData().get(i).getSM_Name(), mShopListBean.getData().get(i).getGID());
                        mStoreList.add(map1);
                    }
                } else {
                    if (!TextUtils.isEmpty(mLoginBean.getUM_OtherShopPower())) {
                        if (mLoginBean.getUM_OtherShopPower().contains("全部店铺")) {
                            for (int i = 0; i < mShopListBean.getData().size(); i++) {
                                Map<String, String> map1 = new HashMap<>();
                                map.put(mShopListBean.getData().get(i).getSM_Name(), mShopListBean.getData().get(i).getGID());
                                mStoreList.add(map1);
                            }
                        } else {
                            List<String> shopPower = Arrays.asList(mLoginBean.getUM_OtherShopPower().split(","));
                            for (int i = 0; i < mShopListBean.getData().size(); i++) {
                                for (int j = 0; j < shopPower.size(); j++) {
                                    if (shopPower.get(j).equals(mShopListBean.getData().get(i).getGID())) {
                                        Map<String, String> map1 = new HashMap<>();
                                        map.put(mShopListBean.getData().get(i).getSM_Name(), mShopListBean.getData().get(i).getGID());
                                        mStoreList.add(map1);
                                    }
                                }
                            }
                        }
                    } else {
                        if (!TextUtils.isEmpty(mSmGid)) {
                            for (int i = 0; i < mShopListBean.getData().size(); i++) {
                                if (mSmGid.equals(mShopListBean.getData().get(i).getGID())) {
                                    Map<String, String> map1 = new HashMap<>();
                                    map.put(mShopListBean.getData().get(i).getSM_Name(), mShopListBean.getData().get(i).getGID());
                                    mStoreList.add(map1);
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
     * Scans every map in mStoreList for the label; if several keys match, the last match wins, and
     * no match gives "".
     */
    private String getShopGID(String name) {
        if (TextUtils.isEmpty(name)) return "";
        String gid = "";
        for (Map<String, String> sMap : mStoreList) {
            for (String key : sMap.keySet()) {
                if (name.equals(key)) {
                    gid = sMap.get(key);
                }
            }
        }
        return gid;
    }

    @Override
    public void handlerTimeChange(String startTime, String endTime) {
        // Stores the new range and reloads page 1, though getSelectValue reads the range from the
        // parent again before the request is sent.
        this.mStartTime = startTime;
        this.mEndTime = endTime;
        getGoodsConsumeOrderData(1, 20, true);
    }

    @Override
    public void handlerShop(String smGid) {
        this.mSmGid = smGid;
        getGoodsConsumeOrderData(1, 20, true);
    }

    @Override
    public void handlerStatus(String status) {
        // Gets a status label from the parent and turns it into its code before reloading.
        this.mIdentifyingState = getIdentifyingState(status);
        getGoodsConsumeOrderData(1, 20, true);
    }

    @Override
    public void handlerSearchContent(String content) {
        this.searchContent = content;
        getGoodsConsumeOrderData(1, 20, true);
    }

    @Override
    public void handlerShowSearchLayout() {
        showSearchLayout();
    }

    private void queryOperator() {
        // Uses its own AsyncHttpClient with a PersistentCookieStore, so the request carries the
        // cookies saved for this context.
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("RM_GID", "");
        // Reads the shop from the parent directly, because mSmGid is not set yet when onCreated
        // calls this.
        params.put("SM_GID", TextUtils.isEmpty(mfg.getShopGid()) ? "全部店铺" : mfg.getShopGid());
        client.setCookieStore(new PersistentCookieStore(getContext()));
        client.post(HttpAPI.HttpAPIOfficial.USER_MANAGER_LIST, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                String s = new String(bytes, StandardCharsets.UTF_8);
                QueryUser queryUser = CommonFun.JsonToObj(s, QueryUser.class);
                // Clears the list and puts the placeholder first, so a repeat response does not
                // add names twice.
                operatorContents.clear();
                operatorContents.add("请选择操作员");
                if (queryUser != null && queryUser.getData() != null) {
                    for (QueryUser.DataBean dataBean : queryUser.getData()) {
                        operatorContents.add(dataBean.getUM_Name());
                    }
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {

            }
        });
    }

    private void getAllEmplList() {
        RequestParams params = new RequestParams();
        params.put("PageIndex", 1);
        // Asks for one page of up to 10000 rows so that a single call fills the staff pop-up.
        params.put("PageSize", 10000);
        // Uses the shop from the login bean, not the shop filter chosen on screen.
        params.put("SM_GID", MyApplication.loginBean.getShopID());
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.GET_EMPLLIST, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                Type type = new TypeToken<List<EmplMsg>>() {
                }.getType();
                BasePageRes basePageRes = res.getData(BasePageRes.class);
                List<EmplMsg> data = basePageRes.getData(type);
                // Clears the list and puts the placeholder first, in the same way as the operator
                // list.
                staffContents.clear();
                staffContents.add("请选择员工");
                if (data != null) {
                    for (EmplMsg emplMsg : data) {
                        staffContents.add(emplMsg.getEM_Name());
                    }
                }
            }

            @Override
            public void onErrorResponse(Object res) {
                super.onErrorResponse(res);
            }
        });
    }

    @Override
    public void reset() {
        // Clears the widget filters, hides the panel, then copies the parent's current filters
        // into the request fields.
        super.reset();
        hideFilterView();
        updateSearchStatus();
    }

    /**
     * Copies the time range, VIP text, shop and status from the parent into the request fields;
     * getSelectValue and reset both call it, so the parent's values override earlier local ones.
     */
    private void updateSearchStatus() {
        mStartTime = mfg.getStartTime();
        mEndTime = mfg.getEndTime();
        searchContent = mfg.getVipInfo();
        mSmGid = mfg.getShopGid();
        mIdentifyingState = getIdentifyingState(mfg.getSearchStatus());
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_spxf_layout_new;
    }
}
