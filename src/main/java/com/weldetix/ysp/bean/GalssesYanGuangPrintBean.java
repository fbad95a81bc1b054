/*
 * Holds one record parsed from JSON by Gson. The outer class carries flat string values keyed VG_,
 * VCH_ and VIP_, two untyped blocks, and one nested OptInfoBean with the OP_ values. Gson fills
 * fields by reflection using the @SerializedName keys, so the JSON shape decides what lands where,
 * not the Java field names. The outer class has no parsing method of its own and is filled by Gson
 * or through its setters; only the nested class offers objectFromData.
 */
package com.weldetix.ysp.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GalssesYanGuangPrintBean implements Serializable {

    @SerializedName("VG_Name")
    private String vG_Name;
    @SerializedName("VCH_Card")
    private String vCH_Card;
    @SerializedName("VIP_FaceNumber")
    private String vIP_FaceNumber;
    @SerializedName("VIP_Name")
    private String vIP_Name;
    @SerializedName("VIP_Phone")
    private String vIP_Phone;
    @SerializedName("VIP_Address")
    private String vIP_Address;
    /**
     * Kept as a String, so Gson copies the JSON value as text. A JSON number such as 12.5 is read
     * as "12.5", and any arithmetic needs an explicit parse by the caller.
     */
    @SerializedName("VCH_Money")
    private String vCH_Money;
    @SerializedName("VCH_Point")
    private String vCH_Point;
    /**
     * Declared as Object, so Gson returns its generic form: a JSON object becomes a map, an array
     * a list, a number a Double and a string a String. Callers must check the runtime type before
     * casting.
     */
    @SerializedName("OrderInfo")
    private Object orderInfo;
    /**
     * Handled the same untyped way as orderInfo; it stays null when the key is absent or set to
     * JSON null.
     */
    @SerializedName("GoodsInfo")
    private Object goodsInfo;
    /**
     * Parsed into the nested OptInfoBean because its declared type is concrete. That bean's own
     * VIP_ fields are independent of the same-named fields on this outer object, since each comes
     * from its own level of the JSON.
     */
    @SerializedName("OptInfo")
    private OptInfoBean optInfo;

    /**
     * Returns the stored reference unchanged; every field stays null until Gson or a setter fills
     * it.
     */
    public String getVG_Name() {
        return vG_Name;
    }

    public void setVG_Name(String VG_Name) {
        this.vG_Name = VG_Name;
    }

    public String getVCH_Card() {
        return vCH_Card;
    }

    public void setVCH_Card(String VCH_Card) {
        this.vCH_Card = VCH_Card;
    }

    public String getVIP_FaceNumber() {
        return vIP_FaceNumber;
    }

    public void setVIP_FaceNumber(String VIP_FaceNumber) {
        this.vIP_FaceNumber = VIP_FaceNumber;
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

    public String getVIP_Address() {
        return vIP_Address;
    }

    public void setVIP_Address(String VIP_Address) {
        this.vIP_Address = VIP_Address;
    }

    public String getVCH_Money() {
        return vCH_Money;
    }

    public void setVCH_Money(String VCH_Money) {
        this.vCH_Money = VCH_Money;
    }

    public String getVCH_Point() {
        return vCH_Point;
    }

    public void setVCH_Point(String VCH_Point) {
        this.vCH_Point = VCH_Point;
    }

    public Object getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(Object OrderInfo) {
        this.orderInfo = OrderInfo;
    }

    public Object getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(Object GoodsInfo) {
        this.goodsInfo = GoodsInfo;
    }

    public OptInfoBean getOptInfo() {
        return optInfo;
    }

    /**
     * Stores the nested record by reference, so later changes made through the passed object show
     * through getOptInfo.
     */
    public void setOptInfo(OptInfoBean OptInfo) {
        this.optInfo = OptInfo;
    }

    /**
     * Static, so it can be built without an outer instance: by Gson while parsing the outer
     * object, or alone through objectFromData. It holds no reference back to the outer bean.
     */
    public static class OptInfoBean implements Serializable {
        @SerializedName("GID")
        private String gID;
        /**
         * CY_GID, SM_GID and VIP_GID are Object rather than String, so a JSON string arrives as a
         * String but a JSON number arrives as a Double.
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
         * These three are Integer rather than int, so a missing or null key leaves null instead of
         * 0. Unboxing one of them without a null check throws NullPointerException.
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
         * Untyped like the outer Object fields; OP_CheckListMark below is a separate Integer and
         * can be null on its own.
         */
        @SerializedName("OP_CheckList")
        private Object oP_CheckList;
        @SerializedName("OP_CheckListMark")
        private Integer oP_CheckListMark;

        public static OptInfoBean objectFromData(String str) {

            return new Gson().fromJson(str, OptInfoBean.class);
        }

        /**
         * Returns the value Gson took from the "GID" key, or null if that key was absent.
         */
        public String getGID() {
            return gID;
        }

        public void setGID(String GID) {
            this.gID = GID;
        }

        public Object getCY_GID() {
            return cY_GID;
        }

        public void setCY_GID(Object CY_GID) {
            this.cY_GID = CY_GID;
        }

        public Object getSM_GID() {
            return sM_GID;
        }

        public void setSM_GID(Object SM_GID) {
            this.sM_GID = SM_GID;
        }

        public String getOP_Creator() {
            return oP_Creator;
        }

        public void setOP_Creator(String OP_Creator) {
            this.oP_Creator = OP_Creator;
        }

        public String getOP_UpdateTime() {
            return oP_UpdateTime;
        }

        public void setOP_UpdateTime(String OP_UpdateTime) {
            this.oP_UpdateTime = OP_UpdateTime;
        }

        public Object getVIP_GID() {
            return vIP_GID;
        }

        public void setVIP_GID(Object VIP_GID) {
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

        public String getVIP_FaceNumber() {
            return vIP_FaceNumber;
        }

        public void setVIP_FaceNumber(String VIP_FaceNumber) {
            this.vIP_FaceNumber = VIP_FaceNumber;
        }

        public String getVIP_Phone() {
            return vIP_Phone;
        }

        public void setVIP_Phone(String VIP_Phone) {
            this.vIP_Phone = VIP_Phone;
        }

        public String getOP_OrderNO() {
            return oP_OrderNO;
        }

        public void setOP_OrderNO(String OP_OrderNO) {
            this.oP_OrderNO = OP_OrderNO;
        }

        /**
         * Returns the boxed value as stored, possibly null; compare it with equals, or unbox only
         * after a null check.
         */
        public Integer getOP_OrderState() {
            return oP_OrderState;
        }

        public void setOP_OrderState(Integer OP_OrderState) {
            this.oP_OrderState = OP_OrderState;
        }

        public Integer getOP_NDataFrom() {
            return oP_NDataFrom;
        }

        public void setOP_NDataFrom(Integer OP_NDataFrom) {
            this.oP_NDataFrom = OP_NDataFrom;
        }

        public Integer getOP_NType() {
            return oP_NType;
        }

        public void setOP_NType(Integer OP_NType) {
            this.oP_NType = OP_NType;
        }

        public String getOP_NRemark() {
            return oP_NRemark;
        }

        public void setOP_NRemark(String OP_NRemark) {
            this.oP_NRemark = OP_NRemark;
        }

        public String getOP_NOptometrist() {
            return oP_NOptometrist;
        }

        public void setOP_NOptometrist(String OP_NOptometrist) {
            this.oP_NOptometrist = OP_NOptometrist;
        }

        public String getOP_NOptometryTime() {
            return oP_NOptometryTime;
        }

        public void setOP_NOptometryTime(String OP_NOptometryTime) {
            this.oP_NOptometryTime = OP_NOptometryTime;
        }

        /**
         * Returns raw text, so a JSON "+0.75" comes back as "+0.75". Callers that need a number
         * must parse it and handle blank or non-numeric text.
         */
        public String getOP_NLeftS() {
            return oP_NLeftS;
        }

        public void setOP_NLeftS(String OP_NLeftS) {
            this.oP_NLeftS = OP_NLeftS;
        }

        public String getOP_NRightS() {
            return oP_NRightS;
        }

        public void setOP_NRightS(String OP_NRightS) {
            this.oP_NRightS = OP_NRightS;
        }

        public String getOP_NLeftC() {
            return oP_NLeftC;
        }

        public void setOP_NLeftC(String OP_NLeftC) {
            this.oP_NLeftC = OP_NLeftC;
        }

        public String getOP_NRightC() {
            return oP_NRightC;
        }

        public void setOP_NRightC(String OP_NRightC) {
            this.oP_NRightC = OP_NRightC;
        }

        public String getOP_NLeftA() {
            return oP_NLeftA;
        }

        public void setOP_NLeftA(String OP_NLeftA) {
            this.oP_NLeftA = OP_NLeftA;
        }

        public String getOP_NRightA() {
            return oP_NRightA;
        }

        public void setOP_NRightA(String OP_NRightA) {
            this.oP_NRightA = OP_NRightA;
        }

        public String getOP_NLeftPrism() {
            return oP_NLeftPrism;
        }

        public void setOP_NLeftPrism(String OP_NLeftPrism) {
            this.oP_NLeftPrism = OP_NLeftPrism;
        }

        public String getOP_NRightPrism() {
            return oP_NRightPrism;
        }

        public void setOP_NRightPrism(String OP_NRightPrism) {
            this.oP_NRightPrism = OP_NRightPrism;
        }

        public String getOP_NLeftBase() {
            return oP_NLeftBase;
        }

        public void setOP_NLeftBase(String OP_NLeftBase) {
            this.oP_NLeftBase = OP_NLeftBase;
        }

        public String getOP_NRightBase() {
            return oP_NRightBase;
        }

        public void setOP_NRightBase(String OP_NRightBase) {
            this.oP_NRightBase = OP_NRightBase;
        }

        public String getOP_NLeftUCVA() {
            return oP_NLeftUCVA;
        }

        public void setOP_NLeftUCVA(String OP_NLeftUCVA) {
            this.oP_NLeftUCVA = OP_NLeftUCVA;
        }

        public String getOP_NRightUCVA() {
            return oP_NRightUCVA;
        }

        public void setOP_NRightUCVA(String OP_NRightUCVA) {
            this.oP_NRightUCVA = OP_NRightUCVA;
        }

        public String getOP_NLeftCVA() {
            return oP_NLeftCVA;
        }

        public void setOP_NLeftCVA(String OP_NLeftCVA) {
            this.oP_NLeftCVA = OP_NLeftCVA;
        }

        public String getOP_NRightCVA() {
            return oP_NRightCVA;
        }

        public void setOP_NRightCVA(String OP_NRightCVA) {
            this.oP_NRightCVA = OP_NRightCVA;
        }

        public String getOP_NLeftADD() {
            return oP_NLeftADD;
        }

        public void setOP_NLeftADD(String OP_NLeftADD) {
            this.oP_NLeftADD = OP_NLeftADD;
        }

        public String getOP_NRightADD() {
            return oP_NRightADD;
        }

        public void setOP_NRightADD(String OP_NRightADD) {
            this.oP_NRightADD = OP_NRightADD;
        }

        public String getOP_NLeftPD() {
            return oP_NLeftPD;
        }

        public void setOP_NLeftPD(String OP_NLeftPD) {
            this.oP_NLeftPD = OP_NLeftPD;
        }

        public String getOP_NRightPD() {
            return oP_NRightPD;
        }

        public void setOP_NRightPD(String OP_NRightPD) {
            this.oP_NRightPD = OP_NRightPD;
        }

        public String getOP_NNearPD() {
            return oP_NNearPD;
        }

        public void setOP_NNearPD(String OP_NNearPD) {
            this.oP_NNearPD = OP_NNearPD;
        }

        /**
         * Like the other PD values, returned as stored text with no unit attached.
         */
        public String getOP_NFarPD() {
            return oP_NFarPD;
        }

        public void setOP_NFarPD(String OP_NFarPD) {
            this.oP_NFarPD = OP_NFarPD;
        }

        public Object getOP_CheckList() {
            return oP_CheckList;
        }

        public void setOP_CheckList(Object OP_CheckList) {
            this.oP_CheckList = OP_CheckList;
        }

        public Integer getOP_CheckListMark() {
            return oP_CheckListMark;
        }

        /**
         * Accepts null, which turns the flag back into the same state as a missing key.
         */
        public void setOP_CheckListMark(Integer OP_CheckListMark) {
            this.oP_CheckListMark = OP_CheckListMark;
        }
    }
}
