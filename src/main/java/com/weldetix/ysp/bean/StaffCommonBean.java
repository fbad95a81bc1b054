/*
 * Holds four string fields; EMGID, EMName and EMPro have setters, while GID has only a getter, so
 * it keeps whatever value was written when the object was filled, or null.
 */
package com.weldetix.ysp.bean;

import java.io.Serializable;

public class StaffCommonBean implements Serializable {
    private String EMGID;
    private String EMName;
    private String EMPro;
    private String GID;

    public String getEMGID() {
        return EMGID;
    }

    public void setEMGID(String EMGID) {
        this.EMGID = EMGID;
    }

    public String getEMName() {
        return EMName;
    }

    public void setEMName(String EMName) {
        this.EMName = EMName;
    }

    public String getEMPro() {
        return EMPro;
    }

    public void setEMPro(String EMPro) {
        this.EMPro = EMPro;
    }

    public String getGID() {
        return GID;
    }
}
