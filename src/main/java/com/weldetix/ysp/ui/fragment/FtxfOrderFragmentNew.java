/*
 * Lists orders of type FTDD page by page in a pull-to-refresh XRecyclerView and lets the user
 * narrow them with a filter panel. Filter values come from two sources. The panel's text views and
 * edit boxes are read again in getSelectValue each time a request is built. The parent fragment
 * mfg supplies the time range, shop, status and VIP search, copied in by updateSearchStatus or
 * pushed through the HandlerFilterCallBack methods. updateData reloads the table, operator, staff
 * and pay-way choice lists from the server, then requests the first page. Every order request goes
 * through getGoodsOrderData, whose response either replaces the rows (page 1) or appends to them,
 * tracked by the PageIndex field.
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
import com.weldetix.ysp.adapter.FtxfOrderAdapterNew;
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
 * Implements the parent's filter callbacks so mfg can push a new time range, shop, status or
 * search text, each of which triggers a first-page reload.
 */
public class FtxfOrderFragmentNew extends BaseFragment implements OrderDetailNewFragment.HandlerFilterCallBack {

    @BindView(R.id.empty_state_layout)
    FrameLayout emptyStateLayout;
    @BindView(R.id.select_data)
    TextView selectData;
    @BindView(R.id.spxf_order_list)
    XRecyclerView spxfOrderList;
    @BindView(R.id.search_order_code)
    TextView searchOrderCode;
    @BindView(R.id.select_btn)
    TextView selectBtn;
    @BindView(R.id.select_clear)
    Button selectClear;
    @BindView(R.id.search_goods)
    EditText searchGoods;
    @BindView(R.id.search_lt)
    EditText searchLt;
    @BindView(R.id.search_gt)
    EditText searchGt;
    @BindView(R.id.search_room_name)
    TextView tvSearchRoomName;
    @BindView(R.id.search_room_creator)
    TextView searchCreater;
    @BindView(R.id.search_room_device)
    TextView searchDevice;
    @BindView(R.id.search_order_name)
    TextView tvSearchOrderName;
    @BindView(R.id.search_room_operator)
    TextView tvSearchRoomOperator;
    @BindView(R.id.search_room_payway)
    TextView tvSearchRoomPayWay;
    @BindView(R.id.search_room_remark)
    EditText etSearchRoomRemark;
    @BindView(R.id.middle_title_layout)
    LinearLayout middleTitleLayout;
    @BindView(R.id.search_criteria_layout)
    LinearLayout searchCriteriaLayout;
    @BindView(R.id.top_search_layout)
    LinearLayout topSearchLayout;
    @BindView(R.id.select_order_layout)
    LinearLayout selectOrderLayout;
    @BindView(R.id.spxf_order_seach_edt)
    EditText spxfOrderSeachEdt;
    @BindView(R.id.spxf_order_seach_btn)
    BgLLayout spxfOrderSeachBtn;
    private ShopListBean mShopListBean;
    private PopupWindow popupWindow;
    /**
     * Rows loaded so far across pages. A page-1 response replaces it with a new list of that page
     * and later pages are appended, and the whole list is handed to the adapter.
     */
    private List<KTXFVipBean.DataBean.DataListBean> mOrderBean = new ArrayList<>();
    public FtxfOrderAdapterNew mAdapter;
    /**
     * Page number of the latest list request. It is set to 1 on refresh or a first-page request,
     * bumped by load-more, and stepped back by one when a later page fails. The response handler
     * reads this field, not the page it asked for.
     */
    private int PageIndex = 1;
    private int mPageTotal;
    /**
     * Filter values for the order request. Apart from the time range, they are overwritten from
     * the widgets or from mfg every time a request is built.
     */
    private String mDevice;
    private String mStartTime;
    private String mEndTime;
    private String mSmGid;
    private String mIdentifyingState;
    private String mOrder;
    private String mSmall;
    private String mBig;
    private String mGoodsInfo;
    private String mRemark;
    private String mOperat;
    private String mTmName;
    private String mEmName;
    private String mPayWay;
    private List<Map<String, String>> mStoreList = new ArrayList<>();
    private LoginBean mLoginBean;
    private String mVipCondition;//会员信息
    private int showTag = 0;


    private PopupWindowSelectAdapter popAdapter;

    private String searchContent;
    private String mState;

    public Dialog dialog;

    /**
     * Choice lists for the filter popups. Once filled, each starts with its placeholder label. The
     * room, operator and staff lists stay empty until their server responses arrive.
     */
    private List<String> roomList = new ArrayList<>();
    private List<String> operatorContents = new ArrayList<>();
    private List<String> staffContents = new ArrayList<>();
    private List<String> payWayContents = new ArrayList<>();

    /**
     * When non-null, the list uses a fixed range ending today and first-page requests show no
     * loading dialog.
     */
    private VipInfoMsg infoMsg;
    /**
     * Parent fragment holding the shared filter state. initView, updateSearchStatus and
     * queryOperator read it without a null check, so the fragment depends on the two-argument
     * constructor supplying it.
     */
    private OrderDetailNewFragment mfg;

    public FtxfOrderFragmentNew() {
    }

    public FtxfOrderFragmentNew(VipInfoMsg msg) {
        infoMsg = msg;
    }

    public FtxfOrderFragmentNew(OrderDetailNewFragment rsdNewFragment, VipInfoMsg msg) {
        infoMsg = msg;
        mfg = rsdNewFragment;

    }

    @Override
    public void onCreated() {
        super.onCreated();
        initView();
    }

    /**
     * Stores the new VIP info first, so the base setData runs with the new value already in place.
     */
    public void setData(VipInfoMsg msg) {
        infoMsg = msg;
        super.setData();
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_ftxf_layout;
    }

    /**
     * Sets the initial range: mfg's range, or, when infoMsg is present, from 00:00:00 of the day
     * DateTimeUtil.getPastDate(180) returns to 23:59:59 of today. It then hides the top search
     * bar, takes the shop and VIP info from mfg, and wires the layout manager, loading listener
     * and adapter. No data is requested here.
     */
    private void initView() {
        dialog = LoadingDialog.loadingDialog(getContext(), 1);
        if (infoMsg == null) {
            mStartTime = mfg.getStartTime();
            mEndTime=mfg.getEndTime();
            selectData.setText(mStartTime + " 至 " + mEndTime);
        } else {
            mStartTime = DateTimeUtil.getPastDate(180) + " 00:00:00";
            mEndTime=DateTimeUtil.getNowDate() + " 23:59:59";
            selectData.setText(mStartTime + " 至 " + mEndTime);
        }

        topSearchLayout.setVisibility(View.GONE);
        mSmGid = mfg.getShopGid();
        mVipCondition=mfg.getVipInfo();

        spxfOrderList.setLayoutManager(new LinearLayoutManager(getContext()));
        setListener();
        initAdapter();
    }

    /**
     * Turns the current widget contents into filter fields, so whatever the panel shows at request
     * time is what gets sent.
     */
    private void getSelectValue() {
        mOrder = tvSearchOrderName.getText().toString();
        mSmall = searchLt.getText().toString();
        mBig = searchGt.getText().toString();
        mGoodsInfo = searchGoods.getText().toString();
        mTmName = tvSearchRoomName.getText().toString();
        // The placeholder entry means no filter and becomes an empty string. The same pattern
        // follows for device, operator, staff and pay way.
        if (TextUtils.equals(mTmName, "全部桌台")) {
            mTmName = "";
        }
        mDevice = searchDevice.getText().toString();
        if (TextUtils.equals(mDevice, "全部设备")) {
            mDevice = "";
        } else {
            // The label is turned into the id sent as Device, e.g. Windows收银 gives 14. A label not
            // handled by getDeviceId gives an empty string.
            mDevice = getDeviceId(mDevice);
        }
        mOperat = searchCreater.getText().toString();
        if (TextUtils.equals(mOperat, "请选择操作员")) {
            mOperat = "";
        }
        mEmName = tvSearchRoomOperator.getText().toString();
        if (TextUtils.equals(mEmName, "请选择员工")) {
            mEmName = "";
        }
        mPayWay = tvSearchRoomPayWay.getText().toString();
        if (TextUtils.equals(mPayWay, "请选择支付方式")) {
            mPayWay = "";
        }
        mRemark = etSearchRoomRemark.getText().toString();
        // This call also overwrites mStartTime and mEndTime with mfg's range, which is why
        // getGoodsOrderData saves and restores them around getSelectValue.
        updateSearchStatus();
    }

    /**
     * 清空选择框的值
     */
    public void clearSelectValue() {
        //清空选择框的值；
        searchOrderCode.setText("");
        // Widgets go back to the placeholder labels that getSelectValue maps to empty values, so
        // the next request is unfiltered on these fields. The time range, shop, status and VIP
        // search are left untouched.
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
        if (infoMsg==null) {
            mStartTime = mfg.getStartTime();
            mEndTime=mfg.getEndTime();
            selectData.setText(mStartTime + " 至 " + mEndTime);
            topSearchLayout.setVisibility(View.VISIBLE);
        } else {
            mStartTime = DateTimeUtil.getPastDate(180) + " 00:00:00";
            mEndTime=DateTimeUtil.getNowDate() + " 23:59:59";
            selectData.setText(mStartTime + " 至 " + mEndTime);
            topSearchLayout.setVisibility(View.GONE);
        }

        // Overrides the visibility chosen in either branch above, so the top search bar always
        // ends hidden after updateData.
        topSearchLayout.setVisibility(View.GONE);

        // The four list loads run asynchronously, and the first-page order request does not wait
        // for them.
        updatePayWayList();
        getTableList();
        queryOperator();
        getAllEmplList();
        getGoodsOrderData(1, 20, true);
    }

    private void updatePayWayList() {
        // Rebuilt from scratch each time so repeated updates add no duplicates. The placeholder
        // goes first to match the label clearSelectValue restores.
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
     * Clears the panel before hiding it, so hidden filters cannot keep narrowing later requests.
     * The null check covers calls made before the views are bound.
     */
    public void hideFilterView() {
        clearSelectValue();
        if (searchCriteriaLayout != null) {
            searchCriteriaLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 服套消费单的查询
     */
    private void getGoodsOrderData(int pageIndex, int pageSize, boolean isFirst) {
        // The loading dialog shows only for first-page requests, only without infoMsg, and only
        // while the activity is alive. Refresh and load-more pass isFirst false and rely on the
        // list's own indicators.
        if (!getActivity().isFinishing()) {
            if (!dialog.isShowing() && infoMsg == null) {
                if (isFirst) {
                    dialog.show();
                }
            }
        }
        // The field PageIndex is reset only for a first-page request, and the response handler
        // reads the field to decide whether an empty result means "no orders at all".
        if (pageIndex == 1) {
            this.PageIndex = 1;
        }
        // getSelectValue ends with updateSearchStatus, so the shop, status and VIP search sent
        // below are always the ones mfg holds when the request is built. The time range stored
        // earlier by the handlers or the date popup is kept.
        String startTime = mStartTime;
        String endTime = mEndTime;
        getSelectValue();
        mStartTime = startTime;
        mEndTime = endTime;
        RequestParams params = new RequestParams();
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);
        params.put("OrderNo", mOrder);
        params.put("StarTime", mStartTime);
        params.put("EndTime", mEndTime);
        // An empty shop id is sent as the all-shops label rather than an empty value.
        // queryOperator does the same.
        params.put("SM_GID", TextUtils.isEmpty(mSmGid) ? "全部店铺" : mSmGid);
        // Status code from getIdentifyingState, where an empty string means no status filter.
        params.put("Status", mIdentifyingState);
        params.put("VIPInfo", searchContent);
        params.put("Device", mDevice);
        // The pay-way label is converted to a code by CommonUtils. In the cleared state an empty
        // string is passed in.
        params.put("PayCode", CommonUtils.getPayWayCode(mPayWay));
        params.put("GoodsInfo", mGoodsInfo);
        params.put("Creator", mOperat);
        params.put("Remark", mRemark);
        params.put("TM_Name", mTmName);

        params.put("EMName", mEmName);
        params.put("loading", true);
        params.put("OrderType", "FTDD");
        AsyncHttpUtils.postHttp(HttpAPI.API().QUERY_USER_RECORD, params, new CallBack() {
            @Override
            public void onResponse(BaseRes response) {
                // Dismissed before parsing, so the dialog closes whether or not the page holds
                // rows.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }

                BasePageRes basePageRes = response.getData(new TypeToken<BasePageRes>() {
                }.getType());
                Type type = new TypeToken<List<KTXFVipBean.DataBean.DataListBean>>() {
                }.getType();
                List<KTXFVipBean.DataBean.DataListBean> pageData = basePageRes.getData(type);
                // Decided by the field, not the requested page. E.g. load-more moves PageIndex to
                // 3, page 3 arrives and is appended to the 40 rows already held, giving up to 60.
                if (FtxfOrderFragmentNew.this.PageIndex == 1) {
                    // Wrapped in a new ArrayList so later pages can be appended whatever list type
                    // the parser returned.
                    mOrderBean = new ArrayList<>(pageData);
                } else {
                    mOrderBean.addAll(pageData);
                }
                // The empty state is shown only when page 1 comes back empty. Otherwise the
                // adapter gets all rows loaded so far.
                if (mOrderBean.isEmpty() && FtxfOrderFragmentNew.this.PageIndex == 1) {
                    emptyStateLayout.setVisibility(View.VISIBLE);
                    spxfOrderList.setVisibility(View.GONE);
                } else {
                    mAdapter.setParams(mOrderBean);
                    mAdapter.notifyDataSetChanged();
                    emptyStateLayout.setVisibility(View.GONE);
                    spxfOrderList.setVisibility(View.VISIBLE);
                }

                // Both completion calls run on every response, so the spinner stops whichever
                // gesture, refresh or load-more, started the request.
                spxfOrderList.loadMoreComplete();
                spxfOrderList.refreshComplete();
            }

            @Override
            public void onErrorResponse(Object error) {
                super.onErrorResponse(error);
                // A failed load-more gives its page number back. E.g. PageIndex went from 2 to 3
                // and page 3 failed, so it returns to 2 and the next load-more asks for page 3
                // again. The field check skips this if a refresh has reset the field in the
                // meantime.
                if (pageIndex > 1 && FtxfOrderFragmentNew.this.PageIndex == pageIndex) {
                    FtxfOrderFragmentNew.this.PageIndex = pageIndex - 1;
                }
                dialog.dismiss();
                spxfOrderList.loadMoreComplete();
                spxfOrderList.refreshComplete();
            }
        });
    }

    private void initAdapter() {
        // Whatever the adapter reports back, the list is rebuilt from page 1 with the loading
        // dialog.
        mAdapter = new FtxfOrderAdapterNew(getActivity(), new ArrayList<>(), new InterfaceBack() {
            @Override
            public void onResponse(Object response) {
                getGoodsOrderData(1, 20, true);
            }
        },1);
        spxfOrderList.setAdapter(mAdapter);
    }

    private void setListener() {
        spxfOrderList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1; the response then replaces the rows instead of
                // appending.
                PageIndex = 1;
                getGoodsOrderData(PageIndex, 20, false);
            }

            @Override
            public void onLoadMore() {
                // The field is bumped before the request so the response appends; a failure undoes
                // the bump in onErrorResponse.
                PageIndex++;

                getGoodsOrderData(PageIndex, 20, false);
            }
        });
    }

    /**
     * Toggles the filter panel. mfg reaches this through handlerShowSearchLayout, and the select
     * button does the same toggle directly.
     */
    public void showSearchLayout() {
        if (searchCriteriaLayout.getVisibility() == View.VISIBLE) {
            searchCriteriaLayout.setVisibility(View.GONE);
        } else {
            searchCriteriaLayout.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.search_room_payway, R.id.spxf_order_seach_btn, R.id.select_data, R.id.select_btn, R.id.select_clear, R.id.search_room_name, R.id.search_room_creator, R.id.search_room_device, R.id.search_room_operator})
    public void onViewClicked(View view) {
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
            case R.id.search_room_name:
                showPopupSelect(tvSearchRoomName, roomList, 2);
                break;
            case R.id.search_room_creator:
                showPopupSelect(searchCreater, operatorContents, 3);
                break;
            case R.id.search_room_device:
                // These labels must match the cases in getDeviceId, or a choice maps to an empty
                // id and filters nothing.
                List<String> deviceContent = Arrays.asList("全部设备", "安卓APP", "苹果APP", "Android收银", "Windows收银", "手机微信");
                showPopupSelect(searchDevice, deviceContent, 1);
                break;
            case R.id.spxf_order_seach_btn:
                // Searching builds a fresh first-page request from the panel's current values and
                // mfg's state.
                getGoodsOrderData(1, 20, true);
                break;

            case R.id.search_room_operator:
                showPopupSelect(tvSearchRoomOperator, staffContents, 4);
                break;
            case R.id.search_room_payway:
                showPopupSelect(tvSearchRoomPayWay, payWayContents, 5);
                break;
        }
    }

    private void showDateSelectView() {
        // The popup gets the current range and the label to update. Only a two-element String
        // array is accepted, read as start and end. The range is stored, but no request is made
        // until the next search or reload.
        new PopOrderDateSelect(getContext(), selectData, mStartTime, mEndTime, new InterfaceBack() {
            @Override
            public void onResponse(Object response) {
                String[] result = (String[]) response;
                if (result != null && result.length == 2) {
                    mStartTime = result[0];
                    mEndTime = result[1];
                    selectData.setText(mStartTime + " 至 " + mEndTime);
                }
            }
        });
    }

    private void getTableList() {
        // Rebuilds roomList as the placeholder followed by each table name. On an error or an
        // empty answer the list keeps whatever it held before.
        String url = HttpAPI.API().FIND_HOUSE;
        RequestParams params = new RequestParams();
        params.put("TT_GID", "");
        params.put("State", "");
        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes response) {
                List<RoomBean> data = response.getData(new TypeToken<List<RoomBean>>() {
                }.getType());
                roomList.clear();
                roomList.add("全部桌台");
                if (data != null && !data.isEmpty()) {
                    for (RoomBean bean : data) {
                        roomList.add(bean.getTM_Name());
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
     * 查询操作员信息
     */
    private void queryOperator() {
        // Uses its own AsyncHttpClient instead of AsyncHttpUtils, decoding the raw bytes as UTF-8
        // and parsing them with CommonFun.JsonToObj.
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("RM_GID", "");
        params.put("SM_GID", TextUtils.isEmpty(mfg.getShopGid()) ? "全部店铺" : mfg.getShopGid());
        // The persistent cookie store lets the request carry the cookies saved on this device.
        client.setCookieStore(new PersistentCookieStore(getContext()));
        client.post(HttpAPI.API().USER_MANAGER_LIST, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String result = new String(responseBody, "UTF-8");
                    QueryUser data = CommonFun.JsonToObj(result, QueryUser.class);
                    // The placeholder is added before the null check, so an empty payload leaves a
                    // list with only the placeholder.
                    operatorContents.clear();
                    operatorContents.add("请选择操作员");
                    if (data == null || data.getData() == null) {
                        return;
                    }

                    for (QueryUser.DataBean bean : data.getData()) {
                        operatorContents.add(bean.getUM_Name());
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            // A failed request leaves operatorContents as it was.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

            }
        });
    }


    private void getAllEmplList() {
        RequestParams params = new RequestParams();
        params.put("PageIndex", 1);
        // Asks for one page of up to 10000 staff so the whole list arrives in a single request.
        params.put("PageSize", 10000);
        // The shop comes from the login data, not from mfg, so this list does not follow the shop
        // filter.
        params.put("SM_GID", MyApplication.loginBean.getShopID());
        AsyncHttpUtils.postHttp(HttpAPI.API().GET_EMPLLIST, params, new CallBack() {
            @Override
            public void onResponse(BaseRes response) {
                BasePageRes basePageRes = response.getData(BasePageRes.class);
                java.lang.reflect.Type type = new TypeToken<List<EmplMsg>>() {
                }.getType();
                List<EmplMsg> data = basePageRes.getData(type);
                // Cleared and given its placeholder before the null check, so a missing list
                // leaves only the placeholder.
                staffContents.clear();
                staffContents.add("请选择员工");
                if (data == null) {
                    return;
                }
                for (EmplMsg impl : data) {
                    staffContents.add(impl.getEM_Name());
                }
            }

            @Override
            public void onErrorResponse(Object error) {
                super.onErrorResponse(error);
            }
        });
    }


    private void showPopupSelect(View view, final List<String> contents, final int flag) {
        // Builds a dropdown below the given view and as wide as it, with flag choosing which text
        // view and field the picked label goes to.
        ListView listView = new ListView(getContext());
        listView.setDividerHeight(1);
        listView.setBackgroundResource(R.drawable.bg_edt_sale);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Flags 1 to 5 map to device, table, operator, staff and pay way. The field set
                // here is recomputed from the same label by getSelectValue when a request is
                // built, so the text view is what counts.
                switch (flag) {
                    case 1:
                        searchDevice.setText(contents.get(position));
                        if (TextUtils.equals(contents.get(position), "全部设备")) {
                            mDevice = "";
                        } else {
                            mDevice = getDeviceId(contents.get(position));
                        }
                        popupWindow.dismiss();
                        break;
                    case 2:
                        tvSearchRoomName.setText(contents.get(position));
                        if (TextUtils.equals(contents.get(position), "全部桌台")) {
                            mTmName = "";
                        } else {
                            mTmName = contents.get(position);
                        }
                        popupWindow.dismiss();
                        break;
                    case 3:
                        searchCreater.setText(contents.get(position));
                        if (TextUtils.equals(contents.get(position), "请选择操作员")) {
                            mOperat = "";
                        } else {
                            mOperat = contents.get(position);
                        }
                        popupWindow.dismiss();
                        break;
                    case 4:
                        tvSearchRoomOperator.setText(contents.get(position));
                        if (TextUtils.equals(contents.get(position), "请选择员工")) {
                            mEmName = "";
                        } else {
                            mEmName = contents.get(position);
                        }
                        popupWindow.dismiss();
                        break;
                    case 5:
                        tvSearchRoomPayWay.setText(contents.get(position));
                        if (TextUtils.equals(contents.get(position), "请选择支付方式")) {
                            mPayWay = "";
                        } else {
                            mPayWay = contents.get(position);
                        }
                        popupWindow.dismiss();
                        break;
                    default:
                        popupWindow.dismiss();
                        break;
                }
            }
        });
        popAdapter = new PopupWindowSelectAdapter(contents);
        listView.setAdapter(popAdapter);
        // Kept in a field so the item listener can dismiss the most recently shown popup.
        popupWindow = new PopupWindow(listView, view.getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        // A background drawable together with outside touch lets a tap outside the list close the
        // popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(view, 0, 0);
    }

    @Override
    public void handlerTimeChange(String startTime, String endTime) {
        // The pushed range survives the reread in getGoodsOrderData, so it is what the request
        // sends.
        mStartTime = startTime;
        mEndTime = endTime;
        getGoodsOrderData(1, 20, true);
    }

    @Override
    public void handlerShop(String shopGid) {
        // The request rebuilds its filters from mfg, so the shop sent is what mfg.getShopGid
        // returns at that moment.
        mSmGid = shopGid;
        getGoodsOrderData(1, 20, true);
    }

    @Override
    public void handlerStatus(String searchStatus) {
        // Stored as a status code. As with the shop, the request replaces it with mfg's current
        // status.
        mIdentifyingState = getIdentifyingState(searchStatus);
        getGoodsOrderData(1, 20, true);
    }

    @Override
    public void handlerSearchContent(String content) {
        // Like the shop, the request replaces this with mfg.getVipInfo when it is built.
        searchContent = content;
        getGoodsOrderData(1, 20, true);
    }

    @Override
    public void handlerShowSearchLayout() {
        showSearchLayout();
    }

    /**
     * 根据状态名称获取订单状态码
     *
     * @param identifyingState 状态名称
     */
    private String getIdentifyingState(String identifyingState) {
        String stateCode = "";
        if (TextUtils.isEmpty(identifyingState)) {
            return stateCode;
        }
        switch (identifyingState) {
            case "全部状态":
                stateCode = "";
                break;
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
     * Maps a device label from the device popup to its id, e.g. 安卓APP gives 6. The all-devices
     * label and any unknown label give an empty string.
     */
    private String getDeviceId(String device) {
        String deviceId = "";
        switch (device) {
            case "全部设备":
                deviceId = "";
                break;
            case "安卓APP":
                deviceId = "6";
                break;
            case "苹果APP":
                deviceId = "7";
                break;
            case "Android收银":
                deviceId = "5";
                break;
            case "Windows收银":
                deviceId = "14";
                break;
            case "手机微信":
                deviceId = "8";
                break;
        }
        return deviceId;
    }


    @Override
    public void reset() {
        super.reset();
        hideFilterView();
        updateSearchStatus();
    }

    /**
     * Copies mfg's current time range, VIP search, shop and status into this fragment, converting
     * the status label to its code.
     */
    private void updateSearchStatus() {
        mStartTime = mfg.getStartTime();
        mEndTime=mfg.getEndTime();
        searchContent=mfg.getVipInfo();
        mSmGid = mfg.getShopGid();
        mIdentifyingState = getIdentifyingState(mfg.getSearchStatus());
    }
}
