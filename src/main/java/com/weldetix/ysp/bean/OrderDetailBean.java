/*
 * Describes one line as OrderDetailBean.DataBean, with PM_ item fields, EM fields, money amounts
 * and return counts. Most fields are read-only, but Check, EMGID, EMName and RealReturnNumber can
 * be set, and setting one never changes another.
 */
package com.weldetix.ysp.bean;

import java.io.Serializable;

public class OrderDetailBean implements Serializable {
    public static class DataBean implements Serializable {
        /**
         * Starts false on a fresh line and changes only through setCheck; no other field depends
         * on it here.
         */
        private boolean Check;
        private String EMGID;
        private String EMName;
        private String EMPro;
        private String GID;
        private double Integral;
        private String PM_Code;
        private double PM_Discount;
        private String PM_GID;
        /**
         * An int that reads 0 on a fresh line; its values are not interpreted here.
         */
        private int PM_IsService;
        private String PM_Modle;
        private String PM_Name;
        private double PM_Number;
        private double PM_OriginalPrice;
        private double PM_UnitPrice;
        private double PlanMoney;
        /**
         * RealReturnNumber is text while RefundNum is a double, so comparing them needs parsing.
         * Double.parseDouble turns "2" into 2.0, and null or non-numeric text throws.
         */
        private String RealReturnNumber;
        private double RefundNum;

        public boolean isCheck() {
            return Check;
        }

        public void setCheck(boolean Check) {
            this.Check = Check;
        }

        public String getEMGID() {
            return EMGID;
        }

        /**
         * EMGID and EMName are set separately, so updating one without the other leaves the pair
         * mismatched. EMPro has no setter and keeps its old value.
         */
        public void setEMGID(String EMGID) {
            this.EMGID = EMGID;
        }

        public String getEMName() {
            return EMName;
        }

        public void setEMName(String EMName) {
            this.EMName = EMName;
        }

        public String getEMPro() {
            return EMPro;
        }

        public String getGID() {
            return GID;
        }

        public double getIntegral() {
            return Integral;
        }

        public String getPM_Code() {
            return PM_Code;
        }

        public double getPM_Discount() {
            return PM_Discount;
        }

        public String getPM_GID() {
            return PM_GID;
        }

        public int getPM_IsService() {
            return PM_IsService;
        }

        public String getPM_Modle() {
            return PM_Modle;
        }

        public String getPM_Name() {
            return PM_Name;
        }

        public double getPM_Number() {
            return PM_Number;
        }

        public double getPM_OriginalPrice() {
            return PM_OriginalPrice;
        }

        public double getPM_UnitPrice() {
            return PM_UnitPrice;
        }

        public double getPlanMoney() {
            return PlanMoney;
        }

        public String getRealReturnNumber() {
            return RealReturnNumber;
        }

        public void setRealReturnNumber(String RealReturnNumber) {
            this.RealReturnNumber = RealReturnNumber;
        }

        public double getRefundNum() {
            return RefundNum;
        }
    }
}
