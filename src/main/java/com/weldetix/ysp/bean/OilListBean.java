/*
 * Models a JSON response with a success flag, a code, a message and a list of entries, parsed by
 * the static objectFromData methods through Gson. Each entry (DataBean) maps upper-case JSON keys
 * onto lower-case-first fields through @SerializedName. Each entry also carries a boolean isChoose
 * and a list of TM_EMInfoBean items, each with two Strings and a double Commission.
 */
package com.weldetix.ysp.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OilListBean implements Serializable {

    /**
     * Boxed Boolean, so it is null when the JSON lacks the key; unboxing it directly in a
     * condition then throws NullPointerException.
     */
    private Boolean success;
    /**
     * Typed Object, so Gson picks the Java type from the JSON value: a number such as 200 becomes
     * the Double 200.0, a string stays a String, and a JSON object becomes a map.
     */
    private Object code;
    private String msg;
    private List<DataBean> data;

    /**
     * Creates a new Gson on each call, and the data entries are built as DataBean from the List's
     * declared type. A null string returns null, and malformed JSON throws JsonSyntaxException.
     */
    public static OilListBean objectFromData(String str) {

        return new Gson().fromJson(str, OilListBean.class);
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        @SerializedName("OGM_GID")
        private String oGM_GID;
        @SerializedName("OGM_Name")
        private String oGM_Name;
        @SerializedName("OM_GID")
        private String oM_GID;
        /**
         * OM_Type and OM_Price are boxed, so an absent key reads as null rather than 0.
         */
        @SerializedName("OM_Type")
        private Integer oM_Type;
        @SerializedName("OM_Name")
        private String oM_Name;
        @SerializedName("OM_Price")
        private Double oM_Price;
        @SerializedName("OM_Unit")
        private String oM_Unit;
        /**
         * Carries no annotation, so Gson reads and writes it under the key isChoose. The accessors
         * isChoose and setChoose follow bean naming for a boolean.
         */
        private boolean isChoose;
        /**
         * Matched by its exact name TM_EMInfo, and null when the key is absent.
         */
        private List<TM_EMInfoBean> TM_EMInfo;

        /**
         * Parses a single entry on its own, with the same key mapping it gets inside the data
         * list.
         */
        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public List<TM_EMInfoBean> getTM_EMInfo() {
            return TM_EMInfo;
        }

        public void setTM_EMInfo(List<TM_EMInfoBean> TM_EMInfo) {
            this.TM_EMInfo = TM_EMInfo;
        }

        public boolean isChoose() {
            return isChoose;
        }

        public void setChoose(boolean choose) {
            isChoose = choose;
        }

        public String getOGM_GID() {
            return oGM_GID;
        }

        public void setOGM_GID(String OGM_GID) {
            this.oGM_GID = OGM_GID;
        }

        public String getOGM_Name() {
            return oGM_Name;
        }

        public void setOGM_Name(String OGM_Name) {
            this.oGM_Name = OGM_Name;
        }

        public String getOM_GID() {
            return oM_GID;
        }

        public void setOM_GID(String OM_GID) {
            this.oM_GID = OM_GID;
        }

        public Integer getOM_Type() {
            return oM_Type;
        }

        public void setOM_Type(Integer OM_Type) {
            this.oM_Type = OM_Type;
        }

        public String getOM_Name() {
            return oM_Name;
        }

        public void setOM_Name(String OM_Name) {
            this.oM_Name = OM_Name;
        }

        public Double getOM_Price() {
            return oM_Price;
        }

        public void setOM_Price(Double OM_Price) {
            this.oM_Price = OM_Price;
        }

        public String getOM_Unit() {
            return oM_Unit;
        }

        public void setOM_Unit(String OM_Unit) {
            this.oM_Unit = OM_Unit;
        }


        /**
         * Static, so callers can create it with no enclosing instance. Its fields are
         * package-private, and Gson still reaches them by reflection.
         */
        public static class TM_EMInfoBean implements Serializable {

            String GID;
            String EM_Name;
            /**
             * A double that reads 0.0 when the key is absent.
             */
            double Commission;

            public static TM_EMInfoBean objectFromData(String str) {

                return new Gson().fromJson(str, TM_EMInfoBean.class);
            }

            public String getGID() {
                return GID;
            }

            public void setGID(String GID) {
                this.GID = GID;
            }

            public String getEM_Name() {
                return EM_Name;
            }

            public void setEM_Name(String EM_Name) {
                this.EM_Name = EM_Name;
            }

            public double getCommission() {
                return Commission;
            }

            public void setCommission(double Commission) {
                this.Commission = Commission;
            }
        }
    }
}
