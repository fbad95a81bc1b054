/*
 * Holds four values read from a JSON object by the keys in the SerializedName annotations;
 * objectFromData builds it, and plain getters and setters read or replace each field.
 */
package com.weldetix.ysp.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AttachBean {
    /**
     * TM_GID : abc123456
     * TM_EndTime
     * IsBrPay : 0
     * DisMoneyList : [100,200,300]
     */

    @SerializedName("TM_GID")
    private String tM_GID;
    @SerializedName("TM_EndTime")
    private String tM_EndTime;
    /**
     * Boxed so that an absent IsBrPay key stays null rather than becoming 0.
     */
    @SerializedName("IsBrPay")
    private Integer isBrPay;
    /**
     * The getter returns this same list, so edits made through it change the bean.
     */
    @SerializedName("DisMoneyList")
    private List<Integer> disMoneyList;

    public static AttachBean objectFromData(String str) {

        // A key missing from the JSON leaves its field null, and a null string yields null.
        return new Gson().fromJson(str, AttachBean.class);
    }

    public String getTM_GID() {
        return tM_GID;
    }

    public void setTM_GID(String tM_GID) {
        this.tM_GID = tM_GID;
    }

    public String getTM_EndTime() {
        return tM_EndTime;
    }

    public void setTM_EndTime(String tM_EndTime) {
        this.tM_EndTime = tM_EndTime;
    }

    public Integer getIsBrPay() {
        return isBrPay;
    }

    public void setIsBrPay(Integer isBrPay) {
        this.isBrPay = isBrPay;
    }

    public List<Integer> getDisMoneyList() {
        return disMoneyList;
    }

    public void setDisMoneyList(List<Integer> disMoneyList) {
        this.disMoneyList = disMoneyList;
    }
}
