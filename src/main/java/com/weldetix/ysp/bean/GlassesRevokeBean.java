/*
 * Turns a JSON text into a three-level tree of plain holders, using Gson reflection. The outer
 * envelope carries a success flag, a code, a message and one data object. The data object holds
 * many flat order fields plus a list of line-item objects. Each level has a static objectFromData
 * factory, so a caller can parse the whole envelope or only one inner level. Gson matches JSON
 * keys to fields by the @SerializedName value, or by the field name where no annotation is
 * present. Every getter and setter only reads or writes its field, with no checks or derived
 * values. All state lives in the instances.
 */
package com.weldetix.ysp.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The top-level keys are success, code, msg and data, taken from the field names because none of
 * these four fields is annotated. Renaming any of them changes the JSON key Gson expects.
 */
public class GlassesRevokeBean implements Serializable {

    /**
     * This is boxed, so it stays null when the key is absent or is JSON null. A call such as if
     * (bean.getSuccess()) then unboxes null and throws NullPointerException, so callers should
     * test it with Boolean.TRUE.equals(...).
     */
    private Boolean success;
    /**
     * Typed as Object, so Gson's generic object adapter picks the Java type from the JSON token. A
     * number becomes a Double and a string becomes a String. For example, "code": 0 yields Double
     * 0.0, so getCode().equals(0) compares against Integer 0 and returns false.
     */
    private Object code;
    /**
     * Gson's String adapter also accepts a JSON number or boolean here and stores its text. For
     * example, "msg": 200 yields the string "200". A JSON object or array under this key makes
     * parsing throw.
     */
    private String msg;
    /**
     * Filled from the key data using DataBean's own field rules. It stays null when that key is
     * missing or null, so getData() must be null-checked before any nested getter is called.
     */
    private DataBean data;

    /**
     * Builds a fresh Gson on every call, so no adapter cache or state carries over between calls.
     * A null argument returns null rather than throwing. Malformed JSON throws
     * JsonSyntaxException. Keys that match no field are skipped, and fields with no matching key
     * keep their Java defaults.
     */
    public static GlassesRevokeBean objectFromData(String str) {

        return new Gson().fromJson(str, GlassesRevokeBean.class);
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

    /**
     * Returns the same DataBean instance the envelope holds, so a change made through it is
     * visible through this envelope as well.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    /**
     * Must stay a static nested class. Gson builds static nested classes with their no-arg
     * constructor, but it cannot build a non-static inner class without an enclosing instance.
     * This class implements Serializable so that the envelope can be serialized with its data.
     */
    public static class DataBean implements Serializable {

        /**
         * The annotation, not the Java name, fixes the JSON key for both fromJson and toJson. The
         * field can be renamed freely, but editing the quoted string breaks the binding for that
         * key. The getter and setter names are independent of both.
         */
        @SerializedName("SM_GID")
        private String sM_GID;
        @SerializedName("CY_GID")
        private String cY_GID;
        @SerializedName("SM_Name")
        private String sM_Name;
        @SerializedName("GID")
        private String gID;
        @SerializedName("CO_OrderCode")
        private String cO_OrderCode;
        @SerializedName("CO_ConsumeWay")
        private String cO_ConsumeWay;
        @SerializedName("CO_WayCode")
        private String cO_WayCode;
        /**
         * This is a primitive double. Gson leaves it at 0.0 when the key is missing or JSON null,
         * so an absent amount cannot be told apart from a real zero. A quoted numeric string such
         * as "12.5" is still parsed to 12.5.
         */
        @SerializedName("CO_Monetary")
        private double cO_Monetary;
        @SerializedName("CO_SSMoney")
        private double cO_SSMoney;
        @SerializedName("CO_ZLMoney")
        private double cO_ZLMoney;
        @SerializedName("CO_Discount")
        private double cO_Discount;
        @SerializedName("CO_Integral")
        private double cO_Integral;
        @SerializedName("CO_BalanceCard")
        private double cO_BalanceCard;
        @SerializedName("CO_Type")
        private String cO_Type;
        @SerializedName("CO_TypeCode")
        private String cO_TypeCode;
        @SerializedName("CO_Remark")
        private String cO_Remark;
        @SerializedName("CO_Creator")
        private String cO_Creator;
        @SerializedName("CO_UpdateTime")
        private String cO_UpdateTime;
        @SerializedName("VIP_GID")
        private String vIP_GID;
        @SerializedName("VIP_Card")
        private String vIP_Card;
        @SerializedName("VIP_Name")
        private String vIP_Name;
        @SerializedName("VIP_Phone")
        private String vIP_Phone;
        @SerializedName("VIP_FaceNumber")
        private String vIP_FaceNumber;
        @SerializedName("CO_CreateTime")
        private String cO_CreateTime;
        @SerializedName("CO_EMName")
        private String cO_EMName;
        @SerializedName("OP_GID")
        private String oP_GID;
        @SerializedName("RL_GID")
        private String rL_GID;
        /**
         * Gson stores whatever token arrives here: a string becomes a String, a number a Double, a
         * JSON object a Map and an array a List. Callers must check the runtime type before
         * casting.
         */
        @SerializedName("CC_GID")
        private Object cC_GID;
        /**
         * If an array arrives here, it becomes an untyped List whose elements follow the same
         * generic rules. For example, [1, 2] yields a list of Double 1.0 and 2.0, not Integer
         * values.
         */
        @SerializedName("EM_GIDList")
        private Object eM_GIDList;
        @SerializedName("PayPoint")
        private double payPoint;
        @SerializedName("DisMoney")
        private double disMoney;
        @SerializedName("VCH_Money")
        private double vCH_Money;
        @SerializedName("VCH_Point")
        private double vCH_Point;
        @SerializedName("CO_EMGID")
        private Object cO_EMGID;
        /**
         * Unlike the primitive money fields above, this boxed Double stays null when the key is
         * missing or null. Writing double p = getCO_TotalPrice() in that case throws
         * NullPointerException.
         */
        @SerializedName("CO_TotalPrice")
        private Double cO_TotalPrice;
        @SerializedName("CO_DisAmount")
        private Double cO_DisAmount;
        @SerializedName("CO_DisAmountDetail")
        private String cO_DisAmountDetail;
        @SerializedName("CO_Identifying")
        private String cO_Identifying;
        /**
         * Gson's Integer adapter accepts 3 and also the quoted "3". A fractional value such as 3.5
         * makes the whole parse throw JsonSyntaxException, not just this field.
         */
        @SerializedName("CO_IdentifyingState")
        private Integer cO_IdentifyingState;
        @SerializedName("CO_Device")
        private Integer cO_Device;
        /**
         * This run of Object fields, down to the state fields below, has no fixed type. Each
         * value's runtime type depends on the JSON token received, so every reader has to branch
         * on instanceof.
         */
        @SerializedName("CO_ActivityName")
        private Object cO_ActivityName;
        @SerializedName("CO_ActivityValue")
        private Object cO_ActivityValue;
        @SerializedName("CO_ActivityType")
        private Object cO_ActivityType;
        @SerializedName("CO_ActivityMoney")
        private Object cO_ActivityMoney;
        @SerializedName("CO_Proportion")
        private Object cO_Proportion;
        @SerializedName("CO_ProprotionList")
        private Object cO_ProprotionList;
        @SerializedName("RWO_GID")
        private Object rWO_GID;
        @SerializedName("CO_TotalFee")
        private Object cO_TotalFee;
        @SerializedName("CO_OutTradeNo")
        private Object cO_OutTradeNo;
        @SerializedName("CO_PayType")
        private Object cO_PayType;
        @SerializedName("CO_PayTime")
        private Object cO_PayTime;
        @SerializedName("CO_TerminalTrace")
        private Object cO_TerminalTrace;
        /**
         * This is a primitive double like the other money fields, so a missing refund amount reads
         * back as 0.0.
         */
        @SerializedName("CO_RefundAmount")
        private double cO_RefundAmount;
        /**
         * This is an Object, unlike the primitive refund amount above, so a numeric value arrives
         * as a Double and an absent one as null.
         */
        @SerializedName("CO_CommissionAmount")
        private Object cO_CommissionAmount;
        @SerializedName("CO_OrderState")
        private Object cO_OrderState;
        @SerializedName("CO_StateValue")
        private Object cO_StateValue;
        /**
         * Gson reads the element type from this field's generic declaration and builds each
         * element with ViewGoodsDetailBean's rules. An empty JSON array gives an empty list, a
         * missing key gives null, and a null inside the array stays a null element.
         */
        @SerializedName("ViewGoodsDetail")
        private List<ViewGoodsDetailBean> viewGoodsDetail;
        /**
         * Declared after the list, but Gson matches by key, not by position, so field order in
         * this class has no effect on parsing.
         */
        @SerializedName("VG_Name")
        private String vG_Name;

        public String getVG_Name() {
            return vG_Name;
        }

        public void setVG_Name(String VG_Name) {
            this.vG_Name = VG_Name;
        }

        /**
         * Parses a JSON object whose top level is the data object itself, not the envelope.
         * Passing a full envelope here sets none of its fields, because its keys (success, code,
         * msg, data) match no field of this class.
         */
        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        /**
         * Returns the held list reference itself, so adding or removing items through it changes
         * this bean's contents directly.
         */
        public List<ViewGoodsDetailBean> getViewGoodsDetail() {
            return viewGoodsDetail;
        }

        public void setViewGoodsDetail(List<ViewGoodsDetailBean> ViewGoodsDetail) {
            this.viewGoodsDetail = ViewGoodsDetail;
        }

        /**
         * The value is an Object whose type depends on the JSON token, so a String, a Double or
         * null can come back from this getter.
         */
        public Object getCO_PayTime() {
            return cO_PayTime;
        }

        public void setCO_PayTime(Object CO_PayTime) {
            this.cO_PayTime = CO_PayTime;
        }

        public String getSM_GID() {
            return sM_GID;
        }

        public void setSM_GID(String SM_GID) {
            this.sM_GID = SM_GID;
        }

        public String getCY_GID() {
            return cY_GID;
        }

        public void setCY_GID(String CY_GID) {
            this.cY_GID = CY_GID;
        }

        public String getSM_Name() {
            return sM_Name;
        }

        public void setSM_Name(String SM_Name) {
            this.sM_Name = SM_Name;
        }

        public String getGID() {
            return gID;
        }

        public void setGID(String GID) {
            this.gID = GID;
        }

        public String getCO_OrderCode() {
            return cO_OrderCode;
        }

        public void setCO_OrderCode(String CO_OrderCode) {
            this.cO_OrderCode = CO_OrderCode;
        }

        public String getCO_ConsumeWay() {
            return cO_ConsumeWay;
        }

        public void setCO_ConsumeWay(String CO_ConsumeWay) {
            this.cO_ConsumeWay = CO_ConsumeWay;
        }

        public String getCO_WayCode() {
            return cO_WayCode;
        }

        public void setCO_WayCode(String CO_WayCode) {
            this.cO_WayCode = CO_WayCode;
        }

        /**
         * Returns 0.0 both when the amount was zero and when the key was absent, because the field
         * is primitive.
         */
        public double getCO_Monetary() {
            return cO_Monetary;
        }

        public void setCO_Monetary(double CO_Monetary) {
            this.cO_Monetary = CO_Monetary;
        }

        public double getCO_SSMoney() {
            return cO_SSMoney;
        }

        public void setCO_SSMoney(double CO_SSMoney) {
            this.cO_SSMoney = CO_SSMoney;
        }

        public double getCO_ZLMoney() {
            return cO_ZLMoney;
        }

        public void setCO_ZLMoney(double CO_ZLMoney) {
            this.cO_ZLMoney = CO_ZLMoney;
        }

        public double getCO_Discount() {
            return cO_Discount;
        }

        public void setCO_Discount(double CO_Discount) {
            this.cO_Discount = CO_Discount;
        }

        public double getCO_Integral() {
            return cO_Integral;
        }

        public void setCO_Integral(double CO_Integral) {
            this.cO_Integral = CO_Integral;
        }

        public double getCO_BalanceCard() {
            return cO_BalanceCard;
        }

        public void setCO_BalanceCard(double CO_BalanceCard) {
            this.cO_BalanceCard = CO_BalanceCard;
        }

        public String getCO_Type() {
            return cO_Type;
        }

        public void setCO_Type(String CO_Type) {
            this.cO_Type = CO_Type;
        }

        public String getCO_TypeCode() {
            return cO_TypeCode;
        }

        public void setCO_TypeCode(String CO_TypeCode) {
            this.cO_TypeCode = CO_TypeCode;
        }

        public String getCO_Remark() {
            return cO_Remark;
        }

        public void setCO_Remark(String CO_Remark) {
            this.cO_Remark = CO_Remark;
        }

        public String getCO_Creator() {
            return cO_Creator;
        }

        public void setCO_Creator(String CO_Creator) {
            this.cO_Creator = CO_Creator;
        }

        public String getCO_UpdateTime() {
            return cO_UpdateTime;
        }

        public void setCO_UpdateTime(String CO_UpdateTime) {
            this.cO_UpdateTime = CO_UpdateTime;
        }

        public String getVIP_GID() {
            return vIP_GID;
        }

        public void setVIP_GID(String VIP_GID) {
            this.vIP_GID = VIP_GID;
        }

        public String getVIP_Card() {
            return vIP_Card;
        }

        public void setVIP_Card(String VIP_Card) {
            this.vIP_Card = VIP_Card;
        }

        public String getVIP_Name() {
            return vIP_Name;
        }

        public void setVIP_Name(String VIP_Name) {
            this.vIP_Name = VIP_Name;
        }

        public String getVIP_Phone() {
            return vIP_Phone;
        }

        public void setVIP_Phone(String VIP_Phone) {
            this.vIP_Phone = VIP_Phone;
        }

        public String getVIP_FaceNumber() {
            return vIP_FaceNumber;
        }

        public void setVIP_FaceNumber(String VIP_FaceNumber) {
            this.vIP_FaceNumber = VIP_FaceNumber;
        }

        public String getCO_CreateTime() {
            return cO_CreateTime;
        }

        public void setCO_CreateTime(String CO_CreateTime) {
            this.cO_CreateTime = CO_CreateTime;
        }

        public String getCO_EMName() {
            return cO_EMName;
        }

        public void setCO_EMName(String CO_EMName) {
            this.cO_EMName = CO_EMName;
        }

        public String getOP_GID() {
            return oP_GID;
        }

        public void setOP_GID(String OP_GID) {
            this.oP_GID = OP_GID;
        }

        public String getRL_GID() {
            return rL_GID;
        }

        public void setRL_GID(String RL_GID) {
            this.rL_GID = RL_GID;
        }

        /**
         * The result may be a String, a Double, a Map, a List or null, depending on the parsed
         * token.
         */
        public Object getCC_GID() {
            return cC_GID;
        }

        public void setCC_GID(Object CC_GID) {
            this.cC_GID = CC_GID;
        }

        /**
         * If this came from a JSON array, the value is a List, and numbers inside it are Doubles.
         */
        public Object getEM_GIDList() {
            return eM_GIDList;
        }

        public void setEM_GIDList(Object EM_GIDList) {
            this.eM_GIDList = EM_GIDList;
        }

        public double getPayPoint() {
            return payPoint;
        }

        public void setPayPoint(double PayPoint) {
            this.payPoint = PayPoint;
        }

        public double getDisMoney() {
            return disMoney;
        }

        public void setDisMoney(double DisMoney) {
            this.disMoney = DisMoney;
        }

        public double getVCH_Money() {
            return vCH_Money;
        }

        public void setVCH_Money(double VCH_Money) {
            this.vCH_Money = VCH_Money;
        }

        public double getVCH_Point() {
            return vCH_Point;
        }

        public void setVCH_Point(double VCH_Point) {
            this.vCH_Point = VCH_Point;
        }

        public Object getCO_EMGID() {
            return cO_EMGID;
        }

        public void setCO_EMGID(Object CO_EMGID) {
            this.cO_EMGID = CO_EMGID;
        }

        /**
         * May return null. Unbox it only after a null check.
         */
        public Double getCO_TotalPrice() {
            return cO_TotalPrice;
        }

        public void setCO_TotalPrice(Double CO_TotalPrice) {
            this.cO_TotalPrice = CO_TotalPrice;
        }

        /**
         * May return null, just like the total price. This differs from the primitive discount
         * field, which reads 0.0 when absent.
         */
        public Double getCO_DisAmount() {
            return cO_DisAmount;
        }

        public void setCO_DisAmount(Double CO_DisAmount) {
            this.cO_DisAmount = CO_DisAmount;
        }

        public String getCO_DisAmountDetail() {
            return cO_DisAmountDetail;
        }

        public void setCO_DisAmountDetail(String CO_DisAmountDetail) {
            this.cO_DisAmountDetail = CO_DisAmountDetail;
        }

        public String getCO_Identifying() {
            return cO_Identifying;
        }

        public void setCO_Identifying(String CO_Identifying) {
            this.cO_Identifying = CO_Identifying;
        }

        /**
         * May return null when the key was absent. Comparing with == against an int literal
         * unboxes the value and then throws NullPointerException.
         */
        public Integer getCO_IdentifyingState() {
            return cO_IdentifyingState;
        }

        public void setCO_IdentifyingState(Integer CO_IdentifyingState) {
            this.cO_IdentifyingState = CO_IdentifyingState;
        }

        /**
         * Boxed like the state field above, so it returns null when absent. Unboxing it without a
         * check throws.
         */
        public Integer getCO_Device() {
            return cO_Device;
        }

        public void setCO_Device(Integer CO_Device) {
            this.cO_Device = CO_Device;
        }

        public Object getCO_ActivityName() {
            return cO_ActivityName;
        }

        public void setCO_ActivityName(Object CO_ActivityName) {
            this.cO_ActivityName = CO_ActivityName;
        }

        public Object getCO_ActivityValue() {
            return cO_ActivityValue;
        }

        public void setCO_ActivityValue(Object CO_ActivityValue) {
            this.cO_ActivityValue = CO_ActivityValue;
        }

        public Object getCO_ActivityType() {
            return cO_ActivityType;
        }

        public void setCO_ActivityType(Object CO_ActivityType) {
            this.cO_ActivityType = CO_ActivityType;
        }

        public Object getCO_ActivityMoney() {
            return cO_ActivityMoney;
        }

        public void setCO_ActivityMoney(Object CO_ActivityMoney) {
            this.cO_ActivityMoney = CO_ActivityMoney;
        }

        public Object getCO_Proportion() {
            return cO_Proportion;
        }

        public void setCO_Proportion(Object CO_Proportion) {
            this.cO_Proportion = CO_Proportion;
        }

        public Object getCO_ProprotionList() {
            return cO_ProprotionList;
        }

        public void setCO_ProprotionList(Object CO_ProprotionList) {
            this.cO_ProprotionList = CO_ProprotionList;
        }

        public Object getRWO_GID() {
            return rWO_GID;
        }

        public void setRWO_GID(Object RWO_GID) {
            this.rWO_GID = RWO_GID;
        }

        public Object getCO_TotalFee() {
            return cO_TotalFee;
        }

        public void setCO_TotalFee(Object CO_TotalFee) {
            this.cO_TotalFee = CO_TotalFee;
        }

        public Object getCO_OutTradeNo() {
            return cO_OutTradeNo;
        }

        public void setCO_OutTradeNo(Object CO_OutTradeNo) {
            this.cO_OutTradeNo = CO_OutTradeNo;
        }

        public Object getCO_PayType() {
            return cO_PayType;
        }

        public void setCO_PayType(Object CO_PayType) {
            this.cO_PayType = CO_PayType;
        }

        public Object getCO_TerminalTrace() {
            return cO_TerminalTrace;
        }

        public void setCO_TerminalTrace(Object CO_TerminalTrace) {
            this.cO_TerminalTrace = CO_TerminalTrace;
        }

        /**
         * Never returns null. An absent refund amount reads back as 0.0.
         */
        public double getCO_RefundAmount() {
            return cO_RefundAmount;
        }

        public void setCO_RefundAmount(double CO_RefundAmount) {
            this.cO_RefundAmount = CO_RefundAmount;
        }

        public Object getCO_CommissionAmount() {
            return cO_CommissionAmount;
        }

        public void setCO_CommissionAmount(Object CO_CommissionAmount) {
            this.cO_CommissionAmount = CO_CommissionAmount;
        }

        public Object getCO_OrderState() {
            return cO_OrderState;
        }

        public void setCO_OrderState(Object CO_OrderState) {
            this.cO_OrderState = CO_OrderState;
        }

        /**
         * Object-typed, like the order state above. The caller must inspect the runtime type.
         */
        public Object getCO_StateValue() {
            return cO_StateValue;
        }

        public void setCO_StateValue(Object CO_StateValue) {
            this.cO_StateValue = CO_StateValue;
        }


        /**
         * One element of the data object's line-item list. Gson instantiates it reflectively for
         * each array entry. For Java serialization of the whole tree, every value stored in its
         * Object fields must itself be serializable; the String, Double, Boolean, List and Map
         * values Gson produces are. A non-serializable value put in through a setter makes
         * serialization throw NotSerializableException.
         */
        public static class ViewGoodsDetailBean implements Serializable {

            /**
             * These keys repeat names used on the data object, but they are separate fields, so a
             * value here is independent of the same-named value one level up.
             */
            @SerializedName("SM_GID")
            private String sM_GID;
            @SerializedName("CY_GID")
            private String cY_GID;
            @SerializedName("GID")
            private String gID;
            @SerializedName("PT_GID")
            private String pT_GID;
            @SerializedName("CO_GID")
            private String cO_GID;
            @SerializedName("PM_GID")
            private String pM_GID;
            /**
             * A boxed Integer, so the value is null when absent. A fractional JSON number under
             * this key makes the parse throw.
             */
            @SerializedName("GOD_State")
            private Integer gOD_State;
            @SerializedName("PM_Code")
            private String pM_Code;
            @SerializedName("PM_Name")
            private String pM_Name;
            @SerializedName("PM_Modle")
            private String pM_Modle;
            @SerializedName("PM_Img")
            private String pM_Img;
            /**
             * A primitive double, so a missing price reads as 0.0 and a quoted numeric string is
             * still parsed.
             */
            @SerializedName("PM_OriginalPrice")
            private double pM_OriginalPrice;
            @SerializedName("PM_Brand")
            private String pM_Brand;
            @SerializedName("PM_Metering")
            private String pM_Metering;
            @SerializedName("PM_SimpleCode")
            private String pM_SimpleCode;
            @SerializedName("PM_GroupGID")
            private String pM_GroupGID;
            @SerializedName("GOD_Type")
            private Integer gOD_Type;
            @SerializedName("GOD_Creator")
            private String gOD_Creator;
            @SerializedName("GOD_UpdateTime")
            private Object gOD_UpdateTime;
            @SerializedName("GOD_OrderState")
            private Object gOD_OrderState;
            @SerializedName("PM_IsService")
            private Integer pM_IsService;
            @SerializedName("PC_GID")
            private Object pC_GID;
            @SerializedName("PT_Name")
            private String pT_Name;
            @SerializedName("PM_PurchasePrice")
            private double pM_PurchasePrice;
            /**
             * A JSON array here becomes an untyped List, and an object becomes a Map. Nothing
             * constrains the element types.
             */
            @SerializedName("GOD_IMEIList")
            private Object gOD_IMEIList;
            @SerializedName("PM_Detail")
            private Object pM_Detail;
            @SerializedName("PM_Description")
            private String pM_Description;
            @SerializedName("PM_MultiCode")
            private String pM_MultiCode;
            /**
             * Unit price and quantity are both primitive doubles, so either one reads 0.0 when its
             * key is absent. For example, a missing quantity with a unit price of 10.0 still
             * multiplies to 0.0.
             */
            @SerializedName("PM_UnitPrice")
            private double pM_UnitPrice;
            @SerializedName("PM_Number")
            private double pM_Number;
            /**
             * A boxed Double that is null when absent. Unboxing it without a check throws
             * NullPointerException.
             */
            @SerializedName("PM_Discount")
            private Double pM_Discount;
            @SerializedName("GOD_OriginalTotal")
            private double gOD_OriginalTotal;
            /**
             * Both the discount amount and the discount price here are boxed and may be null,
             * while the original total next to them is primitive and defaults to 0.0.
             */
            @SerializedName("GOD_DisAmount")
            private Double gOD_DisAmount;
            @SerializedName("GOD_DiscountPrice")
            private Double gOD_DiscountPrice;
            @SerializedName("GOD_Integral")
            private double gOD_Integral;
            @SerializedName("GOD_EMGID")
            private String gOD_EMGID;
            @SerializedName("GOD_Proportion")
            private String gOD_Proportion;
            @SerializedName("GOD_PTOrder")
            private Integer gOD_PTOrder;
            @SerializedName("GOD_EMName")
            private String gOD_EMName;
            /**
             * Defaults to 0.0 when the key is absent, so zero returned and absent cannot be told
             * apart.
             */
            @SerializedName("GOD_ReturnNum")
            private double gOD_ReturnNum;
            @SerializedName("GOD_ExpireDate")
            private Object gOD_ExpireDate;
            @SerializedName("WR_GID")
            private Object wR_GID;
            @SerializedName("WR_Name")
            private String wR_Name;
            @SerializedName("GOD_ProduceDate")
            private Object gOD_ProduceDate;
            @SerializedName("GOD_ShelfLife")
            private Object gOD_ShelfLife;
            @SerializedName("MCA_GID")
            private Object mCA_GID;
            @SerializedName("GOD_IsReservation")
            private Object gOD_IsReservation;
            @SerializedName("SPD_GID")
            private Object sPD_GID;
            @SerializedName("SalesList")
            private Object salesList;
            @SerializedName("AR_State")
            private Object aR_State;
            @SerializedName("AR_Content")
            private Object aR_Content;
            @SerializedName("AR_Name")
            private Object aR_Name;
            @SerializedName("AR_Numbers")
            private Object aR_Numbers;
            /**
             * No annotation here, so Gson uses the Java name pReturnNumber as the JSON key. Unlike
             * the annotated fields, renaming this field silently changes which key is read and
             * written.
             */
            private double pReturnNumber;
            private Integer pIntegralType;
            /**
             * An unannotated Object. Its key is isGive, and a JSON true arrives as Boolean while 1
             * arrives as Double 1.0, so callers must handle both forms.
             */
            private Object isGive;
            private Object pIsExchange;
            /**
             * This is annotated even though it sits among unannotated fields, so its key is
             * PSR_GID with the capital letters, not the Java field name.
             */
            @SerializedName("PSR_GID")
            private Object pSR_GID;
            /**
             * A primitive double bound to the key PSR_Number, which reads 0.0 when absent.
             */
            @SerializedName("PSR_Number")
            private double pSR_Number;
            /**
             * These three fields are unannotated, so their keys are exactly pGOD_LastNumber,
             * pEM_GIDList and pIsSingleReturn, case included.
             */
            private Object pGOD_LastNumber;
            private Object pEM_GIDList;
            private Boolean pIsSingleReturn;


            /**
             * Parses a single line-item object. A JSON array passed here throws
             * JsonSyntaxException because an object is expected. A whole list needs a parse that
             * goes through the data object, or a Gson call with a list TypeToken.
             */
            public static ViewGoodsDetailBean objectFromData(String str) {

                return new Gson().fromJson(str, ViewGoodsDetailBean.class);
            }

            /**
             * Object-typed, so the value may be a Double, a String or null, depending on the token
             * under the key pGOD_LastNumber.
             */
            public Object getPGOD_LastNumber() {
                return pGOD_LastNumber;
            }

            public void setPGOD_LastNumber(Object PGOD_LastNumber) {
                this.pGOD_LastNumber = PGOD_LastNumber;
            }

            public Object getPEM_GIDList() {
                return pEM_GIDList;
            }

            public void setPEM_GIDList(Object PEM_GIDList) {
                this.pEM_GIDList = PEM_GIDList;
            }

            /**
             * May return null when the key was absent. Boolean.TRUE.equals(...) avoids an unboxing
             * NullPointerException.
             */
            public Boolean getPIsSingleReturn() {
                return pIsSingleReturn;
            }

            public void setPIsSingleReturn(Boolean PIsSingleReturn) {
                this.pIsSingleReturn = PIsSingleReturn;
            }

            /**
             * Returns 0.0 when the key pReturnNumber was absent, because the field is primitive.
             */
            public double getPReturnNumber() {
                return pReturnNumber;
            }

            public void setPReturnNumber(double PReturnNumber) {
                this.pReturnNumber = PReturnNumber;
            }

            /**
             * A boxed Integer that is null when its key is absent. A fractional JSON number under
             * this key makes the parse throw.
             */
            public Integer getPIntegralType() {
                return pIntegralType;
            }

            public void setPIntegralType(Integer PIntegralType) {
                this.pIntegralType = PIntegralType;
            }

            /**
             * The value may be a Boolean, a Double, a String or null, since Gson keeps whatever
             * token type arrived.
             */
            public Object getIsGive() {
                return isGive;
            }

            public void setIsGive(Object isGive) {
                this.isGive = isGive;
            }

            public Object getPIsExchange() {
                return pIsExchange;
            }

            public void setPIsExchange(Object PIsExchange) {
                this.pIsExchange = PIsExchange;
            }

            public Object getPSR_GID() {
                return pSR_GID;
            }

            public void setPSR_GID(Object PSR_GID) {
                this.pSR_GID = PSR_GID;
            }

            /**
             * Primitive double, so this returns 0.0 when the key is absent.
             */
            public double getPSR_Number() {
                return pSR_Number;
            }

            public void setPSR_Number(double PSR_Number) {
                this.pSR_Number = PSR_Number;
            }

            public String getCY_GID() {
                return cY_GID;
            }

            public void setCY_GID(String CY_GID) {
                this.cY_GID = CY_GID;
            }

            public String getSM_GID() {
                return sM_GID;
            }

            public void setSM_GID(String SM_GID) {
                this.sM_GID = SM_GID;
            }

            public String getCO_GID() {
                return cO_GID;
            }

            public void setCO_GID(String CO_GID) {
                this.cO_GID = CO_GID;
            }

            public String getGID() {
                return gID;
            }

            public void setGID(String GID) {
                this.gID = GID;
            }

            public Object getGOD_OrderState() {
                return gOD_OrderState;
            }

            public void setGOD_OrderState(Object GOD_OrderState) {
                this.gOD_OrderState = GOD_OrderState;
            }

            public String getGOD_Creator() {
                return gOD_Creator;
            }

            public void setGOD_Creator(String GOD_Creator) {
                this.gOD_Creator = GOD_Creator;
            }

            public Object getGOD_UpdateTime() {
                return gOD_UpdateTime;
            }

            public void setGOD_UpdateTime(Object GOD_UpdateTime) {
                this.gOD_UpdateTime = GOD_UpdateTime;
            }

            public String getPT_GID() {
                return pT_GID;
            }

            public void setPT_GID(String PT_GID) {
                this.pT_GID = PT_GID;
            }

            public String getPT_Name() {
                return pT_Name;
            }

            public void setPT_Name(String PT_Name) {
                this.pT_Name = PT_Name;
            }

            public Object getPC_GID() {
                return pC_GID;
            }

            public void setPC_GID(Object PC_GID) {
                this.pC_GID = PC_GID;
            }

            public String getPM_GID() {
                return pM_GID;
            }

            public void setPM_GID(String PM_GID) {
                this.pM_GID = PM_GID;
            }


            /**
             * Returns null when the key was absent. Unboxing it directly into an int condition
             * would throw.
             */
            public Integer getPM_IsService() {
                return pM_IsService;
            }

            public void setPM_IsService(Integer PM_IsService) {
                this.pM_IsService = PM_IsService;
            }

            public Integer getGOD_State() {
                return gOD_State;
            }

            public void setGOD_State(Integer GOD_State) {
                this.gOD_State = GOD_State;
            }

            public Integer getGOD_Type() {
                return gOD_Type;
            }

            public void setGOD_Type(Integer GOD_Type) {
                this.gOD_Type = GOD_Type;
            }

            public String getPM_Code() {
                return pM_Code;
            }

            public void setPM_Code(String PM_Code) {
                this.pM_Code = PM_Code;
            }

            public String getPM_Name() {
                return pM_Name;
            }

            public void setPM_Name(String PM_Name) {
                this.pM_Name = PM_Name;
            }

            public String getPM_Modle() {
                return pM_Modle;
            }

            public void setPM_Modle(String PM_Modle) {
                this.pM_Modle = PM_Modle;
            }

            public String getPM_Img() {
                return pM_Img;
            }

            public void setPM_Img(String PM_Img) {
                this.pM_Img = PM_Img;
            }


            public String getPM_Brand() {
                return pM_Brand;
            }

            public void setPM_Brand(String PM_Brand) {
                this.pM_Brand = PM_Brand;
            }

            public String getPM_Metering() {
                return pM_Metering;
            }

            public void setPM_Metering(String PM_Metering) {
                this.pM_Metering = PM_Metering;
            }

            public String getPM_SimpleCode() {
                return pM_SimpleCode;
            }

            public void setPM_SimpleCode(String PM_SimpleCode) {
                this.pM_SimpleCode = PM_SimpleCode;
            }

            public String getPM_GroupGID() {
                return pM_GroupGID;
            }

            public void setPM_GroupGID(String PM_GroupGID) {
                this.pM_GroupGID = PM_GroupGID;
            }

            public double getPM_OriginalPrice() {
                return pM_OriginalPrice;
            }

            public void setPM_OriginalPrice(double PM_OriginalPrice) {
                this.pM_OriginalPrice = PM_OriginalPrice;
            }

            public double getPM_PurchasePrice() {
                return pM_PurchasePrice;
            }

            public void setPM_PurchasePrice(double PM_PurchasePrice) {
                this.pM_PurchasePrice = PM_PurchasePrice;
            }

            /**
             * A JSON array here arrives as a raw List whose elements carry no declared type.
             */
            public Object getGOD_IMEIList() {
                return gOD_IMEIList;
            }

            public void setGOD_IMEIList(Object GOD_IMEIList) {
                this.gOD_IMEIList = GOD_IMEIList;
            }

            public Object getPM_Detail() {
                return pM_Detail;
            }

            public void setPM_Detail(Object PM_Detail) {
                this.pM_Detail = PM_Detail;
            }

            public String getPM_Description() {
                return pM_Description;
            }

            public void setPM_Description(String PM_Description) {
                this.pM_Description = PM_Description;
            }

            public String getPM_MultiCode() {
                return pM_MultiCode;
            }

            public void setPM_MultiCode(String PM_MultiCode) {
                this.pM_MultiCode = PM_MultiCode;
            }

            public double getPM_UnitPrice() {
                return pM_UnitPrice;
            }

            public void setPM_UnitPrice(double PM_UnitPrice) {
                this.pM_UnitPrice = PM_UnitPrice;
            }

            /**
             * Primitive, so this never returns null. A missing quantity reads as 0.0.
             */
            public double getPM_Number() {
                return pM_Number;
            }

            public void setPM_Number(double PM_Number) {
                this.pM_Number = PM_Number;
            }

            /**
             * May return null. Unlike the primitive unit price, this needs a null check before any
             * arithmetic.
             */
            public Double getPM_Discount() {
                return pM_Discount;
            }

            public void setPM_Discount(Double PM_Discount) {
                this.pM_Discount = PM_Discount;
            }

            /**
             * Defaults to 0.0 when absent, which is unlike the boxed discount amount that follows
             * it.
             */
            public double getGOD_OriginalTotal() {
                return gOD_OriginalTotal;
            }

            public void setGOD_OriginalTotal(double GOD_OriginalTotal) {
                this.gOD_OriginalTotal = GOD_OriginalTotal;
            }

            /**
             * May return null when the key is absent.
             */
            public Double getGOD_DisAmount() {
                return gOD_DisAmount;
            }

            public void setGOD_DisAmount(Double GOD_DisAmount) {
                this.gOD_DisAmount = GOD_DisAmount;
            }

            /**
             * May return null when the key is absent.
             */
            public Double getGOD_DiscountPrice() {
                return gOD_DiscountPrice;
            }

            public void setGOD_DiscountPrice(Double GOD_DiscountPrice) {
                this.gOD_DiscountPrice = GOD_DiscountPrice;
            }

            public double getGOD_Integral() {
                return gOD_Integral;
            }

            public void setGOD_Integral(double GOD_Integral) {
                this.gOD_Integral = GOD_Integral;
            }

            public double getGOD_ReturnNum() {
                return gOD_ReturnNum;
            }

            public void setGOD_ReturnNum(double GOD_ReturnNum) {
                this.gOD_ReturnNum = GOD_ReturnNum;
            }

            public String getGOD_EMGID() {
                return gOD_EMGID;
            }

            public void setGOD_EMGID(String GOD_EMGID) {
                this.gOD_EMGID = GOD_EMGID;
            }

            public String getGOD_EMName() {
                return gOD_EMName;
            }

            public void setGOD_EMName(String GOD_EMName) {
                this.gOD_EMName = GOD_EMName;
            }

            public String getGOD_Proportion() {
                return gOD_Proportion;
            }

            public void setGOD_Proportion(String GOD_Proportion) {
                this.gOD_Proportion = GOD_Proportion;
            }

            /**
             * A boxed Integer that is null when absent. It accepts integral JSON numbers or quoted
             * integers and nothing fractional.
             */
            public Integer getGOD_PTOrder() {
                return gOD_PTOrder;
            }

            public void setGOD_PTOrder(Integer GOD_PTOrder) {
                this.gOD_PTOrder = GOD_PTOrder;
            }

            public Object getGOD_ExpireDate() {
                return gOD_ExpireDate;
            }

            public void setGOD_ExpireDate(Object GOD_ExpireDate) {
                this.gOD_ExpireDate = GOD_ExpireDate;
            }

            public Object getWR_GID() {
                return wR_GID;
            }

            public void setWR_GID(Object WR_GID) {
                this.wR_GID = WR_GID;
            }

            public String getWR_Name() {
                return wR_Name;
            }

            public void setWR_Name(String WR_Name) {
                this.wR_Name = WR_Name;
            }

            public Object getGOD_ProduceDate() {
                return gOD_ProduceDate;
            }

            public void setGOD_ProduceDate(Object GOD_ProduceDate) {
                this.gOD_ProduceDate = GOD_ProduceDate;
            }

            public Object getGOD_ShelfLife() {
                return gOD_ShelfLife;
            }

            public void setGOD_ShelfLife(Object GOD_ShelfLife) {
                this.gOD_ShelfLife = GOD_ShelfLife;
            }

            public Object getMCA_GID() {
                return mCA_GID;
            }

            public void setMCA_GID(Object MCA_GID) {
                this.mCA_GID = MCA_GID;
            }

            public Object getGOD_IsReservation() {
                return gOD_IsReservation;
            }

            public void setGOD_IsReservation(Object GOD_IsReservation) {
                this.gOD_IsReservation = GOD_IsReservation;
            }

            public Object getSPD_GID() {
                return sPD_GID;
            }

            public void setSPD_GID(Object SPD_GID) {
                this.sPD_GID = SPD_GID;
            }

            /**
             * An array under SalesList arrives as an untyped List, and JSON objects inside it
             * arrive as Maps, not as bean instances.
             */
            public Object getSalesList() {
                return salesList;
            }

            public void setSalesList(Object SalesList) {
                this.salesList = SalesList;
            }

            /**
             * Object-typed, like the other AR fields here, so its runtime type follows the
             * received JSON token.
             */
            public Object getAR_State() {
                return aR_State;
            }

            public void setAR_State(Object AR_State) {
                this.aR_State = AR_State;
            }

            public Object getAR_Content() {
                return aR_Content;
            }

            public void setAR_Content(Object AR_Content) {
                this.aR_Content = AR_Content;
            }

            public Object getAR_Name() {
                return aR_Name;
            }

            public void setAR_Name(Object AR_Name) {
                this.aR_Name = AR_Name;
            }

            /**
             * Object-typed like its neighbours. Numbers under this key come back as Doubles, so
             * integral counts still need converting before use as an int.
             */
            public Object getAR_Numbers() {
                return aR_Numbers;
            }

            public void setAR_Numbers(Object AR_Numbers) {
                this.aR_Numbers = AR_Numbers;
            }
        }
    }
}
