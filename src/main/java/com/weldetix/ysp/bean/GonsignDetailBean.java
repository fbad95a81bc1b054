/*
 * Report rows nested in two empty wrapper classes. Each DataListBean has creation time and creator
 * text, int CD_Device and CD_Type values, CD_Number as a String, three PM fields, an SM name, and
 * member card and name. All twelve fields are read-only, with getters only.
 */
package com.weldetix.ysp.bean;

import java.io.Serializable;

public class GonsignDetailBean implements Serializable {
    public static class DataBean implements Serializable {
        public static class DataListBean implements Serializable {
            private String CD_CreateTime;
            private String CD_Creator;
            /**
             * The two int fields default to 0 when absent, while every other field is a String
             * that defaults to null. Callers therefore need a different missing-value check for
             * each kind.
             */
            private int CD_Device;
            private String CD_Number;
            private String CD_Remark;
            private int CD_Type;
            private String PM_Code;
            /**
             * The spelling PM_Modle is used in both the field and its getter, so any lookup by
             * name must use exactly that form.
             */
            private String PM_Modle;
            private String PM_Name;
            private String SM_Name;
            private String VIP_Card;
            private String VIP_Name;

            public String getCD_CreateTime() {
                return CD_CreateTime;
            }

            public String getCD_Creator() {
                return CD_Creator;
            }

            public int getCD_Device() {
                return CD_Device;
            }

            public String getCD_Number() {
                return CD_Number;
            }

            public String getCD_Remark() {
                return CD_Remark;
            }

            public int getCD_Type() {
                return CD_Type;
            }

            public String getPM_Code() {
                return PM_Code;
            }

            public String getPM_Modle() {
                return PM_Modle;
            }

            public String getPM_Name() {
                return PM_Name;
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
        }
    }
}
