/*
 * Builds form parameters for goods, held, consignment, recharge and membership-extension orders
 * and posts each to its server endpoint. Goods and held orders share orderParams, which writes one
 * indexed Goods[i][...] group per cart line. Every submit method ends in post, and the calls
 * differ only in the class the reply data is parsed into. orderParams and post are package-private
 * static so the 挂账 order class can reuse them. Results arrive later through the caller's
 * InterfaceBack, so the submit methods return nothing.
 */
package com.weldetix.ysp.model;

import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.bean.OrderCanshu;
import com.weldetix.ysp.bean.ShopMsg;
import com.weldetix.ysp.bean.VipDelaySubmitBean;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;
import com.weldetix.ysp.http.InterfaceBack;
import com.weldetix.ysp.tools.CommonUtils;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 下单: creates the orders that are then paid, held, deposited or charged on the server.
 */
public class ImpSubmitOrder {

    // 商品消费下单 (待支付), 返回订单GID和单号
    public void submitOrder(String orderCode, String orderTime, String vipCard, List<ShopMsg> shopList, String remark,
                            InterfaceBack<OrderCanshu> back) {
        RequestParams params = orderParams(orderCode, orderTime, vipCard, shopList, remark);
        // Reply data is parsed as OrderCanshu.
        post(HttpAPI.HttpAPIOfficial.SUBMIT_ORDER, params, OrderCanshu.class, back);
    }

    // 挂单
    public void submitGuaOrder(String orderCode, String orderTime, String allMoney, String vipCard, List<ShopMsg> shopList,
                               String remark, InterfaceBack<OrderCanshu> back) {
        RequestParams params = orderParams(orderCode, orderTime, vipCard, shopList, remark);
        // The held-order total is sent exactly as the caller gives it; it is not recomputed from
        // the lines.
        params.put("CO_Monetary", allMoney);
        post(HttpAPI.HttpAPIOfficial.GUA_DAN_ORDER, params, OrderCanshu.class, back);
    }

    // 商品寄存
    public void submitConsignOrder(String orderCode, String vipCard, List<ShopMsg> shopList, int isSms, InterfaceBack back) {
        RequestParams params = new RequestParams();
        params.put("CO_OrderCode", orderCode);
        params.put("VIP_Card", vipCard);
        // Here the SMS flag comes from the caller, while the other orders read
        // MyApplication.shortMessage.
        params.put("IS_Sms", isSms);
        // Only GID, name and count go per line; prices are not sent. An empty list sends no Goods
        // keys at all.
        for (int i = 0; i < shopList.size(); i++) {
            params.put("Goods[" + i + "][PM_GID]", shopList.get(i).getGID());
            params.put("Goods[" + i + "][PM_Name]", shopList.get(i).getPM_Name());
            params.put("Goods[" + i + "][PM_Number]", shopList.get(i).getNum());
        }
        // Object.class: the reply data is not parsed into a specific bean.
        post(HttpAPI.HttpAPIOfficial.CONSIGN_ORDER, params, Object.class, back);
    }

    // 会员充值下单 (待支付)
    public void submitRechargeOrder(String orderCode, String orderTime, String vipCard, String activityGid, String rechargeMoney,
                                    String giveMoney, double givePoint, List<String> staffGids, List<String> staffProportions,
                                    String remark, InterfaceBack<OrderCanshu> back) {
        RequestParams params = new RequestParams();
        params.put("CO_OrderCode", orderCode);
        params.put("OrderTime", orderTime);
        params.put("VIP_Card", vipCard);
        // A recharge without an activity sends an empty RP_GID instead of leaving the key out.
        params.put("RP_GID", activityGid == null ? "" : activityGid);
        params.put("MR_Amount", rechargeMoney);
        params.put("MR_Present", giveMoney);
        params.put("MR_Integral", givePoint);
        params.put("EM_GIDList", staffGids);
        params.put("MR_ProportionList", staffProportions);
        params.put("MR_Remark", remark);
        params.put("IS_Sms", MyApplication.shortMessage);
        post(HttpAPI.HttpAPIOfficial.RECHARGE_ORDER, params, OrderCanshu.class, back);
    }

    // 会员延期: number 个 timeType(天/月/年), 返回延期结果
    public void submitYanqiOrder(String vipCard, int delayType, String number, String timeType, String money, String staff,
                                 String remark, InterfaceBack back) {
        RequestParams params = new RequestParams();
        params.put("VIP_Card", vipCard);
        params.put("DelayType", delayType);
        params.put("DelayNumber", number);
        params.put("DelayUnit", timeType);
        params.put("DelayMoney", money);
        params.put("EM_GIDList", staff);
        params.put("Remark", remark);
        params.put("IS_Sms", MyApplication.shortMessage);
        // Reply data is parsed into VipDelaySubmitBean.DataBean.
        post(HttpAPI.HttpAPIOfficial.VIP_DELAY, params, VipDelaySubmitBean.DataBean.class, back);
    }

    // 订单公共参数, 商品按下标 Goods[i][字段]
    static RequestParams orderParams(String orderCode, String orderTime, String vipCard, List<ShopMsg> shopList, String remark) {
        RequestParams params = new RequestParams();
        params.put("CO_OrderCode", orderCode);
        params.put("OrderTime", orderTime);
        params.put("VIP_Card", vipCard);
        // A null remark is sent as an empty string.
        params.put("CO_Remark", remark == null ? "" : remark);
        params.put("IS_Sms", MyApplication.shortMessage);
        for (int i = 0; i < shopList.size(); i++) {
            ShopMsg shop = shopList.get(i);
            // The index ties one line's fields together, e.g. the second line's name goes as
            // Goods[1][PM_Name]. An empty list sends no Goods keys.
            String key = "Goods[" + i + "]";
            // a line that holds no count (the fuel quick sale) gives its quantity as Stock_Number, at its JisuanPrice
            double num = shop.getNum() == 0 ? shop.getStock_Number() : shop.getNum();
            params.put(key + "[PM_GID]", shop.getGID());
            params.put(key + "[PM_Code]", shop.getPM_Code());
            params.put(key + "[PM_Name]", shop.getPM_Name());
            params.put(key + "[PM_UnitPrice]", shop.getPM_UnitPrice());
            params.put(key + "[PM_Number]", num);
            params.put(key + "[PM_Discount]", shop.getPD_Discount());
            // Money follows the same choice as num: a line with a count sends its Allprice
            // unchanged, a line with count 0 sends num times JisuanPrice via CommonUtils.multiply.
            params.put(key + "[PM_Money]", shop.getNum() == 0 ? CommonUtils.multiply(num, shop.getJisuanPrice()) : shop.getAllprice());
            params.put(key + "[PM_IsService]", shop.getPM_IsService());
            params.put(key + "[EM_GIDList]", shop.getEM_GIDList());
            params.put(key + "[GOD_Proportion]", shop.getGOD_Proportion());
        }
        return params;
    }

    /**
     * type selects the class BaseRes.getData parses into, so this one helper serves every order
     * kind.
     */
    static void post(String url, RequestParams params, Type type, InterfaceBack back) {
        AsyncHttpUtils.postHttp(url, params, new CallBack() {
            @Override
            public void onResponse(BaseRes res) {
                back.onResponse(res.getData(type));
            }

            @Override
            public void onErrorResponse(Object err) {
                // CallBack's default error handling runs before the caller is told.
                super.onErrorResponse(err);
                back.onErrorResponse(err);
            }
        });
    }
}
