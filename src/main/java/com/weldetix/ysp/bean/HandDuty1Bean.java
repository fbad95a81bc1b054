/*
 * Carries a table of per-row amounts plus one statistics record, nested as HandDuty1Bean, then
 * DataBean, then DataListBean rows and a StatisticsInfoBean. Callers reach the rows through
 * getData().getDataList() and the record through getData().getStatisticsInfo(). Each step returns
 * null until that level is filled, so every level needs its own null check. All four classes
 * implement Serializable, so the tree can be written out with Java serialization as long as the
 * List stored in DataList is itself serializable. Rows can be edited through setters, while the
 * outer data field and the statistics record have getters only.
 */
package com.weldetix.ysp.bean;

import java.io.Serializable;
import java.util.List;

public class HandDuty1Bean implements Serializable {
    /**
     * No setter or constructor assigns this field, so it stays null unless it is filled by code
     * that writes private fields directly, such as Java deserialization.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Several classes in this package are named DataBean, each a separate nested type, so code
     * must write HandDuty1Bean.DataBean to reach this one.
     */
    public static class DataBean implements Serializable {
        private List<DataBean.DataListBean> DataList;
        private DataBean.StatisticsInfoBean StatisticsInfo;

        /**
         * Returns the stored list itself rather than a copy, so adding or removing rows through it
         * changes this bean.
         */
        public List<DataBean.DataListBean> getDataList() {
            return DataList;
        }

        /**
         * Keeps the caller's list by reference, so later changes the caller makes to it show up
         * here; null is stored and returned as given.
         */
        public void setDataList(List<DataBean.DataListBean> DataList) {
            this.DataList = DataList;
        }

        public DataBean.StatisticsInfoBean getStatisticsInfo() {
            return StatisticsInfo;
        }

        /**
         * One row of the table, holding a Name, an identifying text, a display flag, a Total and
         * sixteen separate double amounts, each with its own getter and setter.
         */
        public static class DataListBean implements Serializable {
            /**
             * Every amount starts at 0.0 on a fresh row, so a missing value and a real zero look
             * the same. Sums of these doubles also carry binary rounding: 0.1 plus 0.2 gives
             * 0.30000000000000004, so round before showing or comparing results.
             */
            private double MAI_AlipayPayChange;
            private double MAI_BalanceChange;
            private double MAI_BarCodePayChange;
            private double MAI_CashChange;
            private double MAI_CouponPayChange;
            private double MAI_DaikinChange;
            private double MAI_EraseZeroChange;
            /**
             * Unlike the amounts, this is text and starts as null, so it needs a null check before
             * any equals comparison.
             */
            private String MAI_Identifying;
            private double MAI_IntegralChange;
            private double MAI_MeituanChange;
            private double MAI_OtherChange;
            private double MAI_PreferentialTot;
            private double MAI_PublicChange;
            private double MAI_ReturnGoods;
            private double MAI_TiktokChange;
            private double MAI_UnionChange;
            private double MAI_WeChatPayChange;
            private String Name;
            /**
             * Starts false on a fresh row and is read with isShowInfo rather than a get-prefixed
             * method.
             */
            private boolean ShowInfo;
            /**
             * Total is kept on its own, and nothing in this class adds the amounts into it.
             * Setting MAI_CashChange to 50.0, for example, leaves Total where it was, so callers
             * that need the two to agree must set Total as well.
             */
            private double Total;

            public double getMAI_AlipayPayChange() {
                return MAI_AlipayPayChange;
            }

            public void setMAI_AlipayPayChange(double MAI_AlipayPayChange) {
                this.MAI_AlipayPayChange = MAI_AlipayPayChange;
            }

            public double getMAI_BalanceChange() {
                return MAI_BalanceChange;
            }

            public void setMAI_BalanceChange(double MAI_BalanceChange) {
                this.MAI_BalanceChange = MAI_BalanceChange;
            }

            public double getMAI_BarCodePayChange() {
                return MAI_BarCodePayChange;
            }

            public void setMAI_BarCodePayChange(double MAI_BarCodePayChange) {
                this.MAI_BarCodePayChange = MAI_BarCodePayChange;
            }

            public double getMAI_CashChange() {
                return MAI_CashChange;
            }

            public void setMAI_CashChange(double MAI_CashChange) {
                this.MAI_CashChange = MAI_CashChange;
            }

            public double getMAI_CouponPayChange() {
                return MAI_CouponPayChange;
            }

            public void setMAI_CouponPayChange(double MAI_CouponPayChange) {
                this.MAI_CouponPayChange = MAI_CouponPayChange;
            }

            public double getMAI_DaikinChange() {
                return MAI_DaikinChange;
            }

            public void setMAI_DaikinChange(double MAI_DaikinChange) {
                this.MAI_DaikinChange = MAI_DaikinChange;
            }

            public double getMAI_EraseZeroChange() {
                return MAI_EraseZeroChange;
            }

            public void setMAI_EraseZeroChange(double MAI_EraseZeroChange) {
                this.MAI_EraseZeroChange = MAI_EraseZeroChange;
            }

            public String getMAI_Identifying() {
                return MAI_Identifying;
            }

            public void setMAI_Identifying(String MAI_Identifying) {
                this.MAI_Identifying = MAI_Identifying;
            }

            public double getMAI_IntegralChange() {
                return MAI_IntegralChange;
            }

            public void setMAI_IntegralChange(double MAI_IntegralChange) {
                this.MAI_IntegralChange = MAI_IntegralChange;
            }

            public double getMAI_MeituanChange() {
                return MAI_MeituanChange;
            }

            public void setMAI_MeituanChange(double MAI_MeituanChange) {
                this.MAI_MeituanChange = MAI_MeituanChange;
            }

            public double getMAI_OtherChange() {
                return MAI_OtherChange;
            }

            public void setMAI_OtherChange(double MAI_OtherChange) {
                this.MAI_OtherChange = MAI_OtherChange;
            }

            public double getMAI_PreferentialTot() {
                return MAI_PreferentialTot;
            }

            public void setMAI_PreferentialTot(double MAI_PreferentialTot) {
                this.MAI_PreferentialTot = MAI_PreferentialTot;
            }

            public double getMAI_PublicChange() {
                return MAI_PublicChange;
            }

            public void setMAI_PublicChange(double MAI_PublicChange) {
                this.MAI_PublicChange = MAI_PublicChange;
            }

            public double getMAI_ReturnGoods() {
                return MAI_ReturnGoods;
            }

            public void setMAI_ReturnGoods(double MAI_ReturnGoods) {
                this.MAI_ReturnGoods = MAI_ReturnGoods;
            }

            public double getMAI_TiktokChange() {
                return MAI_TiktokChange;
            }

            public void setMAI_TiktokChange(double MAI_TiktokChange) {
                this.MAI_TiktokChange = MAI_TiktokChange;
            }

            public double getMAI_UnionChange() {
                return MAI_UnionChange;
            }

            public void setMAI_UnionChange(double MAI_UnionChange) {
                this.MAI_UnionChange = MAI_UnionChange;
            }

            public double getMAI_WeChatPayChange() {
                return MAI_WeChatPayChange;
            }

            public void setMAI_WeChatPayChange(double MAI_WeChatPayChange) {
                this.MAI_WeChatPayChange = MAI_WeChatPayChange;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public boolean isShowInfo() {
                return ShowInfo;
            }

            public void setShowInfo(boolean ShowInfo) {
                this.ShowInfo = ShowInfo;
            }

            public double getTotal() {
                return Total;
            }

            public void setTotal(double Total) {
                this.Total = Total;
            }
        }

        /**
         * Read-only header for the table; with getters only, its values are fixed once filled and
         * cannot be adjusted in code.
         */
        public static class StatisticsInfoBean implements Serializable {
            private double SA_IssuedBusiness;
            /**
             * An int count that reads 0 on a fresh object, the same value as a real count of zero.
             */
            private int SA_NewMemberNumber;
            private String SA_ShiftName;
            /**
             * Kept as raw text; nothing here parses or checks its format, so the caller must parse
             * it before any arithmetic.
             */
            private String SA_CreateTime;
            private String CY_GID;
            private String GID;

            public double getSA_IssuedBusiness() {
                return SA_IssuedBusiness;
            }

            public int getSA_NewMemberNumber() {
                return SA_NewMemberNumber;
            }

            public String getSA_ShiftName() {
                return SA_ShiftName;
            }

            public String getSA_CreateTime() {
                return SA_CreateTime;
            }

            public String getCY_GID() {
                return CY_GID;
            }

            public String getGID() {
                return GID;
            }
        }
    }
}
