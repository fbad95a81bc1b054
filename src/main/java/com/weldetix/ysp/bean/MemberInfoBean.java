/*
 * Describes one member row as MemberInfoBean.DataListBean; the outer class holds no fields. The
 * row keeps balances and counts as doubles, states as ints, and phone, card and time values as
 * text, with getters for most fields and setters for a few.
 */
package com.weldetix.ysp.bean;

import java.io.Serializable;

public class MemberInfoBean implements Serializable {
    public static class DataListBean implements Serializable {
        private String GID;
        private double MA_AvailableBalance;
        private double MA_AvailableIntegral;
        private double MA_Balance;
        private double MA_HowMany;
        private double MA_Integral;
        private double MCA_HowMany;
        private String VCH_Card;
        private String VG_Name;
        private String VIP_Card;
        private String VIP_CellPhone;
        private int VIP_IsForver;
        private String VIP_Name;
        private String VIP_NumberPlate;
        private String VIP_OverStt;
        private String VIP_Overdue;
        private String VIP_Phone;
        private int VIP_State;
        private String VIP_StopEndTime;
        private String VIP_StopStartTime;

        public String getGID() {
            return GID;
        }

        /**
         * Setting an available balance or integral leaves MA_Balance and MA_Integral unchanged,
         * since each is a separate field with no link to the others.
         */
        public void setMA_AvailableBalance(double MA_AvailableBalance) {
            this.MA_AvailableBalance = MA_AvailableBalance;
        }

        public void setMA_AvailableIntegral(double MA_AvailableIntegral) {
            this.MA_AvailableIntegral = MA_AvailableIntegral;
        }

        public double getMA_Balance() {
            return MA_Balance;
        }

        public double getMA_HowMany() {
            return MA_HowMany;
        }

        public double getMA_Integral() {
            return MA_Integral;
        }

        /**
         * Writes MCA_HowMany, which is separate from MA_HowMany, so after setMCA_HowMany(5.0)
         * getMA_HowMany still returns its old value.
         */
        public void setMCA_HowMany(double MCA_HowMany) {
            this.MCA_HowMany = MCA_HowMany;
        }

        /**
         * VCH_Card and VIP_Card are separate fields, so this setter leaves getVIP_Card unchanged.
         */
        public void setVCH_Card(String VCH_Card) {
            this.VCH_Card = VCH_Card;
        }

        public String getVG_Name() {
            return VG_Name;
        }

        public String getVIP_Card() {
            return VIP_Card;
        }

        /**
         * Writes VIP_CellPhone, not VIP_Phone, so getVIP_Phone keeps returning its own value.
         */
        public void setVIP_CellPhone(String VIP_CellPhone) {
            this.VIP_CellPhone = VIP_CellPhone;
        }

        /**
         * VIP_IsForver and VIP_State are ints that read 0 on a fresh object; their values are not
         * interpreted here.
         */
        public int getVIP_IsForver() {
            return VIP_IsForver;
        }

        public String getVIP_Name() {
            return VIP_Name;
        }

        public String getVIP_NumberPlate() {
            return VIP_NumberPlate;
        }

        public String getVIP_OverStt() {
            return VIP_OverStt;
        }

        public String getVIP_Overdue() {
            return VIP_Overdue;
        }

        public String getVIP_Phone() {
            return VIP_Phone;
        }

        public int getVIP_State() {
            return VIP_State;
        }

        /**
         * The stop start and end times are kept as unparsed text.
         */
        public String getVIP_StopEndTime() {
            return VIP_StopEndTime;
        }

        public String getVIP_StopStartTime() {
            return VIP_StopStartTime;
        }
    }
}
