/*
 * Shows one member's orders of type "KSXF" in a paged list that supports pull-to-refresh and
 * load-more. updateData and pull-to-refresh ask for page 1, and load-more raises PageIndex and
 * asks for the next page. Each response either builds a new adapter (page 1) or passes its page to
 * the adapter's setParams. PageIndex is shared by the listener and the request callbacks, and a
 * failed later page steps it back. updateData and pull-to-refresh skip the request when no member
 * is set.
 */
package com.weldetix.ysp.ui.fragment;

import android.app.Dialog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.R;
import com.weldetix.ysp.adapter.XfjlOrderAdapter;
import com.weldetix.ysp.bean.VipInfoMsg;
import com.weldetix.ysp.bean.VipOrderReportBean;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.widget.dialog.LoadingDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class KsxfVipOrderFragment extends BaseFragment {
    @BindView(R.id.middle_title_layout)
    public LinearLayout mMiddleTitleLayout;
    @BindView(R.id.jcxf_order_list)
    public XRecyclerView mJcxfOrderList;
    @BindView(R.id.empty_state_layout)
    public FrameLayout mEmptyStateLayout;

    private XfjlOrderAdapter mAdapter;
    /**
     * Holds only the most recent response page; each successful callback replaces it.
     */
    private List<VipOrderReportBean.DataBean> mXfjlOrderBean = new ArrayList<>();
    /**
     * Number of the page last requested; pull-to-refresh sets it back to 1 and load-more
     * increments it.
     */
    private int PageIndex = 1;

    public Dialog dialog;
    private VipInfoMsg infoMsg;

    public KsxfVipOrderFragment() {

    }

    public KsxfVipOrderFragment(VipInfoMsg infoMsg) {
        this.infoMsg = infoMsg;
    }

    /**
     * Clears the rows shown for the previous member before the base setData runs, so the old
     * member's orders do not stay on screen while the new ones load.
     */
    public void setData(VipInfoMsg infoMsg) {
        this.infoMsg = infoMsg;
        if (mAdapter != null) {
            if (mAdapter.getList() != null) {
                mAdapter.getList().clear();
                mAdapter.notifyDataSetChanged();
            }
        }
        super.setData();

    }

    @Override
    public void onCreated() {
        super.onCreated();
        initView();
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_xfjl_layout;
    }

    private void initView() {
        dialog = LoadingDialog.loadingDialog(getContext(), 1);
        mJcxfOrderList.setLayoutManager(new LinearLayoutManager(getContext()));
        setListener();
    }

    @Override
    protected void updateData() {
        super.updateData();
        if (null != infoMsg) {
            getGoodsOrderData(1, 20,true);
        }
    }

    private void getGoodsOrderData(final int pageIndex, int PageSize, boolean isShowProgress) {
        if (isShowProgress && infoMsg == null) {
            dialog.show();
        }

        // A first-page request empties the current rows up front, so a refresh starts from an
        // empty list rather than showing stale rows until the response arrives.
        if (pageIndex == 1) {
            if (mAdapter != null) {
                mAdapter.getList().clear();
                mAdapter.notifyDataSetChanged();
            }
        }

        RequestParams params = new RequestParams();
        params.put("PageIndex", pageIndex);
        params.put("PageSize", PageSize);
        params.put("OrderCode", "KSXF");
        params.put("VIP_Card", infoMsg.getGID());

        HttpAPI.API();
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.QUERYALL_VIP_LIST, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                Type type = new TypeToken<List<VipOrderReportBean.DataBean>>() {
                }.getType();
                mXfjlOrderBean = res.getData(type);
                // Checks the PageIndex field, not the pageIndex argument. An empty later page,
                // such as page 3 with 0 rows, leaves the existing list visible instead of showing
                // the empty state.
                if (mXfjlOrderBean.size() <= 0 && KsxfVipOrderFragment.this.PageIndex == 1) {
                    mEmptyStateLayout.setVisibility(View.VISIBLE);
                } else {
                    mEmptyStateLayout.setVisibility(View.GONE);
                }
                // For example, page 1 with 20 rows builds a new adapter and keeps load-more on,
                // while page 2 with 7 rows goes to setParams and turns load-more off.
                initAdapter(mXfjlOrderBean, pageIndex);
                // Load-more stays on only while the response filled a whole page.
                mJcxfOrderList.setLoadingMoreEnabled(mXfjlOrderBean.size() >= PageSize);
                // Both indicators are ended whichever gesture started the request, because the
                // callback does not record which one it was.
                mJcxfOrderList.loadMoreComplete();
                mJcxfOrderList.refreshComplete();
            }

            @Override
            public void onErrorResponse(Object error) {
                super.onErrorResponse(error);
                // The counter steps back only if it still equals the failed page. If load-more
                // raised it to 3 and page 3 fails, it returns to 2, so the next load-more asks for
                // page 3 again. If a refresh has reset it to 1 in the meantime, it is left alone.
                if (pageIndex > 1 && KsxfVipOrderFragment.this.PageIndex == pageIndex) {
                    KsxfVipOrderFragment.this.PageIndex = pageIndex - 1;
                }
                dialog.dismiss();
                mJcxfOrderList.loadMoreComplete();
                mJcxfOrderList.refreshComplete();
            }
        });
    }

    private void initAdapter(List<VipOrderReportBean.DataBean> orderList, int pageIndex) {
        // A new adapter is made for page 1, or when none exists yet. Later pages reuse the
        // existing adapter.
        if (mAdapter == null || pageIndex == 1) {
            mAdapter = new XfjlOrderAdapter(orderList, getActivity());
            mJcxfOrderList.setAdapter(mAdapter);
        } else {
            mAdapter.setParams(orderList);
            mAdapter.notifyDataSetChanged();
        }
    }

    private void setListener() {
        mJcxfOrderList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                PageIndex = 1;
                // With no member set there is nothing to query, so the refresh spinner is stopped
                // at once.
                if (infoMsg == null) {
                    mJcxfOrderList.refreshComplete();
                    return;
                }
                getGoodsOrderData(PageIndex, 20,false);
            }

            @Override
            public void onLoadMore() {
                PageIndex++;
                getGoodsOrderData(PageIndex, 20,false);
            }
        });
    }

}
