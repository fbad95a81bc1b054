/*
 * Product values for a label, with getters only. Every field, including prices and dates, is a
 * String, so nothing here parses or rounds them.
 */
package com.weldetix.ysp.printutil.bean;

/**
 * 标签上的商品
 */
public class PrintGoodBean {

    private String PM_Code;
    private String PM_Name;
    private String PM_Brand;
    private String PM_Modle;
    private String PM_Season;
    private String PM_Metering;
    /**
     * Prices are text as well; formatting is left to whoever lays out the label.
     */
    private String PM_UnitPrice;
    private String PM_MemPrice;
    private String PM_ShelfLife;
    private String PM_NewDate;

    public String getPM_Code() {
        return PM_Code;
    }

    public String getPM_Name() {
        return PM_Name;
    }

    public String getPM_Brand() {
        return PM_Brand;
    }

    public String getPM_Modle() {
        return PM_Modle;
    }

    public String getPM_Season() {
        return PM_Season;
    }

    public String getPM_Metering() {
        return PM_Metering;
    }

    public String getPM_UnitPrice() {
        return PM_UnitPrice;
    }

    public String getPM_MemPrice() {
        return PM_MemPrice;
    }

    public String getPM_ShelfLife() {
        return PM_ShelfLife;
    }

    public String getPM_NewDate() {
        return PM_NewDate;
    }
}
