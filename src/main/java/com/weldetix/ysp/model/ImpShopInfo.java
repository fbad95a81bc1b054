/*
 * Fetches the current shop's details with a POST to GET_SHOP_INFO and passes the parsed
 * ShopInfoBean, or the error, to the caller's InterfaceBack.
 */
package com.weldetix.ysp.model;

import android.content.Context;

import com.weldetix.ysp.bean.ShopInfoBean;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.InterfaceBack;

/**
 * 当前店铺信息.
 */
public class ImpShopInfo {

    public void shopInfo(Context context, final InterfaceBack<ShopInfoBean> back) {
        AsyncHttpUtils.postHttp(HttpAPI.HttpAPIOfficial.GET_SHOP_INFO, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                // BaseRes.getData parses the reply body into ShopInfoBean before the caller sees
                // it.
                back.onResponse(res.getData(ShopInfoBean.class));
            }

            @Override
            public void onErrorResponse(Object err) {
                // CallBack's own error handling runs first, then the same error object goes to the
                // caller.
                super.onErrorResponse(err);
                back.onErrorResponse(err);
            }
        });
    }
}
