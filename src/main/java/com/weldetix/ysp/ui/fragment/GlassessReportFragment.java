/*
 * Shows one member's optometry prescription records in a pull-to-refresh list and lets staff
 * select, delete or print a record. setData(VipInfoMsg) stores the member, and updateData() copies
 * the member's card into the search box and requests page 1 through loadGlassData. The callback
 * appends the parsed rows to YgAdapter, toggles the empty view, and keeps load-more on while the
 * server's DataCount exceeds the rows held. PageIndex is shared by the refresh and load-more
 * listeners, the request callbacks and delOrder's reload; page 1 is the value that clears the
 * list. A shop popup and a date range picker fill mSmGid and the date fields that loadData sends,
 * and reset() clears the member, filters and rows.
 */
package com.weldetix.ysp.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.github.gzuliyujiang.calendarpicker.CalendarPicker;
import com.github.gzuliyujiang.calendarpicker.OnRangeDatePickListener;
import com.github.gzuliyujiang.calendarpicker.core.ColorScheme;
import com.github.gzuliyujiang.calendarpicker.core.DateUtils;
import com.github.gzuliyujiang.dialog.DialogConfig;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.adapter.PopupWindowSelectAdapter;
import com.weldetix.ysp.bean.GlassesYgReportBean;
import com.weldetix.ysp.bean.LoginBean;
import com.weldetix.ysp.bean.ShopListBean;
import com.weldetix.ysp.bean.VipInfoMsg;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BasePageRes;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.printutil.GetPrintSet;
import com.weldetix.ysp.printutil.HttpGetPrintContents;
import com.weldetix.ysp.tools.CacheData;
import com.weldetix.ysp.tools.CommonUtils;
import com.weldetix.ysp.tools.DateTimeUtil;
import com.weldetix.ysp.tools.NoDoubleClickListener;
import com.weldetix.ysp.tools.NullUtils;
import com.weldetix.ysp.tools.PreferenceHelper;
import com.weldetix.ysp.tools.SystemUIUtils;
import com.weldetix.ysp.widget.BgLLayout;
import com.weldetix.ysp.widget.dialog.LoadingDialog;
import com.weldetix.ysp.widget.dialog.NoticeDialog;
import com.weldetix.ysp.widget.views.GtEditText;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Built with the parent GlassesFragment, which receives the record picked with a row's select
 * button.
 */
public class GlassessReportFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    XRecyclerView xRecyclerView;

    @BindView(R.id.ll_empty_view)
    LinearLayout ll_empty_view;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.edit_text_layout)
    GtEditText edit_text_layout;
    @BindView(R.id.yg_start_time)
    TextView yg_start_time;
    @BindView(R.id.yg_end_time)
    TextView yg_end_time;
    @BindView(R.id.search_shop)
    TextView search_shop;

    @BindView(R.id.iv_clear_time)
    ImageView iv_clear_time;

    private YgAdapter mAdapter;

    private PopupWindowSelectAdapter popAdapter;
    private PopupWindow popupWindow;
    private LoginBean mLoginBean;
    private ShopListBean mShopListBean;
    /**
     * Shop GID that loadData sends as SM_GID. It starts null, is set from the login bean in
     * onCreated, is overwritten from the StoreGid preference in getShopList, and is set again by a
     * popup choice.
     */
    private String mSmGid;
    /**
     * Rebuilt on each tap of the shop button by getShopList. getShopGID scans it to turn a picked
     * name back into a GID.
     */
    private List<Map<String, String>> mStoreList = new ArrayList<>();
    /**
     * Loading dialog created in onCreated. Every load and delete method dereferences it, so none
     * may run before onCreated.
     */
    public Dialog dialog;
    private GlassesFragment mfg;
    /**
     * Label shown on the shop button. It stays 全部 when the login bean has no shop name.
     */
    private String shopName = "全部";
    private VipInfoMsg vipInfoMsg;
    /**
     * Holds only the rows of the latest response; the adapter keeps the accumulated list.
     */
    private List<GlassesYgReportBean.DataBean.DataListBean> mDataBean = new ArrayList<>();
    /**
     * Highest page the list currently holds. The value 1 makes the next response replace the list
     * instead of appending to it.
     */
    private int PageIndex = 1;
    @BindView(R.id.li_search)
    BgLLayout li_search;

    /**
     * Epoch-millisecond range the date picker preselects. Both being 0 means no range is set, and
     * the picker then falls back to yesterday through tomorrow.
     */
    private long startTimeInMillis;
    private long endTimeInMillis;

    public GlassessReportFragment(GlassesFragment fg) {
        mfg = fg;
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_glasses_report;
    }

    @Override
    public void onCreated() {
        // Default range: the start text comes from DateTimeUtil.getPastDate(15) and the end from
        // getNowDate(). The parse below expects both in yyyy-MM-dd. If either parse throws,
        // neither millis field is assigned and the values stay as they were, 0 on a fresh
        // fragment.
        yg_start_time.setText(DateTimeUtil.getPastDate(15));
        yg_end_time.setText(DateTimeUtil.getNowDate());

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date dateStart = dateFormat.parse(yg_start_time.getText().toString());
            Date dateEnd = dateFormat.parse(yg_end_time.getText().toString());
            startTimeInMillis = dateStart.getTime();
            endTimeInMillis = dateEnd.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Without a login bean, mSmGid stays null and the shop label keeps its default.
        if (MyApplication.loginBean != null) {
            mSmGid = TextUtils.isEmpty(MyApplication.loginBean.getShopID()) ? "" : MyApplication.loginBean.getShopID();
            shopName = TextUtils.isEmpty(MyApplication.loginBean.getSM_Name()) ? "全部" : MyApplication.loginBean.getSM_Name();
        }
        search_shop.setText(shopName);

        dialog = LoadingDialog.loadingDialog(getContext(),1);
        xRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        setListener();
        // mAdapter must exist before any load response arrives, because the callbacks append to it
        // without a null check.
        mAdapter = new YgAdapter(getActivity());
        xRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Wires pull-to-refresh, load-more and the clear-dates button. Call it once, after the views
     * are bound.
     */
    private void setListener() {
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                //加载第一页
                PageIndex = 1;
                // PageIndex is set to 1 first so the response clears the list before appending.
                // The 20 is not sent, because loadGlassData always asks for 9999 rows.
                loadGlassData(PageIndex,20,false);
            }

            @Override
            public void onLoadMore() {
                // PageIndex advances before the request. If the request fails, loadGlassData's
                // error callback steps it back, so the next load-more asks for the same page.
                PageIndex++;
                loadGlassData(PageIndex,20,false);
            }
        });

        iv_clear_time.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // Empty date texts make loadData return before any request. Zero millis make the
                // date picker preselect yesterday through tomorrow.
                yg_start_time.setText("");
                yg_end_time.setText("");
                startTimeInMillis = 0;
                endTimeInMillis = 0;
            }
        });
    }

    /**
     * Stores the member before calling the base setData(), so anything that call triggers already
     * sees the new member.
     */
    public void setData(VipInfoMsg msg){
        vipInfoMsg = msg;
        setData();
    }

    @Override
    protected void updateData() {
        if (null!=vipInfoMsg){
            edit_text_layout.setText(vipInfoMsg.getVCH_Card());
        }else {
            edit_text_layout.setText("");
        }
        loadGlassData(1,20,true);
    }

    /**
     * Searches records by the search text, the date range and the shop, one page at a time. It
     * returns without a request when either date text is empty. The yyyy-MM-dd texts are widened
     * to whole days by appending 00:00:00 to the start and 23:59:59 to the end.
     */
    private void loadData(int index, int size, boolean isShowDialog) {
        if (TextUtils.isEmpty(yg_start_time.getText().toString()) ||
                TextUtils.isEmpty(yg_end_time.getText().toString())
        ){
            return;
        }
        // The loading dialog shows only when asked for, and never over a finishing activity or on
        // top of itself.
        if ((!getActivity().isFinishing())&&(!dialog.isShowing())&&isShowDialog)
            dialog.show();

        // A first-page request resets PageIndex so the callback replaces the list rather than
        // appending to it.
        if (index==1){
            PageIndex = 1;
        }

        RequestParams params = new RequestParams();
        params.put("PageIndex", index);
        params.put("PageSize", size);
        params.put("CardOrNameOrCellPhoneOrFace", edit_text_layout.getText().toString());
        params.put("StartDate", yg_start_time.getText().toString()+" 00:00:00");
        params.put("EndDate", yg_end_time.getText().toString()+" 23:59:59");
        params.put("SM_GID", mSmGid);

        // POST方式请求
        HttpAPI.API();
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.QUERY_POTOMERTY_PRESCRIPTION, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // The body is read as a BasePageRes first and its data then as the row list.
                // DataCount is the total the server reports, not the size of this page.
                BasePageRes datas = res.getData(new TypeToken<BasePageRes>(){}.getType());
                Type type = new TypeToken<List<GlassesYgReportBean.DataBean.DataListBean>>(){}.getType();
                mDataBean = datas.getData(type);
                // PageIndex is read when the response arrives. It is the field's value at that
                // moment, which is not necessarily the page this request asked for.
                if (PageIndex == 1) {
                    mAdapter.getList().clear();
                }
                mAdapter.setParams(mDataBean);
                mAdapter.notifyDataSetChanged();

                // The empty view appears only when page 1 returns nothing. An empty later page
                // keeps the rows already shown.
                if (mDataBean.size() <= 0 && PageIndex == 1) {
                    ll_empty_view.setVisibility(View.VISIBLE);
                } else {
                    ll_empty_view.setVisibility(View.GONE);
                }
                //没数据了
                if (datas.getDataCount() <= mAdapter.getList().size()) {
                    // Load-more turns off once the rows held reach DataCount. For example, with
                    // DataCount 45 and pages of 20, it stays on at 20 and 40 rows and turns off at
                    // 45.
                    xRecyclerView.setLoadingMoreEnabled(false);
                } else {
                    xRecyclerView.setLoadingMoreEnabled(true);
                }

                // Both completion calls run on every response, so neither the refresh header nor
                // the load-more footer keeps spinning.
                xRecyclerView.loadMoreComplete();
                xRecyclerView.refreshComplete();
            }

            @Override
            public void onErrorResponse(Object error) {
                super.onErrorResponse(error);
                // On failure the rows already shown are kept; only the dialog and the spinners
                // stop.
                dialog.dismiss();
                xRecyclerView.loadMoreComplete();
                xRecyclerView.refreshComplete();
            }

        });
    }
    /**
     * Loads the stored member's records by VIP_GID and renders them the same way loadData does.
     * The second argument is not sent; PageSize is fixed at 9999. The count check below therefore
     * turns load-more off after page 1 whenever DataCount is at most the rows returned.
     */
    private void loadGlassData(int pageIndex, int index, boolean isShowDialog) {
        // No member means no request. updateData, the search button, refresh, load-more and
        // delOrder's reload all pass through this guard.
        if (null==vipInfoMsg){
            return;
        }
        if ((!getActivity().isFinishing())&&(!dialog.isShowing())&&isShowDialog)
            dialog.show();

        if (pageIndex==1){
            PageIndex = 1;
        }

        RequestParams params = new RequestParams();
        params.put("PageIndex", pageIndex);
        params.put("PageSize", 9999);
        params.put("VIP_GID", vipInfoMsg.getGID());

        // POST方式请求
        HttpAPI.API();
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.OBTAIN_GLASS_List, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                BasePageRes datas = res.getData(new TypeToken<BasePageRes>(){}.getType());
                Type type = new TypeToken<List<GlassesYgReportBean.DataBean.DataListBean>>(){}.getType();
                mDataBean = datas.getData(type);
                if (PageIndex == 1) {
                    mAdapter.getList().clear();
                }
                mAdapter.setParams(mDataBean);
                mAdapter.notifyDataSetChanged();

                if (mDataBean.size() <= 0 && PageIndex == 1) {
                    ll_empty_view.setVisibility(View.VISIBLE);
                } else {
                    ll_empty_view.setVisibility(View.GONE);
                }
                //没数据了
                if (datas.getDataCount() <= mAdapter.getList().size()) {
                    xRecyclerView.setLoadingMoreEnabled(false);
                } else {
                    xRecyclerView.setLoadingMoreEnabled(true);
                }

                xRecyclerView.loadMoreComplete();
                xRecyclerView.refreshComplete();
            }

            @Override
            public void onErrorResponse(Object error) {
                super.onErrorResponse(error);
                // Only a failed load-more page is rolled back, and only if no other request has
                // moved PageIndex since. For example, a failed page 3 sets PageIndex back to 2, so
                // the next onLoadMore asks for page 3 again.
                if (pageIndex > 1 && PageIndex == pageIndex) {
                    PageIndex = pageIndex - 1;
                }
                dialog.dismiss();
                xRecyclerView.loadMoreComplete();
                xRecyclerView.refreshComplete();
            }

        });
    }

    /**
     * One handler for the title, shop, search and both date views. The start and end views open
     * the same range picker, which sets both dates.
     */
    @OnClick({R.id.tv_title, R.id.search_shop, R.id.li_search, R.id.yg_start_time, R.id.yg_end_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                hide();
                break;
            case R.id.search_shop:
                // getShopList also resets mSmGid from the StoreGid preference. This happens even
                // if the popup is later closed without a pick.
                List<Map<String, String>> mapList = getShopList();
                List<String> namelist = new ArrayList<>();
                // The names are the keys of every map in the list. HashMap keys have no fixed
                // order, so the popup order does not follow the shop list order.
                for (Map<String, String> map : mapList) {
                    for (String key : map.keySet()) {
                        namelist.add(key);
                    }
                }
                showPopupSelect(search_shop, namelist);
                break;
            case R.id.li_search:
                // Search reloads page 1 with the dialog through loadGlassData, so the query is by
                // the stored member's GID.
                loadGlassData(1,20, true);
                break;
            case R.id.yg_start_time:
                showDateRangeDialog();
                break;
            case R.id.yg_end_time:
                showDateRangeDialog();
                break;
        }
    }

    /**
     * Drops a list of the given names below the view, as wide as the view. Picking a name sets
     * shopName, the shop label and mSmGid through getShopGID, then dismisses the popup. Because
     * the window is focusable and outside-touchable, a tap outside also dismisses it.
     */
    private void showPopupSelect(View view, final List<String> list) {
        ListView mListView = new ListView(getContext());
        mListView.setDividerHeight(1);
        mListView.setBackgroundResource(R.drawable.bg_edt_sale);


        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                shopName = list.get(position);
                search_shop.setText(shopName);
                mSmGid = getShopGID(list.get(position));
                popupWindow.dismiss();
            }
        });

        popAdapter = new PopupWindowSelectAdapter(list);
        mListView.setAdapter(popAdapter);
        popupWindow = new PopupWindow(mListView, view.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupDismissListener());
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true); // 设置PopupWindow可获得焦点
        // The window is dimmed while the popup is open; PopupDismissListener restores full
        // opacity.
        backgroundAlpha(0.8f);
        popupWindow.showAsDropDown(view, 0, 0);
    }

    /**
     * Changes the whole activity window's opacity; the new alpha applies only once setAttributes
     * is called with the changed attributes. FLAG_BLUR_BEHIND is added on each call, including the
     * restoring call with 1f.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    //消失监听
    class PopupDismissListener implements PopupWindow.OnDismissListener {
        /**
         * Runs on every dismissal, whether by a pick or by a tap outside, so the window does not
         * stay dimmed after the popup closes.
         */
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    /**
     * Turns a shop name back into its GID by scanning every map in mStoreList. An empty or unknown
     * name returns "". If several maps hold the same name, the last match wins.
     */
    private String getShopGID(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        String gid = "";
        for (Map<String, String> map : mStoreList) {
            for (String key : map.keySet()) {
                if (name.equals(key)) {
                    gid = map.get(key);
                }
            }

        }
        return gid;
    }

    //    日期选择器
    private void showDateRangeDialog() {
        // Opens a range calendar limited to about a year either side of today. The picked range is
        // written to both date texts and both millis fields.
        DialogConfig.setDialogStyle(3);
        CalendarPicker picker = new CalendarPicker(getActivity());
        picker.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_0_sale));
        Date nowDate = new Date(System.currentTimeMillis());
        // The earliest selectable date is the last day of the month twelve months back. The latest
        // is the last day of the month twelve months ahead. From a mid-month day, the range
        // therefore runs from the end of that month a year earlier to the end of that month a year
        // later.
        Calendar rangeStart = DateUtils.calendar(nowDate);
        rangeStart.add(Calendar.MONTH, -12);
        rangeStart.set(Calendar.DATE, DateUtils.maxDaysOfMonth(rangeStart.getTime()));
        Date start = rangeStart.getTime();
        Calendar rangeEnd = DateUtils.calendar(nowDate);
        rangeEnd.setTime(nowDate);
        rangeEnd.add(Calendar.MONTH, 12);
        rangeEnd.set(Calendar.DATE, DateUtils.maxDaysOfMonth(rangeEnd.getTime()));
        Date end = rangeEnd.getTime();
        picker.setRangeDate(start, end);

        // With no range set, the picker preselects now minus and now plus 86,400,000 ms, which is
        // yesterday through tomorrow. That product fits in an int, so the multiplication does not
        // overflow.
        if (startTimeInMillis == 0 && endTimeInMillis == 0) {
            startTimeInMillis = nowDate.getTime() - 1000 * 60 * 60 * 24;
            endTimeInMillis = nowDate.getTime() + 1000 * 60 * 60 * 24;
        }
        picker.setWidth(1200);
        picker.setColorScheme(
                new ColorScheme()
                        .daySelectBackgroundColor(getResources().getColor(R.color.sunmi_green))
                        .dayStressTextColor(getResources().getColor(R.color.color_149f4a))
        );
        picker.setSelectedDate(startTimeInMillis, endTimeInMillis);
        picker.setOnRangeDatePickListener(new OnRangeDatePickListener() {
            @Override
            public void onRangeDatePicked(Date startDate, Date endDate) {
                // The millis keep the picked times, so reopening the picker shows the same range.
                // The texts get them as yyyy-MM-dd, the same format onCreated parses.
                startTimeInMillis = startDate.getTime();
                endTimeInMillis = endDate.getTime();
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                yg_start_time.setText(dateFormat.format(startDate));
                yg_end_time.setText(dateFormat.format(endDate));
            }
        });
        SystemUIUtils.fullScreenImmersive(picker.getWindow().getDecorView());
        picker.show();
    }

    /**
     * Builds the shop choices the user may see. An administrator (UM_IsAmin equal to 1) gets every
     * shop. A user whose UM_OtherShopPower contains 全部店铺 also gets every shop. Otherwise the user
     * gets the shops whose GIDs appear in that comma-separated list, and with no such list only
     * the shop matching the StoreGid preference. Every name and GID pair goes into the first map;
     * the maps added per match stay empty. With no login bean or no cached "shop" object, the
     * result is that single empty map.
     */
    @NonNull
    private List<Map<String, String>> getShopList() {
        // mSmGid is overwritten here from the stored preference, before any popup choice is made.
        mSmGid = PreferenceHelper.readString(getContext(), "yunshangpu", "StoreGid", "");
        mStoreList = new ArrayList<>();
        HashMap<String, String> map = new HashMap<>();
        mStoreList.add(map);
        // The assignments inside the condition store the login bean and the cached shop list in
        // fields for the branches below.
        if ((mLoginBean = MyApplication.loginBean ) != null&&(mShopListBean = (ShopListBean) CacheData.restoreObject("shop")) != null) {
            boolean isAdmin = mLoginBean.getUM_IsAmin() == 1;                //true是超级管理员
            if (isAdmin) {
                for (int i = 0; i < mShopListBean.getData().size(); i++) {
                    HashMap<String, String> hashMap = new HashMap<>();
                    // Names are the keys, so of two shops with the same name only the later one's
                    // GID is kept.
                    map.put(mShopListBean.getData().get(i).getSM_Name(), mShopListBean.getData().get(i).getGID());
                    mStoreList.add(hashMap);
                }
            } else if (!TextUtils.isEmpty(mLoginBean.getUM_OtherShopPower())) {
                //判断用户是否有全部店铺权限
                if (mLoginBean.getUM_OtherShopPower().contains("全部店铺")) {
                    for (int i = 0; i < mShopListBean.getData().size(); i++) {
                        HashMap<String, String> hashMap = new HashMap<>();
                        map.put(mShopListBean.getData().get(i).getSM_Name(), mShopListBean.getData().get(i).getGID());
                        mStoreList.add(hashMap);
                    }
                } else {
                    // GIDs are compared exactly after splitting on commas, so spaces around an
                    // entry prevent a match.
                    List<String> list = Arrays.asList(mLoginBean.getUM_OtherShopPower().split(","));
                    for (int i = 0; i < mShopListBean.getData().size(); i++) {
                        for (int j = 0; j < list.size(); j++) {
                            if (list.get(j).toString().equals(mShopListBean.getData().get(i).getGID())) {
                                HashMap<String, String> hashMap = new HashMap<>();
                                map.put(mShopListBean.getData().get(i).getSM_Name(), mShopListBean.getData().get(i).getGID());
                                mStoreList.add(hashMap);
                            }
                        }
                    }
                }
            } else {
                // An empty StoreGid preference leaves only the empty first map.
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
     * Accumulating adapter: setParams only appends, and rows are removed only when a caller clears
     * getList(). A page-1 load must therefore clear the list before its rows are added.
     */
    class YgAdapter extends RecyclerView.Adapter {

        private List<GlassesYgReportBean.DataBean.DataListBean> mDatas;
        private Activity context;

        /**
         * Holder bound most recently; reset() writes only to this one.
         */
        private Holder myHolder;

        public YgAdapter(Activity context) {
            mDatas = new ArrayList<>();

            this.context = context;
        }

        public void setParams(List<GlassesYgReportBean.DataBean.DataListBean> dataList) {
            mDatas.addAll(dataList);
        }

        /**
         * Returns the adapter's own list, so clearing the result clears the adapter's rows.
         */
        public List<GlassesYgReportBean.DataBean.DataListBean> getList() {
            return mDatas;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row view to the parent itself.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_glasses_yg_order, parent, false);
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            myHolder = (Holder) holder;
            final GlassesYgReportBean.DataBean.DataListBean item = mDatas.get(position);
            myHolder.yg_order_no.setText(item.getOP_OrderNO());
            myHolder.yg_order_time.setText(item.getOP_NOptometryTime());
            myHolder.yg_order_server.setText(item.getOP_NOptometrist());
            // Name and card share one line as "name | card".
            myHolder.yg_vip_name.setText(item.getVIP_Name()+ " | "+item.getVIP_Card());
            // The phone is passed through NullUtils.noNullHandle and then CommonUtils.getHidePhone
            // before it is shown.
            myHolder.yg_vip_phone.setText(CommonUtils.getHidePhone(NullUtils.noNullHandle(mDatas.get(position).getVIP_Phone()).toString()));

            // OP_NType 3 shows the contact-lens block; any other value shows the frame block. Both
            // blocks read the same S, C, A, Prism, Base, UCVA and CVA getters into different views;
            // then the contact-lens block reads Radian and ADD, the frame block ADD and PD. Each
            // branch writes every view of the block it shows, so a recycled holder never shows the
            // previous row's values there. Empty values show "-".
            if (3==item.getOP_NType()){
                myHolder.yg_order_type.setText("隐形眼镜");
                myHolder.ll_yx_l.setVisibility(View.VISIBLE);
                myHolder.ll_yx_r.setVisibility(View.VISIBLE);
                myHolder.ll_pj_l.setVisibility(View.GONE);
                myHolder.ll_pj_r.setVisibility(View.GONE);
                myHolder.peijingdushu_r.setText(TextUtils.isEmpty(item.getOP_NRightS())?"-":item.getOP_NRightS());
                myHolder.yanguangdushu_r.setText(TextUtils.isEmpty(item.getOP_NRightC())?"-":item.getOP_NRightC());
                myHolder.jihu_r.setText(TextUtils.isEmpty(item.getOP_NRightA())?"-":item.getOP_NRightA());
                myHolder.jingpianjihu_r.setText(TextUtils.isEmpty(item.getOP_NRightPrism())?"-":item.getOP_NRightPrism());
                myHolder.shipiandushu_r.setText(TextUtils.isEmpty(item.getOP_NRightBase())?"-":item.getOP_NRightBase());
                myHolder.shupianjihu_r.setText(TextUtils.isEmpty(item.getOP_NRightUCVA())?"-":item.getOP_NRightUCVA());
                myHolder.xy_jiaozhengshili_r.setText(TextUtils.isEmpty(item.getOP_NRightCVA())?"-":item.getOP_NRightCVA());
                myHolder.zhijing_r.setText(TextUtils.isEmpty(item.getOP_NRightRadian())?"-":item.getOP_NRightRadian());
                myHolder.zhuijiadushu_r.setText(TextUtils.isEmpty(item.getOP_NRightADD())?"-":item.getOP_NRightADD());
                myHolder.peijingdushu_l.setText(TextUtils.isEmpty(item.getOP_NLeftS())?"-":item.getOP_NLeftS());
                myHolder.yanguangdushu_l.setText(TextUtils.isEmpty(item.getOP_NLeftC())?"-":item.getOP_NLeftC());
                myHolder.jihu_l.setText(TextUtils.isEmpty(item.getOP_NLeftA())?"-":item.getOP_NLeftA());
                myHolder.jingpianjihu_l.setText(TextUtils.isEmpty(item.getOP_NLeftPrism())?"-":item.getOP_NLeftPrism());
                myHolder.shipiandushu_l.setText(TextUtils.isEmpty(item.getOP_NLeftBase())?"-":item.getOP_NLeftBase());
                myHolder.shupianjihu_l.setText(TextUtils.isEmpty(item.getOP_NLeftUCVA())?"-":item.getOP_NLeftUCVA());
                myHolder.xy_jiaozhengshili_l.setText(TextUtils.isEmpty(item.getOP_NLeftCVA())?"-":item.getOP_NLeftCVA());
                myHolder.zhijing_l.setText(TextUtils.isEmpty(item.getOP_NLeftRadian())?"-":item.getOP_NLeftRadian());
                myHolder.zhuijiadushu_l.setText(TextUtils.isEmpty(item.getOP_NLeftADD())?"-":item.getOP_NLeftADD());
            }else {
                myHolder.yg_order_type.setText("框架眼镜");
                myHolder.ll_yx_l.setVisibility(View.GONE);
                myHolder.ll_yx_r.setVisibility(View.GONE);
                myHolder.ll_pj_l.setVisibility(View.VISIBLE);
                myHolder.ll_pj_r.setVisibility(View.VISIBLE);
                myHolder.qiujing_r.setText(TextUtils.isEmpty(item.getOP_NRightS())?"-":item.getOP_NRightS());
                myHolder.zhujing_r.setText(TextUtils.isEmpty(item.getOP_NRightC())?"-":item.getOP_NRightC());
                myHolder.zhouxiang_r.setText(TextUtils.isEmpty(item.getOP_NRightA())?"-":item.getOP_NRightA());
                myHolder.lengjing_r.setText(TextUtils.isEmpty(item.getOP_NRightPrism())?"-":item.getOP_NRightPrism());
                myHolder.jidi_r.setText(TextUtils.isEmpty(item.getOP_NRightBase())?"-":item.getOP_NRightBase());
                myHolder.luoyanshili_r.setText(TextUtils.isEmpty(item.getOP_NRightUCVA())?"-":item.getOP_NRightUCVA());
                myHolder.jiaozhengshili_r.setText(TextUtils.isEmpty(item.getOP_NRightCVA())?"-":item.getOP_NRightCVA());
                myHolder.jiaxiaguang_r.setText(TextUtils.isEmpty(item.getOP_NRightADD())?"-":item.getOP_NRightADD());
                myHolder.tonggao_r.setText(TextUtils.isEmpty(item.getOP_NRightPD())?"-":item.getOP_NRightPD());
                myHolder.yuanyongtongju.setText(TextUtils.isEmpty(item.getOP_NFarPD())?"-":item.getOP_NFarPD());
                myHolder.qiujing_l.setText(TextUtils.isEmpty(item.getOP_NLeftS())?"-":item.getOP_NLeftS());
                myHolder.zhujing_l.setText(TextUtils.isEmpty(item.getOP_NLeftC())?"-":item.getOP_NLeftC());
                myHolder.zhouxiang_l.setText(TextUtils.isEmpty(item.getOP_NLeftA())?"-":item.getOP_NLeftA());
                myHolder.lengjing_l.setText(TextUtils.isEmpty(item.getOP_NLeftPrism())?"-":item.getOP_NLeftPrism());
                myHolder.jidi_l.setText(TextUtils.isEmpty(item.getOP_NLeftBase())?"-":item.getOP_NLeftBase());
                myHolder.luoyanshili_l.setText(TextUtils.isEmpty(item.getOP_NLeftUCVA())?"-":item.getOP_NLeftUCVA());
                myHolder.jiaozhengshili_l.setText(TextUtils.isEmpty(item.getOP_NLeftCVA())?"-":item.getOP_NLeftCVA());
                myHolder.jiaxiaguang_l.setText(TextUtils.isEmpty(item.getOP_NLeftADD())?"-":item.getOP_NLeftADD());
                myHolder.tonggao_l.setText(TextUtils.isEmpty(item.getOP_NLeftPD())?"-":item.getOP_NLeftPD());
                myHolder.jinyongtongju.setText(TextUtils.isEmpty(item.getOP_NNearPD())?"-":item.getOP_NNearPD());
            }

            // The remark is set outside the type branch, so it is refreshed for either order type.
            myHolder.yg_order_remark.setText(item.getOP_NRemark());

            // The listeners are set again on every bind, so a recycled row acts on its current
            // record, captured in the final local item.
            myHolder.yg_order_sel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hands the record to the parent GlassesFragment, then hides this fragment.
                    mfg.selectOrder(item);
                    hide();
                }
            });

            myHolder.yg_order_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletion runs only from the confirm callback. The error callback does
                    // nothing and leaves the list as it is.
                    NoticeDialog.noticeDialog(context, "删除提示", "是否删除验光记录？", 1, new InterfaceBack() {
                        @Override
                        public void onResponse(Object response) {
                            delOrder(item.getGID());
                        }

                        @Override
                        public void onErrorResponse(Object error) {

                        }
                    });
                }
            });

            myHolder.yg_order_print.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // While GetPrintSet.PRINT_IS_OPEN is false, printing is skipped with a toast.
                    // Otherwise HttpGetPrintContents.YGJL receives the record's GID.
                    if (GetPrintSet.PRINT_IS_OPEN) {
                        HttpGetPrintContents.YGJL(getContext(),item.getGID());
                    } else {
                        ToastUtils.showLong("未开启打印!");
                    }
                }
            });
        }

        /**
         * Sets every per-eye value view of myHolder to "-". It affects only the most recently
         * bound row, and it throws NullPointerException if called before any row was bound.
         */
        public void reset() {
            myHolder.peijingdushu_r.setText("-");
            myHolder.yanguangdushu_r.setText("-");
            myHolder.jihu_r.setText("-");
            myHolder.jingpianjihu_r.setText("-");
            myHolder.shipiandushu_r.setText("-");
            myHolder.shupianjihu_r.setText("-");
            myHolder.xy_jiaozhengshili_r.setText("-");
            myHolder.zhijing_r.setText("-");
            myHolder.zhuijiadushu_r.setText("-");
            myHolder.peijingdushu_l.setText("-");
            myHolder.yanguangdushu_l.setText("-");
            myHolder.jihu_l.setText("-");
            myHolder.jingpianjihu_l.setText("-");
            myHolder.shipiandushu_l.setText("-");
            myHolder.shupianjihu_l.setText("-");
            myHolder.xy_jiaozhengshili_l.setText("-");
            myHolder.zhijing_l.setText("-");
            myHolder.zhuijiadushu_l.setText("-");
            myHolder.qiujing_r.setText("-");
            myHolder.zhujing_r.setText("-");
            myHolder.zhouxiang_r.setText("-");
            myHolder.lengjing_r.setText("-");
            myHolder.jidi_r.setText("-");
            myHolder.luoyanshili_r.setText("-");
            myHolder.jiaozhengshili_r.setText("-");
            myHolder.jiaxiaguang_r.setText("-");
            myHolder.tonggao_r.setText("-");
            myHolder.yuanyongtongju.setText("-");
            myHolder.qiujing_l.setText("-");
            myHolder.zhujing_l.setText("-");
            myHolder.zhouxiang_l.setText("-");
            myHolder.lengjing_l.setText("-");
            myHolder.jidi_l.setText("-");
            myHolder.luoyanshili_l.setText("-");
            myHolder.jiaozhengshili_l.setText("-");
            myHolder.jiaxiaguang_l.setText("-");
            myHolder.tonggao_l.setText("-");
            myHolder.jinyongtongju.setText("-");
        }

        @Override
        public int getItemCount() {
            return mDatas == null ? 0 : mDatas.size();
        }

        /**
         * Row view holder. Its fields are filled when the constructor calls ButterKnife.bind, so
         * they can be used right after construction.
         */
        class Holder extends RecyclerView.ViewHolder {

            @BindView(R.id.yg_order_no)
            TextView yg_order_no;
            @BindView(R.id.yg_order_time)
            TextView yg_order_time;
            @BindView(R.id.yg_order_server)
            TextView yg_order_server;
            @BindView(R.id.yg_vip_name)
            TextView yg_vip_name;
            @BindView(R.id.yg_vip_phone)
            TextView yg_vip_phone;
            @BindView(R.id.yg_vip_card)
            TextView yg_vip_card;
            @BindView(R.id.yg_order_type)
            TextView yg_order_type;
            @BindView(R.id.yg_info_1)
            TextView yg_info_1;
            @BindView(R.id.yg_info_2)
            TextView yg_info_2;
            @BindView(R.id.yg_info_3)
            TextView yg_info_3;
            @BindView(R.id.yg_info_4)
            TextView yg_info_4;
            @BindView(R.id.yg_order_remark)
            TextView yg_order_remark;
            @BindView(R.id.yg_order_sel)
            TextView yg_order_sel;
            @BindView(R.id.yg_order_del)
            TextView yg_order_del;
            @BindView(R.id.yg_order_print)
            TextView yg_order_print;

            @BindView(R.id.ll_pj_l)LinearLayout ll_pj_l;            //左 配镜
            @BindView(R.id.ll_pj_r)LinearLayout ll_pj_r;            //右 配镜
            @BindView(R.id.ll_yx_l)LinearLayout ll_yx_l;           //左 隐形
            @BindView(R.id.ll_yx_r)LinearLayout ll_yx_r;          //右 隐形

            @BindView(R.id.peijingdushu_r)TextView peijingdushu_r;   //配镜度数
            @BindView(R.id.yanguangdushu_r)TextView yanguangdushu_r;   //框架眼镜 验光度数
            @BindView(R.id.jihu_r)TextView jihu_r;           // 轴位
            @BindView(R.id.jingpianjihu_r)TextView jingpianjihu_r;   // 棱镜基弧
            @BindView(R.id.shipiandushu_r)TextView shipiandushu_r;
            @BindView(R.id.shupianjihu_r)TextView shupianjihu_r;    //术前视力
            @BindView(R.id.xy_jiaozhengshili_r)TextView xy_jiaozhengshili_r;//戴查视力
            @BindView(R.id.zhijing_r)TextView zhijing_r;        //直径
            @BindView(R.id.zhuijiadushu_r)TextView zhuijiadushu_r;    //追加度数

            @BindView(R.id.peijingdushu_l)TextView peijingdushu_l;   //配镜度数
            @BindView(R.id.yanguangdushu_l)TextView yanguangdushu_l;   //框架眼镜 验光度数
            @BindView(R.id.jihu_l)TextView jihu_l;           // 轴位
            @BindView(R.id.jingpianjihu_l)TextView jingpianjihu_l;   // 棱镜基弧
            @BindView(R.id.shipiandushu_l)TextView shipiandushu_l;
            @BindView(R.id.shupianjihu_l)TextView shupianjihu_l;    //术前视力
            @BindView(R.id.xy_jiaozhengshili_l)TextView xy_jiaozhengshili_l;//戴查视力
            @BindView(R.id.zhijing_l)TextView zhijing_l;        //直径
            @BindView(R.id.zhuijiadushu_l)TextView zhuijiadushu_l;    //追加度数

            @BindView(R.id.qiujing_r)TextView qiujing_r;        //球镜
            @BindView(R.id.zhujing_r)TextView zhujing_r;        //柱镜
            @BindView(R.id.zhouxiang_r)TextView zhouxiang_r;        //轴向
            @BindView(R.id.lengjing_r)TextView lengjing_r;        //棱镜
            @BindView(R.id.jidi_r)TextView jidi_r;        //基底
            @BindView(R.id.luoyanshili_r)TextView luoyanshili_r;        //裸眼视力
            @BindView(R.id.jiaozhengshili_r)TextView jiaozhengshili_r;        //矫正视力
            @BindView(R.id.jiaxiaguang_r)TextView jiaxiaguang_r;        //加下光
            @BindView(R.id.tonggao_r)TextView tonggao_r;        //瞳高
            @BindView(R.id.yuanyongtongju)TextView yuanyongtongju;        //远用瞳距

            @BindView(R.id.qiujing_l)TextView qiujing_l;        //球镜
            @BindView(R.id.zhujing_l)TextView zhujing_l;        //柱镜
            @BindView(R.id.zhouxiang_l)TextView zhouxiang_l;        //轴向
            @BindView(R.id.lengjing_l)TextView lengjing_l;        //棱镜
            @BindView(R.id.jidi_l)TextView jidi_l;        //基底
            @BindView(R.id.luoyanshili_l)TextView luoyanshili_l;        //裸眼视力
            @BindView(R.id.jiaozhengshili_l)TextView jiaozhengshili_l;        //矫正视力
            @BindView(R.id.jiaxiaguang_l)TextView jiaxiaguang_l;        //加下光
            @BindView(R.id.tonggao_l)TextView tonggao_l;        //瞳高
            @BindView(R.id.jinyongtongju)TextView jinyongtongju;        //近用瞳距

            public Holder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

        }
    }

    /**
     * Deletes the record with this GID on the server, then reloads the member's page 1 without the
     * dialog. The reload resets PageIndex to 1, which replaces the list, so the deleted row
     * disappears. On failure only the dialog is closed.
     */
    private void delOrder(String gid) {
        if ((!getActivity().isFinishing())&&(!dialog.isShowing()))
            dialog.show();

        RequestParams params = new RequestParams();
        params.put("GID", gid);

        // POST方式请求
        HttpAPI.API();
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.DEL_POTOMERTY_PRESCRIPTION, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }

                loadGlassData(1,20, false);

            }

            @Override
            public void onErrorResponse(Object error) {
                super.onErrorResponse(error);
                dialog.dismiss();
            }

        });
    }

    /**
     * Clears everything tied to the current member so the next member starts fresh. Each view is
     * null-checked because this may run before the views are bound.
     */
    @Override
    public void reset() {
        super.reset();
        // With no member, later updateData, refresh, search and delete reloads send no request.
        this.vipInfoMsg = null;
        if (null!=search_shop)
            search_shop.setText("全部");

        if (null!=edit_text_layout)
            edit_text_layout.setText("");
        if (null!=yg_start_time)
            yg_start_time.setText("");
        if (null!=yg_end_time)
            yg_end_time.setText("");
        // Zero millis make the next date picker preselect yesterday through tomorrow.
        startTimeInMillis = 0;
        endTimeInMillis = 0;

        if (null!=mAdapter){
            // 清空上一位会员的记录
            mAdapter.getList().clear();
            // Appending an empty list adds nothing; the clear above has already emptied the rows
            // before the redraw.
            mAdapter.setParams(new ArrayList<>());
            mAdapter.notifyDataSetChanged();
        }
    }
}
