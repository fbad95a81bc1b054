/*
 * Gathers the stored offline orders of the logged-in account, fills in each one's pay results, pay
 * types and goods from the local tables, and posts them all as one JSON list. The caller's
 * CallBack gets a locally made response when nothing is stored, otherwise the server's response or
 * the error. Rows are deleted only in the success path, so after an error every order stays in
 * place for a later call.
 */
package com.weldetix.ysp.model;

import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.bean.OffineConsumeOrderBean;
import com.weldetix.ysp.bean.OffineOrderPayResult;
import com.weldetix.ysp.db.OrderPayDB;
import com.weldetix.ysp.db.OrderPayResultDB;
import com.weldetix.ysp.db.OrderPayTypeDB;
import com.weldetix.ysp.db.PayGoodsDB;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.tools.GsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传离线订单: sends the current account's offline goods (SPXF) and quick (KSXF) orders, each with
 * its goods and pay result, in one request, and removes them locally once the server took them.
 */
public class OffineOrderSubmit {

    public void queryOrderList(final CallBack back) {
        // Read once, so the deletes after the reply use the same account as the queries, even if
        // the current account changes meanwhile.
        final String account = MyApplication.currentAccount;
        final List<OffineConsumeOrderBean> orders = new ArrayList<>();
        for (String type : new String[]{"SPXF", "KSXF"}) {
            orders.addAll(OrderPayDB.queryOffinePayList(MyApplication.getContext(), type, account));
        }
        // No request is made; the caller gets a success-style response whose message says there
        // are no offline orders.
        if (orders.isEmpty()) {
            BaseRes res = new BaseRes();
            res.setMsg("没有离线订单");
            back.onResponse(res);
            return;
        }
        for (OffineConsumeOrderBean order : orders) {
            String code = order.getCO_OrderCode();
            List<OffineOrderPayResult> results = OrderPayResultDB.queryOffinePayResultList(MyApplication.getContext(), code);
            for (OffineOrderPayResult result : results) {
                // Pay types are looked up by order code alone, so every pay result of one order
                // gets the same type list.
                result.setPayTypeList(OrderPayTypeDB.queryOffinePayTypeList(MyApplication.getContext(), code));
            }
            order.setPayResult(results);
            order.setGoods(PayGoodsDB.queryPayGoods(MyApplication.getContext(), code, account));
        }
        RequestParams params = new RequestParams();
        params.put("OrderList", GsonUtils.getGson().toJson(orders));
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.UPLOAD_OFFINE_ORDER, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                // Deletes exactly the orders that were sent, in all four tables, before passing
                // the server response on.
                for (OffineConsumeOrderBean order : orders) {
                    String code = order.getCO_OrderCode();
                    OrderPayDB.delOffinePayList(MyApplication.getContext(), code, account);
                    OrderPayResultDB.delOffinePayList(MyApplication.getContext(), code);
                    OrderPayTypeDB.delOffinePayList(MyApplication.getContext(), code);
                    PayGoodsDB.delPayGoods(MyApplication.getContext(), code, account);
                }
                back.onResponse(res);
            }

            @Override
            public void onErrorResponse(Object err) {
                // Nothing is deleted here, so the same orders are sent again next time.
                back.onErrorResponse(err);
            }
        });
    }
}
