/*
 * Declares a receipt's fields with no constructor and no accessors, so nothing in the class sets
 * or reads them. Each field keeps its default of null or 0.0 until it is filled reflectively.
 */
package com.weldetix.ysp.bean;

import java.io.Serializable;
import java.util.List;

public class Print_YJJY_Bean implements Serializable {
    /**
     * 一键加油小票: read by Gson and handed whole to PrinterUtils, which prints these keys.
     */
    private String OrderCode;
    private String CheckoutDate;
    private String Cashier;
    private String VIP_Name;
    private String VCH_Card;
    private double YSMoney;
    private double DiscountAmount;
    private double SSMoney;
    private String PayInfo;
    private double IntegralAdd;
    private String Remark;
    private List<GoodsListBean> GoodsList;

    /**
     * Each line holds a String PM_Name and three doubles.
     */
    public static class GoodsListBean implements Serializable {
        private String PM_Name;
        private double PM_Number;
        private double PM_UnitPrice;
        private double DiscountPrice;
    }
}
