/*
 * Shows a filterable list of table pre-orders (bookings) for a date range, a shop, a table and a
 * contact search string, and lets the user use, modify, cancel or return each booking. updateData
 * seeds the filters, builds the adapter and starts two independent requests: the table list that
 * fills the table picker, and the booking list. Filter fields such as mStartTime, mEndTime, mSmGid
 * and roomBean are shared state; popups and the date picker change them, and the booking list is
 * only requested again on a search, refresh, load-more, reload or after a booking action succeeds.
 */
package com.weldetix.ysp.ui.fragment;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.adapter.ChessCardPreOrderAdapter;
import com.weldetix.ysp.adapter.PopupWindowSelectAdapter;
import com.weldetix.ysp.bean.ChessCardPreOrderBean;
import com.weldetix.ysp.bean.LoginBean;
import com.weldetix.ysp.bean.RoomBean;
import com.weldetix.ysp.bean.ShopListBean;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.tools.CacheData;
import com.weldetix.ysp.tools.DateTimeUtil;
import com.weldetix.ysp.tools.Decima2KeeplUtil;
import com.weldetix.ysp.tools.PreferenceHelper;
import com.weldetix.ysp.ui.popwin.PopOrderDateSelect;
import com.weldetix.ysp.widget.dialog.LoadingDialog;
import com.weldetix.ysp.widget.dialog.NoticeDialog;
import com.weldetix.ysp.widget.dialog.RoomOrderReturnDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChessCardPreOrderFragment extends BaseFragment {
    @BindView(R.id.select_data)
    TextView mSelectData;
    @BindView(R.id.search_shop)
    TextView mSearchShop;
    @BindView(R.id.chess_card_table)
    TextView mChessCardTable;
    @BindView(R.id.order_seach_edt)
    EditText etOrderSearchEdt;
    @BindView(R.id.chess_card_list)
    XRecyclerView chessCardList;
    @BindView(R.id.empty_state_layout)
    FrameLayout emptyStateLayout;
    /**
     * Start and end of the query range as "date time" strings; updateSearchStatus or the date
     * picker sets them before any booking request reads them.
     */
    private String mStartTime;
    private String mEndTime;
    private LoginBean mLoginBean;
    private ShopListBean mShopListBean;
    /**
     * GID of the chosen shop; when empty, the booking request sends the literal "全部店铺" label as
     * SM_GID instead of a GID.
     */
    private String mSmGid;
    private List<Pair<String, String>> mStoreList;
    /**
     * Shop GIDs read by position when a row in the shop popup is clicked; the shop button click
     * appends to it.
     */
    private List<String> shopGidList;
    private PopupWindow popupWindow;
    private PopupWindowSelectAdapter popAdapter;
    private ShopFagment shopFagment;
    private List<ChessCardPreOrderBean.DataListBean> chessCardPreOrderBeanList;
    private ChessCardPreOrderAdapter chessCardPreOrderAdapter;
    /**
     * Chosen table; null or a RoomBean with an empty GID makes the booking request send an empty
     * TM_GID.
     */
    private RoomBean roomBean;
    /**
     * Table names shown in the table popup, kept index-aligned with roomBeanList: getTableList
     * puts the "全部桌台" label at index 0 and an empty RoomBean at index 0 of the other list.
     */
    private List<String> roomList = new ArrayList<>();
    private List<RoomBean> roomBeanList = new ArrayList<>();
    private RoomOrderFragmentDialog roomOrderFragmentDialog;
    private Dialog dialog;

    /**
     * Keeps the ShopFagment so the adapter's "use" action can open its dialog; the loading dialog
     * made here is replaced in updateSearchStatus.
     */
    public ChessCardPreOrderFragment(ShopFagment shopFagment) {
        mStoreList = new ArrayList<>();
        shopGidList = new ArrayList<>();
        this.shopFagment = shopFagment;
        dialog = LoadingDialog.loadingDialog(MyApplication.getInstance(), 1);
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_chess_card_pre_order;
    }

    @Override
    public void onCreated() {
        super.onCreated();
    }

    @Override
    protected void updateData() {
        super.updateData();
        this.updateSearchStatus();
        this.initAdapter();
        // An empty TT_GID is passed for the table picker's initial load.
        this.getTableList("");
        this.getChessCardOrderData(false);
    }

    private void initAdapter() {
        // Each row action is routed through an anonymous adapter subclass, so every handler can
        // reach this fragment's requests and refresh the list afterwards.
        this.chessCardPreOrderAdapter = new ChessCardPreOrderAdapter(new ArrayList<>(), this.getContext()) {
            @Override
            protected void HandlerPreOrderUse(ChessCardPreOrderBean.DataListBean dataListBean) {
                shopFagment.showChessCardDialog(dataListBean);
            }

            @Override
            protected void HandlerPreOrderModify(ChessCardPreOrderBean.DataListBean dataListBean) {
                preOrderTable(dataListBean);
            }

            @Override
            protected void HandlerPreOrderCancel(ChessCardPreOrderBean.DataListBean dataListBean) {
                NoticeDialog.noticeDialog(getActivity(), "提示", String.format("确定取消客户\"%s,%s\"的预订吗?", dataListBean.getTB_Name(), dataListBean.getTB_Phone()), 1, new InterfaceBack() {
                    @Override
                    public void onResponse(Object response) {
                        cancelBook(dataListBean);
                    }
                });
            }

            @Override
            protected void HandlerPreOrderReturn(ChessCardPreOrderBean.DataListBean dataListBean) {
                // The return action asks the same confirmation as cancel; only after the user
                // confirms does it choose between the return dialog and a plain cancel.
                NoticeDialog.noticeDialog(getActivity(), "提示", String.format("确定取消客户\"%s,%s\"的预订吗?", dataListBean.getTB_Name(), dataListBean.getTB_Phone()), 1, new InterfaceBack() {
                    @Override
                    public void onResponse(Object response) {
                        // Bookings whose TB_Device is 8 go through RoomOrderReturnDialog, which is
                        // given the booking GID, order code and the TB_SSMoney amount formatted by
                        // Decima2KeeplUtil; all other devices are simply cancelled.
                        if (dataListBean.getTB_Device() == 8) {
                            new RoomOrderReturnDialog(getActivity()) {
                                @Override
                                protected String getTBGID() {
                                    return dataListBean.getTB_GID();
                                }

                                @Override
                                protected String getTBOrderCode() {
                                    return dataListBean.getTB_OrderCode();
                                }

                                @Override
                                protected void updateReturnList() {
                                    getChessCardOrderData(false);
                                }

                                @Override
                                protected String getReturnMoney() {
                                    return Decima2KeeplUtil.convertDoubleToString(dataListBean.getTB_SSMoney());
                                }
                            }.show();
                        } else{
                            cancelBook(dataListBean);
                        }
                    }
                });
            }
        };
        this.chessCardList.setAdapter(this.chessCardPreOrderAdapter);
        this.setListener();
    }

    /**
     * Posts the booking GID with TB_Type 0 to the cancel endpoint; on success it shows a toast and
     * reloads the list with the current filters.
     */
    private void cancelBook(ChessCardPreOrderBean.DataListBean dataListBean) {
        HttpAPI.API();
        String cancelBook = HttpAPI.HttpAPIOfficial.CANCEL_PRE_BOOK;
        RequestParams params = new RequestParams();
        params.put("TB_GID", dataListBean.getTB_GID());
        params.put("TB_Type", 0);
        AsyncHttpUtils.postHttp(cancelBook, params, new CallBack() {
            @Override
            public void onResponse(BaseRes baseRes) {
                ToastUtils.showShort("取消成功");
                getChessCardOrderData(false);
            }
        });
    }

    private void preOrderTable(ChessCardPreOrderBean.DataListBean dataListBean) {
        // The dialog reads every prefilled value from the clicked booking through the callback,
        // and confirming forwards the chosen table GID to editOrder on the same dialog.
        this.roomOrderFragmentDialog = new RoomOrderFragmentDialog(new RoomOrderFragmentDialog.RoomHandlerCallBack() {
            @Override
            public void updateOrderList() {
                getChessCardOrderData(false);
            }

            @Override
            public String getArriveTime() {
                return dataListBean.getTB_STime();
            }

            @Override
            public String getRemarkInfo() {
                return dataListBean.getTB_Remark();
            }

            @Override
            public void handleConfirm(String tmGid) {
                roomOrderFragmentDialog.editOrder(tmGid);
            }

            @Override
            public String getVipGID() {
                // A booking without a VIP_GID is sent as the literal "00000".
                return TextUtils.isEmpty(dataListBean.getVIP_GID()) ? "00000" : dataListBean.getVIP_GID();
            }

            @Override
            public String getGID() {
                return dataListBean.getTB_GID();
            }

            @Override
            public String getTMName() {
                return dataListBean.getTM_Name();
            }

            @Override
            public String getPhone() {
                return dataListBean.getTB_Phone();
            }

            @Override
            public String getTRGID() {
                return dataListBean.getTR_GID();
            }
        });
        this.roomOrderFragmentDialog.show(this.getParentFragmentManager(), "dialog");
    }

    private void setListener() {
        this.chessCardList.setLayoutManager(new LinearLayoutManager(this.getContext()));
        // Both pull-to-refresh and load-more request the whole list again with the current
        // filters.
        this.chessCardList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getChessCardOrderData(false);
            }

            @Override
            public void onLoadMore() {
                getChessCardOrderData(false);
            }
        });
    }

    /**
     * showLoading only controls the loading dialog, which is shown when showLoading is true and the
     * dialog is not already visible.
     */
    private void getChessCardOrderData(boolean showLoading) {
        if (!this.dialog.isShowing() && showLoading) {
            this.dialog.show();
        }
        RequestParams params = new RequestParams();
        params.put("StartTime", this.mStartTime);
        params.put("EndTime", this.mEndTime);
        params.put("LinkInfo", this.etOrderSearchEdt.getText().toString());
        // No table chosen, or the "全部桌台" entry at index 0 (an empty RoomBean), both send TM_GID
        // "".
        params.put("TM_GID", this.roomBean == null || TextUtils.isEmpty(this.roomBean.getGID()) ? "" : this.roomBean.getGID());
        params.put("SM_GID", TextUtils.isEmpty(this.mSmGid) ? "全部店铺" : this.mSmGid);
        params.put("loading", Boolean.valueOf(true));
        HttpAPI.API();
        String reqUrl = HttpAPI.HttpAPIOfficial.CHESS_GET_BOOK_LIST;
        AsyncHttpUtils.postHttp(reqUrl, params, new CallBack() {
            @Override
            public void onResponse(BaseRes baseRes) {
                // Dismisses the loading dialog whether or not this call showed it.
                if (dialog != null && dialog.isShowing()) dialog.dismiss();
                Type type = new TypeToken<List<ChessCardPreOrderBean.DataListBean>>() {
                }.getType();
                chessCardPreOrderBeanList = baseRes.getData(type);
                // On an empty result only the visibility switches to the empty-state layout; the
                // adapter is not given the empty list.
                if (chessCardPreOrderBeanList.isEmpty()) {
                    emptyStateLayout.setVisibility(View.VISIBLE);
                    chessCardList.setVisibility(View.GONE);
                } else {
                    chessCardPreOrderAdapter.setUpdateData(chessCardPreOrderBeanList);
                    chessCardPreOrderAdapter.notifyDataSetChanged();
                    emptyStateLayout.setVisibility(View.GONE);
                    chessCardList.setVisibility(View.VISIBLE);
                }
                // Both completion calls run every time, because the same request serves refresh
                // and load-more and either spinner may be active.
                chessCardList.loadMoreComplete();
                chessCardList.refreshComplete();
            }

            @Override
            public void onErrorResponse(Object baseRes) {
                super.onErrorResponse(baseRes);
                // On failure the list data and visibility stay as they were; only the spinners and
                // loading dialog are stopped.
                dialog.dismiss();
                chessCardList.loadMoreComplete();
                chessCardList.refreshComplete();
            }
        });
    }

    private void updateSearchStatus() {
        // Recreated with the fragment's context here, so the dialog used by later requests is this
        // one, not the one built in the constructor.
        this.dialog = LoadingDialog.loadingDialog(this.getContext(), 1);
        String mSDate = DateTimeUtil.getNowDate();
        // The default range runs from the start of today to the end of the day two days ahead.
        String mEDate = DateTimeUtil.getFutureDate(2);
        this.mStartTime = mSDate + " 00:00:00";
        this.mEndTime = mEDate + " 23:59:59";
        this.mSelectData.setText(this.mStartTime + " 至 " + this.mEndTime);

        // getShopList first sets mSmGid from the stored StoreGid preference; this loop replaces it
        // with the GID of the first entry whose name equals the logged-in SM_Name, and leaves the
        // preference value when nothing matches.
        for (Pair<String, String> stringStringPair : this.getShopList()) {
            if(mLoginBean != null){
                if (TextUtils.equals(this.mLoginBean.getSM_Name(), stringStringPair.first)) {
                    this.mSmGid = stringStringPair.second;
                    break;
                }
            }
        }
        // The shop label is only changed when a GID was found, so with no GID the view keeps its
        // previous text.
        if(!TextUtils.isEmpty(mSmGid) && mLoginBean != null){
            this.mSearchShop.setText(this.mLoginBean.getSM_Name());
        }
        // Clears the contact search and the table filter, so the next request covers all tables.
        this.etOrderSearchEdt.setText("");
        this.roomBean = null;
        this.mChessCardTable.setText("全部桌台");
    }

    @OnClick({R.id.chess_card_table, R.id.order_seach_btn, R.id.search_shop, R.id.select_data})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.chess_card_table:
                this.showPopupSelect(this.mChessCardTable, this.roomList, 2);
                break;
            case R.id.order_seach_btn:
                this.getChessCardOrderData(false);
                break;
            case R.id.search_shop:
                // 门店按钮
                String selectedSmGid = this.mSmGid;
                List<Pair<String, String>> shopList = this.getShopList();
                this.mSmGid = selectedSmGid;
                List<String> mStoreNameList = new ArrayList<>();
                for (Pair<String, String> stringStringPair : shopList) {
                    mStoreNameList.add(stringStringPair.first);
                    this.shopGidList.add(stringStringPair.second);
                }
                this.showPopupSelect(this.mSearchShop, mStoreNameList, 1);
                break;
            case R.id.select_data:
                // 时间按钮
                this.showDateSelectView();
                break;
            default:
                // Only the four view IDs bound above can reach this method; any other ID is
                // treated as a programming error.
                throw new IllegalStateException("Unexpected value: " + view.getId());
        }
    }

    /**
     * flag selects what a row click updates: 1 sets the shop GID and label, 2 sets the chosen
     * table and its label; in both cases the clicked position indexes a list kept by this
     * fragment, not the adapter.
     */
    private void showPopupSelect(View view, List<String> list, int flag) {
        ListView listView = new ListView(this.getContext());
        listView.setDividerHeight(1);
        listView.setBackgroundResource(R.drawable.bg_edt_sale);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                switch (flag) {
                    case 1:
                        // Example: clicking row 0 reads shopGidList.get(0); when that entry is the
                        // "" from the "全部店铺" pair, the next request sends "全部店铺" as SM_GID.
                        String mGid = shopGidList.get(position);
                        mSmGid = mGid;
                        mSearchShop.setText(list.get(position));
                        break;
                    case 2:
                        // Row 0 gives the empty RoomBean, which clears the table filter in the
                        // next request.
                        roomBean = roomBeanList.get(position);
                        mChessCardTable.setText(list.get(position));
                        break;
                }
                popupWindow.dismiss();
            }
        });
        this.popAdapter = new PopupWindowSelectAdapter(list);
        listView.setAdapter(this.popAdapter);
        // The popup is as wide as the view it drops down from, and only as tall as its rows.
        this.popupWindow = new PopupWindow(listView, view.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focus, outside touches and a background drawable let the user close the popup without
        // choosing; any dismissal runs PopupDismissListener.
        this.popupWindow.setOutsideTouchable(true);
        this.popupWindow.setOnDismissListener(new PopupDismissListener());
        this.popupWindow.setBackgroundDrawable(new BitmapDrawable());
        this.popupWindow.setFocusable(true);
        // Dims the window while the popup is open; PopupDismissListener restores full opacity.
        this.backgroundAlpha(0.8f);
        this.popupWindow.showAsDropDown(view, 0, 0);
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    private void backgroundAlpha(float bgAlpha) {
        // The activity window's attributes are changed and written back with setAttributes;
        // changing lp alone would not update the window.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Builds the shop picker entries as (name, GID) pairs, always starting with ("全部店铺", ""). An
     * admin (UM_IsAmin 1), or a user whose UM_OtherShopPower contains "全部店铺", gets every cached
     * shop. Otherwise the comma-separated GIDs are matched against the cache, giving cache order;
     * for example "g1,g2" against cached shops [g2, g3, g1] yields g2 then g1, and a GID listed
     * twice is added twice. With an empty power string only the stored StoreGid shop is added. As
     * a side effect it resets mSmGid, mStoreList, mLoginBean and mShopListBean.
     */
    private List<Pair<String, String>> getShopList() {
        this.mSmGid = PreferenceHelper.readString(this.getContext(), "yunshangpu", "StoreGid", "");
        this.mStoreList = new ArrayList<>();
        this.mStoreList.add(new Pair<>("全部店铺", ""));
        this.mLoginBean = MyApplication.loginBean;
        if(mLoginBean != null){
            this.mShopListBean = (ShopListBean) CacheData.restoreObject("shop");
            // With no cached shop list the picker holds only the "全部店铺" entry.
            if(mShopListBean == null){
                return this.mStoreList;
            }
            if(mLoginBean.getUM_IsAmin() == 1){
                for (int x = 0; x < mShopListBean.getData().size(); x++) {
                    this.mStoreList.add(new Pair<>(mShopListBean.getData().get(x).getSM_Name(), mShopListBean.getData().get(x).getGID()));
                }
            } else {
                if(!TextUtils.isEmpty(mLoginBean.getUM_OtherShopPower())){
                    String shopStr = mLoginBean.getUM_OtherShopPower();
                    if (shopStr.contains("全部店铺")){
                        for (int x = 0; x < mShopListBean.getData().size(); x++) {
                            this.mStoreList.add(new Pair<>(mShopListBean.getData().get(x).getSM_Name(), mShopListBean.getData().get(x).getGID()));
                        }
                    } else{
                        String[] split = shopStr.split(",");
                        List<String> shopList = Arrays.asList(split);
                        for (int x = 0; x < this.mShopListBean.getData().size(); x++) {
                            for (int y = 0;y < shopList.size();y++){
                                if(shopList.get(y).equals(mShopListBean.getData().get(x).getGID())){
                                    this.mStoreList.add(new Pair<>(mShopListBean.getData().get(x).getSM_Name(), mShopListBean.getData().get(x).getGID()));
                                }
                            }
                        }
                    }
                } else{ // 指定门店
                    if(!TextUtils.isEmpty(mSmGid)){
                        for (int x = 0; x < this.mShopListBean.getData().size(); x++) {
                            if(mSmGid.equals(mShopListBean.getData().get(x).getGID())){
                                this.mStoreList.add(new Pair<>(mShopListBean.getData().get(x).getSM_Name(), mShopListBean.getData().get(x).getGID()));
                            }
                        }
                    }
                }
            }
        }
        return this.mStoreList;
    }

    private void showDateSelectView() {
        new PopOrderDateSelect(getContext(), mSelectData, mStartTime, mEndTime, new InterfaceBack() {
            @Override
            public void onResponse(Object response) {
                String[] times = (String[]) response;
                // The picker result is used only when it holds exactly two strings.
                if (times == null || times.length != 2) {
                    return;
                }
                // 开始时间
                if (times[0].length() > 10) {
                    mStartTime = times[0];
                } else {
                    mStartTime = times[0] + " 00:00:00";
                }
                // 结束时间
                if (times[1].length() > 10) {
                    mEndTime = times[1];
                } else {
                    mEndTime = times[1] + " 23:59:59";
                }
                mSelectData.setText(mStartTime + " 至 " + mEndTime);
            }
        });
    }

    private void getTableList(String ttGid) {
        HttpAPI.API();
        String reqUrl = HttpAPI.HttpAPIOfficial.FIND_HOUSE;
        RequestParams params = new RequestParams();
        params.put("TT_GID", ttGid);
        params.put("State", "");
        AsyncHttpUtils.postHttp(reqUrl, params, new CallBack() {
            @Override
            public void onResponse(BaseRes baseRes) {
                Type type = new TypeToken<List<RoomBean>>() {
                }.getType();
                List<RoomBean> roomBeans = baseRes.getData(type);
                // Both lists are reset and seeded with the "all tables" entry before the null
                // check, so an empty or null response still leaves that one entry.
                roomList.clear();
                roomList.add("全部桌台");
                roomBeanList.clear();
                roomBeanList.add(new RoomBean());
                if (roomBeans == null || roomBeans.isEmpty()) return;
                for (RoomBean roomBean : roomBeans) {
                    roomList.add(roomBean.getTM_Name());
                    roomBeanList.add(roomBean);
                }
            }

            @Override
            public void onErrorResponse(Object baseRes) {
                super.onErrorResponse(baseRes);
            }
        });
    }

    /**
     * Restores full window opacity whenever a selection popup closes, undoing the dimming applied
     * when it opened.
     */
    private class PopupDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    public void reload() {
        // Only requests data once isInit is true, so calls made earlier do nothing.
        if(isInit){
            getChessCardOrderData(false);
        }
    }

    @Override
    public void reset() {
        super.reset();
        // Resets the filters only; it does not request the list again.
        if(isInit){
            updateSearchStatus();
        }
    }
}
