/*
 * Holds an order code, five double amounts and a list of PayType entries, with no logic of its
 * own. Gson fills it as an element of OffineConsumeOrderBean's PayResult list, matching JSON keys
 * to field names.
 */
package com.weldetix.ysp.bean;

import java.io.Serializable;
import java.util.List;

public class OffineOrderPayResult implements Serializable {

    private String CO_OrderCode;
    /**
     * The five amounts are stored independently: no method relates TotalMoney, GiveChange,
     * PayTotalMoney, DisMoney and molingMoney to each other, and each reads 0.0 until set.
     */
    private double TotalMoney;
    private List<PayType> PayTypeList;
    private double GiveChange;
    private double PayTotalMoney;
    private double DisMoney;
    /**
     * Begins with a lower-case letter, unlike the other fields, so the JSON key Gson matches is
     * exactly molingMoney.
     */
    private double molingMoney;

    public String getCO_OrderCode() {
        return CO_OrderCode;
    }

    public void setCO_OrderCode(String CO_OrderCode) {
        this.CO_OrderCode = CO_OrderCode;
    }

    public double getTotalMoney() {
        return TotalMoney;
    }

    public void setTotalMoney(double TotalMoney) {
        this.TotalMoney = TotalMoney;
    }

    public List<PayType> getPayTypeList() {
        return PayTypeList;
    }

    public void setPayTypeList(List<PayType> PayTypeList) {
        this.PayTypeList = PayTypeList;
    }

    public double getGiveChange() {
        return GiveChange;
    }

    public void setGiveChange(double GiveChange) {
        this.GiveChange = GiveChange;
    }

    public double getPayTotalMoney() {
        return PayTotalMoney;
    }

    public void setPayTotalMoney(double PayTotalMoney) {
        this.PayTotalMoney = PayTotalMoney;
    }

    public double getDisMoney() {
        return DisMoney;
    }

    public void setDisMoney(double DisMoney) {
        this.DisMoney = DisMoney;
    }

    public double getMolingMoney() {
        return molingMoney;
    }

    public void setMolingMoney(double molingMoney) {
        this.molingMoney = molingMoney;
    }
}
