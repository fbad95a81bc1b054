/*
 * Models an order report row (DataBean.DataListBean) and, nested inside it, the service lines of
 * an order (ServiceListBean), both read through getters. Only the row's remark and a service
 * line's GOD_EMGID and GOD_EMName have setters, so those are the only values code can change once
 * an object exists. Amounts are kept as strings, while the device and state fields are ints.
 */
package com.weldetix.ysp.bean;

import java.io.Serializable;

public class CcOrderReportBean implements Serializable {
    public static class DataBean implements Serializable {
        public static class DataListBean implements Serializable {
            private String GID;
            /**
             * The three amounts are Strings, so they need parsing and a null check before any
             * arithmetic.
             */
            private String MC_Amount;
            private String MC_AmountDis;
            /**
             * The int fields read 0 when never assigned, so 0 cannot be told apart from a missing
             * value.
             */
            private int MC_Device;
            private String MC_DisAmount;
            private int MC_IdentifyingState;
            private String MC_Order;
            private String MC_Remark;
            private String MC_UpdateTime;
            private String VCH_Card;
            private String VIP_Name;

            public String getGID() {
                return GID;
            }

            public String getMC_Amount() {
                return MC_Amount;
            }

            public String getMC_AmountDis() {
                return MC_AmountDis;
            }

            public int getMC_Device() {
                return MC_Device;
            }

            public String getMC_DisAmount() {
                return MC_DisAmount;
            }

            public int getMC_IdentifyingState() {
                return MC_IdentifyingState;
            }

            public String getMC_Order() {
                return MC_Order;
            }

            public String getMC_Remark() {
                return MC_Remark;
            }

            /**
             * The only setter on the order row; every other field keeps the value it was given.
             */
            public void setMC_Remark(String MC_Remark) {
                this.MC_Remark = MC_Remark;
            }

            public String getMC_UpdateTime() {
                return MC_UpdateTime;
            }

            public String getVCH_Card() {
                return VCH_Card;
            }

            public String getVIP_Name() {
                return VIP_Name;
            }

            public static class ServiceListBean implements Serializable {
                private String GID;
                private String GOD_EMGID;
                private String GOD_EMName;
                private String GOD_Proportion;
                private String PM_GID;
                private String PM_IsService;
                private String PM_Name;

                public String getGID() {
                    return GID;
                }

                public String getGOD_EMGID() {
                    return GOD_EMGID;
                }

                /**
                 * Each of the two setters changes only its own field, so a caller that updates the
                 * id also has to update the name.
                 */
                public void setGOD_EMGID(String GOD_EMGID) {
                    this.GOD_EMGID = GOD_EMGID;
                }

                public void setGOD_EMName(String GOD_EMName) {
                    this.GOD_EMName = GOD_EMName;
                }

                public String getGOD_Proportion() {
                    return GOD_Proportion;
                }

                public String getPM_GID() {
                    return PM_GID;
                }

                /**
                 * A String rather than a boolean, so callers compare its text.
                 */
                public String getPM_IsService() {
                    return PM_IsService;
                }

                public String getPM_Name() {
                    return PM_Name;
                }
            }
        }
    }
}
