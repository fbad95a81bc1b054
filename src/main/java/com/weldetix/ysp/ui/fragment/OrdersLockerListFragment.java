/*
 * Shows one member's locker orders from the last 30 days as a paged list, with pull-to-refresh,
 * load-more and an order number filter. The parent LockerFragment pushes the member in through
 * setVipMsg and the filter through setSearchText, and receives row clicks through showOrderInfo.
 * Loads go through getOrderData: for page 1 it empties the shared row list, then it posts the
 * query, and its callback appends the rows, toggles the empty view and enables load-more while the
 * server reports more rows than are held. PageIndex tracks the last page asked for, and isInit
 * keeps setVipMsg from loading before onCreated has built the views.
 */
package com.weldetix.ysp.ui.fragment;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.LockerOrderBean;
import com.weldetix.ysp.bean.VipInfoMsg;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BasePageRes;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.tools.DateTimeUtil;
import com.weldetix.ysp.tools.NullUtils;
import com.weldetix.ysp.widget.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class OrdersLockerListFragment extends BaseFragment {
    /**
     * Number of the last page requested; reset to 1 by every fresh load, raised by load-more and
     * lowered again when that load fails.
     */
    private int PageIndex = 1;
    /**
     * Rows asked for per request.
     */
    private int PageSize = 28;
    public Dialog dialog;
    @BindView(R.id.order_list)
    XRecyclerView orderList;
    @BindView(R.id.empty_state_layout)
    FrameLayout emptyStateLayout;
    private Adapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * The one backing list for the adapter: the adapter reads, appends to and clears this same
     * list, so it and getItemCount always agree.
     */
    private List<LockerOrderBean.DataBean.DataListBean> mOrderList = new ArrayList<>();
    /**
     * Set only after initView, so calls that arrive earlier just store their value.
     */
    private boolean isInit = false;
    public VipInfoMsg mVipMsg;
    /**
     * Order number filter sent as OrderNo; null until set, and cleared to "" by pull-to-refresh.
     */
    private String searchText;
    private LockerFragment mfg;

    /**
     * mfg receives row clicks; vipMsg may be null, in which case onCreated loads nothing.
     */
    public OrdersLockerListFragment(LockerFragment mfg, VipInfoMsg vipMsg) {
        this.mfg = mfg;
        this.mVipMsg = vipMsg;
    }


    /**
     * Before onCreated this only stores the member, and onCreated then does the first load.
     * Afterwards a member reloads from page 1, and null empties the list and shows the empty state
     * without a request.
     */
    public void setVipMsg(VipInfoMsg mVipMsg) {
        this.mVipMsg = mVipMsg;
        if (!isInit)
            return;
        if (mVipMsg != null) {
            PageIndex = 1;
            getOrderData(1, PageSize, false);
        } else {
            mOrderList.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            if (emptyStateLayout != null)
                emptyStateLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Always restarts at page 1 with the new order number filter, keeping the current member.
     */
    public void setSearchText(String searchText) {
        this.searchText = searchText;
        PageIndex = 1;
        getOrderData(1, PageSize, false);
    }

    @Override
    public void onCreated() {
        // initView must run first, because getOrderData uses the adapter, the list and the empty
        // view that it sets up.
        initView();
        isInit = true;
        if (mVipMsg != null) {
            getOrderData(1, PageSize, false);
        }

    }

    @Override
    public int getContentView() {
        return R.layout.fragment_locker_order_list;
    }

    private void initView() {
        // getOrderData shows this dialog when showLoading is true, so it must exist before any load.
        dialog = LoadingDialog.loadingDialog(getContext(), 1);
        layoutManager = new LinearLayoutManager(getContext());
        orderList.setLayoutManager(layoutManager);
        adapter = new Adapter();
        orderList.setAdapter(adapter);
        orderList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh drops any order number filter and starts again at page 1.
                PageIndex = 1;
                searchText = "";
                getOrderData(PageIndex, PageSize, false);
            }

            @Override
            public void onLoadMore() {
                // The counter is raised before the request; onErrorResponse lowers it again if
                // this page fails.
                PageIndex++;
                getOrderData(PageIndex, PageSize, false);
            }
        });

        orderList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        //当屏幕停止滚动，加载图片
                        try {
                            if (getContext() != null) {
                                Glide.with(getContext()).resumeRequests();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        //当屏幕滚动且用户使用的触碰或手指还在屏幕上，停止加载图片
                        try {
                            if (getContext() != null) {
                                Glide.with(getContext()).pauseRequests();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        //由于用户的操作，屏幕产生惯性滑动,停止加载图片
                        try {
                            if (getContext() != null) {
                                Glide.with(getContext()).pauseRequests();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        });
    }

    /**
     * showLoading controls whether the loading dialog is shown; every call in this class passes
     * false.
     */
    private void getOrderData(int pageIndex, int pageSize, boolean showLoading) {
        if (showLoading)
            dialog.show();

        // Page 1 replaces the existing rows instead of adding to them. The list is emptied now,
        // and the adapter is notified at once so it never reports the old count.
        if (pageIndex == 1) {
            if (adapter != null) {
                adapter.getOrderList().clear();
                adapter.notifyChanged();
            }
        }

        // The date range covers the last 30 days, from midnight of the day 30 days back to the
        // last second of today. With no member, VIPInfo is sent as an empty string.
        RequestParams params = new RequestParams();
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);
        params.put("StartTime", DateTimeUtil.getPastDate(30) + " 00:00:00");
        params.put("EndTime", DateTimeUtil.getCurrentDate() + " 23:59:59");
        params.put("VIPInfo", mVipMsg == null ? "" : mVipMsg.getVCH_Card());
        params.put("SM_GID", MyApplication.loginBean.getShopID());
        params.put("OrderNo", searchText);

        HttpAPI.API();
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.GOODS_GET_ORDER, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // The same response is read twice: once as BasePageRes for the total row count,
                // and once as DataBean for this page's rows.
                BasePageRes pageRes = res.getData(new TypeToken<BasePageRes>() {
                }.getType());
                LockerOrderBean.DataBean dataBean = res.getData(new TypeToken<LockerOrderBean.DataBean>() {
                }.getType());
                List<LockerOrderBean.DataBean.DataListBean> dataList = dataBean == null ? null : dataBean.getDataList();

                // A null or missing list adds nothing, so on page 1 the list stays as cleared
                // above.
                adapter.addOrderList(dataList);
                adapter.notifyChanged();

                // This checks the field PageIndex, not the request's pageIndex, so the empty view
                // appears only when page 1 came back empty; an empty later page hides it.
                if ((dataList == null || dataList.size() <= 0) && PageIndex == 1) {
                    emptyStateLayout.setVisibility(View.VISIBLE);
                } else {
                    emptyStateLayout.setVisibility(View.GONE);
                }

                // Load-more stays on while the server total is above the rows held. For example,
                // with DataCount 60 and 28 rows per page, pages 1 and 2 give 28 and 56 (on), and
                // page 3 adds 4 to reach 60 (off).
                if (pageRes != null && pageRes.getDataCount() > adapter.getOrderList().size()) {
                    orderList.setLoadingMoreEnabled(true);
                } else {
                    orderList.setLoadingMoreEnabled(false);
                }
                orderList.loadMoreComplete();
                orderList.refreshComplete();
            }

            @Override
            public void onErrorResponse(Object error) {
                super.onErrorResponse(error);
                // On failure the loaded rows are kept; only the dialog and the spinners are
                // closed, and a failed load-more page is requested again next time.
                if (pageIndex > 1 && PageIndex == pageIndex) {
                    // The comparison with the field stops a stale failure from rolling back a
                    // counter that a newer refresh has already reset.
                    PageIndex = pageIndex - 1;
                }
                dialog.dismiss();
                orderList.loadMoreComplete();
                orderList.refreshComplete();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * One order row, showing its order number, time and money; the views are filled in by
     * ButterKnife when the holder is built.
     */
    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_order_money)
        TextView mTvOrderMoney;
        @BindView(R.id.tv_order_no)
        TextView mTvOrderNo;
        @BindView(R.id.tv_order_time)
        TextView mTvOrderTime;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Renders mOrderList with a single row type; each row opens its order in the parent fragment
     * when clicked.
     */
    class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_locker_right_order, parent, false);
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only creates Holder instances.
            onBindViewHolder((Holder) holder, mOrderList.get(position));
        }

        private void onBindViewHolder(Holder holder, LockerOrderBean.DataBean.DataListBean item) {
            holder.mTvOrderNo.setText(NullUtils.noNullHandle(item.getCO_OrderCode()).toString());
            holder.mTvOrderTime.setText(NullUtils.noNullHandle(item.getCO_PayTime()).toString());
            // The amount is shown with a "￥" prefix.
            holder.mTvOrderMoney.setText("￥" + NullUtils.noNullHandle(item.getCO_TotalPrice()).toString());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // item is the row's own entry, captured when the row is bound, so a recycled
                    // view passes the order currently shown in it.
                    mfg.showOrderInfo(item);
                }
            });
        }

        /**
         * Returns the live backing list, not a copy; getOrderData clears it directly for page 1.
         */
        public List<LockerOrderBean.DataBean.DataListBean> getOrderList() {
            return mOrderList;
        }

        /**
         * A null page is ignored instead of clearing or replacing rows.
         */
        public void addOrderList(List<LockerOrderBean.DataBean.DataListBean> dataList) {
            if (mOrderList != null && dataList != null) {
                mOrderList.addAll(dataList);
            }
        }

        @Override
        public int getItemCount() {
            return mOrderList.size();
        }

        public void notifyChanged() {
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            return super.getItemViewType(position);
        }
    }
}
