/*
 * Holds one record of seven String fields with getters and setters, and builds it from JSON
 * through Gson in objectFromData.
 */
package com.weldetix.ysp.bean;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * Java serialization covers the whole object, because every field is a String.
 */
public class MeteringBean implements Serializable {

    private String GID;
    private String PM_Name;
    private String SM_GID;
    private String SM_Name;
    private String PM_Creator;
    private String PM_CreateTime;
    private String CY_GID;


    /**
     * Creates a new Gson on each call and maps JSON keys to fields by exact name, such as GID or
     * PM_Name. A key absent from the JSON leaves its field null, a null argument returns null, and
     * malformed JSON throws JsonSyntaxException.
     */
    public static MeteringBean objectFromData(String str) {

        return new Gson().fromJson(str, MeteringBean.class);
    }


    public String getGID() {
        return GID;
    }

    public void setGID(String GID) {
        this.GID = GID;
    }

    public String getPM_Name() {
        return PM_Name;
    }

    public void setPM_Name(String PM_Name) {
        this.PM_Name = PM_Name;
    }

    public String getSM_GID() {
        return SM_GID;
    }

    public void setSM_GID(String SM_GID) {
        this.SM_GID = SM_GID;
    }

    public String getSM_Name() {
        return SM_Name;
    }

    public void setSM_Name(String SM_Name) {
        this.SM_Name = SM_Name;
    }

    public String getPM_Creator() {
        return PM_Creator;
    }

    public void setPM_Creator(String PM_Creator) {
        this.PM_Creator = PM_Creator;
    }

    public String getPM_CreateTime() {
        return PM_CreateTime;
    }

    public void setPM_CreateTime(String PM_CreateTime) {
        this.PM_CreateTime = PM_CreateTime;
    }

    public String getCY_GID() {
        return CY_GID;
    }

    public void setCY_GID(String CY_GID) {
        this.CY_GID = CY_GID;
    }
}
