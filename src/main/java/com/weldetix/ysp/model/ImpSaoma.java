/*
 * Posts a scanned pay code with the amount and order to the pay endpoint, and queries a payment's
 * state by order GID. Both methods report straight back to the caller's InterfaceBack.
 */
package com.weldetix.ysp.model;

import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.bean.OrderPayResult;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.ui.fragment.JiesuanBFragment;

/**
 * 扫码支付: charges the customer's pay code. A payment still waiting for the customer fails with
 * code 410004 and is then polled with saomaPayQuery. Errors go to the caller unshown, since it
 * shows them itself.
 */
public class ImpSaoma {

    public void saomaPay(String barCode, String money, String orderGid, String orderCode, OrderPayResult result,
                         JiesuanBFragment.OrderType orderType, final InterfaceBack<String> back) {
        RequestParams params = new RequestParams();
        params.put("BarCode", barCode);
        params.put("Money", money);
        params.put("OrderGID", orderGid);
        params.put("OrderCode", orderCode);
        params.put("OrderType", orderType.toString());
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.SAOMA_PAY, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                // On success only the server's message reaches the caller. The answer's code and
                // data are dropped.
                back.onResponse(res.getMsg());
            }

            @Override
            public void onErrorResponse(Object err) {
                // Unlike the other models, super.onErrorResponse is not called here. The CallBack
                // default is skipped and the error object goes straight to the caller.
                back.onErrorResponse(err);
            }
        });
    }

    // 查询支付结果
    public void saomaPayQuery(String orderGid, final InterfaceBack<BaseRes> back) {
        RequestParams params = new RequestParams();
        params.put("OrderGID", orderGid);
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.SAOMA_PAY_QUERY, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                // The whole answer is handed back, so the polling caller can read its success
                // flag, code and message itself.
                back.onResponse(res);
            }

            @Override
            public void onErrorResponse(Object err) {
                back.onErrorResponse(err);
            }
        });
    }
}
