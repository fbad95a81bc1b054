/*
 * Holds one order as header Strings, an int and two lists: goods as ShopMsg entries and payments
 * as OffineOrderPayResult entries. objectFromData builds the whole tree from JSON with Gson, using
 * each List's declared element type to create the nested objects.
 */
package com.weldetix.ysp.bean;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class OffineConsumeOrderBean  implements Serializable {

    private String CO_OrderCode;
    private String CO_OrderType;
    private String OrderTime;
    private String VIP_Card;
    private String CO_Remark;
    /**
     * An int, so it reads 0 when the JSON has no Smsg key.
     */
    private int Smsg;
    /**
     * Stays null when the JSON has no Goods key, so callers must check before iterating; PayResult
     * behaves the same way.
     */
    private List<ShopMsg> Goods;
    private List<OffineOrderPayResult> PayResult;
    /**
     * Creates a new Gson on each call; JSON keys must match the field names exactly, such as
     * CO_OrderCode or PayResult. A null string returns null, and malformed JSON throws
     * JsonSyntaxException.
     */
    public static OffineConsumeOrderBean objectFromData(String str) {

        return new Gson().fromJson(str, OffineConsumeOrderBean.class);
    }

    public String getCO_OrderCode() {
        return CO_OrderCode;
    }

    public void setCO_OrderCode(String CO_OrderCode) {
        this.CO_OrderCode = CO_OrderCode;
    }

    public String getCO_OrderType() {
        return CO_OrderType;
    }

    public void setCO_OrderType(String CO_OrderType) {
        this.CO_OrderType = CO_OrderType;
    }

    public String getOrderTime() {
        return OrderTime;
    }

    public void setOrderTime(String OrderTime) {
        this.OrderTime = OrderTime;
    }

    public String getVIP_Card() {
        return VIP_Card;
    }

    public void setVIP_Card(String VIP_Card) {
        this.VIP_Card = VIP_Card;
    }

    public String getCO_Remark() {
        return CO_Remark;
    }

    public void setCO_Remark(String CO_Remark) {
        this.CO_Remark = CO_Remark;
    }

    public int getSmsg() {
        return Smsg;
    }

    public void setSmsg(int Smsg) {
        this.Smsg = Smsg;
    }

    public List<ShopMsg> getGoods() {
        return Goods;
    }

    public void setGoods(List<ShopMsg> Goods) {
        this.Goods = Goods;
    }

    public List<OffineOrderPayResult> getPayResult() {
        return PayResult;
    }

    public void setPayResult(List<OffineOrderPayResult> PayResult) {
        this.PayResult = PayResult;
    }
}
