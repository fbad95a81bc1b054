/*
 * Pages open-card records from QUERY_USER_RECORD, twenty at a time, for a time range and an
 * optional search text sent as CondOrderNo. It lists them as text rows with fee and points totals.
 * The range runs from getPastDate(7) at 00:00:00 to today at 23:59:59 until the date popup changes
 * it. A refresh, a new range, a search or closing the criteria panel reloads page 1, while
 * load-more asks for pageIndex + 1 and appends. Rows and totals are rebuilt from all loaded
 * records on each response.
 */
package com.weldetix.ysp.ui.fragment;

import android.view.View;
import android.widget.Button;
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
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.VipInfoMsg;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BasePageRes;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.tools.DateTimeUtil;
import com.weldetix.ysp.tools.NullUtils;
import com.weldetix.ysp.tools.StringUtil;
import com.weldetix.ysp.ui.popwin.PopOrderDateSelect;
import com.weldetix.ysp.widget.BgLLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 开卡记录: the member cards opened in a date range (QUERY_USER_RECORD, OrderType KKJL), searched
 * by card, name or phone, with the card fees and points of the rows shown.
 */
public class OpenCardOrderFragment extends BaseFragment {

    @BindView(R.id.select_btn)
    TextView selectBtn;
    @BindView(R.id.select_data)
    TextView selectData;
    @BindView(R.id.select_order_layout)
    LinearLayout selectOrderLayout;
    @BindView(R.id.order_seach_edt)
    EditText orderSeachEdt;
    @BindView(R.id.order_seach_btn)
    BgLLayout orderSeachBtn;
    @BindView(R.id.top_search_layout)
    LinearLayout topSearchLayout;
    @BindView(R.id.search_staff)
    TextView searchStaff;
    @BindView(R.id.search_open_card_type)
    TextView searchOpenCardType;
    @BindView(R.id.search_shop)
    TextView searchShop;
    @BindView(R.id.select_clear)
    Button selectClear;
    @BindView(R.id.select_put_away)
    Button selectPutAway;
    @BindView(R.id.search_criteria_layout)
    LinearLayout searchCriteriaLayout;
    @BindView(R.id.middle_title_layout)
    LinearLayout middleTitleLayout;
    @BindView(R.id.order_list)
    XRecyclerView orderList;
    @BindView(R.id.empty_state_layout)
    FrameLayout emptyStateLayout;
    @BindView(R.id.order_cs_monery_total)
    TextView orderCsMoneryTotal;
    @BindView(R.id.order_cs_integral_total)
    TextView orderCsIntegralTotal;
    @BindView(R.id.tv_show)
    TextView tvShow;

    /**
     * Accumulates every loaded page; it is cleared only when a page-1 response arrives.
     */
    private final List<VipInfoMsg> records = new ArrayList<>();
    private TextListAdapter adapter;
    private String mStartTime;
    private String mEndTime;
    /**
     * The page last requested, set before the response arrives; restored on failure so the next
     * load-more asks for the same page again.
     */
    private int pageIndex = 1;

    @Override
    public int getContentView() {
        return R.layout.fragment_open_card_order;
    }

    @Override
    public void onCreated() {
        // The day boundaries are appended as text and sent unchanged as StartTime and EndTime.
        mStartTime = DateTimeUtil.getPastDate(7) + " 00:00:00";
        mEndTime = DateTimeUtil.getNowDate() + " 23:59:59";
        selectData.setText(mStartTime + " 至 " + mEndTime);
        // The criteria panel starts hidden.
        searchCriteriaLayout.setVisibility(View.GONE);
        adapter = new TextListAdapter(null);
        orderList.setLayoutManager(new LinearLayoutManager(getContext()));
        orderList.setAdapter(adapter);
        orderList.setLoadingListener(new XRecyclerView.LoadingListener() {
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
        // pageIndex changes before the request completes, so the old value is kept to roll back on
        // error.
        final int prevIndex = pageIndex;
        pageIndex = page;
        RequestParams params = new RequestParams();
        params.put("PageIndex", page);
        params.put("PageSize", 20);
        params.put("OrderType", "KKJL");
        params.put("StartTime", mStartTime);
        params.put("EndTime", mEndTime);
        params.put("CondOrderNo", orderSeachEdt.getText().toString());
        // An empty shop id is sent when no one is logged in.
        params.put("SM_GID", MyApplication.loginBean == null ? "" : MyApplication.loginBean.getShopID());
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.QUERY_USER_RECORD, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                BasePageRes pageRes = res.getData(new TypeToken<BasePageRes>() {
                }.getType());
                List<VipInfoMsg> list = pageRes.getData(new TypeToken<List<VipInfoMsg>>() {
                }.getType());
                // Checks the current pageIndex, which the most recent request set, rather than the
                // page this response answers.
                if (pageIndex == 1) records.clear();
                if (list != null) records.addAll(list);
                List<String> rows = new ArrayList<>();
                double fee = 0, integral = 0;
                // Totals cover all loaded records, not just this page: fees of 10 and 20.5 from
                // pages 1 and 2 total 30.5.
                for (VipInfoMsg vip : records) {
                    fee += Double.parseDouble(NullUtils.noNullHandle(vip.getVCH_Fee()).toString());
                    integral += Double.parseDouble(NullUtils.noNullHandle(vip.getMA_AvailableIntegral()).toString());
                    rows.add(vip.getVCH_CreateTime() + "  " + vip.getVCH_Card() + "  " + NullUtils.noNullHandle(vip.getVIP_Name())
                            + "\n开卡费:" + NullUtils.noNullHandle(vip.getVCH_Fee()) + "  " + NullUtils.noNullHandle(vip.getSM_Name())
                            + "  " + NullUtils.noNullHandle(vip.getEM_Name()));
                }
                adapter.setRows(rows);
                orderCsMoneryTotal.setText(StringUtil.twoNum(fee + ""));
                orderCsIntegralTotal.setText(StringUtil.twoNum(integral + ""));
                emptyStateLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
                // Load-more stays on while the server's DataCount exceeds the loaded rows: with
                // DataCount 45, two pages (40 rows) keep it on and the third (45) turns it off.
                orderList.setLoadingMoreEnabled(pageRes.getDataCount() > records.size());
                // Both completion calls run because the same handler serves refresh and load-more.
                orderList.loadMoreComplete();
                orderList.refreshComplete();
            }

            @Override
            public void onErrorResponse(Object error) {
                super.onErrorResponse(error);
                // Rolls back only if no newer request has changed pageIndex since; a failed
                // load-more of page 3 returns it to 2.
                if (pageIndex == page) pageIndex = prevIndex;
                orderList.loadMoreComplete();
                orderList.refreshComplete();
            }
        });
    }

    @OnClick({R.id.select_btn, R.id.select_data, R.id.order_seach_btn, R.id.search_staff, R.id.search_open_card_type,
            R.id.search_shop, R.id.select_clear, R.id.select_put_away, R.id.tv_show})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_btn:
            // Both views toggle the criteria panel.
            case R.id.tv_show:
                searchCriteriaLayout.setVisibility(searchCriteriaLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.select_data:
                new PopOrderDateSelect(getContext(), selectData, mStartTime, mEndTime, new InterfaceBack() {
                    @Override
                    public void onResponse(Object response) {
                        String[] times = (String[]) response;
                        // Only a two-element start and end array is applied; anything else leaves
                        // the range unchanged.
                        if (times != null && times.length == 2) {
                            mStartTime = times[0];
                            mEndTime = times[1];
                            selectData.setText(mStartTime + " 至 " + mEndTime);
                            loadData(1);
                        }
                    }
                });
                break;
            case R.id.select_clear:
                // Clearing the text does not reload; the next search or panel close sends the
                // empty condition.
                orderSeachEdt.setText("");
                break;
            case R.id.select_put_away:
                // Closing the panel also reloads page 1 with the current range and text.
                searchCriteriaLayout.setVisibility(View.GONE);
                loadData(1);
                break;
            case R.id.order_seach_btn:
                loadData(1);
                break;
        }
    }
}
