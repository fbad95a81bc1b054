/*
 * Gathers money totals as doubles, lists of discount strings, PayType lines and YhqMsg entries, a
 * Print flag, a TcGid and an ActiveBean holding one GID. Every field except CouponMoney has a
 * setter, and each setter only stores its value.
 */
package com.weldetix.ysp.bean;

import java.io.Serializable;
import java.util.List;

public class OrderPayResult implements Serializable {
    private ActiveBean Active;
    /**
     * The one field with a getter and no setter, so it cannot be changed in code once filled.
     */
    private double CouponMoney;
    private double DisMoney;
    private List<String> DiscountList;
    private double GiveChange;
    private double MolingMoney;
    /**
     * Stored on its own, since nothing here sums PayTypeList into it. A list with two PayType
     * lines of 30.0 and 20.0 leaves PayTotalMoney at whatever was last set, not 50.0.
     */
    private double PayTotalMoney;
    private List<PayType> PayTypeList;
    private boolean Print;
    private String TcGid;
    private List<YhqMsg> YhqList;

    public ActiveBean getActive() {
        return Active;
    }

    public void setActive(ActiveBean Active) {
        this.Active = Active;
    }

    public double getCouponMoney() {
        return CouponMoney;
    }

    public double getDisMoney() {
        return DisMoney;
    }

    public void setDisMoney(double DisMoney) {
        this.DisMoney = DisMoney;
    }

    public List<String> getDiscountList() {
        return DiscountList;
    }

    public void setDiscountList(List<String> DiscountList) {
        this.DiscountList = DiscountList;
    }

    public double getGiveChange() {
        return GiveChange;
    }

    public void setGiveChange(double GiveChange) {
        this.GiveChange = GiveChange;
    }

    public double getMolingMoney() {
        return MolingMoney;
    }

    public void setMolingMoney(double MolingMoney) {
        this.MolingMoney = MolingMoney;
    }

    public double getPayTotalMoney() {
        return PayTotalMoney;
    }

    public void setPayTotalMoney(double PayTotalMoney) {
        this.PayTotalMoney = PayTotalMoney;
    }

    public List<PayType> getPayTypeList() {
        return PayTypeList;
    }

    /**
     * Lists are stored and returned by reference, so the caller and this bean share one list, and
     * later edits on either side show on both.
     */
    public void setPayTypeList(List<PayType> PayTypeList) {
        this.PayTypeList = PayTypeList;
    }

    public boolean isPrint() {
        return Print;
    }

    public void setPrint(boolean Print) {
        this.Print = Print;
    }

    public String getTcGid() {
        return TcGid;
    }

    public void setTcGid(String TcGid) {
        this.TcGid = TcGid;
    }

    public List<YhqMsg> getYhqList() {
        return YhqList;
    }

    public void setYhqList(List<YhqMsg> YhqList) {
        this.YhqList = YhqList;
    }

    /**
     * Nested holder with only a getter for its GID, so it is read-only once filled.
     */
    public static class ActiveBean implements Serializable {
        private String GID;

        public String getGID() {
            return GID;
        }
    }
}
