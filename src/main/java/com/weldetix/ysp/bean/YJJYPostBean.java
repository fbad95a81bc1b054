/*
 * Holds values that are only ever set: every field has a setter and none has a getter, so the
 * values can be read back only through reflection or serialization. DisAmount and OrderAmount are
 * doubles, while Number and CO_Integral are strings, so callers format those numbers themselves
 * before setting them.
 */
package com.weldetix.ysp.bean;

import java.io.Serializable;
import java.util.List;

public class YJJYPostBean implements Serializable {
    /**
     * Keeps the caller's list reference as given, so later changes to that list also show up in
     * this bean.
     */
    private List<OilListBean.DataBean.TM_EMInfoBean> CO_EMInfo;
    private String CO_Integral;
    private String CO_Remark;
    /**
     * The amounts are doubles that stay 0.0 until set, so an unset amount and a zero amount look
     * the same.
     */
    private double DisAmount;
    /**
     * Loading is a primitive boolean, so it stays false until setLoading is called.
     */
    private boolean Loading;
    private String Number;
    private String OGM_GID;
    private String OGM_Name;
    private String OM_GID;
    private double OrderAmount;
    private String OrderCode;
    private String OrderTime;
    private String VIP_Card;
    private String VIP_NumberPlate;
    private String VS_CarNumber;
    private String VS_Card;
    private String VS_GID;
    private String VS_Name;
    private String VS_Phone;

    public void setCO_EMInfo(List<OilListBean.DataBean.TM_EMInfoBean> CO_EMInfo) {
        this.CO_EMInfo = CO_EMInfo;
    }

    public void setCO_Integral(String CO_Integral) {
        this.CO_Integral = CO_Integral;
    }

    public void setCO_Remark(String CO_Remark) {
        this.CO_Remark = CO_Remark;
    }

    public void setDisAmount(double DisAmount) {
        this.DisAmount = DisAmount;
    }

    public void setLoading(boolean Loading) {
        this.Loading = Loading;
    }

    public void setNumber(String Number) {
        this.Number = Number;
    }

    public void setOGM_GID(String OGM_GID) {
        this.OGM_GID = OGM_GID;
    }

    public void setOGM_Name(String OGM_Name) {
        this.OGM_Name = OGM_Name;
    }

    public void setOM_GID(String OM_GID) {
        this.OM_GID = OM_GID;
    }

    public void setOrderAmount(double OrderAmount) {
        this.OrderAmount = OrderAmount;
    }

    public void setOrderCode(String OrderCode) {
        this.OrderCode = OrderCode;
    }

    public void setOrderTime(String OrderTime) {
        this.OrderTime = OrderTime;
    }

    public void setVIP_Card(String VIP_Card) {
        this.VIP_Card = VIP_Card;
    }

    public void setVIP_NumberPlate(String VIP_NumberPlate) {
        this.VIP_NumberPlate = VIP_NumberPlate;
    }

    public void setVS_CarNumber(String VS_CarNumber) {
        this.VS_CarNumber = VS_CarNumber;
    }

    public void setVS_Card(String VS_Card) {
        this.VS_Card = VS_Card;
    }

    public void setVS_GID(String VS_GID) {
        this.VS_GID = VS_GID;
    }

    public void setVS_Name(String VS_Name) {
        this.VS_Name = VS_Name;
    }

    public void setVS_Phone(String VS_Phone) {
        this.VS_Phone = VS_Phone;
    }
}
