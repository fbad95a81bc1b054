/*
 * Read-only history rows inside two empty wrappers. Each row has an update time, an order code,
 * PM_Number, an SM name, and member card, name and phone, all as Strings.
 */
package com.weldetix.ysp.bean;

import java.io.Serializable;

public class GoodSaleHistoryBean implements Serializable {
    public static class DataBean implements Serializable {
        public static class DataListBean implements Serializable {
            private String GOD_UpdateTime;
            private String OrderCode;
            /**
             * PM_Number is a String here but an int in GoodsOrderReportBean's detail rows, so
             * values cannot move between the two without parsing.
             */
            private String PM_Number;
            private String SM_Name;
            private String VIP_Card;
            private String VIP_Name;
            private String VIP_Phone;

            public String getGOD_UpdateTime() {
                return GOD_UpdateTime;
            }

            public String getOrderCode() {
                return OrderCode;
            }

            public String getPM_Number() {
                return PM_Number;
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

            public String getVIP_Phone() {
                return VIP_Phone;
            }
        }
    }
}
