/*
 * Flat record holding identifiers, names, a price, MCA_ totals, RegularResiduals and PM_BigImg;
 * every field has a getter, and MCA_HowMany is the only one with a setter.
 */
package com.weldetix.ysp.bean;

import java.io.Serializable;

public class JiCiBean implements Serializable {
    private String GID;
    /**
     * Setting this value, for example from 3.0 to 2.0, leaves MCA_TotalCharge and RegularResiduals
     * unchanged, because no code here links the three values.
     */
    private double MCA_HowMany;
    /**
     * Held as raw text; nothing here parses it.
     */
    private String MCA_OverTime;
    private double MCA_TotalCharge;
    private String PM_BigImg;
    private double RegularResiduals;
    private String SGC_ClasName;
    private String SG_Code;
    private String SG_GID;
    private String SG_Metering;
    private String SG_Name;
    /**
     * A double, so a price such as 9.9 is not exact in binary; format it to two places for
     * display.
     */
    private double SG_Price;
    private String WR_GID;
    private String WR_Name;

    public String getGID() {
        return GID;
    }

    public double getMCA_HowMany() {
        return MCA_HowMany;
    }

    public void setMCA_HowMany(double MCA_HowMany) {
        this.MCA_HowMany = MCA_HowMany;
    }

    public String getMCA_OverTime() {
        return MCA_OverTime;
    }

    public double getMCA_TotalCharge() {
        return MCA_TotalCharge;
    }

    public String getPM_BigImg() {
        return PM_BigImg;
    }

    public double getRegularResiduals() {
        return RegularResiduals;
    }

    public String getSGC_ClasName() {
        return SGC_ClasName;
    }

    public String getSG_Code() {
        return SG_Code;
    }

    public String getSG_GID() {
        return SG_GID;
    }

    public String getSG_Metering() {
        return SG_Metering;
    }

    public String getSG_Name() {
        return SG_Name;
    }

    public double getSG_Price() {
        return SG_Price;
    }

    public String getWR_GID() {
        return WR_GID;
    }

    public String getWR_Name() {
        return WR_Name;
    }
}
