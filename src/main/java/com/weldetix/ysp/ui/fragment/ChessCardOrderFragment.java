/*
 * Shows a paged list of order records from the table-record page endpoint and lets the user narrow
 * it by date, shop, member, device, status and order number. It runs in one of two modes: with
 * infoMsg null it copies dates, shop and member filter from the parent SaleNewFragment; with a
 * member given it covers the last 180 days for that member's card. Every load goes through
 * getGoodsOrderData, which re-reads the filter values, posts them and fills the adapter.
 * Pull-to-refresh, load-more, the search button, the adapter's callback and updateData all feed
 * into that one method.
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
import com.weldetix.ysp.adapter.FtxfOrderAdapter;
import com.weldetix.ysp.adapter.PopupWindowSelectAdapter;
import com.weldetix.ysp.bean.KTXFBean;
import com.weldetix.ysp.bean.LoginBean;
import com.weldetix.ysp.bean.ShopListBean;
import com.weldetix.ysp.bean.VipInfoMsg;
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
 * 棋牌订单列表
 */
public class ChessCardOrderFragment extends BaseFragment {

    private ShopListBean mShopListBean;
    private LoginBean mLoginBean;
    /**
     * Query window bounds, normally full "date time" strings; a value without a space gets a
     * start- or end-of-day time added when it is sent.
     */
    private String mStartTime, mEndTime;
    /**
     * Set once the user confirms a range in the date popup; from then on getSelectValue keeps the
     * picked range instead of re-reading the parent's range or the 180-day default. Nothing in
     * this class sets it back to false.
     */
    private boolean mDatePicked;
    @BindView(R.id.spxf_order_list)
    XRecyclerView spxfOrderList;
    @BindView(R.id.empty_state_layout)
    FrameLayout emptyStateLayout;
    //返回的数据
    private List<KTXFBean.DataBean.DataListBean> mOrderBean = new ArrayList<>();
    /**
     * Page most recently requested: onLoadMore increments it, onRefresh and every first-page
     * request reset it, and a failed request rolls it back.
     */
    private int PageIndex = 1, mPageTotal;
    /**
     * Loading dialog created in initView; getGoodsOrderData may show it and both response
     * callbacks dismiss it.
     */
    public Dialog dialog;
    public FtxfOrderAdapter mAdapter;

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

    /**
     * Shop id and member filter copied from mfg; they stay null when no parent is given, and an
     * empty shop id is sent as the all-shops label.
     */
    private String mSmGid, mVipCondition;

    private List<Map<String, String>> mStoreList = new ArrayList<>();
    private int showTag = 0;
    //筛选
    @BindView(R.id.select_btn)
    TextView selectBtn;
    @BindView(R.id.select_put_away)
    Button selectPutaway;
    @BindView(R.id.search_state)
    TextView search_state;
    @BindView(R.id.search_device)
    TextView searchDevice;
    @BindView(R.id.search_lt)
    EditText searchLt;
    @BindView(R.id.search_gt)
    EditText searchGt;
    @BindView(R.id.search_goods)
    EditText searchGoods;
    @BindView(R.id.select_clear)
    Button selectClear;
    @BindView(R.id.search_criteria_layout)
    LinearLayout searchCriteriaLayout;
    private PopupWindow popupWindow;
    private PopupWindowSelectAdapter popAdapter;
    @BindView(R.id.search_order_code)
    EditText searchOrderCode;
    @BindView(R.id.search_creater)
    EditText searchCreater;

    /**
     * mDevice and mState hold the codes chosen in the device and status popups, converted from the
     * displayed label by CommonService; they stay null until a choice is made or the filters are
     * cleared.
     */
    private String mDevice, mOrder, mSmall, mBig, mGoodsInfo, mOperat;
    private String mState;

    @Override
    public int getContentView() {
        return R.layout.fragment_chess_card_layout;
    }

    /**
     * Parent-aware constructor; with infoMsg null, dates, shop and member filter all come from
     * mfg.
     */
    public ChessCardOrderFragment(SaleNewFragment mfg, VipInfoMsg infoMsg) {
        this.infoMsg = infoMsg;
        this.mfg = mfg;
    }

    public ChessCardOrderFragment() {

    }

    private SaleNewFragment mfg;
    private VipInfoMsg infoMsg;

    /**
     * Member mode without a parent: requests use the member's card and a 180-day window, and the
     * shop and member filter stay unset.
     */
    public ChessCardOrderFragment(VipInfoMsg infoMsg) {
        this.infoMsg = infoMsg;
    }


    @Override
    public void onCreated() {
        super.onCreated();
        initView();
    }

    /**
     * Switches to another member: empties the adapter's list at once so the previous member's rows
     * disappear, then delegates to the base class.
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
     * mfg must be set before this runs when infoMsg is null, because the dates and the shop and
     * member filters are read from it.
     */
    private void initView() {
        dialog = LoadingDialog.loadingDialog(getContext(), 1);

        // Parent mode mirrors the parent's date range; member mode starts 180 days back at
        // midnight and ends at 23:59:59 today.
        if (infoMsg == null) {
            mStartTime = mfg.getStartTime();
            mEndTime = mfg.getEndTime();
            selectData.setText(mStartTime + " 至 " + mEndTime);
        } else {
            mStartTime = DateTimeUtil.getPastDate(180) + " 00:00:00";
            mEndTime = DateTimeUtil.getNowDate() + " 23:59:59";
            selectData.setText(mStartTime + " 至 " + mEndTime);
        }
        topSearchLayout.setVisibility(View.GONE);
        // 门店数据
        if (mfg != null) {
            mSmGid = mfg.getShopGid();
            mVipCondition = mfg.getVipInfo();
        }

        spxfOrderList.setLayoutManager(new LinearLayoutManager(getContext()));

        // mAdapter must exist before any request completes, since onResponse writes to its list.
        setListener(); // 设置监听器
        initAdapter();
    }

    /**
     * Re-reads the filters just before each request, so edits to the boxes and the parent's
     * choices take effect without a separate apply step. Dates are refreshed only while the user
     * has not picked a range, and in parent mode that needs mfg.
     */
    private void getSelectValue() {
        if (mfg != null) mVipCondition = mfg.getVipInfo();
        mOrder = searchOrderCode.getText().toString();
        mSmall = searchLt.getText().toString();
        mBig = searchGt.getText().toString();
        mGoodsInfo = searchGoods.getText().toString();
        mOperat = searchCreater.getText().toString();
        if (!mDatePicked && infoMsg == null) {
            mStartTime = mfg.getStartTime();
            mEndTime = mfg.getEndTime();
        } else if (!mDatePicked) {

            mStartTime = DateTimeUtil.getPastDate(180) + " 00:00:00";
            mEndTime = DateTimeUtil.getNowDate() + " 23:59:59";
        }

        if (mfg != null) mSmGid = mfg.getShopGid();

    }

    /**
     * Resets the search boxes, both selector labels and their codes; it does not reload the list
     * and leaves the date range and mDatePicked alone.
     */
    public void clearSelectValue() {
        searchOrderCode.setText("");
        searchLt.setText("");
        searchGt.setText("");
        searchGoods.setText("");
        searchCreater.setText("");
        searchDevice.setText("全部");
        search_state.setText("全部");

        mDevice = "";
        mOrder = "";
        mSmall = "";
        mBig = "";
        mGoodsInfo = "";
        mOperat = "";
        mState = "";
    }

    /**
     * Resets the date range for the current mode, shows it, and reloads page 1 with the loading
     * dialog.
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

    public void topLoadData() {
        getGoodsOrderData(1, 20, true);
    }

    /**
     * 取得订单记录分页数据
     */
    private void getGoodsOrderData(int pageIndex, int pageSize, boolean showLoading) {
        // The dialog is shown only if the activity is alive, the dialog is not already up, the
        // fragment is in parent-filter mode and the caller passed showLoading. Pull-to-refresh and
        // load-more pass false and rely on the list's own indicator.
        if (!getActivity().isFinishing()) {
            if (!dialog.isShowing()) {
                if (infoMsg == null && showLoading) {
                    dialog.show();
                }
            }
        }
        // A first-page request resets the counter so the response replaces the list instead of
        // extending it.
        if (pageIndex == 1) {
            PageIndex = 1;
        }

        getSelectValue();

        RequestParams params = new RequestParams();
        params.put("Device", mDevice);
        params.put("OrderNo", mOrder);
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);
        // A value containing a space is taken as a full timestamp; a bare day such as yyyy-MM-dd
        // becomes yyyy-MM-dd 23:59:59 here and yyyy-MM-dd 00:00:00 for the start, so the window
        // covers whole days.
        params.put("PayTime_EndTime", mEndTime != null && mEndTime.contains(" ") ? mEndTime : mEndTime + " 23:59:59");
        params.put("PayTime_StartTime", mStartTime != null && mStartTime.contains(" ") ? mStartTime : mStartTime + " 00:00:00");
        params.put("SM_GID", TextUtils.isEmpty(mSmGid) ? "全部店铺" : mSmGid);
        params.put("Status", mState);

        // Parent mode filters by the parent's member text; member mode sends the card number of
        // infoMsg instead.
        if (infoMsg == null) {
            params.put("VIPInfo", mVipCondition);
        } else {
            params.put("VIP_Card", infoMsg.getVCH_Card());
        }

        params.put("loading", true);

        HttpAPI.API();
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.TABLE_RECORD_PAGE, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                if (dialog != null && dialog.isShowing()) dialog.dismiss();

                BasePageRes data = res.getData(new TypeToken<BasePageRes>() {
                }.getType());

                Type typeList = new TypeToken<List<KTXFBean.DataBean.DataListBean>>() {
                }.getType();
                mOrderBean = data.getData(typeList);
                // The field PageIndex, not the pageIndex argument, decides whether to clear; both
                // are 1 for first-page calls.
                if (PageIndex == 1) mAdapter.getList().clear();
                mAdapter.setParams(mOrderBean);

                mAdapter.notifyDataSetChanged();

                // The empty view appears only when the first page has no rows; an empty later page
                // keeps the rows already shown.
                if (mOrderBean.size() <= 0 && PageIndex == 1) {
                    emptyStateLayout.setVisibility(View.VISIBLE);
                } else {
                    emptyStateLayout.setVisibility(View.GONE);
                }

                // Load-more stays on while the server's total count is above the rows the adapter
                // holds. Example: a total of 45 with 40 rows held keeps it on; 45 held turns it
                // off.
                if (data.getDataCount() <= mAdapter.getList().size()) {
                    spxfOrderList.setLoadingMoreEnabled(false);
                } else {
                    spxfOrderList.setLoadingMoreEnabled(true);

                }
                // Both completion calls run whichever gesture started the request, so neither
                // indicator is left spinning.
                spxfOrderList.loadMoreComplete();
                spxfOrderList.refreshComplete();
            }

            @Override
            public void onErrorResponse(Object msg) {
                super.onErrorResponse(msg);
                dialog.dismiss();
                // Rolls the counter back so the next load-more asks for the same page: a failed
                // request for page 3 leaves PageIndex at 2, and the next scroll retries page 3.
                if (pageIndex > 1) PageIndex = pageIndex - 1;
                spxfOrderList.loadMoreComplete();
                spxfOrderList.refreshComplete();
            }
        });
    }

    /**
     * 初始化订单列表适配器
     */
    private void initAdapter() {
        // The adapter's callback reloads the first page with the loading dialog.
        mAdapter = new FtxfOrderAdapter(getActivity(), new InterfaceBack() {
            @Override
            public void onResponse(Object res) {
                getGoodsOrderData(1, 20, true);
            }
        });
        spxfOrderList.setAdapter(mAdapter);
    }

    /**
     * 上/下翻页加载数据
     */
    private void setListener() {
        spxfOrderList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                PageIndex = 1;
                getGoodsOrderData(1, 20, false);
            }

            @Override
            public void onLoadMore() {
                PageIndex += 1;
                getGoodsOrderData(PageIndex, 20, false);
            }
        });
    }

    /**
     * Toggles the filter panel with the same logic the select and put-away buttons use in
     * onViewClicked.
     */
    public void showSearchLayout() {
        if (searchCriteriaLayout.getVisibility() == View.VISIBLE) {
            searchCriteriaLayout.setVisibility(View.GONE);
        } else {
            searchCriteriaLayout.setVisibility(View.VISIBLE);
        }
    }


    @OnClick({R.id.search_device, R.id.search_state, R.id.select_data, R.id.spxf_order_seach_btn, R.id.select_btn, R.id
            .select_put_away, R.id.select_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_state:
                // Each selector gets its label list from CommonService; the flag tells
                // showPopupSelect whether to update the device (1) or the status (2) label and
                // code.
                List<String> listState = Arrays.asList(CommonService.getState());
                showPopupSelect(search_state, listState, 2);
                break;
            case R.id.search_device:
                List<String> listDevice = Arrays.asList(CommonService.getDevice());
                showPopupSelect(searchDevice, listDevice, 1);
                break;
            case R.id.select_data:
                showDateSelectView();
                break;
            case R.id.spxf_order_seach_btn:
                // Search reloads from page 1 using the current box values; clearing the filters
                // does not reload.
                getGoodsOrderData(1, 20, true);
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
        }
    }

    /**
     * 展示时间选择框
     */
    private void showDateSelectView() {
        // The popup starts from the current range; on confirm it returns a two-element start/end
        // array, and any other result is ignored.
        new PopOrderDateSelect(getContext(), selectData, mStartTime, mEndTime, new InterfaceBack() {
            @Override
            public void onResponse(Object res) {
                String[] data = (String[]) res;
                if (data != null && data.length == 2) {
                    mStartTime = data[0];
                    mEndTime = data[1];
                    mDatePicked = true;
                    selectData.setText(mStartTime + " 至 " + mEndTime);
                }
            }
        });
    }

    /**
     * Builds a one-off dropdown under the anchor view, as wide as the anchor. Picking an item
     * shows its label, stores the matching code from CommonService and closes the popup.
     */
    private void showPopupSelect(View view, List<String> list, int flag) {
        ListView listView = new ListView(getContext());
        listView.setDividerHeight(1);
        listView.setBackgroundResource(R.drawable.bg_edt_sale);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (flag) {
                    case 1:
                        searchDevice.setText(list.get(position));
                        mDevice = CommonService.getDeviceType(list.get(position));
                        break;
                    case 2:
                        search_state.setText(list.get(position));
                        mState = CommonService.getStateType(list.get(position));
                        break;
                }
                popupWindow.dismiss();
            }
        });
        popAdapter = new PopupWindowSelectAdapter(list);
        listView.setAdapter(popAdapter);

        popupWindow = new PopupWindow(listView, view.getWidth(), LinearLayout
                .LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        // With a background drawable, outside-touchable and focusable all set, a tap outside the
        // list or the back key closes the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);

        popupWindow.showAsDropDown(view, 0, 0);
    }

}
