/*
 * Shows one member's recharge records (order code CCJL) in a paged list with pull-to-refresh.
 * initView, run from onCreated, sets up the loading dialog, the layout manager and the
 * refresh/load-more listener. updateData fetches page 1 once a member is set, and the listener
 * asks for page 1 again on refresh or for the next page on load-more. Each request posts the page
 * number, page size 20 and the member's GID; the callback rebuilds or updates the adapter, toggles
 * the empty view and load-more, and stops both spinners. PageIndex is the shared page counter:
 * refresh resets it, load-more advances it and a failed later page steps it back.
 */
package com.weldetix.ysp.ui.fragment;

import android.app.Dialog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.R;
import com.weldetix.ysp.adapter.VipCCJLOrderAdapter;
import com.weldetix.ysp.bean.VipCCJLOrderReportBean;
import com.weldetix.ysp.bean.VipInfoMsg;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.widget.dialog.LoadingDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class HyccVipOrderFragment extends BaseFragment {

    @BindView(R.id.middle_title_layout)
    public LinearLayout mMiddleTitleLayout;
    @BindView(R.id.jcxf_order_list)
    public XRecyclerView mJcxfOrderList;
    @BindView(R.id.empty_state_layout)
    public FrameLayout mEmptyStateLayout;
    @BindView(R.id.order_time_title)
    public TextView mOrderTimeTitle;
    @BindView(R.id.order_money_title)
    public TextView mOrderMoneyTitle;
    @BindView(R.id.order_dismoney_title)
    public TextView mOrderDismoneyTitle;

    public Dialog dialog;
    private VipCCJLOrderAdapter mAdapter;
    /**
     * Replaced by each response, so it holds only the rows of the latest page, not the whole list.
     */
    private List<VipCCJLOrderReportBean.DataBean> mXfjlOrderBean = new ArrayList<>();
    /**
     * Page last asked for by the listener. It starts at 1 and can differ from the index a given
     * request was sent with.
     */
    private int PageIndex = 1;
    private VipInfoMsg infoMsg;

    public HyccVipOrderFragment() {
    }

    public HyccVipOrderFragment(VipInfoMsg infoMsg) {
        this.infoMsg = infoMsg;
    }

    /**
     * Clears the previous member's rows at once so they are not shown under the new member.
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

    private void initView() {
        mOrderTimeTitle.setText("充次时间");
        dialog = LoadingDialog.loadingDialog(getContext(), 1);
        mJcxfOrderList.setLayoutManager(new LinearLayoutManager(getContext()));
        setListener();

    }

    @Override
    protected void updateData() {
        super.updateData();
        // Without a member there is no card GID to send, so nothing is requested until setData
        // supplies one.
        if (infoMsg != null) {
            getGoodsOrderData(1, 20, true);
        }
    }

    /**
     * 获取充次记录
     */
    private void getGoodsOrderData(final int index, int size, boolean isShow) {
        if (isShow) {
            if (infoMsg == null)
                dialog.show();
        }
        // A page-1 request empties the current list first, so a refresh never mixes old rows with
        // new ones.
        if (index == 1) {
            if (mAdapter != null) {
                mAdapter.getList().clear();
                mAdapter.notifyDataSetChanged();
            }
        }

        RequestParams params = new RequestParams();
        params.put("PageIndex", index);
        params.put("PageSize", size);
        params.put("OrderCode", "CCJL");
        params.put("VIP_Card", infoMsg.getGID());

        HttpAPI.API();
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.QUERYALL_VIP_LIST, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }

                Type type = new TypeToken<List<VipCCJLOrderReportBean.DataBean>>() {
                }.getType();
                mXfjlOrderBean = res.getData(type);
                // The empty view shows only for an empty first page. With PageIndex 1 and 0 rows
                // it is shown; an empty page 3 after load-more hides it, since the earlier pages
                // still hold rows.
                if (mXfjlOrderBean.size() > 0 || PageIndex != 1) {
                    mEmptyStateLayout.setVisibility(View.GONE);
                } else {
                    mEmptyStateLayout.setVisibility(View.VISIBLE);
                }

                initAdapter(mXfjlOrderBean, index);
                // Load-more stays on only while the response filled a whole page.
                mJcxfOrderList.setLoadingMoreEnabled(mXfjlOrderBean.size() >= size);
                //关闭刷新进度条
                mJcxfOrderList.loadMoreComplete();
                mJcxfOrderList.refreshComplete();
            }

            @Override
            public void onErrorResponse(Object errorMsg) {
                super.onErrorResponse(errorMsg);
                // Example: load-more raised PageIndex to 3 and page 3 failed, so PageIndex goes
                // back to 2 and the next load-more asks for page 3 again. A failed page 1, or a
                // failure after PageIndex has already moved on, leaves the counter unchanged.
                if (index > 1 && PageIndex == index) {
                    PageIndex = index - 1;
                }
                dialog.dismiss();
                mJcxfOrderList.loadMoreComplete();
                mJcxfOrderList.refreshComplete();
            }
        });
    }

    private void initAdapter(List<VipCCJLOrderReportBean.DataBean> list, int index) {
        // Page 1, or the first response of all, builds a new adapter around the returned list.
        // Later pages pass their rows to setParams on the existing adapter and redraw it.
        if (mAdapter == null || index == 1) {
            mAdapter = new VipCCJLOrderAdapter(list, getActivity());
            mJcxfOrderList.setAdapter(mAdapter);
        } else {
            mAdapter.setParams(list);
            mAdapter.notifyDataSetChanged();
        }
    }

    private void setListener() {
        mJcxfOrderList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                PageIndex = 1;
                // Refreshing without a member only stops the spinner, since the request needs the
                // member's GID.
                if (infoMsg == null) {
                    mJcxfOrderList.refreshComplete();
                    return;
                }
                getGoodsOrderData(PageIndex, 20, false);
            }

            @Override
            public void onLoadMore() {
                // PageIndex advances before the request and steps back if the request fails.
                PageIndex++;
                getGoodsOrderData(PageIndex, 20, false);
            }
        });
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_xfjl_layout;
    }

}
