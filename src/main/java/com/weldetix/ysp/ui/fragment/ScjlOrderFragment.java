/*
 * Lists online-shop orders (order type "SCDD") inside a parent order-detail fragment, with a
 * filter panel that can be folded away and optional money totals. updateData sets up the view,
 * loads the operator list and requests page 1. Pull-to-refresh and load-more then page through the
 * ONLINE_SHOP_ORDER endpoint. Before building its parameters, each request reads the filter
 * widgets through getSelectValue, which also copies the date range, member text, shop and status
 * from the parent again. The parent reports filter changes through the HandlerFilterCallBack
 * methods, and each one reloads page 1. Totals come from SHOP_ORDER_STATIC with the same filters
 * and are fetched again after a list load only while they are shown.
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
import com.weldetix.ysp.R;
import com.weldetix.ysp.adapter.PopupWindowSelectAdapter;
import com.weldetix.ysp.adapter.ScjlOrderAdapter;
import com.weldetix.ysp.bean.GoodsOrderDetailBeanNew;
import com.weldetix.ysp.bean.OrderStaticsBean;
import com.weldetix.ysp.bean.QueryUser;
import com.weldetix.ysp.bean.VipInfoMsg;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BasePageRes;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.tools.CommonFun;
import com.weldetix.ysp.tools.CommonService;
import com.weldetix.ysp.tools.DateTimeUtil;
import com.weldetix.ysp.tools.Decima2KeeplUtil;
import com.weldetix.ysp.tools.NoDoubleClickListener;
import com.weldetix.ysp.tools.NullUtils;
import com.weldetix.ysp.widget.dialog.LoadingDialog;

import cz.msebera.android.httpclient.Header;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class ScjlOrderFragment extends BaseFragment implements OrderDetailNewFragment.HandlerFilterCallBack {
    /**
     * Names for the creator popup, rebuilt by queryOperator on each successful response.
     */
    private final List<String> operatorContents = new ArrayList<>();
    private ScjlOrderAdapter mAdapter;
    /**
     * Page most recently requested; onLoadMore increments it before the request and the error
     * handler rolls it back.
     */
    private int PageIndex = 1;
    /**
     * Each map is keyed by shop name with the shop GID as value; getShopGID searches every map.
     */
    private final List<Map<String, String>> mStoreList = new ArrayList<>();
    private List<GoodsOrderDetailBeanNew.DataBean.DataListBean> mGoodsOrderBean = new ArrayList<>();
    @BindView(R.id.middle_title_layout)
    LinearLayout middleTitleLayout;
    @BindView(R.id.scjl_order_list)
    XRecyclerView scjlOrderList;
    @BindView(R.id.empty_state_layout)
    FrameLayout emptyStateLayout;
    private Dialog dialog;
    private String mStartTime;
    private String mEndTime;
    private int mPageTotal;
    private String searchContent;
    private String mOperat;
    private String mOrder;
    private String mGoodsInfo;
    private String mRemark;
    private String mCOEMName;
    private String mIdentifyingState;
    private String mPayWayCode;
    private String mDevice;
    private String mVipCondition;
    /**
     * Parent fragment that supplies default dates, shop GID, member search text and status.
     */
    private final OrderDetailNewFragment mfg;
    /**
     * When non-null, the date range is the last 180 days and the first-load dialog is not shown.
     */
    private final VipInfoMsg infoMsg;
    private String mSmGid;
    @BindView(R.id.search_device)
    TextView searchDevice;
    @BindView(R.id.search_creater)
    TextView searchCreater;
    @BindView(R.id.search_staff)
    TextView searchStaff;
    @BindView(R.id.search_order_code)
    EditText searchOrderCode;
    @BindView(R.id.search_goods)
    EditText searchGoods;
    @BindView(R.id.search_remark)
    EditText searchRemark;
    @BindView(R.id.search_cash_type)
    TextView searchCashType;
    @BindView(R.id.select_clear)
    Button selectClear;
    @BindView(R.id.select_put_away)
    Button selectPutaway;
    @BindView(R.id.search_criteria_layout)
    LinearLayout searchCriteriaLayout;
    @BindView(R.id.order_yh_total)
    TextView orderYhTotal;
    @BindView(R.id.order_return_total)
    TextView orderReturnTotal;
    @BindView(R.id.order_ys_total)
    TextView orderYsTotal;
    @BindView(R.id.order_monery_total)
    TextView orderMoneryTotal;
    @BindView(R.id.tv_show)
    TextView tvShow;
    private PopupWindowSelectAdapter popAdapter;
    private PopupWindow popupWindow;
    private String searchCashTypeContent;
    private static final String[] PayWayCodeName = {"全部", "现金支付", "余额支付", "银联支付", "积分支付", "扫码支付", "其他支付", "微信记账", "支付宝记账", "优惠券"};
    /**
     * Labels offered by the payment filter popup; the first is a placeholder that getPayCode maps
     * to an empty code.
     */
    private static final String[] payWayCode = {"请选择支付方式", "现金支付", "余额支付", "微信支付", "支付宝支付", "扫码支付", "其他支付", "美团券支付", "大众券支付", "抖音支付"};

    public ScjlOrderFragment(OrderDetailNewFragment mfg, VipInfoMsg infoMsg) {
        this.mfg = mfg;
        this.infoMsg = infoMsg;
    }

    private void initView() {
        dialog = LoadingDialog.loadingDialog(getContext(), 1);
        // Without member info the parent's dates are used as whole days, with " 00:00:00" appended
        // to the start and " 23:59:59" to the end.
        if (infoMsg == null) {
            mStartTime = mfg.getStartTime() + " 00:00:00";
            mEndTime = mfg.getEndTime() + " 23:59:59";
        } else {
            mStartTime = DateTimeUtil.getPastDate(180) + " 00:00:00";
            mEndTime = DateTimeUtil.getNowDate() + " 23:59:59";
        }
        mSmGid = mfg.getShopGid();
        mVipCondition = mfg.getVipInfo();
        // The operator list loads asynchronously, so the creator popup may hold only earlier
        // contents until the response arrives.
        queryOperator();
        setListener();
        initAdapter();
    }

    private void initAdapter() {
        mAdapter = new ScjlOrderAdapter(getActivity(), new InterfaceBack() {
            @Override
            public void onResponse(Object response) {
                // The adapter callback reloads page 1 with the loading dialog, which replaces the
                // list contents.
                getGoodsConsumeOrderData(1, 20, true);
            }
        }, 0);
        scjlOrderList.setLayoutManager(new LinearLayoutManager(getContext()));
        scjlOrderList.setAdapter(mAdapter);
    }

    private void setListener() {
        scjlOrderList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the response clear the adapter before new rows are added.
                PageIndex = 1;
                getGoodsConsumeOrderData(1, 20, false);
                // Totals are refreshed only while the toggle label reads "隐藏", meaning they are
                // currently visible.
                if (TextUtils.equals("隐藏", tvShow.getText().toString())) {
                    calculateOrderStatistics(1, 20);
                }
            }

            @Override
            public void onLoadMore() {
                PageIndex++;
                getGoodsConsumeOrderData(PageIndex, 20, false);
            }
        });
        // Clicks on the toggle go through the double-click guard and then the shared click
        // handler.
        tvShow.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                onViewClicked(view);
            }
        });
    }

    @OnClick({R.id.search_cash_type, R.id.search_creater, R.id.search_device, 2131298603,
            R.id.tv_show, R.id.select_put_away, R.id.select_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_cash_type:
                // Flag 6 only sets the label text; getSelectValue converts it to a code at request
                // time.
                showPopupSelect(searchCashType, Arrays.asList(payWayCode), 6);
                break;
            case R.id.search_creater:
                // The creator label is read later, and getSelectValue turns the placeholder back
                // into an empty filter.
                showPopupSelect(searchCreater, operatorContents, 4);
                break;
            case R.id.search_device:
                List<String> devices = Arrays.asList(CommonService.getDevice());
                showPopupSelect(searchDevice, devices, 1);
                break;
            case R.id.tv_show:
                // The label "显示" means the totals are masked, so a click fetches them; the success
                // callback switches the label to "隐藏". Otherwise the totals are masked with
                // asterisks again.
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
     * Totals use the same filter set as the list request, so they describe the same orders.
     */
    private void calculateOrderStatistics(int pageIndex, int pageSize) {
        // Refreshing the filter fields first keeps the totals in step with what the list request
        // would send.
        getSelectValue();
        RequestParams params = new RequestParams();
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);
        params.put("StarTime", mStartTime);
        params.put("EndTime", mEndTime);
        // An empty shop GID is sent as the all-shops placeholder.
        params.put("SM_GID", TextUtils.isEmpty(mSmGid) ? "全部店铺" : mSmGid);
        params.put("Status", mIdentifyingState);
        params.put("VIPInfo", searchContent);
        params.put("OrderNo", mOrder);
        params.put("Device", mDevice);
        params.put("GoodsInfo", mGoodsInfo);
        params.put("Creator", mOperat);
        params.put("Remark", mRemark);
        params.put("EMName", mCOEMName);
        params.put("loading", Boolean.valueOf(true));
        params.put("OrderType", "SCDD");
        params.put("PayCode", searchCashTypeContent);
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.SHOP_ORDER_STATIC, params, new CallBack() {
            @Override
            public void onResponse(BaseRes response) {
                OrderStaticsBean.DataBean bean = response.getData(new TypeToken<OrderStaticsBean.DataBean>() {
                }.getType());
                // The label changes only on success, so a failed request leaves the totals masked.
                tvShow.setText("隐藏");
                // Each amount passes through noNullHandle before Decima2KeeplUtil formats it for
                // display.
                orderMoneryTotal.setText(Decima2KeeplUtil.stringToDecimal(NullUtils.noNullHandle(bean.getOrderMoney()).toString()));
                orderYsTotal.setText(Decima2KeeplUtil.stringToDecimal(NullUtils.noNullHandle(bean.getPlanMoney()).toString()));
                orderYhTotal.setText(Decima2KeeplUtil.stringToDecimal(NullUtils.noNullHandle(bean.getDisMoney()).toString()));
                orderReturnTotal.setText(Decima2KeeplUtil.stringToDecimal(NullUtils.noNullHandle(bean.getRefundMoney()).toString()));
            }

            @Override
            public void onErrorResponse(Object info) {
                super.onErrorResponse(info);
            }
        });
    }

    /**
     * @param flag 0 支付方式  1 操作设备    2 订单状态   3 店铺     4 创建人  5 员工业绩   6 筛选中支付方式
     */
    private void showPopupSelect(View tv, final List<String> list, int flag) {
        // Builds a ListView popup anchored directly below tv and as wide as tv. Flags 0, 2 and 3
        // store a converted code without changing any label. Flags 4, 5 and 6 only set label text,
        // which is read when the next request is built.
        ListView showList = new ListView(getContext());
        showList.setDividerHeight(1);
        showList.setBackgroundResource(R.drawable.bg_edt_sale);
        showList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (flag) {
                    case 0:
                        mPayWayCode = getPayCode(list.get(position));
                        break;
                    case 1:
                        searchDevice.setText(list.get(position));
                        // The device label is stored as the device type code that the request
                        // sends.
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
                // The popup closes after every selection, whichever flag applies.
                popupWindow.dismiss();
            }
        });
        popAdapter = new PopupWindowSelectAdapter(list);
        showList.setAdapter(popAdapter);

        popupWindow = new PopupWindow(showList, tv.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);

        // A background drawable lets an outside touch dismiss the popup on older Android versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(tv, 0, 0);
    }

    /**
     * Scans every map and every key, so if several maps hold the same name the last match wins; no
     * match or empty input returns "".
     */
    private String getShopGID(String content) {
        if (TextUtils.isEmpty(content)) return "";
        String gid = "";
        for (Map<String, String> map : mStoreList) {
            for (String key : map.keySet()) {
                if (content.equals(key)) {
                    gid = map.get(key);
                }
            }
        }
        return gid;
    }

    /**
     * Maps a status label to the server code, for example "已完成" to "99" and "退货" to "10"; "全部" and
     * unknown labels give "", meaning no status filter.
     */
    private String getIdentifyingState(String content) {
        if (TextUtils.isEmpty(content)) return "";
        String s = "";
        switch (content) {
            case "全部":
                s = "";
                break;
            case "已完成":
                s = "99";
                break;
            case "退货":
                s = "10";
                break;
            case "待发货":
                s = "90";
                break;
            case "待提货":
                s = "91";
                break;
        }
        return s;
    }

    /**
     * Both label sets map to shared codes: "微信支付" and "微信记账" both give "WX_JZ". "全部", the
     * placeholder and unknown labels give "".
     */
    private String getPayCode(String content) {
        if (TextUtils.isEmpty(content)) return "";
        String s = "";
        switch (content) {
            case "优惠券":
                s = "YHJZF";
                break;
            case "全部":
                s = "";
                break;
            case "现金支付":
                s = "XJZF";
                break;
            case "余额支付":
                s = "YEZF";
                break;
            case "微信记账":
            case "微信支付":
                s = "WX_JZ";
                break;
            case "支付宝记账":
            case "支付宝支付":
                s = "ZFB_JZ";
                break;
            case "美团券支付":
                s = "MTJ_JZ";
                break;
            case "大众券支付":
                s = "DZJ_JZ";
                break;
            case "代金券支付":
                s = "DJJ_JZ";
                break;
            case "抖音支付":
                s = "DYZF";
                break;
            case "银联支付":
                s = "YLZF";
                break;
            case "积分支付":
                s = "JFZF";
                break;
            case "扫码支付":
                s = "SMZF";
                break;
            case "其他支付":
                s = "QTZF";
                break;
            case "请选择支付方式":
                s = "";
                break;
        }
        return s;
    }

    public void showSearchLayout() {
        if (searchCriteriaLayout.getVisibility() == View.VISIBLE) {
            searchCriteriaLayout.setVisibility(View.GONE);
        } else {
            searchCriteriaLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Placeholder texts for operator and staff become empty strings so they are not sent as filter
     * values.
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
        // This overwrites the date range, member text, shop GID and status with the parent's
        // current values. It therefore replaces values set earlier by the handler callbacks or by
        // popup flags 2 and 3.
        updateSearchStatus();

        // An unchanged placeholder label produces an empty pay code.
        searchCashTypeContent = getPayCode(searchCashType.getText().toString());
    }

    /**
     * 获得商品销售订单列表
     */
    private void getGoodsConsumeOrderData(int pageIndex, int pageSize, boolean isFirst) {
        // The dialog appears only on first-load calls, while the activity is alive and no member
        // info is set, and never twice.
        if (!getActivity().isFinishing() && !dialog.isShowing() && infoMsg == null && isFirst) {
            dialog.show();
        }
        // Any page-1 request resets the counter, so its response clears the old rows.
        if(pageIndex==1){
            PageIndex=1;
        }
        getSelectValue();
        RequestParams params = new RequestParams();
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);
        params.put("OrderNo", mOrder);
        params.put("StarTime", mStartTime);
        params.put("EndTime", mEndTime);
        params.put("SM_GID", TextUtils.isEmpty(mSmGid) ? "全部店铺" : mSmGid);
        params.put("Status", mIdentifyingState);
        params.put("VIPInfo", searchContent);
        params.put("Device", mDevice);
        params.put("GoodsInfo", mGoodsInfo);
        params.put("Creator", mOperat);
        params.put("Remark", mRemark);
        params.put("EMName", mCOEMName);
        params.put("loading", Boolean.valueOf(true));
        params.put("OrderType", "SCDD");
        params.put("PayCode", searchCashTypeContent);
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.ONLINE_SHOP_ORDER, params, new CallBack() {
            @Override
            public void onResponse(BaseRes response) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // The response data is first read as a page envelope, and its inner data then as
                // the order row list.
                BasePageRes bean = response.getData(new TypeToken<BasePageRes>() {
                }.getType());
                Type type = new TypeToken<List<GoodsOrderDetailBeanNew.DataBean.DataListBean>>() {
                }.getType();
                mGoodsOrderBean = bean.getData(type);
                // On page 1 the adapter list is cleared before setParams, so a refresh does not
                // keep earlier rows.
                if (PageIndex == 1) {
                    mAdapter.getList().clear();
                }
                mAdapter.setParams(mGoodsOrderBean);
                mAdapter.notifyDataSetChanged();
                // The empty state appears only when the first page is empty; an empty later page
                // keeps the existing rows visible.
                if (mGoodsOrderBean.isEmpty() && PageIndex == 1) {
                    emptyStateLayout.setVisibility(View.VISIBLE);
                } else {
                    emptyStateLayout.setVisibility(View.GONE);
                }
                // Load-more stays enabled while the server count exceeds the rows held. With a
                // count of 45 and two pages of 20 (40 rows) it stays on; after the third page
                // brings 45 rows it turns off.
                scjlOrderList.setLoadingMoreEnabled(bean.getDataCount() > mAdapter.getList().size());
                scjlOrderList.loadMoreComplete();
                scjlOrderList.refreshComplete();
                // A list reload also refreshes visible totals, so they match the new filters.
                if (TextUtils.equals("隐藏", tvShow.getText().toString())) {
                    calculateOrderStatistics(1, 20);
                }
            }

            @Override
            public void onErrorResponse(Object info) {
                super.onErrorResponse(info);
                // Rolls back a failed load-more so the next attempt asks for the same page. If a
                // scroll moved PageIndex from 2 to 3 and the request fails, it goes back to 2. The
                // rollback is skipped if a refresh has changed PageIndex meanwhile.
                if (pageIndex > 1 && PageIndex == pageIndex) {
                    PageIndex = pageIndex - 1;
                }
                // The dialog is dismissed even when the call did not show it.
                dialog.dismiss();
                scjlOrderList.loadMoreComplete();
                scjlOrderList.refreshComplete();
            }
        });
    }

    /**
     * The operator list starts with the placeholder, so choosing it again clears the creator filter
     * in getSelectValue.
     */
    private void queryOperator() {
        // Uses its own HTTP client with a persistent cookie store, and calls HttpAPI.API() before
        // reading the user list URL.
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("RM_GID", "");
        params.put("SM_GID", TextUtils.isEmpty(mfg.getShopGid()) ? "全部店铺" : mfg.getShopGid());
        client.setCookieStore(new PersistentCookieStore(getContext()));
        HttpAPI.API();
        client.post(HttpAPI.HttpAPIOfficial.USER_MANAGER_LIST, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                try {
                    // The body is decoded as UTF-8 and parsed into QueryUser; null data leaves
                    // only the placeholder.
                    QueryUser queryUser = CommonFun.JsonToObj(new String(bytes, "UTF-8"), QueryUser.class);
                    // Clearing first stops repeated calls, one per updateData, from adding
                    // duplicate names.
                    operatorContents.clear();
                    operatorContents.add("请选择操作员");
                    if (queryUser != null && queryUser.getData() != null) {
                        for (QueryUser.DataBean dataBean : queryUser.getData()) {
                            operatorContents.add(dataBean.getUM_Name());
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

    @Override
    public int getContentView() {
        return R.layout.fragment_scjl_layout;
    }

    @Override
    protected void updateData() {
        super.updateData();
        // initView recomputes the time range, loads operators and resets the adapter each time the
        // fragment updates.
        initView();
        if (infoMsg == null) {
            // Without member info this replaces the times initView just set with the parent's
            // dates, which carry no time suffix.
            mStartTime = mfg.getStartTime();
            mEndTime = mfg.getEndTime();
        } else {
            mStartTime = DateTimeUtil.getPastDate(180) + " 00:00:00";
            mEndTime = DateTimeUtil.getNowDate() + " 23:59:59";
        }
        getGoodsConsumeOrderData(1, 20, true);
    }

    /**
     * Reloads page 1 with the dialog, keeping the current filters.
     */
    public void topLoadData() {
        getGoodsConsumeOrderData(1, 20, true);
    }

    public void hideFilterView() {
        clearSelectValue();
        // The null check covers calls made before the views are bound.
        if (searchCriteriaLayout != null) {
            searchCriteriaLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void handlerTimeChange(String startTime, String endTime) {
        // These values go into the fields, but getSelectValue copies the parent's dates back
        // before the request is built.
        this.mStartTime = startTime;
        this.mEndTime = endTime;
        getGoodsConsumeOrderData(1, 20, true);
    }

    @Override
    public void handlerShop(String shopGid) {
        // A reload follows; the shop GID sent is the one updateSearchStatus reads from the parent.
        this.mSmGid = shopGid;
        getGoodsConsumeOrderData(1, 20, true);
    }


    @Override
    public void handlerStatus(String status) {
        // The label is converted to a status code through the same mapping the popup uses.
        this.mIdentifyingState = getIdentifyingState(status);
        getGoodsConsumeOrderData(1, 20, true);
    }

    @Override
    public void handlerSearchContent(String searchContent) {
        this.searchContent = searchContent;
        getGoodsConsumeOrderData(1, 20, true);
    }

    @Override
    public void handlerShowSearchLayout() {
        showSearchLayout();
    }

    /**
     * Restores the placeholder labels that getSelectValue and getPayCode treat as no filter. The
     * date range, shop, status and member text are not touched.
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
        mOrder = "";
        mGoodsInfo = "";
        mOperat = "";
        mRemark = "";
        mCOEMName = "";
        searchCashType.setText("请选择支付方式");
        searchCashTypeContent = "";
    }

    @Override
    public void reset() {
        // Clears and hides the filter panel, then copies the parent's date range, member text,
        // shop and status back in.
        super.reset();
        hideFilterView();
        updateSearchStatus();
    }

    private void updateSearchStatus() {
        // The parent's dates are copied without time suffixes; status arrives as a label and is
        // converted to its code.
        mStartTime = mfg.getStartTime();
        mEndTime = mfg.getEndTime();
        searchContent = mfg.getVipInfo();
        mSmGid = mfg.getShopGid();
        this.mIdentifyingState = getIdentifyingState(mfg.getSearchStatus());
    }
}
