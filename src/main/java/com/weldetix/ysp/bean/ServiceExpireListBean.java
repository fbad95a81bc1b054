/*
 * Nests the row type DataListBean inside DataBean inside ServiceExpireListBean; the outer two hold
 * no state. Each row has thirteen read-only fields and one writable boolean, Check. A caller can
 * toggle Check on a row without touching any other value.
 */
package com.weldetix.ysp.bean;

import java.io.Serializable;

public class ServiceExpireListBean implements Serializable {
    public static class DataBean implements Serializable {
        public static class DataListBean implements Serializable {
            /**
             * Defaults to false, so every freshly built row starts unchecked.
             */
            private boolean Check;
            private String GID;
            /**
             * MA_AvailableBalance, MA_AvailableIntegral and MCA_HowMany are Strings, not numbers.
             * Any arithmetic needs parsing first, and null or non-numeric text makes
             * Double.parseDouble throw.
             */
            private String MA_AvailableBalance;
            private String MA_AvailableIntegral;
            private String MCA_HowMany;
            /**
             * MCA_OverTime is raw text; no date handling happens here.
             */
            private String MCA_OverTime;
            /**
             * The only int among the row fields; when absent, it reads as 0.
             */
            private int RemindList_State;
            private String SG_Name;
            private String VCH_Card;
            private String VG_Name;
            private String VIP_CellPhone;
            private String VIP_FaceNumber;
            private String VIP_GID;
            private String VIP_Name;

            public boolean isCheck() {
                return Check;
            }

            public void setCheck(boolean Check) {
                this.Check = Check;
            }

            public String getGID() {
                return GID;
            }

            public String getMA_AvailableBalance() {
                return MA_AvailableBalance;
            }

            public String getMA_AvailableIntegral() {
                return MA_AvailableIntegral;
            }

            public String getMCA_HowMany() {
                return MCA_HowMany;
            }

            public String getMCA_OverTime() {
                return MCA_OverTime;
            }

            public int getRemindList_State() {
                return RemindList_State;
            }

            public String getSG_Name() {
                return SG_Name;
            }

            public String getVCH_Card() {
                return VCH_Card;
            }

            public String getVG_Name() {
                return VG_Name;
            }

            public String getVIP_CellPhone() {
                return VIP_CellPhone;
            }

            public String getVIP_FaceNumber() {
                return VIP_FaceNumber;
            }

            public String getVIP_GID() {
                return VIP_GID;
            }

            public String getVIP_Name() {
                return VIP_Name;
            }
        }
    }
}
