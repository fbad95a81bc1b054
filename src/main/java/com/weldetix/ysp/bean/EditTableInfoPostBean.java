/*
 * Write-only request holder with setters and no getters. A nested TMEMInfoBean list carries
 * per-person entries of name, GID and commission text.
 */
package com.weldetix.ysp.bean;

import java.io.Serializable;
import java.util.List;

public class EditTableInfoPostBean implements Serializable {
    private String TM_ActualPeople;
    private List<TMEMInfoBean> TM_EMInfo;
    private String TM_GID;
    private String TM_Remark;
    /**
     * Boxed Integer rather than int, so it stays null until set, and null stays distinct from an
     * explicit zero.
     */
    private Integer TM_RemindNumber;
    private String TR_GID;

    public void setTM_ActualPeople(String TM_ActualPeople) {
        this.TM_ActualPeople = TM_ActualPeople;
    }

    public void setTM_EMInfo(List<TMEMInfoBean> TM_EMInfo) {
        this.TM_EMInfo = TM_EMInfo;
    }

    public void setTM_GID(String TM_GID) {
        this.TM_GID = TM_GID;
    }

    public void setTM_Remark(String TM_Remark) {
        this.TM_Remark = TM_Remark;
    }

    public void setTM_RemindNumber(Integer TM_RemindNumber) {
        this.TM_RemindNumber = TM_RemindNumber;
    }

    public void setTR_GID(String TR_GID) {
        this.TR_GID = TR_GID;
    }

    /**
     * Also setter-only; Commission is a String, so any numeric form is up to whoever fills it.
     */
    public static class TMEMInfoBean implements Serializable {
        private String Commission;
        private String EM_Name;
        private String GID;

        public void setCommission(String Commission) {
            this.Commission = Commission;
        }

        public void setEM_Name(String EM_Name) {
            this.EM_Name = EM_Name;
        }

        public void setGID(String GID) {
            this.GID = GID;
        }
    }
}
