/*
 * Maps one JSON object of pricing, discount and point fields onto a Gson-bound bean, with a nested
 * ratio object held in PM_VGRatio. Callers build an instance from a JSON string with
 * objectFromData, or assign fields through the setters, and read them back through the getters.
 * Both classes implement Serializable, so an instance, nested ratio included, can be passed
 * through Java serialization.
 */
package com.weldetix.ysp.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GlassesPmDescBean implements Serializable {

    /**
     * For a primitive double, a key that is absent or JSON null leaves 0.0. A 0.0 read back cannot
     * tell a missing key from a real zero.
     */
    @SerializedName("PM_IsPoint")
    private double PM_IsPoint;
    @SerializedName("PT_GID")
    private String PT_GID;
    @SerializedName("PM_ActivePrice")
    private double PM_ActivePrice;
    /**
     * Unlike the other prices, this one is held as a String. Gson copies a JSON number here as its
     * text, and a missing key leaves null rather than 0.0.
     */
    @SerializedName("PM_MemPrice")
    private String PM_MemPrice;
    @SerializedName("PM_GradePrice")
    private double PM_GradePrice;
    @SerializedName("PM_OldPrice")
    private double PM_OldPrice;
    /**
     * This is filled from a nested JSON object and stays null when the key is absent, so callers
     * must null-check before reading its ratios.
     */
    @SerializedName("PM_VGRatio")
    private PMVGRatioBean PM_VGRatio;
    /**
     * These two are boxed Integers, so an absent key gives null and unboxing it into an int throws
     * NullPointerException. A fractional JSON value such as 1.5 fails the whole parse with
     * JsonSyntaxException.
     */
    @SerializedName("PM_IsService")
    private Integer PM_IsService;
    @SerializedName("PM_IsDiscount")
    private double PM_IsDiscount;
    @SerializedName("PM_ActiveType")
    private String PM_ActiveType;
    @SerializedName("PM_EmployLimit")
    private Integer PM_EmployLimit;
    @SerializedName("LA_VG")
    private String LA_VG;

    @SerializedName("PM_SpecialOfferMoney")
    private double PM_SpecialOfferMoney; //特殊优惠额

    @SerializedName("PM_SpecialOfferValue")
    private double PM_SpecialOfferValue; //特殊优惠百分比

    @SerializedName("PM_MinDisCountValue")
    private double PM_MinDisCountValue;  //最低折扣百分比

    @SerializedName("PM_FixedIntegralValue")
    private double PM_FixedIntegralValue; //固定积分值

    /**
     * Builds a new Gson per call and maps the string by the annotated keys. A null input returns
     * null instead of a bean. Malformed JSON throws JsonSyntaxException.
     */
    public static GlassesPmDescBean objectFromData(String str) {

        return new Gson().fromJson(str, GlassesPmDescBean.class);
    }

    public double getPM_IsPoint() {
        return PM_IsPoint;
    }

    public void setPM_IsPoint(double PM_IsPoint) {
        this.PM_IsPoint = PM_IsPoint;
    }

    public String getPT_GID() {
        return PT_GID;
    }

    public void setPT_GID(String PT_GID) {
        this.PT_GID = PT_GID;
    }

    public double getPM_ActivePrice() {
        return PM_ActivePrice;
    }

    public void setPM_ActivePrice(double PM_ActivePrice) {
        this.PM_ActivePrice = PM_ActivePrice;
    }

    public String getPM_MemPrice() {
        return PM_MemPrice;
    }

    public void setPM_MemPrice(String PM_MemPrice) {
        this.PM_MemPrice = PM_MemPrice;
    }

    public double getPM_GradePrice() {
        return PM_GradePrice;
    }

    public void setPM_GradePrice(double PM_GradePrice) {
        this.PM_GradePrice = PM_GradePrice;
    }

    public double getPM_OldPrice() {
        return PM_OldPrice;
    }

    public void setPM_OldPrice(double PM_OldPrice) {
        this.PM_OldPrice = PM_OldPrice;
    }

    public PMVGRatioBean getPM_VGRatio() {
        return PM_VGRatio;
    }

    public void setPM_VGRatio(PMVGRatioBean PM_VGRatio) {
        this.PM_VGRatio = PM_VGRatio;
    }

    public Integer getPM_IsService() {
        return PM_IsService;
    }

    public void setPM_IsService(Integer PM_IsService) {
        this.PM_IsService = PM_IsService;
    }

    public double getPM_IsDiscount() {
        return PM_IsDiscount;
    }

    public void setPM_IsDiscount(double PM_IsDiscount) {
        this.PM_IsDiscount = PM_IsDiscount;
    }

    public String getPM_ActiveType() {
        return PM_ActiveType;
    }

    public void setPM_ActiveType(String PM_ActiveType) {
        this.PM_ActiveType = PM_ActiveType;
    }

    public Integer getPM_EmployLimit() {
        return PM_EmployLimit;
    }

    public void setPM_EmployLimit(Integer PM_EmployLimit) {
        this.PM_EmployLimit = PM_EmployLimit;
    }

    public String getLA_VG() {
        return LA_VG;
    }

    public void setLA_VG(String LA_VG) {
        this.LA_VG = LA_VG;
    }

    public double getPM_SpecialOfferMoney() {
        return PM_SpecialOfferMoney;
    }

    public void setPM_SpecialOfferMoney(double PM_SpecialOfferMoney) {
        this.PM_SpecialOfferMoney = PM_SpecialOfferMoney;
    }

    public double getPM_SpecialOfferValue() {
        return PM_SpecialOfferValue;
    }

    public void setPM_SpecialOfferValue(double PM_SpecialOfferValue) {
        this.PM_SpecialOfferValue = PM_SpecialOfferValue;
    }

    public double getPM_MinDisCountValue() {
        return PM_MinDisCountValue;
    }

    public void setPM_MinDisCountValue(double PM_MinDisCountValue) {
        this.PM_MinDisCountValue = PM_MinDisCountValue;
    }

    public double getPM_FixedIntegralValue() {
        return PM_FixedIntegralValue;
    }

    public void setPM_FixedIntegralValue(double PM_FixedIntegralValue) {
        this.PM_FixedIntegralValue = PM_FixedIntegralValue;
    }

    /**
     * This class must stay Serializable; otherwise serializing an outer bean whose PM_VGRatio is
     * non-null throws NotSerializableException.
     */
    public static class PMVGRatioBean implements Serializable {

        @SerializedName("VG_GID")
        private String VG_GID;
        private double disRatio;
        private double pointRatio;

        /**
         * Parses a standalone ratio object the same way the outer objectFromData does, for when
         * only the nested JSON is at hand.
         */
        public static PMVGRatioBean objectFromData(String str) {

            return new Gson().fromJson(str, PMVGRatioBean.class);
        }

        public double getDisRatio() {
            return disRatio;
        }

        public void setDisRatio(double disRatio) {
            this.disRatio = disRatio;
        }

        public double getPointRatio() {
            return pointRatio;
        }

        public void setPointRatio(double pointRatio) {
            this.pointRatio = pointRatio;
        }

        public String getVG_GID() {
            return VG_GID;
        }

        public void setVG_GID(String VG_GID) {
            this.VG_GID = VG_GID;
        }
    }
}
