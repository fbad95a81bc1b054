/*
 * Holds a response parsed from JSON with Gson. objectFromData turns a JSON string into this
 * object, which carries code, msg and success next to one nested DataBean record, and callers read
 * the parsed values through the getters.
 */
package com.weldetix.ysp.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GoodsTypeBean implements Serializable {

    /**
     * Typed Object, so Gson keeps whatever JSON type arrives: a number becomes a Double (200 reads
     * back as 200.0), and a string stays a String, so check the type before comparing.
     */
    private Object code;
    private DataBean data;
    private String msg;
    /**
     * Boxed Boolean, so it stays null when the key is missing or null in the JSON, and unboxing
     * getSuccess() into a boolean then throws NullPointerException.
     */
    private Boolean success;
    /**
     * Builds a new Gson on each call and fills fields from matching JSON keys by reflection;
     * unknown keys are ignored, malformed JSON throws JsonSyntaxException, and a null string
     * returns null.
     */
    public static GoodsTypeBean objectFromData(String str) {

        return new Gson().fromJson(str, GoodsTypeBean.class);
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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        @SerializedName("CY_GID")
        private String CY_GID;
        @SerializedName("SM_ID")
        private String SM_ID;
        @SerializedName("SM_Name")
        private String SM_Name;
        @SerializedName("GID")
        private String GID;
        @SerializedName("PT_Name")
        private String PT_Name;
        @SerializedName("PT_Parent")
        private String PT_Parent;
        /**
         * Primitive int, so a missing or null key leaves 0, which cannot be told apart from a real
         * 0.
         */
        @SerializedName("PT_CustomSort")
        private int PT_CustomSort;
        @SerializedName("PT_SynType")
        private String PT_SynType;
        @SerializedName("PT_UpdateTime")
        private String PT_UpdateTime;



        public String getCY_GID() {
            return CY_GID;
        }

        public void setCY_GID(String CY_GID) {
            this.CY_GID = CY_GID;
        }

        public String getSM_ID() {
            return SM_ID;
        }

        public void setSM_ID(String SM_ID) {
            this.SM_ID = SM_ID;
        }

        public String getSM_Name() {
            return SM_Name;
        }

        public void setSM_Name(String SM_Name) {
            this.SM_Name = SM_Name;
        }

        public String getGID() {
            return GID;
        }

        public void setGID(String GID) {
            this.GID = GID;
        }

        public String getPT_Name() {
            return PT_Name;
        }

        public void setPT_Name(String PT_Name) {
            this.PT_Name = PT_Name;
        }

        public String getPT_Parent() {
            return PT_Parent;
        }

        public void setPT_Parent(String PT_Parent) {
            this.PT_Parent = PT_Parent;
        }

        public int getPT_CustomSort() {
            return PT_CustomSort;
        }

        public void setPT_CustomSort(int PT_CustomSort) {
            this.PT_CustomSort = PT_CustomSort;
        }

        public String getPT_SynType() {
            return PT_SynType;
        }

        public void setPT_SynType(String PT_SynType) {
            this.PT_SynType = PT_SynType;
        }

        public String getPT_UpdateTime() {
            return PT_UpdateTime;
        }

        public void setPT_UpdateTime(String PT_UpdateTime) {
            this.PT_UpdateTime = PT_UpdateTime;
        }
    }
}
