/*
 * Plain Serializable holder for one record: ids, a name, start and end times kept as strings, a
 * long duration, an int state and two money amounts. It only stores and returns values and does no
 * checking or calculation.
 */
package com.weldetix.ysp.bean;

import java.io.Serializable;

public class CoachDetailBean implements Serializable {

    private String GID;
    private String CM_GID;
    private String CM_Name;
    private String TC_StartTime;
    private String TC_EndTime;
    /**
     * Primitive long, defaulting to 0; no unit is fixed in this class.
     */
    private long TC_Duration;
    /**
     * Defaults to 0, so an unset state cannot be told apart from a state of 0.
     */
    private int TC_CoachState;
    /**
     * The money fields are binary doubles defaulting to 0.0, so sums can drift; for example, 0.1 +
     * 0.2 gives 0.30000000000000004.
     */
    private double TC_CoachMoney;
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
