/*
 * Wraps a list of DataBean entries under the key data; getData() returns the list itself, or null
 * when it was never filled.
 */
package com.weldetix.ysp.bean;

import java.io.Serializable;
import java.util.List;

public class QueryUser implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One entry with four String fields, each read-only and null if missing.
     */
    public static class DataBean implements Serializable {
        private String GID;
        private String UM_Acount;
        private String RM_Name;
        private String UM_Name;

        public String getGID() {
            return GID;
        }

        public String getUM_Acount() {
            return UM_Acount;
        }

        public String getRM_Name() {
            return RM_Name;
        }

        public String getUM_Name() {
            return UM_Name;
        }
    }
}
