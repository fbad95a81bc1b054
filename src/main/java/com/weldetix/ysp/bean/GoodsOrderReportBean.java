/*
 * Report rows nested under empty wrappers. Each DataListBean holds CO header fields, SM and member
 * names, and a ViewGoodsDetail list of detail rows. Most header fields are read-only. CO_EMGID,
 * CO_EMName, CO_Identifying, CO_IdentifyingState and CO_Remark have setters, so code can rewrite
 * them on a loaded row. In each detail row, GOD_EMGID and GOD_EMName can likewise be set.
 */
package com.weldetix.ysp.bean;

import java.io.Serializable;
import java.util.List;

public class GoodsOrderReportBean implements Serializable {
    public static class DataBean implements Serializable {
        public static class DataListBean implements Serializable {
            /**
             * CO_TotalPrice, CO_DisAmount, CO_Monetary and CO_BalanceCard are Strings while
             * CO_Integral is a double. Sums across rows therefore need parsing, and the caller
             * must decide how a null or blank string counts.
             */
            private String CO_BalanceCard;
            private String CO_ConsumeWay;
            private String CO_CreateTime;
            private String CO_Creator;
            /**
             * CO_Device and CO_IdentifyingState are the header's only int fields and default to 0
             * when absent.
             */
            private int CO_Device;
            private String CO_DisAmount;
            /**
             * CO_EMGID and CO_EMName are separate fields with separate setters, so updating one
             * leaves the other as it was.
             */
            private String CO_EMGID;
            private String CO_EMName;
            /**
             * CO_Identifying is a String and CO_IdentifyingState an int, each with its own setter,
             * so the two can be changed independently.
             */
            private String CO_Identifying;
            private int CO_IdentifyingState;
            private double CO_Integral;
            private String CO_Monetary;
            private String CO_OrderCode;
            private String CO_PayTime;
            private String CO_Remark;
            private String CO_TotalPrice;
            private String CO_UpdateTime;
            private String CO_WayCode;
            private String GID;
            private String SM_Name;
            private String VIP_Card;
            private String VIP_Name;
            /**
             * Null until filled, and the getter returns this list itself, so callers should
             * null-check it, and any change through it alters the row. The element type names the
             * static nested ViewGoodsDetailBean declared below.
             */
            private List<DataBean.DataListBean.ViewGoodsDetailBean> ViewGoodsDetail;

            public String getCO_BalanceCard() {
                return CO_BalanceCard;
            }

            public String getCO_ConsumeWay() {
                return CO_ConsumeWay;
            }

            public String getCO_CreateTime() {
                return CO_CreateTime;
            }

            public String getCO_Creator() {
                return CO_Creator;
            }

            public int getCO_Device() {
                return CO_Device;
            }

            public String getCO_DisAmount() {
                return CO_DisAmount;
            }

            public String getCO_EMGID() {
                return CO_EMGID;
            }

            public void setCO_EMGID(String CO_EMGID) {
                this.CO_EMGID = CO_EMGID;
            }

            public String getCO_EMName() {
                return CO_EMName;
            }

            public void setCO_EMName(String CO_EMName) {
                this.CO_EMName = CO_EMName;
            }

            public String getCO_Identifying() {
                return CO_Identifying;
            }

            public void setCO_Identifying(String CO_Identifying) {
                this.CO_Identifying = CO_Identifying;
            }

            public int getCO_IdentifyingState() {
                return CO_IdentifyingState;
            }

            public void setCO_IdentifyingState(int CO_IdentifyingState) {
                this.CO_IdentifyingState = CO_IdentifyingState;
            }

            public double getCO_Integral() {
                return CO_Integral;
            }

            public String getCO_Monetary() {
                return CO_Monetary;
            }

            public String getCO_OrderCode() {
                return CO_OrderCode;
            }

            public String getCO_PayTime() {
                return CO_PayTime;
            }

            public String getCO_Remark() {
                return CO_Remark;
            }

            public void setCO_Remark(String CO_Remark) {
                this.CO_Remark = CO_Remark;
            }

            public String getCO_TotalPrice() {
                return CO_TotalPrice;
            }

            public String getCO_UpdateTime() {
                return CO_UpdateTime;
            }

            public String getCO_WayCode() {
                return CO_WayCode;
            }

            public String getGID() {
                return GID;
            }

            public String getSM_Name() {
                return SM_Name;
            }

            public String getVIP_Card() {
                return VIP_Card;
            }

            public String getVIP_Name() {
                return VIP_Name;
            }

            public List<DataBean.DataListBean.ViewGoodsDetailBean> getViewGoodsDetail() {
                return ViewGoodsDetail;
            }

            /**
             * A static nested class, so a detail row holds no reference to the DataListBean that
             * lists it. CO_GID and PM_GID are only plain strings.
             */
            public static class ViewGoodsDetailBean implements Serializable {
                private String CO_GID;
                private String GID;
                /**
                 * GOD_EMGID has a getter and a setter, but GOD_EMName has only a setter, so a name
                 * written here cannot be read back through this class.
                 */
                private String GOD_EMGID;
                private String GOD_EMName;
                /**
                 * GOD_Integral is an int, whereas the header's CO_Integral is a double, so adding
                 * detail values into a header-style total widens them to double.
                 */
                private int GOD_Integral;
                private String GOD_Proportion;
                private String PM_Code;
                private String PM_GID;
                /**
                 * PM_IsService is an int, not a boolean, and defaults to 0 when absent.
                 */
                private int PM_IsService;
                private String PM_Name;
                /**
                 * PM_Number is an int while PM_UnitPrice and ReturnNum are doubles, so any
                 * expression mixing them is evaluated in double. For example, 3 - 1.0 gives 2.0
                 * and 3 * 12.5 gives 37.5.
                 */
                private int PM_Number;
                private double PM_UnitPrice;
                private String PT_GID;
                private double ReturnNum;

                public String getCO_GID() {
                    return CO_GID;
                }

                public String getGID() {
                    return GID;
                }

                public String getGOD_EMGID() {
                    return GOD_EMGID;
                }

                public void setGOD_EMGID(String GOD_EMGID) {
                    this.GOD_EMGID = GOD_EMGID;
                }

                public void setGOD_EMName(String GOD_EMName) {
                    this.GOD_EMName = GOD_EMName;
                }

                public int getGOD_Integral() {
                    return GOD_Integral;
                }

                public String getGOD_Proportion() {
                    return GOD_Proportion;
                }

                public String getPM_Code() {
                    return PM_Code;
                }

                public String getPM_GID() {
                    return PM_GID;
                }

                public int getPM_IsService() {
                    return PM_IsService;
                }

                public String getPM_Name() {
                    return PM_Name;
                }

                public int getPM_Number() {
                    return PM_Number;
                }

                public double getPM_UnitPrice() {
                    return PM_UnitPrice;
                }

                public String getPT_GID() {
                    return PT_GID;
                }

                public double getReturnNum() {
                    return ReturnNum;
                }
            }
        }
    }
}
