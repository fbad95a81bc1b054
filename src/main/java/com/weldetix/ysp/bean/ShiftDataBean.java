/*
 * Assembles a three-level record through setters only. It holds five double totals and a DataList
 * of DataListBean items, each with Amount, Color, ItemName and a Subitem list; the SubItemBean
 * leaves carry Amount and Name. Nothing in the class reads the values back, so they leave only
 * through serialization or reflection, and unset lists stay null.
 */
package com.weldetix.ysp.bean;

import java.io.Serializable;
import java.util.List;

public class ShiftDataBean implements Serializable {
    private double GrossCashReceipts;
    private double GrossIncome;
    private double GrossSales;
    /**
     * NewVipNum is a double like the totals, so a whole count such as 3 is held as 3.0.
     */
    private double NewVipNum;
    private double RefundAmount;
    private List<DataListBean> DataList;

    public void setGrossCashReceipts(double GrossCashReceipts) {
        this.GrossCashReceipts = GrossCashReceipts;
    }

    public void setGrossIncome(double GrossIncome) {
        this.GrossIncome = GrossIncome;
    }

    public void setGrossSales(double GrossSales) {
        this.GrossSales = GrossSales;
    }

    public void setNewVipNum(double NewVipNum) {
        this.NewVipNum = NewVipNum;
    }

    public void setRefundAmount(double RefundAmount) {
        this.RefundAmount = RefundAmount;
    }

    public void setDataList(List<DataListBean> DataList) {
        this.DataList = DataList;
    }

    public static class DataListBean implements Serializable {
        private double Amount;
        /**
         * Color is stored as given text; nothing here parses or checks it.
         */
        private String Color;
        private String ItemName;
        /**
         * DataListBean.SubItemBean is the same nested SubItemBean declared below, written with its
         * outer name.
         */
        private List<DataListBean.SubItemBean> Subitem;

        public void setAmount(double Amount) {
            this.Amount = Amount;
        }

        public void setColor(String Color) {
            this.Color = Color;
        }

        public void setItemName(String ItemName) {
            this.ItemName = ItemName;
        }

        public void setSubitem(List<DataListBean.SubItemBean> Subitem) {
            this.Subitem = Subitem;
        }

        public static class SubItemBean implements Serializable {
            private double Amount;
            private String Name;

            public void setAmount(double Amount) {
                this.Amount = Amount;
            }

            public void setName(String Name) {
                this.Name = Name;
            }
        }
    }
}
