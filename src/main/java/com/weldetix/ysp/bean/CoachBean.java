/*
 * Plain holder for a response envelope with a success flag, an open-typed code, a message and a
 * list of DataBean rows. Unlike the order bean, it has no @SerializedName annotations and no
 * parsing method, so nothing here renames fields. Its flags and numbers are primitives, so unset
 * values read as false or 0, not null.
 */
package com.weldetix.ysp.bean;

import java.io.Serializable;
import java.util.List;

public class CoachBean implements Serializable {

    /**
     * Primitive, so it defaults to false and a missing value cannot be told apart from an explicit
     * failure.
     */
    private boolean success;
    private Object code;
    private String msg;
    /**
     * No default list is created, so this stays null until it is set; check it before iterating.
     */
    private List<DataBean> data;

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
     * Serializable, so the rows in the list can be serialized together with the envelope.
     */
    public static class DataBean implements Serializable {

        private String GID;
        private String CY_GID;
        private String SM_GID;
        private String CM_Name;
        private String CM_Phone;
        /**
         * These numeric fields are doubles, so a whole value is held as 1.0, and comparing with an
         * int constant still works through widening (1 == 1.0 is true).
         */
        private double CM_State;
        private double CM_Commission;
        private double CM_HourCost;
        private double CM_HourMinute;
        private double CM_TimeOutType;
        /**
         * Kept as text, while CM_TimeOutRule2 below is numeric; the two are read and written
         * separately and nothing links them.
         */
        private String CM_TimeOutRule;
        private double CM_TimeOutRule2;
        private String CM_CreateTime;
        /**
         * Defaults to false. Its accessors follow the JavaBean boolean naming for a property
         * called check, which is why the getter is isCheck and the setter is setCheck, not
         * setIsCheck.
         */
        private boolean isCheck;

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public String getGID() {
            return GID;
        }

        public void setGID(String GID) {
            this.GID = GID;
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

        public String getCM_Name() {
            return CM_Name;
        }

        public void setCM_Name(String CM_Name) {
            this.CM_Name = CM_Name;
        }

        public String getCM_Phone() {
            return CM_Phone;
        }

        public void setCM_Phone(String CM_Phone) {
            this.CM_Phone = CM_Phone;
        }

        public double getCM_State() {
            return CM_State;
        }

        public void setCM_State(double CM_State) {
            this.CM_State = CM_State;
        }

        public double getCM_Commission() {
            return CM_Commission;
        }

        public void setCM_Commission(double CM_Commission) {
            this.CM_Commission = CM_Commission;
        }

        public double getCM_HourCost() {
            return CM_HourCost;
        }

        public void setCM_HourCost(double CM_HourCost) {
            this.CM_HourCost = CM_HourCost;
        }

        public double getCM_HourMinute() {
            return CM_HourMinute;
        }

        public void setCM_HourMinute(double CM_HourMinute) {
            this.CM_HourMinute = CM_HourMinute;
        }

        public double getCM_TimeOutType() {
            return CM_TimeOutType;
        }

        public void setCM_TimeOutType(double CM_TimeOutType) {
            this.CM_TimeOutType = CM_TimeOutType;
        }

        public String getCM_TimeOutRule() {
            return CM_TimeOutRule;
        }

        public void setCM_TimeOutRule(String CM_TimeOutRule) {
            this.CM_TimeOutRule = CM_TimeOutRule;
        }

        public double getCM_TimeOutRule2() {
            return CM_TimeOutRule2;
        }

        public void setCM_TimeOutRule2(double CM_TimeOutRule2) {
            this.CM_TimeOutRule2 = CM_TimeOutRule2;
        }

        public String getCM_CreateTime() {
            return CM_CreateTime;
        }

        public void setCM_CreateTime(String CM_CreateTime) {
            this.CM_CreateTime = CM_CreateTime;
        }


    }
}
