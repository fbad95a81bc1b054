/*
 * Holds a parsed JSON reply in three nested levels. The envelope carries a success flag, a code, a
 * message and one DataBean; the DataBean carries order-level fields plus a list of TCGoodsListBean
 * line items. Each level has its own objectFromData, which runs a fresh default Gson over a JSON
 * string and fills fields by reflection. The nested classes bind keys through @SerializedName,
 * while the envelope fields match keys spelled as their own names. No method computes or
 * cross-checks values: getters return exactly what was parsed or last set, and nothing ties one
 * level's figures to another's.
 */
package com.weldetix.ysp.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson fills instances through the implicit no-argument constructor. Keys with no matching field
 * are skipped, and fields with no matching key stay null, so every getter in this class and its
 * nested classes may return null after parsing.
 */
public class RoomOrderInfoBean {
    /**
     * Boxed, so a reply without a success key leaves it null; unboxing it in a test such as if
     * (bean.getSuccess()) then throws NullPointerException.
     */
    private Boolean success;
    /**
     * Typed Object, so Gson picks the Java type from the JSON value: a number such as 200 arrives
     * as Double 200.0, text as String, an object as a map and an array as a list. Comparing
     * against Integer.valueOf(200) with equals is therefore false.
     */
    private Object code;
    private String msg;
    /**
     * Null when the reply has no data key or sends JSON null there, which callers must rule out
     * before reading any order field.
     */
    private DataBean data;

    /**
     * Parses str with a new default Gson each call. A null str returns null; malformed JSON, or a
     * value whose JSON type clashes with a field (such as an object where success expects a
     * boolean), throws JsonSyntaxException.
     */
    public static RoomOrderInfoBean objectFromData(String str) {

        return new Gson().fromJson(str, RoomOrderInfoBean.class);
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

    public static class DataBean {
        @SerializedName("SM_Name")
        private String sM_Name;
        @SerializedName("TC_OrderCode")
        private String tC_OrderCode;
        /**
         * A JSON number with a fraction, such as 2.5, makes parsing fail for this Integer rather
         * than being truncated; the same holds for TC_Device and TC_UseNumber.
         */
        @SerializedName("TC_StateKey")
        private Integer tC_StateKey;
        @SerializedName("TC_Device")
        private Integer tC_Device;
        @SerializedName("TC_Creator")
        private String tC_Creator;
        @SerializedName("VIP_Card")
        private String vIP_Card;
        @SerializedName("VIP_Name")
        private String vIP_Name;
        @SerializedName("TM_Name")
        private String tM_Name;
        @SerializedName("TR_Name")
        private String tR_Name;
        @SerializedName("TC_UseNumber")
        private Integer tC_UseNumber;
        /**
         * Kept as the raw JSON string with no date or duration parsing, like TC_ExpireTime,
         * TC_ExpectDuration and TC_PayTime, so any format the reply sends is accepted and
         * comparing or formatting these values is left to callers.
         */
        @SerializedName("TC_UpdateTime")
        private String tC_UpdateTime;
        @SerializedName("TC_ExpireTime")
        private String tC_ExpireTime;
        @SerializedName("TC_ExpectDuration")
        private String tC_ExpectDuration;
        @SerializedName("TC_Remark")
        private String tC_Remark;
        @SerializedName("TC_EMName")
        private String tC_EMName;
        /**
         * A String field, so a JSON number here is read as its text, but an array or object under
         * this key makes Gson throw instead of nesting it; the same applies to TC_DisAmountDetail.
         */
        @SerializedName("TC_MoneyList")
        private String tC_MoneyList;
        /**
         * The amount fields are binary Double values, so sums of them can carry rounding error,
         * e.g. 0.1 + 0.2 gives 0.30000000000000004. Nothing here rounds them or checks them
         * against TC_TotalPrice or the discount fields.
         */
        @SerializedName("TC_Monetary")
        private Double tC_Monetary;
        @SerializedName("TC_DisAmount")
        private Double tC_DisAmount;
        @SerializedName("TC_DisAmountDetail")
        private String tC_DisAmountDetail;
        @SerializedName("TC_HousesDisMoney")
        private Double tC_HousesDisMoney;
        @SerializedName("TC_GoodsDisMoney")
        private Double tC_GoodsDisMoney;
        @SerializedName("TC_TotalPrice")
        private Double tC_TotalPrice;
        @SerializedName("TC_ConsumeWay")
        private String tC_ConsumeWay;
        @SerializedName("TC_PayTime")
        private String tC_PayTime;
        @SerializedName("TC_Integral")
        private Double tC_Integral;
        /**
         * Gson reads the element type from the field's generic declaration and builds each entry
         * as a TCGoodsListBean. An empty JSON array gives an empty list while an absent key leaves
         * null, so loops over it must handle both.
         */
        @SerializedName("TC_GoodsList")
        private List<TCGoodsListBean> tC_GoodsList;

        /**
         * Parses JSON holding just the data object, with the same default Gson rules as the
         * envelope; the nested goods list is filled in the same pass.
         */
        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public String getSM_Name() {
            return sM_Name;
        }

        public void setSM_Name(String sM_Name) {
            this.sM_Name = sM_Name;
        }

        public String getTC_OrderCode() {
            return tC_OrderCode;
        }

        public void setTC_OrderCode(String tC_OrderCode) {
            this.tC_OrderCode = tC_OrderCode;
        }

        public Integer getTC_StateKey() {
            return tC_StateKey;
        }

        public void setTC_StateKey(Integer tC_StateKey) {
            this.tC_StateKey = tC_StateKey;
        }

        public Integer getTC_Device() {
            return tC_Device;
        }

        public void setTC_Device(Integer tC_Device) {
            this.tC_Device = tC_Device;
        }

        public String getTC_Creator() {
            return tC_Creator;
        }

        public void setTC_Creator(String tC_Creator) {
            this.tC_Creator = tC_Creator;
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

        public String getTM_Name() {
            return tM_Name;
        }

        public void setTM_Name(String tM_Name) {
            this.tM_Name = tM_Name;
        }

        public String getTR_Name() {
            return tR_Name;
        }

        public void setTR_Name(String tR_Name) {
            this.tR_Name = tR_Name;
        }

        public Integer getTC_UseNumber() {
            return tC_UseNumber;
        }

        public void setTC_UseNumber(Integer tC_UseNumber) {
            this.tC_UseNumber = tC_UseNumber;
        }

        public String getTC_UpdateTime() {
            return tC_UpdateTime;
        }

        public void setTC_UpdateTime(String tC_UpdateTime) {
            this.tC_UpdateTime = tC_UpdateTime;
        }

        public String getTC_ExpireTime() {
            return tC_ExpireTime;
        }

        public void setTC_ExpireTime(String tC_ExpireTime) {
            this.tC_ExpireTime = tC_ExpireTime;
        }

        public String getTC_ExpectDuration() {
            return tC_ExpectDuration;
        }

        public void setTC_ExpectDuration(String tC_ExpectDuration) {
            this.tC_ExpectDuration = tC_ExpectDuration;
        }

        public String getTC_Remark() {
            return tC_Remark;
        }

        public void setTC_Remark(String tC_Remark) {
            this.tC_Remark = tC_Remark;
        }

        public String getTC_EMName() {
            return tC_EMName;
        }

        public void setTC_EMName(String tC_EMName) {
            this.tC_EMName = tC_EMName;
        }

        public String getTC_MoneyList() {
            return tC_MoneyList;
        }

        public void setTC_MoneyList(String tC_MoneyList) {
            this.tC_MoneyList = tC_MoneyList;
        }

        public Double getTC_Monetary() {
            return tC_Monetary;
        }

        public void setTC_Monetary(Double tC_Monetary) {
            this.tC_Monetary = tC_Monetary;
        }

        public Double getTC_DisAmount() {
            return tC_DisAmount;
        }

        public void setTC_DisAmount(Double tC_DisAmount) {
            this.tC_DisAmount = tC_DisAmount;
        }

        public String getTC_DisAmountDetail() {
            return tC_DisAmountDetail;
        }

        public void setTC_DisAmountDetail(String tC_DisAmountDetail) {
            this.tC_DisAmountDetail = tC_DisAmountDetail;
        }

        public Double getTC_HousesDisMoney() {
            return tC_HousesDisMoney;
        }

        public void setTC_HousesDisMoney(Double tC_HousesDisMoney) {
            this.tC_HousesDisMoney = tC_HousesDisMoney;
        }

        public Double getTC_GoodsDisMoney() {
            return tC_GoodsDisMoney;
        }

        public void setTC_GoodsDisMoney(Double tC_GoodsDisMoney) {
            this.tC_GoodsDisMoney = tC_GoodsDisMoney;
        }

        public Double getTC_TotalPrice() {
            return tC_TotalPrice;
        }

        public void setTC_TotalPrice(Double tC_TotalPrice) {
            this.tC_TotalPrice = tC_TotalPrice;
        }

        public String getTC_ConsumeWay() {
            return tC_ConsumeWay;
        }

        public void setTC_ConsumeWay(String tC_ConsumeWay) {
            this.tC_ConsumeWay = tC_ConsumeWay;
        }

        public String getTC_PayTime() {
            return tC_PayTime;
        }

        public void setTC_PayTime(String tC_PayTime) {
            this.tC_PayTime = tC_PayTime;
        }

        public Double getTC_Integral() {
            return tC_Integral;
        }

        public void setTC_Integral(Double tC_Integral) {
            this.tC_Integral = tC_Integral;
        }

        /**
         * Returns the stored list itself, so changes made through it are seen by every holder of
         * this DataBean.
         */
        public List<TCGoodsListBean> getTC_GoodsList() {
            return tC_GoodsList;
        }

        /**
         * Stores the caller's list reference as given; later changes to that list show through
         * this bean.
         */
        public void setTC_GoodsList(List<TCGoodsListBean> tC_GoodsList) {
            this.tC_GoodsList = tC_GoodsList;
        }

        public static class TCGoodsListBean {
            @SerializedName("PM_Code")
            private String pM_Code;
            @SerializedName("PM_Name")
            private String pM_Name;
            @SerializedName("PM_BigImg")
            private String pM_BigImg;
            @SerializedName("PM_Modle")
            private String pM_Modle;
            @SerializedName("PM_Metering")
            private String pM_Metering;
            @SerializedName("State")
            private String state;
            @SerializedName("GOD_Type")
            private Integer gOD_Type;
            @SerializedName("PM_OriginalPrice")
            private Double pM_OriginalPrice;
            @SerializedName("PM_Discount")
            private Double pM_Discount;
            @SerializedName("PM_UnitPrice")
            private Double pM_UnitPrice;
            /**
             * A Double, so fractional quantities such as 1.5 keep their fraction; GOD_ReturnNum is
             * read the same way, and nothing checks one against the other.
             */
            @SerializedName("PM_Number")
            private Double pM_Number;
            /**
             * Taken as sent: nothing here derives it from PM_OriginalPrice times PM_Number or
             * reconciles it with DisAmount and DiscountPrice, so a mismatch in the reply passes
             * through unnoticed.
             */
            @SerializedName("GOD_OriginalTotal")
            private Double gOD_OriginalTotal;
            @SerializedName("DisAmount")
            private Double disAmount;
            @SerializedName("DiscountPrice")
            private Double discountPrice;
            @SerializedName("GOD_Integral")
            private Double gOD_Integral;
            @SerializedName("GOD_ReturnNum")
            private Double gOD_ReturnNum;
            @SerializedName("GOD_EMName")
            private String gOD_EMName;
            /**
             * Typed Object like the envelope's code, as is GOD_ExpireDate: a JSON string arrives
             * as String, a number as Double, an object as a map and JSON null as null.
             */
            @SerializedName("WR_Name")
            private Object wR_Name;
            @SerializedName("GOD_ExpireDate")
            private Object gOD_ExpireDate;

            /**
             * Parses one goods entry on its own, with the same Gson defaults and exceptions as the
             * other objectFromData methods.
             */
            public static TCGoodsListBean objectFromData(String str) {

                return new Gson().fromJson(str, TCGoodsListBean.class);
            }

            public String getPM_Code() {
                return pM_Code;
            }

            public void setPM_Code(String pM_Code) {
                this.pM_Code = pM_Code;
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

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public Integer getGOD_Type() {
                return gOD_Type;
            }

            public void setGOD_Type(Integer gOD_Type) {
                this.gOD_Type = gOD_Type;
            }

            public Double getPM_OriginalPrice() {
                return pM_OriginalPrice;
            }

            public void setPM_OriginalPrice(Double pM_OriginalPrice) {
                this.pM_OriginalPrice = pM_OriginalPrice;
            }

            public Double getPM_Discount() {
                return pM_Discount;
            }

            public void setPM_Discount(Double pM_Discount) {
                this.pM_Discount = pM_Discount;
            }

            public Double getPM_UnitPrice() {
                return pM_UnitPrice;
            }

            public void setPM_UnitPrice(Double pM_UnitPrice) {
                this.pM_UnitPrice = pM_UnitPrice;
            }

            public Double getPM_Number() {
                return pM_Number;
            }

            public void setPM_Number(Double pM_Number) {
                this.pM_Number = pM_Number;
            }

            public Double getGOD_OriginalTotal() {
                return gOD_OriginalTotal;
            }

            public void setGOD_OriginalTotal(Double gOD_OriginalTotal) {
                this.gOD_OriginalTotal = gOD_OriginalTotal;
            }

            public Double getDisAmount() {
                return disAmount;
            }

            public void setDisAmount(Double disAmount) {
                this.disAmount = disAmount;
            }

            public Double getDiscountPrice() {
                return discountPrice;
            }

            public void setDiscountPrice(Double discountPrice) {
                this.discountPrice = discountPrice;
            }

            public Double getGOD_Integral() {
                return gOD_Integral;
            }

            public void setGOD_Integral(Double gOD_Integral) {
                this.gOD_Integral = gOD_Integral;
            }

            public Double getGOD_ReturnNum() {
                return gOD_ReturnNum;
            }

            public void setGOD_ReturnNum(Double gOD_ReturnNum) {
                this.gOD_ReturnNum = gOD_ReturnNum;
            }

            public String getGOD_EMName() {
                return gOD_EMName;
            }

            public void setGOD_EMName(String gOD_EMName) {
                this.gOD_EMName = gOD_EMName;
            }

            /**
             * Callers need an instanceof check before casting; casting to String throws
             * ClassCastException when the reply sent a number here.
             */
            public Object getWR_Name() {
                return wR_Name;
            }

            public void setWR_Name(Object wR_Name) {
                this.wR_Name = wR_Name;
            }

            public Object getGOD_ExpireDate() {
                return gOD_ExpireDate;
            }

            public void setGOD_ExpireDate(Object gOD_ExpireDate) {
                this.gOD_ExpireDate = gOD_ExpireDate;
            }
        }
    }
}
