/*
 * Holds eight totals in a nested DataBean, all doubles with getters only, so a fresh object
 * reports 0.0 for each.
 */
package com.weldetix.ysp.bean;

import java.io.Serializable;

public class OrderStaticsBean implements Serializable {
    public static class DataBean implements Serializable {
        private double DisMoney;
        private double GiveTotalMoney;
        /**
         * Counts such as IEG_Number and TimesNum are doubles too, so a count of 3 reads back as
         * 3.0. To show a whole number, cast or round it: Math.round(3.0) gives 3.
         */
        private double IEG_Number;
        private double OrderMoney;
        private double PlanMoney;
        private double RechargeTotalMoney;
        private double RefundMoney;
        private double TimesNum;

        public double getDisMoney() {
            return DisMoney;
        }

        public double getGiveTotalMoney() {
            return GiveTotalMoney;
        }

        public double getIEG_Number() {
            return IEG_Number;
        }

        public double getOrderMoney() {
            return OrderMoney;
        }

        public double getPlanMoney() {
            return PlanMoney;
        }

        public double getRechargeTotalMoney() {
            return RechargeTotalMoney;
        }

        public double getRefundMoney() {
            return RefundMoney;
        }

        public double getTimesNum() {
            return TimesNum;
        }
    }
}
