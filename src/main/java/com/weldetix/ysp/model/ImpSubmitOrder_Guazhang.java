package com.weldetix.ysp.model;

import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.bean.OrderCanshu;
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.InterfaceBack;

import java.util.List;

/**
 * 挂账: the order is taken and charged to the member's account, to be settled later.
 */
public class ImpSubmitOrder_Guazhang {

    public void submitOrder(String orderCode, String orderTime, String vipCard, List<ShopMsg> shopList, boolean isGuazhang,
                            InterfaceBack back) {
        RequestParams params = ImpSubmitOrder.orderParams(orderCode, orderTime, vipCard, shopList, "");
        params.put("IsGuaZhang", isGuazhang);
        ImpSubmitOrder.post(HttpAPI.HttpAPIOfficial.GUAZHANG_ORDER, params, OrderCanshu.class, back);
    }
}
