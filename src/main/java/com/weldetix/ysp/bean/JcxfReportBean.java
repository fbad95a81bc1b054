/*
 * Defines report rows as JcxfReportBean.DataBean.DataListBean. The two outer classes hold no
 * fields, so the innermost class is the only one with data. Each row has getters for its
 * identifiers, card, name and update time, and setters only for WO_Remark and WO_State.
 */
package com.weldetix.ysp.bean;

import java.io.Serializable;

public class JcxfReportBean implements Serializable {
    public static class DataBean implements Serializable {
        public static class DataListBean implements Serializable {
            private String GID;
            private String VIP_Card;
            private String VIP_Name;
            private String WO_BalanceCard;
            /**
             * An int code that reads 0 on a fresh row; its values are not interpreted here.
             */
            private int WO_Device;
            private String WO_OrderCode;
            private String WO_Remark;
            private int WO_State;
            /**
             * Kept as unparsed text.
             */
            private String WO_UpdateTime;

            public String getGID() {
                return GID;
            }

            public String getVIP_Card() {
                return VIP_Card;
            }

            public String getVIP_Name() {
                return VIP_Name;
            }

            public String getWO_BalanceCard() {
                return WO_BalanceCard;
            }

            public int getWO_Device() {
                return WO_Device;
            }

            public String getWO_OrderCode() {
                return WO_OrderCode;
            }

            public String getWO_Remark() {
                return WO_Remark;
            }

            public void setWO_Remark(String WO_Remark) {
                this.WO_Remark = WO_Remark;
            }

            public int getWO_State() {
                return WO_State;
            }

            /**
             * Changes only this object; the new state is held in memory and nothing in this class
             * passes it on.
             */
            public void setWO_State(int WO_State) {
                this.WO_State = WO_State;
            }

            public String getWO_UpdateTime() {
                return WO_UpdateTime;
            }
        }
    }
}
