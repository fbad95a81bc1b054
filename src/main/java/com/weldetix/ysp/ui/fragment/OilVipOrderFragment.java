/*
 * Shows a member's fuel-order records in a paged pull-to-refresh list, fetched by card id from a
 * remote query. Page 1 is loaded on resume with a loading dialog, and silently on updateData,
 * refresh or a new member. Load-more asks for the next page. PageIndex, the adapter and the
 * empty-state view are shared by the listener, the request callback and the reset paths.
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
import com.weldetix.ysp.adapter.VipYjjyOrderAdapter;
import com.weldetix.ysp.bean.VipInfoMsg;
import com.weldetix.ysp.bean.VipYjjyOrderReportBean;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.widget.dialog.LoadingDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class OilVipOrderFragment extends BaseFragment{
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
    @BindView(R.id.tv_pay_info)
    public TextView mTvPayInfo;

    /**
     * Created in initView, so any call that shows it must come after onCreated.
     */
    public Dialog dialog;
    /**
     * Holds only the page from the latest response, not the accumulated list.
     */
    private List<VipYjjyOrderReportBean.DataBean> mXfjlOrderBean = new ArrayList<>();
    private VipYjjyOrderAdapter mAdapter;
    /**
     * Changed only by the loading listener and by rollback on a failed load-more.
     */
    private int PageIndex = 1;
    private VipInfoMsg infoMsg ;

    public OilVipOrderFragment() {

    }

    public OilVipOrderFragment(VipInfoMsg infoMsg){
        this.infoMsg = infoMsg;
    }

    /**
     * Switches to another member and empties the visible list before the base class reacts, so old
     * rows never show under the new member.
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
        // Cleared after the views exist so that reset only touches the adapter once the fragment
        // has been set up.
        isFirstEnter = false;

    }


    @Override
    public void reset() {
        if (!isFirstEnter) {
            if (mAdapter != null) {
                List<VipYjjyOrderReportBean.DataBean> list = mAdapter.getList();
                if (list != null) {
                    list.clear();
                }
                mAdapter.notifyDataSetChanged();
            }

        }
    }

    private void initView() {
        dialog = LoadingDialog.loadingDialog(getContext(), 1);
        mJcxfOrderList.setLayoutManager(new LinearLayoutManager(getContext()));
        setListener();
    }

    @Override
    protected void updateData() {
        super.updateData();
        getGoodsOrderData(1, 20, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        getGoodsOrderData(1, 20, true);
    }

    /**
     * Does nothing until a member is set. Page 1 clears the current rows before the request, so a
     * refresh never mixes old and new records.
     */
    private void getGoodsOrderData(int pageindex, int pagesize, final boolean showLoading) {
        if (infoMsg==null){
            return;
        }

        if(showLoading)dialog.show();
        if (pageindex == 1) {
            if (mAdapter != null) {
                mAdapter.getList().clear();
                mAdapter.notifyDataSetChanged();
            }
        }

        RequestParams params = new RequestParams();
        params.put("PageIndex", pageindex);
        params.put("PageSize", pagesize);
        params.put("OrderCode","YJJY");
        params.put("VIP_Card",infoMsg.getGID());

        // Called before the endpoint constant is read, on every request.
        HttpAPI.API();
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.QUERYALL_VIP_LIST, params, new CallBack() {
            @Override
            public void onResponse(BaseRes response) {
               if(dialog!=null && dialog.isShowing()) dialog.dismiss();
                Type type = new TypeToken<List<VipYjjyOrderReportBean.DataBean>>() {
                }.getType();
                mXfjlOrderBean = response.getData(type);
                // The empty state depends on the PageIndex field, not the requested page. An empty
                // load-more page leaves the existing rows showing.
                if (mXfjlOrderBean.size() <= 0 && PageIndex == 1) {
                    mEmptyStateLayout.setVisibility(View.VISIBLE);
                } else {
                    mEmptyStateLayout.setVisibility(View.GONE);
                }

                initAdapter(mXfjlOrderBean, pageindex);

                // Loading more stays on only while a full page came back. The completion calls
                // stop both the refresh and load-more spinners.
                mJcxfOrderList.setLoadingMoreEnabled(mXfjlOrderBean.size() >= pagesize);
                mJcxfOrderList.loadMoreComplete();
                mJcxfOrderList.refreshComplete();

            }

            @Override
            public void onErrorResponse(Object error) {
                super.onErrorResponse(error);
                dialog.dismiss();
                // Rolls back a failed load-more so the next swipe retries the same page. For
                // example, PageIndex moves from 2 to 3, the request fails, it returns to 2, and
                // the next load-more asks for 3 again. This only happens when no newer request has
                // changed the index meanwhile.
                if (pageindex > 1 && PageIndex == pageindex) {
                    PageIndex = pageindex - 1;
                }

                mJcxfOrderList.loadMoreComplete();
                mJcxfOrderList.refreshComplete();

            }
        });
    }

    /**
     * A later page goes to the existing adapter through setParams. Page 1, or a first load, builds
     * and attaches a fresh adapter.
     */
    private void initAdapter(List<VipYjjyOrderReportBean.DataBean> orderList, int pageIndex) {
        if (mAdapter != null && pageIndex != 1) {
            mAdapter.setParams(orderList);
            mAdapter.notifyDataSetChanged();
        } else {
            mAdapter = new VipYjjyOrderAdapter(orderList, getActivity());
            mJcxfOrderList.setAdapter(mAdapter);
        }
    }

    /**
     * Refresh restarts at page 1. Load-more increments PageIndex before requesting, so the index
     * already names the page in flight.
     */
    private void setListener() {
        mJcxfOrderList.setLoadingListener(new XRecyclerView.LoadingListener() {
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

    @Override
    public int getContentView() {
        return R.layout.fragment_oil_vip_layout;
    }
}
