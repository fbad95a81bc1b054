/*
 * Holds a list of RP rows. DataBean owns DataList, and each DataBeanList element carries one row's
 * amounts, int codes, time strings and a coupon list. Rows are read mostly through getters. Only
 * RP_GiveMoney, RP_GivePoint, RP_Name and RP_ValidEndTime have setters, so those four are the
 * values code can rewrite on a loaded row.
 */
package com.weldetix.ysp.bean;

import java.io.Serializable;
import java.util.List;

public class GoodsDiscountTypeBean implements Serializable {
    public static class DataBean implements Serializable {
        /**
         * Null until filled. getDataList returns this same list object, so adding or removing
         * through it changes the DataBean's contents, and callers should null-check before
         * iterating.
         */
        private List<DataBean.DataBeanList> DataList;

        public List<DataBean.DataBeanList> getDataList() {
            return DataList;
        }

        public static class DataBeanList implements Serializable {
            private String GID;
            private int RP_BuyMoreDiscount;
            /**
             * Also null until filled and handed out by reference like DataList, so callers must
             * null-check it, and any change through the returned list affects this row.
             */
            private List<String> RP_CouponList;
            private double RP_Discount;
            private double RP_GiveMoney;
            /**
             * An int here but a double in DiscountTypeBean.DataBean. Copying a fractional value
             * such as 2.5 from there needs an explicit cast, which truncates it to 2.
             */
            private int RP_GivePoint;
            /**
             * RP_ISDouble and RP_BuyMoreDiscount are ints, while RP_Discount, RP_GiveMoney,
             * RP_RechargeMoney and RP_ReduceMoney are doubles. All default to 0 or 0.0 when
             * absent.
             */
            private int RP_ISDouble;
            private String RP_Name;
            private double RP_RechargeMoney;
            private double RP_ReduceMoney;
            private String RP_SalesProTime;
            private int RP_Type;
            private String RP_ValidEndTime;
            private String RP_ValidStartTime;
            private int RP_ValidType;
            private String RP_ValidWeekMonth;

            public String getGID() {
                return GID;
            }

            public int getRP_BuyMoreDiscount() {
                return RP_BuyMoreDiscount;
            }

            public List<String> getRP_CouponList() {
                return RP_CouponList;
            }

            public double getRP_Discount() {
                return RP_Discount;
            }

            public double getRP_GiveMoney() {
                return RP_GiveMoney;
            }

            public void setRP_GiveMoney(double RP_GiveMoney) {
                this.RP_GiveMoney = RP_GiveMoney;
            }

            public int getRP_GivePoint() {
                return RP_GivePoint;
            }

            public void setRP_GivePoint(int RP_GivePoint) {
                this.RP_GivePoint = RP_GivePoint;
            }

            public int getRP_ISDouble() {
                return RP_ISDouble;
            }

            public String getRP_Name() {
                return RP_Name;
            }

            public void setRP_Name(String RP_Name) {
                this.RP_Name = RP_Name;
            }

            public double getRP_RechargeMoney() {
                return RP_RechargeMoney;
            }

            public double getRP_ReduceMoney() {
                return RP_ReduceMoney;
            }

            public String getRP_SalesProTime() {
                return RP_SalesProTime;
            }

            public int getRP_Type() {
                return RP_Type;
            }

            public String getRP_ValidEndTime() {
                return RP_ValidEndTime;
            }

            public void setRP_ValidEndTime(String RP_ValidEndTime) {
                this.RP_ValidEndTime = RP_ValidEndTime;
            }

            public String getRP_ValidStartTime() {
                return RP_ValidStartTime;
            }

            public int getRP_ValidType() {
                return RP_ValidType;
            }

            public String getRP_ValidWeekMonth() {
                return RP_ValidWeekMonth;
            }
        }
    }
}
