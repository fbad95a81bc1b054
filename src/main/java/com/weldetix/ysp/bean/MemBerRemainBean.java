/*
 * Holds one DataBean with a double MCA_HowMany, an MCA_OverTime text, PM_BigImg and SG_Name, all
 * read-only; a fresh object reports 0.0 and nulls.
 */
package com.weldetix.ysp.bean;

import java.io.Serializable;

public class MemBerRemainBean implements Serializable {
    public static class DataBean implements Serializable {
        private double MCA_HowMany;
        private String MCA_OverTime;
        private String PM_BigImg;
        private String SG_Name;

        public double getMCA_HowMany() {
            return MCA_HowMany;
        }

        public String getMCA_OverTime() {
            return MCA_OverTime;
        }

        public String getPM_BigImg() {
            return PM_BigImg;
        }

        public String getSG_Name() {
            return SG_Name;
        }
    }
}
