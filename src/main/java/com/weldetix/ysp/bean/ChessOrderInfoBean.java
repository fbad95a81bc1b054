/*
 * Holds one order response as three nested classes: an outer envelope with a success flag, a code
 * of open type, a message and one DataBean, and a DataBean that carries a list of TCGoodsListBean
 * rows. Each class has its own static objectFromData, so the same kind of JSON can be parsed at
 * the envelope level, at the data-object level or as a single goods row. Gson fills fields by
 * reflection, and the @SerializedName keys decide which JSON property lands in which field, not
 * the Java field names. Every class implements Serializable, so the nested objects can be
 * serialized along with the outer one.
 */
package com.weldetix.ysp.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ChessOrderInfoBean implements Serializable {

    /**
     * Boxed Boolean, so a response without "success" leaves null here, and unboxing getSuccess()
     * in an if condition then throws NullPointerException.
     */
    private Boolean success;
    /**
     * Typed Object, so Gson stores whatever JSON type arrives: a String, a Double for any number
     * (a JSON 200 comes back as 200.0), a Boolean, a map, a list, or null.
     */
    private Object code;
    private String msg;
    /**
     * Gson builds one DataBean from the "data" object; it stays null when the key is absent or
     * holds JSON null.
     */
    private DataBean data;

    /**
     * Creates a new Gson on every call and parses the full envelope. Null input returns null, and
     * malformed JSON throws JsonSyntaxException instead of returning a partly filled bean.
     */
    public static ChessOrderInfoBean objectFromData(String str) {
        return new Gson().fromJson(str, ChessOrderInfoBean.class);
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
     * Every numeric field is boxed, so a key missing from the JSON stays null rather than 0, and
     * callers can tell missing from zero; a caller that unboxes one of these getters into a double
     * or int must check for null first.
     */
    public static class DataBean implements Serializable {

        /**
         * Time values are kept as the exact strings received; nothing in this class parses or
         * validates their format.
         */
        @SerializedName("OrderTime")
        private String OrderTime;                                   //下单时间
        @SerializedName("TT_Type")
        private String TT_Type;
        @SerializedName("TC_OrderCode")
        private String TC_OrderCode;                                //  订台号
        @SerializedName("TM_Name")
        private String TM_Name;                                     //  包厢
        /**
         * Integer rather than Double, so a fractional JSON value such as 1.5 here fails the whole
         * parse with JsonSyntaxException, not just this field.
         */
        @SerializedName("Device")
        private Integer Device;
        @SerializedName("VIP_Card")
        private String VIP_Card;                                    // 会员卡号
        @SerializedName("VIP_Name")
        private String VIP_Name;                                    // 会员姓名
        /**
         * The field name and the JSON key differ: this field is filled from "StateValue". Renaming
         * the Java field keeps the mapping, but changing the annotation changes which property is
         * read.
         */
        @SerializedName("StateValue")
        private String TC_StateKey;                                 // 状态
        @SerializedName("TC_ExpireTime")
        private String TC_ExpireTime;                               // 到期时间
        @SerializedName("TC_ExpectDuration")
        private String TC_ExpectDuration;                           // 预期时长
        /**
         * Filled from "Remark", and the next field from "Creator", not from keys with the TC_
         * prefix.
         */
        @SerializedName("Remark")
        private String TC_Remark;                                   // 备注
        @SerializedName("Creator")
        private String TC_Creator;                                  // 开台的员工名称
        @SerializedName("TC_PauseTime")
        private String TC_PauseTime;                                // 暂停时长
        @SerializedName("TC_UseNumber")
        private Integer TC_UseNumber;                                       // 使用的次数
        @SerializedName("TC_UpdateTime")
        private String TC_UpdateTime;                               //最后改变时间
        @SerializedName("TC_CoachMoney")
        private Double TC_CoachMoney;                                // 陪练金额
        /**
         * Filled from "PayTime"; the payment method below comes from "PayName", even though its
         * field is named TC_ConsumeWay.
         */
        @SerializedName("PayTime")
        private String TC_PayTime;                                  // 结账完成时间
        @SerializedName("PayName")
        private String TC_ConsumeWay;                               //结账方式
        @SerializedName("TC_DisAmount")
        private Double TC_DisAmount;                                //会员折扣
        @SerializedName("TC_DisAmountDetail")
        private String TC_DisAmountDetail;                          //详情;
        @SerializedName("TC_HousesDisMoney")
        private Double TC_HousesDisMoney;
        @SerializedName("TableMoney")
        private Double TableMoney;                                  // 台费
        /**
         * The lowercase leading t does not affect parsing because the annotation supplies the key.
         * The list arrives as one raw string and is not split into objects in this class.
         */
        @SerializedName("TC_CoachList")
        private String tC_CoachList;                                // 陪练列表
        @SerializedName("TC_TotalPrice")
        private Double TC_TotalPrice;                               // 总金额
        /**
         * Read from "EMName"; the sM_Name field below likewise keeps its lowercase s while its
         * accessors are named getSM_Name and setSM_Name.
         */
        @SerializedName("EMName")
        private String TC_EMName;                                   // 员工名称
        @SerializedName("SM_Name")
        private String sM_Name;                                     // 球童
        @SerializedName("TC_GoodsDisMoney")
        private Double TC_GoodsDisMoney;                            // 商品折扣
        @SerializedName("TC_MoneyList")
        private String TC_MoneyList;                                //储值详情
        @SerializedName("TC_Monetary")
        private Double TC_Monetary;                                 // 储值支付
        @SerializedName("TC_Integral")
        private Double TC_Integral;                                 //积分

        /**
         * Read from "GoodsList". Gson takes the element type from the declared generic, creates an
         * ArrayList, gives an empty list for [] and leaves null when the key is absent.
         */
        @SerializedName("GoodsList")
        private List<TCGoodsListBean> TC_GoodsList;

        /**
         * Parses a bare data object, not the envelope. If the full response is passed here, none
         * of its top-level keys (success, code, msg, data) matches an annotated key, so every
         * field stays null and no error is raised.
         */
        public static DataBean objectFromData(String str) {
            return new Gson().fromJson(str, DataBean.class);
        }

        public String getTT_Type() {
            return TT_Type;
        }

        public void setTT_Type(String TT_Type) {
            this.TT_Type = TT_Type;
        }

        public String getOrderTime() {
            return OrderTime;
        }

        public void setOrderTime(String OrderTime) {
            this.OrderTime = OrderTime;
        }

        /**
         * Declared among the accessors, but Gson reads every declared field whatever its position,
         * so this field and TR_Name further down are mapped like the others.
         */
        @SerializedName("TC_TimeNumber")
        private String TC_TimeNumber;                               // 时间数量

        public String getTC_TimeNumber() {
            return TC_TimeNumber;
        }

        public void setTC_TimeNumber(String TC_TimeNumber) {
            this.TC_TimeNumber = TC_TimeNumber;
        }


        public Double getTableMoney() {
            return TableMoney;
        }

        public void setTableMoney(Double TableMoney) {
            this.TableMoney = TableMoney;
        }

        public String getSM_Name() {
            return sM_Name;
        }

        public void setSM_Name(String sM_Name) {
            this.sM_Name = sM_Name;
        }

        public Double getTC_CoachMoney() {
            return TC_CoachMoney;
        }

        /**
         * Takes a primitive double and boxes it, so unlike the getter this setter cannot store
         * null.
         */
        public void setTC_CoachMoney(double TC_CoachMoney) {
            this.TC_CoachMoney = TC_CoachMoney;
        }

        public String getTC_PauseTime() {
            return TC_PauseTime;
        }

        public void setTC_PauseTime(String TC_PauseTime) {
            this.TC_PauseTime = TC_PauseTime;
        }

        public String getTC_CoachList() {
            return tC_CoachList;
        }

        public void setTC_CoachList(String tC_CoachList) {
            this.tC_CoachList = tC_CoachList;
        }

        public Integer getDevice() {
            return Device;
        }

        public void setDevice(Integer Device) {
            this.Device = Device;
        }

        public String getTC_OrderCode() {
            return TC_OrderCode;
        }

        public void setTC_OrderCode(String TC_OrderCode) {
            this.TC_OrderCode = TC_OrderCode;
        }

        /**
         * Returns the value parsed from the "StateValue" key.
         */
        public String getTC_StateKey() {
            return TC_StateKey;
        }

        public void setTC_StateKey(String TC_StateKey) {
            this.TC_StateKey = TC_StateKey;
        }

        public String getTC_Creator() {
            return TC_Creator;
        }

        public void setTC_Creator(String TC_Creator) {
            this.TC_Creator = TC_Creator;
        }

        public String getVIP_Card() {
            return VIP_Card;
        }

        public void setVIP_Card(String VIP_Card) {
            this.VIP_Card = VIP_Card;
        }

        public String getVIP_Name() {
            return VIP_Name;
        }

        public void setVIP_Name(String VIP_Name) {
            this.VIP_Name = VIP_Name;
        }

        public String getTM_Name() {
            return TM_Name;
        }

        public void setTM_Name(String TM_Name) {
            this.TM_Name = TM_Name;
        }

        public String getTR_Name() {
            return TR_Name;
        }

        public void setTR_Name(String TR_Name) {
            this.TR_Name = TR_Name;
        }

        /**
         * Filled from "TR_Name"; its getter and setter sit above the declaration, which Java
         * allows.
         */
        @SerializedName("TR_Name")
        private String TR_Name;

        public Integer getTC_UseNumber() {
            return TC_UseNumber;
        }

        public void setTC_UseNumber(Integer TC_UseNumber) {
            this.TC_UseNumber = TC_UseNumber;
        }

        public String getTC_UpdateTime() {
            return TC_UpdateTime;
        }

        public void setTC_UpdateTime(String TC_UpdateTime) {
            this.TC_UpdateTime = TC_UpdateTime;
        }

        public String getTC_ExpireTime() {
            return TC_ExpireTime;
        }

        public void setTC_ExpireTime(String TC_ExpireTime) {
            this.TC_ExpireTime = TC_ExpireTime;
        }

        public String getTC_ExpectDuration() {
            return TC_ExpectDuration;
        }

        public void setTC_ExpectDuration(String TC_ExpectDuration) {
            this.TC_ExpectDuration = TC_ExpectDuration;
        }

        public String getTC_Remark() {
            return TC_Remark;
        }

        public void setTC_Remark(String TC_Remark) {
            this.TC_Remark = TC_Remark;
        }

        public String getTC_EMName() {
            return TC_EMName;
        }

        public void setTC_EMName(String TC_EMName) {
            this.TC_EMName = TC_EMName;
        }

        public String getTC_MoneyList() {
            return TC_MoneyList;
        }

        public void setTC_MoneyList(String TC_MoneyList) {
            this.TC_MoneyList = TC_MoneyList;
        }

        public Double getTC_Monetary() {
            return TC_Monetary;
        }

        public void setTC_Monetary(Double TC_Monetary) {
            this.TC_Monetary = TC_Monetary;
        }

        public Double getTC_DisAmount() {
            return TC_DisAmount;
        }

        public void setTC_DisAmount(Double TC_DisAmount) {
            this.TC_DisAmount = TC_DisAmount;
        }

        public String getTC_DisAmountDetail() {
            return TC_DisAmountDetail;
        }

        public void setTC_DisAmountDetail(String TC_DisAmountDetail) {
            this.TC_DisAmountDetail = TC_DisAmountDetail;
        }

        public Double getTC_HousesDisMoney() {
            return TC_HousesDisMoney;
        }

        public void setTC_HousesDisMoney(Double TC_HousesDisMoney) {
            this.TC_HousesDisMoney = TC_HousesDisMoney;
        }

        public Double getTC_GoodsDisMoney() {
            return TC_GoodsDisMoney;
        }

        public void setTC_GoodsDisMoney(Double TC_GoodsDisMoney) {
            this.TC_GoodsDisMoney = TC_GoodsDisMoney;
        }

        public Double getTC_TotalPrice() {
            return TC_TotalPrice;
        }

        public void setTC_TotalPrice(Double TC_TotalPrice) {
            this.TC_TotalPrice = TC_TotalPrice;
        }


        /**
         * Returns the value parsed from "PayName".
         */
        public String getTC_ConsumeWay() {
            return TC_ConsumeWay;
        }

        public void setTC_ConsumeWay(String TC_ConsumeWay) {
            this.TC_ConsumeWay = TC_ConsumeWay;
        }

        public String getTC_PayTime() {
            return TC_PayTime;
        }

        public void setTC_PayTime(String TC_PayTime) {
            this.TC_PayTime = TC_PayTime;
        }

        public Double getTC_Integral() {
            return TC_Integral;
        }

        public void setTC_Integral(Double TC_Integral) {
            this.TC_Integral = TC_Integral;
        }

        /**
         * May return null when the response had no "GoodsList" key, so iterate only after a null
         * check.
         */
        public List<TCGoodsListBean> getTC_GoodsList() {
            return TC_GoodsList;
        }

        public void setTC_GoodsList(List<TCGoodsListBean> TC_GoodsList) {
            this.TC_GoodsList = TC_GoodsList;
        }

        /**
         * One goods row; a fresh object is made for each element of the JSON array, and all its
         * numbers are boxed, so they follow the same null rules as DataBean.
         */
        public static class TCGoodsListBean implements Serializable {

            /**
             * Filled from "PlanMoney"; the Java field name starts in lowercase but the key does
             * not.
             */
            @SerializedName("PlanMoney")
            private Double planMoney;                           // 普通商品 产品总计

            public Double getPlanMoney() {
                return planMoney;
            }

            public void setPlanMoney(Double planMoney) {
                this.planMoney = planMoney;
            }

            @SerializedName("PM_Code")
            private String PM_Code;

            @SerializedName("PM_Name")
            private String PM_Name;
            @SerializedName("PM_BigImg")
            private String PM_BigImg;
            @SerializedName("PM_Modle")
            private String PM_Modle;
            @SerializedName("PM_Metering")
            private String PM_Metering;
            @SerializedName("State")
            private String State;
            /**
             * Integer, so a fractional JSON value here fails the parse just like Device does.
             */
            @SerializedName("GOD_Type")
            private Integer GOD_Type;
            @SerializedName("PM_OriginalPrice")
            private Double PM_OriginalPrice;
            @SerializedName("PM_Discount")
            private Double PM_Discount;
            @SerializedName("PM_UnitPrice")
            private Double PM_UnitPrice;
            /**
             * Double, so fractional quantities such as 0.5 are accepted here, unlike the Integer
             * fields.
             */
            @SerializedName("PM_Number")
            private Double PM_Number;
            @SerializedName("GOD_OriginalTotal")
            private Double GOD_OriginalTotal;
            @SerializedName("DiscountPrice")
            private Double DiscountPrice;
            @SerializedName("DisAmount")
            private Double DisAmount;
            @SerializedName("GOD_Integral")
            private Double GOD_Integral;
            @SerializedName("GOD_ReturnNum")
            private Double GOD_ReturnNum;

            public Double getGOD_ReturnNum() {
                return GOD_ReturnNum;
            }

            public void setGOD_ReturnNum(Double GOD_ReturnNum) {
                this.GOD_ReturnNum = GOD_ReturnNum;
            }

            @SerializedName("GOD_EMName")
            private String GOD_EMName;
            /**
             * Typed Object, so this field and GOD_ExpireDate hold whatever JSON type arrives: a
             * String, a Double for any number, a map, a list, or null.
             */
            @SerializedName("WR_Name")
            private Object WR_Name;
            @SerializedName("GOD_ExpireDate")
            private Object GOD_ExpireDate;

            /**
             * Parses a single row object. Passing the JSON array of rows throws
             * JsonSyntaxException, because Gson expects an object here and finds an array.
             */
            public static TCGoodsListBean objectFromData(String str) {
                return new Gson().fromJson(str, TCGoodsListBean.class);
            }


            public String getPM_Code() {
                return PM_Code;
            }

            public void setPM_Code(String PM_Code) {
                this.PM_Code = PM_Code;
            }

            public String getPM_Name() {
                return PM_Name;
            }

            public void setPM_Name(String PM_Name) {
                this.PM_Name = PM_Name;
            }

            public String getPM_BigImg() {
                return PM_BigImg;
            }

            public void setPM_BigImg(String PM_BigImg) {
                this.PM_BigImg = PM_BigImg;
            }

            public String getPM_Modle() {
                return PM_Modle;
            }

            public void setPM_Modle(String PM_Modle) {
                this.PM_Modle = PM_Modle;
            }

            public String getPM_Metering() {
                return PM_Metering;
            }

            public void setPM_Metering(String PM_Metering) {
                this.PM_Metering = PM_Metering;
            }

            public String getState() {
                return State;
            }

            public void setState(String State) {
                this.State = State;
            }

            public Integer getGOD_Type() {
                return GOD_Type;
            }

            public void setGOD_Type(Integer GOD_Type) {
                this.GOD_Type = GOD_Type;
            }

            public Double getPM_OriginalPrice() {
                return PM_OriginalPrice;
            }

            public void setPM_OriginalPrice(Double PM_OriginalPrice) {
                this.PM_OriginalPrice = PM_OriginalPrice;
            }

            public Double getPM_Discount() {
                return PM_Discount;
            }

            public void setPM_Discount(Double PM_Discount) {
                this.PM_Discount = PM_Discount;
            }

            public Double getPM_UnitPrice() {
                return PM_UnitPrice;
            }

            public void setPM_UnitPrice(Double PM_UnitPrice) {
                this.PM_UnitPrice = PM_UnitPrice;
            }

            public Double getPM_Number() {
                return PM_Number;
            }

            public void setPM_Number(Double PM_Number) {
                this.PM_Number = PM_Number;
            }

            public Double getGOD_OriginalTotal() {
                return GOD_OriginalTotal;
            }

            public void setGOD_OriginalTotal(Double GOD_OriginalTotal) {
                this.GOD_OriginalTotal = GOD_OriginalTotal;
            }

            public Double getDisAmount() {
                return DisAmount;
            }

            public void setDisAmount(Double DisAmount) {
                this.DisAmount = DisAmount;
            }

            public Double getDiscountPrice() {
                return DiscountPrice;
            }

            public void setDiscountPrice(Double DiscountPrice) {
                this.DiscountPrice = DiscountPrice;
            }

            public Double getGOD_Integral() {
                return GOD_Integral;
            }

            public void setGOD_Integral(Double GOD_Integral) {
                this.GOD_Integral = GOD_Integral;
            }

            public String getGOD_EMName() {
                return GOD_EMName;
            }

            public void setGOD_EMName(String GOD_EMName) {
                this.GOD_EMName = GOD_EMName;
            }

            /**
             * Callers must check the runtime type, since the value may be a String, a Double, a
             * map, a list or null.
             */
            public Object getWR_Name() {
                return WR_Name;
            }

            public void setWR_Name(Object WR_Name) {
                this.WR_Name = WR_Name;
            }

            /**
             * Returns an untyped value, so any date text must be cast and parsed by the caller.
             */
            public Object getGOD_ExpireDate() {
                return GOD_ExpireDate;
            }

            public void setGOD_ExpireDate(Object GOD_ExpireDate) {
                this.GOD_ExpireDate = GOD_ExpireDate;
            }
        }
    }


}
