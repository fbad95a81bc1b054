/*
 * Holds one item's pricing data parsed from JSON by a fresh default Gson in objectFromData, plus a
 * nested PMVGRatioBean read from the PM_VGRatio key. Fields spelled like their JSON keys, such as
 * PM_Name, match by name, while the lower-first ones rely on @SerializedName; both kinds come from
 * the same reply object. Prices mix primitive double fields, which read 0.0 when a key is absent,
 * with boxed Double fields, which read null. No method computes or checks any value.
 */
package com.weldetix.ysp.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class RoomPmInfoBean {
    /**
     * Bound by exact field name under Gson's default naming, from PM_Name through remark, so
     * renaming any of these unannotated fields stops it from being filled without any error.
     */
    private String PM_Name;
    private String PM_Modle;
    private String PM_GroupGID;
    /**
     * PM_GroupCount is an int while the price fields after it are double, so a JSON value such as
     * 2.5 fails parsing here but is accepted by those.
     */
    private int PM_GroupCount;
    private String PM_Code;
    private double PM_Price;
    private double PM_Number;
    private double PM_Money;
    private double PM_Discount;
    private String PM_BigImg;
    /**
     * Boxed, unlike the int flags further down, so an absent isState reads null while an absent
     * PM_IsService reads 0.
     */
    private Integer isState;
    private String remark;

    @SerializedName("PT_GID")
    private String pT_GID;
    @SerializedName("PM_ActivePrice")
    private Double pM_ActivePrice;
    /**
     * A String, so a JSON number such as 12.5 is stored as the text 12.5 and must be parsed before
     * any arithmetic; a JSON object at this key makes parsing throw.
     */
    @SerializedName("PM_MemPrice")
    private String pM_MemPrice;
    @SerializedName("PM_GradePrice")
    private Double pM_GradePrice;
    @SerializedName("PM_OldPrice")
    private Double pM_OldPrice;
    /**
     * Filled from a nested JSON object using PMVGRatioBean's own bindings; a missing key or JSON
     * null leaves it null, so check getPM_VGRatio() before reaching into it.
     */
    @SerializedName("PM_VGRatio")
    private PMVGRatioBean pM_VGRatio;
    @SerializedName("PM_IsService")
    private int pM_IsService;
    @SerializedName("PM_IsDiscount")
    private int pM_IsDiscount;
    @SerializedName("PM_ActiveType")
    private int pM_ActiveType;
    /**
     * Boxed Integer, so an absent limit reads null rather than 0, and the two cases stay
     * distinguishable.
     */
    @SerializedName("PM_EmployLimit")
    private Integer pM_EmployLimit;
    @SerializedName("LA_VG")
    private String lA_VG;
    @SerializedName("PM_SpecialOfferMoney")
    private Double pM_SpecialOfferMoney;
    @SerializedName("PM_SpecialOfferValue")
    private Double pM_SpecialOfferValue;
    @SerializedName("PM_MinDisCountValue")
    private Double pM_MinDisCountValue;
    @SerializedName("PM_FixedIntegralValue")
    private Double pM_FixedIntegralValue;

    /**
     * Follows the same rules as the other objectFromData methods: a new default Gson, null for a
     * null string, and JsonSyntaxException on malformed input or a type clash such as text in
     * PM_IsService.
     */
    public static RoomPmInfoBean objectFromData(String str) {

        return new Gson().fromJson(str, RoomPmInfoBean.class);
    }

    public double getPM_Discount() {
        return PM_Discount;
    }

    public void setPM_Discount(double PM_Discount) {
        this.PM_Discount = PM_Discount;
    }

    public double getPM_Money() {
        return PM_Money;
    }

    public void setPM_Money(double PM_Money) {
        this.PM_Money = PM_Money;
    }

    public double getPM_Price() {
        return PM_Price;
    }

    public void setPM_Price(double PM_Price) {
        this.PM_Price = PM_Price;
    }

    public String getPM_Name() {
        return PM_Name;
    }

    public void setPM_Name(String PM_Name) {
        this.PM_Name = PM_Name;
    }

    public String getPM_Modle() {
        return PM_Modle;
    }

    public void setPM_Modle(String PM_Modle) {
        this.PM_Modle = PM_Modle;
    }

    public int getPM_GroupCount() {
        return PM_GroupCount;
    }

    public void setPM_GroupCount(int PM_GroupCount) {
        this.PM_GroupCount = PM_GroupCount;
    }

    public String getPM_Code() {
        return PM_Code;
    }

    public void setPM_Code(String PM_Code) {
        this.PM_Code = PM_Code;
    }

    public double getPM_Number() {
        return PM_Number;
    }

    public void setPM_Number(double PM_Number) {
        this.PM_Number = PM_Number;
    }

    public String getPM_BigImg() {
        return PM_BigImg;
    }

    public void setPM_BigImg(String PM_BigImg) {
        this.PM_BigImg = PM_BigImg;
    }

    public String getPM_GroupGID() {
        return PM_GroupGID;
    }

    public void setPM_GroupGID(String PM_GroupGID) {
        this.PM_GroupGID = PM_GroupGID;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPT_GID() {
        return pT_GID;
    }

    public void setPT_GID(String pT_GID) {
        this.pT_GID = pT_GID;
    }

    /**
     * The getter returns a boxed Double that is null after parsing a reply without PM_ActivePrice,
     * while the setter takes a primitive and so can never store null back. Unboxing the result
     * without a check throws NullPointerException; PM_GradePrice and PMVGRatioBean's ratios follow
     * the same pattern.
     */
    public Double getPM_ActivePrice() {
        return pM_ActivePrice;
    }

    public void setPM_ActivePrice(double pM_ActivePrice) {
        this.pM_ActivePrice = pM_ActivePrice;
    }

    public String getPM_MemPrice() {
        return pM_MemPrice;
    }

    public void setPM_MemPrice(String pM_MemPrice) {
        this.pM_MemPrice = pM_MemPrice;
    }

    public Double getPM_GradePrice() {
        return pM_GradePrice;
    }

    public void setPM_GradePrice(double pM_GradePrice) {
        this.pM_GradePrice = pM_GradePrice;
    }

    public Double getPM_OldPrice() {
        return pM_OldPrice;
    }

    public void setPM_OldPrice(Double pM_OldPrice) {
        this.pM_OldPrice = pM_OldPrice;
    }

    public PMVGRatioBean getPM_VGRatio() {
        return pM_VGRatio;
    }

    public void setPM_VGRatio(PMVGRatioBean pM_VGRatio) {
        this.pM_VGRatio = pM_VGRatio;
    }

    public int getPM_IsService() {
        return pM_IsService;
    }

    public void setPM_IsService(int pM_IsService) {
        this.pM_IsService = pM_IsService;
    }

    public int getPM_IsDiscount() {
        return pM_IsDiscount;
    }

    public void setPM_IsDiscount(int pM_IsDiscount) {
        this.pM_IsDiscount = pM_IsDiscount;
    }

    public int getPM_ActiveType() {
        return pM_ActiveType;
    }

    public void setPM_ActiveType(int pM_ActiveType) {
        this.pM_ActiveType = pM_ActiveType;
    }

    public Integer getPM_EmployLimit() {
        return pM_EmployLimit;
    }

    public void setPM_EmployLimit(Integer pM_EmployLimit) {
        this.pM_EmployLimit = pM_EmployLimit;
    }

    public String getLA_VG() {
        return lA_VG;
    }

    public void setLA_VG(String lA_VG) {
        this.lA_VG = lA_VG;
    }

    public Double getPM_SpecialOfferMoney() {
        return pM_SpecialOfferMoney;
    }

    public void setPM_SpecialOfferMoney(Double pM_SpecialOfferMoney) {
        this.pM_SpecialOfferMoney = pM_SpecialOfferMoney;
    }

    public Double getPM_SpecialOfferValue() {
        return pM_SpecialOfferValue;
    }

    public void setPM_SpecialOfferValue(Double pM_SpecialOfferValue) {
        this.pM_SpecialOfferValue = pM_SpecialOfferValue;
    }

    public Double getPM_MinDisCountValue() {
        return pM_MinDisCountValue;
    }

    public void setPM_MinDisCountValue(Double pM_MinDisCountValue) {
        this.pM_MinDisCountValue = pM_MinDisCountValue;
    }

    public Double getPM_FixedIntegralValue() {
        return pM_FixedIntegralValue;
    }

    public void setPM_FixedIntegralValue(Double pM_FixedIntegralValue) {
        this.pM_FixedIntegralValue = pM_FixedIntegralValue;
    }

    public Integer getIsState() {
        return isState;
    }

    public void setIsState(Integer isState) {
        this.isState = isState;
    }

    /**
     * Object read from the PM_VGRatio key. Only VG_GID is renamed; disRatio and pointRatio match
     * keys spelled exactly disRatio and pointRatio, and stay null when those keys are absent.
     */
    public static class PMVGRatioBean {
        @SerializedName("VG_GID")
        private String vG_GID;
        private Double disRatio;
        private Double pointRatio;

        /**
         * Parses a standalone ratio object with default Gson, for JSON that has been separated
         * from its parent.
         */
        public static PMVGRatioBean objectFromData(String str) {

            return new Gson().fromJson(str, PMVGRatioBean.class);
        }

        public Double getDisRatio() {
            return disRatio;
        }

        public void setDisRatio(double disRatio) {
            this.disRatio = disRatio;
        }

        public Double getPointRatio() {
            return pointRatio;
        }

        public void setPointRatio(double pointRatio) {
            this.pointRatio = pointRatio;
        }

        public String getVG_GID() {
            return vG_GID;
        }

        public void setVG_GID(String vG_GID) {
            this.vG_GID = vG_GID;
        }
    }
}
