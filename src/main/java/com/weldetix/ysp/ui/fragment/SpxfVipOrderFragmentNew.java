/*
 * Lists one member's goods consumption orders in a paged XRecyclerView. getGoodsConsumeOrderData
 * posts a query for the member in vipInfoMsg. In its callback it refills or extends the adapter,
 * toggles the empty-state view and switches load-more on or off by comparing the server's total
 * with the rows held. onResume, pull-to-refresh, load-more and the adapter's callback all go
 * through it, and the shared PageIndex field records the last page requested.
 */
package com.weldetix.ysp.ui.fragment;

import android.app.Dialog;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.adapter.SpxfOrderAdapterNew;
import com.weldetix.ysp.bean.GoodsOrderDetailBeanNew;
import com.weldetix.ysp.bean.VipInfoMsg;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BasePageRes;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.widget.calendarselecter.DateUtil;
import com.weldetix.ysp.widget.dialog.LoadingDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/*vip--商品消费订单*/
public class SpxfVipOrderFragmentNew extends BaseFragment {
    @BindView(R.id.spxf_order_list)
    XRecyclerView spxfOrderList;
    @BindView(R.id.empty_state_layout)
    FrameLayout emptyStateLayout;

    /**
     * One-based number of the last requested page; refresh and any page-1 request reset it to 1,
     * load-more advances it, and a failed load-more steps it back.
     */
    private int PageIndex = 1;
    private SpxfOrderAdapterNew mAdapter;
    private List<GoodsOrderDetailBeanNew.DataBean.DataListBean> mGoodsOrderBean = new ArrayList<>();
    private Dialog dialog;
    private VipInfoMsg vipInfoMsg;

    public SpxfVipOrderFragmentNew(VipInfoMsg vipInfoMsg) {
        dialog = LoadingDialog.loadingDialog(MyApplication.getInstance(), 1);
        this.vipInfoMsg = vipInfoMsg;
    }

    /*刷新adapter*/
    public void setData(VipInfoMsg vipInfoMsg) {
        this.vipInfoMsg = vipInfoMsg;
        super.setData();
    }

    @Override
    public void onCreated() {
        super.onCreated();
        initAdapter();
        setListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 with the dialog on every resume, so returning to the fragment restarts
        // the list from its first page.
        getGoodsConsumeOrderData(1, 20, true);
        //完成界面初始化，不需要直接再请求一次
        isFirstEnter = false;
    }

    private void setListener() {
        spxfOrderList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                PageIndex = 1;
                getGoodsConsumeOrderData(PageIndex, 20, false);
            }

            @Override
            public void onLoadMore() {
                // The field is advanced before the request so the callback appends instead of
                // clearing; onErrorResponse undoes the step if the request fails.
                PageIndex++;
                getGoodsConsumeOrderData(PageIndex, 20, false);
            }
        });
    }

    /*初始化adapter*/
    private void initAdapter() {
        spxfOrderList.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new SpxfOrderAdapterNew(getActivity(), new InterfaceBack() {
            @Override
            public void onResponse(Object object) {
                // When the adapter reports back, page 1 is reloaded with the dialog, dropping any
                // further pages already shown.
                getGoodsConsumeOrderData(1, 20, true);
            }
        }, 1);
        spxfOrderList.setAdapter(mAdapter);

    }

    @Override
    public int getContentView() {
        return R.layout.fragment_xfjl_layout_new;
    }

    @Override
    public void reset() {
        if (!isFirstEnter) {
            mAdapter.getList().clear();
            mAdapter.notifyDataSetChanged();
        }
    }


    /*获取全部订单*/
    private void getGoodsConsumeOrderData(int pageIndex, int pageSize, boolean showDialog) {
        // With no member there is nothing to query, so the call returns before showing the dialog
        // or touching PageIndex.
        if (vipInfoMsg == null) {
            return;
        }
        if (dialog != null && !dialog.isShowing() && showDialog) {
            dialog.show();
        }
        // onResume and the adapter callback pass 1 without updating the field; syncing it here
        // makes the callback clear the list instead of appending to stale pages.
        if (pageIndex == 1) {
            PageIndex = 1;
        }
        RequestParams params = new RequestParams();
        String[] lastYear = DateUtil.getLastYear();
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);
        params.put("StarTime", lastYear[0]);
        params.put("EndTime", lastYear[1]);
        params.put("SM_GID", "全部店铺");
        params.put("Status", "");
        params.put("OrderType", "SYDD");
        if (vipInfoMsg != null) {
            params.put("VIP_GID", vipInfoMsg.getGID());
        }
        AsyncHttpUtils.postHttp(HttpAPI.API().QUERY_USER_RECORD, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                BasePageRes data = res.getData(new TypeToken<BasePageRes>() {
                }.getType());
                Type type = new TypeToken<List<GoodsOrderDetailBeanNew.DataBean.DataListBean>>() {
                }.getType();
                mGoodsOrderBean = data.getData(type);
                // Only a first-page response discards existing rows; later pages go to setParams
                // on top of what is already listed.
                if (PageIndex == 1) {
                    mAdapter.getList().clear();
                }
                mAdapter.setParams(mGoodsOrderBean);
                mAdapter.notifyDataSetChanged();
                // The empty-state view appears only when page 1 comes back empty; an empty later
                // page leaves the shown rows visible.
                if (mGoodsOrderBean.isEmpty() && PageIndex == 1) {
                    emptyStateLayout.setVisibility(View.VISIBLE);
                } else {
                    emptyStateLayout.setVisibility(View.GONE);
                }
                // Load-more stays on while the server's total exceeds the rows held: a total of 45
                // with 40 rows keeps it on, and 45 rows turns it off.
                if (data.getDataCount() <= mAdapter.getList().size()) {
                    spxfOrderList.setLoadingMoreEnabled(false);
                } else {
                    spxfOrderList.setLoadingMoreEnabled(true);
                }
                spxfOrderList.loadMoreComplete();
                spxfOrderList.refreshComplete();
            }

            @Override
            public void onErrorResponse(Object error) {
                super.onErrorResponse(error);
                dialog.dismiss();
                // Rolls back only a failed load-more whose page is still current. For example, if
                // page 3 fails, PageIndex returns to 2 so the next load-more asks for page 3
                // again.
                if (pageIndex > 1 && PageIndex == pageIndex) {
                    PageIndex--;
                }
                if (spxfOrderList != null) {
                    spxfOrderList.loadMoreComplete();
                    spxfOrderList.refreshComplete();
                }
            }
        });


    }
}
