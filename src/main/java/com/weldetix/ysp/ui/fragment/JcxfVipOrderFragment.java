/*
 * Shows one VIP member's order records in an XRecyclerView, twenty rows per page, filtered by a
 * fixed OrderCode value and the member's GID. onCreated runs initView, which relabels three column
 * titles, builds the loading dialog and wires pull-to-refresh and load-more. updateData, refresh
 * and load-more all go through getGoodsOrderData. Its response toggles the empty view, feeds
 * initAdapter and turns load-more on or off. PageIndex is shared state: the listener advances or
 * resets it, and a failed page request rolls it back.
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
import com.weldetix.ysp.adapter.VipJCXFOrderAdapter;
import com.weldetix.ysp.bean.VipInfoMsg;
import com.weldetix.ysp.bean.VipJCXFOrderReportBean;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.widget.dialog.LoadingDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class JcxfVipOrderFragment extends BaseFragment {
    @BindView(R.id.order_time_title)
    public TextView mOrderTimeTitle;

    @BindView(R.id.order_money_title)
    public TextView mOrderMoneyTitle;

    @BindView(R.id.order_dismoney_title)
    public TextView mOrderDismoneyTitle;

    @BindView(R.id.tv_pay_info)
    public TextView mTvPayInfo;

    @BindView(R.id.middle_title_layout)
    public LinearLayout mMiddleTitleLayout;

    @BindView(R.id.jcxf_order_list)
    public XRecyclerView mJcxfOrderList;

    @BindView(R.id.empty_state_layout)
    public FrameLayout mEmptyStateLayout;
    /**
     * Member whose GID keys every request; when it is null, updateData and refresh skip the
     * request.
     */
    private VipInfoMsg infoMsg;


    private VipJCXFOrderAdapter mAdapter;

    /**
     * Holds only the most recent page returned; each response replaces it.
     */
    private List<VipJCXFOrderReportBean.DataBean> mXfjlOrderBean = new ArrayList<>();
    /**
     * Page number last requested through the loading listener; it starts at 1 and refresh resets
     * it to 1.
     */
    private int PageIndex = 1;
    public Dialog dialog;

    public JcxfVipOrderFragment() {
    }

    public JcxfVipOrderFragment(VipInfoMsg infoMsg) {
        this.infoMsg = infoMsg;
    }


    /**
     * Clears the adapter's rows at once, so the previous member's orders are not shown while new
     * data is pending.
     */
    public void setData(VipInfoMsg infoMsg) {
        this.infoMsg = infoMsg;
        if (mAdapter != null && mAdapter.getList() != null) {
            mAdapter.getList().clear();
            mAdapter.notifyDataSetChanged();
        }
        super.setData();
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_xfjl_layout;
    }

    @Override
    public void onCreated() {
        super.onCreated();
        initView();
    }

    private void initView() {
        mOrderMoneyTitle.setText("余额");
        mOrderDismoneyTitle.setText("设备");
        mTvPayInfo.setText("订单状态");
        // Must run before any getGoodsOrderData call, because both the request path and its error
        // path use dialog.
        dialog = LoadingDialog.loadingDialog(getContext(), 1);

        mJcxfOrderList.setLayoutManager(new LinearLayoutManager(getContext()));
        setListener();
    }

    @Override
    protected void updateData() {
        super.updateData();
        if (infoMsg != null) {
            // Always asks for page 1, so initAdapter builds a fresh adapter instead of extending
            // the current one.
            getGoodsOrderData(1, 20, true);
        }
    }

    private void getGoodsOrderData(int index, int pageSize, boolean isInitialValue) {
        if (isInitialValue) {
            if (infoMsg == null) {
                dialog.show();
            }

        }
        // A first-page request empties the current rows immediately, before the network reply
        // arrives.
        if (index == 1) {
            if (mAdapter != null) {
                mAdapter.getList().clear();
                mAdapter.notifyDataSetChanged();
            }
        }
        RequestParams params = new RequestParams();
        params.put("PageIndex", index);
        params.put("PageSize", pageSize);
        params.put("OrderCode", "JCXF");
        params.put("VIP_Card", infoMsg.getGID());
        HttpAPI.API();
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.QUERYALL_VIP_LIST, params, new CallBack() {
            @Override
            public void onResponse(BaseRes t) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                Type type = new TypeToken<List<VipJCXFOrderReportBean.DataBean>>() {
                }.getType();
                mXfjlOrderBean = t.getData(type);
                // The empty view shows only when nothing came back and the shared PageIndex is 1;
                // an empty later page leaves the existing rows visible.
                if (mXfjlOrderBean.size() <= 0 && PageIndex == 1) {
                    mEmptyStateLayout.setVisibility(View.VISIBLE);
                } else {
                    mEmptyStateLayout.setVisibility(View.GONE);
                }
                initAdapter(mXfjlOrderBean, index);
                // Load-more stays on only while the response filled a whole page.
                mJcxfOrderList.setLoadingMoreEnabled(mXfjlOrderBean.size() >= pageSize);
                // Both spinners are completed whichever gesture started the request, so neither
                // stays stuck.
                mJcxfOrderList.loadMoreComplete();
                mJcxfOrderList.refreshComplete();
            }

            @Override
            public void onErrorResponse(Object errorMsg) {
                super.onErrorResponse(errorMsg);
                // Example: load-more raised PageIndex to 3 and page 3 failed, so PageIndex drops
                // to 2 and the next load-more asks for page 3 again. The equality check skips this
                // rollback if a refresh has already moved PageIndex.
                if (index > 1 && PageIndex == index) {
                    PageIndex = index - 1;
                }
                dialog.dismiss();
                mJcxfOrderList.loadMoreComplete();
                mJcxfOrderList.refreshComplete();
            }
        });
    }

    private void initAdapter(List<VipJCXFOrderReportBean.DataBean> list, int index) {
        // Page 1 always builds a new adapter on the list; later pages pass the list to the
        // existing adapter through setParams.
        if (mAdapter != null && index != 1) {
            mAdapter.setParams(list);
            mAdapter.notifyDataSetChanged();
        } else {
            mAdapter = new VipJCXFOrderAdapter(list, getActivity());
            mJcxfOrderList.setAdapter(mAdapter);
        }
    }

    private void setListener() {
        mJcxfOrderList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                PageIndex = 1;
                // Without a member, the refresh spinner is simply stopped, since the request needs
                // infoMsg's GID.
                if (infoMsg == null) {
                    mJcxfOrderList.refreshComplete();
                    return;
                }
                getGoodsOrderData(PageIndex, 20, false);
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request, so onErrorResponse can compare it with the index
                // it asked for.
                PageIndex++;
                getGoodsOrderData(PageIndex, 20, false);
            }
        });
    }

}
