/*
 * Shows the quick-consumption orders (type code "KSXF") as a paged, pull-to-refresh list, with a
 * filter panel and an optional totals line. With no VipInfoMsg it takes the date range, shop and
 * VIP search from the parent OrderDetailNewFragment; with one it queries that member's card over
 * the last 180 days. getGoodsOrderData calls getSelectValue to re-read the filters, posts them,
 * and passes each page to initAdapter. queryOrderStatics posts the same filter fields to a
 * statistics endpoint and shows the sums only while showTag is 1. The filter fields, such as
 * mPayWayCode and mSmGid, are set by popups and read by both requests.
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
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.adapter.KsxfOrderAdapter;
import com.weldetix.ysp.adapter.PopupWindowSelectAdapter;
import com.weldetix.ysp.bean.GoodsOrderReportBean;
import com.weldetix.ysp.bean.LoginBean;
import com.weldetix.ysp.bean.ShopListBean;
import com.weldetix.ysp.bean.SpxfOrderStaticsBean;
import com.weldetix.ysp.bean.VipInfoMsg;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BasePageRes;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.tools.CacheData;
import com.weldetix.ysp.tools.CommonService;
import com.weldetix.ysp.tools.DateTimeUtil;
import com.weldetix.ysp.tools.Decima2KeeplUtil;
import com.weldetix.ysp.tools.NullUtils;
import com.weldetix.ysp.tools.PreferenceHelper;
import com.weldetix.ysp.ui.popwin.PopOrderDateSelect;
import com.weldetix.ysp.widget.BgLLayout;
import com.weldetix.ysp.widget.dialog.LoadingDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the parent's filter callbacks so the parent can trigger reloads. The handlers ignore
 * their arguments because getSelectValue reads the current values back from mfg.
 */
public class KsxfOrderFragmentNew extends BaseFragment implements OrderDetailNewFragment.HandlerFilterCallBack {
    @BindView(R.id.select_data)
    TextView selectData;
    @BindView(R.id.order_monery_total)
    TextView orderMoneryTotal;
    @BindView(R.id.order_ys_total)
    TextView orderYsTotal;
    @BindView(R.id.top_search_layout)
    LinearLayout topSearchLayout;
    @BindView(R.id.select_put_away)
    Button selectPutaway;
    @BindView(R.id.search_order_code)
    EditText searchOrderCode;
    @BindView(R.id.search_creater)
    EditText searchCreater;
    @BindView(R.id.search_pay_way)
    TextView searchPayWay;
    @BindView(R.id.search_order_stats)
    TextView searchOrderStats;
    @BindView(R.id.search_gt)
    EditText searchGt;
    @BindView(R.id.search_lt)
    EditText searchLt;
    @BindView(R.id.select_clear)
    Button selectClear;
    @BindView(R.id.select_btn)
    TextView selectBtn;
    @BindView(R.id.select_order_layout)
    LinearLayout selectOrderLayout;
    @BindView(R.id.ksxf_order_list)
    XRecyclerView ksxfOrderList;
    @BindView(R.id.ksxf_order_seach_edt)
    EditText ksxfOrderSeachEdt;
    @BindView(R.id.ksxf_order_seach_btn)
    BgLLayout ksxfOrderSeachBtn;
    @BindView(R.id.search_criteria_layout)
    LinearLayout searchCriteriaLayout;
    @BindView(R.id.middle_title_layout)
    LinearLayout middleTitleLayout;
    @BindView(R.id.empty_state_layout)
    FrameLayout emptyStateLayout;
    @BindView(R.id.search_remark)
    EditText searchRemark;
    @BindView(R.id.search_staff)
    EditText searchStaff;
    @BindView(R.id.search_device)
    TextView searchDevice;
    private KsxfOrderAdapter mAdapter;
    /**
     * Holds only the page from the latest response, since each response reassigns it; the rows on
     * screen come from the adapter's list.
     */
    private List<GoodsOrderReportBean.DataBean.DataListBean> mKsxfOrderBean = new ArrayList<>();

    /**
     * Page of the last list request. Load-more raises it, a first-page query resets it to 1, and a
     * failed load-more lowers it again.
     */
    private int PageIndex = 1;
    /**
     * VIP search text from the parent. It is sent as VIP_CardName only when infoMsg is null.
     */
    private String mVipCondition;
    private String mStartTime, mEndTime;
    private String mOrder;
    private String mSmall;
    private String mBig;
    @BindView(R.id.search_shop)
    TextView searchShop;
    @BindView(R.id.tv_show)
    TextView tvShow;
    private String mOperat;
    private LoginBean mLoginBean;
    /**
     * Parent that supplies dates, shop and VIP search. If no constructor set it, initView takes it
     * from getParentFragment.
     */
    private OrderDetailNewFragment mfg;
    /**
     * Labels for the pay-way popup, in display order. getPayCode maps each one to a server code,
     * and the first entry, "全部", maps to an empty string.
     */
    private String[] PayWayCodeName = new String[]{"全部", "现金支付", "余额支付", "银联支付", "积分支付", "扫码支付", "其他支付", "微信记账", "支付宝记账", "优惠券"};
    /**
     * This and the next two hold codes picked from popups. They are null until a pick and reset to
     * "" by clearSelectValue; getSelectValue does not re-read them.
     */
    private String mPayWayCode;
    private String mIdentifyingState;
    private String mDevice;
    /**
     * Shop GID sent as SM_GID; null or empty is sent as "全部店铺". getSelectValue replaces it with
     * the parent's shop whenever mfg is set.
     */
    private String mSmGid;
    /**
     * Rebuilt by getShopList each time the shop popup opens. getShopGID searches this latest copy.
     */
    private List<Map<String, String>> mStoreList = new ArrayList<>(); // 门店选择列表
    private ShopListBean mShopListBean;
    private PopupWindow popupWindow;
    private PopupWindowSelectAdapter popAdapter;
    private VipInfoMsg infoMsg;
    public Dialog dialog;
    private String mRemark;
    private String mCOEMName;

    /**
     * 0 masks both totals as "***" and 1 shows them. Only the tv_show click changes it.
     */
    private int showTag = 0;

    public KsxfOrderFragmentNew() {
    }

    /**
     * Member mode: a non-null infoMsg switches requests to VIP_Card and a fixed 180-day range.
     */
    public KsxfOrderFragmentNew(VipInfoMsg msg) {
        this.infoMsg = msg;

    }

    public KsxfOrderFragmentNew(OrderDetailNewFragment fragment, VipInfoMsg msg) {
        this.mfg = fragment;
        this.infoMsg = msg;

    }

    /**
     * Empties the adapter's rows at once so the previous member's orders vanish before the new
     * member's load.
     */
    public void setData(VipInfoMsg msg) {
        this.infoMsg = msg;
        if (mAdapter != null && mAdapter.getList() != null) {
            mAdapter.getList().clear();
            mAdapter.notifyDataSetChanged();
        }
        super.setData();
    }

    @Override
    public void onCreated() {
        super.onCreated();
        initView();

    }

    private void initView() {
        // Created before any request, because getGoodsOrderData calls dialog.isShowing without a
        // null check.
        dialog = LoadingDialog.loadingDialog(getContext(), 1);
        if (mfg == null && getParentFragment() instanceof OrderDetailNewFragment) {
            mfg = (OrderDetailNewFragment) getParentFragment();
        }
        // Parent mode copies the parent's range. Member mode uses the day 180 days back at
        // 00:00:00 through today at 23:59:59.
        if (infoMsg == null) {
            mStartTime = mfg.getStartTime();
            mEndTime = mfg.getEndTime();
            selectData.setText(mStartTime + " 至 " + mEndTime);
            topSearchLayout.setVisibility(View.VISIBLE);
        } else {
            mStartTime = DateTimeUtil.getPastDate(180) + " 00:00:00";
            mEndTime = DateTimeUtil.getNowDate() + " 23:59:59";
            selectData.setText(mStartTime + " 至 " + mEndTime);
            topSearchLayout.setVisibility(View.GONE);
        }
        // Runs after both branches, so topSearchLayout ends hidden whatever the branch set.
        topSearchLayout.setVisibility(View.GONE);
        if (mfg != null) {
            // Seeds the shop filter from the parent before the first request.
            mSmGid = mfg.getShopGid();
        }
        ksxfOrderList.setLayoutManager(new LinearLayoutManager(getContext()));
        setListener();
    }

    @Override
    protected void updateData() {
        super.updateData();
        // Repeats initView's date setup so a refresh picks up a changed parent range before
        // reloading page 1 with the dialog.
        if (infoMsg == null) {
            mStartTime = mfg.getStartTime();
            mEndTime = mfg.getEndTime();
            selectData.setText(mStartTime + " 至 " + mEndTime);
            topSearchLayout.setVisibility(View.VISIBLE);
        } else {
            mStartTime = DateTimeUtil.getPastDate(180) + " 00:00:00";
            mEndTime = DateTimeUtil.getNowDate() + " 23:59:59";
            selectData.setText(mStartTime + " 至 " + mEndTime);
            topSearchLayout.setVisibility(View.GONE);
        }
        topSearchLayout.setVisibility(View.GONE);
        getGoodsOrderData(1, 20, true);
    }

    /**
     * Public entry that reloads from page 1 with the loading dialog.
     */
    public void topLoadData() {
        getGoodsOrderData(1, 20, true);
    }

    public void hideFilterView() {
        // Clears the filters first, so the panel is empty the next time it opens.
        clearSelectValue();
        if (searchCriteriaLayout != null) {
            searchCriteriaLayout.setVisibility(View.GONE);
        }
    }

    /**
     * @param PageIndex 当前页
     * @param PageSize  每页条数
     * @param flag      是否显示加载对话框
     */
    private void getGoodsOrderData(int pageIndex, int PageSize, boolean flag) {
        // The dialog appears only in parent mode, when flag is true and the activity isn't
        // finishing. Refresh and load-more pass false and rely on the list's own indicator.
        if (!getActivity().isFinishing()) {
            if (!dialog.isShowing() && infoMsg == null && flag) {
                dialog.show();
            }
        }

        // A first-page query resets the counter and empties the adapter before the request, so old
        // rows don't stay in view while the new ones load.
        if (pageIndex == 1) {
            KsxfOrderFragmentNew.this.PageIndex = 1;
            if (mAdapter != null) {
                mAdapter.getList().clear();
                mAdapter.notifyDataSetChanged();
            }
        }

        // Re-reads the text boxes and parent values, so the request and any later
        // queryOrderStatics use what is on screen now.
        getSelectValue();
        RequestParams params = new RequestParams();
        params.put("PageIndex", pageIndex);
        params.put("PageSize", PageSize);
        params.put("CO_OrderCode", mOrder);
        params.put("Operator", mOperat);
        // Member mode filters by the member's card number; parent mode sends the free-text VIP
        // search.
        if (infoMsg == null) {
            params.put("VIP_CardName", mVipCondition);
        } else {
            params.put("VIP_Card", infoMsg.getVCH_Card());
        }
        params.put("CO_WayCode", mPayWayCode);
        params.put("CO_GtMonetary", mBig);
        params.put("CO_LessMonetary", mSmall);
        params.put("CO_TypeCode", "KSXF");
        params.put("DeviceType", mDevice);
        params.put("CO_StartUpdateTime", mStartTime);
        params.put("CO_EndUpdateTime", mEndTime);
        params.put("SM_GID", TextUtils.isEmpty(mSmGid) ? "全部店铺" : mSmGid);

        params.put("Remark", mRemark);
        params.put("CO_EMName", mCOEMName);
        params.put("IdentifyingState", mIdentifyingState);

        HttpAPI.API();
        String url = HttpAPI.HttpAPIOfficial.QUERYALL_LIST;
        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {

                if (dialog != null) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                // The body is a page wrapper; its data is then parsed as a list of order rows, and
                // getDataCount gives the server total.
                BasePageRes pageRes = res.getData(new TypeToken<BasePageRes>() {
                }.getType());
                Type listType = new TypeToken<List<GoodsOrderReportBean.DataBean.DataListBean>>() {
                }.getType();
                mKsxfOrderBean = pageRes.getData(listType);
                // The empty view appears only when the first page is empty; an empty later page
                // leaves the rows already loaded in place.
                if (mKsxfOrderBean.size() <= 0 && KsxfOrderFragmentNew.this.PageIndex == 1) {
                    emptyStateLayout.setVisibility(View.VISIBLE);
                } else {
                    emptyStateLayout.setVisibility(View.GONE);
                }

                // Page 1 builds a new adapter from this list; later pages go to the existing
                // adapter.
                initAdapter(mKsxfOrderBean, pageIndex);
                // Load-more stays on while the adapter holds fewer rows than the server total.
                // With a total of 45, 40 rows after page 2 keeps it on; 45 after page 3 turns it
                // off.
                if (pageRes.getDataCount() <= mAdapter.getList().size()) {
                    ksxfOrderList.setLoadingMoreEnabled(false);
                } else {
                    ksxfOrderList.setLoadingMoreEnabled(true);
                }
                // Both completion calls are made because this callback can't tell whether a
                // refresh or a load-more started it.
                ksxfOrderList.loadMoreComplete();
                ksxfOrderList.refreshComplete();

                //更新订单金额统计
                if (TextUtils.equals("隐藏", tvShow.getText().toString())) {
                    queryOrderStatics();
                }
            }

            @Override
            public void onErrorResponse(Object o) {
                super.onErrorResponse(o);
                // Dismissed without the null check used on success.
                dialog.dismiss();
                // Rolls back only a failed load-more whose page is still the current one, so a
                // newer request's page isn't undone. If page 3 fails while PageIndex is 3, it
                // returns to 2 and the next load-more asks for 3 again.
                if (pageIndex > 1 && KsxfOrderFragmentNew.this.PageIndex == pageIndex) {
                    KsxfOrderFragmentNew.this.PageIndex = pageIndex - 1;
                }
                // Ends both indicators on failure too, or the list would keep spinning.
                ksxfOrderList.loadMoreComplete();
                ksxfOrderList.refreshComplete();
            }
        });
    }

    private void initAdapter(List<GoodsOrderReportBean.DataBean.DataListBean> list, int pageIndex) {
        // Page 1, or no adapter yet, builds a fresh adapter and attaches it; later pages go to
        // setParams on the existing one.
        if (mAdapter != null && pageIndex != 1) {
            mAdapter.setParams(list);
            mAdapter.notifyDataSetChanged();
        } else {
            mAdapter = new KsxfOrderAdapter(list, getActivity());
            ksxfOrderList.setAdapter(mAdapter);
        }
    }

    // 下拉刷新  上拉加载
    private void setListener() {
        // Pull-down reloads page 1 without the dialog; pull-up asks for the next page.
        ksxfOrderList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                PageIndex = 1;
                getGoodsOrderData(PageIndex, 20, false);

                // Runs after getGoodsOrderData, whose getSelectValue has already refreshed the
                // fields that this statistics request reads.
                if (showTag == 1) {
                    queryOrderStatics();
                }
            }

            @Override
            public void onLoadMore() {
                // Raised before the request; onErrorResponse lowers it again if the request fails.
                PageIndex += 1;
                getGoodsOrderData(PageIndex, 20, false);
            }
        });
    }

    /**
     * Reads only the text boxes and parent values. Popup picks (pay way, device, status) keep
     * their last values.
     */
    private void getSelectValue() {
        if (mfg != null) {
            mVipCondition = mfg.getVipInfo();
        }
        mOrder = searchOrderCode.getText().toString();
        mSmall = searchLt.getText().toString();
        mBig = searchGt.getText().toString();
        mOperat = searchCreater.getText().toString();
        //筛选备注和出单员
        mRemark = searchRemark.getText().toString();
        mCOEMName = searchStaff.getText().toString();

        // Sets the dates on every call, so a range picked in showDateSelectView is replaced before
        // the next list request.
        if (infoMsg == null) {
            mStartTime = mfg.getStartTime();
            mEndTime = mfg.getEndTime();
        } else {
            mStartTime = DateTimeUtil.getPastDate(180) + " 00:00:00";
            mEndTime = DateTimeUtil.getNowDate() + " 23:59:59";
        }
        if (mfg != null) {
            mSmGid = mfg.getShopGid();
        }
    }

    public void clearSelectValue() {
        // Resets the text boxes, the three popup labels and their codes. The shop label, mSmGid
        // and the dates stay as they are, and nothing is reloaded.
        searchOrderCode.setText("");
        searchLt.setText("");
        searchGt.setText("");
        searchCreater.setText("");
        searchRemark.setText("");
        searchStaff.setText("");

        searchPayWay.setText("全部");
        searchOrderStats.setText("全部");
        searchDevice.setText("全部");
        mPayWayCode = "";
        mIdentifyingState = "";
        mDevice = "";

        mVipCondition = "";
        mOrder = "";
        mSmall = "";
        mBig = "";
        mOperat = "";
        mRemark = "";
        mCOEMName = "";
    }

    public void showSearchLayout() {
        // Toggles the filter panel between shown and gone.
        if (searchCriteriaLayout.getVisibility() == View.VISIBLE) {
            searchCriteriaLayout.setVisibility(View.GONE);
        } else {
            searchCriteriaLayout.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.search_pay_way, R.id.select_btn,
            R.id.select_clear, R.id.search_order_stats, R.id.ksxf_order_seach_btn,
            R.id.search_device, R.id.search_shop, R.id.select_data, R.id.select_put_away, R.id.tv_show})
    public void onViewClicked(View view) {
        List<String> stringList;
        switch (view.getId()) {
            case R.id.search_pay_way:
                // Flag 0 routes the pick to the pay-way label and getPayCode.
                stringList = Arrays.asList(PayWayCodeName);
                showPopupSelect(searchPayWay, stringList, 0);
                break;
            case R.id.search_device: //设备
                // Device labels come from CommonService, and CommonService.getDeviceType turns the
                // pick into a code.
                stringList = Arrays.asList(CommonService.getDevice());
                showPopupSelect(searchDevice, stringList, 1);
                break;
            case R.id.search_order_stats:
                // Flag 2 picks go through getIdentifyingState; "全部" gives an empty code.
                stringList = Arrays.asList("全部", "已完成", "已完成-挂账", "部分退货", "全部退货");
                showPopupSelect(searchOrderStats, stringList, 2);
                break;
            case R.id.search_shop: //店铺
                // Each map holds a single shop name and GID pair, so collecting the keys yields
                // the names in list order, starting with "全部".
                List<Map<String, String>> mapList = getShopList();
                stringList = new ArrayList<>();
                for (Map<String, String> map : mapList) {
                    for (String key : map.keySet()) {
                        stringList.add(key);//店铺名称
                    }
                }
                showPopupSelect(searchShop, stringList, 3);
                break;
            case R.id.ksxf_order_seach_btn://查询
                // The list query runs first; its getSelectValue call refreshes the fields that
                // queryOrderStatics then sends.
                getGoodsOrderData(1, 20, true);
                if (showTag == 1) {
                    queryOrderStatics();
                }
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
            case R.id.select_data: //时间选择
                showDateSelectView();
                break;
            case R.id.tv_show:
                // queryOrderStatics starts before showTag becomes 1. Its response checks showTag
                // when it arrives, so if the totals are hidden again first, they stay masked.
                if (showTag == 0) {
                    queryOrderStatics();
                    showTag = 1;
                    tvShow.setText("隐藏");
                } else {
                    // Hiding only masks the numbers; no request is made.
                    orderMoneryTotal.setText("***");
                    orderYsTotal.setText("***");
                    showTag = 0;
                    tvShow.setText("显示");
                }
                break;
        }
    }

    /**
     * 消费单统计
     */
    private void queryOrderStatics() {
        // Sends the same filters as the list with a fixed page 1 and size 20. It does not call
        // getSelectValue, so it uses the values stored by the latest list request or popup pick.
        HttpAPI.API();
        String url = HttpAPI.HttpAPIOfficial.QUERY_ORDER_STATICS;

        RequestParams params = new RequestParams();
        params.put("PageIndex", 1);
        params.put("PageSize", 20);
        params.put("CO_OrderCode", mOrder);
        params.put("Operator", mOperat);
        if (infoMsg == null) {
            params.put("VIP_CardName", mVipCondition);
        } else {
            params.put("VIP_Card", infoMsg.getVCH_Card());
        }
        params.put("CO_WayCode", mPayWayCode);
        params.put("CO_GtMonetary", mBig);
        params.put("CO_LessMonetary", mSmall);
        params.put("CO_TypeCode", "KSXF");
        params.put("DeviceType", mDevice);
        params.put("CO_StartUpdateTime", mStartTime);
        params.put("CO_EndUpdateTime", mEndTime);
        params.put("SM_GID", TextUtils.isEmpty(mSmGid) ? "全部店铺" : mSmGid);
        params.put("Remark", mRemark);
        params.put("CO_EMName", mCOEMName);
        params.put("IdentifyingState", mIdentifyingState);

        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                SpxfOrderStaticsBean.DataBean orderStatics =
                        res.getData(new TypeToken<SpxfOrderStaticsBean.DataBean>() {
                        }.getType());
                // Checks showTag when the response arrives, so the totals only appear if they are
                // still meant to be shown.
                if (showTag == 0) {
                    orderMoneryTotal.setText("***");
                    orderYsTotal.setText("***");
                } else {
                    // Monetary and DiscountMoney pass through NullUtils.noNullHandle before
                    // stringToDecimal formats them for the two labels.
                    orderMoneryTotal.setText(Decima2KeeplUtil.stringToDecimal(
                            NullUtils.noNullHandle(orderStatics.getMonetary()).toString()));
                    orderYsTotal.setText(Decima2KeeplUtil.stringToDecimal(
                            NullUtils.noNullHandle(orderStatics.getDiscountMoney()).toString()));
                }
            }

            @Override
            public void onErrorResponse(Object o) {
                super.onErrorResponse(o);
            }
        });
    }

    /**
     * 选择时间
     */
    private void showDateSelectView() {
        // The popup returns a start and end string. Any other result is ignored, and the new range
        // only updates the label without reloading.
        new PopOrderDateSelect(getContext(), selectData, mStartTime, mEndTime, new InterfaceBack() {
            @Override
            public void onResponse(Object response) {
                // A result with a length other than 2 leaves both times unchanged.
                String[] times = (String[]) response;
                if (times != null && times.length == 2) {
                    mStartTime = times[0];
                    mEndTime = times[1];
                    selectData.setText(mStartTime + " 至 " + mEndTime);
                }
            }

        });
    }

    /**
     * 弹出下拉选择列表
     */
    private void showPopupSelect(View view, final List<String> list, final int flag) {
        // flag selects which label and code the pick updates: 0 pay way, 1 device, 2 order status,
        // 3 shop.
        ListView listView = new ListView(getContext());
        listView.setDividerHeight(1);
        listView.setBackgroundResource(R.drawable.bg_edt_sale);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (flag) {
                    case 0:
                        searchPayWay.setText(list.get(position));
                        mPayWayCode = getPayCode(list.get(position));
                        break;
                    case 1:
                        searchDevice.setText(list.get(position));
                        mDevice = CommonService.getDeviceType(list.get(position));
                        break;
                    case 2:
                        searchOrderStats.setText(list.get(position));
                        mIdentifyingState = getIdentifyingState(list.get(position));
                        break;
                    case 3:
                        searchShop.setText(list.get(position));
                        mSmGid = getShopGID(list.get(position));
                        break;
                }
                // popupWindow is assigned below, before the list can be shown or clicked, so it is
                // set when this runs.
                popupWindow.dismiss();
            }

        });
        popAdapter = new PopupWindowSelectAdapter(list);
        listView.setAdapter(popAdapter);

        // The popup is as wide as the anchor view and as tall as its rows.
        popupWindow = new PopupWindow(listView, view.getWidth(),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable together with outside-touch and focus lets a tap outside the popup
        // dismiss it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(view, 0, 0);
    }

    private String getPayCode(String cmd) {

        // Maps a pay-way label to its server code. "全部" and any unknown label fall through the
        // switch and return "".
        if (TextUtils.isEmpty(cmd)) {
            return "";
        }
        String payCode = "";
        switch (cmd) {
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
                payCode = "WXJZ";
                break;
            case "支付宝记账":
                payCode = "ZFBJZ";
                break;
            case "优惠券":
                payCode = "YHJZF";
                break;
        }
        return payCode;
    }

    private String getIdentifyingState(String cmd) {

        // Maps a status label to the server's IdentifyingState code, for example "已完成" to "99".
        // "全部" and unknown labels return "".
        if (TextUtils.isEmpty(cmd)) {
            return "";
        }
        String code = "";
        switch (cmd) {
            case "全部":
                break;
            case "已完成-挂账":
                code = "9";
                break;
            case "已完成":
                code = "99";
                break;
            case "全部退货":
                code = "12";
                break;
            case "部分退货":
                code = "11";
                break;
        }
        return code;
    }

    /**
     * 得到店铺列表
     */
    private List<Map<String, String>> getShopList() {
        // Also overwrites mSmGid with the StoreGid saved in preferences, or "" if none is saved.
        mSmGid = PreferenceHelper.readString(getContext(), "yunshangpu", "StoreGid", "");
        mStoreList = new ArrayList<>();
        Map<String, String> map = new HashMap<>();
        // The "全部" entry with an empty GID is always first, even when the login or cached shop
        // list is missing.
        map.put("全部", "");
        mStoreList.add(map);
        if ((mLoginBean = MyApplication.loginBean) != null) {
            if ((mShopListBean = (ShopListBean) CacheData.restoreObject("shop")) != null) {
                // Admins (UM_IsAmin 1) and users whose UM_OtherShopPower contains "全部店铺" get every
                // cached shop.
                if (mLoginBean.getUM_IsAmin() == 1) {
                    for (int i = 0; i < mShopListBean.getData().size(); i++) {
                        HashMap<String, String> map2 = new HashMap<>();
                        map2.put(mShopListBean.getData().get(i).getSM_Name(), mShopListBean.getData().get(i).getGID());
                        mStoreList.add(map2);
                    }
                } else if (!TextUtils.isEmpty(mLoginBean.getUM_OtherShopPower())) {
                    if (mLoginBean.getUM_OtherShopPower().contains("全部店铺")) {
                        for (int i = 0; i < mShopListBean.getData().size(); i++) {
                            HashMap<String, String> map2 = new HashMap<>();
                            map2.put(mShopListBean.getData().get(i).getSM_Name(), mShopListBean.getData().get(i).getGID());
                            mStoreList.add(map2);
                        }
                    } else {
                        // Otherwise UM_OtherShopPower is read as comma-separated GIDs. With
                        // "g1,g3" and cached shops g1, g2, g3, the list gets the names of g1 and
                        // g3.
                        List<String> otherList = Arrays.asList(mLoginBean.getUM_OtherShopPower().split(","));
                        for (int i = 0; i < mShopListBean.getData().size(); i++) {
                            for (int j = 0; j < otherList.size(); j++) {
                                if (otherList.get(j).toString().equals(mShopListBean.getData().get(i).getGID())) {
                                    HashMap<String, String> map2 = new HashMap<>();
                                    map2.put(mShopListBean.getData().get(i).getSM_Name(), mShopListBean.getData().get(i).getGID());
                                    mStoreList.add(map2);
                                }
                            }
                        }
                    }
                } else {
                    // Without other-shop rights, only the shop matching the saved StoreGid is
                    // added.
                    if (!TextUtils.isEmpty(mSmGid)) {
                        for (int i = 0; i < mShopListBean.getData().size(); i++) {
                            if (mSmGid.equals(mShopListBean.getData().get(i).getGID())) {
                                HashMap<String, String> map2 = new HashMap<>();
                                map2.put(mShopListBean.getData().get(i).getSM_Name(), mShopListBean.getData().get(i).getGID());
                                mStoreList.add(map2);
                            }
                        }
                    }
                }
            }
        }
        return mStoreList;
    }

    /**
     * 根据店铺名称返回店铺GID
     */
    private String getShopGID(String shopName) {
        // Searches the list from the last getShopList call. A name found in no map returns "", and
        // "全部" returns its empty GID.
        if (TextUtils.isEmpty(shopName)) {
            return "";
        }
        String shopGid = "";
        for (Map<String, String> map : mStoreList) {
            for (String key : map.keySet()) {
                if (shopName.equals(key)) {
                    // There is no break, so if two shops share a name, the later one's GID wins.
                    shopGid = map.get(key);
                }
            }
        }
        return shopGid;
    }

    @Override
    public void reset() {
        super.reset();
        // After the base reset, clears the filters and hides the panel.
        hideFilterView();
    }

    @Override
    public void handlerTimeChange(String startTime, String endTime) {
        // The new times aren't used directly; getSelectValue reads them back from mfg.
        getGoodsOrderData(1, 20, true);
    }

    @Override
    public void handlerShop(String shopGid) {
        // Reloads page 1; getSelectValue takes the shop from mfg.getShopGid.
        getGoodsOrderData(1, 20, true);
    }

    @Override
    public void handlerStatus(String status) {
        // The status argument is ignored; the list reloads with the current filters.
        getGoodsOrderData(1, 20, true);
    }

    @Override
    public void handlerSearchContent(String searchContent) {
        // The search text reaches the request through mfg.getVipInfo in getSelectValue.
        getGoodsOrderData(1, 20, true);
    }

    @Override
    public void handlerShowSearchLayout() {
        // Lets the parent toggle this fragment's filter panel.
        showSearchLayout();
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_ksxf_layout;
    }
}
