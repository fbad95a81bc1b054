/*
 * Serializable category record with id, name, parent id and a chosen flag;
 * MyApplication.mClassMsgList holds a list of these. The flag can be set but not read here, and
 * the parent has a getter only.
 */
package com.weldetix.ysp.bean;

import java.io.Serializable;

public class ClassMsg implements Serializable {
    private boolean Chose;
    private String GID;
    private String PT_Name;
    private String PT_Parent;

    public void setChose(boolean Chose) {
        this.Chose = Chose;
    }

    public String getGID() {
        return GID;
    }

    public void setGID(String GID) {
        this.GID = GID;
    }

    public String getPT_Name() {
        return PT_Name;
    }

    public void setPT_Name(String PT_Name) {
        this.PT_Name = PT_Name;
    }

    public String getPT_Parent() {
        return PT_Parent;
    }
}
