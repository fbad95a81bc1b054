/*
 * Shows a paged, filterable order list in a pull-to-refresh list, working in one of two modes
 * chosen by whether infoMsg is set. With infoMsg, the query uses that member's card and a rolling
 * 180-day window. Without it, dates, shop and member criteria are read from the parent mfg
 * fragment, which also calls the handler methods to trigger reloads. Each load first copies the
 * filter inputs into fields through getSelectValue, then posts them in one request. The callback
 * either replaces or keeps the adapter's rows depending on PageIndex, which the refresh and
 * load-more listener and the error path also change.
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
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.R;
import com.weldetix.ysp.adapter.PopupWindowSelectAdapter;
import com.weldetix.ysp.adapter.YjjyOrderAdapter;
import com.weldetix.ysp.bean.LoginBean;
import com.weldetix.ysp.bean.ShopListBean;
import com.weldetix.ysp.bean.VipInfoMsg;
import com.weldetix.ysp.bean.YjjyOrderBean;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BasePageRes;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.tools.CommonService;
import com.weldetix.ysp.tools.DateTimeUtil;
import com.weldetix.ysp.ui.popwin.PopOrderDateSelect;
import com.weldetix.ysp.widget.BgLLayout;
import com.weldetix.ysp.widget.dialog.LoadingDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Every HandlerFilterCallBack method except handlerShowSearchLayout ignores its argument and
 * reloads page 1. getSelectValue then reads the new time, shop and member values back from mfg.
 */
public class YjjyOrderFragmentNew extends BaseFragment implements OrderDetailNewFragment.HandlerFilterCallBack {

    /**
     * When non-null, it selects member-card mode: its VCH_Card is sent as VIP_Card, and the date
     * range is fixed to the last 180 days instead of coming from mfg.
     */
    private VipInfoMsg infoMsg;
    @BindView(R.id.select_data)
    TextView selectData;
    @BindView(R.id.select_order_layout)
    LinearLayout selectOrderLayout;
    @BindView(R.id.spxf_order_seach_edt)
    EditText spxfOrderSeachEdt;
    @BindView(R.id.spxf_order_seach_btn)
    BgLLayout spxfOrderSeachBtn;
    @BindView(R.id.top_search_layout)
    LinearLayout topSearchLayout;
    @BindView(R.id.middle_title_layout)
    LinearLayout middleTitleLayout;
    @BindView(R.id.spxf_order_list)
    XRecyclerView spxfOrderList;
    @BindView(R.id.empty_state_layout)
    FrameLayout emptyStateLayout;


    @BindView(R.id.select_btn)
    TextView selectBtn;
    @BindView(R.id.search_order_code)
    EditText searchOrderCode;
    @BindView(R.id.search_lt)
    EditText searchLt;
    @BindView(R.id.search_gt)
    EditText searchGt;
    @BindView(R.id.search_goods)
    EditText searchGoods;
    @BindView(R.id.search_device)
    TextView searchDevice;
    @BindView(R.id.search_state)
    TextView searchState;
    @BindView(R.id.search_creater)
    EditText searchCreater;
    @BindView(R.id.select_clear)
    Button selectClear;
    @BindView(R.id.select_put_away)
    Button selectPutaway;
    @BindView(R.id.search_criteria_layout)
    LinearLayout searchCriteriaLayout;
    private LoginBean mLoginBean;
    /**
     * Reassigned on every successful response, so it holds only the rows of the most recent page.
     * The rows on screen live in the adapter's list.
     */
    private List<YjjyOrderBean.DataBean.DataListBean> mOrderBean = new ArrayList<>();
    public YjjyOrderAdapter mAdapter;
    private int mPageTotal;
    private String mEndTime;
    private String mStartTime;
    /**
     * The last page requested through the list. onLoadMore increments it before requesting,
     * onRefresh and any page-1 call reset it to 1, and the error callback rolls it back.
     */
    private int PageIndex = 1;
    private ShopListBean mShopListBean;
    /**
     * Set only in mfg mode. In member-card mode it stays null, so the request sends the literal
     * 全部店铺 as SM_GID.
     */
    private String mSmGid;
    private List<Map<String, String>> mStoreList = new ArrayList<>();
    private PopupWindow popupWindow;
    private int showTag = 0;
    private PopupWindowSelectAdapter popAdapter;
    /**
     * mDevice and mState are set only by the popup pickers and by clearSelectValue. The other
     * criteria below are re-read from the edit fields by getSelectValue before each request.
     */
    private String mDevice;
    private String mOrder;
    private String mSmall;
    private String mBig;
    private String mGoodsInfo;
    private String mOperat;
    private String mState;
    /**
     * Filled from mfg.getVipInfo() and sent as VIPInfo, only in mfg mode.
     */
    private String mVipCondition;
    /**
     * Without infoMsg, initView and getSelectValue call this without a null check, so it must be
     * set before the view is created. The no-argument and one-argument constructors leave it null.
     */
    private OrderDetailNewFragment mfg;

    public YjjyOrderFragmentNew() {
    }

    public YjjyOrderFragmentNew(VipInfoMsg infoMsg) {
        this.infoMsg = infoMsg;
    }

    public YjjyOrderFragmentNew(OrderDetailNewFragment mfg, VipInfoMsg infoMsg) {
        this.infoMsg = infoMsg;
        this.mfg = mfg;
    }

    /**
     * 创建时初始化界面
     */
    @Override
    public void onCreated() {
        super.onCreated();
        initView();
    }

    /**
     * Empties the adapter's rows before super.setData(), so the previous member's orders stop
     * showing as soon as a new infoMsg is set.
     */
    public void setData(VipInfoMsg infoMsg) {
        this.infoMsg = infoMsg;
        if (mAdapter != null && mAdapter.getList() != null) {
            mAdapter.getList().clear();
            mAdapter.notifyDataSetChanged();
        }
        super.setData();
    }

    /**
     * Created in initView, so initView must run before any load or dismiss. It is shown only in
     * mfg mode.
     */
    public Dialog dialog;

    private void initView() {
        //Loading
        dialog = LoadingDialog.loadingDialog(getContext(), 1);
        // The mode check. In member-card mode the range is 180 days before today at 00:00:00
        // through today at 23:59:59.
        if (infoMsg == null) {
            mStartTime = mfg.getStartTime();
            mEndTime = mfg.getEndTime();
            selectData.setText(mStartTime + " 至 " + mEndTime);
            mSmGid = mfg.getShopGid();
            mVipCondition = mfg.getVipInfo();
        } else {
            mStartTime = DateTimeUtil.getPastDate(180) + " 00:00:00";
            mEndTime = DateTimeUtil.getNowDate() + " 23:59:59";
            selectData.setText(mStartTime + " 至 " + mEndTime);
        }
        topSearchLayout.setVisibility(View.GONE);
        spxfOrderList.setLayoutManager(new LinearLayoutManager(getContext()));
        setListener();
        initAdapter();
    }

    /**
     * Text criteria come straight from the edit fields, so empty fields send empty strings. The
     * dates are re-read here too, so every request uses mfg's range or the rolling 180-day window,
     * replacing anything stored in mStartTime and mEndTime earlier.
     */
    private void getSelectValue() {
        mOrder = searchOrderCode.getText().toString();

        mSmall = searchLt.getText().toString();
        mBig = searchGt.getText().toString();
        mGoodsInfo = searchGoods.getText().toString();
        mOperat = searchCreater.getText().toString();

        if (infoMsg == null) {
            mStartTime = mfg.getStartTime();
            mEndTime = mfg.getEndTime();
            mSmGid = mfg.getShopGid();
            mVipCondition = mfg.getVipInfo();
        } else {
            mStartTime = DateTimeUtil.getPastDate(180) + " 00:00:00";
            mEndTime = DateTimeUtil.getNowDate() + " 23:59:59";
        }
    }

    /**
     * 清空筛选条件
     */
    public void clearSelectValue() {
        searchOrderCode.setText("");
        searchLt.setText("");
        searchGt.setText("");
        searchGoods.setText("");
        searchCreater.setText("");
        searchDevice.setText("全部");
        searchState.setText("全部");


        mDevice = "";
        mOrder = "";
        mSmall = "";
        mBig = "";
        mGoodsInfo = "";
        mOperat = "";
        mState = "";
    }

    /**
     * 数据更新的时候，刷新界面列表数据
     */
    @Override
    protected void updateData() {
        super.updateData();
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
     * Public entry for reloading the first page with the loading dialog.
     */
    public void topLoadData() {
        getGoodsOrderData(1, 20, true);
    }

    /**
     * 网络请求获取订单分页数据列表
     *
     * @param pageIndex
     * @param pageSize
     * @param showLoading
     */
    private void getGoodsOrderData(int pageIndex, int pageSize, boolean showLoading) {

        // The dialog appears only when the activity is not finishing, the dialog is not already
        // up, the fragment is in mfg mode and showLoading is true. Pull-to-refresh and load-more
        // pass false.
        if (!getActivity().isFinishing() && !dialog.isShowing()) {
            if (infoMsg == null) {
                if (showLoading) {
                    dialog.show();
                }
            }
        }
        // Calls from buttons and filter handlers pass 1 without going through onRefresh. Resetting
        // here makes the callback clear the old rows.
        if (pageIndex == 1) {
            PageIndex = 1;
        }

        // Must run before the params are built, because every criterion below is read from the
        // fields it fills.
        getSelectValue();

        RequestParams mRequestParams = new RequestParams();
        mRequestParams.put("PageIndex", pageIndex);
        mRequestParams.put("PageSize", pageSize);
        mRequestParams.put("OrderCode", mOrder);
        mRequestParams.put("Creator", mOperat);
        if (infoMsg == null) {
            mRequestParams.put("VIPInfo", mVipCondition);
        } else {
            mRequestParams.put("VIP_Card", infoMsg.getVCH_Card());
        }
        mRequestParams.put("ConsumeMoneyMax", mBig);
        mRequestParams.put("ConsumeMoneyMin", mSmall);
        mRequestParams.put("Device", mDevice);
        mRequestParams.put("StartTime", mStartTime + " 00:00:00");
        mRequestParams.put("EndTime", mEndTime + " 23:59:59");
        // An empty or null shop id is replaced by the literal 全部店铺.
        mRequestParams.put("SM_GID", TextUtils.isEmpty(mSmGid) ? "全部店铺" : mSmGid);
        mRequestParams.put("OM_Name", mGoodsInfo);
        mRequestParams.put("State", mState);
        mRequestParams.put("loading", true);
        AsyncHttpUtils.postHttp(HttpAPI.API().OIL_ORDER_PAGE, mRequestParams, new CallBack() {
            @Override
            public void onResponse(BaseRes baseRes) {
                if(dialog!=null&&dialog.isShowing()){
                    dialog.dismiss();
                }
                // The response is decoded in two steps: first the page wrapper, which carries the
                // total count, then its data as a list of order rows.
                BasePageRes mBasePageRes = baseRes.getData(new TypeToken<BasePageRes>() {
                }.getType());
                Type listType = new TypeToken<List<YjjyOrderBean.DataBean.DataListBean>>() {
                }.getType();
                mOrderBean = mBasePageRes.getData(listType);
                // Only a first-page response clears the adapter's rows; later pages keep the
                // existing ones.
                if (PageIndex == 1) {
                    mAdapter.getList().clear();
                }
                mAdapter.setParams(mOrderBean);
                mAdapter.notifyDataSetChanged();
                // An empty first page shows the empty-state view. An empty later page keeps the
                // rows already loaded visible.
                if (mOrderBean.size() > 0) {
                    emptyStateLayout.setVisibility(View.GONE);
                } else {
                    if (PageIndex == 1) {
                        emptyStateLayout.setVisibility(View.VISIBLE);
                    } else {
                        emptyStateLayout.setVisibility(View.GONE);
                    }
                }

                // 已加载全部数据时关闭加载更多
                if (mBasePageRes.getDataCount() <= mAdapter.getList().size()) {
                    // Example: DataCount 45 with 40 rows held keeps load-more on; after the next
                    // page brings the total to 45, 45 <= 45 turns it off.
                    spxfOrderList.setLoadingMoreEnabled(false);
                } else {
                    spxfOrderList.setLoadingMoreEnabled(true);
                }
                // Both calls are made because the request may have come from either a
                // pull-to-refresh or a load-more.
                spxfOrderList.loadMoreComplete();
                spxfOrderList.refreshComplete();
            }

            @Override
            public void onErrorResponse(Object o) {
                super.onErrorResponse(o);
                // Example: load-more moved PageIndex to 3 and page 3 failed, so PageIndex goes
                // back to 2 and the next load-more asks for page 3 again. The equality check
                // leaves PageIndex alone if a newer request has already changed it.
                if (pageIndex > 1 && PageIndex == pageIndex) {
                    PageIndex = pageIndex - 1;
                }
                dialog.dismiss();
                spxfOrderList.loadMoreComplete();
                spxfOrderList.refreshComplete();
            }
        });
    }

    /**
     * 绑定数据
     */
    private void initAdapter() {
        // The adapter calls back after row actions; the list is reloaded from page 1 so the rows
        // reflect the change.
        mAdapter = new YjjyOrderAdapter(getActivity(), new InterfaceBack() {
            @Override
            public void onResponse(Object params) {
                getGoodsOrderData(1, 20, true);
            }
        });
        spxfOrderList.setAdapter(mAdapter);
    }

    /**
     * 监听刷新和加载更多
     */
    private void setListener() {
        // Both paths pass showLoading false, so only the list's own indicator shows.
        spxfOrderList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                PageIndex = 1;
                getGoodsOrderData(PageIndex, 20, false);
            }

            @Override
            public void onLoadMore() {
                PageIndex++;
                getGoodsOrderData(PageIndex, 20, false);
            }
        });
    }


    /**
     * 显示筛选条件
     */
    public void showSearchLayout() {
        // Toggles the criteria panel; the select_btn and select_put_away clicks do the same.
        if (searchCriteriaLayout.getVisibility() == View.VISIBLE) {
            searchCriteriaLayout.setVisibility(View.GONE);
        } else {
            searchCriteriaLayout.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.search_device, R.id.search_state, R.id.select_btn, R.id.select_put_away, R.id.select_clear, R.id.select_data, R.id.spxf_order_seach_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_device:
                // Device display names come from CommonService. The picked name is turned into the
                // request value by getDeviceType in showPopupSelect.
                List<String> devices = Arrays.asList(CommonService.getDevice());
                showPopupSelect(searchDevice, devices, 1);
                break;
            case R.id.search_state:
                List<String> states = Arrays.asList("全部", "正常", "撤单");
                showPopupSelect(searchState, states, 2);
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
            case R.id.select_data:
                showDateSelectView();
                break;
            case R.id.spxf_order_seach_btn:
                getGoodsOrderData(1, 20, true);
                break;
        }
    }

    /**
     * Used by reset(). It clears every criterion and collapses the panel, without reloading.
     */
    public void hideFilterView() {
        clearSelectValue();
        if (searchCriteriaLayout != null) {
            searchCriteriaLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 显示日期选择
     */
    private void showDateSelectView() {
        // A picked range updates the fields and the label but starts no reload. getSelectValue
        // replaces these dates on the next load.
        new PopOrderDateSelect(getContext(), selectData, mStartTime, mEndTime, new InterfaceBack() {
            @Override
            public void onResponse(Object params) {
                String[] datas = (String[]) params;
                // Anything other than a two-element array, including null, leaves the current
                // range unchanged.
                if (datas != null && datas.length == 2) {
                    mStartTime = datas[0];
                    mEndTime = datas[1];
                    selectData.setText(mStartTime + " 至 " + mEndTime);
                }
            }
        });
    }

    /**
     * 显示下拉选择（设备或状态）
     *
     * @param view
     * @param list
     */
    private void showPopupSelect(View view, List<String> list, int flag) {
        // flag 1 updates the device picker and mDevice, and flag 2 updates the state picker and
        // mState. Other flags only close the popup. The popup is as wide as its anchor view.
        ListView listView = new ListView(getContext());
        listView.setDividerHeight(1);
        listView.setBackgroundResource(R.drawable.bg_edt_sale);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                switch (flag) {
                    case 1:
                        searchDevice.setText(list.get(i));
                        mDevice = CommonService.getDeviceType(list.get(i));
                        break;
                    case 2:
                        searchState.setText(list.get(i));
                        mState = getState(list.get(i));
                        break;
                }
                // popupWindow always refers to the most recently opened popup, which is the one
                // this list belongs to.
                popupWindow.dismiss();
            }
        });
        popAdapter = new PopupWindowSelectAdapter(list);
        listView.setAdapter(popAdapter);
        popupWindow = new PopupWindow(listView, view.getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        // A background drawable is set so that touches outside the popup dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(view, 0, 0);
    }

    /**
     * Maps the state label to its request value: 撤单 to 7, 正常 to 99, and 全部, empty or any unknown
     * label to an empty string.
     */
    private String getState(String state) {
        if (TextUtils.isEmpty(state)) {
            return "";
        }
        String s = "";
        switch (state) {
            case "撤单":
                s = "7";
                break;
            case "正常":
                s = "99";
                break;
            case "全部":
                s = "";
                break;
        }
        return s;
    }

    @Override
    public void reset() {
        super.reset();
        hideFilterView();
    }

    @Override
    public void handlerTimeChange(String startTime, String endTime) {
        getGoodsOrderData(1, 20, true);
    }

    @Override
    public void handlerShop(String shopGid) {
        getGoodsOrderData(1, 20, true);
    }

    @Override
    public void handlerStatus(String status) {
        getGoodsOrderData(1, 20, true);
    }

    @Override
    public void handlerSearchContent(String searchContent) {
        getGoodsOrderData(1, 20, true);
    }

    @Override
    public void handlerShowSearchLayout() {
        showSearchLayout();
    }

    /**
     * Layout inflated by the base fragment; it must contain every id bound in the view binding.
     */
    @Override
    public int getContentView() {
        return R.layout.fragment_yjjy_layout;
    }
}
