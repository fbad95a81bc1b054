/*
 * Holds one room record read from JSON, plus a few flags that no JSON key is declared for. Most
 * fields carry a @SerializedName, so Gson fills them from keys such as "TM_Name" while the Java
 * names start in lower case. The accessors only read and write, with no checks and no derived
 * values. Boxed Integer and Double fields stay null when a key is missing or null, while primitive
 * fields fall back to 0 or false. Implementing Serializable lets Java serialization write the
 * whole record, provided every value held in the Object fields is serializable too.
 */
package com.weldetix.ysp.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Each field, annotated or not, must resolve to a distinct JSON key, because Gson rejects a class
 * in which two fields map to the same name; check the existing annotations before adding one.
 */
public class RoomBean implements Serializable {

    /**
     * Declared as Object, so Gson stores whatever the JSON value is: a string stays a String, a
     * number becomes a Double and a nested object becomes a map; check the runtime type before
     * casting.
     */
    @SerializedName("VIP_Name")
    private Object vIP_Name;
    private String TT_Name;
    @SerializedName("GID")
    private String gID;
    @SerializedName("TM_Name")
    private String tM_Name;
    @SerializedName("TR_GID")
    private String tR_GID;
    /**
     * Boxed, so an absent or null "TM_State" stays null rather than 0, and unboxing it in an int
     * comparison needs a null check first; the same holds for every other Integer and Double
     * field.
     */
    @SerializedName("TM_State")
    private Integer tM_State;
    @SerializedName("TM_People")
    private Integer tM_People;
    @SerializedName("TM_ActualPeople")
    private Integer tM_ActualPeople;
    @SerializedName("TM_MoneyGoods")
    private Double tM_MoneyGoods;
    @SerializedName("TM_RemindType")
    private Integer tM_RemindType;
    @SerializedName("TM_RemindNumber")
    private Integer tM_RemindNumber;
    /**
     * Typed as Object, like the stop time below, so the parsed value may be a String, a Double or
     * null, depending on the JSON; nothing here turns it into a date.
     */
    @SerializedName("TM_StartTime")
    private Object tM_StartTime;
    @SerializedName("TM_StopTime")
    private Object tM_StopTime;
    @SerializedName("TM_Time")
    private String tM_Time;
    @SerializedName("TM_RemindDone")
    private Integer tM_RemindDone;
    @SerializedName("TM_PaidAmount")
    private Double tM_PaidAmount;
    /**
     * The TL fields come in two parallel sets, the second ending in "2", each with an ID, a name,
     * a state and a relay state, all held as untyped Object values.
     */
    @SerializedName("TL_GID")
    private Object tL_GID;
    @SerializedName("TL_Name")
    private Object tL_Name;
    @SerializedName("TL_State")
    private Object tL_State;
    @SerializedName("TL_RelayState")
    private Object tL_RelayState;
    @SerializedName("TL_GID2")
    private Object tL_GID2;
    @SerializedName("TL_Name2")
    private Object tL_Name2;
    @SerializedName("TL_State2")
    private Object tL_State2;
    @SerializedName("TL_RelayState2")
    private Object tL_RelayState2;
    @SerializedName("TT_Type")
    private Integer tT_Type;
    @SerializedName("TM_TRGID")
    private String tM_TRGID;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Not annotated, so Gson sets it only from a key spelled exactly "status"; otherwise it stays
     * 0, which by the codes listed here reads as closed.
     */
    private int status;//0：关房，1：可预订，2：可用

    /**
     * Gson reads and writes the fields directly, so these accessor names, with their mixed
     * prefixes, play no part in the JSON mapping.
     */
    public Integer gettT_Type() {
        return tT_Type;
    }

    public String gettM_TRGID() {
        return tM_TRGID;
    }

    public void settM_TRGID(String tM_TRGID) {
        this.tM_TRGID = tM_TRGID;
    }

    public void settT_Type(Integer tT_Type) {
        this.tT_Type = tT_Type;
    }


    public double getTotalDiscountMoney() {
        return totalDiscountMoney;
    }

    public void setTotalDiscountMoney(double totalDiscountMoney) {
        this.totalDiscountMoney = totalDiscountMoney;
    }
    /**
     * Also unannotated and primitive, so it stays 0.0 unless the JSON has a "totalDiscountMoney"
     * key or a caller sets it.
     */
    private double totalDiscountMoney;

    public Double getTM_MoneyTableTotal() {
        return TM_MoneyTableTotal;
    }

    public void setTM_MoneyTableTotal(Double TM_MoneyTableTotal) {
        this.TM_MoneyTableTotal = TM_MoneyTableTotal;
    }

    @SerializedName("TM_MoneyTableTotal")
    private Double TM_MoneyTableTotal;
    public String gettM_MergeOrder() {
        return tM_MergeOrder;
    }

    public void settM_MergeOrder(String tM_MergeOrder) {
        this.tM_MergeOrder = tM_MergeOrder;
    }

    @SerializedName("TM_MergeOrder")
    private String tM_MergeOrder;

    /**
     * Primitive int, so a missing "TM_Device" reads as 0 and cannot be told apart from an explicit
     * 0, unlike the boxed fields above.
     */
    @SerializedName("TM_Device")
    private int tM_Device;


    /**
     * These two flags, and isCancelOccupy below, have no annotation; unless the JSON has keys
     * spelled exactly like the field names, they start as false and change only through their
     * setters.
     */
    private boolean isMeassge;
    private boolean isCheck;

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

    public String getTb_BookTime() {
        return tb_BookTime;
    }

    public void setTb_BookTime(String tb_BookTime) {
        this.tb_BookTime = tb_BookTime;
    }

    /**
     * Primitive like tM_Device, so an absent "TM_IsReserved" reads as 0.
     */
    @SerializedName("TM_IsReserved")
    private int tM_IsReserved;

    /**
     * Kept as the raw "TB_BookTime" string; nothing here parses it.
     */
    @SerializedName("TB_BookTime")
    private String tb_BookTime;

    public String gettM_Remark() {
        return tM_Remark;
    }

    public Double getTM_CoachMoney() {
        return TM_CoachMoney;
    }

    public void setTM_CoachMoney(Double TM_CoachMoney) {
        this.TM_CoachMoney = TM_CoachMoney;
    }

    public Double getTM_MergeMoney() {
        return TM_MergeMoney;
    }

    public void setTM_MergeMoney(Double TM_MergeMoney) {
        this.TM_MergeMoney = TM_MergeMoney;
    }

    public Double getTM_MoneyTable() {
        return TM_MoneyTable;
    }

    public void setTM_MoneyTable(Double TM_MoneyTable) {
        this.TM_MoneyTable = TM_MoneyTable;
    }

    public void settM_Remark(String tM_Remark) {
        this.tM_Remark = tM_Remark;
    }

    @SerializedName("TM_Remark")
    private String tM_Remark;
    /**
     * These three money fields are Double, so each is null, not 0.0, when its key is absent, and
     * adding them up needs a null check on each one.
     */
    @SerializedName("TM_CoachMoney")
    private Double TM_CoachMoney;
    @SerializedName("TM_MergeMoney")
    private Double TM_MergeMoney;
    @SerializedName("TM_MoneyTable")
    private Double TM_MoneyTable;
    @SerializedName("TT_GID")
    private String tT_GID;//区域ID

    public boolean isMeassge() {
        return isMeassge;
    }

    public void setMeassge(boolean meassge) {
        isMeassge = meassge;
    }

    public int gettM_IsTime() {
        return tM_IsTime;
    }

    public void settM_IsTime(int tM_IsTime) {
        this.tM_IsTime = tM_IsTime;
    }

    @SerializedName("TM_IsTime")
    private int tM_IsTime;

    public boolean isCancelOccupy() {
        return isCancelOccupy;
    }

    public void setCancelOccupy(boolean cancelOccupy) {
        isCancelOccupy = cancelOccupy;
    }

    private boolean isCancelOccupy;  //  0表示默认  1表示待取消


    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getTT_Name() {
        return TT_Name;
    }

    public void setTT_Name(String TT_Name) {
        this.TT_Name = TT_Name;
    }

    public String getTT_GID() {
        return tT_GID;
    }

    public void setTT_GID(String tT_GID) {
        this.tT_GID = tT_GID;
    }

    public String getGID() {
        return gID;
    }

    public void setGID(String gID) {
        this.gID = gID;
    }

    public String getTM_Name() {
        return tM_Name;
    }

    public void setTM_Name(String tM_Name) {
        this.tM_Name = tM_Name;
    }

    public String getTR_GID() {
        return tR_GID;
    }

    public void setTR_GID(String tR_GID) {
        this.tR_GID = tR_GID;
    }


    /**
     * Typed String, so the JSON value must be text (Gson also turns a number or a boolean into
     * text); a JSON array or object here makes the parse fail.
     */
    @SerializedName("TM_RuleList")
    private String tM_RuleList;

    public String getTM_RuleList() {
        return tM_RuleList;
    }

    /**
     * The parameter differs from the field only in case, which is why the assignment works without
     * "this".
     */
    public void setTM_RuleList(String TM_RuleList) {
        tM_RuleList = TM_RuleList;
    }

    public Integer getTM_State() {
        return tM_State;
    }

    public void setTM_State(Integer TM_State) {
        this.tM_State = TM_State;
    }

    public Integer getTM_People() {
        return tM_People;
    }

    public void setTM_People(Integer TM_People) {
        this.tM_People = TM_People;
    }

    public Integer getTM_ActualPeople() {
        return tM_ActualPeople;
    }

    public void setTM_ActualPeople(Integer TM_ActualPeople) {
        this.tM_ActualPeople = TM_ActualPeople;
    }

    public Double getTM_MoneyGoods() {
        return tM_MoneyGoods;
    }

    public void setTM_MoneyGoods(Double TM_MoneyGoods) {
        this.tM_MoneyGoods = TM_MoneyGoods;
    }

    public Object getVIP_Name() {
        return vIP_Name;
    }

    public void setVIP_Name(Object VIP_Name) {
        this.vIP_Name = VIP_Name;
    }

    public Integer getTM_RemindType() {
        return tM_RemindType;
    }

    public void setTM_RemindType(Integer TM_RemindType) {
        this.tM_RemindType = TM_RemindType;
    }

    public Integer getTM_RemindNumber() {
        return tM_RemindNumber;
    }

    public void setTM_RemindNumber(Integer TM_RemindNumber) {
        this.tM_RemindNumber = TM_RemindNumber;
    }

    public Object getTM_StartTime() {
        return tM_StartTime;
    }

    public void setTM_StartTime(Object TM_StartTime) {
        this.tM_StartTime = TM_StartTime;
    }

    public Object getTM_StopTime() {
        return tM_StopTime;
    }

    public void setTM_StopTime(Object TM_StopTime) {
        this.tM_StopTime = TM_StopTime;
    }

    public String getTM_Time() {
        return tM_Time;
    }

    public void setTM_Time(String TM_Time) {
        this.tM_Time = TM_Time;
    }

    public Integer getTM_RemindDone() {
        return tM_RemindDone;
    }

    public void setTM_RemindDone(Integer TM_RemindDone) {
        this.tM_RemindDone = TM_RemindDone;
    }

    public Double getTM_PaidAmount() {
        return tM_PaidAmount;
    }

    public void setTM_PaidAmount(Double TM_PaidAmount) {
        this.tM_PaidAmount = TM_PaidAmount;
    }

    public Object getTL_GID() {
        return tL_GID;
    }

    public void setTL_GID(Object TL_GID) {
        this.tL_GID = TL_GID;
    }

    public Object getTL_Name() {
        return tL_Name;
    }

    public void setTL_Name(Object TL_Name) {
        this.tL_Name = TL_Name;
    }

    public Object getTL_State() {
        return tL_State;
    }

    public void setTL_State(Object TL_State) {
        this.tL_State = TL_State;
    }

    public Object getTL_RelayState() {
        return tL_RelayState;
    }

    public void setTL_RelayState(Object TL_RelayState) {
        this.tL_RelayState = TL_RelayState;
    }

    public Object getTL_GID2() {
        return tL_GID2;
    }

    public void setTL_GID2(Object TL_GID2) {
        this.tL_GID2 = TL_GID2;
    }

    public Object getTL_Name2() {
        return tL_Name2;
    }

    public void setTL_Name2(Object TL_Name2) {
        this.tL_Name2 = TL_Name2;
    }

    public Object getTL_State2() {
        return tL_State2;
    }

    public void setTL_State2(Object TL_State2) {
        this.tL_State2 = TL_State2;
    }

    public Object getTL_RelayState2() {
        return tL_RelayState2;
    }

    public void setTL_RelayState2(Object TL_RelayState2) {
        this.tL_RelayState2 = TL_RelayState2;
    }
}
