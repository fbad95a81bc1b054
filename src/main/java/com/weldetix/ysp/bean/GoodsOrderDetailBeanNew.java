/*
 * Holds the result of an order-detail query as a tree of serializable data holders with no logic
 * of their own. The outer object carries a success flag, a loosely typed code, a message and one
 * DataBean. The DataBean carries paging counters, a statistics block, an untyped trend value and a
 * list of order records, and each order record carries its own list of goods lines. Every member
 * is a plain field behind a getter and setter, so values pass through unchanged and nothing is
 * validated or computed beyond Java's own field defaults. Callers walk the tree top-down and must
 * null-check each reference level, since any of them may be unset.
 */
package com.weldetix.ysp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level envelope; as with every type here, the implicit no-argument constructor leaves success
 * false, the references null and the numbers zero until setters run.
 */
public class GoodsOrderDetailBeanNew implements Serializable {

    private boolean success;
    /**
     * Declared as Object, so the code can hold a number, a string or any other type; a caller must
     * check its runtime type before casting rather than assume one.
     */
    private Object code;
    private String msg;
    /**
     * Null until setData is called, so getData().getDataList() on a fresh instance throws
     * NullPointerException.
     */
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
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
     * Page of results: four int counters, an untyped trend value, a statistics block and the order
     * list, stored exactly as set.
     */
    public static class DataBean implements Serializable {

        /**
         * None of the paging counters is checked against the others or against the size of
         * DataList; an unset counter simply reads as 0.
         */
        private int PageTotal;
        private int PageSize;
        private int DataCount;
        private int PageIndex;
        /**
         * Typed as Object like the envelope's code, so its shape is only known by inspecting the
         * runtime type.
         */
        private Object TrendData;
        private StatisticsInfoBean StatisticsInfo;
        /**
         * May be null or empty; code iterating it must handle both, since nothing here substitutes
         * an empty list.
         */
        private List<DataListBean> DataList;

        public int getPageTotal() {
            return PageTotal;
        }

        public void setPageTotal(int PageTotal) {
            this.PageTotal = PageTotal;
        }

        public int getPageSize() {
            return PageSize;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public int getDataCount() {
            return DataCount;
        }

        public void setDataCount(int DataCount) {
            this.DataCount = DataCount;
        }

        public int getPageIndex() {
            return PageIndex;
        }

        public void setPageIndex(int PageIndex) {
            this.PageIndex = PageIndex;
        }

        public Object getTrendData() {
            return TrendData;
        }

        public void setTrendData(Object TrendData) {
            this.TrendData = TrendData;
        }

        /**
         * Returns the stored list reference itself, so adding or removing elements through the
         * result changes this bean's contents.
         */
        public List<DataListBean> getDataList() {
            return DataList;
        }

        public void setDataList(List<DataListBean> DataList) {
            this.DataList = DataList;
        }

        public StatisticsInfoBean getStatisticsInfo() {
            return StatisticsInfo;
        }

        public void setStatisticsInfo(StatisticsInfoBean StatisticsInfo) {
            this.StatisticsInfo = StatisticsInfo;
        }

        /**
         * One order record, inheriting further fields and accessors from StaffCommonBean. It holds
         * order identity, state, payment and member strings, many money and point amounts, and a
         * nested list of goods lines.
         */
        public static class DataListBean extends StaffCommonBean implements Serializable {

            /**
             * A view flag rather than order data; it starts false and is only reachable through
             * isExpanded and setExpanded, not through accessors named after the field.
             */
            private boolean isVisible;
            private String OrderNo;
            /**
             * The numeric state and StateName are separate fields, and nothing here keeps the two
             * in step when only one is set.
             */
            private int StateValue;
            private String StateName;
            /**
             * Times are kept as raw strings, so any date comparison or formatting needs parsing by
             * the caller.
             */
            private String OrderTime;
            private String PayName;
            private String PayTime;
            /**
             * Every amount from here down is a primitive double, so a value never set reads as 0.0
             * and cannot be told apart from a real zero.
             */
            private double RO_Monetary;
            private double MA_ArBalance;
            private double MC_Amount;
            private double MC_DisAmount;
            /**
             * Detail text sits beside the numeric discount in MC_DisAmount; the two are
             * independent fields and the string is not parsed or checked against the number.
             */
            private String MC_DisAmountDetail;
            private double MC_AmountDis;
            private double CO_Monetary;
            private double CO_DisAmount;
            private double CO_TotalPrice;
            /**
             * As with MC_DisAmountDetail, this string is kept alongside CO_DisAmount without any
             * link between them.
             */
            private String CO_DisAmountDetail;
            private double MR_Amount;
            private double MR_GivenAmount;
            private double MR_Total;
            private double MR_Integral;
            private double CO_Integral;
            private String VIP_Card;
            private String VIP_GID;
            private String VIP_Name;
            private String VIP_Phone;
            private double WO_UseNum;
            private String Creator;
            /**
             * Plain int with default 0; the meaning of each value is not defined in this class.
             */
            private int Device;
            private String SM_Name;
            private String Remark;
            private double IEG_Number;
            private double IEG_Score;
            private double IEG_RemainingPoints;
            /**
             * A plain String, not an instance of the nested SMAddr type further down; any
             * structured address must be produced from this text by the caller.
             */
            private String SM_Addr;
            private String CO_OrderCode;
            /**
             * Goods lines for this order; null until set, and the getter hands back the same list
             * object that was stored.
             */
            private List<GoodsListBean> GoodsList;
            private String OP_GID;

            public String getVIP_GID() {
                return VIP_GID;
            }

            public void setVIP_GID(String VIP_GID) {
                this.VIP_GID = VIP_GID;
            }

            public double getRO_Monetary() {
                return RO_Monetary;
            }

            public void setRO_Monetary(double RO_Monetary) {
                this.RO_Monetary = RO_Monetary;
            }

            public double getIEG_Number() {
                return IEG_Number;
            }

            public void setIEG_Number(double IEG_Number) {
                this.IEG_Number = IEG_Number;
            }

            public double getIEG_Score() {
                return IEG_Score;
            }

            public void setIEG_Score(double IEG_Score) {
                this.IEG_Score = IEG_Score;
            }

            public double getIEG_RemainingPoints() {
                return IEG_RemainingPoints;
            }

            public void setIEG_RemainingPoints(double IEG_RemainingPoints) {
                this.IEG_RemainingPoints = IEG_RemainingPoints;
            }

            public String getCO_OrderCode() {
                return CO_OrderCode;
            }

            public void setCO_OrderCode(String CO_OrderCode) {
                this.CO_OrderCode = CO_OrderCode;
            }
            public String getSM_Addr() {
                return SM_Addr;
            }

            public void setSM_Addr(String SM_Addr) {
                this.SM_Addr = SM_Addr;
            }

            /**
             * Reads the isVisible field under the property name expanded, so anything that looks
             * up the flag by accessor name must use expanded, not visible.
             */
            public boolean isExpanded() {
                return isVisible;
            }

            /**
             * The only writer of isVisible; toggling it changes no other field of the order.
             */
            public void setExpanded(boolean isVisible) {
                this.isVisible = isVisible;
            }

            public double getMR_Amount() {
                return MR_Amount;
            }

            public void setMR_Amount(double MR_Amount) {
                this.MR_Amount = MR_Amount;
            }

            public double getMR_GivenAmount() {
                return MR_GivenAmount;
            }

            public void setMR_GivenAmount(double MR_GivenAmount) {
                this.MR_GivenAmount = MR_GivenAmount;
            }

            public double getMR_Total() {
                return MR_Total;
            }

            public void setMR_Total(double MR_Total) {
                this.MR_Total = MR_Total;
            }

            public double getMR_Integral() {
                return MR_Integral;
            }

            public void setMR_Integral(double MR_Integral) {
                this.MR_Integral = MR_Integral;
            }

            public double getMA_ArBalance() {
                return MA_ArBalance;
            }

            public void setMA_ArBalance(double MA_ArBalance) {
                this.MA_ArBalance = MA_ArBalance;
            }

            public double getMC_Amount() {
                return MC_Amount;
            }

            public void setMC_Amount(double MC_Amount) {
                this.MC_Amount = MC_Amount;
            }

            public double getMC_DisAmount() {
                return MC_DisAmount;
            }

            public void setMC_DisAmount(double MC_DisAmount) {
                this.MC_DisAmount = MC_DisAmount;
            }

            public String getMC_DisAmountDetail() {
                return MC_DisAmountDetail;
            }

            public void setMC_DisAmountDetail(String MC_DisAmountDetail) {
                this.MC_DisAmountDetail = MC_DisAmountDetail;
            }

            public double getMC_AmountDis() {
                return MC_AmountDis;
            }

            public void setMC_AmountDis(double MC_AmountDis) {
                this.MC_AmountDis = MC_AmountDis;
            }

            public double getMC_Integral() {
                return MC_Integral;
            }

            public void setMC_Integral(double MC_Integral) {
                this.MC_Integral = MC_Integral;
            }

            /**
             * Declared after its getter and setter, which Java allows because field order inside a
             * class does not affect member access; it defaults to 0.0 like the other amounts.
             */
            private double MC_Integral;

            public double getWO_UseNum() {
                return WO_UseNum;
            }

            public void setWO_UseNum(double WO_UseNum) {
                this.WO_UseNum = WO_UseNum;
            }

            /**
             * Returns the live list, so sorting or filtering it in place alters what every other
             * holder of this bean sees.
             */
            public List<GoodsListBean> getGoodsList() {
                return GoodsList;
            }

            public void setGoodsList(List<GoodsListBean> GoodsList) {
                this.GoodsList = GoodsList;
            }
            public double getCO_Monetary() {
                return CO_Monetary;
            }

            public void setCO_Monetary(double CO_Monetary) {
                this.CO_Monetary = CO_Monetary;
            }

            public double getCO_DisAmount() {
                return CO_DisAmount;
            }

            public void setCO_DisAmount(double CO_DisAmount) {
                this.CO_DisAmount = CO_DisAmount;
            }

            public String getCO_DisAmountDetail() {
                return CO_DisAmountDetail;
            }

            public void setCO_DisAmountDetail(String CO_DisAmountDetail) {
                this.CO_DisAmountDetail = CO_DisAmountDetail;
            }

            public double getCO_TotalPrice() {
                return CO_TotalPrice;
            }

            public void setCO_TotalPrice(double CO_TotalPrice) {
                this.CO_TotalPrice = CO_TotalPrice;
            }

            public double getCO_Integral() {
                return CO_Integral;
            }

            public void setCO_Integral(double CO_Integral) {
                this.CO_Integral = CO_Integral;
            }
            public String getOP_GID() {
                return OP_GID;
            }

            public void setOP_GID(String OP_GID) {
                this.OP_GID = OP_GID;
            }
            public int getStateValue() {
                return StateValue;
            }

            public void setStateValue(int StateValue) {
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

            /**
             * One goods line of an order. It mixes primitive doubles, which read 0.0 when unset,
             * with boxed Double fields, which read null when unset, so the two groups need
             * different checks before use.
             */
            public static class GoodsListBean implements Serializable {

                private String PC_GID;
                private String PM_Code;
                private String PT_Name;

                public String getPT_Name() {
                    return PT_Name;
                }

                public void setPT_Name(String PT_Name) {
                    this.PT_Name = PT_Name;
                }

                public double getTotalMoney() {
                    return TotalMoney;
                }

                /**
                 * The parameter differs from the field only in case, and Java names are
                 * case-sensitive, so the assignment stores into the field without needing a this
                 * qualifier; the same holds for setDisMoney and setReturnMoney.
                 */
                public void setTotalMoney(double totalMoney) {
                    TotalMoney = totalMoney;
                }

                /**
                 * Declared after its accessors, which Java allows; being primitive, it starts at
                 * 0.0.
                 */
                private double TotalMoney ;

                public double getDisMoney() {
                    return DisMoney;
                }

                public void setDisMoney(double disMoney) {
                    DisMoney = disMoney;
                }

                private double DisMoney;

                public double getReturnMoney() {
                    return ReturnMoney;
                }

                public void setReturnMoney(double returnMoney) {
                    ReturnMoney = returnMoney;
                }

                private double ReturnMoney;

                public String getPM_Name() {
                    return PM_Name;
                }

                public void setPM_Name(String PM_Name) {
                    this.PM_Name = PM_Name;
                }

                private String PM_Name;
                private String PM_Modle;
                /**
                 * The five price and quantity fields from here are boxed Double, so they can be
                 * null; unboxing one into a double, for example PM_UnitPrice times PM_Number in
                 * arithmetic, throws NullPointerException when either is unset.
                 */
                private Double PM_OriginalPrice;
                private Double PM_Discount;
                private Double PM_UnitPrice;
                private Double PM_Number;
                private Double PlanMoney;
                private String EMName;
                private String EndTime;
                private String RuleName;

                /**
                 * Boxed like the price fields, so it may return null and needs a check before
                 * arithmetic or comparison with a primitive.
                 */
                public Double getRemainNum() {
                    return RemainNum;
                }

                public void setRemainNum(Double remainNum) {
                    RemainNum = remainNum;
                }

                private Double RemainNum;
                /**
                 * Primitive int, so an unset type reads as 0; the meaning of each value is not
                 * defined here.
                 */
                private int GOD_Type;

                public String getPC_GID() {
                    return PC_GID;
                }

                public void setPC_GID(String PC_GID) {
                    this.PC_GID = PC_GID;
                }

                public String getPM_Code() {
                    return PM_Code;
                }

                public void setPM_Code(String PM_Code) {
                    this.PM_Code = PM_Code;
                }

                public String getPM_Modle() {
                    return PM_Modle;
                }

                public void setPM_Modle(String PM_Modle) {
                    this.PM_Modle = PM_Modle;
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

                public Double getPlanMoney() {
                    return PlanMoney;
                }

                public void setPlanMoney(Double PlanMoney) {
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

                public int getGOD_Type() {
                    return GOD_Type;
                }

                public void setGOD_Type(int GOD_Type) {
                    this.GOD_Type = GOD_Type;
                }
            }
        }

        /**
         * Two totals held as Strings rather than numbers, so summing or comparing them needs
         * parsing, which fails on null or non-numeric text.
         */
        public static class StatisticsInfoBean implements Serializable {
            private String RechargeTotalMoney;
            private String GiveTotalMoney;

            public String getRechargeTotalMoney() {
                return RechargeTotalMoney;
            }

            public void setRechargeTotalMoney(String RechargeTotalMoney) {
                this.RechargeTotalMoney = RechargeTotalMoney;
            }

            public String getGiveTotalMoney() {
                return GiveTotalMoney;
            }

            public void setGiveTotalMoney(String GiveTotalMoney) {
                this.GiveTotalMoney = GiveTotalMoney;
            }
        }

        /**
         * Six-string holder nested beside the other types; unlike them it does not implement
         * Serializable, so an instance cannot pass through Java serialization on its own or as
         * part of a serialized object.
         */
        public static class SMAddr {

            /**
             * Fields are stored and returned unchanged, with no check that the numbered name
             * fields are filled in order or at all.
             */
            private String PS_Way;
            private String PS_Name1;
            private String PS_Name2;
            private String PS_Name3;
            private String KD_Name;
            private String KD_OrderNo;

            public String getPS_Way() {
                return PS_Way;
            }

            public void setPS_Way(String PS_Way) {
                this.PS_Way = PS_Way;
            }

            public String getPS_Name1() {
                return PS_Name1;
            }

            public void setPS_Name1(String PS_Name1) {
                this.PS_Name1 = PS_Name1;
            }

            public String getPS_Name2() {
                return PS_Name2;
            }

            public void setPS_Name2(String PS_Name2) {
                this.PS_Name2 = PS_Name2;
            }

            public String getPS_Name3() {
                return PS_Name3;
            }

            public void setPS_Name3(String PS_Name3) {
                this.PS_Name3 = PS_Name3;
            }

            public String getKD_Name() {
                return KD_Name;
            }

            public void setKD_Name(String KD_Name) {
                this.KD_Name = KD_Name;
            }

            public String getKD_OrderNo() {
                return KD_OrderNo;
            }

            public void setKD_OrderNo(String KD_OrderNo) {
                this.KD_OrderNo = KD_OrderNo;
            }
        }
    }
}
