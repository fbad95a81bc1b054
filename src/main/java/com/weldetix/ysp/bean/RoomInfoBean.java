/*
 * Maps a JSON response into a wrapper that holds a success flag, a code, a message and one nested
 * DataBean record, using Gson to parse it. A caller passes the raw text to objectFromData, then
 * reads the record through getData and its accessors. Nothing is computed here, so each value is
 * either what the JSON carried or a Java default. Gson fills fields by reflection, so the
 * SerializedName keys decide which JSON keys match, not the accessor names.
 */
package com.weldetix.ysp.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RoomInfoBean implements Serializable {

    /**
     * Boxed Boolean, so a response without a success key leaves it null rather than false, and
     * unboxing it into a boolean then throws NullPointerException.
     */
    private Boolean success;
    /**
     * Declared as Object, so Gson picks the Java type from the JSON value: a number arrives as a
     * Double (200 becomes 200.0), a string as a String and an object as a map. Callers must check
     * the type before casting.
     */
    private Object code;
    private String msg;
    /**
     * Null when the response has no data key or the key holds JSON null.
     */
    private DataBean data;


    /**
     * Builds a new Gson on each call and returns null for null input. Malformed JSON makes Gson
     * throw JsonSyntaxException instead of returning a partial object, unknown keys are ignored,
     * and missing keys keep field defaults.
     */
    public static RoomInfoBean objectFromData(String str) {

        return new Gson().fromJson(str, RoomInfoBean.class);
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

    /**
     * Static nested class, so Gson can create it without an outer instance. Most field names start
     * in lowercase while the JSON keys start in uppercase, which is why each field carries a
     * SerializedName key. Primitive fields fall back to 0 or 0.0 when their key is absent, so an
     * absent value and an explicit zero look the same, while the boxed Integer and Double fields
     * stay null.
     */
    public static class DataBean {

        @SerializedName("GID")
        private String gID;
        @SerializedName("TT_GID")
        private String tT_GID;
        /**
         * An int, so a record without TT_Type reads as 0.
         */
        @SerializedName("TT_Type")
        private int tT_Type;
        /**
         * Kept as raw text. If the server sends a JSON array or object under this key instead of a
         * string, Gson fails with JsonSyntaxException.
         */
        @SerializedName("TM_CoachList")
        private String TM_CoachList;
        /**
         * Primitive double, so it reads 0.0 when absent, unlike the boxed tM_MoneyTable, which
         * stays null.
         */
        @SerializedName("TM_CoachMoney")
        private double TM_CoachMoney;
        /**
         * Also primitive, so a missing total reads as 0.0 and cannot be told apart from a real
         * zero.
         */
        @SerializedName("TM_MoneyTableTotal")
        private double TM_MoneyTableTotal;
        @SerializedName("TC_GID")
        private String tC_GID;
        /**
         * Must be an integral JSON number, because a fractional value such as 12.5 makes Gson fail
         * while filling a long.
         */
        @SerializedName("TM_TimeInt")
        private long tM_TimeInt;
        /**
         * Compare it with equals. Gson leaves it null when the key is absent, and null is none of
         * the listed values.
         */
        @SerializedName("TM_MergeOrder")
        private String tM_MergeOrder;//是否是合单（"","last","mid","first"）
        /**
         * An absent key reads as 0, the same as the first listed case.
         */
        @SerializedName("TM_Device")
        private int tM_Device;//（0pc端1手机端）
        /**
         * An int, so an absent key reads as 0 and matches the listed not-reserved case.
         */
        @SerializedName("TM_IsReserved")
        private int tM_IsReserved; //0.不是预约1.选择预约时间2选择开台时间
        /**
         * Kept as the raw JSON string. No date parsing happens in this class, so callers must
         * parse it themselves.
         */
        @SerializedName("TM_StopTime2")
        private String tM_StopTime2;//预计结账时间
        /**
         * An absent key reads as 0, which falls into the first listed case rather than timed
         * billing.
         */
        @SerializedName("TM_IsTime")
        private int tM_IsTime;     //时房（0  计数计费，或不使用，1  计时计费）
        /**
         * Raw text like TM_CoachList, so nested JSON under this key fails to parse.
         */
        @SerializedName("TM_MoneyList")//提成人员列表
        private String tM_MoneyList;

        /**
         * Accessor names such as gettT_GID follow the field names. Gson ignores accessors, so
         * renaming them does not change the JSON mapping.
         */
        public String gettT_GID() {
            return tT_GID;
        }

        public void settT_GID(String tT_GID) {
            this.tT_GID = tT_GID;
        }

        public int gettT_Type() {
            return tT_Type;
        }

        public void settT_Type(int tT_Type) {
            this.tT_Type = tT_Type;
        }

        public String getTM_CoachList() {
            return TM_CoachList;
        }

        public void setTM_CoachList(String TM_CoachList) {
            this.TM_CoachList = TM_CoachList;
        }

        public double getTM_CoachMoney() {
            return TM_CoachMoney;
        }

        public void setTM_CoachMoney(double TM_CoachMoney) {
            this.TM_CoachMoney = TM_CoachMoney;
        }

        public double getTM_MoneyTableTotal() {
            return TM_MoneyTableTotal;
        }

        public void setTM_MoneyTableTotal(double TM_MoneyTableTotal) {
            this.TM_MoneyTableTotal = TM_MoneyTableTotal;
        }

        public String gettC_GID() {
            return tC_GID;
        }

        public void settC_GID(String tC_GID) {
            this.tC_GID = tC_GID;
        }

        public long gettM_TimeInt() {
            return tM_TimeInt;
        }

        public void settM_TimeInt(long tM_TimeInt) {
            this.tM_TimeInt = tM_TimeInt;
        }

        public String gettM_MergeOrder() {
            return tM_MergeOrder;
        }

        public void settM_MergeOrder(String tM_MergeOrder) {
            this.tM_MergeOrder = tM_MergeOrder;
        }

        public int gettM_Device() {
            return tM_Device;
        }

        public void settM_Device(int tM_Device) {
            this.tM_Device = tM_Device;
        }

        public int gettM_IsReserved() {
            return tM_IsReserved;
        }

        public void settM_IsReserved(int tM_IsReserved) {
            this.tM_IsReserved = tM_IsReserved;
        }

        public String gettM_StopTime2() {
            return tM_StopTime2;
        }

        public void settM_StopTime2(String tM_StopTime2) {
            this.tM_StopTime2 = tM_StopTime2;
        }

        public int gettM_IsTime() {
            return tM_IsTime;
        }

        public void settM_IsTime(int tM_IsTime) {
            this.tM_IsTime = tM_IsTime;
        }

        public String gettM_MoneyList() {
            return tM_MoneyList;
        }

        public void settM_MoneyList(String tM_MoneyList) {
            this.tM_MoneyList = tM_MoneyList;
        }

        /**
         * These fields are declared after the accessors, but they map the same way, since Gson
         * reads fields by reflection and declaration order has no effect.
         */
        @SerializedName("TT_Name")
        private String tT_Name;
        @SerializedName("TM_Name")
        private String tM_Name;
        /**
         * Boxed, so it is null when absent, and unboxing it into an int then throws
         * NullPointerException.
         */
        @SerializedName("TM_People")
        private Integer tM_People;
        @SerializedName("TM_Remark")
        private String tM_Remark;
        @SerializedName("TM_EndTime")
        private String tM_EndTime;
        @SerializedName("TM_StartTime")
        private String tM_StartTime;
        @SerializedName("TM_StopTime")
        private String tM_StopTime;
        @SerializedName("TM_RemindType")
        private Integer tM_RemindType;
        @SerializedName("TM_RemindNumber")
        private Integer tM_RemindNumber;
        /**
         * Kept as a String here, while RoomNoTimeGoodBean maps a key of the same name to a list of
         * TM_EMInfoBean. A JSON array under this key fails in this class, so any nested content
         * must arrive as text and be parsed separately.
         */
        @SerializedName("TM_EMInfo")
        private String tM_EMInfo;
        @SerializedName("TM_ActualPeople")
        private Integer tM_ActualPeople;
        @SerializedName("TM_TRName")
        private String tM_TRName;
        @SerializedName("TM_TRGID")
        private String tM_TRGID;
        /**
         * Boxed Double, so it is null when absent, unlike TM_MoneyTableTotal, which becomes 0.0.
         */
        @SerializedName("TM_MoneyTable")
        private Double tM_MoneyTable;
        @SerializedName("TM_MoneyGoods")
        private Double tM_MoneyGoods;
        @SerializedName("TM_RemindDone")
        private Integer tM_RemindDone;
        /**
         * Null when the key is absent, so check it before comparing it with an int.
         */
        @SerializedName("TM_State")
        private Integer tM_State;
        @SerializedName("TM_GoodsList")
        private String tM_GoodsList;
        @SerializedName("TM_Time")
        private String tM_Time;
        @SerializedName("VIP_GID")
        private String vIP_GID;
        @SerializedName("VIP_Card")
        private String vIP_Card;
        @SerializedName("VIP_Name")
        private String vIP_Name;
        @SerializedName("VG_Name")
        private String vG_Name;
        /**
         * Null when the key is absent. Arithmetic on the getter's result unboxes it and throws
         * NullPointerException in that case.
         */
        @SerializedName("VIP_Balance")
        private Double vIP_Balance;
        @SerializedName("VIP_Integral")
        private Double vIP_Integral;

        /**
         * Same parsing rules as the outer objectFromData, for text that holds only the record
         * without the success, code and msg wrapper.
         */
        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public String getGID() {
            return gID;
        }

        /**
         * The parameter named GID writes the field gID. The two names differ only in case.
         */
        public void setGID(String GID) {
            this.gID = GID;
        }

        public String getTT_Name() {
            return tT_Name;
        }

        public void setTT_Name(String TTName) {
            this.tT_Name = TTName;
        }

        public String getTM_Name() {
            return tM_Name;
        }

        public void setTM_Name(String TMName) {
            this.tM_Name = TMName;
        }

        public Integer getTM_State() {
            return tM_State;
        }

        public void setTM_State(Integer TMState) {
            this.tM_State = TMState;
        }

        public Integer getTM_People() {
            return tM_People;
        }

        public void setTM_People(Integer TMPeople) {
            this.tM_People = TMPeople;
        }

        public String getTM_StartTime() {
            return tM_StartTime;
        }

        public void setTM_StartTime(String TMStartTime) {
            this.tM_StartTime = TMStartTime;
        }

        public String getTM_EndTime() {
            return tM_EndTime;
        }

        public void setTM_EndTime(String TMEndTime) {
            this.tM_EndTime = TMEndTime;
        }

        public String getTM_TRGID() {
            return tM_TRGID;
        }

        public void setTM_TRGID(String tM_TRGID) {
            this.tM_TRGID = tM_TRGID;
        }

        public String getTM_TRName() {
            return tM_TRName;
        }

        public void setTM_TRName(String tM_TRName) {
            this.tM_TRName = tM_TRName;
        }

        public Integer getTM_ActualPeople() {
            return tM_ActualPeople;
        }

        public void setTM_ActualPeople(Integer tM_ActualPeople) {
            this.tM_ActualPeople = tM_ActualPeople;
        }

        public String getTM_StopTime() {
            return tM_StopTime;
        }

        public void setTM_StopTime(String tM_StopTime) {
            this.tM_StopTime = tM_StopTime;
        }

        public Double getTM_MoneyTable() {
            return tM_MoneyTable;
        }

        public void setTM_MoneyTable(Double tM_MoneyTable) {
            this.tM_MoneyTable = tM_MoneyTable;
        }

        public Double getTM_MoneyGoods() {
            return tM_MoneyGoods;
        }

        public void setTM_MoneyGoods(Double tM_MoneyGoods) {
            this.tM_MoneyGoods = tM_MoneyGoods;
        }

        public String getTM_Remark() {
            return tM_Remark;
        }

        public void setTM_Remark(String TMRemark) {
            this.tM_Remark = TMRemark;
        }

        public Integer getTM_RemindType() {
            return tM_RemindType;
        }

        public void setTM_RemindType(Integer TMRemindType) {
            this.tM_RemindType = TMRemindType;
        }

        public Integer getTM_RemindNumber() {
            return tM_RemindNumber;
        }

        public void setTM_RemindNumber(Integer TMRemindNumber) {
            this.tM_RemindNumber = TMRemindNumber;
        }

        public String getTM_EMInfo() {
            return tM_EMInfo;
        }

        public void setTM_EMInfo(String TMEMInfo) {
            this.tM_EMInfo = TMEMInfo;
        }

        public String getTM_GoodsList() {
            return tM_GoodsList;
        }

        public void setTM_GoodsList(String TMGoodsList) {
            this.tM_GoodsList = TMGoodsList;
        }

        public String getTM_Time() {
            return tM_Time;
        }

        public void setTM_Time(String TMTime) {
            this.tM_Time = TMTime;
        }

        public Integer getTM_RemindDone() {
            return tM_RemindDone;
        }

        public void setTM_RemindDone(Integer TMRemindDone) {
            this.tM_RemindDone = TMRemindDone;
        }

        public String getVIP_GID() {
            return vIP_GID;
        }

        public void setVIP_GID(String VIPGID) {
            this.vIP_GID = VIPGID;
        }

        public String getVIP_Card() {
            return vIP_Card;
        }

        public void setVIP_Card(String VIPCard) {
            this.vIP_Card = VIPCard;
        }

        public String getVIP_Name() {
            return vIP_Name;
        }

        public void setVIP_Name(String VIPName) {
            this.vIP_Name = VIPName;
        }

        public String getVG_Name() {
            return vG_Name;
        }

        public void setVG_Name(String VGName) {
            this.vG_Name = VGName;
        }

        public Double getVIP_Balance() {
            return vIP_Balance;
        }

        public void setVIP_Balance(Double VIPBalance) {
            this.vIP_Balance = VIPBalance;
        }

        public Double getVIP_Integral() {
            return vIP_Integral;
        }

        public void setVIP_Integral(Double VIPIntegral) {
            this.vIP_Integral = VIPIntegral;
        }
    }
}
