/*
 * Carries one set of rule settings as flat, independent fields: string identifiers and names, int
 * and double numeric settings, and several rule texts kept as plain strings. Each field has a
 * getter and setter that store and return the value unchanged. No method parses, validates or
 * derives one field from another, so the class applies none of the settings itself.
 */
package com.weldetix.ysp.bean;

import java.io.Serializable;

/**
 * Serializable with only String and primitive fields, so serializing it needs nothing further from
 * the stored values.
 */
public class ChessCardRuleBean implements Serializable{
    private String GID;
    private String SM_GID;
    private String TR_UpdateTime;
    private int TR_Ver;
    private String TR_Name;
    /**
     * Held as a double, unlike the int fields TR_RuleType and TR_TimeOutType, so comparing it with
     * a whole number goes through widening; for example, 1.0 == 1 is true.
     */
    private double TR_IntegralRulesType;
    private double TR_IntegralRulesValue;
    private int TR_Highest;
    /**
     * This and the other rule texts (TR_StepRule, TR_TimesPay, TR_TimeOutRule and
     * TR_ServiceFeeRule) are opaque strings that are never parsed here, so a malformed value is
     * accepted without error.
     */
    private String TR_HighestRule;
    /**
     * Primitive numeric fields default to 0 or 0.0 when never set, so a missing setting reads the
     * same as an explicit zero.
     */
    private int TR_StartTime;
    private double TR_StartCust;
    private int TR_RuleType;
    private double TR_EveryHour;
    private String TR_StepRule;
    private String TR_TimesPay;
    private int TR_HourMinute;
    private int TR_TimeOutType;
    private String TR_TimeOutRule;
    /**
     * An int kept beside the String TR_TimeOutRule. The two are set separately, and nothing here
     * keeps them in step.
     */
    private int TR_TimeOutRule2;
    private String TR_ServiceFeeRule;

    public String getGID() {
        return GID;
    }

    public void setGID(String GID) {
        this.GID = GID;
    }

    public String getSM_GID() {
        return SM_GID;
    }

    public void setSM_GID(String SM_GID) {
        this.SM_GID = SM_GID;
    }

    public String getTR_UpdateTime() {
        return TR_UpdateTime;
    }

    public void setTR_UpdateTime(String TR_UpdateTime) {
        this.TR_UpdateTime = TR_UpdateTime;
    }

    public int getTR_Ver() {
        return TR_Ver;
    }

    public void setTR_Ver(int TR_Ver) {
        this.TR_Ver = TR_Ver;
    }

    public String getTR_Name() {
        return TR_Name;
    }

    public void setTR_Name(String TR_Name) {
        this.TR_Name = TR_Name;
    }

    public double getTR_IntegralRulesType() {
        return TR_IntegralRulesType;
    }

    public void setTR_IntegralRulesType(double TR_IntegralRulesType) {
        this.TR_IntegralRulesType = TR_IntegralRulesType;
    }

    public double getTR_IntegralRulesValue() {
        return TR_IntegralRulesValue;
    }

    public void setTR_IntegralRulesValue(double TR_IntegralRulesValue) {
        this.TR_IntegralRulesValue = TR_IntegralRulesValue;
    }

    public int getTR_Highest() {
        return TR_Highest;
    }

    public void setTR_Highest(int TR_Highest) {
        this.TR_Highest = TR_Highest;
    }

    public String getTR_HighestRule() {
        return TR_HighestRule;
    }

    public void setTR_HighestRule(String TR_HighestRule) {
        this.TR_HighestRule = TR_HighestRule;
    }

    public int getTR_StartTime() {
        return TR_StartTime;
    }

    public void setTR_StartTime(int TR_StartTime) {
        this.TR_StartTime = TR_StartTime;
    }

    public double getTR_StartCust() {
        return TR_StartCust;
    }

    public void setTR_StartCust(double TR_StartCust) {
        this.TR_StartCust = TR_StartCust;
    }

    public int getTR_RuleType() {
        return TR_RuleType;
    }

    public void setTR_RuleType(int TR_RuleType) {
        this.TR_RuleType = TR_RuleType;
    }

    public double getTR_EveryHour() {
        return TR_EveryHour;
    }

    public void setTR_EveryHour(double TR_EveryHour) {
        this.TR_EveryHour = TR_EveryHour;
    }

    public String getTR_StepRule() {
        return TR_StepRule;
    }

    public void setTR_StepRule(String TR_StepRule) {
        this.TR_StepRule = TR_StepRule;
    }

    public String getTR_TimesPay() {
        return TR_TimesPay;
    }

    public void setTR_TimesPay(String TR_TimesPay) {
        this.TR_TimesPay = TR_TimesPay;
    }

    public int getTR_HourMinute() {
        return TR_HourMinute;
    }

    public void setTR_HourMinute(int TR_HourMinute) {
        this.TR_HourMinute = TR_HourMinute;
    }

    public int getTR_TimeOutType() {
        return TR_TimeOutType;
    }

    public void setTR_TimeOutType(int TR_TimeOutType) {
        this.TR_TimeOutType = TR_TimeOutType;
    }

    public String getTR_TimeOutRule() {
        return TR_TimeOutRule;
    }

    public void setTR_TimeOutRule(String TR_TimeOutRule) {
        this.TR_TimeOutRule = TR_TimeOutRule;
    }

    public int getTR_TimeOutRule2() {
        return TR_TimeOutRule2;
    }

    public void setTR_TimeOutRule2(int TR_TimeOutRule2) {
        this.TR_TimeOutRule2 = TR_TimeOutRule2;
    }

    public String getTR_ServiceFeeRule() {
        return TR_ServiceFeeRule;
    }

    public void setTR_ServiceFeeRule(String TR_ServiceFeeRule) {
        this.TR_ServiceFeeRule = TR_ServiceFeeRule;
    }
}
