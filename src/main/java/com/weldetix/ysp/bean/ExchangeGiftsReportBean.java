/*
 * Models report rows three levels deep: the outer class and DataBean hold no fields, and each
 * DataListBean is one row. Most row values are read-only. Only IEG_Remark and IEG_State have
 * setters, so they are the two values code can change on a loaded row.
 */
package com.weldetix.ysp.bean;

import java.io.Serializable;

public class ExchangeGiftsReportBean implements Serializable {
    public static class DataBean implements Serializable {
        public static class DataListBean implements Serializable {
            /**
             * IEG_Number, IEG_RemainingPoints and IEG_Score are Strings. A caller that sums or
             * compares them must parse them first and decide how to treat null or blank text.
             */
            private String GID;
            private int IEG_Device;
            private String IEG_Number;
            private String IEG_OrderNo;
            private String IEG_RemainingPoints;
            private String IEG_Remark;
            private String IEG_Score;
            /**
             * An int defaulting to 0. setIEG_State can overwrite it, unlike IEG_Device, which has
             * no setter.
             */
            private int IEG_State;
            private String IEG_UpdateTime;
            private String VIP_Card;
            private String VIP_Name;

            public String getGID() {
                return GID;
            }

            public int getIEG_Device() {
                return IEG_Device;
            }

            public String getIEG_Number() {
                return IEG_Number;
            }

            public String getIEG_OrderNo() {
                return IEG_OrderNo;
            }

            public String getIEG_RemainingPoints() {
                return IEG_RemainingPoints;
            }

            public String getIEG_Remark() {
                return IEG_Remark;
            }

            public void setIEG_Remark(String IEG_Remark) {
                this.IEG_Remark = IEG_Remark;
            }

            public String getIEG_Score() {
                return IEG_Score;
            }

            public int getIEG_State() {
                return IEG_State;
            }

            public void setIEG_State(int IEG_State) {
                this.IEG_State = IEG_State;
            }

            public String getIEG_UpdateTime() {
                return IEG_UpdateTime;
            }

            public String getVIP_Card() {
                return VIP_Card;
            }

            public String getVIP_Name() {
                return VIP_Name;
            }
        }
    }
}
