/*
 * Serializable record of one coach entry: document and coach ids, coach name, start and end times
 * as strings, a duration, a state code, and the coach fee and discount amounts. Every field has a
 * plain getter and setter with no checks, so any value, null strings included, is stored and
 * returned unchanged. The field names are kept as they stand, underscores included, and the
 * accessor names follow them.
 */
package com.weldetix.ysp.adapter;

import java.io.Serializable;

/**
 * Implementing Serializable lets an instance go through Java serialization as a whole, for example
 * as a Serializable extra in an Android Intent or Bundle.
 */
public class CoachDetailBean implements Serializable {
    /**
     * 单据Guid
     */
    private String GID;
    /**
     * 教练Guid
     */
    private String CM_GID;

    /**
     * 教练名称
     */
    private String CM_Name;

    /**
     * 开始时间
     */
    private String TC_StartTime;

    /**
     * 结束时间
     */
    private String TC_EndTime;

    /**
     * 时长
     */
    private long TC_Duration;

    /**
     * 教练状态
     */
    private int TC_CoachState;

    /**
     * 教练费
     */
    private double TC_CoachMoney;

    /**
     * 优惠金额
     */
    private double TC_DiscountMoney;

    public String getGID() {
        return GID;
    }

    public void setGID(String GID) {
        this.GID = GID;
    }

    public String getCM_GID() {
        return CM_GID;
    }

    public void setCM_GID(String CM_GID) {
        this.CM_GID = CM_GID;
    }

    public String getCM_Name() {
        return CM_Name;
    }

    public void setCM_Name(String CM_Name) {
        this.CM_Name = CM_Name;
    }

    public String getTC_StartTime() {
        return TC_StartTime;
    }

    public void setTC_StartTime(String TC_StartTime) {
        this.TC_StartTime = TC_StartTime;
    }

    public String getTC_EndTime() {
        return TC_EndTime;
    }

    public void setTC_EndTime(String TC_EndTime) {
        this.TC_EndTime = TC_EndTime;
    }

    /**
     * The duration is a long and the two amounts are doubles; no unit, range or rounding is
     * applied on the way in or out.
     */
    public long getTC_Duration() {
        return TC_Duration;
    }

    public void setTC_Duration(long TC_Duration) {
        this.TC_Duration = TC_Duration;
    }

    public int getTC_CoachState() {
        return TC_CoachState;
    }

    public void setTC_CoachState(int TC_CoachState) {
        this.TC_CoachState = TC_CoachState;
    }

    public double getTC_CoachMoney() {
        return TC_CoachMoney;
    }

    public void setTC_CoachMoney(double TC_CoachMoney) {
        this.TC_CoachMoney = TC_CoachMoney;
    }

    public double getTC_DiscountMoney() {
        return TC_DiscountMoney;
    }

    public void setTC_DiscountMoney(double TC_DiscountMoney) {
        this.TC_DiscountMoney = TC_DiscountMoney;
    }
}
