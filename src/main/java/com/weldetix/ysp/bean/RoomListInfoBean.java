/*
 * Maps one row of a room list from JSON with short keys such as ST, ET and TN, using Gson, and
 * objectFromData parses a single row. Every field except roomDiscountMoney is filled from a
 * SerializedName key. The class only stores values, so its totals and discounts come from the JSON
 * or from callers.
 */
package com.weldetix.ysp.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RoomListInfoBean implements Serializable{
    @SerializedName("ST")
    private String sT;
    @SerializedName("ET")
    private String eT;
    @SerializedName("TN")
    private String tN;
    /**
     * money is a primitive double and reads 0.0 when absent, while State and NM are boxed and stay
     * null.
     */
    @SerializedName("Money")
    private double money;
    @SerializedName("State")
    private Integer state;
    @SerializedName("NM")
    private Double nM;
    /**
     * A long, so the JSON value must be integral, because a fractional number makes Gson fail.
     */
    @SerializedName("RN")
    private long RN;//房间ID
    @SerializedName("STN")
    private String STN;//房型名称
    @SerializedName("PS")
    private long PS;//人数
    @SerializedName("MoneyTotal")
    private double MoneyTotal;
    /**
     * Has no SerializedName, so Gson matches the key roomDiscountMoney exactly. When the JSON
     * lacks it, the value stays 0.0 until setRoomDiscountMoney is called.
     */
    private double roomDiscountMoney;

    public double getRoomDiscountMoney() {
        return roomDiscountMoney;
    }

    public void setRoomDiscountMoney(double roomDiscountMoney) {
        this.roomDiscountMoney = roomDiscountMoney;
    }

    @SerializedName("TRName")
    private String tRname;//服务员
    @SerializedName("Name")
    private String name;

    public static RoomListInfoBean objectFromData(String str) {

        return new Gson().fromJson(str, RoomListInfoBean.class);
    }

    /**
     * getsT and setsT read and write the same sT field as getST and setST, and the same holds for
     * gettN and getTN and for getnM and getNM. Either name works, and neither affects the JSON
     * keys.
     */
    public String getsT() {
        return sT;
    }

    public void setsT(String sT) {
        this.sT = sT;
    }

    public String geteT() {
        return eT;
    }

    public void seteT(String eT) {
        this.eT = eT;
    }

    public String gettN() {
        return tN;
    }

    public void settN(String tN) {
        this.tN = tN;
    }

    public Double getnM() {
        return nM;
    }

    public void setnM(Double nM) {
        this.nM = nM;
    }

    public long getRN() {
        return RN;
    }

    public void setRN(long RN) {
        this.RN = RN;
    }

    public String getSTN() {
        return STN;
    }

    public void setSTN(String STN) {
        this.STN = STN;
    }

    public long getPS() {
        return PS;
    }

    public void setPS(long PS) {
        this.PS = PS;
    }

    public double getMoneyTotal() {
        return MoneyTotal;
    }

    public void setMoneyTotal(double moneyTotal) {
        MoneyTotal = moneyTotal;
    }

    public String gettRname() {
        return tRname;
    }

    public void settRname(String tRname) {
        this.tRname = tRname;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getST() {
        return sT;
    }

    public void setST(String ST) {
        this.sT = ST;
    }

    public String getET() {
        return eT;
    }

    public void setET(String ET) {
        this.eT = ET;
    }

    public String getTN() {
        return tN;
    }

    public void setTN(String TN) {
        this.tN = TN;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double Money) {
        this.money = Money;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer State) {
        this.state = State;
    }

    public Double getNM() {
        return nM;
    }

    public void setNM(Double NM) {
        this.nM = NM;
    }
}
