/*
 * Maps a JSON document of success, code, msg and an array of rows onto a list of DataBean objects
 * through Gson. Both classes expose objectFromData, which builds a fresh Gson and fills the fields
 * by reflection. Field names must therefore equal the JSON keys exactly, and the setters are not
 * called during parsing.
 */
package com.weldetix.ysp.bean;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class RemindSettingListBean implements Serializable {

    /**
     * Primitive boolean, so an absent or null success key reads as false.
     */
    private boolean success;
    /**
     * Untyped: under Gson's defaults a numeric code arrives as a Double, so 1 becomes 1.0.
     */
    private Object code;
    private String msg;
    /**
     * A list rather than a single object, so the data key must hold a JSON array. An object in
     * that place makes Gson throw, while an absent key leaves null.
     */
    private List<DataBean> data;

    /**
     * Returns null for a null argument and throws on malformed JSON or values it cannot convert.
     * Otherwise each element of the data array becomes one DataBean.
     */
    public static RemindSettingListBean objectFromData(String str) {

        return new Gson().fromJson(str, RemindSettingListBean.class);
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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Every field is a plain String, int or Object, so each missing key leaves null for the
     * references and 0 for the ints.
     */
    public static class DataBean {

        private String GID;
        private String RS_Title;
        private String RS_Type;
        private String RS_Condition;
        private String RS_UpdateTime;
        private String RS_Param;
        private String RS_ParamName;
        private String CY_GID;
        private String SM_GID;
        private String SM_Name;
        private String RS_Creator;
        /**
         * Object, so a remark may arrive as a String, a Double or a Map depending on the JSON
         * value.
         */
        private Object RS_Remark;
        /**
         * Primitive int: a fractional JSON number such as 7.5 makes parsing fail, and a missing
         * key leaves 0.
         */
        private int RS_SendCycle;
        /**
         * Held as String, so a numeric threshold such as 100 is read as the text "100" and must be
         * parsed before any comparison.
         */
        private String RS_Threshold;
        private String RS_SmsContent;
        private String RS_ReContent;
        /**
         * Kept as raw text, and no date is parsed here.
         */
        private String RS_LastSendDate;
        private String RS_SmsCondition;

        public String getRS_ReContent() {
            return RS_ReContent;
        }

        public void setRS_ReContent(String RS_ReContent) {
            this.RS_ReContent = RS_ReContent;
        }

        public int getRS_ReVisitState() {
            return RS_ReVisitState;
        }

        public void setRS_ReVisitState(int RS_ReVisitState) {
            this.RS_ReVisitState = RS_ReVisitState;
        }

        /**
         * Declared between accessors, yet Gson still fills it from the RS_ReVisitState key,
         * because it maps every non-static, non-transient field by name regardless of position.
         */
        private int RS_ReVisitState;


        public String getRS_LastSendDate() {
            return RS_LastSendDate;
        }

        public void setRS_LastSendDate(String RS_LastSendDate) {
            this.RS_LastSendDate = RS_LastSendDate;
        }

        public int getRS_SendCycle() {
            return RS_SendCycle;
        }

        public void setRS_SendCycle(int RS_SendCycle) {
            this.RS_SendCycle = RS_SendCycle;
        }

        public int getRS_State() {
            return RS_State;
        }

        public void setRS_State(int RS_State) {
            this.RS_State = RS_State;
        }

        /**
         * RS_State and RS_AutoSms are ints like RS_ReVisitState, so an absent or null key leaves
         * 0, which cannot be told apart from an explicit 0.
         */
        private int RS_State;

        public int getRS_AutoSms() {
            return RS_AutoSms;
        }

        public void setRS_AutoSms(int RS_AutoSms) {
            this.RS_AutoSms = RS_AutoSms;
        }

        private int RS_AutoSms;

        public String getRS_Threshold() {
            return RS_Threshold;
        }

        public void setRS_Threshold(String RS_Threshold) {
            this.RS_Threshold = RS_Threshold;
        }

        public String getRS_SmsCondition() {
            return RS_SmsCondition;
        }

        public void setRS_SmsCondition(String RS_SmsCondition) {
            this.RS_SmsCondition = RS_SmsCondition;
        }

        public String getRS_SmsContent() {
            return RS_SmsContent;
        }

        public void setRS_SmsContent(String RS_SmsContent) {
            this.RS_SmsContent = RS_SmsContent;
        }

        /**
         * Parses a single row object outside the envelope, using a fresh Gson like the outer
         * factory.
         */
        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public String getGID() {
            return GID;
        }

        public void setGID(String GID) {
            this.GID = GID;
        }

        public String getRS_Title() {
            return RS_Title;
        }

        public void setRS_Title(String RS_Title) {
            this.RS_Title = RS_Title;
        }

        public String getRS_Type() {
            return RS_Type;
        }

        public void setRS_Type(String RS_Type) {
            this.RS_Type = RS_Type;
        }

        public String getRS_Condition() {
            return RS_Condition;
        }

        public void setRS_Condition(String RS_Condition) {
            this.RS_Condition = RS_Condition;
        }

        public String getRS_UpdateTime() {
            return RS_UpdateTime;
        }

        public void setRS_UpdateTime(String RS_UpdateTime) {
            this.RS_UpdateTime = RS_UpdateTime;
        }

        public String getRS_Param() {
            return RS_Param;
        }

        public void setRS_Param(String RS_Param) {
            this.RS_Param = RS_Param;
        }

        public String getRS_ParamName() {
            return RS_ParamName;
        }

        public void setRS_ParamName(String RS_ParamName) {
            this.RS_ParamName = RS_ParamName;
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

        public String getSM_Name() {
            return SM_Name;
        }

        public void setSM_Name(String SM_Name) {
            this.SM_Name = SM_Name;
        }

        public String getRS_Creator() {
            return RS_Creator;
        }

        public void setRS_Creator(String RS_Creator) {
            this.RS_Creator = RS_Creator;
        }

        public Object getRS_Remark() {
            return RS_Remark;
        }

        public void setRS_Remark(Object RS_Remark) {
            this.RS_Remark = RS_Remark;
        }
    }
}
