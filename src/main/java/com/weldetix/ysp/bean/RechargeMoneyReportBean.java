/*
 * Nests DataListBean inside DataBean inside RechargeMoneyReportBean; the two outer classes declare
 * no fields or methods and only give the row type its qualified name,
 * RechargeMoneyReportBean.DataBean.DataListBean. Each row holds twenty fields, eighteen of them
 * Strings and two ints. All twenty have getters, and only five have setters: EM_GIDList,
 * MR_EMName, MR_Identifying, MR_IdentifyingState and MR_Remark.
 */
package com.weldetix.ysp.bean;

import java.io.Serializable;

public class RechargeMoneyReportBean implements Serializable {
    public static class DataBean implements Serializable {
        public static class DataListBean implements Serializable {
            /**
             * A single String here, unlike the List<String> EM_GIDList in ShopMsg, so any
             * splitting into separate values is left to the caller.
             */
            private String EM_GIDList;
            private String GID;
            /**
             * MA_AvailableBalance, MR_Amount, MR_GivenAmount, MR_Integral and MR_Total are
             * Strings, not numbers. Arithmetic on them needs parsing first, and null or
             * non-numeric text makes Double.parseDouble throw.
             */
            private String MA_AvailableBalance;
            private String MR_Amount;
            private String MR_Creator;
            /**
             * MR_Device is an int, so a missing value reads as 0 and cannot be told apart from an
             * explicit 0.
             */
            private int MR_Device;
            private String MR_EMName;
            private String MR_GivenAmount;
            private String MR_Identifying;
            private int MR_IdentifyingState;
            private String MR_Integral;
            private String MR_Order;
            /**
             * MR_PayTime and MR_PrepaidTime are kept as raw text; no date parsing happens in this
             * class.
             */
            private String MR_PayTime;
            private String MR_PrepaidTime;
            private String MR_Remark;
            private String MR_Total;
            private String MR_Way;
            private String SM_Name;
            private String VCH_Card;
            private String VIP_Name;

            public String getEM_GIDList() {
                return EM_GIDList;
            }

            public void setEM_GIDList(String EM_GIDList) {
                this.EM_GIDList = EM_GIDList;
            }

            public String getGID() {
                return GID;
            }

            public String getMA_AvailableBalance() {
                return MA_AvailableBalance;
            }

            public String getMR_Amount() {
                return MR_Amount;
            }

            public String getMR_Creator() {
                return MR_Creator;
            }

            public int getMR_Device() {
                return MR_Device;
            }

            public String getMR_EMName() {
                return MR_EMName;
            }

            /**
             * One of the five fields a caller can overwrite after the row is built; the other
             * fifteen stay as received.
             */
            public void setMR_EMName(String MR_EMName) {
                this.MR_EMName = MR_EMName;
            }

            public String getMR_GivenAmount() {
                return MR_GivenAmount;
            }

            public String getMR_Identifying() {
                return MR_Identifying;
            }

            /**
             * MR_Identifying and MR_IdentifyingState have separate setters, so changing one leaves
             * the other as it was; nothing here keeps them in step.
             */
            public void setMR_Identifying(String MR_Identifying) {
                this.MR_Identifying = MR_Identifying;
            }

            public int getMR_IdentifyingState() {
                return MR_IdentifyingState;
            }

            public void setMR_IdentifyingState(int MR_IdentifyingState) {
                this.MR_IdentifyingState = MR_IdentifyingState;
            }

            public String getMR_Integral() {
                return MR_Integral;
            }

            public String getMR_Order() {
                return MR_Order;
            }

            public String getMR_PayTime() {
                return MR_PayTime;
            }

            public String getMR_PrepaidTime() {
                return MR_PrepaidTime;
            }

            public String getMR_Remark() {
                return MR_Remark;
            }

            public void setMR_Remark(String MR_Remark) {
                this.MR_Remark = MR_Remark;
            }

            public String getMR_Total() {
                return MR_Total;
            }

            public String getMR_Way() {
                return MR_Way;
            }

            public String getSM_Name() {
                return SM_Name;
            }

            public String getVCH_Card() {
                return VCH_Card;
            }

            public String getVIP_Name() {
                return VIP_Name;
            }
        }
    }
}
