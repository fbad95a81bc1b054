/*
 * Describes a JSON document of success, code, msg and a paged data object whose DataList rows each
 * carry a nested GoodsList of item entries. Below the envelope, every field except
 * GoodsListBean.uuid has a Gson @SerializedName, which fixes the JSON key independently of the
 * Java name. DataBean uses this to read capitalised keys such as PageTotal into lower-camel
 * fields, while the row classes repeat their own field names, so a later rename cannot quietly
 * change the key. Gson fills the fields by reflection without calling the setters.
 */
package com.weldetix.ysp.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RegisteredBean implements Serializable {

    /**
     * A Boolean wrapper rather than boolean: an absent or null success key leaves null, so code
     * that unboxes getSuccess() in a condition must check for null first or it throws
     * NullPointerException.
     */
    private Boolean success;
    /**
     * Any JSON type is accepted. With Gson's defaults a numeric code arrives as a Double (0
     * becomes 0.0), so comparing it with an Integer through equals will not match.
     */
    private Object code;
    private String msg;
    /**
     * Left null when the data key is absent or null, so check it before reading its paging fields.
     */
    private DataBean data;

    /**
     * Returns the wrapper as stored, so null here means the key was absent or null in the JSON,
     * which is distinct from false.
     */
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

    public static class DataBean implements Serializable {

        /**
         * Integer wrappers, so a missing key yields null rather than 0, and unboxing these into
         * int arithmetic needs a null check.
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
         * StatisticsInfo and TrendData are untyped and follow the same Double, String or Map rules
         * as code.
         */
        @SerializedName("StatisticsInfo")
        private Object statisticsInfo;
        @SerializedName("TrendData")
        private Object trendData;
        /**
         * Gson builds this as an ArrayList of DataListBean. It is null if the key is missing and
         * empty for [].
         */
        @SerializedName("DataList")
        private List<DataListBean> dataList;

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

        /**
         * Returns the stored list itself, so changes made through it are seen by anything else
         * holding this bean.
         */
        public List<DataListBean> getDataList() {
            return dataList;
        }

        public void setDataList(List<DataListBean> dataList) {
            this.dataList = dataList;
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

        /**
         * Every annotation in this class names the same key as its field, so it does not alter
         * parsing today. It pins the key, so a field can be renamed in Java without changing the
         * JSON it reads.
         */
        public static class DataListBean implements Serializable {

            /**
             * Plain strings such as CancelInfo, Creator and Remark are null when their key is
             * absent, and a JSON number or boolean in their place is converted to its text.
             */
            @SerializedName("CancelInfo")
            private String CancelInfo;
            @SerializedName("Creator")
            private String Creator;
            /**
             * Primitive int: a missing or null Device key leaves 0, which cannot be told apart
             * from an explicit 0.
             */
            @SerializedName("Device")
            private int Device;
            @SerializedName("EMGID")
            private String EMGID;
            @SerializedName("EMName")
            private String EMName;
            @SerializedName("EMPro")
            private String EMPro;
            @SerializedName("GID")
            private String GID;
            /**
             * A nested array parsed into GoodsListBean objects. It is null when absent, so callers
             * that iterate it need a null guard.
             */
            @SerializedName("GoodsList")
            private List<GoodsListBean> GoodsList;
            /**
             * Money and discount amounts in this class are doubles: a missing key leaves 0.0, and
             * values such as 0.1 are stored as their nearest binary fraction.
             */
            @SerializedName("GoodsMoney")
            private double GoodsMoney;
            /**
             * OrderNo and the time fields are kept as the raw JSON strings, and no date parsing is
             * done here.
             */
            @SerializedName("OrderNo")
            private String OrderNo;
            @SerializedName("OrderTime")
            private String OrderTime;
            @SerializedName("PayName")
            private String PayName;
            @SerializedName("PayTime")
            private String PayTime;
            @SerializedName("Remark")
            private String Remark;
            @SerializedName("SM_Name")
            private String SM_Name;
            @SerializedName("StateName")
            private String StateName;
            /**
             * StateName and StateValue are both String, and Gson accepts a JSON number into a
             * String field. A StateValue sent as 2 is therefore read as the text "2", so compare
             * it as text, not as a number.
             */
            @SerializedName("StateValue")
            private String StateValue;
            /**
             * The TC_ amounts below default to 0.0 when missing. Nothing in this class computes
             * one from another, so TC_TotalPrice is whatever the JSON says, not a sum of the other
             * fields.
             */
            @SerializedName("TC_CoachMoney")
            private double TC_CoachMoney;
            @SerializedName("TC_DisAmount")
            private double TC_DisAmount;
            @SerializedName("TC_DisAmountDetail")
            private String TC_DisAmountDetail;
            @SerializedName("TC_ExpireTime")
            private String TC_ExpireTime;
            @SerializedName("TC_Integral")
            private double TC_Integral;
            @SerializedName("TC_Monetary")
            private double TC_Monetary;
            /**
             * Held as String, so a numeric JSON value such as 5 is read as the text "5" and must
             * be parsed before any arithmetic.
             */
            @SerializedName("TC_TimeNumber")
            private String TC_TimeNumber;
            @SerializedName("TC_TotalPrice")
            private double TC_TotalPrice;
            @SerializedName("TM_Name")
            private String TM_Name;
            @SerializedName("TT_Type")
            private String TT_Type;
            /**
             * TableMoney and GoodsMoney are stored separately, and nothing here keeps them
             * consistent with the GoodsList entries.
             */
            @SerializedName("TableMoney")
            private double TableMoney;
            @SerializedName("VIP_Card")
            private String VIP_Card;
            @SerializedName("VIP_GID")
            private String VIP_GID;
            @SerializedName("VIP_Name")
            private String VIP_Name;
            @SerializedName("VIP_Phone")
            private String VIP_Phone;

            /**
             * The accessors are ordered differently from the fields, which has no effect on Gson
             * because it maps by field name.
             */
            public List<GoodsListBean> getGoodsList() {
                return GoodsList;
            }

            public void setGoodsList(List<GoodsListBean> GoodsList) {
                this.GoodsList = GoodsList;
            }

            public double getTC_Monetary() {
                return TC_Monetary;
            }

            public void setTC_Monetary(double TC_Monetary) {
                this.TC_Monetary = TC_Monetary;
            }

            public double getTC_DisAmount() {
                return TC_DisAmount;
            }

            public void setTC_DisAmount(double TC_DisAmount) {
                this.TC_DisAmount = TC_DisAmount;
            }

            public String getTC_DisAmountDetail() {
                return TC_DisAmountDetail;
            }

            public void setTC_DisAmountDetail(String TC_DisAmountDetail) {
                this.TC_DisAmountDetail = TC_DisAmountDetail;
            }

            public double getTC_TotalPrice() {
                return TC_TotalPrice;
            }

            public void setTC_TotalPrice(double TC_TotalPrice) {
                this.TC_TotalPrice = TC_TotalPrice;
            }

            public double getTableMoney() {
                return TableMoney;
            }

            public void setTableMoney(double TableMoney) {
                this.TableMoney = TableMoney;
            }

            public double getGoodsMoney() {
                return GoodsMoney;
            }

            public void setGoodsMoney(double GoodsMoney) {
                this.GoodsMoney = GoodsMoney;
            }

            public double getTC_Integral() {
                return TC_Integral;
            }

            public void setTC_Integral(double TC_Integral) {
                this.TC_Integral = TC_Integral;
            }

            public String getTT_Type() {
                return TT_Type;
            }

            public void setTT_Type(String TT_Type) {
                this.TT_Type = TT_Type;
            }

            public String getTM_Name() {
                return TM_Name;
            }

            public void setTM_Name(String TM_Name) {
                this.TM_Name = TM_Name;
            }

            public String getTC_ExpireTime() {
                return TC_ExpireTime;
            }

            public void setTC_ExpireTime(String TC_ExpireTime) {
                this.TC_ExpireTime = TC_ExpireTime;
            }

            public String getTC_TimeNumber() {
                return TC_TimeNumber;
            }

            public void setTC_TimeNumber(String TC_TimeNumber) {
                this.TC_TimeNumber = TC_TimeNumber;
            }

            public double getTC_CoachMoney() {
                return TC_CoachMoney;
            }

            public void setTC_CoachMoney(double TC_CoachMoney) {
                this.TC_CoachMoney = TC_CoachMoney;
            }

            public String getGID() {
                return GID;
            }

            public void setGID(String GID) {
                this.GID = GID;
            }

            public String getStateValue() {
                return StateValue;
            }

            public void setStateValue(String StateValue) {
                this.StateValue = StateValue;
            }

            public String getStateName() {
                return StateName;
            }

            public void setStateName(String StateName) {
                this.StateName = StateName;
            }

            public String getOrderNo() {
                return OrderNo;
            }

            public void setOrderNo(String OrderNo) {
                this.OrderNo = OrderNo;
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

            public String getVIP_GID() {
                return VIP_GID;
            }

            public void setVIP_GID(String VIP_GID) {
                this.VIP_GID = VIP_GID;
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

            public String getVIP_Phone() {
                return VIP_Phone;
            }

            public void setVIP_Phone(String VIP_Phone) {
                this.VIP_Phone = VIP_Phone;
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

            public String getSM_Name() {
                return SM_Name;
            }

            public void setSM_Name(String SM_Name) {
                this.SM_Name = SM_Name;
            }

            public String getRemark() {
                return Remark;
            }

            public void setRemark(String Remark) {
                this.Remark = Remark;
            }

            public String getEMGID() {
                return EMGID;
            }

            public void setEMGID(String EMGID) {
                this.EMGID = EMGID;
            }

            public String getEMName() {
                return EMName;
            }

            public void setEMName(String EMName) {
                this.EMName = EMName;
            }

            public String getEMPro() {
                return EMPro;
            }

            public void setEMPro(String EMPro) {
                this.EMPro = EMPro;
            }

            public String getCancelInfo() {
                return CancelInfo;
            }

            public void setCancelInfo(String CancelInfo) {
                this.CancelInfo = CancelInfo;
            }

            /**
             * One entry of a row's GoodsList. Every field except uuid maps to a capitalised JSON
             * key of the same spelling.
             */
            public static class GoodsListBean implements Serializable {

                /**
                 * DisMoney, PlanMoney and TotalMoney are stored as given, and no item total is
                 * computed or checked here. A unit price of 10 with a PM_Number of 2 does not
                 * force TotalMoney to 20.
                 */
                @SerializedName("DisMoney")
                private double DisMoney;
                @SerializedName("EMName")
                private String EMName;
                /**
                 * Kept as the raw JSON text, and no time parsing is done here.
                 */
                @SerializedName("EndTime")
                private String EndTime;
                /**
                 * GOD_State and GOD_Type are primitive ints, so an absent or null key reads as 0,
                 * and a fractional number such as 1.5 makes parsing fail.
                 */
                @SerializedName("GOD_State")
                private int GOD_State;
                @SerializedName("GOD_Type")
                private int GOD_Type;
                @SerializedName("PC_GID")
                private String PC_GID;
                @SerializedName("PM_Code")
                private String PM_Code;
                @SerializedName("PM_Discount")
                private double PM_Discount;
                @SerializedName("PM_Modle")
                private String PM_Modle;
                @SerializedName("PM_Name")
                private String PM_Name;
                /**
                 * A double rather than an int, so fractional quantities such as 1.5 parse without
                 * error.
                 */
                @SerializedName("PM_Number")
                private double PM_Number;
                @SerializedName("PM_OriginalPrice")
                private double PM_OriginalPrice;
                @SerializedName("PM_UnitPrice")
                private double PM_UnitPrice;
                @SerializedName("PlanMoney")
                private double PlanMoney;
                /**
                 * RemainNum is also a double, so a whole count such as 3 is stored as 3.0.
                 */
                @SerializedName("RemainNum")
                private double RemainNum;
                @SerializedName("RuleName")
                private String RuleName;
                @SerializedName("TotalMoney")
                private double TotalMoney;
                private String uuid;

                public String getUuid() {
                    return uuid;
                }

                public void setUuid(String uuid) {
                    this.uuid = uuid;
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

                public int getGOD_Type() {
                    return GOD_Type;
                }

                public void setGOD_Type(int GOD_Type) {
                    this.GOD_Type = GOD_Type;
                }

                public int getGOD_State() {
                    return GOD_State;
                }

                public void setGOD_State(int GOD_State) {
                    this.GOD_State = GOD_State;
                }

                public String getPC_GID() {
                    return PC_GID;
                }

                public void setPC_GID(String PC_GID) {
                    this.PC_GID = PC_GID;
                }

                public String getPM_Modle() {
                    return PM_Modle;
                }

                public void setPM_Modle(String PM_Modle) {
                    this.PM_Modle = PM_Modle;
                }

                public double getPM_OriginalPrice() {
                    return PM_OriginalPrice;
                }

                public void setPM_OriginalPrice(double PM_OriginalPrice) {
                    this.PM_OriginalPrice = PM_OriginalPrice;
                }

                public double getPM_Discount() {
                    return PM_Discount;
                }

                public void setPM_Discount(double PM_Discount) {
                    this.PM_Discount = PM_Discount;
                }

                public double getPM_UnitPrice() {
                    return PM_UnitPrice;
                }

                public void setPM_UnitPrice(double PM_UnitPrice) {
                    this.PM_UnitPrice = PM_UnitPrice;
                }

                public double getPM_Number() {
                    return PM_Number;
                }

                public void setPM_Number(double PM_Number) {
                    this.PM_Number = PM_Number;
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
            }
        }
    }

}
