/*
 * Maps one JSON object onto plain Java fields using Gson, with two nested types: one for the
 * object under OptometryObj and one for each element of the GoodsList array. A JSON string goes
 * into objectFromData, where Gson creates the instance through its no-arg constructor and writes
 * each field directly by reflection; callers then read the values through the getters. The getters
 * and setters only copy references and do no checks, so the beans share no state beyond the
 * references callers hand them. The declared Java type of each field decides how Gson converts the
 * matching JSON value, so changing a field's type changes which responses parse and which ones
 * fail.
 */
package com.weldetix.ysp.printutil.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Print_YGSPXF_Bean {

    /**
     * Fields typed Object accept any JSON shape through Gson's generic mapping: a string stays a
     * String, a number becomes a Double, true or false becomes a Boolean, an object becomes a
     * LinkedTreeMap and an array becomes an ArrayList. Check the runtime type before casting,
     * because the same key can yield different classes in different responses.
     */
    @SerializedName("VG_Name")
    private Object vG_Name;
    /**
     * A JSON array under this key arrives as an ArrayList whose nested objects are maps, not typed
     * beans, so reading items means looking up map keys.
     */
    @SerializedName("PM_Meterings")
    private Object pM_Meterings;
    /**
     * Declared as String, so a JSON string is kept as is and a JSON number is read as its text: 30
     * becomes "30". A JSON object or array under this key makes the whole parse fail with a
     * JsonSyntaxException.
     */
    @SerializedName("TS_OverTime")
    private String tS_OverTime;
    @SerializedName("Cashier")
    private Object cashier;
    /**
     * Kept as raw text. Nothing here parses it into a date, so any formatting or comparison has to
     * work on the string.
     */
    @SerializedName("CheckoutDate")
    private String checkoutDate;
    /**
     * Because this field is Object, a numeric JSON value arrives as a Double: 1234 is stored as
     * 1234.0 and its toString() gives "1234.0". The same value sent as the string "1234" stays a
     * String, so printing it directly depends on how the server encoded it.
     */
    @SerializedName("OrderCode")
    private Object orderCode;
    @SerializedName("VIP_Phone")
    private Object vIP_Phone;
    @SerializedName("ActivityName")
    private Object activityName;
    @SerializedName("ActivityValue")
    private Object activityValue;
    /**
     * A primitive double. When the key is missing, or its value is JSON null, Gson leaves the
     * default 0.0 in place, so a zero read back cannot tell an absent value from a real zero.
     */
    @SerializedName("IntegralAdd")
    private double integralAdd;
    /**
     * Gson's double reading also accepts a number sent inside quotes, so "12.5" and 12.5 both end
     * up as 12.5. Quoted text that is not a number makes the parse fail.
     */
    @SerializedName("IntegralDeduct")
    private double integralDeduct;
    /**
     * Amounts are held as binary doubles, so sums can show rounding noise: 0.1 + 0.2 evaluates to
     * 0.30000000000000004. Format values read from here to a fixed number of decimals before
     * display.
     */
    @SerializedName("YSMoney")
    private double ySMoney;
    @SerializedName("SSMoney")
    private double sSMoney;
    /**
     * Holds exactly what the JSON sent. Nothing in this class derives it from the other money
     * fields or checks it against them.
     */
    @SerializedName("ZLMoney")
    private double zLMoney;
    /**
     * This field is typed String, unlike the Object-typed phone and order fields, so no instanceof
     * check is needed. It can still be null when the key is absent.
     */
    @SerializedName("VCH_Card")
    private String vCH_Card;
    /**
     * The same key text exists in OptometryObjBean. The two never clash, because Gson matches each
     * key only within its own JSON object.
     */
    @SerializedName("VIP_Name")
    private String vIP_Name;
    @SerializedName("VCH_Money")
    private double vCH_Money;
    @SerializedName("VCH_Point")
    private double vCH_Point;
    @SerializedName("NumberPlate")
    private Object numberPlate;
    @SerializedName("FrameNumber")
    private Object frameNumber;
    @SerializedName("Brand")
    private Object brand;
    @SerializedName("Displacement")
    private Object displacement;
    /**
     * The only typed collection on the root. Gson reads the List's generic argument from this
     * declaration, so each array element becomes a GoodsListBean. A missing key or JSON null
     * leaves the list null, an empty array gives an empty list, and a null element in the array
     * becomes a null entry.
     */
    @SerializedName("GoodsList")
    private List<GoodsListBean> goodsList;
    /**
     * This field is Object, unlike goodsList, so an array here comes back as an ArrayList of
     * LinkedTreeMap entries with numbers as Double. The GoodsListBean getters cannot be used on
     * those entries.
     */
    @SerializedName("ServiceList")
    private Object serviceList;
    /**
     * Uses the same generic mapping as serviceList. An empty JSON array gives an empty ArrayList
     * rather than null, so check the size as well as null.
     */
    @SerializedName("GiftList")
    private Object giftList;
    @SerializedName("ConsumeMoney")
    private double consumeMoney;
    /**
     * Stored independently of consumeMoney. No code here relates the two, so any total shown is
     * whatever the JSON supplied.
     */
    @SerializedName("ConsumeTotal")
    private double consumeTotal;
    @SerializedName("GoodsMoney")
    private double goodsMoney;
    @SerializedName("HM_Money")
    private double hM_Money;
    /**
     * Read separately from hM_Money. A name can be present with a 0.0 amount, or the reverse,
     * because each key is mapped on its own.
     */
    @SerializedName("HM_Name")
    private String hM_Name;
    /**
     * Stored as sent, with no scaling or range check. A caller that turns it into a rate or a
     * price has to follow the server's convention.
     */
    @SerializedName("Discount")
    private double discount;
    @SerializedName("GiveMoney")
    private double giveMoney;
    @SerializedName("RechargeTotal")
    private double rechargeTotal;
    /**
     * Whole-number JSON values land here as doubles, so 3 is held as 3.0 and prints as "3.0"
     * through String.valueOf unless formatted.
     */
    @SerializedName("ExchangeNum")
    private double exchangeNum;
    /**
     * A large integer sent under this Object key becomes a Double. A Double holds integers exactly
     * only up to 2^53 (9007199254740992), so longer numeric values lose their last digits.
     */
    @SerializedName("TS_UpdateTime")
    private Object tS_UpdateTime;
    @SerializedName("TimeLong")
    private Object timeLong;
    @SerializedName("TS_MinusTimes")
    private Object tS_MinusTimes;
    @SerializedName("TS_SurplusTimes")
    private Object tS_SurplusTimes;
    @SerializedName("HowMany")
    private Object howMany;
    @SerializedName("VIP_FaceNumber")
    private Object vIP_FaceNumber;
    @SerializedName("PayInfo")
    private String payInfo;
    @SerializedName("VCH_Fee")
    private Object vCH_Fee;
    @SerializedName("CutMoney")
    private Object cutMoney;
    /**
     * Primitive, so an absent key reads as 0.0. The Object-typed initialCount further down reads
     * as null in the same situation.
     */
    @SerializedName("InitialAmount")
    private double initialAmount;
    @SerializedName("InitialIntegral")
    private double initialIntegral;
    /**
     * Unlike its double neighbours initialAmount and initialIntegral, this field is Object: a
     * number here becomes a Double, and a missing key gives null instead of 0.0.
     */
    @SerializedName("InitialCount")
    private Object initialCount;
    @SerializedName("OverTime")
    private Object overTime;
    @SerializedName("Remark")
    private String remark;
    @SerializedName("VIPAddress")
    private Object vIPAddress;
    @SerializedName("EMName")
    private String eMName;
    @SerializedName("IndividualHand")
    private Object individualHand;
    @SerializedName("OilsObj")
    private Object oilsObj;
    /**
     * Typed as the nested OptometryObjBean, so Gson builds it field by field under the same rules
     * as the root. An absent or null key leaves the reference null, and a JSON array here makes
     * the parse fail.
     */
    @SerializedName("OptometryObj")
    private OptometryObjBean optometryObj;
    @SerializedName("DiscountAmount")
    private double discountAmount;
    /**
     * Sits beside the double discountAmount but is typed Object, so structured detail arrives as a
     * map or list while the amount itself defaults to 0.0.
     */
    @SerializedName("DiscountAmountDetail")
    private Object discountAmountDetail;
    @SerializedName("Creator")
    private Object creator;
    @SerializedName("MI_Identifying")
    private Object mI_Identifying;
    @SerializedName("MI_Number")
    private Object mI_Number;
    @SerializedName("MI_IntegralTime")
    private Object mI_IntegralTime;
    @SerializedName("MI_Remark")
    private Object mI_Remark;
    @SerializedName("Freight")
    private double freight;
    @SerializedName("VIP_NumberPlate")
    private Object vIP_NumberPlate;
    @SerializedName("OL_ReceivingAddr")
    private Object oL_ReceivingAddr;
    @SerializedName("MDR_UpdateTime")
    private Object mDR_UpdateTime;
    @SerializedName("MDR_Order")
    private Object mDR_Order;
    @SerializedName("MDR_Time")
    private Object mDR_Time;
    @SerializedName("MDR_Count")
    private Object mDR_Count;
    @SerializedName("MDR_Money")
    private Object mDR_Money;
    /**
     * The Out and In fields are independent Object slots. Nothing here ties an Out value to its In
     * counterpart, and each may be present without the other.
     */
    @SerializedName("OutMoney")
    private Object outMoney;
    @SerializedName("OutCard")
    private Object outCard;
    @SerializedName("OutName")
    private Object outName;
    @SerializedName("OutPhone")
    private Object outPhone;
    @SerializedName("InCard")
    private Object inCard;
    @SerializedName("InName")
    private Object inName;
    @SerializedName("InPhone")
    private Object inPhone;
    /**
     * Gson matches the annotation text exactly, so only a JSON key spelled ExtractMonery, letter
     * for letter, fills this field. A key with any other spelling is ignored and the field stays
     * null.
     */
    @SerializedName("ExtractMonery")
    private Object extractMonery;
    /**
     * Typed String, while the QDName and QDIntegral fields below are Object, so only this one of
     * the three arrives as text without a type check.
     */
    @SerializedName("QDTime")
    private String qDTime;
    @SerializedName("QDName")
    private Object qDName;
    @SerializedName("QDIntegral")
    private Object qDIntegral;
    /**
     * Every SA field here is Object. A number such as the SA_TotalPrice value becomes a Double, so
     * 99.5 prints as "99.5" but 100 prints as "100.0" unless the caller formats it.
     */
    @SerializedName("SA_InShop")
    private Object sA_InShop;
    @SerializedName("SA_OrderCode")
    private Object sA_OrderCode;
    @SerializedName("SA_OutShop")
    private Object sA_OutShop;
    @SerializedName("SA_CreateTime")
    private Object sA_CreateTime;
    @SerializedName("SA_TotalPrice")
    private Object sA_TotalPrice;
    @SerializedName("SA_Creator")
    private Object sA_Creator;
    @SerializedName("SA_Remark")
    private Object sA_Remark;
    /**
     * Kept as Object, so a list of detail rows comes back as an ArrayList of maps. The maps are
     * not converted into any bean type.
     */
    @SerializedName("StockAllottedDetailList")
    private Object stockAllottedDetailList;

    public static Print_YGSPXF_Bean objectFromData(String str) {
        return new Gson().fromJson(str, Print_YGSPXF_Bean.class);
    }

    /**
     * Returns whatever runtime type the JSON produced, possibly null. Cast only after an
     * instanceof check.
     */
    public Object getVG_Name() {
        return vG_Name;
    }

    /**
     * Gson never calls setters while parsing; it writes the field by reflection. Checks or
     * conversions added here would therefore affect only callers who set values by hand.
     */
    public void setVG_Name(Object vG_Name) {
        this.vG_Name = vG_Name;
    }

    public Object getPM_Meterings() {
        return pM_Meterings;
    }

    public void setPM_Meterings(Object pM_Meterings) {
        this.pM_Meterings = pM_Meterings;
    }

    /**
     * Returns null when the key was absent. String concatenation turns that into the literal text
     * "null", so printing code should test for null first.
     */
    public String getTS_OverTime() {
        return tS_OverTime;
    }

    public void setTS_OverTime(String tS_OverTime) {
        this.tS_OverTime = tS_OverTime;
    }

    public Object getCashier() {
        return cashier;
    }

    public void setCashier(Object cashier) {
        this.cashier = cashier;
    }

    /**
     * Returns the stored text unchanged. The caller decides how to show or parse it.
     */
    public String getCheckoutDate() {
        return checkoutDate;
    }

    public void setCheckoutDate(String checkoutDate) {
        this.checkoutDate = checkoutDate;
    }

    /**
     * Calling toString() on the result throws NullPointerException when the key was missing,
     * whereas String.valueOf gives "null".
     */
    public Object getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(Object orderCode) {
        this.orderCode = orderCode;
    }

    public Object getVIP_Phone() {
        return vIP_Phone;
    }

    public void setVIP_Phone(Object vIP_Phone) {
        this.vIP_Phone = vIP_Phone;
    }

    public Object getActivityName() {
        return activityName;
    }

    public void setActivityName(Object activityName) {
        this.activityName = activityName;
    }

    public Object getActivityValue() {
        return activityValue;
    }

    public void setActivityValue(Object activityValue) {
        this.activityValue = activityValue;
    }

    /**
     * Returns a primitive, so it never yields null. An absent key and a real zero both read as
     * 0.0.
     */
    public double getIntegralAdd() {
        return integralAdd;
    }

    public void setIntegralAdd(double integralAdd) {
        this.integralAdd = integralAdd;
    }

    public double getIntegralDeduct() {
        return integralDeduct;
    }

    public void setIntegralDeduct(double integralDeduct) {
        this.integralDeduct = integralDeduct;
    }

    /**
     * Getter names follow the field names, not the JSON keys. Renaming a getter does not affect
     * parsing, but changing the annotation text does.
     */
    public double getYSMoney() {
        return ySMoney;
    }

    public void setYSMoney(double ySMoney) {
        this.ySMoney = ySMoney;
    }

    public double getSSMoney() {
        return sSMoney;
    }

    public void setSSMoney(double sSMoney) {
        this.sSMoney = sSMoney;
    }

    public double getZLMoney() {
        return zLMoney;
    }

    public void setZLMoney(double zLMoney) {
        this.zLMoney = zLMoney;
    }

    /**
     * May be null even though the type is String. Guard before calling string methods such as
     * length() or trim().
     */
    public String getVCH_Card() {
        return vCH_Card;
    }

    public void setVCH_Card(String vCH_Card) {
        this.vCH_Card = vCH_Card;
    }

    public String getVIP_Name() {
        return vIP_Name;
    }

    public void setVIP_Name(String vIP_Name) {
        this.vIP_Name = vIP_Name;
    }

    public double getVCH_Money() {
        return vCH_Money;
    }

    public void setVCH_Money(double vCH_Money) {
        this.vCH_Money = vCH_Money;
    }

    public double getVCH_Point() {
        return vCH_Point;
    }

    public void setVCH_Point(double vCH_Point) {
        this.vCH_Point = vCH_Point;
    }

    public Object getNumberPlate() {
        return numberPlate;
    }

    public void setNumberPlate(Object numberPlate) {
        this.numberPlate = numberPlate;
    }

    public Object getFrameNumber() {
        return frameNumber;
    }

    public void setFrameNumber(Object frameNumber) {
        this.frameNumber = frameNumber;
    }

    public Object getBrand() {
        return brand;
    }

    public void setBrand(Object brand) {
        this.brand = brand;
    }

    public Object getDisplacement() {
        return displacement;
    }

    public void setDisplacement(Object displacement) {
        this.displacement = displacement;
    }

    /**
     * Returns the bean's own list object, not a copy, so adding or removing elements through it
     * changes this bean. It is null when GoodsList was absent, so check before iterating.
     */
    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    /**
     * Stores the caller's list reference. Later changes the caller makes to that list show through
     * getGoodsList, and passing null clears the field.
     */
    public void setGoodsList(List<GoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * The result is an ArrayList of maps, a String or null depending on the JSON. Code that
     * iterates it must handle all three.
     */
    public Object getServiceList() {
        return serviceList;
    }

    public void setServiceList(Object serviceList) {
        this.serviceList = serviceList;
    }

    public Object getGiftList() {
        return giftList;
    }

    public void setGiftList(Object giftList) {
        this.giftList = giftList;
    }

    public double getConsumeMoney() {
        return consumeMoney;
    }

    public void setConsumeMoney(double consumeMoney) {
        this.consumeMoney = consumeMoney;
    }

    public double getConsumeTotal() {
        return consumeTotal;
    }

    public void setConsumeTotal(double consumeTotal) {
        this.consumeTotal = consumeTotal;
    }

    public double getGoodsMoney() {
        return goodsMoney;
    }

    public void setGoodsMoney(double goodsMoney) {
        this.goodsMoney = goodsMoney;
    }

    public double getHM_Money() {
        return hM_Money;
    }

    public void setHM_Money(double hM_Money) {
        this.hM_Money = hM_Money;
    }

    public String getHM_Name() {
        return hM_Name;
    }

    public void setHM_Name(String hM_Name) {
        this.hM_Name = hM_Name;
    }

    /**
     * Returns 0.0 both for a missing key and for an explicit zero.
     */
    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public double getGiveMoney() {
        return giveMoney;
    }

    public void setGiveMoney(double giveMoney) {
        this.giveMoney = giveMoney;
    }

    public double getRechargeTotal() {
        return rechargeTotal;
    }

    public void setRechargeTotal(double rechargeTotal) {
        this.rechargeTotal = rechargeTotal;
    }

    /**
     * Returns a double even for whole counts. Cast to long, or format with no decimals, to print 3
     * rather than 3.0.
     */
    public double getExchangeNum() {
        return exchangeNum;
    }

    public void setExchangeNum(double exchangeNum) {
        this.exchangeNum = exchangeNum;
    }

    public Object getTS_UpdateTime() {
        return tS_UpdateTime;
    }

    public void setTS_UpdateTime(Object tS_UpdateTime) {
        this.tS_UpdateTime = tS_UpdateTime;
    }

    public Object getTimeLong() {
        return timeLong;
    }

    public void setTimeLong(Object timeLong) {
        this.timeLong = timeLong;
    }

    public Object getTS_MinusTimes() {
        return tS_MinusTimes;
    }

    public void setTS_MinusTimes(Object tS_MinusTimes) {
        this.tS_MinusTimes = tS_MinusTimes;
    }

    public Object getTS_SurplusTimes() {
        return tS_SurplusTimes;
    }

    public void setTS_SurplusTimes(Object tS_SurplusTimes) {
        this.tS_SurplusTimes = tS_SurplusTimes;
    }

    public Object getHowMany() {
        return howMany;
    }

    public void setHowMany(Object howMany) {
        this.howMany = howMany;
    }

    public Object getVIP_FaceNumber() {
        return vIP_FaceNumber;
    }

    public void setVIP_FaceNumber(Object vIP_FaceNumber) {
        this.vIP_FaceNumber = vIP_FaceNumber;
    }

    /**
     * Returns a plain String or null. Nothing here parses its contents, so any structure inside
     * the text is left to the caller.
     */
    public String getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(String payInfo) {
        this.payInfo = payInfo;
    }

    public Object getVCH_Fee() {
        return vCH_Fee;
    }

    public void setVCH_Fee(Object vCH_Fee) {
        this.vCH_Fee = vCH_Fee;
    }

    public Object getCutMoney() {
        return cutMoney;
    }

    public void setCutMoney(Object cutMoney) {
        this.cutMoney = cutMoney;
    }

    public double getInitialAmount() {
        return initialAmount;
    }

    public void setInitialAmount(double initialAmount) {
        this.initialAmount = initialAmount;
    }

    public double getInitialIntegral() {
        return initialIntegral;
    }

    public void setInitialIntegral(double initialIntegral) {
        this.initialIntegral = initialIntegral;
    }

    /**
     * Returns a Double for numeric JSON, not an int. Use ((Number) value).intValue() after an
     * instanceof Number check rather than casting to Integer, which would throw
     * ClassCastException.
     */
    public Object getInitialCount() {
        return initialCount;
    }

    public void setInitialCount(Object initialCount) {
        this.initialCount = initialCount;
    }

    public Object getOverTime() {
        return overTime;
    }

    public void setOverTime(Object overTime) {
        this.overTime = overTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Object getVIPAddress() {
        return vIPAddress;
    }

    public void setVIPAddress(Object vIPAddress) {
        this.vIPAddress = vIPAddress;
    }

    public String getEMName() {
        return eMName;
    }

    public void setEMName(String eMName) {
        this.eMName = eMName;
    }

    public Object getIndividualHand() {
        return individualHand;
    }

    public void setIndividualHand(Object individualHand) {
        this.individualHand = individualHand;
    }

    public Object getOilsObj() {
        return oilsObj;
    }

    public void setOilsObj(Object oilsObj) {
        this.oilsObj = oilsObj;
    }

    /**
     * Returns null when the response had no OptometryObj, so a chained call such as
     * getOptometryObj().getVIP_Name() throws NullPointerException unless the result is checked
     * first.
     */
    public OptometryObjBean getOptometryObj() {
        return optometryObj;
    }

    /**
     * Stores the given bean by reference. Edits the caller makes to that bean afterwards are
     * visible through getOptometryObj.
     */
    public void setOptometryObj(OptometryObjBean optometryObj) {
        this.optometryObj = optometryObj;
    }

    /**
     * A primitive read. If code elsewhere puts the value into a boxed Double, it gets 0.0, never
     * null.
     */
    public double getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public Object getDiscountAmountDetail() {
        return discountAmountDetail;
    }

    public void setDiscountAmountDetail(Object discountAmountDetail) {
        this.discountAmountDetail = discountAmountDetail;
    }

    public Object getCreator() {
        return creator;
    }

    public void setCreator(Object creator) {
        this.creator = creator;
    }

    public Object getMI_Identifying() {
        return mI_Identifying;
    }

    public void setMI_Identifying(Object mI_Identifying) {
        this.mI_Identifying = mI_Identifying;
    }

    public Object getMI_Number() {
        return mI_Number;
    }

    public void setMI_Number(Object mI_Number) {
        this.mI_Number = mI_Number;
    }

    public Object getMI_IntegralTime() {
        return mI_IntegralTime;
    }

    public void setMI_IntegralTime(Object mI_IntegralTime) {
        this.mI_IntegralTime = mI_IntegralTime;
    }

    public Object getMI_Remark() {
        return mI_Remark;
    }

    public void setMI_Remark(Object mI_Remark) {
        this.mI_Remark = mI_Remark;
    }

    /**
     * Returns the parsed value untouched. Nothing in this class adds it to any total.
     */
    public double getFreight() {
        return freight;
    }

    public void setFreight(double freight) {
        this.freight = freight;
    }

    public Object getVIP_NumberPlate() {
        return vIP_NumberPlate;
    }

    public void setVIP_NumberPlate(Object vIP_NumberPlate) {
        this.vIP_NumberPlate = vIP_NumberPlate;
    }

    public Object getOL_ReceivingAddr() {
        return oL_ReceivingAddr;
    }

    public void setOL_ReceivingAddr(Object oL_ReceivingAddr) {
        this.oL_ReceivingAddr = oL_ReceivingAddr;
    }

    public Object getMDR_UpdateTime() {
        return mDR_UpdateTime;
    }

    public void setMDR_UpdateTime(Object mDR_UpdateTime) {
        this.mDR_UpdateTime = mDR_UpdateTime;
    }

    public Object getMDR_Order() {
        return mDR_Order;
    }

    public void setMDR_Order(Object mDR_Order) {
        this.mDR_Order = mDR_Order;
    }

    public Object getMDR_Time() {
        return mDR_Time;
    }

    public void setMDR_Time(Object mDR_Time) {
        this.mDR_Time = mDR_Time;
    }

    public Object getMDR_Count() {
        return mDR_Count;
    }

    public void setMDR_Count(Object mDR_Count) {
        this.mDR_Count = mDR_Count;
    }

    public Object getMDR_Money() {
        return mDR_Money;
    }

    public void setMDR_Money(Object mDR_Money) {
        this.mDR_Money = mDR_Money;
    }

    public Object getOutMoney() {
        return outMoney;
    }

    public void setOutMoney(Object outMoney) {
        this.outMoney = outMoney;
    }

    public Object getOutCard() {
        return outCard;
    }

    public void setOutCard(Object outCard) {
        this.outCard = outCard;
    }

    public Object getOutName() {
        return outName;
    }

    public void setOutName(Object outName) {
        this.outName = outName;
    }

    public Object getOutPhone() {
        return outPhone;
    }

    public void setOutPhone(Object outPhone) {
        this.outPhone = outPhone;
    }

    public Object getInCard() {
        return inCard;
    }

    public void setInCard(Object inCard) {
        this.inCard = inCard;
    }

    public Object getInName() {
        return inName;
    }

    public void setInName(Object inName) {
        this.inName = inName;
    }

    public Object getInPhone() {
        return inPhone;
    }

    public void setInPhone(Object inPhone) {
        this.inPhone = inPhone;
    }

    /**
     * Returns null unless the JSON key matched the annotation text exactly.
     */
    public Object getExtractMonery() {
        return extractMonery;
    }

    public void setExtractMonery(Object extractMonery) {
        this.extractMonery = extractMonery;
    }

    /**
     * Returns the stored text as received, or null when absent.
     */
    public String getQDTime() {
        return qDTime;
    }

    public void setQDTime(String qDTime) {
        this.qDTime = qDTime;
    }

    public Object getQDName() {
        return qDName;
    }

    public void setQDName(Object qDName) {
        this.qDName = qDName;
    }

    public Object getQDIntegral() {
        return qDIntegral;
    }

    public void setQDIntegral(Object qDIntegral) {
        this.qDIntegral = qDIntegral;
    }

    public Object getSA_InShop() {
        return sA_InShop;
    }

    public void setSA_InShop(Object sA_InShop) {
        this.sA_InShop = sA_InShop;
    }

    public Object getSA_OrderCode() {
        return sA_OrderCode;
    }

    public void setSA_OrderCode(Object sA_OrderCode) {
        this.sA_OrderCode = sA_OrderCode;
    }

    public Object getSA_OutShop() {
        return sA_OutShop;
    }

    public void setSA_OutShop(Object sA_OutShop) {
        this.sA_OutShop = sA_OutShop;
    }

    public Object getSA_CreateTime() {
        return sA_CreateTime;
    }

    public void setSA_CreateTime(Object sA_CreateTime) {
        this.sA_CreateTime = sA_CreateTime;
    }

    /**
     * Returns a Double for a numeric value. Format it explicitly, because Double.toString shows
     * 100 as "100.0" and very small or large values in exponent form.
     */
    public Object getSA_TotalPrice() {
        return sA_TotalPrice;
    }

    public void setSA_TotalPrice(Object sA_TotalPrice) {
        this.sA_TotalPrice = sA_TotalPrice;
    }

    public Object getSA_Creator() {
        return sA_Creator;
    }

    public void setSA_Creator(Object sA_Creator) {
        this.sA_Creator = sA_Creator;
    }

    public Object getSA_Remark() {
        return sA_Remark;
    }

    public void setSA_Remark(Object sA_Remark) {
        this.sA_Remark = sA_Remark;
    }

    /**
     * Returns the generic list or map structure built by Gson. Modifying it changes this bean's
     * copy of the data.
     */
    public Object getStockAllottedDetailList() {
        return stockAllottedDetailList;
    }

    public void setStockAllottedDetailList(Object stockAllottedDetailList) {
        this.stockAllottedDetailList = stockAllottedDetailList;
    }

    /**
     * Declared static so Gson can create it without an enclosing Print_YGSPXF_Bean instance. Its
     * keys come in two parallel sets, one prefixed OP_N and one prefixed OP_O, each with Left and
     * Right variants of the same suffixes, plus shared identifiers and times. The two sets are
     * parsed independently, and nothing here copies one into the other.
     */
    public static class OptometryObjBean {

        /**
         * Nearly every field here is String, so numeric JSON values are kept as their literal
         * text: -1.25 becomes "-1.25" and 0.50 keeps its trailing zero. Values therefore print
         * exactly as the server sent them.
         */
        @SerializedName("SM_Phone")
        private String sM_Phone;
        @SerializedName("OP_OrderGID")
        private String oP_OrderGID;
        @SerializedName("SM_Name")
        private String sM_Name;
        @SerializedName("SM_DetailAddr")
        private String sM_DetailAddr;
        /**
         * The keys GID, SM_GID and CY_GID also appear in GoodsListBean. Values here come only from
         * inside the OptometryObj object.
         */
        @SerializedName("GID")
        private String gID;
        @SerializedName("OP_OrderNO")
        private String oP_OrderNO;
        @SerializedName("VIP_GID")
        private String vIP_GID;
        @SerializedName("VIP_Card")
        private String vIP_Card;
        @SerializedName("VIP_Name")
        private String vIP_Name;
        @SerializedName("VIP_FaceNumber")
        private String vIP_FaceNumber;
        @SerializedName("VIP_Phone")
        private String vIP_Phone;
        /**
         * A boxed Integer that stays null when the key is absent. Gson accepts 2 or 2.0 here, but
         * a value with a fractional part such as 2.5 makes the whole parse fail with
         * JsonSyntaxException.
         */
        @SerializedName("OP_NDataFrom")
        private Integer oP_NDataFrom;
        @SerializedName("OP_NType")
        private Integer oP_NType;
        /**
         * The OP_N fields from here on are all String, so a number sent for any of them reaches
         * the caller as text and needs parsing before arithmetic.
         */
        @SerializedName("OP_NFarPD")
        private String oP_NFarPD;
        @SerializedName("OP_NNearPD")
        private String oP_NNearPD;
        @SerializedName("OP_NLeftS")
        private String oP_NLeftS;
        @SerializedName("OP_NLeftC")
        private String oP_NLeftC;
        @SerializedName("OP_NLeftA")
        private String oP_NLeftA;
        @SerializedName("OP_NLeftPrism")
        private String oP_NLeftPrism;
        @SerializedName("OP_NLeftBase")
        private String oP_NLeftBase;
        @SerializedName("OP_NLeftUCVA")
        private String oP_NLeftUCVA;
        @SerializedName("OP_NLeftCVA")
        private String oP_NLeftCVA;
        @SerializedName("OP_NLeftRadian")
        private String oP_NLeftRadian;
        @SerializedName("OP_NLeftADD")
        private String oP_NLeftADD;
        @SerializedName("OP_NRightS")
        private String oP_NRightS;
        @SerializedName("OP_NRightC")
        private String oP_NRightC;
        @SerializedName("OP_NRightA")
        private String oP_NRightA;
        @SerializedName("OP_NRightPrism")
        private String oP_NRightPrism;
        @SerializedName("OP_NRightBase")
        private String oP_NRightBase;
        @SerializedName("OP_NRightUCVA")
        private String oP_NRightUCVA;
        @SerializedName("OP_NRightCVA")
        private String oP_NRightCVA;
        @SerializedName("OP_NRightRadian")
        private String oP_NRightRadian;
        @SerializedName("OP_NRightADD")
        private String oP_NRightADD;
        @SerializedName("OP_NLeftPD")
        private String oP_NLeftPD;
        @SerializedName("OP_NRightPD")
        private String oP_NRightPD;
        @SerializedName("OP_NLeftM")
        private String oP_NLeftM;
        @SerializedName("OP_NRightM")
        private String oP_NRightM;
        @SerializedName("OP_NLightDistance")
        private String oP_NLightDistance;
        /**
         * OP_NOptometrist and OP_NOptometryTime have no OP_O counterparts, so code that walks the
         * two sets side by side cannot pair these up.
         */
        @SerializedName("OP_NOptometrist")
        private String oP_NOptometrist;
        @SerializedName("OP_NOptometryTime")
        private String oP_NOptometryTime;
        @SerializedName("OP_NRemark")
        private String oP_NRemark;
        /**
         * The OP_O counterpart of oP_NDataFrom is Object, not Integer. The same JSON value 2
         * therefore arrives as Integer 2 on the N side and as Double 2.0 here, and comparing the
         * two needs a numeric conversion first.
         */
        @SerializedName("OP_ODataFrom")
        private Object oP_ODataFrom;
        /**
         * The same Object typing as oP_ODataFrom. A missing key gives null, and a number gives a
         * Double.
         */
        @SerializedName("OP_OType")
        private Object oP_OType;
        @SerializedName("OP_OFarPD")
        private String oP_OFarPD;
        @SerializedName("OP_ONearPD")
        private String oP_ONearPD;
        @SerializedName("OP_OLeftS")
        private String oP_OLeftS;
        @SerializedName("OP_OLeftC")
        private String oP_OLeftC;
        @SerializedName("OP_OLeftA")
        private String oP_OLeftA;
        @SerializedName("OP_OLeftPrism")
        private String oP_OLeftPrism;
        @SerializedName("OP_OLeftBase")
        private String oP_OLeftBase;
        @SerializedName("OP_OLeftUCVA")
        private String oP_OLeftUCVA;
        @SerializedName("OP_OLeftCVA")
        private String oP_OLeftCVA;
        @SerializedName("OP_OLeftRadian")
        private String oP_OLeftRadian;
        @SerializedName("OP_OLeftADD")
        private String oP_OLeftADD;
        @SerializedName("OP_ORightS")
        private String oP_ORightS;
        @SerializedName("OP_ORightC")
        private String oP_ORightC;
        @SerializedName("OP_ORightA")
        private String oP_ORightA;
        @SerializedName("OP_ORightPrism")
        private String oP_ORightPrism;
        @SerializedName("OP_ORightBase")
        private String oP_ORightBase;
        @SerializedName("OP_ORightUCVA")
        private String oP_ORightUCVA;
        @SerializedName("OP_ORightCVA")
        private String oP_ORightCVA;
        @SerializedName("OP_ORightRadian")
        private String oP_ORightRadian;
        @SerializedName("OP_ORightADD")
        private String oP_ORightADD;
        @SerializedName("OP_OLeftPD")
        private String oP_OLeftPD;
        @SerializedName("OP_ORightPD")
        private String oP_ORightPD;
        @SerializedName("OP_OLeftM")
        private String oP_OLeftM;
        @SerializedName("OP_ORightM")
        private String oP_ORightM;
        @SerializedName("OP_OLightDistance")
        private String oP_OLightDistance;
        /**
         * The one suffix that appears only in the OP_O set; there is no matching OP_N field.
         */
        @SerializedName("OP_OWearAgeLimit")
        private String oP_OWearAgeLimit;
        @SerializedName("OP_ORemark")
        private String oP_ORemark;
        /**
         * Creation and update times are kept as text. Nothing here orders or parses them.
         */
        @SerializedName("OP_CreateTime")
        private String oP_CreateTime;
        @SerializedName("OP_UpdateTime")
        private String oP_UpdateTime;
        @SerializedName("OP_Creator")
        private String oP_Creator;
        @SerializedName("SM_GID")
        private String sM_GID;
        @SerializedName("CY_GID")
        private String cY_GID;
        /**
         * Compare with equals, or unbox only after a null check. Using == between two boxed
         * Integers tests identity, which matches equal values reliably only inside the cached
         * range -128 to 127.
         */
        @SerializedName("OP_OrderState")
        private Integer oP_OrderState;
        /**
         * Null when absent, so unboxing it in a condition such as getOP_IsDeleted() == 1 throws
         * NullPointerException in that case.
         */
        @SerializedName("OP_IsDeleted")
        private Integer oP_IsDeleted;

        /**
         * Parses JSON whose top level is the optometry object itself, not the root document. Given
         * the full root JSON, only the keys the two share, such as VIP_Name and VIP_Phone, would
         * be filled.
         */
        public static OptometryObjBean objectFromData(String str) {
            return new Gson().fromJson(str, OptometryObjBean.class);
        }

        public String getSM_Phone() {
            return sM_Phone;
        }

        public void setSM_Phone(String sM_Phone) {
            this.sM_Phone = sM_Phone;
        }

        public String getOP_OrderGID() {
            return oP_OrderGID;
        }

        public void setOP_OrderGID(String oP_OrderGID) {
            this.oP_OrderGID = oP_OrderGID;
        }

        public String getSM_Name() {
            return sM_Name;
        }

        public void setSM_Name(String sM_Name) {
            this.sM_Name = sM_Name;
        }

        public String getSM_DetailAddr() {
            return sM_DetailAddr;
        }

        public void setSM_DetailAddr(String sM_DetailAddr) {
            this.sM_DetailAddr = sM_DetailAddr;
        }

        /**
         * Returns the identifier text or null. It is unrelated to the GID values of the goods
         * items.
         */
        public String getGID() {
            return gID;
        }

        public void setGID(String gID) {
            this.gID = gID;
        }

        public String getOP_OrderNO() {
            return oP_OrderNO;
        }

        public void setOP_OrderNO(String oP_OrderNO) {
            this.oP_OrderNO = oP_OrderNO;
        }

        public String getVIP_GID() {
            return vIP_GID;
        }

        public void setVIP_GID(String vIP_GID) {
            this.vIP_GID = vIP_GID;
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

        public String getVIP_FaceNumber() {
            return vIP_FaceNumber;
        }

        public void setVIP_FaceNumber(String vIP_FaceNumber) {
            this.vIP_FaceNumber = vIP_FaceNumber;
        }

        public String getVIP_Phone() {
            return vIP_Phone;
        }

        public void setVIP_Phone(String vIP_Phone) {
            this.vIP_Phone = vIP_Phone;
        }

        /**
         * Returns a boxed Integer that can be null. Assigning it to an int auto-unboxes and throws
         * NullPointerException when the key was missing.
         */
        public Integer getOP_NDataFrom() {
            return oP_NDataFrom;
        }

        /**
         * Accepts null, which clears the value. Nothing enforces the range of values the server
         * uses.
         */
        public void setOP_NDataFrom(Integer oP_NDataFrom) {
            this.oP_NDataFrom = oP_NDataFrom;
        }

        /**
         * Returns null when absent. Compare it against constants with equals so that a null result
         * simply fails the comparison.
         */
        public Integer getOP_NType() {
            return oP_NType;
        }

        public void setOP_NType(Integer oP_NType) {
            this.oP_NType = oP_NType;
        }

        public String getOP_NFarPD() {
            return oP_NFarPD;
        }

        public void setOP_NFarPD(String oP_NFarPD) {
            this.oP_NFarPD = oP_NFarPD;
        }

        public String getOP_NNearPD() {
            return oP_NNearPD;
        }

        public void setOP_NNearPD(String oP_NNearPD) {
            this.oP_NNearPD = oP_NNearPD;
        }

        /**
         * Returns text, so arithmetic needs something like Double.parseDouble("-1.25"). That call
         * throws NullPointerException on a null field and NumberFormatException on text that is
         * not a number.
         */
        public String getOP_NLeftS() {
            return oP_NLeftS;
        }

        public void setOP_NLeftS(String oP_NLeftS) {
            this.oP_NLeftS = oP_NLeftS;
        }

        public String getOP_NLeftC() {
            return oP_NLeftC;
        }

        public void setOP_NLeftC(String oP_NLeftC) {
            this.oP_NLeftC = oP_NLeftC;
        }

        public String getOP_NLeftA() {
            return oP_NLeftA;
        }

        public void setOP_NLeftA(String oP_NLeftA) {
            this.oP_NLeftA = oP_NLeftA;
        }

        public String getOP_NLeftPrism() {
            return oP_NLeftPrism;
        }

        public void setOP_NLeftPrism(String oP_NLeftPrism) {
            this.oP_NLeftPrism = oP_NLeftPrism;
        }

        public String getOP_NLeftBase() {
            return oP_NLeftBase;
        }

        public void setOP_NLeftBase(String oP_NLeftBase) {
            this.oP_NLeftBase = oP_NLeftBase;
        }

        public String getOP_NLeftUCVA() {
            return oP_NLeftUCVA;
        }

        public void setOP_NLeftUCVA(String oP_NLeftUCVA) {
            this.oP_NLeftUCVA = oP_NLeftUCVA;
        }

        public String getOP_NLeftCVA() {
            return oP_NLeftCVA;
        }

        public void setOP_NLeftCVA(String oP_NLeftCVA) {
            this.oP_NLeftCVA = oP_NLeftCVA;
        }

        public String getOP_NLeftRadian() {
            return oP_NLeftRadian;
        }

        public void setOP_NLeftRadian(String oP_NLeftRadian) {
            this.oP_NLeftRadian = oP_NLeftRadian;
        }

        public String getOP_NLeftADD() {
            return oP_NLeftADD;
        }

        public void setOP_NLeftADD(String oP_NLeftADD) {
            this.oP_NLeftADD = oP_NLeftADD;
        }

        /**
         * Returns the right-side N-set value independently of getOP_NLeftS. Either can be null
         * while the other is set.
         */
        public String getOP_NRightS() {
            return oP_NRightS;
        }

        public void setOP_NRightS(String oP_NRightS) {
            this.oP_NRightS = oP_NRightS;
        }

        public String getOP_NRightC() {
            return oP_NRightC;
        }

        public void setOP_NRightC(String oP_NRightC) {
            this.oP_NRightC = oP_NRightC;
        }

        public String getOP_NRightA() {
            return oP_NRightA;
        }

        public void setOP_NRightA(String oP_NRightA) {
            this.oP_NRightA = oP_NRightA;
        }

        public String getOP_NRightPrism() {
            return oP_NRightPrism;
        }

        public void setOP_NRightPrism(String oP_NRightPrism) {
            this.oP_NRightPrism = oP_NRightPrism;
        }

        public String getOP_NRightBase() {
            return oP_NRightBase;
        }

        public void setOP_NRightBase(String oP_NRightBase) {
            this.oP_NRightBase = oP_NRightBase;
        }

        public String getOP_NRightUCVA() {
            return oP_NRightUCVA;
        }

        public void setOP_NRightUCVA(String oP_NRightUCVA) {
            this.oP_NRightUCVA = oP_NRightUCVA;
        }

        public String getOP_NRightCVA() {
            return oP_NRightCVA;
        }

        public void setOP_NRightCVA(String oP_NRightCVA) {
            this.oP_NRightCVA = oP_NRightCVA;
        }

        public String getOP_NRightRadian() {
            return oP_NRightRadian;
        }

        public void setOP_NRightRadian(String oP_NRightRadian) {
            this.oP_NRightRadian = oP_NRightRadian;
        }

        public String getOP_NRightADD() {
            return oP_NRightADD;
        }

        public void setOP_NRightADD(String oP_NRightADD) {
            this.oP_NRightADD = oP_NRightADD;
        }

        /**
         * Returns only the N-set left value. The far and near values come from separate keys and
         * are not derived from the left and right ones.
         */
        public String getOP_NLeftPD() {
            return oP_NLeftPD;
        }

        public void setOP_NLeftPD(String oP_NLeftPD) {
            this.oP_NLeftPD = oP_NLeftPD;
        }

        public String getOP_NRightPD() {
            return oP_NRightPD;
        }

        public void setOP_NRightPD(String oP_NRightPD) {
            this.oP_NRightPD = oP_NRightPD;
        }

        public String getOP_NLeftM() {
            return oP_NLeftM;
        }

        public void setOP_NLeftM(String oP_NLeftM) {
            this.oP_NLeftM = oP_NLeftM;
        }

        public String getOP_NRightM() {
            return oP_NRightM;
        }

        public void setOP_NRightM(String oP_NRightM) {
            this.oP_NRightM = oP_NRightM;
        }

        public String getOP_NLightDistance() {
            return oP_NLightDistance;
        }

        public void setOP_NLightDistance(String oP_NLightDistance) {
            this.oP_NLightDistance = oP_NLightDistance;
        }

        /**
         * This getter exists only for the N set, since the OP_O fields have no optometrist key.
         */
        public String getOP_NOptometrist() {
            return oP_NOptometrist;
        }

        public void setOP_NOptometrist(String oP_NOptometrist) {
            this.oP_NOptometrist = oP_NOptometrist;
        }

        public String getOP_NOptometryTime() {
            return oP_NOptometryTime;
        }

        public void setOP_NOptometryTime(String oP_NOptometryTime) {
            this.oP_NOptometryTime = oP_NOptometryTime;
        }

        public String getOP_NRemark() {
            return oP_NRemark;
        }

        public void setOP_NRemark(String oP_NRemark) {
            this.oP_NRemark = oP_NRemark;
        }

        /**
         * Returns an Object whose runtime class depends on the JSON. Cast through Number before
         * comparing it with getOP_NDataFrom.
         */
        public Object getOP_ODataFrom() {
            return oP_ODataFrom;
        }

        public void setOP_ODataFrom(Object oP_ODataFrom) {
            this.oP_ODataFrom = oP_ODataFrom;
        }

        /**
         * Returns a Double, String, Boolean, map or null depending on what was sent. Callers
         * should branch on instanceof.
         */
        public Object getOP_OType() {
            return oP_OType;
        }

        public void setOP_OType(Object oP_OType) {
            this.oP_OType = oP_OType;
        }

        public String getOP_OFarPD() {
            return oP_OFarPD;
        }

        public void setOP_OFarPD(String oP_OFarPD) {
            this.oP_OFarPD = oP_OFarPD;
        }

        public String getOP_ONearPD() {
            return oP_ONearPD;
        }

        public void setOP_ONearPD(String oP_ONearPD) {
            this.oP_ONearPD = oP_ONearPD;
        }

        /**
         * The O-set counterpart of getOP_NLeftS, read from a separate key. The two are never
         * reconciled here.
         */
        public String getOP_OLeftS() {
            return oP_OLeftS;
        }

        public void setOP_OLeftS(String oP_OLeftS) {
            this.oP_OLeftS = oP_OLeftS;
        }

        public String getOP_OLeftC() {
            return oP_OLeftC;
        }

        public void setOP_OLeftC(String oP_OLeftC) {
            this.oP_OLeftC = oP_OLeftC;
        }

        public String getOP_OLeftA() {
            return oP_OLeftA;
        }

        public void setOP_OLeftA(String oP_OLeftA) {
            this.oP_OLeftA = oP_OLeftA;
        }

        public String getOP_OLeftPrism() {
            return oP_OLeftPrism;
        }

        public void setOP_OLeftPrism(String oP_OLeftPrism) {
            this.oP_OLeftPrism = oP_OLeftPrism;
        }

        public String getOP_OLeftBase() {
            return oP_OLeftBase;
        }

        public void setOP_OLeftBase(String oP_OLeftBase) {
            this.oP_OLeftBase = oP_OLeftBase;
        }

        public String getOP_OLeftUCVA() {
            return oP_OLeftUCVA;
        }

        public void setOP_OLeftUCVA(String oP_OLeftUCVA) {
            this.oP_OLeftUCVA = oP_OLeftUCVA;
        }

        public String getOP_OLeftCVA() {
            return oP_OLeftCVA;
        }

        public void setOP_OLeftCVA(String oP_OLeftCVA) {
            this.oP_OLeftCVA = oP_OLeftCVA;
        }

        public String getOP_OLeftRadian() {
            return oP_OLeftRadian;
        }

        public void setOP_OLeftRadian(String oP_OLeftRadian) {
            this.oP_OLeftRadian = oP_OLeftRadian;
        }

        public String getOP_OLeftADD() {
            return oP_OLeftADD;
        }

        public void setOP_OLeftADD(String oP_OLeftADD) {
            this.oP_OLeftADD = oP_OLeftADD;
        }

        public String getOP_ORightS() {
            return oP_ORightS;
        }

        public void setOP_ORightS(String oP_ORightS) {
            this.oP_ORightS = oP_ORightS;
        }

        public String getOP_ORightC() {
            return oP_ORightC;
        }

        public void setOP_ORightC(String oP_ORightC) {
            this.oP_ORightC = oP_ORightC;
        }

        public String getOP_ORightA() {
            return oP_ORightA;
        }

        public void setOP_ORightA(String oP_ORightA) {
            this.oP_ORightA = oP_ORightA;
        }

        public String getOP_ORightPrism() {
            return oP_ORightPrism;
        }

        public void setOP_ORightPrism(String oP_ORightPrism) {
            this.oP_ORightPrism = oP_ORightPrism;
        }

        public String getOP_ORightBase() {
            return oP_ORightBase;
        }

        public void setOP_ORightBase(String oP_ORightBase) {
            this.oP_ORightBase = oP_ORightBase;
        }

        public String getOP_ORightUCVA() {
            return oP_ORightUCVA;
        }

        public void setOP_ORightUCVA(String oP_ORightUCVA) {
            this.oP_ORightUCVA = oP_ORightUCVA;
        }

        public String getOP_ORightCVA() {
            return oP_ORightCVA;
        }

        public void setOP_ORightCVA(String oP_ORightCVA) {
            this.oP_ORightCVA = oP_ORightCVA;
        }

        public String getOP_ORightRadian() {
            return oP_ORightRadian;
        }

        public void setOP_ORightRadian(String oP_ORightRadian) {
            this.oP_ORightRadian = oP_ORightRadian;
        }

        public String getOP_ORightADD() {
            return oP_ORightADD;
        }

        public void setOP_ORightADD(String oP_ORightADD) {
            this.oP_ORightADD = oP_ORightADD;
        }

        public String getOP_OLeftPD() {
            return oP_OLeftPD;
        }

        public void setOP_OLeftPD(String oP_OLeftPD) {
            this.oP_OLeftPD = oP_OLeftPD;
        }

        public String getOP_ORightPD() {
            return oP_ORightPD;
        }

        public void setOP_ORightPD(String oP_ORightPD) {
            this.oP_ORightPD = oP_ORightPD;
        }

        public String getOP_OLeftM() {
            return oP_OLeftM;
        }

        public void setOP_OLeftM(String oP_OLeftM) {
            this.oP_OLeftM = oP_OLeftM;
        }

        public String getOP_ORightM() {
            return oP_ORightM;
        }

        public void setOP_ORightM(String oP_ORightM) {
            this.oP_ORightM = oP_ORightM;
        }

        public String getOP_OLightDistance() {
            return oP_OLightDistance;
        }

        public void setOP_OLightDistance(String oP_OLightDistance) {
            this.oP_OLightDistance = oP_OLightDistance;
        }

        /**
         * Returns text exactly as received, or null. No numeric interpretation is applied.
         */
        public String getOP_OWearAgeLimit() {
            return oP_OWearAgeLimit;
        }

        public void setOP_OWearAgeLimit(String oP_OWearAgeLimit) {
            this.oP_OWearAgeLimit = oP_OWearAgeLimit;
        }

        public String getOP_ORemark() {
            return oP_ORemark;
        }

        public void setOP_ORemark(String oP_ORemark) {
            this.oP_ORemark = oP_ORemark;
        }

        /**
         * Returns the raw text of the creation time. Sorting by this string orders by characters,
         * not by time, unless the format is fixed-width.
         */
        public String getOP_CreateTime() {
            return oP_CreateTime;
        }

        public void setOP_CreateTime(String oP_CreateTime) {
            this.oP_CreateTime = oP_CreateTime;
        }

        public String getOP_UpdateTime() {
            return oP_UpdateTime;
        }

        public void setOP_UpdateTime(String oP_UpdateTime) {
            this.oP_UpdateTime = oP_UpdateTime;
        }

        public String getOP_Creator() {
            return oP_Creator;
        }

        public void setOP_Creator(String oP_Creator) {
            this.oP_Creator = oP_Creator;
        }

        public String getSM_GID() {
            return sM_GID;
        }

        public void setSM_GID(String sM_GID) {
            this.sM_GID = sM_GID;
        }

        public String getCY_GID() {
            return cY_GID;
        }

        public void setCY_GID(String cY_GID) {
            this.cY_GID = cY_GID;
        }

        /**
         * Returns a boxed Integer. Use Integer.valueOf(x).equals(getOP_OrderState()) to test a
         * state without risking unboxing a null.
         */
        public Integer getOP_OrderState() {
            return oP_OrderState;
        }

        public void setOP_OrderState(Integer oP_OrderState) {
            this.oP_OrderState = oP_OrderState;
        }

        /**
         * Returns null, not 0, when the key was missing, so a null check must come before any
         * numeric test.
         */
        public Integer getOP_IsDeleted() {
            return oP_IsDeleted;
        }

        public void setOP_IsDeleted(Integer oP_IsDeleted) {
            this.oP_IsDeleted = oP_IsDeleted;
        }
    }

    /**
     * Each element of the root GoodsList array is parsed into one of these, and objectFromData
     * lets a single element be parsed on its own. It mixes primitive doubles, which read 0.0 when
     * absent, with boxed Double and Integer fields, which read null, so different fields need
     * different absence checks.
     */
    public static class GoodsListBean {

        @SerializedName("PM_GroupGID")
        private String pM_GroupGID;
        /**
         * An Integer, not a boolean. JSON true or false under this key fails the parse, while 0
         * and 1 parse as numbers.
         */
        @SerializedName("PM_IsService")
        private Integer pM_IsService;
        @SerializedName("SM_GID")
        private String sM_GID;
        /**
         * Object-typed, unlike the String GID fields around it, so a numeric identifier here would
         * arrive as a Double.
         */
        @SerializedName("SPD_GID")
        private Object sPD_GID;
        @SerializedName("PC_GID")
        private String pC_GID;
        @SerializedName("GID")
        private String gID;
        @SerializedName("CO_GID")
        private String cO_GID;
        @SerializedName("PM_GID")
        private String pM_GID;
        @SerializedName("PM_Code")
        private String pM_Code;
        @SerializedName("PM_SimpleCode")
        private Object pM_SimpleCode;
        @SerializedName("PM_Detail")
        private Object pM_Detail;
        @SerializedName("PM_Name")
        private String pM_Name;
        @SerializedName("PT_GID")
        private String pT_GID;
        @SerializedName("PT_Name")
        private String pT_Name;
        /**
         * Distinct from the root's PM_Meterings key, which ends in s and is typed Object. Each is
         * matched only within its own JSON object.
         */
        @SerializedName("PM_Metering")
        private String pM_Metering;
        @SerializedName("PM_Modle")
        private String pM_Modle;
        @SerializedName("PM_Img")
        private String pM_Img;
        @SerializedName("PM_Brand")
        private String pM_Brand;
        /**
         * Boxed, so it is null when absent. Any arithmetic such as getPM_UnitPrice() *
         * getPM_Number() unboxes it and throws NullPointerException in that case.
         */
        @SerializedName("PM_UnitPrice")
        private Double pM_UnitPrice;
        /**
         * Primitive, unlike the boxed unit price above, so it reads 0.0 when missing and never
         * causes an unboxing failure.
         */
        @SerializedName("PM_OriginalPrice")
        private double pM_OriginalPrice;
        /**
         * Boxed like the unit price, so a missing discount is null rather than 0.0 and must be
         * checked before use in arithmetic.
         */
        @SerializedName("PM_Discount")
        private Double pM_Discount;
        /**
         * Held as a double, so a fractional quantity such as 1.5 survives parsing, and a whole 2
         * is held as 2.0.
         */
        @SerializedName("PM_Number")
        private double pM_Number;
        /**
         * Taken from the JSON as is and not recomputed from PM_OriginalPrice times PM_Number. With
         * 12.5 and 2 it holds 25.0 only if the server sent 25.
         */
        @SerializedName("GOD_OriginalTotal")
        private double gOD_OriginalTotal;
        /**
         * Boxed Double. Null means the key was absent, which is distinguishable from a sent 0.
         */
        @SerializedName("GOD_DisAmount")
        private Double gOD_DisAmount;
        @SerializedName("GOD_DiscountPrice")
        private Double gOD_DiscountPrice;
        /**
         * Boxed Double, so a missing value is null. Summing these across the goods list needs a
         * null check per element.
         */
        @SerializedName("GOD_Integral")
        private Double gOD_Integral;
        @SerializedName("GOD_PTOrder")
        private Integer gOD_PTOrder;
        @SerializedName("GOD_State")
        private Integer gOD_State;
        @SerializedName("GOD_EMGID")
        private String gOD_EMGID;
        @SerializedName("GOD_EMName")
        private String gOD_EMName;
        @SerializedName("GOD_Type")
        private Integer gOD_Type;
        /**
         * Two similarly named values exist on each item: this one from the GOD_ReturnNum key and
         * pReturnNumber from an unannotated field. They are parsed separately and can differ.
         */
        @SerializedName("GOD_ReturnNum")
        private double gOD_ReturnNum;
        @SerializedName("GOD_Creator")
        private String gOD_Creator;
        @SerializedName("GOD_UpdateTime")
        private String gOD_UpdateTime;
        @SerializedName("CY_GID")
        private String cY_GID;
        @SerializedName("PM_Description")
        private Object pM_Description;
        @SerializedName("PM_PurchasePrice")
        private double pM_PurchasePrice;
        /**
         * Object-typed, so a date sent as text stays a String and is not converted to any date
         * type.
         */
        @SerializedName("GOD_ExpireDate")
        private Object gOD_ExpireDate;
        private Object isGive;
        @SerializedName("WR_GID")
        private Object wR_GID;
        @SerializedName("WR_Name")
        private String wR_Name;
        @SerializedName("AR_State")
        private Object aR_State;
        @SerializedName("AR_Content")
        private Object aR_Content;
        @SerializedName("AR_Name")
        private Object aR_Name;
        @SerializedName("AR_Numbers")
        private Object aR_Numbers;
        /**
         * Object-typed, so a nested array comes back as an ArrayList of maps, not typed beans.
         */
        @SerializedName("SalesList")
        private Object salesList;
        @SerializedName("GOD_ProduceDate")
        private Object gOD_ProduceDate;
        @SerializedName("GOD_ShelfLife")
        private Object gOD_ShelfLife;
        /**
         * Kept as text even when the server sends a number, so 0.3 arrives as "0.3".
         */
        @SerializedName("GOD_Proportion")
        private String gOD_Proportion;
        @SerializedName("MCA_GID")
        private Object mCA_GID;
        @SerializedName("GOD_IsReservation")
        private Object gOD_IsReservation;
        @SerializedName("GOD_OrderState")
        private Integer gOD_OrderState;
        /**
         * Typed String, so a JSON array under this key fails the parse, while any list-like
         * content inside a JSON string is kept as one string for the caller to handle.
         */
        @SerializedName("GOD_IMEIList")
        private String gOD_IMEIList;
        /**
         * These five fields carry no annotation, so their JSON keys are exactly pGOD_LastNumber,
         * pEM_GIDList, pIsSingleReturn, pReturnNumber and pIntegralType, case included.
         */
        private Object pGOD_LastNumber;
        private Object pEM_GIDList;
        /**
         * Gson's Boolean reading takes JSON true or false. It also takes a quoted string, parsed
         * with Boolean.parseBoolean, so "true" in any letter case gives TRUE and any other text
         * gives FALSE. An absent key stays null.
         */
        private Boolean pIsSingleReturn;
        /**
         * Primitive, so it reads 0.0 when the key is missing, even though the neighbouring fields
         * are boxed and read null.
         */
        private double pReturnNumber;
        /**
         * A boxed Integer. A fractional JSON value here fails the parse in the same way as the
         * other Integer fields.
         */
        private Integer pIntegralType;

        /**
         * Parses a single goods element given as a standalone JSON object. To get the whole list,
         * parse the root document and call getGoodsList instead.
         */
        public static GoodsListBean objectFromData(String str) {
            return new Gson().fromJson(str, GoodsListBean.class);
        }

        /**
         * Returns Object, so a numeric value is a Double and must be converted before integer use.
         */
        public Object getPGOD_LastNumber() {
            return pGOD_LastNumber;
        }

        public void setPGOD_LastNumber(Object pGOD_LastNumber) {
            this.pGOD_LastNumber = pGOD_LastNumber;
        }

        public Object getPEM_GIDList() {
            return pEM_GIDList;
        }

        public void setPEM_GIDList(Object pEM_GIDList) {
            this.pEM_GIDList = pEM_GIDList;
        }

        /**
         * Returns a boxed Boolean. Using it directly as an if condition unboxes it and throws
         * NullPointerException when the key was absent; Boolean.TRUE.equals(getPIsSingleReturn())
         * avoids that.
         */
        public Boolean getPIsSingleReturn() {
            return pIsSingleReturn;
        }

        public void setPIsSingleReturn(Boolean pIsSingleReturn) {
            this.pIsSingleReturn = pIsSingleReturn;
        }

        /**
         * Returns 0.0 when the pReturnNumber key was not in the element.
         */
        public double getPReturnNumber() {
            return pReturnNumber;
        }

        public void setPReturnNumber(double pReturnNumber) {
            this.pReturnNumber = pReturnNumber;
        }

        public Integer getPIntegralType() {
            return pIntegralType;
        }

        public void setPIntegralType(Integer pIntegralType) {
            this.pIntegralType = pIntegralType;
        }

        public String getPM_GroupGID() {
            return pM_GroupGID;
        }

        public void setPM_GroupGID(String pM_GroupGID) {
            this.pM_GroupGID = pM_GroupGID;
        }

        /**
         * Returns null when absent, so a test such as getPM_IsService() == 1 must first check for
         * null.
         */
        public Integer getPM_IsService() {
            return pM_IsService;
        }

        public void setPM_IsService(Integer pM_IsService) {
            this.pM_IsService = pM_IsService;
        }

        public String getSM_GID() {
            return sM_GID;
        }

        public void setSM_GID(String sM_GID) {
            this.sM_GID = sM_GID;
        }

        public Object getSPD_GID() {
            return sPD_GID;
        }

        public void setSPD_GID(Object sPD_GID) {
            this.sPD_GID = sPD_GID;
        }

        public String getPC_GID() {
            return pC_GID;
        }

        public void setPC_GID(String pC_GID) {
            this.pC_GID = pC_GID;
        }

        /**
         * The item's own identifier text. It comes from the GID key inside each goods element, not
         * from the root.
         */
        public String getGID() {
            return gID;
        }

        public void setGID(String gID) {
            this.gID = gID;
        }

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

        public String getPM_Code() {
            return pM_Code;
        }

        public void setPM_Code(String pM_Code) {
            this.pM_Code = pM_Code;
        }

        public Object getPM_SimpleCode() {
            return pM_SimpleCode;
        }

        public void setPM_SimpleCode(Object pM_SimpleCode) {
            this.pM_SimpleCode = pM_SimpleCode;
        }

        public Object getPM_Detail() {
            return pM_Detail;
        }

        public void setPM_Detail(Object pM_Detail) {
            this.pM_Detail = pM_Detail;
        }

        public String getPM_Name() {
            return pM_Name;
        }

        public void setPM_Name(String pM_Name) {
            this.pM_Name = pM_Name;
        }

        public String getPT_GID() {
            return pT_GID;
        }

        public void setPT_GID(String pT_GID) {
            this.pT_GID = pT_GID;
        }

        public String getPT_Name() {
            return pT_Name;
        }

        public void setPT_Name(String pT_Name) {
            this.pT_Name = pT_Name;
        }

        public String getPM_Metering() {
            return pM_Metering;
        }

        public void setPM_Metering(String pM_Metering) {
            this.pM_Metering = pM_Metering;
        }

        public String getPM_Modle() {
            return pM_Modle;
        }

        public void setPM_Modle(String pM_Modle) {
            this.pM_Modle = pM_Modle;
        }

        public String getPM_Img() {
            return pM_Img;
        }

        public void setPM_Img(String pM_Img) {
            this.pM_Img = pM_Img;
        }

        public String getPM_Brand() {
            return pM_Brand;
        }

        public void setPM_Brand(String pM_Brand) {
            this.pM_Brand = pM_Brand;
        }

        /**
         * Returns the boxed price, or null when absent. Callers that need a number should fall
         * back explicitly instead of unboxing.
         */
        public Double getPM_UnitPrice() {
            return pM_UnitPrice;
        }

        public void setPM_UnitPrice(Double pM_UnitPrice) {
            this.pM_UnitPrice = pM_UnitPrice;
        }

        /**
         * Always returns a usable number, 0.0 when absent, so it cannot signal that the price was
         * missing.
         */
        public double getPM_OriginalPrice() {
            return pM_OriginalPrice;
        }

        public void setPM_OriginalPrice(double pM_OriginalPrice) {
            this.pM_OriginalPrice = pM_OriginalPrice;
        }

        public Double getPM_Discount() {
            return pM_Discount;
        }

        public void setPM_Discount(Double pM_Discount) {
            this.pM_Discount = pM_Discount;
        }

        /**
         * Returns the quantity as a double. Multiplying 2.0 by a price of 12.5 gives 25.0, subject
         * to the usual double rounding.
         */
        public double getPM_Number() {
            return pM_Number;
        }

        public void setPM_Number(double pM_Number) {
            this.pM_Number = pM_Number;
        }

        /**
         * Returns the server-sent total, not a value computed from price and quantity.
         */
        public double getGOD_OriginalTotal() {
            return gOD_OriginalTotal;
        }

        public void setGOD_OriginalTotal(double gOD_OriginalTotal) {
            this.gOD_OriginalTotal = gOD_OriginalTotal;
        }

        /**
         * Returns a boxed Double that can be null, and it is independent of GOD_DiscountPrice.
         */
        public Double getGOD_DisAmount() {
            return gOD_DisAmount;
        }

        public void setGOD_DisAmount(Double gOD_DisAmount) {
            this.gOD_DisAmount = gOD_DisAmount;
        }

        public Double getGOD_DiscountPrice() {
            return gOD_DiscountPrice;
        }

        public void setGOD_DiscountPrice(Double gOD_DiscountPrice) {
            this.gOD_DiscountPrice = gOD_DiscountPrice;
        }

        /**
         * Returns null when absent. Add it to a running total only after checking.
         */
        public Double getGOD_Integral() {
            return gOD_Integral;
        }

        public void setGOD_Integral(Double gOD_Integral) {
            this.gOD_Integral = gOD_Integral;
        }

        public Integer getGOD_PTOrder() {
            return gOD_PTOrder;
        }

        public void setGOD_PTOrder(Integer gOD_PTOrder) {
            this.gOD_PTOrder = gOD_PTOrder;
        }

        /**
         * A boxed Integer state. Compare it with equals rather than == to avoid identity
         * comparison of boxed values.
         */
        public Integer getGOD_State() {
            return gOD_State;
        }

        public void setGOD_State(Integer gOD_State) {
            this.gOD_State = gOD_State;
        }

        public String getGOD_EMGID() {
            return gOD_EMGID;
        }

        public void setGOD_EMGID(String gOD_EMGID) {
            this.gOD_EMGID = gOD_EMGID;
        }

        public String getGOD_EMName() {
            return gOD_EMName;
        }

        public void setGOD_EMName(String gOD_EMName) {
            this.gOD_EMName = gOD_EMName;
        }

        public String getGOD_Creator() {
            return gOD_Creator;
        }

        public void setGOD_Creator(String gOD_Creator) {
            this.gOD_Creator = gOD_Creator;
        }

        public String getGOD_UpdateTime() {
            return gOD_UpdateTime;
        }

        public void setGOD_UpdateTime(String gOD_UpdateTime) {
            this.gOD_UpdateTime = gOD_UpdateTime;
        }

        public String getCY_GID() {
            return cY_GID;
        }

        public void setCY_GID(String cY_GID) {
            this.cY_GID = cY_GID;
        }

        public Object getPM_Description() {
            return pM_Description;
        }

        public void setPM_Description(Object pM_Description) {
            this.pM_Description = pM_Description;
        }

        public double getPM_PurchasePrice() {
            return pM_PurchasePrice;
        }

        public void setPM_PurchasePrice(double pM_PurchasePrice) {
            this.pM_PurchasePrice = pM_PurchasePrice;
        }

        public Object getGOD_ExpireDate() {
            return gOD_ExpireDate;
        }

        public void setGOD_ExpireDate(Object gOD_ExpireDate) {
            this.gOD_ExpireDate = gOD_ExpireDate;
        }

        /**
         * Returns Object, so a JSON true arrives as Boolean and a number as Double. Check the
         * runtime type before treating it as a flag.
         */
        public Object getIsGive() {
            return isGive;
        }

        public void setIsGive(Object isGive) {
            this.isGive = isGive;
        }

        public Object getWR_GID() {
            return wR_GID;
        }

        public void setWR_GID(Object wR_GID) {
            this.wR_GID = wR_GID;
        }

        public String getWR_Name() {
            return wR_Name;
        }

        public void setWR_Name(String wR_Name) {
            this.wR_Name = wR_Name;
        }

        public Integer getGOD_Type() {
            return gOD_Type;
        }

        public void setGOD_Type(Integer gOD_Type) {
            this.gOD_Type = gOD_Type;
        }

        /**
         * Primitive read that gives 0.0 when absent, independent of getPReturnNumber.
         */
        public double getGOD_ReturnNum() {
            return gOD_ReturnNum;
        }

        public void setGOD_ReturnNum(double gOD_ReturnNum) {
            this.gOD_ReturnNum = gOD_ReturnNum;
        }

        public Object getGOD_ProduceDate() {
            return gOD_ProduceDate;
        }

        public void setGOD_ProduceDate(Object gOD_ProduceDate) {
            this.gOD_ProduceDate = gOD_ProduceDate;
        }

        public Object getGOD_ShelfLife() {
            return gOD_ShelfLife;
        }

        public void setGOD_ShelfLife(Object gOD_ShelfLife) {
            this.gOD_ShelfLife = gOD_ShelfLife;
        }

        /**
         * Returns text. Parse it before doing any arithmetic with it.
         */
        public String getGOD_Proportion() {
            return gOD_Proportion;
        }

        public void setGOD_Proportion(String gOD_Proportion) {
            this.gOD_Proportion = gOD_Proportion;
        }

        public Object getMCA_GID() {
            return mCA_GID;
        }

        public void setMCA_GID(Object mCA_GID) {
            this.mCA_GID = mCA_GID;
        }

        public Object getGOD_IsReservation() {
            return gOD_IsReservation;
        }

        public void setGOD_IsReservation(Object gOD_IsReservation) {
            this.gOD_IsReservation = gOD_IsReservation;
        }

        /**
         * Returns a boxed Integer or null, read from the item's own GOD_OrderState key, separate
         * from the optometry order state.
         */
        public Integer getGOD_OrderState() {
            return gOD_OrderState;
        }

        public void setGOD_OrderState(Integer gOD_OrderState) {
            this.gOD_OrderState = gOD_OrderState;
        }

        /**
         * Returns the whole string as received, or null. Any splitting into separate entries is up
         * to the caller.
         */
        public String getGOD_IMEIList() {
            return gOD_IMEIList;
        }

        public void setGOD_IMEIList(String gOD_IMEIList) {
            this.gOD_IMEIList = gOD_IMEIList;
        }

        /**
         * Returns the generic structure Gson built, such as an ArrayList of maps, or null.
         */
        public Object getSalesList() {
            return salesList;
        }

        public void setSalesList(Object salesList) {
            this.salesList = salesList;
        }

        public Object getAR_State() {
            return aR_State;
        }

        public void setAR_State(Object aR_State) {
            this.aR_State = aR_State;
        }

        public Object getAR_Content() {
            return aR_Content;
        }

        public void setAR_Content(Object aR_Content) {
            this.aR_Content = aR_Content;
        }

        public Object getAR_Name() {
            return aR_Name;
        }

        public void setAR_Name(Object aR_Name) {
            this.aR_Name = aR_Name;
        }

        /**
         * Returns Object, so a numeric value comes back as a Double even when the JSON held an
         * integer.
         */
        public Object getAR_Numbers() {
            return aR_Numbers;
        }

        public void setAR_Numbers(Object aR_Numbers) {
            this.aR_Numbers = aR_Numbers;
        }
    }

}
