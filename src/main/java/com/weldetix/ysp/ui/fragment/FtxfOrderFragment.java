/*
 * Shows a paged, pull-to-refresh list of orders loaded from TABLE_RECORD_PAGE, filtered by a date
 * range, shop, member and several search fields. It runs in one of two modes. With no infoMsg, the
 * date range and member text come from the parent SaleNewFragment and a loading dialog is shown.
 * With an infoMsg, the window is fixed to the last 180 days and the member's card number is sent
 * instead. Every request goes through getGoodsOrderData: it re-reads the filters with
 * getSelectValue, posts them, and on the response either replaces or extends the adapter's rows.
 * PageIndex is shared between the list's loading listener and the response callbacks.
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
 * Needs mfg whenever initView runs, because the shop id is read from it in both modes; the
 * one-argument and no-argument constructors leave it null.
 */
public class FtxfOrderFragment extends BaseFragment {

    @BindView(R.id.empty_state_layout)
    FrameLayout emptyStateLayout;
    @BindView(R.id.spxf_order_seach_edt)
    EditText spxfOrderSeachEdt;
    @BindView(R.id.spxf_order_seach_btn)
    BgLLayout spxfOrderSeachBtn;
    @BindView(R.id.top_search_layout)
    LinearLayout topSearchLayout;
    @BindView(R.id.select_data)
    TextView selectData;
    @BindView(R.id.select_order_layout)
    LinearLayout selectOrderLayout;
    @BindView(R.id.middle_title_layout)
    LinearLayout middleTitleLayout;
    @BindView(R.id.spxf_order_list)
    XRecyclerView spxfOrderList;
    @BindView(R.id.select_btn)
    TextView selectBtn;
    @BindView(R.id.search_lt)
    EditText searchLt;
    @BindView(R.id.search_gt)
    EditText searchGt;
    @BindView(R.id.search_goods)
    EditText searchGoods;
    @BindView(R.id.search_creater)
    EditText searchCreater;
    @BindView(R.id.select_clear)
    Button selectClear;
    @BindView(R.id.select_put_away)
    Button selectPutaway;
    @BindView(R.id.search_criteria_layout)
    LinearLayout searchCriteriaLayout;
    public FtxfOrderAdapter mAdapter;
    /**
     * Holds only the page most recently received; the rows accumulated across pages live in the
     * adapter's list.
     */
    private List<KTXFBean.DataBean.DataListBean> mOrderBean = new ArrayList<>();
    /**
     * Page the list has asked for so far. Refresh resets it to 1, load-more increments it, and a
     * failed load-more rolls it back.
     */
    private int PageIndex = 1;
    public Dialog dialog;
    private VipInfoMsg infoMsg;
    private SaleNewFragment mfg;
    private PopupWindowSelectAdapter popAdapter;
    private PopupWindow popupWindow;
    private int mPageTotal;
    private String mEndTime;
    private String mStartTime;
    private String mVipCondition;
    /**
     * Filter values sent with each request; mDevice and mState hold codes mapped from the popup
     * labels, not the labels themselves.
     */
    private String mOrder,mDevice,mSmall, mBig, mGoodsInfo, mOperat,mState;
    private ShopListBean mShopListBean;
    @BindView(R.id.search_device)
    TextView searchDevice;
    private String mSmGid;
    @BindView(R.id.search_order_code)
    EditText searchOrderCode;
    @BindView(R.id.search_state)
    TextView search_state;

    private List<Map<String,String>>mStoreList = new ArrayList<>();
    private int showTag = 0;
    private LoginBean mLoginBean;
    public FtxfOrderFragment(VipInfoMsg infoMsg) {
        this.infoMsg = infoMsg;
    }

    public FtxfOrderFragment() {

    }

    public FtxfOrderFragment(SaleNewFragment fragment, VipInfoMsg infoMsg) {
        this.infoMsg = infoMsg;
        this.mfg = fragment;
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_ftxf_layout;
    }

    @Override
    public void onCreated() {
        super.onCreated();
        initView();
    }

    //用于外部传入数据
    public void setData(VipInfoMsg infoMsg) {
        this.infoMsg = infoMsg;
        if (mAdapter != null && mAdapter.getList() != null) {
            mAdapter.getList().clear();
            mAdapter.notifyDataSetChanged();
        }
        super.setData();
    }

    private void initView() {
        dialog = LoadingDialog.loadingDialog(getContext(), 1);
        if (infoMsg == null) {
            mStartTime = mfg.getStartTime();
            mEndTime = mfg.getEndTime();
            selectData.setText(mStartTime + " 至 " + mEndTime);
        } else {
            // For example, getPastDate(180) plus " 00:00:00" starts the window at midnight 180
            // days back, and the end runs to 23:59:59 today.
            mStartTime = DateTimeUtil.getPastDate(180) + " 00:00:00";//6个月前
            mEndTime = DateTimeUtil.getNowDate() + " 23:59:59";
            selectData.setText(mStartTime + " 至 " + mEndTime);
        }
        topSearchLayout.setVisibility(View.GONE);
        mSmGid = mfg.getShopGid();
        mVipCondition = mfg.getVipInfo();
        // The layout manager is set here, before initAdapter attaches the adapter.
        spxfOrderList.setLayoutManager(new LinearLayoutManager(getContext()));
        setListener();
        initAdapter();
    }

    /**
     * Runs before every request and reloads the text filters, shop and member text. mDevice
     * and mState are not read from views; they change only through the popup or clearSelectValue.
     */
    private void getSelectValue() {
        mVipCondition = mfg.getVipInfo();
        mOrder = searchOrderCode.getText().toString();
        mSmall = searchLt.getText().toString();
        mBig = searchGt.getText().toString();
        mGoodsInfo = searchGoods.getText().toString();
        mOperat = searchCreater.getText().toString();
        mSmGid = mfg.getShopGid();
    }

    /**
     * Resets the views and the fields but sends no request; the date range is left as it is.
     * Clearing mDevice and mState matters because getSelectValue never reads them back from the
     * views.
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
        // Whichever branch ran, this call leaves the top search bar hidden.
        topSearchLayout.setVisibility(View.GONE);
        getGoodsOrderData(1,20, true);
    }

    /**
     * Lets the parent reload page 1 with the dialog.
     */
    public void topLoadData() {
        getGoodsOrderData(1,20, true);
    }

    /**
     * The dialog is shown only when show is true, infoMsg is null, the activity is not finishing
     * and the dialog is not already up; pull-to-refresh and load-more pass false.
     */
    private void getGoodsOrderData(int pageIndex, int pageSize, boolean show) {
        if (!getActivity().isFinishing()){
            if (!dialog.isShowing() && infoMsg == null){//防止vip详情页面转圈
                // 避免重复弹
                if (show){
                    dialog.show();
                }
            }
        }

        // A page-1 request forces PageIndex to 1, so the response handler clears the old rows
        // before adding new ones.
        if (pageIndex==1){
            PageIndex =1;
        }
        getSelectValue();
        RequestParams params = new RequestParams();
        params.put("Device",mDevice);
        params.put("OrderNo",mOrder);
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);
        // A value with no space, meaning a bare date, is widened to the end of that day, and the
        // start below to its beginning; a value that already carries a time is sent unchanged.
        params.put("PayTime_EndTime", mEndTime.contains(" ") ? mEndTime : mEndTime + " 23:59:59");
        params.put("PayTime_StartTime", mStartTime.contains(" ") ? mStartTime : mStartTime + " 00:00:00");
        // An empty shop id is sent as the literal text meaning all shops.
        params.put("SM_GID", TextUtils.isEmpty(mSmGid)?"全部店铺": mSmGid);
        params.put("Status",mState);
        // Member mode filters by card number; list mode filters by the parent's member text.
        if (infoMsg == null) {
            params.put("VIPInfo", mVipCondition);
        } else {
            params.put("VIP_Card", infoMsg.getVCH_Card());
        }
        params.put("loading", true);
        HttpAPI.API();
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.TABLE_RECORD_PAGE, params, new CallBack() {
            @Override
            public void onResponse(BaseRes response) {
                if (dialog != null&&dialog.isShowing()) {
                    dialog.dismiss();
                }
                // The body is parsed in two steps: first as a page wrapper, and then its data as a
                // list of order rows.
                BasePageRes pageRes = response.getData(new TypeToken<BasePageRes>() {
                }.getType());
                Type type = new TypeToken<List<KTXFBean.DataBean.DataListBean>>() {
                }.getType();
                mOrderBean = pageRes.getData(type);
                // This checks the shared PageIndex, not the pageIndex of this request, so the
                // decision follows the list's current paging state.
                if (PageIndex==1) {
                    mAdapter.getList().clear();
                }
                mAdapter.setParams(mOrderBean);
                mAdapter.notifyDataSetChanged();
                // The empty view appears only when page 1 comes back with no rows; an empty later
                // page keeps the rows already shown.
                if (mOrderBean.size() <= 0&&PageIndex==1) {
                    emptyStateLayout.setVisibility(View.VISIBLE);
                } else {
                    emptyStateLayout.setVisibility(View.GONE);
                }

                // Load-more stays on while the adapter holds fewer rows than DataCount. For
                // example, with DataCount 45, pages of 20 give 20, then 40 (still on), then 45
                // (turned off).
                if (pageRes.getDataCount()<= mAdapter.getList().size()) {
                    spxfOrderList.setLoadingMoreEnabled(false);
                } else {
                    spxfOrderList.setLoadingMoreEnabled(true);
                }
                // Both calls are made so that whichever indicator started, refresh or load-more,
                // is stopped.
                spxfOrderList.loadMoreComplete();
                spxfOrderList.refreshComplete();
            }

            @Override
            public void onErrorResponse(Object response) {
                super.onErrorResponse(response);
                dialog.dismiss();
                // If load-more raised PageIndex to 3 and page 3 fails, it drops back to 2, so the
                // next load-more asks for 3 again. The equality check skips the rollback when a
                // refresh has reset PageIndex in the meantime.
                if (pageIndex > 1 && PageIndex == pageIndex) {
                    PageIndex -= 1;
                }
                spxfOrderList.loadMoreComplete();
                spxfOrderList.refreshComplete();
            }
        });
    }

    private void initAdapter() {
        // When the adapter calls back, page 1 is reloaded with the dialog.
        mAdapter = new FtxfOrderAdapter(getActivity(),new InterfaceBack() {
            @Override
            public void onResponse(Object response) {
                getGoodsOrderData(1,20, true);
            }
        });
        spxfOrderList.setAdapter(mAdapter);
    }

    private void setListener() {
        // Both gestures pass show=false because XRecyclerView draws its own indicator.
        spxfOrderList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                PageIndex =1;
                getGoodsOrderData(1,20, false);
            }

            @Override
            public void onLoadMore() {
                PageIndex += 1;
                getGoodsOrderData(PageIndex,20, false);
            }
        });
    }

    /**
     * 展示和隐藏搜索条件
     */
    public void showSearchLayout() {
        if (searchCriteriaLayout.getVisibility() == View.VISIBLE) {
            searchCriteriaLayout.setVisibility(View.GONE);
        } else {
            searchCriteriaLayout.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.select_data, R.id.select_put_away, R.id.select_clear, R.id.spxf_order_seach_btn, R.id.select_btn, R.id.search_device,  R.id.search_state})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_data:
                showDateSelectView();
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
            case R.id.spxf_order_seach_btn:
                getGoodsOrderData(1,20,true);
                break;
            case R.id.search_device://设备
                // CommonService supplies the labels, and the picked label is mapped back to a code
                // in showPopupSelect.
                List<String> listDevice = Arrays.asList(CommonService.getDevice());
                showPopupSelect(searchDevice, listDevice, 1);
                break;
            case R.id.search_state://状态
                List<String> listState = Arrays.asList(CommonService.getState());
                showPopupSelect(search_state, listState, 2);
                break;
        }
    }

    private void showDateSelectView() {
        // The callback expects a two-element array of start and end; any other response leaves the
        // range unchanged.
        new PopOrderDateSelect(getContext(), selectData,mStartTime,mEndTime, new InterfaceBack() {
            @Override
            public void onResponse(Object response) {
                String[] date = (String[]) response;
                if (date!=null&&date.length==2){
                    mStartTime = date[0];
                    mEndTime = date[1];
                    selectData.setText(mStartTime + " 至 " + mEndTime);
                }
            }
        });
    }

    /**
     * flag 1 picks the device and flag 2 the status; each pick sets the label and the mapped code,
     * then closes the popup. A new PopupWindow replaces popupWindow on every call.
     */
    private void showPopupSelect(View v, List<String> list, int flag) {
        ListView listView = new ListView(getContext());
        listView.setDividerHeight(1);
        listView.setBackgroundResource(R.drawable.bg_edt_sale);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                switch (flag) {
                    case 1://设备
                        searchDevice.setText(list.get(i));
                        mDevice = CommonService.getDeviceType(list.get(i));
                        break;
                    case 2://状态
                        search_state.setText(list.get(i));
                        mState = CommonService.getStateType(list.get(i));
                        break;
                }
                popupWindow.dismiss();
            }
        });
        popAdapter = new PopupWindowSelectAdapter(list);
        listView.setAdapter(popAdapter);
        // The popup is as wide as its anchor view and as tall as the list.
        popupWindow = new PopupWindow(listView, v.getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        // A background is set along with outside-touchable, so a tap outside the popup dismisses
        // it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置pop获取焦点
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(v, 0, 0);
    }
}
