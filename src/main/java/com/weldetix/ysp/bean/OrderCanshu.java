/*
 * Pairs an order code, which can be replaced, with a GID that only has a getter; both are null on
 * a fresh object.
 */
package com.weldetix.ysp.bean;

import java.io.Serializable;

public class OrderCanshu implements Serializable {
    private String CO_OrderCode;
    private String GID;

    public String getCO_OrderCode() {
        return CO_OrderCode;
    }

    public void setCO_OrderCode(String CO_OrderCode) {
        this.CO_OrderCode = CO_OrderCode;
    }

    public String getGID() {
        return GID;
    }
}
