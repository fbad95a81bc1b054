/*
 * Holds a shop record of eight Strings. GID and ShopType have getters only, while the six SM_
 * fields also have setters. A caller can edit those six in place and leave GID and ShopType as
 * received.
 */
package com.weldetix.ysp.bean;

import java.io.Serializable;

public class ShopInfoBean implements Serializable {
    private String GID;
    /**
     * Every setter below stores its argument as given, null or empty included.
     */
    private String SM_BusinessType;
    private String SM_DetailAddr;
    private String SM_Industry;
    private String SM_Range;
    private String SM_Remark;
    private String SM_Type;
    /**
     * ShopType is a separate field from SM_Type; setting SM_Type does not change it.
     */
    private String ShopType;

    public String getGID() {
        return GID;
    }

    public String getSM_BusinessType() {
        return SM_BusinessType;
    }

    public void setSM_BusinessType(String SM_BusinessType) {
        this.SM_BusinessType = SM_BusinessType;
    }

    public String getSM_DetailAddr() {
        return SM_DetailAddr;
    }

    public void setSM_DetailAddr(String SM_DetailAddr) {
        this.SM_DetailAddr = SM_DetailAddr;
    }

    public String getSM_Industry() {
        return SM_Industry;
    }

    public void setSM_Industry(String SM_Industry) {
        this.SM_Industry = SM_Industry;
    }

    public String getSM_Range() {
        return SM_Range;
    }

    public void setSM_Range(String SM_Range) {
        this.SM_Range = SM_Range;
    }

    public String getSM_Remark() {
        return SM_Remark;
    }

    public void setSM_Remark(String SM_Remark) {
        this.SM_Remark = SM_Remark;
    }

    public String getSM_Type() {
        return SM_Type;
    }

    public void setSM_Type(String SM_Type) {
        this.SM_Type = SM_Type;
    }

    public String getShopType() {
        return ShopType;
    }
}
