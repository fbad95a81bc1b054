/*
 * Holds a goods id, a count and an int type code for a count-change event.
 */
package com.weldetix.ysp.tools;

/**
 * 计次商品数量变化.
 */
public class EventBusUpdateJCShopCount {
    private String shopId;
    private double shopCount;
    private int type;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public double getShopCount() {
        return shopCount;
    }

    public void setShopCount(double shopCount) {
        this.shopCount = shopCount;
    }

    public int getType() {
        return type;
    }
}
