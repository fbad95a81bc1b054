/*
 * Shows a paged list of orders of type FTDD, fetched from the server and filtered by a time range,
 * shop, status, member text and a panel of text and drop-down filters. Filter values live in
 * fields. They are filled from the outer OrderDetailNewFragment (mfg) by updateSearchStatus and
 * the HandlerFilterCallBack methods, and from this fragment's own filter views by getSelectValue,
 * which getGoodsOrderData calls before each request. updateData loads the drop-down option lists
 * and the first page. After that, list refresh and load-more request further pages through the
 * PageIndex field, and the rows pile up in dataListBeans, which is handed to the adapter.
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
import com.weldetix.ysp.adapter.ChessCardOrderAdapterNew;
import com.weldetix.ysp.adapter.PopupWindowSelectAdapter;
import com.weldetix.ysp.bean.EmplMsg;
import com.weldetix.ysp.bean.KTXFVipBean;
import com.weldetix.ysp.bean.LoginBean;
import com.weldetix.ysp.bean.QueryUser;
import com.weldetix.ysp.bean.RoomBean;
import com.weldetix.ysp.bean.ShopListBean;
import com.weldetix.ysp.bean.VipInfoMsg;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BasePageRes;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.tools.CommonFun;
import com.weldetix.ysp.tools.CommonUtils;
import com.weldetix.ysp.tools.DateTimeUtil;
import com.weldetix.ysp.ui.popwin.PopOrderDateSelect;
import com.weldetix.ysp.widget.BgLLayout;
import com.weldetix.ysp.widget.dialog.LoadingDialog;

import cz.msebera.android.httpclient.Header;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Acts as a child of OrderDetailNewFragment, which pushes filter changes through the callback
 * methods; each of those stores its value and reloads page 1.
 */
public class ChessCardOrderFragmentNew extends BaseFragment implements OrderDetailNewFragment.HandlerFilterCallBack {
    @BindView(R.id.spxf_order_seach_edt)
    EditText spxfOrderSeachEdt;
    @BindView(R.id.spxf_order_seach_btn)
    BgLLayout spxfOrderSeachBtn;
    @BindView(R.id.spxf_order_list)
    XRecyclerView spxfOrderList;
    @BindView(R.id.empty_state_layout)
    FrameLayout emptyStateLayout;
    /**
     * Created in initAdapter with an empty list; it receives dataListBeans after every non-empty
     * page.
     */
    public ChessCardOrderAdapterNew mAdapter;
    /**
     * Last page requested by the list. It is reset to 1 on refresh or any page-1 request, raised
     * by load-more, and rolled back when a later page fails. The response handler reads it to
     * decide whether to replace or append rows.
     */
    private int PageIndex = 1;
    private String mStartTime;
    private String mEndTime;
    /**
     * Shop id for the request; when null or empty, the all-shops label is sent instead.
     */
    private String mSmGid;
    /**
     * Status code made by getIdentifyingState and sent as Status; empty means no status filter.
     */
    private String mIdentifyingState;
    /**
     * Member text sent as VIPInfo, taken from mfg.getVipInfo or handlerSearchContent.
     */
    private String searchContent;
    @BindView(R.id.select_clear)
    Button selectClear;
    @BindView(R.id.select_data)
    TextView selectData;
    @BindView(R.id.select_btn)
    TextView selectBtn;
    @BindView(R.id.select_order_layout)
    LinearLayout selectOrderLayout;
    @BindView(R.id.search_order_code)
    TextView searchOrderCode;
    @BindView(R.id.search_goods)
    EditText searchGoods;
    @BindView(R.id.search_order_name)
    TextView tvSearchOrderName;
    @BindView(R.id.search_room_name)
    TextView tvSearchRoomName;
    @BindView(R.id.search_room_operator)
    TextView tvSearchRoomOperator;
    @BindView(R.id.search_room_device)
    TextView searchDevice;
    @BindView(R.id.search_room_creator)
    TextView searchCreater;
    @BindView(R.id.search_gt)
    EditText searchGt;
    @BindView(R.id.search_lt)
    EditText searchLt;
    @BindView(R.id.search_room_remark)
    EditText etSearchRoomRemark;
    @BindView(R.id.search_room_payway)
    TextView tvSearchRoomPayWay;
    @BindView(R.id.middle_title_layout)
    LinearLayout middleTitleLayout;
    @BindView(R.id.top_search_layout)
    LinearLayout topSearchLayout;

    /**
     * Loading dialog built in initView; getGoodsOrderData shows it only when there is no infoMsg
     * and showLoading is true.
     */
    public Dialog dialog;
    private int mPageTotal;
    private String mSmall;
    private String mBig;
    private String mGoodsInfo;
    private String mOperat;
    /**
     * Holds the drop-down shown last, so its item listener can dismiss it after a pick.
     */
    private PopupWindow popupWindow;


    private PopupWindowSelectAdapter popAdapter;
    private LoginBean mLoginBean;
    private String mTmName;
    private String mEmName;
    private String mRemark;
    private String mPayWay;
    private String mOrder;
    private String mDevice;

    private List<Map<String, String>> mStoreList = new ArrayList<>();
    private int showTag = 0;

    /**
     * Options for the table drop-down; getTableList refills it with the all-tables label first.
     */
    private List<String> roomList = new ArrayList<>();
    /**
     * Options for the creator drop-down; queryOperator refills it with its placeholder first.
     */
    private List<String> operatorContents = new ArrayList<>();
    /**
     * Options for the staff drop-down; getAllEmplList refills it with its placeholder first.
     */
    private List<String> staffContents = new ArrayList<>();
    private ShopListBean mShopListBean;
    /**
     * Options for the pay-way drop-down; updatePayWayList refills it with its placeholder first.
     */
    private List<String> payWayContents = new ArrayList<>();
    private String mState;

    /**
     * Rows shown across all loaded pages; cleared only when page 1 returns a non-empty list.
     */
    private List<KTXFVipBean.DataBean.DataListBean> dataListBeans = new ArrayList<>();
    /**
     * When set, initView and updateData use the default 180-day range, and the loading dialog is
     * not shown.
     */
    private VipInfoMsg infoMsg;
    private String mVipCondition;
    @BindView(R.id.search_criteria_layout)
    LinearLayout searchCriteriaLayout;
    /**
     * Outer fragment that owns the shared filters; when null, updateSearchStatus does nothing and
     * queryOperator asks for all shops.
     */
    private OrderDetailNewFragment mfg;

    public ChessCardOrderFragmentNew() {
    }

    public ChessCardOrderFragmentNew(VipInfoMsg infoMsg) {
        this.infoMsg = infoMsg;
    }

    /**
     * Only this constructor links the outer fragment, so only with it are time, shop, status and
     * member text read from mfg.
     */
    public ChessCardOrderFragmentNew(OrderDetailNewFragment fragment, VipInfoMsg infoMsg) {
        this.infoMsg = infoMsg;
        this.mfg = fragment;
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_chess_card_layout;
    }

    @Override
    public void onCreated() {
        super.onCreated();
        initView();
    }

    /**
     * Replaces infoMsg, then calls the inherited no-argument setData.
     */
    public void setData(VipInfoMsg infoMsg) {
        this.infoMsg = infoMsg;
        setData();
    }

    /**
     * Creates the dialog and the initial time range, then sets up the list; no order request is
     * made here, as the first load comes from updateData.
     */
    private void initView() {
        dialog = LoadingDialog.loadingDialog(getContext(), 1);
        // With no member info and an outer fragment present, the range is copied from mfg;
        // otherwise it runs from the start of the day 180 days back to the end of today.
        if (infoMsg == null && mfg != null) {
            mStartTime = mfg.getStartTime();
            mEndTime = mfg.getEndTime();
            selectData.setText(mStartTime + " 至 " + mEndTime);
        } else {
            mStartTime = DateTimeUtil.getPastDate(180) + " 00:00:00";
            mEndTime = DateTimeUtil.getNowDate() + " 23:59:59";
            selectData.setText(mStartTime + " 至 " + mEndTime);
        }

        topSearchLayout.setVisibility(View.GONE);
        // Without an outer fragment, the earlier shop and member values are kept as they are.
        mSmGid = mfg != null ? mfg.getShopGid() : mSmGid;
        mVipCondition = mfg != null ? mfg.getVipInfo() : mVipCondition;
        spxfOrderList.setLayoutManager(new LinearLayoutManager(getContext()));
        setListener();
        initAdapter();
    }

    /**
     * 获取查询条件的数据
     */
    private void getSelectValue() {
        // Reads the filter views into the request fields. Each placeholder label is turned into an
        // empty string, so the server gets no filter for it.
        mOrder = tvSearchOrderName.getText().toString();
        mSmall = searchLt.getText().toString();
        mBig = searchGt.getText().toString();
        mGoodsInfo = searchGoods.getText().toString();

        //房台名称
        mTmName = tvSearchRoomName.getText().toString();
        if (TextUtils.equals(mTmName, "全部桌台")) {
            mTmName = "";
        }

        //设备
        mDevice = searchDevice.getText().toString();
        if (TextUtils.equals(mDevice, "全部设备")) {
            mDevice = "";
        } else {
            // Turns the device label into its code; a label not listed in getDeviceId gives an
            // empty string.
            mDevice = getDeviceId(mDevice);
        }
        //单据创建人
        mOperat = searchCreater.getText().toString();
        if (TextUtils.equals(mOperat, "请选择操作员")) {
            mOperat = "";
        }

        //员工名称
        mEmName = tvSearchRoomOperator.getText().toString();
        if (TextUtils.equals(mEmName, "请选择员工")) {
            mEmName = "";
        }
        //支付方式
        mPayWay = tvSearchRoomPayWay.getText().toString();
        if (TextUtils.equals(mPayWay, "请选择支付方式")) {
            mPayWay = "";
        }

        mRemark = etSearchRoomRemark.getText().toString();
        // This overwrites the VIP text, shop and status with the outer fragment's
        // current values. The time range held here is kept for the request.
        String startTime = mStartTime;
        String endTime = mEndTime;
        updateSearchStatus();
        mStartTime = startTime;
        mEndTime = endTime;
    }

    /**
     * 清空筛选框中的值
     */
    public void clearSelectValue() {
        // Resets each view to the same placeholder that getSelectValue maps back to an empty
        // string, so the next request sends blanks. Time range, shop, status and member text are
        // left alone, and no request is sent.
        searchOrderCode.setText("");
        searchLt.setText("");
        searchGt.setText("");
        searchGoods.setText("");
        searchCreater.setText("请选择操作员");
        tvSearchRoomName.setText("全部桌台");
        searchDevice.setText("全部设备");
        tvSearchRoomOperator.setText("请选择员工");
        tvSearchRoomPayWay.setText("请选择支付方式");
        etSearchRoomRemark.setText("");
        tvSearchOrderName.setText("");

        mDevice = "";
        mOrder = "";
        mSmall = "";
        mBig = "";
        mGoodsInfo = "";
        mOperat = "";
        mRemark = "";
        mTmName = "";
        mEmName = "";
        mPayWay = "";
    }

    @Override
    protected void updateData() {
        super.updateData();
        if (infoMsg == null && mfg != null) {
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
        // Whichever branch ran, the top search layout ends hidden here.
        topSearchLayout.setVisibility(View.GONE);
        updatePayWayList();
        getTableList();
        queryOperator();
        getAllEmplList();
        getGoodsOrderData(1, 20, true);
    }

    /**
     * Placeholder first, then the pay-way labels from CommonUtils, called with false and "SMZF".
     */
    private void updatePayWayList() {
        payWayContents.clear();
        payWayContents.add("请选择支付方式");
        payWayContents.addAll(CommonUtils.getPayWayList(false, "SMZF"));
    }


    public void topLoadData() {
        // Shown again or reloaded by mfg, so its current range applies again.
        updateSearchStatus();
        getGoodsOrderData(1, 20, true);
    }

    /**
     * 获取商品订单数据
     *
     * @param pageIndex   当前页
     * @param pageSize    页面容量
     * @param showLoading 是否显示加载动画
     */
    private void getGoodsOrderData(int pageIndex, int pageSize, boolean showLoading) {
        // The dialog is shown only while the activity is alive, it is not already up, there is no
        // infoMsg, and showLoading is true. Refresh and load-more pass false; the callbacks end
        // the list's own refresh or load-more state.
        if (!getActivity().isFinishing()) {
            if (!dialog.isShowing()) {
                if (infoMsg == null) {
                    if (showLoading) {
                        dialog.show();
                    }
                }
            }
        }

        // Later pages rely on onLoadMore having raised PageIndex already, so only page 1 sets it
        // here.
        if (pageIndex == 1) {
            this.PageIndex = 1;
        }

        // Runs before the params are built, so the filter views are read at request time. When mfg
        // is set, shop, status and member text are taken from mfg here, which replaces values
        // stored by the handler methods.
        getSelectValue();
        RequestParams params = new RequestParams();
        params.put("PageIndex", pageIndex);    //当前页
        params.put("PageSize", pageSize);     //页面容量
        params.put("OrderNo", mOrder);             //单据号
        params.put("StarTime", mStartTime);        //开始时间
        params.put("EndTime", mEndTime);           //结束时间
        // An empty shop id sends the all-shops label rather than a blank.
        params.put("SM_GID", TextUtils.isEmpty(mSmGid) ? "全部店铺" : mSmGid);             //门店ID
        params.put("Status", mIdentifyingState);             //单据状态
        params.put("VIPInfo", searchContent);   //会员信息
        params.put("Device", mDevice);
        // The chosen pay-way label is turned into its code by CommonUtils.getPayWayCode.
        params.put("PayCode", CommonUtils.getPayWayCode(mPayWay));
        params.put("GoodsInfo", mGoodsInfo);
        params.put("Creator", mOperat);
        params.put("Remark", mRemark);
        params.put("TM_Name", mTmName);
        params.put("EMName", mEmName);
        params.put("loading", true);
        params.put("OrderType", "FTDD");
        HttpAPI.API();
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.QUERY_USER_RECORD, params, new CallBack() {
            @Override
            public void onResponse(BaseRes baseRes) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // The body is unwrapped twice: first into a BasePageRes, then its data into a list
                // of order rows.
                Type type = new TypeToken<BasePageRes>() {
                }.getType();
                BasePageRes basePageRes = baseRes.getData(type);
                type = new TypeToken<List<KTXFVipBean.DataBean.DataListBean>>() {
                }.getType();
                List<KTXFVipBean.DataBean.DataListBean> list = basePageRes.getData(type);
                // An empty page 1 shows the empty state. An empty later page leaves the rows as
                // they are: for example, if page 3 returns 0 rows, only the load-more state is
                // ended.
                if (list.isEmpty() && PageIndex == 1) {
                    emptyStateLayout.setVisibility(View.VISIBLE);
                    spxfOrderList.setVisibility(View.GONE);
                } else if (!list.isEmpty()) {
                    // Page 1 replaces the rows and later pages append to them; with pages of 20,
                    // the adapter holds 40 rows after page 2.
                    if (PageIndex == 1) {
                        dataListBeans.clear();
                    }
                    dataListBeans.addAll(list);
                    mAdapter.setParams(dataListBeans);
                    mAdapter.notifyDataSetChanged();
                    emptyStateLayout.setVisibility(View.GONE);
                    spxfOrderList.setVisibility(View.VISIBLE);
                }
                // Both completion calls run on every reply, which ends whichever of refresh or
                // load-more started the request.
                spxfOrderList.loadMoreComplete();
                spxfOrderList.refreshComplete();
            }

            @Override
            public void onErrorResponse(Object obj) {
                super.onErrorResponse(obj);
                // Rolls back a failed later page so the next load-more asks for it again. For
                // example, load-more moves 2 to 3, page 3 fails, PageIndex returns to 2, and the
                // next load-more asks for 3. The equality check skips the rollback if a newer
                // request has already changed PageIndex.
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
        // Starts with an empty list. The adapter's callback reloads page 1 with the dialog, and
        // the trailing 1 is passed through as given.
        mAdapter = new ChessCardOrderAdapterNew(getActivity(), new ArrayList<>(), new InterfaceBack() {
            @Override
            public void onResponse(Object response) {
                getGoodsOrderData(1, 20, true);
            }
        }, 1);
        spxfOrderList.setAdapter(mAdapter);
    }

    private void setListener() {
        // Refresh resets to page 1; load-more raises PageIndex and then asks for that page.
        // Neither shows the dialog.
        spxfOrderList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                PageIndex = 1;
                getGoodsOrderData(1, 20, false);
            }

            @Override
            public void onLoadMore() {
                PageIndex++;
                getGoodsOrderData(PageIndex, 20, false);
            }
        });
    }

    /**
     * Toggles the filter panel, the same as the select_btn click; handlerShowSearchLayout calls it
     * for the outer fragment.
     */
    public void showSearchLayout() {
        if (searchCriteriaLayout.getVisibility() == View.VISIBLE) {
            searchCriteriaLayout.setVisibility(View.GONE);
        } else {
            searchCriteriaLayout.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.select_clear, R.id.select_data,
            R.id.select_btn, R.id.spxf_order_seach_btn, R.id.search_room_name,
            R.id.search_room_device, R.id.search_room_creator, R.id.search_room_operator, R.id.search_room_payway})
    public void onViewClicked(View view) {
        // Clear only resets the filters, while the search button reloads page 1. The drop-down
        // cases pass flags 1 to 5, which choose the branch in showPopupSelect.
        switch (view.getId()) {
            case R.id.select_data:
                showDateSelectView();
                break;
            case R.id.select_btn:
                if (searchCriteriaLayout.getVisibility() == View.VISIBLE) {
                    searchCriteriaLayout.setVisibility(View.GONE);
                } else {
                    searchCriteriaLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.select_clear:
                clearSelectValue();
                break;
            case R.id.spxf_order_seach_btn:
                getGoodsOrderData(1, 20, true);
                break;
            case R.id.search_room_name:
                //选择桌台
                showPopupSelect(tvSearchRoomName, roomList, 2);
                break;
            case R.id.search_room_device:
                // A fixed list; every label after the first has a code in getDeviceId.
                List<String> deviceList = Arrays.asList("全部设备", "安卓APP", "苹果APP", "Android收银", "Windows收银", "手机微信");
                showPopupSelect(searchDevice, deviceList, 1);
                break;
            case R.id.search_room_creator:
                //查询出订单的操作员
                showPopupSelect(searchCreater, operatorContents, 3);
                break;
            case R.id.search_room_operator:
                showPopupSelect(tvSearchRoomOperator, staffContents, 4);
                break;
            case R.id.search_room_payway:
                showPopupSelect(tvSearchRoomPayWay, payWayContents, 5);
                break;
        }
    }

    /**
     * The picker opens on the current range. A reply that is not a two-element String array is
     * ignored, and no request is sent; the new range is used by the next getGoodsOrderData.
     */
    private void showDateSelectView() {
        new PopOrderDateSelect(getContext(), selectData, mStartTime, mEndTime, new InterfaceBack() {
            @Override
            public void onResponse(Object response) {
                String[] dates = (String[]) response;
                if (dates != null && dates.length == 2) {
                    mStartTime = dates[0];
                    mEndTime = dates[1];
                    selectData.setText(mStartTime + " 至 " + mEndTime);
                }
            }
        });
    }

    /**
     * 加载桌台列表
     */
    private void getTableList() {
        // Asks for tables with empty TT_GID and State. On success the list is rebuilt with the
        // all-tables label first, even when the reply holds no rooms; on error the list stays as
        // it was.
        HttpAPI.API();
        String url = HttpAPI.HttpAPIOfficial.FIND_HOUSE;
        RequestParams params = new RequestParams();
        params.put("TT_GID", "");
        params.put("State", "");
        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes baseRes) {
                Type type = new TypeToken<List<RoomBean>>() {
                }.getType();
                List<RoomBean> roomBeans = baseRes.getData(type);
                roomList.clear();
                roomList.add("全部桌台");
                if (roomBeans != null && !roomBeans.isEmpty()) {
                    for (RoomBean roomBean : roomBeans) {
                        roomList.add(roomBean.getTM_Name());
                    }
                }
            }

            @Override
            public void onErrorResponse(Object obj) {
                super.onErrorResponse(obj);
            }
        });
    }

    /**
     * 根据门店获取操作员信息
     */
    private void queryOperator() {
        // Uses its own AsyncHttpClient with a persistent cookie store instead of AsyncHttpUtils.
        // The shop is mfg's shop id, or the all-shops label when there is no mfg or its id is
        // empty.
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("RM_GID", "");
        params.put("SM_GID", mfg == null || TextUtils.isEmpty(mfg.getShopGid()) ? "全部店铺" : mfg.getShopGid());
        client.setCookieStore(new PersistentCookieStore(getContext()));
        HttpAPI.API();
        client.post(HttpAPI.HttpAPIOfficial.USER_MANAGER_LIST, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    // The body is decoded as UTF-8 and parsed by CommonFun.JsonToObj. The list is
                    // cleared only after a decode that succeeds, and a failed request leaves it
                    // unchanged.
                    String json = new String(responseBody, "UTF-8");
                    QueryUser queryUser = CommonFun.JsonToObj(json, QueryUser.class);
                    operatorContents.clear();
                    operatorContents.add("请选择操作员");
                    if (queryUser != null) {
                        if (queryUser.getData() != null) {
                            for (QueryUser.DataBean user : queryUser.getData()) {
                                operatorContents.add(user.getUM_Name());
                            }
                        }
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

            }
        });
    }


    /**
     * 加载员工信息
     */
    private void getAllEmplList() {
        // A page size of 10000 fetches the staff in one page. The shop comes from
        // MyApplication.loginBean, not from the filter shop.
        RequestParams params = new RequestParams();
        params.put("PageIndex", 1);
        params.put("PageSize", 10000);
        params.put("SM_GID", MyApplication.loginBean.getShopID());
        HttpAPI.API();
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.GET_EMPLLIST, params, new CallBack() {
            @Override
            public void onResponse(BaseRes baseRes) {
                Type type = new TypeToken<List<EmplMsg>>() {
                }.getType();
                // The body is unwrapped into a BasePageRes and then into a list of EmplMsg.
                List<EmplMsg> list = baseRes.getData(BasePageRes.class).getData(type);
                staffContents.clear();
                staffContents.add("请选择员工");
                if (list != null) {
                    for (EmplMsg emplMsg : list) {
                        staffContents.add(emplMsg.getEM_Name());
                    }
                }
            }

            @Override
            public void onErrorResponse(Object obj) {
                super.onErrorResponse(obj);
            }
        });
    }

    /**
     * Builds a new ListView and PopupWindow on each call, as wide as the anchor view. flag picks
     * which view and field the chosen item updates, and a placeholder pick stores an empty string.
     */
    private void showPopupSelect(View mView, List<String> contents, int flag) {
        ListView listView = new ListView(getContext());
        listView.setDividerHeight(1);
        listView.setBackgroundResource(R.drawable.bg_edt_sale);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (flag) {
                    case 1:
                        searchDevice.setText(contents.get(position));
                        if (TextUtils.equals(contents.get(position), "全部设备")) {
                            mDevice = "";
                        } else {
                            // Turns the picked device label into its code.
                            mDevice = getDeviceId(contents.get(position));
                        }
                        break;
                    case 2:
                        tvSearchRoomName.setText(contents.get(position));
                        if (TextUtils.equals(contents.get(position), "全部桌台")) {
                            mTmName = "";
                        } else {
                            mTmName = contents.get(position);
                        }
                        break;
                    case 3:
                        searchCreater.setText(contents.get(position));
                        if (TextUtils.equals(contents.get(position), "请选择操作员")) {
                            mOperat = "";
                        } else {
                            mOperat = contents.get(position);
                        }
                        break;
                    case 4:
                        tvSearchRoomOperator.setText(contents.get(position));
                        if (TextUtils.equals(contents.get(position), "请选择员工")) {
                            mEmName = "";
                        } else {
                            mEmName = contents.get(position);
                        }
                        break;
                    case 5:
                        tvSearchRoomPayWay.setText(contents.get(position));
                        if (TextUtils.equals(contents.get(position), "请选择支付方式")) {
                            mEmName = "";
                        } else {
                            mEmName = contents.get(position);
                        }
                        break;
                }

                // Closes the drop-down after any pick.
                popupWindow.dismiss();
            }
        });
        popAdapter = new PopupWindowSelectAdapter(contents);
        listView.setAdapter(popAdapter);
        popupWindow = new PopupWindow(listView, mView.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        // A background drawable is set together with outside-touchable and focusable, so a touch
        // outside the window closes it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(mView, 0, 0);
    }


    @Override
    public void handlerTimeChange(String startTime, String endTime) {
        mStartTime = startTime;
        mEndTime = endTime;
        getGoodsOrderData(1, 20, true);
    }

    @Override
    public void handlerShop(String smGid) {
        mSmGid = smGid;
        getGoodsOrderData(1, 20, true);
    }

    @Override
    public void handlerStatus(String status) {
        mIdentifyingState = getIdentifyingState(status);
        getGoodsOrderData(1, 20, true);
    }

    @Override
    public void handlerSearchContent(String searchValue) {
        searchContent = searchValue;
        getGoodsOrderData(1, 20, true);
    }

    @Override
    public void handlerShowSearchLayout() {
        showSearchLayout();
    }

    /**
     * Maps a status label to the code sent as Status. For example, "已撤单" gives "7", and any label
     * not listed gives an empty string, the same as null or empty input.
     */
    private String getIdentifyingState(String status) {
        if (TextUtils.isEmpty(status)) {
            return "";
        }
        String stateCode = "";
        // 2.已完成    7.已撤单  90.待开台   91.开台中，其余为空
        switch (status) {
            case "已完成":
                stateCode = "2";
                break;
            case "已撤单":
                stateCode = "7";
                break;
            case "待开台":
                stateCode = "90";
                break;
            case "开台中":
                stateCode = "91";
                break;
        }
        return stateCode;
    }

    /**
     * Maps a device label to the code sent as Device; a label not listed gives an empty string.
     */
    private String getDeviceId(String deviceName) {
        String deviceId = "";
        switch (deviceName) {
            case "全部设备":
                deviceId = "";
                break;
            case "安卓APP":
                deviceId = "6";
                break;
            case "苹果APP":
                deviceId = "7";
                break;
            case "手机微信":
                deviceId = "8";
                break;

            case "Android收银":
                deviceId = "5";
                break;

            case "Windows收银":
                deviceId = "14";
                break;

        }
        return deviceId;
    }

    /**
     * Clears the filters, then hides the panel; the null check covers a call made before the views
     * are bound.
     */
    public void hideFilterView() {
        clearSelectValue();
        if (searchCriteriaLayout != null) {
            searchCriteriaLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Clears and hides the filters and copies mfg's current filters, without sending a request.
     */
    public void reset() {
        super.reset();
        hideFilterView();
        updateSearchStatus();

    }

    /**
     * Copies the time range, member text, shop id and mapped status from mfg; it does nothing when
     * there is no outer fragment.
     */
    private void updateSearchStatus() {
        if (mfg == null) {
            return;
        }
        mStartTime = mfg.getStartTime();
        mEndTime = mfg.getEndTime();
        searchContent = mfg.getVipInfo();
        mSmGid = mfg.getShopGid();
        mIdentifyingState = getIdentifyingState(mfg.getSearchStatus());
    }

}
