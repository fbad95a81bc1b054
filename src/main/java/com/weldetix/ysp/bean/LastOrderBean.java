/*
 * Holds an identifier string, an order-type string and an offline flag in a Serializable bean with
 * plain accessors; unset fields stay null, null and false, and the setters accept any value.
 */
package com.weldetix.ysp.bean;

import java.io.Serializable;

public class LastOrderBean implements Serializable {
    private String GID;
    private String OrderType;
    private boolean isOffine;

    public String getGID() {
        return GID;
    }

    public void setGID(String GID) {
        this.GID = GID;
    }

    public String getOrderType() {
        return OrderType;
    }

    public void setOrderType(String orderType) {
        OrderType = orderType;
    }

    public boolean isOffine() {
        return isOffine;
    }

    public void setOffine(boolean offine) {
        isOffine = offine;
    }
}
