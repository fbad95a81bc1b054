/*
 * Shows a paged, pull-to-refresh list of FTGZ orders fetched from the user-record query, narrowed
 * by a date range, a shop, member search text and a collapsible filter panel. The host
 * OrderDetailNewFragment supplies the shop and member text, and also the date range when no
 * VipInfoMsg is set. This fragment implements the host's HandlerFilterCallBack methods, which
 * reload page 1 or toggle the panel. updateData fetches the table, operator, staff and pay-way
 * lists behind the drop-down pickers, then asks for page 1. Every load goes through
 * getGoodsOrderData, which rereads the filter widgets into the m-fields before building the
 * request, so the widget text decides what is sent.
 */
package com.weldetix.ysp.ui.fragment;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import com.weldetix.ysp.adapter.ChessCardRegisteredOrderAdapter;
import com.weldetix.ysp.adapter.PopupWindowSelectAdapter;
import com.weldetix.ysp.bean.EmplMsg;
import com.weldetix.ysp.bean.QueryUser;
import com.weldetix.ysp.bean.RegisteredBean;
import com.weldetix.ysp.bean.RoomBean;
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
import com.weldetix.ysp.widget.dialog.LoadingDialog;

import cz.msebera.android.httpclient.Header;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One query state lives in the m-fields plus PageIndex; pickers, the date popup and host callbacks
 * write it, and getGoodsOrderData turns it into a request.
 */
public class ChessCardRegisteredFragment extends BaseFragment implements OrderDetailNewFragment.HandlerFilterCallBack {
    @BindView(R.id.registered_order_list)
    XRecyclerView registeredRecyclerView;
    /**
     * Holds the rows of the most recent successful response; it is replaced on each response, not
     * accumulated here.
     */
    private List<RegisteredBean.DataBean.DataListBean> dataListBeanList;

    //筛选布局控件
    @BindView(R.id.search_order_name)
    TextView tvSearchOrderName;
    @BindView(R.id.search_order_code)
    TextView searchOrderCode;
    @BindView(R.id.search_lt)
    EditText searchLt;
    @BindView(R.id.search_gt)
    EditText searchGt;
    @BindView(R.id.search_goods)
    EditText searchGoods;
    @BindView(R.id.search_room_device)
    TextView searchDevice;
    @BindView(R.id.search_room_creator)
    TextView searchCreater;
    @BindView(R.id.search_room_name)
    TextView tvSearchRoomName;
    @BindView(R.id.search_room_operator)
    TextView tvSearchRoomOperator;
    @BindView(R.id.search_room_remark)
    EditText etSearchRoomRemark;
    @BindView(R.id.select_data)
    TextView tvSelectData;

    private String mTmName;
    private String mEmName;
    private String mRemark;
    private String mDevice;
    private String mPayWay;
    private String mOperat;
    private String mGoodsInfo;
    private String mOrder;
    private String mStartTime;
    private String mEndTime;
    /**
     * A 1-based page counter shared by the refresh and load-more gestures and the response
     * handler. For example, if load-more for page 3 fails, the counter returns to 2, so the next
     * load-more asks for page 3 again.
     */
    private int PageIndex = 1;
    /**
     * Sent as SM_GID; an empty value is replaced by the all-shops label when the request is built.
     */
    private String mSmGid;
    /**
     * Sent as VIPInfo.
     */
    private String searchContent;
    @BindView(R.id.search_criteria_layout)
    LinearLayout searchCriteriaLayout;
    @BindView(R.id.empty_state_layout)
    FrameLayout emptyStateLayout;
    @BindView(R.id.top_search_layout)
    LinearLayout topSearchLayout;
    private PopupWindow popupWindow;
    private PopupWindowSelectAdapter popAdapter;
    private ChessCardRegisteredOrderAdapter chessCardRegisteredOrderAdapter;
    private String mState;

    private List<String> payWayContents = new ArrayList<>();
    /**
     * These back the table, operator and staff pickers. Each is rebuilt with its placeholder label
     * at index 0 only when its fetch succeeds, and stays empty until then, so a picker opened
     * earlier shows no rows.
     */
    private List<String> roomList = new ArrayList<>();
    private List<String> operatorContents = new ArrayList<>();
    private List<String> staffContents = new ArrayList<>();

    /**
     * Created in initView; getGoodsOrderData calls isShowing on it, so no load may start before
     * initView has run.
     */
    private Dialog dialog;
    private OrderDetailNewFragment orderDetailNewFragment;
    /**
     * When null, the host's date range and the loading dialog apply; when non-null, a fixed
     * last-180-days range is used and no dialog is shown.
     */
    private VipInfoMsg vipInfoMsg;

    /**
     * Neither reference is checked here; orderDetailNewFragment must be non-null because initView,
     * updateData and every load read times, shop gid or member text from it.
     */
    public ChessCardRegisteredFragment(OrderDetailNewFragment orderDetailNewFragment, VipInfoMsg vipInfoMsg){
        this.orderDetailNewFragment = orderDetailNewFragment;
        this.vipInfoMsg = vipInfoMsg;
    }

    /**
     * Empties the adapter's current rows before super.setData(), so nothing loaded for the
     * previous VipInfoMsg stays on screen; the adapter is not rebuilt here.
     */
    public void setData(VipInfoMsg vipInfoMsg){
        this.vipInfoMsg = vipInfoMsg;
        if (chessCardRegisteredOrderAdapter != null){
            // getRegisteredList may return null, so it is checked before clear() and the redraw.
            if (chessCardRegisteredOrderAdapter.getRegisteredList() != null){
                chessCardRegisteredOrderAdapter.getRegisteredList().clear();
                chessCardRegisteredOrderAdapter.notifyDataSetChanged();
            }
        }

        super.setData();
    }


    @Override
    public void onCreated() {
        super.onCreated();
        initView();
    }

    private void initView() {
         // Created first because getGoodsOrderData, reachable through the listener and adapter set
         // up below, dereferences it.
         dialog = LoadingDialog.loadingDialog(getContext(),1);
        // Without a member, the range mirrors the host. With a member, it runs from midnight 180
        // days back to the last second of today, built by appending fixed times to the date
        // strings DateTimeUtil returns.
        if (vipInfoMsg == null){
            mStartTime = orderDetailNewFragment.getStartTime();
            mEndTime = orderDetailNewFragment.getEndTime()  ;
            tvSelectData.setText(mStartTime + " 至 " + mEndTime);
        }else {// 近180天
            mStartTime = DateTimeUtil.getPastDate(180) + " 00:00:00";
            mEndTime = DateTimeUtil.getNowDate()+" 23:59:59";
            tvSelectData.setText(mStartTime + " 至 " + mEndTime);
        }

        topSearchLayout.setVisibility(View.GONE);

        // Initial value only; getSelectValue reloads it from the host before each request.
        mSmGid = orderDetailNewFragment.getShopGid();
        registeredRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        setListener();
        initAdapter();
    }

    private void setListener() {
        // Both gestures fetch 20 rows with dialogShow false, relying on the list's own indicators,
        // which the response and error handlers close.
        registeredRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                PageIndex = 1;
                getGoodsOrderData(PageIndex, 20,false);
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request; onErrorResponse steps it back if that page
                // fails.
                PageIndex += 1;
                getGoodsOrderData(PageIndex, 20,false);
            }
        });
    }

    private void initAdapter() {
        // Starts with an empty list; rows arrive through setUpdateData after each successful load.
        // The callback reloads page 1 with the dialog whenever the adapter invokes it.
        chessCardRegisteredOrderAdapter = new ChessCardRegisteredOrderAdapter(getActivity(), getActivity(), vipInfoMsg,new ArrayList<>(), new InterfaceBack() {
            @Override
            public void onResponse(Object object) {
                getGoodsOrderData(1, 20,true);
            }
        }, 1);
        registeredRecyclerView.setAdapter(chessCardRegisteredOrderAdapter);
    }


    /**
     * 清除选择的值，显示默认状态
     */
    public void clearSelectValue() {
        searchOrderCode.setText("");
        searchLt.setText("");
        searchGt.setText("");
        searchGoods.setText("");
        // The placeholder labels are restored exactly, because getSelectValue turns these strings
        // back into empty filters on the next load.
        searchCreater.setText("请选择操作员");
        tvSearchRoomName.setText("全部桌台");
        searchDevice.setText("全部设备");
        tvSearchRoomOperator.setText("请选择员工");
        etSearchRoomRemark.setText("");
        tvSearchOrderName.setText("");

        // Only the panel filters are emptied; the date range, shop gid and member text are left as
        // they are, and nothing is reloaded here.
        mDevice = "";
        mOrder = "";
        mGoodsInfo = "";
        mOperat = "";
        mRemark = "";
        mTmName = "";
        mEmName = "";
        mPayWay = "";
    }


    /**
     * 获取选中查询条件的内部值
     */
    private void getSelectValue() {
        // Each filter is reread from its widget on every load, so typed values that no popup
        // handler saw are still sent.
        mOrder = tvSearchOrderName.getText().toString();
        mGoodsInfo = searchGoods.getText().toString();
        mTmName = tvSearchRoomName.getText().toString();
        // A placeholder label means no filter and becomes an empty string; for example, leaving
        // the table picker on its first row sends an empty TM_Name.
        if (TextUtils.equals(mTmName, "全部桌台")) {
            mTmName = "";
        }
        mDevice = searchDevice.getText().toString();
        if (TextUtils.equals(mDevice, "全部设备")) {
            mDevice = "";
        } else {
            // The label is translated to the code sent as Device; for example, the Windows收银 label
            // becomes "14".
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
        mRemark = etSearchRoomRemark.getText().toString();
        // This overwrites the search content and shop gid with the parent's values, so every
        // query uses them; the current dates are kept.
        String startTime = mStartTime;
        String endTime = mEndTime;
        updateSearchStatus();
        mStartTime = startTime;
        mEndTime = endTime;
    }


    @Override
    protected void updateData() {
        // Performs the full reload: it resets the date range and requests the picker lists, then
        // asks for page 1.
        super.updateData();
        if (vipInfoMsg == null){
            mStartTime = orderDetailNewFragment.getStartTime();
            mEndTime = orderDetailNewFragment.getEndTime()  ;
            tvSelectData.setText(mStartTime + " 至 " + mEndTime);
            topSearchLayout.setVisibility(View.VISIBLE);
        }else {// 近180天
            mStartTime = DateTimeUtil.getPastDate(180) + " 00:00:00";
            mEndTime = DateTimeUtil.getNowDate()+" 23:59:59";
            tvSelectData.setText(mStartTime + " 至 " + mEndTime);
            topSearchLayout.setVisibility(View.GONE);
        }

        // This runs after both branches, so the top search bar ends up hidden in either case.
        topSearchLayout.setVisibility(View.GONE);

        // These requests are asynchronous and not awaited, so the page-1 load below can finish
        // before the pickers are filled.
        updatePayWayList();
        getTableList();// 获取桌台列表
        queryOperator();
        getAllEmplList();
        getGoodsOrderData(1, 20,true);
    }


    /**
     * 获取所有员工
     */
    private void getAllEmplList() {
        // Asks for page 1 with PageSize 10000, so staff beyond that count are not listed. SM_GID
        // comes from the logged-in shop, not from the host's selected shop.
        RequestParams params = new RequestParams();
        params.put("PageIndex", 1);
        params.put("PageSize", 10000);
        params.put("SM_GID", MyApplication.loginBean.getShopID());
        AsyncHttpUtils.postHttp(HttpAPI.API().GET_EMPLLIST, params, new CallBack() {
            @Override
            public void onResponse(BaseRes baseRes) {
                Type type = new TypeToken<List<EmplMsg>>() {
                }.getType();
                // The payload is a paged wrapper; the staff array is read from its inner data.
                BasePageRes basePageRes = baseRes.getData(BasePageRes.class);
                List<EmplMsg> emplMsgList = basePageRes.getData(type);
                // The list is rebuilt only on success; on error it keeps its previous rows.
                staffContents.clear();
                staffContents.add("请选择员工");
                if (emplMsgList != null) {
                    for (EmplMsg emplMsg : emplMsgList) {
                        staffContents.add(emplMsg.getEM_Name());
                    }
                }
            }

            @Override
            public void onErrorResponse(Object error) {
                super.onErrorResponse(error);
            }
        });
    }

    //获取操作员列表
    private void queryOperator() {
        // A separate AsyncHttpClient is used here, with a PersistentCookieStore attached so
        // cookies stored for this context are sent with the request.
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("RM_GID", "");
        String shopGid = orderDetailNewFragment.getShopGid();
        // An empty host shop gid is sent as the all-shops label, the same rule getGoodsOrderData
        // applies to SM_GID.
        params.put("SM_GID", TextUtils.isEmpty(shopGid) ? "全部店铺" : shopGid);
        client.setCookieStore(new PersistentCookieStore(getContext()));
        client.post(HttpAPI.API().USER_MANAGER_LIST, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    // Decoded as UTF-8; the catch exists because this String constructor declares
                    // a checked exception.
                    String s = new String(responseBody, "UTF-8");
                    QueryUser queryUser = CommonFun.JsonToObj(s, QueryUser.class);
                    // Rebuilt only on success; onFailure below does nothing, so a failed call
                    // leaves the operator list unchanged.
                    operatorContents.clear();
                    operatorContents.add("请选择操作员");
                    if (queryUser != null) {
                        if (queryUser.getData() != null && queryUser.getData().size() > 0) {
                            for (QueryUser.DataBean dataBean : queryUser.getData()) {
                                operatorContents.add(dataBean.getUM_Name());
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


    //获取桌台列表
    private void getTableList() {
        // Each returned room contributes its TM_Name as a picker row, and the chosen name is later
        // sent unchanged as TM_Name.
        String tableUrl = HttpAPI.API().FIND_HOUSE;
        RequestParams params = new RequestParams();
        params.put("TT_GID", "");
        params.put("State", "");
        AsyncHttpUtils.postHttp(tableUrl, params, new CallBack() {
            @Override
            public void onResponse(BaseRes baseRes) {
                Type type = new TypeToken<List<RoomBean>>() {
                }.getType();
                List<RoomBean> tableList = baseRes.getData(type);
                roomList.clear();
                roomList.add("全部桌台");
                if (tableList != null && !tableList.isEmpty()) {
                    for (RoomBean room : tableList) {
                        roomList.add(room.getTM_Name());
                    }
                }
            }

            @Override
            public void onErrorResponse(Object error) {
                super.onErrorResponse(error);
            }
        });
    }

    @OnClick({R.id.select_data, R.id.spxf_order_seach_btn, R.id.search_room_name, R.id.search_room_device,  R.id.search_room_creator, R.id.search_room_operator,R.id.select_btn, R.id.select_clear})
    public void onViewClicked(View view) {
        // Each picker passes a flag telling showPopupSelect which label and field to write: 1 for
        // device, 2 for table, 3 for operator and 4 for staff.
        switch (view.getId()) {
            case R.id.select_data://筛选框的日期选择
                showDateSelectView();
                break;
            case R.id.search_room_name://筛选框的桌台号
                showPopupSelect(tvSearchRoomName, roomList, 2);
                break;
            //筛选框的设备号
            case R.id.search_room_device:
                // These labels must match the cases in getDeviceId; a label without a case maps to
                // an empty code.
                String[] deviceStr = {"全部设备", "安卓APP", "苹果APP", "Android收银", "Windows收银", "手机微信"};
                showPopupSelect(searchDevice, Arrays.asList(deviceStr), 1);
                break;
            case R.id.search_room_creator://操作员
                showPopupSelect(searchCreater, operatorContents, 3);
                break;
            case R.id.search_room_operator://员工
                showPopupSelect(tvSearchRoomOperator, staffContents, 4);
                break;
            case R.id.spxf_order_seach_btn://筛选框查询按钮
                // The search button only asks for page 1; getGoodsOrderData reads the current
                // widget values itself.
                getGoodsOrderData(1, 20,true);
                break;
            case R.id.select_btn://显示或隐藏筛选框
                if (searchCriteriaLayout.getVisibility() == View.VISIBLE) {
                    searchCriteriaLayout.setVisibility(View.GONE);
                } else {
                    searchCriteriaLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.select_clear://清空内容
                // Clears the widgets without reloading; the list changes on the next search.
                clearSelectValue();
                break;
        }
    }


    private void showDateSelectView() {
        // The popup gets the current range to preset itself; the callback only updates the fields
        // and the label, without reloading.
        new PopOrderDateSelect(getContext(), tvSelectData, mStartTime, mEndTime, new InterfaceBack() {
            @Override
            public void onResponse(Object response) {
                String[] date = (String[]) response;
                // A response that is not a two-element array is ignored, so the range stays as it
                // was.
                if (date != null && date.length == 2) {
                    mStartTime = date[0];
                    mEndTime = date[1];
                    tvSelectData.setText(mStartTime + " 至 " + mEndTime);
                }
            }
        });
    }

    /**
     * A new ListView popup, as wide as the anchor view, is built each time a picker opens.
     */
    private void showPopupSelect(final View view, final List<String> list, final int flag) {
        ListView listView = new ListView(getContext());
        listView.setDividerHeight(1);
        listView.setBackgroundResource(R.drawable.bg_edt_sale);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row writes both the label and the matching field; the placeholder row
                // sets the field to an empty string.
                switch (flag) {
                    case 1://选择设备
                        searchDevice.setText(list.get(position));
                        if (TextUtils.equals(list.get(position), "全部设备")) {
                            mDevice = "";
                        } else {
                            mDevice = getDeviceId(list.get(position));
                        }
                        break;
                    case 2://选择桌台
                        tvSearchRoomName.setText(list.get(position));
                        if (TextUtils.equals(list.get(position), "全部桌台")) {
                            mTmName = "";
                        } else {
                            mTmName = list.get(position);
                        }
                        break;
                    case 3://选择操作员
                        searchCreater.setText(list.get(position));
                        if (TextUtils.equals(list.get(position), "请选择操作员")) {
                            mOperat = "";
                        } else {
                            mOperat = list.get(position);
                        }
                        break;
                    case 4://选择员工
                        tvSearchRoomOperator.setText(list.get(position));
                        if (TextUtils.equals(list.get(position), "请选择员工")) {
                            mEmName = "";
                        } else {
                            mEmName = list.get(position);
                        }
                        break;
                }
                // popupWindow holds the most recently created popup, which is the one containing
                // this list.
                popupWindow.dismiss();
            }
        });
        popAdapter = new PopupWindowSelectAdapter(list);
        listView.setAdapter(popAdapter);
        popupWindow = new PopupWindow(listView, view.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        // With a background drawable, outside-touchable and focusable all set, a tap outside the
        // popup or the back key dismisses it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(view, 0, 0);
    }


    private void updatePayWayList() {
        payWayContents.clear();
        // The list is rebuilt on every updateData: the placeholder first, then whatever
        // CommonUtils.getPayWayList(false, "SMZF") returns.
        payWayContents.add("请选择支付方式");
        List<String> payWayList = CommonUtils.getPayWayList(false, "SMZF");
        payWayContents.addAll(payWayList);
    }

    /**
     * 获取订单列表
     *
     * @param pageIndex
     * @param limit
     * @param dialogShow
     */
    private void getGoodsOrderData(final int pageIndex, int limit, boolean dialogShow) {

        // The dialog appears only when asked for, for member-less lists, while the activity is not
        // finishing and the dialog is not already up.
        if (!getActivity().isFinishing() && !dialog.isShowing() && vipInfoMsg == null) {
            if (dialogShow) {
                dialog.show();
            }
        }
        // A page-1 request resets the shared counter so that the empty-state check in the response
        // sees page 1.
        if (pageIndex == 1) {
            PageIndex = 1;
        }
        // getSelectValue rereads every filter widget and ends with updateSearchStatus, so the VIP
        // search text and shop gid sent below are the ones orderDetailNewFragment holds at this
        // moment; the date range is kept.
        getSelectValue();
        RequestParams params = new RequestParams();
        params.put("PageIndex", pageIndex);
        params.put("PageSize", limit);
        params.put("OrderNo", mOrder);
        // Status and PayCode are sent empty on every request.
        params.put("Status", "");
        params.put("StarTime", mStartTime);
        params.put("EndTime", mEndTime);
        params.put("SM_GID", TextUtils.isEmpty(mSmGid) ? "全部店铺" : mSmGid);
        params.put("VIPInfo", searchContent);
        params.put("Device", mDevice);
        params.put("PayCode", "");
        params.put("GoodsInfo", mGoodsInfo);
        params.put("Creator", mOperat);
        params.put("Remark", mRemark);
        params.put("TM_Name", mTmName);
        params.put("EMName", mEmName);
        params.put("loading", true);
        params.put("OrderType","FTGZ");

        AsyncHttpUtils.postHttp(HttpAPI.API().QUERY_USER_RECORD, params, new CallBack() {
            @Override
            public void onResponse(BaseRes baseRes) {
                // Dismissed only if showing, because member lists and gesture loads never show the
                // dialog.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // The response data is read as a BasePageRes first, and its inner data is then
                // converted to the row list.
                BasePageRes basePageRes = baseRes.getData(new TypeToken<BasePageRes>() {
                }.getType());
                Type type = new TypeToken<List<RegisteredBean.DataBean.DataListBean>>() {
                }.getType();
                dataListBeanList = basePageRes.getData(type);

                // This tests the shared PageIndex, not the pageIndex argument. An empty first page
                // swaps in the empty-state view; an empty later page changes nothing on screen.
                if (dataListBeanList.isEmpty() && PageIndex == 1) {
                    emptyStateLayout.setVisibility(View.VISIBLE);
                    registeredRecyclerView.setVisibility(View.GONE);
                } else if (!dataListBeanList.isEmpty()) {
                    chessCardRegisteredOrderAdapter.setUpdateData(dataListBeanList);
                    chessCardRegisteredOrderAdapter.notifyDataSetChanged();
                    emptyStateLayout.setVisibility(View.GONE);
                    registeredRecyclerView.setVisibility(View.VISIBLE);
                }
                // Both completions are called whichever gesture started the load, so the header
                // and footer indicators both stop.
                registeredRecyclerView.loadMoreComplete();
                registeredRecyclerView.refreshComplete();
            }

            @Override
            public void onErrorResponse(Object error) {
                super.onErrorResponse(error);
                // On error the dialog is dismissed directly; the list keeps its state and the
                // pager steps back so the failed page is asked for again.
                if (pageIndex > 1) {
                    PageIndex = pageIndex - 1;
                }
                dialog.dismiss();
                registeredRecyclerView.loadMoreComplete();
                registeredRecyclerView.refreshComplete();
            }
        });
    }


    /**
     * Maps a picker label to the code sent as Device. The all-devices label, or any label without
     * a case, gives an empty string, which means no device filter.
     */
    private String getDeviceId(String device) {
        String deviceId = "";
        switch (device) {
            case "全部设备":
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
    public int getContentView() {
        return R.layout.fragment_registered_layout;
    }

    public void topLoadData() {
        // Shown again or reloaded by orderDetailNewFragment, so its current range applies again.
        updateSearchStatus();
        getGoodsOrderData(1, 20,true);
    }

    /**
     * 时间改变
     *
     * @param startTime
     * @param endTime
     */
    @Override
    public void handlerTimeChange(String startTime, String endTime) {
        // These values stand until the date popup, updateData, topLoadData or reset replaces them.
        mStartTime = startTime;
        mEndTime = endTime;
        getGoodsOrderData(1, 20,true);
    }

    /**
     * 店铺改变
     *
     * @param gid
     */
    @Override
    public void handlerShop(String gid) {
        mSmGid = gid;
        getGoodsOrderData(1, 20,true);
    }

    /**
     * 状态改变
     *
     * @param state
     */
    @Override
    public void handlerStatus(String state) {
        // The state argument is not stored; this only reloads page 1 with the current filters.
        getGoodsOrderData(1, 20,true);
    }

    /**
     * 搜索内容改变
     *
     * @param vip
     */
    @Override
    public void handlerSearchContent(String vip) {
        searchContent = vip;
        getGoodsOrderData(1, 20,true);
    }

    @Override
    public void handlerShowSearchLayout() {
        showSearchLayout();
    }

    /**
     * 显示筛选布局
     */
    public void showSearchLayout() {
        // This toggles rather than only showing: a second call hides the panel again, the same as
        // the select button.
        if (searchCriteriaLayout.getVisibility() == View.VISIBLE) {
            searchCriteriaLayout.setVisibility(View.GONE);
        } else {
            searchCriteriaLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void reset() {
        // The filters are cleared and the panel hidden first, then the date range, shop and member
        // text are synced from the host; no reload is started.
        super.reset();
        hideFilterView();
        updateSearchStatus();
    }

    /**
     * 隐藏筛选视图
     */
    public void hideFilterView() {
        clearSelectValue();
        // Only the layout is null-checked; clearSelectValue above writes to the bound views
        // unchecked, so this still needs the views bound.
        if (searchCriteriaLayout != null) {
            searchCriteriaLayout.setVisibility(View.GONE);
        }
    }

    private void updateSearchStatus() {
        // Pulls the date range, member text and shop gid from the host in one step; a caller that
        // must keep its own dates saves and restores them around this call.
        mStartTime = orderDetailNewFragment.getStartTime();
        mEndTime = orderDetailNewFragment.getEndTime()  ;
        searchContent = orderDetailNewFragment.getVipInfo();
        mSmGid = orderDetailNewFragment.getShopGid();
    }

    private String getIdentifyingState(String stateCode) {
        return "";
    }
}
