/*
 * Rows of PM_Name, PM_Code, SPD_ExpireDate text and GID, each with a Check flag. Check is the only
 * settable field, so code can mark rows while the other values stay as loaded.
 */
package com.weldetix.ysp.bean;

import java.io.Serializable;

public class GoodsExpireListBean implements Serializable {
    public static class DataBean implements Serializable {
        public static class DataListBean implements Serializable {
            private String PM_Name;
            private String PM_Code;
            /**
             * Kept as a String, so sorting rows by it compares text rather than dates unless the
             * caller parses it first.
             */
            private String SPD_ExpireDate;
            private boolean Check;
            private String GID;

            public String getPM_Name() {
                return PM_Name;
            }

            public String getPM_Code() {
                return PM_Code;
            }

            public String getSPD_ExpireDate() {
                return SPD_ExpireDate;
            }

            public boolean isCheck() {
                return Check;
            }

            public void setCheck(boolean Check) {
                this.Check = Check;
            }

            public String getGID() {
                return GID;
            }
        }
    }
}
