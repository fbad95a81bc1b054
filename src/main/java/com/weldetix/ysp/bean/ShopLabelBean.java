/*
 * Read-only list of DataListBean rows, each with four String fields and a double PM_UnitPrice.
 * getDataList() returns the stored list, or null if it was never filled.
 */
package com.weldetix.ysp.bean;

import java.io.Serializable;
import java.util.List;

public class ShopLabelBean implements Serializable {
    private List<DataListBean> DataList;

    public List<DataListBean> getDataList() {
        return DataList;
    }

    public static class DataListBean implements Serializable {
        private String PM_Code;
        private String PM_Modle;
        private String PM_Name;
        private String PM_SimpleCode;
        /**
         * The row's only number; when absent, it reads as 0.0.
         */
        private double PM_UnitPrice;

        public String getPM_Code() {
            return PM_Code;
        }

        public String getPM_Modle() {
            return PM_Modle;
        }

        public String getPM_Name() {
            return PM_Name;
        }

        public String getPM_SimpleCode() {
            return PM_SimpleCode;
        }

        public double getPM_UnitPrice() {
            return PM_UnitPrice;
        }
    }
}
