/*
 * Holds one record's state as plain fields with paired getters and setters, plus four nested
 * holder types: MoneyBean, GoodsBean, and PMInfoBean and VGRatoiBean inside GoodsBean. No method
 * computes, validates or links values: each setter stores its argument as given and each getter
 * returns the stored value. Totals, times and lists therefore stay consistent only if callers keep
 * them so. The nested classes are inner, not static, so each instance is tied to an enclosing
 * object and is built through it, as in bean.new GoodsBean(). List-like data such as TM_MoneyList
 * and TM_GoodsList is kept as raw String rather than as the nested types.
 */
package com.weldetix.ysp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Default Java serialization writes all of these fields. It succeeds only while TM_EMInfo holds
 * null or a serializable object, because every other field is a String or a primitive. No field
 * holds a nested-class instance, so the inner classes, which are not Serializable, do not take
 * part.
 */
public class MergeOrderBean implements Serializable {

    /**
     * An int, so an unset value reads as 0 and cannot be told apart from an explicit 0; compare
     * TM_ActualPeople, which is kept as a String.
     */
    private int TM_People;
    /**
     * The GID-suffixed fields are opaque String keys here; nothing in the class checks them for
     * null, emptiness or format.
     */
    private String TC_GID;
    private String TM_TRGID;
    private String TM_TRName;
    /**
     * Kept as text rather than int, so callers must parse it before any arithmetic; its setter
     * does no parsing and no check against TM_People.
     */
    private String TM_ActualPeople;
    /**
     * Stored beside the int TM_TimeInt, and the two setters run independently, so nothing here
     * keeps the text and the number in agreement.
     */
    private String TM_Time;
    private int TM_TimeInt;
    /**
     * The two table amounts are separate doubles with no derivation between them: setting
     * TM_MoneyTable leaves TM_MoneyTableTotal unchanged, and one never set reads 0.0.
     */
    private double TM_MoneyTableTotal;
    private double TM_MoneyTable;
    /**
     * A String, not a List of MoneyBean; no code in this class converts between the two forms, so
     * callers do any parsing.
     */
    private String TM_MoneyList;
    private double TM_MoneyGoods;
    /**
     * Likewise a String rather than a List of GoodsBean, and TM_MoneyGoods above it is never
     * recomputed from its content.
     */
    private String TM_GoodsList;
    private String TM_MergeOrder;
    private String TM_Remark;
    /**
     * Typed Object, so the getter returns whatever was set and callers must cast. It is the one
     * field whose content decides whether serializing the whole object succeeds. Inside GoodsBean,
     * a List-typed field of the same name hides this one.
     */
    private Object TM_EMInfo;
    private String TB_GID;
    private String VIP_GID;
    private String VIP_Card;
    private String VIP_Name;
    private String VG_Name;
    /**
     * VIP_Balance and VIP_Integral are plain doubles with no lower bound; a negative value is
     * stored unchanged.
     */
    private double VIP_Balance;
    private double VIP_Integral;
    private String TT_GID;
    private String TT_Name;
    /**
     * Unprefixed, and separate from TC_GID, TB_GID, VIP_GID and TT_GID; each of these keys is set
     * on its own, and none is filled from another.
     */
    private String GID;
    private String TM_Name;
    private String TM_State;
    /**
     * TM_RemindNumber, TM_RmTime and TM_RemindDone are separate ints; no method here updates one
     * when another changes.
     */
    private int TM_RemindNumber;
    private int TM_RmTime;
    /**
     * The four time fields are free-form Strings: no format is enforced, and no ordering between
     * start, end and stop values is checked.
     */
    private String TM_StartTime;
    private String TM_EndTime;
    private String TM_StopTime;
    private String TM_StopTime2;
    /**
     * A double held without range checks; nothing in this class applies it to any amount.
     */
    private double VG_Discount;
    private String TM_No;
    /**
     * These four ints accept any value; no setter limits them to particular codes, and each reads
     * 0 until set.
     */
    private int TM_IsTime;
    private int TM_IsReserved;
    private int TM_Device;
    private int TM_RemindDone;

    public int getTM_People() {
        return TM_People;
    }

    /**
     * Like every setter in this file, stores the argument with no validation, so negative or
     * out-of-range values are kept as given.
     */
    public void setTM_People(int TM_People) {
        this.TM_People = TM_People;
    }

    public String getTC_GID() {
        return TC_GID;
    }

    public void setTC_GID(String TC_GID) {
        this.TC_GID = TC_GID;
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

    public String getTM_ActualPeople() {
        return TM_ActualPeople;
    }

    public void setTM_ActualPeople(String TM_ActualPeople) {
        this.TM_ActualPeople = TM_ActualPeople;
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

    public String getTM_MoneyList() {
        return TM_MoneyList;
    }

    public void setTM_MoneyList(String TM_MoneyList) {
        this.TM_MoneyList = TM_MoneyList;
    }

    public double getTM_MoneyGoods() {
        return TM_MoneyGoods;
    }

    public void setTM_MoneyGoods(double TM_MoneyGoods) {
        this.TM_MoneyGoods = TM_MoneyGoods;
    }

    public String getTM_GoodsList() {
        return TM_GoodsList;
    }

    public void setTM_GoodsList(String TM_GoodsList) {
        this.TM_GoodsList = TM_GoodsList;
    }

    public String getTM_MergeOrder() {
        return TM_MergeOrder;
    }

    public void setTM_MergeOrder(String TM_MergeOrder) {
        this.TM_MergeOrder = TM_MergeOrder;
    }

    public String getTM_Remark() {
        return TM_Remark;
    }

    public void setTM_Remark(String TM_Remark) {
        this.TM_Remark = TM_Remark;
    }

    /**
     * Returns the stored reference itself, so a caller that mutates the returned object changes
     * what this bean holds.
     */
    public Object getTM_EMInfo() {
        return TM_EMInfo;
    }

    public void setTM_EMInfo(Object TM_EMInfo) {
        this.TM_EMInfo = TM_EMInfo;
    }

    public String getTB_GID() {
        return TB_GID;
    }

    public void setTB_GID(String TB_GID) {
        this.TB_GID = TB_GID;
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

    public String getVG_Name() {
        return VG_Name;
    }

    public void setVG_Name(String VG_Name) {
        this.VG_Name = VG_Name;
    }

    public double getVIP_Balance() {
        return VIP_Balance;
    }

    public void setVIP_Balance(double VIP_Balance) {
        this.VIP_Balance = VIP_Balance;
    }

    public double getVIP_Integral() {
        return VIP_Integral;
    }

    public void setVIP_Integral(double VIP_Integral) {
        this.VIP_Integral = VIP_Integral;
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

    public void setTT_Name(String TT_Name) {
        this.TT_Name = TT_Name;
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

    public String getTM_State() {
        return TM_State;
    }

    public void setTM_State(String TM_State) {
        this.TM_State = TM_State;
    }

    public int getTM_RemindNumber() {
        return TM_RemindNumber;
    }

    public void setTM_RemindNumber(int TM_RemindNumber) {
        this.TM_RemindNumber = TM_RemindNumber;
    }

    public int getTM_RmTime() {
        return TM_RmTime;
    }

    public void setTM_RmTime(int TM_RmTime) {
        this.TM_RmTime = TM_RmTime;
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

    public int getTM_RemindDone() {
        return TM_RemindDone;
    }

    public void setTM_RemindDone(int TM_RemindDone) {
        this.TM_RemindDone = TM_RemindDone;
    }


    /**
     * Inner, not static: each instance keeps a hidden reference to the MergeOrderBean that created
     * it and is built as outer.new MoneyBean(). It does not implement Serializable. Its three
     * amounts, MoneyTotal, NM and Money, are independent doubles with no computed relation.
     */
    public class MoneyBean {

        private String Name;
        private String TRName;
        /**
         * RN, State and PS are ints that read 0 until set; the setters store any value.
         */
        private int RN;
        /**
         * ST and ET are plain Strings that nothing here compares or parses.
         */
        private String ST;
        private String ET;
        private String TN;
        private String STN;
        private int State;
        private int PS;
        private double MoneyTotal;
        private double NM;
        private double Money;

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getTRName() {
            return TRName;
        }

        public void setTRName(String TRName) {
            this.TRName = TRName;
        }

        public int getRN() {
            return RN;
        }

        public void setRN(int RN) {
            this.RN = RN;
        }

        public String getST() {
            return ST;
        }

        public void setST(String ST) {
            this.ST = ST;
        }

        public String getET() {
            return ET;
        }

        public void setET(String ET) {
            this.ET = ET;
        }

        public String getTN() {
            return TN;
        }

        public void setTN(String TN) {
            this.TN = TN;
        }

        public String getSTN() {
            return STN;
        }

        public void setSTN(String STN) {
            this.STN = STN;
        }

        public int getState() {
            return State;
        }

        public void setState(int State) {
            this.State = State;
        }

        public int getPS() {
            return PS;
        }

        public void setPS(int PS) {
            this.PS = PS;
        }

        public double getMoneyTotal() {
            return MoneyTotal;
        }

        public void setMoneyTotal(double MoneyTotal) {
            this.MoneyTotal = MoneyTotal;
        }

        public double getNM() {
            return NM;
        }

        public void setNM(double NM) {
            this.NM = NM;
        }

        public double getMoney() {
            return Money;
        }

        public void setMoney(double Money) {
            this.Money = Money;
        }
    }

    /**
     * Inner, like MoneyBean, so it is tied to an enclosing MergeOrderBean and is not Serializable.
     * It nests two further inner classes, so a PMInfoBean needs a GoodsBean, which in turn needs a
     * MergeOrderBean.
     */
    public class GoodsBean {

        private String PM_GID;
        private int PM_Type;
        private String PM_Code;
        private String PM_Name;
        private String PM_Modle;
        /**
         * PM_Price, PM_Number, PM_Discount, PM_Money and PM_DisMoney are stored separately. No
         * method multiplies price by number or applies the discount. With price 10.0 and number
         * 2.0, PM_Money stays whatever was last set, or 0.0 if it was never set.
         */
        private double PM_Price;
        /**
         * A double, so a fractional value such as 1.5 is kept as-is.
         */
        private double PM_Number;
        private double PM_Discount;
        private double PM_Money;
        private double PM_DisMoney;
        /**
         * PM_IsPoint and PM_IsGive are ints, not booleans, and accept any value.
         */
        private int PM_IsPoint;
        private double PM_Point;
        private int PM_IsGive;
        /**
         * A String; nothing in GoodsBean turns it into a PMInfoBean.
         */
        private String PM_Info;

        public String getPM_GID() {
            return PM_GID;
        }

        public void setPM_GID(String PM_GID) {
            this.PM_GID = PM_GID;
        }

        public int getPM_Type() {
            return PM_Type;
        }

        public void setPM_Type(int PM_Type) {
            this.PM_Type = PM_Type;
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

        public String getPM_Modle() {
            return PM_Modle;
        }

        public void setPM_Modle(String PM_Modle) {
            this.PM_Modle = PM_Modle;
        }

        public double getPM_Price() {
            return PM_Price;
        }

        public void setPM_Price(double PM_Price) {
            this.PM_Price = PM_Price;
        }

        public double getPM_Number() {
            return PM_Number;
        }

        public void setPM_Number(double PM_Number) {
            this.PM_Number = PM_Number;
        }

        public double getPM_Discount() {
            return PM_Discount;
        }

        public void setPM_Discount(double PM_Discount) {
            this.PM_Discount = PM_Discount;
        }

        public double getPM_Money() {
            return PM_Money;
        }

        public void setPM_Money(double PM_Money) {
            this.PM_Money = PM_Money;
        }

        public double getPM_DisMoney() {
            return PM_DisMoney;
        }

        public void setPM_DisMoney(double PM_DisMoney) {
            this.PM_DisMoney = PM_DisMoney;
        }

        public int getPM_IsPoint() {
            return PM_IsPoint;
        }

        public void setPM_IsPoint(int PM_IsPoint) {
            this.PM_IsPoint = PM_IsPoint;
        }

        public double getPM_Point() {
            return PM_Point;
        }

        public void setPM_Point(double PM_Point) {
            this.PM_Point = PM_Point;
        }

        public int getPM_IsGive() {
            return PM_IsGive;
        }

        public void setPM_IsGive(int PM_IsGive) {
            this.PM_IsGive = PM_IsGive;
        }

        /**
         * Reads GoodsBean's own List field, not the Object field of the same name in
         * MergeOrderBean, which this field hides here. Reaching the outer value takes
         * MergeOrderBean.this.getTM_EMInfo().
         */
        public List<RoomEmlBean> getTM_EMInfo() {
            return TM_EMInfo;
        }

        public void setTM_EMInfo(List<RoomEmlBean> TM_EMInfo) {
            this.TM_EMInfo = TM_EMInfo;
        }

        /**
         * Declared after its accessors, which is legal because field position does not limit
         * access in Java. It is null until set.
         */
        private List<RoomEmlBean> TM_EMInfo;

        /**
         * An int here, while PMInfoBean declares a String Device; inside PMInfoBean the bare name
         * refers to that String.
         */
        private int Device;

        public int getDevice() {
            return Device;
        }

        /**
         * The parameter differs from the field only in letter case, so the bare assignment reaches
         * the field without this.
         */
        public void setDevice(int device) {
            Device = device;
        }

        /**
         * A free-form String with no parsing.
         */
        private String OTime;

        public String getOTime() {
            return OTime;
        }

        public void setOTime(String OTime) {
            this.OTime = OTime;
        }

        public String getPM_Info() {
            return PM_Info;
        }

        public void setPM_Info(String PM_Info) {
            this.PM_Info = PM_Info;
        }

        /**
         * Inner class of GoodsBean, created as goods.new PMInfoBean(), so it holds a reference to
         * that GoodsBean and, through it, to the MergeOrderBean. Its price doubles (PM_GradePrice,
         * PM_OldPrice, PM_ActivePrice, PM_MemPrice, PM_VipPrice) are independent; nothing here
         * picks one of them as the value in force.
         */
        public class PMInfoBean {

            private String LA_VG;
            private int PM_ActiveType;
            private int isState;
            private double PM_GradePrice;
            private String PM_GroupGID;
            private int PM_GroupCount;
            /**
             * A String that hides GoodsBean's int Device inside this class;
             * GoodsBean.this.getDevice() still reaches the int.
             */
            private String Device;
            private double PM_MinDisCountValue;
            private double PM_OldPrice;
            private double PM_FixedIntegralValue;
            private double PM_ActivePrice;
            private int PM_IsDiscount;
            private double PM_EmployLimit;
            /**
             * Held as a String; nothing here parses it into a VGRatoiBean.
             */
            private String PM_VGRatio;
            private double PM_SpecialOfferMoney;
            private double PM_SpecialOfferValue;
            private String PT_GID;
            private double PM_MemPrice;
            private double PM_VipPrice;
            private int PM_IsService;

            private String PM_BigImg;

            public String getPT_GID() {
                return PT_GID;
            }

            public void setPT_GID(String PT_GID) {
                this.PT_GID = PT_GID;
            }

            public String getPM_BigImg() {
                return PM_BigImg;
            }

            public void setPM_BigImg(String PM_BigImg) {
                this.PM_BigImg = PM_BigImg;
            }

            public String getPM_GroupGID() {
                return PM_GroupGID;
            }

            public void setPM_GroupGID(String PM_GroupGID) {
                this.PM_GroupGID = PM_GroupGID;
            }

            public String getLA_VG() {
                return LA_VG;
            }

            public void setLA_VG(String LA_VG) {
                this.LA_VG = LA_VG;
            }

            public int getPM_GroupCount() {
                return PM_GroupCount;
            }

            public void setPM_GroupCount(int PM_GroupCount) {
                this.PM_GroupCount = PM_GroupCount;
            }

            public double getPM_ActivePrice() {
                return PM_ActivePrice;
            }

            public void setPM_ActivePrice(double PM_ActivePrice) {
                this.PM_ActivePrice = PM_ActivePrice;
            }

            public double getPM_GradePrice() {
                return PM_GradePrice;
            }

            public void setPM_GradePrice(double PM_GradePrice) {
                this.PM_GradePrice = PM_GradePrice;
            }

            public double getPM_OldPrice() {
                return PM_OldPrice;
            }

            public void setPM_OldPrice(double PM_OldPrice) {
                this.PM_OldPrice = PM_OldPrice;
            }

            public int getPM_IsService() {
                return PM_IsService;
            }

            public void setPM_IsService(int PM_IsService) {
                this.PM_IsService = PM_IsService;
            }

            public int getPM_IsDiscount() {
                return PM_IsDiscount;
            }

            public void setPM_IsDiscount(int PM_IsDiscount) {
                this.PM_IsDiscount = PM_IsDiscount;
            }

            public int getPM_ActiveType() {
                return PM_ActiveType;
            }

            public void setPM_ActiveType(int PM_ActiveType) {
                this.PM_ActiveType = PM_ActiveType;
            }

            public double getPM_EmployLimit() {
                return PM_EmployLimit;
            }

            public void setPM_EmployLimit(double PM_EmployLimit) {
                this.PM_EmployLimit = PM_EmployLimit;
            }

            public double getPM_SpecialOfferMoney() {
                return PM_SpecialOfferMoney;
            }

            public void setPM_SpecialOfferMoney(double PM_SpecialOfferMoney) {
                this.PM_SpecialOfferMoney = PM_SpecialOfferMoney;
            }

            public double getPM_SpecialOfferValue() {
                return PM_SpecialOfferValue;
            }

            public void setPM_SpecialOfferValue(double PM_SpecialOfferValue) {
                this.PM_SpecialOfferValue = PM_SpecialOfferValue;
            }

            public double getPM_MinDisCountValue() {
                return PM_MinDisCountValue;
            }

            public void setPM_MinDisCountValue(double PM_MinDisCountValue) {
                this.PM_MinDisCountValue = PM_MinDisCountValue;
            }

            public double getPM_MemPrice() {
                return PM_MemPrice;
            }

            public void setPM_MemPrice(double PM_MemPrice) {
                this.PM_MemPrice = PM_MemPrice;
            }

            public double getPM_FixedIntegralValue() {
                return PM_FixedIntegralValue;
            }

            public void setPM_FixedIntegralValue(double PM_FixedIntegralValue) {
                this.PM_FixedIntegralValue = PM_FixedIntegralValue;
            }

            /**
             * The accessors are named getIsState and setIsState after the field isState.
             */
            public int getIsState() {
                return isState;
            }

            public void setIsState(int isState) {
                this.isState = isState;
            }

            public String getDevice() {
                return Device;
            }

            /**
             * Assigns this class's String field, not GoodsBean's int Device, because the inner
             * declaration hides the outer one.
             */
            public void setDevice(String device) {
                Device = device;
            }

            public double getPM_VipPrice() {
                return PM_VipPrice;
            }

            public void setPM_VipPrice(double PM_VipPrice) {
                this.PM_VipPrice = PM_VipPrice;
            }

            public String getPM_VGRatio() {
                return PM_VGRatio;
            }

            public void setPM_VGRatio(String PM_VGRatio) {
                this.PM_VGRatio = PM_VGRatio;
            }
        }

        /**
         * Inner class of GoodsBean holding two doubles and a String key. No method in it uses the
         * doubles, it is not Serializable, and it is built as goods.new VGRatoiBean().
         */
        public class VGRatoiBean {

            private double disRatio;
            private double pointRatio;
            /**
             * A plain String key set only through its setter.
             */
            private String VG_GID;

            public double getDisRatio() {
                return disRatio;
            }

            public void setDisRatio(double disRatio) {
                this.disRatio = disRatio;
            }

            public double getPointRatio() {
                return pointRatio;
            }

            public void setPointRatio(double pointRatio) {
                this.pointRatio = pointRatio;
            }

            public String getVG_GID() {
                return VG_GID;
            }

            public void setVG_GID(String VG_GID) {
                this.VG_GID = VG_GID;
            }
        }

    }

}
