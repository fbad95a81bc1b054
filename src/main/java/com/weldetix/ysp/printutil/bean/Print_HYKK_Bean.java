/*
 * Carries a flat set of values with no logic of its own: each private field has one public getter
 * that returns it and one public setter that overwrites it, and nothing checks, converts or
 * derives any value. Fields come in two kinds. String and Object fields start as null. Double and
 * int fields start as 0.0 or 0, so an unset number cannot be told apart from an explicit zero. No
 * constructor is declared, so instances come from the implicit no-argument constructor and are
 * filled one setter at a time, in any order.
 */
package com.weldetix.ysp.printutil.bean;

/**
 * Plain mutable holder with no equals, hashCode or toString override, so two instances with
 * identical contents are unequal under equals and print as the default Object string. It has no
 * synchronization, so writes to one instance shared between threads need outside coordination to
 * be seen.
 */
public class Print_HYKK_Bean {

    /**
     * These fields have no initializer and start as null, so reading one before its setter runs
     * returns null, and callers that print them must handle that.
     */
    private String Brand;
    private String Displacement;
    private String CutMoney;
    private String FrameNumber;
    private String VG_Name;
    private String OrderCode;

    /**
     * Held as text like the fields above, so any time or number format is fixed by whoever calls
     * the setter; nothing here parses or normalizes it.
     */
    private String QDTime;
    private String QDName;
    private String QDIntegral;

    /**
     * Every field in this group is a String, including SA_TotalPrice, so a total stored here is
     * never rounded or validated; for example, setting "12.50" returns exactly "12.50", and an
     * empty string is kept as given.
     */
    private String SA_InShop;
    private String SA_OrderCode;
    private String SA_OutShop;
    private String SA_CreateTime;
    private String SA_TotalPrice;
    private String SA_Creator;
    private String SA_Remark;

    /**
     * ActivityName and ActivityValue are typed Object, so any value type is accepted and a reader
     * has to cast it; a wrong cast fails only at the reader, with ClassCastException. The double
     * fields below start at 0.0.
     */
    private Object ActivityName;
    private Object ActivityValue;
    private double IntegralAdd;
    private double IntegralDeduct;
    private double YSMoney;
    private double SSMoney;
    private double ZLMoney;

    /**
     * VCH_Card and VIP_Name are Strings while VCH_Money is a primitive double, so only the first
     * two can be null.
     */
    private String VCH_Card;
    private String VIP_Name;
    private double VCH_Money;

    /**
     * Under java.beans.Introspector rules a getter whose first two letters after get are both
     * uppercase keeps its case, so this exposes a property named VG_Name, whereas getBrand below
     * yields brand.
     */
    public String getVG_Name() {
        return VG_Name;
    }

    /**
     * The parameter has the same name as the field and shadows it, so this. is required; a bare
     * VG_Name = VG_Name would assign the parameter to itself and leave the field unchanged.
     */
    public void setVG_Name(String VG_Name) {
        this.VG_Name = VG_Name;
    }

    public String getFrameNumber() {
        return FrameNumber;
    }

    /**
     * Here the parameter is frameNumber and the field FrameNumber; Java names are case-sensitive,
     * so the bare assignment writes the field. Renaming the parameter to match the field would
     * require adding this., as in setVG_Name.
     */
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

    public String getCutMoney() {
        return CutMoney;
    }

    public void setCutMoney(String cutMoney) {
        CutMoney = cutMoney;
    }

    /**
     * Reads InitialCount, which is declared further down; field order does not matter inside
     * method bodies, so accessors and their fields can sit anywhere in the class.
     */
    public double getInitialCount() {
        return InitialCount;
    }

    public void setInitialCount(double initialCount) {
        InitialCount = initialCount;
    }

    private double InitialCount;
    /**
     * Primitive int, so it starts at 0, and the setter accepts any int, negatives included, with
     * no range check.
     */
    private int CD_Type;

    public int getCD_Type() {
        return CD_Type;
    }

    public void setCD_Type(int CD_Type) {
        this.CD_Type = CD_Type;
    }

    public String getOP_GID() {
        return OP_GID;
    }

    /**
     * The property name stays OP_GID under Introspector rules because O and P are both uppercase;
     * the this. prefix is needed for the same shadowing reason as in setVG_Name.
     */
    public void setOP_GID(String OP_GID) {
        this.OP_GID = OP_GID;
    }

    private String OP_GID;
    /**
     * These eight fields, like OP_GID above, are all Strings, so amounts such as OutMoney and
     * ExtractMonery stay as the caller's text and are never summed or compared here.
     */
    private String OutMoney;
    private String OutCard;
    private String OutName;
    private String OutPhone;
    private String InCard;
    private String InName;
    private String InPhone;
    private String ExtractMonery;//提现金额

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

    /**
     * Introspector decapitalizes this to the property extractMonery, spelled exactly as the
     * method; renaming the method changes the property name any reflective reader sees.
     */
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
     * Returns the stored reference itself rather than a copy, so if a mutable list or map was set,
     * changes made through the returned object are seen by every other reader of this bean.
     */
    public Object getStockAllottedDetailList() {
        return StockAllottedDetailList;
    }

    public void setStockAllottedDetailList(Object stockAllottedDetailList) {
        StockAllottedDetailList = stockAllottedDetailList;
    }

    /**
     * Declared after its accessors and typed Object; it stays null until
     * setStockAllottedDetailList is called.
     */
    private Object StockAllottedDetailList;

    private Object PM_Meterings;

    public Object getPM_Meterings() {
        return PM_Meterings;
    }

    public void setPM_Meterings(Object PM_Meterings) {
        this.PM_Meterings = PM_Meterings;
    }

    /**
     * Kept as Strings, unlike TS_UpdateTime further down, which is an Object; the two are
     * independent fields with no link between them.
     */
    private String TS_OverTime;
    private String Cashier;
    private String CheckoutDate;

    public String getTS_OverTime() {
        return TS_OverTime;
    }

    public void setTS_OverTime(String TS_OverTime) {
        this.TS_OverTime = TS_OverTime;
    }

    public String getCashier() {
        return Cashier;
    }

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

    /**
     * Typed Object while VIP_Name is a String, so a phone value may arrive as a number or as text,
     * and the reader must check which before use.
     */
    private Object VIP_Phone;

    public Object getVIP_Phone() {
        return VIP_Phone;
    }

    public void setVIP_Phone(Object VIP_Phone) {
        this.VIP_Phone = VIP_Phone;
    }

    public Object getActivityName() {
        return ActivityName;
    }

    public void setActivityName(Object activityName) {
        ActivityName = activityName;
    }

    public Object getActivityValue() {
        return ActivityValue;
    }

    public void setActivityValue(Object activityValue) {
        ActivityValue = activityValue;
    }

    public double getIntegralAdd() {
        return IntegralAdd;
    }

    public void setIntegralAdd(double integralAdd) {
        IntegralAdd = integralAdd;
    }

    public double getIntegralDeduct() {
        return IntegralDeduct;
    }

    public void setIntegralDeduct(double integralDeduct) {
        IntegralDeduct = integralDeduct;
    }

    /**
     * Both Y and S are uppercase, so Introspector keeps the property name YSMoney instead of
     * lowering it; the same holds for SSMoney and ZLMoney.
     */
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

    public double getZLMoney() {
        return ZLMoney;
    }

    public void setZLMoney(double ZLMoney) {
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

    /**
     * Reads VCH_Point, declared just below; like the other doubles it returns 0.0 until set.
     */
    public double getVCH_Point() {
        return VCH_Point;
    }

    public void setVCH_Point(double VCH_Point) {
        this.VCH_Point = VCH_Point;
    }

    private double VCH_Point;

    /**
     * Returns whatever was stored, typed Object; a caller iterating GoodsList, ServiceList or
     * GiftList must cast to the concrete collection type it expects.
     */
    public Object getGoodsList() {
        return GoodsList;
    }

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

    private Object GoodsList;
    private Object ServiceList;
    private Object GiftList;

    /**
     * From here on, the accessors read fields that are declared together at the end of the class.
     */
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

    public Object getHM_Name() {
        return HM_Name;
    }

    public void setHM_Name(Object HM_Name) {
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

    /**
     * ExchangeNum is an int, so fractional counts cannot be stored; the setter takes an int and
     * does no bounds check.
     */
    public int getExchangeNum() {
        return ExchangeNum;
    }

    public void setExchangeNum(int exchangeNum) {
        ExchangeNum = exchangeNum;
    }

    public Object getTS_UpdateTime() {
        return TS_UpdateTime;
    }

    public void setTS_UpdateTime(Object TS_UpdateTime) {
        this.TS_UpdateTime = TS_UpdateTime;
    }

    public Object getTimeLong() {
        return TimeLong;
    }

    public void setTimeLong(Object timeLong) {
        TimeLong = timeLong;
    }

    public Object getTS_MinusTimes() {
        return TS_MinusTimes;
    }

    public void setTS_MinusTimes(Object TS_MinusTimes) {
        this.TS_MinusTimes = TS_MinusTimes;
    }

    public Object getTS_SurplusTimes() {
        return TS_SurplusTimes;
    }

    public void setTS_SurplusTimes(Object TS_SurplusTimes) {
        this.TS_SurplusTimes = TS_SurplusTimes;
    }

    public String getVIP_FaceNumber() {
        return VIP_FaceNumber;
    }

    public void setVIP_FaceNumber(String VIP_FaceNumber) {
        this.VIP_FaceNumber = VIP_FaceNumber;
    }

    public Object getPayInfo() {
        return PayInfo;
    }

    public void setPayInfo(Object payInfo) {
        PayInfo = payInfo;
    }

    public double getVCH_Fee() {
        return VCH_Fee;
    }

    public void setVCH_Fee(double VCH_Fee) {
        this.VCH_Fee = VCH_Fee;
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

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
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

    public Object getIndividualHand() {
        return IndividualHand;
    }

    public void setIndividualHand(Object individualHand) {
        IndividualHand = individualHand;
    }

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

    public Object getDiscountAmountDetail() {
        return DiscountAmountDetail;
    }

    public void setDiscountAmountDetail(Object discountAmountDetail) {
        DiscountAmountDetail = discountAmountDetail;
    }

    public Object getCreator() {
        return Creator;
    }

    public void setCreator(Object creator) {
        Creator = creator;
    }

    public Object getMI_Identifying() {
        return MI_Identifying;
    }

    public void setMI_Identifying(Object MI_Identifying) {
        this.MI_Identifying = MI_Identifying;
    }

    public Object getMI_Number() {
        return MI_Number;
    }

    public void setMI_Number(Object MI_Number) {
        this.MI_Number = MI_Number;
    }

    public Object getMI_IntegralTime() {
        return MI_IntegralTime;
    }

    public void setMI_IntegralTime(Object MI_IntegralTime) {
        this.MI_IntegralTime = MI_IntegralTime;
    }

    public Object getMI_Remark() {
        return MI_Remark;
    }

    public void setMI_Remark(Object MI_Remark) {
        this.MI_Remark = MI_Remark;
    }

    public double getFreight() {
        return Freight;
    }

    public void setFreight(double freight) {
        Freight = freight;
    }

    public Object getVIP_NumberPlate() {
        return VIP_NumberPlate;
    }

    public void setVIP_NumberPlate(Object VIP_NumberPlate) {
        this.VIP_NumberPlate = VIP_NumberPlate;
    }

    public Object getOL_ReceivingAddr() {
        return OL_ReceivingAddr;
    }

    public void setOL_ReceivingAddr(Object OL_ReceivingAddr) {
        this.OL_ReceivingAddr = OL_ReceivingAddr;
    }

    public Object getMDR_UpdateTime() {
        return MDR_UpdateTime;
    }

    public void setMDR_UpdateTime(Object MDR_UpdateTime) {
        this.MDR_UpdateTime = MDR_UpdateTime;
    }

    public Object getMDR_Order() {
        return MDR_Order;
    }

    public void setMDR_Order(Object MDR_Order) {
        this.MDR_Order = MDR_Order;
    }

    public Object getMDR_Time() {
        return MDR_Time;
    }

    public void setMDR_Time(Object MDR_Time) {
        this.MDR_Time = MDR_Time;
    }

    public Object getMDR_Count() {
        return MDR_Count;
    }

    public void setMDR_Count(Object MDR_Count) {
        this.MDR_Count = MDR_Count;
    }

    public Object getMDR_Money() {
        return MDR_Money;
    }

    public void setMDR_Money(Object MDR_Money) {
        this.MDR_Money = MDR_Money;
    }

    /**
     * ConsumeMoney, ConsumeTotal and GoodsMoney are separate stored numbers; no method here
     * computes one from another, so the caller that sets them must keep them consistent.
     */
    private double ConsumeMoney;
    private double ConsumeTotal;
    private double GoodsMoney;
    private double HM_Money;
    private Object HM_Name;
    private double Discount;
    private double GiveMoney;
    private double RechargeTotal;
    private int ExchangeNum;
    private Object TS_UpdateTime;
    private Object TimeLong;
    private Object TS_MinusTimes;
    private Object TS_SurplusTimes;
    private String VIP_FaceNumber;
    private Object PayInfo;
    private double VCH_Fee;
    private double InitialAmount;
    private double InitialIntegral;
    private String Remark;
    private String VIPAddress;
    private String EMName;
    private Object IndividualHand;
    private Object OilsObj;
    private Object OptometryObj;
    private double DiscountAmount;
    private Object DiscountAmountDetail;
    private Object Creator;
    private Object MI_Identifying;
    private Object MI_Number;
    private Object MI_IntegralTime;
    private Object MI_Remark;
    /**
     * Freight is a primitive double, so a bean whose freight was never set reads 0.0, the same as
     * one explicitly set to zero.
     */
    private double Freight;
    private Object VIP_NumberPlate;
    private Object OL_ReceivingAddr;
    private Object MDR_UpdateTime;
    private Object MDR_Order;
    private Object MDR_Time;
    private Object MDR_Count;
    /**
     * The MDR fields are all Object, including MDR_Count and MDR_Money, so their numeric type is
     * decided by the caller of each setter and must be checked on read.
     */
    private Object MDR_Money;
}
