/*
 * Maps a paged JSON response into a tree of plain holders using Gson. The outer object carries a
 * success flag, a code, a message and a DataBean. DataBean carries paging counts, a few loosely
 * typed blocks and a list of DataListBean rows, and each row carries order, member, money and
 * points fields plus a list of GoodsListBean line items. DataBean, DataListBean and GoodsListBean
 * each have a static objectFromData that builds a fresh Gson and parses a string straight into
 * that type, so a caller can start from a nested fragment. Gson fills fields by reflection under
 * their @SerializedName keys and never calls the accessors, so renaming a getter changes nothing
 * on the wire, while renaming an annotation key does. No method here computes, checks or links any
 * value: every number, total and state is kept exactly as the JSON gave it.
 */
package com.weldetix.ysp.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Top of the tree. It is Serializable but declares no serialVersionUID, so the runtime derives one
 * from the class shape. Adding or removing a member therefore makes copies serialized before the
 * change fail to load with InvalidClassException.
 */
public class KTXFVipBean implements Serializable {

    /**
     * Boxed, so a missing key or a JSON null leaves it null rather than false. Code such as if
     * (getSuccess()) unboxes it and throws NullPointerException in that case, so
     * Boolean.TRUE.equals(getSuccess()) is the form that tolerates an absent flag.
     */
    private Boolean success;
    /**
     * Typed as Object, so Gson picks the runtime type from the JSON token. A number such as 200
     * arrives as the Double 200.0, a quoted "200" as a String, and an object as a Map. Comparing
     * either with the Integer 200 through equals is false, and String.valueOf on the Double gives
     * "200.0", not "200". Converting through ((Number) code).intValue() after an instanceof check
     * gives 200.
     */
    private Object code;
    /**
     * Kept verbatim from the msg key. It is null when the key is absent.
     */
    private String msg;
    /**
     * Has no annotation, so Gson fills it from the key spelled data, as it does for success, code
     * and msg. It is null when that key is absent or null, so callers must check it before
     * reaching getDataList().
     */
    private DataBean data;

    /**
     * Builds a new Gson on every call, so nothing is shared between calls, and parses str into the
     * KTXFBean type that the signature returns. A null or empty str yields null rather than an
     * object, and malformed JSON throws JsonSyntaxException.
     */
    public static KTXFBean objectFromData(String str) {

        return new Gson().fromJson(str, KTXFBean.class);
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
     * Page-level payload. Its JSON keys are capitalised, so every field carries an annotation.
     * Gson matches keys case-sensitively, so a payload that sends pageTotal instead of PageTotal
     * leaves the field null without any error.
     */
    public static class DataBean {

        /**
         * The four paging counts are boxed Integers kept as sent. Nothing here checks that they
         * agree with each other or with dataList, so a page reporting DataCount 45 and PageSize 20
         * may still hold any number of rows. A fractional value such as 2.5 under one of these
         * keys makes parsing throw JsonSyntaxException, because Gson's Integer reading rejects
         * non-integral numbers.
         */
        @SerializedName("PageTotal")
        private Integer pageTotal;
        @SerializedName("PageSize")
        private Integer pageSize;
        @SerializedName("DataCount")
        private Integer dataCount;
        @SerializedName("PageIndex")
        private Integer pageIndex;
        /**
         * StatisticsInfo, TrendData and SmsCode are untyped. A JSON object arrives as a Map with
         * String keys (Gson's LinkedTreeMap, which keeps key order), an array as an ArrayList, a
         * number as a Double and text as a String. Any consumer must test with instanceof before
         * casting, and a JSON null leaves the field null.
         */
        @SerializedName("StatisticsInfo")
        private Object statisticsInfo;
        @SerializedName("TrendData")
        private Object trendData;
        @SerializedName("SmsCode")
        private Object smsCode;
        /**
         * Gson reads the element type from the field's generic signature, so each entry becomes a
         * DataListBean rather than a Map. An empty JSON array gives an empty list and a missing
         * key gives null, so loops need a null check. The setter stores the caller's list by
         * reference, so later changes to that list show through getDataList().
         */
        @SerializedName("DataList")
        private List<DataListBean> dataList;

        /**
         * Parses a fragment that holds only the page object, without the outer success/code/msg
         * wrapper. If the full response is passed here, every field stays null, because the page
         * keys sit one level down under data and Gson silently skips keys it has no field for.
         */
        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public Integer getPageTotal() {
            return pageTotal;
        }

        public void setPageTotal(Integer pageTotal) {
            this.pageTotal = pageTotal;
        }

        public Integer getPageSize() {
            return pageSize;
        }

        public void setPageSize(Integer pageSize) {
            this.pageSize = pageSize;
        }

        public Integer getDataCount() {
            return dataCount;
        }

        public void setDataCount(Integer dataCount) {
            this.dataCount = dataCount;
        }

        public Integer getPageIndex() {
            return pageIndex;
        }

        public void setPageIndex(Integer pageIndex) {
            this.pageIndex = pageIndex;
        }

        public Object getStatisticsInfo() {
            return statisticsInfo;
        }

        public void setStatisticsInfo(Object statisticsInfo) {
            this.statisticsInfo = statisticsInfo;
        }

        public Object getTrendData() {
            return trendData;
        }

        public void setTrendData(Object trendData) {
            this.trendData = trendData;
        }

        public Object getSmsCode() {
            return smsCode;
        }

        public void setSmsCode(Object smsCode) {
            this.smsCode = smsCode;
        }

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public void setDataList(List<DataListBean> dataList) {
            this.dataList = dataList;
        }

        /**
         * One row of dataList. Gson also walks the fields inherited from StaffCommonBean, so an
         * inherited field that serializes under one of the keys below would make Gson reject the
         * class with IllegalArgumentException for duplicate JSON names. The row holds two sets of
         * keys that are never reconciled: the TC_-prefixed ones and a later block with plain keys
         * such as PayTime, Creator and Remark. Each set lands in its own fields.
         */
        public static class DataListBean  extends StaffCommonBean {

            /**
             * Member fields, all plain Strings. Gson's String reading also accepts a bare JSON
             * number and keeps its literal text, so a VIP_Card sent as 1024 reads back as "1024".
             * A quoted value keeps any leading zeros, which a numeric field would drop.
             */
            @SerializedName("VIP_Name")
            private String vIP_Name;
            @SerializedName("VIP_FaceNumber")
            private String vIP_FaceNumber;
            @SerializedName("VIP_Card")
            private String vIP_Card;
            @SerializedName("VIP_GID")
            private String vIP_GID;
            @SerializedName("VIP_Phone")
            private String vIP_Phone;
            /**
             * Identifier and name values are stored independently. Nothing keeps SM_Name in step
             * with SM_GID, so calling the setter of one leaves the other unchanged.
             */
            @SerializedName("CY_GID")
            private String cY_GID;
            @SerializedName("SM_GID")
            private String sM_GID;
            @SerializedName("SM_Name")
            private String sM_Name;
            /**
             * Kept apart from orderNo, which comes from the key OrderNo further down.
             * getTC_OrderCode and getOrderNo read different fields, even when a payload sends the
             * same value under both keys. If only one key is present, the other getter returns
             * null.
             */
            @SerializedName("TC_OrderCode")
            private String tC_OrderCode;
            /**
             * Boxed, so an absent key gives null. Compare it with equals, or unbox it only after a
             * null check. It is independent of the String fields stateValue and StateName below,
             * which come from other keys.
             */
            @SerializedName("TC_StateKey")
            private Integer tC_StateKey;
            /**
             * An Integer under TC_Device, while Device below is a primitive int under a different
             * key. When both keys are missing, getTC_Device returns null and getDevice returns 0.
             */
            @SerializedName("TC_Device")
            private Integer tC_Device;
            @SerializedName("TC_Creator")
            private String tC_Creator;
            /**
             * VG_Name, TM_No and TC_BalanceCard are typed Object. A text value arrives as a String
             * and a numeric one as a Double, so a TM_No sent as 7 reads back as 7.0, and (Integer)
             * getTM_No() would throw ClassCastException.
             */
            @SerializedName("VG_Name")
            private Object vG_Name;
            @SerializedName("TM_GID")
            private String tM_GID;
            @SerializedName("TM_Name")
            private String tM_Name;
            @SerializedName("TM_No")
            private Object tM_No;
            @SerializedName("TC_BalanceCard")
            private Object tC_BalanceCard;
            @SerializedName("TR_GID")
            private String tR_GID;
            @SerializedName("TR_Name")
            private String tR_Name;
            /**
             * Boxed count under TC_UseNumber. It is separate from tc_TimeNumber, which is text
             * from the key TC_TimeNumber, and a fractional JSON value here makes parsing fail.
             */
            @SerializedName("TC_UseNumber")
            private Integer tC_UseNumber;
            @SerializedName("TC_Remark")
            private String tC_Remark;
            @SerializedName("TC_EMGID")
            private String tC_EMGID;
            @SerializedName("TC_EMName")
            private String tC_EMName;
            /**
             * Held as text, not as a number. A caller needing arithmetic must parse it and handle
             * a null or non-numeric value itself; nothing here converts or validates it.
             */
            @SerializedName("TC_Proportion")
            private String tC_Proportion;
            /**
             * The update, expiry and pause times are raw Strings in whatever format the JSON used.
             * No parsing or time-zone handling happens here, so sorting them with compareTo is
             * chronological only if the producer always uses one fixed-width format.
             */
            @SerializedName("TC_UpdateTime")
            private String tC_UpdateTime;
            @SerializedName("TC_ExpireTime")
            private String tC_ExpireTime;
            @SerializedName("TC_PauseTime")
            private String tC_PauseTime;
            /**
             * These expected and activity values are untyped. Amounts or counts under them arrive
             * as Double, and text ids arrive as String. A JSON null leaves the field null, and a
             * missing key does the same.
             */
            @SerializedName("TC_ExpectDuration")
            private Object tC_ExpectDuration;
            @SerializedName("TC_ExpectMoney")
            private Object tC_ExpectMoney;
            @SerializedName("TC_ActivityGID")
            private Object tC_ActivityGID;
            @SerializedName("TC_ActivityName")
            private Object tC_ActivityName;
            @SerializedName("TC_ActivityType")
            private Object tC_ActivityType;
            @SerializedName("TC_ActivityMoney")
            private Object tC_ActivityMoney;
            @SerializedName("TC_ActivityValue")
            private Object tC_ActivityValue;
            /**
             * Money values are binary doubles, so decimal amounts are approximate: adding 0.1 and
             * 0.2 gives 0.30000000000000004. Round the result, or convert with BigDecimal.valueOf,
             * before display or equality checks. Each is boxed, so an absent key gives null, and
             * auto-unboxing it in arithmetic throws NullPointerException.
             */
            @SerializedName("TC_HouseMoney")
            private Double tC_HouseMoney;
            @SerializedName("TC_HousesDisMoney")
            private Double tC_HousesDisMoney;
            @SerializedName("TC_GoodsMoney")
            private Double tC_GoodsMoney;
            @SerializedName("TC_GoodsDisMoney")
            private Double tC_GoodsDisMoney;
            @SerializedName("TC_Monetary")
            private Double tC_Monetary;
            @SerializedName("TC_DisAmount")
            private Double tC_DisAmount;
            /**
             * Free text kept as sent. Nothing parses it or relates it to the numeric TC_DisAmount.
             */
            @SerializedName("TC_DisAmountDetail")
            private String tC_DisAmountDetail;
            /**
             * Points are Doubles, so fractional points such as 2.5 are kept. TC_Integral is stored
             * as sent and is not computed from the product, timing-rule and activity figures. For
             * example, 3.0, 1.0 and 0.5 in those fields beside a TC_Integral of 10.0 are all
             * returned unchanged.
             */
            @SerializedName("TC_Integral")
            private Double tC_Integral;
            @SerializedName("TC_ProductIntegral")
            private Double tC_ProductIntegral;
            @SerializedName("TC_TimingRulesIntegral")
            private Double tC_TimingRulesIntegral;
            @SerializedName("TC_ActivityIntegral")
            private Double tC_ActivityIntegral;
            /**
             * Kept apart from PayTime in the later block. getTC_PayTime returns this field and
             * getPayTime returns the other, so they are not aliases.
             */
            @SerializedName("TC_PayTime")
            private String tC_PayTime;
            /**
             * Consume-way and way-code values are Strings stored side by side. Nothing maps one to
             * the other, so either can be set without the other changing.
             */
            @SerializedName("TC_ConsumeWay")
            private String tC_ConsumeWay;
            @SerializedName("TC_WayCode")
            private String tC_WayCode;
            /**
             * No relation is computed among TC_SSMoney, TC_TotalPrice and TC_ZLMoney. Each holds
             * only what its own key sent, and a missing one is null even when the other two are
             * present.
             */
            @SerializedName("TC_SSMoney")
            private Double tC_SSMoney;
            @SerializedName("TC_TotalPrice")
            private Double tC_TotalPrice;
            @SerializedName("TC_ZLMoney")
            private Double tC_ZLMoney;
            /**
             * Object-typed payment fields. A numeric TC_TotalFee of 100 reads back as the Double
             * 100.0. A numeric TC_OutTradeNo with more digits than a double holds exactly (beyond
             * 2^53) would lose digits, so such ids stay exact only when the JSON sends them as
             * strings.
             */
            @SerializedName("TC_TotalFee")
            private Object tC_TotalFee;
            @SerializedName("TC_OutTradeNo")
            private Object tC_OutTradeNo;
            @SerializedName("TC_PayType")
            private Object tC_PayType;
            @SerializedName("TC_TerminalTrace")
            private Object tC_TerminalTrace;

            /**
             * Parses a single row object, filling the fields inherited from StaffCommonBean in the
             * same pass. A JSON array passed here throws JsonSyntaxException, since the target is
             * one object and not a list.
             */
            public static DataListBean objectFromData(String str) {

                return new Gson().fromJson(str, DataListBean.class);
            }

            /**
             * The accessors from here through settC_GIDList put a lower-case letter after get/set,
             * as in getcY_GID and settC_OrderCode. The block starting at getVIP_Name repeats the
             * same fields with an upper-case letter. Both names of a pair read and write the same
             * field, so a value set through setcY_GID is returned by getCY_GID.
             */
            public String getcY_GID() {
                return cY_GID;
            }

            public void setcY_GID(String cY_GID) {
                this.cY_GID = cY_GID;
            }

            public String getsM_GID() {
                return sM_GID;
            }

            public void setsM_GID(String sM_GID) {
                this.sM_GID = sM_GID;
            }

            public String getsM_Name() {
                return sM_Name;
            }

            public void setsM_Name(String sM_Name) {
                this.sM_Name = sM_Name;
            }

            public String gettC_OrderCode() {
                return tC_OrderCode;
            }

            public void settC_OrderCode(String tC_OrderCode) {
                this.tC_OrderCode = tC_OrderCode;
            }

            public Integer gettC_StateKey() {
                return tC_StateKey;
            }

            public void settC_StateKey(Integer tC_StateKey) {
                this.tC_StateKey = tC_StateKey;
            }

            public Integer gettC_Device() {
                return tC_Device;
            }

            public void settC_Device(Integer tC_Device) {
                this.tC_Device = tC_Device;
            }

            public String gettC_Creator() {
                return tC_Creator;
            }

            public void settC_Creator(String tC_Creator) {
                this.tC_Creator = tC_Creator;
            }

            public String getvIP_GID() {
                return vIP_GID;
            }

            public void setvIP_GID(String vIP_GID) {
                this.vIP_GID = vIP_GID;
            }

            public Object getvG_Name() {
                return vG_Name;
            }

            public void setvG_Name(Object vG_Name) {
                this.vG_Name = vG_Name;
            }

            public String getvIP_Card() {
                return vIP_Card;
            }

            public void setvIP_Card(String vIP_Card) {
                this.vIP_Card = vIP_Card;
            }

            public String getvIP_Name() {
                return vIP_Name;
            }

            public void setvIP_Name(String vIP_Name) {
                this.vIP_Name = vIP_Name;
            }

            public String getvIP_Phone() {
                return vIP_Phone;
            }

            public void setvIP_Phone(String vIP_Phone) {
                this.vIP_Phone = vIP_Phone;
            }

            public String getvIP_FaceNumber() {
                return vIP_FaceNumber;
            }

            public void setvIP_FaceNumber(String vIP_FaceNumber) {
                this.vIP_FaceNumber = vIP_FaceNumber;
            }

            public Object gettC_BalanceCard() {
                return tC_BalanceCard;
            }

            public void settC_BalanceCard(Object tC_BalanceCard) {
                this.tC_BalanceCard = tC_BalanceCard;
            }

            public String gettM_GID() {
                return tM_GID;
            }

            public void settM_GID(String tM_GID) {
                this.tM_GID = tM_GID;
            }

            public String gettM_Name() {
                return tM_Name;
            }

            public void settM_Name(String tM_Name) {
                this.tM_Name = tM_Name;
            }

            public Object gettM_No() {
                return tM_No;
            }

            public void settM_No(Object tM_No) {
                this.tM_No = tM_No;
            }

            public String gettR_GID() {
                return tR_GID;
            }

            public void settR_GID(String tR_GID) {
                this.tR_GID = tR_GID;
            }

            public String gettR_Name() {
                return tR_Name;
            }

            public void settR_Name(String tR_Name) {
                this.tR_Name = tR_Name;
            }

            public Integer gettC_UseNumber() {
                return tC_UseNumber;
            }

            public void settC_UseNumber(Integer tC_UseNumber) {
                this.tC_UseNumber = tC_UseNumber;
            }

            public String gettC_Remark() {
                return tC_Remark;
            }

            public void settC_Remark(String tC_Remark) {
                this.tC_Remark = tC_Remark;
            }

            public String gettC_EMGID() {
                return tC_EMGID;
            }

            public void settC_EMGID(String tC_EMGID) {
                this.tC_EMGID = tC_EMGID;
            }

            public String gettC_EMName() {
                return tC_EMName;
            }

            public void settC_EMName(String tC_EMName) {
                this.tC_EMName = tC_EMName;
            }

            public String gettC_Proportion() {
                return tC_Proportion;
            }

            public void settC_Proportion(String tC_Proportion) {
                this.tC_Proportion = tC_Proportion;
            }

            public String gettC_UpdateTime() {
                return tC_UpdateTime;
            }

            public void settC_UpdateTime(String tC_UpdateTime) {
                this.tC_UpdateTime = tC_UpdateTime;
            }

            public String gettC_ExpireTime() {
                return tC_ExpireTime;
            }

            public void settC_ExpireTime(String tC_ExpireTime) {
                this.tC_ExpireTime = tC_ExpireTime;
            }

            public String gettC_PauseTime() {
                return tC_PauseTime;
            }

            public void settC_PauseTime(String tC_PauseTime) {
                this.tC_PauseTime = tC_PauseTime;
            }

            public Object gettC_ExpectDuration() {
                return tC_ExpectDuration;
            }

            public void settC_ExpectDuration(Object tC_ExpectDuration) {
                this.tC_ExpectDuration = tC_ExpectDuration;
            }

            public Object gettC_ExpectMoney() {
                return tC_ExpectMoney;
            }

            public void settC_ExpectMoney(Object tC_ExpectMoney) {
                this.tC_ExpectMoney = tC_ExpectMoney;
            }

            public Object gettC_ActivityGID() {
                return tC_ActivityGID;
            }

            public void settC_ActivityGID(Object tC_ActivityGID) {
                this.tC_ActivityGID = tC_ActivityGID;
            }

            public Object gettC_ActivityName() {
                return tC_ActivityName;
            }

            public void settC_ActivityName(Object tC_ActivityName) {
                this.tC_ActivityName = tC_ActivityName;
            }

            public Object gettC_ActivityType() {
                return tC_ActivityType;
            }

            public void settC_ActivityType(Object tC_ActivityType) {
                this.tC_ActivityType = tC_ActivityType;
            }

            public Object gettC_ActivityMoney() {
                return tC_ActivityMoney;
            }

            public void settC_ActivityMoney(Object tC_ActivityMoney) {
                this.tC_ActivityMoney = tC_ActivityMoney;
            }

            public Object gettC_ActivityValue() {
                return tC_ActivityValue;
            }

            public void settC_ActivityValue(Object tC_ActivityValue) {
                this.tC_ActivityValue = tC_ActivityValue;
            }

            public Double gettC_HouseMoney() {
                return tC_HouseMoney;
            }

            public void settC_HouseMoney(Double tC_HouseMoney) {
                this.tC_HouseMoney = tC_HouseMoney;
            }

            public Double gettC_HousesDisMoney() {
                return tC_HousesDisMoney;
            }

            public void settC_HousesDisMoney(Double tC_HousesDisMoney) {
                this.tC_HousesDisMoney = tC_HousesDisMoney;
            }

            public Double gettC_GoodsMoney() {
                return tC_GoodsMoney;
            }

            public void settC_GoodsMoney(Double tC_GoodsMoney) {
                this.tC_GoodsMoney = tC_GoodsMoney;
            }

            public Double gettC_GoodsDisMoney() {
                return tC_GoodsDisMoney;
            }

            public void settC_GoodsDisMoney(Double tC_GoodsDisMoney) {
                this.tC_GoodsDisMoney = tC_GoodsDisMoney;
            }

            public Double gettC_Monetary() {
                return tC_Monetary;
            }

            public void settC_Monetary(Double tC_Monetary) {
                this.tC_Monetary = tC_Monetary;
            }

            public Double gettC_DisAmount() {
                return tC_DisAmount;
            }

            public void settC_DisAmount(Double tC_DisAmount) {
                this.tC_DisAmount = tC_DisAmount;
            }

            public String gettC_DisAmountDetail() {
                return tC_DisAmountDetail;
            }

            public void settC_DisAmountDetail(String tC_DisAmountDetail) {
                this.tC_DisAmountDetail = tC_DisAmountDetail;
            }

            public Double gettC_Integral() {
                return tC_Integral;
            }

            public void settC_Integral(Double tC_Integral) {
                this.tC_Integral = tC_Integral;
            }

            public Double gettC_ProductIntegral() {
                return tC_ProductIntegral;
            }

            public void settC_ProductIntegral(Double tC_ProductIntegral) {
                this.tC_ProductIntegral = tC_ProductIntegral;
            }

            public Double gettC_TimingRulesIntegral() {
                return tC_TimingRulesIntegral;
            }

            public void settC_TimingRulesIntegral(Double tC_TimingRulesIntegral) {
                this.tC_TimingRulesIntegral = tC_TimingRulesIntegral;
            }

            public Double gettC_ActivityIntegral() {
                return tC_ActivityIntegral;
            }

            public void settC_ActivityIntegral(Double tC_ActivityIntegral) {
                this.tC_ActivityIntegral = tC_ActivityIntegral;
            }

            public String gettC_PayTime() {
                return tC_PayTime;
            }

            public void settC_PayTime(String tC_PayTime) {
                this.tC_PayTime = tC_PayTime;
            }

            public String gettC_ConsumeWay() {
                return tC_ConsumeWay;
            }

            public void settC_ConsumeWay(String tC_ConsumeWay) {
                this.tC_ConsumeWay = tC_ConsumeWay;
            }

            public String gettC_WayCode() {
                return tC_WayCode;
            }

            public void settC_WayCode(String tC_WayCode) {
                this.tC_WayCode = tC_WayCode;
            }

            public Double gettC_SSMoney() {
                return tC_SSMoney;
            }

            public void settC_SSMoney(Double tC_SSMoney) {
                this.tC_SSMoney = tC_SSMoney;
            }

            public Double gettC_TotalPrice() {
                return tC_TotalPrice;
            }

            public void settC_TotalPrice(Double tC_TotalPrice) {
                this.tC_TotalPrice = tC_TotalPrice;
            }

            public Double gettC_ZLMoney() {
                return tC_ZLMoney;
            }

            public void settC_ZLMoney(Double tC_ZLMoney) {
                this.tC_ZLMoney = tC_ZLMoney;
            }

            public Object gettC_TotalFee() {
                return tC_TotalFee;
            }

            public void settC_TotalFee(Object tC_TotalFee) {
                this.tC_TotalFee = tC_TotalFee;
            }

            public Object gettC_OutTradeNo() {
                return tC_OutTradeNo;
            }

            public void settC_OutTradeNo(Object tC_OutTradeNo) {
                this.tC_OutTradeNo = tC_OutTradeNo;
            }

            public Object gettC_PayType() {
                return tC_PayType;
            }

            public void settC_PayType(Object tC_PayType) {
                this.tC_PayType = tC_PayType;
            }

            public Object gettC_TerminalTrace() {
                return tC_TerminalTrace;
            }

            public void settC_TerminalTrace(Object tC_TerminalTrace) {
                this.tC_TerminalTrace = tC_TerminalTrace;
            }

            /**
             * Reads tC_GIDList, which is declared further down under the key TC_GIDList. It holds
             * whatever untyped value the JSON sent, for example an ArrayList when the key carries
             * an array.
             */
            public Object gettC_GIDList() {
                return tC_GIDList;
            }

            public void settC_GIDList(Object tC_GIDList) {
                this.tC_GIDList = tC_GIDList;
            }

            /**
             * Second accessor set over the same fields. java.beans.Introspector reports getcY_GID
             * as the property cY_GID and getCY_GID as the property CY_GID, because names whose
             * first two letters are upper case are not decapitalised. A bean-mapping tool may
             * therefore see each field as two distinct properties.
             */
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

            public String getVIP_Card() {
                return vIP_Card;
            }

            public void setVIP_Card(String vIP_Card) {
                this.vIP_Card = vIP_Card;
            }

            public String getVIP_GID() {
                return vIP_GID;
            }

            public void setVIP_GID(String vIP_GID) {
                this.vIP_GID = vIP_GID;
            }

            public String getVIP_Phone() {
                return vIP_Phone;
            }

            public void setVIP_Phone(String vIP_Phone) {
                this.vIP_Phone = vIP_Phone;
            }

            /**
             * Same field as getcY_GID, so either getter returns the value written by either
             * setter.
             */
            public String getCY_GID() {
                return cY_GID;
            }

            public void setCY_GID(String cY_GID) {
                this.cY_GID = cY_GID;
            }

            public String getSM_GID() {
                return sM_GID;
            }

            public void setSM_GID(String sM_GID) {
                this.sM_GID = sM_GID;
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


            public Object getVG_Name() {
                return vG_Name;
            }

            public void setVG_Name(Object vG_Name) {
                this.vG_Name = vG_Name;
            }

            public String getTM_GID() {
                return tM_GID;
            }

            public void setTM_GID(String tM_GID) {
                this.tM_GID = tM_GID;
            }

            public String getTM_Name() {
                return tM_Name;
            }

            public void setTM_Name(String tM_Name) {
                this.tM_Name = tM_Name;
            }

            public Object getTM_No() {
                return tM_No;
            }

            public void setTM_No(Object tM_No) {
                this.tM_No = tM_No;
            }

            public Object getTC_BalanceCard() {
                return tC_BalanceCard;
            }

            public void setTC_BalanceCard(Object tC_BalanceCard) {
                this.tC_BalanceCard = tC_BalanceCard;
            }

            public String getTR_GID() {
                return tR_GID;
            }

            public void setTR_GID(String tR_GID) {
                this.tR_GID = tR_GID;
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

            public String getTC_Remark() {
                return tC_Remark;
            }

            public void setTC_Remark(String tC_Remark) {
                this.tC_Remark = tC_Remark;
            }

            public String getTC_EMGID() {
                return tC_EMGID;
            }

            public void setTC_EMGID(String tC_EMGID) {
                this.tC_EMGID = tC_EMGID;
            }

            public String getTC_EMName() {
                return tC_EMName;
            }

            public void setTC_EMName(String tC_EMName) {
                this.tC_EMName = tC_EMName;
            }

            public String getTC_Proportion() {
                return tC_Proportion;
            }

            public void setTC_Proportion(String tC_Proportion) {
                this.tC_Proportion = tC_Proportion;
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

            public String getTC_PauseTime() {
                return tC_PauseTime;
            }

            public void setTC_PauseTime(String tC_PauseTime) {
                this.tC_PauseTime = tC_PauseTime;
            }

            public Object getTC_ExpectDuration() {
                return tC_ExpectDuration;
            }

            public void setTC_ExpectDuration(Object tC_ExpectDuration) {
                this.tC_ExpectDuration = tC_ExpectDuration;
            }

            public Object getTC_ExpectMoney() {
                return tC_ExpectMoney;
            }

            public void setTC_ExpectMoney(Object tC_ExpectMoney) {
                this.tC_ExpectMoney = tC_ExpectMoney;
            }

            public Object getTC_ActivityGID() {
                return tC_ActivityGID;
            }

            public void setTC_ActivityGID(Object tC_ActivityGID) {
                this.tC_ActivityGID = tC_ActivityGID;
            }

            public Object getTC_ActivityName() {
                return tC_ActivityName;
            }

            public void setTC_ActivityName(Object tC_ActivityName) {
                this.tC_ActivityName = tC_ActivityName;
            }

            public Object getTC_ActivityType() {
                return tC_ActivityType;
            }

            public void setTC_ActivityType(Object tC_ActivityType) {
                this.tC_ActivityType = tC_ActivityType;
            }

            public Object getTC_ActivityMoney() {
                return tC_ActivityMoney;
            }

            public void setTC_ActivityMoney(Object tC_ActivityMoney) {
                this.tC_ActivityMoney = tC_ActivityMoney;
            }

            public Object getTC_ActivityValue() {
                return tC_ActivityValue;
            }

            public void setTC_ActivityValue(Object tC_ActivityValue) {
                this.tC_ActivityValue = tC_ActivityValue;
            }

            public Double getTC_HouseMoney() {
                return tC_HouseMoney;
            }

            public void setTC_HouseMoney(Double tC_HouseMoney) {
                this.tC_HouseMoney = tC_HouseMoney;
            }

            public Double getTC_HousesDisMoney() {
                return tC_HousesDisMoney;
            }

            public void setTC_HousesDisMoney(Double tC_HousesDisMoney) {
                this.tC_HousesDisMoney = tC_HousesDisMoney;
            }

            public Double getTC_GoodsMoney() {
                return tC_GoodsMoney;
            }

            public void setTC_GoodsMoney(Double tC_GoodsMoney) {
                this.tC_GoodsMoney = tC_GoodsMoney;
            }

            public Double getTC_GoodsDisMoney() {
                return tC_GoodsDisMoney;
            }

            public void setTC_GoodsDisMoney(Double tC_GoodsDisMoney) {
                this.tC_GoodsDisMoney = tC_GoodsDisMoney;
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

            public Double getTC_Integral() {
                return tC_Integral;
            }

            public void setTC_Integral(Double tC_Integral) {
                this.tC_Integral = tC_Integral;
            }

            public Double getTC_ProductIntegral() {
                return tC_ProductIntegral;
            }

            public void setTC_ProductIntegral(Double tC_ProductIntegral) {
                this.tC_ProductIntegral = tC_ProductIntegral;
            }

            public Double getTC_TimingRulesIntegral() {
                return tC_TimingRulesIntegral;
            }

            public void setTC_TimingRulesIntegral(Double tC_TimingRulesIntegral) {
                this.tC_TimingRulesIntegral = tC_TimingRulesIntegral;
            }

            public Double getTC_ActivityIntegral() {
                return tC_ActivityIntegral;
            }

            public void setTC_ActivityIntegral(Double tC_ActivityIntegral) {
                this.tC_ActivityIntegral = tC_ActivityIntegral;
            }

            public String getTC_PayTime() {
                return tC_PayTime;
            }

            public void setTC_PayTime(String tC_PayTime) {
                this.tC_PayTime = tC_PayTime;
            }

            public String getTC_ConsumeWay() {
                return tC_ConsumeWay;
            }

            public void setTC_ConsumeWay(String tC_ConsumeWay) {
                this.tC_ConsumeWay = tC_ConsumeWay;
            }

            public String getTC_WayCode() {
                return tC_WayCode;
            }

            public void setTC_WayCode(String tC_WayCode) {
                this.tC_WayCode = tC_WayCode;
            }

            public Double getTC_SSMoney() {
                return tC_SSMoney;
            }

            public void setTC_SSMoney(Double tC_SSMoney) {
                this.tC_SSMoney = tC_SSMoney;
            }

            public Double getTC_TotalPrice() {
                return tC_TotalPrice;
            }

            public void setTC_TotalPrice(Double tC_TotalPrice) {
                this.tC_TotalPrice = tC_TotalPrice;
            }

            public Double getTC_ZLMoney() {
                return tC_ZLMoney;
            }

            public void setTC_ZLMoney(Double tC_ZLMoney) {
                this.tC_ZLMoney = tC_ZLMoney;
            }

            public Object getTC_TotalFee() {
                return tC_TotalFee;
            }

            public void setTC_TotalFee(Object tC_TotalFee) {
                this.tC_TotalFee = tC_TotalFee;
            }

            public Object getTC_OutTradeNo() {
                return tC_OutTradeNo;
            }

            public void setTC_OutTradeNo(Object tC_OutTradeNo) {
                this.tC_OutTradeNo = tC_OutTradeNo;
            }

            public Object getTC_PayType() {
                return tC_PayType;
            }

            public void setTC_PayType(Object tC_PayType) {
                this.tC_PayType = tC_PayType;
            }

            public Object getTC_TerminalTrace() {
                return tC_TerminalTrace;
            }

            public void setTC_TerminalTrace(Object tC_TerminalTrace) {
                this.tC_TerminalTrace = tC_TerminalTrace;
            }

            /**
             * Same untyped field as gettC_GIDList. The returned object is the instance Gson built,
             * not a copy.
             */
            public Object getTC_GIDList() {
                return tC_GIDList;
            }

            public void setTC_GIDList(Object tC_GIDList) {
                this.tC_GIDList = tC_GIDList;
            }

            /**
             * The fields from here to the end of the row use primitives where the TC_ fields use
             * wrappers. tableMoney, goodsMoney and Device read 0 when their key is missing, and
             * Gson leaves a primitive at 0 when the JSON value is null, so absence and a real zero
             * look the same.
             */
            @SerializedName("TableMoney")
            private double tableMoney;
            /**
             * Separate from tC_GoodsMoney, which comes from the key TC_GoodsMoney. getGoodsMoney
             * returns this primitive and getTC_GoodsMoney the boxed one, and a payload may fill
             * either, both or neither.
             */
            @SerializedName("GoodsMoney")
            private double goodsMoney;
            /**
             * Gson takes the element type from the generic signature, so items become
             * GoodsListBean instances. A missing key gives null and an empty array gives an empty
             * list.
             */
            @SerializedName("GoodsList")
            private List<GoodsListBean> goodsList;
            /**
             * The key starts with TC_, yet the field is spelled tc_TimeNumber and has only the
             * accessors getTc_TimeNumber and setTc_TimeNumber. It is text, unlike the Integer
             * tC_UseNumber.
             */
            @SerializedName("TC_TimeNumber")
            private String tc_TimeNumber;
            /**
             * stateValue and StateName are Strings under their own keys. They are independent of
             * the Integer TC_StateKey, and nothing derives one from another.
             */
            @SerializedName("StateValue")
            private String stateValue;
            @SerializedName("StateName")
            private String StateName;
            /**
             * Order number, order time and pay name are plain Strings from unprefixed keys. Their
             * getters never fall back to the TC_ fields when these are null.
             */
            @SerializedName("OrderNo")
            private String orderNo;
            @SerializedName("OrderTime")
            private String OrderTime;
            @SerializedName("PayName")
            private String PayName;
            @SerializedName("PayTime")
            private String PayTime;
            /**
             * Creator and Remark are independent of TC_Creator and TC_Remark. getCreator and
             * getTC_Creator can return different values for one row.
             */
            @SerializedName("Creator")
            private String Creator;
            /**
             * A primitive int, so getDevice never returns null. It returns 0 for a missing key,
             * and a fractional JSON value makes parsing fail.
             */
            @SerializedName("Device")
            private int Device;
            @SerializedName("Remark")
            private String Remark;
            /**
             * Untyped, read under TC_GIDList. A JSON array here becomes an ArrayList whose
             * elements are Strings or Doubles, depending on their tokens.
             */
            @SerializedName("TC_GIDList")
            private Object tC_GIDList;

            public double getTableMoney() {
                return tableMoney;
            }

            public void setTableMoney(double tableMoney) {
                this.tableMoney = tableMoney;
            }

            public double getGoodsMoney() {
                return goodsMoney;
            }

            public void setGoodsMoney(double goodsMoney) {
                this.goodsMoney = goodsMoney;
            }

            public String getTc_TimeNumber() {
                return tc_TimeNumber;
            }

            public void setTc_TimeNumber(String tc_TimeNumber) {
                this.tc_TimeNumber = tc_TimeNumber;
            }

            public String getStateValue() {
                return stateValue;
            }

            public void setStateValue(String stateValue) {
                this.stateValue = stateValue;
            }

            public String getStateName() {
                return StateName;
            }

            public void setStateName(String StateName) {
                this.StateName = StateName;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public String getOrderTime() {
                return OrderTime;
            }

            public void setOrderTime(String OrderTime) {
                this.OrderTime = OrderTime;
            }

            public String getPayName() {
                return PayName;
            }

            public void setPayName(String PayName) {
                this.PayName = PayName;
            }

            public String getPayTime() {
                return PayTime;
            }

            public void setPayTime(String PayTime) {
                this.PayTime = PayTime;
            }

            public String getCreator() {
                return Creator;
            }

            public void setCreator(String Creator) {
                this.Creator = Creator;
            }

            public int getDevice() {
                return Device;
            }

            public void setDevice(int Device) {
                this.Device = Device;
            }

            public String getRemark() {
                return Remark;
            }

            public void setRemark(String Remark) {
                this.Remark = Remark;
            }

            public List<GoodsListBean> getGoodsList() {
                return goodsList;
            }

            public void setGoodsList(List<GoodsListBean> goodsList) {
                this.goodsList = goodsList;
            }

            /**
             * One line item. It keeps several figures with similar names under different keys,
             * such as DisAmount and DisMoney; SumPrice, TotalMoney and GOD_OriginalTotal; and
             * State, GOD_State and GOD_OrderState. Each is stored as sent, and none is computed
             * from another.
             */
            public static class GoodsListBean {
                /**
                 * Both are boxed Doubles. They stay null when absent and are independent of the
                 * primitive DisMoney declared below.
                 */
                @SerializedName("DiscountPrice")
                private Double discountPrice;
                @SerializedName("DisAmount")
                private Double disAmount;
                @SerializedName("State")
                private String state;
                /**
                 * Identifier Strings, each stored alone. Nothing checks that a PT_GID matches
                 * PT_Name, or that PM_GID matches PM_Code.
                 */
                @SerializedName("CO_GID")
                private String cO_GID;
                @SerializedName("PM_GID")
                private String pM_GID;
                @SerializedName("PC_GID")
                private String pC_GID;
                /**
                 * An Integer rather than a Boolean, so a JSON true or false under this key makes
                 * parsing throw JsonSyntaxException. Callers compare it with numbers, and it is
                 * null when the key is absent.
                 */
                @SerializedName("PM_IsService")
                private Integer pM_IsService;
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
                @SerializedName("PT_Name")
                private String pT_Name;
                @SerializedName("PT_GID")
                private String pT_GID;
                /**
                 * PM_Number is a Double, so fractional quantities such as 1.5 are kept. SumPrice
                 * is not computed: with PM_UnitPrice 12.5 and PM_Number 2.0, the bean returns
                 * whatever SumPrice the JSON sent, or null, rather than 25.0.
                 */
                @SerializedName("PM_UnitPrice")
                private Double pM_UnitPrice;
                @SerializedName("PM_Number")
                private Double pM_Number;
                @SerializedName("SumPrice")
                private Double sumPrice;
                @SerializedName("PM_Discount")
                private Double pM_Discount;
                /**
                 * Line-level points and staff fields under GOD_ keys. gOD_EMName is independent of
                 * EMName below, and gOD_Proportion is text that needs parsing before any
                 * arithmetic.
                 */
                @SerializedName("GOD_Integral")
                private Double gOD_Integral;
                @SerializedName("GOD_EMName")
                private String gOD_EMName;
                @SerializedName("GOD_EMGID")
                private String gOD_EMGID;
                @SerializedName("GOD_Proportion")
                private String gOD_Proportion;
                /**
                 * Untyped fields, so a numeric GOD_ReturnNum of 1 reads back as 1.0 and a
                 * warehouse name arrives as a String. Casting needs an instanceof check first.
                 */
                @SerializedName("WR_Name")
                private Object wR_Name;
                @SerializedName("GOD_ExpireDate")
                private Object gOD_ExpireDate;
                @SerializedName("GOD_Type")
                private Integer gOD_Type;
                /**
                 * The original price and original total are kept as sent. No multiplication by
                 * PM_Number or comparison with SumPrice happens here.
                 */
                @SerializedName("PM_OriginalPrice")
                private Double pM_OriginalPrice;
                @SerializedName("GOD_OriginalTotal")
                private Double gOD_OriginalTotal;
                @SerializedName("GOD_IsReservation")
                private Object gOD_IsReservation;
                @SerializedName("GOD_ReturnNum")
                private Object gOD_ReturnNum;
                @SerializedName("PM_Brand")
                private String pM_Brand;
                /**
                 * A boxed Integer, while GOD_State below is a primitive int. When both keys are
                 * missing, getGOD_OrderState returns null and getGOD_State returns 0.
                 */
                @SerializedName("GOD_OrderState")
                private Integer gOD_OrderState;
                @SerializedName("GOD_IMEIList")
                private Object gOD_IMEIList;
                /**
                 * A primitive, so it reads 0 when absent. It is independent of the boxed disAmount
                 * from the DisAmount key.
                 */
                @SerializedName("DisMoney")
                private double DisMoney;
                /**
                 * Independent of gOD_EMName from the GOD_EMName key. getEMName and getGOD_EMName
                 * can differ for one item.
                 */
                @SerializedName("EMName")
                private String EMName;
                @SerializedName("EndTime")
                private String EndTime;
                @SerializedName("GOD_State")
                private int GOD_State;
                @SerializedName("PlanMoney")
                private double PlanMoney;
                /**
                 * A primitive double, so a remaining number of 2.5 is kept, and a missing key
                 * reads 0.0, the same as a real zero.
                 */
                @SerializedName("RemainNum")
                private double RemainNum;
                @SerializedName("RuleName")
                private String RuleName;
                @SerializedName("TotalMoney")
                private double TotalMoney;
                /**
                 * The key GID maps to gID. getgID and getGID are both accessors for this one
                 * field.
                 */
                @SerializedName("GID")
                private String gID;
                /**
                 * Has no annotation, so new Gson() fills it only from a key spelled exactly uuid.
                 * A payload without that key leaves it null until setUuid is called.
                 */
                private String uuid;

                /**
                 * Parses one line-item object with a fresh Gson. A null or empty str yields null,
                 * and a JSON array throws JsonSyntaxException.
                 */
                public static GoodsListBean objectFromData(String str) {

                    return new Gson().fromJson(str, GoodsListBean.class);
                }

                public String getUuid() {
                    return uuid;
                }

                public void setUuid(String uuid) {
                    this.uuid = uuid;
                }

                /**
                 * The lower-case accessor set begins here; getPM_GID and its upper-case relatives
                 * later in the class read the same fields. Gson ignores every accessor, so adding
                 * or dropping one changes nothing in parsing.
                 */
                public String getcO_GID() {
                    return cO_GID;
                }

                public void setcO_GID(String cO_GID) {
                    this.cO_GID = cO_GID;
                }

                public String getpM_GID() {
                    return pM_GID;
                }

                public void setpM_GID(String pM_GID) {
                    this.pM_GID = pM_GID;
                }

                public String getpC_GID() {
                    return pC_GID;
                }

                public void setpC_GID(String pC_GID) {
                    this.pC_GID = pC_GID;
                }

                public Integer getpM_IsService() {
                    return pM_IsService;
                }

                public void setpM_IsService(Integer pM_IsService) {
                    this.pM_IsService = pM_IsService;
                }

                public String getpM_Code() {
                    return pM_Code;
                }

                public void setpM_Code(String pM_Code) {
                    this.pM_Code = pM_Code;
                }

                public String getpM_Name() {
                    return pM_Name;
                }

                public void setpM_Name(String pM_Name) {
                    this.pM_Name = pM_Name;
                }

                public String getpM_BigImg() {
                    return pM_BigImg;
                }

                public void setpM_BigImg(String pM_BigImg) {
                    this.pM_BigImg = pM_BigImg;
                }

                public String getpM_Modle() {
                    return pM_Modle;
                }

                public void setpM_Modle(String pM_Modle) {
                    this.pM_Modle = pM_Modle;
                }

                public String getpM_Metering() {
                    return pM_Metering;
                }

                public void setpM_Metering(String pM_Metering) {
                    this.pM_Metering = pM_Metering;
                }

                public String getpT_Name() {
                    return pT_Name;
                }

                public void setpT_Name(String pT_Name) {
                    this.pT_Name = pT_Name;
                }

                public String getpT_GID() {
                    return pT_GID;
                }

                public void setpT_GID(String pT_GID) {
                    this.pT_GID = pT_GID;
                }

                public Double getpM_UnitPrice() {
                    return pM_UnitPrice;
                }

                public void setpM_UnitPrice(Double pM_UnitPrice) {
                    this.pM_UnitPrice = pM_UnitPrice;
                }

                public Double getpM_Number() {
                    return pM_Number;
                }

                public void setpM_Number(Double pM_Number) {
                    this.pM_Number = pM_Number;
                }

                public Double getpM_Discount() {
                    return pM_Discount;
                }

                public void setpM_Discount(Double pM_Discount) {
                    this.pM_Discount = pM_Discount;
                }

                public Double getgOD_Integral() {
                    return gOD_Integral;
                }

                public void setgOD_Integral(Double gOD_Integral) {
                    this.gOD_Integral = gOD_Integral;
                }

                public String getgOD_EMName() {
                    return gOD_EMName;
                }

                public void setgOD_EMName(String gOD_EMName) {
                    this.gOD_EMName = gOD_EMName;
                }

                public String getgOD_EMGID() {
                    return gOD_EMGID;
                }

                public void setgOD_EMGID(String gOD_EMGID) {
                    this.gOD_EMGID = gOD_EMGID;
                }

                public String getgOD_Proportion() {
                    return gOD_Proportion;
                }

                public void setgOD_Proportion(String gOD_Proportion) {
                    this.gOD_Proportion = gOD_Proportion;
                }

                public Object getwR_Name() {
                    return wR_Name;
                }

                public void setwR_Name(Object wR_Name) {
                    this.wR_Name = wR_Name;
                }

                public Object getgOD_ExpireDate() {
                    return gOD_ExpireDate;
                }

                public void setgOD_ExpireDate(Object gOD_ExpireDate) {
                    this.gOD_ExpireDate = gOD_ExpireDate;
                }

                public Integer getgOD_Type() {
                    return gOD_Type;
                }

                public void setgOD_Type(Integer gOD_Type) {
                    this.gOD_Type = gOD_Type;
                }

                public Double getpM_OriginalPrice() {
                    return pM_OriginalPrice;
                }

                public void setpM_OriginalPrice(Double pM_OriginalPrice) {
                    this.pM_OriginalPrice = pM_OriginalPrice;
                }

                public Double getgOD_OriginalTotal() {
                    return gOD_OriginalTotal;
                }

                public void setgOD_OriginalTotal(Double gOD_OriginalTotal) {
                    this.gOD_OriginalTotal = gOD_OriginalTotal;
                }

                public Object getgOD_IsReservation() {
                    return gOD_IsReservation;
                }

                public void setgOD_IsReservation(Object gOD_IsReservation) {
                    this.gOD_IsReservation = gOD_IsReservation;
                }

                public Object getgOD_ReturnNum() {
                    return gOD_ReturnNum;
                }

                public void setgOD_ReturnNum(Object gOD_ReturnNum) {
                    this.gOD_ReturnNum = gOD_ReturnNum;
                }

                public String getpM_Brand() {
                    return pM_Brand;
                }

                public void setpM_Brand(String pM_Brand) {
                    this.pM_Brand = pM_Brand;
                }

                public Integer getgOD_OrderState() {
                    return gOD_OrderState;
                }

                public void setgOD_OrderState(Integer gOD_OrderState) {
                    this.gOD_OrderState = gOD_OrderState;
                }

                public Object getgOD_IMEIList() {
                    return gOD_IMEIList;
                }

                public void setgOD_IMEIList(Object gOD_IMEIList) {
                    this.gOD_IMEIList = gOD_IMEIList;
                }

                /**
                 * Returns the primitive, so no null check is needed, but 0 also stands for a
                 * missing or null GOD_State.
                 */
                public int getGOD_State() {
                    return GOD_State;
                }

                public void setGOD_State(int GOD_State) {
                    this.GOD_State = GOD_State;
                }

                public double getTotalMoney() {
                    return TotalMoney;
                }

                public void setTotalMoney(double TotalMoney) {
                    this.TotalMoney = TotalMoney;
                }

                public double getDisMoney() {
                    return DisMoney;
                }

                public void setDisMoney(double DisMoney) {
                    this.DisMoney = DisMoney;
                }

                public double getPlanMoney() {
                    return PlanMoney;
                }

                public void setPlanMoney(double PlanMoney) {
                    this.PlanMoney = PlanMoney;
                }

                public String getEMName() {
                    return EMName;
                }

                public void setEMName(String EMName) {
                    this.EMName = EMName;
                }

                public String getEndTime() {
                    return EndTime;
                }

                public void setEndTime(String EndTime) {
                    this.EndTime = EndTime;
                }

                public String getRuleName() {
                    return RuleName;
                }

                public void setRuleName(String RuleName) {
                    this.RuleName = RuleName;
                }

                public double getRemainNum() {
                    return RemainNum;
                }

                public void setRemainNum(double RemainNum) {
                    this.RemainNum = RemainNum;
                }

                /**
                 * Same field as getGID. A value written through setgID is returned by getGID, and
                 * the reverse also holds.
                 */
                public String getgID() {
                    return gID;
                }

                public void setgID(String gID) {
                    this.gID = gID;
                }

                public String getGID() {
                    return gID;
                }

                public void setGID(String gID) {
                    this.gID = gID;
                }

                public Double getDiscountPrice() {
                    return discountPrice;
                }

                public void setDiscountPrice(Double discountPrice) {
                    this.discountPrice = discountPrice;
                }

                public Double getDisAmount() {
                    return disAmount;
                }

                public void setDisAmount(Double disAmount) {
                    this.disAmount = disAmount;
                }

                public String getState() {
                    return state;
                }

                public void setState(String state) {
                    this.state = state;
                }

                /**
                 * The upper-case accessor set begins here over the same fields as getcO_GID and
                 * its neighbours, so java.beans.Introspector reports each field under two property
                 * names, such as cO_GID and CO_GID.
                 */
                public String getCO_GID() {
                    return cO_GID;
                }

                public void setCO_GID(String cO_GID) {
                    this.cO_GID = cO_GID;
                }

                public String getPM_GID() {
                    return pM_GID;
                }

                public void setPM_GID(String pM_GID) {
                    this.pM_GID = pM_GID;
                }

                public String getPC_GID() {
                    return pC_GID;
                }

                public void setPC_GID(String pC_GID) {
                    this.pC_GID = pC_GID;
                }

                public Integer getPM_IsService() {
                    return pM_IsService;
                }

                public void setPM_IsService(Integer pM_IsService) {
                    this.pM_IsService = pM_IsService;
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

                public String getPT_Name() {
                    return pT_Name;
                }

                public void setPT_Name(String pT_Name) {
                    this.pT_Name = pT_Name;
                }

                public String getPT_GID() {
                    return pT_GID;
                }

                public void setPT_GID(String pT_GID) {
                    this.pT_GID = pT_GID;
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

                public Double getSumPrice() {
                    return sumPrice;
                }

                public void setSumPrice(Double sumPrice) {
                    this.sumPrice = sumPrice;
                }

                public Double getPM_Discount() {
                    return pM_Discount;
                }

                public void setPM_Discount(Double pM_Discount) {
                    this.pM_Discount = pM_Discount;
                }

                public Double getGOD_Integral() {
                    return gOD_Integral;
                }

                public void setGOD_Integral(Double gOD_Integral) {
                    this.gOD_Integral = gOD_Integral;
                }

                public String getGOD_EMName() {
                    return gOD_EMName;
                }

                public void setGOD_EMName(String gOD_EMName) {
                    this.gOD_EMName = gOD_EMName;
                }

                public String getGOD_EMGID() {
                    return gOD_EMGID;
                }

                public void setGOD_EMGID(String gOD_EMGID) {
                    this.gOD_EMGID = gOD_EMGID;
                }

                public String getGOD_Proportion() {
                    return gOD_Proportion;
                }

                public void setGOD_Proportion(String gOD_Proportion) {
                    this.gOD_Proportion = gOD_Proportion;
                }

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

                public Double getGOD_OriginalTotal() {
                    return gOD_OriginalTotal;
                }

                public void setGOD_OriginalTotal(Double gOD_OriginalTotal) {
                    this.gOD_OriginalTotal = gOD_OriginalTotal;
                }

                public Object getGOD_IsReservation() {
                    return gOD_IsReservation;
                }

                public void setGOD_IsReservation(Object gOD_IsReservation) {
                    this.gOD_IsReservation = gOD_IsReservation;
                }

                public Object getGOD_ReturnNum() {
                    return gOD_ReturnNum;
                }

                public void setGOD_ReturnNum(Object gOD_ReturnNum) {
                    this.gOD_ReturnNum = gOD_ReturnNum;
                }

                public String getPM_Brand() {
                    return pM_Brand;
                }

                public void setPM_Brand(String pM_Brand) {
                    this.pM_Brand = pM_Brand;
                }

                public Integer getGOD_OrderState() {
                    return gOD_OrderState;
                }

                public void setGOD_OrderState(Integer gOD_OrderState) {
                    this.gOD_OrderState = gOD_OrderState;
                }

                /**
                 * Returns the untyped value exactly as Gson built it, with no copy made. Mutating
                 * a returned ArrayList therefore changes the bean's own contents.
                 */
                public Object getGOD_IMEIList() {
                    return gOD_IMEIList;
                }

                public void setGOD_IMEIList(Object gOD_IMEIList) {
                    this.gOD_IMEIList = gOD_IMEIList;
                }
            }
        }
    }

}
