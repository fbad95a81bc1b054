/*
 * Maps a JSON envelope of success, code, msg and a paged data object onto three nested classes
 * through Gson. The outer class holds the envelope, DataBean holds the paging counters and a
 * DataList array, and DataListBean holds one element of that array. Each of the three classes has
 * its own objectFromData, so a caller can parse the whole document, a bare data object or a single
 * row. Gson fills the private fields by reflection, using each field name as the JSON key, so the
 * setters play no part in parsing.
 */
package com.weldetix.ysp.bean;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class RechargeReturnBean  implements Serializable{

    /**
     * Primitive, so a missing or null success key parses as false rather than failing, and an
     * absent flag cannot be told apart from an explicit false.
     */
    private boolean success;
    /**
     * Declared as Object so any JSON type is accepted. With Gson's defaults a number becomes a
     * Double (a code of 200 arrives as 200.0), a string a String and an object a Map, so callers
     * must check the runtime type before casting.
     */
    private Object code;
    private String msg;
    private DataBean data;

    /**
     * Builds a fresh Gson on each call, so nothing is shared between calls. A null argument yields
     * null, and malformed JSON or a value Gson cannot convert, such as text in an int field, makes
     * it throw instead of returning a partial object.
     */
    public static RechargeReturnBean objectFromData(String str) {

        return new Gson().fromJson(str, RechargeReturnBean.class);
    }


    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public Object getCode() {
        return code;
    }

    public void setCode(Object code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Keys are matched case-sensitively against these capitalised field names, so a key sent as
     * pageTotal rather than PageTotal would leave the field at its default.
     */
    public static class DataBean implements Serializable {

        /**
         * Paging counters are primitive ints: an absent or null key leaves 0, and a fractional
         * number such as 2.5 makes parsing fail.
         */
        private int PageTotal;
        private int PageSize;
        private int DataCount;
        private int PageIndex;
        /**
         * StatisticsInfo, TrendData and SmsCode take whatever JSON shape arrives, following the
         * same Double, String or Map rules as code in the outer class.
         */
        private Object StatisticsInfo;
        private Object TrendData;
        private Object SmsCode;
        /**
         * Null when the DataList key is absent or null, and empty when the array is [], so code
         * that iterates it must guard against the null case.
         */
        private List<DataListBean> DataList;

        /**
         * Parses a bare data object with the same field rules, for JSON that carries no envelope.
         */
        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public int getPageTotal() {
            return PageTotal;
        }

        public void setPageTotal(int PageTotal) {
            this.PageTotal = PageTotal;
        }

        public int getPageSize() {
            return PageSize;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public int getDataCount() {
            return DataCount;
        }

        public void setDataCount(int DataCount) {
            this.DataCount = DataCount;
        }

        public int getPageIndex() {
            return PageIndex;
        }

        public void setPageIndex(int PageIndex) {
            this.PageIndex = PageIndex;
        }

        public Object getStatisticsInfo() {
            return StatisticsInfo;
        }

        public void setStatisticsInfo(Object StatisticsInfo) {
            this.StatisticsInfo = StatisticsInfo;
        }

        public Object getTrendData() {
            return TrendData;
        }

        public void setTrendData(Object TrendData) {
            this.TrendData = TrendData;
        }

        public Object getSmsCode() {
            return SmsCode;
        }

        public void setSmsCode(Object SmsCode) {
            this.SmsCode = SmsCode;
        }

        public List<DataListBean> getDataList() {
            return DataList;
        }

        public void setDataList(List<DataListBean> DataList) {
            this.DataList = DataList;
        }

        public static class DataListBean implements Serializable {

            private String GID;
            private String VIP_GID;
            private String VIP_Card;
            private String VIP_FaceNumber;
            private String VIP_Name;
            /**
             * The JSON key must match this spelling exactly, because Gson uses the field name as
             * the key, so renaming the field changes which key is read.
             */
            private String VIP_Ce11Phone;
            /**
             * Amounts are doubles, so an integer amount such as 100 in the JSON is stored as
             * 100.0, and sums of these values carry binary floating-point rounding.
             */
            private double PB_ReturnSum;
            private double PB_AlreadyReturnSum;
            private int PB_Month;
            private double PB_SurpluSum;
            private double PB_Balance;
            /**
             * Kept as the raw JSON text, so whatever date format the JSON carries passes through
             * unchanged.
             */
            private String PB_CreatTime;
            private String PB_Creator;
            private String SM_Name;
            private String CY_GID;
            private String SM_GID;
            private String RB_GID;
            private String PB_OrderGID;

            /**
             * Parses a single row object on its own, using a fresh Gson like the other two
             * factories.
             */
            public static DataListBean objectFromData(String str) {

                return new Gson().fromJson(str, DataListBean.class);
            }

            public String getGID() {
                return GID;
            }

            public void setGID(String GID) {
                this.GID = GID;
            }

            public String getVIP_GID() {
                return VIP_GID;
            }

            public void setVIP_GID(String VIP_GID) {
                this.VIP_GID = VIP_GID;
            }

            public String getVIP_Card() {
                return VIP_Card;
            }

            public void setVIP_Card(String VIP_Card) {
                this.VIP_Card = VIP_Card;
            }

            public String getVIP_FaceNumber() {
                return VIP_FaceNumber;
            }

            public void setVIP_FaceNumber(String VIP_FaceNumber) {
                this.VIP_FaceNumber = VIP_FaceNumber;
            }

            public String getVIP_Name() {
                return VIP_Name;
            }

            public void setVIP_Name(String VIP_Name) {
                this.VIP_Name = VIP_Name;
            }

            public String getVIP_Ce11Phone() {
                return VIP_Ce11Phone;
            }

            public void setVIP_Ce11Phone(String VIP_Ce11Phone) {
                this.VIP_Ce11Phone = VIP_Ce11Phone;
            }

            public double getPB_ReturnSum() {
                return PB_ReturnSum;
            }

            public void setPB_ReturnSum(double PB_ReturnSum) {
                this.PB_ReturnSum = PB_ReturnSum;
            }

            public double getPB_AlreadyReturnSum() {
                return PB_AlreadyReturnSum;
            }

            public void setPB_AlreadyReturnSum(double PB_AlreadyReturnSum) {
                this.PB_AlreadyReturnSum = PB_AlreadyReturnSum;
            }

            public int getPB_Month() {
                return PB_Month;
            }

            public void setPB_Month(int PB_Month) {
                this.PB_Month = PB_Month;
            }

            public double getPB_SurpluSum() {
                return PB_SurpluSum;
            }

            public void setPB_SurpluSum(double PB_SurpluSum) {
                this.PB_SurpluSum = PB_SurpluSum;
            }

            public double getPB_Balance() {
                return PB_Balance;
            }

            public void setPB_Balance(double PB_Balance) {
                this.PB_Balance = PB_Balance;
            }

            public String getPB_CreatTime() {
                return PB_CreatTime;
            }

            public void setPB_CreatTime(String PB_CreatTime) {
                this.PB_CreatTime = PB_CreatTime;
            }

            public String getPB_Creator() {
                return PB_Creator;
            }

            public void setPB_Creator(String PB_Creator) {
                this.PB_Creator = PB_Creator;
            }

            public String getSM_Name() {
                return SM_Name;
            }

            public void setSM_Name(String SM_Name) {
                this.SM_Name = SM_Name;
            }

            public String getCY_GID() {
                return CY_GID;
            }

            public void setCY_GID(String CY_GID) {
                this.CY_GID = CY_GID;
            }

            public String getSM_GID() {
                return SM_GID;
            }

            public void setSM_GID(String SM_GID) {
                this.SM_GID = SM_GID;
            }

            public String getRB_GID() {
                return RB_GID;
            }

            public void setRB_GID(String RB_GID) {
                this.RB_GID = RB_GID;
            }

            public String getPB_OrderGID() {
                return PB_OrderGID;
            }

            public void setPB_OrderGID(String PB_OrderGID) {
                this.PB_OrderGID = PB_OrderGID;
            }
        }
    }
}
