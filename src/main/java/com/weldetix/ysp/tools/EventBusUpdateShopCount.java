package com.weldetix.ysp.tools;

/**
 * 购物车数量变化: type 1 takes the count off the shown stock, other types add it back.
 */
public class EventBusUpdateShopCount {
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

    public void setType(int type) {
        this.type = type;
    }
}
