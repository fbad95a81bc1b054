/*
 * A record with no setters apart from setOrderMoney, so OrderMoney is the one value a caller can
 * store after the object is filled, e.g. setOrderMoney(58.5) makes getOrderMoney() return 58.5.
 */
package com.weldetix.ysp.bean;

import java.io.Serializable;
import java.util.List;

public class YhqMsg implements Serializable {
    private String GID;
    private int EC_ApplyRange;
    private double EC_Discount;
    private int EC_DiscountType;
    private double OrderMoney;
    private List<String> PM_GIDList;

    public String getGID() {
        return GID;
    }

    public int getEC_ApplyRange() {
        return EC_ApplyRange;
    }

    public double getEC_Discount() {
        return EC_Discount;
    }

    public int getEC_DiscountType() {
        return EC_DiscountType;
    }

    public double getOrderMoney() {
        return OrderMoney;
    }

    public void setOrderMoney(double OrderMoney) {
        this.OrderMoney = OrderMoney;
    }

    /**
     * Returns the stored list reference, or null if it was never written.
     */
    public List<String> getPM_GIDList() {
        return PM_GIDList;
    }
}
