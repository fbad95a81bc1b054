/*
 * Lists one member's goods recharge records (order type CCJL) from the past year in a paged list
 * with pull-to-refresh. onCreated builds the loading dialog, the single adapter and the loading
 * listener. Page 1 is then fetched on every onResume, on updateData and whenever the adapter calls
 * back; the listener fetches page 1 on refresh and the next page on load-more. Each response is
 * unwrapped from a page envelope into rows and passed to the adapter, which is cleared first on
 * page 1. The server's total count then decides whether more pages exist. PageIndex is the shared
 * page counter, reset by refresh and by any page-1 request.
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
import com.weldetix.ysp.adapter.CcOrderAdapterNew;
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

public class HyccVipOrderFragmentNew extends BaseFragment {

    @BindView(R.id.spxf_order_list)
    XRecyclerView spxfOrderList;
    @BindView(R.id.empty_state_layout)
    FrameLayout emptyStateLayout;
    private Dialog dialog;
    private CcOrderAdapterNew mAdapter;
    /**
     * Read inside the response callback, so it holds the counter at the time of the response, not
     * the index the request was sent with.
     */
    private int PageIndex = 1;
    private List<GoodsOrderDetailBeanNew.DataBean.DataListBean> mGoodsOrderBean = new ArrayList<>();
    private VipInfoMsg vipInfoMsg;

    public HyccVipOrderFragmentNew() {
    }

    public HyccVipOrderFragmentNew(VipInfoMsg msg) {
        vipInfoMsg = msg;
    }

    /**
     * Only swaps the member; the list is cleared in reset, not here.
     */
    public void setData(VipInfoMsg msg) {
        vipInfoMsg = msg;
        super.setData();
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_hycc_layout_new;
    }

    @Override
    public void onCreated() {
        super.onCreated();
        dialog = LoadingDialog.loadingDialog(getContext(), 1);
        initAdapter();
        setListener();
        // From here on, reset is allowed to clear the adapter's list, which now exists.
        isFirstEnter = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page 1 with the loading dialog, so coming back to the screen
        // fetches the records again.
        getGoodsConsumeOrderData(1, 20, true);
    }

    @Override
    public void reset() {
        // Skipped while isFirstEnter is true. onCreated sets it to false only after building the
        // adapter, so the clear below has an adapter to work on.
        if (!isFirstEnter) {
            mAdapter.getList().clear();
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void updateData() {
        super.updateData();
        getGoodsConsumeOrderData(1, 20,false);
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
                PageIndex++;
                getGoodsConsumeOrderData(PageIndex, 20, false);
            }
        });
    }

    private void initAdapter() {
        spxfOrderList.setLayoutManager(new LinearLayoutManager(getContext()));
        // When the adapter calls back, the list is fetched again from page 1, with the dialog.
        mAdapter = new CcOrderAdapterNew(getActivity(), new InterfaceBack() {
            @Override
            public void onResponse(Object response) {
                getGoodsConsumeOrderData(1, 20, true);
            }
        }, 1);
        spxfOrderList.setAdapter(mAdapter);
    }

    /**
     * 获取商品充次记录
     */
    private void getGoodsConsumeOrderData(final int index, int size, boolean isShow) {
        if (vipInfoMsg == null) {
            return;
        }
        // The dialog is shown only when the caller asks for it and it is not already up, so
        // overlapping requests do not show it twice.
        if (dialog != null && !dialog.isShowing() && isShow) {
            dialog.show();
        }
        // A page-1 request resets the counter, so the callback below clears the old rows before
        // adding the new ones.
        if (index == 1) {
            PageIndex = 1;
        }
        RequestParams params = new RequestParams();
        // The query covers the range from DateUtil.getLastYear: the first element is the start
        // time and the second is the end time.
        String[] lastYear = DateUtil.getLastYear();
        params.put("PageIndex", index);
        params.put("PageSize", size);
        params.put("StarTime", lastYear[0]);
        params.put("EndTime", lastYear[1]);
        params.put("SM_GID", "全部店铺");
        params.put("Status", "");
        params.put("OrderType", "CCJL");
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

                // The response data is a page envelope: its own data holds the rows, and
                // getDataCount gives the server's total.
                Type pageType = new TypeToken<BasePageRes>() {
                }.getType();
                BasePageRes basePageRes = res.getData(pageType);
                Type type = new TypeToken<List<GoodsOrderDetailBeanNew.DataBean.DataListBean>>() {
                }.getType();
                mGoodsOrderBean = basePageRes.getData(type);
                // Clearing only on page 1 lets later pages add to the rows already shown, while a
                // refresh replaces them.
                if (PageIndex == 1){
                    mAdapter.getList().clear();
                }
                mAdapter.setParams(mGoodsOrderBean);
                mAdapter.notifyDataSetChanged();
                // The empty view shows only when the first page has no rows.
                if (mGoodsOrderBean.isEmpty() && PageIndex == 1) {
                    emptyStateLayout.setVisibility(View.VISIBLE);
                } else {
                    emptyStateLayout.setVisibility(View.GONE);
                }
                // Example: with DataCount 45, a list of 20 rows keeps load-more on; once the list
                // holds 45 rows, 45 <= 45 turns it off.
                if (basePageRes.getDataCount() <= mAdapter.getList().size()) {
                    spxfOrderList.setLoadingMoreEnabled(false);
                } else {
                    spxfOrderList.setLoadingMoreEnabled(true);
                }
                spxfOrderList.loadMoreComplete();
                spxfOrderList.refreshComplete();
            }

            @Override
            public void onErrorResponse(Object res) {
                super.onErrorResponse(res);
                // Both spinners stop on failure, and a failed later page is stepped back so it is
                // requested again.
                if (index > 1 && PageIndex == index) {
                    PageIndex = index - 1;
                }
                dialog.dismiss();
                spxfOrderList.loadMoreComplete();
                spxfOrderList.refreshComplete();
            }
        });
    }
}
