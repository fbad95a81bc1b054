/*
 * Describes rows as MeberLastTimesBean.DataBean.DataListBean, with every field held as a String
 * and read through getters only, including MCA_HowMany and MCA_TotalCharge.
 */
package com.weldetix.ysp.bean;

import java.io.Serializable;

public class MeberLastTimesBean implements Serializable {
    public static class DataBean implements Serializable {
        public static class DataListBean implements Serializable {
            /**
             * JiCiBean and MemBerRemainBean keep MCA_HowMany as a double, but here these values
             * arrive as text, so arithmetic needs parsing. Double.parseDouble("3") gives 3.0, text
             * that is not a number throws NumberFormatException, and null throws
             * NullPointerException.
             */
            private String MCA_HowMany;
            private String MCA_OverTime;
            private String MCA_TotalCharge;
            private String PM_Code;
            private String PM_Name;
            private String ShopName;
            private String WR_Name;

            public String getMCA_HowMany() {
                return MCA_HowMany;
            }

            public String getMCA_OverTime() {
                return MCA_OverTime;
            }

            public String getMCA_TotalCharge() {
                return MCA_TotalCharge;
            }

            public String getPM_Code() {
                return PM_Code;
            }

            public String getPM_Name() {
                return PM_Name;
            }

            public String getShopName() {
                return ShopName;
            }

            public String getWR_Name() {
                return WR_Name;
            }
        }
    }
}
