/*
 * Carries a list of entries, each pairing a GID with a WR_Name, under a nested DataBean with
 * getters only.
 */
package com.weldetix.ysp.bean;

import java.io.Serializable;
import java.util.List;

public class HyccRuleBean implements Serializable {
    public static class DataBean implements Serializable {
        private List<DataBean.DataListBean> DataList;

        /**
         * Returns the stored list itself, or null when none was filled.
         */
        public List<DataBean.DataListBean> getDataList() {
            return DataList;
        }

        /**
         * JcxfRuleBackBean holds one of these entries as its chosen item.
         */
        public static class DataListBean implements Serializable {
            private String GID;
            private String WR_Name;

            public String getGID() {
                return GID;
            }

            public String getWR_Name() {
                return WR_Name;
            }
        }
    }
}
