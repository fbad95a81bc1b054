/*
 * Collects the values of an outgoing record through setters only: VIP_GID, OrderCode, Remark, an
 * int IS_Sms, a Loading flag and a list of GoodsListBean lines. Nothing in the class reads the
 * fields back, so they leave the object only through serialization or reflection. Any field never
 * set keeps its Java default of null, 0 or false.
 */
package com.weldetix.ysp.bean;

import java.io.Serializable;
import java.util.List;

public class PostLockerBean implements Serializable {
    private List<GoodsListBean> GoodsList;
    private int IS_Sms;
    private boolean Loading;
    private String OrderCode;
    private String Remark;
    private String VIP_GID;

    public void setGoodsList(List<GoodsListBean> GoodsList) {
        this.GoodsList = GoodsList;
    }

    public void setIS_Sms(int IS_Sms) {
        this.IS_Sms = IS_Sms;
    }

    public void setLoading(boolean Loading) {
        this.Loading = Loading;
    }

    public void setOrderCode(String OrderCode) {
        this.OrderCode = OrderCode;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public void setVIP_GID(String VIP_GID) {
        this.VIP_GID = VIP_GID;
    }

    public static class GoodsListBean implements Serializable {
        private String CA_GID;
        private String PM_GID;
        private String PM_Name;
        /**
         * A double, so a fractional value such as 0.5 is kept without rounding.
         */
        private double PM_Number;

        public void setCA_GID(String CA_GID) {
            this.CA_GID = CA_GID;
        }

        public void setPM_GID(String PM_GID) {
            this.PM_GID = PM_GID;
        }

        public void setPM_Name(String PM_Name) {
            this.PM_Name = PM_Name;
        }

        public void setPM_Number(double PM_Number) {
            this.PM_Number = PM_Number;
        }
    }
}
