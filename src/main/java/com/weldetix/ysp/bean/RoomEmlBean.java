/*
 * Holds one staff entry, made of an ID string, a name and a commission amount, with plain
 * accessors and no checks.
 */
package com.weldetix.ysp.bean;

import java.io.Serializable;

public class RoomEmlBean implements Serializable {

    /**
     * GID : 0aa7af5b-0a55-4428-9959-2084c0f9f0551704191105
     * EM_Name : 自由人
     * Commission : 0.0
     */

    String GID;
    String EM_Name;
    /**
     * Boxed, so it is null until set, and unboxing it without a check throws.
     */
    Double Commission;

    public String getGID() {
        return GID;
    }

    public void setGID(String GID) {
        this.GID = GID;
    }

    public String getEM_Name() {
        return EM_Name;
    }

    public void setEM_Name(String EM_Name) {
        this.EM_Name = EM_Name;
    }

    public Double getCommission() {
        return Commission;
    }

    public void setCommission(Double commission) {
        Commission = commission;
    }

}
