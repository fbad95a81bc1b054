/*
 * Holds a parsed goods list response: objectFromData hands a JSON string to Gson, which fills the
 * top-level status fields and builds one DataBean per element of the data array. Each DataBean
 * carries one item's fields, bound to the capitalized, underscored JSON keys by its SerializedName
 * annotations, and has its own objectFromData for parsing a single element. Both classes implement
 * Serializable, so a parsed response and its list can pass through Java serialization as one
 * object graph. No call order is enforced; the objects are plain holders that setters may change
 * after parsing.
 */
package com.weldetix.ysp.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 眼镜销售 商品
 */
public class GlassesGoodsBean implements Serializable{

    /**
     * Boxed, so a response without a success key leaves it null; unboxing the getter's result
     * directly in a condition would then throw NullPointerException.
     */
    private Boolean success;
    /**
     * Typed as Object so Gson accepts whatever JSON value arrives: a number becomes a Double, a
     * string a String and a nested object a map, so readers must check the runtime type before
     * casting.
     */
    private Object code;
    private String msg;
    /**
     * Null when the JSON has no data key or holds null there, and an empty list for an empty
     * array, so callers must tell these two cases apart before iterating.
     */
    private List<DataBean> data;

    /**
     * Builds a fresh Gson per call and maps JSON keys onto fields by name; a null or empty input
     * yields null, and malformed JSON throws Gson's JsonSyntaxException, which is not caught here.
     */
    public static GlassesGoodsBean objectFromData(String str) {

        return new Gson().fromJson(str, GlassesGoodsBean.class);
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
     * Static nested so Gson can create it without an enclosing instance, and Serializable because
     * serializing the outer bean walks into every list element.
     */
    public static class DataBean implements Serializable {

        /**
         * The JSON key differs from the Java field name, so this annotation is what binds them;
         * renaming the field is harmless, but changing the annotation string stops the value from
         * being read.
         */
        @SerializedName("PM_GID")
        private String pM_GID;
        @SerializedName("PM_Code")
        private String pM_Code;
        @SerializedName("PM_Name")
        private String pM_Name;
        @SerializedName("PM_BigImg")
        private String pM_BigImg;
        @SerializedName("PM_Modle")
        private String pM_Modle;
        @SerializedName("PM_Metering")
        private String pM_Metering;
        /**
         * Primitive doubles read 0.0 when the key is missing or null, so a zero price cannot be
         * told apart from an absent one.
         */
        @SerializedName("PM_OriginalPrice")
        private double pM_OriginalPrice;
        @SerializedName("PM_UnitPrice")
        private double pM_UnitPrice;
        /**
         * Boxed, unlike the other price fields, so a missing discount stays null rather than 0.0.
         */
        @SerializedName("PM_Discount")
        private Double pM_Discount;
        /**
         * A double, so fractional quantities such as 1.5 parse without loss.
         */
        @SerializedName("PM_Number")
        private double pM_Number;
        /**
         * Boxed Integer: null when absent, and a JSON value with a fractional part such as 1.5
         * makes Gson fail the whole parse.
         */
        @SerializedName("PM_IsService")
        private Integer pM_IsService;
        @SerializedName("GID")
        private String gID;
        @SerializedName("GOD_OriginalTotal")
        private double gOD_OriginalTotal;
        @SerializedName("GOD_DisAmount")
        private double gOD_DisAmount;
        @SerializedName("GOD_DiscountPrice")
        private double gOD_DiscountPrice;
        @SerializedName("GOD_Integral")
        private double gOD_Integral;
        @SerializedName("GOD_ReturnNum")
        private double gOD_ReturnNum;
        @SerializedName("GOD_EMGID")
        private String gOD_EMGID;
        @SerializedName("GOD_EMName")
        private String gOD_EMName;
        /**
         * Kept as a single String here, while the goods entries in GlassesGuaPostOrder declare the
         * same key as a list of strings, so values cannot be copied across without conversion.
         */
        @SerializedName("GOD_Proportion")
        private String gOD_Proportion;
        @SerializedName("PM_Description")
        private String pM_Description;

        /**
         * Parses one item object on its own, with the same null, empty and malformed input
         * behaviour as the outer objectFromData.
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

        public double getPM_OriginalPrice() {
            return pM_OriginalPrice;
        }

        public void setPM_OriginalPrice(double pM_OriginalPrice) {
            this.pM_OriginalPrice = pM_OriginalPrice;
        }

        /**
         * May return null, unlike the other price getters, which return 0.0 for a missing value;
         * check before unboxing.
         */
        public Double getPM_Discount() {
            return pM_Discount;
        }

        public void setPM_Discount(Double pM_Discount) {
            this.pM_Discount = pM_Discount;
        }

        public double getPM_UnitPrice() {
            return pM_UnitPrice;
        }

        public void setPM_UnitPrice(double pM_UnitPrice) {
            this.pM_UnitPrice = pM_UnitPrice;
        }

        public double getPM_Number() {
            return pM_Number;
        }

        public void setPM_Number(double pM_Number) {
            this.pM_Number = pM_Number;
        }

        /**
         * Returns null when the key was absent, so compare with equals or check for null before
         * unboxing.
         */
        public Integer getPM_IsService() {
            return pM_IsService;
        }

        public void setPM_IsService(Integer pM_IsService) {
            this.pM_IsService = pM_IsService;
        }

        public double getGOD_OriginalTotal() {
            return gOD_OriginalTotal;
        }

        public void setGOD_OriginalTotal(double gOD_OriginalTotal) {
            this.gOD_OriginalTotal = gOD_OriginalTotal;
        }

        public double getGOD_DisAmount() {
            return gOD_DisAmount;
        }

        public void setGOD_DisAmount(double gOD_DisAmount) {
            this.gOD_DisAmount = gOD_DisAmount;
        }

        public double getGOD_DiscountPrice() {
            return gOD_DiscountPrice;
        }

        public void setGOD_DiscountPrice(double gOD_DiscountPrice) {
            this.gOD_DiscountPrice = gOD_DiscountPrice;
        }

        public double getGOD_Integral() {
            return gOD_Integral;
        }

        public void setGOD_Integral(double gOD_Integral) {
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

        public double getGOD_ReturnNum() {
            return gOD_ReturnNum;
        }

        public void setGOD_ReturnNum(double gOD_ReturnNum) {
            this.gOD_ReturnNum = gOD_ReturnNum;
        }

        public String getPM_Description() {
            return pM_Description;
        }

        public void setPM_Description(String pM_Description) {
            this.pM_Description = pM_Description;
        }
    }
}
