/*
 * Submits an order for selected goods against a member's card and hands the created order's GID
 * back to the caller. orderpay turns the member card, remark, order code, time and each selected
 * item into form fields, posts them to the add-order endpoint, and routes the result or error to
 * the InterfaceBack.
 */
package com.weldetix.ysp.model;

import android.text.TextUtils;

import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.bean.JCXFSuccessBean;
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.bean.VipInfoMsg;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.tools.CreateOrder;

import java.util.ArrayList;

public class ImpJcxfOrderPay {

    //实现下单功能
    public void orderpay(final ArrayList<ShopMsg> selectlist, VipInfoMsg myinfo, String remark, String orderCode,String orderTime,final InterfaceBack back) {
        // CreateOrder.createOrder is called with "JC" before the request is built; the order code
        // actually sent is the orderCode argument.
        CreateOrder.createOrder("JC");
        RequestParams params = new RequestParams();
        params.put("VIP_Card", myinfo.getVCH_Card());
        params.put("WO_OrderCode", orderCode);
        params.put("WO_Remark", remark);
        // The SMS flag comes from the application-wide MyApplication.shortMessage value, not from
        // a parameter.
        params.put("IS_Sms", MyApplication.shortMessage);
        params.put("OrderTime",orderTime);
        // Each item becomes a block of indexed fields, so the second item sends
        // wouldOrderDetail[1][GID]; an empty list sends only the header fields.
        for (int i = 0; i < selectlist.size(); i++) {
            params.put("wouldOrderDetail[" + i + "][GID]", selectlist.get(i).getGID());
            params.put("wouldOrderDetail[" + i + "][SG_GID]", selectlist.get(i).getSG_GID());
            // SG_Name and SG_Code are filled from the item's PM_Name and PM_SimpleCode.
            params.put("wouldOrderDetail[" + i + "][SG_Name]", selectlist.get(i).getPM_Name());
            params.put("wouldOrderDetail[" + i + "][SG_Code]", selectlist.get(i).getPM_SimpleCode());
            params.put("wouldOrderDetail[" + i + "][SG_Price]", selectlist.get(i).getSG_Price());
            params.put("wouldOrderDetail[" + i + "][SGC_ClasName]", selectlist.get(i).getSGC_ClasName());
            params.put("wouldOrderDetail[" + i + "][WOD_UseNumber]", selectlist.get(i).getNum());
            // WR_GID, CC_Time (sent as MCA_OverTime) and WR_Name are sent as "" when null or
            // empty; the other fields go as their getters return them.
            params.put("wouldOrderDetail[" + i + "][WR_GID]", TextUtils.isEmpty(selectlist.get(i).getWR_GID())?"":selectlist.get(i).getWR_GID());
            params.put("wouldOrderDetail[" + i + "][SG_Metering]", selectlist.get(i).getPM_Metering());
            params.put("wouldOrderDetail[" + i + "][MCA_OverTime]", TextUtils.isEmpty(selectlist.get(i).getCC_Time()) ? "" : selectlist.get(i).getCC_Time());
            params.put("wouldOrderDetail[" + i + "][WR_Name]", TextUtils.isEmpty(selectlist.get(i).getWR_Name()) ? "" : selectlist.get(i).getWR_Name());
            params.put("wouldOrderDetail[" + i + "][EM_GIDList]", selectlist.get(i).getEM_GIDList());
            params.put("wouldOrderDetail[" + i + "][WOD_ProportionList]", selectlist.get(i).getGOD_Proportion());
        }
        HttpAPI.API();
        String url = HttpAPI.HttpAPIOfficial.ADD_WOULD_ORDER;
        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes result) {
                // Only the GID of the parsed success data is passed on to the caller.
                JCXFSuccessBean outbean = result.getData(JCXFSuccessBean.class);
                back.onResponse(outbean.getGID());
            }


            @Override
            public void onErrorResponse(Object err) {
                super.onErrorResponse(err);
                // Default error handling runs first, then the caller is told of the error.
                back.onErrorResponse(err);
            }
        });
    }

}
