/*
 * Holds one employee record, mostly as read-only fields: DM, EM and SM text values, nine int
 * EM_Tip values, a selection flag and a proportion string. Only Ischose and StaffProportion have
 * setters, so those two are the values code can change after the object is filled.
 */
package com.weldetix.ysp.bean;

import java.io.Serializable;

public class EmplMsg implements Serializable {
    private String DM_GID;
    private String DM_Name;
    private String EM_Code;
    private String EM_Name;
    /**
     * The EM_Tip ints have no setters and start at 0, so an instance that was never filled reports
     * 0 for each of them.
     */
    private int EM_TipCard;
    private int EM_TipChargeTime;
    private int EM_TipDelay;
    private int EM_TipFastConsume;
    private int EM_TipGoodsConsume;
    private int EM_TipHouseConsume;
    private int EM_TipOils;
    private int EM_TipRecharge;
    private int EM_TipTimesConsume;
    private String GID;
    /**
     * Starts false; setIschose is the only place in the class that changes it.
     */
    private boolean Ischose;
    private String SM_GID;
    /**
     * Kept as a String, so callers must parse it before doing arithmetic and must handle null or
     * non-numeric text themselves.
     */
    private String StaffProportion;

    public String getDM_GID() {
        return DM_GID;
    }

    public String getDM_Name() {
        return DM_Name;
    }

    public String getEM_Code() {
        return EM_Code;
    }

    public String getEM_Name() {
        return EM_Name;
    }

    public int getEM_TipCard() {
        return EM_TipCard;
    }

    public int getEM_TipChargeTime() {
        return EM_TipChargeTime;
    }

    public int getEM_TipDelay() {
        return EM_TipDelay;
    }

    public int getEM_TipFastConsume() {
        return EM_TipFastConsume;
    }

    public int getEM_TipGoodsConsume() {
        return EM_TipGoodsConsume;
    }

    public int getEM_TipHouseConsume() {
        return EM_TipHouseConsume;
    }

    public int getEM_TipOils() {
        return EM_TipOils;
    }

    public int getEM_TipRecharge() {
        return EM_TipRecharge;
    }

    public int getEM_TipTimesConsume() {
        return EM_TipTimesConsume;
    }

    public String getGID() {
        return GID;
    }

    public boolean isIschose() {
        return Ischose;
    }

    public void setIschose(boolean Ischose) {
        this.Ischose = Ischose;
    }

    public String getSM_GID() {
        return SM_GID;
    }

    public String getStaffProportion() {
        return StaffProportion;
    }

    public void setStaffProportion(String StaffProportion) {
        this.StaffProportion = StaffProportion;
    }
}
