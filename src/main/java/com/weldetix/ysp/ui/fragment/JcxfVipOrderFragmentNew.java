/*
 * Shows one member's JCDD orders for the range from DateUtil.getLastYear, fetched from
 * QUERY_USER_RECORD 20 rows at a time. Pull-to-refresh, onResume, updateData and the adapter's
 * callback each reload page 1, and load-more first raises PageIndex and then requests that page.
 * The success callback clears the adapter on a first-page load, passes the new page to setParams,
 * and switches the empty-state layout and load-more from the server's total count. PageIndex is
 * shared by the listener and both callbacks, and a failed later page rolls it back so the next
 * load-more asks for the same page again.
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
import com.weldetix.ysp.R;
import com.weldetix.ysp.adapter.JcxfOrderAdapterNew;
import com.weldetix.ysp.bean.GoodsOrderDetailBeanNew;
import com.weldetix.ysp.bean.VipInfoMsg;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BasePageRes;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.widget.calendarselecter.DateUtil;
import com.weldetix.ysp.widget.dialog.LoadingDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class JcxfVipOrderFragmentNew extends BaseFragment {

    @BindView(R.id.jcxf_order_list)
    XRecyclerView spxfOrderList;
    @BindView(R.id.empty_state_layout)
    FrameLayout emptyStateLayout;
    private JcxfOrderAdapterNew mAdapter;
    /**
     * Number of the last page requested; starts at 1 and is reset whenever page 1 is requested.
     */
    private int PageIndex = 1;
    private Dialog dialog;
    /**
     * Holds only the most recent page; it is replaced on each successful response.
     */
    private List<GoodsOrderDetailBeanNew.DataBean.DataListBean> mGoodsOrderBean = new ArrayList<>();
    private VipInfoMsg vipInfoMsg;

    public JcxfVipOrderFragmentNew(VipInfoMsg vipInfoMsg) {
        this.vipInfoMsg = vipInfoMsg;
    }

    public void setData(VipInfoMsg vipInfoMsg) {
        this.vipInfoMsg = vipInfoMsg;
        super.setData();
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_jcxf_layout_new_latest;
    }

    @Override
    public void onCreated() {
        super.onCreated();

        dialog = LoadingDialog.loadingDialog(getContext(), 1);
        initAdapter();
        setListener();
        // reset checks this flag, so it clears the adapter only once initAdapter has created it.
        isFirstEnter = false;
    }

    @Override
    public void reset() {
        if (!isFirstEnter) {
            mAdapter.getList().clear();
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void updateData() {
        super.updateData();
        // Reloads page 1 without the loading dialog; onResume does the same with the dialog.
        getGoodsConsumeOrderData(1, 20, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        getGoodsConsumeOrderData(1, 20, true);
    }

    private void setListener() {
        spxfOrderList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                PageIndex = 1;
                getGoodsConsumeOrderData(1, 20, false);
            }

            @Override
            public void onLoadMore() {
                // Raised before the request; onErrorResponse lowers it again if this page fails.
                PageIndex++;
                getGoodsConsumeOrderData(PageIndex, 20, false);
            }
        });

    }

    private void initAdapter() {
        spxfOrderList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Any response reported by the adapter reloads page 1 with the dialog.
        mAdapter = new JcxfOrderAdapterNew(new ArrayList<>(), false, getActivity(), new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                getGoodsConsumeOrderData(1, 20, true);
            }
        }, 1);
        spxfOrderList.setAdapter(mAdapter);
    }


    /**
     * @param page 页码
     * @param pagesize 页大小
     * @param isFirst 是否需要显示dialog
     * 获取商品消费
     */
    private void getGoodsConsumeOrderData(int page, int pagesize, boolean isFirst){

        // Without a member nothing is sent, and any refresh or load-more indicator is left
        // running.
        if (vipInfoMsg == null) {
            return;
        }
        // The dialog is shown only for isFirst calls, and never a second time while it is already
        // open.
        if (dialog != null && !dialog.isShowing() && isFirst) {
            dialog.show();
        }
        // Any page-1 request resets PageIndex, so its response clears the old rows.
        if (page == 1) {
            PageIndex = 1;
        }
        RequestParams params = new RequestParams();
        // lastYear[0] is sent as the start and lastYear[1] as the end of the query range.
        String[] lastYear = DateUtil.getLastYear();

        params.put("PageIndex", page);
        params.put("PageSize", pagesize);
        params.put("StarTime", lastYear[0]);
        params.put("EndTime", lastYear[1]);
        params.put("SM_GID", "全部店铺");
        params.put("Status", "");
        params.put("OrderType", "JCDD");

        if (vipInfoMsg != null) {
            params.put("VIP_GID", vipInfoMsg.getGID());
        }

        HttpAPI.API();
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.QUERY_USER_RECORD, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {

                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }

                BasePageRes data = res.getData(new TypeToken<BasePageRes>() {
                }.getType());
                Type type = new TypeToken<List<GoodsOrderDetailBeanNew.DataBean.DataListBean>>() {
                }.getType();
                // Gets this page's order rows from the paged wrapper.
                mGoodsOrderBean = data.getData(type);

                // Tests the shared PageIndex when the response arrives, so load-more pages
                // (PageIndex above 1) keep the earlier rows.
                if (PageIndex == 1) {
                    mAdapter.getList().clear();
                }

                mAdapter.setParams(mGoodsOrderBean);
                mAdapter.notifyDataSetChanged();

                // 空数据状态布局
                if (mGoodsOrderBean.isEmpty() && PageIndex == 1) {
                    // Shown only when the first page is empty; an empty later page leaves it
                    // hidden.
                    emptyStateLayout.setVisibility(View.VISIBLE);
                } else {
                    emptyStateLayout.setVisibility(View.GONE);
                }

                // With DataCount 45, two pages give 40 rows and load-more stays on; after the
                // third page the adapter holds 45 and load-more is turned off.
                if (data.getDataCount() <= mAdapter.getList().size()) {
                    spxfOrderList.setLoadingMoreEnabled(false);
                } else {
                    spxfOrderList.setLoadingMoreEnabled(true);
                }

                // Both calls are made, so whichever indicator started the request is stopped.
                spxfOrderList.loadMoreComplete();
                spxfOrderList.refreshComplete();
            }

            @Override
            public void onErrorResponse(Object o) {
                super.onErrorResponse(o);
                // If load-more raised PageIndex from 2 to 3 and page 3 fails, it goes back to 2.
                // The equality check leaves it alone if another request has changed it since.
                if (page > 1 && PageIndex == page) {
                    PageIndex--;
                }
                // Unlike onResponse, this is not guarded by a null or isShowing check.
                dialog.dismiss();
                spxfOrderList.loadMoreComplete();
                spxfOrderList.refreshComplete();
            }
        });
    }

}
