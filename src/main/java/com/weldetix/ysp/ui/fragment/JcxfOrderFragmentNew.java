/*
 * Shows a paged list of orders of type "JCDD", fetched from a query endpoint and filtered by date
 * range, shop, status, member text and the fields of a collapsible filter panel. It runs in one of
 * two modes: with a VipInfoMsg it lists one member's orders over the last 180 days and hides the
 * totals bar; without one it reads its range, shop, status and search text from the parent
 * OrderDetailNewFragment, which also pushes changes through the HandlerFilterCallBack methods.
 * Every list or totals request first copies the panel's views into fields with getSelectValue and
 * then builds its parameters from those fields. A page-1 load clears the list and builds a new
 * adapter, later pages are added to the existing one, and pull-up loading stays on while the
 * server's total count is above the rows held. Operator and staff names are fetched once at
 * creation to fill the dropdown popups.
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
import com.weldetix.ysp.adapter.JcxfOrderAdapterNew;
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

public class JcxfOrderFragmentNew extends BaseFragment implements OrderDetailNewFragment.HandlerFilterCallBack {

    /**
     * Loading dialog built in initView; it is shown only for top-of-list loads in parent mode and
     * dismissed when the response or the error arrives.
     */
    public Dialog dialog;
    @BindView(R.id.search_order_code)
    EditText searchOrderCode;
    @BindView(R.id.search_creater)
    TextView searchCreater;
    @BindView(R.id.search_remark)
    EditText searchRemark;
    @BindView(R.id.search_goods)
    EditText searchGoodsInfo;
    @BindView(R.id.search_staff)
    TextView searchStaff;
    @BindView(R.id.search_device)
    TextView searchDevice;
    @BindView(R.id.search_criteria_layout)
    LinearLayout searchCriteriaLayout;
    @BindView(R.id.select_put_away)
    Button selectPutAway;
    @BindView(R.id.select_clear)
    Button selectClear;
    @BindView(R.id.empty_state_layout)
    FrameLayout emptyStateLayout;
    @BindView(R.id.jcxf_order_list)
    XRecyclerView jcxfOrderList;
    @BindView(R.id.middle_title_layout)
    LinearLayout middleTitleLayout;
    @BindView(R.id.tv_show)
    TextView tvShow;
    @BindView(R.id.ll_statics)
    LinearLayout llStatics;
    @BindView(R.id.order_num_total)
    TextView orderNumTotal;
    @BindView(R.id.order_monery_total)
    TextView orderMoneryTotal;

    /**
     * Replaced with a new adapter on every page-1 load; later pages are passed to it through
     * setParams.
     */
    private JcxfOrderAdapterNew mAdapter;
    /**
     * Set to the rows of the latest response only; the end-of-data check counts mAdapter.getList()
     * instead.
     */
    private List<GoodsOrderDetailBeanNew.DataBean.DataListBean> mJcxfOrderBean = new ArrayList<>();
    private String searchContent;//搜索卡信息
    private String mStartTime; //检索表的开始日期，没有为空
    private String mEndTime;//检索表的结束日期，没有为空
    /**
     * Empty means every shop, which the requests send as the literal "全部店铺".
     */
    private String mSmGid;//门店ID
    /**
     * Holds the status code returned by getIdentifyingState, not the displayed label.
     */
    private String mIdentifyingState;//状态
    private String mOrder;
    private String mGoodsInfo;
    private String mOperat;
    private String mRemark;
    private String mCOEMName;
    private String mDevice;
    private String mVipCondition;
    /**
     * Current page number: reset to 1 by every page-1 load, raised by onLoadMore, and lowered
     * again when a later page fails.
     */
    private int PageIndex = 1;//第一页
    private LoginBean mLoginBean;//登录信息
    private ShopListBean mShopListBean;//门店信息
    private List<Map<String, String>> mStoreList = new ArrayList<>(); //门店全称需要的格式
    private PopupWindowSelectAdapter popAdapter;
    private PopupWindow popupWindow;
    /**
     * The first entry is the placeholder text, which getSelectValue treats as no operator filter.
     */
    private List<String> operatorContents = new ArrayList<>();//存储操作员(查询条件用的)
    /**
     * The first entry is the placeholder text, which getSelectValue treats as no staff filter.
     */
    private List<String> staffContents = new ArrayList<>();//存储职员(查询条件用的)
    private VipInfoMsg infoMsg;

    /**
     * Parent that supplies the filters in parent mode; initView, updateData and updateSearchStatus
     * read from it whenever infoMsg is null.
     */
    private OrderDetailNewFragment mfg;

    /**
     * Parent-aware constructor: with a non-null infoMsg the date window is still the fixed 180
     * days, but queryOperator takes its shop from mfg.
     */
    public JcxfOrderFragmentNew(OrderDetailNewFragment mfg, VipInfoMsg infoMsg) {
        this.mfg = mfg;
        this.infoMsg = infoMsg;
    }

    public JcxfOrderFragmentNew() {

    }

    /**
     * Member-only mode: mfg stays null, so queryOperator asks for the operators of all shops.
     */
    public JcxfOrderFragmentNew(VipInfoMsg infoMsg) {
        this.infoMsg = infoMsg;
    }


    /**
     * Switches to another member, empties the rows already shown and turns off item clicks on the
     * adapter before BaseFragment.setData runs.
     */
    public void setData(VipInfoMsg infoMsg){
        this.infoMsg = infoMsg;
        if(mAdapter != null && mAdapter.getList() != null) {
            mAdapter.getList().clear();
            mAdapter.setCanClick(false);
            mAdapter.notifyDataSetChanged();
        }
        super.setData();
    }

    /**
     * Both name lists are requested asynchronously before the view is set up, so the dropdowns may
     * still be empty for a short time after initView.
     */
    @Override
    public void onCreated() {
        super.onCreated();
        queryOperator();//获取操作员
        getAllEmplList();
        initView();

    }


    private void initView() {
        dialog = LoadingDialog.loadingDialog(getContext(), 1);

       // In parent mode the range and shop come from mfg. Otherwise the window is fixed, for
       // example from 00:00:00 on the date 180 days ago to 23:59:59 today.
       if(infoMsg == null){
           mStartTime = mfg.getStartTime();
           mEndTime = mfg.getEndTime();
           mSmGid = mfg.getShopGid();
       }else{
           mStartTime = DateTimeUtil.getPastDate(180) + " 00:00:00";
           mEndTime   = DateTimeUtil.getNowDate() + " 23:59:59";
       }

        jcxfOrderList.setLayoutManager(new LinearLayoutManager(getContext()));
        setListener();
    }

    /**
     * Recomputes the date window, shows the totals bar only in parent mode, then loads page 1 with
     * the loading dialog.
     */
    @Override
    protected void updateData() {
        super.updateData();
        if(infoMsg == null){
            mStartTime = mfg.getStartTime();
            mEndTime = mfg.getEndTime();
            llStatics.setVisibility(View.VISIBLE);
        }else{
            mStartTime = DateTimeUtil.getPastDate(180) + " 00:00:00";
            mEndTime   = DateTimeUtil.getNowDate() + " 23:59:59";
            llStatics.setVisibility(View.GONE);
        }
        getGoodsOrderData(1, 20, true);
    }

    /**
     * Clears the panel filters first, so the reload uses only the parent's or member's filters.
     */
    public void topLoadData(){
        clearSelectValue();
        getGoodsOrderData(1, 20, true);
    }

    /**
     * Clears the filters but does not reload; the null check covers only the visibility change.
     */
    public void hideFilterView(){
        clearSelectValue();
        if (searchCriteriaLayout != null) {
            searchCriteriaLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 加载订单列表
     */
    private void getGoodsOrderData(final int index, final int pageSize, boolean isTop) {
        // Pull-to-refresh and load-more pass isTop false, so only top loads in parent mode block
        // the screen with the dialog.
        if(isTop && infoMsg == null)
            dialog.show();
        // Resetting here makes the next onLoadMore ask for page 2, whichever path requested page
        // 1.
        if (index == 1) {
            PageIndex = 1;
        }
        // Clears the rows shown before the request, so a slow or failed reload never leaves the
        // old filter's rows on screen.
        if (index == 1 && mAdapter != null) {
            mAdapter.getList().clear(); //清除列表数据
            mAdapter.notifyDataSetChanged();
        }
        // Must run before the parameters are built, because the panel values reach the request
        // only through these fields.
        getSelectValue();
        final RequestParams params = new RequestParams();
        params.put("PageIndex", index);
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
        params.put("OrderType", "JCDD");
        // Only member mode restricts the query to one member; parent mode relies on the VIPInfo
        // text instead.
        if (infoMsg != null) {
            params.put("VIP_GID", infoMsg.getGID());
        }
        HttpAPI.API();
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.QUERY_USER_RECORD, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                if(dialog != null && dialog.isShowing())
                    dialog.dismiss();
                // The body is parsed in two steps: first the paging wrapper with its total count,
                // then its row list.
                BasePageRes data = res.getData(new TypeToken<BasePageRes>() {
                }.getType());
                Type listType = new TypeToken<List<GoodsOrderDetailBeanNew.DataBean.DataListBean>>() {
                }.getType();
                mJcxfOrderBean = data.getData(listType);
                // The empty view appears only when page 1 returns no rows; an empty later page
                // leaves the rows already loaded visible.
                if (mJcxfOrderBean.size() <= 0 && PageIndex == 1) {
                    emptyStateLayout.setVisibility(View.VISIBLE);
                } else {
                    emptyStateLayout.setVisibility(View.GONE);
                }
                initAdapter(mJcxfOrderBean, index); //第一页新建适配器，其余页追加数据
                // Example: DataCount 45 with pages of 20. After page 2 the adapter holds 40, so
                // loading more stays on; page 3 adds 5, 45 <= 45, and it is switched off.
                if (data.getDataCount() <= mAdapter.getList().size()) {
                    jcxfOrderList.setLoadingMoreEnabled(false);//没有数据了禁止上拉加载
                } else {
                    jcxfOrderList.setLoadingMoreEnabled(true);//打开上拉加载
                }
                //下拉刷新完成
                jcxfOrderList.loadMoreComplete();
                jcxfOrderList.refreshComplete();
                // The label "隐藏" (hide) means the totals are on screen, so they are requested
                // again to match the filters just used.
                if(TextUtils.equals("隐藏",tvShow.getText().toString())){
                    calculateOrderStatistics(1, 20);
                }
            }

            @Override
            public void onErrorResponse(Object res) {
                super.onErrorResponse(res);
                // Example: page 3 fails while PageIndex is 3, so it drops back to 2 and the next
                // pull-up asks for page 3 again. The equality check leaves PageIndex alone when a
                // newer request has already changed it.
                if (index > 1 && PageIndex == index) {
                    PageIndex = index - 1;
                }
                dialog.dismiss();
                jcxfOrderList.loadMoreComplete();
                jcxfOrderList.refreshComplete();
            }
        });
    }

    /**
     * A new adapter is also built when a later page arrives before any adapter exists. Its second
     * argument is true only in parent mode, and its callback ignores every response.
     */
    private void initAdapter(final List<GoodsOrderDetailBeanNew.DataBean.DataListBean> dataList, int pageIndex) {
        if (mAdapter != null && pageIndex != 1) {
            mAdapter.setParams(dataList);
            mAdapter.notifyDataSetChanged();
        } else {
            mAdapter = new JcxfOrderAdapterNew(dataList, infoMsg == null, getActivity(), new CallBack() {
                @Override
                public void onResponse(BaseRes res) {

                }
            },0);
            jcxfOrderList.setAdapter(mAdapter);
        }
    }

    private void setListener() {
        //下拉刷新与上拉加载
        jcxfOrderList.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                // Resets the page before the request; the totals are also requested here when they
                // are visible.
                PageIndex = 1;
                getGoodsOrderData(PageIndex, 20, false);
                if(TextUtils.equals("隐藏",tvShow.getText().toString())){
                    calculateOrderStatistics(1, 20);
                }
            }

            @Override
            public void onLoadMore() {
                // Raised before the request is sent; onErrorResponse lowers it again if this page
                // fails.
                PageIndex += 1;
                getGoodsOrderData(PageIndex, 20, false);
            }

        });

        // tv_show is not among the @OnClick ids, so its clicks reach onViewClicked only through
        // this debounced listener.
        tvShow.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                JcxfOrderFragmentNew.this.onViewClicked(v);
            }
        });

    }

    /**
     * The placeholder texts of the operator and staff views are turned into empty strings, so "no
     * choice" sends no filter.
     */
    private void getSelectValue() {
        mOrder = searchOrderCode.getText().toString();
        mGoodsInfo = searchGoodsInfo.getText().toString();
        if (!TextUtils.equals(searchCreater.getText().toString(), "请选择操作员")) { //操作员控件
            mOperat = searchCreater.getText().toString();
        } else {
            mOperat = "";
        }
        if (!TextUtils.equals(searchStaff.getText().toString(), "请选择员工")) { //员工控件
            mCOEMName = searchStaff.getText().toString();
        } else {
            mCOEMName = "";
        }
        mRemark = searchRemark.getText().toString();
        // Without member info this re-reads the date range, VIP text, shop and status from mfg, so
        // at request time those four come from the parent and replace anything the handlers set.
        if (infoMsg == null)
            updateSearchStatus();
    }


    /**
     * Resets both the views and the fields but starts no request; callers reload when they need
     * to.
     */
    public void clearSelectValue() {
        searchOrderCode.setText("");
        searchCreater.setText("请选择操作员");
        searchRemark.setText("");
        searchStaff.setText("请选择员工");
        searchGoodsInfo.setText("");
        searchDevice.setText("全部设备");
        mDevice = "";
        mVipCondition = "";
        mOrder = "";
        mOperat = "";
        mRemark = "";
        mCOEMName = "";
        mGoodsInfo = "";
    }

    /**
     * Flips the panel between shown and hidden; the parent requests this through
     * handlerShowSearchLayout.
     */
    public void showSearchLayout() {
        if (searchCriteriaLayout.getVisibility() == View.VISIBLE) {
            searchCriteriaLayout.setVisibility(View.GONE);
        } else {
            searchCriteriaLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Panel buttons and the three dropdown anchors arrive here through ButterKnife, and tv_show
     * arrives through the listener in setListener.
     */
    @OnClick({R.id.search_device, R.id.select_clear, R.id.select_put_away, R.id.search_creater,
            R.id.search_staff})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_btn:
                if (searchCriteriaLayout.getVisibility() == View.VISIBLE) {
                    searchCriteriaLayout.setVisibility(View.GONE);
                } else {
                    searchCriteriaLayout.setVisibility(View.VISIBLE);
                }
                break;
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
            case R.id.tv_show:
                // "显示" (show) means the totals are masked, so they are fetched, and the label
                // becomes "隐藏" only when the response arrives. In the other case the totals are
                // masked with "***" and the label switches back at once.
                if(TextUtils.equals("显示",tvShow.getText().toString())){
                    calculateOrderStatistics(1, 20);
                }else{
                    orderNumTotal.setText("***");
                    orderMoneryTotal.setText("***");
                    tvShow.setText("显示");
                }
                break;
            case R.id.search_device://设备
                // Flag 1 makes the popup store both the chosen label and its device type from
                // CommonService.
                List<String> devices = Arrays.asList(CommonService.getDevice());
                showPopupSelect(searchDevice, devices, 1);
                break;
            case R.id.search_creater://操作员
                // Flags 4 and 5 only change the view text; getSelectValue reads that text on the
                // next request.
                showPopupSelect(searchCreater, operatorContents, 4);
                break;
            case R.id.search_staff://员工
                showPopupSelect(searchStaff, staffContents, 5);
                break;
        }
    }
    /**
     * The statistics use the same filters as the list.
     */
    private void calculateOrderStatistics(final int pageIndex, final int pageSize) {
        // Reads the same panel and field values as the list request; every caller passes page 1
        // and size 20.
        getSelectValue();
        final RequestParams params = new RequestParams();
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
        params.put("OrderType", "JCDD");
        HttpAPI.API();
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.ORDER_STATIC_ORDER, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                // Both totals are null-handled and then formatted by Decima2KeeplUtil before they
                // are shown.
                OrderStaticsBean.DataBean data = res.getData(new TypeToken<OrderStaticsBean.DataBean>() {}.getType());
                // Setting "隐藏" on success also makes later list reloads and refreshes fetch the
                // totals again.
                tvShow.setText("隐藏");
                orderMoneryTotal.setText(Decima2KeeplUtil.stringToDecimal(NullUtils.noNullHandle(data.getOrderMoney()).toString()));
                orderNumTotal.setText(Decima2KeeplUtil.stringToDecimal(NullUtils.noNullHandle(data.getTimesNum()).toString()));
            }
            @Override
            public void onErrorResponse(Object res) {
                super.onErrorResponse(res);
            }
        });
    }
    /**
     * A new popup is built on every call and stored in popupWindow, so the item listener always
     * dismisses the latest one. Flags: 1 device, 2 status, 3 shop, 4 operator, 5 staff.
     */
    private void showPopupSelect(final View view, final List<String> list, final int flag) {
        ListView lv = new ListView(getContext());//实例化一个listview
        lv.setDividerHeight(1);
        lv.setBackgroundResource(R.drawable.bg_edt_sale);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (flag) {
                    case 1:
                        searchDevice.setText(list.get(position));
                        mDevice = CommonService.getDeviceType(list.get(position));
                        break;
                    case 2:
                        String identifyingState = list.get(position);
                        mIdentifyingState = getIdentifyingState(identifyingState);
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
                }
                popupWindow.dismiss();
            }
        });//-------设置listview条目点击事件
        popAdapter = new PopupWindowSelectAdapter(list);//new到一个弹窗适配器，并且适配list数据
        lv.setAdapter(popAdapter);//listview加载弹窗适配器，并且带条目点击事件
        // The width is taken from the anchor view's current measured width, so the list lines up
        // under the anchor.
        popupWindow = new PopupWindow(lv, view.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);//实例化popupwindow，宽度与锚点控件相同，高度自适应
        popupWindow.setOutsideTouchable(true);
        // A background drawable together with outside-touchable lets a touch outside the popup
        // close it on older Android versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(view, 0, 0);
    }

    //状态码查询
    private String getIdentifyingState(String state) {
        // Maps status labels to the codes the server expects: "正常"→"0", "撤单"→"1", "挂账"→"2".
        // "全部状态", empty input and any unknown label give "".
        if (TextUtils.isEmpty(state)) return "";
        String st = "";
        switch (state) {
            case "全部状态":
                st = "";
                break;
            case "正常":
                st = "0";//普通
                break;
            case "挂账":
                st = "2";
                break;
            case "撤单":
                st = "1";
                break;
            default:
                break;
        }
        return st;
    }

    //获取所有门店ID
    private List<Map<String, String>> getShopList() {
        mSmGid = PreferenceHelper.readString(getContext(), "yunshangpu", "StoreGid", "");
        mStoreList = new ArrayList<>(); //门店全称需要的格式
        Map<String, String> map = new HashMap<>();
        map.put("全部", ""); //第一个是全部门店ID
        mStoreList.add(map);
        mLoginBean = MyApplication.loginBean;
        if (mLoginBean == null) {
            return mStoreList;
        }
        mShopListBean = (ShopListBean) CacheData.restoreObject("shop");
        if (mShopListBean == null) {
            return mStoreList;
        }
        if (mLoginBean.getUM_IsAmin() == 1) {
            for (int i = 0; i < mShopListBean.getData().size(); i++) {
                HashMap<String, String> hashMap = new HashMap<>();
                map.put(mShopListBean.getData().get(i).getSM_Name(), mShopListBean.getData().get(i).getGID());
                mStoreList.add(hashMap);
            }
        } else {
            if (!TextUtils.isEmpty(mLoginBean.getUM_OtherShopPower())) {
                if (mLoginBean.getUM_OtherShopPower().contains("全部店铺")) {
                    for (int i = 0; i < mShopListBean.getData().size(); i++) {
                        HashMap<String, String> hashMap = new HashMap<>();
                        map.put(mShopListBean.getData().get(i).getSM_Name(), mShopListBean.getData().get(i).getGID());
                        mStoreList.add(hashMap);
                    }
                } else {
                    List<String> shopPower = Arrays.asList(mLoginBean.getUM_OtherShopPower().split(","));
                    for (int i = 0; i < mShopListBean.getData().size(); i++) {
                        for (int j = 0; j < shopPower.size(); j++) {
                            if (shopPower.get(j).toString().equals(mShopListBean.getData().get(i).getGID())) {
                                HashMap<String, String> hashMap = new HashMap<>();
                                map.put(mShopListBean.getData().get(i).getSM_Name(), mShopListBean.getData().get(i).getGID());
                                mStoreList.add(hashMap);
                            }
                        }
                    }
                }

            } else {
                if (!TextUtils.isEmpty(mSmGid)) {
                    for (int i = 0; i < mShopListBean.getData().size(); i++) {
                        if (mSmGid.equals(mShopListBean.getData().get(i).getGID())) {
                            HashMap<String, String> hashMap = new HashMap<>();
                            map.put(mShopListBean.getData().get(i).getSM_Name(), mShopListBean.getData().get(i).getGID());
                            mStoreList.add(hashMap);
                        }

                    }
                }
            }
        }

        return mStoreList;
    }
    /**
     * Scans every map in mStoreList for a key equal to the shop name. The last match wins, and ""
     * is returned when none match or the name is empty.
     */
    private String getShopGID(String shopName) {
        if (TextUtils.isEmpty(shopName)) return "";
        String gid = "";
        for (Map<String, String> map : mStoreList) {
            for (String key : map.keySet()) {
                if (shopName.equals(key)) {
                    gid = map.get(key);
                }
            }
        }
        return gid;
    }
    /**
     * Uses its own client with a persistent cookie store, so the stored session cookies are sent
     * with the request. The shop is taken from the parent, or is all shops when there is no parent
     * or it has no shop.
     */
    private void queryOperator() {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("RM_GID", "");
        params.put("SM_GID", mfg == null || TextUtils.isEmpty(mfg.getShopGid()) ? "全部店铺" : mfg.getShopGid());
        client.setCookieStore(new PersistentCookieStore(getContext()));
        HttpAPI.API();
        client.post(HttpAPI.HttpAPIOfficial.USER_MANAGER_LIST, params, new AsyncHttpResponseHandler() { //连接操作员接口
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                try {
                    // The raw response bytes are decoded as UTF-8 before being parsed into
                    // QueryUser.
                    String s = new String(bytes, "UTF-8");
                    QueryUser queryUser = CommonFun.JsonToObj(s, QueryUser.class);//json数据转成可接受的类
                    operatorContents.clear();
                    // The list is rebuilt with the placeholder first, so a response without data
                    // still leaves a usable "no operator" entry.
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

            // On failure the list keeps whatever it already held, which is empty before the first
            // success.
            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
            }
        });
    }
    /**
     * A page size of 10000 is meant to return all staff of the login shop in a single page.
     */
    private void getAllEmplList() {
        RequestParams params = new RequestParams();
        params.put("PageIndex", 1);
        params.put("PageSize", 10000);
        params.put("SM_GID", MyApplication.loginBean.getShopID());
        HttpAPI.API();
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.GET_EMPLLIST, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                BasePageRes pageRes = res.getData(BasePageRes.class);
                List<EmplMsg> list = pageRes.getData(new TypeToken<List<EmplMsg>>() {
                }.getType());
                staffContents.clear();
                // The placeholder goes first, matching the text getSelectValue treats as no staff
                // filter.
                staffContents.add("请选择员工");
                if (list != null) {
                    for (EmplMsg emplMsg : list) {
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

    /**
     * Each parent callback stores one filter and reloads page 1 with the dialog. In parent mode
     * getSelectValue then takes these values from mfg again.
     */
    @Override
    public void handlerTimeChange(String startTime, String endTime) {
        mStartTime = startTime;
        mEndTime = endTime;
        getGoodsOrderData(1, 20, true);
    }

    @Override
    public void handlerShop(String shopGid) {
        mSmGid = shopGid;
        getGoodsOrderData(1, 20, true);
    }

    @Override
    public void handlerStatus(String status) {
        // The parent passes the status label, which is converted to its code here.
        mIdentifyingState = getIdentifyingState(status);
        getGoodsOrderData(1, 20, true);
    }

    @Override
    public void handlerSearchContent(String content) {
        searchContent = content;
        getGoodsOrderData(1, 20, true);
    }

    @Override
    public void handlerShowSearchLayout() {
        showSearchLayout();
    }

    /**
     * Hides and clears the panel, then copies the parent's filters, without reloading the list.
     */
    @Override
    public void reset() {
        super.reset();
        hideFilterView();
        updateSearchStatus();

    }

    /**
     * Needs a non-null mfg; the parent's status label is converted to a code here, as
     * handlerStatus does.
     */
    private void updateSearchStatus() {
        mStartTime = mfg.getStartTime();
        mEndTime = mfg.getEndTime();
        searchContent = mfg.getVipInfo();
        mSmGid = mfg.getShopGid();
        mIdentifyingState = getIdentifyingState(mfg.getSearchStatus());
    }

    /**
     * Layout inflated for this fragment, which must contain every view bound above.
     */
    @Override
    public int getContentView() {
        return R.layout.fragment_jcxf_layout_new;
    }
}
