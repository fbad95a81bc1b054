/*
 * Builds and sends a points-for-gifts exchange order. orderpay flattens a cart of ShopMsg items,
 * plus the member's card and available points, into form parameters. It posts them asynchronously
 * to the integral-exchange endpoint and reports the outcome through the caller's InterfaceBack:
 * the returned GID on success, the error message on failure.
 */
package com.weldetix.ysp.model;

import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.bean.JFDHSuccessBean;
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.bean.VipInfoMsg;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.tools.CommonUtils;
import com.weldetix.ysp.tools.CreateOrder;
import com.weldetix.ysp.tools.StringUtil;

import java.util.ArrayList;

public class ImpJfdhOrderPay {

    public void orderpay(ArrayList<ShopMsg> shoplist, VipInfoMsg vip,String totals,String allGoodsCountNum,String textMessage,String OrderNo,String OrderTime,final InterfaceBack back) {
        CreateOrder.createOrder("LP");
        // Remaining points are available points minus totals, formatted by twoNum; for example 500
        // available and totals "120" gives 380. totals must parse as a double, or this throws
        // before any request is sent.
        String remainingPoints = StringUtil.twoNum(CommonUtils.del(vip.getMA_AvailableIntegral(),Double.parseDouble(totals)) +"");
        RequestParams params = new RequestParams();
        params.put("VIP_Card", vip.getVCH_Card());
        params.put("OrderNo", OrderNo);
        params.put("Number", allGoodsCountNum);
        params.put("Score", totals);
        params.put("RemainingPoints", remainingPoints);
        params.put("Remark", textMessage);
        params.put("IS_Sms", MyApplication.shortMessage);
        params.put("OrderTime", OrderTime);
        params.put("IsRepLenishment",true);

        // Each cart item becomes indexed keys, so item 0 yields GiftsDetail[0][GM_GID],
        // GiftsDetail[0][GM_Name] and so on. The same unit price is sent as both EGD_Score and
        // GM_Integral.
        for (int i = 0; i < shoplist.size(); i++) {
            params.put("GiftsDetail["+i+"][GM_GID]",shoplist.get(i).getGID());
            params.put("GiftsDetail["+i+"][EGD_Score]",shoplist.get(i).getPM_UnitPrice());
            params.put("GiftsDetail["+i+"][GM_PictureUrl]",shoplist.get(i).getPM_BigImg());
            params.put("GiftsDetail["+i+"][GM_Integral]",shoplist.get(i).getPM_UnitPrice());
            // The quantity is truncated to an int, so 2.7 is sent as 2.
            params.put("GiftsDetail["+i+"][GM_Acount]",new Double(shoplist.get(i).getNum()).intValue());
            params.put("GiftsDetail["+i+"][GM_Code]",shoplist.get(i).getPM_SimpleCode());
            params.put("GiftsDetail["+i+"][GM_Name]",shoplist.get(i).getPM_Name());
            params.put("GiftsDetail["+i+"][GT_Name]",shoplist.get(i).getPT_Name());
        }
        HttpAPI.API();
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.INTEGRAL_EXCHANGE_GIFTS, params, new CallBack() {

            @Override
            public void onResponse(BaseRes res) {
                JFDHSuccessBean successBean = res.getData(JFDHSuccessBean.class);
                // Only the GID of the parsed response is passed on to the caller.
                back.onResponse(successBean.getGID());
            }

            @Override
            public void onErrorResponse(Object msg) {
                // The base handler runs first, then the caller receives the same message.
                super.onErrorResponse(msg);
                back.onErrorResponse(msg);

            }
        });
    }
}
