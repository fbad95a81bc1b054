/*
 * Lists, page by page, the goods a member has deposited at the current shop, filtered by a
 * code-or-name search, and passes a tapped line to the owning LockerFragment. Changing the member
 * or the search text reloads from page 1 once the view exists. Pull-to-refresh loads page 1 and
 * load-more asks for the page after pageIndex. Each reply is merged into goods, and showGoods
 * rebuilds every row and decides whether more pages remain.
 */
package com.weldetix.ysp.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.bean.VipInfoMsg;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BasePageRes;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.tools.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 取件: the goods the member has deposited and not yet picked up, searched by name or code. A tap
 * adds the line to LockerFragment's pickup list, up to the deposited quantity.
 */
public class GoodsPickupListFragment extends BaseFragment {

    @BindView(R.id.order_list)
    XRecyclerView goodsList;
    @BindView(R.id.empty_state_layout)
    FrameLayout emptyStateLayout;

    private final LockerFragment mfg;
    private VipInfoMsg mVipMsg;
    private String searchText = "";
    private final List<ShopMsg> goods = new ArrayList<>();
    private TextListAdapter adapter;
    /**
     * The page last requested; loadData sets it before the request, and the reply reads it to
     * choose between replacing and appending.
     */
    private int pageIndex = 1;

    public GoodsPickupListFragment(LockerFragment mfg, VipInfoMsg vipMsg) {
        this.mfg = mfg;
        this.mVipMsg = vipMsg;
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_locker_order_list;
    }

    @Override
    public void onCreated() {
        adapter = new TextListAdapter(position -> mfg.addCashierList(goods.get(position), true));
        goodsList.setLayoutManager(new LinearLayoutManager(getContext()));
        goodsList.setAdapter(adapter);
        goodsList.setLoadingListener(new XRecyclerView.LoadingListener() {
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

    public void setVipMsg(VipInfoMsg vipMsg) {
        this.mVipMsg = vipMsg;
        // Before onCreated the adapter is null, so only the member is stored and onCreated does
        // the first load; setSearchText follows the same rule.
        if (adapter != null) loadData(1);
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
        if (adapter != null) loadData(1);
    }

    private void loadData(int page) {
        pageIndex = page;
        // With no member the list is emptied and shown with a count of 0, which also turns
        // load-more off.
        if (mVipMsg == null) {
            goods.clear();
            showGoods(0);
            return;
        }
        RequestParams params = new RequestParams();
        params.put("PageIndex", page);
        params.put("PageSize", 20);
        params.put("VIP_GID", mVipMsg.getGID());
        params.put("SM_GID", MyApplication.loginBean.getShopID());
        params.put("PM_CodeOrName", searchText);
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.LOCKER_STOCK_LIST, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                BasePageRes pageRes = res.getData(new TypeToken<BasePageRes>() {
                }.getType());
                List<ShopMsg> list = pageRes.getData(new TypeToken<List<ShopMsg>>() {
                }.getType());
                // Page 1 replaces the list and any later page appends to it; a null page list
                // leaves goods as they are.
                if (pageIndex == 1) goods.clear();
                if (list != null) goods.addAll(list);
                showGoods(pageRes.getDataCount());
            }

            @Override
            public void onErrorResponse(Object error) {
                super.onErrorResponse(error);
                goodsList.loadMoreComplete();
                goodsList.refreshComplete();
            }
        });
    }

    private void showGoods(int dataCount) {
        List<String> rows = new ArrayList<>();
        for (ShopMsg msg : goods) {
            rows.add(msg.getPM_Name() + "  " + msg.getPM_Code() + "\n寄存数量:" + StringUtil.onlyTwoNum(msg.getPmNumber() + ""));
        }
        adapter.selected = -1;
        adapter.setRows(rows);
        emptyStateLayout.setVisibility(goods.isEmpty() ? View.VISIBLE : View.GONE);
        // Load-more stays on while the server's total exceeds what is held: a total of 45 with 40
        // loaded enables it, and after a third page of 5 it turns off.
        goodsList.setLoadingMoreEnabled(dataCount > goods.size());
        goodsList.loadMoreComplete();
        goodsList.refreshComplete();
    }
}
