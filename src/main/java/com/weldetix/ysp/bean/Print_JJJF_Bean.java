/*
 * Holds the values for one record as a plain mutable object with no behaviour of its own. Each
 * private field is read and written only through a getter and setter that pass the value through
 * unchanged. Fields sit in sections marked by short comments, and nothing ties one field to
 * another, so setting a total never updates a related amount. Amounts are split between String and
 * double fields, and list-like data is kept as Object or String, so callers decide how to parse or
 * cast it.
 */
package com.weldetix.ysp.bean;

/**
 * Nothing is set at construction. String and Object fields start as null and double fields start
 * as 0.0, so a double that was never set cannot be told apart from a real zero.
 */
public class Print_JJJF_Bean {
    private String Cashier;//"Cashier": "收银员",
    private String CheckoutDate;//"CheckoutDate": "结算日期",

    private String OrderCode;
    private String PayInfo;// "PayInfo": "支付信息",

    private String VG_Name;//会员分组名称
    /**
     * The sample packs several entries into one string, and commas appear both between entries and
     * inside the parentheses. Splitting "2000(1,200),1000(1,120)" on every comma gives four
     * pieces, "2000(1", "200)", "1000(1" and "120)", so per-entry parsing has to respect the
     * brackets.
     */
    private String PM_Meterings; //会员卡面额数量,"PM_Meterings": "2000(1,200),1000(1,120)",

    /**
     * These amounts are text, unlike the double totals further down. Arithmetic needs parsing
     * first: Double.parseDouble throws NullPointerException on null and NumberFormatException on
     * an empty string.
     */
    private String ZLMoney;//"找零金额",
    private String CutMoney;//"抹零金额",
    private String OverTime;//终止时间
    private String Remark;//"结算备注",

    /**
     * This is a double, so an unset value reads back as 0.0, and a check against a whole number
     * depends on the exact value that was stored.
     */
    private double CD_Type;
    private String VIPAddress;//客户住址
    private String EMName;//员工姓名
    private String IndividualHand;

    /**
     * Sums of these doubles can pick up binary rounding; for example, 0.1 + 0.2 yields
     * 0.30000000000000004, so the figure shown depends on how the value is formatted.
     */
    private double ConsumeMoney;//消费金额
    private double ConsumeTotal;//消费合计
    private double GoodsMoney;//商品合计
    private double Discount;
    private double DiscountAmount;//折扣金额
    /**
     * This text is stored separately from DiscountAmount, and no setter keeps the two in step.
     */
    private String DiscountAmountDetail;//折扣金额详情
    private String Creator;
    private double RechargeTotal;//充金额合计
    /**
     * These three are typed as Object, so any list, map or other value can be stored. The getters
     * hand back that same reference, and callers must know the real type to cast it.
     */
    private Object GoodsList;
    private Object ServiceList;
    private Object GiftList;

    private String VIP_FaceNumber;// 客户编号
    private String VIP_Name;// 客户姓名
    private String VIP_Phone;
    /**
     * ExchangeNum is a double and reads back as 0.0 when never set.
     */
    private double ExchangeNum;
    /**
     * HowMany is text, while VCH_Money and VCH_Point below are doubles, so related balances may
     * need different handling.
     */
    private String HowMany; //余额
    private double VCH_Money;
    private double VCH_Point;
    private double GiveMoney; //赠送金额
    private double Freight;//运费

    /**
     * VCH_Fee is text even though VCH_Money is a double.
     */
    private String VCH_Card; //充值卡号
    private String VCH_Fee; //充值费用

    private String NumberPlate;//车牌号
    private String FrameNumber;//车架号
    private String Brand;//车品牌
    private String Displacement;//排量

    /**
     * These counts are held as text, so comparing them as strings misorders values: "10" sorts
     * before "9". Compare them numerically only after parsing.
     */
    private String TS_MinusTimes; //扣减次数
    private String TimeLong;// 次卡时长，开通时长
    private String TS_UpdateTime;// 次卡，月卡更新时间
    private String TS_SurplusTimes;// 次卡剩余次数
    private String TS_OverTime;//月卡 到期日期

    /**
     * InitialCount is text, while InitialAmount and InitialIntegral are doubles that default to
     * 0.0.
     */
    private String InitialCount;
    private double InitialAmount;
    private double InitialIntegral;

    //积分加减
    private String IntegralAdd;
    /**
     * IntegralAdd and this field are separate text values. Neither is derived from the other here,
     * and neither carries a sign.
     */
    private String IntegralDeduct;
    private String ActivityName;//活动名称
    private String ActivityValue;//活动内容

    //退款现金
    private String YSMoney;
    /**
     * YSMoney and SSMoney are text here, so any difference between them must be computed after
     * parsing both, and a null or empty value will not parse.
     */
    private String SSMoney;

    //实体卡
    private String VIP_NumberPlate;//实体卡车牌号
    private String OL_ReceivingAddr;//商品送货地址
    /**
     * The detail list is one string rather than a collection, so any per-row use has to parse it;
     * this class fixes no format.
     */
    private String StockAllottedDetailList;

    /**
     * Every MDR_ field is a String, including the count and money ones, so they hold whatever text
     * was set.
     */
    private String MDR_UpdateTime;
    private String MDR_Order;
    private String MDR_Time;
    private String MDR_Count;
    private String MDR_Money;

    //会员积分
    private String MI_Identifying;
    /**
     * MI_Number is the only double in this group and reads 0.0 when unset.
     */
    private double MI_Number;
    private String MI_IntegralTime;
    private String MI_Remark;

    //会员互转
    private String OutMoney; //转出金额
    /**
     * Each Out field pairs with an In field by name only. The class stores them separately and
     * applies no cross-field rule.
     */
    private String OutCard; // 转出卡号
    private String OutName; //转出人姓名
    private String OutPhone;//转出人手机号

    private String InCard; //转入会员卡号
    private String InName; //转入人姓名
    private String InPhone;//转入人手机号

    private String ExtractMonery;

    //会员签到
    private String QDTime;
    private String QDName;
    private String QDIntegral;

    //调拨
    private String SA_OrderCode;
    /**
     * All SA_ fields are strings, including SA_TotalPrice and SA_CreateTime, so a total or time is
     * stored as whatever text was set.
     */
    private String SA_OutShop;
    private String SA_InShop;
    private String SA_CreateTime;
    private String SA_TotalPrice;
    private String SA_Creator;
    private String SA_Remark;

    //汽修工时
    private String HM_Name;
    /**
     * HM_Money is a double beside the text HM_Name.
     */
    private double HM_Money;

    //验光单
    private Object OptometryObj;
    //滴油单
    private Object OilsObj;

    public String getVG_Name() {
        return VG_Name;
    }

    /**
     * The parameter has the same name as the field, so this. is required. Without it, the line
     * would assign the parameter to itself and leave the field null.
     */
    public void setVG_Name(String VG_Name) {
        this.VG_Name = VG_Name;
    }

    public String getPM_Meterings() {
        return PM_Meterings;
    }

    public void setPM_Meterings(String PM_Meterings) {
        this.PM_Meterings = PM_Meterings;
    }

    public String getTS_OverTime() {
        return TS_OverTime;
    }

    public void setTS_OverTime(String TS_OverTime) {
        this.TS_OverTime = TS_OverTime;
    }

    public String getCashier() {
        return Cashier;
    }

    /**
     * The parameter differs from the field only in letter case, so the bare assignment writes the
     * field. Renaming the parameter to match the field would turn this into a self-assignment.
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

    public String getVIP_Phone() {
        return VIP_Phone;
    }

    public void setVIP_Phone(String VIP_Phone) {
        this.VIP_Phone = VIP_Phone;
    }

    public String getActivityName() {
        return ActivityName;
    }

    public void setActivityName(String activityName) {
        ActivityName = activityName;
    }

    public String getActivityValue() {
        return ActivityValue;
    }

    public void setActivityValue(String activityValue) {
        ActivityValue = activityValue;
    }

    public String getIntegralAdd() {
        return IntegralAdd;
    }

    public void setIntegralAdd(String integralAdd) {
        IntegralAdd = integralAdd;
    }

    public String getIntegralDeduct() {
        return IntegralDeduct;
    }

    public void setIntegralDeduct(String integralDeduct) {
        IntegralDeduct = integralDeduct;
    }

    public String getYSMoney() {
        return YSMoney;
    }

    public void setYSMoney(String YSMoney) {
        this.YSMoney = YSMoney;
    }

    public String getSSMoney() {
        return SSMoney;
    }

    public void setSSMoney(String SSMoney) {
        this.SSMoney = SSMoney;
    }

    public String getZLMoney() {
        return ZLMoney;
    }

    public void setZLMoney(String ZLMoney) {
        this.ZLMoney = ZLMoney;
    }

    public String getVCH_Card() {
        return VCH_Card;
    }

    public void setVCH_Card(String VCH_Card) {
        this.VCH_Card = VCH_Card;
    }

    public String getVIP_Name() {
        return VIP_Name;
    }

    public void setVIP_Name(String VIP_Name) {
        this.VIP_Name = VIP_Name;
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

    public String getNumberPlate() {
        return NumberPlate;
    }

    public void setNumberPlate(String NumberPlate) {
        this.NumberPlate = NumberPlate;
    }

    public String getFrameNumber() {
        return FrameNumber;
    }

    public void setFrameNumber(String frameNumber) {
        FrameNumber = frameNumber;
    }

    public String getBrand() {
        return Brand;
    }

    public void setBrand(String brand) {
        Brand = brand;
    }

    public String getDisplacement() {
        return Displacement;
    }

    public void setDisplacement(String displacement) {
        Displacement = displacement;
    }

    /**
     * Returns the stored reference itself, so changes a caller makes to a mutable list are seen
     * through this bean as well.
     */
    public Object getGoodsList() {
        return GoodsList;
    }

    /**
     * Keeps the reference that was passed rather than a copy; null is stored as given.
     */
    public void setGoodsList(Object goodsList) {
        GoodsList = goodsList;
    }

    public Object getServiceList() {
        return ServiceList;
    }

    public void setServiceList(Object serviceList) {
        ServiceList = serviceList;
    }

    public Object getGiftList() {
        return GiftList;
    }

    public void setGiftList(Object giftList) {
        GiftList = giftList;
    }

    public double getConsumeMoney() {
        return ConsumeMoney;
    }

    public void setConsumeMoney(double consumeMoney) {
        ConsumeMoney = consumeMoney;
    }

    public double getConsumeTotal() {
        return ConsumeTotal;
    }

    public void setConsumeTotal(double consumeTotal) {
        ConsumeTotal = consumeTotal;
    }

    public double getGoodsMoney() {
        return GoodsMoney;
    }

    public void setGoodsMoney(double goodsMoney) {
        GoodsMoney = goodsMoney;
    }

    public double getHM_Money() {
        return HM_Money;
    }

    public void setHM_Money(double HM_Money) {
        this.HM_Money = HM_Money;
    }

    public String getHM_Name() {
        return HM_Name;
    }

    public void setHM_Name(String HM_Name) {
        this.HM_Name = HM_Name;
    }

    public double getDiscount() {
        return Discount;
    }

    public void setDiscount(double discount) {
        Discount = discount;
    }

    public double getGiveMoney() {
        return GiveMoney;
    }

    public void setGiveMoney(double giveMoney) {
        GiveMoney = giveMoney;
    }

    public double getRechargeTotal() {
        return RechargeTotal;
    }

    public void setRechargeTotal(double rechargeTotal) {
        RechargeTotal = rechargeTotal;
    }

    public double getExchangeNum() {
        return ExchangeNum;
    }

    public void setExchangeNum(double exchangeNum) {
        ExchangeNum = exchangeNum;
    }

    public String getTS_UpdateTime() {
        return TS_UpdateTime;
    }

    public void setTS_UpdateTime(String TS_UpdateTime) {
        this.TS_UpdateTime = TS_UpdateTime;
    }

    public String getTimeLong() {
        return TimeLong;
    }

    public void setTimeLong(String timeLong) {
        TimeLong = timeLong;
    }

    public String getTS_MinusTimes() {
        return TS_MinusTimes;
    }

    public void setTS_MinusTimes(String TS_MinusTimes) {
        this.TS_MinusTimes = TS_MinusTimes;
    }

    public String getTS_SurplusTimes() {
        return TS_SurplusTimes;
    }

    public void setTS_SurplusTimes(String TS_SurplusTimes) {
        this.TS_SurplusTimes = TS_SurplusTimes;
    }

    /**
     * Returns null if the value was never set.
     */
    public String getHowMany() {
        return HowMany;
    }

    public void setHowMany(String howMany) {
        HowMany = howMany;
    }

    public String getVIP_FaceNumber() {
        return VIP_FaceNumber;
    }

    public void setVIP_FaceNumber(String VIP_FaceNumber) {
        this.VIP_FaceNumber = VIP_FaceNumber;
    }

    public String getPayInfo() {
        return PayInfo;
    }

    public void setPayInfo(String payInfo) {
        PayInfo = payInfo;
    }

    public String getVCH_Fee() {
        return VCH_Fee;
    }

    public void setVCH_Fee(String VCH_Fee) {
        this.VCH_Fee = VCH_Fee;
    }

    public String getCutMoney() {
        return CutMoney;
    }

    public void setCutMoney(String cutMoney) {
        CutMoney = cutMoney;
    }

    public double getInitialAmount() {
        return InitialAmount;
    }

    public void setInitialAmount(double initialAmount) {
        InitialAmount = initialAmount;
    }

    public double getInitialIntegral() {
        return InitialIntegral;
    }

    public void setInitialIntegral(double initialIntegral) {
        InitialIntegral = initialIntegral;
    }

    public String getInitialCount() {
        return InitialCount;
    }

    public void setInitialCount(String initialCount) {
        InitialCount = initialCount;
    }

    public String getOverTime() {
        return OverTime;
    }

    public void setOverTime(String overTime) {
        OverTime = overTime;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    /**
     * Returns 0.0 if the value was never set.
     */
    public double getCD_Type() {
        return CD_Type;
    }

    public void setCD_Type(double CD_Type) {
        this.CD_Type = CD_Type;
    }

    public String getVIPAddress() {
        return VIPAddress;
    }

    public void setVIPAddress(String VIPAddress) {
        this.VIPAddress = VIPAddress;
    }

    public String getEMName() {
        return EMName;
    }

    public void setEMName(String EMName) {
        this.EMName = EMName;
    }

    public String getIndividualHand() {
        return IndividualHand;
    }

    public void setIndividualHand(String individualHand) {
        IndividualHand = individualHand;
    }

    /**
     * Returns the object exactly as stored; the caller casts it to whatever type was set.
     */
    public Object getOilsObj() {
        return OilsObj;
    }

    public void setOilsObj(Object oilsObj) {
        OilsObj = oilsObj;
    }

    public Object getOptometryObj() {
        return OptometryObj;
    }

    public void setOptometryObj(Object optometryObj) {
        OptometryObj = optometryObj;
    }

    public double getDiscountAmount() {
        return DiscountAmount;
    }

    public void setDiscountAmount(double discountAmount) {
        DiscountAmount = discountAmount;
    }

    public String getDiscountAmountDetail() {
        return DiscountAmountDetail;
    }

    public void setDiscountAmountDetail(String discountAmountDetail) {
        DiscountAmountDetail = discountAmountDetail;
    }

    public String getCreator() {
        return Creator;
    }

    public void setCreator(String creator) {
        Creator = creator;
    }

    public String getMI_Identifying() {
        return MI_Identifying;
    }

    public void setMI_Identifying(String MI_Identifying) {
        this.MI_Identifying = MI_Identifying;
    }

    public double getMI_Number() {
        return MI_Number;
    }

    public void setMI_Number(double MI_Number) {
        this.MI_Number = MI_Number;
    }

    public String getMI_IntegralTime() {
        return MI_IntegralTime;
    }

    public void setMI_IntegralTime(String MI_IntegralTime) {
        this.MI_IntegralTime = MI_IntegralTime;
    }

    public String getMI_Remark() {
        return MI_Remark;
    }

    public void setMI_Remark(String MI_Remark) {
        this.MI_Remark = MI_Remark;
    }

    public double getFreight() {
        return Freight;
    }

    public void setFreight(double freight) {
        Freight = freight;
    }

    public String getVIP_NumberPlate() {
        return VIP_NumberPlate;
    }

    public void setVIP_NumberPlate(String VIP_NumberPlate) {
        this.VIP_NumberPlate = VIP_NumberPlate;
    }

    public String getOL_ReceivingAddr() {
        return OL_ReceivingAddr;
    }

    public void setOL_ReceivingAddr(String OL_ReceivingAddr) {
        this.OL_ReceivingAddr = OL_ReceivingAddr;
    }

    public String getMDR_UpdateTime() {
        return MDR_UpdateTime;
    }

    public void setMDR_UpdateTime(String MDR_UpdateTime) {
        this.MDR_UpdateTime = MDR_UpdateTime;
    }

    public String getMDR_Order() {
        return MDR_Order;
    }

    public void setMDR_Order(String MDR_Order) {
        this.MDR_Order = MDR_Order;
    }

    public String getMDR_Time() {
        return MDR_Time;
    }

    public void setMDR_Time(String MDR_Time) {
        this.MDR_Time = MDR_Time;
    }

    public String getMDR_Count() {
        return MDR_Count;
    }

    public void setMDR_Count(String MDR_Count) {
        this.MDR_Count = MDR_Count;
    }

    public String getMDR_Money() {
        return MDR_Money;
    }

    public void setMDR_Money(String MDR_Money) {
        this.MDR_Money = MDR_Money;
    }

    public String getOutMoney() {
        return OutMoney;
    }

    public void setOutMoney(String outMoney) {
        OutMoney = outMoney;
    }

    public String getOutCard() {
        return OutCard;
    }

    public void setOutCard(String outCard) {
        OutCard = outCard;
    }

    public String getOutName() {
        return OutName;
    }

    public void setOutName(String outName) {
        OutName = outName;
    }

    public String getOutPhone() {
        return OutPhone;
    }

    public void setOutPhone(String outPhone) {
        OutPhone = outPhone;
    }

    public String getInCard() {
        return InCard;
    }

    public void setInCard(String inCard) {
        InCard = inCard;
    }

    public String getInName() {
        return InName;
    }

    public void setInName(String inName) {
        InName = inName;
    }

    public String getInPhone() {
        return InPhone;
    }

    public void setInPhone(String inPhone) {
        InPhone = inPhone;
    }

    public String getExtractMonery() {
        return ExtractMonery;
    }

    public void setExtractMonery(String extractMonery) {
        ExtractMonery = extractMonery;
    }

    public String getQDTime() {
        return QDTime;
    }

    public void setQDTime(String QDTime) {
        this.QDTime = QDTime;
    }

    public String getQDName() {
        return QDName;
    }

    public void setQDName(String QDName) {
        this.QDName = QDName;
    }

    public String getQDIntegral() {
        return QDIntegral;
    }

    public void setQDIntegral(String QDIntegral) {
        this.QDIntegral = QDIntegral;
    }

    /**
     * Returns null until setSA_InShop is called.
     */
    public String getSA_InShop() {
        return SA_InShop;
    }

    public void setSA_InShop(String SA_InShop) {
        this.SA_InShop = SA_InShop;
    }

    public String getSA_OrderCode() {
        return SA_OrderCode;
    }

    public void setSA_OrderCode(String SA_OrderCode) {
        this.SA_OrderCode = SA_OrderCode;
    }

    public String getSA_OutShop() {
        return SA_OutShop;
    }

    public void setSA_OutShop(String SA_OutShop) {
        this.SA_OutShop = SA_OutShop;
    }

    public String getSA_CreateTime() {
        return SA_CreateTime;
    }

    public void setSA_CreateTime(String SA_CreateTime) {
        this.SA_CreateTime = SA_CreateTime;
    }

    public String getSA_TotalPrice() {
        return SA_TotalPrice;
    }

    public void setSA_TotalPrice(String SA_TotalPrice) {
        this.SA_TotalPrice = SA_TotalPrice;
    }

    public String getSA_Creator() {
        return SA_Creator;
    }

    public void setSA_Creator(String SA_Creator) {
        this.SA_Creator = SA_Creator;
    }

    public String getSA_Remark() {
        return SA_Remark;
    }

    public void setSA_Remark(String SA_Remark) {
        this.SA_Remark = SA_Remark;
    }

    /**
     * Returns the raw text; any splitting into rows happens in the caller.
     */
    public String getStockAllottedDetailList() {
        return StockAllottedDetailList;
    }

    /**
     * Replaces the whole string; nothing is appended.
     */
    public void setStockAllottedDetailList(String stockAllottedDetailList) {
        StockAllottedDetailList = stockAllottedDetailList;
    }
}
