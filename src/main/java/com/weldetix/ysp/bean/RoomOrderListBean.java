/*
 * Plain data holder for one order list entry, with text identifiers, names and times plus numeric
 * state, device, duration and amount fields, each exposed through a getter and setter. It
 * implements Serializable so whole instances can travel through Java serialization; no method
 * parses, derives or validates anything.
 */
package com.weldetix.ysp.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field or a non-private method changes it, and bytes written under the earlier
 * shape then fail to deserialize with InvalidClassException.
 */
public class RoomOrderListBean implements Serializable {
    private String TimeDay;
    private String TB_OrderCode;
    private String TB_Name;
    private String TB_Phone;
    private String TB_GID;
    /**
     * The primitive fields TB_State, TB_Duration, TB_Device and TB_SSMoney cannot be null; an
     * instance never given values reads 0 or 0.0, which cannot be told apart from a real zero.
     */
    private int TB_State;
    private String VIP_GID;
    private String VIP_Card;
    private String SM_GID;
    private String TM_GID;
    private String TR_GID;
    private String TR_Name;
    private String TM_Name;
    private String TB_STime;
    private String TB_ETime;
    /**
     * No unit is checked for TB_Duration, and nothing keeps it consistent with TB_STime and
     * TB_ETime, which stay raw strings.
     */
    private long TB_Duration;
    private int TB_Device;
    private double TB_SSMoney;
    private String TB_Remark;

    public String getTB_GID() {
        return TB_GID;
    }

    /**
     * Each parameter differs from its field only in case, which is why the bare assignment reaches
     * the field. Renaming a parameter to match its field exactly would turn the setter into a
     * self-assignment that leaves the field unchanged.
     */
    public void setTB_GID(String tB_GID) {
        TB_GID = tB_GID;
    }

    public String getTB_OrderCode() {
        return TB_OrderCode;
    }

    public void setTB_OrderCode(String tB_OrderCode) {
        TB_OrderCode = tB_OrderCode;
    }

    public int getTB_State() {
        return TB_State;
    }

    public void setTB_State(int tB_State) {
        TB_State = tB_State;
    }

    public String getTimeDay() {
        return TimeDay;
    }

    public void setTimeDay(String timeDay) {
        TimeDay = timeDay;
    }

    public String getTB_STime() {
        return TB_STime;
    }

    public void setTB_STime(String tB_STime) {
        TB_STime = tB_STime;
    }

    public String getTB_ETime() {
        return TB_ETime;
    }

    public void setTB_ETime(String tB_ETime) {
        TB_ETime = tB_ETime;
    }

    public long getTB_Duration() {
        return TB_Duration;
    }

    public void setTB_Duration(long duration) {
        TB_Duration = duration;
    }

    public double getTB_SSMoney() {
        return TB_SSMoney;
    }

    public void setTB_SSMoney(double tB_SSMoney) {
        TB_SSMoney = tB_SSMoney;
    }

    public int getTB_Device() {
        return TB_Device;
    }

    public void setTB_Device(int tB_Device) {
        TB_Device = tB_Device;
    }

    public String getTB_Remark() {
        return TB_Remark;
    }

    public void setTB_Remark(String tB_Remark) {
        TB_Remark = tB_Remark;
    }

    public String getTM_GID() {
        return TM_GID;
    }

    public void setTM_GID(String tM_GID) {
        TM_GID = tM_GID;
    }

    public String getTM_Name() {
        return TM_Name;
    }

    public void setTM_Name(String tM_Name) {
        TM_Name = tM_Name;
    }

    public String getTR_GID() {
        return TR_GID;
    }

    public void setTR_GID(String tR_GID) {
        TR_GID = tR_GID;
    }

    public String getTR_Name() {
        return TR_Name;
    }

    public void setTR_Name(String tR_Name) {
        TR_Name = tR_Name;
    }

    public String getSM_GID() {
        return SM_GID;
    }

    public void setSM_GID(String sM_GID) {
        SM_GID = sM_GID;
    }

    public String getVIP_GID() {
        return VIP_GID;
    }

    public void setVIP_GID(String vIP_GID) {
        VIP_GID = vIP_GID;
    }

    public String getVIP_Card() {
        return VIP_Card;
    }

    public void setVIP_Card(String vIP_Card) {
        VIP_Card = vIP_Card;
    }

    public String getTB_Name() {
        return TB_Name;
    }

    public void setTB_Name(String tB_Name) {
        TB_Name = tB_Name;
    }

    public String getTB_Phone() {
        return TB_Phone;
    }

    public void setTB_Phone(String tB_Phone) {
        TB_Phone = tB_Phone;
    }
}
