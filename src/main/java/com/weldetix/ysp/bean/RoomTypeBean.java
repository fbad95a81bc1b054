/*
 * Holds one room type record as a Gson-mapped data object. Its fields take their JSON keys from
 * @SerializedName and are read and written only through plain getters and setters that perform no
 * checks.
 */
package com.weldetix.ysp.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The annotation strings fix the JSON keys, so Java names can change safely as long as the
 * annotations stay the same. Serializable lets an instance travel whole through Java
 * serialization.
 */
public class RoomTypeBean implements Serializable {

    /** GID */
    @SerializedName("GID")
    private String gID;

    /** CY_GID */
    @SerializedName("CY_GID")
    private String cY_GID;

    /** SM_GID */
    @SerializedName("SM_GID")
    private String sM_GID;

    /** TT_Name */
    @SerializedName("TT_Name")
    private String tT_Name;

    /** TT_Creator */
    @SerializedName("TT_Creator")
    private String tT_Creator;

    /** TT_CreateTime */
    @SerializedName("TT_CreateTime")
    private String tT_CreateTime;

    /** TT_UpdateTime */
    @SerializedName("TT_UpdateTime")
    private String tT_UpdateTime;

    /** TT_SynType */
    @SerializedName("TT_SynType")
    private Integer tT_SynType;

    /** TT_Remark */
    @SerializedName("TT_Remark")
    private String tT_Remark;

    /** TT_TableCount */
    @SerializedName("TT_TableCount")
    private Integer tT_TableCount;


    public String getGID() {
        return gID;
    }
    public void setGID(String value) { this.gID = value; }

    public String getCY_GID() {
        return cY_GID;
    }
    public void setCY_GID(String value) { this.cY_GID = value; }

    public String getSM_GID() {
        return sM_GID;
    }
    public void setSM_GID(String value) { this.sM_GID = value; }

    public String getTT_Name() {
        return tT_Name;
    }
    public void setTT_Name(String value) { this.tT_Name = value; }

    public String getTT_Creator() {
        return tT_Creator;
    }
    public void setTT_Creator(String value) { this.tT_Creator = value; }

    public String getTT_CreateTime() {
        return tT_CreateTime;
    }
    /**
     * Times are kept as raw Strings exactly as received; no parsing or format check happens here.
     */
    public void setTT_CreateTime(String value) { this.tT_CreateTime = value; }

    public String getTT_UpdateTime() {
        return tT_UpdateTime;
    }
    public void setTT_UpdateTime(String value) { this.tT_UpdateTime = value; }

    /**
     * Integer rather than int, so a missing or null value comes back as null and unboxing it
     * throws NullPointerException.
     */
    public Integer getTT_SynType() {
        return tT_SynType;
    }
    public void setTT_SynType(Integer value) { this.tT_SynType = value; }

    public String getTT_Remark() {
        return tT_Remark;
    }
    public void setTT_Remark(String value) { this.tT_Remark = value; }

    /**
     * The same wrapper rule as the sync type applies: a count of 0 and an absent count stay
     * distinct, reading as 0 and null respectively.
     */
    public Integer getTT_TableCount() {
        return tT_TableCount;
    }
    public void setTT_TableCount(Integer value) { this.tT_TableCount = value; }

}
