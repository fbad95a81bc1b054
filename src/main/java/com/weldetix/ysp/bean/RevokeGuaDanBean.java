/*
 * Read-only record of CO_OrderCode, CO_Remark, VIP_Card and a ViewGoodsDetail list of line items.
 * With no setters or constructor, its values can only come in through serialization or reflection.
 * The list getter hands back the stored list itself, so changes made through it change this
 * object.
 */
package com.weldetix.ysp.bean;

import java.io.Serializable;
import java.util.List;

public class RevokeGuaDanBean implements Serializable {
    private String CO_OrderCode;
    private String CO_Remark;
    private String VIP_Card;
    private List<ViewGoodsDetailBean> ViewGoodsDetail;

    public String getCO_OrderCode() {
        return CO_OrderCode;
    }

    public String getCO_Remark() {
        return CO_Remark;
    }

    public String getVIP_Card() {
        return VIP_Card;
    }

    public List<ViewGoodsDetailBean> getViewGoodsDetail() {
        return ViewGoodsDetail;
    }

    /**
     * Each line keeps GOD_DiscountPrice, GOD_OriginalTotal, PM_Discount, PM_Number and
     * PM_UnitPrice as doubles, but GOD_Proportion as one String.
     */
    public static class ViewGoodsDetailBean implements Serializable {
        private String GID;
        private double GOD_DiscountPrice;
        private String GOD_EMGID;
        private String GOD_EMName;
        private double GOD_OriginalTotal;
        private String GOD_Proportion;
        /**
         * GOD_Type is an int, so an absent value reads as 0.
         */
        private int GOD_Type;
        private String PC_GID;
        private double PM_Discount;
        private String PM_GID;
        private String PM_Modle;
        /**
         * A double, so fractional values such as 2.5 are kept as is.
         */
        private double PM_Number;
        private double PM_UnitPrice;

        public String getGID() {
            return GID;
        }

        public double getGOD_DiscountPrice() {
            return GOD_DiscountPrice;
        }

        public String getGOD_EMGID() {
            return GOD_EMGID;
        }

        public String getGOD_EMName() {
            return GOD_EMName;
        }

        public double getGOD_OriginalTotal() {
            return GOD_OriginalTotal;
        }

        public String getGOD_Proportion() {
            return GOD_Proportion;
        }

        public int getGOD_Type() {
            return GOD_Type;
        }

        public String getPC_GID() {
            return PC_GID;
        }

        public double getPM_Discount() {
            return PM_Discount;
        }

        public String getPM_GID() {
            return PM_GID;
        }

        public String getPM_Modle() {
            return PM_Modle;
        }

        public double getPM_Number() {
            return PM_Number;
        }

        public double getPM_UnitPrice() {
            return PM_UnitPrice;
        }
    }
}
