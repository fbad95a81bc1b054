/*
 * Shows one member's orders of type "FTDD" from all shops over the last year, as a paged list. A
 * single adapter is created in onCreated. Every page is gathered into mOrderBean, and the whole
 * list is handed to the adapter after each response. Requests start from onResume (with the
 * loading dialog), updateData, pull-to-refresh and load-more, and each returns early while no
 * member is set. PageIndex is shared with the callbacks and is stepped back when a later page
 * fails.
 */
package com.weldetix.ysp.ui.fragment;

import android.app.Dialog;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.R;
import com.weldetix.ysp.adapter.FtxfOrderAdapterNew;
import com.weldetix.ysp.bean.KTXFVipBean;
import com.weldetix.ysp.bean.VipInfoMsg;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BasePageRes;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.tools.NullUtils;
import com.weldetix.ysp.widget.calendarselecter.DateUtil;
import com.weldetix.ysp.widget.dialog.LoadingDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class KtxfVipOrderFragmentNew extends BaseFragment {
    @BindView(R.id.ftxf_order_list)
    public XRecyclerView ftxfOrderList;
    @BindView(R.id.empty_state_layout)
    public FrameLayout mEmptyStateLayout;
    /**
     * All rows loaded so far: replaced on page 1 and extended by each later page.
     */
    private List<KTXFVipBean.DataBean.DataListBean> mOrderBean = new ArrayList<>();

    private FtxfOrderAdapterNew ftxfOrderAdapterNew;
    private VipInfoMsg vipInfoMsg;
    private int PageIndex = 1;

    public Dialog dialog;

    public KtxfVipOrderFragmentNew() {

    }

    public KtxfVipOrderFragmentNew(VipInfoMsg vipInfoMsg) {
        this.vipInfoMsg = vipInfoMsg;
    }

    /**
     * Empties the adapter so the previous member's orders disappear. mOrderBean itself is replaced
     * by the next page-1 response.
     */
    public void setData(VipInfoMsg vipInfoMsg) {
        this.vipInfoMsg = vipInfoMsg;
        if (ftxfOrderAdapterNew != null) {
            ftxfOrderAdapterNew.setParams(Collections.emptyList());
            ftxfOrderAdapterNew.notifyDataSetChanged();
        }
        super.setData();

    }

    @Override
    public void onCreated() {
        super.onCreated();
        initAdapter();
        setListener();
        // Set only after the adapter exists, so reset can safely call resetUi on it.
        isFirstEnter = false;
    }

    @Override
    public void reset() {
        if (!isFirstEnter && null != ftxfOrderAdapterNew) {
            ftxfOrderAdapterNew.resetUi();
        }
    }

    @Override
    protected void updateData() {
        super.updateData();
        // Reloads page 1 without the dialog; onResume does the same with the dialog.
        getRoomGoodsOrderData(1, 20, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        getRoomGoodsOrderData(1, 20, true);
    }

    private void setListener() {
        ftxfOrderList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                PageIndex = 1;
                getRoomGoodsOrderData(1, 20, false);
            }

            @Override
            public void onLoadMore() {
                PageIndex++;
                getRoomGoodsOrderData(PageIndex, 20, false);
            }
        });
    }

    private void getRoomGoodsOrderData(final int pageIndex, int PageSize, boolean isShowProgress) {
        if(null == vipInfoMsg){
            return;
        }
        // The dialog is created in initAdapter, so the null check covers a request made before
        // onCreated has run.
        if (null != dialog && !dialog.isShowing() && isShowProgress) {
            dialog.show();
        }
        // Entry points such as onResume pass page 1 without touching the field, so it is reset
        // here. A later load-more then asks for page 2.
        if (pageIndex == 1) {
            KtxfVipOrderFragmentNew.this.PageIndex = 1;
        }
        RequestParams params = new RequestParams();
        // Element 0 is sent as the start time and element 1 as the end time.
        String[] timeArr = DateUtil.getLastYear();
        params.put("PageIndex", pageIndex);
        params.put("PageSize", PageSize);
        params.put("StarTime", timeArr[0]);
        params.put("EndTime", timeArr[1]);
        params.put("SM_GID", "全部店铺");
        params.put("Status", "");
        params.put("OrderType", "FTDD");
        if (null != vipInfoMsg) {
            params.put("VIP_GID", vipInfoMsg.getGID());
        }
        HttpAPI.API();
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.QUERY_USER_RECORD, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                if (null != dialog && dialog.isShowing()) {
                    dialog.dismiss();
                }
                Type type = new TypeToken<BasePageRes>() {
                }.getType();
                // The response is unwrapped twice: first into a BasePageRes, then its data into
                // the row list.
                BasePageRes data = res.getData(type);
                Type listType = new TypeToken<List<KTXFVipBean.DataBean.DataListBean>>() {
                }.getType();
                List<KTXFVipBean.DataBean.DataListBean> page = data.getData(listType);
                // For example, page 1 with 20 rows gives 20 rows, and then page 2 with 5 rows
                // gives 25.
                if (pageIndex == 1) {
                    mOrderBean = new ArrayList<>(page);
                } else {
                    mOrderBean.addAll(page);
                }
                // Decided from all rows loaded so far.
                if (mOrderBean.isEmpty()) {
                    mEmptyStateLayout.setVisibility(View.VISIBLE);
                } else {
                    mEmptyStateLayout.setVisibility(View.GONE);
                }
                // The adapter always receives the full accumulated list, not only the new page.
                ftxfOrderAdapterNew.setParams(mOrderBean);
                ftxfOrderAdapterNew.notifyDataSetChanged();
                ftxfOrderList.loadMoreComplete();
                ftxfOrderList.refreshComplete();
            }

            @Override
            public void onErrorResponse(Object error) {
                super.onErrorResponse(error);
                // Same rollback as in load-more: a failed page 3 sets the counter back to 2 so it
                // is requested again. A reset to 1 in the meantime is kept.
                if (pageIndex > 1 && KtxfVipOrderFragmentNew.this.PageIndex == pageIndex) {
                    KtxfVipOrderFragmentNew.this.PageIndex = pageIndex - 1;
                }
                dialog.dismiss();
                ftxfOrderList.loadMoreComplete();
                ftxfOrderList.refreshComplete();
            }
        });
    }

    /**
     * Creates the loading dialog, the layout manager and an empty adapter. This must run before
     * any response arrives, because onResponse uses the adapter without a null check.
     */
    private void initAdapter() {
        dialog = LoadingDialog.loadingDialog(getContext(), 1);
        ftxfOrderList.setLayoutManager(new LinearLayoutManager(getContext()));
        ftxfOrderAdapterNew = new FtxfOrderAdapterNew(homeActivity, new ArrayList<>(), null, 0);
        ftxfOrderList.setAdapter(ftxfOrderAdapterNew);
    }

    private void initView() {

    }

    @Override
    public int getContentView() {
        return R.layout.fragment_vip_ktxf_layout;
    }

    /**
     * Quick adapter that writes each order's code, time, amounts, points, payment way, shop name
     * and remark into its row. Each value passes through NullUtils.noNullHandle and then toString.
     */
    public class OrderAdapter extends BaseQuickAdapter<KTXFVipBean.DataBean.DataListBean, BaseViewHolder> {

        public OrderAdapter(int layoutResId, List<KTXFVipBean.DataBean.DataListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, KTXFVipBean.DataBean.DataListBean item) {
            helper.setText(R.id.ordercode, NullUtils.noNullHandle(item.getTC_OrderCode()).toString());
            helper.setText(R.id.order_time, NullUtils.noNullHandle(item.getTC_UpdateTime()).toString());
            helper.setText(R.id.order_money, NullUtils.noNullHandle(item.getTC_Monetary()).toString());
            helper.setText(R.id.order_yh_money, NullUtils.noNullHandle(item.getTC_DisAmount()).toString());
            helper.setText(R.id.order_dis_money, NullUtils.noNullHandle(item.getTC_SSMoney()).toString());
            helper.setText(R.id.order_integral, NullUtils.noNullHandle(item.getTC_Integral()).toString());
            helper.setText(R.id.order_pay_info, NullUtils.noNullHandle(item.getTC_ConsumeWay()).toString());
            helper.setText(R.id.order_shop_name, NullUtils.noNullHandle(item.getSM_Name()).toString());
            helper.setText(R.id.remark, NullUtils.noNullHandle(item.getTC_Remark()).toString());
        }
    }
}
