/*
 * Holds one room billing rule record as a plain data object. Gson fills its private fields from
 * the JSON keys named in each @SerializedName, and callers read or change them through paired
 * getters and setters that only return or assign. Nothing is validated, converted or derived here,
 * so any range or meaning a value must have is enforced, if at all, by whoever builds or reads the
 * object. Because the class is Serializable, an instance can also be passed whole through Java
 * serialization.
 */
package com.weldetix.ysp.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The annotation strings, not the Java field names, are the JSON keys. A field can therefore be
 * renamed freely, but changing an annotation string breaks the mapping for both reading and
 * writing.
 */
public class RoomRuleBean implements Serializable {
    /**
     * GID
     */
    @SerializedName("GID")
    private String gID;
    /**
     * SM_GID
     */
    @SerializedName("SM_GID")
    private String sM_GID;
    /**
     * TR_Ver
     */
    @SerializedName("TR_Ver")
    private Integer tR_Ver;
    /**
     * TR_Name
     */
    @SerializedName("TR_Name")
    private String tR_Name;
    /**
     * TR_StartTime
     */
    @SerializedName("TR_StartTime")
    private Integer tR_StartTime;
    /**
     * TR_StartCust
     */
    @SerializedName("TR_StartCust")
    private double tR_StartCust;
    /**
     * TR_Highest
     */
    @SerializedName("TR_Highest")
    private Integer tR_Highest;
    /**
     * TR_HighestRule
     */
    @SerializedName("TR_HighestRule")
    private String tR_HighestRule;
    /**
     * TR_StepOpen
     */
    @SerializedName("TR_StepOpen")
    private Integer tR_StepOpen;
    /**
     * TR_StepRule
     */
    @SerializedName("TR_StepRule")
    private String tR_StepRule;
    /**
     * TR_TimesPay
     */
    @SerializedName("TR_TimesPay")
    private String tR_TimesPay;
    /**
     * TR_BillingCycle
     */
    @SerializedName("TR_BillingCycle")
    private Integer tR_BillingCycle;
    /**
     * TR_IntegralRulesType
     */
    @SerializedName("TR_IntegralRulesType")
    private Integer tR_IntegralRulesType;
    /**
     * TR_IntegralRulesValue
     */
    @SerializedName("TR_IntegralRulesValue")
    private Object tR_IntegralRulesValue;
    /**
     * TR_UpdateTime
     */
    @SerializedName("TR_UpdateTime")
    private String tR_UpdateTime;
    /**
     * TR_HeightestCust
     */
    @SerializedName("TR_HeightestCust")
    private Object tR_HeightestCust;

    public String getGID() {
        return gID;
    }

    public void setGID(String gID) {
        this.gID = gID;
    }

    public String getSM_GID() {
        return sM_GID;
    }

    public void setSM_GID(String sM_GID) {
        this.sM_GID = sM_GID;
    }

    /**
     * Wrapper types such as this Integer stay null when the JSON omits the key or gives null, so
     * unboxing the result into an int throws NullPointerException in that case.
     */
    public Integer getTR_Ver() {
        return tR_Ver;
    }

    public void setTR_Ver(Integer tR_Ver) {
        this.tR_Ver = tR_Ver;
    }

    public String getTR_Name() {
        return tR_Name;
    }

    public void setTR_Name(String tR_Name) {
        this.tR_Name = tR_Name;
    }

    public Integer getTR_StartTime() {
        return tR_StartTime;
    }

    public void setTR_StartTime(Integer tR_StartTime) {
        this.tR_StartTime = tR_StartTime;
    }

    /**
     * Unlike the Integer fields, this is a primitive double, so an absent or null JSON value
     * leaves it at 0.0 and a caller cannot tell that case from a real zero.
     */
    public double getTR_StartCust() {
        return tR_StartCust;
    }

    public void setTR_StartCust(double tR_StartCust) {
        this.tR_StartCust = tR_StartCust;
    }

    public Integer getTR_Highest() {
        return tR_Highest;
    }

    public void setTR_Highest(Integer tR_Highest) {
        this.tR_Highest = tR_Highest;
    }

    public String getTR_HighestRule() {
        return tR_HighestRule;
    }

    public void setTR_HighestRule(String tR_HighestRule) {
        this.tR_HighestRule = tR_HighestRule;
    }

    public Integer getTR_StepOpen() {
        return tR_StepOpen;
    }

    public void setTR_StepOpen(Integer tR_StepOpen) {
        this.tR_StepOpen = tR_StepOpen;
    }

    public String getTR_StepRule() {
        return tR_StepRule;
    }

    public void setTR_StepRule(String tR_StepRule) {
        this.tR_StepRule = tR_StepRule;
    }

    public String getTR_TimesPay() {
        return tR_TimesPay;
    }

    public void setTR_TimesPay(String tR_TimesPay) {
        this.tR_TimesPay = tR_TimesPay;
    }

    public Integer getTR_BillingCycle() {
        return tR_BillingCycle;
    }

    public void setTR_BillingCycle(Integer tR_BillingCycle) {
        this.tR_BillingCycle = tR_BillingCycle;
    }

    public Integer getTR_IntegralRulesType() {
        return tR_IntegralRulesType;
    }

    public void setTR_IntegralRulesType(Integer tR_IntegralRulesType) {
        this.tR_IntegralRulesType = tR_IntegralRulesType;
    }

    /**
     * Declared as Object, so the runtime type follows the JSON. With Gson's default settings a
     * number arrives as Double, text as String and a JSON object as a map, so callers must check
     * the type before casting.
     */
    public Object getTR_IntegralRulesValue() {
        return tR_IntegralRulesValue;
    }

    public void setTR_IntegralRulesValue(Object tR_IntegralRulesValue) {
        this.tR_IntegralRulesValue = tR_IntegralRulesValue;
    }

    public String getTR_UpdateTime() {
        return tR_UpdateTime;
    }

    public void setTR_UpdateTime(String tR_UpdateTime) {
        this.tR_UpdateTime = tR_UpdateTime;
    }

    /**
     * This field has the same Object typing as the integral rules value, so under Gson's defaults
     * a number here such as 50 is returned as the Double 50.0 rather than as an Integer.
     */
    public Object getTR_HeightestCust() {
        return tR_HeightestCust;
    }

    public void setTR_HeightestCust(Object tR_HeightestCust) {
        this.tR_HeightestCust = tR_HeightestCust;
    }
}
