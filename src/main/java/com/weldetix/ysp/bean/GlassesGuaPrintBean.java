/*
 * Maps one JSON document onto plain Gson-bound objects. The top-level bean holds string values,
 * one nested order object, one nested object with many String, Integer and untyped fields, and a
 * list of line-item objects. Each field carries a @SerializedName, so Gson matches it to a JSON
 * key spelled in that same mixed case. Getters and setters only read and write fields and hold no
 * logic. Each of the three nested classes can parse itself from a JSON string through
 * objectFromData, while parsing the outer class with Gson fills all of them in one pass.
 */
package com.weldetix.ysp.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson builds this through the implicit no-argument constructor and then sets the private fields
 * directly by reflection. The setters are not called during parsing, so a value check added to a
 * setter would not run for parsed data.
 */
public class GlassesGuaPrintBean {

    /**
     * Gson matches the annotation's key, not the field name; without the annotation it would look
     * for the key vG_Name and leave this field null for input spelled VG_Name. Any key the JSON
     * omits leaves its String field null.
     */
    @SerializedName("VG_Name")
    private String vG_Name;
    @SerializedName("VCH_Card")
    private String vCH_Card;
    @SerializedName("VIP_FaceNumber")
    private String vIP_FaceNumber;
    @SerializedName("VIP_Name")
    private String vIP_Name;
    /**
     * The keys VIP_Name, VIP_Phone and VIP_FaceNumber also appear inside OptInfoBean; Gson fills
     * each level only from the key at that level, so the two copies can differ or one can be null.
     */
    @SerializedName("VIP_Phone")
    private String vIP_Phone;
    @SerializedName("VIP_Address")
    private String vIP_Address;
    /**
     * VCH_Money and VCH_Point are kept as String, so a JSON number such as 12.5 is stored as the
     * text "12.5" and any arithmetic needs parsing by the caller, unlike the double amounts in the
     * nested classes.
     */
    @SerializedName("VCH_Money")
    private String vCH_Money;
    @SerializedName("VCH_Point")
    private String vCH_Point;
    /**
     * Holds the single object under the OrderInfo key; a missing or null OrderInfo leaves it null,
     * so callers must check before reading its members.
     */
    @SerializedName("OrderInfo")
    private OrderInfoBean orderInfo;
    @SerializedName("OptInfo")
    private OptInfoBean optInfo;
    /**
     * Gson fills this declared List with an ArrayList of GoodsInfoBean, one per array element in
     * order; an empty array gives an empty list, while a missing or null key gives null.
     */
    @SerializedName("GoodsInfo")
    private List<GoodsInfoBean> goodsInfo;

    public String getVG_Name() {
        return vG_Name;
    }

    /**
     * Setters only assign; Gson never calls them, so they matter only for code that builds or
     * edits beans by hand.
     */
    public void setVG_Name(String vG_Name) {
        this.vG_Name = vG_Name;
    }

    public String getVCH_Card() {
        return vCH_Card;
    }

    public void setVCH_Card(String vCH_Card) {
        this.vCH_Card = vCH_Card;
    }

    public String getVIP_FaceNumber() {
        return vIP_FaceNumber;
    }

    public void setVIP_FaceNumber(String vIP_FaceNumber) {
        this.vIP_FaceNumber = vIP_FaceNumber;
    }

    public String getVIP_Name() {
        return vIP_Name;
    }

    public void setVIP_Name(String vIP_Name) {
        this.vIP_Name = vIP_Name;
    }

    public String getVIP_Phone() {
        return vIP_Phone;
    }

    public void setVIP_Phone(String vIP_Phone) {
        this.vIP_Phone = vIP_Phone;
    }

    public String getVIP_Address() {
        return vIP_Address;
    }

    public void setVIP_Address(String vIP_Address) {
        this.vIP_Address = vIP_Address;
    }

    public String getVCH_Money() {
        return vCH_Money;
    }

    public void setVCH_Money(String vCH_Money) {
        this.vCH_Money = vCH_Money;
    }

    public String getVCH_Point() {
        return vCH_Point;
    }

    public void setVCH_Point(String vCH_Point) {
        this.vCH_Point = vCH_Point;
    }

    public OrderInfoBean getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(OrderInfoBean orderInfo) {
        this.orderInfo = orderInfo;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the result
     * changes this bean.
     */
    public List<GoodsInfoBean> getGoodsInfo() {
        return goodsInfo;
    }

    /**
     * Keeps the caller's list reference as is, so later changes the caller makes to that list show
     * through getGoodsInfo.
     */
    public void setGoodsInfo(List<GoodsInfoBean> goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public OptInfoBean getOptInfo() {
        return optInfo;
    }

    public void setOptInfo(OptInfoBean optInfo) {
        this.optInfo = optInfo;
    }

    /**
     * Declared static so that Gson, and objectFromData, can create it without an instance of the
     * outer class.
     */
    public static class OrderInfoBean {

        @SerializedName("CO_OrderCode")
        private String cO_OrderCode;
        @SerializedName("VIP_Card")
        private String vIP_Card;
        /**
         * Primitive double fields cannot be null, so an absent key leaves 0.0 and a zero here may
         * mean either a real zero or no value sent. Gson also accepts a quoted number, so "12.5"
         * parses to 12.5, while non-numeric text makes parsing throw JsonSyntaxException.
         */
        @SerializedName("CO_Monetary")
        private double cO_Monetary;
        @SerializedName("CO_DisAmount")
        private double cO_DisAmount;
        /**
         * Unlike the amount just above, this key is read as text and kept exactly as received.
         */
        @SerializedName("CO_DisAmountDetail")
        private String cO_DisAmountDetail;
        @SerializedName("CO_TotalPrice")
        private double cO_TotalPrice;
        /**
         * Time values stay as the raw strings from the JSON; nothing here parses them as dates, so
         * any format check falls to whoever reads them.
         */
        @SerializedName("CO_PayTime")
        private String cO_PayTime;
        @SerializedName("CO_ConsumeWay")
        private String cO_ConsumeWay;
        @SerializedName("CO_Integral")
        private double cO_Integral;
        @SerializedName("CO_Remark")
        private String cO_Remark;
        @SerializedName("OP_GID")
        private String oP_GID;
        @SerializedName("CO_Creator")
        private String cO_Creator;

        /**
         * Parses a JSON object string straight into this class. For example, {"CO_OrderCode":"A1"}
         * yields cO_OrderCode "A1", every double at 0.0 and every other String null, and unknown
         * keys are skipped. A null or empty str makes Gson return null, and malformed JSON throws
         * JsonSyntaxException.
         */
        public static OrderInfoBean objectFromData(String str) {

            // A fresh Gson is built on every call, so no adapters or settings carry over between
            // calls, and no custom Gson configuration from elsewhere applies here.
            return new Gson().fromJson(str, OrderInfoBean.class);
        }

        public String getCO_OrderCode() {
            return cO_OrderCode;
        }

        public void setCO_OrderCode(String cO_OrderCode) {
            this.cO_OrderCode = cO_OrderCode;
        }

        public String getVIP_Card() {
            return vIP_Card;
        }

        public void setVIP_Card(String vIP_Card) {
            this.vIP_Card = vIP_Card;
        }

        public double getCO_Monetary() {
            return cO_Monetary;
        }

        public void setCO_Monetary(double cO_Monetary) {
            this.cO_Monetary = cO_Monetary;
        }

        public double getCO_DisAmount() {
            return cO_DisAmount;
        }

        public void setCO_DisAmount(double cO_DisAmount) {
            this.cO_DisAmount = cO_DisAmount;
        }

        public String getCO_DisAmountDetail() {
            return cO_DisAmountDetail;
        }

        public void setCO_DisAmountDetail(String cO_DisAmountDetail) {
            this.cO_DisAmountDetail = cO_DisAmountDetail;
        }

        public double getCO_TotalPrice() {
            return cO_TotalPrice;
        }

        public void setCO_TotalPrice(double cO_TotalPrice) {
            this.cO_TotalPrice = cO_TotalPrice;
        }

        public String getCO_PayTime() {
            return cO_PayTime;
        }

        public void setCO_PayTime(String cO_PayTime) {
            this.cO_PayTime = cO_PayTime;
        }

        public String getCO_ConsumeWay() {
            return cO_ConsumeWay;
        }

        public void setCO_ConsumeWay(String cO_ConsumeWay) {
            this.cO_ConsumeWay = cO_ConsumeWay;
        }

        public double getCO_Integral() {
            return cO_Integral;
        }

        public void setCO_Integral(double cO_Integral) {
            this.cO_Integral = cO_Integral;
        }

        public String getCO_Remark() {
            return cO_Remark;
        }

        public void setCO_Remark(String cO_Remark) {
            this.cO_Remark = cO_Remark;
        }

        public String getOP_GID() {
            return oP_GID;
        }

        public void setOP_GID(String oP_GID) {
            this.oP_GID = oP_GID;
        }

        public String getCO_Creator() {
            return cO_Creator;
        }

        public void setCO_Creator(String cO_Creator) {
            this.cO_Creator = cO_Creator;
        }
    }

    /**
     * Holds the nested OptInfo object. Like the other nested classes it is static with a
     * no-argument constructor Gson can use, and its values mix String, Integer and untyped Object
     * fields.
     */
    public static class OptInfoBean {

        @SerializedName("GID")
        private String gID;
        /**
         * An Object field takes whatever JSON type arrives: a string stays a String, a number
         * becomes a Double (5 turns into 5.0), an object becomes a map, an array becomes a list,
         * and null or a missing key leaves null. Callers must check the runtime type before
         * casting.
         */
        @SerializedName("CY_GID")
        private Object cY_GID;
        @SerializedName("SM_GID")
        private Object sM_GID;
        @SerializedName("OP_Creator")
        private String oP_Creator;
        @SerializedName("OP_UpdateTime")
        private String oP_UpdateTime;
        @SerializedName("VIP_GID")
        private Object vIP_GID;
        /**
         * VIP_Card also appears in OrderInfoBean; each is read from its own JSON object, and
         * nothing keeps the two in step.
         */
        @SerializedName("VIP_Card")
        private String vIP_Card;
        @SerializedName("VIP_Name")
        private String vIP_Name;
        @SerializedName("VIP_FaceNumber")
        private String vIP_FaceNumber;
        @SerializedName("VIP_Phone")
        private String vIP_Phone;
        @SerializedName("OP_OrderNO")
        private String oP_OrderNO;
        /**
         * Boxed Integer rather than int, so a missing key stays null, and unboxing that into an
         * int throws NullPointerException. A JSON value of 2 gives 2, while 2.5 fails parsing,
         * since Gson reads an Integer only from a whole number.
         */
        @SerializedName("OP_OrderState")
        private Integer oP_OrderState;
        @SerializedName("OP_NDataFrom")
        private Integer oP_NDataFrom;
        @SerializedName("OP_NType")
        private Integer oP_NType;
        @SerializedName("OP_NRemark")
        private String oP_NRemark;
        @SerializedName("OP_NOptometrist")
        private String oP_NOptometrist;
        @SerializedName("OP_NOptometryTime")
        private String oP_NOptometryTime;
        /**
         * These left and right values, down to OP_NFarPD, are stored as the raw strings sent, so
         * signs, decimals and empty strings come through unchanged and need parsing before any
         * arithmetic.
         */
        @SerializedName("OP_NLeftS")
        private String oP_NLeftS;
        @SerializedName("OP_NRightS")
        private String oP_NRightS;
        @SerializedName("OP_NLeftC")
        private String oP_NLeftC;
        @SerializedName("OP_NRightC")
        private String oP_NRightC;
        @SerializedName("OP_NLeftA")
        private String oP_NLeftA;
        @SerializedName("OP_NRightA")
        private String oP_NRightA;
        @SerializedName("OP_NLeftPrism")
        private String oP_NLeftPrism;
        @SerializedName("OP_NRightPrism")
        private String oP_NRightPrism;
        @SerializedName("OP_NLeftBase")
        private String oP_NLeftBase;
        @SerializedName("OP_NRightBase")
        private String oP_NRightBase;
        @SerializedName("OP_NLeftUCVA")
        private String oP_NLeftUCVA;
        @SerializedName("OP_NRightUCVA")
        private String oP_NRightUCVA;
        @SerializedName("OP_NLeftCVA")
        private String oP_NLeftCVA;
        @SerializedName("OP_NRightCVA")
        private String oP_NRightCVA;
        @SerializedName("OP_NLeftADD")
        private String oP_NLeftADD;
        @SerializedName("OP_NRightADD")
        private String oP_NRightADD;
        @SerializedName("OP_NLeftPD")
        private String oP_NLeftPD;
        @SerializedName("OP_NRightPD")
        private String oP_NRightPD;
        @SerializedName("OP_NNearPD")
        private String oP_NNearPD;
        @SerializedName("OP_NFarPD")
        private String oP_NFarPD;
        /**
         * Untyped like the other Object fields; its shape depends wholly on the incoming JSON, so
         * a reader must inspect it before use.
         */
        @SerializedName("OP_CheckList")
        private Object oP_CheckList;
        /**
         * Null when the key is absent, as with the other Integer fields in this class.
         */
        @SerializedName("OP_CheckListMark")
        private Integer oP_CheckListMark;

        /**
         * Follows the same parsing rules as the other objectFromData methods: a fresh Gson per
         * call, null for null or empty input, JsonSyntaxException for malformed JSON, and unknown
         * keys ignored.
         */
        public static OptInfoBean objectFromData(String str) {

            return new Gson().fromJson(str, OptInfoBean.class);
        }

        /**
         * GID is also the key of a field in GoodsInfoBean; each class reads it only from its own
         * JSON object.
         */
        public String getGID() {
            return gID;
        }

        public void setGID(String gID) {
            this.gID = gID;
        }

        /**
         * Returns the Object as stored, with no conversion; its runtime type depends on what the
         * JSON held.
         */
        public Object getCY_GID() {
            return cY_GID;
        }

        public void setCY_GID(Object cY_GID) {
            this.cY_GID = cY_GID;
        }

        public Object getSM_GID() {
            return sM_GID;
        }

        public void setSM_GID(Object sM_GID) {
            this.sM_GID = sM_GID;
        }

        public String getOP_Creator() {
            return oP_Creator;
        }

        public void setOP_Creator(String oP_Creator) {
            this.oP_Creator = oP_Creator;
        }

        public String getOP_UpdateTime() {
            return oP_UpdateTime;
        }

        public void setOP_UpdateTime(String oP_UpdateTime) {
            this.oP_UpdateTime = oP_UpdateTime;
        }

        public Object getVIP_GID() {
            return vIP_GID;
        }

        public void setVIP_GID(Object vIP_GID) {
            this.vIP_GID = vIP_GID;
        }

        public String getVIP_Card() {
            return vIP_Card;
        }

        public void setVIP_Card(String vIP_Card) {
            this.vIP_Card = vIP_Card;
        }

        public String getVIP_Name() {
            return vIP_Name;
        }

        public void setVIP_Name(String vIP_Name) {
            this.vIP_Name = vIP_Name;
        }

        public String getVIP_FaceNumber() {
            return vIP_FaceNumber;
        }

        public void setVIP_FaceNumber(String vIP_FaceNumber) {
            this.vIP_FaceNumber = vIP_FaceNumber;
        }

        public String getVIP_Phone() {
            return vIP_Phone;
        }

        public void setVIP_Phone(String vIP_Phone) {
            this.vIP_Phone = vIP_Phone;
        }

        public String getOP_OrderNO() {
            return oP_OrderNO;
        }

        public void setOP_OrderNO(String oP_OrderNO) {
            this.oP_OrderNO = oP_OrderNO;
        }

        /**
         * May return null, so check it before unboxing or comparing it with an int.
         */
        public Integer getOP_OrderState() {
            return oP_OrderState;
        }

        public void setOP_OrderState(Integer oP_OrderState) {
            this.oP_OrderState = oP_OrderState;
        }

        public Integer getOP_NDataFrom() {
            return oP_NDataFrom;
        }

        public void setOP_NDataFrom(Integer oP_NDataFrom) {
            this.oP_NDataFrom = oP_NDataFrom;
        }

        public Integer getOP_NType() {
            return oP_NType;
        }

        public void setOP_NType(Integer oP_NType) {
            this.oP_NType = oP_NType;
        }

        public String getOP_NRemark() {
            return oP_NRemark;
        }

        public void setOP_NRemark(String oP_NRemark) {
            this.oP_NRemark = oP_NRemark;
        }

        public String getOP_NOptometrist() {
            return oP_NOptometrist;
        }

        public void setOP_NOptometrist(String oP_NOptometrist) {
            this.oP_NOptometrist = oP_NOptometrist;
        }

        public String getOP_NOptometryTime() {
            return oP_NOptometryTime;
        }

        public void setOP_NOptometryTime(String oP_NOptometryTime) {
            this.oP_NOptometryTime = oP_NOptometryTime;
        }

        public String getOP_NLeftS() {
            return oP_NLeftS;
        }

        public void setOP_NLeftS(String oP_NLeftS) {
            this.oP_NLeftS = oP_NLeftS;
        }

        public String getOP_NRightS() {
            return oP_NRightS;
        }

        public void setOP_NRightS(String oP_NRightS) {
            this.oP_NRightS = oP_NRightS;
        }

        public String getOP_NLeftC() {
            return oP_NLeftC;
        }

        public void setOP_NLeftC(String oP_NLeftC) {
            this.oP_NLeftC = oP_NLeftC;
        }

        public String getOP_NRightC() {
            return oP_NRightC;
        }

        public void setOP_NRightC(String oP_NRightC) {
            this.oP_NRightC = oP_NRightC;
        }

        public String getOP_NLeftA() {
            return oP_NLeftA;
        }

        public void setOP_NLeftA(String oP_NLeftA) {
            this.oP_NLeftA = oP_NLeftA;
        }

        public String getOP_NRightA() {
            return oP_NRightA;
        }

        public void setOP_NRightA(String oP_NRightA) {
            this.oP_NRightA = oP_NRightA;
        }

        public String getOP_NLeftPrism() {
            return oP_NLeftPrism;
        }

        public void setOP_NLeftPrism(String oP_NLeftPrism) {
            this.oP_NLeftPrism = oP_NLeftPrism;
        }

        public String getOP_NRightPrism() {
            return oP_NRightPrism;
        }

        public void setOP_NRightPrism(String oP_NRightPrism) {
            this.oP_NRightPrism = oP_NRightPrism;
        }

        public String getOP_NLeftBase() {
            return oP_NLeftBase;
        }

        public void setOP_NLeftBase(String oP_NLeftBase) {
            this.oP_NLeftBase = oP_NLeftBase;
        }

        public String getOP_NRightBase() {
            return oP_NRightBase;
        }

        public void setOP_NRightBase(String oP_NRightBase) {
            this.oP_NRightBase = oP_NRightBase;
        }

        public String getOP_NLeftUCVA() {
            return oP_NLeftUCVA;
        }

        public void setOP_NLeftUCVA(String oP_NLeftUCVA) {
            this.oP_NLeftUCVA = oP_NLeftUCVA;
        }

        public String getOP_NRightUCVA() {
            return oP_NRightUCVA;
        }

        public void setOP_NRightUCVA(String oP_NRightUCVA) {
            this.oP_NRightUCVA = oP_NRightUCVA;
        }

        public String getOP_NLeftCVA() {
            return oP_NLeftCVA;
        }

        public void setOP_NLeftCVA(String oP_NLeftCVA) {
            this.oP_NLeftCVA = oP_NLeftCVA;
        }

        public String getOP_NRightCVA() {
            return oP_NRightCVA;
        }

        public void setOP_NRightCVA(String oP_NRightCVA) {
            this.oP_NRightCVA = oP_NRightCVA;
        }

        public String getOP_NLeftADD() {
            return oP_NLeftADD;
        }

        public void setOP_NLeftADD(String oP_NLeftADD) {
            this.oP_NLeftADD = oP_NLeftADD;
        }

        public String getOP_NRightADD() {
            return oP_NRightADD;
        }

        public void setOP_NRightADD(String oP_NRightADD) {
            this.oP_NRightADD = oP_NRightADD;
        }

        public String getOP_NLeftPD() {
            return oP_NLeftPD;
        }

        public void setOP_NLeftPD(String oP_NLeftPD) {
            this.oP_NLeftPD = oP_NLeftPD;
        }

        public String getOP_NRightPD() {
            return oP_NRightPD;
        }

        public void setOP_NRightPD(String oP_NRightPD) {
            this.oP_NRightPD = oP_NRightPD;
        }

        public String getOP_NNearPD() {
            return oP_NNearPD;
        }

        public void setOP_NNearPD(String oP_NNearPD) {
            this.oP_NNearPD = oP_NNearPD;
        }

        public String getOP_NFarPD() {
            return oP_NFarPD;
        }

        public void setOP_NFarPD(String oP_NFarPD) {
            this.oP_NFarPD = oP_NFarPD;
        }

        public Object getOP_CheckList() {
            return oP_CheckList;
        }

        public void setOP_CheckList(Object oP_CheckList) {
            this.oP_CheckList = oP_CheckList;
        }

        public Integer getOP_CheckListMark() {
            return oP_CheckListMark;
        }

        public void setOP_CheckListMark(Integer oP_CheckListMark) {
            this.oP_CheckListMark = oP_CheckListMark;
        }
    }

    /**
     * One element of the GoodsInfo array; Gson makes one instance per array element, in array
     * order.
     */
    public static class GoodsInfoBean {

        @SerializedName("GID")
        private String gID;
        @SerializedName("PM_GID")
        private String pM_GID;
        @SerializedName("PM_Name")
        private String pM_Name;
        @SerializedName("PM_BigImg")
        private String pM_BigImg;
        @SerializedName("PM_Code")
        private String pM_Code;
        @SerializedName("PM_Modle")
        private String pM_Modle;
        @SerializedName("PM_Metering")
        private String pM_Metering;
        /**
         * The price and amount fields are primitive doubles, so an absent key reads as 0.0. Binary
         * floating point also stores values like 0.1 inexactly, so sums can drift in the last
         * digits, and rounding is left to whoever prints or compares them.
         */
        @SerializedName("PM_OriginalPrice")
        private double pM_OriginalPrice;
        @SerializedName("PM_Discount")
        private double pM_Discount;
        @SerializedName("PM_UnitPrice")
        private double pM_UnitPrice;
        /**
         * Kept as double, so a whole count such as 2 in the JSON is stored as 2.0, and a
         * fractional count is also accepted.
         */
        @SerializedName("PM_Number")
        private double pM_Number;
        /**
         * The only boxed Integer in this class: an absent key means null, not 0, and a fractional
         * JSON value fails parsing.
         */
        @SerializedName("PM_IsService")
        private Integer pM_IsService;
        @SerializedName("GOD_OriginalTotal")
        private double gOD_OriginalTotal;
        @SerializedName("GOD_DisAmount")
        private double gOD_DisAmount;
        @SerializedName("GOD_DiscountPrice")
        private double gOD_DiscountPrice;
        @SerializedName("GOD_Integral")
        private double gOD_Integral;
        @SerializedName("GOD_EMGID")
        private String gOD_EMGID;
        @SerializedName("GOD_EMName")
        private String gOD_EMName;
        /**
         * Stored as text even though the other GOD_ amounts are doubles, so its content is passed
         * on exactly as received.
         */
        @SerializedName("GOD_Proportion")
        private String gOD_Proportion;
        /**
         * Another primitive double, so an absent key gives 0.0.
         */
        @SerializedName("GOD_ReturnNum")
        private double gOD_ReturnNum;
        @SerializedName("PM_Description")
        private String pM_Description;

        /**
         * Parses the JSON of a single element. For example, {"PM_Name":"x","PM_Number":3} yields
         * pM_Name "x", pM_Number 3.0, pM_IsService null and 0.0 for the other doubles, while null
         * or empty input gives null.
         */
        public static GoodsInfoBean objectFromData(String str) {

            return new Gson().fromJson(str, GoodsInfoBean.class);
        }

        public String getGID() {
            return gID;
        }

        public void setGID(String gID) {
            this.gID = gID;
        }

        public String getPM_GID() {
            return pM_GID;
        }

        public void setPM_GID(String pM_GID) {
            this.pM_GID = pM_GID;
        }

        public String getPM_Name() {
            return pM_Name;
        }

        public void setPM_Name(String pM_Name) {
            this.pM_Name = pM_Name;
        }

        public String getPM_BigImg() {
            return pM_BigImg;
        }

        public void setPM_BigImg(String pM_BigImg) {
            this.pM_BigImg = pM_BigImg;
        }

        public String getPM_Code() {
            return pM_Code;
        }

        public void setPM_Code(String pM_Code) {
            this.pM_Code = pM_Code;
        }

        public String getPM_Modle() {
            return pM_Modle;
        }

        public void setPM_Modle(String pM_Modle) {
            this.pM_Modle = pM_Modle;
        }

        public String getPM_Metering() {
            return pM_Metering;
        }

        public void setPM_Metering(String pM_Metering) {
            this.pM_Metering = pM_Metering;
        }

        public double getPM_OriginalPrice() {
            return pM_OriginalPrice;
        }

        public void setPM_OriginalPrice(double pM_OriginalPrice) {
            this.pM_OriginalPrice = pM_OriginalPrice;
        }

        public double getPM_Discount() {
            return pM_Discount;
        }

        public void setPM_Discount(double pM_Discount) {
            this.pM_Discount = pM_Discount;
        }

        public double getPM_UnitPrice() {
            return pM_UnitPrice;
        }

        public void setPM_UnitPrice(double pM_UnitPrice) {
            this.pM_UnitPrice = pM_UnitPrice;
        }

        public double getPM_Number() {
            return pM_Number;
        }

        public void setPM_Number(double pM_Number) {
            this.pM_Number = pM_Number;
        }

        public Integer getPM_IsService() {
            return pM_IsService;
        }

        public void setPM_IsService(Integer pM_IsService) {
            this.pM_IsService = pM_IsService;
        }

        public double getGOD_OriginalTotal() {
            return gOD_OriginalTotal;
        }

        public void setGOD_OriginalTotal(double gOD_OriginalTotal) {
            this.gOD_OriginalTotal = gOD_OriginalTotal;
        }

        public double getGOD_DisAmount() {
            return gOD_DisAmount;
        }

        public void setGOD_DisAmount(double gOD_DisAmount) {
            this.gOD_DisAmount = gOD_DisAmount;
        }

        public double getGOD_DiscountPrice() {
            return gOD_DiscountPrice;
        }

        public void setGOD_DiscountPrice(double gOD_DiscountPrice) {
            this.gOD_DiscountPrice = gOD_DiscountPrice;
        }

        public double getGOD_Integral() {
            return gOD_Integral;
        }

        public void setGOD_Integral(double gOD_Integral) {
            this.gOD_Integral = gOD_Integral;
        }

        public String getGOD_EMGID() {
            return gOD_EMGID;
        }

        public void setGOD_EMGID(String gOD_EMGID) {
            this.gOD_EMGID = gOD_EMGID;
        }

        public String getGOD_EMName() {
            return gOD_EMName;
        }

        public void setGOD_EMName(String gOD_EMName) {
            this.gOD_EMName = gOD_EMName;
        }

        public String getGOD_Proportion() {
            return gOD_Proportion;
        }

        public void setGOD_Proportion(String gOD_Proportion) {
            this.gOD_Proportion = gOD_Proportion;
        }

        public double getGOD_ReturnNum() {
            return gOD_ReturnNum;
        }

        public void setGOD_ReturnNum(double gOD_ReturnNum) {
            this.gOD_ReturnNum = gOD_ReturnNum;
        }

        public String getPM_Description() {
            return pM_Description;
        }

        /**
         * Like every setter here it stores the value without checks, and null is accepted and
         * kept.
         */
        public void setPM_Description(String pM_Description) {
            this.pM_Description = pM_Description;
        }

    }
}
