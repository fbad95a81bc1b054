/*
 * Holds one goods record as dozens of fields whose Java names double as its JSON keys, plus
 * transient display values that init() derives from PM_IsService, PM_GroupCount and PM_MemPrice.
 * init() reads those three fields only at the moment it runs, so it must be called after they are
 * set and again after any of them changes. Parcelling goes through Gson: writeToParcel turns the
 * whole object into one JSON string and CREATOR parses it back. That drops the transient fields,
 * so an object read from a Parcel holds null text and zero ids in them until init() runs on it.
 */
package com.weldetix.ysp.bean;

import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.weldetix.ysp.R;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable and Parcelable take different routes. Java serialization writes the fields
 * directly, while the Parcelable methods below go through JSON; both skip the transient display
 * fields.
 */
public class ShopMsg implements Serializable, Parcelable {
    private double Allprice;
    private String BelongCombo;
    private String CC_Time;
    private String CaGid;
    private boolean Check;
    /**
     * ComboProductInfo, EM_GIDList, EmplMsgs, GOD_Proportion, SwichGoods and TcGoods are never
     * created here, so each stays null until set or filled from JSON.
     */
    private List<ComboProductInfoBean> ComboProductInfo;
    private List<String> EM_GIDList;
    private String EM_NameList;
    private double EachMoney;
    private double EachPoint;
    private List<EmplMsg> EmplMsgs;
    private String GID;
    private List<String> GOD_Proportion;
    private int GOD_Type;
    private boolean Give;
    /**
     * GroupCount is a separate field from PM_GroupCount; init() reads only PM_GroupCount, so
     * setGroupCount() has no effect on the badge.
     */
    private String GroupCount;
    private boolean HasvipDiscount;
    private int IsHadVipDis;
    private boolean Ischanged;
    private boolean Isgive;
    private int JiciGoods;
    private double JisuanPrice;
    private String LA_GID;
    private double MCA_HowMany;
    private String MCA_OverTime;
    private double MCA_TotalCharge;
    private double Num;
    private String PC_GID;
    private String PC_ProductJson;
    private double PD_Discount;
    private String PM_ActiveDate;
    private String PM_ActiveTime;
    private String PM_ActiveType;
    private String PM_BigImg;
    private String PM_Brand;
    private String PM_Code;
    private String PM_Description;
    private int PM_EmployLimit;
    private int PM_ExpireTime;
    private String PM_ExpiryTimeUnit;
    private double PM_FixedIntegralValue;
    private String PM_GroupCount;
    private String PM_GroupGID;
    /**
     * PM_IsDiscount, PM_IsPoint and PM_IsService are ints whose getters box them to Integer. The
     * boxed value is never null, and a missing key leaves 0.
     */
    private int PM_IsDiscount;
    private int PM_IsPoint;
    private int PM_IsService;
    /**
     * Held as text; init() only tests it for null or empty and copies it unchanged into the
     * member-price label, without parsing it as a number.
     */
    private String PM_MemPrice;
    private String PM_Metering;
    private double PM_MinDisCountValue;
    private String PM_Modle;
    private String PM_Name;
    private double PM_OriginPrice;
    private double PM_PurchasePrice;
    private String PM_SimpleCode;
    private double PM_SpecialOfferMoney;
    private double PM_SpecialOfferValue;
    private double PM_UnitPrice;
    private int PM_WhetherToWeigh;
    private String PT_ID;
    private String PT_Name;
    private double PmNumber;
    private double RegularResiduals;
    private String RoomAddGoodRemark;
    private String SGC_ClasName;
    private String SG_GID;
    private String SG_Name;
    private double SG_Price;
    private String SM_ID;
    private String SPD_ProduceDate;
    private String SPD_ShelfLife;
    private double SP_BlockedStock;
    private double Stock_Number;
    /**
     * SwichGoods and TcGoods nest further ShopMsg objects, so the JSON written to a Parcel carries
     * every nested item and its own nested lists in full.
     */
    private List<ShopMsg> SwichGoods;
    private boolean SwitchModify;
    private double SwitchModifyMoney;
    private List<ShopMsg> TcGoods;
    private String TcName;
    private double TotalMoney;
    private double TotalPrice;
    private int Type;
    private String WR_GID;
    private String WR_Name;
    private double ZHMoney;

    /**
     * What a goods cell shows, worked out by init() from the fields above; not part of the JSON.
     */
    public transient String PM_IsServiceText;
    /**
     * StateTextColor, StateBackgroundColor and TvSanpriceTextColor hold R.color resource ids, not
     * color values, so they must be resolved through Resources before use.
     */
    public transient int StateTextColor;
    public transient int StateBackgroundColor;
    /**
     * Holds View.VISIBLE or View.GONE, ready to pass to setVisibility.
     */
    public transient int KuVisibility;
    public transient String TvVippriceText;
    public transient int TvSanpriceFlags;
    public transient int TvSanpriceTextColor;

    /**
     * Required by the Parcelable contract; Android calls createFromParcel to rebuild a ShopMsg and
     * newArray to size typed arrays.
     */
    public static final Creator<ShopMsg> CREATOR = new Creator<ShopMsg>() {
        @Override
        public ShopMsg createFromParcel(Parcel in) {
            // Reads exactly the one string writeToParcel wrote, so the two methods must keep
            // writing and reading a single value in the same order. A fresh Gson builds the object
            // with the implicit no-arg constructor and fills fields by name, leaving the transient
            // fields at null or 0.
            return new Gson().fromJson(in.readString(), ShopMsg.class);
        }

        @Override
        public ShopMsg[] newArray(int size) {
            // Returns an array of nulls of the requested length for the caller to fill.
            return new ShopMsg[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because the parcel carries only a string and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Serializes every non-transient field, nested lists included, into one JSON string keyed
        // by field name.
        dest.writeString(new Gson().toJson(this));
    }

    /**
     * 角标和价格: the badge (普/多/服/礼/套/次) by PM_IsService, stock shown only for goods that
     * have stock, and a member price shown beside the struck-through sale price.
     */
    public void init() {
        // Each case fills PM_IsServiceText and StateTextColor through setState(). Values 3 and 4
        // give the same 套 text and differ only in color, textblue versus textgreen.
        switch (PM_IsService) {
            case 1:
                setState("服", R.color.textgreen);
                break;
            case 2:
                setState("礼", R.color.textred);
                break;
            case 3:
                setState("套", R.color.textblue);
                break;
            case 4:
                setState("套", R.color.textgreen);
                break;
            case 5:
                setState("次", R.color.blue);
                break;
            default:
                // Any PM_IsService outside 1 to 5, 0 included, lands here. For example,
                // PM_GroupCount "3" parses to 3.0, which is > 1, so the badge is 多; "1" gives 1.0,
                // which is not > 1, so the badge is 普; null or "" skips parsing and gives 普. Text
                // that is not a number makes parseDouble throw NumberFormatException, which leaves
                // init() before setState or any display field below is written.
                if (!TextUtils.isEmpty(PM_GroupCount) && Double.parseDouble(PM_GroupCount) > 1) {
                    setState("多", R.color.origecolor);
                } else {
                    setState("普", R.color.textblue);
                }
        }
        // Set the same on every call, whatever the badge.
        StateBackgroundColor = R.color.transparent;
        // Only PM_IsService 0 or 2 shows it. For example, 2 gives the 礼 badge and VISIBLE, and 5
        // gives 次 and GONE. An unlisted value such as 6 falls to the 多/普 branch above yet still
        // gets GONE.
        KuVisibility = PM_IsService == 0 || PM_IsService == 2 ? View.VISIBLE : View.GONE;
        // TextUtils.isEmpty treats null and "" alike, so both mean no member price; whitespace
        // such as " " counts as a price.
        boolean memPrice = !TextUtils.isEmpty(PM_MemPrice);
        // For example, PM_MemPrice "12.5" gives the label 会:12.5, sale-price flags
        // STRIKE_THRU_TEXT_FLAG | ANTI_ALIAS_FLAG and color text99. With no member price, the
        // label is empty, the flags are ANTI_ALIAS_FLAG alone and the color is textred.
        TvVippriceText = memPrice ? "会:" + PM_MemPrice : "";
        TvSanpriceFlags = memPrice ? Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG : Paint.ANTI_ALIAS_FLAG;
        TvSanpriceTextColor = memPrice ? R.color.text99 : R.color.textred;
    }

    /**
     * Keeps the badge text and its color id together, so no case can set one without the other.
     */
    private void setState(String text, int color) {
        PM_IsServiceText = text;
        StateTextColor = color;
    }

    /**
     * Gives the same result as init(), since it runs the same steps.
     */
    public void initGoods() {
        init();
    }

    public double getAllprice() {
        return Allprice;
    }

    public void setAllprice(double Allprice) {
        this.Allprice = Allprice;
    }

    public void setBelongCombo(String BelongCombo) {
        this.BelongCombo = BelongCombo;
    }

    public String getCC_Time() {
        return CC_Time;
    }

    public void setCC_Time(String CC_Time) {
        this.CC_Time = CC_Time;
    }

    public String getCaGid() {
        return CaGid;
    }

    public boolean isCheck() {
        return Check;
    }

    public void setCheck(boolean Check) {
        this.Check = Check;
    }

    /**
     * Returns the stored list, not a copy, so edits through it change this ShopMsg.
     */
    public List<ComboProductInfoBean> getComboProductInfo() {
        return ComboProductInfo;
    }

    public List<String> getEM_GIDList() {
        return EM_GIDList;
    }

    public void setEM_GIDList(List<String> EM_GIDList) {
        this.EM_GIDList = EM_GIDList;
    }

    public String getEM_NameList() {
        return EM_NameList;
    }

    public void setEM_NameList(String EM_NameList) {
        this.EM_NameList = EM_NameList;
    }

    public void setEachMoney(double EachMoney) {
        this.EachMoney = EachMoney;
    }

    public double getEachPoint() {
        return EachPoint;
    }

    public void setEachPoint(double EachPoint) {
        this.EachPoint = EachPoint;
    }

    public List<EmplMsg> getEmplMsgs() {
        return EmplMsgs;
    }

    public void setEmplMsgs(List<EmplMsg> EmplMsgs) {
        this.EmplMsgs = EmplMsgs;
    }

    public String getGID() {
        return GID;
    }

    public void setGID(String GID) {
        this.GID = GID;
    }

    public List<String> getGOD_Proportion() {
        return GOD_Proportion;
    }

    public void setGOD_Proportion(List<String> GOD_Proportion) {
        this.GOD_Proportion = GOD_Proportion;
    }

    public int getGOD_Type() {
        return GOD_Type;
    }

    public void setGOD_Type(int GOD_Type) {
        this.GOD_Type = GOD_Type;
    }

    public boolean isGive() {
        return Give;
    }

    public String getGroupCount() {
        return GroupCount;
    }

    public void setGroupCount(String GroupCount) {
        this.GroupCount = GroupCount;
    }

    public boolean isHasvipDiscount() {
        return HasvipDiscount;
    }

    public void setHasvipDiscount(boolean HasvipDiscount) {
        this.HasvipDiscount = HasvipDiscount;
    }

    public void setIsHadVipDis(int IsHadVipDis) {
        this.IsHadVipDis = IsHadVipDis;
    }

    public boolean isIschanged() {
        return Ischanged;
    }

    public void setIschanged(boolean Ischanged) {
        this.Ischanged = Ischanged;
    }

    public boolean isIsgive() {
        return Isgive;
    }

    public void setIsgive(boolean Isgive) {
        this.Isgive = Isgive;
    }

    public int getJiciGoods() {
        return JiciGoods;
    }

    public void setJiciGoods(int JiciGoods) {
        this.JiciGoods = JiciGoods;
    }

    public double getJisuanPrice() {
        return JisuanPrice;
    }

    public void setJisuanPrice(double JisuanPrice) {
        this.JisuanPrice = JisuanPrice;
    }

    public String getLA_GID() {
        return LA_GID;
    }

    public double getMCA_HowMany() {
        return MCA_HowMany;
    }

    public void setMCA_HowMany(double MCA_HowMany) {
        this.MCA_HowMany = MCA_HowMany;
    }

    public String getMCA_OverTime() {
        return MCA_OverTime;
    }

    public double getMCA_TotalCharge() {
        return MCA_TotalCharge;
    }

    public void setMCA_TotalCharge(double MCA_TotalCharge) {
        this.MCA_TotalCharge = MCA_TotalCharge;
    }

    public double getNum() {
        return Num;
    }

    public void setNum(double Num) {
        this.Num = Num;
    }

    public String getPC_GID() {
        return PC_GID;
    }

    public void setPC_GID(String PC_GID) {
        this.PC_GID = PC_GID;
    }

    public String getPC_ProductJson() {
        return PC_ProductJson;
    }

    public double getPD_Discount() {
        return PD_Discount;
    }

    public void setPD_Discount(double PD_Discount) {
        this.PD_Discount = PD_Discount;
    }

    public String getPM_ActiveDate() {
        return PM_ActiveDate;
    }

    public String getPM_ActiveTime() {
        return PM_ActiveTime;
    }

    public void setPM_ActiveTime(String PM_ActiveTime) {
        this.PM_ActiveTime = PM_ActiveTime;
    }

    public String getPM_ActiveType() {
        return PM_ActiveType;
    }

    public String getPM_BigImg() {
        return PM_BigImg;
    }

    public void setPM_BigImg(String PM_BigImg) {
        this.PM_BigImg = PM_BigImg;
    }

    public void setPM_Brand(String PM_Brand) {
        this.PM_Brand = PM_Brand;
    }

    public String getPM_Code() {
        return PM_Code;
    }

    public void setPM_Code(String PM_Code) {
        this.PM_Code = PM_Code;
    }

    public String getPM_Description() {
        return PM_Description;
    }

    public void setPM_Description(String PM_Description) {
        this.PM_Description = PM_Description;
    }

    public int getPM_EmployLimit() {
        return PM_EmployLimit;
    }

    public Integer getPM_ExpireTime() {
        return PM_ExpireTime;
    }

    public String getPM_ExpiryTimeUnit() {
        return PM_ExpiryTimeUnit;
    }

    public double getPM_FixedIntegralValue() {
        return PM_FixedIntegralValue;
    }

    public void setPM_FixedIntegralValue(double PM_FixedIntegralValue) {
        this.PM_FixedIntegralValue = PM_FixedIntegralValue;
    }

    public String getPM_GroupCount() {
        return PM_GroupCount;
    }

    public String getPM_GroupGID() {
        return PM_GroupGID;
    }

    public Integer getPM_IsDiscount() {
        return PM_IsDiscount;
    }

    public Integer getPM_IsPoint() {
        return PM_IsPoint;
    }

    public void setPM_IsPoint(int PM_IsPoint) {
        this.PM_IsPoint = PM_IsPoint;
    }

    public Integer getPM_IsService() {
        return PM_IsService;
    }

    /**
     * Changes the input to the badge and stock visibility, but the display fields keep their old
     * values until init() or initGoods() runs again.
     */
    public void setPM_IsService(int PM_IsService) {
        this.PM_IsService = PM_IsService;
    }

    public String getPM_MemPrice() {
        return PM_MemPrice;
    }

    /**
     * Like setPM_IsService, this does not refresh TvVippriceText, TvSanpriceFlags or
     * TvSanpriceTextColor; call init() afterwards.
     */
    public void setPM_MemPrice(String PM_MemPrice) {
        this.PM_MemPrice = PM_MemPrice;
    }

    public String getPM_Metering() {
        return PM_Metering;
    }

    public void setPM_Metering(String PM_Metering) {
        this.PM_Metering = PM_Metering;
    }

    public double getPM_MinDisCountValue() {
        return PM_MinDisCountValue;
    }

    public String getPM_Modle() {
        return PM_Modle;
    }

    public void setPM_Modle(String PM_Modle) {
        this.PM_Modle = PM_Modle;
    }

    public String getPM_Name() {
        return PM_Name;
    }

    public void setPM_Name(String PM_Name) {
        this.PM_Name = PM_Name;
    }

    public double getPM_OriginPrice() {
        return PM_OriginPrice;
    }

    public void setPM_OriginPrice(double PM_OriginPrice) {
        this.PM_OriginPrice = PM_OriginPrice;
    }

    public double getPM_PurchasePrice() {
        return PM_PurchasePrice;
    }

    public void setPM_PurchasePrice(double PM_PurchasePrice) {
        this.PM_PurchasePrice = PM_PurchasePrice;
    }

    public String getPM_SimpleCode() {
        return PM_SimpleCode;
    }

    public void setPM_SimpleCode(String PM_SimpleCode) {
        this.PM_SimpleCode = PM_SimpleCode;
    }

    public double getPM_SpecialOfferMoney() {
        return PM_SpecialOfferMoney;
    }

    public double getPM_SpecialOfferValue() {
        return PM_SpecialOfferValue;
    }

    public double getPM_UnitPrice() {
        return PM_UnitPrice;
    }

    public void setPM_UnitPrice(double PM_UnitPrice) {
        this.PM_UnitPrice = PM_UnitPrice;
    }

    public int getPM_WhetherToWeigh() {
        return PM_WhetherToWeigh;
    }

    public void setPM_WhetherToWeigh(int PM_WhetherToWeigh) {
        this.PM_WhetherToWeigh = PM_WhetherToWeigh;
    }

    public String getPT_ID() {
        return PT_ID;
    }

    public void setPT_ID(String PT_ID) {
        this.PT_ID = PT_ID;
    }

    public String getPT_Name() {
        return PT_Name;
    }

    public void setPT_Name(String PT_Name) {
        this.PT_Name = PT_Name;
    }

    /**
     * Boxes the double PmNumber to Double, so the result is never null. PmNumber is a separate
     * field from Num, and setting one leaves the other unchanged.
     */
    public Double getPmNumber() {
        return PmNumber;
    }

    public void setPmNumber(double PmNumber) {
        this.PmNumber = PmNumber;
    }

    public double getRegularResiduals() {
        return RegularResiduals;
    }

    public void setRegularResiduals(double RegularResiduals) {
        this.RegularResiduals = RegularResiduals;
    }

    public String getRoomAddGoodRemark() {
        return RoomAddGoodRemark;
    }

    public void setRoomAddGoodRemark(String RoomAddGoodRemark) {
        this.RoomAddGoodRemark = RoomAddGoodRemark;
    }

    public String getSGC_ClasName() {
        return SGC_ClasName;
    }

    public void setSGC_ClasName(String SGC_ClasName) {
        this.SGC_ClasName = SGC_ClasName;
    }

    public String getSG_GID() {
        return SG_GID;
    }

    public void setSG_GID(String SG_GID) {
        this.SG_GID = SG_GID;
    }

    public String getSG_Name() {
        return SG_Name;
    }

    public double getSG_Price() {
        return SG_Price;
    }

    public void setSG_Price(double SG_Price) {
        this.SG_Price = SG_Price;
    }

    public void setSM_ID(String SM_ID) {
        this.SM_ID = SM_ID;
    }

    public String getSPD_ProduceDate() {
        return SPD_ProduceDate;
    }

    public String getSPD_ShelfLife() {
        return SPD_ShelfLife;
    }

    public double getSP_BlockedStock() {
        return SP_BlockedStock;
    }

    public double getStock_Number() {
        return Stock_Number;
    }

    public void setStock_Number(double Stock_Number) {
        this.Stock_Number = Stock_Number;
    }

    /**
     * Stored without a copy; it goes out in the JSON that writeToParcel writes.
     */
    public void setSwichGoods(List<ShopMsg> SwichGoods) {
        this.SwichGoods = SwichGoods;
    }

    public boolean isSwitchModify() {
        return SwitchModify;
    }

    public void setSwitchModify(boolean SwitchModify) {
        this.SwitchModify = SwitchModify;
    }

    public double getSwitchModifyMoney() {
        return SwitchModifyMoney;
    }

    public void setSwitchModifyMoney(double SwitchModifyMoney) {
        this.SwitchModifyMoney = SwitchModifyMoney;
    }

    public List<ShopMsg> getTcGoods() {
        return TcGoods;
    }

    /**
     * Stored by reference; init() on this object does not touch the nested items, each of which
     * needs its own init() call.
     */
    public void setTcGoods(List<ShopMsg> TcGoods) {
        this.TcGoods = TcGoods;
    }

    public String getTcName() {
        return TcName;
    }

    public double getTotalMoney() {
        return TotalMoney;
    }

    public void setTotalMoney(double TotalMoney) {
        this.TotalMoney = TotalMoney;
    }

    public double getTotalPrice() {
        return TotalPrice;
    }

    public void setTotalPrice(double TotalPrice) {
        this.TotalPrice = TotalPrice;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public String getWR_GID() {
        return WR_GID;
    }

    public void setWR_GID(String WR_GID) {
        this.WR_GID = WR_GID;
    }

    public String getWR_Name() {
        return WR_Name;
    }

    public void setWR_Name(String WR_Name) {
        this.WR_Name = WR_Name;
    }

    public void setZHMoney(double ZHMoney) {
        this.ZHMoney = ZHMoney;
    }

    /**
     * Plain Serializable, not Parcelable: inside a parcelled ShopMsg it travels as part of the
     * Gson JSON, so Gson, not Java serialization, carries it.
     */
    public static class ComboProductInfoBean implements Serializable {
        private List<String> EM_GIDList;
        private String EM_NameList;
        private String GID;
        private List<String> GOD_Proportion;
        private String PM_Name;
        private String PT_ID;

        public List<String> getEM_GIDList() {
            return EM_GIDList;
        }

        public void setEM_GIDList(List<String> EM_GIDList) {
            this.EM_GIDList = EM_GIDList;
        }

        public String getEM_NameList() {
            return EM_NameList;
        }

        public void setEM_NameList(String EM_NameList) {
            this.EM_NameList = EM_NameList;
        }

        public String getGID() {
            return GID;
        }

        public void setGOD_Proportion(List<String> GOD_Proportion) {
            this.GOD_Proportion = GOD_Proportion;
        }

        public String getPM_Name() {
            return PM_Name;
        }

        public String getPT_ID() {
            return PT_ID;
        }
    }
}
