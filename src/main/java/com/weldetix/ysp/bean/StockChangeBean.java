/*
 * Two empty outer levels wrap the nested DataListBean, the only level with fields; it holds six
 * values that have no setters, so they stay as first written.
 */
package com.weldetix.ysp.bean;

import java.io.Serializable;

public class StockChangeBean implements Serializable {
    public static class DataBean implements Serializable {
        public static class DataListBean implements Serializable {
            private String SC_ChangeEndNumber;
            /**
             * SC_ChangeNumber and SC_ChangeType are ints that read 0 when never written, while
             * SC_ChangeEndNumber is a string, so comparing it with the change number needs parsing
             * first.
             */
            private int SC_ChangeNumber;
            private String SC_ChangeTime;
            private int SC_ChangeType;
            private String SC_OrderNo;
            private String SM_Name;

            public String getSC_ChangeEndNumber() {
                return SC_ChangeEndNumber;
            }

            public int getSC_ChangeNumber() {
                return SC_ChangeNumber;
            }

            public String getSC_ChangeTime() {
                return SC_ChangeTime;
            }

            public int getSC_ChangeType() {
                return SC_ChangeType;
            }

            public String getSC_OrderNo() {
                return SC_OrderNo;
            }

            public String getSM_Name() {
                return SM_Name;
            }
        }
    }
}
