/*
 * Describes one payment entry made of an array of GIDs, a code, a name, an amount and a point
 * value. Each field has a getter and setter that store and return values unchanged.
 */
package com.weldetix.ysp.bean;

import java.io.Serializable;

public class PayType implements Serializable {
    /**
     * The array is stored and returned without copying, so writing GID[0] through a returned array
     * changes this object too; null is kept as given.
     */
    private String[] GID;
    private String PayCode;
    private double PayMoney;
    private String PayName;
    private double PayPoint;

    public String[] getGID() {
        return GID;
    }

    public void setGID(String[] GID) {
        this.GID = GID;
    }

    public String getPayCode() {
        return PayCode;
    }

    public void setPayCode(String PayCode) {
        this.PayCode = PayCode;
    }

    public double getPayMoney() {
        return PayMoney;
    }

    public void setPayMoney(double PayMoney) {
        this.PayMoney = PayMoney;
    }

    public String getPayName() {
        return PayName;
    }

    public void setPayName(String PayName) {
        this.PayName = PayName;
    }

    public double getPayPoint() {
        return PayPoint;
    }

    public void setPayPoint(double PayPoint) {
        this.PayPoint = PayPoint;
    }
}
