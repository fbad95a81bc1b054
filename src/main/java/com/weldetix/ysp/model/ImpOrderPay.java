/*
 * Sends the pay step for an order that already exists. It flattens the OrderPayResult into
 * bracketed form keys, with one indexed block per payment method, posts them, and passes the
 * server's answer through unchanged.
 */
package com.weldetix.ysp.model;

import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.bean.OrderPayResult;
import com.weldetix.ysp.bean.PayType;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.tools.Decima2KeeplUtil;
import com.weldetix.ysp.ui.fragment.JiesuanBFragment;

import java.util.List;

/**
 * 订单结算: pays an order created before with the pay result. The answer is handed back whole;
 * its data holds the paid order's GID.
 */
public class ImpOrderPay {

    // isBrPay: 1 结算 (2 挂账, 3 预打 as in the room orders)
    public void orderpay(String orderGid, OrderPayResult result, JiesuanBFragment.OrderType orderType, int isBrPay,
                         final InterfaceBack<BaseRes> back) {
        RequestParams params = new RequestParams();
        params.put("GID", orderGid);
        params.put("OrderType", orderType.toString());
        params.put("IsBrPay", isBrPay);
        // Each amount is turned into a string and passed through Decima2KeeplUtil.stringToDecimal
        // before sending. The erase-odd amount below is sent as it is.
        params.put("PayResult[GiveChange]", Decima2KeeplUtil.stringToDecimal("" + result.getGiveChange()));//找零
        params.put("PayResult[PayTotalMoney]", Decima2KeeplUtil.stringToDecimal("" + result.getPayTotalMoney()));//总合计
        params.put("PayResult[DisMoney]", Decima2KeeplUtil.stringToDecimal("" + result.getDisMoney()));//总折扣
        params.put("PayResult[EraseOdd]", result.getMolingMoney());//抹零
        params.put("PayResult[IsPrint]", result.isPrint());
        // The SMS flag comes from the app-wide MyApplication.shortMessage, not from the pay
        // result.
        params.put("PayResult[IsSms]", MyApplication.shortMessage);
        List<PayType> payTypes = result.getPayTypeList();
        // A null payment list sends no PayTypeList keys at all instead of failing.
        for (int i = 0; payTypes != null && i < payTypes.size(); i++) {
            // For the first method this gives PayResult[PayTypeList][0][PayCode], then [PayName],
            // [PayMoney] and [PayPoint]. Indexes follow list order from 0.
            String key = "PayResult[PayTypeList][" + i + "]";
            params.put(key + "[PayCode]", payTypes.get(i).getPayCode());
            params.put(key + "[PayName]", payTypes.get(i).getPayName());
            params.put(key + "[PayMoney]", Decima2KeeplUtil.stringToDecimal("" + payTypes.get(i).getPayMoney()));
            params.put(key + "[PayPoint]", Decima2KeeplUtil.stringToDecimal("" + payTypes.get(i).getPayPoint()));
        }
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.ORDER_PAY, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                back.onResponse(res);
            }

            @Override
            public void onErrorResponse(Object err) {
                super.onErrorResponse(err);
                // Errors pass through the base CallBack handling first, then go to the caller.
                back.onErrorResponse(err);
            }
        });
    }
}
