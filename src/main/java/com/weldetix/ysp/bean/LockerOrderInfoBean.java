/*
 * Models a JSON response of entries parsed with Gson: a success flag, code and message wrap a list
 * of entries, each combining product fields with per-entry totals. Every entry field carries
 * @SerializedName, which maps a capitalised JSON key to a lower-camel field, and every numeric
 * field is boxed, so any value the JSON omits stays null instead of 0. Unlike the paged order
 * bean, data is a list directly, with no paging wrapper.
 */
package com.weldetix.ysp.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LockerOrderInfoBean implements Serializable {

    /**
     * Boxed, so an absent success reads as null, and unboxing it directly throws
     * NullPointerException.
     */
    private Boolean success;
    private Object code;
    private String msg;
    /**
     * A list directly at the top level: null if the key is missing, otherwise an ArrayList of
     * DataBean.
     */
    private List<DataBean> data;

    /**
     * Creates a new Gson per call and binds the whole response; it throws JsonSyntaxException on
     * malformed JSON and returns null for null input.
     */
    public static LockerOrderInfoBean objectFromData(String str) {

        return new Gson().fromJson(str, LockerOrderInfoBean.class);
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public Object getCode() {
        return code;
    }

    public void setCode(Object code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested so Gson can construct it on its own; Serializable so the enclosing list can be
     * serialized.
     */
    public static class DataBean implements Serializable {
        @SerializedName("GID")
        private String gID;
        @SerializedName("PM_GID")
        private String pM_GID;
        @SerializedName("PM_Name")
        private String pM_Name;
        @SerializedName("PM_BigImg")
        private String pM_BigImg;
        @SerializedName("PM_Code")
        private String pM_Code;
        @SerializedName("PM_Modle")
        private String pM_Modle;
        @SerializedName("PM_Metering")
        private String pM_Metering;
        /**
         * Prices are stored as Double as received; this class neither computes nor checks any
         * relation among original price, discount and unit price.
         */
        @SerializedName("PM_OriginalPrice")
        private Double pM_OriginalPrice;
        @SerializedName("PM_Discount")
        private Double pM_Discount;
        @SerializedName("PM_UnitPrice")
        private Double pM_UnitPrice;
        /**
         * Object, so the description is kept whatever JSON type it arrives as, without a parse
         * error; callers cast after an instanceof check.
         */
        @SerializedName("PM_Description")
        private Object pM_Description;
        /**
         * Double, so a count of 3 in JSON arrives as 3.0; callers converting it to int must handle
         * null first.
         */
        @SerializedName("PM_Number")
        private Double pM_Number;
        /**
         * Integer rather than Boolean, so Gson maps only JSON numbers into it; a JSON true or
         * false here fails parsing.
         */
        @SerializedName("PM_IsService")
        private Integer pM_IsService;
        /**
         * Totals are stored independently; this class does no arithmetic tying them to price and
         * quantity.
         */
        @SerializedName("GOD_OriginalTotal")
        private Double gOD_OriginalTotal;
        @SerializedName("GOD_DisAmount")
        private Double gOD_DisAmount;
        @SerializedName("GOD_DiscountPrice")
        private Double gOD_DiscountPrice;
        @SerializedName("GOD_Integral")
        private Double gOD_Integral;
        @SerializedName("GOD_EMGID")
        private String gOD_EMGID;
        @SerializedName("GOD_EMName")
        private String gOD_EMName;
        /**
         * Kept as a string, so any proportion value is stored verbatim and not parsed as a number.
         */
        @SerializedName("GOD_Proportion")
        private String gOD_Proportion;
        /**
         * Boxed like the other amounts, so null means the key was absent rather than zero.
         */
        @SerializedName("GOD_ReturnNum")
        private Double gOD_ReturnNum;

        /**
         * Parses one entry from a standalone JSON object string.
         */
        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public String getGID() {
            return gID;
        }

        public void setGID(String gID) {
            this.gID = gID;
        }

        public String getPM_GID() {
            return pM_GID;
        }

        public void setPM_GID(String pM_GID) {
            this.pM_GID = pM_GID;
        }

        public String getPM_Name() {
            return pM_Name;
        }

        public void setPM_Name(String pM_Name) {
            this.pM_Name = pM_Name;
        }

        public String getPM_BigImg() {
            return pM_BigImg;
        }

        public void setPM_BigImg(String pM_BigImg) {
            this.pM_BigImg = pM_BigImg;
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

        public Double getPM_OriginalPrice() {
            return pM_OriginalPrice;
        }

        public void setPM_OriginalPrice(Double pM_OriginalPrice) {
            this.pM_OriginalPrice = pM_OriginalPrice;
        }

        public Double getPM_Discount() {
            return pM_Discount;
        }

        public void setPM_Discount(Double pM_Discount) {
            this.pM_Discount = pM_Discount;
        }

        public Double getPM_UnitPrice() {
            return pM_UnitPrice;
        }

        public void setPM_UnitPrice(Double pM_UnitPrice) {
            this.pM_UnitPrice = pM_UnitPrice;
        }

        public Object getPM_Description() {
            return pM_Description;
        }

        public void setPM_Description(Object pM_Description) {
            this.pM_Description = pM_Description;
        }

        public Double getPM_Number() {
            return pM_Number;
        }

        public void setPM_Number(Double pM_Number) {
            this.pM_Number = pM_Number;
        }

        public Integer getPM_IsService() {
            return pM_IsService;
        }

        public void setPM_IsService(Integer pM_IsService) {
            this.pM_IsService = pM_IsService;
        }

        public Double getGOD_OriginalTotal() {
            return gOD_OriginalTotal;
        }

        public void setGOD_OriginalTotal(Double gOD_OriginalTotal) {
            this.gOD_OriginalTotal = gOD_OriginalTotal;
        }

        public Double getGOD_DisAmount() {
            return gOD_DisAmount;
        }

        public void setGOD_DisAmount(Double gOD_DisAmount) {
            this.gOD_DisAmount = gOD_DisAmount;
        }

        public Double getGOD_DiscountPrice() {
            return gOD_DiscountPrice;
        }

        public void setGOD_DiscountPrice(Double gOD_DiscountPrice) {
            this.gOD_DiscountPrice = gOD_DiscountPrice;
        }

        public Double getGOD_Integral() {
            return gOD_Integral;
        }

        public void setGOD_Integral(Double gOD_Integral) {
            this.gOD_Integral = gOD_Integral;
        }

        public String getGOD_EMGID() {
            return gOD_EMGID;
        }

        public void setGOD_EMGID(String gOD_EMGID) {
            this.gOD_EMGID = gOD_EMGID;
        }

        public String getGOD_EMName() {
            return gOD_EMName;
        }

        public void setGOD_EMName(String gOD_EMName) {
            this.gOD_EMName = gOD_EMName;
        }

        public String getGOD_Proportion() {
            return gOD_Proportion;
        }

        public void setGOD_Proportion(String gOD_Proportion) {
            this.gOD_Proportion = gOD_Proportion;
        }

        public Double getGOD_ReturnNum() {
            return gOD_ReturnNum;
        }

        public void setGOD_ReturnNum(Double gOD_ReturnNum) {
            this.gOD_ReturnNum = gOD_ReturnNum;
        }
    }
}
