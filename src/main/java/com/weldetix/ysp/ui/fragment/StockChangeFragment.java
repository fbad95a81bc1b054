/*
 * Lists the stock changes of one goods in a chosen time range, 20 rows per page, filtered by order
 * number and by the change types given at construction. onCreated finds the views, sets a default
 * range, wires up the date popup, the search button and the pull gestures, then asks for page 1.
 * loadData builds every request from the current range, search text and type filter. pageIndex
 * remembers the last page that arrived, so load-more asks for the next page.
 */
package com.weldetix.ysp.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.R;
import com.weldetix.ysp.adapter.StockChangeAdapter;
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.bean.StockChangeBean;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BasePageRes;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.tools.DateTimeUtil;
import com.weldetix.ysp.ui.popwin.PopOrderDateSelect;

import java.util.List;

/**
 * 库存变动: the stock changes of one goods in a date range, 20 rows a page. The stock-in, stock-out
 * and stock-check tabs are the same list limited to their change types (SC_ChangeType).
 */
public class StockChangeFragment extends BaseFragment {

    /**
     * Its GID is sent as PM_GID on every request.
     */
    private final ShopMsg mShopMsg;
    /**
     * Comma-separated change type codes sent as SC_ChangeType. The public constructor passes an
     * empty string; each subclass passes its own codes.
     */
    private final String changeTypes;
    private StockChangeAdapter mAdapter;
    private TextView selectData;
    private EditText seachEdt;
    private XRecyclerView recyclerView;
    private FrameLayout emptyStateLayout;
    private String mStartTime;
    private String mEndTime;
    /**
     * Moves only when a reply succeeds, so after a failed load-more the next attempt asks for the
     * same page again.
     */
    private int pageIndex = 1;

    public StockChangeFragment(ShopMsg shopMsg) {
        this(shopMsg, "");
    }

    /**
     * Protected so that subclasses can fix the type filter; the field is final, so the filter
     * never changes later.
     */
    protected StockChangeFragment(ShopMsg shopMsg, String changeTypes) {
        this.mShopMsg = shopMsg;
        this.changeTypes = changeTypes;
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_good_buy_history;
    }

    @Override
    public void onCreated() {
        selectData = rootView.findViewById(R.id.select_data);
        seachEdt = rootView.findViewById(R.id.seach_edt);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        emptyStateLayout = rootView.findViewById(R.id.empty_state_layout);
        seachEdt.setHint("订单号");
        // The fixed suffixes make the default range run from midnight of its first day to the last
        // second of the current day.
        mStartTime = DateTimeUtil.getPastDate(15) + " 00:00:00";
        mEndTime = DateTimeUtil.getNowDate() + " 23:59:59";
        selectData.setText(mStartTime + " 至 " + mEndTime);
        // Only a two-element String array from the popup replaces the range. The label updates
        // right away, but the list reloads only on the next search, refresh or load-more.
        selectData.setOnClickListener(v -> new PopOrderDateSelect(getContext(), selectData, mStartTime, mEndTime, new InterfaceBack() {
            @Override
            public void onResponse(Object response) {
                String[] times = (String[]) response;
                if (times != null && times.length == 2) {
                    mStartTime = times[0];
                    mEndTime = times[1];
                    selectData.setText(mStartTime + " 至 " + mEndTime);
                }
            }
        }));
        rootView.findViewById(R.id.seach_btn).setOnClickListener(v -> loadData(1));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new StockChangeAdapter(getActivity(), new InterfaceBack() {
            @Override
            public void onResponse(Object response) {
            }
        });
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadData(1);
            }

            @Override
            public void onLoadMore() {
                loadData(pageIndex + 1);
            }
        });
        loadData(1);
    }

    private void loadData(int page) {
        RequestParams params = new RequestParams();
        params.put("PageIndex", page);
        params.put("PageSize", 20);
        params.put("PM_GID", mShopMsg.getGID());
        params.put("SC_ChangeType", changeTypes);
        // The search box text is sent only as the order number, which matches the hint set above.
        params.put("SC_OrderNo", seachEdt.getText().toString());
        params.put("StartTime", mStartTime);
        params.put("EndTime", mEndTime);
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.GOODS_STOCK_CHANGE, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                BasePageRes pageRes = res.getData(new TypeToken<BasePageRes>() {
                }.getType());
                List<StockChangeBean.DataBean.DataListBean> list = pageRes.getData(new TypeToken<List<StockChangeBean.DataBean.DataListBean>>() {
                }.getType());
                pageIndex = page;
                // Page 1 comes from the first load, a search or a refresh. Emptying the list first
                // keeps older rows out; later pages go to setParams on top of what is shown.
                if (page == 1) {
                    mAdapter.getList().clear();
                }
                mAdapter.setParams(list);
                mAdapter.notifyDataSetChanged();
                emptyStateLayout.setVisibility(mAdapter.getList().isEmpty() ? View.VISIBLE : View.GONE);
                // With a server total of 45, pages 1 and 2 leave 20 and 40 rows, so load-more
                // stays on; page 3 reaches 45 and turns it off.
                recyclerView.setLoadingMoreEnabled(pageRes.getDataCount() > mAdapter.getList().size());
                // The reply cannot tell whether a refresh or a load-more started it, so both
                // indicators are stopped.
                recyclerView.loadMoreComplete();
                recyclerView.refreshComplete();
            }

            @Override
            public void onErrorResponse(Object error) {
                super.onErrorResponse(error);
                // Without these, a failed request would leave the loading indicator running.
                recyclerView.loadMoreComplete();
                recyclerView.refreshComplete();
            }
        });
    }
}
