/*
 * Models one row of a consignment account list, nested as DataBean.DataListBean. It holds goods
 * model and name, category, shop and member details, the total, fetched and surplus counts, the
 * next fetch time and a remark. Every field is a String with a getter only.
 */
package com.weldetix.ysp.bean;

import java.io.Serializable;

public class ConsignAccountListBean implements Serializable {
    public static class DataBean implements Serializable {
        public static class DataListBean implements Serializable {
            /**
             * Counts arrive as Strings, so they must be parsed before comparing. Nothing here
             * checks that total equals fetched plus surplus.
             */
            private String CA_FetchedNumber;
            /**
             * Kept as received text; no date parsing takes place here.
             */
            private String CA_NextFetchTime;
            private String CA_Remark;
            private String CA_SurplusNumber;
            private String CA_TotalNumber;
            private String GID;
            private String PM_Modle;
            private String PM_Name;
            private String PT_Name;
            private String SM_Name;
            private String VIP_Card;
            /**
             * Returned as stored, with no formatting; any may be null.
             */
            private String VIP_FaceNumber;
            private String VIP_Name;
            private String VIP_Phone;

            public String getCA_FetchedNumber() {
                return CA_FetchedNumber;
            }

            public String getCA_NextFetchTime() {
                return CA_NextFetchTime;
            }

            public String getCA_Remark() {
                return CA_Remark;
            }

            public String getCA_SurplusNumber() {
                return CA_SurplusNumber;
            }

            public String getCA_TotalNumber() {
                return CA_TotalNumber;
            }

            public String getGID() {
                return GID;
            }

            public String getPM_Modle() {
                return PM_Modle;
            }

            public String getPM_Name() {
                return PM_Name;
            }

            public String getPT_Name() {
                return PT_Name;
            }

            public String getSM_Name() {
                return SM_Name;
            }

            public String getVIP_Card() {
                return VIP_Card;
            }

            public String getVIP_FaceNumber() {
                return VIP_FaceNumber;
            }

            public String getVIP_Name() {
                return VIP_Name;
            }

            public String getVIP_Phone() {
                return VIP_Phone;
            }
        }
    }
}
