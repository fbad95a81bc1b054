/*
 * Keeps one order entry of a report as values that can only be read: order code, update time,
 * member name, total price and an identifying string, inside the nested DataBean.
 */
package com.weldetix.ysp.bean;

import java.io.Serializable;

public class VipYjjyOrderReportBean implements Serializable {
    /**
     * Since nothing in the class writes the fields, a DataBean made in code reads null for each
     * string and 0 for the total price.
     */
    public static class DataBean implements Serializable {
        private String CO_OrderCode;
        private String CO_UpdateTime;
        private String VIP_Name;
        private double CO_TotalPrice;
        private String CO_Identifying;

        public String getCO_OrderCode() {
            return CO_OrderCode;
        }

        public String getCO_UpdateTime() {
            return CO_UpdateTime;
        }

        public String getVIP_Name() {
            return VIP_Name;
        }

        public double getCO_TotalPrice() {
            return CO_TotalPrice;
        }

        public String getCO_Identifying() {
            return CO_Identifying;
        }
    }
}
