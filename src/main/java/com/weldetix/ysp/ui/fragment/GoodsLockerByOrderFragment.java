/*
 * Shows the goods of one sale order with how much of each can still be deposited, and hands a
 * tapped line to the owning LockerFragment. setOrderInfo may be called before or after the view
 * exists: before onCreated it only stores the order and onCreated loads it, afterwards it reloads
 * at once. Each load posts the order's GID and pay time to the order detail query. It then
 * rebuilds both the ShopMsg list and the text rows from the reply.
 */
package com.weldetix.ysp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.R;
import com.weldetix.ysp.bean.LockerOrderBean;
import com.weldetix.ysp.bean.LockerOrderInfoBean;
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.tools.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 按订单寄存: the goods of one sale order, with what is left to deposit (bought less returned). A
 * tap adds the line to LockerFragment's deposit list.
 */
public class GoodsLockerByOrderFragment extends BaseFragment {

    private final LockerFragment mfg;
    private final List<ShopMsg> goods = new ArrayList<>();
    private LockerOrderBean.DataBean.DataListBean order;
    private TextListAdapter adapter;

    public GoodsLockerByOrderFragment(LockerFragment mfg) {
        this.mfg = mfg;
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_simple_list;
    }

    @Override
    public void onCreated() {
        rootView.findViewById(R.id.tv_back).setOnClickListener(v -> hide());
        // The click handler indexes goods by row position, which matches because goods and the
        // adapter rows are rebuilt together in one loop.
        adapter = new TextListAdapter(position -> mfg.addCashierList(goods.get(position), true));
        RecyclerView listView = rootView.findViewById(R.id.list_view);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        listView.setAdapter(adapter);
        loadGoods();
    }

    public void setOrderInfo(LockerOrderBean.DataBean.DataListBean order) {
        this.order = order;
        // adapter is assigned in onCreated, so a null adapter means the view is not built yet and
        // the load is left to onCreated.
        if (adapter != null) loadGoods();
    }

    private void loadGoods() {
        // Without an order there is nothing to query, and the list keeps whatever it showed
        // before.
        if (order == null) return;
        ((TextView) rootView.findViewById(R.id.tv_title)).setText(order.getCO_OrderCode());
        RequestParams params = new RequestParams();
        params.put("CO_GID", order.getGID());
        params.put("CO_PayTime", order.getCO_PayTime());
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.QUERY_ORDER_DETAIL, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                List<LockerOrderInfoBean.DataBean> list = res.getData(new TypeToken<List<LockerOrderInfoBean.DataBean>>() {
                }.getType());
                goods.clear();
                List<String> rows = new ArrayList<>();
                for (LockerOrderInfoBean.DataBean bean : list) {
                    // The depositable quantity is the bought amount less the returned amount, with
                    // a null bought count taken as 0: 5 bought and 2 returned gives 3.
                    double number = bean.getPM_Number() == null ? 0 : bean.getPM_Number();
                    if (bean.getGOD_ReturnNum() != null) number -= bean.getGOD_ReturnNum();
                    ShopMsg msg = new ShopMsg();
                    msg.setGID(bean.getPM_GID());
                    msg.setPM_Name(bean.getPM_Name());
                    msg.setPM_Code(bean.getPM_Code());
                    msg.setPM_Modle(bean.getPM_Modle());
                    msg.setPM_UnitPrice(bean.getPM_UnitPrice() == null ? 0 : bean.getPM_UnitPrice());
                    msg.setPM_IsService(bean.getPM_IsService() == null ? 0 : bean.getPM_IsService());
                    msg.setGroupCount("1");
                    msg.setPmNumber(number);
                    goods.add(msg);
                    rows.add(msg.getPM_Name() + "\n可寄存:" + StringUtil.onlyTwoNum(number + "")
                            + "  单价:" + StringUtil.twoNum(msg.getPM_UnitPrice() + ""));
                }
                // Reset because the rows are replaced, and an old selected index could point at a
                // different line.
                adapter.selected = -1;
                adapter.setRows(rows);
                // The empty-state layout appears when the order has no goods lines.
                rootView.findViewById(R.id.empty_state_layout).setVisibility(goods.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }
}
