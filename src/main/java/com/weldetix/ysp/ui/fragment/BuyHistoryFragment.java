/*
 * Lists a shop's purchase history page by page in a pull-to-refresh list, filtered by a name
 * search and a date range. Loading starts once the base class calls onCreated. Every load, whether
 * first, search, refresh or load more, goes through loadData, which posts the filters with a page
 * number and fills the adapter from the paged reply. PageIndex holds the page last requested and
 * is shared by the list listeners and the reply handlers.
 */
package com.weldetix.ysp.ui.fragment;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.R;
import com.weldetix.ysp.adapter.BuyHistoryAdapter;
import com.weldetix.ysp.bean.GoodBuyHistoryBean;
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BasePageRes;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.tools.DateTimeUtil;
import com.weldetix.ysp.ui.popwin.PopOrderDateSelect;
import com.weldetix.ysp.widget.BgLLayout;
import com.weldetix.ysp.widget.dialog.LoadingDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class BuyHistoryFragment extends BaseFragment {


    public Dialog dialog;
    public BuyHistoryAdapter mAdapter;
    private List<GoodBuyHistoryBean.DataBean.DataListBean> mBuyHistoryBean = new ArrayList<>();
    /**
     * The 1-based page last requested; load more advances it, and any page 1 request resets it.
     */
    private int PageIndex = 1;

    @BindView(R.id.select_data)
    TextView selectData;
    @BindView(R.id.seach_edt)
    EditText seachEdt;
    @BindView(R.id.seach_btn)
    BgLLayout seachBtn;
    @BindView(R.id.top_view)
    LinearLayout topView;
    @BindView(R.id.middle_title_layout)
    LinearLayout middleTitleLayout;
    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    @BindView(R.id.empty_state_layout)
    FrameLayout emptyStateLayout;

    private String mStartTime;
    private String mEndTime;
    private ShopMsg mShopMsg;

    /**
     * The shop whose GID filters every request; it must not be null by the time loading starts.
     */
    public BuyHistoryFragment(ShopMsg mShopMsg) {
        this.mShopMsg = mShopMsg;
    }

    @Override
    public void onCreated() {
        initView();
    }

    private void initView() {
        dialog = LoadingDialog.loadingDialog(getContext(), 1);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The default range starts on DateTimeUtil.getPastDate(15) at 00:00:00 and ends on
        // DateTimeUtil.getNowDate() at 23:59:59, and the label shows it as start 至 end.
        mStartTime = DateTimeUtil.getPastDate(15) + " 00:00:00";
        mEndTime = DateTimeUtil.getNowDate() + " 23:59:59";
        selectData.setText(mStartTime + " 至 " + mEndTime);
        setListener();
        initAdapter();
        // The first page of 20 loads with the loading dialog showing.
        loadData(1, 20, true);
    }

    private void setListener() {
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                PageIndex=1;
                // Pull to refresh reloads page 1 without the loading dialog.
                loadData(1, 20, false);
            }

            @Override
            public void onLoadMore() {
                // Load more asks for the next page; if that request fails, the error handler steps
                // PageIndex back.
                PageIndex++;
                loadData(PageIndex, 20, false);
            }
        });
    }

    @OnClick({R.id.select_data, R.id.seach_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_data:
                showDateSelectView();
                break;
            case R.id.seach_btn:
                // Search restarts from page 1, so the reply replaces the list instead of adding to
                // it.
                PageIndex=1;
                loadData(1, 20, true);
                break;
        }
    }

    private void showDateSelectView() {
        new PopOrderDateSelect(getContext(), selectData, mStartTime, mEndTime, new InterfaceBack() {
            @Override
            public void onResponse(Object response) {
                // The picker must return exactly two strings, and anything else leaves the range
                // unchanged. Picking dates does not reload the list; the new range applies on the
                // next search, refresh or load more.
                String[] times = (String[]) response;
                if (times != null && times.length == 2) {
                    mStartTime = times[0];
                    mEndTime = times[1];
                    selectData.setText(mStartTime + " 至 " + mEndTime);
                }
            }
        });
    }

    private void loadData(int pageIndex, int pageSize, boolean disDialog) {
        // The dialog opens only when disDialog asks for it, the activity is not finishing and the
        // dialog is not already showing.
        if (!getActivity().isFinishing() && !dialog.isShowing() && disDialog) {
            dialog.show();
        }
        if (pageIndex == 1) {
            // Setting PageIndex for page 1 tells the reply to clear the old rows.
            PageIndex = 1;
        }
        HttpAPI.API();
        String url = HttpAPI.HttpAPIOfficial.PRODUCT_PURCHASE;
        RequestParams params = new RequestParams();
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);
        // SL_Name is read from the search box at request time, so text typed but not yet searched
        // still affects refresh and load more.
        params.put("SL_Name", seachEdt.getText().toString());
        params.put("PM_GID", mShopMsg.getGID());
        params.put("StartTime", mStartTime);
        params.put("EndTime", mEndTime);
        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                if (null != dialog && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // The reply wraps a BasePageRes, which carries the total DataCount and the rows of
                // this page.
                BasePageRes basePageRes = res.getData(new TypeToken<BasePageRes>() {
                }.getType());
                Type listType = new TypeToken<List<GoodBuyHistoryBean.DataBean.DataListBean>>() {
                }.getType();
                mBuyHistoryBean = basePageRes.getData(listType);
                // PageIndex is read when the reply arrives, not taken from the page this request
                // asked for.
                if (PageIndex == 1) {
                    mAdapter.getList().clear();
                }
                mAdapter.setParams(mBuyHistoryBean);
                mAdapter.notifyDataSetChanged();
                // The empty state shows only when page 1 comes back with no rows.
                if (mBuyHistoryBean.size() > 0 || PageIndex != 1) {
                    emptyStateLayout.setVisibility(View.GONE);
                } else {
                    emptyStateLayout.setVisibility(View.VISIBLE);
                }
                // Load more stays enabled while the adapter holds fewer rows than DataCount: with
                // 45 in total, holding 40 keeps it on and holding 45 turns it off.
                if (basePageRes.getDataCount() <= mAdapter.getList().size()) {
                    recyclerView.setLoadingMoreEnabled(false);
                } else {
                    recyclerView.setLoadingMoreEnabled(true);
                }
                recyclerView.loadMoreComplete();
                recyclerView.refreshComplete();
            }

            @Override
            public void onErrorResponse(Object error) {
                super.onErrorResponse(error);
                dialog.dismiss();
                // A failed later page is requested again on the next load more.
                if (pageIndex > 1 && PageIndex == pageIndex) {
                    // Example: page 3 fails while PageIndex is still 3, so PageIndex drops to 2
                    // and the next load more asks for page 3 again. If a refresh has meanwhile
                    // reset PageIndex to 1, the equality fails and PageIndex is left alone.
                    PageIndex = pageIndex - 1;
                }
                recyclerView.loadMoreComplete();
                recyclerView.refreshComplete();
            }
        });
    }

    private void initAdapter() {
        // The adapter's item callback does nothing in this screen.
        mAdapter = new BuyHistoryAdapter(getActivity(), new InterfaceBack() {
            @Override
            public void onResponse(Object response) {

            }
        });
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public int getContentView() {
        // BaseFragment.onCreateView inflates this layout, and it is bound to the fields above.
        return R.layout.fragment_good_buy_history;
    }
}
