/*
 * Serializable holder of five String values with matching getters and setters and no logic, so any
 * text, including null, is stored and returned exactly as given.
 */
package com.weldetix.ysp.bean;

import java.io.Serializable;

/**
 * The setters need this. because each parameter has exactly its field's name; dropping the prefix
 * would assign the parameter to itself.
 */
public class RoomPauseTimeBean implements Serializable {
    private String ST;
    private String ET;
    private String SUName;
    private String EUName;
    private String STime;

    public String getST() {
        return ST;
    }

    public void setST(String ST) {
        this.ST = ST;
    }

    public String getET() {
        return ET;
    }

    public void setET(String ET) {
        this.ET = ET;
    }

    public String getSUName() {
        return SUName;
    }

    public void setSUName(String SUName) {
        this.SUName = SUName;
    }

    public String getEUName() {
        return EUName;
    }

    public void setEUName(String EUName) {
        this.EUName = EUName;
    }

    public String getSTime() {
        return STime;
    }

    public void setSTime(String STime) {
        this.STime = STime;
    }
}
