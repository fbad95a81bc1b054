/*
 * Models one page of results parsed from JSON with Gson: counts and page position as ints, three
 * untyped blocks, and a list of DataListBean rows. With no @SerializedName annotations, Gson
 * matches each JSON key to the field name exactly, case included, so PageTotal reads only the key
 * "PageTotal". Parsing starts at the outer objectFromData, which builds the nested rows through
 * the List's declared element type. Each row can also be parsed alone.
 */
package com.weldetix.ysp.bean;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class GiftManagerBean implements Serializable {

    /**
     * Primitive ints cannot be null: a missing or null key leaves 0, so a response lacking
     * PageTotal reads the same as one reporting zero pages.
     */
    private int PageTotal;
    private int PageSize;
    private int DataCount;
    /**
     * Object-typed like StatisticsInfo and TrendData below, so Gson fills it with a map, list,
     * Double, String or Boolean depending on the JSON, or with null.
     */
    private Object SmsCode;
    private int PageIndex;
    private Object StatisticsInfo;
    private Object TrendData;
    /**
     * Gson reads the generic type from this field declaration to build DataListBean elements. An
     * absent key leaves null while [] gives an empty list, so check for both before iterating.
     */
    private List<DataListBean> DataList;

    /**
     * Builds a new Gson on each call and returns a fresh page object. Null or empty input returns
     * null, and malformed JSON throws JsonSyntaxException, so callers parsing response text should
     * expect both.
     */
    public static GiftManagerBean objectFromData(String str) {

        return new Gson().fromJson(str, GiftManagerBean.class);
    }

    public int getPageTotal() {
        return PageTotal;
    }

    public void setPageTotal(int PageTotal) {
        this.PageTotal = PageTotal;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public int getDataCount() {
        return DataCount;
    }

    public void setDataCount(int DataCount) {
        this.DataCount = DataCount;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int PageIndex) {
        this.PageIndex = PageIndex;
    }

    public Object getStatisticsInfo() {
        return StatisticsInfo;
    }

    public void setStatisticsInfo(Object StatisticsInfo) {
        this.StatisticsInfo = StatisticsInfo;
    }

    public Object getTrendData() {
        return TrendData;
    }

    public void setTrendData(Object TrendData) {
        this.TrendData = TrendData;
    }

    public Object getSmsCode() {
        return SmsCode;
    }

    public void setSmsCode(Object SmsCode) {
        this.SmsCode = SmsCode;
    }

    public List<DataListBean> getDataList() {
        return DataList;
    }

    /**
     * Keeps the caller's list by reference, so later changes to that list show through
     * getDataList.
     */
    public void setDataList(List<DataListBean> DataList) {
        this.DataList = DataList;
    }

    /**
     * Row type parsed either as a DataList element or alone. Its fields also map by exact name, so
     * renaming a field such as GM_Modle changes the JSON key it reads.
     */
    public static class DataListBean implements Serializable {

        private String GID;
        private String GT_GID;
        private String GM_Code;
        private String GM_Name;
        /**
         * Double fields also accept JSON integers, so 100 becomes 100.0. Like the ints, a missing
         * value stays 0.0.
         */
        private double GM_Integral;
        private double GM_Acount;
        private String GM_EndTime;
        /**
         * Stored as a plain int with no range check here; a missing key gives 0.
         */
        private int GM_IsForver;
        private Object GM_Remark;
        private String GM_PictureUrl;
        private String GM_Creator;
        private String GM_UpdateTime;
        private String CY_GID;
        private int GM_SynType;
        private String GM_Modle;
        private Object VGList;
        private String GT_Name;
        /**
         * Object, unlike the double GM_Acount above, so a JSON number here arrives as a Double and
         * a string as a String. Cast only after checking the type.
         */
        private Object GM_Amount;
        private double PM_PurchasePrice;
        private Object GM_ShelfLife;
        private Object GM_ProduceDate;
        private String GM_Metering;


        /**
         * Parses a single row with its own Gson instance, with the same null and error behaviour
         * as the outer objectFromData.
         */
        public static DataListBean objectFromData(String str) {

            return new Gson().fromJson(str, DataListBean.class);
        }

        public String getGM_Metering() {
            return GM_Metering;
        }

        public void setGM_Metering(String GM_Metering) {
            this.GM_Metering = GM_Metering;
        }

        public Object getGM_ShelfLife() {
            return GM_ShelfLife;
        }

        public void setGM_ShelfLife(Object GM_ShelfLife) {
            this.GM_ShelfLife = GM_ShelfLife;
        }

        public Object getGM_ProduceDate() {
            return GM_ProduceDate;
        }

        public void setGM_ProduceDate(Object GM_ProduceDate) {
            this.GM_ProduceDate = GM_ProduceDate;
        }

        public double getPM_PurchasePrice() {
            return PM_PurchasePrice;
        }

        public void setPM_PurchasePrice(double PM_PurchasePrice) {
            this.PM_PurchasePrice = PM_PurchasePrice;
        }

        public String getGID() {
            return GID;
        }

        public void setGID(String GID) {
            this.GID = GID;
        }

        public String getGT_GID() {
            return GT_GID;
        }

        public void setGT_GID(String GT_GID) {
            this.GT_GID = GT_GID;
        }

        public String getGM_Code() {
            return GM_Code;
        }

        public void setGM_Code(String GM_Code) {
            this.GM_Code = GM_Code;
        }

        public String getGM_Name() {
            return GM_Name;
        }

        public void setGM_Name(String GM_Name) {
            this.GM_Name = GM_Name;
        }

        public double getGM_Integral() {
            return GM_Integral;
        }

        public void setGM_Integral(double GM_Integral) {
            this.GM_Integral = GM_Integral;
        }

        public double getGM_Acount() {
            return GM_Acount;
        }

        public void setGM_Acount(double GM_Acount) {
            this.GM_Acount = GM_Acount;
        }

        public String getGM_EndTime() {
            return GM_EndTime;
        }

        public void setGM_EndTime(String GM_EndTime) {
            this.GM_EndTime = GM_EndTime;
        }

        public int getGM_IsForver() {
            return GM_IsForver;
        }

        public void setGM_IsForver(int GM_IsForver) {
            this.GM_IsForver = GM_IsForver;
        }

        public Object getGM_Remark() {
            return GM_Remark;
        }

        public void setGM_Remark(Object GM_Remark) {
            this.GM_Remark = GM_Remark;
        }

        public String getGM_PictureUrl() {
            return GM_PictureUrl;
        }

        public void setGM_PictureUrl(String GM_PictureUrl) {
            this.GM_PictureUrl = GM_PictureUrl;
        }

        public String getGM_Creator() {
            return GM_Creator;
        }

        public void setGM_Creator(String GM_Creator) {
            this.GM_Creator = GM_Creator;
        }

        public String getGM_UpdateTime() {
            return GM_UpdateTime;
        }

        public void setGM_UpdateTime(String GM_UpdateTime) {
            this.GM_UpdateTime = GM_UpdateTime;
        }

        public String getCY_GID() {
            return CY_GID;
        }

        public void setCY_GID(String CY_GID) {
            this.CY_GID = CY_GID;
        }

        public int getGM_SynType() {
            return GM_SynType;
        }

        public void setGM_SynType(int GM_SynType) {
            this.GM_SynType = GM_SynType;
        }

        public String getGM_Modle() {
            return GM_Modle;
        }

        public void setGM_Modle(String GM_Modle) {
            this.GM_Modle = GM_Modle;
        }

        public Object getVGList() {
            return VGList;
        }

        public void setVGList(Object VGList) {
            this.VGList = VGList;
        }

        public String getGT_Name() {
            return GT_Name;
        }

        public void setGT_Name(String GT_Name) {
            this.GT_Name = GT_Name;
        }

        public Object getGM_Amount() {
            return GM_Amount;
        }

        /**
         * Stores any value by reference with no type check, so code reading getGM_Amount must
         * handle whatever type was set here, not only the forms Gson produces.
         */
        public void setGM_Amount(Object GM_Amount) {
            this.GM_Amount = GM_Amount;
        }
    }
}
