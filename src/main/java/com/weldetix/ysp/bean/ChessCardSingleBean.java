/*
 * Wraps a single-record reply: success and code both kept as strings, a message, and one DataBean
 * holding that record's fields. Values pass in through setters and out through getters unchanged,
 * and no method computes, checks or links one field with another. DataBean mixes primitives, which
 * read as 0 or 0.0 when unset, nullable Integer fields, which read as null, and two Object fields
 * whose runtime type is whatever was stored. Both classes implement Serializable, so a filled
 * reply serializes whole as long as the objects placed in those Object fields are serializable
 * too.
 */
package com.weldetix.ysp.bean;

import java.io.Serializable;

/**
 * Like ChessCardPreOrderBean, this class defines no equals or hashCode, so two instances with the
 * same values are equal only if they are the same object.
 */
public class ChessCardSingleBean implements Serializable {

    /**
     * A String here, not a boolean as in ChessCardPreOrderBean, so checking it means comparing
     * text. Null means it was never set, and a boolean test on it will not compile.
     */
    private String success;
    private String code;
    private String msg;
    /**
     * One object rather than a list. It is null until setData is called, so getData().getGID() on
     * an unfilled reply throws NullPointerException.
     */
    private DataBean data;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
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
     * Serializable so the outer reply can be serialized with its record. Serialization also walks
     * TM_MoneyList and TB_BookInfo, and throws NotSerializableException if either holds a
     * non-serializable object.
     */
    public static class DataBean implements Serializable {
        private String GID;
        private String TM_Name;
        private String TM_TRGID;
        private String TM_TRName;
        private int TM_State;
        /**
         * Integer rather than int, so it can be null. Assigning a null getTM_RemindNumber() to an
         * int variable unboxes it and throws NullPointerException.
         */
        private Integer TM_RemindNumber;
        private String TM_StartTime;
        private String TM_EndTime;
        private String TM_StopTime;
        private String TM_StopTime2;
        /**
         * A double that reads 0.0 when never set, the same as an explicit zero.
         */
        private double VG_Discount;
        private String TM_No;
        private int TM_IsTime;
        private int TM_IsReserved;
        private int TM_Device;
        private String TM_RemindDone;
        private String TM_Label;
        private int TM_IsOvertime;
        private String TB_GID;
        private int TM_People;
        private double TM_MoneyGoods;
        /**
         * Typed as Object, so it can hold a list, a map or a string alike. Callers must check the
         * runtime type before casting, since a wrong cast throws ClassCastException.
         */
        private Object TM_MoneyList;
        private String VIP_Name;
        private String VG_GID;
        private String TR_GID;
        /**
         * Kept as a single String despite the List in its name, and never parsed here;
         * TM_CoachList and TM_MergeOrder are likewise plain strings.
         */
        private String TM_RuleList;

        /**
         * Integer while TM_People is int. An unset TM_People reads 0 but an unset TM_ActualPeople
         * reads null, so the two need different checks for absence.
         */
        private Integer TM_ActualPeople;
        /**
         * TM_Time is a String and TM_TimeInt an int. They are set independently, so updating one
         * leaves the other as it was.
         */
        private String TM_Time;
        private String TL_GID;
        private String TL_Name;

        // 链接的对桌
        private String TL_GID2;
        /**
         * The fields ending in 2 form a second set parallel to TL_GID, TL_Name, TL_State and
         * TL_RelayState. Each setter changes only its own field, so nothing here keeps the two
         * sets matched or clears the second when the first is cleared.
         */
        private String TL_Name2;

        /**
         * These state fields are Strings, unlike the int TM_State, so they must be compared with
         * equals rather than ==, which would compare references.
         */
        private String TL_State;
        private String TL_State2;

        private String TL_RelayState;
        private String TL_RelayState2;

        private String TB_BookTime;
        /**
         * An Object like TM_MoneyList, so its runtime type must likewise be checked before
         * casting; TB_BookTime beside it is a plain String.
         */
        private Object TB_BookInfo;
        private String TM_CoachList;
        /**
         * TM_CoachMoney, TM_MergeMoney and TM_PaidAmount are doubles, so adding them carries
         * binary rounding; for example, 0.1 + 0.2 yields 0.30000000000000004.
         */
        private double TM_CoachMoney;
        private String TM_MergeOrder;
        private double TM_MergeMoney;
        private String TT_Name;
        private String TT_GID;
        /**
         * Int fields such as TT_Type, TM_State and TM_IsTime read 0 when never set, which is
         * indistinguishable from an explicit 0.
         */
        private int TT_Type;
        private int TM_TimeInt;
        private String TM_Remark;
        private double TM_PaidAmount;

        // 当前台桌金额
        private double TM_MoneyTableTotal;
        // 起台计费金
        private double TM_MoneyTable;

        public String getVIP_Name() {
            return VIP_Name;
        }

        public void setVIP_Name(String VIP_Name) {
            this.VIP_Name = VIP_Name;
        }

        public String getVG_GID() {
            return VG_GID;
        }

        public void setVG_GID(String VG_GID) {
            this.VG_GID = VG_GID;
        }

        public String getTR_GID() {
            return TR_GID;
        }

        public void setTR_GID(String TR_GID) {
            this.TR_GID = TR_GID;
        }

        public String getTM_RuleList() {
            return TM_RuleList;
        }

        public void setTM_RuleList(String TM_RuleList) {
            this.TM_RuleList = TM_RuleList;
        }

        public int getTM_People() {
            return TM_People;
        }

        public void setTM_People(int TM_People) {
            this.TM_People = TM_People;
        }

        public Integer getTM_ActualPeople() {
            return TM_ActualPeople;
        }

        public void setTM_ActualPeople(Integer TM_ActualPeople) {
            this.TM_ActualPeople = TM_ActualPeople;
        }

        public double getTM_MoneyGoods() {
            return TM_MoneyGoods;
        }

        public void setTM_MoneyGoods(double TM_MoneyGoods) {
            this.TM_MoneyGoods = TM_MoneyGoods;
        }

        public String getTM_Time() {
            return TM_Time;
        }

        public void setTM_Time(String TM_Time) {
            this.TM_Time = TM_Time;
        }

        public int getTM_TimeInt() {
            return TM_TimeInt;
        }

        public void setTM_TimeInt(int TM_TimeInt) {
            this.TM_TimeInt = TM_TimeInt;
        }

        public String getTM_Remark() {
            return TM_Remark;
        }

        public void setTM_Remark(String TM_Remark) {
            this.TM_Remark = TM_Remark;
        }

        public double getTM_PaidAmount() {
            return TM_PaidAmount;
        }

        public void setTM_PaidAmount(double TM_PaidAmount) {
            this.TM_PaidAmount = TM_PaidAmount;
        }

        public String getTL_GID() {
            return TL_GID;
        }

        public void setTL_GID(String TL_GID) {
            this.TL_GID = TL_GID;
        }

        public String getTL_Name() {
            return TL_Name;
        }

        public void setTL_Name(String TL_Name) {
            this.TL_Name = TL_Name;
        }

        public String getTL_State() {
            return TL_State;
        }

        public void setTL_State(String TL_State) {
            this.TL_State = TL_State;
        }

        public String getTL_RelayState() {
            return TL_RelayState;
        }

        public void setTL_RelayState(String TL_RelayState) {
            this.TL_RelayState = TL_RelayState;
        }

        public String getTL_GID2() {
            return TL_GID2;
        }

        public void setTL_GID2(String TL_GID2) {
            this.TL_GID2 = TL_GID2;
        }

        public String getTL_Name2() {
            return TL_Name2;
        }

        public void setTL_Name2(String TL_Name2) {
            this.TL_Name2 = TL_Name2;
        }

        public String getTL_State2() {
            return TL_State2;
        }

        public void setTL_State2(String TL_State2) {
            this.TL_State2 = TL_State2;
        }

        public String getTL_RelayState2() {
            return TL_RelayState2;
        }

        public void setTL_RelayState2(String TL_RelayState2) {
            this.TL_RelayState2 = TL_RelayState2;
        }

        public Object getTB_BookInfo() {
            return TB_BookInfo;
        }

        public void setTB_BookInfo(Object TB_BookInfo) {
            this.TB_BookInfo = TB_BookInfo;
        }

        public String getTB_BookTime() {
            return TB_BookTime;
        }

        public void setTB_BookTime(String TB_BookTime) {
            this.TB_BookTime = TB_BookTime;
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

        public String getTM_MergeOrder() {
            return TM_MergeOrder;
        }

        public void setTM_MergeOrder(String TM_MergeOrder) {
            this.TM_MergeOrder = TM_MergeOrder;
        }

        public double getTM_MergeMoney() {
            return TM_MergeMoney;
        }

        public void setTM_MergeMoney(double TM_MergeMoney) {
            this.TM_MergeMoney = TM_MergeMoney;
        }

        public String getTT_GID() {
            return TT_GID;
        }

        public void setTT_GID(String TT_GID) {
            this.TT_GID = TT_GID;
        }

        public String getTT_Name() {
            return TT_Name;
        }

        /**
         * The parameter is spelled Tt_Name and differs from the field only in case, so the
         * assignment through this. still targets TT_Name.
         */
        public void setTT_Name(String Tt_Name) {
            this.TT_Name = Tt_Name;
        }

        public int getTT_Type() {
            return TT_Type;
        }

        public void setTT_Type(int TT_Type) {
            this.TT_Type = TT_Type;
        }

        public String getGID() {
            return GID;
        }

        public void setGID(String GID) {
            this.GID = GID;
        }

        public String getTM_Name() {
            return TM_Name;
        }

        public void setTM_Name(String TM_Name) {
            this.TM_Name = TM_Name;
        }

        public String getTM_TRGID() {
            return TM_TRGID;
        }

        public void setTM_TRGID(String TM_TRGID) {
            this.TM_TRGID = TM_TRGID;
        }

        public String getTM_TRName() {
            return TM_TRName;
        }

        public void setTM_TRName(String TM_TRName) {
            this.TM_TRName = TM_TRName;
        }

        public int getTM_State() {
            return TM_State;
        }

        public void setTM_State(int TM_State) {
            this.TM_State = TM_State;
        }

        public Integer getTM_RemindNumber() {
            return TM_RemindNumber;
        }

        public void setTM_RemindNumber(Integer TM_RemindNumber) {
            this.TM_RemindNumber = TM_RemindNumber;
        }

        public String getTM_StartTime() {
            return TM_StartTime;
        }

        public void setTM_StartTime(String TM_StartTime) {
            this.TM_StartTime = TM_StartTime;
        }

        public String getTM_EndTime() {
            return TM_EndTime;
        }

        public void setTM_EndTime(String TM_EndTime) {
            this.TM_EndTime = TM_EndTime;
        }

        /**
         * TM_StopTime and TM_StopTime2 are separate strings with their own accessors, and setting
         * one never changes the other.
         */
        public String getTM_StopTime() {
            return TM_StopTime;

        }

        public void setTM_StopTime(String TM_StopTime) {
            this.TM_StopTime = TM_StopTime;
        }

        public String getTM_StopTime2() {
            return TM_StopTime2;
        }

        public void setTM_StopTime2(String TM_StopTime2) {
            this.TM_StopTime2 = TM_StopTime2;
        }

        public double getVG_Discount() {
            return VG_Discount;
        }

        public void setVG_Discount(double VG_Discount) {
            this.VG_Discount = VG_Discount;
        }

        public String getTM_No() {
            return TM_No;
        }

        public void setTM_No(String TM_No) {
            this.TM_No = TM_No;
        }

        public int getTM_IsTime() {
            return TM_IsTime;
        }

        public void setTM_IsTime(int TM_IsTime) {
            this.TM_IsTime = TM_IsTime;
        }

        public int getTM_IsReserved() {
            return TM_IsReserved;
        }

        public void setTM_IsReserved(int TM_IsReserved) {
            this.TM_IsReserved = TM_IsReserved;
        }

        public int getTM_Device() {
            return TM_Device;
        }

        public void setTM_Device(int TM_Device) {
            this.TM_Device = TM_Device;
        }

        public String getTM_RemindDone() {
            return TM_RemindDone;
        }

        public void setTM_RemindDone(String TM_RemindDone) {
            this.TM_RemindDone = TM_RemindDone;
        }

        public String getTM_Label() {
            return TM_Label;
        }

        public void setTM_Label(String TM_Label) {
            this.TM_Label = TM_Label;
        }

        public int getTM_IsOvertime() {
            return TM_IsOvertime;
        }

        public void setTM_IsOvertime(int TM_IsOvertime) {
            this.TM_IsOvertime = TM_IsOvertime;
        }

        public String getTB_GID() {
            return TB_GID;
        }

        public void setTB_GID(String TB_GID) {
            this.TB_GID = TB_GID;
        }

        /**
         * Returns the stored value only. It is not computed from TM_MoneyTable, TM_MoneyGoods or
         * any other field, so it reflects whatever was last set.
         */
        public double getTM_MoneyTableTotal() {
            return TM_MoneyTableTotal;
        }

        public void setTM_MoneyTableTotal(double TM_MoneyTableTotal) {
            this.TM_MoneyTableTotal = TM_MoneyTableTotal;
        }

        public double getTM_MoneyTable() {
            return TM_MoneyTable;
        }

        public void setTM_MoneyTable(double TM_MoneyTable) {
            this.TM_MoneyTable = TM_MoneyTable;
        }

        /**
         * Returns the stored Object itself, not a copy, so a caller that mutates a returned
         * collection changes the bean's content.
         */
        public Object getTM_MoneyList() {
            return TM_MoneyList;
        }

        public void setTM_MoneyList(Object TM_MoneyList) {
            this.TM_MoneyList = TM_MoneyList;
        }
    }
}
