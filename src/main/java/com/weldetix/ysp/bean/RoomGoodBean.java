/*
 * Holds one goods line of an order: code, name, price, quantity, discount, money and point
 * amounts, plus a list of staff entries tied to the line. Each amount is stored as it is set; no
 * method here works one out from another, so totals such as PM_Money must be kept consistent by
 * whoever sets them. The nested TM_EMInfoBean entries sit in the TM_EMInfo list, and a single one
 * can also be parsed from a JSON string through objectFromData.
 */
package com.weldetix.ysp.bean;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class RoomGoodBean implements Serializable {

    /**
     * PM_GID : 05af032c-914f-4631-9a01-dae776af06861903222030
     * PM_Type : 0
     * PM_Code : 2
     * PM_Name : 2
     * PM_Modle : 2
     * PM_Price : 2.0
     * PM_Number : 2.0
     * PM_Discount : 0.0
     * PM_Money : 4.0
     * PM_DisMoney : 4.0
     * PM_Point : 0.0
     * PM_IsPoint : 0.0
     * TM_EMInfo : [{"GID":"093ead2a-319f-48d0-811d-04baaf12f2191705271153","Commission":0}]
     */
    private String OTime;
    private int Device;

    public int getDevice() {
        return Device;
    }

    public void setDevice(int device) {
        Device = device;
    }

    public String getOTime() {
        return OTime;
    }

    public void setOTime(String OTime) {
        this.OTime = OTime;
    }

    private String PM_Info;

    public String getPM_Info() {
        return PM_Info;
    }

    public void setPM_Info(String PM_Info) {
        this.PM_Info = PM_Info;
    }

    /**
     * These package-private fields are primitive, so any amount or type never assigned reads as 0
     * or 0.0 rather than null; only the strings and the list can be null.
     */
    String PM_GID;
    int PM_Type;
    String PM_Code;
    String PM_Name;
    String PM_Modle;
    double PM_Price;
    double PM_Number;
    double PM_Discount;
    double PM_Money;
    double PM_DisMoney;
    double PM_Point;
    double PM_IsPoint;
    /**
     * Null unless set, not an empty list, so loop over it only after a null check.
     */
    private List<TM_EMInfoBean> TM_EMInfo;

    public String getPM_GID() {
        return PM_GID;
    }

    public void setPM_GID(String PM_GID) {
        this.PM_GID = PM_GID;
    }

    public int getPM_Type() {
        return PM_Type;
    }

    public void setPM_Type(int PM_Type) {
        this.PM_Type = PM_Type;
    }

    public String getPM_Code() {
        return PM_Code;
    }

    public void setPM_Code(String PM_Code) {
        this.PM_Code = PM_Code;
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

    public double getPM_Price() {
        return PM_Price;
    }

    public void setPM_Price(double PM_Price) {
        this.PM_Price = PM_Price;
    }

    public double getPM_Number() {
        return PM_Number;
    }

    public void setPM_Number(double PM_Number) {
        this.PM_Number = PM_Number;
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

    public double getPM_DisMoney() {
        return PM_DisMoney;
    }

    public void setPM_DisMoney(double PM_DisMoney) {
        this.PM_DisMoney = PM_DisMoney;
    }

    public double getPM_Point() {
        return PM_Point;
    }

    public void setPM_Point(double PM_Point) {
        this.PM_Point = PM_Point;
    }

    public double getPM_IsPoint() {
        return PM_IsPoint;
    }

    public void setPM_IsPoint(double PM_IsPoint) {
        this.PM_IsPoint = PM_IsPoint;
    }

    public int getPM_IsGive() {
        return PM_IsGive;
    }

    public void setPM_IsGive(int PM_IsGive) {
        this.PM_IsGive = PM_IsGive;
    }

    /**
     * Declared after its accessors but works like the other int fields, reading 0 until set.
     */
    int PM_IsGive;

    public List<TM_EMInfoBean> getTM_EMInfo() {
        return TM_EMInfo;
    }

    public void setTM_EMInfo(List<TM_EMInfoBean> TM_EMInfo) {
        this.TM_EMInfo = TM_EMInfo;
    }

    /**
     * Static so that Gson can create instances by itself; a non-static inner class would need an
     * enclosing RoomGoodBean.
     */
    public static class TM_EMInfoBean {
        /**
         * GID : 093ead2a-319f-48d0-811d-04baaf12f2191705271153
         * Commission : 0.0
         */

        String GID;
        String EM_Name;
        double Commission;

        /**
         * Builds a new Gson each call and parses str as one JSON object; malformed text raises
         * Gson's JsonSyntaxException, and a JSON array string does not parse into this type.
         */
        public static TM_EMInfoBean objectFromData(String str) {

            return new Gson().fromJson(str, TM_EMInfoBean.class);
        }

        public String getGID() {
            return GID;
        }

        public void setGID(String GID) {
            this.GID = GID;
        }

        public String getEM_Name() {
            return EM_Name;
        }

        public void setEM_Name(String EM_Name) {
            this.EM_Name = EM_Name;
        }

        public double getCommission() {
            return Commission;
        }

        public void setCommission(double Commission) {
            this.Commission = Commission;
        }
    }
}
