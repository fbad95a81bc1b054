/*
 * Shows a paged, filterable list of order records requested with OrderType "CZJL", plus optional
 * money totals, inside a parent OrderDetailNewFragment. Each request, whether a list page or the
 * totals, first runs getSelectValue. That method reads the filter panel's inputs and labels, then
 * copies time range, search text, shop and status from the parent, so the parent's current values
 * are what the server receives. Page numbering is kept in PageIndex, which pull-to-refresh resets,
 * load-more advances and a failed load-more rolls back. The operator and staff lists for the
 * filter popups are fetched once when the fragment is created.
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
import com.weldetix.ysp.adapter.HyczOrderAdapterNew;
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
 * Receives time, shop, status and search-text changes from the parent through
 * HandlerFilterCallBack; each one reloads page 1 with the loading dialog.
 */
public class HyczOrderFragmentNew extends BaseFragment implements OrderDetailNewFragment.HandlerFilterCallBack{
    @BindView(R.id.hycz_order_list)
    XRecyclerView hyczOrderList;
    @BindView(R.id.search_remark)
    EditText searchRemark;
    //按钮
    @BindView(R.id.select_clear)
    Button selectClear;
    @BindView(R.id.select_put_away)
    Button selectPutaway;

    /**
     * Starts as the empty list handed to the first adapter; each successful list response replaces
     * it with the rows of that page only.
     */
    private List<GoodsOrderDetailBeanNew.DataBean.DataListBean> mGoodsOrderBean = new ArrayList<>();
    private HyczOrderAdapterNew mAdapter;
    /**
     * The page last requested. When it is 1, the next list response replaces the rows instead of
     * adding to them. getGoodsOrderData resets it to 1 when called with page 1.
     */
    private int PageIndex = 1;
    /**
     * Loading dialog built in initView; getGoodsOrderData shows it only for the parent-driven case
     * (infoMsg null) and when the caller asks for it.
     */
    public Dialog dialog;
    /**
     * Filter values sent with every list and totals request. Time, shop and status are overwritten
     * from the parent by updateSearchStatus before each send, while mDevice is only set by the
     * device popup and cleared by clearSelectValue.
     */
    private String mStartTime;
    private String mEndTime;
    private String mSmGid;
    private String mIdentifyingState;
    private String mRemark;
    private String mOrder;
    private String mDevice;
    private String mOperat;
    private String mCOEMName;
    /**
     * Labels offered by the payment-type popup. The first entry is the placeholder, which
     * getPayCode maps to an empty PayCode, meaning no payment filter.
     */
    private static final String[] payWayCode = new String[]{"请选择支付方式", "现金支付", "余额支付", "微信支付", "支付宝支付", "扫码支付", "其他支付", "美团券支付", "大众券支付", "抖音支付"};
    private String[] PayWayCodeName = new String[]{"全部", "现金支付", "余额支付", "银联支付", "积分支付", "扫码支付", "其他支付", "微信记账", "支付宝记账", "优惠券"};
    @BindView(R.id.empty_state_layout)
    FrameLayout emptyStateLayout;
    @BindView(R.id.middle_title_layout)
    LinearLayout middleTitleLayout;
    @BindView(R.id.search_criteria_layout)
    LinearLayout searchCriteriaLayout;
    @BindView(R.id.search_order_code)
    EditText searchOrderNo;
    @BindView(R.id.search_device)
    TextView searchDevice;
    @BindView(R.id.search_creater)
    TextView searchCreater;
    @BindView(R.id.search_cash_type)
    TextView searchCashType;
    @BindView(R.id.search_staff)
    TextView searchStaff;
    @BindView(R.id.tv_show)
    TextView tvShow;
    @BindView(R.id.order_cz_monery_total)
    TextView orderCzMoneryTotal;
    @BindView(R.id.order_give_total)
    TextView orderGiveTotal;

    private PopupWindowSelectAdapter popAdapter;
    private String searchCashTypeContent;
    private LoginBean mLoginBean;
    private ShopListBean mShopListBean;
    /**
     * Name-to-GID maps that getShopGID searches when a shop is picked from a popup.
     */
    private List<Map<String, String>> mStoreList = new ArrayList<>();
    /**
     * Operator names for the creator popup, rebuilt by queryOperator with the placeholder label
     * first. It stays empty until that request succeeds.
     */
    private List<String> operatorContents = new ArrayList<>();
    /**
     * Staff names for the staff popup, rebuilt by getAllEmplList with the placeholder label first.
     */
    private List<String> staffContents = new ArrayList<>();
    /**
     * Holds the most recently opened popup so its item listener can dismiss it.
     */
    private PopupWindow popupWindow;
    /**
     * Sent as VIPInfo; refreshed from the parent's getVipInfo on every request.
     */
    private String searchContent;
    /**
     * When set, the fragment uses a 180-day window ending today in initView and updateData and
     * never shows the loading dialog. updateSearchStatus still replaces the window with the
     * parent's times before sending.
     */
    private VipInfoMsg infoMsg;
    /**
     * Parent fragment that supplies start and end time, shop GID, status and search text.
     * initView, queryOperator and updateSearchStatus all read from it.
     */
    private OrderDetailNewFragment mfg;

    public HyczOrderFragmentNew() {
    }

    public HyczOrderFragmentNew(VipInfoMsg infoMsg) {
        this.infoMsg = infoMsg;
    }

    /**
     * Constructor used when the fragment is embedded in the parent; the parent reference is needed
     * for every request this class builds.
     */
    public HyczOrderFragmentNew(OrderDetailNewFragment mfg, VipInfoMsg infoMsg) {
        this.mfg = mfg;
        this.infoMsg = infoMsg;
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_hycz_layout_new;
    }

    /**
     * Swaps the member and empties the current rows at once, so the old member's records are not
     * shown while the base class reloads. The adapter check lets this run before onCreated has
     * built the adapter.
     */
    public void setData(VipInfoMsg infoMsg) {
        this.infoMsg = infoMsg;
        if(mAdapter != null && mAdapter.getList() != null) {
            mAdapter.getList().clear();
            mAdapter.notifyDataSetChanged();
        }
        super.setData();
    }

    /**
     * Order matters. The two lookup requests start first and fill their lists in the background.
     * initView must run before initAdapter because it sets the layout manager and listeners on the
     * list, and index 1 makes initAdapter always build a fresh adapter.
     */
    @Override
    public void onCreated() {
        super.onCreated();
        queryOperator();
        getAllEmplList();
        initView();
        initAdapter(mGoodsOrderBean, 1);
    }

    /**
     * Reads the initial time range and shop from the parent, or uses the 180-day window when a
     * member is set. The shop GID always comes from the parent.
     */
    private void initView() {
        dialog = LoadingDialog.loadingDialog(getContext(), 1);
        if (infoMsg == null) {
            mStartTime = mfg.getStartTime();
            mEndTime = mfg.getEndTime();
        } else {
            mStartTime = DateTimeUtil.getPastDate(180) + " 00:00:00";
            mEndTime = DateTimeUtil.getNowDate() + " 23:59:59";
        }
        mSmGid = mfg.getShopGid();
        hyczOrderList.setLayoutManager(new LinearLayoutManager(getContext() ));
        setListener();
    }

    /**
     * Recomputes the time range the same way as initView and reloads page 1 with the dialog.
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

        getGoodsOrderData(1, 20, true);
    }

    public void topLoadData() {
        getGoodsOrderData(1, 20, true);
    }

    /**
     * Clears every panel filter, then collapses the panel. The null check lets this run when the
     * layout is not bound.
     */
    public void hideFilterView() {
        clearSelectValue();
        if(searchCriteriaLayout != null) {
            searchCriteriaLayout.setVisibility(View.GONE);
        }
    }

    /**
     * pageIndex is the page actually requested, while PageIndex is the shared counter the
     * callbacks read. A call for page 1 resets the counter so the response clears the old rows.
     * The dialog is skipped when the activity is finishing.
     */
    private void getGoodsOrderData(int pageIndex, int pageSize, boolean loading) {
        if (getActivity().isFinishing()) {
        } else {
            if (!dialog.isShowing() && infoMsg == null && loading) {
                dialog.show();
            }
        }
        if (pageIndex == 1) {
            PageIndex = 1;
        }
        // Refreshes all filter fields, including the parent-sourced ones, so the params below
        // reflect the current panel and parent state.
        getSelectValue();
        RequestParams params = new RequestParams();

        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);
        params.put("StarTime", mStartTime);
        params.put("EndTime", mEndTime);
        // An empty shop GID is replaced by the placeholder text the server accepts for all shops.
        params.put("SM_GID", TextUtils.isEmpty(mSmGid) ? "全部店铺" : mSmGid);
        params.put("Status", mIdentifyingState);
        params.put("VIPInfo", searchContent);
        params.put("OrderNo", mOrder);
        params.put("Device", mDevice);
        params.put("Creator", mOperat);
        params.put("Remark", mRemark);
        params.put("EMName", mCOEMName);
        params.put("loading", true);
        params.put("OrderType", "CZJL");
        params.put("PayCode", searchCashTypeContent);
        AsyncHttpUtils.postHttp(HttpAPI.API().QUERY_USER_RECORD, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Unwraps the paged envelope first, then converts its inner data into row beans.
                BasePageRes data = res.getData(new TypeToken<BasePageRes>() {
                }.getType());
                Type type = new TypeToken<List<GoodsOrderDetailBeanNew.DataBean.DataListBean>>() {
                }.getType();
                mGoodsOrderBean = data.getData(type);
                if (PageIndex == 1) {
                    mAdapter.getList().clear();
                }
                mAdapter.setParams(mGoodsOrderBean);
                mAdapter.notifyDataSetChanged();
                // The empty view appears only when the first page comes back with no rows. An
                // empty later page keeps the existing rows visible.
                if (mGoodsOrderBean.size() <= 0 && PageIndex == 1) {
                    emptyStateLayout.setVisibility(View.VISIBLE);
                } else {
                    emptyStateLayout.setVisibility(View.GONE);
                }
                // Load-more stays on while the server's total exceeds the rows held. With a total
                // of 45 and 20-row pages, it is on after pages 1 (20 rows) and 2 (40), and turned
                // off after page 3 brings the count to 45.
                if (data.getDataCount() <= mAdapter.getList().size()) {
                    hyczOrderList.setLoadingMoreEnabled(false);
                } else {
                    hyczOrderList.setLoadingMoreEnabled(true);
                }
                // Both completions are signalled whatever triggered the load, so neither the
                // refresh header nor the load-more footer stays spinning.
                hyczOrderList.loadMoreComplete();
                hyczOrderList.refreshComplete();

                // The label reading 隐藏 means the totals are currently shown, so a fresh first page
                // also refreshes them to match the new filters.
                if(PageIndex == 1 && TextUtils.equals("隐藏", tvShow.getText().toString())) {//处于显示状态时刷新则统计数据
                    calculateOrderStatistics(1, 20);
                }
            }

            @Override
            public void onErrorResponse(Object res) {
                super.onErrorResponse(res);
                // Undoes the increment made by onLoadMore. If page 3 fails while PageIndex is 3,
                // it drops back to 2 so the next load-more asks for page 3 again. The equality
                // check avoids rolling back when a newer request has already moved the counter.
                if (pageIndex > 1 && PageIndex == pageIndex) {
                    PageIndex = pageIndex - 1;
                }
                dialog.dismiss();
                hyczOrderList.loadMoreComplete();
                hyczOrderList.refreshComplete();
            }
        });
    }

    /**
     * A placeholder label means no filter and is sent as an empty string. The payment label is
     * turned into a server code by getPayCode. Ends by pulling the parent's values, which
     * overwrites anything the handlers or popups stored in those fields.
     */
    private void getSelectValue() {
        mRemark = searchRemark.getText().toString();
        mOrder = searchOrderNo.getText().toString();
        if (!TextUtils.equals("请选择操作员", searchCreater.getText().toString())) {
            mOperat = searchCreater.getText().toString();
        } else {
            mOperat = "";
        }

        if (!TextUtils.equals("请选择员工", searchStaff.getText().toString())) {
            mCOEMName = searchStaff.getText().toString();
        } else {
            mCOEMName = "";
        }
        searchCashTypeContent = getPayCode(searchCashType.getText().toString());
        updateSearchStatus();
    }


    /**
     * Restores every label to its placeholder so the next getSelectValue reads empty filters.
     * Time, shop, status and search text are left alone because they come from the parent.
     */
    public void clearSelectValue() {
        searchCreater.setText("请选择操作员");
        searchRemark.setText("");
        searchStaff.setText("请选择员工");
        searchOrderNo.setText("");
        searchDevice.setText("全部设备");
        mDevice = "";
        mOrder = "";
        mOperat = "";
        mRemark = "";
        mCOEMName = "";
        searchCashType.setText("请选择支付方式");
        searchCashTypeContent = "";
    }

    /**
     * With index 1, a new adapter is always created and attached, replacing any existing one.
     * Otherwise an existing adapter is given the list and redrawn. The item callback passed in
     * does nothing.
     */
    private void initAdapter(List<GoodsOrderDetailBeanNew.DataBean.DataListBean> list, int index) {
        if (mAdapter != null) {
            if (index == 1) {
                mAdapter = new HyczOrderAdapterNew(getActivity(), list, new InterfaceBack() {
                    @Override
                    public void onResponse(Object response) {
                    }
                },0);
                hyczOrderList.setAdapter(mAdapter);
            } else {
                mAdapter.setParams(list);
                mAdapter.notifyDataSetChanged();
            }

        } else {
            mAdapter = new HyczOrderAdapterNew(getActivity(), list, new InterfaceBack() {
                @Override
                public void onResponse(Object response) {
                }
            },0);
            hyczOrderList.setAdapter(mAdapter);
        }
    }


    private void setListener() {
        // Refresh and load-more pass false for the loading flag, so only the list's own indicators
        // show progress.
        hyczOrderList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting before the request makes the response clear the old rows.
                PageIndex = 1;
                getGoodsOrderData(PageIndex, 20, false);
                if(TextUtils.equals("隐藏", tvShow.getText().toString())) {//处于显示状态时刷新则统计数据
                    calculateOrderStatistics(1, 20);
                }
            }

            @Override
            public void onLoadMore() {
                // Advanced before the request. getGoodsOrderData's error path steps it back if
                // this page fails.
                PageIndex++;
                getGoodsOrderData(PageIndex, 20, false);
            }
        });
        // tv_show is not in the @OnClick list. It reaches onViewClicked through this listener,
        // which suppresses rapid repeat taps.
        tvShow.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                onViewClicked(v);
            }
        });
    }

    public void showSearchLayout() {
        if(searchCriteriaLayout.getVisibility() == View.VISIBLE) {
            searchCriteriaLayout.setVisibility(View.GONE);
        } else {
            searchCriteriaLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles the filter panel's buttons and selectors. Each selector opens a popup anchored under
     * the tapped view, and the flag tells the popup which filter to set.
     */
    @OnClick({R.id.search_cash_type, R.id.search_creater, R.id.search_device, R.id.search_staff, R.id.select_clear, R.id.select_put_away})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.select_btn:
                if (searchCriteriaLayout.getVisibility() == View.VISIBLE) {
                    searchCriteriaLayout.setVisibility(View.GONE);
                } else {
                    searchCriteriaLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.search_device:
                // Device names come from CommonService. Flag 1 maps the picked name back to a
                // device type.
                List dList = Arrays.asList(CommonService.getDevice());
                showPopupSelect(searchDevice, dList, 1);
                break;
            case R.id.search_staff:
                showPopupSelect(searchStaff, staffContents, 5);
                break;
            case R.id.search_creater:
                showPopupSelect(searchCreater, operatorContents, 4);
                break;
            case R.id.search_cash_type:
                showPopupSelect(searchCashType, Arrays.asList(payWayCode), 6);
                break;
            case R.id.hycz_order_seach_btn:
                getGoodsOrderData(1, 20, true);
                break;
            case R.id.select_clear:
                clearSelectValue();
                break;
            case R.id.select_put_away:
                if (searchCriteriaLayout.getVisibility() == View.VISIBLE) {
                    searchCriteriaLayout.setVisibility(View.GONE);
                } else {
                    searchCriteriaLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_show:
                // Label 显示 means totals are hidden, so a tap requests them, and the label changes
                // only when the request succeeds. Otherwise the totals are masked with *** at
                // once, without a request.
                if(TextUtils.equals("显示", tvShow.getText().toString())) {//显示状态时则调用统计借口

                    calculateOrderStatistics(1, 20);
                } else {
                    orderCzMoneryTotal.setText("***");
                    orderGiveTotal.setText("***");
                    tvShow.setText("显示");
                }
                break;
        }
    }

    /**
     * Uses the same filters as the list, so the totals match the rows shown. On error the label and
     * totals stay as they were.
     */
    private void calculateOrderStatistics(int pageIndex, int pageSize) {
        // Also refreshes the parent-sourced fields, as the list request does.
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
        params.put("Creator", mOperat);
        params.put("Remark", mRemark);
        params.put("EMName", mCOEMName);
        params.put("loading", true);
        params.put("OrderType", "CZJL");
        params.put("PayCode", searchCashTypeContent);
        AsyncHttpUtils.postHttp(HttpAPI.API().ORDER_STATIC_ORDER, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                OrderStaticsBean.DataBean data = res.getData(new TypeToken<OrderStaticsBean.DataBean>(){}.getType());
                // Switching the label to 隐藏 here marks the totals as visible, which list refreshes
                // check before refreshing them.
                tvShow.setText("隐藏");
                // Missing amounts pass through NullUtils.noNullHandle before formatting, so a null
                // field does not break the toString call.
                orderCzMoneryTotal.setText(Decima2KeeplUtil.stringToDecimal(NullUtils.noNullHandle(data.getRechargeTotalMoney()).toString()));
                orderGiveTotal.setText(Decima2KeeplUtil.stringToDecimal(NullUtils.noNullHandle(data.getGiveTotalMoney()).toString()));

            }

            @Override
            public void onErrorResponse(Object res) {
                super.onErrorResponse(res);
            }
        });

    }

    /**
     * The popup is as wide as the anchor view and drops down under it. A new ListView, adapter and
     * PopupWindow are built on each call.
     */
    private void showPopupSelect(View view, List<String> list, int flag) {
        ListView listView = new ListView(getContext());
        listView.setDividerHeight(1);
        listView.setBackgroundResource(R.drawable.bg_edt_sale);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Flags 4, 5 and 6 only change the label, and the filter value is read back from
                // it later by getSelectValue. Flags 2 and 3 set state fields directly, which
                // updateSearchStatus overwrites on the next request.
                switch (flag) {
                    case 1://选择设备
                        searchDevice.setText(list.get(i));
                        mDevice = CommonService.getDeviceType(list.get(i));
                        break;
                    case 2://选择订单状态
                        mIdentifyingState = getIdentifyingState(list.get(i));
                        break;
                    case 3://选择门店
                        mSmGid = getShopGID(list.get(i));
                        break;
                    case 4://选择操作员
                        searchCreater.setText(list.get(i));
                        break;
                    case 5://选择员工
                        searchStaff.setText(list.get(i));
                        break;
                    case 6://选择支付方式
                        searchCashType.setText(list.get(i));
                        break;
                }
                popupWindow.dismiss();
            }
        });
        popAdapter = new PopupWindowSelectAdapter(list);
        listView.setAdapter(popAdapter);
        popupWindow = new PopupWindow(listView, view.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        // A background drawable is set so that, together with outside-touchable and focusable, a
        // tap outside the list closes the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(view, 0, 0);
    }

    /**
     * Turns a payment label into the server's PayCode. Both placeholder labels, empty input and
     * any unlisted label give an empty code, meaning no filter. Paired labels share a code, so
     * 微信记账 and 微信支付 both give WX_JZ.
     */
    private String getPayCode(String pay) {
        String code = "";
        if (TextUtils.isEmpty(pay)) {
            return code;
        }
        switch (pay) {
            case "全部":
                code = "";
                break;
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
            case "微信记账":
            case "微信支付":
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
     * Turns a status label into the Status parameter: 撤单 gives 1, 正常 gives 99, and 全部状态, empty or
     * unknown text gives an empty string.
     */
    private String getIdentifyingState(String status) {
        String state = "";
        if (TextUtils.isEmpty(status)) {
            return state;
        }
        switch (status) {
            case "全部状态":
                state = "";
                break;
            case "撤单":
                state = "1";
                break;
            case "正常":
                state = "99";
                break;
        }
        return state;
    }

    private List<Map<String, String>> getShopList() {
        mSmGid = PreferenceHelper.readString(getContext(), "yunshangpu", "StoreGid", "");
        mStoreList = new ArrayList<>();
        Map<String, String> map = new HashMap<>();
        map.put("全部", "");
        mStoreList.add(map);
        if ((mLoginBean = MyApplication.loginBean) != null) {
            if ((mShopListBean = (ShopListBean) CacheData.restoreObject("shop")) != null) {
                if (mLoginBean.getUM_IsAmin() == 1) {
                    for (int j = 0; j < mShopListBean.getData().size(); j++) {
                        HashMap<String, String> childMap = new HashMap<>();
                        map.put(mShopListBean.getData().get(j).getSM_Name(), mShopListBean.getData().get(j).getGID());
                        mStoreList.add(childMap);
                    }
                } else if (!TextUtils.isEmpty(mLoginBean.getUM_OtherShopPower())) {
                    if (mLoginBean.getUM_OtherShopPower().contains("全部店铺")) {
                        for (int j = 0; j < mShopListBean.getData().size(); j++) {
                            HashMap<String, String> childMap = new HashMap<>();
                            map.put(mShopListBean.getData().get(j).getSM_Name(), mShopListBean.getData().get(j).getGID());
                            mStoreList.add(childMap);
                        }
                    } else {
                        List list = Arrays.asList(mLoginBean.getUM_OtherShopPower().split(","));
                        for (int j = 0; j < mShopListBean.getData().size(); j++) {
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i).toString().equals(mShopListBean.getData().get(j).getGID())) {
                                    HashMap<String, String> childMap = new HashMap<>();
                                    map.put(mShopListBean.getData().get(j).getSM_Name(), mShopListBean.getData().get(j).getGID());
                                    mStoreList.add(childMap);
                                }
                            }
                        }
                    }
                } else if (!TextUtils.isEmpty(mSmGid)) {
                    for (int m = 0; m < mShopListBean.getData().size(); m++) {
                        if (mSmGid.equals(mShopListBean.getData().get(m).getGID())) {
                            HashMap<String, String> childMap = new HashMap<>();
                            map.put(mShopListBean.getData().get(m).getSM_Name(), mShopListBean.getData().get(m).getGID());
                            mStoreList.add(childMap);
                        }
                    }
                }
            }
        }
        return mStoreList;
    }

    /**
     * Searches every key of every map in mStoreList. If the name occurs more than once, the last
     * match wins, and an unknown or empty name gives an empty GID.
     */
    private String getShopGID(String shopName) {
        String shopGID = "";
        if (TextUtils.isEmpty(shopName)) {
            return shopGID;
        }

        for (Map<String, String> map : mStoreList) {
            for (String key : map.keySet()) {
                if (shopName.equals(key)) {
                    shopGID = map.get(key);
                }
            }
        }
        return shopGID;
    }

    private void queryOperator() {
        // Uses its own client with the persistent cookie store, so the request carries the saved
        // cookies.
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("RM_GID", "");
        params.put("SM_GID", TextUtils.isEmpty(mfg.getShopGid()) ? "全部店铺" : mfg.getShopGid());
        client.setCookieStore(new PersistentCookieStore(getContext()));
        client.post(HttpAPI.API().USER_MANAGER_LIST, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                String jsonStr = null;
                try {
                    // The catch is needed only because this String constructor declares the
                    // checked exception; UTF-8 is always supported.
                    jsonStr = new String(bytes, "UTF-8");
                    QueryUser queryUser = CommonFun.JsonToObj(jsonStr, QueryUser.class);
                    // The list is rebuilt from scratch with the placeholder first, so a null
                    // payload leaves just the placeholder. On failure nothing changes, and an
                    // operator popup opened before any success is empty.
                    operatorContents.clear();
                    operatorContents.add("请选择操作员");
                    if (queryUser != null && queryUser.getData() != null) {
                        for (QueryUser.DataBean bean : queryUser.getData()) {
                            operatorContents.add(bean.getUM_Name());
                        }
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {

            }
        });
    }

    private void getAllEmplList() {
        RequestParams reParams = new RequestParams();
        reParams.put("PageIndex", 1);
        // One oversized page is requested so that all staff names arrive in a single response.
        reParams.put("PageSize", 10000);
        // This shop ID comes from the login bean, not from the parent's shop selection used by the
        // other requests.
        reParams.put("SM_GID", MyApplication.loginBean.getShopID());
        AsyncHttpUtils.postHttp(HttpAPI.API().GET_EMPLLIST, reParams, new CallBack() {

            @Override
            public void onResponse(BaseRes resp) {
                Type type = new TypeToken<List<EmplMsg>>() {
                }.getType();
                List<EmplMsg> emplList = resp.getData(BasePageRes.class).getData(type);
                // Same rebuild pattern as queryOperator: placeholder first, then one name per
                // employee, and left unchanged on error.
                staffContents.clear();
                staffContents.add("请选择员工");
                if(emplList != null) {
                    for (EmplMsg emplMsg : emplList) {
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
    public void handlerTimeChange(String startTime, String endTime) {
        // These values are replaced by the parent's own time range in updateSearchStatus before
        // the request is built.
        this.mStartTime = startTime;
        this.mEndTime = endTime;
        getGoodsOrderData(1, 20, true);
    }

    @Override
    public void handlerShop(String shopGid) {
        // As with the time range, updateSearchStatus replaces this GID with the parent's shop GID
        // before sending.
        this.mSmGid = shopGid;
        getGoodsOrderData(1, 20, true);
    }

    @Override
    public void handlerStatus(String status) {
        this.mIdentifyingState = getIdentifyingState(status);
        getGoodsOrderData(1, 20, true);
    }

    @Override
    public void handlerSearchContent(String content) {
        this.searchContent = content;
        getGoodsOrderData(1, 20, true);
    }

    @Override
    public void handlerShowSearchLayout() {
        showSearchLayout();
    }

    /**
     * Clears and hides the panel filters, then re-reads the parent-sourced values. It does not
     * reload the list.
     */
    @Override
    public void reset() {
        super.reset();
        hideFilterView();
        updateSearchStatus();
    }

    /**
     * The parent's getters are the single source for these five fields. Every list and totals
     * request reaches this method through getSelectValue.
     */
    private void updateSearchStatus() {
        mStartTime = mfg.getStartTime();
        mEndTime = mfg.getEndTime();
        searchContent = mfg.getVipInfo();
        mSmGid = mfg.getShopGid();
        mIdentifyingState = getIdentifyingState(mfg.getSearchStatus());
    }
}
