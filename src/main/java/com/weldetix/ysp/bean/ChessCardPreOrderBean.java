/*
 * Holds one list reply: a success flag, a code of any type, a message and a list of DataListBean
 * records. Each record is a flat set of string and int values. Values go in through setters and
 * come back unchanged through getters, and nothing here validates, converts or computes. Both the
 * outer class and DataListBean implement Serializable, so a filled instance can be serialized
 * whole.
 */
package com.weldetix.ysp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape. Adding or removing a
 * field changes it, and reading back instances that were written before the change then fails with
 * InvalidClassException.
 */
public class ChessCardPreOrderBean implements Serializable {
    /**
     * A primitive boolean, so an instance whose setter was never called reports false, the same as
     * an explicit failure.
     */
    private boolean success;
    /**
     * Typed as Object, so it can hold any value, such as an Integer or a String. Callers need an
     * instanceof check before casting, and equals between an Integer 1 and a String "1" is false.
     */
    private Object code;
    private String msg;
    private List<DataListBean> data;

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

    public List<DataListBean> getData() {
        return data;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through
     * getData, and null stays null.
     */
    public void setData(List<DataListBean> data) {
        this.data = data;
    }

    /**
     * Must itself be Serializable because the outer class holds a List of it. Otherwise,
     * serializing an outer instance with any element in data would throw NotSerializableException.
     */
    public static class DataListBean implements Serializable {
        private String TB_Phone;
        private String VIP_Card;
        private String VIP_GID;
        private String SM_GID;
        private String TM_GID;
        private String TM_Name;
        private String TB_GID;
        private String TB_OrderCode;
        /**
         * An int, so an unset state reads as 0 and cannot be told apart from an explicit 0;
         * TB_Device behaves the same way.
         */
        private int TB_State;
        private String TR_GID;
        /**
         * Kept as text, like TB_SSMoney and TB_Duration, so any arithmetic needs the caller to
         * parse it. Null or non-numeric text fails there; for example, Double.parseDouble(null)
         * throws NullPointerException.
         */
        private String TB_Monetary;
        private String TB_Duration;
        private String TR_Name;
        private String TB_ETime;
        private String TimeDay;
        private String TB_SSMoney;
        private int TB_Device;
        private String TB_Remark;
        private String TB_Name;
        private String TB_STime;

        public String getTB_GID() {
            return TB_GID;
        }

        public void setTB_GID(String TB_GID) {
            this.TB_GID = TB_GID;
        }

        public String getTB_OrderCode() {
            return TB_OrderCode;
        }

        public void setTB_OrderCode(String TB_OrderCode) {
            this.TB_OrderCode = TB_OrderCode;
        }

        public int getTB_State() {
            return TB_State;
        }

        public void setTB_State(int TB_State) {
            this.TB_State = TB_State;
        }

        public String getTimeDay() {
            return TimeDay;
        }

        /**
         * The unqualified assignment reaches the field only because the parameter is spelled
         * timeDay. Renaming the parameter to TimeDay would assign it to itself and leave the field
         * unchanged.
         */
        public void setTimeDay(String timeDay) {
            TimeDay = timeDay;
        }

        public String getTB_STime() {
            return TB_STime;
        }

        public void setTB_STime(String TB_STime) {
            this.TB_STime = TB_STime;
        }

        public String getTB_ETime() {
            return TB_ETime;
        }

        public void setTB_ETime(String TB_ETime) {
            this.TB_ETime = TB_ETime;
        }

        public String getTB_Duration() {
            return TB_Duration;
        }

        public void setTB_Duration(String TB_Duration) {
            this.TB_Duration = TB_Duration;
        }

        public String getTB_Monetary() {
            return TB_Monetary;
        }

        public void setTB_Monetary(String TB_Monetary) {
            this.TB_Monetary = TB_Monetary;
        }

        public String getTB_SSMoney() {
            return TB_SSMoney;
        }

        public void setTB_SSMoney(String TB_SSMoney) {
            this.TB_SSMoney = TB_SSMoney;
        }

        public int getTB_Device() {
            return TB_Device;
        }

        public void setTB_Device(int TB_Device) {
            this.TB_Device = TB_Device;
        }

        public String getTB_Remark() {
            return TB_Remark;
        }

        public void setTB_Remark(String TB_Remark) {
            this.TB_Remark = TB_Remark;
        }

        public String getTM_GID() {
            return TM_GID;
        }

        /**
         * The parameter differs from the field only in the case of its first letter, so
         * this.TM_GID is the field. The same pattern recurs in the setters for TM_Name, TR_GID,
         * TR_Name, SM_GID and VIP_GID.
         */
        public void setTM_GID(String tM_GID) {
            this.TM_GID = tM_GID;
        }

        public String getTM_Name() {
            return TM_Name;
        }

        public void setTM_Name(String tM_Name) {
            this.TM_Name = tM_Name;
        }

        public String getTR_GID() {
            return TR_GID;
        }

        public void setTR_GID(String tR_GID) {
            this.TR_GID = tR_GID;
        }

        public String getTR_Name() {
            return TR_Name;
        }

        public void setTR_Name(String tR_Name) {
            this.TR_Name = tR_Name;
        }

        public String getSM_GID() {
            return SM_GID;
        }

        public void setSM_GID(String sM_GID) {
            this.SM_GID = sM_GID;
        }

        public String getVIP_GID() {
            return VIP_GID;
        }

        public void setVIP_GID(String vIP_GID) {
            this.VIP_GID = vIP_GID;
        }

        public String getVIP_Card() {
            return VIP_Card;
        }

        public void setVIP_Card(String VIP_Card) {
            this.VIP_Card = VIP_Card;
        }

        public String getTB_Name() {
            return TB_Name;
        }

        public void setTB_Name(String TB_Name) {
            this.TB_Name = TB_Name;
        }

        public String getTB_Phone() {
            return TB_Phone;
        }

        public void setTB_Phone(String TB_Phone) {
            this.TB_Phone = TB_Phone;
        }
    }
}
