/*
 * Holds one record with many scalar fields plus four nested structures: the CouponsList, the
 * MA_List of MAListBean items, the VGInfo list and a single VipSonInfo object. The only setters
 * are setVipCard here and setmWoDUseNumber in MAListBean; every other field keeps the value it was
 * filled with. Getters hand back the stored list references, so a change a caller makes to a
 * returned list is seen by every later reader of the same object. Numbers read 0 and references
 * read null when never written, so the lists and VipSonInfo need null checks.
 */
package com.weldetix.ysp.bean;

import java.io.Serializable;
import java.util.List;

public class VipInfoMsg implements Serializable {
    /**
     * Returned as is by getCouponsList, and null when never written.
     */
    private List<CouponsListBean> CouponsList;
    /**
     * DS_Value and RS_Value are doubles that read 0.0 when absent, so a stored 0.0 cannot be told
     * apart from a missing value.
     */
    private double DS_Value;
    private String EM_Name;
    private String GID;
    /**
     * The balance, integral and MA_HowMany amounts are binary doubles, which cannot hold most
     * decimal fractions exactly, so sums drift slightly, e.g. 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double MA_AvailableBalance;
    private double MA_AvailableIntegral;
    private double MA_HowMany;
    private List<MAListBean> MA_List;
    private double RS_Value;
    private String SM_Name;
    private String VCH_Card;
    private String VCH_CreateTime;
    private double VCH_Fee;
    private List<VGInfoBean> VGInfo;
    /**
     * VG_GID, VG_IsDiscount and VG_IsIntegral exist here and again inside each VGInfoBean; nothing
     * in this class keeps the two copies equal.
     */
    private String VG_GID;
    /**
     * These flags are ints rather than booleans and read 0 when absent; no code here limits them
     * to 0 or 1.
     */
    private int VG_IsDiscount;
    private int VG_IsIntegral;
    private String VG_Name;
    private String VIPGoods;
    private String VIP_Addr;
    private String VIP_Birthday;
    private String VIP_Card;
    private String VIP_CellPhone;
    private String VIP_Email;
    private String VIP_FaceInfo;
    private String VIP_FaceNumber;
    private String VIP_FixedPhone;
    private String VIP_HeadImg;
    private String VIP_ICCard;
    /**
     * VIP_IsForver, VIP_Sex and VIP_State are ints with no range checks in this class.
     */
    private int VIP_IsForver;
    private String VIP_Label;
    private String VIP_Name;
    private String VIP_NumberPlate;
    private String VIP_OpenID;
    /**
     * The open, overdue and stop times are kept as strings with no parsing or format check, so
     * comparing them as dates needs the caller to parse them.
     */
    private String VIP_OpenTime;
    private String VIP_Overdue;
    private String VIP_Referee;
    private String VIP_Remark;
    private int VIP_Sex;
    private int VIP_State;
    private String VIP_StopEndTime;
    private String VIP_StopStartTime;
    /**
     * VipCard is a separate field from VIP_Card; writing one never updates the other.
     */
    private String VipCard;
    /**
     * A single object, not a list; null when never written.
     */
    private VipSonInfoBean VipSonInfo;

    public List<CouponsListBean> getCouponsList() {
        return CouponsList;
    }

    public double getDS_Value() {
        return DS_Value;
    }

    public String getEM_Name() {
        return EM_Name;
    }

    public String getGID() {
        return GID;
    }

    public double getMA_AvailableBalance() {
        return MA_AvailableBalance;
    }

    public double getMA_AvailableIntegral() {
        return MA_AvailableIntegral;
    }

    public double getMA_HowMany() {
        return MA_HowMany;
    }

    public List<MAListBean> getMA_List() {
        return MA_List;
    }

    public double getRS_Value() {
        return RS_Value;
    }

    public String getSM_Name() {
        return SM_Name;
    }

    public String getVCH_Card() {
        return VCH_Card;
    }

    public String getVCH_CreateTime() {
        return VCH_CreateTime;
    }

    public double getVCH_Fee() {
        return VCH_Fee;
    }

    public List<VGInfoBean> getVGInfo() {
        return VGInfo;
    }

    public String getVG_GID() {
        return VG_GID;
    }

    public int getVG_IsDiscount() {
        return VG_IsDiscount;
    }

    public int getVG_IsIntegral() {
        return VG_IsIntegral;
    }

    public String getVG_Name() {
        return VG_Name;
    }

    public String getVIPGoods() {
        return VIPGoods;
    }

    public String getVIP_Addr() {
        return VIP_Addr;
    }

    public String getVIP_Birthday() {
        return VIP_Birthday;
    }

    public String getVIP_Card() {
        return VIP_Card;
    }

    public String getVIP_CellPhone() {
        return VIP_CellPhone;
    }

    public String getVIP_Email() {
        return VIP_Email;
    }

    public String getVIP_FaceInfo() {
        return VIP_FaceInfo;
    }

    public String getVIP_FaceNumber() {
        return VIP_FaceNumber;
    }

    public String getVIP_FixedPhone() {
        return VIP_FixedPhone;
    }

    public String getVIP_HeadImg() {
        return VIP_HeadImg;
    }

    public String getVIP_ICCard() {
        return VIP_ICCard;
    }

    public int getVIP_IsForver() {
        return VIP_IsForver;
    }

    public String getVIP_Label() {
        return VIP_Label;
    }

    public String getVIP_Name() {
        return VIP_Name;
    }

    public String getVIP_NumberPlate() {
        return VIP_NumberPlate;
    }

    public String getVIP_OpenID() {
        return VIP_OpenID;
    }

    public String getVIP_OpenTime() {
        return VIP_OpenTime;
    }

    public String getVIP_Overdue() {
        return VIP_Overdue;
    }

    public String getVIP_Referee() {
        return VIP_Referee;
    }

    public String getVIP_Remark() {
        return VIP_Remark;
    }

    public int getVIP_Sex() {
        return VIP_Sex;
    }

    public int getVIP_State() {
        return VIP_State;
    }

    public String getVIP_StopEndTime() {
        return VIP_StopEndTime;
    }

    public String getVIP_StopStartTime() {
        return VIP_StopStartTime;
    }

    public String getVipCard() {
        return VipCard;
    }

    /**
     * The only top-level setter, so VipCard is the one top-level value a caller can replace after
     * the object is filled.
     */
    public void setVipCard(String VipCard) {
        this.VipCard = VipCard;
    }

    public VipSonInfoBean getVipSonInfo() {
        return VipSonInfo;
    }

    /**
     * Element of CouponsList; EC_ApplyRange has no getter, so it cannot be read from outside
     * except by reflection.
     */
    public static class CouponsListBean implements Serializable {
        private String CY_GID;
        private int EC_ApplyRange;
        private double EC_Denomination;
        private double EC_Discount;
        /**
         * EC_DiscountType is an int with no range check, and both EC_Denomination and EC_Discount
         * are kept whatever its value; this class does not choose between them.
         */
        private int EC_DiscountType;
        private String EC_Name;
        private String GID;
        private List<String> PM_GIDList;
        private String SM_Name;
        private String VCR_EndTime;
        private int VCR_IsForver;
        /**
         * VCR_StatrTime and VCR_EndTime are strings, and no order between them is checked here.
         */
        private String VCR_StatrTime;

        public String getCY_GID() {
            return CY_GID;
        }

        public double getEC_Denomination() {
            return EC_Denomination;
        }

        public double getEC_Discount() {
            return EC_Discount;
        }

        public int getEC_DiscountType() {
            return EC_DiscountType;
        }

        public String getEC_Name() {
            return EC_Name;
        }

        public String getGID() {
            return GID;
        }

        public List<String> getPM_GIDList() {
            return PM_GIDList;
        }

        public String getSM_Name() {
            return SM_Name;
        }

        public String getVCR_EndTime() {
            return VCR_EndTime;
        }

        public int getVCR_IsForver() {
            return VCR_IsForver;
        }

        public String getVCR_StatrTime() {
            return VCR_StatrTime;
        }
    }

    /**
     * Element of MA_List with mixed types: McaHowMany, mRegularResiduals and mWoDUseNumber are
     * doubles, while SgPrice is a string, so arithmetic with the price needs parsing first.
     */
    public static class MAListBean implements Serializable {
        private String GID;
        private double McaHowMany;
        private String PM_Metering;
        private String SgCode;
        private String SgPrice;
        private String mCAovertime;
        private double mRegularResiduals;
        private double mWoDUseNumber;
        private String sGcClassName;
        private String sGgid;
        private String sGname;
        private String wRgid;
        private String wRname;

        public String getGID() {
            return GID;
        }

        public double getMcaHowMany() {
            return McaHowMany;
        }

        public String getPM_Metering() {
            return PM_Metering;
        }

        public String getSgCode() {
            return SgCode;
        }

        public String getSgPrice() {
            return SgPrice;
        }

        public String getmCAovertime() {
            return mCAovertime;
        }

        public double getmRegularResiduals() {
            return mRegularResiduals;
        }

        public double getmWoDUseNumber() {
            return mWoDUseNumber;
        }

        /**
         * The only setter in MAListBean, so mWoDUseNumber is the one value here a caller can
         * change in place while the other amounts stay as first written.
         */
        public void setmWoDUseNumber(double mWoDUseNumber) {
            this.mWoDUseNumber = mWoDUseNumber;
        }

        public String getsGcClassName() {
            return sGcClassName;
        }

        public String getsGgid() {
            return sGgid;
        }

        public String getsGname() {
            return sGname;
        }

        public String getwRgid() {
            return wRgid;
        }

        public String getwRname() {
            return wRname;
        }
    }

    /**
     * A single nested record with no setters; VS_AvailableMoney is a double that reads 0.0 when
     * absent, while VS_OrderLimit is a string, so any numeric use of it needs parsing.
     */
    public static class VipSonInfoBean implements Serializable {
        private String GID;
        private double VS_AvailableMoney;
        private String VS_CarNumber;
        private String VS_Card;
        private String VS_Name;
        private String VS_OrderLimit;
        private String VS_Phone;

        public String getGID() {
            return GID;
        }

        public double getVS_AvailableMoney() {
            return VS_AvailableMoney;
        }

        public String getVS_CarNumber() {
            return VS_CarNumber;
        }

        public String getVS_Card() {
            return VS_Card;
        }

        public String getVS_Name() {
            return VS_Name;
        }

        public String getVS_OrderLimit() {
            return VS_OrderLimit;
        }

        public String getVS_Phone() {
            return VS_Phone;
        }
    }

    /**
     * Element of VGInfo; it repeats VG_GID and the two int flags held at the top level, and each
     * copy is filled on its own.
     */
    public static class VGInfoBean implements Serializable {
        private double PD_Discount;
        private String PT_GID;
        private String VG_GID;
        private int VG_IsDiscount;
        private int VG_IsIntegral;
        private double VS_CMoney;
        /**
         * VS_Number is a double and VS_OilUnit is a free string; nothing here ties a unit to the
         * number.
         */
        private double VS_Number;
        private String VS_OilUnit;

        public double getPD_Discount() {
            return PD_Discount;
        }

        public String getPT_GID() {
            return PT_GID;
        }

        public String getVG_GID() {
            return VG_GID;
        }

        public int getVG_IsDiscount() {
            return VG_IsDiscount;
        }

        public int getVG_IsIntegral() {
            return VG_IsIntegral;
        }

        public double getVS_CMoney() {
            return VS_CMoney;
        }

        public double getVS_Number() {
            return VS_Number;
        }

        public String getVS_OilUnit() {
            return VS_OilUnit;
        }
    }
}
