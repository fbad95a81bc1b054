/*
 * Read-only history rows inside two empty wrappers. Each row has an order number, an amount, a
 * creation time, and SL and SM names, all kept as Strings.
 */
package com.weldetix.ysp.bean;

import java.io.Serializable;

public class GoodBuyHistoryBean implements Serializable {
    public static class DataBean implements Serializable {
        public static class DataListBean implements Serializable {
            private String OrderNo;
            /**
             * SID_Amount is text, so totals across rows need parsing first, and the caller must
             * handle a null or blank amount.
             */
            private String SID_Amount;
            private String SID_CreateTime;
            private String SL_Name;
            private String SM_Name;

            public String getOrderNo() {
                return OrderNo;
            }

            public String getSID_Amount() {
                return SID_Amount;
            }

            public String getSID_CreateTime() {
                return SID_CreateTime;
            }

            public String getSL_Name() {
                return SL_Name;
            }

            public String getSM_Name() {
                return SM_Name;
            }
        }
    }
}
