/*
 * Holds the values for one settled order together with a list of its line items, as plain mutable
 * objects with no behaviour. The outer class and its nested item class both implement
 * Serializable, and each exposes every field through a getter and setter that pass values through
 * unchanged. The sample in the class comment lists keys that match the field names, including a
 * GoodsList array whose entries map onto the nested item class.
 */
package com.weldetix.ysp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes every object reachable from an instance, so the List held in GoodsList
 * and its items must also be serializable. Otherwise, writing fails with NotSerializableException.
 */
public class Print_ZTXF_Bean implements Serializable{

    /**
     * Cashier : admin
     * CheckoutDate : 结算日期
     * OrderCode : 订单号
     * YSMoney : 926.0
     * SSMoney : 0.0
     * PayInfo : 现金:926.0
     * ZLMoney : 0.0
     * Remark : 商品合计：926.0
     * EMName : 员工姓名
     * VCH_Card : 会员卡号
     * VIP_FaceNumber : 123456
     * VIP_Name : 1
     * TC_CoachMoney: 1,教练金额
     * VG_Name : 金牌会员
     * VIP_Phone : 会员手机号
     * VCH_Money : 1914.758801141
     * VCH_Point : 1914.760801141
     * TC_DisAmount: 1,折扣金额合计
     * TC_DisAmountDetail: 1,折扣金额详情
     * TM_Name : 超Q
     * TC_STime : 开台时间 - 结束时间
     * TC_TimeNum: 1,计费时间
     * TC_MRoom: 1,计时房费
     * TC_MOutTime: 1,超出金额
     * TC_MService: 1,服务费
     * TC_GoodsDisMoney: 1,商品金额
     * TC_Monetary: 1,总金额
     * VIPAddress :
     * GoodsList : [{"PM_Name":"商品1","PM_Code":"56678","PM_Modle":"","PM_Metering":"","PM_UnitPrice":"500","PM_OriginalPrice":500,"PM_Discount":100,"PM_Number":1,"DiscountPrice":"500"},{"PM_Name":"商品67","PM_Code":"11111","PM_Modle":"2","PM_Metering":"2","PM_UnitPrice":"200","PM_OriginalPrice":200,"PM_Discount":100,"PM_Number":3,"DiscountPrice":"600"}]
     * TC_Integral : 1,积分 TC_Integral
     */

    private String Cashier;
    private String CheckoutDate;
    private String OrderCode;
    /**
     * YSMoney, SSMoney and ZLMoney are doubles here, although fields with the same names are
     * Strings in Print_JJJF_Bean, so copying between the two classes needs conversion.
     */
    private double YSMoney;
    private double SSMoney;
    /**
     * In the sample, PayInfo holds a label, a colon and the amount in one string, as in
     * "...:926.0", so the amount has to be parsed out of it.
     */
    private String PayInfo;
    private double ZLMoney;
    private String Remark;
    private String EMName;
    private String VCH_Card;
    private String VIP_FaceNumber;
    private String VIP_Name;
    private String VG_Name;
    private String VIP_Phone;
    /**
     * The sample value 1914.758801141 fits in a double without trouble, since a double carries
     * roughly 15 to 17 significant digits. How many decimals appear depends on the caller's
     * formatting.
     */
    private double VCH_Money;
    private double VCH_Point;
    private String TM_Name;//计费方式名称
    /**
     * The sample puts the start and end times into this one string, so there is no separate
     * end-time field.
     */
    private String TC_STime;//开台时间
    private String TC_TimeNum;//计时时间
    /**
     * These charge fields and TC_Monetary are set independently. Nothing here adds the parts into
     * the total, so changing one leaves the others as they were.
     */
    private double TC_MRoom;//计时房费
    private double TC_MOutTime;//超出金额
    private double TC_MService;//服务费
    private double TC_GoodsDisMoney;//商品金额
    private double TC_CoachMoney;//教练金额
    private double TC_Monetary;//总金额
    private double TC_Integral;//积分
    private double TC_DisAmount;//折扣金额
    private String TC_DisAmountDetail;//折扣金额详情
    private String VIPAddress;
    /**
     * Stays null, not empty, until set, so code that iterates it must check for null first.
     */
    private List<GoodsListBean> GoodsList;

    public String getTM_Name() {
        return TM_Name;
    }

    public void setTM_Name(String TM_Name) {
        this.TM_Name = TM_Name;
    }

    public String getTC_STime() {
        return TC_STime;
    }

    public void setTC_STime(String TC_STime) {
        this.TC_STime = TC_STime;
    }

    public String getTC_TimeNum() {
        return TC_TimeNum;
    }

    public void setTC_TimeNum(String TC_TimeNum) {
        this.TC_TimeNum = TC_TimeNum;
    }

    public double getTC_MRoom() {
        return TC_MRoom;
    }

    public void setTC_MRoom(double TC_MRoom) {
        this.TC_MRoom = TC_MRoom;
    }

    public double getTC_MOutTime() {
        return TC_MOutTime;
    }

    public void setTC_MOutTime(double TC_MOutTime) {
        this.TC_MOutTime = TC_MOutTime;
    }

    public double getTC_MService() {
        return TC_MService;
    }

    public void setTC_MService(double TC_MService) {
        this.TC_MService = TC_MService;
    }

    public double getTC_GoodsDisMoney() {
        return TC_GoodsDisMoney;
    }

    public void setTC_GoodsDisMoney(double TC_GoodsDisMoney) {
        this.TC_GoodsDisMoney = TC_GoodsDisMoney;
    }

    public double getTC_CoachMoney() {
        return TC_CoachMoney;
    }

    public void setTC_CoachMoney(double TC_CoachMoney) {
        this.TC_CoachMoney = TC_CoachMoney;
    }

    public double getTC_Monetary() {
        return TC_Monetary;
    }

    public void setTC_Monetary(double TC_Monetary) {
        this.TC_Monetary = TC_Monetary;
    }

    public double getTC_Integral() {
        return TC_Integral;
    }

    public void setTC_Integral(double TC_Integral) {
        this.TC_Integral = TC_Integral;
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

    public String getCashier() {
        return Cashier;
    }

    /**
     * The parameter differs from the field only in letter case, so the bare assignment writes the
     * field.
     */
    public void setCashier(String cashier) {
        Cashier = cashier;
    }

    public String getCheckoutDate() {
        return CheckoutDate;
    }

    public void setCheckoutDate(String checkoutDate) {
        CheckoutDate = checkoutDate;
    }

    public String getOrderCode() {
        return OrderCode;
    }

    public void setOrderCode(String orderCode) {
        OrderCode = orderCode;
    }

    public double getYSMoney() {
        return YSMoney;
    }

    public void setYSMoney(double YSMoney) {
        this.YSMoney = YSMoney;
    }

    public double getSSMoney() {
        return SSMoney;
    }

    public void setSSMoney(double SSMoney) {
        this.SSMoney = SSMoney;
    }

    public String getPayInfo() {
        return PayInfo;
    }

    public void setPayInfo(String payInfo) {
        PayInfo = payInfo;
    }

    public double getZLMoney() {
        return ZLMoney;
    }

    public void setZLMoney(double ZLMoney) {
        this.ZLMoney = ZLMoney;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getEMName() {
        return EMName;
    }

    public void setEMName(String EMName) {
        this.EMName = EMName;
    }

    public String getVCH_Card() {
        return VCH_Card;
    }

    public void setVCH_Card(String VCH_Card) {
        this.VCH_Card = VCH_Card;
    }

    public String getVIP_FaceNumber() {
        return VIP_FaceNumber;
    }

    public void setVIP_FaceNumber(String VIP_FaceNumber) {
        this.VIP_FaceNumber = VIP_FaceNumber;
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

    public String getVIP_Phone() {
        return VIP_Phone;
    }

    public void setVIP_Phone(String VIP_Phone) {
        this.VIP_Phone = VIP_Phone;
    }

    public double getVCH_Money() {
        return VCH_Money;
    }

    public void setVCH_Money(double VCH_Money) {
        this.VCH_Money = VCH_Money;
    }

    public double getVCH_Point() {
        return VCH_Point;
    }

    public void setVCH_Point(double VCH_Point) {
        this.VCH_Point = VCH_Point;
    }

    public String getVIPAddress() {
        return VIPAddress;
    }

    public void setVIPAddress(String VIPAddress) {
        this.VIPAddress = VIPAddress;
    }

    public List<GoodsListBean> getGoodsList() {
        return GoodsList;
    }

    /**
     * Stores the list reference as given, without a copy.
     */
    public void setGoodsList(List<GoodsListBean> GoodsList) {
        this.GoodsList = GoodsList;
    }

    /**
     * Being a static nested class, it can be created without an outer instance. It implements
     * Serializable so items are written along with the outer bean.
     */
    public static class GoodsListBean implements Serializable {
        /**
         * PM_Name : 商品1
         * PM_Code : 56678
         * PM_Modle :
         * PM_Metering :
         * PM_UnitPrice : 500
         * PM_OriginalPrice : 500.0
         * PM_Discount : 100.0
         * PM_Number : 1.0
         * DiscountPrice : 500
         */

        private String PM_Name;
        private String PM_Code;
        private String PM_Modle;
        private String PM_Metering;
        /**
         * The sample quotes PM_UnitPrice and DiscountPrice as text ("500"), while these fields are
         * doubles, so whatever fills the bean must convert the text into a number.
         */
        private double PM_UnitPrice;
        private double PM_OriginalPrice;
        private double PM_Discount;
        /**
         * PM_Number is a double, so fractional quantities such as 1.5 can be stored.
         */
        private double PM_Number;
        /**
         * In the second sample item, 200 × 3 = 600 matches DiscountPrice, but this class computes
         * nothing; the value is whatever was set.
         */
        private double DiscountPrice;

        public String getPM_Name() {
            return PM_Name;
        }

        public void setPM_Name(String PM_Name) {
            this.PM_Name = PM_Name;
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

        public String getPM_Metering() {
            return PM_Metering;
        }

        public void setPM_Metering(String PM_Metering) {
            this.PM_Metering = PM_Metering;
        }

        public double getPM_UnitPrice() {
            return PM_UnitPrice;
        }

        public void setPM_UnitPrice(double PM_UnitPrice) {
            this.PM_UnitPrice = PM_UnitPrice;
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

        public double getPM_Number() {
            return PM_Number;
        }

        public void setPM_Number(double PM_Number) {
            this.PM_Number = PM_Number;
        }

        /**
         * Returns 0.0 if the value was never set.
         */
        public double getDiscountPrice() {
            return DiscountPrice;
        }

        public void setDiscountPrice(double DiscountPrice) {
            this.DiscountPrice = DiscountPrice;
        }
    }
}
