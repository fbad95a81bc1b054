/*
 * Shows one member's records in a pull-to-refresh list, fetched 20 at a time by POST to
 * QUERY_USER_RECORD with the member's GID, OrderType CZJL and the start and end dates from
 * DateUtil.getLastYear. Every load goes through getGoodsConsumeOrderData, which is called from
 * onResume, updateData, pull-to-refresh, load-more and the adapter's callback. The PageIndex field
 * is shared by the load-more listener and the response handlers. A request for page 1 resets it,
 * so that response clears the adapter, while later pages keep the rows already shown. Nothing is
 * requested until a VipInfoMsg is set through the constructor or setData.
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
import com.weldetix.ysp.adapter.HyczOrderAdapterNew;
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

public class HyczVipOrderFragmentNew extends BaseFragment {
    @BindView(R.id.hycz_order_list)
    XRecyclerView spxfOrderList;

    @BindView(R.id.empty_state_layout)
    FrameLayout emptyStateLayout;

    /**
     * Last page asked for by load-more; it is set back to 1 whenever page 1 is requested, and the
     * success handler reads it to decide whether to clear the list.
     */
    private int PageIndex = 1;//当前页

    private Dialog dialog;

    /**
     * Holds only the rows of the latest response; each success replaces it rather than adding to
     * it.
     */
    private List<GoodsOrderDetailBeanNew.DataBean.DataListBean> mGoodsOrderBean = new ArrayList<>();
    private HyczOrderAdapterNew mAdapter;
    private VipInfoMsg vipInfoMsg;

    public HyczVipOrderFragmentNew(VipInfoMsg vipInfoMsg) {
        this.vipInfoMsg = vipInfoMsg;
    }

    /**
     * With this constructor vipInfoMsg stays null, so every load returns at once until setData
     * supplies a member.
     */
    public HyczVipOrderFragmentNew() {
    }

    /**
     * Stores the member before delegating to the base class, so any reload that the base call
     * starts already sends the new GID.
     */
    public void setData(VipInfoMsg vipInfoMsg) {
        this.vipInfoMsg = vipInfoMsg;
        super.setData();
    }

    @Override
    public void onCreated() {
        super.onCreated();
        // The dialog is created once here and reused; it is shown only by loads that ask for it.
        dialog = LoadingDialog.loadingDialog(getContext(), 1);
        initAdapter();
        setListener();
        // From now on reset() may clear the adapter, which initAdapter has just created.
        isFirstEnter = false;
    }

    @Override
    public void reset() {
        // Before onCreated, mAdapter is still null, so this flag keeps reset from touching it.
        if (!isFirstEnter) {
            mAdapter.getList().clear();
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void updateData() {
        super.updateData();
        // Reloads page 1 without the loading dialog.
        getGoodsConsumeOrderData(1, 20, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads page 1 with the dialog, so the list is fresh whenever the fragment
        // comes back into view.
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
                // Advanced before the request. If the request fails, the error handler steps it
                // back: with PageIndex 2, load-more asks for 3, and after a failure it returns to
                // 2, so the next load-more asks for 3 again.
                PageIndex++;
                getGoodsConsumeOrderData(PageIndex, 20, false);
            }
        });
    }

    private void initAdapter() {
        spxfOrderList.setLayoutManager(new LinearLayoutManager(getContext()));
        // When the adapter reports back, page 1 is reloaded with the dialog shown.
        mAdapter = new HyczOrderAdapterNew(getActivity(), new ArrayList<>(), new InterfaceBack() {
            @Override
            public void onResponse(Object object) {
                getGoodsConsumeOrderData(1, 20, true);
            }
        }, 1);
        spxfOrderList.setAdapter(mAdapter);
    }

    /**
     * The field PageIndex is reset only when page 1 is requested. Handlers read the field when the
     * response arrives, not the page that was requested.
     */
    private void getGoodsConsumeOrderData(int pageIndex, int pageSize, boolean isShowLoading) {
        // Returns without showing the dialog or completing the list's indicators.
        if (vipInfoMsg == null)
            return;
        // Shows the dialog only when the caller asks for it and it is not already up, so
        // overlapping loads do not show it twice.
        if (dialog != null && !dialog.isShowing() && isShowLoading) {
            dialog.show();
        }
        // Keeps the field in step with a page 1 request from any caller, so its response clears
        // the old rows.
        if (pageIndex == 1) {
            this.PageIndex = 1;
        }
        RequestParams params = new RequestParams();
        // Element 0 is sent as the start time and element 1 as the end time.
        String[] lastYear = DateUtil.getLastYear();
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);
        params.put("StarTime", lastYear[0]);
        params.put("EndTime", lastYear[1]);
        params.put("SM_GID", "全部店铺");
        params.put("Status", "");
        params.put("OrderType", "CZJL");
        if (vipInfoMsg != null)
            params.put("VIP_GID", vipInfoMsg.getGID());
        HttpAPI.API();
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.QUERY_USER_RECORD, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                BasePageRes pageRes = res.getData(new TypeToken<BasePageRes>() {
                }.getType());

                Type type = new TypeToken<List<GoodsOrderDetailBeanNew.DataBean.DataListBean>>() {
                }.getType();
                // Replaces the field with this page's rows only; the adapter holds the accumulated
                // list.
                mGoodsOrderBean = pageRes.getData(type);
                // Checks the field rather than the page that was requested: page 1 clears the
                // adapter first, while a later page leaves the earlier rows in place.
                if (HyczVipOrderFragmentNew.this.PageIndex == 1) {
                    mAdapter.getList().clear();
                }
                mAdapter.setParams(mGoodsOrderBean);
                mAdapter.notifyDataSetChanged();

                // The empty view shows only when a first page comes back empty; an empty later
                // page hides it, because rows are already on screen.
                if (mGoodsOrderBean.isEmpty() && HyczVipOrderFragmentNew.this.PageIndex == 1) {
                    emptyStateLayout.setVisibility(View.VISIBLE);
                } else {
                    emptyStateLayout.setVisibility(View.GONE);
                }

                // Load-more stays on while the adapter holds fewer rows than the server's total.
                // Example: with a DataCount of 45, 40 rows leave it enabled, and 45 turn it off.
                if (pageRes.getDataCount() <= mAdapter.getList().size()) {
                    spxfOrderList.setLoadingMoreEnabled(false);
                } else {
                    spxfOrderList.setLoadingMoreEnabled(true);
                }
                // Both indicators are completed, whichever gesture started the load.
                spxfOrderList.loadMoreComplete();
                spxfOrderList.refreshComplete();

            }

            @Override
            public void onErrorResponse(Object error) {
                super.onErrorResponse(error);
                // On error the rows stay as they were; the dialog and both indicators are
                // cleared, and a failed later page is stepped back so it is requested again.
                if (pageIndex > 1 && HyczVipOrderFragmentNew.this.PageIndex == pageIndex) {
                    // Steps back only if the field still names the failed page, so a page 1 load
                    // that reset it in the meantime is left alone.
                    HyczVipOrderFragmentNew.this.PageIndex = pageIndex - 1;
                }
                dialog.dismiss();
                spxfOrderList.loadMoreComplete();
                spxfOrderList.refreshComplete();
            }
        });

    }

    @Override
    public int getContentView() {
        // Layout that must contain hycz_order_list and empty_state_layout for the view binding to
        // succeed.
        return R.layout.fragment_hycz_layout_new_latest;
    }
}
