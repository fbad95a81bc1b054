/*
 * Holds one order's receipt data as Gson parses it from JSON whose keys are the capitalised names
 * in the SerializedName annotations, with a nested list of line items. Gson fills the private
 * fields by reflection, so parsing does not use the getters and setters; they serve callers that
 * read or adjust values afterwards. The nested GoodsListBean can also be parsed alone through its
 * objectFromData factory. Nothing here validates or computes values: fields keep what the JSON
 * held, or Java defaults when a key is absent.
 */
package com.weldetix.ysp.printutil.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Parse with Gson using this class type. The annotation strings, not the Java field names, must
 * match the JSON keys, so renaming a field is harmless but changing an annotation's text stops
 * that key from loading.
 */
public class Print_SPJC_Bean {

    @SerializedName("Cashier")
    private String cashier;//:制单名 ,
    @SerializedName("CheckoutDate")
    private String checkoutDate;//:结账时间 ,
    @SerializedName("OrderCode")
    private String orderCode;//: 订单编号,
    /**
     * Amounts declared as primitive double stay 0.0 when their key is absent, so a missing amount
     * looks the same as a real zero. For example, JSON holding only "SSMoney": 20 leaves ySMoney
     * and zLMoney at 0.0.
     */
    @SerializedName("YSMoney")
    private double ySMoney;//: 应收,
    @SerializedName("SSMoney")
    private double sSMoney;//: 实收 ,
    @SerializedName("PayInfo")
    private String payInfo;//: 支付方式 ,
    @SerializedName("ZLMoney")
    private double zLMoney;//: 找零 ,
    @SerializedName("Remark")
    private String remark;//: 备注 ,
    /**
     * Unlike the double fields, this boxed Integer stays null when CD_Type is absent, so callers
     * that unbox it to an int must check for null first.
     */
    @SerializedName("CD_Type")
    private Integer cD_Type;//: 订单类型 ,
    @SerializedName("VCH_Card")
    private String vCH_Card;//: 卡号或二维码ID ,
    @SerializedName("EMName")
    private String eMName;//EM NAME, 开单人
    /**
     * Declared as Object, so Gson picks the Java type from the JSON value: a string arrives as
     * String, a number as Double and a nested object as a map. Callers must test the type before
     * using it.
     */
    @SerializedName("VIP_FaceNumber")
    private Object vIP_FaceNumber;//:vipface number of vip users ,
    @SerializedName("VIP_Name")
    private String vIP_Name;//: 用户名 ,
    @SerializedName("VG_Name")
    private String vG_Name;//: 会员类型Name ,
    @SerializedName("VIP_Phone")
    private String vIP_Phone;//: 手机号 ,
    @SerializedName("VCH_Money")
    private double vCH_Money;//: 余额 ,
    /**
     * Boxed Double, so a missing point value reads as null, while the primitive balance above
     * reads as 0.0.
     */
    @SerializedName("VCH_Point")
    private Double vCH_Point;//: 积分 ,
    @SerializedName("VIPAddress")
    private Object vIPAddress;//: 会员地址 ,
    /**
     * Keeps the line items in JSON order. It is null when GoodsList is absent and empty when the
     * JSON array is empty.
     */
    @SerializedName("GoodsList")
    private List<GoodsListBean> goodsList;//: 商品列表 


    public Integer getCD_Type() {
        return cD_Type;
    }

    public void setCD_Type(Integer cD_Type) {
        this.cD_Type = cD_Type;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it also change this bean.
     */
    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }


    public String getCashier() {
        return cashier;
    }

    public void setCashier(String cashier) {
        this.cashier = cashier;
    }

    public String getCheckoutDate() {
        return checkoutDate;
    }

    public void setCheckoutDate(String checkoutDate) {
        this.checkoutDate = checkoutDate;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public double getYSMoney() {
        return ySMoney;
    }

    public void setYSMoney(double ySMoney) {
        this.ySMoney = ySMoney;
    }

    public double getSSMoney() {
        return sSMoney;
    }

    public void setSSMoney(double sSMoney) {
        this.sSMoney = sSMoney;
    }

    public String getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(String payInfo) {
        this.payInfo = payInfo;
    }

    public double getZLMoney() {
        return zLMoney;
    }

    public void setZLMoney(double zLMoney) {
        this.zLMoney = zLMoney;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getEMName() {
        return eMName;
    }

    public void setEMName(String eMName) {
        this.eMName = eMName;
    }

    public String getVCH_Card() {
        return vCH_Card;
    }

    public void setVCH_Card(String vCH_Card) {
        this.vCH_Card = vCH_Card;
    }

    public Object getVIP_FaceNumber() {
        return vIP_FaceNumber;
    }

    public void setVIP_FaceNumber(Object vIP_FaceNumber) {
        this.vIP_FaceNumber = vIP_FaceNumber;
    }

    public String getVIP_Name() {
        return vIP_Name;
    }

    public void setVIP_Name(String vIP_Name) {
        this.vIP_Name = vIP_Name;
    }

    public String getVG_Name() {
        return vG_Name;
    }

    public void setVG_Name(String vG_Name) {
        this.vG_Name = vG_Name;
    }

    public String getVIP_Phone() {
        return vIP_Phone;
    }

    public void setVIP_Phone(String vIP_Phone) {
        this.vIP_Phone = vIP_Phone;
    }

    public double getVCH_Money() {
        return vCH_Money;
    }

    public void setVCH_Money(double vCH_Money) {
        this.vCH_Money = vCH_Money;
    }

    public Double getVCH_Point() {
        return vCH_Point;
    }

    public void setVCH_Point(Double vCH_Point) {
        this.vCH_Point = vCH_Point;
    }

    public Object getVIPAddress() {
        return vIPAddress;
    }

    public void setVIPAddress(Object vIPAddress) {
        this.vIPAddress = vIPAddress;
    }


    /**
     * Static, so Gson can build it without an outer instance; each element of GoodsList becomes
     * one of these. Its CD_Type is read from the item object, so it is separate from the outer
     * CD_Type.
     */
    public static class GoodsListBean {

        @SerializedName("PM_Name")
        private String pM_Name;//: 商品名,
        @SerializedName("PM_Code")
        private String pM_Code;//商品编号,
        @SerializedName("PM_Modle")
        private String pM_Modle;//: 规格,
        @SerializedName("PM_Metering")
        private String pM_Metering;//: 计量单位,
        /**
         * Quantities are double, so a JSON count of 3 is read as 3.0 and fractional amounts such
         * as 1.5 are kept; a missing quantity reads as 0.0.
         */
        @SerializedName("CD_Number")
        private double cD_Number;//: 数量,
        @SerializedName("CD_LastNum")
        private double cD_LastNum;
        /**
         * These Object fields follow the same Gson typing as the outer Object fields, and an
         * absent key or JSON null leaves them null.
         */
        @SerializedName("CD_Remark")
        private Object cD_Remark;
        @SerializedName("CD_Type")
        private Integer cD_Type;
        @SerializedName("CD_Creator")
        private Object cD_Creator;
        @SerializedName("CD_CreateTime")
        private Object cD_CreateTime;
        @SerializedName("VIP_GID")
        private Object vIP_GID;

        /**
         * Parses one item from a JSON object string with a new default Gson. Keys that match no
         * annotation are ignored, a null or empty string returns null, and malformed text throws
         * JsonSyntaxException.
         */
        public static GoodsListBean objectFromData(String str) {

            return new Gson().fromJson(str, GoodsListBean.class);
        }


        public Object getCD_Remark() {
            return cD_Remark;
        }

        public void setCD_Remark(Object cD_Remark) {
            this.cD_Remark = cD_Remark;
        }

        public Object getCD_Creator() {
            return cD_Creator;
        }

        public void setCD_Creator(Object cD_Creator) {
            this.cD_Creator = cD_Creator;
        }

        public Object getCD_CreateTime() {
            return cD_CreateTime;
        }

        public void setCD_CreateTime(Object cD_CreateTime) {
            this.cD_CreateTime = cD_CreateTime;
        }

        public Object getVIP_GID() {
            return vIP_GID;
        }

        public void setVIP_GID(Object vIP_GID) {
            this.vIP_GID = vIP_GID;
        }

        public Integer getCD_Type() {
            return cD_Type;
        }

        public void setCD_Type(Integer cD_Type) {
            this.cD_Type = cD_Type;
        }

        public String getPM_Name() {
            return pM_Name;
        }

        public void setPM_Name(String pM_Name) {
            this.pM_Name = pM_Name;
        }

        public String getPM_Code() {
            return pM_Code;
        }

        public void setPM_Code(String pM_Code) {
            this.pM_Code = pM_Code;
        }

        public String getPM_Modle() {
            return pM_Modle;
        }

        public void setPM_Modle(String pM_Modle) {
            this.pM_Modle = pM_Modle;
        }

        public String getPM_Metering() {
            return pM_Metering;
        }

        public void setPM_Metering(String pM_Metering) {
            this.pM_Metering = pM_Metering;
        }

        public double getCD_Number() {
            return cD_Number;
        }

        public void setCD_Number(double cD_Number) {
            this.cD_Number = cD_Number;
        }

        /**
         * Returns the parsed value as it stands; no code here relates it to CD_Number.
         */
        public double getCD_LastNum() {
            return cD_LastNum;
        }

        public void setCD_LastNum(double cD_LastNum) {
            this.cD_LastNum = cD_LastNum;
        }
    }
}
